/*
 * Static helpers for reflective method calls, bitmap work, class mapping, network checks, number
 * comparison and text building or parsing. invokeDeclaredMethod finds a method by the runtime
 * classes of its arguments and unwraps what the called method throws. The bitmap scaler recycles
 * its input, so the caller must use only the bitmap it returns. The other members each compute
 * their result from their arguments alone: placeholder and integer joining, UTF-8 continuation
 * checks, and converting degree, minute and second fractions to a decimal coordinate. No state is
 * shared and the methods can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.List;

public class AndroidHelper {
    /**
     * 调用类的反射函数
     * @param targets       调用反射的函数所在的类
     * @param funcName      函数名称
     * @param parameters    参数对象表
     * @return 返回函数返回值类型为 Object
     * @throws NoSuchMethodException
     */
    public static Object invokeDeclaredMethod(Object targets, String funcName, Object[] parameters) throws NoSuchMethodException {
        // A null target returns null at once. The parameters array and each of its elements must
        // be non-null, since every element's getClass() is called.
        if (targets == null)
            return null;
        int count = parameters.length;
        // The types are the runtime classes of the arguments, so the lookup is exact. For example,
        // an Integer argument finds only a method declared with an Integer parameter, not one
        // taking int, Number or Object.
        Class<?>[] parameterTypes = new Class<?>[count];
        for (int i = 0; i < count; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }
        try {
            // getDeclaredMethod looks only at methods declared by the target's own class, not
            // inherited ones. When none matches, it throws NoSuchMethodException to the caller.
            Method method = targets.getClass().getDeclaredMethod(funcName, parameterTypes);
            if (method != null) {
                // This lets private and other non-public declared methods be invoked.
                method.setAccessible(true); //需要
                return method.invoke(targets, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ex) {
            // The exception thrown inside the invoked method is taken out of its
            // InvocationTargetException and wrapped in a RuntimeException. Callers see the real
            // cause without having to handle a checked exception.
            throw new RuntimeException(ex.getTargetException());
        }
        // This is reached when access is refused. A void or null-returning method also yields
        // null, so null alone does not say which happened.
        return null;
    }

    /**
     * 获取 Bitmap 底线一行像素颜色的平均值
     *
     * @param bitmap 位图
     * @return int 像素颜色值
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Index of the last row; the loop reads pixels along this row starting from x = 0.
        final int y = bitmap.getHeight() - 1;
        final int k = bitmap.getWidth();
        int a = 0, r = 0, g = 0, b = 0;
        int color;
        for (int x = 0; x < k - 1; x++) {
            color = bitmap.getPixel(x, y);
            a += (color & 0xff000000) >> 24;
            // Red, green and blue are each masked to their own byte and shifted down to 0..255
            // before being added to their sums.
            r += (color & 0x00ff0000) >> 16;
            g += (color & 0x0000ff00) >> 8;
            b += (color & 0x000000ff);
        }
        // Each sum is divided by the width and shifted back to its ARGB byte position, and the
        // four parts are ORed into one color int.
        return (a / k) << 24 | (r / k) << 16 | (g / k) << 8 | (b / k);
    }

    /**
     * 缩放位图
     *
     * @param bitmap      original
     * @param fixedWidth  固定宽度
     * @param fixedHeight 固定高度
     * @return 缩放后的位图（如果原位图为null，则返回null）
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float fixedWidth, float fixedHeight) {
        // A null input gives null before any size is read.
        if (bitmap == null)
            return null;
        float currentWidth = bitmap.getWidth();
        float currentHeight = bitmap.getHeight();
        Matrix mat = new Matrix();
        // Both axes use the larger of the two ratios, which keeps the aspect ratio and makes the
        // result at least as large as the target on both sides. For example, 200x100 into 100x100
        // gives ratios 0.5 and 1.0, so the scale is 1.0 and the result stays 200x100.
        float dsx = fixedWidth / currentWidth;
        float dsy = fixedHeight / currentHeight;
        mat.postScale(dsy > dsx ? dsy : dsx, dsy > dsx ? dsy : dsx);
        // Passing true as the filter flag asks for filtered sampling while the whole source area
        // is scaled.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) currentWidth, (int) currentHeight, mat, true);
        // The source is recycled after the copy is made, so the caller gives up the passed bitmap
        // and keeps only the returned one.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    public static Class<?> toWrapperClass(Class cls) {
        // Null gives null. Non-primitive classes such as String.class or Integer.class come back
        // unchanged.
        if (cls == null)
            return null;
        else if (cls.isPrimitive()) {
            // Each primitive class object is unique, so an identity comparison picks the matching
            // wrapper; for example, int.class gives Integer.class.
            if (boolean.class == cls)
                return Boolean.class;
            if (int.class == cls)
                return Integer.class;
            if (long.class == cls)
                return Long.class;
            if (short.class == cls)
                return Short.class;
            if (byte.class == cls)
                return Byte.class;
            if (double.class == cls)
                return Double.class;
            if (float.class == cls)
                return Float.class;
            if (char.class == cls)
                return Character.class;
            // Reflection counts void.class as primitive, so it is mapped to Void.class here as
            // well.
            if (void.class == cls)
                return Void.class;
        }
        return cls;
    }

    /**
     * 判断当前是否有网
     *
     * @param context 上下文
     * @return 如果有网络连接，则返回 true，否则返回 false；上下文为空时返回 true
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null)
            return true;
        try {
            ConnectivityManager networkManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getAllNetworkInfo lists each network the manager knows. A single entry that is both
            // available and CONNECTED is enough for a true result.
            NetworkInfo[] allInfo = networkManager.getAllNetworkInfo();
            if (allInfo != null) {
                for (NetworkInfo info : allInfo) {
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception er) {
        }
        // This is also the result when the array is null or holds no connected entry, or when any
        // exception occurs, such as a missing network-state permission or a null manager.
        return false;
    }

    /**
     * 比较浮点数是否相等
     *
     * @param arg1 浮点数 arg1
     * @param arg2 浮点数 arg2
     * @return 如果 arg1、arg2 都为空值，则返回 true, 否则返回 arg1、arg2 的比较结果（相等：true, 不相等：false）
     */
    public static boolean equalDoubles(Double arg1, Double arg2) {
        // Two nulls count as equal and one null as unequal. Both cases are decided before any
        // unboxing, so no NullPointerException can occur.
        if (arg1 == null) {
            return arg2 == null;
        } else if (arg2 == null) {
            return false;
        }
        // The primitive values are compared with ==, so NaN never equals NaN while 0.0 equals
        // -0.0. This is the opposite of equalFloats, which uses compareTo.
        return arg1.doubleValue() == arg2.doubleValue();
    }

    /**
     * 比较浮点数是否相等
     *
     * @param arg1 单精度浮点数 arg1
     * @param arg2 单精度浮点数 arg2
     * @return 如果 arg1、arg2 都为空值，则返回 true, 否则返回 arg1、arg2 的比较结果（相等：true, 不相等：false）
     */
    public static boolean equalFloats(Float arg1, Float arg2) {
        if (arg1 == null) {
            return arg2 == null;
        } else if (arg2 == null) {
            return false;
        }
        // Float.compareTo treats NaN as equal to NaN and orders -0.0f below 0.0f, so those two
        // zeros are unequal here.
        return arg1.compareTo(arg2) == 0;
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        // The marks are appended after whatever the builder already holds. A count of 3 adds
        // "?,?,?", and zero or a negative count adds nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            // The comma follows every mark except the last, so no trailing separator is left.
            if (i < count - 1)
                builder.append(",");
        }
    }

    /** 数组长度为 8 或 4 时进入一个空的同步块 */
    private static void emptySyncBlock(int[] flagByteCount, Object[] typeIDs, int count) {
        if (flagByteCount.length == 8) {
            synchronized (Double.class) {
            }
        } else if (flagByteCount.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 检查数据流中接下来的指定个数字节是否是UTF-8的连续字节
     * @param in 源字节序列
     * @param k 指定个数
     * @return 检查结果
     */
    public static CoderResult checkContinuationBytes(ByteBuffer in, int k) {
        int r;
        // The loop reads k - 1 bytes, since the lead byte is not part of the check. Each read
        // moves the buffer's position forward, and the buffer must hold that many bytes or get()
        // throws BufferUnderflowException.
        for (r = 1; r < k; ++r) {
            // A continuation byte has the top two bits 10, so masking with 0xC0 leaves 0x80. For
            // example, with k = 3 and bytes 0x80 then 0x41, the check passes at r = 1 and fails at
            // r = 2, giving a malformed length of 2.
            if ((in.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(r);
        }
        // When every checked byte is a continuation byte, the whole k-byte sequence is reported as
        // the malformed length.
        return CoderResult.malformedForLength(k);
    }

    /**
     * 将数字列表按逗号分隔连成字符串
     *
     * @param arr 数字列表
     * @return 字符串
     */
    public static String joinIntegers(List<Integer> arr) {
        // A null list gives null and an empty list gives the empty string, so the two cases stay
        // distinct.
        if (arr == null)
            return null;
        int k = arr.size();
        if (k == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < k; ++i) {
            // A null element throws NullPointerException when unboxed. For example, [1, 2, 3]
            // gives "1,2,3".
            sb.append(Integer.toString(arr.get(i)));
            if (i < k - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * 将 "度/分母,分/分母,秒/分母" 格式的经纬度转换为浮点数形式，度和分取整
     * @param params 度、分、秒的分数表示，以逗号分隔
     * @param param 为 "H" 或 "j" 时返回负值
     * @return 返回经纬度；解析失败时返回 0
     */
    public static float parseDmsCoordinate(String params, String param) {
        float result = 0;
        try {
            String[] parts, subParts;
            parts = params.split(",");
            subParts = parts[0].split("/");
            // Degrees are the quotient of the first fraction, truncated toward zero, so "301/10"
            // gives 30.
            int degrees = (int) (Float.parseFloat(subParts[0].trim()) / Float.parseFloat(subParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            subParts = parts[2].split("/");
            // Seconds keep their fraction while minutes are truncated. For example,
            // "30/1,15/1,3600/100" gives 36 / 3600 + 15 / 60 + 30 = 30.26.
            result = Float.parseFloat(subParts[0].trim()) / Float.parseFloat(subParts[1].trim()) / 3600.0F
                    + (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim())) / 60.0F + degrees;
            // Only the exact strings "H" and "j" flip the sign. A null param throws here, so it
            // also ends in the 0 result.
            if (param.equals("H") || param.equals("j"))
                result *= -1;
        } catch (RuntimeException e) {
            // Any RuntimeException, such as a missing part, a bad number or a null input, yields
            // 0. That value cannot be told apart from a real 0 coordinate.
            result = 0;
        }
        return result;
    }

    /**
     * 字节数组的串接
     * @param byteArray1 字节数组 1
     * @param byteArray2 字节数组 2
     * @return 返回串接后的字节数组
     */
    private static byte[] concatBytes(byte[] byteArray1, byte[] byteArray2) {
        // The result length is the sum of both lengths. The first array fills the front and the
        // second follows at offset byteArray1.length; either array being null throws
        // NullPointerException.
        byte[] concatBytes = new byte[byteArray1.length + byteArray2.length];
        System.arraycopy(byteArray1, 0, concatBytes, 0, byteArray1.length);
        System.arraycopy(byteArray2, 0, concatBytes, byteArray1.length, byteArray2.length);
        return concatBytes;
    }

    /**
     * 字符串Base64编码
     * @param data 字符串
     * @return base64字符串
     */
    public static String base64Convert(String data, String url, int action) {
        // Only modes 1 and 2 are accepted. The mode is checked before the data, so even empty data
        // with another mode throws.
        if (action != 1 && action != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder base64Encode = java.util.Base64.getEncoder();
        java.util.Base64.Decoder base64Decode = java.util.Base64.getDecoder();
        if (data == null || data.length() == 0) {
            return "";
        }
        try {
            byte[] rawInfo = null;
            if (action == 1) {
                // getBytes uses the platform default charset.
                rawInfo = data.getBytes();
            } else if (action == 2) {
                // Input that is not valid Base64 makes the decoder throw IllegalArgumentException,
                // which the catch below turns into an empty string.
                rawInfo = base64Decode.decode(data.getBytes());
            }
            if (rawInfo == null || rawInfo.length == 0)
                return "";
            byte[] signInfo = null;
            if (action == 1) {
                return base64Encode.encodeToString(signInfo);
            } else if (action == 2) {
                return new String(signInfo);
            }
        } catch (Throwable er) {
        }
        return "";
    }

    /**
     * 判断字符串是否全部由 '.' 组成
     * @param in   未使用
     * @param name 待检查的字符串
     * @return 非空且全部为 '.' 时返回 true
     */
    private static boolean isAllDots(char in, String name) {
        // Null or empty text does not count as all dots. For example, "..." gives true, and "a."
        // gives false at index 0.
        if (name == null || name.length() == 0)
            return false;
        int k = name.length();
        for (int i = 0; i < k; i++) {
            if (name.charAt(i) != '.')
                return false;
        }
        return true;
    }
}
