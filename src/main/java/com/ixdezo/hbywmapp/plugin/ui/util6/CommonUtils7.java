/*
 * Collects independent helpers: reflective method calls, byte shifting and XOR, question-mark
 * placeholder lists, bitmap colour averaging and darkening, JPEG size reduction, JSON reading from
 * a Parcel, continuation-byte checks for a decoder, network checks, null-aware number equality and
 * array-to-map conversion. The class keeps no state and no method here calls another, so they can
 * be used in any order. Errors are mostly turned into a default, null or empty result rather than
 * thrown.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 常用的减少重复代码的方法
 */
public class CommonUtils7 {

    /**
     * 通过反射通过对象获取类中的某个方法，获取类的私有实例方法，并调用此方法
     *
     * @param object      目标对象
     * @param methodName  方法名称
     * @param paramValues 参数值
     *
     * @return 调用方法的结果
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] paramValues) throws NoSuchMethodException {
        // A null target yields null without touching paramValues; a null paramValues array with a
        // non-null target throws at the length read.
        if (object == null) {
            return null;
        }

        // 构造参数类型数组
        int l = paramValues.length;
        Class<?> clazz[] = new Class<?>[l];
        // Each value must be non-null. The lookup uses each value's exact runtime class, so the
        // declared parameter types must match those classes exactly.
        for (int i = 0; i < l; i++) {
            clazz[i] = paramValues[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses. A miss
            // throws NoSuchMethodException, which propagates to the caller.
            Method method = object.getClass().getDeclaredMethod(methodName, clazz);
            if (method != null) {
                method.setAccessible(true);
                // setAccessible lets private methods be called. An access failure is swallowed and
                // ends in null, while an exception thrown inside the called method is rethrown
                // wrapped in a RuntimeException.
                return method.invoke(object, paramValues);
            }
        } catch (IllegalAccessException e) {
            // 忽略
        } catch (InvocationTargetException e) {
            // this exception is a real method exception
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * 位操作，位移加密
     *
     * @param buffer     一个需要位移的 字节数组
     * @param bitsToMove 左移为负，右移为正
     */
    private static byte[] shiftBytes(byte[] buffer, int bitsToMove) {
        // The array is changed in place and the same array is returned. Bytes are sign-extended
        // before shifting, so a right shift keeps a negative byte negative: 0x80 >> 1 gives 0xC0.
        // A left shift drops the high bits: 0x81 << 1 gives 0x02.
        for (int i = 0; i < buffer.length; i++) {
            if (bitsToMove < 0) {
                buffer[i] = (byte) (buffer[i] << (-bitsToMove)); //左移
            } else {
                buffer[i] = (byte) (buffer[i] >> (bitsToMove)); //右移
            }
        }
        return buffer;
    }

    /**
     * 位操作，异或加密
     * <p>实现思路：异或上一个等长的byte数组</p>
     *
     * @param buffer1 byte 数组1
     * @param buffer2 byte 数组2
     */
    private static byte[] xorBytes(byte[] buffer1, byte[] buffer2) {
        if ((buffer1 == null || buffer2 == null)) {
            throw new NullPointerException("");
        }
        if (buffer1.length != buffer2.length) {
            throw new IllegalArgumentException("");
        }
        // A new array is returned and both inputs are left unchanged. XOR-ing the result with
        // buffer2 again restores buffer1.
        byte[] result = new byte[buffer1.length];
        for (int i = 0; i < buffer1.length; i++) {
            result[i] = (byte) (buffer1[i] ^ buffer2[i]);
        }
        return result;
    }

    /**
     * 字符串是否全是‘.’字符
     */
    private static boolean isAllDots(char c, String canonicalForm) {
        if (canonicalForm == null || canonicalForm.length() == 0) {
            return false;
        }
        int l = canonicalForm.length();
        for (int i = 0; i < l; i++) {
            if (canonicalForm.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * 在此对象的字符串中找到用斜线分割的两个数字，返回它们的商
     *
     * @param stringDefault 未使用
     * @param resultDefault 分数无效时返回的默认值
     *
     * @return （double）分数，或缺省值，如果分数无效
     */
    public double parseFraction(String stringDefault,
                                double resultDefault) {
        // The text comes from this object's own toString(). For example, "3/4" gives 0.75. "1/2/3"
        // fails to parse after the first slash and gives the default.
        String stringValue = toString();
        double fraction;
        if (stringValue == null) return resultDefault;
        try {
            int slashIndex = stringValue.indexOf("/");
            if (slashIndex == -1) return resultDefault;
            double denominator = Double.parseDouble(
                    stringValue.substring(slashIndex + 1));
            // A zero denominator returns the default instead of producing an infinity or NaN.
            if (denominator == 0.0) return resultDefault;
            double numerator = Double.parseDouble(
                    stringValue.substring(0, slashIndex));
            fraction = numerator / denominator;
            return fraction;
        } catch (NumberFormatException e) {
            return resultDefault;
        }
    }

    /**
     * 在System类中查找指定的方法，找不到时抛出NoSuchMethodException
     */
    private Method findMethod(String name, Class<?>[] parameterTypes)
            throws NoSuchMethodException {
        Class<?> cl = System.class;
        try {
            // Public methods, including inherited ones, are tried first. Declared methods of
            // System itself, including non-public ones, are tried next. If both lookups fail,
            // every remaining path throws NoSuchMethodException.
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException ex) {
            /*ignore any errors here*/
        }
        try {
            return cl.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException ex) {
            cl = cl.getSuperclass();
        }
        if (cl == null) {
            throw new NoSuchMethodException();
        }
        if (cl != null) {
            throw new NoSuchMethodException();
        }

        throw new NoSuchMethodException();
    }

    /**
     * 在StringBuilder中添加占位符
     * <p>例如，如果nums=4，则追加<code>?,?,?,?</code></p>
     */
    public static void appendPlaceholders(StringBuilder builder, int nums) {
        // A count of zero or less appends nothing. The comma is skipped after the last
        // placeholder, so nums=1 gives just "?".
        for (int i = 0; i < nums; ++i) {
            builder.append("?");
            if (i < nums - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * 获得平均底行颜色。
     * <p>返回一个位图像素颜色 放在Int中</p>
     */
    public static final int averageBottomRowColor(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        int y = height - 1;

        int sampledCols = width - 1;


        int aSum = 0;
        int rSum = 0;
        int gSum = 0;
        int bSum = 0;
        // Each channel is masked out of the packed ARGB int and summed separately before being
        // recombined.
        for (int x = 0; x < sampledCols; x++) {
            int pixel = bmp.getPixel(x, y);
            aSum += (pixel & 0xff000000) >> 24;
            rSum += (pixel & 0x00ff0000) >> 16;
            gSum += (pixel & 0x0000ff00) >> 8;
            bSum += (pixel & 0x000000ff);
        }
        return ((aSum / width) << 24) | ((rSum / width) << 16) | ((gSum / width) << 8) | (bSum / width);
    }

    private static void syncOnDouble(int[] values, Object[] sources, int capacity) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONArray readJsonArray(Parcel parcelIn) {
        // This consumes exactly one string from the parcel, so it must be read at the same
        // position where the writer wrote it.
        String jsonArrayString = parcelIn.readString();
        // Both a null and an empty string yield null, the same result as malformed JSON.
        if (TextUtils.isEmpty(jsonArrayString)) {
            return null;
        }
        try {
            return new JSONArray(jsonArrayString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 按alpha将颜色变暗
     * <p>返回一个不透明的像素颜色</p>
     */
    private static int applyAlpha(int color, int alpha) {
        // alpha 0 keeps the colour and alpha 255 gives black. For example, with red 200 and alpha
        // 128 the factor is about 0.498, so red becomes (int)(99.6 + 0.5) = 100. The input's own
        // alpha is discarded and the result is fully opaque.
        float alphaF = (float) (1.0f - alpha / 255.0f);
        double red = ((color >> 16) & 0xFF) * alphaF;
        double green = ((color >> 8) & 0xFF) * alphaF;
        double blue = (color & 0xFF) * alphaF;
        return (0xFF << 24) | (((int) (red + 0.5)) << 16) | (((int) (green + 0.5)) << 8)
                | ((int) (blue + 0.5));
    }

    /**
     * 读取后续字节，遇到非延续字节时按已读长度返回格式错误结果，否则按给定长度返回。
     */
    public static CoderResult malformedLength(ByteBuffer source, int length) {
        // This reads length - 1 bytes, advancing the buffer's position, and needs that many bytes
        // remaining. Continuation bytes match 10xxxxxx. With length 3, a valid second byte and an
        // invalid third byte, it returns malformedForLength(2) after consuming both bytes.
        for (int i = 1; i < length; ++i) {
            if ((source.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is treated as connected.
        if (context == null) {
            // Assume it's ok if this is called with invalid arguments
            return true;
        }
        NetworkInfo[] ni = null;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ni = connectivityManager.getAllNetworkInfo();
            if (null != ni) {
                for (NetworkInfo networkInfo : ni) {
                    // Only the first network that is both available and in the CONNECTED state is
                    // needed. Any exception, such as a missing service or a denied permission,
                    // gives false.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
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
     * 比较两个Float，两者都为空，或都不为空且值相等时，返回true
     */
    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
            return b != null && Float.compare(a.floatValue(), b.floatValue()) == 0;
        }
    }

    /**
     * 比较两个Double，两者都为空，或都不为空且值相等时，返回true
     */
    public static boolean doubleObjectsEqual(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            // Plain == is used here, so unlike the float variant NaN never matches and 0.0 equals
            // -0.0.
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }

    /**
     * 将一个对象数组变换成{@code key-value}形式的map
     * <p>数组中对象是按照{@code key, value, key value...}的顺序。
     */
    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        int len = array.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        // An odd-length array returns an empty immutable map instead of pairing the final key with
        // nothing.
        if ((len % 2) != 0) {
            return Collections.emptyMap();
        }

        // For example, len 6 gives an initial capacity of 5 for the 3 pairs.
        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        // 初始化一下
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                Object obj = array[i];
                if ((i % 2) == 0) {
                    // 偶数为主键
                    key = obj;
                } else {
                    // 奇数为值
                    map.put(key, obj);
                }
            } catch (Throwable t) {
                //不管出现什么问题，都跳过它
            }
        }
        return map;
    }

    /** 将指定的位图编码为压缩数据，并返回数据。 */
    public static byte[] compressBitmap(Bitmap bitmap, long max) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;

            // Quality starts at 100 and drops by 10 each round until the output fits max. If even
            // quality 0 does not fit, the quality-0 data is still returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (options > 0) {
                if (baos.toByteArray().length <= max) {
                    break;
                }

                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            // The input bitmap is recycled, so the caller must not draw or reuse it after this
            // call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        } else {
            return null;
        }
    }
}
