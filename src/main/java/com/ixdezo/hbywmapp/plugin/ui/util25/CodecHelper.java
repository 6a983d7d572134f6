/*
 * Static helpers with no shared state: bitmap scaling and sampled decoding, DES encryption with
 * Base64 output and RC4 encryption, copying a Cursor into an in-memory MatrixCursor, parsing
 * `key={value}` lists, color darkening, byte shifting, XOR and hex decoding, UTF-8
 * continuation-byte checks, null-aware equality, and reflective method calls. The methods do not
 * call one another. scaleBitmap and copyCursor release the object passed in, so callers must not
 * use the input again. shiftBytes changes its argument in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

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
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CodecHelper {
    /**
     * Applies one factor, the target width divided by the source width, to both axes, so the
     * aspect ratio is kept: 1000x600 with width 500 gives factor 0.5 and a 500x300 result.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int width) {
        if (bm == null) {
            return null;
        }

        int newWidth = width;
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        // The cast must come before the division, or integer division would turn any downscale
        // factor into 0.
        float scaleWidth = (float) newWidth / bmWidth;
        float scale = scaleWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The filter flag set to true gives bilinear smoothing while resampling.
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight,
                matrix, true);
        // The source is recycled, so the caller hands over ownership of bm and must use only the
        // returned bitmap.
        if (!bm.isRecycled()) {
            bm.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Return the encrypted data in Base64 encoding
     *
     * @param data the raw data.
     * @param key  the DES key.
     */
    public static String desEncryptBase64(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key text is turned into bytes with the platform default charset. DESKeySpec uses the
        // first 8 bytes and throws InvalidKeyException if fewer are supplied.
        SecretKey k = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bt = data.getBytes();
        String strs;

        Cipher cipher;
        // The "BC" provider must be registered, or this throws NoSuchProviderException. Zero-byte
        // padding fills the input to a multiple of 8, so 5 input bytes give 8 cipher bytes and 12
        // Base64 characters.
        cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        cipher.init(Cipher.ENCRYPT_MODE, k);
        byte[] buff = cipher.doFinal(bt);
        strs = Base64.getEncoder().encodeToString(buff);

        return strs;
    }


    /**
     * Copies rows from the cursor's current position onward, because it uses moveToNext, into a
     * MatrixCursor with the same column names. Values are boxed as Long, Double, String or byte[].
     * The source is closed in every case, including when an exception is thrown.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor m_cursor = null;
        try {
            m_cursor = new MatrixCursor(cursor.getColumnNames(), cursor
                    .getCount());
            while (cursor.moveToNext()) {
                Object[] columnValues = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The type is read per cell, not per column, because one SQLite column can
                    // hold different types in different rows.
                    int type = cursor.getType(i);
                    switch (type) {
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
                m_cursor.addRow(columnValues);
            }

        } finally {
            cursor.close();
        }
        return m_cursor;
    }


    /**
     * Splits on ';' and reads each piece as `k={v}`. For example, "a={1};b={x}" gives {a=1, b=x}.
     * Pieces without "={" throw inside the loop and are dropped. A repeated key keeps its last
     * value.
     */
    private static Map<String, String> parseBracketMap(String map) {
        String[] kvs = map.split(";");
        Map<String, String> result = new HashMap<String, String>();
        for (String kv : kvs) {
            try {
                String k = kv.substring(0, kv.indexOf("={"));
                // The value runs from just after the first "={" to the last '}' in the piece, so
                // "a={x}}" yields "x}".
                String v = kv.substring(kv.indexOf(k + "={") + (k + "={").length(), kv.lastIndexOf("}"));
                result.put(k, v);
            } catch (Exception e) {
            }

        }
        return result;
    }

    /**
     * Scales each RGB channel by 1 - factor/255 and rounds it. For example, factor 51 gives 0.8,
     * so red 200 becomes 160. Alpha is always set to opaque, factor 0 keeps the color, and factor
     * 255 gives black.
     */
    private static int darkenColor(int color, int factor) {
        float percent = 1 - (float) factor / 255;
        double red = ((color >> 16) & 0xFF) * percent;
        double green = ((color >> 8) & 0xFF) * percent;
        double blue = (color & 0xFF) * percent;

        // Shift binds tighter than |, so each rounded channel is shifted into place before the
        // values are combined.
        return 0xFF000000 | (int) (red + 0.5) << 16 | (int) (green + 0.5) << 8 | (int) (blue + 0.5);
    }


    /**
     * A negative shift moves bits left by -shift, and the result is truncated to 8 bits: 0x41 << 1
     * gives 0x82. A positive shift is arithmetic, so (byte) 0x80 >> 1 gives 0xC0.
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


    public static Bitmap decodeSampledBitmapFromIntent(Intent imageReturnedIntent, int thresholdWidth) {

        if (imageReturnedIntent.getData() == null) {
            return null;
        }
        String realPath = "";

        if (TextUtils.isEmpty(realPath)) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        if (width < thresholdWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(realPath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        // Landscape images are sampled toward a width of 720 and portrait images toward a height
        // of 1280. Square images keep a sample size of 1. Integer division truncates, so a width
        // of 2000 gives 2 and a width of 1000 gives 1.
        if (width > height) {
            if (width > 720) {
                inSampleSize = options.outWidth / 720;
            }
        } else if (width < height) {
            if (height > 1280) {
                inSampleSize = options.outHeight / 1280;
            }
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        return BitmapFactory.decodeFile(realPath, options);
    }


    /**
     * Treats two nulls as equal and otherwise defers to o1.equals.
     */
    public static boolean objectEquals(final Object o1, final Object o2) {
        return o1 == null? o2 == null : o1.equals(o2);
    }


    /**
     * Key and data are both encoded as UTF-8. As a stream cipher, RC4 gives output as long as the
     * input. Any failure returns null instead of throwing, so callers must check for null.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] raw = data.getBytes("UTF-8");

            Cipher ec = Cipher.getInstance("RC4");
            ec.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));

            byte[] cipherText = ec.update(raw);
            return cipherText;
        } catch (Throwable tr) {
            tr.getMessage();
            return null;
        }
    }

    /**
     * Both arrays must be non-null and the same length. The result is a new array, and for example
     * 0x0F ^ 0xFF gives 0xF0.
     */
    private static byte[] xorBytes(byte[] one, byte[] other) {
        if (one == null || other == null)
            throw new NullPointerException("");
        if (one.length != other.length)
            throw new IllegalArgumentException("");

        byte[] xor = new byte[one.length];
        for (int i = 0; i < one.length; i++) {
            xor[i] = (byte) (one[i] ^ other[i]);
        }
        return xor;
    }

    /**
     * Reads the invalidLength - 1 bytes that follow a lead byte from the buffer's position, and
     * each must match the pattern 10xxxxxx. If invalidLength is 3 and the first byte read fails,
     * the result is malformedForLength(1). The failing byte is still consumed, and too few
     * remaining bytes causes a BufferUnderflowException.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer sourceBuffer, int invalidLength) {
        for (int i = 1; i < invalidLength; i++) {
            if ((sourceBuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(invalidLength);
    }


    /**
     * Takes two hex digits per byte, in either case, and ignores an odd trailing character. For
     * example, "0aFF" gives {0x0A, -1}. Non-hex digits throw NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length() / 2;
        byte[] bytes = new byte[len];

        for (int i = 0; i < len; i++) {
            String index = s.substring(i * 2, i * 2 + 2);
            int v = Integer.valueOf(index, 16);
            bytes[i] = (byte) v;
        }

        return bytes;
    }


    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean floatObjectEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }

        if (f2 == null) {
            return false;
        }


        return Float.compare(f1, f2) == 0;
    }


    /**
     * Parameter types come from the runtime classes of the arguments, so they must match the
     * declaration exactly. An int parameter will not match an Integer argument, and a null
     * argument throws NullPointerException. Only the receiver's own class is searched. Exceptions
     * thrown by the target come back wrapped in a RuntimeException, and an access failure returns
     * null.
     */
    public static Object invokeDeclaredMethod(Object receiver, String name, Object[] parameters) throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        }

        Class<?>[] parameterTypes = new Class<?>[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }
        Class<?> clazz = receiver.getClass();
        try {
            Method declaredMethod = clazz.getDeclaredMethod(name, parameterTypes);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(receiver, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
}
