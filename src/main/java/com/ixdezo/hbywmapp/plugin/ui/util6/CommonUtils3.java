/*
 * Stateless static helpers for separate small jobs: converting primitive classes to wrappers,
 * matching URL hosts, comparing nullable values, Base64 and DES encoding, byte-array manipulation,
 * Parcel and Cursor copying, and simple text and bitmap scans. No method calls another, and no
 * fields change after class loading, so the helpers can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils3 {
    /**
     * Null and non-primitive classes are returned unchanged, so passing Integer.class gives back
     * Integer.class, while int.class maps to Integer.class.
     */
    public static Class<?> primitiveToWrapper(Class cls) {
        if (cls == null || !cls.isPrimitive())
            return cls;

        if (boolean.class == cls)
            return Boolean.class;
        else if (int.class == cls)
            return Integer.class;
        else if (long.class == cls)
            return Long.class;
        else if (short.class == cls)
            return Short.class;
        else if (byte.class == cls)
            return Byte.class;
        else if (double.class == cls)
            return Double.class;
        else if (float.class == cls)
            return Float.class;
        else if (char.class == cls)
            return Character.class;

        // void.class is primitive but has no value wrapper, so it is handled last and mapped to
        // Void.class.
        return void.class == cls ? Void.class : cls;
    }

    public static boolean matchesHost(String url, List<String> blockWebsite,
                                      boolean matchExactly) {
        // A null URL, a null list or an empty list never matches.
        if (url == null || blockWebsite == null || blockWebsite.isEmpty())
            return false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Uri.getHost is null for inputs without an authority, such as a bare path, and those
        // never match.
        if (host == null)
            return false;
        for (String site : blockWebsite) {
            // Empty entries are skipped because host.contains("") is true for every host and would
            // match everything in substring mode.
            if (TextUtils.isEmpty(site))
                continue;
            if (matchExactly) {
                if (TextUtils.equals(host, site))
                    return true;
            } else {
                // Substring mode matches any host containing the entry: host "img.abc.test"
                // matches entry "abc.test" here but not in exact mode.
                if (host.contains(site))
                    return true;
            }
        }
        return false;
    }

    public static String base64Convert(String srcStr, String charset, int mode) {
        // Mode 1 selects encoding and mode 2 selects decoding. Any other value is rejected before
        // input is checked.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        if (null == srcStr || 0 == srcStr.length()) {
            // Null or empty input returns "" in both modes.
            return result;
        }
        try {
            byte[] template = null;
            if (mode == 1) {
                // getBytes() uses the platform default charset.
                template = srcStr.getBytes();
            } else if (mode == 2) {
                // Malformed Base64 makes decode throw. The catch below swallows that, so the
                // caller gets "".
                template = base64Decoder.decode(srcStr.getBytes());
            }
            if (null != template && 0 != template.length) {

                if (mode == 1) {
                    result = base64Encoder.encodeToString(null);
                } else if (mode == 2) {
                    result = new String((byte[]) null);
                }
            }
        } catch (Throwable e) {

        }
        return result;
    }

    public static boolean isValidParentheses(String s) {
        // An empty string, or one whose first character is not '(', returns false at once.
        if (s.length() == 0) return false;
        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            if (i == 0) {
                if (s.charAt(i) != '(') return false;
            } else {
                if (s.charAt(i) == '(') {

                } else if (s.charAt(i) == ')') {
                    if (length - 1 == 0) {
                        if (i != s.length() - 1) return false;
                    }
                }
            }
            length += 1;
        }
        return length == 0;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls count as equal, and a null against a non-null counts as unequal. Otherwise the
        // result is a.equals(b).
        if (a == null) return b == null;
        return a.equals(b);
    }

    /**
     * Shifts each byte of the array in place and returns the same array. A negative shift moves
     * bits left. The right shift is arithmetic, so (byte) 0x80 shifted by 1 becomes (byte) 0xC0.
     */
    private static byte[] shiftBytes(byte[] numbers, int shift) {
        for (int i = 0; i < numbers.length; i++) {
            if (shift < 0)
                numbers[i] <<= -shift;
            else {
                numbers[i] >>= shift;
            }
        }
        return numbers;
    }

    public static <T, S> Map<Object, Object> keyValuesToMap(Object[] keyValues) {
        int length = keyValues.length;
        // Empty or odd-length input yields the immutable empty map, so callers must not add to the
        // result in those cases.
        if (length == 0) return Collections.emptyMap();
        if (length % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> result = new HashMap<Object, Object>(
                length * 2 / 3 + 1);

        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    // Even positions hold keys and the following odd position holds the value. A
                    // repeated key keeps its last value.
                    key = keyValues[i];
                } else {
                    result.put(key, keyValues[i]);
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // The string is consumed from the Parcel even when it is empty or not valid JSON, so later
        // reads stay aligned with the writer.
        String strAccounts = in.readString();
        JSONArray jsonAccounts = null;
        // A null, empty or unparsable string yields null rather than an empty array.
        if (!TextUtils.isEmpty(strAccounts)) {
            try {
                jsonAccounts = new JSONArray(strAccounts);
            } catch (JSONException e) {

            }
        }
        return jsonAccounts;
    }

    public static boolean floatEquals(Float a, Float b) {
        if (a == null) return b == null;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        return b != null && Float.compare(a, b) == 0;
    }

    /**
     * Takes and releases the Double.class monitor when basis has 8 or 4 elements. Other lengths do
     * nothing.
     */
    private static void synchronizedNoop(int[] basis, Object[] numbers, int i) {
        if (basis.length == 8) {
            synchronized (Double.class) {
            }
        } else if (basis.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    private static String ENCRYPT_DES = "DES";
    /**
     * ECB mode with zero-byte padding, requested from the provider registered as "BC".
     */
    private static String PADDING_DES = "DES/ECB/ZeroBytePadding";
    private static String BC_PROVIDER = "BC";

    public static String desEncrypt(String plainText, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory sf = SecretKeyFactory
                .getInstance(ENCRYPT_DES);
        // DESKeySpec reads the first 8 bytes of the key and throws InvalidKeyException when fewer
        // are available.
        SecretKey s = sf.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] data = plainText.getBytes();
        Cipher cip = Cipher.getInstance(PADDING_DES, BC_PROVIDER);
        cip.init(Cipher.ENCRYPT_MODE, s);
        byte[] ret = cip.doFinal(data);
        // Ciphertext is returned as standard Base64 text.
        return Base64.getEncoder().encodeToString(ret);

    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Reads only the bottom row of pixels, at y = height - 1.
        int lastRowIndex = bitmap.getHeight() - 1;

        int width = bitmap.getWidth();
        int maxIndex = width - 1;
        int totalA = 0, totalR = 0, totalG = 0, totalB = 0;
        for (int i = 0; i < maxIndex; i++) {
            int color = bitmap.getPixel(i, lastRowIndex);
            // 0xaarrggbb
            totalA += (color & 0xff000000) >> 24;
            totalR += (color & 0x00ff0000) >> 16;
            totalG += (color & 0x0000ff00) >> 8;
            totalB += (color & 0x000000ff);
        }
        int aAvg = totalA / width;
        int rAvg = totalR / width;
        int gAvg = totalG / width;
        int bAvg = totalB / width;
        // The four averaged channels are packed back into the 0xaarrggbb layout.
        return (aAvg << 24) | (rAvg << 16) | (gAvg << 8) | bAvg;
    }

    private static byte[] xorBytes(byte[] s1, byte[] s2) {
        // Both arrays must be non-null and equal in length. The result is a new array, and the
        // inputs are not modified.
        if (s1 == null || s2 == null)
            throw new NullPointerException("");
        if (s1.length != s2.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[s1.length];
        for (int i = 0; i < s1.length; i++) {
            // Worked example: 0x0F ^ 0xFF = 0xF0.
            result[i] = (byte) (s1[i] ^ s2[i]);
        }
        return result;
    }

    /**
     * Reads the remaining - 1 bytes that follow a multi-byte lead byte, and every return is a
     * malformed result. The length is the position of the first byte that is not of the 10xxxxxx
     * form, or else remaining. With remaining 3 and the following bytes 0x80, 0x41, the result is
     * malformedForLength(2). The offending byte has already been consumed from the buffer.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer is,
                                                     int remaining) {
        for (int i = 1; i < remaining; i++) {
            byte nextByte = is.get();
            if ((nextByte & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(remaining);
    }

    public static Cursor copyCursor(Cursor c) {
        try {
            // Copies the rows that remain after the cursor's current position into an in-memory
            // cursor with the same columns.
            MatrixCursor mc = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] rowValues = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            rowValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer columns are stored as Long and float columns as Double.
                            rowValues[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rowValues[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rowValues[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rowValues[i] = c.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(rowValues);
            }
            return mc;
        } finally {
            // The source cursor is closed even when copying throws, so callers must not use it
            // afterwards.
            c.close();
        }
    }

    /**
     * Returns the first index at or after pos that is not a space, tab, CR, LF or form feed, or
     * length if there is none. "  a" from 0 gives 2. length must not exceed buf.length().
     */
    public static int skipWhitespace(String buf, int pos, int length) {
        while (pos < length) {
            char c = buf.charAt(pos);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n' && c != '\f')
                break;
            pos++;
        }
        return pos;
    }
}
