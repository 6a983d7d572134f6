/*
 * Stateless helpers: JPEG compression to a byte budget and Cursor copying with the same steps as
 * in BitmapUtils, null-tolerant equality, exact-class array lookup, key={value} parsing, MD5 and
 * uppercase hex, pairing a flat array into a map, span ranges over a number string, and RC4
 * encryption through the JCE Cipher API. parseFraction is an instance method that parses the
 * receiver's own toString(), so its result depends on the object it is called on.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DataUtils {

    /**
     * Take maxSize 50000. If quality 100 gives 120000 bytes, 90 gives 70000 and 80 gives 45000,
     * the loop stops at 80 and returns those bytes. The input bitmap is recycled.
     */
    public static byte[] compressToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            while (quality > 0 && outputStream.toByteArray().length > maxSize) {
                outputStream.reset();
                quality = quality - 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return outputStream.toByteArray();
        }
        return null;
    }

    // Parses this object's string form as "numerator/denominator"
    public double parseFraction(String text, double defaultValue) {
        // "3/4" gives 0.75. No '/', a zero denominator or an unparsable part returns defaultValue.
        String str = toString();
        if (str == null) return defaultValue;
        try {
            int pos = str.indexOf("/");
            if (pos == -1) return defaultValue;
            // The denominator is checked first, so "5/0" never parses the numerator. "1/2/3" fails
            // here because "2/3" is no number.
            double dpos = Double.parseDouble(str.substring(pos + 1));
            if (dpos == 0) return defaultValue;
            double dnum = Double.parseDouble(str.substring(0, pos));
            return (dnum / dpos);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int pos = 0; pos < cursor.getColumnCount(); pos++) {
                    switch (cursor.getType(pos)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[pos] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[pos] = cursor.getLong(pos);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[pos] = cursor.getDouble(pos);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[pos] = cursor.getString(pos);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[pos] = cursor.getBlob(pos);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(values);
            }
            return copy;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the digest as 32 lowercase hex characters. s.getBytes() uses the platform default
     * charset, so non-ASCII input hashes by that charset.
     */
    public final static String md5(final String s) throws NoSuchAlgorithmException {
        final String MD5 = "MD5";
        // Create MD5 Hash
        MessageDigest digest = MessageDigest
                .getInstance(MD5);
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();

        // Create Hex String
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            // The mask drops sign extension, so byte -1 becomes "ff", not "ffffffff". The loop
            // below pads 0x0A to "0a".
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2)
                h = "0" + h;
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * Two uppercase digits per byte: 0xAB gives v >>> 4 = 10 → 'A' and v & 0x0F = 11 → 'B'.
     */
    private static String toHex(byte[] bytes) {
        final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static int indexOfClass(Object[] array, Class objectToFind) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        int i = 0;
        for (int size = length; i < size; i++) {
            if (array[i] != null) {
                if (array[i].getClass().equals(objectToFind)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reads the array as alternating keys and values, so {"a", 1, "b", 2} gives a=1 and b=2. A
     * later duplicate key overwrites the earlier one. An empty or odd-length array returns the
     * immutable Collections.emptyMap().
     */
    public static <T, S> Map<Object, Object> toMap(Object[] tArr) {
        int arrLen = tArr.length;

        switch (arrLen){
            case 0:
                return java.util.Collections.emptyMap();

            default:
                if (arrLen%2 != 0){
                    return Collections.emptyMap();
                }

                HashMap<Object, Object> m = new HashMap< >(2 * arrLen / 3 + 1);
                Object lastKey = null;
                for (int j = 0; j < arrLen; j++) {
                    try {
                        if (j % 2 ==0){
                            lastKey = tArr[j];
                        } else {
                            m.put(lastKey, tArr[j]);
                        }
                    } catch (Throwable e) {
                    }
                }
                return m;
        }
    }

    public static SpannableString spanText(String phoneNum, int pos, Context iContext) {
        @SuppressWarnings("unused")
        SparseArray array = new SparseArray();
        SpannableString span = new SpannableString(phoneNum);
        // A pos of -1 is read as the string start.
        pos = -1 == pos ? 0 : pos;

        // Spans reach pos + 10, so shorter text is returned unspanned. With pos 0 the ranges are
        // 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10.
        if (span.length() < (pos + 10)) {
            return span;
        }
        span.setSpan(array.get(pos), pos, pos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(array.get(pos), pos + 2, pos + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(array.get(pos), pos + 3, pos + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(array.get(pos), pos + 5, pos + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(array.get(pos), pos + 6, pos + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(array.get(pos), pos + 8, pos + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(array.get(pos), pos + 9, pos + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    private static void lockDoubleClass(int[] hashCodes, Object[] locks, int index) {
        if (hashCodes.length == 8) {
            synchronized (Double.class) {
            }
        } else if (hashCodes.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static boolean floatEquals(Float float1, Float float2) {
        return float1 == null ? float2 == null : (float2 == null ? false : (Float.compare(float1.floatValue(), float2.floatValue()) == 0));
    }

    private java.lang.reflect.Method findMethod(String methodName, Class[] parameters) throws NoSuchMethodException {
        try {
            Class<?> jvmMethod = System.class;

            try {
                return System.class.getMethod(methodName, parameters);
            } catch (NoSuchMethodException e) {
                try {
                    return jvmMethod.getDeclaredMethod(methodName, parameters);
                } catch (NoSuchMethodException ex) {
                    jvmMethod = jvmMethod.getSuperclass();
                    if (jvmMethod == null) {
                        throw new NoSuchMethodException();
                    }
                    throw new NoSuchMethodException();
                }
            }
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodException();
        }
    }

    private static Map<String, String> parseMap(String mapString) {
        // Splits ';'-separated key={value} entries, so "a={1};b={x}" gives a=1 and b=x. Malformed
        // entries are dropped, and a repeated key keeps its last value.
        String[] mapArray = mapString.split(";");
        Map<String, String> map = new HashMap< >();
        for (String keyValueString : mapArray) {
            try {
                String key = keyValueString.substring(0, keyValueString.indexOf("={"));
                String value = keyValueString.substring(keyValueString.indexOf(key + "={")
                        + (key + "={").length(), keyValueString.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }


    /**
     * Encrypts the UTF-8 bytes of text under a key made from the UTF-8 bytes of skey and returns
     * one update call's output. Every failure is caught, so it returns null rather than throwing.
     */
    public static byte[] rc4Encrypt(String skey, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] plain = text.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(skey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.update(plain);
            return encrypted;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

}
