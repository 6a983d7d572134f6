/*
 * Static helpers for bitmaps, byte arrays, strings and reflection: reflective invocation, sampled
 * decoding and scaling of bitmaps, averaging the colour of a pixel row, null-aware equality, hex
 * and Base64 conversion, host matching, whitespace scanning and DES encryption. The class has no
 * fields and none of its methods calls another, so each helper stands on its own and any of them
 * can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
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

public class ImageUtils2 {
    /**
     * The lookup uses each argument's runtime class, so it fails with NoSuchMethodException for
     * primitive or supertype parameters, and it searches only the object's own class, not its
     * superclasses. Private methods can be called because access checks are switched off. Failures
     * of the invoked method come back as a RuntimeException wrapping the cause.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] parameters) throws NoSuchMethodException {
        if (object == null) return null;
        int len = parameters.length;
        Class[] paramClass = new Class[len];
        for (int i = 0 ; i < len ; i++) {
            paramClass[i] = parameters[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, paramClass);
            if (method != null) {
                method.setAccessible(true);
                Object returnObject = method.invoke(object, parameters);
                return returnObject;
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static Bitmap loadSampledBitmap(Intent data,
                                           int reqWidth) {
        if(data.getData()==null){
            return null;
        }

        String filePathUrl="";
        if(TextUtils.isEmpty(filePathUrl)){
            return null;
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels; the flag
        // is then cleared so the later decode produces a real bitmap.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePathUrl, opt);

        opt.inJustDecodeBounds = false;
        int imgWidth = opt.outWidth;
        int imgHeight = opt.outHeight;


        // Images narrower than reqWidth yield null; the full-size bitmap decoded here is recycled
        // at once.
        if(imgWidth<reqWidth){

            Bitmap tmpBmp=BitmapFactory.decodeFile(filePathUrl);

            if(tmpBmp!=null && !tmpBmp.isRecycled()){
                tmpBmp.recycle();
            }

            return null;
        }

        int inSampleSize = 1;

        // The sample size is the integer ratio of the longer side to 720 for landscape or to 1280
        // for portrait images. A 3000x2000 image gives 3000/720 = 4 and decodes at about 750x500;
        // a square image keeps 1.
        if (imgWidth > imgHeight && imgWidth > 720) {
            inSampleSize = (int) (opt.outWidth / 720);
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            inSampleSize = (int) (opt.outHeight / 1280);
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        opt.inSampleSize = inSampleSize;
        Bitmap cherryBitmap =  BitmapFactory.decodeFile(filePathUrl, opt);

        return cherryBitmap;
    }

    /**
     * Both null counts as equal; otherwise primitive == decides, so two NaN values compare
     * unequal.
     */
    public static boolean nullSafeDoubleEquals(Double a, Double b) {
        if (a == null) {
            return (b == null);
        } else if (b == null) {
            return false;
        } else {
            return (a.doubleValue() == b.doubleValue());
        }
    }

    public static boolean isWrappedInParens(String filter) {
        if(filter.length() == 0) return false;
        int count = 0;
        for (int i = 0; i < filter.length(); i++) {
            char c = filter.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else if (c == ')' && count - 1 == 0 && i != filter.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    /**
     * Reads two characters per byte from the start of the string in radix 16, e.g. "0a7F" gives
     * {10, 127}. Case does not matter, and an odd final character is dropped.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.valueOf(hex.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }
        return bytes;
    }

    /**
     * Averages each colour channel over the bottom row of the bitmap.
     */
    public static final int averageEdgeColor(final Bitmap bitmap)
    {
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int y = bitmap.getHeight() - 1;
        int w = bitmap.getWidth();
        int x_w = w - 1;
        int i = 0;
        int cr;
        while(true)
        {
            if(i >= x_w)
            {
                a = a / w;
                r = r / w;
                g = g / w;
                b = b / w;
                // The per-channel averages are repacked as ARGB into cr, which the break then
                // hands to the return.
                cr = (a << 24) | (r << 16) | (g << 8) | b;
                break;
            }
            cr = bitmap.getPixel(i, y);
            a += (cr & 0xff000000) >> 24;
            r += (cr & 0x00ff0000) >> 16;
            g += (cr & 0x0000ff00) >> 8;
            b += cr & 0x000000ff;
            i++;
        }
        return cr;
    }

    /**
     * Matches on exact runtime class, so an instance of a subclass of type is skipped; null slots
     * are passed over and -1 means no match.
     */
    public static int indexOfClassInstance(Object[] array, Class type) {
        if(array == null || array.length == 0) return -1;
        int len = array.length;
        for(int i = 0; i < len; i++) {
            if(array[i] == null) {
                continue;
            }
            final Class clazz = array[i].getClass();
            if(clazz.equals(type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Delegates to a.equals(b) unless a is null, in which case only a null b matches.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return (a == null) ? (b == null) : (a.equals(b));
    }

    /**
     * XORs the arrays byte by byte into a new array, e.g. 0x0F ^ 0xFF = 0xF0. A null argument
     * throws NullPointerException and unequal lengths throw IllegalArgumentException, both with
     * empty messages.
     */
    private static byte[] xorBytes(byte[] aBytes, byte[] bBytes) {
        if (aBytes == null || bBytes == null)
            throw new NullPointerException("");
        if (aBytes.length != bBytes.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[aBytes.length];
        for (int i = 0; i < aBytes.length; i++) {
            result[i] = (byte) (aBytes[i] ^ bBytes[i]);
        }
        return result;
    }

    /**
     * Returns a new array holding A's bytes followed by B's, e.g. {1, 2} and {3} give {1, 2, 3};
     * neither input is modified.
     */
    private static byte[] concatBytes(byte[] byteArrayA, byte[] byteArrayB) {
        byte[] byteArrayC = new byte[byteArrayA.length + byteArrayB.length];
        System.arraycopy(byteArrayA, 0, byteArrayC, 0, byteArrayA.length);
        System.arraycopy(byteArrayB, 0, byteArrayC, byteArrayA.length,
                byteArrayB.length);
        return byteArrayC;
    }

    /**
     * Parses addr with Uri and compares only its host, so an address without a host, such as a
     * relative path, returns false. Empty entries in hosts are skipped. With exactMatch the host
     * must equal an entry exactly and case-sensitively; otherwise containing the entry is enough,
     * so an entry "example.com" matches the host "api.example.com".
     */
    public static boolean isHostInList(final String addr, final List<String> hosts, final boolean exactMatch) {
        if(addr == null || hosts == null || hosts.isEmpty()) return false;
        final Uri uri = Uri.parse(addr);
        final String addrHost = uri.getHost();
        if(addrHost == null) return false;
        for(String host : hosts) {
            if(TextUtils.isEmpty(host)) continue;
            if(exactMatch) {
                if(TextUtils.equals(addrHost, host)) return true;
            } else {
                if(addrHost.contains(host)) return true;
            }
        }
        return false;
    }


    /**
     * Scans backward from end - 1 and returns the index just after the last character in [start,
     * end) that is not whitespace, or start when all of them are. Example: ("ab  ", 0, 4) stops at
     * 'b' at index 1 and returns 2.
     */
    public static int lastIndexOfNonWhitespace(String S, int start, int end) {
        int i;

        for (i = end - 1; (i >= start); --i) {
            char char1 = S.charAt(i);

            if ((char1 != '\t') && (char1 != '\n') && (char1 != '\f') &&
                    (char1 != '\r') && (char1 != ' ')) {
                break;
            }
        }

        return i + 1;
    }

    /**
     * DES加密
     *
     * @param data
     *            待加密数据
     * @param key
     *            密钥
     * @return String Base64 编码的加密数据
     */
    public static String desEncryptBase64(String data,String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        // 生成一个SecretKey对象
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key in the default charset; a shorter key
        // throws InvalidKeyException.
        SecretKey key2 = secretKeyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] input = data.getBytes();
        // 用密匙初始化Cipher对象
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, key2);
        // 现在，获取数据并加密
        byte[] cipherText = cipher.doFinal(input);

        // Base64 编码后返回
        return Base64.getEncoder().encodeToString(cipherText);
    }

    //字符串解码
    public static byte[] base64Decode(String s) {
        int delta         = 0;
        int length        = s.length();
        int[] decodeBuffer = new int[0];

        // An empty string returns an empty array before any character is looked up.
        if (length == 0)
            return new byte[0];

        int sndx = 0;
        int endx = length - 1;
        int ndx  = s.charAt(sndx) & 0xff;
        // Skips leading characters whose table entry is negative, then the next loop skips
        // trailing ones the same way, so sndx and endx bound the significant characters.
        while ((sndx < endx) && (decodeBuffer[ndx] < 0))
            ndx = s.charAt(++sndx) & 0xff;

        ndx = s.charAt(endx) & 0xff;
        while ((endx > 0) && (decodeBuffer[ndx] < 0))
            ndx = s.charAt(--endx) & 0xff;

        // One or two '=' at the end set delta, the number of padding bytes to subtract from the
        // decoded length.
        if (s.charAt(endx) == '=')
            if (s.charAt(endx - 1) == '=') delta = 2;
            else              delta = 1;

        // If character 76 is a carriage return, the input is treated as 76-character lines each
        // followed by CR and LF (78 characters in all), and two characters are excluded for each
        // full line.
        int lineBreaks = (length > 76)
                ? (((s.charAt(76) == '\r') ? (endx - sndx + 1)/78 : 0) << 1)
                : 0;
        int newlen = (endx - sndx + 1) - lineBreaks;

        // Every character carries 6 bits, so the length in bytes is count*6/8 less the padding.
        // Example: 8 characters with one '=' give 8*6/8 - 1 = 5 bytes.
        newlen = ((newlen * 6) >> 3) - delta;

        byte[] buffer      = new byte[newlen];
        int buffer_posn = 0;

        // Decode intermediate character groups
        int linect = 0;
        int len    = 3*(newlen/3);
        int nd;

        // Each pass reads four characters and writes three bytes, most significant first, so len
        // rounds newlen down to a multiple of 3.
        for (int curr = 0; curr < len; ) {
            ndx = s.charAt(++sndx);
            nd  = decodeBuffer[ndx] << 12;

            ndx = s.charAt(++sndx);
            nd |= decodeBuffer[ndx] << 6;

            ndx = s.charAt(++sndx);
            nd |= decodeBuffer[ndx];

            ndx = s.charAt(++sndx);
            nd |= decodeBuffer[ndx] << 18;

            buffer[buffer_posn++] = (byte) (nd >> 16);
            buffer[buffer_posn++] = (byte) (nd >>  8);
            buffer[buffer_posn++] = (byte) nd;

            curr += 3;

            if (lineBreaks > 0) {
                linect++;
                // After 19 groups, which is 76 characters, the two line-break characters are
                // stepped over.
                if (linect == 19) {
                    linect = 0;
                    sndx += 2;
                }
            }
        }

        // Decode potential extra group
        if (buffer_posn < newlen) {
            nd = 0;
            for (int i = 18; sndx <= endx - delta; i -= 6) {
                ndx = s.charAt(sndx++);
                nd |= decodeBuffer[ndx] << i;
            }
            // Deposit the odd bytes
            int shift_i = 16;
            while (buffer_posn < newlen) {
                buffer[buffer_posn++] = (byte) (nd >> shift_i);
                shift_i -= 8;
            }
        }
        return buffer;
    }

    /**
     * Scales by the larger of the two ratios, which keeps the aspect ratio and makes the result at
     * least as large as the target in both dimensions. Example: 400x200 to 100x100 gives ratios
     * 0.25 and 0.5, so the factor is 0.5 and the result is 200x100. The source bitmap is recycled,
     * so the caller must not use it afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap orgBitmap,
                                     float newBitmapWidth,
                                     float newBitmapHeight) {
        if (orgBitmap == null) {
            return null;
        }

        float width = orgBitmap.getWidth();
        float height = orgBitmap.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        float scaleWidth = newBitmapWidth / width;
        float scaleHeight = newBitmapHeight / height;

        float scaleFactor = (scaleHeight > scaleWidth) ? scaleHeight : scaleWidth;
        matrix.postScale(scaleFactor, scaleFactor);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, (int)width,
                (int)height, matrix, true);

        if (!orgBitmap.isRecycled()) {
            orgBitmap.recycle();
        }

        return resizedBitmap;
    }
}
