package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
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

public class CommonUtils {
    /**
     * base64加密或解密
     *
     * @param content 需要加密或解密的内容
     * @param flags   标志 1：加密，2：解密
     */
    public static String base64Process(String content, String key, int flags) {
        if (flags != 1 && flags != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            // 待处理字节
            byte[] bytes = null;
            if (flags == 1) {// 加密
                bytes = content.getBytes();
            } else if (flags == 2) {// 解密
                bytes = decoder.decode(content.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            // 传入 null 会抛出异常，由下方 catch 处理后返回空串
            if (flags == 1)// 加密
            {
                return encoder.encodeToString(null);
            } else if (flags == 2)// 解密
            {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable e) {
        }
        return "";
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] ret = new byte[first.length + second.length];
        System.arraycopy(first, 0, ret, 0, first.length);
        System.arraycopy(second, 0, ret, first.length, second.length);
        return ret;
    }

    public static boolean doublesEqual(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null ? true : false;
        }
        return d2 == null ? false : d1.doubleValue() == d2.doubleValue();
    }


    /*
     * 将写在图片上的文字颜色略微与背景色融合
     * @param oldColor  画笔颜色
     * @param layer  越小，画笔颜色越淡，最小为0
     * @return 新的画笔颜色值
     */
    private static int blendColor(int oldColor, int layer) {
        float factor = 1.0f - layer / 255.0f;
        double blendR = factor * (oldColor >> 16 & 0xff);
        double blendG = factor * (oldColor >> 8 & 0xff);
        double blendB = factor * (oldColor & 0xff);
        return (0xff << 24) | ((int) (blendR + 0.5) << 16) | ((int) (blendG + 0.5) << 8) | (int) (blendB + 0.5);

    }

    public static byte[] hexToBytes(String hexstr) {
        byte[] b = new byte[hexstr.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (Integer.valueOf(hexstr.substring(i * 2, i * 2 + 2), 16).byteValue());
        }
        return b;
    }

    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        if (null == b1 || null == b2)
            throw new NullPointerException("");
        if (b1.length != b2.length)
            throw new IllegalArgumentException("");
        byte[] ret = new byte[b1.length];
        for (int i = 0; i < b1.length; i++)
            ret[i] = (byte) (b1[i] ^ b2[i]);
        return ret;
    }

    public static boolean isBalancedParentheses(String str) {
        if (str.length() == 0)
            return false;
        int i = 0;
        for (int j = 0; j < str.length(); j++) {
            char c = str.charAt(j);
            if (j == 0) {
                if (c != '(')
                    return false;
            } else {
                if (c != '(' && c == ')' && i - 1 == 0 && j != str.length() - 1)
                    return false;
            }
            i++;
        }
        return 0 == i;

    }

    private static boolean isDotString(char sep, String str) {
        boolean res = false;
        if (null == str || str.length() == 0)
            return res;
        for (int i = 0, length = str.length(); i < length; i++)
            if (str.charAt(i) != '.')
                return res;
        return true;
    }

    /**
     * json add
     *
     * @throws JSONException
     */
    private void putValue(String key, Object value, JSONObject json)
            throws JSONException {
        if (null == key || null == value || null == json)
            return;
        if (value instanceof JSONObject) {
            Iterator<String> iterator = ((JSONObject) value).keys();
            while (iterator.hasNext())
                iterator.next();
        } else
            json.put(key, value);
    }

    /**
     * parse gps string to gps datas.
     *
     * @param gps string like "23/1,4/1,2000/100"
     * @return gps datas
     */
    public static float parseGpsCoordinate(String gps, String ref) {
        try {
            String[] values = gps.split(",");
            String[] latitudes = values[0].split("/");
            int degree = (int) (Float.parseFloat(latitudes[0].trim()) / Float.parseFloat(latitudes[1].trim()));
            latitudes = values[1].split("/");
            int minute = (int) (Float.parseFloat(latitudes[0].trim()) / Float.parseFloat(latitudes[1].trim()));
            latitudes = values[2].split("/");
            float second = Float.parseFloat(latitudes[0].trim()) / Float.parseFloat(latitudes[1].trim());
            float ret = second / 3600f + minute / 60f + degree;
            if (ref.equals('H') || ref.equals('j'))
                return -ret;
            else
                return ret;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * DES加密
     *
     * @param datasource 需要加密的字符串
     * @param password   密钥
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws NoSuchProviderException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String encryptDes(String datasource, String password)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        // 创建一个密匙工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(password.getBytes());
        // 将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成加密操作
        byte[] bt = datasource.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        // 现在，获取数据并加密
        byte[] encryData = cipher.doFinal(bt);
        String byteToBase64 = Base64.getEncoder().encodeToString(encryData);
        return byteToBase64;
    }

    /**
     * 在System类中查找方法
     *
     * @throws NoSuchMethodException
     */
    private Method findMethod(String methodName, Class[] args)
            throws NoSuchMethodException {
        Class<?> clazz = System.class;
        try {
            return System.class.getMethod(methodName, args);
        } catch (NoSuchMethodException e) {
            try {
                do {
                    return clazz.getDeclaredMethod(methodName, args);
                } while ((clazz = clazz.getSuperclass()) != null);
            } catch (NoSuchMethodException e1) {
            }
        }
        throw new NoSuchMethodException();

    }

    /**
     * 解析字串到合适的Bitmap
     *
     * @param picturePathIntent 图片地址
     * @return 返回解析好的图片
     */
    public static Bitmap decodeSampledBitmap(Intent picturePathIntent, int thumbnailSize) {
        String picturePath = null;
        Bitmap bmp = null;
        if (picturePathIntent.getData() == null)
            return null;
        picturePath = "";
        if (TextUtils.isEmpty(picturePath))
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bmp = BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int height = options.outHeight;
        int width = options.outWidth;
        if (width < thumbnailSize) {
            bmp = BitmapFactory.decodeFile(picturePath);
            if (bmp != null && !bmp.isRecycled())
                bmp.recycle();
            return null;
        }
        int ratioWidth = 1;
        int ratioHeight = 1;
        if (width > height && width > 720)
            ratioWidth = options.outWidth / 720;
        else if (width < height && height > 1280)
            ratioHeight = options.outHeight / 1280;
        int inSampleSize = ratioWidth >= ratioHeight ? ratioWidth
                : ratioHeight;
        options.inSampleSize = inSampleSize > 0 ? inSampleSize
                : 1;
        bmp = BitmapFactory.decodeFile(picturePath, options);
        return bmp;
    }

    /**
     * trim string end with space('\t','\n','\f','\r',' ')
     *
     * @param str   origin string
     * @param start start index
     * @param end   end index
     * @return index after the last non-space character, or start if all are spaces.
     */
    public static int trimEndIndex(String str, int start, int end) {
        // 从结束索引向前查找第一个非空格字符
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ')
                return i + 1;
        }
        return start;
    }

    /**
     * 构建hashmap
     *
     * @param objs 传递参数
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objs) {
        int length = objs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0)
                    key = objs[i];
                else
                    map.put(key, objs[i]);
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * bitmap压缩
     *
     * @param image   bitmap图片
     * @param maxSize 图片大小
     */
    public static byte[] compressBitmap(Bitmap image, long maxSize) {
        if (image == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (options > 0 && baos.toByteArray().length > maxSize) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!image.isRecycled())
            image.recycle();
        return baos.toByteArray();
    }

    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null ? true : false;
        }
        return a.equals(b);
    }

    /**
     * 读Json Array
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String result = parcel.readString();

        if (TextUtils.isEmpty(result))
            return null;
        try {
            return new JSONArray(result);
        } catch (JSONException e) {
            return null;
        }
    }


}
