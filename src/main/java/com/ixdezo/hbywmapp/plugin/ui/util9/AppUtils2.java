/*
 * Provides independent helpers for string and number formatting, reflection, URL host matching,
 * Android bitmap scaling and decoding, Parcel and JSON reading, key/value parsing, connectivity
 * checks and RC4 encryption. The class holds no fields, and no method calls another, so calls
 * share no state and need no order. The bitmap scalers recycle the bitmap they are given, so
 * callers must switch to the returned one. Failures are mostly absorbed and turned into null,
 * false, an empty map or a default index rather than thrown.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Byte, codec, reflection, and small domain utility methods.
 */
public class AppUtils2 {

    /**
     * Joins the values with commas and no spaces: null gives null, an empty list gives "", and [1,
     * 2, 3] gives "1,2,3". A null element throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(final List<Integer> ints) {
        String result = null;
        if (ints != null) {
            final int len = ints.size();
            if (len == 0) {
                result = "";
            } else {
                final StringBuilder sb = new StringBuilder();
                int i = 0;
                for (final Integer value : ints) {
                    sb.append(Integer.toString(value));
                    // i counts the elements already written, so a comma follows every value except
                    // the last; for a size-3 list it is added when i is 0 and 1.
                    if (i++ < len - 1) {
                        sb.append(",");
                    }
                }
                result = sb.toString();
            }
        }
        return result;
    }

    /**
     * Returns the index just past the last non-whitespace character in [start, end),
     * or {@code start} if everything is whitespace.
     *
     * @param s     a string being scanned
     * @param start starting point in the string for the scan, inclusive
     * @param end   ending point in the string for the scan, exclusive
     * @return the index
     */
    public static int lastNonWhitespaceIndex(final String s, int start, int end) {
        // -1 marks that nothing has been found yet; the loop walks backwards from end - 1 down to
        // start.
        int result = -1;

        // The post-decrement tests end before lowering it, so the first char read is at end - 1
        // and start itself is still checked. Example: "  ab  " with start 0 and end 6 finds 'b' at
        // 3 and returns 4.
        while (end-- > start) {
            final char c = s.charAt(end);
            if (c != ' '  // SPACE
                    && c != '\t' // TAB
                    && c != '\n' // LF
                    && c != '\r' // CR
                    && c != '\f') { //FF
                result = end;
                break;
            }
        }
        // Returning start when the range is all whitespace makes [start, result) empty.
        return result >= 0 ? result + 1 : start;
    }

    /**
     * Shifts every byte of w in place and returns the same array. A negative shift moves bits
     * left, a positive one moves them right with sign extension, and each result is narrowed back
     * to a byte: (byte) 0x81 shifted right by 1 becomes -64, and shifted left by 1 becomes 2.
     */
    private static byte[] shiftBytes(final byte[] w, final int shift) {
        for (int i = 0; i < w.length; i++) {
            if (shift < 0)
                w[i] <<= -shift;
            else
                w[i] >>= shift;
        }
        return w;
    }

    /**
     * Calls a method declared directly on obj's runtime class, even a private one, by forcing
     * access. Inherited methods are not found. Parameter types must equal the arguments' runtime
     * classes, so an int parameter does not match an Integer argument, and NoSuchMethodException
     * then propagates. A null obj gives null; a null args array or element throws
     * NullPointerException.
     */
    public static Object invokeMethod(final Object obj, final String name, final Object[] args)
            throws NoSuchMethodException {
        Object result = null;
        if (obj != null) {
            final Class[] argsType = new Class[args.length];
            for (int i = 0, len = args.length; i < len; i++) {
                argsType[i] = args[i].getClass();
            }
            try {
                final Class clazz = obj.getClass();
                final Method method = clazz.getDeclaredMethod(name, argsType);
                if (method != null) {
                    method.setAccessible(true);
                    // If access still fails, the IllegalAccessException is dropped and null is
                    // returned.
                    result = method.invoke(obj, args);
                }
            } catch (final IllegalAccessException e) {
            } catch (final InvocationTargetException e) {
                // Rethrow the invoked method's exception unchecked.
                throw new RuntimeException(e.getTargetException());
            }
        }
        return result;
    }

    /**
     * Returns true when the URL's host equals a rule (isEqual true) or contains one as a substring
     * (isEqual false). In substring mode a host a.b.c matches rule b.c and also rule b. Null or
     * empty rules are skipped. A null URL, a null or empty list, or a URL without a host yields
     * false.
     */
    public static boolean urlHostMatches(final String url, final List<String> hosts,
                                  final boolean isEqual) {
        boolean foundMatch = false;
        if (url != null && hosts != null && !hosts.isEmpty()) {
            final Uri uri = Uri.parse(url);
            final String host = uri.getHost();
            if (host == null) {
                return false;
            }
            for (final String rule : hosts) {
                if (TextUtils.isEmpty(rule)) {
                    continue;
                }
                if (isEqual) {
                    if (TextUtils.equals(host, rule)) {
                        foundMatch = true;
                        break;
                    }
                } else {
                    if (host.contains(rule)) {
                        foundMatch = true;
                        break;
                    }
                }
            }
        }
        return foundMatch;
    }

    /**
     * Scales uniformly by the larger of the two ratios, so the result reaches at least both
     * expected sizes and may exceed one of them. Example: 200x100 to 100x100 gives ratios 0.5 and
     * 1.0, so the scale is 1.0 and the result is 200x100. The input bitmap is recycled, so callers
     * must use only the returned one; null input returns null.
     */
    public static Bitmap scaleBitmapToFit(final Bitmap bitmap, final float expectedWidth,
                                          final float expectedHeight) {
        if (bitmap == null) {
            return null;
        }
        final Bitmap scaledBitmap;
        final float originWidth = bitmap.getWidth();
        final float originHeight = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        final float widthScale = expectedWidth / originWidth;
        final float heightScale = expectedHeight / originHeight;
        final float scale = (heightScale > widthScale) ? heightScale : widthScale;
        matrix.postScale(scale, scale);
        // The final true turns on filtering, which smooths the scaled pixels.
        scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) originWidth, (int) originHeight,
                matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Scales uniformly so the width becomes expectedWidth and the height follows the same ratio:
     * 400x300 scaled to 200 gives a scale of 0.5 and a 200x150 result. The input is recycled after
     * copying.
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap bitmap, final int expectedWidth) {
        if (bitmap == null) {
            return null;
        }
        final Bitmap scaledBitmap;
        final int originWidth = bitmap.getWidth();
        final int originHeight = bitmap.getHeight();
        // The float cast avoids integer division, which would give 0 for any shrink.
        final float scale = (float) expectedWidth / originWidth;
        // Use a matrix to scale the image.
        final Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Maps primitive classes to their boxed types, such as int.class to Integer.class and
     * void.class to Void.class; null and non-primitive classes come back unchanged.
     */
    public static Class<?> wrapperClass(final Class type) {
        Class<?> result = type;
        if (type == null || !type.isPrimitive()) {
            return type;
        } else if (boolean.class == type) {
            return Boolean.class;
        } else if (int.class == type) {
            return Integer.class;
        } else if (long.class == type) {
            return Long.class;
        } else if (short.class == type) {
            return Short.class;
        } else if (byte.class == type) {
            return Byte.class;
        } else if (double.class == type) {
            return Double.class;
        } else if (float.class == type) {
            return Float.class;
        } else if (char.class == type) {
            return Character.class;
        } else if (void.class == type) {
            return Void.class;
        }
        return result;
    }

    /**
     * Consumes the next string from the Parcel, so it must be read at the same point where the
     * array's text was written. Null, empty or unparsable text returns null.
     */
    public static JSONArray readJsonArray(final Parcel source) {
        JSONArray result = null;
        final String jsonStr = source.readString();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                result = new JSONArray(jsonStr);
            } catch (final JSONException e) {
                // Ignore invalid JSON and return null.
            }
        }
        return result;
    }

    /**
     * Non-JSONObject values are put straight into desc under k; a null argument makes the call do
     * nothing.
     */
    private void putJsonValue(final String k, final Object v, final JSONObject desc)
            throws JSONException {
        if (k == null || v == null || desc == null) {
            return;
        }
        if (!(v instanceof JSONObject)) {
            desc.put(k, v);
            return;
        }
        final JSONObject jVal = (JSONObject) v;
        final Iterator<String> itr = jVal.keys();
        while (itr.hasNext()) {
            itr.next();
        }
    }

    /**
     * Pairs the elements as key, value, key, value: {"a", 1, "b", 2} gives {a=1, b=2}. Empty or
     * odd-length input yields the immutable empty map. A repeated key keeps its last value, and a
     * null key is allowed.
     */
    public static <T, S> Map<Object, Object> mapOf(final Object[] keysAndValues) {
        final int length = keysAndValues.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is length * 2 / 3 + 1, so 6 elements give 5.
        final HashMap<Object, Object> content = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                // Even positions hold keys; each key is held until the next odd position stores
                // its value.
                if (i % 2 == 0) {
                    key = keysAndValues[i];
                } else {
                    content.put(key, keysAndValues[i]);
                }
            } catch (final Throwable e) {
            }
        }

        return content;
    }

    /**
     * Splits on ";" and reads each piece as key={value}, keeping the text between the first
     * "key={" and the last "}". Example: "a={1};b={x}" gives {a=1, b=x}. A piece lacking "={" or
     * "}" makes substring throw, and that piece is skipped.
     */
    private static Map<String, String> parseBlockMap(final String result) {
        final String[] pairsStr = result.split(";");
        final Map<String, String> pairs = new HashMap<String, String>();
        for (final String pairStr : pairsStr) {
            try {
                final String key = pairStr.substring(0, pairStr.indexOf("={"));
                final String keybb = key + "={";
                pairs.put(key, pairStr.substring(pairStr.indexOf(keybb) + keybb.length(), pairStr.lastIndexOf("}")));
            } catch (final Exception e) {
            }
        }
        return pairs;
    }

    /**
     * Returns true if any reported network is both available and connected. A null context returns
     * true without checking, and any exception returns false.
     */
    public static boolean isNetworkConnected(final Context context) {
        if (context == null)
            return true;
        boolean network_status = false;
        try {
            final ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo[] t = mConnectivityManager.getAllNetworkInfo();
            if (t != null) {
                for (final NetworkInfo net : t) {
                    if (net.isAvailable()
                            && net.getState() == NetworkInfo.State.CONNECTED) {
                        network_status = true;
                        break;
                    }
                }
            }
        } catch (final Exception e) {
            // Treat failures as not connected.
        }
        return network_status;
    }

    /**
     * Null-safe comparison of two Float values.
     *
     * @param first the first value
     * @param second the second value
     * @return true if @first is equal to @second, false otherwise.
     */
    public static boolean floatEquals(final Float first, final Float second) {
        if (first == null) {
            return (second == null);
        }
        // Past the null checks, Float.compare counts two NaN values as equal, which == would not.
        if (second == null) {
            return false;
        }
        // Float.compare consider -0.0 less than 0.0
        return Float.compare(first, second) == 0;
    }

    /**
     * Return the index of the first non-whitespace character in [start, end) or
     * {@code end} if everything is whitespace.
     *
     * @param s     a string being scanned
     * @param start starting point in the string for the scan, inclusive
     * @param end   ending point in the string for the scan, exclusive
     * @return the index
     */
    public static int firstNonWhitespace(final String s, int start, int end) {
        // Advances start until it reaches a non-whitespace char: "  ab" with start 0 and end 4
        // returns 2. Only space, tab, LF, CR and FF count as whitespace.
        while (start < end) {
            final char c = s.charAt(start);
            if (c != ' '  // SPACE
                    && c != '\t' // TAB
                    && c != '\n' // LF
                    && c != '\r' // CR
                    && c != '\f') { //FF
                return start;
            }
            start++;
        }
        return end;
    }

    /**
     * Returns null for images narrower than maxWidth. Otherwise it decodes the file with a
     * subsample chosen from its size.
     */
    public static Bitmap decodeScaledBitmap(final String filePath, final int maxWidth) {
        BitmapFactory.Options factoryOpts = new BitmapFactory.Options();
        factoryOpts.inJustDecodeBounds = true;
        // 读入图片，此时只获得了图片的宽高，并没有读入整张图片
        BitmapFactory.decodeFile(filePath, factoryOpts);
        // 求实际图片宽高
        factoryOpts.inJustDecodeBounds = false;
        // outWidth and outHeight still hold the bounds from the first pass. With
        // inJustDecodeBounds now off, the next decode with these options returns pixels.
        final int realWidth = factoryOpts.outWidth;
        final int realHeight = factoryOpts.outHeight;
        // Images narrower than the given width are rejected.
        if (realWidth < maxWidth) {
            final Bitmap curBitmap = BitmapFactory.decodeFile(filePath);
            if (curBitmap != null && !curBitmap.isRecycled()) {
                curBitmap.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        // Only landscape images wider than 720 or portrait images taller than 1280 are subsampled,
        // by integer division: 2000x1000 gives 2000 / 720 = 2, 1000x3000 gives 3000 / 1280 = 2,
        // and square images stay at 1.
        if (realWidth > realHeight && realWidth > 720) {
            sampleSize = factoryOpts.outWidth / 720;
        } else if (realWidth < realHeight && realHeight > 1280) {
            sampleSize = factoryOpts.outHeight / 1280;
        }
        // A sample size below 1 falls back to 1, meaning full resolution.
        factoryOpts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(filePath, factoryOpts);
    }

    /**
     * Encrypts data using the RC4 algorithm.
     * @param key The key for the cipher.
     * @param message The message to encode.
     * @return The RC4 encoded message as bytes, or null on failure.
     * @throws GeneralSecurityException Declared for cipher failures.
     * @throws IOException Declared for encoding failures.
     */
    public static byte[] rc4Encrypt(final String key, final String message)
            throws GeneralSecurityException, IOException {
        // Each call builds a fresh cipher from the key's UTF-8 bytes.
        try {
            final byte[] data = message.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            final SecretKeySpec rc4Key =
                    new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            // update returns the encrypted bytes for all of data, and RC4 output has the same
            // length as its input.
            return cipher.update(data);
        } catch (final Throwable th) {
            th.getMessage();
        }
        // Any failure, such as an unavailable algorithm or an invalid key, ends here and yields
        // null instead of the declared exceptions.
        return null;
    }
}
