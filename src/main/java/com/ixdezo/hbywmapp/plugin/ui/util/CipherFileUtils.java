/*
 * Collects unrelated helpers for moving a file through NIO channels, matching URL hosts, building
 * comma-separated question-mark lists, working on hex strings and byte arrays, DES encryption to
 * Base64, mapping primitives to wrapper classes, parsing fractions and checking charset-decoder
 * state. There are no fields and no method calls another, so each can be used alone and in any
 * order. Some methods change their arguments: shiftBytes rewrites the given array, and the coder
 * checks move buffer positions.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CipherFileUtils {

    /**
     * Moves sourceFile into targetDir under the same name by copying it with
     * FileChannel.transferTo and then deleting the source. Any Throwable in the main block,
     * including failure to open the source, is caught and only leads to closing the channels, so
     * the caller gets no exception for it; an IOException can still come from those close calls.
     */
    public static void copyFile(File sourceFile, File targetDir) throws IOException {
        File target = new File(targetDir, sourceFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            try {
                // Opening the target is wrapped on its own, so a failure leaves outChannel null
                // instead of leaving the method; transferTo then throws, the outer catch runs, and
                // the delete is never reached.
                outChannel = new FileOutputStream(target).getChannel();
            } catch (Throwable t) {
                // ignore
            }

            inChannel = new FileInputStream(sourceFile).getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            sourceFile.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable t) {
            // Cleanup closes only the channels that were opened; an IOException thrown here goes
            // to the caller.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Tries System.getMethod first, which finds public methods, then getDeclaredMethod on System
     * itself; if both miss, it throws a NoSuchMethodException with no message.
     */
    private Method findMethodInHierarchy(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            Class<?> clazz = System.class;
            try {
                return System.class.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                // fall back to the declared methods of System
            }

            while (true) {
                try {
                    return clazz.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException e) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                    throw new NoSuchMethodException();
                }
            }

        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Shifts every byte in place and returns the same array. A negative distance shifts left by
     * its size; zero or positive does an arithmetic right shift that copies the sign bit. For
     * example, -127 with distance 1 gives -64, and with distance -1 gives -254, which the byte
     * cast wraps to 2.
     */
    private static byte[] shiftBytes(byte[] data, int distance) {
        for (int i = 0; i < data.length; ++i) {
            if (distance < 0) {
                data[i] = (byte) (data[i] << -distance);
            } else {
                data[i] = (byte) (data[i] >> distance);
            }
        }

        return data;
    }

    /**
     * A null key, value or target returns with nothing changed; a value that is not a JSONObject
     * is stored with JSONObject.put, which replaces any entry already under key.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null) {
            return;
        }
        if (json == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            json.put(key, value);
            return;
        }

        Iterator<String> iterator = ((JSONObject) value).keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    /**
     * Puts commas only between marks, so count 3 appends "?,?,?" and a count of zero or less
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Takes the host from Uri.parse and checks each non-empty entry. Exact mode needs equal
     * strings, otherwise a substring is enough: host "a.b.c" matches entry "b" only when exact is
     * false. A null url, a null or empty list, or a URL with no host returns false.
     */
    public static boolean matchesHostList(String url, List<String> hosts, boolean exact) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }

            for (String item : hosts) {
                if (!TextUtils.isEmpty(item)) {
                    if (exact) {
                        if (TextUtils.equals(host, item)) {
                            return true;
                        }
                    } else if (host.contains(item)) {
                        return true;
                    }
                }
            }

            return false;
        }

        return false;
    }

    /**
     * Two nulls count as equal; otherwise a.equals(b) decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }

        return a.equals(b);
    }

    /**
     * Reads expected - 1 bytes from the buffer and moves its position past them. Each must have
     * the UTF-8 continuation form 10xxxxxx: the top two bits, masked with 192, must equal 128. The
     * first byte that fails gives malformedForLength(i), where i bytes come before it in the
     * sequence; with expected 3, a bad second read gives length 2. If every byte passes, the
     * result is still malformed for the full expected length.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer buffer, int expected) {
        for (int i = 1; i < expected; ++i) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(expected);
    }

    /**
     * DESKeySpec uses the first 8 default-charset bytes of key and throws InvalidKeyException if
     * there are fewer. The text is encrypted in ECB mode with zero-byte padding from the "BC"
     * provider; init mode 1 is Cipher.ENCRYPT_MODE. A 5-byte text pads to one 8-byte block, which
     * Base64 turns into 12 characters. If that provider is not installed, getInstance throws
     * NoSuchProviderException.
     */
    public static String desEncryptBase64(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] data = text.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

    /**
     * Each output byte comes from two hex digits, and integer division of the length drops an odd
     * last digit. "7f80" gives {127, -128} because byteValue keeps only the low 8 bits of 128. A
     * pair that is not hex throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hex) {
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; ++i) {
            int start = i * 2;
            result[i] = Integer.valueOf(hex.substring(start, start + 2), 16).byteValue();
        }

        return result;
    }

    /**
     * null returns null and a class that is not primitive comes back unchanged; each primitive,
     * void included, maps to its wrapper, so int.class gives Integer.class.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }

        if (!clazz.isPrimitive()) {
            return clazz;
        }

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
        } else {
            return Void.TYPE == clazz ? Void.class : clazz;
        }
    }

    /**
     * An empty string, or one whose first character is not '(', returns false at once.
     */
    public static boolean isWrappedInParens(String expression) {
        if (expression.length() == 0) {
            return false;
        }

        int level = 0;
        for (int i = 0; i < expression.length(); ++i) {
            char current = expression.charAt(i);
            if (i == 0) {
                if (current != '(') {
                    return false;
                }
            } else if (current != '(' && current == ')' && level - 1 == 0 && i != expression.length() - 1) {
                return false;
            }
            ++level;
        }

        return level == 0;
    }

    /**
     * Sets both buffers to the given positions, then returns OVERFLOW when required is nonzero and
     * fits in inLimit - inPos, otherwise UNDERFLOW: inPos 4, inLimit 10 and required 3 give
     * OVERFLOW, and required 0 gives UNDERFLOW. The Buffer cast makes the call go to
     * Buffer.position(int) rather than a ByteBuffer override.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer input, int inPos, int inLimit, ByteBuffer output,
                                                   int outPos, int required) {
        ((Buffer) input).position(inPos);
        ((Buffer) output).position(outPos);
        if (required != 0 && inLimit - inPos >= required) {
            return CoderResult.OVERFLOW;
        }

        return CoderResult.UNDERFLOW;
    }

    /**
     * Works on the string from this.toString(): it splits at the first '/' and divides the two
     * parsed parts, so "3/4" gives 0.75. No slash, a zero denominator or a part that is not a
     * number returns defaultValue.
     */
    public double parseFraction(String text, double defaultValue) {
        String input = this.toString();
        if (input == null) {
            return defaultValue;
        }

        try {
            int slash = input.indexOf("/");
            if (slash == -1) {
                return defaultValue;
            }

            double denominator = Double.parseDouble(input.substring(slash + 1));
            if (denominator == 0.0) {
                return defaultValue;
            }

            double numerator = Double.parseDouble(input.substring(0, slash));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Only an exact runtime class matches, so subclasses do not; null elements are skipped.
     * Returns -1 for a null or empty array or when nothing matches.
     */
    public static int indexOfClass(Object[] items, Class clazz) {
        if (items == null || items.length == 0) {
            return -1;
        }

        int length = items.length;
        for (int i = 0; i < length; ++i) {
            if (items[i] != null && items[i].getClass().equals(clazz)) {
                return i;
            }
        }

        return -1;
    }

    private static byte[] concatBytes(byte[] left, byte[] right) {
        byte[] result = new byte[left.length + right.length];
        System.arraycopy(left, 0, result, 0, left.length);
        System.arraycopy(right, 0, result, left.length, right.length);
        return result;
    }

    /**
     * Reads one string, which moves the parcel's read position, and returns null for a null or
     * empty string or for invalid JSON instead of throwing.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns a new array, so neither input changes: {5} with {3} gives {6}. Null input throws
     * NullPointerException and different lengths throw IllegalArgumentException, both with empty
     * messages.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; ++i) {
            result[i] = (byte) (a[i] ^ b[i]);
        }

        return result;
    }
}
