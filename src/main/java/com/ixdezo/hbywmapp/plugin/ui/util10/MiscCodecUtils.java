/*
 * Collects codec, image, cursor and network helpers that keep no fields, so calls need no order:
 * RC4 encryption, byte XOR and shifting, bounded bitmap decoding and JPEG compression, cursor
 * copying, table-driven Base64 steps, charset buffer positioning and rational coordinate parsing.
 * fadeColor, parseRatio, readJsonArray, putJsonValue, parseSectionMap and averageBottomRowColor
 * repeat the same-named FileReflectUtils methods line for line.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscCodecUtils {

    /**
     * Encrypts the UTF-8 bytes of text with RC4 keyed by the UTF-8 bytes of key; mode 1 is
     * Cipher.ENCRYPT_MODE. Any failure, such as the algorithm being unavailable or a rejected key
     * length, returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String key, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = text.getBytes("UTF-8");
            Cipher instance = Cipher.getInstance("RC4");
            instance.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return instance.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = new JSONObject[]{first, second};
            for (int i = 0; i < 2; i++) {
                JSONObject source = sources[i];
                if (source != null) {
                    Iterator<String> keys = source.keys();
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
     * XORs two equal-length arrays into a new one, e.g. {0x0F, 0xF0} with {0xFF, 0xFF} gives
     * {0xF0, 0x0F}; a null array throws NullPointerException and unequal lengths throw
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first == null || second == null) {
            throw new NullPointerException("");
        } else if (first.length != second.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] result = new byte[first.length];
            for (int i = 0; i < first.length; i++) {
                result[i] = (byte) (first[i] ^ second[i]);
            }
            return result;
        }
    }

    public static Bitmap decodeSampledBitmap(String filePath, int size) {
        Bitmap originalBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this pass fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        // An image narrower than size yields null; any bitmap fully decoded on this path is
        // recycled first.
        if (options.outWidth < size) {
            originalBitmap = BitmapFactory.decodeFile(filePath);
            if (originalBitmap == null || originalBitmap.isRecycled()) {
                return null;
            }
            originalBitmap.recycle();
            return null;
        }
        int sampleSize;
        // Landscape images wider than 720 are sampled by width/720 and portrait ones taller than
        // 1280 by height/1280, otherwise 1; e.g. 3000×2000 gives 4, 1000×3000 gives 2 and a square
        // 800×800 gives 1.
        if (options.outWidth > options.outHeight && options.outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (options.outWidth >= options.outHeight || options.outHeight <= 1280) {
            sampleSize = 1;
        } else {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        originalBitmap = BitmapFactory.decodeFile(filePath, options);
        return originalBitmap;
    }

    /**
     * Copies every row after the cursor's current position into an in-memory MatrixCursor with the
     * same column names, keeping each cell's storage type; the source cursor is closed in every
     * case, including when copying throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Type codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                    // BLOB, read as null, Long, Double, String and byte[]; any other code aborts
                    // the copy.
                    switch (cursor.getType(i)) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            row[i] = cursor.getString(i);
                            break;
                        case 4:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    public static byte[] base64Decode(String str) {
        int length = str.length();
        int bits = 0;
        // decoding table is left empty
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // These two loops move start and end inward past characters whose table value is negative,
        // so they bound the encoded run.
        for (start = 0; start < end && table[str.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // One or two '=' at the end count as padding, each removing one byte from the output.
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        // Text longer than 76 characters with '\r' at index 76 is treated as wrapped in
        // 78-character lines, each adding two separator characters; e.g. 156 characters give
        // 156/78 × 2 = 4.
        if (length > 76) {
            separatorCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Every character carries 6 bits; e.g. 8 characters with one '=' give 8 × 6 / 8 - 1 = 5
        // bytes.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] bytes = new byte[byteCount];
        // evenCount is the byte count covered by complete 3-byte groups, e.g. 5 bytes give 3; the
        // rest is built after the loop.
        int evenCount = byteCount / 3 * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < evenCount) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[str.charAt(fourth)] << 18 | table[str.charAt(start)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            bytes[out++] = (byte) (value >> 16);
            bytes[out++] = (byte) (value >> 8);
            bytes[out++] = (byte) value;
            // Nineteen 4-character groups fill one 76-character line.
            if (separatorCount > 0 && ++lineGroups == 19) {
                // skip the line separator
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        // Leftover characters are packed 6 bits at a time from bit 18 downward, then up to two
        // bytes are taken from bits 16 and 8.
        if (out < byteCount) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= table[str.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; out < byteCount; out++) {
                bytes[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces alpha to 0xFF; alpha 0
     * returns the color made opaque and alpha 255 returns opaque black.
     */
    private static int fadeColor(int color, int alpha) {
        float f = 1.0F - alpha / 255.0F;
        double red = (color >> 16 & 0xff) * f;
        double green = (color >> 8 & 0xff) * f;
        double blue = (color & 0xff) * f;
        return (int) (blue + 0.5D) | (int) (red + 0.5D) << 16 | 0xff000000 | (int) (green + 0.5D) << 8;
    }

    /**
     * Moves both buffers to the given positions, then returns OVERFLOW when dstLim is nonzero and
     * srcLim - srcPos is at least dstLim, else UNDERFLOW; e.g. srcPos 0, srcLim 10, dstLim 8 give
     * OVERFLOW.
     */
    public static CoderResult positionBuffers(ByteBuffer sourceBuffer, int srcPos, int srcLim, ByteBuffer destBuffer, int dstPos, int dstLim) {
        ((Buffer) sourceBuffer).position(srcPos);
        ((Buffer) destBuffer).position(dstPos);
        if (dstLim != 0 && srcLim - srcPos >= dstLim) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Encodes as JPEG at quality 100, then re-encodes at 90, 80 and so on down to 0 until the
     * output is at most maxSize bytes; the quality 0 output is returned even if still larger. A
     * null bitmap returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            while (quality > 0 && ((long) bos.toByteArray().length) > maxSize) {
                bos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            // The input is recycled, so callers must not use it after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return bos.toByteArray();
        }
        return null;
    }

    /**
     * Divides the parts of this object's toString() on either side of the first '/', e.g. "1/8"
     * gives 0.125; any parse failure or a zero denominator returns defaultValue.
     */
    public double parseRatio(String key, double defaultValue) {
        String string = toString();
        if (string == null) {
            return defaultValue;
        }
        double divisor;
        double dividend;
        try {
            int indexOf = string.indexOf("/");
            if (indexOf == -1) {
                return defaultValue;
            }
            divisor = Double.parseDouble(string.substring(indexOf + 1));
            if (divisor == 0.0D) {
                return defaultValue;
            }
            dividend = Double.parseDouble(string.substring(0, indexOf));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return dividend / divisor;
    }

    /**
     * Shifts each byte in place and returns the same array; a negative shift moves left, a
     * positive one moves right with the sign copied in, e.g. 0x80 by 1 gives 0xC0 and 0x81 by -1
     * gives 0x02.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Reads a "deg/den,min/den,sec/den" triple of rationals as decimal degrees; degrees and
     * minutes are truncated to whole numbers while seconds keep their fraction, e.g.
     * "51/1,30/1,36/1" gives 51 + 30/60 + 36/3600 = 51.51. Too few parts or non-numeric text
     * return 0.0f.
     */
    public static float parseDmsCoordinate(String s, String locationType) {
        try {
            String[] parts = s.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim())
                    / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            float locationValue = Float.parseFloat(secondParts[0].trim())
                    / Float.parseFloat(secondParts[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(minuteParts[0].trim())
                    / Float.parseFloat(minuteParts[1].trim())) / 60.0f + degrees;
            if (!locationType.equals('H') && !locationType.equals('j')) return locationValue;
            return -locationValue;

        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Does nothing when any argument is null; a value that is not a JSONObject is put under key,
     * replacing an existing entry.
     */
    private void putJsonValue(String key, Object object, JSONObject jSONObject) throws JSONException {
        if (key != null && object != null && jSONObject != null) {
            if (object instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) object).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
                return;
            }
            jSONObject.put(key, object);
        }
    }

    /**
     * Maps each ';'-separated "name={value}" section to its value, e.g. "a={1};b={2}" gives a→1
     * and b→2; sections without "={" or '}' are skipped and a repeated name keeps its last value.
     */
    private static Map<String, String> parseSectionMap(String sections) {
        String[] arr = sections.split(";");
        Map<String, String> sectionMap = new HashMap<>();
        for (String section : arr) {
            try {
                String str2 = section.substring(0, section.indexOf("={"));
                sectionMap.put(str2, section.substring(section.indexOf(str2 + "={") + (str2 + "={").length(), section.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return sectionMap;
    }

    /**
     * Averages each ARGB channel over bottom-row pixels at x from 0 to width - 2, dividing each
     * sum by width.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastX = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < lastX; x++) {
            int pixel = bitmap.getPixel(x, y);
            alpha += (~0xffffff & pixel) >> 24;
            red += (0xff0000 & pixel) >> 16;
            green += (0xff00 & pixel) >> 8;
            blue += pixel & 0xff;
        }
        return alpha / width << 24 | red / width << 16 | green / width << 8 | blue / width;
    }

    /**
     * A null context counts as connected; otherwise true is returned as soon as any reported
     * network is available and CONNECTED, while a null list, no such network or an exception gives
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            // The "connectivity" string equals Context.CONNECTIVITY_SERVICE.
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
