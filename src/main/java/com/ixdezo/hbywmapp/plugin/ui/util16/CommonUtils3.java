/*
 * Static, stateless helpers with no common thread: value and type checks, string scanning,
 * encoding and digests (DES, MD5, Base64, hex), Android network and bitmap handling, and map
 * building. The class has no fields, so no method depends on another having been called first.
 * decodeBitmapFromIntent repeats the sampling steps of decodeSampledBitmap rather than calling it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CommonUtils3 {
    /**
     * 判断两个double是否相等
     */
    public static boolean equalDoubles(Double obj1, Double obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        if (obj2 == null) {
            return false;
        }
        // Primitive comparison means NaN never equals NaN, and 0.0 equals -0.0, unlike
        // Double.equals.
        return obj1.doubleValue() == obj2.doubleValue();
    }

    /**
     * 将primitive类型转换成对应的包装类型
     *
     * @param clazz 需要转换的primitive类型或其他类型
     */
    public static Class<?> toWrapperClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        // A class that is not primitive, such as String.class or Integer.class, falls through and
        // is returned unchanged.
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            } else if (int.class == clazz) {
                return Integer.class;
            } else if (long.class == clazz) {
                return Long.class;
            } else if (short.class == clazz) {
                return Short.class;
            } else if (byte.class == clazz) {
                return Byte.class;
            } else if (double.class == clazz) {
                return Double.class;
            } else if (float.class == clazz) {
                return Float.class;
            } else if (char.class == clazz) {
                return Character.class;
            } else if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    public static String encryptDesBase64(String strPlain, String strKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {

        SecretKeyFactory infactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key in the platform default charset and throws
        // InvalidKeyException if there are fewer than 8.
        SecretKey inSecret = infactory.generateSecret(new DESKeySpec(strKey.getBytes()));

        byte[] byPlainText = strPlain.getBytes();
        // The BC provider is requested by name, so NoSuchProviderException is thrown when it is
        // not installed. ZeroBytePadding fills the last 8-byte block with zeros, so a 10-byte
        // plaintext becomes 16 bytes of ciphertext, or 24 Base64 characters.
        Cipher incipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        incipher.init(Cipher.ENCRYPT_MODE, inSecret);
        byte[] byResult = incipher.doFinal(byPlainText);
        return Base64.getEncoder().encodeToString(byResult);

    }

    /**
     * 反向跳过空格，如果数组长度为10，则start为0，end为10
     */
    public static int skipWhitespaceBackward(String src, int start, int end) {
        // Walks from end-1 down to start and returns the exclusive end just past the last
        // non-whitespace character. For example, "ab  " with 0 and 4 gives 2; a range of only
        // whitespace gives start.
        for (int i = end - 1; i >= start; i--) {
            switch (src.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    private Method findMethod(String name2, Class<?>[] paramTypes2)
            throws NoSuchMethodException {

        Class<?> someClass = System.class;
        try {
            // getMethod finds public methods, including inherited ones. The fallback
            // getDeclaredMethod also finds non-public methods, but only those System declares
            // itself.
            return System.class.getMethod(name2, paramTypes2);
        } catch (NoSuchMethodException e) {
            try {
                return someClass.getDeclaredMethod(name2, paramTypes2);
            } catch (NoSuchMethodException e0) {
                // 只查找System本身声明的方法，不查找父类
                throw new NoSuchMethodException();
            }
        }
    }


    /**
     * 跳过前面空格，比如数组长度为10，则start为0，end为10
     */
    public static int skipWhitespace(String src, int start, int end) {
        // Returns the index of the first character in [start, end) that is not tab, newline, form
        // feed, carriage return or space. For example, "  ab" with 0 and 4 gives 2; if the whole
        // range is blank, end is returned.
        for (int i = start; i < end; i++) {
            switch (src.charAt(i)) {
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
        return end;
    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context is reported as connected rather than as offline.
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    // A network counts only when it is both available and in the CONNECTED state.
                    // Any exception, such as a missing service, falls through to false.
                    if (anInfo.isAvailable()
                            && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 根据intent参数，选取合适的值填充到Bitmap的options中
     *
     * @param maxWidth 图片宽度小于该值时返回null
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int maxWidth) {
        // A null intent throws NullPointerException here; only a null URI gives null.
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        // 路径始终为空，此方法总是返回null
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // From here the steps match decodeSampledBitmap: a bounds-only pass, a width check against
        // maxWidth, then a sampled decode.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        if (imageWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSample = 1;

        if (imageWidth > imageHeight && imageWidth > 720) {
            inSample = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            inSample = options.outHeight / 1280;
        }
        if (inSample <= 0) {
            inSample = 1;
        }
        options.inSampleSize = inSample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeSampledBitmap(String path, int maxWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // An image narrower than maxWidth is decoded in full, recycled at once and reported as
        // null.
        if (imageWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSample = 1;

        // Landscape images are scaled to about 720 wide and portrait images to about 1280 high,
        // using integer division. For example, 3000x2000 gives 3000/720 = 4. 1000x1500 gives
        // 1500/1280 = 1. A square image keeps a sample size of 1.
        if (imageWidth > imageHeight && imageWidth > 720) {
            inSample = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            inSample = options.outHeight / 1280;
        }
        // Guards against a zero or negative sample size before it is set on the options.
        if (inSample <= 0) {
            inSample = 1;
        }
        options.inSampleSize = inSample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static <T, S> Map<Object, Object> toMap(Object[] keyValues) {
        // Empty and odd-length arrays both give the immutable empty map, so pairs are never partly
        // applied.
        if (keyValues.length == 0) {
            return Collections.emptyMap();
        }
        if (keyValues.length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity only. For example, 6 elements (3 pairs) gives 6*2/3+1 = 5.
        int size = keyValues.length * 2 / 3 + 1;
        HashMap<Object, Object> map = new HashMap<Object, Object>(size);
        Object key = null;
        for (int i = 0; i < keyValues.length; i++) {
            try {
                // Even indices are keys and odd indices are the values for the key just read. A
                // repeated key keeps its last value, and null keys and values are stored as given.
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable ex) {
                continue;
            }

        }
        return map;
    }

    /**
     * 质量压缩方法,
     *
     * @param image 需要压缩的图像
     * @param size  需要压缩到的大小，单位为字节
     */
    public static byte[] compressBitmapToSize(Bitmap image, long size) {
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            // Starts at JPEG quality 100 and lowers it in steps of 10, so there are at most 10
            // retries. At quality 0 the loop stops even if the output is still larger than size.
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);

            while (options > 0 && baos.toByteArray().length > size) {
                baos.reset();// 清空baos
                options -= 10;// 每次都减少10
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            }
            // The input bitmap is recycled, so callers must not draw or reuse it after this call.
            if (!image.isRecycled()) {
                image.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Checks for continuation bytes.
     *
     * @param byteBuffer 待检查的字节缓冲
     * @param size       字符的字节数
     */
    public static CoderResult malformedContinuationResult(ByteBuffer byteBuffer, int size) {
        int i = 1;
        // Checks the size-1 bytes after the lead byte, reading each one and advancing the buffer.
        // The first byte not of the form 10xxxxxx ends the check with a malformed length equal to
        // the bytes counted so far. For example, size 3 with bytes 0x85 then 0x41 gives
        // malformedForLength(2).
        while (i < size) {
            // Not a continuation marker byte
            if ((byteBuffer.get() & ((byte) 0xC0)) != ((byte) 0x80)) {
                return CoderResult.malformedForLength(i);
            }
            i++;
        }
        return CoderResult.malformedForLength(size);
    }

    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        String hs = "";
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input can hash differently on
        // devices with other defaults.
        md5.update(input.getBytes());
        byte[] result = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : result) {
            // Masking with 0xFF avoids negative hex. Left-padding to two digits makes the result
            // always 32 lowercase hex characters, so byte 0x0a becomes "0a" and not "a".
            String hv = Integer.toHexString(b & 0xFF);
            while (hv.length() < 2) {
                hv = "0" + hv;
            }
            sb.append(hv);
        }
        hs = sb.toString();
        return hs;
    }

    /**
     * Base64解码
     */
    public static byte[] base64Decode(String src) {
        int length = src.length();
        int tail = 0;
        // 解码表为空，长度大于1的输入在查表时会越界
        int[] decodeTable = new int[0];
        // Empty input returns an empty array before the table is consulted.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Both loops trim characters whose table entry is negative from each end, leaving start
        // and end on the outermost valid characters.
        for (start = 0; start < end && decodeTable[src.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && decodeTable[src.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // One or two trailing '=' characters set padding, which is subtracted from the output
        // length.
        if (src.charAt(end) == '=') {
            if (src.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        // If index 76 holds '\r', the input is treated as 76-character lines ending in CRLF, so
        // each 78 characters carry 2 separator characters.
        if (length > 76) {
            separatorCount = (src.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Each character carries 6 bits. For example, "TWE=" has 4 characters, so (4*6)>>3 = 3,
        // minus 1 for padding, gives 2 bytes.
        int outLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] out = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int outIndex = 0;
        int groupCount = 0;
        while (outIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = decodeTable[src.charAt(fourth)] << 18 | decodeTable[src.charAt(start)] << 12
                    | decodeTable[src.charAt(second)] << 6 | decodeTable[src.charAt(third)];
            out[outIndex++] = (byte) (bits >> 16);
            out[outIndex++] = (byte) (bits >> 8);
            out[outIndex++] = (byte) bits;
            // 每19组后跳过换行符
            if (separatorCount > 0 && ++groupCount == 19) {
                // 19 groups of 4 characters fill a 76-character line; adding 2 steps over the CR
                // and LF.
                fourth += 2;
                start = fourth;
                groupCount = 0;
            } else {
                start = fourth;
            }
        }
        if (outIndex < outLength) {
            int shiftIndex = 0;
            // Leftover characters before the padding are packed 6 bits each, from bit 18 downward.
            // Bytes are then taken from bit 16, then bit 8, until outLength is reached.
            for (; start <= end - padding; start++) {
                tail |= decodeTable[src.charAt(start)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            int shift = 16;
            for (; outIndex < outLength; outIndex++) {
                out[outIndex] = (byte) (tail >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    /**
     * 获取图片平均底色
     */
    public final static int averageBottomRowColor(Bitmap bit) {
        // Samples the last row of pixels (y = height-1).
        int startx = 0, height = bit.getHeight() - 1, width = bit.getWidth(), stopx = width - 1;

        int alpha = 0, red = 0, green = 0, blue = 0;

        for (int x = startx; x < stopx; x++) {
            int color = bit.getPixel(x, height);
            // Each channel is summed separately and then divided by width to get an integer
            // average. The four averages are repacked into a single ARGB int.
            alpha += (color & 0xff000000) >> 24;
            red += (color & 0x00ff0000) >> 16;
            green += (color & 0x0000ff00) >> 8;
            blue += (color & 0x000000ff) >> 0;
        }

        alpha /= width;
        red /= width;
        green /= width;
        blue /= width;

        return alpha << 24 | red << 16 | green << 8 | blue << 0;
    }


    /**
     * 将字符串数组转换成对应byte数组 ,这里会将2个字符转换成一个字符
     */
    public static byte[] hexToBytes(String hexString) {
        // Two hex digits make one byte, and an odd trailing character is ignored. For example,
        // "0aff" gives {10, -1}. A non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int j = i * 2;
            int k = Integer.valueOf(hexString.substring(j, j + 2), 16);
            bytes[i] = (byte) k;
        }
        return bytes;
    }
}
