package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 常用方法。
 */
public class AppUtils {

    /**
     * 复制并删除文件
     */
    public static void copyAndDeleteFile(File mCurrentPhotoFile, File file) throws IOException {
        File destFile = new File(file, mCurrentPhotoFile.getName());
        FileChannel src = null;
        FileChannel dst = null;
        try {
            dst = new FileOutputStream(destFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            src = new FileInputStream(mCurrentPhotoFile).getChannel();
            src.transferTo(0, src.size(), dst);
            src.close();
            mCurrentPhotoFile.delete();
            src.close();
            if (dst != null)
                dst.close();
        } catch (Throwable t) {
            if (src != null)
                src.close();
            if (dst != null)
                dst.close();
        }
    }

    /**
     * 调用方法
     *
     * @param o          方法所属的对象
     * @param methodName 方法名
     * @param args       方法调用参数
     * @return 方法调用结果
     */
    public static Object invokeMethod(Object o, String methodName, Object[] args) throws NoSuchMethodException {
        if (o == null) {
            return null;
        } else {
            int sz = args.length;
            Class<?>[] parameterTypes = new Class<?>[sz];
            for (int i = 0; i < sz; ++i)
                parameterTypes[i] = args[i].getClass();
            try {
                Method m = o.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (m != null) {
                    m.setAccessible(true);
                    return m.invoke(o, args);
                } else {
                    return null;
                }
            } catch (IllegalAccessException e) {
                return null;
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }
        }
    }

    /**
     * 缩放位图资源
     *
     * @param bitmap    位图资源
     * @param maxWith   目标宽度
     * @param maxHeight 目标高度
     * @return 返回缩放后的位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxWith, float maxHeight) {
        if (null == bitmap) {
            return null;
        }

        float fBitmapW = bitmap.getWidth();
        float fBitmapH = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scale;

        float s1 = maxWith / fBitmapW;
        float s2 = maxHeight / fBitmapH;

        scale = s2 > s1 ? s2 : s1;

        matrix.postScale(scale, scale);

        Bitmap scaleImage = Bitmap.createBitmap(bitmap, 0, 0, (int) fBitmapW, (int) fBitmapH, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaleImage;
    }

    /**
     * 括号检测
     */
    public static boolean checkParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == ')') {
                count = count - 1;
                if (count == 0) {
                    if (i != str.length() - 1) {
                        return false;
                    }
                }
            }
            count = count + 1;
        }
        return count == 0;
    }

    private Method findMethod(String name, Class<?>[] params) throws NoSuchMethodException {
        Class<?> clazz = System.class;
        try {
            return clazz.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e2) {
                clazz = clazz.getSuperclass();
            }
            // superclasses are not searched
            throw new NoSuchMethodException();
        }
    }

    public static JSONArray parseJsonArray(Parcel parcel) {
        JSONArray result = null;
        String str = parcel.readString();
        if (TextUtils.isEmpty(str))
            return result;
        try {
            JSONArray parsed = new JSONArray(str);
            result = parsed;
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * 把十六进制表示的字节数组字符串，转换成字节数组。
     *
     * @param hex 需要转换的字符串
     * @return byte[] 字节数组
     */
    public static byte[] hexToBytes(String hex) {
        int i = hex.length() / 2;
        byte[] ret = new byte[i];
        for (int j = 0; ; j++) {
            if (j >= i)
                return ret;
            ret[j] = ((byte) (Integer.valueOf(hex.substring(j * 2, j * 2 + 2), 16)
                    .byteValue()));
        }
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        }
        String imgPath = "";
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if ((bitmap != null) && (!bitmap.isRecycled()))
                bitmap.recycle();
            return null;
        }
        int sampleSize;
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        } else
            sampleSize = 1;
        options.inSampleSize = (sampleSize > 0 ? sampleSize : 1);
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 计算图片的底部平均颜色
     *
     * @param bitmap 图片
     * @return 图片最后一行像素的平均颜色
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        int alpha = 0, red = 0, green = 0, blue = 0;

        int y = h - 1;

        for (int x = 0; x < w - 1; x++) {
            int pixel = bitmap.getPixel(x, y);
            int alpha2 = (pixel & 0xff000000) >>> 24;
            int red2 = (pixel & 0x00ff0000) >> 16;
            int green2 = (pixel & 0x0000ff00) >> 8;
            int blue2 = (pixel & 0x000000ff);
            alpha += alpha2;
            red += red2;
            green += green2;
            blue += blue2;
        }

        alpha /= w;
        red /= w;
        green /= w;
        blue /= w;

        int color = (alpha << 24) | (red << 16) | (green << 8) | blue;

        return color;
    }

    public static Class<?> wrapPrimitive(Class<?> cls) {
        if (null == cls) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            } else if (Integer.TYPE == cls) {
                return Integer.class;
            } else if (Long.TYPE == cls) {
                return Long.class;
            } else if (Short.TYPE == cls) {
                return Short.class;
            } else if (Byte.TYPE == cls) {
                return Byte.class;
            } else if (Double.TYPE == cls) {
                return Double.class;
            } else if (Float.TYPE == cls) {
                return Float.class;
            } else if (Character.TYPE == cls) {
                return Character.class;
            } else if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    public static int trimEnd(String str, int start, int end) {
        for (int i = end - 1; ; i--) {
            if (i < start) {
                return start;
            }
            char c = str.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return i + 1;
            }
        }
    }

    /**
     * Tells whether or not the given value is composed of only dots.
     */
    private static boolean isAllDots(char c, String value) {
        if ((value == null) || (value.length() == 0)) {
            return false;
        } else {
            // check all characters
            for (int i = 0, n = value.length(); i < n; i++) {
                if (value.charAt(i) != '.') {
                    return false;
                }
            }
            // all characters were dots (.)
            return true;
        }
    }

    /**
     * @param hostName   待检查的地址
     * @param hostList   地址匹配列表
     * @param isFullHost true:表示地址完全相等，false 表示地址包含其中一个
     * @return true/false
     */
    public static boolean hostMatches(String hostName, List<String> hostList, boolean isFullHost) {
        if (hostName == null || hostList == null || hostList.isEmpty()) {
            return false;// 不在白名单中
        }
        Uri uri = Uri.parse(hostName);
        String host = uri.getHost();
        int hostSize = hostList.size();
        if (host == null) {
            return false;
        }
        boolean flag = false;
        for (int k = 0; k < hostSize; k++) {
            String curHost = hostList.get(k);
            if (!TextUtils.isEmpty(curHost)) {
                if (isFullHost) {
                    if (TextUtils.equals(host, curHost)) {
                        flag = true;
                        break;
                    }
                } else {
                    if (host.contains(curHost)) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    public static String joinIntegers(List<Integer> relatedIds2) {
        String result = null;
        if (relatedIds2 == null) {
            return result;
        }

        int n = relatedIds2.size();
        if (n == 0) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; ++i) {
            sb.append(Integer.toString(relatedIds2.get(i)));
            if (i < n - 1) {
                sb.append(",");
            }
        }

        result = sb.toString();

        return result;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        default:
                            throw new IllegalStateException();
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            row[i] = cursor.getString(i);
                            break;
                        case 4:
                            row[i] = cursor.getBlob(i);
                            break;
                    }
                }
                copy.addRow(row);
            }
            return copy;
        } finally {
            cursor.close();
        }
    }

    /**
     * 字符串 md5 运算后的格式化 32 位的 hex 值。
     *
     * @param string 需要做 md5 计算的字符串
     * @return String 字符串 md5 后的格式化值
     * @throws NoSuchAlgorithmException
     */
    public static final String md5(String string) throws NoSuchAlgorithmException {
        byte[] digest;
        // 计算给定 byte 数组的摘要（digest）。
        MessageDigest algo = MessageDigest.getInstance("MD5");
        // 使用指定的 byte 数组更新摘要
        algo.update(string.getBytes());
        // 计算摘要(16 进制)
        digest = algo.digest();
        StringBuilder sb = new StringBuilder();
        String str;
        // 格式化 16 进制摘要值
        for (byte b : digest) {
            str = Integer.toHexString(b & 0xFF); // 是 java byte 类型的数据的范围是 -128 到 127 转换为 整形 就是
            // 和 0xFF 做 比 特 与 运算
            if (str.length() == 1) {
                // 如果被转为 16 进制 只有一位就必须在字符窜最前面加一位 0 补齐 2 位
                str = "0" + str;
            }
            sb.append(str);
        }
        return sb.toString();
    }

}
