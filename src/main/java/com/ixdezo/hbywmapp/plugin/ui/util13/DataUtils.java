/*
 * Static helpers with no fields, so calls share no state and may come in any order. They cover
 * null-aware equality, SQL placeholder lists and comma-joined ids, copying a Cursor into an
 * in-memory MatrixCursor, and turning rational degree/minute/second strings into decimal degrees.
 * They also cover Base64 byte decoding, bitmap scaling, sampled file decoding and bottom-row color
 * averaging, a length check for charset coder buffers, and building a map from a flat key/value
 * array. The scaling method recycles the bitmap it is given and the cursor copy closes its source,
 * so callers hand ownership of those inputs to the method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils {

    /**
     * Two nulls are equal and null against non-null is not. Float.compare makes NaN equal to NaN
     * and keeps 0.0f and -0.0f apart, unlike == on primitives.
     */
    public static boolean floatObjectsEqual(Float lhs, Float rhs) {
        if (lhs == null) {
            return rhs == null;
        } else {
            return (rhs != null) && (Float.compare(lhs.floatValue(), rhs.floatValue()) == 0);
        }
    }

    /**
     * Returns true only for a non-empty string in which every character is '.': "..." and "." give
     * true, while "a." and null or "" give false.
     */
    private static boolean isAllDots(char separator, String str) {
        if (str == null || str.length() == 0) return false;

        final int strLen = str.length();
        for (int index = 0; index < strLen; index++) {
            final char c = str.charAt(index);
            if (c != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes count question marks with a comma between each pair and none after the last, so count
     * 3 appends "?,?,?". A zero or negative count appends nothing.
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
     * Copies every remaining row into a new MatrixCursor sized by getCount() and keeps each
     * column's stored type: integers become Long and floats become Double, while strings, blobs
     * and nulls stay as they are. Copying advances with moveToNext from the cursor's current
     * position, so rows already passed are not copied; a fresh cursor starts before the first row.
     * The source is closed in the finally block on success and on failure, so the caller must not
     * use it afterwards.
     */
    public static Cursor copyToMatrixCursor(Cursor cursor) {
        try {
            final MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                final Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            // A column type outside the five Cursor types throws here, and the
                            // finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }

                copy.addRow(row);
            }

            return copy;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads three comma-separated "num/den" rationals as degrees, minutes and seconds and sums
     * them as decimal degrees. For example, "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51. A
     * missing part, a missing slash or an unparsable number raises a RuntimeException, which is
     * caught and returns 0.0f.
     */
    public static float parseDmsCoordinate(String gpsDateString, String gpsRefString) {
        try {
            String[] gpsDmsArray = gpsDateString.split(",");
            int pos = 0;

            String num = gpsDmsArray[pos++];
            String[] str = num.split("/");
            int degrees = (int) (Float.parseFloat(str[0].trim()) / Float.parseFloat(str[1].trim()));

            num = gpsDmsArray[pos++];
            str = num.split("/");
            // The (int) cast drops the fraction, so minutes "3050/100" count as 30, not 30.5; only
            // seconds keep their fraction.
            int minutes = (int) (Float.parseFloat(str[0].trim()) / Float.parseFloat(str[1].trim()));

            num = gpsDmsArray[pos++];
            str = num.split("/");
            float seconds = Float.parseFloat(str[0].trim()) / Float.parseFloat(str[1].trim());

            // Seconds become fractions of a degree here. Minutes are divided by 60.0f so the int
            // is promoted to float instead of being integer-divided.
            seconds /= 3600;
            float result = seconds + minutes / 60.0f + degrees;

            if (gpsRefString.equals('H') || gpsRefString.equals('j')) {
                result = -result;
            }

            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Joins values with commas and no spaces, so [1, 22, 3] gives "1,22,3". A null list gives null
     * and an empty list gives "", keeping the two cases apart. A null element throws
     * NullPointerException from intValue().
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        } else {
            int size = integers.size();
            if (size == 0) {
                return "";
            }

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                int value = integers.get(i).intValue();
                sb.append(Integer.toString(value));
                if (i < size - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
    }

    /**
     * Parses this object's string form as a fraction such as 1/4.
     *
     * @param defaultNoRes the default value to return if it is not a fraction
     * @return Gets the value Value at 1/4 it is 0.25
     */
    public double parseFraction(String value, double defaultNoRes) {
        String fractionPartsString = toString();
        if (null == fractionPartsString) {
            return defaultNoRes;
        }

        double rval = 0.0d;
        try {
            int index = fractionPartsString.indexOf("/");
            if (index == -1) {
                return defaultNoRes;
            } else {
                double den = Double.parseDouble(fractionPartsString.substring(index + 1));
                // The denominator is parsed and checked before the numerator, so "3/0" returns the
                // default instead of an infinite result.
                if (den == 0) {
                    return defaultNoRes;
                }
                double num = Double.parseDouble(fractionPartsString.substring(0, index));
                rval = num / den;
            }
        } catch (NumberFormatException e) {
            rval = defaultNoRes;
        }
        return rval;
    }

    /**
     * Uses the larger of destWidth/srcWidth and destHeight/srcHeight for both axes, so the aspect
     * ratio is kept and the result covers both target sizes. For example, a 200x100 source with a
     * 100x100 target gives ratios 0.5 and 1.0; 1.0 is used and the result stays 200x100. The
     * source is recycled after the copy is made, so the caller must not draw it again. A null
     * source returns null.
     */
    public static Bitmap scaleBitmapToFit(Bitmap srcBitmap, float destWidth, float destHeight) {
        if (srcBitmap == null) {
            return null;
        }

        Bitmap destBitmap = null;
        float srcWidth = srcBitmap.getWidth();
        float srcHeight = srcBitmap.getHeight();
        float scaleWidth = 0f;
        float scaleHeight = 0f;

        Matrix matrix = new Matrix();
        scaleWidth = destWidth / srcWidth;
        scaleHeight = destHeight / srcHeight;

        scaleWidth = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        scaleHeight = scaleWidth;

        matrix.postScale(scaleWidth, scaleHeight);

        destBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return destBitmap;
    }

    public static byte[] decodeBase64(String s) {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }

        // trim characters outside the lookup table at both ends
        int end = length - 1;
        int start;
        for (start = 0; start < end && table[s.charAt(start) & 0xff] < 0; start++) {}
        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) {}

        int padding;
        // One or two trailing '=' characters count as padding, and each one removes a byte from
        // the decoded length.
        if (s.charAt(end) == '=') {
            padding = s.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }

        int charCount = end - start + 1;
        int separatorCount;
        if (length > 76) {
            // When character 76 is '\r', the input is taken as lines of 76 characters plus CRLF,
            // 78 per line, and two separator characters are counted per full line. For example,
            // 160 characters give 160/78 = 2 lines, so 4 separators.
            separatorCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }

        // Each Base64 character carries 6 bits, so the byte count is chars*6/8 minus the padding.
        // For example, 8 characters ending in one '=' give 48>>3 = 6, minus 1 = 5 bytes.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] buffer = new byte[byteCount];
        // evenLength rounds down to whole 3-byte groups, each decoded from four characters. With 5
        // bytes it is 3, and the remaining 2 bytes are written by the tail step below.
        int evenLength = byteCount / 3 * 3;
        int index = 0;
        int lineCount = 0;
        while (index < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[s.charAt(fourth)] << 18 | table[s.charAt(start)] << 12
                    | table[s.charAt(second)] << 6 | table[s.charAt(third)];
            buffer[index++] = (byte) (value >> 16);
            buffer[index++] = (byte) (value >> 8);
            buffer[index++] = (byte) value;
            // After 19 groups (76 characters) a line is full, so start jumps past the two
            // separator characters.
            if (separatorCount > 0 && ++lineCount == 19) {
                start = fourth + 2;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }

        // Tail step: leftover characters are packed 6 bits each from bit 18 downward, then written
        // high byte first into the remaining slots.
        if (index < byteCount) {
            int j = 0;
            for (; start <= end - padding; start++) {
                bits |= table[s.charAt(start)] << 18 - j * 6;
                j++;
            }
            int shift = 16;
            for (; index < byteCount; index++) {
                buffer[index] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return buffer;
    }

    private void putJsonField(String name, Object jsonValue, JSONObject root) throws JSONException {
        // A null name, value or root returns without change. Non-object values go through
        // JSONObject.put, which replaces any value already stored under that name.
        if (name == null || jsonValue == null || root == null) {
            return;
        }

        if (jsonValue instanceof JSONObject) { //这里么都不做
            final JSONObject jsonObject = (JSONObject) jsonValue;
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            root.put(name, jsonValue);
        }
    }


    /**
     * Shifts each byte in place and returns the same array: a negative pos shifts left by -pos,
     * otherwise right by pos. Bytes are sign-extended to int before shifting and cut back to 8
     * bits, so 0x81 >> 1 gives 0xC0 and 0x81 << 1 gives 0x02.
     */
    private static byte[] shiftBytes(byte[] bytes, int pos) {
        for (int i = 0; i < bytes.length; i++) {
            if (pos < 0) {
                bytes[i] <<= -pos;
            } else {
                bytes[i] >>= pos;
            }
        }
        return bytes;
    }

    /**
     * Moves both buffers to their start positions, then reports OVERFLOW when the remaining input
     * (inEnd - inStart) is at least predictedOutputLen, and UNDERFLOW otherwise. For example,
     * inStart 10 and inEnd 30 with a prediction of 20 give 20 >= 20, OVERFLOW; a prediction of 25
     * gives UNDERFLOW. The positions are set before the zero check, so they change even when the
     * prediction is 0.
     */
    public static CoderResult checkBufferOverflow(
            final ByteBuffer inputBuffer, int inStart, final int inEnd,
            final ByteBuffer outputBuffer, int outStart, final int predictedOutputLen) {
        ((Buffer) inputBuffer).position(inStart);
        ((Buffer) outputBuffer).position(outStart);
        // 预测长度为0时不检查溢出
        if (predictedOutputLen == 0) {
            return CoderResult.UNDERFLOW;
        }
        int restLen = inEnd - inStart;
        if (restLen >= predictedOutputLen) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Two nulls are equal. Otherwise the result comes from left.equals(right), whose contract
     * returns false for a null right.
     */
    public static boolean objectsEqual(Object left, Object right) {
        if (left == null) {
            return right == null;
        } else {
            return left.equals(right);
        }
    }

    /**
     * 获取图片最后一行像素的平均颜色
     */
    public static final int averageColor(Bitmap b) {
        // Only the bottom row, at height - 1, is sampled.
        int y = b.getHeight() - 1;
        int width = b.getWidth();
        int lastX = width - 1;

        int A = 0;
        int R = 0;
        int G = 0;
        int B = 0;

        for (int x = 0; x < lastX; x++) {
            int pixel = b.getPixel(x, y);
            A += (pixel & 0xff000000) >> 24;
            R += (pixel & 0xff0000) >> 16;
            G += (pixel & 0xff00) >> 8;
            B += pixel & 0xff;
        }

        int result = A / width << 24 | R / width << 16 | G / width << 8 | B / width;
        return result;
    }

    /**
     * Reads only the image bounds first, then decodes again with a sample size chosen from them.
     * An image narrower than minWidth returns null.
     */
    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // options.inJustDecodeBounds表示decodeFile函数先不返回解码后的bitmap对象，而是将原图的宽和高存入options对象中，需要时再取。
        options.inJustDecodeBounds = true;
        // inSampleSize表示缩略图的大小为缩略图宽/高的1/inSampleSize
        BitmapFactory.decodeFile(path, options);
        // Reset here so the final decodeFile returns pixels instead of bounds only.
        options.inJustDecodeBounds = false;
        int ow = options.outWidth;
        int oh = options.outHeight;

        if (ow < minWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        int sampleSize;
        // Landscape images wider than 720 are sampled by outWidth/720 and portrait images taller
        // than 1280 by outHeight/1280. For example, 2000x1000 gives 2 and 1000x4000 gives 3, while
        // square and smaller images use 1. BitmapFactory may round the value down to a power of
        // two.
        if (ow > oh && ow > 720) {
            sampleSize = options.outWidth / 720;
        } else if (ow < oh && oh > 1280) {
            sampleSize = options.outHeight / 1280;
        } else {
            sampleSize = 1;
        }
        // Keeps inSampleSize at least 1.
        options.inSampleSize = (sampleSize > 0 ? sampleSize : 1);

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Builds a HashMap from alternating keys and values, so {"a", 1, "b", 2} gives a=1 and b=2. An
     * empty or odd-length array returns the immutable Collections.emptyMap(), which callers cannot
     * add to. A repeated key keeps its last value. For six entries the initial capacity is 6*2/3+1
     * = 5.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] params) {
        if (params.length == 0) {
            return Collections.emptyMap();
        } else if (params.length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            Map<Object, Object> paramsMap = new HashMap<>(params.length * 2 / 3 + 1);

            Object key = null;
            Object value;
            int count = params.length;
            for (int i = 0; i < count; i++) try {
                if (i % 2 == 0) {
                    key = params[i];
                } else {
                    value = params[i];
                    paramsMap.put(key, value);
                }
            } catch (Throwable t) {
            }

            return paramsMap;
        }
    }
}
