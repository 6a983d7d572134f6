/*
 * Static helpers for an Android UI layer. They decode image files with subsampling, scale bitmaps
 * by width or to cover a box, and compress to JPEG by lowering quality until the bytes fit a size
 * cap. The rest cover hex and MD5 text, RC4 encryption, rational-triple coordinate parsing,
 * whitespace bounds on index ranges, list joining, color math, a connectivity check and a file
 * move. The class has no fields, so each method stands alone. Several bitmap helpers recycle the
 * bitmap passed in, so callers must use only the returned bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ImageUtils {

    /**
     * Creates a scaled bitmap given a specific width.
     *
     * @param bitmap The bitmap to scale.
     * @param _targetWidth The target width of the bitmap.
     * @return The scaled bitmap.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int _targetWidth) {
        Bitmap toRet = null;
        if (bitmap == null) {
            return null;
        }
        if (bitmap != null) {
            int startWidth = bitmap.getWidth();
            int startHeight = bitmap.getHeight();

            // The same ratio is applied to both axes, so the aspect ratio is kept: a 400x300
            // bitmap with target 200 gives ratio 0.5 and a 200x150 result.
            float ratio = (float) _targetWidth / (float) startWidth;
            Matrix m = new Matrix();
            m.postScale(ratio, ratio);
            toRet = Bitmap.createBitmap(bitmap, 0, 0, startWidth, startHeight, m, true);
            // The input is recycled once the scaled copy exists, so the caller must not draw or
            // reuse the bitmap it passed in.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return toRet;
    }

    /**
     * Returns the index of the first non-whitespace character in [offset, length), or length when
     * the whole range is whitespace; length is an exclusive end, not necessarily value.length().
     * Example: "  ab" with 0 and 4 returns 2.
     */
    public static int skipWhitespace(String value, int offset, int length) {
        int i = offset;
        while (i < length) {
            switch (value.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    i++;
                    break;
                default:
                    return i;
            }
        }
        return length;
    }

    public static byte[] hexToBytes(String src) {
        int m = 0, n = 0;
        // Each byte takes two hex digits, so a trailing odd character is ignored: "abc" gives one
        // byte.
        int l = src.length() / 2;
        byte[] ret = new byte[l];
        for (int i = 0; i < l; i++) {
            m = i * 2 + 1;
            n = m + 1;
            // Parsing in radix 16 and then taking byteValue keeps the low 8 bits, so "ff" becomes
            // 255 and then -1. A non-hex digit throws NumberFormatException.
            ret[i] = Integer.valueOf(src.substring(i * 2, n), 16).byteValue();
        }
        return ret;
    }

    public static Bitmap decodeBitmapFromFile(String fileName, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode pass only fills outWidth and outHeight without allocating pixels, so
        // the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // Images narrower than the requested width are decoded, recycled and answered with null.
        if (imageWidth < width) {
            Bitmap recycledBitmap = BitmapFactory.decodeFile(fileName);
            if (recycledBitmap != null && !recycledBitmap.isRecycled()) {
                recycledBitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        // Landscape images are sampled toward 720 wide and portrait ones toward 1280 tall. For
        // example, 2000x1000 gives 2000/720 = 2 and decodes at 1000x500. Square images keep a
        // scale of 1.
        if (imageWidth > imageHeight && imageWidth > 720) {
            scale = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            scale = options.outHeight / 1280;
        }

        // Keeps the sample size at least 1 before it is handed to the decoder.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
        return bitmap;
    }

    public static byte[] compressBitmap(Bitmap orgBitmap, long maxFileSize) {
        if (null == orgBitmap) {
            return null;
        }
        // Quality starts at 100 and drops by 10 per pass until the output fits maxFileSize or
        // quality reaches 0. The last output is returned even if it is still over the cap.
        // Example: with a cap of 400 KB, where quality 100 gives 500 KB and 90 gives 300 KB, the
        // bytes at quality 90 are returned.
        int options = 100;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        orgBitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
        while (os.toByteArray().length > maxFileSize && options > 0) {
            // Without the reset, each new pass would be appended after the previous output and the
            // size test would never shrink.
            os.reset();
            options -= 10;
            orgBitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
        }
        if (orgBitmap != null && !orgBitmap.isRecycled()) {
            orgBitmap.recycle();
        }
        return os.toByteArray();
    }

    /**
     * Key and text are both encoded as UTF-8. Since RC4 is a stream cipher, update returns
     * ciphertext as long as the input. Any failure, including a null argument, ends in the catch,
     * and the method returns null.
     */
    public static byte[] rc4Encrypt(String sKey,
                                    String sSrc) throws GeneralSecurityException,
            IOException {
        try {
            final byte[] rawKey = sKey.getBytes("utf-8");
            final byte[] clear = sSrc.getBytes("utf-8");

            Cipher ecipher = Cipher.getInstance("RC4");
            ecipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rawKey, "RC4"));
            byte[] cipherText = ecipher.update(clear);
            return cipherText;
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    /**
     * Sums each ARGB channel over the last pixel row, divides each sum by the bitmap width and
     * repacks the four averages into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0, red = 0, green = 0, blue = 0;
        int bcItem = 0;

        for (int h = 0; h < width - 1; h++) {
            int index = h;

            bcItem = bitmap.getPixel(index, height);

            alpha += (bcItem & 0xFF00_0000) >> 24;
            red += (bcItem & 0x00FF_0000) >> 16;
            green += (bcItem & 0x0000_FF00) >> 8;
            blue += (bcItem & 0x0000_00FF);
        }

        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Converts a "d/x,m/x,s/x" rational triple into decimal degrees;
     * degrees and minutes are truncated to whole numbers.
     */
    public static float parseDmsCoordinate(String cPointRational, String cPointRef) {
        float result = 0.0F;
        try {
            String[] splits = cPointRational.split(",");
            String[] du = splits[0].split("/");
            int d = (int) (Float.parseFloat(du[0].trim()) / Float.parseFloat(du[1].trim()));

            String[] fen = splits[1].split("/");
            int f = (int) (Float.parseFloat(fen[0].trim()) / Float.parseFloat(fen[1].trim()));

            String[] miao = splits[2].split("/");
            float m = Float.parseFloat(miao[0].trim()) / Float.parseFloat(miao[1].trim());

            result = m / 3600.0F + f / 60.0F + d;
            if (cPointRef.equals('H') || cPointRef.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            result = 0;
        }
        return result;
    }

    /**
     * Scans backward from end - 1 and returns the exclusive end after trailing whitespace, or
     * offset when the whole range is whitespace. Example: "ab  " with 0 and 4 returns 2.
     */
    public static int trimEnd(String value, int offset, int end) {
        int i = end - 1;
        while (i >= offset) {
            switch (value.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    i--;
                    break;
                default:
                    return i + 1;
            }
        }
        return offset;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexChars = {'0', '1', '2', '3',
                '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexResult = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 turns a signed byte into 0..255, so the high nibble picks the first
            // uppercase digit and the low nibble the second: 0x3C gives "3C".
            int v = bytes[i] & 255;
            hexResult[i * 2] = hexChars[v >>> 4];
            hexResult[(i * 2) + 1] = hexChars[v & 15];
        }
        return new String(hexResult);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // without a context, assume a connection is available
            return true;
        }
        // Returns true as soon as any network reports itself available and CONNECTED. No match, a
        // missing ConnectivityManager or any exception gives false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo;
            networkInfo = cm == null ? null : cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int index = 0; index < networkInfo.length; index++) {
                    NetworkInfo netInfo = networkInfo[index];
                    if (netInfo.isAvailable() && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * True only for a non-empty string made entirely of '.' characters; null or an empty string
     * gives false.
     */
    private static boolean isDotsOnly(char input, String encoding) {
        if (encoding == null || encoding.length() == 0) {
            return false;
        }
        int length = encoding.length();
        for (int i = 0; i < length; i++) {
            if (encoding.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are joined with
     * commas and no spaces, so [1, 2, 3] becomes "1,2,3".
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) {
            return null;
        }
        int count = ints.size();
        if (count == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(Integer.toString(ints.get(i).intValue()));
            if (i < count - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Scales each RGB channel by 1 - darkenAlpha/255, rounds half up and forces alpha to 0xff.
     * Example: darkenAlpha 51 gives 0.8, so a red value of 128 becomes 102.4 and then 102.
     */
    @SuppressWarnings("unused")
    private static int darkenColor(int color, int darkenAlpha) {
        float remains = 1.0f - (((float) darkenAlpha) / 255.0f);
        double darkerRed = ((color >> 16) & 0xff) * remains;
        double darkerGreen = ((color >> 8) & 0xff) * remains;
        double darkerBlue = (color & 0xff) * remains;
        return (int) (darkerBlue + 0.5) | (int) (darkerRed + 0.5) << 16
                | 0xff000000 | (int) (darkerGreen + 0.5) << 8;
    }

    // Looks the method up as public on System first, then as declared on System itself.
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            // getMethod finds public methods, including inherited ones. The fallback's
            // getDeclaredMethod also reaches non-public methods declared on the class itself.
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException nsme) {
            Class current = System.class;
            do {
                try {
                    return current.getDeclaredMethod(name,
                            parameterTypes);
                } catch (NoSuchMethodException ex) {
                    current = current.getSuperclass();
                    if (current == null) {
                        throw new NoSuchMethodException();
                    }
                }
            } while (current == null);
            throw new NoSuchMethodException();
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns the digest as
     * lowercase hex.
     */
    public static final String md5Hex(String md5) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(md5.getBytes());
        byte[] digest = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String number = Integer.toHexString(b & 255);
            // Pads single-digit values such as 0x0a ("a") to "0a", so the result is always 32
            // characters.
            while (number.length() < 2) {
                number = "0" + number;
            }
            sb.append(number);
        }
        return sb.toString();
    }

    /**
     * Same parsing as parseDmsCoordinate, but it returns from inside the try: degrees and minutes
     * are truncated to ints, and only the seconds keep their fraction.
     */
    public static float dmsToDecimal(String dmsString, String ref) {
        try {
            String[] dms = dmsString.split(",");
            String[] degree = dms[0].split("/");
            int degrees = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            String[] minute = dms[1].split("/");
            int minutes = (int) (Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim()));
            String[] second = dms[2].split("/");
            float seconds = Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim());
            // Dividing by 60f makes the minutes term a float; 45 minutes adds 0.75.
            float total = seconds / 3600 + minutes / 60f + degrees;
            if (ref.equals('H') || ref.equals('j')) {
                total = -total;
            }
            return total;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Matches the exact runtime class only, not subclasses: an Integer argument is not found for
     * Number.class. Null entries are skipped, and -1 means no match or no arguments.
     */
    public static int indexOfClass(Object[] args, Class parameterType) {
        if (args == null || args.length == 0)
            return -1;

        int length = args.length;

        for (int i = 0; i < length; i++) {
            if (args[i] != null && args[i].getClass().equals(parameterType))
                return i;
        }

        return -1;
    }

    public static Bitmap scaleBitmapToWidth_p2(Bitmap mBitmap, int targetWidth) {
        if (mBitmap == null)
            return null;
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        float ratio = (float)targetWidth / (float)width;

        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // 建立新的 bitmap，其內容是對原 bitmap 的縮放

        Bitmap newBitmap = Bitmap.createBitmap(mBitmap,0,0,width,height,matrix,true);

        // createBitmap can hand back the source object itself, so the source is recycled only when
        // a distinct bitmap was produced.
        if (newBitmap != mBitmap && !mBitmap.isRecycled())
            mBitmap.recycle();

        return newBitmap;
    }

    /**
     * Same math as darkenColor: a luminance of 0 leaves the color unchanged and 255 gives opaque
     * black.
     */
    private static int blendWithAlpha(int pixel, int luminance) {
        float p = 1.0F - luminance / 255.0F;
        double r = ((pixel >> 16) & 0xff) * p;
        double g = ((pixel >> 8) & 0xff) * p;
        double b = ((pixel) & 0xff) * p;
        return (0xff << 24) | ((int)(r + 0.5) << 16) | ((int)(g + 0.5) << 8) | (int)(b + 0.5);
    }

    public static <T, S> Map<Object, Object> arrayToMap(Object[] array) {
        int count = array.length;
        // An empty array or an odd length gives an immutable empty map instead of a partial one.
        if (count == 0) {
            return Collections.emptyMap();
        } else if (count % 2 != 0) {
            return Collections.emptyMap();
        }
        // Sizes the map from the element count, for example 6 elements give a capacity of 5, which
        // is larger than the 3 pairs need.
        Map<Object, Object> result = new HashMap<Object, Object>(count * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < count; i++) {
            try {
                // Even indexes are keys and the following odd indexes are their values. A repeated
                // key keeps its last value, and null keys and values are accepted by HashMap.
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    result.put(key, array[i]);
                }
            } catch (Throwable ignore) {
                // Ignored.
            }
        }
        return result;
    }

    public static Bitmap scaleBitmapCover(Bitmap mBitmap, float dstWidth, float dstHeight) {
        if (mBitmap == null)
            return null;
        float width = mBitmap.getWidth();
        float height = mBitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = dstWidth / width;
        float scaleHeight = dstHeight / height;
        // Taking the larger ratio makes both sides reach at least the destination. For example,
        // 400x200 into 100x100 gives ratios 0.25 and 0.5, so the result is 200x100. The overflow
        // is not cropped.
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);
        // 建立新的 bitmap，其內容是對原 bitmap 的縮放
        Bitmap newBitmap = Bitmap.createBitmap(mBitmap,0,0,(int)width,(int)height, matrix, true);

        if (newBitmap != mBitmap && !mBitmap.isRecycled())
            mBitmap.recycle();

        return newBitmap;
    }

    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        return f2 != null && Float.compare(f1, f2) == 0;
    }

    private Method findMethod_p2(String name, Class[] paramTypes) throws NoSuchMethodException {

        try {
            return System.class.getMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
            Class<?> klass = System.class;
            while (true) {
                try {
                    return klass.getDeclaredMethod(name, paramTypes);
                } catch (NoSuchMethodException ignored) {
                    klass = klass.getSuperclass();
                    if (klass == null)
                        throw new NoSuchMethodException();
                    if (klass != null)
                        throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * Same quality loop as compressBitmap. A null bitmap gives null, and a non-null one is
     * recycled before its bytes are returned.
     */
    public static byte[] compressBitmapToSize(Bitmap bmp, long lengthMax) {
        if (bmp != null) {
            int options = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // The quality bound is checked first, so the loop stops after the pass at quality 0.
            while (options > 0 && baos.toByteArray().length > lengthMax) {
                baos.reset();
                options -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            if (!bmp.isRecycled())
                bmp.recycle();

            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Same rule as isDotsOnly: true only for a non-empty string of '.' characters.
     */
    private static boolean isAllDots(char c, String s) {
        if (s != null && s.length() != 0) {
            int i = s.length();

            for (int j = 0; j < i; ++j) {
                if (s.charAt(j) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same subsampling rules as decodeBitmapFromFile. It returns null when the image is narrower
     * than the requested width, otherwise the sampled bitmap.
     */
    public static Bitmap decodeScaledBitmapFromPath(String path, int param) {
        Bitmap resultBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;

        if (w >= param) {
            int inSampleSize = 1;
            if (w > h && w > 720) {
                inSampleSize = options.outWidth / 720;
            } else if (w < h && h > 1280) {
                inSampleSize = options.outHeight / 1280;
            }
            if (inSampleSize <= 0)
                inSampleSize = 1;
            options.inSampleSize = inSampleSize;

            resultBitmap = BitmapFactory.decodeFile(path, options);
        } else {
            Bitmap temp = BitmapFactory.decodeFile(path);
            if (temp != null && !temp.isRecycled())
                temp.recycle();
        }
        return resultBitmap;
    }

    /**
     * The casts bind the calls to Buffer.position(int), which every Java and Android runtime has,
     * rather than the ByteBuffer override added in Java 9.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int bytesPerChar) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);

        if (bytesPerChar != 0) {
            // OVERFLOW when at least bytesPerChar bytes remain in the source range, otherwise
            // UNDERFLOW. Example: position 10, limit 14 and 2 bytes per char leave 4, which gives
            // OVERFLOW. A bytesPerChar of 0 always gives UNDERFLOW.
            int srcRemained = srcLimit - srcPosition;
            if (srcRemained >= bytesPerChar) {
                return CoderResult.OVERFLOW;
            } else {
                return CoderResult.UNDERFLOW;
            }
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    public static void moveFile(File fileFrom, File dirTo) throws IOException {
        // The destination keeps the source's file name inside dirTo, and an existing file there is
        // overwritten.
        File fileTo = new File(dirTo, fileFrom.getName());
        FileChannel src = null;
        FileChannel dst = null;
        try {
            dst = new FileOutputStream(fileTo).getChannel();
        } catch (Throwable e) {
        }
        try {
            // The source channel is opened and copied in one transfer, and the source file is
            // deleted only after the transfer returns.
            src = new FileInputStream(fileFrom).getChannel();
            src.transferTo(0, src.size(), dst);
            src.close();
            fileFrom.delete();
            src.close();
            if (dst != null)
                dst.close();
        } catch (Throwable t) {
            if (src != null)
                src.close();
            if (dst != null)
                dst.close();
            return;
        }
    }

    /**
     * Same output as joinIntegers: null gives null, empty gives "", and values are joined with
     * commas. Each element is unboxed when appended.
     */
    public static String joinIntegers_p2(List<Integer> list) {
        if (list == null)
            return null;
        int size = list.size();
        if (size == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    public static boolean isParenthesized(String str) {
        // An empty string gives false, and a null string throws NullPointerException.
        if (str.length() == 0)
            return false;

        int count = 0;

        for (int index = 0; index < str.length(); index += 1) {
            char charAt = str.charAt(index);

            // A string whose first character is not '(' is rejected at once.
            if (index == 0) {
                if (charAt != '(')
                    return false;
            } else if (charAt != '(' && charAt == ')' && count - 1 == 0 && index != str.length() - 1) {
                return false;
            }
            count += 1;
        }

        return (count == 0);
    }
}
