/*
 * Independent static helpers with no shared state: they parse key={value} lists, hex, whitespace
 * and degree/minute/second rationals, read JSON from a Parcel, compare floats, build UTF-8
 * malformed-input results, and scale, compress or darken bitmaps. None of the methods calls
 * another. The bitmap scaling and compression methods recycle the bitmap passed in, so callers
 * must continue with the returned object only.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversionUtils2 {
    /**
     * Splits on ';' and reads each entry as key={value}: the key is everything before the first
     * "={", and the value runs from just after that to the last '}'. For "a={1};b={2}" the map
     * holds a→1 and b→2; a repeated key keeps its last value.
     */
    private static Map<String,String> parseKeyValueMap(String keyValueStr){
        String[] keyValues = keyValueStr.split(";");
        Map<String,String> keyValueMap=new HashMap<>();
        for (String keyValue : keyValues) {
            try {
                String key=keyValue.substring(0, keyValue.indexOf("={" ));
                String value=keyValue.substring(keyValue.indexOf(key+"={")+(key+"={").length(), keyValue.lastIndexOf("}"));
                keyValueMap.put(key, value);
            } catch (Exception e) {
                // An entry lacking "={" or a closing '}' makes substring throw, and only that
                // entry is dropped.
                continue;
            }
        }
        return keyValueMap;
    }

    public static boolean isBalanced(String str) {
        // An empty string is rejected before the loop.
        if(str.length() == 0) {
            return false;
        }
        int level = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // The first character must be '(' or the method returns false at once.
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && level - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            // counts every character, not only parentheses
            level++;
        }
        return level == 0;
    }

    /**
     * Returns the first index in [i, end) that is not a tab, newline, form feed, carriage return
     * or space, or end if all of them are; a start at or past end comes back unchanged.
     */
    public static int skipWhitespace(String str, int i, int end) {
        while (i < end) {
            char c = str.charAt(i);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                i++;
            } else {
                break;
            }
        }
        return i;
    }

    /**
     * Reads two hex digits per byte, so "0AFF" gives 0x0A and 0xFF (stored as -1); an odd trailing
     * digit is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] b = new byte[(str.length() / 2)];
        for (int i = 0; i < b.length; i++) {
            b[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return b;
    }

    /**
     * True only for a non-empty label made solely of '.' characters, such as "." or "..".
     */
    private static boolean isDotsOnly(char c, String label) {
        boolean s = false;
        if(label==null || label.length()==0)
            return s;
        int lenStr = label.length();
        for(int i=0;i< lenStr;i++){
            if( label.charAt(i)!='.'){
                return s;
            }
        }
        s=true;
        return s;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // The string is consumed from the parcel even when it turns out empty or malformed, so
        // later reads start after it.
        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            // Malformed JSON yields null, the same as an empty or null string.
            return null;
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bm, int width) {
        if (bm == null) {
            return null;
        }
        int dstWidth = bm.getWidth();
        int dstHeight = bm.getHeight();
        // One ratio scales both axes and keeps the aspect: 1000×500 scaled to width 250 gives
        // ratio 0.25 and a 250×125 result.
        float ratio = width / (float)dstWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, dstWidth, dstHeight, matrix, true);
        // The source is recycled here, so the caller must not draw or reuse bm afterwards.
        if (!bm.isRecycled()) {
            bm.recycle();
        }
        return newbm;
    }

    /**
     * Shifts every byte in place and returns the same array: a negative i shifts left by -i, a
     * positive one right with sign extension, so 0x81 >> 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] bArr, int i) {
        for (int i2 = 0; i2 < bArr.length; i2++) {
            if (i < 0) {
                bArr[i2] = (byte) (bArr[i2] << (-i));
            } else {
                bArr[i2] = (byte) (bArr[i2] >> i);
            }
        }
        return bArr;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        // A count of 3 appends "?,?,?"; zero or a negative count appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static boolean floatEquals(Float fz, Float fy) {
        // Two nulls count as equal; Float.compare makes NaN equal to NaN and 0.0f unequal to
        // -0.0f.
        if (fz == null) {
            return fy == null;
        } else {
            return fy == null ? false : Float.compare(fz.floatValue(), fy.floatValue()) == 0;
        }
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds, with degrees and
     * minutes truncated to whole numbers: "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈
     * 30.2583.
     */
    public static float parseDmsCoordinate(String coord, String ref) {
        try {
            String[] coords = coord.split(",");
            String[] itemCoords = coords[0].split("/");
            float fz = Float.parseFloat(itemCoords[0].trim());
            float fm = Float.parseFloat(itemCoords[1].trim());
            int res = (int) (fz / fm);
            itemCoords = coords[1].split("/");
            fz = Float.parseFloat(itemCoords[0].trim());
            fm = Float.parseFloat(itemCoords[1].trim());
            int res2 = (int) (fz / fm);
            itemCoords = coords[2].split("/");
            fz = Float.parseFloat(itemCoords[0].trim());
            fm = Float.parseFloat(itemCoords[1].trim());
            float result = fz / fm / 3600.0f + (float) res2 / 60.0f + res;
            if (!ref.equals('H') && !ref.equals('j')) {
                return result;
            }
            return -result;
        } catch (RuntimeException e) {
            // A missing part, a bad number or a null argument lands here and yields 0.
            return 0.0f;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject jObj) throws JSONException {
        // With a null key, value or target object nothing is written.
        if (key != null && value != null && jObj != null) {
            if (value instanceof JSONObject) {
                Iterator i = ((JSONObject) value).keys();
                // nested keys are only walked, nothing is put
                while (i.hasNext()) {
                    i.next();
                }
                return;
            }
            // Any value other than a JSONObject is stored under key, replacing an earlier mapping
            // there.
            jObj.put(key, value);
        }
    }

    public static CoderResult malformedUtf8Result(ByteBuffer in, int length) {
        // Reads up to length - 1 bytes from the buffer's position, advancing it, and stops at the
        // first that is not a continuation byte (top bits 10); the malformed length is that byte's
        // offset, or length when all match, so length 3 with a bad first read gives 1.
        for (int offset = 1; offset < length; offset++) {
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(offset);
            }
        }
        return CoderResult.malformedForLength(length);
    }


    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxByte) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Starts at full JPEG quality; the loop then retries while the output exceeds maxByte, at
        // 100 again and then 90 down to 10.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        for (int rate = 100; os.toByteArray().length > maxByte && rate > 0; rate -= 10) {
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, rate, os);
        }
        // If even quality 10 is too large, that last output is still returned; the input bitmap is
        // recycled in both cases.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return os.toByteArray();
    }

    private static int applyAlpha(int argb, int alpha) {
        // Each colour channel is scaled by 1 - alpha/255 and rounded, and the result is made fully
        // opaque (-16777216 is 0xFF000000), dropping the input's own alpha. Alpha 51 gives ratio
        // 0.8, turning red 200 into 160.
        float ratio = 1.0f - (1.0f * ((float) alpha) / 255.0f);
        double r = ((argb >> 16) & 255) * ratio;
        double g = ((argb >> 8) & 255) * ratio;
        double b = (argb & 255) * ratio;
        return (int) (b + 0.5d) | ((int) (r + 0.5d) << 16) | -16777216 | ((int) (g + 0.5d) << 8);
    }
}
