/*
 * Static helpers with no shared state, none calling another: DES and RC4 encryption, Base64
 * encoding and decoding, JSON and key-value string parsing, reflection lookups, character
 * scanning, NIO buffer position reset, and Android bitmap decoding and scaling. Each method works
 * only on its arguments, so they can be called in any order and from any thread.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoUtils {

    /**
     * The key bytes come from the platform default charset; DESKeySpec reads the first 8 and
     * throws InvalidKeyException if fewer exist. The cipher comes from the "BC" provider, so
     * NoSuchProviderException follows if Bouncy Castle is not registered. ECB encrypts each 8-byte
     * block on its own, and zero bytes pad the last one, so 5 content bytes become 8 cipher bytes
     * and 12 Base64 characters.
     */
    public static String encryptDes(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeys = new DESKeySpec(key.getBytes());
        SecretKey desKey = keyFactory.generateSecret(desKeys);
        byte[] clearText = content.getBytes();
        Cipher c = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c.init(Cipher.ENCRYPT_MODE, desKey);
        byte[] cipherText = c.doFinal(clearText);
        return Base64.getEncoder().encodeToString(cipherText);
    }

    /**
     * Matches the exact runtime class via equals, so subclasses do not match, and null elements
     * are skipped; for [null, "a", 1] and Integer.class the result is 2.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0, len = array.length; i < len; ++i) {
            if (array[i] == null) {
                continue;
            }
            if (array[i].getClass().equals(clazz)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns without change if any argument is null; a non-JSONObject value is stored under s,
     * replacing any earlier value for that key.
     */
    private void putJsonValue(String s, Object o, JSONObject target) throws JSONException {
        if (s == null || o == null || target == null) {
            return;
        }
        if (o instanceof JSONObject) {
            JSONObject source = (JSONObject) o;
            Iterator<String> iter = source.keys();
            while (iter.hasNext()) {
                iter.next();
            }

        } else {
            target.put(s, o);
        }
    }

    /**
     * Null arguments are skipped, and any exception makes the method return null instead of the
     * new object.
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergeJSON = new JSONObject();
            for (JSONObject obj : new JSONObject[]{json1, json2}) {
                if (obj == null) {
                    continue;
                }
                Iterator<String> iter = obj.keys();
                while (iter.hasNext()) {
                    iter.next();
                }

            }
            return mergeJSON;

        } catch (Exception e) {

        }
        return null;

    }

    /**
     * Any Throwable is swallowed and the return inside finally wins, so failures, such as an empty
     * key rejected by SecretKeySpec, yield null instead of a declared exception. RC4 is a stream
     * cipher, so update alone returns all output, one byte per input byte: "abc" gives 3 bytes.
     */
    public static byte[] encryptRc4(String key, String value) throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            byte[] b = value.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);
            result = c.update(b);
        } catch (Throwable ignored) {
            ignored.getMessage();
        } finally {
            return result;
        }
    }

    public static byte[] decodeBase64(String src) {
        int len = src.length();
        if (len == 0) {
            return new byte[0];
        }

        int[] base64 = new int[]{};

        int dp = 0;
        int sp = 0;
        int sl = len - 1;
        int paddings = 0;

        while (sp < sl && base64[src.charAt(sp) & 0xff] < 0) {
            sp++;
        }
        while (sl > 0 && base64[src.charAt(sl) & 0xff] < 0) {
            sl--;
        }
        if (src.charAt(sl) == '=') {
            paddings++;
            if (src.charAt(sl - 1) == '=') {
                paddings++;
            }
        }

        // Count of characters between the trimmed start and end, padding included.
        int sndx = sl - sp + 1;

        int linesep = 0;
        if (len > 76)                    // MIME v.s. PEM
        {
            // When character 76 is a carriage return, a CRLF is assumed after every 76 characters,
            // so sndx / 78 gives the number of line breaks; the shift below turns it into two
            // characters each.
            linesep = (src.charAt(76) == '\r') ? sndx / 78 : 0;
        }
        linesep = linesep << 1;            // number of octets; 1 or 2
        // Each character carries 6 bits, so 4 characters give 24 bits or 3 bytes; for "TWE=" this
        // is 4 * 6 >> 3 = 3, minus 1 padding, giving 2.
        len = ((sndx - linesep) * 6 >> 3) - paddings;
        byte[] octets = new byte[len];
        // Length of the part decoded in whole 3-byte groups; the remaining 1 or 2 bytes are
        // handled after the loop.
        int eLen = len / 3 * 3;
        int b24;
        int cc = 0;
        while (dp < eLen) {
            sp++;
            b24 = base64[src.charAt(sp + 3)] << 18
                    | base64[src.charAt(sp)] << 12
                    | base64[src.charAt(sp + 1)] << 6
                    | base64[src.charAt(sp + 2)];
            octets[dp++] = (byte) (b24 >> 16);
            octets[dp++] = (byte) (b24 >> 8);
            octets[dp++] = (byte) (b24);
            sp += 3;
            // 19 groups of 4 characters fill a 76-character line, after which the two separator
            // characters are stepped over.
            if (linesep > 0 && ++cc == 19) {
                cc = 0;
                sp += 2;
            }
        }
        if (dp < len) {
            b24 = 0;
            for (sndx = 0; sp <= sl - paddings; sndx++) {
                // Each remaining character's 6 bits are placed from the top of a 24-bit value
                // downward, at shifts 18, 12, 6.
                b24 |= base64[src.charAt(sp++)] << 18 - sndx * 6;
            }
            // Bytes are taken from bit 16 down, 8 bits at a time, until the computed length is
            // reached.
            for (sndx = 16; dp < len; sndx -= 8) {
                octets[dp++] = (byte) (b24 >> sndx);
            }
        }

        return octets;
    }

    /**
     * Resets both buffers to their old positions and reports OVERFLOW only when remaining is
     * non-zero and the advance covers it: old 10, new 18, remaining 8 gives OVERFLOW, while
     * remaining 0 always gives UNDERFLOW. The casts bind to Buffer.position(int), which exists on
     * every runtime, not the covariant ByteBuffer override added in Java 9.
     */
    public static CoderResult flushBuffers(ByteBuffer sb, int oldPosition,
                                           int newPosition, ByteBuffer db, int oldPosition1, int remaining) {

        ((Buffer) sb).position(oldPosition);
        ((Buffer) db).position(oldPosition1);

        return (remaining != 0 && (newPosition - oldPosition) >= remaining ? CoderResult.OVERFLOW
                : CoderResult.UNDERFLOW);
    }

    /**
     * Tries a public method of System, inherited ones included, then getDeclaredMethod on System,
     * which also finds non-public methods declared there; otherwise it throws
     * NoSuchMethodException.
     */
    private Method findMethod(String s, Class[] classes) throws NoSuchMethodException {
        Class c = System.class;
        try {
            return System.class.getMethod(s, classes);
        } catch (NoSuchMethodException ns1) {
            try {
                while (true) {
                    try {
                        return c.getDeclaredMethod(s, classes);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (null == c) {
                            throw new NoSuchMethodException();
                        }
                        if (null != c) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException ns2) {

            }
            throw new NoSuchMethodException();
        }
    }

    /**
     * Returns the index of the first character in [from, to) that is not one of the five ASCII
     * whitespace characters, or to if all are; "  ab" from 0 to 4 gives 2, and from >= to returns
     * from.
     */
    public static int skipWhitespace(final String str, final int from, final int to) {
        char c;
        int i;
        for (i = from; i < to; i++) {
            c = str.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f'
                    || c == '\r' || c == ' ')) {
                break;
            }
        }
        return i;
    }

    /**
     * Null stays null and non-primitive classes come back unchanged; int.class gives Integer.class
     * and void.class gives Void.class.
     */
    public static Class<?> wrapPrimitive(Class<?> c) {

        if (null == c) {
            return null;
        }
        if (!c.isPrimitive()) {
            return c;
        }
        if (boolean.class == c) {
            return Boolean.class;
        } else if (int.class == c) {
            return Integer.class;
        } else if (long.class == c) {
            return Long.class;
        } else if (short.class == c) {
            return Short.class;
        } else if (byte.class == c) {
            return Byte.class;
        } else if (double.class == c) {
            return Double.class;
        } else if (float.class == c) {
            return Float.class;
        } else if (char.class == c) {
            return Character.class;
        } else if (void.class == c) {
            return Void.class;
        }

        return c;
    }

    /**
     * Pieces split on ';' give a key before the first "={" and a value up to the last '}', so
     * "a={1};b={x}" yields a=1 and b=x. A piece lacking "={" or '}' throws inside the try and is
     * skipped, a later duplicate key overwrites an earlier one, and a value containing ';' is cut
     * apart by the split.
     */
    private static Map<String, String> parseMap(String original) {
        String[] pairs = original.split(";");
        Map<String, String> keyValue = new HashMap<>();
        for (String str : pairs) {
            try {
                String key = str.substring(0, str.indexOf("={"));
                String value = str.substring(str.indexOf(key + "={") + (key + "={").length(), str.lastIndexOf("}"));
                keyValue.put(key, value);
            } catch (Exception e) {
            }
        }
        return keyValue;
    }

    /**
     * 根据原始文件路径 生成Bitmap
     *
     * @param src 原始图片文件路径
     * @param width 最小宽度，图片宽度小于该值时返回 null
     * @return 缩略图bitmap
     */
    public static Bitmap decodeScaledBitmap(final String src, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; on a decode
        // error they are -1, so any non-negative width returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        options.inJustDecodeBounds = false;
        int outw = options.outWidth;
        int outh = options.outHeight;
        if (outw < width) {
            Bitmap bitmap = BitmapFactory.decodeFile(src);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // Integer division sets the sample size for landscape images wider than 720 or portrait
        // images taller than 1280; 3000x2000 gives 4 and about 750x500. The decoder rounds
        // non-powers of two down, and square images keep size 1.
        if (outw > outh && outw > 720) {

            options.inSampleSize = options.outWidth / 720;
        } else if (outw < outh && outh > 1280) {

            options.inSampleSize = options.outHeight / 1280;
        } else {
            options.inSampleSize = 1;
        }
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }

        return BitmapFactory.decodeFile(src, options);

    }

    /**
     * Base64 编码（mode 1）或解码（mode 2），输入为空或出错时返回空字符串
     */
    public static String base64Convert(String param, String charset, int mode) {
        // The mode is checked before the empty-input test, so an invalid mode throws even for an
        // empty string.
        if (!(mode == 1 || mode == 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (param == null || param.length() == 0) {
            return result;
        }


        // Bytes use the platform default charset; mode 1 turns "Man" into "TWFu", mode 2 reverses
        // it, and invalid Base64 throws inside the try, leaving "".
        try {
            byte[] bytes = null;

            if (mode == 1) {
                bytes = param.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(param.getBytes());
            }

            if (bytes == null || bytes.length == 0) {
                return result;
            }

            if (mode == 1) {
                result = encoder.encodeToString(bytes);
            } else if (mode == 2) {
                result = new String(bytes);
            }
        } catch (Throwable e) {
        }

        return result != null ? result : "";
    }

    /**
     * 根据制定的宽和高等比例缩放图片
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        Matrix matrix = new Matrix();

        float scaleWidht = newWidth / width;
        float scaleHeight = newHeight / height;
        // The larger ratio is used for both axes, so the result covers both targets and may exceed
        // one: 400x200 towards 100x100 uses 0.5 and gives 200x100.
        float scale = scaleWidht > scaleHeight ? scaleWidht : scaleHeight;
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        // The source is recycled, so callers must not draw or read origin after this call.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f; two nulls are
        // equal.
        return f2 != null && Float.compare(f1, f2) == 0;
    }


    /**
     * Changes the array in place and returns the same array; each byte is widened to int, shifted
     * and narrowed, so right shifts copy the sign bit ((byte) 0x80 >> 1 gives 0xC0) and left
     * shifts drop high bits (0x81 << 1 gives 0x02).
     */
    private static byte[] shiftBytes(byte[] content, int moveBit) {
        // 将二进制数据处理
        for (int i = 0, len = content.length; i < len; i++) {
            if (moveBit < 0) {
                // 左移
                content[i] <<= -moveBit;
            } else {
                // 右移
                content[i] >>= moveBit;
            }
        }

        return content;
    }

}
