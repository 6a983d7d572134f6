/*
 * Static parsing and conversion helpers with no shared state. They cover rational GPS coordinates,
 * UTF-8 continuation-byte checks, `key={value}` strings, key/value arrays, JSON read from a
 * `Parcel`, and bitmap colour and scaling. Several methods match ones in `GeneralUtils` in
 * behaviour: trailing-whitespace scanning, Base64 mode handling and connectivity checks. Methods
 * that take a `Bitmap` either recycle it or only read its pixels.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtils {

    /**
     * Returns an exclusive end index just past the last character in [start, end) that is not tab,
     * newline, form feed, carriage return or space. It returns `start` if the range is all
     * whitespace. Example: "ab  " with 0..4 gives 2.
     */
    public static int findLastNonWhitespace(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * A mode other than 1 or 2 throws `IllegalArgumentException` before the content is checked.
     * Null or empty content, or any `Throwable` during conversion, returns an empty string.
     */
    public static String base64Convert(String content, String charset, int mode) {
        byte[] bytes;
        if (!(mode == 1 || mode == 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (content == null || content.length() == 0) {
            return "";
        }
        try {
            if (mode == 1) {
                bytes = content.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(content.getBytes());
            } else {
                bytes = null;
            }

            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(null);
            }
            if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds, such as
     * "40/1,30/1,36/1". Degrees and minutes are each truncated to whole numbers before
     * seconds/3600 and minutes/60 are added. That example gives 40 + 0.5 + 0.01 = 40.51.
     */
    public static float parseDmsCoordinate(String gpsData, String ref) {
        float floatResult;
        try {
            String[] gpsDataList = gpsData.split(",");
            String[] temp = gpsDataList[0].split("/");
            int degree = (int) (Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim()));
            String[] temp2 = gpsDataList[1].split("/");
            String[] temp3 = gpsDataList[2].split("/");
            floatResult = Float.parseFloat(temp3[0].trim()) / Float.parseFloat(temp3[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(temp2[0].trim()) / Float.parseFloat(temp2[1].trim())) / 60.0f + degree;
            if (!ref.equals('H') && !ref.equals('j')) {
                return floatResult;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return -floatResult;
    }

    /**
     * Reads up to size-1 bytes from the buffer's current position, advancing it. Each byte must be
     * a UTF-8 continuation byte, with its top two bits equal to 10. The first byte that fails at
     * step i gives a malformed length of i. Example: with size 3 and 0x41 as the first byte read,
     * the result is length 1.
     */
    public static CoderResult malformedResult(ByteBuffer buffer, int size) {
        int index = 1;
        while (index < size) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(index);
            }
            index++;
        }
        return CoderResult.malformedForLength(size);
    }

    /**
     * Splits on ';' and reads each piece as key={value}. The key is the text before the first
     * "={", and the value runs up to the last '}'. Example: "a={1};b={2}" gives {a=1, b=2}. Pieces
     * without "={" throw and are skipped, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseNamedBlocks(String result) {
        String[] infos = result.split(";");
        Map<String, String> map = new HashMap<>();
        for (String info : infos) {
            String key;
            String value;
            try {
                key = info.substring(0, info.indexOf("={"));
                value = info.substring(info.indexOf(key + "={") + (key + "={").length(), info.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * A start of -1 is treated as 0. Spans are set only when the text has at least 10 characters
     * from the start, covering runs of 2, 1, 2, 1, 2, 1 and 1 characters. Flag 33 is
     * `Spanned.SPAN_EXCLUSIVE_EXCLUSIVE`.
     */
    public static SpannableString addSpans(String phone, int smallStartIndex, Context context) {
        SparseArray<Object> colorSpans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(phone);
        if (smallStartIndex == -1) {
            smallStartIndex = 0;
        }
        int i = smallStartIndex;
        if (spannableString.length() >= i + 10) {
            spannableString.setSpan(colorSpans.get(i), i, i + 2, 33);
            spannableString.setSpan(colorSpans.get(i), i + 2, i + 3, 33);
            spannableString.setSpan(colorSpans.get(i), i + 3, i + 5, 33);
            spannableString.setSpan(colorSpans.get(i), i + 5, i + 6, 33);
            spannableString.setSpan(colorSpans.get(i), i + 6, i + 8, 33);
            spannableString.setSpan(colorSpans.get(i), i + 8, i + 9, 33);
            spannableString.setSpan(colorSpans.get(i), i + 9, i + 10, 33);
        }
        return spannableString;
    }

    /**
     * Reads the array as alternating key and value. An empty or odd-length array returns the
     * immutable `Collections.emptyMap()`, so callers cannot add to that result. A later duplicate
     * key overwrites an earlier one, and a null key is accepted by `HashMap`. The initial capacity
     * for 6 elements is 6*2/3+1 = 5.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keyValues) {
        int n = keyValues.length;
        if (n == 0) {
            return Collections.emptyMap();
        }
        if (n % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap<>(n * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < n; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    result.put(key, keyValues[i]);
                }
            } catch (Throwable th) {
            }
        }
        return result;
    }

    /**
     * Null inputs are skipped, and any exception during the walk returns null instead of a
     * `JSONObject`.
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject object : new JSONObject[]{json1, json2}) {
                if (object != null) {
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Consumes the next string from the parcel, so it must run at the same position where the
     * writer stored the array text. A null or empty string, or invalid JSON, returns null.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String arrayStr = source.readString();
        if (TextUtils.isEmpty(arrayStr)) {
            return null;
        }
        try {
            return new JSONArray(arrayStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Matches only the exact runtime class, so subclass instances do not match. Null elements are
     * skipped, and -1 means no match or an empty or null array.
     */
    public static int indexOfClass(Object[] objects, Class cls) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int count = objects.length;
        for (int i = 0; i < count; i++) {
            if (objects[i] != null && objects[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares primitive values rather than using `Double.equals`. This means NaN never equals
     * NaN, while 0.0 equals -0.0. Two nulls count as equal.
     */
    public static boolean equalDoubles(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        if (d2 == null || d1.doubleValue() != d2.doubleValue()) {
            return false;
        }
        return true;
    }

    /**
     * Samples pixels along row height-1 from column 0 up to width-2, sums each ARGB channel,
     * divides each sum by the full width and repacks the channels. A width of 1 samples nothing
     * and returns 0. A width of 0 throws `ArithmeticException` on the division.
     */
    public static final int averageArgbColor(Bitmap bitmap) {
        int topRow = bitmap.getHeight() - 1;
        int pixelsX = bitmap.getWidth();
        int pixelsAverageLimit = pixelsX - 1;
        int redTotal = 0;
        int greenTotal = 0;
        int blueTotal = 0;
        int alphaTotal = 0;
        for (int x = 0; x < pixelsAverageLimit; x++) {
            int pixel = bitmap.getPixel(x, topRow);
            alphaTotal += (pixel & -16777216) >> 24;
            redTotal += (16711680 & pixel) >> 16;
            greenTotal += (65280 & pixel) >> 8;
            blueTotal += pixel & 255;
        }
        return (alphaTotal / pixelsX) << 24 | (redTotal / pixelsX) << 16 | (greenTotal / pixelsX) << 8 | (blueTotal / pixelsX);
    }

    /**
     * Scales both axes by the larger of the two ratios, so the result covers both requested
     * dimensions. Example: 200x100 towards 100x100 gives ratios of 0.5 and 1.0, so 1.0 is used.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / ((float) width);
        float scaleHeight = newHeight / ((float) height);
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        }
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        // The input is recycled once the copy exists, so callers must use only the returned bitmap
        // afterwards.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * A null context counts as online. Otherwise the method returns true when any network reported
     * by `ConnectivityManager` is available and CONNECTED. Query failures return false.
     */
    public static boolean isNetworkOnline(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] networkInfos = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Maps each primitive type, including void, to its wrapper class. Non-primitive classes are
     * returned unchanged, and null returns null.
     */
    public static Class<?> wrapPrimitiveClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                return Boolean.class;
            }
            if (Integer.TYPE == clazz) {
                return Integer.class;
            }
            if (Long.TYPE == clazz) {
                return Long.class;
            }
            if (Short.TYPE == clazz) {
                return Short.class;
            }
            if (Byte.TYPE == clazz) {
                return Byte.class;
            }
            if (Double.TYPE == clazz) {
                return Double.class;
            }
            if (Float.TYPE == clazz) {
                return Float.class;
            }
            if (Character.TYPE == clazz) {
                return Character.class;
            }
            if (Void.TYPE == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }
}
