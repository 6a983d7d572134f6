/*
 * Static helpers for byte-level ciphers and conversions, cursor copying, reflection, bitmap
 * compression and color math; parseRatio is the one instance method. There are no fields and no
 * shared state, and no method here calls another, so each can be used alone in any order. The RC4
 * and DES methods encrypt with a string key, and only the DES path Base64-encodes its output.
 * Several methods consume or change their inputs: copyCursor closes the cursor, compressBitmap
 * recycles the bitmap, and shiftBytes rewrites the array in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class MiscUtils {

    /**
     * Encrypts the UTF-8 bytes of data with an RC4 key made from the UTF-8 bytes of key, using
     * update rather than doFinal; for empty data, Cipher.update returns null.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] sourceBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec);

            byte[] bytes = cipher.update(sourceBytes);
            return bytes;
        } catch (Throwable e) {
            e.getMessage();
            // Any failure, such as an unsupported algorithm or a bad key, comes back as null
            // instead of an exception, so callers must check for null.
            return null;
        }
    }

    /**
     * Returns src followed by data in a new array, e.g. {1,2} and {3} give {1,2,3}; a null
     * argument throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] src, byte[] data) {
        byte[] result = new byte[src.length + data.length];
        System.arraycopy(src, 0, result, 0, src.length);
        System.arraycopy(data, 0, result, src.length, data.length);
        return result;
    }

    /**
     * Changes src in place and returns the same array; a negative N shifts left by -N, truncated
     * to a byte, e.g. 0x81 with N=-1 becomes 0x02, while a positive N shifts the sign-extended
     * value right, e.g. 0x80 with N=1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] src, int N) {
        for (int i = 0; i < src.length; i++) {
            if (N < 0) {
                src[i] = (byte) (src[i] << -N);
            } else {
                int value = src[i];
                src[i] = (byte) (value >> N);
            }
        }
        return src;
    }

    private static void synchronizedNoOp(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Reads up to current-1 bytes from the buffer's position, advancing it, and stops at the first
     * one that is not a UTF-8 continuation byte (10xxxxxx); e.g. current=3 with bytes 0x80, 0x41
     * gives malformedForLength(2). Fewer remaining bytes than needed raise
     * BufferUnderflowException.
     */
    public static CoderResult malformedResult(ByteBuffer inbbuf, int current) {
        for (int i = 1; i < current; i++) {
            if ((inbbuf.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(current);
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor; a
     * fresh cursor at position -1 copies every row, and the source is closed in the finally block
     * even when copying throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor newCursor = null;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Codes 0 to 4 match Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB;
                    // any other code aborts the copy.
                    switch (cursor.getType(i)) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            row[i] = cursor.getString(i);
                            break;
                        case 4:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(row);
            }
            return newCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Looks up a method declared directly on ob's runtime class, not inherited, whose parameter
     * types equal the runtime classes of params. A method taking int is therefore not found for an
     * Integer argument and NoSuchMethodException is thrown, and a null element in params throws
     * NullPointerException.
     */
    public static Object invokeMethod(Object ob, String methodName, Object[] params) throws NoSuchMethodException {
        if (ob == null) {
            return null;
        }
        int arraySize = params.length;
        Class<?>[] types = new Class[arraySize];
        for (int i = 0; i < arraySize; i++) {
            types[i] = params[i].getClass();
        }
        try {
            Method method = ob.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(ob, params);
            }
            return null;
        } catch (IllegalAccessException e) {
            // Access failures give null, while an exception thrown by the invoked method is
            // rethrown wrapped in a RuntimeException.
            return null;
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2.getTargetException());
        }

    }

    /**
     * Appends count comma-separated question marks, e.g. 3 gives "?,?,?"; a count of zero or less
     * appends nothing.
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
     * Key and data bytes use the platform default charset; DESKeySpec takes the first 8 key bytes
     * and throws InvalidKeyException when there are fewer.
     */
    public static String desEncrypt(String str, String ENCRYPT_KEY) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(ENCRYPT_KEY.getBytes()));
        byte[] input = str.getBytes();
        // Requires a registered "BC" provider, otherwise NoSuchProviderException; zero-byte
        // padding fills out the last 8-byte block, so 5 input bytes give 8 cipher bytes and 12
        // Base64 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, key);
        byte[] encryptData = cipher.doFinal(input);
        return Base64.getEncoder().encodeToString(encryptData);
    }

    /**
     * Recycles the bitmap before returning, so the caller must not draw or reuse it afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxFileSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Lowers JPEG quality by 10 while the output exceeds maxFileSize, at most down to 0, so
        // the result can still be larger than the limit after the last try.
        while (quality > 0 && baos.toByteArray().length > maxFileSize) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static String base64Convert(String str, String charsetName, int type) {
        // This check sits outside the try, so a bad mode reaches the caller as
        // IllegalArgumentException.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            // Null or empty input gives an empty string for either mode.
            if (str == null || str.length() == 0) {
                return "";
            }
            byte[] source = null;
            if (type == 1) {
                source = str.getBytes();
            } else if (type == 2) {
                // Invalid Base64 throws IllegalArgumentException here, which the catch turns into
                // an empty string.
                source = decoder.decode(str.getBytes());
            }
            if (source == null || source.length == 0) {
                return "";
            }
            if (type == 1) {
                return encoder.encodeToString(null);
            } else if (type == 2) {
                return new String((byte[]) null);
            } else {
                return null;
            }
        } catch (Throwable e) {
            return "";
        }
    }

    // Darkens the RGB channels of the color by the given alpha (0-255) and returns it fully opaque.
    private static int blendColor(int colorA, int alpha) {
        // Alpha 51 gives alphaF 0.8, so a red channel of 128 becomes 102 after rounding; the
        // input's own alpha byte is dropped.
        float alphaF = 1.0f - (alpha / 255.0f);
        double R = ((colorA >> 16) & 255) * alphaF;
        double G = ((colorA >> 8) & 255) * alphaF;
        double B = (colorA & 255) * alphaF;
        return (-16777216) | (((int) (R + 0.5d)) << 16) | (((int) (G + 0.5d)) << 8) | ((int) (B + 0.5d));
    }

    /**
     * Uppercase, two characters per byte, e.g. {-1, 10} gives "FF0A"; masking with 255 keeps
     * negative bytes from indexing below zero.
     */
    private static String toHex(byte[] bytes) {
        char[] toDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            hex[i * 2] = toDigits[value >>> 4];
            hex[(i * 2) + 1] = toDigits[value & 15];
        }
        return new String(hex);
    }

    /**
     * Arrays must have equal length; e.g. {0x0F,0xF0} and {0xFF,0xFF} give {0xF0,0x0F}.
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        if (bytes1 == null || bytes2 == null) {
            throw new NullPointerException("");
        } else if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] returnArrays = new byte[bytes1.length];
            for (int i = 0; i < bytes1.length; i++) {
                returnArrays[i] = (byte) (bytes1[i] ^ bytes2[i]);
            }
            return returnArrays;
        }
    }

    /**
     * Parses this object's toString() text as numerator/denominator, e.g. "3/4" gives 0.75. A
     * missing slash, a zero denominator or unparsable text gives defaultValue, and "1/2/3" fails
     * because "2/3" is parsed as the denominator.
     */
    public double parseRatio(String filter, double defaultValue) {
        double numerator;
        double denom;
        String str = toString();
        if (str == null) {
            return defaultValue;
        }
        try {
            int slashpos = str.indexOf("/");
            if (slashpos == -1) {
                return defaultValue;
            }
            denom = Double.parseDouble(str.substring(slashpos + 1));
            if (denom == 0.0d) {
                return defaultValue;
            }
            numerator = Double.parseDouble(str.substring(0, slashpos));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return numerator / denom;
    }

    public static JSONObject mergeJson(JSONObject main, JSONObject other) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject jsonObject : new JSONObject[]{main, other}) {
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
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

    public static SpannableString applySpans(String phone, int start, Context context) {
        SparseArray array = new SparseArray();
        SpannableString ss = new SpannableString(phone);
        if (start == -1) {
            start = 0;
        }
        // When the text holds at least 10 characters from start (-1 counts as 0), the range is
        // split into seven pieces of widths 2,1,2,1,2,1,1; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        int end = start + 10;
        if (ss.length() >= end) {
            ss.setSpan(array.get(start), start, start + 2, 33);
            ss.setSpan(array.get(start), start + 2, start + 3, 33);
            ss.setSpan(array.get(start), start + 3, start + 5, 33);
            ss.setSpan(array.get(start), start + 5, start + 6, 33);
            ss.setSpan(array.get(start), start + 6, start + 8, 33);
            ss.setSpan(array.get(start), start + 8, start + 9, 33);
            ss.setSpan(array.get(start), start + 9, end, 33);
        }
        return ss;
    }

}
