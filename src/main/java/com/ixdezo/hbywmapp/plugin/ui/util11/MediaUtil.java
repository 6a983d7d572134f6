/*
 * Gathers stand-alone helpers for finding trimmed bounds in a string, comparing boxed floats and
 * doubles with null allowed, locating an array element by exact class, reading a
 * degrees/minutes/seconds string of rationals, positioning byte buffers and picking a coder
 * result, scaling a bitmap and converting bytes to hex, along with placeholder, byte-shift, JSON
 * and span helpers matching those in CryptoUtil. No fields exist, so calls share no state and may
 * come in any order. The two whitespace scans work as a pair: the forward one gives the first kept
 * index and the backward one the end of the kept range.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtil {
    /**
     * Returns the index of the first non-whitespace character in [start, end), or end if there is none.
     */
    public static int skipWhitespaceForward(String text, int start, int end) {
        // Whitespace here means only tab, newline, form feed, carriage return and space, e.g. "
        // ab" over [0,4) gives 2; other Unicode spaces count as content.
        for (char c = 0; start < end; ++start) {
            c = text.charAt(start);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
        }
        return start;
    }

    /**
     * Returns the index just past the last non-whitespace character in [start, end), or start if there is none.
     */
    public static int skipWhitespaceBackward(String text, int start, int end) {
        // Scans from end - 1 down to start, e.g. "ab  " over [0,4) gives 2; used with
        // skipWhitespaceForward it trims a range without creating a substring.
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Null-safe comparison of two Float objects.
     */
    public static boolean floatEquals(Float a, Float b) {
        // Float.compare makes two NaN values equal and tells 0.0f and -0.0f apart, unlike the ==
        // used in doubleEquals.
        return (a == null) ? (b == null) : (b != null && Float.compare(a, b) == 0);
    }

    /**
     * Returns the index of the first element whose class equals the given class, or -1.
     */
    public static int findIndexOfClass(Object[] array, Class clazz) {
        if (array != null && array.length != 0) {
            int len = array.length;
            for (int i = 0; i < len; ++i) {
                Object obj = array[i];
                // Matching uses the exact runtime class, so a subclass instance does not match its
                // parent class; null elements are passed over.
                if (obj != null && obj.getClass().equals(clazz)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Parses a degrees, minutes, seconds string of rationals.
     * Result: Second/3600 + Minute/60 + Degree
     */
    public static float parseDmsCoordinate(String dmsStr, String ref) {
        // Any parse failure, a missing part or a null argument throws a RuntimeException that the
        // catch below turns into 0.
        float result = 0.0f;
        try {
            // Needs at least three comma-separated parts, each numerator/denominator; with fewer
            // parts, or a part lacking '/', an array index throws and the result is 0.
            String[] parts = dmsStr.split(",");
            
            // 解析度 (Degree)
            String[] degreeParts = parts[0].split("/");
            // Degree and minute are cut to whole numbers after dividing, so "61/2" counts as 30,
            // not 30.5; only seconds keep their fraction.
            int degree = (int)(Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            
            // 解析分 (Minute)
            String[] minuteParts = parts[1].split("/");
            int minute = (int)(Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()));
            
            // 解析秒 (Second)
            String[] secondParts = parts[2].split("/");
            // Worked example: "30/1,15/1,3600/100" gives degree 30, minute 15 and second 36 / 3600
            // = 0.01, so the result is 30 + 0.25 + 0.01 = 30.26.
            float second = (Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim())) / 3600.0f;
            
            // 计算最终度数
            result = second + (minute / 60.0f) + degree;
            
            // A String never equals a Character, so the sign is never flipped here
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            result = 0.0f;
        }
        return result;
    }

    /**
     * Moves input to ip and output to op, then reports OVERFLOW when outSize is non-zero and the
     * ip..il span holds at least outSize items, otherwise UNDERFLOW; e.g. ip 0, il 10, outSize 8
     * gives OVERFLOW, and outSize 0 always gives UNDERFLOW. Calling position through Buffer binds
     * to the base-class method, so code built on a newer JDK still links on runtimes where
     * ByteBuffer lacks its own position(int).
     */
    public static CoderResult checkBufferOverflow(ByteBuffer input, int ip, int il, ByteBuffer output, int op, int outSize) {
        ((Buffer) input).position(ip);
        ((Buffer) output).position(op);
        if (outSize != 0 && (il - ip) >= outSize) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Count 2 appends "?,?"; a count of zero or less appends nothing.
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
     * Rewrites data in place and returns it; a negative bits shifts left by -bits, otherwise bytes
     * shift right with the sign bit copied in, e.g. (byte)0xF0 >> 2 gives (byte)0xFC.
     */
    private static byte[] shiftBytes(byte[] data, int bits) {
        for (int i = 0; i < data.length; i++) {
            if (bits < 0) {
                data[i] <<= (-bits);
            } else {
                data[i] >>= bits;
            }
        }
        return data;
    }

    /**
     * Walks the keys of both objects but copies nothing; the result is always empty.
     */
    public static JSONObject mergeJson(JSONObject primary, JSONObject secondary) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = {primary, secondary};
            for (JSONObject source : sources) {
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            // Any exception while iterating keys yields null instead of the empty object.
            return null;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        // Returns quietly when any argument is null.
        if (key == null || value == null || target == null) return;
        
        // Nested JSONObject values are walked but not copied into target; any other value is
        // stored under key and replaces an existing entry.
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            target.put(key, value);
        }
    }

    /**
     * Null-safe comparison of two Double objects.
     */
    public static boolean doubleEquals(Double a, Double b) {
        // == on the unboxed values means NaN never equals NaN while 0.0 equals -0.0, the reverse
        // of floatEquals on both counts.
        return (a == null) ? (b == null) : (b != null && a.doubleValue() == b.doubleValue());
    }

    /**
     * Scales the bitmap uniformly by the larger of the two target ratios and recycles the source.
     */
    public static Bitmap scaleBitmap(Bitmap src, float targetW, float targetH) {
        if (src == null) return null;
        float srcW = (float) src.getWidth();
        float srcH = (float) src.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = targetW / srcW;
        float scaleH = targetH / srcH;
        // Taking the larger ratio makes the result at least as large as the target on both sides,
        // e.g. 100x50 into 200x200 gives ratios 2 and 4, scale 4 and a 400x200 bitmap.
        float finalScale = (scaleH > scaleW) ? scaleH : scaleW;
        matrix.postScale(finalScale, finalScale);
        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, (int) srcW, (int) srcH, matrix, true);
        // The source is recycled after the copy is made, so callers must not draw or read src
        // afterwards.
        if (!src.isRecycled()) src.recycle();
        return bmp;
    }

    // The span table is never filled, so each range gets a null span.
    public static SpannableString applyColorSpans(String text, int startPos, Context context) {
        SparseArray<Object> colors = new SparseArray<>();
        SpannableString spannable = new SpannableString(text);
        int start = startPos == -1 ? 0 : startPos;
        int end = start + 10; 
        
        // Spans go on only when the text has at least start + 10 characters, as seven adjoining
        // ranges of widths 2,1,2,1,2,1,1; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and a
        // startPos of -1 means start at 0.
        if (spannable.length() >= end) {
            spannable.setSpan(colors.get(start), start, start + 2, 33);
            spannable.setSpan(colors.get(start), start + 2, start + 3, 33);
            spannable.setSpan(colors.get(start), start + 3, start + 5, 33);
            spannable.setSpan(colors.get(start), start + 5, start + 6, 33);
            spannable.setSpan(colors.get(start), start + 6, start + 8, 33);
            spannable.setSpan(colors.get(start), start + 8, start + 9, 33);
            spannable.setSpan(colors.get(start), start + 9, end, 33);
        }
        return spannable;
    }
    
    /**
     * Writes two uppercase hex digits per byte, high nibble first, e.g. {0x0A, (byte)0xFF} gives
     * "0AFF"; an empty array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so v >>> 4 and v & 0x0F
            // both stay in 0..15 as indexes into hexArray.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

}
