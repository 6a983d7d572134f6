/*
 * A grab bag of independent static helpers for maps, EXIF-style coordinates, DES text encryption,
 * colour blending, hex and Base64 bytes, Parcel-borne JSON, reflection lookup, UTF-8 decoder
 * results and bitmap scaling. The methods hold no shared state and call one another nowhere, so
 * each can be used or changed alone. Several of them change their arguments: shiftBytes rewrites
 * its array, scaleBitmapToWidth recycles its input bitmap, and the ByteBuffer helpers move buffer
 * positions.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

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

import org.json.JSONArray;
import org.json.JSONException;

public class CodecUtils5 {

    /**
     * Reads the array as alternating key, value pairs, so {"a", 1, "b", 2} gives a=1, b=2; a
     * repeated key keeps its last value. An empty or odd-length array yields
     * Collections.emptyMap(), which rejects writes, so callers must not try to add to the result.
     */
    public static <T, S> Map<Object, Object> toHashMap(Object[] keysAndValues3) {
        int arrayLength = keysAndValues3.length;
        if (arrayLength == 0) {
            return Collections.emptyMap();
        }
        if (arrayLength % 2 != 0) {
            return Collections.emptyMap();
        }
        // Capacity is two thirds of the array length plus one, e.g. 6 elements give 5 buckets for
        // 3 entries.
        HashMap<Object, Object> hashMap = new HashMap<>(((arrayLength * 2) / 3) + 1);
        Object key = null;
        for (int i2 = 0; i2 < arrayLength; i2++) {
            try {
                if (i2 % 2 == 0) {
                    key = keysAndValues3[i2];
                } else {
                    hashMap.put(key, keysAndValues3[i2]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds, e.g.
     * "40/1,26/1,4614/100" gives 40 + 26/60 + 46.14/3600 ≈ 40.4461. Any RuntimeException, such as
     * a missing part, a bad number or a null argument, yields 0.
     */
    public static float parseDmsCoordinate(String rawExifStr, String dir) {
        try {
            String[] coordinates = rawExifStr.split(",");
            String[] num0 = coordinates[0].split("/");
            // Degrees and minutes are cut to whole numbers, so a fraction in them is lost; only
            // the seconds keep their fraction.
            int locationFloatDegFull = (int) (Float.parseFloat(num0[0].trim()) / Float.parseFloat(num0[1].trim()));
            String[] num1 = coordinates[1].split("/");
            int locationFullMinutes = (int) (Float.parseFloat(num1[0].trim()) / Float.parseFloat(num1[1].trim()));
            String[] num2 = coordinates[2].split("/");
            float coordinateFloat = ((Float.parseFloat(num2[0].trim()) / Float.parseFloat(num2[1].trim())) / 3600.0f) + (((float) locationFullMinutes) / 60.0f) + ((float) locationFloatDegFull);
            if (dir.equals('H') || dir.equals('j')) {
                return -coordinateFloat;
            }
            return coordinateFloat;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * DESKeySpec takes the first 8 bytes of the password and throws InvalidKeyException if there
     * are fewer. Both strings are turned into bytes with the platform default charset, so the
     * output can change between platforms for non-ASCII text.
     */
    public static String encryptDesBase64(String text, String pwd) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException, NoSuchProviderException {
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(pwd.getBytes()));
        byte[] input = text.getBytes();
        // Zero-byte padding fills the last 8-byte block with zeros, so a 10-byte text becomes 16
        // bytes of ciphertext before Base64. The "BC" provider must be registered or
        // NoSuchProviderException is thrown.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(input));
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, the same as laying the colour at that alpha over
     * black, and rounds half up. With alpha 128 a red of 200 becomes 200 × 0.498 + 0.5 → 100.
     */
    private static int blendColorWithAlpha(int foreColor, int alpha) {
        float foreMultiplier = 1.0f - alpha / 255.0f;
        int foreRed = (foreColor >> 16) & 0xff;
        double d = foreRed * foreMultiplier;
        Double.isNaN(d);
        int valueRed = (int) (d + 0.5d);
        int foreGreen = (foreColor >> 8) & 0xff;
        double d2 = foreGreen * foreMultiplier;
        Double.isNaN(d2);
        int valueGreen = (int) (d2 + 0.5d);
        int foreBlue = foreColor & 0xff;
        double d3 = foreBlue * foreMultiplier;
        Double.isNaN(d3);
        // ORing in -16777216 (0xFF000000) makes the result fully opaque whatever alpha the input
        // had.
        return valueRed << 16 | -16777216 | valueGreen << 8 | ((int) (d3 + 0.5d));
    }

    /**
     * Works in place and returns the same array. A negative count shifts left, a positive one
     * right; the right shift sign-extends, so 0x80 >> 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int bits) {
        for (int i = 0; i < bytes.length; i++) {
            if (bits < 0) {
                bytes[i] = (byte) (bytes[i] << (-bits));
            } else {
                bytes[i] = (byte) (bytes[i] >> bits);
            }
        }
        return bytes;
    }

    /**
     * Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==; two
     * nulls are equal.
     */
    public static boolean equalsFloat(Float f1, Float f2) {
        if (f1 == null) return f2 == null;
        if (f2 == null) return false;
        return Float.compare(f1, f2)==0;
    }

    /**
     * Builds an SQL-style placeholder list: count 3 appends "?,?,?", and zero or a negative count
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
     * Each pair of characters is parsed as base 16, so "ff10" gives {-1, 16}; a trailing odd
     * character is ignored and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] bytes = new byte[(hexString.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.valueOf(hexString.substring(i * 2, (i * 2) + 2), 16).intValue();
        }
        return bytes;
    }

    /**
     * Consumes one string from the parcel, so it must be called at the same position the array was
     * written. A null, empty or malformed string yields null rather than an empty array.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    public static byte[] base64Decode(String input) {
        int length = input.length();
        int bits = 0;
        int[] IA = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int eIx = length - 1;
        int sIx;
        for (sIx = 0; sIx < eIx && IA[input.charAt(sIx) & 255] < 0; sIx++) {}
        while (eIx > 0 && IA[input.charAt(eIx) & 255] < 0) {
            eIx--;
        }
        // One trailing '=' means the last group holds 2 bytes, two mean it holds 1.
        int pad;
        if (input.charAt(eIx) != '=') {
            pad = 0;
        } else if (input.charAt(eIx - 1) == '=') {
            pad = 2;
        } else {
            pad = 1;
        }
        int cCnt = (eIx - sIx) + 1;
        // Number of CRLF separator characters when the input has MIME line breaks
        int sepCnt;
        if (length > 76) {
            sepCnt = (input.charAt(76) == '\r' ? cCnt / 78 : 0) << 1;
        } else {
            sepCnt = 0;
        }
        // Every 4 characters carry 3 bytes, less the padding; e.g. 8 characters with one '=' give
        // 8 × 6 / 8 - 1 = 5 bytes.
        int len = (((cCnt - sepCnt) * 6) >> 3) - pad;
        byte[] out = new byte[len];
        // eLen is the part of the output that fills whole 3-byte groups; the remaining 1 or 2
        // bytes are assembled in the tail loop below.
        int eLen = len / 3 * 3;
        int d = 0;
        int cc = 0;
        while (d < eLen) {
            sIx++;
            int second = sIx + 1;
            int third = second + 1;
            int next = third + 1;
            int group = IA[input.charAt(next)] << 18 | IA[input.charAt(sIx)] << 12
                    | IA[input.charAt(second)] << 6 | IA[input.charAt(third)];
            out[d++] = (byte) (group >> 16);
            out[d++] = (byte) (group >> 8);
            out[d++] = (byte) group;
            if (sepCnt > 0 && ++cc == 19) {
                next += 2;
                sIx = next;
                cc = 0;
            } else {
                sIx = next;
            }
        }
        if (d < len) {
            int j = 0;
            for (; sIx <= eIx - pad; sIx++) {
                bits |= IA[input.charAt(sIx)] << 18 - j * 6;
                j++;
            }
            int r = 16;
            for (; d < len; d++) {
                out[d] = (byte) (bits >> r);
                r -= 8;
            }
        }
        return out;
    }

    /**
     * Tries a public method of System, inherited ones included, then a method System declares
     * itself; if neither exists it throws NoSuchMethodException.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            do {
                try {
                    return cls.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException e2) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    }
                }
                break;
            } while (cls != null);
            throw new NoSuchMethodException();
        }
    }

    /**
     * Matches the exact runtime class only, so a subclass instance does not count; null elements
     * are skipped and -1 means no match or an empty array.
     */
    public static int indexOfClass(Object[] type, Class class1) {
        if (type == null || type.length == 0) {
            return -1;
        }
        for (int i = 0; i < type.length; i++) {
            if (type[i] != null && type[i].getClass().equals(class1)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads continuation bytes from the buffer's current position and advances it. Each must have
     * the form 10xxxxxx; with expectedNextBytes 3 and a bad second byte, the result is malformed
     * for length 1.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer encodedByteBuffer, int expectedNextBytes) {
        for (int i2 = 1; i2 < expectedNextBytes; i2++) {
            if ((encodedByteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i2);
            }
        }
        return CoderResult.malformedForLength(expectedNextBytes);
    }

    /**
     * Returns a new array holding bytes0 followed by bytes1; neither input is changed.
     */
    private static byte[] concatBytes(byte[] bytes0, byte[] bytes1) {
        byte[] resultBytes = new byte[(bytes0.length + bytes1.length)];
        System.arraycopy(bytes0, 0, resultBytes, 0, bytes0.length);
        System.arraycopy(bytes1, 0, resultBytes, bytes0.length, bytes1.length);
        return resultBytes;
    }

    /**
     * Uses one factor for both axes, so the aspect ratio stays: an 800×600 bitmap scaled to width
     * 200 becomes 200×150. The input bitmap is recycled, so callers must use only the returned
     * one.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int width2 = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleFactor = ((float) width) / ((float) width2);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width2, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * The first decode reads only the dimensions. An image narrower than the requested width gives
     * null.
     */
    public static Bitmap decodeSampledBitmap(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        if (imageWidth < width) {
            Bitmap src = BitmapFactory.decodeFile(path);
            if (src == null || src.isRecycled()) {
                return null;
            }
            src.recycle();
            return null;
        }
        int scale = 1;
        // Landscape images are sampled down by their width over 720 and portrait ones by their
        // height over 1280, both with integer division; e.g. 3000×2000 gives 4. Square images, or
        // ones under the limits, keep a factor of 1.
        if (imageWidth > imageHeight && imageWidth > 720) {
            scale = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when the input left (lim -
     * pos) is at least the given remaining count, and UNDERFLOW otherwise, including when that
     * count is zero.
     */
    public static CoderResult transferStatus(ByteBuffer source, int pos, int lim, ByteBuffer target, int tpos, int remaining) {
        ((Buffer) source).position(pos);
        ((Buffer) target).position(tpos);
        if (remaining != 0 && lim - pos >= remaining) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
}
