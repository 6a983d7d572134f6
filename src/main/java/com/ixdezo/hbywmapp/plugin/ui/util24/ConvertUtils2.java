/*
 * Static helpers that turn values from one form into another: JPEG compression toward a byte
 * limit, sampled bitmap decoding, map building from a flat array, hex, join and placeholder
 * strings, whitespace scanning, host checks against a list, Base64 decoding and null-tolerant
 * number equality. No fields exist, so nothing is shared between calls and any method can be
 * called on its own. The two whitespace scanners pair up: skipWhitespace gives the start and
 * findTrimmedEnd the end of a trimmed range. Both bitmap methods recycle bitmaps, so callers must
 * not reuse a bitmap they pass to compressToJpegLimit.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConvertUtils2 {

    /**
     * 将图片压缩到限定大小（大约），压缩后回收原图
     * @param bitmap 待压缩的图片
     * @param limitByteCount 最大的字节数
     */
    public static byte[] compressToJpegLimit(Bitmap bitmap, long limitByteCount) {
        if (bitmap == null) {
            return null;
        }
        // Null input gives null and nothing is recycled; otherwise the bitmap passed in is always
        // recycled before returning, so the caller must not draw it again.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //注意JPEG就不会有透明效果
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //压缩方式，压缩率（0-100），压缩流

        int quality = 100;
        // Quality drops in steps of 10 (100, 90, … 0) and each step recompresses from the bitmap.
        // If even quality 0 is still over limitByteCount, those bytes are returned anyway, so the
        // result can exceed the limit.
        while (quality > 0 && baos.toByteArray().length > limitByteCount) {
            baos.reset();
            //清空baos后可以继续写入
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return baos.toByteArray();
    }
    /*******************************
     * 构建Map，传入格式key1,value1,key2,value2....
     * @param keysAndValues  Map的元素
     * @return Map类
     **********************************************/
    public static <T, S> Map<Object, Object> buildMap(Object[] keysAndValues) {
        // Elements at even indexes are keys and the next odd index is their value: {"a",1,"b",2}
        // gives {a=1,b=2}. An empty or odd-length array gives an immutable empty map, so callers
        // must not add to it. A repeated key keeps the last value.
        int keyValueSize = keysAndValues.length;
        if (keyValueSize == 0) {
            return Collections.emptyMap();
        }
        if (keyValueSize % 2 != 0) {
            return Collections.emptyMap();
        }

        // 根据加载因子的本质来计算HashMap的初始容量
        HashMap<Object, Object> params = new HashMap<>(keyValueSize * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < keyValueSize; i++) {
            try {
                if (i % 2 == 0) {
                    k = keysAndValues[i];
                } else {
                    params.put(k, keysAndValues[i]);
                }
            } catch (Throwable e) {
                // 捕获所有异常
            }
        }
        return params;
    }

    /****************
     * 取出RGB颜色值，并使其变暗，结果为不透明色
     * @param color 颜色
     * @param percent 各通道变为原来的（1- percent/255）
     * @return 颜色
     *******************/
    private static int darkenColor(int color, int percent) {
        // Alpha is discarded and the result is always opaque. For example, 0x80C86432 with percent
        // 51 gives rate 0.8, so r 200→160, g 100→80, b 50→40, giving 0xFFA05028. The +0.5 rounds
        // to the nearest value instead of truncating.
        int r = color >> 16 & 255;
        int g = color >> 8 & 255;
        int b = color & 255;
        float rate = 1.0F - (float)percent / 255.0F;
        r = (int) ((double)((float)r * rate) + 0.5D);
        g = (int) ((double)((float)g * rate) + 0.5D);
        b = (int) ((double)((float)b * rate) + 0.5D);
        return 0xff000000 | r << 16 | g << 8 | b;
    }
    /**
     * 从pos开始跳过空白，返回第一个非空白字符的索引，没有则返回length
     * @param string  字符串
     * @param pos  开始检索位置
     * @param length  检索结束位置（不含）
     * @return  返回第一个非空白字符的索引
     */
    public static int skipWhitespace(String string, int pos, int length) {
        // Only tab, newline, form feed, carriage return and space count as whitespace, not every
        // Character.isWhitespace character. For " \tab" with pos 0 and length 4 the result is 2.
        // pos and length must lie within the string.
        while (pos < length) {
            char c = string.charAt(pos);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            ++pos;
        }
        return pos;
    }

    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }

        // A null list gives null and an empty list gives "". [1,2,3] gives "1,2,3". A null element
        // throws NullPointerException when it is unboxed.
        int size = integers.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(integers.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private static Map<String, String> parseKeyedBlocks(String value) {
        // "a={x};b={y}" gives {a=x, b=y}. The key is the text before the first "={" and the data
        // runs to the last "}", so nested braces stay inside the data. A ";" inside braces still
        // splits the block. Blocks without "={" or "}" throw and are silently dropped, and a
        // repeated key keeps the last block.
        String[] blocks = value.split(";");
        Map<String, String> result = new HashMap<>();
        for (String block : blocks) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                String data = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                result.put(key, data);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 追加numQuestions个以逗号分隔的"?"占位符
     */
    public static void appendPlaceholders(StringBuilder sb, int numQuestions) {
        // A count of 3 appends "?,?,?". Zero or a negative count appends nothing.
        for (int i=0; i<numQuestions; i++) {
            sb.append("?");
            if (i < numQuestions - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * 从end位置向前跳过空白，返回最后一个非空白字符之后的索引，没有则返回start
     * @param string  字符串
     * @param start  开始检索位置
     * @param end 结束检索位置
     * @return  返回最后一个非空白字符之后的索引
     */
    public static int findTrimmedEnd(String string, int start, int end) {
        // Scans backward from end-1 and stops at start, so the result is never below start. For
        // "ab  " with start 0 and end 4 the result is 2. The same five whitespace characters as
        // skipWhitespace are used.
        while (end > start) {
            char c = string.charAt(end - 1);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            --end;
        }
        return end;
    }

    public static boolean equalFloats(Float arg1, Float arg2) {
        // Two nulls are equal. Float.compare makes NaN equal to NaN and 0.0f different from -0.0f,
        // unlike ==.
        if (arg1 == null) {
            return (arg2 == null);
        }
        return (arg2 != null) && Float.compare(arg1, arg2) == 0;
    }

    /**
     * 把byte[]转换为16进制的字符串
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The mask stops sign extension: byte -1 becomes 255 and gives "FF", where -1 >>> 4
            // would be a huge index. {0x0F,(byte)0xA0} gives "0FA0", in uppercase with two
            // characters per byte.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 把a和b合并成一个
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds all of a followed by all of b. A null array throws.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * 按720x1280的上限采样解码图片，宽度小于originalWidthMin时返回null
     */
    public static Bitmap decodeScaledBitmap(String originaUrl, int originalWidthMin) {
        // The first decode reads only the size, with no pixels, to choose a sample rate before the
        // real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originaUrl, options);
        options.inJustDecodeBounds = false;

        int inSampleSize = 1; //默认不缩小 Sample

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // Images narrower than originalWidthMin give null instead of a bitmap.
        if (imageWidth < originalWidthMin) {
            Bitmap oriBitmap = BitmapFactory.decodeFile(originaUrl);
            if (oriBitmap != null) {
                if (!oriBitmap.isRecycled()) {
                    oriBitmap.recycle();
                }
            }

            return null;
        }

        // Landscape images are limited by width and portrait images by height, using integer
        // division: 2000x1000 gives 2000/720 = 2 and 1000x3000 gives 3000/1280 = 2. Square images
        // keep 1, and the decoder may round other values down to a power of two.
        if (imageWidth > imageHeight && imageWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(originaUrl, options);
    }

    public static SpannableString createSpannable(String text, int captainId, Context context) {
        SparseArray<Object> emojiSet = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        // A captainId of -1 means start at 0. The text must hold at least start+10 characters,
        // otherwise it is returned without spans. The seven spans cover start..start+10 back to
        // back, with widths 2,1,2,1,2,1,1.
        int start = captainId == -1 ? 0 : captainId;
        if (spannableString.length() >= start + 10) {
            spannableString.setSpan(emojiSet.get(start), start, start + 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojiSet.get(start), start + 2, start + 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojiSet.get(start), start + 3, start + 5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojiSet.get(start), start + 5, start + 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojiSet.get(start), start + 6, start + 8, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojiSet.get(start), start + 8, start + 9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojiSet.get(start), start + 9, start + 10, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 判断传入的参数url的HOST，在url2Allows中是否存在
     * @param url 待验证的URL
     * @param url2Allows 白名单
     * @param equal HOST完全匹配，否则匹配该域名本身及其子域名
     * @return true——HOST在列表内
     */
    public static boolean matchesHostInList(String url, List<String> url2Allows, boolean equal) {
        // A null url, a null or empty list, or a URL with no host gives false. Empty entries are
        // skipped. Comparisons are case-sensitive.
        if (url != null && url2Allows != null && !url2Allows.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            for (String url2Allow : url2Allows) {
                if (!TextUtils.isEmpty(url2Allow)) {
                    if (equal) {
                        if (TextUtils.equals(host, url2Allow)) {
                            return true;
                        }
                    } else {
                        if (TextUtils.equals(host, url2Allow)) {
                            return true;
                        }
                        // The leading dot makes "a.example.com" match "example.com" while
                        // "notexample.com" does not. An entry that already starts with "." matches
                        // only subdomains, never the bare host.
                        String suffix = url2Allow.startsWith(".") ? url2Allow : "." + url2Allow;
                        if (host.endsWith(suffix)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static byte[] decodeBase64(String s) {
            int i = s.length();
            final int[] decodeTable = new int[0];
            // An empty string gives an empty array.
            if (i == 0) {
                return new byte[0];
            }

            int j = 0;
            int k = i - 1;

            // Walk over leading characters that are not in the table
            while (j < k && decodeTable[s.charAt(j) & 0xff] < 0) j++;

            // Walk back over trailing characters that are not in the table
            while (k > 0 && decodeTable[s.charAt(k) & 0xff] < 0) k--;

            /*
             * Now check for trailing pad characters
             */
            int pad = 0;
            // One or two trailing "=" characters lower the output length by one or two bytes.
            if ((s.charAt(k)) == '=') {
                if ((s.charAt(k - 1)) == '=') {
                    pad = 2;
                } else {
                    pad = 1;
                }
            }
            int quadruples = (k - j + 1);

            int carriageReturns = 0;
            // The check at index 76 treats the input as 76-character lines ending in CRLF, so
            // every 78 characters hold two line-break characters that are left out of the byte
            // count.
            if (i > 76) {
                if (s.charAt(76) == '\r') {
                    carriageReturns = (quadruples / 78) << 1;
                }
            }

            // Each character carries 6 bits. For 8 characters with one pad, (8*6)>>3 = 6, minus 1,
            // gives 5 bytes.
            quadruples = (((quadruples - carriageReturns) * 6) >> 3) - pad;
            byte[] bArr = new byte[quadruples];
            int fullLength = (quadruples / 3) * 3;
            i = 0;
            int carriageR = 0;
            while (i < fullLength) {
                j++;
                int second = j + 1;
                int third = second + 1;
                int fourth = third + 1;
                int value = ((((decodeTable[s.charAt(fourth)] << 18) | (decodeTable[s.charAt(j)] << 12)) | (decodeTable[s.charAt(second)] << 6)) | decodeTable[s.charAt(third)]);
                int next = i + 1;
                bArr[i] = (byte) (value >> 16);
                i = next + 1;
                bArr[next] = (byte) (value >> 8);
                next = i + 1;
                bArr[i] = (byte) value;
                if (carriageReturns > 0) {
                    carriageR++;
                    // 19 groups of four characters fill a 76-character line, so the index then
                    // skips the two line-break characters.
                    if (carriageR == 19) {
                        j = fourth + 2;
                        carriageR = 0;
                    } else {
                        j = fourth;
                    }
                } else {
                    j = fourth;
                }
                i = next;
            } // while end

            // The last one or two bytes come from the final partial group, whose 6-bit values are
            // packed from bit 18 downward and read out from bit 16.
            if (i < quadruples) {
                int bits = 0;
                int count = 0;
                for (; j <= (k - pad); j++) {
                    bits |= decodeTable[s.charAt(j)] << (18 - (count * 6));
                    count++;
                }

                int shift = 16;
                while (i < quadruples) {
                    bArr[i] = (byte) (bits >> shift);
                    shift -= 8;
                    i++;
                }
            }
            return bArr;
        }

/***************************************************
 * 安全的比较Double，区别于Double.equals
 * @param arg1 第一个参数
 * @param arg2 第二个参数
 * @return arg1 == arg2
 *************************************************************/
    public static boolean equalDoubles(Double arg1, Double arg2) {
        // Two nulls are equal. Unlike equalFloats, == makes NaN never equal to itself and treats
        // 0.0 and -0.0 as equal.
        if (arg1 == null) {
            return (arg2 == null);
        }
        return (arg2 != null) && arg1.doubleValue() == arg2.doubleValue();
    }
}
