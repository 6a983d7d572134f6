package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class CommonUtils {

    public static byte[] compressBitmapToSize(Bitmap bitmap, long size){
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int i = 100;
            while (i > 0) {
                if (baos.toByteArray().length <= size) {
                    break;
                }
                baos.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG,i, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    public static int indexOfType(Object[] src, Class<?> clazz) {
        if (src == null || src.length == 0) {
            return -1;
        }
        int ret = -1;
        for (int i = 0, len = src.length; i < len; i++) {
            Object obj = src[i];
            if (obj != null && obj.getClass().equals(clazz)) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    public static SpannableString applySpans(String content, int offset, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString ss = new SpannableString(content);
        int start = offset == -1 ? 0 : offset;
        int count = 10;
        if (ss.length() < start + count)
            return ss;
        ss.setSpan(spans.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(spans.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(spans.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(spans.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(spans.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(spans.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(spans.get(start), start + 9, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static Bitmap decodeSampledBitmap(String imagePath, int minWidth){
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int image_w = options.outWidth;
        int image_h = options.outHeight;
        if (image_w < minWidth){
            Bitmap temp = BitmapFactory.decodeFile(imagePath);
            if (temp!=null && !temp.isRecycled())
                temp.recycle();
            return null;
        }
        int sampleSize = 1;
        if (image_w > image_h && image_w > 720){
            sampleSize = options.outWidth / 720;
        }else if (image_w < image_h && image_h > 1280){
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize > 0)
            options.inSampleSize = sampleSize;
        else
            options.inSampleSize = 1;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }

    public static float dmsToDegrees(String dms, String direction) {
        float result = 0;
        try {
            String[] splits = dms.split(","); //200,500
            String[] secnds = (splits[0]).split("/"); //200/1
            int degrees = (int)(Float.parseFloat(secnds[0].trim()) / Float.parseFloat(secnds[1].trim()));   //过滤空格
            secnds = splits[1].split("/");
            float minutes = (int)(Float.parseFloat(secnds[0].trim()) / Float.parseFloat(secnds[1].trim()));
            secnds = splits[2].split("/");
            float seconds = Float.parseFloat(secnds[0].trim()) / Float.parseFloat(secnds[1].trim());
            result = (float)(seconds / 3600 + minutes / 60 + degrees);
            if(direction.equals('H') || direction.equals('j')){
                return -result;
            }
        }catch (RuntimeException e){
            return 0;
        }
        return result;
    }

    /**
     * 计算字符串的MD5摘要
     *
     * @param strSrc  要计算摘要的字符串
     * @return 小写十六进制形式的摘要
     */
    public static final String md5(String strSrc) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(strSrc.getBytes());
        byte[] bs = md5.digest();
        StringBuilder buffer = new StringBuilder();
        for (byte byt : bs) {
            String hexString = Integer.toHexString(0xFF & byt);
            while (hexString.length() < 2) {
                hexString = '0' + hexString;
            }
            buffer.append(hexString);
        }
        return buffer.toString();
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null|| b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i]=(byte) (a[i] ^ b[i]);
        }
        return result;
    }

    public static byte[] base64Decode(String in) {
        int[] DECODE64 = new int[0];
        if (in.length() == 0){
            return new byte[0];
        }
        int iOff = 0;
        int iLen = in.length() - 1;
        int oLen = 0;
        while (iOff < iLen
                && DECODE64[in.charAt(iOff) & 0xff] < 0){
            iOff++;
        }
        while (iLen > 0
                && DECODE64[in.charAt(iLen) & 0xff] < 0){
            iLen--;
        }
        int pad = 0;
        if (in.charAt(iLen) == '='){
            pad = in.charAt(iLen - 1) == '=' ? 2 : 1;
        }
        int len = iLen - iOff + 1;
        int endl = 0;
        int breakl = 0;
        if (in.length() > 76){
            if (in.charAt(76) == '\r'){
                endl = len / 78;
            }
            breakl = endl << 1;
        }
        len = len - breakl;
        len = ((len * 6) >> 3) - pad;
        byte[] ret = new byte[len];
        for (int i = 0, inl = 0; i < (len / 3) * 3; i+=3, oLen+=3){
            iOff++;
            int i0 = DECODE64[in.charAt(iOff + 3)];
            int i1 = DECODE64[in.charAt(iOff)];
            int i2 = DECODE64[in.charAt(iOff + 1)];
            int i3 = DECODE64[in.charAt(iOff + 2)];
            int i4 = (i0<<18) | (i1<<12) | (i2<<6) | i3;
            ret[oLen] = (byte) (i4 >> 16);
            ret[oLen+1] = (byte) (i4 >> 8);
            ret[oLen+2] = (byte) i4;
            iOff += 3;
            if (breakl > 0){
                if (++inl == 19){
                    iOff+=2;
                    inl = 0;
                }
            }
        }
        if (oLen < len){
            int i =0, j = 0;
            while (iOff <= iLen - pad){
                i |= (DECODE64[in.charAt(iOff++)] << (18 - j * 6));
                j++;
            }
            int r = 16;
            while (oLen < len){
                ret[oLen++] = (byte) (i >> r);
                r -= 8;
            }
        }
        return ret;
    }

    public static int findLastNonWhitespace(String input, int start, int end) {
        int i = end - 1;
        int ret = start;
        while (i >= start){
            char c = input.charAt(i);
            if (c != '\t' && c != '\n' && c != 0x0C && c != '\r' &&
                    c != ' ')
            {
                ret = i + 1;
                break;
            }
            i--;
        }
        return ret;
    }

    public static Bitmap scaleToFit(Bitmap bitmap, float dstWidth, float dstHeight) {
        if(bitmap == null) {
            return null;
        } else {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            Matrix m = new Matrix();
            float sx = dstWidth / width;
            float sy = dstHeight / height;
            if(sy > sx) {
                sx = sy;
            }
            m.postScale(sx, sx);
            Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, m, true);
            if (!bitmap.isRecycled()){
                bitmap.recycle();
            }
            return newbmp;
        }
    }

    public static String base64Convert(String content, String key, int mode) {
        if (mode != Cipher.DECRYPT_MODE && mode != Cipher.ENCRYPT_MODE){
            throw new IllegalArgumentException("wrong mode.");
        }
        if (content == null || content.length() == 0){
            return "";
        }
        String result = "";
        try {
            Base64.Encoder _en = Base64.getEncoder();
            Base64.Decoder _de = Base64.getDecoder();
                byte[] dd =null;
                byte[] input = mode == Cipher.ENCRYPT_MODE ? content.getBytes() : _de.decode(content.getBytes());
                if (input == null || input.length == 0){
                }else {
                    result = mode == Cipher.ENCRYPT_MODE ? _en.encodeToString(dd) : new String(dd);
                }
        } catch (Throwable throwable) {
        }
        return result;
    }

    public static String desEncrypt(String content, String keyStr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(keyStr.getBytes()));
        byte[] _data = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(_data));
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null)
            return null;
        final int size = list.size();
        if (size == 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                sb.append(Integer.toString(list.get(i)));
                if (i < size - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
    }

    public static boolean isHostInList(String sourceURL, List<String> whiteList, boolean equals) {
        if (sourceURL == null || whiteList == null || whiteList.isEmpty())
            return false;
        Uri uri = Uri.parse(sourceURL);
        String host = uri.getHost();
        if (host == null)
            return false;
        for (String entry : whiteList) {
            if (TextUtils.isEmpty(entry)) {
                continue;
            }
            if (equals) {
                //相等匹配
                if (TextUtils.equals(host, entry)) {
                    return true;
                }
            } else {
                //包含匹配
                if (host.contains(entry)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Bitmap scaleToWidth(Bitmap bitmap, int dstWidth) {
        if(bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) dstWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height,matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbm;
    }

    private static Map<String, String> parseBlockMap(String content) {
        String[] array = content.split(";");
        Map<String, String> result = new HashMap<>();
        for (String block : array) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count -1) {
                builder.append(",");
            }
        }
    }

    private static int blendWithAlpha(int colorOrigin, int alpha) {
        float a = 1.0F - alpha / 255.0F;
        return 0xFF000000 | (((int) (((colorOrigin >> 16) & 0xFF) * a + 0.5)) << 16) |
                (((int) (((colorOrigin >> 8) & 0xFF) * a + 0.5)) << 8) |
                (int) ((colorOrigin & 0xFF) * a + 0.5);
    }

    private static void emptySyncOnDouble(int[] table, Object[] valTbl, int index) {
        if (table.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }
        if (table.length == 4) {
            synchronized (Double.class) {
            }
        }
    }


    public static Bitmap decodeBitmapFromIntent(Intent data, int minWidth) {
        Uri uri = data.getData();
        if (uri == null){
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath))
            return null;
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int image_w = options.outWidth;
        int image_h = options.outHeight;
        if (image_w < minWidth){
            Bitmap temp = BitmapFactory.decodeFile(imagePath);
            if (temp!=null && !temp.isRecycled())
                temp.recycle();
            return null;
        }
        int sampleSize = 1;
        if (image_w > image_h && image_w > 720){
            sampleSize = options.outWidth / 720;
        }else if (image_w < image_h && image_h > 1280){
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize > 0)
            options.inSampleSize = sampleSize;
        else
            options.inSampleSize = 1;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }

}
