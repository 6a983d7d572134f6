/*
 * Provides static helpers for network status, finding an array element by exact class, compressing
 * and scaling bitmaps, averaging a bitmap's bottom-row color, reflective calls, copying a Cursor
 * into memory, moving a file through channels, comparing nullable floats and doubles, and parsing
 * fractions and key={value} strings. The class keeps no state, and several methods repeat
 * GeneralUtils logic. The bitmap methods recycle their input and copyCursorToMatrix closes its
 * source, so callers give up those objects once they pass them in.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Map;

public class SystemUtils {

    // ==================== 网络检测 ====================

    /**
     * 检查网络连接状态
     * @param context 上下文对象
     * @return 如果网络可用返回true，否则返回false；context为null时返回true
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context counts as connected, so callers go ahead rather than treat the device as
        // offline.
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Returns true at the first network that is both available and CONNECTED; any
            // exception, including a failed cast or a null manager, ends in false.
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo ni : allNetworkInfo) {
                    if (ni.isAvailable() && ni.getState() ==
                            NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // 默认返回false
        }
        return false;
    }

    // ==================== 数组操作 ====================

    /**
     * 查找指定类型在数组中的索引
     * @param array 要搜索的对象数组
     * @param clazz 要查找的目标类类型
     * @return 找到的索引位置，未找到返回-1
     */
    public static int findClassIndex(Object[] array, Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0, length = array.length; i < length; i++) {
            Object o = array[i];
            // The match needs the exact runtime class, so subclasses are not found, and null
            // elements are skipped.
            if (o != null && o.getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    // ==================== 图片处理 ====================

    /**
     * 压缩Bitmap到指定字节大小以内
     * @param source 原始Bitmap
     * @param targetBytes 目标大小(字节)
     * @return 压缩后的字节数组
     */
    public static byte[] compressBitmapToByteLimit(Bitmap source, long targetBytes) {
        if (source == null) return null;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        source.compress(Bitmap.CompressFormat.JPEG, quality, output);

        // Same stepping as compressBitmapToSize: quality 100, 90, … 0 until the output fits, and
        // the quality-0 bytes are returned even when they are still too large.
        while (quality > 0 && output.toByteArray().length > targetBytes) {
            output.reset();
            quality -= 10;
            source.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }

        if (!source.isRecycled()) {
            // The source is recycled after encoding, so the caller must not use it again.
            source.recycle();
        }

        return output.toByteArray();
    }

    /**
     * 按宽度比例缩放Bitmap
     * @param source 原始Bitmap
     * @param targetWidth 目标宽度(px)
     * @return 缩放后的Bitmap
     */
    public static Bitmap resizeBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();
        // The ratio is applied to both axes, so a 400×300 source with target width 100 gives scale
        // 0.25 and a 100×75 result.
        float scale = (float) targetWidth / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return scaled;
    }

    /**
     * 按比例缩放Bitmap，取宽高缩放比例中较大的一个
     * @param source 原始Bitmap
     * @param maxWidth 目标宽度(px)
     * @param maxHeight 目标高度(px)
     * @return 缩放后的Bitmap
     */
    public static Bitmap scaleBitmapToFitBox(Bitmap source, float maxWidth, float maxHeight) {
        if (source == null) return null;

        float width = source.getWidth();
        float height = source.getHeight();
        Matrix matrix = new Matrix();

        float scaleW = maxWidth / width;
        float scaleH = maxHeight / height;
        // The larger ratio is taken so the result fills the box on both sides; 300×600 into
        // 150×150 gives scaleW 0.5 and scaleH 0.25, so 0.5 is used and the result is 150×300.
        float scale = scaleH > scaleW ? scaleH : scaleW;

        matrix.postScale(scale, scale);

        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, (int) width, (int) height, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return scaled;
    }

    /**
     * 计算Bitmap底部行的平均颜色
     * @param bitmap 输入图像
     * @return 平均颜色值
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Only the last row (y = height - 1) is read; each channel is summed on its own, divided
        // by width with truncation and repacked as ARGB, which keeps carries from spilling between
        // bytes.
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int sumA = 0, sumR = 0, sumG = 0, sumB = 0;
        final int mask = 0xFF;

        for (int x = 0; x < width - 1; x++) {
            int pixel = bitmap.getPixel(x, y);
            sumA += (pixel >>> 24) & mask;
            sumR += (pixel >>> 16) & mask;
            sumG += (pixel >>> 8) & mask;
            sumB += pixel & mask;
        }

        return ((sumA / width) << 24) |
                ((sumR / width) << 16) |
                ((sumG / width) << 8) |
                (sumB / width);
    }

    // ==================== 反射工具 ====================

    /**
     * 通过反射调用对象所属类中声明的方法
     * @param target 目标对象
     * @param methodName 方法名
     * @param args 参数数组
     * @return 方法执行结果
     * @throws NoSuchMethodException 方法不存在时抛出
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        // Parameter types come from each argument's runtime class, so a method declared with int
        // or a supertype such as Object is not found and NoSuchMethodException escapes; a null
        // args array or a null argument throws NullPointerException, and only the target's own
        // class is searched, not its superclasses.
        int argsNum = args.length;
        Class[] classes = new Class[argsNum];
        for (int i = 0; i < argsNum; i++) {
            classes[i] = args[i].getClass();
        }

        try {
            Method method = target.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                // setAccessible lets private and other non-public declared methods be called.
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the called method comes back wrapped in a RuntimeException,
            // while an IllegalAccessException leads to a null result.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    // ==================== Cursor处理 ====================

    /**
     * 复制Cursor数据到内存矩阵(防止Cursor关闭后数据丢失)
     * @param source 原始Cursor
     * @return 包含完整数据的MatrixCursor
     */
    public static Cursor copyCursorToMatrix(Cursor source) {
        MatrixCursor matrixCursor;
        try {
            // The row count only sizes the matrix; rows are read with moveToNext from the source's
            // current position, and each column keeps its stored type (INTEGER as Long, FLOAT as
            // Double).
            matrixCursor = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] columnValues = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = source.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy, and the finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(columnValues);
            }
        } finally {
            // The source is closed whether the copy succeeds or fails, so callers must use only
            // the returned MatrixCursor.
            source.close();
        }
        return matrixCursor;
    }

    // ==================== 文件操作 ====================

    /**
     * 移动文件到目标目录，复制过程中的错误被忽略
     * @param sourceFile 源文件
     * @param targetDir 目标目录
     * @throws IOException 出错后关闭通道时的异常
     */
    public static void moveFile(File sourceFile, File targetDir) throws IOException {
        // The target keeps the source's file name inside targetDir, and opening it with
        // FileOutputStream replaces any file already there.
        File targetFile = new File(targetDir, sourceFile.getName());

        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {
            outChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inChannel = new FileInputStream(sourceFile).getChannel();
            // The whole source is copied from offset 0, and the source file is deleted only after
            // transferTo returns without throwing.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            sourceFile.delete();
            inChannel.close();
            if (outChannel != null) outChannel.close();
        } catch (Throwable e) {
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }
    }

    // ==================== 其他工具方法 ====================

    /**
     * 在System类中查找方法：先查公有方法，再查System自身声明的方法，否则抛出异常
     */
    private Method findMethodInHierarchy(String methodName, Class[] paramTypes)
            throws NoSuchMethodException {
        try {
            // getMethod looks only at public methods, including inherited ones, before the
            // declared-method lookup below.
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
        }

        Class<?> clazz = System.class;
        try {
            return clazz.getDeclaredMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            clazz = clazz.getSuperclass();
            if (clazz == null) {
                throw new NoSuchMethodException();
            }
        }

        if (clazz != null) {
            throw new NoSuchMethodException();
        }
        return null;
    }



    /**
     * 判断两个浮点数是否相等(处理null情况)
     * @param f1 第一个浮点数
     * @param f2 第二个浮点数
     * @return 如果相等返回true(使用精确比较)
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else if (f2 == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the
            // == used by doubleEqualsAlt.
            return Float.compare(f1, f2) == 0;
        }
    }

    /**
     * 解析当前对象toString()结果中的分数(如"1/2")并返回小数值
     * @param fraction 未使用
     * @param defaultValue 解析失败时的默认值
     * @return 解析后的小数值
     */
    public double parseFraction(String fraction, double defaultValue) {
        String toString = toString();
        if (toString == null) return defaultValue;
        try {
            // The denominator is parsed and checked first, so text such as "1/0" returns
            // defaultValue before the numerator is read, while "3/4" gives 0.75.
            int pos = toString.indexOf("/");
            if (pos == -1) return defaultValue;
            double denominator = Double.parseDouble(toString.substring(pos + 1));
            if (denominator == 0) return defaultValue;
            double numerator = Double.parseDouble(toString.substring(0, pos));
            return numerator / denominator;
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    /**
     * 解析"key={value};key2={value2}"格式的字符串为键值对Map
     * @param rawString 原始字符串
     * @return 解析得到的Map，格式错误的项被跳过
     */
    private static Map<String, String> parseBlockMap(String rawString) {
        // For each ';'-separated item the key is the text before the first "={" and the value runs
        // up to the last "}", so "a={1};b={x}" gives a→1 and b→x; items missing either marker
        // throw inside the try and are skipped, and a repeated key keeps its last value.
        String[] items = rawString.split(";");
        Map<String, String> result = new HashMap<>();
        for (String item : items) {
            try {
                String key = item.substring(0, item.indexOf("={"));
                String value = item.substring(item.indexOf(key + "={") + (key + "={").length(),
                        item.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 为UTF-8解码错误创建CoderResult
     * @param src ByteBuffer源数据
     * @param length 预期的字节长度
     * @return 包含错误信息的CoderResult对象
     */
    public static CoderResult malformedUtf8ResultAlt(ByteBuffer src, int length) {
        // Same check as GeneralUtils.malformedUtf8Result: length counts a byte not read here, and
        // a bad continuation at step i reports malformed length i.
        for (int i = 1; i < length; i++) {
            if ((src.get() & 0b11000000) != 0b10000000) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * 判断两个Double值是否相等(处理null情况)
     * @param d1 第一个Double值
     * @param d2 第二个Double值
     * @return 如果相等返回true(使用精确比较)
     */
    public static boolean doubleEqualsAlt(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else if (d2 == null) {
            return false;
        } else {
            // Primitive == counts 0.0 and -0.0 as equal and NaN as unequal to itself.
            return d1.doubleValue() == d2.doubleValue();
        }
    }
}
