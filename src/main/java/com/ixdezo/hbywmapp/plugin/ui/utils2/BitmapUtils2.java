/*
 * Static helpers grouped in one class: null-aware equality for Float, Double and Object values, a
 * check of UTF-8 continuation bytes, a colour taken from a bitmap's last row, DES and RC4 text
 * encryption, bitmap scaling, URL host matching, whitespace skipping and file moving through
 * FileChannel. It also repeats the primitive-wrapper, index and buffer helpers. The methods share
 * no state, but scaleBitmap recycles the bitmap it is given, so that object must not be used after
 * the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

/**
 * 各种通用工具方法
 */
public class BitmapUtils2 {

    /**
     * 比较两个Float"对象"值是否相等
     * @param f1 待比较的值
     * @param f2 待比较的值
     * @return 相等返回true，否则false
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which == does
        // not.
        return f2 != null && Float.compare(f1, f2) == 0;
    }

    private Method findMethod(String name, Class<?>[] params) throws NoSuchMethodException {
        Class<?> searchType = System.class;

        try {
            // getMethod finds public methods, including inherited ones. Declared methods are
            // searched only when it fails.
            return System.class.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return searchType.getDeclaredMethod(name, params);
                } catch (NoSuchMethodException e2) {
                    searchType = searchType.getSuperclass();
                    if (searchType == null) {
                        throw new NoSuchMethodException();
                    }
                    if (searchType != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * True only for a non-empty label made of '.' characters alone; null or empty gives false.
     */
    private static boolean isAllDots(char lastChar, String label) {
        if (label == null || label.length() == 0) {
            return false;
        }
        int len = label.length();
        for (int i = 0; i < len; i++) {
            if (label.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the dataLength-1 bytes that follow a lead byte, advancing in's position. The first
     * byte not of the form 10xxxxxx gives a malformed length of i; otherwise the whole dataLength
     * is returned. For example, dataLength 3 with bytes 0x80 then 0x41 gives length 2.
     */
    public static CoderResult malformedLength(ByteBuffer in, int dataLength) {
        for (int i = 1; i < dataLength; ++i) {
            // 后续字节必须为10xxxxxx形式
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(dataLength);
    }
    /**
     * 获取图片最后一行的平均颜色
     * @param bm 位图对象
     * @return 颜色
     */
    public static final int averageColor(Bitmap bm) {
        int i, x, r = 0, g = 0, b = 0, a = 0;
        int pixlex;
        // Only the bottom row, y = height-1, is sampled.
        int height = bm.getHeight() - 1;
        int width = bm.getWidth();

        for (x = 0; x < width - 1; x++) {
            pixlex = bm.getPixel(x, height);
            a += ((pixlex & 0xFF000000) >> 24);
            r += ((pixlex & 0x00FF0000) >> 16);
            g += ((pixlex & 0x0000FF00) >> 8);
            b += (pixlex & 0x000000FF);
        }

        i = width;
        return (a / i) << 24 | (r / i) << 16 | (g / i) << 8 | (b / i);
    }

    /**
     * Builds a DES key from the key's bytes in the platform charset, encrypts in ECB mode with
     * zero-byte padding through the "BC" provider and Base64-encodes the result. A key shorter
     * than 8 bytes throws InvalidKeyException.
     */
    public static String desEncryptBase64(String text, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKey deskey;
        deskey = SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(key.getBytes()));
        byte[] result = text.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        result = cipher.doFinal(result);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(result);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int minWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Both axes use the same factor minWidth/width, which keeps the aspect ratio. For example,
        // 1080x1920 scaled to 720 gives 0.667, about 720x1280.
        float scaleWidth = minWidth / (float) width;
        Matrix m = new Matrix();
        // 图片缩放
        m.postScale(scaleWidth, scaleWidth);
        Bitmap sbitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);

        // The source bitmap is recycled after the copy, so the caller must not draw or read the
        // bitmap it passed in.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return sbitmap;
    }

    /**
     * Encrypts the UTF-8 bytes of src with an RC4 key built from the UTF-8 bytes of key. Any
     * failure, such as an unsupported algorithm or a bad key, is caught and returns null instead
     * of throwing.
     */
    public static byte[] rc4Encrypt(String key, String src) throws GeneralSecurityException, IOException {
        try {
            byte[] input = src.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skey);
            byte[] cipherText = cipher.update(input);
            return cipherText;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * 查找数组中第一个类型恰好为instanceClazz的元素
     * 存在时返回其在数组中的索引, 不存在时返回-1
     * @param params 对象数组
     * @param instanceClazz 类
     * @return 类对象在数组中的索引
     */
    public static int indexOfInstance(Object[] params, Class<?> instanceClazz) {
        if (params == null || params.length == 0) {
            return -1;
        }
        for (int i = 0, size = params.length; i < size; i++) {
            // Matching uses exact class equality, so subclass instances and null elements never
            // match.
            if (params[i] != null && params[i].getClass().equals(instanceClazz)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 将基本类型class转换为包装类型class, 如果不是基本类型则原样返回
     * @param primitiveClass 基本数值--class
     * @return 包装数值--class
     */
    public static Class<?> toWrapperClass(Class<?> primitiveClass) {
        if (primitiveClass == null) {
            return null;
        }
        // 是基本类型，返回Java中与其对应的类对象
        if (primitiveClass.isPrimitive()) {
            if (boolean.class == primitiveClass) {
                return Boolean.class;
            } else if (int.class == primitiveClass) {
                return Integer.class;
            } else if (long.class == primitiveClass) {
                return Long.class;
            } else if (short.class == primitiveClass) {
                return Short.class;
            } else if (byte.class == primitiveClass) {
                return Byte.class;
            } else if (double.class == primitiveClass) {
                return Double.class;
            } else if (float.class == primitiveClass) {
                return Float.class;
            } else if (char.class == primitiveClass) {
                return Character.class;
            } else if (void.class == primitiveClass) {
                return Void.class;
            }
        }
        return primitiveClass;
    }

    /**
     * Returns the first index in [index, end) that is not a tab, newline, form feed, carriage
     * return or space, or end if all of them are. For example, "  ab" from 0 to 4 gives 2. end
     * must not exceed the string's length.
     */
    public static int skipWhitespace(String buffer, int index, int end) {
        for (int i = index; i < end; i++) {
            char c = buffer.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }

    /**
     * 判断url是否匹配指定的host
     * @param url          需要判断的完整url
     * @param hostSet      需匹配的host
     * @param forciblyFull 是否强制完全匹配
     * @return true： 匹配，false：不匹配
     */
    public static boolean matchesHost(String url, List<String> hostSet, boolean forciblyFull) {
        if (url == null || hostSet == null || hostSet.isEmpty()) {
            return false;
        }
        // Only the parsed host is compared, so a host name that appears in the path or query
        // doesn't count. A URL with no host gives false.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String h : hostSet) {
            if (TextUtils.isEmpty(h)) {
                continue;
            }
            if (forciblyFull) {
                if (TextUtils.equals(host, h)) {
                    return true;
                }
            } else {
                // In partial mode this is a substring test, so "example.com" matches
                // "m.example.com" and any other host that contains it.
                if (host.contains(h)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 移动文件
    public static void moveFile(File src, File dstPath) throws IOException {
        FileChannel inC = null;
        FileChannel outC = null;
        // The destination is a file with the same name as src inside the directory dstPath.
        File dst = new File(dstPath, src.getName());
        try {
            outC = new FileOutputStream(dst).getChannel();
        } catch (Throwable e) {
        }
        try {
            inC = new FileInputStream(src).getChannel();
            inC.transferTo(0, inC.size(), outC);
            inC.close();
            // The source is deleted only after transferTo returns, so if the copy throws, the
            // source stays where it was.
            src.delete();
            inC.close();
            if (outC != null) {
                outC.close();
            }
        } catch (Throwable e) {
            if (inC != null) {
                inC.close();
            }
            if (outC != null) {
                outC.close();
            }
        }
    }

    /**
     * 比较两个Double"对象"值是否相等
     * @param a 待比较的值
     * @param b 待比较的值
     * @return 相等返回true，否则false
     */
    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null ? true : false;
        }
        // Primitive == means NaN never equals NaN and 0.0 equals -0.0, the opposite of
        // floatEquals.
        return b != null && a.doubleValue() == b.doubleValue();
    }

    /**
     * 比较两个Object"对象"值是否相等
     * @param a 待比较的值
     * @param b 待比较的值
     * @return 相等返回true，否则false
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null ? true : false;
        }
        // Two nulls are equal. Otherwise the result depends only on a's equals method, so
        // objectsEqual(a, b) and objectsEqual(b, a) can differ.
        return a.equals(b);
    }
    
    public static CoderResult checkBufferOverflow(ByteBuffer bbin, int pos, int lim, ByteBuffer bbout, int outPos, int needed) {
        ((Buffer) bbin).position(pos);
        ((Buffer) bbout).position(outPos);
        int available = 0;
        if (needed != 0) {
            available = lim - pos;
        }
        // Follows the same rule as AppUtils2.checkBufferOverflow: OVERFLOW only when needed is
        // non-zero and lim - pos is at least needed.
        return (needed != 0 && available >= needed) ? CoderResult.OVERFLOW
                : CoderResult.UNDERFLOW;
    }
}
