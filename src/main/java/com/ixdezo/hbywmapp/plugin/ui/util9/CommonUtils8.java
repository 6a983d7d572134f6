/*
 * Collects unrelated static helpers for reflection, JPEG size capping, DES encryption, charset
 * decoder bookkeeping, whitespace scanning, network checks, host matching and simple string-to-map
 * parsing. The methods do not call one another and keep no shared state, so each can be used on
 * its own in any order. Several take ownership of or change their inputs: the bitmap is recycled,
 * and buffer positions are moved.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils8 {
    /**
     * Builds the parameter type list from each argument's runtime class, so a method declared with
     * primitive or supertype parameters will not be found, and a null argument throws
     * NullPointerException. Only methods declared directly on the object's own class are searched,
     * not inherited ones. Exceptions thrown by the target method are rethrown unwrapped inside a
     * RuntimeException.
     */
    public static Object invokeMethod(Object object, String methodName,
                                      Object[] params)
            throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        Class[] types = new Class[params.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = params[i].getClass();
        }

        try {
            Method method = object.getClass().getDeclaredMethod(methodName,
                    types);

            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            } else {
                return null;
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }

    private void putJsonValue(String key, Object resultValue, JSONObject result)
            throws JSONException {
        if (key != null && resultValue != null && result != null) {
            if (resultValue instanceof JSONObject) {
                JSONObject objValue = (JSONObject) resultValue;
                Iterator<String> iterator = objValue.keys();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
            else
            {
                result.put(key, resultValue);
            }
        }
    }

    private static byte[] shiftBytes(byte[] iv, int i) {
        int j;
        for (j = 0; j < iv.length; j++)
            if (i < 0)
                iv[j] = (byte) (iv[j] << -i);
            else
                iv[j] = (byte) (iv[j] >> i);
        return iv;
    }


    /**
     * Splits the text at the first slash and divides the left number by the right; for example
     * "3/4" gives 0.75. A missing slash, a zero divisor or a non-numeric part returns def.
     */
    public double parseRatio(final String key, double def) {
        String attribute = toString();
        if (attribute == null)
            return def;
        try {
            int index = attribute.indexOf("/");
            if (index == -1)
                return def;
            // The divisor is parsed and checked first, so a zero divisor returns def without
            // parsing the left side.
            double divisor = Double.parseDouble(attribute.substring(index + 1));
            if (divisor == 0)
                return def;
            double dividend = Double.parseDouble(attribute.substring(0, index));
            return dividend / divisor;
        } catch (NumberFormatException e) {
        }

        return def;
    }

    /**
     * Re-encodes as JPEG, starting at quality 100 and stepping down by 10, until the output fits
     * in size bytes or quality reaches 0. This makes at most 11 passes, and the result can still
     * exceed size. The bitmap is recycled afterwards, so callers must not use it again.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
        byte[] bytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options,
                    byteArrayOutputStream);
            while (byteArrayOutputStream.toByteArray().length > size && options > 0) {
                // Without the reset, each pass would be appended to the previous output and the
                // length would never shrink.
                byteArrayOutputStream.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options,
                        byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bytes = byteArrayOutputStream.toByteArray();
        }
        return bytes;
    }

    /**
     * DESKeySpec reads the first 8 bytes of the passphrase, so a shorter passphrase throws
     * InvalidKeyException. Both strings are converted with the platform default charset. The "BC"
     * provider must be registered. ZeroBytePadding fills the last 8-byte block with zeros, and the
     * result is returned as standard Base64.
     */
    public static String desEncrypt(String data, String passphrase)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {

        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(passphrase.getBytes()));

        byte[] encodedStr = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding",
                "BC");

        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] encrypt = cipher.doFinal(encodedStr);

        String encodeData = Base64.getEncoder().encodeToString(encrypt);
        return encodeData;
    }

    /**
     * The lead byte counts as one, so the loop reads up to size-1 more bytes and stops at the
     * first one whose top two bits are not 10. For example, with size 3 and a bad second byte, it
     * reports a malformed length of 1. The buffer position moves past every byte read, including
     * the offending one.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer inputBuffer,
                                                  int size) {
        for (int i = 1; i < size; ++i)
            if ((inputBuffer.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(size);
    }

    /**
     * Reads the array as alternating key and value entries. An empty or odd-length array yields
     * the immutable empty map. With duplicate keys, the later value wins. For example, 6 entries
     * give an initial capacity of 6*2/3+1 = 5.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] staticMetaEntries) {
        int nStaticMetaEntries = staticMetaEntries.length;
        if (nStaticMetaEntries == 0) {
            return (Map<Object, Object>)Collections.<Object,Object>emptyMap();
        }
        if ((nStaticMetaEntries % 2) != 0) {
            return (Map<Object, Object>)Collections.<Object,Object>emptyMap();
        }

        HashMap<Object, Object> staticMetaMap =
                new HashMap<Object, Object>(nStaticMetaEntries * 2 / 3 + 1);
        Object entryKey = null;
        for (int i = 0; i < nStaticMetaEntries; i++) {
            try {
                if ((i % 2) == 0) {
                    entryKey = staticMetaEntries[i];
                } else {
                    staticMetaMap.put(entryKey, staticMetaEntries[i]);
                }
            } catch (Throwable t) {
            }
        }
        return staticMetaMap;
    }

    /**
     * Each pair of characters becomes one byte, and a trailing odd character is ignored. Values
     * above 127 wrap through byteValue, so "ff" becomes -1. Non-hex text throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    // Only briefly acquires the Double class monitor; the arguments besides the array length are unused.
    private static void noopSync(int[] values, Object[] params, int which) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * The casts to Buffer make the calls bind to Buffer.position(int) rather than the covariant
     * ByteBuffer override, so the code also runs on older runtimes. Overflow is reported when
     * inputCacheOffset is non-zero and the span from outputCacheBase reaches it. For example, base
     * 2, offset 10 and inputCacheOffset 8 give 8 >= 8, which is OVERFLOW.
     */
    public static CoderResult setPositionsAndCheckOverflow(ByteBuffer src, int outputCacheBase, int outputCacheOffset, ByteBuffer dst, int inputCacheBase, int inputCacheOffset) {
        ((Buffer) src).position( outputCacheBase );
        ((Buffer) dst).position( inputCacheBase );
        if(inputCacheOffset != 0 && (outputCacheOffset - outputCacheBase) >= inputCacheOffset)
            return CoderResult.OVERFLOW;
        return CoderResult.UNDERFLOW;
    }

    /**
     * Returns the first index in [start, end) that is not a tab, newline, form feed, carriage
     * return or space, or returns end. Other Unicode spaces count as content.
     */
    public static int skipWhitespace(String obj, int start, int end) {
        int i = start;
        while(i < end) {
            char ch = obj.charAt(i);
            if(ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') break;
            ++i;
        }
        return i;
    }

    /**
     * A null context is reported as connected. Any exception while querying reports not connected.
     * Otherwise it returns true as soon as one network is both available and in the CONNECTED
     * state.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] networkInfos = connectivityManager
                        .getAllNetworkInfo();
                if (networkInfos != null) {
                    for (NetworkInfo info : networkInfos) {
                        if (info.isAvailable() && NetworkInfo.State.CONNECTED == info.getState()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Compares only the host part of the URL, so a URL without a host returns false. Empty list
     * entries are skipped. With allowEquality, the host must equal an entry exactly. Otherwise,
     * any entry contained in the host matches; for example, "a.com" matches the host "cdn.a.com".
     */
    public static boolean matchesHostList(String url, List<String> hosts,
                                          boolean allowEquality) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String targetHost = uri.getHost();
        if (targetHost == null) {
            return false;
        }

        for (String host : hosts) {
            if (TextUtils.isEmpty(host)) {
                continue;
            }
            if (allowEquality) {
                if (TextUtils.equals(targetHost, host)) {
                    return true;
                }
            } else {
                if (targetHost.contains(host)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Parses text such as "a={1};b={2}" into a to 1 and b to 2. The value runs from after the
     * first "name={" to the last closing brace. Because splitting happens on every semicolon, a
     * value containing ';' is cut apart. Pieces without "={" throw inside the loop and are
     * skipped.
     */
    private static Map<String, String> parseKeyValueBlocks(final String keyValueStr) {
        String[] prefs = keyValueStr.split(";");
        Map<String, String> prefValue = new HashMap<>();
        for (String pref : prefs) {
            try {
                String prefName = pref.substring(0, pref.indexOf("={"));
                prefValue.put(prefName,
                        pref.substring(pref.indexOf(prefName + "={")
                                + (prefName + "={").length(), pref.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return prefValue;
    }
}
