package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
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

public class MiscUtils4 {
    /**
     * Scales the Bitmap so that it covers the given area, keeping its aspect ratio.
     * The passed in bitmap is recycled.
     *
     * @param bitmap the bitmap to create a scaled version of.
     * @param width  the width to scale the image to.
     * @param height the height to scale the image to.
     * @return the scaled image, or null if the bitmap is null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        float temp1 = bitmap.getWidth();
        float temp2 = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float t3 = width / temp1;
        float t4 = height / temp2;
        if (t4 > t3) {
            t3 = t4;
        }
        matrix.postScale(t3, t3);
        Bitmap bit2 = Bitmap.createBitmap(bitmap, 0, 0, (int) temp1, (int)
                temp2, matrix, true);
        // Remove the original if it's different than the scaled version.
        if (bit2 != bitmap && !bitmap.isRecycled()) bitmap.recycle();
        return bit2;
    }

    /**
     * Darkens the RGB channels of a color by the given alpha (0-255).
     *
     * @param color the color to fade.
     * @param alpha how much to darken; 255 gives black.
     * @return the faded color, fully opaque.
     */
    private static int fadeColor(int color, int alpha) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        float fraction = 1 - alpha / 255.f;
        double fadedR = r * fraction;
        double fadedG = g * fraction;
        double fadedB = b * fraction;
        int color2 = 0xFF000000 |
                (int) (fadedR + 0.5) << 16 | (int) (fadedG + 0.5) << 8 | (int) (fadedB + 0.5);
        return color2;
    }

    /*
     * Checks the mode (Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE). The conversion steps
     * are given null and throw, so a valid call always ends with an empty string.
     */
    public static String base64Transform(String value, String key, int mode) {
        if (!(mode == Cipher.DECRYPT_MODE || mode == Cipher.ENCRYPT_MODE)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        // Encoder
        Base64.Encoder encoder = Base64.getEncoder();
        // Decoder
        Base64.Decoder decoder = Base64.getDecoder();

        if (value == null || value.length() == 0)
            return "";

        try {
            byte[] resource = null;
            if (mode == Cipher.ENCRYPT_MODE) {
                resource = value.getBytes();
            } else if (mode == Cipher.DECRYPT_MODE) {
                resource = decoder.decode(value.getBytes());
            }

            if (resource == null || resource.length == 0)
                return "";

            if (mode == Cipher.ENCRYPT_MODE) {
                String output = encoder.encodeToString(null);

                return output;
            } else if (mode == Cipher.DECRYPT_MODE) {
                return new String((byte[]) null);
            }

            return null;
        } catch (Throwable ex) {
        }

        return "";
    }



    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Returns the exclusive-or of two byte arrays.
     *
     * @param arr1 A byte array of length N.
     * @param arr2 Another byte array of length N.
     * @return The values in <tt>arr1</tt> xored with <tt>arr2</tt>.
     * @throws NullPointerException     If arr1 or arr2 is null
     * @throws IllegalArgumentException If the arrays don't have the same
     *                                  length.
     */
    private static byte[] xorBytes(byte[] arr1, byte[] arr2) {
        if (arr1 == null || arr2 == null)
            throw new NullPointerException("");

        if (arr1.length != arr2.length)
            throw new IllegalArgumentException("");

        byte[] xor = new byte[arr1.length];

        for (int i = 0; i < arr1.length; i++) {
            xor[i] = (byte) (arr1[i] ^ arr2[i]);
        }

        return xor;
    }


    //-----------------------------------------------------------------------------------------------------------------

    // The char argument is not used; the text is checked against '.'.
    private static boolean consistsOfDots(char c, String textSt)
    {
        char split = '.';
        if(textSt ==null || textSt.length() == 0)
        {
            return false;
        }
        int len = textSt.length();

        for (int j = 0; j < len; j++)
        {
            if(textSt.charAt(j) != split)
            {
                return false;
            }
        }
        return true;
    }


    public static boolean matchesHost(String url, List<String> s, boolean perfectMatch) {
        if (url != null && s != null && !s.isEmpty()) {
            final String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            for (String h : s) {
                if (!TextUtils.isEmpty(h)) {
                    // True for either a perfect match or a substring match, depending on the state of perfectMatch
                    if (perfectMatch ? TextUtils.equals(host, h) : host.contains(h)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    //-----------------------------------------------------------------------------------------------------------------

    public static String desEncrypt(String sSrc, String encodeRules) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        // DES算法要求密钥要在长度不少于8的字节数, 所以要进行转换.
        byte[] sourceKey = encodeRules.getBytes();

        //密钥工厂，创建工厂实例
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // 转换成密钥
        SecretKey key = factory.generateSecret(new DESKeySpec(sourceKey));

        //　加密数据
        byte[] src = sSrc.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        //使用密钥实例初始化密码简单,init(int mode, Key key)
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] secretBytes = cipher.doFinal(src);
        Base64.Encoder encoder = Base64.getEncoder();
        String result = encoder.encodeToString(secretBytes);
        return result;

    }
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * 跟据文件路径，移动文件。
     *
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        File file = new File(targetDir, source.getName());
        FileChannel dstChannel = null;
        try {
            dstChannel = new FileOutputStream(file).getChannel();
        } catch (Throwable e) {
        }
        FileChannel srcChannel = null;
        try {
            srcChannel = new FileInputStream(source).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            srcChannel.close();
            source.delete();
        } catch (Throwable e) {
        } finally {
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        }
    }


    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Returns the byte sequence of the concatenation of two arrays.
     *
     * @param first  the first array in the concatenation.
     * @param second the last array in the concatenation.
     * @return the byte sequence of <tt>first + second</tt>.
     */
    private static byte[] concatBytes(byte[] first, byte[] second) {
        byte[] concat = new byte[first.length + second.length];

        System.arraycopy(first, 0, concat, 0, first.length);
        System.arraycopy(second, 0, concat, first.length, second.length);

        return concat;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // We need to consume any remaining continuation bytes
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int expectedChars) {

        for (int i = 1; i < expectedChars; i++) {
            if (((in.get() & 0xC0) != 0x80)) {
                // The first bad byte is a separate error
                return CoderResult.malformedForLength(i);
            }
        }
        // All following bytes were continuation bytes
        return CoderResult.malformedForLength(expectedChars);
    }

    //-----------------------------------------------------------------------------------------------------------------

    public static byte[] compressToMaxSize(Bitmap bit, long maxLen) {
        byte[] bytes = null;
        if (bit != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int maxSize = 100;
            bit.compress(Bitmap.CompressFormat.JPEG, maxSize, os);
            while (maxSize > 0 && os.toByteArray().length > maxLen) {
                os.reset();
                maxSize -= 10;
                bit.compress(Bitmap.CompressFormat.JPEG, maxSize, os);
            }
            if (!bit.isRecycled()) {
                bit.recycle();
            }

            bytes = os.toByteArray();
        }

        return bytes;
    }

    //-----------------------------------------------------------------------------------------------------------------

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static final int averageBorderColor(Bitmap bitmap) {
        int lastRow = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = width - 1;
        int redSum = 0;
        int alphaSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        int x = 0;
        while (x < lastColumn) {
            int pixel = bitmap.getPixel(x, lastRow);
            alphaSum = alphaSum + ((pixel & 0xFF000000) >> 24);
            redSum = redSum + ((pixel & 0xFF0000) >> 16);
            greenSum = greenSum + ((pixel & 0xFF00) >> 8);
            blueSum = blueSum + (pixel & 0xFF);
            x += 1;
        }
        return 0xFF000000 & alphaSum / width << 24 | 0xFF0000 & redSum / width << 16 | 0xFF00 & greenSum / width << 8 | 255 & blueSum / width;
    }


    //-----------------------------------------------------------------------------------------------------------------

    public static boolean isBalancedParens(String text) {
        if (text.length() == 0) {
            return false;
        }
        int j = 0;
        int count = 0;
        while (j < text.length()) {
            char c = text.charAt(j);
            if (j == 0) {
                if (c != '(') {
                    return false;
                }
            } else if ((c != '(') && (c == ')')) {
                if ((count - 1 == 0) && (j != text.length() - 1)) {
                    return false;
                }
            }

            count += 1;
            j += 1;
        }
        if (count == 0) {
            return true;
        }
        return false;
    }



    //-----------------------------------------------------------------------------------------------------------------

    public static CoderResult setPositionsAndCheckOverflow(ByteBuffer source, int sourcePosition, int sourceEnd, ByteBuffer target, int targetPosition, int maxCount) {
        ((Buffer) source).position(sourcePosition);
        ((Buffer) target).position(targetPosition);
        if (maxCount != 0 && sourceEnd - sourcePosition >= maxCount) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    //-----------------------------------------------------------------------------------------------------------------
}
