/*
 * Groups stateless static helpers that are independent of one another: they build spans over a
 * string, encrypt text with DES or RC4, decode Base64, load and scale bitmaps, average pixel
 * colours, transform byte arrays, produce charset CoderResults and copy database cursors. No
 * fields are shared, so the methods can be called in any order and from any thread. The bitmap
 * scaling helpers recycle the bitmap they are given, so a caller must use only the returned bitmap
 * afterwards. The copy helper closes the cursor it reads.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class DataUtils5 {
    public static SpannableString createSpannedText(String text, int offset, Context context) {

        SpannableString spannableString;
        SparseArray<Object> spans;

        spans = new SparseArray<Object>();
        spannableString = new SpannableString(text);

        if (offset == -1)
            offset = 0;

        // Spans are set only when at least ten characters follow the offset. That stretch is cut
        // into ranges of 2, 1, 2, 1, 2, 1 and 1 characters, so with offset 0 the ranges are 0-2,
        // 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10.
        if (spannableString.length() >= offset + 10) {
            spannableString.setSpan(spans.get(offset), offset, offset + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(offset), offset + 2, offset + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(offset), offset + 3, offset + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(offset), offset + 5, offset + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(offset), offset + 6, offset + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(offset), offset + 8, offset + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(offset), offset + 9, offset + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * The key bytes use the platform default charset, and DESKeySpec reads only the first 8 of
     * them. It throws InvalidKeyException when there are fewer than 8. ECB with zero-byte padding
     * fills the data with zeros up to a multiple of 8 bytes. The ciphertext is returned as
     * standard Base64 text, and the "BC" provider must be installed or getInstance throws
     * NoSuchProviderException.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey desKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));

        byte[] bytes = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, desKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    /**
     * An empty input returns an empty array before any lookup is done.
     */
    public static byte[] decodeBase64(String encoded) {
        int length = encoded.length();
        int tailBits = 0;
        int[] lookup = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int index;
        for (index = 0; index < end && lookup[encoded.charAt(index) & 0xff] < 0; index++) {
        }
        for (; end > 0 && lookup[encoded.charAt(end) & 0xff] < 0; end--) {
        }

        int padding;
        if (encoded.charAt(end) == '=') {
            if (encoded.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }

        // The output size counts every character between the first and last index the scans stop
        // at. With 8 Base64 characters and one '=', (8 * 6 >> 3) - 1 gives 5 bytes.
        int charCount = end - index + 1;
        int separators;
        if (length > 76) {
            // When the character at index 76 is a carriage return, the text is treated as lines of
            // 76 characters plus CRLF. Each 78 characters then hold 2 separator characters, which
            // are removed from the count.
            separators = (encoded.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }

        int outLength = ((charCount - separators) * 6 >> 3) - padding;
        byte[] bytes = new byte[outLength];
        // Whole 3-byte groups are filled in the loop below. The 1 or 2 bytes left over when
        // outLength is not a multiple of 3 are filled from the tail bits after it.
        int fullLength = outLength / 3 * 3;
        int outIndex = 0;
        int groupCount = 0;

        while (outIndex < fullLength) {
            index++;
            int second = index + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = lookup[encoded.charAt(fourth)] << 18 | lookup[encoded.charAt(index)] << 12
                    | lookup[encoded.charAt(second)] << 6 | lookup[encoded.charAt(third)];
            bytes[outIndex++] = (byte) (bits >> 16);
            bytes[outIndex++] = (byte) (bits >> 8);
            bytes[outIndex++] = (byte) bits;
            // skip the line separator after every 19 groups
            if (separators > 0 && ++groupCount == 19) {
                fourth += 2;
                groupCount = 0;
            }
            index = fourth;
        }

        if (outIndex < outLength) {
            int charIndex = 0;
            for (; index <= end - padding; index++) {
                tailBits |= lookup[encoded.charAt(index)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; outIndex < outLength; outIndex++) {
                bytes[outIndex] = (byte) (tailBits >> shift);
                shift -= 8;
            }
        }

        return bytes;
    }

    /**
     * Bounds are read first with inJustDecodeBounds, so no pixels are allocated until the sample
     * size is known. An image narrower than expectedWidth gives null.
     */
    public static Bitmap decodeSampledBitmap(String path, int expectedWidth) {
        Bitmap preRecycled;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        preRecycled = BitmapFactory.decodeFile(path, opt);
        opt.inJustDecodeBounds = false;
        int w = opt.outWidth;
        int h = opt.outHeight;
        if (w < expectedWidth) {
            preRecycled = BitmapFactory.decodeFile(path);
            if (preRecycled != null && !preRecycled.isRecycled()) {
                preRecycled.recycle();
            }
            return null;
        }
        int size = 1;
        // The sample size divides the longer side by its limit. A 2000x1000 image gives 2000/720 =
        // 2, and a 1000x3000 image gives 3000/1280 = 2. A square image, or one within limits,
        // stays at 1, and the check below keeps the size at least 1.
        if (w > h && w > 720) {
            size = (int) (opt.outWidth / 720);
        } else if (w < h && h > 1280) {
            size = (int) (opt.outHeight / 1280);
        }
        if (size <= 0) {
            size = 1;
        }
        opt.inSampleSize = size;
        preRecycled = BitmapFactory.decodeFile(path, opt);
        return preRecycled;
    }

    /**
     * Changes the array in place and returns that same array. A negative shift moves bits left and
     * drops those that leave the byte. A positive shift is arithmetic because the byte is widened
     * to a signed int first, so (byte) 0x80 shifted by 1 becomes (byte) 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; ++i) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << -shift);
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }

        return bytes;
    }

    /**
     * Sums the red, green, blue and alpha parts of pixels on the bottom row. Each sum is divided
     * by the bitmap width and the results are packed back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int a = 0;
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int r = 0, g = 0, b = 0;
        int pixel;
        for (int x = 0; x < width - 1; x++) {
            pixel = bitmap.getPixel(x, y);
            r += (pixel & 0xFF0000) >> 16;
            g += (pixel & 0xFF00) >> 8;
            b += (pixel & 0xFF);
            a += (pixel & (~0xFFFFFF)) >> 24;
        }
        return ((a / width) << 24) | ((r / width) << 16) | ((g / width) << 8) | (b / width);
    }

    public static Bitmap decodeFromIntent(Intent data, int expectedWidth) {
        Bitmap preRecycled;
        if (data.getData() == null)
            return null;
        final String dataPath = "";
        if (TextUtils.isEmpty(dataPath))
            return null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(dataPath, opt);
        opt.inJustDecodeBounds = false;
        int w = opt.outWidth;
        int h = opt.outHeight;
        if (w < expectedWidth) {
            preRecycled = BitmapFactory.decodeFile(dataPath);
            if (preRecycled != null && !preRecycled.isRecycled()) {
                preRecycled.recycle();
            }
            return null;
        }
        int size = 1;
        if (w > h && w > 720) {
            size = (int) (opt.outWidth / 720);
        } else if (w < h && h > 1280) {
            size = (int) (opt.outHeight / 1280);
        }
        if (size <= 0) {
            size = 1;
        }
        opt.inSampleSize = size;
        preRecycled = BitmapFactory.decodeFile(dataPath, opt);
        return preRecycled;
    }

    /**
     * Both scale ratios are computed and the larger one is kept, so the result covers both bounds
     * and may exceed one of them. A 100x200 source with bounds 50x50 gives ratios 0.5 and 0.25, so
     * it scales by 0.5 to 50x100. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap recycled, float maxWidth, float maxHeight) {
        if (recycled == null)
            return null;
        Bitmap bitmap = null;
        float f1 = (float) recycled.getWidth();
        float f2 = (float) recycled.getHeight();
        Matrix matrix = new Matrix();
        float f3 = maxWidth / f1;
        float f4 = maxHeight / f2;
        if (f4 > f3) {
            f3 = f4;
        }
        matrix.postScale(f3, f3);
        bitmap = Bitmap.createBitmap(recycled, 0, 0, (int) f1, (int) f2, matrix, true);
        if (!recycled.isRecycled()) {
            recycled.recycle();
        }

        return bitmap;
    }

    /**
     * Matches the exact runtime class only, so an instance of a subclass is not found. Null
     * entries are skipped. A null or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] objects, Class cls) {
        if (null != objects && 0 != objects.length) {
            int length = objects.length;

            for(int i = 0; i < length; ++i) {
                if (null != objects[i] && objects[i].getClass().equals(cls)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Splits on ';' and reads each entry as key={value}. The key is the text before the first
     * "={", and the value runs to the last '}'. For "a={1};b={2}" the result is a=1 and b=2. A
     * value containing ';' is cut at that point, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseBlockMap(String text) {
        String[] entries = text.split(";");
        Map<String, String> map = new HashMap<>();

        for (String entry : entries) {
            try {
                String key = entry.substring(0, entry.indexOf("={"));
                String prefix = key + "={";
                map.put(key, entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}")));
            } catch (Exception e) {
                // entries not in the "key={value}" form are skipped
            }
        }

        return map;
    }

    /**
     * Both buffers are moved to the given positions before the result is chosen. With positions 4
     * to 10 and limit 8, only 6 bytes remain, so the result is UNDERFLOW. A limit of 0 always
     * gives UNDERFLOW.
     */
    public static CoderResult encodeResult(ByteBuffer source, int sourcePosition, int sourceEnd, ByteBuffer target, int targetPosition, int limit) {
        ((Buffer) source).position(sourcePosition);
        ((Buffer) target).position(targetPosition);
        if (0 == limit || sourceEnd - sourcePosition < limit) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * Reads up to length - 1 bytes from the buffer's current position and moves it forward. Each
     * byte must match the UTF-8 continuation pattern 10xxxxxx (mask 0xC0 equal to 0x80). The
     * malformed length counts the lead byte plus the valid continuation bytes before the first bad
     * one. For length 3 with a bad second byte, the result is malformedForLength(1).
     */
    public static CoderResult malformedInput(ByteBuffer buffer, int length) {
        for(int i = 1; i < length; ++i) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    /**
     * Returns a new array, so neither input is changed. Null inputs throw NullPointerException,
     * and arrays of different lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (null != first && null != second) {
            if (first.length != second.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[first.length];

                for(int i = 0; i < first.length; ++i) {
                    result[i] = (byte) (first[i] ^ second[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * A new cipher is made on each call, so the keystream starts over and the same key and text
     * always give the same bytes. update on this stream cipher returns one output byte per UTF-8
     * input byte. Any Throwable raised inside makes the method return null.
     */
    public static byte[] rc4Update(String key, String data) throws GeneralSecurityException, IOException {
        byte[] dataBytes = null;
        try {
            dataBytes = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Keeps the aspect ratio by using one factor for both axes, so 400x300 scaled to width 200
     * uses 0.5 and gives 200x150. The source is recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null)
            return null;

        int width = source.getWidth();
        int height = source.getHeight();
        float scale = (float) targetWidth / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);

        if (!source.isRecycled()) {
            source.recycle();
        }
        return scaled;
    }

    /**
     * Copies rows from the cursor's current position onward using moveToNext, so a cursor that is
     * still before its first row is copied whole. The source is closed in finally even when the
     * copy fails, so the caller must not use it again.
     */
    public static Cursor copyCursor(Cursor source) {
        MatrixCursor copy;
        try {
            copy = new MatrixCursor(source.getColumnNames(), source.getCount());

            while(source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];

                for(int column = 0; column < source.getColumnCount(); ++column) {
                    int type = source.getType(column);
                    // The codes 0 to 4 are the Cursor FIELD_TYPE values for null, integer, float,
                    // string and blob. Integers are stored as Long and floats as Double. Any other
                    // code throws IllegalStateException, and the source is still closed.
                    if (type == 0) {
                        row[column] = null;
                    } else if (type == 1) {
                        row[column] = source.getLong(column);
                    } else if (type == 2) {
                        row[column] = source.getDouble(column);
                    } else if (type == 3) {
                        row[column] = source.getString(column);
                    } else {
                        if (type != 4) {
                            throw new IllegalStateException();
                        }

                        row[column] = source.getBlob(column);
                    }
                }

                copy.addRow(row);
            }
        } finally {
            source.close();
        }

        return copy;
    }
}
