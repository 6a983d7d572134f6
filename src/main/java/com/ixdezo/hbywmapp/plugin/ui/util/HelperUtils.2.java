package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelperUtils {
    /**
     * 直接将数据放到一个json里面；值为JSONObject时只遍历其键
     *
     * @param jsonKey   键
     * @param jsonValue 值
     * @param json      目标json
     * @throws JSONException 写入失败
     */
    private void putJsonValue(String jsonKey, Object jsonValue, JSONObject json)
            throws JSONException {
        // Writing is skipped when any argument is null.
        if (jsonKey != null && jsonValue != null && json != null)
            if (jsonValue instanceof JSONObject) {
                JSONObject jsonObj = (JSONObject) jsonValue;
                Iterator<?> iter = jsonObj.keys();
                while (iter.hasNext()) {
                    iter.next();
                }
            } else {
                json.put(jsonKey, jsonValue);
            }
    }

    /**
     * 拷贝结果集
     *
     * @param cursor 原游标
     * @return 新游标
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // The row count is only a capacity hint. Rows are added one by one below.
            MatrixCursor newCsor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Reads from the cursor's current position onward. A cursor already moved past its
            // start copies only the remaining rows.
            while (cursor.moveToNext()) {
                Object[] newColumnValue = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Values keep their column type. Integers are widened to long and floats to
                    // double.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            newColumnValue[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            newColumnValue[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            newColumnValue[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            newColumnValue[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            newColumnValue[i] = cursor.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCsor.addRow(newColumnValue);
            }
            return newCsor;
        } finally {
            // The source cursor is always closed, even when copying throws. Callers must use only
            // the returned copy.
            cursor.close();
        }
    }

    /**
     * 获取平均底行颜色
     *
     * @param bitmap bitmap对象
     * @return 颜色值
     */
    public static final int getAverageBottomRowColor(Bitmap bitmap) {
        int a, r, g, b;
        int p = bitmap.getHeight();
        int w = bitmap.getWidth();
        a = r = g = b = 0;
        for (int x = 0; x < w; x++) {
            // Only the last row (y = height - 1) is sampled.
            int color = bitmap.getPixel(x, p - 1);
            // The unsigned shift keeps alpha in 0..255. A signed shift would carry the sign bit of
            // opaque pixels into the sum.
            a += (color & 0xFF000000) >>> 24;
            r += (color & 0x00FF0000) >> 16;
            g += (color & 0x0000FF00) >> 8;
            b += (color & 0x000000FF) >> 0;
        }
        // Integer division truncates, so an average of 127.9 becomes 127. A zero-width bitmap
        // throws ArithmeticException here.
        a /= w;
        r /= w;
        g /= w;
        b /= w;
        return a << 24 | r << 16 | g << 8 | b;
    }

    /**
     * 连接字节数组
     *
     * @param a 字节数组1
     * @param b 字节数组2
     * @return 连接后的字节数组
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * 按宽度等比缩放，并回收原位图
     *
     * @param bitmap     目标位图
     * @param tartgetWidth 新位图宽度
     * @return 缩放后的位图
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int tartgetWidth) {

        if (bitmap == null)
            return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Height is scaled by the same factor, keeping the aspect ratio. For example, 400x300
        // scaled to width 200 gives a scale of 0.5 and a result of 200x150.
        float scale = (float) tartgetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);

        // createBitmap may hand back the source itself, which must not be recycled then
        if (newBitmap != bitmap && !bitmap.isRecycled()) {
            // The caller's bitmap is unusable after this call. Only the returned bitmap may be
            // used.
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * 验证URL的Host是否在列表中
     *
     * @param url   URL
     * @param hosts Host列表
     * @param full  Host是否完全匹配
     * @return 验证结果
     */
    public static boolean matchesHostList(String url, List<String> hosts, boolean full) {
        if (url == null || hosts == null || hosts.isEmpty())
            return false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        // A URL with no host, such as a relative path or a "mailto:" link, never matches.
        if (host == null)
            return false;

        for (String value : hosts) {
            // Null or empty entries in the list are skipped, so they never match anything.
            if (!TextUtils.isEmpty(value)) {
                if (full) {
                    // Full mode compares case-sensitively, unlike the domain mode below.
                    if (TextUtils.equals(host, value))
                        return true;
                } else {
                    if (isHostInDomain(host, value))
                        return true;
                }
            }
        }
        return false;
    }

    private static boolean isHostInDomain(String host, String domain) {
        // Both sides are lowercased with a fixed locale, so host case never affects the match and
        // the result does not depend on the device language.
        String h = host.toLowerCase(Locale.US);
        String d = domain.toLowerCase(Locale.US);
        // A domain given with a leading dot matches the bare domain and every subdomain.
        // ".example.com" accepts both "example.com" and "x.example.com".
        if (d.startsWith("."))
            return h.endsWith(d) || h.equals(d.substring(1));
        // A plain domain matches itself or any subdomain. "example.com" accepts "a.example.com"
        // but not "badexample.com", because of the leading dot in the suffix test.
        return h.equals(d) || h.endsWith("." + d);
    }

    /**
     * 判断是否连接了网络
     *
     * @param context Context
     * @return 验证结果
     */
    public static boolean isNetworkConnected(Context context) {
        // A missing context is reported as connected, so callers proceed rather than block.
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] networkInfos = conn.getAllNetworkInfo();
                // Returns true as soon as any network is both available and connected. Any
                // exception from the lookup falls through to false.
                if (networkInfos != null)
                    for (NetworkInfo networkInfo : networkInfos)
                        if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED)
                            return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 为TextView内容添加样式
     *
     * @param in 文字
     * @param sx 起始位置
     * @return 新文字
     */
    public static SpannableString applySegmentSpans(String in, int sx, Context context) {
        SparseArray<Object> icons = new SparseArray<>();
        SpannableString ss = new SpannableString(in);
        // A start of -1 is treated as 0.
        sx = sx == -1 ? 0 : sx;
        // At least ten characters from sx onward are required. Shorter text is returned without
        // spans.
        if (ss.length() < sx + 10)
            return ss;
        ss.setSpan(icons.get(sx), sx, sx + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(icons.get(sx), sx + 2, sx + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(icons.get(sx), sx + 3, sx + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(icons.get(sx), sx + 5, sx + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(icons.get(sx), sx + 6, sx + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(icons.get(sx), sx + 8, sx + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(icons.get(sx), sx + 9, sx + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 转换Dms到Float
     *
     * @param originalDms 原Dms值
     * @param ref         方向
     * @return Float值
     */
    public static float parseDmsCoordinate(String originalDms, String ref) {
        try {
            // Expects three comma-separated rationals, "num/den". Any parse or index error returns
            // 0.
            String[] dmsv = originalDms.split(",");
            String[] degree = dmsv[0].split("/");
            int dValue1 = (int) (Float.parseFloat(degree[0].trim())
                    / Float.parseFloat(degree[1].trim()));
            String[] minute = dmsv[1].split("/");
            int dValue2 = (int) (Float.parseFloat(minute[0].trim())
                    / Float.parseFloat(minute[1].trim()));
            String[] second = dmsv[2].split("/");
            float dValue3 = Float.parseFloat(second[0].trim())
                    / Float.parseFloat(second[1].trim());
            // Degrees and minutes are truncated to whole numbers, but seconds keep their fraction.
            // "30/1,15/1,36/1" gives 36/3600 + 15/60 + 30 = 30.26.
            float result = dValue3 / 3600f + dValue2 / 60f + dValue1;
            if (ref.equals('H') || ref.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException ex) {
            return 0f;
        }
    }

    /**
     * 调用方法
     *
     * @param subject    主体
     * @param methodName 方法名
     * @param args1      参数
     * @return 结果
     * @throws NoSuchMethodException 找不到方法
     */
    public static Object invokeDeclaredMethod(Object subject, String methodName,
                                              Object[] args1) throws NoSuchMethodException {
        if (subject == null)
            return null;
        int paramCount = args1.length;
        Class<?>[] paramTypes = new Class[paramCount];
        for (int i = 0; i < paramCount; i++)
            paramTypes[i] = args1[i].getClass();
        try {
            // Only methods declared directly on the subject's own class are found, not inherited
            // ones.
            Method method = subject.getClass().getDeclaredMethod(methodName,
                    paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(subject, args1);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are rethrown unchecked, with the original
            // cause kept.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 移动文件
     *
     * @param src  原文件
     * @param newd 目标目录
     * @throws IOException 关闭通道失败
     */
    public static void moveFile(File src, File newd) throws IOException {
        File destFile = new File(newd, src.getName());
        FileOutputStream outputStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            // An existing file with the same name in the target directory is overwritten.
            outputStream = new FileOutputStream(destFile);
            outChannel = outputStream.getChannel();
            inChannel = new FileInputStream(src).getChannel();
            // A single transferTo call is relied on to copy the whole file.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after the copy completes. Any failure before this point
            // is swallowed and leaves the source in place.
            src.delete();
        } catch (Throwable t) {
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * 从后面开始倒序查找最后一个非空白字符
     *
     * @param in    字符串
     * @param start 起始位置
     * @param end   结束位置
     * @return 去除尾部空白后的结束位置
     */
    public static int findTrimmedEnd(String in, int start, int end) {
        // Post-decrement means the first character read is end - 1, so end is exclusive. For "ab
        // " with start 0 and end 4, indexes 3 and 2 are skipped and 2 is returned. Only tab,
        // newline, form feed, carriage return and space count as blank.
        while (end-- > start) {
            char c = in.charAt(end);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return end + 1;
            }
        }
        // Reached when the whole range is blank or end <= start, so an empty range yields start.
        return start;
    }

    /**
     * 转换包装类型
     *
     * @param cls 原类型
     * @return 新类型
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null)
            return null;
        // Arrays and reference types are returned unchanged.
        if (!cls.isPrimitive())
            return cls;
        if (Boolean.TYPE == cls)
            return Boolean.class;
        if (Integer.TYPE == cls)
            return Integer.class;
        if (Long.TYPE == cls)
            return Long.class;
        if (Short.TYPE == cls)
            return Short.class;
        if (Byte.TYPE == cls)
            return Byte.class;
        if (Double.TYPE == cls)
            return Double.class;
        if (Float.TYPE == cls)
            return Float.class;
        if (Character.TYPE == cls)
            return Character.class;
        if (Void.TYPE == cls)
            return Void.class;
        return cls;
    }

    /**
     * 在System类中查找方法
     *
     * @param func 方法名
     * @param args 参数
     * @return Method对象
     * @throws NoSuchMethodException 异常抛出
     */
    private Method findMethod(String func, Class[] args)
            throws NoSuchMethodException {
        Class<?> cls = System.class;
        try {
            // Public methods, including inherited ones, are searched first. If none is found,
            // private methods declared on System are tried.
            return cls.getMethod(func, args);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(func, args);
            } catch (NoSuchMethodException e2) {
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * 移位字节
     *
     * @param in    字节
     * @param shift 移位量，负数左移，否则右移
     * @return 字节数组
     */
    private static byte[] shiftBytes(byte[] in, int shift) {
        for (int i = 0; i < in.length; i++) {
            if (shift < 0)
                in[i] = (byte) (in[i] << -shift);
            else
                in[i] = (byte) (in[i] >> shift);
        }
        // The input array is modified in place and returned.
        return in;
    }

    /**
     * 找寻对象中数组包含的类索引位置
     *
     * @param array 数组
     * @param clazz 类
     * @return 位置
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int count = array.length;
        for (int i = 0; i < count; i++) {
            // Requires an exact class match. Subclasses and implementations of clazz are not
            // counted.
            if (array[i] != null && array[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 从Parcel中读取JSONArray
     *
     * @param parcel Parcel
     * @return JSONArray
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String string = parcel.readString();

        // Both a null and an empty string read from the parcel yield null.
        if (TextUtils.isEmpty(string))
            return null;
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(string);
        } catch (JSONException e) {
            // Malformed JSON yields null instead of throwing.
            return null;
        }
        return jsonArray;
    }
}
