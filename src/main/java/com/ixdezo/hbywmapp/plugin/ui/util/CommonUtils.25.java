package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class CommonUtils {
    public static SpannableString applySpans(String name, int offset, Context context) {
        SpannableString resultSpan;
        SparseArray<Integer> sparseArray;
        sparseArray = new SparseArray<>();
        if (offset == -1) offset = 0;
        resultSpan = new SpannableString(name);
        if (resultSpan.length() >= offset + 10) {
            resultSpan.setSpan(sparseArray.get(offset), offset, offset + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(sparseArray.get(offset), offset + 2, offset + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(sparseArray.get(offset), offset + 3, offset + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(sparseArray.get(offset), offset + 5, offset + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(sparseArray.get(offset), offset + 6, offset + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(sparseArray.get(offset), offset + 8, offset + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultSpan.setSpan(sparseArray.get(offset), offset + 9, offset + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return resultSpan;
    }
    //按需求缩放图片
    public static Bitmap scaleBitmap(Bitmap bitmap, int w) {
        if (bitmap == null){
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth  = ((float) w / width);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 使用后乘
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return newBitmap;
    }
    private static byte[] xorBytes (byte[] a, byte[] b){
        if (a == null || b == null){
            throw new NullPointerException("");
        }
        else if (a.length != b.length){
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }
    //get the average color of the bottom row of the bitmap
    public final static int averageBottomRowColor(Bitmap bitmap){
        int row = bitmap.getHeight() - 1;
        int numCols = bitmap.getWidth();
        int count = numCols - 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int col = 0; col < count; col++) {
            int pixel = bitmap.getPixel(col, row);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += pixel & 0x000000ff;
        }
        a /= numCols;
        r /= numCols;
        g /= numCols;
        b /= numCols;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    public static CoderResult checkOverflow(ByteBuffer srcBuf, int srcOffset, int srcExtent, ByteBuffer dstBuf, int dstOffset, int dstExtent) {
        srcBuf.position(srcOffset);
        dstBuf.position(dstOffset);
        if (dstExtent != 0 && (srcExtent - srcOffset) >= dstExtent) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static String base64Transform(String str, String encode , int mode) {
        if (mode !=1 && mode != 2){
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (str == null || str.length() == 0){
            return "";
        }
        try{
            byte[] bytes = null;
            if (mode == 1){
                bytes = str.getBytes();
            }
            else if (mode == 2){
                bytes = decoder.decode(str.getBytes());
            }

            if (bytes == null || bytes.length == 0){
                return "";
            }
            if (mode == 1){
                result = encoder.encodeToString(null);
            }
            else if (mode == 2){
                result =  new String((byte[])null);
            }

        }
        catch (Throwable t){
        }
        return result;
    }

    public  static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;
        while (baos.toByteArray().length > size && options > 0) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return baos.toByteArray();
    }



    /**
     * 多个键值对相邻放，任意类型值都可以，key为偶数位的为key值否则为value值(尽量一一对应)
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] pairs) {
        int length = pairs.length;

        switch (length) {
            case 0:
                return Collections.emptyMap();
            default:
                if (length % 2 != 0) {
                    return Collections.emptyMap();
                }
                Map<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
                Object key = null;
                for (int i = 0; i < length; i++) {
                    try {
                        // 偶数位置的为对应的key
                        if (i % 2 == 0) {
                            key = pairs[i];

                        } else {
                            // 奇数位置的为value
                            map.put(key, pairs[i]);
                        }
                    } catch (Throwable t) {
                    }

                }
                return map;
        }
    }

    public static String desEncrypt(String raw,String skey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        // key要是byte[]
        DESKeySpec dks = new DESKeySpec(skey.getBytes());
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey key = skf.generateSecret(dks);
        byte[] src = raw.getBytes();
        // 用于加解密处理过程的Cipher，每种加密算法都对应一个属于自己的Cipher
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(src));
    }


    /**
     * 比如1/2转换成0.5
     */
    public double parseFraction(String text, double defValue) {
        double result;
        double numerator;
        double denominator;

        String value = toString();

        if (null == value) {
            return defValue;
        }
        try {
            int index = value.indexOf("/");
            if (-1 == index) {
                return defValue;
            } else {
                //分母
                denominator = Double.parseDouble(value.substring(index + 1));
                if (0 == denominator) {
                    return defValue;
                }
                //分子
                numerator = Double.parseDouble(value.substring(0, index));
                //分子/分母
                result = numerator / denominator;
            }
        } catch (NumberFormatException e) {
            result = defValue;
        }
        return result;
    }

    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
            // 目标文件打开失败时忽略，后续复制会失败并关闭输入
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
    private static boolean isAllDots(char c, String s) {
        if (null == s || 0 == s.length()) {
            return false;
        }

        int count = s.length();
        for (int i = 0; i < count; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }


    public static JSONObject mergeJsonObjects(JSONObject old,JSONObject newJson){
        JSONObject res = null;
        JSONObject temp;
        String key;

        try{
            res = new JSONObject();
            for (JSONObject item : new JSONObject[]{old, newJson} ){
                if (item == null){
                    continue;
                }
                temp = item;
                Iterator iterator = temp.keys();
                while (iterator.hasNext()){
                    key = (String) iterator.next();
                }
            }
        }
        catch (Exception throwable){
            return null;
        }

        return res;
    }

    public static byte[]  base64Decode(String base64Code){
        int[] base64Alphabet = new int[0];

        int len = base64Code.length();
        if(len == 0){
            return new byte[0];
        }

        /* 从前向后，跳过开头不是base64内容的字符，作为起始位置 */
        int sIx = 0, eIx = len - 1;
        for (; sIx < eIx && base64Alphabet[base64Code.charAt(sIx) & 0xff] < 0; sIx++){}
        /* 从后向前，跳过末尾不是base64内容的字符，作为结束位置 */
        for (; eIx > 0 && base64Alphabet[base64Code.charAt(eIx) & 0xff] < 0; eIx--){}
        /* 统计padding字符（=）个数,最多只可能有2个 */
        int pad = base64Code.charAt(eIx) == '=' ? (base64Code.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        /* 计算对齐后的实际有效长度，str = base64Code 从 sIx 到 eIx的内容 */
        int cCnt = eIx - sIx + 1;
        /* 实际长度有被换行符切断的可能，须要减掉换行符占用的长度 */
        int sepCnt = len > 76 ? (base64Code.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        /* len为对齐后，实际的长度，减掉换行符（如果有）实际占用长度，可求得实际的被Base64编码的字节数 */
        int bLen = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[bLen];

        /* Three bytes per iteration */
        /* 完整3字节分组所占的长度 */
        int eLen = (bLen / 3) * 3;
        /* 固定大小（3Bytes）新bytes数组中的游标 */
        int cc = 0;
        int cachedHiddenSepCharCount = 0;
        while (cc < eLen) {
            sIx++;
            int s2 = sIx + 1;
            int s3 = s2 + 1;
            int s4 = s3 + 1;
            int i = (base64Alphabet[base64Code.charAt(s4)] << 18) | (base64Alphabet[base64Code.charAt(sIx)] << 12) | (base64Alphabet[base64Code.charAt(s2)] << 6) | (base64Alphabet[base64Code.charAt(s3)]);

            dArr[cc++] = (byte) (i >> 16);
            dArr[cc++] = (byte) (i >> 8);
            dArr[cc++] = (byte) i;

            /* 多行数据时每19组跳过一个换行符（\r\n） */
            if (sepCnt > 0 && ++cachedHiddenSepCharCount == 19) {
                s4 += 2;
                cachedHiddenSepCharCount = 0;
            }
            sIx = s4;
        }

        /* 处理Base64非3字节的余数部分 */
        if (cc < bLen) {
            /* 每次bits最多只有3个字节有效内容，8位一个字节 */
            int bits = 0;
            for (int j = 0; sIx <= eIx - pad; j++) {
                bits |= base64Alphabet[base64Code.charAt(sIx++)] << (18 - j * 6);
            }

            for (int r = 16; cc < bLen; r -= 8) {
                dArr[cc++] = (byte) (bits >> r);
            }
        }

        return dArr;
    }

    public static Bitmap loadScaledBitmap(Intent data,int w){
        Bitmap result = null;
        String path = "";
        if (data.getData() == null){
            return null;
        }
        if (TextUtils.isEmpty(path)){
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int be = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w2=options.outWidth;
        int h2=options.outHeight;
        if (w2 < w){
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }

        if (w2 > h2 && w2 > 720){
            be = (options.outWidth / 720);
        }
        else if (w2 < h2 && h2 > 1280){
            be = (options.outHeight / 1280);
        }
        if (be <=0 ){
            be = 1;
        }
        options.inSampleSize = be;
        result = BitmapFactory.decodeFile(path, options);
        return result;
    }

    /**
     * 把字符串转换成map{key:value}
     * @param str :a={b};c={d};e={f}
     * @return 键值对map
     */
    private static Map<String,String> parseBracedMap(String str){
        String[] strs = str.split(";");
        Map<String,String> map = new HashMap<String, String>();
        for(String st : strs){
            try{
                String  k = st.substring(0,st.indexOf("={"));
                int vCount = k.length()+"={".length();
                int vIndex = st.indexOf(k+"={");
                String v = st.substring(vIndex+vCount,st.lastIndexOf("}"));
                map.put(k, v);
            }catch(Exception e){

            }
        }
        return map;
    }

}
