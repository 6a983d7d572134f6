/*
 * Gathers independent static helpers with no shared state, covering encryption and hashing, hex
 * and Base64 conversion, null-aware equality, image handling, file moving, list joining,
 * coordinate parsing, charset-coder results and whitespace scanning. decodeSampledBitmapFromPath
 * and compressToMaxSize can be chained. The first decodes an image reduced by a whole-number
 * sample size. The second re-encodes a bitmap as JPEG at falling quality until it fits a byte
 * budget. It then recycles that bitmap, so the caller must not use it afterwards. Failures are
 * mostly turned into null, empty or zero results rather than thrown.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class DataUtils3 {

    /**
     * Returns the RC4 encryption of str's UTF-8 bytes under pri's UTF-8 bytes, or null when
     * anything in the body throws, including null arguments; since the catch covers the whole
     * body, the declared exceptions never come from here.
     */
    public static byte[] rc4Encrypt(String pri, String str) throws GeneralSecurityException, IOException
    {
        byte[] uh = null;
        SecretKey secretKey = null;
        try
        {
            byte[] data = str.getBytes("UTF-8");
            Cipher rc4 = Cipher.getInstance("RC4");
            secretKey = new SecretKeySpec(pri.getBytes("UTF-8"), "RC4");
            rc4.init(Cipher.ENCRYPT_MODE, secretKey);
            uh = rc4.update(data);
        }catch (Throwable e)
        {
            e.getMessage();
        }
        return uh;
    }

    /**
     * Moves in to ipos and out to opos, then reports OVERFLOW when olim is non-zero and the input
     * count ilim - ipos reaches olim, otherwise UNDERFLOW. Example: ipos 2, ilim 12, olim 10 gives
     * 10 ≥ 10, so OVERFLOW; olim 0 always gives UNDERFLOW, and opos plays no part in the test.
     */
    public static CoderResult encodeResult(ByteBuffer in, int ipos, int ilim, ByteBuffer out, int opos, int olim) {
        ((Buffer) in).position(ipos);
        ((Buffer) out).position(opos);
        if (olim != 0 && ilim - ipos >= olim) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Two nulls are equal; otherwise obj1.equals(obj2) decides, and a null obj2 reaches equals,
     * which by its contract returns false.
     */
    public static boolean equalsSafe(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * A missing data Uri returns null; the sampling steps match decodeSampledBitmapFromPath.
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int compress_sile) {
        Uri mImageUri = data.getData();
        if (mImageUri == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            Bitmap bitmap = null;
            return bitmap;
        }
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int maxLimit = compress_sile;
        if (w < maxLimit) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        if (w > h && w > 720) {
            sampleSize = newOpts.outWidth / 720;
        } else if (w < h && h > 1280) {
            sampleSize = newOpts.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        newOpts.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, newOpts);
    }

    /**
     * Returns the MD5 of str's default-charset bytes as 32 lowercase hex digits, each byte masked
     * to 0..255 and zero-padded, so 0x0a becomes "0a" and 0xff becomes "ff".
     */
    public final static String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes());
        byte[] digest = md5.digest();

        StringBuilder result = new StringBuilder();

        for (byte b : digest) {
            String tmp = Integer.toHexString(b & 0xff);

            while (tmp.length() < 2) {
                tmp = "0" + tmp;
            }

            result.append(tmp);
        }

        return result.toString();
    }

    /**
     * Converts each pair of hex digits to one byte: "0aff" gives {10, -1}, since byteValue keeps
     * the low 8 bits of 255. The length/2 sizing drops an odd trailing digit, a non-hex pair
     * throws NumberFormatException and null throws NullPointerException.
     */
    public static byte[] hexToBytes(String sIn) {
        byte[] bytes = new byte[(sIn.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(sIn.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Unlike Double.equals, primitive == makes 0.0 equal to -0.0 and NaN unequal even to itself;
     * two nulls are equal.
     */
    public static boolean equalsDouble(Double double1, Double double2) {
        if (double1 == null) {
            return double2 == null;
        }
        return double2 != null && double1.doubleValue() == double2.doubleValue();
    }

    /**
     * Mode 1 encodes and mode 2 decodes; any other mode throws before the input is looked at, and
     * null or empty input returns "".
     */
    public static String base64Transform(String str, String key, int in_out) {
        if (in_out != 1 && in_out != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder e = Base64.getEncoder();
        Base64.Decoder d = Base64.getDecoder();
        byte[] bList = null;
        if ((str == null) || (str.length() == 0))
        {
            return "";
        }
        try
        {
            if (in_out == 1)
            {
                bList = str.getBytes();
            }
            else
            if (in_out == 2)
            {
                // Malformed Base64 makes decode throw IllegalArgumentException, which the catch
                // below maps to "".
                bList = d.decode(str.getBytes());
            }
            if ((bList == null) || (bList.length == 0))
            {
                return "";
            }
            // null is passed on here, so both modes end in the catch below
            if (in_out == 1)
            {
                return e.encodeToString(null);
            }
            if (in_out == 2)
            {
                return new String((byte[]) null);
            }
            return null;
        }catch (Throwable e1){ return ""; }
    }

    /**
     * 移动文件到另一个文件目录 <br>
     * 此函数不会删除父目录
     */
    public static void moveFile(File file, File destDir) throws IOException
    {
        // Copies the source into a same-named file in destDir by a channel transfer and deletes
        // the source only after transferTo returns. Exceptions while opening or copying are
        // swallowed and leave the source in place; only an IOException from the final closes
        // reaches the caller.
        File newFile = new File(destDir, file.getName());
        FileInputStream fi = null;
        FileOutputStream fo = null;
        FileChannel in = null;
        FileChannel out = null;
        try {
            fo = new FileOutputStream(newFile);
            out = fo.getChannel();
        } catch (Throwable e) {
        }

        try {
            fi = new FileInputStream(file);
            in = fi.getChannel();
            in.transferTo(0, in.size(), out);
            in.close();
            file.delete();
            in.close();
        } catch (Throwable e) {
        } finally {
            // Closing a channel that is already closed has no effect, so these calls after the
            // earlier close do not throw.
            if (in != null)
                in.close();
            if (out != null)
                out.close();
        }
    }

    public static boolean isBalancedParens(String listText) {

        // Empty text returns false, and the first character must be '('.
        if (listText.length() == 0) return false;
        int level = 0;
        for (int i = 0; i < listText.length(); i++) {
            char c = listText.charAt(i);

            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && level - 1 == 0 && i != listText.length() - 1) {
                return false;
            }

            // counts every character, not only parentheses
            level++;
        }

        return level == 0;
    }

    /**
     * Single DES in ECB mode with zero-byte padding from the Bouncy Castle "BC" provider, which
     * must be registered. The key is the first 8 default-charset bytes of key, and fewer throw
     * InvalidKeyException. The cipher bytes are returned as standard Base64.
     */
    public static String desEncrypt(String txt, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec des = new DESKeySpec(key.getBytes());// 创建一个DESKeySpec对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");// 创建一个密匙工厂
        SecretKey deskey = keyFactory.generateSecret(des);// 将DESKeySpec对象转换成SecretKey对象
        byte[] bytes = txt.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");// 得到加密/解密器
        cipher.init(Cipher.ENCRYPT_MODE, deskey);// 用密匙初始化Cipher对象

        byte[] result = cipher.doFinal(bytes);
        String encoded = Base64.getEncoder().encodeToString(result);

        return encoded;
    }

    /**
     * Reads the image size first without allocating pixels, then decodes with a whole-number
     * sample size. A width below compress_sile returns null after a full decode that is recycled
     * at once; an unreadable file reports outWidth -1 and so returns null for any positive limit.
     */
    public static Bitmap decodeSampledBitmapFromPath(String path, int compress_sile) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int maxLimit = compress_sile;
        if (w < maxLimit) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        // Example: 3000x2000 gives 3000/720 = 4 and roughly 750x500, while 1080x2400 gives
        // 2400/1280 = 1 and stays full size.
        if (w > h && w > 720) {
            sampleSize = newOpts.outWidth / 720;
        } else if (w < h && h > 1280) {
            sampleSize = newOpts.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        newOpts.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, newOpts);
    }

    /**
     * Encodes at JPEG quality 100, then retries at 90, 80 and so on down to 0 until the output is
     * at most maxLimit bytes; if quality 0 is still too large, that output is returned anyway. The
     * input is recycled before returning, and a null bitmap returns null. Example: 300 KB at 100
     * and 180 KB at 90 with maxLimit 200000 stops at 90.
     */
    public static byte[] compressToMaxSize(Bitmap bim, long maxLimit) {
        if (bim != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bim.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (options > 0 && baos.toByteArray().length > maxLimit) {
                baos.reset();
                options -= 10;
                bim.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bim.isRecycled()) {
                bim.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Consumes up to extraBytesCount - 1 bytes, each required to match 10xxxxxx; the first
     * mismatch at step i gives malformedForLength(i), otherwise the length is extraBytesCount, so
     * the result is malformed in every case. Too few remaining bytes throws
     * BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int extraBytesCount) {
        for (int i = 1; i < extraBytesCount; i++) {
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(extraBytesCount);
    }

    /**
     * Joins the values with commas and no spaces: [1, 2, 3] gives "1,2,3". A null list gives null,
     * an empty one gives "", and a null element throws NullPointerException on intValue.
     */
    public static String joinIntegers(List<Integer> stringStack) {
        if (stringStack == null) {
            return null;
        }
        int size = stringStack.size();
        if (size == 0) {
            return "";
        }
        StringBuilder returnValue = new StringBuilder();
        for (int i = 0; i < size; i++) {
            returnValue.append(Integer.toString(((Integer) stringStack.get(i)).intValue()));
            if (i < size - 1) {
                returnValue.append(",");
            }
        }
        return returnValue.toString();
    }

    /**
     * Sums degrees, minutes/60 and seconds/3600, with degrees and minutes each truncated to whole
     * numbers: 38/1,45/1,51589/2000 gives 38 + 0.75 + 25.7945/3600 ≈ 38.75716. Missing parts, bad
     * numbers and null arguments are caught as RuntimeException and give 0.0f.
     */
    public static float parseDmsCoordinate(String coordinate, String nsew_direction) {
        try {
            String[] array = coordinate.split(",");
            String[] degArr = array[0].split("/");
            int degree = (int) (Float.parseFloat(degArr[0].trim()) / Float.parseFloat(degArr[1].trim()));

            String[] minArr = array[1].split("/");
            String[] secArr = array[2].split("/");
            int minute = (int) (Float.parseFloat(minArr[0].trim()) / Float.parseFloat(minArr[1].trim()));
            float second = Float.parseFloat(secArr[0].trim()) / Float.parseFloat(secArr[1].trim());
            float v = (second / 3600.0f) + (((float) minute) / 60.0f) + ((float) degree);
            if (nsew_direction.equals('H') || nsew_direction.equals('j')) {
                v = -v;
            }
            return v;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Advances past tab, newline, form feed, carriage return and space up to limit and returns the
     * stopping index; " \tx" from 0 to 3 returns 2, and a position at or past limit comes back
     * unchanged.
     */
    public static int skipWhitespace(String string, int position, int limit) {
        while (position < limit) {
            char c = string.charAt(position);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            position++;
        }
        return position;
    }

}
