/*
 * Stateless helpers for bitmaps, files, JSON, parcels, reflection, collections, networking and
 * charset-coder results, in a class with no fields. No method calls another, so each can be
 * changed on its own. Most are static; putJsonValue, findMethod and parseRatio need an instance.
 * Several throw on null input instead of checking for it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils3 {
    /**
     * Keeps the aspect ratio by scaling both axes by newWidth divided by the source width, so a
     * 400x300 bitmap with newWidth 200 gets factor 0.5 and comes back as 200x150. Once a separate
     * copy exists the source is recycled, so callers must stop using it after this call.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null)
            return null;

        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        float scaleFactor = newWidth / (float) srcW;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, srcW, srcH, matrix, true);

        // createBitmap may hand back the source itself, which must then stay alive
        if (scaledBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaledBitmap;
    }

    /**
     * XORs two arrays of equal length byte by byte into a new array and leaves both inputs
     * unchanged, so 0x0F with 0xF0 gives 0xFF. A null array throws NullPointerException and
     * different lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null)
            throw new NullPointerException("");
        if (a.length != b.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * Moves both buffers to the given positions, then picks the result from the counts alone. It
     * returns UNDERFLOW when outLimit is zero or when the input left (inLimit minus inPos) is
     * below outLimit, and OVERFLOW otherwise. With inPos 4, inLimit 10 and outLimit 8, six bytes
     * remain, which is under 8, so the result is UNDERFLOW.
     */
    public static CoderResult flushCoder(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int outLimit) {
        in.position(inPos);
        out.position(outPos);
        if (outLimit == 0 || inLimit - inPos < outLimit) {
            return CoderResult.UNDERFLOW;
        }
        else {
            return CoderResult.OVERFLOW;
        }
    }

    // Moves src into dstDir; the original file is deleted after the transfer.
    public static void copyFile(File src, File dstDir) throws IOException {
        // The target keeps the source's file name inside dstDir, so a file with that name already
        // there is overwritten.
        File dst = new File(dstDir, src.getName());

        FileChannel inChl = null;
        FileChannel outChl = null;
        try {
            outChl = new FileOutputStream(dst).getChannel();
        }
        catch (Throwable e) {
        }

        // The source is deleted only after transferTo returns. A failure here lands in the catch,
        // which closes whichever channels are open and does not rethrow the original failure.
        try {
            inChl = new FileInputStream(src).getChannel();
            inChl.transferTo(0, inChl.size(), outChl);
            inChl.close();
            src.delete();
            inChl.close();
            if (outChl != null)
                outChl.close();
        }
        catch (Throwable e) {
            if (inChl != null)
                inChl.close();
            if (outChl != null)
                outChl.close();
        }
    }

    /**
     * Does nothing when the key, value or target is null. A value that is not a JSONObject is
     * stored with put and replaces any earlier value under the same key.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null)
            return;

        if (value instanceof JSONObject) {
            JSONObject tmp = (JSONObject) value;
            for (Iterator<String> iter = tmp.keys(); iter.hasNext(); ) {
                iter.next();
            }
        }
        else {
            json.put(key, value);
        }
    }

    /**
     * A null context counts as connected. Otherwise the result is true as soon as any reported
     * network is both available and CONNECTED. It is false when no network qualifies or when the
     * lookup throws.
     */
    public static boolean isNetworkConnected(Context c) {
        if(c == null)
            return true;

        try {
            ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkinfo = manager.getAllNetworkInfo();

            if (networkinfo != null) {
                for (NetworkInfo ni : networkinfo) {
                    if (ni.isAvailable()
                            && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        catch (Exception e) {
        }
        return false;
    }

    /**
     * Joins the values with commas and no spaces, so [1, 2, 3] becomes "1,2,3". A null list gives
     * null and an empty list gives the empty string. A null element throws NullPointerException
     * when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int count = list.size();
        if (count == 0) {
            return "";
        }
        else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < count; i++) {
                builder.append(Integer.toString(list.get(i)));
                if (i < count - 1) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }
    }

    /**
     * Two nulls are equal and a null never equals a non-null; in every other case a.equals(b)
     * decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null)
            return b == null;
        return a.equals(b);
    }

    // Looks the method up on System only: public methods first, then declared ones.
    private java.lang.reflect.Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        // Each miss is replaced by a new NoSuchMethodException without a message, so the exception
        // does not carry the name that was not found.
        try {
            Class cls = System.class;
            try {
                return System.class.getMethod(methodName, parameterTypes);
            }
            catch (NoSuchMethodException nsme) {
                try {
                    return cls.getDeclaredMethod(methodName, parameterTypes);
                } catch (NoSuchMethodException e) {
                    throw new NoSuchMethodException();
                }
            }
        }
        catch (NoSuchMethodException nsme) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * An empty string returns false and a null string throws NullPointerException. A string whose
     * first character is not '(' also returns false.
     */
    public static boolean isBalancedParens(String text) {
        if (text.length() == 0) {
            return false;
        }
        int i = 0;
        int j = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            }
            else if (c != '(' && c == ')' && (j - 1 == 0) && (i != text.length() - 1)) {
                return false;
            }
            j++;
            i++;
        }
        if (j != 0) {
            return false;
        }
        return true;
    }

    /**
     * Reads the array as alternating keys and values, so {"a", 1, "b", 2} becomes {a=1, b=2}, and
     * a repeated key keeps the later value. An empty or odd-length array gives the immutable empty
     * map, and a null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] o) {
        int l = o.length;
        if (l == 0) {
            return Collections.emptyMap();
        }

        if (l % 2 != 0) {
            return Collections.emptyMap();
        }

        Map map = new HashMap((l * 2 / 3) + 1);
        Object key = null;
        for (int i = 0; i < l; ++i) {
            try {
                if (i % 2 == 0)
                    key = o[i];
                else
                    map.put(key, o[i]);
            } catch (Throwable e) {
            }
        }

        return map;
    }

    /**
     * Consumes one string from the parcel, so the read position moves on even when the result is
     * null. Null or empty text and text that is not a valid JSON array all give null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        else {
            try {
                JSONArray json = new JSONArray(str);
                return json;
            }
            catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Uses Float.compare instead of ==, so two NaN values count as equal while 0.0 and -0.0 do
     * not. Two nulls are equal.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null)
            return b == null;

        if (b == null)
            return false;

        return Float.compare(a, b) == 0;
    }

    /**
     * Reads up to code minus one bytes and checks each one against the UTF-8 continuation pattern
     * 10xxxxxx. The first byte that fails sets the malformed length to its loop index; if none
     * fails, the length is code. With code 3 and a bad second byte read, the result is malformed
     * length 2. Every byte read is consumed from src, and too few remaining bytes throw
     * BufferUnderflowException.
     */
    public static CoderResult malformedResult(ByteBuffer src, int code) {
        for (int i = 1; i < code; i++) {
            byte tmp = src.get();
            if ((tmp & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(code);
    }

    /**
     * Parses this object's toString() text as numerator/denominator, split at the first slash, so
     * "3/4" gives 0.75. A missing slash, a zero denominator or a part that is not a number returns
     * defaultValue.
     */
    public double parseRatio(String path, double defaultValue) {
        String s = toString();
        if (s == null)
            return defaultValue;

        try {
            int pos = s.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            double d = Double.parseDouble(s.substring(pos + 1));
            if (d == 0) {
                return defaultValue;
            }

            double f = Double.parseDouble(s.substring(0, pos));
            return (f / d);
        }
        catch (NumberFormatException e) {
        }

        return defaultValue;
    }

    /**
     * Returns the index of the first non-null element whose runtime class equals cls exactly, so
     * an instance of a subclass does not match. A null or empty array, a null cls or no match
     * gives -1.
     */
    public static int indexOfClass(Object[] a, Class cls) {
        if (a == null || a.length == 0)
            return -1;

        int i = 0, j = a.length;
        for (; i < j; i++) {
            if (a[i] == null)
                continue;

            if (a[i].getClass().equals(cls)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Only the host of the parsed URL is compared. A null URL, a null or empty list, or a URL
     * without a host gives false, and empty entries in the list are skipped.
     */
    public static boolean hostMatches(String url, List<String> whiteList, boolean exactEqual) {
        if (url == null || whiteList == null || whiteList.isEmpty())
            return false;

        Uri u = Uri.parse(url);
        String origin = u.getHost();

        if(origin == null)
            return false;

        for(String w : whiteList) {
            if(TextUtils.isEmpty(w))
                continue;

            // In exact mode the host must equal an entry. Otherwise any substring counts, so the
            // host "img.foo.bar" matches the entry "foo.bar" and also the entry "oo".
            if(exactEqual) {
                if(TextUtils.equals(origin, w))
                    return true;
            }
            else {
                if(origin.contains(w))
                    return true;
            }
        }

        return false;
    }

    /**
     * Each pair of hex digits becomes one byte, so "0aff" gives {10, -1}, because 255 narrows to
     * -1. A trailing odd digit is ignored, and a pair that is not hex throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }
}
