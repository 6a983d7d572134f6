/*
 * Stateless static helpers, plus one instance method, for unrelated small jobs. They check UTF-8
 * continuation bytes, decode, scale and sample bitmaps, and join integers or '?' placeholders with
 * commas. Others parse degree/minute/second strings, call declared methods by reflection, check
 * connectivity and URL hosts, and shift, XOR or hex-format byte arrays. The class declares no
 * fields, so the methods share no state and need no call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.List;

/**
 * 通用工具类集合
 * 包含字符编码处理、Bitmap 操作、反射调用、网络工具等各种静态工具方法
 */
public class AppUtils4 {

    /**
     * Reads up to len-1 bytes from src's current position, advancing it, and stops at the first
     * byte whose top two bits are not 10. Example: len 3 with next bytes 0x80 then 0x41 passes j=1
     * and fails at j=2, giving malformedForLength(2). If every checked byte is a continuation
     * byte, the full len is reported. The caller must leave at least len-1 bytes remaining, or
     * get() throws BufferUnderflowException.
     */
    public static CoderResult malformedContinuation(ByteBuffer src, int len) {
        for (int j = 1; j < len; j++) {
            if ((src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * Shifts every byte of the given array in place and returns that same array, not a copy. A
     * negative point shifts left by -point. Otherwise the byte is sign-extended before the right
     * shift, so (byte)0x80 >> 1 becomes 0xC0, not 0x40.
     */
    private static byte[] shiftBytes(byte[] bytes, int point) {
        for (int i = 0; i < bytes.length; i++) {
            if (point < 0) {
                bytes[i] = (byte) (bytes[i] << (-point));
            } else {
                bytes[i] = (byte) (bytes[i] >> point);
            }
        }
        return bytes;
    }

    /**
     * 解码并缩放 Bitmap
     * @param data 图片选择结果的 Intent
     * @param desiredMaxWidth 最小宽度，原图宽度小于该值时返回 null
     * @return 缩放后的 Bitmap，解码失败返回 null
     */
    public static Bitmap decodeScaledBitmap(Intent data, int desiredMaxWidth) {
        if (data.getData() == null)
            return null;

        String imagePath = "";
        if (TextUtils.isEmpty(imagePath))
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        //先保存原始宽、高和类型
        BitmapFactory.decodeFile(imagePath, options);
        //然后将原始宽、高传进去计算缩放比例
        options.inJustDecodeBounds = false;
        int oWidth = options.outWidth;
        int oHeight = options.outHeight;

        if (oWidth < desiredMaxWidth) {
            // 宽度太小，不显示
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        final int PHONE_MIN = 1280;
        final int PHONE_MAX = 720;

        int inSampleSize;
        // Landscape images are divided by 720 and portrait images by 1280, using integer division.
        // Example: 3000x2000 gives 3000/720 = 4, and 1500x4000 gives 4000/1280 = 3. A square
        // image, or one under the limit, keeps 1.
        if (oWidth > oHeight && oWidth > PHONE_MAX) {
            inSampleSize = (int) (options.outWidth / PHONE_MAX);
        } else if (oWidth < oHeight && oHeight > PHONE_MIN) {
            inSampleSize = (int) (options.outHeight / PHONE_MIN);
        } else {
            inSampleSize = 1;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        // BitmapFactory decodes every inSampleSize-th pixel per axis, so 4 yields a quarter of the
        // width and height.
        options.inSampleSize = inSampleSize;

        Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
        return bm;
    }

    /**
     * 列表 用逗号分割
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list gives null and an empty list gives "". [1, 2, 3] gives "1,2,3". A null
        // element throws NullPointerException when it is unboxed for Integer.toString.
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder flags_str = new StringBuilder();
        for (int i = 0; i < size; i++) {
            flags_str.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                flags_str.append(",");
            }
        }
        return flags_str.toString();
    }

    /**
     * 解析 GPS 度分秒字符串
     * @param locationStr 格式 "度分子/度分母,分分子/分母,秒分子/秒分母"，度和分取整数部分
     * @param ref 方向参考值，与 'H' 或 'j' 相等时取负
     * @return 十进制度数，解析失败返回 0
     */
    public static float parseCoordinate(String locationStr, String ref) {
        // Example: "30/1,15/1,4500/100" gives v0=30, v1=15, v2=45, so 30 + 15/60 + 45/3600 =
        // 30.2625. Degrees and minutes are truncated to int first, so "305/10" counts as 30. A
        // null string, a missing part or a non-number throws a RuntimeException and yields 0.
        try {
            String[] items = locationStr.split(",");
            String[] degree = items[0].split("/");
            int v0 = (int) ((float) Float.parseFloat(degree[0].trim()) / (float) Float.parseFloat(degree[1].trim()));
            String[] minutes = items[1].split("/");
            int v1 = (int) ((float) Float.parseFloat(minutes[0].trim()) / (float) Float.parseFloat(minutes[1].trim()));
            String[] second = items[2].split("/");
            float v2 = (float) Float.parseFloat(second[0].trim()) / (float) Float.parseFloat(second[1].trim());
            float res = (v2 / 3600) + (v1 / 60f) + v0;
            if (ref.equals('H') || ref.equals('j')) {
                res *= -1;
            }
            return res;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    /**
     * 在 System 类中查找方法：先查公开方法，再查声明的方法
     * @param methodName 方法名
     * @param parameterTypes 参数类型
     * @return 找到的方法
     */
    private Method findSystemMethod(String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Class<?> clazz = System.class;
        try {
            // getMethod finds only public methods, inherited ones included. The catch branch then
            // tries getDeclaredMethod, which also sees non-public methods but only those declared
            // on the class itself.
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return clazz.getDeclaredMethod(methodName, parameterTypes);
                } catch (NoSuchMethodException e2) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                    if (clazz != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * 使用反射调用对象类中声明的方法（可为私有方法）
     * @param receiver 调用者对象
     * @param methodName 方法名
     * @param args 参数列表
     * @return 方法返回值
     */
    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        }

        // Parameter types are taken from the arguments' runtime classes. A method declared with
        // int, or with a supertype parameter, will therefore not match an Integer or subclass
        // argument. Null args, or a null element, throws NullPointerException.
        int len = args.length;
        Class<?>[] argsClass = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            argsClass[i] = args[i].getClass();
        }
        Method declaredMethod = null;
        try {
            Class<?> aClass = receiver.getClass();
            // getDeclaredMethod searches only the receiver's own class, not its superclasses, and
            // throws NoSuchMethodException to the caller when nothing matches.
            declaredMethod = aClass.getDeclaredMethod(methodName, argsClass);
            if (declaredMethod != null) {
                // setAccessible lets private and protected methods be invoked.
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Rethrows the exception raised inside the target method as the cause. An
            // IllegalAccessException instead falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 追加以逗号分隔的 times 个占位符 "?" 到字符串构建器
     * @param sb 字符串构建器
     * @param times 占位符数量
     */
    public static void appendPlaceholders(StringBuilder sb, int times) {
        // Example: times 3 appends "?,?,?". Zero or a negative count appends nothing.
        for (int i = 0; i < times; i++) {
            sb.append("?");
            if (i < times - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * 计算图片最底行像素的平均颜色（不含该行最后一个像素）
     * @param bitmap  需要扫描的图片
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int a, r, g, b;
        // Samples only the last row, y = height-1. A zero-width bitmap skips the loop and then
        // throws ArithmeticException at the first division.
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        a = r = g = b = 0;
        for (int x = 0; x < width - 1; x++) {
            int pixel = bitmap.getPixel(x, y);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += (pixel & 0x000000FF);
        }
        a /= width;
        r /= width;
        g /= width;
        b /= width;
        // Packs the four averaged channels back into one ARGB int, alpha in the top byte.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * 字节数组转十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] HEX0_9A_F = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps negative bytes to 128..255 so the nibble indexes stay within
            // 0..15. Example: -1 becomes "FF", 0x3F becomes "3F", and an empty array gives "".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX0_9A_F[v >>> 4];
            hexChars[j * 2 + 1] = HEX0_9A_F[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * 对象相等判断（两者都为 null 时视为相等）
     */
    public static boolean objectsEqual(Object aObject, Object testObject) {
        if (aObject == null) {
            return testObject == null ? true : false;
        } else {
            // The result depends on aObject's equals, so the arguments are not interchangeable
            // when that equals is asymmetric.
            return aObject.equals(testObject);
        }
    }

    /**
     * 缩放位图到指定宽度（等比例），并回收源位图
     *
     * @param bmp     源位图
     * @param nWidth  目标宽度
     * @return 缩放后的位图
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bmp, int nWidth) {
        if (null == bmp) {
            return null;
        }

        int width = bmp.getWidth();
        int height = bmp.getHeight();


        Matrix matrix = new Matrix();
        // One factor is applied to both axes to keep the aspect ratio. Example: 800x600 with
        // nWidth 400 gives 0.5, so the result is 400x300.
        float scaleWidth = (float) nWidth / (float) width;
        float scaleHeight = scaleWidth;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap1 = Bitmap.createBitmap(bmp, 0, 0, width,
                height, matrix, true);

        // Recycles the source after the copy is made, so callers must not draw or read bmp
        // afterwards.
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }

        return bitmap1;
    }

    /**
     * 检查网络是否可用（context 为 null 时返回 true）
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected rather than failing.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] networkInfos = connectivity.getAllNetworkInfo();
                if (networkInfos != null) {
                    // Returns true at the first network that is both available and CONNECTED. Any
                    // exception while querying is swallowed and gives false.
                    for (NetworkInfo info : networkInfos) {
                        if (info.isAvailable()
                                && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 判断 URL 是否匹配指定主机列表
     * @param url 地址
     * @param hosts 主机列表
     * @param exactMatch true=全匹配, false=包含匹配
     * @return 是否匹配
     */
    public static boolean matchesHostList(String url, List<String> hosts, boolean exactMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        
        Uri uri = Uri.parse(url);
        // Uri.parse yields no host for a string without a scheme, such as "host.net/a", and that
        // case returns false.
        String currentHost = uri.getHost();
        if (currentHost == null) {
            return false;
        }
        
        for (String host : hosts) {
            // Empty entries are skipped, because contains("") would match every host.
            if (!TextUtils.isEmpty(host)) {
                if (exactMatch) {
                    if (TextUtils.equals(currentHost, host)) {
                        return true;
                    }
                } else {
                    // Substring match: "img.host.net" matches the entry "host.net", and also
                    // matches "t.ne".
                    if (currentHost.contains(host)) {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }

    /**
     * 异或运算
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            // Writes into a new array, leaving both inputs unchanged. Example: {0x0F} XOR {0xFF}
            // gives {0xF0}.
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * Double 相同判断
     */
    public static boolean doubleValuesEqual(Double aObject, Double testObject) {
        if (aObject == null) {
            return testObject == null;
        } else {
            // Compares primitive values, so NaN never equals NaN and 0.0 equals -0.0. This differs
            // from Double.equals.
            return testObject == null ? false : aObject.doubleValue() == testObject.doubleValue();
        }
    }
}
