package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for bitmaps, cursors, reflection, files, network state, Base64 and SQL
 * placeholder text; no instance state is used by the public methods.
 */
public class CommonUtils {

    /**
     * 压缩reflect位图
     *
     * @param reflect 原始reflect
     * @param maxSize 最大阈值
     * @return byte[]
     */
    public static byte[] compressBitmap(Bitmap reflect, long maxSize) {
        if (reflect == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        reflect.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Each retry lowers JPEG quality by 10, so there are at most ten re-encodes (100 down to
        // 0). If even quality 0 is larger than maxSize, those bytes are still returned, so the
        // result may exceed the limit.
        while (quality > 0 && baos.toByteArray().length > maxSize) {
            baos.reset();
            quality -= 10;
            reflect.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The input bitmap is always recycled here, so the caller must not use it after this call,
        // even when the size was already small enough.
        if (!reflect.isRecycled()) {
            reflect.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Copies every remaining row into an in-memory MatrixCursor and always closes the source, even
     * if copying throws. Rows before the current position are not copied, because the loop only
     * calls moveToNext.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            String[] colNames = cursor.getColumnNames();
            // The row count is only a capacity hint for the MatrixCursor.
            MatrixCursor ret = new MatrixCursor(colNames, cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integers are widened to Long and floats to Double, so typed getters
                            // on the copy see the widest value the source held.
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // The only way here is a column type outside the five Cursor field
                            // types; the finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                ret.addRow(values);
            }
            return ret;
        } finally {
            cursor.close();
        }
    }

    /**
     * Expects three "numerator/denominator" parts separated by commas: degrees, minutes, seconds.
     * For example, "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26. Any parse, index or
     * null error returns 0.
     */
    public static float parseGpsCoordinate(String coordinate, String direction) {
        try {
            String[] locations = coordinate.split(",");
            String[] loc1 = locations[0].split("/");
            String[] loc2 = locations[1].split("/");
            String[] loc3 = locations[2].split("/");
            // Degrees and minutes are truncated to whole numbers before combining; only the
            // seconds part keeps its fraction.
            int ret1 = (int) (Float.parseFloat(loc1[0].trim()) / Float.parseFloat(loc1[1].trim()));
            int ret21 = (int) (Float.parseFloat(loc2[0].trim()) / Float.parseFloat(loc2[1].trim()));
            float ret22 = Float.parseFloat(loc3[0].trim()) / Float.parseFloat(loc3[1].trim());
            float ret = ret22 / 3600 + ret21 / 60.0F + ret1;
            if (direction.equals('H') || direction.equals('j')) {
                ret *= -1;
            }
            return ret;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static byte[] concat(byte[] first, byte[] second) {
        // copyOfRange past the end pads with zeros, which makes room for the second array in one
        // allocation.
        byte[] b = Arrays.copyOfRange(first, 0, first.length + second.length);
        System.arraycopy(second, 0, b, first.length, second.length);
        return b;
    }

    public static Object invokeMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        // Parameter types are taken from each argument's runtime class, so the lookup only finds a
        // method whose declared types equal those classes exactly. A null element throws
        // NullPointerException.
        Class[] clazz = new Class[params.length];
        for (int i = 0; i < clazz.length; i++) {
            clazz[i] = params[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses, and
            // throws NoSuchMethodException when nothing matches.
            Method method = obj.getClass().getDeclaredMethod(methodName, clazz);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, params);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked, wrapping the
            // original cause.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 将object转为map
     *
     * @param paras -
     * @return map
     */
    public static <T, S> Map<Object, Object> toMap(Object[] paras) {
        int length = paras.length;
        if (length == 0) {
            return Collections.emptyMap();
        }

        // Pairs are read as key, value, key, value; an odd count gives an empty map rather than a
        // partial one.
        if (length % 2 != 0) {
            // key和value个数不匹配，返回空map
            return Collections.emptyMap();
        }

        // The capacity is sized from the element count. For example, 6 elements give 6*2/3.0 + 1 =
        // 5.
        Map<Object, Object> map = new HashMap<>((int) (length * 2 / 3.0) + 1);
        Object k = null;
        Object d;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    k = paras[i];
                } else {
                    d = paras[i];
                    // A repeated key keeps the last value paired with it.
                    map.put(k, d);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    public static void moveFile(File file, File dir) throws IOException {
        // The target keeps the source file's name inside dir, and an existing file of that name is
        // overwritten.
        File target = new File(dir, file.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            out = new FileOutputStream(target).getChannel();

        } catch (Throwable ignored) {

        }
        try {
            in = new FileInputStream(file).getChannel();
            in.transferTo(0, in.size(), out);
            in.close();
            file.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable t) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 检查网络是否可用
     *
     * @return 是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // With no context the network is reported as available, so callers proceed instead of
        // blocking.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    // Only a network that is both available and in the CONNECTED state counts;
                    // connecting states return false.
                    if (networkInfo.isAvailable()) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
                            return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the index just past the last non-whitespace char in [start, end), or start if the
     * range is all whitespace. For example, "ab  " over 0..4 gives 2.
     */
    public static int findLastNonWhitespace(String string, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            if ("\t\n\f\r ".indexOf(string.charAt(i)) < 0) {
                return i + 1;
            }
        }
        return start;
    }

    public static byte[] base64Decode(String source) {
        int length = source.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip illegal characters at both ends
        for (start = 0; start < end && table[source.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[source.charAt(end) & 0xff] < 0; end--) {
        }
        int paddingCount;
        if (source.charAt(end) == '=') {
            if (source.charAt(end - 1) == '=') {
                paddingCount = 2;
            } else {
                paddingCount = 1;
            }
        } else {
            paddingCount = 0;
        }
        int charCount = end - start + 1;
        // line separators of 76-character lines
        int separatorCount;
        if (length > 76) {
            separatorCount = (source.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - paddingCount;
        byte[] bytes = new byte[byteCount];
        int fullLength = byteCount / 3 * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[source.charAt(fourth)] << 18 | table[source.charAt(start)] << 12
                    | table[source.charAt(second)] << 6 | table[source.charAt(third)];
            bytes[out++] = (byte) (value >> 16);
            bytes[out++] = (byte) (value >> 8);
            bytes[out++] = (byte) value;
            if (separatorCount > 0 && ++lineGroups == 19) {
                start = fourth + 2;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        if (out < byteCount) {
            int count = 0;
            for (; start <= end - paddingCount; start++) {
                bits |= table[source.charAt(start)] << (18 - count * 6);
                count++;
            }
            int shift = 16;
            for (; out < byteCount; out++) {
                bytes[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    /**
     * base64加密或解密
     *
     * @param source base64原串
     * @param type   加密类型
     * @return 结果
     */
    public static String base64Process(String source, String charsetName, int type) {
        // Type 1 encodes the text's bytes to Base64 and type 2 decodes Base64 to text. Both use
        // the platform default charset; charsetName is not read.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Empty or null input gives "" for both modes, after the mode check, so a bad type still
        // throws.
        if (source == null || source.length() == 0) {
            return "";
        }
        try {
            byte[] b = null;
            String resultString = null;
            if (type == 1) {
                b = source.getBytes();
            } else if (type == 2) {
                b = decoder.decode(source.getBytes());
            }
            if (b == null || b.length == 0) {
                return "";
            }
            if (type == 1) {
                resultString = encoder.encodeToString(b);
            } else if (type == 2) {
                resultString = new String(b);
            }
            return resultString;
        } catch (Throwable e) {
            return "";
        }

    }


    public static Bitmap decodeSampledBitmap(String paths, int photoSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        int sampleRate = 1;
        BitmapFactory.decodeFile(paths, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // Images narrower than photoSize are rejected with null.
        if (width < photoSize) {
            Bitmap entity = BitmapFactory.decodeFile(paths);
            if (entity != null && !entity.isRecycled()) {
                entity.recycle();
            }
            return null;
        }
        // The sample size keeps the long side near 720 for landscape or 1280 for portrait images.
        // For example, a width of 3000 gives 3000/720 = 4. Square images are not downsampled.
        if (width > height && width > 720) {
            sampleRate = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleRate = options.outHeight / 1280;
        }
        // Integer division can give 0 when the ratio is below 1, so this clamps it to 1.
        options.inSampleSize = sampleRate > 0 ? sampleRate : 1;
        return BitmapFactory.decodeFile(paths, options);
    }


    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key != null && value != null && jsonObject != null) {
            if (!(value instanceof JSONObject)) {
                jsonObject.put(key, value);
            } else {
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
        }
    }

    private static byte[] shiftBytes(byte[] bytes, int shiftSize) {
        for (int i = 0; i < bytes.length; i++) {
            if (shiftSize < 0) {
                // Each byte is shifted on its own and truncated to 8 bits. A right shift is
                // arithmetic, so negative bytes stay negative. The array is changed in place.
                bytes[i] = (byte) (bytes[i] << -shiftSize);
            } else {
                bytes[i] = (byte) (bytes[i] >> shiftSize);
            }
        }
        return bytes; // 返回移位后的 byte 数组
    }

    private static void emptySync(int[] iArray, Object[] oArray, int length) {
        if (iArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (iArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }


    /**
     * Returns the index of the first non-whitespace char in [from, to), or to if there is none.
     */
    public static int findFirstNonWhitespace(String string, int from, int to) {
        for (int i = from; i < to; ++i) {
            if ("\t\n\f\r ".indexOf(string.charAt(i)) < 0) {
                return i;
            }
        }
        return to;
    }


    /**
     * Builds "?,?,?" for count 3. A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder buf, int count) {
        for (int i = 0; i < count; ++i) {
            buf.append("?");
            if (i < count - 1) {
                buf.append(",");
            }
        }
    }


}
