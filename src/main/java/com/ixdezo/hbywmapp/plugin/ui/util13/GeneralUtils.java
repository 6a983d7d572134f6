/*
 * Static helpers with no shared state: Base64 text conversion, an MD5 hex digest, matching a URL
 * host against a list, copying a cursor into memory, null-aware float comparison, byte shifting,
 * XOR and hex formatting, bitmap decoding and width scaling, DES encryption, mapping primitive
 * classes to wrappers, and pairing an array into a map. No method here calls another, so each can
 * be changed on its own. Some consume their input: copyCursor closes the cursor it copies and
 * scaleBitmapWidth recycles the source bitmap, so callers must use only the returned object
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import java.util.List;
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

/*
通用工具
 */
public class GeneralUtils {

    // 字符串编码转换 Base64
    // 1: 文本转 base64; 2: base64 转文本; 其他值抛出异常
    public static String base64Transform(String strText, String strTextCharset, int nDirection) {
        // The mode is checked before the empty-text shortcut, so a bad mode throws even for null
        // or empty text.
        if (nDirection != 1 && nDirection != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder befrEncoder = Base64.getEncoder();
        Base64.Decoder befrDecoder = Base64.getDecoder();
        if (strText == null || strText.length() == 0)
            return "";
        try {
            byte[] byText = null;
            // getBytes() and new String(byte[]) both use the platform default charset.
            if (nDirection == 1) byText = strText.getBytes();
            else if (nDirection == 2) byText = befrDecoder.decode(strText.getBytes());
            if (byText == null || byText.length == 0)
                return "";
            // For example, "hi" encodes to "aGk=".
            if (nDirection == 1) return befrEncoder.encodeToString(byText);
            else if (nDirection == 2) return new String(byText);
            else return null;
        } catch (Throwable ignored) {
        }
        // Any failure ends here with "", so a caller cannot tell a failed conversion from empty
        // input.
        return "";
    }

    private Method findMethodWithSuper(String sMethodName, Class[] aParams) throws NoSuchMethodException {
        Class clazz = null;
        try {
            clazz = System.class;
            return System.class.getMethod(sMethodName, aParams);
        } catch (NoSuchMethodException ignored) {
        }
        while (true) {
            try {
                return clazz.getDeclaredMethod(sMethodName, aParams);
            } catch (NoSuchMethodException ignored) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    break;
                }
                if (clazz != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * Always consumes one string from the parcel, so the read position moves on whether or not
     * parsing succeeds. It returns null when that string is null, empty, or not a valid JSON
     * array.
     */
    public static JSONArray readJsonArray(Parcel parcel){
        JSONArray jsonResults = null;
        String szResults = parcel.readString();
        if (!TextUtils.isEmpty(szResults)) {
            try {
                jsonResults = new JSONArray(szResults);
            } catch (JSONException ignored) { }
        }
        return jsonResults;
    }

    /**
     * A null str throws NullPointerException. The text bytes use the platform default charset, so
     * the same text can hash differently under another charset.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes());
        byte[] buf = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : buf) {
            // Masking with 0xFF turns a negative byte into 0..255 before formatting. For example,
            // byte -1 becomes 255, which formats as "ff".
            String tmp = Integer.toHexString(b & 0xFF);
            while (tmp.length() < 2) tmp = "0" + tmp;
            sb.append(tmp);
        }
        return sb.toString();
    }
    /**
     * 判定url目标域名是否在域名列表内或包含其中
     * @param sUrl 一个url
     * @param vHosts 字符串列表
     * @param isExact 是否精确匹配, false情况下只匹配部分
     * @return 目标域名在列表, true; 否则false
     */
    public static boolean isHostAllowed(String sUrl, List<String> vHosts, boolean isExact) {
        // Null or empty input never matches and needs no parsing.
        if (sUrl == null || vHosts == null || vHosts.isEmpty()) {
            return false;
        }
        // A relative URL or one with no authority has no host, and it is rejected below.
        String host = Uri.parse(sUrl).getHost();
        if (host == null) {
            return false;
        }
        for (String s : vHosts) {
            // This if has no braces, so it governs the whole if/else below: empty entries are
            // skipped in both modes.
            if (!TextUtils.isEmpty(s))
            if (isExact) {
                // Exact mode compares the whole host as-is, with case counted.
                if (TextUtils.equals(host, s)) {
                    return true;
                }
            } else {
                if (host.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies rows from the cursor's current position onward, because it only calls moveToNext. A
     * fresh cursor sits before its first row, so all of its rows are copied. The count is used
     * only as the initial capacity.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            final MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell keeps its stored type: integers become Long, floats become Double,
                    // blobs become byte[].
                    final int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown type aborts the copy, but the finally block still closes
                            // the source.
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(row);
            }
            return copy;
        } finally {
            // The source is closed on success and on failure, so the caller must not use it after
            // this call.
            cursor.close();
        }
    }

    /**
     * Two nulls count as equal. Float.compare treats NaN as equal to NaN and 0.0 as different from
     * -0.0, which == does not.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null)
            return b == null;
        return b != null && Float.compare(a, b) == 0;
    }

    /**
     * Shifts each byte in place and returns the same array. A negative p shifts left by -p and
     * truncates to 8 bits: 0x81 << 1 gives 0x02. A positive p shifts right and keeps the sign:
     * 0x81 >> 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes0, int p) {
        for(int i = 0; i < bytes0.length; ++i) {
            if (p < 0) {
                bytes0[i] = (byte) (bytes0[i] << -p);
            } else {
                bytes0[i] = (byte) (bytes0[i] >> p);
            }
        }
        return bytes0;
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int nLeastSize) {
        if (intent.getData() == null)
            return null;
        Bitmap bmData;
        String szImageFile = "";
        if (TextUtils.isEmpty(szImageFile))
            return null;
        // 图片尺寸太小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass reads the image size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(szImageFile, options);

        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < nLeastSize) {
            bmData = BitmapFactory.decodeFile(szImageFile);
            if (bmData != null && !bmData.isRecycled())
                bmData.recycle();
            return null;
        }
        int sampleSize;
        // A landscape image wider than 720 is subsampled by integer division, and a portrait image
        // taller than 1280 likewise. For example, 2000x1000 gives 2000/720 = 2, and 1000x3000
        // gives 3000/1280 = 2. A square image is never subsampled.
        if (outWidth > outHeight && outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        } else sampleSize = 1;
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        bmData = BitmapFactory.decodeFile(szImageFile, options);

        return bmData;
    }

    //DES 加密
    public static String desEncrypt(String strOrigin, String strKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException when the key
        // has fewer than 8.
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        DESKeySpec dks = new DESKeySpec(strKey.getBytes());
        SecretKey sk = skf.generateSecret(dks);
        byte[] data = strOrigin.getBytes();
        // ECB with zero-byte padding from the "BC" provider, and mode 1 is Cipher.ENCRYPT_MODE. A
        // 5-byte input pads to one 8-byte block, which encodes as 12 Base64 characters.
        Cipher cipher =  Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC" );
        cipher.init(1, sk);
        byte[] encryptData = cipher.doFinal(data);
        Base64.Encoder encode = Base64.getEncoder();
        return encode.encodeToString(encryptData);
    }

    /**
     * One factor, newWidth/width, scales both axes, so the aspect ratio is kept. For example,
     * 400x300 scaled to 200 uses a factor of 0.5 and gives 200x150. The original is recycled, so
     * the caller keeps only the result.
     */
    public static Bitmap scaleBitmapWidth(Bitmap original, int newWidth) {
        if (original == null)
            return null;
        int width = original.getWidth();
        int height = original.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap resized = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
        if (!original.isRecycled())
            original.recycle();
        return resized;
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper. A non-primitive
     * class is returned unchanged, and null gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class clazz){
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if(boolean.class == clazz){
                return Boolean.class;
            }
            if(int.class == clazz){
                return Integer.class;
            }
            if(long.class == clazz){
                return Long.class;
            }
            if(short.class == clazz){
                return Short.class;
            }
            if(byte.class == clazz){
                return Byte.class;
            }
            if(double.class == clazz){
                return Double.class;
            }
            if(float.class == clazz){
                return Float.class;
            }
            if(char.class == clazz){
                return Character.class;
            }
            if(void.class == clazz){
                return Void.class;
            }
        }
        return clazz;
    }

    private static void lockOnDoubleClass(int[] numArray0, Object[] objectArray0, int v) {
        // synchronized可以使用任意对象进行加锁 但是加锁的对象必须一样
        if (numArray0.length == 8) {
            synchronized(Double.class) {

            }
        } else if (numArray0.length == 4) {
            synchronized(Double.class) {

            }
        }
    }

    /**
     * Returns a new array and leaves both inputs untouched. The lengths must match, and a null
     * input throws NullPointerException.
     */
    private static byte[] xorBytes(byte[] bytes0, byte[] bytes1) {
        if(bytes0 != null && bytes1 != null) {
            if(bytes0.length != bytes1.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] bytes = new byte[bytes0.length];

                for(int i = 0; i < bytes0.length; ++i) {
                    bytes[i] = (byte) (bytes0[i] ^ bytes1[i]);
                }

                return bytes;
            }
        } else {
            throw new NullPointerException("");
        }

    }
    /**
     * Writes uppercase hex, two characters per byte, high nibble first. For example, 0xAB gives
     * "AB" and -1 gives "FF"; an empty array gives "".
     */
    private static String bytesToHex(byte[] bytes0) {
        char[] charArray0 = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] charArray1 = new char[bytes0.length * 2];
        for (int i = 0; i < bytes0.length; ++i) {
            int i2 = bytes0[i] & 255;
            charArray1[i * 2] = charArray0[i2 >>> 4];
            charArray1[i * 2 + 1] = charArray0[i2 & 15];
        }
        return new String(charArray1);
    }

    /**
     * Even indexes are keys and the following odd index is the value, so {"a",1,"b",2} gives {a=1,
     * b=2}. Empty or odd-length input returns the immutable empty map, which callers cannot add
     * to.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objArray) {
        int len = objArray.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else if(len % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is len*2/3+1, so a 6-element array gives 5.
        HashMap<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object obj = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    obj = objArray[i];
                } else {
                    // A repeated key keeps its last value, and a null key is allowed because the
                    // map is a HashMap.
                    map.put(obj, objArray[i]);
                }
            } catch (Throwable ignored) { }
        }
        return map;
    }
}
