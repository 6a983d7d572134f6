package com.ixdezo.hbywmapp.plugin.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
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

public class CommonUtils {
    // 1. 检查 URL 是否匹配指定的主机列表
    public static boolean matchesHost(String url, List<String> trustedHosts, boolean checkExactMatch) {
        if (url == null || trustedHosts == null || trustedHosts.isEmpty())
            return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        for (String trustedHost : trustedHosts) {
            if (TextUtils.isEmpty(trustedHost)) continue;
            if (checkExactMatch) {
                if (TextUtils.equals(host, trustedHost)) return true;
            } else {
                if (host.contains(trustedHost)) return true;
            }
        }
        return false;
    }

    // 2. 跳过空白字符
    public static int skipWhitespace(String text, int startIndex, int endIndex) {
        int i = startIndex;
        while (i < endIndex) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ')
                return i;
            i++;
        }
        return endIndex;
    }

    // 3. 空同步方法
    private static void emptySync(int[] syncTypes, Object[] extraParams, int mode) {
        if (syncTypes.length == 8) {
            synchronized(Double.class) {
                // do nothing
            }
        } else if (syncTypes.length == 4) {
            synchronized(Double.class) {
                // do nothing
            }
        }
    }

    // 4. 根据目标尺寸对位图进行等比缩放
    public static Bitmap scaleBitmap(Bitmap source, float targetWidth, float targetHeight) {
        if (source == null) return null;
        float width = source.getWidth();
        float height = source.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = targetWidth / width;
        float scaleY = targetHeight / height;
        float scale = scaleY > scaleX ? scaleY : scaleX;
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, (int)width, (int)height, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return scaledBitmap;
    }

    // 5. DES 加密后 Base64 编码
    public static String desEncryptBase64(String text, String key) 
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, 
                   NoSuchPaddingException, NoSuchProviderException, 
                   BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes()));
        byte[] encrypted = text.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedBytes = cipher.doFinal(encrypted);
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }

    // 6. RC4 加密
    public static byte[] rc4Encrypt(String key, String plaintext) 
            throws GeneralSecurityException, IOException {
        try {
            byte[] input = plaintext.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKey secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher.update(input);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    // 7. 创建键值对映射表
    public static <T, S> Map<Object, Object> mapOf(Object[] pairs) {
        final int size = pairs.length;
        if (size == 0) return Collections.emptyMap();
        if (size % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> result = new HashMap<>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    result.put(key, pairs[i]);
                }
            } catch (Throwable t) {
                // 忽略异常
            }
        }
        return result;
    }

    // 8. 解析形如 "key={value};" 的字符串为键值对
    private static Map<String, String> parseKeyValueBlocks(String input) {
        String[] blocks = input.split(";");
        Map<String, String> map = new HashMap<>();
        for (String block : blocks) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                String valuePrefix = key + "={";
                String value = block.substring(
                        block.indexOf(valuePrefix) + valuePrefix.length(),
                        block.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
                // 忽略格式错误的块
            }
        }
        return map;
    }

    // 9. Base64 编码/解码转换（mode 1 或 2）
    public static String base64Convert(String text, String arg2, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (text == null || text.length() == 0) {
            return "";
        }
        byte[] data = null;
        try {
            if (mode == 1) {
                data = text.getBytes();
            } else if (mode == 2) {
                data = decoder.decode(text.getBytes());
            }
            if (data == null || data.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable t) {
            return "";
        }
    }

    // 10. 解析经纬度度分秒字符串为 float
    public static float parseDms(String dmsStr, String direction) {
        try {
            String[] parts = dmsStr.split(",");
            String[] degreePart = parts[0].split("/");
            float degrees = Float.parseFloat(degreePart[0].trim()) / Float.parseFloat(degreePart[1].trim());
            int deg = (int) degrees;

            String[] minutePart = parts[1].split("/");
            String[] secondPart = parts[2].split("/");
            float minutes = Float.parseFloat(minutePart[0].trim()) / Float.parseFloat(minutePart[1].trim());
            int min = (int) minutes;
            float seconds = Float.parseFloat(secondPart[0].trim()) / Float.parseFloat(secondPart[1].trim());

            float result = seconds / 3600f + min / 60f + deg;
            if (direction.equals("H") || direction.equals("j")) {
                result = -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    // 11. 查找数组中指定类型元素的索引
    public static int indexOfClass(Object[] array, Class<?> clazz) {
        if (array == null || array.length == 0) return -1;
        int length = array.length;
        for (int i = 0; i < length; i++) {
            Object element = array[i];
            if (element != null && element.getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    // 12. 压缩位图直到大小小于限制
    public static byte[] compressToLimit(Bitmap bitmap, long sizeLimitInBytes) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (quality > 0 && baos.toByteArray().length > sizeLimitInBytes) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    // 13. 解码本地图片并按需缩放
    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    // 14. 尝试将当前对象的字符串形式解析为分数（如 "1/3"）
    public double parseFraction(String self, double other) {
        String thisString = toString();
        if (thisString == null) return other;
        try {
            int slashIndex = thisString.indexOf("/");
            if (slashIndex == -1) return other;
            double denominator = Double.parseDouble(thisString.substring(slashIndex + 1));
            if (denominator == 0) return other;
            double numerator = Double.parseDouble(thisString.substring(0, slashIndex));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return other;
        }
    }

    // 15. 反射调用对象的方法
    public static Object invokeMethod(Object target, String methodName, Object[] params) 
            throws NoSuchMethodException {
        if (target == null) return null;
        int paramCount = params.length;
        Class[] paramTypes = new Class[paramCount];
        for (int i = 0; i < paramCount; i++) {
            paramTypes[i] = params[i].getClass();
        }
        try {
            Method method = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, params);
            }
        } catch (IllegalAccessException e) {
            // 忽略访问异常
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    // 16. 追加以逗号分隔的 "?" 占位符
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    // 17. 字节数组异或操作
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    // 18. MD5 摘要（十六进制字符串）
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(input.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
