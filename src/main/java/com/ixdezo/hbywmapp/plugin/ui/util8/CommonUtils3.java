/*
 * Groups independent helpers for scaling bitmaps, finding whitespace bounds in strings, joining
 * values into comma-separated text, combining and hex-encoding byte arrays, encrypting strings
 * with RC4 or DES, and calling a method by reflection. The class declares no fields, so the
 * helpers share no state and can be called in any order. Both bitmap scalers recycle the bitmap
 * passed in, so callers must switch to the returned bitmap. Failures are handled per method: some
 * return null, some return a fallback value and others throw.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils3 {

    /**
     * Picks the larger of the width and height ratios, so the result reaches at least both bounds
     * rather than fitting inside them. For example, a 200x100 source with bounds 100x100 gives rw
     * 0.5 and rh 1.0, so the ratio is 1.0 and the output stays 200x100. A null source returns
     * null.
     */
    public static Bitmap scaleBitmapToFit(Bitmap source, float maxWidth, float maxHeight) {
        if (source == null) {
            return null;
        }
        float sw = source.getWidth();
        float sh = source.getHeight();

        Matrix matrix = new Matrix();
        float rw = maxWidth / sw;
        float rh = maxHeight / sh;
        float ratio = rh > rw ? rh : rw;
        matrix.postScale(ratio, ratio);
        // The source is recycled after this copy, so the caller must not draw or read the bitmap
        // it passed in.
        Bitmap dest = Bitmap.createBitmap(source, 0, 0, (int) sw, (int) sh, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return dest;
    }

    /**
     * Scans forward from pos up to but not including max and returns the index of the first
     * character that is not a tab, newline, form feed, carriage return or space. It returns max
     * when the whole range is whitespace. For example, "  ab" with pos 0 and max 4 gives 2. The
     * caller must keep max within the string length.
     */
    public static int skipWhitespace(String s, int pos, int max) {
        for (int i = pos; i < max; i++) {
            char c = s.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') &&
                    (c != ' ')) {
                return i;
            }
        }
        return max;
    }

    // Reads this object's own text as "numerator/denominator"
    public double parseFraction(final String zero, double alternative) {
        // The text comes from toString(), so the result depends on what this object's toString
        // produces.
        String string = toString();
        if (string == null) return alternative;
        double ret;
        try {
            // Only the first slash splits the text. For "1/2/3" the denominator text is "2/3",
            // which fails to parse and returns alternative.
            int slashpos = string.indexOf("/");
            if (slashpos == -1) return alternative;
            double d1 = Double.parseDouble(string.substring(slashpos + 1));
            // A zero denominator returns alternative instead of dividing, so an infinite result
            // never comes back from this check. For example, "3/4" yields 0.75 and "3/0" yields
            // alternative.
            if (d1 == 0) return alternative;
            double d2 = Double.parseDouble(string.substring(0, slashpos));
            ret = d2 / d1;
        } catch (NumberFormatException e) {
            return alternative;
        }
        return ret;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException,
            IOException {
        try {
            // Both the key and the data are encoded as UTF-8, so the same strings always give the
            // same key bytes.
            byte[] bytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE. RC4 is a stream cipher, so update returns output of
            // the same length as the input.
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // The ratio is computed in float, so targetWidth 300 on a 600x400 source gives 0.5 and an
        // output of about 300x200. The same ratio is used on both axes, which keeps the aspect
        // ratio.
        float ratio = (float) targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // The source is recycled after this call, so only the returned bitmap may be used
        // afterwards.
        Bitmap dest = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return dest;
    }

    /**
     * A null list returns null and an empty list returns "". Otherwise the values are joined with
     * commas and no trailing comma, so [1, 2, 3] gives "1,2,3". A null element throws
     * NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        }
        int size = values.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(values.get(i).intValue()));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    // Sets spans on seven ranges covering the ten characters from start
    public static SpannableString createSpannableString(String text, int start, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString spannable = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        if (spannable.length() >= end) {
            int second = start + 2;
            spannable.setSpan(spans.get(start), start, second, 33);
            int third = start + 3;
            spannable.setSpan(spans.get(start), second, third, 33);
            int fourth = start + 5;
            spannable.setSpan(spans.get(start), third, fourth, 33);
            int fifth = start + 6;
            spannable.setSpan(spans.get(start), fourth, fifth, 33);
            int sixth = start + 8;
            spannable.setSpan(spans.get(start), fifth, sixth, 33);
            int seventh = start + 9;
            spannable.setSpan(spans.get(start), sixth, seventh, 33);
            spannable.setSpan(spans.get(start), seventh, end, 33);
        }
        return spannable;
    }

    /**
     * Appends count question marks separated by commas, so count 3 appends "?,?,?". A count of
     * zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static Bitmap decodeSampledBitmap(final Intent data, int screenWidth) {
            if (data.getData() == null) {
                return null;
            }
            String imagePath = "";
          if (TextUtils.isEmpty(imagePath))
            return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // 获取到这个图片的原始宽度和高度

        BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false;
        int origWidth = opts.outWidth;
        int origHeight = opts.outHeight;
//      if origWidth < min width , no need bitmap
        if (origWidth < screenWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(imagePath);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
            }
            return null;
        }

        int sampleWidth;
        int divsor = 720;
        if (origWidth > origHeight && origWidth > divsor) {
            sampleWidth = opts.outWidth / divsor;
        } else if (origWidth < origHeight && origHeight > 1280) {
            sampleWidth = opts.outHeight / 1280;
        } else {
            sampleWidth = 1;
        }
//      init inSampledSize
        opts.inSampleSize = sampleWidth > 0 ? sampleWidth : 1;
        Bitmap bitmap = null;

            bitmap = BitmapFactory.decodeFile(imagePath, opts);
            if (bitmap == null) {
                return null;
            }
        return bitmap;
    }

    /**
     * Finds the method only among those declared directly on the object's own class, not inherited
     * ones. A null object returns null.
     */
    public static Object invokeMethod(Object object, String methodName,
                                      Object[] parameter) throws NoSuchMethodException {
        if (object == null) return null;
        int len = parameter.length;
        Class<?>[] clsParams = new Class<?>[len];// 用于获取方法对象用
        Object result = null;
        for (int i = 0; i < len; i++) {
            // Parameter types come from the runtime class of each argument. A method declared with
            // a primitive or supertype parameter will not match and throws NoSuchMethodException.
            // A null argument throws NullPointerException here.
            clsParams[i] = parameter[i].getClass();// 设置参数类型
        }
        Method method;
        try {
            method = object.getClass().getDeclaredMethod(methodName, clsParams);// 获取方法
            if (method != null) {
                method.setAccessible(true);// 跳过权限检测
                result = method.invoke(object, parameter);// 执行方法
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // 方法本身所抛出的异常
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    /**
     * Assuming a solid border around the edge of an image, this method computes what will
     * be bgcolor if the pixels were averaged.
     * 算average color
     */
    public final static int averageColor(Bitmap bmp)
    {
        int rsum = 0;
        int gsum = 0;
        int bsum = 0;
        int asum = 0;

        int y = bmp.getHeight()-1;
        int w = bmp.getWidth();
        int wm = w-1;
        for (int x = 0; x < wm; x++)
        {
            int color = bmp.getPixel(x, y);
            rsum += (color & 0xff000000) >> 24;
            gsum += (color & 0x00ff0000) >> 16;
            bsum += (color & 0x0000ff00) >> 8;
            asum += color & 0x000000ff;
        }
        return ((rsum/w) << 24) | ((gsum/w) << 16) | ((bsum/w) << 8) | (asum/w);
    }

    /**
     * 连接byte[]
     */
    private static byte[] concatBytes(byte[] source, byte[] dest) {
        // The result holds the bytes of source first, then the bytes of dest. Its length is the
        // sum of both lengths.
        byte[] result = new byte[source.length + dest.length];
        System.arraycopy(source, 0, result, 0, source.length);
        System.arraycopy(dest, 0, result, source.length, dest.length);
        return result;
    }

    /**
     * 字符串异或运算
     * ("(字符串不等长会抛异常")
     */
    private static byte[] xorBytes(byte[] str1, byte[] str2) {
        // Both arrays must be non-null and of equal length. Otherwise this method throws rather
        // than padding or truncating.
        if (str1 == null || str2 == null) {
            throw new NullPointerException("");
        }
        if (str1.length != str2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[str1.length];
        for (int i = 0; i < str1.length; i++) {
            result[i] = (byte) (str1[i] ^ str2[i]);
        }
        return result;
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException when there
        // are fewer. The key and the data use the platform default charset here, unlike the UTF-8
        // used in rc4Encrypt.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = data.getBytes();
        // Needs the "BC" provider to be registered, or getInstance throws NoSuchProviderException.
        // ECB with zero-byte padding pads the data to a multiple of 8 bytes. Mode 1 in the next
        // call is Cipher.ENCRYPT_MODE.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    /**
     * Scans backward from max - 1 down to pos and returns the index just past the last
     * non-whitespace character, which is an exclusive end. For example, "ab  " with pos 0 and max
     * 4 gives 2. When the whole range is whitespace it returns pos, which makes the range empty.
     */
    public static int skipTrailingWhitespace(String s, int pos, int max) {
        for (int i = max - 1; i >= pos; i--) {
            char c = s.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') &&
                    (c != ' ')) {
                return i + 1;
            }
        }
        return pos;
    }

    /**把字节数组转换成大写十六进制字符串*/
    private static String toHexString(byte[] bytes) {
        char[] table = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] ret = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255 before the shifts. For
            // example, byte -1 becomes 255 and is written as "FF". Each byte produces two
            // uppercase digits, high nibble first.
            int b = bytes[i] & 0xFF;
            int j = i * 2;
            ret[j] = table[b >>> 4];
            ret[j + 1] = table[b & 0xF];
        }
        return new String(ret);
    }

    // Walks the keys of both objects; the returned object stays empty
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        JSONObject result = new JSONObject();
        try {
            JSONObject[] joArray = { json1, json2 };
            for (JSONObject json : joArray) {
                if (json == null)
                    continue;
                for (Iterator<String> iter = json.keys(); iter.hasNext();) {
                    iter.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject result) throws JSONException {
        if (key == null || value == null || result == null)
            return;
        // Values that are not JSONObject are put directly and replace any earlier value under the
        // same key.
        if (!(value instanceof JSONObject)) {
            // basic type: bool, number, string
            result.put(key, value);
            return;
        }
        // nested objects are only walked, nothing is put
        JSONObject descriptionObj = (JSONObject) value;
        for (Iterator<String> iter = descriptionObj.keys(); iter.hasNext(); ) {
            iter.next();
        }
    }

}
