/*
 * Static helpers for small, unrelated jobs: null-safe equality for Float, Double and Object,
 * building a map from alternating key/value arguments, finding whitespace bounds, locating an
 * array element by exact class, JPEG compression under a size limit, scaling a bitmap to a target
 * width, MD5 hex digests, hex-to-byte conversion, byte shifting and colour darkening. The class
 * declares no fields, so its methods share no state and need no call order. Several bitmap helpers
 * recycle the Bitmap they are given, which passes ownership of that bitmap to the method.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils {
    /**
     * Uses Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f. This
     * differs from equalsDouble below. Two nulls are equal and a single null is unequal.
     */
    public static boolean equalsFloat(Float a, Float b) {
        if (a == null)
            return b == null;
        if (b == null)
            return false;
        return Float.compare(a, b) == 0;
    }

    /**
     * A start of -1 is treated as 0, and spans are set only when at least ten characters follow
     * it. The seven ranges tile those ten characters, and flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString applySpans(String text, int start, Context context) {
        SparseArray<Object> sparseArray = new SparseArray();
        SpannableString span = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }
        if (span.length() >= start + 10) {
            span.setSpan(sparseArray.get(start), start, start + 2, 33);
            span.setSpan(sparseArray.get(start), start + 2, start + 3, 33);
            span.setSpan(sparseArray.get(start), start + 3, start + 5, 33);
            span.setSpan(sparseArray.get(start), start + 5, start + 6, 33);
            span.setSpan(sparseArray.get(start), start + 6, start + 8, 33);
            span.setSpan(sparseArray.get(start), start + 8, start + 9, 33);
            span.setSpan(sparseArray.get(start), start + 9, start + 10, 33);
        }
        return span;
    }

    /**
     * A null key, value or target object makes this a no-op. A value that is not a JSONObject is
     * put directly under the key.
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null)
            return;
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }
        Iterator<String> keys = ((JSONObject) value).keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    /**
     * Reads args as key, value, key, value, so ["a", 1, "b", 2] gives {a=1, b=2}. An empty or
     * odd-length array gives an immutable empty map. A repeated key keeps its last value. A null
     * key leaves currKey at the null it was reset to, so that pair is stored under the null key,
     * which HashMap allows.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] args) {
        int length = args.length;
        Object currKey = null;
        if (length == 0)
            return Collections.emptyMap();
        if (length % 2 != 0)
            return Collections.emptyMap();
        // Initial capacity is length*2/3+1; six arguments give 5 slots for 3 entries.
        HashMap<Object, Object> hashMap1 = new HashMap<>(length * 2 / 3 + 1);
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    if (args[i] != null)
                        currKey = args[i];
                } else {
                    hashMap1.put(currKey, args[i]);
                    // Resetting the key after each pair stops a null key from reusing the previous
                    // pair's key.
                    currKey = null;
                }
            } catch (Throwable throwable) {
            }
        }
        return hashMap1;
    }

    /**
     * Returns the first index in [pos, end) holding a character other than tab, LF, FF, CR or
     * space, or end when the range is empty or all whitespace.
     */
    public static int skipWhitespace(String str, int pos, int end) {
        for (int i = pos; i < end; i++) {
            char ch = str.charAt(i);
            boolean switchBool = true;
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ')
                switchBool = false;
            if (!switchBool)
                return i;
        }
        return end;
    }

    /**
     * Exact-class search: getClass().equals means a subclass instance does not match a superclass
     * argument. Null elements are skipped, and a null or empty array or a miss returns -1.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array != null) {
            if (array.length == 0)
                return -1;
            int length = array.length;
            for (int i = 0; i < length; i++) {
                if (array[i] != null) {
                    if (array[i].getClass().equals(clazz))
                        return i;
                    continue;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Steps the JPEG quality down by 10 from 100 until the encoded size is at most maxSize or the
     * quality hits 0. The last attempt is returned even if it is still too large. The input bitmap
     * is recycled, and a null bitmap gives null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int size = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, size, baos);
            // lower the JPEG quality in steps of 10 until the output fits
            while (size > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                size -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, size, baos);
            }
            if (!bitmap.isRecycled())
                bitmap.recycle();
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Returns one past the last character in [pos, end) that is not one of the five recognised
     * whitespace characters, or pos if all are whitespace. Example: "x \n" with pos 0 and end 3
     * returns 1.
     */
    public static int lastNonWhitespaceIndex(String str, int pos, int end) {
        for (int i = end - 1; i >= pos; i--) {
            char c = str.charAt(i);
            boolean isWhitespace = true;
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ')
                isWhitespace = false;
            if (!isWhitespace)
                return i + 1;
        }
        return pos;
    }

    public static boolean isParenthesized(String value) {
        boolean inBrackets = false;
        if (value.length() == 0)
            return inBrackets;
        int nestCount = 0;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (i == 0) {
                if (ch != '(')
                    return inBrackets;
            } else if (ch == '(') {
            } else if (ch == ')') {
                nestCount--;
                if (nestCount == 0 && i != value.length() - 1)
                    return inBrackets;
            }
            nestCount++;
        }
        return (nestCount == 0);
    }

    public double parseFraction(String solution, double defaultSolution) {
        String ratio = toString();
        if (ratio == null)
            return defaultSolution;
        try {
            int i = ratio.indexOf("/");
            if (i == -1)
                return defaultSolution;
            double denominator = Double.parseDouble(ratio.substring(i + 1));
            if (denominator == 0.0D)
                return defaultSolution;
            double numerator = Double.parseDouble(ratio.substring(0, i));
            return numerator / denominator;
        } catch (NumberFormatException nfe) {
            return defaultSolution;
        }
    }

    public static Bitmap decodeSampledBitmap(Intent result, int width) {
        if (result.getData() != null) {
            Bitmap thumbBitmap;
            String picturePath = "";
            if (TextUtils.isEmpty(picturePath))
                return null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            options.inJustDecodeBounds = false;
            int picWidth = options.outWidth;
            int picHeight = options.outHeight;
            if (picWidth < width) {
                thumbBitmap = BitmapFactory.decodeFile(picturePath);
                if (thumbBitmap != null && !thumbBitmap.isRecycled())
                    thumbBitmap.recycle();
                return null;
            }
            int scale = 1;
            if (picWidth <= picHeight || picWidth <= 720) {
                if (picWidth < picHeight && picHeight > 1280)
                    scale = options.outHeight / 1280;
            } else {
                scale = options.outWidth / 720;
            }
            if (scale <= 0)
                scale = 1;
            options.inSampleSize = scale;
            thumbBitmap = BitmapFactory.decodeFile(picturePath, options);
            return thumbBitmap;
        }
        return null;
    }

    /**
     * A mode other than 1 or 2 throws before any input is checked, and a null or empty source
     * returns "".
     */
    public static String base64Convert(String src, String hexWord, int convertType) {
        if (convertType != 1 && convertType != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (src == null || src.length() == 0)
            return "";
        try {
            byte[] decodeBytes = null;
            if (convertType == 1) {
                decodeBytes = src.getBytes();
            } else if (convertType == 2) {
                decodeBytes = decoder.decode(src.getBytes());
            }
            if (decodeBytes == null || decodeBytes.length == 0)
                return "";
            decodeBytes = null;
            if (decodeBytes == null || decodeBytes.length == 0)
                return "";
            if (convertType == 1)
                return encoder.encodeToString(decodeBytes);
            if (convertType == 2)
                return new String(decodeBytes);
        } catch (Throwable throwable) {
        }
        return "";
    }

    /**
     * Shifts every byte in place and returns the same array. A negative offset shifts left by
     * -offset and keeps the low 8 bits, so 0x81 shifted left by 1 becomes 0x02. A positive offset
     * is an arithmetic right shift on the sign-extended value, so 0x81 (-127) shifted right by 1
     * becomes 0xC0 (-64). Zero leaves the bytes as they are.
     */
    private static byte[] shiftBytes(byte[] src, int offset) {
        for (int i = 0; i < src.length; i++) {
            if (offset < 0) {
                src[i] = (byte) (src[i] << -offset);
            } else {
                src[i] = (byte) (src[i] >> offset);
            }
        }
        return src;
    }

    /**
     * Multiplies each RGB channel by (1 - alpha/255), rounds it, and sets the alpha byte to 0xFF.
     * Example: 0x00C8C8C8 with alpha 51 uses a factor of 0.8, giving 160 per channel and
     * 0xFFA0A0A0.
     */
    private static int applyAlphaToColor(int rgb, int alpha) {
        float alphaPercent = 1.0F - (float) alpha / 255.0F;
        double d1 = ((rgb >> 16) & 0xff) * alphaPercent;
        double d2 = ((rgb >> 8) & 0xff) * alphaPercent;
        double d3 = (rgb & 0xff) * alphaPercent;
        // round each channel and force an opaque alpha
        rgb = (int) (d3 + 0.5D) | (int) (d1 + 0.5D) << 16 | 0xff000000 | (int) (d2 + 0.5D) << 8;
        return rgb;
    }

    /**
     * Reads two hex digits per byte, in either letter case, so "0aFF" gives {0x0A, (byte) 0xFF},
     * which is {10, -1}. An odd trailing character is ignored, a non-hex pair throws
     * NumberFormatException, and null throws NullPointerException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        return bytes;
    }

    /**
     * Hashes the string's bytes in the platform default charset. Each digest byte is masked to
     * 0..255 and written as two lowercase hex digits, so the result is always 32 characters.
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest bmd5 = MessageDigest.getInstance("MD5");
        bmd5.update(src.getBytes());
        String i;
        StringBuilder sb = new StringBuilder();
        byte[] digest = bmd5.digest();
        for (byte b1 : digest) {
            // The empty-bodied loop left-pads with "0" until the string has two digits, so byte
            // 0x05 becomes "05" instead of "5".
            for (i = Integer.toHexString(b1 & 0xFF); i.length() < 2; i = "0" + i) ;
            sb.append(i);
        }
        return sb.toString();
    }

    /**
     * Compares unboxed values with ==, so NaN never equals NaN and 0.0 equals -0.0. Two nulls are
     * equal and a single null is unequal.
     */
    public static boolean equalsDouble(Double a, Double b) {
        if (a == null)
            return b == null;
        if (b == null)
            return false;
        return a.doubleValue() == b.doubleValue();
    }

    /**
     * Null-safe equality: two nulls are equal, and otherwise a's own equals decides.
     */
    public static boolean objectEquals(Object a, Object b) {
        if (a == null)
            return (b == null);
        return a.equals(b);
    }

    /**
     * Scales both axes by maxWidth / sourceWidth, which keeps the aspect ratio. Example: 1080x1920
     * with maxWidth 720 gives a scale of about 0.667 and a 720x1280 result. A narrower source is
     * enlarged. The filter flag asks for smooth scaling, the source bitmap is recycled afterwards,
     * and null gives null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int maxWidth) {
        float scale;
        if (bitmap == null)
            return null;
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        scale = (float) maxWidth / sourceWidth;

        matrix.postScale(scale, scale); // 长和宽放大缩小的比例
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return resizeBitmap;
    }
}
