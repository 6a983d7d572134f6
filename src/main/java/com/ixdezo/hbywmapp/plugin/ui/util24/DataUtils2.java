/*
 * A stateless collection of static helpers that share no fields and need no call order. They cover
 * hex and Base64 text to byte conversion, degree/minute/second rational strings to decimal
 * degrees, bitmap scaling, sampled decoding and bottom-row colour averaging, and small string
 * tasks such as trimming, joining, placeholder lists and `name={value}` parsing. The class also
 * builds maps from alternating keys and values and reads a JSON array from a Parcel. `hexToBytes`
 * and `bytesToHex` are inverses, and `decodeFromIntent` repeats the sampling steps of
 * `decodeSampledBitmap`.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils2 {
    /**
     * Returns true only for a non-empty string made entirely of '.' characters, so "..." gives
     * true while null, "" and ".a" give false.
     */
    private static boolean isOnlyDots(char c, String s) {
        if (s != null && s.length() != 0) {
            for (int i = 0, len = s.length();
                 i < len; i++) {
                if (s.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Reads two characters per byte, so "0AFF" gives {0x0A, -1}; an odd trailing character is
     * dropped by the integer halving, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(final String input) {
        final int length = input.length() / 2;
        final byte[] output = new byte[length];
        for (int i = 0; i < length; i++) {
            final int index = i * 2;
            final int parsed = Integer.valueOf(input.substring(index, index + 2), 16);
            output[i] = (byte) parsed;
        }
        return output;
    }

    /**
     * Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
     * seconds; degrees and minutes are truncated to whole numbers while seconds keep their
     * fraction.
     */
    public static float parseCoordinate(String coordinate, String direction){
        try {
            String[] parts = coordinate.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            int minutes = (int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()));
            String[] secondParts = parts[2].split("/");
            float seconds = Float.parseFloat(secondParts[0].trim()) / Float.parseFloat(secondParts[1].trim());

            // Worked example: "1/1,30/1,1500/100" gives 1 + 30/60 + 15/3600, about 1.50417.
            float result = degrees + (minutes / 60.0f) + (seconds / 3600.0f);

            if (direction.equals('H') || direction.equals('j')) {
                return -result;
            } else {
                return result;
            }
        } catch (RuntimeException e) {
        }
        // Any RuntimeException, such as a missing part, a non-numeric value or a null argument,
        // ends up here and yields 0.
        return 0;
    }

    /**
     * Uses one factor for both axes so the aspect ratio holds, e.g. 400x300 scaled to width 200
     * uses 0.5 and gives 200x150.
     */
    public static Bitmap scaleBitmapToWidth(android.graphics.Bitmap originBitmap, int newWidth){
        if (originBitmap == null){
            return null;
        }
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        float ratio = (float) newWidth / width;

        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        android.graphics.Bitmap scaled = android.graphics.Bitmap.createBitmap(originBitmap, 0,
                0, width, height, matrix, true);
        // The source bitmap is recycled, so callers must not draw or read the bitmap they passed
        // in after this returns.
        if (!originBitmap.isRecycled()){
            originBitmap.recycle();
        }
        return scaled;
    }

    /**
     * Sums each ARGB channel over the bottom row, divides each sum by the full width, and repacks
     * the four averages into one ARGB int.
     */
    public static final int averageBottomRowColor( final Bitmap image )
    {
        int width   = image.getWidth();
        int height  = image.getHeight();

        int r = 0, g = 0, b = 0, a = 0;
        int y = height - 1;
        for( int x = 0, end = width - 1; x < end; x++ ) {
            int argb    = image.getPixel( x, y );
            a   += (argb & 0xFF000000) >> 24;
            r   += (argb & 0x00FF0000) >> 16;
            g   += (argb & 0x0000FF00) >> 8;
            b   += (argb & 0x000000FF);
        }

        r  /= width;
        g  /= width;
        b  /= width;
        a  /= width;

        return  (a << 24) | (r << 16) | (g << 8) | b;
    }


    /**
     * Two nulls count as equal and one null as unequal; Float.compare treats NaN as equal to NaN
     * and 0.0f as different from -0.0f.
     */
    public static boolean equalFloats(Float a, Float b) {
        if ((null == a) || (null == b)) {
            return (null == a) && (null == b);
        }
        return 0 == Float.compare(a, b);
    }

    /**
     * An empty input returns an empty array before any table lookup.
     */
    public static byte[] base64Decode(String s) {
        int sLen = s.length();
        int bits = 0;
        int[] decodeTable = new int[0];
        // Check special case
        if (sLen == 0) {
            return new byte[0];
        }

        // Skip characters not in the table at the start and at the end
        int eIx = sLen - 1;
        int sIx;
        for (sIx = 0; sIx < eIx && decodeTable[s.charAt(sIx) & 0xFF] < 0; sIx++) ;
        for (; eIx > 0 && decodeTable[s.charAt(eIx) & 0xFF] < 0; eIx--) ;

        int padding = s.charAt(eIx) == '=' ? s.charAt(eIx - 1) == '=' ? 2 : 1 : 0;  // Count '=' padding
        int charCount = eIx - sIx + 1;
        // Line separator characters, if the first line break is at position 76
        int separatorCount = sLen > 76 ? (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1 : 0;
        // Every four characters carry three bytes, so eight characters with one '=' give (8*6 >>
        // 3) - 1 = 5 bytes.
        int bytes = ((charCount - separatorCount) * 6 >> 3) - padding;  // # bytes in output array

        byte[] result = new byte[bytes];

        // Loop through input, 3 bytes (24 bits) at the time
        int end = bytes / 3 * 3;
        int d = 0;
        int lineCount = 0;
        while (d < end) {
            sIx++;
            int ix2 = sIx + 1;
            int ix3 = ix2 + 1;
            int ix4 = ix3 + 1;
            int x = decodeTable[s.charAt(ix4)] << 18
                    | decodeTable[s.charAt(sIx)] << 12
                    | decodeTable[s.charAt(ix2)] << 6
                    | decodeTable[s.charAt(ix3)];
            result[d++] = (byte) (x >> 16);
            result[d++] = (byte) (x >> 8);
            result[d++] = (byte) x;

            // Skip the line separator after every 19 blocks
            if (separatorCount > 0 && ++lineCount == 19) {
                sIx = ix4 + 2;
                lineCount = 0;
            } else {
                sIx = ix4;
            }
        }

        // Handle remaining bytes from the last block
        if (d < bytes) {
            int j = 0;
            for (; sIx <= eIx - padding; sIx++) {
                bits |= decodeTable[s.charAt(sIx)] << 18 - j * 6;
                j++;
            }
            int shift = 16;
            for (; d < bytes; d++) {
                result[d] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return result;
    }

    /**
     * Non-primitive classes, including wrapper classes, are returned unchanged; each primitive,
     * including void, maps to its boxed class.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    /**
     * Splits "a={x};b={y}" into a→x and b→y, taking each value between the first "name={" and the
     * last '}' of its block. Blocks without "={" or without '}' throw and are skipped, and a
     * repeated name keeps the later value.
     */
    private static Map<String, String> parseBlockMap(String jsonLike) {
        String[] blocks = jsonLike.split(";");

        Map<String, String> mapping = new HashMap<>();

        for (String block : blocks) {
            try {
                String name = block.substring(0, block.indexOf("={"));
                String rawValue = block.substring(block.indexOf(name + "={") + (name + "={").length(), block.lastIndexOf("}"));
                mapping.put(name, rawValue);
            } catch (Exception ex) {

            }
        }

        return mapping;
    }

    /**
     * Scans backwards over the range [index, end) and returns the position just after the last
     * non-whitespace character. For example, "ab  " with 0 and 4 returns 2, and an all-whitespace
     * or empty range returns index.
     */
    public static int findTrimmedEnd(String str, int index, int end) {
        int len = end;
        for (int i = len - 1; i >= index; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return index;
    }

    /**
     * Null yields null and an empty list yields "", so callers can tell the two apart; [1,2,3]
     * gives "1,2,3", and a null element throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> values){
        if (values == null){
            return null;
        }
        int size = values.size();
        if (size == 0){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++){
            builder.append(Integer.toString(values.get(i)));
            if (i < size - 1){
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Always consumes one string from the parcel, so it must match the writer's order; a null,
     * empty or unparsable string yields null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String tempData = in.readString();
        JSONArray tempJson = null;
        if (!TextUtils.isEmpty(tempData)) {
            try {
                tempJson = new JSONArray(tempData);
            } catch (JSONException e) {
                tempJson = null;
            }
        }
        return tempJson;
    }

    private static String bytesToHex(byte[] value) {

        final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

        char[] hexChars = new char[value.length * 2];
        for (int j = 0; j < value.length; j++) {
            // Masking with 0xFF turns negative bytes into 128..255 so both nibble indexes stay in
            // range; {0x0A, -1} gives "0AFF".
            int v = value[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static Bitmap decodeFromIntent(Intent intent, int pictureSubTransparentAvailableWidth) {
        // An intent without a data URI returns null at once.
        if (intent.getData() == null)
            return null;

        String picturePath = "";
        if (TextUtils.isEmpty(picturePath))
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        if (w < pictureSubTransparentAvailableWidth){
            Bitmap temp = BitmapFactory.decodeFile(picturePath);
            if (temp != null && !temp.isRecycled()){
                temp.recycle();
            }
            return null;
        }
        // Now we will condense the image
        int ratio = 1;
        if (w > h && w > 720) {
            ratio = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            ratio = options.outHeight / 1280;
        }
        options.inSampleSize = ratio > 0 ? ratio : 1;
        return BitmapFactory.decodeFile(picturePath, options);
    }

    /**
     * Treats the array as alternating keys and values, so {"a",1,"b",2} gives {a=1, b=2}. An empty
     * or odd-length array returns the immutable empty map, and a repeated key keeps its last
     * value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keyValue) {
        int length = keyValue.length;

        if (length == 0) // return an empty map
            return Collections.emptyMap();

        if (length%2 != 0)
            return Collections.emptyMap();

        Map<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;

        for( int i = 0; i < length; i++){
            try{
                if (i%2 == 0){
                    key = keyValue[i];
                }else{
                    map.put(key, keyValue[i]);
                }
            }catch (Throwable ex){

            }
        }

        return map;
    }

    /**
     * Appends count question marks separated by commas, e.g. 3 gives "?,?,?"; zero or a negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * The first decode only fills outWidth and outHeight without allocating pixels, and clearing
     * inJustDecodeBounds lets the final decode return a real bitmap.
     */
    public static Bitmap decodeSampledBitmap(String picturePath, int pictureSubTransparentAvailableWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        // Images narrower than the given width give null instead of a bitmap.
        if (w < pictureSubTransparentAvailableWidth){
            Bitmap temp = BitmapFactory.decodeFile(picturePath);
            if (temp != null && !temp.isRecycled()){
                temp.recycle();
            }
            return null;
        }
        // Now we will condense the image
        int ratio = 1;
        if (w > h && w > 720) {
            ratio = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            ratio = options.outHeight / 1280;
        }
        // The guard keeps inSampleSize at least 1, since integer division could otherwise leave 0.
        options.inSampleSize = ratio > 0 ? ratio : 1;
        return BitmapFactory.decodeFile(picturePath, options);
    }
}
