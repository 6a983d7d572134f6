/*
 * Groups independent helpers that share no state: each static method works only on its arguments,
 * and divideFraction is the one instance method, reading this object's own string form. Parsing,
 * reflection and conversion helpers return a fallback value (zero, null, an empty string or a
 * default) when the input cannot be handled. The cipher helpers turn strings into encrypted bytes
 * or Base64 text. The bitmap and file helpers consume their input: the bitmap is recycled, and the
 * source file is deleted once the copy succeeds.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Assorted static helpers: coordinate parsing, reflection, ciphers,
 * bitmap compression, file moving and small converters.
 */
public class HelperUtils {

    /**
     * Parse a "d/d,m/m,s/s" coordinate string into decimal degrees.
     * The sign is chosen by comparing ref with the chars 'H' and 'j'; returns 0 on parse errors.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        float result;
        try {
            String[] parts = dms.split(",");
            String[] deg = parts[0].split("/");
            // Each of the three comma-separated parts is a numerator/denominator pair, so
            // "30/1,15/1,36/1" gives degrees 30, minutes 15 and seconds 36.
            float d0 = Float.parseFloat(deg[0].trim()) / Float.parseFloat(deg[1].trim());
            String[] min = parts[1].split("/");
            String[] sec = parts[2].split("/");
            float m = Float.parseFloat(min[0].trim()) / Float.parseFloat(min[1].trim());
            float s = Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim());
            // Degrees and minutes are cut to whole numbers before summing, so the example gives
            // 36/3600 + 15/60 + 30 = 30.26, and minutes of 15.5 would count as 15.
            result = s / 3600F + (int) m / 60F + (int) d0;
            if (ref.equals('H') || ref.equals('j')) {
                result *= -1;
            }
        } catch (RuntimeException e) {
            // A missing part or slash, a non-numeric field or a null input all end here with 0.
            result = 0f;
        }
        return result;
    }

    /** Map primitive class to its wrapper class. */
    public static Class<?> toWrapperClass(Class primitiveClass) {
        if (primitiveClass == null) return null;
        if (primitiveClass.isPrimitive()) {
            if (boolean.class == primitiveClass) return Boolean.class;
            if (int.class == primitiveClass) return Integer.class;
            if (long.class == primitiveClass) return Long.class;
            if (short.class == primitiveClass) return Short.class;
            if (byte.class == primitiveClass) return Byte.class;
            if (double.class == primitiveClass) return Double.class;
            if (float.class == primitiveClass) return Float.class;
            if (char.class == primitiveClass) return Character.class;
            if (void.class == primitiveClass) return Void.class;
        }
        // Non-primitive classes come back unchanged, so String.class returns String.class while
        // int.class returns Integer.class.
        return primitiveClass;
    }

    /** Invoke a declared method by name with arguments using reflection. */
    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] args) throws NoSuchMethodException {
        if (receiver == null) return null;
        Class<?>[] paramTypes = new Class[args.length];
        int i = 0;
        while (i < args.length) {
            // Parameter types are taken from the runtime classes of the arguments, so a null
            // element throws NullPointerException and only a method declared with exactly those
            // classes, on the receiver's own class, is found; otherwise NoSuchMethodException
            // reaches the caller.
            paramTypes[i] = args[i].getClass();
            i++;
        }
        try {
            Method m = receiver.getClass().getDeclaredMethod(methodName, paramTypes);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {
            // fallthrough
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are unwrapped and rethrown as an unchecked
            // RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /** Encrypt data with RC4 (ARC4). */
    public static byte[] rc4Encrypt(String key, String plain)
            throws GeneralSecurityException, IOException {
        try {
            byte[] data = plain.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            // Any failure, such as an unavailable algorithm or an unsupported key length, is
            // caught below and yields null, so the declared checked exceptions do not escape.
            return cipher.update(data);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    /** Return true if the string is non-empty and every character is '.'; the char argument is unused. */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) return false;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            // For example "..." gives true and ".a." gives false; an empty or null string gave
            // false above.
            if (s.charAt(i) != '.') return false;
        }
        return true;
    }

    /** Base64 encode/decode helper. mode: 1 encode, 2 decode. */
    public static String base64Transform(String input, String charset, int mode) {
        // The mode is checked before the input, so a wrong mode throws even for empty input.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder enc = Base64.getEncoder();
        Base64.Decoder dec = Base64.getDecoder();
        if (input == null || input.length() == 0) return "";
        byte[] buf = null;
        try {
            if (mode == 1) {
                buf = input.getBytes();
            } else if (mode == 2) {
                // Text that is not valid Base64 makes the decoder throw; the catch below turns
                // that into "".
                buf = dec.decode(input.getBytes());
            }
            if (buf == null || buf.length == 0) return "";
            if (mode == 1) {
                return enc.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            } else {
                return null;
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /** Concatenate two byte arrays. */
    private static byte[] concatArrays(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        // The second array starts right after the first, so {1,2} and {3} give {1,2,3}.
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /** Compress bitmap to JPEG with target byte size limit. */
    public static byte[] compressBitmapToSize(Bitmap bmp, long maxBytes) {
        if (bmp == null) return null;
        int quality = 100;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // Quality steps down 100, 90, ..., 0 and stops once the JPEG fits maxBytes or quality
        // reaches 0, so the result can still exceed maxBytes.
        while (quality > 0 && outputStream.toByteArray().length > maxBytes) {
            // Without reset each attempt would append to the previous bytes instead of replacing
            // them.
            outputStream.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        // The bitmap is recycled here, so the caller must not draw or compress it again after this
        // call.
        if (!bmp.isRecycled()) bmp.recycle();
        return outputStream.toByteArray();
    }

    /** DES encrypt (ECB ZeroBytePadding) and Base64 encode. */
    public static String desEncryptBase64(String plain, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first 8 key bytes and throws InvalidKeyException if the key has
        // fewer.
        DESKeySpec spec = new DESKeySpec(key.getBytes());
        SecretKey skey = factory.generateSecret(spec);
        byte[] clear = plain.getBytes();
        // The Bouncy Castle provider registered as "BC" must be present, otherwise
        // NoSuchProviderException is thrown.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, skey);
        // Zero padding fills the plaintext out to whole 8-byte blocks, so a 5-byte input becomes 8
        // encrypted bytes and 12 Base64 characters.
        byte[] encrypted = cipher.doFinal(clear);
        return Base64.getEncoder().encodeToString(encrypted);
    }

    /** Move a file (copy data then delete original). */
    public static void moveFileTo(File src, File destDir) throws IOException {
        File dest = new File(destDir, src.getName());
        FileChannel sourceChannel = null;
        FileChannel destChannel = null;
        try {
            // Opening the output stream creates or truncates the target before the source is read;
            // if it fails the error is dropped and the channel stays null.
            destChannel = new FileOutputStream(dest).getChannel();
        } catch (Throwable t) {
            // ignore
        }
        try {
            sourceChannel = new FileInputStream(src).getChannel();
            sourceChannel.transferTo(0, sourceChannel.size(), destChannel);
            sourceChannel.close();
            // The original is deleted only after transferTo returns without throwing; any earlier
            // exception skips this line and leaves the source in place.
            src.delete();
            sourceChannel.close();
            if (destChannel != null) destChannel.close();
        } catch (Throwable t) {
            // Failures during the copy are not rethrown: the channels are closed and the method
            // returns normally.
            if (sourceChannel != null) sourceChannel.close();
            if (destChannel != null) destChannel.close();
        }
    }

    /** Walk the keys of both objects and return a new empty JSONObject. Returns null on error. */
    public static JSONObject mergeJsonObjects(JSONObject a, JSONObject b) {
        try {
            JSONObject obj = new JSONObject();
            JSONObject[] arr = new JSONObject[]{a, b};
            for (int i = 0; i < 2; i++) {
                JSONObject o = arr[i];
                // A null argument is skipped rather than treated as an error.
                if (o == null) continue;
                Iterator<String> it = o.keys();
                while (it.hasNext()) {
                    // Each key is read and discarded, so obj stays empty whatever the inputs hold.
                    it.next();
                }
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /** Parse this object's string form as "a/b" and divide; return default if invalid. The string argument is unused. */
    public double divideFraction(String s, double defaultVal) {
        String str = toString();
        if (str == null) return defaultVal;
        try {
            int idx = str.indexOf("/");
            if (idx == -1) return defaultVal;
            // The denominator is parsed first, so "3/0" returns the default without parsing the
            // numerator, while "3/4" gives 0.75.
            double denominator = Double.parseDouble(str.substring(idx + 1));
            if (denominator == 0) return defaultVal;
            double numerator = Double.parseDouble(str.substring(0, idx));
            return numerator / denominator;
        } catch (NumberFormatException ex) {
            return defaultVal;
        }
    }

    /** XOR two byte arrays (lengths must match). */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) throw new NullPointerException("");
        if (a.length != b.length) {
            // Mismatched lengths are rejected rather than XORed over the shorter array.
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            // Bytes are combined pairwise, so 0x0F with 0xFF gives 0xF0.
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /** Set both buffer positions and report OVERFLOW when the input span reaches the given limit, else UNDERFLOW. */
    public static CoderResult coderResultFor(ByteBuffer in, int srcPos, int srcEnd, ByteBuffer out, int destPos, int destEnd) {
        ((Buffer) in).position(srcPos);
        ((Buffer) out).position(destPos);
        // The remaining input count is compared with destEnd itself, not with destEnd minus
        // destPos: srcPos 2, srcEnd 10 and destEnd 8 give 8 >= 8 and OVERFLOW, and a destEnd of 0
        // always gives UNDERFLOW.
        if (destEnd != 0 && srcEnd - srcPos >= destEnd) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /** Join a list of integers with commas. */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int n = list.size();
        // A null list gives null, but an empty list gives "".
        if (n == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Each element is unboxed to int, so a null element throws NullPointerException; [1,
            // 2, 3] gives "1,2,3".
            sb.append(Integer.toString(list.get(i)));
            if (i < n - 1) sb.append(",");
        }
        return sb.toString();
    }

    /** Briefly lock Double.class when the array has 8 or 4 elements. */
    private static void lockDoubleClass(int[] a, Object[] tmp, int mask) {
        // Each branch only acquires and releases the Double.class monitor, so the call waits while
        // another thread holds that lock; other lengths return at once, and tmp and mask are never
        // read.
        if (a.length == 8) {
            synchronized (Double.class) {
            }
        } else if (a.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
}
