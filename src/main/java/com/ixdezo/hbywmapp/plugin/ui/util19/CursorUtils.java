/*
 * Holds static helpers with no shared state: copying a cursor into a MatrixCursor, averaging a
 * bitmap's bottom row, reading a JSON array from a Parcel, matching URL hosts, reflective
 * invocation, and small equality, string and byte utilities. Several methods have the same bodies
 * as same-named ones in CodecUtils2, so a change to one copy does not reach the other.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CursorUtils {
    public static boolean objectsEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Reads only the bottom row at y = height - 1, isolates each channel with its ARGB mask and
     * shift, divides every sum by width and packs the four averages back into one ARGB int.
     */
    public static final int averageBottomRowArgb(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < width - 1; x++) {
            int pixel = bitmap.getPixel(x, y);
            alpha += (pixel & -16777216) >> 24;
            red += (16711680 & pixel) >> 16;
            green += (65280 & pixel) >> 8;
            blue += (pixel & 255);
        }
        return ((alpha / width) << 24) | ((red / width) << 16) | ((green / width) << 8) | (blue / width);
    }

    /**
     * Reads the next string from the parcel, so it must be called at the position where the writer
     * put that string; a null or empty string and malformed JSON both yield null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String readString = parcel.readString();
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        try {
            return new JSONArray(readString);
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * Compares only the URL's host: exact mode needs equality, otherwise a substring is enough, so
     * host "api.example.org" matches entry "example.org" only in non-exact mode. Empty entries are
     * skipped, and a null url or list, an empty list or a URL with no host gives false.
     */
    public static boolean hostMatches(String url, List<String> list, boolean exact) {
        String host;
        if (url == null || list == null || list.isEmpty() || (host = Uri.parse(url).getHost()) == null) {
            return false;
        }
        for (String next : list) {
            if (!TextUtils.isEmpty(next)) {
                if (exact) {
                    if (TextUtils.equals(host, next)) {
                        return true;
                    }
                } else if (host.contains(next)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gives "1,2,3" for [1, 2, 3], "" for an empty list and null for null input.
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

    // Parses entries of the form key={value} separated by ';'.
    private static Map<String, String> parseKeyedBlocks(String text) {
        // For "k={v}" the key is "k" and the value "v"; entries without "={" or '}' throw inside
        // the loop and are dropped by the catch.
        String[] entries = text.split(";");
        Map<String, String> map = new HashMap<>();
        for (String entry : entries) {
            try {
                String key = entry.substring(0, entry.indexOf("={"));
                map.put(key, entry.substring(entry.indexOf(key + "={") + (key + "={").length(), entry.lastIndexOf("}")));
            } catch (Exception unused) {
            }
        }
        return map;
    }

    /**
     * Returns the index just past the last non-whitespace character in [start, end), for example 3
     * for "abc\n" with 0, 4, or start when the range is blank.
     */
    public static int lastNonWhitespaceEnd(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char charAt = text.charAt(i);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Only an element whose runtime class equals cls counts; subclasses and null elements are
     * passed over, and no match gives -1.
     */
    public static int indexOfClassInstance(Object[] items, Class cls) {
        if (items == null || items.length == 0) {
            return -1;
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Parameter types come from each argument's runtime class, so a method taking int is not found
     * for an Integer argument and NoSuchMethodException propagates; only methods declared on the
     * target's own class are searched, not inherited ones. A null target yields null and a null
     * argument throws NullPointerException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int length = args.length;
        Class[] parameterTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (declaredMethod == null) {
                return null;
            }
            // setAccessible lets private methods be invoked as well.
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(target, args);
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are rethrown wrapped in RuntimeException
            // with the original as cause, while access failures return null, which cannot be told
            // apart from a method that returns null.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Uses ==, so NaN never equals NaN and 0.0 equals -0.0, unlike CodecUtils2.floatEquals; two
     * nulls are equal.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        return first.doubleValue() == second.doubleValue();
    }

    /**
     * Shifts each byte in place and returns the same array: a negative shift moves left, a
     * positive one moves right with sign extension, so -127 >> 1 gives -64 and 0x41 << 1 gives
     * -126 after narrowing.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    /**
     * Empty text and text whose first character is not '(' return false.
     */
    public static boolean isParenthesized(String text) {
        if (text.length() == 0) {
            return false;
        }
        int index = 0;
        int count = 0;
        while (index < text.length()) {
            char charAt = text.charAt(index);
            if (index == 0) {
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && count - 1 == 0 && index != text.length() - 1) {
                return false;
            }
            count++;
            index++;
        }
        if (count == 0) {
            return true;
        }
        return false;
    }

    // Converts a "degrees,minutes,seconds" triple of rationals into decimal degrees.
    public static float parseDmsCoordinate(String value, String reference) {
        // With "40/1,45/1,36/1" the result is 40 + 45/60 + 36/3600 = 40.76; any RuntimeException
        // while parsing yields 0.0f.
        try {
            String[] parts = value.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            float result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim())) / 60.0f + degrees;
            if (reference.equals('H') || reference.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException unused) {
            return 0.0f;
        }
    }

    /**
     * Copies the remaining rows into an in-memory MatrixCursor and closes the source in every
     * case, even when copying fails, so the caller must not use the passed cursor afterwards.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Rows are read from the cursor's current position onward, so a cursor already moved
            // past some rows yields only the rest.
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB;
                    // any other code aborts the copy with IllegalStateException.
                    if (type == 0) {
                        row[i] = null;
                    } else if (type == 1) {
                        row[i] = cursor.getLong(i);
                    } else if (type == 2) {
                        row[i] = cursor.getDouble(i);
                    } else if (type == 3) {
                        row[i] = cursor.getString(i);
                    } else if (type == 4) {
                        row[i] = cursor.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }
}
