/*
 * Static helpers for byte XOR, parsing name={value} strings, MD5 hex digests, reflective lookup
 * and invocation, bitmap scaling and sampled decoding, moving files, DES and RC4 encryption,
 * Base64 conversion, and small string and list checks. The class declares no fields, so the
 * methods share no state, none calls another, and they can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils4 {


    /**
     * Both arrays must be non-null and of equal length; the result is a new array whose bytes are
     * the XOR of the bytes at the same index, so 0x0F with 0x3C gives 0x33.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {

        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] out = new byte[a.length];

            for (int i = 0; i < a.length; ++i) {
                out[i] = (byte) (a[i] ^ b[i]);
            }

            return out;
        }
    }

    /**
     * Splits the input on ';' and keeps pieces shaped name={value}. The key is the text before the
     * first "={" and the value runs from just after that marker to the last '}', so "a={1};b={2}"
     * maps a to 1 and b to 2. A piece with no "={" or no closing '}' throws inside the loop and is
     * skipped. Spaces after ';' stay in the key. A null input throws before the loop.
     */
    private static Map<String, String> parseKeyValueMap(String m) {
        String cookiePairs[] = m.split(";");
        Map<String, String> res = new HashMap<String, String>();

        for (String cookiePair : cookiePairs) {
            try {
                String name = cookiePair.substring(0, cookiePair.indexOf("={"));
                // Searching for the name followed by "={" finds the same spot as the first marker,
                // so adding the name's length plus two lands on the first value character.
                res.put(name, cookiePair.substring(
                        cookiePair.indexOf((new StringBuilder(String.valueOf(name)).append("={").toString()))
                                + (name.length() + 2),
                        cookiePair.lastIndexOf("}")));
            } catch (Exception exception) {
            }
        }

        return res;
    }



    /**
     * Matches the exact runtime class only, not subclasses, and skips null elements; returns -1
     * for a null or empty array or when nothing matches.
     */
    public static int indexOfClass(Object[] array, Class type) {
        if (array != null && array.length != 0) {
            final int bounds = array.length;
            for (int i = 0; i < bounds; i++) {
                if (array[i] != null && array[i].getClass().equals(type)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The string is turned into bytes with the platform default charset, so the digest depends on
     * that charset; the 16-byte digest becomes 32 lowercase hex characters.
     */
    public static final String md5Hex(String ori)
            throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(ori.getBytes());
        byte buffer[] = messageDigest.digest();
        StringBuilder result = new StringBuilder();
        byte bytes[] = buffer;
        int j = bytes.length;
        for (int i = 0; i < j; i++) {
            String s = Integer.toHexString(bytes[i] & 0xff);
            // Left-pads each byte's hex form to two digits, so 0x0a becomes "0a" and not "a".
            for (; s.length() < 2; s = (new StringBuilder("0")).append(s).toString());
            result.append(s);
        }

        return result.toString();
    }

    /**
     * Tries a public method of System first, then one declared on System itself; if neither has
     * this name and parameter types, NoSuchMethodException is thrown.
     */
    private Method findMethod(String methodName, Class parameterTypes[])
            throws NoSuchMethodException {
        java.lang.Class クラス = System.class;
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                return クラス.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException ex) {
                クラス = クラス.getSuperclass();
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * Parameter types come from the runtime classes of the arguments, so a method declared with an
     * int parameter is not found for an Integer argument. The lookup covers only methods declared
     * on the object's own class, and a null argument throws a NullPointerException. A null target
     * returns null without reading args.
     */
    public static Object invokeMethod(Object object, String methodName, Object args[])
            throws NoSuchMethodException {
        Method method;
        Class argsType[];
        if (object == null) {
            return null;
        }
        argsType = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            argsType[i] = args[i].getClass();
        }

        try {
            method = object.getClass().getDeclaredMethod(methodName, argsType);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException illegalaccessexception) {
        } catch (InvocationTargetException invocationtargetexception) {
            throw new RuntimeException(invocationtargetexception.getTargetException());
        }
        return null;
    }

    /**
     * Scales both axes by the larger of the two ratios, so the result covers the requested size
     * with its aspect ratio kept. For a 400x200 bitmap and a 100x100 target the ratios are 0.25
     * and 0.5, giving a 200x100 result. The input bitmap is recycled, so callers must not use it
     * afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = newWidth / width;
        float f2 = newHeight / height;
        if (f2 > scale) {
            scale = f2;
        }
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * A null list gives null and an empty list gives ""; otherwise values are joined with commas
     * and no trailing comma, so [1, 2, 3] gives "1,2,3". A null element throws a
     * NullPointerException.
     */
    public static String joinIntegers(List<Integer> list) {
        String result;
        if (list == null) {
            result = null;
        } else {
            int size = list.size();
            if (size == 0) {
                result = "";
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < size; ) {
                    sb.append(Integer.toString(list.get(i).intValue()));
                    if (i < size - 1) {
                        sb.append(",");
                    }
                    i++;
                }

                result = sb.toString();
            }
        }
        return result;
    }

    /**
     * Copies the source's bytes through FileChannel.transferTo into a file of the same name inside
     * destDir, then deletes the source. FileOutputStream truncates any file already at the
     * destination.
     */
    public static void moveFile(File srcFile, File destDir) throws IOException {
        File destFile = new File(destDir, srcFile.getName());
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;
        try {
            //创建目标文件
            dstChannel = new FileOutputStream(destFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            //创建源文件
            srcChannel = new FileInputStream(srcFile).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            //删除源文件
            srcChannel.close();
            srcFile.delete();
            srcChannel.close();
            if (dstChannel != null) {
                dstChannel.close();
            }
        } catch (Throwable t) {
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        }
    }

    /**
     * The first decode reads only the image dimensions; an image narrower than minWidth yields
     * null and no bitmap is returned.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // The sample size comes from integer division of the long side by 720 for landscape or
        // 1280 for portrait images, so a 3000x2000 image decodes with inSampleSize 4. Square
        // images keep a ratio of 1.
        int ratio = 1;
        if (width > height && width > 720) {
            ratio = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            ratio = options.outHeight / 1280;
        }
        // Keeps inSampleSize at least 1 when the division gives zero.
        options.inSampleSize = (ratio > 0) ? ratio : 1;

        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Two nulls are equal and one null is not. Float.compare treats NaN as equal to NaN and 0.0 as
     * different from -0.0, unlike ==.
     */
    public static boolean floatEquals(Float fv1, Float fv2) {
        if (fv1 == null) {
            return (fv2 == null);
        } else if (fv2 == null) {
            return false;
        }

        return (0 == Float.compare(fv1, fv2));
    }

    /**
     * find the end index (exclusive) of the last non-whitespace character in given range of <tt>str</tt>,
     * or <tt>start</tt> if the range holds only whitespace
     *
     * @param start start index(include)
     * @param end   end index(exclude)
     */
    public static int lastNonWhitespaceEnd(String str, int start, int end) {
        // Only the five listed characters count as whitespace; for "ab  " with range 0 to 4 the
        // scan skips two spaces and returns 2.
        for (int index = end - 1; index >= start; index--) {
            switch (str.charAt(index)) {
                case ' ':
                case '\f':
                case '\n':
                case '\r':
                case '\t':
                    break;

                default:
                    return index + 1;
            }
        }
        return start;
    }

    public static byte[] base64Decode(String str) {
        final int IA[] = new int[0];
        int len = str.length();
        // An empty input returns an empty array before any table lookup.
        if (len == 0) {
            return new byte[0];
        }
        int sCur = 0;
        int sLen = len - 1;

        while (sCur < sLen && IA[str.charAt(sCur) & 0xff] < 0)
            sCur++;
        while (sLen > 0 && IA[str.charAt(sLen) & 0xff] < 0)
            sLen--;
        int numGroups = 0;
        if (str.charAt(sLen) == '=') {
            numGroups++;
            if (str.charAt(sLen - 1) == '=')
                numGroups++;
        }
        int sepCnt = 0;

        if (len > 76)
            sepCnt = str.charAt(76) != '\r' ? 0 : (sLen - sCur + 1) / 78;
        sepCnt <<= 1;
        int len2 = ((sLen - sCur + 1) - sepCnt) * 6 >> 3;
        int dLen = len2 - numGroups;
        byte dArr[] = new byte[dLen];
        int d = 0;
        int cc = 0;
        int eLen = dLen / 3 * 3;
        while (d < eLen) {
            int i1 = IA[str.charAt(sCur++)] << 18;
            int i2 = IA[str.charAt(sCur++)] << 12;
            int i3 = IA[str.charAt(sCur++)] << 6;
            int i4 = IA[str.charAt(sCur++)];
            int j = i1 | i2 | i3 | i4;
            dArr[d++] = (byte) (j >> 16);
            dArr[d++] = (byte) (j >> 8);
            dArr[d++] = (byte) j;
            if (sepCnt > 0 && ++cc == 19) {
                sCur += 2;
                cc = 0;
            }
        }
        if (d < dLen) {
            int i = 0;
            for (int j = 0; sCur <= sLen - numGroups; j++) {
                i |= IA[str.charAt(sCur++)] << 18 - j * 6;
            }
            int r = 16;
            do {
                if (d >= dLen)
                    break;
                dArr[d] = (byte) (i >> r);
                r -= 8;
                d++;
            } while (true);
        }
        return dArr;
    }

    /**
     * The key's default-charset bytes feed DESKeySpec, which needs at least 8 bytes and uses only
     * the first 8. The cipher requires the "BC" provider to be registered and applies zero-byte
     * padding in ECB mode. The output is standard Base64 with no line breaks.
     */
    public static String encryptDesBase64(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        // 创建密钥工厂，将DESKeySpec对象转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        byte[] bs = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 用密钥初始化Cipher对象
        cipher.init(1, securekey);
        byte[] encryptData = cipher.doFinal(bs);

        return Base64.getEncoder().encodeToString(encryptData);
    }

    /**
     * The key argument is used as its raw UTF-8 bytes and is not Base64-decoded. RC4 is a stream
     * cipher, so update returns one output byte per input byte.
     */
    public static byte[] rc4Encrypt(String pskBase64, String text) throws GeneralSecurityException, IOException {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(pskBase64.getBytes("UTF-8"), "RC4");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] finalBuf = cipher.update(text.getBytes("UTF-8"));
            return finalBuf;
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    /**
     * base64 convert
     *
     * @param data   the data would be converted.
     * @param result inputResult
     * @param mode   mode = 1 -> base64 encode; mode = 2 -> base64 decode
     */
    public static String base64Convert(String data, String result, int mode) {//返回值用于判断是否加密成功
        // Modes other than 1 or 2 throw even when the data is null or empty.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty data returns "" in both modes.
        if (data == null || data.length() == 0) {
            return "";
        }
        try {
            byte[] dataInBytes = null;
            if (mode == 1) {
                dataInBytes = data.getBytes();
            } else if (mode == 2) {
                // The standard decoder rejects malformed input with an exception, which the catch
                // below turns into "".
                dataInBytes = decoder.decode(data.getBytes());
            }
            // Input that decodes to zero bytes also returns "".
            if (dataInBytes == null || dataInBytes.length == 0) {
                return "";
            } else {
                if (mode == 1) {
                    // Encoding uses the platform default charset for the source text, and decoding
                    // rebuilds the string with that same charset.
                    return encoder.encodeToString(dataInBytes);
                } else if (mode == 2) {
                    return new String(dataInBytes);
                }
                return null;
            }
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * 是否全部由'.'构成。
     */
    private static boolean isDotOnly(char c, String s) {
        // Null or empty strings return false, so "" does not count as all dots.
        if (s == null || s.length() == 0) {
            return false;
        }
        int size = s.length();
        for (int i = 0; i < size; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


}
