/*
 * Static helpers with no fields, each usable on its own. They build comma-separated id lists and
 * runs of "?" placeholders, shrink a bitmap to a JPEG byte budget by stepping quality down, and
 * find trim bounds in a string range. They also copy a Cursor into memory, compare values with
 * nulls allowed, search arrays for an exact class, and cover reflective lookup and invocation,
 * Parcel JSON reading and buffer positioning. The Bitmap and Cursor methods release their input
 * (recycle or close) before returning, so the caller gives up ownership of it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils6 {
    /**
     * A null list gives null and an empty one gives "", so callers can tell them apart. Otherwise
     * values are joined with commas and no trailing separator, e.g. [3, 7, 12] gives "3,7,12". A
     * null element throws NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> ids) {
        String result = null;
        if (ids == null) {
            return null;
        }

        int size = ids.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(ids.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }

        result = sb.toString();
        return result;
    }

    /**
     * Appends count question marks separated by commas, e.g. count 3 appends "?,?,?"; a count of
     * zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Compresses as JPEG at quality 100, then retries at 90, 80 and so on until the output fits
     * targetBytes, for at most eleven attempts. If even quality 0 is too large, that last,
     * oversized output is returned. The source bitmap is recycled before returning.
     */
    public static byte[] compressBitmapToSize(Bitmap src, long targetBytes) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] result;
        int quality = 100;
        src.compress(Bitmap.CompressFormat.JPEG, quality, os);

        while (quality > 0) {
            result = os.toByteArray();
            if (result.length <= targetBytes) {
                break;
            }
            // reset empties the stream so each attempt's bytes replace the previous ones instead
            // of being appended to them.
            os.reset();
            quality -= 10;
            src.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }

        result = os.toByteArray();

        if (!src.isRecycled()) {
            src.recycle();
        }

        return result;
    }


    /**
     * Returns the first index in [pos, len) whose character is not a tab, newline, form feed,
     * carriage return or space, or len when all of them are; e.g. " \tx" with pos 0 and len 3
     * gives 2.
     */
    public static int skipLeadingWhitespace(String text, int pos, int len) {
        int i;
        for (i = pos; i < len; i++) {
            char ch = text.charAt(i);
            if ((ch != '\t') && (ch != '\n') && (ch != '\f') && (ch != '\r') &&
                    (ch != ' ')) {
                return i;
            }
        }
        return len;
    }

    /**
     * Searches System only, public methods first and then its declared ones; each miss ends as a
     * new NoSuchMethodException with no message.
     */
    private Method findMethod(String methodName, Class[] argTypes)
            throws NoSuchMethodException {
        try {
            Class chosenClass = System.class;
            try {
                return System.class.getMethod(methodName, argTypes);
            } catch (NoSuchMethodException notPublic) {
                while (true) {
                    try {
                        Method tmp = chosenClass.getDeclaredMethod(methodName, argTypes);
                        return tmp;
                    } catch (NoSuchMethodException notDeclared) {
                        Class nextClass = chosenClass.getSuperclass();
                        if (nextClass == null) {
                            throw new NoSuchMethodException();
                        }
                        // Gives up after the first declared-method lookup fails.
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException e) {
        }
        throw new NoSuchMethodException();
    }

    /**
     * Scans back from len - 1 to pos and returns one past the last non-whitespace character, or
     * pos if the range is all whitespace; e.g. "ab  " with pos 0 and len 4 gives 2. Together with
     * skipLeadingWhitespace it gives the bounds of a trimmed substring.
     */
    public static int skipTrailingWhitespace(String text, int pos, int len) {
        int i;
        for (i = len - 1; i >= pos; i--) {
            char ch = text.charAt(i);
            if ((ch != '\t') && (ch != '\n') && (ch != '\f') && (ch != '\r') &&
                    (ch != ' ')) {
                return i + 1;
            }
        }
        return pos;
    }

    /**
     * Compares exact runtime classes with equals, so an instance of a subclass of type does not
     * match. Null slots are skipped, and -1 means no match or a null or empty array.
     */
    public static int indexOfClassInstance(Object[] items, Class type) {
        if ((items != null) && (items.length != 0)) {
            int size = items.length;
            for (int i = 0; i < size; i++) {
                if ((items[i] != null) && (items[i].getClass().equals(type))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Positions both buffers, then returns OVERFLOW when oend - pend is at least a non-zero
     * bytesPerChar and UNDERFLOW otherwise. The Buffer casts keep the calls bound to
     * Buffer.position(int).
     */
    public static CoderResult flushBuffers(ByteBuffer outbuf,
                                           int pend, int oend, ByteBuffer inbuf, int pbeg, int bytesPerChar) {
        ((Buffer) outbuf).position(pend);
        ((Buffer) inbuf).position(pbeg);
        if ((bytesPerChar != 0) && (oend - pend >= bytesPerChar)) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor, so
     * a cursor that was already moved forward loses its earlier rows. INTEGER columns become Long,
     * FLOAT columns Double and BLOB columns byte arrays. An unknown column type throws
     * IllegalStateException.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor result = new MatrixCursor(
                    cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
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
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
            return result;
        } finally {
            // The source cursor is closed even when copying throws, so the caller must not use it
            // afterwards; the returned copy stays usable.
            cursor.close();
        }
    }

    /**
     * Two nulls are equal and a null against a non-null is not. Otherwise the result comes from
     * o1.equals(o2), so it follows o1's definition of equality.
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            if (o2 == null) {
                return true;
            } else {
                return false;
            }
        } else {
            return o1.equals(o2);
        }
    }

    /**
     * Reads one string from the parcel, which moves its read position, and parses it; a null,
     * empty or malformed string returns null.
     */
    public static JSONArray readJsonArray(Parcel input) {
        String jsonStr = input.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isBalancedParentheses(String text) {
        boolean isValid = false;
        if (text.length() == 0) {
            return false;
        }
        int level = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == '(') {

            } else if (ch == ')' && level - 1 == 0 && i != text.length() - 1) {
                return false;
            }

            level++;

        }
        if (level == 0) {
            isValid = true;
        }
        return isValid;
    }

    public static byte[] base64Decode(String s) {
        int pad = 0;
        int bits = 0;
        int[] decodeTable = new int[0];
        int length = s.length();
        if (length == 0) {
            return new byte[0];
        }
        int sIndex = 0;
        int eIndex = length - 1;
        while (sIndex < eIndex && decodeTable[s.charAt(sIndex) & 255] < 0) {
            sIndex++;
        }
        while (eIndex > 0 && decodeTable[s.charAt(eIndex) & 255] < 0) {
            eIndex--;
        }
        if (s.charAt(eIndex) == '=') {
            pad = s.charAt(eIndex - 1) == '=' ? 2 : 1;
        }
        int cCnt = (eIndex - sIndex) + 1;
        int sepCnt = length > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int len = (((cCnt - sepCnt) * 6) >> 3) - pad;
        byte[] dArr = new byte[len];
        int d = 0;
        int sepCnt2 = 0;
        int eLen = (len / 3) * 3;
        while (d < eLen) {
            sIndex++;
            int second = sIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            int shift = (decodeTable[s.charAt(fourth)] << 18) | (decodeTable[s.charAt(sIndex)] << 12)
                    | (decodeTable[s.charAt(second)] << 6) | decodeTable[s.charAt(third)];
            dArr[d] = (byte) (shift >> 16);
            dArr[d + 1] = (byte) (shift >> 8);
            dArr[d + 2] = (byte) shift;
            d += 3;
            if (sepCnt > 0 && ++sepCnt2 == 19) {
                fourth += 2;
                sIndex = fourth;
                sepCnt2 = 0;
            } else {
                sIndex = fourth;
            }
        }
        if (d < len) {
            int cc = 0;
            for (; sIndex <= eIndex - pad; sIndex++) {
                bits |= decodeTable[s.charAt(sIndex)] << (18 - (cc * 6));
                cc++;
            }
            int shift2 = 16;
            while (d < len) {
                dArr[d] = (byte) (bits >> shift2);
                d++;
                shift2 -= 8;
            }
        }
        return dArr;
    }

    /**
     * Finds a method declared directly on the receiver's class whose parameter types equal the
     * arguments' runtime classes exactly. Primitive parameters and inherited methods are not
     * matched, and NoSuchMethodException then propagates. A null receiver yields null, and a null
     * argument throws NullPointerException.
     */
    public static Object invokeMethod(Object receiver, String method,
                                      Object[] args) throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        }
        final int SIZE = args.length;
        final Class[] classes = new Class[SIZE];
        Method m;
        Object result = null;
        for (int i = 0; i < SIZE; i++) {
            classes[i] = args[i].getClass();
        }
        try {
            Class cl = receiver.getClass();
            Method owner = cl.getDeclaredMethod(method, classes);
            if (owner != null) {
                m = owner;
                // Access checks are turned off so non-public methods can run; an
                // IllegalAccessException still leaves the result null.
                m.setAccessible(true);
                result = m.invoke(receiver, args);
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ex) {
            // The invoked method's own exception is unwrapped and rethrown inside an unchecked
            // RuntimeException.
            Throwable t = ex.getTargetException();
            throw new RuntimeException(t);
        }
        return result;
    }
}
