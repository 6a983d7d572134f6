package com.ixdezo.hbywmapp.plugin.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CodecUtils {

    /**
     * 将 toString() 得到的 "分子/分母" 解析为 double 并相除；
     * 无法解析、没有 "/" 或分母为 0 时返回 {@code divisor}。
     */
    public double safeRatio(String denominator, double divisor) {
        String dividend = this.toString();
        if (dividend == null) {
            return divisor;
        }
        double v1;
        try {
            final int i = dividend.indexOf("/");
            if (i == -1) {
                return divisor;
            }
            v1 = Double.parseDouble(dividend.substring(i + 1));
            if (v1 == 0) {
                return divisor;
            }
            double v2 = Double.parseDouble(dividend.substring(0, i));
            return v2 / v1;
        } catch (NumberFormatException e) {
            return divisor;
        }
    }

    private static void lockOnDouble(int[] iarr, Object[] locks, int maxIndex) {
        if (iarr.length == 8) {
            synchronized (Double.class) {
            }
        } else {
            if (iarr.length == 4) {
                synchronized (Double.class) {
                }
            }
        }
    }

    private static int dimColor(int rgb, int factor) {
        // make a color component more dim.
        float val = 1.0f - factor / 255.0f;
        // 右移16位为R
        double r = ((rgb >> 16) & 0xff) * val;
        // 右移8位为G
        double g = ((rgb >> 8) & 0xff) * val;
        // B
        double b = (rgb & 0xff) * val;
        return ((int) (r + 0.5) << 16) |
                0xff000000 |
                ((int) (g + 0.5) << 8) |
                (int) (b + 0.5);
    }

    public static byte[] decodeBase64(String encoded) {
        int[] base64_decode = {};
        // Check special case
        int encodedLength = encoded.length();
        if (encodedLength == 0) {
            return new byte[0];
        }

        int sIx = 0, eIx = encodedLength - 1;

        // Trim illegal chars from start
        while (sIx < eIx && base64_decode[encoded.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }

        // Trim illegal chars from end
        while (eIx > 0 && base64_decode[encoded.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }

        // get the padding count (=) (0, 1 or 2)
        int pad = encoded.charAt(eIx) == '=' ? (encoded.charAt(eIx - 1) == '=' ? 2 : 1) : 0;  // Count '=' at end.

        // Content count including possible separators

        int cCnt = eIx - sIx + 1;
        int sepCh = encodedLength > 76 ? (encoded.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // Calculate required length:
        // -- 3 bytes for every 4 valid base64 chars
        // -- minus the separator characters
        // -- minus the padding count
        int len = ((cCnt - sepCh) * 6 >> 3) - pad;

        // Decode all but the last 0 - 2 bytes.

        byte[] d = new byte[len];

        int cc = 0, eLen = (len / 3) * 3;      // (int) = to floor
        int dd;
        for (dd = 0; dd < eLen; ) {
            int i = (base64_decode[encoded.charAt(sIx++)] << 18) |
                    (base64_decode[encoded.charAt(sIx++)] << 12) |
                    (base64_decode[encoded.charAt(sIx++)] << 6) |
                    (base64_decode[encoded.charAt(sIx++)]);

            // Add the bytes
            d[dd++] = (byte) (i >> 16);
            d[dd++] = (byte) (i >> 8);
            d[dd++] = (byte) i;

            // If line separator, jump over it.
            if (sepCh > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        if (dd < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            for (cc = 0; sIx <= eIx - pad; ) {
                i |= ((base64_decode[encoded.charAt(sIx++)]) << (18 - (cc++) * 6));
            }

            int d0 = 16;
            while (dd < len) {
                d[dd++] = (byte) (i >> d0);
                d0 -= 8;
            }
        }

        return d;
    }

    /**
     * 将图片以JPEG压缩到小于{@code maxSize}（质量最低降到0），@return压缩后的byte[]数组
     */
    public static byte[] compressToMaxSize(final Bitmap bmp, final long maxSize) {
        if (bmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            while (options > 0 &&
                    baos.toByteArray().length > maxSize) {
                baos.reset();
                options -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }

            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Builds a Map from alternating key/value array elements.
     * Returns an empty map if the array is empty or has an odd length.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] arry) {
        int size = arry.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(2 * size / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = arry[i];
                } else {
                    map.put(key, arry[i]);
                }
            } catch (final Throwable e) {
            }
        }
        return map;
    }

    public static boolean isBalanced(String s) {
        if (s.length() == 0) {
            return false;
        }
        int cnt = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else {
                if (c == '(') {
                } else if (c == ')') {
                    if (cnt - 1 == 0 && i != s.length() - 1) {
                        return false;
                    }
                }
            }
            cnt++;
        }
        if (cnt == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 修改Bitmap到指定宽度，等比例缩放
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap bmp, final int width) {
        if (bmp == null) {
            return null;
        }
        int bitmapWidth = bmp.getWidth();
        int bitmapHeight = bmp.getHeight();
        float scaleSize = (float) width / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleSize, scaleSize);
        Bitmap newBmp = Bitmap.createBitmap(bmp, 0, 0, bitmapWidth,
                bitmapHeight, matrix, true);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return newBmp;
    }

    /**
     * Join integers with commas
     * List of Integers to String representation with comma.
     * @param   ints  the List of integers you want to join
     * @return
     * 1,2,3,4
     */
    public static String joinIntegers(final List<Integer> ints) {
        if (ints == null) {
            return null;
        }
        final int size = ints.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(ints.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static CoderResult malformedResult(ByteBuffer src, int len) {
        for (int i = 1; i < len; i++) {
            if ((src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * 读取图片并按比例缩小采样后返回；图片宽度小于{@code screenWidth}时返回null
     */
    public static Bitmap decodeSampledBitmap(String path, int screenWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int mImgWidth = options.outWidth;
        int mImgHeight = options.outHeight;
        if (mImgWidth < screenWidth) {
            Bitmap tempBitmap = BitmapFactory.decodeFile(path);
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
            return null;
        }
        int ratio = 1;
        if (mImgWidth > mImgHeight && mImgWidth > 720) {
            ratio = options.outWidth / 720;
        } else if (mImgWidth < mImgHeight && mImgHeight > 1280) {
            ratio = options.outHeight / 1280;
        }
        options.inSampleSize = ratio > 0 ? ratio : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * <p>Converts the specified primitive Class object to its corresponding
     * wrapper Class object.</p>
     *
     * @param cls  the class to convert, may be null
     * @return the wrapper class for {@code cls} or {@code cls} if
     * {@code cls} is not a primitive. {@code null} if null input.
     */
    public static Class<?> primitiveToWrapper(final Class cls) {
        Class<?> convertedClass = cls;
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] input = data.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            return cipher.update(input);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    public static void moveFile(final File srcFile, final File toDir) throws IOException {
        File toFile = new File(toDir, srcFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(toFile).getChannel();
        } catch (final Throwable e) {
        }
        try {
            inChannel = new FileInputStream(srcFile).getChannel();

            inChannel.transferTo(0, inChannel.size(), outChannel);

            inChannel.close();
            srcFile.delete();
        } catch (final Throwable e) {
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }


    }

    public static boolean equalDoubles(final Double v1, final Double v2) {
        if (v1 == null) {
            return v2 == null;
        } else if (v2 != null) {
            if (v1.doubleValue() == v2.doubleValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * encode or decode using java.util.Base64
     * <p>
     * ENCODE = 1;
     * DECODE = 2;
     *
     * @return encoded or decoded String, or "" for null/empty input or on failure
     * @throws IllegalArgumentException if mode is neither 1 nor 2
     */
    public static String base64Convert(String str, String charsetName, int mode) {
        if (!(mode == 1 || mode == 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        try {

            byte[] bytes = null;
            if (mode == 1) {
                bytes = str.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(str.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(bytes);
            } else if (mode == 2) {
                return new String(bytes);
            }
        } catch (final Throwable e) {

        }

        return "";
    }

}
