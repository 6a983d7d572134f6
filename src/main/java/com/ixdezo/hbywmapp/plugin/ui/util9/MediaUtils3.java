/*
 * Static helpers for image decoding and JPEG compression, DES encryption and Base64 conversion,
 * null-aware equality, fraction parsing, pixel colour averaging, primitive-to-wrapper class
 * mapping and whitespace skipping. The methods share no state and never call one another, so each
 * can be changed on its own. Callers should note that compressToMaxBytes recycles the bitmap it is
 * given. parseFraction is the only instance method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MediaUtils3 {

    public static int findIndexOfClass(Object[] arr, Class cls) {
        if (arr == null || arr.length == 0) {
            return -1;
        }

        int idx = 0;
        int len = arr.length;

        for (; idx < len; ++idx) {
            if (arr[idx] == null)
                continue;

            // Only an exact class match counts, so with cls = Number.class an Integer element is
            // not found; the first matching index wins and null elements are skipped.
            if (arr[idx].getClass().equals(cls)) {
                return idx;
            }
        }

        return -1;
    }

    /** 按尺寸缩放解码图片，宽度小于阈值时返回 null
     * @param mThreshold 最小宽度
     */
    public static Bitmap decodeScaledBitmap(String path, final int mThreshold) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, so the size
        // checks below cost no bitmap memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        if (w < mThreshold) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if ((bitmap != null) && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }

        final int maxW = 720;
        final int maxH = 1280;
        int scale = 1;
        // Example: a 2000x1000 landscape image gives 2000 / 720 = 2, and a 1080x2560 portrait
        // gives 2560 / 1280 = 2. Square images match neither branch and keep scale 1.
        if ((w > h) && (w > maxW)) {
            scale = options.outWidth / maxW;
        } else if ((w < h) && (h > maxH)) {
            scale = options.outHeight / maxH;
        }

        // The decoder treats inSampleSize as a power-of-two hint, so a computed 3 may decode at
        // half size rather than a third.
        options.inSampleSize = (scale > 0) ? scale : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            // Two nulls are equal, and a null never equals a non-null value.
            return b == null;
        }
        return a.equals(b);
    }

    public static boolean floatObjectsEqual(Float a, Float b) {
        Float floatA = a;
        if (a == null) {
            return b == null;
        }

        Float floatB = b;
        if (b == null) {
            return false;
        }

        // compareTo, unlike ==, treats NaN as equal to NaN and treats 0.0f and -0.0f as different.
        return floatA.compareTo(floatB) == 0;
    }

    /**
     * 字符串 DES 加密，结果为 Base64
     */
    public static String desEncrypt(String input, String password) throws
            NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // getBytes uses the platform default charset, so the same text may encrypt differently on
        // different platforms.
        byte[] inputBytes = input.getBytes();
        byte[] pwd = password.getBytes();

        // DESKeySpec uses the first 8 password bytes and throws InvalidKeyException when there are
        // fewer than 8.
        DESKeySpec dks = new DESKeySpec(pwd);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey key = skf.generateSecret(dks);

        // This needs a security provider registered under "BC", or getInstance throws
        // NoSuchProviderException. Zero padding extends the input to a multiple of 8 bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");    //ECB 模式，零字节填充，BC 提供者
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] output = cipher.doFinal(inputBytes);
        String ret = Base64.getEncoder().encodeToString(output);
        return ret;

    }

    /**
     * @param mode 1=encode, 2=decode
     */
    public static String base64Process(String input, String chartSetName, int mode) {
        // The mode is checked before the empty-input shortcut, so a bad mode throws even for empty
        // input.
        if ((mode != 1) && (mode != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder enc = Base64.getEncoder();
        Base64.Decoder dec = Base64.getDecoder();
        String result = "";
        if ((input == null) || (input.length() == 0)) return result;
        // Any Throwable in here, such as malformed Base64 in decode mode, is swallowed and the
        // empty string is returned.
        try {
            byte[] bytes = null;
            if (mode == 1) {
                bytes = input.getBytes();
            } else if (mode == 2) {
                bytes = dec.decode(input.getBytes());
            }
            // Decoding that yields no bytes, for example input of only padding, also returns the
            // empty string.
            if ((bytes == null) || (bytes.length == 0)) return result;
            if (mode == 1) {
                result = enc.encodeToString(bytes);
            } else if (mode == 2) {
                result = new String(bytes);
            }
        } catch (Throwable e) {

        }
        return result;
    }

    /*压缩图片到指定的文件大小*/
    public static byte[] compressToMaxBytes(Bitmap userImage, long fileMaxSize) {
        if (userImage == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //读取图片到ByteArrayOutputStream
        int options = 100;

        userImage.compress(Bitmap.CompressFormat.JPEG, options, out);
        // Quality steps down 100, 90, …, 0 until the JPEG fits. Example: if quality 100 gives 500
        // KB and 90 gives 300 KB with a 350 KB limit, the quality 90 bytes are returned. At
        // quality 0 the loop stops even if the result is still too large.
        while (options > 0 && out.toByteArray().length > fileMaxSize) {  //循环判断压缩后图片是否大于指定的字节数,大于继续压缩
            out.reset();
            options -= 10;//每次都减少10
            userImage.compress(Bitmap.CompressFormat.JPEG, options, out);//这里压缩options%，把压缩后的数据存放到out中
        }
        // The caller's bitmap is recycled on every non-null path and must not be drawn or reused
        // afterwards.
        if (!userImage.isRecycled())  userImage.recycle();
        return out.toByteArray();
    }

    public double parseFraction(String fraction, double defRet) {
        String str = fraction;
        if (str == null) {
            return defRet;
        }

        double numerator;
        double denominator;
        double ret;
        try {
            // The string splits at the first '/'. The denominator is parsed first, so "3/0"
            // returns defRet before the numerator is read. "3/4" gives 0.75, "3" gives defRet, and
            // "1/2/3" fails to parse "2/3" and gives defRet.
            int qIdx = str.indexOf("/");
            if (qIdx == -1) {
                return defRet;
            } else {
                denominator = Double.parseDouble(str.substring(qIdx + 1));
                if (denominator == 0) {
                    return defRet;
                }

                numerator = Double.parseDouble(str.substring(0, qIdx));
                ret = numerator / denominator;
                return ret;
            }
        } catch (NumberFormatException e) {
            return defRet;
        }
    }

    /**
     * The array is changed in place and that same array is returned. Right shifts sign-extend, so
     * (byte) 0x80 shifted by 1 becomes (byte) 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] <<= (-shift);
            } else {
                data[i] >>= shift;
            }
        }
        return data;
    }

    public static Bitmap decodeScaledBitmapFromIntent(Intent intent, final int mThreshold) {
        // A null data URI yields null before any decoding.
        Uri uri = intent.getData();
        if (uri == null) return null;
        String path = "";
        if (TextUtils.isEmpty(path)) return null;

        // The sizing and threshold rules from here on match decodeScaledBitmap.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        if (w < mThreshold) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if ((bitmap != null) && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }

        final int maxW = 720;
        final int maxH = 1280;
        int scale = 1;
        if ((w > h) && (w > maxW)) {
            scale = options.outWidth / maxW;
        } else if ((w < h) && (h > maxH)) {
            scale = options.outHeight / maxH;
        }

        options.inSampleSize = (scale > 0) ? scale : 1;
        return BitmapFactory.decodeFile(path, options);

    }



    /**
     * The bitmap must have height and width of at least 1, or getPixel or the divisions below
     * throw.
     */
    public static final int getAverageBottomRowColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int color;
        for (int x = 0; x < (width - 1); ++x) {
            color = bitmap.getPixel(x, y);
            alpha += (color & 0XFF000000) >> 24;
            red += (color & 0X00FF0000) >> 16;
            green += (color & 0X0000FF00) >> 8;
            blue += (color & 0X000000FF);
        }
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;

        // The averaged channels are packed back into a single ARGB int in the same layout that
        // getPixel returns.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }








    public static Class<?> wrapPrimitiveClass(Class cls) {
        if (cls == null) return null;
        // Null and non-primitive classes come back unchanged, so wrapping twice is harmless.
        // int.class maps to Integer.class.
        if (!cls.isPrimitive()) return cls;
        if (boolean.class == cls) {
            return Boolean.class;
        } else if (int.class == cls) {
            return Integer.class;
        } else if (long.class == cls) {
            return Long.class;
        } else if (short.class == cls) {
            return Short.class;
        } else if (byte.class == cls) {
            return Byte.class;
        } else if (double.class == cls) {
            return Double.class;
        } else if (float.class == cls) {
            return Float.class;
        } else if (char.class == cls) {
            return Character.class;
        } else if (void.class == cls) {
            return Void.class;
        }
        return cls;
    }

    private static byte[] concatBytes(byte[] bytes1, byte[] bytes2) {
        // Example: lengths 3 and 2 give a 5-byte array with bytes2 starting at index 3. A null
        // argument throws NullPointerException.
        byte[] bytes = new byte[bytes1.length + bytes2.length];
        System.arraycopy(bytes1, 0, bytes, 0, bytes1.length);
        System.arraycopy(bytes2, 0, bytes, bytes1.length, bytes2.length);
        return bytes;
    }




    private static boolean isDotsOnly(char c, String string) {
        // The result is true only for a non-empty string made entirely of '.' characters, so "..."
        // is true and "" is false.
        if ((string == null) || (string.length() == 0)) return false;
        for (int i = 0, len = string.length(); i < len; ++i) {
            if (string.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    public static int skipWhitespace(String rfc822, int startPos, int endPos) {
        int pos = startPos;
        char c = 0;
        // The scan covers startPos up to but excluding endPos, and endPos must not exceed the
        // string length. If startPos is past endPos, the loop does not run and endPos is returned.
        // For "  a" with 0 and 3, the result is 2.
        while (pos < endPos) {
            c = rfc822.charAt(pos);
            // These codes are tab, line feed, form feed, carriage return and space.
            if ((c == 9) || (c == 10) || (c == 12) || (c == 13) || (c == 32)) {
                pos++;
                continue;
            }
            break;
        }

        // 全是空白时返回 endPos
        return Math.min(pos, endPos);
    }



}
