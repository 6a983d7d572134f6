/*
 * Static helpers for bitmaps, text and bytes: JPEG compression toward a size limit, uniform
 * scaling, sampled decoding, colour darkening and averaging, UTF-8 continuation-byte checks, RC4
 * encryption, joining placeholders and integer lists, and null-safe comparisons. The class has no
 * fields and its methods do not call one another, so each call depends only on its arguments. The
 * compression and scaling helpers recycle the bitmap passed in, so callers must keep only the
 * returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class MediaUtils {

    /**
     * Enters and immediately leaves the Double.class monitor when datas has 8 or 4 elements; any
     * other length does nothing.
     */
    private static void syncOnDoubleClass(int[] datas, Object[] objects, int index) {
        if (datas.length == 8) {
            synchronized (Double.class) {
            }
        } else if (datas.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?". A zero or negative
     * count appends nothing.
     */
    public static void appendPlaceholders(final StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static Bitmap scaleBitmapToFit(final Bitmap bitmap, float width, float height) {
        if (bitmap == null) return null;

        float w = bitmap.getWidth();
        float h = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidth = width / w;
        float scaleHeight = height / h;
        // The larger of the two ratios is used for both axes, which keeps the aspect ratio and
        // makes the result at least width by height. The source bitmap is then recycled.
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;

        matrix.postScale(scale, scale);

        Bitmap retBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return retBitmap;
    }

    /**
     * Consumes up to inSize-1 bytes, each of which must match 10xxxxxx. The first mismatch at step
     * i reports a malformed sequence of length i; otherwise all inSize bytes are reported as
     * malformed.
     */
    public static CoderResult malformedResult(ByteBuffer in, int inSize) {
        for (int i = 1; i < inSize; i++) {
            byte b = in.get();
            if ((b & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(inSize);
    }

    public static JSONObject mergeJsonObjects(JSONObject before, JSONObject after) {
        try {
            JSONObject o = new JSONObject();
            for (JSONObject jsonObject : new JSONObject[]{before, after}) {
                // Null arguments are skipped, and any exception makes the method return null.
                if (jsonObject == null) continue;
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    Object value = keys.next();
                }
            }
            return o;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static SpannableString createSpannedText(String str, int height, Context context) {
        SparseArray<ImageSpan> imageSpanArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(str);
        if (height == -1) {
            height = 0;
        }
        // Text shorter than height+10 is returned without spans, and a height of -1 means offset
        // 0.
        if (spannableString.length() >= height + 10) {
            spannableString.setSpan(imageSpanArray.get(height), height, height + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(imageSpanArray.get(height), height + 2, height + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(imageSpanArray.get(height), height + 3, height + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(imageSpanArray.get(height), height + 5, height + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(imageSpanArray.get(height), height + 6, height + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(imageSpanArray.get(height), height + 8, height + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(imageSpanArray.get(height), height + 9, height + 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

    /**
     * Any failure, such as an unsupported encoding or cipher, is caught and yields null.
     */
    public static byte[] encryptRc4(String key, String source)
            throws GeneralSecurityException, IOException {
        byte[] cipherText = null;
        byte[] sourceBytes;
        try {
            sourceBytes = source.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            cipherText = cipher.update(sourceBytes);
        } catch (Throwable e) {
            String message = e.getMessage();
        }
        return cipherText;
    }

    /**
     * Tries JPEG quality 100, 90 and so on down to 0 until the encoded size is at most limitSize,
     * returning the last attempt even if it is still over. The input bitmap is recycled, and a
     * null bitmap gives null.
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long limitSize) {
        byte[] resultBytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            int options = 100;
            byte[] bytes = outputStream.toByteArray();
            while (options > 0 && bytes.length > limitSize) {
                outputStream.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
                bytes = outputStream.toByteArray();
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            resultBytes = outputStream.toByteArray();
        }

        return resultBytes;
    }

    /**
     * Returns the first index at or after position that is not tab, LF, FF, CR or space, capped at
     * INVALID_INDEX.
     */
    public static int skipWhitespace(String value, int position, final int INVALID_INDEX) {
        while (position < INVALID_INDEX) {
            final char c = value.charAt(position);
            if (c != 0x0009 && c != 0x000A && c != 0x000C && c != 0x000D && c != 0x0020) {
                break;
            }

            position += 1;
        }

        return position;
    }

    public static Bitmap decodeSampledBitmap(Intent data, int min) {
        if (data.getData() == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only decode reads outWidth and outHeight without loading pixels.
        options.inJustDecodeBounds = true;
        Bitmap pic = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < min) {
            pic = BitmapFactory.decodeFile(filePath);
            if (pic != null && !pic.isRecycled()) {
                pic.recycle();
            }
            pic = null;
            return pic;
        }
        final int MAX_LANDSCAPE_WIDTH = 720;
        final int MAX_LANDSCAPE_HEIGHT = 1280;
        int scale = 1;
        // Landscape images wider than 720 and portrait images taller than 1280 are sampled by the
        // integer ratio, so 1440x900 gives inSampleSize 2. All other images decode at full size.
        if (w > h && w > MAX_LANDSCAPE_WIDTH) {
            scale = options.outWidth / MAX_LANDSCAPE_WIDTH;
        } else if (w < h && h > MAX_LANDSCAPE_HEIGHT) {
            scale = options.outHeight / MAX_LANDSCAPE_HEIGHT;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        pic = BitmapFactory.decodeFile(filePath, options);
        return pic;
    }

    /**
     * Scales each RGB channel of c by 1 - alpha/255, rounding to the nearest value, and discards
     * c's own alpha. For example, 0xFF8040 with alpha 128 uses a factor of about 0.498, which
     * gives channels 127, 64 and 32.
     */
    private static int blendWithAlpha(int c, int alpha) {
        float transparency = 1.0F - (float) alpha / 255.0F;
        int rgb = c & 16777215;
        double r = (double) ((float) (rgb >> 16 & 255) * transparency);
        double g = (double) ((float) (rgb >> 8 & 255) * transparency);
        double b = (double) ((float) (rgb >> 0 & 255) * transparency);
        // -16777216 is 0xFF000000, so the result is always fully opaque.
        return (int) (r + 0.5D) << 16 | (int) (g + 0.5D) << 8 | (int) (b + 0.5D) << 0 | -16777216;
    }

    public static boolean safeEquals(Object left, Object right) {
        if (left == null) {
            return right == null;
        }

        return left.equals(right);
    }

    public static boolean equalsFloat(Float fValue1, Float fValue2) {
        if (fValue1 == null) return fValue2 == null;
        if (fValue2 == null) return fValue1 == null;
        // Float.compare makes NaN equal to itself and separates 0.0f from -0.0f.
        return Float.compare(fValue1, fValue2) == 0;
    }

    public static boolean isParenthesized(String expression) {
        // Empty text, or text not starting with '(', is rejected at once.
        if (expression.length() == 0) return false;
        int stackHeight = 0;
        for (int i = 0; i < expression.length(); i++) {
            char ch = expression.charAt(i);
            if (i == 0) {
                if (ch != '(') return false;
            } else {
                if (ch == '(') {
                } else if (ch == ')') {
                    stackHeight--;
                    if (stackHeight == 0) {
                        if (i != expression.length() - 1) return false;
                    }
                }
            }
            stackHeight++;
        }
        if (stackHeight != 0) return false;

        return true;
    }

    /**
     * Null gives null and an empty list gives "". Otherwise the values are joined with commas and
     * no spaces.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) return null;
        int length = ids.size();
        switch (length) {
            case 0:
                return "";
            default:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    sb.append(Integer.toString(ids.get(i)));
                    if (i < length - 1) {
                        sb.append(",");
                    }
                }
                return sb.toString();
        }
    }

    /**
     * Reads pixels from the bottom row (y = height-1) and sums alpha, red, green and blue
     * separately. Each sum is divided by the bitmap width, and the four results are repacked into
     * one int.
     */
    @SuppressWarnings("all")
    public static final int averageColor(Bitmap bitmap) {
        final int begin = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        final int end = width - 1;

        int aSum = 0, rSum = 0, gSum = 0, bSum = 0;
        for (int i = 0; i < end; i++) {
            int pixel = bitmap.getPixel(i, begin);
            int a = (pixel & 0xFF000000) >> 24;
            int r = (pixel & 0x00FF0000) >> 16;
            int g = (pixel & 0x0000FF00) >> 8;
            int b = (pixel & 0x000000FF);

            aSum += a;
            rSum += r;
            gSum += g;
            bSum += b;
        }

        return aSum / width << 24 | rSum / width << 16 | gSum / width << 8 | bSum / width;
    }

}
