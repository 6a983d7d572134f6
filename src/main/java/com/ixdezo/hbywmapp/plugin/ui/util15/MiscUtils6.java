/*
 * Gathers independent helpers for comparing boxed doubles, converting bytes to hex and MD5 text,
 * moving a file, setting spans over fixed text ranges, parsing key/value and fraction strings,
 * joining integers, shrinking a bitmap under a JPEG size limit, positioning buffers for a coder
 * result and XOR of byte arrays. The class keeps no fields, so no call order is needed. Every
 * method except parseFraction is static, and none of them calls another.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.graphics.Bitmap;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工具类方法合集 6
 */
public class MiscUtils6 {
    /**
     * Two nulls count as equal and a single null as unequal; otherwise the unboxed values are
     * compared with ==, so NaN never equals NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        }
        if (second == null) {
            return false;
        }
        return first.doubleValue() == second.doubleValue();
    }

    /**
     * 计算底部一行像素包含的ARGB平均值
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Pixels come only from the last row, and a zero width makes the final division throw
        // ArithmeticException.
        int bottomLine = height - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int i = 0; i < width - 1; ++i) {
            int color = bitmap.getPixel(i, bottomLine);
            alphaSum += (color & 0xFF000000) >> 24;
            redSum += (color & 0xFF0000) >> 16;
            greenSum += (color & 0xFF00) >> 8;
            blueSum += (color & 0xFF) >> 0;
        }
        return (alphaSum / width) << 24 | (redSum / width) << 16 | (greenSum / width) << 8 | (blueSum / width) << 0;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Each byte becomes two uppercase hex digits, high nibble first; masking with 0xFF drops
        // the sign, so (byte) -1 gives "FF" and 10 gives "0A", and an empty array gives "".
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0xF];
        }
        return new String(hexChars);
    }

    public static byte[] parseHexBytes(String hex) {
        // Reverses bytesToHex: each pair of hex digits, in either case, becomes one byte, so
        // parseHexBytes(bytesToHex(b)) equals b; an odd trailing digit is dropped.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; ++i) {
            int start = i * 2;
            String byteString = hex.substring(start, start + 2);
            Integer value = Integer.valueOf(byteString, 16);
            bytes[i] = value.byteValue();
        }
        return bytes;
    }

    /**
     * 移动文件
     */
    public static void moveFile(File src, File dest) throws IOException {
        // The target is dest joined with the name of src, so dest must be a directory, and an
        // existing file of that name is truncated and replaced by the copy.
        File to = new File(dest, src.getName());
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {
            outChannel = new FileOutputStream(to).getChannel();
        } catch (Throwable e) {
        }
        try {
            inChannel = new FileInputStream(src).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo returns without throwing.
            src.delete(); // delete the original file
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
     * 字符串进行MD5加密
     */
    public static final String md5Hex(String before) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently on
        // devices with different defaults.
        messageDigest.update(before.getBytes());
        StringBuilder hexString = new StringBuilder();
        byte[] digest = messageDigest.digest();
        for (byte b : digest) {
            // The mask turns each signed byte into 0..255 and the loop left-pads it, so 0x05
            // becomes "05", and the 16-byte digest always yields 32 lowercase hex characters.
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        String after = hexString.toString();
        return after;
    }

    /**
     * 按固定区段为文本设置 span
     */
    public static SpannableString applyColorSpans(String target, int indexOfZhen, Context ctx) {
        SparseArray<Object> colorSpans = new SparseArray<>();
        SpannableString result = new SpannableString(target);
        // An index of -1, which indexOf returns when nothing matches, is treated as 0.
        if (indexOfZhen == -1) {
            indexOfZhen = 0;
        }
        // The text must hold 10 characters from the index, or it comes back without spans; the
        // seven ranges then tile [index, index + 10) in widths 2, 1, 2, 1, 2, 1, 1, so index 2
        // covers characters 2 to 11.
        if (result.length() < (indexOfZhen + 10)) {
            return result;
        }
        result.setSpan(colorSpans.get(indexOfZhen), indexOfZhen, indexOfZhen + 2, 33);
        result.setSpan(colorSpans.get(indexOfZhen), indexOfZhen + 2, indexOfZhen + 3, 33);
        result.setSpan(colorSpans.get(indexOfZhen), indexOfZhen + 3, indexOfZhen + 5, 33);
        result.setSpan(colorSpans.get(indexOfZhen), indexOfZhen + 5, indexOfZhen + 6, 33);
        result.setSpan(colorSpans.get(indexOfZhen), indexOfZhen + 6, indexOfZhen + 8, 33);
        result.setSpan(colorSpans.get(indexOfZhen), indexOfZhen + 8, indexOfZhen + 9, 33);
        result.setSpan(colorSpans.get(indexOfZhen), indexOfZhen + 9, indexOfZhen + 10, 33);
        return result;
    }

    /**
     * 解析形如 key={value};key2={value2} 的字符串
     */
    private static Map<String, String> parseKeyValueBlocks(String input) {
        // The input is split at every ';' first, so a value that contains ';' is cut apart;
        // "a={1};b={x}" gives a to 1 and b to x.
        String blocksKey[] = input.split(";");
        Map<String, String> blockMaps = new HashMap<String, String>();
        for (String s : blocksKey) {
            try {
                // A segment without "={" or without a later "}" throws and is skipped; the value
                // runs to the last "}" in its segment, and a later duplicate key overwrites an
                // earlier one.
                String key = s.substring(0, s.indexOf("={"));
                String value = s.substring(s.indexOf(key + "={") + (key + "={").length(), s.lastIndexOf("}"));
                blockMaps.put(key, value);
            } catch (Exception e) {
            }
        }
        return blockMaps;
    }

    /**
     * 查找某个集合中是否有成员是指定类的实例
     * 注意，子类判定父类会返回false
     */
    public static int indexOfClass(Object[] array, Class type) {
        if (array == null) {
            return -1;
        }
        if (array.length == 0) {
            return -1;
        }
        int iMax = array.length;
        for (int i = 0; i < iMax; i++) {
            // The runtime class of an object is never an interface, so an interface passed as type
            // always gives -1; null elements are skipped.
            if (array[i] != null && array[i].getClass().equals(type)) {
                return (i);
            }
        }
        return (-1);
    }

    public static String joinIntegers(List<Integer> iter) {
        // null gives null, an empty list gives "" and [1, 2, 3] gives "1,2,3"; a null element
        // throws NullPointerException at intValue.
        if (iter == null) {
            return null;
        }

        int length = iter.size();
        if (length == 0) {
            return "";
        }

        final String separator = ",";
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int o = iter.get(i).intValue();
            buffer.append(Integer.toString(o));
            if (i < length - 1) {
                buffer.append(separator);
            }
        }
        return buffer.toString();
    }

    /**
     * 压缩图片到指定大小
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long dstSizeExpect) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality starts at 100 and drops by 10 while the JPEG exceeds dstSizeExpect bytes, so at
        // most 11 encodings, from 100 down to 0, are tried; if even quality 0 is too large, that
        // output is returned anyway.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (quality > 0 && baos.toByteArray().length > dstSizeExpect) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The bitmap is recycled before returning, so the caller must not draw or reuse it
        // afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static CoderResult checkOverflow(ByteBuffer in, int inStart, int totalMax, ByteBuffer out, int outStart, int totalOut) {
        // Both buffers are repositioned before the decision, so either result leaves in at inStart
        // and out at outStart.
        in.position(inStart);
        out.position(outStart);
        // UNDERFLOW is chosen when totalOut is 0 or when totalMax - inStart is below totalOut;
        // with inStart 2, totalMax 10 and totalOut 5 the difference is 8, so OVERFLOW is returned.
        if ((totalOut == 0) || (totalMax - inStart < totalOut)) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    public double parseFraction(String str, double defaultValue) {
        str = this.toString();
        if (str == null) {
            return defaultValue;
        }
        double result;
        try {
            // The text is split at its first '/', and the denominator is parsed and checked for
            // zero before the numerator, so "3/4" gives 0.75 while "3", "3/0" or "x/4" give
            // defaultValue.
            int slashPos = str.indexOf("/");
            if (slashPos == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(str.substring(slashPos + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            double numerator = Double.parseDouble(str.substring(0, slashPos));
            result = numerator / denominator;
        } catch (NumberFormatException ex) {
            result = defaultValue;
        }
        return result;
    }

    /**
     * 检查括号串：首字符须为 '('；计数器随每个字符递增
     */
    public static boolean isBalancedParentheses(String str) {
        int count = 0;
        if (str.length() == 0) {
            return false;
        }
        for (int loop = 0; loop < str.length(); loop++) {
            final char c = str.charAt(loop);
            if (loop == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {
                // nothing
            } else if (c == ')') {
                final int id = count - 1;
                if (id == 0) {
                    if (loop != (str.length() - 1)) {
                        return false;
                    }
                }
            }
            count++;
        }
        return count == 0;
    }

    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        byte[] tmp;
        // Both arrays must be non-null and of equal length, or a NullPointerException or
        // IllegalArgumentException with an empty message is thrown; the result is a new array, so
        // {0x0F} with {0xFF} gives {0xF0}, neither input changes, and XOR with the same second
        // array twice restores the first.
        if (bytes1 == null || bytes2 == null) {
            throw new NullPointerException("");
        }
        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        }
        tmp = new byte[bytes1.length];
        for (int loop = 0; loop < bytes1.length; ++loop) {
            tmp[loop] = (byte) (bytes1[loop] ^ bytes2[loop]);
        }
        return tmp;
    }
}
