/*
 * Static helpers for reflective calls, MD5 hex digests, boxing primitive classes, URL host checks,
 * placeholder lists, whitespace trimming, hex decoding, byte concatenation, charset coder results,
 * RC4 and JPEG size reduction, plus one instance method that parses a fraction. There are no
 * fields, so the methods share no state and can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringCryptoUtils {
    /**
     * The lookup uses the arguments' runtime classes, so primitive or supertype parameters are not
     * matched. An IllegalAccessException gives null, and exceptions from the invoked method are
     * rethrown wrapped in a RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] params) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int len = params.length;
        Class<?>[] paramTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            paramTypes[i] = params[i].getClass();
        }
        try {
            Method method = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Each digest byte is written as two lowercase hex digits, zero-padded so 0x0A becomes "0a".
     * The result is always 32 characters long.
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(input.getBytes());
        byte[] hash = digest.digest();
        StringBuilder hexStr = new StringBuilder();
        for (byte b : hash) {
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexStr.append(hex);
        }
        return hexStr.toString();
    }

    /**
     * Reference classes are returned unchanged, and null gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                return Boolean.class;
            } else if (Integer.TYPE == clazz) {
                return Integer.class;
            } else if (Long.TYPE == clazz) {
                return Long.class;
            } else if (Short.TYPE == clazz) {
                return Short.class;
            } else if (Byte.TYPE == clazz) {
                return Byte.class;
            } else if (Double.TYPE == clazz) {
                return Double.class;
            } else if (Float.TYPE == clazz) {
                return Float.class;
            } else if (Character.TYPE == clazz) {
                return Character.class;
            } else if (Void.TYPE == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    /**
     * The text parsed is this object's toString(). For example, "3/4" gives 0.75. No slash, a zero
     * denominator or non-numeric parts give defaultValue. The denominator is parsed first, so a
     * zero is caught before dividing.
     */
    public double divideFractionString(String fractionStr, double defaultValue) {
        String str = toString();
        if (str == null) {
            return defaultValue;
        }
        try {
            int slashIndex = str.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(str.substring(slashIndex + 1));
            if (denominator == 0.0d) {
                return defaultValue;
            }
            double numerator = Double.parseDouble(str.substring(0, slashIndex));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Only the URL's host is compared, and empty list entries are skipped. When checkEquals is
     * false, a substring match is enough, so host "api.example.com" matches the entry
     * "example.com".
     */
    public static boolean matchesHostList(String url, List<String> hosts, boolean checkEquals) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String hostItem : hosts) {
            if (!TextUtils.isEmpty(hostItem)) {
                if (checkEquals) {
                    if (TextUtils.equals(host, hostItem)) {
                        return true;
                    }
                } else if (host.contains(hostItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Returns the index just past the last non-whitespace character, or start if the range is all
     * whitespace. For "ab  " with a range of 0 to 4, it returns 2.
     */
    public static int trimTrailingWhitespace(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Empty input, or a first character other than '(', returns false.
     */
    public static boolean isBalancedParens(String str) {
        if (str.length() == 0) {
            return false;
        }
        int openCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')') {
                int closeCount = openCount - 1;
                if (closeCount == 0 && i != str.length() - 1) {
                    return false;
                }
            }
            openCount++;
        }
        return openCount == 0;
    }

    /**
     * Reads two hex digits per byte and ignores an odd trailing character. Values above 0x7F wrap,
     * so "ff" becomes -1. A pair that is not hex throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexStr) {
        int len = hexStr.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = Integer.valueOf(hexStr.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Returns true only for a non-empty string made up entirely of '.' characters.
     */
    private static boolean isAllDots(char fillChar, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] combined = new byte[a.length + b.length];
        System.arraycopy(a, 0, combined, 0, a.length);
        System.arraycopy(b, 0, combined, a.length, b.length);
        return combined;
    }

    /**
     * OVERFLOW when dstEnd is non-zero and srcEnd - srcStart is at least dstEnd, for example 0, 10
     * and 8. A dstEnd of 0 always gives UNDERFLOW.
     */
    public static CoderResult encodeBufferResult(ByteBuffer src, int srcStart, int srcEnd, ByteBuffer dst, int dstStart, int dstEnd) {
        src.position(srcStart);
        dst.position(dstStart);
        if (dstEnd != 0 && srcEnd - srcStart >= dstEnd) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Any failure gives null instead of throwing.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Lowers the JPEG quality in steps of 10 until the bytes fit. The last attempt is returned
     * even if it is still too big, and the input bitmap is recycled.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSizeBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxSizeBytes) {
                baos.reset();
                quality -= 10;
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    private static void syncNoop(int[] intArray, Object[] objArray, int index) {
        if (intArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (intArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Reads numBytes - 1 bytes, advancing the buffer's position, and checks each one for the
     * 10xxxxxx continuation pattern. A mismatch at step i gives a malformed result of length i, so
     * with numBytes 3 a bad first byte gives length 1. If every byte passes, the length is
     * numBytes.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer buffer, int numBytes) {
        for (int i = 1; i < numBytes; i++) {
            if ((buffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(numBytes);
    }
}
