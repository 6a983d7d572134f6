/*
 * Static helpers with no shared state, each usable on its own: host checks against an allow-list,
 * primitive-to-wrapper class mapping, pairing an array into a map, SQL placeholder text, UTF-8
 * decoder results over ByteBuffers, whitespace skipping, byte-array XOR and shifts, null-safe
 * equality, copying a Cursor into memory, and reflective method calls. No method calls another, so
 * they can be called in any order. The byte-buffer helpers move buffer positions as a side effect,
 * and copyCursor closes the cursor it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils2 {
    /**
     * Returns false on a null url, a null or empty list, or a url without a host; empty list
     * entries are skipped. In non-exact mode the test is a substring test, so the entry
     * "example.com" matches the host "mail.example.com" and any other host containing that text.
     */
    public static boolean matchesHost(String url, List<String> whiteList, boolean isExactMatch) {
        if (url == null || whiteList == null || whiteList.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String allowedHost : whiteList) {
            if (!TextUtils.isEmpty(allowedHost)) {
                if (isExactMatch) {
                    if (TextUtils.equals(host, allowedHost)) {
                        return true;
                    }
                } else if (host.contains(allowedHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null gives null and non-primitive classes come back unchanged, so the result can be compared
     * directly with an argument's runtime class; int.class gives Integer.class and void.class
     * gives Void.class.
     */
    public static Class<?> toWrapperClass(Class<?> primitiveClass) {
        if (primitiveClass == null) {
            return null;
        }
        if (!primitiveClass.isPrimitive()) {
            return primitiveClass;
        }
        if (Boolean.TYPE == primitiveClass) {
            return Boolean.class;
        } else if (Integer.TYPE == primitiveClass) {
            return Integer.class;
        } else if (Long.TYPE == primitiveClass) {
            return Long.class;
        } else if (Short.TYPE == primitiveClass) {
            return Short.class;
        } else if (Byte.TYPE == primitiveClass) {
            return Byte.class;
        } else if (Double.TYPE == primitiveClass) {
            return Double.class;
        } else if (Float.TYPE == primitiveClass) {
            return Float.class;
        } else if (Character.TYPE == primitiveClass) {
            return Character.class;
        } else {
            return Void.TYPE == primitiveClass ? Void.class : primitiveClass;
        }
    }

    public static boolean isBalancedParens(String tokenString) {
        int parensOpen = 0;
        if (tokenString.length() == 0) {
            return false;
        }
        for (int i = 0; i < tokenString.length(); i++) {
            char c = tokenString.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && parensOpen - 1 == 0 && i != tokenString.length() - 1) {
                return false;
            }
            parensOpen++;
        }
        if (parensOpen != 0) {
            return false;
        }
        return true;
    }

    /**
     * The array is read as key, value, key, value; an empty or odd-length array gives an immutable
     * empty map rather than a partial one. The capacity for six elements is 6*2/3+1 = 5, and a
     * repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < objects.length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }

    private static void emptySync(int[] values, Object[] objects, int i) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Writes count question marks separated by commas, so a count of 3 appends "?,?,?" and a count
     * of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Both buffers are moved to the given positions before the result is picked. The result is
     * UNDERFLOW when len is zero or fewer than len bytes remain before needLen: with i=10,
     * needLen=12 and len=3, 2 < 3 gives UNDERFLOW, while needLen=13 gives OVERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer src, int i, int needLen, ByteBuffer dst, int pos, int len) {
        ((Buffer) src).position(i);
        ((Buffer) dst).position(pos);
        return (len == 0 || needLen - i < len) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    /**
     * Returns true only for a non-empty string made of dots alone, such as ".."; the char argument
     * is not read.
     */
    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads up to k-1 following bytes and checks that each is a UTF-8 continuation byte, whose top
     * two bits are 10 (mask 192, value 128). The reported length counts the bytes up to the first
     * byte that fails: with k=3, a good first byte and a bad second byte give
     * malformedForLength(2). Each read byte advances the buffer position.
     */
    public static CoderResult malformedResult(ByteBuffer buffer, int k) {
        for (int i1 = 1; i1 < k; i1++) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i1);
            }
        }
        return CoderResult.malformedForLength(k);
    }

    /**
     * Skips tab, newline, form feed, carriage return and space, and returns the first other index
     * before endIndex, or endIndex if there is none. For "  a" from 0 to 3 it returns 2.
     */
    public static int skipWhitespace(String str, int i, int endIndex) {
        while (i < endIndex) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
            i++;
        }
        return endIndex;
    }

    /**
     * Both arrays must be non-null and of equal length. The result is a new array, so neither
     * input is changed.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] xor = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                xor[i] = (byte) (a[i] ^ b[i]);
            }
            return xor;
        }
    }

    /**
     * A negative i shifts each byte left by -i and a non-negative i shifts it right with sign
     * extension. The array is changed in place and returned.
     */
    private static byte[] shiftBytes(byte[] bytes, int i) {
        for (int i1 = 0; i1 < bytes.length; i1++) {
            if (i < 0) {
                bytes[i1] = (byte) (bytes[i1] << (-i));
            } else {
                bytes[i1] = (byte) (bytes[i1] >> i);
            }
        }
        return bytes;
    }

    /**
     * Null-safe: two nulls are equal, and otherwise the first argument's equals decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Rows are read with moveToNext from the cursor's current position, and each cell keeps its
     * stored type, with integers as Long and floats as Double. The finally block closes the source
     * cursor on success and on failure, so the caller must use only the returned in-memory copy.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] result = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            result[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            result[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            result[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            result[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            result[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(result);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    public static Object invokeMethod(Object object, String methodName, Object[] methodParams) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        // Parameter types are the arguments' exact runtime classes, so a null argument throws
        // NullPointerException here.
        Class<?>[] parameterTypes = new Class[methodParams.length];
        for (int i = 0; i < methodParams.length; i++) {
            parameterTypes[i] = methodParams[i].getClass();
        }
        try {
            // getDeclaredMethod finds only methods declared on the object's own class, not
            // inherited ones, and throws NoSuchMethodException to the caller when none matches.
            Method method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(object, methodParams);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped and rethrown as the cause of
            // an unchecked exception; an access failure returns null instead.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Returns without effect if the key, the value or the target object is null; a value that is
     * not a JSONObject is stored under the key.
     */
    private void putJson(String key, Object value, JSONObject result) throws JSONException {
        if (key == null || value == null || result == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            result.put(key, value);
            return;
        }
        // Keys of a nested object are only walked through; nothing is copied.
        Iterator<String> iterator = ((JSONObject) value).keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }
}
