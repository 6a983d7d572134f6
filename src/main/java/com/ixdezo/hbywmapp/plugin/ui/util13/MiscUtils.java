/*
 * Static helpers with no shared state, so each method can be called on its own and in any order.
 * They cover moving a file into a directory, copying a cursor into memory, building maps from
 * key-value arrays, null-aware equality checks, JPEG compression and scaling of bitmaps, parsing
 * rational degree-minute-second strings, joining integers, MD5 hex digests and finding whitespace
 * bounds in a string. Several methods release their input when they finish: the cursor copier
 * closes its source, and the bitmap methods recycle the bitmap they are given, so callers must not
 * reuse those objects afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MiscUtils {
    /**
     * Treats `to` as a directory and keeps the source name, so from=/a/x.png and to=/b copy to
     * /b/x.png. The whole file goes across in one channel transferTo call, and the source is
     * deleted only after that call returns. Any Throwable during the copy is caught; the channels
     * are closed and no exception is rethrown.
     */
    public static void moveFile(File from, File to) throws IOException {
        FileChannel src = null;
        FileChannel dst = null;
        File toFile = new File(to, from.getName());
        try {
            dst = new FileOutputStream(toFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            src = new FileInputStream(from).getChannel();
            src.transferTo(0L, src.size(), dst);
            src.close();
            from.delete();
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        } catch (Throwable th2) {
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }
    }

    /**
     * Reads rows from the cursor's current position forward with moveToNext, so rows the caller
     * has already passed are not copied. The returned MatrixCursor holds its own values and stays
     * usable after the source is closed.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor c = null;
        try {
            String[] colName = cursor.getColumnNames();
            c = new MatrixCursor(colName, cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                int i = 0;
                while (i < cursor.getColumnCount()) {
                    // Type codes 0 to 4 are the Cursor FIELD_TYPE constants NULL, INTEGER, FLOAT,
                    // STRING and BLOB, so each column is read with its own getter.
                    switch (cursor.getType(i)) {
                        case 0:
                            values[i] = null;
                            break;
                        case 1:
                            values[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            values[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            values[i] = cursor.getString(i);
                            break;
                        case 4:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                    i++;
                }
                c.addRow(values);
            }
        } finally {
            // Runs even when a read throws, so the source cursor is always closed and ownership
            // passes to this method.
            cursor.close();
        }
        return c;
    }

    /**
     * Reads the array as alternating key and value. For example, {"a",1,"b",2} gives {a=1,b=2}. An
     * empty or odd-length array returns the immutable empty map. A repeated key keeps its last
     * value, and a null array throws at objs.length.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objs) {
        Map<Object, Object> result = Collections.emptyMap();
        int numOfObj = objs.length;
        if (numOfObj == 0 || numOfObj % 2 != 0) {
            return result;
        }
        // The capacity hint for 4 elements is 4*2/3+1 = 3.
        Map<Object, Object> result2 = new HashMap<>(((numOfObj * 2) / 3) + 1);
        Object k = null;
        for (int index = 0; index < numOfObj; index++) {
            try {
                if (index % 2 == 0) {
                    k = objs[index];
                } else {
                    result2.put(k, objs[index]);
                }
            } catch (Throwable th) {
            }
        }
        return result2;
    }

    /**
     * Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart, which `==` on unboxed
     * values would not.
     */
    public static boolean equalsFloat(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', so "..." is true while "" and
     * "a." are false. The tag argument is not read.
     */
    private static boolean isDotsOnly(char tag, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Null equals only null; otherwise the result comes from o1's own equals.
     */
    public static boolean safeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    /**
     * XORs the arrays position by position and needs both to be non-null and of equal length. For
     * example, {0x0F} with {0xFF} gives {0xF0}.
     */
    private static byte[] xorBytes(byte[] a1, byte[] a2) {
        if (a1 == null || a2 == null) {
            throw new NullPointerException("");
        }
        if (a1.length != a2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a1.length];
        for (int index = 0; index < a1.length; index++) {
            result[index] = (byte) (a1[index] ^ a2[index]);
        }
        return result;
    }

    public static String base64Convert(String input, String output, int mode) {
        // Mode 1 means encode and mode 2 means decode. The mode check sits before the try, so this
        // exception reaches the caller instead of being turned into "".
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            byte[] originBytes = null;
            // Null or empty input returns "" for either mode.
            if (input == null || input.length() == 0) {
                return "";
            }
            if (mode == 1) {
                originBytes = input.getBytes();
            } else if (mode == 2) {
                // Invalid Base64 makes the decoder throw IllegalArgumentException, which the catch
                // below turns into "".
                originBytes = decoder.decode(input.getBytes());
            }
            if (originBytes != null && originBytes.length != 0) {
                if (mode == 1) {
                    return encoder.encodeToString((byte[]) null);
                }
                if (mode == 2) {
                    return new String((byte[]) null);
                }
                return null;
            }
            return "";
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Null arguments are skipped, and any Exception makes the method return null.
     */
    public static JSONObject mergeJson(JSONObject origin, JSONObject patch) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject jo : new JSONObject[]{origin, patch}) {
                if (jo != null) {
                    Iterator<String> iterator = jo.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sums the colour channels along the bottom row and divides each sum by the bitmap width, so
     * the width must be non-zero. The masks 0xFF0000, 0xFF00 and 0xFF pick out red, green and
     * blue.
     */
    public static final int averageBottomRowColor(Bitmap bmp) {
        int y = bmp.getHeight() - 1;
        int reds = 0;
        int greens = 0;
        int blues = 0;
        int alphas = 0;
        int w = bmp.getWidth();
        int n = w - 1;
        for (int x = 0; x < n; x++) {
            int c = bmp.getPixel(x, y);
            alphas += (-16777216 & c) >> 24;
            reds += (16711680 & c) >> 16;
            greens += (65280 & c) >> 8;
            blues += c & 255;
        }
        int alphas2 = alphas / w;
        int reds2 = reds / w;
        int greens2 = greens / w;
        int blues2 = blues / w;
        return (alphas2 << 24) | (reds2 << 16) | (greens2 << 8) | blues2;
    }

    /**
     * A start of -1 is treated as 0. Spans are set only when the text has at least start+10
     * characters. With start=0 the segments are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and
     * [9,10). Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString createSpannedText(String value, int start, Context context) {
        SparseArray array = new SparseArray();
        SpannableString str = new SpannableString(value);
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
        if (str.length() >= end) {
            str.setSpan(array.get(start), start, start + 2, 33);
            str.setSpan(array.get(start), start + 2, start + 3, 33);
            str.setSpan(array.get(start), start + 3, start + 5, 33);
            str.setSpan(array.get(start), start + 5, start + 6, 33);
            str.setSpan(array.get(start), start + 6, start + 8, 33);
            str.setSpan(array.get(start), start + 8, start + 9, 33);
            str.setSpan(array.get(start), start + 9, end, 33);
        }
        return str;
    }

    /**
     * Compresses to JPEG at quality 100, then drops 10 points each pass until the bytes fit
     * targetSize or quality reaches 0, so there are at most 11 passes. If quality 80 is the first
     * to fit, those bytes are returned. When nothing fits, the quality-0 result is returned even
     * though it is larger than the target. The input bitmap is recycled.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long targetSize) {
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream outs = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outs);
        while (quality > 0 && outs.toByteArray().length > targetSize) {
            outs.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outs);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return outs.toByteArray();
    }

    /**
     * Both axes use the factor newWidth/width, so the aspect ratio is kept. For example, 400x300
     * with newWidth 200 scales by 0.5 to 200x150. The source bitmap is recycled.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    // Converts "deg/div,min/div,sec/div" rational values into decimal degrees.
    public static float parseDmsCoordinate(String gpsValue, String gpsRef) {
        // "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 ≈ 30.26. The degree and minute quotients are
        // cut to whole numbers but the seconds are not. Null or malformed input, such as a missing
        // part or an unparsable number, ends in a RuntimeException and returns 0.
        try {
            String[] gs = gpsValue.split(",");
            String[] degreePart = gs[0].split("/");
            int degree = (int) (Float.parseFloat(degreePart[0].trim()) / Float.parseFloat(degreePart[1].trim()));
            String[] minutePart = gs[1].split("/");
            String[] secondPart = gs[2].split("/");
            float value3 = Float.parseFloat(secondPart[0].trim()) / Float.parseFloat(secondPart[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minutePart[0].trim()) / Float.parseFloat(minutePart[1].trim())) / 60.0f + degree;
            if (gpsRef.equals('H') || gpsRef.equals('j')) {
                value3 = -value3;
            }
            return value3;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Null returns null and an empty list returns "". [1,2,3] gives "1,2,3", and a null element
     * throws.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Hashes the bytes of the string in the platform default charset. Each digest byte is masked
     * to 0..255 and padded to two lowercase hex digits, so 0x0A becomes "0a" and the result is
     * always 32 characters.
     */
    public static final String md5Hex(String value) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(value.getBytes());
        byte[] digest = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            int i = b & 255;
            String hexString = Integer.toHexString(i);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Returns the first index in [index, length) that is not tab, LF, FF, CR or space, or length
     * if none is found. For "  ab" with 0 and 4 the result is 2. The length must not exceed
     * s.length().
     */
    public static int skipWhitespaceForward(String s, int index, int length) {
        int x = index;
        while (true) {
            int i = x;
            if (i < length) {
                char ch = s.charAt(i);
                if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
                    x = i + 1;
                } else {
                    return i;
                }
            } else {
                return length;
            }
        }
    }

    /**
     * Scans from length-1 down to index and returns the position just after the last
     * non-whitespace character, or index if every character is whitespace. For "ab  " with 0 and 4
     * the result is 2. Paired with skipWhitespaceForward it gives the bounds of a trimmed
     * substring.
     */
    public static int skipWhitespaceBackward(String s, int index, int length) {
        int x = length - 1;
        while (true) {
            int i = x;
            if (i < index) {
                return index;
            }
            char ch = s.charAt(i);
            if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
                x = i - 1;
            } else {
                return i + 1;
            }
        }
    }
}
