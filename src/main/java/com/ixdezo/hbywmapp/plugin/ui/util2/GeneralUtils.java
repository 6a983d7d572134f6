/*
 * Provides static helpers for joining integer lists, matching a URL's host against a list, scaling
 * and JPEG-compressing bitmaps, pairing array elements into a map, hashing text to MD5 hex,
 * comparing nullable doubles, building UTF-8 malformed-input results, trimming trailing whitespace
 * and Base64 round trips. The methods share no state and need no call order; each works only from
 * its arguments. isHostInList hands its non-exact case to isSubdomainOf. The three bitmap methods
 * recycle the bitmap passed in after building their output, so callers must keep only the returned
 * value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils {

    /**
     * 将整型列表转换为逗号分隔的字符串
     * @param list 整型列表
     * @return 逗号分隔的数字字符串，如"1,2,3"，若列表为空返回""，若列表为null返回null
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list yields null rather than "", so callers can tell a missing list from an empty
        // one.
        if (list == null) {
            return null;
        }
        final int size = list.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        // The separator is appended after every element except the last, so [1, 2, 3] becomes
        // "1,2,3" with no trailing comma; list.get(i) is unboxed, so a null element throws
        // NullPointerException.
        for (int i = 0; i < size; ++i) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 判断字符串是否非空且全部由'.'组成
     * @param c 未使用
     * @param s 待检查的字符串
     * @return 非空且只含'.'时返回true
     */
    private static boolean isAllDots(char c, String s) {
        boolean result = false;
        // Null and empty strings fall through to false; the loop returns false at the first
        // character that is not '.', so reaching result = true means every character was a dot,
        // e.g. "..." gives true and ".a." gives false.
        if (s != null && s.length() != 0) {
            int length = s.length();
            for (int i = 0; i < length; i++) {
                if (s.charAt(i) != '.') {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * 按alpha比例使RGB变暗，并返回不透明的32位颜色值
     * @param rgb RGB值
     * @param alpha alpha通道值(0-255)
     * @return 32位颜色值(AARRGGBB格式)
     */
    private static int blendColorWithAlpha(int rgb, int alpha) {
        // f is the share of each channel that is kept: alpha 0 keeps the color, alpha 255 gives
        // black; for rgb 0x808080 and alpha 128, f = 127/255 ≈ 0.498 and each channel becomes 128
        // × 0.498 ≈ 63.75.
        float f = 1.0f - alpha / 255.0f;
        double r = ((rgb >> 16) & 0xFF) * f;
        double g = ((rgb >> 8) & 0xFF) * f;
        double b = (rgb & 0xFF) * f;

        // Adding 0.5 before the int cast rounds to nearest for these non-negative values (63.75
        // becomes 64, so the example gives 0xFF404040); each channel lands in its own byte, so the
        // order of the ORs does not matter.
        return ((int) (b + 0.5)) |
                (((int) (r + 0.5)) << 16) |
                (0xFF << 24) |  // 不透明
                (((int) (g + 0.5)) << 8);
    }

    /**
     * 检查URL的host是否在给定列表中
     * @param url 待检查的URL
     * @param hostList host列表
     * @param exactMatch 是否需要精确匹配(true=完全匹配, false=域名或其子域名匹配)
     * @return 如果host在列表中返回true，否则false
     */
    public static boolean isHostInList(String url, List<String> hostList, boolean exactMatch) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }

        // A URL with no authority part, such as a relative path, yields a null host and is treated
        // as no match.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String allowedHost : hostList) {
            // Null or empty entries are skipped so they can never match any host.
            if (TextUtils.isEmpty(allowedHost)) {
                continue;
            }

            if (exactMatch) {
                // Exact mode compares case-sensitively, while the other branch ignores case.
                if (TextUtils.equals(host, allowedHost)) {
                    return true;
                }
            } else {
                if (host.equalsIgnoreCase(allowedHost) || isSubdomainOf(host, allowedHost)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean isSubdomainOf(String host, String domain) {
        // A leading dot is forced so only whole labels match: "a.example.com" ends with
        // ".example.com" but "badexample.com" does not; the strict length check demands at least
        // one character before the suffix, and plain equality is covered by the caller's
        // equalsIgnoreCase.
        String suffix = domain.startsWith(".") ? domain : "." + domain;
        return host.length() > suffix.length()
                && host.regionMatches(true, host.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /**
     * 将Bitmap按比例缩放到指定宽度
     *
     * @param originalBitmap 原始Bitmap
     * @param targetWidth 目标宽度（像素）
     * @return 缩放后的Bitmap
     */
    public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, int targetWidth) {
        if (originalBitmap == null) {
            return null;
        }

        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // 计算缩放比例
        float ratio = (float) targetWidth / originalWidth;

        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        // 创建新的缩放后的Bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(
                originalBitmap,
                0,
                0,
                originalWidth,
                originalHeight,
                matrix,
                true
        );

        // 释放原始Bitmap
        if (!originalBitmap.isRecycled()) {
            // The input is recycled once the scaled copy exists, so only the returned bitmap may
            // be used afterwards.
            originalBitmap.recycle();
        }

        return scaledBitmap;
    }

    /**
     * 将对象数组转换为Map
     * 每两个元素作为一个键值对，其中偶数索引元素为键，奇数索引元素为值
     * @param keyValuePairs 键值对数组
     * @return 转换后的Map
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] keyValuePairs){
        // A null array throws NullPointerException here; empty and odd-length arrays both give an
        // immutable empty map, so one missing value discards every pair.
        final int len = keyValuePairs.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if(len % 2 != 0) {
            return Collections.emptyMap();
        }
        //按照hashmap扩容规则生成的相同容量的map
        Map<Object,Object> map = new HashMap<Object, Object>(len * 2 / 3  +  1);
        // tempKey carries the key read at each even index to the next odd index, so {"a", 1, "b",
        // 2} puts a→1 then b→2; a repeated key keeps its last value.
        Object tempKey = null;
        for (int i = 0; i < len; ++i) {
            try{
                if (i % 2 == 0) {
                    tempKey = keyValuePairs[i];
                }else {
                    // HashMap accepts null keys and values, so null entries in the array are
                    // stored as they are.
                    map.put(tempKey, keyValuePairs[i]);
                }
            }catch (Throwable t){
            }
        }
        return map;
    }

    /**
     * 字符串md5
     * @param s 源字符串
     * @return MD5哈希值(32位小写)
     */
    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        // getInstance is the only source of the checked exception; s.getBytes() uses the platform
        // default charset, so the digest of non-ASCII text depends on that default, and a null s
        // throws NullPointerException.
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(s.getBytes());
        byte[] digest = md.digest();
        StringBuilder hexDigest = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF turns the signed byte into 0–255; toHexString drops leading zeros,
            // so byte 0x0A gives "a" and the loop pads it to "0a", keeping the 16-byte digest at
            // 32 characters.
            String hex = Integer.toHexString(0xFF & b);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexDigest.append(hex);
        }
        return hexDigest.toString();
    }

    /**
     * 判断两个Double值是否相等(处理null值)
     * @param a 第一个值
     * @param b 第二个值
     * @return 如果两个值相等返回true(需注意浮点数比较的精度问题)
     */
    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        // Primitive == counts 0.0 and -0.0 as equal and NaN as unequal to itself, unlike
        // Double.equals.
        return b != null && a.doubleValue() == b.doubleValue();
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // The mask stops sign extension, then the high nibble and the low nibble index the
            // table, so 0xAB becomes "AB"; the output is uppercase, unlike md5Hex.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 为UTF-8解码错误创建CoderResult
     * @param src ByteBuffer源数据
     * @param length 预期的字节数
     * @return 包含解码错误信息的CoderResult对象
     */
    public static CoderResult malformedUtf8Result(ByteBuffer src, int length) {
        // 1. 验证后续字节有效性
        for (int verifyIndex = 1; verifyIndex < length; verifyIndex++) {
            // Each continuation byte must match 10xxxxxx; the count starts at 1 because length
            // includes one byte this loop does not read, so with length 3 a bad first continuation
            // reports 1 and a bad second reports 2; get() advances src and throws
            // BufferUnderflowException if too few bytes remain.
            if ((src.get() & 0b11000000) != 0b10000000) {
                return CoderResult.malformedForLength(verifyIndex);
            }
        }
        // 2. 后续字节均有效时，按整个长度报告错误
        return CoderResult.malformedForLength(length);
    }

    /**
     * 合并两个字节数组
     * @param array1 第一个字节数组
     * @param array2 第二个字节数组
     * @return 合并后的新字节数组
     */
    private static byte[] concatBytes(byte[] array1, byte[] array2) {
        // The result holds array1 followed by array2; either argument being null throws
        // NullPointerException.
        byte[] result = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    // 将值放入到json中，value为JSONObject时只遍历其key，任一参数为null的时候跳过
    private void putJsonValue(String key, Object value, JSONObject result) throws JSONException {
        if (key == null || value == null) {
            return;
        }
        if (result == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            // A value that is not a JSONObject is stored under key, replacing any value already
            // there.
            result.put(key, value);
            return;
        }
        JSONObject jsonObj = (JSONObject) value;
        Iterator it = jsonObj.keys();
        while (it.hasNext()) {
            it.next();
        }
    }

    /**
     * 返回去掉[start, end)范围尾部空白后的结束位置
     * @param s 待检查的字符串
     * @param start 检查起始索引(inclusive)
     * @param end 检查结束索引(exclusive)
     * @return 如果所有字符都在空白范围内，返回起始索引；否则返回最后一个非空白字符之后的位置
     */
    public static int findTrimmedEnd(String s, int start, int end) {
        // Scans backward from end - 1 and stops at the first character other than tab, LF, FF, CR
        // or space, so "ab  " with start 0 and end 4 gives 2; break only leaves the switch, so
        // whitespace keeps the loop going, and other Unicode spaces count as content.
        for (int i = end - 1; i >= start; i--) {
            switch (s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return (i + 1);
            }
        }
        // Reached when the range is empty or consists entirely of whitespace.
        return start;
    }

    /**
     * 将Bitmap按比例缩放到指定宽度和高度
     *
     * @param originalBitmap 原始Bitmap
     * @param targetWidth 目标宽度(px)
     * @param targetHeight 目标高度(px)
     * @return 缩放后的Bitmap
     */
    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap,
                                          float targetWidth,
                                          float targetHeight) {
        if (originalBitmap == null) {
            return null;
        }

        // 获取原始图片尺寸
        float originalWidth = originalBitmap.getWidth();
        float originalHeight = originalBitmap.getHeight();

        // 创建矩阵
        Matrix matrix = new Matrix();

        // 计算缩放比例 (取宽度和高度缩放比例中较大的一个)
        float scaleX = targetWidth / originalWidth;
        float scaleY = targetHeight / originalHeight;
        // The larger ratio makes the result cover the target box on both sides, with one side
        // possibly larger; 400×200 into 100×100 gives scaleX 0.25 and scaleY 0.5, so 0.5 is used
        // and the result is 200×100.
        float scale = scaleY > scaleX ? scaleY : scaleX;

        // 设置缩放
        matrix.postScale(scale, scale);

        // 创建缩放后的Bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(
                originalBitmap,
                0,
                0,
                (int) originalWidth,
                (int) originalHeight,
                matrix,
                true
        );

        // 释放原始Bitmap如果需要
        if (!originalBitmap.isRecycled()) {
            // The input is recycled here as well, so the caller must switch to the returned
            // bitmap.
            originalBitmap.recycle();
        }

        return scaledBitmap;
    }

    /**
     * 查找数组中第一个指定类型的对象索引
     * @param objects 要搜索的对象数组
     * @param clazz 要查找的类类型
     * @return 找到的索引位置，未找到则返回-1
     */
    public static int indexOfClass(Object[] objects, Class clazz) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        for (int i = 0, objectsLength = objects.length; i < objectsLength; i++) {
            Object o = objects[i];
            // The match needs the exact runtime class, so subclass instances are passed over, and
            // null elements are skipped.
            if (o != null && o.getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 压缩Bitmap到目标大小(不大于指定字节数)
     *
     * @param image 原始Bitmap
     * @param limitMaxBytes 限定字节大小
     * @return 压缩后的JPEG字节数组
     */
    public static byte[] compressBitmapToSize(Bitmap image, long limitMaxBytes) {
        if (image != null) {
            ByteArrayOutputStream byteArrayOutputStream
                    = new ByteArrayOutputStream();
            int options = 100;

            // 先以最高质量压缩
            image.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
            // Quality starts at 100 and drops by 10, so at most 11 encodings (100 down to 0) are
            // tried; if even quality 0 is over the limit, those quality-0 bytes are returned
            // anyway.
            while (options > 0 && byteArrayOutputStream.toByteArray().length > limitMaxBytes) {
                // Reset is required so each pass replaces the previous output instead of appending
                // to it.
                byteArrayOutputStream.reset(); //重置baos即清空baos
                options -= 10;//每次都减少10
                image.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);//这里压缩options%，把压缩后的数据存放到baos中
            }

            // The image is recycled after compression, so the caller must not draw or reuse it.
            if (!image.isRecycled()) {
                image.recycle();
            }

            return byteArrayOutputStream.toByteArray();
        }
        // A null image gives null, not an empty array.
        return null;
    }

    /**
     * base64编解码
     * @param body body
     * @param encoding 未使用，编码时使用平台默认字符集
     * @param transform 1:编码 2:解码
     * @return 编码结果，body为空或出错时返回""
     */
    public static String base64Transform(String body, String encoding, int transform) {
        // The mode is checked before the body, so an invalid mode throws even for an empty body.
        if (transform != 1 && transform != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (body == null || body.length() == 0) {
            return "";
        }
        try {
            byte[] baseBody = null;
            if (transform == 1) {
                baseBody = body.getBytes();
            } else if (transform == 2) {
                // Invalid Base64 makes decode throw IllegalArgumentException, which the catch
                // below turns into "".
                baseBody = decoder.decode(body.getBytes());
            }
            if (baseBody == null || baseBody.length == 0) {
                return "";
            }
            if (transform == 1) {
                return encoder.encodeToString(baseBody);
            } else if (transform == 2) {
                // Decoded bytes are read as text in the platform default charset, matching the
                // getBytes() used when encoding.
                return new String(baseBody);
            }
        } catch (Throwable e) {
        }
        return "";
    }
}
