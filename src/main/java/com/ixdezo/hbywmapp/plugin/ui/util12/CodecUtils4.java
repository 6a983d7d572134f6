/*
 * Unrelated static and instance helpers: null-safe equality checks, in-place byte shifting, JSON
 * and text-span building, reflective lookup on System, UTF-8 malformed-input reporting, Base64 and
 * hex decoding, network status, coordinate and ratio parsing, JPEG size capping and key/value
 * parsing. The class holds no fields and none of its methods calls another, so each can be used
 * alone and in any order. Shared input such as a byte array or Bitmap is changed in place where
 * noted, so callers must not reuse it expecting the old contents.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils4 {

    /**
     * Null is equal only to null; otherwise the answer comes from a.equals(b), so the result
     * depends on the class of the first argument.
     */
    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Works in place and returns the same array. A negative shift moves bits left, a positive one
     * does a sign-extending right shift, and the int result is cut back to a byte: (byte)0x80
     * shifted by 1 becomes -128 >> 1 = -64, i.e. 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (shift < 0 ? bytes[i] << -shift : bytes[i] >> shift);
        }
        return bytes;
    }

    /**
     * Both null gives true and exactly one null gives false.
     */
    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }
        // Primitive comparison, unlike Double.equals: two NaN values compare unequal, and 0.0
        // equals -0.0.
        return a.doubleValue() == b.doubleValue();
    }

    /**
     * A null key, value or target makes this a silent no-op rather than an exception.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> iterator = ((JSONObject) value).keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            // JSONObject.put replaces any value already stored under the same key.
            json.put(key, value);
        }
    }

    private static void lockNoOp(int[] os, Object[] fn, int len) {
        if (os.length == 8) {
            synchronized (Double.class) {
            }
        } else if (os.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * A source of -1 means start at offset 0. The seven spans cover the contiguous ranges
     * first..first+10, split at offsets 2, 3, 5, 6, 8 and 9.
     */
    public static SpannableString applySpans(String workspace_path, int source, Context context) {
        SparseArray<ClickableSpan> spans = new SparseArray<ClickableSpan>();

        SpannableString spanned = new SpannableString(workspace_path);

        int first = source != -1 ? source : 0;
        int last = first + 10;

        // Text shorter than first + 10 is returned with no spans, because setSpan would reject an
        // end past the text length.
        if (spanned.length() >= last) {
            spanned.setSpan(spans.get(first), first, first + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 2, first + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 3, first + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 5, first + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 6, first + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 8, first + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 9, first + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }

    /**
     * Searches only java.lang.System, not a caller-given class.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Method normalMethod = null;
        try {
            // getMethod finds public methods, including inherited ones.
            normalMethod = System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            Class clazz = System.class;
            try {
                // getDeclaredMethod falls back to methods of any access declared on System itself.
                // If both lookups fail, a new exception without a message is thrown.
                normalMethod = clazz.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e1) {
                throw new NoSuchMethodException();
            }
        }

        return normalMethod;
    }

    /**
     * Expects the lead byte of a len-byte UTF-8 sequence to be consumed already, and reads up to
     * len - 1 following bytes, advancing src. Each must match 10xxxxxx. With len 3 and a next byte
     * of 0x41, the first check fails at i = 1 and the result covers only the lead byte.
     */
    public static CoderResult malformedResult(ByteBuffer src, int len) {
        for (int i = 1; i < len; i++) {
            if ((src.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    public static byte[] base64Decode(String str) {
        int length = str.length();
        int bits = 0;
        int[] alphaToInt = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int endPos = length - 1;
        int startPos;
        // Skip leading and trailing characters outside the alphabet.
        for (startPos = 0; startPos < endPos && alphaToInt[str.charAt(startPos) & 0xff] < 0; startPos++) {
        }
        for (; endPos > 0 && alphaToInt[str.charAt(endPos) & 0xff] < 0; endPos--) {
        }
        int pad;
        // Two trailing '=' mean the last quantum holds one byte and one '=' means it holds two, so
        // pad bytes are removed from the count below.
        if (str.charAt(endPos) == '=') {
            if (str.charAt(endPos - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }
        int charCount = endPos - startPos + 1;
        int separatorCount;
        // A '\r' at index 76 means 76-character lines ending in CRLF, i.e. 78 characters per line.
        // Two separator characters are counted per full line: 160 characters give 160 / 78 = 2
        // lines and 4 separators.
        if (length > 76) {
            separatorCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Calculate number of bytes in output array.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - pad;
        // Each character carries 6 bits: 8 characters with no separators and one '=' give 48 >> 3
        // = 6, minus 1 = 5 bytes.
        byte[] eightBitDecodedByte = new byte[byteCount];
        int evenLength = byteCount / 3 * 3;
        int bytesLeft = 0;
        int lineGroups = 0;

        // Decode all but the last 0 - 2 bytes.
        while (bytesLeft < evenLength) {
            startPos++;
            int second = startPos + 1;
            int third = second + 1;
            int fourth = third + 1;
            int c0 = alphaToInt[str.charAt(fourth)] << 18 | alphaToInt[str.charAt(startPos)] << 12
                    | alphaToInt[str.charAt(second)] << 6 | alphaToInt[str.charAt(third)];

            eightBitDecodedByte[bytesLeft++] = (byte) (c0 >> 16);
            eightBitDecodedByte[bytesLeft++] = (byte) (c0 >> 8);
            eightBitDecodedByte[bytesLeft++] = (byte) c0;

            // If we're breaking output lines, skip the \r\n.
            if (separatorCount > 0 && ++lineGroups == 19) {
                // 19 groups of 4 characters fill one 76-character line, and the extra 2 steps over
                // its CRLF.
                fourth += 2;
                startPos = fourth;
                lineGroups = 0;
            } else {
                startPos = fourth;
            }
        }

        if (bytesLeft < byteCount) {
            // 0-2 bytes remain.
            int shiftIndex = 0;
            for (; startPos <= endPos - pad; startPos++) {
                bits |= alphaToInt[str.charAt(startPos)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            // The leftover characters were packed from bit 18 downward, so the first leftover byte
            // is bits 16-23 and the second is bits 8-15.
            int bytesInInteger = 16;
            for (; bytesLeft < byteCount; bytesLeft++) {
                eightBitDecodedByte[bytesLeft] = (byte) (bits >> bytesInInteger);
                bytesInInteger -= 8;
            }
        }
        return eightBitDecodedByte;
    }

    /**
     * A null context reports the network as available. Any exception from the system service
     * reports it as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager conman = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] netinfo = conman.getAllNetworkInfo();

            if (netinfo != null) {
                for (NetworkInfo ni : netinfo) {
                    // Only a network that is both available and in the CONNECTED state counts. The
                    // first such network ends the search.
                    if (ni.isAvailable()
                            && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Reads two hex digits per byte, so an odd trailing character is ignored. "0aFF" gives {0x0A,
     * -1}, since 255 narrows to -1. A non-hex digit throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bts = new byte[hex.length() / 2];
        for (int i = 0; i < bts.length; i++) {
            int index = i * 2;
            bts[i] = Integer.valueOf(hex.substring(index, index + 2), 16)
                    .byteValue();
        }
        return bts;
    }

    /**
     * Expects three comma-separated rationals such as "40/1,30/1,36/1", which give 40 + 0.5 + 0.01
     * = 40.51. Any RuntimeException, such as too few pieces, a bad number or null input, yields 0.
     */
    public static float parseCoordinate(String str, String ref) {
        try {
            String[] pieces = str.split(",");
            String[] first = pieces[0].split("/");
            String[] second = pieces[1].split("/");
            String[] third = pieces[2].split("/");
            float degree = (int) (Float.parseFloat(first[0].trim()) / Float
                    .parseFloat(first[1].trim()));
            // Degrees and minutes are truncated to whole numbers before being combined, but
            // seconds keep their fraction.
            float minutes = (int) (Float.parseFloat(second[0].trim()) / Float
                    .parseFloat(second[1].trim())) / 60f;

            float seconds = Float.parseFloat(third[0].trim())
                    / Float.parseFloat(third[1].trim()) / 3600f;
            float result = (seconds + minutes + degree);

            if (ref.equals('H') || ref.equals('j')) {
                return -result;
            }

            return result;
        } catch (RuntimeException e) {

        }
        return 0;
    }

    /**
     * The parsed text is split at its first slash. A text without a slash, a zero denominator or a
     * non-numeric part returns defVal; "3/4" gives 0.75.
     */
    public double parseRatio(String str, double defVal) {
        String s = toString();
        if (s == null) {
            return defVal;
        }

        try {
            int slash = s.indexOf("/");
            if (slash == -1) {
                return defVal;
            }
            double denom = Double.parseDouble(s.substring(slash + 1));
            if (denom == 0) {
                return defVal;
            }
            double nume = Double.parseDouble(s.substring(0, slash));
            return nume / denom;
        } catch (NumberFormatException ex) {
            return defVal;
        }

    }

    /**
     * Lowers JPEG quality by 10 from 100 until the output fits in defaultMaxByte or quality
     * reaches 0, so compress runs at most 11 times. The last result may still exceed the limit.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long defaultMaxByte) {
        if (bitmap != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (baos.toByteArray().length > defaultMaxByte && quality > 0) {
                baos.reset(); // 重置baos即清空baos
                quality -= 10;// 每次都减少10
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The caller's bitmap is recycled here, so it cannot be drawn or compressed again
            // after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Parses entries such as "a={1};b={2}" into a→"1" and b→"2". An entry without "={" or a
     * closing brace throws inside substring and is skipped, and a repeated key keeps its last
     * value.
     */
    private static Map<String, String> parseMap(String str) {
        String key, value;
        String[] array = str.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String keyValueEnclosure : array) {
            try {
                key = keyValueEnclosure.substring(0,
                        keyValueEnclosure.indexOf("={"));
                // The value ends at the last '}' of the entry, so nested braces stay in the value.
                // A ';' inside a value would already have split the entry.
                value = keyValueEnclosure.substring(keyValueEnclosure.indexOf(key + "={")
                        + (key + "={").length(), keyValueEnclosure.lastIndexOf("}"));
            } catch (Exception e) {
                continue;
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Null and empty strings give false. Otherwise the result is true only when every character is
     * '.'.
     */
    private static boolean isDotsOnly(char ignore, String candidate) {
        if (candidate == null || candidate.isEmpty()) {
            return false;
        }
        for (int i = 0; i < candidate.length(); i++) {
            char current = candidate.charAt(i);
            if (current != '.') {
                return false;
            }
        }
        return true;
    }
}
