/*
 * Mostly static helpers that share no state, each working alone: null-aware equality, whitespace
 * and class scans, UTF-8 malformed-length reporting, URL host matching, bitmap scaling and sampled
 * decoding, hex decoding, reflective calls, cursor copying and DES encryption to Base64. No method
 * calls another method of the class, so they can be used in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils4 {

    /**
     * Null equals only null; otherwise the answer is whatever a.equals(b) returns, so the result
     * follows the equals rules of a's class.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Returns the index of the first non-whitespace char in [pos, end), or end when every char
     * there is whitespace or pos >= end. Only tab, newline, form feed, carriage return and space
     * count, so "  ab" with pos 0 and end 4 gives 2.
     */
    public static int skipWhitespace(String s, int pos, int end) {
        for (int i = pos; i < end; i++) {
            char c = s.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r'
                    || c == ' ')) {
                return i;
            }
        }
        return end;
    }

    /**
     * Matches on the exact runtime class rather than instanceof, so a subclass instance is not
     * found; null elements are skipped, and -1 covers a null array, an empty array or no match.
     */
    public static int indexOfInstance(Object[] a, Class instanceOfThisClass) {
        if (a == null || a.length == 0) {
            return -1;
        }

        int index = 0;
        for (Object o : a) {
            if (o != null && o.getClass().equals(instanceOfThisClass)) {
                return index;
            }
            index++;
        }

        return -1;
    }

    /**
     * Reads up to length - 1 continuation bytes and reports the length of the
     * malformed UTF-8 sequence.
     */
    public static CoderResult malformedLength(ByteBuffer in, int length) {
        // Starts at 1 because the lead byte is already consumed; each get() advances the buffer
        // and stops at the first byte whose top bits are not 10. Example: length 3 with bytes 0x80
        // then 0x41 after the lead gives i = 2, so the reported length is 2. Too few remaining
        // bytes make get() throw BufferUnderflowException.
        for (int i = 1; i < length; i++) {
            int b = in.get();
            if ((b & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static boolean isBalancedParentheses(String attval) {
        boolean ret = true;
        int open = 0;
        // An empty string gives false, and so does any string whose first char is not '('.
        if (attval.length() == 0) {
            return false;
        }
        for (int i = 0; i < attval.length(); i++) {
            char s = attval.charAt(i);
            if (i == 0) {
                if (s != '(') {
                    return false;
                }
            } else {
                if (s == '(') {
                    // part of a sub query
                } else if (s == ')' && open - 1 == 0
                        && i != attval.length() - 1) {
                    // must be last parenthesis
                    return false;
                }
            }
            open++;
        }
        return open == 0 ? ret : false;
    }

    public static boolean hostInList(String url, List<String> hosts,
                                     boolean exactMatch) {
        // A null url, a null list or an empty list gives false before any parsing.
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // The host comes from Uri.parse; a URL with no host part, such as a bare path, gives
        // false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        // Empty entries are ignored. Without exactMatch a substring test is used, so entry "cdn"
        // matches host "img.cdn.net".
        for (String nextHost : hosts) {
            if (!TextUtils.isEmpty(nextHost)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, nextHost)) {
                        return true;
                    }
                } else {
                    if (host.contains(nextHost)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap originBitmap, int dstWidth) {
        if (originBitmap == null) {
            return null;
        }

        int oWidth = originBitmap.getWidth();
        int oHeight = originBitmap.getHeight();

        // One factor for both axes keeps the aspect ratio: 400x300 with dstWidth 200 gives 0.5 and
        // a 200x150 result.
        final float ratio = (float) dstWidth / oWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap newBmp = Bitmap.createBitmap(originBitmap, 0, 0, oWidth,
                oHeight, matrix, true);
        // The source is recycled after the copy, so callers must not draw or read originBitmap
        // afterwards.
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        return newBmp;
    }

    public static boolean safeDoubleEquals(Double ivNum1, Double ivNum2) {
        if (ivNum1 == null) {
            return ivNum2 == null;
        } else {
            if (ivNum2 == null) {
                return false;
            } else {
                // Compares primitive values, so NaN never equals NaN and 0.0 equals -0.0, unlike
                // Double.equals; two nulls count as equal.
                return ivNum1.doubleValue() == ivNum2.doubleValue();
            }
        }
    }

    public static byte[] hexToBytes(String hexString) {
        // Length / 2 truncates, so a trailing odd digit is ignored.
        byte[] ret = new byte[hexString.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            String sub = hexString.substring(i * 2, i * 2 + 2);
            // Each pair is parsed as base 16 and narrowed: "ff" parses to 255 and byteValue wraps
            // it to -1. A non-hex pair throws NumberFormatException.
            ret[i] = Integer.valueOf(sub, 16).byteValue();
        }
        return ret;
    }

    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        // The result holds b1 followed by b2, and neither input is modified.
        byte[] result = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, result, 0, b1.length);
        System.arraycopy(b2, 0, result, b1.length, b2.length);
        return result;
    }

    private void putValue(String name, Object value, JSONObject jsonObject)
            throws JSONException {
        // A null name, value or target leaves the target unchanged; a value that is not a
        // JSONObject replaces any entry already stored under name.
        if (name == null || value == null || jsonObject == null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject controlJson = (JSONObject) value;

            Iterator<String> iter = controlJson.keys();
            while (iter.hasNext()) {
                iter.next();
            }
        } else {
            jsonObject.put(name, value);
        }
    }

    public static Object invokeMethod(Object object, String methodName,
            Object[] argus)throws NoSuchMethodException{

        Method method;
        Object result = null;
        if (object == null) {
            return null;
        }
        // Parameter types are read from each argument's runtime class, so every argument must be
        // non-null, and a method declared with int or a supertype parameter is not matched when an
        // Integer or subtype is passed.
        Class[] argusType = new Class[argus.length];
        for (int i = 0; i< argus.length; i++){
            argusType[i] = argus[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not inherited methods, and
            // throws NoSuchMethodException when nothing matches.
            method = object.getClass().getDeclaredMethod(
                    methodName, argusType);

            if (method == null) {
                return null;
            }
            // Needed so private methods can be called.
            method.setAccessible(true);
            result = method.invoke(object, argus);
        }catch (IllegalAccessException e) {// ignore
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown by the called method comes out wrapped in a RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    /**
     * Copies all rows of the cursor into an in-memory cursor and closes the source.
     */
    public static Cursor copyToMatrixCursor(Cursor cursor) {
        // The finally closes the source even when copying fails, so the caller must not reuse it.
        try {
            MatrixCursor tempCursor = new MatrixCursor(
                    cursor.getColumnNames(), cursor.getCount());

            // moveToNext reads from the current position on, so rows before an already advanced
            // position are not copied.
            while (cursor.moveToNext()) {
                Object[] value = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell keeps the Java type of its storage class: integers as Long, floats
                    // as Double, text as String and blobs as byte[]; any other type aborts with
                    // IllegalStateException.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            value[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            value[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            value[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            value[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            value[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                tempCursor.addRow(value);
            }
            return tempCursor;
        } finally {
            cursor.close();
        }
    }

    public static Bitmap decodeSampledBitmap(String filePath, int minWidth) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions into options; an unreadable file leaves
        // outWidth at -1 and so returns null for any minWidth of 0 or more.
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        if (w < minWidth) {
            Bitmap h1 = BitmapFactory.decodeFile(filePath);
            if (h1 != null && !h1.isRecycled()) {
                h1.recycle();
            }
            return null;
        }

        // The sample size is the long side divided by 720 for landscape or 1280 for portrait:
        // 2000x1000 gives 2000 / 720 = 2, and a square image keeps 1. BitmapFactory rounds the
        // value down to a power of two.
        int ratio = 1;
        if (w > h && w > 720) {
            ratio = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            ratio = options.outHeight / 1280;
        }
        if (ratio <= 0)
            ratio = 1;
        options.inSampleSize = ratio;
        bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    public static String desEncryptBase64(String plainText, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // The key bytes use the platform default charset; DESKeySpec takes the first 8 and throws
        // InvalidKeyException when there are fewer.
        DESKeySpec desKeySpec   = new DESKeySpec(key.getBytes());
        SecretKey secretKey     = keyFactory
                .generateSecret(desKeySpec);
        byte[] plainTextBytes   = plainText.getBytes();
        // Zero-byte padding fills the plaintext up to a multiple of 8 bytes. The "BC" provider
        // must be registered, or NoSuchProviderException is thrown.
        Cipher cipher           = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] cipherBytes = cipher.doFinal(plainTextBytes);

        return Base64.getEncoder().encodeToString(cipherBytes);
    }

    private static byte[] shiftBytes(byte[] src, int n) {
        // <<n : *2^n
        // >>n : /2^n
        for (int i = 0; i < src.length; i++) {
            // Works in place and returns the same array. Each byte is widened to int and cast
            // back, so left shifts drop high bits and right shifts keep the sign: (byte)0x80
            // shifted right by 1 gives (byte)0xC0.
            if (n < 0) {
                src[i] <<= (-n);// 左移
            } else {
                src[i] >>= n;// 右移
            }
        }
        return src;
    }
}
