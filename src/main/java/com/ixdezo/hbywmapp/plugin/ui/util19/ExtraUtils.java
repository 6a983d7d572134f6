/*
 * Static helpers that share no fields, plus one instance method that parses this object's own
 * string form. They cover reflective method calls, conversion of degree/minute/second text to
 * decimal degrees, and moving a file into a directory. Further helpers scan text, parse keyed
 * blocks and copy a Cursor into memory, along with null-tolerant equality, map building, and JPEG
 * compression. The remaining methods are byte-level: a Base64-style decoder, a per-byte shift and
 * an XOR of equal-length arrays.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ExtraUtils {
    /**
     * Calls a method declared directly on the instance's runtime class, including private ones,
     * since accessibility is forced on. A null instance gives null, while null parameters or any
     * null element throw NullPointerException.
     */
    public static Object invokeMethod(Object instance, String methodName,
                                      Object[] parameters) throws NoSuchMethodException {
        if (null == instance) {
            return null;
        }
        Object result = null;
        Method method = null;
        // Parameter types come from the runtime classes of the arguments. A boxed Integer
        // therefore looks for an Integer parameter, and a method taking int or a supertype is not
        // found.
        Class[] type = new Class[parameters.length];
        for (int i = 0; i < type.length; i++) {
            type[i] = parameters[i].getClass();
        }
        try {
            // getDeclaredMethod does not search superclasses, so inherited methods raise
            // NoSuchMethodException, which is rethrown to the caller.
            method = instance.getClass().getDeclaredMethod(methodName, type);
            if (null != method) {
                method.setAccessible(true);
                result = method.invoke(instance, parameters);
            }
        } catch (NoSuchMethodException e) {
            throw e;
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown wrapped in an unchecked
            // RuntimeException. An IllegalAccessException, in contrast, is swallowed and the
            // result stays null.
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    // Converts a "deg,min,sec" list of rationals into decimal degrees; minutes are truncated to whole numbers.
    public static float parseDmsCoordinate(String gpsCoord, String gpsCoord_r) {
        try {
            // Expects at least three comma-separated parts, each written as
            // "numerator/denominator". Missing parts, a non-numeric value or a null string throw
            // inside the try and yield 0.
            String[] split = gpsCoord.split(",");
            String[] degreeSplit = split[0].split("/");
            int degree = (int) (Float.parseFloat(degreeSplit[0].trim())
                    / Float.parseFloat(degreeSplit[1].trim()));

            String[] minSplit = split[1].split("/");
            String[] secSplit = split[2].split("/");

            // For "30/1,15/1,36/1", degree is 30 and sec = 36/3600 + 15/60 = 0.01 + 0.25 = 0.26,
            // which gives 30.26.
            float sec = (Float.parseFloat(secSplit[0].trim()) / Float
                    .parseFloat(secSplit[1].trim()))
                    / 3600
                    + (int) (Float.parseFloat(minSplit[0].trim()) / Float
                    .parseFloat(minSplit[1].trim())) / 60.0F;

            if (!gpsCoord_r.equals('H') && !gpsCoord_r.equals('j')) {
                return (float) degree + sec;
            } else {
                return (float) -(degree + sec);
            }
        } catch (RuntimeException ex) {
            return (float) 0;
        }
    }

    // Copies the file into dir and deletes the source; copy failures are swallowed.
    public static void moveFileToDir(File file, File dir) throws IOException {
        // The target keeps the source's file name inside dir, overwriting any existing file there.
        File target = new File(dir, file.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            // Failure to open the target leaves out null, and the transfer below then fails into
            // the catch.
            out = new FileOutputStream(target).getChannel();
        } catch (Throwable t) {
        }
        try {
            in = new FileInputStream(file).getChannel();
            in.transferTo(0, in.size(), out);
            in.close();
            file.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable t) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Segments split on ';' become key->value pairs from "key={value}". Segments lacking "={" or
     * '}' are skipped, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyedBlocks(
            String blocks) {
        Map<String, String> keyedBlocks = new HashMap<String, String>();
        String[] keyedBlockLines = blocks.split(";");
        for (String keyedBlock : keyedBlockLines) {
            try {
                String key = keyedBlock.substring(0, keyedBlock.indexOf("={"));
                keyedBlocks.put(
                        key,
                        keyedBlock.substring(keyedBlock.indexOf(key + "={")
                                + (key + "={").length(),
                                keyedBlock.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return keyedBlocks;
    }

    /**
     * Scans backward from index-1 down to start and returns the position just after the last
     * character that is not whitespace. For example, "ab  " with start 0 and index 4 returns 2.
     * All-whitespace input returns start.
     */
    public static int skipWhitespaceBackward(String str, int start, int index) {
        for (int i = index - 1; i >= start; i--) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Copies the rows after the cursor's current position into a MatrixCursor, mapping each column
     * by its type, and always closes the source cursor, even when an unknown column type throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            String[] columnNames = cursor.getColumnNames();
            matrixCursor = new MatrixCursor(columnNames, cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] columnValues = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int columnType = cursor.getType(i);
                    switch (columnType) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(columnValues);
            }
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * Consumes one string from the parcel and returns null when it is null, empty or not a valid
     * JSON array.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the
     * primitive comparison in isDoubleEqual. Two nulls are equal.
     */
    public static boolean isFloatEqual(Float value1, Float value2) {
        if (value1 == null) {
            return value2 == null;
        }
        return value2 != null && Float.compare(value1, value2) == 0;
    }

    /**
     * Two nulls are equal. Primitive == makes NaN unequal to itself and 0.0 equal to -0.0.
     */
    public static boolean isDoubleEqual(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }

    /**
     * Pairs alternate elements into a map. For example, [k1, v1, k2, v2] gives {k1=v1, k2=v2}, and
     * empty or odd-length input returns the immutable empty map.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] params) {
        int parameterLength = params.length;
        if (parameterLength == 0) {
            return Collections.emptyMap();
        }
        if (parameterLength % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(parameterLength * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < parameterLength; i++) {
            try {
                if (i % 2 == 0) {
                    key = params[i];
                } else {
                    map.put(key, params[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * Lowers JPEG quality by 10 from 100 until the output is at most maxSize or quality reaches 0.
     * It returns the last attempt either way and recycles the source bitmap.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (options > 0 && baos.toByteArray().length > maxSize) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }


    /**
     * Decodes 4-character groups into 3 bytes using a per-character value table, where a negative
     * entry marks a character that is not data.
     */
    public static byte[] base64Decode(String input) {
        int[] base64Lookup = new int[0];
        int pos;
        int end;
        int len = input.length();
        int quadruplets;
        int numberQuadruple;
        int nonData;
        byte[] dArr;
        int lastData;
        int i;
        int shift;
        int accum;

        // Empty input gives an empty array without touching the table.
        if (len == 0) {
            return new byte[0];
        }

        end = len - 1;

        // Leading non-data characters are skipped by advancing pos, and trailing ones by pulling
        // end back.
        for (pos = 0; pos < end && (base64Lookup[input.charAt(pos) & 0xff] < 0); pos++) {
            ;
        }

        for (end = len - 1; end > 0 && (base64Lookup[input.charAt(end) & 0xff] < 0); end--) {
            ;
        }
        int paddings;

        // One or two '=' at the end set the padding count, which is subtracted from the decoded
        // length.
        if (input.charAt(end) == '=') {
            if (input.charAt(end - 1) == '=') {
                paddings = 2;
            } else {
                paddings = 1;
            }
        } else {
            paddings = 0;
        }


        numberQuadruple = (end - pos) + 1;
        int sep;
        // When character 76 is '\r', the input is taken to be 76-character lines ending in CRLF,
        // and every 78 characters include 2 separator characters. For example, 156 characters give
        // 156/78 = 2, shifted left to 4.
        if (len > 76) {
            if (input.charAt(76) == '\r') {
                sep = (numberQuadruple / 78) << 1;
            } else {
                sep = 0;
            }

        } else {
            sep = 0;
        }

        // Byte count = (data characters * 6) / 8 - padding. For example, 8 characters with one '='
        // give 48/8 - 1 = 5 bytes.
        quadruplets = ((numberQuadruple - sep) * 6 >> 3) - paddings;
        dArr = new byte[quadruplets];

        // lastData is the number of bytes covered by full 4-character groups, for example 5/3*3 =
        // 3.
        lastData = quadruplets / 3 * 3;

        i = 0;
        nonData = 0;
        while (i < lastData) {

            // Four 6-bit values are packed into a 24-bit number, and the three bytes below are
            // taken from its top, middle and low 8 bits.
            len = (base64Lookup[input.charAt(pos++)] << 18)
                    | (base64Lookup[input.charAt(pos++)] << 12)
                    | (base64Lookup[input.charAt(pos++)] << 6)
                    | base64Lookup[input.charAt(pos++)];

            dArr[i++] = (byte) (len >> 16);
            dArr[i++] = (byte) (len >> 8);
            dArr[i++] = (byte) len;

            // skip the line separator after every 19 groups (76 chars)
            if (sep > 0) {
                // After 19 groups, which is 76 characters, pos jumps past the 2-character line
                // separator.
                nonData++;
                if (nonData == 19) {
                    nonData = 0;
                    pos += 2;
                }
            }
        }

        // The final 1 or 2 bytes come from the characters left before the padding, packed from bit
        // 18 downward.
        if (i < quadruplets) {
            shift = 0;
            accum = 0;
            for (; pos <= end - paddings; pos++) {
                accum |= base64Lookup[input.charAt(pos)] << (18 - (shift++ * 6));
            }

            // pos is reused as the shift amount, giving 16 for the first remaining byte and 8 for
            // the second.
            pos = 16;

            while (i < quadruplets) {
                dArr[i++] = (byte) (accum >> pos);
                pos -= 8;
            }
        }

        return dArr;
    }

    /**
     * Modifies b in place and returns the same array. A negative shift moves bits left, and a
     * positive one shifts right with sign extension, so (byte)0x80 shifted right by 1 becomes
     * 0xC0.
     */
    private static byte[] shiftBytes(byte[] b, int shift) {
        int i;
        int v;
        for (i = 0; i < (b.length); i++) {
            if (shift < 0) {
                v = -shift;
                b[i] = (byte) (b[i] << v);
            } else {
                v = shift;
                b[i] = (byte) (b[i] >> v);
            }
        }
        return b;
    }

    /**
     * Returns a new array of byte-wise XOR. Null input throws NullPointerException and unequal
     * lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            result[i] = (byte) (b1[i] ^ b2[i]);
        }
        return result;
    }

    /**
     * Parses this object's toString() as "numerator/denominator" split at the first '/'. For
     * example, "3/2" gives 1.5. A missing '/', a zero denominator or non-numeric parts return
     * defaultValue.
     */
    public double parseFraction(String tag, double defaultValue) {
        String numerator;
        String denominator;
        double numeratorDouble;

        String string = toString();
        if (string == null) {
            return defaultValue;
        }

        try {
            int index = string.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            denominator = string.substring(index + 1);
            double denominatorDouble = Double.parseDouble(denominator);
            if (denominatorDouble == 0) {
                return defaultValue;
            }
            numerator = string.substring(0, index);
            numeratorDouble = Double.parseDouble(numerator);

            return (numeratorDouble / denominatorDouble);
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

}
