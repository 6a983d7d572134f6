/*
 * Static helpers with no shared state and no required call order: decoding an image file at
 * reduced resolution, scaling a bitmap to a target width, building and trimming SQL text, matching
 * a URL's host against a list, finding an array element by exact class, comparing nullable
 * doubles, and copying a database cursor into memory. Each call works only on its arguments.
 * scaleBitmapToWidth recycles the bitmap it is given and copyCursor closes the cursor it is given,
 * so callers must keep only the returned objects.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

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

public class GeneralUtils3 {

    /**
     * 加载带有采样的bitmap
     *
     * @param path     本地图片路径
     * @param minWidth 最小宽度
     */
    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        // The first pass with inJustDecodeBounds only fills outWidth and outHeight without
        // allocating pixels, so the size can be checked cheaply before the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;         //解码bitmap边界
        BitmapFactory.decodeFile(path, options);
        //将inJustDecodeBounds设置为false
        options.inJustDecodeBounds = false;
        //获取原始图片的宽高
        int wUnknown = options.outWidth;
        int hUnknown = options.outHeight;
        //存放缩放率
        int scale = 1;
        //宽度小于最小宽度，直接返回null
        if (wUnknown < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        //宽 > 高 并 宽 > 720
        if (wUnknown > hUnknown && wUnknown > 720) {
            scale = options.outWidth / 720;
        } else if (wUnknown < hUnknown && hUnknown > 1280) {         // 宽< 高 并 高> 1280
            scale = options.outHeight / 1280;
        }
        // Forces the factor to at least 1 so inSampleSize never holds zero or a negative value.
        scale = (scale <= 0) ? 1 : scale;
        // BitmapFactory treats inSampleSize as a divisor on each side, so 4 decodes a 3000x2000
        // file at about 750x500.
        options.inSampleSize = scale;       // 设置缩放率
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 缩放到固定宽度，高度随比例变化
     *
     * @param bitmap      源bitmap
     * @param width540dev 目标宽度
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width540dev) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Both axes use the same factor, which keeps the aspect ratio. For example, 1080x1920
        // scaled to 540 gives a factor of 0.5 and a 540x960 result; a target wider than the source
        // enlarges it.
        float scale = width540dev / (float) w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Passing true for the filter flag smooths the pixels while the image is resampled.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // The source is recycled after the copy is made, so the caller must use only the returned
        // bitmap from here on.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    public static final int averageColor(Bitmap bitmap) {
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int size = width - 1;
        for (int i = 0; i < size; ++i) {
            int pixel = bitmap.getPixel(i, height);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += (pixel & 0x000000ff);
        }
        return (a / width << 24) | (r / width << 16) | (g / width << 8) | (b / width);
    }

    private static boolean isDotsOnly(char ch, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, N = str.length(); i < N; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends len question marks separated by commas, for example "?,?,?" for len 3. The comma is
     * written only between items, and a zero or negative len appends nothing.
     */
    public static void appendPlaceholders(StringBuilder str, int len) {
        for (int i = 0; i < len; i++) {
            str.append("?");
            if (i < len - 1) {
                str.append(",");
            }
        }
    }

    /**
     * Scans backward over sql from pos - 1 down to offset and returns the exclusive end index just
     * past the last non-whitespace character. For "ab  " with offset 0 and pos 4 it returns 2. If
     * the range is empty or all whitespace, it returns offset.
     */
    public static int findLastNonWhitespace(String sql, int offset, int pos) {
        //跳过最后几个空白字符——末尾空白字符处理
        for (int i = pos - 1; i >= offset; i--) {
            final char c = sql.charAt(i);
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f') {
                continue;
            }
            return i + 1;
        }
        return offset;
    }

    /**
     * 判断url的域名是否属于url2
     */
    public static boolean hostMatches(String url1, List<String> url2, boolean lim) {
        if (url1 == null || url2 == null || url2.isEmpty()) {
            return false;
        }
        // Only the host part of url1 is compared. A URL that has no host, such as a relative path,
        // yields null and so returns false.
        String url = Uri.parse(url1).getHost();
        if (url == null) {
            return false;
        }
        for (String url2Str : url2) {
            // Empty entries are skipped because, in the contains branch, an empty string would
            // match every host.
            if (TextUtils.isEmpty(url2Str)) {
                continue;
            }
            // With lim true the host must equal an entry exactly. Otherwise any substring counts,
            // so the host "m.a.com" matches the entry "a.com" and also the entry "a".
            if (lim) {
                if (TextUtils.equals(url, url2Str)) {
                    return true;
                }
            } else {
                if (url.contains(url2Str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches by exact class equality, not instanceof, so an instance of a subclass of cls is not
     * found. Null elements are skipped, and a null or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] data, Class<?> cls) {
        if (data == null || data.length == 0) {
            return -1;
        }
        for (int i = 0, n = data.length; i < n; i++) {
            if (data[i] != null && data[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Two nulls count as equal. The comparison uses primitive ==, so NaN never equals NaN and 0.0
     * equals -0.0, unlike Double.equals.
     */
    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        return b != null && a.doubleValue() == b.doubleValue();
    }


    private static byte[] concatBytes(byte[] byte1, byte[] byte2) {
        byte[] res = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, res, 0, byte1.length);
        System.arraycopy(byte2, 0, res, byte1.length, byte2.length);
        return res;
    }

    private static void syncOnDouble(int[] a, Object[] b, int flag) {
        if (a.length == 8) {
            synchronized (Double.class) {
            }
        } else if (a.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 获取游标的拷贝
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor ret = null;
        try {
            // The column names and row count from the source size the MatrixCursor. If this call
            // throws, the finally block still closes the source and the exception propagates.
            ret = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Copying starts from the cursor's current position, so a freshly queried cursor at
            // position -1 is copied in full, while rows already passed are not.
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell is read by its reported type, so integers become Long, floats
                    // become Double and blobs become byte[] in the copy.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        default:
                            // A type outside the five known ones aborts the copy. The source is
                            // still closed and no cursor is returned.
                            throw new IllegalStateException();
                    }
                }
                ret.addRow(row);
            }
        } finally {
            // The source is always closed here, whether or not the copy succeeds.
            cursor.close();
        }
        return ret;
    }

    /**
     * des加密后输出base64编码
     *
     * @param data    要加密的数据
     * @param encrypt 加密的key
     */
    public static String desEncryptBase64(String data, String encrypt) throws
            NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec dks = new DESKeySpec(encrypt.getBytes());
        SecretKey key = keyFactory.generateSecret(dks);
        byte[] raw = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(raw));
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> its = ((JSONObject) value).keys();
            while (its.hasNext()) {
                its.next();
            }
        } else {
            json.put(key, value);
        }
    }

}
