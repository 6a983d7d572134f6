/*
 * Static helpers that share no state, each working only on its arguments: pairing alternating
 * arrays into maps, scaling a bitmap to a width, shifting and hex-encoding bytes, MD5 hex digests,
 * blending a colour toward black, reflective invocation of declared methods, and DES encryption
 * with Base64 output. Some methods alter what they are given: the bitmap scaler recycles its
 * source bitmap and the byte shifter overwrites its input array. Callers must not reuse those
 * arguments afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CryptoUtils {

    /**
     * Even indexes become keys and the next odd index their value, so {"a",1,"b",2} gives a→1 and
     * b→2. A repeated key keeps the later value because put overwrites. Empty or odd-length input
     * returns Collections.emptyMap(), which is immutable, so callers cannot add to that result.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] kvs) {
        int len = kvs.length;
        if (len == 0) return Collections.emptyMap();
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity only; for six elements (three pairs) this is 6*2/3+1 = 5.
        HashMap<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = kvs[i];
                } else {
                    map.put(key, kvs[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * One factor, desWidth/width, is applied to both axes so the aspect ratio is kept. For
     * example, 1080x1920 scaled to 540 uses 0.5 and gives 540x960.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int desWidth) {
        if (bitmap == null) return null;

        // 原始图片的宽度和高度
        int newWidth = bitmap.getWidth();
        int newHeight = bitmap.getHeight();

        // 计算缩放率，新尺寸除原始尺寸
        // 计算出这次要缩放的比例
        float scaleWidth = ((float) desWidth) / newWidth;
        // 用于进行图片变换的矩阵
        Matrix matrix = new Matrix();
        // 按宽度等比缩放
        matrix.postScale(scaleWidth, scaleWidth);
        // 创建经过图片变换后的新位图
        Bitmap resBitmap = Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight, matrix, true);
        // The source bitmap is recycled here, so the caller must use only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resBitmap;
    }

    /**
     * Works in place and returns the same array. A negative shift moves bits left by -shift and a
     * positive one moves them right with sign extension, because the byte is promoted to int.
     * Example: -128 shifted by 2 gives -32.
     */
    private static byte[] shiftBytes(byte[] inputBytes, int shift) {
        for (int i = 0; i < inputBytes.length; i++) {
            if (shift < 0)
                inputBytes[i] <<= -shift;
            else
                inputBytes[i] >>= shift;
        }
        return inputBytes;
    }

    /**
     * Splits on ';' and takes the text before the first "={" as the key and the text up to the
     * last '}' as the value, so "a={1};b={x}" gives a→"1" and b→"x". A segment lacking either
     * marker throws inside substring and is dropped. A ';' inside a value splits it.
     */
    private static Map<String, String> parseKeyValueMap(String str) {
        String[] segs = str.split(";");
        Map<String, String> serviceParamsMap = new HashMap<>();
        for (String segment : segs) {
            try {
                String key = segment.substring(0, segment.indexOf("={"));
                String prefix = key + "={";
                String value = segment.substring(segment.indexOf(prefix) + prefix.length(), segment.lastIndexOf("}"));
                serviceParamsMap.put(key, value);
            } catch (Exception e) {
            }
        }
        return serviceParamsMap;
    }

    /**
     * Blend argb color with background (only black bg implemented)
     *
     * @param color to blend with bg
     * @param alpha opacity used for the blend
     * @return opaque argb int
     */
    private static int blendWithBlack(int color, int alpha) {
        // simple linear interpolation - not gamma-corrected
        float o = 1.0f - (alpha / 255f);
        // Each channel is multiplied by o = 1 - alpha/255. For colour 0xFF8040 with alpha 128, o
        // is about 0.498, giving channels 127, 64 and 32, so the result is 0xFF7F4020.
        double r = ((color >> 16) & 0xff) * o;
        double g = ((color >> 8) & 0xff) * o;
        double b = ((color & 0xff)) * o;
        // Alpha is forced to 255 so the result is opaque, and adding 0.5 before the int cast
        // rounds to the nearest value.
        int outCol = 255 << 24 | (int) (0.5 + r) << 16 | (int) (0.5 + g) << 8 | (int) (0.5 + b);
        return outCol;
    }

    /**
     * Reads two characters per byte in base 16, and byteValue wraps the result, so "FF" becomes
     * -1. With an odd length the last character is ignored. Non-hex characters throw
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2),
                    16).byteValue();
        }
        return buffer;
    }

    // 格式化为16进制
    private static String bytesToHex(byte[] bytes) {
        // Produces uppercase pairs, two per byte; for example, {0x0A, -1} becomes "0AFF".
        char hexDigits[] = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'}; // 用来将字节转换成 16 进制表示的字符
        char str[] = new char[bytes.length * 2]; // 每个字节用 16 进制表示的话，使用两个字符，
        for (int i = 0; i < bytes.length; i++) { // 从第一个字节开始，对每一个字节
            byte b = bytes[i];
            str[i * 2] = hexDigits[b >>> 4 & 0xf]; // 取字节中高 4 位的数字转换
            str[i * 2 + 1] = hexDigits[b & 0xf]; // 取字节中低 4 位的数字转换
        }
        return new String(str); // 换后的结果转换为字符串
    }

    /**
     * Hashes data.getBytes() in the platform default charset, so non-ASCII text depends on that
     * charset. The output is 32 lowercase hex characters, unlike the uppercase form from
     * bytesToHex.
     */
    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(data.getBytes());
        byte[] encbyte = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte by : encbyte) {
            // Masking with 0xFF keeps negative bytes positive, so -1 becomes "ff" rather than
            // "ffffffff".
            String hexStr = Integer.toHexString(by & 0xFF);
            while (hexStr.length() < 2) { // 每个byte的值占2位16进制数，因此要在前方填充0
                hexStr = '0' + hexStr;
            }
            sb.append(hexStr);
        }
        return sb.toString();
    }

    /**
     * Returns true only for a non-empty string made entirely of '.' characters; null or "" gives
     * false.
     */
    private static boolean isAllDots(char camera, String video) {
        if (video != null && video.length() != 0) {
            for (int i = 0; i < video.length(); i++) {
                if (video.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Parameter types come from each argument's runtime class, so only a method declared in the
     * object's own class with exactly those classes matches. A primitive or interface parameter
     * will not match, and a null argument throws NullPointerException. Exceptions thrown by the
     * target are rethrown wrapped in RuntimeException, and an access failure returns null.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] params)
            throws NoSuchMethodException {
        if (object == null) return null;
        Class[] types = new Class[params.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = params[i].getClass();
        }
        try {
            Method method =
                    object.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
            // ignore
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    // DES 加密后进行 Base64 编码
    public static String desEncrypt(String data, String secretKey) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key string and throws InvalidKeyException when
        // there are fewer.
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(secretKey.getBytes()));
        byte[] bytesData = data.getBytes();
        final String FORMAT = "DES/ECB/ZeroBytePadding";
        // This needs a provider registered as "BC". Input is zero-padded to a multiple of 8 bytes,
        // so trailing zero bytes in the data cannot be told apart from padding.
        Cipher cipher = Cipher.getInstance(FORMAT, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encrypted = cipher.doFinal(bytesData);
        Base64.Encoder encoder = java.util.Base64.getEncoder();
        String encryptedEncode = encoder.encodeToString(encrypted); //Base64编码
        return encryptedEncode;
    }

    private static void synchronizedNoop(int[] delayList, Object[] delayListener, int delayIndex) {
        if (delayList.length == 8) {
            synchronized (Double.class) {
            }
        } else if (delayList.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Matches by exact class equality, not instanceof, so subclass instances are skipped, as are
     * null entries. Returns the first matching index, or -1 for a null or empty array or no match.
     */
    public static int indexOfInstance(Object[] buffers, Class klass) {
        if (buffers == null || buffers.length == 0) return -1;
        for (int i = 0, length = buffers.length; i < length; ++i) {
            if (buffers[i] == null) continue;
            if (buffers[i].getClass().equals(klass))
                return i;
        }
        return -1;
    }

}
