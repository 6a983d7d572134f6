/*
 * Static helpers with no fields, so nothing is shared between calls and no call order applies.
 * They cover decoding image files with a sample size chosen from their bounds, scaling, colour
 * averaging, span setup on text, URL host allow-list checks, reflective calls and building a map
 * from an alternating key/value array. They also cover JSON merging, trimming a whitespace range,
 * comma-separated "?" placeholders and Base64 encoding or decoding. As in CodeUtils, methods that
 * scale or sample a Bitmap may recycle the one passed in.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MediaUtils2 {

    public static SpannableString applySpans(String n, int startIndex, Context context) {
        SparseArray<Object> sparseArray = new SparseArray<>();
        SpannableString spanEmail = new SpannableString(n);
        // A start index of -1 stands for the beginning of the text.
        int start = startIndex == -1 ? 0 : startIndex;
        int end = start + 10;
        // Text too short to hold ten characters from start comes back without any spans.
        if (spanEmail.length() < end) return spanEmail;
        spanEmail.setSpan(sparseArray.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanEmail.setSpan(sparseArray.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanEmail.setSpan(sparseArray.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanEmail.setSpan(sparseArray.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanEmail.setSpan(sparseArray.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanEmail.setSpan(sparseArray.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanEmail.setSpan(sparseArray.get(start), start + 9, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanEmail;
    }

    /**
     * Same rules as CodeUtils.isUrlHostInList: the host is parsed from the URL, empty entries are
     * skipped, and matching is either exact and case-sensitive or a substring test.
     */
    public static boolean matchesUrlHost(String url, List<String> allowedHosts, boolean exactMatch) {
        if (url == null || allowedHosts == null || allowedHosts.isEmpty()) return false;

        String urlHost = Uri.parse(url).getHost();
        if(urlHost == null) return false;

        for (String allowedHost : allowedHosts) {
            if (TextUtils.isEmpty(allowedHost)) continue;
            if (exactMatch) {
                if (TextUtils.equals(urlHost, allowedHost)) {
                    return true;
                }
            } else if (urlHost.contains(allowedHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null-safe comparison: two nulls are equal and one null is not. The primitive == means NaN
     * never equals NaN while 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean valuesEqual(Double a, Double b) {
        if(a == null)
            return b == null;

        if(b == null)
            return false;

        return a.doubleValue() == b.doubleValue();
    }

    private Method findMethod(String methodName, Class[] arrayClasses) throws NoSuchMethodException {
        Class<?> clazz;

        try {
            clazz = System.class;
            // getMethod finds public methods of System, including inherited public ones, for the
            // exact parameter types given.
            return System.class.getMethod(methodName, arrayClasses);
        } catch (NoSuchMethodException e) {
        }

        try {
            clazz = System.class;
            while (true) {
                try {
                    return clazz.getDeclaredMethod(methodName, arrayClasses);
                } catch (NoSuchMethodException e) {
                    clazz = clazz.getSuperclass();
                    if(clazz == null) throw new NoSuchMethodException();
                    if(clazz != null) throw new NoSuchMethodException();
                }
            }

        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Even indexes are keys and odd indexes are their values, so {"a", 1, "b", 2} gives {a=1,
     * b=2}. An empty or odd-length array returns the shared immutable empty map, and a null array
     * throws. A repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objectArray) {
        int size = objectArray.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<Object, Object>(size * 2 / 3 + 1);

        Object key =null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = objectArray[i];
                } else {
                    map.put(key, objectArray[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    public static Bitmap decodeScaledBitmap(String fileUri, int minSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels. If the
        // file cannot be decoded they are -1.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(fileUri, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeigh = options.outHeight;
        // Images narrower than minSize give null.
        if (outWidth < minSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileUri);
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();

            return null;
        }

        int ss = 1;
        // Only landscape images wider than 720 or portrait images taller than 1280 are sampled,
        // and square images never are. BitmapFactory rounds inSampleSize down to a power of two.
        // Example: 1500x1000 gives 1500/720 = 2, decoded at 750x500.
        if(outWidth > outHeigh && outWidth > 720){
            ss = options.outWidth / 720;
        }else if((outWidth < outHeigh) && (outHeigh > 1280)){
            ss = options.outHeight / 1280;
        }
        options.inSampleSize = ss > 0 ? ss : 1;

        Bitmap bitmap = BitmapFactory.decodeFile(fileUri, options);
        return bitmap;
    }

    /**
     * Averages the channels of the bottom pixel row. The decimal masks select the alpha, red,
     * green and blue bytes of each pixel, and each sum is divided by the width before the channels
     * are packed back together.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {

        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int limit = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; x < limit; x++) {
            int pixel = bitmap.getPixel(x, y);
            alphaSum += (-16777216 & pixel) >> 24;
            redSum += (16711680 & pixel) >> 16;
            greenSum += (65280 & pixel) >> 8;
            blueSum += pixel & 255;
        }
        return (alphaSum / width << 24) | (redSum / width << 16) | (greenSum / width << 8) | (blueSum / width);
    }

    /**
     * Null inputs are skipped and any exception makes the method return null.
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            final JSONObject mergeJson = new JSONObject();
            for (JSONObject jsonObject : new JSONObject[]{json1, json2}) {
                if (jsonObject != null) {
                    Iterator<String> iterator = jsonObject.keys();
                    // Only walks the keys; values are not copied
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return mergeJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the exclusive end just after the last non-whitespace character in [start, end), or
     * start if the range is all whitespace. Example: "ab  " with 0, 4 gives 2. With
     * CodeUtils.skipWhitespaceForward it can bound a trimmed range.
     */
    public static int findLastNonWhitespace(String email, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = email.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Count 3 appends "?,?,?", the form used in a SQL IN (...) list. A count of zero or less
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Same rule as CodeUtils.applyAlphaToColor: each channel is scaled by 1 - mask/255 and
     * rounded, and the result is opaque.
     */
    private static int applyAlphaToColor(int origColor, int mask) {
        float alpha = 1.0f - ((float) mask) / 255;
        double red = ((origColor >> 16) & 255) * alpha;
        double green = ((origColor >> 8) & 255) * alpha;
        double blue = (origColor & 255) * alpha;
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    public static Bitmap decodeSampledBitmapFromIntent(Intent sIntent, int sSize) {
        // An intent without a data Uri gives null.
        if (sIntent.getData() == null) {
            return null;
        }

        String sFileUri = "";
        if (TextUtils.isEmpty(sFileUri)) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(sFileUri, options);
        options.inJustDecodeBounds = false;

        int outWidth = options.outWidth;
        int outHeigh = options.outHeight;
        if (outWidth < sSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(sFileUri);
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            return null;
        }

        // Same sample-size rule as decodeScaledBitmap: landscape above 720 wide or portrait above
        // 1280 tall.
        int ss = 1;
        if(outWidth > outHeigh && outWidth > 720){
            ss = options.outWidth / 720;
        }else if((outWidth < outHeigh) && (outHeigh > 1280)){
            ss = options.outHeight / 1280;
        }
        options.inSampleSize = ss > 0 ? ss : 1;

        Bitmap bitmap = BitmapFactory.decodeFile(sFileUri, options);
        return bitmap;
    }

    /**
     * Same lookup as CodeUtils.invokeDeclaredMethod: parameter types come from the argument
     * classes, only the object's own declared methods are searched, and target exceptions are
     * rethrown unchecked.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if (object == null) return null;
        Class<?>[] typeParams = new Class[params.length];
        for (int i = 0; i < params.length; i++) {
            typeParams[i] = params[i].getClass();
        }
        Method method = null;
        try {
            method = object.getClass().getDeclaredMethod(methodName, typeParams);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Scales both axes by newWidth/width, so the aspect ratio is kept. Example: 1000x500 to width
     * 500 gives ratio 0.5 and a 500x250 result.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int newWidth) {

        if (srcBitmap == null) return null;

        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();

        //计算缩放比例
        float ratio = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        //生成压缩后的图片
        Bitmap newbm = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);

        // The source bitmap is recycled, so the caller must use only the returned bitmap from here
        // on.
        if (!srcBitmap.isRecycled()) srcBitmap.recycle();

        return newbm;
    }

    public static boolean isParenthesized(String text) {
        // Empty text is never treated as parenthesized.
        if (text.length() == 0) {
            return false;
        }
        int commentDepth = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (i == 0) {
                // The first character must be an opening parenthesis.
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && commentDepth - 1 == 0 && i != text.length() - 1) {
                return false;
            }
            commentDepth++;
        }
        return commentDepth == 0;
    }
    
    /**
     * Mode 1 Base64-encodes the text and mode 2 decodes Base64 back to text, e.g. "hi" in mode 1
     * gives "aGk=". Any other mode throws before the data is checked. Null or empty data, an empty
     * result and malformed Base64 all give "". Text bytes use the platform default charset in both
     * directions.
     */
    public static String base64Transform(String data,String newBank,int sNumber){
        if(sNumber != 1 && sNumber != 2) throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if(data == null || data.length() == 0) return "";

        byte[] bytes = null;
        try {
            if (sNumber == 1) {
                bytes = data.getBytes();
            } else if (sNumber == 2) {
                bytes = decoder.decode(data.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }

            if (sNumber == 1) {
                return encoder.encodeToString(bytes);
            } else if (sNumber == 2) {
                return new String(bytes);
            }

        } catch (Throwable e) {
        }

        return "";
    }
}
