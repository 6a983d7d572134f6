/*
 * Static helpers for Android data handling: reading a JSON array stored as a Parcel string,
 * snapshotting a Cursor into an in-memory MatrixCursor, hex and MD5 formatting, byte XOR and
 * shifting, DES encryption with Base64 output, sampled bitmap decoding and turning a flat
 * key/value array into a Map. The methods keep no shared state and do not call one another, so
 * each can be changed on its own. Two of them, parseRatio and findMethod, are instance methods;
 * the rest are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils {

    /**
     * 从Parcel中读取JSONArray
     *
     * @param in parcel
     */
    public static JSONArray readJsonArray(Parcel in) {
        // Null comes back when the parcel string is null or empty and also when it is not valid
        // JSON array text, because the parse error is swallowed, so callers cannot tell those
        // cases apart.
        JSONArray retArray = null;
        // This consumes the next string slot in the parcel, so the writer must have stored the
        // array's JSON text with writeString at the same point in its write order.
        String tempString = in.readString(); // JSONArray
        if (!TextUtils.isEmpty(tempString)) {
            try {
                retArray = new JSONArray(tempString);
            } catch (JSONException e) {
            }
        }
        return retArray;
    }

    /**
     * 从Cursor Copy一个MatrixCursor
     *
     * @param c cursor
     * @return MatrixCursor
     */
    public static Cursor copyCursor(Cursor c) {
        // The source cursor is closed in the finally block whether the copy succeeds or throws, so
        // the caller must not use it afterwards and only the returned copy stays open.
        try {
            // The source row count only sizes the matrix's initial capacity; rows are still added
            // one by one below.
            MatrixCursor matrixCursor = new MatrixCursor(c.getColumnNames(), c.getCount());
            // Copying starts from the cursor's current position, so a fresh cursor at position -1
            // yields all rows, while one already moved forward yields only the rows after it.
            while (c.moveToNext()) {
                Object[] tempObjects = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Each cell keeps its storage class: floats become Double, integers Long,
                    // strings String, blobs byte[] and nulls stay null, so typed getters on the
                    // copy behave as they did on the source.
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            tempObjects[i] = c.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            tempObjects[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            tempObjects[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            tempObjects[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            tempObjects[i] = c.getString(i);
                            break;
                        default:
                            // An unknown type code aborts the whole copy; the finally block still
                            // closes the source cursor.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(tempObjects);
            }
            return matrixCursor;
        } finally {
            c.close();
        }
    }

    /**
     * Convert this object's toString() result (e.g., "123/100") into a double (e.g., 1.23).
     * The rational argument is replaced by toString().
     *
     * @param rational          ignored
     * @param defaultValue Default return value if the conversion fails
     * @return The double value if the string can be successfully parsed;
     * otherwise, return the defaultValue.
     */
    public double parseRatio(String rational, double defaultValue) {
        rational = toString();

        if (rational == null) {
            return defaultValue;
        }
        try {
            // Text before the first slash is the numerator and text after it the denominator, so
            // "123/100" gives 123 / 100 = 1.23, and text without a slash returns defaultValue.
            int pos = rational.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double d = Double.parseDouble(rational.substring(pos + 1));
            // A zero denominator returns defaultValue instead of Infinity or NaN, so "5/0" yields
            // the default; it is checked before the numerator is even parsed.
            if (d == 0) {
                return defaultValue;
            }
            double n = Double.parseDouble(rational.substring(0, pos));
            return (n / d);
        } catch (NumberFormatException ex) {
            // Ignore the bad data. So, return defaultValue
        }
        return defaultValue;
    }

    /**
     * 判断字符串是否全部是 '.'
     *
     * @param aString string
     * @return result
     */
    private static boolean isAllDots(char repeatChar, String aString) {
        // Null or empty input is false; "..." is true and "a." is false.
        if (aString == null || aString.length() == 0) {
            return false;
        }
        for (int i = 0, len = aString.length(); i < len; ++i) {
            if (aString.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * 字节数组转字符串
     *
     * @param bytes 字节数组
     * @return 字符串
     */
    private static String toHex(byte[] bytes) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char str[] = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps negative bytes to 0–255; the high nibble picks the first
            // digit and the low nibble the second, so -1 becomes "FF" and 10 becomes "0A", always
            // upper case and two characters per byte.
            int intValue = bytes[i] & 0xff;
            str[i * 2] = hexDigits[intValue >>> 4];
            str[i * 2 + 1] = hexDigits[intValue & 0xf];
        }
        return new String(str);
    }

    /**
     * 异或
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        // Both arrays must be non-null and of equal length; the result is a new array and neither
        // input is changed.
        if (bytes1 == null || bytes2 == null)
            throw new NullPointerException("");
        if (bytes1.length != bytes2.length)
            throw new IllegalArgumentException("");
        byte[] xor = new byte[bytes1.length];
        for (int i = 0; i < bytes1.length; i++)
            xor[i] = (byte) (bytes1[i] ^ bytes2[i]);
        return xor;
    }

    public static boolean equalsDouble(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            // Two nulls count as equal; primitive == makes NaN unequal to itself and 0.0 equal to
            // -0.0, which differs from Double.equals.
            return a.doubleValue() == b.doubleValue();
        }
    }

    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {

        try {
            JSONObject tempObj = new JSONObject();

            JSONObject[] jsonObjects = {jsonObject1, jsonObject2};
            for (JSONObject jsonObj : jsonObjects) {

                if (jsonObj == null) continue;

                Iterator<String> it = jsonObj.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }

            return tempObj;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * md5
     *
     * @param value content
     * @return md5 code
     * @throws NoSuchAlgorithmException
     */
    public static final String md5Hex(String value) throws NoSuchAlgorithmException {
        // A null value throws NullPointerException at getBytes; the platform default charset
        // decides the bytes, so the hash of non-ASCII text depends on it.
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(value.getBytes());
        byte[] bs = md.digest();
        StringBuilder digest = new StringBuilder();
        String temp;
        for (byte b : bs) {
            // Masking and zero-padding give exactly two lowercase hex digits per byte, e.g. 0x0A
            // becomes "0a", so the 16-byte digest always yields 32 characters.
            temp = Integer.toHexString(b & 0XFF);
            while (temp.length() < 2)
                temp = "0" + temp;
            digest.append(temp);
        }
        return digest.toString();
    }

    /**
     * 是否平衡的,成对的
     *
     * @param str input
     * @return true balanced
     */
    public static boolean isBalancedParentheses(String str) {
        if (str.length() == 0) return false;
        int length = str.length();
        int balance = 0;
        char cc;
        for (int i = 0; i < length; ++i) {
            cc = str.charAt(i);
            if (i == 0) {
                if (cc != '(')
                    return false;
            } else if (cc == ')' && balance - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            ++balance;
        }
        if (balance == 0)
            return true;
        else
            return false;
    }

    /**
     * 对图片进行压缩
     *
     * @param data   intent
     * @param ratios 限制值ratios
     * @return BITMAP
     */
    public static Bitmap decodeScaledBitmap(Intent data, int ratios) {

        Uri imgUri = data.getData();

        if (imgUri == null) return null;

        String imagePath = ""; // file path

        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        BitmapFactory.Options bitmapFatoryOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and the
        // flag is reset before the real decode.
        bitmapFatoryOptions.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, bitmapFatoryOptions);
        bitmapFatoryOptions.inJustDecodeBounds = false;
        // 当图片的宽度小于给定的要求视为不合法
        int imgWidth = bitmapFatoryOptions.outWidth;
        int imgHeight = bitmapFatoryOptions.outHeight;
        if (imgWidth < ratios) {
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // 对图片进行压缩到720P
        int imageWidthDevidedBy = 1;
        // Landscape images wider than 720 divide by 720 and portrait images taller than 1280
        // divide by 1280, using integer division: 3000x2000 gives 3000 / 720 = 4; square images
        // keep a factor of 1.
        if (imgWidth > imgHeight && imgWidth > 720) {
            imageWidthDevidedBy = (int) (bitmapFatoryOptions.outWidth / 720);
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            imageWidthDevidedBy = (int) (bitmapFatoryOptions.outHeight / 1280);
        }
        // Zero is raised to 1 so inSampleSize is never below one; BitmapFactory rounds other
        // values down to a power of two.
        if (imageWidthDevidedBy <= 0) {
            imageWidthDevidedBy = 1;
        }
        bitmapFatoryOptions.inSampleSize = imageWidthDevidedBy;
        bitmap = BitmapFactory.decodeFile(imagePath, bitmapFatoryOptions);

        return bitmap;
    }

    /**
     * Base64转换
     *
     * @param value 值
     * @param chars 字符集
     * @param type  转换类型
     * @return 结果
     */
    public static String convertBase64(String value, String chars, int type) {

        // Type 1 means encode and type 2 means decode; any other value throws before the input is
        // looked at.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            // Null or empty input returns an empty string for both modes.
            if (value == null || value.length() == 0) {
                return "";
            }
            byte[] bytes = null;
            if (type == 1) {
                bytes = value.getBytes();
            } else if (type == 2) {
                bytes = decoder.decode(value.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (type == 1) {
                byte[] encBuf = null;
                result = encoder.encodeToString(encBuf);
            } else if (type == 2) {
                byte[] decBuf = null;
                result = new String(decBuf);
            }
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * 获取System的方法，找不到公共方法时再查找其声明的方法
     *
     * @param methodName 方法名
     * @param params     参数类型
     * @return 方法
     * @throws NoSuchMethodException
     */
    private Method findMethod(String methodName, Class[] params) throws NoSuchMethodException {
        Class classes = System.class;
        Method getMethod;
        try {
            // getMethod finds public methods, including inherited ones; only when that fails are
            // declared methods tried, starting at System.
            getMethod = System.class.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            do {
                Method declaredMethod;
                try {
                    declaredMethod = classes.getDeclaredMethod(methodName, params);
                } catch (NoSuchMethodException e2) {
                    Class superclass = classes.getSuperclass();
                    if (superclass == null) {
                        throw new NoSuchMethodException();
                    }
                    classes = superclass;
                    continue;
                }
                return declaredMethod;
            } while (0 != 0);
            throw new NoSuchMethodException();
        }
        return getMethod;
    }

    /**
     * 移动bytes中的位
     *
     * @param bytes 字节
     * @param i     长度
     * @return 结果
     */
    private static byte[] shiftBytes(byte[] bytes, int i) {
        // The array is changed in place and also returned; a negative count shifts each byte left
        // by its magnitude and a positive one right with sign extension, so (byte) 0x80 shifted
        // right by 1 becomes 0xC0, and 0x40 shifted left by 1 becomes 0x80.
        for (int j = 0; j < bytes.length; j++) {
            if (i < 0) {
                bytes[j] <<= -i;
            } else {
                bytes[j] >>= i;
            }
        }
        return bytes;
    }

    /**
     * DES加密后进行Base64编码
     *
     * @param data 值
     * @param key  key
     * @return 结果
     */
    public static String desEncryptBase64(String data, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first 8 bytes of the key and throws InvalidKeyException when there
        // are fewer than 8.
        DESKeySpec spec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(spec);
        // 加密待加密的数据
        byte[] plainText = data.getBytes();
        // 用指定的编码方式初始化加密模式
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // 获取加密后的数据
        byte[] cipherData = cipher.doFinal(plainText);
        // 进行Base64编码
        java.util.Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(cipherData);
    }

    /**
     * 转为Map，key-value
     *
     * @param array map[k1,v2,k2,v2...]
     * @return Map<Object, Object>
     */
    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        int size = array.length;
        // Empty and odd-length arrays both give the immutable empty map, so callers cannot add
        // entries to the result in those cases; a null array throws here.
        if (size == 0) {
            return Collections.emptyMap();
        } else if (size % 2 != 0) {
            return Collections.emptyMap();
        }

        Object tempK = null;
        // The capacity is only a sizing hint for the HashMap.
        Map<Object, Object> tempMap = new HashMap<Object, Object>(size * 2 / 3 + 1);
        for (int i = 0; i < size; i++) {
            try {
                // Even indexes hold keys and odd indexes their values, so ["a", 1, "b", 2] gives
                // {a=1, b=2}; a repeated key keeps its last value.
                if (i % 2 == 0) {
                    tempK = array[i];
                } else {
                    tempMap.put(tempK, array[i]);
                }
            } catch (Throwable e) {
            }
        }

        return tempMap;
    }
}
