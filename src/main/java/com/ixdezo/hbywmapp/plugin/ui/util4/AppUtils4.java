/*
 * Static helpers, kept in one class, that cover several jobs: finding an array element by exact
 * class, turning rational GPS degree/minute/second text into a decimal, building SQL placeholder
 * lists and comma lists, parsing "type={...}" block strings, scaling and decoding bitmaps,
 * checking UTF-8 continuation bytes, hex MD5 digests, copying a Cursor into a MatrixCursor, URL
 * host matching, reflective method calls and primitive-to-wrapper class mapping. The methods keep
 * no shared state and never call one another, so each one can be used alone and in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils4 {

    /**
     * 返回数组中第一个类型恰为clazz的元素的索引，没有则返回-1
     *
     * @return int
     */
    public static int indexOfClass(Object[] arrays, Class clazz) {
        if (arrays == null || arrays.length == 0) {
            return -1;
        }

        for (int i = 0, j = arrays.length; i < j; i++) {
            // getClass().equals needs the exact runtime class, so a subclass instance does not
            // match; an Integer element searched with Number.class gives -1.
            if (arrays[i] != null && arrays[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 将度分秒格式的 GPS 坐标转换为 float 类型的经纬度
     *
     * @param value     GPS 坐标值
     * @param reference GPS 经纬度的标识
     * @return float 经纬度
     */
    public static float dmsToDecimal(String value, String reference) {

        float result = 0.0f;
        try {
            //将 gps 坐标的单位转换成度
            /*
            将"29/1,50/1,280681/10000"转换成float类型的数值
             */
            String[] arr1 = value.split(",");
            String[] str = arr1[0].split("/");
            // The int cast truncates a fractional degree, so "29/2" gives 14, not 14.5; minutes
            // are cut the same way, while seconds keep their fraction.
            int degrees = (int) (Float.parseFloat(str[0].trim()) / Float.parseFloat(str[1].trim()));
            String[] str1 = arr1[1].split("/");
            int minutes = (int) (Float.parseFloat(str1[0].trim()) / Float.parseFloat(str1[1].trim()));
            String[] str2 = arr1[2].split("/");
            float seconds = Float.parseFloat(str2[0].trim()) / Float.parseFloat(str2[1].trim());

            // Worked example for "29/1,50/1,280681/10000": degrees 29, minutes 50, seconds
            // 28.0681, so the result is 28.0681/3600 + 50/60 + 29 ≈ 29.8411.
            result = seconds / 3600f + minutes / 60f + degrees;
            //reference 与 'H' 或 'j' 相等时取负数
            if (reference.equals('H') || reference.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return result;
    }

    /**
     * Adds "?,?," to the StringBuilder without adding the extra comma to the last
     * placeholder.
     *
     * @param stringBuilder StringBuilder to append place holders. ie: "?,?,?"
     * @param length        Number of place holders to add.
     */
    public static void appendPlaceholders(final StringBuilder stringBuilder,
                                          final int length) {
        // A length of 3 appends "?,?,?", and a length of zero or below appends nothing.
        for (int i = 0; i < length; i++) {
            stringBuilder.append("?");
            if (i < length - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * Parses a block map.
     * <p>
     * [blockType={block1={struct11=value11};block2={struct21=value21}};blockType=value}],
     * [blockType=value]
     */
    private static Map<String, String> parseBlockMap(String blocks) {
        String[] vars = blocks.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String var : vars) {
            try {
                // A piece with no "={" gives indexOf -1, so substring throws and the catch drops
                // that piece; a plain "blockType=value" entry never reaches the map.
                String type = var.substring(0, var.indexOf("={"));
                String block = type
                        + "={";
                // The content runs from just after the first "type={" to the last '}' in the
                // piece, so "a={x=1}" maps "a" to "x=1".
                String content = var.substring(var.indexOf(block)
                                + block.length(),
                        var.lastIndexOf("}")
                );
                // When a type appears twice, the later piece overwrites the earlier one.
                map.put(type, content);
            } catch (Exception e) {
                continue;
            }
        }
        return map;
    }

    /**
     * bitmap缩放
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One factor is used for both axes, which keeps the aspect ratio; a 1000x600 bitmap with a
        // target of 500 gets a scale of 0.5 and becomes 500x300.
        float scale = (float) targetWidth / w;
        Matrix mtx = new Matrix();
        mtx.postScale(scale, scale);
        Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
        // The input bitmap is recycled here, so the caller must use only the returned bitmap
        // afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bit;
    }

    // 检查 UTF-8 后续字节 (10xxxxxx)，返回对应长度的 malformed 结果
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int length) {
        // Reads length-1 bytes from the buffer's current position and advances it.
        for (int i = 1; i < length; i++) {
            int b = in.get();
            // Masking with 192 (0xC0) and comparing to 128 (0x80) tests for the 10xxxxxx pattern;
            // with length 3 and a bad second byte, i is 1 and the result is malformed for length
            // 1.
            if ((b & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }
    public final static String md5Hex(String s) throws NoSuchAlgorithmException {

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        md5.update(s.getBytes());
        byte[] digest = md5.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : digest) {
            // The & 255 turns the signed byte into 0..255, so -1 becomes "ff" instead of a
            // sign-extended value.
            String hexString = Integer.toHexString(((int) b) & 255);
            // Pads single-digit values, so 10 becomes "0a"; the result is always 32 lowercase hex
            // characters.
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            stringBuilder.append(hexString);
        }
        return stringBuilder.toString();
    }
    /**
     * Copy the cursor in a new MatrixCursor and close the cursor.
     *
     * @param cursor the cursor to copy
     * @return the copied cursor
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor other = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Iteration starts from the cursor's current position, so rows the caller has already
            // moved past are not copied.
            while (cursor.moveToNext()) {
                Object[] arrayOfObject = new Object[cursor.getColumnCount()];
                for (int i = 0; i < arrayOfObject.length; i++) {
                    // The cases 0 to 4 are Android's Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT,
                    // STRING and BLOB, and each one is read with its matching getter.
                    switch (cursor.getType(i)) {
                        default:
                            // Any other type code throws, and the finally block still closes the
                            // source cursor.
                            throw new IllegalStateException();
                        case 0:
                            arrayOfObject[i] = null;
                            break;
                        case 1:
                            arrayOfObject[i] = cursor.getLong(i);
                            break;
                        case 2:
                            arrayOfObject[i] = cursor.getDouble(i);
                            break;
                        case 3:
                            arrayOfObject[i] = cursor.getString(i);
                            break;
                        case 4:
                            arrayOfObject[i] = cursor.getBlob(i);
                    }

                }

                other.addRow(arrayOfObject);
            }

            return other;
        } finally {
            // The source cursor is closed whether the copy succeeds or fails; the caller owns and
            // must close the returned MatrixCursor.
            cursor.close();
        }
    }

    public static Bitmap decodeScaledFromIntent(Intent data, int maxWidth) {
        Bitmap photo = null;

        if (data.getData() != null) {
            String filePath = "";
            if (TextUtils.isEmpty(filePath))
                return null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; the
            // flag is cleared afterwards so the later decode returns a real bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inJustDecodeBounds = false;


            int w;
            int h;
            if (options.outWidth < maxWidth) {
                // 宽度小于 maxWidth 时回收图片并返回 null
                photo = BitmapFactory.decodeFile(filePath);
                if (photo != null && !photo.isRecycled()) {
                    photo.recycle();
                }
                return null;
            } else {

                if (options.outWidth > options.outHeight && options.outWidth > 720) {
                    w = options.outWidth;
                    // A landscape 2000x1000 image gives 2000/720 = 2 by integer division; the
                    // decoder rounds any inSampleSize down to a power of two, so 3 acts as 2.
                    options.inSampleSize = (int) w / 720;
                } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
                    h = options.outHeight;
                    // A portrait 1000x3000 image gives 3000/1280 = 2, which halves both sides.
                    options.inSampleSize = (int) h / 1280;
                } else {
                    // Square images, and images within 720 wide or 1280 tall in their orientation,
                    // decode at full size.
                    options.inSampleSize = 1;
                }


                if (options.inSampleSize <= 0) {
                    options.inSampleSize = 1;
                }

                photo = BitmapFactory.decodeFile(filePath, options);
            }
        }

        return photo;
    }

    /**
     * Returns the average color along the bottom row of a Bitmap.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;
        // Only pixels on the bottom row, y = height-1, are sampled.
        int y = bitmap.getHeight() - 1;
        int c = bitmap.getWidth();
        int x = c - 1;
        for (int i = 0; i < x; i += 1) {
            int pixel = bitmap.getPixel(i, y);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0xff0000) >> 16;
            g += (pixel & 0xff00) >> 8;
            b += (pixel & 0xff);
        }
        a /= c;
        r /= c;
        g /= c;
        b /= c;
        // Repacks the averaged channels into one ARGB int in the same layout that getPixel
        // returns.
        a = (a << 24) | (r << 16) | (g << 8) | b;
        return a;
    }

    public static String joinIntegers(List<Integer> ints) {
        // A null list gives null, an empty list gives "", and [1,2,3] gives "1,2,3"; a null
        // element throws NullPointerException when unboxed.
        if (ints == null) {
            return null;
        }
        final int size = ints.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder sbu = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sbu.append(Integer.toString(ints.get(i)));
            if (i < size - 1) {
                sbu.append(",");
            }
        }
        return sbu.toString();
    }

    /**
     * 通过反射调用 targetObject 中声明的 method 并返回结果
     *
     * @throws NoSuchMethodException
     */
    public static Object invokeDeclaredMethod(Object targetObject,
                                              String method, Object[] args) throws NoSuchMethodException {
        if (targetObject == null) {
            return null;
        }
        // The args array must not be null, and neither may any element, because each one's runtime
        // class is read.
        Class<?>[] classes = new Class<?>[args.length];
        for (int i = 0; i < classes.length; i++) {
            // Parameter types come from the runtime classes of the arguments, so passing an
            // Integer does not find a method declared with an int parameter, and
            // NoSuchMethodException is thrown.
            classes[i] = args[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the object's own runtime class, so methods inherited
            // from a superclass are not found.
            Method meth = targetObject.getClass().getDeclaredMethod(method,
                    classes);
            if (meth != null) {
                // setAccessible lets private methods be invoked.
                meth.setAccessible(true);
                return meth.invoke(targetObject, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped and rethrown inside a
            // RuntimeException, while an IllegalAccessException falls through and the method
            // returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 检查URL的host是否匹配列表中的任一host
     */
    static public boolean hostMatches(String url, List<String> host, boolean ignoreCase) {
        if (url == null || host == null || host.isEmpty())
            return false;
        Uri uri = Uri.parse(url);
        String originHost = uri.getHost();
        // A URL with no host part, such as a relative path, gives null here and the method returns
        // false.
        if (originHost == null) {
            return false;
        }
        for (String h : host) {
            if (TextUtils.isEmpty(h)) {
                continue;
            }
            if (ignoreCase) {
                // With ignoreCase true the host must equal an entry exactly, via TextUtils.equals.
                if (TextUtils.equals(originHost, h)) {
                    return true;
                }
            } else {
                // With ignoreCase false, a substring match is enough, so the host "a.b.c" matches
                // the entry "b.c".
                if (originHost.contains(h)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 只对 Double.class 加锁并立即释放
    private static void lockDoubleClass(final int[] integers, Object[] objects, int i) {
        if (integers.length == 8) {
            synchronized (Double.class) {
            }
        } else if (integers.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static Class<?> toWrapperClass(Class<?> clz) {
        if (clz == null)
            return null;
        // Non-primitive classes, such as String.class, come back unchanged; int.class maps to
        // Integer.class.
        if (clz.isPrimitive()) {
            if (boolean.class == clz) {
                return Boolean.class;
            } else if (int.class == clz) {
                return Integer.class;
            } else if (long.class == clz) {
                return Long.class;
            } else if (short.class == clz) {
                return Short.class;
            } else if (byte.class == clz) {
                return Byte.class;
            } else if (double.class == clz) {
                return Double.class;
            } else if (float.class == clz) {
                return Float.class;
            } else if (char.class == clz) {
                return Character.class;
            } else if (void.class == clz) {
                return Void.class;
            }
        }
        return clz;
    }

    // 非 JSONObject 的值直接写入 root；JSONObject 的 key 只被遍历，不写入
    private void putJsonValue(String name, Object value, JSONObject root)
            throws JSONException {
        // A null name, value or root makes the call do nothing.
        if (name == null || value == null || root == null)
            return;
        if (!(value instanceof JSONObject)) {
            // put replaces any existing value under the same name, and it throws JSONException for
            // a NaN or infinite Double.
            root.put(name, value);
        }
        else{
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys
                    .hasNext();) {
                keys.next();
            }
        }
    }
}
