/*
 * Static helpers with no shared state and no calls between them, so any method can be used on its
 * own and in any order. They cover decoding an image file with a sample size, averaging the colors
 * of one bitmap row, hex and XOR byte handling, and a UTF-8 continuation-byte check. The rest are
 * small string, span, JSON, array and buffer-position utilities.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BitmapUtils2 {

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. For example, 0xA5 gives "A5",
     * and an empty array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps negative bytes to 0..255, so the unsigned shift below picks
            // only the high nibble.
            int v = bytes[i] & 0xff;
            hexChars[i * 2] = HEX_ARRAY[v >>> 4];
            hexChars[i * 2 + 1] = HEX_ARRAY[v & 0x0f];
        }
        return new String(hexChars);
    }

    /**
     * 重新读取大图，并根据需要的尺寸录取图片，避免OOM
     * 参数: inJustDecodeBounds
     * true: 只获取bitmap的宽高，并不加载bitmap所占内存
     * false: 读取bitmap对像
     */
    public static Bitmap decodeSampledBitmap(String path, int baseWidth) {
        Bitmap bitmap = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The first, bounds-only pass fills outWidth and outHeight without allocating pixels. The
        // flag is reset before the real decode at the end.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        opt.inJustDecodeBounds = false;
        int width = opt.outWidth;
        int height = opt.outHeight;
        // Images narrower than baseWidth make the method return null.
        if (width < baseWidth) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            return null;
        }
        int baseW = 720;
        int baseH = 1280;
        int rate = 1;
        // The sample rate is the longer side divided by 720 for landscape or 1280 for portrait,
        // using integer division. For example, 3000x2000 gives 3000/720 = 4, so the decode is
        // about a quarter size. Square images keep rate 1.
        if (width > height) {
            if (width > baseW) {
                rate = opt.outWidth / baseW;
            }
        } else {
            if (width < height) {
                if (height > baseH) {
                    rate = opt.outHeight / baseH;
                }
            }
        }

        //自定义 采样率
        if (rate <= 0) {
            rate = 1;
        }
        opt.inSampleSize = rate;
        bitmap = BitmapFactory.decodeFile(path, opt);
        return bitmap;
    }

    /**
     * Reads increment-1 bytes from src, advancing its position. At the first byte whose top two
     * bits are not 10, it returns a malformed result of length i. Otherwise the result covers the
     * whole increment. For example, increment 3 with second byte 0x41 gives length 1.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int increment) {
        for (int i = 1; i < increment; i++) {
            byte b = src.get();
            if ((b & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(increment);
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?". A count of 0 or less
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Starts at at, or at 0 when at is -1, and lays down seven spans of widths 2,1,2,1,2,1,1,
     * covering 10 characters. Spans are set only when the text has at least start+10 characters.
     * Each span object is looked up in colors by its start index.
     */
    public static SpannableString applyColorSpans(String contentStr, int at, Context context) {
        SparseArray<Integer> colors = new SparseArray<Integer>();
        SpannableString sp = new SpannableString(contentStr);
        int s = at;
        if (s == -1) s = 0;
        int e = s + 10;
        if (sp.length() >= e) {
            // The assignment inside the argument list moves s to this span's end, so the next call
            // starts where this one stopped.
            sp.setSpan(colors.get(s), s, s = s + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colors.get(s), s, s = s + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colors.get(s), s, s = s + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colors.get(s), s, s = s + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colors.get(s), s, s = s + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colors.get(s), s, s = s + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colors.get(s), s, s + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * Only the bottom row (y = height-1) is sampled. Each ARGB channel is summed separately,
     * divided by the width and packed back into one int.
     */
    public static final int averageColor(Bitmap bitmap) {
        final int height = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        int rTotal = 0;
        int gTotal = 0;
        int bTotal = 0;
        int aTotal = 0;
        for (int x = 0; x < width; x++) {
            final int argbValue = bitmap.getPixel(x, height);
            aTotal += (argbValue & 0xff000000) >> 24;
            rTotal += (argbValue & 0x00ff0000) >> 16;
            gTotal += (argbValue & 0x0000ff00) >> 8;
            bTotal += (argbValue & 0x000000ff);
        }

        return ((aTotal / width) << 24) |
                ((rTotal / width) << 16) |
                ((gTotal / width) << 8) |
                (bTotal / width);
    }

    /**
     * Reads one string from the parcel, advancing it. A null or empty string yields null, and so
     * does text that is not a valid JSON array.
     */
    public static JSONArray readJsonArray(Parcel source) {
        final String rawJson = source.readString();
        if (TextUtils.isEmpty(rawJson)) return null;
        try {
            return new JSONArray(rawJson);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns true only when text is non-null, non-empty and made up entirely of '.' characters.
     * currentChar is not read.
     */
    private static boolean isDotsOnly(char currentChar, String text) {
        boolean matched = true;
        if (text == null) return false;
        if (text.length() == 0) return false;

        for (int i = 0, len = text.length(); i < len; i++) {
            if (text.charAt(i) != '.') {
                matched = false;
                break;
            }
        }
        return matched;
    }

    /**
     * XORs the two arrays element by element into a new array. A null argument throws
     * NullPointerException, and arrays of different lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] input, byte[] key) {
        if (input == null || key == null)
            throw new NullPointerException("");
        if (input.length != key.length)
            throw new IllegalArgumentException("");

        byte[] out = new byte[input.length];
        for (int i = 0; i < input.length; i++)
            out[i] = (byte) (input[i] ^ key[i]);

        return out;
    }

    private static void lockDoubleClass(int[] WIDE_ENCODINGS, Object[] val, int i) {
        if (WIDE_ENCODINGS.length == 8) {
            synchronized (Double.class){

            }
        } else if (WIDE_ENCODINGS.length == 4) {
            synchronized (Double.class){

            }
        }
    }

    /**
     * Joins the numbers with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list gives
     * null and an empty list gives "". A null element fails when it is unboxed.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) return null;
        int len = ids.size();
        if (len == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Append the integer as a string
            sb.append(Integer.toString(ids.get(i)));
            // Only include the delimiter if it isn't the last element
            if (i < len - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static boolean isBalancedParens(String parens) {
        if (parens.length() == 0)
            return false;
        int i = 0, counter = 0;
        while (i < parens.length()) {
            char c = parens.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else {
                if (c == '(') {
                } else if (c == ')' && counter - 1 == 0 && i != parens.length() - 1) {
                    return false;
                }
            }
            counter++;
            i = i + 1;
        }
        if (counter != 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns the index of the first element whose runtime class equals clazz exactly, so subclass
     * instances don't match. Null elements are skipped, and -1 means no match or a null or empty
     * array.
     */
    public static int indexOfClass(Object[] array, Class<?> clazz) {
        if (array == null || array.length == 0) return -1;
        for (int i = 0, len = array.length; i < len; i++) {
            Object object = array[i];
            if (object == null) continue;
            if (object.getClass().equals(clazz)) return i;
        }
        return -1;
    }

    private void putJsonValue(String name, Object value, JSONObject json) throws JSONException {
        // The call does nothing if any argument is null. Values that are not JSONObjects are
        // stored directly under name.
        if (name == null || value == null || json == null) return;
        if (!(value instanceof JSONObject)) {
            json.put(name, value);
            return;
        }
        JSONObject object = (JSONObject) value;
        for (Iterator<String> keysItr = object.keys(); keysItr.hasNext(); ) {
            String key = keysItr.next();
        }
    }

    /**
     * Moves both buffers to the given positions, then picks the result. It is UNDERFLOW when after
     * is 0 or fewer than after units lie between position and result, and OVERFLOW otherwise. For
     * example, position 10, result 14 and after 8 give 4 < 8, so UNDERFLOW.
     */
    public static CoderResult setPositionsAndResult(ByteBuffer src, int position, int result,
                                                    ByteBuffer dst, int dp, int after) {
        ((Buffer) src).position(position);
        ((Buffer) dst).position(dp);
        return (after == 0 || result - position < after) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }
}
