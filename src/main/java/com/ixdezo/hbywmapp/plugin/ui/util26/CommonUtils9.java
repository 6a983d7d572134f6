/*
 * Gathers independent helpers for byte and Base64 handling, hex output, UTF-8 decoder checks,
 * network status, text spans, host matching, and parsing of lists, fractions and sections. No
 * fields are shared, so the methods keep no state between calls and need no call order. Each
 * method works only on its arguments, except parseFraction, which is an instance method that reads
 * this object's toString text. The failure policy varies by method: some throw, some return null
 * or an empty result, and some swallow exceptions and fall back to a default.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtils9 {
    public static String convertBase64(String t, String word, int order12) {
        // order为1，直接取字节；order为2，先做Base64解码。
        if(order12 != 1 && order12 != 2){
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder encoder = Base64.getEncoder();
        java.util.Base64.Decoder decoder = Base64.getDecoder();
        // A null or empty input skips all work and ends at the empty-string return.
        if(t != null && t.length() != 0){
            try{
                byte[] b1 = null;
                if(order12 == 1){
                    b1 = t.getBytes();
                }
                else if(order12 == 2){
                    // Mode 2 treats the input as Base64 text, so input that is not valid Base64
                    // throws inside the try and also ends at the empty-string return.
                    b1 = decoder.decode(t.getBytes());
                }
                if(b1 != null && b1.length != 0){
                    // 传入null会抛出异常，由下方catch处理后返回空串
                    if(order12 == 1){
                        return encoder.encodeToString(null);
                    }
                    else if(order12 == 2){
                        return new String((byte[]) null);
                    }else{
                        return null;
                    }
                }
            }catch(Throwable e){
            }
        }
        return "";
    }
    private static byte[] xorBytes(byte[] a, byte[] b) {
        byte[] res;
        // Both arrays must be non-null and the same length, because each output byte pairs a[i]
        // with b[i].
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        res = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            res[i] = (byte) (a[i] ^ b[i]);
        }
        return res;
    }
    /**
     * 检查网络是否连接
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context counts as connected, while any exception thrown during the lookup counts
        // as disconnected.
        boolean ret = true;
        if (context == null) {
            return ret;
        }
        try {
            NetworkInfo arrayOfNetworkInfo[] = ((ConnectivityManager)context.getSystemService
                    ("connectivity")).getAllNetworkInfo();
            if (arrayOfNetworkInfo != null) {
                for (NetworkInfo localNetworkInfo : arrayOfNetworkInfo) {
                    // A single network that is both available and CONNECTED is enough to return
                    // true; if none qualifies, the result is false.
                    if ((localNetworkInfo.isAvailable())
                            && (localNetworkInfo.getState() == NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        }
        catch (Exception e) {
            return false;
        }
        return false;
    }

    public static CoderResult checkBufferOverflow(ByteBuffer byteBuffer, int inStart, int
            inEnd, ByteBuffer
                                                           utf16, int utf16position, int
                                                           needed) {
        ((Buffer) byteBuffer).position(inStart);
        ((Buffer) utf16).position(utf16position);
        // Reports OVERFLOW when at least `needed` input bytes remain in the span. For example,
        // inStart 4, inEnd 7 and needed 3 give 3 >= 3, so OVERFLOW; a `needed` of 0 always yields
        // UNDERFLOW.
        if (needed != 0 && (inEnd - inStart) >= needed) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
    /**
     * 将列表内容使用逗号分隔符拼接为一个字符串
     * @param list
     * @return
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list gives null and an empty list gives "", so callers can tell the two apart.
        // For [1, 2, 3] the result is "1,2,3", with no separator after the last element.
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
    /**
     * Calculates the average color on the last row of the supplied image by averaging it
     * for each column.
     */
    public static final int averageRowColor(Bitmap image) {
        // Only the bottom row of pixels is sampled.
        int y = image.getHeight() - 1;
        int imageWidth = image.getWidth();
        int imageWidthMinusOne = imageWidth - 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int x = 0; x < imageWidthMinusOne; x++) {
            int color = image.getPixel(x, y);
            a += (color & -16777216) >> 24;
            r += (color & 0xFF0000) >> 16;
            g += (color & 0xFF00) >> 8;
            b += color & 0xFF;
        }
        return (a / imageWidth) << 24 | ((r / imageWidth) << 16) |
                ((g / imageWidth) << 8) |
                (b / imageWidth);
    }
    /**
     * 从firstIndex开始的10个字符按分段设置span
     * @param phone 需要处理的字符串
     * @param firstIndex
     * @param context
     * @return
     */
    public static SpannableString highlightSegments(String phone, int firstIndex, Context context) {
        SparseArray<BackgroundColorSpan> spans = new SparseArray<>();
        SpannableString result = new SpannableString(phone);
        // An index of -1, as returned by indexOf when nothing matches, is treated as the start of
        // the string.
        if (firstIndex == -1) {
            firstIndex = 0;
        }
        // The spans are applied only when ten characters starting at firstIndex exist. They split
        // those characters into ranges of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (result.length() >= firstIndex + 10) {
            result.setSpan(spans.get(firstIndex), firstIndex, firstIndex + 2, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(firstIndex), firstIndex + 2, firstIndex + 3, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(firstIndex), firstIndex + 3, firstIndex + 5, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(firstIndex), firstIndex + 5, firstIndex + 6, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(firstIndex), firstIndex + 6, firstIndex + 8, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(firstIndex), firstIndex + 8, firstIndex + 9, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spans.get(firstIndex), firstIndex + 9, firstIndex + 10, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
    public static CoderResult checkContinuationBytes(ByteBuffer src, int codePointLen) {
        // Reads the bytes that follow a lead byte and advances src by one byte per byte checked.
        for(int n = 1; n < codePointLen; ++n) {
            byte b = src.get();
            // A continuation byte must have the form 10xxxxxx, meaning (b & 0xC0) == 0x80. For
            // example, after 0xE2 a byte 0x41 fails at n = 1, which gives malformedForLength(1).
            if((b & -64) != -128) {
                return CoderResult.malformedForLength(n);
            }
        }

        // When every continuation byte is well formed, the whole sequence is still reported as
        // malformed, with its full length.
        return CoderResult.malformedForLength(codePointLen);
    }
    private static String bytesToHex(byte[] bytes) {
        final char[] xx = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
                'B', 'C', 'D', 'E', 'F' };
        char[] yy = new char[bytes.length << 1];
        int bit;
        for (int i = 0, j = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0 to 255 so that it can index the
            // table. For example, byte -1 becomes 0xFF and produces "FF", high nibble first.
            bit = bytes[i] & 0x0FF;
            yy[j++] = xx[bit >>> 4];
            yy[j++] = xx[bit & 0x0F];
        }
        return new String(yy);
    }
    public static int trimEndIndex(String str, int offset, int end) {
        char c;
        // Scans backwards from end - 1 toward offset and skips space, form feed, newline, carriage
        // return and tab.
        for(end = end - 1; end >= offset; --end) {
            c = str.charAt(end);
            switch(c) {
                case ' ':
                case '\f':
                case '\n':
                case '\r':
                case '\t':
                    break;
                default:
                    // Returns an exclusive end just past the last non-whitespace character. For
                    // example, "ab  " with offset 0 and end 4 stops at 'b', index 1, and returns
                    // 2.
                    return end + 1;
            }
        }

        // A range that is all whitespace, or empty, collapses to offset.
        return offset;
    }
    private static boolean isAllDots(char c, String str) {
        // The result is true only for a non-empty string made entirely of '.' characters; null and
        // "" give false.
        if(str != null && 0 != str.length()) {
            int len = str.length();

            for(int i = 0; i < len; ++i) {
                char cc = str.charAt(i);
                if(cc != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }
    public static boolean isHostInList(String hostOrUrl, List<String> domains, boolean
            forSuffix) {
        if(hostOrUrl != null && domains != null && !domains.isEmpty()) {
            // Accepts either a full URL or a bare value; when Uri parses no host from it, the
            // result is false.
            String host = Uri.parse(hostOrUrl).getHost();
            if(host == null) {
                return false;
            }
            for (String domain : domains) {
                if (TextUtils.isEmpty(domain)) {
                    continue;
                }
                // With forSuffix set, a domain must equal the host exactly; otherwise any domain
                // that is a substring of the host matches. Empty domains are skipped in both
                // modes.
                if(forSuffix) {
                    if(TextUtils.equals(host, domain)) {
                        return true;
                    }
                } else if(host.contains(domain)) {
                    return true;
                }
            }
        }
        return false;
    }
    public static boolean doubleEquals(Double d1, Double d2) {
        // Two nulls are equal and one null is unequal. The comparison uses primitive ==, so NaN
        // never equals NaN, while 0.0 equals -0.0.
        return d1 == null?d2 == null:d2 != null && d1.doubleValue() == d2.doubleValue();
    }
    public static byte[] decodeBase64(String s) {
        int delta = s.length();
        int bits = 0;
        int[] BASE_64_ALPHABET = new int[0];
        if(delta == 0) {
            return new byte[0];
        }
        int j = delta - 1;
        int i;
        // These two loops trim characters that are not in the alphabet from both ends, so i and j
        // bound the encoded text.
        for(i = 0; i < j && BASE_64_ALPHABET[s.charAt(i) & 0xff] < 0; i++) {
        }
        for(; j > 0 && BASE_64_ALPHABET[s.charAt(j) & 0xff] < 0; j--) {
        }

        int paddingCount;
        if('=' == s.charAt(j)) {
            if('=' == s.charAt(j - 1)) {
                paddingCount = 2;
            } else {
                paddingCount = 1;
            }
        } else {
            paddingCount = 0;
        }

        int charCount = j - i + 1;
        int separatorCount;
        if(delta > 76) {
            // Separators are counted only when character 76 is '\r', meaning the input is split
            // into lines of 76 characters plus CRLF, which is 78 characters per line. Each full
            // line contributes two separator characters.
            separatorCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }

        // Each character carries 6 bits, and the padding removes bytes. For example, 8 characters,
        // no separators and one '=' give (48 >> 3) - 1 = 5 bytes.
        int outLength = ((charCount - separatorCount) * 6 >> 3) - paddingCount;
        byte[] oLen = new byte[outLength];
        // Whole 3-byte groups are decoded in the loop; the 1 or 2 leftover bytes are handled after
        // it.
        int evenLength = outLength / 3 * 3;
        int p = 0;
        int lineCount = 0;

        while(p < evenLength) {
            i++;
            int second = i + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = BASE_64_ALPHABET[s.charAt(fourth)] << 18 | BASE_64_ALPHABET[s.charAt(i)] << 12
                    | BASE_64_ALPHABET[s.charAt(second)] << 6 | BASE_64_ALPHABET[s.charAt(third)];
            oLen[p++] = (byte)(value >> 16);
            oLen[p++] = (byte)(value >> 8);
            oLen[p++] = (byte)value;
            // 每19组后跳过行分隔符
            if(separatorCount > 0 && ++lineCount == 19) {
                i = fourth + 2;
                lineCount = 0;
            } else {
                i = fourth;
            }
        }

        if(p < outLength) {
            int n = 0;
            // Packs the remaining non-padding characters into the top of bits, 6 bits each
            // starting at bit 18. The bytes are then taken from bit 16 downward.
            for(; i <= j - paddingCount; i++) {
                bits |= BASE_64_ALPHABET[s.charAt(i)] << 18 - n * 6;
                n++;
            }

            int shift = 16;
            for(; p < outLength; p++) {
                oLen[p] = (byte)(bits >> shift);
                shift -= 8;
            }
        }

        return oLen;
    }
    public static <T, S> Map<Object, Object> mapFromPairs(Object[] pairs) {
        int len = pairs.length;
        // Empty or odd-length input yields Collections.emptyMap(), which cannot be modified,
        // instead of a HashMap.
        if(len == 0) {
            return Collections.emptyMap();
        } else if(len % 2 != 0) {
            return Collections.emptyMap();
        } else {
            HashMap<Object, Object> map = new HashMap<>(2 * len / 3 + 1);
            Object key = null;

            for(int i = 0; i < len; ++i) {
                try {
                    // Even positions hold keys and odd positions hold their values. A repeated key
                    // keeps the last value, and a null key is stored as one.
                    if(i % 2 == 0) {
                        key = pairs[i];
                    } else {
                        map.put(key, pairs[i]);
                    }
                } catch (Throwable e) {
                }
            }

            return map;
        }
    }
    public double parseFraction(String str, double defValue) {
        String text = this.toString();
        if(text == null) {
            return defValue;
        } else {
            try {
                // Splits the text at its first '/' and divides the part before it by the part
                // after it. For example, "3/4" gives 0.75.
                int index = text.indexOf("/");
                if(index == -1) {
                    return defValue;
                } else {
                    double a = Double.parseDouble(text.substring(index + 1));
                    // A zero denominator, a missing slash and a part that is not a number all
                    // return defValue instead of throwing.
                    return a == 0.0D?defValue:Double.parseDouble(text.substring(0, index)) / a;
                }
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
    }
    private static Map<String, String> parseSectionMap(String sectionData) {
        String[] splits = sectionData.split(";");
        Map<String, String> result = new HashMap<>();

        for(String a : splits) {
            try {
                // Each ';'-separated entry must look like name={value}. The name is the text
                // before the first "={", and the value runs from just after that marker up to the
                // last '}'. For example, "a={1};b={2}" gives {a=1, b=2}.
                String prefix = a.substring(0, a.indexOf("={"));
                String value = a.substring(a.indexOf(prefix + "={") + (prefix + "={").length(), a.lastIndexOf("}"));
                result.put(prefix, value);
            } catch (Exception e) {
            }
        }

        return result;
    }
}
