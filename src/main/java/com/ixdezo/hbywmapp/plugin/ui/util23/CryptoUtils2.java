package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CryptoUtils2 {

    private static byte[] shiftBytes(byte[] result, int highByte) {
        for (int i = 0; i < result.length; i++) {
            if (highByte < 0) {
                result[i] = (byte) (result[i] << -highByte); // shift left
            } else {
                result[i] = (byte) (result[i] >> highByte); // shift right
            }
        }
        return result;
    }

    /**
     * 从指定字符串结尾开始计算char的中的不属于空白符(empty)的位置
     * 空白符共有这些：'\u0009', '\n', '\u000C', '\r', ' '
     *
     * @param value 目标string
     * @param start 开始搜索的位置
     * @param end   结束搜索的位置
     * @return 如果有非"empty"的字符，返回该字符之后的位置， 否则返回start
     */
    public static int lastNonWhitespace(String value, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char ch = value.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }
    // Helper function that takes an original bitmap and returns a scaled version
    public static Bitmap scaleBitmapToFit(Bitmap bitmap_original, float newWidth, float newHeight) {
        if (bitmap_original == null) {
            return null;
        }
        float originalWidth = bitmap_original.getWidth();
        float originalHeight = bitmap_original.getHeight();
        float scale_width = newWidth / originalWidth;
        float scale_height = newHeight / originalHeight;
        Matrix m = new Matrix();
        m.postScale(scale_width > scale_height ? scale_width : scale_height, scale_width > scale_height ? scale_width : scale_height);
        Bitmap bitmap_transformed = Bitmap.createBitmap(bitmap_original, 0, 0, (int) originalWidth, (int) originalHeight, m, true);
        if (!bitmap_original.isRecycled()) {
            bitmap_original.recycle();
        }

        return bitmap_transformed;
    }

    public static boolean isNetworkConnected(Context cxt) {
        if (cxt == null) return true;
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo[] = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                for (NetworkInfo netInf : mNetworkInfo) {
                    if (netInf.isAvailable() && netInf.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;

    }

    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] result = new byte[len];

        for (int i = 0; i < len; i++) {
            int x = i * 2;
            result[i] = Integer.valueOf(hex.substring(x, x + 2), 16).byteValue();
        }

        return result;

    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor c = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] columnValues = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int columnType = cursor.getType(i);
                    switch (columnType) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                c.addRow(columnValues);
            }
            return c;
        } finally {
            cursor.close();
        }
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    public static boolean equalFloats(Float v1, Float v2) {
        if (v1 == null) {
            return v2 == null;
        } else {
            return v2 == null ? false : Float.compare(v1, v2) == 0;
        }
    }

    /**
     * Returns a {@code CoderResult} object describing a malformed input of
     * {@code length} bytes.
     * 返回异常的utf8格式编码结果（长度）
     */
    public static CoderResult malformedUtf8Result(ByteBuffer in, int length) {
        for (int i = 1; i < length; i++) {
            if ((in.get() & (byte) 0xc0) != (byte) 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }



    public double parseFraction(final String toBeParsed, double valueIfMalformed) {
        final String str = this.toString();
        if (str == null) {
            return valueIfMalformed;
        }

        try {
            final int idx = str.indexOf("/");
            if (idx == -1) {
                return valueIfMalformed;
            }
            // 0.0 divisor
            final double denominator = Double.parseDouble(str.substring(idx + 1));
            if (denominator == 0) {
                return valueIfMalformed;
            }
            final double numerator = Double.parseDouble(str.substring(0, idx));
            return numerator / denominator;
        } catch (final NumberFormatException ignored) {
            return valueIfMalformed;
        }
    }

    //Objects.equals(a, b) 返回true if a and b are both null
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    public static boolean hostMatches(String url, List<String> hosts, boolean exact) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        // Get host.
        Uri host = Uri.parse(url);
        final String advertiser = host.getHost();
        if (advertiser == null) {
            return false;
        }

        // Now check against hosts.
        for (final String h : hosts) {
            if (!TextUtils.isEmpty(h)) {
                if (exact) {
                    if (TextUtils.equals(advertiser, h)) {
                        return true;
                    }
                } else {
                    if (advertiser.contains(h)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public static String desEncryptBase64(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey deskey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] plaintext = text.getBytes();
        Cipher ci = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        ci.init(Cipher.ENCRYPT_MODE, deskey);
        return Base64.getEncoder().encodeToString(ci.doFinal(plaintext));
    }

    public  static boolean equalDoubles(Double v1, Double v2){
        if (v1==null){
            return v2==null;
        }else {
            return v2==null?false:v1.doubleValue()==v2.doubleValue();
        }
    }

    public static void appendPlaceholders(final StringBuilder sql, final int count) {
        for (int i = 0; i < count; i++) {
            sql.append("?");
            if (i < count - 1) {
                sql.append(",");
            }
        }
    }


    public static boolean isBalancedParens(String s) {
        if (s.length() == 0)
            return false;

        int lParens = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) // In the first position
            {
                if (c != '(')    // we can only accept a '('
                    return false;
            } else if (c != '(' && c == ')' && lParens - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            lParens++;
        }

        return lParens == 0;
    }

}
