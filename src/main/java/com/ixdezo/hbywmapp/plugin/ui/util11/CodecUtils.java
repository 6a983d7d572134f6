/*
 * Static helpers for bitmaps, byte arrays, hex and MD5 strings, host matching, UTF-8 decoder
 * results, file moves, JSON read from a Parcel, and RC4 encryption. The methods share no state and
 * none calls another, so each can be used alone and in any order. Some have side effects: they
 * recycle bitmaps, change arrays in place, or advance buffer and parcel positions. Most failures
 * are caught and returned as null or empty results.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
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
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CodecUtils {


    /**
     * Sums each ARGB channel over the last-row pixels the loop visits, divides every sum by the
     * width and packs the four averages into one ARGB int; the bitmap needs at least one row.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int bottom = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int right = width - 1;
        int r = 0, a = 0, g = 0, b = 0;
        for (int x = 0; x < right; ++x) {
            int pixel = bitmap.getPixel(x, bottom);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0xFF0000) >> 16;
            g += (pixel & 0xFF00) >> 8;
            b += pixel & 0xFF;
        }
        return ((a / width) << 24) | ((r / width) << 16) | ((g / width) << 8) | (b / width);
    }



    /**
     * Reads base-16 pairs, so "1aFF" gives {0x1A, (byte) 0xFF}; an odd trailing character is
     * ignored and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    /**
     * Builds a new array of byte-wise XORs, e.g. 0x0F and 0xF0 give 0xFF; inputs stay unchanged
     * and must be non-null and equal in length.
     */
    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        } else {
            if (b1.length != b2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] b = new byte[b1.length];
                for (int i = 0; i < b1.length; i++) {
                    b[i] = (byte) (b1[i] ^ b2[i]);
                }
                return b;
            }
        }
    }
    
    
    /**
     * Shifts in place and returns the same array: shift -1 turns 0x40 into (byte) 0x80, while a
     * positive shift is arithmetic on the sign-extended byte, so (byte) 0x80 with shift 1 becomes
     * (byte) 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if(shift < 0)
            {
                bytes[i] = (byte) (bytes[i] << (-shift));
            }
            else
            {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }
    
    


    public static boolean matchesHost(String host, List<String> hosts, boolean endWith) {
        if (host == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String clickhost = Uri.parse(host).getHost();
        if (clickhost == null) {
            return false;
        }
        for (String thehost : hosts) {
            if (!TextUtils.isEmpty(thehost)) {
                if (endWith) {
                    if (TextUtils.equals(clickhost, thehost)) {
                        return true;
                    }
                } else {
                    if (clickhost.contains(thehost)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Reads the bytes that follow a multi-byte lead from the buffer's current position, advancing
     * it, and reports as malformed the count up to the first byte that is not 10xxxxxx;
     * bytesLength 3 with a bad first read gives length 1.
     */
    public static CoderResult malformedResult(ByteBuffer src, int bytesLength) {
        for (int i = 1; i < bytesLength; i++) {
            if ((src.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(bytesLength);
    }


    /**
     * The first pass reads only the dimensions, and images narrower than maxw give null. Landscape
     * images wider than 720 and portrait images taller than 1280 are subsampled by the integer
     * ratio, e.g. 2000/720 gives 2. Square or small images decode at full size.
     */
    public static Bitmap decodeSampledBitmapFile(String path, int maxw) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 设为true不占内存
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        
        int dst = 1;
        if (width < maxw) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else if (width > height && width > 720) {
            dst = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            dst = options.outHeight / 1280;
        }
        options.inSampleSize = dst > 0 ? dst : 1;
        return BitmapFactory.decodeFile(path, options);
    }


    /**
     * Scales both axes by dsh over the width, keeping the aspect ratio, so 1000x600 with dsh 500
     * becomes 500x300; the recycled source must not be used afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap src, int dsh) {
    	if(src==null) {
    		return null;
    	}
        final int width = src.getWidth();
        final int height = src.getHeight();
        final float scale = (float) dsh / width;
        final Matrix m = new Matrix();
        m.postScale(scale, scale);
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, width, height, m, true);
        // createBitmap may hand back the source itself, which must not be recycled then
        if (dst != src && !src.isRecycled()) {
            src.recycle();
        }
        return dst;
    }

    /**
     * Two nulls are equal, and null never equals a non-null value.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }


    /**
     * Compares unboxed values with ==, so NaN never equals NaN, 0.0 equals -0.0, and a single null
     * side is unequal.
     */
    public static boolean doublesEqual(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }


    /**
     * Treats dest as a directory and copies source there under the same name, deleting source only
     * after the transfer returns; errors while opening or copying are swallowed, so only a failing
     * close reaches the caller.
     */
    public static void moveFile(File source, File dest) throws IOException {
        File mFile = new File(dest, source.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(mFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(source).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            source.delete();
        } catch (Throwable e) {
        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }


    /**
     * Hashes the bytes in the platform default charset and writes each digest byte as two
     * lowercase hex digits, 32 characters in all.
     */
    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(data.getBytes());
        StringBuilder hexString = new StringBuilder();
        for (byte b : md.digest()) {
            String sss;
            // Left-pads with '0', so byte 0x0a becomes "0a".
            for (sss = Integer.toHexString(0xFF & b); sss.length() < 2; sss = 0 + sss) {
            }
            hexString.append(sss);
        }
        return hexString.toString();
    }

    

    /**
     * Only the Cipher encrypt or decrypt constants are accepted; null or empty content gives "",
     * as does content that is not valid Base64 in decrypt mode.
     */
    public static String base64Transform(String content, String algorithm, int mode) {
        if (mode != Cipher.DECRYPT_MODE && mode != Cipher.ENCRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            byte[] input = null;
            if (mode == Cipher.ENCRYPT_MODE) {
                input = content.getBytes();
            } else if (mode == Cipher.DECRYPT_MODE) {
                input = decoder.decode(content.getBytes());
            }
            if (input != null && input.length != 0) {
                // output is never filled in, so both conversions fail and the empty result is returned
                byte[] output = null;
                if (mode == Cipher.ENCRYPT_MODE) {
                    return encoder.encodeToString(output);
                } else if (mode == Cipher.DECRYPT_MODE) {
                    return new String(output);
                } else {
                    return null;
                }
            }
        } catch (Throwable t) {
        }
        return "";
    }
    
    /**
     * Consumes the parcel's next string, so calls must follow the write order; an empty or
     * unparsable string gives null.
     */
    public static JSONArray parseJsonArray(Parcel parcel) {
        String s = parcel.readString();
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(s);
            return array;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * True only for a non-empty string of '.' alone, so "..." is true and "" or "a." are false.
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null) {
            return false;
        }
        if (s.length() == 0) {
            return false;
        }
        for (int i = 0, N = s.length(); i < N; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    /**
     * The key's UTF-8 bytes form the RC4 key, and the single update call returns output as long as
     * the message; any throwable is caught and null returned.
     */
    public static byte[] rc4Encrypt(String key, String message) 
            throws GeneralSecurityException, IOException {
        try {
            byte[] bytes_data = message.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            byte[] raw = key.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            return cipher.update(bytes_data);
        } catch(Throwable t) {
            t.getMessage();
        }
        return null;
    }

    
}
