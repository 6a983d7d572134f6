package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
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

public class CodecUtils3 {

    // 模式 1: 编码, 模式 2: 解码
    public static String convertBase64(String str, String charSet, int base64Mode) {
        if (base64Mode != 1 && base64Mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (str == null || str.length() == 0) {
            return "";
        }

        byte[] input = null;
        try {
            if (base64Mode == 1) {
                input = str.getBytes();
            } else if (base64Mode == 2) {
                input = decoder.decode(str.getBytes());
            }
            if (input == null || input.length == 0) {
                return "";
            }
            if (base64Mode == 1) {
                return encoder.encodeToString(null);
            } else if (base64Mode == 2) {
                return new String((byte[]) null);
            } else {
                return null;
            }
        } catch (Throwable e) {
            return "";
        }
    }

    private static boolean isDotString(char dotCharacter, String dotString) {
        if (dotString == null || dotString.length() == 0)
            return false;
        int length = dotString.length();
        for (int i = 0; i < length; i++) {
            if (dotString.charAt(i) != '.')
                return false;
        }
        return true;
    }

    public static int skipWhitespace(String s, int pos, int end) {
        char c = Character.MIN_VALUE;
        int ret = pos;
        while (ret < end && ((c = s.charAt(ret)) == '\u0009' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
            ret++;
        }
        return ret;
    }

    public static float parseCoordinate(String coordinate, String type) {
        try {
            String[] degree = coordinate.split(",");

            //度
            String[] dms = degree[0].split("/");
            int dm = (int) (Float.parseFloat(dms[0].trim()) / Float.parseFloat(dms[1].trim()));

            //分
            String[] minute = degree[1].split("/");

            //秒
            String[] second = degree[2].split("/");
            float s = (Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim()));
            int ms = (int) (Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim()));
            float result = s / 3600F + ms / 60F + dm;
            if (type.equals('H') || type.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            String left = str.substring(i * 2, i * 2 + 2);
            Integer x = Integer.valueOf(left, 16);
            bytes[i] = x.byteValue(); // 无符号转有符号，超过127，取负数
        }
        return bytes;
    }


    private static byte[] shiftBytes(byte[] data, int bit) {
        // bit 为负时左移，否则右移
        for (int i = 0; i < data.length; i++) {
            if (bit < 0) {
                data[i] = (byte) (data[i] << -bit);
            } else {
                data[i] = (byte) (data[i] >> bit);
            }
        }
        return data;
    }

    public static Class<?> toWrapperClass(Class originalType) {
        if (originalType == null) {
            return null;
        }
        if (originalType.isPrimitive()) {
            if (Boolean.TYPE == originalType) {
                return Boolean.class;
            } else if (Integer.TYPE == originalType) {
                return Integer.class;
            } else if (Long.TYPE == originalType) {
                return Long.class;
            } else if (Short.TYPE == originalType) {
                return Short.class;
            } else if (Byte.TYPE == originalType) {
                return Byte.class;
            } else if (Double.TYPE == originalType) {
                return Double.class;
            } else if (Float.TYPE == originalType) {
                return Float.class;
            } else if (Character.TYPE == originalType) {
                return Character.class;
            } else if (Void.TYPE == originalType) {
                return Void.class;
            }
        }
        return originalType;
    }

    public static Object invokeMethod(Object obj, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] parameterTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        Method method = null;
        try {
            method = obj.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        if (bytes1 == null || bytes2 == null) {
            throw new NullPointerException("");
        } else if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] data = new byte[bytes1.length];
            for (int i = 0; i < bytes1.length; i++) {
                data[i] = (byte) (bytes1[i] ^ bytes2[i]);
            }
            return data;
        }
    }

    public static Cursor copyCursor(Cursor oldCursor) {
        try {
            MatrixCursor newCursor = new MatrixCursor(oldCursor.getColumnNames(),
                    oldCursor.getCount());
            while (oldCursor.moveToNext()) {
                Object[] values = new Object[oldCursor.getColumnCount()];
                for (int i = 0; i < oldCursor.getColumnCount(); i++) {
                    switch (oldCursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = oldCursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = oldCursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = oldCursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = oldCursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(values);
            }
            return newCursor;
        } finally {
            oldCursor.close();
        }
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static byte[] decodeBase64(String str) {
        int pad = 0;
        int length0 = str.length();
        if (length0 == 0) return new byte[0];

        int[] base64Alphabet = {};

        int srcEnd = length0 - 1;

        // 去除字符串前的所有"非baes64字节"的字符
        int char_pos;
        for (char_pos = 0; char_pos < srcEnd && base64Alphabet[(int) str.charAt(char_pos) & 0xff] < 0; char_pos++) ;

        // 去除字符串尾的所有"非baes64字节"的字符
        while (srcEnd > 0 && base64Alphabet[(int) str.charAt(srcEnd) & 0xff] < 0) {
            srcEnd--;
        }

        // 如果以 '=' 结尾则记录填充字符个数
        if (str.charAt(srcEnd) == '=') {
            // 倒数第二个字符也是填充字符
            if (str.charAt(srcEnd - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        }

        int validLength = srcEnd - char_pos + 1;  // 有效base64编码的字符个数
        int trimmedLength = 0;
        if (length0 > 76) {  // 判断是否按76字符换行
            trimmedLength = (str.charAt(76) == '\r' ? validLength / 78 : 0) << 1;  // 每个换行占两个字符
        }

        // 计算输出Byte数组长度（总长度）
        int length = ((validLength - trimmedLength) * 6 >> 3) - pad;
        byte[] ret = new byte[length];
        int out_index = 0;
        int line_count = 0;

        int groups3Length = ret.length / 3 * 3;
        while (out_index < groups3Length) {
            int b24 = base64Alphabet[(int) str.charAt(char_pos++)] << 18 |
                    base64Alphabet[(int) str.charAt(char_pos++)] << 12 |
                    base64Alphabet[(int) str.charAt(char_pos++)] << 6 |
                    base64Alphabet[(int) str.charAt(char_pos++)];

            ret[out_index++] = (byte) (b24 >> 16);  // b24右移16位得到第一个byte字节
            ret[out_index++] = (byte) (b24 >> 8);   // b24右移8位得到第二个byte字节
            ret[out_index++] = (byte) b24;          // 取得b24最后8位，得到第三个byte字节

            if (trimmedLength > 0 && ++line_count == 19) {
                char_pos += 2;
                line_count = 0;
            }
        }

        // 处理末体
        if (out_index < ret.length) {
            int b24 = 0;
            int i = 0;

            // 与处理组数据获取一样，获取按位拼加的数值
            while (char_pos <= srcEnd - pad) {
                b24 |= base64Alphabet[(int) str.charAt(char_pos++)] << (18 - (i++) * 6);
            }

            // 同样处理组处理方式，每次少右移8位
            int b24_1 = 16;
            while (out_index < ret.length) {
                ret[out_index++] = (byte) (b24 >> b24_1);
                b24_1 -= 8;
            }
        }

        return ret;
    }

    private static void syncOnDoubleClass(int[] arrays, Object[] arrays2, int num) {
        if (arrays.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arrays.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static String desEncrypt(String plainText, String encryptKey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        //生成key
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(encryptKey.getBytes()));
        // 获取待加密内容的字节数组
        byte[] inputBytes = plainText.getBytes();
        //初始化Cipher
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        //正式执行加密操作
        byte[] encryptBytes = cipher.doFinal(inputBytes);
        return Base64.getEncoder().encodeToString(encryptBytes); //通过base64,将字节数组转字符串
    }

    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] != null && array[i].getClass().equals(clazz))
                return i;
        }
        return -1;
    }

    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return (o2 == null);
        }
        return o1.equals(o2);
    }
}
