/*
 * Static helpers with no shared state, so each method can be called on its own in any order. They
 * cover byte-buffer positioning for charset coding, bitmap scaling and colour sampling, hex and
 * byte-array work, copying a file into another directory, reading JSON from a Parcel, joining
 * integers and placeholders, and copying a Cursor into memory. The bitmap scalers recycle the
 * bitmap passed in, and the cursor copier closes its source, so callers must not use those inputs
 * after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils5 {
    /**
     * Moves both buffers back to their begin positions, then returns OVERFLOW only when a nonzero
     * count is asked for and the input range holds at least that many bytes. For example, begin 0,
     * end 4 and count 3 gives OVERFLOW, while count 0 always gives UNDERFLOW.
     */
    public static CoderResult setBufferPositions(ByteBuffer inputBuffer, int inputBegin, int inputEnd, ByteBuffer outputBuffer, int outputBegin, int numBytesToRead) {
        inputBuffer.position(inputBegin);
        outputBuffer.position(outputBegin);
        return (numBytesToRead != 0 && inputEnd - inputBegin >= numBytesToRead) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, int width) {
        if (originalBitmap == null) {
            return null;
        }

        int w = originalBitmap.getWidth();
        int h = originalBitmap.getHeight();
        // The float cast keeps the ratio from truncating: width 200 on a 400x300 bitmap gives 0.5,
        // and applying it to both axes keeps the aspect ratio, so the result is 200x150.
        float scale = ((float) width) / w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // The true flag turns on filtering while scaling; the source is recycled afterwards, so
        // the caller's reference to it is no longer drawable.
        Bitmap newBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, w, h, matrix, true);
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return newBitmap;
    }

    public static byte[] hexToBytes(String hex) {
        // Each pair of characters becomes one byte, and a trailing odd character is ignored. "ff"
        // parses to 255, which the cast stores as -1, and any non-hex pair throws
        // NumberFormatException.
        int len = hex.length() / 2;
        byte[] results = new byte[len];
        for (int i = 0; i < len; i++) {
            int beginIndex = i * 2;
            String hexChars = hex.substring(beginIndex, beginIndex + 2);
            int ch = Integer.valueOf(hexChars, 16);
            results[i] = (byte) ch;
        }
        return results;
    }

    public static final int averageColor(Bitmap bitmap) {
        int a, r, g, b;
        int sumA = 0, sumR = 0, sumG = 0, sumB = 0;

        // Only the bottom row (height - 1) is sampled; each channel's sum is divided by the full
        // width and repacked into one ARGB int.
        int bitmapHeight = bitmap.getHeight() - 1;
        int bitmapWidth = bitmap.getWidth();
        for (int i = 0; i < bitmapWidth - 1; i++) {
            int pixel = bitmap.getPixel(i, bitmapHeight);
            a = (pixel & 0xff000000) >> 24;
            r = (pixel & 0x00ff0000) >> 16;
            g = (pixel & 0x0000ff00) >> 8;
            b = pixel & 0x000000ff;

            sumA = sumA + a;
            sumR = sumR + r;
            sumG = sumG + g;
            sumB = sumB + b;
        }
        sumA = sumA / bitmapWidth;
        sumR = sumR / bitmapWidth;
        sumG = sumG / bitmapWidth;
        sumB = sumB / bitmapWidth;
        return (sumA << 24) | (sumR << 16) | (sumG << 8) | sumB;
    }

    /**
     * Scans the half-open range [start, end) for the first character that is not tab, newline,
     * form feed, carriage return or space. "  ab" with 0 and 4 returns 2, and an all-whitespace or
     * empty range returns end.
     */
    public static int indexOfNonWhitespace(String sb, int start, int end) {
        char c;
        for (; start < end; start++) {
            c = sb.charAt(start);

            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return start;
            }
        }
        return end;
    }


    public static void moveFile(File srcFile, File targetDirectory) throws IOException {
        // The target keeps the source file's name, and FileOutputStream truncates any existing
        // file with that name in the target directory.
        File newPath = new File(targetDirectory, srcFile.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(newPath).getChannel();
        } catch (Throwable ignore) {
        }
        try {
            source = new FileInputStream(srcFile).getChannel();
            // The whole file is copied through the channel before the source is deleted; failures
            // here go to the catch, which only closes the channels, so the method returns normally
            // unless a close throws.
            source.transferTo(0, source.size(), destination);
            source.close();
            srcFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable e) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap, float width, float height) {
        if (originalBitmap == null) {
            return null;
        }
        float w = originalBitmap.getWidth();
        float h = originalBitmap.getHeight();
        Matrix matrix = new Matrix();
        float s = width / w;
        float t = height / h;
        // The larger of the two ratios is used, so the result reaches at least the target size on
        // both axes. For 400x200 into 200x200, s is 0.5 and t is 1.0, so scale 1.0 keeps 400x200.
        float scale = s > t ? s : t;

        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(
                originalBitmap, 0, 0, (int) w, (int) h, matrix, true);

        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return newBitmap;
    }

    public static JSONObject mergeJson(final JSONObject a, final JSONObject b) {
        try {
            final JSONObject result = new JSONObject();
            final JSONObject[] sources = {a, b};
            // Null sources are skipped, and any exception raised while walking the keys makes the
            // method return null instead of a partial object.
            for (final JSONObject source : sources) if (source != null) {
                final Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray readJsonArray(Parcel in) {
        // The string is read whether or not it parses, so the parcel position advances either way;
        // an empty string or malformed JSON yields null.
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException ignore) {
        }
        return null;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise [1, 2, 3] gives "1,2,3" with no
     * trailing comma, and a null element throws while unboxing.
     */
    public static String joinIntegers(List<Integer> idList) {
        if (idList == null) {
            return null;
        }
        int size = idList.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(idList.get(i)));
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Both arrays must be non-null and the same length; XOR is applied byte by byte, so {0x0F} and
     * {0xFF} give {0xF0}.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] c = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i] = (byte) (a[i] ^ b[i]);
        }
        return c;
    }

    /**
     * Copies the rows from the cursor's current position onward (all rows for a fresh cursor at
     * -1) into an in-memory MatrixCursor, keeping column names and each cell's storage type. The
     * finally block closes src even when an unknown type throws IllegalStateException.
     */
    public static Cursor copyCursor(Cursor src) {
        try {
            MatrixCursor dst = new MatrixCursor(src.getColumnNames(), src.getCount());
            while (src.moveToNext()) {
                Object[] row = new Object[src.getColumnCount()];
                for (int i = 0; i < src.getColumnCount(); i++) {
                    switch (src.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = src.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = src.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = src.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = src.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                dst.addRow(row);
            }
            return dst;
        } finally {
            src.close();
        }
    }

    /**
     * A count of 3 appends "?,?,?"; zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int count) {
        for (int i = 0; i < count; i++) {
            stringBuilder.append("?");
            if (i < count - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * Reads up to len - 1 bytes from the buffer's current position, and the first one that is not
     * a UTF-8 continuation byte (10xxxxxx) ends the sequence. For len 3 with a next byte of 0x41,
     * the result is malformedForLength(1).
     */
    public static CoderResult malformedResult(ByteBuffer buffer, int len) {
        for (int i = 1; i < len; i++) {
            if ((buffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * Changes the array in place and returns it. A negative offset shifts left, so offset -1 turns
     * 0x40 into 0x80; a positive offset shifts right with sign extension, so offset 1 turns 0x80
     * into 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int offset) {
        for (int i = 0; i < bytes.length; i++) {
            if (offset < 0) {
                bytes[i] <<= -offset;
            } else {
                bytes[i] >>= offset;
            }
        }
        return bytes;
    }

}
