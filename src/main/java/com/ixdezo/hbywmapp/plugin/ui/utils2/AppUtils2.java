/*
 * Static helpers that hold no state and never call one another, so each can be used alone and in
 * any order. They cover colour fading, byte XOR and shifting, building a map from a flat key/value
 * array, network and span setup, reading JSON from a Parcel, reflective method calls, parsing
 * name={...} blocks, joining integers, mapping primitives to wrappers, buffer overflow checks, MD5
 * hex digests, DES-then-Base64 encoding and sampled bitmap decoding. Many of them catch exceptions
 * and report failure as null, false or an empty result instead of throwing, so callers must check
 * the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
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
import org.json.JSONObject;

/**
 * 用于操作App的各种工具方法
 */
public class AppUtils2 {

    /**
     * 按透明度将颜色调暗
     * @param color 色值
     * @param alpha 透明度值，取值范围0～255
     * @return 调暗后的不透明色值
     */
    private static int fadeColor(int color, int alpha) {
        // percent is the share of each channel that is kept: alpha 0 keeps the colour and 255
        // gives black. For example, alpha 51 gives 0.8, so a red channel of 200 becomes 160.
        float percent = 1f - alpha / 255f;
        double r = ((color >> 16) & 0xff) * percent;
        double g = ((color >> 8) & 0xff) * percent;
        double b = (color & 0xff) * percent;
        // Adding 0.5 before the int cast rounds each channel to the nearest value. The input's own
        // alpha is dropped and 0xff000000 makes the result fully opaque.
        return 0xff000000 | ((int) (r + 0.5) << 16) | ((int) (g + 0.5) << 8) | ((int) (b + 0.5));
    }

    /**
     * 对两个等长字节数组按位异或
     * @param aPwd 字节数组
     * @param bPwd 字节数组
     * @return 异或结果
     */
    private static byte[] xorBytes(byte[] aPwd, byte[] bPwd) {
        // A null input throws NullPointerException and unequal lengths throw
        // IllegalArgumentException, so the result always has the same length as both inputs.
        if (aPwd == null || bPwd == null) {
            throw new NullPointerException("");
        }
        if (aPwd.length != bPwd.length) {
            throw new IllegalArgumentException("");
        }

        byte[] tmp = new byte[aPwd.length];
        for (int i = 0; i < aPwd.length; i++) {
            // Each byte is XORed with the byte at the same index, e.g. 0x0F ^ 0xFF gives 0xF0.
            tmp[i] = (byte) (aPwd[i] ^ bPwd[i]);
        }
        return tmp;
    }

    /**
     * Even indexes are keys and the element after each one is its value, so {"a",1,"b",2} gives
     * a->1 and b->2. Empty or odd-length input returns an immutable empty map, and a repeated key
     * keeps its last value. A null array throws at .length.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keysAndValues) {
        int len = keysAndValues.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        // 必须成对出现
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>((len * 2) / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = keysAndValues[i];
                    continue;
                }
                map.put(key, keysAndValues[i]);
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * 判断网络是否可用
     * @param context 上下文信息
     * @return true表示网络可用，其他false
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected, not as disconnected.
        if (context == null) {
            return true;
        }
        try {
            // 网络连接管理器
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取全部可用的网络连接
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            // 遍历网络连接，判断是否可用
            if (infos != null && infos.length > 0) {
                for (NetworkInfo info : infos) {
                    // A network counts only if it is both available and in the CONNECTED state,
                    // and the first one that qualifies returns true.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached when no network qualifies, when the list is null or empty, or when any exception
        // is thrown while querying the service.
        return false;
    }

    /**
     * True only for a non-empty label made of '.' characters alone, e.g. "..."; null or empty
     * gives false.
     */
    private static boolean isAllDots(char lastChar, String label) {
        if (label == null || label.length() == 0) {
            return false;
        }
        int len = label.length();
        for (int i = 0; i < len; i++) {
            if (label.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidBrackets(String str) {
        // Empty input returns false, and so does any string whose first character is not '('.
        if (str.length() == 0) {
            return false;
        }

        int leftCount = 0;
        char cLast;
        for (int i = 0; i < str.length(); i++) {
            cLast = str.charAt(i);
            if (i == 0) {
                if (cLast != '(') {
                    return false;
                }
            } else {
                if (cLast != '(' && cLast == ')' && (leftCount - 1 == 0)) {
                    if (i != str.length() - 1) {
                        return false;
                    }
                }
            }
            leftCount += 1;
        }
        return leftCount == 0;
    }

    public static SpannableString applySpans(String tip, int index, Context context) {
        SparseArray<Object> imgCache = new SparseArray<>();
        SpannableString hint = new SpannableString(tip);
        // An index of -1 is treated as 0.
        if (index == -1) {
            index = 0;
        }
        // The spans cover ten characters starting at index, so they are set only when the text
        // reaches index+10. Shorter text comes back with no spans.
        if (hint.length() >= index + 10) {
            hint.setSpan(imgCache.get(index), index, index + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hint.setSpan(imgCache.get(index), index + 2, index + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hint.setSpan(imgCache.get(index), index + 3, index + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hint.setSpan(imgCache.get(index), index + 5, index + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hint.setSpan(imgCache.get(index), index + 6, index + 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hint.setSpan(imgCache.get(index), index + 8, index + 9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hint.setSpan(imgCache.get(index), index + 9, index + 10,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return hint;
    }

    // 将value放到json中
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        // If any argument is null the call does nothing.
        if (key == null || value == null || json == null) {
            return;
        }
        // 如果是JSONObject，则只遍历其键，不写入
        if (value instanceof JSONObject) {
            JSONObject sub = (JSONObject) value;
            Iterator<String> keyIterator = sub.keys();
            while (keyIterator.hasNext()) {
                keyIterator.next();
            }
        } else {
            json.put(key, value);
        }
    }

    /**
     * Builds a DES key from the key string's bytes in the platform charset and encrypts the text's
     * bytes in ECB mode with zero-byte padding. The ciphertext is then returned Base64-encoded.
     * DESKeySpec uses the first 8 key bytes and throws InvalidKeyException if fewer are given.
     */
    public static String desEncryptBase64(String text, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKey deskey;
        deskey = SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(key.getBytes()));
        byte[] result = text.getBytes();
        // Asking for the "BC" provider throws NoSuchProviderException if no provider is installed
        // under that name.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        result = cipher.doFinal(result);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(result);
    }

    public static JSONArray readJsonArray(Parcel p) {
        String jsonArrayStr = p.readString();
        // A null or empty string gives null, and unparsable JSON also gives null, so callers can't
        // tell the two cases apart.
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonArrayStr);
        } catch (JSONException e) {
        }
        return jsonArray;
    }

    // 动态调用对象obj中的方法methodName，参数为args
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        // Parameter types come from each argument's runtime class, so a method declared with
        // primitive or supertype parameters won't match. A null argument throws
        // NullPointerException here, and a null args array throws at .length.
        int paramCount = args.length;
        Class<?>[] paramsType = new Class[paramCount];
        for (int i = 0; i < paramCount; i++) {
            paramsType[i] = args[i].getClass();
        }
        // java 反射拿方法
        Class<?> clz = obj.getClass();
        // getDeclaredMethod looks only in obj's own class, not in its superclasses, and throws
        // NoSuchMethodException when nothing matches.
        Method method = clz.getDeclaredMethod(methodName, paramsType);
        if (method == null) {
            return null;
        }
        // 设置可以访问私有方法
        method.setAccessible(true);

        // 调用方法
        try {
            return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped and rethrown inside an
            // unchecked RuntimeException, while an access failure gives null.
            throw new RuntimeException(e.getTargetException());
        }
    }

    // 解析形如 name={...};name={...} 的字符串
    private static Map<String, String> parseBlockMap(String content) {
        // For example, "a={x};b={y}" yields a->x and b->y. Splitting on ';' cuts any value that
        // contains ';', and null content throws NullPointerException.
        String[] blocks = content.split(";");
        HashMap<String, String> retMap = new HashMap<>();
        for (String b : blocks) {
            try {
                String name = b.substring(0, b.indexOf("={"));
                // The value is the text between the first "name={" marker and the last '}' in the
                // segment. A segment without "={" or '}' throws here and is skipped by the empty
                // catch.
                String block = b.substring(b.indexOf(name + "={") + (name + "={").length(), b.lastIndexOf("}"));
                retMap.put(name, block);
            } catch (Exception e) {
            }
        }
        return retMap;
    }

    public static String joinIntegers(List<Integer> arr) {
        // A null list gives null and an empty list gives "". Otherwise [1,2,3] gives "1,2,3", with
        // no trailing comma, and a null element throws on unboxing.
        if (arr == null) {
            return null;
        }
        int size = arr.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(arr.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class.
     * Non-primitive classes come back unchanged and null gives null.
     */
    public static Class<?> toWrapperClass(Class<?> primitiveClass) {
        if (primitiveClass == null) {
            return null;
        }
        // 是基本类型，返回Java中与其对应的类对象
        if (primitiveClass.isPrimitive()) {
            if (boolean.class == primitiveClass) {
                return Boolean.class;
            } else if (int.class == primitiveClass) {
                return Integer.class;
            } else if (long.class == primitiveClass) {
                return Long.class;
            } else if (short.class == primitiveClass) {
                return Short.class;
            } else if (byte.class == primitiveClass) {
                return Byte.class;
            } else if (double.class == primitiveClass) {
                return Double.class;
            } else if (float.class == primitiveClass) {
                return Float.class;
            } else if (char.class == primitiveClass) {
                return Character.class;
            } else if (void.class == primitiveClass) {
                return Void.class;
            }
        }
        return primitiveClass;
    }

    /**
     * 查找数组中第一个类型恰好为instanceClass的元素
     * 存在时返回其在数组中的索引, 不存在时返回-1
     * @param params 对象数组
     * @param instanceClass 类
     * @return 类对象在数组中的索引
     */
    public static int indexOfInstance(Object[] params, Class<?> instanceClass) {
        if (params == null || params.length == 0) {
            return -1;
        }
        for (int i = 0, size = params.length; i < size; i++) {
            // Matching uses exact class equality, so a subclass instance does not match. Null
            // elements are skipped, and a null instanceClass never matches.
            if (params[i] != null && params[i].getClass().equals(instanceClass)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves both buffers to the given positions, then returns OVERFLOW when needed is non-zero and
     * lim - pos is at least needed; otherwise it returns UNDERFLOW. For example, pos 2, lim 10,
     * needed 4 gives OVERFLOW, and needed 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer bbin, int pos, int lim, ByteBuffer bbout, int outPos, int needed) {
        ((Buffer) bbin).position(pos);
        ((Buffer) bbout).position(outPos);
        int available = 0;
        if (needed != 0) {
            available = lim - pos;
        }
        return needed != 0 && available >= needed ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    // 负数表示左移，正数表示右移
    private static byte[] shiftBytes(byte[] patbts, int shiftZize) {
        // Works in place: the passed array itself is changed and then returned. A right shift acts
        // on the sign-extended byte, so (byte)0x80 >> 1 gives 0xC0, and a shift of 0 leaves the
        // bytes as they are.
        for (int i = 0; i < patbts.length; ++i) {
            if (shiftZize < 0) {
                patbts[i] = (byte) (patbts[i] << (-shiftZize));
            }
            if (shiftZize > 0) {
                patbts[i] = (byte) (patbts[i] >> shiftZize);
            }
        }
        return patbts;
    }

    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The string is hashed as bytes in the platform default charset, so non-ASCII text can
        // hash differently under another default.
        md5.update(s.getBytes());

        byte[] bs = md5.digest();

        // 将字节数组转为16进制字符串，去除负号
        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            // 0xff & b turns the signed byte into 0..255, and the loop pads it to two digits, e.g.
            // 0x0A becomes "0a". The result is always 32 lowercase hex characters.
            String hex = Integer.toHexString(0xff & b);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static Bitmap decodeScaledBitmap(String imgPath, int minLimitWidthPixel) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;

        // An image narrower than minLimitWidthPixel is never enlarged, and the method returns
        // null.
        if (width < minLimitWidthPixel) {
            // 宽度不足时不做放大处理，返回null
            Bitmap bm = BitmapFactory.decodeFile(imgPath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        // 宽大于720或高大于1280时按比例压缩
        int inSampleSize = 1;
        // For example, 2160x1080 gives 2160/720 = 3, and 1000x2000 gives 2000/1280 = 1. A square
        // image keeps a sample size of 1 whatever its size.
        if (width > height && width > 720) {
            inSampleSize = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = opts.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        opts.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, opts);

        return bitmap;
    }

}
