/*
 * Static helpers for loading and scaling bitmaps, converting bytes to and from hex and base64,
 * checking UTF-8 continuation bytes, scanning text, calling methods by reflection, copying cursors
 * and reading network state. They sit on an activity that only inflates a layout. The class has no
 * fields, so no helper shares state with another, and they can be called in any order. Several act
 * on what they are given: copyCursor closes its source cursor, scaleBitmapToFit recycles its input
 * bitmap, and shiftBytes overwrites its array in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.ixdezo.hbywmapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity's only job is to set its content view; every helper below is static and does not
 * touch the instance.
 */
public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_bljkfd3_activity_wyvdja0);
    }

    /**
     * Reads the image size without decoding pixels, then decodes once with a sample size picked
     * from the longer side against a 720x1280 reference. Returns null when the image is narrower
     * than minWidth.
     */
    public static Bitmap loadScaledBitmap(String imagePath, int minWidth) {
        // 计算本地图片的大小，必要时进行二次采样，
        // 采样参考值为720x1280
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 从文件中读取图片的尺寸信息，而不是图片本身
        options.inJustDecodeBounds = true;
        // 这里返回的Bitmap为null
        BitmapFactory.decodeFile(imagePath, options);
        // 此时图片尺寸信息保存到了options中
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // An unreadable file leaves outWidth at -1, which is below any non-negative minWidth, so
        // that case also returns null.
        if (imageWidth < minWidth) {
            Bitmap inValBmp = BitmapFactory.decodeFile(imagePath);
            if (inValBmp != null && !inValBmp.isRecycled()){
                inValBmp.recycle();
            }
            return null;
        }
        int sampleRate = 0;
        // Integer division gives the rate: a 2160x1440 landscape image gives 2160/720 = 3, and a
        // 1080x2560 portrait image gives 2560/1280 = 2. Square images and images inside the
        // reference box keep rate 1.
        if (imageWidth > imageHeight && imageWidth > 720) {
            sampleRate = (int) (options.outWidth / 720);
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            sampleRate = (int) (options.outHeight / 1280);
        } else {
            sampleRate = 1;
        }
        // Each chosen branch yields at least 1, so this guard only makes sure inSampleSize is
        // never 0 or negative.
        options.inSampleSize = (sampleRate > 0) ? sampleRate : 1;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Reads numBytes - 1 bytes from src and checks that each has the UTF-8 continuation form
     * 10xxxxxx, meaning (b & 0xC0) == 0x80. It stops at the first byte that fails and returns a
     * malformed result whose length is that byte's position. For example, with numBytes 3 and a
     * second byte of 0x41, it returns length 1. Any byte that was read stays consumed from the
     * buffer.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer src, int numBytes) {
        for (int i = 1; i < numBytes; i++) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(numBytes);
    }

    /**
     * Returns the index of the first character in [startIndex, endIndex) that is not a space, form
     * feed, newline, carriage return or tab, or endIndex if there is none. For example, "  a" from
     * 0 gives 2.
     */
    public static int skipWhitespace(String string, int startIndex, int endIndex) {
        int index = startIndex;
        while (index < endIndex) {
            char ch = string.charAt(index);
            switch (ch) {
                case ' ':
                case '\f':
                case '\n':
                case '\r':
                case '\t':
                    index++;
                    break;
                default:
                    return index;
            }
        }
        return endIndex;
    }

    /**
     * Splits on ';' and reads each part as key={value}. For example, "a={1};b={2}" gives a=1 and
     * b=2. A part without "={" makes substring throw and is dropped. A repeated key keeps its last
     * value. A value that contains ';' is cut at the split.
     */
    private static Map<String, String> parseKeyValueBlocks(String strToParse) {
        String[] parts = strToParse.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String part : parts) {
            try {
                String key = part.substring(0, part.indexOf("={"));
                // The value runs from just after the first key={ up to the last '}' in the part,
                // so nested braces stay inside the value.
                String val = part.substring(part.indexOf(key + "={") + (key + "={").length(), part.lastIndexOf("}"));
                map.put(key, val);
            } catch (Exception e){
            }
        }
        return map;
    }

    /**
     * True only for a non-empty string made entirely of '.' characters. For example, "..." gives
     * true, while "", null and ".a" give false.
     */
    private static boolean isDotsOnly(char charSetName, String additionalChars) {
        if (additionalChars == null || additionalChars.length() == 0) {
            return false;
        }
        for (int i = 0, len = additionalChars.length(); i < len; i++) {
            if (additionalChars.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds a method declared directly on the object's own runtime class, not an inherited one,
     * and calls it even if it is private. A null target returns null, and an access failure also
     * returns null.
     */
    public static Object invokeDeclaredMethod(Object sourceObject, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (sourceObject == null) {
            return null;
        }
        int len = args.length;
        Class<?>[] paramsType = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            // Parameter types come from the arguments' runtime classes, so a method with primitive
            // or supertype parameters is not matched, and a null argument throws
            // NullPointerException here.
            paramsType[i] = ((Object)args[i]).getClass();
        }
        try {
            Method mtd = sourceObject.getClass().getDeclaredMethod(methodName, paramsType);
            if (mtd != null) {
                mtd.setAccessible(true);
                return mtd.invoke(sourceObject, args);
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown as the cause of a
            // RuntimeException, not wrapped in InvocationTargetException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Null-aware equality: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean safeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first. For example, {0x1F, (byte)
     * 0xA0} gives "1FA0". An empty array gives "".
     */
    private static String toHexString(byte[] buf) {
        final char[] chars = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] cs = new char[2 * buf.length];
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF stops sign extension, so (byte) 0xA0, which is -96, becomes 160
            // and maps to 'A' and '0'.
            int b = buf[i] & 0xFF;
            cs[2 * i] = chars[b >>> 4];
            cs[2 * i + 1] = chars[b & 0xF];
        }
        return new String(cs);
    }

    public static byte[] base64Decode(String string) {
        int sLen = string.length();
        int bits = 0;
        int[] decodeTable = new int[0];
        if (sLen == 0)
            return new byte[0];

        // Skip illegal characters at both ends.
        int end = sLen - 1;
        int start;
        for (start = 0; start < end && decodeTable[string.charAt(start) & 0xFF] < 0; start++) {
        }
        for (; end > 0 && decodeTable[string.charAt(end) & 0xFF] < 0; end--) {
        }

        // Count '=' at end.
        int pad;
        // One or two trailing '=' give the number of padding bytes to drop from the decoded
        // length.
        if (string.charAt(end) == '=') {
            if (string.charAt(end - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }

        int charCount = end - start + 1;
        // Number of line separator characters, assuming 76 chars per line.
        int sepCnt;
        if (sLen > 76) {
            // Assumes lines of 76 characters ending in "\r\n", which makes 78 per line. The shift
            // by one counts two separator characters per full line.
            sepCnt = (string.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            sepCnt = 0;
        }

        // Each character carries 6 bits. For example, "QUI=" has 4 characters, giving 24 bits,
        // which is 3 bytes, minus 1 for padding, so 2 bytes.
        int len = ((charCount - sepCnt) * 6 >> 3) - pad;

        byte[] dArr = new byte[len]; // Preallocate byte[] of exact length

        int fullLen = len / 3 * 3;
        int d = 0;
        int lineCount = 0;
        while (d < fullLen) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = decodeTable[string.charAt(fourth)] << 18 | decodeTable[string.charAt(start)] << 12
                    | decodeTable[string.charAt(second)] << 6 | decodeTable[string.charAt(third)];

            // Add the bytes
            dArr[d++] = (byte) (value >> 16);
            dArr[d++] = (byte) (value >> 8);
            dArr[d++] = (byte) value;

            // Skip the line separator after each full line.
            if (sepCnt > 0 && ++lineCount == 19) {
                fourth += 2;
                start = fourth;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }

        // Decode the remaining bytes.
        if (d < len) {
            int j = 0;
            for (; start <= end - pad; start++) {
                bits |= decodeTable[string.charAt(start)] << (18 - j * 6);
                j++;
            }
            int shift = 16;
            for (; d < len; d++) {
                dArr[d] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return dArr;
    }

    /**
     * True if any network is available and connected. A null context returns true without
     * checking, and any exception during the lookup returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                for (NetworkInfo info : mNetworkInfo) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Parses pairs of hex digits into bytes. For example, "1FA0" gives {0x1F, (byte) 0xA0}. A
     * trailing odd character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String value) {
        int len = value.length() / 2;
        byte[] ret = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            String str = value.substring(pos, pos + 2);
            // Integer.valueOf accepts "A0" as 160, and byteValue then narrows it to -96, so values
            // above 7F come out as negative bytes.
            ret[i] = Integer.valueOf(str, 16).byteValue();
        }
        return ret;
    }

    /**
     * Returns the index of the first element whose class equals target exactly. Subclass instances
     * do not match, null elements are skipped, and a null or empty array gives -1.
     */
    public static int indexOfClass(Object[] objects, Class target) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int len = objects.length;
        for (int i = 0; i < len; i++) {
            if (objects[i] != null) {
                if (objects[i].getClass().equals(target)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Maps each of the nine primitive types, void included, to its wrapper class. Non-primitive
     * types come back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class<?> type) {
        if (type == null) {
            return null;
        }
        Class<?> result = type;
        if (type.isPrimitive()) {// 如果是基础类型
            if (boolean.class == type) {
                result = Boolean.class;
            } else if (int.class == type) {
                result = Integer.class;
            } else if (long.class == type) {
                result = Long.class;
            } else if (short.class == type) {
                result = Short.class;
            } else if (byte.class == type) {
                result = Byte.class;
            } else if (double.class == type) {
                result = Double.class;
            } else if (float.class == type) {
                result = Float.class;
            } else if (char.class == type) {
                result = Character.class;
            } else if (void.class == type) {
                result = Void.class;
            }
        }
        return result;
    }

    /**
     * Copies the rows after the source cursor's current position into an in-memory MatrixCursor,
     * keeping each cell's stored type.
     */
    public static Cursor copyCursor(Cursor query) {
        MatrixCursor cursor;//特殊Cursor直接到本地内存
        try {
            // The row count is only the initial capacity. If this constructor throws, the finally
            // block still closes the source.
            cursor = new MatrixCursor(query.getColumnNames(), query.getCount());
            //添加数据
            while (query.moveToNext()) {
                Object[] values = new Object[query.getColumnCount()];
                for (int i = 0; i < query.getColumnCount(); i++) {
                    // Cells are read by their stored type: blobs as byte[], floats as Double,
                    // integers as Long and strings as String, so the copy keeps the original
                    // types.
                    switch (query.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = query.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = query.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = query.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = query.getString(i);
                            break;
                        default:
                            // An unknown field type aborts the copy, and the source cursor is
                            // still closed.
                            throw new IllegalStateException();
                    }
                }
                cursor.addRow(values);
            }
        } finally {
            // The source is always closed, so callers must not use the passed cursor after this
            // call.
            query.close();
        }
        return cursor;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative n shifts left by -n, so
     * 0x41 with -1 gives (byte) 0x82. A positive n shifts right with sign extension, so (byte)
     * 0x80 with 1 gives (byte) 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int n) {
        for (int i = 0; i < data.length; i++) {
            if (n < 0) {
                data[i] = (byte) (data[i] << (-n));
            } else {
                data[i] = (byte) (data[i] >> (n));
            }
        }
        return data;
    }

    /**
     * Converts a "deg/den,min/den,sec/den" rational triple to decimal degrees. Degrees and minutes
     * are truncated to whole numbers before they are combined.
     */
    public static float parseDmsCoordinate(String coordinate, String ref) {
        float result = 0.0f;
        try {
            String[] coordinates = coordinate.split(",");
            String[] degrees = coordinates[0].split("/");
            int deg = (int) (Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim()));
            String[] minutes = coordinates[1].split("/");
            String[] seconds = coordinates[2].split("/");
            int min = (int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim()));
            float sec = Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim());
            // For "30/1,15/1,3000/100": deg is 30, min is 15 and sec is 30, so 30 + 15/60 +
            // 30/3600 ≈ 30.2583.
            result = sec / 3600.0f + min / 60.0f + deg;
            if ((ref.equals('H') || ref.equals('j'))) {
                return -result;
            }
        } catch (RuntimeException e) {
            // Any parse or index failure, such as fewer than three comma parts, a missing '/', or
            // a null argument, gives 0.
            return 0;
        }
        return result;
    }

    /**
     * Scales both axes by one factor, so the aspect ratio is kept.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // The larger ratio wins, so the result covers the target box. For example, 200x100 toward
        // 100x100 gives ratios 0.5 and 1.0, so it uses 1.0 and stays 200x100.
        scaleWidth = (scaleHeight > scaleWidth) ? scaleHeight : scaleWidth;
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap sizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The input bitmap is recycled after copying, so callers must use only the returned
        // bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return sizeBitmap;
    }

    /**
     * Returns a new array where each byte is bytes1[i] XOR bytes2[i]. For example, {0x0F} and
     * {(byte) 0xFF} give {(byte) 0xF0}. A null input throws NullPointerException, and unequal
     * lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        if (bytes1 == null || bytes2 == null) {
            throw new NullPointerException("");
        }
        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        }
        final byte[] result = new byte[bytes1.length];
        for (int i = 0; i < bytes1.length; i++) {
            result[i] = (byte) (bytes1[i] ^ bytes2[i]);
        }
        return result;
    }
}
