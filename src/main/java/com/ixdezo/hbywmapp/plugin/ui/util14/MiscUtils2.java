/*
 * Static helpers, plus one instance method, grouped around reflection (wrapper types, invoking
 * declared methods), byte and colour arithmetic (hex decoding, XOR, MD5, fading), whitespace
 * scanning, building maps from arrays, moving files and copying database cursors into memory. No
 * fields are kept, so calls share no state and need no particular order. Several methods signal
 * bad input by returning a default or empty value; others throw, such as hexToBytes on non-hex
 * text, xorBytes on null or mismatched arrays, md5Hex when MD5 is unavailable, and
 * copyCursorToMatrix on an unknown column type.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MiscUtils2 {

    public static Class<?> primitiveToWrapper(Class clazz) {
        // A null class gives null, and non-primitive classes come back unchanged. Each of the nine
        // primitive classes, including void, maps to its wrapper class.
        if (clazz == null) {
            return null;
        } else {
            return clazz.isPrimitive() ? (boolean.class == clazz) ? Boolean.class :
                    int.class == clazz ? Integer.class :
                            long.class == clazz ? Long.class :
                                    short.class == clazz ? Short.class :
                                            byte.class == clazz ? Byte.class :
                                                    double.class == clazz ? Double.class :
                                                            float.class == clazz ? Float.class :
                                                                    char.class == clazz ? Character.class :
                                                                            void.class == clazz ? Void.class : clazz : clazz;
        }
    }

    public double parseRatio(String str, double defaultValue) {
        // The text parsed is this object's toString(). The default is returned when there is no
        // '/', when the denominator is zero, or when either side fails to parse. Text "3/4" gives
        // 0.75.
        String str1 = this.toString();
        if (str1 == null) {
            return defaultValue;
        }
        try {
            int j = str1.indexOf("/");
            if (j == -1) {
                return defaultValue;
            }
            double dem = Double.parseDouble(str1.substring(j + 1));
            if (dem == 0) {
                return defaultValue;
            }
            double num = Double.parseDouble(str1.substring(0, j));
            return num / dem;
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    private static int fadeColor(int color, int alpha) {
        // Multiplies each RGB channel by 1 - alpha/255 and rounds with +0.5. The input's own alpha
        // is dropped and the result is fully opaque. For 0xFF804020 with alpha 128, the ratio is
        // about 0.498, giving 64, 32 and 16, so the result is 0xFF402010.
        float alphaRatio = 1.0f - alpha / 255.0f;
        double r = ((color >> 16) & 0xFF) * alphaRatio;
        double g = ((color >> 8) & 0xFF) * alphaRatio;
        double b = (color & 0xFF) * alphaRatio;
        int newr = (int) (r + 0.5);
        int newg = (int) (g + 0.5);
        int newb = (int) (b + 0.5);
        return newb | (newr << 16) | (newg << 8) | 0xFF000000;
    }

    public static byte[] hexToBytes(String str) {
        // Reads two characters per byte, so an odd-length string drops its last character. "ff"
        // parses to 255 and casts to -1. Non-hex text throws NumberFormatException.
        byte[] byteArray = new byte[str.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byte) Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).intValue();
        }
        return byteArray;
    }

    public static int findTrimmedEnd(String str, int start, int end) {
        // Pairs with findTrimmedStart: for "  ab " over 0..5, the start is 2 and the end is 4,
        // which keeps "ab". An all-whitespace span returns start.
        int c = end - 1;
        while (c >= start) {
            if (str.charAt(c) != '\t' && str.charAt(c) != '\n' && str.charAt(c) != '\f' && str.charAt(c) != '\r' && str.charAt(c) != ' ') {
                return c + 1;
            } else {
                c--;
            }
        }
        return start;
    }

    public static CoderResult malformedUtf8Result(ByteBuffer in, int n) {
        // Reads up to n-1 continuation bytes and requires top bits 10 on each. The first byte that
        // fails ends the scan with that shorter malformed length. Each byte read, including the
        // failing one, advances the position of in.
        for (int i = 1; i < n; i++){
            if ((in.get() & 0xC0) != 0x80){
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(n);
    }

    public static int findTrimmedStart(String str, int start, int end) {
        // Returns the first index holding a character other than tab, newline, form feed, carriage
        // return or space. When the span is all whitespace it returns end, so start and end then
        // meet.
        int c = start;
        while (c < end) {
            if (str.charAt(c) != '\t' && str.charAt(c) != '\n' && str.charAt(c) != '\f' && str.charAt(c) != '\r' && str.charAt(c) != ' ') {
                return c;
            } else {
                c++;
            }
        }
        return end;
    }

    public static Object invokeMethod(Object object, String methodName, Object[] variablesIn) throws NoSuchMethodException {
        // A null target returns null. The parameter types are the runtime classes of the
        // arguments, so a method declared with int will not match an Integer argument, and a null
        // element throws NullPointerException. getDeclaredMethod finds only methods declared on
        // the object's own class, not inherited ones. An exception thrown by the target is
        // rethrown wrapped in a RuntimeException, and an access failure returns null.
        if(object == null) {
            return null;
        }
        Class[] variableTypes = new Class[variablesIn.length];
        for(int i = 0; i < variableTypes.length; i++) {
            variableTypes[i] = variablesIn[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, variableTypes);
            if(method != null) {
                method.setAccessible(true);
                return method.invoke(object, variablesIn);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    //异或
    private static byte[] xorBytes(byte[] byte1, byte[] byte2) {
        // Both arrays must be non-null and of equal length. The result is a new array and the
        // inputs are left untouched. For example, 0x0F ^ 0xFF gives 0xF0.
        if (byte1 == null || byte2 == null) {
            throw new NullPointerException("");
        }
        if (byte1.length != byte2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] xored = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++){
            xored[i] = (byte) (byte1[i] ^ byte2[i]);
        }
        return xored;
    }

    private static boolean isDotsOnly (char firstChar, String str) {
        // True only for a non-empty string made entirely of '.', such as "...".
        if (str == null || str.length() == 0) {
            return  false;
        }
        int len = str.length();
        for(int i = 0; i < len; i++) {
            if(str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static <T, S> Map<Object,Object> buildMap(final Object[] list) {
        // The array alternates key and value. An empty or odd-length array gives an immutable
        // empty map. {"a",1,"b",2} gives {a=1, b=2}, and a repeated key keeps its last value. The
        // initial capacity is len*2/3+1, so length 6 gives 5.
        int len = list.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object,Object> map = new HashMap<Object,Object> (len * 2 /3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = list[i];
                } else {
                    map.put(key, list[i]);
                }
            } catch (Throwable ex) {
            }
        }
        return map;
    }

    public static boolean objectEquals(Object object1, Object object2) {
        // A null-safe equality check: two nulls are equal, and otherwise the first object's equals
        // decides.
        return object1 == null ? object2 == null : object1.equals(object2);
    }

    //传入源文件与目标地址
    public static void moveFile(File srcFile, File destFile) throws IOException {
        // destFile is treated as a directory, and the moved file keeps its original name inside
        // it.
        File file = new File(destFile, srcFile.getName());
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(file).getChannel();
        } catch (Throwable ex) {
        }
        FileChannel source = null;
        try {
            source = new FileInputStream(srcFile).getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            // The source is deleted only after transferTo returns without throwing.
            srcFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable ex) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    private static void syncNoOpArray(final int[] array1, final Object[] array2, final int len) {
        if (array1.length == 8) {
            synchronized (Double.class) {
            }
        } else if (array1.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        // Hashes the string's bytes in the platform default charset.
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());
        StringBuilder ret = new StringBuilder();
        for (byte b : md.digest()) {
            String ex = Integer.toHexString(((int) b) & ~0);
            while (ex.length() < 2) {
                ex = "0" + ex;
            }
            ret.append(ex);
        }
        return ret.toString();
    }

    //obj是否被括号包裹
    public static boolean isParenthesized(String obj) {
        if(obj.length() == 0) {
            return false;
        }
        int open = 0;
        for(int i=0;i < obj.length();i++) {
            char c = obj.charAt(i);
            if (i== 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {

            } else if (c == ')') {
                if(open - 1 != 0) {
                    if (i != obj.length() - 1) {
                        return false;
                    }
                }
            }
            open++;
        }
        if(open == 0) {
            return true;
        }
        return false;
    }

    public static JSONObject mergeJsonObjects(JSONObject baseJson, JSONObject overrideJson) {
        JSONObject newJson = null;
        try {
            newJson = new JSONObject();
            JSONObject[] jsonParts = new JSONObject[] {baseJson, overrideJson};
            for (JSONObject jObject : jsonParts) {
                if (jObject != null) {
                    Iterator<String> keys = jObject.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return newJson;
        } catch (Exception ex){
            return null;
        }
    }

    public static Cursor copyCursorToMatrix(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            // Copies rows into memory starting from the cursor's current position, because
            // moveToNext advances from there. A cursor that was already moved loses its earlier
            // rows.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] objects = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                    // BLOB. Any other code aborts the copy with IllegalStateException.
                    switch (cursor.getType(i)) {
                        case 0: {
                            objects[i] = null;
                            break;
                        }
                        case 1: {
                            objects[i] = cursor.getLong(i);
                            break;
                        }
                        case 2: {
                            objects[i] = cursor.getDouble(i);
                            break;
                        }
                        case 3: {
                            objects[i] = cursor.getString(i);
                            break;
                        }
                        case 4: {
                            objects[i] = cursor.getBlob(i);
                            break;
                        }
                        default: {
                            throw new IllegalStateException();
                        }
                    }
                }
                matrixCursor.addRow(objects);
            }
        } finally {
            // The source cursor is closed even when the copy throws, so the caller must not use it
            // after this call.
            cursor.close();
        }
        return matrixCursor;
    }
}
