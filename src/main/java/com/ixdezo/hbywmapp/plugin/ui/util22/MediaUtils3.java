/*
 * Static helpers with no shared fields and no calls between them, grouped by what they handle:
 * JPEG compression, scaling and sampled decoding of bitmaps; copying a cursor into memory; Base64
 * decoding and DES encryption with Base64 output; parsing key/value text; colour arithmetic;
 * reading JSON from a Parcel. Each method works only on its arguments, so they can be called in
 * any order. Several bitmap helpers recycle the bitmap they are given, so callers must use only
 * the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MediaUtils3 {

    /**
     * Treats even indices as keys and the following odd index as their value, so ["a", 1, "b", 2]
     * gives {a=1, b=2}; an empty or odd-length array gives an immutable empty map, and a repeated
     * key keeps its last value.
     */
    public static <T, S> Map<Object, Object> pairsToMap(Object[] array) {

        int length = array.length;
        if (length == 0)
            return Collections.emptyMap();

        if (length % 2 != 0)
            return Collections.emptyMap();

        // Capacity is length*2/3+1, e.g. 3 for four elements; the map still grows as needed.
        Map<Object, Object> map = new HashMap(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                Object value = array[i];
                if (i % 2 == 0) {
                    key = value;
                } else {
                    map.put(key, value);
                }
            } catch (Throwable t) {
            }
        }

        return map;
    }

    /**
     * Returns null for a null bitmap; otherwise the result may still exceed maxSize, because
     * quality stops falling at 0.
     */
    public static byte[] compressBitmapToMaxBytes(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }

        //put data in ByteArray
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //not compress
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

        //check compress data
        while (quality > 0 && bos.toByteArray().length > maxSize) {
            bos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        //recycle
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        //return
        return bos.toByteArray();
    }

    /**
     * Reads the rest of the source from its current position into an in-memory MatrixCursor with
     * the same columns, then closes the source.
     */
    public static Cursor copyCursor(Cursor other) {
        MatrixCursor cursor;
        try {
            String[] colulmns = other.getColumnNames();
            cursor = new MatrixCursor(colulmns, other.getCount());
            while (other.moveToNext()) {
                Object[] link = new Object[other.getColumnCount()];
                for (int i = 0; i < other.getColumnCount(); i++) {
                    // Values keep their stored type: integers become Long, floats Double, blobs
                    // byte[]; an unknown type throws IllegalStateException.
                    switch (other.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            link[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            link[i] = other.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            link[i] = other.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            link[i] = other.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            link[i] = other.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursor.addRow(link);
            }
        } finally {
            // Runs on success and on failure, so the source cursor is closed even when copying
            // throws.
            other.close();
        }
        return cursor;
    }

    public static SpannableString applySpans(String name, int location, Context context) {
        SparseArray array = new SparseArray<>();
        SpannableString spannable = new SpannableString(name);
        int start = location;
        // A location of -1 means start at index 0.
        if (location == -1) start = 0;
        // Spans are set only when the text has at least ten characters from start; shorter text is
        // returned without spans.
        if (spannable.length() >= start + 10) {
            // Seven back-to-back ranges relative to start cover [0,2), [2,3), [3,5), [5,6), [6,8),
            // [8,9) and [9,10).
            spannable.setSpan(array.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(array.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(array.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(array.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(array.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(array.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(array.get(start), start + 9, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }


    /**
     * Parses text such as "a={1};b={2}" into {a=1, b=2}; the HashMap does not keep input order,
     * and a later duplicate key overwrites an earlier one.
     */
    private static Map<String, String> parseKeyBlockMap(String map) {
        // Splitting on ';' means a value that itself holds ';' is cut into separate items.
        String array[] = map.split(";");
        Map<String, String> linkedHashMap = new HashMap<>();
        for (String item : array) {
            try {
                // The key is everything before the first "={"; an item lacking it makes indexOf
                // return -1, substring throw, and the item is skipped silently.
                String key = item.substring(0, item.indexOf("={"));
                // The value runs from just after "key={" to the last '}' of the item, so nested
                // braces stay inside the value.
                String value = item.substring(item.indexOf(key + "={") + (key + "={").length(), item.lastIndexOf("}"));
                linkedHashMap.put(key, value);
            } catch (Exception ex) {

            }
        }
        return linkedHashMap;
    }

    /**
     * Scales both axes by w/width to keep the aspect ratio, e.g. 1000x800 with w=500 uses 0.5 and
     * gives 500x400; returns null for a null bitmap.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int w) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scalingRatio = (float) w / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(scalingRatio, scalingRatio);
        // Passing true turns on bilinear filtering while the matrix is applied.
        Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source is recycled, so only the returned bitmap may be used afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbitmap;
    }

    public static byte[] decodeBase64(String base64) {
        int lastPadding;
        int[] base64DecoderTable = new int[0];

        int base64Size = base64.length();
        if (base64Size == 0) {
            return new byte[0];
        }

        // Trims from both ends every character whose table entry is negative, leaving startOffset
        // and endOffset on the first and last characters to decode.
        int startOffset = 0, endOffset = base64Size - 1;

        // determine start offset
        while (startOffset < endOffset && 0 > base64DecoderTable[0xFF & base64.charAt(startOffset)]) {
            startOffset++;
        }

        // determine end offset
        while (endOffset > 0 && 0 > base64DecoderTable[0xFF & base64.charAt(endOffset)]) {
            endOffset--;
        }

        // One or two trailing '=' set how many bytes the final group loses.
        if ('=' == base64.charAt(endOffset)) {
            if ('=' == base64.charAt(endOffset - 1)) {
                lastPadding = 2;
            } else {
                lastPadding = 1;
            }
        } else {
            lastPadding = 0;
        }

        int resultSize = endOffset - startOffset + 1;
        int resultModulus;
        // When character 76 is '\r', the input is taken to be split into 76-character lines ending
        // in CRLF, and two characters per 78 are removed from the count.
        if (base64Size > 76) {
            resultModulus = (base64.charAt(76) == '\r' ? resultSize / 78 : 0) << 1;
        } else {
            resultModulus = 0;
        }

        // Every character carries 6 bits, so bytes = chars*6/8 minus padding; "TWFu" gives 4*6>>3
        // = 3 bytes, and a four-character input ending in one '=' gives 2.
        int resultLen = (resultSize - resultModulus) * 6 >> 3;
        resultLen -= lastPadding;
        byte[] result = new byte[resultLen];

        int c0, c1, c2, c3;
        int resultOffset = 0;
        int maxResultOffset = resultLen / 3 * 3;
        int outLineCount = 0;
        // Decodes whole groups of four characters into three bytes through a 24-bit accumulator.
        while (resultOffset < maxResultOffset) {
            c0 = (base64DecoderTable[(int) base64.charAt(startOffset++)] << 18)
                    | (base64DecoderTable[(int) base64.charAt(startOffset++)] << 12)
                    | (base64DecoderTable[(int) base64.charAt(startOffset++)] << 6)
                    | base64DecoderTable[(int) base64.charAt(startOffset++)];
            result[resultOffset++] = (byte) (c0 >> 16);
            result[resultOffset++] = (byte) (c0 >> 8);
            result[resultOffset++] = (byte) (c0);

            // After 19 groups, which is 76 characters, the two line-break characters are skipped.
            if (resultModulus > 0 && ++outLineCount == 19) {
                outLineCount = 0;
                startOffset += 2;
            }
        }

        // The tail packs the remaining characters at shifts 18, 12, 6 and emits bytes from bit 16
        // down; for a final "TWE=" group, three characters are packed and two bytes produced.
        if (resultOffset < resultLen) {
            c0 = 0;
            for (int i = 0; startOffset <= endOffset - lastPadding; i++, startOffset++) {
                c0 |= base64DecoderTable[(int) base64.charAt(startOffset)] << (18 - i * 6);
            }

            for (int i = 16; resultOffset < resultLen; i -= 8) {
                result[resultOffset++] = (byte) (c0 >> i);
            }
        }
        return result;
    }


    /**
     * Returns null when the intent carries no data URI.
     */
    public static Bitmap loadSampledBitmapFromIntent(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }

        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        // Calculate inSampleSize
        int sourceWidth = options.outWidth, sourceHeight = options.outHeight;
        if (sourceWidth < minWidth) {
            bitmap = BitmapFactory.decodeFile(path);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            return null;
        }

        // 计算inSampleSize
        int inSampleSize = 1;
        if (sourceWidth > sourceHeight) {
            // 设定最终的大小
            if (sourceWidth > 720) {
                inSampleSize = options.outWidth / 720;
            }
        } else if (sourceWidth < sourceHeight) {
            if (sourceHeight > 1280) {
                inSampleSize = options.outHeight / 1280;
            }
        }
        // Same sampling rule as decodeSampledBitmapFromPath, clamped to at least 1.
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        final Bitmap decodedBitmap = BitmapFactory.decodeFile(path, options);
        return decodedBitmap;
    }


    /**
     * Uses a bounds-only pass to read the size, rejects images narrower than minWidth with null,
     * and otherwise decodes once with a sample size.
     */
    public static Bitmap decodeSampledBitmapFromPath(String path, int minWidth) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        // Calculate inSampleSize
        int sourceWidth = options.outWidth, sourceHeight = options.outHeight;
        // Too narrow: the full image is decoded and recycled at once, and null is returned.
        if (sourceWidth < minWidth) {
            bitmap = BitmapFactory.decodeFile(path);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            return null;
        }

        // 计算inSampleSize
        int inSampleSize = 1;
        // Landscape images are limited by width against 720 and portrait ones by height against
        // 1280; square images keep a sample size of 1.
        if (sourceWidth > sourceHeight) {
            // 设定最终的大小
            if (sourceWidth > 720) {
                // Integer division, e.g. width 3000 gives 3000/720 = 4; BitmapFactory rounds a
                // sample size that is not a power of two down to one.
                inSampleSize = options.outWidth / 720;
            }
        } else if (sourceWidth < sourceHeight) {
            if (sourceHeight > 1280) {
                inSampleSize = options.outHeight / 1280;
            }
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        final Bitmap decodedBitmap = BitmapFactory.decodeFile(path, options);
        return decodedBitmap;
    }


    public static boolean isBalancedParentheses(String s) {
        // An empty string or one whose first character is not '(' returns false.
        if (s.length() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
                if (ch != '(') return false;
            } else if (ch == '(') {
            } else if (ch == ')') {
                int lastCount = count - 1;
                if (lastCount == 0) {
                    if (i != s.length() - 1) {
                        return false;
                    }
                }
            }
            count++;
        }
        return count == 0;
    }


    /**
     * Encrypts the bytes of source in the platform default charset with DES in ECB mode, then
     * Base64-encodes the ciphertext.
     */
    public static String encryptDesBase64(String source, String key) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 key bytes and throws InvalidKeyException when the key has
        // fewer.
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(key.getBytes()));

        byte[] value = source.getBytes();
        // Zero-byte padding fills the input to a multiple of 8, so a 10-byte source gives 16
        // ciphertext bytes and 24 Base64 characters; NoSuchProviderException is thrown when no
        // "BC" provider is registered.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encrypted = cipher.doFinal(value);
        return Base64.getEncoder().encodeToString(encrypted);
    }


    /**
     * Moves both buffers to the given positions, then reports whether the remaining input reaches
     * maxInputSize.
     */
    public static CoderResult checkCoderOverflow(ByteBuffer in, int inP, int inEnd,
                                                 ByteBuffer out, int outP, int maxInputSize) {
        in.position(inP);
        out.position(outP);

        // A maxInputSize of 0 always yields UNDERFLOW; otherwise inP 10, inEnd 14 and max 8 leave
        // 4 < 8, so UNDERFLOW, while 8 or more gives OVERFLOW.
        if (maxInputSize == 0 || (inEnd - inP) < maxInputSize) {
            return CoderResult.UNDERFLOW;
        }

        return CoderResult.OVERFLOW;
    }

    /**
     * Joins with commas and no spaces, so [1, 2, 3] gives "1,2,3"; null gives null, an empty list
     * gives "", and a null element throws NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> array) {
        if (array == null) return null;
        int len = array.size();
        if (len == 0) return "";
        StringBuilder buf = new StringBuilder();
        for (int index = 0; index < len; index++) {
            buf.append(Integer.toString(array.get(index)));
            if (index < len - 1) buf.append(",");
        }
        return buf.toString();
    }


    /**
     * Return the average colour value along the bottom of a bitmap as an ARGB int.
     *
     * @param bitmap A bitmap object.
     * @return Returns the average colour value along the bottom of a bitmap as an ARGB int.
     * @throws NullPointerException     Thrown if the bitmap is null.
     */
    public static final int averageBottomRowColor(final Bitmap bitmap) {
        // Only the bottom row, at height-1, is read.
        final int y = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        final int max = width - 1;

        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;

        for (int x = 0; x < max; x++) {
            int color = bitmap.getPixel(x, y);
            a += (color & 0xFF000000) >> 24;
            r += (color & 0x00FF0000) >> 16;
            g += (color & 0x0000FF00) >> 8;
            b += (color & 0x000000FF);
        }

        // Calculate the average color.
        a /= width;
        r /= width;
        g /= width;
        b /= width;

        // Each averaged channel is shifted back into its byte of the ARGB int.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }


    /**
     * XORs the arrays byte by byte into a new array, e.g. 0x0F ^ 0xFF = 0xF0; null input throws
     * NullPointerException and unequal lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; ++i) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * Enters and leaves the Double.class monitor with an empty body only when data has length 8 or
     * 4; a null data array throws NullPointerException.
     */
    private static void synchronizedNoop(int[] data, Object[] value, int sz) {
        if (data.length == 8) {
            synchronized (Double.class) {
            }
        } else if (data.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 透明度 0-255
     *
     * @param color 没有透明度的颜色值
     * @param alpha 透明度0-255
     * @return 返回叠加黑色后的不透明颜色值
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        // The factor 1 - alpha/255 darkens towards black: alpha 0 keeps the colour and 255 gives
        // black.
        float alphaPercent = 1f - (alpha / 255f);
        double R = ((color >> 16) & 0xff) * alphaPercent;
        double G = ((color >> 8) & 0xff) * alphaPercent;
        double B = (color & 0xff) * alphaPercent;
        // Adding 0.5 rounds each channel; 0x808080 with alpha 128 scales 128 by about 0.498 to 64,
        // giving 0xFF404040, as the input alpha byte is dropped and the result forced opaque.
        return (((int) (R + 0.5)) << 16) | (((int) (G + 0.5)) << 8) | (((int) (B + 0.5))) | 0xFF000000;
    }

    /**
     * Reads one string from the parcel, which advances its position, and returns null when that
     * string is null, empty or not a valid JSON array.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String jsonStr = source.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }
}
