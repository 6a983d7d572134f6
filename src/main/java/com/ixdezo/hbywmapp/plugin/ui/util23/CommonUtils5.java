/*
 * Static helpers for bitmaps, cursors, strings and value checks; the methods share no state and
 * can be called in any order. Both methods that take a Bitmap recycle it before returning, so
 * callers must not use the passed bitmap afterwards. copyCursor reads its source cursor to the end
 * and closes it. The rest parse degree/minute/second strings, build MD5 hex strings, call methods
 * by reflection, pair array elements into a map and compare values with null handling.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 *   通用方法
 */
public class CommonUtils5 {

    /**
     * 获取编码状态
     */
    public static CoderResult checkBufferOverflow(ByteBuffer sb, int sp, int sl,
                                                  ByteBuffer db, int dp, int dl) {
        // Both buffers are repositioned before the result is chosen, so callers see the new
        // positions whichever result comes back.
        sb.position(sp);
        db.position(dp);

        // Only the source span and dl decide the result; for example sp=2, sl=10, dl=16 gives 8 <
        // 16 and so UNDERFLOW, while dl=4 gives OVERFLOW.
        final boolean endOfInput = dl == 0 || sl - sp < dl;

        if (endOfInput) {
            return CoderResult.UNDERFLOW;
        }

        return CoderResult.OVERFLOW;
    }

    /**
     * 按比例解码图片，宽度小于指定值时返回 null
     * @param path 图片路径
     * @param width 最小宽度
     * @return 解码后的图
     */
    public static Bitmap decodeScaledBitmap(String path, int width) {
        // 首先进行解码为 bound
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight, so the size
        // can be checked without allocating pixels.
        options.inJustDecodeBounds = true;    // 不返回实际图片 仅bound
        BitmapFactory.decodeFile(path, options);

        // 取实际图片宽、高
        options.inJustDecodeBounds = false;
        final int rawWidth = options.outWidth;
        final int rawHeight = options.outHeight;
        // Images narrower than the requested width yield null; the decoded bitmap in this branch
        // is recycled at once and never returned.
        if(rawWidth < width) {
            // 解码后立即回收，返回 null
            final Bitmap tmpBitmap = BitmapFactory.decodeFile(path);
            if(tmpBitmap != null && !tmpBitmap.isRecycled()) {
                tmpBitmap.recycle();
            }
            return null;
        }

        // 判断解码比例
        int ratio = 1;
        // Only one side is capped: landscape by 720 wide, portrait by 1280 tall. For example
        // 3000x2000 gives 3000/720 = 4, and 1080x2400 gives 2400/1280 = 1. Square images keep
        // ratio 1.
        if (rawWidth > rawHeight && rawWidth > 720) {
            ratio = options.outWidth / 720;
        } else if (rawWidth < rawHeight && rawHeight > 1280) {
            ratio = options.outHeight / 1280;
        }
        // Integer division can yield 0 only if the branches change, so the guard keeps
        // inSampleSize at least 1.
        options.inSampleSize = ratio > 0 ? ratio : 1;

        final Bitmap destBitmap = BitmapFactory.decodeFile(path, options);

        return destBitmap;

    }

    public static int indexOfClass(Object[] array, Class clz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int i = 0;
        // Returns the first element whose runtime class equals clz exactly; subclass instances do
        // not match, and null elements are skipped.
        for (final int len = array.length; i < len; i++) {
            if (array[i] == null) {
                continue;
            }
            if (array[i].getClass().equals(clz)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 深度拷贝单元游标
     *
     * @param cursor 原游标
     * @return 拷贝游标
     */
    public static Cursor copyCursor(Cursor cursor) {

        try {
            // The row count is only an initial capacity. Rows are read from the cursor's current
            // position onward, so rows before it are not copied.
            final MatrixCursor mc = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integers are stored as Long and floats as Double whatever their
                            // declared width, and an unknown column type aborts the copy with
                            // IllegalStateException.
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(values);
            }
            return mc;
        } finally {
            // The source cursor is closed even when copying throws, so callers must treat it as
            // consumed.
            cursor.close();
        }
    }

    /**
     * 将角度转换为浮点型
     * 格式: degrees/1,minutes/1,seconds/1
     * 如: 34/1,50/1,57/10
     * 度和分取整数部分
     *
     * @param dmsStr 分度秒
     * @param ref    方位
     * @return 角度
     */
    public static float parseDmsCoordinate(String dmsStr, String ref) {
        float degrees;
        try {
            final String[] params = dmsStr.split(",");
            // 取整数部分
            final String[] degreesParams = params[0].split("/");
            // Degrees and minutes are truncated to whole numbers, but seconds keep their fraction.
            final int wholeDegrees = (int) (Float.parseFloat(degreesParams[0].trim()) / Float.parseFloat(degreesParams[1].trim()));
            // 分
            final String[] minutesParams = params[1].split("/");
            // 秒
            final String[] secondsParams = params[2].split("/");
            // Worked example "34/1,50/1,57/10": 5.7/3600 + 50/60 + 34 is about 34.8349. Missing
            // parts, bad numbers or a null input throw inside the try and produce 0.
            degrees = Float.parseFloat(secondsParams[0].trim()) / Float.parseFloat(secondsParams[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minutesParams[0].trim()) / Float.parseFloat(minutesParams[1].trim())) / 60.0f
                    + wholeDegrees;
            // 判断方位
            if (ref.equals('H') || ref.equals('j')) {
                degrees = -degrees;
            }
        } catch (RuntimeException e) {
            // 解析错误，返回 0
            degrees = 0;
        }

        return degrees;
    }

    /**
     * md5 字符串
     *
     * @param string 原始字符串
     * @return 结果
     * @throws java.security.NoSuchAlgorithmException 错误
     */
    public static final String md5Hex(String string) throws NoSuchAlgorithmException {

        final MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently
        // across platforms.
        md5.update(string.getBytes());
        final byte[] hash = md5.digest();
        final StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            String s = Integer.toHexString(b & 0xFF);
            // Pads each byte to two hex digits, so 0x0A becomes "0a" and the result is always 32
            // characters.
            while (s.length() < 2) {
                s = "0" + s;
            }
            sb.append(s);
        }

        return sb.toString();
    }

    /**
     * 压缩到指定大小
     *  如果 bitmap 为 null 直接返回 null
     *
     * @param bitmap  位图
     * @param maxSize 字节
     * @return JPEG 图像数据
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {

        if (bitmap == null) {
            return null;
        }

        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Quality falls in steps of 10 from 100 down to 0. If even quality 0 exceeds maxSize, that
        // last, still too large, output is returned.
        while (quality > 0 && bos.toByteArray().length > maxSize) {
            bos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }

        // 回收图
        if (!bitmap.isRecycled()) {
            // The input bitmap is recycled here, so callers keep only the returned bytes.
            bitmap.recycle();
        }

        return bos.toByteArray();
    }

    /**
     * 反射执行指定对象指定方法
     *
     * @param obj  对象
     * @param name 方法名
     * @param args 参数列表
     * @return 方法的返回值
     * @throws NoSuchMethodException 没有找到方法的异常，直接外抛
     */
    public static Object invokeMethod(Object obj, String name, Object[] args)
            throws NoSuchMethodException {

        if (obj == null) {
            return null;
        }

        // Parameter types come from the arguments' runtime classes. A method declared with
        // primitive or supertype parameters is not found, and a null argument throws
        // NullPointerException here.
        final Class[] clz = new Class[args.length];
        for (int i = 0, len = clz.length; i < len; i++) {
            clz[i] = args[i].getClass();
        }
        Method method;
        try {
            // 取方法
            method = obj.getClass().getDeclaredMethod(name, clz);
            if (method != null) {
                method.setAccessible(true);
                // 执行方法并返回执行结果
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException ignore) {

        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method come back as their cause wrapped in
            // RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * 将 Java 数组转为 Map
     *
     * @param array 数组
     * @param <T>   键类型
     * @param <S>   值类型
     * @return Map
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] array) {
        final int len = array.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        // Odd-length arrays yield an empty map rather than dropping the last element.
        if (len % 2 != 0) {
            // 长度不是偶数 非法
            return Collections.emptyMap();
        }

        Object key = null;
        // Even indices are keys and odd indices are values; a repeated key keeps its last value.
        // For example {"a",1,"a",2} maps "a" to 2.
        final Map<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    map.put(key, array[i]);
                }
            } catch (Throwable ignored) {
            }
        }

        return map;
    }

    /**
     * 验证圆括号是否平衡，且整个字符串由一对最外层括号包裹。
     *
     * @param parenthese 待验证字符串
     * @return 是否平衡
     */
    public static boolean isBalancedParentheses(String parenthese) {
        if (parenthese.length() == 0) {
            return false;
        }

        // weight counts open minus closed parentheses, and characters other than parentheses are
        // ignored.
        int weight = 0;
        for (int i = 0; i < parenthese.length(); i++) {

            final char cha = parenthese.charAt(i);
            if (i == 0) {
                // 第一个必须是左括号 括号匹配
                if (cha != '(') {
                    return false;
                }
                weight++;
            } else if (cha == '(') {
                weight++;
            } else if (cha == ')') {
                // 除了最后一个，其余各位必须保持大于0
                if (weight - 1 == 0 && i != parenthese.length() - 1) {
                    return false;
                }
                weight--;
            }
        }

        // 最后总体为0继续判断
        return weight == 0;
    }

    /**
     * 字节异或 每个字节一次进行异或运算。
     *
     * @param a 字节 a
     * @param b 字节 b
     * @return 结果
     * @throws NullPointerException     空指针异常
     * @throws IllegalArgumentException 非法参数：长度不等
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {

        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        // Both arrays must have the same length; the result is a new array and the inputs are not
        // modified.
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        final byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }

        return result;
    }

    public static boolean equalDoubles(Double d1, Double d2) {
        if (d1 == null) {
            return (d2 == null);
        } else if (d2 == null) {
            return false;
        } else {
            // Comparing primitive values means NaN never equals NaN, while 0.0 and -0.0 count as
            // equal.
            return d1.doubleValue() == d2.doubleValue();
        }
    }

    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return (o2 == null);
        }
        // A null o1 matches only a null o2; otherwise o1.equals decides.
        return o1.equals(o2);
    }

    /**
     * 字节位移 移位负数表示左移，正数表示右移
     *
     * @param bytes 字节数组
     * @param bits  位移数
     * @return 位移结果
     */
    private static byte[] shiftBytes(byte[] bytes, int bits) {

        // The array is shifted in place and the same array is returned. Each byte is promoted to
        // int, shifted and narrowed, so right shifts carry the sign bit in.
        for (int i = 0; i < bytes.length; i++) {
            if (bits < 0) {
                bytes[i] <<= -bits;
            } else {
                bytes[i] >>= bits;
            }
        }

        return bytes;
    }

    /**
     * 等比缩放到指定宽度，并回收原图
     *
     * @param bitmap 原图
     * @param width  指定宽度
     * @return 缩放后的图
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        final int orgWidth = bitmap.getWidth();
        final int orgHeight = bitmap.getHeight();

        // The same factor scales both axes, so 1000x600 scaled to width 500 uses 0.5 and gives
        // 500x300.
        final float scale = width / (float) orgWidth;
        final Matrix m = new Matrix();
        // 重置宽高
        m.postScale(scale, scale);   // 长和宽放大缩小的比例
        final Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, orgWidth, orgHeight, m, true);

        // 回收原图
        if (!bitmap.isRecycled()) {
            // The original is recycled once the scaled copy exists, so callers keep only the
            // returned bitmap.
            bitmap.recycle();
        }

        return bitmap1;
    }
}
