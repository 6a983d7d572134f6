/*
 * Stateless static helpers for several unrelated jobs: hex and Base64 text, null-aware number
 * equality, comma-joined placeholders and integers, URL host matching, bracket and whitespace
 * scanning in strings, NIO buffer positioning for coder results, moving a file through channels,
 * DES encryption, JPEG size reduction and pixel colour averaging. The class has no fields, so
 * calls share no state and need no particular order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.graphics.Bitmap;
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
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CodecUtil {
    /**
     * 二进制数据转16进制
     */
    private static String toHex(byte[] data) {
        // Each byte becomes two uppercase hex digits, high nibble first, so the output is twice
        // the input length; for example 0xA5 gives "A5" and an empty array gives "".
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        char[] result = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xff turns a negative byte such as -91 into 165, so the unsigned shift
            // below yields a nibble from 0 to 15 and never indexes past the digit table.
            int value = data[i] & 0xff;
            int index = i * 2;
            result[index + 0] = digits[value >>> 4];
            result[index + 1] = digits[value & 0xf];
        }
        return new String(result);
    }

    /**
     * Two nulls count as equal. Float.compare treats NaN as equal to NaN and tells 0.0f apart from
     * -0.0f, which primitive == does not.
     */
    public static boolean floatEquals(Float in1, Float in2) {
        if (in1 == null) {
            return (in2 == null);
        } else {
            return (in2 != null) && (Float.compare(in1, in2) == 0);
        }
    }

    public static boolean doubleEquals(Double in1, Double in2) {
        if (in1 == null) {
            return (in2 == null);
        } else {
            // This compares with primitive ==, so NaN never equals NaN and 0.0 equals -0.0, unlike
            // floatEquals above.
            return (in2 != null) && (in1.doubleValue() == in2.doubleValue());
        }
    }

    /**
     * 追加以逗号分隔的 count 个 "?" 占位符
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // The text is appended to whatever the builder already holds; a count of 3 adds "?,?,?",
        // and zero or a negative count adds nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }


    public static byte[] decodeBase64(String in) {
        int iLen = in.length();
        int ox = 0;
        int[] base64Chars = new int[0];

        // Empty input returns an empty array before any index is read.
        if (iLen == 0) {
            return new byte[0];
        }

        // index of the last character (inclusive)
        int iEnd = iLen - 1;
        int ip;

        // Skip leading characters that are not in the alphabet.
        for (ip = 0; ip < iEnd && base64Chars[in.charAt(ip) & 0xff] < 0; ip++) {
        }

        // Skip trailing characters that are not in the alphabet.
        while ((iEnd > 0) && base64Chars[in.charAt(iEnd) & 0xff] < 0) {
            iEnd--;
        }

        int oDataLen = 0; // number of '=' padding chars
        // Counts trailing '=' padding: one or two, which is removed from the byte length below.
        if (in.charAt(iEnd) == '=') {
            if (in.charAt(iEnd - 1) == '=')
                oDataLen = 2;
            else
                oDataLen = 1;
        }

        int inLen = iEnd - ip + 1;

        // length of the line separators (assume the 76 char chunk size)
        int chunkedBufferOverhead = 0;
        if (iLen > 76) {
            // When the character at index 76 is '\r', the input is taken to be split into lines by
            // CRLF, so every 78 characters carry 2 separator characters that hold no data.
            chunkedBufferOverhead =
                    ((in.charAt(76) == '\r') ? inLen / 78 : 0) << 1;
        }

        // Each data character carries 6 bits; for example 8 characters give (8 * 6) >> 3 = 6
        // bytes, and with one '=' the result is 5.
        int oLen = ((inLen - chunkedBufferOverhead) * 6) >> 3;

        oLen -= oDataLen;

        byte[] out = new byte[oLen];

        int op = 0;

        // Only whole groups of three output bytes are decoded in the loop; the one or two leftover
        // bytes are filled from the tail after it.
        int oLen3 = (oLen / 3) * 3;

        int cc = 0;
        while (op < oLen3) {
            ip++;
            int i1 = ip + 1;
            int i2 = i1 + 1;
            int i3 = i2 + 1;

            int o0 = (base64Chars[in.charAt(i3)] << 18) | (base64Chars[in.charAt(ip)] << 12)
                    | (base64Chars[in.charAt(i1)] << 6) | base64Chars[in.charAt(i2)];

            out[op++] = (byte) (o0 >> 16);
            out[op++] = (byte) (o0 >> 8);
            out[op++] = (byte) o0;

            // take care of the chunked 76+ chars encoding
            if (chunkedBufferOverhead > 0 && ++cc == 19) {
                i3 += 2;
                cc = 0;
            }
            ip = i3;
        }

        // The remaining characters are packed into ox from bit 18 downward, and bytes are then
        // taken from bit 16, 8 and so on until the output is full.
        if (op < oLen) {
            int i = 0;

            for (; ip <= (iEnd - oDataLen); ip++) {
                ox |= (base64Chars[in.charAt(ip)] << (18 - (i * 6)));
                i++;
            }

            // Add the data for the remaining bytes

            for (i = 16; (op < oLen); i -= 8) {
                out[op++] = (byte) (ox >> i);
            }
        }
        return out;
    }

    /**
     * 判断网址是否包含给定的字符
     *
     * @param isApp 判断是否是精确相等
     * @return 是否包含给定的字符 null及空的list返回都为false
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean isApp) {
        // Null arguments and an empty host list all give false.
        if (null == url || null == hosts || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Uri.getHost returns null when the string has no authority part, such as a relative path,
        // and such URLs never match.
        if (null == host) {
            return false;
        }
        for (String s : hosts) {
            // Empty entries are skipped because host.contains("") would match every host.
            if (!TextUtils.isEmpty(s)) {
                // isApp selects exact equality; otherwise any substring matches, so host "a.b.c"
                // matches the entry "b".
                if (isApp) {
                    if (TextUtils.equals(host, s)) {
                        return true;
                    }
                } else {
                    if (host.contains(s)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean checkParentheses(String fEx) {
        // Empty input is rejected before any character is read.
        if (fEx.length() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < fEx.length(); i++) {
            char c = fEx.charAt(i);
            if (i == 0) {
                // first character must be (
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {
                // nothing to check
            } else if (c == ')') {
                if (count - 1 == 0) {
                    // the count will reach 0, the expression must complete here
                    if (i != fEx.length() - 1) {
                        return false;
                    }
                }
            }
            count++;
        }
        if (count != 0) {
            return false;
        }
        return true;

    }

    /**
     * Returns the first index in [pos, cnt) holding a character other than tab, LF, FF, CR or
     * space, or cnt if all are whitespace; for example " \tab" from 0 gives 2.
     */
    public static int skipWhitespace(String webString, int pos, int cnt) {
        while (pos < cnt) {
            final char c = webString.charAt(pos);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                break;
            }
            ++pos;
        }
        return pos;
    }

    /**
     * Scans backward from pos - 1 down to start and returns one past the last non-whitespace
     * character, an exclusive end; "ab  " with start 0 and pos 4 gives 2, and all-whitespace input
     * gives start.
     */
    public static int findLastNonWhitespace(String webString, int start, int pos) {
        int lastNonWhitespacePos = start;
        while (--pos >= start) {
            final char c = webString.charAt(pos);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                lastNonWhitespacePos = pos + 1;
                break;
            }
        }
        return lastNonWhitespacePos;
    }

    /**
     * Both buffers are repositioned first. OVERFLOW is returned only when size is non-zero and at
     * least size bytes remain between outLen and outEnd; outLen 10, outEnd 14 and size 4 give
     * OVERFLOW.
     */
    public static CoderResult checkCoderOverflow(ByteBuffer out, int outLen, int outEnd, ByteBuffer in, int inEnd, int size) {
        ((Buffer) out).position(outLen);
        ((Buffer) in).position(inEnd);

        if (size != 0 && outEnd - outLen >= size) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * 将文件移动到另一个文件夹
     *
     * @param srcFile source
     * @param destDir target dir
     * @throws IOException
     */
    public static void moveFile(File srcFile, File destDir)
            throws IOException {
        // The target keeps the source file's name, and opening it with FileOutputStream truncates
        // any existing file of that name.
        File outputFile = new File(destDir, srcFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            // A failure to open the target is swallowed, leaving outputChannel null.
            outputChannel = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable e) {
            // the transfer below fails if the target could not be opened
        }
        try {
            inputChannel = new FileInputStream(srcFile).getChannel();
            // The source is deleted only after transferTo returns. Exceptions from the copy are
            // caught below and not rethrown, though a close in that handler can still throw
            // IOException.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            srcFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * DES加密
     *
     * @param data            明文
     * @param desEncryptRules 密钥
     * @return 密文
     */
    public static String encryptDes(String data, String desEncryptRules) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, InvalidKeySpecException, BadPaddingException, NoSuchProviderException, IllegalBlockSizeException {
        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(desEncryptRules.getBytes());

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first 8 bytes of the key string in the platform default charset; a
        // key shorter than 8 bytes fails with InvalidKeyException before this line.
        SecretKey key = keyFactory.generateSecret(dks);
        // Cipher对象实际完成加密操作
        byte[] dataByte = data.getBytes();
        // The "BC" provider must be registered at run time, or NoSuchProviderException is thrown.
        // ECB mode encrypts each 8-byte block separately, and zero-byte padding fills the last
        // block with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        dataByte = cipher.doFinal(dataByte);

        // The ciphertext is returned as standard Base64 text without line breaks.
        String result = Base64.getEncoder().encodeToString(dataByte);

        return result;
    }

    /**
     * 图片文件压缩到指定的大小
     * 压缩之后需要对原图片文件加以回收
     *
     * @param bitmap 图片bitmap
     * @param size   规定尺寸
     * @return byte数组
     */
    public static byte[] compressBitmap(Bitmap bitmap, long size) {
        // A null bitmap gives null. Otherwise quality falls from 100 in steps of 10 while the JPEG
        // is larger than size, at most 11 attempts, and at quality 0 the result is returned even
        // if still too large.
        if (bitmap != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > size) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) {
                // The bitmap is recycled here, so the caller must not draw or read it after this
                // call.
                bitmap.recycle();
            }
            return baos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * The result holds a's bytes followed by b's, with length a.length + b.length.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * Reads pixels along the bottom row only, from x = 0 to width - 2, divides each channel sum by
     * the full width and repacks the channels as ARGB.
     */
    public static final int averageColor(Bitmap bm) {
        int sum_r = 0;
        int sum_g = 0;
        int sum_b = 0;
        int sum_alpha = 0;
        int width = bm.getWidth();
        int bm_width = width - 1;
        int bm_height = bm.getHeight() - 1;
        for (int i = 0; i < bm_width; i++) {
            int color = bm.getPixel(i, bm_height);
            sum_alpha += (color & 0xff000000) >> 24;
            sum_r += (color & 0x00ff0000) >> 16;
            sum_g += (color & 0x0000ff00) >> 8;
            sum_b += (color & 0x000000ff);
        }
        int r = sum_r / width;
        int g = sum_g / width;
        int b = sum_b / width;
        int alpha = sum_alpha / width;
        return (alpha << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * A null list gives null and an empty list gives ""; [1, 2, 3] gives "1,2,3", and a null
     * element throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null)
            return null;

        int count = integers.size();
        if (count == 0)
            return "";

        StringBuilder s = new StringBuilder();
        for (int edx = 0; edx != count; ++edx) {
            s.append(Integer.toString(integers.get(edx)));

            if (edx < (count - 1)) {
                s.append(",");
            }
        }
        return s.toString();
    }

    private static void lockDoubleClass(int[] lengths, Object[] counts, int offsets) {
        //一个数字占位是8个字节
        if (lengths.length == Double.SIZE / Byte.SIZE) {
            synchronized (Double.class) {

            }

        }//一个数字占位是4个字节
        else if (lengths.length == Float.SIZE / Byte.SIZE) {
            synchronized (Double.class) {
            }
        }
    }
}
