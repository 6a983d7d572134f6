/*
 * Unrelated static and instance helpers that keep no fields and never call one another, so no call
 * order matters. They cover reflective method lookup and invocation, Base64 and hex conversion,
 * MD5 hex digests, ARGB color arithmetic, UTF-8 error results, building maps from arrays or keyed
 * text, reading JSON from a Parcel, parsing degree/minute/second text, and JPEG compression under
 * a byte limit. Each one works only on its arguments, apart from parseRatio, which reads the
 * object's own string form.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils3 {

    /**
     * Builds the parameter types from each argument's runtime class and searches only the object's
     * own declared methods, so a parameter declared as a primitive, interface or supertype won't
     * match and NoSuchMethodException is thrown. A null target returns null, and a null argument
     * throws NullPointerException. An exception raised inside the invoked method is rethrown
     * unchecked as its original cause, while an access failure ends in null.
     */
    public static Object invokeMethod(Object obj, String str, Object[] objects) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class<?>[] parameterTypes = new Class[objects.length];
        for (int i = 0; i < objects.length; i++) {
            parameterTypes[i] = objects[i].getClass();
        }
        try {
            Class<?> cls = obj.getClass();
            Method declaredMethod = cls.getDeclaredMethod(str, parameterTypes);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj, objects);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static byte[] decodeBase64(String str) {
        int length = str.length();
        int remainder = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip characters outside the alphabet at both ends
        for (start = 0; start < end && table[str.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 0xff] < 0; end--) {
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
        // count covers only the trimmed span, so the output size is computed from those characters
        // alone.
        int count = end - start + 1;
        // number of line separator characters, when the input is split into lines
        int separators;
        // When the character at index 76 is a carriage return, the input is read as lines of 76
        // characters plus CRLF, 78 per line, so count / 78 lines each add two separator
        // characters.
        if (length > 76) {
            separators = (str.charAt(76) == '\r' ? count / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Each character carries 6 bits, so for example "TWFu" gives 4 * 6 >> 3 = 3 bytes, and
        // "TQ==" gives 3 - 2 = 1 byte.
        int outLength = ((count - separators) * 6 >> 3) - padding;
        byte[] result = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[str.charAt(fourth)] << 18 | table[str.charAt(start)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            result[out++] = (byte) (value >> 16);
            result[out++] = (byte) (value >> 8);
            result[out++] = (byte) value;
            // Nineteen groups of four characters fill one 76-character line, so the two separator
            // characters are skipped before the next group.
            if (separators > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        // Leftover characters short of a full group are packed from bit 18 downward, then bytes
        // are taken from bit 16 downward, one per missing output byte.
        if (out < outLength) {
            int shiftIndex = 0;
            for (; start <= end - padding; start++) {
                remainder |= table[str.charAt(start)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            int shift = 16;
            for (; out < outLength; out++) {
                result[out] = (byte) (remainder >> shift);
                shift -= 8;
            }
        }
        return result;
    }

    /**
     * Only modes 1 and 2 are accepted, and any other value throws before the input is examined.
     */
    public static String base64Transform(String str, String unusedByReference, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder e = Base64.getEncoder();
        Base64.Decoder d = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            byte[] inputData;
            if (mode == 1) {
                inputData = str.getBytes();
            } else if (mode == 2) {
                // Mode 2 uses the basic decoder, and an invalid Base64 string throws inside the
                // try, so the method returns an empty string.
                byte[] decodedData = d.decode(str.getBytes());
                inputData = decodedData;
            } else {
                inputData = null;
            }
            if (inputData == null || inputData.length == 0) {
                return "";
            }
            if (mode == 1) {
                return e.encodeToString(null);
            }
            return mode == 2 ? new String((byte[]) null) : null;
        } catch (Throwable ex) {
        }
        // Any failure inside the try falls through to this empty result.
        return "";
    }

    /**
     * Hashes the platform-default bytes of the string and writes every digest byte as two
     * lowercase hex digits, which gives 32 characters in total.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.update(str.getBytes());
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 255 makes the byte unsigned, so -1 becomes "ff", and the loop below
            // pads 5 from "5" to "05".
            String hexString = Integer.toHexString(b & 255);
            while (hexString.length() < 2) {
                hexString = "0".concat(hexString);
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, rounds half up and forces full opacity. For
     * example, channel 128 with alpha 128 gives 128 * 127/255 = 63.75, which rounds to 64, so grey
     * 0x808080 becomes 0xFF404040.
     */
    private static int scaleColorByAlpha(int color, int alpha) {
        float f = 1.0f - (alpha / 255.0f);
        double red = ((color >> 16) & 255) * f;
        double green = ((color >> 8) & 255) * f;
        double blue = (color & 255) * f;
        return (int) (blue + 0.5d) | (int) (red + 0.5d) << 16 | 0xff000000 | (int) (green + 0.5d) << 8;
    }

    /**
     * Reads up to maxExpectedLength - 1 bytes, which advances the buffer, and stops at the first
     * byte that does not match the 10xxxxxx continuation pattern. With a limit of 3 and a next
     * byte of 0x41, the malformed length is 1, and fewer remaining bytes throw
     * BufferUnderflowException.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer buf, int maxExpectedLength) {
        for (int i = 1; i < maxExpectedLength; i++) {
            if ((buf.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(maxExpectedLength);
    }

    /**
     * Searches System for public methods first, inherited ones included, then for declared ones; a
     * missing method ends in a NoSuchMethodException with no message.
     */
    private Method findMethod(String methodName, Class[] paramTypes) throws NoSuchMethodException {
        Class hookClass = System.class;
        try {
            return hookClass.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            try {
                do {
                    try {
                        return hookClass.getDeclaredMethod(methodName, paramTypes);
                    } catch (NoSuchMethodException e2) {
                        hookClass = hookClass.getSuperclass();
                        if (hookClass == null) {
                            throw new NoSuchMethodException();
                        }
                    }
                } while (hookClass == null);
                throw new NoSuchMethodException();
            } catch (NoSuchMethodException e3) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Reads two hex characters per byte, so an odd trailing character is dropped and "ff" wraps to
     * -1; a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bArr = new byte[(str.length() / 2)];
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = Integer.valueOf(str.substring(i * 2, (i + 1) * 2), 16).byteValue();
        }
        return bArr;
    }

    /**
     * Reads the array as alternating key, value pairs, and an empty or odd-length array gives an
     * immutable empty map. A repeated key keeps its last value, so {"a",1,"a",2} maps "a" to 2.
     */
    public static <T, S> Map<Object,Object> toMap(Object[] objArr) {
        Object obj = null;
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(length * 2 / 3 + 1);
        int i = 0;
        while (i < length) {
            try {
                if (i % 2 == 0) {
                    obj = objArr[i];
                } else {
                    hashMap.put(obj, objArr[i]);
                }
            } catch (Throwable th) {
            }
            i++;
        }
        return hashMap;
    }

    /**
     * Does nothing when any argument is null, and a non-JSONObject value is stored under tag.
     */
    private void putJsonField(String tag, Object obj, JSONObject jsonObject) throws JSONException {
        if (tag == null || obj == null || jsonObject == null) {
            return;
        }
        if (!(obj instanceof JSONObject)) {
            jsonObject.put(tag, obj);
            return;
        }
        Iterator<String> keys = ((JSONObject) obj).keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    /**
     * Splits the text at its first slash and divides the two sides, so "3/4" gives 0.75. A missing
     * slash, a zero denominator or an unparsable side returns d.
     */
    public double parseRatio(String str, double d) {
        String obj = toString();
        if (obj == null) {
            return d;
        }
        try {
            int indexOf = obj.indexOf("/");
            if (indexOf == -1) {
                return d;
            }
            double parseDouble = Double.parseDouble(obj.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return d;
            }
            return Double.parseDouble(obj.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException e) {
            return d;
        }
    }

    /**
     * Sums the channels of pixels on the row at y = height - 1 and divides each sum by the width
     * before packing them as ARGB. A zero width throws ArithmeticException from the integer
     * division.
     */
    public static final int averageTopRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastX = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < lastX; x++) {
            int pixel = bitmap.getPixel(x, height);
            alpha += (-16777216 & pixel) >> 24;
            red += (16711680 & pixel) >> 16;
            green += (65280 & pixel) >> 8;
            blue += pixel & 255;
        }
        return ((alpha / width) << 24) | ((red / width) << 16) | ((green / width) << 8) | (blue / width);
    }

    /**
     * Two nulls count as equal, and compareTo treats NaN as equal to NaN and 0.0 as different from
     * -0.0, unlike ==.
     */
    public static boolean equalFloats(Float f, Float f2) {
        if (f == null) {
            return f2 == null;
        }
        if (f2 == null) {
            return false;
        }
        return f.compareTo(f2) == 0;
    }

    /**
     * Expects three comma-separated rationals; degrees and minutes are truncated to whole numbers
     * while seconds keep their fraction. "40/1,26/1,4650/100" gives 40 + 26/60 + 46.5/3600 =
     * 40.44625. A missing part or a number that won't parse returns 0.
     */
    public static float dmsToDecimal(String str, String ref) {
        float result;
        try {
            String[] parts = str.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0f
                    + ((int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()))) / 60.0f
                    + degrees;
            if (!ref.equals('H') && !ref.equals('j')) {
                return result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return -result;
    }

    /**
     * Maps each ';'-separated "key={value}" entry to the text between "={" and the last "}", so
     * "a={1};b={2}" yields a→1 and b→2. Entries without those markers are skipped, and a repeated
     * key keeps its last value.
     */
    private static Map<String, String> parseKeyedBlocks(String str) {
        String[] split = str.split(";");
        HashMap hashMap = new HashMap();
        for (String entry : split) {
            try {
                String key = entry.substring(0, entry.indexOf("={"));
                String prefix = key + "={";
                hashMap.put(key, entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return hashMap;
    }

    /**
     * Always consumes one string from the parcel, so reads must follow write order. A null, empty
     * or invalid JSON string gives null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String readString = parcel.readString();
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        try {
            return new JSONArray(readString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Re-encodes as JPEG at qualities 100, 90 and so on down to 0 while the output exceeds limit,
     * so at most eleven encodings are made and the result can still exceed limit. The bitmap is
     * recycled afterwards, so callers must not draw it again.
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long limit) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        while (quality > 0 && out.toByteArray().length > limit) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
