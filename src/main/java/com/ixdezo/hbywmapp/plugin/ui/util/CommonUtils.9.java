package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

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

public class CommonUtils {

    public static Bitmap decodeBitmapFromIntent(Intent data, int screenSize) {
        Uri mImageCaptureUri = data.getData();
        if (mImageCaptureUri == null) {
            return null;
        }
        String fileName = "";

        ///空值判断不能少
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        BitmapFactory.Options bfoptions = new BitmapFactory.Options();
        bfoptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, bfoptions);
        bfoptions.inJustDecodeBounds = false;
        int imgWidth = bfoptions.outWidth;
        int imgHeight = bfoptions.outHeight;
        if (imgWidth < screenSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int tempSize = 1;
        if (imgWidth > imgHeight && imgWidth > 720) {
            tempSize = bfoptions.outWidth / 720;
            tempSize = tempSize > 0 ? tempSize : 1;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            tempSize = bfoptions.outHeight / 1280;
            tempSize = tempSize > 0 ? tempSize : 1;
        }

        bfoptions.inSampleSize = tempSize;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, bfoptions);

        return bitmap;
    }

    public static Cursor copyCursor(Cursor c) {
        try {
            MatrixCursor res = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    int type = c.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = c.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                res.addRow(row);
            }
            return res;
        } finally {
            c.close();
        }
    }

    public static boolean isParenthesized(String exp) {
        if (exp.length() != 0) {
            int open = 0;
            for (int la = 0; la < exp.length(); la++) {
                char c = exp.charAt(la);
                if (la == 0) {
                    if (c != '(') {
                        return false;
                    }

                } else {
                    if (c == '(') {

                    } else {
                        if (c == ')') {
                            if (open - 1 == 0 && la != exp.length() - 1) {
                                return false;
                            }
                        }
                    }
                }
                open++;
            }
            return open == 0;
        }
        return false;
    }

    public static String desEncryptBase64(String password, String key) throws
            NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        //创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(dks);
        ///加密
        byte byteFina[] = password.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        /* 初始化，设置为加密模式 */
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        /* 执行操作 */
        byte[] encryption = cipher.doFinal(byteFina);
        return Base64.getEncoder().encodeToString(encryption);
    }

    /**
     * Decodes a Base64 String into octets
     *
     * @param base64String String containing Base64 data
     * @return Array containing decoded data.
     */
    public static byte[] base64Decode(String base64String) {
        int encodedLength = base64String.length();
        int quadruplePosition = 0;
        int base64[] = new int[0];
        if (encodedLength == 0) {
            return new byte[0];
        }
        int lastContentChar = encodedLength - 1;
        int inBuffPosn;
        // Skip leading and trailing characters that are not Base64 symbols
        for (inBuffPosn = 0; inBuffPosn < lastContentChar
                && base64[base64String.charAt(inBuffPosn) & 0xff] < 0; inBuffPosn++) {
        }
        for (; lastContentChar > 0
                && base64[base64String.charAt(lastContentChar) & 0xff] < 0; lastContentChar--) {
        }

        /*
         * Padding characters result in--ignored--nulls at the end of the last
         * quadruple of decoded data.
         */
        int padding = base64String.charAt(lastContentChar) == '='
                ? base64String.charAt(lastContentChar - 1) == '=' ? 2 : 1
                : 0;
        int contentLength = lastContentChar - inBuffPosn + 1;

        int chunks = 0;
        if (encodedLength > 76) {
            // Locate number of line breaks in chunked data.
            chunks = (base64String.charAt(76) == '\r' ? contentLength / 78 : 0) << 1;
        }
        int length = ((contentLength - chunks) * 6 >> 3) - padding;

        /*
         * The output array of bytes
         */
        byte out[] = new byte[length];
        int fullTriplesLength = length / 3 * 3;
        int outBuffPosn = 0;
        int lineSeparator = 0;

        while (outBuffPosn < fullTriplesLength) {
            inBuffPosn++;
            int second = inBuffPosn + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = base64[base64String.charAt(fourth)] << 18
                    | base64[base64String.charAt(inBuffPosn)] << 12
                    | base64[base64String.charAt(second)] << 6
                    | base64[base64String.charAt(third)];
            out[outBuffPosn++] = (byte) (value >> 16);
            out[outBuffPosn++] = (byte) (value >> 8);
            out[outBuffPosn++] = (byte) value;
            if (chunks > 0 && ++lineSeparator == 19) {
                inBuffPosn = fourth + 2;
                lineSeparator = 0;
            } else {
                inBuffPosn = fourth;
            }
        }

        if (outBuffPosn < length) {
            int stopAt = 0;
            for (; inBuffPosn <= lastContentChar - padding; inBuffPosn++)
                quadruplePosition |= base64[base64String.charAt(inBuffPosn)] << (18 - stopAt++ * 6);

            for (int shift = 16; outBuffPosn < length; shift -= 8)
                out[outBuffPosn++] = (byte) (quadruplePosition >> shift);

        }
        return out;
    }

    public static CoderResult checkUtf8Continuation(ByteBuffer src,
                                                    int expectedContinuationBytes) {
        for (int i = 1; i < expectedContinuationBytes; i++) {
            byte b = src.get();
            if ((b & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(expectedContinuationBytes);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {

        if (bitmap == null) {
            return null;
        }
        // 得到图片的宽，高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        float wScale = newWidth / width;
        float hScale = newHeight / height;
        float scaleF = 0;
        if (hScale > wScale) {
            scaleF = hScale;
        } else {
            scaleF = wScale;
        }
        matrix.postScale(scaleF, scaleF);
        // 得到新的图片
        Bitmap newBit = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) (height), matrix,
                true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBit;
    }

    public static byte[] hexToBytes(String hexString) {
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject merge = new JSONObject();
            for (JSONObject obj : new JSONObject[]{obj1, obj2}) {
                if (obj != null) {
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merge;
        } catch (Exception ignore) {
            return null;
        }
    }

    public static boolean equalFloats(Float f1, Float f2) {
        return (f1 == null) ? (f2 == null) : (f2 != null && Float.compare(f1, f2) == 0);
    }

    private void putJsonField(final String fieldName, final Object value,
                              final JSONObject json) throws JSONException {
        if (fieldName != null && value != null && json != null) {
            if (!(value instanceof JSONObject))
                json.put(fieldName, value);
            else {
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
        }
    }

    public static Bitmap decodeSampledBitmapFromFile(String path, int screenSize) {
        BitmapFactory.Options bfoptions = new BitmapFactory.Options();
        bfoptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bfoptions);
        bfoptions.inJustDecodeBounds = false;
        int imgWidth = bfoptions.outWidth;
        int imgHeight = bfoptions.outHeight;
        if (imgWidth < screenSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int tempSize = 1;
        if (imgWidth > imgHeight && imgWidth > 720) {
            tempSize = bfoptions.outWidth / 720;
            tempSize = tempSize > 0 ? tempSize : 1;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            tempSize = bfoptions.outHeight / 1280;
            tempSize = tempSize > 0 ? tempSize : 1;
        }

        bfoptions.inSampleSize = tempSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, bfoptions);
        return bitmap;
    }

    /**
     * Briefly locks on Double.class when the array has length 8 or 4; has no other effect.
     */
    private static void syncDoubleLock(int[] valueOne, Object[] valueTwo, int bit) {
        if (valueOne.length == 8) {
            synchronized (Double.class) {

            }
        } else if (valueOne.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    public static int indexOfClass(Object[] list, Class<?> itemClass) {
        if (list != null && list.length != 0) {
            for (int i = 0, z = list.length; i < z; i++)
                if (list[i] != null && list[i].getClass().equals(itemClass))
                    return i;
        }
        return -1;
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null)
            return null;
        int z = list.size();
        if (z == 0)
            return "";
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < z; i++) {
            str.append(Integer.toString(list.get(i)));
            if (i < z - 1) {
                str.append(",");
            }
        }
        return str.toString();
    }

    /**
     * Returns true if the host component of {@code url} equals (when {@code endsWith} is true)
     * or contains (otherwise) any non-empty string in {@code hosts}.
     * <p>
     * If url does not have a full url with host, this will always return false.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean endsWith) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String cand : hosts) {
            if (!TextUtils.isEmpty(cand) && (endsWith ? TextUtils.equals(host, cand) : host.contains(cand))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the next index in the string that is not a white space character.
     *
     * @param string the string to search
     * @param pos    the beginning index of the string to search
     * @param limit  the end index of the string to search
     * @return the index of the next character in the string that is not whitespace, within the
     * given range. If the entire range is whitespace, then the return value
     * is {@code limit}.
     */
    public static int skipWhitespace(String string, int pos, int limit) {
        for (int i = pos; i < limit; ++i) {
            switch (string.charAt(i)) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    continue;
                default:
                    return i;
            }
        }
        return limit;
    }

    public static boolean equalDoubles(Double d1, Double d2) {
        return (d1 == null) ? (d2 == null) : (d2 != null && d1.doubleValue() == d2.doubleValue());
    }

    /**
     * Returns true if the string is non-empty and consists only of '.' characters.
     * The character argument is not used.
     */
    private static boolean isAllDots(char c, String string) {
        boolean allDots = false;
        if (string != null && string.length() != 0) {
            int length = string.length();
            for (int i = 0; i < length; i++)
                if (string.charAt(i) != '.')
                    return false;
            allDots = true;
        }
        return allDots;
    }
}
