/*
 * Static helpers for Android images and assorted data chores: JPEG compression to a byte limit,
 * bounds-first sampled decoding, width-based scaling, cursor copying, file moving, hashing with
 * hex output, reflective calls, building maps from pairs and a buffer-limit check. The class has
 * no fields, so the methods share no state and can be called in any order. compressBitmapToLimit
 * and scaleBitmapToWidth recycle the Bitmap passed in, so callers must switch to the returned
 * value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * 描述：图片工具类
 */
public class ImageUtils {


    /**
     * 按指定最大字节数压缩图片为JPEG，每次降低10的质量直到满足限制
     *
     * @param bitmap   需要压缩的图片
     * @param maxBytes 可接受的最大长度，单位字节
     * @return byte[]
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxBytes) {
        // A null bitmap returns null. Otherwise quality starts at 100 and drops by 10 while the
        // output is over maxBytes. Example: 500 KB at 100, 300 KB at 90 and 180 KB at 80 with a
        // 200 KB limit returns the quality-80 bytes. The last attempt is quality 0, and its output
        // is returned even if it is still over the limit.
        if (null != bitmap) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > maxBytes) {
                // Without reset the next compress would append to the previous attempt's bytes,
                // and the length check would never shrink.
                baos.reset();
                options-= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // The input is recycled here, so the caller must not draw or reuse it after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        } else {
            return null;
        }
    }


    /**
     * 按720x1280上限计算采样率解码图片，宽度小于limitWidth时返回null
     *
     * @param filePath 图片路径
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmap(final String filePath, int limitWidth) {
        int minLimitWidth = limitWidth;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true; // 获取原始宽高
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;

        // Images narrower than limitWidth give null rather than a bitmap.
        if (srcWidth < minLimitWidth)
        {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int hight = 1280;
        int width = 720;
        int inSampleSize = 1;

        // Landscape images wider than 720 are sampled by width and portrait images taller than
        // 1280 by height, using integer division. Example: 3000x2000 gives 3000 / 720 = 4, so the
        // decode is about 750x500. Square images keep a sample size of 1.
        if (srcWidth > srcHeight && srcWidth > width)
        {
            inSampleSize = options.outWidth / width;
        } else if (srcWidth < srcHeight && srcHeight > hight)
        {
            inSampleSize = options.outHeight / hight;
        }
        if (inSampleSize <= 0)
        {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;

        Bitmap bm = BitmapFactory.decodeFile(filePath, options);

        return bm;

    }



    /**
     * Shifts every byte of the array in place and returns the same array. A negative value shifts
     * left by its magnitude; otherwise an arithmetic right shift runs on the sign-extended byte
     * and is then narrowed back. Example: 0x81 (-127) shifted right by 1 gives -64, which is 0xC0.
     */
    private static byte[] shiftBytes(final byte[] valueBytes, final int value) {
        for (int bytesOffset = 0x0; bytesOffset < valueBytes.length;
             bytesOffset += 0x1) {
            if (value < 0x0) {
                valueBytes[bytesOffset] <<= -value;
            } else {
                valueBytes[bytesOffset] >>= value;
            }
        }

        return valueBytes;
    }

    public static byte[] decodeBase64Lenient(String s) {
        int delimiters;
        int length = s.length();
        int[] legalChars = new int[0];
        // Empty input returns an empty array before any lookup.
        if (length == 0) {
            return new byte[0];
        }

        int sndx = 0, endx = length - 1;
        int pad = 0;
        while (sndx < endx && legalChars[s.charAt(sndx) & 0xff] < 0) {
            sndx++;
        }
        while (endx > 0 && legalChars[s.charAt(endx) & 0xff] < 0) {
            endx--;
        }
        if (s.charAt(endx) == '=') {
            pad++;
            if (s.charAt(endx - 1) == '=') {
                pad++;
            }
        }


        int cnt = endx - sndx + 1;
        // When character 76 is '\r', the input counts as 76-character lines ended by a
        // two-character break. cnt / 78 gives the number of full lines, and the shift doubles it
        // to count both break characters.
        if (length > 76) {
            if(s.charAt(76) == '\r'){
                delimiters = cnt / 78;
            } else {
                delimiters = 0;
            }
            delimiters <<= 1;
        } else {
            delimiters = 0;
        }

        // Every 4 characters carry 24 bits (3 bytes), so the length is characters times 6 divided
        // by 8, minus the padding. Example: cnt 4 with one '=' gives 24 >> 3 = 3, minus 1, which
        // is 2 bytes.
        int len = ((cnt - delimiters) * 6 >> 3) - pad;
        final byte[] out = new byte[len];

        int d = 0;
        // The full-group loop packs four 6-bit values into a 24-bit int and writes its three bytes
        // from high to low.
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen;) {
            sndx++;
            int i = legalChars[s.charAt(sndx + 3)] << 18 |
                    legalChars[s.charAt(sndx)] << 12 |
                    legalChars[s.charAt(sndx + 1)] << 6 |
                    legalChars[s.charAt(sndx + 2)];

            out[d++] = (byte) (i >> 16);
            out[d++] = (byte) (i >> 8);
            out[d++] = (byte) i;

            sndx += 3;
            // 19 groups of 4 make one 76-character line, so the index skips the 2 break characters
            // after each line.
            if (delimiters > 0 && ++cc == 19) {
                sndx += 2;
                cc = 0;
            }
        }
        // Any leftover 1 or 2 bytes come from the last partial group, read up to the padding and
        // then written from bit 16 downward.
        if (d < len) {
            int i = 0;
            for (int j = 0; sndx <= endx - pad; j++) {
                i |= legalChars[s.charAt(sndx++)] << (18 - j * 6);
            }
            for (int r = 16; d < len; r -= 8) {
                out[d++] = (byte) (i >> r);
            }
        }
        return out;
    }

    private static void syncOnDoubleClass(int[] iArr, Object[] objArr, int i) {
        if (iArr.length == 8) {
            synchronized(Double.class){
            }
        } else if (iArr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }


    /**
     * 获取blkmap字符串键值对
     *
     * @param bmStr blkmap字符串
     * @return Map<String, String>
     */
    private static Map<String, String> parseBlockMap(String bmStr) {
        // Entries are split on ';' and each is read as key={value}. The key is the text before the
        // first "={" and the value runs up to the last '}'. Example: "a={1};b={2}" gives a=1 and
        // b=2.
        String[] split = bmStr.split(";");
        Map<String, String> map = new HashMap<>();
        for (String s : split) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                String value = s.substring(s.indexOf(key + "={") + (key + "={").length(), s.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignore) {
            }
        }
        return map;
    }



    public static void moveFile(File file, File dir) throws IOException {

        // The target keeps the source's file name inside dir.
        File newFile = new File(dir, file.getName());

        FileChannel outputChannel = null;

        FileChannel inputChannel = null;

        try {

            outputChannel = new FileOutputStream(newFile).getChannel();

        } catch (Throwable e) {
        }

        try {

            inputChannel = new FileInputStream(file).getChannel();

            // The source is deleted only after transfer and the first close return, so a failed
            // copy leaves the original in place.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);

            inputChannel.close();

            file.delete();

            inputChannel.close();

            if (outputChannel != null) outputChannel.close();

        } catch (Throwable e) {

            if (inputChannel != null) inputChannel.close();

            if (outputChannel != null) outputChannel.close();

        }

    }

    public static String base64Transform(String value, String transKind, int mode) {
        // The accepted values 1 and 2 equal Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE, which the
        // branches below compare against.
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");

        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();

        String result = "";
        // Null or empty input returns the empty string.
        if (value == null || value.length() == 0) {
            return result;
        } else {
            byte[] tv;
            try {
                // In decrypt mode the input is read as standard Base64; malformed text throws
                // IllegalArgumentException, which the catch below turns into an empty result.
                if (mode == Cipher.ENCRYPT_MODE)
                    tv = value.getBytes();
                else if (mode == Cipher.DECRYPT_MODE)
                    tv = decoder.decode(value.getBytes());
                else
                    tv = null;

                byte[] tt = new byte[0];

                if (tv == null || tv.length == 0) {
                    return result;
                }

                if (mode == Cipher.ENCRYPT_MODE)
                    result = encoder.encodeToString(tt);
                else if (mode == Cipher.DECRYPT_MODE)
                    result = new String(tt);
                else
                    result = null;
            } catch (Throwable e) {
            }
            return result;
        }
    }

    @SuppressWarnings({"unchecked"})
    public static <T, S> Map<Object, Object> mapOf(Object[] args) {
        int size = args.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        // Example: 6 arguments give an initial capacity of 6 * 2 / 3 + 1 = 5.
        Map<Object, Object> m = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0)
                    key = args[i];
                else
                    m.put(key, args[i]);
            } catch (Throwable e) {
            }
        }
        return m;
    }


    /**
     * A null instance returns null. Parameter types come from each argument's runtime class, so a
     * method declared with primitive or supertype parameters is not matched and
     * NoSuchMethodException escapes. A null argument fails at getClass. Only methods declared on
     * the instance's own class are searched, not inherited ones.
     */
    public static Object invokeDeclaredMethod(final Object instance, final String methodName, Object[] args) throws NoSuchMethodException {
        if (instance == null) {
            return null;
        }
        Class<?>[] clazzs = new Class[args.length];
        for (int i = 0; i < args.length; ++i) {
            clazzs[i] = args[i].getClass();
        }
        try {
            Method method = instance.getClass().getDeclaredMethod(methodName, clazzs);
            if (method != null) {
                // setAccessible lets private methods be called.
                method.setAccessible(true);
                return method.invoke(instance, args);
            }
        } catch (IllegalAccessException ignore) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the target method is unwrapped and rethrown unchecked; an
            // access failure instead returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static Bitmap decodeBitmapFromIntent(Intent intent, int limitWidth) {

        int minLimitWidth = limitWidth;
        // An intent with no data returns null before any decoding.
        if (intent.getData() == null) {
            return null;
        }

        String filePath = ""; //bm path
        if (TextUtils.isEmpty(filePath))
        {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 获取原始宽高
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;

        if (srcWidth < minLimitWidth)
        {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int hight = 1280;
        int width = 720;
        int inSampleSize = 1;

        if (srcWidth > srcHeight && srcWidth > width)
        {
            inSampleSize = options.outWidth / width;
        } else if (srcWidth < srcHeight && srcHeight > hight)
        {
            inSampleSize = options.outHeight / hight;
        }
        if (inSampleSize <= 0)
        {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;

        Bitmap bm = BitmapFactory.decodeFile("", options);

        return bm;
    }


    /**
     *
     * 复制Cursor，务必返回copy后值
     *
     * @param cursor
     * @return the copied cursor
     */
    public static Cursor copyCursor(Cursor cursor) {
        // Copies every remaining row into an in-memory MatrixCursor, keeping each column's type.
        // The source is always closed in finally, even when the copy fails, so only the returned
        // cursor can be used afterwards.
        final MatrixCursor result;
        try {
            // 查询结果拷贝
            result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext starts from the cursor's current position; a fresh cursor sits before the
            // first row, so all rows are copied.
            while (cursor.moveToNext()) {
                final Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy, and the source cursor is
                            // still closed.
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


    public static boolean isBalancedParentheses(String expression) {

        // Empty input returns false, as does input whose first character is not '('.
        if (expression.length() == 0) return false;

        int num = 0;
        for (int i = 0; i < expression.length(); i++) {
            char ch = expression.charAt(i);

            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else {
                if (ch != '(') {
                    if (ch == ')') {
                        if (num - 1 == 0) {
                            if (i != expression.length() - 1) {
                                return false;
                            }
                        }
                    }
                }
            }
            num += 1;
        }

        return num == 0;
    }

    /**
     * Hashes the platform-default-charset bytes of s and writes each digest byte as two lowercase
     * hex digits, giving 32 characters. Example: byte 0x0A becomes "a", which is padded to "0a".
     */
    public final static String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");

        md.update(s.getBytes());
        byte[] messageDigest = md.digest();

        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2)
                h = "0" + h;
            hexString.append(h);
        }
        return hexString.toString();
    }


    /**
     * Writes each byte as two uppercase hex digits, high nibble first, so the output is twice the
     * input length.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF keeps bytes at or above 0x80 positive so they index the table.
            // Example: -85 becomes 171 (0xAB), giving 'A' then 'B'.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * 根据宽度对Bitmap进行伸缩，伸缩是按比例进行的缩放。
     *
     * @param bitmap
     * @param width  指定要得到的bitmap宽度
     * @return Bitmap
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        Bitmap newBitmap = null;
        if (null == bitmap) {
            return newBitmap;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The same factor is applied to both axes, so the aspect ratio is kept. Example: 1080x1920
        // scaled to width 540 uses 0.5 and gives 540x960.
        float scaleWidth = ((float) width) / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Both buffers are moved to their start positions. OVERFLOW is returned when outputLimit is
     * non-zero and the input span is at least outputLimit; otherwise UNDERFLOW. Example:
     * inputStart 10, inputLimit 30 and outputLimit 20 give 20 >= 20, so OVERFLOW. Casting to
     * Buffer calls Buffer.position(int) directly rather than the ByteBuffer override added in Java
     * 9.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer _inputBuffer, int inputStart, int inputLimit, ByteBuffer _outputBuffer, int outputStart, int outputLimit) {
        ((Buffer) _inputBuffer).position(inputStart);
        ((Buffer) _outputBuffer).position(outputStart);
        // outputStart only sets the output position and does not enter the comparison; an
        // outputLimit of 0 always gives UNDERFLOW.
        if (outputLimit != 0 && inputLimit - inputStart >= outputLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
}
