package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {
    /**
     * Scales each RGB channel by (1 - alpha/255) and rounds to nearest, which darkens the colour
     * toward black; the result is always fully opaque. Example: alpha 51 gives factor 0.8, so red
     * 200 becomes 160.
     */
    private static int fadeColor(int color, int alpha) {
        float af = 1.0f - (alpha / 255.0f);
        double red = ((color >> 16) & 255) * af;
        double green = ((color >> 8) & 255) * af;
        double blue = (color & 255) * af;
        return (-16777216) | (((int) (red + 0.5d)) << 16) | (((int) (green + 0.5d)) << 8) | ((int) (blue + 0.5d));
    }

    /**
     * Maps a primitive class to its boxed wrapper, including void to Void; non-primitive classes
     * come back unchanged and null gives null.
     */
    public static Class<?> getWrapperClass(Class<?> primitiveType) {
        if (primitiveType == null) {
            return null;
        }
        if (primitiveType.isPrimitive()) {
            if (Boolean.TYPE == primitiveType) {
                primitiveType = Boolean.class;
            } else if (Integer.TYPE == primitiveType) {
                primitiveType = Integer.class;
            } else if (Long.TYPE == primitiveType) {
                primitiveType = Long.class;
            } else if (Short.TYPE == primitiveType) {
                primitiveType = Short.class;
            } else if (Byte.TYPE == primitiveType) {
                primitiveType = Byte.class;
            } else if (Double.TYPE == primitiveType) {
                primitiveType = Double.class;
            } else if (Float.TYPE == primitiveType) {
                primitiveType = Float.class;
            } else if (Character.TYPE == primitiveType) {
                primitiveType = Character.class;
            } else if (Void.TYPE == primitiveType) {
                primitiveType = Void.class;
            }
        }
        return primitiveType;
    }

    /**
     * Null-safe comparison of two Float objects; non-null values are compared with Float.compare.
     */
    public static boolean floatEquals(Float o1, Float o2) {
        if (o1 == null) {
            return o2 == null;
        } else if (o2 == null) {
            return false;
        } else {
            return Float.compare(o1, o2) == 0;
        }
    }

    /**
     * Mode 1 encodes the string's bytes as standard Base64; mode 2 decodes Base64 and builds a
     * string from the bytes. Any other mode throws before the input is looked at.
     */
    public static String base64Transform(String str, String charset, int type) {
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input yields an empty string in both modes, never null.
        if (str == null || str.length() == 0) {
            return "";
        }
        byte[] result = null;
        if (type != 2) {
            if (type == 1) {
                try {
                    result = str.getBytes();
                } catch (Throwable th) {
                }
            }
        } else {
            // Invalid Base64 is swallowed here and leaves result null, so bad input also ends as
            // an empty string rather than an exception.
            try {
                result = decoder.decode(str.getBytes());
            } catch (Throwable th2) {
            }
        }
        // A decode that produces zero bytes is treated the same as failure.
        if (result == null || result.length == 0) {
            return "";
        }
        if (type == 1) {
            return encoder.encodeToString(result);
        }
        if (type == 2) {
            return new String(result);
        }
        return null;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves bits left, a
     * positive one moves them right. The right shift is arithmetic on the signed byte, so values
     * of 0x80 and above keep their high bits set. Example: 0x90 shifted by 1 gives 0xC8.
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] = (byte) (data[i] << (-shift));
            } else {
                data[i] = (byte) (data[i] >> shift);
            }
        }
        return data;
    }

    /**
     * Two nulls are equal; otherwise the first argument's equals decides.
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    /**
     * Reads only the last row of the bitmap. Each channel sum is divided by the full width, and
     * every average is masked to 8 bits before it is packed back into ARGB.
     */
    public static final int averageBottomRowColor(Bitmap bm) {
        int y = bm.getHeight() - 1;
        int size = bm.getWidth();
        int sizem1 = size - 1;
        int colorAlpha = 0;
        int colorRed = 0;
        int colorGreen = 0;
        int colorBlue = 0;
        for (int x = 0; x < sizem1; x++) {
            int pixel = bm.getPixel(x, y);
            // Masking with 0xFF000000 leaves a negative int whenever alpha is 128 or more, and >>
            // keeps the sign.
            colorAlpha += (pixel & (-16777216)) >> 24;
            colorRed += (pixel & 16711680) >> 16;
            colorGreen += (pixel & 65280) >> 8;
            colorBlue += pixel & 255;
        }
        return (((colorAlpha / size) & 255) << 24) | (((colorRed / size) & 255) << 16) | (((colorGreen / size) & 255) << 8) | ((colorBlue / size) & 255);
    }

    /**
     * Splits a "numerator/denominator" text at the first slash. A missing slash, a zero
     * denominator or an unparsable half returns the default a.
     */
    public double parseRatioOrDefault(String str, double a) {
        String str2 = toString();
        if (str2 == null) {
            return a;
        }
        try {
            int pos = str2.indexOf("/");
            if (pos == -1) {
                return a;
            }
            double c = Double.parseDouble(str2.substring(pos + 1));
            if (c == 0.0d) {
                return a;
            }
            double b = Double.parseDouble(str2.substring(0, pos));
            return b / c;
        } catch (NumberFormatException e) {
            return a;
        }
    }

    /**
     * Moves both buffers to the given positions first, so their state is set whichever result is
     * returned. Underflow is reported when end is zero or the remaining output room is smaller
     * than end.
     */
    public static CoderResult computeCoderResult(ByteBuffer out, int position, int limit, ByteBuffer inputCharBuffer, int start, int end) {
        ((Buffer) out).position(position);
        ((Buffer) inputCharBuffer).position(start);
        if (end == 0 || limit - position < end) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * Expects entries like key={value} separated by ';'. The value runs to the last '}' in its
     * entry. Entries without "={" or "}" are skipped silently, and a later duplicate key replaces
     * an earlier one.
     */
    private static Map<String, String> parseBracedMap(String s) {
        String[] lines = s.split(";");
        Map<String, String> map = new HashMap<>();
        for (String line : lines) {
            try {
                String key = line.substring(0, line.indexOf("={"));
                String value = line.substring(line.indexOf(key + "={") + (key + "={").length(), line.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    private static void dummySync(int[] intArr, Object[] objects, int mask4) {
        if (intArr.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }
        if (intArr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Copies every remaining row into an in-memory MatrixCursor, converting each cell by its
     * Cursor type code. The source cursor is always closed, even if copying throws.
     */
    public static Cursor copyCursor(Cursor c) {
        int columnCount;
        MatrixCursor copy = null;
        try {
            copy = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] values = new Object[c.getColumnCount()];
                for (columnCount = 0; columnCount < c.getColumnCount(); columnCount++) {
                    int type = c.getType(columnCount);
                    if (type == 0) {
                        values[columnCount] = null;
                    } else if (type == 1) {
                        values[columnCount] = Long.valueOf(c.getLong(columnCount));
                    } else if (type == 2) {
                        values[columnCount] = Double.valueOf(c.getDouble(columnCount));
                    } else if (type == 3) {
                        values[columnCount] = c.getString(columnCount);
                    } else if (type != 4) {
                        throw new IllegalStateException();
                    } else {
                        values[columnCount] = c.getBlob(columnCount);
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
     * Parses rational degrees, minutes and seconds separated by commas, such as "40/1,30/1,36/1".
     * That example gives 40 + 30/60 + 36/3600 = 40.51. Any parse or index failure returns 0.
     */
    public static float dmsToDecimal(String latitudeString, String latitudeRefer) {
        try {
            String[] latitudeSplit = latitudeString.split(",");
            String[] degrees = latitudeSplit[0].split("/");
            float f = Float.parseFloat(degrees[0].trim());
            // degrees and minutes are truncated to whole numbers
            int latDegrees = (int) (f / Float.parseFloat(degrees[1].trim()));
            String[] minutes = latitudeSplit[1].split("/");
            int latMinutes = (int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim()));
            String[] seconds = latitudeSplit[2].split("/");
            float latSeconds = Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim());
            float latDecimal = (latSeconds / 3600.0f) + (latMinutes / 60.0f) + latDegrees;
            if (latitudeRefer.equals('H') || latitudeRefer.equals('j')) {
                return -latDecimal;
            }
            return latDecimal;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * An empty or null string in the parcel, and malformed JSON, both give null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * With equals false, a host matches when it merely contains the list entry, so "example.com"
     * also matches "cdn.example.com.net". Empty entries are ignored, and a URL with no host never
     * matches.
     */
    public static boolean isHostInList(String url, List<String> list, boolean equals) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String trackHost : list) {
            if (!TextUtils.isEmpty(trackHost)) {
                if (equals) {
                    if (TextUtils.equals(host, trackHost)) {
                        return true;
                    }
                } else if (host.contains(trackHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches on the exact runtime class only; subclasses and null elements never match.
     */
    public static int indexOfClass(Object[] array, Class<?> cls) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null && array[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    private Method findMethod(String methodName, Class<?>[] args) throws NoSuchMethodException {
        Class<?> objectClass = System.class;
        try {
            return System.class.getMethod(methodName, args);
        } catch (NoSuchMethodException e1) {
            try {
                // only System's own declared methods are searched; superclasses are not
                while (true) {
                    try {
                        return objectClass.getDeclaredMethod(methodName, args);
                    } catch (NoSuchMethodException e2) {
                        objectClass = objectClass.getSuperclass();
                        if (objectClass == null) {
                            throw new NoSuchMethodException();
                        }
                        if (objectClass != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Treats the array as alternating key and value pairs. An empty array or an odd length returns
     * an immutable empty map. A repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objects) {
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is derived from the array length. Example: 6 elements gives 6*2/3+1 =
        // 5.
        Map<Object, Object> map = new HashMap<>((length * 2 / 3) + 1);
        int length2 = objects.length;
        Object obj = null;
        for (int i = 0; i < length2; i++) {
            try {
                if (i % 2 == 0) {
                    obj = objects[i];
                } else {
                    map.put(obj, objects[i]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }
}
