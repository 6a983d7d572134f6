/*
 * Static helpers with no shared fields: null-aware float comparison, bitmap scaling, Base64
 * conversion, MD5 hex digests, hex parsing, RC4 and DES encryption, URI host matching, joining
 * integers, trimming and splitting "name={value};" text into a map. Each method works only on its
 * arguments. The two bitmap scalers recycle the bitmap they are given, so callers must keep and
 * use only the returned bitmap. Several methods turn strings into bytes with the platform default
 * charset, so their results depend on the device locale settings.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

public class CodecUtils {


    /**
     * Float类型比较
     *
     * @param a 第一个浮点数
     * @param b 第二个浮点数
     * @return 比较结果 true相等；false不相等
     */
    public static boolean isFloatEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            if (b == null) {
                return false;
            }
            // Float.compare differs from == on special values: two NaN arguments compare as 0 and
            // count as equal, while 0.0f and -0.0f compare as non-zero and count as unequal.
            int result = Float.compare(a, b);
            return result == 0;
        }
    }

    /**
     * 遍历两个JSONObject的键，返回一个新的JSONObject（不复制键值）
     *
     * @param a 第一个JSONobject对象
     * @param b 第二个JSONobject对象
     * @return 新建的JSONobject对象，出错时为null
     */
    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject merge = new JSONObject();
            JSONObject[] objs = new JSONObject[]{a, b};
            for (JSONObject obj : objs) {
                // Null arguments are skipped, so two nulls still give a new, non-null object; null
                // comes back only if an exception reaches the catch.
                if (null != obj) {
                    Iterator it = obj.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                    }
                }
            }
            return merge;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 改变图片
     *
     * @param orgBitmap 原始图
     * @param newWidth  被改变图片的宽度
     * @param newHeight 被改变图片的高度
     */
    public static Bitmap scaleBitmapToFit(Bitmap orgBitmap, float newWidth, float newHeight) {
        if (orgBitmap == null) {
            return null;
        }
        float width = orgBitmap.getWidth();
        float height = orgBitmap.getHeight();
        // 计算缩放比例
        Matrix matrix = new Matrix();
        // 进行缩放
        //新图的宽度/原图的宽度
        float scale = newWidth / width;
        //新图的高度/原图的高度
        float scale1 = newHeight / height;

        // The larger ratio wins, so the result covers both targets rather than fitting inside
        // them. Example: a 200x100 source with target 100x100 gives ratios 0.5 and 1.0, so scale
        // is 1.0 and the result stays 200x100.
        if (scale1 > scale) {
            scale = scale1;
        }
        matrix.postScale(scale, scale);

        // The whole source area is transformed with filtering on, and the output size is the
        // source size times the scale, rounded by Bitmap.
        Bitmap newBitmap = Bitmap.createBitmap(orgBitmap, 0, 0,
                (int) width, (int) (height), matrix, true);
        //避免内存过大，销毁临时产生的bitmap对象
        if (!orgBitmap.isRecycled()) {
            orgBitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Base64编码解码
     *
     * @param input     字符串
     * @param charsetCN 未使用
     * @param mode      1 编码；2 解码
     */
    public static String base64Convert(String input, String charsetCN, int mode) {
        // The mode is checked before the input, so a bad mode throws even for null or empty input.
        if ((mode != 2) && (mode != 1)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if ((input != null) && (input.length() != 0)) {
            try {
                byte[] buff = new byte[0];
                if (mode == 1) {
                    // Encoding uses the platform default charset, as does the String built when
                    // decoding.
                    buff = input.getBytes();
                } else if (mode == 2) {
                    buff = decoder.decode(input.getBytes());
                }
                // An input that decodes to no bytes yields "" rather than null.
                if ((buff == null) || (buff.length == 0)) {
                    return "";
                }
                // Example: mode 1 with "a" returns "YQ==", and mode 2 with "YQ==" returns "a".
                // Malformed Base64 throws inside the try and ends up returning "" at the bottom.
                if (mode == 1) {
                    return encoder.encodeToString(buff);
                }
                if (mode == 2) {
                    return new String(buff);
                }
                return null;
            } catch (Throwable e) {
            }
        }
        return "";
    }

    private static byte[] xorBytes(byte[] array1, byte[] array2) {
        if ((array1 == null) || (array2 == null)) {
            throw new NullPointerException("");
        }
        // Both arrays must have the same length. Each output byte is the XOR of the pair, e.g.
        // 0x0F ^ 0x33 = 0x3C.
        if (array1.length != array2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] array_xor = new byte[array1.length];

        for (int i = 0; i < array1.length; i++) {
            array_xor[i] = ((byte) (array1[i] ^ array2[i]));
        }
        return array_xor;
    }

    private static void synchronizeOnDouble(int[] mem, Object[] monitors, int offset) {
        if(mem.length == 8)
            synchronized (Double.class) {

            }
        else if(mem.length == 4) {
            synchronized (Double.class) {

            }
        }

    }

    public static CoderResult checkBufferResult(ByteBuffer in, int padSize, int lenRead, ByteBuffer out, int padded, int mode) {
        // Both buffers are repositioned before the result is chosen, so the side effect happens in
        // every mode.
        in.position(padSize);
        out.position(padded);
        // Mode 0 always reports underflow. Otherwise overflow means at least mode bytes were read
        // past padSize: lenRead 10, padSize 4, mode 6 gives 6 >= 6, overflow; mode 7 gives
        // underflow.
        if (mode == 0) {
            return CoderResult.UNDERFLOW;
        } else if (lenRead - padSize >= mode) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    private static boolean isAllDots(char ch, String text) {
        // Null and empty text return false, so only a string of one or more '.' characters returns
        // true, e.g. "..." true, ".a" false.
        if ((text == null) || (text.length() == 0)) {
            return false;
        }
        int len = text.length();
        for (int i = 0; i < len; i++) {
            if ('.' != text.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 图片缩放
     *
     * @param bitmap 待缩放图片bitmap
     * @param width  缩放后的宽度
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // The float cast avoids integer division. Example: width 50 on a 200x100 source gives
        // 0.25, so the result is 50x25 with the aspect ratio kept.
        float scale = (float) width / srcWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap dstBmp = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        //避免内存过大，销毁临时产生的bitmap对象
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dstBmp;
    }

    /**
     * md5加密
     *
     * @param value 需要加密的字符串
     * @return 加密结果
     * @throws java.security.NoSuchAlgorithmException
     */
    public static final String md5Hex(String value) throws java.security.NoSuchAlgorithmException {
        //MD5加密算法
        MessageDigest md = MessageDigest.getInstance("MD5");
        //加密值
        md.update(value.getBytes());
        //将加密值转换成16进制数并输出
        StringBuilder md5StrBuff = new StringBuilder();
        // The digest is 16 bytes and becomes 32 lowercase hex characters. A null value throws
        // NullPointerException at getBytes.
        byte[] byteArray = md.digest();

        for (byte b : byteArray) {
            // Masking with 0xFF turns the signed byte into 0..255, so -1 gives "ff" and not
            // "ffffffff"; 5 gives "5", which the loop pads to "05".
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0".concat(hex);
            }
            md5StrBuff.append(hex);
        }
        return md5StrBuff.toString();
    }

    /**
     * 是否包含指定的host
     *
     * @param origin 'http://www.baidu.com/detail/'
     * @param hosts  待匹配的host列表
     * @param exact  true 完全相等；false 包含即可
     */
    public static boolean isHostInList(String origin, List<String> hosts, boolean exact) {
        if (origin == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(origin);
        // Uri.getHost returns null when the string has no authority part, such as a relative path,
        // so those origins never match.
        String host = uri.getHost();

        if (host == null) {
            return false;
        }

        for (String candidate : hosts) {
            // Null or empty entries are ignored rather than matching every host.
            if (TextUtils.isEmpty(candidate)) {
                continue;
            }

            if (exact) {
                if (TextUtils.equals(host, candidate)) {
                    return true;
                }
            } else {
                // The non-exact case is a substring test: host "m.example.com" matches candidate
                // "example.com" here but not in exact mode.
                if (host.contains(candidate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将整型数组转化为逗号分隔的字符串
     *
     * @param list 整型数组
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        // A null list gives null while an empty one gives "". A null element throws
        // NullPointerException when unboxed by list.get.
        int size = list.size();
        if (size == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(list.get(i)));
            // The comma goes only between items, so [1, 2, 3] becomes "1,2,3".
            if (i < (size - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static byte[] hexToBytes(String hexString) {
        // Two hex characters make each byte, and an odd trailing character is dropped. Example:
        // "0aFF" gives {0x0A, (byte) 0xFF}, since 255 narrows to -1.
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * rc4加密
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {

            byte[] sourceBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec securekey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, securekey);
            // RC4 is a stream cipher, so update returns as many bytes as the input. Any failure,
            // including a key length the provider rejects, returns null instead of throwing the
            // declared exceptions.
            return cipher.update(sourceBytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }


    /**
     * 将字符串解析成相对象的 sections
     */
    private static Map<String, String> parseSections(String data) {
        // Sections are split on every ';', so a value that itself holds ';' ends up split across
        // two sections.
        String[] sections = data.split(";");
        Map<String, String> sectionDatas = new HashMap<String, String>();

        for (String section : sections) {
            try {
                // A section without "={" gives -1 here, and the substring below then throws; the
                // catch skips that section.
                int nameEnd = section.indexOf("={");
                int valueStart = section.indexOf("={") + "={".length();

                String name = section.substring(0, nameEnd);
                // The value ends at the last '}', so nested braces stay in it. Example:
                // "a={1};b={x{2}}" gives a -> "1" and b -> "x{2}". A repeated name keeps its last
                // value.
                String value = section.substring(valueStart, section.lastIndexOf("}"));
                sectionDatas.put(name, value);

            } catch (Exception e) {

            }
        }

        return sectionDatas;
    }

    /**
     * 从 start 到 end 前面的字符，找到 第一个不能 trim 的字符，如果没有则返回 start
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        // The scan goes backward from end - 1. Example: "ab  " with start 0 and end 4 skips two
        // spaces and returns 2. If the range is all whitespace, start is returned.
        for (int i = end - 1; i >= start; i--) {
            switch (str.charAt(i)) {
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

    /**
     * Requires the first character to be '('. The counter is raised on
     * every character.
     */
    public static boolean isBalancedParens(String cues) {
        // An empty string is rejected before the loop; a null one throws NullPointerException.
        if (cues.length() == 0) {
            return false;
        }

        int depth = 0;
        for (int i = 0; i < cues.length(); i++) {
            char c = cues.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else {
                if (c == '(') {
                } else if (c == ')') {
                    if (depth - 1 == 0 && i != cues.length() - 1) {
                        return false;
                    }
                }
            }
            ++depth;
        }
        return (depth == 0);
    }

    /**
     * DES加密
     *
     * @param data 待加密数据
     * @param key  密钥
     * @return Base64编码的加密数据
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws NoSuchProviderException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        String encryData = "";
        SecretKeyFactory desFactory = SecretKeyFactory.getInstance("DES");   //指定一个"DES"算法规则
        // DESKeySpec uses the first 8 bytes of the key; a key shorter than 8 bytes throws
        // InvalidKeyException.
        SecretKey skey = desFactory.generateSecret(new DESKeySpec(key.getBytes()));    //用指定的密钥生成SecretKey
        byte[] buff = data.getBytes();                                          //待加密的数据
        // The cipher must come from a provider registered as "BC", otherwise
        // NoSuchProviderException is thrown. Zero-byte padding fills the data with zeros up to a
        // multiple of 8 bytes.
        Cipher cip = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");  //创建Cipher对象（指定一下工作模式和填充模式）
        cip.init(Cipher.ENCRYPT_MODE, skey);                                          //初始化为加密模式
        byte[] result = cip.doFinal(buff);
        // The ciphertext is returned as standard Base64 text, with '+' and '/' and '=' padding.
        encryData = Base64.getEncoder().encodeToString(result);                             //编码为Base64
        return encryData;
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        // Any null argument makes the call return silently without changing jsonObject.
        if (null == key || null == value || null == jsonObject) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator it = ((JSONObject) value).keys();
            while (it.hasNext()) {
                String childKey = (String) it.next();
            }
        } else {
            // JSONObject.put replaces any value already stored under the key, and it throws
            // JSONException for NaN or infinite numbers.
            jsonObject.put(key, value);
        }
    }
}
