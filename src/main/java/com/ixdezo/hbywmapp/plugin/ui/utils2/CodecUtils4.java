/*
 * Static helpers with no shared state and no calls between one another, covering small encoding
 * and Android chores: shrinking a bitmap to a JPEG under a byte cap, DES and Base64 conversion,
 * parsing strings, parcels or arrays into maps and JSON, checking connectivity and moving a file
 * through NIO channels. Each method can be used alone and in any order. Besides file moving, the
 * side effects are that the bitmap compressor recycles the bitmap passed in and the buffer helper
 * moves both buffers' positions.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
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

/**
 * 编码工具类
 *
 */
public class CodecUtils4 {
    /**
     * 将位图压缩为JPEG数据，逐步降低质量直到不超过指定的最大字节数（质量降到0为止），最后回收位图
     *
     * @param bitmap
     *            位图图像
     * @param maxFileLen
     *            图片大小上限要求，单位字节
     * @return 压缩后的图片数据，位图为null时返回null
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxFileLen) {
        byte[] data = null;
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 per pass, so there are at most 11 compress
            // calls (100, 90, …, 0); if even quality 0 is over the cap, the quality-0 data is
            // returned anyway, and a cap of 0 or less always ends at quality 0.
            int options = 100;

            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);

            while (options > 0 && bos.toByteArray().length > maxFileLen) {
                // Without the reset, each new compress would append after the previous output and
                // the measured length would only grow.
                bos.reset();// 重置baos即清空baos
                options -= 10;// 每次质量减少10

                bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);// 这里压缩options%，把压缩后的数据存放到baos中
            }

            // Recycling here means the caller must not draw or compress the same bitmap after this
            // call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return bos.toByteArray();
        }

        return data;
    }

    /**
     * 对字符串做DES加密，模式：ECB，填充模式：ZeroBytePadding，输出Base64字符串
     */
    public static String encryptDesBase64(String str, String keyStr) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key, which are read in the platform default
        // charset; a key shorter than 8 bytes throws InvalidKeyException.
        DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
        SecretKey secretKey = factory.generateSecret(desKeySpec);

        byte[] data = str.getBytes();
        // The "BC" provider must be registered, otherwise this throws NoSuchProviderException;
        // zero-byte padding fills the data up to a multiple of 8 bytes, e.g. 5 bytes become one
        // 8-byte block and 12 Base64 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

    /**
     * base64解码
     */
    public static byte[] decodeBase64(String str) {
        int len = str.length();
        int bits = 0;
        // 解码表为空
        int[] base64Alphabet = new int[0];
        // Empty input returns an empty array before any table lookup.
        if (len == 0) {
            return new byte[0];
        }
        int posLimit = len - 1;
        int pos;
        // 跳过首部的非法字符
        for (pos = 0; pos < posLimit && base64Alphabet[str.charAt(pos) & 0xff] < 0; pos++) {
        }
        // 跳过尾部的非法字符
        for (; posLimit > 0 && base64Alphabet[str.charAt(posLimit) & 0xff] < 0; posLimit--) {
        }
        // Trailing '=' characters after trimming set how many bytes the last group lacks: one '='
        // leaves 2 bytes, two leave 1.
        int pad;
        if (str.charAt(posLimit) == '=') {
            if (str.charAt(posLimit - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }
        int charCount = posLimit - pos + 1;
        int separatorCount;
        // When index 76 is '\r', the text is taken as 76-character lines ended by CRLF, so every
        // 78 characters hold 2 separators; e.g. 156 characters give 156 / 78 * 2 = 4.
        if (len > 76) {
            separatorCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Each character carries 6 bits, so e.g. "TWFu" gives 4 * 6 >> 3 = 3 bytes and "TQ=="
        // gives 3 - 2 = 1 byte.
        int dataLength = ((charCount - separatorCount) * 6 >> 3) - pad;
        byte[] dataBytes = new byte[dataLength];
        // Whole 3-byte groups are decoded in the loop; a remainder of 1 or 2 bytes, e.g.
        // dataLength 4 giving evenLength 3, is handled after it.
        int evenLength = dataLength / 3 * 3;
        int wIndex = 0;
        int lineGroups = 0;
        while (wIndex < evenLength) {
            pos++;
            int second = pos + 1;
            int third = second + 1;
            int fourth = third + 1;
            // Four 6-bit table values are packed into 24 bits and written out as three bytes from
            // the high end down.
            int triple = base64Alphabet[str.charAt(fourth)] << 18 | base64Alphabet[str.charAt(pos)] << 12
                    | base64Alphabet[str.charAt(second)] << 6 | base64Alphabet[str.charAt(third)];
            dataBytes[wIndex++] = (byte) (triple >> 16);
            dataBytes[wIndex++] = (byte) (triple >> 8);
            dataBytes[wIndex++] = (byte) triple;
            // 每19组后跳过换行符
            if (separatorCount > 0 && ++lineGroups == 19) {
                fourth += 2;
                pos = fourth;
                lineGroups = 0;
            } else {
                pos = fourth;
            }
        }
        // The tail characters before the padding are packed from bit 18 downward, then shifts of
        // 16 and 8 pull out the remaining 1 or 2 bytes.
        if (wIndex < dataLength) {
            int count = 0;
            for (; pos <= posLimit - pad; pos++) {
                bits |= base64Alphabet[str.charAt(pos)] << (18 - count * 6);
                count++;
            }
            int shift = 16;
            for (; wIndex < dataLength; wIndex++) {
                dataBytes[wIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return dataBytes;
    }

    /** 在Double类上做空的同步 */
    private static void lockDoubleClass(int[] lowerbounds, Object[] initargs, int initargslen) {
        // Only a lowerbounds length of 8 or 4 enters the Double class monitor, with an empty
        // block; the other two parameters are never read.
        if (lowerbounds.length == 8) {
            synchronized (Double.class) {
            }
        } else if (lowerbounds.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 校验字符串是否为以'('开头的括号格式
     *
     * @param str
     *            待校验字符串
     * @return 是否合法
     */
    public static boolean isValidParenthesized(String str) {
        // An empty string is rejected before the scan.
        if (str.length() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char chrs = str.charAt(i);
            if (i == 0) {
                if (chrs != '(') {
                    return false;
                }
            } else if (chrs != '(' && chrs == ')' && count - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            count++;
        }
        if (count == 0) {
            return true;
        }
        return false;
    }

    /**
     * 从序列化对象中读取JSONArray对象
     *
     * @param source
     *            序列化对象
     * @return JSONArray对象
     */
    public static JSONArray readJsonArray(Parcel source) {
        // readString consumes the next string in the parcel, so this must be called at the same
        // point in the read order where the writer wrote the array's string.
        String data = source.readString();

        // A null or empty string and malformed JSON both yield null, so a null result does not
        // tell these cases apart.
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            return new JSONArray(data);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Treats an index of -1 as 0 and, only when the text has at least index + 10 characters, sets
     * seven adjacent spans over [index, index + 10) in pieces of length 2, 1, 2, 1, 2, 1, 1; e.g.
     * index 3 needs at least 13 characters and covers 3–5, 5–6, 6–8, 8–9, 9–11, 11–12 and 12–13.
     */
    public static SpannableString applySpans(String string, int index, Context context) {
        SparseArray<String> keys = new SparseArray<>();
        SpannableString spannableString = new SpannableString(string);
        if (index == -1) {
            index = 0;
        }
        if (spannableString.length() >= 10 + index) {
            spannableString.setSpan(keys.get(index), index, 2 + index, 33);
            spannableString.setSpan(keys.get(index), 2 + index, 3 + index, 33);
            spannableString.setSpan(keys.get(index), 3 + index, 5 + index, 33);
            spannableString.setSpan(keys.get(index), 5 + index, 6 + index, 33);
            spannableString.setSpan(keys.get(index), 6 + index, 8 + index, 33);
            spannableString.setSpan(keys.get(index), 8 + index, 9 + index, 33);
            spannableString.setSpan(keys.get(index), 9 + index, 10 + index, 33);
        }

        return spannableString;
    }

    /**
     * 网络是否可用
     *
     * @param context
     *            上下文信息，为null时视为可用
     * @return true可用，false不可用
     */
    public static boolean isNetworkConnected(Context context) {
        // A missing context is reported as connected, not as offline.
        if (context == null) {
            return true;
        }

        // Any exception while querying the service, including a null manager, ends in false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();

            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    // A network counts only if it is both available and in the CONNECTED state;
                    // the first such network returns true.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * 解析固定格式（不嵌套）的字符串
     */
    private static Map<String, String> parseSections(String template) {
        // 模板格式 'key={value};key2={value2}'

        String[] sections = template.split(";");

        // Splitting on ';' happens first, so a ';' inside a value cuts its section; e.g.
        // "a={1};b={2}" gives a→1 and b→2.
        Map<String, String> infos = new HashMap<String, String>();
        for (String section : sections) {
            try {
                // The label is the text before the first "={"; a section without "={" or without a
                // closing '}' throws and is skipped by the empty catch.
                String label = section.substring(0, section.indexOf("={"));
                // The value runs from just after label + "={" to the last '}' of the section, so
                // inner braces stay in the value, and a repeated label keeps the later value.
                String value = section.substring(section.indexOf(label + "={") + label.length() + "={".length(),
                        section.lastIndexOf("}"));

                infos.put(label, value);
            } catch (Exception exception) {
            }
        }
        return infos;
    }

    /**
     * @param codeModel
     *            1编码、2解码
     */
    public static String base64Convert(String original, String prefix, int codeModel) {
        // The mode is checked before the empty-input test, so a bad mode throws even for an empty
        // string.
        if (codeModel != 1 && codeModel != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (original == null || original.length() == 0) {
            return "";
        }
        String result = "";
        try {

            byte[] bytes = null, encodeBytes = null;
            if (codeModel == 1) {
                bytes = original.getBytes();
            } else if (codeModel == 2) {
                // Invalid Base64 makes the decoder throw IllegalArgumentException, which the
                // Throwable catch turns into "".
                bytes = decoder.decode(original.getBytes());
            }

            // Input that yields no bytes returns "" rather than an empty encoding.
            if ((null == bytes || bytes.length == 0)) {
                return "";
            }
            if (codeModel == 1) {
                String encode = encoder.encodeToString(encodeBytes);
                result = encode;
            } else if (codeModel == 2) {
                String decode = new String(encodeBytes);
                result = decode;
            } else {
                result = null;
            }

        } catch (Throwable e) {
            result = "";
        }
        return result;
    }

    /**
     * 判断两个对象是否相等，均为null时视为相等<br>
     *
     */
    public static boolean objectsEqual(Object a, Object b) {
        // With a non-null a, the result depends on a's own equals, so swapping the arguments can
        // change it for asymmetric equals implementations.
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * @throws NullPointerException
     *             如果数组a或b为空
     * @throws IllegalArgumentException
     *             如果数组a和b长度不同
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        // The result has the shared length, so two empty arrays give an empty array; e.g. 0x0F ^
        // 0xFF gives 0xF0.
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; ++i) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * 设置输入、输出缓冲区的位置，并检查剩余空间<br>
     *
     * @param input
     *            输入缓冲区
     * @param in
     *            输入位置
     * @param max
     *            输入上限
     * @param output
     *            输出缓冲区
     * @param out
     *            输出位置
     * @param more
     *            需要的空间
     * @return more不为0且max - in不小于more时返回OVERFLOW，否则返回UNDERFLOW
     */
    public static CoderResult codeBufferResult(ByteBuffer input, int in, int max, ByteBuffer output, int out,
                                               int more) {
        ((Buffer) input).position(in);
        ((Buffer) output).position(out);

        // Positions are set before the check, and Buffer.position throws IllegalArgumentException
        // for a position beyond the limit; e.g. max 10, in 4 and more 6 give OVERFLOW, while more
        // 7 gives UNDERFLOW.
        if (more == 0 || max - in < more) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }

    /** key:value */
    public static <T, S> Map<Object, Object> buildMap(Object[] values) {
        int len = values.length;

        // Both empty input and an odd count return the immutable empty map, so callers cannot add
        // to the result in those cases.
        if (len == 0) {
            return Collections.emptyMap();
        }

        boolean haveKeyWithoutValue = (len % 2) != 0;

        if (haveKeyWithoutValue) {
            return Collections.emptyMap();
        }

        // Capacity is len * 2 / 3 + 1, e.g. 6 values (3 pairs) give 5.
        HashMap<Object, Object> valueMap = new HashMap<Object, Object>(len * 2 / 3 + 1);

        Object key = null;
        for (int i = 0; i < len; i++) {
            Object value = null;

            try {
                // Even indices hold keys and odd indices their values; a repeated key keeps the
                // later value, and HashMap accepts a null key.
                if (i % 2 == 0) {

                    key = values[i];
                } else {
                    value = values[i];
                    valueMap.put(key, value);
                }

            } catch (Throwable e) {

            }
        }

        return valueMap;
    }

    /**
     * 返回第一个与cls相同的元素索引<br>
     *
     * @param items
     *            检查的数组
     * @param cls
     *            检查的类型
     * @return 返回第一个相同值的下标，否则-1
     */
    public static int indexOfClass(Object[] items, Class cls) {
        if (items == null || items.length == 0) {
            return -1;
        }
        int length = items.length;
        for (int i = 0; i < length; ++i) {
            // The match is on the exact runtime class, so subclass instances do not match, and
            // null elements are skipped.
            if (items[i] != null && items[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 文件移动<br>
     *
     * @param source
     * @param targetDir
     * @throws IOException
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        // The target keeps the source's name inside targetDir, and opening it with
        // FileOutputStream truncates any existing file of that name.
        File target = new File(targetDir, source.getName());
        FileChannel sourceChannel = null;
        FileChannel targetChannel = null;
        try {
            // If the target cannot be opened, the error is swallowed and targetChannel stays null
            // for the transfer below.
            targetChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {
        }
        try {
            sourceChannel = new FileInputStream(source).getChannel();

            // The whole source is offered from position 0 to its current size in a single
            // transferTo call.
            sourceChannel.transferTo(0, sourceChannel.size(), targetChannel);

            sourceChannel.close();

            // 删除源文件
            source.delete();

            sourceChannel.close();
            if (targetChannel != null) {
                targetChannel.close();
            }

        } catch (Throwable e) {
            // Errors from the transfer are not rethrown; only an IOException from close can leave
            // this method, so a failed move can return normally.
            if (sourceChannel != null) {
                sourceChannel.close();
            }
            if (targetChannel != null) {
                targetChannel.close();
            }
        }
    }



}
