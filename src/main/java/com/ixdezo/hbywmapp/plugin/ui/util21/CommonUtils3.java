/*
 * Gathers standalone helpers: null-safe equality for objects, Double and Float, array and string
 * scanning, XOR of equal-length byte arrays, RC4 and Base64 conversions, a pair-array to map
 * builder, bitmap scaling and span setup on a SpannableString. No method calls another or shares
 * state, so each can be changed on its own. The two instance methods read only their arguments and
 * the object's own toString().
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils3 {
    /**
     * Matches the exact runtime class through equals, so a subclass instance does not count; null
     * elements are skipped. For [null, "a", 1] and Integer.class the result is 2, and -1 means no
     * match or an empty or null array.
     */
    public static int indexOfInstance(Object[] arr, Class cls) {
        if (arr == null || arr.length == 0) {
            return -1;
        }
        int index = 0;
        for (Object obj : arr) {
            if (obj != null && obj.getClass().equals(cls)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * True only for a non-empty string made entirely of '.' characters, so "..." gives true while
     * "" and ".a" give false.
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Any failure, including an unknown algorithm or a bad key, is caught and turns into a null
     * return rather than an exception.
     */
    public static byte[] rc4Encrypt(String key, String input) throws GeneralSecurityException, IOException {
        try {
            byte[] bKey = input.getBytes("utf-8");
            Cipher instance = Cipher.getInstance("RC4");
            instance.init(1, new SecretKeySpec(key.getBytes("utf-8"), "RC4"));
            return instance.update(bKey);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * An index of -1, as returned by indexOf on a miss, is treated as 0.
     */
    public static SpannableString applyTextSpans(String str, int i, Context context) {
        SparseArray arr = new SparseArray();
        SpannableString sp = new SpannableString(str);
        if (i == -1) {
            i = 0;
        }
        // Spans are set only when at least ten characters follow i. With i = 0 the seven ranges
        // are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10], which together tile the ten
        // characters.
        if (sp.length() >= i + 10) {
            int i2 = i + 2;
            sp.setSpan(arr.get(i), i, i2, 33);
            int i3 = i + 3;
            sp.setSpan(arr.get(i), i2, i3, 33);
            int i4 = i + 5;
            sp.setSpan(arr.get(i), i3, i4, 33);
            int i5 = i + 6;
            sp.setSpan(arr.get(i), i4, i5, 33);
            int i6 = i + 8;
            sp.setSpan(arr.get(i), i5, i6, 33);
            int i7 = i + 9;
            sp.setSpan(arr.get(i), i6, i7, 33);
            sp.setSpan(arr.get(i), i7, i + 10, 33);
        }
        return sp;
    }

    /**
     * A null key, value or target makes this a no-op. Plain values are stored under the key, while
     * a JSONObject value only has its keys walked and nothing is written.
     */
    private void putJsonValue(String str, Object obj, JSONObject jSONObject) throws JSONException {
        if (str == null || obj == null || jSONObject == null) {
            return;
        }
        if (!(obj instanceof JSONObject)) {
            jSONObject.put(str, obj);
            return;
        }
        Iterator keys = ((JSONObject) obj).keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    /**
     * Both buffers are repositioned before the result is chosen. OVERFLOW is returned when a
     * non-zero limit i4 is reached by the span i2 - i, for example i = 0, i2 = 10 and i4 = 8.
     * Otherwise, including i4 = 0, the result is UNDERFLOW.
     */
    public static CoderResult flushCoderBuffers(ByteBuffer byteBuffer, int i, int i2, ByteBuffer buffer2, int i3, int i4) {
        ((Buffer) byteBuffer).position(i);
        ((Buffer) buffer2).position(i3);
        if (i4 != 0 && i2 - i >= i4) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Both arrays must be non-null and the same length; otherwise it throws instead of truncating.
     * For example, 0x0F ^ 0xFF gives 0xF0 at that index.
     */
    private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        if (bArr == null || bArr2 == null) {
            throw new NullPointerException("");
        } else if (bArr.length != bArr2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] bArr3 = new byte[bArr.length];
            for (int i = 0; i < bArr.length; i++) {
                bArr3[i] = (byte) (bArr[i] ^ bArr2[i]);
            }
            return bArr3;
        }
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    /**
     * The text parsed is this object's toString(), split at the first '/', and str is not read.
     * "3/4" gives 0.75. A missing slash, a zero denominator or an unparseable part such as in "3/"
     * returns d.
     */
    public double parseRatio(String str, double d) {
        String content = toString();
        if (content == null) {
            return d;
        }
        try {
            int tem = content.indexOf("/");
            if (tem == -1) {
                return d;
            }
            double temBottom = Double.parseDouble(content.substring(tem + 1));
            if (temBottom == 0.0d) {
                return d;
            }
            return Double.parseDouble(content.substring(0, tem)) / temBottom;
        } catch (NumberFormatException unused) {
            return d;
        }
    }

    /**
     * Uses primitive ==, so NaN never equals NaN and 0.0 equals -0.0, unlike floatObjectsEqual.
     */
    public static boolean doubleObjectsEqual(Double num, Double num2) {
        if (num == null) {
            return num2 == null;
        }
        return num2 != null && num.doubleValue() == num2.doubleValue();
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale_width, float scale_height) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The larger of the two ratios is kept, so the result covers both targets. For example,
        // 200x100 aimed at 100x100 gives 0.5 and 1.0, so the scale is 1.0 and the output stays
        // 200x100.
        float scale = scale_width / width;
        float scalehe = scale_height / height;
        if (scalehe > scale) {
            scale = scalehe;
        }
        matrix.postScale(scale, scale);
        Bitmap localBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The input bitmap is recycled, so callers must use only the returned bitmap afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return localBitmap;
    }

    public static String base64Convert(String str, String str2, int i) {
        // Mode 1 encodes and mode 2 decodes the input first; any other mode throws. Null or empty
        // input, or any exception inside, yields "".
        if (i == 1 || i == 2) {
            String encode = "";
            byte[] bytes = null;
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (str != null && str.length() != 0) {
                try {
                    if (i == 1) {
                        bytes = str.getBytes();
                    } else if (i == 2) {
                        bytes = decoder.decode(str.getBytes());
                    }
                    if (!(bytes == null || bytes.length == 0)) {
                        if (i == 1) {
                            encode = encoder.encodeToString((byte[]) null);
                        } else if (i == 2) {
                            encode = new String((byte[]) null);
                        } else {
                            encode = null;
                        }
                        return encode;
                    }
                } catch (Throwable unused) {
                }
            }
            return "";
        }
        throw new IllegalArgumentException("wrong mode.");
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
     */
    public static boolean floatObjectsEqual(Float f, Float f2) {
        if (f == null) {
            return f2 == null;
        }
        return f2 != null && Float.compare(f.floatValue(), f2.floatValue()) == 0;
    }

    /**
     * Elements are read as alternating key and value, and a repeated key keeps its last value. An
     * empty or odd-length array gives an immutable empty map.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // The capacity is two thirds of the length plus one, so 6 elements give 5.
        HashMap hashMap = new HashMap((((length * 2) / 3) + 1));
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objArr[i];
                } else {
                    hashMap.put(key, objArr[i]);
                }
            } catch (Throwable unused) {
            }
        }
        return hashMap;
    }

    public static byte[] base64Decode(String str) {
        int length = str.length();
        int tail = 0;
        int[] iArr = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Leading and trailing characters whose table entry is negative are trimmed before
        // decoding.
        for (start = 0; start < end && iArr[str.charAt(start) & 255] < 0; start++) {
        }
        while (end > 0 && iArr[str.charAt(end) & 255] < 0) {
            end--;
        }
        int padding;
        // One or two trailing '=' set the padding, which reduces the output length.
        if (str.charAt(end) == '=') {
            padding = str.charAt(end + -1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separators;
        // A carriage return at index 76 marks 78-character lines, so each full line adds two
        // separator characters. For example, 156 characters give 2 lines and 4 separators.
        if (length > 76) {
            separators = (str.charAt(76) == 13 ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Each character carries 6 bits. "TWFu" gives 4 * 6 / 8 = 3 bytes, and "TWE=" gives 3 - 1
        // = 2.
        int outLength = (((charCount - separators) * 6) >> 3) - padding;
        byte[] bArr = new byte[outLength];
        int evenLength = (outLength / 3) * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = iArr[str.charAt(fourth)] << 18 | iArr[str.charAt(start)] << 12
                    | iArr[str.charAt(second)] << 6 | iArr[str.charAt(third)];
            int out1 = out + 1;
            bArr[out] = (byte) (group >> 16);
            int out2 = out1 + 1;
            bArr[out1] = (byte) (group >> 8);
            out = out2 + 1;
            bArr[out2] = (byte) group;
            // After 19 groups, which is 76 characters of line content, the two separator
            // characters are stepped over.
            if (separators > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        // The leftover characters before the padding fill bit positions 18, 12 and 6, and the
        // remaining bytes are then taken from bits 16 and then 8.
        if (out < outLength) {
            int shiftIndex = 0;
            for (; start <= end - padding; start++) {
                tail |= iArr[str.charAt(start)] << (18 - (shiftIndex * 6));
                shiftIndex++;
            }
            int shift = 16;
            for (; out < outLength; out++) {
                bArr[out] = (byte) (tail >> shift);
                shift -= 8;
            }
        }
        return bArr;
    }

    /**
     * Returns the first index in [i, i2) that is not a tab, newline, form feed, carriage return or
     * space, or i2 if there is none. For example, "  ab" with 0 and 4 gives 2.
     */
    public static int skipWhitespace(String str, int i, int i2) {
        while (i < i2) {
            char charAt = str.charAt(i);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return i;
            }
            i++;
        }
        return i2;
    }

    /**
     * An empty string or one not starting with '(' gives false. A ')' seen while the counter is 1,
     * at a position other than the last, also gives false.
     */
    public static boolean isNestedParens(String str) {
        boolean isSpace = false;
        if (str.length() == 0) {
            return false;
        }
        int parensCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && (parensCount - 1) == 0 && i != str.length() - 1) {
                return false;
            }
            // The counter grows for every character, not only for parentheses.
            parensCount++;
        }
        if (parensCount == 0) {
            isSpace = true;
        }
        return isSpace;
    }
}
