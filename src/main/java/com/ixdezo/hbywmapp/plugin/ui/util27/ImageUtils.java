package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ImageUtils {

    /**
     * Creates a scaled bitmap given a specific width.
     *
     * @param bitmap The bitmap to scale.
     * @param _targetWidth The target width of the bitmap.
     * @return The scaled bitmap.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int _targetWidth) {
        Bitmap toRet = null;
        if (bitmap == null) {
            return null;
        }
        if (bitmap != null) {
            int startWidth = bitmap.getWidth();
            int startHeight = bitmap.getHeight();

            float ratio = (float) _targetWidth / (float) startWidth;
            Matrix m = new Matrix();
            m.postScale(ratio, ratio);
            toRet = Bitmap.createBitmap(bitmap, 0, 0, startWidth, startHeight, m, true);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return toRet;
    }

    public static int skipWhitespace(String value, int offset, int length) {
        int i = offset;
        while (i < length) {
            switch (value.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    i++;
                    break;
                default:
                    return i;
            }
        }
        return length;
    }

    public static byte[] hexToBytes(String src) {
        int m = 0, n = 0;
        int l = src.length() / 2;
        byte[] ret = new byte[l];
        for (int i = 0; i < l; i++) {
            m = i * 2 + 1;
            n = m + 1;
            ret[i] = Integer.valueOf(src.substring(i * 2, n), 16).byteValue();
        }
        return ret;
    }

    public static Bitmap decodeBitmapFromFile(String fileName, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        if (imageWidth < width) {
            Bitmap recycledBitmap = BitmapFactory.decodeFile(fileName);
            if (recycledBitmap != null && !recycledBitmap.isRecycled()) {
                recycledBitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        if (imageWidth > imageHeight && imageWidth > 720) {
            scale = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            scale = options.outHeight / 1280;
        }

        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
        return bitmap;
    }

    public static byte[] compressBitmap(Bitmap orgBitmap, long maxFileSize) {
        if (null == orgBitmap) {
            return null;
        }
        int options = 100;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        orgBitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
        while (os.toByteArray().length > maxFileSize && options > 0) {
            os.reset();
            options -= 10;
            orgBitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
        }
        if (orgBitmap != null && !orgBitmap.isRecycled()) {
            orgBitmap.recycle();
        }
        return os.toByteArray();
    }

    public static byte[] rc4Encrypt(String sKey,
                                    String sSrc) throws GeneralSecurityException,
            IOException {
        try {
            final byte[] rawKey = sKey.getBytes("utf-8");
            final byte[] clear = sSrc.getBytes("utf-8");

            Cipher ecipher = Cipher.getInstance("RC4");
            ecipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rawKey, "RC4"));
            byte[] cipherText = ecipher.update(clear);
            return cipherText;
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0, red = 0, green = 0, blue = 0;
        int bcItem = 0;

        for (int h = 0; h < width - 1; h++) {
            int index = h;

            bcItem = bitmap.getPixel(index, height);

            alpha += (bcItem & 0xFF00_0000) >> 24;
            red += (bcItem & 0x00FF_0000) >> 16;
            green += (bcItem & 0x0000_FF00) >> 8;
            blue += (bcItem & 0x0000_00FF);
        }

        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Converts a "d/x,m/x,s/x" rational triple into decimal degrees;
     * degrees and minutes are truncated to whole numbers.
     */
    public static float parseDmsCoordinate(String cPointRational, String cPointRef) {
        float result = 0.0F;
        try {
            String[] splits = cPointRational.split(",");
            String[] du = splits[0].split("/");
            int d = (int) (Float.parseFloat(du[0].trim()) / Float.parseFloat(du[1].trim()));

            String[] fen = splits[1].split("/");
            int f = (int) (Float.parseFloat(fen[0].trim()) / Float.parseFloat(fen[1].trim()));

            String[] miao = splits[2].split("/");
            float m = Float.parseFloat(miao[0].trim()) / Float.parseFloat(miao[1].trim());

            result = m / 3600.0F + f / 60.0F + d;
            if (cPointRef.equals('H') || cPointRef.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            result = 0;
        }
        return result;
    }

    public static int trimEnd(String value, int offset, int end) {
        int i = end - 1;
        while (i >= offset) {
            switch (value.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    i--;
                    break;
                default:
                    return i + 1;
            }
        }
        return offset;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexChars = {'0', '1', '2', '3',
                '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexResult = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 255;
            hexResult[i * 2] = hexChars[v >>> 4];
            hexResult[(i * 2) + 1] = hexChars[v & 15];
        }
        return new String(hexResult);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // without a context, assume a connection is available
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo;
            networkInfo = cm == null ? null : cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int index = 0; index < networkInfo.length; index++) {
                    NetworkInfo netInfo = networkInfo[index];
                    if (netInfo.isAvailable() && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean isDotsOnly(char input, String encoding) {
        if (encoding == null || encoding.length() == 0) {
            return false;
        }
        int length = encoding.length();
        for (int i = 0; i < length; i++) {
            if (encoding.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) {
            return null;
        }
        int count = ints.size();
        if (count == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(Integer.toString(ints.get(i).intValue()));
            if (i < count - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @SuppressWarnings("unused")
    private static int darkenColor(int color, int darkenAlpha) {
        float remains = 1.0f - (((float) darkenAlpha) / 255.0f);
        double darkerRed = ((color >> 16) & 0xff) * remains;
        double darkerGreen = ((color >> 8) & 0xff) * remains;
        double darkerBlue = (color & 0xff) * remains;
        return (int) (darkerBlue + 0.5) | (int) (darkerRed + 0.5) << 16
                | 0xff000000 | (int) (darkerGreen + 0.5) << 8;
    }

    // Looks the method up as public on System first, then as declared on System itself.
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException nsme) {
            Class current = System.class;
            do {
                try {
                    return current.getDeclaredMethod(name,
                            parameterTypes);
                } catch (NoSuchMethodException ex) {
                    current = current.getSuperclass();
                    if (current == null) {
                        throw new NoSuchMethodException();
                    }
                }
            } while (current == null);
            throw new NoSuchMethodException();
        }
    }

    public static final String md5Hex(String md5) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(md5.getBytes());
        byte[] digest = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String number = Integer.toHexString(b & 255);
            while (number.length() < 2) {
                number = "0" + number;
            }
            sb.append(number);
        }
        return sb.toString();
    }
}
