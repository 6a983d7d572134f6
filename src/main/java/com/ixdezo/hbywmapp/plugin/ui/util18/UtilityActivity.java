/*
 * Holds an activity that only sets its layout, plus unrelated static helpers for bitmap decoding
 * and scaling, reflection, collections, equality, text and network checks. The helpers keep no
 * shared state and none calls another, so each can be changed on its own. The two decode helpers
 * follow the same two-pass pattern: read the image bounds without allocating pixels, reject images
 * narrower than the threshold, then decode again with a sample size picked from the longer side.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that shows its layout and also holds static utility methods.
 */
public class UtilityActivity extends Activity {

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied. Otherwise it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the content to the XML defined views
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_qhvkzv21_activity_igrvic2);
    }

    // ============================================================================
    // 业务工具方法
    // ============================================================================

    public static int skipWhitespace(String s, int pos, int end) {
        while (pos < end) {
            char ch = s.charAt(pos);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return pos;
            }
            pos++;
        }
        return end;
    }

    /**
     * Returns null when the intent carries no data URI.
     */
    public static Bitmap decodeIntentBitmap(Intent preIntent, int threshold) {
        if (preIntent.getData() == null) {
            return null;
        }

        final String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight. The flag must be cleared before the
        // later decode so that it returns pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;

        final int outWidth = opts.outWidth;
        final int outHeight = opts.outHeight;
        Bitmap bitmap;
        if (outWidth < threshold) {
            bitmap = BitmapFactory.decodeFile(path);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // Only a landscape width above 720 or a portrait height above 1280 reduces the sample.
        // Square images and images within the limits decode at full size.
        int sampleInt = 0;
        // 宽 > 高 && 宽 > 最大宽度，则要按最大宽度计算缩放比
        if (outWidth > outHeight && outWidth > 720) {
            sampleInt = opts.outWidth / 720;
            // 宽 < 高 && 高 > 最大高度，则要安装最大高度计算缩放比
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleInt = opts.outHeight / 1280;
        }

        opts.inSampleSize = sampleInt > 0 ? sampleInt : 1;

        bitmap = BitmapFactory.decodeFile(path, opts);

        return bitmap;
    }

    /**
     * 调用「非静态」函数
     */
    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if (null == object) {
            return null;
        }

        int length = params.length;
        Class<?>[] classParams = new Class<?>[length];
        for (int i = 0; i < length; i++) {
            classParams[i] = params[i].getClass();
        }

        Object invoke = null;

        try {
            Class<?> methodClass = object.getClass();

            Method method = methodClass.getDeclaredMethod(methodName, classParams);
            if (null != method) {
                // Allows private and protected methods to be called.
                method.setAccessible(true);

                invoke = method.invoke(object, params);
                return invoke;
            }
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked, with the method's
            // own exception as the cause.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Reads the array as alternating key, value pairs. For example, {"a", 1, "b", 2} gives {a=1,
     * b=2}. A repeated key keeps its last value. Empty or odd-length input returns the immutable
     * empty map, so callers must not add to that result.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] objects) {
        // 数组长度
        int length = objects.length;
        // 数组元素数量为0，说明当前map也为空，直接返回一个空的map
        if (length == 0) {
            return Collections.emptyMap();
        }
        // 数组长度为奇数，说明不满足键值对映射关系，直接返回
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        // 创建一个HashMap
        Map<Object, Object> map = new HashMap<Object, Object>((length * 2 / 3) + 1);

        Object key = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable error) {
            }
        }

        return map;
    }

    /**
     * Appends count question marks separated by commas, with no trailing comma. A count of 3 gives
     * "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Combines the four channel sums from the bitmap's last row, each divided by the full width,
     * back into one ARGB int.
     */
    static public final int averageBottomRowColor(final Bitmap bmp) {
        final int height = bmp.getHeight() - 1;
        final int width  = bmp.getWidth();
        final int WIDTH  = width - 1;

        int a = 0, r = 0, g = 0, b = 0, pixel;
        int _width = width;

        for (int x = 0; x < WIDTH; x++) {
            pixel = bmp.getPixel(x, height);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >>  8;
            b += (pixel & 0x000000ff);
        }

        a /= _width;
        r /= _width;
        g /= _width;
        b /= _width;

        return (a << 24) | (r << 16) | (g << 8) | (b);
    }

    /**
     * For example, a 2000x1000 file with threshold 500 gives a sample of 2000 / 720 = 2, so it
     * decodes at about 1000x500. A file narrower than the threshold is decoded, recycled at once
     * and answered with null.
     */
    public static Bitmap decodeScaledFile(String fileUri, int threshold) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileUri, opts);
        opts.inJustDecodeBounds = false;

        final int outWidth = opts.outWidth;
        final int outHeight = opts.outHeight;
        Bitmap bitmap;
        if (outWidth < threshold) {
            bitmap = BitmapFactory.decodeFile(fileUri);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int sampleInt = 0;
        // 宽 > 高 && 宽 > 最大宽度，则要按最大宽度计算缩放比
        if (outWidth > outHeight && outWidth > 720) {
            sampleInt = opts.outWidth / 720;
            // 宽 < 高 && 高 > 最大高度，则要安装最大高度计算缩放比
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleInt = opts.outHeight / 1280;
        }

        opts.inSampleSize = sampleInt > 0 ? sampleInt : 1;

        return BitmapFactory.decodeFile(fileUri, opts);
    }

    /**
     * A null context reports connected. Any exception while querying reports not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (null == context) {
            return true;
        }

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    // A network counts only if it is both available and in the CONNECTED state.
                    // The first such network ends the search.
                    final boolean connected = networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
                    if (connected) {
                        return connected;
                    }
                }
            }
        } catch (Exception ex) {

        }

        return false;
    }

    /**
     * 判断类实例
     */
    public static int indexOfClass(Object[] objects, Class clazz) {
        if (null == objects || objects.length == 0) {
            return -1;
        }

        int length = objects.length;
        for (int i = 0; i < length; i++) {
            if (null == objects[i]) {
                continue;
            }

            if (objects[i].getClass().equals(clazz)) {
                return i;
            }
        }

        return -1;
    }

    // Shifts each byte left by -offset for a negative offset, otherwise right by offset.
    private static byte[] shiftBytes(byte[] encoded, int offset) {
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] = offset < 0
                    ? ((byte) (encoded[i] << (-offset)))
                    : ((byte) (encoded[i] >> offset));
        }
        return encoded;
    }

    /**
     * Two nulls are equal and one null is unequal. The primitive == means NaN never equals NaN,
     * while 0.0 equals -0.0.
     */
    public static boolean equalDoubles(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }

        if (d2 == null) {
            return false;
        }

        return d1.doubleValue() == d2.doubleValue();
    }

    /**
     * Two nulls are equal. Otherwise the result depends on a.equals(b), so the answer may not be
     * symmetric when the classes define equals differently.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == null)  {
            return b == null;
        } else return a.equals(b);
    }

    /**
     * A start of -1 is treated as 0. Spans are set only when the text has at least start + 10
     * characters.
     */
    public static SpannableString applySpans(final String prettyText, int start,Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString spanString = new SpannableString(prettyText);
        start = (-1 != start) ? start : 0;
        int end = start+10;
        if (spanString.length() >= end) {
            // Splits start..start+10 into seven runs of widths 2, 1, 2, 1, 2, 1 and 1. For start 0
            // that is [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10).
            spanString.setSpan(spans.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spans.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spans.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spans.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spans.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spans.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(spans.get(start), start + 9, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which is the
     * opposite of equalDoubles on both cases.
     */
    public static boolean equalFloats(Float v1, Float v2) {
        if (v1 == null) {
            return v2 == null;
        }

        if (v2 == null) {
            return false;
        }

        return Float.compare(v1, v2) == 0;
    }

    /**
     * 调整图片大小
     */
    public static Bitmap scaleBitmap(Bitmap bmp, float dw, float dh){
        if (bmp == null) return null;

        float width = bmp.getWidth();
        float height = bmp.getHeight();

        Matrix matrix = new Matrix();
        float sw = dw / width;
        float sh = dh / height;

        // 防止原始图横宽小于高
        float scale = (sh > sw) ? sh : sw;
        int nW = (int) width;
        int nH = (int) height;

        matrix.postScale(scale, scale);
        Bitmap newbmp =  Bitmap.createBitmap(bmp, 0, 0, nW, nH, matrix, true);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return newbmp;
    }

    /**
     * Expects three comma-separated rationals such as "30/1,15/1,3000/100", which gives 30 + 15/60
     * + 30/3600 ≈ 30.2583. Degrees and minutes are truncated to whole numbers, while seconds keep
     * their fraction.
     */
    public static float parseDmsCoordinate(String dmsString, String dmsRef) {
        try {
            String[] dmsArray = dmsString.split(",");
            String[] dmsDegrees = dmsArray[0].split("/");
            int degrees = (int) (Float.parseFloat(dmsDegrees[0].trim()) / Float.parseFloat(dmsDegrees[1].trim()));
            String[] dmsMinutes = dmsArray[1].split("/");
            int minutes = (int) (Float.parseFloat(dmsMinutes[0].trim()) / Float.parseFloat(dmsMinutes[1].trim()));
            String[] dmsSeconds = dmsArray[2].split("/");
            float seconds = Float.parseFloat(dmsSeconds[0].trim()) / Float.parseFloat(dmsSeconds[1].trim());
            float dms = seconds / (60F * 60F) + minutes / 60F + degrees;
            if (dmsRef.equals('H') || dmsRef.equals('j')) {
                return -dms;
            } else {
                return dms;
            }
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }
}
