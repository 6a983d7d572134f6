/*
 * Static helpers for comparing values, mapping primitive classes to wrappers, scanning whitespace,
 * working on byte arrays and packed colours, copying an Android Cursor into memory, placing text
 * spans, decoding Base64, choosing a CoderResult and computing MD5 hex digests. The class has no
 * fields, so the methods share no state and can be called in any order. Each works only on its
 * arguments, and some change those arguments in place or close them.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertUtils {

    /**
     * Compares two boxed doubles by value: two nulls are equal and one null is unequal. Because it
     * uses primitive ==, NaN never equals NaN, and 0.0 equals -0.0.
     */
    public static boolean equalsDouble(Double value1, Double value2) {
        if (value1 == null) {
            return value2 == null;
        }
        return value2 != null && value1.doubleValue() == value2.doubleValue();
    }

    /**
     * Maps each primitive class token to its wrapper, for example int.class to Integer.class.
     * Non-primitive classes come back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class clz) {
        if (null == clz) {
            return null;
        }
        if (!clz.isPrimitive()) {
            return clz;
        }
        if (boolean.class == clz) {
            clz = Boolean.class;
        } else if (int.class == clz) {
            clz = Integer.class;
        } else if (long.class == clz) {
            clz = Long.class;
        } else if (short.class == clz) {
            clz = Short.class;
        } else if (byte.class == clz) {
            clz = Byte.class;
        } else if (double.class == clz) {
            clz = Double.class;
        } else if (float.class == clz) {
            clz = Float.class;
        } else if (char.class == clz) {
            clz = Character.class;
        } else if (void.class == clz) {
            clz = Void.class;
        }
        return clz;
    }

    /**
     * Returns the index of the first character in [currentPos, end) that is not one of the five
     * listed whitespace characters, or end if there is none. For example, "  ab" scanned from 0 to
     * 4 gives 2.
     */
    public static int skipWhitespaceForward(String text, int currentPos,
                                            int end) {
        for (int i = currentPos; i < end; i++) {
            switch (text.charAt(i)) {
                case '\f':
                case '\n':
                case '\r':
                case ' ':
                case '\t':
                    // This break leaves only the switch, so the loop moves on past the whitespace
                    // character.
                    break;
                default:
                    return i;
            }
        }
        return end;
    }

    /**
     * Two nulls are equal; otherwise the result is whatever object1.equals returns.
     */
    public static boolean equalsObjects(Object object1, Object object2) {
        return (object1 == null) ? object2 == null : object1.equals(object2);
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first, so the output is twice the
     * input length. For example, byte -1 gives "FF".
     */
    private static String toHex(byte[] bs) {
        final char[] table_hex = new char[]
                {
                        '0', '1', '2', '3', '4', '5', '6', '7', '8',
                        '9', 'A', 'B', 'C', 'D', 'E', 'F'
                };
        char[] result = new char[bs.length * 2];
        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xff drops sign extension, so bi stays in 0..255 and both nibble
            // indexes stay in 0..15.
            int bi = bs[i] & 0x00ff;
            int i0 = i * 2;
            result[i0] = table_hex[bi >>> 4];
            result[i0 + 1] = table_hex[bi & 0x000f];
        }
        return new String(result);
    }

    /**
     * XORs two arrays element by element into a new array and leaves both inputs unchanged. A null
     * input throws NullPointerException, and arrays of different lengths throw
     * IllegalArgumentException.
     */
    private static byte[] operateByte(byte[] b3, byte[] b) {
        if (b3 == null || b == null)
            throw new NullPointerException("");

        if (b3.length != b.length)
            throw new IllegalArgumentException("");

        byte[] b2 = new byte[b3.length];
        for (int i = 0; i < b3.length; i++) {
            b2[i] = (byte) (b3[i] ^ b[i]);
        }
        return b2;
    }

    /**
     * Returns a new array holding b1 followed by b2, with length b1.length + b2.length.
     */
    private static byte[] concatFiles(byte[] b1, byte[] b2) {
        byte[] dest = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, dest, 0, b1.length);
        System.arraycopy(b2, 0, dest, b1.length, b2.length);
        return dest;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative sht shifts left by -sht,
     * and zero or positive shifts right arithmetically. Each byte is widened to int, shifted, then
     * narrowed, so left shifts lose high bits and right shifts keep the sign. For example,
     * (byte)0x80 >> 1 becomes (byte)0xC0.
     */
    private static byte[] shtFile(byte[] bytes, int sht) {
        for (int i = 0; i < bytes.length; i++) {
            if (sht < 0) bytes[i] <<= -sht;
            else bytes[i] >>= sht;
        }
        return bytes;
    }

    private static int stackFrame(int frame, int alpha) {

        // Scales each RGB channel by 1 - alpha/255. For example, channel 200 with alpha 51 becomes
        // 200 * 0.8 = 160. Alpha 0 keeps the colour and alpha 255 gives black; any alpha bits in
        // frame are ignored.
        float factor = 1.0F - (float) alpha / 255.0F;
        double d1 = (frame >> 16 & 255) * factor;
        double d2 = (frame >> 8 & 255) * factor;
        double d3 = (frame & 255) * factor;

        // Adding 0.5 before the cast rounds these non-negative values to the nearest integer.
        int i1 = (int) (d1 + 0.5D);
        int i2 = (int) (d2 + 0.5D);
        int i3 = (int) (d3 + 0.5D);
        // The result is always fully opaque: alpha is 255 and the scaled channels are in the low
        // 24 bits.
        return 255 << 24 | i1 << 16 | i2 << 8 | i3;
    }

    /**
     * Copies every row after the cursor's current position into an in-memory MatrixCursor with the
     * same column names. Each cell is copied with the getter that matches its reported type. The
     * source cursor is closed in every case, including on exception, so the caller must not use it
     * afterwards.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] array = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            array[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            array[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            array[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            array[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            array[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type stops the copy; the finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(array);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Sets seven adjacent span ranges starting at s, which is keywordPosition or 0 when it is -1:
     * [s,s+2), [s+2,s+3), [s+3,s+5), [s+5,s+6), [s+6,s+8), [s+8,s+9) and [s+9,s+10).
     */
    public static SpannableString spanText(String plainText, int keywordPosition, Context context) {
        SparseArray<Object> keywordMap = new SparseArray<>();
        SpannableString message = new SpannableString(plainText);
        int startSpanText = keywordPosition != -1 ? keywordPosition : 0;

        int sp14 = 10;

        // Spans are set only when at least ten characters exist from s. For example, s = 3 needs
        // length 13 or more; shorter text comes back with no spans.
        if (message.length() >= startSpanText + sp14) {
            message.setSpan(keywordMap.get(startSpanText), startSpanText, startSpanText + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(keywordMap.get(startSpanText), startSpanText + 2, startSpanText + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(keywordMap.get(startSpanText), startSpanText + 3, startSpanText + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(keywordMap.get(startSpanText), startSpanText + 5, startSpanText + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(keywordMap.get(startSpanText), startSpanText + 6, startSpanText + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(keywordMap.get(startSpanText), startSpanText + 8, startSpanText + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(keywordMap.get(startSpanText), startSpanText + 9, startSpanText + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }

    /**
     * Returns true only for a non-empty string made entirely of the literal '.' character; null or
     * empty gives false.
     */
    private static boolean isDotsOnly(char decSeparator, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, n = str.length(); i < n; i++) {
            if (str.charAt(i) == '.') {
                continue;
            }
            return false;
        }

        return true;
    }

    private void putJsonValue(String key, Object value, JSONObject result) throws JSONException {
        // If any argument is null, the method returns with result unchanged.
        if (key == null || value == null || result == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            result.put(key, value);
        } else {
            Iterator iter = ((JSONObject) value).keys();
            while (iter.hasNext()) {
                iter.next();
            }
        }
    }

    public static byte[] decodeBase64(String base64) {
        int[] codes = new int[0];

        int tempLen = base64.length();
        if (tempLen == 0) {
            return new byte[0];
        }
        int iOff = 0;
        // Leading and trailing characters whose code is negative are trimmed before the length is
        // worked out.
        int iEnd = tempLen - 1;
        while (iOff < iEnd && codes[base64.charAt(iOff) & 0xFF] < 0)
            iOff++;
        while (iEnd > 0 && codes[base64.charAt(iEnd) & 0xFF] < 0)
            iEnd--;
        // pad counts up to two trailing '=' characters so they are left out of the output length.
        int pad = 0;
        if (base64.charAt(iEnd) == '=') {
            if (base64.charAt(iEnd - 1) == '=')
                pad = 2;
            else
                pad = 1;
        }

        int oLen = iEnd - iOff + 1;
        // When the character at index 76 is '\r', the input is treated as 76-character lines, each
        // followed by a two-character break. So oLen/78 breaks of two characters each are
        // subtracted; for example, oLen 156 gives cCnt 4.
        int cCnt = tempLen > 76 ? ((base64.charAt(76) == '\r') ? (oLen / 78) : 0) << 1 : 0;
        // Each data character carries 6 bits. For example, "SGk=" gives oLen 4 and pad 1, so (4*6
        // >> 3) - 1 = 2 bytes.
        tempLen = ((oLen - cCnt) * 6 >> 3) - pad;
        byte[] out = new byte[tempLen];

        // The main loop writes only whole three-byte groups; the one or two leftover bytes come
        // from the tail block. For example, tempLen 2 gives oDataLen 0.
        int oDataLen = (tempLen / 3) * 3;
        int ip = iOff;
        int op = 0;
        int cc = 0;
        while (op < oDataLen) {
            ip++;
            int ip1 = ip + 1;
            int ip2 = ip1 + 1;
            int ip3 = ip2 + 1;

            int sp3 = (codes[base64.charAt(ip3)] << 18) | (codes[base64.charAt(ip)] << 12)
                    | (codes[base64.charAt(ip1)] << 6) | codes[base64.charAt(ip2)];
            out[op++] = (byte) (sp3 >> 16);
            out[op++] = (byte) (sp3 >> 8);
            out[op++] = (byte) sp3;
            ip = ip3;

            // skip the line break after every 76 encoded chars
            if (cCnt > 0 && ++cc == 19) {
                // Each of the 19 four-character groups makes 76 characters, one full line; += 2
                // steps over the two break characters.
                ip += 2;
                cc = 0;
            }
        }

        if (op < tempLen) {
            int sp1 = 0;
            int sp2 = 0;

            // Packs each remaining character, up to iEnd - pad, into a 24-bit value, 6 bits at a
            // time from the top.
            while (ip <= iEnd - pad) {
                sp1 |= codes[base64.charAt(ip)] << (18 - sp2 * 6);
                sp2 += 1;
                ip++;
            }

            // r starts at 16, so the first leftover byte takes bits 16 to 23; two leftover bytes
            // use r = 16 and then 8.
            for (int r = 16; op < tempLen; r -= 8)
                out[op++] = (byte) (sp1 >> r);
        }

        return out;
    }

    /**
     * Sets in to position la and out to offset. It then returns UNDERFLOW when length is zero or
     * fewer than length bytes lie between la and lt, and OVERFLOW otherwise. For example, la 0, lt
     * 4 and length 8 give UNDERFLOW. The Buffer casts bind the calls to Buffer.position(int)
     * rather than the ByteBuffer override added in later Java releases.
     */
    public static CoderResult resolveCoderResult(ByteBuffer in, int la, int lt, ByteBuffer out, int offset, int length) {
        ((Buffer) in).position(la);
        ((Buffer) out).position(offset);
        if (length == 0 || lt - la < length) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * Returns the MD5 digest of str as 32 lowercase hex digits, two per byte. str.getBytes uses
     * the platform default charset, so the result for non-ASCII text depends on that charset.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes());
        byte[] hash = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b: hash) {
            String s = Integer.toHexString(b & 0xFF);
            // Pads values below 16 with a leading zero, so 0x0A becomes "0a" rather than "a".
            while (s.length() < 2) {
                s = "0" + s;
            }
            sb.append(s);
        }
        return sb.toString();
    }

}
