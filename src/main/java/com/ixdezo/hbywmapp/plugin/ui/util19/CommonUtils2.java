/*
 * Static helpers with no shared state, so each method can be called on its own in any order: hex
 * encoding, a UTF-8 continuation-byte check, color math on ints and bitmap pixels, moving a file
 * through NIO channels, shrinking a JPEG to a byte limit, building query placeholder lists,
 * null-aware equality, host matching against a list, whitespace index scans, reading a JSON array
 * from a parcel, Base64 decoding and per-byte shifting. Several methods change what they are
 * given: the bitmap is recycled, the builder is appended to, the source file is deleted, the byte
 * array is shifted in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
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

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils2 {

    /**
     * Converts bytes to an upper-case hexadecimal string.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff stops sign extension, so byte -1 becomes 255 and encodes as "FF"
            // rather than indexing the table with a negative value.
            int value = bytes[i] & 0xff;
            int pos = i * 2;
            hexChars[pos] = digits[value >>> 4];
            hexChars[pos + 1] = digits[value & 0xf];
        }
        return new String(hexChars);
    }

    public static CoderResult checkInvalidContinuationBytes(ByteBuffer inputBuffer,
                                                            int bytes) {
        // Reads bytes - 1 bytes, which moves the buffer's position. A continuation byte has the
        // top bits 10. For bytes = 3 with a second byte of 0x41, 0x41 & 0xC0 = 0x40, so the result
        // is malformed with length 1.
        for (int i = 1; i < bytes; i++) {
            if ((inputBuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        // This is reached when every continuation byte matched, and it still reports malformed
        // input, covering the whole sequence length.
        return CoderResult.malformedForLength(bytes);
    }

    private static void syncOnDoubleClass(int[] endInt, Object[] endRem, int i) {
        // Each empty block only takes and releases the monitor of Double.class, so it waits while
        // another thread holds it. Lengths other than 8 or 4 do nothing.
        if (endInt.length == 8) {
            synchronized (Double.class) {
            }
        } else if (endInt.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Scales the RGB channels of a color by (1 - level / 255) and returns the
     * result as an opaque color. The alpha of the input color is ignored.
     *
     * @param targetColor Target color (RGB).
     * @param distractingColor Fade level, 0 to 255.
     * @return A new RGB color.
     */
    private static int fadeColor(int targetColor, int distractingColor) {
        float alphaScale = 1.0f - distractingColor / 255.0f;
        // Adding 0.5 before the int cast rounds to the nearest value. With a level of 128 the
        // scale is about 0.498, so a red of 200 becomes 100.
        int r = (int)(((targetColor >> 16) & 0xFF) * alphaScale + 0.5);
        int g = (int)(((targetColor >> 8) & 0xFF) * alphaScale + 0.5);
        int b = (int)(((targetColor >> 0) & 0xFF) * alphaScale + 0.5);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }


    /**
     * Define the average color of the bottom row pixels
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int bh = bitmap.getHeight();
        int bw = bitmap.getWidth();
        // Only the last row of pixels is sampled. Each channel is summed into an int before being
        // divided by the width.
        int row = bh - 1;
        for (int column = 0; column < bw - 1; column++) {
            int pixel = bitmap.getPixel(column, row);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += (pixel & 0x000000FF);
        }
        a = a / bw;
        r = r / bw;
        g = g / bw;
        b = b / bw;
        // Packs the averaged channels back into the usual ARGB layout: alpha in the top byte, then
        // red, green and blue.
        return a << 24 | r << 16 | g << 8 | b;
    }

    /*
     * 移动文件
     */
    public static void moveFile(File file, File targetFile) throws IOException {
        // targetFile is treated as a directory, and the moved file keeps its own name inside it.
        File targets = new File(targetFile, file.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        FileOutputStream out = null;
        FileInputStream in = null;
        try {
            out = new FileOutputStream(targets);
            outChannel = out.getChannel();
        } catch (Throwable t) {
        }
        try {
            in = new FileInputStream(file);
            inChannel = in.getChannel();
            long size = inChannel.size();
            // A single transferTo call copies from offset 0 for the source's full size.
            inChannel.transferTo(0, size, outChannel);
            inChannel.close();
            //原来的文件删除
            file.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable t) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }


    /**
     * 压缩图片大小
     */
    public static byte[] compressBitmapToSize(Bitmap srcBitmap, long maxSize) {
        if (srcBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            // Quality drops by 10 from 100 each round: 100, 90 and so on down to 0. The loop stops
            // at 0 even when the data is still larger than maxSize, so the result can exceed the
            // limit.
            while ((quality > 0) && (baos.toByteArray().length > maxSize)) {
                baos.reset();// 重置baos即清空baos
                quality -= 10;// 每次都减少10
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩，把压缩后的数据存放到baos中
            }

            if (!srcBitmap.isRecycled()) {
                // The source bitmap is recycled here, so the caller must not draw or read it
                // afterwards.
                srcBitmap.recycle();
            }

            return baos.toByteArray();
        }
        return null;
    }


    /**
     * 追加占位符
     * @param placeholders
     * @param size
     */
    public static void appendPlaceholders(StringBuilder placeholders, int size) {
        // A size of 3 appends "?,?,?". Zero or a negative size appends nothing.
        for (int i = 0; i < size; i++) {
            placeholders.append("?");
            if (i < size - 1) {
                placeholders.append(",");
            }
        }
    }


    //对象比较
    public static boolean objectsEqual(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        // A non-null o1 decides equality through its own equals method.
        return o1.equals(o2);
    }

    /*
     * 主机名比较
     * @param 链接
     * @param 主机列表
     * @param exactMatch 是否精准匹配
     * @return
     */
    public static boolean  isHostInList(String link, List<String> hostList, boolean exactMatch) {
        if(link == null || hostList == null ||  hostList.isEmpty())
        {
            return false;
        }
        Uri uri = Uri.parse(link);
        // Links with no parsable host, such as relative paths, give a null host and never match.
        final String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String host2 : hostList) {
            // Empty list entries are skipped rather than treated as matching anything.
            if (!TextUtils.isEmpty(host2)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, host2)) {
                        return true;
                    }
                    continue;
                } else {
                    // A leading dot is added so that only whole labels match. Entry "b.c" matches
                    // "b.c" and "a.b.c" but not "ab.c". An entry that already starts with a dot,
                    // such as ".b.c", does not match the bare "b.c".
                    String suffix = host2.startsWith(".") ? host2 : "." + host2;
                    if (TextUtils.equals(host, host2) || host.endsWith(suffix)) {
                        return true;
                    }
                    continue;
                }
            }
        }
        return false;
    }

    //可空Float比较
    public static boolean equalsNullableFloat(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        return b != null && Float.compare(a, b) == 0;
    }
    //可空Double比较
    public static boolean equalsNullableDouble(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        // Primitive == is used here, so NaN never equals NaN and 0.0 equals -0.0, which differs
        // from the Float version above.
        return b != null && a.doubleValue() == b.doubleValue();
    }

    /**
     * 获取非空格字符
     *
     *@param input
     * @param begin
     * @param end
     * @return
     */
    public static int indexOfNonWhitespace(String input, int begin, int end) {
        // Scans [begin, end) for the first character that is not one of these five whitespace
        // characters. For "  ab " with 0 and 5 it returns 2.
        for (int i = begin; i < end; i++) {
            char c = input.charAt(i);
            if (c != '\t'
                    && c != '\n'
                    && c != '\f'
                    && c != '\r'
                    && c != ' ') {
                return i;
            }
        }
        return end;
    }

    //找到修剪后的结束方式
    public static int findTrimmedEnd(String input, int begin, int end) {
        // Scans backwards and returns an exclusive end. For "  ab " it returns 4, so paired with
        // indexOfNonWhitespace it gives the trimmed range [2, 4). An all-whitespace range gives
        // begin.
        for(int i = end - 1; i >= begin; i--) {
            char c = input.charAt(i);
            if (c != '\t'
                    && c != '\n'
                    && c != '\f'
                    && c != '\r'
                    && c != ' ') {
                return i + 1;
            }
        }
        return begin;
    }

    /**
     * 包含在括号中判断
     *
     *@param input
     * @return
     */
    public static boolean isWrappedInParentheses(String input) {
        // An empty string returns false, and the first character must be '('.
        if (input.length() == 0) {
            return false;
        }
        int nesting = 0;
        for (int i = 0; i < input.length(); i++) {
            int c =input.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && nesting -1 == 0 && i != input.length() - 1) {
                return false;
            }
            nesting++;
        }
        return nesting == 0;
    }

    /**
     * Reads a string from the parcel and parses it as a JSON array.
     * Returns null if the string is empty or not valid JSON.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // The string is read from the parcel even when it fails to parse, which keeps later reads
        // from the parcel in step.
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Decodes a BASE64 encoded String.
     *
     * @return An array containing the decoded bytes.
     */
    public static byte[] decodeBase64(String input) {
        int length = input.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip leading and trailing characters that have no table value
        for (start = 0; start < end && table[input.charAt(start) & 0xff] < 0; start++) {}
        for (; end > 0 && table[input.charAt(end) & 0xff] < 0; end--) {}
        int padding;
        // One or two trailing '=' characters at the last kept position set the padding, which is
        // later removed from the output length.
        if (input.charAt(end) == '=') {
            if (input.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separators;
        if (length > 76) {
            // When character 76 is '\r', the input is treated as lines of 76 characters plus CRLF,
            // 78 characters per line, with two separators per line. A charCount of 160 gives 160 /
            // 78 = 2 lines, so 4 separators.
            separators = (input.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Each character carries 6 bits. For 8 characters with one '=', (8 * 6) >> 3 = 6, and
        // subtracting 1 for padding gives 5 output bytes.
        int outLength = ((charCount - separators) * 6 >> 3) - padding;
        byte[] out = new byte[outLength];
        // Rounds down to whole 3-byte groups, so 5 becomes 3. The remaining bytes are decoded
        // after the loop.
        int fullLength = outLength / 3 * 3;
        int outIndex = 0;
        int lineGroups = 0;
        while (outIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int word = table[input.charAt(fourth)] << 18 | table[input.charAt(start)] << 12
                    | table[input.charAt(second)] << 6 | table[input.charAt(third)];
            out[outIndex++] = (byte) (word >> 16);
            out[outIndex++] = (byte) (word >> 8);
            out[outIndex++] = (byte) word;
            // 19 groups of 4 characters make one 76-character line, after which the 2 separator
            // characters are skipped.
            if (separators > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        if (outIndex < outLength) {
            int groupIndex = 0;
            for (; start <= end - padding; start++) {
                // Leftover characters are placed at bit offsets 18, 12 and 6, the same layout as a
                // full group.
                bits |= table[input.charAt(start)] << 18 - groupIndex * 6;
                groupIndex++;
            }
            // The remaining bytes are taken from the top of bits, first at shift 16 and then at
            // shift 8.
            int shift = 16;
            for (; outIndex < outLength; outIndex++) {
                out[outIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    // negative amount shifts each byte left, otherwise right
    private static byte[] shift(byte[] arr, int amount) {
        for (int i = 0; i < arr.length; i++) {
            if (amount < 0) {
                // The compound shift works on the int value and narrows back to a byte. 0x81
                // shifted left by 1 gives 0x102, stored as 0x02. The array is changed in place and
                // returned as the same object.
                arr[i] <<= -amount;
            } else {
                // The right shift keeps the sign, so (byte) 0x80 shifted by 1 becomes 0xC0.
                arr[i] >>= amount;
            }
        }
        return arr;
    }
}
