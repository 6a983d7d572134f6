/*
 * Static helpers for MD5 hex digests, DES and RC4 encryption, degree-minute-second coordinate
 * parsing, byte and Base64 handling, bitmap sampling and JPEG compression, and small equality and
 * SQL placeholder checks. Each method stands alone: none keeps state or calls another, so they can
 * be used in any order and from any thread.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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
import javax.crypto.spec.SecretKeySpec;

public class CodecUtils {
    /**
     * md5
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        final MessageDigest md = MessageDigest.getInstance("MD5");
        // The string is encoded with the platform default charset, so non-ASCII text can hash
        // differently where charsets differ.
        md.update(src.getBytes());

        byte[] b = md.digest();
        StringBuilder md5StrBuff = new StringBuilder();

        for (byte value : b) {
            // The 0xFF mask stops negative bytes from sign-extending, so (byte) 0xF0 gives "f0"
            // and not "fffffff0".
            String hex = Integer.toHexString(value & 0xFF);
            // Padding to two digits makes every byte add exactly two characters, 32 in all, so
            // 0x0A becomes "0a".
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            md5StrBuff.append(hex);
        }
        return md5StrBuff.toString();
    }

    /**
     * des
     * @param data 需加密数据
     * @param keyData 密钥
     * @return  返回base64加密字符串
     */
    public static String desEncrypt(String data, String keyData) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key, and a key shorter than 8 bytes throws
        // InvalidKeyException.
        SecretKey deskey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyData.getBytes()));
        byte[] dataBytes = data.getBytes();
        // The "BC" provider has to be registered, or NoSuchProviderException is thrown. Zero-byte
        // padding fills the last block to 8 bytes with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        // The cipher output is a multiple of 8 bytes, so a 5-byte input gives 8 bytes and then 12
        // Base64 characters.
        return Base64.getEncoder().encodeToString(cipher.doFinal(dataBytes));
    }

    /**
     * 解析度分秒（DMS）格式的地理坐标信息
     *
     * @param dmsString       度分秒（DMS）格式的字符串
     * @param direction 方向符
     */
    public static float parseDmsToDegrees(String dmsString, String direction) {
        try {
            // The input is "deg/den,min/den,sec/den" in rational form, and each part is divided
            // out.
            String[] latitudeArr = dmsString.split(",");
            String latitude1 = latitudeArr[0];
            String latitude1Arr[] = latitude1.split("/");
            float lat1 = Float.parseFloat(latitude1Arr[0].trim()) / Float.parseFloat(latitude1Arr[1].trim());
            String latitude2 = latitudeArr[1];
            String latitude2Arr[] = latitude2.split("/");
            float lat2 = Float.parseFloat(latitude2Arr[0].trim()) / Float.parseFloat(latitude2Arr[1].trim());
            String latitude3 = latitudeArr[2];
            String latitude3Arr[] = latitude3.split("/");
            float lat3 = Float.parseFloat(latitude3Arr[0].trim()) / Float.parseFloat(latitude3Arr[1].trim());
            // Degrees and minutes are truncated to whole numbers before they are combined.
            // "30/1,15/1,3600/100" gives 36/3600 + 15/60 + 30 = 30.26.
            float latitude = lat3 / 3600 + ((int) lat2) / 60f + (int) lat1;  //度分秒

            if (direction.equals('H') || direction.equals('j')) {
                return -latitude;
            }
            return latitude;
        } catch (RuntimeException e) {
            // A null input, a missing field or an unparsable number all end here with 0.
            return 0;   // default value
        }
    }

    /**
     * 设置两个字节缓冲的位置，并按剩余长度给出结果
     *
     * @param byteArr 源字节缓冲
     * @param outArr  目标字节缓冲
     * @param nBytes  所需字节数
     */
    public static CoderResult coderResultFor(ByteBuffer byteArr, int startPos, int endPos, ByteBuffer outArr,
                                             int startOutPos, int nBytes) {
        ((Buffer) byteArr).position(startPos);
        ((Buffer) outArr).position(startOutPos);
        // An nBytes of 0 means there is no bound. Otherwise OVERFLOW is reported when the
        // remaining input reaches nBytes, so start 4, end 10 and nBytes 6 give 6 >= 6 and
        // OVERFLOW.
        if ((0 != nBytes) && ((endPos - startPos) >= nBytes)) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * 合并两个字节数组
     */
    private static byte[] concatBytes(byte[] code1, byte[] code2) {
        // The result is code1 followed by code2, so lengths 3 and 2 give a 5-byte array. A null
        // argument throws NullPointerException.
        byte[] b = new byte[code1.length + code2.length];
        System.arraycopy(code1, 0, b, 0, code1.length);
        System.arraycopy(code2, 0, b, code1.length, code2.length);
        return b;
    }

    /**
     * Base64解码
     *
     * @param base64Code Base64编码数据
     */
    public static byte[] base64Decode(String base64Code) {
        int lineSeparator = 78;
        final int end = base64Code.length();
        int s2 = 0;
        // 解码使用的字符表格
        int[] base64IndexTable = new int[0];

        // An empty string returns an empty array before any table lookup.
        if (end == 0) {
            return new byte[0];
        }

        int j = end - 1;
        int i;
        // 跳过首尾的非Base64字符
        for (i = 0; i < j && base64IndexTable[base64Code.charAt(i) & 255] < 0; i++) {
        }
        for (; j > 0 && base64IndexTable[base64Code.charAt(j) & 255] < 0; j--) {
        }

        int i1;
        // The count of trailing '=' characters, 0, 1 or 2, is taken off the decoded length.
        if (base64Code.charAt(j) != '=') {
            i1 = 0;
        } else if (base64Code.charAt(j - 1) == '=') {
            i1 = 2;
        } else {
            i1 = 1;
        }

        int j1 = j - i + 1;

        int k1;
        if (end > 76) {
            // A '\r' at index 76 is read as CRLF line breaks every 76 characters. That gives two
            // separator characters for each 78-character line, and these are left out of the data
            // count.
            k1 = ((base64Code.charAt(76) != '\r') ? 0 : (j1 / lineSeparator)) << 1;
        } else {
            k1 = 0;
        }

        // Every 4 characters carry 3 bytes, so 8 significant characters with one '=' give 8 * 6 /
        // 8 - 1 = 5 bytes.
        int l1 = ((j1 - k1) * 6 >> 3) - i1;
        byte[] bytes = new byte[l1];

        int k2 = l1 / 3 * 3;

        int i2 = 0;
        int lineCount = 0;
        while (i2 < k2) {
            i++;
            int c1 = i + 1;
            int c2 = c1 + 1;
            int c3 = c2 + 1;
            int value = base64IndexTable[base64Code.charAt(c3)] << 18 | base64IndexTable[base64Code
                .charAt(i)] << 12 | base64IndexTable[base64Code
                .charAt(c1)] << 6 | base64IndexTable[base64Code.charAt(c2)];

            bytes[(i2++)] = ((byte) (value >> 16));
            bytes[(i2++)] = ((byte) (value >> 8));
            bytes[(i2++)] = ((byte) value);
            if ((k1 > 0) && (++lineCount == 19)) {
                c3 += 2;
                i = c3;
                lineCount = 0;
            } else {
                i = c3;
            }
        }

        if (i2 < l1) {
            int j2 = 0;
            for (; i <= j - i1; i++) {
                s2 |= (base64IndexTable[base64Code.charAt(i)] << 18 - j2 * 6);
                j2++;
            }
            for (j2 = 16; i2 < l1; j2 -= 8) {
                bytes[(i2++)] = ((byte) (s2 >> j2));
            }
        }

        return bytes;
    }

    /**
     * 检查是否全是“.”字符
     *
     * @param path 待检查字符串
     */
    private static boolean isAllDots(final char ch, final String path) {
        // Null or empty text is never counted as all dots.
        if ((null == path) || (0 == path.length())) {
            return false;
        }

        final int length = path.length();
        for (int i = 0; i < length; i++) {
            // Any character other than '.' ends the check at once.
            if (path.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static boolean floatEquals(Float v1, Float v2) {
        if (v1 == null) {
            return v2 == null;
        }
        if (v2 == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
        // primitive ==.
        return Float.compare(v1, v2) == 0;
    }

    public static byte[] rc4Encrypt(String key, String inStr) throws GeneralSecurityException, IOException {
        byte[] cipherText = null;
        try {
            byte[] plainText = inStr.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key_spec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key_spec);

            // RC4 is a stream cipher, so update returns ciphertext as long as the UTF-8 plaintext.
            cipherText = cipher.update(plainText);
        } catch (Throwable e) {
            e.getMessage();
        }
        // The result is null when any step above throws.
        return cipherText;
    }

    public static Bitmap decodeScaledBitmap(Intent data, int minWidth) {
        // An Intent with no data URI yields null.
        if (data.getData() == null) {
            return null;
        }

        String path = "";
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;

            int xLess = options.outWidth;
            int yLess = options.outHeight;
            if (xLess < minWidth) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return null;
            }

            // Landscape images wider than 720 and portrait images taller than 1280 are subsampled
            // by integer division. For example, 3000x2000 gives 3000 / 720 = 4.
            int scale = xLess > yLess && xLess > 720 ? (options.outWidth / 720) :
                (xLess < yLess && yLess > 1280 ? (options.outHeight / 1280) : 1);
            // A scale of 0 cannot happen in those branches, but anything not positive is forced to
            // 1 because inSampleSize needs at least 1.
            options.inSampleSize = scale <= 0 ? 1 : scale;
            return BitmapFactory.decodeFile(path, options);
        }
        return null;
    }

    /**
     * Converts the specified primitive Class object to its corresponding
     * wrapper Class object.
     */
    public static Class<?> primitiveToWrapper(final Class<?> cls) {
        Class<?> convertedClass = cls;
        // Null and non-primitive classes, including the wrapper classes themselves, are returned
        // unchanged.
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }


    /**
     * Determine if the given objects are equal
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        // The result depends on o1's equals, so an asymmetric equals can give a different answer
        // when the arguments are swapped.
        return o1.equals(o2);
    }

    /**
     * 追加以逗号分隔的“?”占位符
     *
     * @param sql  语句
     * @param size 占位符个数
     */
    public static void appendPlaceholders(StringBuilder sql, int size) {
        // A size of 3 appends "?,?,?". A size of zero or less appends nothing.
        for (int i = 0; i < size; i++) {
            sql.append("?");
            // The comma goes only between placeholders, never after the last one.
            if (i < size - 1) {
                sql.append(",");
            }
        }
    }

    /**
     * 字节转HEX
     *
     * @param bytes 数据字节流
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            // b >> 4 sign-extends, but the 0xF mask keeps just the high nibble, so (byte) 0xA5
            // gives "A5" after upper-casing.
            result.append(Character.forDigit((b >> 4) & 0xF, 16));
            result.append(Character.forDigit((b & 0xF), 16));
        }
        return result.toString().toUpperCase();
    }

    /**
     * 按数组长度在Double.class上做空的同步块
     */
    private static void synchronizeOnDouble(int[] values, Object[] arguments, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }


    /**
     * 图片压缩到指定大小以内
     *
     * @param bitmap 图片Bitmap对象
     * @param maxBytes 压缩后的字节数上限
     */

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxBytes) {
        byte[] data = null;

        if (null != bitmap) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The first attempt is quality 100. Each loop pass clears the stream and tries 10
            // lower: 90, 80 and so on down to 0.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;

            // The loop stops at quality 0 even if the output is still over maxBytes, and that last
            // result is returned.
            while ((options > 0) && (baos.toByteArray().length > maxBytes)) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled()) {
                // The input bitmap is recycled, so callers must not draw or reuse it after this
                // call.
                bitmap.recycle();
            }
            data = baos.toByteArray();
        }
        // A null bitmap returns null and not an empty array.
        return data;
    }
}
