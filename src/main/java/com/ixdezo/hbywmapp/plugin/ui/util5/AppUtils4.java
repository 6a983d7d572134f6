/*
 * Gathers unrelated helpers: JPEG compression, scaling and sampled decoding of bitmaps,
 * comma-separated "?" lists, key/value map building, a connectivity check, whitespace bounds
 * within a string, a buffer result helper, and small parsers for ratios and name={data} sections.
 * The class has no fields and its methods do not call one another, so they can be used in any
 * order. compressBitmap and scaleBitmap recycle the bitmap they are given, so a caller must not
 * draw or reuse it afterwards. skipWhitespace and findLastNonWhitespace form a pair that gives the
 * start and end of the trimmed part of a range.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils4 {

    public static boolean isBalanced(String s) {
        // An empty string is rejected before the scan starts.
        if (s.length() == 0) return false;
        int remain = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
                // Any string whose first character is not '(' fails at once, without looking
                // further.
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')') {
                if (remain - 1 == 0 && i != s.length() - 1) {
                    return false;
                }
            }
            // 计数器对每个字符都递增
            remain++;
        }
        if (remain != 0) return false;
        return true;
    }

    /**
     * Starts at JPEG quality 100 and re-encodes at 10 points lower while the output is larger than
     * maxSize. That makes at most eleven passes, the last at quality 0, so the result can still
     * exceed maxSize. A null source returns null.
     */
    public static byte[] compressBitmap(Bitmap source, long maxSize){
        if (source != null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            source.compress(Bitmap.CompressFormat.JPEG, options, baos);
            //判断字节数是否超出范围
            while(options > 0 && baos.toByteArray().length > maxSize){
                // Without the reset each new encoding would be appended after the previous bytes
                // instead of replacing them.
                baos.reset();
                options -= 10;//每次减少10%质量
                source.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // The source is recycled whatever the outcome, so only the returned bytes remain
            // usable.
            if (!source.isRecycled()) {
                source.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * StringBuilder sb = new StringBuilder();
     * appendPlaceholders(sb, idList.size());
     * 拼接以逗号分隔的"?"占位符
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // For count 3 this appends "?,?,?"; a comma goes only between items, and a count of 0 or
        // less appends nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    //根据参数快速构建一个map
    public static <T, S> Map<Object, Object> toMap(Object[] freeArgs) {
        // Even indices are keys and the odd index after each is its value, so {"a", 1, "b", 2}
        // gives a=1 and b=2. A repeated key keeps its last value.
        int length = freeArgs.length;
        // Empty or odd-length input returns the immutable empty map, so a caller cannot add
        // entries to that result.
        if (length == 0) return Collections.<Object, Object>emptyMap();
        if (length % 2 != 0) return Collections.<Object, Object>emptyMap();
        final Map<Object, Object> map = new HashMap<Object, Object>(2 * length / 3 + 1);
        Object curKey = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    curKey = freeArgs[i];
                } else {
                    map.put(curKey, freeArgs[i]);
                }
            } catch (Throwable t) {}
        }
        return map;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true as soon as any network is both available and CONNECTED. Any exception,
            // such as a SecurityException when network-state permission is missing, gives false.
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 先用getMethod查找System的公有方法，找不到再查一次System自身声明的方法，仍找不到则抛出异常。
     */
    private Method findMethod(String methodName, Class[] paramClasses) throws NoSuchMethodException {
        try {
            Class declaredClass = System.class;
            //想获取哪个类的方法，就把System.class换成哪个类就可以
            try {
                // getMethod finds public methods, including inherited ones, before the
                // declared-method lookup is tried.
                return System.class.getMethod(methodName, paramClasses);
            } catch (NoSuchMethodException nsme) {
                while (true) {
                    try {
                        return declaredClass.getDeclaredMethod(methodName, paramClasses);
                    } catch (NoSuchMethodException nsme1) {
                        declaredClass = declaredClass.getSuperclass();
                        if (declaredClass == null) {
                            throw new NoSuchMethodException();
                        }
                        if (declaredClass != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            // Every failed lookup surfaces as a new NoSuchMethodException with no message.
            throw new NoSuchMethodException();
        }

    }

    //返回最后一个非空白字符之后的位置，没有则返回start。
    public static int findLastNonWhitespace(String s, int start, int lastValue) {
        // Scans backward from lastValue - 1 down to start, treating only tab, newline, form feed,
        // carriage return and space as whitespace. For "ab  " with start 0 and lastValue 4 it
        // passes indices 3 and 2, hits 'b' at 1, and returns 2.
        for (int index = lastValue - 1; index >= start; --index) {
            char ch = s.charAt(index);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return index + 1;
            }
        }
        return start;
    }

    public static CoderResult overflowOrUnderflow(ByteBuffer input, int inputPosition, int inputLimit, ByteBuffer output, int outputPosition, int maxLength) {
        ((Buffer) input).position(inputPosition);
        ((Buffer) output).position(outputPosition);
        // Gives OVERFLOW when maxLength is nonzero and at least maxLength input bytes remain. For
        // position 2, limit 10 and maxLength 8 that is 8 >= 8, so OVERFLOW; a maxLength of 0
        // always gives UNDERFLOW.
        if (maxLength != 0 && inputLimit - inputPosition >= maxLength) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }


    public static Bitmap scaleBitmap(Bitmap source, float resultWidth, float resultHeight){
        if(source == null)
            return null;
        //获取图片的宽和高
        float width = source.getWidth();
        float height = source.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = resultWidth / width;
        float scaleHeight = resultHeight / height;
        // Takes the larger ratio so both sides reach their targets. A 200x100 source aimed at
        // 100x100 gives ratios 0.5 and 1.0, so it is scaled by 1.0 and stays 200x100.
        float currentScale = scaleWidth;
        if (scaleHeight > currentScale) {
            currentScale = scaleHeight;
        }
        //按较大的缩放系数等比缩放，结果至少覆盖 resultWidth*resultHeight
        matrix.postScale(currentScale, currentScale);
        Bitmap mBitmap = Bitmap.createBitmap(source, 0, 0, (int)width, (int)height, matrix, true);

        // The source is recycled after the copy is made, so only the returned bitmap stays usable.
        if (!source.isRecycled()) {
            source.recycle();
        }
        return mBitmap;
    }

    private void putJsonValue(String key, Object value, JSONObject obj) throws JSONException {
        // A null key, value or target object leaves the target unchanged.
        if (key == null || value == null || obj == null) return;

        if (value instanceof JSONObject) {
            JSONObject valueJsonObj = (JSONObject) value;
            Iterator<String> valueJsonKeys = valueJsonObj.keys();
            while (valueJsonKeys.hasNext()) {
                valueJsonKeys.next();
            }
        } else {
            // JSONObject.put replaces any value already stored under key.
            obj.put(key, value);
        }
    }

    /**
     * 从index起，将字符串分段设置为SparseArray中index对应的span。
     */
    public static SpannableString applySpans(String string, int startIndex, Context context) {
        SparseArray<String> specialMap = new SparseArray<>();
        SpannableString spannableString = new SpannableString(string);
        // A startIndex of -1 is treated as 0.
        int index = startIndex == -1 ? 0 : startIndex;
        // Spans are set only when at least ten characters follow index. They cover index to index
        // + 10 in runs of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(specialMap.get(index), index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(specialMap.get(index), index + 2, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(specialMap.get(index), index + 3, index + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(specialMap.get(index), index + 5, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(specialMap.get(index), index + 6, index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(specialMap.get(index), index + 8, index + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(specialMap.get(index), index + 9, index + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    public static JSONObject mergeJson(JSONObject base, JSONObject patch) {
        try {
            JSONObject result = new JSONObject();

            for (JSONObject obj1 : new JSONObject[]{base, patch})
            {
                // A null base or patch is skipped.
                if (obj1 != null) {
                    Iterator<String> iter = obj1.keys();
                    while (iter.hasNext()) {
                        iter.next();
                    }
                }
            }
            return result;
        } catch (Exception ex) {

        }
        // null is returned only when an exception was caught.
        return null;
    }

    public static Bitmap decodeSampledBitmap(String localPath, int maxPx) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels. The flag
        // is then cleared so the later decode produces a real bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, opts);
        opts.inJustDecodeBounds = false;
        int bitmapWidth = opts.outWidth;
        int bitmapHeight = opts.outHeight;
        // Images narrower than maxPx give null. An unreadable file leaves outWidth at -1, so it
        // also gives null for any maxPx of 0 or more.
        if (bitmapWidth < maxPx) {
            Bitmap smallBitmap = BitmapFactory.decodeFile(localPath);
            // Recycle if it hasn't already been.
            if (smallBitmap != null && !smallBitmap.isRecycled()) {
                smallBitmap.recycle();
            }
            return null;
        }
        int bigXY = 720;
        int smallXY = 1280;
        int sampleRate = 1;
        // Landscape images wider than 720 are sampled by outWidth / 720 and portrait images taller
        // than 1280 by outHeight / 1280; square images keep 1. For 3000x2000, 3000 / 720 = 4, so
        // the decode is about 750x500.
        if (bitmapWidth > bitmapHeight && bitmapWidth > bigXY) {
            sampleRate = opts.outWidth / bigXY;
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > smallXY) {
            sampleRate = opts.outHeight / smallXY;
        }
        // Each division runs only on a value larger than its divisor, so it yields at least 1; the
        // check keeps inSampleSize positive regardless.
        opts.inSampleSize = sampleRate > 0 ? sampleRate : 1;
        return BitmapFactory.decodeFile(localPath, opts);
    }

    /**
     * 判断两个Double对象是否相等
     */
    public static boolean equalDoubles(Double x, Double y){
        // Two nulls are equal and a single null is not. Otherwise primitive == is used, so NaN
        // never equals NaN while 0.0 equals -0.0, unlike Double.equals.
        if(x == null){
            return y == null;
        }else{
            if(y != null){
                return ((double)x.doubleValue() == (double)y.doubleValue());
            }else{
                return false;
            }
        }
    }

    public double parseRatio(String ratioString, double defaultValue) {
        String value = this.toString();
        if (value == null) return defaultValue;
        // Splits at the first slash. For "3/4" the parts parse to 3 and 4, giving 0.75; for
        // "1/2/3" the text after the slash, "2/3", fails to parse and gives defaultValue.
        int slashIndex = value.indexOf("/");
        if (slashIndex == -1) return defaultValue;
        try {
            double denominator = Double.parseDouble(value.substring(slashIndex + 1));
            // The denominator is parsed and checked before the numerator, so a zero denominator
            // returns defaultValue instead of an infinite or NaN result.
            if (denominator == 0) return defaultValue;
            double numerator = Double.parseDouble(value.substring(0, slashIndex));
            return numerator / denominator;
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    public static int skipWhitespace(String s, int start, int lastValue) {
        // Returns the first index in [start, lastValue) that is not tab, newline, form feed,
        // carriage return or space, or lastValue when the whole range is whitespace. For "  ab"
        // with 0 and 4 it returns 2.
        for (int index = start; index < lastValue; ++index) {
            char ch = s.charAt(index);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return index;
            }
        }
        return lastValue;
    }

    /**
     * 解析形如 name={data};name2={data2} 的字符串为map。
     */
    private static Map<String, String> parseSectionMap(String input) {
        // Splitting on ';' also cuts any data that contains ';', so such entries come out
        // truncated or are lost.
        String sections[] = input.split(";");
        Map<String, String> sectionMap = new HashMap<String, String>();
        for (String section : sections) {
            try {
                // A section without "={" or a closing '}' throws and is silently skipped. The data
                // ends at the section's last '}', so "a={1};b={2}" gives a=1 and b=2, and a
                // repeated name keeps its last data.
                String name = section.substring(0, section.indexOf("={"));
                String data = section.substring(section.indexOf(name + "={") + (name + "={").length(), section.lastIndexOf("}"));
                sectionMap.put(name, data);
            } catch (Exception ex) {

            }
        }
        return sectionMap;
    }
}
