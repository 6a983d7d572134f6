/*
 * Static helpers for moving files, JPEG-compressing and rescaling bitmaps, averaging pixel
 * colours, copying a database cursor into memory, reading JSON from a parcel, parsing key={value}
 * text, base64 length arithmetic, RC4 encryption, and small equality and array utilities. The
 * methods share no state and each stands alone, but several consume what they are given.
 * compressBitmap and scaleBitmap recycle the bitmap passed in, copyCursor closes its source, and
 * shiftBytes rewrites the caller's array in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageDataUtils {
    // Copies the file into targetDir, then deletes the source
    public static void moveFile(File source, File targetDir) throws IOException {
        // The target keeps the source's file name, so an existing file of that name in targetDir
        // is overwritten.
        File target = new File(targetDir, source.getName());

        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            // The output is opened before the source is read; a failure here is swallowed and
            // leaves outputChannel null for the transfer below.
            outputChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inputChannel = new FileInputStream(source).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo has returned, so a failure while opening
            // or reading the source leaves it in place.
            source.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Returns JPEG bytes no larger than maxByteSize when some quality step reaches that size, else
     * the quality-0 output; null for a null bitmap. The input bitmap is recycled, so callers must
     * not draw it afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxByteSize) {
        if (bitmap == null) return null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
        // Quality steps 100, 90, …, 10, 0. The loop stops at the first encoding within the limit,
        // or after the quality-0 attempt whatever its size.
        while (quality > 0 && outStream.toByteArray().length > maxByteSize) {
            outStream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
        }
        if (!bitmap.isRecycled()) bitmap.recycle();
        return outStream.toByteArray();
    }

    /**
     * Snapshots the remaining rows into a MatrixCursor so the result outlives the source, which is
     * closed even when copying throws.
     */
    public static Cursor copyCursor(Cursor src) {
        MatrixCursor result;
        try {
            result = new MatrixCursor(src.getColumnNames(), src.getCount());
            // Iteration starts from the source's current position, so rows before it are not
            // copied.
            while (src.moveToNext()) {
                Object[] row = new Object[src.getColumnCount()];
                for (int col = 0; col < src.getColumnCount(); col++) {
                    switch (src.getType(col)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[col] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[col] = src.getLong(col);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[col] = src.getDouble(col);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[col] = src.getString(col);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[col] = src.getBlob(col);
                            break;
                        default:
                            // A type outside the five cursor field types aborts the copy; the
                            // finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                result.addRow(row);
            }
        } finally {
            src.close();
        }
        return result;
    }

    /**
     * Packs one ARGB int from per-channel sums taken only along the bottom row (y = height - 1).
     */
    public static final int averageColor(Bitmap bitmap) {
        int h = bitmap.getHeight() - 1;
        int w = bitmap.getWidth();
        int halfW = w - 1;
        int sumAlpha = 0, sumRed = 0, sumGreen = 0, sumBlue = 0;

        // Covers x from 0 to width - 2, so for width 1 no pixel is read and every channel is 0.
        for (int x = 0; x < halfW; x++) {
            int pixel = bitmap.getPixel(x, h);
            sumAlpha += (pixel & 0xff000000) >> 24;
            sumRed += (pixel & 0x00ff0000) >> 16;
            sumGreen += (pixel & 0x0000ff00) >> 8;
            sumBlue += (pixel & 0x000000ff);
        }

        // Each sum is divided by the full width, not by the number of pixels read.
        int alpha = sumAlpha / w;
        int red = sumRed / w;
        int green = sumGreen / w;
        int blue = sumBlue / w;

        // Channels are shifted back into place and OR-ed into a single int.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Consumes the next string from the parcel, so calls must follow the order in which the values
     * were written. An empty, null or malformed string yields null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String text = parcel.readString();
        if (TextUtils.isEmpty(text)) return null;
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Splits on ';' and maps each "key={value}" piece; for "a={1};b={2}" the result is {a=1, b=2}.
     * Pieces without "={" or "}" throw inside the loop and are skipped, and a repeated key keeps
     * its last value.
     */
    private static Map<String, String> parseKeyValueBlocks(String text) {
        String[] pairs = text.split(";");
        Map<String, String> result = new HashMap<>();
        for (String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                String openBrace = key + "={";
                // The value runs to the last '}', so "a={x{y}}" gives "x{y}".
                String value = pair.substring(pair.indexOf(openBrace) + openBrace.length(), pair.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    // The lookup table is empty, so only inputs of length 0 or 1 get past the trimming loops
    public static byte[] base64Decode(String str) {
        int inputLength = str.length();
        int[] mapping = new int[0];
        if (inputLength == 0) {
            return new byte[0];
        }
        int start = 0;
        int end = inputLength - 1;
        while (start < end && mapping[str.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && mapping[str.charAt(end) & 255] < 0) {
            end--;
        }
        // One or two trailing '=' characters are counted as padding.
        int paddingCount = (str.charAt(end) == '=' ? (str.charAt(end - 1) == '=' ? 2 : 1) : 0);
        int segmentLength = (end - start) + 1;
        // When char 76 is '\r', lines are taken as 78 chars (76 plus CRLF) and two separator chars
        // are counted per line; 156 chars gives 156/78 = 2 lines, so 4.
        int lineSeparators = (inputLength > 76 ? (str.charAt(76) == '\r' ? segmentLength / 78 : 0) << 1 : 0);
        // Six bits per remaining char, minus padding: 8 chars with one '=' gives (48 >> 3) - 1 = 5
        // bytes.
        int decodedLength = (((segmentLength - lineSeparators) * 6) >> 3) - paddingCount;
        byte[] output = new byte[decodedLength];
        int groupCount = (decodedLength / 3) * 3;
        int si = 0;
        int lineCounter = 0;
        int inputIndex = start;
        // Each pass packs four chars into a 24-bit value and writes its three bytes.
        while (si < groupCount) {
            inputIndex++;
            int second = inputIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = mapping[str.charAt(fourth)] << 18 | mapping[str.charAt(inputIndex)] << 12
                    | mapping[str.charAt(second)] << 6 | mapping[str.charAt(third)];
            int si2 = si + 1;
            output[si] = (byte) (value >> 16);
            int si3 = si2 + 1;
            output[si2] = (byte) (value >> 8);
            int si4 = si3 + 1;
            output[si3] = (byte) value;
            // After 19 groups (76 chars) the index jumps two extra chars to step over the CRLF.
            if (lineSeparators > 0 && ++lineCounter == 19) {
                inputIndex = fourth + 2;
                lineCounter = 0;
            } else {
                inputIndex = fourth;
            }
            si = si4;
        }
        // Leftover chars are packed 6 bits at a time from bit 18 down, and only the bytes still
        // needed are written from the high end.
        if (si < decodedLength) {
            int accumulator = 0;
            int shift = 0;
            while (inputIndex <= end - paddingCount) {
                accumulator |= mapping[str.charAt(inputIndex)] << (18 - shift * 6);
                shift++;
                inputIndex++;
            }
            int shiftAmount = 16;
            while (si < decodedLength) {
                output[si] = (byte) (accumulator >> shiftAmount);
                shiftAmount -= 8;
                si++;
            }
        }
        return output;
    }

    /**
     * Nulls are equal only to each other. The primitive == makes NaN unequal to itself and 0.0
     * equal to -0.0, unlike equalFloats.
     */
    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        return b != null && a.doubleValue() == b.doubleValue();
    }

    /**
     * Appends a comma-separated list such as "?,?,?" for count 3 onto whatever the builder holds;
     * zero or a negative count appends nothing.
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
     * Key and text are both UTF-8 encoded. The output comes from update(), and any failure returns
     * null rather than throwing.
     */
    public static byte[] rc4Encrypt(String key, String plainText) throws GeneralSecurityException, IOException {
        try {
            byte[] data = plainText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * True only for a non-empty string made entirely of '.'; ch plays no part in the result.
     */
    private static boolean isDotsOnly(char ch, String str) {
        if (str == null || str.length() == 0) return false;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') return false;
        }
        return true;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative amount shifts left, so
     * 0x41 by -1 becomes (byte) 0x82, that is -126. Right shifts keep the sign, so (byte) 0xF0 >>
     * 1 gives (byte) 0xF8.
     */
    private static byte[] shiftBytes(byte[] data, int amount) {
        for (int i = 0; i < data.length; i++) {
            if (amount < 0) {
                data[i] = (byte) (data[i] << (-amount));
            } else {
                data[i] = (byte) (data[i] >> amount);
            }
        }
        return data;
    }

    /**
     * Finds the first element whose runtime class is exactly cls; subclasses do not match and null
     * elements are skipped. Returns -1 when nothing matches or the array is null or empty.
     */
    public static int indexOfClass(Object[] array, Class cls) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int index = 0;
        for (Object item : array) {
            if (item != null && item.getClass().equals(cls)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * One factor scales both axes, keeping the aspect ratio: 1080x1920 to width 540 uses 0.5 and
     * gives 540x960. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap source, int targetWidth) {
        if (source == null) return null;
        int w = source.getWidth();
        int h = source.getHeight();
        float scale = (float) targetWidth / (float) w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
        if (!source.isRecycled()) source.recycle();
        return scaled;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f; nulls are equal only to each
     * other.
     */
    public static boolean equalFloats(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return b != null && Float.compare(a, b) == 0;
    }

    /**
     * Places b directly after a: lengths 3 and 2 give 5 bytes, with b starting at index 3.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }
}
