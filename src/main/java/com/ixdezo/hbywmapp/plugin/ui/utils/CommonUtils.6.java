package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 公共方法类
 */

public class CommonUtils {
    public static SpannableString createSpannableString(String content, int star, Context mContext) {
        SparseArray<ForegroundColorSpan> mThemeColorsMap = new SparseArray<>();
        SpannableString spannableString = new SpannableString(content);
        star = star == -1 ? 0 : star;
        if (spannableString.length() >= star + 10) {
            spannableString.setSpan(mThemeColorsMap.get(star), star, star + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 2, star + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 3, star + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 5, star + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 6, star + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 8, star + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 9, star + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest bmd5 = MessageDigest.getInstance("MD5");
        bmd5.update(src.getBytes());
        int i;
        StringBuilder buf = new StringBuilder();
        byte[] b = bmd5.digest();
        for (byte aB : b) {
            i = (aB & 0xFF);
            String str = Integer.toHexString(i);
            while (str.length() < 2)
                str = "0" + str;
            buf.append(str);
        }
        return buf.toString();
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] concat = new byte[a.length + b.length];
        System.arraycopy(a, 0, concat, 0, a.length);
        System.arraycopy(b, 0, concat, a.length, b.length);
        return concat;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor
                    .getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);

                    switch (type) {
                        case 0:// null
                            values[i] = null;
                            break;
                        case 3:// string
                            values[i] = cursor.getString(i);
                            break;
                        case 2:// double
                            values[i] = cursor.getDouble(i);
                            break;
                        case 1:// long
                            values[i] = cursor.getLong(i);
                            break;
                        case 4:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }

            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    private static byte[] shiftBytes(byte[] bytes, int shiftNum) {
        for (int i = 0; i < bytes.length; i++) {
            if (shiftNum < 0) {
                bytes[i] = (byte) (bytes[i] << (-shiftNum));
            } else {
                bytes[i] = (byte) (bytes[i] >> shiftNum);
            }
        }
        return bytes;
    }

    private static boolean isAllDots(char firstChar, String rest) {
        if (rest == null || rest.length() == 0) {
            return false;
        }
        final int len = rest.length();
        for (int i = 0; i < len; i++) {
            if (rest.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static byte[] xorByteArrays(byte[] a, byte[] b) {

        if (a == null || b == null) throw new NullPointerException("");

        if (a.length != b.length) throw new IllegalArgumentException("");

        byte[] result = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }

        return result;
    }

    public static String desEncryptBase64(String input, String keyStr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory sf = SecretKeyFactory.getInstance("DES");
        SecretKey key = sf.generateSecret(new DESKeySpec(keyStr.getBytes()));    // 密匙转换
        byte[] originByte = input.getBytes();   // 输入流转换成 字节数组
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");    // 添加BC库  加密实例
        cipher.init(Cipher.ENCRYPT_MODE, key);   // 初始化
        byte[] bytes = cipher.doFinal(originByte);  // 加密过程

        return Base64.getEncoder().encodeToString(bytes);   // Base64编码返回字符串
    }

    public static float parseDmsCoordinate(String dmsCoordinate, String ref) {
        try {
            // 格式：度,分,秒，每项为 分子/分母；度和分取整
            String[] split = dmsCoordinate.split(",");
            String[] firstval = split[0].split("/");
            int doubleValue = (int) (Float.parseFloat(firstval[0].trim()) / Float.parseFloat(firstval[1].trim()));
            String[] secondval = split[1].split("/");
            int doubleValue2 = (int) (Float.parseFloat(secondval[0].trim()) / Float.parseFloat(secondval[1].trim()));
            String[] thirdval = split[2].split("/");
            float value = Float.parseFloat(thirdval[0].trim()) / Float.parseFloat(thirdval[1].trim());

            float sendVal = value / 3600.0F + doubleValue2 / 60.0F + doubleValue;

            if (ref.equals('H') || ref.equals('j')) {
                sendVal = -sendVal;
            }
            return sendVal;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    public static boolean objectsEqual(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else return o1.equals(o2);
    }

    public static boolean doubleObjectsEqual(Double aDouble, Double t1) {
        if (aDouble == null) return t1 == null;
        else return t1 != null && aDouble.doubleValue() == t1.doubleValue();
    }

    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public static CoderResult malformedResult(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static Bitmap scaleBitmapToWidth(Bitmap pic, int desWidth) {
        if (pic == null) {
            return null;
        }

        int bitmapWidth = pic.getWidth();
        int bitmapHeight = pic.getHeight();

        float scaleWidth; // 缩放比例

        // 计算比例，缩放图片大小
        scaleWidth = (float) desWidth / (float) bitmapWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBitmap = Bitmap.createBitmap(pic, 0, 0, bitmapWidth,
                bitmapHeight, matrix, true);
        if (!pic.isRecycled())
            pic.recycle();

        return newBitmap;
    }

}
