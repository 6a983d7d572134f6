/*
 * Stateless static helpers for parsing, string scanning, file copying, hashing, reflection and
 * byte or colour arithmetic. None of the methods calls another or touches a field, so they can be
 * used in any order and from any thread without shared state. Each takes its input as arguments
 * and returns a fresh value, except shiftBytesSigned, which rewrites the array it is given, and
 * moveFile, which changes the file system. The whitespace scanners trimStartIndex and trimEndIndex
 * work as a pair: applied to the same range, they bound the trimmed text.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FileGeoUtils {
    /**
     * Expects three comma-separated rationals such as "40/1,26/1,4614/100", read as degrees,
     * minutes and seconds: 4614/100 = 46.14 seconds, so the result is 46.14/3600 + 26/60 + 40 ≈
     * 40.4462. A missing part or an unparsable number throws a RuntimeException, which is turned
     * into 0.
     */
    public static float parseDmsCoordinate(String coordinate, String z) {
        float success;
        try {
            String[] _coords = coordinate.split(",");
            String[] _self = _coords[0].split("/");
            float total = Float.parseFloat(_self[0].trim()) / Float.parseFloat(_self[1].trim());
            // Degrees here, and minutes when the sum is built, are truncated to whole numbers, so
            // a minute value of 26.5/1 counts as 26; only the seconds keep their fraction.
            int total1 = (int) total;
            _self = _coords[1].split("/");
            float total2 = Float.parseFloat(_self[0].trim()) / Float.parseFloat(_self[1].trim());
            float sec = Float.parseFloat(_coords[2].split("/")[0].trim()) / Float.parseFloat(_coords[2].split("/")[1].trim());
            float dms = sec / 3600F + (((int) total2) / 60F) + total1;
            if (z.equals('H') || z.equals('j')){
                dms = -dms;
            }
            success = dms;
        }catch (RuntimeException r){
            success = 0F;
        }
        return success;
    }

    public double parseRatio(String defaultValue, double v) {
        String str = toString();
        if (str == null) return v;
        try {
            // The text is split at its first '/' and the two sides are divided, so "3/4" gives
            // 0.75. Text with no slash, a zero denominator or an unparsable side falls through and
            // returns v.
            int divIndex = str.indexOf("/");
            if (divIndex != -1){
                double num1 = Double.parseDouble(str.substring(divIndex+1));
                if (num1 != 0) {
                    double num = Double.parseDouble(str.substring(0, divIndex));
                    return num / num1;
                }
            }
        } catch (NumberFormatException e) {
        }
        return v;
    }

    /**
     * Returns the index of the first char in [start, end) that is not tab, LF, FF, CR or space,
     * e.g. 2 for "  ab" over 0..4. It returns end when the range is empty or all whitespace; other
     * Unicode whitespace counts as content.
     */
    public static int trimStartIndex(String string, int start, int end) {
        for (int i = start; i < end; ++i) {
            switch (string.charAt(i)) {
                case (char) 0x09:// '\t'
                case (char) 0x0A:// '\n'
                case (char) 0x0C:// '\f'
                case (char) 0x0D:// '\r'
                case ' ':
                    continue;
                default:
                    return i;
            }
        }
        return end;
    }

    /**
     * Copies src into the target directory under the same name with one channel transfer, and
     * deletes src only after that transfer returns. Failures during opening, copying or deleting
     * are caught here; only an IOException from closing a channel in the handler reaches the
     * caller.
     */
    public static void moveFile(File src, File target) throws IOException {
        File newFile = new File(target, src.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(src).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            src.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Two nulls are equal; a null first argument against a non-null second gives false without
        // calling equals.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Hashes the default-charset bytes of src. Each signed digest byte is lifted into 0..255 and
     * padded to two lowercase hex digits, so byte -1 becomes 255 and gives "ff", and byte 10 gives
     * "0a". The result is always 32 characters long.
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest bmd5 = MessageDigest.getInstance("MD5");
        bmd5.update(src.getBytes());
        int i;
        StringBuilder buf = new StringBuilder();
        byte[] b = bmd5.digest();
        for (byte value : b) {
            i = value;
            if (i < 0) i += 256;
            if (i < 16) buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        return buf.toString();
    }

    /**
     * A null receiver gives null. The method is looked up only among those declared on the
     * receiver's runtime class, matched by the exact runtime classes of args. An inherited method,
     * an int parameter given an Integer, or a supertype parameter therefore does not match, and
     * NoSuchMethodException escapes. A null element in args throws NullPointerException at
     * getClass. An exception thrown by the invoked method is rethrown wrapped in a
     * RuntimeException, and an access failure returns null.
     */
    public static Object invokeNamedMethod(Object receiver, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (receiver == null) return null;
        Class<?> c = receiver.getClass();
        final Class<?>[] cs = new Class<?>[args.length];

        int len = cs.length;
        for (int i = 0; i < len; ++i) {
            cs[i] = args[i].getClass();
        }
        try {
            Method method = c.getDeclaredMethod(methodName, cs);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static JSONObject mergeJson(JSONObject data, JSONObject json) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject obj : new JSONObject[] { data, json }) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Swaps each of the nine primitive classes, void included, for its boxing class, e.g.
     * int.class for Integer.class. Non-primitive classes come back unchanged and null gives null.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    public static boolean isValidParenthesized(String str){
        if (str.length() == 0) return false;
        int vs = 0;
        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (i == 0) {
                if(c != '(') {
                    return false;
                }
                ++vs;
            }else {
                if(!(c != '(' && c == ')') || (vs - 1) != 0 || i == (str.length() - 1)) {
                    ++vs;
                }else {
                    return false;
                }
            }
        }
        if (vs == 0) return true;
        return false;
    }

    /**
     * Reads the array as alternating key and value, so {"a", 1, "b", 2} gives a→1 and b→2. An
     * empty or odd-length array returns the immutable empty map. A repeated key keeps its last
     * value, and null keys and values are stored as given.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objs) {
        int size = objs.length;
        if (size == 0) return Collections.emptyMap();
        if (size % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> buff = new HashMap<>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < objs.length; ++i) {
            try{
                if (i % 2 == 0) key = objs[i];
                else buff.put(key, objs[i]);
            }catch(Throwable e){}
        }
        return buff;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the numbers are joined by
     * commas with no spaces, so [1, 2, 3] gives "1,2,3". A null element throws
     * NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) return null;
        int len = ints.size();
        if (len == 0) return "";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < len; ++i) {
            b.append(Integer.toString(ints.get(i)));
            if (i < len - 1) {
                b.append(",");
            }
        }
        return b.toString();
    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves left by its
     * size, and the cast drops the high bits: 0x41 << 1 gives 0x82. Otherwise an arithmetic right
     * shift keeps the sign: (byte) 0x81 >> 1 gives 0xC0.
     */
    private static byte[] shiftBytesSigned(byte[] buf, int shift) {
        int size = buf.length;
        for (int i = 0; i < size; i++) {
            if (shift < 0) {
                buf[i] = (byte) ((buf[i]) << -shift);
            } else {
                buf[i] = (byte) (buf[i] >> shift);
            }
        }
        return buf;
    }

    /**
     * Multiplies each RGB channel by (1 - alpha/255), rounds to nearest and forces full opacity,
     * ignoring the input's own alpha bits. Higher alpha pulls the colour toward black: 0x808080
     * with alpha 51 gives 128 * 0.8 + 0.5 = 102.9, so 102 (0x66) per channel and 0xFF666666 in
     * all.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        return ((int) (((color >> 16) & 0xFF) * (1.0f - (alpha / 255f)) + 0.5)) << 16 // R
                | ((int) (((color >> 8) & 0xFF) * (1.0f - (alpha / 255f)) + 0.5)) << 8 // G
                | ((int) ((color & 0xFF) * (1.0f - (alpha / 255f)) + 0.5)) // B
                | 0xFF << 24; // A = FF
    }

    /**
     * Scans backward from tEnd - 1 and returns one past the last char that is not tab, LF, FF, CR
     * or space, or tStart if there is none. Together with trimStartIndex, " ab " over 0..4 gives
     * the range 1..3.
     */
    public static int trimEndIndex(String str, int tStart, int tEnd) {
        for (int i = tEnd - 1; i >= tStart; --i) {
            switch (str.charAt(i)) {
                case (char) 0x09:// '\t'
                case (char) 0x0A:// '\n'
                case (char) 0x0C:// '\f'
                case (char) 0x0D:// '\r'
                case ' ':
                    continue;
                default:
                    return i + 1;
            }
        }
        return tStart;
    }

    /**
     * Masks each byte to 0..255 and splits it into its high and low nibbles, giving two uppercase
     * hex digits per byte, so {0x0A, (byte) 0xFF} gives "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }
}
