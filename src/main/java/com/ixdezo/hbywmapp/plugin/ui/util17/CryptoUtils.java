/*
 * Static helpers that share no state: boxing primitive class objects, null-aware equality, a check
 * across all network infos, DES and RC4 encryption of strings, MD5 hex digests, hex-to-byte
 * conversion, reflective method lookup and invocation, whitespace scanning, and a UTF-8
 * continuation-byte check that builds a CoderResult. Each method reads only its arguments, or
 * fixed classes such as System, so the methods can be called in any order. The byte helpers return
 * new arrays, except shiftBytes, which rewrites its input in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Maps each primitive class, void included, to its boxed wrapper, so int.class gives
     * Integer.class; null gives null and reference types come back unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> c) {
        if (c == null) {
            return null;
        }
        if (c.isPrimitive()) {
            if (Boolean.TYPE == c) {
                return Boolean.class;
            }
            if (Integer.TYPE == c) {
                return Integer.class;
            }
            if (Long.TYPE == c) {
                return Long.class;
            }
            if (Short.TYPE == c) {
                return Short.class;
            }
            if (Byte.TYPE == c) {
                return Byte.class;
            }
            if (Double.TYPE == c) {
                return Double.class;
            }
            if (Float.TYPE == c) {
                return Float.class;
            }
            if (Character.TYPE == c) {
                return Character.class;
            }
            // Reflection treats void.class as primitive, so it is handled here and maps to
            // Void.class.
            return Void.TYPE == c ? Void.class : c;
        }
        return c;
    }

    /**
     * The first argument is the plaintext and the second supplies the key bytes, both in the
     * platform default charset; DESKeySpec uses only the first 8 key bytes and throws
     * InvalidKeyException if there are fewer.
     */
    public static String desEncryptBase64(String keyStr, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = keyStr.getBytes();
        // If the "BC" provider isn't registered, getInstance throws NoSuchProviderException.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKey);
        // Zero-byte padding fills up to the 8-byte DES block, so 5 plaintext bytes become 8 cipher
        // bytes and then 12 Base64 characters.
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    public static boolean floatObjectsEqual(Float obj1, Float obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which == does
        // not.
        return obj2 != null && Float.compare(obj1.floatValue(), obj2.floatValue()) == 0;
    }

    /**
     * Two nulls are equal; otherwise the first object's equals decides, so an asymmetric equals
     * can give a different answer when the arguments are swapped.
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * A null context counts as connected; a missing service, no connected network or any exception
     * gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
                    // A network counts only if it is both available and in the CONNECTED state.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and sets the alpha byte to full; red
     * 200 with alpha 51 gives a factor of 0.8 and a red of 160.
     */
    private static int applyAlpha(int color, int alpha) {
        float f = 1.0f - (alpha / 255.0f);
        return (((int) ((((color >> 16) & 255) * f) + 0.5d)) << 16) | (-16777216) | (((int) ((((color >> 8) & 255) * f) + 0.5d)) << 8) | ((int) ((f * (color & 255)) + 0.5d));
    }

    // Input has the form "deg/div,min/div,sec/div"; any parse failure yields 0
    public static float parseDmsCoordinate(String coordinateStr, String directionRef) {
        try {
            String[] latStr = coordinateStr.split(",");
            String[] degree = latStr[0].split("/");
            // Degrees and minutes are each cut to whole numbers after their division, while
            // seconds keep their fraction.
            int degreeValue = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            String[] minute = latStr[1].split("/");
            String[] second = latStr[2].split("/");
            float secondValue = Float.parseFloat(second[0].trim());
            // For "30/1,15/1,36/1" this gives 30 + 15/60 + 36/3600 = 30.26.
            float result = ((secondValue / Float.parseFloat(second[1].trim())) / 3600.0f) + ((int) (Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim())) / 60.0f) + degreeValue;
            if (directionRef.equals('H') || directionRef.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException unused) {
            return 0.0f;
        }
    }

    /**
     * Hashes the default-charset bytes of src and returns 32 lowercase hex characters.
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(src.getBytes());
        byte[] messageDigest = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : messageDigest) {
            // Masking with 255 stops negative bytes from sign-extending, so byte -1 gives "ff" and
            // not "ffffffff"; the loop then pads values below 16, so 10 becomes "0a".
            String str = Integer.toHexString(b & 255);
            while (str.length() < 2) {
                str = "0" + str;
            }
            hexString.append(str);
        }
        return hexString.toString();
    }

    // Tries System's public methods, then its declared ones; gives up after that
    private Method findMethod(String name, Class<?>[] paramTypes) throws NoSuchMethodException {
        try {
            // getMethod also finds inherited public methods, while getDeclaredMethod sees
            // non-public methods but only those of the one class it is called on.
            return System.class.getMethod(name, paramTypes);
        } catch (NoSuchMethodException unused) {
            Class<?> cls = System.class;
            while (true) {
                try {
                    return cls.getDeclaredMethod(name, paramTypes);
                } catch (NoSuchMethodException unused2) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    }
                    if (cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first character in [pos, limit) that is not a tab, newline, form
     * feed, carriage return or space, or limit if there is none; "  ab" from 0 to 4 gives 2.
     */
    public static int skipWhitespace(String s, int pos, int limit) {
        for (int i = pos; i < limit; i++) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return limit;
    }

    /**
     * Shifts every byte in place and returns the same array: a negative n shifts left by -n,
     * otherwise the shift is arithmetic right by n, keeping the sign, so (byte) 0x80 >> 1 gives
     * 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int n) {
        for (int i = 0; i < data.length; i++) {
            if (n < 0) {
                data[i] = (byte) (data[i] << (-n));
            } else {
                data[i] = (byte) (data[i] >> n);
            }
        }
        return data;
    }

    /**
     * Reads two hex digits per byte and ignores an odd trailing digit; a non-hex pair throws
     * NumberFormatException, and "ff" parses to 255, which byteValue narrows to -1.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length() / 2;
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = Integer.valueOf(s.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return data;
    }

    /**
     * Parameter types come from the runtime classes of args, so a method declared with primitive
     * or supertype parameters is not matched, and a null element throws NullPointerException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int len = args.length;
        Class<?>[] types = new Class[len];
        for (int i = 0; i < len; i++) {
            types[i] = args[i].getClass();
        }
        try {
            // Only the target's own class is searched, not its superclasses; a failed lookup
            // throws NoSuchMethodException to the caller.
            Object fun = target.getClass().getDeclaredMethod(methodName, types);
            if (fun != null) {
                ((Method) fun).setAccessible(true);
                return ((Method) fun).invoke(target, args);
            }
            return null;
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked, with that
            // exception as its cause.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Returns a new array holding b1 followed by b2.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] data = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, data, 0, b1.length);
        System.arraycopy(b2, 0, data, b1.length, b2.length);
        return data;
    }

    /**
     * Encrypts the UTF-8 bytes of src with an RC4 key made from the UTF-8 bytes of AppKey; any
     * failure, including a null argument, returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String AppKey, String src) throws GeneralSecurityException, IOException {
        try {
            byte[] srcBytes = src.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(AppKey.getBytes("UTF-8"), "RC4"));
            // RC4 is a stream cipher, so update already gives one output byte for each input byte.
            return cipher.update(srcBytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    /**
     * After a lead byte, reads up to length-1 more bytes from src, each read moving the buffer
     * position forward; the first byte that isn't of the form 10xxxxxx stops the scan at its
     * count, so length 3 with a bad first read gives malformedForLength(1).
     */
    public static CoderResult malformedInput(ByteBuffer src, int length) {
        for (int i = 1; i < length; i++) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }
}
