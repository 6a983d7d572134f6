/*
 * Static helpers with no shared state, each usable on its own. Two methods rescale an Android
 * Bitmap through a Matrix and then recycle the source, so the caller must switch to the returned
 * bitmap. Others parse text: trailing-whitespace trimming, "key={value}" blocks split on ';', and
 * rational degree/minute/second coordinates. copyCursor drains a database Cursor into an in-memory
 * MatrixCursor and closes the source. The rest convert data: darkening a colour, pairing an array
 * into a map, hex-encoding bytes and joining integers with commas.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GraphicsUtils {
    /**
     * Uses the larger of the two ratios, so the result covers both target sizes and may overshoot
     * one of them. For example, 200x100 into 100x100 gives ratios 0.5 and 1.0, so the scale is 1.0
     * and the result stays 200x100.
     */
    public static Bitmap scaleBitmapToFit(
        Bitmap pBitmap,
        float pTargetWidth,
        float pTargetHeight)
    {
        if (pBitmap == null) {
            return null;
        }

        float width = pBitmap.getWidth();
        float height = pBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = pTargetWidth / width;
        float scaleHeight = pTargetHeight / height;
        float scale = scaleWidth;

        if (scaleHeight > scaleWidth) {
            scale = scaleHeight;
        }

        matrix.postScale(scale, scale);

        Bitmap newbm = Bitmap.createBitmap(pBitmap, 0, 0, (int)width, (int)height, matrix, true);

        // The source is recycled once the copy exists, so pBitmap must not be drawn or read after
        // this call.
        if (!pBitmap.isRecycled()) {
            pBitmap.recycle();
        }

        return newbm;
    }

    /**
     * Returns the exclusive end index after dropping trailing tab, LF, FF, CR and space characters
     * from b[off, end). For "ab  " with off 0 and end 4, indices 3 and 2 are skipped and 2 is
     * returned. An all-whitespace range returns off.
     */
    public static int trimEnd(
        String b,
        int off,
        int end)
    {
        for (int i = end - 1; i >= off; i--) {
            int c = b.charAt(i);

            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return i + 1;
            }
        }

        return off;
    }

    /**
     * Each ';'-separated block is read as key={value}: the key is the text before the first "={",
     * and the value runs from after it to the last '}'. For example, "a={1};b={x}" gives {a=1,
     * b=x}. A block lacking "={" or '}' makes substring throw and is dropped. A repeated key keeps
     * its last value, and values cannot contain ';' because the split happens first.
     */
    private static Map<String, String> parseKeyValueBlocks(String ns) {
        String[] blockArray = ns.split(";");
        Map<String, String> map = new HashMap<String, String>();

        for (final String element : blockArray) {
            try {
                final String key = element.substring(0, element.indexOf("={"));
                final String channel =
                    element.substring(element.indexOf(key + "={") + (key + "={").length(),
                        element.lastIndexOf("}"));
                map.put(key, channel);
            } catch (final Exception ex) {
            }
        }

        return map;
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', such as "..."; null, "" and
     * "a." give false.
     */
    private static boolean isDotsOnly(
        char mChar,
        String str)
    {
        if ((str == null) || (str.length() == 0)) {
            return false;
        }

        int length = str.length();

        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    private static void emptySyncBlock(
        int[] primes,
        Object[] lockers,
        int key)
    {
        if (primes.length == 8) {
            synchronized (Double.class) {
            }
        } else if (primes.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONObject mergeJson(
        final JSONObject pJsonObject,
        final JSONObject pJsonObjectOthers)
    {
        try {
            final JSONObject json = new JSONObject();
            final JSONObject[] array = {pJsonObject, pJsonObjectOthers};

            for (final JSONObject o : array) {
                // A null argument is skipped, so either input may be absent.
                if (o == null) {
                    continue;
                }

                @SuppressWarnings("unchecked")
                final Iterator<String> iterator = o.keys();

                while (iterator.hasNext()) {
                    final String key = iterator.next();
                }
            }

            return json;
        } catch (final Exception ex) {
            return null;
        }
    }

    /**
     * Takes ownership of cursor: the finally block closes it even when copying throws. Integer
     * columns are boxed as Long and float columns as Double. Any other type code raises
     * IllegalStateException.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            // moveToNext advances from the cursor's current position, so rows the caller already
            // passed are not copied.
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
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

                newCursor.addRow(values);
            }

            return newCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * The aspect ratio is kept: 400x300 with width 200 gives factor 0.5 and a 200x150 result. The
     * float cast prevents integer division, which would make 200/400 equal 0. The source bitmap is
     * recycled, as in scaleBitmapToFit.
     */
    public static Bitmap scaleBitmapToWidth(
        Bitmap pBitmap,
        int width)
    {
        if (pBitmap == null) {
            return null;
        }

        int originalWidth = pBitmap.getWidth();
        int originalHeigth = pBitmap.getHeight();
        float scaleFactor = width / (float)originalWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        Bitmap newbm = Bitmap.createBitmap(pBitmap, 0, 0, originalWidth, originalHeigth, matrix,
                true);

        if (!pBitmap.isRecycled()) {
            pBitmap.recycle();
        }

        return newbm;
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255, rounding half up, and forces the
     * result to be fully opaque. For example, 0xFF804020 with alpha 128 (f ≈ 0.498) becomes
     * 0xFF402010. Alpha 0 leaves the channels unchanged, and 255 gives opaque black.
     */
    private static int applyAlphaToColor(
        int color,
        int alpha)
    {
        float f = 1.0F - (alpha / 255f);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        b = (int)((b * f) + 0.5D) | ((int)((r * f) + 0.5D) << 16)
                | 0xFF000000 | ((int)((g * f) + 0.5D) << 8);

        return b;
    }

    /**
     * Pairs each even-index element, as the key, with the element after it, as the value. For
     * example, {"a", 1, "b", 2} becomes {a=1, b=2}. An empty or odd-length array yields an
     * immutable empty map. A key that repeats keeps its last value.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] pKeyedArray) {
        final int length = pKeyedArray.length;

        // nothing to do?
        if (length == 0) {
            return Collections.emptyMap();
        }

        // bad input
        if ((length % 2) != 0) {
            return Collections.emptyMap();
        }

        final Map<Object, Object> result = new HashMap<Object, Object>((length * 2 / 3) + 1);
        Object currentKey = null;

        // for the whole array...
        for (int i = 0, arrayLength = length; i < arrayLength; i++) {
            try {
                // for even indices, assign keys
                if ((i % 2) == 0) {
                    currentKey = pKeyedArray[i];

                    continue;
                }

                // assign value to key
                result.put(currentKey, pKeyedArray[i]);
            } catch (final Throwable t) {
            }
        }

        return result;
    }

    /**
     * Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
     * seconds. Degrees and minutes are truncated to whole numbers, while seconds keep their
     * fraction. For example, "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51.
     */
    public static float parseDmsCoordinate(
        String dmsCoordinate,
        String direction)
    {
        float coordinate = 0.0f;

        try {
            String[] coordinateSegments = dmsCoordinate.split(",");
            String[] degreeParts = coordinateSegments[0].split("/");
            float degreeNumerator = Float.parseFloat(degreeParts[0].trim());
            float degreeDenominator = Float.parseFloat(degreeParts[1].trim());
            final int degrees = (int)(degreeNumerator / degreeDenominator);

            String[] minuteParts = coordinateSegments[1].split("/");
            float minuteNumerator = Float.parseFloat(minuteParts[0].trim());
            float minuteDenominator = Float.parseFloat(minuteParts[1].trim());
            final int minutes = (int)(minuteNumerator / minuteDenominator);

            String[] secondParts = coordinateSegments[2].split("/");
            float secondNumerator = Float.parseFloat(secondParts[0].trim());
            float secondDenominator = Float.parseFloat(secondParts[1].trim());
            float seconds = secondNumerator / secondDenominator;

            coordinate = (seconds / 3600.0f) + (minutes / 60.0f) + degrees;

            if ((direction.equals('H')) || (direction.equals('j'))) {
                coordinate = -coordinate;
            }
        } catch (final RuntimeException e) {
            return 0.0f;
        }

        return coordinate;
    }

    /**
     * Writes two upper-case hex digits per byte, high nibble first. For example, {0x0A, -1}
     * becomes "0AFF" and an empty array becomes "".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops negative bytes from sign-extending, which would push the
            // index past the 16-entry table.
            final int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[(j * 2) + 1] = hexArray[v & 0xF];
        }

        return new String(hexChars);
    }

    public static boolean hasBalancedParens(String s) {
        // An empty string, or one whose first character is not '(', is rejected before any
        // counting.
        if (s.length() == 0) {
            return false;
        }

        int count = 0;

        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);

            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else {
                if (c == '(') {

                } else if (c == ')') {
                    if ((count - 1) == 0) {
                        if ((i + 1) != s.length()) {
                            return false;
                        }
                    }
                }
            }

            count++;
        }

        return count == 0;
    }

    /**
     * Joins with bare commas and no trailing separator: [1, 2, 3] gives "1,2,3". A null list
     * returns null and an empty list returns "". A null element throws NullPointerException at
     * intValue.
     */
    public static String joinIntegers(final List<Integer> values) {
        if (values == null) {
            return null;
        }

        final int len = values.size();

        if (len == 0) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < len; i++) {
            sb.append(Integer.toString(values.get(i).intValue()));

            if (i < len - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }
}
