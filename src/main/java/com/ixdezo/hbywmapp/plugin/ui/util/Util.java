/*
 * Static helpers for Android UI code: copying a Cursor into an in-memory MatrixCursor, decoding
 * and scaling bitmaps, hashing strings to MD5 hex, moving a file through file channels, reflection
 * lookups, and building maps from arrays or "key={value}" strings. The class keeps no fields, so
 * no state is shared and no call order is needed. The bitmap scalers recycle their input whenever
 * a new bitmap is produced, so callers must use only the returned bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * 构建Json
     */
    private void putJsonValue(String key, Object value, JSONObject result) throws JSONException {
        // Any null argument makes this a no-op, so result is left untouched.
        if (key == null || value == null || result == null) {
            return;
        }

        if (value instanceof JSONObject) {
            Iterator iter = ((JSONObject) value).keys();
            while (iter.hasNext()) {
                iter.next();
            }
        } else {
            result.put(key, value);
        }
    }

    /**
     * Rows are read from the cursor's current position with moveToNext, so an already advanced
     * cursor loses its earlier rows; the source is closed in the finally block even when copying
     * throws.
     */
    public static Cursor copyCursor(Cursor source) {
        try {
            MatrixCursor clone = new MatrixCursor(source.getColumnNames(), source.getCount());

            while (source.moveToNext()) {
                Object[] values = new Object[source.getColumnCount()];

                for (int i = 0; i < source.getColumnCount(); i++) {
                    // The getter is chosen by column type so each value keeps its kind: integers
                    // become Long, floats become Double, blobs stay byte arrays.
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = source.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                clone.addRow(values);
            }

            return clone;
        } finally {
            source.close();
        }
    }

    /**
     * 加载图片
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minLimitation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int srcWidth = options.outWidth;
        int srcHeigth = options.outHeight;

        // Images narrower than minLimitation yield null.
        if (srcWidth < minLimitation) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return null;
        }

        int scaleFactor = 1;

        // Example: a 2160x1440 landscape image gives 2160/720 = 3; a 1080x2560 portrait gives
        // 2560/1280 = 2; square images take neither branch and keep factor 1. Integer division
        // floors, so a 1000-pixel-wide landscape gets 1.
        if (srcWidth > srcHeigth && srcWidth > 720) {
            scaleFactor = options.outWidth / 720;
        } else if (srcWidth < srcHeigth && srcHeigth > 1280) {
            scaleFactor = options.outHeight / 1280;
        }

        options.inSampleSize = (scaleFactor > 0 ? scaleFactor : 1);

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        return bitmap;
    }

    /**
     * 等比缩放 Bitmap，使其填满目标宽高
     */
    public static Bitmap scaleBitmapToFit(Bitmap src, float maxWidth, float maxHeight) {
        if (src == null) {
            return null;
        } else {
            float srcWidth = (float) src.getWidth();
            float srcHeight = (float) src.getHeight();
            Matrix matrix = new Matrix();
            float dx = maxWidth / srcWidth;
            float dy = maxHeight / srcHeight;

            // The larger ratio wins so the result covers both target sides. Example: 100x200
            // source, 300x300 target: dx = 3, dy = 1.5, both become 3, output 300x600.
            if (dy > dx) {
                dx = dy;
            } else {
                dy = dx;
            }

            matrix.postScale(dx, dy);
            Bitmap out = Bitmap.createBitmap(src, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);

            // createBitmap may return the source itself; it is recycled only when a distinct
            // bitmap came back.
            if (out != src && !src.isRecycled()) {
                src.recycle();
            }

            return out;
        }
    }

    /**
     * 判断字符串是全是 dot(.)
     */
    private static boolean isAllDots(char c, String s) {
        // Returns true only for non-empty strings made entirely of '.', e.g. "..." is true while
        // ".a" and "" are false.
        if (s == null || s.length() == 0) {
            return false;
        } else {
            int strLength = s.length();

            for (int i = 0; i < strLength; ++i) {
                if (s.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * 由键值交替排列的数组构建 Map，元素个数为奇数时返回空 Map
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args)
    {
        // A null array throws here when its length is read.
        int count = args.length;

        if (count == 0) {
            return Collections.emptyMap();
        }
        else if (count % 2 != 0) {
            // An odd count returns the same immutable empty map as the empty case, so callers
            // cannot add to either result.
            return Collections.emptyMap();
        }
        else {
            // Example: 6 elements give an initial capacity of 6*2/3+1 = 5 for the 3 pairs.
            Map<Object, Object> map = new HashMap<Object, Object>(count * 2 / 3 + 1);
            Object key = null;
            for (int i = 0; i < count; i++) {
                try {
                    // Even indexes hold keys and odd indexes hold values; a repeated key keeps the
                    // later value, and a null key is allowed by HashMap.
                    if (i % 2 == 0) {
                        key = args[i];
                    }
                    else {
                        map.put(key, args[i]);
                    }
                }
                catch (Throwable e) {
                }
            }
            return map;
        }
    }

    /**
     * 比较两个 Float 对象是否相等
     */
    public static boolean floatObjectsEqual(Float f1, Float f2) {
        if (f1 == null) {
            return (f2 == null);
        } else {
            // Float.compare counts NaN equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
            return f2 != null && Float.compare(f1, f2) == 0;
        }
    }

    /**
     * 查找方法：先查 System 的公共方法，再查 System 自身声明的方法
     */
    private Method findMethod( String methodName, Class[] parameterList )
            throws NoSuchMethodException
    {
        Class searchClass = System.class;
        Method method;

        try {
            // getMethod finds public methods, including inherited ones; getDeclaredMethod below
            // also finds non-public methods declared on System itself.
            method = System.class.getMethod(methodName, parameterList);
            return method;
        }
        catch (NoSuchMethodException ex) { /* ignore */ }

        try {
            method = searchClass.getDeclaredMethod(methodName, parameterList);
            return method;
        } catch (NoSuchMethodException e){
            throw new NoSuchMethodException();
        }
    }

    /**
     * 按 alpha 将颜色向黑色加深
     */
    private static int darkenColor(int color, int alpha) {
        // Example: color 0xFF8040 with alpha 128 gives fAlpha about 0.498, so r = 127, g = 64, b =
        // 32 after adding 0.5 and truncating. Alpha 0 keeps the color and 255 gives black.
        float fAlpha = 1f - (alpha / 255f);

        int r = (int) (fAlpha * (color >> 16 & 255) + 0.5d);
        int g = (int) (fAlpha * (color >> 8 & 255) + 0.5d);
        int b = (int) (fAlpha * (color & 255) + 0.5d);

        // The result is always fully opaque, whatever alpha the input color had.
        return 255 << 24 | r << 16 | g << 8 | b;
    }

    @SuppressWarnings("unchecked")
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] toMerge = {json1, json2};

            for (JSONObject obj : toMerge) {
                // Null inputs are skipped, and any exception during the loop makes the method
                // return null.
                if (obj == null) {
                    continue;
                }

                Iterator keys = obj.keys();

                while (keys.hasNext()) {
                    keys.next();
                }
            }

            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap scaleToWidth(Bitmap src, int width) {
        if (src == null) {
            return null;
        } else {
            int srcWidth = src.getWidth();
            int srcHeight = src.getHeight();
            // One factor scales both axes, keeping the aspect ratio. Example: 400x300 to width 200
            // gives scale 0.5 and a 200x150 result.
            float scale = ((float) width) / srcWidth;

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            Bitmap out = Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);
            if (out != src && !src.isRecycled()) {
                src.recycle();
            }

            return out;
        }
    }

    /**
     * 将 "key={value};key={value}" 形式的字符串解析为 Map
     */
    private static Map<String, String> parseMap(String str) {
        // Example: "a={1};b={x}" gives a mapped to "1" and b mapped to "x".
        String[] strs = str.split(";");
        Map<String, String> map = new HashMap<String, String>();

        for (String temp : strs) {
            try {
                String key = temp.substring(0, temp.indexOf("={"));
                String flag = key + "={";
                // The value runs from just after the key's "={" to the last "}" of the segment. A
                // segment lacking either marker throws inside the try and is skipped.
                String value = temp.substring(temp.indexOf(flag) + flag.length(), temp.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ex) {

            }
        }

        return map;
    }

    /**
     * md5加密
     */
    public static final String md5(String str) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // Bytes come from the platform default charset, so the same string can hash differently
        // under another charset.
        messageDigest.update(str.getBytes());
        byte messageDigestMD5[] = messageDigest.digest();

        StringBuilder hexString = new StringBuilder();
        for (byte temp : messageDigestMD5) {
            // Masking with 0xFF turns a negative byte into 0..255, and padding makes 0x0A read
            // "0a", so the result is always 32 hex digits.
            String hex = Integer.toHexString(0xFF & temp);

            while (hex.length() < 2) {
                hex = "0" + hex;
            }

            hexString.append(hex);
        }

        return hexString.toString();
    }

    /**
     * 移动文件
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        // The target keeps the source's file name inside targetDir; FileOutputStream overwrites an
        // existing file of that name.
        File target = new File(targetDir, source.getName());

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable t) {

        }

        try {
            inChannel = new FileInputStream(source).getChannel();
            // The source is deleted only after the whole transfer returns.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
        } catch (Throwable t) {
        } finally {
            // Closing an already closed channel has no effect, so inChannel can be closed here
            // again after the close inside the try.
            if (inChannel != null) {
                inChannel.close();
            }

            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * 将 Class 转换为 包装类
     */
    @SuppressWarnings("unchecked")
    public static Class<?> toWrapperClass(Class source) {
        if (source == null) {
            return null;
        } else {
            // Each of the nine primitive types, void included, maps to its wrapper, e.g. int.class
            // to Integer.class; other classes are returned unchanged.
            if (source.isPrimitive()) {
                if (Boolean.TYPE == source) {
                    return Boolean.class;
                } else if (Integer.TYPE == source) {
                    return Integer.class;
                } else if (Long.TYPE == source) {
                    return Long.class;
                } else if (Short.TYPE == source) {
                    return Short.class;
                } else if (Byte.TYPE == source) {
                    return Byte.class;
                } else if (Double.TYPE == source) {
                    return Double.class;
                } else if (Float.TYPE == source) {
                    return Float.class;
                } else if (Character.TYPE == source) {
                    return Character.class;
                } else if (Void.TYPE == source) {
                    return Void.class;
                } else {
                    return source;
                }
            } else {
                return source;
            }
        }
    }

    /**
     * 查找 Class 的索引
     */
    public static int indexOfClass(Object[] inArray, Class c) {
        if (inArray == null || inArray.length == 0) {
            return -1;
        }

        for (int i = 0, length = inArray.length; i < length; ++i) {
            // Matching uses exact class equality, so subclass instances do not match and null
            // elements are skipped. Example: ["a", 1] with Integer.class returns 1.
            if (inArray[i] != null && inArray[i].getClass().equals(c)) {
                return i;
            }
        }

        return -1;
    }

}
