package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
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
import org.json.JSONObject;

public class AppUtils6 {
    // 返回数组中第一个类型恰为type的元素下标，没有则返回-1
    public static int indexOfClass(Object[] array, Class type) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int len = array.length;
        for (int i = 0; i < len; i++) {
            if (array[i] != null && array[i].getClass().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 从limit向index方向跳过末尾的空白字符(' ', '\n', '\r', '\t', '\f')
     *
     * @param current String
     * @param index   int
     * @param limit   int
     * @return 最后一个非空白字符之后的位置，全为空白时返回index
     */
    public static int trimEndIndex(String current, int index, int limit) {
        for (int i = limit - 1; i >= index; i--) {
            char c = current.charAt(i);
            if (c != '\u0009' && c != '\n'
                    && c != '\u000C' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return index;
    }

    // 返回index~limit之间第一个非空白字符的位置，全为空白时返回limit
    public static int indexOfNonWhitespace(String content, int index, int limit) {
        while (index < limit) {
            char c = content.charAt(index);
            if (c != '\u0009' && c != '\n'
                    && c != '\u000C' && c != '\r' && c != ' ') {
                return index;
            }
            index++;
        }
        return limit;
    }

    // 使用readString()方法输入的原始字符串，并将其解析为JSON数组
    public static JSONArray readJsonArray(Parcel parcel) {
        String raw = parcel.readString();
        if (TextUtils.isEmpty(raw)) {
            return null;
        } else {
            try {
                return new JSONArray(raw);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    // 判断两个Float对象是否相同
    public static boolean equalFloats(Float x, Float y) {
        return x == null ? y == null : y != null && Float.compare(x, y) == 0;
    }

    // 判断两个Double对象是否相同
    public static boolean equalDoubles(Double x, Double y) {
        return x == null ? y == null : y != null && x.doubleValue() == y.doubleValue();
    }

    // 计算给定的md5摘要并将其作为十六进制字符返回
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(message.getBytes());
        byte[] digest = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            String str = Integer.toHexString(b & 0xFF);
            while (str.length() < 2) {
                str = "0" + str;
            }
            sb.append(str);
        }
        return sb.toString();
    }

    // 将键值交替排列的数组转换为Map，长度为0或奇数时返回空Map
    public static <T, S> Map<Object, Object> buildMap(Object[] pairs) {
        int len = pairs.length;
        if (len == 0) {
            //返回一个空的Map集合.
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>((len * 2) / 3 + 1);
        Object lastKey = null;
        for (int i = 0; i < len; ++i) {
            try {
                if (i % 2 == 0) {
                    lastKey = pairs[i];
                } else {
                    map.put(lastKey, pairs[i]);
                }
            } catch (Throwable t) {

            }
        }
        return map;
    }

    // 遍历两个json对象的键，返回新的json对象（不写入任何键值）
    public static JSONObject mergeJson(JSONObject js0, JSONObject js1) {
        try {
            JSONObject newJson = new JSONObject();
            JSONObject[] jsons = {js0, js1};
            for (JSONObject json : jsons) {
                if (json != null) {
                    for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                        it.next();
                    }
                }
            }
            return newJson;
        } catch (Exception e) {
            return null;
        }
    }

    // 调用类的方法,包括private声明的方法...
    public static Object invokeDeclaredMethod(Object object, String method, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        int len = args.length;
        Class[] parameterTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = object.getClass().getDeclaredMethod(method, parameterTypes);
            if (declaredMethod != null) {
                // 方法可能是私有的，所以跳过访问检查
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(object, args);
            }
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }

    // 是否连接互联网...
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = conMan.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (!networkInfo.isAvailable()) {
                        continue;
                    }
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    // 在System类中查找方法，先查public方法，再查声明的方法
    private Method findMethod(String methodName, Class[] argumentTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, argumentTypes);
        } catch (NoSuchMethodException e) {
            Class cls = System.class;
            try {
                for (; ; ) {
                    return cls.getDeclaredMethod(methodName, argumentTypes);
                }
            } catch (NoSuchMethodException ex) {
                Class superCls = cls.getSuperclass();
                if (superCls != null) {
                    cls = superCls;
                }
            }

        }
        throw new NoSuchMethodException();
    }

    // DES加密
    public static String desEncrypt(String plainText, String encryptKey) throws
            NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec dks = new DESKeySpec(encryptKey.getBytes());
        //创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        //Cipher对象实际完成加密操作
        byte[] src = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        //用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, key);
        //正式执行加密操作
        String encryptString = Base64.getEncoder().encodeToString(cipher.doFinal(src));
        return encryptString;
    }

    // 压缩位图
    public static byte[] compressBitmap(Bitmap bitmap, long maxsize) {
        if (bitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxsize) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
    }

    // 将字符串转 byte[] (hex -> byte[])
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    // 按alpha使颜色变暗，结果为不透明颜色
    private static int blendColorWithAlpha(int address, int i) {
        float f = 1.0f - (i / 255.0f);
        return ((((int) (((double) (((address >> 16) & 255) * f)) + 0.5d)) << 16) | (-16777216) | (((int) (((double) (((address >> 8) & 255) * f)) + 0.5d)) << 8) | ((int) (((double) ((address & 255) * f)) + 0.5d)));
    }

    // BASE64字符串编码转换
    public static String base64Convert(String str, String charset, int mode) {

        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();

        if (str != null && str.length() != 0) {
            try {
                byte[] strByte;
                if (mode == 1) {
                    strByte = str.getBytes();
                } else if (mode == 2) {
                    strByte = base64Decoder.decode(str.getBytes());
                } else {
                    strByte = null;
                }
                if (strByte != null && strByte.length != 0) {
                    if (mode == 1) {
                        return base64Encoder.encodeToString((byte[]) null);
                    } else if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable unused) {
            }
        }
        return "";
    }

    // 将游标内容复制到MatrixCursor中，并关闭原游标
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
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
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    // 检查UTF-8后续字节(10xxxxxx)，返回对应长度的格式错误结果
    public static CoderResult checkContinuationBytes(ByteBuffer bb, int length) {
        for (int i = 1; i < length; i++) {
            if ((bb.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }
}
