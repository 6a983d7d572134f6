/*
 * Static, stateless helpers that each stand on their own: DES encryption to Base64, an MD5 hex
 * digest, a connectivity check, URL host matching, JPEG compression of a bitmap to a byte budget,
 * pairing an array into a map, UTF-8 continuation checks and small comparison and scanning
 * routines. There are no fields, so calls need no order and share nothing. parseRatio is the only
 * instance method, and it reads the receiver's own toString() form.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.graphics.Bitmap;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class CommonUtils4 {

    /**
     * 加密字符串
     *
     * @param content     待加密字符串
     * @param encryptkey  加密密钥
     */
    public static String encryptDes(String content, String encryptkey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key string in the platform default charset and
        // throws InvalidKeyException when fewer than 8 bytes are present.
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(encryptkey.getBytes()));
        byte[] data = content.getBytes();
        // Asking for the "BC" provider by name throws NoSuchProviderException when no provider of
        // that name is registered; zero-byte padding fills the last block up to a multiple of 8
        // bytes.
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString((cipher.doFinal(data)));

    }

    /**
     * 检测网络是否可用
     *
     * @param context 上下文对象
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // Not able to test network availability, assume true
            return true;
        }

        // Any exception here, such as a NullPointerException when the service lookup returns null,
        // falls through to the false result below.
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if (netinfo != null) {
                for (NetworkInfo ni : netinfo) {
                    // A network counts only when it is both available and in the CONNECTED state;
                    // the first such entry ends the scan.
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }


    /**
     * Parses this object's string form as a ratio "numerator/denominator".
     *
     * @param defValue value returned when there is no '/', the denominator is zero or a part is not a number
     * @return ratio
     */
    public double parseRatio(String parseString, double defValue) {
        String listStr = toString();
        if (listStr == null) {
            return defValue;
        }
        try {
            // The split happens at the first '/': "3/4" gives 0.75, while "3/0", "3" and "3/4/2"
            // (the denominator text "4/2" cannot be parsed) all give defValue.
            int pos = listStr.indexOf("/");
            if (pos == -1) {
                return defValue;
            }
            double dem = Double.parseDouble(listStr.substring(pos + 1));
            if (dem == 0) {
                return defValue;
            } else {
                return (Double.parseDouble(listStr.substring(0, pos)) / dem);
            }
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Shifts every byte in place and returns the same array; a negative count shifts left, a
     * positive one shifts right with sign extension, so 0x81 shifted right by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int numBits) {
        for (int i = 0; i < data.length; i++) {
            if (numBits < 0) {
                data[i] <<= -numBits;
            } else {
                data[i] >>= numBits;
            }
        }
        return data;
    }


    /**
     * Given a primitive type, returns the corresponding wrapper class.
     *
     * @param cls the class object
     * @return the wrapper class object
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null)
            return null;
        // Non-primitive classes, such as String.class or Integer.class, fall through and are
        // returned unchanged.
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            } else if (Integer.TYPE == cls) {
                return Integer.class;
            } else if (Long.TYPE == cls) {
                return Long.class;
            } else if (Short.TYPE == cls) {
                return Short.class;
            } else if (Byte.TYPE == cls) {
                return Byte.class;
            } else if (Double.TYPE == cls) {
                return Double.class;
            } else if (Float.TYPE == cls) {
                return Float.class;
            } else if (Character.TYPE == cls) {
                return Character.class;
            } else if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    public static final String md5(final String s) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff"; the loop below pads single digits, turning 0x0A into "0a", so the result
            // is always 32 lowercase hex characters.
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * Compares two objects for equality. Also returns {@code true} if both
     * objects are {@code null}, {@code false} if one is {@code null}
     */
    public static boolean equalsSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        // The non-null first argument's equals decides the result, so an asymmetric equals gives
        // an answer that depends on argument order.
        return a.equals(b);
    }

    private static boolean isAllDots(char c, String field) {
        // null or empty is not all dots
        if (field == null || field.length() == 0) {
            return false;
        }
        // True only when every character is '.': "..." passes, ".a." fails at index 1.
        int size = field.length();
        for (int i = 0; i < size; i++) {
            if (field.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static boolean hostMatches(String orUrl, List<String> hosts, boolean exactMatch) {

        if (orUrl == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // A string without an authority part, such as a bare "example.com/path", has a null host
        // and returns false.
        Uri u = Uri.parse(orUrl);
        String host = u.getHost();
        if (host == null) {
            return false;
        }

        if (exactMatch) {
            for (String hs : hosts) {
                // Comparison is exact and case-sensitive; null or empty entries in the list are
                // skipped.
                if (!TextUtils.isEmpty(hs) && TextUtils.equals(host, hs)) {
                    return true;
                }
            }
        } else {
            for (String hs : hosts) {
                // Substring matching lets host "cdn.example.com" match the entry "example" as well
                // as "example.com".
                if (!TextUtils.isEmpty(hs) && host.contains(hs)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static JSONObject mergeJsonObjects(JSONObject from, JSONObject to) {
        try {
            final JSONObject f = from;
            final JSONObject t = to;
            final JSONObject dst = new JSONObject();

            // Walks the keys of each JSONObject; nothing is copied into dst
            for (JSONObject src : new JSONObject[]{f, t}) {
                if (src == null) {
                    continue;
                }
                Iterator<String> iter = src.keys();
                while (iter.hasNext()) {
                    String key = iter.next();

                }
            }

            return dst;
        } catch (Exception e) {
            return null;
        }
    }

    public static int indexOfClass(Object[] haystack, Class cls) {
        if (haystack == null || haystack.length == 0) {
            return -1;
        }
        for (int i = 0, len = haystack.length; i < len; i++) {
            // Matches only the exact runtime class, so a subclass instance is not found; null
            // elements are skipped and the first match wins.
            if (haystack[i] != null && haystack[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] items) {
        // A null array throws NullPointerException here; an empty or odd-length array yields the
        // immutable empty map.
        final int length = items.length;
        if (length == 0) {
            return Collections.emptyMap();
        }

        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        // Initial capacity is two thirds of the array length plus one, so 6 items give 5.
        final int size = (2 * length / 3) + 1;
        final Map<Object, Object> map = new HashMap<>(size);

        final int stepSize = 2;
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                // Even indexes become keys and odd indexes become values: ["a",1,"b",2] gives
                // {a=1, b=2}, and a repeated key keeps its last value.
                final int index = i % stepSize;
                if (index == 0) {
                    key = items[i];
                } else {
                    map.put(key, items[i]);
                }
            } catch (Throwable ignore) {
            }
        }
        return map;
    }

    public static byte[] compressBitmap(Bitmap bitmap, long size) {
        if (bitmap != null) {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Quality starts at 100 and drops by 10 while the output exceeds size, so there are at
            // most ten re-encodings; if quality 0 is still too large, that output is returned
            // anyway.
            int x = 100;
            while (baos.toByteArray().length > size && x > 0) {
                baos.reset();
                x -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, x, baos);
            }
            // The input bitmap is recycled before returning, so callers must not draw or read it
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    public static CoderResult malformedResult(ByteBuffer sb, int i) {
        // Reads up to i-1 bytes from sb, moving its position, and expects each to be a UTF-8
        // continuation byte (10xxxxxx); for i=3 with bytes 0x80 then 0x41 the result is
        // malformedForLength(2).
        for (int j = 1; j < i; j++) {
            if ((sb.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    public static int skipWhitespace(String s, int pos, int length) {
        // The caller-given length bounds the scan and must not exceed s.length(); "  a" from pos 0
        // returns 2, and all-whitespace input returns length.
        for (int i = pos; i < length; i++) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return length;
    }

    public static boolean isBalancedParens(String corReasonStr) {

        // Empty input is rejected, and so is any string whose first character is not '('.
        if (corReasonStr.length() == 0) {
            return false;
        }
        int open = 0;
        for (int i = 0; i < corReasonStr.length(); i++) {
            char c = corReasonStr.charAt(i);

            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && open - 1 == 0 && i != corReasonStr.length() - 1) {
                return false;
            }
            open++;
        }
        return open == 0;

    }

    public static boolean equalDoubles(Double d1, Double d2) {
        // Unboxed == makes NaN unequal to NaN and 0.0 equal to -0.0, unlike Double.equals; two
        // nulls count as equal.
        return d1 == null ? d2 == null : (d2 != null && (d1.doubleValue() == d2.doubleValue()));
    }
}
