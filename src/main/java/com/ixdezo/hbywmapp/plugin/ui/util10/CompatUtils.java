/*
 * Static and instance helpers with no fields, so each works only on its arguments. They call a
 * declared method by reflection, locate array elements by exact class, compare nullable Floats and
 * check UTF-8 continuation bytes for a CoderResult. Others skip whitespace, restore buffer
 * positions, parse three-part rational coordinates, copy a Cursor into a MatrixCursor, test
 * connectivity, shift bytes, join integers, pair array items into a map, and compress or scale
 * bitmaps. copyCursor closes the cursor it receives, and both bitmap helpers recycle the bitmap
 * they receive, so callers hand over those objects.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompatUtils {

    /**
     * 反射调用方法
     *
     * @param obj     对象
     * @param name    方法名
     * @param objects 参数
     * @return 返回值
     * @throws NoSuchMethodException 异常
     */
    @SuppressWarnings("unchecked")
    public static Object invokeMethod(Object obj, String name, Object[] objects)
            throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        // Parameter types come from the arguments' runtime classes. A method declared with int
        // therefore will not match an Integer argument, and a null argument or null array throws
        // NullPointerException.
        Class[] parameterTypes = new Class[objects.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = objects[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses. When
            // no method matches, NoSuchMethodException reaches the caller.
            Method method = obj.getClass().getDeclaredMethod(name, parameterTypes);
            if (method != null) {
                // Turning off the access check lets private and protected methods be called as
                // well.
                method.setAccessible(true);
                return method.invoke(obj, objects);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked with the
            // original exception as its cause, while an access failure falls through and returns
            // null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 找第一次出现的序号，从0开始
     *
     * @param objects 对象数组
     * @param klass   类
     * @return 序号
     */
    public static int indexOfClass(Object[] objects, Class klass) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int size = objects.length;
        for (int i = 0; i < size; i++) {
            // Matches only the exact runtime class, skips null elements, and returns -1 when
            // nothing matches or the array is null or empty.
            if (objects[i] != null && objects[i].getClass().equals(klass)) {
                return i;
            }
        }
        return -1;
    }

    // 先查System的公共方法，再查其声明的方法
    private Method findMethod(String name, Class[] types) throws NoSuchMethodException {
        Class klass = System.class;
        try {
            // getMethod finds public methods, including inherited ones, whose parameter types
            // match exactly.
            return System.class.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            try {
                while (true) {
                    try {
                        return klass.getDeclaredMethod(name, types);
                    } catch (NoSuchMethodException e2) {
                        klass = klass.getSuperclass();
                        if (klass == null) {
                            throw new NoSuchMethodException();
                        }
                        if (klass != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException e2) {
            }
        }

        throw new NoSuchMethodException();
    }

    /**
     * 判断两个浮点数是否相等
     */
    public static boolean floatEquals(Float a, Float anotherFloat) {

        if (a == null) {
            return anotherFloat == null;
        } else {
            return anotherFloat != null && Float.compare(a, anotherFloat) == 0;
        }
    }

    /**
     * 截取MalformedForLengthCoderResult
     */
    public static CoderResult checkMalformedSequence(ByteBuffer byteBuffer, int len) {
        // The loop starts at 1 because the lead byte has already been read; each of the next len-1
        // bytes must have the form 10xxxxxx. With len 3 and a second byte of 0x41, the result is
        // malformedForLength(1). Each read advances the buffer, which throws
        // BufferUnderflowException if too few bytes remain.
        for (int i = 1; i < len; i++) {
            byte b = byteBuffer.get();
            if ((b & (byte) 0xC0) != (byte) 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * 跳过空格
     *
     * @param i       下标
     * @param blen    长度
     * @param content 内容
     * @return 新的下标
     */
    public static int skipWhitespace(String content, int i, int blen) {
        while (i < blen) {
            char ch = content.charAt(i);
            // Only tab, newline, form feed, carriage return and space are skipped. Scanning "  a"
            // from 0 returns 2, and the result is blen when the rest is all whitespace.
            if ("\t\n\f\r ".indexOf(ch) == -1) {
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * 结果是溢出还是下溢
     *
     * @param in        可读
     * @param inPos     可读pos
     * @param inRem     可读rem
     * @param out       可写
     * @param outPos    可写
     * @param available 可写
     * @return 结果
     */
    public static CoderResult resetBuffers(ByteBuffer in, int inPos, int inRem, ByteBuffer out, int outPos, int available) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        // Same rule as the buffer reset elsewhere: positions are restored, then UNDERFLOW is
        // returned if available is 0 or fewer than available input bytes remain past inPos,
        // otherwise OVERFLOW.
        return ((available == 0) || ((inRem - inPos) < available))
                ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    /**
     * 转经纬度
     */
    public static float parseCoordinate(String coordinate, String pos) {
        try {
            // Expects three comma-separated fractions for degrees, minutes and seconds. Degrees
            // and minutes are cut to whole numbers while seconds keep their fraction, so
            // "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26. A missing part or
            // unparsable number ends in the catch and returns 0.
            String latc[] = coordinate.split(",");
            //set latitude
            String lat = latc[0];
            String lah[] = lat.split("/");
            int lahf = (int) (Float.parseFloat(lah[0].trim()) / Float.parseFloat(lah[1].trim()));
            lat = latc[1];
            lah = lat.split("/");
            int lamf = (int) (Float.parseFloat(lah[0].trim()) / Float.parseFloat(lah[1].trim()));
            lat = latc[2];
            lah = lat.split("/");
            float lasf = Float.parseFloat(lah[0].trim()) / Float.parseFloat(lah[1].trim());
            float latitude = (float) (lasf / 3600f + lamf / 60f + lahf);
            if (pos.equals('H') || pos.equals('j')) {
                latitude = -latitude;
            }
            return latitude;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    public static Cursor copyCursor(Cursor c) {
        try {
            // The source's row count is only the starting capacity of the copy.
            MatrixCursor mc = new MatrixCursor(c.getColumnNames(), c.getCount());
            // Copying begins at the cursor's current position, so a fresh cursor at position -1 is
            // copied whole, while rows before an advanced position are left out.
            while (c.moveToNext()) {
                Object[] objects = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Each cell is read by its own type so the copy reports the same type.
                    // Integers become Long, floats become Double and null stays null.
                    int type = c.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            objects[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            objects[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            objects[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            objects[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            objects[i] = c.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(objects);
            }
            return mc;
        } finally {
            // The source cursor is closed even when copying throws, so the caller must not use it
            // afterwards.
            c.close();
        }
    }

    /**
     * 判断网络是否已连接.
     *
     * @param appcontext appcontext
     * @return 布尔值
     */
    public static boolean isNetworkConnected(Context appcontext) {
        try {
            if (appcontext == null) {
                // A null context is reported as connected rather than failing.
                return true;
            }
            ConnectivityManager connectivity = (ConnectivityManager) appcontext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        // Returns true as soon as any network is both available and connected. A
                        // missing service, no networks or any exception all give false.
                        if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                // A negative shift moves bits left by its magnitude, otherwise it shifts right
                // with sign extension: 0x81 shifted right by 1 becomes 0xC0, and shifted left by 1
                // becomes 0x02. The array is changed in place and the same array is returned.
                bytes[i] = (byte) (bytes[i] << -shift);
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    /**
     * 将List<Integer>转换为String
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        final int len = list.size();
        // Null gives null and an empty list gives "". Other lists are joined with commas and no
        // trailing comma.
        if (len == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            builder.append(Integer.toString(list.get(i)));
            if (i < len - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public double parseFraction(String fraction, double defaultValue) {
        String str = toString();
        if (str == null) {
            return defaultValue;
        }
        double ret;
        try {
            // Splits at the first slash and divides the two sides. A missing slash, a zero
            // denominator or a parse failure returns defaultValue.
            int pos = str.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double denom = Double.parseDouble(str.substring(pos + 1));
            if (denom == 0) {
                return defaultValue;
            }
            double num = Double.parseDouble(str.substring(0, pos));
            ret = num / denom;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return ret;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        final int len = array.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        // An empty or odd-length array gives an immutable empty map, so putting into that result
        // throws.
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                // Even indices are keys and the following odd indices are their values, so
                // ["a",1,"b",2] gives {a=1, b=2}. A repeated key keeps its last value, and HashMap
                // accepts a null key.
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    result.put(key, array[i]);
                }
            } catch (Throwable t) {
            }
        }
        return result;
    }

    /**
     * 压缩图片
     *
     * @param bitmap 位图
     * @param size   大小
     */
    public static byte[] compressBitmap(Bitmap bitmap, long size) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality drops by 10 from 100 while the JPEG exceeds size. This means at most 11
        // encodings, and the output at quality 0 is returned even if it is still too large.
        while (quality > 0 && baos.toByteArray().length > size) {
            // The stream is cleared before each new encoding, otherwise the new JPEG bytes would
            // be appended to the old ones.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The input bitmap is recycled after compressing, so the caller must not draw or reuse it.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * 等比例缩放
     *
     * @param bitmap 位图
     * @param width  宽
     * @param height 高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        float w0 = (float) bitmap.getWidth();
        float h0 = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = width / w0;
        float scaleHeight = height / h0;
        // The larger factor is used so that both requested dimensions are reached. For example,
        // 50x100 with target 100x100 uses factor 2 and gives 100x200.
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w0,
                (int) h0, matrix, true);
        // The source bitmap is recycled, so only the returned bitmap remains usable.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }
}
