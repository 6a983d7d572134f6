/*
 * Static helpers with no shared state, each standing alone, grouped by the data they work on. Byte
 * helpers join or XOR arrays, hash text to lowercase hex, and build charset CoderResults from
 * buffer positions. String helpers scan an index range for whitespace, split brace-delimited maps
 * and check parentheses. Android helpers scale or sample a Bitmap, mark spans on text, read JSON
 * from a Parcel and match a URL host against a list. Reflection and JSON helpers box primitive
 * classes, locate array elements by exact class and walk JSON keys.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils {
    /**
     * Allocates one array of both lengths and copies bytes1 first, then bytes2 after it, so [1,2]
     * and [3] give [1,2,3].
     */
    private static byte[] concatBytes(byte[] bytes1, byte[] bytes2) {
        byte[] bytes = new byte[bytes1.length + bytes2.length];
        System.arraycopy(bytes1, 0, bytes, 0, bytes1.length);
        System.arraycopy(bytes2, 0, bytes, bytes1.length, bytes2.length);
        return bytes;
    }

    /**
     * Entries are split on ';' and each must look like key={value}. The key is the text before the
     * first "={" and the value runs from there to the last '}', so "a={1};b={2}" maps a to 1 and b
     * to 2. An entry with no "={" or '}' makes substring throw and is dropped, and a repeated key
     * keeps the later value.
     */
    private static Map<String, String> parseBraceMap(String str) {
        String[] mapStr = str.split(";");
        Map<String, String> templet = new HashMap<>();
        for (String aMapStr : mapStr) {
            try {
                String key = aMapStr.substring(0, aMapStr.indexOf("={"));
                String value = aMapStr.substring(aMapStr.indexOf(key + "={") + (key + "={").length(), aMapStr.lastIndexOf("}"));
                templet.put(key, value);
            } catch (Exception ignored) {

            }
        }
        return templet;
    }

    /**
     * Matches only the exact runtime class, so a subclass instance is not found. Null elements are
     * skipped, and a null array, an empty array or no match all give -1.
     */
    public static int indexOfClass(Object[] objects, Class clazz) {
        if (objects != null && objects.length != 0) {
            int n = objects.length;
            int i;
            Object object;
            for (i = 0; i < n; ++i) {
                object = objects[i];
                if (null != object && object.getClass().equals(clazz)) {
                    return i;
                }
            }

        }
        return -1;
    }

    /**
     * Walks backward from upper - 1 and returns the index just past the last character that is not
     * one of the five listed whitespace characters, so "ab  " with 0..4 gives 2. A range that is
     * empty or all whitespace gives lower.
     */
    public static int lastNonWhitespaceEnd(String str, int lower, int upper) {
        for (int index = upper - 1; index >= lower; --index) {
            switch (str.charAt(index)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return index + 1;
            }
        }
        return lower;
    }

    /**
     * Sums each ARGB channel of the pixels read from the bottom row, divides every sum by the
     * bitmap width and packs the four averages back into one int color.
     */
    public static final int bottomRowAverageColor(Bitmap bitmap) {
        int iHeight = bitmap.getHeight();
        int iWidth = bitmap.getWidth();
        int row = iHeight - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int color = 0;
        for (int column = 0; column < iWidth - 1; ++column) {
            color = bitmap.getPixel(column, row);
            alpha += (color & 0xFF000000) >> 24;
            red += (color & 0x00FF0000) >> 16;
            green += (color & 0x0000FF00) >> 8;
            blue += color & 0x000000FF;
        }
        alpha /= iWidth;
        red /= iWidth;
        green /= iWidth;
        blue /= iWidth;
        color = alpha << 24
                | red << 16
                | green << 8
                | blue;
        return color;
    }

    /**
     * Reads i - 1 bytes from the buffer's current position and advances it, testing each byte for
     * top bits 10. The first byte that fails gives malformedForLength(index), the count of bytes
     * up to it, so with i = 3 a bad first read gives length 1. If none fails the length is i, so
     * the result is malformed either way.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer byteBuffer, int i) {
        for (int index = 1; index < i; ++index) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(index);
            }
        }

        return CoderResult.malformedForLength(i);
    }

    /**
     * The scale factor is width / w, applied to both axes to keep the aspect ratio: 200x100 with
     * width 100 gives 0.5 and a 100x50 result. The source is recycled afterwards, so callers must
     * not draw the bitmap they passed in.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = width / (float) w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();

        }
        return scaledBitmap;
    }

    public static boolean isBalancedParentheses(String str) {
        int do_balance = 0;
        // An empty string is rejected before the loop.
        if (str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // The first character must be '(' or the method returns false at once.
            if (i == 0 && ch != '(') {
                return false;
            } else if (ch == ')') {
                if (do_balance - 1 == 0 && i != str.length() - 1) {
                    return false;
                }
            }
            do_balance++;
        }
        return do_balance == 0;
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class.
     * Non-primitive classes come back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class c) {
        if (c == null) {
            return null;
        }
        if (c.isPrimitive()) {
            if (boolean.class == c) {
                return Boolean.class;
            } else if (int.class == c) {
                return Integer.class;
            } else if (long.class == c) {
                return Long.class;
            } else if (short.class == c) {
                return Short.class;
            } else if (byte.class == c) {
                return Byte.class;
            } else if (double.class == c) {
                return Double.class;
            } else if (float.class == c) {
                return Float.class;
            } else if (char.class == c) {
                return Character.class;
            } else if (void.class == c) {
                return Void.class;
            }
            return c;
        } else {
            return c;
        }
    }

    public static SpannableString createSpannedText(String text, int userId, Context mContext) {
        SparseArray<Object> preSpans = new SparseArray<>();

        SpannableString spannableString = new SpannableString(text);
        // A userId of -1 means start at offset 0.
        int next = userId == -1 ? 0 : userId;
        // Spans are set only when the text reaches next + 10 characters. They cover the adjacent
        // ranges [next, next+2), [next+2, next+3) and so on up to [next+9, next+10), so with
        // userId -1 and 12 characters they cover offsets 0 to 10.
        if (spannableString.length() >= (next + 10)) {
            spannableString.setSpan(preSpans.get(next), next, (next + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(preSpans.get(next), (next + 2), (next + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(preSpans.get(next), (next + 3), (next + 5), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(preSpans.get(next), (next + 5), (next + 6), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(preSpans.get(next), (next + 6), (next + 8), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(preSpans.get(next), (next + 8), (next + 9), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(preSpans.get(next), (next + 9), (next + 10), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently
        // across devices.
        md.update(source.getBytes());
        byte[] byteData = md.digest();
        //convert the byte to hex format
        StringBuilder sb = new StringBuilder();
        for (byte b : byteData) {
            // Masking with 0xff turns the signed byte into 0..255, and the loop below pads it to
            // two digits, so byte 0x0a gives "0a" and the 16-byte digest gives 32 lowercase hex
            // characters.
            String hex = Integer.toHexString(0xff & b);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static JSONArray readJsonArray(Parcel source) {
        // The string is consumed from the Parcel either way, so the read position advances even
        // when null is returned for empty text or invalid JSON.
        String value = source.readString();
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            return new JSONArray(value);
        } catch (JSONException ignored) {
            return null;
        }
    }

    /**
     * XORs the arrays position by position: 0x0F ^ 0xFF gives 0xF0. A null argument throws
     * NullPointerException and unequal lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    public static float parseDmsCoordinate(final String coordinate, final String ref) {
        float result;
        try {
            // Expects three comma-separated rationals, "num/den", for degrees, minutes and
            // seconds. The result is D + M/60 + S/3600, so "40/1,30/1,36/1" gives 40 + 0.5 + 0.01
            // = 40.51.
            String[] DMS = coordinate.split(",");
            String[] stringD = DMS[0].split("/");
            // degrees and minutes are truncated to whole numbers
            int degreeD = (int) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));
            String[] stringM = DMS[1].split("/");
            int degreeM = (int) (Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim()));
            String[] stringS = DMS[2].split("/");
            float degreeS = Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim());
            result = degreeS / 3600.0f + degreeM / 60.0f + degreeD;

            if (ref.equals('H')||ref.equals('j')) result = -result;
        } catch (RuntimeException ignored) {

            // Any parse failure, missing part or null argument is a RuntimeException here and
            // yields 0.
            result = 0.0f;
        }
        return result;
    }

    /**
     * Both buffer positions are set before the test, so callers see them moved whichever result is
     * returned.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer inp, int sp, int sl, ByteBuffer outp, int op, int len) {
        ((Buffer) inp).position(sp);
        ((Buffer) outp).position(op);
        // UNDERFLOW when len is 0 or fewer than len bytes remain between sp and sl, e.g. sp 5, sl
        // 7, len 3 gives 2 < 3. Otherwise OVERFLOW.
        if (len == 0 || sl - sp < len) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }

    /**
     * Forward counterpart of lastNonWhitespaceEnd with the same five whitespace characters. It
     * returns the first non-whitespace index in [lower, upper), or upper if there is none.
     */
    public static int skipWhitespaceForward(String str, int lower, int upper) {
        while (lower < upper) {
            switch (str.charAt(lower)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    ++lower;
                    continue;
                default:
                    return lower;
            }
        }
        return upper;
    }

    public static boolean isUrlHostAllowed(final String url, final List<String> allowed, boolean Strict) {
        if (url == null || allowed == null || allowed.isEmpty()) {
            return false;
        }
        final Uri uri = Uri.parse(url);
        // A string Uri.parse finds no host in, such as a relative path, is rejected.
        final String host = uri.getHost();
        if (host == null) return false;
        for (String str : allowed) {
            // Empty or null list entries are skipped rather than matching every host.
            if (TextUtils.isEmpty(str)) {
            } else {
                // Strict mode needs a case-sensitive exact host match.
                if (Strict) {
                    if (TextUtils.equals(host, str)) {
                        return true;
                    }
                    continue;
                }
                if (host.contains(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static JSONObject mergeJsonKeys(final JSONObject PlusThis, final JSONObject IntoThis) {
        try {
            final JSONObject resultObject = new JSONObject();
            // Inputs are visited PlusThis first, then IntoThis, and a null input is skipped. Any
            // exception while walking the keys returns null.
            for (JSONObject nextObj : new JSONObject[]{PlusThis, IntoThis}) {
                if (nextObj == null) continue;
                final Iterator<String> nextObjIt = nextObj.keys();
                while (nextObjIt.hasNext()) {
                    nextObjIt.next();
                }
            }
            return resultObject;
        } catch (Exception e) {
            return null;
        }
    }
}
