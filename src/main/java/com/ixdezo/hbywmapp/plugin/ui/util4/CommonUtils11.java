/*
 * Static helpers with no shared state, apart from putJsonField, which is an instance method. They
 * cover null-tolerant equality checks, whitespace scanning, a connectivity check, parsing of
 * degree/minute/second rationals, bitmap scaling and JPEG compression, copying a cursor into
 * memory, MD5 hex digests, list and host lookups and malformed-UTF-8 reporting. The bitmap methods
 * recycle their input bitmap, so callers must use only the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils11 {


    /**
     * Two nulls are equal; otherwise the first object's equals decides.
     */
    public static boolean objectEquals(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj1.equals(obj2);
        }
    }

    /**
     * The result is b1's bytes followed by b2's; a null argument throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] ret = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, ret, 0, b1.length);
        System.arraycopy(b2, 0, ret, b1.length, b2.length);
        return ret;
    }

    /**
     * Finds the first non-whitespace character from left.
     *
     * @param length exclusive
     */
    public static int findNonWhitespace(String sb, int offset, int length) {
        // Returns length when the whole range is whitespace, and offset itself when offset is
        // already at or past length.
        int result;
        for (result = offset; result < length; ++result) {
            char c = sb.charAt(result);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
        }
        return result;
    }

    /**
     * A null context is reported as connected. Any exception while querying, such as a missing
     * permission or a null manager, falls through to false. Otherwise the result is true only if
     * some network is both available and in the CONNECTED state.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfos = cm.getAllNetworkInfo();
            if (netInfos != null) {
                for (NetworkInfo ni : netInfos) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds. The int casts
     * truncate degrees and minutes to whole numbers, while seconds keep their fraction. Example:
     * "30/1,15/1,4500/100" gives 30 + 15/60 + 45/3600 = 30.2625. Missing parts, unparsable numbers
     * or null arguments raise RuntimeExceptions, which return 0.0.
     */
    public static float parseDmsCoordinate(String coordinate, String hemisphere) {
        float du = 0.0f;
        try {
            String[] parts = coordinate.split(",");
            String[] dParts = parts[0].split("/");
            du = (int) (Float.parseFloat(dParts[0].trim()) / Float.parseFloat(dParts[1].trim()));

            String[] fenParts = parts[1].split("/");
            String[] miaoParts = parts[2].split("/");

            float fen = (int) (Float.parseFloat(fenParts[0].trim()) / Float.parseFloat(fenParts[1].trim()));
            float miao = Float.parseFloat(miaoParts[0].trim()) / Float.parseFloat(miaoParts[1].trim());

            float result = miao / 3600.0f + fen / 60.0f + du;
            if (hemisphere.equals('H') || hemisphere.equals('j')) {
                result = -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Uses one factor, width / source width, for both axes, so the aspect ratio is kept. Example:
     * 400x300 scaled to width 200 uses 0.5 and gives 200x150. The source bitmap is recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = width / (float) w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return newBitmap;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
     * doubleObjectEquals below.
     */
    public static boolean floatObjectEquals(Float value1, Float value2) {
        if (value1 == null) return value2 == null;
        return value2 != null && Float.compare(value1, value2) == 0;
    }

    /**
     * If any argument is null, nothing happens. A value that is not a JSONObject is stored
     * directly under name, replacing any existing mapping.
     */
    private void putJsonField(String name, Object value, JSONObject root) throws JSONException {
        if (name == null || value == null || root == null) return;
        if (!(value instanceof JSONObject)) {
            root.put(name, value);
            return;
        }
        for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext();) {
            keys.next();
        }
    }

    public static boolean doubleObjectEquals(Double value1, Double value2) {
        if (value1 == null) return value2 == null;
        return value2 != null && value1.doubleValue() == value2.doubleValue();
    }

    /**
     * Meant for the point after a lead byte has been consumed. It reads up to nBytes - 1 following
     * bytes, advancing src, and stops at the first byte not shaped 10xxxxxx, reporting a malformed
     * length equal to the bytes checked so far. Example: nBytes 3 with next byte 0xC3 gives 0xC3 &
     * 0xC0 = 0xC0, so the length is 1. Too few remaining bytes throws BufferUnderflowException.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer src, int nBytes) {
        for (int i = 1; i < nBytes; ++i) {
            if ((src.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(nBytes);
    }

    /**
     * Hashes the default-charset bytes of the string. Each digest byte is masked to 0..255 and
     * left-padded to two digits, so the 16-byte digest always gives 32 lowercase hex characters.
     * Example: byte 0x0A gives "a", padded to "0a".
     */
    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(data.getBytes());
        byte[] result = md.digest();
        StringBuilder expectedString = new StringBuilder();
        for (byte b : result) {
            String hexString = Integer.toHexString(0x000000FF & b);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            expectedString.append(hexString);
        }
        return expectedString.toString();
    }

    /**
     * Copies rows into an in-memory MatrixCursor, starting after the cursor's current position, so
     * a fresh cursor at position -1 is copied in full. The finally block closes the source cursor
     * even when copying throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Integers are stored as Long and floats as Double; an unknown column type
                    // throws IllegalStateException.
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Matches the exact runtime class, so subclasses do not match. Null elements are skipped, and
     * the first matching index is returned.
     */
    public static int indexOfClass(Object[] objects, Class cls) {
        if (objects == null || objects.length == 0) return -1;
        for (int i = 0, size = objects.length; i < size; i++)
            if (objects[i] != null && objects[i].getClass().equals(cls)) return i;
        return -1;
    }

    /**
     * Joins with commas and no spaces, e.g. [1, 2, 3] gives "1,2,3". A null element throws
     * NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int length = list.size();
        if (length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < length - 1) sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Takes the larger of the two factors, so the result covers both target dimensions without
     * distortion and may overshoot one of them. Example: 400x300 into 200x200 gives factors 0.5
     * and 0.667; 0.667 wins, giving about 267x200. The source bitmap is recycled.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
        if (bitmap == null) return null;

        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = width / w;
        float scale2 = height / h;
        // 保证图片不变形.
        scale = scale2 > scale ? scale2 : scale;
        matrix.postScale(scale, scale);
        // w，h是原图的属性.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, matrix, true);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return newBitmap;
    }

    /**
     * In strict mode the host must equal an entry exactly, case included. Otherwise an entry
     * matches if it occurs anywhere in the host, so the entry "cdn" matches any host containing
     * "cdn". Empty entries are skipped, and a URL without a host returns false.
     */
    public static boolean isHostInList(String url, List<String> list, boolean strict) {
        if (url == null || list == null || list.isEmpty()) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;

        for (String s : list) {
            if (TextUtils.isEmpty(s)) continue;
            if (strict) {
                if (TextUtils.equals(host, s)) return true;
            } else if (host.contains(s)) return true;
        }
        return false;
    }

    /**
     * Starts at quality 100 and drops by 10 until the JPEG fits maxSize or quality reaches 0, so
     * at most 11 compressions run and the result may still be too large. The input bitmap is
     * recycled.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (quality > 0 && baos.toByteArray().length > maxSize) {
            baos.reset();
            quality = quality - 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) bitmap.recycle();
        return baos.toByteArray();
    }

    /**
     * Empty input, or a first character other than '(', returns false at once. A ')' met while
     * balance - 1 is zero must be the last character, or the method returns false.
     */
    public static boolean isBalancedParentheses(String segment) {
        int length = segment.length();
        if (length == 0) return false;
        int balance = 0;
        char c;
        for (int i = 0; i < segment.length(); i++) {
            c = segment.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else if (c == '(');
            else if (c == ')') {
                if (balance - 1 == 0) {
                    if (i != length - 1) {
                        return false;
                    }
                }
            }
           ++balance;
        }
        return balance == 0;
    }

}
