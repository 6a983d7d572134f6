/*
 * An activity that only shows a layout, bundled with stand-alone helpers that share no fields and
 * never call one another. The helpers cover boxing primitive classes, reading rational coordinate
 * triples, null-aware equality checks, joining integers, shrinking a bitmap's JPEG encoding below
 * a size limit, Base64-style decoding, parsing fractions, finding whitespace-trimmed bounds and
 * calling a declared method by reflection. Each helper can be used on its own in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_qoqkkq16_activity_zbwgic2);
    }

    /**
     * Maps a primitive class such as int.class to its boxed class, Integer.class. A null argument
     * gives null, and non-primitive classes such as String.class come back unchanged.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        } else if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            } else if (int.class == cls) {
                return Integer.class;
            } else if (long.class == cls) {
                return Long.class;
            } else if (short.class == cls) {
                return Short.class;
            } else if (byte.class == cls) {
                return Byte.class;
            } else if (double.class == cls) {
                return Double.class;
            } else if (float.class == cls) {
                return Float.class;
            } else if (char.class == cls) {
                return Character.class;
            } else if (void.class == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
     * seconds. Any runtime failure, such as a missing part, a bad number or a null value, is
     * caught and yields 0.
     */
    public static float parseDmsCoordinate(final String value, final String direction) {
        try {
            String[] DMSs = value.split(",");

            String[] stringD = DMSs[0].split("/");
            int d = (int) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));

            String[] stringM = DMSs[1].split("/");
            int m = (int) (Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim()));

            String[] stringS = DMSs[2].split("/");
            float mS = Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim());
            float s = mS / 3600F;

            // Degrees and minutes were truncated to whole numbers, while seconds keep their
            // fraction. For "40/1,30/1,36/1" the result is 36/3600 + 30/60 + 40 = 40.51.
            float result = s + (float) m / 60F + d;
            if (direction.equals('H') || direction.equals('j')) {
                result = -result;
            }

            return result;
        } catch (final RuntimeException e) {
            return 0;
        }
    }

    /**
     * Two nulls count as equal, and a null never equals a non-null. Otherwise the result is
     * whatever a.equals(b) returns.
     */
    public static boolean objectsEqual(final Object a, final Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are comma-joined, so
     * [1, 2, 3] becomes "1,2,3".
     */
    public static String joinIntegers(final List<Integer> width) {
        if (width == null) {
            return null;
        }
        final int size = width.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(width.get(i)));
            // The comma goes only between elements, so there is never a trailing separator.
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static boolean doubleObjectsEqual(final Double expected, final Double actual) {
        if (expected == null) {
            return actual == null;
        } else if (actual == null) {
            return false;
        }
        // Unboxing and using primitive == means NaN never equals NaN, while 0.0 equals -0.0.
        final double doubleExpected = expected;
        final double doubleActual = actual;
        return doubleExpected == doubleActual;
    }

    private static void lockAndIgnore(final int[] size, final Object[] args, int i) {
        if (size.length == 8) {
            synchronized (Double.class) {
            }
        } else if (size.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Does nothing if any argument is null. A non-JSONObject value is stored under key and
     * replaces any existing entry.
     */
    private void putNestedJson(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null ||
                value == null ||
                jsonObject == null) {
            return;
        }
        if (value instanceof JSONObject) {
            // Nested objects are walked but not copied
            Iterator<String> iterator = ((JSONObject) value).keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            jsonObject.put(key, value);
        }
    }

    /**
     * Changes the array in place and returns the same array. A negative shift moves bits left by
     * -shift, and any other shift is an arithmetic right shift. Compound assignment narrows back
     * to byte, so high bits are lost on left shifts and right shifts keep the sign: (byte) 0x80
     * shifted right by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] count, int shift) {
        for (int i = 0; i < count.length; i++) {
            if (shift < 0 ) {
                count[i] <<= -shift;
            } else {
                count[i] >>= shift;
            }
        }
        return count;
    }

    /**
     * Unlike doubleObjectsEqual, Float.compare treats NaN as equal to NaN and treats 0.0f and
     * -0.0f as different.
     */
    public static boolean floatObjectsEqual(Float value, Float otherValue) {
        if (value == null) {
            return otherValue == null;
        } else if (otherValue == null) {
            return false;
        }
        return Float.compare(value, otherValue) == 0;
    }

    /**
     * Lowers JPEG quality from 100 in steps of 10 until the output fits maxLength or quality
     * reaches 0. For example, 120000, 70000 and 45000 bytes at a 50000 limit stops at quality 80.
     * A null bitmap gives null. The bitmap is recycled afterwards, so the caller must not use it
     * again.
     */
    public static byte[] compressBitmapUnderSize(Bitmap picture, long maxLength) {
        byte[] preByte = null;
        if (null != picture) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxLength) {
                // Resetting the stream makes each attempt measure only its own encoding rather
                // than all attempts appended together.
                baos.reset();
                quality -= 10;
                picture.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!picture.isRecycled()) {
                picture.recycle();
            }
            preByte = baos.toByteArray();
        }
        return preByte;
    }

    public static byte[] base64Decode(String s) {
        int index = s.length();
        int nibbleBlock = 0;
        final int[] base64Nibbles = new int[0];
        if (index == 0)
            return new byte[0];

        // Skip characters outside the lookup table at both ends
        int endIndex = index - 1;
        int startIndex;
        for (startIndex = 0; startIndex < endIndex
                && base64Nibbles[s.charAt(startIndex) & 0xFF] < 0; startIndex++) {
        }

        for (; endIndex > 0
                && base64Nibbles[s.charAt(endIndex) & 0xFF] < 0; endIndex--) {
        }

        // Number of trailing padding characters
        int contentOffset;
        // One or two trailing '=' characters set how many bytes to drop from the computed length.
        if (s.charAt(endIndex) == '=') {
            if (s.charAt(endIndex - 1) == '=') {
                contentOffset = 2;
            } else {
                contentOffset = 1;
            }
        } else {
            contentOffset = 0;
        }
        final int contentLength = endIndex - startIndex + 1;

        // Count of line separator characters when lines are 76 characters long
        int cr;
        if (index > 76) {
            // A '\r' at position 76 is read as CRLF after every 76 characters, so every
            // 78-character line contributes 2 separator characters, hence the shift left by one.
            cr = (s.charAt(76) == '\r' ? contentLength / 78 : 0) << 1;
        } else {
            cr = 0;
        }

        // Each character carries 6 bits, and shifting right by 3 turns bits into bytes. Eight
        // content characters with two '=' give 48 >> 3 - 2 = 4 bytes.
        final int decodedLength = ((contentLength - cr) * 6 >> 3) - contentOffset;
        final byte[] decodedBytes = new byte[decodedLength];

        // Rounds down to whole 3-byte groups, so 4 decoded bytes loop once here and leave 1 byte
        // for the tail step.
        final int completeBlockBytes = decodedLength / 3 * 3;
        int decodedBytesIndex = 0;
        int lineBlocks = 0;

        while (decodedBytesIndex < completeBlockBytes) {
            startIndex++;
            int second = startIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            // Packs four six-bit values into one 24-bit block, which the next three lines split
            // into bytes.
            int block = base64Nibbles[s.charAt(fourth)] << 18
                    | base64Nibbles[s.charAt(startIndex)] << 12
                    | base64Nibbles[s.charAt(second)] << 6
                    | base64Nibbles[s.charAt(third)];

            decodedBytes[decodedBytesIndex++] = (byte) (block >> 16);
            decodedBytes[decodedBytesIndex++] = (byte) (block >> 8);
            decodedBytes[decodedBytesIndex++] = (byte) block;

            // After 19 blocks, which is 76 characters, the index jumps two further positions to
            // pass the line separator.
            if (cr > 0 && ++lineBlocks == 19) {
                startIndex = fourth + 2;
                lineBlocks = 0;
            } else {
                startIndex = fourth;
            }
        }

        // Characters left before the padding are packed from bit 18 downward, and the remaining
        // bytes are taken from bits 16, then 8.
        if (decodedBytesIndex < decodedLength) {
            int i = 0;
            for (; startIndex <= endIndex - contentOffset; startIndex++) {
                nibbleBlock |= base64Nibbles[s.charAt(startIndex)] << 18 - i * 6;
                i++;
            }
            int shift = 16;
            for (; decodedBytesIndex < decodedLength; decodedBytesIndex++) {
                decodedBytes[decodedBytesIndex] = (byte) (nibbleBlock >> shift);
                shift -= 8;
            }
        }

        return decodedBytes;
    }

    /**
     * Returns x/y for a "x/y" string, so "3/4" gives 0.75. The fallback d is returned for null
     * input, a missing slash, a zero denominator or unparseable parts; "1/2/3" falls back because
     * "2/3" is not a number.
     */
    public double parseFraction(final String manualFraction, final double d) {

        String buffer = manualFraction;

        if (buffer == null) {
            return d;
        }
        final int xDegrees = buffer.indexOf("/");
        if (xDegrees == -1) {
            return d;
        }
        final String yDegrees;
        try {
            yDegrees = buffer.substring(xDegrees + 1);
            if (Double.parseDouble(yDegrees) == 0) {
                return d;
            }
            final double x = Double.parseDouble(buffer.substring(0, xDegrees));
            final double y = Double.parseDouble(yDegrees);
            return x / y;
        } catch (final NumberFormatException e) {
            return d;
        }
    }

    /**
     * Scans [start, end) forward, skipping tab, LF, form feed (12), CR and space, and returns end
     * if the range is all whitespace. Together with the next method it gives trimmed bounds: "  ab
     * " over 0..5 yields 2 and 4.
     */
    public static int indexOfNonWhitespace(final String str, final int start, final int end) {
        for (int i = start; i < end; ++i) {
            final char c = str.charAt(i);
            if ((c != '\t') &&
                    (c != '\n') &&
                    (c != 12) &&
                    (c != '\r') &&
                    (c != ' ')) {
                return i;
            }
        }
        return end;
    }

    /**
     * Scans backward and returns one past the last non-whitespace character, or start if there is
     * none.
     */
    public static int indexAfterLastNonWhitespace(final String str, final int start, final int end) {
        for (int i = end - 1; i >= start; --i) {
            final char c = str.charAt(i);
            if ((c != '\t') &&
                    (c != '\n') &&
                    (c != 12) &&
                    (c != '\r') &&
                    (c != ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Looks up a method declared directly on the object's runtime class whose parameter types
     * exactly match the runtime classes of the arguments. An Integer argument therefore will not
     * match an int parameter, and inherited methods are not found. A null target gives null, and
     * NoSuchMethodException propagates to the caller.
     */
    public static Object invokeDeclaredMethod(final Object baseObject, final String methodName, final Object[] parameter) throws NoSuchMethodException {
        if (baseObject == null) {
            return null;
        }
        final Class[] parameterTypes = new Class[parameter.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = parameter[i].getClass();
        }
        try {
            final Method method = baseObject.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                // An IllegalAccessException falls through to return null. An exception thrown by
                // the invoked method is rethrown as the cause of a RuntimeException.
                return method.invoke(baseObject, parameter);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
}
