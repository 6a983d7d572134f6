/*
 * Static helpers that share no state and never call one another: JPEG re-compression to a byte
 * budget, bitmap colour averaging, RC4 encryption of text, charset coder results, whitespace
 * trimming, copying a cursor into memory, moving a file, and reading a JSON array from a Parcel.
 * Some of them consume their arguments. compressBitmapToSize recycles the bitmap, copyCursor
 * closes the cursor and moveFile deletes the source file, so callers must not use those objects
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils3 {
    /**
     * Returns null for a null bitmap. Otherwise it encodes at quality 100, then lowers the quality
     * by 10 and re-encodes until the bytes fit maxSize. For example, if quality 100 gives 500 KB
     * and maxSize is 200 KB, it tries 90, then 80, and so on, and stops at the first result of 200
     * KB or less. The bitmap is recycled before returning.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // 先压缩一次
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            int compressQuality = 100;
            // 循环压缩，只要新的 byte 数组大小大于最大值，就减少 quality、reset ByteArrayOutputStream、重新压缩

            while (compressQuality > 0 && outputStream.toByteArray().length > maxSize) {
                // 这里要先 reset，再 compress
                outputStream.reset();
                // The last pass runs at quality 0, which ends the loop, so if even that output
                // exceeds maxSize the oversized bytes are still returned.
                compressQuality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
            }
            // 压缩完成后，记得把 bitmap 回收
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return outputStream.toByteArray();
        }
        return null;
    }
    /**
     * Returns a new array with all of a followed by all of b, so lengths 3 and 2 give a length of
     * 5. A null argument throws NullPointerException when its length is read.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
    /**
     * Two nulls are equal, and null against a value is unequal. Float.compare treats NaN as equal
     * to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) return b == null;
        return b != null && Float.compare(a, b) == 0;
    }
    /**
     * Both buffers are first moved back to sp and dp. The result is OVERFLOW when at least
     * maxBytesPerChar units remain between sp and sl; otherwise it is UNDERFLOW. A maxBytesPerChar
     * of 0 always gives UNDERFLOW. For example, sp 10, sl 14 and max 3 give 4 >= 3, so OVERFLOW.
     */
    public static CoderResult encodeOverflow(ByteBuffer in, int sp, int sl,
                                              ByteBuffer out, int dp, int maxBytesPerChar) {
        in.position(sp);
        out.position(dp);
        if  ((maxBytesPerChar != 0) && ((sl - sp) >= maxBytesPerChar)) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }
    /**
     * Reads up to inputLength - 1 bytes from the current position, and each read advances the
     * buffer. It returns a malformed result whose length is the index of the first byte that is
     * not of the form 10xxxxxx. If every byte checked passes, the length is inputLength. For
     * example, with inputLength 3 and bytes 0x80, 0x41: 0x41 & 0xC0 is 0x40, so the result is
     * malformedForLength(2).
     */
    public static CoderResult checkContinuationBytes(ByteBuffer in, int inputLength)
    {
        for (int i = 1; i < inputLength; i++){
            if ((in.get() & 0xc0) !=0x80)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(inputLength);
    }
    /**
     * Adds up each channel over the pixels of the last row, divides each sum by the bitmap width,
     * and packs the four averages back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap source) {
        int en = 0;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int y = source.getHeight() -1 ;
        for (int x = 0; x < source.getWidth() - 1; x++) {
            int pixel = source.getPixel(x, y);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += pixel & 0x000000FF;
        }
        en = source.getWidth();
        return ((a / en ) << 24 | (r / en ) << 16 | (g / en ) << 8 | b / en );
    }
    /**
     * Encrypts the UTF-8 bytes of content with RC4, keyed by the UTF-8 bytes of ykey. RC4 is a
     * stream cipher, so each input byte maps to one output byte. Any Throwable inside is caught
     * and null is returned, so the declared exceptions never reach the caller.
     */
    public static byte[] rc4Encrypt(String ykey, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] input = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(ykey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] bytes = cipher.update(input);
            return bytes;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }
    /**
     * Scans backwards from len - 1 down to st and returns one past the last character that is not
     * a tab, newline, form feed, carriage return or space. If all of [st, len) is such whitespace,
     * it returns st. For example, "ab  " with st 0 and len 4 finds 'b' at index 1 and returns 2.
     */
    public static int trimEndIndex(String str, int st, int len) {
        for (int i = len - 1; i >= st; --i) {
            final char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }

        return st;
    }
    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor
     * with the same column names. There is no moveToFirst, so rows already passed are not copied.
     * The finally block closes the source cursor even if copying throws, so the caller gets back
     * only the copy.
     */
    public static Cursor copyCursor(Cursor cursor) {
        final MatrixCursor result;
        try {
            result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] values = new Object[cursor.getColumnCount()];
                for (int col = 0; col < cursor.getColumnCount(); col++) {
                    // Each cell keeps the type the cursor stored it with: integers become Long,
                    // floats become Double, and strings, blobs and nulls are kept as they are. Any
                    // other type code throws IllegalStateException.
                    switch (cursor.getType(col)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[col] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[col] = cursor.getLong(col);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[col] = cursor.getDouble(col);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[col] = cursor.getString(col);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[col] = cursor.getBlob(col);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public static String base64Transform(String str, String code, final int mode) {
        // Only mode 1 or mode 2 is accepted. A null or empty str skips the work and returns the
        // empty string.
        if (mode != 1 && mode != 2) {
            throw (new IllegalArgumentException("wrong mode."));
        }
        String result = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str != null && !(str.length() == 0)) {
            try {
                byte[] base = null;
                if (mode == 1) {
                    base = str.getBytes();
                } else if (mode == 2) {
                    // Base64 decoding throws IllegalArgumentException on characters outside the
                    // standard alphabet. The catch below swallows it, so result stays empty.
                    base = decoder.decode(str.getBytes());
                }
                // 转换后的字节从未生成，编码失败后结果保持为空串
                byte[] transformed = null;
                if (base != null && base.length != 0) {
                    if (mode == 1) {
                        result = encoder.encodeToString(transformed);
                    } else if (mode == 2) {
                        result = new String(transformed);
                    }
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }
    /**
     * The destination file is named after srcFile inside the directory destName. FileOutputStream
     * truncates any existing file of that name, so it is overwritten.
     */
    public static void moveFile(File srcFile, File destName) throws IOException {
        File mFile = new File(destName, srcFile.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            FileOutputStream fos = new FileOutputStream(mFile);
            out = fos.getChannel();// 得到对应的文件通道
        } catch (Throwable e) {
        }
        try {
            FileInputStream fis = new FileInputStream(srcFile);
            in = fis.getChannel();// 得到对应的文件通道
            // The source is deleted only after transferTo returns, so an exception during the copy
            // leaves the source file in place.
            in.transferTo(0, in.size(), out);// 连接两个通道，并且从in通道读取，然后写入out通道
            //关闭通道
            in.close();
            //删除源文件
            srcFile.delete();
            //关闭通道
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable e) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }
    /**
     * Returns true only when str is non-empty and every character is '.'. Null or empty input
     * returns false.
     */
    private static boolean isDotsOnly(char ch, String str) {
        if ((str == null) || (str.length() == 0)) {
            return false;
        }
        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    public static Bitmap decodeImageFromIntent(Intent intent, int minRecWidth) {
        // An intent with no data URI returns null at once.
        Uri uri = intent.getData();
        Bitmap bitmap = null;
        if (uri == null) {
            return bitmap;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null, but it
        // fills in outWidth and outHeight for the checks below.
        bitmap = BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // 图片宽度小于最小值时直接返回 null
        if (width < minRecWidth) {
            Bitmap old = BitmapFactory.decodeFile(picturePath);
            if (old != null && !old.isRecycled()) {
                old.recycle();
            }
            return null;
        }
        // 压缩比例
        int radioSize;
        // 图片宽大于高，并且宽大于 720
        if (width > height && width > 720) {
            radioSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            radioSize = options.outHeight / 1280;
        } else {
            radioSize = 1;
        }
        radioSize = radioSize > 0 ? radioSize : 1;
        options.inSampleSize = radioSize;
        // The second decode reads the real pixels with the computed inSampleSize. A size of 2
        // gives roughly half the width and half the height.
        bitmap = BitmapFactory.decodeFile(picturePath, options);
        return bitmap;
    }
    /**
     * Reads one string at the parcel's current read position, which advances it, and parses that
     * string as a JSON array. A null or empty string, or text that is not valid JSON, returns
     * null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String sourceStr = in.readString();
        if (TextUtils.isEmpty(sourceStr)) {
            return null;
        }
        try {
            return new JSONArray(sourceStr);
        } catch (JSONException e) {
            return null;
        }
    }

}
