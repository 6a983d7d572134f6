/*
 * Static helpers with no fields and no shared state: null-aware equality checks, string trimming,
 * joining and parsing, MD5 hashing and RC4 encryption, bitmap scaling and pixel averaging, cursor
 * copying, reflective calls and turning a flat array into a map. None of the methods calls
 * another, so each can be used or changed on its own. Some take ownership of their input: the
 * width scaler recycles the bitmap it is given and the cursor copier closes its source cursor, so
 * callers must not touch those objects afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils5 {

    /**
     * Scans backward from length-1 down to offset and returns the exclusive end just past the last
     * non-whitespace char, counting tab, newline, form feed, CR and space as whitespace. For "ab
     * " with offset 0 and length 4, indexes 3 and 2 are spaces and 'b' at 1 gives 2. An
     * all-whitespace range returns offset, an empty range, and length must not exceed
     * text.length().
     */
    public static int trimEndIndex(String text, int offset, int length) {
        for (int i = length - 1; i >= offset; i--) {
            char ch = text.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return offset;
    }

    /**
     * Two nulls are equal and one null is unequal; the primitive == means NaN never equals NaN
     * while 0.0 equals -0.0.
     */
    public static boolean equalDoubleObjects(Double value1, Double value2) {
        if (value1 == null) {
            return value2 == null;
        } else if (value2 == null) {
            return false;
        } else {
            return value1.doubleValue() == value2.doubleValue();
        }
    }

    /**
     * A null list gives null and an empty list gives "", otherwise values are comma-joined, e.g.
     * [3, 7, 12] gives "3,7,12"; a null element throws NullPointerException on intValue.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) {
            return null;
        }
        int len = ids.size();
        if (len == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < len; i++) {
            result.append(Integer.toString(ids.get(i).intValue()));
            if (i < len - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * Rewinds both buffers to the given starts, then reports UNDERFLOW when minDestSpace is 0 or
     * fewer than minDestSpace source bytes lie between srcStart and srcLimit, otherwise OVERFLOW;
     * with start 0, limit 3 and minimum 4, 3 < 4 gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int srcStart, int srcLimit, ByteBuffer dest, int destStart, int minDestSpace) {
        src.position(srcStart);
        dest.position(destStart);
        if (minDestSpace == 0 || srcLimit - srcStart < minDestSpace) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * Splits on ';' and, per segment, takes the text before the first "={" as key and the text
     * from there up to the last '}' as value, so "a={1};b={2}" gives {a=1, b=2}. Segments lacking
     * "={" or '}' make substring throw and are skipped, and a repeated key overwrites the earlier
     * value.
     */
    private static Map<String, String> parseBlockMap(String response) {
        String[] lines = response.split(";");
        Map<String, String> resultMap = new HashMap<String, String>();
        for (String line : lines) {
            try {
                String key = line.substring(0, line.indexOf("={"));
                String value = line.substring(line.indexOf(key + "={") + (key + "={").length(), line.lastIndexOf("}"));
                resultMap.put(key, value);
            } catch (Exception ignored) {

            }
        }
        return resultMap;
    }

    /**
     * Encrypts the UTF-8 bytes of content with RC4 through the JCA, keyed by the UTF-8 bytes of
     * key. Every Throwable, including an unsupported algorithm or a null argument, is caught and
     * turned into a null return, so callers must check for null rather than rely on the throws
     * clause.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            result = content.getBytes("UTF-8");

            Cipher cip = Cipher.getInstance("RC4");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cip.init(Cipher.ENCRYPT_MODE, secretKey);
            // RC4 is a stream cipher, so update returns output as long as the input with no
            // padding; for empty content Cipher.update returns null.
            result = cip.update(result);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
        return result;
    }

    /**
     * Scales uniformly so the width becomes toWidth and the height keeps the aspect ratio: 400x300
     * scaled to 200 gives ratio 0.5 and a 200x150 result. The source bitmap is recycled
     * afterwards, so it must not be drawn or reused.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap map, int toWidth) {
        if (map == null) {
            return null;
        }
        int width = map.getWidth();
        int height = map.getHeight();
        // The float cast avoids integer division, which would turn any ratio below 1 into 0.
        float ratio = toWidth / (float) width;
        Matrix m = new Matrix();
        m.postScale(ratio, ratio);
        Bitmap resizeBitmap = Bitmap.createBitmap(map, 0, 0, width, height, m, true);
        if (!map.isRecycled()) {
            map.recycle();
        }
        return resizeBitmap;
    }

    public static boolean equalFloats(Float value1, Float value2) {
        if (value1 == null) {
            return value2 == null;
        } else if (value2 == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // the primitive == used for doubles.
            return Float.compare(value1.floatValue(), value2.floatValue()) == 0;
        }
    }

    public static final int averageBottomRowColor(final Bitmap map) {
        int height = map.getHeight();
        int row = height - 1;
        int width = map.getWidth();
        int column = width - 1;
        int aSum = 0, rSum = 0, gSum = 0, bSum = 0;
        for (int i = 0; i < column; i++) {
            int p = map.getPixel(i, row);
            aSum += (p & 0xFF000000) >> 24;
            rSum += (p & 0x00FF0000) >> 16;
            gSum += (p & 0x0000FF00) >> 8;
            bSum += (p & 0x000000FF);
        }
        aSum = aSum / width;
        rSum = rSum / width;
        gSum = gSum / width;
        bSum = bSum / width;
        // Repacks the four averaged channels into one ARGB int, alpha in the top byte.
        return (aSum << 24) | (rSum << 16) | (gSum << 8) | bSum;
    }

    /**
     * Null matches only null; otherwise obj1.equals decides, so the result follows that class's
     * equals.
     */
    public static boolean equalObjects(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj1.equals(obj2);
        }
    }

    /**
     * MD5 32位
     */
    public static final String md5Hex(String value) throws NoSuchAlgorithmException {
        // Hashes the bytes of value in the platform default charset and renders the 16-byte digest
        // as 32 lowercase hex chars.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(value.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes "ff" rather than
            // "ffffffff", and the loop below pads one-digit values such as 0x0a to "0a".
            String cb = Integer.toHexString(0xFF & b);
            while (cb.length() < 2) {
                cb = "0" + cb;
            }
            sb.append(cb);
        }
        return sb.toString();
    }

    /**
     * copy Cursor
     */
    public static Cursor copyCursorData(Cursor source) {
        // Copies rows from the source's current position onward, so a fresh cursor at -1 copies
        // every row; the column type picks the getter, storing integers as Long, floats as Double
        // and blobs as byte[]. The finally block closes the source even when copying throws.
        MatrixCursor cursor;
        try {

            cursor = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursor.addRow(row);
            }
        } finally {
            source.close();
        }
        return cursor;
    }

    /**
     * Finds a method declared directly on the object's runtime class, not an inherited one, whose
     * parameter types exactly equal the runtime classes of args. A method taking int or an
     * interface is therefore not matched by an Integer or an implementing class. A null object or
     * an IllegalAccessException gives null, an exception thrown by the target is rethrown wrapped
     * in a RuntimeException, and args and its elements must be non-null.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class[] parameters = new Class[args.length];

        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = args[i].getClass();
        }

        try {
            Method method = object.getClass().getDeclaredMethod(methodName, parameters);
            if (method != null) {
                // setAccessible allows private methods to be invoked.
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException ignored) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255 with rounding and returns an opaque
     * color, ignoring the input's alpha; with channel 200 and alpha 51 the factor is 0.8, giving
     * 160.
     */
    private static int blendWithAlpha(int color, int alpha) {
        float source = 1F - (alpha / 255F);
        int r = (int) ((((color >> 16) & 0xFF) * source) + 0.5);
        int g = (int) ((((color >> 8) & 0xFF) * source) + 0.5);
        int b = (int) (((color & 0xFF) * source) + 0.5);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * 组装成map
     *
     * @param objects key-value-key-value
     */
    @SuppressWarnings("unchecked")
    public static <T, S> Map<Object, Object> pairsToMap(Object[] objects) {
        // Even indexes are keys and the following odd indexes their values, so a later duplicate
        // key wins and null keys are accepted. An empty or odd-length array gives an immutable
        // empty map that callers cannot add to, and four elements start the HashMap at capacity
        // 4*2/3+1 = 3.
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        } else if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            Map<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);
            Object key = null;
            for (int i = 0; i < length; i++) {
                try {
                    if (i % 2 == 0) {
                        key = objects[i];
                    } else {
                        map.put(key, objects[i]);
                    }

                } catch (Throwable e) {
                }
            }
            return map;
        }
    }

}
