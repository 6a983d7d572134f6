/*
 * Static helpers for hex decoding, UTF-8 continuation checks, null-tolerant number comparison,
 * whitespace scanning, network status, coordinate parsing, cursor copying, span setting and
 * Android bitmap sampling, compression and colour averaging. The static methods keep no shared
 * state and take everything they need as arguments. The instance method parseRatio reads the
 * object's own toString() instead of its argument. The bitmap compressor recycles the bitmap it is
 * given, and copyCursor closes the cursor it is given, so callers hand over both objects.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils4 {

    /**
     * Each pair of hex digits becomes one byte and a trailing odd digit is ignored, so "abc" gives
     * the single byte 0xAB. "ff" parses to 255 and then wraps to -1 as a byte. A non-hex digit
     * throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            String substring = hexString.substring(i * 2, i * 2 + 2);
            bytes[i] = Integer.valueOf(substring, 16).byteValue();
        }
        return bytes;
    }

    public static CoderResult validateUtf8Continuation(ByteBuffer bb, int num) {
        // Reads num - 1 bytes and advances the buffer's position. A continuation byte must have
        // the bit pattern 10xxxxxx, meaning byte & 0xC0 == 0x80. The first byte that fails gives a
        // malformed result whose length counts the bytes consumed so far, including the lead byte.
        // Too few remaining bytes throw BufferUnderflowException.
        for (int i = 1; i < num; i++) {
            byte next = bb.get();
            if ((next & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(num);
    }

    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            // Plain == makes NaN unequal to itself, unlike floatObjectEquals below.
            return a.doubleValue() == b.doubleValue();
        }
    }

    // Parses this object's own string form as "numerator/denominator"; the string argument is not used.
    public double parseRatio(String string, double def) {
        String ratio = toString();
        if (ratio == null) {
            return def;
        }
        try {
            // "3/4" gives 0.75, while "5/0", "abc" and "/2" give def. In "/2" the empty numerator
            // throws NumberFormatException, which is caught.
            int index = ratio.indexOf("/");
            if (index == -1) {
                return def;
            }
            double denominator = Double.parseDouble(ratio.substring(index + 1));
            if (denominator != 0.0d) {
                return Double.parseDouble(ratio.substring(0, index)) / denominator;
            }
            return def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }
        // Non-object values are put directly and replace any existing value under the same key;
        // null key, value or target makes the call do nothing.
        if (!(value instanceof JSONObject)) {
            json.put(key, value);
            return;
        }
        Iterator<String> iterator = ((JSONObject) value).keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    public static int indexOfNonWhitespace(String data, int pos, int end) {
        int currentPos = pos;
        // Forward mirror of the backward whitespace scan: "  x" with pos 0 and end 3 returns 2,
        // and an all-whitespace range returns end.
        while (currentPos < end) {
            switch (data.charAt(currentPos)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    currentPos++;
                    break;
                default:
                    return currentPos;
            }
        }
        return end;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // With no context the method cannot check, so it reports the network as available.
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo info : networkInfo) {
                    // One network that is both available and connected is enough. Any exception
                    // thrown during the lookup reports the network as offline.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static float parseDmsCoordinate(String value, String ref) {
        try {
            // Expects three "num/den" parts for degrees, minutes and seconds. For example,
            // "40/1,26/1,4615/100" gives 40 + 26/60 + 46.15/3600, about 40.446. Degrees and
            // minutes are truncated to whole numbers by the int cast, while seconds keep their
            // fraction.
            String[] coordinateArray = value.split(",");
            String[] degreeValues = coordinateArray[0].split("/");
            float coordinateDegree = ((int) (Float.parseFloat(degreeValues[0].trim()) / Float.parseFloat(degreeValues[1].trim()))) / 1.0f;
            String[] minuteValues = coordinateArray[1].split("/");
            float coordinateMinute = ((int) (Float.parseFloat(minuteValues[0].trim()) / Float.parseFloat(minuteValues[1].trim()))) / 1.0f;
            String[] secondValues = coordinateArray[2].split("/");
            float coordinateSecond = Float.parseFloat(secondValues[0].trim()) / Float.parseFloat(secondValues[1].trim());
            float coordinate = ((coordinateSecond / 3600.0f) + (coordinateMinute / 60.0f) + coordinateDegree);
            if (ref.equals('H') || ref.equals('j')) {
                return -coordinate;
            }
            return coordinate;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    public static Bitmap loadScaledBitmap(Intent intent, int minVal) {
        if (intent.getData() == null) {
            return null;
        }
        String filepath = "";
        if (TextUtils.isEmpty(filepath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minVal) {
            Bitmap bitmap = BitmapFactory.decodeFile(filepath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        // Landscape images wider than 720 are sampled by width / 720 and portrait images taller
        // than 1280 by height / 1280. Square images keep a sample size of 1.
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(filepath, options);
    }

    /**
     * Copies the rows from the cursor's current position to its end into an in-memory
     * MatrixCursor, using getCount() as the capacity hint. Rows the caller already moved past are
     * not copied. The finally block closes the source even when the copy throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] objArr = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The codes 0 to 4 are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                    // BLOB. Any other value throws IllegalStateException, and the cursor is still
                    // closed.
                    int type = cursor.getType(i);
                    if (type == 0) {
                        objArr[i] = null;
                    } else if (type == 1) {
                        objArr[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == 2) {
                        objArr[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type == 3) {
                        objArr[i] = cursor.getString(i);
                    } else if (type != 4) {
                        throw new IllegalStateException();
                    } else {
                        objArr[i] = cursor.getBlob(i);
                    }
                }
                matrixCursor.addRow(objArr);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }
        // Null gives null and empty gives "". For example, [4, 5] gives "4,5".
        int length = integers.size();
        if (length == 0) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < length; i++) {
            buffer.append(Integer.toString(integers.get(i).intValue()));
            if (i < length - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    private Method findMethodInHierarchy(String name, Class[] types) throws NoSuchMethodException {
        Class cls;
        try {
            cls = System.class;
            try {
                return System.class.getMethod(name, types);
            } catch (NoSuchMethodException e) {
                while (true) {
                    try {
                        return cls.getDeclaredMethod(name, types);
                    } catch (NoSuchMethodException e2) {
                        Class superclass = cls.getSuperclass();
                        if (superclass == null) {
                            throw new NoSuchMethodException();
                        } else if (superclass != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }
        } catch (NoSuchMethodException e3) {
            throw new NoSuchMethodException();
        }
    }

    public static SpannableString applyDefaultSpans(String text, int start, Context context) {
        SparseArray assetNameMap = new SparseArray();
        SpannableString spannableString = new SpannableString(text);
        // A start of -1, as returned by indexOf on a miss, is treated as 0.
        if (start == -1) {
            start = 0;
        }
        // Spans are set only when at least ten characters follow start. They cover widths 2, 1, 2,
        // 1, 2, 1 and 1, which tile start through start + 10. The flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at a span edge is not added to that span.
        if (spannableString.length() >= start + 10) {
            spannableString.setSpan(assetNameMap.get(start), start, start + 2, 33);
            spannableString.setSpan(assetNameMap.get(start), start + 2, start + 3, 33);
            spannableString.setSpan(assetNameMap.get(start), start + 3, start + 5, 33);
            spannableString.setSpan(assetNameMap.get(start), start + 5, start + 6, 33);
            spannableString.setSpan(assetNameMap.get(start), start + 6, start + 8, 33);
            spannableString.setSpan(assetNameMap.get(start), start + 8, start + 9, 33);
            spannableString.setSpan(assetNameMap.get(start), start + 9, start + 10, 33);
        }
        return spannableString;
    }

    public static byte[] compressToMaxBytes(Bitmap bitmap, long maxSizeInBytes) {
        if (bitmap != null) {
            byte[] result;
            ByteArrayOutputStream outArr = new ByteArrayOutputStream();
            int quolity = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quolity, outArr);
            // Lowers the JPEG quality by 10 until the output fits or quality reaches 0, so the
            // result may still exceed maxSizeInBytes. reset() keeps the stream's buffer for the
            // next attempt.
            while (quolity > 0 && outArr.toByteArray().length > maxSizeInBytes) {
                outArr.reset();
                quolity -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quolity, outArr);
            }
            if (bitmap.isRecycled()) {
                result = outArr.toByteArray();
            } else {
                // The input bitmap is recycled, so the caller must use only the returned bytes.
                bitmap.recycle();
                result = outArr.toByteArray();
            }
            return result;
        }
        return null;
    }

    public static final int averageColor(Bitmap bmp) {
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        // Samples only the bottom pixel row. Each channel is masked, shifted and summed, and the
        // per-channel averages are packed back as ARGB. A zero-width bitmap throws
        // ArithmeticException at the division.
        int y = bmp.getHeight() - 1;
        int width = bmp.getWidth();
        int end = width - 1;
        int i = 0;
        while (i < end) {
            int color = bmp.getPixel(i, y);
            alpha += (-16777216 & color) >> 24;
            red += (16711680 & color) >> 16;
            green += (65280 & color) >> 8;
            blue += (color & 255) >> 0;
            i++;
        }
        return ((((alpha / width) << 24) | ((red / width) << 16)) | ((green / width) << 8)) | (blue / width);
    }

    public static boolean floatObjectEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, with both
            // arguments auto-unboxed.
            return 0 == Float.compare(a, b);
        }
    }
}
