/*
 * Static, stateless helpers that share no fields and need no call order; each method works on its
 * own arguments. They cover DES encryption to Base64 text, NIO charset-coder results for output
 * overflow and UTF-8 continuation checks, an Android connectivity check, and reflection for boxing
 * primitive classes and calling declared methods. Other helpers move a file through FileChannels,
 * parse "key={value}" lists and alternating key/value arrays, build comma-separated "?" lists, and
 * compare nullable Float and Double values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CommonUtils12 {
    /**
     * Encrypts the platform-default-charset bytes of value with DES in ECB mode and returns the
     * ciphertext as standard Base64 text.
     */
    public static String encryptDes(String value, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses only the first 8 bytes of the key; a key shorter than 8 bytes throws
        // InvalidKeyException.
        SecretKey secretkey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bts = value.getBytes();
        // The "BC" provider must be registered, or NoSuchProviderException is thrown; zero-byte
        // padding fills the last 8-byte block with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 1 is Cipher.ENCRYPT_MODE; ECB needs no IV, so equal 8-byte blocks give equal ciphertext
        // blocks.
        cipher.init(1, secretkey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bts));
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when a nonzero limit is
     * reached by the remaining source span, otherwise UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer source, int sourcePosition, int sourceEnd, ByteBuffer target, int targetPosition, int limit) {
        source.position(sourcePosition);
        target.position(targetPosition);
        // Example: sourcePosition 10, sourceEnd 20, limit 8 gives span 10 >= 8, so OVERFLOW; limit
        // 0 always gives UNDERFLOW.
        return 0 != limit && sourceEnd - sourcePosition >= limit ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Returns a new array holding first's bytes followed by second's; neither input is changed.
     */
    private static byte[] concatBytes(byte[] first, byte[] second) {
        byte[] tmp = new byte[first.length + second.length];
        System.arraycopy(first, 0, tmp, 0, first.length);
        System.arraycopy(second, 0, tmp, first.length, second.length);
        return tmp;
    }

    /**
     * Returns true as soon as any network reports both available and CONNECTED.
     */
    public static boolean isNetworkAvailable(Context context) {
        // With no context to query, the check reports the network as available.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached when no network is connected or the lookup throws, since exceptions are
        // swallowed.
        return false;
    }

    // Reports a malformed sequence, checking that the following bytes are UTF-8 continuation bytes.
    public static CoderResult checkContinuationBytes(ByteBuffer buffer, int length) {
        // Index 0 is the lead byte, so only the length - 1 following bytes are read from the
        // buffer's current position.
        int index = 1;

        while (index < length) {
            // A byte whose top two bits are not 10 ends the check; for length 3 with a bad second
            // byte the result is malformedForLength(1), and that byte has already been consumed.
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(index);
            }

            ++index;
        }

        // All following bytes were continuation bytes, so the whole length is reported as
        // malformed.
        return CoderResult.malformedForLength(length);
    }

    /**
     * Two nulls are equal; otherwise first's equals decides.
     */
    public static boolean nullSafeEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Example: count 3 appends "?,?,?"; zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int count) {
        for (int i = 0; i < count; i++) {
            stringBuilder.append("?");
            if (i < count - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * Shifts every byte in place and returns the same array: negative n shifts left by -n, and
     * other values shift right with sign extension.
     */
    private static byte[] shiftBytes(byte[] b, int n) {
        for (int i = 0; i < b.length; i++) {
            if (n < 0) {
                b[i] <<= -n;
            } else {
                // Example: 0x81 is -127, and -127 >> 1 is -64, which is stored as 0xC0.
                b[i] >>= n;
            }
        }
        return b;
    }

    /**
     * Maps each primitive class, including void, to its wrapper class; non-primitive classes come
     * back unchanged and null gives null.
     */
    public static Class<?> wrapPrimitive(Class type) {
        if (type == null) {
            return null;
        } else {
            if (type.isPrimitive()) {
                if (Boolean.TYPE == type) {
                    type = Boolean.class;
                } else if (Integer.TYPE == type) {
                    type = Integer.class;
                } else if (Long.TYPE == type) {
                    type = Long.class;
                } else if (Short.TYPE == type) {
                    type = Short.class;
                } else if (Byte.TYPE == type) {
                    type = Byte.class;
                } else if (Double.TYPE == type) {
                    type = Double.class;
                } else if (Float.TYPE == type) {
                    type = Float.class;
                } else if (Character.TYPE == type) {
                    type = Character.class;
                } else if (Void.TYPE == type) {
                    type = Void.class;
                }
            }

            return type;
        }
    }

    /**
     * Invokes a method declared directly on object's runtime class, matching parameter types
     * exactly to the arguments' runtime classes.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        Object result = null;
        if (object == null) {
            return null;
        } else {
            int length = params.length;
            Class<?>[] clazz = new Class<?>[length];
            for (int i = 0; i < length; i++) {
                // Boxed runtime classes are used, so a method declared with an int parameter is
                // not found for an Integer argument, and a null argument throws
                // NullPointerException.
                clazz[i] = params[i].getClass();
            }

            try {
                Class<?> classType = object.getClass();
                // getDeclaredMethod does not search superclasses and throws NoSuchMethodException
                // when nothing matches, which the caller receives.
                Method method = classType.getDeclaredMethod(methodName, clazz);
                if (method != null) {
                    // Allows private and protected methods to be called.
                    method.setAccessible(true);
                    result = method.invoke(object, params);
                }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                // The invoked method's own exception is rethrown as the cause of an unchecked
                // exception.
                throw new RuntimeException(e.getTargetException());
            }

            return result;
        }
    }

    // Copies sourceFile into the directory destFile and then deletes the original.
    public static void moveFile(File sourceFile, File destFile) throws IOException {
        // The target keeps the source's file name, and FileOutputStream truncates any existing
        // file at that path.
        File file = new File(destFile, sourceFile.getName());
        FileChannel source;
        FileChannel destination;
        source = null;
        destination = null;

        try {
            // If the output cannot be opened, destination stays null and the transfer below fails
            // into the catch block.
            destination = new FileOutputStream(file).getChannel();
        } catch (Throwable throwable) {
        }

        try {
            source = new FileInputStream(sourceFile).getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            // The original is deleted only after transferTo has returned.
            sourceFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable throwable) {
            // Transfer errors are swallowed; only an IOException from closing a channel here
            // reaches the caller.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Splits on ';' and reads each part as key={value}; for example "a={1};b={2}" gives a=1 and
     * b=2, and a later duplicate key overwrites an earlier one.
     */
    private static Map<String, String> parseMap(String string) {
        String[] parts = string.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String part : parts) {
            try {
                int separatorIndex = part.indexOf("={");
                // A part without "={" gives index -1, and substring throws, so that part is
                // skipped.
                String key = part.substring(0, separatorIndex);
                int valueStart = part.indexOf(key + "={") + (key + "={")
                        .length();
                // The value runs to the part's last '}', so inner braces are kept, but a value
                // containing ';' has already been split apart.
                String value = part.substring(valueStart, part.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {

            }
        }
        return map;
    }

    // Builds a map from alternating key/value entries; empty or odd-length input gives an empty map.
    public static <T, S> Map<Object, Object> toMap(Object[] entries) {
        HashMap<Object, Object> map = null;
        int length = entries.length;
        Object key = null;
        if (0 == length) {
            return Collections.emptyMap();
        } else if (0 != entries.length % 2) {
            return Collections.emptyMap();
        } else {
            // Example: 4 entries give an initial capacity of 2 * 4 / 3 + 1 = 3.
            map = new HashMap<Object, Object>(2 * entries.length / 3 + 1);
            for (int i = 0; i < entries.length; ++i) {
                try {
                    if (0 == i % 2) {
                        key = entries[i];
                    } else {
                        // Each odd index pairs with the key just before it, so ["a", 1, "b", 2]
                        // gives a=1 and b=2; a repeated key keeps its last value.
                        map.put(key, entries[i]);
                    }
                } catch (Throwable ignored) {
                }
            }
            return map;
        }
    }

    /**
     * Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (null == first) {
            return null == second;
        } else if (null == second) {
            return false;
        } else {
            return Float.compare(first, second) == 0;
        }
    }

    /**
     * Unlike floatEquals, this uses ==, so NaN never equals NaN and 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (null == first) {
            return null == second;
        } else if (null == second) {
            return false;
        } else {
            return first.doubleValue() == second.doubleValue();
        }
    }
}
