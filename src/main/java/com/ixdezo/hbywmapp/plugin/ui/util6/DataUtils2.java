/*
 * Standalone static helpers for pixel colour averaging, RC4 and MD5 transforms, hex and XOR byte
 * work, key/value map building, JSON read from a Parcel, in-memory cursor copies, reflective
 * lookup and calls, and null-aware float comparison. The class keeps no state and no method calls
 * another, so any of them can be used on its own in any order. Several catch failures and return
 * null or an empty result instead of throwing, so callers must check what they get back.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils2 {
    /**
     * Averages each ARGB channel along the bottom pixel row, summing the channels in separate ints
     * and packing the averages back into one colour int.
     */
    public static final int averageRowColor(Bitmap bi) {
        int rowIndex = bi.getHeight() - 1;
        int w = bi.getWidth();
        int rowCount = w - 1;
        int aCount = 0, rCount = 0, gCount = 0, bCount = 0;
        for (int i = 0; i < rowCount; i++) {
            int rgba = bi.getPixel(i, rowIndex);
            aCount += rgba >> 24;
            // Each mask and shift pulls out one 8-bit channel, e.g. 0xFF336699 gives red 0x33,
            // green 0x66 and blue 0x99.
            rCount += (rgba & 0xff0000) >> 16;
            gCount += (rgba & 0xff00) >> 8;
            bCount += rgba & 0xff;
        }
        // Division binds before shift and shift before OR, so each channel sum is averaged first
        // and then moved back into its own byte.
        return aCount / w << 24 | rCount / w << 16 | gCount / w << 8 | bCount / w;
    }

    /**
     * Encrypts the UTF-8 bytes of the text with the RC4 stream cipher, keyed by the UTF-8 bytes of
     * key. Every Throwable, such as a rejected key length, is caught and becomes a null return, so
     * none of the declared exceptions reaches the caller.
     */
    public static byte[] rc4Encrypt(String key,String findWith) throws GeneralSecurityException, IOException {
        try{
            byte[] inputBuffer = findWith.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(inputBuffer);
        }catch (Throwable t){
            t.getMessage();
            return null;
        }
    }
    /**
     * Writes each byte as two uppercase hex digits, high nibble first, after masking off sign
     * extension, so -1 becomes "FF" and 10 becomes "0A".
     */
    private static String bytesToHex(byte[] data) {
        char[] hexChars = "0123456789ABCDEF".toCharArray();
        char[] chars = new char[data.length * 2];

        for (int j = 0; j < data.length; j++) {
            int value = (int) data[j] & 0xff;
            chars[j * 2] = hexChars[value >>> 4];
            chars[j * 2 + 1] = hexChars[value & 0x0f];
        }
        return new String(chars);
    }
    /**
     * Pairs an array laid out as key, value, key, value into a HashMap. An empty or odd-length
     * array yields the immutable empty map, which rejects later puts. A repeated key keeps its
     * last value, e.g. {"a",1,"a",2} maps a to 2.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objs) {
        int len = objs.length;
        Object k;
        Map<Object, Object> map;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0)
            return Collections.emptyMap();
        map = new HashMap<>(len * 2 / 3 + 1);
        k = null;

        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    k = objs[i];
                } else {
                    map.put(k, objs[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }
    /**
     * Hashes the text's bytes in the platform default charset with MD5 and returns the 16-byte
     * digest as 32 lowercase hex characters.
     */
    public static final String md5Hex(String source) throws NoSuchAlgorithmException {

        // Create MD5 Hash
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(source.getBytes());
        byte[] messageDigest = digest.digest();

        // Create Hex String
        StringBuilder hexString;
        hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            String h = Integer.toHexString(0xFF & aMessageDigest);
            // toHexString drops leading zeros, so 0x0A arrives as "a" and is padded to "0a" to
            // keep two characters per byte.
            while (h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }
        String result = hexString.toString();
        return result;
    }

    /**
     * XORs two equal-length arrays position by position into a new array. A null input throws
     * NullPointerException and unequal lengths throw IllegalArgumentException, both with empty
     * messages.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; ++i) {
            c[i] = (byte)(a[i] ^ b[i]);
        }
        return c;
    }

    /**
     * Reads the Parcel's next string, which advances its read position, and parses it as a JSON
     * array. A null or empty string and malformed JSON both give null.
     */
    public static JSONArray readJsonArray(Parcel p) {
        String raw = p.readString();
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            return new JSONArray(raw);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Copies the rows after the cursor's current position into a MatrixCursor with the same column
     * names, so a fresh cursor is copied in full. Each cell is taken by its reported type, with
     * integers stored as Long and floats as Double so every stored width fits.
     */
    public static Cursor copyCursor(Cursor cursor) {

        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] newRowData = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            // 处理值为null的字段
                            newRowData[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // 处理INT或LONG类型字段
                            newRowData[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            newRowData[i] = cursor.getDouble(i);
                            // 处理浮点型字段
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            // 处理字符串字段
                            newRowData[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            // 处理二进制字段
                            newRowData[i] = cursor.getBlob(i);
                            break;
                        default:
                            // 抛异常，出现了未知的数据类型
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(newRowData);
            }
            return matrixCursor;
        } finally {
            // Runs on success and on failure, so the source is always closed and only the returned
            // copy may be read afterwards.
            cursor.close();
        }
    }

    private static void lockDoubleClass(int[] values, Object[] objects, int offset) {
        if (values.length == 8) {
            synchronized (java.lang.Double.class) {
            }
            return;
        }
        if (values.length == 4) {
            synchronized (java.lang.Double.class) {
                return;
            }
        }
    }
    private void putValue(String key, Object value, JSONObject retVal) throws JSONException {
        if ((key != null) && (value != null) && (retVal != null)) {
            // 如果指定数据不是json类型，则直接向结果节点中进行赋值处理
            if (!(value instanceof JSONObject)) {
                retVal.put(key, value);
                return;
            }
            JSONObject vObj = (JSONObject) value;
            Iterator<String> kItr = vObj.keys();
            while (kItr.hasNext()) {
                kItr.next();
            }
        }
    }

    public static boolean isWrappedInParens(String s) {
        if (s.length() == 0)
            return false;
        int stackCounter = 0;
        // 扫描文本并跟踪括号开口。
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            if (i == 0) {
                // 第一个字符必须等于(。
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {
                // 遇到另一个开口括号。
            } else if (c == ')') {
                if ((stackCounter - 1) == 0) {
                    if (i != s.length() - 1) {
                        return false;
                    }
                }
            }
            stackCounter++;
        }
        return stackCounter == 0;
    }
    /**
     * Finds a method of java.lang.System by name and parameter types, first among public ones
     * including inherited methods, then among all methods declared on System itself. If both
     * lookups miss, a new NoSuchMethodException without the name is thrown.
     */
    private Method findMethod(String name, Class[] args)
            throws NoSuchMethodException {
        Class<?> cls = System.class;

        try {
            return cls.getMethod(name, args);
        } catch (NoSuchMethodException nsme) {
            try {
                return cls.getDeclaredMethod(name, args);
            } catch (NoSuchMethodException e) {
                throw new NoSuchMethodException();
            }
        }
    }
    /**
     * Scales the RGB channels by 1 - alpha/255 and returns an opaque colour, ignoring the input's
     * alpha byte. Alpha 51 gives factor 0.8, so red 200 becomes 160. Adding 0.5 before the cast
     * rounds each channel to nearest.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float fPercent = 1.0f - (float) alpha / 255;
        double dRed = ((color >> 16) & 0xFF) * fPercent;
        double dGreen = ((color >> 8) & 0xFF) * fPercent;
        double dBlue = ((color & 0xFF)) * fPercent;

        return (int) (dBlue + 0.5) | ((int) (dRed + 0.5) << 16) | 0xFF000000 | ((int) (dGreen + 0.5) << 8);
    }

    /**
     * Calls a method declared on the target's own class, not an inherited one, matched by the
     * runtime classes of params and made accessible first. Because the types come from getClass, a
     * parameter declared as a primitive or a supertype does not match, and a null element throws
     * NullPointerException. A null target gives null, and an exception thrown by the called method
     * comes back wrapped in RuntimeException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] params) throws NoSuchMethodException {
        if (target == null)
            return null;
        int len = params.length;
        Class<?>[] paramTypes = new Class[len];

        for (int i = 0; i < len; i++) {
            paramTypes[i] = params[i].getClass();
        }
        try {
            Method m = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(target, params);
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }


    /**
     * Two nulls are equal and one null is not. Otherwise Float.compare decides, so NaN equals NaN
     * and 0.0f differs from -0.0f, unlike ==.
     */
    public static boolean floatEquals(Float float1, Float float2) {

        if (float1 == null) {
            return float2 == null;
        } else {
            if (float2 == null) {
                return false;
            } else {
                if (java.lang.Float.compare(float1.floatValue(), float2.floatValue()) != 0) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public static SpannableString styleText(String gamerName, int start, Context mcontext) {
        SparseArray<Object> sSpannableStringText = new SparseArray<>();
        SpannableString sSpaTs = new SpannableString(gamerName);
        // -1 stands for the start of the text.
        start = start == -1 ? 0 : start;
        int end = 10;
        // The seven spans split characters start to start+10 into runs of 2,1,2,1,2,1,1 and are
        // set only when the text reaches that far, e.g. start 3 needs 13 characters.
        if (sSpaTs.length() >= start + end) {
            sSpaTs.setSpan(sSpannableStringText.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sSpaTs.setSpan(sSpannableStringText.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sSpaTs.setSpan(sSpannableStringText.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sSpaTs.setSpan(sSpannableStringText.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sSpaTs.setSpan(sSpannableStringText.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sSpaTs.setSpan(sSpannableStringText.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sSpaTs.setSpan(sSpannableStringText.get(start), start + 9, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sSpaTs;
    }

}
