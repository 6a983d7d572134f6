/*
 * Static helpers with no shared state: an MD5 hex digest, a search for an array element of an
 * exact class, span setup on a string, and bitmap scaling and size-limited file decoding. The rest
 * parse text: degree-minute-second values, "a/b" fractions, trailing-whitespace trimming,
 * comma-joined placeholders, byte-wise XOR and Base64 decoding. Each method works alone;
 * decodeBitmapFromIntent and decodeSampledBitmap repeat the same two-pass bounds-then-sample
 * decode.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils4 {

    /**
     * Hashes the platform-default-charset bytes of s and renders each of the 16 digest bytes as
     * two lowercase hex digits, giving 32 characters.
     */
    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(s.getBytes());
        byte[] digest = md.digest();
        StringBuilder hex = new StringBuilder();
        for (int b : digest) {
            // Masking with 255 turns the sign-extended byte into 0..255, so byte 0x0A gives "a",
            // which the loop below pads to "0a".
            String hexString = Integer.toHexString(b & 255);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            hex.append(hexString);
        }
        return hex.toString();
    }

    /**
     * Matches only the exact runtime class, so a subclass instance does not match cls. Null
     * elements are skipped, and a null or empty array returns -1.
     */
    public static int indexOfClass(Object[] array, Class cls) {
        if (array != null && array.length != 0) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] != null && array[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static SpannableString buildSpannableText(String text, int i, Context context) {
        SparseArray spanArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        // A -1 start, as returned by indexOf on a miss, is treated as offset 0.
        if (i == -1) {
            i = 0;
        }
        int i2 = i + 10;
        // Spans are set only when ten characters exist from the start offset. They cover seven
        // adjacent ranges of widths 2,1,2,1,2,1,1, which together fill [i, i+10).
        if (spannableString.length() >= i2) {
            int i3 = i + 2;
            spannableString.setSpan(spanArray.get(i), i, i3, 33);
            int i4 = i + 3;
            spannableString.setSpan(spanArray.get(i), i3, i4, 33);
            int i5 = i + 5;
            spannableString.setSpan(spanArray.get(i), i4, i5, 33);
            int i6 = i + 6;
            spannableString.setSpan(spanArray.get(i), i5, i6, 33);
            int i7 = i + 8;
            spannableString.setSpan(spanArray.get(i), i6, i7, 33);
            int i8 = i + 9;
            spannableString.setSpan(spanArray.get(i), i7, i8, 33);
            spannableString.setSpan(spanArray.get(i), i8, i2, 33);
        }
        return spannableString;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int i) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One factor for both axes keeps the aspect ratio: width 1080 with i = 540 gives 0.5, so a
        // 1080x1920 bitmap becomes 540x960.
        float f = ((float) i) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(f, f);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source is recycled once the copy exists, so callers must not touch the bitmap they
        // passed in.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
        // Intents without a data Uri yield null.
        if (intent.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int i2 = options.outWidth;
        int i3 = options.outHeight;
        if (i2 < minWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(path);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
            }
            return null;
        }
        int i4 = 1;
        if (i2 > i3 && i2 > 720) {
            i4 = options.outWidth / 720;
        } else if (i2 < i3 && i3 > 1280) {
            i4 = options.outHeight / 1280;
        }
        if (i4 <= 0) {
            i4 = 1;
        }
        options.inSampleSize = i4;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Reads up to i-1 following bytes and stops at the first one whose top two bits are not 10,
     * the UTF-8 continuation pattern. The reported malformed length counts the lead byte plus the
     * good continuation bytes, so with i = 3 and a bad third byte the result has length 2. Each
     * byte read, the bad one included, advances the buffer position.
     */
    public static CoderResult malformedResult(ByteBuffer byteBuffer, int i) {
        for (int i2 = 1; i2 < i; i2++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i2);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    /**
     * Parses three comma-separated rationals as degrees, minutes and seconds. Degrees and minutes
     * are truncated to integers; seconds keep their fraction. "40/1,26/1,4620/100" gives 40 +
     * 26/60 + 46.2/3600, about 40.446. A missing part or unparsable number is caught below and
     * yields 0.
     */
    public static float parseDmsCoordinate(String value, String ref) {
        try {
            String[] split = value.split(",");
            String[] split2 = split[0].split("/");
            int floatValue = (int) (Float.parseFloat(split2[0].trim()) / Float.parseFloat(split2[1].trim()));
            String[] split3 = split[1].split("/");
            String[] split4 = split[2].split("/");
            float floatValue2 = floatValue + ((((float) ((int) (Float.parseFloat(split3[0].trim()) / Float.parseFloat(split3[1].trim())))) / 60.0f) + ((Float.parseFloat(split4[0].trim()) / Float.parseFloat(split4[1].trim())) / 3600.0f));
            return (ref.equals('H') || ref.equals('j')) ? -floatValue2 : floatValue2;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * 在 System 类上反射查找指定方法
     */
    private Method findMethod(String methodName, Class[] paramTypes) throws NoSuchMethodException {
        Class currentClass = System.class;
        try {
            // getMethod finds public methods, inherited ones included. The fallback
            // getDeclaredMethod also sees non-public methods, but only those declared on System
            // itself.
            Method method = currentClass.getMethod(methodName, paramTypes);
            return method;
        } catch (NoSuchMethodException e) {
            try {
                while (true) {
                    Method method = currentClass.getDeclaredMethod(methodName, paramTypes);
                    return method;
                }
            } catch (NoSuchMethodException e2) {
                currentClass = currentClass.getSuperclass();
                if (currentClass == null) {
                    throw new NoSuchMethodException();
                } else {
                    throw new NoSuchMethodException();
                }
            }
        }
    }

    public double parseFraction(String name, double defaultValue) {
        String text = toString();
        if (text == null) {
            return defaultValue;
        }
        try {
            // Splits at the first slash: "3/4" gives 0.75. Input with no slash, a zero denominator
            // or an unparsable side returns the default.
            int indexOf = text.indexOf("/");
            if (indexOf == -1) {
                return defaultValue;
            }
            double parseDouble = Double.parseDouble(text.substring(indexOf + 1));
            // The denominator is parsed and checked before the numerator, so division by zero
            // never happens.
            if (parseDouble == 0.0d) {
                return defaultValue;
            }
            return Double.parseDouble(text.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * True only for a non-empty string made entirely of '.' characters, e.g. "..." but not "" or
     * ".a".
     */
    private static boolean isDotString(char c, String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * 两个byte数组的异或处理
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        // Both arrays must be non-null and the same length. Each result byte is the XOR of the
        // bytes at that index, e.g. 0x0F ^ 0xFF = 0xF0.
        if (first == null || second == null) {
            throw new NullPointerException("");
        } else if (first.length == second.length) {
            byte[] result = new byte[first.length];
            for (int i = 0; i < first.length; i++) {
                result[i] = (byte) (first[i] ^ second[i]);
            }
            return result;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Scans backward from end-1 and returns the exclusive end just past the last character that is
     * not tab, newline, form feed, carriage return or space. "ab  " with start 0 and end 4 gives
     * 2. An all-whitespace range returns start, which makes it empty.
     */
    public static int trimEndIndex(String str, int start, int end) {
        int index = end - 1;
        while (index >= start) {
            char charAt = str.charAt(index);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return index + 1;
            }
            index--;
        }
        return start;
    }

    /**
     * Appends count question marks separated by commas, e.g. 3 gives "?,?,?". Zero or a negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels. If the file
        // cannot be decoded, the width is -1, so any non-negative minWidth makes the method return
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int i2 = options.outWidth;
        int i3 = options.outHeight;
        if (i2 < minWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(path);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
            }
            return null;
        }
        int i4 = 1;
        // The sample size scales the long side toward 720 for landscape or 1280 for portrait. For
        // example, 4000x3000 gives 4000/720 = 5. Square images and images already under the limits
        // keep 1.
        if (i2 > i3 && i2 > 720) {
            i4 = options.outWidth / 720;
        } else if (i2 < i3 && i3 > 1280) {
            i4 = options.outHeight / 1280;
        }
        // Integer division below the limit can give 0, which is raised to 1 so the decode is never
        // asked to upscale.
        if (i4 <= 0) {
            i4 = 1;
        }
        options.inSampleSize = i4;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean isParenthesized(String str) {
        if (str.length() == 0) {
            return false;
        }
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt = str.charAt(i2);
            if (i2 == 0) {
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && i - 1 == 0 && i2 != str.length() - 1) {
                return false;
            }
            i++;
        }
        return i == 0;
    }

    /**
     * Both null counts as equal; otherwise values are compared with ==, so NaN never equals NaN
     * while 0.0 equals -0.0.
     */
    public static boolean equalDoubles(Double d, Double d2) {
        if (d == null) {
            return d2 == null;
        }
        return d2 != null && d.doubleValue() == d2.doubleValue();
    }

    /**
     * Base64 解码
     */
    public static byte[] decodeBase64(String str) {
        int length = str.length();
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int i = length - 1;
        int i2 = 0;
        // These two loops skip leading and trailing characters whose table entry is negative,
        // leaving the significant range [i2, i].
        while (i2 < i && table[str.charAt(i2) & 255] < 0) {
            i2++;
        }
        while (i > 0 && table[str.charAt(i) & 255] < 0) {
            i--;
        }
        // Counts trailing '=' padding: 2 when the last two significant characters are '=', 1 for
        // one, else 0.
        int i3 = str.charAt(i) == '=' ? str.charAt(i + -1) == '=' ? 2 : 1 : 0;
        int i4 = (i - i2) + 1;
        // When character 76 is '\r', input is taken as 76-character lines each followed by two
        // separator characters, 78 per line. i5 is two per full line and is removed from the
        // character count.
        int i5 = length > 76 ? (str.charAt(76) == '\r' ? i4 / 78 : 0) << 1 : 0;
        // Every four characters carry three bytes, less one per padding mark: "TWFu" gives 4*6/8 =
        // 3 bytes.
        byte[] result = new byte[(((i4 - i5) * 6) >> 3) - i3];
        int i6 = 0;
        int i8 = 0;
        int i9 = 0;
        while (i6 < (result.length / 3) * 3) {
            i2++;
            int i10 = i2 + 1;
            int i11 = i10 + 1;
            int i12 = i11 + 1;
            // Four 6-bit values are packed into one 24-bit group and then split into three bytes,
            // high byte first.
            int value = (table[str.charAt(i12)] << 18) | (table[str.charAt(i2)] << 12) | (table[str.charAt(i10)] << 6) | table[str.charAt(i11)];
            int i13 = i6 + 1;
            result[i6] = (byte) (value >> 16);
            int i14 = i13 + 1;
            result[i13] = (byte) (value >> 8);
            result[i14] = (byte) value;
            // After 19 groups, which is 76 characters, the index skips the two separator
            // characters when line breaks were detected.
            if (i5 <= 0 || (i8 = i8 + 1) != 19) {
                i2 = i12;
                i6 = i14 + 1;
            } else {
                i2 = i12 + 2;
                i8 = 0;
                i6 = i14 + 1;
            }
        }
        // Leftover characters before the padding are packed from bit 18 downward, and the one or
        // two remaining bytes are taken from bit 16 down.
        if (i6 < result.length) {
            int i15 = 0;
            while (i2 <= i - i3) {
                i9 |= table[str.charAt(i2)] << (18 - (i15 * 6));
                i15++;
                i2++;
            }
            int i16 = 16;
            while (i6 < result.length) {
                result[i6] = (byte) (i9 >> i16);
                i16 -= 8;
                i6++;
            }
        }
        return result;
    }
}
