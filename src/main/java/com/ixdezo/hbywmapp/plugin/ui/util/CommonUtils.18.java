package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    private static final int MODE_ENCODE = 1;
    private static final int MODE_DECODE = 2;

    /**
     * Base64转码/编码
     *
     * @param source 编码/转码的字符串
     * @param encode 未使用
     * @param mode 指定模式，1为编码，2为转码。否则抛出异常
     * @return 如果出错或无法编/转码则返回空字符串. 否则返回编/转码后的字符串
     */
    public static String transcodeBase64(String source, String encode, int mode) {
        if (MODE_ENCODE != mode && MODE_DECODE != mode) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (source == null || source.length() == 0) {
            return "";
        }

        try {
            byte[] bytes = null;
            if (mode == MODE_ENCODE) {
                bytes = source.getBytes();
            } else if (mode == MODE_DECODE) {
                bytes = decoder.decode(source.getBytes());
            }

            if (bytes == null || bytes.length == 0) {
                return "";
            }

            if (mode == MODE_ENCODE) {
                return encoder.encodeToString(bytes);
            } else if (mode == MODE_DECODE) {
                return new String(bytes);
            }
            return null;
        } catch (Throwable igonre) {
        }
        return "";
    }

    /**
     * 用于构造一个CoderResult对象
     */
    public static CoderResult checkBufferOverflow(
            ByteBuffer inBuf, int inBegin, int inEnd,
            ByteBuffer outBuf, int outPos, int outLength) {
        inBuf.position(inBegin);
        outBuf.position(outPos);
        if (outLength != 0 && inEnd - inBegin >= outLength) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * 跳过字符间的空白符
     */
    public static int skipWhitespace(
            String string, int offset, int length) {
        for (int i = offset; i < length; i++) {
            char c = string.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return i;
            }
        }
        return length;
    }

    /**
     * 拷贝一份游标数据，拷贝后关闭原游标
     *
     * @param cursor 需要拷贝的游标
     * @return 拷贝副本
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor newCursor;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return newCursor;
    }

    /**
     * 向JSONObject中写入一个key和value对
     * 若value是JSONObject，则只遍历它的key，不写入
     *
     * @throws JSONException
     */
    private void putJsonValue(String key, Object value, JSONObject parent) throws JSONException {
        if (key == null || value == null || parent == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            parent.put(key, value);
        }
    }

    /**
     * 遍历两个JSONObject对象的key，返回一个新的空JSONObject对象
     */
    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject out = new JSONObject();
            JSONObject[] objs = new JSONObject[]{obj1, obj2};

            for (JSONObject obj : objs) {
                if (obj == null) {
                    continue;
                }
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 解析比率 a/b
     *
     * @param defaultNum 解析出错时的默认值
     * @return 解析后的比率
     */
    public double parseRatio(String input, double defaultNum) {
        String num = input;
        if (num == null) {
            return defaultNum;
        }
        try {
            int position = num.indexOf("/");
            if (position == -1) {
                return defaultNum;
            }
            double denominator = Double.parseDouble(
                    num.substring(position + 1));
            if (denominator == 0) {
                return defaultNum;
            }
            double numerator = Double.parseDouble(
                    num.substring(0, position));
            return (numerator / denominator);
        } catch (NumberFormatException e) {
            return defaultNum;
        }
    }

    /**
     * 比较Float类
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }
        return (Float.compare(a.floatValue(), b.floatValue()) == 0);
    }

    /**
     * 把Object[]数组转为Map
     * 例如：[key1,value1,key2,value2,key3,value3]
     * 转换为：（key1,value1），（key2,value2）,（key3,value3）
     *
     * @param objs key和value交叉 放在数组中
     * @return 数组为空或长度为奇数时返回空Map
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objs) {
        int length = objs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objs[i];
                } else {
                    map.put(key, objs[i]);
                }
            } catch (Throwable e) {
                continue;
            }
        }
        return map;
    }

    /**
     * 把List<Integer>集合 按","分开，并返回该字符串
     */
    public static String joinIntegers(List<Integer> ints) {
        // Check if List is null
        if (ints == null) {
            return null;
        }

        // Check for size of List
        int size = ints.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(ints.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 使一个字节数组的每一个位的进行左移/右移位.
     *
     * @param in    输入数组
     * @param shift 位移对象，为负数时会向左移，否则向右移。
     * @return 输入数组
     */
    private static byte[] shiftBytes(byte[] in, int shift) {
        for (int i = 0; i < in.length; ++i) {
            if (shift < 0)
                in[i] = (byte) (in[i] << -shift);
            else
                in[i] = (byte) (in[i] >> shift);
        }
        return in;
    }

    /**
     * Returns true if the name matches a pseudo-hostname like "...", ".....",
     * etc.
     */
    private static boolean isAllDots(char c, String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * @param url      源链接
     * @param filters  过滤的关键字
     * @param mustSame 为true时要求host与某个关键字完全相同，否则host包含某个关键字即可
     * @return host是否匹配
     */
    public static boolean hostMatches(String url, List<String> filters, boolean mustSame) {
        if (url == null || filters == null || filters.isEmpty()) {
            return false;
        }

        // 获取链接的host
        Uri tempUri = Uri.parse(url);
        String host = tempUri.getHost();
        if (host == null) {
            return false;
        }
        for (String entry : filters) {
            if (!TextUtils.isEmpty(entry)) {
                if (mustSame) { //完全相同
                    if (TextUtils.equals(host, entry)) {
                        return true;
                    }
                } else {
                    if (host.contains(entry)) {
                        return true;
                    }
                }

            }
        }
        return false;
    }


    private static void syncNoop(
            int[] index, Object[] buf, int offset) {
        if (index.length == 8) {
            synchronized (Double.class) {
            }
        } else if (index.length == 4) {
            synchronized (Double.class) {
            }
        }
    }


    /**
     * 使用DES加密
     *
     * @param string string to be encoded
     * @param key    key for DES
     * @return DES encoded String
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws NoSuchProviderException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String encryptDes(String string, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        byte[] buf = string.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] retByte = cipher.doFinal(buf);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(retByte);
    }

    private Method findMethod(String name, Class[] args)
            throws NoSuchMethodException {
        Class searchClass = System.class;
        try {
            return System.class.getMethod(name, args);
        } catch (NoSuchMethodException e) {
            // 公共方法找不到时，查找System自身声明的方法
            while (true) {
                try {
                    return searchClass.getDeclaredMethod(name, args);
                } catch (NoSuchMethodException e2) {
                    searchClass = searchClass.getSuperclass();
                    if (searchClass == null) {
                        throw new NoSuchMethodException();
                    }
                    if (searchClass != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * 执行指定的方法
     *
     * @param target     执行该方法的对象
     * @param methodName 执行的方法的名称
     * @param params     执行的参数
     * @return 执行该方法后的返回内容
     * @throws NoSuchMethodException
     */
    public static Object invokeMethod(Object target, String methodName,
                                      Object[] params) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        Class[] paramsClass = new Class[params.length];
        int length = params.length;

        for (int i = 0; i < length; i++) {
            paramsClass[i] = params[i].getClass();
        }

        try {
            Method method = target.getClass().getDeclaredMethod(methodName, paramsClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            InvocationTargetException targetException = (InvocationTargetException) e;
            Throwable targetException1 = targetException.getTargetException();
            throw new RuntimeException(targetException1);
        }
        return null;
    }

}
