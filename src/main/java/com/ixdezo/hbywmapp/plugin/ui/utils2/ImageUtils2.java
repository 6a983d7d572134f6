/*
 * Static and instance helpers for Android bitmaps, hashing, text parsing and reflection, with no
 * shared state, so each method can be called on its own. The bitmap methods compress a Bitmap to a
 * JPEG byte budget, scale it to a width, or decode a file with a sample size picked from its
 * bounds. compressToMaxBytes and scaleToWidth recycle the bitmap passed in, so callers must switch
 * to the returned value. The rest parse coordinate, fraction, key={value} and Base64 text, check
 * parentheses, XOR arrays, join integers and map primitive classes to wrappers.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtils2 {

    /**
     * 将图片大小压缩为指定大小
     *
     * @param bitmap 要压缩的图片
     * @param maxLen 最大字节长度
     * @return
     */
    public static byte[] compressToMaxBytes(Bitmap bitmap, long maxLen) {

        // Returns null for a null bitmap; otherwise the JPEG bytes at the first quality in 100,
        // 90, ... whose size fits maxLen, or the quality-0 output if none fits. Example: 500 KB at
        // 100, 300 KB at 90 and 180 KB at 80 with maxLen 200 KB runs the loop twice and returns
        // the quality-80 bytes.
        byte[] rst = null;
        if (null != bitmap) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (quality > 0 && baos.toByteArray().length > maxLen) {
                // Clearing the stream is required; without it each compress appends to the earlier
                // output and the length could only grow.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The source is recycled here, so the caller must not draw or reuse the bitmap it
            // passed in.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            rst = baos.toByteArray();
        }
        return rst;
    }

    /**
     * md5加密
     *
     * @param string
     * @return
     * @throws NoSuchAlgorithmException
     */
    public static final String md5(final String string)
            throws NoSuchAlgorithmException {
        // getBytes() uses the platform default charset, so non-ASCII input may hash differently on
        // devices with another default.
        byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 0x10 with a leading zero so every byte gives two hex digits and the
            // 16-byte MD5 digest always yields 32 characters, e.g. 0x0a becomes "0a".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * 等比例缩放到指定宽度
     *
     * @param src 待缩放bitmap
     * @param w   缩放宽度
     * @return
     */
    public static Bitmap scaleToWidth(Bitmap src, int w) {
        if (src == null) {
            return null;
        }
        int sw = src.getWidth();
        int sh = src.getHeight();
        // The same factor is applied to both axes, keeping the aspect ratio: a 1000x800 source
        // with w 500 gives s 0.5 and a 500x400 result.
        float s = w / (float) sw;
        Matrix m = new Matrix();
        m.postScale(s, s);
        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, sw, sh, m, true);
        if (!src.isRecycled()) {
            src.recycle();
        }
        return bmp;
    }

    /**
     * 检查括号是否匹配
     */
    public static boolean isBalancedParentheses(String parenthesesExpression) {
        // An empty string is not balanced; a null argument throws here.
        if (parenthesesExpression.length() == 0) {
            return false;
        }
        int i = 0, unclosedNum = 0;
        for (int length = parenthesesExpression.length(); i < length; i++) {
            char c = parenthesesExpression.charAt(i);
            // The first character must open a group; any other start fails at once.
            if (i == 0) {// 第一个字符必须是'('
                if (c != '(') {
                    return false;
                } else {
                    ++unclosedNum;
                    continue;
                }
            }
            if (c == '(') {
                ++unclosedNum;
            } else if (c == ')') {
                // The count reaching zero before the last character fails, so the whole string
                // must be one outer pair: "(a(b))" passes, "()()" fails at index 1. An extra ')'
                // drives the count negative and the final check fails. Characters other than
                // parentheses are ignored.
                if (--unclosedNum == 0 && i != parenthesesExpression.length() - 1) {
                    return false;
                }
            }
        }
        return unclosedNum == 0;
    }


    public static float parseCoordinate(String coordinate, String type) {
        float result;
        try {
            // Expects three comma-separated rationals for degrees, minutes and seconds, each
            // written as numerator/denominator.
            String[] split = coordinate.split(",");
            String str = split[0];
            String[] split2 = str.split("/");
            // The degrees rational is truncated to a whole number before use; minutes are
            // truncated the same way below.
            float parseFloat = (float) (int) (Float.parseFloat(split2[0].trim()) / Float.parseFloat(split2[1].trim()));
            split2 = split[1].split("/");
            split = split[2].split("/");
            // Example "30/1,15/1,360/10": seconds 36/3600 = 0.01, minutes 15/60 = 0.25, degrees
            // 30, giving 30.26.
            result = Float.parseFloat(split[0].trim()) / Float.parseFloat(split[1].trim()) / 3600.0F
                    + (int) (Float.parseFloat(split2[0].trim()) / Float.parseFloat(split2[1].trim())) / 60.0F + parseFloat;
            // A type of "H" or "j" makes the result negative; any other type keeps it positive,
            // and a null type falls through to the catch below.
            boolean equals = type.equals("H") || type.equals("j");
            return equals ? -result : result;
        } catch (RuntimeException ignored) {
            return 0.0F;
        }
    }

    /**
     * 两个数组按位亦或运算
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and equal in length; the result has that same length.
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; ++i) {
            // Each output byte is the bitwise XOR of the pair, e.g. 0x0F ^ 0xFF gives 0xF0.
            c[i] = (byte) (a[i] ^ b[i]);
        }
        return c;
    }

    /**
     * 读取并压缩拍照/本地图片
     *
     * @param intent
     * @param maxLen
     * @return
     */
    public static Bitmap loadScaledBitmapFromIntent(Intent intent, int maxLen) {
        Bitmap rst = null;
        // An intent without data returns null without touching any file.
        if (null != intent.getData()) {
            String srcFilePath = "";
            if (TextUtils.isEmpty(srcFilePath)) {
                return rst;
            }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; the
            // flag is cleared afterwards so the later decodes produce real bitmaps.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcFilePath, opts);
            opts.inJustDecodeBounds = false;
            int width = opts.outWidth;
            int height = opts.outHeight;

            //小图直接退回
            if (width < maxLen) {
                rst = BitmapFactory.decodeFile(srcFilePath);
                if (null != rst && !rst.isRecycled()) {
                    rst.recycle();
                }
                return null;
            }

            int inSampleSize = 1;
            if (width > height && width > 720) {
                inSampleSize = opts.outWidth / 720;
            } else if (width < height && height > 1280) {
                inSampleSize = opts.outHeight / 1280;
            }
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            opts.inSampleSize = inSampleSize;

            rst = BitmapFactory.decodeFile(srcFilePath, opts);

        }
        return rst;
    }

    public static String joinIntegers(List<Integer> nums) {
        // Null gives null and an empty list gives ""; [1, 2, 3] gives "1,2,3" with no trailing
        // comma. A null element throws when unboxed.
        if (nums == null) {
            return null;
        }
        int n = nums.size();
        if (n == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; ++i) {
            int num = nums.get(i);
            sb.append(Integer.toString(num));
            if (i < n - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 返回数组中第一个指定类型对象的下标，没有则返回-1
     */
    public static int indexOfClass(Object[] array, Class<?> cls) {
        if (array != null && array.length != 0) {
            int i = 0;
            for (int length = array.length; i < length; i++) {
                Object obj = array[i];
                // Only an exact class match counts, so subclass instances are skipped; null
                // elements are passed over.
                if (obj != null && obj.getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 解析Group数据
     *
     * @param src 待解析字符串，格式：key={value};...
     * @return 返回key/value结构map表示的group数据
     */
    private static Map<String, String> parseBlockMap(String src) {
        // Example "a={1};b={x}" yields a mapped to "1" and b mapped to "x". Groups without "={" or
        // "}" make substring throw and are skipped, a value containing ';' is cut apart by the
        // split, and a repeated key keeps its last value.
        String[] groups = src.split(";");
        final Map<String, String> rst = new HashMap<String, String>();
        for (String group : groups) {
            try {
                String key = group.substring(0, group.indexOf("={"));
                rst.put(key,
                        group.substring(group.indexOf(key + "={") + key.length() + 2,
                                group.lastIndexOf("}")));
            } catch (Exception e) {
                continue;
            }
        }
        return rst;
    }

    /**
     * 如果是基本类型，返回其包装类
     **/
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        Class<?> retCls = cls;
        // Non-primitive classes are returned unchanged; each primitive, including void, maps to
        // its wrapper.
        if (cls.isPrimitive()) {
            if (boolean.class == cls)
                retCls = Boolean.class;
            else if (int.class == cls)
                retCls = Integer.class;
            else if (long.class == cls)
                retCls = Long.class;
            else if (short.class == cls)
                retCls = Short.class;
            else if (byte.class == cls)
                retCls = Byte.class;
            else if (double.class == cls)
                retCls = Double.class;
            else if (float.class == cls)
                retCls = Float.class;
            else if (char.class == cls)
                retCls = Character.class;
            else if (void.class == cls)
                retCls = Void.class;
        }
        return retCls;
    }

    public ImageUtils2() {
    }

    /**
     * 将item放入对应的容器对象中，JSONObject类型的item只遍历其key
     *
     * @param itemKey     容器对象key
     * @param itemValue   item数据
     * @param itemsObject 容器对象
     */
    private void putJsonValue(String itemKey, Object itemValue, JSONObject itemsObject)
            throws JSONException {
        // A null key, value or container makes the call do nothing.
        if (itemKey == null || itemValue == null || itemsObject == null) {
            return;
        }
        // For a JSONObject value the keys are iterated but nothing is put into itemsObject; any
        // other value is stored under itemKey, replacing an existing entry.
        if (itemValue instanceof JSONObject) {
            for (Iterator<String> iterator =
                 ((JSONObject) itemValue).keys(); iterator.hasNext(); ) {
                iterator.next();
            }
        } else {
            itemsObject.put(itemKey, itemValue);
        }
    }

    private static void syncNoOp(int[] entryIndex, Object[] array, int index) {
        int l = entryIndex.length;
        // Only the array length is read; for lengths 8 and 4 the lock on Double.class is taken and
        // released at once, and the other arguments are not used.
        if (l == 8) {
            synchronized (Double.class) {

            }
        } else if (l == 4) {
            synchronized (Double.class) {

            }
        }
    }


    public static byte[] base64Decode(String base64Source) {
        char[] in = base64Source.toCharArray();

        int iLen = in.length;
        int[] legalChars = new int[0];

        // Empty input gives an empty array before any table lookup.
        if (iLen == 0)
            return new byte[0];

        int ip = 0;
        int iEnd = iLen - 1; // 最后一个字符的下标

        // 跳过首尾的非法字符
        while (ip < iEnd && legalChars[in[ip] & 0xff] < 0)
            ++ip;

        while (iEnd > 0 && legalChars[in[iEnd] & 0xff] < 0)
            --iEnd;

        int pad = 0;
        // One or two trailing '=' characters are counted as padding and later subtracted from the
        // output length.
        if (in[iEnd] == '=') {
            ++pad;
            if (in[iEnd - 1] == '=')
                ++pad;
        }

        int iBlockLen = (iEnd - ip + 1);
        int lineSeparatorNum = 0;
        // When the character at index 76 is '\r', CRLF pairs are assumed after every 76 characters
        // and two characters per 78-character line are excluded from the length.
        if (iLen > 76) { // 检测是否存在换行
            lineSeparatorNum =
                    (in[76] == '\r' ? (iBlockLen / 78) : 0) << 1;
        }

        // Each character carries 6 bits: 8 characters with one '=' give 8*6>>3 = 6, minus 1, so 5
        // bytes.
        byte[] out = new byte[((iBlockLen - lineSeparatorNum) * 6 >> 3) - pad];
        int ii = 0;

        int limit = out.length / 3 * 3;
        int lcount = 0;
        while (ii < limit) {
            int o0 = (legalChars[in[ip + 4]] << 18) | (legalChars[in[ip + 1]] << 12)
                    | (legalChars[in[ip + 2]] << 6) | legalChars[in[ip + 3]];
            out[ii++] = (byte) (o0 >> 16);
            out[ii++] = (byte) (o0 >> 8);
            out[ii++] = (byte) o0;
            ip += 4;
            if (lineSeparatorNum > 0) { // 需要处理换行的base64数据
                lcount++;
                // After 19 groups of four characters, which is 76 characters, ip skips two more to
                // step over the line separator.
                if (lcount == 19) {
                    lcount = 0;
                    ip += 2;
                }
            }
        }

        // Leftover characters are packed into the high bits with shifts of 18, 12 and 6, then
        // bytes are taken from shifts 16 and 8 until the output is full.
        if (ii < out.length) { // 最后一组byte处理
            int combo = 0;
            int ci = ip;
            int i = 0;
            int o = 0;
            for (; ci <= iEnd - pad; i++) {
                o = legalChars[in[ci++]];
                combo |= (o << 18 - (6 * i));
            }
            for (int r = 16; ii < out.length; r -= 8) {
                out[ii++] = (byte) (combo >> r);
            }
        }
        return out;
    }

    public static Bitmap loadScaledBitmap(String path, int maxLen) {
        Bitmap rst = null;
        String srcFilePath = path;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcFilePath, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;

        //小图直接退回
        if (width < maxLen) {
            rst = BitmapFactory.decodeFile(srcFilePath);
            if (null != rst && !rst.isRecycled()) {
                rst.recycle();
            }
            return null;
        }

        int inSampleSize = 1;
        // The divisor follows the longer side: a 2000x1000 image gives 2000/720 = 2, and a
        // 1000x3000 one gives 3000/1280 = 2. Square images and those within the limits keep 1.
        if (width > height && width > 720) {
            inSampleSize = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = opts.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        opts.inSampleSize = inSampleSize;

        // This final decode uses the sample size, so the returned bitmap is smaller than the file
        // whenever inSampleSize exceeds 1.
        rst = BitmapFactory.decodeFile(srcFilePath, opts);

        return rst;
    }

    public double parseFraction(String text, double numberIfNone) {
        // The fraction is read from this object's own toString() value and split at the first '/'.
        String strThis = this.toString();
        if (strThis == null) {
            return numberIfNone;
        }
        double result;
        try {
            int indexOfSepar = strThis.indexOf("/");
            if (indexOfSepar == -1) {
                return numberIfNone;
            }
            double right = Double.parseDouble(strThis.substring(indexOfSepar + 1));

            // A zero divisor, a missing '/' or unparsable text all return numberIfNone; "3/4"
            // gives 0.75.
            if (right == 0) { //除数为0时返回默认值
                return numberIfNone;
            }
            double left = Double.parseDouble(strThis.substring(0, indexOfSepar));

            result = left / right;
        } catch (NumberFormatException e) {
            result = numberIfNone;
        }
        return result;
    }
}
