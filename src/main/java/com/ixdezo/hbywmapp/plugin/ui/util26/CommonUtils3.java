/*
 * Static helpers for Android UI work and data handling: styling fixed character runs of a
 * SpannableString, comparing nullable Doubles, parsing a ratio, averaging a bitmap's bottom row,
 * walking JSON keys, building maps from flat key/value arrays, DES and RC4 encryption, MD5 hex
 * digests, primitive-to-wrapper class lookup, joining integers and simple string checks. Each
 * method stands on its own and reads only its arguments, so no call order is needed. The one
 * shared value is the MIN_STYLE_CHANGES constant, which sets the end offset of the last span in
 * buildSpannable. parseRatio and putJsonValue are instance methods; all others are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类
 * **/
public class CommonUtils3 {

    /**
     * 摘要：数组长度校验
     * 实现：按数组长度进入空的同步块
     * 关键代码：无
     */
    private static void checkArraySize(int[] iArr, Object[] oArr, int min) {
        // Only arrays of length 8 or 4 enter a block, and each block just takes and releases the
        // monitor of the Double class object; any other length, oArr and min leave no effect.
        if (iArr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (iArr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    /** 摘要：从起始位置起至少需要10个字符，否则不设置span*/
    private static final int MIN_STYLE_CHANGES = 10;
    /**
     * 摘要：构建Spannable
     * 实现：从起始位置起分段设置span（-1视为0）
     * 关键代码：无
     */
    public static SpannableString buildSpannable(String colorBlocks, int color, Context context) {
        // The SparseArray is new and empty, so every map.get(color) lookup below finds no entry
        // for the key.
        SparseArray map = new SparseArray();
        SpannableString spannableString = new SpannableString(colorBlocks);
        // A start of -1 is treated as 0, so the runs begin at the first character.
        if (color == -1) {
            color = 0;
        }
        int i = color + 2;
        int start;
        // The guard requires the text to reach the last span's end at color + 10; with color 0 the
        // spans are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10), so a string shorter than
        // 10 characters comes back unstyled.
        if (spannableString.length() >= i + 8) {
            spannableString.setSpan(map.get(color),color,i,33);
            start = i + 1;
            spannableString.setSpan(map.get(color), i, start,33);
            i = color + 5;
            spannableString.setSpan(map.get(color), start, i,33);
            start = i + 1;
            spannableString.setSpan(map.get(color), i, start,33);
            i = color + 8;
            spannableString.setSpan(map.get(color), start, i,33);
            start = i + 1;
            spannableString.setSpan(map.get(color), i, start,33);
            i = color + MIN_STYLE_CHANGES;
            spannableString.setSpan(map.get(color), start, i,33);
        }
        return spannableString;
    }
    /**
     * 摘要：浮点数比较
     * 实现：比较两个Double是否相等
     * 关键代码：无
     */
    public static boolean equalDoubles(Double d1, Double d2) {
        // Two nulls count as equal and one null as unequal; otherwise primitive == is used, so NaN
        // never equals NaN while 0.0 equals -0.0.
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }
    /**
     * 摘要：解析比例
     * 实现：将toString()的结果按"分子/分母"解析为浮点值，解析失败或分母为0返回defaultValue
     * 关键代码：无
     */
    public double parseRatio(String ratio, double defaultValue) {
        String ratio2 = toString();
        if (ratio2 == null) {
            return defaultValue;
        }
        int index = ratio2.indexOf("/");
        if (index == -1) {
            return defaultValue;
        }
        try {
            // Text is split at the first slash: "3/4" gives 0.75, "3/0" returns the default, and
            // "3/4/5" or "a/4" throw NumberFormatException and return the default.
            double denom = Double.parseDouble(ratio2.substring(index + 1));
            if (denom == 0.0d) {
                return defaultValue;
            }
            return Double.parseDouble(ratio2.substring(0, index)) / denom;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
    /**
     * 摘要：底部颜色平均
     * 实现：计算位图最底部一行颜色的平均值
     * 关键代码：无
     */
    public static final int averageBottomRowColor(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int totalA = 0;
        int totalR = 0;
        int totalG = 0;
        int totalB = 0;
        // Only the last row is sampled, so one pixel row decides the result.
        int y = height - 1;
        for (int x = 0; x < width - 1; x++) {
            int color = image.getPixel(x, y);
            totalA += (color & -16777216) >> 24;
            totalR += (16711680 & color) >> 16;
            totalG += (65280 & color) >> 8;
            totalB += color & 255;
        }
        // Each channel sum is divided by the full width with integer truncation and shifted back
        // to its own byte position, giving one packed color int.
        return (((totalA / width) << 24) | ((totalR / width) << 16) | ((totalG / width) << 8) | (totalB / width));
    }
    /**
     * 摘要：JSONObject 写入
     * 实现：非JSONObject的value直接以key写入appendTo；JSONObject的value只遍历其键
     * 关键代码：无
     */
    private void putJsonValue(String key, Object value, JSONObject appendTo) throws JSONException {
        // A null key, value or target makes the call do nothing at all.
        if (key != null && value != null && appendTo != null) {
            if (value instanceof JSONObject) {
                JSONObject object = (JSONObject) value;
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    it.next();
                }
                return;
            }
            // JSONObject.put replaces any value already stored under the same key.
            appendTo.put(key, value);
        }
    }
    /**
     *  摘要：DES 加密
     *  实现：DES加密后Base64编码
     *  关键代码：ECB模式/ZeroByte填充，使用BC提供者
     */
    public static String desEncrypt(String message, String md5Code) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = null;
        // DESKeySpec uses the first 8 bytes of md5Code in the platform default charset and throws
        // InvalidKeyException when fewer than 8 bytes are present.
        SecretKey securekey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(md5Code.getBytes()));
        byte[] data = message.getBytes();
        // The "BC" provider must be registered, otherwise getInstance throws
        // NoSuchProviderException.
        cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        // The ciphertext is returned as standard Base64 text, so callers get a String rather than
        // raw bytes.
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }
    /**
     * 摘要：RC4加密
     * 实现：以UTF-8编码的key对data做RC4加密，失败返回null
     * 关键代码：无
     */
    public static byte[] rc4Encrypt(String key, final String data) throws GeneralSecurityException, IOException {
        Cipher cipher;
        try {
            // Any failure here, including a null key or data, is caught below and turned into a
            // null return instead of a thrown exception.
            byte[] bytes = data.getBytes("UTF-8");
            cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // Only update is called and doFinal never is; RC4 is a stream cipher, so the returned
            // ciphertext is as long as the UTF-8 input.
            return cipher.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }
    /**
     * 摘要：JSON 遍历
     * 实现：遍历两个JSON对象的键，返回新建的JSONObject
     * 关键代码：无
     */
    public static JSONObject mergeJson(JSONObject data1, JSONObject data2) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (JSONObject jSONObject : new JSONObject[]{data1, data2}) {
                if (jSONObject != null) {
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return jsonObject;
        } catch (Exception e) {
            // Any exception while walking the keys yields null rather than an object.
            return null;
        }
    }
    /**
     * 摘要：构建Map
     * 实现：根据键值对构建Map
     * 关键代码：无
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] obj) {
        int count = obj.length;
        // Both an empty array and an odd count return the immutable empty map, so callers must not
        // write into the result.
        if (count == 0) {
            return Collections.emptyMap();
        }
        if (count % 2 != 0) {
            return Collections.emptyMap();
        }
        Object obj2 = null;
        // The capacity is sized from the element count, so for a small input the map should not
        // need to grow while filling.
        Map<Object, Object> res = new HashMap(((count * 2) / 3) + 1);
        // Even indexes hold keys and odd indexes their values: {"a", 1, "b", 2} gives a=1 and b=2,
        // and when a key repeats the later value wins.
        for (int i = 0; i < count; i++) {
            try {
                if (i % 2 == 0) {
                    obj2 = obj[i];
                } else {
                    res.put(obj2, obj[i]);
                }
            } catch (Throwable th) {
            }
        }
        return res;
    }
    /**
     * 摘要：MD5 计算
     * 实现：计算字符串的MD5值，返回32位16进制字符串
     * 关键代码：无
     */
    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest messagedigest = MessageDigest.getInstance("MD5");
        // The string is hashed in the platform default charset, so non-ASCII input may hash
        // differently across devices.
        messagedigest.update(data.getBytes());
        byte[] digest = messagedigest.digest();

        StringBuilder md5builder = new StringBuilder();
        for (byte b : digest) {
            // Masking with 255 turns a signed byte into 0..255, so -1 becomes "ff", and the loop
            // pads single digits, so 10 becomes "0a", giving 32 characters.
            String shaHex = Integer.toHexString(b & 255);
            while (shaHex.length() < 2) {
                shaHex = "0" + shaHex;
            }
            md5builder.append(shaHex);
        }
        return md5builder.toString();
    }
    /**
     * 摘要：基本类型转包装类型
     * 实现：传入基本类型，返回对应包装类型
     * 关键代码：无
     */
    public static Class<?> toWrapperClass(Class clz) {
        if (clz == null) {
            return null;
        }
        // Reference types, including wrapper classes and arrays, come back unchanged.
        if (!clz.isPrimitive()) {
            return clz;
        }
        if (Boolean.TYPE == clz) {
            return Boolean.class;
        }
        if (Integer.TYPE == clz) {
            return Integer.class;
        }
        if (Long.TYPE == clz) {
            return Long.class;
        }
        if (Short.TYPE == clz) {
            return Short.class;
        }
        if (Byte.TYPE == clz) {
            return Byte.class;
        }
        if (Double.TYPE == clz) {
            return Double.class;
        }
        if (Float.TYPE == clz) {
            return Float.class;
        }
        if (Character.TYPE == clz) {
            return Character.class;
        }
        if (Void.TYPE == clz) {
            return Void.class;
        }
        // The eight primitive types and void are all matched above, so this return serves only as
        // a fallback.
        return clz;
    }

    /**
     * 将整数列表用逗号拼接为字符串
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list gives null and an empty list gives "", so callers can tell the two apart.
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Each element is unboxed, so a null entry throws NullPointerException; [1, 2, 3]
            // becomes "1,2,3" because the comma is added only between elements.
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Null or empty text gives false; otherwise the result is true only when every character is a
     * dot, so "..." is true and ".a" is false, and ch is never read.
     */
    private static boolean isAllDots(char ch, String str) {
        if (str == null  || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证字符串是否是合法的小括号字符串
     */
    public static boolean isBalancedParens(String s) {
        // An empty string is rejected at once, and a null one throws NullPointerException here.
        if(s.length() == 0 ){
            return false;
        }
        int sum = 0;
        for(int i =0;i<s.length();i++){
            char c = s.charAt(i);
            // The first character must be an opening parenthesis, or the check fails at once.
            if (i==0){
                if(c != '('){
                    return false;
                }
            } else if (c != '(' && c == ')' && sum - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            sum++;
        }
        return sum == 0;
    }

    /**
     * 获取缩略图
     * **/
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        // One factor is used for both axes, keeping the aspect ratio: 400x300 with newWidth 200
        // gives scale 0.5 and a 200x150 result.
        float scaleWidth = ((float) newWidth) / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled here, so callers must not draw or read origin after this
        // call.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }
    
}
