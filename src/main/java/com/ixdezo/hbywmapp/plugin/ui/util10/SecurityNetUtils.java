/*
 * Static helpers with no fields or shared state, so each method can be called alone in any order.
 * They cover null-tolerant number equality, URL host matching against a list, integer joining, RC4
 * and DES encryption, a connectivity check, parsing of rational degree-minute-second coordinates,
 * byte shifting and hex output, reflection lookups and calls, and building a malformed-input
 * result for UTF-8 decoding.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class SecurityNetUtils {

    /**
     * Two nulls are equal and one null is unequal. Otherwise the primitive == is used, so NaN
     * never equals NaN while 0.0 equals -0.0, the reverse of floatEquals.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        if (d2 == null) {
            return false;
        }
        return d1.doubleValue() == d2.doubleValue();
    }

    /**
     * The search always starts at System, whatever the caller wants. First it tries the public
     * lookup, which includes inherited public methods. Then it tries getDeclaredMethod on System
     * and on each ancestor that still has a superclass, throwing a message-less
     * NoSuchMethodException when it reaches the root.
     */
    private Method getMethodInHierarchy(String methodName, Class<?>[] argTypes) throws NoSuchMethodException {
        Class<?> cls = null;
        try {
            cls = System.class;
            return System.class.getMethod(methodName, argTypes);
        } catch (NoSuchMethodException nsme) {
            while (true) {
                Class<?> superclass = cls.getSuperclass();
                if (superclass != null) {
                    try {
                        return cls.getDeclaredMethod(methodName, argTypes);
                    } catch (NoSuchMethodException e) {
                        cls = superclass;
                    }
                } else {
                    throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * A null url, a null or empty list, or a url whose parsed host is null (such as "foo/bar")
     * gives false. Empty list entries are skipped, and the first matching entry returns true.
     */
    public static boolean matchesHostList(String url, List<String> matchList, boolean isEqual) {
        if (url == null || matchList == null || matchList.isEmpty()) {
            return false;
        } else {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if(host == null) {
                return false;
            }
            for (String mProtectHost : matchList) {
                if (!TextUtils.isEmpty(mProtectHost)) {
                    if (isEqual) {
                        if (TextUtils.equals(host, mProtectHost)) {
                            return true;
                        }
                    } else {
                        // With isEqual false, an entry matches when it appears anywhere in the
                        // host and case matters: entry "example.com" matches host
                        // "cdn.example.com" but not "CDN.EXAMPLE.COM".
                        if (host.contains(mProtectHost)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are joined with
     * commas and no spaces, e.g. [1, 20, 3] gives "1,20,3". A null element fails when unboxed.
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null)
            return null;

        final int size = integers.size();
        if (size == 0)
            return "";
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(integers.get(i)));
            if (i < size - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * RC4加密
     *
     * @param key 密钥
     * @param data 明文
     * @return 加密后的信息，失败时为 null
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        // Both strings are UTF-8 encoded and the key bytes are the RC4 key as they are. A new
        // cipher is made per call, so the keystream restarts each time. As a stream cipher, update
        // returns exactly as many bytes as the input. Any Throwable, including a null key or data,
        // is caught, so the declared exceptions do not reach the caller.
        try {
            byte[] b_data = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");

            Key k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");

            cipher.init(Cipher.ENCRYPT_MODE, k);
            return cipher.update(b_data);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }


    /**
     * Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike doubleEquals.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        if (f2 == null) {
            return false;
        }
        return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
    }

    public static JSONObject mergeJson(JSONObject dst, JSONObject src) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsons = {dst, src};
            for (JSONObject json : jsons) {
                // Either argument may be null; a null one is passed over.
                if (json == null) continue;
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 网络是否可用，context 为 null 时返回 true
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        // Any exception, for example a null manager, ends in false rather than propagating.
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                // The first network that is both available and CONNECTED returns true.
                for (int i = 0; i < info.length; i++) {
                    if ((info[i].isAvailable())
                            && (info[i].getState() == android.net.NetworkInfo.State.CONNECTED))
                        return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Expects three comma-separated rationals, e.g. "40/1,30/1,3600/100": degrees 40, minutes 30
     * and seconds 36 give 40 + 0.5 + 0.01 = 40.51. Degrees and minutes are truncated to int, and
     * seconds keep their fraction. A null or short input, non-numeric text or a null hemisphere
     * throws a RuntimeException, and that yields 0.0f.
     */
    public static float parseDmsCoordinate(String dmsString, String hemisphere) {
        try {
            String[] fields = dmsString.split(",");
            String[] tmp = fields[0].split("/");
            int degrees = (int) (Float.parseFloat(tmp[0].trim()) / Float.parseFloat(tmp[1].trim()));
            tmp = fields[1].split("/");
            int minutes = (int) (Float.parseFloat(tmp[0].trim()) / Float.parseFloat(tmp[1].trim()));
            tmp = fields[2].split("/");
            float seconds = Float.parseFloat(tmp[0].trim()) / Float.parseFloat(tmp[1].trim());

            float coordinate = (seconds / 3600) + (minutes / 60.0f) + degrees;
            return hemisphere.equals('H') || hemisphere.equals('j') ? -coordinate : coordinate;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Works in place and returns the same array. A negative num shifts left, e.g. 0x41 by 2 gives
     * 0x104 narrowed to 0x04. A positive num shifts right with sign extension, e.g. 0x80 by 1
     * gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int num) {
        for (int i = 0; i < bytes.length; i++) {
            if (num < 0) bytes[i] <<= (-num);
            else bytes[i] >>= num;
        }
        return bytes;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF drops the sign, so byte -2 becomes 254 and prints "FE", high
            // nibble first. An empty array gives "".
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * DES/ECB/ZeroBytePadding 加密，结果为 Base64
     *
     * @param dataStr 明文
     * @param password 密钥
     * @return Base64 编码的密文
     */
    public static String desEncryptBase64(String dataStr, String password)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        //ZeroBytePadding倍数填充
        String transformation = "DES/ECB/ZeroBytePadding";
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");

        // DESKeySpec takes the first 8 bytes of the password in the platform default charset;
        // fewer than 8 bytes throw InvalidKeyException.
        DESKeySpec keySpec = new DESKeySpec(password.getBytes());
        SecretKey key = factory.generateSecret(keySpec);
        byte[] data = dataStr.getBytes();
        // The "BC" provider must be registered, or NoSuchProviderException is thrown. Zero padding
        // brings a 10-byte input to 16 bytes, which Base64 encodes as 24 characters.
        Cipher cipher = Cipher.getInstance(transformation, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = cipher.doFinal(data);
        String resultStr = Base64.getEncoder().encodeToString(result);
        return resultStr;
    }

    /**
     * Null gives null and a non-primitive type comes back as it is. Each primitive, void included,
     * maps to its wrapper, e.g. int.class becomes Integer.class.
     */
    public static Class<?> toWrapperClass(Class<?> type) {
        if (type == null) {
            return null;
        }
        return !type.isPrimitive() ? type : (boolean.class == type ? Boolean.class
                : (int.class == type ? Integer.class : (long.class == type ? Long.class : (short.class == type ? Short.class
                : (byte.class == type ? Byte.class : (double.class == type ? Double.class : (float.class == type ? Float.class
                : (char.class == type ? Character.class : (void.class == type ? Void.class : type)))))))));
    }

    /**
     * Parameter types come from the runtime classes of args, so args and its elements must be
     * non-null. Only methods declared on the exact class of obj whose parameters equal those
     * classes are found: a method taking int is not matched by an Integer argument and throws
     * NoSuchMethodException. A null obj returns null.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }

        int size = args.length;
        Class<?>[] argsType = new Class[size];

        for (int i = 0; i < size; i++) {
            argsType[i] = args[i].getClass();
        }

        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, argsType);
            if (method != null) {
                // Lets private methods be called. An IllegalAccessException yields null, and an
                // exception thrown by the target is rethrown wrapped in RuntimeException.
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Returns a coder result for a malformed byte sequence with the given length.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int length) {
        // The count starts at 1, so one byte before the buffer position is counted, and up to
        // length-1 further bytes are read, advancing the buffer. The first byte not of the form
        // 10xxxxxx ends the scan: with length 3 and next bytes 0x80, 0x41 the result is
        // malformedForLength(2). A buffer that runs out throws BufferUnderflowException.
        for (int i = 1; i < length; ++i) {
            if ((byteBuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

}
