/*
 * Static and instance helpers for MD5 hashing, DES encryption, hex and Base64 conversion,
 * reflective method lookup and calls, JSON and Parcel reading, parsing of degree-minute-second and
 * fraction text, JPEG compression under a byte limit and averaging the colour of a Bitmap. The
 * class has no fields, so its methods share no state and can be called in any order. Some helpers
 * catch failures and return a fallback such as 0, null, -1 or an empty map. The hashing, crypto
 * and reflection helpers let their checked exceptions reach the caller.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils3 {

    /**
     * Byte-wise XOR of two arrays of equal length; a null array or a length mismatch throws before
     * any output is made.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first == null || second == null) {
            throw new NullPointerException("");
        } else if (first.length != second.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] result = new byte[first.length];
            for (int i = 0; i < first.length; i++) {
                result[i] = (byte) (first[i] ^ second[i]);
            }
            return result;
        }
    }

    /**
     * Returns the MD5 digest as 32 lower-case hex characters. The input is encoded with the
     * platform default charset, so the same non-ASCII text can hash differently on devices with
     * different defaults.
     */
    public static final String md5(String str) throws NoSuchAlgorithmException {
        java.security.MessageDigest instance = java.security.MessageDigest.getInstance("MD5");
        instance.update(str.getBytes());
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String hexString = Integer.toHexString(b & 255);
            // Integer.toHexString drops leading zeros, so byte 0x05 gives "5", which is padded
            // here to "05" to keep two characters per byte.
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * True only for a non-empty string made entirely of '.', such as "..."; null, "" and "a." all
     * give false.
     */
    private static boolean isDotsOnly(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads one string from the parcel, advancing its read position, and returns null when that
     * string is null, empty or not valid JSON array text.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String readString = parcel.readString();
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        try {
            return new JSONArray(readString);
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * Returns the index of the first non-null element whose runtime class is exactly cls;
     * subclasses do not match. A null or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] objects, Class cls) {
        if (objects != null && objects.length != 0) {
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] != null && objects[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 and forces full opacity; with alpha 51 a channel of
     * 200 becomes 160.
     */
    private static int blendWithAlpha(int color, int alpha) {
        float factor = 1.0f - (((float) alpha) / 255.0f);
        double red = ((color >> 16) & 255) * factor;
        double green = ((color >> 8) & 255) * factor;
        double blue = (color & 255) * factor;
        return ((int) (blue + 0.5d)) | (((int) (red + 0.5d)) << 16) | -16777216 | (((int) (green + 0.5d)) << 8);
    }

    /**
     * A null target returns null without touching args. Otherwise every element of args must be
     * non-null, because its runtime class becomes the parameter type used in the lookup.
     */
    public static Object invokeMethod(Object target, String name, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        Class[] paramTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            // Boxed runtime classes are used, so an Integer argument looks for an Integer
            // parameter and will not find a method declared with an int parameter.
            paramTypes[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the target's own class, not its superclasses; a
            // missing method throws NoSuchMethodException to the caller.
            Method declaredMethod = target.getClass().getDeclaredMethod(name, paramTypes);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(target, args);
            }
            return null;
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked, with the
            // original exception as its cause.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Encrypts data with DES and returns the ciphertext as standard Base64. DESKeySpec uses the
     * first 8 bytes of the key's default-charset encoding and throws InvalidKeyException when
     * there are fewer than 8.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = data.getBytes();
        // The "BC" provider must be registered, or this throws NoSuchProviderException. Zero-byte
        // padding fills the last block to 8 bytes with zeros.
        Cipher instance = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        instance.init(1, secretKey);
        return Base64.getEncoder().encodeToString(instance.doFinal(bytes));
    }

    /**
     * Parses "d/dd,m/md,s/sd" rational triples into decimal degrees. For example,
     * "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
     */
    public static float parseDmsCoordinate(String value, String ref) {
        float f;
        try {
            String[] parts = value.split(",");
            String[] degrees = parts[0].split("/");
            float degreesNum = Float.parseFloat(degrees[0].trim());
            float degreesDen = Float.parseFloat(degrees[1].trim());
            String[] minutes = parts[1].split("/");
            String[] seconds = parts[2].split("/");
            float minutesValue = Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim());
            // degrees and minutes are truncated to whole numbers
            f = ((Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim())) / 3600.0f) + (((int) minutesValue) / 60.0f) + ((int) (degreesNum / degreesDen));
            if (ref.equals('H') || ref.equals('j')) {
                return -f;
            }
        } catch (RuntimeException unused) {
            // Missing parts, non-numeric text or a null argument all produce 0 instead of an
            // exception.
            f = 0.0f;
        }
        return f;
    }

    /**
     * Returns the index just after the last character in [start, end) that is not a tab, newline,
     * form feed, carriage return or space (codes 9, 10, 12, 13). "ab  " with start 0 and end 4
     * gives 2, and an all-blank range gives start.
     */
    public static int trimEnd(String str, int start, int end) {
        for (int index = end - 1; index >= start; index--) {
            char charAt = str.charAt(index);
            if (charAt != 9 && charAt != 10 && charAt != 12 && charAt != 13 && charAt != ' ') {
                return index + 1;
            }
        }
        return start;
    }

    /**
     * Builds a map from alternating keys and values, so {"a", 1, "b", 2} becomes {a=1, b=2}. A
     * repeated key keeps its later value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] pairs) {
        int length = pairs.length;
        // Empty input and odd-length input both return the shared immutable empty map, so callers
        // cannot add to that result.
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap map = new HashMap((length * 2 / 3) + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    // Each odd index pairs with the key stored at the even index just before it;
                    // HashMap also accepts a null key.
                    map.put(key, pairs[i]);
                }
            } catch (Throwable unused) {
            }
        }
        return map;
    }

    /**
     * Converts each byte to two upper-case hex digits, so {0x0A, -1} gives "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] out = new char[(bytes.length * 2)];
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 maps negative bytes to 0..255, so the high-nibble shift always
            // indexes inside the 16-entry table.
            int value = bytes[i] & 255;
            int pos = i * 2;
            out[pos] = digits[value >>> 4];
            out[pos + 1] = digits[value & 15];
        }
        return new String(out);
    }

    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        // Nothing is written when the key, value or target is null.
        if (key != null && value != null && target != null) {
            if (!(value instanceof JSONObject)) {
                // Non-object values are stored under the key, replacing any earlier value.
                target.put(key, value);
            } else {
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
        }
    }

    /**
     * Parses this object's own toString() text as "numerator/denominator", so "3/4" gives 0.75.
     * Text with no slash, a zero denominator or an unparsable number returns fallback.
     */
    public double parseFraction(String key, double fallback) {
        String text = toString();
        if (text == null) {
            return fallback;
        }
        double denominator;
        double numerator;
        try {
            // The text is split at the first slash, so "1/2/3" leaves "2/3" as the denominator,
            // which fails to parse and returns fallback.
            int indexOf = text.indexOf("/");
            if (indexOf == -1) {
                return fallback;
            }
            denominator = Double.parseDouble(text.substring(indexOf + 1));
            if (denominator == 0.0d) {
                return fallback;
            }
            numerator = Double.parseDouble(text.substring(0, indexOf));
        } catch (NumberFormatException unused) {
            return fallback;
        }
        return numerator / denominator;
    }

    /**
     * Null-safe comparison of primitive values with ==. Unlike Double.equals, NaN never equals
     * NaN, and 0.0 equals -0.0.
     */
    public static boolean equalsDouble(Double first, Double second) {
        if (first == null) {
            return second == null;
        }
        return second != null && first.doubleValue() == second.doubleValue();
    }

    public static byte[] base64Decode(String cs) {
        int charsLen = cs.length();
        int acc = 0;
        int[] table = new int[0];
        // Empty input returns an empty array before any table lookup.
        if (charsLen == 0) {
            return new byte[0];
        }

        int charsLim = charsLen - 1;
        int charsStart;

        // Moves the start past leading characters whose table entry is negative, meaning they are
        // outside the alphabet.
        for (charsStart = 0; charsStart < charsLim && (table[cs.charAt(charsStart) & 255]) < 0; ++charsStart) {
        }

        while (charsLim > 0 && (table[cs.charAt(charsLim) & 255]) < 0) {
            --charsLim;
        }

        // Counts one or two trailing '=' padding characters, which carry no data bytes.
        int pad = (cs.charAt(charsLim) == '=') ?
                (cs.charAt(charsLim - 1) == '=' ? 2 : 1) :
                0;

        int cc = charsLim - charsStart + 1;
        // When the character at index 76 is '\r', lines are taken as 76 characters plus CRLF, so
        // each full 78-character span holds 2 line-break characters.
        int eolChars = (charsLen > 76) ? ((cs.charAt(76) == '\r') ? (cc / 78) : 0) << 1 : 0;

        // Every 4 characters carry 3 bytes; for example, 8 characters with one '=' give (8 * 6 >>
        // 3) - 1 = 5 bytes.
        int bytesLen = ((cc - eolChars) * 6 >> 3) - pad;
        byte[] bs = new byte[bytesLen];

        // bsMax rounds the byte count down to whole 3-byte groups. The loop fills those groups,
        // and the final 1 or 2 bytes come from the partial group after it.
        int bsMax = bytesLen / 3 * 3;

        int bsIdx = 0;
        int ccIdx = 0;

        while (bsIdx < bsMax) {
            charsStart++;
            int second = charsStart + 1;
            int third = second + 1;
            int fourth = third + 1;
            int ccIdxVal = ((table[cs.charAt(fourth)] << 18) |
                    (table[cs.charAt(charsStart)] << 12) |
                    (table[cs.charAt(second)] << 6) |
                    (table[cs.charAt(third)]));

            int bsIdxVal = bsIdx + 1;
            bs[bsIdx] = (byte) (ccIdxVal >> 16);
            bsIdx = bsIdxVal + 1;
            bs[bsIdxVal] = (byte) (ccIdxVal >> 8);
            bs[bsIdx++] = (byte) ccIdxVal;
            if (eolChars > 0 && ++ccIdx == 19) {
                // skipEOL
                fourth += 2;
                charsStart = fourth;
                ccIdx = 0;
            } else {
                charsStart = fourth;
            }
        }

        if (bsIdx < bytesLen) {

            int count = 0;
            while (charsStart <= charsLim - pad) {
                acc |= table[cs.charAt(charsStart++)] << 18 - count * 6;
                count++;
            }

            int r = 16;
            while (bsIdx < bytesLen) {
                bs[bsIdx++] = (byte) (acc >> r);
                r -= 8;
            }
        }
        return bs;
    }

    private Method findMethod(String name, Class[] paramTypes) throws NoSuchMethodException {
        try {
            // getMethod finds public methods, including inherited ones; the fallback below is used
            // only when no public match exists.
            return System.class.getMethod(name, paramTypes);
        } catch (NoSuchMethodException unused) {
            Class<System> cls = System.class;
            while (cls != null) {
                try {
                    return cls.getDeclaredMethod(name, paramTypes);
                } catch (NoSuchMethodException unused2) {
                    Class superclass = cls.getSuperclass();
                    cls = superclass;
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    }
                    if (cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
            throw new NoSuchMethodException();
        }
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering quality by 10 from 100 until the output fits
     * maxBytes or quality reaches 0, so it makes at most 11 passes. The result can still exceed
     * maxBytes at quality 0. With a limit of 50000 bytes and outputs of 80000, 60000 and 45000
     * bytes, it stops at quality 80.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            while (i > 0 && byteArrayOutputStream.toByteArray().length > maxBytes) {
                // The stream is cleared before each pass so that only the latest encoding is
                // measured and returned.
                byteArrayOutputStream.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            // The bitmap is recycled after encoding, so the caller must not draw or read it
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    /**
     * Averages channel values over pixels of the bottom row only, dividing each sum by the bitmap
     * width. A width of 0 makes the division throw ArithmeticException.
     */
    public static final int averageColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int limit = width - 1;
        int blueSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int alphaSum = 0;
        for (int x = 0; x < limit; x++) {
            int pixel = bitmap.getPixel(x, height);
            alphaSum += (pixel & -16777216) >> 24;
            redSum += (16711680 & pixel) >> 16;
            greenSum += (65280 & pixel) >> 8;
            blueSum += pixel & 255;
        }
        // The four averages are packed back into one ARGB int, with alpha in the top byte and blue
        // in the lowest.
        return ((alphaSum / width) << 24) | ((redSum / width) << 16) | ((greenSum / width) << 8) | (blueSum / width);
    }
}
