/*
 * Static helpers with no fields and no calls between them, so each can be used alone and in any
 * order. They cover colour darkening, whitespace skipping, copying a database cursor into memory,
 * joining integers, building a map from alternating keys and values, RC4 encryption, hex encoding,
 * bitmap decoding and size-limited JPEG compression, primitive-to-wrapper class mapping, and
 * setting buffer positions for a charset coding step.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类3
 *
 */
public class GeneralUtils3 {

    /**
     * Scales each RGB channel by 1 - percent/255, so the percent is measured on a 0–255 scale. For
     * example, 0xFF804020 with 51 gives factor 0.8, and the channels become 0x80→102.4→102,
     * 0x40→51.2→51 and 0x20→25.6→26. The +0.5 before the int cast rounds half up. Input alpha is
     * dropped and the result is always opaque.
     */
    private static int darkenColor(int color, int colorDarknessPercent) {
        float darkenFactor = 1.0f - ((float) colorDarknessPercent) / 255.0f;

        // Extract RGB components and darken them
        double blue = ((color >> 0) & 0xff) * darkenFactor;
        double green = ((color >> 8) & 0xff) * darkenFactor;
        double red = ((color >> 16) & 0xff) * darkenFactor;

        // Bit-shift the new RGB components back to single color int, fully opaque

        return
                ((int) (blue + 0.5) << 0) | ((int) (green + 0.5) << 8) | ((int) (red + 0.5) << 16) | 0xff000000;
    }

    /**
     * Returns the first index in [offset, limit) whose character is not tab, newline, form feed,
     * carriage return or space, or limit if all are. For "  ab" with offset 0 and limit 4 it
     * returns 2. limit must not exceed content's length, or charAt throws.
     */
    public static int skipWhitespace(String content, int offset, int limit) {

        for (int i = offset; i < limit; i++) {
            char c = content.charAt(i);
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    // This break only leaves the switch, so the loop goes on to the next
                    // character.
                    break;
                default:
                    return i;
            }
        }
        return limit;
    }

    /**
     * 根据方法名反射获取System类的方法
     *
     * @param methodName          String 方法名
     * @param parameterTypes_real Class[] 参数类型
     * @return Method 方法
     */
    private Method findMethod(String methodName, Class[] parameterTypes_real) throws NoSuchMethodException {
        // c starts at System and is used only by the declared-method fallback below.
        Class c = System.class;
        try {
            //1) 查询public方法
            return System.class.getMethod(methodName, parameterTypes_real);
        } catch (NoSuchMethodException ex) {
            //2) 查询类声明方法, 找不到时不再继续查询父类
            while (true) {
                try {
                    // getDeclaredMethod also finds non-public methods, but only those declared on
                    // c itself.
                    return c.getDeclaredMethod(methodName, parameterTypes_real);
                } catch (NoSuchMethodException ex2) {
                    c = c.getSuperclass();
                    if (c == null) {
                        throw new NoSuchMethodException();
                    }
                    throw new NoSuchMethodException();
                }
            }
        }
    }


    /**
     * True only for a non-empty string made entirely of '.' characters, such as "..."; null or ""
     * gives false. The result depends only on s.
     */
    private static boolean isAllDots(char start, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int index = 0; index < s.length(); index++) {
            if (s.charAt(index) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * 复制游标数据到新游标 耗时
     *
     * @param cursor 游标
     * @return 新游标
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            // The row count passed here only presizes the in-memory storage.
            matrixCursor = new MatrixCursor(
                    cursor.getColumnNames(), cursor.getCount()
            );
            // moveToNext starts from the cursor's current position, so rows already passed are not
            // copied; a fresh cursor at position -1 copies all rows. Integers become Long, floats
            // Double, strings String and blobs byte[].
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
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
                            // An unknown type code aborts the copy; the finally block still closes
                            // the source and the exception propagates, so nothing is returned.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
        } finally {
            // The source cursor is closed on every path, so callers must not use it after this
            // call; only the returned copy stays readable.
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * 用逗号拼接整型集合
     *
     * @param inputInts 集合
     * @return 拼接后字符串
     */
    public static String joinIntegers(List<Integer> inputInts) {
        // null in gives null out, an empty list gives "", and [1, 22, 3] gives "1,22,3". There is
        // no trailing comma because the separator is skipped after the last index.
        if (inputInts == null) {
            return null;
        }
        int itemCount = inputInts.size();
        if (itemCount == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < itemCount; ++i) {
            // A null element would throw a NullPointerException when it is unboxed here.
            builder.append(Integer.toString(inputInts.get(i)));
            if (i < itemCount - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    /**
     * 构建map
     *
     * @param encodedKeysAndValues 键与值
     * @return map
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] encodedKeysAndValues) {
        // Reads the array as key, value, key, value and so on: {"a", 1, "b", 2} gives {a=1, b=2}.
        // An empty or odd-length array returns the immutable empty map rather than a partial one.
        // A repeated key keeps its last value. A null array throws at the length read.
        int encodedKeysAndValuesLength = encodedKeysAndValues.length;

        if (encodedKeysAndValuesLength == 0) {
            return Collections.emptyMap();
        }
        if ((encodedKeysAndValuesLength % 2) != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is two thirds of the array length plus one; for 6 entries this is
        // 5, room for the 3 pairs.
        HashMap<Object, Object> hashMap = new HashMap<>(
                encodedKeysAndValuesLength * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < encodedKeysAndValuesLength; i++) {
            try {
                // Even indices set the pending key and odd indices store it with their value, so
                // each put pairs with the element just before it.
                if ((i % 2) == 0) {
                    key = encodedKeysAndValues[i];
                } else {
                    hashMap.put(key, encodedKeysAndValues[i]);
                }
            } catch (Throwable exp) {
                ;
            }
        }
        return hashMap;
    }

    /**
     * rc4加密
     *
     * @param key  密钥
     * @param data 待加密字符
     * @return 加密后字节, 失败时返回null
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        // Encrypts the UTF-8 bytes of data with RC4, keyed by the UTF-8 bytes of key. Any failure,
        // such as an unavailable algorithm or an unusable key length, is caught and leaves the
        // result null. An empty data string also yields null, because update returns null for
        // zero-length input.
        byte[] encrypted = null;
        try {
            byte[] strings = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec sk = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, sk);
            encrypted = cipher.update(strings);
        } catch (Throwable exp) {
            exp.getMessage();
        }
        return encrypted;

    }


    /**
     * Each byte becomes two uppercase hex digits, high nibble first: {0x0A, (byte) 0xFF} gives
     * "0AFF".
     */
    private static String toHexString(byte[] data) {
        final char[] DIGITS = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; ++i) {
            // Masking turns a negative byte such as -1 into 255, so the shifted value is a valid
            // index from 0 to 15.
            int b = data[i] & 0xFF;
            out[2 * i] = DIGITS[b >>> 4];
            out[2 * i + 1] = DIGITS[b & 0x0f];
        }
        return new String(out);
    }


    /**
     * 将图片解码为指定宽度大小的位图
     *
     * @param path     图片路径
     * @param minWidth 最小宽度
     * @return 缩放后位图
     */
    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        // The first decode only fills outWidth and outHeight without allocating pixels. An
        // unreadable file reports -1 there.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        // Images narrower than minWidth, including unreadable files with width -1, yield null.
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 and portrait images taller than 1280 are downsampled by
        // the integer ratio. For example, 3000x2000 gives 3000/720 = 4. Square images fall into
        // neither branch and keep 1.
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = (int) options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = (int) options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The decoder rounds inSampleSize down to a power of two, so 4 stays 4 but 3 decodes at
        // half size.
        Bitmap scaledBitmap = BitmapFactory.decodeFile(path, options);
        return scaledBitmap;
    }


    /**
     * 转换包装类
     *
     * @param originClass 原始类型
     * @return 对应的包装类型, 非基本类型原样返回
     */
    public static Class<?> toWrapperClass(Class originClass) {
        // Maps each primitive class, including void, to its wrapper, so int.class gives
        // Integer.class. Non-primitive classes such as String.class or Integer.class come back
        // unchanged, and null stays null.
        if (originClass == null) {
            return null;
        }
        if (originClass.isPrimitive()) {
            if (Boolean.TYPE == originClass) {
                return Boolean.class;
            }
            if (Integer.TYPE == originClass) {
                return Integer.class;
            }
            if (Long.TYPE == originClass) {
                return Long.class;
            }
            if (Short.TYPE == originClass) {
                return Short.class;
            }
            if (Byte.TYPE == originClass) {
                return Byte.class;
            }
            if (Double.TYPE == originClass) {
                return Double.class;
            }
            if (Float.TYPE == originClass) {
                return Float.class;
            }
            if (Character.TYPE == originClass) {
                return Character.class;
            }
            if (Void.TYPE == originClass) {
                return Void.class;
            }
        }
        return originClass;
    }


    /**
     * 图片按照指定尺寸压缩
     *
     * @param srcBitmap 原始位图
     * @param limit     最大尺寸
     * @return 压缩后字节数组
     */
    public static byte[] compressBitmapToSize(Bitmap srcBitmap, long limit) {
        // Encodes as JPEG at quality 100, then lowers the quality by 10 until the output fits
        // limit or quality reaches 0. For example, an image of 300 KB at 100 and 180 KB at 90 with
        // limit 200000 stops at 90. The result can still exceed limit if even quality 0 is too
        // large.
        if (srcBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        srcBitmap.compress(format, 100, baos);
        int maxQuality = 100;
        while (maxQuality > 0 && baos.toByteArray().length > limit) {
            // reset discards the previous attempt, so each size check measures only the newest
            // encoding.
            baos.reset();
            maxQuality -= 10;
            srcBitmap.compress(format, maxQuality, baos);
        }
        // The source bitmap is recycled here, so the caller must not draw or reuse it after this
        // call.
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return baos.toByteArray();
    }


    /**
     * 添加值到json对象
     *
     * @param key   键
     * @param value 值
     * @param json  对象
     */
    private void putJsonValue(String key, Object value, JSONObject json)
            throws JSONException {
        // A null key, value or target makes this a no-op.
        if (key == null || value == null || json == null) {
            return;
        }
        // A JSONObject value is walked key by key but adds nothing to json; only other values are
        // put under key.
        if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            json.put(key, value);
        }
    }

    public static CoderResult checkBuffers(ByteBuffer source,
                                           int sourcePositionIndex,
                                           int sourceLimitIndex,
                                           ByteBuffer destination,
                                           int destinationCapacity,
                                           int destinationLimit) {

        // Check buffer parameters
        ((Buffer) source).position(sourcePositionIndex);
        ((Buffer) destination).position(destinationCapacity);
        // Both positions are set before the check, whatever the outcome. The result is OVERFLOW
        // when destinationLimit is nonzero and the source span (limit index minus position index)
        // is at least destinationLimit; otherwise it is UNDERFLOW. For example, position 2, limit
        // 10 and destinationLimit 8 give 8 >= 8, so OVERFLOW. A destinationLimit of 0 always gives
        // UNDERFLOW.
        if (((destinationLimit != 0) &&
                ((sourceLimitIndex - sourcePositionIndex) >= destinationLimit))) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Only arrays of length 8 or 4 enter a block, and both enter the monitor of Double.class with
     * an empty body; any other length returns at once.
     */
    private static void lockBySize(int[] sizeVal, Object[] monitorObject, int lockCount) {
        if (sizeVal.length == 8) {
            synchronized (Double.class) {

            }
        } else if (sizeVal.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

}
