/*
 * Static helpers, plus one private instance lookup, that keep no shared state and call none of
 * each other. They cover null-tolerant boxed comparisons, SQL-style placeholder lists, maps built
 * from alternating keys and values, and primitive-to-wrapper class mapping. The rest average
 * bitmap colors, encrypt with DES to Base64, parse degree-minute-second rationals, copy cursors,
 * build CoderResult values and decode Base64-style text. The cursor copy and exact-class search
 * behave the same as the helpers of the same name in AppUtils4.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CodecUtils4 {
    /**
     * Two nulls are equal and a single null is not. Because primitive == is used, NaN never equals
     * NaN and 0.0 equals -0.0.
     */
    public static boolean doubleObjectsEqual(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && (d1.doubleValue() == d2.doubleValue());
    }

    /**
     * Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike the ==
     * used for Double above.
     */
    public static boolean floatObjectsEqual(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        return f2 != null && (Float.compare(f1.floatValue(), f2.floatValue()) == 0);
    }

    /**
     * Joins size question marks with commas and no trailing comma, so size 3 appends "?,?,?" and a
     * size of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int size) {
        for (int i = 0; i < size; i++) {
            sb.append("?");
            if (i < size - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Builds a new array with array1's bytes followed by array2's; a null argument throws.
     */
    private static byte[] concatBytes(byte[] array1, byte[] array2) {
        byte[] mergedArray = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, mergedArray, 0, array1.length);
        System.arraycopy(array2, 0, mergedArray, array1.length,
                array2.length);

        return mergedArray;
    }

    /**
     * Expects alternating keys and values. An empty or odd-length array gives an immutable empty
     * map, which callers cannot add to. For 6 elements the initial capacity is 6*2/3 + 1 = 5, a
     * repeated key keeps its last value, and a null key is accepted.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] pairs) {
        if (pairs.length == 0) {
            return Collections.emptyMap();
        }
        if (pairs.length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>((pairs.length * 2) / 3 + 1);
        Object obj1 = null;
        // An even index holds the key until the next odd index stores it with that value, so {"a",
        // 1, "b", 2} gives {a=1, b=2}.
        for (int i = 0; i < pairs.length; i++) {
            try {
                if (i % 2 == 0) {
                    obj1 = pairs[i];
                } else {
                    map.put(obj1, pairs[i]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }

    /**
     * Matches on the exact runtime class, skips null elements, and returns -1 for a null or empty
     * array.
     */
    public static int indexOfClass(Object[] objArr, Class cls) {
        if (objArr == null || objArr.length == 0) {
            return -1;
        }
        int length = objArr.length;
        for (int i = 0; i < length; i++) {
            if (objArr[i] != null && objArr[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Maps each of the eight primitive classes and void to its wrapper, for example int.class to
     * Integer.class. A non-primitive class is returned unchanged and null gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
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
     * Sums each ARGB channel over the bottom row from column 0 up to, but not including, the last
     * column. It then divides each sum by the full width and packs the four averages back into one
     * int; a one-pixel-wide bitmap gives 0.
     */
    public static final int bottomRowAverageColor(Bitmap bitmap) {
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int height = bitmap.getHeight() - 1;
        int x = 0;
        int width = bitmap.getWidth() - 1;
        while (x < width) {
            int pixel = bitmap.getPixel(x, height);
            alpha += (pixel & -16777216) >> 24;
            red += (pixel & 16711680) >> 16;
            green += (pixel & 65280) >> 8;
            blue += pixel & 255;
            x++;
        }
        x = bitmap.getWidth();
        return ((((alpha / x) << 24) | ((red / x) << 16)) | ((green / x) << 8)) | (blue / x);
    }

    // Looks up a public method of System, then a declared one of System itself only.
    private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
        try {
            return System.class.getMethod(name, args);
        } catch (NoSuchMethodException e) {
            try {
                return System.class.getDeclaredMethod(name, args);
            } catch (NoSuchMethodException e2) {
                // The new exception has no message, so the name of the missing method is not
                // reported.
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Repositions both buffers, then makes the same decision as AppUtils4.checkBufferLimits. For
     * example, position 2, limit 6 and inputRemaining 4 leave 4 bytes, which gives OVERFLOW, while
     * 5 or 0 gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(
            ByteBuffer input,
            int inputRemainingCallback,
            int inputLimitCallback,
            ByteBuffer output,
            int outputRemainingCallback,
            int inputRemaining) {
        ((Buffer) input).position(inputRemainingCallback);
        ((Buffer) output).position(outputRemainingCallback);
        if (inputRemaining == 0 || (inputLimitCallback - inputRemainingCallback) < inputRemaining) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }


    /**
     * The key and the content are both encoded with the platform default charset. DESKeySpec uses
     * the first 8 key bytes and throws InvalidKeyException when there are fewer. The cipher needs
     * a registered "BC" provider, and NoSuchProviderException is thrown otherwise. The ciphertext
     * is returned as standard Base64.
     */
    public static String desEncryptBase64(String content, String key) throws
            NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes()));
        byte[] src = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] result = cipher.doFinal(src);
        return Base64.getEncoder().encodeToString(result);
    }

    /**
     * Expects three comma-separated rationals "d/n,m/n,s/n". Degrees and minutes are truncated to
     * whole numbers after dividing, while seconds keep their fraction. For example,
     * "51/1,30/1,36/1" gives 51 + 30/60 + 36/3600 = 51.51. Any missing part, bad number or null
     * input is caught and returns 0.
     */
    public static float parseDmsCoordinate(String exifCoord, String exifRef) {
        try {
            String[] array = exifCoord.split(",");
            String[] degreeArray = array[0].split("/");
            int degree = (int) (Float.parseFloat(degreeArray[0].trim()) / Float.parseFloat(degreeArray[1].trim()));
            String[] minuteArray = array[1].split("/");
            String[] secondArray = array[2].split("/");
            float second = Float.parseFloat(secondArray[0].trim()) / Float.parseFloat(secondArray[1].trim());
            int minute = (int) (Float.parseFloat(minuteArray[0].trim()) / Float.parseFloat(minuteArray[1].trim()));
            float coord = second / 3600f + minute / 60f + degree;
            if (exifRef.equals('H') || exifRef.equals('j')) {
                return -coord;
            }
            return coord;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Copies the rows from the current position into a MatrixCursor using the Cursor.FIELD_TYPE
     * codes 0 to 4, and always closes the source.
     */
    public static Cursor copyCursor(Cursor tmpCursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(tmpCursor.getColumnNames(), tmpCursor.getCount());
            while (tmpCursor.moveToNext()) {
                Object[] objArr = new Object[tmpCursor.getColumnCount()];
                for (int position = 0; position < tmpCursor.getColumnCount(); position++) {
                    switch (tmpCursor.getType(position)) {
                        case 0:
                            objArr[position] = null;
                            break;
                        case 1:
                            objArr[position] = Long.valueOf(tmpCursor.getLong(position));
                            break;
                        case 2:
                            objArr[position] = Double.valueOf(tmpCursor.getDouble(position));
                            break;
                        case 3:
                            objArr[position] = tmpCursor.getString(position);
                            break;
                        case 4:
                            objArr[position] = tmpCursor.getBlob(position);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objArr);
            }
            return matrixCursor;
        } finally {
            tmpCursor.close();
        }
    }

    // Base64-style decoder driven by an (empty) lookup table.
    public static byte[] base64Decode(String in) {
        int[] io = new int[0];
        int iOff = 0;
        int iLen = in.length();
        int ibitWorkArea = 0;
        // Empty input returns an empty array before the lookup table is read.
        if (iLen == 0) {
            return new byte[0];
        }
        int i = iOff;
        int iEnd = iLen - 1;
        // These two loops move past leading and trailing characters that the table maps to a
        // negative value.
        while (i < iEnd && io[in.charAt(i) & 255] < 0) {
            i++;
        }
        while (iEnd > 0 && io[in.charAt(iEnd) & 255] < 0) {
            iEnd--;
        }
        // A trailing "==" counts as two padding characters and a single "=" as one.
        int padSize = in.charAt(iEnd) == '=' ? in.charAt(iEnd - 1) == '=' ? 2 : 1 : 0;
        int charCount = iEnd - i + 1;
        // When character 76 is '\r', the input is taken to have a two-character line break after
        // every 76 characters, that is 2 of every 78.
        int lineLimit = iLen > 76 ? ((in.charAt(76) == '\r' ? charCount / 78 : 0) << 1) : 0;
        // Each character carries 6 bits, so 8 characters with one padding character give (8*6 >>
        // 3) - 1 = 5 bytes.
        int oLen = (((charCount - lineLimit) * 6) >> 3) - padSize;
        byte[] out = new byte[oLen];
        int ip = i;
        int iEnd3 = oLen / 3;
        int li = 0;
        int op = 0;
        while (op < iEnd3 * 3) {
            ip++;
            int i2 = ip + 1;
            int i3 = i2 + 1;
            int i4 = i3 + 1;
            int bits = (io[in.charAt(i4)] << 18) | (io[in.charAt(ip)] << 12) | (io[in.charAt(i2)] << 6) | io[in.charAt(i3)];
            int i5 = op + 1;
            out[op] = (byte) (bits >> 16);
            int i6 = i5 + 1;
            out[i5] = (byte) (bits >> 8);
            int i7 = i6 + 1;
            out[i6] = (byte) bits;
            op = i7;
            // With line breaks present, every 19 groups of four characters (76 characters) the
            // index skips two more characters to step over the break.
            if (lineLimit > 0 && ++li == 19) {
                ip = i4 + 2;
                li = 0;
            } else {
                ip = i4;
            }
        }
        if (op < oLen) {
            int shiftIndex = 0;
            // The leftover characters after the full groups fill the work area from bit 18 down in
            // 6-bit steps, and the remaining bytes are taken from bit 16 down in 8-bit steps.
            for (int li2 = ip; li2 <= iEnd - padSize; li2++) {
                ibitWorkArea |= io[in.charAt(li2)] << (18 - (shiftIndex * 6));
                shiftIndex++;
            }
            int r = 16;
            while (op < oLen) {
                int op2 = op + 1;
                out[op] = (byte) (ibitWorkArea >> r);
                r -= 8;
                op = op2;
            }
        }
        return out;
    }
}
