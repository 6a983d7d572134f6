/*
 * Static helpers that keep no state between calls: class and object comparison, DES and RC4
 * encryption, Base64 conversion, a connectivity check, string scanning, URI host matching, and
 * bitmap compression and scaling. Each method works on its own and none calls another. Several
 * methods catch failures themselves and return an empty string or null instead of throwing. The
 * two methods that take a Bitmap recycle it before returning, so a caller must not use that Bitmap
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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

public class AppUtils {
    /**
     * Maps a primitive Class to its wrapper, for example int.class to Integer.class and void.class
     * to Void.class; a non-primitive class or null is returned unchanged.
     */
    public static Class<?> primitiveToWrapper(final Class<?> cls) {
        Class<?> convertedClass = cls;
        if (cls != null) {
            if (cls.isPrimitive()) {
                if (Boolean.TYPE == cls) {
                    convertedClass = Boolean.class;
                } else if (Integer.TYPE == cls) {
                    convertedClass = Integer.class;
                } else if (Long.TYPE == cls) {
                    convertedClass = Long.class;
                } else if (Short.TYPE == cls) {
                    convertedClass = Short.class;
                } else if (Byte.TYPE == cls) {
                    convertedClass = Byte.class;
                } else if (Double.TYPE == cls) {
                    convertedClass = Double.class;
                } else if (Float.TYPE == cls) {
                    convertedClass = Float.class;
                } else if (Character.TYPE == cls) {
                    convertedClass = Character.class;
                } else if (Void.TYPE == cls) {
                    convertedClass = Void.class;
                }
            }
        }
        return convertedClass;
    }


    /**
     * Null equals only null; otherwise the result comes from a.equals(b), so the argument order
     * matters when a's equals is not symmetric.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * The key string is turned into bytes with the platform default charset; DESKeySpec uses its
     * first 8 bytes and throws InvalidKeyException if there are fewer than 8.
     */
    public static String desEncrypt(String plainData, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        //生成密钥
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = secretKeyFactory.generateSecret(desKeySpec);

        byte[] plainDataByteArray = plainData.getBytes();


        String paddingMode = "DES/ECB/ZeroBytePadding";
        // Needs a security provider registered under the name "BC", otherwise getInstance throws
        // NoSuchProviderException; zero-byte padding fills the last block with zeros up to a
        // multiple of 8 bytes.
        Cipher mCipher = Cipher.getInstance(paddingMode, "BC");
        mCipher.init(Cipher.ENCRYPT_MODE, securekey);
        // The ciphertext length is a multiple of 8, and it is returned as standard Base64 text.
        byte[] bytesCipher = mCipher.doFinal(plainDataByteArray);

        //转换为字符串

        return Base64.getEncoder().encodeToString(bytesCipher);


    }


    // flag 1 encodes the source to Base64, flag 2 decodes it.
    public static String base64Convert(String source, String targetCoding, int flag) {
        // The mode is checked before the null or empty test, so a wrong flag throws even for an
        // empty source.
        if (flag != 1 && flag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        byte[] result = null;
        String res = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Any Throwable, such as malformed Base64 input in mode 2, is swallowed and the initial
        // empty string is returned.
        try {
            if (source == null || source.length() == 0) {
                return "";
            }
            if (flag == 1) {
                // Encoding uses the platform default charset, both here and when decoded bytes
                // become a String in mode 2.
                result = source.getBytes();

            } else if (flag == 2) {

                result = decoder.decode(source.getBytes());
            }
            // Input that decodes to zero bytes yields an empty string.
            if (result == null || result.length == 0) {
                return "";
            }
            if (flag == 1) {
                res = encoder.encodeToString(result);
            } else if (flag == 2) {
                res = new String(result);
            }
        } catch (Throwable e) {

        }
        return res;
    }

    /**
     * A null context is reported as connected. Otherwise it returns true at the first network that
     * is both available and CONNECTED, and any exception while querying, such as a missing
     * permission, gives false.
     */
    public static boolean isNetworkAvailable(Context paramContext) {
        if (paramContext == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo n : info) {
                    if (n.isAvailable() && n.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static boolean isBalancedParens(String s) {
        if (s.length() == 0) {
            return false;
        }
        int nestLevel = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            // A string whose first character is not '(' is rejected at once.
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')') {
                if (nestLevel - 1 == 0) {
                    if (i != s.length() - 1) {
                        return false;
                    }
                }
            }
            nestLevel++;
        }
        return nestLevel == 0;
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // The mask is needed because Java bytes are signed: the byte -81 becomes 175, which
            // gives digits 'A' (175 >>> 4 = 10) and 'F' (175 & 0x0F = 15). Without the mask, >>>
            // on the negative int would give an index far outside the table.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Finds the first element whose runtime class equals objectToFind exactly, so instances of
     * subclasses do not match; null elements are skipped. Returns -1 for a null or empty array or
     * when nothing matches.
     */
    public static int indexOfClass(final Object[] array, final Class<?> objectToFind) {
        int index = -1;
        if (array != null && array.length != 0) {
            final int arraySize = array.length;
            for (int i = 0; i < arraySize; i++) {
                if (array[i] != null) {
                    if (array[i].getClass().equals(objectToFind)) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Returns the first index in [position, len) whose character is not one of the five listed
     * codes, or len if all of them are; len must not exceed str.length(), and position >= len
     * returns len at once.
     */
    public static int skipWhitespace(String str, int position, int len) {
        for (int index = position; index < len; index++) {
            char c = str.charAt(index);
            if (c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
                return index;
            }
        }
        return len;
    }

    /**
     * maxSize is in bytes. The bitmap is first compressed at quality 100, then the quality is
     * lowered through 90, 80 and so on down to 0.
     */
    public static byte[] compressToMaxSize(Bitmap src, long maxSize) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 字节数组输出流
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Lower the JPEG quality in steps of 10 until the data fits maxSize.
        while ((baos.toByteArray().length) > maxSize && options > 100 - 10 * 10) {

            // The reset discards the previous attempt so that the size check measures only the
            // latest encoding.
            baos.reset();
            options -= 10;
            src.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The source bitmap is recycled here, so the caller gets back only the JPEG bytes.
        if (!src.isRecycled()) {
            src.recycle();
        }

        return baos.toByteArray();
    }

    /**
     * Returns false for null or empty inputs and for URIs without a host, such as relative paths.
     * Null or empty entries in hosts are skipped.
     */
    public static boolean matchesHost(String sourceUri, List<String> hosts, boolean fullMatch) {
        if (sourceUri == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(sourceUri);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String targetHost : hosts) {
            if (TextUtils.isEmpty(targetHost)) {
                continue;
            }
            if (fullMatch) {
                if (TextUtils.equals(host, targetHost)) {
                    return true;
                }
            } else {
                // Partial matching is a substring test, so the host "a.b.com" matches the entry
                // "b.com" and also the entry "b".
                if (host.contains(targetHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    //RC4加密方法
    public static byte[] rc4Encrypt(String paramString1, String paramString2) throws GeneralSecurityException, IOException {
        byte[] str = null;
        try {

            byte[] dataBytes = paramString2.getBytes("UTF-8"); // 待加密字符串
            byte[] pass = paramString1.getBytes("UTF-8"); // 密匙
            Cipher cipher = Cipher.getInstance("RC4");
            Key secretKey = new SecretKeySpec(pass, "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            str = cipher.update(dataBytes);
        } catch (Throwable t) {
            String msg = t.getMessage();
        }
        return str;
    }

    public static Bitmap decodeScaledBitmap(Intent intent,
                                            int minWidth) {

        // An intent with no data URI yields null.
        Uri selectImageUri = intent.getData();
        if (selectImageUri == null) {
            return null;
        }

        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; the flag is
        // cleared so that the later decode loads the image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        if (bitmapWidth < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = null;
            }

            return bitmap;
        }
        int maxSize = 720;
        int scale = 1;
        // The sample size comes from integer division against a 720 limit for wide images and 1280
        // for tall ones. For example, a width of 2000 over a height of 1000 gives 2000 / 720 = 2,
        // and a width of 1000 over a height of 3000 gives 3000 / 1280 = 2. Square images keep
        // scale 1.
        if (bitmapWidth > bitmapHeight && bitmapWidth > maxSize) {
            scale = options.outWidth / maxSize;
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > 1280) {
            scale = options.outHeight / 1280;
        }
        // Division can give 0 when a dimension only just exceeds the limit, so scale is forced to
        // at least 1.
        options.inSampleSize = scale > 0 ? scale : 1;

        Bitmap bitmap = BitmapFactory.decodeFile("",
                options);
        return bitmap;
    }

    /**
     * Applies the larger of the two ratios to both axes, so the result keeps its aspect ratio and
     * covers at least sw by sh. For example, 100x200 scaled to 50x50 gives sx 0.5 and sy 0.25, so
     * 0.5 is used and the result is 50x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bm, float sw, float sh) {
        if (null == bm)
            return null;
        int oldWidth = bm.getWidth();
        int oldHeight = bm.getHeight();
        Matrix m = new Matrix();
        float sy = sh / oldHeight;
        float sx = sw / oldWidth;
        float x;
        if (sx > sy) {
            x = sx;
        } else {
            x = sy;
        }
        m.postScale(x, x);

        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, (int) oldWidth,
                (int) oldHeight, m, true);

        // The input bitmap is recycled after the scaled copy is made.
        if (!bm.isRecycled()) {
            bm.recycle();
        }
        return newbm;
    }

    /**
     * Shifts every byte in place and returns the same array: a negative cnt shifts left by -cnt,
     * otherwise it shifts right. The right shift keeps the sign, so 0x81 (-127) shifted right by 1
     * becomes -64, which is 0xC0. Each result is cut back to 8 bits.
     */
    private static byte[] shiftBytes(byte[] bytes, int cnt) {
        for (int i = 0; i < bytes.length; i++) {
            if (cnt < 0) {
                bytes[i] <<= -cnt;
            } else {
                bytes[i] >>= cnt;
            }
        }
        return bytes;
    }

}
