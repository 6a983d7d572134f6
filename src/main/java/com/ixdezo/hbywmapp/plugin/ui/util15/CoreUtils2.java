/*
 * Static helpers with no link between most of them: boxing primitive classes, averaging bitmap
 * pixels, finding an element by exact class, parsing fractions and GPS rational triplets, decoding
 * Base64-style text through a lookup table, copying a file into a directory, null-aware float and
 * double equality, joining integer lists, sampling and JPEG-compressing bitmaps, checking
 * connectivity and matching a URL's host against a list. The class has no fields, so methods share
 * no state and need no call order. The only internal link is that hostMatches hands suffix
 * matching to isHostInDomain.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class CoreUtils2 {
    /**
     * Returns null for null and the class itself for any non-primitive; a primitive is mapped to
     * its boxed class, e.g. int.class gives Integer.class and void.class gives Void.class.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        return !cls.isPrimitive() ? cls : Boolean.TYPE == cls ? Boolean.class : Integer.TYPE == cls ? Integer.class : Long.TYPE == cls ? Long.class : Short.TYPE == cls ? Short.class : Byte.TYPE == cls ? Byte.class : Double.TYPE == cls ? Double.class : Float.TYPE == cls ? Float.class : Character.TYPE == cls ? Character.class : Void.TYPE == cls ? Void.class : cls;
    }

    /**
     * Averages the ARGB channels of the bitmap's last row by summing each channel separately and
     * packing the quotients back into one int. For alpha, the masked value is negative as an int,
     * so the arithmetic shift sign-extends it: a pixel with alpha 0xFF adds -1 to the sum, not
     * 255.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int limit = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < limit; x++) {
            int pixel = bitmap.getPixel(x, height);
            alpha += (pixel & -16777216) >> 24;
            red += (pixel & 16711680) >> 16;
            green += (pixel & 65280) >> 8;
            blue += pixel & 255;
        }
        return (alpha / width) << 24 | (red / width) << 16 | (green / width) << 8 | (blue / width);
    }

    /**
     * Linear scan for the first element whose runtime class equals cls exactly, so subclasses do
     * not match and null elements are skipped. Returns -1 for a null or empty array or when
     * nothing matches; e.g. ["a", 1, 2L] with Integer.class gives 1.
     */
    public static int indexOfClass(Object[] array, Class cls) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        int i = 0;
        while (i < length) {
            Object obj = array[i];
            if (obj == null || !obj.getClass().equals(cls)) {
                i++;
            } else {
                return i;
            }
        }
        return -1;
    }

    /**
     * Splits this object's string form at the first '/' and divides the two parsed doubles, e.g.
     * "3/4" gives 0.75. The default is returned when there is no slash, when the denominator
     * parses as zero, or when either side is not a number; the name parameter is not read.
     */
    public double parseFraction(String name, double defaultValue) {
        String text = toString();
        if (text == null) {
            return defaultValue;
        }
        try {
            int indexOf = text.indexOf("/");
            if (indexOf == -1) {
                return defaultValue;
            }
            // The denominator is parsed first, so a zero denominator returns the default before
            // the numerator is read.
            double parseDouble = Double.parseDouble(text.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return defaultValue;
            }
            return Double.parseDouble(text.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Converts a degrees,minutes,seconds triplet of rationals into decimal degrees, e.g.
     * "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26. Degrees and minutes are cut to
     * whole ints before being combined, while seconds keep their fraction. A missing part, a
     * malformed number or a null argument raises a RuntimeException, which is turned into 0.
     */
    public static float parseGpsCoordinate(String value, String ref) {
        float result;
        try {
            String[] parts = value.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            result = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim())) / 60.0f + degrees;
            return (ref.equals('H') || ref.equals('j')) ? -result : result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Decodes Base64-style text through a character lookup table. It trims characters the table
     * marks invalid at both ends, then derives the output size from the remaining length, the '='
     * padding and any CRLF line separators. It then unpacks each four 6-bit values into three
     * bytes. An empty string returns an empty array.
     */
    public static byte[] decodeBase64(String str) {
        int length = str.length();
        int remainder = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start = 0;
        // Skip characters that the lookup table marks as invalid at both ends.
        while (start < end && table[str.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && table[str.charAt(end) & 255] < 0) {
            end--;
        }
        // One or two trailing '=' characters reduce the output by that many bytes.
        int padding = str.charAt(end) == '=' ? str.charAt(end + -1) == '=' ? 2 : 1 : 0;
        int count = end - start + 1;
        // When character 76 is a carriage return, the input is taken as lines of 76 characters
        // plus CRLF, so each 78-character line carries two separator characters; e.g. count 156
        // gives 2 lines and 4 separators.
        int separators = length > 76 ? (str.charAt(76) == '\r' ? count / 78 : 0) << 1 : 0;
        // Every 4 characters hold 24 bits, which is 3 bytes. For example, 8 characters give
        // (8*6)>>3 = 6 bytes, or 5 bytes with one '='.
        int outLength = (((count - separators) * 6) >> 3) - padding;
        byte[] out = new byte[outLength];
        // This is the number of bytes filled from complete four-character groups; the remainder,
        // at most two bytes, is handled after the loop.
        int fullLength = (outLength / 3) * 3;
        int pos = 0;
        int groups = 0;
        while (pos < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = (table[str.charAt(fourth)] << 18) | (table[str.charAt(start)] << 12)
                    | (table[str.charAt(second)] << 6) | table[str.charAt(third)];
            out[pos++] = (byte) (bits >> 16);
            out[pos++] = (byte) (bits >> 8);
            out[pos++] = (byte) bits;
            // After 19 groups, which is 76 characters, the two separator characters are skipped,
            // but only when separators were detected.
            if (separators > 0 && ++groups == 19) {
                start = fourth + 2;
                groups = 0;
            } else {
                start = fourth;
            }
        }
        // Packs the leftover characters before the padding into the top of a 24-bit value,
        // shifting the first by 18 bits, then emits bytes from its high end.
        if (pos < outLength) {
            int index = 0;
            for (; start <= end - padding; start++) {
                remainder |= table[str.charAt(start)] << (18 - (index * 6));
                index++;
            }
            int shift = 16;
            for (; pos < outLength; pos++) {
                out[pos] = (byte) (remainder >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    /**
     * Copies the file's bytes into a same-named file in directory with FileChannel.transferTo, and
     * deletes the source only after the transfer call returns. Any Throwable from opening or
     * copying is absorbed after closing whichever channels were opened, so the caller sees an
     * IOException only if one of those close calls throws.
     */
    public static void moveFile(File file, File directory) throws IOException {
        FileChannel outChannel;
        File target = new File(directory, file.getName());
        FileChannel inChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {
            outChannel = null;
        }
        try {
            inChannel = new FileInputStream(file).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            file.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Null-aware equality in which two nulls are equal and one null is not. Float.compare makes
     * NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==.
     */
    public static boolean equalFloats(Float f, Float f2) {
        if (f == null) {
            return f2 == null;
        }
        if (f2 == null) {
            return false;
        }
        return Float.compare(f.floatValue(), f2.floatValue()) == 0;
    }

    /**
     * Same null handling as equalFloats, but the values are compared with primitive ==, so NaN
     * never equals itself while 0.0 and -0.0 are equal.
     */
    public static boolean equalDoubles(Double d, Double d2) {
        boolean result = true;
        if (d == null) {
            if (d2 != null) {
                result = false;
            }
            return result;
        } else if (d2 == null) {
            return false;
        } else {
            if (d.doubleValue() != d2.doubleValue()) {
                result = false;
            }
            return result;
        }
    }

    private static void syncNoop(int[] values, Object[] args, int i) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Returns null for a null list and "" for an empty one. Otherwise it joins the decimal values
     * with commas and no trailing comma, e.g. [1, 2, 3] gives "1,2,3". A null element throws
     * NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < size) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * First decodes only the bounds, then decodes with an integer inSampleSize so that a landscape
     * image wider than 720 or a portrait image taller than 1280 is reduced; e.g. 3000x2000 gives
     * 3000/720 = 4. Images narrower than minWidth yield null, and square images are never
     * subsampled because neither branch applies.
     */
    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        int scale = 0;
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale > 0) {
            sampleSize = scale;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Encodes as JPEG at quality 100, then retries at 90, 80 and so on down to 0 until the length
     * is at most maxSize. If even quality 0 is too large, that encoding is returned anyway. The
     * bitmap is recycled afterwards, so the caller must not use it again; a null bitmap gives
     * null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            int i = 100;
            while (i > 0 && ((long) byteArrayOutputStream.toByteArray().length) > maxSize) {
                byteArrayOutputStream.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    /**
     * Returns true once any network is both available and CONNECTED. A null context yields true,
     * and any exception during the lookup yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Takes the host from url and checks it against each non-empty entry, by case-sensitive
     * equality when exactMatch is set and through isHostInDomain otherwise. Returns false for null
     * inputs, an empty list or a URL without a host.
     */
    public static boolean hostMatches(String url, List<String> list, boolean exactMatch) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String candidate : list) {
            if (!TextUtils.isEmpty(candidate)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, candidate)) {
                        return true;
                    }
                } else if (isHostInDomain(host, candidate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Case-insensitive test of whether host equals domain or is a subdomain of it, ignoring one
     * leading dot on domain. The suffix must begin right after a dot, so "a.example.com" matches
     * "example.com" while "badexample.com" does not.
     */
    private static boolean isHostInDomain(String host, String domain) {
        String suffix = domain.startsWith(".") ? domain.substring(1) : domain;
        if (suffix.isEmpty()) {
            return false;
        }
        if (host.equalsIgnoreCase(suffix)) {
            return true;
        }
        int offset = host.length() - suffix.length();
        // offset > 0 rules out hosts no longer than the suffix, so charAt(offset - 1) never
        // indexes before the start of the string.
        return offset > 0 && host.charAt(offset - 1) == '.'
                && host.regionMatches(true, offset, suffix, 0, suffix.length());
    }
}
