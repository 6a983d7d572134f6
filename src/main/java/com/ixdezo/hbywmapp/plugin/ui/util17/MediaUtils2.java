/*
 * Collects helpers for text scanning, "name={body}" splitting, bitmap scaling and JPEG compression
 * to a byte budget, parsing coordinates written as degree, minute and second rationals, hex
 * decoding, XOR of byte arrays and SQL placeholder lists. Its reflective call, file move, host
 * match, bottom-row colour average and integer join methods have the same bodies as those in
 * CodecUtils2 and behave the same. No method shares state with another; both bitmap-transforming
 * methods recycle their input, so callers keep only the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.List;

public class MediaUtils2 {
    // Parses this object's own string form as "numerator/denominator"; the value argument is not read.
    public double fractionValue(String value, double defaultValue) {
		String str = toString();
        if (str == null) {
            return defaultValue;
        }
        try {
            // Example: a string form "3/4" gives 0.75; no slash, a zero denominator or an
            // unparsable part returns defaultValue.
            int pos = str.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double divisor = Double.parseDouble(str.substring(pos + 1));
            if (divisor == 0.0d) {
                return defaultValue;
            }
            return Double.parseDouble(str.substring(0, pos)) / divisor;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Returns the index of the first character in [start, end) that is not tab, newline, form
     * feed, carriage return or space, or end if there is none; other whitespace such as vertical
     * tab stops the scan. Example: "  ab" with 0, 4 gives 2. end must not exceed the string
     * length.
     */
    public static int skipWhitespace(String input, int start, int end) {
        int i = start;
        while (i < end) {
            switch (input.charAt(i)) {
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
        return end;
    }

    /**
     * Splits on ";" and maps each "name={body}" piece to the text up to its last "}", dropping
     * malformed pieces silently; "a={1};b={x}" gives {a=1, b=x}.
     */
    private static java.util.Map<String, String> parseBlocks(String block) {
        String[] split = block.split(";");
        java.util.Map<String, String> blocks = new java.util.HashMap();
        for (String block2 : split) {
            try {
                String key = block2.substring(0, block2.indexOf("={"));
                blocks.put(key, block2.substring(block2.indexOf(key + "={") + (key + "={").length(), block2.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return blocks;
    }

    /**
     * Applies width / W to both axes so the aspect ratio is kept: 400×300 scaled to width 200 uses
     * 0.5 and gives 200×150. The input is recycled afterwards.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int W = bitmap.getWidth();
        int H = bitmap.getHeight();
        float s = ((float) width) / ((float) W);
        Matrix mat = new Matrix();
        mat.postScale(s, s);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, W, H, mat, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

    /**
     * Expects three comma-separated rationals such as "31/1,30/1,3600/100"; degrees and minutes
     * are truncated to int after division, seconds stay fractional, and the result is d + m/60 +
     * s/3600, here 31 + 0.5 + 0.01 = 31.51. A missing part or unparsable number is caught and
     * gives 0. A zero denominator throws nothing: float division yields infinity or NaN, which the
     * int cast turns into Integer.MAX_VALUE or 0.
     */
    public static float parseDmsCoordinate(String ddmmss, String direction) {
        try {
            String[] dms = ddmmss.split(",");
            String[] du = dms[0].split("/");
            int d = (int) (Float.parseFloat(du[0].trim()) / Float.parseFloat(du[1].trim()));
            String[] fen = dms[1].split("/");
            int m = (int) (Float.parseFloat(fen[0].trim()) / Float.parseFloat(fen[1].trim()));
            String[] miao = dms[2].split("/");
            float s = Float.parseFloat(miao[0].trim()) / Float.parseFloat(miao[1].trim());
            float coor = (s / 3600.0f) + (((float) m) / 60.0f) + ((float) d);
            if (direction.equals('H') || direction.equals('j')) {
                return -coor;
            }
            return coor;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Decodes each pair of hex digits in either case; an odd trailing character is ignored, so
     * "ABC" gives one byte. byteValue wraps values above 127, "FF" giving -1, and a non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Encodes JPEG at quality 100, then while the result exceeds maxSize lowers quality by 10 and
     * encodes again, for at most eleven passes down to quality 0. The quality-0 result is returned
     * even if still larger than maxSize. The input is recycled.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (true) {
            if (options <= 0) {
                break;
            } else if (((long) baos.toByteArray().length) <= maxSize) {
                break;
            } else {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Null-safe equality through Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
     * unlike ==.
     */
    public static boolean equalsFloat(Float float1, Float float2) {
        if (float1 == null) {
            return float2 == null;
        }
        if (float2 == null || Float.compare(float1.floatValue(), float2.floatValue()) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Appends count "?" marks separated by commas, e.g. 3 gives "?,?,?", the shape of an SQL
     * placeholder list; zero or negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append('?');
            if (i < count - 1) {
                sb.append(',');
            }
        }
    }

    /**
     * Same output as CodecUtils2.joinIntegers: null for null, "" for empty, otherwise
     * comma-joined, e.g. [1, 2] gives "1,2".
     */
    public static String joinIntegers(List<Integer> ids) {
        String str = null;
        if (ids != null) {
            int numIds = ids.size();
            if (numIds == 0) {
                str = "";
            } else {
                StringBuilder strings = new StringBuilder();
                for (int i = 0; i < numIds; i++) {
                    strings.append(Integer.toString(ids.get(i).intValue()));
                    if (i < numIds - 1) {
                        strings.append(",");
                    }
                }
                str = strings.toString();
            }
        }
        return str;
    }

    /**
     * Returns a new array with each byte XORed with its partner, e.g. {0x0F, 0xF0} with {0xFF,
     * 0xFF} gives {0xF0, 0x0F}; null input throws NullPointerException and unequal lengths
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length == b.length) {
            byte[] out = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                out[i] = (byte) (a[i] ^ b[i]);
            }
            return out;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Matches parameter types by the exact runtime classes of params on methods declared in o's
     * own class only; a target's exception is rethrown wrapped in RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object o, String methodName, Object[] params) throws NoSuchMethodException {
        if (o == null) {
            return null;
        }
        Class<?>[] paramTypes = new Class[params.length];
        for (int i = 0; i < paramTypes.length; i++) {
            paramTypes[i] = params[i].getClass();
        }
        try {
            Method method = o.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(o, params);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException error) {
            throw new RuntimeException(error.getTargetException());
        }
    }

    /**
     * The source is deleted only after transferTo returns; a Throwable during opening or copying
     * is caught and leaves the source in place.
     */
    public static void moveFile(File inputFile, File outputDir) throws IOException {
        File dir = new File(outputDir, inputFile.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            out = new FileOutputStream(dir).getChannel();
        } catch (Throwable th) {
        }
        try {
            in = new FileInputStream(inputFile).getChannel();
            in.transferTo(0, in.size(), out);
            in.close();
            inputFile.delete();
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (Throwable th) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Exact host equality when matchFull is true, substring containment otherwise; empty entries
     * are skipped.
     */
    public static boolean matchesHost(String url, List<String> pattern, boolean matchFull) {
        if (url == null || pattern == null || pattern.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String str : pattern) {
            if (!TextUtils.isEmpty(str)) {
                if (matchFull) {
                    if (TextUtils.equals(host, str)) {
                        return true;
                    }
                } else if (host.contains(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sums each ARGB channel over pixels of the bottom row and packs each sum divided by the width
     * into one colour int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int col = 0; col < width - 1; col++) {
            int pixel = bitmap.getPixel(col, height);
            a += (pixel & -16777216) >> 24;
            r += (pixel & 16711680) >> 16;
            g += (pixel & 65280) >> 8;
            b += pixel & 255;
        }
        return ((((a / width) << 24) | ((r / width) << 16)) | ((g / width) << 8)) | (b / width);
    }
}
