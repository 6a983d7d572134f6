/*
 * Static helpers with no fields, and none of them calls another. They cover DES and RC4
 * encryption, Base64 text conversion, hex and XOR byte helpers, a key={value} parser, UTF-8
 * continuation checking and colour darkening. They also include bitmap, cursor, list, equality and
 * network helpers matching those in CommonUtils6. Most return new values, but scaleBitmapToFill
 * recycles its input bitmap, copyCursor closes its input cursor and shiftBytes modifies its array
 * in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class CryptoUtils2 {

    /**
     * DES加密
     */
    public static String desEncrypt(String dataStr, String token) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the token and throws InvalidKeyException when there
        // are fewer. Both the key and the data are encoded with the platform default charset.
        DESKeySpec dks = new DESKeySpec(token.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        byte[] data = dataStr.getBytes();

        //JAVA不支持的加密方式：ZeroBytePadding   需要 BouncyCastle provider
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        // In ECB mode each 8-byte block is encrypted on its own, so no IV is set or needed.
        cipher.init(Cipher.ENCRYPT_MODE,key);

        byte[] url = cipher.doFinal(data);

        //base64位编码
        Base64.Encoder encoder = Base64.getEncoder();
        // The standard Base64 alphabet is used, with '=' padding and no line breaks.
        return encoder.encodeToString(url);
    }


    /**
     * Works like the CommonUtils6 version: the larger ratio is applied to both axes so the result
     * covers both targets, and the input bitmap is recycled.
     */
    public static Bitmap scaleBitmapToFill(Bitmap orignalBitmap, float targetWidth, float targetHeight) {
        if (orignalBitmap == null) {
            return null;
        }
        int originalWidth = orignalBitmap.getWidth();
        int originalHeight = orignalBitmap.getHeight();
        // 创建图片大小的矩阵
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float ratioWidth = targetWidth / originalWidth;
        float ratioHeight = targetHeight / originalHeight;
        if (ratioHeight > ratioWidth) {
            ratioWidth = ratioHeight;
        }
        // 设置矩阵的缩放比例
        matrix.postScale(ratioWidth, ratioWidth);
        // 返回缩放后的图片
        Bitmap bitmap = Bitmap.createBitmap(
                orignalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        // 释放原始图片占用的内存，防止out of memory异常发生
        if (!orignalBitmap.isRecycled()) {
            orignalBitmap.recycle();
        }
        return bitmap;
    }


    private static Map<String, String> parseKeyValueMap(String s) {

        // Entries are separated by ';', and each is expected in the form key={value}.
        String[] kvs = s.split(";");
        Map<String, String> map = new HashMap<String, String>();

        for (String kv : kvs) {
            try {
                // A piece without "={" makes idx -1, so substring throws and the catch skips the
                // piece. The same happens when no "}" follows.
                int idx = kv.indexOf("={");
                String key = kv.substring(0, idx);
                String leftBrace = key + "={";
                // The value runs from after "key={" to the last "}" in the piece, so "a={1};b={2}"
                // maps a to 1 and b to 2. A later duplicate key overwrites an earlier one.
                String value = kv.substring(kv.indexOf(leftBrace) + leftBrace.length(), kv.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignore) {
            }
        }

        return map;
    }


    /**
     * Copies the rows from the current position into an in-memory MatrixCursor with the same
     * types, and closes the source in finally.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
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
                            throw new IllegalStateException();
                    }
                }
                result.addRow(row);
            }
            return result;
        } finally {
            cursor.close();
        }
    }


    /**
     * 判断两个对象是否相同。
     */
    public static boolean objectsEqual(Object objectX, Object objectY) {
        // Null equals only null. Otherwise the result follows objectX's own equals, so it need not
        // be symmetric for unusual classes.
        if (objectX == null) {
            return objectY == null;
        } else {
            return objectX.equals(objectY);
        }
    }

    private static byte[] shiftBytes(byte[] b, int n) {
        for (int i = 0; i < b.length; ++i) {
            if (n < 0) {
                b[i] = (byte) (b[i] << -n);
            } else {
                b[i] = (byte) (b[i] >> n);
            }
        }
        return b;
    }

    /*
     * RC4加密
     */
    public static byte[] rc4Encrypt(String key, String sourceStr) throws GeneralSecurityException, IOException {
        try {
            // Both the key and the plaintext are encoded as UTF-8.
            byte[] source = sourceStr.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));

            // update is used rather than doFinal; because RC4 is a stream cipher, the output has
            // the same length as the input. The cipher is created fresh on each call, so the same
            // key and text always give the same bytes.
            byte[] cipherBytes = cipher.update(source);

            return cipherBytes;
        } catch (Throwable e) {

            // Any failure is caught and turned into null, so the declared checked exceptions never
            // reach callers.
            e.getMessage();
            return null;
        }
    }

    /**
     * The result is b1 followed by b2.
     */
    private static byte[] concatArrays(byte[] b1, byte[] b2) {
        byte[] bytes = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, bytes, 0, b1.length);
        System.arraycopy(b2, 0, bytes, b1.length, b2.length);
        return bytes;
    }

    /**
     * A null list gives null, an empty list gives "", and [1, 2] gives "1,2". A null element
     * throws on unboxing.
     */
    public static String joinIntegers(List<Integer> intList) {
        if (intList == null) {
            return null;
        }

        int size = intList.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            Integer element = intList.get(i);
            sb.append(Integer.toString(element));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 判断两个 [Double] 是否相同。
     */
    public static boolean equalDoubles(Double doubleX, Double doubleY) {
        // Primitive == is used, so two NaN values are unequal and two nulls are equal.
        if (doubleX == null) {
            return doubleY == null;
        } else {
            return doubleY != null && doubleX.doubleValue() == doubleY.doubleValue();
        }
    }


    // Only '.' is matched; the char argument is not used.
    private static boolean isDotsOnly(char dotChar, String s) {
        // Null or empty input gives false. "..." gives true and "a." gives false.
        if (s == null || s.length() == 0) {
            return false;
        }

        for (int i = 0, N = s.length(); i < N; ++i) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int i = 0; i < bytes.length; i++) {
            // & 0xFF maps a signed byte to 0 to 255 before indexing, so -1 becomes 255 and yields
            // "FF". For example, {0x0A, (byte) 0xFF} gives "0AFF".
            v = bytes[i] & 0xFF;
            hexChars[i * 2] = DIGITS_UPPER[v >>> 4];
            hexChars[i * 2 + 1] = DIGITS_UPPER[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Checks for Internet Connectivity on the device.
     *
     * @return true if connected or no context is given, false otherwise.
     */
    public static boolean isNetworkAvailable(final Context context) {

        if (context == null) {
            return true;
        }

        // Returns true as soon as any network is both available and CONNECTED. A null context
        // returns true and any exception returns false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo network : networkInfo) {
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;

        } catch (Exception ex) {

            return false;
        }
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and of equal length. Because XOR undoes itself,
        // xorBytes(xorBytes(a, b), b) equals a.
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    public static String base64Convert(String text, String charset, int mode) {
        final int ENCODE = 1;
        final int DECODE = 2;

        // Mode 1 encodes and mode 2 decodes. Any other mode throws before the text is even
        // checked.
        if (mode != ENCODE && mode != DECODE) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();

        // Null or empty text gives "" in either mode.
        if (text == null || text.length() == 0) {
            return "";
        }

        try {
            // Text is turned into bytes, and decoded bytes back into a String, with the platform
            // default charset. So "hi" encodes to "aGk=" and decodes back to "hi".
            byte[] data = (mode == ENCODE ?
                    text.getBytes()
                    : mode == DECODE ? decoder.decode(text.getBytes()) : null);
            // Input that decodes to no bytes also gives "".
            if(data == null || data.length == 0) {
                return "";
            }
            return mode == ENCODE ? encoder.encodeToString(data)
                    : mode == DECODE ? new String(data) : null;
        } catch (Throwable ignore) {
            // Invalid Base64 and any other error give "" instead of an exception.
            return "";
        }
    }

    public static CoderResult checkUtf8Continuation(ByteBuffer b, int requiredSize) {
        // Reads requiredSize - 1 bytes from the buffer's position, each of which must match
        // 10xxxxxx. For requiredSize 3 followed by 0x80 and 0x41, the second check fails (0x41 &
        // 0xC0 = 0x40), so malformedForLength(2) is returned. The buffer position advances by
        // every byte read.
        for (int i = 1; i < requiredSize; ++i) {
            if ((b.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        // Even when every byte checks out, the result is still a malformed result covering
        // requiredSize.
        return CoderResult.malformedForLength(requiredSize);
    }

    private static int darkenColor(int color, int alpha) {
        // alpha 0 keeps the colour unchanged and 255 gives black. For example, alpha 51 gives a
        // factor of 0.8, so a red channel of 128 becomes (int) (0.5 + 102.4) = 102.
        float factor = 1 - ((float) alpha / 255);
        // The output is always fully opaque, and the input's alpha bits are ignored; the 0.5 term
        // rounds each channel to the nearest integer.
        return Color.argb(0xff,
                (int) (0.5 + factor * ((color >> 16) & 0xff)),
                (int) (0.5 + factor * ((color >> 8) & 0xff)),
                (int) (0.5 + factor * (color & 0xff)));
    }
}
