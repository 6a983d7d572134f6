/*
 * Static helpers for reflection (finding an array element by class, calling declared methods,
 * boxing primitive classes, looking up System methods), URL host matching, bitmap decoding and
 * scaling, moving files, darkening colors, turning key/value arrays into maps, and null-safe
 * comparisons. The class holds no fields, and no method calls another, so there is no required
 * call order. putJsonValue and findMethod are instance methods, and all the others are static.
 * scaleBitmapToWidth recycles the Bitmap passed to it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils2 {
    /**
     * Returns the index of the first non-null element whose runtime class equals clazz exactly, so
     * subclasses do not match. For {null, "a", 1} with Integer.class the result is 2, and null,
     * empty or no match gives -1.
     */
    public static int findIndexByClass(Object[] objects, Class<?> clazz) {
        if (objects==null || objects.length==0)
            return -1;
        for (int i=0, size=objects.length; i<size; ++i)
            if (null != objects[i] && objects[i].getClass().equals(clazz))
                return i;
        return -1;
    }

    // True when s is non-empty and consists of '.' characters only; the char argument is not consulted.
    private static boolean isDotsOnly(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0, length = s.length(); i < length; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * A null argument makes this a no-op. A JSONObject value only has its keys iterated and is not
     * stored, and any other value is put under key, replacing an existing entry.
     */
    private void putJsonValue(String key, Object value, JSONObject objCurrent) throws JSONException {
        if (key == null || value == null || objCurrent == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject objTemp = (JSONObject) value;
            Iterator<String> iter = objTemp.keys();
            while (iter.hasNext()) {
                iter.next();
            }
            return;
        }
        objCurrent.put(key, value);
    }

    /**
     * Reads up to start - 1 bytes from the buffer's current position, advancing it, and stops at
     * the first byte that is not a UTF-8 continuation byte (10xxxxxx). With start 3 and bytes
     * 0x80, 0x41, the second byte fails at i = 2 and the result is malformedForLength(2). If every
     * byte read passes, the length is start.
     */
    public static CoderResult malformedUtf8Length(ByteBuffer buf, int start) {
        for (int i = 1; i < start; i++) {
            if ((buf.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(start);
    }

    /**
     * Comma-joins the list, so [4, 5] gives "4,5"; a null list returns null and an empty list
     * returns "".
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder strJoined = new StringBuilder();
        for (int i = 0; i < size; i++) {
            strJoined.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                strJoined.append(",");
            }
        }
        return strJoined.toString();
    }

    /**
     * Calls the method declared on obj's own class whose parameter types equal the arguments'
     * runtime classes, bypassing access checks. An exception from the target is wrapped in
     * RuntimeException, and an access failure yields null.
     */
    public static Object invokeDeclaredMethod(Object obj, String name, Object[] params) throws NoSuchMethodException {
        Object objRet = null;
        if (obj == null) {
            return null;
        }
        Class<?>[] paramsClass = new Class[params.length];
        for (int i = 0; i < paramsClass.length; i++) {
            paramsClass[i] = params[i].getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(name, paramsClass);
            if (method != null) {
                method.setAccessible(true);
                objRet = method.invoke(obj, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2.getTargetException());
        }
        return objRet;
    }

    /**
     * Compares the host parsed by Uri with each non-empty entry. When equal is true the host must
     * match exactly, and otherwise the entry only has to be a substring, so host "a.b.c" matches
     * entry "b.c" only when equal is false. A URL with no host returns false.
     */
    public static boolean urlHostMatches(String url, List<String> matches, boolean equal) {
        if (url == null || matches == null || matches.isEmpty()) {
            return false;
        }
        String sURLHost = Uri.parse(url).getHost();
        if (sURLHost == null) {
            return false;
        }
        for (String s : matches) {
            if (!TextUtils.isEmpty(s)) {
                if (equal) {
                    if (TextUtils.equals(sURLHost, s)) {
                        return true;
                    }
                } else if (sURLHost.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a primitive class to its wrapper class, such as int.class to Integer.class and
     * void.class to Void.class. A non-primitive class is returned unchanged, and null returns
     * null.
     */
    public static Class<?> getBoxedType(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            }
            if (Integer.TYPE == cls) {
                return Integer.class;
            }
            if (Long.TYPE == cls) {
                return Long.class;
            }
            if (Short.TYPE == cls) {
                return Short.class;
            }
            if (Byte.TYPE == cls) {
                return Byte.class;
            }
            if (Double.TYPE == cls) {
                return Double.class;
            }
            if (Float.TYPE == cls) {
                return Float.class;
            }
            if (Character.TYPE == cls) {
                return Character.class;
            }
            if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Produces two uppercase hex digits per byte after masking to 0..255, so {10, -1} gives
     * "0AFF".
     */
    private static String toHexString(byte[] src) {
        char[] bhex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] data = new char[(src.length * 2)];
        for (int i = 0; i < src.length; i++) {
            int value = src[i] & 255;
            int pos = i * 2;
            data[pos] = bhex[value >>> 4];
            data[pos + 1] = bhex[value & 15];
        }
        return new String(data);
    }

    /**
     * Copies fileFrom into the directory fileTo under the same name through a channel transfer,
     * overwriting any file already there, then deletes the source. A failure during the copy is
     * caught and only closes the channels, so the caller does not see it.
     */
    public static void moveFile(File fileFrom, File fileTo) throws IOException {
        File file = new File(fileTo, fileFrom.getName());
        FileChannel fc = null;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            fc = outputStream.getChannel();
        } catch (Throwable th) {
        }
        FileChannel fci = null;
        try {
            fci = new FileInputStream(fileFrom).getChannel();
            fci.transferTo(0, fci.size(), fc);
            fci.close();
            // The source is deleted only after transferTo has returned.
            fileFrom.delete();
            fci.close();
            if (fc != null) {
                fc.close();
            }
        } catch (Throwable th2) {
            if (fci != null) {
                fci.close();
            }
            if (fc != null) {
                fc.close();
            }
        }
    }

    public static Bitmap decodeSampledBitmap(String filePath, int maxMemory) {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, decodeOptions);
        decodeOptions.inJustDecodeBounds = false;
        int imgWidth = decodeOptions.outWidth;
        int imgHeight = decodeOptions.outHeight;
        // As in the sampled decode above, a width below maxMemory returns null after a throwaway
        // full decode.
        if (imgWidth < maxMemory) {
            Bitmap bmNew = BitmapFactory.decodeFile(filePath);
            if (!(bmNew == null || bmNew.isRecycled())) {
                bmNew.recycle();
            }
            return null;
        }
        // A landscape image wider than 720 is sampled by width / 720, a portrait image taller than
        // 1280 by height / 1280, and any other image by 1. For example, 1500x800 gives 1500 / 720
        // = 2.
        decodeOptions.inSampleSize = (imgWidth <= imgHeight || imgWidth <= 720) ? (imgWidth >= imgHeight || imgHeight <= 1280) ? 1 : decodeOptions.outHeight / 1280 : decodeOptions.outWidth / 720;
        if (decodeOptions.inSampleSize <= 0) {
            decodeOptions.inSampleSize = 1;
        }
        Bitmap bmNew2 = BitmapFactory.decodeFile(filePath, decodeOptions);
        if (bmNew2 != null) {
            return bmNew2;
        }
        return null;
    }

    /**
     * Reads the array as alternating keys and values, so {"a", 1, "b", 2} gives {a=1, b=2}, and a
     * later duplicate key overwrites an earlier one. An empty or odd-length array returns an
     * immutable empty map, and a null array throws.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        if (array.length == 0) {
            return Collections.emptyMap();
        }
        if ((array.length % 2) != 0) {
            return Collections.emptyMap();
        }
        // For 6 elements the initial capacity is 6 * 2 / 3 + 1 = 5, which HashMap rounds up to a
        // table of 8.
        Map<Object, Object> map = new HashMap<>(array.length * 2 / 3 + 1);
        Object key = null;
        for (int i2 = 0; i2 < array.length; i2++) {
            try {
                if (i2 % 2 == 0) {
                    key = array[i2];
                } else {
                    map.put(key, array[i2]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }

    /**
     * Compares primitive values with !=, so NaN never equals NaN and 0.0 equals -0.0, unlike
     * Double.equals. Two nulls are equal.
     */
    public static boolean doublesEqual(Double double1, Double double2) {
        if (double1 == null) {
            if (double2 == null) {
                return true;
            }
            return false;
        } else if (double2 == null || double1.doubleValue() != double2.doubleValue()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the same factor width / w to both axes, so the aspect ratio is kept: 400x300 scaled
     * to width 200 uses 0.5 and gives 200x150. The input is recycled afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = ((float) width) / ((float) w);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Empty input, or a first character other than '(', returns false at once.
     */
    public static boolean isParenthesized(String s) {
        if (s.length() == 0) {
            return false;
        }
        int parens = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')' && parens - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            parens++;
        }
        return parens == 0;
    }

    // Scales each RGB channel by (1 - darkenAmount / 255) and returns an opaque color.
    private static int darkenColor(int color, int darkenAmount) {
        // darkenAmount 51 gives a factor of 0.8, so a channel value of 200 becomes 160.0. Adding
        // 0.5 before the cast below rounds to the nearest integer rather than truncating.
        float factor = 1.0f - (((float) darkenAmount) / 255.0f);
        double red = ((color >> 16) & 255) * factor;
        double green = ((color >> 8) & 255) * factor;
        double blue = (color & 255) * factor;
        return (int) (blue + 0.5d) | (int) (red + 0.5d) << 16 | 0xff000000 | (int) (green + 0.5d) << 8;
    }

    /**
     * First looks for a public method of System, including inherited ones. It then tries the
     * methods declared on System itself, and if that lookup also fails, it throws
     * NoSuchMethodException.
     */
    private Method findMethod(String methodName, Class[] params) throws NoSuchMethodException {
        Class<?> clazz = System.class;
        try {
            return System.class.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return clazz.getDeclaredMethod(methodName, params);
                } catch (NoSuchMethodException e2) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                    throw new NoSuchMethodException();
                }
            }
        }
    }
}
