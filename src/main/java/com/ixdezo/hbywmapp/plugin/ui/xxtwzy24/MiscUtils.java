/*
 * Collects helpers for scaling a bitmap so it covers a target size, and for turning
 * degree/minute/second rational text into decimal degrees. Others parse "key={value}" lists and
 * "a/b" ratios, match a URL's host against a list, work on hex and XOR bytes, and check UTF-8
 * continuation bytes and ByteBuffer positions for a charset coder. The class has no fields, so the
 * static methods share no state and can be called in any order. Only parseRatio is an instance
 * method, and it reads this object's own toString. CodecUtils holds copies of several of these
 * bodies under names ending in 2.
 */
package com.ixdezo.hbywmapp.plugin.ui.xxtwzy24;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiscUtils {

    // 等比缩放 bitmap 到目标宽高（取较大的缩放比例），并回收原图
    public static Bitmap scaleBitmap(Bitmap origin, float targetWidth, float targetHeight) {
        if (origin == null) {
            return null;
        }
        float originWidth = origin.getWidth();
        float originHeight = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = targetWidth / originWidth;
        float scaleY = targetHeight / originHeight;
        // Taking the larger ratio makes the result cover both target dimensions and overshoot on
        // one. Example: 100x200 scaled to 50x50 gives scaleX 0.5 and scaleY 0.25, so scale 0.5 and
        // a 50x100 result.
        float scale = scaleX > scaleY ? scaleX : scaleY;
        matrix.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(origin, 0, 0, (int) originWidth, (int) originHeight, matrix, true);
        // The source is recycled here, so the caller must not draw or read origin after this call
        // and owns only the returned bitmap.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return bitmap;
    }

    // 字符串是否全部由 '.' 组成（char 参数不参与比较）
    private static boolean isAllDots(char target, String str) {
        // Null or empty strings return false, so an empty string does not count as all dots; "..."
        // returns true.
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    // 度分秒坐标（如 "34/1,5/1,23/1"）转为十进制
    public static float dmsToDegrees(String dmsStr, String ref) {
        float degrees;
        try {
            // Each of the three comma parts is a rational "numerator/denominator". Degrees and
            // minutes are truncated to whole numbers after division, while seconds keep their
            // fraction.
            String[] parts = dmsStr.split(",");
            // 度
            String[] part0 = parts[0].split("/");
            int deg = (int) (Float.parseFloat(part0[0].trim()) / Float.parseFloat(part0[1].trim()));
            // 分
            String[] part1 = parts[1].split("/");
            int min = (int) (Float.parseFloat(part1[0].trim()) / Float.parseFloat(part1[1].trim()));
            // 秒
            String[] part2 = parts[2].split("/");
            float sec = Float.parseFloat(part2[0].trim()) / Float.parseFloat(part2[1].trim());
            // 相加，ref 等于 'H' 或 'j' 时取负
            degrees = (sec / 3600.0f) + (min / 60.0f) + deg;
            if (ref.equals('H') || ref.equals('j')) {
                degrees = -degrees;
            }
        } catch (RuntimeException e) {
            degrees = 0.0f;
        }
        return degrees;
    }

    // 解析 "key={value}" 组成的花括号字典
    private static Map<String, String> parseBraceMap(String raw) {
        // The split runs outside the per-pair try, so a null raw throws to the caller.
        String[] pairs = raw.split(";");
        Map<String, String> result = new HashMap<>();
        for (String pair : pairs) {
            try {
                // A pair without "={" makes indexOf return -1 and substring throw, so that pair is
                // skipped silently.
                String key = pair.substring(0, pair.indexOf("={"));
                String inner = key + "={";
                // The value runs to the last '}' of the pair, so nested braces stay inside it.
                // Example: "a={1};b={x}" gives {a=1, b=x}; because the split on ';' happens first,
                // a value containing ';' is cut apart.
                String value = pair.substring(pair.indexOf(inner) + inner.length(), pair.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    // 同时对输入和输出缓冲区做定位
    public static CoderResult positionBuffers(ByteBuffer input, int inStart, int inEnd, ByteBuffer output, int outStart, int outEnd) {
        ((Buffer) input).position(inStart);
        ((Buffer) output).position(outStart);
        // Positions are set first and ByteBuffer.position throws if a start exceeds the limit.
        // Example: inStart 2, inEnd 6, outEnd 4 gives 4 >= 4 and OVERFLOW; outEnd 0 always gives
        // UNDERFLOW.
        if (outEnd != 0 && (inEnd - inStart) >= outEnd) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    // 数组长度为 8 或 4 时对 Double.class 加空锁
    private static void lockNoop(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized(Double.class) {}
        } else if (values.length == 4) {
            synchronized(Double.class) {}
        }
    }

    // 解析 toString() 得到的比率字符串（如 "16/9"），失败返回默认值
    public double parseRatio(String value, double defaultValue) {
        String s = this.toString();
        if (s == null) {
            return defaultValue;
        }
        try {
            // The denominator is parsed and checked for zero before the numerator, so a zero
            // divisor returns defaultValue. Example: "16/9" gives idx 2, b 9, a 16 and ≈1.778;
            // text with no slash or a non-numeric part also returns defaultValue.
            int idx = s.indexOf("/");
            if (idx == -1) {
                return defaultValue;
            }
            double b = Double.parseDouble(s.substring(idx + 1));
            if (b == 0.0) {
                return defaultValue;
            }
            double a = Double.parseDouble(s.substring(0, idx));
            return a / b;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // 判断 URL 主机是否命中 hosts 中任意一项：exact=true 精确匹配，否则子串匹配
    public static boolean hostMatches(String url, List<String> hosts, boolean exact) {
        // A null url, or a null or empty hosts list, gives false without parsing.
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // Uri.parse does not validate; a string with no scheme or authority yields a null host,
        // hence false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String candidate : hosts) {
            // Empty entries are skipped so they cannot match every host by substring. Example:
            // host "img.site.test" with candidate "site.test" matches only when exact is false;
            // exact true needs the whole host.
            if (TextUtils.isEmpty(candidate)) {
                continue;
            }
            if (exact) {
                if (TextUtils.equals(host, candidate)) {
                    return true;
                }
            } else if (host.contains(candidate)) {
                return true;
            }
        }
        return false;
    }

    // 按 mode 处理输入：1 取原始字节，2 先做 Base64 解码；mode 非 1/2 时抛 IllegalArgumentException
    public static String base64Transform(String input, String key, int mode) {
        // The mode check runs first, so a bad mode throws even when input is null or empty; a
        // valid mode with null or empty input returns the empty string.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (input != null && input.length() != 0) {
            try {
                byte[] raw = null;
                if (mode == 1) {
                    raw = input.getBytes();
                } else if (mode == 2) {
                    raw = decoder.decode(input.getBytes());
                }
                if (raw != null && raw.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    } else if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable ignore) {
            }
        }
        return "";
    }

    // 跳过空白字符，返回第一个非空白字符的下标
    public static int skipWhitespace(String text, int from, int to) {
        // Any character other than tab, newline, form feed, carriage return or space ends the
        // scan; if the range holds only those, or from >= to, the result is to.
        for (int i = from; i < to; i++) {
            switch (text.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i;
            }
        }
        return to;
    }

    // 返回数组中第一个类型恰为指定类的元素下标，未找到返回 -1
    public static int indexOfClass(Object[] array, Class targetClass) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int len = array.length;
        for (int i = 0; i < len; i++) {
            // Matching uses getClass().equals, so subclasses never match and null elements are
            // skipped. Example: {null, "a", 1} with Integer.class returns 2.
            if (array[i] != null && array[i].getClass().equals(targetClass)) {
                return i;
            }
        }
        return -1;
    }

    // 将颜色与黑色按透明度混合，得到不透明色
    private static int blendColor(int color, int alpha) {
        float factor = 1.0f - (float) alpha / 255.0f;
        double r = ((float) ((color >> 16) & 0xff)) * factor;
        double g = ((float) ((color >> 8) & 0xff)) * factor;
        double b = ((float) (color & 0xff)) * factor;
        // Example: alpha 0 keeps the RGB of color at full opacity and alpha 255 gives opaque black
        // 0xFF000000; the input's own alpha byte is discarded.
        return (int) (b + 0.5d) | 0xff000000 | ((int) (r + 0.5d) << 16) | ((int) (g + 0.5d) << 8);
    }

    // 字节数组转大写十六进制
    private static String toHex(byte[] data) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexResult = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF before the unsigned shift keeps a negative byte's sign bits out of
            // the high nibble; without it (byte)-1 >>> 4 would index far past the table. Example:
            // {0x0A, (byte)0xFF} gives "0AFF".
            int high = (data[i] & 0xFF) >>> 4;
            int low = data[i] & 0xF;
            hexResult[i * 2] = hexChars[high];
            hexResult[i * 2 + 1] = hexChars[low];
        }
        return new String(hexResult);
    }

    // 检查 UTF-8 多字节序列后续字节的连续性（高两位应为 10）
    public static CoderResult malformedCheck(ByteBuffer in, int length) {
        // Reads length-1 bytes from in, advancing its position, and stops at the first byte whose
        // top two bits are not 10. The result is a malformed CoderResult either way. Example:
        // length 3 with bytes 0x80, 0x41 stops at i=2 and gives malformedForLength(2); all-valid
        // bytes give malformedForLength(length).
        for (int i = 1; i < length; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    // 两个等长字节数组异或，返回新数组
    private static byte[] xorBytes(byte[] left, byte[] right) {
        // Nulls and unequal lengths are rejected with exceptions carrying empty messages. Example:
        // {0x0F, 0x55} xor {(byte)0xFF, 0x55} gives {(byte)0xF0, 0x00}.
        if (left == null || right == null) {
            throw new NullPointerException("");
        }
        if (left.length != right.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[left.length];
        for (int i = 0; i < left.length; i++) {
            result[i] = (byte) (left[i] ^ right[i]);
        }
        return result;
    }

    // Base64 风格解码，查表数组 base64 为空数组
    public static byte[] base64Decode(String s) {
        int slen = s.length();
        int[] base64 = new int[0];
        if (slen == 0) {
            return new byte[0];
        }
        int sp = 0;
        int sl = slen - 1;
        int pad = 0;
        // skip non-Base64 chars in the beginning
        while (sp < sl && base64[s.charAt(sp) & 0xff] < 0) {
            sp++;
        }
        // skip non-Base64 chars in the end
        while (sl > 0 && base64[s.charAt(sl) & 0xff] < 0) {
            sl--;
        }
        // check the padding char
        if (s.charAt(sl) == '=') {
            pad++;
            if (s.charAt(sl - 1) == '=') {
                pad++;
            }
        }
        int len = sl - sp + 1;
        // check line separators in Base64 stream
        int cc = 0;
        if (slen > 76) {
            if (s.charAt(76) == '\r') {
                cc = (len / 78) << 1;
            }
        }
        // Every 4 Base64 characters carry 3 bytes at 6 bits each, and each '=' removes one byte.
        // Example: 8 characters with no padding give 8*6>>3 = 6 bytes, and ending in "==" gives 4.
        // cc counts the CR LF characters of a stream split into 76-character lines, two per
        // 78-character line.
        int dlen = ((len - cc) * 6 >> 3) - pad;
        byte[] da = new byte[dlen];
        int ep = sl - pad;
        int dp = 0;
        int bits = 0;
        int shiftCount = 0;
        // 4 chars => 3 bytes
        int sep = dlen / 3 * 3;
        int count = 0;
        while (dp < sep) {
            sp++;
            int group = (base64[s.charAt(sp + 3)] << 18) | (base64[s.charAt(sp)] << 12) | (base64[s.charAt(sp + 1)] << 6) | (base64[s.charAt(sp + 2)]);
            sp += 3;
            da[dp++] = (byte) (group >> 16);
            da[dp++] = (byte) (group >> 8);
            da[dp++] = (byte) (group);
            if (cc > 0 && ++count == 19) {
                sp += 2;
                count = 0;
            }
        }
        if (dp < dlen) {
            shiftCount = 0;
            while (sp <= ep) {
                bits |= (base64[s.charAt(sp)] << (18 - shiftCount * 6));
                shiftCount++;
                sp++;
            }
            int r = 16;
            while (dp < dlen) {
                da[dp++] = (byte) (bits >> r);
                r -= 8;
            }
        }
        return da;
    }

    // 用键值对（交替）构建 Map，失败返回空 Map
    public static <T, S> Map<Object, Object> mapOf(Object[] args) {
        // A null args array throws here. Odd-length input returns an immutable empty map, and a
        // repeated key keeps its last value.
        int n = args.length;
        if (n == 0) {
            return Collections.<Object, Object>emptyMap();
        }
        if (n % 2 != 0) {
            return Collections.<Object, Object>emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(n * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < n; i++) {
            try {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable ignore) {
            }
        }
        return map;
    }

    // 十六进制字符串转字节数组
    public static byte[] hexToBytes(String hex) {
        // Two hex digits make one byte and a trailing odd digit is ignored; a non-hex pair throws
        // NumberFormatException. Example: "7f80" gives {0x7F, (byte)0x80}, that is 127 and -128.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }
}
