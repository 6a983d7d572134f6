/*
 * Static helpers for unrelated jobs: DES encryption and two Base64 paths, byte-array concat, XOR
 * and shift, color blending, whitespace skipping, UTF-8 malformed-length reporting, Android cursor
 * copying, map building from a flat array, parsing of key={value} blocks, System method lookup by
 * reflection, JSONArray reading from a Parcel, and bitmap scaling and sampled decoding. The
 * methods share no state and need no call order, apart from the reflection lookup being an
 * instance method. Several of them consume or release their input: copyCursor closes the source
 * cursor, scaleBitmap recycles the original bitmap, and malformedLength and readJsonArray advance
 * the buffer or parcel they read.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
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

import org.json.JSONArray;
import org.json.JSONException;

public class CodecUtils4 {

    /**
     * DES/ECB加密，结果为Base64字符串
     */
    public static String desEncrypt(String orgStr, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        byte[] src = null;
        // DESKeySpec takes the first 8 bytes of the key and throws InvalidKeyException if there
        // are fewer; both key and text use the platform default charset.
        DESKeySpec des = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(des);
        src = orgStr.getBytes();
        // The "BC" provider must be registered, or this throws NoSuchProviderException. Zero-byte
        // padding fills the last 8-byte block with zeros, so text that ends in zero bytes cannot
        // be told apart from its padding after decryption.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] mretStr = cipher.doFinal(src);
        Base64.Encoder encoder = Base64.getEncoder();
        String s = encoder.encodeToString(mretStr);
        return s;
    }

    public static byte[] base64Decode(String s) {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        // start and end are moved inward past characters the table marks as negative, so only the
        // span from the first to the last valid character is counted.
        int end = length - 1;
        int start;
        // 跳过首尾的非法字符
        for (start = 0; start < end && table[s.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // Trailing '=' marks one or two missing bytes; two are counted only when the character
        // before the last '=' is also '='.
        if (s.charAt(end) == '=') {
            padding = s.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        // 每76个字符带"\r\n"换行时，扣除换行符所占的长度
        int separatorLength;
        if (length > 76) {
            // When position 76 holds '\r', the input is taken to be wrapped into 76-character
            // lines plus "\r\n", so 2 characters are removed per 78; for example, charCount 160
            // gives 160/78 = 2 line breaks, which is 4 characters.
            separatorLength = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorLength = 0;
        }
        // Each character carries 6 bits, so 8 characters with one '=' give (8*6>>3) - 1 = 5 bytes.
        int byteCount = ((charCount - separatorLength) * 6 >> 3) - padding;
        byte[] buffer = new byte[byteCount];
        // fullLength is the part that fills complete 3-byte groups, for example 5 gives 3, and the
        // remaining bytes are handled after the loop.
        int fullLength = byteCount / 3 * 3;
        int index = 0;
        int lineGroups = 0;
        while (index < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = table[s.charAt(fourth)] << 18 | table[s.charAt(start)] << 12
                    | table[s.charAt(second)] << 6 | table[s.charAt(third)];
            buffer[index++] = (byte) (group >> 16);
            buffer[index++] = (byte) (group >> 8);
            buffer[index++] = (byte) group;
            // After 19 groups (76 characters) the index skips the two line-break characters, but
            // only when separators were counted above.
            if (separatorLength > 0 && ++lineGroups == 19) {
                fourth += 2;
                lineGroups = 0;
            }
            start = fourth;
        }
        if (index < byteCount) {
            int count = 0;
            // The leftover characters before the padding are packed from bit 18 downward, 6 bits
            // each, and then taken out 8 bits at a time starting at bit 16.
            for (; start <= end - padding; start++) {
                bits |= table[s.charAt(start)] << 18 - count * 6;
                count++;
            }
            int shift = 16;
            for (; index < byteCount; index++) {
                buffer[index] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return buffer;
    }

    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        // The result holds all of b1 followed by all of b2; either array may be empty, but null
        // throws.
        byte[] result = new byte[b1.length + b2.length];
        for (int i = 0; i < result.length; i++) {
            if (i < b1.length) {
                result[i] = b1[i];
            } else {
                result[i] = b2[i - b1.length];
            }
        }
        return result;
    }

    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) throw new NullPointerException("");
        // The arrays must have equal length. The exceptions carry empty messages, so only their
        // type tells the cases apart.
        if (b1.length != b2.length) throw new IllegalArgumentException("");
        byte[] result = new byte[b1.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (b1[i] ^ b2[i]);
        }
        return result;
    }

    /**
     * 字节位移，复写全部字节
     *
     * @param offset >0->向右，<0->向左
     */
    private static byte[] shiftBytes(byte[] b, int offset) {
        // The array is changed in place and is also returned. Each byte is promoted to int and
        // then narrowed again, so a right shift keeps the sign: (byte)0x80 shifted right by 1
        // becomes (byte)0xC0. An offset of 0 leaves the array unchanged.
        for (int i = 0; i < b.length; i++) {
            if (offset < 0) {
                b[i] <<= -offset;
            } else {
                b[i] >>= offset;
            }
        }
        return b;
    }

    /**
     * 按alpha把颜色与黑色混合
     *
     * @param fgColor 原颜色
     * @param alpha   黑色所占的alpha值
     * @return 混合后的不透明颜色
     */
    private static int blendColorWithAlpha(int fgColor, int alpha) {
        // The input alpha byte is ignored. For alpha 128 the factor is about 0.498, so a red
        // channel of 200 becomes 99.6 and rounds to 100.
        float factor = 1.0f - alpha / 255.0f;

        double r = ((fgColor >> 16) & 0xFF) * factor;
        double g = ((fgColor >> 8) & 0xFF) * factor;
        double b = (fgColor & 0xFF) * factor;

        int or = (int) (r + 0.5);
        int og = (int) (g + 0.5);
        int ob = (int) (b + 0.5);

        return (0xff << 24) | (or << 16) | (og << 8) | ob;
    }

    /**
     * 跳过空白字符
     *
     * @param str 字符串
     * @param i   当前位置
     * @param l   文本总长度
     * @return 跳过空白符后的位置i，如果i超过等于l则表示已读完文本
     */
    public static int skipWhitespace(String str, int i, int l) {
        // Only tab, newline, form feed, carriage return and space count as whitespace; other
        // Unicode spaces stop the scan.
        for (; i < l; ++i) {
            char c = str.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) return i;
        }
        return l;
    }

    /**
     * 检查UTF-8后续字节，遇到非后续字节时返回其之前的长度
     */
    public static CoderResult malformedLength(ByteBuffer in, int length) {
        // Reads up to length-1 bytes from the buffer's current position, which advances. The first
        // byte that is not of the form 10xxxxxx has already been read when i is returned as the
        // malformed length.
        for (int i = 1; i < length; i++)
            if ((in.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        return CoderResult.malformedForLength(length);
    }

    /**
     * 复刻游标，完成后关闭源游标
     *
     * @param src 被复刻的游标
     * @return 新的游标
     */
    public static Cursor copyCursor(Cursor src) {
        Cursor result = null;
        try {
            // Capacity is the source count. Rows are read with moveToNext from the cursor's
            // current position, so rows already passed are not copied.
            result = new MatrixCursor(src.getColumnNames(), src.getCount());
            while (src.moveToNext()) {
                Object[] oo = new Object[src.getColumnCount()];
                for (int i = 0; i < src.getColumnCount(); ++i) {
                    switch (src.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER: {
                            oo[i] = src.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            oo[i] = src.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            oo[i] = src.getString(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB: {
                            oo[i] = src.getBlob(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_NULL: {
                            oo[i] = null;
                            break;
                        }
                        default: {
                            // Only the five Cursor field types are expected; any other type aborts
                            // the copy, and the finally block still closes the source.
                            throw new IllegalStateException();
                        }
                    }
                }
                ((MatrixCursor) result).addRow(oo);
            }
        } finally {
            // The source is closed whether copying succeeds or throws, so the caller must not use
            // it afterwards.
            src.close();
        }
        return result;
    }

    /**
     * <p>创建元素表。</p>
     * 内部创建Map对象，容量=元素数量*2/3+1
     *
     * @param kvs 奇数位为KEY，偶数位为值
     * @param <T> 可表示为KEY的类型
     * @param <S> 可表示为值的类型
     * @return 元素表，参数为空或个数为奇数时返回空表
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] kvs) {
        int l;
        // A null array throws NullPointerException, while an empty array or one of odd length
        // returns an immutable empty map.
        if ((l = kvs.length) == 0) {
            return Collections.emptyMap();
        } else if (l % 2 != 0) {
            return Collections.emptyMap();
        }
        // For example, 6 elements give an initial capacity of 6*2/3+1 = 5. Duplicate keys keep the
        // last value, and a null key is allowed.
        Map<Object, Object> map = new HashMap<Object, Object>(l * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < l; ++i) {
            try {
                if (i % 2 == 0) { // i以偶数初始，所以偶数放key
                    key = kvs[i];
                } else {
                    map.put(key, kvs[i]);
                }
            } catch (Throwable e) {
                continue;
            }
        }
        return map;
    }

    /**
     * 解析以分号分隔的 key={value} 块列表
     *
     * @param params 以分号分隔的块字符串
     * @return 不存在块返回空表
     */
    private static Map<String, String> parseBlockMap(String params) {
        // Splitting on ';' means a value containing ';' is cut into separate segments. For
        // example, "a={1};b={2}" gives a→1 and b→2.
        String ps[] = params.split(";");
        Map<String, String> dst = new HashMap<String, String>();
        for (String p : ps) {
            try {
                // A segment without "={" or without a closing '}' throws inside substring and is
                // skipped silently.
                String key = p.substring(0, p.indexOf("={")); // 别忘了"{"
                String open = key + "={";
                dst.put(key, p.substring(p.indexOf(open) + open.length(), p.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return dst;
    }

    private Method findMethod(String name, Class[] params) throws NoSuchMethodException {
        try {
            // getMethod first finds public methods, including inherited ones. getDeclaredMethod
            // then finds System's own methods of any access.
            return System.class.getMethod(name, params);
        } catch (NoSuchMethodException ex) {
            // 不是公开方法时，只查找System自身声明的方法
            try {
                return System.class.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e) {
                // A new exception without a message replaces the lookup's own one.
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * 读取JSONArray
     *
     * @param src 源数据
     * @return 字符串为空或解析失败时返回null
     */
    public static JSONArray readJsonArray(Parcel src) {
        // Reads exactly one string from the Parcel and advances it, so this call must match the
        // position where the writer put the string.
        String srcS = src.readString();
        if (TextUtils.isEmpty(srcS)) return null;
        JSONArray result = null;
        try {
            result = new JSONArray(srcS);
        } catch (JSONException e) {
        }
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) return null;
        float old_w = origin.getWidth();
        float old_h = origin.getHeight();
        float densityWidth = newWidth / old_w;    //宽的缩放比例
        float densityHeight = newHeight / old_h;    //高的缩放比例
        Matrix matrix = new Matrix();
        // The larger of the two ratios is applied to both axes, so the result covers both target
        // sizes while keeping its aspect ratio; for example, a 100x200 source with target 50x50
        // gets a ratio of 0.5 and becomes 50x100.
        float realDensity = (densityWidth > densityHeight) ? densityWidth : densityHeight;
        matrix.postScale(realDensity, realDensity);    //缩放倍数
        Bitmap mBitmap = Bitmap.createBitmap(origin, 0, 0, (int) old_w, (int) old_h, matrix, true);
        // The original bitmap is recycled, so callers must not use it after this returns.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return mBitmap;
    }

    public static Bitmap decodeSampledFile(String file, int validWidth) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        option.inJustDecodeBounds = true;
        Bitmap result = BitmapFactory.decodeFile(file, option);
        option.inJustDecodeBounds = false;
        int width = option.outWidth;
        int height = option.outHeight;
        // Images narrower than validWidth get null. The full decode here is recycled at once.
        if (width < validWidth) {
            result = BitmapFactory.decodeFile(file);
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
            return null;
        }
        double scale = 1;
        if (width > height && width > 720) {
            // This is integer division before the widening, so 2000/720 gives 2 and 1000/720 gives
            // 1. Square images, and images within 720 wide or 1280 tall, keep a scale of 1.
            scale = option.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = option.outHeight / 1280;
        }
        option.inSampleSize = scale > 0 ? (int) scale : 1;
        result = BitmapFactory.decodeFile(file, option);
        return result;
    }

    /**
     * BASE64转换
     *
     * @param mode 1=Encode 2=Decode
     */
    public static String base64Transform(String param, String enc, int mode) {
        // The mode is checked before the input, so an invalid mode throws even for null or empty
        // input.
        if (mode != 1 && mode != 2) throw new IllegalArgumentException("wrong mode.");
        String result = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (null == param || param.length() == 0) return result;
        try {
            // Mode 1 encodes the default-charset bytes of param. Mode 2 decodes param and rebuilds
            // a string in the default charset.
            byte[] originbinaryArray = (mode == 1 ? param.getBytes() : (mode == 2 ? decoder.decode(param.getBytes()) : null));
            byte[] binaryArray = (null == originbinaryArray || originbinaryArray.length == 0 ? null : originbinaryArray);
            if (binaryArray == null) return "";
            result = (mode == 1 ? encoder.encodeToString(binaryArray) : (mode == 2 ? new String(binaryArray) : null));
            return result;
        } catch (Throwable e) {
            return "";
        }
    }
}
