/*
 * Another set of stateless static helpers. They cover bitmap decoding, scaling and JPEG
 * compression, hex, Base64, MD5 and RC4 conversions, reflective calls, JSON read from a parcel,
 * null-safe equality, whitespace scanning and coder-result selection. Several of them repeat
 * GeneralUtils3 helpers line for line. Both helpers that take a Bitmap recycle it before
 * returning, and several helpers report failure as a null or empty return.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils3 {
    /**
     * Same scaling as GeneralUtils3.scaleBitmap: the larger of the width and height ratios is
     * applied to both axes, and the input is recycled.
     */
    public static Bitmap scaleBitmap(Bitmap paramBitmap, float paramFloat1,
                                     float paramFloat2) {
        if (paramBitmap == null) {
            return null;
        }
        float f1 = paramBitmap.getWidth();
        float f2 = paramBitmap.getHeight();
        Matrix matrix = new Matrix();
        float f3 = paramFloat1 / f1;
        float f4 = paramFloat2 / f2;
        if (f4 > f3) {
            f3 = f4;
        }
        matrix.postScale(f3, f3);
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, (int) f1,
                (int) f2, matrix, true);
        if (!paramBitmap.isRecycled()) {
            paramBitmap.recycle();
        }
        return localBitmap;
    }

    /**
     * Reads two hex digits per byte, so an odd final character is ignored. For example, "0aFF"
     * gives 0x0A and 0xFF, the latter stored as -1. A non-hex digit throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Reads the next parcel string; null, empty or malformed JSON returns null.
     */
    public static JSONArray parseJsonArray(final Parcel parcel) {
        final String jsonString = parcel.readString();
        if(TextUtils.isEmpty(jsonString)){
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (final JSONException e) {
            return null;
        }
        return jsonArray;
    }

    /**
     * Decodes the bounds first, without pixels, to learn the size, then picks a sample size before
     * the real decode. Images narrower than paramInt give null. A file that cannot be decoded
     * reports width -1, so it also gives null when paramInt is not negative.
     */
    public static Bitmap decodeSampledBitmap(String paramString, int paramInt) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paramString, options);
        options.inJustDecodeBounds = false;
        int i = options.outWidth;
        int j = options.outHeight;
        if (i < paramInt) {
            Bitmap bitmap = BitmapFactory.decodeFile(paramString);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int k = 1;
        // Landscape images wider than 720 are divided by their width, and portrait images taller
        // than 1280 by their height. So 2000 wide gives 2000 / 720 = 2, and 3000 tall gives 3000 /
        // 1280 = 2. Square images keep a sample size of 1.
        if ((i > j) && (i > 720)) {
            k = options.outWidth / 720;
        } else if ((i < j) && (j > 1280)) {
            k = options.outHeight / 1280;
        }
        options.inSampleSize = (k > 0 ? k : 1);
        return BitmapFactory.decodeFile(paramString, options);
    }

    /**
     * base64Transform:<br/>
     *
     * @param paramString
     *            the text to be transformed
     * @param paramint
     *            1: encode, 2: decode
     * @return if succeed ,return transformed text . otherwise
     *         return ""
     */
    public static String base64Transform(String paramString, String charset , int paramint) {
        // The mode is checked before the empty test, so a bad mode throws even for empty text.
        if (paramint != 1 && paramint != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // Null or empty text returns "".
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        try {
            byte[] b;
            // Encoding uses the platform default charset for the text bytes, so "hi" gives "aGk=".
            // Decoding uses the basic decoder, so line breaks or other non-alphabet characters
            // throw; the exception is caught below and "" is returned.
            if (paramint == 1) { // encode
                b = paramString.getBytes();
            } else if (paramint == 2) { // decode
                b = decoder.decode(paramString.getBytes());
            }else{
                b = null;
            }
            // An empty decode result also falls through to "".
            if (b != null && b.length != 0) {
                if(paramint == 1){ // encode
                    return encoder.encodeToString(b);
                }
                if(paramint==2){ //decode
                    return new String(b);
                }
                return null;
            }
        } catch (Throwable e) {
        }
        return "";
    }


    /**
     * Same lookup as GeneralUtils3.invokeDeclaredMethod: parameter types come from the arguments'
     * runtime classes, and only the receiver's own declared methods are searched.
     */
    public static Object invokeDeclaredMethod(final Object receiver, final String method_name, final Object[] args)
            throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        }
        final int args_count = args.length;
        Class<?>[] args_types = new Class<?>[args_count];

        for (int i = 0; i < args_count; i++) {
            args_types[i] = args[i].getClass();
        }
        try {
            Method method = receiver.getClass().getDeclaredMethod(method_name, args_types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * The text split here comes from this object's toString(). It is divided at the first '/' into
     * numerator over denominator, so "3/4" gives 0.75. No slash, a null string, a zero denominator
     * or an unparsable part returns paramDouble.
     */
    public double parseFraction(String paramString, double paramDouble) {
        String str;
        int i;
        double d;
        try {
            str = toString();
            if (str == null) {
                return paramDouble;
            }
            i = str.indexOf("/");
            if (i == -1) {
                return paramDouble;
            }
            d = Double.parseDouble(str.substring(i + 1));
            if (d == 0.0D) {
                return paramDouble;
            }
            d = Double.parseDouble(str.substring(0, i)) / d;
        } catch (NumberFormatException e) {
            return paramDouble;
        }
        return d;
    }

    /**
     * Skips the call when any argument is null, and stores a value that is not a JSONObject under
     * the key.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                json.put(key, value);
            } else {
                JSONObject jsonValue = (JSONObject) value;
                Iterator<String> keys = jsonValue.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
        }
    }
    /**
     * Compresses as JPEG at quality 100, then lowers the quality by 10 and recompresses while the
     * output exceeds maxSize, stopping at 0. At most 11 attempts run (100, 90, ..., 0), and the
     * result can still exceed maxSize. The bitmap is recycled before returning.
     */
    public static byte[] compressBitmapToSize(final Bitmap bitmap, final long maxSize) {
        if(bitmap == null){
            return null;
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, 100, stream);

        while (stream.toByteArray().length > maxSize && quality > 0) {
            // reset discards the previous attempt, so only the latest encoding is measured.
            stream.reset();
            quality = quality - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
        return stream.toByteArray();
    }

    /**
     * Uses primitive ==, so NaN never equals NaN while 0.0 equals -0.0; two nulls count as equal.
     */
    public static boolean equalDoubles(final Double left, final Double right) {
        if (left == null)
            return (right == null);
        return (right == null) ? false : (left.doubleValue() == right.doubleValue());
    }

    /**
     * Null equals only null; otherwise left's equals method decides.
     */
    public static boolean objectsEqual(final Object left, final Object right) {
        if (left == null)
            return (right == null);
        return left.equals(right);
    }

    /**
     * Returns the index of the first character in start..end-1 that is not tab, newline, form
     * feed, carriage return or space, or end if there is none; "  ab" from 0 to 4 gives 2.
     */
    public static int skipWhitespace(final String value, final int start, final int end) {
        for (int i = start; i < end; ++i) {
            final char c = value.charAt(i);
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case '\u0020':
                    continue;
                default:
                    return i;
            }
        }
        return end;
    }

    /**
     * Encodes the key and plaintext as UTF-8. A new cipher per call means each call starts the
     * keystream from the beginning for that key. Because RC4 is a stream cipher, update returns
     * the whole ciphertext. Any failure, including an invalid key length or null input, is
     * swallowed and null is returned.
     */
    public static byte[] rc4Encrypt(String key, String plainData) throws GeneralSecurityException, IOException {
        byte[] toReturn = null;
        try {
            byte[] plainDataArray = plainData.getBytes("UTF-8");
            // 编码请求数据
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec sKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, sKey);

            byte[] cipherBytes = cipher.update(plainDataArray);
            // 得到密文
            toReturn = cipherBytes;
        } catch (Throwable e) {
            e.getMessage();
        }
        return toReturn;
    }

    /**
     * Hashes the text's default-charset bytes and writes each of the 16 digest bytes as two
     * lowercase hex digits, 32 characters in all. Masking with 0xFF keeps a byte like -1 as "ff"
     * rather than a sign-extended value, and padding turns 0x0A into "0a".
     */
    public static final String md5Hex(String paramString) throws NoSuchAlgorithmException {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(paramString.getBytes());
        byte[] arrayOfByte = localMessageDigest.digest();


        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (int j = arrayOfByte.length; i < j; ++i) {
            byte bt = arrayOfByte[i];
            int k = 0xFF & bt;
            String str = Integer.toHexString(k);
            while (str.length() < 2) {
                str = "0".concat(str);
            }
            sb.append(str);
        }

        return sb.toString();
    }

    private static void synchronizeOnDouble(final int[] stack, final Object[] values, final int fp) {
        if (stack.length == 8) {
            synchronized (Double.class) {
            }
        } else if (stack.length == 4) {
            synchronized (Double.class) {
            }
        }

    }

    /**
     * Same rule as GeneralUtils3.computeCoderResult: positions are set first, then OVERFLOW is
     * returned when a nonzero requirement is at most inputLimit - inputPosition.
     */
    public static CoderResult computeCoderStatus(ByteBuffer inputBuffer, int inputPosition, int inputLimit,
                                                 ByteBuffer outputBuffer, int outputPosition, int outputRequired) {
        ((Buffer) inputBuffer).position(inputPosition);
        ((Buffer) outputBuffer).position(outputPosition);
        if (outputRequired != 0 && (inputLimit - inputPosition) >= outputRequired) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

}
