/*
 * Gathers helpers for decoding bitmaps from a path with a sample size, averaging a row of pixels,
 * reflective method lookup and calls, parcel and JSON reading, UTF-8 continuation checks,
 * byte-array concat and XOR, building maps from key-value arrays, section parsing and copying a
 * Cursor into memory. The class has no fields, so the methods are independent and can be called in
 * any order. readJsonArray, invokeDeclaredMethod and buildMap can signal failure by returning null
 * or an empty map rather than throwing, so callers must check results.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ReflectBitmapUtils {
    /**
     * Reads the size with a bounds-only decode, returns null for images narrower than
     * requestedWidth, then decodes with sample size width/720 for landscape over 720 px or
     * height/1280 for portrait over 1280 px. E.g. 4000x3000 gives 5, 1080x2560 gives 2 and
     * 2000x2000 gives 1.
     */
    public static Bitmap decodeSampledFromPath(String path, int requestedWidth) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 计算inSampleSize
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // An unreadable path leaves outWidth at -1, so it also lands here and yields null.
        if (width < requestedWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
    /**
     * Throws NullPointerException for a null intent and returns null when it carries no data Uri.
     */
    public static Bitmap decodeSampledFromIntent(Intent data, int requestedWidth) {
        if (data.getData() == null) return null;

        // the image path is always empty, so no bitmap gets decoded
        String selectedImage = "";
        if (TextUtils.isEmpty(selectedImage)) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedImage, options);
        // 计算inSampleSize
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < requestedWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(selectedImage);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(selectedImage, options);
    }

    /**
     * Scales R, G and B by 1 - alpha/255 with rounding and forces full opacity, so alpha 0 keeps
     * the colour and alpha 255 gives opaque black.
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        float alphaWidth = 1.0f - alpha / 255f;
        int newR = (int) (((color >> 16) & 0xFF) * alphaWidth + 0.5);
        int newG = (int) (((color >> 8) & 0xFF) * alphaWidth + 0.5);
        int newB = (int) ((color & 0xFF) * alphaWidth + 0.5);
        return (0xFF << 24) | (newR << 16) | (newG << 8) | newB;
    }

    /**
     * Null-safe, but compares with ==, so NaN never equals NaN while 0.0 equals -0.0, the opposite
     * of floatsEqual on both counts.
     */
    public static boolean doublesEqual(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }

    /**
     * Consumes the next string from the parcel, advancing its read position even on failure; a
     * null, empty or malformed string gives null instead of an exception.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String readStr = parcel.readString();
        if (TextUtils.isEmpty(readStr)) {
            return null;
        }
        try {
            return new JSONArray(readStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Parameter types come from the runtime classes of args, so only a method declared on the
     * instance's own class with exactly those types matches: an int parameter is not matched by an
     * Integer argument, inherited methods are not found, and a null args element throws
     * NullPointerException. setAccessible lets private methods be called; exceptions from the
     * target are rethrown wrapped in RuntimeException, while a null instance or an access failure
     * gives null.
     */
    public static Object invokeDeclaredMethod(Object instance, String funcName,
                                              Object[] args)
            throws NoSuchMethodException {

        if (instance == null) {
            return null;
        }

        Class<?>[] parameterTypes = new Class<?>[args.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method method = instance.getClass().getDeclaredMethod(
                    funcName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(instance, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Reads uc - 1 bytes from src, advancing its position, and checks that each has the form
     * 10xxxxxx. The result is malformed either way: its length is the index of the first bad byte,
     * or uc if all pass, e.g. uc 3 with bytes 0x80, 0x41 gives length 2. Too few remaining bytes
     * throw BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int uc) {
        for (int i = 1; i < uc; i++) {
            if ((src.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(uc);
    }

    /**
     * Scans until a character other than '.' appears; "..." gives true, while null, "" and "a."
     * give false.
     */
    private static boolean isDotsOnly(char createdAt,String s) {
        boolean lastCharPeriod = false;
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            lastCharPeriod = s.charAt(i) == '.';
            if (lastCharPeriod == false)
                return false;
        }
        return lastCharPeriod;
    }

    /**
     * Reads objects as alternating key, value pairs, so {"a", 1, "b", 2} gives a to 1 and b to 2;
     * a repeated key keeps its last value and null keys or values are allowed. An empty or
     * odd-length array returns an immutable empty map, which callers cannot add to.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objects) {
        int numEntries = objects.length;
        if (numEntries == 0) return Collections.emptyMap();
        if (numEntries % 2 != 0) return Collections.emptyMap();
        // Capacity numEntries*2/3+1, e.g. 3 for 4 entries, stays above the pair count
        // numEntries/2.
        HashMap<Object, Object> map = new HashMap<Object, Object>(numEntries * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < numEntries; ++i) {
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
     * Looks up methodName on System alone: first among public methods, which getMethod also takes
     * from Object, then among methods System itself declares, private ones included. Failing both
     * throws a NoSuchMethodException with no message.
     */
    private Method findMethodInHierarchy(String methodName,
                                         Class[] argumentTypes) throws NoSuchMethodException {
        Class<?> initialClass = System.class;
        try {
            return System.class.getMethod(methodName, argumentTypes);
        } catch (NoSuchMethodException noSuchMethodException) {
            try {
                return initialClass.getDeclaredMethod(methodName, argumentTypes);
            } catch (NoSuchMethodException declaredMethodException) {
                // only System itself is searched, superclasses are not
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Each ';'-separated piece name={data} maps name to the text up to its last '}', e.g. "k={v}"
     * gives k to v; malformed pieces are dropped without error.
     */
    private static Map<String, String> parseSectionMap(String rawString) {
        String[] sections = rawString.split(";");
        Map<String, String> sectionsMap = new HashMap<String, String>();
        for (String s : sections) {
            try {
                String name = s.substring(0, s.indexOf("={"));
                String data = s.substring(s.indexOf(name + "={") + (name + "={").length(), s.lastIndexOf("}"));
                sectionsMap.put(name, data);
            } catch (Exception ignore) {
            }
        }
        return sectionsMap;
    }

    /**
     * Sums the four channels over the bottom row from x 0 up to but not including width - 1,
     * divides each sum by width and packs the results as ARGB; a bitmap one pixel wide sums
     * nothing and returns 0.
     */
    public static final int averageBottomRowColor(Bitmap src) {
        int a, r, g, b;
        r = g = b = a = 0;
        int y = src.getHeight() - 1;
        int width = src.getWidth();
        int x = width - 1;
        for (int i = 0; i < x; ++i) {
            int src_pixel = src.getPixel(i, y);
            // the alpha channel is shifted with its sign
            a += (src_pixel & 0xFF000000) >> 24;
            r += (src_pixel >> 16) & 0xFF;
            g += (src_pixel >> 8) & 0xFF;
            b += (src_pixel >> 0) & 0xFF;
        }
        return ((a / width) << 24) | ((r / width) << 16) | ((g / width) << 8) | ((b / width) << 0);
    }

    /**
     * Builds a new array of b1's bytes followed by b2's, leaving both inputs unchanged.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] b = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b, 0, b1.length);
        System.arraycopy(b2, 0, b, b1.length, b2.length);
        return b;
    }

    /**
     * XORs two equal-length arrays byte by byte into a new array, e.g. {0x0F, 0xF0} with {0xFF,
     * 0xFF} gives {0xF0, 0x0F}; null input throws NullPointerException and differing lengths throw
     * IllegalArgumentException, both with empty messages.
     */
    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        byte[] b;
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        b = new byte[b1.length];
        for (int i = 0; i < b1.length; ++i) {
            b[i] = (byte) (b1[i] ^ b2[i]);
        }
        return b;
    }

    /**
     * Copies the rows after the cursor's current position into an in-memory MatrixCursor with the
     * same column names; a fresh cursor starts before the first row, so it is copied whole. Float
     * columns become Double and integer columns Long.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // getCount only sets the initial row capacity.
            MatrixCursor dest = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        default:
                            // An unknown column type aborts the copy, and the finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                dest.addRow(values);
            }
            return dest;
        } finally {
            // The source is closed on success and failure alike, so callers must not use it after
            // this call.
            cursor.close();
        }
    }
}
