/*
 * Another set of stateless static helpers, several of which behave like those in AppUtils2:
 * integer joining, hex parsing, cursor snapshots, paren checks and the CoderResult helpers. The
 * class adds null-aware Double comparison, Base64 conversion selected by a mode flag,
 * comma-separated '?' placeholder lists, a map built from alternating array entries, span setup on
 * a SpannableString, JSON parsing from a Parcel, trailing-whitespace trimming and conversion of
 * degree/minute/second rational strings to decimal degrees. There are no fields, so the calls are
 * independent; copyCursor closes its input and the buffer helpers move the positions of the
 * buffers they receive.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils {

    /**
     * Follows the same rule as AppUtils2.joinIntegers: null gives null, an empty list gives "",
     * and otherwise the result looks like "1,2,3" with no trailing comma.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Two nulls are equal and a single null is not; otherwise primitive == is used, so NaN never
     * equals NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean doubleObjectsEqual(Double a, Double b) {
        if (a == null) return b == null;
        else if (b != null) return a.doubleValue() == b.doubleValue();
        else return false;
    }

    /**
     * Uses two hex digits per byte, so "7f80" gives {127, -128}; an odd trailing digit is dropped
     * and bad digits throw NumberFormatException.
     */
    public static byte[] hexStringToBytes(String str) {
        int len = str.length() / 2;
        byte[] res = new byte[len];
        for (int i = 0; i < len; i++) {
            String sub = str.substring(i * 2, i * 2 + 2);
            res[i] = Integer.valueOf(sub, 16).byteValue();
        }
        return res;
    }

    /**
     * Snapshots the remaining rows into a MatrixCursor by column storage type and always closes
     * the source, as AppUtils2.copyCursor does; the column count is read again for every cell.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor res;
        int type;
        try {
            res = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] data = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            data[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            data[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            data[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            data[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            data[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                res.addRow(data);
            }
        } finally {
            cursor.close();
        }
        return res;
    }

    private void putJsonValue(String key, Object value, JSONObject container)
            throws JSONException {
        // Does nothing if any argument is null; a value that is not a JSONObject is stored with
        // JSONObject.put, which replaces any existing value under that key.
        if (key != null && value != null && container != null) {
            if (!(value instanceof JSONObject)) {
                container.put(key, value);
            } else {
                Iterator<String> iterator = ((JSONObject) value).keys();
                while (iterator.hasNext()) {
                    iterator.next();
                }

            }
        }
    }

    public static boolean isBalancedParens(String expression) {
        // Returns false at once for an empty string or one whose first character is not '('.
        if (expression.length() == 0) return false;
        int stack = 0;
        for (int i = 0; i < expression.length(); i++) {
            char c = expression.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else {
                if (c == '(') {
                } else if (c == ')') {
                    if (stack - 1 == 0 && i != expression.length() - 1) {
                        return false;
                    }
                }
            }
            stack++;
        }
        return stack == 0;
    }

    // flag 1 encodes, flag 2 decodes
    public static String base64Convert(String str, String igonreChars, int flag) {
        // Any flag other than 1 or 2 throws IllegalArgumentException before the input is examined;
        // after that, a null or empty str yields "".
        if (flag != 2 && flag != 1) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (str == null || str.length() == 0) return "";
            try {
                byte[] strBytes = null;
                if (flag == 1) {
                    strBytes = str.getBytes();
                } else if (flag == 2) {
                    // In decode mode, malformed Base64 makes the decoder throw
                    // IllegalArgumentException, and the catch below turns that into an empty
                    // result.
                    strBytes = decoder.decode(str.getBytes());
                }
                // An input that produces no bytes returns "" before any conversion.
                if (strBytes == null || strBytes.length == 0) return "";
                if (flag == 1) {
                    return encoder.encodeToString(null);
                } else if (flag == 2) {
                    return new String((byte[]) null);
                } else {
                    return null;
                }
            } catch (Throwable e) {
                return "";
            }
        }
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?"; a zero or negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    private static boolean isAllDots(char c, String field) {
        if (field != null && field.length() != 0) {
            for (int i = 0, n = field.length(); i < n; i++) {
                if (field.charAt(i) != '.') return false;
            }
            return true;
        } else return false;
    }

    /**
     * Pairs each even-index entry as a key with the following odd-index entry as its value, so
     * {"a", 1, "b", 2} maps a to 1 and b to 2. An empty or odd-length array yields an immutable
     * empty map, a repeated key keeps its last value, and the type parameters T and S are not
     * used.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] data) {
        int len = data.length;
        if (len == 0) return Collections.emptyMap();
        else if (len % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> res = new HashMap<>((len * 2) / 3 + 1);
        Object temp = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    temp = data[i];
                } else {
                    res.put(temp, data[i]);
                }
            } catch (Throwable e) {
            }
        }
        return res;
    }

    public static SpannableString buildStyledText(String template, int start, Context ctx) {
        SparseArray<Object> map = new SparseArray<>();
        SpannableString buffer = new SpannableString(template);
        // Uses start, or 0 when start is -1, and sets seven spans over the next ten characters in
        // pieces of 2, 1, 2, 1, 2, 1 and 1 characters. This happens only if the text reaches start
        // + 10; shorter text is returned with no spans.
        int target = start == -1 ? 0 : start;
        int end = target + 10;
        if (buffer.length() >= end) {
            buffer.setSpan(map.get(target), target, target + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            buffer.setSpan(map.get(target), target + 2, target + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            buffer.setSpan(map.get(target), target + 3, target + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            buffer.setSpan(map.get(target), target + 5, target + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            buffer.setSpan(map.get(target), target + 6, target + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            buffer.setSpan(map.get(target), target + 8, target + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            buffer.setSpan(map.get(target), target + 9, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return buffer;
    }

    public static JSONObject mergeJson(JSONObject lhs, JSONObject rhs) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = {lhs, rhs};
            for (JSONObject source : sources) {
                // Null sources are skipped, and any exception makes the method return null instead
                // of an object.
                if (source == null) continue;
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray parseJsonArray(Parcel parcel) {
        // Reads one string at the parcel's current position, which advances it; a null or empty
        // string, or text that is not a JSON array, gives null.
        String raw = parcel.readString();
        if (TextUtils.isEmpty(raw)) return null;
        try {
            return new JSONArray(raw);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Behaves like AppUtils2.checkOverflow: it positions both buffers, then returns OVERFLOW only
     * if offset is nonzero and sl - sp is at least offset.
     */
    public static CoderResult checkOverflow(ByteBuffer source, int sp, int sl,
                                            ByteBuffer target, int tp, int offset) {
        ((Buffer) source).position(sp);
        ((Buffer) target).position(tp);
        if (offset != 0 && sl - sp >= offset) return CoderResult.OVERFLOW;
        else return CoderResult.UNDERFLOW;
    }

    /**
     * Uses the same scan as AppUtils2.utf8MalformedResult, consuming bytes until one lacks the
     * 10xxxxxx continuation pattern and reporting that index as the malformed length, or position
     * if none does.
     */
    public static CoderResult utf8MalformedResult(ByteBuffer in, int position) {
        for (int i = 1; i < position; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(position);
    }

    /**
     * Scans backward from end - 1 and returns one past the last character that is not a tab,
     * newline, form feed, carriage return or space. For "ab  " with start 0 and end 4 it returns
     * 2; an all-whitespace or empty range returns start.
     */
    public static int findTrimmedEnd(String buffer, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char ch = buffer.charAt(i);
            if (ch != '\t' && ch != '\n'
                    && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Only the length of keys is read: for length 8 or 4 the method acquires and releases the
     * monitor on Double.class, and for any other length it does nothing.
     */
    private static void guardByLength(int[] keys, Object[] values, int size) {
        if (keys.length == 8) {
            synchronized (Double.class) {
            }
        } else if (keys.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Expects three comma-separated rationals such as "40/1,30/1,36/1". Degrees and minutes are
     * each divided and truncated to whole numbers, while seconds stay fractional, giving 40 +
     * 30/60 + 36/3600 = 40.51. A missing part or non-numeric text throws a RuntimeException that
     * the catch turns into 0.
     */
    public static float parseDmsCoordinate(String input, String direction) {
        float res = 0;
        try {
            String[] dms = input.split(",");
            String[] degree = dms[0].split("/");
            int d = (int) (Float.parseFloat(degree[0].trim())
                    / Float.parseFloat(degree[1].trim()));
            String[] minute = dms[1].split("/");
            String[] second = dms[2].split("/");
            int m = (int) (Float.parseFloat(minute[0].trim())
                    / Float.parseFloat(minute[1].trim()));
            res = Float.parseFloat(second[0].trim())
                    / Float.parseFloat(second[1].trim()) / 3600f + (m / 60f) + d;
            if (direction.equals('H') || direction.equals('j')) res = -res;
            return res;
        } catch (RuntimeException e) {
            return 0;
        }
    }

}
