/*
 * Static helpers and one instance method: reflective invocation and primitive-to-wrapper mapping,
 * whitespace scanning for trim bounds, colour blending and averaging, host matching, file moves,
 * simple string parsing, and hex and Base64 conversion. No state is shared and no method calls
 * another, so the order of use does not matter. Many failures become null, empty or default
 * results rather than exceptions.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public class ReflectUtils {

    /**
     * Parameter types come from each argument's runtime class, so every argument must be non-null
     * and primitive-declared parameters do not match boxed arguments; only methods declared on the
     * instance's own class are found. A null instance or an access failure gives null, and an
     * exception thrown by the method is rethrown wrapped in a RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object instance, String methodName, Object[] args) throws NoSuchMethodException {
        if (instance == null) {
            return null;
        }
        Class[] argsClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        Class cls = instance.getClass();
        try {
            Method method = cls.getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(instance, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }


    /**
     * Scans backward and returns the exclusive end just past the last non-whitespace character, or
     * start if the range holds none; "ab  " with 0 and 4 gives 2.
     */
    public static int findLastNonWhitespace(String string, int start, int end) {
        for (int index = end - 1; index >= start; index--) {
            switch (string.charAt(index)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return index + 1;
            }
        }
        return start;
    }


    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding, ignoring the input's alpha and
     * returning an opaque colour; 0xFF8040 with alpha 128 becomes 0xFF7F4020.
     */
    private static int applyAlpha(int lastColor, int alpha) {
        float a = 1 - alpha / 255f;
        int red = lastColor >> 16 & 0xFF;
        int green = lastColor >> 8 & 0xFF;
        int blue = lastColor & 0xFF;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xFF << 24 | (red << 16) | (green << 8) | blue;
    }



    /**
     * Only the Cipher encrypt or decrypt constants pass; null or empty content, or invalid Base64
     * in decrypt mode, gives "".
     */
    public static String base64Convert(String content, String algorithm, int mode) {
        if (mode != Cipher.DECRYPT_MODE && mode != Cipher.ENCRYPT_MODE) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            byte[] input = null;
            if (mode == Cipher.ENCRYPT_MODE) {
                input = content.getBytes();
            } else if (mode == Cipher.DECRYPT_MODE) {
                input = decoder.decode(content.getBytes());
            }
            if (input != null && input.length != 0) {
                // output is never filled in, so both conversions fail and the empty result is returned
                byte[] output = null;
                if (mode == Cipher.ENCRYPT_MODE) {
                    return encoder.encodeToString(output);
                } else if (mode == Cipher.DECRYPT_MODE) {
                    return new String(output);
                } else {
                    return null;
                }
            }
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Null input throws NullPointerException, unequal lengths throw IllegalArgumentException, and
     * otherwise a fresh array holds the XORs.
     */
    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        } else {
            if (b1.length != b2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] b = new byte[b1.length];
                for (int i = 0; i < b1.length; i++) {
                    // 异或算法，调用 ^
                    b[i] = (byte) (b1[i] ^ b2[i]);
                }
                return b;
            }
        }
    }



    /**
     * Sets both buffer positions, then returns OVERFLOW only if np is non-zero and lim - srct is
     * at least np; srct 10, lim 14, np 4 gives OVERFLOW, and np 0 always gives UNDERFLOW.
     */
    public static CoderResult coderResultFor(ByteBuffer src, int srct, int lim, ByteBuffer dst, int dstp, int np) {
        src.position(srct);
        dst.position(dstp);
        int needD = np;
        if (needD != 0 && (lim - srct) >= needD)
            return CoderResult.OVERFLOW;
        return CoderResult.UNDERFLOW;
    }




    /**
     * Compares only the URI host: with endWith set an entry must equal it, otherwise containing
     * the entry suffices.
     */
    public static boolean matchesHost(String host, List<String> hosts, boolean endWith) {
        if (host == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String clickhost = Uri.parse(host).getHost();
        if (clickhost == null) {
            return false;
        }
        for (String thehost : hosts) {
            if (!TextUtils.isEmpty(thehost)) {
                if (endWith) {
                    if (TextUtils.equals(clickhost, thehost)) {
                        return true;
                    }
                } else {
                    if (clickhost.contains(thehost)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies into the dest directory under the same name, then deletes source; open and copy
     * errors are swallowed.
     */
    public static void moveFile(File source, File dest) throws IOException {
        File mFile = new File(dest, source.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(mFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(source).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            source.delete();
        } catch (Throwable e) {
        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Each ';'-separated piece is read as key={value}, with the key before the first "={" and the
     * value up to the last '}', so "a={1};b={x{y}}" gives a=1 and b=x{y}. Pieces missing a marker
     * throw and are skipped, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseBraceMap(String props) {
        String[] datas = props.split(";");
        Map<String, String> map = new HashMap<String, String>();

        for (String tmpStr : datas) {
            try {
                String key = tmpStr.substring(0, tmpStr.indexOf("={"));
                String value = tmpStr.substring(tmpStr.indexOf(key + "={") + (key + "={").length(), tmpStr.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {

            }
        }
        return map;
    }


    /**
     * Parses this object's own toString text, not name, as numerator/denominator, so "3/4" gives
     * 0.75. The denominator is parsed first so that zero is rejected before dividing; a missing
     * slash, a zero denominator or a non-numeric part returns defVal.
     */
    public double parseRatio(String name, double defVal) {
        String ratio = toString();
        if (ratio == null) {
            return defVal;
        }

        try {
            int index = ratio.indexOf("/");
            if (index == -1) {
                return defVal;
            }

            double denominator = Double.parseDouble(ratio.substring(index + 1));
            if (denominator == 0) {
                return defVal;
            }
            double numerator = Double.parseDouble(ratio.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException e) {

        }

        return defVal;
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        int bottom = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int right = width - 1;
        int r = 0, a = 0, g = 0, b = 0;
        for (int x = 0; x < right; ++x) {
            int pixel = bitmap.getPixel(x, bottom);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0xFF0000) >> 16;
            g += (pixel & 0xFF00) >> 8;
            b += pixel & 0xFF;
        }
        return ((a / width) << 24) | ((r / width) << 16) | ((g / width) << 8) | (b / width);
    }

    /**
     * Joins values with commas and no spaces, so [1, 2, 3] gives "1,2,3"; a null list gives null
     * and an empty list gives "".
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        }
        int size = values.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(values.get(i).intValue()));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    /**
     * An empty string returns an empty array. Otherwise characters with negative table entries are
     * trimmed from both ends, up to two trailing '=' are counted, and the size is significant
     * characters times 6 over 8 minus that count, so eight characters ending in one '=' give 5
     * bytes.
     */
    public static byte[] base64Decode(String str) {
        int isize = str.length();
        byte decodedBytes[] = null;
        int i = 0;
        // the lookup table is empty
        int[] decodeTable = new int[0];
        if (isize == 0) {
            return new byte[0];
        }
        int index = 0;
        int end = isize - 1;
        while (index < end && decodeTable[str.charAt(index) & 0xff] < 0) {
            index++;
        }
        while (end > 0 && decodeTable[str.charAt(end) & 0xff] < 0) {
            end--;
        }
        int equalsCount = (str.charAt(end) == '=') ? (str.charAt(end - 1) == '=' ? 2 : 1) : 0;
        int sequenceCount = end - index + 1;
        int paddings = 0;
        // Input longer than 76 characters with '\r' at position 76 counts as wrapped at 78
        // characters per line, and two separator characters per line are subtracted.
        if (isize > 76) {
            if (str.charAt(76) == '\r') {
                paddings = sequenceCount / 78;
            }
            paddings <<= 1;
        }
        int length = ((sequenceCount - paddings) * 6 >> 3) - equalsCount;
        decodedBytes = new byte[length];
        int fullLength = length / 3 * 3;
        int decodedIndex = 0;
        int checkLineSeperator = 0;
        // Whole three-byte groups are built from four six-bit values here; the leftover one or two
        // bytes follow the loop.
        while (decodedIndex < fullLength) {
            index++;
            int second = index + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = decodeTable[str.charAt(fourth)] << 18
                    | decodeTable[str.charAt(index)] << 12
                    | decodeTable[str.charAt(second)] << 6
                    | decodeTable[str.charAt(third)];
            decodedBytes[decodedIndex++] = (byte) (bits >> 16);
            decodedBytes[decodedIndex++] = (byte) (bits >> 8);
            decodedBytes[decodedIndex++] = (byte) (bits);
            // After every 19 groups, i.e. 76 characters, the read position skips the two separator
            // characters.
            if (paddings > 0 && ++checkLineSeperator == 19) {
                fourth += 2;
                checkLineSeperator = 0;
            }
            index = fourth;
        }
        if (decodedIndex < length) {
            int shift = 0;
            // Leftover characters, excluding '=', are packed from bit 18 downward, and bytes are
            // then taken from bit 16 down until the length is reached.
            for (; index <= end - equalsCount; index++, shift++) {
                i |= decodeTable[str.charAt(index)] << (18 - (shift * 6));
            }
            int st = 16;
            while (decodedIndex < length) {
                decodedBytes[decodedIndex++] = (byte) (i >> st);
                st -= 8;
            }
        }
        return decodedBytes;
    }


    /**
     * Two base-16 characters make each byte; an odd last character is ignored.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper; other classes are
     * returned unchanged and null gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class c) {
        if (c == null)
            return null;

        if (c.isPrimitive()) {
            if (boolean.class == c) {
                c = Boolean.class;
            } else if (int.class == c) {
                c = Integer.class;
            } else if (long.class == c) {
                c = Long.class;
            } else if (short.class == c) {
                c = Short.class;
            } else if (byte.class == c) {
                c = Byte.class;
            } else if (double.class == c) {
                c = Double.class;
            } else if (float.class == c) {
                c = Float.class;
            } else if (char.class == c) {
                c = Character.class;
            } else if (void.class == c) {
                c = Void.class;
            }
        }

        return c;
    }


    /**
     * Returns the first non-whitespace index in [start, end), or end if there is none; " ab" with
     * 0 and 3 gives 1, the inclusive start that pairs with findLastNonWhitespace's exclusive end.
     */
    public static int findFirstNonWhitespace(String string, int start, int end) {
        for (int index = start; index < end; index++) {
            switch (string.charAt(index)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return index;
            }
        }
        return end;
    }



    /**
     * For first of length 8 or 4 this only takes and releases Double.class's monitor, blocking
     * while another thread holds it; other lengths and parameters have no effect.
     */
    private static void emptySynchronized(int first[], Object[] apps, int len) {
        if (first.length == 8) {
            synchronized (Double.class) {
            }
            return;
        } else if (first.length == 4) {
            synchronized (Double.class) {
            }
            return;
        }
    }


}
