/*
 * More static helpers, most of them standalone with no shared state. They cover UTF-8
 * continuation-byte checks for charset decoding, hex parsing, copying a Cursor into an in-memory
 * MatrixCursor, SQL placeholder lists, darkening a colour by an alpha, mapping primitive classes
 * to wrappers, trimming by index, bitmap scaling and JPEG compression, URL host matching and DES
 * encryption to Base64. copyCursor closes its cursor argument, and the two bitmap helpers recycle
 * their bitmap argument before returning.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DataUtils3 {
    /**
     * Reads up to i-1 bytes after a lead byte and stops at the first byte not in the 10xxxxxx
     * continuation form, reporting a malformed length of j. For example, with i=3 and next bytes
     * 0x80 then 0x41, the check fails at j=2. If every byte passes, length i is reported. The
     * buffer position advances past each byte checked.
     */
    public static CoderResult malformedContinuation(ByteBuffer in, int i) {
        for (int j = 1; j < i; j++) {
            if ((in.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }

        return CoderResult.malformedForLength(i);
    }

    /**
     * Parses two hex digits per byte and ignores an odd trailing digit; non-hex text throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Copies every row from the cursor's current position onward into a MatrixCursor, keeping each
     * value's storage type. The source is always closed, even when copying throws, so it must not
     * be used afterwards.
     */
    public static Cursor copyCursor(Cursor c) {
        // 专用于 SQL查询后 cursor 本身 close 之后的数值重新填充

        MatrixCursor copy = null;
        try {
            copy = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] values = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integers are read as long and floats as double, so wide SQLite
                            // values keep their precision.
                            values[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = c.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy; the finally block still
                            // closes c and the exception propagates to the caller.
                            throw new IllegalStateException();
                    }
                }

                copy.addRow(values);
            }
        } finally {
            c.close();
        }

        return copy;
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?". A count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Multiplies each RGB channel by 1 - alpha/255 and rounds by adding 0.5 before truncating,
     * returning an opaque colour. For example, red 200 with alpha 128 gives about 99.6 + 0.5,
     * which truncates to 100. The alpha of the input colour is ignored.
     */
    private static int blendWithAlpha(int color, int alpha) {
        float f2 = 1.0F - (float) alpha / 255.0F;
        double d1 = (double) (Color.red(color) * f2) + 0.5D;
        double d2 = (double) (Color.green(color) * f2) + 0.5D;
        double d3 = (double) (Color.blue(color) * f2) + 0.5D;
        return Color.argb(255, (int) d1, (int) d2, (int) d3);
    }

    /**
     * Compares with Float.compare, so NaN equals NaN, 0.0f and -0.0f differ, and two nulls are
     * equal.
     */
    public static boolean floatEquals(Float float1, Float float2) {
        return (float1 == null) ? (float2 == null)
                : ((float2 != null) && (Float.compare(
                (Float) float1, (Float) float2) == 0));
    }

    /**
     * Maps each primitive class, void included, to its boxed wrapper; reference types come back
     * unchanged and null gives null.
     */
    public static Class<?> toWrapperClass(Class type) {
        if (type == null) return null;

        if (type.isPrimitive()) {
            if (boolean.class == type) {
                return Boolean.class;
            } else if (int.class == type) {
                return Integer.class;
            } else if (long.class == type) {
                return Long.class;
            } else if (short.class == type) {
                return Short.class;
            } else if (byte.class == type) {
                return Byte.class;
            } else if (double.class == type) {
                return Double.class;
            } else if (float.class == type) {
                return Float.class;
            } else if (char.class == type) {
                return Character.class;
            } else return void.class == type ? Void.class : type;

        }
        return type;
    }

    public static boolean isBalancedParens(String s) {
        if (s.length() == 0) return false;

        int counter = 0;

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            if (i == 0) {
                if (c != '(') return false;
            } else if (c != '(' && c == ')' && counter - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            counter++;
        }
        return counter == 0;
    }

    /**
     * Scales uniformly by the larger of the two target ratios so both target dimensions are
     * covered, then recycles the source; null gives null.
     */
    public static Bitmap scaleBitmap(Bitmap b, float desWidth, float desHeight) {
        if (b == null) return null;
        float width = b.getWidth();
        float height = b.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = desWidth / width;
        float scaleHeight = desHeight / height;

        float scale = scaleWidth;
        if (scaleHeight > scaleWidth) {
            scale = scaleHeight;
        }

        // 设置图片放大的比例
        matrix.postScale(scale, scale);
        Bitmap resizeBitmap = Bitmap.createBitmap(b, 0, 0, (int) width, (int) height, matrix, true);

        if (!b.isRecycled()) b.recycle();

        return resizeBitmap;
    }

    /**
     * Steps back over trailing CR, space, tab, LF and form feed and returns the new exclusive end,
     * never below start. For example, "ab  " with start 0 and end 4 gives 2.
     */
    public static int trimEnd(String s, int start, int end) {
        int value = end;
        while (value > start) {
            char c = s.charAt(value - 1);
            switch (c) {
                case '\r':
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                    value--;
                    break;
                default:
                    return value;
            }

        }
        // Reached only when every character in the range is whitespace.
        return start;
    }

    /**
     * Splits on ';' and parses each entry as key={value}, taking the value between the first
     * "key={" and the last '}'. For example, "a={1};b={2}" gives a=1 and b=2. Entries lacking "={"
     * or a closing brace throw inside the loop and are skipped, and a repeated key keeps its last
     * value.
     */
    private static Map<String, String> parseKeyValues(String valueString) {
        String[] values = valueString.split(";");
        Map<String, String> headers = new HashMap<>();
        for (String value : values) {
            try {
                String key = value.substring(0, value.indexOf("={"));
                String v = key + "={";
                String newValue = value.substring(value.indexOf(v) + v.length(), value.lastIndexOf("}"));
                headers.put(key, newValue);
            } catch (Exception ignored) {
            }
        }
        return headers;
    }

    /**
     * Lowers the JPEG quality from 100 in steps of 10 until the output fits maxSize or the quality
     * reaches 0. The last attempt is returned even if it is still too large, the bitmap is
     * recycled, and null gives null.
     */
    public static byte[] compressBitmap(Bitmap image, long maxSize) {
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (options > 0 && (baos.toByteArray().length > maxSize)) {
                baos.reset();
                options -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!image.isRecycled()) {
                image.recycle();
            }

            return baos.toByteArray();
        }
        return null;
    }

    private Method getDeclaredMethodInHierarchy(String name, Class[] paramTypes) throws NoSuchMethodException {
        Class c = System.class;
        try {
            return System.class.getMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return c.getDeclaredMethod(name, paramTypes);
                } catch (NoSuchMethodException ignored) {
                    c = c.getSuperclass();
                    if (c == null) throw new NoSuchMethodException();
                    if (c != null) throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * Returns true if any non-empty entry in hosts equals the URL's host (perfectMatch) or occurs
     * anywhere inside it. For example, host "api.example.com" matches "example.com" only when
     * perfectMatch is false. Null inputs, an empty list or a URL without a host give false.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean perfectMatch) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) return false;
            for (String h : hosts) {
                if (!TextUtils.isEmpty(h))
                    if (perfectMatch) {
                        if (TextUtils.equals(host, h)) {
                            return true;
                        }
                    } else {
                        if (host.contains(h)) {
                            return true;
                        }
                    }
            }
        }
        return false;
    }

    /**
     * Returns the index of the first non-null element whose exact runtime class is objectToFind,
     * or -1 if none matches or the array is null or empty.
     */
    public static int indexOfClass(Object[] array, Class objectToFind) {
        if ((array == null) || (array.length == 0)) {
            return -1;
        }
        int i = 0;
        for (Object element : array) {
            if (element != null && element.getClass().equals(objectToFind)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Builds the DES key from the first 8 bytes of cs in the default charset, and fewer than 8
     * bytes makes DESKeySpec throw InvalidKeyException. It encrypts in ECB mode with zero-byte
     * padding through the "BC" provider, which must be registered or getInstance throws
     * NoSuchProviderException, and returns standard Base64 text.
     */
    public static String desEncrypt(String text, String cs) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey skey = skf.generateSecret(new DESKeySpec(cs.getBytes()));
        byte[] clearText = text.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, skey);
        byte[] cipherText = cipher.doFinal(clearText);
        return Base64.getEncoder().encodeToString(cipherText);
    }

    public double parseRatio(String str, double defaultValue) {
        final int index;
        final String base = toString();

        if (base == null) {
            return defaultValue;
        }

        try {
            if ((index = base.indexOf("/")) == -1) {
                return defaultValue;
            }

            final double divisor = Double.parseDouble(base.substring(index + 1));

            if (divisor == 0) return defaultValue;

            return Double.parseDouble(base.substring(0, index)) / divisor;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

}
