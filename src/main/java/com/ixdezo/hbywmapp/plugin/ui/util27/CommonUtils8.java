/*
 * Static helpers that turn raw input into usable values: a JSON array read from a Parcel, bytes
 * from hex or base64 text, an RC4-encrypted byte array, a map from an object array or a
 * "name={...}" string, and a comma-joined string of integers. Other helpers scale or downsample
 * bitmaps, check network state and call a declared method by reflection. The methods do not call
 * each other and share no state, so they can be used in any order. Most failures come back as
 * null, -1 or an empty result instead of an exception.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no fields, so each method works only on its arguments; every method but
 * putJsonValue is static.
 */
public class CommonUtils8 {
    public static JSONArray parseJsonArray(Parcel parcel) {
        // An absent or empty string gives null, as does text that is not a JSON array.
        String jsonStr = parcel.readString();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                return new JSONArray(jsonStr);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static Object invokeDeclaredMethod(Object targetObj, String methodName, Object[] args) throws NoSuchMethodException {
        if (targetObj == null) {
            return null;
        }

        // Parameter types are the runtime classes of the arguments, so a method with a primitive
        // or supertype parameter is not matched and NoSuchMethodException propagates; args must be
        // non-null with no null elements.
        Class<?>[] paramTypes = new Class[args.length];
        for (int i = 0; i < paramTypes.length; i++) {
            paramTypes[i] = args[i].getClass();
        }

        Class<?> cls = targetObj.getClass();
        try {
            // getDeclaredMethod finds only methods declared on the exact class of targetObj, not
            // inherited ones.
            Method m = cls.getDeclaredMethod(methodName, paramTypes);
            if (m != null) {
                m.setAccessible(true);
                Object result = m.invoke(targetObj, args);
                return result;
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped and rethrown unchecked, while
            // IllegalAccessException falls through to a null result.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static int indexOfInstanceOf(Object[] objs, Class<?> cls) {
        if (objs != null && objs.length != 0) {
            for (int i = 0, len = objs.length; i < len; i++) {
                // Classes must be equal, so a subclass instance does not match.
                if (objs[i] != null && objs[i].getClass().equals(cls)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    private static byte[] shiftBytes(byte[] buf, int position) {
        for (int i = 0; i < buf.length; i++) {
            if (position < 0) {
                // Negative positions shift left by -position; positive ones shift right with sign
                // extension, e.g. 0x81 (-127) with position 1 becomes -64 (0xC0). The array is
                // changed in place and returned.
                buf[i] = (byte) (buf[i] << -position);
            } else {
                buf[i] = (byte) (buf[i] >> position);
            }
        }
        return buf;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] buf = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKey key1 = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key1);
            // Any failure, including an unknown algorithm or a bad key, ends in the catch and
            // yields null.
            return cipher.update(buf);
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int w = width;
        // Height scales by the same factor, e.g. 1080x1920 with targetWidth 540 gives scale 0.5
        // and a 540x960 result.
        float scale = targetWidth / (float) w;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The input bitmap is recycled here, so callers must not use it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    public static byte[] hexToBytes(String hex) {
        byte[] buf = new byte[hex.length() / 2];
        String tmpStr = null;
        for (int i = 0; i < buf.length; i++) {
            tmpStr = hex.substring(i * 2, i * 2 + 2);
            // Two hex digits make one byte; "0aFf" gives {0x0A, -1}, a trailing odd digit is
            // ignored and non-hex text throws NumberFormatException.
            buf[i] = (byte) Integer.valueOf(tmpStr, 16).intValue();
        }
        return buf;
    }

    public static <T, S> Map<Object, Object> buildMap(Object[] strs) {
        int size = strs.length;
        if (size == 0) {
            // Both the empty and odd-length cases return an immutable empty map, so callers cannot
            // add to it.
            return Collections.emptyMap();
        } else if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> resultMap = new HashMap<>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    // Even indexes are keys and the following odd index is the value; a repeated
                    // key keeps its last value, e.g. {"a",1,"a",2} maps "a" to 2.
                    key = strs[i];
                } else {
                    resultMap.put(key, strs[i]);
                }
            } catch (Throwable t) {
            }
        }
        return resultMap;
    }

    public static String joinIntegers(List<Integer> numbers) {
        if (numbers == null) {
            return null;
        }
        int size = numbers.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // A null element throws NullPointerException; [1, 2, 3] gives "1,2,3".
            sb.append(Integer.toString(numbers.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private void putJsonValue(String name, Object value, JSONObject jsonObj) throws JSONException {
        if (name == null || value == null || jsonObj == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject jsonObj1 = (JSONObject) value;
            Iterator<String> it = jsonObj1.keys();
            while (it.hasNext()) {
                it.next();
            }
        } else {
            // A null name, value or target returns without change; any other non-JSONObject value
            // replaces an existing entry under name.
            jsonObj.put(name, value);
        }
    }

    private static boolean isAllDots(char ch, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Only a non-empty string made wholly of '.' returns true: "..." is true, "" and ".a" are
        // false.
        for (int i = 0, len = str.length(); i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context == null) {
            // A null context is reported as connected, while any exception while querying reports
            // not connected.
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");

            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo ni : infos) {
                    // The first network that is both available and CONNECTED is enough.
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            isConnected = false;
        }
        return isConnected;
    }

    public static Bitmap decodeSampledBitmap(String path, int thumbWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        // Images narrower than thumbWidth give null.
        if (width < thumbWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
            return bitmap;
        }

        int value = 1;
        // Landscape images wider than 720 and portrait images taller than 1280 are sampled down by
        // integer division, e.g. 2000x1000 gives 2 and 1080x3000 gives 2; square images stay at 1.
        if (width > height && opts.outWidth > 720) {
            value = opts.outWidth / 720;
        } else if (width < height && opts.outHeight > 1280) {
            value = opts.outHeight / 1280;
        }

        if (value <= 0) {
            value = 1;
        }
        opts.inSampleSize = value;
        return BitmapFactory.decodeFile(path, opts);
    }

    private static Map<String, String> parseBlockMap(String content) {
        String[] lines = content.split(";");
        Map<String, String> resultMap = new HashMap<String, String>();

        for (String line : lines) {
            try {
                // Each ';'-separated piece "name={content}" maps name to the text between "={" and
                // the last "}", e.g. "a={x};b={y}" gives a=x and b=y; a piece without "={" or a
                // following "}" throws and is skipped, and content must not contain ';'.
                String blockName = line.substring(0, line.indexOf("={"));
                String tmpPrefix = blockName + "={";
                String blockContent = line.substring(line.indexOf(tmpPrefix) + tmpPrefix.length(), line.lastIndexOf("}"));
                resultMap.put(blockName, blockContent);
            } catch (Exception e) {
            }
        }
        return resultMap;
    }

    public static byte[] base64Decode(String s) {
        int length = s.length();
        int bits = 0;
        int[] decodeTable = new int[0];
        // An empty string returns an empty array before any table lookup.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip characters without a table entry at both ends
        for (start = 0; start < end && decodeTable[s.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && decodeTable[s.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // Trailing '=' characters count as padding, e.g. "QUI=" gives padding 1.
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        if (length > 76) {
            // When index 76 holds '\r', lines are taken as 76 characters plus a two-character
            // separator, so 156 characters give 156 / 78 * 2 = 4 separator characters.
            separatorCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Each character carries six bits; 8 characters with padding 1 give (48 >> 3) - 1 = 5
        // bytes.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] buffer = new byte[byteCount];
        // Whole three-byte groups are decoded in the loop below, e.g. 5 bytes gives 3, and the
        // rest come from the tail.
        int fullCount = byteCount / 3 * 3;
        int index = 0;
        int lineGroups = 0;
        while (index < fullCount) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = decodeTable[s.charAt(fourth)] << 18 | decodeTable[s.charAt(start)] << 12
                    | decodeTable[s.charAt(second)] << 6 | decodeTable[s.charAt(third)];
            buffer[index++] = (byte) (value >> 16);
            buffer[index++] = (byte) (value >> 8);
            buffer[index++] = (byte) value;
            // skip the line separator after every 19 groups
            if (separatorCount > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        if (index < byteCount) {
            int shiftIndex = 0;
            for (; start <= end - padding; start++) {
                // Leftover characters are packed from bit 18 downward, then emitted high byte
                // first by shifting 16 and then 8.
                bits |= decodeTable[s.charAt(start)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            int shift = 16;
            for (; index < byteCount; index++) {
                buffer[index] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return buffer;
    }

    private static void syncNoop(int[] a, Object[] b, int n) {
        // Length 8 or 4 only enters and leaves the Double.class monitor with an empty block; any
        // other length does nothing.
        if (a.length == 8) {
            synchronized (Double.class) {
            }
        } else if (a.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
}
