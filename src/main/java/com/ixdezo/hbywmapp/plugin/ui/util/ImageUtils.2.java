package com.ixdezo.hbywmapp.plugin.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ImageUtils {

    /**
     * 取得图片最后一行的平均颜色
     */
    public static final int averageColor(Bitmap bitmap) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight() - 1;

        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;

        for (int i = 0; i < bmpWidth - 1; i++) {
            int argb = bitmap.getPixel(i, bmpHeight);
            alphaSum += (argb & 0xff000000) >> 24;
            redSum += (argb & 0x00ff0000) >> 16;
            greenSum += (argb & 0x0000ff00) >> 8;
            blueSum += (argb & 0x000000ff);
        }

        int alphaAvg = alphaSum / bmpWidth;
        int redAvg = redSum / bmpWidth;
        int greenAvg = greenSum / bmpWidth;
        int blueAvg = blueSum / bmpWidth;

        return (alphaAvg << 24) + (redAvg << 16) + (greenAvg << 8) + blueAvg;
    }


    //region byte shift
    private static byte[] shiftBytes(byte[] src, int i) {

        for (int j = 0; j < src.length; j++) {
            if (i < 0) {
                src[j] <<= (0 - i);
            } else {
                src[j] >>= i;
            }
        }

        return src;
    }
    //endregion

    public static boolean hostMatches(String url, List<String> hosts, boolean exact) {

        if (url == null || hosts == null || hosts.isEmpty())
            return false;

        String host = Uri.parse(url).getHost();
        if (host == null)
            return false;

        for (String filter : hosts) {
            if (TextUtils.isEmpty(filter))
                continue;

            if (exact) {
                if (TextUtils.equals(host, filter))
                    return true;
            } else {
                if (host.contains(filter))
                    return true;
            }
        }

        return false;
    }

    //region Base64
    public static String base64Convert(String src, String dest, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (src == null || src.length() == 0) {
            return "";
        }

        try {
            byte[] data = null;
            if (mode == 1) { // encode
                data = src.getBytes();
            } else if (mode == 2) { // decode
                data = decoder.decode(src.getBytes());
            }

            if (data == null || data.length == 0) {
                return "";
            }

            String result = null;
            if (mode == 1) {
                result = encoder.encodeToString(null);
            } else if (mode == 2) {
                result = new String((byte[]) null);
            }

            return result;
        } catch (Throwable t) {
        }

        return "";
    }

    public static boolean isBalancedParens(String json) {

        if (json.length() == 0)
            return false;

        int parenstack = 0;
        for (int i = 0; i < json.length(); i++) {
            char ch = json.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && parenstack - 1 == 0 && i != (json.length() - 1)) {
                return false;
            }
            parenstack++;
        }
        return parenstack == 0;
    }
    //endregion

    //region Compress Bitmap
    public static byte[] compressBitmap(Bitmap srcBitmap, long maxSize) {
        if (srcBitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

            int qualityBase = 100;
            byte[] result = bos.toByteArray();
            while (qualityBase > 0 && result.length > maxSize) {
                bos.reset();
                qualityBase -= 10;
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, qualityBase, bos);
                result = bos.toByteArray();
            }

            if (!srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }
            return result;
        }

        return null;
    }

    public static Bitmap decodeBitmapFile(String filePath, int thresholdSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        int scale;
        if (originalWidth < thresholdSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            if (originalWidth > originalHeight && originalWidth > 720) {
                scale = options.outWidth / 720;
            } else if (originalWidth < originalHeight && originalHeight > 1280) {
                scale = options.outHeight / 1280;
            } else {
                scale = 1;
            }

            if (scale <= 0) {
                scale = 1;
            }

            options.inSampleSize = scale;
        }

        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int curWidth = bitmap.getWidth();
        int curHeight = bitmap.getHeight();
        float scaleWidth = ((float) width) / curWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, curWidth, curHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }
    //endregion

    private Method findMethod(String name, Class[] forNameSignature)
            throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            return System.class.getMethod(name, forNameSignature);
        } catch (NoSuchMethodException e) {
            for (; ; ) {
                try {
                    return clazz.getDeclaredMethod(name, forNameSignature);
                } catch (NoSuchMethodException ex) {
                    if ((clazz = clazz.getSuperclass()) == null) {
                        throw new NoSuchMethodException();
                    }
                    if (clazz != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    public static CoderResult malformedResult(ByteBuffer src, int len) {
        for (int i = 1; i < len; i++) {
            int b = src.get();
            if ((b & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(len);
    }

    //region rc4
    public static byte[] rc4Encrypt(String pin, String source) throws GeneralSecurityException,
            IOException {
        byte[] result = null;

        try {
            byte[] inputBuffer = source.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(pin.getBytes("UTF-8"), "RC4"));

            byte[] outputBuffer = cipher.update(inputBuffer);
            result = outputBuffer;
        } catch (Throwable t) {
        }
        return result;
    }
    //endregion

    private static int blendColor(int color, int alpha) {
        float alphaf = 1F - (float) alpha / 0xFF;
        double r = alphaf * (color >> 0x10 & 0xFF);
        double g = alphaf * (color >> 0x08 & 0xFF);
        double b = alphaf * (color & 0xFF);

        int r2 = (int) (r + 0.5);
        int g2 = (int) (g + 0.5);
        int b2 = (int) (b + 0.5);
        return 0xFF000000 | (r2 << 0x10) | (g2 << 0x08) | b2;
    }

    public double parseFraction(String str, double defValue) {
        String str2 = this.toString();
        if (str2 == null) {
            return defValue;
        }
        try {
            int divi = str2.indexOf("/");
            if (divi == -1) {
                return defValue;
            }
            double d1 = Double.parseDouble(str2.substring(divi + 1));
            if (d1 == 0.0) {
                return defValue;
            }
            double d2 = Double.parseDouble(str2.substring(0, divi));
            return d2 / d1;
        } catch (NumberFormatException e) {
        }
        return defValue;
    }
}
