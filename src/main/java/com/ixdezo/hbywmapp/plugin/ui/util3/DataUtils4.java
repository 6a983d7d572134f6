/*
 * Static helpers for null-tolerant value comparison, comma joining, URL host matching, whitespace
 * scanning and Android bitmap loading, scaling and JPEG compression. No method keeps state between
 * calls, so they can be called in any order. The bitmap methods that take a Bitmap recycle it
 * before returning, so the caller must stop using the bitmap it passed in and keep only the
 * returned object or bytes.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DataUtils4 {

    /**
     * Checks whether the host of `url` matches any entry in `hosts`. If `exact` is false, a substring match is enough.
     */
    public static boolean hostMatchesAny(String url, List<String> hosts, boolean exact) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // A string with no "//" authority, such as "example.com/path", parses with a null host, so
        // it matches nothing.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String item : hosts) {
            // Empty entries are skipped because in substring mode an empty item would match every
            // host.
            if (!TextUtils.isEmpty(item)) {
                if (exact) {
                    if (TextUtils.equals(host, item)) {
                        return true;
                    }
                } else if (host.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Joins integer values as a comma-delimited list.
     */
    public static String joinIntegerList(List<Integer> ints) {
        // Null input gives null and an empty list gives "", so callers can tell the two apart; [1,
        // 2, 3] gives "1,2,3", and a null element throws NullPointerException on unboxing.
        if (ints == null) {
            return null;
        }
        int size = ints.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(ints.get(i).intValue()));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    public static boolean objectsEqual(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    public static JSONObject mergeJsonObjects(JSONObject jsonOne, JSONObject jsonTwo) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject[] jSONObjectArr = new JSONObject[]{jsonOne, jsonTwo};
            int length = jSONObjectArr.length;
            for (int i = 0; i < length; i++) {
                JSONObject sourceObject = jSONObjectArr[i];
                if (sourceObject != null) {
                    Iterator<String> it = sourceObject.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean floatObjectsEqual(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else if (f2 == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike a
            // plain == test.
            return 0 == Float.compare(f1.floatValue(), f2.floatValue());
        }
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255, rounds half up and forces the result
     * opaque, dropping the input's own alpha byte. For example, color 0xFF8040 with alpha 128
     * gives a factor of about 0.498, so the channels become 127, 64 and 32 and the result is
     * 0xFF7F4020. Alpha 0 leaves the channels unchanged, and alpha 255 gives opaque black.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float a = 1.0f - (((float) alpha) / 255.0f);
        double r = (double) (((color >> 16) & 255) * a);
        Double.isNaN(r);
        double g = (double) (((color >> 8) & 255) * a);
        Double.isNaN(g);
        double b = (double) ((color & 255) * a);
        Double.isNaN(b);
        return ((((-16777216 | (((int) (r + 0.5d)) << 16)) | (((int) (g + 0.5d)) << 8)) | ((int) (b + 0.5d))) << 0) << 0;
    }

    /**
     * Returns the index of the first element within `array` whose class is exactly `klass`. Returns -1 if no such element can be found.
     */
    public static int indexOfInstanceClass(Object[] array, Class klass) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            // Null elements are skipped, and subclasses of klass do not count as a match.
            if (array[i] != null && array[i].getClass().equals(klass)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Shifts every byte in place and returns the same array. A negative count shifts left and
     * drops the high bits, so 0x81 shifted by 1 becomes 0x02. A positive count is an arithmetic
     * right shift of the sign-extended byte, so 0x80 shifted by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int shiftNumber) {
        int i = 0;
        while (i < bytes.length) {
            if (shiftNumber < 0) {
                bytes[i] = (byte) (bytes[i] << (-shiftNumber));
            } else {
                bytes[i] = (byte) (bytes[i] >> shiftNumber);
            }
            i++;
        }
        return bytes;
    }

    public static byte[] compressBitmapToMaxBytes(Bitmap bitmap, long maxSizeInBytes) {
        if (bitmap != null) {
            byte[] result;
            ByteArrayOutputStream outArr = new ByteArrayOutputStream();
            int quolity = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quolity, outArr);
            // Quality steps 100, 90, ..., 0, so there are at most eleven encodes. The stream is
            // reset before each retry so only the last attempt's bytes remain. If the image is
            // still too large at quality 0, those bytes are returned anyway.
            while (quolity > 0 && outArr.toByteArray().length > maxSizeInBytes) {
                outArr.reset();
                quolity -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quolity, outArr);
            }
            // Both branches return the same bytes. The input bitmap ends up recycled either way.
            if (bitmap.isRecycled()) {
                result = outArr.toByteArray();
            } else {
                bitmap.recycle();
                result = outArr.toByteArray();
            }
            return result;
        }
        return null;
    }

    public static boolean doubleObjectsEqual(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else if (d2 == null) {
            return false;
        } else {
            // Plain == makes NaN unequal to itself and 0.0 equal to -0.0, which differs from
            // floatObjectsEqual.
            return d1.doubleValue() == d2.doubleValue();
        }
    }

    /**
     * Returns the index just past the last non-whitespace character in `data` between `pos` and `end`.
     * `pos` will be returned if no non-whitespace characters can be found.
     */
    public static int lastNonWhitespaceIndex(String data, int pos, int end) {
        // Scans backwards from end - 1 and treats only tab, newline, form feed, carriage return
        // and space as whitespace. For example, "ab  " with pos 0 and end 4 returns 2. If end <=
        // pos, the loop does not run and pos is returned.
        for (int current = end - 1; current >= pos; current--) {
            switch (data.charAt(current)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return current + 1;
            }
        }
        return pos;
    }

    public static Bitmap loadLimitedBitmap(String filepath, int minVal) {
        int outHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, and the
        // flag is cleared so that the final decode returns a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int height = options.outHeight;
        if (outWidth < minVal) {
            Bitmap bitmap = BitmapFactory.decodeFile(filepath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // The local named outHeight actually holds the sample size. A portrait image of 3000x4000
        // gives 4000 / 1280 = 3, and a landscape image of 2000x1000 gives 2000 / 720 = 2. Square
        // images and images within the limits use 1.
        if (outWidth <= height) {
            outHeight = (outWidth < height && height > 1280) ? options.outHeight / 1280 : 1;
        } else if (outWidth > 720) {
            outHeight = options.outWidth / 720;
        } else {
            outHeight = 1;
        }
        if (outHeight <= 0) {
            outHeight = 1;
        }
        options.inSampleSize = outHeight;
        return BitmapFactory.decodeFile(filepath, options);
    }

    /**
     * Appends `itemCount` comma-separated "?" placeholders to `builder`.
     * - `builder` - The string builder to append to
     * - `itemCount` - The number of items to append
     */
    public static void appendPlaceholders(StringBuilder builder, int itemCount) {
        // An itemCount of 3 appends "?,?,?", and zero or a negative count appends nothing.
        for (int i = 0; i < itemCount; i++) {
            builder.append("?");
            if (i < itemCount - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Scales a `Bitmap` towards the given `width` and `height`, maintaining aspect ratio
     * by using the larger of the two scale factors.
     * The original `bitmap` is recycled, thus invalidated.
     * - `bitmap` - The `Bitmap` to scale
     * - `width` - The desired width
     * - `height` - The desired height
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        float imageWidth = (float) bitmap.getWidth();
        float imageHeight = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = width / imageWidth;
        float scaleHeight = height / imageHeight;
        // Taking the larger factor makes the result at least the target size on both axes. For
        // example, 400x200 scaled towards 100x100 gives factors 0.25 and 0.5, so it uses 0.5 and
        // produces 200x100.
        if (scaleHeight > scale) {
            scale = scaleHeight;
        }
        matrix.postScale(scale, scale);
        // The final true argument asks for filtering, which smooths the scaled pixels.
        Bitmap bitmapRet = Bitmap.createBitmap(bitmap, 0, 0, (int) imageWidth, (int) imageHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmapRet;
    }
}
