package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class MiscUtils {
    private static Map<String, String> parseKeyValueMap(String s) {
        String[] splits = s.split(";");
        Map<String, String> map = new HashMap<>();
        for (String split : splits) {
            try {
                String key = split.substring(0, split.indexOf("={"));
                String value = split.substring(split.indexOf(key + "={") + (key + "={").length(), split.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    public static boolean matchesHost(String url, List<String> hosts, boolean strict) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String uriHost = Uri.parse(url).getHost();
        if (uriHost == null) {
            return false;
        }

        for (String host : hosts) {
            if (!TextUtils.isEmpty(host)) {
                if (strict) {
                    if (TextUtils.equals(uriHost, host)) {
                        return true;
                    }
                } else {
                    if (uriHost.contains(host)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] result = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, result, 0, b1.length);
        System.arraycopy(b2, 0, result, b1.length, b2.length);
        return result;
    }

    public static String desEncryptBase64(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DES加密
        SecretKeyFactory secretKeyFactory = SecretKeyFactory
                .getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] plainText = text.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptData = cipher.doFinal(plainText);
        String base64str = Base64.getEncoder().encodeToString(encryptData);
        return base64str;
    }

    public static Bitmap decodeBitmapFromIntent(Intent intent, int requireWidth) {
        if (intent.getData() == null) return null;

        String filename = "";
        if (TextUtils.isEmpty(filename)) return null;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        options.inJustDecodeBounds = false;

        if (options.outWidth < requireWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filename);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // Calculate inSampleSize
        int inSampleSize = 1;
        if (options.outWidth > options.outHeight && options.outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }

        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        return BitmapFactory.decodeFile(filename, options);
    }

    public static int indexOfClass(Object[] list, Class<?> tClass) {
        if (list == null || list.length == 0) {
            return -1;
        }
        int index = 0;
        for (Object o : list) {
            if (o != null) {
                if (o.getClass().equals(tClass)) {
                    return index;
                }
            }
            index++;
        }
        return -1;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int maxWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = maxWidth / (width * 1.0f);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * 在System类中查找公有或声明的方法，找不到时抛出NoSuchMethodException
     */
    private Method findMethod(String name, Class[] parTypes)
            throws NoSuchMethodException {
        Class c = System.class;
        try {
            return System.class.getMethod(name, parTypes);
        } catch (NoSuchMethodException e) {
            try {
                return c.getDeclaredMethod(name, parTypes);
            } catch (NoSuchMethodException e1) {
                c = c.getSuperclass();
                if (c == null) {
                    throw new NoSuchMethodException();
                }
                throw new NoSuchMethodException();
            }
        }
    }

    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(src.getBytes());
        StringBuilder stringBuilder = new StringBuilder();
        for (byte i : messageDigest.digest()) {
            int value = i & 0xFF;
            String str = Integer.toHexString(value);
            while (str.length() < 2) {
                // 1个字符，补0
                str = "0" + str;
            }
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    public static boolean isValidParenthesized(String info) {
        int flag = 0;
        if (info.length() == 0) return false;
        for (int i = 0; i < info.length(); i++) {
            char c = info.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else if (c == ')') {
                if (flag - 1 == 0 && i != info.length() - 1) {
                    return false;
                }
            }
            flag += 1;
        }
        return flag == 0;
    }

    public static JSONObject mergeJson(JSONObject o1, JSONObject o2) {
        try {
            JSONObject object = new JSONObject();
            JSONObject[] arr = new JSONObject[]{o1, o2};
            for (JSONObject element : arr) {
                if (element != null) {
                    Iterator<String> iterator = element.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return object;
        } catch (Exception ignore) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static byte[] compressBitmapToBytes(Bitmap output, long maxLength) {
        if (output != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int options = 100;
            output.compress(Bitmap.CompressFormat.JPEG, options, bos);
            // 循环判断压缩后图片是否超过限制大小
            while (options > 0 && bos.toByteArray().length > maxLength) {
                // 重置baos即清空baos
                bos.reset();
                // 每次都减少10
                options -= 10;
                // 这里压缩options%，把压缩后的数据存放到baos中
                output.compress(Bitmap.CompressFormat.JPEG, options, bos);
            }

            if (output != null && !output.isRecycled()) {
                output.recycle();
            }
            return bos.toByteArray();
        }
        return null;
    }

    public static String base64Transform(String value, String key, int operation) {
        if (operation != 1 && operation != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (value != null && value.length() != 0) {
            byte[] data;
            try { // operation = 1 编码, operation = 2 解码
                data = (operation == 1) ? value.getBytes() : decoder.decode(value.getBytes());
                if (data != null && data.length != 0) {
                    if (operation == 1) {
                        return encoder.encodeToString(data);
                    } else if (operation == 2) {
                        return new String(data);
                    } else {
                        return null;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return "";
    }

    public static byte[] rc4Encrypt(String info, String key) throws GeneralSecurityException, IOException {
        // RC4 加密，info为密钥，key为数据
        byte[] encryptData;
        try {
            byte[] data = key.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key_spec = new SecretKeySpec(info.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key_spec);
            encryptData = cipher.update(data);
            return encryptData;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }
}
