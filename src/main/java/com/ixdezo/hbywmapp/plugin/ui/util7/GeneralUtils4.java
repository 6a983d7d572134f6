/*
 * Static helpers for numbers, URLs, bitmaps, Base64 text, parcels, spans, parentheses, files,
 * lists and colours, plus one instance method, parseRatio, which reads the object's own string
 * form. The methods share no fields and none of them calls another, so each can be changed or
 * called on its own, in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class GeneralUtils4 {

    /**
     * 将当前对象的字符串形式按 “分子/分母” 解析为比值。
     *
     * @param defaultValue 无法解析或分母为 0 时返回的默认值。
     * @return 分子除以分母的结果。
     */
    public double parseRatio(String text, double defaultValue) {
        String str = toString();
        if (str == null) return defaultValue;
        try {
            // The string is split at the first '/', so "1/2/4" fails to parse and falls back to
            // defaultValue. The denominator is parsed first so that a zero returns defaultValue
            // before the numerator is read. For "3/4" the result is 0.75; "3", "3/0" and "a/4" all
            // give defaultValue.
            var position = str.indexOf("/");
            if (position == -1) return defaultValue;
            double denominator = Double.parseDouble(str.substring(position + 1));
            if (denominator == 0) return defaultValue;
            double numerator = Double.parseDouble(str.substring(0, position));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 判断两个数值是否相等。
     *
     * @param n1 数值1。
     * @param n2 数值2。
     * @return 值相等时返回 {@code true}，否则返回 {@code false}。
     * 注意：
     * 1、{n1=null, n2=null} 返回 {@code true}。
     * 2、{n1=8, n2=8} 返回 {@code true}。
     * 3、{n1=null, n2=8} 返回 {@code false}。
     * 4、{n1=8, n2=null} 返回 {@code false}。
     */
    public static boolean equalDoubles(Double n1, Double n2) {
        // The nulls are handled first so that doubleValue() is never called on null. Comparing
        // primitives with == makes NaN unequal to NaN, while 0.0 and -0.0 count as equal.
        if (null == n1) return null == n2;
        else if (null == n2) return false;
        return n1.doubleValue() == n2.doubleValue();
    }

    /**
     * 验证 url 是否在主机列表中。
     *
     * @param url          标准化的 URL 地址字符串。
     * @param hosts        主机列表。
     * @param matchOrEqual 是否完全匹配。
     * @return 是否存在。
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean matchOrEqual) {
        if (url == null || hosts == null || hosts.isEmpty()) return false;
        // A string that parses with no host, such as a relative path, yields null and so matches
        // nothing.
        String host = Uri.parse(url).getHost();
        if (null == host) return false;
        for (String element : hosts) {
            if (TextUtils.isEmpty(element)) continue;
            // In exact mode the host must equal an entry character for character, case included.
            // Otherwise it may also end with the entry behind a dot, so "a.b.com" matches "b.com"
            // or ".b.com", but "xb.com" does not.
            if (matchOrEqual) {
                if (TextUtils.equals(host, element)) return true;
            } else if (TextUtils.equals(host, element)
                    || host.endsWith(element.startsWith(".") ? element : "." + element)) return true;
        }
        return false;
    }

    /**
     * 压缩Bitmap。
     *
     * @param bitmap   位图对象，null返回null。
     * @param maxBytes 压缩后的位图最大字节大小。
     * @return 压缩后的位图字节数组，Bitmap为null时返回null。
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            var outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            int quality = 100;
            // Quality drops from 100 by 10 per pass, to 90, 80 and so on. The loop ends at 0 even
            // if the output is still above maxBytes, so the result can exceed the limit.
            while (quality > 0 && outputStream.toByteArray().length > maxBytes) {
                // The stream is reset so that each pass holds only the latest encoding, not the
                // earlier ones as well.
                outputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            // The input bitmap is recycled here, so the caller must not draw or reuse it after
            // this call.
            if (!bitmap.isRecycled()) bitmap.recycle();
            return outputStream.toByteArray();
        }
        return null;
    }

    /**
     * Decodes Base64 data into octets.
     *
     * @param source Base64 data
     * @return Base64 decoded byte array
     */
    public static byte[] decodeBase64(String source) {
        final int PAD_DEFAULT = '=';
        int[] STANDARD_DECODE_TABLE = new int[0];
        int base64DataLen = source.length();
        if (base64DataLen == 0) return new byte[0];
        // skips characters outside the table at both ends
        int iBase64 = 0, iLen = base64DataLen - 1;
        while ((iBase64 < iLen) && (STANDARD_DECODE_TABLE[source.charAt(iBase64) & 0xFF] < 0)) iBase64++;
        while ((iLen > 0) && (STANDARD_DECODE_TABLE[source.charAt(iLen) & 0xFF] < 0)) iLen--;
        // Up to two trailing '=' characters are counted as padding, which shortens the output.
        int padding = source.charAt(iLen) == PAD_DEFAULT ? (source.charAt(iLen - 1) == PAD_DEFAULT ? 2 : 1) : 0;
        int base64DataConcatenatedLen = iLen - iBase64 + 1, lineSeparator = base64DataLen > 76 ? (source.charAt(76) == '\r' ? base64DataConcatenatedLen / 78 : 0) << 1 : 0;
        // Four characters carry three bytes, so eight characters with two '=' give 8*6/8 - 2 = 4
        // bytes. lineSeparator takes two characters off for every 78 when the character at index
        // 76 is '\r'.
        int len = ((base64DataConcatenatedLen - lineSeparator) * 6 >> 3) - padding;
        var outBuffer = new byte[len];
        int d = 0, e = 0, len2 = len / 3 * 3;
        while (d < len2) {
            // Assemble three bytes into an int from four "valid" characters.
            int i = STANDARD_DECODE_TABLE[source.charAt(iBase64++)] << 18 | STANDARD_DECODE_TABLE[source.charAt(iBase64++)] << 12 | STANDARD_DECODE_TABLE[source.charAt(iBase64++)] << 6 | STANDARD_DECODE_TABLE[source.charAt(iBase64++)];
            // Add the bytes
            outBuffer[d++] = (byte) (i >> 16);
            outBuffer[d++] = (byte) (i >> 8);
            outBuffer[d++] = (byte) i;
            // If line separator, jump over it.
            if (lineSeparator > 0 && ++e == 19) {
                iBase64 += 2;
                e = 0;
            }
        }
        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int shift = 0, accum = 0;
            // The characters left before the padding are packed into accum from bit 18 down in
            // steps of six. The loop after this one then takes out the last one or two bytes from
            // bit 16 downward.
            for (; iBase64 <= iLen - padding; shift++) {
                accum |= STANDARD_DECODE_TABLE[source.charAt(iBase64++)] << 18 - 6 * shift;
            }
            for (shift = 16; d < len; shift -= 8) {
                outBuffer[d++] = (byte) (accum >> shift);
            }
        }
        return outBuffer;
    }

    /**
     * 从 Parcel 中读取字符串并解析为 JSON 数组。
     *
     * @param parcel 数据来源。
     * @return 解析后的 JSON 数组，字符串为空或解析失败时返回 null。
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // This reads the next string from the parcel and advances its position, so the call must
        // come in the same order as the matching write.
        var value = parcel.readString();
        if (TextUtils.isEmpty(value)) return null;
        try {
            return new JSONArray(value);
        } catch (JSONException ignored) {
        }
        return null;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and the same length. Each output byte is the XOR of the
        // pair at that index, so 0x0F and 0xFF give 0xF0.
        if (a == null || b == null) throw new NullPointerException("");
        if (a.length != b.length) throw new IllegalArgumentException("");
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; ++i) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * 构建 SpannableString。
     *
     * @return SpannableString
     */
    public static SpannableString buildSpannable(String text, int flags, Context context) {
        var colors = new SparseArray<>();

        var spannable = new SpannableString(text);
        // A flags value of -1 is treated as offset 0. The check below requires the text to reach
        // flags+10, the end of the last span, so shorter text comes back without spans.
        if (flags == -1) flags = 0;
        if (spannable.length() >= 10 + flags) {
            spannable.setSpan(colors.get(flags), flags, flags + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 文本位置、增加的颜色
            spannable.setSpan(colors.get(flags), flags + 2, flags + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 文本位置、增加的颜色
            spannable.setSpan(colors.get(flags), flags + 3, flags + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 文本位置、增加的颜色
            spannable.setSpan(colors.get(flags), flags + 5, flags + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 文本位置、增加的颜色
            spannable.setSpan(colors.get(flags), flags + 6, flags + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 文本位置、增加的颜色
            spannable.setSpan(colors.get(flags), flags + 8, flags + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 文本位置、增加的颜色
            spannable.setSpan(colors.get(flags), flags + 9, flags + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 文本位置、增加的颜色
        }
        return spannable;
    }

    /**
     * 查找对象数组是否含有指定的类类型。
     *
     * @param objects 对象数组。
     * @param targetClass 目标类类型。
     * @return 含有类类型时返回其首次出现的索引，否则返回 {@code -1}。
     */
    public static int indexOfClass(Object[] objects, Class targetClass) {
        if (objects == null || objects.length == 0) return -1;

        int length = objects.length;
        for (int i = 0; i < length; i++) {
            // Null elements are skipped rather than dereferenced.
            if (objects[i] == null) continue;
            // This compares exact classes, so an instance of a subclass of targetClass does not
            // match.
            if (objects[i].getClass().equals(targetClass)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 验证字符串是否有效的圆括号组。
     *
     * @param input 输入字符串。
     * @return 是返回 {@code true}，否则返回 {@code false}。
     */
    public static boolean isValidParenthesized(String input) {
        // A null input throws on length(); an empty one is not a group.
        if (input.length() == 0) return false;

        int paren = 0;
        for (int index = 0; index < input.length(); index++) {
            char inputChar = input.charAt(index);

            // The first character must open the group.
            if (index == 0) {
                if (inputChar != '(') return false;
                paren++;
            } else if (inputChar == '(') {
                paren++;
            } else if (inputChar == ')') {
                // The depth may reach zero only at the last index, so the whole string must be a
                // single outer group. "(()())" passes, but "()()" fails at index 1, so the depth
                // never goes negative. Characters other than parentheses are ignored.
                if (paren - 1 == 0 && index != input.length() - 1) return false;
                paren--;
            }
        }
        return paren == 0;
    }

    /**
     * 移动文件。
     * <p>注意调用前要验证 {@code targetDirectory} 路径是否有效，例如是否已创建等。</p>
     * <p>移动过程中的错误会被忽略。</p>
     *
     * @param file            要移动的文件对象。
     * @param targetDirectory 目标目录。
     * @throws IOException 关闭通道出错时会抛出 I/O 异常。
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void moveFile(File file, File targetDirectory) throws IOException {

        // The target keeps the source's file name, and an existing file of that name is
        // overwritten.
        var outputFile = new File(targetDirectory, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        // Any failure to open the target is swallowed here, which leaves outputChannel null for
        // the copy step below.
        try {
            //noinspection resource
            outputChannel = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns without throwing.
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            // On any failure both channels are closed; a failing close throws the IOException this
            // method declares.
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * 使用 {@code ,} 作为分隔符连接整型列表的所有元素。
     *
     * @param list 整型列表。
     * @return {@code ,} 作为分隔符连接列表所有元素后的字符串。
     */
    public static String joinIntegers(List<Integer> list) {

        // A null list gives null and an empty list gives "", so callers can tell the two apart.
        if (list == null) return null;

        int size = list.size();
        if (size == 0) return "";

        var buffer = new StringBuilder();
        for (int index = 0; index < size; index++) {
            // A null element throws when it is unboxed; for [1, 2, 3] the result is "1,2,3".
            buffer.append(Integer.toString(list.get(index)));

            if (index < size - 1) buffer.append(",");
        }
        return buffer.toString();
    }

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int index = 0; index < bytes.length; index++) {
            // The array is changed in place and also returned. A negative shift moves bits left
            // and drops those that overflow the byte, so 0x41 by -1 becomes 0x82.
            if (shift < 0) {
                bytes[index] <<= -shift;
                continue;
            }
            // The right shift is arithmetic on the value widened to int, so the sign bit is copied
            // in: 0x80 by 1 becomes 0xC0.
            bytes[index] >>= shift;
        }
        return bytes;
    }

    /**
     * 对象为键值对的 {@see Map}。
     *
     * @param objects 键值对组。
     * @return 键值对的 HashMap。
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] objects) {
        int length = objects.length;
        if (length == 0) {
            // Empty input and input of odd length both give an immutable empty map, never a
            // partial one.
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // For four elements this is 4*2/3+1 = 3.
        var map = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                    continue;
                }
                // Even indices hold keys and odd ones their values, so {"a",1,"b",2} becomes a=1,
                // b=2. A repeated key keeps its last value.
                map.put(key, objects[i]);
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    /**
     * Skips whitespace characters (tab, line feed, form feed, carriage return and space).
     *
     * @param position Position to start skipping whitespace from.
     * @return Position of first non-whitespace character encountered.
     */
    public static int skipWhitespace(String value, int position, int end) {
        // A start at or past end returns end at once.
        for (; position < end; position++) {
            switch (value.charAt(position)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return position;
            }
        }
        // Reached only when every character from position up to end is whitespace.
        return end;
    }

    private static int scaleColor(int color, int tone) {
        // A tone of 0 leaves the colour as it is, and 255 turns it black. The input's alpha is
        // dropped and the result is always opaque.
        float ratio = 1.0f - (float) tone / 255.0f;
        double red = ((color >> 16) & 0xFF) * ratio;
        double green = ((color >> 8) & 0xFF) * ratio;
        double blue = (color & 0xFF) * ratio;
        // Adding 0.5 rounds each channel. For 0x808080 with tone 128, each channel is 128 * (1 -
        // 128/255), about 63.75, so the result is 0xFF404040.
        return 0xFF000000 | (int) (red + 0.5) << 16 | (int) (green + 0.5) << 8 | (int) (blue + 0.5);
    }

    public static Bitmap decodeScaledBitmap(String path, int thresholdWidth) {
        var options = new BitmapFactory.Options();
        // A first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int rawWidth = options.outWidth;
        int rawHeight = options.outHeight;
        // Images narrower than thresholdWidth give null.
        if (rawWidth < thresholdWidth) {
            var bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            return null;
        }
        int maxWidth = 720, thresholdHeight = 1280, ratio = 1;
        // Integer division decides the sample size. A landscape image 2000 wide gives 2000/720 =
        // 2, and a portrait one 3000 high gives 3000/1280 = 2. A square image, or one within the
        // limits, keeps 1.
        if (rawWidth > rawHeight && rawWidth > maxWidth) ratio = options.outWidth / maxWidth;
        else if (rawWidth < rawHeight && rawHeight > thresholdHeight) ratio = options.outHeight / thresholdHeight;
        options.inSampleSize = ratio > 0 ? ratio : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        // For count 3 this appends "?,?,?"; a count of zero or less appends nothing.
        for (int index = 0; index < count; index++) {
            builder.append("?");
            if (index < count - 1) builder.append(",");
        }
    }

    /**
     * Skips trailing whitespace characters (tab, line feed, form feed, carriage return and space),
     * scanning backwards from {@code end}.
     *
     * @param start Lowest position to scan.
     * @param end   Position after the last character to scan.
     * @return Position after the last non-whitespace character, or {@code start} if there is none.
     */
    public static int skipTrailingWhitespace(String value, int start, int end) {
        // For "ab  " with start 0 and end 4 the scan stops at 'b' and returns 2.
        for (int index = end - 1; index >= start; index--) {
            switch (value.charAt(index)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return index + 1;
            }
        }
        return start;
    }
}
