package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils
{
    /**
     * 计算MD5值
     */
    public static final String md5Hex(String sToBeEncrypted) throws NoSuchAlgorithmException
    {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(sToBeEncrypted.getBytes());

        byte[] d = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : d)
        {
            String tmp = Integer.toHexString(b & 0xFF);
            while (tmp.length() < 2)
            {
                tmp = "0" + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString();
    }
    /**
     * 用英文“,”分割的字符串拼接整型列表
     * @return 拼接后的字符串
     */
    public static String joinIntegers(List<Integer> values)
    {
        if (values == null)
        {
            return null;
        }
        int valuesSize = values.size();
        if (valuesSize == 0)
        {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < valuesSize; i++)
        {
            sb.append(Integer.toString(values.get(i)));
            if (i < valuesSize - 1)
            {
                sb.append(',');
            }
        }
        return sb.toString();
    }

    /**
     * 读取字符串数据并解析为JSON数组
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String val = parcel.readString();
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        try {
            return new JSONArray(val);
        } catch (JSONException e) {
            return null;
        }
    }
    /**
     * 缩放图片到指定大小
     */
    public static Bitmap scaleBitmapToFit(Bitmap src, float width, float height) {
        if (src == null) {
            return null;
        }

        float thumWidth = src.getWidth();
        float thumHeight = src.getHeight();

        Matrix matrix = new Matrix();
        float xScale = (float) width / thumWidth;
        float yScale = (float) height / thumHeight;
        xScale = yScale > xScale ? yScale : xScale;
        matrix.postScale(xScale, xScale);

        Bitmap dst = Bitmap.createBitmap(src, 0, 0, (int) thumWidth, (int) thumHeight, matrix, true);

        if (!src.isRecycled()) {
            src.recycle();
        }

        return dst;
    }

    /**
     * 查找字符串的指定起始索引到结尾索引的位置前一个字符的非空白字符索引
     */
    public static int findLastNonWhitespace(String string, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (string.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * 判断主机地址是否在列表中
     * @param isMatchEquals true：主机地址等于列表中的子项时返回为true
     *                      false：主机地址包含列表中的子项时返回为true
     */
    public static boolean isHostInList(String root_url, List<String> filters_url_str, boolean isMatchEquals) {
        if(root_url == null || filters_url_str == null || filters_url_str.isEmpty()) return false;
        String host=Uri.parse(root_url).getHost();
        if(host==null) return false;

        for(String filter_str:filters_url_str){
            if(TextUtils.isEmpty(filter_str)) continue;

            if(isMatchEquals)
            {
                if(TextUtils.equals(host,filter_str)){
                    return true;
                }
            }
            else
            {
                if(host.contains(filter_str)){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 对数组中的每个字节进行移位（负数左移，否则右移）
     */
    private static byte[] shiftBytes(byte[] target, int numSlots) {
        for (int i = 0; i < target.length; i++) {
            if(numSlots<0){
                target[i] <<= (-numSlots);
            }else{
                target[i] >>= (numSlots);
            }
        }
        return target;
    }
    /**
     * 将基本类型转换成对应的包装类
     */
    public static Class<?> boxedType(Class primitiveType) {
        Class<?> referenceType = primitiveType;
        if (primitiveType != null && primitiveType.isPrimitive()) {
            if (boolean.class == primitiveType)
                referenceType = Boolean.class;
            else if (int.class == primitiveType)
                referenceType = Integer.class;
            else if (long.class == primitiveType)
                referenceType = Long.class;
            else if (short.class == primitiveType)
                referenceType = Short.class;
            else if (byte.class == primitiveType)
                referenceType = Byte.class;
            else if (double.class == primitiveType)
                referenceType = Double.class;
            else if (float.class == primitiveType)
                referenceType = Float.class;
            else if (char.class == primitiveType)
                referenceType = Character.class;
            else if (void.class == primitiveType)
                referenceType = Void.class;
        }
        return referenceType;
    }
    /**
     * 依次配对
     * @param args 参数数组
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] args) {
        int n = args.length;
        if (n == 0) {
            return Collections.emptyMap();
        }

        if ((n % 2) != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<Object, Object>(n * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < n; i++) {
            try {
                if (i % 2 == 0) {
                    k = args[i];
                } else {
                    map.put(k, args[i]);
                }
            } catch (Throwable t) {
            }

        }
        return map;
    }
    /**
     * 判断当前网络是否连接，包括wifi、手机移动网
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = conn.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * 把字节转化为十六进制的字符串
     */
    private static String bytesToHex(byte[] data) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            buf[i * 2] = digits[v >>> 4];
            buf[i * 2 + 1] = digits[v & 0x0F];
        }
        return new String(buf);
    }
    /**
     * 判断字符串中的所有字符是否都是'.'（参数c未使用）
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    /**
     * 在System类中查找指定名称和参数类型的方法
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            Class<?> searchClass = System.class;
            try {
                return searchClass.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ex) {
                searchClass = searchClass.getSuperclass();
                if (searchClass == null) {
                    // should never happen
                    throw new NoSuchMethodException();
                } else if (searchClass != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
        throw new NoSuchMethodException();
    }
    /**
     * 求图片最底部一行像素的平均值
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        final int lastRow = height - 1;
        int a, r, g, b = 0;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < width - 1; i++) {
            int color = bitmap.getPixel(i, lastRow);
            a = (color & 0xFF000000) >> 24;
            r = (color & 0x00FF0000) >> 16;
            g = (color & 0x0000FF00) >> 8;
            b = (color & 0x000000FF);
            alpha += a;
            red += r;
            green += g;
            blue += b;
        }
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * 检查缓存是否溢出
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int sp, int len, ByteBuffer out, int dp, int outLimit) {
        ((Buffer) in).position(sp);
        ((Buffer) out).position(dp);
        if (outLimit != 0 && (len - sp) >= outLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
    /**
     * 克隆数据库游标
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            String columnNames[] = cursor.getColumnNames();
            MatrixCursor matrixCursor = new MatrixCursor(columnNames, cursor.getCount());
            while (cursor.moveToNext()) {
                Object row[] = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * 双精度是否相等
     */
    public static boolean doubleEquals(final Double d1, final Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }
}
