/*
 * Standalone helpers covering list and map building, JSON and Parcel reading, pixel colour maths,
 * JPEG size reduction, reflective method lookup, text spans, URL host matching and hex output. The
 * methods share no state and do not call each other, so each can be used alone and in any order.
 * Two of them recycle the Bitmap passed in, so callers must keep only the returned result.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils10 {
    /**
     * Null list gives null and an empty list gives "", so callers can tell the two apart; [1, 2,
     * 3] becomes "1,2,3". A null element fails when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        final int size = list.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            // Appending the comma only before the last element avoids a trailing separator.
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Reads the array as alternating key, value pairs, so {"a", 1, "b", 2} maps a to 1 and b to 2.
     * An empty or odd-length array gives an immutable empty map. A repeated key keeps its last
     * value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] values) {
        int len = values.length;
        int i = 0;

        if (len == 0) {
            return Collections.emptyMap();
        } else if (len % 2 != 0) {
            return Collections.emptyMap();
        } else {
            HashMap<Object, Object> map = new HashMap<>(((len * 2) / 3) + 1);
            Object tmpKey = null;
            boolean retrieveKey = true;

            while (i < len) {
                try {
                    if (retrieveKey) {
                        tmpKey = values[i];
                    } else {
                        map.put(tmpKey, values[i]);
                    }

                    // Flipping after each slot makes even indexes keys and odd indexes the values
                    // stored under the key just read.
                    retrieveKey = !retrieveKey;
                } catch (Throwable t) {
                }

                i++;
            }

            return map;
        }
    }

    /**
     * Walks the keys of jo1 and then jo2, skipping either one when null; any exception raised
     * along the way makes the result null.
     */
    public static JSONObject mergeJsonObjects(JSONObject jo1, JSONObject jo2) {
        JSONObject merged = null;

        try {
            merged = new JSONObject();

            for (JSONObject object : new JSONObject[]{jo1, jo2}) {
                if (object != null) {
                    Iterator<String> it = object.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                    }
                }
            }

        } catch (Exception ex) {
            merged = null;
        }

        return merged;
    }

    /**
     * A negative count shifts each byte left by its magnitude, otherwise right. The right shift is
     * arithmetic, so the sign bit spreads: -128 shifted by 1 becomes -64.
     */
    private static byte[] shiftBytes(byte[] bytes, int byteCount) {
        for (int i = 0; i < bytes.length; i++) {
            if (byteCount < 0) {
                bytes[i] <<= -byteCount;
            } else {
                bytes[i] >>= byteCount;
            }
        }

        return bytes;
    }

    /**
     * Averages each channel over every pixel of the last row. With two pixels 0xFF0000FF and
     * 0xFF000001, blue is (255 + 1) / 2 = 128 and alpha stays 0xFF. Integer division truncates.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        final int row = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth() - 1;

        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;

        for (int x = 0; x <= width; x++) {
            int color = bitmap.getPixel(x, row);
            // The unsigned shift keeps alpha in 0..255; the other channels are masked below the
            // sign bit, so a signed shift is enough.
            a += (color & 0xFF000000) >>> 24;
            r += (color & 0x00FF0000) >> 16;
            g += (color & 0x0000FF00) >> 8;
            b += (color & 0x000000FF);
        }

        // width holds the last x index, so width + 1 is the pixel count.
        a /= width + 1;
        r /= width + 1;
        g /= width + 1;
        b /= width + 1;

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Consumes the next string in the Parcel, so it must run at the same position the array was
     * written. A null, empty or unparsable string yields null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        JSONArray result = null;

        if (!TextUtils.isEmpty(str)) {
            try {
                result = new JSONArray(str);
            } catch (JSONException e) {
            }
        }

        return result;
    }

    /**
     * Darkens each RGB channel by alpha / 255 and forces full opacity. Alpha 0 keeps the colour
     * and 255 gives black. A channel of 200 with alpha 51 has fade 0.8 and becomes 160. Adding 0.5
     * rounds to the nearest value.
     */
    private static int fadeColor(int color, int alpha) {
        float fade = 1.0f - ((float) alpha / 255.0f);

        return (int) ((color & 0x000000FF) * fade + 0.5)
                | ((int) (((color >> 16) & 0xFF) * fade + 0.5) << 16)
                | ((int) (((color >> 8) & 0xFF) * fade + 0.5) << 8)
                | 0xFF000000;
    }

    /**
     * Returns the JPEG bytes at the highest quality, in steps of 10, that fits within
     * maxSizeBytes. A null source gives null.
     */
    public static byte[] compressToJpegBytes(Bitmap src, long maxSizeBytes) {
        byte[] imgBytes = null;

        if (src != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            src.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            int compressQuality = 100;

            // Quality tries 100, 90, …, 0, so at most eleven encodes run; the quality 0 output is
            // returned even if it is still too large.
            while (compressQuality > 0 && stream.toByteArray().length > maxSizeBytes) {
                stream.reset();
                compressQuality -= 10;
                src.compress(Bitmap.CompressFormat.JPEG, compressQuality, stream);
            }
            // The source is recycled once encoding finishes, so callers must not draw or reuse it.
            if (!src.isRecycled()) {
                src.recycle();
            }

            imgBytes = stream.toByteArray();
        }

        return imgBytes;
    }

    /**
     * Tries System's public methods, including inherited ones, then the methods System declares
     * itself. When neither matches name and params, it throws NoSuchMethodException.
     */
    private Method findMethodInHierarchy(final String name, final Class[] params) throws NoSuchMethodException {
        Method method = null;
        Class hierarchy = null;

        try {
            hierarchy = System.class;
            return System.class.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            try {
                do {
                    try {
                        method = hierarchy.getDeclaredMethod(name, params);
                    } catch (NoSuchMethodException t) {
                        hierarchy = hierarchy.getSuperclass();

                        if (hierarchy == null) {
                            throw new NoSuchMethodException();
                        }

                        if (hierarchy != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                } while (method == null);

                return method;
            } catch (NoSuchMethodException t) {
                // falls through to the final throw below
            }
        }

        throw new NoSuchMethodException();
    }

    /**
     * Splits on ";" and reads each block as key={value}: "a={1};b={2}" gives a→1 and b→2. The key
     * is the text before the first "={" and the value runs up to the last "}". A value containing
     * ";" is cut at that point.
     */
    private static Map<String, String> parseKeyValueBlocks(String content) {
        final String[] blocks = content.split(";");
        final Map<String, String> map = new HashMap<String, String>();

        for (String block : blocks) {
            try {
                final String key = block.substring(0, block.indexOf("={"));
                final int valueStart = block.indexOf(key + "={") + (key + "={").length();
                final int valueEnd = block.lastIndexOf("}");

                map.put(key, block.substring(valueStart, valueEnd));
            } catch (Exception e) {
            }
        }

        return map;
    }

    /**
     * The color argument acts as the start offset, with -1 treated as 0. Spans are set only when
     * the text has at least offset + 10 characters. They cover that range in pieces of 2, 1, 2, 1,
     * 2, 1 and 1 characters: offset 3 gives 3–5, 5–6, 6–8, 8–9, 9–11, 11–12 and 12–13.
     */
    public static SpannableString createSpannedText(String text, int color, Context context) {
        final SparseArray<Object> colors = new SparseArray<Object>();
        SpannableString spanned = new SpannableString(text);

        if (color == -1) {
            color = 0;
        }

        if (spanned.length() >= color + 10) {
            spanned.setSpan(colors.get(color), color, color + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(colors.get(color), color + 2, color + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(colors.get(color), color + 3, color + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(colors.get(color), color + 5, color + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(colors.get(color), color + 6, color + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(colors.get(color), color + 8, color + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(colors.get(color), color + 9, color + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanned;
    }

    /**
     * Two nulls count as equal; otherwise the result is a's equals, so an asymmetric equals
     * decides the outcome.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * A null URL or list, an empty list or a URL with no parsable host gives false. Empty entries
     * are skipped. Exact mode needs the whole host to equal an entry; otherwise any substring
     * counts, so host a.b.c matches entry b.c.
     */
    public static boolean isUrlHostInList(String URL, List<String> list, boolean exactMatch) {
        if (URL != null && list != null) {
            if (!list.isEmpty()) {
                String host = Uri.parse(URL).getHost();
                int i;
                String item;
                if (host == null) return false;

                int len = list.size();
                for (i = 0; i < len; ++i) {
                    item = list.get(i);
                    if (TextUtils.isEmpty(item)) {
                        continue;
                    } else {
                        if (exactMatch) {
                            if (TextUtils.equals(host, item)) {
                                return true;
                            }
                        } else if (host.contains(item)) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }
        return false;
    }

    /**
     * Matches the exact runtime class only, so a subclass instance is not found. Null elements are
     * skipped, and a null or empty array gives -1 like a miss.
     */
    public static int indexOfInstanceOf(Object[] array, Class className) {
        int len = -1;

        if (array != null && array.length != 0) {
            len = array.length;
            for (int i = 0; i < len; ++i) {
                if (array[i] != null) {
                    if (array[i].getClass().equals(className)) {
                        return i;
                    }
                }
            }
            return -1;
        }

        return len;
    }

    /**
     * Produces two uppercase hex digits per byte: -1 becomes "FF" and 10 becomes "0A".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a negative byte into 0..255 before it indexes the table.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * An empty string, or one whose first character is not '(', gives false.
     */
    public static boolean isWrappedInParentheses(final String user) {
        int depth = 0;

        if (user.length() == 0) {
            return false;
        }

        // depth advances in the loop update once per character, so at index i it equals i.
        for (int i = 0; i < user.length(); ++i, ++depth) {
            final char c = user.charAt(i);

            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {
            } else if (c == ')') {
                if (depth - 1 == 0 && i != user.length() - 1) {
                    return false;
                }
            }
        }
        if (depth != 0) {
            return false;
        }
        return true;
    }

    /**
     * Scales both axes by desiredWidth / currWidth to keep the aspect ratio, with filtering on. A
     * 400×300 bitmap with desiredWidth 200 uses factor 0.5 and becomes 200×150. A null bitmap
     * gives null.
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap bitmap, final int desiredWidth) {
        Bitmap scaled = null;

        if (bitmap != null) {
            final int currWidth = bitmap.getWidth();
            final int currHeight = bitmap.getHeight();
            final float aspectRatio = (float) desiredWidth / (float) currWidth;

            final Matrix matrix = new Matrix();
            matrix.postScale(aspectRatio, aspectRatio);

            scaled = Bitmap.createBitmap(bitmap, 0, 0, currWidth, currHeight, matrix, true);
            // The input bitmap is recycled after scaling, so callers should hold only the returned
            // one.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return scaled;
    }


}
