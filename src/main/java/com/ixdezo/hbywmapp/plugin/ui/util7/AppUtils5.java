/*
 * Static Android and Java helpers that stand alone: a network check, reflective method calls,
 * primitive-to-wrapper mapping, MD5 hex digests, DES encryption to Base64, byte helpers for
 * charset coders, Parcel-to-JSON reading, key/value map building and class lookup in arrays. The
 * class has no fields, so the static methods share no state and can be called in any order.
 * parseFraction is the only instance method and reads the fraction from this object's own
 * toString().
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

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
 * 工具类
 */
public class AppUtils5 {
    /**
     * Scales each RGB channel by 1 - alphaArg/255 and rounds by adding 0.5 before truncating; the
     * pixel's own alpha is dropped and forced to 0xFF. Example: alphaArg 51 gives a factor of 0.8,
     * so red 200 becomes 160.5 and truncates to 160. alphaArg 0 keeps the colour and 255 gives
     * opaque black; values outside 0..255 push the factor outside 0..1.
     */
    private static int adjustColorAlpha(int pixel, int alphaArg) {
        float alpha = 1 - (alphaArg / 255f);
        return (int) (((pixel >> 16) & 0xff) * alpha + 0.5) << 16 | 0xFF000000 |
                (int) ((pixel & 0xff) * alpha + 0.5) |
                (int) (((pixel >> 8) & 0xff) * alpha + 0.5) << 8;
    }

    /* 返回字符串的MD5摘要值
     *
     * @return 返回值为长度为32的小写字符串
     * @throws NoSuchAlgorithmException
     */
    public final static String md5Hex(String s) throws NoSuchAlgorithmException {
        // The digest is 16 bytes, so the hex result is always 32 characters.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently on
        // devices with different defaults.
        md5.update(s.getBytes());
        byte[] buf = md5.digest();
        StringBuilder result = new StringBuilder();
        for (byte b : buf) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, so toHexString gives "ff"
            // instead of "ffffffff".
            String mbStr = Integer.toHexString(b & 0xFF);
            // Pads single-digit values so each byte takes exactly two characters, e.g. 0x0A gives
            // "a", padded to "0a".
            while (mbStr.length() < 2) {
                mbStr = "0" + mbStr;
            }
            result.append(mbStr);
        }
        return result.toString();
    }

    /**
     * 按尺寸解码一张缩略图
     *
     * @param data                   Intent data
     * @param bitmap_width_more_than 图片宽度下限，小于该宽度时返回null
     * @return Bitmap
     * 如果Intent data为空，则返回null
     * 宽图超过720时按720宽度计算采样率，高图超过1280时按1280高度计算采样率
     */
    public static Bitmap decodeScaledBitmap(Intent data, int bitmap_width_more_than) {
        // An Intent without a data Uri gives null; a null Intent itself would throw here.
        if (data.getData() == null) {
            return null;
        }
        String resPath = "";

        if (TextUtils.isEmpty(resPath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        resPath="";
        BitmapFactory.decodeFile(resPath, opts);
        opts.inJustDecodeBounds = false;
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;
        if (outWidth < bitmap_width_more_than) {
            Bitmap xxssbitmap = BitmapFactory.decodeFile(resPath);
            if (xxssbitmap != null && !xxssbitmap.isRecycled()) {
                xxssbitmap.recycle();
            }
            return null;
        }
        int be = 0;
        if (outWidth > outHeight) {
            if (outWidth > 720) {
                be = opts.outWidth / 720;
            } else {
                be = 1;
            }
        } else if (outWidth < outHeight) {
            if (outHeight > 1280) {
                be = opts.outHeight / 1280;
            } else {
                be = 1;
            }
        }
        if (be <= 0) {
            be = 1;
        }
        opts.inSampleSize = be;// 设置当前有多少个像素点合成1个像素
        return BitmapFactory.decodeFile(resPath, opts);
    }

    /**
     * 设置两个缓冲区的位置，剩余空间足够所需大小时返回OVERFLOW，否则返回UNDERFLOW
     *
     * @param src         源缓冲区
     * @param ibp         源缓冲区的新位置
     * @param ii          源缓冲区的上限
     * @param dst         目标缓冲区
     * @param obp         目标缓冲区的新位置
     * @param spaceNeeded 所需空间，为0时返回UNDERFLOW
     * @return A coder result
     */
    public static CoderResult flushCoderResult(ByteBuffer src, int ibp, int ii,
                                               ByteBuffer dst, int obp, int spaceNeeded) {
        ((Buffer) src).position(ibp);
        ((Buffer) dst).position(obp);
        // Both buffer positions have already been moved before the result is chosen, so the caller
        // sees the new positions whichever result is returned. Example: ibp 4, ii 10, spaceNeeded
        // 3 gives 6 >= 3, so OVERFLOW; spaceNeeded 0 always gives UNDERFLOW.
        if ((spaceNeeded != 0) && (ii - ibp >= spaceNeeded)) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * 序列化读取JSONArray
     *
     * @param in Parcel
     * @return JSONArray
     */
    public static JSONArray readJsonArray(Parcel in) {
        JSONArray result = null;
        // Reads the next string from the Parcel and advances its read position, so the writer must
        // have written this string at the same point in its sequence.
        String json = in.readString();
        if (TextUtils.isEmpty(json)) {
            return result;
        } else {
            try {
                // A malformed string is swallowed by the empty catch and leaves result null, so
                // callers get null for a missing, empty or unparsable value alike.
                result = new JSONArray(json);
            } catch (JSONException e) {
            }
        }
        return result;
    }

    /**
     * 将本对象toString()得到的分数字符串转换为Double，若非法分数则取默认值
     *
     * @param str          未使用
     * @param defaultValue 默认分数值
     * @return Double
     */
    public double parseFraction(String str, double defaultValue) {
        String ori = this.toString();
        if (ori == null) {
            return defaultValue;
        }
        double result = defaultValue;
        try {
            // Splits at the first '/', so "3/4" gives 0.75, while "3/4/5" leaves "4/5" as the
            // denominator, which fails to parse and yields defaultValue.
            int splitIndex = ori.indexOf("/");
            if (splitIndex == -1) {
                return defaultValue;
            }
            // The denominator is parsed and checked first, so "1/0" returns defaultValue without
            // dividing.
            double b = Double.parseDouble(ori.substring(splitIndex + 1));
            if (b == 0) {
                return defaultValue;
            }
            double a = Double.parseDouble(ori.substring(0, splitIndex));
            result = a / b;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return result;
    }

    /**
     * 使用DES/ECB/ZeroBytePadding加密字符串，结果以Base64编码返回
     *
     * @param message    {@link String} 原始数据
     * @param encryptKey {@link String} 加密密钥
     * @return {@link String} 加密后的数据
     */
    public static String encryptDes(String message, String encryptKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        /*
         * 密钥
         */
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(encryptKey.getBytes()));
        // The message bytes use the platform default charset, so the ciphertext of non-ASCII text
        // depends on the device.
        byte[] b = message.getBytes();
        /*
         * 加密算法/加密模式/填充类型
         */
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        /*
         * 初始化为加密模式
         */
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // DES works on 8-byte blocks, so a 5-byte message is padded with zeros to one 8-byte
        // block, which Base64 encodes as 12 characters.
        String strEncoder = Base64.getEncoder().encodeToString(cipher.doFinal(b));
        return strEncoder;
    }

    /**
     * 校验后续字节是否为续字节(10xxxxxx)，返回对应长度的格式错误结果
     *
     * @param src         源缓冲区
     * @param newPosition 序列长度
     * @return 格式错误结果
     */
    public static CoderResult malformedSequenceResult(ByteBuffer src, int newPosition) {
        // The lead byte is assumed already consumed; this reads up to newPosition - 1 more bytes
        // and advances src past each one. Example: newPosition 3 and the following bytes 0x80,
        // 0x41: 0x80 passes, 0x41 & 0xC0 is 0x40, so the result is malformed of length 2. src must
        // hold enough bytes or get() throws BufferUnderflowException, and malformedForLength
        // rejects lengths below 1.
        for (int extraNum = 1; extraNum < newPosition; ++extraNum) {
            byte expectBit = src.get();
            // 校验剩余 newPosition-1 个字节是否满足续字节bit = 10xxxxxx
            if ((expectBit & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(extraNum);
            }
        }
        return CoderResult.malformedForLength(newPosition);
    }

    private Method findMethod(String name, Class[] clazzes) throws NoSuchMethodException {
        try {
            Class clazz = System.class;
            try {
                return System.class.getMethod(name, clazzes);
            } catch (NoSuchMethodException e) {
                while (true) {
                    try {
                        return clazz.getDeclaredMethod(name, clazzes);
                    } catch (NoSuchMethodException ex) {
                        clazz = clazz.getSuperclass();
                        if (clazz == null) {
                            throw new NoSuchMethodException();
                        }
                        if (clazz != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            throw e;
        }
    }

    /**
     * 遍历两个JSONObject的键，返回一个新的空JSONObject
     *
     * @param json1 json1
     * @param json2 json2
     * @return JSONObject
     */
    public static JSONObject mergeJsonPair(JSONObject json1, JSONObject json2) {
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
     * Shifts every byte in place and returns the same array. A negative count shifts left by its
     * magnitude and a positive one shifts right arithmetically after promotion to int. Example:
     * 0x81 (-127) >> 1 gives 0xC0, and 0x81 << 1 gives 0x102, which the cast keeps as 0x02.
     */
    private static byte[] shiftBytes(byte[] iv, int transKeyDecIntLength) {
        for (int i = 0; i < iv.length; i++) {
            if (transKeyDecIntLength < 0) {
                iv[i] = (byte) (iv[i] << -transKeyDecIntLength);
            } else {
                iv[i] = (byte) (iv[i] >> transKeyDecIntLength);
            }
        }
        return iv;
    }

    /**
     * True only for a non-empty title made entirely of '.', so "..." is true while null, "" and
     * "a." are false.
     */
    private static boolean isDotsOnly(char c, String title) {
        boolean result = false;
        if (title == null || title.length() == 0) {
            return result;
        } else {
            for (int i = 0, length = title.length(); i < length; i++) {
                if (title.charAt(i) != '.') {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * A null context reports the network as present. Any exception from the lookup, such as a
     * SecurityException when the network-state permission is missing, reports no network.
     */
    public static boolean hasActiveNetwork(Context context) {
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
                        // The first network that is both available and in the CONNECTED state ends
                        // the scan with true.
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
     * 基本类型的包装类型包装
     */
    public static Class<?> wrapPrimitiveClass(Class primitive) {
        // null gives null and non-primitive classes come back unchanged, e.g. String.class stays
        // String.class while int.class becomes Integer.class.
        if (primitive == null) {
            return null;
        } else if (primitive.isPrimitive()) {
            if (boolean.class == primitive) {
                return Boolean.class;
            } else if (int.class == primitive) {
                return Integer.class;
            } else if (long.class == primitive) {
                return Long.class;
            } else if (short.class == primitive) {
                return Short.class;
            } else if (byte.class == primitive) {
                return Byte.class;
            } else if (double.class == primitive) {
                return Double.class;
            } else if (float.class == primitive) {
                return Float.class;
            } else if (char.class == primitive) {
                return Character.class;
            } else if (void.class == primitive) {
                return Void.class;
            }
        }
        return primitive;
    }

    /**
     * 反射调用方法
     *
     * @param object     Object
     * @param methodName methodName
     * @param params     参数列表Object[]，必须顺序和类型对应
     * @return Object
     */
    public static Object invokeMethodByName(Object object, String methodName,
                                            Object[] params) throws NoSuchMethodException {
        // Parameter types come from each argument's runtime class, so a method declared with int
        // does not match an Integer argument, and a null element or a null params array throws
        // NullPointerException.
        if (object == null) {
            return null;
        }
        Method method = null;
        int count = params.length;
        Class[] classes = new Class[count];
        for (int i = 0; i < count; i++) {
            classes[i] = params[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the runtime class itself, not its superclasses, and
            // throws NoSuchMethodException when nothing matches; setAccessible below lets private
            // methods be called.
            method = object.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped and rethrown as a
            // RuntimeException cause, while IllegalAccessException falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Builds a new array and leaves both inputs unchanged; null inputs and unequal lengths are
     * rejected before any work. Example: 0x0F ^ 0xF0 gives 0xFF.
     */
    private static byte[] xorArrays(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        // 验证输入的数组的长度需相等
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] transformedBytes = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            transformedBytes[i] = (byte) ((b1[i] ^ b2[i]) & 0xff);
        }
        return transformedBytes;
    }

    /**
     * 由交替的key、value数组构建Map
     *
     * @param args 依次为key、value、key、value...
     * @param <T>  key的类型
     * @param <S>  value的类型
     * @return map，数组为空或长度为奇数时返回空Map
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] args) {
        // Even indices are keys and odd indices are values, so {"a", 1, "b", 2} gives {a=1, b=2};
        // a later duplicate key overwrites the earlier value and null keys are kept.
        int length = args.length;
        if (length == 0) {
            // Empty and odd-length input both return Collections.emptyMap(), which is immutable,
            // so callers cannot add to the result in those cases.
            return Collections.emptyMap();
        } else if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // Capacity is length * 2 / 3 + 1, e.g. 6 arguments (3 pairs) give an initial capacity
            // of 5.
            HashMap<Object, Object> result = new HashMap<>(length * 2 / 3 + 1);
            Object key = null;
            for (int i = 0; i < length; i++) {
                try {
                    if (i % 2 == 0) {
                        key = args[i];
                    } else {
                        result.put(key, args[i]);
                    }
                } catch (Throwable e) {
                }
            }
            return result;
        }
    }

    /**
     * 查找数组中与某类型相同的对象的index
     *
     * @param arrayObjectType 值待查询的数组
     * @param queryClazz obj的类型
     * @return 对应位置的索引，-1表示未找到
     */
    public static int indexOfClass(Object[] arrayObjectType, Class queryClazz) {
        // Returns the first index whose element's runtime class equals queryClazz exactly, so
        // subclass instances do not match; null elements are skipped and a null queryClazz never
        // matches, giving -1.
        if (arrayObjectType == null || arrayObjectType.length == 0) {
            return -1;
        }
        int length = arrayObjectType.length;
        for (int index = 0; index < length; index++) {
            if (arrayObjectType[index] == null) {
                continue;
            }
            Class clazz = arrayObjectType[index].getClass();
            if (clazz.equals(queryClazz)) {
                return index;
            }
        }
        return -1;
    }
}
