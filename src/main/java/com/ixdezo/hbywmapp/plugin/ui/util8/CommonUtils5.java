/*
 * Static and instance helpers with no shared state. They cover Base64 decoding, DES encryption,
 * hex conversion, UTF-8 malformed-input results, reflective method lookup, bracket and ratio
 * parsing, URL host matching, text spans, bitmap color averaging, cursor copying, alpha blending
 * and wrapper-class mapping. Each method works only on its arguments, or on this object's
 * toString(), so the methods can be called in any order and are independent of one another.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Holds no fields, so the instance methods depend only on their arguments and on toString().
 */
public class CommonUtils5 {
    /**
     * Decodes Base64 by first trimming characters whose map entry is negative from both ends. It
     * then counts trailing '=' padding and sizes the output from the remaining character count.
     * Full 4-character groups become 3 bytes, and any padded tail is decoded separately.
     */
    public static byte[] decodeBase64(String encoded) {
        int length = encoded.length();
        int bits = 0;
        int[] decodeMap = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start = 0;
        while (start < end && decodeMap[encoded.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && decodeMap[encoded.charAt(end) & 255] < 0) {
            end--;
        }
        int padding = 2;
        // One '=' gives padding 1 and "==" gives 2; for "QUI=" the output is 3 - 1 = 2 bytes.
        if ('=' == encoded.charAt(end)) {
            if ('=' != encoded.charAt(end - 1)) {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = (end - start) + 1;
        // A '\r' at index 76 marks 76-character lines ending in CRLF, so each 78 characters hold 2
        // break characters; 156 characters give 2 lines and 4 skipped characters.
        int lineBreaks = length > 76 ? ('\r' == encoded.charAt(76) ? (charCount / 78) << 1 : 0) : 0;
        // Each kept character carries 6 bits. "QUJD" gives (4 * 6) >> 3 = 3 bytes, minus padding.
        int outLength = (((charCount - lineBreaks) * 6) >> 3) - padding;
        byte[] bytes = new byte[outLength];
        // Counts only the bytes produced by complete 3-byte groups. For outLength 2 this is 0, so
        // every byte comes from the tail step below.
        int fullLength = (outLength / 3) * 3;
        int outIndex = 0;
        int lineGroups = 0;
        while (outIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = (decodeMap[encoded.charAt(fourth)] << 18) | (decodeMap[encoded.charAt(start)] << 12) | (decodeMap[encoded.charAt(second)] << 6) | decodeMap[encoded.charAt(third)];
            int next = outIndex + 1;
            // The 24-bit group is written as three bytes, highest 8 bits first.
            bytes[outIndex] = (byte) (group >> 16);
            int last = next + 1;
            bytes[next] = (byte) (group >> 8);
            outIndex = last + 1;
            bytes[last] = (byte) group;
            // skip the line break after every 19 groups (76 characters)
            if (lineBreaks > 0 && ++lineGroups == 19) {
                // Adds 2 to step over the CR and LF that follow the 76 characters.
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        // Packs the leftover characters into 6-bit slots starting at bit 18, then emits bytes from
        // shift 16 downward. With padding 1, three characters fill bits 23..6 and two bytes are
        // emitted from shifts 16 and 8.
        if (outIndex < outLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= decodeMap[encoded.charAt(start)] << (18 - (charIndex * 6));
                charIndex++;
            }
            int shift = 16;
            while (outIndex < outLength) {
                bytes[outIndex] = (byte) (bits >> shift);
                shift -= 8;
                outIndex++;
            }
        }
        return bytes;
    }

    /**
     * DESKeySpec takes the first 8 bytes of the key and throws InvalidKeyException when there are
     * fewer. Both strings are converted with the platform default charset.
     */
    public static String encryptDes(String plainText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = plainText.getBytes();
        // ECB mode with zero-byte padding from the "BC" provider. If that provider is not
        // registered, this throws NoSuchProviderException.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE. The ciphertext is returned as standard Base64 text.
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    /**
     * Reads two hex characters per byte and ignores an odd trailing character, so "0aF" gives one
     * byte, 0x0A. Non-hex characters throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        int index = 0;
        while (true) {
            int offset = index * 2;
            if (index < length) {
                // "ff" parses to 255, and byteValue() turns it into -1.
                bytes[index] = Integer.valueOf(hex.substring(offset, offset + 2), 16).byteValue();
                index++;
            } else {
                return bytes;
            }
        }
    }

    /**
     * Checks up to length - 1 following bytes for the UTF-8 continuation pattern 10xxxxxx. The
     * first byte that fails sets the malformed length to its position. For length 3, if the first
     * byte read is 0x41, the result is malformedForLength(1). Each byte checked advances the
     * buffer, including the failing one.
     */
    public static CoderResult malformedResult(ByteBuffer byteBuffer, int length) {
        for (int position = 1; position < length; position++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(position);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Looks up a method on System: first a public one, including inherited methods, then a
     * declared one. Every failure path ends in a NoSuchMethodException without a message.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException notPublic) {
            try {
                while (true) {
                    try {
                        return cls.getDeclaredMethod(name, parameterTypes);
                    } catch (NoSuchMethodException notDeclared) {
                        cls = cls.getSuperclass();
                        if (cls == null) {
                            throw new NoSuchMethodException();
                        }
                        if (cls != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException notFound) {
                // reported by the throw below
            }
        }
        throw new NoSuchMethodException();
    }

    public static boolean isBalancedParentheses(String text) {
        // An empty string is rejected, and so is one whose first character is not '('.
        if (text.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (index != 0) {
                if ('(' != ch && ')' == ch) {
                    int remaining = depth - 1;
                    // A ')' that would bring the depth to zero before the last character makes the
                    // result false.
                    if (remaining == 0 && index != text.length() - 1) {
                        return false;
                    }
                }
            } else if ('(' != ch) {
                return false;
            }
            depth++;
        }
        return depth == 0;
    }

    /**
     * The text parsed comes from this object's toString(). "3/4" gives 0.75, while "3", "1/0" and
     * "a/2" each give defaultValue.
     */
    public double parseRatio(String text, double defaultValue) {
        double ratio;
        String string = toString();
        if (string == null) {
            return defaultValue;
        }
        try {
            int slashIndex = string.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            }
            // Everything after the first slash must parse as a double, so "1/2/3" fails here and
            // falls to defaultValue.
            double denominator = Double.parseDouble(string.substring(slashIndex + 1));
            if (denominator == 0.0d) {
                return defaultValue;
            }
            ratio = Double.parseDouble(string.substring(0, slashIndex)) / denominator;
            return ratio;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Returns false for a null URL, an empty list, or a URL with no host, such as a relative
     * string. Null or empty list entries are skipped, since contains("") would match every host.
     */
    public static boolean matchesHost(String url, List<String> list, boolean exactMatch) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String domain : list) {
            if (!TextUtils.isEmpty(domain)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, domain)) {
                        return true;
                    }
                } else if (host.contains(domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static SpannableString createSpannedString(String text, int start, Context context) {
        SparseArray sparseArray = new SparseArray();
        SpannableString spannableString = new SpannableString(text);
        // A start of -1 is treated as 0.
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        // Spans are applied only when at least ten characters exist from start. They cut [start,
        // start+10) into pieces of 2, 1, 2, 1, 2, 1 and 1 characters. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        if (spannableString.length() >= end) {
            spannableString.setSpan(sparseArray.get(start), start, start + 2, 33);
            spannableString.setSpan(sparseArray.get(start), start + 2, start + 3, 33);
            spannableString.setSpan(sparseArray.get(start), start + 3, start + 5, 33);
            spannableString.setSpan(sparseArray.get(start), start + 5, start + 6, 33);
            spannableString.setSpan(sparseArray.get(start), start + 6, start + 8, 33);
            spannableString.setSpan(sparseArray.get(start), start + 8, start + 9, 33);
            spannableString.setSpan(sparseArray.get(start), start + 9, end, 33);
        }
        return spannableString;
    }

    /**
     * Samples only the bottom pixel row. It sums each ARGB channel across that row and divides
     * each sum by the bitmap width before recombining them into one color.
     */
    public static final int averageColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; x < lastColumn; x++) {
            int pixel = bitmap.getPixel(x, height);
            alphaSum += (pixel & (-16777216)) >> 24;
            redSum += (16711680 & pixel) >> 16;
            greenSum += (65280 & pixel) >> 8;
            blueSum += pixel & 255;
        }
        return ((redSum / width) << 16) | ((alphaSum / width) << 24) | ((greenSum / width) << 8) | ((blueSum / width) << 0);
    }

    /**
     * Returns the index of the first character in [start, end) that is not tab, LF, FF, CR or
     * space, or end if there is none. ("  ab", 0, 4) gives 2.
     */
    public static int skipWhitespace(String text, int start, int end) {
        while (start < end) {
            char ch = text.charAt(start);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return start;
            }
            start++;
        }
        return end;
    }

    /**
     * Parses entries of the form key={value} separated by ';'. For example, "a={1};b={x}" gives
     * {a=1, b=x}. A later duplicate key overwrites an earlier one, and a value that contains ';'
     * is split apart.
     */
    private static Map<String, String> parseKeyValueBlocks(String text) {
        String[] entries = text.split(";");
        HashMap map = new HashMap();
        for (String entry : entries) {
            try {
                String key = entry.substring(0, entry.indexOf("={"));
                StringBuilder sb = new StringBuilder();
                sb.append(key);
                sb.append("={");
                // The prefix length is the key length plus the 2 characters of "={". The value
                // then runs from there to the last '}'.
                int prefixLength = sb.toString().length();
                map.put(key, entry.substring(entry.indexOf(key + "={") + prefixLength, entry.lastIndexOf("}")));
            } catch (Exception e) {
                // malformed entries are skipped
            }
        }
        return map;
    }

    /**
     * Null stays null, and non-primitive classes are returned unchanged. Each primitive maps to
     * its wrapper, for example int.class to Integer.class, and void.class maps to Void.class.
     */
    public static Class<?> toWrapperClass(Class cls) {
        Class<?> wrapper;
        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
        boolean isBoolean = boolean.class == cls;
        wrapper = Boolean.class;
        if (!isBoolean) {
            boolean isInt = int.class == cls;
            wrapper = Integer.class;
            if (!isInt) {
                boolean isLong = long.class == cls;
                wrapper = Long.class;
                if (!isLong) {
                    boolean isShort = short.class == cls;
                    wrapper = Short.class;
                    if (!isShort) {
                        boolean isByte = byte.class == cls;
                        wrapper = Byte.class;
                        if (!isByte) {
                            boolean isDouble = double.class == cls;
                            wrapper = Double.class;
                            if (!isDouble) {
                                boolean isFloat = float.class == cls;
                                wrapper = Float.class;
                                if (!isFloat) {
                                    boolean isChar = char.class == cls;
                                    wrapper = Character.class;
                                    if (!isChar) {
                                        return void.class == cls ? Void.class : cls;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return wrapper;
    }

    public static boolean safeEquals(Object obj, Object other) {
        // Two nulls are equal, and a null compared with a non-null is not. Otherwise obj.equals
        // decides.
        return obj == null ? other == null : obj.equals(other);
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor,
     * keeping each column's type. The source cursor is closed in the finally block even when
     * copying throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    int type = cursor.getType(column);
                    // Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB, in
                    // that order.
                    if (type == 0) {
                        row[column] = null;
                    } else if (type == 1) {
                        row[column] = Long.valueOf(cursor.getLong(column));
                    } else if (type == 2) {
                        row[column] = Double.valueOf(cursor.getDouble(column));
                    } else if (type == 3) {
                        row[column] = cursor.getString(column);
                    } else {
                        if (type != 4) {
                            throw new IllegalStateException();
                        }
                        row[column] = cursor.getBlob(column);
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 and rounds with +0.5, which blends the color toward
     * black, and returns it fully opaque. For 0xFF8040 with alpha 128, the factor is about 0.498
     * and the result is 0xFF7F4020.
     */
    private static int blendWithBackground(int color, int alpha) {
        float f = 1.0f - (alpha / 255.0f);
        double red = ((float) ((color >> 16) & 255)) * f;
        Double.isNaN(red);
        double green = ((float) ((color >> 8) & 255)) * f;
        Double.isNaN(green);
        double blue = ((float) (color & 255)) * f;
        Double.isNaN(blue);
        return -16777216 | (((int) (green + 0.5d)) << 8) | (((int) (blue + 0.5d)) << 0) | (((int) (red + 0.5d)) << 16);
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first, so {0x0A, 0xFF} gives "0AFF"
     * and an empty array gives "". Its output can be read back by hexToBytes.
     */
    private static String toHexString(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int index = 0; index < bytes.length; index++) {
            int value = bytes[index] & 255;
            int offset = index * 2;
            hexChars[offset] = hexDigits[value >>> 4];
            hexChars[offset + 1] = hexDigits[value & 15];
        }
        return new String(hexChars);
    }
}
