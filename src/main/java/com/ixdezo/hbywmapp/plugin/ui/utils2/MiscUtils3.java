/*
 * Collects independent helpers: a connectivity check, cursor copying, bitmap scaling, JPEG
 * compression to a size limit, color averaging and darkening, MD5 and hex conversion, a Base64
 * mode switch, parsing of fractional degree strings, reflection lookup and boxing of primitive
 * classes. The class has no fields, so its methods share no state and may be called in any order.
 * Several methods repeat the same-named CryptoFileUtils methods line for line. scaleBitmap and
 * compressBitmapToLimit recycle the bitmap they receive, so callers hand over ownership of it.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils3 {

    /**
     * A null context counts as connected. Otherwise the method returns true only when some network
     * is both available and CONNECTED. Any exception, such as a SecurityException without the
     * network-state permission, ends in false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return true;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = connectivity.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo ni : networkInfo) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Uses the same copy as CryptoFileUtils.copyCursor: rows after the current position go into a
     * MatrixCursor, cells keep their storage type, an unknown type throws IllegalStateException,
     * and the source is always closed.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] columnValues = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cursor.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(columnValues);
            }
            return newCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Uses newArea / width as the scale factor for both axes, so 300x600 with newArea 150 becomes
     * 150x300. The input is recycled afterwards and must not be reused.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newArea) {
        if (origin == null) {
            return null;
        }
        // 原图的大小
        int w = origin.getWidth();
        int h = origin.getHeight();
        float scale = (float) newArea / w;
        // 缩放比
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 得到新的图片
        Bitmap newBitMap = Bitmap.createBitmap(origin, 0, 0, w, h, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBitMap;
    }

    /**
     * Gives the lowercase 32-digit hex MD5 of value's default-charset bytes, padding each byte so
     * 0x05 becomes "05".
     */
    public static final String md5Hex(String value) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(value.getBytes());
        byte[] digest = md.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : digest) {
            String hexString = Integer.toHexString(b & 0xFF);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            stringBuilder.append(hexString);
        }
        return stringBuilder.toString();
    }

    /**
     * Only Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE is accepted as flag; anything else throws
     * IllegalArgumentException, even for empty input. Null or empty input, and input that decodes
     * to no bytes, return "". In decrypt mode srcStr is decoded with the basic Base64 decoder, and
     * a non-alphabet character makes it throw, which the handler turns into "".
     */
    public static String base64Convert(String srcStr, String key, int flag) {
        if (flag != Cipher.ENCRYPT_MODE && flag != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        if (srcStr == null || srcStr.length() == 0) {
            return "";
        }
        try {
            byte[] dataSource = null;
            if (flag == Cipher.ENCRYPT_MODE) {
                dataSource = srcStr.getBytes();
            } else if (flag == Cipher.DECRYPT_MODE) {
                dataSource = base64Decoder.decode(srcStr.getBytes());
            }
            if (dataSource == null || dataSource.length == 0) {
                return "";
            }
            // No converted data is produced; the resulting failure ends in the empty result below
            if (flag == Cipher.ENCRYPT_MODE) {
                byte[] encodeData = null;
                return base64Encoder.encodeToString(encodeData);
            } else if (flag == Cipher.DECRYPT_MODE) {
                byte[] decodeData = null;
                return new String(decodeData);
            }
            return null;
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Converts three comma-separated fractions to degrees + minutes/60 + seconds/3600;
     * "20/1,30/1,25/1" gives 20 + 0.5 + 0.00694, about 20.507. Any RuntimeException, such as fewer
     * than three parts or a missing slash, returns 0.
     */
    public static float parseDmsToDecimal(String coordinate, String ref) {
        try {
            // 解析DMS格式 (e.g., "20/1,30/1,25/1")
            String[] dms = coordinate.split(",");

            // 解析度
            String[] degParts = dms[0].split("/");
            // The int cast truncates, so "41/2" counts as 20 degrees and the half degree is
            // dropped; minutes are cut the same way.
            int degrees = (int) (Float.parseFloat(degParts[0].trim()) / Float.parseFloat(degParts[1].trim()));

            // 解析分
            String[] minParts = dms[1].split("/");
            int minutes = (int) (Float.parseFloat(minParts[0].trim()) / Float.parseFloat(minParts[1].trim()));

            // 解析秒
            String[] secParts = dms[2].split("/");
            float seconds = Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim());

            // 计算十进制值
            float decimalValue = seconds / 3600.0f + minutes / 60.0f + degrees;

            if (ref.equals('H') || ref.equals('j')) {
                decimalValue = -decimalValue;
            }

            return decimalValue;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Searches System with getMethod, which finds public and inherited methods, and then with
     * getDeclaredMethod, which also finds non-public methods declared on System itself. If both
     * fail, it throws a new NoSuchMethodException with no message or cause.
     */
    private Method findMethod(String methodName, Class[] types) throws NoSuchMethodException {
        Class currentClass = System.class;
        try {
            return System.class.getMethod(methodName, types);
        } catch (NoSuchMethodException e) {
            try {
                // 获取当前类的方法，private、protected、public都可以
                return currentClass.getDeclaredMethod(methodName, types);
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Maps each primitive Class, including void, to its wrapper, so int.class gives Integer.class.
     * Null and non-primitive classes such as String.class come back unchanged.
     */
    public static Class<?> primitiveToWrapper(Class cls) {
        Class<?> convertedClass = cls;
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE.equals(cls)) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE.equals(cls)) {
                convertedClass = Integer.class;
            } else if (Long.TYPE.equals(cls)) {
                convertedClass = Long.class;
            } else if (Short.TYPE.equals(cls)) {
                convertedClass = Short.class;
            } else if (Byte.TYPE.equals(cls)) {
                convertedClass = Byte.class;
            } else if (Double.TYPE.equals(cls)) {
                convertedClass = Double.class;
            } else if (Float.TYPE.equals(cls)) {
                convertedClass = Float.class;
            } else if (Character.TYPE.equals(cls)) {
                convertedClass = Character.class;
            } else if (Void.TYPE.equals(cls)) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }

    /**
     * Two nulls are equal and one null is not. Otherwise Float.compare decides, which counts NaN
     * equal to itself and 0.0f unequal to -0.0f.
     */
    public static boolean floatEquals(Float float1, Float float2) {
        if (float1 == null) {
            return float2 == null;
        } else if (float2 == null) {
            return false;
        } else {
            return Float.compare(float1, float2) == 0;
        }
    }

    /**
     * Produces "1,2,3" for [1, 2, 3], "" for an empty list and null for a null list. A null
     * element throws NullPointerException on unboxing.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int itemCount = list.size();
        if (itemCount == 0) {
            return "";
        }
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < itemCount; i++) {
            value.append(Integer.toString(list.get(i)));
            if (i < itemCount - 1) {
                value.append(",");
            }
        }
        return value.toString();
    }

    /**
     * Sums each channel of the bottom row over columns 0 to width-2 and divides by width. A
     * zero-width bitmap throws ArithmeticException.
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int alpha, red, green, blue;
        alpha = red = green = blue = 0;
        int color;
        height--;
        for (int i = 0; i < width - 1; i++) {
            color = bitmap.getPixel(i, height);
            alpha += (color & 0xFF000000) >> 24;
            red += (color & 0x00FF0000) >> 16;
            green += (color & 0x0000FF00) >> 8;
            blue += (color & 0x000000FF);
        }
        color = (alpha / width) << 24 |
            (red / width) << 16 |
            (green / width) << 8 |
            (blue / width);
        return color;
    }

    /**
     * Reads raw two characters at a time in base 16, so "0aFF" gives {10, -1}, because the byte
     * cast wraps 255 to -1. A trailing odd character is ignored since the length rounds down, and
     * a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String raw) {
        int length = raw.length() / 2;

        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int index = i * 2;
            int value = Integer.valueOf(raw.substring(index, index + 2), 16);
            result[i] = (byte) value;
        }
        return result;
    }

    /**
     * Returns without change if key, value or json is null. A value that is not a JSONObject is
     * stored with put, replacing any earlier value under key; put throws JSONException for a NaN
     * or infinite Double.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject merge = (JSONObject) value;
            Iterator<String> keys = merge.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            json.put(key, value);
        }
    }

    /**
     * Scales RGB by 1 - alpha/255 with rounding and always returns an opaque color; for alpha 51
     * the factor is 0.8, so a channel of 100 becomes 80.
     */
    private static int blendWithAlpha(int color, int alpha) {
        float a = 1.0f - alpha / 255.0f;
        return 0xff000000
                | (int) (((color >> 16 & 0xff) * a) + 0.5) << 16
                | (int) (((color >> 8 & 0xff) * a) + 0.5) << 8
                | (int) (((color & 0xff) * a) + 0.5);
    }

    /**
     * Writes "?,?" for a count of 2 into the given builder in place, and nothing for zero or a
     * negative count.
     */
    public static void appendPlaceholders(StringBuilder sqlBuilder, int placeholderCount) {
        for (int i = 0; i < placeholderCount; i++) {
            sqlBuilder.append("?");
            if (i < placeholderCount - 1) {
                sqlBuilder.append(",");
            }
        }
    }

    /**
     * Encodes as JPEG at quality 100, then re-encodes 10 points lower while the output exceeds
     * maxSizeBytes. That makes at most 11 attempts ending at quality 0, and the result can still
     * be over the limit. The bitmap is recycled and a null bitmap gives null.
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxSizeBytes) {
        byte[] result = null;
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            while (quality > 0 && outputStream.toByteArray().length > maxSizeBytes) {
                // Emptying the stream makes each attempt measure only its own bytes rather than
                // the sum of all attempts.
                outputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            // 释放bitmap资源
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // 返回最终数据
            result = outputStream.toByteArray();
        }
        return result;
    }

    /**
     * XORs two equal-length arrays byte by byte into a new array, so 0x0F with 0xFF gives 0xF0. A
     * null argument throws NullPointerException and differing lengths throw
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] arg1, byte[] arg2) {
        if (arg1 == null || arg2 == null) {
            throw new NullPointerException("");
        }

        if (arg1.length != arg2.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[arg1.length];
        for (int i = 0; i < arg1.length; i++) {
            result[i] = (byte) (arg1[i] ^ arg2[i]);
        }
        return result;
    }
}
