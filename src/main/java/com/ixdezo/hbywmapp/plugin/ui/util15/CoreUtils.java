/*
 * Static helpers for reflection, bitmaps, Parcel and JSON reading, buffer positions, equality and
 * text spans, plus DES, RC4 and MD5 routines. No fields are kept, so calls are independent. The
 * DES and RC4 routines encode strings with the platform default charset and UTF-8 respectively,
 * and desEncrypt needs the "BC" security provider installed. The only instance method, parseRatio,
 * depends on the object's own toString rather than on its argument.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreUtils {
    /**
     * Maps each primitive class and void to its wrapper, for example char.class to
     * Character.class, and passes other classes and null through unchanged.
     */
    public static Class<?> wrapPrimitive(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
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
        }
        return clazz;
    }

    /**
     * Returns the index of the first element whose runtime class is exactly target; subclasses and
     * nulls are skipped, and -1 means none was found.
     */
    public static int indexOfClass(
            Object[] src, Class<?> target) {
        if (src == null || 0 == src.length) {
            return -1;
        }
        int count = src.length;
        for (int i = 0; i < count; i++) {
            if ((null == src[i]) || !src[i].getClass().equals(target)) {
                continue;
            }

            return i;
        }

        return -1;
    }

    /**
     * Scales both axes by width divided by the current width, so 800x600 to 400 gives 400x300, and
     * recycles the source bitmap.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float scale = (float) width / bw;
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        Bitmap dst = Bitmap.createBitmap(bitmap,
                0, 0, bw, bh, m, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dst;
    }

    /**
     * Appends count comma-separated "?" marks, such as "?,?" for 2; a count of 0 or less appends
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Consumes the parcel's next string and returns it parsed, or null when it is empty or not
     * valid JSON.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonStr = parcel.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonStr);
        } catch (JSONException e) {
        }
        return jsonArray;
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when limitLen is non-zero
     * and limitOut - limitIn is at least limitLen: 2, 10 and 8 give 8 >= 8 and OVERFLOW; otherwise
     * UNDERFLOW.
     */
    public static CoderResult coderResultFor(ByteBuffer byteBuffer,
                                             int limitIn, int limitOut, ByteBuffer outBuffer, int limitOff, int limitLen) {
        ((Buffer) byteBuffer).position(limitIn);
        ((Buffer) outBuffer).position(limitOff);
        if (limitLen != 0
                && limitOut - limitIn >= limitLen) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Compares primitive values with ==, so two nulls are equal, NaN never equals NaN, and 0.0
     * equals -0.0.
     */
    public static boolean nullSafeEqualsDouble(Double d1, Double d2) {
        return (d1 == null) ? (d2 == null) : (d2 != null && d1
                .doubleValue() == d2.doubleValue());
    }

    // 解析的是当前对象的 toString()，传入的字符串不参与计算
    public double parseRatio(String ratio, double defaultRatio) {
        // Worked case: a toString of "16/9" splits at the slash and returns 16/9 = 1.777...; a
        // missing slash, a zero denominator or an unparsable number returns defaultRatio.
        String s = toString();
        if (s == null) {
            return defaultRatio;
        }
        try {
            int spit = s.indexOf("/");
            if (spit == -1) {
                return defaultRatio;
            }
            String subOne = s.substring(spit + 1);
            double one = Double.parseDouble(subOne);
            if (one == 0) {
                return defaultRatio;
            }
            String subZero = s.substring(0, spit);
            double zero = Double.parseDouble(subZero);
            return zero / one;
        } catch (NumberFormatException e) {
            return defaultRatio;
        }
    }

    /**
     * A displayStart of -1 is treated as 0, and spans are set only when the text has at least
     * displayStart + 10 characters; each span covers a fixed offset range from displayStart up to
     * displayStart + 10.
     */
    public static SpannableString createSpannedText(String text, int displayStart, Context context) {
        final SparseArray<Object> spans = new SparseArray<Object>();
        SpannableString ss = new SpannableString(text);

        if (displayStart == -1) {
            displayStart = 0;
        }

        if (ss.length() >= displayStart + 10) {
            ss.setSpan(spans.get(displayStart), displayStart, displayStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(displayStart), displayStart + 2, displayStart + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(displayStart), displayStart + 3, displayStart + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(displayStart), displayStart + 5, displayStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(displayStart), displayStart + 6, displayStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(displayStart), displayStart + 8, displayStart + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(displayStart), displayStart + 9, displayStart + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    /**
     * des加密的的方法
     *
     * @param strTobeEncrypt 明文
     * @param tripleDESKey   密钥
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchProviderException
     */
    public static String desEncrypt(String strTobeEncrypt, String tripleDESKey)
            throws NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException {
        // 实例化DES密钥
        SecretKeyFactory secretkeyfactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key and throws InvalidKeyException if it has
        // fewer.
        DESKeySpec spec = new DESKeySpec(tripleDESKey.getBytes());
        SecretKey skey = secretkeyfactory.generateSecret(spec);
        // 要加密的字节
        byte[] src = strTobeEncrypt.getBytes();
        // 实例化Cipher对象
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        cipher.init(Cipher.ENCRYPT_MODE, skey);
        byte[] resultByte = cipher.doFinal(src);
        // The ciphertext is returned as standard Base64 text.
        String result = java.util.Base64.getEncoder().encodeToString(resultByte);
        return result;
    }
    //  RC4加密
    public static byte[] rc4Encrypt(String key,String string) throws GeneralSecurityException, IOException {

        try {
            // Encrypts the UTF-8 bytes of string with an RC4 key built from the UTF-8 bytes of
            // key. RC4 is a stream cipher, so update returns ciphertext of the same length as the
            // input; any failure returns null and is not thrown.
            Cipher cipher = Cipher.getInstance("RC4");
            Key secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] inBytes = string.getBytes("UTF-8");
            return cipher.update(inBytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }
    /**
     * Two nulls are equal; otherwise the result comes from o1.equals(o2).
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        return (o1 == null ? o2 == null : o1.equals(o2));
    }




    /**
     * Hashes the string's default-charset bytes with MD5 and returns 32 lowercase hex characters.
     */
    public static final String md5Hex(final String str)
            throws NoSuchAlgorithmException {
        final MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes());
        final byte[] bytes = md5.digest();
        final StringBuilder sb = new StringBuilder();

        for (final byte b : bytes) {
            String tmp;
            // Left-pads each byte's hex form to two digits, so 0x0a becomes "0a", not "a".
            for (tmp = Integer.toHexString(b & 0xff); tmp.length() < 2;
                 tmp = "0" + tmp) {
                ;
            }

            sb.append(tmp);
        }

        return sb.toString();
    }



    /**
     * Picks the larger of the width and height ratios so the scaled image covers the target on
     * both axes: 300x100 into 150x150 uses 1.5 over 0.5 and gives 450x150. The source bitmap is
     * recycled after scaling.
     */
    public static Bitmap scaleToFit(Bitmap oldBitmap, float curWidth,
                                    float curHeight) {
        if (oldBitmap == null) {
            return null;
        }
        float oldWidth = oldBitmap.getWidth();
        float oldHeight = oldBitmap.getHeight();

        Matrix matrix = new Matrix();
        float scale = curWidth / oldWidth;
        float scaleY = curHeight / oldHeight;
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap nbm = Bitmap.createBitmap(oldBitmap, 0, 0, (int) oldWidth,
                (int) oldHeight, matrix, true);
        if (!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        return nbm;
    }

    /**
     * Reads pixels along the bottom row, sums the alpha, red, green and blue channels separately,
     * divides each sum by the bitmap width and packs the results back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap m) {
        int y = m.getHeight() - 1;
        int width = m.getWidth();
        int step = width - 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int pixel;
        for (int x = 0; x < step; x++) {
            pixel = m.getPixel(x, y);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += pixel & 0x000000FF;
        }

        a /= width;
        r /= width;
        g /= width;
        b /= width;
        pixel = a << 24 | r << 16 | g << 8 | b;
        return pixel;
    }

    // 只遍历两个对象的键，不写入结果
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] objs = new JSONObject[]{first, second};
            for (JSONObject obj : objs) {
                if (obj == null) {
                    continue;
                }
                Iterator<String> keyIt = obj.keys();
                while (keyIt.hasNext()) {
                    keyIt.next();
                }
            }

            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
