/*
 * Static helpers for images, Base64 and DES encoding, reflection lookups and small conversions,
 * with no state shared between methods. The two bitmap methods either decode a file at a reduced
 * sample size or rescale an in-memory bitmap and recycle the source, so a caller must keep only
 * the returned bitmap. The DES method builds a key from the key string's bytes, encrypts the value
 * and Base64-encodes the ciphertext. base64Transform converts in either direction and reports
 * every failure inside its try block as an empty string.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CodecUtils2 {

    /**
     * 按宽高限制计算采样率后解码图片，宽度小于指定值时返回 null
     */
    public static Bitmap decodeSampledBitmap(String filePath, int voiceWidth) {

        // 只解析图片边沿，获取宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the decoder returns null and only fills outWidth and
        // outHeight; the flag is cleared right after so that the later decode produces pixels.
        Bitmap bm = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // 缩放的比例
        int be = 1;
        // Images narrower than the threshold yield null. A file that cannot be decoded reports a
        // width of -1, so it also yields null for any non-negative threshold.
        if (width < voiceWidth) {

            Bitmap oldBitmap = bm = BitmapFactory.decodeFile(filePath);
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }

            bm = null;
            return bm;
        }

        // Landscape images wider than 720 are sampled by width, and portrait images taller than
        // 1280 by height, using integer division; square images keep a sample size of 1. For
        // example 3000x2000 gives 3000 / 720 = 4, so roughly 750x500 is decoded.
        if (width > height && width > 720) {

            // 缩放比,用高或者宽其中较大的一个数据进行计算
            be = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            be = options.outHeight / 1280;
        }

        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        // 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
        bm = BitmapFactory.decodeFile(filePath, options);

        return bm;
    }


    // This works like Objects.equal() from google.common
    public static boolean objectsEqual(Object a, Object b) {

        // Two nulls count as equal; otherwise a's own equals decides, so the result depends on
        // argument order when equals is not symmetric.
        return (a == null) ? (b == null) : a.equals(b);
    }


    public static int indexOfClass(Object[] arrays, Class<?> type) {

        if (arrays == null || arrays.length == 0) {
            return -1;
        }

        for (int i = 0, count = arrays.length; i < count; i++) {

            // Matches the exact runtime class only, so a subclass instance does not match a
            // superclass type; null elements are skipped and the first match wins.
            if ((arrays[i] != null) && (arrays[i].getClass().equals(type))) {
                return i;
            }
        }

        return -1;
    }


    public static String joinIntegerList(List<Integer> items) {

        // Null in gives null out and an empty list gives an empty string; [1, 2, 3] gives "1,2,3".
        // A null element fails when it is unboxed.
        if (items == null) return null;

        int count = items.size();
        if (count == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(items.get(i)));
            if (i < count - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    public static String desEncryptBase64(String value, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first 8 bytes of the key string in the platform default charset and
        // throws InvalidKeyException if fewer are present.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        String encryptedData = "";
        byte[] data = value.getBytes();

        // Requests the "BC" provider by name, which throws NoSuchProviderException if it is not
        // registered. Zero-byte padding fills the final 8-byte block with zeros, so an 11-byte
        // value yields 16 bytes of ciphertext before Base64.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] encryDataBytes = cipher.doFinal(data);
        encryptedData = Base64.getEncoder().encodeToString(encryDataBytes);
        return encryptedData;
    }

    private static String bytesToHexString(byte[] bytes) {

        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps a negative byte into 0..255 so both nibble lookups stay
            // inside the table; the output is uppercase, two characters per byte.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }

    // mode: 1 编码, 2 解码
    public static String base64Transform(String src, String charset, int mode) {

        // Mode is checked before the empty-input shortcut, so a bad mode throws even for a null or
        // empty src.
        if (mode != 2 && mode != 1) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder enc = Base64.getEncoder();
        Base64.Decoder dec = Base64.getDecoder();

        if (src == null || src.length() == 0) {
            return "";
        }

        try {

            byte[] buf = null;
            if (mode == 1) {
                buf = src.getBytes();
            } else if (mode == 2) {
                // Malformed Base64 throws IllegalArgumentException, which the catch below turns
                // into an empty string; a decoded result of zero bytes also gives an empty string.
                // Both directions use the platform default charset, and the charset argument is
                // not read.
                buf = dec.decode(src.getBytes());
            }

            if (buf == null || buf.length == 0) {
                return "";
            }

            if (mode == 1) {
                return enc.encodeToString(buf);
            } else if (mode == 2) {
                return new String(buf);
            }
        } catch (Throwable ex) {
            ;
        }

        return "";
    }


    private static byte[] shiftBytes(byte[] bs, int byts) {

        for (int i = 0; i < bs.length; i++) {

            if (byts < 0) {
                // Shifts each byte in place and returns the same array: a negative count shifts
                // left, and any other count shifts right with sign extension. The cast keeps only
                // the low 8 bits.
                bs[i] = (byte) (bs[i] << -byts);
            } else {
                bs[i] = (byte) (bs[i] >> byts);
            }
        }

        return bs;
    }


    /**
     * Returns the wrapper class for a primitive.
     *
     * @return a Class object for the wrapper of the primitive,
     *         or the originating class if it is not a basic primitive.
     */
    public static Class<?> toWrapperClass(Class<?> wrapperClass) {

        if (wrapperClass == null) {
            return null;
        }
        if (wrapperClass.isPrimitive()) {
            if (boolean.class == wrapperClass) {
                return Boolean.class;
            }
            else if (int.class == wrapperClass) {
                return Integer.class;
            }
            else if (long.class == wrapperClass) {
                return Long.class;
            }
            else if (short.class == wrapperClass) {
                return Short.class;
            }
            else if (byte.class == wrapperClass) {
                return Byte.class;
            }
            else if (double.class == wrapperClass) {
                return Double.class;
            }
            else if (float.class == wrapperClass) {
                return Float.class;
            }
            else if (char.class == wrapperClass) {
                return Character.class;
            }
            else if (void.class == wrapperClass) {
                return Void.class;
            }
        }
        // Non-primitive classes, such as String.class, come back unchanged.
        return wrapperClass;
    }


    private static void lockDoubleClass(int[] values, Object[] objects, int index) {

        if (values.length == 8) {

            synchronized (Double.class) {

            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }


    /**
     * 将原始的Bitmap按照指定的值等比缩放，不会产生扭曲
     *
     */
    public static Bitmap resizeBitmapToWidth(Bitmap sourceBitmap, int newWidth) {

        if (null == sourceBitmap) {
            return null;
        }

        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        // One factor for both axes keeps the aspect ratio: resizing 400x300 to a width of 200
        // gives a factor of 0.5 and a 200x150 result.
        float scale = (float)newWidth / (float)width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap new_bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);

        // The source is recycled here, so the caller must not draw or read it afterwards.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }

        return new_bitmap;
    }

}
