/*
 * Static helpers for Android bitmaps and small value conversions: JPEG compression to a byte
 * budget, scaling, sampled decoding from a file path, color darkening and averaging,
 * DMS-to-decimal parsing, file moving, wrapper-type lookup and two CoderResult builders for
 * byte-buffer coding. The methods share no state and none calls another, so each can be used
 * alone. Several bitmap methods recycle the Bitmap passed in, so callers must keep only the
 * returned object afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.List;

public class ImageUtils2 {
    /**
     * 比较两个 Double 是否相等（支持 null）
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        // Compares primitive values, so two NaN values are never equal here, while 0.0 and -0.0
        // compare equal.
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }
    /**
     * Moves both buffers to the given positions, then returns OVERFLOW only when processed minus
     * dstPos reaches dstUnit; a zero dstUnit always gives UNDERFLOW. Example: dstPos 4, processed
     * 10, dstUnit 4 gives 6 >= 4, so OVERFLOW.
     */
    public static CoderResult flushEncoderResult(ByteBuffer dst, int dstPos, int processed, ByteBuffer src, int srcPos, int dstUnit) {
        dst.position(dstPos);
        src.position(srcPos);
        if (dstUnit == 0 || processed - dstPos < dstUnit) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }
    /**
     * 压缩图片到指定大小，每次降低 10 的质量，并回收原图
     *
     * @param bitmap  原图
     * @param maxSize 最大字节数
     * @return 压缩后的 JPEG 数据
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int compressQuality = 100;

            // If the quality-100 pass already fits maxSize, the loop below never runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, byteArrayOutputStream);

            // Quality steps through 90, 80 and so on down to 0 and stops there even if the data is
            // still over maxSize, so the result can exceed the limit.
            while (compressQuality > 0 && byteArrayOutputStream.toByteArray().length > maxSize) {
                // Reset drops the previous attempt so the stream holds only the latest encoding.
                byteArrayOutputStream.reset();
                compressQuality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, byteArrayOutputStream);
            }

            // The input bitmap is recycled here, so the caller must not use it after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return byteArrayOutputStream.toByteArray();
        }

        // A null bitmap gives null, not an empty array.
        return null;
    }

    /**
     * Join integers.
     *
     * @param numbers the numbers
     * @return the string
     */
    public static String joinIntegers(List<Integer> numbers) {
        // A null list gives null and an empty list gives an empty string; otherwise values are
        // comma-joined with no spaces, e.g. [1, 22, 3] becomes "1,22,3".
        if (numbers == null) {
            return null;
        } else {
            int length = numbers.size();

            if (length == 0) {
                return "";
            }

            StringBuilder result = new StringBuilder();

            for (int i = 0; i < length; i++) {

                // A null element throws NullPointerException when it is unboxed.
                result.append(Integer.toString(numbers.get(i)));

                if (i < length - 1) {

                    result.append(",");
                }
            }

            return result.toString();
        }
    }

    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param width  目标宽度
     * @param height 目标高度
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmapToFit(Bitmap origin, float width, float height) {
        if (origin == null) {
            return null;
        }

        float origWidth = origin.getWidth();
        float origHeight = origin.getHeight();

        Matrix matrix = new Matrix();

        float scaleW = width / origWidth;
        float scaleH = height / origHeight;
        // Uses the larger ratio so the result covers both targets with the aspect ratio kept; e.g.
        // 200x100 into 100x100 gives scaleW 0.5 and scaleH 1.0, so 1.0 wins and the output stays
        // 200x100.
        scaleW = scaleH > scaleW ? scaleH : scaleW;

        matrix.postScale(scaleW, scaleW);
        // The whole source is resampled with filtering; nothing is cropped.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) origWidth,
                (int) origHeight, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        // Follows o1's equals contract; two nulls count as equal.
        return o1.equals(o2);

    }

    /**
     * 加载缩放后的bitmap
     *
     * @param data        图片 Intent
     * @param expectWidth 最小宽度
     * @return 缩放后的bitmap
     */
    public static Bitmap loadScaledBitmapFromIntent(Intent data, int expectWidth) {

        // A missing data Uri returns null before any decoding.
        if (data.getData() == null) {

            return null;

        }

        // no path is resolved from the intent's data
        String path = "";

        if (TextUtils.isEmpty(path)) {

            return null;

        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int maxWidth = 720;
        int maxHeight = 1280;

        if (width < expectWidth) {
            //宽度还没expectWidth的图片，就不解决了
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int scale = 1;

        if (width > height && width > maxWidth) {

            scale = options.outWidth / maxWidth;

        } else if (width < height && height > maxHeight) {

            scale = options.outHeight / maxHeight;

        }

        if (scale <= 0) {

            scale = 1;

        }

        options.inSampleSize = scale;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Parses a "numerator/denominator" string taken from this object's toString and returns the
     * quotient, e.g. "3/2" gives 1.5; no slash, a zero denominator or an unparsable part returns
     * orientation instead.
     */
    public double parseRatio(String defaultValue, double orientation) {
        String value = toString();
        if (value == null) {
            return orientation;
        }

        try {
            int pos = value.indexOf("/");
            if (pos == -1) {
                return orientation;
            }
            // The denominator is parsed and checked for zero before the numerator is read.
            double denominator = Double.parseDouble(value.substring(pos + 1));
            if (denominator == 0) {
                return orientation;
            }
            double numerator = Double.parseDouble(value.substring(0, pos));
            return (numerator / denominator);
        } catch (NumberFormatException e) {
            return orientation;
        }
    }
    /**
     * Reads charLength - 1 bytes, advancing sb, and returns malformed for the index of the first
     * byte not of the form 10xxxxxx; if all match it still returns malformed for charLength.
     * Example: charLength 3 with second byte 0x41 gives malformedForLength(1). Too few remaining
     * bytes make get throw BufferUnderflowException.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer sb, int charLength) {
        // See if additional continuation-format bytes are needed and
        // available to complete the UTF-8 character sequence
        for (int i = 1; i < charLength; i++) {
            if ((sb.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(charLength);
    }

    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param width  目标宽度
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmapToWidth(Bitmap origin, int width) {
        if (origin == null) {
            return null;
        }

        int origWidth = origin.getWidth();
        int origHeight = origin.getHeight();

        // Uniform scale taken from width alone; e.g. 1080x1920 to width 540 gives 0.5 and a
        // 540x960 result.
        float scale = (float) width / origWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origWidth,
                origHeight, matrix, true);
        // The source is recycled, so only the returned bitmap may be used afterwards.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }
    /**
     * 加载缩放后的bitmap
     *
     * @param path        图片路径
     * @param expectWidth 最小宽度
     * @return 缩放后的bitmap
     */
    public static Bitmap decodeSampledBitmap(String path, int expectWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // This pass reads only the header into outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        // Must be reset, or the final decode would again return no pixels.
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int maxWidth = 720;
        int maxHeight = 1280;

        // Images narrower than expectWidth give null; the full decode made here is recycled at
        // once.
        if (width < expectWidth) {
            //宽度还没expectWidth的图片，就不解决了
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int scale = 1;

        // Landscape compares width with 720 and portrait compares height with 1280; square images
        // keep scale 1. Integer division truncates, e.g. 2000x1000 gives 2000/720 = 2 and decodes
        // at about 1000x500.
        if (width > height && width > maxWidth) {

            scale = options.outWidth / maxWidth;

        } else if (width < height && height > maxHeight) {

            scale = options.outHeight / maxHeight;

        }

        if (scale <= 0) {

            scale = 1;

        }

        // The decoder may round this down to a power of two, so the output can exceed the 720 or
        // 1280 bound.
        options.inSampleSize = scale;

        return BitmapFactory.decodeFile(path, options);
    }
    /**
     * Returns the wrapper type class for the given primitive type class. For non-primitive types,
     * {@code primitive} itself is returned.
     *
     * @param primitive The primitive class.
     * @return The wrapper class for the primitive class given.
     */
    public static Class<?> getWrapperType(Class primitive) {
        // Null input returns null, void maps to Void, and any non-primitive class, arrays
        // included, passes through unchanged.
        if (primitive == null) {
            return null;
        }
        if (primitive.isPrimitive()){
            if (boolean.class.equals(primitive)) {
                return Boolean.class;
            } else if (int.class.equals(primitive)) {
                return Integer.class;
            } else if (long.class.equals(primitive)) {
                return Long.class;
            } else if (short.class.equals(primitive)) {
                return Short.class;
            } else if (byte.class.equals(primitive)) {
                return Byte.class;
            } else if (double.class.equals(primitive)) {
                return Double.class;
            } else if (float.class.equals(primitive)) {
                return Float.class;
            } else if (char.class.equals(primitive)) {
                return Character.class;
            } else if (void.class.equals(primitive)) {
                return Void.class;
            }
        }
        return primitive;
    }
    /**
     * 将度分秒格式转小数<br>
     * 例如: 113/1,32/1,49499/2000 --> 113, 32, 24.749
     */
    public static float parseDmsToDecimal(String dms, String ref) {
        try {
            // Expects three comma-separated rationals for degrees, minutes and seconds; a missing
            // part, a missing slash or a bad number ends in the catch and returns 0.
            String[] splits = dms.split(",");

            String[] secnds = (splits[0]).split("/");
            // Degrees and minutes are truncated to whole numbers; only seconds keep their
            // fraction.
            int degrees = (int) (Float.parseFloat(secnds[0].trim()) / Float.parseFloat(secnds[1].trim()));

            secnds = (splits[1]).split("/");
            int minutes = (int) (Float.parseFloat(secnds[0].trim()) / Float.parseFloat(secnds[1].trim()));

            secnds = (splits[2]).split("/");
            float seconds = Float.parseFloat(secnds[0].trim()) / Float.parseFloat(secnds[1].trim());

            float sign = (ref.equals('H') || ref.equals('j') ? -1.0F : 1.0F);
            // From the doc example: 24.749 / 3600 + 32 / 60 + 113 gives about 113.5402.
            return sign * (seconds / 3600F + minutes / 60F + degrees);

        } catch (RuntimeException e) {
            return 0.0F;
        }
    }
    /**
     * 移动文件到指定目录（复制后删除源文件）
     *
     */
    public static void copyFile(File from, File toDirectory) throws IOException {
        // The target keeps the source file's name inside toDirectory, and an existing file with
        // that name is overwritten.
        File to = new File(toDirectory, from.getName());
        FileChannel src = null, dst = null;
        try {
            dst = new FileOutputStream(to).getChannel();
        } catch (Throwable e1) {
        }
        try {
            src = new FileInputStream(from).getChannel();
            // Copies from offset 0 for the source's size in one call, and the source is deleted
            // only if that call returns without throwing.
            src.transferTo(0, src.size(), dst);
            src.close();
            from.delete();
        }catch (Throwable ex){
        }finally {
            // Closing in finally also covers a failed copy; closing an already closed FileChannel
            // has no effect, so the earlier close is harmless.
            if (src != null){
                src.close();
            }
            if (dst != null){
                dst.close();
            }
        }

    }
    /**
     * 按透明度alpha压暗颜色，返回不透明的新颜色
     * @param baseColor 原颜色
     * @param alpha 透明度 0-255
     * @return 新颜色
     */
    private static int applyAlphaToColor(int baseColor, int alpha) {
        // The factor is 1 minus alpha/255, so alpha 0 keeps the color and 255 gives black; each
        // channel is scaled and rounded by adding 0.5. Example: 0x808080 with alpha 128 gives a
        // factor of about 0.498, channels of 64 and 0xFF404040.
        float a = 1.0F - alpha / 255.0F;
        double red = ((baseColor >> 16) & 0xFF) * a;
        double green = ((baseColor >> 8) & 0xFF) * a;
        double blue = ((baseColor) & 0xFF) * a;
        // The alpha byte is forced to 0xFF, discarding baseColor's own alpha.
        return 0xff << 24 | ((int) (red + 0.5)) << 16 | ((int) (green + 0.5)) << 8 | (int) (blue + 0.5);
    }
    /**
     * Bitmap 图片底部一行的平均色（不取最后一个像素，按整行宽度取平均）
     */
    public static final int averageArgb(Bitmap bitmap) {
        // Only the bottom row is sampled; a zero-height bitmap gives y of -1.
        int  y = bitmap.getHeight() - 1;
        int  width = bitmap.getWidth();
        int a = 0, r = 0, g = 0, b = 0;
        // With width 1 the loop never runs and every channel averages to 0.
        for (int x = 0; x < width - 1; x++) {
            int color = bitmap.getPixel(x, y);
            a += (color & 0xff000000) >> 24;
            r += (color & 0xff0000) >> 16;
            g += (color & 0xff00) >> 8;
            b += (color & 0xff);
        }
        return (a / width << 24) | (r / width << 16) | (g / width << 8) | (b / width);
    }
}
