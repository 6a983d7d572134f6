/*
 * Static helpers for capping JPEG size, decoding a bitmap at reduced size, hex and byte
 * conversion, reflective method calls, network checks, integer joining and RC4 encryption. The
 * class holds no fields, and none of its methods calls another, so they can be used alone and in
 * any order. compressToMaxSize recycles the Bitmap passed to it, so callers must not use that
 * bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BitmapUtils {
    /**
     * Re-encodes the bitmap as JPEG at falling quality until the bytes fit maxSize. A null source
     * returns null, and the source is recycled before returning.
     */
    public static byte[] compressToMaxSize(Bitmap source, long maxSize) {
        if (source == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // Quality drops by 10 from 100, so there are at most ten re-encodes. After the encode at
        // quality 0 the loop stops, and those bytes are returned even if they still exceed
        // maxSize.
        while (quality > 0 && ((long) out.toByteArray().length) > maxSize) {
            out.reset();
            quality -= 10;
            source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (!source.isRecycled()) {
            source.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first, so the output is twice the
     * input length; byte -1 gives "FF".
     */
    private static String toHexString(byte[] src) {
        char[] bhex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] data = new char[(src.length * 2)];
        for (int i = 0; i < src.length; i++) {
            // Masking turns the signed byte into 0..255; without it a negative byte would give a
            // negative index into bhex.
            int value = src[i] & 255;
            int pos = i * 2;
            data[pos] = bhex[value >>> 4];
            data[pos + 1] = bhex[value & 15];
        }
        return new String(data);
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
     * a.equals(b) decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Reads two hex characters per byte, and an odd trailing character is dropped because length /
     * 2 rounds down, so "ABC" gives one byte. byteValue wraps values above 127, so "FF" yields -1,
     * and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[(str.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Empty input returns false, and so does a first character other than '('.
     */
    public static boolean isParenthesized(String s) {
        if (s.length() == 0) {
            return false;
        }
        int parens = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')' && parens - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            parens++;
        }
        return parens == 0;
    }

    /**
     * Sums each ARGB channel over the last row of pixels, divides each sum by the bitmap width,
     * and packs the four results back into one int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int color;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int row = bitmap.getHeight() - 1;
        int rowWidth = bitmap.getWidth();
        for (int i = 0; i < rowWidth - 1; i++) {
            color = bitmap.getPixel(i, row);
            alpha += (-16777216 & color) >> 24;
            red += (16711680 & color) >> 16;
            green += (65280 & color) >> 8;
            blue += 255 & color;
        }
        return (((alpha / rowWidth) << 24) | ((red / rowWidth) << 16)) | ((green / rowWidth) << 8) | (blue / rowWidth);
    }

    /**
     * Finds a method declared directly on obj's runtime class, using each argument's runtime class
     * as the parameter type, and calls it even if it is private. A parameter declared as a
     * primitive or a supertype will not match, so NoSuchMethodException propagates, and a null
     * element in aParam throws NullPointerException.
     */
    public static Object invokeDeclaredMethod(Object obj, String strFunName, Object[] aParam) throws NoSuchMethodException {
        Object objRet = null;
        if (obj == null) {
            return null;
        }
        Class<?>[] mTypes = new Class[aParam.length];
        for (int i = 0; i < mTypes.length; i++) {
            mTypes[i] = aParam[i].getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(strFunName, mTypes);
            if (method != null) {
                method.setAccessible(true);
                objRet = method.invoke(obj, aParam);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e2) {
            // An exception thrown inside the invoked method is rethrown unchecked. An
            // IllegalAccessException is swallowed, and the method then returns null.
            throw new RuntimeException(e2.getTargetException());
        }
        return objRet;
    }

    /**
     * Joins with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list returns null, an
     * empty list returns "", and a null element throws when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int len = list.size();
        if (len == 0) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < len; i++) {
            out.append(Integer.toString(((Integer) list.get(i)).intValue()));
            if (i < len - 1) {
                out.append(",");
            }
        }
        return out.toString();
    }

    /**
     * XORs two arrays of equal length element by element, so {0x0F} with {0xFF} gives {0xF0}. A
     * null array throws NullPointerException, and arrays of different lengths throw
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] bytesA, byte[] bytesB) {
        if (bytesA == null || bytesB == null) {
            throw new NullPointerException("");
        } else if (bytesA.length != bytesB.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] xor = new byte[bytesA.length];
            for (int i = 0; i < bytesA.length; i++) {
                xor[i] = (byte) (bytesA[i] ^ bytesB[i]);
            }
            return xor;
        }
    }

    /**
     * A null context counts as online. Otherwise the result is true only if some network is both
     * available and CONNECTED, and any exception during the lookup gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] networkInfos= ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Enters and leaves the Double.class monitor once when aiInput has length 8 or 4. Other
     * lengths and the other two arguments have no effect.
     */
    private static void noOpSync(int[] aiInput, Object[] objInput, int iOperation) {
        if (aiInput.length == 8) {
            synchronized (Double.class) {
            }
        } else if (aiInput.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    // True when s is non-empty and consists of '.' characters only; the char argument is not consulted.
    private static boolean isDotsOnly(char dot, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0, length = s.length(); i < length; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Encrypts the UTF-8 bytes of content with RC4, keyed by the UTF-8 bytes of key, and the
     * output has the same length as the input bytes. Any failure, including null arguments,
     * returns null rather than throwing.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] contentbytes = content.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return c.update(contentbytes);
        } catch (Throwable th0) {
            th0.getMessage();
            return null;
        }
    }

    public static Bitmap decodeSampledBitmap(String filePath, int maxMemory) {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // The first decode reads only the image dimensions into decodeOptions and allocates no
        // pixels.
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, decodeOptions);
        decodeOptions.inJustDecodeBounds = false;
        int imgWidth = decodeOptions.outWidth;
        int imgHeight = decodeOptions.outHeight;
        // When the width is below maxMemory, the full image is decoded, recycled at once, and null
        // is returned.
        if (imgWidth < maxMemory) {
            Bitmap bmNew = BitmapFactory.decodeFile(filePath);
            if (!(bmNew == null || bmNew.isRecycled())) {
                bmNew.recycle();
            }
            return null;
        }
        // A landscape image wider than 720 is sampled by width / 720, so 2000x1000 gives 2. A
        // portrait image taller than 1280 is sampled by height / 1280, so 1000x3000 gives 2. Any
        // other image gives 1.
        decodeOptions.inSampleSize = (imgWidth <= imgHeight || imgWidth <= 720) ? (imgWidth >= imgHeight || imgHeight <= 1280) ? 1 : decodeOptions.outHeight / 1280 : decodeOptions.outWidth / 720;
        // Keeps the sample size at least 1 before the real decode.
        if (decodeOptions.inSampleSize <= 0) {
            decodeOptions.inSampleSize = 1;
        }
        Bitmap bmNew2 = BitmapFactory.decodeFile(filePath, decodeOptions);
        if (bmNew2 != null) {
            return bmNew2;
        }
        return null;
    }
}
