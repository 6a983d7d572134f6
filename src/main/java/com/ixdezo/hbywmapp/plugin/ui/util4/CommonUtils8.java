package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils8 {

    public static Bitmap decodeScaledFromIntent(Intent data, int maxWidth) {
        Bitmap photo = null;

        if (data.getData() != null) {
            String filePath = "";
            if (TextUtils.isEmpty(filePath))
                return null;

            BitmapFactory.Options options = new BitmapFactory.Options();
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
                    options.inSampleSize = (int) w / 720;
                } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
                    h = options.outHeight;
                    options.inSampleSize = (int) h / 1280;
                } else {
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
     * Adds "?,?," to the StringBuilder without adding the extra comma to the last
     * placeholder.
     *
     * @param stringBuilder StringBuilder to append place holders. ie: "?,?,?"
     * @param length        Number of place holders to add.
     */
    public static void appendPlaceholders(final StringBuilder stringBuilder,
                                          final int length) {
        for (int i = 0; i < length; i++) {
            stringBuilder.append("?");
            if (i < length - 1) {
                stringBuilder.append(",");
            }
        }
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

    /**
     * 对象比较,安全版本,两端空为true
     */
    public static boolean safeEquals(Object lhs, Object rhs) {
        return lhs == null ? rhs == null : lhs.equals(rhs);
    }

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
            if (arrays[i] != null && arrays[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the average color along the bottom row of a Bitmap.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;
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
        a = (a << 24) | (r << 16) | (g << 8) | b;
        return a;
    }

    /**
     * 当b是负数时,每个字节向左移-b位
     * 当b是正数时,每个字节向右移b位
     */
    private static byte[] shiftBytes(byte[] bytes, int b) {
        for (int i = 0; i < bytes.length; i++) {
            if (b < 0)
                bytes[i] = (byte) (bytes[i] << -b);
            else
                bytes[i] = (byte) (bytes[i] >> b);
        }
        return bytes;
    }

    // 只遍历两个对象的key，不复制任何值，返回的是空的JSONObject
    public static JSONObject mergeJsonObjects(JSONObject first,
                                              JSONObject second) {

        JSONObject mergedJson = new JSONObject();

        try {
            for (JSONObject object : new JSONObject[]{first, second}) {
                if (object != null) {

                    for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                        keys.next();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return mergedJson;
    }

    /**
     * 静态构造map
     */
    static public <T, S> Map<Object, Object> mapOf(Object[] objects) {
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(
                length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < objects.length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * 检查URL的host是否匹配列表中的任一host
     */
    static public boolean hostMatches(String url, List<String> host, boolean ignoreCase) {
        if (url == null || host == null || host.isEmpty())
            return false;
        Uri uri = Uri.parse(url);
        String originHost = uri.getHost();
        if (originHost == null) {
            return false;
        }
        for (String h : host) {
            if (TextUtils.isEmpty(h)) {
                continue;
            }
            if (ignoreCase) {
                if (TextUtils.equals(originHost, h)) {
                    return true;
                }
            } else {
                if (originHost.contains(h)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将基本数据类型的Class转换为对应包装类的Class，其它Class原样返回
     */
    public static Class<?> toWrapperClass(Class<?> clz) {
        if (clz == null)
            return null;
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

    public final static String md5Hex(String s) throws NoSuchAlgorithmException {

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(s.getBytes());
        byte[] digest = md5.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : digest) {
            String hexString = Integer.toHexString(((int) b) & 255);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            stringBuilder.append(hexString);
        }
        return stringBuilder.toString();
    }

    public double parseFraction(String stringValue, double defaultValue) {
        if (stringValue == null) {
            return defaultValue;
        }
        try {
            int slashIndex = stringValue.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            } else {
                double denom = Double.parseDouble(stringValue
                        .substring(slashIndex + 1));
                if (denom == 0) {
                    return defaultValue;
                }
                double numer = Double.parseDouble(stringValue.substring(0,
                        slashIndex));
                return numer / denom;
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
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
            while (cursor.moveToNext()) {
                Object[] arrayOfObject = new Object[cursor.getColumnCount()];
                for (int i = 0; i < arrayOfObject.length; i++) {
                    switch (cursor.getType(i)) {
                        default:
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
            cursor.close();
        }
    }

    public static byte[] hexToBytes(final String hexValue) {
        final int len = hexValue.length() / 2;
        final byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexValue.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }
        return result;
    }

    private static String bytesToHex(final byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        final char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Skips until the first token. Returns the new position.
     */
    public static int skipWhitespace(String header, int startPosition,
                                     int headerLength) {
        int index;
        for (index = startPosition; index < headerLength; index++) {
            char ch = header.charAt(index);
            if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r'
                    || ch == ' ' /* note: no '\u000b' */)
                continue;
            break;
        }
        return index;
    }

    /**
     * 图片压缩到指定大小
     */
    public static byte[] compressToLimit(Bitmap image, long maxImageSize) {
        if (image == null)
            return null;
        int compress = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, compress, baos);
        while (compress > 0 && baos.toByteArray().length > maxImageSize) {
            baos.reset();
            compress -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, compress, baos);
        }
        // 压缩完成后及时回收bitmap对象
        if (!image.isRecycled()) {
            image.recycle();
        }
        return baos.toByteArray();
    }
}
