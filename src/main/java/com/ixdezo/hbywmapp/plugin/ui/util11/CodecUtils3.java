/*
 * Stateless static helpers for reflection type checks, SQL-style placeholder text, JSON read from
 * a Parcel, hex, XOR and shift byte operations, RC4 encryption and Bitmap decoding. No state is
 * kept between calls, so the methods can be used in any order. The bitmap decoders use
 * BitmapFactory in two passes: a bounds-only decode reads the image size, then a real decode uses
 * a sample size derived from 720 and 1280 pixel limits.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils3 {

    /**
     * Returns the first index whose element's runtime class equals type exactly, so subclass
     * instances do not match and null elements are skipped. For [null, "a", 7] and String.class
     * the result is 1; a null or empty array, or no match, gives -1.
     */
    public static int indexOfInstance(Object[] array, Class type) {
        if (array == null || array.length == 0) {
            return -1;
        }

        for (int i = 0, size = array.length; i < size; i++) {
            if (array[i] != null && array[i].getClass().equals(type)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Appends count question marks separated by commas, with no trailing comma: count 3 gives
     * "?,?,?", and zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }


    /**
     * Maps a primitive class to its boxed type, for example int.class to Integer.class; null
     * yields null and a non-primitive class is returned unchanged.
     */
    public static Class<?> toWrapperClass(Class type) {
        if (type == null) return null;
        if (type.isPrimitive()) {
            if (boolean.class == type) return Boolean.class;
            if (int.class == type) return Integer.class;
            if (long.class == type) return Long.class;
            if (short.class == type) return Short.class;
            if (byte.class == type) return Byte.class;
            if (double.class == type) return Double.class;
            if (float.class == type) return Float.class;
            if (char.class == type) return Character.class;
            if (void.class == type) return Void.class;
        }
        return type;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // The string is read before any check, so the parcel advances one entry even when the
        // result is null for empty or unparseable text.
        String str = in.readString();
        if (TextUtils.isEmpty(str)) return null;
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Combines two equal-length arrays byte by byte into a new array, e.g. 0x0F ^ 0xFF = 0xF0; a
     * null argument throws NullPointerException and differing lengths throw
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a== null || b== null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] xorBytes = new byte[a.length];
        for (int i= 0; i< a.length; i++) {
            xorBytes[i]= (byte)(a[i] ^ b[i]);
        }

        return xorBytes;
    }

    /**
     * Two nulls are equal and one null is not; otherwise primitive == decides, so NaN never equals
     * NaN and 0.0 equals -0.0.
     */
    public static boolean equalDoubles(Double value1, Double value2) {
        if (value1== null) {
            return (value2== null);
        } else {
            if (value2== null) {
                return false;
            }
            return value1.doubleValue() == value2.doubleValue();
        }
    }

    /**
     * Key and input are both taken as UTF-8 bytes; any exception is caught and the method returns
     * null instead of throwing.
     */
    public static byte[] rc4Encrypt(String key, String source) throws GeneralSecurityException, IOException {
        try {
            byte[] sourceBytes= source.getBytes("UTF-8");
            Cipher cipher= Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(sourceBytes);
        } catch (Throwable t) {
            String msg= t.getMessage();
        }
        return null;
    }

    /***
     * 解码
     */
    public static CoderResult malformedResult(ByteBuffer buf, int err) {
        // err is the expected sequence length; the bytes after the lead byte are read in turn, and
        // the first whose top two bits are not 10 sets the malformed length to its index. With err
        // 3 and a next byte 0x41, 0x41 & 0xc0 is 0x40, giving malformedForLength(1). Each byte
        // checked advances the buffer position.
        for (int i = 1; i < err; i++)
            if ((buf.get() & 0xc0) != 0x80)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(err);
    }

    /**
     * Sums each ARGB channel over the bottom pixel row (y = height - 1), divides each sum by the
     * bitmap width and packs the four averages back into one colour int.
     */
    public static final int averageEdgeColor(Bitmap b) {
        int h = b.getHeight()-1;
        int width = b.getWidth();
        int w = width-1;
        int ca = 0;
        int cr = 0;
        int cg = 0;
        int cb = 0;
        for (int i = 0; i < w; i++) {
            int clr = b.getPixel(i,h);
            ca += (clr & 0xff000000) >> 24;
            cr += (clr & 0xff0000) >> 16;
            cg += (clr & 0xff00) >> 8;
            cb += clr & 0xff;
        }

        ca = ca/width;
        cr = cr/width;
        cg = cg/width;
        cb = cb/width;

        return (ca<<24) | (cr<<16) | (cg<<8) | (cb);
    }

    /**
     * Returns null for an image narrower than size. A 3000x2000 landscape image gets sample size
     * 3000 / 720 = 4; a 1080x2560 portrait image exceeds 720 * 16 / 9 = 1280 and gets 2560 / 1280
     * = 2; square images or those within the limits decode at 1.
     */
    public static Bitmap decodeScaledBitmap(String filename, int size) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        //此时仅解码边界
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, opt);
        //取消边解码模式
        opt.inJustDecodeBounds = false;
        int width = opt.outWidth;
        int heigh = opt.outHeight;
        int outSize = 720;
        if (width < size) {
            //解码图片
            Bitmap bmp = BitmapFactory.decodeFile(filename);
            if(bmp != null && !bmp.isRecycled()){
                bmp.recycle();
            }
            return null;
        }
        if (width > heigh && width > outSize) {
            opt.inSampleSize = opt.outWidth / outSize;
        } else if (width < heigh && heigh > outSize * 16 / 9) {
            opt.inSampleSize = opt.outHeight / (outSize * 16 / 9);
        } else {
            opt.inSampleSize = 1;
        }
        if (opt.inSampleSize <= 0) {
            opt.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(filename, opt);
    }

    public static JSONObject mergeJson(JSONObject src, JSONObject dat) {
        try {
            JSONObject obj = new JSONObject();
            for (JSONObject json : new JSONObject[]{ src, dat }) {
                if (json== null) {
                    continue;
                }
                Iterator<String> keys= json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                }
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses each two-character pair as base 16, so "0aff" gives {10, -1}; a trailing odd
     * character is ignored and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int len= hex.length()/2;
        byte[] bytes= new byte[len];
        for(int i=0; i<len; i++){
            String sub= hex.substring(i*2, i*2+2);
            Integer ii= Integer.valueOf(sub, 16);
            bytes[i]= ii.byteValue();
        }
        return bytes;
    }

    /**
     * Shifts every byte in place and returns the same array: a negative shift moves bits left, a
     * positive one shifts right with sign extension, so 0x80 shifted by 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << -shift);
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }

        }
        return bytes;
    }

    /***
     * 获取固定大小的bitmap图形
     */
    public static Bitmap decodeIntentBitmap(Intent data, int size) {
        if (data.getData() == null) {
            return null;
        }
        String filename= "";
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        //此时仅解码边界
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, opt);
        //取消边解码模式
        opt.inJustDecodeBounds = false;
        int width = opt.outWidth;
        int heigh = opt.outHeight;
        int outSize = 720;
        if (width < size) {
            //解码图片
            Bitmap bmp = BitmapFactory.decodeFile(filename);
            if(bmp != null && !bmp.isRecycled()){
                bmp.recycle();
            }
            return null;
        }
        if (width > heigh && width > outSize) {
            opt.inSampleSize = opt.outWidth / outSize;
        } else if (width < heigh && heigh > outSize * 16 / 9) {
            opt.inSampleSize = opt.outHeight / (outSize * 16 / 9);
        } else {
            opt.inSampleSize = 1;
        }
        if (opt.inSampleSize <= 0) {
            opt.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(filename, opt);
    }
}
