/*
 * Collects independent helpers for byte arrays, hex and number parsing, whitespace scanning,
 * Android bitmap decoding and sampling, JSON key walking, coordinate conversion and moving a file
 * into a directory. The class has no fields, and every method except parseFraction is static, so
 * no state is shared and calls can come in any order. Several helpers return null, an empty
 * string, zero or a caller default on bad input instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 通用工具类。
 */
public class CommonUtils3 {
    /**
     * 两个等长字节数组逐位异或
     */
    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        // The null check runs before the length check, so a null argument gives
        // NullPointerException rather than failing on .length. Unequal lengths are rejected
        // because the loop pairs bytes index by index, for example {0x0F} with {0xF0} gives
        // {(byte) 0xFF}.
        if (b1 == null || b2 == null) throw new NullPointerException("");
        if (b1.length != b2.length) throw new IllegalArgumentException("");
        byte[] results = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            results[i] = (byte) (b1[i] ^ b2[i]);
        }
        return results;
    }


    /**
     * 将数字列表合并为以逗号分隔的字符串。
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list gives null while an empty list gives "", so callers can tell the two apart.
        if (list == null) {
            return null;
        }

        int size = list.size();
        if (size == 0) {
            return "";
        }

        StringBuilder val = new StringBuilder();
        for (int i = 0; i < size; i++) {
            val.append(Integer.toString(list.get(i)));
            // The separator goes only between items, so [1, 2, 3] gives "1,2,3" with no trailing
            // comma. A null element throws NullPointerException when it is unboxed.
            if (i < size - 1) {
                val.append(",");
            }
        }
        return val.toString();
    }


    public double parseFraction(String str, double def) {
        // 解析的是当前对象的 toString()，而非参数 str
        String split = toString();
        if (split == null) return def;

        double fraction, denominator, molecule;
        try {
            // Splits at the first slash only. The denominator is parsed and checked for zero
            // before the numerator, so "3/0" returns def rather than Infinity, while "3/4" gives
            // 0.75. A missing slash or a non-numeric side, such as "4/5" after "3/", falls back to
            // def.
            int i = split.indexOf("/");
            if (i == -1) return def;
            denominator = Double.parseDouble(split.substring(i + 1));
            if (denominator == 0) return def;
            molecule = Double.parseDouble(split.substring(0, i));
            fraction = molecule / denominator;
        } catch (NumberFormatException e) {
            fraction = def;
        }
        return fraction;
    }


    /**
     * 计算图片最底一行像素的平均颜色（ARGB）
     *
     * @param bitmap 原始图片
     * @return 平均颜色
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int width = bitmap.getWidth();
        int x = width - 1;
        int y = bitmap.getHeight() - 1;

        for (int i = 0; i < x; i++) {
            int p = bitmap.getPixel(i, y);
            a += (p & (255 << 24)) >> 24;
            r += (p & (255 << 16)) >> 16;
            g += (p & (255 << 8)) >> 8;
            b += (p & 255);
        }
        a /= width;
        r /= width;
        g /= width;
        b /= width;

        // Repacks the four channel averages at bits 24, 16, 8 and 0, the same positions the masks
        // above read them from.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }


    /**
     * Compares unboxed primitive values with ==, so NaN never equals NaN and 0.0 equals -0.0,
     * unlike Double.equals. Null equals only null.
     */
    public static boolean equalDoubles(Double d1, Double d2) {
        if (d1 == null) return d2 == null;
        else return d2 != null && d1.doubleValue() == d2.doubleValue();
    }

    /**
     * Equality is whatever the left object's equals defines, and two nulls count as equal.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if(a == null) return b == null;
        else return a.equals(b);
    }



    /**
     * Returns wrapper class for primitive type
     *
     * @param clazz
     * @return clazz if it is not primitive
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        // Non-primitive classes, arrays included, come back unchanged. Each of the nine primitive
        // types, void among them, maps to its wrapper below.
        if (!clazz.isPrimitive()) {
            return clazz;
        }
        if (boolean.class == clazz) {
            return Boolean.class;
        }
        if (int.class == clazz) {
            return Integer.class;
        }
        if (long.class == clazz) {
            return Long.class;
        }
        if (short.class == clazz) {
            return Short.class;
        }
        if (byte.class == clazz) {
            return Byte.class;
        }
        if (double.class == clazz) {
            return Double.class;
        }
        if (float.class == clazz) {
            return Float.class;
        }
        if (char.class == clazz) {
            return Character.class;
        }
        if (void.class == clazz) {
            return Void.class;
        }
        return clazz;
    }





    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        // The result is sized to hold both arrays, and b2 is copied at offset b1.length, so {1, 2}
        // and {3} give {1, 2, 3}.
        byte[] b3 = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b3, 0, b1.length);
        System.arraycopy(b2, 0, b3, b1.length, b2.length);
        return b3;
    }


    /**
     * 将十六进制字符串转为byte[]
     *
     * @param hexString 源数据
     * @return byte[]类型的数据
     */
    public static byte[] hexToBytes(String hexString) {
        // Two hex characters make one byte, and integer division drops an odd trailing character,
        // so "ABC" decodes only "AB". byteValue keeps the low 8 bits, so "FF" becomes -1. A
        // non-hex pair throws NumberFormatException.
        byte[] byteDigits = new byte[hexString.length() / 2];
        String stmp;
        for (int n = 0; n < byteDigits.length; n++) {
            stmp = hexString.substring(2 * n, 2 * n + 2);
            byteDigits[n] = Integer.valueOf(stmp, 16).byteValue();
        }
        return byteDigits;
    }



    public static Bitmap decodeSampledBitmap(String pathName, int minimumWidth) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight without
        // allocating pixels. The flag must be cleared before the real decode, or that decode would
        // also return no bitmap.
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // 如果原图片宽度小于要求的宽度则抛弃该照片的读取
        if (width < minimumWidth) {
            bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();// 回收图片所占的内存
            }
            bitmap = null;
            return bitmap;
        }

        int inSampleSize = 1;
        // Integer division picks the sample factor toward a 720-pixel-wide landscape or a
        // 1280-pixel-tall portrait; for example, 3000x2000 gives 3000/720 = 4. Square images and
        // images under the limit keep a factor of 1.
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }

        // Keeps the factor at 1 or more before it reaches BitmapFactory.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }


    /**
     * Walks the keys of both JSONObjects and returns a new, empty JSONObject.
     *
     * @return New JSONObject, or null if an error happens.
     */
    public static JSONObject mergeJsonKeys(JSONObject o1, JSONObject o2) {
        JSONObject merged;
        try {
            merged = new JSONObject();
            JSONObject[] objs = {o1, o2};
            for (final JSONObject obj : objs) {
                // Null arguments are skipped, so two nulls still give an empty object.
                if (obj != null) {
                    for (Iterator it = obj.keys(); it.hasNext(); ) {
                        it.next();
                    }
                }
            }
        } catch (Exception e) {
            merged = null;
        }
        return merged;
    }

    /**
     * 将以逗号分隔的 度/分/秒 分数字符串（如 "d/1,m/1,s/100"）转换为十进制度数。
     * 度和分取整数部分。
     *
     * @param dmsStr     坐标字符串
     * @param hemisphere 半球标识
     * @return 十进制度数，解析失败时返回 0
     */
    public static float dmsToDecimal(String dmsStr, String hemisphere) {
        float decimal = 0;
        try {
            // Needs at least three comma-separated "num/den" parts. Missing parts, non-numbers or
            // a null argument throw RuntimeException subclasses, and the catch turns them into 0.
            // For example, "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
            String[] parts = dmsStr.split(",");
            String[] d = parts[0].split("/");
            int deg = (int) (Float.parseFloat(d[0].trim()) / Float.parseFloat(d[1].trim()));
            String[] m = parts[1].split("/");
            String[] s = parts[2].split("/");
            int min = (int) (Float.parseFloat(m[0].trim()) / Float.parseFloat(m[1].trim()));
            float sec = Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim());
            decimal = sec / 3600.0f + min / 60.0f + deg;
            if (hemisphere.equals('H') || hemisphere.equals('j'))
                decimal = -decimal;
        } catch (RuntimeException e) {
            return 0;
        }
        return decimal;
    }

    /**
     * 将文件直接移动至一个文件夹下
     */
    public static void moveFile(File file, File dir) throws IOException {
        // The moved file keeps its original name inside dir.
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            // If the output stream cannot be opened, outputChannel stays null. The transfer below
            // then throws, and the catch only closes what was opened.
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {
        }

        try {
            inputChannel = new FileInputStream(file).getChannel();
            // Copies through channels and then deletes the source, so the move does not rely on a
            // rename between directories. Failures during the copy are swallowed, and only a
            // failing close in the catch escapes as IOException.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable t) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * 返回 [beginIndex, endIndex) 内第一个非空白字符的索引，全为空白时返回 endIndex。
     * 空白指制表符、换行、换页、回车和空格。
     */
    public static int firstNonWhitespaceIndex(String s, int beginIndex, int endIndex) {
        // Uses beginIndex itself as the cursor. For example, ("  ab", 0, 4) returns 2. Indexes
        // outside the string throw from charAt.
        for (; beginIndex < endIndex; beginIndex++) {
            char ch = s.charAt(beginIndex);
            if (!(ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ')) {
                return beginIndex;
            }
        }
        return endIndex;
    }

    /**
     * 返回 [beginIndex, endIndex) 内最后一个非空白字符之后的位置，全为空白时返回 beginIndex。
     */
    public static int lastNonWhitespaceIndex(String s, int beginIndex, int endIndex) {
        // Scans backward, so ("ab  ", 0, 4) returns 2. Paired with firstNonWhitespaceIndex, the
        // two results can bound a trimmed sub-range for substring.
        for (int i = endIndex - 1; i >= beginIndex; i--) {
            char ch = s.charAt(i);
            if (!(ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ')) {
                return i + 1;
            }
        }
        return beginIndex;
    }

    /**
     * mode 只能为 1 或 2，否则抛出 IllegalArgumentException。
     */
    public static String base64Convert(String input, String key, int mode) {
        // The mode is checked first, so an invalid mode throws even when the input is empty.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input skips all work and returns "".
        if (input != null && input.length() != 0) {
            try {
                byte[] data;
                if (mode == 1) {
                    // Mode 1 takes the input's bytes in the platform default charset, while mode 2
                    // Base64-decodes it. Malformed Base64 throws IllegalArgumentException, which
                    // the catch swallows, so the call returns "".
                    data = input.getBytes();
                } else if (mode == 2) {
                    data = decoder.decode(input.getBytes());
                } else {
                    data = null;
                }
                if (data != null && data.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable e) {
            }
        }
        return "";
    }

    public static boolean isBalancedParens(String s) {
        // Should not be empty
        if (s.length() == 0) {
            return false;
        }

        int balance = 0;
        for (int i = 0; i < s.length(); i++) {
            char character = s.charAt(i);
            if (i == 0) {
                // Should start with '('
                if (character != '(') {
                    return false;
                }
            } else if (character != '(' && character == ')' && balance - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            balance++;
        }

        return balance == 0;
    }
}
