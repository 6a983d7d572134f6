/*
 * Static Android helpers with no shared state. They recompress bitmaps as JPEG under a byte limit,
 * scale them to cover a target size and decode files with a minimum width and a sample size.
 * Others match a URL's host against a list, combine or shift byte arrays, map primitive classes to
 * their wrappers and turn degree/minute/second rational strings into decimal degrees.
 * compressBitmapToSize and scaleBitmapToFit recycle the bitmap passed in, so callers must use only
 * the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ImageUtils {
    private static boolean isAllDots(char ch, String text) {
        if (text == null || text.length() == 0) return false;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != '.') return false;
        }
        return true;
    }

    /**
     * Lowers JPEG quality from 100 in steps of 10 until the output fits maxSizeBytes or quality
     * reaches 0, so the result may still exceed the limit. The input is recycled, and null returns
     * null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSizeBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            long size = baos.toByteArray().length;
            while (quality > 0 && size > maxSizeBytes) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                size = baos.toByteArray().length;
            }
            if (!bitmap.isRecycled()) bitmap.recycle();
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Two nulls are equal. Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) return b == null;
        return b != null && Float.compare(a, b) == 0;
    }

    // Scales each RGB channel by (1 - alpha / 255) and returns an opaque color.
    private static int applyAlphaToColor(int color, int alpha) {
        // With alpha 128 the factor is about 0.498, so a channel of 255 becomes (int)(127.0 + 0.5)
        // = 127.
        float factor = 1.0f - (alpha / 255.0f);
        return 0xFF000000
                | ((int) (((color >> 16) & 0xFF) * factor + 0.5)) << 16
                | ((int) (((color >> 8) & 0xFF) * factor + 0.5)) << 8
                | (int) ((color & 0xFF) * factor + 0.5);
    }

    /**
     * Returns the exclusive end after trailing whitespace in [start, end) is skipped, so ("  x ",
     * 0, 4) gives 3. If every character is whitespace, it returns start.
     */
    public static int findLastNonWhitespace(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r' && c != '\f') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Empty entries are skipped, and a URL with no host gives false. In exact mode the host must
     * equal an entry, case included. Otherwise any entry that is a substring of the host matches,
     * so "b.com" also matches "ab.com".
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        for (String h : hosts) {
            if (TextUtils.isEmpty(h)) continue;
            if (exactMatch) {
                if (TextUtils.equals(host, h)) return true;
            } else {
                if (host.contains(h)) return true;
            }
        }
        return false;
    }

    /**
     * Two nulls are equal. Otherwise the result follows a.equals(b).
     */
    public static boolean objectEquals(Object a, Object b) {
        if (a == null) return b == null;
        return a.equals(b);
    }

    /**
     * Both arrays must be non-null and the same length. The result is a new array, for example
     * 0x0F ^ 0xF0 = 0xFF.
     */
    private static byte[] xorBytes(byte[] data1, byte[] data2) {
        if (data1 == null || data2 == null) {
            throw new NullPointerException("");
        }
        if (data1.length != data2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[data1.length];
        for (int i = 0; i < data1.length; ++i) {
            result[i] = (byte) (data1[i] ^ data2[i]);
        }
        return result;
    }

    private static void syncNoopOther(int[] shorts, Object[] myShorts, int seed) {
        if (shorts.length == 8) {
            synchronized (Double.class) {}
        } else if (shorts.length == 4) {
            synchronized (Double.class) {}
        }
    }

    /**
     * Takes the larger of the two ratios, so the result covers both target dimensions and one side
     * may exceed its target. For example, 100x200 scaled to 50x50 uses 0.5 and gives 50x100. The
     * source is recycled after the copy is made.
     */
    public static Bitmap scaleBitmapToFit(Bitmap source, float targetWidth, float targetHeight) {
        if (source == null) return null;
        float srcWidth = source.getWidth();
        float srcHeight = source.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = targetWidth / srcWidth;
        float scaleH = targetHeight / srcHeight;
        float scale = scaleH > scaleW ? scaleH : scaleW;
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
        if (!source.isRecycled()) source.recycle();
        return scaledBitmap;
    }

    /**
     * Changes the array in place and returns the same array. A negative offset shifts left by
     * -offset and a positive one shifts right with sign extension. Each value narrows back to a
     * byte, so 0x81 << 1 gives 0x02 and 0x80 >> 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int offset) {
        for (int i = 0; i < data.length; i++) {
            if (offset < 0) {
                data[i] <<= -offset;
            } else {
                data[i] >>= offset;
            }
        }
        return data;
    }

    /**
     * Appends comma-separated question marks, so count 3 gives "?,?,?". A count of 0 or less
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Returns a new array with the bytes of a followed by those of b.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] combined = new byte[a.length + b.length];
        System.arraycopy(a, 0, combined, 0, a.length);
        System.arraycopy(b, 0, combined, a.length, b.length);
        return combined;
    }

    /**
     * Primitive classes map to their wrappers, and void.class maps to Void.class. Any other class
     * is returned unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) return null;
        if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                return Boolean.class;
            }
            if (Integer.TYPE == clazz) {
                return Integer.class;
            }
            if (Long.TYPE == clazz) {
                return Long.class;
            }
            if (Short.TYPE == clazz) {
                return Short.class;
            }
            if (Byte.TYPE == clazz) {
                return Byte.class;
            }
            if (Double.TYPE == clazz) {
                return Double.class;
            }
            if (Float.TYPE == clazz) {
                return Float.class;
            }
            if (Character.TYPE == clazz) {
                return Character.class;
            }
            if (Void.TYPE == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds. Degrees and
     * minutes are truncated to int and seconds stay fractional. For example, "40/1,26/1,4614/100"
     * gives 40 + 26/60 + 46.14/3600 ≈ 40.4462. A missing part, a bad number or a null argument
     * throws a RuntimeException, which is caught and returns 0.0f.
     */
    public static float parseDmsCoordinate(String value, String ref) {
        float result;
        try {
            String[] dms = value.split(",");

            String[] degStr = dms[0].split("/");
            int deg = (int) (Float.parseFloat(degStr[0].trim()) / Float.parseFloat(degStr[1].trim()));

            String[] minStr = dms[1].split("/");
            String[] secStr = dms[2].split("/");
            float sec = Float.parseFloat(secStr[0].trim()) / Float.parseFloat(secStr[1].trim());
            int min = (int) (Float.parseFloat(minStr[0].trim()) / Float.parseFloat(minStr[1].trim()));

            result = sec / 3600.0F + min / 60.0F + deg;

            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return result;
    }

    /**
     * Reads the bounds first, then returns null when the width is below minSize, including
     * unreadable files. Otherwise it samples by width / 720 for landscape or height / 1280 for
     * portrait.
     */
    public static Bitmap decodeSampledBitmap(String path, int minSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minSize) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) bm.recycle();
            return null;
        }
        int sampleSize = 1;
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(path, options);
    }
}
