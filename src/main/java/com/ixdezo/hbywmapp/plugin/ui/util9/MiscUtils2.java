/*
 * Static helpers for URL host matching, reflective calls, cursor copying, DES encryption with
 * Base64 output, byte-array operations, bitmap decoding and color averaging, building maps from
 * pairs, and null-aware float and double comparison. The methods share no mutable state.
 * INVALID_INDEX is the only field, used as indexOfClass's no-match result. matchesHost,
 * doubleEquals, wrapPrimitiveClass, decodeScaledBitmap and parseRatio behave like the same-named
 * methods in ExtraUtils.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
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
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MiscUtils2 {
    /**
     * The host is parsed only after the cheap argument checks pass. A URL without a host, or only
     * empty fragments, yields false.
     */
    public static boolean matchesHost(String url, List<String> hostFragments, boolean exact) {
        if (url == null || hostFragments == null || hostFragments.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String fragment : hostFragments) {
            if (TextUtils.isEmpty(fragment)) {
                continue;
            }
            if (exact) {
                if (TextUtils.equals(host, fragment)) {
                    return true;
                }
            } else if (host.contains(fragment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the exact runtime class only, so subclasses do not count, and null slots are
     * skipped. Example: [null, "a", 1] with Integer.class returns 2. A null or empty array, or no
     * match, returns INVALID_INDEX.
     */
    public static int indexOfClass(Object[] arr, Class<?> clazz) {
        if (arr == null || arr.length == 0) {
            return INVALID_INDEX;
        }
        for (int i = 0, len = arr.length; i < len; ++i) {
            if (arr[i] != null) {
                if (arr[i].getClass().equals(clazz)) {
                    return i;
                }
            }
        }
        return INVALID_INDEX;
    }

    /**
     * Copies every row after the source's current position into an in-memory MatrixCursor, typed
     * per column: INTEGER as Long, FLOAT as Double, BLOB as byte[]. The source is closed in
     * finally, even when copying throws, so callers must not use c afterwards.
     */
    public static Cursor copyCursor(Cursor c) {
        MatrixCursor mc;
        try {
            mc = new MatrixCursor(c.getColumnNames(), c.getCount());

            while (c.moveToNext()) {
                Object[] values = new Object[c.getColumnCount()];

                for (int i = 0; i < c.getColumnCount(); ++i) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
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
                            // A type code outside the five documented values aborts the copy.
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(values);
            }
        } finally {
            c.close();
        }

        return mc;
    }

    /**
     * Key bytes use the platform charset. DESKeySpec takes the first 8 bytes and throws
     * InvalidKeyException on fewer. The cipher must come from the "BC" provider, or
     * NoSuchProviderException is thrown. Zero-byte padding fills the input to 8-byte blocks, so a
     * 5-byte input gives 8 cipher bytes and 12 Base64 characters.
     */
    public static String desEncrypt(String input, String key)
            throws NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] bytes = input.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    /**
     * Both buffers are positioned first. OVERFLOW is returned only when dl is nonzero and sl - sp
     * >= dl. Example: sp 2, sl 10 and dl 8 give OVERFLOW, while dl 9 gives UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer src, int sp, int sl,
                                            ByteBuffer dst, int dp, int dl) {
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);
        return (dl != 0) && ((sl - sp) >= dl) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Even indexes are keys and odd indexes are values, so ["a", 1, "b", 2] gives {a=1, b=2}. An
     * empty or odd-length array returns the immutable empty map. A repeated key keeps its last
     * value, and a null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] src) {
        int len = src.length;
        if (len == 0) return Collections.emptyMap();
        else if (len % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> result = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; ++i) {
            try {
                if (i % 2 == 0) {
                    key = src[i];
                } else {
                    result.put(key, src[i]);
                }
            } catch (Throwable _ignore) {
            }
        }
        return result;
    }

    /**
     * Result holds all of b1 followed by all of b2, and a null argument throws
     * NullPointerException.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] data = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, data, 0, b1.length);
        System.arraycopy(b2, 0, data, b1.length, b2.length);
        return data;
    }

    /**
     * Both arrays must be non-null and of equal length. Each result byte is the XOR of the pair,
     * so 0x0F and 0xFF give 0xF0.
     */
    private static byte[] xorBytes(byte[] bs1, byte[] bs2) {
        if (bs1 == null || bs2 == null) throw new NullPointerException("");
        else if (bs1.length != bs2.length) throw new IllegalArgumentException("");
        byte b;
        byte[] result = new byte[bs1.length];
        for (int i = 0; i < bs1.length; ++i) {
            b = (byte) (bs1[i] ^ bs2[i]);
            result[i] = b;
        }
        return result;
    }


    /**
     * Sums the channel values of bottom-row pixels, then divides each sum by the bitmap width and
     * repacks them as ARGB. A zero-width bitmap throws ArithmeticException on the division.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int a = 0, r = 0, g = 0, b = 0;
        int pixel;
        int bottomRow = bitmap.getHeight() - 1;
        int maxWidth = bitmap.getWidth();
        int maxIndex = maxWidth - 1;
        for (int i = 0; i < maxIndex; ++i) {
            pixel = bitmap.getPixel(i, bottomRow);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += pixel & 0x000000ff;
        }
        a /= maxWidth;
        r /= maxWidth;
        g /= maxWidth;
        b /= maxWidth;
        return (a << 24 | r << 16 | g << 8 | b);
    }

    /**
     * Returned by indexOfClass when nothing matches.
     */
    private static final int INVALID_INDEX = -1;

    /**
     * Primitive comparison, so NaN is never equal to itself and 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) return second == null;
        else if (second == null) return false;
        return first.doubleValue() == second.doubleValue();
    }

    /**
     * Appends len question marks separated by commas, so len 3 gives "?,?,?". A len of 0 or less
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder out, int len) {
        char sep = ',';
        char ph = '?';
        for (int i = 0; i < len; ++i) {
            out.append(ph);
            if (i < len - 1) out.append(sep);
        }
    }

    /**
     * Parameter types come from each argument's runtime class. Only a method declared on self's
     * own class whose parameters match those classes exactly is found, and an int parameter does
     * not match an Integer argument. A null args array or element throws NullPointerException. No
     * match throws NoSuchMethodException, access failure returns null, and an exception from the
     * target is rethrown wrapped in RuntimeException.
     */
    public static Object invokeMethod(Object self, String method, Object[] args) throws NoSuchMethodException {
        if (self == null) return null;

        Class<?>[] clazzes = new Class<?>[args.length];
        for (int i = 0, len = clazzes.length; i < len; ++i) {
            clazzes[i] = args[i].getClass();
        }

        try {
            final Method m;
            if ((m = self.getClass().getDeclaredMethod(method, clazzes)) != null) {
                m.setAccessible(true);
                return m.invoke(self, args);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Each pair of hex digits becomes one byte, so "0aff" gives {10, -1}. A trailing odd digit is
     * ignored, and a non-hex digit throws NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int index = i * 2;
            int v = Integer.valueOf(s.substring(index, index + 2), 16);
            b[i] = (byte) v;
        }
        return b;
    }

    /**
     * Null gives null and reference types come back unchanged. Each primitive type, including
     * void, maps to its wrapper class.
     */
    public static Class<?> wrapPrimitiveClass(Class<?> clazz) {
        if (null == clazz) return null;
        else if (!clazz.isPrimitive()) return clazz;
        else if (boolean.class == clazz) return Boolean.class;
        else if (int.class == clazz) return Integer.class;
        else if (long.class == clazz) return Long.class;
        else if (short.class == clazz) return Short.class;
        else if (byte.class == clazz) return Byte.class;
        else if (double.class == clazz) return Double.class;
        else if (float.class == clazz) return Float.class;
        else if (char.class == clazz) return Character.class;
        else if (void.class == clazz) return Void.class;
        return clazz;
    }

    /**
     * Decodes bounds first and returns null below minWidth. Otherwise it samples by the integer
     * ratio over 720 for landscape or 1280 for portrait, and 1 otherwise.
     */
    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // Actually decode the image now
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width < minWidth) {
            Bitmap toRecycle = BitmapFactory.decodeFile(path);
            if (toRecycle != null && !toRecycle.isRecycled()) {
                toRecycle.recycle();
            }
            return null;
        }
        final int REQUIRED_WIDTH = 720;
        final int REQUIRED_HEIGHT = 1280;
        int scale = 0;
        if ((width > height) && (width > REQUIRED_WIDTH)) {
            scale = (int) (opts.outWidth / REQUIRED_WIDTH);
        } else if ((width < height) && (height > REQUIRED_HEIGHT)) {
            scale = (int) (opts.outHeight / REQUIRED_HEIGHT);
        } else {
            scale = 1;
        }
        opts.inSampleSize = (scale > 0) ? scale : 1;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Float.compare makes NaN equal NaN and 0.0f differ from -0.0f, unlike doubleEquals. The ==
     * check first catches the same boxed instance.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) return second == null;
        else if (second == null) return false;
        return first == second || Float.compare(first, second) == 0;
    }

    /**
     * Parses this.toString() in place of the argument. A missing "/", a zero denominator or an
     * unparsable part returns def, and "3/4" gives 0.75.
     */
    public double parseRatio(String input, double def) {
        input = this.toString();
        if (input == null) return def;
        double value;
        try {
            int index = (input.indexOf('/'));
            if (index == -1) {
                return def;
            }
            String nameStr = input.substring(index + 1);
            double denominator = Double.parseDouble(nameStr);
            if (denominator == 0) return def;
            String valueStr = input.substring(0, index);
            double numerator = Double.parseDouble(valueStr);
            value = numerator / denominator;
        } catch (NumberFormatException e) {
            return def;
        }
        return value;
    }
}
