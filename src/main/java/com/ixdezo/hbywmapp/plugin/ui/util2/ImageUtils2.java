/*
 * Stateless static helpers: JPEG compression and width scaling of bitmaps, a cursor snapshot, hex
 * and byte conversions, joining of placeholders and integers, colour fading, reflective calls to
 * declared methods, and parsing of semicolon-separated key blocks. The class holds no fields, so
 * the methods share no state and can be called in any order. Some methods use up their input. The
 * bitmap helpers recycle the bitmap they receive, and copyCursor closes its source cursor, so
 * callers should use only the returned object afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageUtils2 {

    /**
     * 把Bitmap对象压缩图片到指定大小，如果经过10轮压缩后仍然未成功，会手动停止。
     * @param bitmap            等待压缩的Bitmap对象
     * @param maxFileSize       压缩后的图片允许的最大大小
     * @return                  压缩后的二进制字节数组，或者为null
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxFileSize) {
        if (bitmap == null) {
            return null;
        }

        // 创建一个字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 压缩到 baos
        int kbyte = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, kbyte, baos);

        // 如果超过 maxFileSize，减小压缩质量，重新压缩
        while (kbyte > 0 && baos.toByteArray().length > maxFileSize) {
            // 重置baos，即让baos为为空
            baos.reset();
            // 每次都减少10的压缩质量，下一轮循环再循环判断
            kbyte -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, kbyte, baos);
        }

        // 回收原位图
        if (!bitmap.isRecycled()) {
            // The caller's bitmap is recycled here, so it cannot be drawn or compressed again
            // after this call.
            bitmap.recycle();
        }

        return baos.toByteArray();
    }

    /**
     * 字符正移，负的为负移
     * @param digit    待移位的字节数组
     * @param location 正数右移，负数左移
     * @return 移位后的原数组
     */
    private static byte[] shiftBytes(byte[] digit, int location){
        // Each byte is shifted in place on its own, and no bits carry between neighbours. The
        // right shift keeps the sign, so 0xF0 shifted right by 2 gives 0xFC. A left shift loses
        // high bits at the cast, so 0x81 shifted left by 1 gives 0x02. A location of 0 leaves the
        // array unchanged, and the same array reference is returned.
        int i;
        for(i = 0; i < digit.length; i++){
            if (location < 0) {
                digit[i] = (byte)(digit[i] << (-location));
            } else {
                digit[i] = (byte)(digit[i] >> location);
            }
        }
        return digit;
    }

    /**
     * Writes the count of question marks separated by commas, so 3 gives "?,?,?". Zero or a
     * negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, final int numPlaceholders) {
        for (int i = 0; i < numPlaceholders; i++) {
            sb.append("?");

            if (i < (numPlaceholders - 1)) {
                sb.append(",");
            }
        }
    }

    private static Map<String, String> parseKeyBlocks(String keyData)
    {
        // XXX={aaaaaa};
        // YYY={ddddd}

        // 首先分离密钥块
        String keyNames[] = keyData.split(";");

        Map<String, String> keys = new HashMap<String, String>();

        for (String keyName : keyNames)
        {
            try
            {
                // The block name is everything before the first "={". If a block lacks it, indexOf
                // returns -1, substring throws, and the empty catch drops that block.
                String thisKeyName = keyName.substring(0, keyName.indexOf("={"));

                // =号之后是 { ，直到 } 之前的字符，为密钥
                String startPattern = thisKeyName + "={";
                int i0 = keyName.indexOf(startPattern);

                // The search for name plus "={" finds the same first occurrence, so the key runs
                // from just after it to just before the block's last "}". A block with no "}"
                // throws and is dropped. A later block with the same name replaces the earlier
                // value.
                String thisKey = keyName.substring(i0 + startPattern.length(), keyName.lastIndexOf("}"));

                keys.put(thisKeyName, thisKey);
            }
            catch (Exception e)
            {
            }
        }

        return keys;
    }

    /**
     * 把指定的Cursor转换层一个内容相同的MatrixCursor，并关闭原Cursor
     */
    public static Cursor copyCursor(final Cursor cursor) {
        try {
            MatrixCursor matrix_cursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            // Copying starts from the cursor's current position. A fresh cursor at -1 copies every
            // row, but one already advanced copies only the rows after its position.
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];

                for (int idx = 0; idx < cursor.getColumnCount(); idx++) {
                    // The numeric cases are the Cursor FIELD_TYPE codes. Any other code throws
                    // IllegalStateException, and the finally block still closes the source.
                    switch (cursor.getType(idx)) {
                        case 0 /** FIELD_TYPE_NULL */:
                            row[idx] = null;
                            break;

                        case 4 /** FIELD_TYPE_BLOB */:
                            row[idx] = cursor.getBlob(idx);
                            break;

                        case 2 /** FIELD_TYPE_FLOAT */:
                            row[idx] = cursor.getDouble(idx);
                            break;

                        case 1 /** FIELD_TYPE_INTEGER */:
                            row[idx] = cursor.getLong(idx);
                            break;

                        case 3 /** FIELD_TYPE_STRING */:
                            row[idx] = cursor.getString(idx);
                            break;

                        default:
                            throw new IllegalStateException();
                    }
                }

                matrix_cursor.addRow(row);
            }

            return matrix_cursor;
        } finally {
            // The source is closed on success and on failure alike.
            cursor.close();
        }
    }

    /**
     * 按比例把颜色的 RGB 分量向黑色减淡，返回完全不透明的颜色
     *
     * @param fgc_ARGB     原颜色
     * @param fgc_fade_amt 减淡量 0 ~ 255，0 表示不变，255 表示黑色
     * @return 减淡后的颜色
     */
    private static int blendColorWithAlpha(final int fgc_ARGB, final int fgc_fade_amt) {
        // A fade of 0 gives scale 1 and 255 gives 0. With a fade of 51 the scale is 0.8, so a red
        // of 200 becomes 160.5, which truncates to 160. The added 0.5 rounds to the nearest value.
        final float scale = (1 - (fgc_fade_amt / 255.f));

        final int r = (int) (((fgc_ARGB >> 16) & 0xFF) * scale + 0.5);
        final int g = (int) (((fgc_ARGB >> 8) & 0xFF) * scale + 0.5);
        final int b = (int) ((fgc_ARGB & 0xFF) * scale + 0.5);

        // The source alpha is discarded, and the result always has alpha 0xFF.
        final int fgc_fade_ARGB = (255 << 24) | (r << 16) | (g << 8) | b;

        return fgc_fade_ARGB;
    }

    /**
     * byte[] 数组转大写 hex字符串
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] HEX_ARRAY = { '0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F' };
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking turns a negative byte into 0 to 255, so both table indexes stay in 0 to 15.
            // For example, -1 becomes 255, which gives "FF".
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 找出指定数组对象中指定类型的数组索引
     *
     * @param arr 数组
     * @param cls 类型
     *
     * @return 返回找到的第一个索引，否则为 -1
     */
    public static int indexOfClass(Object[] arr, Class cls) {
        if (arr == null || arr.length == 0) {
            return -1;
        }

        for (int i = 0, N = arr.length; i < N; i++) {
            if (arr[i] == null) {
                continue;
            }

            // The class must match exactly, so instances of a subclass of cls are not found. Null
            // entries are skipped.
            if (arr[i].getClass().equals(cls)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 把位图按比例缩放到指定宽度，并回收原图
     *
     * @param srcBitmap   需要被转换的图片
     * @param desktopWith 目标图片的宽度
     */
    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int desktopWith) {
        if (srcBitmap == null) {
            return null;
        }

        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();

        // 计算缩放比例
        float scale = ((float) desktopWith) / width;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // The filter flag asks for smoothed scaling. The source is recycled once the scaled copy
        // exists.
        Bitmap retBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }

        // 返回新的图片
        return retBitmap;
    }

    /**
     * 将多个整数连接成形如“1,2,3”这样以逗号分隔开的字符串形式
     */
    public static String joinIntegers(List<Integer> selectIds) {
        if(null == selectIds) {
            return null;
        }
        int size = selectIds.size();
        if(size == 0) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for(int i=0; i < size; i++) {
            // A null element fails on unboxing. For example, [1, 2, 3] gives "1,2,3".
            str.append(Integer.toString(selectIds.get(i)));
            if(i < size-1) {
                str.append(",");
            }
        }
        return str.toString();
    }

    public static JSONArray readJsonArray(Parcel in) {
        JSONArray arr = null;
        // Reads one string at the parcel's current position, so the writer must have written the
        // array as a string there. A null, empty or invalid JSON string returns null.
        String str = in.readString();
        if(!TextUtils.isEmpty(str)) {
            try {
                arr = new JSONArray(str);
            } catch (JSONException e) {
            }
        }
        return arr;
    }

    /**
     * 调用同一个类的私有方法。
     * 只能调用类自己定义的方法(可以是私有方法)，不能调用父类的方法。
     *
     * @param owner      调用对象
     * @param methodName 方法名
     * @param args       参数
     * @return 方法返回值
     */
    public static Object invokeDeclaredMethod(Object owner, String methodName, Object[] args) throws NoSuchMethodException {
        // A null owner returns null without any lookup. args must be non-null and hold no null
        // elements, because their runtime classes select the method.
        if (owner == null) {
            return null;
        }

        Method method = null;

        int N = args.length;
        Class[] argsClass = new Class[N];

        for(int i=0; i<N;i++){
            // The exact runtime classes are used. A method declared with an int or Object
            // parameter is not found when it is passed an Integer, and the lookup throws
            // NoSuchMethodException.
            argsClass[i] = args[i].getClass();
        }

        Class cls = owner.getClass();

        // 只在自己的类中查找
        try {
            // getDeclaredMethod searches only the owner's runtime class, so methods declared in
            // superclasses are not found.
            method = cls.getDeclaredMethod(methodName, argsClass);
        } catch (NoSuchMethodException e) {
            throw e;
        }

        if (method == null) {
            return null;
        }

        method.setAccessible(true);

        try {
            return method.invoke(owner, args);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the target method becomes the cause of the
            // RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    private static void lockDoubleClass(int[] values, Object[] args, int index) {
        if ((values).length == 8) {
            synchronized (Double.class) {

            }
        } else if ((values).length == 4) {
            synchronized (Double.class) {

            }
        }

    }

    /**
     * 比较两个Float是否相等
     */
    public static boolean floatEquals(final Float d1, final Float d2) {
        // 两个都为null时相等
        if (d1 == null) {
            return (d2 == null);
        }

        // 一个不为null时不相等
        if (d2 == null) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator on primitives.
        return (Float.compare(d1.floatValue(), d2.floatValue()) == 0);
    }

    public static Bitmap decodeScaledBitmap(Intent data, int expectedWidth) {

        // 对图片进行压缩处理，压缩倍数可以不一样
        if (data.getData() == null) {
            return null;
        }

        String srcPath = "";

        if(TextUtils.isEmpty(srcPath)){
            return null;
        }

        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;

        bitmap = BitmapFactory.decodeFile(srcPath, options); // 此时返回bitmap为null
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        // 宽度小于期望宽度时，回收解码结果并返回 null
        if (w < expectedWidth) {
            // An image narrower than expectedWidth is fully decoded, then recycled, and the method
            // returns null.
            bitmap = BitmapFactory.decodeFile(srcPath);
            if (null != bitmap && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }

        // 将分辨率压缩到width*height左右。因为是按整数倍压缩，所以实际上分辨率和width*height会有些差别
        int width = 720;
        int height = 1280;

        // 压缩图片
        int beWidth = 1;
        // Integer division sets the sample size. A 3000x2000 landscape image gives 3000/720 = 4,
        // which decodes to about 750x500. Square images and images within 720x1280 keep a sample
        // size of 1.
        if (w > h && w > width) {// 如果宽度大，以宽度为基准
            beWidth = options.outWidth / width;
        } else if (w < h && h > height) {// 如果高度高度大，以高度为基准
            beWidth = options.outHeight / height;
        }

        // The guard keeps inSampleSize at least 1.
        if (beWidth <= 0) {
            beWidth = 1;
        }

        options.inSampleSize = beWidth;// 设置缩放比例
        bitmap = BitmapFactory.decodeFile(srcPath, options);
        return bitmap;
    }

    /**
     * 把16进制的字符串转换为字节数组
     * @param s 16进制字符串
     * @return 字节数组
     */
    public static byte[] hexStringToByteArray(String s) {
        // An odd trailing character is ignored. Each pair is parsed in base 16, so "7F80" gives
        // 0x7F and then 128, which byteValue turns into -128. A character that is not hex throws
        // NumberFormatException.
        int len = s.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int start = i * 2;
            bytes[i] = Integer.valueOf(s.substring(start, start + 2), 16).byteValue();
        }
        return bytes;
    }
}
