/*
 * Static helpers for unrelated data chores: scaling a bitmap, matching a URL's host against a
 * list, turning hex text into bytes, skipping whitespace in a string, writing comma-separated ?
 * placeholders, copying a file into a directory and then deleting the source, reading a JSON array
 * from a Parcel, copying a Cursor into memory and darkening a color. The class holds no fields, so
 * calls never affect one another. Some helpers use up what they are given: the bitmap helper
 * recycles its input, the cursor helper always closes the source, and the file helper deletes the
 * source once the copy succeeds.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils {

    public static Bitmap resizeBitmap(Bitmap originalImage, int maxSize) {
        if (originalImage == null) {
            return null;
        }

        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        // Only the width sets the factor, and the same factor is applied to both axes, so the
        // aspect ratio is kept and maxSize limits the width alone. For example, 400x300 with
        // maxSize 200 gives 0.5 and a 200x150 result, while 100x300 with maxSize 200 scales up to
        // 200x600.
        final float SCROLL_RATIO = (float) maxSize / width;

        Matrix matrix = new Matrix();
        // 长和宽放大缩小的比例
        matrix.postScale(SCROLL_RATIO, SCROLL_RATIO);
        Bitmap bitmap = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, true);
        // The source is recycled after the copy is made, so callers must use only the returned
        // bitmap and not the one they passed in.
        if (!originalImage.isRecycled()) {
            originalImage.recycle();
        }
        return bitmap;

    }

    /**
     * With accurate set, an entry must equal the parsed host exactly; otherwise any entry that is
     * a substring of the host matches, so an entry equal to the last two labels of a three-label
     * host matches only in the non-accurate mode. Null or empty lists and URLs without a host give
     * false, and empty entries are skipped.
     */
    public static boolean isHostInList(String url, List<String> targetHosts, boolean accurate) {
        if (url == null || targetHosts == null || targetHosts.isEmpty()) {
            return false;
        }

        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String item : targetHosts) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (accurate) {
                if (TextUtils.equals(host, item)) {
                    return true;
                }
            } else {
                if (host.contains(item)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Reads two characters per byte in base 16 and narrows with byteValue, so "0aFF" gives {10,
     * -1}. An odd trailing character is ignored, a non-hex pair throws NumberFormatException and a
     * null string throws NullPointerException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] array = new byte[hexString.length() / 2];

        for(int i = 0; i < array.length; ++i) {
            array[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return array;
    }


    /**
     * Finds a public method of System, or else a method declared by System itself.
     * Superclasses are not searched.
     *
     * @param fieldName      The name of the method to fetch.
     * @param parameterTypes The parameter types of the method.
     * @return the method.
     * @throws NoSuchMethodException if no such method exists.
     */
    private Method findDeclaredMethod(String fieldName,  Class[] parameterTypes) throws NoSuchMethodException {
        Class cursor = System.class;
        try {
            // getMethod() returns the object that
            // represents the public method, and throws a
            // NoSuchMethodException if the matching method is not found.
            Method ret = cursor.getMethod(fieldName, parameterTypes);
            return ret;
        } catch (NoSuchMethodException ignored) {
        }
        try {
            Method ret = cursor.getDeclaredMethod(fieldName, parameterTypes);
            return ret;
        } catch (NoSuchMethodException e) {
        }
        throw new NoSuchMethodException();
    }

    public static byte[] base64Decode(String base64) {
        int length = base64.length();
        int bits = 0;
        // The lookup table is empty, so any lookup throws ArrayIndexOutOfBoundsException.
        int[] fromBase64 = new int[0];
        // Empty input returns an empty array before the table is consulted.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Skip characters at both ends that are not in the table.
        for (start = 0; start < end && fromBase64[base64.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && fromBase64[base64.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        if (base64.charAt(end) == '=') {
            if (base64.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        if (length > 76) {
            separatorCount = (base64.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        int len = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] out = new byte[len];
        int evenLen = len / 3 * 3;
        int outPos = 0;
        int lineCount = 0;
        while (outPos < evenLen) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int triple = fromBase64[base64.charAt(fourth)] << 18 | fromBase64[base64.charAt(start)] << 12
                    | fromBase64[base64.charAt(second)] << 6 | fromBase64[base64.charAt(third)];
            out[outPos++] = (byte) (triple >> 16);
            out[outPos++] = (byte) (triple >> 8);
            out[outPos++] = (byte) triple;
            if (separatorCount > 0 && ++lineCount == 19) {
                fourth += 2;
                start = fourth;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }
        if (outPos < len) {
            int shiftIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= fromBase64[base64.charAt(start)] << (18 - shiftIndex * 6);
                shiftIndex++;
            }
            int shift = 16;
            for (; outPos < len; outPos++) {
                out[outPos] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    /**
     * Advances p past tab, newline, form feed, carriage return and space, stopping at the first
     * other character or at l, and returns the new index. For "  x" with p 0 and l 3 it returns 2;
     * when p is already at or past l it returns p unchanged.
     */
    public static int skipWhitespace(String input, int p, int l) {
        final char SPACE = ' ';
        final char FORM_FEED = '\f';
        final char TAB = '\t';
        final char ENTER = '\r';
        final char NEW_LINE = '\n';
        while (p < l) {
            char t = input.charAt(p);
            if (t == TAB || t == NEW_LINE || t == FORM_FEED || t == ENTER || t == SPACE) {
                ++p;
            } else {
                break;
            }
        }
        return p;
    }

    /**
     * Builds spannable string.
     *
     */
    public static SpannableString buildSpannedText(String text, int px, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString spannedText = new SpannableString(text);
        // A px of -1 means start at index 0; any other value is used as the start offset as given.
        // The text must hold at least ten characters from there, or it is returned with no spans.
        int start = px == -1 ? 0 : px;
        final int RANGE = 10;
        if (spannedText.length() >= start + RANGE) {
            // The ten characters from start are cut into seven adjacent ranges of lengths 2, 1, 2,
            // 1, 2, 1, 1; with start 0 these are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and
            // [9,10).
            spannedText.setSpan(spans.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spans.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spans.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spans.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spans.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spans.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spans.get(start), start + 9, start + RANGE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannedText;
    }

    /**
     * Writes count question marks separated by commas with no trailing comma, so 3 appends "?,?,?"
     * and a count of 0 or less appends nothing.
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
     * Byte operation
     */
    private static byte[] shiftBytes(byte[] x, int n) {
        // Each element is changed in place and the same array is returned. A negative n shifts
        // left by -n, a positive n shifts right and zero leaves the bytes as they are. Each byte
        // is widened to int, shifted and narrowed back, so a right shift keeps the sign ((byte)
        // 0x80 >> 1 is 0xC0, or -64) and a left shift drops the high bits (0x81 << 1 becomes
        // 0x02).
        for (int i = 0; i < x.length; i++) {
            if (n < 0) {
                x[i] <<= -n;
            } else {
                x[i] >>= n;
            }
        }
        return x;
    }

    /**
     * Copies source through FileChannel.transferTo into a file of the same name inside targetDir,
     * then deletes the source. Opening the FileOutputStream creates the target or truncates an
     * existing one, so a file of that name is overwritten.
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        File newFile = new File(targetDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            // A Throwable from opening, copying or deleting is caught below; the channels are
            // closed and the method returns normally, so only a failing close reaches the caller
            // as an IOException.
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable throwable) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Checks the mode (1 or 2) and returns "": the conversion steps are given null,
     * and the resulting exception is swallowed.
     */
    public static String base64Convert(String input, String errorHint, int mode) {
        // The mode is checked before the input, so a mode other than 1 or 2 throws even for null
        // or empty input.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] inputByte;
        if (input == null || input.length() == 0) {
            return "";
        }
        try {
            if (mode == 1) {
                inputByte = input.getBytes();
            } else if (mode == 2) {
                // Text that is not valid Base64 makes decode throw IllegalArgumentException, which
                // the catch below turns into an empty string.
                inputByte = decoder.decode(input.getBytes());
            } else {
                inputByte = null;
            }
            if (inputByte == null || inputByte.length == 0) {
                return "";
            }

            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable throwable) {
        }
        return "";
    }

    public static JSONArray readJsonArray(Parcel in) {
        // One string is read from the parcel whatever its content, so the parcel's read position
        // moves on even when null is returned. A null or empty string and text that is not a JSON
        // array all give null.
        String jsonArrayString = in.readString();
        if (TextUtils.isEmpty(jsonArrayString)) {
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray(jsonArrayString);
            return jsonArray;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * True only for non-empty text made wholly of '.' characters: "..." gives true, while "" and
     * ".a" give false.
     */
    private static boolean isAllDots(char ch, String text) {
        if ((text == null) || (text.length() == 0)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies every remaining row of c into an in-memory MatrixCursor with the same column names,
     * and closes c in all cases, including when a copy step throws. Rows are read with moveToNext,
     * so a fresh cursor positioned before its first row is copied whole, while one already moved
     * on is copied from its next row. The caller owns the returned cursor.
     */
    public static Cursor copyCursor(Cursor c) {
        MatrixCursor newCursor = null;
        try {
            // getCount is only a capacity hint for the matrix; it does not limit how many rows are
            // added.
            newCursor = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] data = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    int type = c.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            data[i] = null;
                            break;
                        // Integers are kept as Long and floats as Double, so readers of the copy
                        // see the widest numeric types; blobs keep the array returned by getBlob.
                        case Cursor.FIELD_TYPE_INTEGER:
                            data[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            data[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            data[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            data[i] = c.getBlob(i);
                            break;
                        default:
                            // A type code outside the five handled ones aborts the copy, and the
                            // finally block still closes c.
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(data);
            }

        } finally {
            c.close();
        }

        return newCursor;
    }

    /**
     * Scales each color channel by 1 - alpha/255 with rounding and makes the result fully opaque,
     * dropping the input's alpha. With alpha 51 the ratio is 0.8, so red 255 becomes 204 (204.5
     * truncated), green 64 becomes 51 and blue 32 becomes 26, giving 0xFFCC331A. Alpha 0 keeps the
     * channels and alpha 255 gives opaque black.
     */
    private static int blendColorAlpha(int colorToAlphaify, int alpha) {
        float ratio = 1 - (alpha / 255.0f);
        int finalRed = (int) ((((colorToAlphaify >> 16) & 0xFF) * ratio + 0.5));
        int finalGreen = (int) ((((colorToAlphaify >> 8) & 0xFF) * ratio + 0.5));
        int finalBlue = (int) (((colorToAlphaify & 0xFF) * ratio + 0.5));
        int finalArgb = 0xFF << 24 | finalRed << 16 | finalBlue | finalGreen << 8;
        return finalArgb;
    }


}
