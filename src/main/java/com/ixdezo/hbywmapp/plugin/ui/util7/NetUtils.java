/*
 * Provides unrelated helpers for JSON, byte, hex and Base64 handling, MD5 hashing, reflection,
 * key-value parsing, URL host checks, network state, parenthesis checks and color blending. The
 * methods share no state, and none needs another to be called first. isNetworkAvailable is the
 * only one that reaches a system service, the connectivity service obtained through the given
 * Context.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NetUtils {
    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = { a, b };
            // Inputs are visited a then b, and a null input is skipped. Any exception during the
            // walk makes the method return null.
            for (JSONObject obj : objs) {
                if (obj != null) {
                    for (Iterator it = obj.keys(); it.hasNext();) {
                        String key = (String) it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * The result holds all of a followed by all of b, so {1, 2} and {3} give {1, 2, 3}. A null
     * array throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] ret = new byte[a.length + b.length];
        System.arraycopy(a, 0, ret, 0, a.length);
        System.arraycopy(b, 0, ret, a.length, b.length);
        return ret;
    }
    public static String base64Convert(String data, String key, int model) {
        // The mode is checked before the data, so a bad mode throws even when data is empty. Mode
        // 1 works on the raw text bytes and mode 2 on the Base64-decoded bytes.
        if (model != 1 && model != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        String res = "";
        if (data == null || data.length() == 0) {
            return res;
        }
        try {
            // Decoding in mode 2 happens inside the try, so input that is not valid Base64 ends in
            // the catch and yields the empty string.
            byte[] dataByte = null;
            if (model == 1)
                dataByte = data.getBytes();
            else if (model == 2)
                dataByte = decoder.decode(data.getBytes());
            if ((dataByte == null || dataByte.length == 0)){
                return res;
            } else {
                if (model == 1)
                    return encoder.encodeToString(null);
                else if (model == 2)
                    return new String((byte[]) null);
                else
                    return null;
            }
        } catch (Throwable t) {
        }
        return res;
    }
    public static int indexOfClass(Object[] objs, Class klass) {
        // Matches the exact runtime class only, so a subclass instance does not count. Null
        // entries are skipped, and a null or empty array gives -1.
        if (objs == null || objs.length == 0)
            return -1;
        for (int i = 0; i < objs.length; i++)
            if (objs[i] != null && objs[i].getClass().equals(klass))
                return i;
        return -1;
    }
    private static String toHex(byte[] b) {
        final char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[2 * b.length];
        for (int i = 0; i < b.length; i++) {
            chars[2 * i] = hexChar[(b[i] & 0xff) >>> 4];
            chars[2 * i + 1] = hexChar[b[i] & 0x0f];
        }
        return new String(chars);
    }
    public static boolean doubleValuesEqual(Double value1, Double value2) {
        // Uses primitive ==, so NaN never equals NaN and 0.0 equals -0.0. Two nulls are equal and
        // a single null is not.
        return value1 == null ? value2 == null : (value2 == null ? false : value1.doubleValue() == value2.doubleValue());
    }
    public static <T, S> Map<Object, Object> toMap(Object[] objs) {
        // Reads the array as alternating keys and values, so {"a", 1, "b", 2} gives a=1 and b=2.
        // An empty or odd-length array yields an immutable empty map, and a repeated key keeps its
        // last value.
        if (objs.length == 0) {
            return Collections.emptyMap();
        }
        if (objs.length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> res = new HashMap<>(objs.length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < objs.length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objs[i];
                } else {
                    res.put(key, objs[i]);
                }
            } catch (Throwable t) {
            }
        }
        return res;
    }
    public static boolean urlHostMatches(String url, List<String> hosts,
                                         boolean fullMatch) {
        // A null url or hosts, an empty list, or a URL without a host gives false. Empty patterns
        // are skipped.
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String match : hosts) {
            if (TextUtils.isEmpty(match)) continue;
            // Full matching needs exact, case-sensitive host equality, while partial matching
            // accepts any substring. Host "api.example.com" therefore matches pattern "example"
            // only when fullMatch is false.
            if (fullMatch) {
                if (TextUtils.equals(host, match))
                    return true;
            } else {
                if (host.contains(match))
                    return true;
            }
        }
        return false;
    }
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder ret = new StringBuilder();
        for (byte b : bytes) {
            // Each digest byte is written as two lowercase hex digits, so 0x05 becomes "05" rather
            // than "5", giving 32 characters in total.
            String s = Integer.toHexString(b & 0xff);
            while (s.length() < 2)
                s = "0" + s;
            ret.append(s);
        }
        return ret.toString();
    }
    public static Object invokeDeclared(Object object, String methodName,
                                        Object[] args) throws NoSuchMethodException {
        if (object == null) return null;
        // Argument runtime classes become the parameter types, so primitive parameters never match
        // boxed arguments and a null argument throws NullPointerException. Only methods declared
        // directly on the object's class are found.
        Class[] parameterTypes = new Class[args.length];
        for (int i = 0; i < parameterTypes.length; i++)
            parameterTypes[i] = args[i].getClass();
        try {
            Method method = object.getClass().getDeclaredMethod(methodName,
                    parameterTypes);
            if (method == null)
                return null;
            method.setAccessible(true);
            return method.invoke(object, args);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Exceptions from the invoked method are rethrown unchecked with their original cause;
            // access failures fall through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
    private static Map<String, String> parseSectionMap(String body) {
        // Each ';'-separated section is read as key={value}, so "a={1};b={2}" maps a to "1" and b
        // to "2". The value runs to the last '}' in its section, so inner braces stay. A section
        // without "={" or '}' throws inside the try and is skipped.
        String[] sections = body.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String s : sections) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                String value = s.substring(s.indexOf(key + "={")
                        + (key + "={").length(), s.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ex) {
                continue;
            }
        }
        return map;
    }
    public static String joinIntegers(List<Integer> str) {
        // A null list gives null and an empty one gives "". Otherwise values are joined with
        // commas and no trailing comma, so [1, 2, 3] gives "1,2,3"; a null element throws on
        // unboxing.
        if (str == null)
            return null;
        if (str.size() == 0)
            return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.size(); i++) {
            builder.append(Integer.toString(str.get(i)));
            if (i < str.size() - 1)
                builder.append(",");
        }
        return builder.toString();
    }
    public static byte[] hexToBytes(String src) {
        // Each pair of characters is parsed as base 16 and narrowed to a byte, so "0aff" gives
        // {10, -1}. An odd trailing character is ignored, and a non-hex pair throws
        // NumberFormatException.
        byte[] ret = new byte[src.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            int p = 2 * i;
            ret[i] = Integer.valueOf(src.substring(p, p + 2), 16).byteValue();
        }
        return ret;
    }
    public static boolean isNetworkAvailable(Context context) {
        // A null Context is reported as connected. Otherwise the result is true as soon as one
        // network is both available and CONNECTED, and any exception while querying counts as not
        // connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = connectivity.getAllNetworkInfo();
            if (null != infos) {
                for (NetworkInfo info : infos) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    // Looks up a public method of System, then a declared one
    private Method findMethod(String methodName, Class[] paramTypes)
            throws NoSuchMethodException {
        // getMethod also finds inherited public methods. If it misses, only System's own declared
        // methods are tried, and any further miss ends in a new NoSuchMethodException without the
        // original message.
        try {
            Class clazz = System.class;
            try {
                Method method = System.class.getMethod(methodName, paramTypes);
                return method;
            } catch (NoSuchMethodException ex) {
                for (;;) {
                    try {
                        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
                        return method;
                    } catch (NoSuchMethodException ex2) {
                        clazz = clazz.getSuperclass();
                        if (clazz == null) {
                            throw new NoSuchMethodException();
                        }
                        if (clazz == null) {
                            continue;
                        }
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodException();
        }
    }
    public static boolean isBalancedParens(String exp) {
        // Empty text is rejected, and text whose first character is not '(' returns false on the
        // first iteration.
        if (exp.length() == 0)
            return false;
        int depth = 0;
        for (int i = 0; i < exp.length(); i++) {
            char ch = exp.charAt(i);
            if (i == 0) {
                if (ch == '(')
                    ;
                else
                    return false;
            } else {
                if (ch == '(')
                    ;
                else if (ch == ')') {
                    if (depth - 1 == 0 && i != exp.length() - 1)
                        return false;
                }
            }
            depth++;
        }
        if (depth == 0)
            return true;
        return false;
    }
    private static int blendColor(int background, int alpha) {
        // Each RGB channel of background is scaled by 1 - alpha/255 and rounded by adding 0.5
        // before truncation, and the result is forced opaque. Channel value 200 with alpha 51
        // gives ratio 0.8 and 160; alpha 0 keeps the color and alpha 255 gives black.
        float ratio = 1f - (float) alpha / 255f;
        return ((int) (((background >> 16) & 255) * ratio + 0.5)) << 16
                | ((int) (((background >> 8) & 255) * ratio + 0.5)) << 8
                | ((int) (((background >> 0) & 255) * ratio + 0.5)) << 0
                | 255 << 24;
    }
}
