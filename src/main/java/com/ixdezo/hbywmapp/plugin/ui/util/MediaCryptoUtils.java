package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class MediaCryptoUtils {

    /**
     * Get index of {@code theClass} in {@code array} objects, or -1 if not found
     */
    public static int indexOfClass(Object[] array, Class theClass) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int index = 0;
        for (Object object : array) {
            if (object != null && object.getClass().equals(theClass)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Performs an empty synchronized block on Double.class when counts has 8 or 4 entries.
     */
    private static void emptySync(int[] counts, Object[] _cache, int size) {
        if (counts.length == 8) {
            synchronized (Double.class) {
            }
        } else if (counts.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * skipWhitespace returns the first index from startIndex on that does not contain a whitespace
     * character, or limit if there is none.
     */
    public static int skipWhitespace(String text, int startIndex, int limit) {
        for (int i = startIndex; i < limit; i++) {
            switch (text.charAt(i)) {
                case ' ':
                case '\t':
                case '\n':
                case '\r':
                case (char) 12: /* FormFeed */
                    break; /* skip */
                default:
                    return i;
            }
        }
        return limit;
    }

    /**
     * base64Decode converts a base64-encoded string to a byte array.
     */
    public static byte[] base64Decode(String in) {
        int len = in.length();
        int[] map = new int[0];

        if (len == 0) {
            return new byte[0];
        }

        // Begin and end points after skipping leading and trailing characters.
        int beginIndex = 0;
        int beginIndexMinusOne = len - 1;

        // Skip leading invalid characters.
        while (beginIndex < beginIndexMinusOne && map[in.charAt(beginIndex) & 0xFF] < 0) {
            ++beginIndex;
        }
        // Skip trailing invalid characters.
        while (beginIndexMinusOne > 0 && map[in.charAt(beginIndexMinusOne) & 0xFF] < 0) {
            --beginIndexMinusOne;
        }
        // Determine number of padding characters, 0, 1, or 2.
        int padding = (in.charAt(beginIndexMinusOne) == '=')
                ? ((in.charAt(beginIndexMinusOne - 1) == '=') ? 2 : 1) : 0;

        // Number of characters between the first and last valid character
        int length = beginIndexMinusOne - beginIndex + 1;

        // Count of line separator characters when the input is split into 76-character lines.
        int padCharCount = (len > 76) ? (in.charAt(76) == '\r' ? length / 78 : 0) << 1 : 0;
        // Size of byte array needed to contain the result.
        int length6Bits = (length - padCharCount) * 6;
        int outLength = (length6Bits >> 3) - padding;

        byte[] out = new byte[outLength];

        int outIndex = 0;
        int blocksLen = (outLength / 3) * 3;
        int lineBlocks = 0;
        // Decode full 3-byte blocks.
        while (outIndex < blocksLen) {
            beginIndex++;
            int second = beginIndex + 1;
            int third = second + 1;
            int next = third + 1;
            // Accumulate 4 6-bit Base64 values into an int.
            int accumulator = (map[in.charAt(next)] << 18)
                    | (map[in.charAt(beginIndex)] << 12)
                    | (map[in.charAt(second)] << 6)
                    | map[in.charAt(third)];
            out[outIndex++] = (byte) (accumulator >> 16);
            out[outIndex++] = (byte) (accumulator >> 8);
            out[outIndex++] = (byte) accumulator;

            // Skip the line separator after every 19 blocks (76 characters).
            if (padCharCount > 0 && ++lineBlocks == 19) {
                next += 2;
                lineBlocks = 0;
            }
            beginIndex = next;
        }

        if (outIndex < outLength) {
            // Decode the remaining bytes.
            int accumulator = 0;
            int shift = 0;
            for (; beginIndex <= beginIndexMinusOne - padding; beginIndex++) {
                accumulator |= map[in.charAt(beginIndex)] << (18 - (shift++ * 6));
            }
            // Write remaining bytes
            int shiftOut = 16;
            for (; outIndex < outLength; outIndex++) {
                out[outIndex] = (byte) (accumulator >> shiftOut);
                shiftOut -= 8;
            }
        }

        return out;
    }

    /**
     * XOR operations
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }


    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] plaintext = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] cipherText = cipher.update(plaintext);
            return cipherText;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }


    /**
     * 转移文件
     * @param sourceFile
     * @param targetDir
     * @throws IOException
     */
    public static void moveFile(File sourceFile, File targetDir) throws IOException {
        File newFile = new File(targetDir, sourceFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable t) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    // Convert a hex string to an array of bytes
    public static byte[] hexToBytes(String str) {
        byte[] buffer = new byte[str.length() / 2];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return buffer;
    }

    /**
     * 在 content 中从 highlightStartIndex 起的 10 个字符上分段设置 highlightColors 中的 span
     */
    public static SpannableString applyHighlightSpans(String content, int highlightStartIndex, Context context) {
        SparseArray<Integer> highlightColors = new SparseArray<>();
        SpannableString spannable = new SpannableString(content);
        if (highlightStartIndex == -1) {
            highlightStartIndex = 0;
        }
        int endPos = highlightStartIndex + 10;
        if (spannable.length() >= endPos) {
            int part1Idx = highlightStartIndex;
            int part1EndIdx = highlightStartIndex + 2;
            spannable.setSpan(highlightColors.get(highlightStartIndex), part1Idx, part1EndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int part2Idx = part1EndIdx;
            int part2EndIdx = highlightStartIndex + 3;
            spannable.setSpan(highlightColors.get(highlightStartIndex), part2Idx, part2EndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int part3Idx = part2EndIdx;
            int part3EndIdx = highlightStartIndex + 5;
            spannable.setSpan(highlightColors.get(highlightStartIndex), part3Idx, part3EndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int part4Idx = part3EndIdx;
            int part4EndIdx = highlightStartIndex + 6;
            spannable.setSpan(highlightColors.get(highlightStartIndex), part4Idx, part4EndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int part5Idx = part4EndIdx;
            int part5EndIdx = highlightStartIndex + 8;
            spannable.setSpan(highlightColors.get(highlightStartIndex), part5Idx, part5EndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int part6Idx = part5EndIdx;
            int part6EndIdx = highlightStartIndex + 9;
            spannable.setSpan(highlightColors.get(highlightStartIndex), part6Idx, part6EndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(highlightColors.get(highlightStartIndex), part6EndIdx, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }


    /**
     * Checks if the device is connected to the Internet.
     *
     * @return true if connected or context is null, false otherwise.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();

            if (networkInfo != null) {
                for (NetworkInfo networkInfo2 : networkInfo) {
                    if (networkInfo2.isAvailable() && networkInfo2.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Compresses a Bitmap as JPEG, lowering the quality until it fits within maxFileSize bytes, then recycles it.
     *
     * @param image       已经加载好的图片
     * @param maxFileSize 最大字节数
     */
    public static byte[] compressBitmapToSize(Bitmap image, long maxFileSize) {
        if (image != null) {
            int quality = 100;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            //把压缩后的数据存放到os中
            image.compress(Bitmap.CompressFormat.JPEG, quality, os);//质量压缩方法
            while (quality > 0 && os.toByteArray().length > maxFileSize) {//循环判断如果图片不符尺寸，继续压缩
                os.reset();//重置os即让下一次的写入覆盖之前的内容
                quality -= 10;//图片质量每次减少10
                image.compress(Bitmap.CompressFormat.JPEG, quality, os);//将图片的质量压缩到quality
            }

            if (!image.isRecycled()) {
                image.recycle();
            }

            return os.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * null or "" are false.
     * For other strings, returns true if the string is composed entirely of '.' characters;
     * {@code c} is not used.
     */
    private static boolean isDotsOnly(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }

        for (int i = 0, len = s.length(); i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * 遍历两个 JSON 的键，返回新建的 JSONObject（不写入任何键）；出错时返回 null
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] array = new JSONObject[]{json1, json2};
            for (JSONObject json : array) {
                if (json != null) {
                    Iterator<String> ite = json.keys();
                    while (ite.hasNext()) {
                        ite.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the result of {@code toString()} as a fraction "numerator/denominator".
     * Returns {@code defaultValue} if there is no '/', the denominator is 0 or a part
     * is not a number. {@code toParse} is not used.
     */
    public double parseFraction(String toParse, double defaultValue) {
        String s = toString();
        if (s == null) {
            return defaultValue;
        }
        try {
            final int separator = s.indexOf("/");
            if (separator == -1) {
                return defaultValue;
            }
            final double denominator = Double.parseDouble(s.substring(separator + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            return Double.parseDouble(s.substring(0, separator)) / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Returns a malformed-input result ending at the first byte that is not a UTF-8
     * continuation byte, or covering {@code length} bytes if all of them are.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer in, int length) {
        for (int i = 1; i < length; i++) {
            if ((in.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }


    public static boolean equalsSafe(Object lhs, Object rhs) {
        return lhs == null ? rhs == null : lhs.equals(rhs);
    }
}
