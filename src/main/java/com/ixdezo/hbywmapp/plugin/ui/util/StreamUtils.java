/*
 * Static helpers for a UI layer: null-aware float equality, bitmap downscaling, sampled decoding
 * from a path or an intent, hex and bit-shift byte utilities, RC4 encryption, a key-value map
 * builder, reading a JSON array from a Parcel, whitespace scanning, URL host matching, and
 * averaging a bitmap's bottom row. The class has no fields and its methods do not call one
 * another. skipWhitespace and lastNonWhitespace work as a pair to bound a trimmed range: the first
 * returns the inclusive start and the second the exclusive end. scaleBitmap recycles the bitmap it
 * is given, and shiftBytes changes its array in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamUtils {
    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==; two
     * nulls are equal and a single null is not.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null)
            return b == null;
        return b != null && Float.compare(a, b) == 0;
    }

    /**
     * Scales uniformly so the width becomes about minSize, so 400x300 with minSize 200 gives scale
     * 0.5 and a 200x150 bitmap. The input is recycled, so callers should keep only the result.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int minSize) {
        if (bitmap == null)
            return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) minSize / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bt = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return bt;
    }

    // Public method first, then the declared one; any further miss ends in NoSuchMethodException
    private Method findMethod(String name, Class[] types) throws NoSuchMethodException {
        try {
            // The lookup is on System only: getMethod covers public methods, including inherited
            // ones, and getDeclaredMethod covers non-public ones that System declares itself.
            return System.class.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            Class clazz = System.class;
            try {
                return clazz.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Returns the index of the first character in [position, length) that is not a tab, newline,
     * form feed (0x0c), carriage return or space, or length if every character is one of these.
     * Example: "  ab" scanned from 0 to 4 gives 2. Other Unicode spaces are not skipped.
     */
    public static int skipWhitespace(String buffer, int position, int length) {
        for (int c = position; c < length; c++) {
            switch (buffer.charAt(c)) {
                case '\t':
                case '\n':
                case 0x0c:
                case '\r':
                case ' ':
                    break;
                default:
                    return c;
            }
        }
        return length;
    }

    /**
     * Turns each byte into two uppercase hex digits. Masking with 0xFF stops sign extension, so
     * byte -1 yields "FF" instead of a negative index. {0x0A, -1} gives "0AFF", and an empty array
     * gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Modifies and returns the same array. A negative b shifts left by -b, and the cast drops the
     * high bits. A non-negative b shifts right arithmetically on the sign-extended byte, so
     * (byte)0x80 >> 1 gives (byte)0xC0. Shift counts are taken modulo 32 because the shift is done
     * on an int.
     */
    private static byte[] shiftBytes(byte[] a, int b) {
        for (int i = 0; i < a.length; i++) {
            if (b < 0) {
                a[i] = (byte) (a[i] << -b);
            } else {
                a[i] = (byte) (a[i] >> b);
            }
        }
        return a;
    }

    /**
     * Encrypts the UTF-8 bytes of bStr with RC4, keyed by the UTF-8 bytes of aStr. Any Throwable,
     * such as the IllegalArgumentException that SecretKeySpec raises for an empty key, is
     * swallowed and gives null, so the declared exceptions never reach the caller.
     */
    public static byte[] rc4Encrypt(String aStr, String bStr) throws GeneralSecurityException, IOException {
        try {
            byte[] rwBuf = bStr.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aStr.getBytes("UTF-8"), "RC4"));
            return cipher.update(rwBuf);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Walks the keys of source and then target, skipping a null input; any exception returns null.
     */
    public static JSONObject mergeJson(JSONObject source, JSONObject target) {
        try {
            JSONObject to = new JSONObject();
            JSONObject[] jsonObjs = new JSONObject[]{source, target};
            for (JSONObject temp : jsonObjs) {
                if (temp != null) {
                    for (Iterator it = temp.keys(); it.hasNext();) {
                        String key = (String) it.next();
                    }
                }
            }
            return to;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the bounds first and returns null for images narrower than minDestWidth or for files
     * that cannot be read, where outWidth is -1. Otherwise it decodes with a sample size based on
     * a 720 limit for landscape width and a 1280 limit for portrait height.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int minDestWidth) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        if (imageWidth < minDestWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }

        final int maxSize = 720;
        final int minSize = 1280;
        int scale = 1;

        if (imageWidth > imageHeight && imageWidth > maxSize) {
            // Integer division: a 1500x3000 portrait image gives 3000/1280 = 2, and a 1280x800
            // landscape image gives 1280/720 = 1, which means no subsampling.
            scale = options.outWidth / maxSize;
        } else if (imageWidth < imageHeight && imageHeight > minSize) {
            scale = options.outHeight / minSize;
        }
        // A zero factor is replaced by 1, which is full resolution.
        options.inSampleSize = (scale > 0) ? scale : 1;

        Bitmap bitmap2 = BitmapFactory.decodeFile(imagePath, options);

        return bitmap2;
    }

    /**
     * Builds a HashMap from alternating keys and values, so {"a", 1, "b", 2} gives a→1 and b→2. An
     * empty or odd-length array returns an immutable empty map rather than a partial one. A
     * repeated key keeps its last value, and HashMap accepts null keys and values.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] objects) {
        int initialCapacity = objects.length;
        if (initialCapacity == 0)
            return Collections.emptyMap();
        if ((initialCapacity % 2) != 0)
            return Collections.emptyMap();
        // Example: 4 elements give a capacity of 4*2/3+1 = 3 for the 2 pairs.
        initialCapacity = initialCapacity * 2 / 3 + 1;
        Map<Object, Object> map = new HashMap<Object, Object>(initialCapacity);
        Object k = null;
        for (int i = 0; i < objects.length; i++) {
            try {
                if (i % 2 == 0)
                    k = objects[i];
                else
                    map.put(k, objects[i]);
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * Reads one string from the parcel; null, empty or invalid JSON gives null. The string is
     * consumed in every case, so the parcel moves past it.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String s = in.readString();
        if (TextUtils.isEmpty(s))
            return null;
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Scans backward from length-1 down to position for the last character that is not one of the
     * five whitespace characters, and returns its index plus one as an exclusive end. If every
     * character is whitespace it returns position. Example: "ab  " with 0 and 4 gives 2; combined
     * with skipWhitespace, substring(start, end) yields the trimmed text.
     */
    public static int lastNonWhitespace(String buffer, int position, int length) {
        for (int i = length - 1; i >= position; i--) {
            char c = buffer.charAt(i);
            switch (c) {
                case '\t':
                case '\n':
                case 0x0C:
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return position;
    }

    /**
     * Reads up to nb-1 bytes, each of which must match 10xxxxxx. The result is malformed with the
     * count read at the first failure, or with length nb if all match. Each read advances src.
     */
    public static CoderResult checkContinuation(ByteBuffer src, int nb) {
        for (int i = 1; i < nb; i++) {
            byte b = src.get();
            int t = b & 0xC0;
            if (t != 0x80)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(nb);
    }

    public static Bitmap decodeFromIntent(Intent data, int minDestWidth) {

        // An intent without a data URI returns null, and a null intent throws NullPointerException
        // here.
        if (data.getData() == null) {
            return null;
        }

        String imagePath = "";
        if (!TextUtils.isEmpty(imagePath)) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            options.inJustDecodeBounds = false;
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            if (imageWidth < minDestWidth) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap != null && !bitmap.isRecycled())
                    bitmap.recycle();
                return null;
            }

            final int maxSize = 720;
            final int minSize = 1280;
            int scale = 1;

            if (imageWidth > imageHeight && imageWidth > maxSize) {
                scale = options.outWidth / maxSize;
            } else if (imageWidth < imageHeight && imageHeight > minSize) {
                scale = options.outHeight / minSize;
            }
            options.inSampleSize = (scale > 0) ? scale : 1;

            Bitmap bitmap2 = BitmapFactory.decodeFile(imagePath, options);

            return bitmap2;
        }
        return null;
    }

    /**
     * The host is matched either by equality or by substring containment, and empty entries are
     * skipped. A null url, a null or empty list, or a URL without a host all give false.
     */
    public static boolean isUrlHostInList(String url, List<String> list, boolean isEquals) {
        if (url == null || list == null || list.isEmpty())
            return false;

        String host = Uri.parse(url).getHost();
        if (host == null)
            return false;

        for (String item : list) {
            if (!TextUtils.isEmpty(item)) {
                if (isEquals) {
                    if (TextUtils.equals(host, item))
                        return true;
                } else {
                    if (host.contains(item))
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Separates each bottom-row pixel into alpha, red, green and blue by masking and shifting,
     * sums each channel across the row, divides each sum by the bitmap width and repacks the
     * averages as one ARGB int.
     */
    public static final int averageBottomRowArgb(Bitmap bitmap) {
        final int bottom = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        final int rightRight = width - 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = 0; i < rightRight; i++) {
            final int pixel = bitmap.getPixel(i, bottom);
            final int aa = (pixel & 0xff000000) >> 24;
            final int rr = (pixel & 0x00ff0000) >> 16;
            final int gg = (pixel & 0x0000ff00) >> 8;
            final int bb = (pixel & 0x000000ff);
            a += aa;
            r += rr;
            g += gg;
            b += bb;
        }
        a /= width;
        r /= width;
        g /= width;
        b /= width;
        // The channels are packed back in ARGB order at bit offsets 24, 16, 8 and 0.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
