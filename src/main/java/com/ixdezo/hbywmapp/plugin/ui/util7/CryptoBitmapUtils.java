/*
 * Collects unrelated static helpers that keep no fields: bitmap sampling and averaging, byte and
 * string conversions (hex, MD5, XOR, RC4 encryption), null-tolerant equality checks, array and
 * class lookups, a network check, a file move and a cursor snapshot. No state is shared between
 * calls, so the methods can be used in any order. The two bitmap decoders follow the same two-pass
 * pattern. They read the image bounds first, then decode with a sample size chosen from those
 * bounds.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoBitmapUtils {

    /**
     * Average the colors of the bottom row of the image.
     *
     * @param source         从图片的底部取一行像素点
     *                       <p/>
     *                       取平均值
     * @return average color
     */
    public static final int averageColor(final Bitmap source) {
        // Only the bottom row (y = height - 1) is sampled. Each pixel's packed ARGB int is split
        // into four 8-bit channels by masking and shifting, the channels are summed, and each sum
        // is then divided by the width.
        final int y = source.getHeight() - 1;
        int aSum = 0;
        int rSum = 0;
        int gSum = 0;
        int bSum = 0;
        int color = 0;
        final int w = source.getWidth();
        final int x_end = w - 1;
        for (int x = 0; x < x_end; x++) {
            color = source.getPixel(x, y);
            aSum += (0xFF000000 & color) >> 24;
            rSum += (0x00FF0000 & color) >> 16;
            gSum += (0x0000FF00 & color) >> 8;
            bSum += (0x000000FF & color);
        }
        aSum = aSum / w;
        rSum = rSum / w;
        gSum = gSum / w;
        bSum = bSum / w;
        // Reassembles the per-channel averages into one packed ARGB int, with alpha in the top
        // byte and blue in the lowest.
        return aSum << 24 | rSum << 16 | gSum << 8 | bSum;
    }

    /**
     * Decode scaled bitmap from given path.
     * 生成原图的一个缩略图：
     *
     * @param pathName   目标图片的位置
     * @param widthLimit 如果图片宽度小于此参数的值,认为是无效的图片,返回null
     * @return result bitmap
     */
    public static Bitmap decodeScaledBitmap(String pathName, int widthLimit) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixel memory, so the
        // size check below is cheap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;


        int w = options.outWidth;
        int h = options.outHeight;

        // Images narrower than widthLimit are rejected with null.
        if (w < widthLimit) {
            Bitmap bmp1 = BitmapFactory.decodeFile(pathName);
            if (bmp1 != null && !bmp1.isRecycled()) {
                bmp1.recycle();
            }
            return null;
        }

        // Only one dimension drives the sample size: a landscape image wider than 720 is scaled by
        // width, and a portrait image taller than 1280 by height. Square images keep ratio 1.
        // Example: 2000x1000 gives 2000/720 = 2, so the decoder reads every second pixel, about
        // 1000x500.
        int ratio = 1;
        if (w > h && w > 720) {
            ratio = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            ratio = options.outHeight / 1280;
        }

        // Keeps inSampleSize at least 1.
        options.inSampleSize = (ratio <= 0) ? 1 : ratio;
        // The second pass decodes the pixels using the sample size, and yields null if the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * xor bytes.
     * bytes1 xor bytes2. bytes1,bytes2 must have the same length.
     *
     * @param bytes1 bytes1
     * @param bytes2 bytes2
     * @return bytes1 xor bytes2
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        // Both arrays must be non-null and of equal length. The result is a new array, e.g. {0x0F,
        // 0xF0} xor {0xFF, 0xFF} gives {0xF0, 0x0F}.
        if (bytes1 == null || bytes2 == null) {
            throw new NullPointerException("");
        }
        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        }

        int size = bytes1.length;
        byte[] retBytes = new byte[size];

        for (int i = 0; i < bytes1.length; i++) {
            retBytes[i] = (byte) (bytes1[i] ^ bytes2[i]);
        }
        return retBytes;
    }

    /**
     * toMap
     *
     * @param keysAndValues the given input
     * @param <T>           the key type
     * @param <S>           the value type
     * @return Map the output object
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keysAndValues) {
        int len = keysAndValues.length;
        int i = 0;
        Object K = null;
        // An empty or odd-length array yields an immutable empty map rather than an error.
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is len*2/3+1, so four elements give 3.
        Map<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
        while (i < len) {
            try {
                // Even indexes hold keys and odd indexes hold the value for the preceding key, so
                // {"a", 1, "b", 2} becomes {a=1, b=2}. A repeated key keeps its last value, and
                // HashMap accepts a null key.
                if (i % 2 == 0) {
                    K = keysAndValues[i];
                } else {
                    map.put(K, keysAndValues[i]);
                }
            } catch (Throwable e) {
            }
            i++;
        }


        return map;
    }

    public static byte[] rc4Encrypt(final String key, final String data) throws GeneralSecurityException, IOException {
        try {
            byte[] input = data.getBytes("UTF-8");
            Cipher e = Cipher.getInstance("RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE. The UTF-8 bytes of key form the RC4 key, and update
            // returns the ciphertext of the whole input in one call.
            e.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return e.update(input);
        } catch (Throwable tr) {
            tr.getMessage();
        }
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context is treated as connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityService = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = connectivityService
                    .getAllNetworkInfo();
            if (allNetworkInfo != null) {
                // Returns true as soon as one network is both available and in the CONNECTED
                // state. A null array, no matching network or any exception gives false.
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static void moveFile(File fromFile, File toDirectory) throws IOException {
        // The moved file keeps its name inside toDirectory.
        File targetFile = new File(toDirectory, fromFile.getName());

        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable e) {
        }
        FileChannel inputChannel = null;
        try {
            inputChannel = new FileInputStream(fromFile).getChannel();
            // Copies the whole source in one transferTo call, then closes the input and deletes
            // the source. Exceptions here are caught and not rethrown, and the finally block
            // closes whichever channels were opened.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            fromFile.delete();
        } catch (Throwable e) {
        } finally {
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }

    public static CoderResult malformedResult(ByteBuffer dst, int mark) {
        // Reads the next mark-1 bytes from dst, advancing its position, and checks that each is a
        // UTF-8 continuation byte (top bits 10). The reported length is the index of the first
        // byte that fails: mark 3 with bytes 0x80, 0x41 stops at i = 2 and reports 2. If all bytes
        // pass, the whole mark length is reported.
        for (int i = 1; i < mark; i++) {
            if ((dst.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(mark);
    }

    public static String joinIntegers(List<Integer> ints) {

        // A null list gives null and an empty list gives "". A list such as [1, 2, 3] gives
        // "1,2,3", with no trailing comma.
        if (ints == null) {
            return null;
        }
        int n = ints.size();
        if (n == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Integer.toString(ints.get(i)));
            if (i < n - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static int indexOfClass(Object[] array, Class targetClass) {
        // Matching is on the exact runtime class, so subclass instances do not count. Null
        // elements are skipped, and -1 means an empty array or no match.
        if (array == null || array.length == 0) {
            return -1;
        }
        int i = 0;
        int length = array.length;
        while (i < length) {
            if (array[i] == null) {
                i++;
                continue;
            }
            if (array[i].getClass().equals(targetClass)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Judge whether or not the two given objects are equal.
     *
     * @param o1 one of the given object to be compare
     * @param o2 another of the given object to be compare
     * @return true if equal, otherwise false
     */
    public static boolean objectEquals(final Object o1, final Object o2) {

        // Two nulls are equal. Otherwise the result is decided by o1.equals(o2).
        if (o1 == null) {
            return o2 == null;
        }

        return o1.equals(o2);

    }

    public static Bitmap decodeScaledBitmapFromIntent(Intent intent, int widthLimit) {
        // Uses the same bounds-then-sample decoding as decodeScaledBitmap. An intent without data
        // returns null before any file is touched.
        if (intent.getData() == null) {
            return null;
        }
        String pathName = "";
        if (TextUtils.isEmpty(pathName)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;


        int w = options.outWidth;
        int h = options.outHeight;

        if (w < widthLimit) {
            Bitmap bmp1 = BitmapFactory.decodeFile(pathName);
            if (bmp1 != null && !bmp1.isRecycled()) {
                bmp1.recycle();
            }
            return null;
        }

        int ratio = 1;
        if (w > h && w > 720) {
            ratio = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            ratio = options.outHeight / 1280;
        }

        options.inSampleSize = (ratio <= 0) ? 1 : ratio;
        return BitmapFactory.decodeFile(pathName, options);
    }
    
    /**
     * 16进制字符串转byte数组
     * @param hexStr 字符串
     * @return byte数组
     */
    public static byte[] hexToBytes(String hexStr) {
        // Each pair of characters is parsed as one base-16 byte, so "0aff" gives {0x0A, (byte)
        // 0xFF = -1}. With an odd length the final character is ignored.
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     *<p>计算md5摘要</p>
     *
     * @param in
     *            明文
     * @return 十六进制摘要
     */
    public static final String md5Hex(final String in)
            throws NoSuchAlgorithmException {
        // The input becomes bytes in the platform default charset before hashing.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(in.getBytes());
        byte[] tmp = digest.digest();
        StringBuilder hex = new StringBuilder();
        for (byte b : tmp) {
            String s;
            // Pads each byte to two lowercase hex digits, so 0x05 becomes "05" and the 16-byte
            // digest becomes 32 characters.
            for (s = Integer.toHexString(b & 0xff); s.length() < 2; s = "0"
                    + s) {
            }
            hex.append(s);
        }
        return hex.toString();
    }

    public static boolean doubleEquals(final Double d1, final Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else if (d2 == null) {
            return false;
        }

        // Compares primitive values, so NaN never equals NaN while 0.0 equals -0.0.
        return d1.doubleValue() == d2.doubleValue();

    }

    public static Class<?> toWrapperClass(final Class clazz) {
        if (clazz == null) {
            return null;
        }
        Class result = clazz;
        // Non-primitive classes are returned unchanged. Each primitive, including void, maps to
        // its boxed class.
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                result = Boolean.class;
            } else if (int.class == clazz) {
                result = Integer.class;
            } else if (long.class == clazz) {
                result = Long.class;
            } else if (short.class == clazz) {
                result = Short.class;
            } else if (byte.class == clazz) {
                result = Byte.class;
            } else if (double.class == clazz) {
                result = Double.class;
            } else if (float.class == clazz) {
                result = Float.class;
            } else if (char.class == clazz) {
                result = Character.class;
            } else if (void.class == clazz) {
                result = Void.class;
            }
        }
        return result;
    }

    public static Cursor copyCursor(Cursor source) {
        try {
            // The copy is sized by the source row count. Rows are read with moveToNext from the
            // source's current position, so a fresh cursor copies every row.
            MatrixCursor target = new MatrixCursor(source.getColumnNames(), source.getCount());

            while (source.moveToNext()) {
                Object[] rows = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {

                    // Each cell is read with the getter matching its stored type, so integers
                    // arrive as Long and floats as Double. An unknown type throws
                    // IllegalStateException.
                    int fieldType = source.getType(i);
                    switch (fieldType) {
                        case Cursor.FIELD_TYPE_NULL:
                            rows[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rows[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rows[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rows[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rows[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                target.addRow(rows);
            }

            return target;
        } finally {
            // The source is closed even when copying throws, so callers must not use it
            // afterwards.
            source.close();
        }
    }
}
