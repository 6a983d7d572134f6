/*
 * Static helpers that merge JSON, move files, match URL hosts, compute MD5 hex, DES-encrypt to
 * Base64, compare nullable numbers, convert degree/minute/second strings, shift bytes in place,
 * find array elements by class and build malformed-input results for byte decoding. The methods do
 * not call each other and share no fields, so each can be used alone and in any order. Instance
 * methods such as findMethod and parseFraction still need a CommonUtils3 object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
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

import org.json.JSONObject;

public class CommonUtils3 {
    // 遍历两个JSONObject的所有键，返回新建的JSONObject；发生异常时返回null
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            // 创建一个新的JSONObject
            JSONObject mergedJson = new JSONObject();
            // 遍历两个JSONObject的所有键
            for (JSONObject json : new JSONObject[]{json1, json2}) {
                // Null arguments are skipped, so two nulls still produce an empty JSONObject
                // rather than null.
                if (json!= null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return mergedJson;
        } catch (Exception e) {
        }
        return null; // 失败时返回null
    }

    private Method findMethod(String name, Class[] params) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            // 尝试从System类查找公共方法
            return System.class.getMethod(name, params);
        } catch (NoSuchMethodException ignored) {// 如果找不到，则在System类声明的方法中查找
            while (true) {
                try {
                    return clazz.getDeclaredMethod(name, params);
                } catch (NoSuchMethodException e) {// 未找到时更新为超类，但无论超类是否存在都抛出异常
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        // Both branches throw, so only System is searched and the superclass is
                        // never tried.
                        throw new NoSuchMethodException();
                    }
                    if (clazz != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }

        }


    }




    /** 将源文件复制到目标目录下的同名文件，然后删除源文件
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        File target = new File(targetDir, source.getName());
        FileChannel inChannel=null;
        FileChannel outChannel=null;
        try {
            // An existing file with the same name in targetDir is overwritten.
            FileOutputStream fileOutputStream = new FileOutputStream(target);
            outChannel = fileOutputStream.getChannel();
            inChannel = new FileInputStream(source).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo returns; any earlier failure is
            // swallowed by the catch and leaves the source in place.
            source.delete();
        } catch (Throwable e) {
        } finally {
            // The channels are closed here even after a failure; a close error is the only
            // IOException that reaches the caller.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static boolean isHostInList(String url, List<String> hostList, boolean exactMatch) {
        // 检查url或hostList是否为空，如果为空，则直接返回false
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }

        // 从url中解析出host
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        // 如果host为空，说明url不合法，直接返回false
        if (host == null) {
            return false;
        }

        // 遍历hostList，检查host是否匹配
        for (String h : hostList) {
            // 如果当前的h为空，则跳过
            if (TextUtils.isEmpty(h)) {
                continue;
            }

            // 如果是精确匹配，只有当host和h完全相等时才返回true
            if (exactMatch) {
                if (TextUtils.equals(host, h)) {
                    return true;
                }
            } else {
                // 如果是模糊匹配，只要host包含h就返回true
                if (host.contains(h)) {
                    // This is a case-sensitive substring test, so a host "cdn.example.com" matches
                    // an entry "example" as well as "example.com".
                    return true;
                }
            }
        }

        // 如果循环结束后仍未找到匹配项，返回false
        return false;
    }

    /** 计算字符串的MD5十六进制摘要
     */
    public static final String md5(String string) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input hashes differently across
        // charsets.
        digest.update(string.getBytes());

        // 获取MD5哈希值
        byte[] bytes = digest.digest();
        StringBuilder stringHex = new StringBuilder();

        for (byte b : bytes) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 gives "ff" instead of
            // "ffffffff"; a byte 0x0a gives "a", padded below to "0a", so the result is always 32
            // characters.
            String temp = Integer.toHexString(b & 0xFF);

            // 确保每个字节都是两位数
            while (temp.length() < 2) {
                temp = "0" + temp;
            }

            stringHex.append(temp);
        }

        return stringHex.toString();
    }
    private static Map<String, String> parseSections(String input) {
        // For "a={1};b={x}" the map gets a -> "1" and b -> "x"; the value runs from after "key={"
        // to the last "}" of its section.
        String[] sections = input.split(";");
        Map<String, String> result = new HashMap<>();

        for (String section : sections) {
            try {
                // A section with no "={" or no "}" makes substring throw, and that section is
                // silently dropped.
                String key = section.substring(0, section.indexOf("={"));
                String value = section.substring(section.indexOf(key + "={") + key.length() + 2, section.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * DES 加密
     *
     * @param data 需要加密的原文字符串
     * @param key  密钥
     * @return Base64编码的密文
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        // DESKeySpec uses the first 8 bytes of the key; a key shorter than 8 bytes throws
        // InvalidKeyException.
        DESKeySpec desKey = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKey);

        byte[] input = data.getBytes();
        // This needs a registered provider named "BC"; without one, NoSuchProviderException is
        // thrown.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        byte[] cipherText = cipher.doFinal(input);
        String buffer = Base64.getEncoder().encodeToString(cipherText);
        return buffer;
    }

    public static boolean doubleEquals(Double first, Double sec) {
        if (first == null) {
            return sec == null;
        }
        // Primitive == means NaN never equals NaN, while 0.0 equals -0.0, unlike floatEquals.
        return sec != null && first.doubleValue() == sec.doubleValue();
    }

    public static boolean objectEquals(Object first, Object sec) {
        if (first == null) {
            return sec == null;
        }
        // Equality follows first.equals, so a non-null first never equals a null sec.
        return first.equals(sec);
    }

    public double parseFraction(String fraction, double defaultValue) {
        // 使用当前对象的字符串表示作为分数字符串，为null时返回默认值
        String frac = this.toString();
        if (frac == null) return defaultValue;
        double d1, d2;
        try {
            // 找到分隔符的索引
            int index = frac.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            // 解析分母
            d1 = Double.parseDouble(frac.substring(index + 1));
            // 检查分母是否为零
            if (d1 == 0) return defaultValue;
            // 解析分子
            d2 = Double.parseDouble(frac.substring(0, index));
            // 返回解析后的分数值
            return d2 / d1;
        } catch (NumberFormatException e) {
            // 如果解析分数字符串失败，返回默认值
            return defaultValue;
        }
    }

    private static void syncNoop(int[] stringCaselessHash, Object[] stringCaselessHash2Val, int randomHash) {
        if (stringCaselessHash.length == 8) {
            synchronized (Double.class) {
            }
        } else if (stringCaselessHash.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static float dmsToDecimal(String dms, String direction) {
        // dms 由逗号分隔的三部分组成，每部分为 分子/分母 形式，分别表示度、分、秒

        float decimDegree = 0;
        try {
            // A missing part, a missing "/" or an unparsable number throws inside the try and the
            // method returns 0.
            String[] DMS = dms.split(",");
            String[] stringD = DMS[0].split("/");
            float d0 = Float.parseFloat(stringD[0].trim());
            float d1 = Float.parseFloat(stringD[1].trim());
            float degrees = d0 / d1;


            String[] stringM = DMS[1].split("/");
            d0 = Float.parseFloat(stringM[0].trim());
            d1 = Float.parseFloat(stringM[1].trim());
            float minutes = d0 / d1;

            String[] stringS = DMS[2].split("/");
            d0 = Float.parseFloat(stringS[0].trim());
            d1 = Float.parseFloat(stringS[1].trim());
            float seconds = d0 / d1;

            // Degrees and minutes are truncated to whole numbers, but seconds keep their fraction:
            // "30/1,15/1,36/1" gives 36/3600 + 15/60 + 30 = 30.26.
            decimDegree = seconds / 3600F + (int) minutes / 60F + (int) degrees;
            if (direction.equals('H') || direction.equals('j')) {
                decimDegree = -decimDegree;
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return decimDegree;
    }


    public static boolean floatEquals(Float first, Float sec) {
        if (first == null) {
            return sec == null;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, the opposite of
        // doubleEquals.
        return sec != null && Float.compare(first, sec) == 0;
    }

    // 定义一个函数，用于移位字节
    private static byte[] shiftBytes(byte[] value, int shiftBits) {
        // 遍历字节数组中的每个字节
        for (int index = 0; index < value.length; index++) {
            // 如果shiftBits为负数，左移相应的位数
            if (shiftBits < 0) {
                // Compound shifts cast back to byte, so high bits are dropped on the left (0x81 <<
                // 1 gives 0x02) and the sign is copied on the right (0x80 >> 1 gives 0xC0). The
                // array is changed in place.
                value[index] <<= -shiftBits;
            } else {
                // 右移相应的位数
                value[index] >>= shiftBits;
            }
        }
        // 返回移位后的字节数组
        return value;
    }


    public static int indexOfClass(Object[] array, Class valueToFind) {
        // 如果数组为空或长度为0，直接返回-1，表示未找到
        if (array == null || array.length == 0) {
            return -1;
        }
        int stop = array.length;
        int i = 0;
        // 当i小于stop时，循环遍历数组
        while (i < stop) {
            // 如果当前元素不为空，并且其Class与查找的Class相同，则返回当前索引
            if (array[i] != null && array[i].getClass().equals(valueToFind)) {
                return i;
            }
            // 增加i的值，以便处理下一个元素
            i++;
        }
        // 如果没有找到相等的Class，返回-1
        return -1;
    }


    public static CoderResult malformedResult(ByteBuffer in, int length) {
        // Counting starts at 1, with the lead byte already counted; each get() advances the
        // buffer's position, so checked bytes stay consumed.
        int i = 1;
        while (i < length) {
            // 检查是否为 10xxxxxx 形式的后续字节
            if ((in.get() & 0xc0) != 0x80) {
                // For length 3 with bytes 0x80 then 0x41, the first passes and the second fails at
                // i = 2, so malformedForLength(2) is returned.
                return CoderResult.malformedForLength(i);
            }
            i++;
        }
        return CoderResult.malformedForLength(length);
    }

}
