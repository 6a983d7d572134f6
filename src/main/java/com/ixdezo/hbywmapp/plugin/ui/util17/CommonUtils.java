/*
 * Stateless static helpers for URL host matching, colour darkening, JPEG size reduction, charset
 * coder results, null-tolerant equality, JSON read from a Parcel, key/value map building, hex and
 * MD5 encoding, byte shifting and reflective method calls. The methods do not call one another and
 * share no fields, so they can be used in any order. compressBitmapToMaxSize recycles the Bitmap
 * it is given, so callers must not draw or reuse it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {

    public static boolean urlHostMatches(String url, List<String> hosts, boolean strict) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String urlHost : hosts) {
            if (TextUtils.isEmpty(urlHost)) {
                continue;
            }
            if (strict) {
                if (TextUtils.equals(host, urlHost)) {
                    return true;
                }
            } else {
                if (host.contains(urlHost)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Scales each RGB channel by 1 - alpha/255 and rounds it, which moves the colour toward black.
     * The alpha byte of the input is dropped and the result is always opaque. For example, alpha 0
     * leaves the channels unchanged, and alpha 255 gives 0xFF000000.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        final float k = 1.0F - alpha / 255.0F;
        double r = ((color >> 16) & 0xff) * k;
        double g = ((color >> 8) & 0xff) * k;
        double b = ((color) & 0xff) * k;
        int castr = (int) (r + 0.5);
        int castg = (int) (g + 0.5);
        int castb = (int) (b + 0.5);
        return 0xff000000 | (castr << 16) | (castg << 8) | castb;
    }


    /**
     * Compresses at JPEG quality 100, then 90, 80 and so on. It stops at the first size that is
     * not over maxlength, or after the pass at quality 0. At that point it returns the bytes even
     * if they are still too large.
     */
    public static byte[] compressBitmapToMaxSize(Bitmap bitmap,long maxlength) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (options>0 && baos.toByteArray().length > maxlength){
            // The stream must be cleared before each retry, or the new JPEG would be appended to
            // the old one.
            baos.reset();
            options = options - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return baos.toByteArray();
    }


    /**
     * The casts to Buffer make position(int) bind to the Buffer method, so the call links the same
     * way whether or not ByteBuffer overrides it with a covariant return type.
     */
    public static CoderResult coderResultForBuffers(
            ByteBuffer in, int inPos, int inLimit,
            ByteBuffer out, int outPos, int outLimit) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        if (outLimit == 0 || inLimit - inPos < outLimit) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }


    /**
     * Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. Two
     * nulls are equal.
     */
    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            return (b != null) && (Float.compare(a.floatValue(), b) == 0);
        }
    }


    /**
     * Reads exactly one string from the parcel. It returns null for an empty string or for text
     * that is not a valid JSON array, so callers must check for null.
     */
    public static JSONArray parseJsonArrayFromParcel(Parcel parcel) {
        String inJsonString = parcel.readString();
        if (TextUtils.isEmpty(inJsonString)) {
            return null;
        }
        try {
            return new JSONArray(inJsonString);
        } catch (JSONException e) {
            return  null;
        }
    }
    /**
     * Even positions hold keys and odd positions hold their values, so {"a", 1, "b", 2} gives
     * {a=1, b=2}. An array of odd length gives an empty map. For a repeated key, the later value
     * replaces the earlier one.
     */
    public static <T,S> Map<Object, Object> mapFromKeyValueArray(Object[] keyValues) {
        int size = keyValues.length;
        if (size == 0) {
            return Collections.emptyMap();
        }

        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; ++i) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }


    public static boolean isValidParenthesisString(String str) {
        if (str.length() == 0) {
            return false;
        }
        int layer = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
                layer++;
                continue;
            }
            if (c != '(' && c == ')') {
                if (layer - 1 == 0 && i != str.length() - 1) {
                    return false;
                }
            }
            layer++;
        }
        return layer == 0 ? true : false;
    }

    /**
     * Gives true only for a non-empty string made entirely of '.' characters.
     */
    private static boolean isAllDots(char c1, String s) {
        int s_len;
        if (s == null || (s_len = s.length()) == 0) {
            return false;
        }
        for (int i = 0; i < s_len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        // If the platform has no MD5 provider, the NoSuchAlgorithmException is passed on to the
        // caller.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aByte : digest) {
            String hex = Integer.toHexString(aByte & ~0);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }


    /**
     * Changes the array in place and returns that same array. A negative len shifts left by -len,
     * and any other value shifts right with sign extension. For example, (byte)0x81 >> 1 gives
     * (byte)0xC0, and 0x41 << 1 becomes (byte)0x82 after truncation.
     */
    private static byte[] shiftBytes(byte[] input, int len) {
        for (int i = 0; i < input.length; ++i) {
            if (len < 0) {
                input[i] = (byte) ((int) input[i] << -len);
            } else {
                input[i] = (byte) ((int) input[i] >> len);
            }
        }
        return input;
    }


    /**
     * Maps the nine primitive classes, void included, to their wrapper classes. Null and reference
     * classes come back unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if(cls != null) {
            if(cls.isPrimitive()) {
                if(boolean.class == cls) {
                    return Boolean.class;
                }
                else if(int.class == cls) {
                    return Integer.class;
                }
                else if(long.class == cls) {
                    return Long.class;
                }
                else if(short.class == cls) {
                    return Short.class;
                }
                else if(byte.class == cls) {
                    return Byte.class;
                }
                else if(double.class == cls) {
                    return Double.class;
                }
                else if(float.class == cls) {
                    return Float.class;
                }
                else if(char.class == cls) {
                    return Character.class;
                }
                else if(void.class == cls) {
                    return Void.class;
                }
            }
        }
        return cls;
    }


    public static boolean safeEquals(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Each two-character pair is parsed in base 16, so "ff01" gives {-1, 1}. An odd trailing
     * character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String s) {
        byte[] ret = new byte[s.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = Integer.valueOf(s.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return ret;
    }


    /**
     * Appends len question marks separated by commas, so a len of 3 gives "?,?,?". A len of zero
     * or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int len) {
        for (int i = 0; i < len; i++) {
            builder.append("?");
            if (i < len - 1) {
                builder.append(",");
            }
        }
    }


    /**
     * Parameter types come from the runtime classes of the arguments. A method with primitive
     * parameters is therefore never found, because an int argument arrives boxed as Integer.
     * getDeclaredMethod searches only the object's own class and skips inherited methods. A
     * missing method throws NoSuchMethodException, and an exception thrown inside the target
     * method is rethrown wrapped in a RuntimeException.
     */
    public static Object invokeNamedMethod(Object object, String methodName, Object[] paramValue) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        int paramValueLength = paramValue.length;
        Class[] paramClass = new Class[paramValueLength];
        for (int i = 0; i < paramValueLength; i++) {
            paramClass[i] = paramValue[i].getClass();
        }
        try {
            final Method method = object.getClass().getDeclaredMethod(methodName, paramClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, paramValue);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

}
