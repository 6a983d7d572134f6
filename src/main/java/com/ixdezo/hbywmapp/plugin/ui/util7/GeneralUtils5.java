/*
 * Static helpers that stand alone: hex decoding, null-tolerant equality for Float, Double and
 * Object, a parenthesis check, DES encryption to Base64, copying a Cursor into memory, JPEG
 * compression under a byte limit, UTF-8 continuation checks, integer joining, a network check and
 * reflective calls. The class has no fields, so calls share no state. copyCursor closes the cursor
 * it is given and compressBitmapToBytes recycles its bitmap, so callers must not use those
 * arguments afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public class GeneralUtils5 {
    /**
     * 把16进制字符串转换成字节数组
     *
     * @param hexString hexString
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Each pair of characters becomes one byte and an odd trailing character is ignored, e.g.
        // "abc" gives the single byte 0xAB. "ff" parses to 255, and byteValue turns it into -1;
        // non-hex pairs throw NumberFormatException.
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * Float 类型数值相等比较
     *
     * @param v1 v1
     * @param v2 v2
     * @return boolean
     */
    public static boolean floatEquals(Float v1, Float v2) {
        if (v1 == null) {
            return v2 == null;
        } else if (v2 == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // the == used by doubleEquals.
            if (Float.compare(v1, v2) == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断字符串括号是否平衡
     *
     * @param str 待校验字符串
     * @return 括号不平衡返回False, 平衡返回True
     */
    public static boolean isBalancedBrackets(String str) {
        // An empty string counts as unbalanced.
        if (str.length() == 0) {
            return false;
        }
        int count = 0;

        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // The string must start with '(', so ")(" and "a()" fail at once.
            if (i == 0 && ch != '(') {
                return false;
            }
            if (ch == '(') {
                count++;
            } else if (ch == ')') {
                count--;

                // The count may return to zero only at the last character, so the whole string
                // must be one enclosing group: "(a(b))" passes but "()()" fails. Characters other
                // than parentheses are ignored, and a leftover open one, as in "(()", makes the
                // final check false.
                if (count == 0 && i != str.length() - 1) {
                    return false;
                }
            }
        }

        return count == 0;
    }

    /**
     * 忽略null的equal方法
     *
     * @param a 需要比较相等性的对象a
     * @param b 需要比较相等性的对象b
     * @return boolean
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        // Delegates to a.equals(b), so the result follows a's equals rules even when b's differ.
        return a.equals(b);
    }

    private void putJsonValue(String prefix, Object json, JSONObject map) throws JSONException {
        if (prefix == null || json == null || map == null) {
            return;
        }
        if (!(json instanceof JSONObject)) {
            map.put(prefix, json);
            return;
        }
        JSONObject item = (JSONObject) json;
        Iterator itemKeys = item.keys();
        // 只遍历键，不写入任何值
        while (itemKeys.hasNext()) {
            itemKeys.next();
        }

    }


    /**
     * 使用DES/ECB/ZeroBytePadding加密字符串，结果以Base64编码返回
     *
     * @param message    原始数据
     * @param encryptKey 加密密钥
     * @return String 加密后的数据
     * @throws NoSuchAlgorithmException  NoSuchAlgorithmException
     * @throws InvalidKeyException       InvalidKeyException
     * @throws InvalidKeySpecException   InvalidKeySpecException
     * @throws NoSuchPaddingException    NoSuchPaddingException
     * @throws NoSuchProviderException   NoSuchProviderException
     * @throws BadPaddingException       BadPaddingException
     * @throws IllegalBlockSizeException IllegalBlockSizeException
     */
    public static String encryptDesEcb(String message, String encryptKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        /*
         * 密钥
         */
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(encryptKey.getBytes()));
        // Message bytes use the platform default charset, so the same text can encrypt differently
        // on devices with other defaults.
        byte[] b = message.getBytes();
        /*
         * 加密算法/加密模式/填充类型
         */
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        /*
         * 初始化为加密模式
         */
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The zero-padded ciphertext fills whole 8-byte blocks before Base64 encoding, e.g. a
        // 10-byte message becomes 16 bytes and 24 Base64 characters.
        String strEncoder = Base64.getEncoder().encodeToString(cipher.doFinal(b));
        return strEncoder;
    }

    /**
     * Double类型数值相等比较
     *
     * @param value1 value1
     * @param value2 value2
     * @return boolean
     */
    public static boolean doubleEquals(Double value1, Double value2) {
        if (value1 == null) {
            return value2 == null;
        } else if (value2 == null) {
            return false;
        } else {
            // Compares primitive values with ==, so NaN never equals NaN while 0.0 equals -0.0.
            if (value1.doubleValue() == value2.doubleValue()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 复制游标值到内存游标中，并关闭源游标
     *
     * @param sourceCursor 源游标
     * @return Cursor
     */
    public static Cursor copyCursor(Cursor sourceCursor) {
        MatrixCursor copyCursor;
        try {
            final String[] columns = sourceCursor.getColumnNames();
            // getCount() is only a capacity hint for the in-memory cursor.
            copyCursor = new MatrixCursor(columns, sourceCursor.getCount());
            // moveToNext starts from the cursor's current position, so a fresh cursor copies every
            // row, while one already moved forward skips the rows before it.
            while (sourceCursor.moveToNext()) {
                Object[] row = new Object[sourceCursor.getColumnCount()];
                for (int i = 0; i < sourceCursor.getColumnCount(); i++) {
                    // Each value is copied by its column type: integers become Long, floats
                    // Double, and blobs byte[]; any other type code aborts the copy.
                    switch (sourceCursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = sourceCursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = sourceCursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = sourceCursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = sourceCursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                copyCursor.addRow(row);
            }
        } finally {
            // The source is closed even when copying throws, so it is unusable after this call
            // either way.
            sourceCursor.close();
        }
        return copyCursor;
    }

    /**
     * 对Bitmap进行大小压缩，直到字节大小满足比对要求
     *
     * @param bitmap  Bitmap
     * @param maxSize 字节大小(单位：b)
     * @return byte[]
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 until the output fits maxSize or quality
            // reaches 0, giving at most 11 compress passes. Example: maxSize 50000 with 120000
            // bytes at 100, 70000 at 90 and 45000 at 80 stops at 80. If even quality 0 is too
            // large, its output is returned anyway.
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while ((baos.toByteArray().length > maxSize) && (options > 0)) {
                // Without the reset each pass would append to the previous output and the size
                // check would never shrink.
                baos.reset(); // 重置baos即清空baos
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled()) {
                // The caller's bitmap is recycled here, so it cannot be drawn or compressed again
                // after this call.
                bitmap.recycle();
            }
            return baos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * 校验后续字节是否为UTF-8续字节(10xxxxxx)，返回对应长度的格式错误结果
     *
     * @param src         ByteBuffer
     * @param newPosition newPosition
     * @return CoderResult
     */
    public static CoderResult malformedUtf8Result(ByteBuffer src, int newPosition) {
        // Expects the lead byte to be consumed already and src to hold newPosition - 1 more bytes;
        // each read advances src. Example: newPosition 4 with following bytes 0x80, 0x80, 0x20
        // fails on the third and gives malformed length 3.
        for (int extraNum = 1; extraNum < newPosition; ++extraNum) {
            byte expectBit = src.get();
            // 校验剩余 newPosition-1 个字节是否满足续字节bit = 10xxxxxx
            if ((expectBit & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(extraNum);
            }
        }
        return CoderResult.malformedForLength(newPosition);
    }

    /**
     * 将整数列表转换为以","分割的字符串
     *
     * @param list List<Integer>
     * @return String
     */
    public static String joinIntegers(List<Integer> list) {
        // null gives null and an empty list gives "", while [1, 2, 3] gives "1,2,3"; a null
        // element throws NullPointerException when it is unboxed.
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < size; i++) {
            String item = Integer.toString(list.get(i));
            buf.append(item);
            if (i < size - 1) {
                buf.append(",");
            }
        }
        return buf.toString();
    }

    /**
     * 网络连通性检查
     *
     * @param context Context，为null时返回true
     * @return 存在可用且已连接的网络时返回true
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is treated as connected; any exception during the lookup, such as a
        // missing network-state permission, reports not connected.
        if (context == null) return true;
        {
            try {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] nis = manager.getAllNetworkInfo();
                if (nis == null) {
                    return false;
                } else {
                    NetworkInfo[] infos = nis;
                    int length = nis.length;

                    for (int i = 0; i < length; ++i) {
                        NetworkInfo ni = infos[i];
                        // Only a network that is both available and CONNECTED counts, and the
                        // first one found returns true.
                        if (ni.isAvailable()
                                && ni.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                    return false;
                }
            } catch (Exception ex) {
                return false;
            }

        }
    }

    /**
     * 遍历两个json节点的键，返回一个新的空JSONObject
     *
     * @param json1 json1
     * @param json2 json2
     * @return JSONObject
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] list = new JSONObject[]{json1, json2};
            for (JSONObject obj : list) {
                if (obj != null) {
                    Iterator it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 反射调用方法
     *
     * @param object     Object
     * @param methodName methodName
     * @param params     参数列表Object[]，必须顺序和类型对应
     * @return Object
     */
    public static Object invokeDeclaredMethod(Object object, String methodName,
                                              Object[] params) throws NoSuchMethodException {
        // A null target gives null before params is read; otherwise a null params array or null
        // element throws NullPointerException.
        if (object == null) {
            return null;
        }
        Method method = null;
        int count = params.length;
        Class[] classes = new Class[count];
        for (int i = 0; i < count; i++) {
            // Lookup uses runtime argument classes, so boxed arguments never match methods
            // declared with primitive parameters.
            classes[i] = params[i].getClass();
        }
        try {
            // Only methods declared on the exact runtime class are searched; inherited ones throw
            // NoSuchMethodException, which propagates to the caller.
            method = object.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // Exceptions thrown by the target method come back as the cause of a RuntimeException,
            // while IllegalAccessException leads to the final return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Returns a new array of iv[i] ^ block[i] and leaves both inputs untouched; both arrays must
     * be non-null and of equal length.
     */
    private static byte[] xorBytes(byte[] iv, byte[] block) {
        if (iv == null || block == null) {
            throw new NullPointerException("");
        }
        // 验证输入的数组的长度需相等
        if (iv.length != block.length) {
            throw new IllegalArgumentException("");
        }
        byte[] transformedBytes = new byte[iv.length];
        for (int i = 0; i < iv.length; i++) {
            transformedBytes[i] = (byte) ((iv[i] ^ block[i]) & 0xff);
        }
        return transformedBytes;
    }
}
