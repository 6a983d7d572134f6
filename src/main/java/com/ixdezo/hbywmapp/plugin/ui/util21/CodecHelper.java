/*
 * Standalone static helpers for bitmaps, strings, Cursors, byte buffers and encodings: JPEG
 * compression and width scaling of bitmaps, hex and Base64 conversion, RC4 and XOR over bytes,
 * whitespace scanning, copying a Cursor into memory, and small CoderResult helpers for byte-buffer
 * decoding. The class has no fields, so the methods share no state and need no call order.
 * compressBitmap and scaleBitmap recycle the bitmap they are given, and copyCursor closes its
 * source cursor, so callers must not use those inputs afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CodecHelper {

    /**
     * Compress bitmap as JPEG, lowering the quality until it fits maxSize or the
     * quality reaches 0. The source bitmap is recycled.
     * @param bitmap
     * @param maxSize
     * @return
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Each pass lowers quality by 10, so there are at most ten re-encodes (100 down to 0).
            // If even quality 0 exceeds maxSize, that last oversized output is still returned.
            // Example: with maxSize 50000, an output of 80000 at quality 100 and 45000 at 90 stops
            // at 90.
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                // reset empties the stream so the next compress writes a fresh JPEG instead of
                // appending to the previous one.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // Recycling comes after the final encode, because compress needs the pixels; the
            // returned bytes no longer depend on the bitmap.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * 把16进制的字符串转换成byte
     * @param hex
     * @return
     */
    public static byte[] hexToBytes(String hex) {
        // Two hex digits form one byte, so an odd trailing digit is ignored. Example: "1aff" gives
        // length 2 and bytes 0x1a and 0xff (-1 as a signed byte).
        byte[] toBeBytes = new byte[hex.length() / 2];
        for (int i = 0; i < toBeBytes.length; i++) {
            // Integer.valueOf parses the pair as 0..255 and byteValue narrows it, so values above
            // 127 become negative; a non-hex pair throws NumberFormatException.
            toBeBytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return toBeBytes;
    }

    /**
     * Scale bitmap by given width and keep scale ratio.
     * @param bitmap
     * @param width
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int oWidth = bitmap.getWidth();
        int oHeight = bitmap.getHeight();
        // One factor for both axes keeps the aspect ratio. Example: a 1000x500 source at width 250
        // gives factor 0.25 and a 250x125 result.
        float scalePercent = ((float) width / (float) oWidth);
        // create the scale matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scalePercent, scalePercent);
        Bitmap ob = Bitmap.createBitmap(bitmap, 0, 0, oWidth, oHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return ob;
    }

    /**
     * 解析 key={value};key={value} 形式的字符串
     * @param str
     * @return
     */
    private static Map<String, String> parseKeyValueBlocks(String str){
        // Splitting on ';' cuts any value that contains ';'. For each block the key is the text
        // before the first "={" and the value runs to the last '}'. Example: "a={1};b={x}" maps a
        // to 1 and b to x. For a repeated key, the later block wins.
        String[] blocks = str.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String block : blocks) {
            try {
                // A block lacking "={" or '}' makes substring throw; the empty catch skips it, so
                // a malformed block just adds no entry.
                String prefix = block.substring(0, block.indexOf("={"));
                map.put(prefix, block.substring(
                        block.indexOf(prefix + "={") + prefix.length() + 2,
                        block.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * 数组长度为 8 或 4 时在 Double.class 上做空同步
     * @param array
     * @param objects
     * @param length
     */
    private static void synchronizeOnDouble(int[] array, Object[] objects,
            int length) {
        if (array.length == 8) {
            synchronized (Double.class) {
            }
        } else if (array.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
 
    /**
     * 解析 toString() 中 "a/b" 形式的比值，失败时返回默认值
     * @param name
     * @param defValue
     * @return
     */
    public double parseRatio(String name, double defValue) {
        // The ratio is read from this object's toString(): text before the first '/' is the
        // numerator and the rest is the denominator. Example: "3/4" gives 0.75, while "3" or "a/4"
        // gives defValue.
        String str = toString();
        if (str == null) {
            return defValue;
        }
        try {
            // "left/right" ratio
            int pos = str.indexOf("/");
            if (pos == -1) {
                return defValue;
            }
            double b = Double.parseDouble(str.substring(pos + 1));
            // The denominator is parsed and checked first, so a zero denominator returns defValue
            // instead of dividing.
            if (b == 0) {
                return defValue;
            }
            double a = Double.parseDouble(str.substring(0, pos));
            return a / b;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 返回去掉末尾空白后的结束位置
     * @param str
     * @param start
     * @param end
     * @return
     */
    public static int trimEndIndex(String str, int start,
            int end) {
            // Scans backwards from end-1 and returns one past the last non-whitespace char, or
            // start when the range is empty or all whitespace. Example: "ab  " with start 0 and
            // end 4 gives 2.
            for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * 把 Cursor 的所有行复制到 MatrixCursor 中并关闭原 Cursor
     * @param cursor
     * @return
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // getCount presizes the MatrixCursor. moveToNext starts one row after the cursor's
            // current position, so rows before it are not copied.
            MatrixCursor mc = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] data = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell is copied by its stored type, keeping integers as Long, floats as
                    // Double and blobs as byte[]. An unknown type aborts with
                    // IllegalStateException, and the finally block still closes the source.
                    int type = cursor.getType(i);
                    switch (type) {
                    case Cursor.FIELD_TYPE_NULL:
                        data[i] = null;
                        break;
                    case Cursor.FIELD_TYPE_INTEGER:
                        data[i] = cursor.getLong(i);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        data[i] = cursor.getDouble(i);
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        data[i] = cursor.getString(i);
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        data[i] = cursor.getBlob(i);
                        break;
                    default:
                        throw new IllegalStateException();
                    }
                }
                mc.addRow(data);
            }
            return mc;
        } finally {
            cursor.close();
        }
    }
 
    /**
     * Checks the continuation bytes of one UTF-8 sequence of remaining total bytes. The loop
     * starts at 1 because the lead byte is taken as already consumed.
     */
    public static CoderResult validateUtf8Continuation(ByteBuffer buffer, int remaining) {
        for (int i = 1; i < remaining; i++) {
            byte b = buffer.get();
            // UTF-8 continuation bytes look like 10xxxxxx
            if ((b & -64) != 0x80) {
                // Reports the lead plus the bytes that passed; the buffer has already moved past
                // the failing byte. Example: with remaining 3 and bytes 0x80, 0x41, i=2 fails on
                // 0x41 (0x41 & 0xC0 = 0x40) and returns malformedForLength(2).
                return CoderResult.malformedForLength(i);
            }
        }
        // Reached only when every continuation byte matches; it still reports all remaining bytes
        // as malformed.
        return CoderResult.malformedForLength(remaining);
    }

/**
     * RC4 算法
     * 
     * @param key key
     * @param content 源数据
     * @return
     */
    public static byte[] rc4Encrypt(String key, String content) 
            throws GeneralSecurityException, IOException {
        try {
            byte[] byteContent = content.getBytes("UTF-8");
            byte[] byteKey = key.getBytes("UTF-8");
            // The key's UTF-8 bytes are the RC4 key, and RC4 as a stream cipher returns the whole
            // encrypted content from update. Any failure is caught and gives null instead of an
            // exception.
            SecretKeySpec rc4Key = new SecretKeySpec(byteKey, "RC4");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            return cipher.update(byteContent);
        } catch(Throwable t) {
            t.getMessage();
        }
        return null;
    }

    /**
     * Join integers by ',' character.
     * 
     * @param integers
     * @return
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }
        int size = integers.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(integers.get(i)));
            // Commas go only between elements, so [1, 2, 3] gives "1,2,3". A null element throws
            // NullPointerException when it is unboxed.
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Put a value into JsonObject; for a JSONObject value only its keys are walked.
     * 
     * @param key
     * @param value
     * @param jo
     */
    private void  putJsonValue(String key, Object value, JSONObject jo) throws JSONException {
        if (key == null || value == null || jo == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject valueJson = (JSONObject) value;
            Iterator<String> iterator = valueJson.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            jo.put(key, value);
        }
    }


/**
     * Execute base64 transcode operation,mode=1 is encode,mode=2 is decode.
     * 
     * @param str
     * @param ch unused
     * @param mode
     * @return the transcoded string, or "" on empty input or failure
     */
    public static String base64Transcode (String str, String ch, int mode) {
        // The mode is checked before the empty-input test, so an invalid mode throws even for
        // empty input.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            byte[] input = null;
            if (mode == 1) {
                // getBytes here and new String below use the platform default charset.
                input = str.getBytes();
            } else if (mode == 2) {
                // Invalid Base64 makes decode throw IllegalArgumentException, which the catch
                // turns into "". Example: "aGk=" decodes to "hi".
                input = decoder.decode(str.getBytes());
            }
            if (input == null || input.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(input);
            } else if (mode == 2) {
                return new String(input);
            }
        } catch(Throwable t) {
        }
        return "";
    }
 
    public static Bitmap decodeScaledBitmap(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        // The first pass decodes only the bounds into outWidth and outHeight, without allocating
        // pixels; the flag is cleared before the real decode.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        op.inJustDecodeBounds = false;
        int nw = op.outWidth;
        int nh = op.outHeight;
        int sampleSize = 1;
        if (nw < minWidth) {
            Bitmap backBitmap = BitmapFactory.decodeFile(path);
            if (backBitmap != null && !backBitmap.isRecycled()) {
                backBitmap.recycle();
            }
            return null;
        } else if (nw > nh && nw > 720) {
            // A landscape image wider than 720 gets width/720 rounded down, so 2000x1000 gives 2
            // and decodes at about half size. A portrait image taller than 1280 uses height/1280,
            // and a square image keeps 1.
            sampleSize = op.outWidth / 720;
        } else if (nw < nh && nh > 1280) {
            sampleSize = op.outHeight / 1280;
        }
        // Both divisions run only when the dimension exceeds its divisor, so they give at least 1;
        // the guard still keeps inSampleSize positive.
        op.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(path, op);
    }

/**
     * Moves both buffers to the given positions and returns {@code CoderResult.OVERFLOW}
     * when a non-zero length fits into the input left between inp and inLimit,
     * else {@code CoderResult.UNDERFLOW}.
     */
    public static CoderResult bufferFlush(ByteBuffer in, int inp, int inLimit, ByteBuffer out,
            int outp, int length) {
        ((Buffer) in).position(inp);
        ((Buffer) out).position(outp);
        // Example: inp 10, inLimit 16 and length 4 leave 6 bytes, so the result is OVERFLOW.
        // Length 8 or length 0 gives UNDERFLOW.
        if (length != 0 && (inLimit - inp) >= length) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Skip the white spaces(including '\t','\n','\f','\r' and ' ') and return the next different character's index,
     * or end when there is none.
     *
     * @param str
     * @param position
     * @param end
     * @return
     */
    public static int skipWhitespace(String str, int position, int end) {
        // Only these five ASCII characters count as whitespace; other Unicode spaces stop the
        // scan. Example: "  x" from 0 to 3 gives 2.
        for (; position < end; position++) {
            char ch = str.charAt(position);
            if (!(ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ')) {
                return position;
            }
        }
        return end;
    }

/**
     * 使用异或对字节数组进行运算
     * @return
     * @throws NullPointerException 如果传入的两数组中的任一为null
     * @throws IllegalArgumentException 如果传入的数组长度不相等
     */
    private static byte[] xorBytes(byte[] arr1 ,byte[] arr2){
        
        if(arr1 == null || arr2 == null){
            throw new NullPointerException("");
        }
        if(arr1.length != arr2.length){
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[arr1.length];
        for(int i=0;i<arr1.length;i++){
            // Each output byte is the XOR of the pair. Example: 0x0f ^ 0xff gives 0xf0, and XOR
            // with the same arr2 again restores arr1.
            result[i] = (byte)(arr1[i] ^ arr2[i]);
        }
        return result;

    }
}
