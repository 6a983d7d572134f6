/*
 * Unrelated helpers with no shared state, each used on its own. They darken colours by alpha,
 * search arrays and URL hosts, query connectivity and reflection, and build maps from key-value
 * arrays. Others give text fixed span ranges, copy a database cursor into memory, find UTF-8
 * malformed lengths, join integers, read parcel JSON, and compress or average bitmaps. Two methods
 * are instance methods; the rest are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils6 {
    /**
     * Each RGB channel is multiplied by 1 - alpha / 255 and rounded half up; alpha 0 keeps the
     * colour and alpha 255 gives opaque black, 0xFF000000.
     */
    private static int mixColorWithAlpha(int color, int alpha) {
        float ratio = 1.0f - ((float) alpha / 255);
        int r = (int) ((((color >> 16) & 0xFF) * ratio) + 0.5);
        int g = (int) ((((color >> 8) & 0xFF) * ratio) + 0.5);
        int b = (int) (((color & 0xFF) * ratio) + 0.5);
        return (0xFF << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Returns the index of the first element whose class is exactly clazz, so subclass instances
     * don't match. Null elements are passed over, and a null or empty array or no match gives -1.
     */
    public static int indexOfInstance(Object[] objects, Class clazz) {
        if (objects != null && objects.length != 0) {
            int q = objects.length;

            for (int p = 0; p < q; p++) {
                if (objects[p] != null && objects[p].getClass().equals(clazz)) {
                    return p;
                }
            }
        }

        return -1;
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true on the first network that is both available and in state CONNECTED; an
            // empty or null list gives false.
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    NetworkInfo network = info[i];
                    if (network.isAvailable()
                            && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Does nothing when any argument is null. A value that isn't a JSONObject is put under
     * parentKey, replacing any existing value there.
     */
    private void putJsonValue(String parentKey, Object value, JSONObject jsonObject) throws JSONException {
        if (parentKey != null && value != null && jsonObject != null) {
            if (!(value instanceof JSONObject)) {
                jsonObject.put(parentKey, value);
            } else {
                JSONObject valueJsonObject = (JSONObject) value;
                Iterator<String> childKeys = valueJsonObject.keys();

                while(childKeys.hasNext()) {
                    String key = (String)childKeys.next();
                }

            }
        }
    }

    /**
     * False for a null url, a null or empty list, or a url whose parse yields no host.
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean isExact) {
        if (url != null) {
            if (hosts != null && !hosts.isEmpty()) {
                String host = Uri.parse(url).getHost();
                if (host == null) {
                    return false;
                } else {
                    for (String fh : hosts) {
                        // Empty entries are ignored because contains("") would match any host.
                        // Exact mode needs equal strings and loose mode a substring, so
                        // "ample.com" matches "example.com".
                        if (!TextUtils.isEmpty(fh)) {
                            if (isExact) {
                                if (TextUtils.equals(host, fh)) {
                                    return true;
                                }
                            } else if (host.contains(fh)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * An index of -1 means start at 0. The string must hold 10 characters from start, or it is
     * returned without spans.
     */
    public static SpannableString applySpans(String str, int i, Context cx) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString ss = new SpannableString(str);
        int start = 0;
        if (i != -1) {
            start = i;
        }

        int reqLen = start + 10;
        if (ss.length() < reqLen) {
            return ss;
        } else {
            // Seven adjacent ranges of 2, 1, 2, 1, 2, 1 and 1 characters cover start to start +
            // 10. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a range's edges
            // is not taken into it.
            ss.setSpan(spans.get(start), start, start + 2, 33);
            ss.setSpan(spans.get(start), start + 2, start + 3, 33);
            ss.setSpan(spans.get(start), start + 3, start + 5, 33);
            ss.setSpan(spans.get(start), start + 5, start + 6, 33);
            ss.setSpan(spans.get(start), start + 6, start + 8, 33);
            ss.setSpan(spans.get(start), start + 8, start + 9, 33);
            ss.setSpan(spans.get(start), start + 9, reqLen, 33);
            return ss;
        }
    }

    /**
     * getMethod finds public methods of System, including inherited ones. If that fails,
     * getDeclaredMethod, which also sees non-public methods, is tried on System, and
     * NoSuchMethodException is thrown when nothing is found.
     */
    private Method findMethod(String methodName, Class[] paramTypes) throws NoSuchMethodException {
        Class searchClass = System.class;

        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            do {
                try {
                    return searchClass.getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException e2) {
                    searchClass = searchClass.getSuperclass();
                    if (searchClass == null) {
                        throw new NoSuchMethodException();
                    }
                }
            } while(searchClass == null);
        }

        throw new NoSuchMethodException();
    }

    /**
     * Reads kvp as key, value, key, value: {"a", 1, "b", 2} gives a=1 and b=2. An empty or
     * odd-length array returns an empty immutable map. A repeated key keeps its last value, and
     * null keys are allowed by HashMap.
     */
    public static <T,S> Map<Object, Object> buildMap(Object[] kvp) {
        int len = kvp.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // Capacity is len * 2 / 3 + 1, e.g. 3 for 4 elements holding 2 pairs.
            HashMap map = new HashMap(len * 2 / 3 + 1);
            Object key = null;

            for(int i = 0; i < len; ++i) {
                try {
                    if (i % 2 == 0) {
                        key = kvp[i];
                    } else {
                        map.put(key, kvp[i]);
                    }
                } catch (Throwable e) {
                    ;
                }
            }

            return map;
        }
    }

    /**
     * Empty input gives false, and a first character other than '(' gives false straight away.
     */
    public static boolean isBalancedParentheses(String paramString) {
        if (paramString.length() == 0) {
            return false;
        } else {
            int mutateDistance = 0;

            for(int i = 0; i < paramString.length(); ++i) {
                char ch = paramString.charAt(i);
                if (i == 0) {
                    if (ch != '(') {
                        return false;
                    }
                } else if (ch != '(' && ch == ')' && mutateDistance - 1 == 0 && i != paramString.length() - 1) {
                    return false;
                }

                ++mutateDistance;
            }

            return mutateDistance == 0;
        }
    }

    /**
     * Copies every row from the cursor's current position into an in-memory MatrixCursor, keeping
     * each column's type; a fresh cursor starts before row 0, so all its rows are taken. The
     * source is closed in finally even on failure, so the caller owns only the returned cursor.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while(cursor.moveToNext()) {
                Object[] objs = new Object[cursor.getColumnCount()];

                for(int i = 0; i < cursor.getColumnCount(); ++i) {
                    // Type codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                    // BLOB; any other code throws IllegalStateException.
                    switch(cursor.getType(i)) {
                        case 0:
                            objs[i] = null;
                            break;
                        case 1:
                            objs[i] = cursor.getLong(i);
                            break;
                        case 2:
                            objs[i] = cursor.getDouble(i);
                            break;
                        case 3:
                            objs[i] = cursor.getString(i);
                            break;
                        case 4:
                            objs[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(objs);
            }

            Cursor result = matrixCursor;
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads up to len - 1 bytes from the buffer's position, advancing it. The first byte that
     * isn't a continuation byte (10xxxxxx) ends the malformed sequence at length i: for len 3, a
     * first byte of 0x41 gives malformedForLength(1), and if every byte is a continuation the
     * result is the full len.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer out, int len) {
        for(int i = 1; i < len; ++i) {
            if ((out.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(len);
    }

    /**
     * Null gives null and an empty list gives "", while [1, 2, 3] gives "1,2,3" with no spaces; a
     * null element fails when unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        } else {
            int size = list.size();
            if (size == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();

                for(int i = 0; i < size; ++i) {
                    sb.append(Integer.toString(list.get(i)));
                    if (i < size - 1) {
                        sb.append(",");
                    }
                }

                return sb.toString();
            }
        }
    }

    public static JSONObject collectJsonKeys(JSONObject a, JSONObject b) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject[] jsons = new JSONObject[]{a, b};
            JSONObject[] sources = jsons;
            int k = jsons.length;

            for(int j = 0; j < k; ++j) {
                JSONObject json = sources[j];
                // Null arguments are skipped, and any exception while reading keys returns null.
                if (json != null) {
                    Iterator<String> iterator = json.keys();

                    while(iterator.hasNext()) {
                        String key = (String)iterator.next();
                    }
                }
            }

            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Index of the first character in [start, end) that is not a tab, newline, form feed, carriage
     * return or space, or end; for " \tx" from 0 to 3 that is 2.
     */
    public static int skipWhitespace(String s, int start, int end) {
        for(int i = start; i < end; ++i) {
            char ch = s.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i;
            }
        }
        return end;
    }

    /**
     * Consumes one string from the parcel whatever its content, which keeps later reads in step.
     * Null, empty or non-array text gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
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
     * Compresses as JPEG at quality 100, then lowers the quality by 10 and retries while the
     * output exceeds maxSize bytes. The last try is quality 0, and its output is returned even if
     * still too large. A null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            while(quality > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            // The bitmap is recycled before returning, so the caller must not draw or reuse it
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Sums each ARGB channel separately over the bottom row, divides by the width and repacks the
     * four averages; masking before shifting keeps red, green and blue in 0 to 255.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int w = bitmap.getWidth();
        int x = w - 1;
        int pixel = 0;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;

        for(int i = 0; i < x; ++i) {
            pixel = bitmap.getPixel(i, y);
            alpha += (-16777216 & pixel) >> 24;
            red += (16711680 & pixel) >> 16;
            green += (65280 & pixel) >> 8;
            blue += 255 & pixel;
        }

        alpha /= w;
        red /= w;
        green /= w;
        blue /= w;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }
}
