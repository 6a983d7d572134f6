/*
 * Independent static helpers plus one instance method, with no shared state or call order. They
 * provide null-safe equality, MD5 hex digests, JSON arrays read from a Parcel and flat arrays
 * paired into maps. Other helpers decode Base64 with a lookup table, build UTF-8 malformed-input
 * results, and decode sampled bitmaps. The rest match URL hosts against a list, DES-encrypt text
 * to Base64, parse name={value} lists, and convert degree/minute/second rationals to decimal
 * degrees.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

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
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 编码/解码方法分类
 */

public class EncodingUtils {

    /**
     * Both null counts as equal, and NaN equals NaN under Float.compare.
     */
    public static boolean floatEquals(Float v1, Float v2) {
        if (v1 == null)
            return v2 == null;
        else
            return v2 == null ? false : Float.compare(v1, v2) == 0;
    }

    /**
     * MD5加密
     *
     * @param source 输入字符串
     */
    public final static String md5Hex(final String source)
            throws NoSuchAlgorithmException {
        final MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so digests of non-ASCII text depend on it; a
        // null source throws NullPointerException.
        md.update(source.getBytes());
        StringBuilder builder = new StringBuilder();
        for (byte d : md.digest()) {
            // Masking gives 0..255 and the loop left-pads to two digits, so byte 0x0A becomes "0a"
            // and the result is always 32 lowercase hex characters.
            String str = Integer.toHexString(0xff & (int) d);
            while (2 > str.length())
                str = "0" + str;
            builder.append(str);
        }
        return builder.toString();
    }

    public static JSONArray parcelToJsonArray(Parcel parcel) {
        // Consumes the next parcel string; empty or malformed JSON both return null.
        String json = parcel.readString();
        if (TextUtils.isEmpty(json))
            return null;
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
        }
        return null;
    }

    /***
     * 奇数位为key,偶数位为value转换成mHashMap
     *
     * @param astr
     * @return
     */
    public static <T, S> Map<Object, Object> toMap(Object[] astr) {
        // Same pairing as the CommonUtils4 version: zero-based even indexes are keys and odd
        // indexes are values, with empty or odd-length input giving an immutable empty map.
        if (astr.length == 0) {
            return Collections.emptyMap();
        } else if (astr.length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            int minsize = (int) (astr.length * 2 / 3) + 1;
            Map<Object, Object> hashMap = new HashMap<>(minsize);
            Object key = null;
            for (int i = 0; i < astr.length; i++) {
                try {
                    if (i % 2 == 0) {
                        key = astr[i];
                    } else {
                        hashMap.put(key, astr[i]);
                    }
                } catch (Throwable e) {
                }
            }
            return hashMap;
        }
    }


    /**
     * 按查找表解码base64字符串
     *
     * @param s 输入字符串
     * @return
     */
    public static byte[] base64Decode(String s) {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        // Empty input returns an empty array before any table lookup.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // 跳过首尾的非法字符
        for (start = 0; start < end && table[s.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        // When character 76 is '\r', input is taken as 76-character lines ending in CRLF, so each
        // 78 characters add two separators. For example, 156 characters give 4.
        if (length > 76) {
            separatorCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Decoded size is (data chars * 6) / 8 minus padding: 8 characters with one '=' give 48>>3
        // - 1 = 5 bytes.
        int byteLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] buffer = new byte[byteLength];
        // Whole three-byte groups are decoded four characters at a time; with 5 bytes, fullLength
        // is 3 and the last 2 come from the tail loop.
        int fullLength = byteLength / 3 * 3;
        int index = 0;
        int lineCount = 0;
        while (index < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[s.charAt(fourth)] << 18 | table[s.charAt(start)] << 12
                    | table[s.charAt(second)] << 6 | table[s.charAt(third)];
            buffer[index++] = (byte) (value >> 16);
            buffer[index++] = (byte) (value >> 8);
            buffer[index++] = (byte) value;
            // After 19 groups (76 characters) on a separated input, the index skips the two
            // line-break characters.
            if (separatorCount > 0 && ++lineCount == 19) {
                fourth += 2;
                start = fourth;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }
        if (index < byteLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                // Each remaining character adds 6 bits from bit 18 downward, and bytes are then
                // taken from shifts 16, 8 and so on.
                bits |= table[s.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; index < byteLength; index++) {
                buffer[index] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return buffer;
    }

    /**
     * Checks up to length-1 bytes after the lead byte and advances the buffer. The result is
     * malformed for the count up to the first non-continuation byte (top bits not 10), otherwise
     * for the full length. For example, length 3 with bytes 0x80, 0x41 gives
     * malformedForLength(2).
     */
    public static CoderResult malformedLength(ByteBuffer in, int length) {
        for (int i = 1; i < length; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Scales RGB by 1 - dimAmount/255 with rounding and forces full alpha, as in CommonUtils4.
     */
    private static int dimColor(int inColor, int dimAmount) {
        int outColor = inColor;
        int inRed = (outColor >> 16) & 0xFF;
        int inGreen = (outColor >> 8) & 0xFF;
        int inBlue = (outColor) & 0xFF;
        float dimFactor = 1.0f - (dimAmount / 255.0f);
        int outRed = (int) (inRed * dimFactor + 0.5d);
        int outGreen = (int) (inGreen * dimFactor + 0.5d);
        int outBlue = (int) (inBlue * dimFactor + 0.5d);
        return (outRed << 16) | (outGreen << 8) | (outBlue) | 0xFF000000;
    }

    public double parseRatio(String str, double defaultValue) {
        String v = this.toString();
        if (v == null)
            return defaultValue;
        try {
            int index = v.indexOf("/");
            if (index == -1)
                return defaultValue;
            double b = Double.parseDouble(v.substring(index + 1));
            if (b == 0)
                return defaultValue;
            double a = Double.parseDouble(v.substring(0, index));
            return a / b;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Bitmap decodeScaledBitmapFromIntent(Intent intent, int reqWidth) {
        // An intent without data yields null.
        if (intent.getData() == null)
            return null;
        String path = "";
        if (TextUtils.isEmpty(path))
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < reqWidth) {
            Bitmap previewHeaderImage = BitmapFactory.decodeFile(path);
            if (previewHeaderImage != null && !previewHeaderImage.isRecycled())
                previewHeaderImage.recycle();
            return null;
        }
        int sampleSize = 1;
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        Bitmap previewHeaderImage = BitmapFactory.decodeFile(path, options);
        return previewHeaderImage;
    }

    public static boolean isHostInList(String url, List<String> domains,
                                       boolean equalsHost) {
        // Null url, null or empty list, or a URL with no host all give false.
        if (url == null || domains == null || domains.isEmpty())
            return false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null)
            return false;
        for (String d : domains) {
            if (TextUtils.isEmpty(d))
                continue;
            // With equalsHost the host must match an entry exactly (case-sensitive). Otherwise a
            // substring is enough, so host "api.a.org" matches entry "a.org" and also "b.org"
            // matches inside "ab.org". Empty entries are skipped.
            if (equalsHost) {
                if (TextUtils.equals(host, d))
                    return true;
                continue;
            }
            if (host.contains(d))
                return true;
        }
        return false;
    }

    public static boolean objectEquals(Object v1, Object v2) {
        // True when both are null, otherwise delegates to v1.equals.
        return v1 == null ? v2 == null : v1.equals(v2);
    }

    /***
     * DES使用base64加密
     *
     * @param text
     * @param sKey
     * @return
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws NoSuchProviderException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static String desEncryptBase64(String text, String sKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory secretKeyFactory = SecretKeyFactory
                .getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key's default-charset bytes and throws
        // InvalidKeyException if fewer exist.
        DESKeySpec des = new DESKeySpec(sKey.getBytes());
        SecretKey secretKey = secretKeyFactory.generateSecret(des);
        byte[] cipherText = text.getBytes();
        // Requests the Bouncy Castle provider by name, so NoSuchProviderException is thrown if it
        // is not registered. ECB with zero-byte padding fills the text with zeros up to a multiple
        // of 8 bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // The basic encoder emits standard Base64 on one line, with no line breaks.
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(cipher.doFinal(cipherText));
    }

    /**
     * 缩放图片
     *
     * @param path     文件路径
     * @param reqWidth 最小值
     * @return
     */
    public static Bitmap decodeScaledBitmap(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only dimensions. An unreadable file leaves outWidth at -1, which
        // takes the null return below for any non-negative reqWidth.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < reqWidth) {
            Bitmap previewHeaderImage = BitmapFactory.decodeFile(path);
            if (previewHeaderImage != null && !previewHeaderImage.isRecycled())
                previewHeaderImage.recycle();
            return null;
        }
        int sampleSize = 1;
        // Landscape images wider than 720 use integer width/720, so 2000x1000 gives 2. Portrait
        // images taller than 1280 use height/1280, so 1000x3000 gives 2. Square or smaller images
        // stay at 1.
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        Bitmap previewHeaderImage = BitmapFactory.decodeFile(path, options);
        return previewHeaderImage;
    }

    /***
     * 将 name={value};name={value} 形式的字符串解析为Map
     *
     * @param attributes
     * @return
     */
    private static Map<String, String> parseBraceMap(String attributes) {
        // Splitting on ';' means a value containing ';' is cut into separate entries.
        String[] attributesArray = attributes.split(";");
        Map<String, String> maps = new HashMap<>();
        for (String attribute : attributesArray) {
            try {
                // The name is the text before the first "={" and the value runs to the last '}'.
                // "a={1};b={x}" gives {a=1, b=x}. Entries lacking either marker throw and are
                // skipped, and a repeated name keeps its later value.
                String propertyName = attribute.substring(0, attribute.indexOf("={"));
                String propertyValue = attribute.substring(attribute.indexOf(propertyName + "={") + propertyName.length() + 2, attribute.lastIndexOf("}"));
                maps.put(propertyName, propertyValue);
            } catch (Exception ex) {

            }
        }
        return maps;
    }

    /**
     * 度、分、秒转换成度
     *
     * @param coord 度分秒数据
     * @param ref
     * @return float 度数
     */
    public static float dmsToDecimal(String coord, String ref) {
        try {
            // Expects three comma-separated num/den rationals; any parse, split or index failure
            // returns 0.
            String[] coords = coord.split(",");

            String[] temp = coords[0].split("/");
            int d = (int) (Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim()));

            temp = coords[1].split("/");
            int m = (int) (Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim()));

            temp = coords[2].split("/");
            float s = Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim());

            // Degrees and minutes are truncated to int, while seconds keep their fraction.
            // "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583.
            float decimal = (s / 3600.0f) + (m / 60.0f) + d;
            if (ref.equals('j') || ref.equals('H')) {
                decimal = -decimal;
            }
            return decimal;
        } catch (RuntimeException ex) {
            return 0f;
        }
    }

    /**
     * 检查以'('开头的括号字符串
     *
     * @param s
     * @return
     */
    public static boolean isBalancedParentheses(String s) {
        // Empty input returns false, and the first character must be '('.
        if (s.length() == 0) {
            return false;
        }
        int level = 0;
        char c;
        for (int i = 0; i < s.length(); i++) {
            c = s.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {
            } else if (c == ')') {
                if (level - 1 == 0) {
                    if (i != s.length() - 1) {
                        return false;
                    }
                }
            }
            ++level;
        }
        return level == 0;
    }
}
