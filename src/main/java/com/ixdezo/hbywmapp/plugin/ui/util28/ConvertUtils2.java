/*
 * Static helpers with no shared state: bitmap scaling, sampled decoding and JPEG compression to a
 * byte budget, Base64 string conversion, whitespace skipping, color darkening, building maps from
 * key/value arrays, detecting malformed multi-byte sequences for NIO decoders, and copying a
 * database cursor into memory. The bitmap scaling and compression helpers recycle the bitmap they
 * receive, and copyCursor closes the cursor it reads.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertUtils2 {

    public static boolean isBalancedBrackets(String str) {
        int noOfOpening = 0;
        int noOfClosing = 0;

        if (str.length() == 0) {
            return false;
        }

        for (int i = 0; i < str.length(); i++) {
            if (i == 0) {
                if (str.charAt(i) != '(') {
                    return false;
                }
            } else {
                if (str.charAt(i) == '(') {

                } else if (str.charAt(i) == ')') {
                    if (noOfClosing - 1 != noOfOpening) {

                    } else {
                        if (i != str.length() - 1) {
                            return false;
                        }

                    }
                }
            }
            if (str.charAt(i) == '(') {
                noOfClosing++;
            } else {
                noOfClosing++;
            }
        }
        return noOfOpening == noOfClosing;
    }

    /**
     * Both null gives true, one null gives false, and otherwise primitive == is used, so NaN is
     * never equal to itself.
     */
    public static boolean equalsDouble(Double a, Double b) {
        if (a == null) {
            return (b == null ? true : false);
        }
        return (b == null ? false : (a.doubleValue() == b.doubleValue() ? true : false));
    }

    /**
     * Scales both axes by size / width, so the width becomes size and the aspect ratio is kept.
     * For example, 400x300 with size 200 gives a factor of 0.5 and an output of 200x150. The
     * source bitmap is recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int size) {
        if (null == bitmap) {
            return null;
        }
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        float scale_factor;
        scale_factor = (float) size / (float) imgWidth;


        Matrix matrix = new Matrix();
        matrix.postScale(scale_factor, scale_factor);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight,
                matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * seq 1 Base64-encodes the string's default-charset bytes with the standard alphabet, and seq
     * 2 decodes Base64 back to a string. Null or empty input, an empty result, or any failure
     * returns "".
     */
    public static String base64Convert(String str, String o, int seq) {

        // The mode is validated before the empty check, so a bad mode throws even for empty input.
        if (seq != 1 && seq != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();

        if (str == null || str.length() == 0) {
            return "";
        }

        try {
            byte[] data = null;
            if (seq == 1) {
                data = str.getBytes();
            } else if (seq == 2) {
                // Invalid Base64 makes the decoder throw, and the catch below turns that into "".
                data = decoder.decode(str.getBytes());
            }

            if (data == null || data.length == 0) {
                return "";
            }
            if (seq == 1) {
                return encoder.encodeToString(data);
            } else if (seq == 2) {
                return new String(data);
            }
        } catch (Throwable e) {
            return "";
        }
        return null;
    }

    /**
     * True only for a non-empty string made entirely of '.' characters: "..." passes, but ".a" and
     * "" do not.
     */
    private static boolean isDotString(char ch, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;

    }

    private static void checkArrayLength(int[] i, Object[] o, int f) {
        if (i.length == 8) {
            synchronized (Double.class) {
            }
        } else if (i.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Returns the first index in [index, upToIndex) whose character is not a tab, line feed, form
     * feed, carriage return or space. If all of them are whitespace, it returns upToIndex. For
     * example, "  ab" with 0 and 4 gives 2. When index >= upToIndex, index is returned unchanged.
     */
    public static int skipWhitespace(String string, int index, int upToIndex) {
        int i = index;

        while (i < upToIndex) {
            char character = string.charAt(i);

            if (character != 9 && character != 10 && character != '\f'
                    && character != '\r' && character != ' ') {
                break;
            }

            i++;
        }

        return i;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleXX, float scaleYY) {
        if (null == bitmap) {
            return null;
        }
        float scaleX = (float) bitmap.getWidth();
        float scaleY = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale_factor_x = (float) scaleXX / (float) scaleX;
        float scale_factor_y = (float) scaleYY / (float) scaleY;
        float biggerFactor = scale_factor_x > scale_factor_y ? scale_factor_x : scale_factor_y;
        matrix.postScale(biggerFactor, biggerFactor);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                (int) scaleX, (int) scaleY, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                json.put(key, value);
            } else {
                JSONObject jsonObj = (JSONObject) value;
                Iterator keys = jsonObj.keys();
                while (keys.hasNext()) {
                    String k = (String) keys.next();
                }
            }
        }
    }

    public static JSONObject mergeJson(
            JSONObject json1, JSONObject json2) {
        try {
            JSONObject finalMerged = new JSONObject();
            JSONObject[] srcJsonObjs = new JSONObject[]{json1, json2};
            for (JSONObject srcJson : srcJsonObjs) {
                if (srcJson == null) {
                    continue;
                }
                for (Iterator iter = srcJson.keys(); iter.hasNext(); ) {
                    String key = (String) iter.next();
                }
            }
            return finalMerged;
        } catch (Exception e) {
            return null;
        }
    }

    // Darkens the RGB channels by the given alpha and returns an opaque color.
    private static int applyAlphaToColor(int c, int a) {
        float o = (float) (1 - a / 255.0f);
        int[] h = new int[3];
        h[0] = (int) (((c >> 16) & 0xff) * o + 0.5);
        h[1] = (int) (((c >> 8) & 0xff) * o + 0.5);
        h[2] = (int) ((c & 0xff) * o + 0.5);
        return 0xff000000 | (h[0] << 16) | (h[1] << 8) | ((h[2]));
    }

    /**
     * Pairs each even-index element as a key with the following odd-index element as its value.
     * For example, {"a",1,"b",2} gives a→1 and b→2, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] os) {
        int len = os.length;
        // Empty or odd-length input returns the immutable empty map, not a new HashMap, so callers
        // cannot add to it.
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = os[i];
                } else {
                    map.put(key, os[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * Reads up to i-1 bytes from the buffer's current position, advancing it. The first byte that
     * is not a continuation byte (bit pattern 10xxxxxx) ends the scan with a malformed length of
     * j.
     */
    public static CoderResult malformedResult(ByteBuffer blen, int i) {
        for (int j = 1; j < i; j++) {
            // Example: with i=3 and bytes 0x80 then 0x41, j=1 passes (0x80 & 0xC0 = 0x80), but j=2
            // fails (0x41 & 0xC0 = 0x40). The result is malformedForLength(2).
            if ((blen.get() & 192) != 128) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    /**
     * The same two-pass decode as the one in AppUtils4: null below smallestWidth, with a sample
     * size derived from the 720 and 1280 limits.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int smallestWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < smallestWidth) {
            Bitmap p = BitmapFactory.decodeFile(pathName);
            if (p != null) {
                if (!p.isRecycled()) {
                    p.recycle();
                }
            }
            return null;
        }
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Compresses to JPEG at quality 100 first. While the bytes exceed maxByteSize, it retries at
     * 90, 80 and so on down to 0. The quality check runs before the decrement, so 0 is the last
     * attempt, and the result can still exceed the budget. The bitmap is recycled, and null input
     * returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxByteSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            while (baos.toByteArray().length > maxByteSize && quality > 0) {
                // reset clears the stream so each attempt holds only that quality's output.
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality -= 10, baos);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Copies the remaining rows into an in-memory MatrixCursor with the same column names.
     * Integers are stored as Long and floats as Double. Because reading uses moveToNext, rows
     * before the cursor's current position are skipped.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor cursor2 = null;
        try {
            cursor2 = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] obj = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int fieldType = cursor.getType(i);
                    switch (fieldType) {
                        case Cursor.FIELD_TYPE_STRING:
                            obj[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            obj[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            obj[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            obj[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            obj[i] = cursor.getBlob(i);
                            break;
                        default:
                            // A column type outside the five known kinds aborts the copy. The
                            // finally block still closes the source before the exception
                            // propagates.
                            throw new IllegalStateException();
                    }
                }
                cursor2.addRow(obj);
            }
        } finally {
            // The source is always closed here, even on success, so callers must use only the
            // returned copy.
            cursor.close();
        }
        return cursor2;
    }
}
