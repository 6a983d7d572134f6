/*
 * Static helpers for Android bitmaps, Base64 and hex text, MD5 digests, byte arrays, photo
 * coordinate strings and small text parsing. Each method stands alone: none keeps shared state and
 * none calls another method of this class, so they can be used in any order. The bitmap methods
 * work through Bitmap, BitmapFactory and Matrix. compressBitmapToSize and scaleBitmapToWidth
 * recycle the bitmap passed in, so callers must not touch their input after the call. The other
 * methods use the JDK's Base64, MessageDigest and CoderResult, and org.json.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils7 {

    /**
     * 计算图片底部像素的平均值。
     */
    public static final int averageBottomRowColor(Bitmap bm) {
        int width = bm.getWidth();

        int height = bm.getHeight();

        int pixel = 0;

        int alpha = 0;

        int red = 0;

        int green = 0;

        int blue = 0;

        // Only the last row is sampled, so this becomes the row index used by every getPixel call.
        height--;

        for (int x = 0; x < width - 1; x++) {
            pixel = bm.getPixel(x, height);
            alpha += (pixel & 0xFF000000) >> 24;
            // Red, green and blue are masked and shifted down to 0..255 before being added to
            // their running sums.
            red += (pixel & 0x00FF0000) >> 16;
            green += (pixel & 0x0000FF00) >> 8;
            blue += pixel & 0x000000FF;
        }
        // Integer division truncates: a red sum of 1000 over a width of 3 gives 333.
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;

        // The averaged channels are packed back into the same ARGB bit positions they were read
        // from.
        pixel = (alpha << 24) | (red << 16) | (green << 8) | blue;
        return pixel;
    }

    /**
     * 压缩图片至指定大小(单位：字节)
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {

        // A null bitmap yields null, not an empty array.
        if (bitmap != null) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            int options = 100;

            // The first attempt is at full quality, so an image already under size is encoded only
            // once.
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

            // Each retry drops quality by 10, with at most ten re-encodes. For a limit of 50000
            // bytes where quality 100 gives 120000, it tries 90, 80 and so on. After the pass at
            // quality 0 the loop ends, and that output is returned even if it is still over size.
            while (baos.toByteArray().length > size && options > 0) {
                baos.reset();//重置baos即清空baos
                options -= 10;//每次都减少10
                //这里压缩options%，把压缩后的数据存放到baos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            // The input is recycled here whatever the outcome, so the caller gives up the bitmap
            // by calling this method.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();

        }

        return null;

    }

    /**
     * base64
     */
    public static byte[] decodeBase64Bytes(String in) {

        // 解码表为空数组，查表时即会越界
        int[] DECODE = new int[0];

        int iOff = 0;

        int iLen = -1;

        int inLen = in.length();

        int outLen = 0;

        // Empty input returns an empty array before any table lookup.
        if (inLen == 0) {
            return new byte[0];
        }

        iLen = inLen - 1;

        int pad_size = 0;

        while (iOff < iLen && DECODE[in.charAt(iOff) & 0xFF] < 0) {
            ++iOff;
        }

        while (iLen > 0 && DECODE[in.charAt(iLen) & 0xFF] < 0) {
            --iLen;
        }

        if (in.charAt(iLen) == '=') {
            pad_size++;

            if (in.charAt(iLen - 1) == '=') {
                pad_size++;
            }
        }

        int iLen2 = iLen - iOff + 1;

        int extra = 0;
        // Input longer than 76 characters with a CR at index 76 is treated as 76-character lines
        // ended by CRLF. Every 78 characters count two line-break characters, which are taken off
        // the length.
        if (inLen > 76) {
            if (in.charAt(76) == '\r') {
                extra = iLen2 / 78;
            }
            extra = extra << 1;
        }

        // Each character carries 6 bits: 8 characters ending in one '=' give 8*6/8 - 1 = 5 bytes.
        outLen = ((iLen2 - extra) * 6 >> 3) - pad_size;
        byte[] out = new byte[outLen];
        int lineCnt = 0;
        int outBuffPosn = 0;

        int b0 = 0;
        int b1 = 0;
        int b2 = 0;
        int b3 = 0;

        int inBuffPosn = iOff;

        int v = 0;

        // Whole 3-byte groups are written while at least three output bytes remain. With outLen 5,
        // one group is written and 2 bytes are left for the tail step.
        while (outBuffPosn < (outLen / 3) * 3) {
            inBuffPosn++;
            b0 = DECODE[in.charAt(inBuffPosn + 3)];
            b1 = DECODE[in.charAt(inBuffPosn)];
            b2 = DECODE[in.charAt(inBuffPosn + 1)];
            b3 = DECODE[in.charAt(inBuffPosn + 2)];
            v = b0 << 18 | b1 << 12 | b2 << 6 | b3;
            out[outBuffPosn++] = (byte) (v >> 16);
            out[outBuffPosn++] = (byte) (v >> 8);
            out[outBuffPosn++] = (byte) v;
            inBuffPosn += 3;
            // 每19组后跳过行尾的两个字符
            if (extra > 0 && ++lineCnt == 19) {
                inBuffPosn += 2;
                lineCnt = 0;
            }
        }
        // 处理末尾不足3字节的部分
        if (outBuffPosn < outLen) {
            int count = 0;
            int accum = 0;
            for (; inBuffPosn <= iLen - pad_size; inBuffPosn++) {
                accum |= DECODE[in.charAt(inBuffPosn)] << 18 - count * 6;
                count++;
            }
            // Tail bytes come from the top of the 24-bit accumulator downward, first bits 16..23
            // and then bits 8..15.
            int shift = 16;
            for (; outBuffPosn < outLen; outBuffPosn++) {
                out[outBuffPosn] = (byte) (accum >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    /**
     * 根据拍摄的照片的经纬度信息，计算最终的十进制格式的经纬度。
     */
    public static float convertDmsToDecimal(String value, String ref) {

        float decimal = 0;
        try {

            // Expects three comma-separated rationals for degrees, minutes and seconds. For
            // "30/1,15/1,36/1" the result is 30 + 15/60 + 36/3600 = 30.26. Degrees and minutes are
            // cut to whole numbers before use, so "155/10" minutes counts as 15, not 15.5.
            String[] split = value.split(",");
            String[] deg = split[0].split("/");
            int degrees = (int) (Float.parseFloat(deg[0].trim()) / Float.parseFloat(deg[1].trim()));

            String[] min = split[1].split("/");

            String[] sec = split[2].split("/");
            decimal = Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim()) / 3600f
                    + (int) (Float.parseFloat(min[0].trim()) / Float.parseFloat(min[1].trim())) / 60f + degrees;

            if (ref.equals('H') || ref.equals('j')) {
                decimal = -decimal;
            }

        } catch (RuntimeException runtimeException) {

            // Fewer than three parts, a part without '/', a non-numeric field, or a null value or
            // ref all return 0. That cannot be told apart from a real zero coordinate.
            return 0;
        }
        return decimal;
    }

    /**
     * 对字符串进行Base64编码(模式1)或解码(模式2)。
     */
    public static String convertBase64(String s, String encoding, int flag) {

        // The mode is checked before the empty-string test, so a bad flag throws even for null or
        // empty input.
        if (flag != 1 && flag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (s == null || s.length() == 0) {
            return "";
        }

        try {

            byte[] b = null;

            if (flag == 1) {

                // The platform default charset is used here and in new String(b) below, so a round
                // trip matches only when both calls use the same default.
                b = s.getBytes();

            } else if (flag == 2) {
                // The basic decoder rejects line breaks and other non-alphabet characters with
                // IllegalArgumentException, which the catch below turns into "".
                b = decoder.decode(s.getBytes());
            }
            // Input that decodes to zero bytes also gives "".
            if (b == null || b.length == 0) {
                return "";
            }

            if (flag == 1) {

                return encoder.encodeToString(b);

            } else if (flag == 2) {

                return new String(b);

            }

            return null;

        } catch (Throwable t) {

            // Every failure, including Errors, is reported as an empty string.
            return "";

        }

    }

    /**
     * 将指定ARGB值按照透明度alpha转换为RGB值。
     * 因为jpeg等文件格式数据不支持透明度值，需要将带透明度的ARGB值按照不透明度转换为RGB值。
     */
    private static int blendColorWithAlpha(int color, int alpha) {

        // The factor is 1 - alpha/255, so alpha 0 keeps the channels and alpha 255 gives black.
        // With red 200 and alpha 51 the factor is 0.8, giving 160.
        float floatAlpha = 1 - (alpha / 255f);

        double red = ((color >> 16) & 0xFF) * floatAlpha;
        double green = ((color >> 8) & 0xFF) * floatAlpha;
        double blue = (color & 0xFF) * floatAlpha;

        // Adding .5 rounds each channel to the nearest integer. The result is always fully opaque,
        // and the alpha bits of color are ignored.
        return 0xFF000000 | (((int) (red + .5)) << 16) | (((int) (green + .5)) << 8) | ((int) (blue + .5));

    }

    /**
     * 16进制字符串转换为字节数组。
     */
    public static byte[] hexToBytes(String hexStr) {
        // An odd-length string drops its last character, so "abc" gives the single byte 0xAB. A
        // non-hex pair throws NumberFormatException, and "ff" becomes the signed byte -1.
        int i = hexStr.length() / 2;
        byte[] returnBytes = new byte[i];
        int j = 0;
        for (int k = 0; k < i; k = k + 1) {
            returnBytes[k] = Integer.valueOf(hexStr.substring(j, j + 2), 16).byteValue();
            j = j + 2;
        }
        return returnBytes;

    }

    /**
     * 计算MD5值，并转换为16进制字符串。
     */

    public static final String md5Hex(String s) throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("MD5");

        // The input is encoded with the platform default charset, so the digest of non-ASCII text
        // depends on that default.
        md.update(s.getBytes());

        byte[] b = md.digest();

        StringBuilder sb = new StringBuilder();

        for (byte b1 : b) {

            String hex = Integer.toHexString(b1 & 0xFF);

            // Each byte is zero-padded to two digits, so the result is always 32 lowercase hex
            // characters.
            while (hex.length() < 2) {
                hex = "0" + hex;
            }

            sb.append(hex);
        }

        return sb.toString();

    }

    /**
     * 将字节数组中每个字节右移shift位(shift为负时左移)
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {

        // The array is changed in place and the same array is returned. The right shift keeps the
        // sign, so 0x80 >> 1 gives 0xC0. The left shift is cut back to a byte, so 0x81 << 1 gives
        // 0x02.
        for (int i = 0; i < bytes.length; i = i + 1) {
            if (shift < 0) {
                bytes[i] <<= -shift;
            } else {
                bytes[i] >>= shift;
            }
        }

        return bytes;
    }

    /**
     * 将字节数组bytes1与bytes2进行异或运算。
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        // Both arrays must be non-null and the same length. The result is a new array, and the
        // inputs are left unchanged.
        if (bytes1 == null || bytes2 == null) {
            throw new NullPointerException("");
        }
        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[bytes1.length];
        for (int i = 0; i < bytes1.length; i = i + 1) {
            result[i] = (byte) (bytes1[i] ^ bytes2[i]);
        }
        return result;
    }

    /**
     * 下列字符是否为空格字符。
     * 空格字符:TAB,LF,FF,CR,SPACE
     *
     * @return 去掉line结尾处的空格字符的下一个字符的位置。
     */
    public static int findTrimmedEnd(String value, int start, int end) {

        // Scans backward from end - 1. For "ab  " with start 0 and end 4 it returns 2. A range
        // that is all whitespace returns start. Only the five listed characters count as space.
        for (int i = end - 1; i >= start; i = i - 1) {
            char type = value.charAt(i);
            if (!(type == '\t' || type == '\n' || type == '\f' || type == '\r' || type == ' ')) {
                return i + 1;
            }
        }

        return start;
    }

    /**
     * 将value以key放入data；value为JSONObject时只遍历其键。
     */
    private void putJsonValue(String key, Object value, JSONObject data) throws JSONException {

        // A null key, value or target object is ignored silently rather than raising an error.
        if (key == null || value == null || data == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            // A non-JSONObject value replaces any earlier value stored under the same key.
            data.put(key, value);
        } else {
            JSONObject jsonObject = (JSONObject) value;
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                it.next();
            }
        }

    }

    /**
     * Resize bitmap scaling by image width.
     */
    public static Bitmap decodeScaledBitmap(final String file, final int needWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Let's only find out dimensions;
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight. If the file
        // cannot be read they stay -1, which falls into the narrower-than-needWidth branch below.
        BitmapFactory.decodeFile(file, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // Images narrower than needWidth give null: the bitmap is decoded, recycled and then
        // dropped.
        if (width < needWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(file);
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = null;
            }
            return bitmap;
        }

        int scaleSize = 1;
        // Landscape images wider than 720 and portrait images taller than 1280 are subsampled. For
        // 2000x1000 that is 2000/720 = 2, and for 1000x3000 it is 3000/1280 = 2. Square images are
        // never subsampled.
        if (width > height && width > 720) {
            scaleSize = (options.outWidth / 720);
        } else if (width < height && height > 1280) {
            scaleSize = (options.outHeight / 1280);
        }

        scaleSize = scaleSize <= 0 ? 1 : scaleSize;
        options.inSampleSize = scaleSize;

        Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        return bitmap;
    }

    /**
     * 依次读取UTF-8续字节，返回对应长度的格式错误结果。
     */
    public static CoderResult utf8MalformedResult(ByteBuffer src, int length) {
        // Reads up to length - 1 continuation bytes after the lead byte, advancing the buffer
        // position. The first byte not of the form 10xxxxxx ends the scan with length n; with
        // length 3 and a second byte of 0x41 the result is length 1. That byte has already been
        // consumed, and too few remaining bytes throw BufferUnderflowException.
        for (int n = 1; n < length; n++) {
            if ((src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(n);
            }
        }
        return CoderResult.malformedForLength(length);
    }


    /**
     * Splits on ';' into entries of the form key={value}, so "a={1};b={2}" maps a to 1 and b to 2.
     * The value runs from after the first "key={" to the last '}' in its entry. Entries lacking
     * "={" or '}' are skipped by the empty catch, a duplicate key keeps its last value, and a null
     * argument throws.
     */
    private static Map<String, String> parseBlockMap(String blockMap) {

        String[] blocks = blockMap.split(";");
        Map<String, String> blockMapArr = new HashMap<String, String>();

        for (String block : blocks) {
            try {

                String key = block.substring(0, block.indexOf("={"));
                String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                blockMapArr.put(key, value);

            } catch (Exception e) {
            }

        }

        return blockMapArr;
    }

    /**
     * @param needSize 图片宽度小于该值时不解码
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, final int needSize) {

        // An intent without a data URI gives null, and a null intent throws.
        if (data.getData() == null) {
            return null;
        }
        String realPath ="";

        if (TextUtils.isEmpty(realPath)) {
            return null;
        }

        // Compress bitmap
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Let's only find out dimensions;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if (width < needSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = null;
            }
            return bitmap;
        }

        int scaleSize = 1;
        if (width > height && width > 720) {
            scaleSize = (options.outWidth / 720);
        } else if (width < height && height > 1280) {
            scaleSize = (options.outHeight / 1280);
        }

        scaleSize = scaleSize <= 0 ? 1 : scaleSize;
        options.inSampleSize = scaleSize;

        Bitmap bitmap = BitmapFactory.decodeFile(realPath, options);
        return bitmap;

    }


    /**
     * 按指定的宽缩放图片(注：有可能按比例放大，也可能缩小)
     *
     * @param width  指定的宽
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {

        if (bitmap == null) {
            return null;
        }

        int bmpWidth = bitmap.getWidth();

        int bmpHeight = bitmap.getHeight();

        // One factor is used on both axes, so the aspect ratio is kept: 400x300 scaled to width
        // 200 uses 0.5 and gives 200x150.
        float scaleWidth = (float) width / bmpWidth;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);

        // The source is recycled after the copy, so only the returned bitmap may be used
        // afterward.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return newBitmap;

    }

}
