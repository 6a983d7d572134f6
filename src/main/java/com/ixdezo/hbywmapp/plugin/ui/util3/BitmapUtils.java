/*
 * Decodes, compresses and rescales Android bitmaps, and adds small independent helpers:
 * hex-to-byte parsing, byte XOR and shifting, in-memory Cursor copies, URL host matching,
 * null-tolerant equality, primitive-to-wrapper mapping and a key={value} parser. The methods keep
 * no shared state and can be called in any order. compressToSize and scaleBitmap recycle the
 * Bitmap they are given, so a caller must keep only the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BitmapUtils {
    /**
     * Decodes in two passes. A bounds-only pass reads the size, then a full pass decodes with an
     * integer sample size that brings the longer side near a 720x1280 screen. An Intent without a
     * data URI returns null.
     */
    public static Bitmap decodeScaledBitmap(Intent data, int partThreshold) {
        if (data.getData() == null) {
            return null;
        }

        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }

        // decode to find dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight. The flag must be cleared again before the final decode, which would otherwise
        // return no Bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);

        // decode for real
        options.inJustDecodeBounds = false;

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        if (outWidth < partThreshold) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // Integer division picks the factor. A 2000x1000 image gives 2000/720 = 2 and decodes at
        // about 1000x500, and a 1000x3000 image gives 3000/1280 = 2. Square images and images
        // within the bounds keep scale 1.
        int scale = 1;
        int screenWidth = 720;
        int screenHeight = 1280;
        if (outWidth > outHeight && outWidth > screenWidth)
            scale = options.outWidth / screenWidth;
        else if (outWidth < outHeight && outHeight > screenHeight)
            scale = options.outHeight / screenHeight;
        options.inSampleSize = scale > 0 ? scale : 1;

        return BitmapFactory.decodeFile(picturePath, options);
    }

    /**
     * Reads consecutive two-digit hex pairs, so "0aff" gives {0x0A, (byte) 0xFF}. An odd trailing
     * character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String text) {
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < text.length() / 2; i++) {
            String hex = text.substring(i * 2, i * 2 + 2);
            // Integer.valueOf yields 0..255, and byteValue wraps values above 127, so "ff" becomes
            // -1.
            data[i] = Integer.valueOf(hex, 16).byteValue();
        }
        return data;
    }

    /**
     * XORs two equal-length arrays into a new one, for example 0x0F ^ 0x3C = 0x33. A null argument
     * throws NullPointerException, and differing lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * Shifts every byte in place and returns the same array: left for a negative count, right for
     * a positive one. Each byte is widened to int and narrowed back, so right shifts keep the sign
     * ((byte) 0x80 >> 1 gives (byte) 0xC0) and bits past bit 7 are lost (0x41 << 1 gives (byte)
     * 0x82).
     */
    private static byte[] shiftBytes(byte[] bytes, int count) {
        for (int i = 0; i < bytes.length; i++) {
            if (count < 0) {
                bytes[i] <<= -count;
            } else {
                bytes[i] >>= count;
            }
        }
        return bytes;
    }

    /**
     * Encodes as JPEG from quality 100, lowering it by 10 until the output fits maxSize or quality
     * reaches 0. At most 11 encodings run, and the output at quality 0 may still exceed maxSize. A
     * null bitmap returns null.
     */
    public static byte[] compressToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            while (quality > 0 && outputStream.toByteArray().length > maxSize) {
                // Without the reset each attempt would be appended to the last, and the size test
                // would measure both.
                outputStream.reset();
                quality = quality - 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return outputStream.toByteArray();
        }
        return null;
    }

    /**
     * Scales both axes by width / oldWidth, so the aspect ratio holds: 1080x1920 with width 540
     * gives scale 0.5 and a 540x960 result, bilinear-filtered. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap oldMap, int width) {
        if (oldMap == null) {
            return null;
        }

        int oldWidth = oldMap.getWidth();
        int oldHeight = oldMap.getHeight();
        int newWidth = width;
        float scale = (float) newWidth / oldWidth;
        float scaleHeight = scale;
        // 缩放图片动作
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(oldMap, 0, 0, oldWidth, oldHeight, matrix, true);

        if (!oldMap.isRecycled()) {
            oldMap.recycle();
        }

        return newBitmap;
    }

    /**
     * Copies the rows from the cursor's current position to its end into a MatrixCursor, keeping
     * each column's storage type. The finally block closes the source even when copying throws. An
     * unknown column type throws IllegalStateException.
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            MatrixCursor copy = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] values = new Object[c.getColumnCount()];
                for (int pos = 0; pos < c.getColumnCount(); pos++) {
                    switch (c.getType(pos)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[pos] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[pos] = c.getLong(pos);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[pos] = c.getDouble(pos);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[pos] = c.getString(pos);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[pos] = c.getBlob(pos);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(values);
            }
            return copy;
        } finally {
            c.close();
        }
    }

    /**
     * Returns true when the host equals (exactMatch) or contains (otherwise) any non-empty entry.
     * Host "img.example.com" with entry "example.com" matches only in substring mode. A null URL,
     * a null or empty list, or a hostless URL gives false.
     */
    public static boolean hostMatches(String url, List<String> suffixes, boolean exactMatch) {
        if (url != null && suffixes != null && !suffixes.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) return false;
            for (String sb : suffixes) {
                if (!TextUtils.isEmpty(sb)) {
                    if (exactMatch) {
                        if (TextUtils.equals(host, sb)) {
                            return true;
                        }
                    } else {
                        if (host.contains(sb)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    /**
     * Float.compare makes NaN equal NaN and keeps 0.0f and -0.0f apart. Two nulls are equal, and
     * one null is not.
     */
    public static boolean floatEquals(Float float1, Float float2) {
        return float1 == null ? float2 == null : (float2 == null ? false : (Float.compare(float1.floatValue(), float2.floatValue()) == 0));
    }

    /**
     * Maps each primitive class, void included, to its wrapper. Other classes come back unchanged,
     * and null returns null.
     */
    public static Class<?> wrapPrimitive(Class klass) {
        if (null == klass) {
            return null;
        } else if (klass.isPrimitive()) {
            if (boolean.class == klass) {
                return Boolean.class;
            } else if (int.class == klass) {
                return Integer.class;
            } else if (long.class == klass) {
                return Long.class;
            } else if (short.class == klass) {
                return Short.class;
            } else if (byte.class == klass) {
                return Byte.class;
            } else if (double.class == klass) {
                return Double.class;
            } else if (float.class == klass) {
                return Float.class;
            } else if (char.class == klass) {
                return Character.class;
            } else if (void.class == klass) {
                return Void.class;
            }
        }
        return klass;
    }

    /**
     * Returns the first index whose element's class is exactly objectToFind. Subclass instances
     * and nulls are skipped, and -1 means no match.
     */
    public static int indexOfClass(Object[] array, Class objectToFind) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        for (int i = 0, size = length; i < size; i++) {
            if (array[i] != null) {
                if (array[i].getClass().equals(objectToFind)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Parses ';'-separated entries of the form key={value}.
     */
    private static Map<String, String> parseMap(String mapString) {
        // Splitting on ';' first means values cannot hold ';'. "a={1};b={x}" gives a=1 and b=x. An
        // entry without "={" throws in substring and is dropped, and a repeated key keeps its last
        // value.
        String[] mapArray = mapString.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String keyValueString : mapArray) {
            try {
                String key = keyValueString.substring(0, keyValueString.indexOf("={"));
                String value = keyValueString.substring(keyValueString.indexOf(key + "={")
                        + (key + "={").length(), keyValueString.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    public static boolean doubleEquals(Double double1, Double double2) {
        // Compares with ==, so unlike floatEquals, NaN never equals NaN and 0.0 equals -0.0.
        return double1 == null ? double2 == null : (double2 == null ? false : (double1.doubleValue() == double2.doubleValue()));
    }

    private java.lang.reflect.Method findMethod(String methodName, Class[] parameters) throws NoSuchMethodException {
        try {
            Class<?> jvmMethod = System.class;

            try {
                return System.class.getMethod(methodName, parameters);
            } catch (NoSuchMethodException e) {
                try {
                    return jvmMethod.getDeclaredMethod(methodName, parameters);
                } catch (NoSuchMethodException ex) {
                    jvmMethod = jvmMethod.getSuperclass();
                    if (jvmMethod == null) {
                        throw new NoSuchMethodException();
                    }
                    throw new NoSuchMethodException();
                }
            }
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodException();
        }
    }

    public static boolean isBalancedParens(String str) {

        if (str.length() == 0) {
            return false;
        }

        int count = 0;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && (count - 1) == 0 && i != str.length() - 1) {
                return false;
            }
            count++;
        }

        return count == 0;
    }
}
