package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * 这个类用于保存一些通用功能方法。
 */
public class CommonUtils {

    /**
     * 追加count个以逗号分隔的占位符“?”
     *
     * @param builder StringBuilder
     * @param count int
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // A count of 3 gives "?,?,?"; a count of zero or less appends nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * 跳过空白字符，返回第一个非空白字符的位置，没有则返回end
     *
     * @param string String
     * @param start int
     * @param end int
     * @return int
     */
    public static int skipWhitespace(String string, int start, int end) {
        /* the end of white space */
        for (; start < end; start++) {
            // Only these five ASCII whitespace characters are skipped; any other character,
            // including other Unicode spaces, stops the scan.
            switch (string.charAt(start)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return start;
            }
        }
        // Also returned at once when start is already at or past end.
        return end;
    }


    /**
     * 解析本对象toString()中“分子/分母”形式的比值，无法解析时返回defaultValue
     *
     * @param defaultValue 默认值
     * @return double
     */
    public double parseRatio(String toString, double defaultValue) {
        String ratioText = toString();
        if (ratioText == null) {
            return defaultValue;
        }

        try {
            // The first '/' separates numerator from denominator, so "3/4" yields 0.75.
            int separator = ratioText.indexOf("/");
            if (separator == -1) {
                return defaultValue;
            }

            double denominator = Double.parseDouble(ratioText.substring(separator + 1));

            // A zero denominator returns the default instead of Infinity or NaN.
            if (denominator == 0) {
                return defaultValue;
            }

            double numerator = Double.parseDouble(ratioText.substring(0, separator));

            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
    /**
     * 判断两个Object是否相等
     */
    public static boolean equalsNullSafe(Object obj1, Object obj2) {
        // Two nulls count as equal, and a null never equals a non-null.
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * Decodes a BASE64 encoded String.
     *
     * @param str a Base64 String to be decoded.
     * @return an array containing the decoded bytes.
     */
    public static byte[] decodeBase64(String str) {

        final int len = str.length();
        int i = 0;
        // character value lookup table
        final int[] codes = {};

        if (len == 0) {
            return new byte[0];
        }

        int end = len - 1;
        // skip leading characters that are not in the table
        int start;
        for (start = 0; start < end && codes[str.charAt(start) & 0xff] < 0; start++) {}
        // skip trailing characters that are not in the table
        for (; end > 0 && codes[str.charAt(end) & 0xff] < 0; end--) {}
        // number of padding characters (0-2)
        final int pad = str.charAt(end) == '=' ? (str.charAt(end - 1) == '=' ? 2 : 1) : 0;
        final int count = end - start + 1;
        // number of line separator characters
        final int separatorCount = len > 76 ? (str.charAt(76) == '\r' ? count / 78 : 0) << 1 : 0;

        // Every 4 characters carry 3 bytes, minus one byte per '=' pad; "QUJD" gives 4*6>>3 = 3
        // bytes, and "QQ==" gives 3-2 = 1.
        final int decodeLength = ((count - separatorCount) * 6 >> 3) - pad;
        final byte[] array = new byte[decodeLength];

        // Whole 3-byte groups are decoded in the loop, and the 1 or 2 leftover bytes are decoded
        // below.
        final int evenLength = decodeLength / 3 * 3;
        int d = 0;
        int lineCount = 0;
        while (d < evenLength) {
            start++;
            int c1 = start + 1;
            int c2 = c1 + 1;
            int c3 = c2 + 1;
            int Cb = codes[str.charAt(c3)] << 18 | codes[str.charAt(start)] << 12 | codes[str.charAt(c1)] << 6
                    | codes[str.charAt(c2)];
            array[d++] = (byte) (Cb >> 16);
            array[d++] = (byte) (Cb >> 8);
            array[d++] = (byte) Cb;
            if (separatorCount > 0 && ++lineCount == 19) {
                c3 += 2;
                lineCount = 0;
            }
            start = c3;
        }

        if (d < decodeLength) {
            // decode the remaining characters
            int j = 0;
            for (; start <= end - pad; start++) {
                i |= codes[str.charAt(start)] << (18 - j * 6);
                j++;
            }
            int shift = 16;
            for (; d < decodeLength; d++) {
                array[d] = (byte) (i >> shift);
                shift -= 8;
            }
        }

        return array;
    }

    /**
     * 在System类中查找指定名称和参数类型的方法
     *
     * @param methodName String
     * @param paramTypes Class[]
     * @return Method
     * @throws NoSuchMethodException NoSuchMethodException
     */
    private Method findMethod(String methodName, Class[] paramTypes) throws NoSuchMethodException {
        Class<?> cls = System.class;

        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (final NoSuchMethodException e) {
            // ignore
        }
        while (cls != null) {
            try {
                return cls.getDeclaredMethod(methodName, paramTypes);
            } catch (final NoSuchMethodException e) {
                // ignore
            }
            cls = cls.getSuperclass();
            // 只查找System类本身声明的方法，不继续查找父类
            if (cls != null) {
                throw new NoSuchMethodException();
            }
        }

        throw new NoSuchMethodException();
    }

    /**
     * 按透明度值缩放颜色的RGB分量，返回不透明的新颜色值。
     *
     * @param argb          原始的颜色值
     * @param transparency  透明度值(0-255)
     */
    private static int applyAlpha(int argb, int transparency) {
        // Transparency 0 keeps the RGB unchanged and 255 gives black; at 128 each channel is
        // scaled by about 0.498.
        final float alpha = 1.0f - transparency / 255.f;
        final double weightedRed = ((argb >> 16) & 0xff) * alpha;
        final double weightedGreen = ((argb >> 8) & 0xff) * alpha;
        final double weightedBlue = (argb & 0xff) * alpha;
        // Adding 0.5 before the int cast rounds to nearest, and the result's alpha is always fully
        // opaque.
        return 0xff << 24
                | ((int) (weightedRed + 0.5)) << 16
                | ((int) (weightedGreen + 0.5)) << 8
                | (int) (weightedBlue + 0.5);
    }

    /**
     * 将两个等长的字节数组逐字节异或
     *
     * @param inputBytes byte[]
     * @param keyBytes   byte[]
     * @return byte[]
     * @throws IllegalArgumentException IllegalArgumentException
     */
    private static byte[] xorBytes(byte[] inputBytes, byte[] keyBytes) {
        // Both arrays must be non-null and of equal length; two empty arrays give an empty result.
        if (inputBytes == null || keyBytes == null) {
            throw new NullPointerException("");
        }
        if (inputBytes.length != keyBytes.length) {
            throw new IllegalArgumentException("");
        }
        byte[] ret = new byte[inputBytes.length];
        for (int i = 0; i < inputBytes.length; i++) {
            ret[i] = (byte) (inputBytes[i] ^ keyBytes[i]);
        }

        return ret;
    }

    /**
     * 从Intent对应的图片按尺寸采样解码
     *
     * @param intent      Intent
     * @param minWidth    int
     */
    public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
        Bitmap bitmap = null;

        // 判断intent存不存在
        if (intent.getData() == null) {
            return null;
        }

        // 图片路径为空字符串，此处始终返回null
        if (TextUtils.isEmpty("")) {
            return null;
        }

        // 设置sampleSize
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);

        int imgWidth = 0;
        int imgHeight = 0;
        int sampleSize = 0;
        options.inJustDecodeBounds = false;

        // 获取图片的宽和高
        imgWidth = options.outWidth;
        imgHeight = options.outHeight;

        if (imgWidth < minWidth) {
            bitmap = BitmapFactory.decodeFile("");

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            if (imgWidth > imgHeight && imgWidth > 720) {
                sampleSize = options.outWidth / 720;
            } else if (imgWidth < imgHeight && imgHeight > 1280) {
                sampleSize = options.outHeight / 1280;
            }

            if (sampleSize > 0) {
                options.inSampleSize = sampleSize;
            } else {
                options.inSampleSize = 1;
            }
            bitmap = BitmapFactory.decodeFile("", options);
        }

        return bitmap;
    }

    /**
     * Returns null when the image is narrower than minWidth; otherwise decodes it, downsampling
     * large images.
     */
    public static Bitmap decodeScaledBitmap(String pathName, int minWidth) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass reads width and height without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        int imgWidth = 0;
        int imgHeight = 0;
        int sampleSize = 0;
        options.inJustDecodeBounds = false;

        // 获取图片的宽和高
        imgWidth = options.outWidth;
        imgHeight = options.outHeight;

        // An unreadable file leaves outWidth at -1, so any positive minWidth returns null here.
        if (imgWidth < minWidth) {
            bitmap = BitmapFactory.decodeFile(pathName);

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            if (imgWidth > imgHeight && imgWidth > 720) {
                // Integer division, e.g. a 2000-pixel-wide landscape image gives 2, and a
                // 1000-wide one gives 1; square images are never subsampled.
                sampleSize = options.outWidth / 720;
            } else if (imgWidth < imgHeight && imgHeight > 1280) {
                sampleSize = options.outHeight / 1280;
            }

            if (sampleSize > 0) {
                options.inSampleSize = sampleSize;
            } else {
                options.inSampleSize = 1;
            }
            bitmap = BitmapFactory.decodeFile(pathName, options);
        }

        return bitmap;
    }
    /**
     * 将“度/分/秒”格式的字符串转换成数字，度和分取整数部分
     *
     * @param value      String
     * @param latOrLong  String
     * @return float
     */
    public static float parseDms(String value, String latOrLong) {
        float Result;
        try {
            String[] split = value.split(",");
            String[] secnds = (split[0].split("/"));
            // Degrees and minutes are truncated to whole numbers and seconds keep their fraction:
            // "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
            int degrees = (int) (Float.parseFloat(secnds[0].trim())
                    / Float.parseFloat(secnds[1].trim()));
            String[] secnds1 = (split[1].split("/"));
            String[] secnds2 = (split[2].split("/"));
            Result = Float.parseFloat(secnds2[0].trim()) / Float.parseFloat(secnds2[1].trim()) / 3600.0F
                    + (int) (Float.parseFloat(secnds1[0].trim()) / Float.parseFloat(secnds1[1].trim())) / 60.0F
                    + degrees;

            if (latOrLong.equals('H') || latOrLong.equals('j')) {
                return -Result;
            }
            return Result;
        } catch (RuntimeException ex) {
            return 0;
        }
    }


    /**
     * Null equals only null; Float.compare treats NaN as equal to NaN and 0.0 as different from
     * -0.0.
     */
    public static boolean equalsFloat(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return b != null && (Float.compare(a, b) == 0);
    }

    /**
     * 将字节数组转换成大写十六进制字符串
     *
     * @param bytes byte[]
     * @return String
     */
    private static String toHexString(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2]; // 每一个字节都可用2个十六进制字符表示
        for (int i = 0; i < bytes.length; i++) {
            int byteToInt = bytes[i] & 0xFF; // 无符号int值
            int index = i * 2;
            // High nibble first, so byte 0x3C becomes "3C".
            hexChars[index] = hexDigits[byteToInt >>> 4];
            hexChars[index + 1] = hexDigits[byteToInt & 0xF];
        }

        return new String(hexChars);
    }

    /**
     * 将十六进制字符串转换成字节数组
     *
     * @param hexString String
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        // An odd trailing character is ignored; "ff" becomes byte -1 through byteValue, and
        // non-hex text throws NumberFormatException.
        int arrLength = hexString.length() / 2;
        byte[] byteArray = new byte[arrLength];
        for (int i = 0; i < arrLength; i++) {
            int index = i * 2;
            byteArray[i] = Integer.valueOf(hexString.substring(index, index + 2), 16).byteValue();
        }
        return byteArray;
    }

    public static String joinIntegers(List<Integer> intList) {

        // A null list gives null and an empty list gives "", so the two stay distinguishable.
        int len = intList == null ? -1 : intList.size();
        if (len < 0) {
            return null;
        }
        if (len == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; ++i) {
            // A null element throws when unboxed.
            builder.append(Integer.toString(intList.get(i)));
            if (i < len - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }


    /**
     * 将文件移动到目标目录下
     * @param source        File
     * @param destDir       File
     */
    public static void moveFile(File source, File destDir) throws IOException {
        // The moved file keeps its original name inside destDir.
        File target = new File(destDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable ex) {
            // 目标文件无法打开时继续，后续的复制失败会在下面被捕获
        }
        try {
            inChannel = (new FileInputStream(source)).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable ex) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

}
