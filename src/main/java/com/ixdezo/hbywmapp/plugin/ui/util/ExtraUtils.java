/*
 * Static and instance helpers for JSON objects and arrays, Parcel reading, hex and byte arrays,
 * array-to-map conversion, JPEG size reduction, whitespace trimming, RC4 encryption and null-aware
 * equality. No method shares state with another, so they can be called independently and in any
 * order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtraUtils {
    /**
     * json合并
     */
    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        // Null inputs are skipped, and any exception thrown while walking the keys makes the
        // method return null rather than an object.
        try {
            JSONObject json = new JSONObject();
            for (JSONObject object : new JSONObject[]{jsonObject1, jsonObject2}) {
                if (object != null) {
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    public double fractionValue(String dimension, double defaultValue) {
        // The text parsed is this object's own toString, read as "numerator/denominator", so "3/4"
        // yields 0.75.
        String float1 = toString();
        if (float1  == null) return defaultValue;

        double value;
        try {
            int pos = float1.indexOf("/");
            // A missing slash, a zero denominator or an unparsable part each return defaultValue.
            if (pos == -1) return defaultValue;
            double d1 = Double.parseDouble(float1.substring(pos + 1));
            // The denominator is checked before the numerator is parsed, so "x/0" returns
            // defaultValue without a parse attempt.
            if (d1 == 0) return defaultValue;
            double d2 = Double.parseDouble(float1.substring(0, pos));
            value = d2 / d1;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return value;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls count as equal; otherwise the result is whatever a.equals(b) decides.
        if (a == null) return (b == null);
        return a.equals(b);
    }

    /**
     * 同步加锁
     */
    private static void syncOnLength(final int[] ar, final Object[] ag, final int n) {
        // Takes and at once releases the Double.class monitor, only when ar has 8 or 4 elements.
        if (ar.length == 8) {
            synchronized (Double.class) {
            }
        } else if (ar.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        // A null or empty string and malformed JSON both give null, so callers cannot tell them
        // apart.
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                return new JSONArray(str);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Convert hex string to byte[]
     * @param hexString the hex string
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        // Two hex characters make one byte, and integer division drops an odd trailing character.
        // byteValue keeps the low 8 bits, so "ff" gives 255 and then -1. Non-hex text throws
        // NumberFormatException.
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        return result;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] object) {
        int length = object.length;

        if (length == 0) return Collections.emptyMap();

        // Odd lengths return the empty map rather than pairing a key with no value.
        if (length % 2 != 0) return Collections.emptyMap();
        HashMap<Object, Object> result =
                new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; ++i) {
            try {
                // Even indexes hold keys and the following odd indexes hold their values, so
                // {"a",1,"b",2} becomes {a=1, b=2}. A repeated key keeps its later value.
                if (i % 2 == 0) {
                    key = object[i];
                } else {
                    result.put(key, object[i]);
                }
            } catch (Throwable t) {

            }
        }
        return result;
    }

    private Method findMethod(String method, Class<?>[] parameterTypes)
            throws NoSuchMethodException {

        try {
            // Tries a public method of System, including inherited ones, then one declared
            // directly on System. If both fail, NoSuchMethodException is thrown.
            return System.class.getMethod(method, parameterTypes);
        } catch (NoSuchMethodException e) {
            Class<?> clazz = System.class;
            try {
                return clazz.getDeclaredMethod(method, parameterTypes);
            } catch (NoSuchMethodException ex) {

                clazz = clazz.getSuperclass();
                if (clazz == null) {

                    throw new NoSuchMethodException();
                } else if (clazz != null) {

                    throw new NoSuchMethodException();
                }
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * 通过压缩来改变图片大小
     */
    public static byte[] compressToSize(Bitmap bl, long maxSize) {
        if (bl != null) {
            // Starts at quality 100 and drops by 10 until the output fits maxSize or quality
            // reaches 0. That is at most 11 compressions, and the result at quality 0 may still be
            // larger than maxSize.
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bl.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                // Clearing the buffer makes each attempt replace the previous bytes instead of
                // appending to them.
                baos.reset();
                quality -= 10;
                bl.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The bitmap is recycled here, so callers must not use it after this call.
            if (!bl.isRecycled()) bl.recycle();
            return baos.toByteArray();
        }
        return null;
    }

    public static int skipTrailingWhitespace(String html, int pos, int end) {
        // Scans backward from end-1 and returns the index just past the last non-whitespace
        // character. For "ab  " with pos 0 and end 4 it returns 2; an all-whitespace range returns
        // pos.
        for (int i = end - 1; i >= pos; i--) {
            char c = html.charAt(i);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                continue;
            }
            return i + 1;
        }
        return pos;
    }

    public static byte[] rc4Encrypt(String passKey, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] byteText = text.getBytes("UTF-8");
            Cipher cp = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(passKey.getBytes("UTF-8"), "RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE. The key is the UTF-8 bytes of passKey, and any
            // Throwable along the way leads to a null result.
            cp.init(1, keySpec);
            return cp.update(byteText);
        } catch (Throwable ex) {
            ex.getMessage();
        }
        return null;
    }

    /**
     *  字节位移
     */
    private static byte[] shiftBytes(byte[] bytes, int offset) {
        int length = bytes.length;
        // Changes the array in place. A negative offset shifts left and truncates, so 127 shifted
        // by 1 becomes -2. Otherwise it is a sign-preserving right shift, so -4 shifted by 1
        // becomes -2.
        for (int i = 0; i < length; i++) {
            if (offset < 0) bytes[i] <<= -offset;
            else bytes[i] >>= offset;
        }
        return bytes;
    }

    public static boolean equalFloats(Float value1, Float value2) {
        if (value1 == null) {
            return (value2 == null);
        } else if (value2 == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return (Float.compare(value1.floatValue(), value2) == 0);
    }
}
