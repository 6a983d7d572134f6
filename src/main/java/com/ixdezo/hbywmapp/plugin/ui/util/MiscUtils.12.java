package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class MiscUtils {

    /**
     * 通过反射执行指定对象的方法
     */
    public static Object invokeMethod(Object target, String methodName, Object[] params)
            throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        Class<?>[] types = new Class[params.length];
        for (int i = 0; i < params.length; i++) {
            types[i] = params[i].getClass();
        }

        Method meth = null;
        try {
            meth = target.getClass().getDeclaredMethod(methodName, types);
            Object o = null;
            if (meth != null) {
                meth.setAccessible(true);
                o = meth.invoke(target, params);
            }
            return o;
        } catch (NoSuchMethodException e) {
            throw e;
        } catch (IllegalAccessException e) {
            // 无访问权限时返回 null
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /** DES加密  */
    public static String desEncrypt(String plainText, String secretKey) throws NoSuchAlgorithmException,
        InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
        BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(secretKey.getBytes()));
        byte[] src = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");// 创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(src));
    }

    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0, length = s.length(); i < length; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses this object's string form as a ratio, like "2/3".
     */
    public double parseRatio(String attr, double defaultValue) {
        String v = this.toString();
        if (v == null) {
            return defaultValue;
        }

        try {
            int pos = v.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }

            double divisor = Double.parseDouble(v.substring(pos + 1));
            if (divisor == 0) {
                return defaultValue;
            }
            return Double.parseDouble(v.substring(0, pos)) / divisor;

        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Class<?> toWrapperClass(Class<?> clazz) {

        if (clazz == null) {
            return null;
        }
        if (!clazz.isPrimitive()) {
            return clazz;
        }
        else if (boolean.class == clazz) {
            return Boolean.class;
        } else if (int.class == clazz) {
            return Integer.class;
        } else if (long.class == clazz) {
            return Long.class;
        } else if (short.class == clazz) {
            return Short.class;
        } else if (byte.class == clazz) {
            return Byte.class;
        } else if (double.class == clazz) {
            return Double.class;
        } else if (float.class == clazz) {
            return Float.class;
        } else if (char.class == clazz) {
            return Character.class;
        } else if (void.class == clazz) {
            return Void.class;
        } else {
            return clazz;
        }
    }

    public static byte[] hexToBytes(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            String str_byte = hex.substring(i * 2, i * 2 + 2);
            bytes[i] = Integer.valueOf(str_byte, 16).byteValue();
        }
        return bytes;
    }

    public static int findLastNonWhitespace(String text, int min, int max) {
        for(int pos = max -1; pos >= min; --pos) {
            char ch = text.charAt(pos);
            switch(ch) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return pos + 1;
            }
        }
        return min;
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergeJson = new JSONObject();
            JSONObject[] jsonObjects = {json1, json2};
            for(JSONObject obj : jsonObjects) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while(keys.hasNext()) {
                        String key = keys.next();
                    }
                }
            }
            return mergeJson;
        } catch (Exception e) {
            return null;
        }
    }

    public static void moveFile(File source, File targetDirectory) throws IOException {

        File dest = new File(targetDirectory, source.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            out = new FileOutputStream(dest).getChannel();
        } catch(Throwable e) {}

        // transfer from src to dest

        try {
            in = new FileInputStream(source).getChannel();
            in.transferTo(0, in.size(), out);
            in.close();
            source.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable e) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    public static int indexOfType(Object[] objects, Class type) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        for(int i = 0, n = objects.length; i < n; i++) {
            if (objects[i] == null) continue;
            if (objects[i].getClass().equals(type)) return i;
        }
        return -1;
    }

    public static boolean equalsDouble(Double sv1, Double sv2) {
        if (sv1 == null)
            return (sv2 == null);
        return (sv2 != null && sv1.doubleValue() == sv2.doubleValue());
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null)
            throw new NullPointerException("");

        if (a.length != b.length)
            throw new IllegalArgumentException("");

        byte[] out = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }

        return out;
    }

    /**
     * Decodes the file, sampled down toward 720x1280; returns null if its width is below maxWidth.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int maxWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        final int width = options.outWidth;
        final int height = options.outHeight;

        // if width < maxWidth, nothing is returned
        if (width < maxWidth) {
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) inSampleSize = 1;

        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 右移和左移运算
     */
    private static byte[] shiftBytes(byte[] bytes, int step) {
        for (int i = 0; i < bytes.length; i++) {
            if (step < 0) {
                bytes[i] = (byte) (bytes[i] <<  - step);
            } else {
                bytes[i] = (byte) (bytes[i] >>  step);
            }
        }
        return bytes;
    }

    /** 取出图片最底部横线上像素值的平均值。
     * */
    public static final int averageBottomRowPixel(Bitmap bitmap) {
        int X = bitmap.getHeight() - 1;
        int Y = bitmap.getWidth();
        int A = 0, R = 0, G = 0, B = 0;
        for(int i = 0, n = Y - 1; i < n; i++) {
            int pixel = bitmap.getPixel(i, X);
            A += (pixel & 0xff000000) >> 24;
            R += (pixel & 0x00ff0000) >> 16;
            G += (pixel & 0x0000ff00) >> 8;
            B += (pixel & 0x000000ff);
        }
        return (((A / Y) << 24) | ((R / Y) << 16) | ((G / Y) << 8) | (B / Y));
    }

    /*
   mode: 1 encode, 2 decode
    */
    public static String transformBase64(String data, String password, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (data == null || data.length() == 0) return "";

        try {

            byte[] dataBytes = null;
            if (mode == 1) {
                dataBytes = data.getBytes();
            } else if (mode == 2) {
                dataBytes = decoder.decode(data.getBytes());
            }

            if (dataBytes == null || dataBytes.length == 0) {
                return "";
            }

            byte[] keyBytes = null;
            if (mode == 1) {
                return encoder.encodeToString(keyBytes);
            } else if (mode == 2) {
                return new String(keyBytes);
            }

        } catch (Throwable e) {

        }

        return "";
    }

    /**
     * 填充占位符
     */
    public static void appendPlaceholders(StringBuilder sb, int size) {
        for(int i = 0; i < size; i++) {
            sb.append("?");
            if (i < size - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * 检查网络是否已连接, context 为空时返回 true
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo[] = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                for(NetworkInfo info : mNetworkInfo) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
