package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Two nulls count as equal; Float.compare treats NaN as equal to itself and 0.0f as different
     * from -0.0f.
     */
    public static boolean floatEquals(Float value1, Float value2) {
        if (value1 != null) {
            return value2 != null && Float.compare(value1, value2) == 0;
        }
        return value2 == null;
    }

    public static CoderResult checkBufferOverflow(ByteBuffer settings, int i, int i2, ByteBuffer byteBuffer, int i3, int i4) {
        ((Buffer) settings).position(i);
        ((Buffer) byteBuffer).position(i3);
        // Overflow is reported only when a nonzero limit is given and the consumed span i2 - i
        // reaches it; both buffers are repositioned first either way.
        return (i4 != 0 && (i2 - i) >= i4) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    // Puts plain values under the key; the keys of a nested JSONObject are only walked.
    private void putValue(String key, Object value, JSONObject json) throws JSONException {
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                json.put(key, value);
                return;
            }
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    private static void checkDoubleClass(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * The class must match exactly; subclasses are not found. Null entries are passed over, and -1
     * means no match.
     */
    public static int indexOfClass(Object[] array, Class cls) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null && array[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    public static void moveFile(File source, File targetDir) throws IOException {
        // The target keeps the source's file name inside targetDir, and the source is deleted only
        // after the transfer.
        File target = new File(targetDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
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

    public static boolean matchesHost(String url, List<String> list, boolean exactMatch) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        // URLs without a host, such as relative paths, never match.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String domain : list) {
            // Empty entries in the list are skipped rather than matching everything.
            if (!TextUtils.isEmpty(domain)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, domain)) {
                        return true;
                    }
                } else if (isSameOrSubdomain(host, domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isSameOrSubdomain(String host, String domain) {
        // A leading dot matches any subdomain and also the bare domain without the dot, so
        // ".example.com" accepts "a.example.com" and "example.com".
        if (domain.startsWith(".")) {
            return host.endsWith(domain) || TextUtils.equals(host, domain.substring(1));
        }
        // Requiring the dot before the suffix keeps "badexample.com" from matching "example.com".
        return TextUtils.equals(host, domain) || host.endsWith("." + domain);
    }

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int index = 0; index < bytes.length; index++) {
            if (shift < 0) {
                // A negative shift moves bits left by its magnitude, a positive one shifts right
                // with sign extension.
                bytes[index] = (byte) (bytes[index] << (-shift));
            } else {
                bytes[index] = (byte) (bytes[index] >> shift);
            }
        }
        return bytes;
    }

    /**
     * Both arrays must be non-null and of equal length; the result is a new array and neither
     * input is changed.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first == null || second == null) {
            throw new NullPointerException("");
        } else if (first.length == second.length) {
            byte[] result = new byte[first.length];
            for (int i = 0; i < first.length; i++) {
                result[i] = (byte) (first[i] ^ second[i]);
            }
            return result;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int requestWidth) {
        Uri filePath = data.getData();
        if (filePath == null) {
            return null;
        }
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

        if (width < requestWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int size = 1;
        if (width > height && width > 720) {
            size = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            size = options.outHeight / 1280;
        }

        if (size <= 0) {
            size = 1;
        }
        options.inSampleSize = size;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeBitmapFromPath(String path, int requestWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixel memory is allocated before the
        // sample size is chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;

        // Images narrower than requestWidth yield null.
        if (width < requestWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // Landscape images are scaled toward 720 wide and portrait ones toward 1280 high; a
        // 2160-wide landscape image gives 2160 / 720 = 3. Square images keep size 1.
        int size = 1;
        if (width > height && width > 720) {
            size = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            size = options.outHeight / 1280;
        }

        // Integer division can give 0 only in theory here, but inSampleSize must be at least 1.
        if (size <= 0) {
            size = 1;
        }
        options.inSampleSize = size;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The receiver's own text is parsed as "a/b"; a missing slash, a zero divisor or unparsable
     * parts return the given default.
     */
    public double parseFraction(String fraction, double value) {
        String text = toString();
        if (text == null) {
            return value;
        }
        try {
            int lastIndex = text.indexOf("/");
            if (lastIndex != -1) {
                double divisionResult = Double.parseDouble(text.substring(lastIndex + 1));
                if (divisionResult == 0.0d) {
                    return value;
                }
                return Double.parseDouble(text.substring(0, lastIndex)) / divisionResult;
            }
        } catch (NumberFormatException e) {
            return value;
        }
        return value;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // Quality drops in steps of 10 until the JPEG fits maxSize or quality reaches 0; at
        // quality 0 the result may still exceed maxSize.
        while (quality > 0 && outputStream.toByteArray().length > maxSize) {
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality -= 10, outputStream);
        }
        // The bitmap is recycled here, so callers must not use it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return outputStream.toByteArray();
    }

    // Whole degrees and whole minutes are kept, seconds stay fractional.
    public static float dmsToDegrees(String exifDms, String direction) {
        try {
            String[] dms = exifDms.split(",");

            String[] degreeParts = dms[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));

            String[] minuteParts = dms[1].split("/");
            int minutes = (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()));

            String[] secondParts = dms[2].split("/");
            float seconds = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim());

            // Seconds are divided by 3600 and minutes by 60; 40/1, 26/1, 4632/100 gives 40 + 26/60
            // + 46.32/3600, about 40.4462.
            float decimalDegrees = seconds / 3600f + minutes / 60f + degrees;
            if (direction.equals('H') || direction.equals('j')) {
                return -decimalDegrees;
            }
            return decimalDegrees;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Returns the first index in [start, end) that is not a space, tab, newline, form feed or
     * carriage return, or end if there is none.
     */
    public static int skipWhitespace(String text, int start, int end) {
        for (; start < end; start++) {
            if (" \t\n\f\r".indexOf(text.charAt(start)) == -1) {
                return start;
            }
        }
        return end;
    }

    public static byte[] decodeBase64(String input) {
        int length = input.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start = 0;
        while (start < end && table[input.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && table[input.charAt(end) & 255] < 0) {
            end--;
        }
        // One '=' at the end means one pad, a second '=' before it means two.
        int padding = input.charAt(end) == '=' ? input.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int charCount = (end - start) + 1;
        // A carriage return at index 76 marks 76-character lines, each ending in a two-character
        // separator; charCount / 78 counts them and the shift doubles it to the number of
        // separator characters.
        int separators = length > 76 ? (input.charAt(76) == '\r' ? charCount / 78 : 0) << 1 : 0;
        // Four characters carry three bytes, so the byte count is chars times 6 divided by 8, less
        // one byte per '=' pad; for 8 chars with one pad that is 48 >> 3 = 6, minus 1 = 5.
        int outLength = ((charCount - separators) * 6 >> 3) - padding;
        byte[] bytes = new byte[outLength];
        // Only whole three-byte groups are decoded in the main loop; the one or two bytes left
        // over are assembled bit by bit afterwards.
        int fullLength = (outLength / 3) * 3;
        int outIndex = 0;
        int lineCount = 0;
        while (outIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[input.charAt(fourth)] << 18 | table[input.charAt(start)] << 12
                    | table[input.charAt(second)] << 6 | table[input.charAt(third)];
            bytes[outIndex++] = (byte) (value >> 16);
            bytes[outIndex++] = (byte) (value >> 8);
            bytes[outIndex++] = (byte) value;
            // Nineteen groups of four characters make one 76-character line, so the separator
            // follows every nineteenth group.
            if (separators > 0 && ++lineCount == 19) {
                // skip the line separator
                fourth += 2;
                lineCount = 0;
            }
            start = fourth;
        }
        if (outIndex < outLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                // Each leftover character fills the next 6 bits from bit 18 down, matching the
                // layout of a full group.
                bits |= table[input.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; outIndex < outLength; outIndex++) {
                bytes[outIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    /**
     * Arguments alternate key, value; an odd count yields an empty map, and a repeated key keeps
     * its last value.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] keyVals) {
        int length = keyVals.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Capacity is sized from the argument count so the pairs fit without rehashing.
        Map hashMap = new HashMap(((length * 2) / 3) + 1);
        Object k = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    k = keyVals[i];
                } else {
                    hashMap.put(k, keyVals[i]);
                }
            } catch (Throwable e) {
            }
        }
        return hashMap;
    }
}
