/*
 * Static Android helpers for bytes, images, text and reflection. They compress a Bitmap to JPEG by
 * stepping quality down, decode an image file at reduced size, and scale a Bitmap to a new width,
 * with the image methods recycling their source bitmap. They also turn strings to and from Base64,
 * encrypt with RC4 through javax.crypto, move a file over FileChannels, parse
 * "degrees,minutes,seconds" rationals and call a method by name through reflection. Most methods
 * share no state and need no call order; parseFraction is an instance method that parses the
 * receiver's own toString().
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 编解码、图片、文件与反射等工具方法
 */
public class CodecUtil {

    /**
     * 压缩图片：Bitmap图片压缩为指定大小，同时自动释放原图
     *
     * @param bitmap       原图
     * @param targetLength 目标文件的大小
     * @return 经过压缩的JPEG文件
     */
    public static byte[] compressJpegToSize(Bitmap bitmap, long targetLength) {
        // Stays null only when bitmap is null; otherwise it holds the last JPEG produced.
        byte[] data = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100; // 最高质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            data = baos.toByteArray();
            // Quality steps 100, 90, …, 10, 0 and stops once the output fits or quality reaches 0,
            // so the result can still be larger than targetLength. Example: 300 KB at 100 with a
            // 100 KB target tries 90, 80 and so on until one encoding is at most 100 KB.
            while (data.length > targetLength && quality > 0) {
                baos.reset(); // 重置baos即清空baos
                quality -= 10; // 每次都减少10的质量
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                data = baos.toByteArray();
            }
            // The input bitmap is recycled here, so callers must not draw or reuse it after this
            // call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // baos still holds the last compression, so this yields the same bytes the loop ended
            // with.
            data = baos.toByteArray();
        }
        return data;
    }

    /**
     * Reads the array as alternating key and value: {"a", 1, "b", 2} gives a→1 and b→2. An empty
     * or odd-length array returns an immutable empty map. A repeated key keeps the value of its
     * last pair.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] entries) {
        int numEntries = entries.length;
        if (numEntries == 0) {
            return Collections.emptyMap();
        } else if (numEntries % 2 != 0) { // 有key没有value
            return Collections.emptyMap();
        }
        // Capacity is numEntries*2/3+1; for example, 4 entries (2 pairs) give an initial capacity
        // of 3.
        Map<Object, Object> map = new HashMap<>(numEntries * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < numEntries; i++) {
            try {
                // An even index holds a key, kept in k until the next odd index pairs it with its
                // value.
                if (i % 2 == 0) {
                    k = entries[i];
                    continue;
                }
                map.put(k, entries[i]);
            } catch (Throwable ignored) {
                // No implementation necessary.
            }
        }
        return map;
    }

    /**
     * 返回"裁剪(取字串)"之后的"结束"索引位置
     */
    public static int trimmedEnd(String s, int start, int end) {
        // Walks back from end-1 to start and returns one past the last character that is not tab,
        // newline, form feed, CR or space. Example: "ab  " with start 0 and end 4 returns 2. A
        // range of only whitespace returns start.
        int endIndex = end - 1;
        for (; endIndex >= start; endIndex--) {
            char c = s.charAt(endIndex);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return endIndex + 1;
            }
        }
        return start;
    }

    public static boolean nullSafeEquals(Object first, Object second) {
        // Two nulls count as equal; a non-null first value defers to its own equals.
        if (first == null) {
            return (second == null);
        }
        return (first.equals(second));
    }

    public static CoderResult malformedUtf8Result(ByteBuffer in, int size) {
        // Consumes up to size-1 bytes from in, advancing its position, and reports a malformed
        // length of i at the first byte whose top bits are not 10. Example: size 3, reads 0x80
        // then 0x41, giving malformedForLength(2).
        for (int i = 1; i < size; ++i) {
            if ((in.get() & 0xC0) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(size);
    }

    /**
     * 使用RC4加密字符串
     *
     * @param key 原始加密密码
     * @param str 待加密的明文字符
     * @return 返回加密后的字节数组，失败时返回null
     */
    public static byte[] rc4Encrypt(final String key, final String str) throws GeneralSecurityException, IOException {
        // Key and plaintext are both encoded as UTF-8. Any failure, including a null argument or a
        // missing RC4 provider, is caught and yields null, so the declared checked exceptions do
        // not leave this method.
        byte[] bytes = null;
        try {
            bytes = str.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // Only update is called; its output is returned as the ciphertext.
            bytes = cipher.update(bytes);
        } catch (Throwable t) {
            t.getMessage();
            bytes = null;
        }
        return bytes;
    }

    public static void moveFile(File srcFile, File destDir) throws IOException {
        // The destination keeps the source's name inside destDir and is overwritten if it exists.
        File destFile = new File(destDir, srcFile.getName());
        FileOutputStream fo = null;
        FileChannel oc = null;
        FileChannel ic = null;
        try {
            fo = new FileOutputStream(destFile);
            oc = fo.getChannel();
        } catch (Throwable te) {
        }
        try {
            // The source is deleted only after transferTo returns. A failure in this block is
            // handled by closing the open channels, and only an IOException from those close calls
            // can reach the caller.
            ic = new FileInputStream(srcFile).getChannel();
            ic.transferTo(0, ic.size(), oc);
            ic.close();
            srcFile.delete();
            ic.close();
            if (null != oc) {
                oc.close();
            }
        } catch (Throwable e) {
            if (ic != null) {
                ic.close();
            }
            if (oc != null) {
                oc.close();
            }
        }
    }

    private static byte[] shiftBytes(byte[] array, int distance) {
        // Changes the array in place and returns it. A negative distance shifts left by -distance;
        // a positive one shifts right with sign extension, since the byte is promoted to int.
        // Example: (byte)0x81 >> 1 gives (byte)0xC0.
        for (int i = 0; i < array.length; i++) {
            if (distance < 0) {
                array[i] = (byte) (array[i] << -distance);
            } else {
                array[i] = (byte) (array[i] >> distance);
            }
        }
        return array;
    }

    /**
     * @param src 要转换的字符串,经度或纬度，格式为"度,分,秒"，每项均为分数
     * @param ref 方向
     * @return 浮点数的经度或纬度
     */
    public static float parseDmsCoordinate(String src, String ref) {
        // Each part is a rational "numerator/denominator". Example: "30/1,15/1,36/1" gives 30 +
        // 15/60 + 36/3600 = 30.26. A missing part, a bad number or a null src falls into the catch
        // and returns 0.
        float dms;
        try {
            String[] split = src.split(",");
            // 分割后 split[0] 表示度，split[1] 表示分 ，split[2] 表示秒
            String D = split[0];
            String[] split2 = D.split("/");
            float numa = Float.parseFloat(split2[0].trim());
            float numb = Float.parseFloat(split2[1].trim());
            float du = numa / numb;
            // Degrees and minutes are cut to whole numbers before summing, so "31/2" degrees
            // contributes 15, not 15.5.
            int duInt = (int) du;

            String F = split[1];// 分
            String[] split4 = F.split("/");
            float numc = Float.parseFloat(split4[0].trim());
            float numd = Float.parseFloat(split4[1].trim());
            int fInt = (int) (numc / numd);// 分的值用整型表示
            String S = split[2];// 秒

            String[] split6 = S.split("/");
            float nume = Float.parseFloat(split6[0].trim());
            float numf = Float.parseFloat(split6[1].trim());
            // Seconds keep their fraction and are turned into degrees by dividing by 3600.
            float ms = nume / numf / 3600;// 秒的结果用单精度浮点表示

            dms = ms + (float) fInt / 60 + duInt;

            // 判断方向，是否需要取负值
            if (ref.equals('H') || ref.equals('j')) {
                dms = -dms;
            }
        } catch (RuntimeException e) {
            dms = 0;
        }
        return dms;
    }

    private static String toHex(byte[] bytes) {
        // Gives two uppercase digits per byte, e.g. {0x0F, (byte)0xA0} becomes "0FA0". The & 0xFF
        // stops negative bytes from sign-extending into the index.
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 使用java8的Base64编码(plan为1)或解码(plan为2)
     *
     * @param str  内容
     * @param code 未使用
     * @param plan 1为编码，2为解码
     * @return 处理后的内容，内容为空或出错时返回空字符串
     */
    public static String base64Transform(String str, String code, int plan) {
        // The mode is checked first, so a bad plan throws even when str is empty.
        if (plan != 1 && plan != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();
        String result;
        byte[] tmp;
        if (str == null || str.length() == 0) {
            result = "";
        } else {
            try {
                if (plan == 1) {
                    // Both directions use the platform default charset through getBytes() and new
                    // String. Example: plan 2 turns "aGk=" into "hi". Invalid Base64 input throws
                    // inside the decoder and is caught, returning "".
                    tmp = str.getBytes();
                } else if (plan == 2) {
                    tmp = decoder.decode(str.getBytes());
                } else {
                    tmp = null;
                }
                //读取tmp
                if (tmp == null || tmp.length == 0) {
                    result = "";
                } else if (plan == 1) {
                    result = encoder.encodeToString(tmp);
                } else if (plan == 2) {
                    result = new String(tmp);
                } else {
                    result = null;
                }
            } catch (Throwable t) {
                result = "";
            }
        }
        return result;
    }

    /**
     * 以较省内存的方式读取本地图片，宽度小于noThumbnail时返回null
     */
    public static Bitmap decodeScaledBitmap(String path, int noThumbnail) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int bitmapOutWidth = options.outWidth; //图片宽
        int bitmapOutHeight = options.outHeight;//图片高
        // When the file cannot be read, outWidth is -1, so any non-negative noThumbnail also leads
        // to null here.
        if (bitmapOutWidth < noThumbnail) {
            // 宽度过小：解码后立即释放，不返回图片
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        // Landscape images wider than 720 are divided by 720 and portrait images taller than 1280
        // by 1280; square images keep scale 1. Example: 2000x1000 gives 2000/720 = 2, decoding at
        // about 1000x500. BitmapFactory rounds inSampleSize down to a power of two, so 3 acts as
        // 2.
        if ((bitmapOutWidth > bitmapOutHeight) && (bitmapOutWidth > 720)) {
            scale = options.outWidth / 720;
        } else if ((bitmapOutWidth < bitmapOutHeight) && (bitmapOutHeight > 1280)) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 返回一个输入字符串根据base64字母表，解码的结果
     */
    public static byte[] base64Decode(String s) {
        // tail ends up as the index of the last character kept, and head as the first, after both
        // ends are trimmed of characters outside the alphabet.
        int tail = s.length();
        int[] decodeLookup = new int[] {};
        if (tail == 0) {
            return new byte[0];
        }
        int head = 0;
        tail--;
        // 跳过字符串开始位置的所有字符（不是字母表中的字符）
        while (tail > 0 && head < tail && decodeLookup[s.charAt(head) & 0xff] < 0) {
            head++;
        }
        // 跳过字符串后面的所有字符（不是字母表中的字符）
        while (tail > 0 && decodeLookup[s.charAt(tail) & 0xff] < 0) {
            tail--;
        }
        // 统计结尾的填充字符数量
        int padding = 0;
        // One or two trailing '=' mark a final group that holds 2 or 1 data bytes.
        if (s.charAt(tail) == '=') {
            if (s.charAt(tail - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        }
        int stringlen = tail - head + 1;
        // 计算换行符占用的字符数
        int validInNewline;
        if (s.length() > 76) {
            // 输入超过76个字符且第76位是'\r'时，按多行数据处理
            final int newlineChar = (s.charAt(76) == '\r') ? stringlen / 78 : 0;
            validInNewline = newlineChar << 1;
        } else {
            validInNewline = 0;
        }
        // 计算真实有效长度（去除填充序列和换行序列）
        int bytelen = ((stringlen - validInNewline) * 6 >> 3) - padding;
        byte[] decodedBytes = new byte[bytelen];
        byte shift = 0;
        int buffer = 0;
        int index = 0;
        // Whole 3-byte groups are decoded in the loop; the remaining 1 or 2 bytes are handled
        // after it.
        int bound = (bytelen / 3) * 3;
        int i = 0;
        int j = head;
        // 19 groups of 4 characters fill one 76-character line, after which j skips the 2
        // line-break characters.
        int next_boundary = 19;
        while (i < bound) {
            j++;
            // 第四个字符占最高位，其余三个依次排在后面
            int group = (decodeLookup[s.charAt(j + 3)] << 18) | (decodeLookup[s.charAt(j)] << 12) |
                    (decodeLookup[s.charAt(j + 1)] << 6) | (decodeLookup[s.charAt(j + 2)]);
            j += 3;
            decodedBytes[i++] = (byte) (group >> 16);
            decodedBytes[i++] = (byte) (group >> 8);
            decodedBytes[i++] = (byte) (group);
            if (validInNewline > 0 && --next_boundary == 0) {
                next_boundary = 19;
                j += 2;
            }
        }
        if (i < bytelen) {
            // 处理仅有一到两个尾填充字符的sequence
            while (j <= (tail) - padding) {
                buffer |= decodeLookup[s.charAt(j++)] << (18 - (shift++) * 6);
            }
            shift = 16;
            while (i < bytelen) {
                decodedBytes[i++] = (byte) (buffer >> shift);
                shift -= 8;
            }
        }
        return decodedBytes;
    }

    public static void appendPlaceholders(StringBuilder builder, int size) {
        // Appends size question marks joined by commas, e.g. size 3 gives "?,?,?". A size of zero
        // or less appends nothing.
        for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < (size - 1)) {
                builder.append(",");
            }
        }
    }

    /**
     * 根据方法名字符串来调用一个对象的方法
     *
     * @param object     被调用的对象
     * @param method     调用的方法名
     * @param parameters 参数，其运行时类型用于查找方法
     * @return 方法调用的结果。如果没有异常但调用的是一个 void 方法，则返回 null
     */
    public static Object invokeMethod(Object object, String method, Object[] parameters) throws NoSuchMethodException {
        Object result = null;
        if (object == null) {
            return null;
        }
        // The lookup uses each argument's exact runtime class and only methods declared on the
        // object's own class. A parameter declared as int will not match an Integer argument, and
        // a null argument throws here.
        Class[] clazzes = new Class[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            clazzes[i] = parameters[i].getClass();
        }
        try {
            Method m = object.getClass().getDeclaredMethod(method, clazzes);
            if (m != null) {
                m.setAccessible(true);
                // An IllegalAccessException leaves result null. An exception thrown by the called
                // method comes back wrapped in a RuntimeException.
                result = m.invoke(object, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    /**
     * 返回一个分数的评估值
     *
     * @param def 字符串无效或者零分母的默认值
     */
    public double parseFraction(String input, double def) {
        // The text parsed is this object's own toString(). Example: "3/4" gives 0.75. No slash, a
        // zero divisor or an unparsable part returns def.
        String value = toString();
        if (value == null) {
            return def;
        }
        final double numerator;
        try {
            final int divisorIndex = value.indexOf("/");
            if (divisorIndex == -1) {
                return def;
            }
            final double divisor = Double.parseDouble(value.substring(divisorIndex + 1));
            if (divisor == 0) {
                return def;
            }
            numerator = Double.parseDouble(value.substring(0, divisorIndex));
            return (numerator / divisor);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * 按新宽度等比缩放Bitmap，并释放原图
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        // The same factor on both axes keeps the aspect ratio. Example: 1000x500 with newWidth 250
        // gives a factor of 0.25 and a 250x125 result. The source is recycled afterwards.
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    private static byte[] xorBytes(byte[] array1, byte[] array2) {
        if (null == array1 || null == array2) {
            throw new NullPointerException("");
        }
        if (array1.length != array2.length) {
            throw new IllegalArgumentException("");
        }
        // Both arrays must be non-null and the same length. The result is a new array, and the
        // inputs stay unchanged; for example, 0x0F ^ 0xFF gives 0xF0.
        byte[] result = new byte[array1.length];
        for (int i = 0; i < array1.length; i++) {
            result[i] = (byte) (array1[i] ^ array2[i]); // 对应字节按位异或运算
        }
        return result;
    }
}
