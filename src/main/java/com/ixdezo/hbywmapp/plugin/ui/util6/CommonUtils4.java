/*
 * Stand-alone helpers for matching a URL's host against a list of domains, finding whitespace
 * bounds in a string, parsing a degree/minute/second fraction triple into a float, building a list
 * of question-mark placeholders, scaling bitmaps and comparing boxed numbers. The class has no
 * fields, and none of its methods calls another, so each can be changed on its own.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils4 {

    /**
     * 在System类上查找公共方法，找不到时查找System类自身声明的方法
     */
    private Method findMethodInHierarchy(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            // 先查找System类的公共方法
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
        }

        while (true) {
            try {
                // 再查找System类自身声明的方法
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
            }
            if (clazz != null) {
                break;
            }
        }
        throw new NoSuchMethodException();
    }


    /**
     * 检查请求的URI是否与指定的域匹配
     */
    public static boolean hostMatches(final String url, final List<String> domains, final boolean full) {
        if(url == null || domains == null || domains.isEmpty()){
            return false;
        }
        // Uri.parse does not validate its input, so a string without a scheme, such as a bare
        // host, gives a null host and the method returns false.
        final Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        if(host == null){
            return false;
        }
        for(final String domain : domains){
            // Empty entries are skipped because in substring mode an empty domain would be
            // contained in every host.
            if(TextUtils.isEmpty(domain)){
                continue;
            }
            // With full set, the host must equal the domain exactly and case-sensitively.
            // Otherwise a substring test is used, so "example.com" matches "img.example.com" and
            // also any other host that contains it.
            if(full){
                if(TextUtils.equals(host,domain)){
                    return true;
                }
                continue;
            }
            if(host.contains(domain)){
                return true;
            }
        }
        return false;
    }

    /**
     * 从后向前跳过空白字符，返回最后一个非空白字符之后的位置
     */
    public static int trimEndIndex(String str, int pos, int endPos) {
        // Scans backwards over [pos, endPos). For "ab \n" with pos 0 and endPos 4 it returns 2. An
        // all-whitespace or empty range returns pos. The bounds must lie within the string, or
        // charAt throws.
        for (int i = endPos - 1; i >= pos; i--) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return pos;
    }

    /**
     * 解析"度,分,秒"格式（各部分为分数）的坐标数值
     */
    public static float parseDmsCoordinate(String src, String type) {
        try {
            // Expects three comma-separated parts, each written as "numerator/denominator", for
            // degrees, minutes and seconds.
            final String[] dms = src.split(",");

            final String[] s = dms[0].split("/");
            // Degrees and minutes are truncated to int after the division, so "45/2" gives 22.
            // Seconds keep their fraction.
            int value = (int) ((Float.parseFloat(s[0].trim()) / Float
                    .parseFloat(s[1].trim())));

            final String[] m = dms[1].split("/");
            final String[] s1 = dms[2].split("/");
            final int valueM = (int) ((Float.parseFloat(m[0].trim()) / Float
                    .parseFloat(m[1].trim())));
            final float valueS1 = (float) ((Float
                    .parseFloat(s1[0].trim()) / Float.parseFloat(s1[1].trim())));

            // Example: "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
            float output = valueS1 / 3600.0F + valueM / 60.0F + value;
            if (type.equals('H') || type.equals('j')) {
                output = -output;
            }
            return output;
        } catch (RuntimeException e) {
            // A missing part or an unparsable number throws a RuntimeException that ends up here,
            // so a failed parse cannot be told apart from a real zero coordinate.
            return 0;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject to) throws JSONException {
        if(key == null || value == null || to == null){
            return;
        }
        if(!(value instanceof JSONObject)){
            to.put(key,value);
            return;
        }
        final JSONObject json = (JSONObject) value;
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()){
            iterator.next();
        }
    }

    public static boolean isParenthesizedExpr(String expr) {
        if(expr.length() == 0){
            return false;
        }
        // 记录已检查的字符个数
        int count = 0;
        for(int i = 0;i < expr.length();i++){
            final char c = expr.charAt(i);
            if(i == 0){
                // 首字符必须是左括号
                if(c != '('){
                    return false;
                }
            } else if (c != '(' && c == ')' && count - 1 == 0 && i != expr.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    /**
     * 根据移位的位数向左或向右移位字节数组
     */
    private static byte[] shiftBytes(byte[] array, int shift) {
        // Each byte is shifted on its own, with no carry between bytes, and the array is changed
        // in place. A right shift sign-extends, so (byte) 0x80 shifted right by 1 gives 0xC0.
        for (int i = array.length - 1; i >= 0; i--) {
            if (shift < 0)
                array[i] <<= -shift;
            else
                array[i] >>= shift;
        }

        return array;
    }

    /**
     * 将指定数量的问号与逗号连在一起
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // A count of 3 appends "?,?,?". The comma is added only between items. Zero or a negative
        // count appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < (count - 1)) {
                sb.append(",");
            }
        }
    }

    /**
     * 从pos位置向后跳过空白字符
     */
    public static int skipWhitespaceForward(String str, int pos, int endPos) {
        // Returns the index of the first non-whitespace character in [pos, endPos), or endPos if
        // there is none. Together with trimEndIndex over the same range, this bounds the trimmed
        // text.
        for (int i = pos; i < endPos; i++) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i;
            }
        }
        return endPos;
    }

    /**
     * Takes the larger of the two ratios, so the result covers both targets and keeps the aspect
     * ratio. Scaling 100x200 to 50x50 gives sx 0.5 and sy 0.25, so the scale is 0.5 and the result
     * is 50x100. The input bitmap is recycled, so callers must not use it afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bit, float newWidth, float newHeight) {
        if (bit == null) {
            return null;
        }
        float w = bit.getWidth();
        float h = bit.getHeight();
        float scale = 1;
        Matrix matrix = new Matrix();
        float sx = newWidth / w;
        float sy = newHeight / h;
        scale = sy > sx ? sy : sx;
        matrix.postScale(scale, scale);
        Bitmap newbit = Bitmap.createBitmap(bit, 0, 0, (int) w, (int) h, matrix, true);
        if (bit != null && !bit.isRecycled()) {
            bit.recycle();
        }
        return newbit;
    }

    /**
     * Uses ==, so NaN never equals NaN, and 0.0 equals -0.0. Two nulls count as equal.
     */
    public static boolean equalDoubles(Double lhs, Double rhs) {
        if (lhs == null) return rhs == null;
        else return rhs != null && lhs.doubleValue() == rhs.doubleValue();
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which differs
     * from equalDoubles.
     */
    public static boolean equalFloats(Float lhs, Float rhs) {
        if (lhs == null) return rhs == null;
        else return rhs != null && Float.compare(lhs.floatValue(), rhs.floatValue()) == 0;
    }


    public double evaluateFraction(String expr, double defaultValue) {
        String str = this.toString();
        if (str == null) {
            return defaultValue;
        }
        try {
            // Splits this object's string form at the first '/'. "3/4" gives 0.75. A missing
            // slash, a zero denominator or a non-numeric part returns defaultValue.
            final int sep = str.indexOf("/");
            if (sep == -1) {
                return defaultValue;
            }
            final double denom = Double.parseDouble(str
                    .substring(sep + 1));
            if (denom == 0) {
                return defaultValue;
            }
            final double numer = Double.parseDouble(str.substring(0, sep));
            return numer / denom;
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }
}
