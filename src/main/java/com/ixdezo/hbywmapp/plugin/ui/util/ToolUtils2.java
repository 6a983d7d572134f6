/*
 * Static and instance helpers with no fields and no required call order: JPEG-compressing a bitmap
 * under a byte limit, converting text to and from Base64, pairing an array into a map, parsing
 * "a/b" ratios, comparing nullable doubles, matching a URL's host against a list, and mapping
 * primitive classes to their wrapper classes. compressToMaxSize recycles the bitmap it is given,
 * so callers must keep only the returned bytes.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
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

public class ToolUtils2 {

    /**
     * Encodes at quality 100 and then lowers the quality by 10 while the output is larger than
     * maxSize, so there are at most 11 attempts (100, 90, ... 0). If even quality 0 is too large,
     * those bytes are still returned. A null bitmap returns null.
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                // Resetting the stream clears the earlier attempt, so the next length check
                // measures only the newest encoding.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The input bitmap is recycled after the last encoding, so the caller must not draw it
            // again.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    public static String desEncryptBase64(String data, String encrypt) throws
            NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec dks = new DESKeySpec(encrypt.getBytes());
        SecretKey key = keyFactory.generateSecret(dks);
        byte[] raw = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(raw));
    }

    private static byte[] xorBytes(byte[] byte1, byte[] byte2) {
        if (byte1 == null || byte2 == null) {
            throw new NullPointerException("");
        }
        if (byte1.length != byte2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] res = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++) {
            res[i] = (byte) (byte1[i] ^ byte2[i]);
        }
        return res;
    }

    // mode: 1 编码, 2 解码
    public static String convertBase64(String value, String encoding, int mode) {
        // The mode is checked before the input, so a bad mode throws even for null or empty input.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = java.util.Base64.getEncoder();
        Base64.Decoder decoder = java.util.Base64.getDecoder();
        if (value == null || value.length() == 0) {
            return "";
        }
        // Both directions convert between String and bytes with the platform default charset.
        // Encoding "hi" gives "aGk=". Any failure, such as malformed Base64 in mode 2, is caught
        // and turned into "".
        try {
            byte[] bytes = null;
            if (mode == 1) {
                bytes = value.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(value.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(bytes);
            } else if (mode == 2) {
                return new String(bytes);
            } else {
                return null;
            }
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Reads the array as alternating keys and values, so {"a", 1, "b", 2} becomes {a=1, b=2}.
     * Empty or odd-length arrays return an immutable empty map, and a null array throws
     * NullPointerException.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] arrayObject) {
        int len = arrayObject.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is 2 * len / 3 + 1, which is 3 for a four-element array.
        HashMap<Object, Object> map = new HashMap<Object, Object>(2 * len / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = arrayObject[i];
                } else {
                    // A later duplicate key overwrites the earlier value. A null key is accepted,
                    // because HashMap allows null keys.
                    map.put(key, arrayObject[i]);
                }
            } catch (Throwable ignored) {

            }
        }
        return map;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] value = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int pos = bytes[i] & 0XFF;
            value[i * 2] = HEX[pos >>> 4];
            value[i * 2 + 1] = HEX[pos & 0XF];
        }
        return new String(value);
    }

    private Method findMethod(String methodName, Class<?>[] methodArgClasses) throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, methodArgClasses);
        } catch (NoSuchMethodException e) {
            // 公有方法中没有，再查找声明的方法
        }
        Class<?> cls = System.class;
        try {
            return cls.getDeclaredMethod(methodName, methodArgClasses);
        } catch (NoSuchMethodException e) {
            Class<?> parentClass = cls.getSuperclass();
            if (parentClass == null) {
                throw new NoSuchMethodException();
            }
            // 不再向父类查找
            throw new NoSuchMethodException();
        }
    }

    /**
     * Parses text such as "16/9" into 16.0 / 9.0 (about 1.78). Null input, a missing slash, a zero
     * denominator or a part that is not a number returns defaultAspectRatio instead.
     */
    public double parseRatio(String aspectRatio, double defaultAspectRatio) {
        String otherAspectRatio = aspectRatio;
        if (otherAspectRatio == null) {
            return defaultAspectRatio;
        }
        double parsedSarNum;
        double parsedSarDen;
        try {
            // Only the first slash splits the text, so "1/2/3" gives the denominator "2/3", which
            // fails to parse and returns the default.
            int index = otherAspectRatio.indexOf("/");
            if (index == -1) {
                return defaultAspectRatio;
            }
            // The denominator is parsed and checked for zero before the numerator is parsed, so
            // "x/0" returns the default without throwing. Double.parseDouble trims surrounding
            // whitespace, so "4 / 3" also parses.
            parsedSarDen = Double.parseDouble(otherAspectRatio.substring(index + 1));
            if (parsedSarDen == 0.0) {
                return defaultAspectRatio;
            }
            parsedSarNum = Double.parseDouble(otherAspectRatio.substring(0, index));
        } catch (NumberFormatException e) {
            return defaultAspectRatio;
        }
        return parsedSarNum / parsedSarDen;
    }

    // 移动文件
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {

        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    private static byte[] concatBytes(byte[] byte1, byte[] byte2) {
        byte[] res = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, res, 0, byte1.length);
        System.arraycopy(byte2, 0, res, byte1.length, byte2.length);
        return res;
    }

    /**
     * Two nulls are equal. Primitive == makes NaN unequal to itself and treats 0.0 and -0.0 as
     * equal.
     */
    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        return b != null && a.doubleValue() == b.doubleValue();
    }

    // 判断url的域名是否属于url2
    public static boolean hostMatches(String url, List<String> urls2, boolean isFull) {
        if (url == null || urls2 == null || urls2.isEmpty()) {
            return false;
        }
        // Only the host of url is compared, so a URL without a host returns false.
        String url1Host = Uri.parse(url).getHost();
        if (url1Host == null) {
            return false;
        }
        for (String url2str : urls2) {
            if (TextUtils.isEmpty(url2str)) {
                continue;
            }
            // With isFull true the host must equal an entry exactly. Otherwise the host only has
            // to contain the entry as a substring, and empty entries are skipped so they cannot
            // match every host.
            if (isFull) {
                if (TextUtils.equals(url1Host, url2str)) {
                    return true;
                }
            } else {
                if (url1Host.contains(url2str)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 位移原数组
    private static byte[] shiftBytes(byte[] bytes, int carry) {
        for (int i = 0; i < bytes.length; i++) {
            if (carry < 0) {
                bytes[i] <<= -carry;
            } else {
                bytes[i] >>= carry;
            }
        }
        return bytes;
    }

    /**
     * Returns null for null and returns non-primitive classes unchanged. Each of the nine
     * primitive class objects, void included, maps to its wrapper class, so int.class gives
     * Integer.class and void.class gives Void.class.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
        Class<?> result = null;
        if (boolean.class == cls) {
            result = Boolean.class;
        } else if (int.class == cls) {
            result = Integer.class;
        } else if (long.class == cls) {
            result = Long.class;
        } else if (short.class == cls) {
            result = Short.class;
        } else if (byte.class == cls) {
            result = Byte.class;
        } else if (double.class == cls) {
            result = Double.class;
        } else if (float.class == cls) {
            result = Float.class;
        } else if (char.class == cls) {
            result = Character.class;
        } else if (void.class == cls) {
            result = Void.class;
        }
        return result;
    }
}
