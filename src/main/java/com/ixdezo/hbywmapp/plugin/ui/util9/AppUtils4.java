/*
 * Static, stateless helpers for Android code, each standing alone with no shared fields: DES and
 * MD5 hashing with hex conversion, text scanning, a network check, copying cursors, bitmap scaling
 * and decoding, and building spans and JSON. None of the methods call one another, so they can be
 * used in any order. Some take ownership of what they are given: copyCursor closes its input
 * cursor and scaleBitmap recycles its source bitmap, so callers must not touch those objects
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class AppUtils4 {

    /**
     * DESKeySpec reads the first 8 bytes of the key, so a key shorter than 8 bytes in the platform
     * default charset throws InvalidKeyException. Zero-byte padding fills the data up to a
     * multiple of 8 bytes. For example, 5 bytes of input become one 8-byte block, which Base64
     * encodes as 12 characters.
     */
    public static String desEncryptBase64(String data, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        final byte[] bytes = data.getBytes();
        // This needs a security provider registered under the name "BC". Without one, getInstance
        // throws NoSuchProviderException.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    // Restores both buffer positions; OVERFLOW when the remaining input reaches minimumNeeded
    public static CoderResult checkCoderResult(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int minimumNeeded) {
        in.position(inPos);
        out.position(outPos);
        // Both buffers are rewound before the result is chosen. With inPos 10, inLimit 14 and
        // minimumNeeded 4, the 4 remaining bytes meet the minimum, so the result is OVERFLOW. A
        // minimumNeeded of 0 always gives UNDERFLOW.
        return minimumNeeded != 0 && inLimit - inPos >= minimumNeeded ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static boolean isBalancedParens(String s) {
        int counter = 0;

        // An empty string is reported as not balanced.
        if (s.length() == 0) {
            return false;
        }

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0 && c != '(') {
                return false;
            } else if (c == '(') {
            } else if (c == ')') {
                if (counter - 1 == 0) {
                    if (i != (s.length() - 1)) {
                        return false;
                    }
                }
            }
            counter++;
        }

        if (counter == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 跳过空白字符
     */
    public static int skipWhitespace(String s, int pos, int limit) {
        // Stops at the first character that is not one of the five ASCII whitespace characters, or
        // at limit. For " \tab" with pos 0 and limit 4, it returns 2. The caller must keep limit
        // at or below s.length().
        while (pos < limit) {
            char c = s.charAt(pos);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            pos++;
        }
        return pos;
    }

    // Briefly acquires the Double.class monitor for arrays of length 8 or 4
    private static void lockDoubleClass(int[] ids,  Object[] args, int i){
        if (ids.length == 8) {
            synchronized(Double.class){

            }
        }else if (ids.length == 4) {
            synchronized(Double.class){

            }
        }
    }

    //网络是否连接
    public static boolean isNetworkConnected(Context ctx) {
        // A null context is treated as connected.
        if (ctx == null) return true;
        try {
            ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                // Returns true at the first entry that is both available and CONNECTED. A null
                // array, a missing service or any exception gives false. A SecurityException, such
                // as one caused by a missing network-state permission, is one of those exceptions.
                NetworkInfo[] infos = manager.getAllNetworkInfo();
                if (infos != null) {
                    for (NetworkInfo item : infos) {
                        if (item.isAvailable() && item.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    /**
     * 复制一个cursor
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // The row count is only an initial capacity hint for the new cursor.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Copying starts from the row after the cursor's current position. A fresh cursor sits
            // before its first row, so all of its rows are copied.
            while (cursor.moveToNext()) {
                Object[] rows = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int cursorType = cursor.getType(i);

                    // Each cell keeps its storage class in the copy: floats become Double,
                    // integers Long, strings String and blobs byte[].
                    switch (cursorType) {
                        case Cursor.FIELD_TYPE_NULL:
                            rows[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            rows[i] = cursor.getBlob(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            rows[i] = cursor.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            rows[i] = cursor.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            rows[i] = cursor.getString(i);
                            break;

                        default:
                            // An unknown column type aborts the copy. The finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(rows);
            }
            return matrixCursor;
        } finally {
            // The source is always closed, even on failure, so the caller keeps only the returned
            // copy.
            cursor.close();
        }
    }

    public static SpannableString createSpannableText(String input, int atIndex, Context context) {
        SparseArray<Integer> colorMap = new SparseArray<>();
        SpannableString spannable = new SpannableString(input);
        // An index of -1 is treated as the start of the text.
        if (-1 == atIndex) {
            atIndex = 0;
        }
        // Spans are set only when at least 10 characters exist from atIndex. They cover the
        // relative ranges [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10). With atIndex 4 and
        // length 14, 14 >= 14 passes and the last span ends at 14.
        if (spannable.length() >= atIndex + 10) {
            spannable.setSpan(colorMap.get(atIndex), atIndex, atIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get(atIndex), atIndex + 2, atIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get(atIndex), atIndex + 3, atIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get(atIndex), atIndex + 5, atIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get(atIndex), atIndex + 6, atIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get(atIndex), atIndex + 8, atIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorMap.get(atIndex), atIndex + 9, atIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    //缩放图片
    public static Bitmap scaleBitmap(Bitmap srcBitmap, int newWidth) {
        if (null == srcBitmap) {
            return null;
        }

        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();

        // Float division keeps fractional factors. Width 400 with newWidth 200 gives 0.5, and
        // because the same factor is applied to both axes, the height shrinks by the same
        // proportion.
        float scale = newWidth / (float) width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Passing true enables filtering for smoother output when the bitmap is resized.
        Bitmap bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
        // The source is recycled here, so callers must not draw or read it after this call.
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * Null arguments are skipped. Any exception makes the method return null instead of
     * propagating.
     */
    public static JSONObject mergeJson(JSONObject firstJo, JSONObject secondJo) {
        try {
            JSONObject jo = new JSONObject();
            for (JSONObject e : new JSONObject[]{firstJo, secondJo}) {
                if (e != null) {
                    Iterator iterator = e.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                    }
                }
            }
            return jo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Averages each alpha/color channel over the bottom row of the bitmap
     * and packs the results into one ARGB int.
     *
     * @param b - not null.
     * @return average of the bottom line of the bitmap, for each
     * color/alpha channel.
     */
    public static final int averageBottomRowColor(
            final Bitmap b) {

        // Assumes the bitmap is at least 1 pixel wide and high. A width of 0 would make the
        // divisions below throw ArithmeticException.
        final int finalRowPixelY = b.getHeight() - 1;
        final int width = b.getWidth();
        final int finalXindex = width - 1;
        int totalRed = 0;
        int totalGreen = 0;
        int totalAlpha = 0;
        int totalBlue = 0;

        for (int x = 0; x < finalXindex; ++x) {
            final int pixelColor = b.getPixel(x, finalRowPixelY);
            totalAlpha += (pixelColor & (0xFF << 24)) >> 24;
            totalRed += (pixelColor & (0xFF << 16)) >> 16;
            totalGreen += (pixelColor & (0xFF << 8)) >> 8;
            totalBlue += (pixelColor & (0xFF));
        }
        totalAlpha /= width;
        totalRed /= width;
        totalGreen /= width;
        totalBlue /= width;
        // Packs the four channel averages back into one int in ARGB order, alpha in the top byte.
        return totalAlpha << 24 | totalRed << 16 | totalGreen << 8 | totalBlue;
    }

    //十六进制字节符转字节数组
    public static byte[] hexStringToBytes(String hexStr) {
        // Each output byte comes from two hex digits, so an odd trailing character is ignored.
        // "0aFF" yields {10, -1}. Digits may be upper or lower case, and a non-hex pair throws
        // NumberFormatException.
        byte[] b = new byte[hexStr.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = Integer.valueOf(hexStr.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return b;
    }


    public static Bitmap decodeScaledBitmap(String filePath, int minWidthLimit) {
        int stdDisplayWidth = 720;
        int stdDisplayHeight = 1280;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the image size, without allocating pixels.
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;

        // Only images at least minWidthLimit wide are decoded and returned.
        if (opts.outWidth >= minWidthLimit) {
            int ratio = 0;
            // Landscape images wider than 720 are divided by width and portrait images taller than
            // 1280 by height, using integer division. A 2000x1000 image gives ratio 2. Square or
            // smaller images fall back to 1.
            if (opts.outWidth > opts.outHeight && opts.outWidth > stdDisplayWidth) {
                ratio = opts.outWidth / stdDisplayWidth;
            } else if (opts.outWidth < opts.outHeight && opts.outHeight > stdDisplayHeight) {
                ratio = opts.outHeight / stdDisplayHeight;
            }
            if (ratio <= 0) {
                ratio = 1;
            }
            // The decoder treats inSampleSize as a subsampling factor and rounds it down to a
            // power of two.
            opts.inSampleSize = ratio;
            return BitmapFactory.decodeFile(filePath, opts);
        }

        // For images narrower than the limit, the method decodes the full bitmap, recycles it at
        // once and returns null.
        Bitmap localBimtap = BitmapFactory.decodeFile(filePath);
        if (null != localBimtap && !localBimtap.isRecycled()) {
            localBimtap.recycle();
        }
        return null;
    }

    //md5
    public static final String md5Hex(String key) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // The key is hashed in the platform default charset, so the same text can hash differently
        // on platforms with different defaults.
        md.update(key.getBytes());
        byte[] secretBytes = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte secretByte : secretBytes) {
            // Masking with 0xff turns the signed byte into 0..255. The padding loop then turns
            // 0x0A's "a" into "0a", so the result is always 32 lowercase hex characters.
            String hexStr = Integer.toHexString(secretByte & 0xff);
            while (hexStr.length() < 2) {
                hexStr = "0" + hexStr;
            }
            sb.append(hexStr);
        }
        return sb.toString();
    }

    /**
     * XOR运算操作
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and the same length. Otherwise the method throws
        // NullPointerException or IllegalArgumentException, each with an empty message.
        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] c = new byte[a.length];

        // Combines the arrays position by position. For example, {0x0F} XOR {0xFF} gives {0xF0}.
        for (int i = 0; i < a.length; ++i) {
            // XOR运算
            c[i] = (byte) (a[i] ^ b[i]);
        }

        return c;
    }
}
