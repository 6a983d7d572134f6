package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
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

public class CommonUtils {

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int start = i * 2;
            String byteStr = hex.substring(start, start + 2);
            bytes[i] = Integer.valueOf(byteStr, 16).byteValue();
        }
        return bytes;
    }

    public static Class<?> wrapPrimitiveClass(Class clazz) {
        if (clazz == null) {
            return null;
        } else if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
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
            }
        }
        return clazz;
    }


    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor cursor2;
        try {
            cursor2 = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    switch (type) {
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
                cursor2.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return cursor2;
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);

    }

    /**
     * 括号是否平衡
     */
    public static boolean isBalancedParens(String str) {
        if (str.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')' && depth - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            ++depth;
        }
        return depth == 0;
    }

    /**
     * DES加密
     *
     * @param encryptString 待加密字符串
     * @return 加密后字符串
     */
    public static String desEncrypt(String encryptString, String encryptKey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(encryptKey.getBytes()));
        byte[] bytes = encryptString.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    /**
     * MD5加密字符串
     *
     * @param string 待加密字符串
     * @return 加密后字符串
     */
    public static final String md5(String string) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(string.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hexStr = new StringBuilder();
        for (byte b : digest) {
            String out = Integer.toHexString(0xff & b);
            while (out.length() < 2) {
                out = "0" + out;
            }
            hexStr.append(out);
        }
        return hexStr.toString();
    }

    public static boolean equalsFloat(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        return f2 != null && f1.equals(f2);

    }

    public static <T, S> Map<Object, Object> mapOf(Object[] keysAndValues) {
        int length = keysAndValues.length;
        switch (length) {
            case 0:
                return Collections.emptyMap();

            default:
                if (length % 2 != 0) {
                    return Collections.emptyMap();
                }
                Map<Object, Object> result;
                result = new HashMap<Object, Object>(length * 2 / 3 + 1);
                Object key = null;
                for (int i = 0; i < length; i++) {
                    try {
                        if (i % 2 == 0) {
                            key = keysAndValues[i];
                        } else {
                            result.put(key, keysAndValues[i]);
                        }
                    } catch (Throwable t) {
                        // ignored
                    }
                }

                return result;
        }
    }


    //xor
    private static byte[] xorBytes(byte[] left, byte[] right) {
        if (left == null || right == null) {
            throw new NullPointerException(
                    "");
        }
        if (left.length != right.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[left.length];
        for (int i = 0; i < left.length; i++) {
            result[i] = (byte) (left[i] ^ right[i]);
        }
        return result;

    }

    // 等比缩放图片
    public static Bitmap scaleBitmap(Bitmap origin, int ww) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleWidth = (float) ww / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 产生缩放后的Bitmap对象
        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();// 释放Bitmap的存储空间
        }

        return newBitmap;
    }

    //array
    private static byte[] concatBytes(byte[] left, byte[] right) {
        byte[] result = new byte[left.length + right.length];
        System.arraycopy(left, 0, result, 0, left.length);
        System.arraycopy(right, 0, result, left.length, right.length);
        return result;
    }

    //string utils
    private static boolean isAllDots(char c,
                                     String s) {
        if (s == null || s.length() == 0) {
            return false;
        }

        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * 对图片进行压缩
     */
    public static byte[] compressBitmap(Bitmap bitmap, long totalSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (quality > 0 && baos.toByteArray().length > totalSize) {
            baos.reset();//清空baos
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static int skipWhitespace(String s,
                                     int pos, int end) {
        for (int i = pos; i < end; i++) {
            char c = s.charAt(i);
            if (!(c == '\t' ||
                    c == '\n' ||
                    c == '\f' ||
                    c == '\r' ||
                    c == ' ')) {
                return i;
            }
        }

        return end;
    }

    public static boolean hostMatches(String response, List<String> hostmachs, boolean exactmatch) {
        if (response == null || hostmachs == null || hostmachs.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(response);
        String host = uri.getHost();

        if (host == null) {
            return false;
        }
        for (String mach : hostmachs) {
            if (TextUtils.isEmpty(mach)) {
                continue;
            }

            if (exactmatch) {
                if (TextUtils.equals(host, mach)) {
                    return true;
                }
            } else {
                if (host.contains(mach)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static float parseDms(String gpsData, String gpsDataKey) {
        try {
            float duStr, fenStr, secStr;
            //用“,”将字符串拆分为字符串数组
            String[] du = gpsData.split(",");
            // 取出度数，分数，秒数
//度
            String[] du1 = du[0].split("/");
            duStr = (int) (Float.parseFloat(du1[0].trim()) / Float.parseFloat(du1[1].trim()));
            // 分钟
            String[] fen = du[1].split("/");
            fenStr = (int) (Float.parseFloat(fen[0].trim()) / Float.parseFloat(fen[1].trim()));
            // 秒
            String[] miao = du[2].split("/");
            secStr = (float) (Float.parseFloat(miao[0].trim()) / Float.parseFloat(miao[1].trim()));

            float result = secStr / 3600 + fenStr / 60 + duStr;
            // 方向标记匹配时取负值
            if (gpsDataKey.equals('H') || gpsDataKey.equals('j')) {
                result = -result;
            }
            return result;


        } catch (RuntimeException e) {
            return 0.0f;
        }
    }
}
