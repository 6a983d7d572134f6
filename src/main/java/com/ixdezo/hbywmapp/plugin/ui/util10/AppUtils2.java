/*
 * Collects unrelated static helpers: a connectivity check, hex and Base64 conversion, a braced
 * key/value parser, charset coder-result helpers, text spans, integer joining, byte shifting,
 * reflection lookup and invocation, cursor copying, RC4 encryption and whitespace scanning. The
 * class has no fields, so the methods share no state and can be called in any order. None of them
 * calls another.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils2 {

    /**
     * Returns true when any network that ConnectivityManager reports is both available and
     * CONNECTED. A null context counts as connected, while a null info array or any exception
     * thrown along the way gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos == null) {
                return false;
            }
            for (NetworkInfo networkInfo : infos) {
                if (networkInfo.isAvailable() && networkInfo.getState() ==
                        NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses each pair of characters as one base-16 byte, so "0aFF" gives {10, -1}. Because len is
     * length / 2, an odd trailing character is dropped, and a pair that is not hex throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Matches only an element whose runtime class equals cls exactly, so subclass instances are
     * skipped. A null or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] objects, Class cls) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        for (int i = 0, len = objects.length; i < len; i++) {
            if (objects[i] != null && objects[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns true only when s is non-empty and each of its characters is '.': "..." gives true,
     * while "" or null gives false.
     */
    private static boolean isAllDots(char ch, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0, len = s.length(); i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Mode 1 reads the string as text to encode and mode 2 as Base64 to decode. Any other mode
     * throws IllegalArgumentException. A null or empty string, an empty input array or any
     * Throwable during conversion yields an empty string.
     */
    public static String base64Convert(String base64String, String encodingType, int direction) {
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (direction != 1 && direction != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else if (base64String == null || base64String.length() == 0) {
            return "";
        } else {
            String output = null;
            byte[] input;
            try {
                if (direction == 1) {
                    // getBytes() with no argument uses the platform default charset.
                    input = base64String.getBytes();
                } else if (direction == 2) {
                    // Malformed Base64 makes decode throw IllegalArgumentException, which the
                    // catch below turns into an empty string.
                    input = decoder.decode(base64String.getBytes());
                } else {
                    input = null;
                }
                if (input == null || input.length == 0) {
                    return "";
                }

                byte[] output3 = null;
                if (direction == 1) {
                    output = encoder.encodeToString(output3);
                } else if (direction == 2) {
                    output = new String(output3);
                }
                return output;
            } catch (Throwable ex) {
                return "";
            }
        }
    }

    /**
     * Splits on ';' and maps, for each entry, the text before the first "={" to the text between
     * that marker and the last '}'. For example "a={1};b={2}" gives {a=1, b=2}.
     */
    private static Map<String, String> parseBracedMap(String string) {
        String[] values = string.split(";");
        Map<String, String> map = new HashMap<>();
        String key;
        for (String value : values) {
            try {
                int index = value.indexOf("={");
                // If an entry has no "={" or no '}', substring receives -1 and throws, and the
                // empty catch skips that entry.
                key = value.substring(0, index);
                map.put(key, value.substring(value.indexOf(key + "={") + (key + "={").length(), value.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Consumes up to remaining - 1 bytes from in, advancing its position. It reports a malformed
     * length of i at the first byte whose top two bits are not 10, and remaining if every byte
     * passes. With remaining 3 and bytes 0x80 then 0x41 it returns malformedForLength(2).
     */
    public static CoderResult malformedContinuation(ByteBuffer in, int remaining) {
        for (int i = 1; i < remaining; i++) {
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(remaining);
    }

    /**
     * Moves both buffers back to their begin positions, calling through Buffer so the call binds
     * to Buffer.position(int). It returns OVERFLOW when outLimit is non-zero and inLimit - inBegin
     * is at least outLimit, otherwise UNDERFLOW. For example inBegin 2, inLimit 10 and outLimit 8
     * give OVERFLOW.
     */
    public static CoderResult flushCoderResult(ByteBuffer source, int inBegin, int inLimit, ByteBuffer target, int outBegin, int outLimit) {
        ((Buffer) source).position(inBegin);
        ((Buffer) target).position(outBegin);
        return (outLimit != 0 && inLimit - inBegin >= outLimit) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * The start offset is margin, or 0 when margin is -1. Spans are only set when at least ten
     * characters exist from start. They cover start..start+10 in chunks of 2, 1, 2, 1, 2, 1 and 1
     * characters; for margin 4 these are [4,6), [6,7), [7,9), [9,10), [10,12), [12,13) and
     * [13,14).
     */
    public static SpannableString applySpans(String rawText, int margin, Context context) {
        SparseArray<Object> referenceData = new SparseArray<>();
        SpannableString textToFormat = new SpannableString(rawText);
        int start = margin == -1 ? 0 : margin;
        if (textToFormat.length() >= start + 10) {
            // Each span object is looked up in referenceData at key start.
            textToFormat.setSpan(referenceData.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textToFormat.setSpan(referenceData.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textToFormat.setSpan(referenceData.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textToFormat.setSpan(referenceData.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textToFormat.setSpan(referenceData.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textToFormat.setSpan(referenceData.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textToFormat.setSpan(referenceData.get(start), start + 9, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return textToFormat;
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps negative bytes into 0..255, so -1 becomes "FF" and 10 becomes
            // "0A".
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Joins with commas and no spaces: [1, 2, 3] gives "1,2,3". A null list gives null and an
     * empty list gives "". A null element makes unboxing throw NullPointerException.
     */
    public static String joinIntegers(List<Integer> array) {
        if (array == null) {
            return null;
        }
        int count = array.size();
        if (count == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(Integer.toString(array.get(i)));
            if (i < count - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Modifies the array in place and returns that same array. A negative shift moves bits left by
     * -shift; any other shift moves them right with sign extension. Each result is then truncated
     * to a byte, so shift -1 turns -127 into 2, and shift 1 turns -128 into -64.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {

        int i;
        for (i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    /**
     * An empty string, or one whose first character is not '(', returns false at once.
     */
    public static boolean isBalancedParens(String string) {
        if (string.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {
            } else if (c != ')') {
            } else if (depth - 1 == 0 && i != string.length() - 1) {
                return false;
            }
            depth++;
        }
        return depth == 0;
    }

    /**
     * Copies each row from the cursor's current position onward into an in-memory MatrixCursor,
     * keeping each column's stored type. Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT,
     * STRING and BLOB; any other code throws IllegalStateException.
     */
    public static Cursor copyCursor(Cursor source) {
        try {
            MatrixCursor dest = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] rowValues = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    int type = source.getType(i);
                    if (type == 0) {
                        rowValues[i] = null;
                    } else if (type == 1) {
                        rowValues[i] = Long.valueOf(source.getLong(i));
                    } else if (type == 2) {
                        rowValues[i] = Double.valueOf(source.getDouble(i));
                    } else if (type == 3) {
                        rowValues[i] = source.getString(i);
                    } else if (type == 4) {
                        rowValues[i] = source.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                dest.addRow(rowValues);
            }
            return dest;
        } finally {
            // The source is closed even when copying throws, so afterwards the caller holds only
            // the returned cursor.
            source.close();
        }
    }

    /**
     * Finds only methods declared directly on the object's runtime class, not inherited ones.
     * Parameter types must equal the arguments' runtime classes, so a method taking int or an
     * interface is not found for an Integer or a concrete argument, and NoSuchMethodException is
     * thrown.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] parameters) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class[] types = new Class[parameters.length];
        int c = 0;
        for (int length = parameters.length; c < length; c++) {
            // A null argument throws NullPointerException here, since its class cannot be read.
            types[c] = parameters[c].getClass();
        }
        try {
            Method declaredMethod = object.getClass().getDeclaredMethod(methodName, types);
            if (declaredMethod != null) {
                // Lifts access checks so private methods can be invoked.
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(object, parameters);
            }
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped from
            // InvocationTargetException and rethrown inside a RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Encrypts the UTF-8 bytes of plainText with an RC4 cipher keyed by the UTF-8 bytes of key,
     * and returns the output of update(). Any Throwable raised inside is caught, and null is
     * returned.
     */
    public static byte[] rc4Encrypt(String key, String plainText) throws GeneralSecurityException, IOException {
        try {
            byte plainTextBytes[] = plainText.getBytes("UTF-8");
            byte keyBytes[]=key.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "RC4"));
            byte[] cipherText = cipher.update(plainTextBytes);
            return cipherText;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Enters and immediately leaves the Double.class monitor when array has length 8 or 4, and
     * does nothing for other lengths. A null array throws NullPointerException.
     */
    private static void emptySynchronized(int[] array, Object[] objects, int i) {
        if (array.length == 8) {
            synchronized (Double.class) {
            }
        } else if (array.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Returns the first index in [start, end) holding something other than tab, newline, form
     * feed, carriage return or space, or end if there is none. For example ("  ab", 0, 4) gives 2.
     * Other Unicode whitespace is not skipped.
     */
    public static int skipWhitespace(String s, int start, int end) {
        for (int c = start; c < end; c++) {
            switch (s.charAt(c)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
                default:
                    return c;
            }
        }
        return end;
    }

}
