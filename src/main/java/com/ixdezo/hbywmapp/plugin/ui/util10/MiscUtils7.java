/*
 * Groups independent static helpers: null-aware equality checks, moving a file through a
 * FileChannel transfer, snapshotting a Cursor into an in-memory MatrixCursor, turning
 * degree/minute/second rationals into a decimal float, shrinking a Bitmap to a JPEG byte budget,
 * checking connectivity, pairing a flat array into a map, mapping primitive classes to wrappers,
 * and matching a URL host against a list. The class holds no fields, so no call depends on another
 * or on call order. hostMatchesList is the only method that delegates, to isSameOrSubdomain for
 * suffix matching.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiscUtils7 {
    /**
     * 两个Double比较是否相等
     *
     * @param v1 双精度
     * @param v2 双精度
     * @return 相同为true，否则false
     */
    public static boolean doubleEquals(Double v1, Double v2) {
        // Compares the unboxed primitive values, so two distinct Double objects holding 1.5 are
        // equal. With primitive ==, NaN never equals NaN, and 0.0 equals -0.0.
        return (v1 == null) ? (v2 == null) : (v2 != null && v1.doubleValue() == v2.doubleValue());
    }

    /**
     * Splits on ';' and reads each block as key={value}, so "a={1};b={2}" gives a->1 and b->2, and
     * a repeated key keeps its last value. A block lacking "={" or a closing brace throws inside
     * the loop and is skipped rather than aborting the whole parse.
     */
    private static Map<String, String> parseBlockMap(String value) {
        String[] blocks = value.split(";");
        Map<String, String> result = new HashMap<String, String>();
        for (String block : blocks) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                String blockValue = block.substring(block.indexOf(key + "={")
                        + (key + "={").length(), block.lastIndexOf("}"));
                result.put(key, blockValue);
            } catch (Exception e) {
                continue;
            }
        }
        return result;
    }

    /**
     * 移动文件：复制到目录后删除原文件，出错时静默关闭通道
     */
    public static void moveFile(File file, File dir) throws IOException {
        // The target keeps the source's name inside dir, and an existing file of that name is
        // truncated by FileOutputStream.
        File newFile = new File(dir, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            // The source is deleted only after the transfer call returns without throwing, so a
            // failure before that point leaves the original in place.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        } catch (Throwable e) {
            // On failure both channels are closed here, and a close that itself throws propagates
            // as the method's IOException.
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }

    /**
     * A negative shiftBits shifts each byte left by its magnitude, and a positive one shifts right
     * arithmetically, changing the array in place. The shift works on the int-promoted value and
     * narrows back, so 0x81 (-127) >>= 1 gives -64 (0xC0), and 0x41 <<= 1 gives 130, which narrows
     * to -126.
     */
    private static byte[] shiftBytes(byte[] bytes, int shiftBits) {
        for (int i = 0; i < bytes.length; i++) {
            if (shiftBits < 0) {
                bytes[i] <<= (-shiftBits);

            } else {
                bytes[i] >>= shiftBits;
            }
        }
        return bytes;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            // The copy is built fully in memory, so it stays readable after the source is closed
            // in the finally block.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext starts from the source's current position, so a fresh cursor positioned
            // before its first row is copied whole.
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each value is read by its stored type, so integers stay Long and floats stay
                    // Double instead of becoming strings.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            // The source is closed on every path, including the IllegalStateException, so callers
            // must not use it after this call.
            cursor.close();
        }
    }

    /**
     * Returns true only for a non-empty string made wholly of '.', such as "..."; null or "" give
     * false.
     */
    private static boolean isDotsOnly(char ch, String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0, length = text.length(); i < length; i++) {
            if (text.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Expects three comma-separated "num/den" rationals for degrees, minutes and seconds; degrees
     * and minutes are truncated to whole numbers. For "30/1,15/1,3600/100" this gives 36/3600 +
     * 15/60 + 30 = 30.26. A missing part, an unparseable number, or a null dms or ref gives 0.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        float result = 0;
        try {
            String[] parts = dms.split(",");
            String[] pair;
            pair = parts[0].split("/");
            // The int cast drops the fraction before storing, so "451/10" degrees yields 45, not
            // 45.1.
            float degrees = (int) (Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim()));

            pair = parts[1].split("/");
            float minutes = (int) (Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim()));

            pair = parts[2].split("/");
            float seconds = Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim());

            result = (seconds / 3600) + (minutes / 60) + degrees;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            result = 0;
        }

        return result;
    }

    /**
     * Moves both buffers to the given start positions, a side effect that remains after return.
     * With start 0, end 4 and unitSize 2 the span of 4 holds at least one unit, so the result is
     * OVERFLOW; a unitSize of 0 or a shorter span gives UNDERFLOW. Casting to Buffer binds the
     * call to Buffer.position(int) instead of the ByteBuffer override.
     */
    public static CoderResult checkBufferStatus(ByteBuffer src,
                                                int srcStartPos, int srcEndPos,
                                                ByteBuffer dst,
                                                int dstStartPos,
                                                int unitSize) {
        ((Buffer) src).position(srcStartPos);
        ((Buffer) dst).position(dstStartPos);

        if (unitSize != 0 && (srcEndPos - srcStartPos) >= unitSize) {
            return CoderResult.OVERFLOW;
        }

        return CoderResult.UNDERFLOW;
    }

    /**
     * Tries a public method of System by name and parameter types first, then one declared
     * directly on System; if neither exists, NoSuchMethodException reaches the caller.
     */
    private Method findMethod(String name, Class[] classes) throws NoSuchMethodException {
        Method m = null;
        try {
            m = System.class.getMethod(name, classes);
        } catch (NoSuchMethodException ex) {
            try {
                // only System's own declared methods are tried, superclasses are not searched
                Class current = System.class;
                try {
                    m = current.getDeclaredMethod(name, classes);
                    return m;
                } catch (NoSuchMethodException exx) {
                    current = current.getSuperclass();
                }
                throw new NoSuchMethodException();
            } catch (NoSuchMethodException e) {
            }
        }

        if (m == null) {
            throw new NoSuchMethodException();
        }
        return m;
    }


    public static boolean objectsEqual(Object a, Object b) {
        // Uses a.equals(b), so value equality decides; two nulls are equal, and a null on one side
        // only is unequal.
        return a == null ? b == null : a.equals(b);
    }


    /**
     * Encodes as JPEG at quality 100, then re-encodes 10 points lower while the output exceeds
     * maxSizeBytes, stopping at quality 0 even if still too big. The bitmap is recycled before
     * returning, so the caller must not draw or reuse it afterward; null input gives null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxSizeBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int qualityTimes = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, qualityTimes, baos);

            while (qualityTimes > 0 && baos.toByteArray().length > maxSizeBytes) {
                // reset empties the stream so each pass measures only the newest encoding, not the
                // bytes of all tries together.
                baos.reset();
                qualityTimes -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, qualityTimes, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }

        return null;
    }

    /**
     * A null context yields true, so callers without one assume connectivity. Otherwise the result
     * is true once any network reports available and CONNECTED; no manager, no networks or an
     * exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] allNetworkInfo = connectivity.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (NetworkInfo allNetworkInfo1 : allNetworkInfo) {
                        if (allNetworkInfo1.isAvailable()
                                && allNetworkInfo1.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Reads the array as alternating key, value entries, so {"a", 1, "b", 2} gives a->1 and b->2.
     * An empty or odd-length array returns an immutable empty map, while even-length input returns
     * a mutable HashMap. A repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keys) {

        int len = keys.length;
        switch (len) {
            case 0:
                return Collections.emptyMap();
            default:
                if (len % 2 != 0) {
                    return Collections.emptyMap();
                }
                Map<Object,Object> map = new HashMap<Object,Object>(len * 2 / 3 + 1);
                Object k = null;
                for (int i = 0; i < len; i++) {
                    try {
                        if (i % 2 == 0) {
                            k = keys[i];
                        } else {
                            map.put(k, keys[i]);
                        }
                    } catch (Throwable e) {
                    }
                }
                return map;
        }
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper. Reference classes
     * come back unchanged and null gives null, so int.class yields Integer.class and String.class
     * yields String.class.
     */
    public static Class<?> toWrapperClass(Class cls) {

        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
        if (boolean.class == cls) {
            return Boolean.class;
        }
        if (int.class == cls) {
            return Integer.class;
        }
        if (long.class == cls) {
            return Long.class;
        }
        if (short.class == cls) {
            return Short.class;
        }
        if (byte.class == cls) {
            return Byte.class;
        }

        if (double.class == cls) {
            return Double.class;
        }

        if (float.class == cls) {
            return Float.class;
        }

        if (char.class == cls) {
            return Character.class;
        }
        if (void.class == cls) {
            return Void.class;
        }
        return cls;
    }

    /**
     * Compares only the host parsed from urlStr, so scheme, port and path play no part. With
     * needsEqual an entry must match exactly; otherwise it also matches subdomains. Empty entries
     * are skipped.
     */
    public static boolean hostMatchesList(String urlStr, List<String> hostList, boolean needsEqual) {
        if (urlStr != null && hostList != null && !hostList.isEmpty()) {
            String urlHost = Uri.parse(urlStr).getHost();
            if (urlHost == null) {
                return false;
            }
            for (String host : hostList) {
                if (!TextUtils.isEmpty(host)) {
                    if (needsEqual) {
                        if (TextUtils.equals(urlHost, host)) {
                            return true;
                        }
                    } else {
                        if (isSameOrSubdomain(urlHost, host)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A leading-dot entry such as ".example.com" matches hosts ending with it and the bare
     * "example.com". Without the dot, "example.com" matches itself or hosts ending in
     * ".example.com", so "badexample.com" does not match. Comparison is case-sensitive.
     */
    private static boolean isSameOrSubdomain(String urlHost, String host) {
        if (host.startsWith(".")) {
            return urlHost.endsWith(host) || urlHost.equals(host.substring(1));
        }
        return urlHost.equals(host) || urlHost.endsWith("." + host);
    }

}
