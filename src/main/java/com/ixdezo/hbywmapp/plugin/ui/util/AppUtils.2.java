package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    public static int indexOfNonWhitespace(String s, int pos, int end) {
        while(pos < end) {
            char c = s.charAt(pos);
            if (c != '\t' && c != '\n' && c != 12 && c != '\r' && c != ' ') {
                return pos;
            }

            ++pos;
        }

        return end;
    }

    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        if (b1 != null && b2 != null) {
            if (b1.length != b2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[b1.length];

                for (int i = 0; i < b1.length; ++i) {
                    result[i] = (byte) (b1[i] ^ b2[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        int row = bitmap.getHeight() - 1;
        int w = bitmap.getWidth();
        int ma = 0;
        int mr = 0;
        int mg = 0;
        int mb = 0;

        for (int i = 0; i < w - 1; ++i) {
            int p = bitmap.getPixel(i, row);
            int r = (p & 16711680) >> 16;
            int g = (p & '\uff00') >> 8;
            int b = p & 255;
            int a = (p & -16777216) >> 24;
            ma += a;
            mr += r;
            mg += g;
            mb += b;
        }

        ma /= w;
        mr /= w;
        mg /= w;
        mb /= w;
        return ma << 24 | mr << 16 | mg << 8 | mb;
    }

    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            // 使用getMethod是否报错 判断（会查找到 所有父类中的public方法）
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // 使用getDeclaredMethod再次判断 （可以查找到所有 非public方法）
            Class someClass = System.class;
            while (true) {
                try {
                    return someClass.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException ignored) {
                }
                // 查到尽头 仍然没有查找到 抛出异常
                someClass = someClass.getSuperclass();
                if (someClass == null)
                    throw new NoSuchMethodException();
                // 只查找一层，不再继续向上查找
                if (someClass != null) {
                    throw new NoSuchMethodException();
                }
            }
        }

    }

    /**
     * 加载从其它应用返回的图片
     * @param data 其它应用返回的Intent
     * @param reqWidth 图片宽小于reqWidth时返回null
     * @return 按比例缩放后的图片
     */
    public static Bitmap loadBitmapFromIntent(Intent data, int reqWidth) {
        String path = data.getData() == null ? null : "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        //判断图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < reqWidth) {
            Bitmap b = BitmapFactory.decodeFile(path);
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
            return null;
        }
        // 被除数越小,生成的图片越大,被除数越大,生成的图片越小
        int be = 1;
        if (w > h && w > 720) {
            be = (int) (options.outWidth / 720);
        } else if (w < h && h > 1280) {//这里固定比例缩放
            be = (int) (options.outHeight / 1280);
        }
        if (be <= 0) be = 1;
        options.inSampleSize = be;//设置缩放比例
        Bitmap b = BitmapFactory.decodeFile(path, options);
        return b;
    }

    public static String desEncrypt(String str, String password) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec keySpec = new DESKeySpec(password.getBytes());
        SecretKey key = keyFactory.generateSecret(keySpec);
        byte[] input = str.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] b = cipher.doFinal(input);
        return Base64.getEncoder().encodeToString(b);
    }

    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());
        byte[] b = md.digest();
        StringBuilder hex = new StringBuilder();
        int length = b.length;

        for (int index = 0; index < length; ++index) {
            String s;
            for (s = Integer.toHexString(b[index] & 255); s.length() < 2; s = "0" + s) {
            }

            hex.append(s);
        }

        return hex.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                NetworkInfo[] infos = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
                if (infos != null) {
                    for (NetworkInfo info : infos) {
                        if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                //do nothing
            }

            return false;
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth) {
        //判断图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < reqWidth) {
            Bitmap b = BitmapFactory.decodeFile(path);
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
            return null;
        }
        // 被除数越小,生成的图片越大,被除数越大,生成的图片越小
        int be = 1;
        if (w > h && w > 720) {
            be = (int) (options.outWidth / 720);
        } else if (w < h && h > 1280) {//这里固定比例缩放
            be = (int) (options.outHeight / 1280);
        }
        if (be <= 0) be = 1;
        options.inSampleSize = be;//设置缩放比例
        Bitmap b = BitmapFactory.decodeFile(path, options);
        return b;
    }

    public static int lastNonWhitespaceIndex(String s, int pos, int end) {
        for (int i = end - 1; i >= pos; --i) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != 12 && c != '\r' && c != ' ') {
                return i + 1;
            }
        }

        return pos;
    }


    private static int applyDarkenOverlay(int color, int alpha) {
        float alphaBlendFactor = 1.0F - (float) alpha / 255.0F;
        int red = (int) ((color >> 16 & 0xff) * alphaBlendFactor + 0.5);
        int green = (int) ((color >> 8 & 0xff) * alphaBlendFactor + 0.5);
        int blue = (int) ((color & 0xff) * alphaBlendFactor + 0.5);
        return blue | red << 16 | 0xff000000 | green << 8;
    }

    public static boolean floatObjectsEqual(Float a, Float b) {
        return a == null ? b == null : (b == null ? false : Float.compare(a.floatValue(), b.floatValue()) == 0);
    }

    private void putJsonValue(String key, Object value, JSONObject object) throws JSONException {
        if (key != null && value != null) {
            if (object != null) {
                if (!(value instanceof JSONObject)) {
                    object.put(key, value);
                } else {
                    Iterator<String> it = ((JSONObject) value).keys();

                    while (it.hasNext()) {
                        String childKey = it.next();
                    }
                }

            }
        }
    }

    public static byte[] base64Decode(String in) {
        int iOff = 0;
        int iLen = in.length();
        int[] ibitWorkArea = new int[0];
        if (iLen == 0) {
            return new byte[0];
        } else {
            // 跳过首尾的非法字符
            int iEnd;
            for (iEnd = iLen - 1; iOff < iEnd && ibitWorkArea[in.charAt(iOff) & 255] < 0; ++iOff) {
            }

            while (iEnd > 0 && ibitWorkArea[in.charAt(iEnd) & 255] < 0) {
                --iEnd;
            }

            int iOut = 0;
            if (in.charAt(iEnd) == 61) {
                if (in.charAt(iEnd - 1) == 61) {
                    iOut = 2;
                } else {
                    iOut = 1;
                }
            }

            int charCount = iEnd - iOff + 1;
            int ip = iOff;
            int lineLen = 0;
            if (iLen > 76) {
                int noData = in.charAt(76) == 13 ? charCount / 78 : 0;
                lineLen = noData << 1;
            }

            int oLen = ((charCount - lineLen) * 6 >> 3) - iOut;
            byte[] out = new byte[oLen];

            int o1 = 0;
            for (int lineCount = 0; o1 < oLen / 3 * 3; o1++) {
                int i0 = ibitWorkArea[in.charAt(ip++)] << 18;
                int i1 = ibitWorkArea[in.charAt(ip++)] << 12;
                int i2 = ibitWorkArea[in.charAt(ip++)] << 6;
                int i3 = ibitWorkArea[in.charAt(ip++)];
                int i = i0 | i1 | i2 | i3;
                out[o1++] = (byte) (i >> 16);
                out[o1++] = (byte) (i >> 8);
                out[o1] = (byte) i;
                // 每行76个字符后跳过换行符
                if (lineLen > 0 && ++lineCount == 19) {
                    ip += 2;
                    lineCount = 0;
                }
            }

            if (o1 < oLen) {
                int bits = 0;
                int shiftIndex = 0;

                for (; ip <= iEnd - iOut; ip++) {
                    bits |= ibitWorkArea[in.charAt(ip)] << 18 - shiftIndex * 6;
                    ++shiftIndex;
                }

                for (int shift = 16; o1 < oLen; shift -= 8) {
                    out[o1] = (byte) (bits >> shift);
                    ++o1;
                }
            }

            return out;
        }
    }

    public static void appendPlaceholders(StringBuilder s, int num) {
        for (int i = 0; i < num; ++i) {
            s.append("?");
            if (i < num - 1) {
                s.append(",");
            }
        }
    }

    public static <T, S> Map<Object, Object> toMap(Object[] inputs) {
        int len = inputs.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len % 2 != 0) {
            return Collections.emptyMap();
        } else {
            Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
            Object key = null;
            for (int i = 0; i < len; ++i) {
                try {
                    if (i % 2 == 0) {
                        key = inputs[i];
                    } else {
                        map.put(key, inputs[i]);
                    }
                } catch (Throwable e) {
                }
            }

            return map;
        }
    }

    /**
     * 获取限制大小的bitmap字节数组
     *
     * @param bitmap 要压缩的图片，压缩后会被回收
     * @param size 字节数上限
     * @return JPEG字节数组，bitmap为null时返回null
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, long size) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            int quality = 100;
            bitmap.compress(format, quality, baos);
            while (quality > 0 && baos.toByteArray().length > size) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * 反射调用(不能调用父类方法和接口方法)
     *
     * @param targetObj 目标对象
     * @param methodName 方法名
     * @param params 参数，按其运行时类型查找方法
     * @return 方法返回值
     * @throws NoSuchMethodException 找不到方法时
     */
    public static Object invokeMethod(Object targetObj, String methodName,
                                      Object[] params) throws NoSuchMethodException {
        if (targetObj == null)
            return null;
        int len = params.length;
        Class[] paramTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            paramTypes[i] = params[i].getClass();
        }
        try {
            Method method = targetObj.getClass().getDeclaredMethod(methodName,
                    paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(targetObj, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

}
