/*
 * Static helpers for unrelated jobs: finding an element by exact class or a non-whitespace
 * character, building comma-separated placeholder and integer lists, null-aware equality for boxed
 * Double and Float, turning rational degree, minute and second text into a decimal number, RC4 and
 * DES encryption, resizing, averaging and JPEG-compressing bitmaps, matching a URL's host against
 * a list, and calling a declared method by reflection. The class has no fields, and none of its
 * methods calls another, so they can be used in any order. scaleBitmap and compressBitmapToSize
 * recycle the bitmap they are given, so afterwards the caller holds only the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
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

public class CodecUtils {
    /**
     * Runtime classes are compared with equals, so only an element whose class is exactly clazz
     * matches. A subclass instance or a null slot is passed over, and a null or empty array or no
     * match gives -1.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) return -1;
        for (int i = 0, l = array.length; i < l; i++) {
            if (array[i] != null && array[i].getClass().equals(clazz)) return i;
        }
        return -1;
    }

    /**
     * Scans from begin up to but not including end and returns the first index holding anything
     * other than tab, newline, form feed, carriage return or space, or end when the whole range is
     * whitespace. Example: "  ab" with 0 and 4 gives 2. Other Unicode spaces count as content.
     */
    public static int indexOfNonWhitespace(String buf, int begin, int end) {
        for(int i = begin; i < end; ++i) {
            char c = buf.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }

        return end;
    }

    /**
     * Expects three comma-separated rationals, numerator/denominator, for degrees, minutes and
     * seconds. Example: "12/1,30/1,45/1" gives 12 + 30/60 + 45/3600 = 12.5125. Any
     * RuntimeException, such as a missing part, a missing slash or non-numeric text, returns 0.
     */
    public static float parseDmsCoordinate(String str, String direction) {
        float result;
        try {
            String[] dms = str.split(",");

            String[] degreeArr = dms[0].split("/");
            float degreeNumerator = Float.parseFloat(degreeArr[0].trim());
            float degreeDenominator = Float.parseFloat(degreeArr[1].trim());
            // The int cast drops the fraction, so 45/2 degrees count as 22; minutes are cut the
            // same way, and only the seconds keep their fractional part.
            int degree = (int) (degreeNumerator / degreeDenominator);

            String[] minuteArr = dms[1].split("/");
            float minuteNumerator = Float.parseFloat(minuteArr[0].trim());
            float minuteDenominator = Float.parseFloat(minuteArr[1].trim());
            int minute = (int) (minuteNumerator / minuteDenominator);

            String[] secondArr = dms[2].split("/");
            float secondNumerator = Float.parseFloat(secondArr[0].trim());
            float secondDenominator = Float.parseFloat(secondArr[1].trim());
            float second = secondNumerator / secondDenominator;

            result = second / 3600 + (float) minute / 60 + degree;

            if (direction.equals('H') || direction.equals('j')) {
                return -result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }

        return result;
    }

    /**
     * Appends count question marks separated by commas, with no trailing comma. Example: 3 appends
     * "?,?,?"; zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1)
                sb.append(",");
        }
    }

    /**
     * Values are joined by commas without spaces, so [4, 5, 6] becomes "4,5,6". A null element
     * throws NullPointerException when it is unboxed for Integer.toString.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null)
            return null;

        int length = values.size();
        if (length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Integer.toString(values.get(i)));
            if (i < length - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Primitive == makes NaN unequal to NaN and 0.0 equal to -0.0; floatEquals, which uses
     * Float.compare, behaves the opposite way in both cases.
     */
    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            return a.doubleValue() == b.doubleValue();
        }
    }

    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            return Float.compare(a, b) == 0;
        }
    }

    /**
     * RC4 runs over the UTF-8 bytes of content with the UTF-8 bytes of key. Any Throwable on the
     * way is caught, and the method then returns null rather than throwing.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        byte[] res = null;
        try {
            byte[] contentData = content.getBytes("UTF-8");
            Cipher rc4Cipher = Cipher.getInstance("RC4");
            Key decryptKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            rc4Cipher.init(1, decryptKey);
            res = rc4Cipher.update(contentData);
        } catch (Throwable e) {
            e.getMessage();
        }
        return res;
    }

    /**
     * DESKeySpec reads the first 8 key bytes, so a shorter key throws InvalidKeyException and
     * later bytes are ignored; both strings use the platform default charset. The cipher must come
     * from a registered "BC" provider, otherwise NoSuchProviderException is thrown.
     */
    public static String desEncryptBase64(String plainText, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKey desKey = keyFactory.generateSecret(dks);
        byte[] pt = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, desKey);
        byte[] cipherText = cipher.doFinal(pt);
        return Base64.getEncoder().encodeToString(cipherText);
    }

    /**
     * One factor, the larger of the two target-to-source ratios, is used for both axes, so the
     * aspect ratio is kept and the result covers the target in both dimensions. Example: 400x200
     * toward 100x100 gives ratios 0.25 and 0.5, so the factor is 0.5 and the result is 200x100.
     */
    public static Bitmap scaleBitmap(Bitmap originBitmap, float newWidth, float newHeight) {
        if (originBitmap == null) {
            return null;
        }
        float width = originBitmap.getWidth();
        float height = originBitmap.getHeight();
        Matrix matrix = new Matrix();

        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;

        matrix.postScale(scale, scale);

        Bitmap newBitmap = Bitmap.createBitmap(originBitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }

        return newBitmap;
    }

    /**
     * Reads only the bottom row and packs each channel sum divided by the bitmap width back into
     * an ARGB int. Alpha is taken with the unsigned shift >>>, so it stays in 0 to 255 even for
     * opaque pixels.
     */
    public static final int averageBottomRowColor(Bitmap mBitmap) {
        int y = mBitmap.getHeight() - 1;
        int pixel;
        int count = mBitmap.getWidth();
        int endX = count - 1;
        int a, r, g, b;
        a = r = g = b = 0;
        int aa, rr, gg, bb;
        for (int i = 0; i < endX; i++) {
            pixel = mBitmap.getPixel(i, y);
            aa = (pixel & 0xff000000) >>> 24;
            rr = (pixel & 0x00ff0000) >> 16;
            gg = (pixel & 0x0000ff00) >> 8;
            bb = (pixel & 0x000000ff);
            a += aa;
            r += rr;
            g += gg;
            b += bb;
        }
        return (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
    }

    /**
     * Encodes as JPEG at quality 100, then re-encodes 10 points lower while the output exceeds
     * maxFileSize bytes, trying 100, 90 and so on down to 0. That makes at most eleven encodings.
     * If quality 0 is still too large, its output is returned anyway.
     */
    public static byte[] compressBitmapToSize(Bitmap image, long maxFileSize) {
        if (image == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (quality > 0 && baos.toByteArray().length > maxFileSize) {
            // Without reset, each compress would append to the previous attempt's bytes, and the
            // size check would measure both together.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        if (!image.isRecycled()) {
            image.recycle();
        }

        return baos.toByteArray();
    }

    /**
     * Builds a new array in which each byte is src XOR des at the same index; 0x0F with 0xFF gives
     * 0xF0. Null arrays or arrays of different lengths throw before anything is computed.
     */
    private static byte[] xorBytes(byte[] src, byte[] des) {
        if (src == null || des == null) {
            throw new NullPointerException("");
        }

        if (src.length != des.length) {
            throw new IllegalArgumentException("");
        }

        byte[] buffer = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            buffer[i] = (byte) ((src[i]) ^ (des[i]));
        }

        return buffer;
    }

    private static byte[] shiftBytes(byte[] src, int n) {
        for (int i = 0; i < src.length; i++) {
            if (n < 0) {
                src[i] <<= -(n);
            } else {
                src[i] >>= n;
            }
        }
        return src;
    }

    private static boolean isDotsOnly(char expected, String actual) {
        if (actual == null || actual.length() == 0) {
            return false;
        }
        int length = actual.length();
        for (int i = 0; i < length; i++) {
            if (actual.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the host that Uri parses from url is compared. With matchProtocolAndPort true, it must
     * equal an entry exactly, and neither scheme nor port is examined. With it false, a substring
     * suffices, so the entry "ample" matches "example.org". Empty entries are skipped, and a URL
     * with no host gives false.
     */
    public static boolean isHostMatch(String url, List<String> hosts, boolean matchProtocolAndPort) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        String urlHost = Uri.parse(url).getHost();
        if (urlHost == null) {
            return false;
        }

        for (String host : hosts) {
            if (TextUtils.isEmpty(host)) {
                continue;
            }

            if (matchProtocolAndPort) {
                if (TextUtils.equals(urlHost, host)) {
                    return true;
                }
            } else {
                if (urlHost.contains(host)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Parameter types come from each argument's runtime class, and only the receiver's own
     * declared methods are searched. An inherited method, or one taking int when an Integer is
     * passed, is therefore not found and NoSuchMethodException is thrown. An
     * IllegalAccessException returns null, and an exception thrown by the invoked method is
     * rethrown wrapped in a RuntimeException.
     */
    public static Object invokeMethod(Object receiver, String name, Object[] params) throws NoSuchMethodException {
        if (receiver == null)
            return null;
        int paramLength = params.length;
        Class[] clazz = new Class[paramLength];
        for (int i = 0; i < paramLength; i++) {
            // params and every element of it must be non-null, otherwise a NullPointerException is
            // thrown before any lookup.
            clazz[i] = params[i].getClass();
        }
        try {
            Method method = receiver.getClass().getDeclaredMethod(name, clazz);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(receiver, params);
            }
        } catch (IllegalAccessException iae) {
            // do nothing, aka return null
        } catch (InvocationTargetException ite) {
            throw new RuntimeException(ite.getTargetException());
        }

        return null;
    }
}
