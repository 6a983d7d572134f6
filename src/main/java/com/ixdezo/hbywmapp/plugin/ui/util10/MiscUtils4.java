/*
 * Static, stateless helpers for coordinate and number parsing, hex and byte conversion, DES
 * encryption, reading from a Parcel or a Bitmap, URL host matching and building comma-separated
 * lists, plus one instance lookup of System methods. No method calls another and no state is
 * shared, so each stands alone. Parse and read failures mostly come back as 0, null or false,
 * while the hex and crypto helpers let their exceptions propagate.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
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

public class MiscUtils4 {

    /**
     * Expects three comma-separated rationals of the form num/den for degrees, minutes and
     * seconds. Degrees and minutes are truncated to whole numbers before being combined, while
     * seconds keep their fraction. Example: "40/1,30/1,36/1" gives 40 + 30 / 60 + 36 / 3600, about
     * 40.51. A malformed or missing part, or a null argument, is caught as a RuntimeException and
     * yields 0.
     */
    public static float parseDms(String dms, String direction) {
        try {
            String[] latParts = dms.split(",");
            String[] lat0 = latParts[0].split("/");
            int lat = (int) (Float.parseFloat(lat0[0].trim()) / Float.parseFloat(lat0[1].trim()));
            String[] lat1 = latParts[1].split("/");
            String[] lat3 = latParts[2].split("/");
            // seconds + whole minutes + whole degrees
            float lat4 = Float.parseFloat(lat3[0].trim()) / Float.parseFloat(lat3[1].trim()) / 3600.0f
                    + ((int) (Float.parseFloat(lat1[0].trim()) / Float.parseFloat(lat1[1].trim()))) / 60.0f + lat;
            if (direction.equals('H') || direction.equals('j')) {
                return -lat4;
            }
            return lat4;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Searches public methods of System, inherited ones included, first, and on a miss the methods
     * declared on System itself; anything still unfound ends in NoSuchMethodException.
     */
    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            Class clazz = System.class;
            while (true) {
                try {
                    return clazz.getDeclaredMethod(methodName, parameterTypes);
                } catch (NoSuchMethodException e2) {
                    clazz = clazz.getSuperclass();
                    // the lookup gives up after the first declared-method miss
                    break;
                }
            }
            throw new NoSuchMethodException();
        }
    }

    /**
     * Counting starts at 1, the position after the sequence's first byte, and each byte read must
     * have the form 10xxxxxx; the result covers the bytes up to the first one that fails. Example:
     * with length 3, a bad first read gives malformedForLength(1) and a bad second read gives 2,
     * while two good reads give 3. Every byte read, the bad one included, advances the buffer.
     */
    public static CoderResult malformedUtf8(ByteBuffer in, int length) {
        for (int i = 1; i < length; i++) {
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Nulls equal only each other. Float.compare, unlike ==, treats NaN as equal to NaN and tells
     * 0.0f apart from -0.0f.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return b != null && Float.compare(a.floatValue(), b.floatValue()) == 0;
    }

    /**
     * Parses each pair of hex digits, in either case, into one byte; halving the length drops an
     * odd trailing character, and non-hex text throws NumberFormatException. Example: "0aFF" gives
     * {0x0A, (byte) 0xFF}, since 255 wraps to -1 through byteValue.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hexString.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }

    private static void noopSyncArrays(int[] order, Object[] lockObjects, int length) {
        if (order.length == 8) {
            synchronized (Double.class) {
            }
        } else if (order.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * DESKeySpec takes the first 8 bytes of the key in the platform default charset and throws
     * InvalidKeyException if there are fewer. The content is encrypted with the "BC" provider in
     * ECB mode with zero-byte padding, so the output is a multiple of 8 bytes, and it is returned
     * as standard Base64. Mode 1 is Cipher.ENCRYPT_MODE.
     */
    public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory desFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = desFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] contentBytes = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, secretKey);
        byte[] cipherText = cipher.doFinal(contentBytes);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(cipherText);
    }

    /**
     * Reads the next string from the parcel, which advances its read position, and returns null
     * for a null or empty string or for text that is not a valid JSON array.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String string = parcel.readString();
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            return new JSONArray(string);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Samples only the bottom row of the bitmap, sums each ARGB channel into its own counter, then
     * divides by the width and packs the four channels back into one color int.
     */
    public static final int averageColor(Bitmap bitmap) {
        int color = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int row = bitmap.getHeight() - 1;
        int imageWidth = bitmap.getWidth();
        int imageHeight = imageWidth - 1;
        for (int x = 0; x < imageHeight; x++) {
            int c = bitmap.getPixel(x, row);
            color += (c & (-16777216)) >> 24;
            r += (16711680 & c) >> 16;
            g += (65280 & c) >> 8;
            b += c & 255;
        }
        return ((color / imageWidth) << 24) | ((r / imageWidth) << 16) | ((g / imageWidth) << 8) | (b / imageWidth);
    }

    /**
     * A start of -1 means 0, and spans are set only when the text reaches start + 10, splitting
     * that range into seven adjacent pieces of widths 2, 1, 2, 1, 2, 1 and 1 with flag 33, which
     * is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString buildSpannable(String content, int start, Context context) {
        SparseArray<Object> ss = new SparseArray<>();
        SpannableString spanStr = new SpannableString(content);
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        if (spanStr.length() >= end) {
            spanStr.setSpan(ss.get(start), start, start + 2, 33);
            spanStr.setSpan(ss.get(start), start + 2, start + 3, 33);
            spanStr.setSpan(ss.get(start), start + 3, start + 5, 33);
            spanStr.setSpan(ss.get(start), start + 5, start + 6, 33);
            spanStr.setSpan(ss.get(start), start + 6, start + 8, 33);
            spanStr.setSpan(ss.get(start), start + 8, start + 9, 33);
            spanStr.setSpan(ss.get(start), start + 9, end, 33);
        }
        return spanStr;
    }

    /**
     * Returns false for a null URL, a null or empty list, or a URL without a host, and skips empty
     * entries. With fullMatch the host must equal an entry exactly, case included; otherwise any
     * substring match counts, so the entry "example.com" matches "api.example.com" and also
     * "notexample.com".
     */
    public static boolean hostMatches(String urlStr, List<String> hosts, boolean fullMatch) {
        if (urlStr != null && hosts != null && !hosts.isEmpty()) {
            String host = Uri.parse(urlStr).getHost();
            if (host == null) {
                return false;
            }
            for (String candidate : hosts) {
                if (!TextUtils.isEmpty(candidate)) {
                    if (fullMatch) {
                        if (TextUtils.equals(host, candidate)) {
                            return true;
                        }
                    } else if (host.contains(candidate)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first index in [pos, limit) that is not tab, newline, form feed, carriage return
     * or space, or limit when there is none. limit must not exceed the string length.
     */
    public static int skipWhitespace(String string, int pos, int limit) {
        for (int pos2 = pos; pos2 < limit; pos2++) {
            char c = string.charAt(pos2);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return pos2;
            }
        }
        return limit;
    }

    /**
     * Builds a new array of a[i] XOR b[i]; a null array or unequal lengths throw
     * NullPointerException or IllegalArgumentException with an empty message.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i] = (byte) (a[i] ^ b[i]);
        }
        return c;
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first. Masking with 255 stops a
     * negative byte from giving a negative table index, so (byte) -1 becomes "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[(j * 2) + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    /**
     * Appends the given number of question marks separated by commas, for example "?,?,?" for 3; a
     * count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int numberOfPlaceholders) {
        for (int i = 0; i < numberOfPlaceholders; i++) {
            stringBuilder.append("?");
            if (i < numberOfPlaceholders - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * A null list gives null and an empty one "", otherwise the values are joined by commas
     * without spaces, so [1, 22] gives "1,22". A null element throws NullPointerException when it
     * is unboxed.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) {
            return null;
        }
        int size = ids.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(ids.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
