/*
 * A set of independent helpers with no fields, so no state is shared and the methods can be called
 * in any order. They parse a ratio string, run an RC4 cipher, decode image files at a reduced
 * sample size, check UTF-8 continuation bytes, darken a colour, read and merge JSON, call a
 * declared method by reflection, hash or hex-encode bytes, join integers and decode Base64 text.
 * Each result is computed only from the arguments given. Most methods return null or a default
 * value instead of throwing on bad input.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils4 {

    /**
     * Splits at the first "/" and divides the two sides, so "16/9" gives about 1.778. A null
     * string, a missing slash, a zero denominator or text that is not a number all give
     * defaultValue.
     */
    public double parseRatio(String ratio, double defaultValue) {
        String str = ratio;
        if (str == null) return defaultValue;
        try {
            int index = str.indexOf("/");
            if (index == -1) return defaultValue;
            double denominator = Double.parseDouble(str.substring(index + 1));
            // The denominator is parsed and checked before the numerator, so "5/0" returns the
            // default without ever dividing.
            if (denominator == 0) return defaultValue;
            double numerator = Double.parseDouble(str.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Encodes both key and plaintext as UTF-8 and passes the whole input through one update call,
     * so the output is as long as the plaintext bytes. Any failure, including a null argument, is
     * caught and gives null instead of an exception.
     */
    public static byte[] rc4Encrypt(String key, String plaintext) throws GeneralSecurityException, IOException {
        try {
            byte[] src = plaintext.getBytes("UTF-8");
            Cipher enc = Cipher.getInstance("RC4");
            enc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return enc.update(src);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int reqWidth) {
        if (data.getData() == null) return null;
        String videoPath = "";
        if (TextUtils.isEmpty(videoPath)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(videoPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < reqWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(videoPath);
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            return null;
        }
        int inSampleSize = 1;
        if (width > height && width > 720) inSampleSize = options.outWidth / 720;
        else if (width < height && height > 1280) inSampleSize = options.outHeight / 1280;
        if (inSampleSize <= 0) inSampleSize = 1;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(videoPath, options);
    }

    /**
     * Expects the lead byte to be consumed already and reads the next length-1 bytes, each of
     * which must match 10xxxxxx. At the first byte that does not match it returns malformed(i);
     * for length 3 with bytes 0x80 then 0x41 that is malformed(2). Every path returns a malformed
     * result, and each byte read, including the failing one, advances the buffer position.
     */
    public static java.nio.charset.CoderResult checkUtf8Continuation(ByteBuffer byteBuffer, int length) {
        for (int i = 1; i < length; ++i) {
            if ((byteBuffer.get() & 0xC0) != 0x80) return java.nio.charset.CoderResult.malformedForLength(i);
        }
        return java.nio.charset.CoderResult.malformedForLength(length);
    }

    /**
     * Shifts the array in place and returns the same array: a negative shift moves bits left, a
     * positive one right. Right shifts work on the sign-extended byte, so (byte)0x90 >> 2 gives
     * 0xE4.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; ++i) {
            if (shift < 0) bytes[i] <<= -shift;
            else bytes[i] >>= shift;
        }
        return bytes;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, rounds half up, drops the input alpha and forces
     * full opacity. For 0xFF8040 with alpha 128 the factor is about 0.498, giving 0xFF402020.
     * Alpha 0 leaves the colour as it is and 255 gives black.
     */
    private static int fadeColor(int color, int alpha) {
        float fade = 1.0F - alpha / 255.0F;
        double red = ((color >> 16) & 0xff) * fade;
        double green = ((color >> 8) & 0xff) * fade;
        double blue = (color & 0xff) * fade;
        return 0xff000000 | ((int) (red + 0.5) << 16) | ((int) (green + 0.5) << 8) | (int) (blue + 0.5);
    }

    /**
     * Always consumes one string from the parcel. A null or empty string, or malformed JSON, gives
     * null.
     */
    public static org.json.JSONArray readJsonArray(android.os.Parcel parcel) {
        try {
            String json = parcel.readString();
            return TextUtils.isEmpty(json) ? null : new org.json.JSONArray(json);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /**
     * Builds the parameter types from each argument's runtime class, so only a method declared on
     * the object's own class with exactly those types is found. A null element in args throws
     * NullPointerException here. A missing method propagates NoSuchMethodException, an access
     * failure gives null, and an exception thrown by the invoked method is rethrown as a
     * RuntimeException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) return null;
        Class[] paramTypes = new Class[args.length];
        for (int i = 0; i < args.length; ++i) paramTypes[i] = args[i].getClass();
        try {
            Method m = obj.getClass().getDeclaredMethod(methodName, paramTypes);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Copies the keys of json1 and then json2 into a new object, so on a duplicate key the value
     * from json2 wins. Null inputs are skipped, two nulls give an empty object, and any exception
     * gives null.
     */
    public static org.json.JSONObject mergeJson(org.json.JSONObject json1, org.json.JSONObject json2) {
        try {
            org.json.JSONObject merged = new org.json.JSONObject();
            org.json.JSONObject[] jsonArray = new org.json.JSONObject[]{json1, json2};
            for (org.json.JSONObject json : jsonArray) {
                if (json != null) {
                    java.util.Iterator it = json.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        merged.put(key, json.get(key));
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    private static void lockNoOp(int[] params1, Object[] params2, int count) {
        if (params1.length == 8) {
            synchronized (Double.class) {}
        } else if (params1.length == 4) {
            synchronized (Double.class) {}
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and writes two lowercase hex
     * digits per digest byte. A zero is added in front of single digits, so 0x0A becomes "0a", and
     * the result is always 32 characters.
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
        md.update(input.getBytes());
        byte[] digest = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) hex = "0" + hex;
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW only when dstLimit is
     * non-zero and the source span srcLimit - srcPos is at least dstLimit. For srcPos 2, srcLimit
     * 10 and dstLimit 8, the span 8 >= 8 gives OVERFLOW; a dstLimit of 0 always gives UNDERFLOW.
     */
    public static java.nio.charset.CoderResult checkOverflow(ByteBuffer src, int srcPos, int srcLimit, ByteBuffer dst, int dstPos, int dstLimit) {
        ((Buffer) src).position(srcPos);
        ((Buffer) dst).position(dstPos);
        return (dstLimit != 0 && srcLimit - srcPos >= dstLimit) ? java.nio.charset.CoderResult.OVERFLOW : java.nio.charset.CoderResult.UNDERFLOW;
    }

    public static byte[] base64Decode(String base64Str) {
        int len = base64Str.length();
        int bits = 0;
        // character-to-value table; left empty
        int[] ctoi = new int[0];
        if (len == 0) return new byte[0];
        int start = 0, end = len - 1;
        while (start < end && ctoi[base64Str.charAt(start) & 0xFF] < 0) start++;
        while (end > 0 && ctoi[base64Str.charAt(end) & 0xFF] < 0) end--;
        // One trailing "=" means one padding byte and "==" means two.
        int padding = base64Str.charAt(end) == '=' ? (base64Str.charAt(end - 1) == '=' ? 2 : 1) : 0;
        int charCount = end - start + 1;
        // Only when the text is longer than 76 characters and has '\r' at index 76 is every
        // 78-character line taken to end in a CRLF pair, so the count of lines is doubled to get
        // the characters to ignore.
        int newlineLength = (len > 76) ? (base64Str.charAt(76) == '\r' ? charCount / 78 : 0) << 1 : 0;
        // Every 4 characters carry 3 bytes: "TWFu" gives 4*6>>3 = 3 bytes, and "TWE=" gives 3 - 1
        // = 2.
        int outLen = ((charCount - newlineLength) * 6 >> 3) - padding;
        byte[] out = new byte[outLen];
        // The number of bytes that fill whole 3-byte groups; the 1 or 2 bytes left over are
        // decoded after the loop.
        int mitf = outLen / 3 * 3;
        int index = 0;
        int lineGroups = 0;
        while (index < mitf) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int outBuff1 = ctoi[base64Str.charAt(fourth)] << 18 | ctoi[base64Str.charAt(start)] << 12
                    | ctoi[base64Str.charAt(second)] << 6 | ctoi[base64Str.charAt(third)];
            out[index++] = (byte) (outBuff1 >> 16);
            out[index++] = (byte) (outBuff1 >> 8);
            out[index++] = (byte) outBuff1;
            // skip the line break after every 19 groups
            if (newlineLength > 0 && ++lineGroups == 19) {
                fourth += 2;
                lineGroups = 0;
            }
            start = fourth;
        }
        // Packs the remaining characters into bits from bit 18 downward, then takes bytes from bit
        // 16 and then bit 8, one for each byte still missing.
        if (index < outLen) {
            int i1 = 0;
            for (; start <= end - padding; start++) {
                bits |= ctoi[base64Str.charAt(start)] << 18 - i1 * 6;
                i1++;
            }
            int s1 = 16;
            for (; index < outLen; index++) {
                out[index] = (byte) (bits >> s1);
                s1 -= 8;
            }
        }
        return out;
    }

    /**
     * Matches only the exact class, so subclasses do not count, and skips null elements. It
     * returns the first matching index, or -1 for a null or empty array or when nothing matches.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) return -1;
        for (int i = 0, len = array.length; i < len; ++i)
            if (array[i] != null && array[i].getClass().equals(clazz)) return i;
        return -1;
    }

    /**
     * Writes the high nibble and then the low nibble of each byte as uppercase hex, unlike the
     * lowercase output of md5Hex.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * First decodes only the bounds to read the size without allocating pixels. Images narrower
     * than reqWidth give null after a full decode that is recycled at once. Landscape images wider
     * than 720 are sampled by width/720 and portrait images taller than 1280 by height/1280, using
     * integer division. So 3000x2000 gives 4, while 1000x1500 and square images keep 1.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth, height = options.outHeight;
        if (width < reqWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp != null && !bmp.isRecycled()) bmp.recycle();
            return null;
        }
        int inSampleSize = 1;
        if (width > height && width > 720) inSampleSize = options.outWidth / 720;
        else if (width < height && height > 1280) inSampleSize = options.outHeight / 1280;
        // BitmapFactory rounds the sample size down to a power of two, so 5000/720 = 6 is decoded
        // at 4.
        if (inSampleSize <= 0) inSampleSize = 1;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Null gives null and an empty list gives "". [1, 2, 3] gives "1,2,3" with no trailing comma,
     * and a null element throws while it is unboxed.
     */
    public static String joinIntegers(java.util.List<Integer> list) {
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }
}
