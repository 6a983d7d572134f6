/*
 * Static helpers that share no state, grouped loosely: bitmap decoding, compression and pixel
 * averaging; whitespace and parenthesis scanning over strings; hex and Base64 conversion; DES and
 * RC4 encryption; reflective method calls; file moving over NIO channels; and span and JSON
 * building. Each method stands alone, and no call order is needed. hexToBytes and bytesToHex are
 * an inverse pair, with bytesToHex writing uppercase digits.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class BitmapStringUtils {

    /**
     * 根据传入的Object创建为一个Map<Object,Object>对像
     *
     * @param source
     * @param <T>
     * @param <S>
     * @return 返回一个Map<Object,Object>
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] source) {

        // Even-index entries become keys and the following odd-index entries their values, so
        // {"a",1,"b",2} gives {a=1,b=2}; a repeated key keeps its last value, and a null array
        // throws on length.
        int size = source.length;

        // Empty and odd-length arrays both get the shared immutable empty map, so callers must not
        // put into the result.
        if (size == 0)
            return Collections.emptyMap();
        else if (size % 2 != 0)
            return Collections.emptyMap();
        else {

            // Initial capacity is about two thirds of the array length, e.g. 6 entries give 5.
            HashMap<Object, Object> map = new HashMap<>(size * 2 / 3 + 1);
            // The key read at an even index is held over to be paired at the next odd index.
            Object key = null;
            for (int i = 0; i < size; i++)
                try {
                    if (i % 2 == 0)
                        key = source[i];
                    else
                        map.put(key, source[i]);
                } catch (Throwable e) {
                }
            return map;
        }
    }

    /**
     * Samples the last row (y = height - 1) for x from 0 up to width - 2, sums each ARGB channel,
     * divides every sum by the full width and repacks the averages; a zero-width bitmap throws
     * ArithmeticException on the division.
     */
    public static final int getBottomRowAverageColor(final Bitmap bitmap) {
        final int pixelsHeight = bitmap.getHeight();
        final int pixelsWidth = bitmap.getWidth();
        int rSum = 0, gSum = 0, bSum = 0, aSum = 0;
        final int start = 0;
        final int end = pixelsWidth - 1;
        final int height = pixelsHeight - 1;
        for (int idx = start; idx < end; idx++) {
            final int color = bitmap.getPixel(idx, height);
            aSum += (color & 0xff000000) >> 24;
            rSum += (color & 0x00ff0000) >> 16;
            gSum += (color & 0x0000ff00) >> 8;
            bSum += (color & 0x000000ff);
        }
        final int count = pixelsWidth;
        int aAvg = aSum / count;
        int rAvg = rSum / count;
        int gAvg = gSum / count;
        int bAvg = bSum / count;
        // Each average is shifted back into its channel slot: alpha 24, red 16, green 8, blue 0.
        return (aAvg << 24) | (rAvg << 16) | (gAvg << 8) | bAvg;
    }

    /**
     * @Description DES加密
     * @param message 需要加密的正文
     * @param key 密钥
     */
    public static String encryptDesBase64(String message, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException
    {
        // The key string's bytes, in the platform default charset, feed DESKeySpec, which needs at
        // least 8 bytes and uses only the first 8.
        SecretKeyFactory sKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = sKeyFactory.generateSecret(new DESKeySpec(key.getBytes()));

        byte[] plainText = message.getBytes();
        // Requires the "BC" provider to be registered, otherwise NoSuchProviderException; zero
        // padding fills to the 8-byte block, so a 5-byte message yields 8 cipher bytes, which
        // Base64 turns into 12 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        return Base64.getEncoder().encodeToString(cipher.doFinal(plainText));
    }

    /**
     * Reads two hex digits per byte and ignores an odd trailing digit; "0AFF" gives {0x0A, (byte)
     * 0xFF}, because 255 parses as an int and byteValue wraps it to -1, while non-hex text throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        return result;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexChars = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] ret = new char[bytes.length*2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps negative bytes to 0..255, so b>>>4 and b&0xf both index
            // within the 16 digits; byte -1 becomes "FF".
            int b = bytes[i]&0xff;
            ret[i*2] = hexChars[b>>>4];
            ret[i*2+1] = hexChars[b&0xf];
        }
        return new String(ret);
    }

    /**
     * 将bitmap压缩并回收之后，返回bitmap转换后的byte[]
     *
     * @param bitmap 位图
     * @param maxSize 最大大小
     * @return byte[]
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long maxSize) {
        // A null bitmap returns null and nothing is compressed.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            // Starts at quality 100, then each pass lowers quality by 10 before compressing,
            // trying 90 down to 0, until the output fits maxSize; at most 11 compressions, and the
            // last output is returned even if still too large.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (options > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options -= 10,
                        baos);
            }
            // The input bitmap is recycled here, so the caller must not draw or reuse it
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Returns the first index in [pos, end) not holding one of the five listed whitespace
     * characters, or end if all are whitespace; ("  ab", 0, 4) returns 2.
     */
    public static int skipLeadingWhitespace(String str, int pos, int end) {
        while (pos < end) {
            switch (str.charAt(pos)) {
                case '\t':	// HORIZONTAL TABULATION.
                case '\n':	// LINE FEED.
                case '\f':	// FORM FEED.
                case '\r':	// CARRIAGE RETURN.
                case ' ':	// SPACE.
                    break;
                default:
                    return pos;
            }
            pos++;
        }
        return end;
    }

    /**
     * Returns null when the image is narrower than minWith, otherwise a bitmap decoded with a
     * sample size that brings the longer side near 720 wide or 1280 tall.
     */
    public static Bitmap decodeScaledBitmap(String filePath, int minWith) {
        Bitmap targetBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight without allocating pixels; the flag is
        // cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < minWith) {
            targetBitmap = BitmapFactory.decodeFile(filePath);
            if (targetBitmap != null && !targetBitmap.isRecycled()) {
                targetBitmap.recycle();
            }
            return null;
        }
        int be = 1;
        // Integer division sets the sample size: 2000x1000 gives 2000/720 = 2, 1000x3000 gives
        // 3000/1280 = 2, and a square image keeps 1.
        if (w > h && w > 720) {
            be = (int) (options.outWidth / 720);
        } else if (w < h && h > 1280) {
            be = (int) (options.outHeight / 1280);
        }
        be = be > 0 ? be : 1;
        options.inSampleSize = be;
        targetBitmap = BitmapFactory.decodeFile(filePath, options);
        return targetBitmap;
    }

    /**
     * Walks back from end and returns the index just past the last non-whitespace character, or
     * pos when the whole range is whitespace; ("ab  ", 0, 4) returns 2.
     */
    public static int skipTrailingWhitespace(String str, int pos, int end) {
        int i = end;
        while (i > pos) {
            switch (str.charAt(i - 1)) {
                case '\t':	// HORIZONTAL TABULATION.
                case '\n':	// LINE FEED.
                case '\f':	// FORM FEED.
                case '\r':	// CARRIAGE RETURN.
                case ' ':	// SPACE.
                    break;
                default:
                    return i;
            }
            i--;
        }
        return pos;
    }

    public static boolean isWrappedInParentheses(String expr) {
        // An empty string, or one whose first character is not '(', returns false at once.
        if (expr.length() == 0) return false;
        int p = 0;
        for (int i = 0; i < expr.length(); i++) {
            char c = expr.charAt(i);
            if (i == 0)
                if (c != '(') return false;
                else;
            else
                if (c == ')' && p == 1 && i != expr.length() - 1)
                    return false;
            // 每个字符都计数
            ++p;
        }
        return p == 0;
    }

    /**
     * @Description RC4 加密
     * @param key 密钥
     * @param message 需要加密的正文
     */
    public static byte[] encryptRc4(String key, String message) throws GeneralSecurityException, IOException {
        try {
            // RC4 is a stream cipher, so update returns cipher bytes of the same length as the
            // UTF-8 message.
            byte[] msgText = message.getBytes("UTF-8");  //将要加密的正文用"UTF-8"编码成 byte[] 类型的数据
            Cipher cipher = Cipher.getInstance("RC4");  //获取Cipher实例
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4")); //初始化模式（加密）和key（密钥）
            return cipher.update(msgText); //对正文进行RC4加密，并返回加密后的byte[]
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * 安全对比
     */
    public static boolean safeEquals(Object a, Object b) {
        // Two nulls are equal, null against non-null is not, and otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Reads length - 1 bytes from the buffer's current position, advancing it, and needs that many
     * remaining or get throws BufferUnderflowException.
     */
    public static CoderResult malformedLengthResult(ByteBuffer source, int length) {
        for (int i = 1; i < length; i++) // 由于原本的字符长度已经读取，要从第二个字节开始确认是否都是10开头
            if ((source.get() & 0xC0) != 0x80) { // 如果不是所有的后续字节都是10开头，就不是已知编码格式的字符
                return CoderResult.malformedForLength(i);
            }

        return CoderResult.malformedForLength(length); //没发现错误时返回整个长度的malformed结果
    }

    /**
     * Mode 1 encodes text to Base64 and mode 2 decodes it; any other mode throws, and null or
     * empty input returns "".
     */
    public static String convertBase64(String str, String charsetName,int mode) {

        if (!(mode == 1 || mode == 2))
            throw new IllegalArgumentException("wrong mode.");

        //初始化base64
        Base64.Encoder base64 = Base64.getEncoder();
        Base64.Decoder Decoder = Base64.getDecoder();

        //初始化返回类型
        String ret = "";
        //当字符串为空时，直接返回空
        if (str == null || str.length() == 0)
            return ret;

        //将字符串转换为字节串
        byte[] bytes = null;

        //初始化byte[]
        byte[] R=null;

        try {
            if (mode == 1) {
                bytes = str.getBytes();
            } else if (mode == 2) {
                // Invalid Base64 makes decode throw IllegalArgumentException, which the catch
                // below swallows, leaving "".
                bytes = Decoder.decode(str.getBytes());
            }

            //当byte[]为空时，直接返回空
            if (bytes == null || bytes.length == 0)
                return ret;
            //加密或解密编码问字符串，异常则返回空
            if (mode == 1)
                ret = base64.encodeToString(R);
            else if (mode == 2)
                ret = new String(R);
        }catch (Throwable e){
            //忽略异常
        }
        return ret;
    }

    /**
     * 执行声明的方法
     * @param object
     * @param methodName
     * @param args
     * @return
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        // Parameter types come from each argument's runtime class, so a null argument throws
        // NullPointerException and a method declared with primitive or supertype parameters is not
        // found; only methods declared on the object's own class are searched.
        if (object == null)
            return null;
        Method method = null;
        Object ret = null;
        int sz = args.length;
        Class[] pcs = new Class[sz];
        for (int i = 0; i < sz; i++)
            pcs[i] = args[i].getClass();
        try {
            method = object.getClass().getDeclaredMethod(methodName, pcs);
            if (method != null) {
                method.setAccessible(true);
                // Access failures return null, while an exception thrown by the invoked method is
                // rethrown wrapped in a RuntimeException.
                ret = method.invoke(object, args);
            }
        } catch(IllegalAccessException e) {
            // ignore
        } catch(InvocationTargetException e) {
            RuntimeException rt = new RuntimeException(e.getTargetException());
            throw rt;
        }
        return ret;
    }

    /**
     * 复制文件到文件夹，并删除源文件
     * @param src
     * @param destDir
     * @throws IOException
     */
    public static void copyFileToDirectory(final File src, final File destDir)
            throws IOException {
        // The destination keeps the source's name inside destDir, and FileOutputStream truncates
        // any existing file there.
        File destFile = new File(destDir, src.getName());
            // 得到源通道
        FileChannel sourceChannel = null;
            // 得到目标通道
        FileChannel destinationChannel = null;
            try {
                // A failure to open the destination is swallowed, leaving destinationChannel null.
                destinationChannel = new FileOutputStream(destFile).getChannel();
            } catch (Throwable t) {

            }
            try {
                // Copies the whole source from position 0, then deletes the source file.
                sourceChannel = new FileInputStream(src).getChannel();
                // 将源通道的数据包传送给目标通道
                sourceChannel.transferTo(0, sourceChannel.size(),destinationChannel);
                // 关闭通道
                sourceChannel.close();
                // 删除源文件
                src.delete();
                sourceChannel.close();
                if (destinationChannel != null)
                    destinationChannel.close();
            } catch (Throwable e) {
                // On any failure both channels that were opened are closed and the error is not
                // rethrown.
                if (sourceChannel != null)
                    sourceChannel.close();
                if (destinationChannel != null)
                    destinationChannel.close();
            }
    }

    /**
     * A start of -1 is treated as 0, and spans are set only when the text has at least start + 10
     * characters, splitting [start, start + 10) into pieces of 2, 1, 2, 1, 2, 1 and 1 characters.
     */
    public static SpannableString createSpannableString(String str, int start, Context context) {

        SparseArray<Object> iconSparseArray = new SparseArray<>();

        SpannableString spannableString = new SpannableString(str);

        if (start == -1)
            start = 0;
        if (spannableString.length() >= (start + 10)) {

            // Span objects come from the SparseArray created above, looked up by start.
            spannableString.setSpan(iconSparseArray.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(iconSparseArray.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(iconSparseArray.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(iconSparseArray.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(iconSparseArray.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(iconSparseArray.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(iconSparseArray.get(start), start + 9, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return spannableString;
    }

    /**
     * Acts only when prefix, value and json are all non-null: plain values are stored under
     * prefix, while a JSONObject value only has its keys iterated and nothing is put.
     */
    private void putJsonValue(String prefix, Object value, JSONObject json) throws JSONException {
        if (prefix != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                json.put(prefix, value);
            }else {
                Iterator<String> i = ((JSONObject) value).keys();
                while (i.hasNext()) {
                    i.next();
                }
            }
        } else {
            return;
        }
    }

}
