/*
 * Static helpers that decode image files into size-limited bitmaps, rescale bitmaps and compress
 * them to JPEG, plus small text, parcel and NIO buffer utilities. No method keeps state, so they
 * can be called in any order. Every method here that takes a Bitmap argument recycles that
 * argument before returning, so callers must use only the returned value afterwards. The file
 * decoders read the image size in a bounds-only pass first and choose a sample size from it before
 * decoding pixels.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BitmapHelper {
    /**
     * Returns null when the image is narrower than minWidth; otherwise it decodes with a sample
     * size that brings the long side near 720 wide or 1280 tall.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // The bounds-only pass fills outWidth and outHeight without allocating pixels; if the file
        // cannot be decoded, outWidth is -1, which falls below any non-negative minWidth.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);

            if (bitmap != null && !bitmap.isRecycled()) {// 如果为null或者已经被释放，不再释放
                bitmap.recycle();
            }

            return null;
        }

        int inSampleSize = 1;
        final int WIDTH_SCALE = 720;
        final int HEIGHT_SCALE = 1280;

        // Integer division picks the factor: a 3000x2000 landscape gives 3000/720 = 4, and a
        // 1080x2560 portrait gives 2560/1280 = 2. A square image matches neither branch and keeps
        // 1.
        if (width > height && width > WIDTH_SCALE) {
            inSampleSize = options.outWidth / WIDTH_SCALE;
        } else if (width < height && height > HEIGHT_SCALE) {
            inSampleSize = options.outHeight / HEIGHT_SCALE;
        }
        // Guards against a zero factor, so the value handed to the decoder is at least 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Consumes exactly one string from the parcel, so the parcel's read order must match the
     * writer's. An empty or null string and malformed JSON both give null.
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

    /**
     * Moves both buffers to the given start positions, then reports OVERFLOW only when size is
     * non-zero and the input range holds at least size bytes; for example, inStart 4 and inLimit
     * 10 give OVERFLOW for size 6 and UNDERFLOW for size 7 or 0.
     */
    public static CoderResult decodeResult(ByteBuffer input, int inStart, int inLimit,
                                           ByteBuffer output, int outStart, int size) {
        ((Buffer) input).position(inStart);
        ((Buffer) output).position(outStart);

        int available = inLimit - inStart;

        return (size != 0 && available >= size) ?
                CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Lowers JPEG quality in steps of 10 from 100 until the output fits maxBytes. If even quality
     * 0 is too large, the quality-0 bytes are returned anyway.
     */
    public static byte[] compressToMaxBytes(Bitmap orig, long maxBytes) {
        if (orig == null) {
            return null;
        }

        int quality = 100;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        orig.compress(Bitmap.CompressFormat.JPEG, 100, bOut);

        // The quality > 0 check ends the loop after the pass at quality 0, so the loop runs at
        // most ten times after the first compress.
        while (bOut.toByteArray().length > maxBytes && quality > 0) {
            // Reset is needed because compress appends; without it each attempt would add to the
            // previous bytes.
            bOut.reset();
            quality -= 10;
            orig.compress(Bitmap.CompressFormat.JPEG, quality, bOut);
        }

        // The source bitmap is recycled on every non-null call, so the caller must not draw it
        // afterwards.
        if (!orig.isRecycled()) {
            orig.recycle();
        }

        return bOut.toByteArray();
    }

    /**
     * Reads the text from this object's toString() and treats it as a fraction "num/denom"; for
     * example "3/4" gives 0.75. A missing slash, a zero denominator or a number that does not
     * parse returns defaultValue.
     */
    public double parseRatioOf(String str, double defaultValue) {
        String input = this.toString();

        if (input == null) {
            return defaultValue;
        }

        try {
            int slash = input.indexOf("/");
            if (slash == -1) {
                return defaultValue;
            }
            double denom = Double.parseDouble(input.substring(slash + 1));
            if (denom == 0) {
                return defaultValue;
            } else {
                double num = Double.parseDouble(input.substring(0, slash));
                return num / denom;
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Appends n question marks separated by commas, e.g. n = 3 gives "?,?,?"; zero or negative n
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int n) {
        for (int i = 0; i < n; i++) {
            builder.append("?");
            if (i < n - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Matches on exact runtime class, so subclass instances do not count; null elements are
     * skipped, and a null target never matches, giving -1.
     */
    public static int indexOfClass(Object[] arr, Class target) {
        if (arr == null || arr.length == 0) {
            return -1;
        }

        for (int i = 0, length = arr.length; i < length; i++) {
            Object obj = arr[i];

            if (obj != null && obj.getClass().equals(target)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * A null list gives null and an empty list gives ""; [1, 2, 3] gives "1,2,3". A null element
     * throws NullPointerException when it is unboxed.
     */
    public static String joinIntegerList(List<Integer> list) {
        if (list == null) {
            return null;
        }

        int size = list.size();

        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Scales both axes by desiredWidth / width, keeping the aspect ratio: 400x300 to width 200
     * uses 0.5 and gives 200x150.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int desiredWidth) {
        if (bitmap == null) {
            return null;
        }

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        float scaleWidth = ((float) desiredWidth) / originalWidth;
        Matrix m = new Matrix();

        m.postScale(scaleWidth, scaleWidth);

        // The final true enables bilinear filtering while scaling.
        Bitmap rv = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, m, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return rv;
    }

    public static Bitmap decodeSampledFromIntent(Intent data, int minWidth) {
        // A null intent throws NullPointerException here, and an intent with no data returns null.
        if (data.getData() == null) {
            return null;
        }

        // no file path is resolved from the intent's data
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {// 如果为null或者已经被释放，不再释放
                bitmap.recycle();
            }
            return null;
        }

        // Calculate inSampleSize
        int inSampleSize = 1;
        final int WIDTH_SCALE = 720;
        final int HEIGHT_SCALE = 1280;
        if (width > height && width > WIDTH_SCALE) {
            inSampleSize = options.outWidth / WIDTH_SCALE;
        } else if (width < height && height > HEIGHT_SCALE) {
            inSampleSize = options.outHeight / HEIGHT_SCALE;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns the index of the first character in [start, len) that is not tab, newline, form
     * feed, carriage return or space, or len if there is none; "  ab" from 0 to 4 gives 2.
     */
    public static int skipLeadingWhitespace(String data, int start, int len) {
        for (int i = start; i < len; i++) {
            char ch = data.charAt(i);

            if (!(ch == '\t' || ch == '\n' ||
                    ch == '\f' || ch == '\r' || ch == ' ')) {
                return i;
            }
        }

        return len;
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first, so {0x0F, 0xA0} becomes
     * "0FA0".
     */
    private static String toHexString(byte[] bytes) {
        char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF removes sign extension, so negative bytes index the table within 0
            // to 255.
            int c = bytes[i] & 0xFF;
            out[i * 2] = chars[c >>> 4];
            out[i * 2 + 1] = chars[c & 0x0F];
        }

        return new String(out);
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float desiredWidth, float desiredHeight) {
        if (bitmap == null) {
            return null;
        }

        float originalWidth = bitmap.getWidth();
        float originalHeight = bitmap.getHeight();

        Matrix m = new Matrix();

        float scaleWidth = desiredWidth / originalWidth;
        float scaleHeight = desiredHeight / originalHeight;
        // The larger of the two ratios is used, so the result covers both target sides and may
        // exceed one of them: 200x100 into 100x100 has ratios 0.5 and 1.0, so it stays 200x100.
        float scalar = (scaleHeight > scaleWidth) ? scaleHeight : scaleWidth;

        m.postScale(scalar, scalar);

        Bitmap rv = Bitmap.createBitmap(bitmap, 0, 0,
                (int) originalWidth, (int) originalHeight, m, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return rv;
    }

    public static boolean isBalancedParentheses(String text) {
        if (text.length() == 0) return false;

        int count = 0;

        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);

            if (i == 0) {
                if (ch != '(') return false;
            } else if ((ch != '(') &&
                    ((ch == ')') && (count - 1 == 0) && (i != text.length() - 1))) {
                return false;
            }

            count++;
        }

        return (count == 0);
    }
}
