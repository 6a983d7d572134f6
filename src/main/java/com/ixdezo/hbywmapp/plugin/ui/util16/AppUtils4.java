/*
 * Static helpers that share no fields and do not call one another, so no call order matters. They
 * join integers into a comma list, pair an argument array into a map, map primitive classes to
 * their wrappers, and parse degree-minute-second rationals. They also match a URL's host against a
 * list, skip whitespace in a string, check connectivity, RC4-encrypt text and move a file by
 * channel copy. Several of them catch failures and return null, zero, false or a default instead
 * of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils4 {

    /**
     * Returns null for a null list and an empty string for an empty one; otherwise the decimals
     * are joined by commas with no trailing separator, so [1, 20, 3] gives "1,20,3". Every element
     * must be non-null, since each one is unboxed with intValue().
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int count = list.size();
        if (count == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Builds the malformed-input result for a multi-byte UTF-8 sequence whose lead byte has
     * already been consumed; length is the full sequence length, and the buffer position advances
     * once for each byte checked.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer input, int length) {
        for (int i = 1; i < length; i++) {
            // Masking with 192 (0xC0) keeps the top two bits, and a continuation byte has the form
            // 10xxxxxx, so any other value ends the valid prefix. With length 3 and a next byte of
            // 0x41, i is 1 and malformedForLength(1) is returned.
            if ((input.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        // All length - 1 trailing bytes were continuation bytes, so the whole sequence is reported
        // as malformed.
        return CoderResult.malformedForLength(length);
    }

    /**
     * True only for a non-empty string made solely of '.' characters: "..." gives true, while
     * null, "" and ".a" give false.
     */
    private static boolean isAllDots(char ch, String data) {
        if (data == null || data.length() == 0) {
            return false;
        }
        int size = data.length();
        for (int i = 0; i < size; i++) {
            if (data.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * A null context reports the network as available. Otherwise the result is true only when some
     * interface is both available and CONNECTED; a null info array or any exception, such as a
     * SecurityException without network-state permission, yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            NetworkInfo[] info = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (info == null) {
                return false;
            }
            for (NetworkInfo isConnected : info) {
                if (isConnected.isAvailable() && isConnected.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = new JSONObject[]{first, second};
            for (JSONObject source : sources) {
                if (source != null) {
                    Iterator<String> it = source.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public double parseFraction(String str, double defaultValue) {
        String toString = toString();
        if (toString == null) {
            return defaultValue;
        }
        try {
            // Splits at the first '/' (character 47) of this instance's toString(), so a text of
            // "3/4" gives 3.0 / 4.0 = 0.75. No slash, a zero denominator or a part that is not a
            // number all return defaultValue.
            int i = toString.indexOf(47);
            if (i == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(toString.substring(i + 1));
            if (denominator == 0.0d) {
                return defaultValue;
            }
            return Double.parseDouble(toString.substring(0, i)) / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Pairs an alternating key, value, key, value array into a HashMap; an empty or odd-length
     * array gives an immutable empty map. A repeated key keeps the value from its last pair, and
     * null keys and values are stored as given.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args) {
        int size = args.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is size * 2 / 3 + 1, so six arguments (three pairs) give 5.
        Map<Object, Object> map = new HashMap<>((size * 2 / 3) + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                // Even indexes hold keys and the next odd index holds the value, so the key from
                // index i - 1 is set before each put.
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }

    /**
     * Encrypts the UTF-8 bytes of data under the UTF-8 bytes of key; mode 1 is
     * Cipher.ENCRYPT_MODE. As a stream cipher, RC4 yields its output from update(), so doFinal()
     * is not called. Any failure, including a null argument or a rejected key, returns null
     * instead of throwing.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] content = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(content);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper, so int.class gives
     * Integer.class. Reference types and arrays are returned unchanged, and null gives null.
     */
    public static Class<?> wrapPrimitive(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            }
            if (Integer.TYPE == cls) {
                return Integer.class;
            }
            if (Long.TYPE == cls) {
                return Long.class;
            }
            if (Short.TYPE == cls) {
                return Short.class;
            }
            if (Byte.TYPE == cls) {
                return Byte.class;
            }
            if (Double.TYPE == cls) {
                return Double.class;
            }
            if (Float.TYPE == cls) {
                return Float.class;
            }
            if (Character.TYPE == cls) {
                return Character.class;
            }
            if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    private static void syncNoOp(int[] aKey, Object[] obj, int id) {
        if (aKey.length == 8) {
            synchronized (Double.class) {
            }
        } else if (aKey.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Converts three comma-separated "num/den" rationals for degrees, minutes and seconds into
     * decimal degrees. Degrees and minutes are truncated to whole numbers first; seconds are not.
     * For example, "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26. A missing part, a bad
     * number or another runtime error returns 0.
     */
    public static float dmsToDegrees(String string, String sign) {
        try {
            String[] split = string.split(",");
            String[] dms1 = split[0].split("/");
            int degrees = (int) (Float.parseFloat(dms1[0].trim()) / Float.parseFloat(dms1[1].trim()));
            String[] dms2 = split[1].split("/");
            int minutes = (int) (Float.parseFloat(dms2[0].trim()) / Float.parseFloat(dms2[1].trim()));
            String[] dms3 = split[2].split("/");
            float result = ((Float.parseFloat(dms3[0].trim()) / Float.parseFloat(dms3[1].trim())) / 3600.0f) + (((float) minutes) / 60.0f) + ((float) degrees);
            if (sign.equals('H') || sign.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Does nothing if any argument is null. A value that is not a JSONObject is stored under str
     * with put(), which replaces any existing entry.
     */
    private void putJsonValue(String str, Object obj, JSONObject jsonObject) throws JSONException {
        if (str != null && obj != null && jsonObject != null) {
            if (!(obj instanceof JSONObject)) {
                jsonObject.put(str, obj);
                return;
            }
            Iterator<String> it = ((JSONObject) obj).keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    /**
     * Compares only the host parsed from url. With exactMatch a target must equal the host;
     * otherwise containment is enough, so target "b.c" matches host "a.b.c". Empty targets are
     * skipped, and a null url, a null or empty list, or a url without a host returns false.
     */
    public static boolean hostMatches(String url, List<String> hostList, boolean exactMatch) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String target : hostList) {
            if (!TextUtils.isEmpty(target)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, target)) {
                        return true;
                    }
                } else if (host.contains(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first index at or after offset whose character is not tab, newline, form feed,
     * carriage return or space (codes 9, 10, 12, 13, 32), or length if none is found. length is
     * the exclusive end and must not exceed str.length(). For example, "  ab" from 0 to 4 gives 2.
     */
    public static int skipWhitespace(String str, int offset, int length) {
        while (offset < length) {
            char n = str.charAt(offset);
            if (n == 9 || n == 10 || n == 12 || n == 13 || n == ' ') {
                offset++;
            } else {
                return offset;
            }
        }
        return length;
    }

    /**
     * Copies src into dir under the same name with a channel transfer, then deletes src; an
     * existing target file is truncated when opened.
     */
    public static void moveFile(File src, File dir) throws IOException {
        File targetfile = new File(dir, src.getName());
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            // A failure to open the target is swallowed here and leaves toChannel null.
            toChannel = new FileOutputStream(targetfile).getChannel();
        } catch (Throwable th) {
        }
        try {
            fromChannel = new FileInputStream(src).getChannel();
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
            fromChannel.close();
            // src is deleted only after transferTo returns, so an exception during the copy leaves
            // the original in place.
            src.delete();
            fromChannel.close();
            if (toChannel != null) {
                toChannel.close();
            }
        } catch (Throwable th) {
            if (fromChannel != null) {
                fromChannel.close();
            }
            if (toChannel != null) {
                toChannel.close();
            }
        }
    }
}
