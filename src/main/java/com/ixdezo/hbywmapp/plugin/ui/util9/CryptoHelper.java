/*
 * A grab-bag of standalone helpers with no fields and no shared state, where no method calls
 * another. They cover SQL-style placeholder lists, Base64 and hex text, URL host matching, DES and
 * RC4 encryption, reflective lookup on System, fraction parsing, byte array joining and shifting,
 * "name={value}" block parsing, primitive boxing, building a map from a flat key/value array, and
 * JPEG compression under a size limit.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    /**
     * Joins count question marks with commas and no trailing comma, so count 3 appends "?,?,?". A
     * count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static String convertBase64(String str, String charset, int mode) {
        // The mode is checked before the empty-input test, so an invalid mode throws even for a
        // null or empty string.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = null;
            if (mode == 1) {
                // Mode 1 takes the string's bytes in the platform default charset; mode 2 decodes
                // the text as standard Base64.
                bytes = str.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(str.getBytes());
            }
            // A decode that yields no bytes returns an empty string rather than going on to the
            // conversion.
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
        } catch (Throwable e) {
            return "";
        }
        return null;
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first. Masking with 255 maps a
     * signed byte to 0..255, so byte -1 becomes 255, written "FF", and 10 is written "0A".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] rHex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            int b = bytes[i] & 255;
            rHex[2 * i] = hex[b >>> 4];
            rHex[2 * i + 1] = hex[b & 15];
        }
        return new String(rHex);
    }

    public static boolean hostMatches(String url, List<String> hosts, boolean exactMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // Uri.parse gives no host for text without an authority, such as "mailto:x", and such URLs
        // match nothing.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String item : hosts) {
            if (!TextUtils.isEmpty(item)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, item)) {
                        return true;
                    }
                    continue;
                }
                if (host.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String desEncrypt(String clearText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec reads the first 8 bytes of the key's default-charset bytes and throws
        // InvalidKeyException if there are fewer.
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        byte[] clearBytes = clearText.getBytes();
        // Requests the "BC" provider by name, which throws NoSuchProviderException if it is not
        // registered. ECB with zero-byte padding fills the last 8-byte block with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        byte[] encryptedData = cipher.doFinal(clearBytes);
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    // Looks the method up on System: public methods first, then its own declared ones.
    private Method findMethod(String method, Class[] parameter) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            // getMethod also finds public methods that System inherits; getDeclaredMethod then
            // adds System's non-public ones.
            return clazz.getMethod(method, parameter);
        } catch (NoSuchMethodException e) {
        }
        try {
            return clazz.getDeclaredMethod(method, parameter);
        } catch (NoSuchMethodException e) {
            clazz = clazz.getSuperclass();
        }
        throw new NoSuchMethodException();
    }

    public double parseFraction(String doubleStr, double defaultValue) {
        String fraction = this.toString();
        if (fraction == null) {
            return defaultValue;
        }
        try {
            // Splits at the first slash. "3/4" gives 3.0 / 4.0 = 0.75, while text with no slash or
            // a non-numeric side gives defaultValue.
            int index = fraction.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            double deno = Double.parseDouble(fraction.substring(index + 1));
            // A zero denominator returns defaultValue instead of producing an infinity or NaN.
            if (deno == 0) {
                return defaultValue;
            }
            double nume = Double.parseDouble(fraction.substring(0, index));
            return nume / deno;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static byte[] concatBytes(byte[] src1, byte[] src2) {
        // The result holds src1's bytes followed by src2's, so its length is the sum of both
        // lengths.
        byte[] results = new byte[src1.length + src2.length];
        System.arraycopy(src1, 0, results, 0, src1.length);
        System.arraycopy(src2, 0, results, src1.length, src2.length);
        return results;
    }

    private static Map<String, String> parseBlockMap(String blocks) {
        // Each ";"-separated item of the form "name={value}" maps name to the text between the
        // first "={" and the last "}". For example, "a={1};b={2}" gives a→1 and b→2. Items that
        // lack either marker throw and are skipped, and a repeated name keeps its last value.
        String[] array = blocks.split(";");
        Map<String, String> processedBlocks = new HashMap<>();
        for (String item : array) {
            try {
                String keyName = item.substring(0, item.indexOf("={"));
                String realKeyName = keyName + "={";
                String value = item.substring(item.indexOf(realKeyName) + realKeyName.length(), item.lastIndexOf("}"));
                processedBlocks.put(keyName, value);
            } catch (Exception e) {
            }
        }
        return processedBlocks;
    }

    /**
     * Returns the wrapper class for each primitive, including Void for void. Non-primitive classes
     * come back unchanged, and null stays null.
     */
    public static Class<?> toBoxedClass(Class clazz) {
        if (clazz == null) {
            return null;
        } else if (!clazz.isPrimitive()) {
            return clazz;
        } else {
            if (boolean.class == clazz) {
                return Boolean.class;
            } else if (int.class == clazz) {
                return Integer.class;
            } else if (long.class == clazz) {
                return Long.class;
            } else if (short.class == clazz) {
                return Short.class;
            } else if (byte.class == clazz) {
                return Byte.class;
            } else if (double.class == clazz) {
                return Double.class;
            } else if (float.class == clazz) {
                return Float.class;
            } else if (char.class == clazz) {
                return Character.class;
            } else if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] obj) {
        // Elements alternate key, value, key, value. An empty or odd-length array yields an
        // immutable empty map.
        int length = obj.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        // The initial capacity is length*2/3+1, so 6 elements give 5. A repeated key keeps its
        // last value.
        HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);

        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = obj[i];
                } else {
                    map.put(key, obj[i]);
                }
            } catch (Throwable e) {
                continue;
            }
        }
        return map;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bData = data.getBytes("UTF-8");
            // RC4 is a stream cipher, so update yields one output byte per input byte with no
            // final call. Both key and data are encoded as UTF-8.
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] result = cipher.update(bData);
            return result;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 100;
            // Quality steps down from 100 by 10 while the output exceeds maxSize, so there are at
            // most ten re-encodes, ending at quality 0. The result can still be larger than
            // maxSize.
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The bitmap is recycled here, so callers must not draw or reuse it after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Changes src in place and returns the same array. A negative shiftSize shifts left by its
     * magnitude, and a positive one does an arithmetic right shift that keeps the sign. For
     * example, -128 shifted right by 1 gives -64, and 0x41 shifted left by 1 narrows to -126.
     */
    private static byte[] shiftBytes(byte[] src, int shiftSize) {
        for (int i = 0; i < src.length; i++) {
            if (shiftSize < 0) {
                src[i] <<= -shiftSize;
            } else {
                src[i] >>= shiftSize;
            }
        }
        return src;
    }

    private static void syncOnDouble(int[] arr, Object[] arr1, int index) {
        // Acquires and releases the Double.class monitor only when arr has exactly 8 or 4
        // elements; any other length does nothing.
        if (arr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static int indexOfClass(Object[] args, Class clazz) {
        if (args == null || args.length == 0) {
            return -1;
        }
        for (int i = 0, length = args.length; i < length; i++) {
            // The class must match exactly: subclass instances and null entries are skipped, and
            // -1 means no match.
            if (args[i] != null && args[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }
}
