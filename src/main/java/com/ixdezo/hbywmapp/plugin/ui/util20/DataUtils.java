/*
 * Static helpers for cursors, maps, boxed-number equality, connectivity, bitmaps, hashing, hex and
 * byte arrays. The methods are independent: none calls another and the class keeps no fields, so
 * they can be called in any order. Each public method works only on its arguments and the Android
 * or JDK objects it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DataUtils {

    /**
     * Reads rows from the source's current position onward into an in-memory MatrixCursor sized by
     * the source count. Rows before that position are not copied. The switch codes 0 to 4 are
     * Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB. The returned copy starts before its
     * first row.
     */
    public static Cursor copyCursor(Cursor source) {
        MatrixCursor copy;
        try {
            copy = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];

                for (int i = 0; i < source.getColumnCount(); i++) {
                    int type = source.getType(i);
                    switch (type) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(source.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(source.getDouble(i));
                            break;
                        case 3:
                            row[i] = source.getString(i);
                            break;
                        case 4:
                            row[i] = source.getBlob(i);
                            break;
                        default:
                            // An unknown type aborts the copy, but the finally block still closes
                            // the source.
                            throw new IllegalStateException();
                    }

                }
                copy.addRow(row);
            }
        } finally {
            // The source is closed on every path, including exceptions, so callers must not use it
            // after this call.
            source.close();
        }

        return copy;
    }

    /**
     * Pairs each even-index element as a key with the element after it as its value, so {"a", 1,
     * "b", 2} gives {a=1, b=2}. A repeated key keeps its last value. Empty or odd-length input
     * returns an immutable empty map, which callers must not modify.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keyValues) {

        int length = keyValues.length;

        if (length == 0) {
            return Collections.emptyMap();
        }

        if (length % 2 != 0) {
            return Collections.emptyMap();
        }


        // The map receives length / 2 entries. For length 4 the capacity is 2 * 4 / 3 + 1 = 3.
        HashMap<Object, Object> map = new HashMap<>(2 * length / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {

                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable e) {
            }
        }

        return map;
    }

    /**
     * Two nulls are equal. Because primitive == is used, NaN never equals NaN, while 0.0 equals
     * -0.0.
     */
    public static boolean equalDoubles(Double first, Double second) {

        if (first == null) {
            return second == null;
        }
        return (second != null) && (first.doubleValue() == second.doubleValue());
    }

    public static boolean objectsEqual(Object first, Object second)
    {
            if (first == null)
            {
              return second == null;
            }
            return first.equals(second);

    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves bits left.
     * Right shifts keep the sign, so (byte) 0x80 >> 1 gives 0xC0. Left shifts drop high bits, so
     * 0x81 << 1 gives 0x02.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {

        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = ((byte) (bytes[i] << -shift));
            } else {

                bytes[i] = ((byte) (bytes[i] >> shift));
            }
        }
        return bytes;
    }


    /**
     * A null context counts as connected. Any exception counts as not connected. Otherwise the
     * result is true only if some network is both available and CONNECTED.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }

        try {
            NetworkInfo[] networkInfos = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();

            if (networkInfos != null) {
                for (NetworkInfo info : networkInfos) {
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED)
                            return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    // 按指定宽度等比缩放图片
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (null == bitmap){
            return null;
        }
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        // One ratio is applied to both axes to keep the aspect ratio. For example, 1000x500 scaled
        // to width 500 gives a ratio of 0.5 and a 500x250 result.
        float scaleRatio = width / (float)oldWidth;

        Matrix matrix=new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        Bitmap resizeBitmap= Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        // 回收图片
        if (!bitmap.isRecycled()) {
            // The input bitmap is recycled here, so callers must use only the returned bitmap.
            bitmap.recycle();
        }
        return resizeBitmap;
    }


    // 按 alpha 将颜色的各通道向黑色衰减，返回不透明颜色
    private static int blendColorAlpha(int color, int alpha)
    {
      float f = 1.0F - alpha / 255.0F;
      double red = (color >> 16 & 0xFF) * f;
      double green = (color >> 8 & 0xFF) * f;
      double blue = (color & 0xFF) * f;
      // Adding 0.5 before the int cast rounds each channel. For example, color 0x00FF8000 with
      // alpha 128 gives f ≈ 0.498: red 127.0 becomes 127, green 63.75 becomes 64, and blue stays
      // 0. The result is 0xFF7F4000.
      return (int)(blue + 0.5D)
              | (int)(red + 0.5D) << 16
              | 0xFF000000
              | (int)(green + 0.5D) << 8;
    }


    /**
     * Unlike equalDoubles, compareTo treats NaN as equal to NaN, and 0.0f as different from -0.0f.
     */
    public static boolean equalFloats(Float first, Float second) {

        if (first == null) {
            return second == null;
        }
        return (second != null) && (first.compareTo(second) == 0);
    }

    public static final String md5Hex(String text)
            throws NoSuchAlgorithmException
    {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      // getBytes() uses the platform default charset, so non-ASCII text may hash differently on
      // different platforms.
      digest.update(text.getBytes());
      byte[] hash = digest.digest();
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < hash.length; i++)
      {
        // Masking with 0xFF makes negative bytes positive. Padding keeps two digits, so the result
        // is always 32 lowercase hex characters.
        String str = Integer.toHexString(0xFF & hash[i]);
        while (str.length() < 2)
          str = "0" + str;
        builder.append(str);
      }
      return builder.toString();
    }


    /**
     * Reads two characters per byte in either letter case, ignoring a trailing odd character.
     * "0aff" gives {0x0A, (byte) 0xFF}, since 255 narrows to -1. A non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] byteArray = new byte[str.length() / 2];
        for (int k = 0; k < byteArray.length; k++) {

            String subStr = str.substring(2 * k, 2 * k + 2);
            byteArray[k] = ((Integer) Integer.valueOf(subStr, 16).intValue()).byteValue();
        }
        return byteArray;
    }

    /**
     * Produces uppercase hex, unlike the lowercase output of md5Hex.
     */
    private static String bytesToHex(byte[] bytes) {

        final char[] hexArray = "0123456789ABCDEF".toCharArray();


        char[] hexChars = new char[bytes.length * 2];
        int v;

        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int width) {

        // An intent without a data URI yields null.
        if (intent.getData() == null)
            return null;

        String imagePath = "";

        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置只是解码图片的边距，此操作目的是度量图片的实际宽度和高度
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        //设置解码图片边距标志为false
        options.inJustDecodeBounds = false;
        int oriwidth = options.outWidth;
        int oriheight = options.outHeight;

        // Images narrower than the requested width yield null.
        if (oriwidth < width) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int scale;
        // A landscape image wider than 720 is sampled by the integer ratio to 720, so 2000x1000
        // gives 2. A portrait image taller than 1280 is sampled by its height against 1280. Square
        // or small images decode at full size.
        if (oriwidth > oriheight && oriwidth > 720) {
            scale = options.outWidth / 720;
        } else if (oriwidth < oriheight && oriheight > 1280) {
            scale = options.outHeight / 1280;
        } else {
            scale = 1;
        }

        options.inSampleSize = scale > 0 ? scale : 1;

        Bitmap bm = BitmapFactory.decodeFile(imagePath, options);

        return bm;
    }


    private static void lockOnDouble(final int[] values, final Object[] args, int offset) {

        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }


    }


    /**
     * Both arrays must be non-null and the same length. The result is a new array, so 0x0F ^ 0xFF
     * gives 0xF0.
     */
    private static byte[] xorBytes(byte[] first, byte[] second)
    {

        if ((first == null) || (second == null)) {
            throw new NullPointerException("");
        }

        if (first.length != second.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[first.length];
        for (int i = 0; i < first.length; i++) {
            result[i] = (byte) (first[i] ^ second[i]);
        }
        return result;


    }


    /**
     * Reads byteCount - 1 bytes from src's position, each of which must have the form 10xxxxxx.
     * The first failure at step i returns malformedForLength(i). For example, with byteCount 3 and
     * bytes 0x80 then 0x41, the result is length 2. Each read advances src, and too few remaining
     * bytes throws BufferUnderflowException.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer src, int byteCount) {
        for (int i = 1; i < byteCount; i++) {
            if ((src.get() & 0xC0) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        // When every checked byte matches, the reported length covers the whole byteCount
        // sequence.
        return CoderResult.malformedForLength(byteCount);
    }

}
