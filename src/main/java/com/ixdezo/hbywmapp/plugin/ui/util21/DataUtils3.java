/*
 * Groups independent helpers for trimming whitespace ranges, parsing hex and section strings,
 * copying database cursors into memory, fading and averaging colors, and scaling bitmaps. The
 * class has no fields, so the methods share no state and can be called in any order. Each static
 * method works only on its arguments. Two methods consume their input: copyCursor closes the
 * cursor it reads, and both scaling methods recycle the bitmap they are given. Callers must use
 * the returned object afterwards, not the original.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils3 {

    /**
     * Scans backward from end - 1 down to start and returns the exclusive end just past the last
     * non-whitespace character. If the range is empty or all whitespace, it returns start.
     * Example: "ab  " with start 0 and end 4 stops at 'b' (index 1) and returns 2. Callers must
     * keep 0 <= start and end <= length, or charAt throws.
     */
    public static int lastNonWhitespaceIndex(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            // Only tab, newline, form feed, carriage return and space count as whitespace here.
            // Other Unicode spaces are treated as content.
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    private void putJsonValue(String key, Object value, JSONObject obj)
            throws JSONException {
        // Any null argument makes this a silent no-op rather than an exception.
        if (key == null || value == null || obj == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            // A value that is not a JSONObject is stored under key and replaces any earlier
            // mapping for that key.
            obj.put(key, value);
            return;
        }
        final JSONObject vobj = (JSONObject) value;
        final Iterator<String> skeys = vobj.keys();
        while (skeys.hasNext()) {
            skeys.next();
        }
    }

    /**
     * Scans forward and returns the index of the first non-whitespace character, or end when there
     * is none. Paired with lastNonWhitespaceIndex it gives a trimmed half-open range. Example: "
     * ab " with 0..5 gives first 2 and last 4, which is "ab".
     */
    public static int firstNonWhitespaceIndex(String str, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }

    public static byte[] hexStringToBytes(String data) {
        // Each byte takes two characters, so an odd trailing character is ignored.
        int len = data.length() / 2;
        byte[] buffer = new byte[len];
        for (int index = 0; index < len; index++) {
            String byteTxt = data.substring(index * 2, (index * 2) + 2);
            // Integer.valueOf parses the pair as 0..255, and byteValue narrows it into a signed
            // byte. Example: "0aff" gives {10, -1}. A non-hex pair throws NumberFormatException.
            buffer[index] = Integer.valueOf(byteTxt, 16).byteValue();
        }
        return buffer;
    }

    public double parseRatio(String str, double def) {
        String toString = toString();
        if (toString == null) {
            return def;
        }
        try {
            // The text is split at the first slash, so "1/2/3" makes the denominator "2/3", which
            // fails to parse and returns def.
            int pos = toString.indexOf("/");
            if (pos == -1) {
                return def;
            }
            double bottom = Double.parseDouble(toString.substring(pos + 1));
            // A zero denominator returns def instead of yielding infinity or NaN.
            if (bottom == 0.0d) {
                return def;
            }
            double top = Double.parseDouble(toString.substring(0, pos));
            return top / bottom;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Both arrays must be non-null and the same length. The result is a new array, and the inputs
     * are left untouched. Example: bytes 15 and -1 (0x0F, 0xFF) give -16 (0xF0).
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i=0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * Two nulls are equal, and null never equals a non-null value. Otherwise the result is
     * whatever o1.equals decides, so an asymmetric equals in o1's class decides the outcome.
     */
    public static boolean equalsSafe(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor.
     * The row count is used only as initial capacity. Integers become Long, floats become Double,
     * and blobs become byte[]. The copy stays usable after the source is closed.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] rdat = new Object[cursor.getColumnCount()];
                for (int j = 0; j < cursor.getColumnCount(); j++) {
                    switch (cursor.getType(j)) {
                        case Cursor.FIELD_TYPE_NULL:
                            rdat[j] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rdat[j] = Long.valueOf(cursor.getLong(j));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rdat[j] = Double.valueOf(cursor.getDouble(j));
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rdat[j] = cursor.getString(j);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rdat[j] = cursor.getBlob(j);
                            break;
                        default:
                            // An unknown column type aborts the copy. The finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                 matrixCursor.addRow(rdat);
            }
        } finally {
            // The source is closed on success and on failure alike, so callers must not reuse it.
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * Darkens the color toward black by the factor 1 - alpha/255, rounding each channel with +
     * 0.5. The result is forced fully opaque, and the input's own alpha is discarded. Example:
     * 0x808080 with alpha 128 gives ratio about 0.498, so 128 * 0.498 + 0.5 = 64.2, which becomes
     * 64, producing 0xFF404040.
     */
    private static int fadeColor(int color, int alpha) {
        float ratio = 1.0f - (alpha / 255.0f);
        int red = (int) ((((color >> 16) & 255) * ratio) + 0.5d);
        int green = (int) ((((color >> 8) & 255) * ratio) + 0.5d);
        int blue = (int) (((color & 255) * ratio) + 0.5d);
        return (red << 16) | (-16777216) | (green << 8) | blue;
    }

    /**
     * Parses "name={value};name2={value2}" into a map, with each value taken between "name={" and
     * the last '}' of its entry. Example: "a={1};b={2}" gives {a=1, b=2}. The split on ';' happens
     * first, so a value containing ';' is cut there. A repeated name keeps its last value.
     */
    private static Map<String, String> parseSectionMap(String content) {
        String[] tmp_sections = content.split(";");
        Map<String, String> sections = new HashMap<>();
        for (String section_info : tmp_sections) {
            try {
                String section = section_info.substring(0, section_info.indexOf("={"));
                // An entry lacking "={" or '}' makes substring throw. The empty catch then drops
                // just that entry.
                sections.put(section, section_info.substring(section_info.indexOf(section + "={") + (section + "={").length(), section_info.lastIndexOf("}")));
            } catch (Exception e) {
            }

        }
        return sections;
    }

    public static boolean isBalancedParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }
        int netOpenParenthesesCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && netOpenParenthesesCount - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            netOpenParenthesesCount++;
        }
        return netOpenParenthesesCount == 0;
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Only the bottom row, y = height - 1, is sampled.
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastX = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < lastX; x++) {
            int color = bitmap.getPixel(x, y);
            alpha += (color & (-16777216)) >> 24;
            red += (color & 16711680) >> 16;
            green += (color & 65280) >> 8;
            blue += color & 255;
        }
        // Each channel sum is divided by width and shifted back into its ARGB position.
        return ((alpha / width) << 24) | ((red / width) << 16) | ((green / width) << 8) | (blue / width);
    }

    /**
     * Applies one factor, scaleWidth / width, to both axes, so the aspect ratio is kept. Example:
     * 400x300 scaled to width 200 uses 0.5 and gives 200x150. The filter flag asks for smoothed
     * sampling. The input bitmap is recycled afterwards, so only the returned bitmap may be used.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap orgBitmap, int scaleWidth) {
        if (orgBitmap == null) {
            return null;
        }
        int bitmapWidth = orgBitmap.getWidth();
        int bitmapHeight = orgBitmap.getHeight();
        float scaleValue = (float) scaleWidth / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleValue, scaleValue);
        Bitmap scaledBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        if (!orgBitmap.isRecycled()) {
            orgBitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Takes the larger of the width and height ratios, so the result covers both requested
     * dimensions and may overshoot one of them. Example: 400x200 into 100x100 gives ratios 0.25
     * and 0.5, so it uses 0.5 and produces 200x100. The input bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bmp, float width, float height) {
        if (bmp == null) {
            return null;
        }
        float bitmapw = bmp.getWidth();
        float bitmaph = bmp.getHeight();
        Matrix matrix = new Matrix();
        float scaleValue = width / bitmapw;
        float scaleValueH = height / bitmaph;
        if (scaleValueH > scaleValue) {
            scaleValue = scaleValueH;
        }
        matrix.postScale(scaleValue, scaleValue);
        Bitmap scaledBitmap = Bitmap.createBitmap(bmp, 0, 0, (int) bitmapw, (int) bitmaph, matrix, true);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return scaledBitmap;
    }

    public static SpannableString buildSpannedText(String content, int postion, Context context) {
        SpannableString spannableString;
        SparseArray<Object> spanMap = new SparseArray<>();
        SpannableString buildSpannedText = new SpannableString(content);
        // A position of -1 is treated as 0.
        if (postion == -1) {
            postion = 0;
        }
        // Text shorter than position + 10 comes back with no spans set.
        if (buildSpannedText.length() >= postion + 10) {
            buildSpannedText.setSpan(spanMap.get(postion), postion, postion + 2, 33);
            buildSpannedText.setSpan(spanMap.get(postion), postion + 2, postion + 3, 33);
            buildSpannedText.setSpan(spanMap.get(postion), postion + 3, postion + 5, 33);
            buildSpannedText.setSpan(spanMap.get(postion), postion + 5, postion + 6, 33);
            buildSpannedText.setSpan(spanMap.get(postion), postion + 6, postion + 8, 33);
            buildSpannedText.setSpan(spanMap.get(postion), postion + 8, postion + 9, 33);
            buildSpannedText.setSpan(spanMap.get(postion), postion + 9, postion + 10, 33);
            spannableString = buildSpannedText;
        } else {
            spannableString = buildSpannedText;
        }
        return spannableString;
    }
}
