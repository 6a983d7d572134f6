/*
 * Gathers standalone static helpers for bitmap scaling and JPEG compression, Base64 decoding and
 * conversion, DES encryption, null-tolerant equality, class lookup and URL host matching, plus one
 * instance method that reads a fraction from toString. The methods share no state and need no call
 * order. Bitmap helpers recycle the bitmap they are given, so callers must keep only the returned
 * one.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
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

/**
 * 通用工具类3
 */
public class CommonUtils3 {

    /**
     * 将输入/输出缓冲区的位置属性设置到指定位置，并根据剩余长度返回溢出或下溢结果
     */
    public static CoderResult positionBuffers(ByteBuffer bb, int p1, int lim1,
                                              ByteBuffer cb, int p2, int len2) {
        ((Buffer) bb).position(p1);  // 设置输入缓冲区的位置点
        ((Buffer) cb).position(p2);  // 设置输出缓冲区的位置点
        // OVERFLOW means len2 is non-zero and the input still holds at least len2 bytes between p1
        // and lim1. For example, p1 10, lim1 12 and len2 2 give OVERFLOW, and len2 3 gives
        // UNDERFLOW. Both buffers are repositioned whatever the result.
        if (len2 != 0 && lim1 - p1 >= len2)
            return CoderResult.OVERFLOW;
        else
            return CoderResult.UNDERFLOW;
    }

    /**
     * Scales both axes by targetWidth divided by the original width, so the aspect ratio is kept.
     * A 400x300 bitmap with targetWidth 200 uses 0.5 and becomes 200x150. A null bitmap gives
     * null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, int targetWidth) {
        if (originalBitmap == null) {
            return null;
        }

        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // 计算缩放比例
        float scale = (float) targetWidth / originalWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                originalWidth, originalHeight, matrix, true);
        // The input is recycled after the copy is made, so the caller must not draw or read the
        // bitmap it passed in.
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * 将基本类型的Class转换为对应的包装类型，非基本类型原样返回
     */
    public static Class<?> wrapPrimitiveClass(Class cls) {
        if (cls == null) {
            return null;
        }
        // Non-primitive classes, including wrapper classes already, skip this block and come back
        // unchanged. Void.TYPE maps to Void.class as well.
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                cls = Boolean.class;
            } else if (Integer.TYPE == cls) {
                cls = Integer.class;
            } else if (Long.TYPE == cls) {
                cls = Long.class;
            } else if (Short.TYPE == cls) {
                cls = Short.class;
            } else if (Byte.TYPE == cls) {
                cls = Byte.class;
            } else if (Double.TYPE == cls) {
                cls = Double.class;
            } else if (Float.TYPE == cls) {
                cls = Float.class;
            } else if (Character.TYPE == cls) {
                cls = Character.class;
            } else if (Void.TYPE == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }

    /**
     * 将Base64字符串解码为字节数组
     */
    public static byte[] base64Decode(String in) {
        int iLen = in.length();
        int ibuf = 0;
        int[] iCharToDigit = new int[0];

        // An empty string returns an empty array before any character is read.
        if (iLen == 0) return new byte[0];
        int iEnd = iLen - 1;

        // 跳过首尾的非法字符
        int p;
        for (p = 0; p < iEnd && iCharToDigit[in.charAt(p) & 0xff] < 0; p++) {
        }
        for (; iEnd > 0 && iCharToDigit[in.charAt(iEnd) & 0xff] < 0; iEnd--) {
        }

        // 结尾'='填充字符的个数
        int pad;
        // Counts at most two trailing '=' characters, which the decoded length subtracts. Only the
        // last character and the one before it are inspected.
        if (in.charAt(iEnd) == '=') {
            pad = in.charAt(iEnd - 1) == '=' ? 2 : 1;
        } else {
            pad = 0;
        }
        int cCnt = iEnd - p + 1;
        // 换行符占用的字符数
        int sepCnt = iLen > 76
                ? (in.charAt(76) == '\r' ? cCnt / 78 : 0) << 1
                : 0;
        // Every Base64 character carries 6 bits, so the length is the bit count divided by 8,
        // minus the padding. Eight characters with one '=' give (8*6>>3)-1 = 5 bytes.
        int oDataLen = ((cCnt - sepCnt) * 6 >> 3) - pad;

        byte oDecode[] = new byte[oDataLen];             // output 字节阵列变量

        // Rounds the length down to a multiple of 3, the part decoded in whole 4-character groups.
        // 5 bytes give eLen 3, and the last 2 bytes come from the tail loop.
        int eLen = oDataLen / 3 * 3;
        int op = 0;                             // 输出指针索引
        int lineCount = 0;

        // 每次将4个字符解码为3个字节
        while (op < eLen) {
            p++;
            int p1 = p + 1;
            int p2 = p1 + 1;
            int p3 = p2 + 1;
            int bits = iCharToDigit[in.charAt(p3)] << 18 | iCharToDigit[in.charAt(p)] << 12
                    | iCharToDigit[in.charAt(p1)] << 6 | iCharToDigit[in.charAt(p2)];

            oDecode[op++] = (byte) (bits >> 16);
            oDecode[op++] = (byte) (bits >> 8);
            oDecode[op++] = (byte) bits;

            // Nineteen groups of four characters fill one 76-character line, so the index then
            // jumps past the two separator characters.
            if (sepCnt > 0 && ++lineCount == 19) {        // 跳过换行符
                p3 += 2;
                p = p3;
                lineCount = 0;
            } else {
                p = p3;
            }
        }

        // 处理剩余不足3个字节的部分
        if (op < oDataLen) {
            int j = 0;
            for (; p <= iEnd - pad; p++) {
                ibuf |= iCharToDigit[in.charAt(p)] << 18 - j * 6;
                j++;
            }
            int shift = 16;
            for (; op < oDataLen; op++) {
                oDecode[op] = (byte) (ibuf >> shift);
                shift -= 8;
            }
        }

        return oDecode;
    }

    /**
     * DES加密算法
     *
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        // 创建一个密钥工厂
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // 创建一个DESKeySpec对象
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        // 将DESKeySpec对象转换为SecretKey对象
        SecretKey secretKey = factory.generateSecret(desKeySpec);
        // Both the key and the data are turned into bytes with the platform default charset. The
        // same strings can therefore encrypt differently where that default differs.
        byte[] sourceBytes = data.getBytes();
        // The provider is requested by the name "BC", so getInstance throws
        // NoSuchProviderException when no provider of that name is registered. Zero-byte padding
        // extends the data to a multiple of 8 bytes: 5 bytes of input give 8 bytes of ciphertext
        // and 12 Base64 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptCode =
                cipher.doFinal(sourceBytes);
        return Base64.getEncoder().encodeToString(encryptCode);
    }

    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap, float targetWidth, float targetHeight) {
        if (originalBitmap == null) {
            return null;
        }

        float originalWidth = originalBitmap.getWidth();
        float originalHeight = originalBitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = targetWidth / originalWidth;
        float scaleHeight = targetHeight / originalHeight;

        // Picks the larger factor, so the result covers both targets and may exceed one of them. A
        // 100x200 bitmap fit to 50x50 uses 0.5 and becomes 50x100.
        float scaleFactor = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;

        matrix.postScale(scaleFactor, scaleFactor);

        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                (int) originalWidth, (int) originalHeight, matrix, true);
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * The divisor argument is not read. The text comes from this object's toString in the form
     * "a/b". "16/9" gives about 1.78. A missing slash, a zero denominator or a non-numeric side
     * returns defaultReturn.
     */
    public double parseFraction(String divisor, double defaultReturn) {
        String addendS = this.toString();
        if (addendS == null) {
            return defaultReturn;
        }
        double quotient = 0.0;
        try {
            int firstIndex = addendS.indexOf("/");
            if (firstIndex == -1) {
                return defaultReturn;
            }
            String secondString = addendS.substring(firstIndex + 1);
            double secondValue = Double.parseDouble(secondString);

            if (secondValue == 0) {
                return defaultReturn;
            } else {
                String firstString = addendS.substring(0, firstIndex);
                double firstValue = Double.parseDouble(firstString);
                quotient = firstValue / secondValue;
            }
        } catch (NumberFormatException e) {
            return defaultReturn;
        }
        return quotient;
    }

    public static String base64Convert(String input, String outCharsetName, int mode) {

        /*
         * mode：1 - 编码，2 - 解码
         */

        if ((mode != 1) && (mode != 2))
            throw new IllegalArgumentException("wrong mode.");

        // -------------- 创建BASE64转换器 ---------- //
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();


        // Null or empty input gives an empty string in either mode.
        if ((input == null) || (input.length() == 0))
            return "";

        byte[] byteInput = null;
        byte[] byteOutput = null;


        try {
            // -------------- 字符串转换成Byte数组 ---------- //
            if (mode == 1) {
                byteInput = input.getBytes();
            } else if (mode == 2) {
                byteInput = decoder.decode(input.getBytes());

            }

            if ((byteInput == null) || (byteInput.length == 0))
                return "";

            // -------------- 按照指定模式BASE64转换数据 ---------- //
            if (mode == 1) {
                String midResult = encoder.encodeToString(byteOutput);


                return midResult;
            } else if (mode == 2) {
                return new String(byteOutput);

            }

            return null;
        } catch (Throwable t) {


        }
        return "";
    }

    /**
     * Compares primitive values with ==. NaN is therefore never equal to NaN, and 0.0 equals -0.0,
     * unlike Double.equals.
     */
    public static boolean equalDoubles(Double doubleA, Double doubleB) {
        if (doubleA == null)
            return (doubleB == null);
        return (doubleB != null && doubleA.doubleValue() == doubleB.doubleValue());
    }

    public static boolean isBalancedParens(String paren) {
        // An empty string is rejected at once. Any other string must begin with '(' or it returns
        // false on the first character.
        if (paren.length() == 0) return false;

        int leftParen = 0;
        for (int i = 0; i < paren.length(); i++) {
            char c = paren.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else if (c != '(' && c == ')' && leftParen - 1 == 0 && i != (paren.length() - 1)) {
                return false;
            }
            leftParen++;
        }
        return leftParen == 0;
    }

    /**
     * Two nulls are equal. Otherwise the result is whatever valueA.equals returns.
     */
    public static boolean equalsSafe(Object valueA, Object valueB) {
        if (valueA == null) {
            return (valueB == null);
        }
        return valueA.equals(valueB);
    }

    /**
     * 左移或右移字节数组
     */
    private static byte[] shiftBytes(byte[] xs, int offset) {
        // Works in place and returns the same array. A negative offset shifts each byte left by
        // its magnitude. A positive offset shifts right with sign extension, so a negative byte
        // stays negative.
        for (int ii = 0; ii < xs.length; ++ii) {
            if (offset < 0) {
                xs[ii] = (byte) (xs[ii] << (-offset));
            } else {
                xs[ii] = (byte) (xs[ii] >> (offset));
            }
        }

        return xs;
    }

    private static void syncOnDouble(int xs[], Object ys[], int type) {
        if (xs.length == 8) {
            synchronized (Double.class) {
            }
        } else if (xs.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Compress bitmap to specific byte size format
     */
    public static byte[] compressBitmapToSize(Bitmap bmp, long targetSize) {
        // Starts at JPEG quality 100 and drops by 10 until the output fits targetSize or quality
        // reaches 0. The quality-0 result is returned even if it is still too large. A null bitmap
        // gives null.
        int compressedQuality = 100;
        byte[] result = null;
        if (bmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, compressedQuality, baos);

            while (baos.toByteArray().length > targetSize && compressedQuality > 0) {
                baos.reset();
                compressedQuality = compressedQuality - 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, compressedQuality, baos);
            }
            // The bitmap is recycled once compression ends, so the caller cannot reuse it.
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            result = baos.toByteArray();
        }
        return result;
    }

    /**
     * Matches only the exact runtime class, so instances of subclasses are not found. Null
     * elements are skipped, and -1 means no match or an empty or null array.
     */
    public static int indexOfClass(Object[] xs, Class cls) {
        if (xs == null || xs.length == 0) return -1;
        for (int ii = 0, len = xs.length; ii < len; ++ii) {
            final Object o = xs[ii];
            if (o != null && o.getClass().equals(cls)) return ii;
        }
        return -1;
    }

    public static boolean matchesHost(String url, List<String> hosts, boolean exactlyMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // A URL without a host part, such as a bare path, parses to a null host and returns false.
        Uri uri = Uri.parse(url);
        String hostParsed = uri.getHost();
        if (hostParsed == null) {
            return false;
        }
        for (String host : hosts) {
            // Null or empty entries are skipped, so they never match.
            if (TextUtils.isEmpty(host)) {
                continue;
            }
            // Exact mode compares the whole host case-sensitively. The other mode matches any host
            // that contains the entry, so "example.com" matches "a.example.com".
            if (exactlyMatch) {
                if (TextUtils.equals(hostParsed, host)) {
                    return true;
                }
            } else {
                if (hostParsed.contains(host)) {
                    return true;
                }
            }
        }
        return false;
    }
}
