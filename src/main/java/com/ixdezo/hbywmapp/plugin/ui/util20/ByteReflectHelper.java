package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * byte数组与{@link ByteBuffer}相关的辅助方法
 */
public class ByteReflectHelper {


    /**
     * byte数组异或操作
     *
     * @param src    源数组
     * @param target 目标数组
     * @return 异或后的数组
     */
    private static byte[] xorBytes(byte[] src, byte[] target) {
        if (src == null || target == null) {
            throw new NullPointerException("");
        }
        if (src.length != target.length) {
            throw new IllegalArgumentException("");
        }
        byte[] res = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            res[i] = (byte) (src[i] ^ target[i]);
        }
        return res;
    }

    /**
     * Gets the last valid index of a String (assumes that it's non-null), skipping whitespace such
     * as newline, space, tab, etc.  Begins checking at len - 1, and stops checking when it
     * reaches start.
     *
     * @param s     String to check.
     * @param start index to start from.
     * @param len   end index (exclusive).
     * @return The index after the last non-whitespace character or start if all the characters
     * are whitespace.
     */
    public static int lastNonWhitespaceIndex(String s, int start, int len) {
        for (int i = len - 1; i >= start; --i) {
            char ch = s.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Skips whitespace such as newline, space, tab, etc. Starts checking at
     * start, until it reaches len. Returns the index of the first
     * non-whitespace character or len if all the rest were whitespace.
     */
    public static int skipWhitespace(String s, int start, int len) {
        for (int i = start; i < len; ++i) {
            char ch = s.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i;
            }
        }
        return len;
    }

    /**
     * Checks if a string consists only of dots.
     *
     * @return True if the string is non-empty and contains only '.' characters.
     */
    private static boolean isDotsOnly(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0, N = s.length(); i < N; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * 解析十六进制表示的字符串成byte数组. e.g.给定字符串型的十六进制"5399C050"
     * 转换成十六进制byte数组0x53, 0x99, 0xC0, 0x50.
     *
     * @param hexString 字符串型的十六进制
     * @return byte数组
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }
        return bytes;
    }

    /**
     * 判断两个float是否相等
     *
     * @param floatA left
     * @param floatB right
     * @return a == b ?
     */
    public static boolean equalFloats(Float floatA, Float floatB) {
        return (floatA == null) ? floatB == null : (floatB != null && Float.compare(floatA, floatB) == 0);
    }

    /**
     * 对byte数组左/右移
     *
     * @param src  源数组
     * @param bits 要移动的位数
     * @return 移动后的数组
     */
    private static byte[] shiftBytes(byte[] src, int bits) {
        //<<<
        for (int i = 0; i < src.length; i++) {
            if (bits < 0) {
                src[i] <<= -(bits);
            } else { //>>>
                src[i] >>= (bits); // 此处保持最高位
            }
        }
        return src;
    }

    private Method findMethod(String methodName, Class[] params) throws NoSuchMethodException {
        Class systemClass = System.class;
        try {
            return System.class.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return systemClass.getDeclaredMethod(methodName, params);
                } catch (NoSuchMethodException ex) {
                    // 无论是否存在父类都不再继续查找
                    systemClass = systemClass.getSuperclass();
                    if (systemClass == null) {
                        throw new NoSuchMethodException();
                    }
                    if (systemClass != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * 基于指定{@link Class}遍历{@link Object}数组寻找相符的索引位置
     *
     * @param tar 待索引的{@link Class}
     * @param res 指定{@link Object}数组
     * @return 找到返回数组索引,反之-1
     */
    public static int indexOfClass(Object[] res, Class tar) {
        if (res == null || res.length == 0) {
            return -1;
        }
        for (int i = 0, M = res.length; i < M; i++) {
            //noinspection EqualsBetweenInconvertibleTypes
            if (res[i] != null && res[i].getClass().equals(tar)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 按透明度将颜色的RGB分量缩放，返回不透明的颜色值
     *
     * @param colorIntDecimal 颜色值
     * @param alphaIntDecimal 透明度(0-255)
     * @return 处理后的颜色值
     */
    private static int applyAlphaToColor(int colorIntDecimal, int alphaIntDecimal) {
        int BASE = 255;
        int r = (colorIntDecimal >> 16) & 0xFF, g = (colorIntDecimal >> 8) & 0xFF, b = (0x000000FF & colorIntDecimal);
        float alpha = 1.0f - (alphaIntDecimal / (float) BASE); //计算透明度
        int a = BASE, R = (int) (alpha * r + 0.5), G = (int) (alpha * g + 0.5), B = (int) (alpha * b + 0.5);
        return a << 24 | R << 16 | G << 8 | B;
    }

    public static CoderResult coderResultFor(ByteBuffer loadBuffer, int i, int i2, ByteBuffer ret, int length, int i3) {
        CoderResult result = CoderResult.UNDERFLOW;
        ((Buffer) loadBuffer).position(i);
        ((Buffer) ret).position(length);

        if (i3 != 0 && (i2 - i) >= i3) {
            result = CoderResult.OVERFLOW;
        }

        return result;
    }

    /**
     * 将byte2与byte1合并，byte1在前2在后
     *
     * @param byte1 前一个byte数组
     * @param byte2 后一个byte数组
     * @return 合并后的byte数组
     */
    private static byte[] concatBytes(byte[] byte1, byte[] byte2) {
        byte[] merget = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, merget, 0, byte1.length);
        System.arraycopy(byte2, 0, merget, byte1.length, byte2.length);
        return merget;
    }

    /**
     * 判断网络是否可用
     *
     * @param context 上下文 {@link Context}
     * @return 是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr != null) {
                NetworkInfo[] info = mgr.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * base64 转码/译码
     *
     * @param bytes    需转码的字符串
     * @param encType  转码类型：编码(1)/解码(2)
     * @param encoding 字符编码(未使用)
     * @return 返回处理后字符串
     */
    public static String base64Transform(String bytes, String encoding, int encType) {
        String strRet = "";
        if (encType != 1 && encType != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (bytes != null && bytes.length() != 0) {
            try {
                byte[] mInByte = null, mOutByte = null;
                if (encType == 1) {
                    mInByte = bytes.getBytes();
                } else if (encType == 2) {
                    mInByte = decoder.decode(bytes.getBytes());
                }
                if (mInByte != null && mInByte.length != 0) {
                    if (encType == 1) {
                        strRet = encoder.encodeToString(mOutByte);
                    } else if (encType == 2) {
                        strRet = new String(mOutByte);
                    }
                }
            } catch (Throwable throwable) {
            }
        }
        return strRet;
    }

    private void putJsonValue(String key, Object value, JSONObject obj) throws JSONException {

        if(key == null || value == null || obj == null) {
            return;
        }

        if(!(value instanceof JSONObject)) {
            obj.put(key, value);
            return ;
        }

        JSONObject valueAsJson = (JSONObject) value;
        Iterator<String> it = valueAsJson.keys();
        while(it.hasNext()) {
            String subKey = it.next();
        }
    }

    /**
     * 解析{@link JSONArray}
     *
     * @param in {@link Parcel}对象
     * @return {@link JSONArray}
     */
    public static JSONArray parseJsonArray(Parcel in) {
        String rawObject = in.readString();
        if (TextUtils.isEmpty(rawObject)) {
            return null;
        }
        try {
            return new JSONArray(rawObject);
        } catch (JSONException ignore) {
            return null;
        }
    }
}
