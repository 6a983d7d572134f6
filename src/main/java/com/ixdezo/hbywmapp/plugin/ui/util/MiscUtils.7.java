package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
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

import org.json.JSONArray;
import org.json.JSONException;

public class MiscUtils {
    /**
     * 将十六进制字符串转换成byte[]
     *
     * @param paramString 原字符串
     * @return 结果
     */
    public static byte[] hexToBytes(String paramString) {
        byte[] arrayOfByte = new byte[paramString.length() / 2];
        for (int i = 0; ; i++) {
            if (i >= arrayOfByte.length)
                return arrayOfByte;
            arrayOfByte[i] = Integer.valueOf(paramString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
    }

    /**
     * 仅根据数组长度获取并释放Double类的锁，不做其他操作。
     */
    private static void syncOnDoubleClass(int[] input, Object[] inputAfter, int par) {
        if (input.length == 8) {
            if (input.length == 8) {
                synchronized (Double.class) {
                }
            }
        } else if (input.length == 4) {
            if (input.length == 4) {
                synchronized (Double.class) {
                }
            }
        }
    }

    /**
     * 反射调用方法
     *
     * @param target     目标对象
     * @param methodName 方法名
     * @param inputs     方法参数
     * @return 结果
     * @throws NoSuchMethodException
     */
    public static Object invokeMethod(Object target, String methodName, Object[] inputs) throws NoSuchMethodException {
        if (target == null)
            return null;
        int j = inputs.length;
        Class[] arrayOfClass = new Class[j];
        for (int i = 0; i < j; i++) {
            arrayOfClass[i] = inputs[i].getClass();
        }
        try {
            Method localMethod = target.getClass().getDeclaredMethod(methodName, arrayOfClass);
            if (localMethod != null) {
                localMethod.setAccessible(true);
                return localMethod.invoke(target, inputs);
            }
        } catch (IllegalAccessException localIllegalAccessException) {

        } catch (InvocationTargetException localInvocationTargetException) {
            Throwable localThrowable = localInvocationTargetException.getTargetException();
            throw new RuntimeException(localThrowable);
        }
        return null;
    }

    /**
     * byte数组转成字符串
     *
     * @param param 原byte数组
     * @return 结果
     */
    private static String bytesToHex(byte[] param) {
        char[] arrayOfChar1 = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] arrayOfChar2 = new char[param.length * 2];
        for (int i = 0; ; i++) {
            if (i >= param.length)
                return new String(arrayOfChar2);
            int j = param[i] & 0xFF;
            arrayOfChar2[(i * 2)] = arrayOfChar1[(j >>> 4)];
            arrayOfChar2[(i * 2 + 1)] = arrayOfChar1[(j & 0xF)];
        }
    }

    /**
     * 获取JSONArray
     *
     * @return 结果
     */
    public static JSONArray readJsonArray(Parcel parameters) {
        String localString = parameters.readString();
        if (TextUtils.isEmpty(localString))
            return null;
        try {
            JSONArray localJSONArray = new JSONArray(localString);
            return localJSONArray;
        } catch (JSONException localJSONException) {
        }
        return null;
    }

    /**
     * url与host列表或host是否匹配
     *
     * @param url     url
     * @param hosts   host列表
     * @param useFull 是否使用完全匹配
     * @return 结果
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean useFull) {
        if ((url == null) || (hosts == null) || (hosts.isEmpty()))
            return false;
        String localString = Uri.parse(url).getHost();
        if (localString == null)
            return false;
        Iterator localIterator = hosts.iterator();
        while (true) {
            if (!localIterator.hasNext())
                return false;
            String host = (String) localIterator.next();
            if (TextUtils.isEmpty(host))
                continue;
            if (useFull) {
                if (TextUtils.equals(localString, host))
                    return true;
            } else if (localString.contains(host)) {
                return true;
            }
        }
    }

    /**
     * 复制cursor
     *
     * @param cursor 原cursor
     * @return 复制后的cursor
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        MatrixCursor localCursorWindow;
        try {
            localCursorWindow = new MatrixCursor(cursor
                    .getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] arrayOfObject = new Object[cursor.getColumnCount()];
                int i;
                for (i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case 0: {
                            arrayOfObject[i] = null;
                            break;
                        }
                        case 1: {
                            arrayOfObject[i] = cursor.getLong(i);
                            break;
                        }
                        case 2: {
                            arrayOfObject[i] = cursor.getDouble(i);
                            break;
                        }
                        case 3: {
                            arrayOfObject[i] = cursor.getString(i);
                            break;
                        }
                        case 4: {
                            arrayOfObject[i] = cursor.getBlob(i);
                            break;

                        }
                        default:
                            throw new IllegalStateException();
                    }
                }
                localCursorWindow.addRow(arrayOfObject);
            }
        } finally {
            cursor.close();
        }
        matrixCursor = localCursorWindow;
        return matrixCursor;
    }

    /**
     * 对byte数组中的每个元素就地移位
     *
     * @param Bytes       原byte数组
     * @param MinusInt_My 右移量，负数时左移
     * @return byte[]
     */
    private static byte[] shiftBytes(byte[] Bytes, int MinusInt_My) {
        for (int i = 0; i < Bytes.length; i++) {
            if (MinusInt_My < 0)
                Bytes[i] = (byte) (Bytes[i] << -MinusInt_My);
            else
                Bytes[i] = (byte) (Bytes[i] >> MinusInt_My);
        }
        return Bytes;
    }

    /**
     * 判读所有字符是否都是符号“.”
     *
     * @param paramChar 不用了...
     * @param string    待判断的字符串
     * @return 结果
     */
    private static boolean isAllDots(char paramChar, String string) {
        boolean result;
        if ((string == null) || (string.length() == 0))
            result = false;
        else {
            int length = string.length();
            for (int i = 0; i < length; i++) {
                if (string.charAt(i) != '.') {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * 返回异常则返回false，网络可访问应为true
     *
     * @param context 环境
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result;
        if (context == null)
            result = true;
        else {
            try {
                NetworkInfo[] arrayOfNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
                if (arrayOfNetworkInfo != null) {
                    int length = arrayOfNetworkInfo.length;
                    for (int i = 0; i < length; i++) {
                        NetworkInfo localNetworkInfo = arrayOfNetworkInfo[i];
                        if ((localNetworkInfo.isAvailable()) && (localNetworkInfo.getState() == NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
                result = false;
            } catch (Exception localException) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 解析参数块，并返回结果
     *
     * @param param 参数块
     * @return 结果
     */
    private static Map<String, String> parseKeyValueBlocks(String param) {
        String[] array = param.split(";");
        Map<String, String> map = new HashMap();
        int length = array.length;
        for (int i = 0; i < length; i++) {
            try {
                String key = array[i].substring(0, array[i].indexOf("=" + "{"));
                map.put(key, array[i].substring(array[i].indexOf(key + "=" + "{") + ((key + "=" + "{").length()), array[i].lastIndexOf("}")));
            } catch (Exception ex) {

            }
        }
        return map;
    }

    /**
     * 按目标宽度等比缩放bitmap，并回收原bitmap
     *
     * @param bitmap   原bitmap
     * @param maxWidth 目标宽度
     * @return 缩放后的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth) {
        if (bitmap == null) {
            return null;
        }
        // 格式化图片
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = maxWidth / (float) w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h,
                matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        return resizedBitmap;
    }

    /**
     * 倒序查找最后一个非空白字符，返回其后一个位置；全为空白时返回start
     *
     * @param s     传入的字符串参数
     * @param start 开始检索的位置
     * @param end   结束检索的位置
     * @return 检索结果
     */
    public static int findLastNonWhitespace(String s, int start, int end) {
        int i = end;
        while (i-- > start) {
            char c = s.charAt(i);
            if (c != '\u0009' && c != '\n' && c != '\u000c' && c != '\r'
                    && c != '\u0020') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * DES加密
     *
     * @param data 明文
     * @param key  秘钥
     * @return 密文
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws NoSuchProviderException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // 密钥工厂
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        Cipher cipher = null;
        byte[] dataBytes = data.getBytes();
        cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(dataBytes));
    }
}
