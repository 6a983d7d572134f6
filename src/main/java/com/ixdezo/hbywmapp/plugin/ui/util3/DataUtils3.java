/*
 * Static helpers for scanning strings, Base64 and hex conversion, reading JSON from a Parcel,
 * copying a database Cursor into memory, matching URL hosts and darkening colours. The methods
 * share no state and can be called in any order, since each works only on its arguments. Several
 * of them catch their own exceptions and report failure through a null, empty or false result
 * rather than throwing, so callers must check what they get back.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils3 {

    /**
     * Returns the index of the first character in [start, end) that is not a space, tab, form
     * feed, newline or carriage return, or end if there is none. For example, "  ab" with start 0
     * and end 4 gives 2.
     */
    public static int skipWhitespace(String str, int start, int end) {
        while (start < end) {
            char charAt = str.charAt(start);
            if (charAt != ' ' && charAt != '\t' && charAt != '\f' && charAt != '\n' && charAt != '\r') {
                return start;
            }
            start++;
        }
        return end;
    }

    public static String base64Transform(String str, String extra, int mode) {
        // Any mode other than 1 (encode) or 2 (decode) is rejected before any input is looked at.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // A null or empty input skips all work and falls through to the empty-string result.
        if (str != null && str.length() != 0) {
            try {
                byte[] bytes;
                if (mode == 1) {
                    // getBytes() uses the platform default charset, so non-ASCII text encodes
                    // differently on devices with different defaults.
                    bytes = str.getBytes();
                } else if (mode == 2) {
                    // The basic decoder throws IllegalArgumentException on characters outside the
                    // standard alphabet; the catch below turns that into an empty result.
                    bytes = decoder.decode(str.getBytes());
                } else {
                    bytes = null;
                }
                if (bytes != null && bytes.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable unused) {
            }
        }
        // Reached for null or empty input, for input that produces no bytes, and for any exception
        // caught above.
        return "";
    }

    /**
     * Checks the bytes that follow a UTF-8 lead byte and reports a malformed sequence of the
     * matching length; it needs at least length - 1 bytes remaining in the buffer.
     */
    public static CoderResult malformedLength(ByteBuffer byteBuffer, int length) {
        for (int index = 1; index < length; index++) {
            // Masking with 0xC0 and comparing to 0x80 tests for a continuation byte of the form
            // 10xxxxxx. Each get() advances the buffer, so the offending byte is consumed too.
            if ((byteBuffer.get() & 192) != 128) {
                // The index counts the lead byte, so with length 3 and a first following byte of
                // 0x41, the result is malformed-for-length 1.
                return CoderResult.malformedForLength(index);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Appends count question marks separated by commas, for example "?,?,?" for 3; zero or a
     * negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int index = 0; index < count; index++) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject source : new JSONObject[]{first, second}) {
                // Null sources are skipped, and any exception makes the method return null instead
                // of a partial object.
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Reads one string from the parcel, advancing its read position, and returns null when that
     * string is null, empty or not valid JSON array text.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String readString = parcel.readString();
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(readString);
            return array;
        } catch (JSONException unused) {
            return null;
        }
    }

    public static boolean checkParens(String str) {
        // Empty strings and strings whose first character is not '(' are rejected at once.
        if (str.length() == 0) {
            return false;
        }
        int count = 0;
        for (int index = 0; index < str.length(); index++) {
            char charAt = str.charAt(index);
            if (index == 0) {
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && count - 1 == 0 && index != str.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    /**
     * Each pair of hex digits becomes one byte, and a trailing odd digit is ignored. "ff" parses
     * as 255, which byteValue() narrows to -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            bytes[i] = Integer.valueOf(hex.substring(pos, pos + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Copies every row after the source cursor's current position into an in-memory MatrixCursor
     * and always closes the source, even when the copy throws. The caller owns the returned
     * cursor.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // getCount() is only a capacity hint. moveToNext() starts from the current position,
            // so a fresh cursor at -1 copies all of its rows.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    // The type codes match Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB
                    // (0 to 4), so each value keeps its stored type in the copy.
                    if (type == 0) {
                        row[i] = null;
                    } else if (type == 1) {
                        row[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == 2) {
                        row[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type == 3) {
                        row[i] = cursor.getString(i);
                    } else if (type == 4) {
                        row[i] = cursor.getBlob(i);
                    } else {
                        // Any other type code aborts the copy; the finally block still closes the
                        // source cursor.
                        throw new IllegalStateException();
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
     * XORs two arrays of equal length byte by byte, so 0x0F ^ 0xFF gives 0xF0. A null array or a
     * length mismatch throws before any output is made.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first == null || second == null) {
            throw new NullPointerException("");
        } else if (first.length != second.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] result = new byte[first.length];
            for (int i = 0; i < first.length; i++) {
                result[i] = (byte) (first[i] ^ second[i]);
            }
            return result;
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and otherwise the result depends on first's
     * equals() method.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Parses text such as "a={1};b={x}" into {a=1, b=x}. The name is the text before the first
     * "={", and the value runs up to the last "}" in that entry.
     */
    private static Map<String, String> parseBlockMap(String str) {
        // Splitting on ';' comes first, so a ';' inside braces breaks that entry apart.
        String[] entries = str.split(";");
        HashMap map = new HashMap();
        for (String entry : entries) {
            try {
                String name = entry.substring(0, entry.indexOf("={"));
                // Entries with no "={" or no closing "}" throw inside the try and are dropped. A
                // repeated name keeps the later value.
                map.put(name, entry.substring(entry.indexOf(name + "={") + (name.length() + "={".length()), entry.lastIndexOf("}")));
            } catch (Exception unused) {
            }
        }
        return map;
    }

    /**
     * Returns true when the URL's host equals a pattern (exactMatch) or contains it as a
     * substring, so host "a.b.c" matches pattern "b.c" only in substring mode. A null URL, a null
     * or empty list, or a URL without a host gives false.
     */
    public static boolean matchesHost(String url, List<String> list, boolean exactMatch) {
        if (url != null && list != null && !list.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            for (String pattern : list) {
                // Null and empty patterns are skipped, so an empty entry never matches every host
                // in substring mode.
                if (!TextUtils.isEmpty(pattern)) {
                    if (exactMatch) {
                        if (TextUtils.equals(host, pattern)) {
                            return true;
                        }
                    } else if (host.contains(pattern)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 and rounds, darkening the colour toward black. The
     * input's alpha is dropped and the result is always fully opaque. With alpha 51 the factor is
     * 0.8, so a red channel of 200 becomes 160; alpha 0 leaves the colour unchanged and alpha 255
     * gives black.
     */
    private static int blendWithAlpha(int color, int alpha) {
        float factor = 1.0f - (((float) alpha) / 255.0f);
        double red = ((color >> 16) & 255) * factor;
        double green = ((color >> 8) & 255) * factor;
        double blue = (color & 255) * factor;
        return ((int) (blue + 0.5d)) | (((int) (red + 0.5d)) << 16) | -16777216 | (((int) (green + 0.5d)) << 8);
    }
}
