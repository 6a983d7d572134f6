/*
 * Static helpers for Android media and data handling that keep no state between calls: mapping
 * primitive classes to wrapper classes, joining integer lists, Base64-style decoding with optional
 * line breaks, trimming trailing whitespace, scaling bitmaps, re-encoding them as JPEG under a
 * byte limit, copying a database cursor into memory, checking connectivity and handling JSON
 * objects. The bitmap helpers recycle the bitmap they are given and return a new one, so a caller
 * must switch to the returned object and not touch the input again. A scaled result from
 * scaleBitmapToFit or scaleBitmapToWidth can then be passed to compressToMaxSize.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaJsonUtils {
    /**
     * Returns the boxed class for a primitive type. For example, int.class becomes Integer.class
     * and void.class becomes Void.class. Non-primitive classes come back unchanged, and null stays
     * null.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                cls = Boolean.class;
            } else if (Integer.TYPE == cls) {
                cls = Integer.class;
            } else if (Long.TYPE == cls) {
                cls = Long.class;
            } else if (Short.TYPE == cls) {
                cls = Short.class;
            } else if (Byte.TYPE == cls) {
                cls = Byte.class;
            } else if (Double.TYPE == cls) {
                cls = Double.class;
            } else if (Float.TYPE == cls) {
                cls = Float.class;
            } else if (Character.TYPE == cls) {
                cls = Character.class;
            } else if (Void.TYPE == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }
    /**
     * Builds a comma-separated string with no trailing comma: for example, [3, 7, 12] gives
     * "3,7,12". An empty list gives the empty string while a null list gives null, so callers can
     * tell them apart. A null element throws when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
    /**
     * Spans are set only when the text reaches at least ten characters past the offset argb. They
     * cover argb to argb+10 in seven consecutive ranges of widths 2, 1, 2, 1, 2, 1, 1, each with
     * flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE).
     */
    public static SpannableString createSpannableText(String str, int argb, Context context) {
        SparseArray<Object> spannableTextCache = new SparseArray<>();
        SpannableString spannableString = new SpannableString(str);
        // An offset of -1 is treated as 0.
        if (argb == -1) {
            argb = 0;
        }
        if (spannableString.length() >= argb + 10) {
            spannableString.setSpan(spannableTextCache.get(argb), argb, argb + 2, 33);
            spannableString.setSpan(spannableTextCache.get(argb), argb + 2, argb + 3, 33);
            spannableString.setSpan(spannableTextCache.get(argb), argb + 3, argb + 5, 33);
            spannableString.setSpan(spannableTextCache.get(argb), argb + 5, argb + 6, 33);
            spannableString.setSpan(spannableTextCache.get(argb), argb + 6, argb + 8, 33);
            spannableString.setSpan(spannableTextCache.get(argb), argb + 8, argb + 9, 33);
            spannableString.setSpan(spannableTextCache.get(argb), argb + 9, argb + 10, 33);
        }
        return spannableString;
    }
    public static byte[] base64Decode(String str) {
        int padding;
        int length = str.length();
        int[] decodeMap = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start = 0;
        // Skip leading and trailing characters that are not part of the encoding
        while (start < end && decodeMap[str.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0) {
            if (decodeMap[str.charAt(end) & 255] >= 0) {
                break;
            }
            end--;
        }
        // One or two trailing '=' characters at the last kept position set padding, which later
        // removes that many bytes from the output length.
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = (end - start) + 1;
        int separatorCount = 0;
        // A '\r' at index 76 marks 76-character lines ending in CRLF, so two separator characters
        // are counted per 78. For example, 156 characters give 156/78 = 2 lines and 4 separator
        // characters.
        if (length > 76) {
            separatorCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        }
        // Every character carries 6 bits, so the byte count is bits/8 minus padding. For example,
        // 8 characters with padding 2 give (48 >> 3) - 2 = 4 bytes, of which fullLength = 3 come
        // from whole groups.
        int outLength = (((charCount - separatorCount) * 6) >> 3) - padding;
        byte[] bytes = new byte[outLength];
        int fullLength = (outLength / 3) * 3;
        int outIndex = 0;
        int lineCount = 0;
        while (outIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = (decodeMap[str.charAt(fourth)] << 18) | (decodeMap[str.charAt(start)] << 12)
                    | (decodeMap[str.charAt(second)] << 6) | decodeMap[str.charAt(third)];
            int next = outIndex + 1;
            bytes[outIndex] = (byte) (bits >> 16);
            int last = next + 1;
            bytes[next] = (byte) (bits >> 8);
            outIndex = last + 1;
            bytes[last] = (byte) bits;
            // Nineteen groups of four characters fill one 76-character line, so after each line
            // the index jumps two extra positions to pass the CRLF.
            if (separatorCount > 0 && ++lineCount == 19) {
                // Skip the line separator after each full line
                start = fourth + 2;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }
        if (outIndex < outLength) {
            int charIndex = 0;
            int accumulator = 0;
            // The trailing characters of a final partial group are packed high-first into a 24-bit
            // accumulator. Its top one or two bytes are then written with shift 16 and then 8,
            // giving 1 byte for padding 2 and 2 bytes for padding 1.
            while (start <= end - padding) {
                accumulator |= decodeMap[str.charAt(start)] << (18 - (charIndex * 6));
                charIndex++;
                start++;
            }
            int shift = 16;
            while (outIndex < outLength) {
                bytes[outIndex] = (byte) (accumulator >> shift);
                shift -= 8;
                outIndex++;
            }
        }
        return bytes;
    }
    /**
     * Walks end backwards past tab, newline, form feed, carriage return and space, and returns the
     * exclusive end of the last other character in [start, end). It returns start when the range
     * is empty or all whitespace. For example, "ab  " with start 0 and end 4 gives 2.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        while (end > start) {
            char charAt = str.charAt(end - 1);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return end;
            }
            end--;
        }
        return start;
    }
    /**
     * Uses the larger of the two axis ratios, so the result covers the target box: one side
     * matches the target and the other is at least as large. For example, 200x100 into 100x100
     * gives ratios 0.5 and 1.0, so the scale is 1.0.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float heightScale = targetHeight / height;
        if (heightScale > scale) {
            scale = heightScale;
        }
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The input bitmap is recycled here, so callers must use only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }
    /**
     * Encodes as JPEG starting at quality 100 and steps down by 10 until the output fits maxSize.
     * After the quality-0 attempt it stops regardless, so there are at most eleven encodings and
     * the result can still exceed maxSize. A null bitmap gives null.
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            while (quality > 0 && byteArrayOutputStream.toByteArray().length > maxSize) {
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }
    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so the output is twice the
     * input length. For example, byte -1 masked to 255 gives "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexDigits = new char[16];
        hexDigits[0] = '0';
        hexDigits[1] = '1';
        hexDigits[2] = '2';
        hexDigits[3] = '3';
        hexDigits[4] = '4';
        hexDigits[5] = '5';
        hexDigits[6] = '6';
        hexDigits[7] = '7';
        hexDigits[8] = '8';
        hexDigits[9] = '9';
        hexDigits[10] = 'A';
        hexDigits[11] = 'B';
        hexDigits[12] = 'C';
        hexDigits[13] = 'D';
        hexDigits[14] = 'E';
        hexDigits[15] = 'F';
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int pos = i * 2;
            hexChars[pos] = hexDigits[value >>> 4];
            hexChars[pos + 1] = hexDigits[value & 15];
        }
        return new String(hexChars);
    }
    /**
     * Copies the remaining rows into an in-memory MatrixCursor and keeps each column's type by
     * Cursor type code: 0 null, 1 Long, 2 Double, 3 String, 4 blob. Any other code throws
     * IllegalStateException. Rows are read with moveToNext, so rows before the current position
     * are not copied.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    if (type == 0) {
                        row[i] = null;
                    } else if (type == 1) {
                        row[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == 2) {
                        row[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type != 3) {
                        if (type == 4) {
                            row[i] = cursor.getBlob(i);
                        } else {
                            throw new IllegalStateException();
                        }
                    } else {
                        row[i] = cursor.getString(i);
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }
    /**
     * Scales uniformly so the width equals targetWidth and the height keeps the aspect ratio. For
     * example, 400x300 to width 200 gives scale 0.5 and a 200x150 bitmap. The input bitmap is
     * recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float target = targetWidth;
        float scale = target / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }
    /**
     * Matches only on the exact runtime class, so instances of subclasses don't count, and null
     * entries are skipped. Returns -1 when there is no match or the array is null or empty.
     */
    public static int indexOfInstance(Object[] array, Class cls) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] != null && array[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * A null context reports connected. A null network list or any exception reports not
     * connected. Otherwise the method returns true as soon as one network is both available and in
     * the CONNECTED state.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * A null argument is skipped, and any exception makes the method return null instead of
     * throwing.
     */
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject source : new JSONObject[]{first, second}) {
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Does nothing when key, value or target is null. A value that is not a JSONObject is stored
     * under key and replaces any existing mapping.
     */
    private void putJsonField(String key, Object value, JSONObject target) throws JSONException {
        if (key != null && value != null && target != null) {
            if (!(value instanceof JSONObject)) {
                target.put(key, value);
                return;
            }
            JSONObject nested = (JSONObject) value;
            Iterator<String> keys = nested.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }
}
