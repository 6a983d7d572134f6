/*
 * Mostly static helpers with no shared state, each standing alone: hex and DES-plus-Base64
 * encoding of strings, reflective calls to a declared method, bitmap scaling, primitive-to-wrapper
 * class mapping, pairing a flat array into a map, null-aware Double comparison, copying a Cursor
 * into a MatrixCursor, charset-decoder result helpers, trimming and joining strings, rational
 * coordinate parsing and URL host matching. No method calls another, so they can be used in any
 * order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CommonUtils5 {
    @java.lang.SuppressWarnings({"PMD.ControlStatementBraces", "PMD.InefficientEmptyStringCheck", "PMD.SingularField"})
    private static String hexString(byte[] toHexString) {
        // Each byte yields two characters, high nibble first; for example 0x3C becomes "3C", and
        // an empty array gives an empty string.
        char[] chars = new char[toHexString.length * 2];
        char[] HEX_DIGITS = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
        };

        for (int j = 0; j < toHexString.length; j++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so both the shift and
            // the low-nibble mask index within 0..15.
            int v = toHexString[j] & 0xFF;
            chars[j * 2] = HEX_DIGITS[v >>> 4];
            chars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(chars);
    }

    @java.lang.SuppressWarnings({"PMD.ControlStatementBraces", "PMD.InefficientEmptyStringCheck", "PMD.SingularField"})
    public static String encryptDesBase64(String encryptString, String encryptKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, java.security.InvalidKeyException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first eight bytes of the key in the platform default charset and
        // throws InvalidKeyException if fewer are present; the plaintext also uses the default
        // charset, so output depends on the platform encoding.
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(encryptKey.getBytes()));
        byte[] byteValue = encryptString.getBytes();
        //加密字节序
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // The cipher comes from the provider registered as "BC", and getInstance throws
        // NoSuchProviderException if it is absent; ECB mode takes no IV, so the same key and text
        // always give the same output, and zero-byte padding fills the last 8-byte block with
        // zeros.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] cipherBytes = cipher.doFinal(byteValue);
        // The result is standard Base64 with padding and no line breaks.
        return Base64.getEncoder().encodeToString(cipherBytes);
    }

    @java.lang.SuppressWarnings({"PMD.ControlStatementBraces", "PMD.InefficientEmptyStringCheck", "PMD.SingularField", "PMD.SimpleAccessorNamingRule", "PMD.MissingBreakInSwitch"})
    private static boolean isAllDots(char c, String extension) {
        // Returns true only for a non-empty extension made entirely of '.' characters, such as
        // ".."; null or "" give false.
        if (extension == null || extension.length() == 0) return false;
        int extLength = extension.length();
        for (int i = 0; i < extLength; i++) {
            if (extension.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    @java.lang.SuppressWarnings({"PMD.ControlStatementBraces", "PMD.InefficientEmptyStringCheck", "PMD.SingularField"})
    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        Object obj = null;
        if (object == null) {
            return null;
        }
        Method method = null;
        // Parameter types come from each argument's runtime class, so params must be non-null, a
        // null element throws NullPointerException, and a boxed Integer argument looks up an
        // Integer parameter, not int.
        int paramSize = params.length;
        Class[] classType = new Class[paramSize];
        for (int i = 0; i < paramSize; i++) {
            classType[i] = params[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses, and
            // throws NoSuchMethodException when nothing matches, which propagates to the caller.
            method = object.getClass().getDeclaredMethod(methodName, classType);

            if (method != null) {
                method.setAccessible(true);
                obj = method.invoke(object, params);
            }

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown wrapped in
            // RuntimeException, while an IllegalAccessException leaves the result null.
            throw new RuntimeException(e.getTargetException());
        }
        // Null here means a null target, a void method, or an access failure.
        return obj;
    }

    @java.lang.SuppressWarnings({"PMD.ControlStatementBraces", "PMD.InefficientEmptyStringCheck", "PMD.SingularField", "PMD.MissingBreakInSwitch"})
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float scale) {
        if (bitmap == null) {
            return null;
        }
        float srcWidth = bitmap.getWidth();
        float srcHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Both axes use one ratio, the larger of the two, so the result covers width by scale and
        // may exceed one side; e.g. a 200x100 bitmap with width 100 and scale 100 gives scaleX
        // 0.5, scaleY 1.0, ratio 1.0, and a 200x100 output.
        float scaleX = width / srcWidth;
        float scaleY = scale / srcHeight;
        float ratio;
        if (scaleY > scaleX) {
            ratio = scaleY;
        } else {
            ratio = scaleX;
        }

        matrix.postScale(ratio, ratio);

        // The matrix is applied to the full source area with filtering enabled.
        Bitmap newBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
        // The input bitmap is recycled after scaling, so callers must not draw or reuse it
        // afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBmp;
    }

    @java.lang.SuppressWarnings({"PMD.ControlStatementBraces", "PMD.InefficientEmptyStringCheck", "PMD.SingularField", "PMD.SimpleAccessorNamingRule", "PMD.MissingBreakInSwitch"})
    public static Class<?> primitiveToWrapper(final Class<?> cls) {
        Class<?> convertedClass = cls;
        // Null and non-primitive classes are returned unchanged; void maps to Void.
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE.equals(cls)) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE.equals(cls)) {
                convertedClass = Integer.class;
            } else if (Long.TYPE.equals(cls)) {
                convertedClass = Long.class;
            } else if (Short.TYPE.equals(cls)) {
                convertedClass = Short.class;
            } else if (Byte.TYPE.equals(cls)) {
                convertedClass = Byte.class;
            } else if (Double.TYPE.equals(cls)) {
                convertedClass = Double.class;
            } else if (Float.TYPE.equals(cls)) {
                convertedClass = Float.class;
            } else if (Character.TYPE.equals(cls)) {
                convertedClass = Character.class;
            } else if (Void.TYPE.equals(cls)) {
                convertedClass = Void.class;
            }
        }

        return convertedClass;
    }

    public double evaluateFraction(final String str, final double fallback) {
        final String string = toString();
        if (string == null) {
            return fallback;
        }
        try {
            // The text is split at its first slash and the denominator is parsed before the
            // numerator; e.g. "3/4" gives 0.75, while "3", "3/0", "a/4" or "1/2/3" all return the
            // fallback.
            final int slashPos = string.indexOf("/");
            if (slashPos == -1) {
                return fallback;
            }
            final double denominator = Double.parseDouble(string.substring(slashPos + 1));
            if (denominator == 0) {
                return fallback;
            }
            final double numerator = Double.parseDouble(string.substring(0, slashPos));
            return numerator / denominator;
        } catch (final NumberFormatException e) {
            return fallback;
        }
    }

    @java.lang.SuppressWarnings({"PMD.ControlStatementBraces", "PMD.InefficientEmptyStringCheck", "PMD.SingularField", "PMD.SimpleAccessorNamingRule"})
    public static <T, S> Map<Object, Object> arrayToMap(Object[] arr) {

        // arr must be non-null; an empty or odd-length array yields an immutable empty map rather
        // than a partial one.
        int arrLength = arr.length;
        //当是空数组的
        if (arrLength == 0) {
            return Collections.emptyMap();
        }
        //当不偶数的
        if (arrLength % +2 != 0) {
            return Collections.emptyMap();
        }
        //获取初始容量
        int initialCapacity = (arrLength * 2) / 3 + 1;
        //设置map的
        Map<Object, Object> map = new HashMap<>(initialCapacity);

        // Even indices hold keys and the following odd index holds the value; e.g. {"a", 1, "b",
        // 2} gives a->1 and b->2, a repeated key keeps its last value, and HashMap accepts null
        // keys.
        Object lastIndex = null;
        for (int i = 0; i < arrLength; i++) {
            try {
                //将偶数的添加到key上面
                if (i % 2 == 0) {
                    lastIndex = arr[i];
                } else {
                    map.put(lastIndex, arr[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    @java.lang.SuppressWarnings({"PMD.ControlStatementBraces", "PMD.InefficientEmptyStringCheck", "PMD.SingularField", "PMD.SimpleAccessorNamingRule"})
    public static boolean doubleEquals(final Double first, final Double second) {
        final boolean result;
        if (first == null) {
            result = second == null;
        } else {
            // Compares primitive values, so NaN never equals NaN and 0.0 equals -0.0, unlike
            // Double.equals.
            result = second != null && first.doubleValue() == second.doubleValue();
        }
        return result;
    }

    /**
     * Copies the given {@link Cursor} into a {@link MatrixCursor} so that it can be modified
     * while iterating. The source cursor is closed afterwards.
     *
     * @param source Cursor to be copied.
     * @return Copied version of {@code source}.
     */
    public static Cursor copyCursor(final Cursor source) {
        MatrixCursor result;

        try {
            // getCount is only a capacity hint; iteration starts from the cursor's current
            // position through moveToNext, so a cursor already moved forward copies only its
            // remaining rows.
            result = new MatrixCursor(source.getColumnNames(), source.getCount());

            while (source.moveToNext()) {
                Object[] values = new Object[source.getColumnCount()];

                for (int i = 0; i < source.getColumnCount(); i++) {
                    // Each cell is read by its reported type so the copy keeps longs, doubles,
                    // strings and blobs distinct; an unknown type aborts the copy, and the finally
                    // block still closes the source.
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                result.addRow(values);
            }
        } finally {
            // The source is closed on success and on failure, so callers must not use it after
            // this call.
            source.close();
        }

        return result;
    }

    public static boolean isWrappedInParens(final String sql) {
        // Empty input is never treated as wrapped.
        if (sql.length() == 0) {
            return false;
        }

        // Counts every character processed so far.
        int count = 0;
        for (int i = 0; i < sql.length(); i++) {
            final char c = sql.charAt(i);
            if (i == 0) {
                // The sql does not start with a paren.
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && count - 1 == 0 && i != sql.length() - 1) {
                return false;
            }
            count++;
        }

        return count == 0;
    }

    public static CoderResult malformedUtf8Result(final ByteBuffer in, final int length) {
        // The first byte counts as already consumed; each of the next length-1 bytes is read and
        // must match the 10xxxxxx pattern, and the first that does not sets the malformed length
        // to i, e.g. length 3 with an ASCII second byte reports 1. Each read advances the buffer's
        // position.
        for (int i = 1; i < length; i++) {
            if ((in.get() & (byte) 0xC0) != (byte) 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    public static int findTrimmedEnd(final String str, final int start, final int end) {
        // Scans backward from end-1 over tab, newline, form feed, carriage return and space,
        // returning the exclusive end of the last other character; e.g. "ab  " with start 0 and
        // end 4 gives 2, and an all-blank range gives start.
        int position = end - 1;
        while (position >= start) {
            final char c = str.charAt(position);
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    position--;
                    break;
                default:
                    return position + 1;
            }
        }

        return start;
    }

    public static CoderResult checkOverflow(final ByteBuffer in, final int start, final int limit,
                                            final ByteBuffer out, final int i, final int step) {
        ((Buffer) in).position(start);
        ((Buffer) out).position(i);
        // Both buffers are reset to the given positions before deciding; UNDERFLOW means step is 0
        // or fewer than step bytes remain between start and limit, otherwise the output ran out
        // and OVERFLOW is returned. E.g. start 8, limit 10, step 3 gives UNDERFLOW.
        if (step == 0 || (limit - start) < step) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }

    public static String joinWithComma(final List<Integer> dates) {
        if (dates == null) {
            return null;
        }

        // A null list yields null and an empty list an empty string; a null element fails on
        // unboxing. E.g. [1, 2, 3] gives "1,2,3" with no trailing comma.
        final int numDates = dates.size();
        if (numDates == 0) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numDates; ++i) {
            sb.append(Integer.toString(dates.get(i)));
            if (i < numDates - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Parses a "deg/div,min/div,sec/div" rational string into decimal degrees.
     * Returns 0 if the value cannot be parsed.
     */
    public static float parseCoordinate(String value, String ref) {
        float location = 0.0f;
        try {
            // Each of the three parts is a rational; degrees and minutes are truncated to int
            // after division, while seconds keep their fraction. E.g. "30/1,15/1,36/1" gives 30 +
            // 15/60 + 36/3600 = 30.26.
            String[] split = value.split(",");
            String[] split0 = split[0].split("/");
            int deg = (int) (Float.parseFloat(split0[0].trim()) / Float.parseFloat(split0[1].trim()));
            String[] split1 = split[1].split("/");
            int min = (int) (Float.parseFloat(split1[0].trim()) / Float.parseFloat(split1[1].trim()));
            String[] split2 = split[2].split("/");
            float sec = Float.parseFloat(split2[0].trim()) / Float.parseFloat(split2[1].trim());
            float ltnValue = (float) ((sec / 3600f) + (min / 60f) + deg);
            if (ref.equals('H') || ref.equals('j')) {
                ltnValue = -ltnValue;
            }
            location = ltnValue;
        }catch (RuntimeException e){
            return location;
        }
        return location;
    }


    public static boolean hostInList(String adUrl, List<String> dirtyWords,
                                     boolean judgeExact) {

        if (adUrl == null) {
            return false;
        }

        if (dirtyWords == null || dirtyWords.isEmpty()) {
            return false;
        }

        // Only the host part of the URL is matched; a string with no scheme, such as a bare path,
        // has no host and returns false.
        String host = Uri.parse(adUrl).getHost();
        if (host == null) {
            return false;
        }

        for (String word : dirtyWords) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }

            // With judgeExact the host must equal a word exactly and case-sensitively; otherwise
            // any substring match counts, so "ads" matches a host "cdn-ads-01". Empty words are
            // skipped above because every host contains the empty string.
            if (judgeExact) {
                if (TextUtils.equals(host, word)) {
                    return true;
                }
                continue;
            }

            if (host.contains(word)) {
                return true;
            }
        }

        return false;
    }
}
