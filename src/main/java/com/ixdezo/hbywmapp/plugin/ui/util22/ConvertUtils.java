/*
 * Static conversion helpers with no fields, so the methods share no state and can be called in any
 * order. They turn rational degree/minute/second strings into a float angle, hex text into bytes,
 * and integer lists or placeholder counts into comma-joined text. They also scale bitmaps, match a
 * URL's host against a list, compare values with null handling, call methods reflectively,
 * DES-encrypt text and build UTF-8 malformed-input results.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertUtils {
    /**
     * Expects three comma-separated rationals (degrees, minutes, seconds), each written as
     * numerator/denominator. For example, "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51.
     * Degrees and minutes are truncated to whole numbers before they are combined, while seconds
     * keep their fraction. A null value, a null ref, a missing part or a non-numeric part raises a
     * RuntimeException, which is caught and turned into 0.
     */
    public static float parseDmsAngle(String value, String ref) {
        float f = 0.0f;
        try {
            String[] parts = value.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            float seconds = (Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim())) / 3600.0f;
            float minutesAndSeconds = (((int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()))) / 60.0f) + seconds;
            f = ((float) degrees) + minutesAndSeconds;
            if (!ref.equals('H') && !ref.equals('j')) {
                return f;
            }
            return -f;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Both axes use the same factor, so the aspect ratio is kept. For example, a 200x100
        // bitmap scaled to width 100 gives scale 0.5 and a 100x50 result.
        float scale = (float) targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled once the scaled copy exists, so callers must not draw or
        // read it afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Writes count question marks separated by commas, for example 3 gives "?,?,?". A count of
     * zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int index = 0; index < count; index++) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
    }

    public static byte[] hexToBytes(String hex) {
        // Integer division halves the length, so an odd trailing digit is ignored.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // Values 80 to ff parse as 128 to 255, and the byte cast wraps them to negative
            // numbers, for example "ff" becomes -1. A pair that is not hex throws
            // NumberFormatException.
            bytes[i] = (byte) Integer.valueOf(hex.substring(pos, pos + 2), 16).intValue();
        }
        return bytes;
    }

    /**
     * Two nulls are equal and a single null is not. Otherwise primitive == is used, so NaN never
     * equals NaN and 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        }
        return second != null && first.doubleValue() == second.doubleValue();
    }

    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatch) {
        String host;
        // Returns false for a null URL, a null or empty list, or a URL whose parsed host is null.
        if (url == null || hosts == null || hosts.isEmpty() || (host = Uri.parse(url).getHost()) == null) {
            return false;
        }
        for (String entry : hosts) {
            // Empty entries are skipped so they cannot match every host.
            if (!TextUtils.isEmpty(entry)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, entry)) {
                        return true;
                    }
                } else if (host.contains(entry)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static byte[] base64Decode(String str) {
        int length = str.length();
        int[] table = new int[0];
        int bits = 0;
        // Empty input returns an empty array before any table lookup.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start = 0;
        while (start < end && table[str.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && table[str.charAt(end) & 255] < 0) {
            end--;
        }
        int padding = str.charAt(end) == '=' ? str.charAt(end + -1) == '=' ? 2 : 1 : 0;
        int count = (end - start) + 1;
        int separators;
        if (length > 76) {
            separators = (str.charAt(76) == '\r' ? count / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        byte[] bytes = new byte[((((count - separators) * 6) >> 3) - padding)];
        int fullLength = (bytes.length / 3) * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = (table[str.charAt(fourth)] << 18) | (table[str.charAt(start)] << 12)
                    | (table[str.charAt(second)] << 6) | table[str.charAt(third)];
            bytes[out++] = (byte) (value >> 16);
            bytes[out++] = (byte) (value >> 8);
            bytes[out++] = (byte) value;
            if (separators > 0 && ++lineGroups == 19) {
                start = fourth + 2;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        if (out < bytes.length) {
            int group = 0;
            while (start <= end - padding) {
                bits |= table[str.charAt(start)] << (18 - (group * 6));
                group++;
                start++;
            }
            int shift = 16;
            while (out < bytes.length) {
                bytes[out] = (byte) (bits >> shift);
                shift -= 8;
                out++;
            }
        }
        return bytes;
    }

    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        // A null args array throws NullPointerException here.
        int length = args.length;
        Class[] parameterTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            // Parameter types come from each argument's runtime class, so a null argument throws
            // NullPointerException. A method declared with a supertype or primitive parameter,
            // such as int for an Integer argument, is not found, and NoSuchMethodException
            // propagates.
            parameterTypes[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod sees only methods declared on the target's own class, not
            // inherited ones.
            Method declaredMethod = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (declaredMethod != null) {
                // Lets private and package-private methods be invoked.
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked, carrying the
            // original exception as its cause.
            throw new RuntimeException(e.getTargetException());
        }
        // Reached when access is refused, so that case returns null instead of throwing.
        return null;
    }

    public static String desEncryptText(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key in the platform default charset and throws
        // InvalidKeyException if there are fewer than 8.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = text.getBytes();
        // ECB mode with zero-byte padding from the "BC" provider; NoSuchProviderException is
        // thrown if that provider is not registered.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    public static String base64Transform(String input, String key, int mode) {
        byte[] bytes = null;
        // Any mode other than 1 or 2 falls through to the IllegalArgumentException below.
        if (mode == 1 || mode == 2) {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            // Null or empty input returns "" before any conversion.
            if (input != null && input.length() != 0) {
                try {
                    if (mode == 1) {
                        bytes = input.getBytes();
                    } else if (mode == 2) {
                        bytes = decoder.decode(input.getBytes());
                    }
                    if (bytes == null || bytes.length == 0) {
                        return "";
                    }
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    if (mode == 2) {
                        return new String((byte[]) null);
                    }
                } catch (Throwable e) {
                    return "";
                }
            }
            return "";
        }
        throw new IllegalArgumentException("wrong mode.");
    }

    /**
     * With a non-null first argument, the result depends on that class's equals, so equality may
     * not be symmetric.
     */
    public static boolean objectEquals(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Looks up the name and parameter types on java.lang.System, first among public methods
     * including inherited ones, then among declared methods including private ones. Failure throws
     * a NoSuchMethodException with no message.
     */
    private Method findMethodInHierarchy(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            Class<?> cls = System.class;
            try {
                return System.class.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                try {
                    return cls.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException e2) {
                    // Only the first class is searched; superclasses are not tried
                    throw new NoSuchMethodException();
                }
            }
        } catch (NoSuchMethodException e3) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Reads up to length - 1 bytes after a lead byte, and each read advances the buffer position.
     * It stops at the first byte that is not a continuation byte (top bits 10, so byte & 192 ==
     * 128). With length 3, a good first read and a bad second read give malformedForLength(2). Too
     * few remaining bytes throw BufferUnderflowException.
     */
    public static CoderResult malformedSequenceResult(ByteBuffer byteBuffer, int length) {
        for (int index = 1; index < length; index++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(index);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        // Nothing is written if the key, the value or the target is null.
        if (key == null || value == null || target == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            // JSONObject.put replaces any existing mapping for the key.
            target.put(key, value);
            return;
        }
        Iterator<String> keys = ((JSONObject) value).keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    public static String joinIntegers(List<Integer> list) {
        // A null list gives null and an empty list gives "".
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // A null element throws NullPointerException on intValue.
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                // For example, [1, 22, 3] gives "1,22,3".
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
