/*
 * Static helpers, plus one instance method, for color arithmetic, JSON objects, rational
 * coordinate strings, character scanning, Base64, boxing primitive classes, URL host matching, hex
 * and bit shifting of bytes, brace-delimited maps, nullable double comparison and spannable text.
 * No method calls another and the class holds no fields, so each method works alone and can be
 * called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils2 {
    // Darkens each RGB channel by the given alpha and returns an opaque color.
    private static int blendColorWithAlpha(int color, int alpha) {
        // The scale factor runs from 1 at alpha 0 down to 0 at alpha 255; for example alpha 51
        // gives 0.8, so a red channel of 200 becomes 160.
        float f = 1.0f - (alpha / 255.0f);
        double red = (color >> 16 & 0xff) * f;
        double green = (color >> 8 & 0xff) * f;
        double blue = (color & 0xff) * f;
        // Adding 0.5 before the int cast rounds each channel to the nearest value, and alpha is
        // always forced to 0xff whatever the input.
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            // Sources are visited first then second, and a null source is skipped rather than
            // failing.
            for (JSONObject source : new JSONObject[]{first, second}) {
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception unused) {
            // Any exception while walking the keys yields null instead of a partly built object.
            return null;
        }
    }

    public static float dmsToDegrees(String dms, String direction) {
        try {
            // Expects three comma-separated rationals for degrees, minutes and seconds, such as
            // "40/1,26/1,4620/100", which gives 40 + 26/60 + 46.2/3600 ≈ 40.4462.
            String[] ddmmss = dms.split(",");
            String[] dd = ddmmss[0].split("/");
            // Degrees and minutes are truncated to whole numbers, while seconds keep their
            // fraction.
            int degree = (int) (Float.parseFloat(dd[0].trim()) / Float.parseFloat(dd[1].trim()));
            String[] mm = ddmmss[1].split("/");
            String[] ss = ddmmss[2].split("/");
            float seconds = Float.parseFloat(ss[0].trim()) / Float.parseFloat(ss[1].trim());
            int minutes = (int) (Float.parseFloat(mm[0].trim()) / Float.parseFloat(mm[1].trim()));
            float f = (seconds / 3600.0f) + (minutes / 60.0f) + degree;
            return (direction.equals('H') || direction.equals('j')) ? -f : f;
        } catch (RuntimeException unused) {
            // Fewer than three parts, a missing '/', non-numeric text or a null argument all end
            // here and give 0.
            return 0.0f;
        }
    }

    public static int skipWhitespace(String text, int start, int end) {
        // If start is already at or past end, end is returned at once.
        while (start < end) {
            char charAt = text.charAt(start);
            // Skips tab (9), line feed (10), form feed (12), carriage return (13) and space; for "
            // ab" with range 0 to 4 the result is 2.
            if (charAt != 9 && charAt != 10 && charAt != 12 && charAt != 13 && charAt != ' ') {
                return start;
            }
            start++;
        }
        return end;
    }

    public static String base64Transform(String input, String key, int mode) {
        // The mode is checked before the input, so a bad mode throws even for empty input.
        if (!(mode == 1 || mode == 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (input == null || input.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = null;
            if (mode == 1) {
                // Mode 1 takes the string's bytes in the platform default charset.
                bytes = input.getBytes();
            } else if (mode == 2) {
                // Invalid Base64 input throws IllegalArgumentException here, which the catch below
                // turns into an empty string.
                bytes = decoder.decode(input.getBytes());
            }
            if (bytes != null) {
                if (bytes.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    return mode == 2 ? new String((byte[]) null) : null;
                }
            }
            // Input that decodes to zero bytes also gives an empty string.
            return "";
        } catch (Throwable unused) {
            return "";
        }
    }

    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        // Each primitive maps to its box, for example int.class to Integer.class and void to
        // Void.class; reference classes come back unchanged.
        return cls.isPrimitive() ? boolean.class == cls ? Boolean.class : Integer.TYPE == cls ? Integer.class : Long.TYPE == cls ? Long.class : Short.TYPE == cls ? Short.class : Byte.TYPE == cls ? Byte.class : Double.TYPE == cls ? Double.class : Float.TYPE == cls ? Float.class : Character.TYPE == cls ? Character.class : Void.TYPE == cls ? Void.class : cls : cls;
    }

    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatch) {
        // A null url, a null list or an empty list all give false.
        if (!(url == null || hosts == null || hosts.isEmpty())) {
            String host = Uri.parse(url).getHost();
            // URLs without a host part, such as a relative path, cannot match.
            if (host == null) {
                return false;
            }
            for (String candidate : hosts) {
                // Empty candidates are ignored so they never match every host.
                if (!TextUtils.isEmpty(candidate)) {
                    if (exactMatch) {
                        if (TextUtils.equals(host, candidate)) {
                            return true;
                        }
                    } else if (host.contains(candidate)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static byte[] hexToBytes(String hex) {
        // Each byte takes two hex digits, so an odd trailing digit is ignored; "0aFF" gives {10,
        // -1}. Non-hex text throws NumberFormatException to the caller.
        byte[] bytes = new byte[(hex.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }

    // Negative shift moves bits left, positive shift moves them right.
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                // The array is changed in place and also returned; the byte is widened to int
                // before shifting and the cast keeps only the low eight bits.
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                // The right shift is arithmetic, so the sign bit is copied in: (byte) 0x80 shifted
                // by 1 gives 0xC0.
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    // Parses entries of the form "key={value}" separated by ';'.
    private static Map<String, String> parseBraceMap(String text) {
        // Splitting on ';' comes first, so a value cannot itself contain ';'.
        String[] parts = text.split(";");
        HashMap<String, String> map = new HashMap<>();
        for (String entry : parts) {
            try {
                // An entry lacking "={" makes indexOf return -1, substring throws, and the catch
                // skips that entry.
                String key = entry.substring(0, entry.indexOf("={"));
                // The value runs from just after "key={" to the last '}'; "a={1};b={x}" gives a→1
                // and b→x, and a repeated key keeps its last value.
                map.put(key, entry.substring(entry.indexOf(key + "={") + key.length() + 2, entry.lastIndexOf("}")));
            } catch (Exception unused) {
            }
        }
        return map;
    }

    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        }
        // Comparing primitive values makes 0.0 equal -0.0 and makes NaN unequal even to NaN.
        if (second != null && first.doubleValue() == second.doubleValue()) {
            return true;
        }
        return false;
    }

    public static boolean isParenthesesBalanced(String expression) {
        // An empty expression is reported as unbalanced.
        if (expression.length() == 0) {
            return false;
        }
        int index = 0;
        int depth = 0;
        while (index < expression.length()) {
            char charAt = expression.charAt(index);
            if (index == 0) {
                // The first character has to be an opening parenthesis.
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && depth - 1 == 0 && index != expression.length() - 1) {
                return false;
            }
            depth++;
            index++;
        }
        if (depth == 0) {
            return true;
        }
        return false;
    }

    // Averages each ARGB channel over the bottom pixel row.
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Samples only the bottom row of pixels.
        int row = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = width - 1;
        int x = 0;
        int redSum = 0;
        int greenSum = 0;
        int alphaSum = 0;
        int blueSum = 0;
        while (x < lastColumn) {
            int pixel = bitmap.getPixel(x, row);
            alphaSum += (pixel & -16777216) >> 24;
            redSum += (16711680 & pixel) >> 16;
            greenSum += (pixel & 65280) >> 8;
            blueSum += pixel & 255;
            x++;
        }
        // Each channel sum is divided by the full width with integer division, then the four
        // averages are packed back into one ARGB int.
        return ((alphaSum / width) << 24) | ((redSum / width) << 16) | ((greenSum / width) << 8) | (blueSum / width);
    }

    public static SpannableString applySpans(String text, int start, Context context) {
        SparseArray spans = new SparseArray();
        // A start of -1 is treated as the beginning of the text.
        if (start == -1) {
            start = 0;
        }
        SpannableString spannable = new SpannableString(text);
        // Spans are set only when at least ten characters follow start; they cover seven adjacent
        // ranges of lengths 2, 1, 2, 1, 2, 1 and 1.
        if (spannable.length() >= start + 10) {
            int offset2 = start + 2;
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
            // taken into the span.
            spannable.setSpan(spans.get(start), start, offset2, 33);
            int offset3 = start + 3;
            spannable.setSpan(spans.get(start), offset2, offset3, 33);
            int offset5 = start + 5;
            spannable.setSpan(spans.get(start), offset3, offset5, 33);
            int offset6 = start + 6;
            spannable.setSpan(spans.get(start), offset5, offset6, 33);
            int offset8 = start + 8;
            spannable.setSpan(spans.get(start), offset6, offset8, 33);
            int offset9 = start + 9;
            spannable.setSpan(spans.get(start), offset8, offset9, 33);
            spannable.setSpan(spans.get(start), offset9, start + 10, 33);
        }
        return spannable;
    }

    private static boolean isAllDots(char c, String text) {
        // Null or empty text gives false, so only a non-empty run of dots such as "..." gives
        // true, while ".a." gives false.
        if (text == null || text.length() == 0) {
            return false;
        }
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private void putNonNullJson(String key, Object value, JSONObject target) throws JSONException {
        // Any null argument makes the call a silent no-op.
        if (key != null && value != null && target != null) {
            if (!(value instanceof JSONObject)) {
                // A non-object value is stored directly and replaces any value already under that
                // key.
                target.put(key, value);
                return;
            }
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }
}
