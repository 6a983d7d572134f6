package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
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

import org.json.JSONArray;
import org.json.JSONException;

public class MediaUtils {

    public static JSONArray readJsonArray(Parcel p) {
        String json = p.readString();

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static int skipWhitespace(String str, int position, int length) {
        for (int i = position; i < length; ++i) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }

        return length;
    }

    public static Bitmap scaleToFit(Bitmap bitmap, float totalWidth, float totalHeight) {
        Bitmap scaleBitmap = null;
        if (bitmap == null) {
            return null;
        }

        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float precentWidth = totalWidth / imageWidth;
        float percentLength = totalHeight / imageHeight;
        float percent = percentLength > precentWidth ? percentLength
                : precentWidth;
        matrix.postScale(percent, percent);
        scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) imageWidth,
                (int) imageHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaleBitmap;

    }

    public static String encryptDes(String encryptString, String encryptKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(encryptKey.getBytes());

        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        byte[] encryptText = encryptString.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding",
                "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] cipherText = cipher.doFinal(encryptText);
        return Base64.getEncoder().encodeToString(cipherText);
    }

    // Compare a URL's host to a list of strings. If exact is true, then the
    // list must
    // contain an exact string match, otherwise just substring matches are
    // sufficient.
    public static boolean isHostMatch(String url, List<String> compareList, boolean exact) {
        if (url == null || compareList == null || compareList.isEmpty()) {
            return false;
        }

        Uri parse = Uri.parse(url);
        String host = parse.getHost();

        if (host == null) {
            return false;
        }

        for (String a : compareList) {
            if (!TextUtils.isEmpty(a)) {
                if (exact ? TextUtils.equals(host, a) : host.contains(a)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void copyFile(File oldFile, File newFile) throws IOException {
        File filenew = new File(newFile, oldFile.getName());
        FileChannel occh = null;
        FileChannel ocou = null;

        try {
            ocou = new FileOutputStream(filenew).getChannel();
        } catch (Throwable e) {
        }

        try {
            occh = new FileInputStream(oldFile).getChannel();

            long offset = 0;
            long size = occh.size();
            occh.transferTo(offset, size, ocou);

            occh.close();
            oldFile.delete();
            occh.close();
            if (ocou != null)
                ocou.close();
        } catch (Throwable exp) {
            if (occh != null)
                occh.close();
            if (ocou != null)
                ocou.close();
        }
    }

    private static String toHex(byte[] bytes)
    {
        char[] numbers = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] str = new char[bytes.length*2];
        for(int i = 0;i<bytes.length;i++)
        {
            int bt = bytes[i]&0xff;
            str[2*i] = numbers[bt>>>4];
            str[2*i+1] = numbers[bt&15];
        }
        return new String(str);
    }

    // Note: "1,2,3,4,5"
    public static String joinIntegers(List<Integer> intArray) {
        if (intArray == null) {
            return null;
        }

        final int size = intArray.size();

        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(intArray.get(i)));
            if (i < (size - 1)) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    public static Bitmap decodeScaledFromIntent(Intent data, int dataDimen) {
        if (data.getData() == null) {
            return null;
        }

        String imgPath = "";

        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < dataDimen) {
            Bitmap decodeFile = BitmapFactory.decodeFile(imgPath);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
            }
            return null;
        } else {

            int hh = 1280;
            int ww = 720;
            // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            int be = 1;// be=1表示不缩放
            if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
                be = options.outWidth / ww;
            } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
                be = options.outHeight / hh;
            }
            if (be <= 0) {
                be = 1;
            }
            options.inSampleSize = be;// 设置缩放比例

        }

        return BitmapFactory.decodeFile(imgPath, options);
    }

    public static Bitmap scaleToWidth(Bitmap bitmap, int scaleTo) {
        if (bitmap == null) {
            return null;
        }

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        float targetWidth = scaleTo;
        float scale = targetWidth / imageWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap copy = Bitmap.createBitmap(bitmap, 0, 0, imageWidth,
                imageHeight, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return copy;
    }

    public static float parseDms(String dms, String ref) {
        float result;

        try {
            String[] split = dms.split(",");

            String[] degrees = split[0].split("/");
            float d = Float.parseFloat(degrees[0].trim())
                    / Float.parseFloat(degrees[1].trim());

            String[] minutes = split[1].split("/");
            String[] seconds = split[2].split("/");

            float s = Float.parseFloat(seconds[0].trim())
                    / Float.parseFloat(seconds[1].trim());
            float m = Float.parseFloat(minutes[0].trim())
                    / Float.parseFloat(minutes[1].trim());

            result = (s / 3600f) + (((int) m) / 60f) + (int) d;
            if (ref.equals('H') || ref.equals('j')) {
                return -result;
            }
        } catch (RuntimeException e) {
            return 0;
        }

        return result;
    }

    public  double parseFraction(String key, double defaultValue) {
        String fraction = this.toString();
        if (fraction == null) return defaultValue;

        try {
            int divider = fraction.indexOf("/");

            if (divider == -1) return defaultValue;

            double d = Double.parseDouble(fraction.substring(divider + 1));

            if (d == 0) return defaultValue;

            double r = Double.parseDouble(fraction.substring(0, divider));

            return r / d;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Bitmap decodeScaledFile(String imgPath, int dataDimen) {

        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < dataDimen) {
            Bitmap decodeFile = BitmapFactory.decodeFile(imgPath);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
            }
            return null;
        } else {

            int hh = 1280;
            int ww = 720;
            // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            int be = 1;// be=1表示不缩放
            if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
                be = options.outWidth / ww;
            } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
                be = options.outHeight / hh;
            }
            if (be <= 0) {
                be = 1;
            }
            options.inSampleSize = be;// 设置缩放比例

        }

        return BitmapFactory.decodeFile(imgPath, options);
    }

    public static final int averageBottomRowColor(final Bitmap bitmap) {
        final int row = bitmap.getHeight() - 1;
        final int rowWidth = bitmap.getWidth();

        int averageColor = 0;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;

        for (int x = 0; x < (rowWidth - 1); x++) {
            final int color = bitmap.getPixel(x, row);

            a += (color & 0xFF000000) >> 24;
            r += (color & 0x00FF0000) >> 16;
            g += (color & 0x0000FF00) >> 8;
            b += (color & 0x000000FF);
        }

        a /= rowWidth;
        r /= rowWidth;
        g /= rowWidth;
        b /= rowWidth;

        averageColor = (a << 24) | (r << 16) | (g << 8) | b;

        return averageColor;
    }

    public static byte[] compressToLimit(Bitmap bitmap, long sizeLimit) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        while (options > 0 && baos.toByteArray().length > sizeLimit) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return baos.toByteArray();
    }
}
