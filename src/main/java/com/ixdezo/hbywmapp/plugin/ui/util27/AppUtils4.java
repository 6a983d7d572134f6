/*
 * Static, stateless Android helpers covering bitmap averaging, scaling, sampled decoding and JPEG
 * compression; hex, MD5, RC4 and byte-array handling; cursor copying; span setup; map building; a
 * network check; and primitive-to-wrapper mapping. The methods share no fields and do not call one
 * another, so they can be used in any order. scaleBitmap and compressBitmap recycle the bitmap
 * passed in, so callers must switch to the returned value and stop touching the original.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 通用工具类
 */
public class AppUtils4 {

    /**
     * 计算一副图的平均值
     *
     * @param b 图像的bitmap
     * @return 图像的数值
     */
    public static final int averageColor(Bitmap b) {
        // 取最后一行像素计算各通道平均值
        int height = b.getHeight() - 1;
        int width = b.getWidth();
        int a, r, g, bl, p;
        int a0 = 0, r0 = 0, g0 = 0, b0 = 0;
        // Only the bottom row is sampled, at x from 0 to width-2, so a 10-pixel-wide image reads 9
        // pixels, while the sums below are divided by the full width.
        int step = width - 1;
        for (int i = 0; i < step; i++) {
            p = b.getPixel(i, height);
            // Each channel is masked out of the packed ARGB int and shifted down to 0..255, e.g.
            // 0x80FF4020 gives red 0xFF, green 0x40 and blue 0x20.
            a = (p & 0xff000000) >> 24;
            r = (p & 0x00ff0000) >> 16;
            g = (p & 0x0000ff00) >> 8;
            bl = p & 0x000000ff;
            a0 = a0 + a;
            r0 = r0 + r;
            g0 = g0 + g;
            b0 = b0 + bl;
        }
        // Integer division truncates each channel average before the channels are repacked into
        // one ARGB int.
        a0 = a0 / width;
        r0 = r0 / width;
        g0 = g0 / width;
        b0 = b0 / width;
        //计算颜色平均
        return (a0 << 24) | (r0 << 16) | (g0 << 8) | b0;
    }

    /**
     * 缩放bitmap
     *
     * @param srcBmp      要缩放的图片
     * @param desiredWidth 希望的宽度
     * @param desiredHeight 希望的高度
     * @return 缩放后的图片
     */
    public static Bitmap scaleBitmap(Bitmap srcBmp, float desiredWidth, float desiredHeight) {
        // A null source yields null without creating or recycling anything.
        if (srcBmp == null) {
            return null;
        }

        Bitmap dstBmp;
        float srcWidth = srcBmp.getWidth();
        float srcHeight = srcBmp.getHeight();
        Matrix General_Matrix = new Matrix();
        // The larger of the two ratios is used for both axes, so the result keeps its aspect ratio
        // and covers both desired sizes; e.g. 100x200 scaled to 50x50 gives ratios 0.5 and 0.25,
        // so 0.5 is used and the result is 50x100.
        float msrcWidth = desiredWidth / srcWidth;
        float msrcHeight = desiredHeight / srcHeight;
        //从那边对齐直接填满图片
        if (msrcHeight > msrcWidth) {
            msrcWidth = msrcHeight;
        }
        General_Matrix.postScale(msrcWidth, msrcWidth);
        dstBmp = Bitmap.createBitmap(srcBmp, 0, 0, (int)srcWidth, (int)srcHeight,
                General_Matrix, true);

        // The source is recycled once the scaled copy exists, so the caller must not use srcBmp
        // after this call.
        if (!srcBmp.isRecycled()) {
            srcBmp.recycle();
        }
        return dstBmp;
    }

    /**
     * 空操作：根据数组长度在 Double.class 上加锁
     */
    private static void lockNoop(final int[] bindex, final Object[] objs, final int i) {
        if (bindex.length == 8) {
            synchronized (Double.class) {
            }
        }
        else if (bindex.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 从指定位置开始，对字符串分段设置span
     *
     * @param stringstore 传入当前的字符串
     * @param string_len1 起始位置，-1 表示从 0 开始
     * @param context     上下文
     * @return 设置了span的字符串
     */
    public static SpannableString applySpans(String stringstore, int string_len1, Context context) {

        SparseArray<Object> spans = new SparseArray<Object>();
        SpannableString spannableString = new SpannableString(stringstore);
        // An offset of -1 is treated as 0; any other value is used as given.
        if (string_len1 == -1) {
            string_len1 = 0;
        }
        // Spans are set only when ten characters are available from the offset; they cut that
        // stretch into pieces of 2, 1, 2, 1, 2, 1 and 1 characters, e.g. offset 0 covers 0-2, 2-3,
        // 3-5, 5-6, 6-8, 8-9 and 9-10.
        if (string_len1 + 10 <= spannableString.length()) {
            spannableString.setSpan(spans.get(string_len1), string_len1, string_len1 + 2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(spans.get(string_len1), string_len1 + 2, string_len1 + 3,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(spans.get(string_len1), string_len1 + 3, string_len1 + 5,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(spans.get(string_len1), string_len1 + 5, string_len1 + 6,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(spans.get(string_len1), string_len1 + 6, string_len1 + 8,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(spans.get(string_len1), string_len1 + 8, string_len1 + 9,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(spans.get(string_len1), string_len1 + 9, string_len1 + 10,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 把16进制字符串转换成字节数组
     *
     * @param hexString 16进制字符串
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        // Each byte takes two hex digits, so an odd-length string drops its last character.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // Parsing goes through an int before narrowing, so "FF" becomes 255 and then byte -1;
            // "0aFF" yields {10, -1}. A non-hex pair throws NumberFormatException.
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string.
     */
    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input hashes according to
        // that charset.
        md5.update(s.getBytes());
        byte[] digest = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte byteTemp : digest) {
            String hex = Integer.toHexString(byteTemp & 0xff);
            // Bytes below 0x10 get a leading zero so that every byte contributes exactly two
            // digits.
            while (hex.length() < 2)
                hex = "0" + hex;
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Two nulls are equal and a null never equals a non-null; otherwise Float.compare counts NaN
     * as equal to NaN and 0.0f as different from -0.0f.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        boolean result = false;
        if (f1 == null)
            result = f2 == null;
        else
            result = (f2 != null) && (Float.compare(f1, f2) == 0);
        return result;
    }

    /**
     * Copies every remaining row into an in-memory MatrixCursor and closes the source in all
     * cases, so the returned cursor stays usable after the source is gone.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor newCursor = null;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext starts from the cursor's current position, so rows before it are not
            // copied.
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount();) {
                    int type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL)
                        row[i] = null;
                    else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        row[i] = cursor.getLong(i);
                    }
                    else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        row[i] = cursor.getDouble(i);
                    }
                    else if (type == Cursor.FIELD_TYPE_STRING) {
                        row[i] = cursor.getString(i);
                    }
                    else if (type == Cursor.FIELD_TYPE_BLOB) {
                        row[i] = cursor.getBlob(i);
                    }
                    else {
                        // A column type outside the five known ones aborts the copy; the finally
                        // block still closes the source.
                        throw new IllegalStateException();
                    }
                    i++;
                }
                newCursor.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return newCursor;
    }

    /**
     * 经过比例缩放的图片
     *
     * @param data       选图返回的Intent
     * @param pixelLimit 像素限制
     * @return 经过比例缩放的图片位图
     */
    public static Bitmap decodeSampledBitmap(Intent data, int pixelLimit) {
        if (data.getData() == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        //解析bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int srcWidth = options.outWidth;// 图片宽度
        int srcHeight = options.outHeight;// 图片高度

        if (srcWidth < pixelLimit) {
            Bitmap bit = BitmapFactory.decodeFile(filePath);
            if (bit != null && !bit.isRecycled()) {
                bit.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        // The sample size is the floor of the long side over 720 for landscape or 1280 for
        // portrait; e.g. a 2000x1000 image gives 2000/720 = 2. A square image keeps 1.
        if (srcWidth > srcHeight && srcWidth > 720) {
            inSampleSize = options.outWidth / 720;
        }
        else if (srcWidth < srcHeight && srcHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }

        // Integer division can give 0, and a sample size below 1 is not meaningful, so it is
        // raised to 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(filePath, options);

    }

    /**
     * Returns the index of the first non-null element whose runtime class equals type exactly, or
     * -1; subclasses do not match.
     */
    public static int indexOfClass(Object[] dataArray, Class type) {
        if (dataArray == null || dataArray.length == 0) {
            return -1;
        }

        for (int i = 0, count = dataArray.length; i < count; i++) {
            if (dataArray[i] != null && dataArray[i].getClass().equals(type))
                return i;
        }

        return -1;
    }

    /**
     * Returns a new array holding array1 followed by array2, e.g. lengths 3 and 2 give length 5.
     */
    private static byte[] concat3(byte[] array1, byte[] array2) {
        byte[] C = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, C, 0, array1.length);
        System.arraycopy(array2, 0, C, array1.length, array2.length);
        return C;
    }

    private static byte[] shiftBytes(byte[] input, int moveVal) {
        // The output aliases the input, so the caller's array is modified in place and also
        // returned.
        byte[] output = input;
        for (int i = 0; i < input.length; i++) {
            // A negative moveVal shifts left and a positive one shifts right with sign extension;
            // e.g. byte 64 shifted by -1 becomes (byte)128 = -128, and -128 shifted by 2 gives
            // -32.
            if (moveVal < 0) {
                output[i] = (byte)(output[i] << (-moveVal));
            }
            else {
                output[i] = (byte)(output[i] >> moveVal);
            }
        }
        return output;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException,
            IOException
    {
        try {
            byte[] ddd = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            Key k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");

            cipher.init(Cipher.ENCRYPT_MODE, k);

            // On a freshly initialised stream cipher, update returns ciphertext of the same length
            // as the UTF-8 input.
            return cipher.update(ddd);
        } catch (Throwable t) {
            String msg = t.getMessage();
            // Any failure, such as a missing RC4 provider or an unusable key, is reported as null
            // instead of an exception.
            return null;
        }
    }

    /**
     * A null image returns null.
     */
    public static byte[] compressBitmap(Bitmap image, long limitedBytes) {
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Quality steps down 100, 90, ..., 0, so there are at most 11 compressions; if even
            // quality 0 exceeds the limit, that last output is returned anyway.
            while (baos.toByteArray().length > limitedBytes && quality > 0) {
                baos.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The input bitmap is recycled after compression, so the caller must rely only on the
            // returned bytes.
            if (!image.isRecycled()) {
                image.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Map.of()方法的实现
     *
     * @param keyValues 依次排列的键和值
     * @return 由键值对组成的Map，参数为空或个数为奇数时返回空Map
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T, S> Map<Object, Object> mapOf(Object[] keyValues) {
        // Keys sit at even indexes and values at the following odd ones; an empty or odd-length
        // array yields an immutable empty map, while any other input yields a mutable HashMap.
        int len = keyValues.length;
        if (len == 0) {
            return Collections.emptyMap();
        }

        if (len % 2 != 0) {
            return Collections.emptyMap();
        }

        // The initial capacity is 2*len/3+1, e.g. 6 elements (3 pairs) give 5.
        Map<Object, Object> hashMap =
                new HashMap(2 * len / 3 + 1);

        Object key = null;
        for (int i = 0; i < len; i ++) {
            try {
                // A repeated key keeps the value of its last occurrence, and null keys and values
                // are accepted by HashMap.
                if (i % 2 == 0) {
                    key = keyValues[i];
                }
                else {
                    hashMap.put(key, keyValues[i]);
                }
            } catch (Throwable t) {

            }
        }
        return hashMap;
    }

    /**
     * 判断网络是否连接
     *
     * @param context 上下文.
     * @return 网络是否有效.
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity =
                    (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] infoList = connectivity.getAllNetworkInfo();
                if (infoList != null) {
                    for (NetworkInfo info : infoList) {
                        // The first network that is both available and in state CONNECTED makes
                        // the result true.
                        if (info.isAvailable()) {
                            if (info.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // Reached when no network qualifies or any exception was thrown above.
        return false;
    }

    /**
     * primitive 转成包装器
     * <p/>
     * <pre>
     * AppUtils4.primitiveToWrapper(int.class) = Integer.class
     * AppUtils4.primitiveToWrapper(Integer.class) = Integer.class
     * </pre>
     *
     * @param cls 需要转成包装器的类型
     * @return 包装器类型
     */
    public static Class<?> primitiveToWrapper(Class<?> cls) {
        // Null and non-primitive classes are returned unchanged; each of the nine primitive
        // classes, void included, maps to its wrapper.
        Class<?> convertedClass = cls;
        if (cls != null && cls.isPrimitive()) {
            if (int.class == cls) {
                convertedClass = Integer.class;
            } else if (boolean.class == cls) {
                convertedClass = Boolean.class;
            } else if (long.class == cls) {
                convertedClass = Long.class;
            } else if (short.class == cls) {
                convertedClass = Short.class;
            } else if (byte.class == cls) {
                convertedClass = Byte.class;
            } else if (double.class == cls) {
                convertedClass = Double.class;
            } else if (float.class == cls) {
                convertedClass = Float.class;
            } else if (char.class == cls) {
                convertedClass = Character.class;
            } else if (void.class == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }
}
