/*
 * Static helpers that have no shared state, so any of them can be called on its own and in any
 * order. The bitmap helpers decode image files in two passes (bounds first, then a downsampled
 * decode), re-encode bitmaps as JPEG under a byte limit, or rescale them to a target width, and
 * the compressing and scaling ones recycle the bitmap they are given. Other helpers compare values
 * null-safely, walk JSON objects, convert Base64 text, trim trailing whitespace, check UTF-8
 * continuation bytes, run RC4 or XOR over byte arrays and turn GPS degree/minute/second rationals
 * into decimal degrees.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils10 {
    /**
     * json1 is visited before json2, and a null argument is skipped; any exception during the walk
     * makes the method return null instead of throwing.
     */
    public static JSONObject mergeJson(JSONObject json1, final JSONObject json2) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (JSONObject jsonItem : new JSONObject[]{json1, json2}) {
                if (jsonItem != null) {
                    // The keys are only walked through; nothing is copied into the result
                    Iterator<String> keys = jsonItem.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two nulls count as equal. Float.compare is used rather than ==, so NaN equals NaN while 0.0f
     * and -0.0f count as different.
     */
    public static boolean floatEquals(Float l, Float r) {
        if (l == null) {
            return (r == null) ? true : false;
        } else {
            return (r != null && Float.compare(l, r) == 0) ? true : false;
        }
    }

    /**
     * Returns null for a null bitmap. Quality drops 100, 90, … 0, so there are at most eleven
     * encodings; if even quality 0 is larger than imgSize, the quality-0 bytes are returned
     * anyway. The input bitmap is recycled, so the caller must not draw it afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long imgSize) {
        byte[] b = null;
        if (bitmap != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
// quality
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
// Loop until the image can reach the target value size
            while (options > 0 && os.toByteArray().length > imgSize) {
                // Without the reset each new encoding would be appended to the earlier bytes, and
                // the size test would never shrink.
                os.reset();
                options -= 10;// Lower the quality step by step
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
            }
// Recycle the original image
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            b = os.toByteArray();
        }
        return b;
    }

    /**
     * Decodes the picture referenced by an intent
     *
     * @param data intent carrying the picture uri
     * @param minWidth Minimum allowable image width
     * @return the decoded bitmap, or null
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int minWidth) {
        // data must not be null. A missing uri gives null before any file is touched.
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {// Filter out pictures that are too small
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int ratio;
        if (width > height && width > 720) {
            ratio = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            ratio = options.outHeight / 1280;
        } else {
            ratio = 1;
        }
        options.inSampleSize = ratio > 0 ? ratio : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }

    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return (b == null) ? true : false;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Parse local picture resources
     *
     * @param imagePath path of the picture file
     * @param minWidth Minimum allowable image width
     * @return the decoded bitmap, or null
     */
    public static Bitmap decodeBitmapFromPath(String imagePath, int minWidth) {
        // The first decode only fills outWidth and outHeight without allocating pixels. The flag
        // must be cleared before the real decode, or that decode would also return no bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // An unreadable file leaves outWidth at -1, so with any minWidth of 0 or more it ends here
        // and gives null.
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int ratio;
        // Landscape images wider than 720 are reduced by width/720 with integer division, and
        // portrait images taller than 1280 by height/1280. Square or small images stay at full
        // size. Example: 4000x3000 gives 4000/720 = 5, and 3000x4000 gives 4000/1280 = 3. The
        // decoder may use a power of two at or below that value.
        if (width > height && width > 720) {
            ratio = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            ratio = options.outHeight / 1280;
        } else {
            ratio = 1;
        }
        // A sample size below 1 is replaced by 1, which means no downsampling.
        options.inSampleSize = ratio > 0 ? ratio : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        return bitmap;
    }

    /**
     * Does nothing if any argument is null. A value that is not a JSONObject is stored under
     * snValuePath, replacing any earlier value for that key.
     */
    private void putJsonValue(String snValuePath, Object value, JSONObject newSnJsonObject) throws JSONException {
        if (snValuePath != null && value != null && newSnJsonObject != null) {
            if (!(value instanceof JSONObject)) {
                newSnJsonObject.put(snValuePath, value);
            } else {
                JSONObject subObject = (JSONObject) value;
                Iterator<String> subKeys = subObject.keys();
                while (subKeys.hasNext()) {
                    subKeys.next();
                }
            }
        }
    }

    public static String base64Transform(String string, String osname, int mode) {
        // mode 1 encodes, mode 2 decodes
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input returns an empty string in both valid modes.
        if (string == null || string.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = null;
            if (mode == 1) {
                // getBytes uses the platform default charset.
                bytes = string.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(string.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            byte[] val = null;
            if (mode == 1) {
                return encoder.encodeToString(val);
            } else if (mode == 2) {
                return new String(val);
            } else {
                return null;
            }
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Returns the exclusive end index after the last character in [start, end) that is not tab,
     * LF, FF, CR or space. If every character is one of these, it returns start. Example: "ab  "
     * with start 0 and end 4 stops at 'b' (index 1) and returns 2.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    private static boolean isAllDots(char c, String s) {
        // Null or empty strings are false; "..." is true and "a." is false.
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * According to the original image, calculate the compression ratio, scale the image according to the compression ratio, and generate a new bitmap
     *
     * @param bitmap source bitmap, recycled afterwards
     * @param newWidth target width
     * @return the scaled bitmap, or null
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One factor for both axes keeps the aspect ratio. Example: 1000x800 with newWidth 500
        // gives scale 0.5 and a 500x400 result.
        float scale = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);// Get the same scaling ratio
// rebuild the bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Reads the expectedBytes - 1 bytes that follow a lead byte and advances the buffer past them.
     * Each byte must match the 10xxxxxx pattern. The first byte that does not match returns a
     * malformed result of length i, counting the lead byte. Example: with expectedBytes 3 and a
     * second byte of 0x41, 0x41 & 0xC0 = 0x40, so the length is 1. Too few remaining bytes throw
     * BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int expectedBytes) {
        for (int i = 1; i < expectedBytes; i++) {
            if ((in.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(expectedBytes);
    }

    /**
     * Matches the exact runtime class only, so subclasses do not count, and null elements are
     * skipped. Returns -1 for a null or empty array or when nothing matches. Example:
     * Integer.class in [null, "a", 5] gives 2.
     */
    public static int indexOfClass(Object[] ary, Class<?> cls) {
        if (ary != null && ary.length != 0) {
            for (int i = 0; i < ary.length; i++) {
                if (ary[i] != null && ary[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static void lockDoubleClass(int[] intAray, Object[] objAry, int num) {
        if (intAray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (intAray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static boolean isBalancedParens(String parens) {
        int count = 0;
        // parens must not be null. An empty string is rejected before the loop.
        if (parens.length() == 0) {
            return false;
        }
        for (int i = 0; i < parens.length(); i++) {
            char c = parens.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')' && count - 1 == 0 && i != parens.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    /**
     * The UTF-8 bytes of key are used directly as the RC4 key. Because RC4 is a stream cipher,
     * update returns one ciphertext byte per plaintext byte. Any failure, including a null
     * argument or a key length the provider rejects, is caught, and null is returned instead of an
     * exception.
     */
    public static byte[] rc4Encrypt(String key, String str) throws GeneralSecurityException, IOException {
        byte[] ciphertext = null;
        try {
            byte[] text = str.getBytes("UTF-8");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RC4");
            javax.crypto.SecretKey keySpec = new javax.crypto.spec.SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            ciphertext = cipher.update(text);
        } catch (Throwable t) {
            String.valueOf(t.getMessage());
        }
        return ciphertext;
    }

    /**
     * Returns a new array and leaves both inputs unchanged. Example: 0x0F ^ 0xFF = 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * Converts a GPS coordinate given as degrees, minutes and seconds rationals to a decimal float value
     *
     * @param string 1/1,26/1,576/25
     * @param stringFlag reference flag of the coordinate
     * @return the decimal value, or 0 if the input cannot be parsed
     */
    public static float parseCoordinate(String string, String stringFlag) {
        // Degrees and minutes are truncated to whole numbers, while seconds keep their fraction.
        // Example: "1/1,26/1,576/25" gives 1 + 26/60 + 23.04/3600 ≈ 1.4397. Missing parts,
        // unparsable numbers or a null argument throw runtime exceptions that map to 0. A zero
        // denominator raises no exception, because float division yields infinity.
        try {
            String[] split = string.split(",");
            String[] s1 = split[0].split("/");
            int num1 = (int) (Float.parseFloat(s1[0].trim()) / Float.parseFloat(s1[1].trim()));
            String[] s2 = split[1].split("/");
            int num2 = (int) (Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim()));
            String[] s3 = split[2].split("/");
            float num3 = Float.parseFloat(s3[0].trim()) / Float.parseFloat(s3[1].trim());
            float result = (num3 / 3600) + ((float) num2 / 60) + num1;
            if (stringFlag.equals('H') || stringFlag.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }
}
