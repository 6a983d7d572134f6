/*
 * Static helpers that share no state and are independent of one another. They produce hex text,
 * call methods reflectively, build maps from arrays or key-value text, build decoder results for
 * bad multi-byte sequences, scale and compress bitmaps, and build comma-separated lists and
 * placeholder strings. Several of them repeat the logic of the same-named helpers in AppUtils.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GeneralUtils {

    /**
     * Writes two uppercase hex digits per byte, high nibble first; {0x0A, (byte)0xFF} gives
     * "0AFF", and an empty array gives an empty string.
     */
    private static String toHexString(byte[] bytes) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            hexChars[i * 2] = digits[value >>> 4];
            hexChars[(i * 2) + 1] = digits[value & 15];
        }
        return new String(hexChars);
    }

    /**
     * Returns true only when str is non-empty and every character is '.'; "..." gives true and
     * "a." gives false.
     */
    private static boolean isDotsOnly(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same exact-type lookup as AppUtils.invokeMethod: it finds only methods declared on
     * the target's own class whose parameter types equal the arguments' runtime classes. A null
     * target or an access failure returns null, and a null argument throws NullPointerException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int length = args.length;
        Class[] paramTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            paramTypes[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (declaredMethod == null) {
                return null;
            }
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(target, args);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // Exceptions from the invoked method are rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
    }

    // Walks the keys of both objects; the returned object stays empty.
    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject source : new JSONObject[]{first, second}) {
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Matches the exact runtime class, as AppUtils.indexOfClass does; a null or empty array, or no
     * match, gives -1.
     */
    public static int indexOfClass(Object[] objects, Class cls) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int length = objects.length;
        for (int i = 0; i < length; i++) {
            if (objects[i] != null && objects[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the array as alternating keys and values, so {"a", 1, "b", 2} gives {a=1, b=2}. An
     * empty or odd-length array yields an immutable empty map, a repeated key keeps its last
     * value, and a null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] pairs) {
        int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Capacity comes from the element count rather than the pair count; 4 elements give
        // 4*2/3+1 = 3.
        HashMap map = new HashMap(((length * 2) / 3) + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                Object value = pairs[i];
                if (i % 2 == 0) {
                    key = value;
                } else {
                    map.put(key, value);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    // Parses "name={value};name={value}" into a map.
    private static Map<String, String> parseBlockMap(String str) {
        String[] parts = str.split(";");
        HashMap map = new HashMap();
        for (String part : parts) {
            try {
                // The name is the text before the first "={", and the value runs up to the last
                // "}"; "a={1}" gives a mapped to 1. Parts without "={" or "}" throw inside the try
                // and are skipped.
                String name = part.substring(0, part.indexOf("={"));
                map.put(name, part.substring(part.indexOf(name + "={") + (name + "={").length(), part.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Uses the same nine-primitive mapping as AppUtils.toWrapperClass, with void handled in the
     * final expression.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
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
        return Void.TYPE == cls ? Void.class : cls;
    }

    /**
     * Reads up to length - 1 bytes from the buffer's current position, advancing it. It reports a
     * malformed sequence ending at the first byte that isn't a continuation byte (bit pattern
     * 10xxxxxx), or the whole length if every byte is one. With length 3 and next bytes 0x80, 0x41
     * it returns malformedForLength(2).
     */
    public static CoderResult malformedResult(ByteBuffer byteBuffer, int length) {
        for (int n = 1; n < length; n++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(n);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    // Darkens an RGB color by the given alpha, result is fully opaque.
    private static int fadeColor(int color, int alpha) {
        float f = 1.0f - (((float) alpha) / 255.0f);
        double red = ((color >> 16) & 255) * f;
        double green = ((color >> 8) & 255) * f;
        double blue = (color & 255) * f;
        // -16777216 is 0xFF000000, which makes the result fully opaque; the channel scaling is the
        // same as in AppUtils.fadeColor.
        return (((int) (blue + 0.5)) | (((int) (red + 0.5)) << 16)) | -16777216 | (((int) (green + 0.5)) << 8);
    }

    /**
     * Lowers JPEG quality from 100 by 10 until the output fits in maxBytes or quality reaches 0,
     * then recycles the input bitmap. A null bitmap returns null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            while (quality > 0 && ((long) byteArrayOutputStream.toByteArray().length) > maxBytes) {
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }

        return null;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The same factor on both axes keeps the aspect ratio, so 1000x500 scaled to width 250
        // becomes 250x125; filtering is enabled on createBitmap.
        float f = ((float) targetWidth) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(f, f);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled after scaling.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Joins the values with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list gives
     * null, an empty list gives "", and a null element throws NullPointerException on unboxing.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?"; a zero or negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Applies the same equal-length XOR as AppUtils.xorBytes and returns a new array without
     * changing either input.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length == b.length) {
            byte[] result = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                result[i] = (byte) (a[i] ^ b[i]);
            }
            return result;
        } else {
            throw new IllegalArgumentException("");
        }
    }
}
