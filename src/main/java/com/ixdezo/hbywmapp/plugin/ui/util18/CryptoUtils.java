/*
 * Standalone static helpers that share no state and never call one another. They cover MD5 as
 * lowercase hex, DES and RC4 encryption of string bytes, hex parsing and formatting, comma-joining
 * of integers, and reflective calls to a declared method. They also place spans on text, check
 * network connectivity, scan for whitespace and brackets, and position ByteBuffers while reporting
 * a CoderResult. Each result depends only on the arguments and platform services, so no call order
 * matters.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CryptoUtils {
    /**
     * Hashes the text's bytes in the platform default charset and writes each of the 16 digest
     * bytes as two lowercase hex digits, so the result is always 32 characters. The & 255 mask
     * stops sign extension, so -1 gives "ff".
     */
    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.update(text.getBytes());
        byte[] digest = instance.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : digest) {
            String hex = Integer.toHexString(b & 255);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. The DES key comes from the first 8 bytes of the key string,
     * and fewer bytes raise InvalidKeyException. The "BC" provider must be registered. The ECB
     * ciphertext, with zero-byte padding, is returned as Base64.
     */
    public static String desEncrypt(String plain, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = plain.getBytes();
        Cipher instance = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        instance.init(1, secretKey);
        return Base64.getEncoder().encodeToString(instance.doFinal(bytes));
    }

    /**
     * A start of -1 becomes 0. Only when the text reaches start + 10 are seven spans, looked up at
     * index start, set over pieces of 2, 1, 2, 1, 2, 1 and 1 characters. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. context is not read.
     */
    public static SpannableString applySpans(String text, int start, Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spannable = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        if (spannable.length() >= end) {
            spannable.setSpan(spans.get(start), start, start + 2, 33);
            spannable.setSpan(spans.get(start), start + 2, start + 3, 33);
            spannable.setSpan(spans.get(start), start + 3, start + 5, 33);
            spannable.setSpan(spans.get(start), start + 5, start + 6, 33);
            spannable.setSpan(spans.get(start), start + 6, start + 8, 33);
            spannable.setSpan(spans.get(start), start + 8, start + 9, 33);
            spannable.setSpan(spans.get(start), start + 9, end, 33);
        }
        return spannable;
    }

    /**
     * Writes uppercase hex, high nibble first, so {10, -1} gives "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexDigits = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int index = i * 2;
            hexChars[index] = hexDigits[value >>> 4];
            hexChars[index + 1] = hexDigits[value & 15];
        }
        return new String(hexChars);
    }

    /**
     * A null list gives null, an empty one gives "", and [4, 5] gives "4,5". A null element throws
     * when intValue() is called.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(Integer.toString(((Integer) list.get(i)).intValue()));
            if (i < size - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Looks up a method declared on the target's own class, not an inherited one, whose parameter
     * types equal the runtime classes of args. So a method taking int won't match an Integer
     * argument, and NoSuchMethodException escapes. A null args array or null element throws
     * NullPointerException. setAccessible lets private methods be called. IllegalAccessException
     * gives null, and an exception thrown by the method comes back wrapped in a RuntimeException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int length = args.length;
        Class[] paramTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            paramTypes[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (declaredMethod == null) {
                return null;
            }
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(target, args);
        } catch (IllegalAccessException ignored) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Null arguments are skipped, and each key is read without being stored. result is returned as
     * created, unless an exception makes the method return null.
     */
    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject json : new JSONObject[]{first, second}) {
                if (json != null) {
                    Iterator keys = json.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * True only for a non-empty word made up entirely of '.'. c is not read.
     */
    private static boolean isDotsOnly(char c, String word) {
        if (word == null || word.length() == 0) {
            return false;
        }
        int length = word.length();
        for (int i = 0; i < length; i++) {
            if (word.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Fails on empty text or a first character other than '('. After that, a ')' seen while count
     * is 1 fails unless it is the last character. count grows once per character, and the result
     * needs it to be 0.
     */
    public static boolean isBalancedBrackets(String text) {
        if (text.length() == 0) {
            return false;
        }
        int i = 0;
        int count = 0;
        while (i < text.length()) {
            char charAt = text.charAt(i);
            if (i == 0) {
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && count - 1 == 0 && i != text.length() - 1) {
                return false;
            }
            count++;
            i++;
        }
        return count == 0;
    }

    /**
     * For example, "1f" gives {31}. An odd final character is dropped, and non-hex digits throw
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int offset = i * 2;
            bytes[i] = Integer.valueOf(hex.substring(offset, offset + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Runs RC4 over the UTF-8 bytes of data, keyed by the UTF-8 bytes of key, and init mode 1 is
     * ENCRYPT_MODE. Any Throwable is caught and null is returned instead of an exception.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher instance = Cipher.getInstance("RC4");
            instance.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return instance.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * "connectivity" is Context.CONNECTIVITY_SERVICE. A null context counts as connected. An
     * exception, or no network that is both available and connected, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Moves both buffers to the given positions. It returns OVERFLOW when maxLength is non-zero
     * and at least maxLength bytes lie between srcPosition and srcLimit, and UNDERFLOW otherwise.
     * For example, positions 5 to 9 with maxLength 4 give OVERFLOW.
     */
    public static CoderResult encodeResult(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int maxLength) {
        src.position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        return (maxLength != 0 && srcLimit - srcPosition >= maxLength) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Only an exact runtime-class match counts, and null elements are skipped. A null array, an
     * empty array or no match gives -1.
     */
    public static int indexOfClass(Object[] array, Class cls) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] != null && array[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Codes 9, 10, 12 and 13 are tab, line feed, form feed and carriage return. Returns one past
     * the last non-whitespace character in [start, end), or start if there is none. For example,
     * "x  " with 0 and 3 gives 1.
     */
    public static int skipWhitespaceBackward(String s, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char charAt = s.charAt(i);
            if (!(charAt == 9 || charAt == 10 || charAt == 12 || charAt == 13 || charAt == ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Reads length - 1 bytes from the buffer's current position, moving it forward, and checks
     * that each byte has the UTF-8 continuation form 10xxxxxx (mask 192, value 128). The first
     * failing byte at step i gives malformedForLength(i). When every byte passes, the result is
     * malformedForLength(length). Too few remaining bytes throw BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }
}
