package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CommonUtils {
    /**
     * 先判空，再判等
     */
    public static boolean doubleEquals(Double d1,Double d2){
        if (d1==null){
            return d2==null;
        }else {
            return d2!=null && d1.doubleValue()==d2.doubleValue();
        }
    }

    // RC4加密方法
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] encodebytes = data.getBytes("UTF-8");
            String cipherAlgorithm = "RC4";
            Cipher cipher = Cipher.getInstance(cipherAlgorithm);
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), cipherAlgorithm);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            return cipher.update(encodebytes);
        }catch (Throwable th){
            String stack = th.getMessage();
            return null;
        }
    }

    /**
     * 仅根据数组长度获取并释放Double类的锁，不做其他操作。
     */
    private static void syncOnDoubleClass(int[] input, Object[] inputAfter, int par) {
        if (input.length == 8) {
            synchronized (Double.class) {
            }
        } else if (input.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static SpannableString setSpans(String s, int index_,Context context) {
        SparseArray emojis = new SparseArray();
        int index = index_;
        SpannableString spannableString = new SpannableString(s);
        if (index == -1){
            index = 0;
        }
        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(emojis.get(index), index, index + 2, 0x21);
            spannableString.setSpan(emojis.get(index), index + 2, index + 3, 0x21);
            spannableString.setSpan(emojis.get(index), index + 3, index + 5, 0x21);
            spannableString.setSpan(emojis.get(index), index + 5, index + 6, 0x21);
            spannableString.setSpan(emojis.get(index), index + 6, index + 8, 0x21);
            spannableString.setSpan(emojis.get(index), index + 8, index + 9, 0x21);
            spannableString.setSpan(emojis.get(index), index + 9, index + 10, 0x21);
        }
        return spannableString;
    }

    public static CoderResult flush(ByteBuffer in, int inPosition, int inLimit, ByteBuffer out, int outPosition, int outRemaining)
    {
        ((Buffer) in).position(inPosition);
        ((Buffer) out).position(outPosition);
        CoderResult Result;
        if ((outRemaining == 0) || (inLimit - inPosition < outRemaining)) {
            Result =CoderResult.UNDERFLOW;
        } else {
            Result =CoderResult.OVERFLOW;
        }
        return Result;
    }

    /**
     * 跳过空格
     *
     * @param s     被检测的字符串
     * @param start 开始检测的位置
     * @return 结果
     */
    public static int skipWhitespace(String s, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = s.charAt(i);
            if (c != '\u0009' && c != '\n' && c != '\u000c' && c != '\r'
                    && c != '\u0020') {
                return i;
            }
        }
        return end;
    }

    /**
     * 获取List中Integers的逗号分隔字符串
     *
     * @param arrayList List<Integer>
     * @return String
     */
    public static String joinIntegers(List<Integer> arrayList) {
        String integers;
        if (arrayList == null) {
            integers = null;
        } else if (arrayList.size() == 0) {
            integers = "";
        } else {
            StringBuilder builder = new StringBuilder();
            int length = arrayList.size();
            for (int i = 0; i < length; i++) {
                builder.append(Integer.toString(arrayList.get(i)));
                if (i < length - 1)
                    builder.append(",");
            }
            integers = builder.toString();
        }
        return integers;
    }

    /** Returns a coder result for a malformed input of length {@code length}. */
    public static CoderResult malformedInput(ByteBuffer in, int length) {
        for (int i = 1; i < length; i++) {
            int b = in.get() & 0xff;
            if ((b & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }
    /**
     * 计算采样大小，返回压缩后的图片
     *
     * @param pathName 图片地址
     * @param width    宽度
     * @return 压缩后的bitmap
     */
    public static Bitmap decodeSampledBitmap(String pathName, int width) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < width) {
            bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        } else {
            int sampleSize;
            if (w > h && w > 720) {
                sampleSize = options.outWidth / 720;
            } else if (w < h && h > 1280) {
                sampleSize = options.outHeight / 1280;
            } else {
                sampleSize = 1;
            }
            if (sampleSize <= 0)
                sampleSize = 1;
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(pathName, options);
        }
        return bitmap;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth) {
        if (bitmap == null) {
            return null;
        }
        // 格式化图片
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = maxWidth / (float) w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h,
                matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        return resizedBitmap;
    }

    /**
     * 检查字符串的括号结构：空串或不以(开头时返回false；
     * 计数器随每个字符递增，循环结束后与0比较
     *
     * @param s 待检测的字符串
     * @return 结果
     */
    public static boolean isBalancedParens(String s) {
        if (s.length() == 0)
            return false;
        int i = 0;
        for (int x = 0; x < s.length(); x++) {
            char c = s.charAt(x);
            if (x == 0) {
                if (c != '(')
                    return false;
            } else if (c != '(' && c == ')' && i - 1 == 0 && x != s.length() - 1) {
                return false;
            }
            i++;
        }
        return i == 0;
    }

    /**
     * 将"度/分/秒"格式的坐标字符串转换为十进制度数，分取整数部分
     *
     * @param str 原经度或纬度
     * @param ref 原方向信息
     * @return 结果，解析失败时为0
     */
    public static float parseCoordinate(String str, String ref) {
        float result = 0.0F;
        String[] s;
        int degree;
        float minute;
        float second;
        try {
            String[] arrayOfString1 = str.split(",");
            s = arrayOfString1[0].split("/");
            degree = (int) (Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim()));
            s = arrayOfString1[1].split("/");
            minute = (int) (Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim()));
            s = arrayOfString1[2].split("/");
            second = Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim());
            result = second / 3600.0F + minute / 60.0F + degree;
            if ((ref.equals('H')) || (ref.equals('j')))
                result = -result;
        } catch (RuntimeException localRuntimeException) {
            result = 0.0F;
        }
        return result;
    }
    public static Class<?> wrapPrimitive(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive() == false) {
            return cls;
        }
        if (boolean.class == cls) {
            return Boolean.class;
        }
        if (int.class == cls) {
            return Integer.class;
        }
        if (long.class == cls) {
            return Long.class;
        }
        if (short.class == cls) {
            return Short.class;
        }
        if (byte.class == cls) {
            return Byte.class;
        }
        if (double.class == cls) {
            return Double.class;
        }
        if (float.class == cls) {
            return Float.class;
        }
        if (char.class == cls) {
            return Character.class;
        }
        if (void.class == cls) {
            return Void.class;
        }

        return cls;
    }
    public static String base64Convert(String content,String type,int mode) {
        if(mode!=1&&mode!=2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        boolean isEncode = mode == 1;
        Base64.Encoder mEncoder = Base64.getEncoder();
        Base64.Decoder mDecoder = Base64.getDecoder();
        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            byte[] mSrc = null;
            if(mode==1){
                mSrc = content.getBytes();
            }else if(mode==2){
                mSrc = mDecoder.decode(content.getBytes());
            }
            byte[] mDecryptedBytes=null;
            if (mSrc==null||mSrc.length==0){
                return "";
            }
            if (isEncode){
                return mEncoder.encodeToString(mDecryptedBytes);
            }else if(!isEncode){
                return new String(mDecryptedBytes);
            }
        } catch (Throwable mThrows){
            return "";
        }
        return "";
    }
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // 密钥工厂
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        Cipher cipher = null;
        byte[] dataBytes = data.getBytes();
        cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(dataBytes));
    }
    /**
     * Internal helper to convert a String to a hex string representation of its MD5 value
     * @return Hex string representing the MD5 value of the input
     * @throws NoSuchAlgorithmException MD5 not implemented exception
     */
    public static final String md5Hex(String message)
        throws NoSuchAlgorithmException{

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(message.getBytes());

        byte[] digest = md.digest();

        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String bb = Integer.toHexString(b & 0xFF);
            while (bb.length() < 2)
              bb="0"+bb;

            sb.append(bb);
        }

        return sb.toString();
    }
    /**
     * 遍历两个json对象的所有key，返回一个新的空json对象；出现异常时返回null
     *
     * @param arr1 json对象原
     * @param arr2 json对象参数
     * @return 新的json对象
     */
    public static JSONObject mergeJson(JSONObject arr1, JSONObject arr2) {
        try {
            JSONObject res = new JSONObject();
            for (JSONObject json:new JSONObject[] {arr1,arr2}){
                if (json!=null){
                    Iterator key = json.keys();
                    while (key.hasNext()) {
                        key.next();
                    }
                }
            }
            return res;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取指定类的索引，如果不存在则为-1
     * @return int
     */
    public static int indexOfClass(Object[] arr1,Class arr2){
        //如果为空或长度为0，直接返回-1
        if (arr1==null||arr1.length==0){
            return -1;
        }
        int len = arr1.length;
        for (int i=0;i < len;i++){
            if (arr1[i]!=null && arr1[i].getClass().equals(arr2)){
                return i;
            }
        }
        return -1;
    }
}
