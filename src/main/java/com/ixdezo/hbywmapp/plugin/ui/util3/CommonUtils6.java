/*
 * Static helpers with no shared state, grouped loosely by topic: host allow-list checks, null-safe
 * equality, JPEG size reduction and bitmap scaling, MD5 and DES output as hex or Base64 text,
 * UTF-8 style continuation-byte checks, whitespace skipping, and reflection helpers for classes.
 * The only call between members is isHostAllowed delegating its non-strict comparison to
 * isSameOrSubdomain. compressBitmap and scaleBitmap recycle the bitmap they are given, so callers
 * must not touch it afterwards. parseRatio is the only instance method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class CommonUtils6 {
    /**
     * Darkens an RGB colour by the factor 1 - alpha/255, rounds each channel to the nearest
     * integer and forces full opacity. For example, 0x00FF8040 with alpha 51 gives a factor of
     * 0.8, so the channels become 204, 102 and 51, and the result is 0xFFCC6633.
     */
    private static int applyAlpha(int color, int alpha) {
        float colorFactor = 1.0f - (alpha / 255.0f);
        double r = ((color >> 16) & 0xFF) * colorFactor;
        double g = ((color >> 8) & 0xFF) * colorFactor;
        double b = (color & 0xFF) * colorFactor;
        return (int) (b + 0.5) | ((int) (r + 0.5) << 16) | 0xff000000 | ((int) (g + 0.5) << 8);
    }
    /**
     * Returns false for a null URL, a null or empty list, or a URL with no host. Empty entries in
     * the list are skipped. Strict mode needs an exact, case-sensitive host match. Otherwise
     * isSameOrSubdomain decides, ignoring case.
     */
    public static boolean isHostAllowed(String urlStr, List<String> allowedHosts, boolean strictCompare) {
        if (null == urlStr || null == allowedHosts || allowedHosts.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(urlStr);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String allowedHost : allowedHosts) {
            if (!TextUtils.isEmpty(allowedHost)) {
                if (strictCompare) {
                    if (TextUtils.equals(host, allowedHost)) {
                        return true;
                    }
                } else {
                    if (isSameOrSubdomain(host, allowedHost)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
    /**
     * Both strings are lower-cased with Locale.ROOT, so the result does not depend on the device
     * locale. "example.com" matches "example.com" and "a.example.com" but not "badexample.com". A
     * leading dot, as in ".example.com", matches any subdomain and also the bare "example.com".
     */
    private static boolean isSameOrSubdomain(String host, String allowedHost) {
        String h = host.toLowerCase(java.util.Locale.ROOT);
        String a = allowedHost.toLowerCase(java.util.Locale.ROOT);
        if (a.startsWith(".")) {
            return h.endsWith(a) || h.equals(a.substring(1));
        }
        return h.equals(a) || h.endsWith("." + a);
    }
    /**
     * Two nulls are equal and one null is unequal. Float.compare treats NaN as equal to NaN and
     * 0.0f as different from -0.0f.
     */
    public static boolean isFloatEqual(Float a, Float b) {
        if (a == null) return b == null;
        if (b == null) return false;
        return Float.compare(a, b) == 0;
    }
    /**
     * Returns null for a null bitmap. Otherwise it starts at JPEG quality 100 and lowers it by 10
     * until the output fits maxSize.
     */
    public static byte[] compressBitmap(Bitmap bmp, long maxSize) {
        byte[] jpegByteArray = null;
        if (bmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int m = 100;
            bmp.compress(Bitmap.CompressFormat.JPEG, m, baos);
            // Quality goes 100, 90, down to 0 and then stops. If the output is still larger than
            // maxSize at quality 0, that last output is returned anyway.
            while (m > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                m -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, m, baos);
            }
            // The input bitmap is recycled here, so the caller loses it even though only the bytes
            // are returned.
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            jpegByteArray = baos.toByteArray();
        }
        return jpegByteArray;
    }
    /**
     * Reads up to extraBytes - 1 bytes from the buffer, and each one must look like a continuation
     * byte (top two bits 10). The first byte that fails sets the malformed length to its 1-based
     * position. For example, with extraBytes 3 and a first byte of 0x41 the result is
     * malformedForLength(1). If every byte passes, the length is extraBytes.
     */
    public static CoderResult checkMalformed(ByteBuffer in, int extraBytes) {
        for (int i = 1; i < extraBytes; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(extraBytes);
    }
    /**
     * Unlike isFloatEqual, this compares with ==, so NaN never equals NaN and 0.0 equals -0.0.
     */
    public static boolean isDoubleEqual(Double a, Double b) {
        if (a == null) return b == null;
        if (b == null) return false;
        return a.doubleValue() == b.doubleValue();
    }
    // Walks the keys of both objects; the returned object stays empty.
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        // Any exception while walking the keys returns null instead of an object.
        try {
            JSONObject result = new JSONObject();
            JSONObject[] obj = new JSONObject[] {first, second};
            for (int i = 0, total = obj.length; i < total; ++i) {
                JSONObject source = obj[i];
                if(source != null) {
                    for (Iterator<String> it = source.keys(); it.hasNext();) {
                        it.next();
                    }
                }
            }

            return result;

        } catch(Exception e) {
            return null;
        }
    }
    /**
     * Returns true only for a non-empty string made up entirely of '.', such as "." or "..". Null
     * or empty input gives false.
     */
    private static boolean isDotsOnly(char oneCodepointIfSurrogatePair, String ocn) {
        if (ocn == null || ocn.length() == 0) {
            return false;
        }

        for (int i = 0, total = ocn.length(); i < total; ++i) {
            if (ocn.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    /**判断网络是否连接
     *需要权限 <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected, while any exception during the lookup is
        // reported as not connected.
        if (context == null) return true;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                // Connected means at least one network is both available and in the CONNECTED
                // state.
                for (NetworkInfo ni : networkInfos) {
                    if (ni.isAvailable() &&
                            ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

        } catch(Exception e) {
            return false;
        }

        return false;
    }
    /**
     * Returns the index of the first character in [ip, iend) that is not one of the five ASCII
     * whitespace characters, or iend if there is none. For example, "  ab" with ip 0 and iend 4
     * returns 2.
     */
    public static int skipWhitespace(String str, int ip, int iend) {
        for (int i = ip; i < iend; ++i) {
            char c = str.charAt(i);
            switch (c) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    continue;
                default:
                    return i;
            }
        }
        return iend;
    }
    /**
     * Matches on exact runtime class, so a subclass instance does not match its superclass. Null
     * elements are skipped, and -1 means no match or an empty array.
     */
    public static int indexOfClass(Object[] array, Class<?>type) {
        if (null == array || array.length==0){
            return -1;
        }
        int size=array.length;
        for(int i=0;i<size;i++){
            if (array[i] != null && array[i].getClass().equals(type)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * MD5加密
     * @param plainText 明文
     * @return 密文
     * @throws NoSuchAlgorithmException
     */
    public static final String md5Hex(String plainText) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently on
        // devices with different defaults.
        digest.update(plainText.getBytes());

        byte messageDigest[] = digest.digest();
        // Create Hex String
        StringBuilder hexString = new StringBuilder();
        for (byte b : messageDigest) {
            // Each byte is masked to 0..255 and left-padded to two lowercase hex digits. For
            // example, 0x0A becomes "0a", so the result is always 32 characters.
            String h = Integer.toHexString(0xFF & b);
            while (h.length() < 2)
                h = "0" + h;
            hexString.append(h);
        }
        return hexString.toString();
    }
    /**
     * 转换bytes为十六进制String
     * @param bytes
     * @return
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * Maps each primitive class to its wrapper, for example int.class to Integer.class.
     * Non-primitive classes are returned unchanged, and null stays null.
     */
    public static Class<?> wrapPrimitiveClass(Class<?> primitive) {
        if (primitive == null) {
            return null;
        }
        if (primitive.isPrimitive()) {
            if (Boolean.TYPE == primitive) {
                return Boolean.class;
            } else if (Integer.TYPE == primitive) {
                return Integer.class;
            } else if (Long.TYPE == primitive) {
                return Long.class;
            } else if (Short.TYPE == primitive) {
                return Short.class;
            } else if (Byte.TYPE == primitive) {
                return Byte.class;
            } else if (Double.TYPE == primitive) {
                return Double.class;
            } else if (Float.TYPE == primitive) {
                return Float.class;
            } else if (Character.TYPE == primitive) {
                return Character.class;
            } else if (Void.TYPE == primitive) {
                return Void.class;
            }
        }
        return primitive;
    }
    /**
     * 通过DES算法对数据进行加密
     * @param datasource - 数据源
     * @param password - 密码钥匙，至少8字节
     * @return : String - 返回BASE64编码的字符串
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     */
    public static  String desEncrypt(String datasource, String password)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the password's default-charset bytes and throws
        // InvalidKeyException if there are fewer than 8.
        SecretKey deskey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(password.getBytes()));
        byte[] bt = datasource.getBytes();
        // Requests the provider registered as "BC" by name, so NoSuchProviderException is thrown
        // where it is not installed. ECB with zero-byte padding fills the last block with zero
        // bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bt));
    }
    /**
     * Null-safe equality in which two nulls count as equal.
     */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 比率
     * @param fullFuzzyValue
     * @param defaultValue
     * @return
     */
    public double parseRatio(String fullFuzzyValue, double defaultValue) {
        String value = toString();
        if (value == null) return defaultValue;

        double result = defaultValue;
        try {
            // Splits at the first "/". For "3/4" the result is 3 / 4 = 0.75.
            int indexDiv = value.indexOf("/");
            // No slash, a zero divisor or an unparsable number all leave the result at
            // defaultValue.
            if (indexDiv == -1) return defaultValue;

            double div = Double.parseDouble(value.substring(indexDiv + 1));

            if (div == 0) { /// Divide by zero
                return defaultValue;
            }

            result = Double.parseDouble(value.substring(0, indexDiv)) / div;

        } catch (NumberFormatException e) {
        }
        return result;
    }
    /**
     * Takes the larger of the two ratios so that the output covers both target dimensions while
     * keeping the aspect ratio. For a 200x100 bitmap with a 100x100 target, the ratios are 0.5 and
     * 1.0, so the scale is 1.0 and the output stays 200x100.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) return null;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float scaleY = targetHeight / height;
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(
                bitmap, 0, 0, (int)width, (int)height, matrix, true);

        // The source bitmap is recycled once the scaled copy exists. Callers must use only the
        // returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }


}
