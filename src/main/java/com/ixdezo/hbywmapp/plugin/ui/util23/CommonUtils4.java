/*
 * Independent static helpers that share no state: whitespace scanning and section parsing over
 * strings, host matching for URLs, MD5 hex digests, byte-array XOR and concatenation, file moves,
 * Base64 conversion, bitmap decoding, compression and scaling, degree/minute/second parsing and
 * primitive-to-wrapper class mapping. No method calls another, so they can be used in any order.
 * The bitmap helpers that take a Bitmap recycle it once they have produced their result, so a
 * caller must only use the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public class CommonUtils4 {
    /**
     * Returns true only when the string is non-empty and every character is a dot, so "..." gives
     * true while "", null and ".a" give false.
     */
    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, len = str.length(); i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    // Parses input of the form sec={xxxx};sec2={xxxxxx} into a map of section name to content
    private static Map<String, String> parseSectionMap(String sectionStr) {
        // Splitting on ';' first means a section whose content itself holds ';' is cut apart. Any
        // piece lacking "={" or a closing brace throws inside the loop and is skipped, so
        // "a={x};junk;b={y}" yields a→x and b→y.
        String[] sections = sectionStr.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String s : sections) {
            try {
                String sec = s.substring(0, s.indexOf("={"));
                String secStr = sec + "={";
                // Content runs up to the last '}' of the piece, so "a={x}y}" gives the content
                // "x}y".
                String content = s.substring(s.indexOf(secStr) + secStr.length(), s.lastIndexOf("}"));
                map.put(sec, content);
            } catch (Exception e) {
                continue;
            }
        }
        return map;
    }

    /**
     * Treats tab, line feed, form feed, carriage return and space as whitespace. It returns the
     * index of the first other character in [from, to), or to when the whole range is whitespace;
     * for "  ab" with 0 and 4 the result is 2.
     */
    public static int skipWhitespaceForward(String str, int from, int to) {
        int i = from;
        while (i < to) {
            switch (str.charAt(i)) {
                case 0x0009:
                case 0x000A:
                case 0x000C:
                case 0x000D:
                case 0x0020:
                    i++;
                    break;
                default:
                    return i;
            }
        }
        return to;
    }

    /**
     * Scans backwards and returns an exclusive end index just past the last non-whitespace
     * character, or from if the range is all whitespace; for "ab  " with 0 and 4 the result is 2.
     * Together with skipWhitespaceForward it gives trimmed bounds without building a substring.
     */
    public static int lastNonWhitespace(String str, int from, int to) {
        for (int i = to - 1; i >= from; i--) {
            switch (str.charAt(i)) {
                case 0x0009:
                case 0x000A:
                case 0x000C:
                case 0x000D:
                case 0x0020:
                    break;
                default:
                    return i + 1;
            }
        }
        return from;
    }

    /**
     * False for a null URL, a null or empty list, or a URL without a host. Empty entries in the
     * list are ignored.
     */
    public static boolean isHostInList(String urlStr, List<String> hosts, boolean exactlyEqual) {
        if (urlStr == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(urlStr);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String oneHost : hosts) {
            if (TextUtils.isEmpty(oneHost)) {
                continue;
            }
            if (exactlyEqual) {
                if (TextUtils.equals(host, oneHost)) {
                    return true;
                }
            } else {
                // In suffix mode a leading dot is dropped, so ".example.com" and "example.com" act
                // alike. The match needs a dot boundary: "a.example.com" matches but
                // "badexample.com" does not.
                String domain = oneHost.startsWith(".") ? oneHost.substring(1) : oneHost;
                if (domain.length() > 0 && (host.equals(domain) || host.endsWith("." + domain))) {
                    return true;
                }
            }
        }
        return false;
    }

    // 计算 md5
    public static final String md5(final String s) throws NoSuchAlgorithmException {
        final String MD5 = "MD5";
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0–255, and the padding loop makes
                // each byte exactly two hex digits, so 0x0A becomes "0a" and the result is always
                // 32 characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
    }

    /**
     * Both arrays must be non-null and of equal length, otherwise an exception is thrown before
     * any output is built.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] ret = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            ret[i] = (byte) (a[i] ^ b[i]);
        }
        return ret;
    }

    /**
     * Returns a new array holding all of a followed by all of b, with b starting at index
     * a.length.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] ret = new byte[a.length + b.length];
        System.arraycopy(a, 0, ret, 0, a.length);
        System.arraycopy(b, 0, ret, a.length, b.length);
        return ret;
    }

    /**
     * The target keeps the source's file name and is placed inside dir. Content is copied with
     * FileChannel.transferTo, and the source is deleted only after the transfer call returns.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable t) {
            // Failures are swallowed; only the channels are closed
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    public static String base64Convert(String str, String algorithm, int mode) {
        // Only the two Cipher mode constants are accepted; any other value throws before the input
        // is looked at.
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            byte[] in = null;
            byte[] out = null;
            // In encrypt mode the string's raw bytes are taken as input; in decrypt mode the
            // string is first Base64-decoded. Any Throwable raised during the conversion results
            // in an empty string.
            if (mode == Cipher.ENCRYPT_MODE) {
                in = str.getBytes();
            } else if (mode == Cipher.DECRYPT_MODE) {
                in = decoder.decode(str.getBytes());
            }
            if (in == null || in.length == 0) {
                return "";
            }

            if (mode == Cipher.ENCRYPT_MODE) {
                return encoder.encodeToString(out);
            } else if (mode == Cipher.DECRYPT_MODE) {
                String result = new String(out);
                return result;
            }
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Reads pixels along the bottom row of the bitmap, sums each ARGB channel separately, divides
     * each sum by the width and packs the four averages back into one ARGB int.
     */
    public static final int averageEdgeColor(Bitmap bmp) {
        final int distance = bmp.getHeight() - 1;
        final int width = bmp.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < width - 1; i++) {
            int pixel = bmp.getPixel(i, distance);
            alpha += (pixel & 0xff000000) >> 24;
            red += (pixel & 0x00ff0000) >> 16;
            green += (pixel & 0x0000ff00) >> 8;
            blue += (pixel & 0x000000ff);
        }
        return ((alpha / width) << 24) | ((red / width) << 16) | ((green / width) << 8) | (blue / width);
    }

    public static Bitmap decodeScaledBitmap(String filePath, int minSize) {
        final int MAX_WIDTH = 720;
        final int MAX_HEIGHT = 1280;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image's dimensions into options without allocating pixel
        // memory; the flag is then cleared so the final decode returns real pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        // An image narrower than minSize produces null instead of a bitmap.
        if (originalWidth < minSize) {
            Bitmap temp = BitmapFactory.decodeFile(filePath);
            if (temp != null && !temp.isRecycled()) {
                temp.recycle();
            }
            return null;
        }

        int sampleSize = 1;

        // Landscape images wider than 720 are subsampled by integer division of width, so
        // 2000×1000 gives 2. Portrait images taller than 1280 use height, so 1000×3000 gives 2.
        // Square images always keep a sample size of 1.
        if ((originalWidth > originalHeight) && (originalWidth > MAX_WIDTH)) {
            sampleSize = options.outWidth / MAX_WIDTH;
        } else if ((originalWidth < originalHeight) && (originalHeight > MAX_HEIGHT)) {
            sampleSize = options.outHeight / MAX_HEIGHT;
        }

        // Keeps the sample size at least 1, since BitmapFactory treats values below 1 as 1 in any
        // case.
        sampleSize = sampleSize > 0 ? sampleSize : 1;
        options.inSampleSize = sampleSize;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 将图片的大小控制到指定大小以内
     * @param src  源图片。
     * @param limit 字节数上限
     * @return 压缩后的jpeg数据，质量降到0时仍可能超过limit
     */
    public static byte[] compressToJpegLimit(Bitmap src, long limit) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Quality steps down by 10 from 100 until the JPEG fits or quality reaches 0, so at most
        // ten re-encodes follow the first one.
        while (options > 0 && baos.toByteArray().length > limit) {
            baos.reset();
            options -= 10;
            src.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        // The source is recycled here, so the caller must not draw or reuse it after this call.
        if (src != null && !src.isRecycled()) {
            src.recycle();
        }

        return baos.toByteArray();
    }

    public static Bitmap scaleBitmapToFit(Bitmap srcBitmap, float targetMaxWidth, float targetMaxHeight) {
        if (srcBitmap == null) {
            return null;
        }

        float srcW = srcBitmap.getWidth();
        float srcH = srcBitmap.getHeight();
        Matrix m = new Matrix();
        float scaleW = targetMaxWidth / srcW;
        float scaleH = targetMaxHeight / srcH;
        // Takes the larger of the two ratios, so both sides end up at least as large as their
        // targets: 100×200 aimed at 50×50 gives ratios 0.5 and 0.25, picks 0.5, and yields 50×100.
        float scaleRatio = scaleW > scaleH ? scaleW : scaleH;
        m.postScale(scaleRatio, scaleRatio);
        Bitmap temp = Bitmap.createBitmap(srcBitmap, 0, 0, (int) srcW, (int) srcH, m, true);
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return temp;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int targetWidth) {

        if (srcBitmap == null) {
            return null;
        }

        int srcW = srcBitmap.getWidth();
        int srcH = srcBitmap.getHeight();
        // Width and height share one ratio, which keeps the aspect: 400×300 scaled to width 200
        // uses 0.5 and gives 200×150.
        float scaleRatio = targetWidth / (float) srcW;
        Matrix m = new Matrix();
        m.postScale(scaleRatio, scaleRatio);
        Bitmap temp = Bitmap.createBitmap(srcBitmap, 0, 0, srcW, srcH, m, true);
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return temp;
    }

    public static float dmsToDecimal(String dms, String ref) {
        // dms format: "116/1,17/1,50286/4039"
        try {
            float result = 0.0f;
            String[] locArr = dms.split(",");
            String[] degStr = locArr[0].split("/");
            // Degrees and minutes are each cut to whole numbers, while seconds keep their
            // fraction. For "116/1,17/1,50286/4039" this gives 116 + 17/60 + (50286/4039)/3600 ≈
            // 116.2868.
            int degrees = (int) (Float.parseFloat(degStr[0].trim()) / Float.parseFloat(degStr[1].trim()));
            String[] minStr = locArr[1].split("/");
            String[] secStr = locArr[2].split("/");
            result =
                    ((Float.parseFloat(secStr[0].trim()) / Float.parseFloat(secStr[1].trim())) / 3600.0f)
                            + (float)
                                    ((int) (Float.parseFloat(minStr[0].trim()) / Float.parseFloat(minStr[1].trim())))
                                            / 60.0f
                            + degrees;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class.
     * Non-primitive classes are returned unchanged and null gives null.
     */
    public static Class<?> toWrapperClass(Class<?> primitiveClass) {
        if (primitiveClass == null) {
            return null;
        }
        if (primitiveClass.isPrimitive()) {
            if (Boolean.TYPE == primitiveClass) {
                return Boolean.class;
            }
            if (Integer.TYPE == primitiveClass) {
                return Integer.class;
            }
            if (Long.TYPE == primitiveClass) {
                return Long.class;
            }
            if (Short.TYPE == primitiveClass) {
                return Short.class;
            }
            if (Byte.TYPE == primitiveClass) {
                return Byte.class;
            }
            if (Double.TYPE == primitiveClass) {
                return Double.class;
            }
            if (Float.TYPE == primitiveClass) {
                return Float.class;
            }
            if (Character.TYPE == primitiveClass) {
                return Character.class;
            }
            if (Void.TYPE == primitiveClass) {
                return Void.class;
            }
        }
        return primitiveClass;
    }
}
