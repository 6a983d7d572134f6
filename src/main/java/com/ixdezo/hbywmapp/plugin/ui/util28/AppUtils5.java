/*
 * Standalone static helpers, plus one instance helper, for reflective calls, null-aware equality,
 * RC4 encryption, rational coordinate parsing, JPEG size reduction, buffer position checks, bitmap
 * colour averaging, span building, Base64-style decoding, cursor copying and MD5 hex digests. The
 * class has no fields, so calls share no state. No method calls another, so no call order is
 * required. Several helpers turn failures into null or 0 instead of throwing, so callers must
 * check results.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils5 {
    /**
     * Parameter types come from the arguments' runtime classes, so args and each element must be
     * non-null. An Integer argument looks up a method taking Integer, not int. Only methods
     * declared on the target's own class are searched; a missing one surfaces as
     * NoSuchMethodException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int length = args.length;
        Class<?>[] paramTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            paramTypes[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (declaredMethod != null) {
                // Lets private methods be called too.
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(target, args);
            }
            return null;
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the called method are unwrapped and rethrown unchecked,
            // while access failures above yield null.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Two nulls are equal; otherwise the first argument's equals decides.
     */
    public static boolean safeEquals(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Key and data are both encoded as UTF-8. Any failure, including an unsupported cipher or
     * encoding, returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // RC4 is a stream cipher, so update alone returns output as long as the input.
            return cipher.update(bytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    /**
     * Expects three comma-separated rationals, e.g. "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 =
     * 40.51.
     */
    public static float parseCoordinate(String value, String ref) {
        float f;
        try {
            String[] split = value.split(",");
            String[] degrees = split[0].split("/");
            // The int cast truncates, so "81/2" counts as 40 degrees, not 40.5; minutes are
            // truncated the same way, while seconds keep their fraction.
            int wholeDegrees = (int) (Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim()));
            String[] minutes = split[1].split("/");
            String[] seconds = split[2].split("/");
            f = Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim()) / 3600.0f
                    + ((int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim()))) / 60.0f
                    + wholeDegrees;
            // Only refs "H" and "j" negate the result.
            if (!ref.equals("H") && !ref.equals("j")) {
                return f;
            }
        } catch (RuntimeException unused) {
            // Missing parts, unparsable numbers or a null ref all give 0.
            return 0.0f;
        }
        return -f;
    }

    /**
     * Matches the exact runtime class, so subclasses of cls are not found; null elements are
     * skipped and -1 means null, empty or no match.
     */
    public static int indexOfClass(Object[] items, Class<?> cls) {
        if (items == null || items.length == 0) {
            return -1;
        }
        int length = items.length;
        for (int i = 0; i < length; i++) {
            if (items[i] != null && items[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Quality steps down from 100 by 10 until the output fits maxBytes or quality reaches 0. If
     * quality 100 gives 500 KB and 90 gives 300 KB with a 400 KB limit, the 90 result is returned.
     * If even quality 0 is too large, its output is returned anyway. The bitmap is recycled, so
     * callers must not use it afterwards.
     */
    public static byte[] compressBitmapToJpeg(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            int quality = 100;
            while (true) {
                if (quality <= 0 || byteArrayOutputStream.toByteArray().length <= maxBytes) {
                    break;
                }
                // Without reset each attempt would append to the previous bytes and the size test
                // would only grow.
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
     * Both buffers are moved to the given positions. OVERFLOW is reported when the source span is
     * at least capacity, and capacity 0 means no limit. Positions 10 to 30 with capacity 16 span
     * 20, so OVERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer source, int sourcePosition, int sourceLimit, ByteBuffer target, int targetPosition, int capacity) {
        ((Buffer) source).position(sourcePosition);
        ((Buffer) target).position(targetPosition);
        if (capacity != 0 && sourceLimit - sourcePosition >= capacity) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Any null argument is a no-op; a value that is not a JSONObject is put under key, replacing
     * an earlier value for that key.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
            return;
        }
        json.put(key, value);
    }

    private static void lockDoubleClass(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Averages each ARGB channel separately over the bottom row and repacks them. Pixels
     * 0xFF000000 and 0xFFFFFFFF give 0xFF7F7F7F, since 255/2 truncates to 127. Width must be at
     * least 1, and int sums stay in range for widths below about 8 million.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int x = 0;
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        while (x < width) {
            int pixel = bitmap.getPixel(x, y);
            // Alpha uses >>> so the sign bit does not spread; the other channels sit below the
            // sign bit, so >> suffices.
            alpha += (pixel & (-16777216)) >>> 24;
            red += (pixel & 16711680) >> 16;
            green += (pixel & 65280) >> 8;
            blue += pixel & 255;
            x++;
        }
        return ((alpha / width) << 24) | ((red / width) << 16) | ((green / width) << 8) | (blue / width);
    }

    public static boolean equalsFloat(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else if (second == null) {
            return false;
        } else {
            // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            return Float.compare(first.floatValue(), second.floatValue()) == 0;
        }
    }

    public static SpannableString buildSpannable(String text, int start, Context context) {
        SparseArray sparseArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        // -1 is treated as "from the start".
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        // Spans are set only when the text covers start to start+10. With start 4 the pieces are
        // 4-6, 6-7, 7-9, 9-10, 10-12, 12-13 and 13-14. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a piece's edges stays outside it.
        if (spannableString.length() >= end) {
            int offset2 = start + 2;
            spannableString.setSpan(sparseArray.get(start), start, offset2, 33);
            int offset3 = start + 3;
            spannableString.setSpan(sparseArray.get(start), offset2, offset3, 33);
            int offset5 = start + 5;
            spannableString.setSpan(sparseArray.get(start), offset3, offset5, 33);
            int offset6 = start + 6;
            spannableString.setSpan(sparseArray.get(start), offset5, offset6, 33);
            int offset8 = start + 8;
            spannableString.setSpan(sparseArray.get(start), offset6, offset8, 33);
            int offset9 = start + 9;
            spannableString.setSpan(sparseArray.get(start), offset8, offset9, 33);
            spannableString.setSpan(sparseArray.get(start), offset9, end, 33);
        }
        return spannableString;
    }

    /**
     * Non-alphabet characters are trimmed from both ends and trailing '=' sets padding. Output is
     * 6 bits per counted character minus padding, so 8 characters with one '=' give 8*6/8 - 1 = 5
     * bytes.
     */
    public static byte[] base64Decode(String str) {
        int length = str.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start = 0;
        // skip characters outside the table at both ends
        while (start < end && table[str.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && table[str.charAt(end) & 255] < 0) {
            end--;
        }
        int padding;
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
        int separators;
        if (length > 76) {
            // A '\r' at index 76 marks input wrapped at 76 characters plus CRLF, so two separator
            // characters are removed per 78 counted.
            separators = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int byteCount = (((charCount - separators) * 6) >> 3) - padding;
        byte[] decoded = new byte[byteCount];
        // The loop decodes whole 3-byte groups; the one or two leftover bytes are handled after
        // it.
        int fullLength = (byteCount / 3) * 3;
        int out = 0;
        int groupCount = 0;
        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = (table[str.charAt(fourth)] << 18) | (table[str.charAt(start)] << 12)
                    | (table[str.charAt(second)] << 6) | table[str.charAt(third)];
            decoded[out++] = (byte) (value >> 16);
            decoded[out++] = (byte) (value >> 8);
            decoded[out++] = (byte) value;
            // Nineteen groups are 76 characters, after which the CRLF pair is skipped.
            if (separators > 0 && ++groupCount == 19) {
                fourth += 2;
                start = fourth;
                groupCount = 0;
            } else {
                start = fourth;
            }
        }
        // Leftover characters before the padding fill bits from the top 6-bit slot down, then
        // bytes are taken most significant first.
        if (out < byteCount) {
            int index = 0;
            while (start <= end - padding) {
                bits |= table[str.charAt(start)] << (18 - (index * 6));
                index++;
                start++;
            }
            int shift = 16;
            while (out < byteCount) {
                decoded[out] = (byte) (bits >> shift);
                shift -= 8;
                out++;
            }
        }
        return decoded;
    }

    /**
     * Rows are read from the source's current position with moveToNext, so a fresh cursor yields
     * all rows. Type codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB,
     * stored as null, Long, Double, String and byte[]. The source is closed in finally, even on
     * failure, and the returned MatrixCursor is independent of it.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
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
                    } else if (type == 3) {
                        row[i] = cursor.getString(i);
                    } else if (type == 4) {
                        row[i] = cursor.getBlob(i);
                    } else {
                        // An unknown column type aborts the copy; the source is still closed.
                        throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input hashes by that encoding.
        messageDigest.update(str.getBytes());
        byte[] digest = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking to 0-255 avoids sign extension, and padding keeps two digits per byte, so
            // byte 0x0A gives "0a" and the result is 32 lowercase hex characters.
            StringBuilder hex = new StringBuilder(Integer.toHexString(b & 255));
            while (hex.length() < 2) {
                hex.insert(0, "0");
            }
            sb.append((CharSequence) hex);
        }
        return sb.toString();
    }

    public static boolean equalsDouble(Double first, Double second) {
        if (first == null) {
            return second == null;
        } else if (second == null) {
            return false;
        } else {
            // Primitive == makes NaN unequal to itself and 0.0 equal to -0.0, unlike equalsFloat.
            return first.doubleValue() == second.doubleValue();
        }
    }
}
