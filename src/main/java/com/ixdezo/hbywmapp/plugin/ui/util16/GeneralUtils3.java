/*
 * Independent static helpers: hex parsing; bitmap decoding, scaling and colour averaging; small
 * charset-decoder steps built on CoderResult; null-safe equality; integer-list joining; and
 * turning a flat key/value array into a map. No fields are shared, and no method calls another.
 * The bitmap helpers rely on BitmapFactory's bounds-only decode before the real one. scaleBitmap
 * recycles its input, so callers must use only the returned bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GeneralUtils3 {

    /**
     * Parses two hex digits per byte and drops an odd final digit. Values above 0x7F wrap to
     * negative bytes.
     */
    public static byte[] hexStringToBytes(String hex) {
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int offset = i * 2;
            result[i] = (Integer.valueOf(hex.substring(offset, offset + 2), 16)).byteValue();
        }
        return result;
    }

    private static void noOpSync(int[] key, Object[] results, int size) {
        if (key.length == 8) {
            synchronized (Double.class) {
            }
        } else if (key.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Returns null when the file is narrower than targetSize. An unreadable file reports an
     * outWidth of -1 and so also returns null for any non-negative targetSize.
     */
    public static Bitmap decodeSampledBitmap(String photoPath, int targetSize) {
        Bitmap bmp;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        options.inJustDecodeBounds = false;
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;

        if (outWidth < targetSize) {
            bmp = BitmapFactory.decodeFile(photoPath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        // Sample size is outWidth / 720 for landscape images wider than 720 and outHeight / 1280
        // for portrait images taller than 1280. 4000x3000 gives 5.
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
        return BitmapFactory.decodeFile(photoPath, options);
    }

    /**
     * Skips tab, line feed, form feed, carriage return and space in [startIndex, lastIndex). For "
     * a" from 0 to 3 it returns 2, and it returns lastIndex when only whitespace remains.
     */
    public static int skipWhitespace(String input, int startIndex, int lastIndex) {
        int position = startIndex;
        while (position < lastIndex) {
            int code = input.charAt(position);
            if (code != 0x0009 && code != 0x000A && code != 0x000C && code != 0x000D &&
                    code != 0x0020) {
                return position;
            }
            position++;
        }
        return lastIndex;
    }

    /**
     * Scales both axes by the larger of the two ratios, so the result covers the target area.
     * 100x200 into 300x300 uses 3 and gives 300x600.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float squareParentWidth, float squareParentHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        float scaleWidth = squareParentWidth / width;
        float scaleHeight = squareParentHeight / height;
        float parentFullSize = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(parentFullSize, parentFullSize);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source bitmap is recycled here, so callers must not draw or read it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Resets both buffer positions, then reports UNDERFLOW when inputAvailable is 0 or the gap
     * between the two offsets is smaller than inputAvailable, and OVERFLOW otherwise.
     */
    public static CoderResult checkOverflow(ByteBuffer destinationBuffer, int startOffsetIn, int startOffsetOut,
                                            ByteBuffer inputBuffer, int bytesToKeep, int inputAvailable) {
        ((Buffer) destinationBuffer).position(startOffsetIn);
        ((Buffer) inputBuffer).position(bytesToKeep);
        // The casts to Buffer call position as declared on Buffer, so the compiled call does not
        // bind to ByteBuffer's covariant override.
        if (inputAvailable == 0 || startOffsetOut - startOffsetIn < inputAvailable)
            return CoderResult.UNDERFLOW;
        return CoderResult.OVERFLOW;
    }

    /**
     * Reads up to len - 1 bytes from the current position and stops at the first byte that is not
     * of the form 10xxxxxx. For len 3 with a bad second byte, it returns a malformed length of 2.
     */
    public static CoderResult malformedResult(ByteBuffer buffer, int len) {
        for (int i = 1; i < len; i++) {
            if ((buffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * Nulls match only each other. Values are compared with ==, so NaN never equals NaN, and 0.0
     * equals -0.0.
     */
    public static boolean doublesEqual(Double divisor, Double divident) {
        if (divisor == null) {
            return divident == null;
        }
        return divident != null && divisor.doubleValue() == divident.doubleValue();
    }

    public static final int averageArgb(Bitmap bitmap) {
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        int alphaSum = 0;
        int topRowY = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int topRowEndX = width - 1;
        for (int x = 0; x < topRowEndX; x++) {
            int color = bitmap.getPixel(x, topRowY);
            alphaSum += (~0xFFFFFF & color) >> 24;
            redSum += (0xFF0000 & color) >> 16;
            greenSum += (0xFF00 & color) >> 8;
            blueSum += (0xFF & color);
        }
        alphaSum /= width;
        redSum /= width;
        greenSum /= width;
        blueSum /= width;
        return (alphaSum << 24) | (redSum << 16) | (greenSum << 8) | blueSum;
    }

    /**
     * A null list gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3". A null element
     * throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < size; i++) {
            ret.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                ret.append(",");
            }
        }
        return ret.toString();
    }

    // Walks the keys of both objects without copying them; the returned object stays empty.
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        JSONObject mergedJSON;
        try {
            mergedJSON = new JSONObject();
            JSONObject[] objs = new JSONObject[]{json1, json2};
            for (JSONObject obj : objs) {
                if (obj != null) {
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }

            }
        } catch (Exception e) {
            // Any exception while iterating returns null, so a non-null result means both inputs
            // were walked.
            return null;
        }
        return mergedJSON;
    }

    /**
     * Returns a new array of the byte-wise XOR. Null inputs or unequal lengths throw before
     * anything is allocated.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }

        return result;
    }

    public static Bitmap loadScaledBitmap(Intent intent, int targetSize){
        // Returns null when the intent carries no data.
        if(intent.getData()==null){
            return null;
        }

        String photoPath = "";

        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }

        Bitmap bmp;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills the dimensions without decoding pixels, and the flag is
        // cleared so the second decode produces a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        options.inJustDecodeBounds = false;
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;

        if (outWidth < targetSize) {
            bmp = BitmapFactory.decodeFile(photoPath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
        return BitmapFactory.decodeFile(photoPath, options);

    }

    /**
     * Two nulls are equal. Otherwise this delegates to a.equals(b).
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Even indexes are keys and odd indexes are their values, so ["a", 1, "b", 2] gives {a=1,
     * b=2}. Empty or odd-length arrays return an immutable empty map.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] keyValueArray) {
        int arrayLength = keyValueArray.length;
        if (arrayLength == 0) {
            return Collections.emptyMap();
        } else if (arrayLength % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is two thirds of the array length plus one, so 4 elements give a
        // capacity of 3.
        HashMap<Object, Object> map = new HashMap<>(arrayLength * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < arrayLength; i++) {
            try {
                if (i % 2 == 0) {
                    k = keyValueArray[i];
                } else {
                    // A repeated key overwrites the earlier value, and null keys and values are
                    // stored as given.
                    map.put(k, keyValueArray[i]);
                }
            } catch (Throwable e) {
                continue;
            }
        }

        return map;
    }
}
