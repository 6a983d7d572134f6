/*
 * Static helpers for Android code: building maps from alternating key/value arrays, copying a
 * database cursor into memory, averaging and decoding bitmaps, parsing ratio and "key={value}"
 * strings, reading JSON from a Parcel, building placeholder lists, decoding hex, and small array
 * and type lookups. The methods keep no shared state and do not call one another. All of them are
 * static except parseRatio, which reads this instance's toString(). Several catch failures and
 * return an empty map, null or a default value instead of throwing, so callers cannot always tell
 * bad input from an empty result.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android 工具
 */
public class AndroidHelper {

    /**
     * 创建Map
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] array) {
        int size = array.length;
        if (size == 0) {
            // Collections.emptyMap() is immutable, so callers must not put into the map returned
            // for empty input.
            return Collections.emptyMap();
        } else if (size % 2 != 0) {
            // Odd-length input returns an empty map rather than dropping the unpaired element; for
            // example {"a", 1, "b"} gives {}.
            return Collections.emptyMap();
        } else {
            // The initial capacity is 2*size/3+1, so four elements (two entries) start with a
            // capacity of 3.
            Map<Object, Object> map = new HashMap(2 * size / 3 + 1);
            Object firstObj = null;
            for (int i = 0; i < size; ++i) {
                try {
                    // Even indexes hold keys and odd indexes hold the value for the key just
                    // before them. A repeated key keeps its last value because HashMap.put
                    // overwrites, and null keys and values are allowed.
                    if (i % 2 == 0) {
                        firstObj = array[i];
                    } else {
                        map.put(firstObj, array[i]);
                    }
                } catch (Throwable e) {
                }
            }
            return map;
        }
    }

    /**
     * Copies all rows of the given cursor into an in-memory cursor and closes the source.
     */
    public static Cursor copyToMatrixCursor(Cursor source) {
        MatrixCursor cursor;
        try {
            // The column names are reused as they are, and the row count is only an initial
            // capacity hint.
            cursor = new MatrixCursor(source.getColumnNames(), source.getCount());
            // Iteration starts from the source's current position, so rows before an
            // already-advanced position are not copied.
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    // 0 = null, 1 = integer, 2 = float, 3 = string, 4 = blob
                    int type = source.getType(i);
                    if (type != 0) {
                        if (type == 1) {
                            row[i] = source.getLong(i);
                        } else if (type == 2) {
                            row[i] = source.getDouble(i);
                        } else if (type == 3) {
                            row[i] = source.getString(i);
                        } else {
                            if (type != 4) {
                                // An unknown column type aborts the whole copy, but the finally
                                // block still closes the source.
                                throw new IllegalStateException();
                            }
                            row[i] = source.getBlob(i);
                        }
                    } else {
                        row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
        } finally {
            // The source is closed on both success and failure, so the caller must not use it
            // after this call.
            source.close();
        }
        return cursor;
    }

    /**
     * Two nulls count as equal, and a null first argument never equals a non-null one; otherwise
     * the result is whatever firstObj.equals decides.
     */
    public static boolean objectEquals(Object firstObj, Object secondObj) {
        if (firstObj == null) {
            return secondObj == null;
        }
        return firstObj.equals(secondObj);
    }

    /**
     * Averages the ARGB channels over the bottom row of the bitmap.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int lastRow = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; x < lastColumn; x++) {
            int pixel = bitmap.getPixel(x, lastRow);
            // Each mask isolates one channel before the shift moves it down to 0..255 range; for
            // pixel 0xFF804020 the red mask contributes 0x80.
            alphaSum += (~0xffffff & pixel) >> 24;
            redSum += (0xff0000 & pixel) >> 16;
            greenSum += (0xff00 & pixel) >> 8;
            blueSum += pixel & 0xff;
        }
        // Each channel sum is divided by the width and shifted back into its own byte, which packs
        // the averages into one ARGB int.
        return alphaSum / width << 24 | redSum / width << 16 | greenSum / width << 8 | blueSum / width;
    }

    /**
     * Decodes the image file scaled down to fit 720x1280; returns null when it is narrower than minWidth.
     */
    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int defaultSampleSize = 1;
        // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The flag is cleared before the final decode so that the last decodeFile returns a real
        // bitmap.
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize;
        // Landscape images wider than 720 use width/720 and portrait images taller than 1280 use
        // height/1280, with integer division. For example, 3000x2000 gives 3000/720 = 4, about
        // 750x500 decoded. Square or small images keep 1.
        if (outWidth > outHeight && outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        } else {
            sampleSize = 1;
        }
        // The guard keeps inSampleSize at 1 or more; the decoder may still round the value down to
        // a power of two.
        options.inSampleSize = sampleSize > 0 ? sampleSize : defaultSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Builds a new array of element-wise XOR, so {0x0F} with {0xFF} gives {0xF0}. A null argument
     * throws NullPointerException and unequal lengths throw IllegalArgumentException, both with
     * empty messages.
     */
    private static byte[] xorBytes(byte[] left, byte[] right) {
        if (left == null || right == null) {
            throw new NullPointerException("");
        }
        if (left.length != right.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[left.length];
        for (int i = 0; i < left.length; i++) {
            result[i] = (byte) (left[i] ^ right[i]);
        }
        return result;
    }

    /**
     * Scales each RGB channel toward black by 1 - alpha/255, rounds half up and forces full
     * opacity, ignoring the input's own alpha. For example, 0x808080 with alpha 128 gives a factor
     * of about 0.498, so 128 becomes 63.75, rounds to 64, and the result is 0xFF404040.
     */
    private static int darkenColor(int color, int alpha) {
        float factor = 1.0F - alpha / 255.0F;
        double red = (color >> 16 & 0xff) * factor;
        double green = (color >> 8 & 0xff) * factor;
        double blue = (color & 0xff) * factor;
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    /**
     * Parses this object's string form as "numerator/denominator".
     */
    public double parseRatio(String key, double defaultValue) {
        // The text is split at the first slash: "3/4" gives 0.75, while "3", "3/0", "a/4" and
        // "1/2/3" all return defaultValue. The last fails because "2/3" is not a number.
        String text = toString();
        if (text == null) {
            return defaultValue;
        }
        double denominator;
        double numerator;
        try {
            int slashIndex = text.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            }
            // The denominator is parsed first so that a zero denominator returns the default
            // before the numerator is even parsed.
            denominator = Double.parseDouble(text.substring(slashIndex + 1));
            if (denominator == 0.0) {
                return defaultValue;
            }
            numerator = Double.parseDouble(text.substring(0, slashIndex));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return numerator / denominator;
    }

    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = new JSONObject[2];
            int i = 0;
            sources[0] = first;
            sources[1] = second;
            for (; i < 2; i++) {
                JSONObject source = sources[i];
                // Null arguments are skipped rather than causing an exception.
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray readJsonArray(Parcel in) {
        // The Parcel's read position advances even when null is returned. An empty string, a null
        // string and malformed JSON all give null, so callers cannot tell them apart.
        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, String> parseKeyValuePairs(String text) {
        // Entries are split on ';' first, so a value cannot itself contain ';'. For example,
        // "a={1};b={x}" gives {a=1, b=x}.
        String[] pairs = text.split(";");
        Map<String, String> map = new HashMap<>();
        for (String pair : pairs) {
            try {
                // The key is the text before the first "={" and the value runs up to the last "}".
                // An entry lacking either makes substring throw, and that entry is silently
                // skipped.
                String key = pair.substring(0, pair.indexOf("={"));
                String suffix = key + "={";
                map.put(key, pair.substring(pair.indexOf(suffix) + suffix.length(), pair.lastIndexOf("}")));
            } catch (Exception e) {}
        }
        return map;
    }

    public static SpannableString buildSpannedText(String text, int start, Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString string = new SpannableString(text);
        // -1 is treated as "start at the beginning".
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        // Spans are applied only when at least ten characters follow start; shorter text comes
        // back unstyled. The range start..start+10 is cut into seven adjacent pieces of widths 2,
        // 1, 2, 1, 2, 1, 1, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        if (string.length() >= end) {
            int second = start + 2;
            string.setSpan(spans.get(start), start, second, 33);
            int third = start + 3;
            string.setSpan(spans.get(start), second, third, 33);
            int fourth = start + 5;
            string.setSpan(spans.get(start), third, fourth, 33);
            int fifth = start + 6;
            string.setSpan(spans.get(start), fourth, fifth, 33);
            int sixth = start + 8;
            string.setSpan(spans.get(start), fifth, sixth, 33);
            int seventh = start + 9;
            string.setSpan(spans.get(start), sixth, seventh, 33);
            string.setSpan(spans.get(start), seventh, end, 33);
        }
        return string;
    }

    /**
     * Appends size question marks separated by commas, so size 3 gives "?,?,?". Zero or a negative
     * size appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int size) {
        for (int i = 0; i < size; i++) {
            stringBuilder.append("?");
            if (i < size - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * Moves both buffers to the given positions and reports overflow when the remaining input reaches the required size.
     */
    public static CoderResult updatePositions(ByteBuffer source, int sourcePosition, int sourceLimit, ByteBuffer dest, int destPosition, int required) {
        ((Buffer) source).position(sourcePosition);
        ((Buffer) dest).position(destPosition);
        // Both positions are set before the check, so they move even when OVERFLOW is returned.
        // With position 10, limit 20 and required 4, ten bytes remain, so the result is OVERFLOW;
        // a required value of 0 always gives UNDERFLOW.
        if (required != 0 && sourceLimit - sourcePosition >= required) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Matches the exact runtime class only, not subclasses, and skips null elements. For example,
     * {null, "a"} with String.class gives 1. A null or empty array, or no match, gives -1.
     */
    public static int indexOfType(Object[] array, Class cls) {
        if (array != null && array.length != 0) {
            int length = array.length;
            for (int i = 0; i < length; i++) {
                if (array[i] != null && array[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static boolean isParenthesized(String text) {
        // Empty text, and text whose first character is not '(', return false at once.
        if (text.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            if (i == 0) {
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && depth - 1 == 0 && i != text.length() - 1) {
                return false;
            }
            depth++;
        }
        return depth == 0;
    }

    public static byte[] hexToBytes(String hex) {
        // Each pair of hex characters becomes one byte through a base-16 parse and byteValue. "ff"
        // gives -1, a trailing odd character is ignored ("0a1" gives {10}), and a non-hex pair
        // throws NumberFormatException.
        int length = hex.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int initIndex = i * 2;
            result[i] = Integer.valueOf(hex.substring(initIndex, initIndex + 2), 16).byteValue();
        }
        return result;
    }
}
