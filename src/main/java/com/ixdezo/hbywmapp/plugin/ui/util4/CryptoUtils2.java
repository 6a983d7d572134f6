/*
 * Static helpers with no fields, plus one instance method that parses this object's text as a
 * ratio: byte XOR and hex formatting, array-to-map pairing, a network check, moving a file over
 * channels, converting degree/minute/second rational strings to decimal degrees, URL host
 * matching, null-aware equality, whitespace skipping, walking JSON keys, bitmap scaling, RC4
 * encryption and setting spans on text. None of the methods calls another, so each works on its
 * own.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * 工具类
 */

/*
    主要是通用工具函数
 */
public class CryptoUtils2 {

    //异或
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Null input throws NullPointerException and unequal lengths throw
        // IllegalArgumentException before any output is made, so the result always has the shared
        // length. Example: {0x0F} XOR {0xFF} gives {0xF0}.
        if ((a == null) || (b == null)) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] out = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }

        return out;
    }


    //Array-to-map
    public static <T, S> Map<Object, Object> buildMap(Object[] propertyValues) {
        // Even positions become keys and the element after each becomes its value. An empty or
        // odd-length array yields an immutable empty map. A duplicate key keeps its last value.
        int length = propertyValues.length;
        if (0 == length) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // The map is sized to two thirds of the array length plus one. Example: 4 elements give
        // capacity 3.
        Map<Object, Object> porpertyMap = new HashMap<Object, Object>((int) (length * 2 / 3) + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = propertyValues[i];
                    continue;
                }
                Object value = propertyValues[i];
                porpertyMap.put(key, value);
            } catch (Throwable e) {
                continue;
            }
        }
        return porpertyMap;
    }




    /**
     * Each byte becomes two uppercase hex digits, high nibble first. Masking with 0xFF turns
     * negative bytes into 0 to 255, which keeps both table indexes within 0 to 15. Example: (byte)
     * -1 gives "FF", and {0x0A, 0x10} gives "0A10".
     */
    private static String toHexString(byte[] b) {
        char[] hexStr =
                {
                        '0','1','2','3',
                        '4','5','6','7',
                        '8','9','A','B',
                        'C','D','E','F'
                };
        char[] out = new char[b.length * 2];
        for (int i = 0; i < b.length; ++i) {
            int d = b[i];
            d &= 0xFF;
            out[i * 2 + 0] = hexStr[d >>> 4];
            out[i * 2 + 1] = hexStr[d & 0xF];
        }
        return new String(out);
    }


    /**
     * A null context counts as connected. Otherwise the result is true only when some network
     * entry is available and CONNECTED. Any exception gives false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.isAvailable() && networkInfo.getState()
                            == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }



    /**
     * 文件移动
     * @param src  source path
     * @param dist viable path
     * @throws IOException if closing a channel fails
     */
    public static void moveFile(File src, File dist) throws IOException {
        // Writes a file with src's name inside the dist directory by channel transfer, then
        // deletes src. Errors from opening or copying are caught and only lead to closing whatever
        // channels are open. An IOException therefore escapes only from a close call. src is
        // deleted only after transferTo returns without throwing.
        File newFile = new File(dist, src.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            inputChannel = new FileInputStream(src).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            src.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable t) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Parses three comma-separated rationals such as "40/1,26/1,4636/100" as degrees, minutes and
     * seconds. Degrees and minutes are cut to whole numbers after dividing, while seconds keep
     * their fraction. Example: 40 + 26/60 + 46.36/3600 gives about 40.4462. A malformed number, a
     * missing part or a null argument raises a RuntimeException, which returns 0.
     */
    public static float dmsToDegrees(final String dmsStr, final String ref) {
        float result;
        try {
            String[] digits = dmsStr.split(",");
            String[] degree = digits[0].split("/");
            int degreeValue =
                    (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            String[] minute = digits[1].split("/");
            String[] second = digits[2].split("/");
            float secondValue =
                    Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim());
            int minuteValue =
                    (int) (Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim()));
            result = secondValue / 3600f + minuteValue / 60f + degreeValue;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0f;
        }
        return result;
    }

    /**
     * 判断某个url是不是某些host集合中的某一个
     *
     * @param url         url
     * @param hostList    host list
     * @param isMatchFull match full or match not
     * @return boolean
     */
    public static boolean hostMatches(final String url, final List<String> hostList,
                                      final boolean isMatchFull) {
        // A null URL, a null host list or an empty host list cannot match.
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        // URLs without a host part, such as a bare path, give a null host and return false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String host1 : hostList) {
            // Empty entries are skipped, because contains("") would otherwise match every host.
            if (TextUtils.isEmpty(host1)) {
                continue;
            }
            // Full matching needs exact equality. Otherwise a substring is enough. Example: host
            // "a.example.com" matches the entry "example".
            if (isMatchFull) {
                if (TextUtils.equals(host, host1)) {
                    return true;
                }
            } else if (host.contains(host1)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Null equals only null. Primitive == is used, so NaN never equals NaN and 0.0 equals -0.0,
     * which differs from Double.equals.
     */
    public static boolean equalDoubles(Double x, Double y) {
        if (x == null) {
            return y == null;
        }

        return y != null
                && x.doubleValue() == y.doubleValue();
    }




    /**
     * Scans from index up to but not including endIndex. It returns the first position that is not
     * a tab, newline, form feed, carriage return or space, or endIndex when every character is
     * whitespace.
     */
    public static int skipWhitespaceAt(String s, int index, int endIndex) {
        for (int i = index; i < endIndex; i++) {
            switch (s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
                default:
                    return i;
            }
        }
        return endIndex;
    }

    /**
     * 遍历两个json对象的key，返回一个新的json对象
     * @param holderJsonObject 下标为0的json对象
     * @param guestJsonObject 下标为1的json对象
     * @return 新的json对象，出错时返回null
     */
    public static JSONObject mergeJson(JSONObject holderJsonObject, JSONObject guestJsonObject) {

        try {
            // A fresh object is built, so neither input is changed by this method.
            JSONObject mutableJson = new JSONObject();
            JSONObject jsonObjectArray[] = {holderJsonObject, guestJsonObject};
            for (JSONObject jsonObject : jsonObjectArray) {
                // Null inputs are skipped, so either argument may be null.
                if (jsonObject != null) {
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return mutableJson;
        } catch (Exception e) {
            // Any exception during the walk returns null.
            return null;
        }
    }

    /**
     * Acquires and releases the Double.class lock with an empty body when states has length 8 or
     * 4. Other lengths do nothing, and result and state are not read.
     */
    private static void syncNoop(int[] states, Object[] result,
                                 int state) {
        if (states.length == 8) {
            synchronized (Double.class) {

            }
        } else if (states.length == 4) {
            synchronized (Double.class) {

            }
        }
    }


    /**
     *  Bitmap按照给定的widthTid进行缩放：widthTid根据图片原始宽高以及原始宽高比例，合理显示
     * @param bitmap：待优化的bitmap;widthTid：需要转换的widthTid
     * @return bitmap：转换后的图片
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int widthTid) {

        // Scales both axes by widthTid / width, so the aspect ratio is kept. Example: 400x300 with
        // widthTid 200 gives factor 0.5 and a 200x150 bitmap. The input is recycled afterwards.
        if (null == bitmap) {
            return null;
        }

        // 获取Bitmap资源的宽和高
        int bitwidth = bitmap.getWidth();
        int bitheight = bitmap.getHeight();
        // The cast to float comes before the division, so 200 / 400 becomes 0.5 instead of integer
        // 0.
        float sx = (float) (widthTid) / bitwidth;
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sx);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, bitwidth, bitheight, matrix, true);
        // 回收旧的Bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbmp;
    }

    /**
     * 缩放Bitmap图片
     *
     * @param bitmap：待优化的bitmap;widthTid：需要转换的widthTid
     * @return bitmap：转换后的图片
     */
    public static Bitmap scaleBitmapToBounds(Bitmap bitmap, float widthTid, float heightTid) {

        // Uses the larger of the width and height ratios, so the output covers both targets.
        // Example: 100x200 toward 50x50 gives ratios 0.5 and 0.25, so scale 0.5 and 50x100. The
        // caller's bitmap is recycled.
        if (null == bitmap) {
            return null;
        }

        // 用于操作图片缩放
        Matrix matrix = new Matrix();
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float scaleX = widthTid / bitmapWidth;
        float scaleY = heightTid / bitmapHeight;
        float scale = (scaleY > scaleX) ? scaleY : scaleX;
        matrix.postScale(scale, scale);
        Bitmap newbitmap = Bitmap
                .createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        // 回收旧的Bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbitmap;
    }

    /**
     * RC4 encrypt
     * @param key   passWord
     * @param str   encrypt data
     * @return return encrypt result, or null on failure
     */
    public static byte[] rc4Encrypt(String key, String str)
            throws GeneralSecurityException, IOException {
        // Encrypts the UTF-8 bytes of str with RC4, keyed by the UTF-8 bytes of key. RC4 is a
        // stream cipher, so no padding is added. Any failure, including a null argument, is caught
        // and null is returned, so the declared exceptions never leave this method.
        byte[] encData = null;
        try {
            byte[] originalData = str.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");

            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"),
                    "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            encData = cipher.update(originalData);
        } catch (Throwable t) {
            t.getMessage();
        }
        return encData;
    }



    /**
     * @param type 起始位置，-1 视为 0
     */
    public static SpannableString createSpannedText(String resText,int type ,Context context){
        SparseArray<Object> sparseArray= new SparseArray<Object>();
        SpannableString spannableString = new SpannableString(resText);
        int index = type;

        // Only -1 is turned into 0; other negative values pass through unchanged.
        if (index==-1){
            index = 0;
        }
        // Spans are set only when the text has at least index + 10 characters. They cover the
        // ranges [index, index+2), [+2, +3), [+3, +5), [+5, +6), [+6, +8), [+8, +9) and [+9, +10).
        // Example: index 0 needs a length of 10. Shorter text comes back with no spans.
        if (spannableString.length() >= index + 10) {
            spannableString
                    .setSpan(sparseArray.get(index), index, index + 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 2,
                    index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 3,
                    index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 5,
                    index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 6,
                    index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 8,
                    index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 9,
                    index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    //parseRatio 1/3
    public double parseRatio(final String valueWhenNull,final double defaultTid) {
        // Reads this object's own toString() as "numerator/denominator". Example: "1/3" gives
        // about 0.3333. No slash, a zero denominator or a non-numeric part returns defaultTid.
        final String editedRatio = toString();
        if (editedRatio == null) {
            return defaultTid;
        }
        double div;
        try{
            int index = editedRatio.indexOf("/");
            if(index == -1){
                return defaultTid;
            }
            // The denominator is everything after the first slash, so "1/2/3" tries to parse
            // "2/3", fails and returns defaultTid.
            double num = Double.parseDouble(editedRatio.substring(index + 1));
            if (num == 0.0) {
                return defaultTid;
            }
            div = Double.parseDouble(editedRatio.substring(0, index)) / num;
        }
        catch (NumberFormatException e) {
            return defaultTid;
        }
        return div;
    }

    /**
     * Null equals only null. Otherwise x's equals method decides, so the order of the arguments
     * matters when that method is not symmetric.
     */
    public static boolean equalsNullSafe(Object x, Object y) {
        if (x == null) {
            return y == null;
        }
        return x.equals(y);
    }


}
