/*
 * Static helpers for small, unrelated jobs: null-safe equality of boxed doubles, mapping primitive
 * classes to their wrappers, darkening an RGB colour, joining integers, finding whitespace bounds
 * inside a string range, RC4 encryption, byte-wise XOR, locating an array element by exact class,
 * parsing degree/minute/second text, and JPEG compression under a size limit, plus JSON, span and
 * bitmap routines. The class declares no fields, so its methods share no state and can be called
 * in any order. Used together, skipWhitespace and lastNonWhitespaceIndexOf give the trimmed start
 * and exclusive end of a substring.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CipherUtils {
    /**
     * Null-safe equality: two nulls are equal and a single null is unequal. Because it compares
     * unboxed values with ==, NaN never equals NaN and 0.0 equals -0.0.
     */
    public static boolean equalsBoxedDouble(Double a, Double b) {
        if (a == null)
            return b == null;
        if (b == null)
            return false;
        return a.doubleValue() == b.doubleValue();
    }

    /**
     * Returns the wrapper type for a primitive class (int.class gives Integer.class, void.class
     * gives Void.class). Non-primitive classes come back unchanged and null gives null, so callers
     * can pass any Class without checking it first.
     */
    public static Class<?> wrapPrimitiveClass(Class primitiveClass) {
        if (primitiveClass == null)
            return null;
        if (primitiveClass.isPrimitive()) {
            if (boolean.class == primitiveClass) {
                primitiveClass = Boolean.class;
            } else if (int.class == primitiveClass) {
                primitiveClass = Integer.class;
            } else if (long.class == primitiveClass) {
                primitiveClass = Long.class;
            } else if (short.class == primitiveClass) {
                primitiveClass = Short.class;
            } else if (byte.class == primitiveClass) {
                primitiveClass = Byte.class;
            } else if (double.class == primitiveClass) {
                primitiveClass = Double.class;
            } else if (float.class == primitiveClass) {
                primitiveClass = Float.class;
            } else if (char.class == primitiveClass) {
                primitiveClass = Character.class;
            } else if (void.class == primitiveClass) {
                primitiveClass = Void.class;
            }
            return primitiveClass;
        }
        return primitiveClass;
    }

    /**
     * Scales each RGB channel by (1 - alpha/255), which darkens the colour toward black as alpha
     * grows, and ignores the input's own alpha byte. Example: rgb 0xFF8040 with alpha 128 gives a
     * factor of about 0.498, so the channels become 127, 64 and 32, and the result is 0xFF7F4020.
     * An alpha of 0 keeps the colour and 255 gives opaque black.
     */
    private static int applyAlpha(int rgb, int alpha) {
        float percent = 1.0F - (float) alpha / 255.0F;
        double d1 = ((rgb >> 16) & 0xff) * percent;
        double d2 = ((rgb >> 8) & 0xff) * percent;
        double d3 = (rgb & 0xff) * percent;

        // round each channel and force an opaque alpha
        rgb = (int) (d3 + 0.5D) | (int) (d1 + 0.5D) << 16 | 0xff000000 | (int) (d2 + 0.5D) << 8;
        return rgb;
    }

    /**
     * Joins the values with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list gives
     * null and an empty list gives "". Elements must be non-null, because each one is unboxed with
     * intValue().
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null)
            return null;
        int len = ints.size();
        if (len == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(Integer.toString(((Integer) ints.get(i)).intValue()));
            // The separator is skipped after the last element, so no trailing comma appears.
            if (i < len - 1)
                sb.append(",");
        }
        return sb.toString();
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

    /**
     * Returns the exclusive end of [pos, end) after dropping trailing tab, LF, FF, CR and space
     * characters. Other whitespace, such as a vertical tab, counts as content. Example: "ab  "
     * with pos 0 and end 4 checks index 3 and then index 2, stops at 'b' at index 1, and returns
     * 2. A range made only of whitespace returns pos.
     */
    public static int lastNonWhitespaceIndexOf(String str, int pos, int end) {
        for (int i = end - 1; i >= pos; i--) {
            char c = str.charAt(i);
            boolean isWhitespace = false;
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    isWhitespace = true;
                    break;
            }
            if (!isWhitespace)
                return i + 1;
        }
        return pos;
    }

    /**
     * Encodes the key and the text as UTF-8 and runs one RC4 update over the whole plaintext.
     * Since RC4 is a stream cipher, the ciphertext has the same length as the UTF-8 input. Any
     * failure is caught and returns null rather than propagating.
     */
    public static byte[] rc4Encrypt(String key, String encryptString) throws GeneralSecurityException, IOException {
        byte[] cipherText;
        try {
            byte[] plainText = encryptString.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key2 = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key2);
            cipherText = cipher.update(plainText);
        } catch (Throwable throwable) {
            throwable.getMessage();
            return null;
        }
        return cipherText;
    }

    /**
     * Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
     * seconds. Degrees and minutes are cut to whole numbers by the int cast, while seconds keep
     * their fraction. Example: "40/1,26/1,4632/100" gives 40 + 26/60 + 46.32/3600, about 40.4462.
     * A missing part or a non-numeric value throws a RuntimeException, which is turned into 0.
     */
    public static float parseDmsCoordinate(String dmsString, String ref) {
        try {
            String[] arrayOfString = dmsString.split(",");
            String[] s1 = arrayOfString[0].split("/");
            float f1 = (int) (Float.parseFloat(s1[0].trim()) / Float.parseFloat(s1[1].trim()));
            String[] s2 = arrayOfString[1].split("/");
            float f2 = (int) (Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim()));
            String[] s3 = arrayOfString[2].split("/");
            float f3 = Float.parseFloat(s3[0].trim()) / Float.parseFloat(s3[1].trim());
            float coordinate = f3 / 3600.0F + f2 / 60.0F + f1;
            return ref.equals('H') || ref.equals('j') ? -coordinate : coordinate;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * An index of -1 is treated as 0. Spans are set only when at least ten characters exist from
     * that index. The seven ranges (2, 1, 2, 1, 2, 1 and 1 characters long) tile those ten
     * characters, and flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString applySpansToText(String text, int lastAtUserPositon, Context context) {
        SparseArray<Object> sparseArray = new SparseArray();
        SpannableString span = new SpannableString(text);
        if (lastAtUserPositon == -1)
            lastAtUserPositon = 0;
        if (span.length() >= lastAtUserPositon + 10) {
            span.setSpan(sparseArray.get(lastAtUserPositon), lastAtUserPositon, lastAtUserPositon + 2, 33);
            span.setSpan(sparseArray.get(lastAtUserPositon), lastAtUserPositon + 2, lastAtUserPositon + 3, 33);
            span.setSpan(sparseArray.get(lastAtUserPositon), lastAtUserPositon + 3, lastAtUserPositon + 5, 33);
            span.setSpan(sparseArray.get(lastAtUserPositon), lastAtUserPositon + 5, lastAtUserPositon + 6, 33);
            span.setSpan(sparseArray.get(lastAtUserPositon), lastAtUserPositon + 6, lastAtUserPositon + 8, 33);
            span.setSpan(sparseArray.get(lastAtUserPositon), lastAtUserPositon + 8, lastAtUserPositon + 9, 33);
            span.setSpan(sparseArray.get(lastAtUserPositon), lastAtUserPositon + 9, lastAtUserPositon + 10, 33);
        }
        return span;
    }

    /**
     * Returns a new array where each byte is a[i] ^ b[i], and leaves both inputs untouched.
     * Example: {0x0F, 0xF0} XOR {0xFF, 0xFF} gives {0xF0, 0x0F}. A null argument throws
     * NullPointerException and arrays of different lengths throw IllegalArgumentException, both
     * with empty messages.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null)
            throw new NullPointerException("");
        if (a.length != b.length)
            throw new IllegalArgumentException("");
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++)
            c[i] = (byte) (a[i] ^ b[i]);
        return c;
    }

    /**
     * Finds the first element whose runtime class is exactly clazz; subclasses do not match. For
     * ["a", 1], Integer.class gives 1 but Number.class gives -1. Null elements are skipped, and a
     * null or empty array gives -1.
     */
    public static int findClassIndex(Object[] array, Class clazz) {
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

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] nArray = new JSONObject[]{json1, json2};
            int nArrayLength = nArray.length;
            for (int i = 0; i < nArrayLength; i++) {
                JSONObject jsonObject = nArray[i];
                if (jsonObject != null) {
                    Iterator<?> itr = jsonObject.keys();
                    while (itr.hasNext()) {
                        itr.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null key, value or target object makes this a no-op. A value that is not a JSONObject is
     * stored directly under the key.
     */
    private void putJsonField(String key, Object value, JSONObject jsonObject) throws JSONException {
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

    public static Bitmap decodeSampledFromIntent(Intent result, int width) {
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
            int maxWidth = 720;
            int maxHeight = 1280;
            if (picWidth > picHeight && picWidth > maxWidth) {
                scale = options.outWidth / maxWidth;
            } else if (picWidth < picHeight && picHeight > maxHeight) {
                scale = options.outHeight / maxHeight;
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
     * Encodes at JPEG quality 100 and then retries at 90, 80 and so on until the output fits
     * maxSize or the quality reaches 0. If even quality 0 is too large, that last oversized result
     * is returned. Example: if quality 100 gives 120 KB, 90 gives 70 KB and 80 gives 45 KB against
     * a 50 KB limit, the loop stops at 80. The source bitmap is recycled, so callers must not use
     * it afterwards. A null bitmap gives null.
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
     * Returns the index of the first character in [pos, end) that is not tab, LF, FF, CR or space,
     * or end if there is none. Example: "  x" with pos 0 and end 3 returns 2. It pairs with
     * lastNonWhitespaceIndexOf to trim a range without creating substrings.
     */
    public static int skipWhitespace(String str, int pos, int end) {
        for (int i = pos; i < end; i++) {
            char c = str.charAt(i);
            boolean isWhitespace = false;
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    isWhitespace = true;
                    break;
            }
            if (!isWhitespace)
                return i;
        }
        return end;
    }
}
