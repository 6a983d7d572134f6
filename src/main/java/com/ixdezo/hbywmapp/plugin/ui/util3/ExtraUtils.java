/*
 * Standalone helpers that share no state: reading a JSON array from a Parcel, rewinding two
 * ByteBuffers and reporting underflow or overflow, finding a trimmed range end, reflective
 * invocation, bitmap scaling, sampled decoding from a file, hex-to-byte conversion, key/value map
 * building and URL host matching. The scaling methods recycle the bitmap passed in and return a
 * new one. decodeSampledBitmap reads the file twice: once for its size only, then again with a
 * sample size.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ExtraUtils {

    /**
     * Takes one string from the parcel, moving its read position; null, empty and invalid JSON all
     * give null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonStr = parcel.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Moves data back to oldPosition and it to written, then reports UNDERFLOW when size is 0 or
     * fewer than size bytes lie before eos, otherwise OVERFLOW. With oldPosition 10, eos 12 and
     * size 4 only 2 bytes remain, so UNDERFLOW. The casts to Buffer bind to Buffer.position, not
     * the covariant ByteBuffer override that newer Java versions add.
     */
    public static CoderResult checkOverflow(ByteBuffer data, int oldPosition, int eos, ByteBuffer it, int written, int size) {
        ((Buffer) data).position(oldPosition);
        ((Buffer) it).position(written);
        return size == 0
                || (eos - oldPosition) < size ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    public double parseFraction(String num, double defaultNumber) {
        String uri = this.toString();
        int divIndex;
        double d;
        if (uri == null) {
            return defaultNumber;
        }
        try {
            if ((divIndex = uri.indexOf("/")) == -1) {
                return defaultNumber;
            }
            if ((d = Double.parseDouble(uri.substring(divIndex + 1))) == 0) {
                return defaultNumber;
            }
            double r = Double.parseDouble(uri.substring(0, divIndex));
            return (r / d);
        } catch (NumberFormatException e) {
            return defaultNumber;
        }
    }

    private static boolean isAllDots(char c, String extension) {
        if (extension != null && extension.length() != 0) {
            for (int i = 0, icount = extension.length(); i < icount; i++) {
                if (extension.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Scans back from end-1 and returns the index just past the last non-whitespace character, an
     * exclusive end, e.g. ("ab  ", 0, 4) gives 2; an empty or all-whitespace range gives pos. Used
     * with CoreUtils.skipWhitespace it yields trimmed start and end bounds.
     */
    public static int findLastNonWhitespace(String str, int pos, int end) {
        for (int i = end - 1; i >= pos; i--) {
            char ch = str.charAt(i);
            if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r') {
                return i + 1;
            }
        }
        return pos;
    }

    private Method findMethod(String methodName, Class[] classes) throws NoSuchMethodException {
        Class<?> clazz = System.class;
        try {
            return clazz.getMethod(methodName, classes);
        } catch (NoSuchMethodException ignored) {
            // 再查找本类声明的方法
        }

        try {
            return clazz.getDeclaredMethod(methodName, classes);
        } catch (NoSuchMethodException nsme) {
            // 不向父类继续查找
        }
        throw new NoSuchMethodException();
    }

    /**
     * A start of -1 becomes 0, and the seven spans are set only if at least ten characters follow
     * start.
     */
    public static SpannableString applyPlaceholderSpans(String input, int start, Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString ss = new SpannableString(input);
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        if (ss.length() >= end) {
            ss.setSpan(spans.get(start), start, start + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(start), start + 2, start + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(start), start + 3, start + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(start), start + 5, start + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(start), start + 6, start + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(start), start + 8, start + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(start), start + 9, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Alternating key and value; empty or odd-length input returns the immutable empty map, and a
     * repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args) {
        final int argsLength = args.length;
        if (argsLength == 0) {
            return Collections.emptyMap();
        }

        if ((argsLength % 2) != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<>(2 * argsLength / 3 + 1);
        Object key = null;
        for (int i = 0; i < argsLength; i++) {
            try {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable t) {
                // ignore
            }
        }

        return map;
    }

    /**
     * Parameter types come from each argument's runtime class, so a method declared with a
     * primitive, interface or supertype parameter is not found and NoSuchMethodException is
     * thrown; a null argument throws NullPointerException. Only methods declared on obj's own
     * class are searched, not inherited ones.
     */
    public static Object invokeMethod(Object obj, String mehtodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] clazzes = new Class[args.length];
        for (int i = 0, size = args.length; i < size; i++) {
            clazzes[i] = args[i].getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(mehtodName, clazzes);
            if (method != null) {
                // Lets private methods be called.
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown inside the called method surfaces as its cause inside a
            // RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * One ratio, targetWidth/width, is used for both axes so the aspect ratio holds: 1000x500
     * scaled to width 250 gives 250x125.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, int targetWidth) {
        if (originalBitmap == null) return null;

        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();

        float scale = (float) targetWidth / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); // 等比例缩放

        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap,
                0, 0, width, height, matrix, true);
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle(); // 回收原始Bitmap释放内存
        }
        return scaledBitmap;
    }

    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap, float targetWidth, float targetHeight) {
        if (originalBitmap == null) return null;

        float width = originalBitmap.getWidth();
        float height = originalBitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidth = targetWidth / width;
        float scaleHeight = targetHeight / height;
        // The larger ratio wins, so each side ends at or above its target: 300x600 into 100x100
        // gives ratios 0.33 and 0.17, scale 0.33 and about 100x200.
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;

        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, (int) width, (int) height, matrix, true);

        // 回收原始Bitmap释放内存
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return scaledBitmap;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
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

    /**
     * Reads two hex digits per byte in either case; an odd trailing character is ignored and a bad
     * digit throws NumberFormatException. Values above 7F wrap to negative bytes, so "FF0a" gives
     * {-1, 10}.
     */
    public static byte[] hexToBytes(String input) {
        int l = input.length() / 2;
        byte[] result = new byte[l];
        for (int i = 0; i < l; i++) {
            String t = input.substring(2 * i, 2 * i + 2);
            result[i] = Integer.valueOf(t, 16).byteValue();
        }
        return result;
    }

    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        // 第一次解码获取原始尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // 计算采样率（横图宽度不超过720px，竖图高度不超过1280px）
        options.inJustDecodeBounds = false;
        final int maxWidth = 720;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        // A file BitmapFactory can't read leaves outWidth at -1, so any minWidth of 0 or more
        // returns null here; the bitmap decoded in this branch is recycled at once, never
        // returned.
        if (originalWidth < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle(); // 释放Bitmap内存
            }
            return null;
        }

        int sampleSize = 1;
        // A landscape image wider than 720 is sampled by the whole-number width ratio, a portrait
        // image taller than 1280 by the height ratio, and a square image keeps 1. For example,
        // 2000x1000 gives 2000/720 = 2, so it decodes at about 1000x500.
        if (originalWidth > originalHeight && originalWidth > maxWidth) {
            sampleSize = originalWidth / maxWidth;
        } else if (originalWidth < originalHeight && originalHeight > 1280) {
            sampleSize = originalHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;

        // 按采样率重新解码Bitmap
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Compares only the parsed host, exactly or as a case-sensitive substring; empty entries are
     * skipped, and a missing URL, list or host returns false.
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String item : hosts) {
            if (!TextUtils.isEmpty(item)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, item)) {
                        return true;
                    }
                } else {
                    if (host.contains(item)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
