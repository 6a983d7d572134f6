package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

public class CommonUtils2 {
    /**
     * 移动文件从一个路径到另外一个路径
     *
     * @param sourcefile 源文件
     * @param destdir    目标目录
     * @throws IOException 关闭通道失败时抛出
     */
    public static void moveFile(File sourcefile, File destdir) throws IOException {
        File targetfile = new File(destdir, sourcefile.getName());
        FileChannel fcin = null;
        FileChannel fcout = null;
        try {
            fcout = new FileOutputStream(targetfile).getChannel();
        } catch (Throwable e) {
        }
        // 输出通道打开失败时 fcout 为 null，transferTo 会抛出异常，源文件不会被删除
        try {
            fcin = new FileInputStream(sourcefile).getChannel();
            long size = fcin.size();
            fcin.transferTo(0, size, fcout);
            fcin.close();
            sourcefile.delete();
            fcin.close();
            if (fcout != null) {
                fcout.close();
            }
        } catch (Throwable e) {
            if (fcin != null) {
                fcin.close();
            }
            if (fcout != null) {
                fcout.close();
            }
        }
    }

    /**
     * 判断URL是否在白名单内
     *
     * @param url        待检查的URL
     * @param hosts      白名单的host，如taobao.com
     * @param exactMatch true表示host必须完全相同，false表示host包含白名单项即可
     * @return 匹配时返回true
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean exactMatch) {

        if (url == null) {
            return false;
        }
        if (hosts == null || hosts.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String h : hosts) {
            if (TextUtils.isEmpty(h)) {
                continue;
            }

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

        return false;
    }


    /**
     * 16进制字符串转字节数组
     *
     * @param s 16进制字符串
     * @return 字节数组
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] bytes = new byte[len / 2];

        for (int i = 0; i < len / 2; ++i) {
            bytes[i] = Integer.valueOf(s.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return bytes;
    }


    /**
     * DES(DES/ECB/ZeroBytePadding)加密
     *
     * @param content 要加密的内容
     * @param key     密钥
     * @return Base64 编码的密文
     */
    public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] encryptedData = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        encryptedData = cipher.doFinal(encryptedData);

        return Base64.getEncoder().encodeToString(encryptedData);
    }

    private static void lockDoubleClass(int[] values, Object[] args, int index) {
        if ((values).length == 8) {
            synchronized (Double.class) {

            }
        } else if ((values).length == 4) {
            synchronized (Double.class) {

            }
        }

    }

    /**
     * 构造指定数量的问号占位符字符串，用来构造sql语句
     *
     * @param sb              输出目标
     * @param numPlaceholders 占位符的数量
     */
    public static void appendPlaceholders(StringBuilder sb, final int numPlaceholders) {
        for (int i = 0; i < numPlaceholders; i++) {
            sb.append("?");

            if (i < (numPlaceholders - 1)) {
                sb.append(",");
            }
        }
    }

    /**
     * 比较两个Double是否相等
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        // 两个都为null时相等
        if (d1 == null) {
            return (d2 == null);
        }

        // 一个不为null时不相等
        if (d2 == null) {
            return false;
        }

        return d1.doubleValue() == d2.doubleValue();
    }

    /**
     * 对 value 进行 rc4 加密
     *
     * @param strkey 密钥
     * @param value  待加密内容
     * @return 加密字节数组，出错时为 null
     */
    public static byte[] rc4Encrypt(String strkey, String value) throws GeneralSecurityException, IOException {
        try {
            byte[] clearText = value.getBytes("UTF-8");

            final Cipher rc4 = Cipher.getInstance("RC4");

            //通过生成or指定密钥
            final SecretKeySpec secretKey = new SecretKeySpec(strkey.getBytes("UTF-8"), "RC4");

            //初始化（被加密|解密）模式，密钥
            rc4.init(Cipher.ENCRYPT_MODE, secretKey);

            //加密
            byte[] encryptByte = rc4.update(clearText);

            return encryptByte;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * 在 System 类中查找方法。
     * 先查找公有方法（包括继承的），找不到时再查找 System 自身声明的方法（包括私有方法），
     * 仍找不到时抛出 NoSuchMethodException。
     *
     * @param methodName     方法名
     * @param parameterTypes 参数类型
     * @return 找到的方法
     * @throws NoSuchMethodException 找不到时抛出
     */
    private Method findMethodInHierarchy(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return cls.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // 公有方法中没找到，再从声明的方法中查找
            Method m;
            while (true) {
                // 如果在该类中找到同名方法，直接返回（不管是不是公有方法）
                try {
                    m = cls.getDeclaredMethod(methodName, parameterTypes);
                    return m;
                } catch (NoSuchMethodException e1) {
                    // 否则取父类
                }

                cls = cls.getSuperclass();

                // 没有父类时，中断查找
                if (cls == null) {
                    throw new NoSuchMethodException();
                }

                // 有父类时同样中断查找，不再向上查找
                if (cls != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * 判断给定的字符串是不是全由 '.' 组成（参数 ch 不参与判断），如果字符串为 null 或者空串，一律返回 false
     */
    private static boolean isDotsOnly(char ch, String chars) {
        if (chars == null || chars.length() == 0) {
            return false;
        }

        for (int i = 0, N = chars.length(); i < N; i++) {
            if (chars.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * 构造键值对map
     *
     * @param params key1, value1, key2, value2, ...
     * @return 参数为空或个数不成对时返回空map
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] params) {
        int N = params.length;

        if (N == 0) {
            return Collections.emptyMap();
        }

        if ((N % 2) != 0) {
            // 参数必须成对出现
            return Collections.emptyMap();
        }

        Map<Object, Object> result = new HashMap<>(N * 2 / 3 + 1);

        Object key = null;
        for (int i = 0; i < N; i++) {
            try {
                if ((i % 2) == 0) {
                    key = params[i];
                } else {
                    result.put(key, params[i]);
                }
            } catch (Throwable e) {
            }
        }

        return result;
    }

    /**
     * 设置两个缓冲区的位置，并根据剩余数量返回 OVERFLOW 或 UNDERFLOW
     */
    public static CoderResult checkEncodeResult(final ByteBuffer word_in, final int word_in_pos, final int word_in_end, final ByteBuffer byte_out, final int byte_out_pos, final int byte_out_end_byte_count) {
        ((Buffer) word_in).position(word_in_pos);
        ((Buffer) byte_out).position(byte_out_pos);
        if (byte_out_end_byte_count != 0 && (word_in_end - word_in_pos >= byte_out_end_byte_count)) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * 把 value 对象置入 json 对象
     *
     * @param pathkey 键
     * @param value   值
     * @param jobj    目标 json 对象
     * @throws JSONException 写入失败时抛出
     */
    private void putJsonValue(String pathkey, Object value, JSONObject jobj) throws JSONException {
        if (pathkey == null || value == null || jobj == null) {
            return;
        }

        // 单值时，直接添加
        if (!(value instanceof JSONObject)) {
            jobj.put(pathkey, value);
            return;
        }

        JSONObject _jobjValue = (JSONObject) value;

        // 值为 JSONObject 时只遍历其键，不写入
        Iterator<String> _it = _jobjValue.keys();
        while (_it.hasNext()) {
            _it.next();
        }
    }

    /**
     * 解码时遇到坏字节序列，返回对应长度的 malformed 结果
     */
    public static CoderResult utf8MalformedResult(final ByteBuffer byte_in, int encodedBytes) {

        for (int i = 1; i < encodedBytes; i++) {
            final byte nextByte = byte_in.get();
            if ((nextByte & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(encodedBytes);
    }

    public static boolean isValidParens(String s) {
        // 空串直接返回false
        if (s.length() == 0) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && sum - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            // 每个字符都计数
            sum++;
        }

        if (sum == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 对指定字符串进行 BASE64解码，包括换行
     *
     * @param s 待解码的字符串
     * @return 解码后的字节数组
     */
    public static byte[] base64Decode(final String s) {

        final int s_len = s.length();

        int remainder = 0;

        final int[] decode_table = new int[0];

        if (s_len == 0) {
            return new byte[0];
        }

        int s_end = s_len - 1;  // end of non-space text of val

        int s_start;  // start of non-space text of val

        // find s_start
        for (s_start = 0; s_start < s_end && decode_table[s.charAt(s_start) & 0xFF] < 0; s_start++) {
        }

        // find s_end
        for (; s_end > 0 && decode_table[s.charAt(s_end) & 0xFF] < 0; s_end--) {
        }

        int s_pad_byte_count;

        if (s.charAt(s_end) == '=') {
            if (s.charAt(s_end - 1) == '=') {
                s_pad_byte_count = 2;
            } else {
                s_pad_byte_count = 1;
            }
        } else {
            s_pad_byte_count = 0;
        }

        final int s_nontrim_len = (s_end - s_start) + 1;

        int chunk_count;

        if (s_len > 76) {
            chunk_count = ((s.charAt(76) == '\r') ? (s_nontrim_len / 78) : 0) << 1;
        } else {
            chunk_count = 0;
        }

        final int base64_chars_len = (((s_nontrim_len - chunk_count) * 6) >> 3) - s_pad_byte_count;
        final byte[] base64_bytes = new byte[base64_chars_len];

        // 按 3 字节一组输出的长度
        final int triple_len = base64_chars_len / 3 * 3;

        int d = 0;
        int line_count = 0;
        while (d < triple_len) {
            s_start++;
            int c1 = s_start + 1;
            int c2 = c1 + 1;
            int c3 = c2 + 1;
            int bits = decode_table[s.charAt(c3)] << 18 | decode_table[s.charAt(s_start)] << 12
                    | decode_table[s.charAt(c1)] << 6 | decode_table[s.charAt(c2)];
            base64_bytes[d++] = (byte) (bits >> 16);
            base64_bytes[d++] = (byte) (bits >> 8);
            base64_bytes[d++] = (byte) bits;
            // 有换行时，每 19 组跳过一个 \r\n
            if (chunk_count > 0 && ++line_count == 19) {
                c3 += 2;
                line_count = 0;
            }
            s_start = c3;
        }

        // 处理末尾不足 3 字节的部分
        if (d < base64_chars_len) {
            int n = 0;
            for (; s_start <= s_end - s_pad_byte_count; s_start++) {
                remainder |= decode_table[s.charAt(s_start)] << (18 - n * 6);
                n++;
            }
            int shift = 16;
            for (; d < base64_chars_len; d++) {
                base64_bytes[d] = (byte) (remainder >> shift);
                shift -= 8;
            }
        }

        return base64_bytes;
    }
}
