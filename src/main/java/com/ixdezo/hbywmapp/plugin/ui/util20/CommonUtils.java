/*
 * Static helpers that keep no state between calls: Android bitmap decoding and scaling, byte-array
 * shifting, XOR and concatenation, lenient string parsers, and small reflection, Base64 and RC4
 * wrappers. The scaling methods recycle their source bitmap, so callers must switch to the
 * returned one and never reuse the original. Several methods catch their own failures and return
 * null, zero, an empty map or an empty string instead of throwing, so callers must check results
 * rather than rely on exceptions.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {

    /**
     * Scales by the larger of the two target ratios, so the result is at least as large as the
     * target in both dimensions and may exceed one of them. For example, a 200x100 source with a
     * 100x100 target gives ratios 0.5 and 1.0, picks 1.0, and stays 200x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap source, float targetWidth, float targetHeight) {
        if (source == null) return null;
        float oldWidth = source.getWidth();
        float oldHeight = source.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = targetWidth / oldWidth;
        float scaleHeight = targetHeight / oldHeight;
        float finalScale = scaleWidth;
        if (scaleHeight > finalScale) {
            finalScale = scaleHeight;
        }
        matrix.postScale(finalScale, finalScale);
        // Applies the matrix to the whole source with filtering on; the source is recycled
        // afterwards, so the caller must not draw or read it after this call.
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Changes every byte in place and returns the same array. A negative bits value shifts left by
     * -bits; any other value shifts right arithmetically on the sign-extended byte, so 0x80 (-128)
     * >> 1 gives 0xC0 (-64). Shifting 0x41 left by 1 gives 0x82 once the cast cuts it to 8 bits.
     */
    private static byte[] shiftBytes(byte[] value, int bits) {
        for(int i = 0; i < value.length; ++i) {
            if (bits < 0) {
                value[i] = (byte) (value[i] << -bits);
            } else {
                value[i] = (byte) (value[i] >> bits);
            }
        }
        return value;
    }

    /**
     * Returns a new array holding the byte-wise XOR and leaves both inputs unmodified. A null
     * argument throws NullPointerException and unequal lengths throw IllegalArgumentException,
     * both before any output is built.
     */
    private static byte[] xorBytes(byte[] s1, byte[] s2) {
        byte[] out;
        if ((s1 != null) && (s2 != null)) {
            if (s1.length != s2.length) {
                throw new IllegalArgumentException("");
            }
            out = new byte[s1.length];
            for(int i = 0; i < s1.length; ++i) {
                out[i] = (byte) (s1[i] ^ s2[i]);
            }
        } else {
            throw new NullPointerException("");
        }
        return out;
    }

    // Looks the method up on System only: public methods first, then declared ones.
    private Method findMethod(String name, Class<?>[] parameterTypes)
            throws NoSuchMethodException {
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                return System.class.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ex) {
                // Both lookups failed, so a fresh exception is thrown in place of the caught ones.
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Copies array1 and then array2 into a new array of their combined length; a null argument
     * throws NullPointerException when its length is read.
     */
    private static byte[] concatBytes(byte[] array1, byte[] array2) {
        byte[] b = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, b, 0, array1.length);
        System.arraycopy(array2, 0, b, array1.length, array2.length);
        return b;
    }

    /**
     * Reads a fraction from this object's toString(), splitting at the first slash into numerator
     * and denominator, so "3/4" gives 0.75. A missing slash, a zero denominator or unparsable text
     * returns defaultError.
     */
    public double parseFraction(String defaultValue, double defaultError) {
        final String thisStr = this.toString();
        if (thisStr == null) return defaultError;
        double result;
        try {
            final int delim = thisStr.indexOf("/");
            if (delim == -1) {
                return defaultError;
            }
            // 分母
            final double a = Double.parseDouble(thisStr.substring(delim + 1));
            // Checked before the numerator is parsed, so a zero denominator never reaches the
            // division.
            if (a == 0) {
                return defaultError;
            }
            // 分子
            final double b = Double.parseDouble(thisStr.substring(0, delim));

            result = b / a;

        } catch (NumberFormatException e) {
            result = defaultError;
        }
        return result;
    }

    /**
     * After a lead byte, reads up to length-1 bytes and stops at the first one that is not a UTF-8
     * continuation byte (top bits 10). The mask works on the sign-extended byte: 0x85 becomes
     * 0xFFFFFF85, and AND with 0xFFFFFFC0 leaves 0xFFFFFF80, which is -128. If fewer bytes remain
     * than needed, the buffer throws BufferUnderflowException.
     */
    public static CoderResult malformedLength(ByteBuffer byteBuffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((byteBuffer.get() & -64) != -128) {
                // i counts the lead byte plus the continuation bytes accepted so far. The buffer
                // has already moved past the failing byte.
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds set, only fills outWidth and
     * outHeight; the second decodes pixels with a sample size chosen from those bounds.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int inSampleSize = 1;
        final int width = options.outWidth;
        final int height = options.outHeight;

        // An image narrower than reqWidth yields null; the bitmap decoded here is recycled at once
        // and never returned.
        if (reqWidth > options.outWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Only landscape images wider than 720 and portrait images taller than 1280 are
        // subsampled, by integer division. A 2000x1000 image gives 2000/720 = 2 and a 1000x3000
        // image gives 3000/1280 = 2; square images keep 1.
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        // Keeps the sample size at 1 or more.
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Even indexes are keys and each following odd index is that key's value, so {"a", 1, "b", 2}
     * gives a=1, b=2, and a repeated key keeps its last value. An empty or odd-length array
     * returns the immutable empty map; any other result is a mutable HashMap.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keys) {
        final int totalLength = keys.length;
        if (totalLength == 0) return Collections.emptyMap();
        if (totalLength % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> result = new HashMap<>(totalLength * 2 / 3 + 1);
        int i = 0;
        Object obj = null;
        for (i = 0; i < totalLength; i++) {
            try {
                if (i % 2 == 0) {
                    obj = keys[i];
                    continue;
                }
                result.put(obj, keys[i]);
            } catch (Throwable t) {
            }
        }
        return result;
    }

    /**
     * Scales both axes by targetWidth/oldWidth to keep the aspect ratio, so 400x300 to width 200
     * gives 0.5 and a 200x150 result. The float cast avoids integer division, and the source is
     * recycled, so only the returned bitmap stays usable.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) return null;
        final int oldWidth = source.getWidth();
        final int oldHeight = source.getHeight();
        float scale = (float) targetWidth / oldWidth;
        final Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, oldWidth, oldHeight, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Parses three comma-separated rationals for degrees, minutes and seconds into decimal
     * degrees. For example, "40/1,26/1,4632/100" gives 40 + 26/60 + 46.32/3600 ≈ 40.4462. Degrees
     * and minutes are cut to whole numbers before adding, while seconds keep their fraction.
     */
    public static float parseDms(String dms, String ref) {
        float result = 0f;
        try {
            String[] values = dms.split(",");
            String deg = values[0].split("/")[0];
            String degDen = values[0].split("/")[1];
            String min = values[1].split("/")[0];
            String minDen = values[1].split("/")[1];
            String sec = values[2].split("/")[0];
            String secDen = values[2].split("/")[1];
            float degreesFloat = Float.parseFloat(deg.trim()) / Float.parseFloat(degDen.trim());
            float minutesFloat = Float.parseFloat(min.trim()) / Float.parseFloat(minDen.trim());
            float secondsFloat = Float.parseFloat(sec.trim()) / Float.parseFloat(secDen.trim());
            int degreesInt = (int) degreesFloat;
            int minutesInt = (int) minutesFloat;
            result = (secondsFloat / 3600f) + (minutesInt / 60f) + degreesInt;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            result = 0f;
        }
        return result;
    }

    /**
     * Null-safe: two nulls are equal. Float.compare treats NaN as equal to NaN and 0.0f as
     * different from -0.0f, unlike ==.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        return Float.compare(first, second) == 0;
    }

    /**
     * Looks the method up by the runtime classes of the arguments, so a parameter declared as a
     * primitive or a supertype is not matched and NoSuchMethodException propagates. Only methods
     * declared on the target's own class are searched, not inherited ones. A null target returns
     * null; a null element in values throws NullPointerException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] values) throws NoSuchMethodException {
        if (target == null) return null;
        final int length = values.length;
        Class[] valueClasses = new Class[length];
        for (int i = 0; i < length; i++) {
            valueClasses[i] = values[i].getClass();
        }
        try {
            Method method = target.getClass().getDeclaredMethod(methodName, valueClasses);
            if (method != null) {
                // Lets private methods be invoked.
                method.setAccessible(true);
                return method.invoke(target, values);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped and rethrown inside a
            // RuntimeException; an IllegalAccessException is swallowed and the method returns
            // null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Encrypts the UTF-8 bytes of body with RC4, keyed by the UTF-8 bytes of secretkey; as a
     * stream cipher, RC4 returns its output from update alone. Any failure, including a null
     * argument or an unavailable algorithm, returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String secretkey, String body) throws GeneralSecurityException, IOException {
        String algorithm = "RC4";
        try {
            byte[] resultBytes = null;
            byte[] data = body.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance(algorithm);
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, new SecretKeySpec(secretkey.getBytes("UTF-8"), algorithm));
            resultBytes = cipher.update(data);
            return resultBytes;
        } catch (Throwable e) {
            String message = e.getMessage();
        }
        return null;
    }

    /**
     * Type 1 Base64-encodes data and type 2 decodes it, using the platform default charset for
     * string bytes, so "hi" encodes to "aGk=". Any other type throws even before data is checked.
     * Null or empty data, an empty result and invalid Base64 all give an empty string.
     */
    public static String base64Convert(String data, String charset, int type) {
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder enc = Base64.getEncoder();
        Base64.Decoder dec = Base64.getDecoder();
        if (data == null || data.length() == 0) return "";
        byte[] bytes = null;
        try {
            if (type == 1) bytes = data.getBytes();
            else if (type == 2) bytes = dec.decode(data.getBytes());
            if (bytes != null && bytes.length != 0) {
                if (type == 1) return enc.encodeToString(bytes);
                else if (type == 2) return new String(bytes);
                else return null;
            }
            return "";
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Parses text like "a={1};b={2}" into a=1 and b=2. Each ';'-separated piece is split at its
     * first "={", and its value runs to the piece's last '}', so a value cannot contain ';'.
     * Pieces without "={" or a closing '}' make substring throw and are skipped; a null string
     * throws.
     */
    private static Map<String, String> parseBracedMap(String string) {
        String[] pairs = string.split(";");
        Map<String, String> data = new HashMap<String, String>();
        for (String pair : pairs) {
            try {
                int index = pair.indexOf("={");
                String k = pair.substring(0, index);
                String v = pair.substring(pair.indexOf(k + "={") + (k + "={").length(), pair.lastIndexOf("}"));
                data.put(k, v);
            } catch (Exception e) {
            }
        }
        return data;
    }

    /**
     * Two nulls are equal; otherwise first.equals decides, so any asymmetry in that equals method
     * carries over.
     */
    public static boolean safeEquals(Object first, Object second) {
        if (first == null) {
            return second == null;
        }

        return first.equals(second);
    }


}
