/*
 * Static helpers that keep no state and never call one another, so each can be used alone and in
 * any order. They cover string hashing and hex parsing, URL host and parenthesis checks, SQL
 * placeholder building, copying a Cursor into memory, and shrinking a Bitmap to fit a JPEG byte
 * budget. Methods that take ownership of their input, such as copyCursor and compressBitmapToSize,
 * close or recycle it before returning.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class CursorImageUtils{

    private static void emptySync(final int hashCode[], final Object dynamicDataFrame[],
                                  final int stateValue) {
        if(hashCode.length == (66 - 58)) {
            synchronized(Double.class) {
                return;
            }
        }
        else if(hashCode.length == ((200055-200036)-15)) {
            synchronized (Double.class) {
                return;
            }
        }
    }

    /**
     * Returns the MD5 digest as lowercase hex, always 32 characters (two per byte). The input is
     * encoded with the platform default charset, so the same text can hash differently where that
     * charset differs.
     */
    public static final String md5(final String s) throws NoSuchAlgorithmException{

        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(s.getBytes());
        byte[] messageDigestMD5 = messageDigest.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte bytes : messageDigestMD5) {
            // Masking with 0xFF turns a negative byte into its unsigned value, so -1 becomes "ff"
            // rather than a sign-extended "ffffffff".
            String temp = Integer.toHexString(bytes & 0xFF);
            // A byte below 16 gives one hex digit, for example 0x0A gives "a", and is padded to
            // "0a" to keep every byte two characters wide.
            while(temp.length() < 2) {
                temp = "0" + temp;
            }
            stringBuilder.append(temp);
        }
        return stringBuilder.toString();

    }

    /**
     * Compares only the host part of the URL. With fullMatch it needs an exact host match;
     * otherwise any entry that is a substring of the host matches, so host "a.b.c" matches the
     * entry "b.c". An unparsable or hostless URL gives false.
     */
    public static boolean hostMatches(final String url, final List<String> hosts,
                                      boolean fullMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (int i = 0, count = hosts.size(); i < count; i++) {
            String regex = hosts.get(i);
            // Empty entries are skipped because an empty string is a substring of every host and
            // would make the non-full match always succeed.
            if(TextUtils.isEmpty(regex)) {
                continue;
            }
            if (fullMatch && TextUtils.equals(host, regex)) {
                return true;
            } else if (!fullMatch && host.contains(regex)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new array in which each byte is the XOR of the two inputs at the same index. Both
     * arrays must be non-null and of equal length, and neither input is modified.
     */
    private static byte[] xorBytes(final byte[] result, final byte[] fileBytes) {
        if (result == null || fileBytes == null) {
            throw new java.lang.NullPointerException("");
        }
        if (result.length != fileBytes.length) {
            throw new java.lang.IllegalArgumentException("");
        }
        int r = result.length;
        byte[] out = new byte[r];
        while (r-- != 0) {
            out[r] = (byte) (result[r] ^ fileBytes[r]);
        }
        return out;
    }

    /**
     * Reads every row from the cursor's current position onward into an in-memory MatrixCursor,
     * keeping each column's storage type. A fresh cursor at position -1 is copied in full. The
     * source cursor is always closed, including when the copy fails, so the caller must not use it
     * afterwards.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            final MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    final int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // Only the five Cursor field types are handled; any other type code
                            // aborts the copy, but the finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * True only for a string that starts with '(' and whose depth returns to zero at its last
     * character and nowhere before it. So "(())" is true, while "()()" and "(()" are false.
     * Characters other than parentheses do not change the depth, and an empty string is false.
     */
    public static boolean isBalancedParens(String paren) {
        int handle = 0;
        if (paren.length() == 0) {
            return false;
        } else {
            for (int i = 0; i < paren.length(); i++) {
                if (i == 0) {
                    if (paren.charAt(i) != '(') {
                        return false;
                    }
                }
                if (paren.charAt(i) == '(') {
                    handle++;
                } else if (paren.charAt(i) == ')') {
                    handle--;
                    // Reaching depth zero before the end means the outer group closed early, as in
                    // "()()" at index 1, so the string is rejected.
                    if (handle == 0 && i != paren.length() - 1) {
                        return false;
                    }
                }
            }
            return handle == 0;
        }
    }

    /**
     * Appends count question marks separated by commas, for example count 3 gives "?,?,?". A count
     * of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < (count - 1)) {
                sb.append(",");
            }
        }
    }

    /**
     * Moves the input buffer to outPosition and the output buffer to inPosition, then reports
     * OVERFLOW only when outBytes is non-zero and at least outBytes remain between outPosition and
     * inputEnd. For example, inputEnd 10, outPosition 4 and outBytes 6 give 6 >= 6, so OVERFLOW.
     */
    public static CoderResult checkBufferState(ByteBuffer input, int outPosition,
                                               int inputEnd, ByteBuffer output, int inPosition, int outBytes) {
        ((Buffer) input).position(outPosition);
        ((Buffer) output).position(inPosition);
        if ((outBytes != 0) && (inputEnd - outPosition >= outBytes)) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Reads the array as alternating key, value pairs. An empty or odd-length array yields an
     * immutable empty map, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objects){
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // The capacity is sized from the element count; six elements (three pairs) give 6*2/3+1 =
        // 5 slots.
        Map<Object,Object> result = new HashMap<Object, Object>
                (length * 2 / 3 + 1);
        Object key = null;
        for (int index = 0; index < length; index++) {
            try {
                if (index % 2 == 0) {
                    key = objects[index];
                } else {
                    result.put(key, objects[index]);
                }
            } catch (Throwable e) {}
        }
        return result;
    }

    /**
     * Decodes pairs of hex digits into bytes; for odd-length input the final digit is ignored. For
     * "0aFf", "0a" becomes 10 and "Ff" becomes 255, which byteValue narrows to -1. A non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2),
                    16).byteValue();
        }
        return buffer;
    }

    /**
     * True only for a non-empty token made entirely of '.', such as ".."; null or empty gives
     * false.
     */
    private static boolean isAllDots(char c, String token) {
        if (token == null || token.length() == 0) {
            return false;
        }
        for (int i = 0, length = token.length(); i < length; i++) {
            if (token.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the index of the first character in [ptr, end) that is not tab, newline, form feed,
     * carriage return or space, or end if there is none. For "  a" with ptr 0 and end 3 the result
     * is 2.
     */
    public static int skipWhitespace(final String address, final int ptr, final int end) {
        for (int position = ptr; position < end; position++) {
            char c = address.charAt(position);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return position;
            }
        }
        return end;
    }

    private void putJsonEntry(String key, Object value, JSONObject data) throws JSONException {
        // Null key, value or target is ignored; a value that is not a JSONObject is stored
        // directly under the key.
        if (key == null || value == null || data == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            data.put(key, value);
            return;
        }

        JSONObject nextData = (JSONObject)value;
        Iterator<String> keys = nextData.keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    /**
     * Encodes as JPEG at quality 100, then lowers quality in steps of 10 until the bytes fit
     * sizeLimit or quality reaches 0. That is at most eleven encodings, and the last result is
     * returned even if it is still over the limit. The bitmap is recycled, so the caller must not
     * draw it again; null input gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long sizeLimit) {
        if (bitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            while (quality > 0 && bos.toByteArray().length > sizeLimit) {
                // The stream is cleared before each retry so that only the newest encoding is
                // measured and returned.
                bos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return bos.toByteArray();
        }
    }
}
