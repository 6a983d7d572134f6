/*
 * Static and instance helpers for turning alternating arguments into a map, checking connectivity,
 * parsing fractions and joining integers, and for matching a URL host against a list. It also
 * covers MD5, hex and RC4 encoding, averaging a bitmap's bottom row, reading JSON from a Parcel
 * and building a malformed-input CoderResult. Several mirror helpers in CommonUtils in the same
 * package. The class has no fields, so the methods share no state and can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetCryptoUtils {
    /**
     * Reads args as key, value, key, value. An empty or odd-length array gives the immutable
     * Collections.emptyMap(), whose put throws UnsupportedOperationException. Otherwise a HashMap
     * is returned, and a repeated key keeps its last value: {"a", 1, "b", 2} gives {a=1, b=2}.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args) {
        int n = args.length;
        if (n == 0) {
            return Collections.emptyMap();
        }
        if (n % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(n * 2 / 3 + 1);
        Object t = null;
        for (int i = 0; i < n; i++) {
            try {
                if (i % 2 == 0) {
                    t = args[i];
                    continue;
                }
                map.put(t, args[i]);
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    /**
     * A null context is reported as connected. Otherwise returns true as soon as any network is
     * both available and CONNECTED. Any exception, such as a SecurityException when network-state
     * permission is absent, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return true;
        try {
            ConnectivityManager c = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = c.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
        } catch (Exception localException) {
        }
        return false;
    }


    /**
     * Same parsing as CommonUtils: "3/4" gives 0.75, and a missing '/', a zero denominator,
     * unparsable parts or null give defaultValue.
     */
    public double parseFractionOrDefault(String fractionString, double defaultValue) {
        if (fractionString == null) {
            return defaultValue;
        }
        try {
            int pos = fractionString.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double m = Double.parseDouble(fractionString.substring(pos + 1));
            if (m == 0) {
                return defaultValue;
            }
            double a = Double.parseDouble(fractionString.substring(0, pos));
            return a / m;
        } catch (NumberFormatException ignore) {
            return defaultValue;
        }
    }

    /**
     * Joins with commas and no spaces, so [1, 2, 3] gives "1,2,3". Null gives null, an empty list
     * gives "", and a null element throws NullPointerException on unboxing.
     */
    public static String joinIntegers(List<Integer> collection) {
        if (collection == null) {
            return null;
        }

        int len = collection.size();

        if (len == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (int idx = 0; idx < len; ++idx) {
            sb.append(Integer.toString(collection.get(idx).intValue()));
            if (idx < len - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Shifts each byte in place and returns the same array. A negative shift moves left by -shift
     * and drops high bits on narrowing, so 0x41 shifted by -1 gives 0x82 (-126). A positive shift
     * is sign-extending, so -128 shifted by 1 gives -64.
     */
    private static byte[] shiftBytes(byte[] bb, int shift) {
        for (int i = 0; i < bb.length; i++) {
            if (shift < 0) {
                bb[i] <<= -shift;
            } else {
                bb[i] >>= shift;
            }
        }
        return bb;
    }

    /**
     * Reads one string from the parcel; null, empty or invalid JSON gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }
    public static boolean hostMatches(String url, List<String> coll, boolean isExactlyEqual) {
        if (url == null || coll == null || coll.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String s : coll) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            if (isExactlyEqual) {
                if (TextUtils.equals(host, s)) {
                    return true;
                }
            } else {
                if (host.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same as CommonUtils.md5Hex: default-charset bytes, lowercase hex, two digits padded per
     * byte.
     */
    public static final String md5Hex(final String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] bb = md5.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : bb) {
            // negative bytes stay sign-extended and yield eight hex digits
            String hex = Integer.toHexString(~0 & b);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Reads pixels from the bottom row only and sums each ARGB channel separately. Each sum is
     * then divided by the width and the channels are packed back into one int. Requires a bitmap
     * at least one pixel wide and high.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        final int w = bitmap.getWidth();
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int x = 0; x < w - 1; x++) {
            int pixel = bitmap.getPixel(x, y);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += pixel & 0x000000FF;
        }
        return (a / w << 24) | (r / w << 16) | (g / w << 8) | (b / w);
    }

    private static void emptySynchronized(int[] data, Object[] d, int interval){
        if(data.length == 8){
            synchronized (Double.class){
            }
        } else if(data.length == 4){
            synchronized (Double.class){
            }
        }
    }
    /**
     * Any null argument makes this a no-op; a value that is not a JSONObject is put under key,
     * replacing any previous value.
     */
    private void putJsonValue(String key, Object value,JSONObject obj) throws JSONException {
        if (key == null || value == null || obj ==null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject child = (JSONObject)value;
            Iterator<String> iterator = child.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            obj.put(key, value);
        }
    }
    /**
     * Two uppercase hex characters per byte; masking with 0xFF maps negative bytes to 80 through
     * FF.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] data = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            data[i * 2] = hexChars[v >>> 4];
            data[i * 2 + 1] = hexChars[v & 0x0F];
        }
        return new String(data);
    }

    /**
     * RC4 over UTF-8 bytes with a fresh cipher per call, so the keystream restarts each time. Any
     * Throwable, including null arguments or an invalid key, gives null.
     */
    public static byte[] rc4Encrypt(String inputKey, String inputText)
            throws GeneralSecurityException, IOException {
        byte[] inputb = null;
        try {
            inputb = inputText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(inputKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] outputb = (byte[]) cipher.update(inputb);
            return outputb;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Two nulls are equal; == makes NaN unequal to itself and 0.0 equal to -0.0.
     */
    public static boolean doubleEquals(Double am, Double bm){
        if(am == null){
            return bm == null;
        } else {
            return bm != null &&
                    am.doubleValue() == bm.doubleValue();
        }
    }
    private Method findMethod(String name, Class[] argsArray)
            throws NoSuchMethodException {
        Class cls= System.class;
        for (;;) {
            // Tries the public lookup first, which includes inherited public methods, then the
            // class's own declared methods of any access.
            try {
                return cls.getMethod(name,argsArray);
            } catch (NoSuchMethodException e) {
                	/* fall back to declared methods */
            }
            try {
                return cls.getDeclaredMethod(name,argsArray);
            } catch (NoSuchMethodException e) {
                	/* not declared here either */
            }
            cls= cls.getSuperclass();
            if (cls == null) {
                throw new NoSuchMethodException();
            }
            if (cls != null) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Reads up to read - 1 bytes from the buffer's position, and each must match 10xxxxxx, tested
     * by masking with 0xC0 against 0x80. The first failure at step i returns a malformed length of
     * i; for example, read 3 with a bad second byte gives 2. If all bytes pass it returns read.
     * The position ends just past the last byte examined.
     */
    public static CoderResult malformedTrailingBytes(ByteBuffer inBuffer, int read) {
        for (int i = 1; i < read; i++){
            if ((inBuffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(read);
    }
}
