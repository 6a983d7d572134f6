/*
 * Groups independent helpers: comma-separated "?" lists, a method lookup on System, decoding of
 * 6-bit symbol text through a lookup table, JPEG compression and scaling of Bitmaps, reading JSON
 * from a Parcel, null-tolerant comparisons, MD5 hex, moving a file through channels, building maps
 * from pairs, URL host matching, class index search and a parenthesis check. The class has no
 * fields, so the methods share no state and need no call order. Two methods are instance methods;
 * the rest are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具方法集合
 */
public class CommonUtils5 {

    /**
     * 追加占位符字符串
     */
    public static void appendPlaceholders(StringBuilder sb, int index) {
        // With index 3 this appends "?,?,?"; zero or a negative count appends nothing. The comma
        // is skipped after the last mark.
        for (int i = 0; i < index; i++) {
            sb.append("?");
            if (i < index - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * 查找方法（反射）
     */
    private Method findMethod(String name, Class[] params) throws NoSuchMethodException {
        Class<?> objectClass = System.class;
        try {
            // getMethod finds only public methods, including inherited ones. If it misses,
            // System's own declared methods are tried, including non-public ones, and a further
            // miss ends in NoSuchMethodException.
            return System.class.getMethod(name, params);
        } catch (NoSuchMethodException ignored) {
        }
        while (true) {
            try {
                return objectClass.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e) {
                Class<?> superClass = objectClass.getSuperclass();
                if (superClass == null) {
                    throw new NoSuchMethodException();
                }
                objectClass = superClass;
                if (objectClass != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * Base64解码
     */
    public static byte[] base64Decode(String input) {
        int[] ALPHABET = new int[0];

        int inputLength = input.length();
        // An empty input returns an empty array before any table lookup.
        if (inputLength == 0) return new byte[0];

        int left = 0;
        int right = inputLength - 1;
        // Characters at either end whose ALPHABET entry is negative are trimmed. The left scan
        // stops before crossing right.
        while (left < right && ALPHABET[input.charAt(left) & 0xFF] < 0) {
            left++;
        }
        while (right > 0 && ALPHABET[input.charAt(right) & 0xFF] < 0) {
            right--;
        }
        int paddingCount = 0;
        // At most two trailing '=' are counted. Each one removes one byte from the output.
        if (input.charAt(right) == '=') {
            paddingCount++;
            if (input.charAt(right - 1) == '=') {
                paddingCount++;
            }
        }
        int length = right - left + 1;
        int crlfCount = 0;
        // A CR at index 76 marks input wrapped into 78-char lines (76 symbols plus CR LF). For
        // example, length 156 gives 156/78 = 2 lines, doubled to 4 separator chars excluded from
        // the size.
        if (inputLength > 76) {
            if (input.charAt(76) == 0x0D) {
                crlfCount = length / 78;
            }
            crlfCount <<= 1;
        }
        // Every 4 symbols yield 3 bytes. For "TWE=", 3*4/4 - 1 = 2 bytes.
        int outputLength = 3 * (length - crlfCount) / 4 - paddingCount;
        byte[] output = new byte[outputLength];
        int inputIndex = left;
        int outputIndex = 0;
        // Only whole 3-byte groups are decoded in the main loop; the 1 or 2 byte tail is handled
        // after it.
        int outputCount = outputLength / 3 * 3;
        int inputSymbolIndex = 0;
        while (outputIndex < outputCount) {
            int c0 = ALPHABET[input.charAt(inputIndex++)] << 18;
            int c1 = ALPHABET[input.charAt(inputIndex++)] << 12;
            int c2 = ALPHABET[input.charAt(inputIndex++)] << 6;
            int c3 = ALPHABET[input.charAt(inputIndex++)];
            // The four 6-bit values form one 24-bit number, which is split into three bytes from
            // the high end.
            int triple = c0 | c1 | c2 | c3;
            output[outputIndex++] = (byte) (triple >> 16);
            output[outputIndex++] = (byte) (triple >> 8);
            output[outputIndex++] = (byte) triple;
            // After 19 groups (76 symbols), the CR LF pair is skipped.
            if (crlfCount > 0 && ++inputSymbolIndex == 19) {
                inputSymbolIndex = 0;
                inputIndex += 2;
            }
        }
        if (outputIndex < outputLength) {
            int m0 = 0;
            int m1 = 0;
            // Leftover symbols up to the padding are packed at bit offsets 18, 12 and 6. Bytes are
            // then taken from shift 16 downward until outputLength is reached.
            while (inputIndex <= right - paddingCount) {
                m1 |= ALPHABET[input.charAt(inputIndex++)] << (18 - m0 * 6);
                m0++;
            }
            int shift = 16;
            while (outputIndex < outputLength) {
                output[outputIndex++] = (byte) (m1 >> shift);
                shift -= 8;
            }
        }
        return output;
    }

    /**
     * 压缩Bitmap（循环压缩直到目标大小）
     */
    public static byte[] compressBitmap(Bitmap bitmap, long targetSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            // Quality starts at 100 and drops by 10, so there are at most 11 attempts. At quality
            // 0 the result is returned even if it is still above targetSize.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > targetSize) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The input bitmap is recycled here, so the caller must not use it after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * 从Parcel读取JSONArray
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // The string is consumed from the Parcel even when it is empty or fails to parse. In both
        // of those cases the result is null.
        String jsonStr = parcel.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 安全对象比较（null安全）
     */
    public static boolean safeEquals(Object obj1, Object obj2) {
        // Two nulls compare equal; otherwise obj1's own equals decides.
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * 批量位移操作
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                // A negative shift moves left by its magnitude; for example 0x41 shifted by -2
                // becomes 0x104, narrowed to 0x04. A positive shift is a sign-extending right
                // shift, so -128 shifted by 1 gives -64. The array is changed in place.
                data[i] <<= -shift;
            } else {
                data[i] >>= shift;
            }
        }
        return data;
    }

    /**
     * Float对象比较（null安全）
     */
    public static boolean floatEquals(Float float1, Float float2) {
        if (float1 == null) {
            return float2 == null;
        }
        if (float2 == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as different.
        return Float.compare(float1, float2) == 0;
    }

    /**
     * 计算MD5并转为16进制字符串
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input hashes the bytes of that
        // encoding.
        md5.update(input.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : digest) {
            String hex = Integer.toHexString(b & 0xFF);
            // Each byte is padded to two lowercase hex digits, for example 0x0A becomes "0a", so
            // the result is always 32 characters.
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * 按宽度缩放Bitmap
     */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // One ratio is applied to both axes to keep the aspect ratio; for example, 400x300 scaled
        // to width 200 gives ratio 0.5 and a 200x150 result.
        float ratio = (float) targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        // The source is recycled after scaling, so only the returned bitmap stays usable.
        if (!source.isRecycled()) {
            source.recycle();
        }
        return scaled;
    }

    // 将文件移动到目标目录（复制后删除源文件）
    public static void copyFile(File src, File dst) throws IOException {
        // dst is treated as a directory; the copy keeps the source file's name.
        dst = new File(dst, src.getName());
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;
        try {
            dstChannel = new FileOutputStream(dst).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            srcChannel = new FileInputStream(src).getChannel();
            // The source is deleted only after transferTo returns. Any Throwable in this block
            // closes whichever channels are open and is not rethrown; only an IOException from
            // close in the catch reaches the caller.
            srcChannel.transferTo(0L, srcChannel.size(), dstChannel);
            srcChannel.close();
            src.delete();
            srcChannel.close();
            if (dstChannel != null) {
                dstChannel.close();
            }
        } catch (Throwable e) {
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        }
    }

    // 写入JSON值（值为JSONObject时只遍历其键，不写入）
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        // If the key, value or target is null, nothing happens. A non-JSONObject value replaces
        // any existing entry under the key.
        if (key != null && value != null && json != null) {
            if (value instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            } else {
                json.put(key, value);
            }
        }
    }

    /**
     * 从数组构建Map（偶数下标为key，奇数下标为value）
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] args) {
        int paramCount = args.length;
        if (paramCount == 0) {
            return Collections.emptyMap();
        }
        // Empty or odd-length input returns the shared immutable empty map, so callers must not
        // add to it.
        if (paramCount % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is paramCount*2/3+1; six arguments give 5.
        Map<Object, Object> map = new HashMap<>(paramCount * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < paramCount; i++) {
            try {
                if (i % 2 == 0) {
                    // The key is kept across iterations until its value at the next odd index
                    // arrives. A repeated key keeps its last value, and null keys are accepted.
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    /**
     * URL host匹配（支持精确和包含匹配）
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean exactMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // A string with no host, such as a bare path, returns false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String h : hosts) {
            if (!TextUtils.isEmpty(h)) {
                // Exact mode needs a case-sensitive whole-host match. Otherwise a substring is
                // enough, so host "a.b.c" matches the entry "b.c". Empty entries are skipped.
                if (exactMatch) {
                    if (TextUtils.equals(host, h)) {
                        return true;
                    }
                } else {
                    if (host.contains(h)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 查找数组中指定类型的元素索引
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array != null && array.length != 0) {
            for (int i = 0, j = array.length; i < j; i++) {
                if (array[i] == null) {
                    continue;
                }
                // Only the exact runtime class matches, so subclass instances are not found. Null
                // slots are skipped, and -1 means no match or an empty or null array.
                if (array[i].getClass().equals(clazz)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 括号检查（计数随每个字符递增）
     */
    public static boolean isBalancedParens(String value) {
        if (value.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // The first character must be '('.
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && depth - 1 == 0 && i != value.length() - 1) {
                return false;
            }
            depth++;
        }
        return depth == 0;
    }
}
