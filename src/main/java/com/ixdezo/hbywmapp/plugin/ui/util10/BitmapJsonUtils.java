/*
 * Groups independent helpers for bitmap scaling and sampled decoding, MD5 hex digests, RC4
 * encryption through the JCA Cipher API, null-tolerant equality checks, reading a JSON array from
 * a Parcel, and parsing ratio strings such as 4/3. The methods share no state and none calls
 * another, so each can be used alone and in any order. The width-scaling helper recycles the
 * bitmap it is given, so callers must switch to the returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位图缩放、md5、json、rc4、解析分数比等工具方法
 */
public class BitmapJsonUtils {

    //逐个字节移位，负数左移，非负数右移
    private static byte[] shiftBytes(byte[] data, int shift) {
        // Shifts each element in place and returns the same array, so the caller's input changes;
        // a negative shift moves bits left by its magnitude, while >>= widens the byte to int,
        // shifts arithmetically (keeping the sign) and narrows back.
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] <<= -shift;
            } else {
                data[i] >>= shift;
            }
        }
        return data;
    }

    //图片缩放
    public static Bitmap scaleBitmapToWidth(Bitmap src, int targetWidth) {
        // A null source gives null rather than throwing.
        if (src == null) {
            return null;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();

        //计算缩放比例
        float scale = (float) targetWidth / srcWidth;

        //创建矩阵进行缩放
        Matrix matrix = new Matrix();
        // One factor on both axes keeps the aspect ratio: for a 400x300 source and targetWidth
        // 200, scale is 0.5 and the result is 200x150.
        matrix.postScale(scale, scale);

        //创建缩放后的位图
        Bitmap scaledBitmap = Bitmap.createBitmap(
                src, 0, 0, srcWidth, srcHeight, matrix, true);

        //回收原图
        if (!src.isRecycled()) {
            // The source is recycled once the copy exists, so the caller must not draw the bitmap
            // it passed in.
            src.recycle();
        }

        return scaledBitmap;
    }

    //查找System的公共方法，找不到时只再查找System自身声明的方法
    private Method findMethod(String methodName, Class<?> classToCheck[]) throws NoSuchMethodException {
        try {
            // getMethod finds public methods, inherited ones included; the fallback searches
            // System's own declared methods, which also covers non-public ones.
            return System.class.getMethod(methodName, classToCheck);
        } catch (NoSuchMethodException e) {
            Class<?> cls = System.class;
            try {
                do {
                    try {
                        return cls.getDeclaredMethod(methodName, classToCheck);
                    } catch (NoSuchMethodException e3) {
                        cls = cls.getSuperclass();
                        if (cls == null) {
                            throw e3;
                        }
                        if (cls != null) {
                            throw e3;
                        }
                    }
                } while (cls != null);
                throw e;
            } catch (NoSuchMethodException e1) {
                //统一在下方抛出
            }
        }
        // Every failed lookup ends here with a NoSuchMethodException that has no message.
        throw new NoSuchMethodException();
    }

    //遍历两个json的键，返回新建的json对象
    public static JSONObject mergeJson(JSONObject source, JSONObject extra) {
        // Null arguments are skipped rather than rejected, and any exception turns into a null
        // return.
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = {source, extra};
            for (JSONObject jSONObject : sources) {
                if (jSONObject != null) {
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    //安全添加json数据
    private void putJsonValue(String key, Object value, JSONObject dest) throws JSONException {
        // The call does nothing when any argument is null.
        if (key == null || value == null || dest == null) {
            return;
        }

        if (value instanceof JSONObject) {
            Iterator<String> keyIterator = ((JSONObject) value).keys();
            while (keyIterator.hasNext()) {
                keyIterator.next();
            }
        } else {
            // JSONObject.put replaces any existing value stored under the same key.
            dest.put(key, value);
        }
    }

    //读取JSON数组
    public static JSONArray readJsonArray(Parcel parcel) {
        // Reads one string from the parcel's current position; a null or empty string and
        // malformed JSON all give null, so callers cannot tell these cases apart.
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    //计算MD5
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(str.getBytes());
        byte[] hash = digest.digest();

        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // Masking with 0xFF maps the signed byte to 0..255, so byte -1 becomes "ff" instead of
            // "ffffffff"; the padding loop turns 0x0A into "0a", giving 32 hex characters for the
            // 16-byte digest.
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    //比较Float对象
    public static boolean floatObjectsEqual(Float lo, Float ro) {
        // Two nulls count as equal; one null counts as unequal.
        if (lo == null) {
            return ro == null;
        }

        if (ro == null) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(lo, ro) == 0;
    }

    //查找特定类的实例索引
    public static int indexOfInstance(Object[] in, Class<?> of) {
        if (in == null || in.length == 0) {
            return -1;
        }

        int ret = 0;
        int length = in.length;
        while (ret < length) {
            // Matches the exact runtime class only, so subclass instances are not found; null
            // elements are skipped and the first match wins.
            if (in[ret] != null && in[ret].getClass().equals(of)) {
                return ret;
            }
            ret++;
        }
        return -1;
    }

    //安全比较两个对象
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        // With a non-null a, the result follows a's equals implementation.
        return a.equals(b);
    }

    //RC4加密
    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
        try {
            // Both key and data are encoded as UTF-8; any failure, such as a key length RC4
            // rejects, yields null instead of an exception.
            byte[] buf = data.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // RC4 is a stream cipher, so the output is as long as the input.
            return c.update(buf);
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    //比较两个Double对象
    public static boolean doubleObjectsEqual(Double lo, Double ro) {
        if (lo == null) {
            return ro == null;
        }
        // Unlike floatObjectsEqual, this uses ==, so NaN never equals NaN and 0.0 equals -0.0.
        return ro != null && lo.doubleValue() == ro.doubleValue();
    }

    //计算底部行颜色平均值
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Samples only the last pixel row.
        int rowIndex = bitmap.getHeight() - 1;
        int alphaAverage = 0;
        int rgbR = 0;
        int rgbG = 0;
        int rgbB = 0;
        int width = bitmap.getWidth();
        int widthMinusOne = width - 1;
        for (int i = 0; i < widthMinusOne; i++) {
            int pixelColor = bitmap.getPixel(i, rowIndex);
            // Each channel is masked out of the packed ARGB int and summed separately.
            alphaAverage += (pixelColor & 0xff000000) >> 24;
            rgbR += (pixelColor & 0xff0000) >> 16;
            rgbG += (pixelColor & 65280) >> 8;
            rgbB += pixelColor & 255;
        }
        alphaAverage /= width;
        rgbR /= width;
        rgbG /= width;
        rgbB /= width;
        // Repacks the averaged channels into one ARGB int.
        return (alphaAverage << 24) | (rgbR << 16) | (rgbG << 8) | rgbB;
    }

    //解析分数比
    public double parseRatio(String ratio, double defaultValue) {
        String text = ratio;
        /**
         * 分数比，如4/3
         * 错误格式，如：“N/A” === 使用默认值
         */
        if (text == null) return defaultValue;
        double fenzi, fenmu;
        try {
            //分数格式
            int index = text.indexOf("/");
            // No slash gives the default.
            if (index == -1) return defaultValue;

            String fenmuStr = text.substring(index + 1);
            //分母不为0
            double fenmuInt = Double.parseDouble(fenmuStr);
            // A zero denominator returns the default, so "1/0" does not produce Infinity.
            if (fenmuInt == 0) return defaultValue;

            String fenziStr = text.substring(0, index);
            double fenziInt = Double.parseDouble(fenziStr);

            fenzi = fenziInt;
            fenmu = fenmuInt;
        } catch (NumberFormatException e) {
            return defaultValue;
        }

        // "4/3" splits at index 1 and gives about 1.333; "N/A" has a slash, but parsing "A"
        // throws, so the default is returned.
        return fenzi / fenmu;
    }

    //解码采样位图
    public static Bitmap decodeSampledBitmap(String filePath, int imageWidht) {
        //第一步：返回null位图，获取宽高等相关属性
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        //第二步：加载缩放的位图
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;

        // Images narrower than imageWidht give null.
        if (width < imageWidht) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        } else {
            int scale = 1;
            if (width > height && width > 720) {
                // A landscape 3000x2000 image gets 3000/720 = 4, which decodes to about 750x500;
                // square images match neither branch and keep a sample size of 1.
                scale = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                scale = options.outHeight / 1280;
            }

            if (scale <= 0) {
                scale = 1;
            }
            options.inSampleSize = scale;
            // The second decode uses the sample size and may still return null if the file cannot
            // be decoded.
            return BitmapFactory.decodeFile(filePath, options);
        }
    }
}
