/*
 * Static helpers with no shared state, each working alone: RC4 and DES encryption, hex formatting,
 * GPS rational-to-decimal conversion, moving a file through channels, mapping primitive classes to
 * their wrappers, Base64-style decoding, null-safe equality, building a map from a flat array, a
 * charset buffer check, byte XOR, setting spans on text and averaging a bitmap's bottom row.
 * Inputs are strings, arrays, buffers, files or bitmaps, and callers get back a new value. The
 * only side effects are file moves and buffer positions.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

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
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils10 {
    /**
     * Both strings are UTF-8 encoded and the key bytes are used directly as the RC4 key. Since RC4
     * is a stream cipher, update returns ciphertext as long as the input. Any Throwable turns into
     * a null return, so callers must check for null rather than rely on the declared exceptions.
     */
    public static byte[] rc4Encrypt(String sKey,String sSrc) throws GeneralSecurityException, IOException {
        try {
            final byte[] srcByte = sSrc.getBytes("UTF-8");
            final byte[] key = sKey.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "RC4"));
            return cipher.update(srcByte);
        }catch (Throwable e){
            String message=e.getMessage();
            return null;
        }
    }

    /**
     * Each byte becomes two upper-case hex digits, high nibble first. Masking with 0x0F after the
     * unsigned shift drops sign extension, so byte -1 gives "FF" and 0x0A gives "0A". An empty
     * array gives "".
     */
    private static String toHexString(byte[] b) {
        // byte to upper-case hex string
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[2];
        for (int i = 0; i < b.length; i++) {
            buffer[0] = Character.toUpperCase(Character.forDigit((b[i] >>> 4) & 0x0F, 16));
            buffer[1] = Character.toUpperCase(Character.forDigit(b[i] & 0x0F, 16));
            sb.append(buffer);
        }
        return sb.toString();
    }


    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds, such as
     * "40/1,26/1,4630/100". Degrees and minutes are cut to whole numbers and seconds stay
     * fractional: 40 + 26/60 + 46.3/3600 ≈ 40.4462. Missing parts, bad numbers or a null argument
     * throw a RuntimeException, which returns 0.
     */
    public static float dmsToDecimal(String gpsInfo, String ref) {
        try {
            String[] split = gpsInfo.split(",");
            String[] one = split[0].split("/");
            int degrees = (int) (Float.parseFloat(one[0].trim()) / Float
                    .parseFloat(one[1].trim()));

            String[] two = split[1].split("/");
            String[] three = split[2].split("/");
            float seconds = Float.parseFloat(three[0].trim())
                    / Float.parseFloat(three[1].trim()) / 3600;
            int minutes = (int) (Float.parseFloat(two[0].trim()) / Float
                    .parseFloat(two[1].trim()));

            float d = seconds + (float) minutes / 60 + degrees;
            if (ref.equals('H') || ref.equals('j'))
                d = -d;
            return d;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Copies photo into the directory tempFile under the same name, then deletes the original.
     */
    public static void moveFile(File photo, File tempFile) throws IOException {
        final File destFile=new File(tempFile,photo.getName());
        FileChannel source=null;
        FileChannel destination=null;
        try {
            destination = new FileOutputStream(destFile).getChannel();
        }  catch (Throwable e) {
        }
        try {
            source = new FileInputStream(photo).getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            // The delete only runs after transferTo returns, so a failed copy leaves the source
            // file in place.
            photo.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        }  catch (Throwable e) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Null gives null, primitives give their box class, such as int.class to Integer.class, and
     * any other class, such as String.class, comes back unchanged. void.class counts as primitive
     * and maps to Void.class.
     */
    public static Class<?> getWrapperClass(Class c) {
        if (c==null) return null;
        if(c.isPrimitive()) {
            if(Boolean.TYPE==c)   return Boolean.class;
            if(Integer.TYPE==c)   return Integer.class;
            if(Long.TYPE==c)      return Long.class;
            if(Short.TYPE==c)     return Short.class;
            if(Byte.TYPE==c)      return Byte.class;
            if(Double.TYPE==c)    return Double.class;
            if(Float.TYPE==c)     return Float.class;
            if(Character.TYPE==c) return Character.class;
            if(Void.TYPE==c)      return Void.class;
        }
        return c;
    }

    /**
     * key.getBytes() uses the platform default charset. DESKeySpec takes the first 8 bytes and
     * throws InvalidKeyException if there are fewer. The "BC" provider must be registered, or
     * NoSuchProviderException is thrown. With ECB and zero-byte padding, 10 bytes of content
     * become 16 bytes of ciphertext, which is 24 Base64 characters.
     */
    public static String desEncryptToBase64(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());

        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);


        byte[] byteContent = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] reg = cipher.doFinal(byteContent);
        return Base64.getEncoder().encodeToString(reg);
    }

    public static byte[] base64Decode(String data) {
        int len = data.length();
        // Empty input returns an empty array, before any table lookup.
        if (len == 0) {
            return new byte[0];
        }

        int[] base64Alphabet=new int[0];
        int sIx = 0, eIx = len - 1;

        while (sIx < eIx && base64Alphabet[data.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }

        while (eIx > 0 && base64Alphabet[data.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }

        // One or two trailing '=' characters count as padding bytes to take off the output length.
        int pad = data.charAt(eIx) == '=' ? (data.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;
        // If index 76 holds '\r', the input is taken as 78-character lines ending in CRLF, two
        // separator characters per line; for example, cCnt 156 gives 2 lines and sepCnt 4.
        int sepCnt = len > 76 ? (data.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // Each character carries 6 bits, so 8 characters with one pad give 8*6/8 - 1 = 5 bytes.
        int len1 = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len1];

        int d = 0;
        int cc = 0;
        int eLen = (len1 / 3) * 3;

        for (int i = 0; i < eLen; ) {
            int i0 = data.charAt(sIx++);
            int i1 = data.charAt(sIx++);
            int i2 = data.charAt(sIx++);
            int i3 = data.charAt(sIx++);

            // Four 6-bit values are packed into a 24-bit group, which the next lines split into
            // three bytes, high byte first.
            int sum = base64Alphabet[i0] << 18 |
                    base64Alphabet[i1] << 12 |
                    base64Alphabet[i2] << 6 |
                    base64Alphabet[i3];

            // Build bytes
            dArr[d++] = (byte)(sum >> 16);
            dArr[d++] = (byte)(sum >> 8);
            dArr[d++] = (byte)sum;

            // Check CRLF
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }

            i += 4;
        }


        // Any bytes left over come from a last, shorter group; its characters fill the sum from
        // bit 18 down, and bytes are read out from bit 16.
        if (d < len1) {
            int sum = 0;
            for (int i = 0; sIx <= eIx - pad; i++) {
                int i0 = data.charAt(sIx++);
                sum |= base64Alphabet[i0] << (18 - i * 6);
            }

            for (int r = 16; d < len1; r -= 8) {
                dArr[d++] = (byte)(sum >> r);
            }
        }

        return dArr;
    }

    public static boolean equalsNullSafe(Object obj1, Object obj2){
        if (obj1 == null)
            //第1个参数的为null的情况下，如果第2个also是null，则认为相等
            return obj2 == null;
        else
            //第1个参数不为null的情况下，调用equals()比较
            return obj1.equals(obj2);
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which == does
     * not.
     */
    public static boolean floatEqualsNullSafe(Float f1, Float f2){
        if (f1 == null)
            //第1个参数的为null的情况下，如果第2个also是null，则认为相等
            return f2 == null;
        else
            //第1个参数不为null的情况下，调用Float.compare()比较
        return f2 != null &&  Float.compare(f1.floatValue(),  f2.floatValue()) == 0 ;
    }


    /**
     * Reads alternating key and value entries. Empty or odd-length input gives an immutable empty
     * map. A repeated key keeps its last value. Six elements give an initial capacity of 2*6/3+1 =
     * 5 for three entries.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keyValuePairs) {
        int length = keyValuePairs.length;

        if (length == 0) {
            return Collections.emptyMap();
        }

        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<>(2 * length / 3 + 1);

        Object key = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValuePairs[i];
                } else {
                    map.put(key, keyValuePairs[i]);
                }

            } catch (Throwable e) {

            }
        }

        return map;

    }

    /**
     * The casts make the calls bind to Buffer.position(int). The result is OVERFLOW only when
     * output room is non-zero and the remaining input is at least that large; for example, inPos
     * 4, inEnd 10 and outRemaining 6 give OVERFLOW, while outRemaining 0 gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPos, int inEnd, ByteBuffer out, int outPos, int outRemaining) {
        ((Buffer) in).position(inPos); ((Buffer) out).position(outPos); return outRemaining != 0 && inEnd - inPos >= outRemaining ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Both arrays must be non-null and the same length. The result is a new array, and 0x0F ^ 0xF0
     * gives 0xFF.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if(a == null || b == null) {
            throw new NullPointerException("");
        } else if(a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] out = new byte[a.length];

            for(int i = 0; i < a.length; ++i) {
                out[i] = (byte)(a[i] ^ b[i]);
            }

            return out;
        }
    }

    public static SpannableString highlightSpans(String oriStr,int startIndex, Context context) {
        SparseArray< Drawable > dr = new SparseArray< Drawable >();
        SpannableString spannableString = new SpannableString(oriStr);
        // A startIndex of -1 means start at 0.
        int pos=startIndex==-1?0:startIndex;
        // Spans are set only when at least ten characters follow pos. They cover pos to pos+10 in
        // seven adjacent ranges of widths 2,1,2,1,2,1,1. The exclusive-exclusive flag keeps text
        // inserted at a range edge outside the span.
        if(spannableString.length()>=pos+10){
            spannableString.setSpan(dr.get(pos),pos,pos+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(dr.get(pos),pos+2,pos+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(dr.get(pos),pos+3,pos+5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(dr.get(pos),pos+5,pos+6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(dr.get(pos),pos+6,pos+8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(dr.get(pos),pos+8,pos+9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(dr.get(pos),pos+9,pos+10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Sums each ARGB channel across the last pixel row, then divides each sum by the width,
     * truncating. The unsigned shift keeps alpha in 0–255. A width of zero makes the division
     * throw ArithmeticException. Pixels 0xFF000000 and 0xFFFFFFFF average to 0xFF7F7F7F.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int bottomRow = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;


        for (int x=0; x < width; x++) {
            int pixel = bitmap.getPixel(x, bottomRow);

            alpha += (pixel & 0xff000000) >>> 24;
            red += (pixel & 0x00ff0000) >> 16;
            green += (pixel & 0x0000ff00) >> 8;
            blue += (pixel & 0x000000ff);
        }

            /* Calculate average of each ARGB channel */

        alpha /= width;
        red /= width;
        green /= width;
        blue /= width;

            /* Combine into a single ARGB color value */

        int color = (alpha << 24 | red << 16 | green << 8 | blue);


        return color;
    }
}
