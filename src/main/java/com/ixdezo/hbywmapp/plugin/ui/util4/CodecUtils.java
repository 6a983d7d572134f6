/*
 * Static helpers for an Android UI plugin that do unrelated small jobs: turning text into RC4,
 * Base64 or hex-derived bytes, copying files over channels, calling methods by reflection,
 * decoding and scaling bitmaps, and turning lists, arrays and doubles into strings, maps or
 * equality results. The class has no fields, so no method depends on another having been called
 * first. moveFile writes to and deletes from disk. The bitmap methods may recycle bitmaps they
 * create or receive, so callers must treat recycled inputs as unusable.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CodecUtils {


    //RC4加密，失败时返回null
    public static byte[] rc4Encrypt(String defVal, String cellInfo) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = cellInfo.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(defVal.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);
            byte[] data = c.update(bytes);
            return data;
        } catch (Throwable t) {
            t.getMessage();
        }

        return null;
    }

    /**
     * Matching uses equals on the runtime class, so an instance of a subclass does not match and
     * null elements are skipped. Only the first hit is returned: for {null, "a", "b"} and
     * String.class the result is 1.
     */
    public static int indexOfClass(Object[] array, Class clazz) {

        if (array == null || array.length == 0) {
            return -1;
        }
        int size = array.length;

        for (int i = 0; i < size; i++) {
            if (array[i] != null) {
                if ((array[i].getClass().equals(clazz))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The file is copied into desDir under its own name through a channel transfer, and src is
     * deleted only after the transfer returns without throwing. Exceptions inside the try are
     * swallowed, so only closing the channels in the finally block can throw IOException.
     */
    public static void moveFile(File src, File desDir) throws IOException {
        File dest = new File(desDir,src.getName());
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel in = null;
        FileChannel out = null;
        try {
            fos = new FileOutputStream(dest);
            out = fos.getChannel();
            fis = new FileInputStream(src);
            in = fis.getChannel();

            long size = in.size();
            in.transferTo(0, size, out);
            in.close();
            src.delete();
        } catch (Throwable e) {
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Each ';'-separated entry must look like key={value}; the value runs from just after "key={"
     * to the last '}' in that entry. For example, "a={1};b={2}" gives a->1 and b->2. An entry
     * lacking "={" or '}' makes substring throw, and that entry is then skipped. A repeated key
     * keeps its last value.
     */
    private static Map<String, String> parseKeyValueMap(String params) {
        String[] kvs = params.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String kv : kvs) {
            try {
                String key = kv.substring(0, kv.indexOf("={"));
                String value = kv.substring(kv.indexOf(key + "={") + (key + "={").length(), kv.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject json = new JSONObject();

            for (JSONObject jsonObj : new JSONObject[]{json1, json2}) {
                // Either argument may be null; null objects are passed over instead of causing an
                // exception.
                if (jsonObj == null)
                    continue;

                // 只遍历键，不写入结果
                for (Iterator iterator = jsonObj.keys(); iterator.hasNext(); ) {
                    iterator.next();
                }
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Base64加密解密实现
     **/
    public static String base64Convert(String value, String charset, int convertMode) {
        if (convertMode != 1 && convertMode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        byte[] result = null;
        String resultStr = "";

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        //判断字符串中是否有数据
        if (value != null && value.length() != 0) {
            try {
                if (convertMode == 1) {
                    result = value.getBytes();
                } else if (convertMode == 2) {
                    // The decoder throws IllegalArgumentException on characters outside the Base64
                    // alphabet, and the catch below turns that into "".
                    result = decoder.decode(value.getBytes());
                }
                //判断数组中是否有值
                if (result != null && result.length != 0) {
                    if (convertMode == 1) {
                        byte[] b = result;
                        resultStr = encoder.encodeToString(b);
                    } else if (convertMode == 2) {
                        resultStr = new String(result);
                    }
                }
            } catch (Throwable e3) {
            }
        }

        return resultStr;

    }

    /**
     * The first pass reads only the dimensions, and the second decodes with a sample size. Images
     * narrower than size yield null. A landscape image wider than 720 is sampled by width/720, and
     * a portrait image taller than 1280 by height/1280, using integer division. For 3000x2000,
     * 3000/720 = 4, so it decodes to about 750x500. Square images keep a sample size of 1.
     */
    public static Bitmap decodeSampledBitmap(String src, int size) {
        //第一遍true，只是获取相关参数
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, ops);
        ops.inJustDecodeBounds = false;

        int outWidth = ops.outWidth;
        int outHeight = ops.outHeight;

        if (outWidth < size) {
            Bitmap bitmap1 = BitmapFactory.decodeFile(src);
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                bitmap1.recycle();
            }
            return null;
        }

        int inSampleSize = 1;

        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = ops.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = ops.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        ops.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(src, ops);
    }


    /**
     * Only methods declared on obj's own runtime class are searched, not inherited ones. Each
     * parameter type must equal the argument's runtime class exactly, so a boxed Integer will not
     * find an int parameter, and NoSuchMethodException then propagates. A null obj returns null,
     * while a null args array or element throws NullPointerException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }

        int len = args.length;
        @SuppressWarnings("rawtypes")
        Class[] argsClass = new Class[len];

        for (int i = 0; i < len; i++) {
            argsClass[i] = args[i].getClass();
        }

        @SuppressWarnings("rawtypes")
        Class cls = obj.getClass();
        Method method = cls.getDeclaredMethod(methodName, argsClass);
        if (method != null) {
            // This lets private methods be invoked as well.
            method.setAccessible(true);
            try {
                return method.invoke(obj, args);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                // An exception thrown by the target method is unwrapped and rethrown inside an
                // unchecked RuntimeException.
                throw new RuntimeException(e.getTargetException());
            }
        }

        return null;
    }


    /**
     * 16进制字符数据转换成字节数据
     *
     * @param s 16进制数据字符串
     * @return 转换后的字节数组
     */
    public static byte[] hexToBytes(final String s) {
        // Each pair of hex digits, in either case, becomes one byte. byteValue keeps the low eight
        // bits, so "ff" gives -1. The length is halved with the remainder dropped, so a trailing
        // odd digit is ignored: "abc" gives the single byte 0xAB. A non-hex pair throws
        // NumberFormatException.
        byte[] bytes;
        bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(s.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }


    public static SpannableString applySpans(String str, int index, Context mContext) {

        // An index of -1 is treated as the start of the string, and spans are set only when at
        // least ten characters remain from that point.
        int k = index == -1 ? 0 : index;
        SparseArray<ForegroundColorSpan> foregroundColorSpans = new SparseArray<ForegroundColorSpan>();
        SpannableString ss = new SpannableString(str);

        if (ss.length() >= (k + 10)) {//至少还有10个字符
            // 各段都使用同一下标取出的span
            ss.setSpan(foregroundColorSpans.get(k), k, k + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(foregroundColorSpans.get(k), k + 2, k + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(foregroundColorSpans.get(k), k + 3, k + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(foregroundColorSpans.get(k), k + 5, k + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(foregroundColorSpans.get(k), k + 6, k + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(foregroundColorSpans.get(k), k + 8, k + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(foregroundColorSpans.get(k), k + 9, k + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * The larger of the two ratios is applied to both axes, so the aspect ratio is kept and the
     * result covers at least width by height. One side may therefore overshoot: 400x200 scaled
     * toward 100x100 gives ratios 0.25 and 0.5, so 0.5 is used and the result is 200x100. When a
     * new bitmap is returned the argument is recycled, and callers must not draw it afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {

        if (bitmap == null) {
            return null;
        }

        float decodeWidth = bitmap.getWidth();   //获取图片宽
        float decodeHeight = bitmap.getHeight();  //获取图片高
        Matrix matrix = new Matrix();
        //宽高转换比
        float scaleWidth = width / decodeWidth;   //计算比例
        float scaleHeight = height / decodeHeight;
        if (scaleHeight > scaleWidth) {       //取较大的缩放比例
            scaleWidth = scaleHeight;
        }

        matrix.postScale(scaleWidth, scaleWidth);    //根据宽高比例，调整图片大小

        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, (int) decodeWidth, (int) decodeHeight, matrix, true);
        // createBitmap可能直接返回原图，此时不能回收
        if (bmp != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bmp;
    }

    /**
     * Skips whitespace characters.
     *
     * @param s     the string to skip whitespace on
     * @param start the starting position
     * @param end   the ending position
     * @return the position of the first non-whitespace character
     */
    public static int skipWhitespace(String s, int start, int end) {
        // Only tab, newline, form feed, carriage return and space count as whitespace, so other
        // Unicode spaces stop the scan. Characters are read only in [start, end), so end must not
        // exceed the string length. If start is at or past end, or the whole range is whitespace,
        // end is returned.
        char wsc;

        for (int i = start; i < end; i++) {
            wsc = s.charAt(i);
            if (wsc != '\t' &&
                    wsc != '\n' &&
                    wsc != '\f' &&
                    wsc != '\r' &&
                    wsc != ' ') {
                return i;
            }
        }
        return end;
    }


    /**
     * Decode bitmap from Intent.
     *
     * @param data intent from which to decode the bitmap
     * @param size minimum width of the bitmap
     * @return bitmap decoded from the Intent, or null if the Intent doesn't
     * have data or if no bitmap could be decoded.
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int size) {

        // The Intent itself must not be null, because getData is called on it directly.
        if (data.getData() == null) {
            // no data
            return null;
        }

        String realPathFromUri = "";
        if (TextUtils.isEmpty(realPathFromUri)) {
            // no path
            return null;
        }


        //第一遍true，只是获取相关参数
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPathFromUri, ops);
        ops.inJustDecodeBounds = false;

        int outWidth = ops.outWidth;
        int outHeight = ops.outHeight;

        if (outWidth < size) {
            Bitmap bitmap1 = BitmapFactory.decodeFile(realPathFromUri);
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                bitmap1.recycle();
            }
            return null;
        }

        int inSampleSize = 1;

        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = ops.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = ops.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        ops.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(realPathFromUri, ops);
    }


    /**
     * Values are joined with bare commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list
     * gives null and an empty list gives "". A null element throws NullPointerException on
     * intValue.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        int size = list.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }


    /**
     * Two nulls count as equal. Because primitive values are compared, NaN never equals NaN and
     * 0.0 equals -0.0, which is the reverse of what Double.equals does for both cases.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }

        if (d2 == null) {
            return false;
        }

        return d1.doubleValue() == d2.doubleValue();
    }

    /**
     * Consecutive elements are paired as key then value, so {"a", 1, "b", 2} gives a->1 and b->2.
     * A null array throws NullPointerException. An empty or odd-length array gives the immutable
     * map from Collections.emptyMap, so callers cannot add to it. Repeated keys keep the last
     * value, and HashMap accepts null keys and values.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keyVals) {
        int len = keyVals.length;
        if (len == 0) {
            return Collections.emptyMap();
        }

        if ((len % 2) != 0) {
            //放进去的参数个数不匹配,不是偶数
            return Collections.emptyMap();
        }

        // The capacity is derived from the element count, not the pair count. For example, 4
        // elements give 4*2/3+1 = 3 buckets for the 2 pairs.
        HashMap<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object first = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    first = keyVals[i];
                } else {
                    map.put(first, keyVals[i]);
                }
            } catch (Throwable t) {
            }
        }

        return map;

    }


}
