/*
 * Gathers unrelated helpers: splitting key={value} text, building maps from flat arrays,
 * whitespace bounds, null-safe equality, hex decoding, RC4 encryption, degree parsing, bitmap
 * scaling, span layout and reflective lookup on System. The methods keep no shared state and none
 * calls another, so each can be changed on its own. Several turn bad input into a null, empty,
 * zero or -1 result instead of throwing, so callers must check the return value rather than catch
 * exceptions.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils2 {
    // Parses entries of the form key={value} separated by ';'.
    private static Map<String, String> parseKeyedBlocks(String text) {
        // Each ';'-separated entry is handled alone; for "a={1};b={x}y}" the result is a=1 and
        // b=x}y, since the value runs from just after "key={" to the entry's last '}'.
        String[] entries = text.split(";");
        Map<String, String> map = new HashMap<>();
        for (String entry : entries) {
            try {
                // An entry lacking "={" or any '}' makes an index -1, so substring throws and the
                // entry is silently dropped; a repeated key keeps the value from the later entry.
                String key = entry.substring(0, entry.indexOf("={"));
                map.put(key, entry.substring(entry.indexOf(key + "={") + (key + "={").length(), entry.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Reads the array as alternating key, value pairs: ["a", 1, "b", 2] gives {a=1, b=2}, and a
     * key repeated later overwrites its earlier value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keysAndValues) {
        int length = keysAndValues.length;
        // Empty and odd-length input both yield the shared immutable empty map, so callers cannot
        // add to the result in those cases.
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Capacity is sized from the element count; for 4 elements it is 4*2/3+1 = 3.
        HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        int i = 0;
        // key carries over from an even index to the following odd index, so a pair is stored only
        // once its value is reached.
        Object key = null;
        while (i < length) {
            try {
                if (i % 2 == 0) {
                    key = keysAndValues[i];
                } else {
                    map.put(key, keysAndValues[i]);
                }
            } catch (Throwable ignored) {
            }
            i++;
        }
        return map;
    }

    /**
     * True only for non-empty text made entirely of '.', so "..." is true while null, "" and ".a"
     * are false.
     */
    private static boolean isAllDots(char c, String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        int length = text.length();
        int i = 0;
        while (i < length) {
            if (text.charAt(i) != '.') {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * Joins values with ',' and no spaces, so [1, 22, 3] becomes "1,22,3"; null input gives null,
     * an empty list gives "", and a null element throws NullPointerException on unboxing.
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
            // The separator is skipped after the last element so no trailing comma appears.
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE; both key and data are encoded as UTF-8 before use.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // update returns the transformed bytes for this stream cipher, and any failure,
            // including a null key or data, is caught and turned into a null result rather than
            // thrown.
            return cipher.update(bytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    // Converts a "degrees,minutes,seconds" triple of rationals into decimal degrees.
    public static float parseDmsCoordinate(String value, String reference) {
        // Each part is numerator/denominator; "12/1,30/2,36/1" gives 12 + 15/60 + 36/3600 = 12.26.
        // Degrees and minutes are cut to whole numbers before summing but seconds keep their
        // fraction, so minutes "3/2" count as 1/60, not 1.5/60.
        try {
            String[] parts = value.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            float result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim())) / 60.0f + degrees;
            if (reference.equals('H') || reference.equals('j')) {
                result = -result;
            }
            return result;
        } catch (RuntimeException unused) {
            // A missing part, a missing '/', a null value or an unparsable number ends up here and
            // yields 0.0f, which cannot be told apart from a real zero coordinate.
            return 0.0f;
        }
    }

    /**
     * Scans forward over tab, newline, form feed, carriage return and space, returning the first
     * other index in [start, end) or end if none; for "  ab" with 0, 4 it returns 2.
     */
    public static int indexOfNonWhitespace(String text, int start, int end) {
        while (start < end) {
            char charAt = text.charAt(start);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return start;
            }
            start++;
        }
        return end;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==; two nulls are
     * equal and a single null is not.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else if (second == null) {
            return false;
        } else {
            return Float.compare(first.floatValue(), second.floatValue()) == 0;
        }
    }

    /**
     * Returns the exclusive end after dropping trailing whitespace from [start, end), so "ab  "
     * with 0, 4 gives 2 and an all-whitespace range gives start; paired with indexOfNonWhitespace
     * it yields trim bounds.
     */
    public static int lastNonWhitespaceEnd(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char charAt = text.charAt(i);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Reads two hex digits per byte, so "0aFF" gives {10, -1} because 255 narrows to -1; an odd
     * trailing digit is ignored and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[(hex.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            int offset = i * 2;
            bytes[i] = Integer.valueOf(hex.substring(offset, offset + 2), 16).byteValue();
        }
        return bytes;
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

    public static byte[] base64Decode(String text) {
        int length = text.length();
        int bits = 0;
        int[] table = new int[0];
        // Empty text returns an empty array before any table lookup is made.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        for (start = 0; start < end && table[text.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && table[text.charAt(end) & 255] < 0; end--) {
        }
        // One or two trailing '=' characters are counted as padding and later subtracted from the
        // output length.
        int padding = text.charAt(end) == '=' ? text.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int charCount = end - start + 1;
        int separatorCount;
        // Text longer than 76 characters with '\r' at index 76 is treated as wrapped lines, and
        // two separator characters are subtracted for every 78 characters.
        if (length > 76) {
            separatorCount = (text.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Every four characters carry three bytes; for 8 significant characters with one '=' the
        // formula gives (8*6>>3)-1 = 5.
        int outLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] bytes = new byte[outLength];
        int evenLength = outLength / 3 * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = table[text.charAt(fourth)] << 18 | table[text.charAt(start)] << 12
                    | table[text.charAt(second)] << 6 | table[text.charAt(third)];
            int next = out + 1;
            bytes[out] = (byte) (group >> 16);
            int last = next + 1;
            bytes[next] = (byte) (group >> 8);
            out = last + 1;
            bytes[last] = (byte) group;
            // After 19 groups, which is 76 characters, the index moves two further to step over a
            // line break.
            if (separatorCount > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        // The last one or two bytes are built from the remaining characters, six bits each from
        // the top of bits, and written high byte first.
        if (out < outLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= table[text.charAt(start)] << (18 - (charIndex * 6));
                charIndex++;
            }
            int shift = 16;
            for (; out < outLength; out++) {
                bytes[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    /**
     * Takes the larger of the width and height ratios so the result, with aspect ratio kept, is at
     * least as large as both targets; a 200x100 bitmap with targets 100x100 gets max(0.5, 1.0) =
     * 1.0 and stays 200x100.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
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
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled after copying, so callers must not draw or read the bitmap they
        // passed in.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Does nothing when key, value or target is null; any other non-JSONObject value is stored
     * with JSONObject.put, replacing an existing entry under key.
     */
    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        if (key != null && value != null && target != null) {
            if (!(value instanceof JSONObject)) {
                target.put(key, value);
                return;
            }
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    /**
     * Looks up name on java.lang.System only: getMethod finds public methods including inherited
     * ones, and the getDeclaredMethod fallback also reaches non-public ones declared by System
     * itself.
     */
    private Method findMethodInHierarchy(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException unused) {
            try {
                return System.class.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException unused2) {
                // Rethrown without a message, so the failing method name is not carried to the
                // caller.
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Delegates to first.equals when first is non-null, so two nulls count as equal.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Treats -1 as 0, then, only when the text has at least i + 10 characters, marks seven
     * adjacent ranges with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; for i = 0 the
     * ranges are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10). Shorter text comes back
     * without spans.
     */
    public static SpannableString spanSegments(String text, int i, Context context) {
        SparseArray sparseArray = new SparseArray();
        SpannableString spannableString = new SpannableString(text);
        if (i == -1) {
            i = 0;
        }
        if (spannableString.length() >= i + 10) {
            int i2 = i + 2;
            Object span1 = sparseArray.get(i);
            int i3 = i2 + 1;
            spannableString.setSpan(span1, i, i2, 33);
            Object span2 = sparseArray.get(i);
            int i4 = i3 + 2;
            spannableString.setSpan(span2, i2, i3, 33);
            Object span3 = sparseArray.get(i);
            int i5 = i4 + 1;
            spannableString.setSpan(span3, i3, i4, 33);
            Object span4 = sparseArray.get(i);
            int i6 = i5 + 2;
            spannableString.setSpan(span4, i4, i5, 33);
            Object span5 = sparseArray.get(i);
            spannableString.setSpan(span5, i5, i6, 33);
            Object span6 = sparseArray.get(i);
            int i7 = i6 + 1;
            spannableString.setSpan(span6, i6, i7, 33);
            Object span7 = sparseArray.get(i);
            spannableString.setSpan(span7, i7, i7 + 1, 33);
        }
        return spannableString;
    }

    /**
     * Matches the exact runtime class only, so a subclass instance is not found; null entries are
     * skipped and null or empty input gives -1.
     */
    public static int indexOfClassInstance(Object[] items, Class cls) {
        if (items == null || items.length == 0) {
            return -1;
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }
}
