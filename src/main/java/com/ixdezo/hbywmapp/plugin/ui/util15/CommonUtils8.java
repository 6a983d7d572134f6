/*
 * Static, stateless helpers: UTF-8 continuation checks on a ByteBuffer, DES encryption and Base64
 * conversion, hex parsing, colour blending and averaging, cursor copying, bitmap decoding, JSON
 * and span building, and key/value parsing. None of the methods calls another, so no call order is
 * required. copyCursor is the one method that takes ownership of its argument and closes it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class CommonUtils8 {

    /**
     * Reads up to expectedLength - 1 bytes from the buffer's current position and checks that each
     * has the UTF-8 continuation form 10xxxxxx. The first byte that fails ends the sequence. For
     * example, with expectedLength 3 and a byte 0x41, i is 1 and the result is malformed of length
     * 1, although the position has already moved past 0x41. If too few bytes remain,
     * BufferUnderflowException is thrown.
     */
    public static CoderResult malformedContinuation(ByteBuffer buf, int expectedLength){
        for(int i = 1; i < expectedLength; i++) {
            int b = buf.get();
            if ((b & 192) != 128)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(expectedLength);
    }

    /**
     * Builds a DES key from the first 8 bytes of secret; DESKeySpec throws InvalidKeyException if
     * there are fewer. It encrypts the bytes of the first argument in ECB mode with zero-byte
     * padding and returns standard Base64. A provider named "BC" must be registered, or
     * NoSuchProviderException is thrown. Both strings become bytes in the platform default
     * charset.
     */
    public static String encryptDes(String decrypt, String secret) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,  NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(secret.getBytes()));
        byte[] clearText = decrypt.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(clearText));
    }

    // Scales each color channel by (1 - alpha / 255) and returns a fully opaque color.
    private static int blendColor(int color, int alpha) {
        // For example, colour 0xFF8040 with alpha 128 gives tv ≈ 0.498 and channels 127, 64 and
        // 32, which is 0xFF7F4020. The +0.5 rounds each channel to nearest, alpha 0 keeps the
        // channels and alpha 255 yields opaque black.
        float tv = 1.0F - alpha / 255.0F;
        int red = (int)((color >> 16 & 255) * tv + 0.5D);
        int green = (int)((color >> 8 & 255) * tv + 0.5D);
        int blue = (int)((color & 255) * tv + 0.5D);
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    // Only takes and releases the lock on Double.class.
    private static void lockByLength(int[] group, Object[] args, int type) {
        // Groups whose length is neither 8 nor 4 take no lock.
        if (group.length == 8) {
            synchronized(Double.class) {
            }
        } else if (group.length == 4) {
            synchronized(Double.class) {
            }
        }
    }
    /**
     * "a={1};b={2}" gives a=1 and b=2, and the value runs to the block's last '}'. Blocks that
     * make substring throw are skipped, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyBlockMap(String blocksStr) {
        String[] blocksSingle = blocksStr.split(";");
        Map<String, String> keyTypeMap = new HashMap();
        for(String block : blocksSingle) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                keyTypeMap.put(key, value);
            } catch(Exception ignore) {}
        }
        return keyTypeMap;
    }
    /**
     * Alternating key and value entries. Empty or odd-length arrays return the immutable empty
     * map, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] pairs) {
        int len = pairs.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len%2 != 0){
            return Collections.emptyMap();
        } else {
            Map<Object,Object> map = new HashMap<>(len*2/3+1);
            Object key = null;
            for (int i = 0; i < len; i++) {
                try {
                    if (i % 2 == 0) {
                        key = pairs[i];
                    } else {
                        map.put(key, pairs[i]);
                    }
                } catch (Throwable ignore) {
                }
            }
            return map;
        }
    }

    // flag 1 encodes str to Base64, flag 2 decodes Base64 str
    public static String convertBase64(String str, String encode, int flag) {
        // The flag is checked first, so an invalid flag throws even when str is null.
        if (flag != 1 && flag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            // Null or empty input, an empty result, and any failure such as invalid Base64 all
            // return "" instead of throwing.
            if (str == null || str.length() == 0) {
                return "";
            } else {
                try {
                    byte[] strBytes = null;
                    if (flag == 1) {
                        // Both the input text and the decoded text use the platform default
                        // charset.
                        strBytes = str.getBytes();
                    } else if (flag == 2) {
                        strBytes = decoder.decode(str.getBytes());
                    }
                    if (strBytes == null || strBytes.length == 0) {
                        return "";
                    }
                    if (flag == 1) {
                        return encoder.encodeToString(strBytes);
                    } else if (flag == 2) {
                        return new String(strBytes);
                    }
                } catch (Throwable e) {
                    return "";
                }

                return null;
            }
        }
    }
    /**
     * Copies rows from the cursor's current position onward into an in-memory MatrixCursor,
     * preserving each cell's type, so a fresh cursor is copied whole. The caller owns the returned
     * cursor and must close it.
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            String[] cols = c.getColumnNames();
            MatrixCursor c2 = new MatrixCursor(cols, c.getCount());
            while (c.moveToNext()) {
                Object[] cells = new Object[c.getColumnCount()];
                for (int i=0; i < c.getColumnCount(); i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            cells[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            cells[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            cells[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            cells[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            cells[i] = c.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy, and the finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                c2.addRow(cells);
            }
            return c2;
        } finally {
            // The source is closed on every path, including a failure part-way through the copy.
            c.close();
        }
    }
    public static Bitmap decodeScaledBitmap(Intent imgIntent, int maxLen) {
        // Intent data that is null returns null.
        if (imgIntent.getData() == null) {
            return null;
        }

        String photoFilePath = "";

        if (TextUtils.isEmpty(photoFilePath)) {
            return null;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFilePath, opts);
        opts.inJustDecodeBounds = false;

        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;

        if (imgWidth < maxLen) {
            Bitmap photoBmp = BitmapFactory.decodeFile(photoFilePath);
            if (photoBmp != null && !photoBmp.isRecycled()) {
                photoBmp.recycle();
            }

            return null;
        }

        // Uses the same subsampling as the bounds-based decoding elsewhere. For example, a
        // 1000x3000 portrait gives 3000 / 1280 = 2.
        int scale;
        if (imgWidth > imgHeight && imgWidth > 720) {
            scale = opts.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            scale = opts.outHeight / 1280;
        } else {
            scale = 1;
        }

        opts.inSampleSize = scale > 0 ? scale : 1;

        return BitmapFactory.decodeFile(photoFilePath, opts);
    }

    /**
     * Averages each ARGB channel of the last row over the bitmap width with integer truncation,
     * then packs the four results into one int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();

        int averageColor = 0;

        int alpha = 0;
        int red = 0;
        int green = 0;	int blue = 0;

        int lowestRow = h-1;

        for(int i = 0; i < w-1; i++) {

            int color = bitmap.getPixel(i, lowestRow);

            alpha += (color & 0xFF000000) >> 24;
            red += 	 (color & 0x00FF0000) >> 16;
            green += (color & 0x0000FF00) >> 8;
            blue += (color & 0x000000FF);
        }

        averageColor = (alpha / w) 	<< 24
                | 		(red / w) 	<< 16
                | 		(green / w) << 8
                | 		(blue / w);

        return averageColor;
    }
    /**
     * Returns the exclusive end of [start, end) after dropping trailing tab, newline, form feed,
     * carriage return and space, so "ab  " with 0 and 4 gives 2. All-whitespace and empty ranges
     * give start. Other Unicode spaces are not trimmed.
     */
    public static int lastNonWhitespaceIndex(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }
    public static JSONObject mergeJson(JSONObject object1, JSONObject object2) {
        try {
            Iterator<String> iterator;
            JSONObject dst = new JSONObject();
            JSONObject[] array;
            int j = (array = new JSONObject[] { object1, object2 }).length;
            for (int i = 0; i < j; i++) {
                JSONObject src = array[i];
                // A null source is skipped, and any exception makes the method return null.
                if (src != null) {
                    iterator = src.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                    }
                }
            }
            return dst;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Returns true only for a non-empty string consisting solely of '.', and false for null or "".
     */
    private static boolean isAllDots(char ch, String key) {
        if (key == null || key.length() == 0) {
            return false;
        }
        for (int i = 0, len = key.length(); i < len; i++) {
            if (key.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    /**
     * Reads two hex digits per byte in either case, so "0aFF" gives {10, -1} because byteValue
     * wraps 255 to -1. An odd final character is ignored, and non-hex digits throw
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len2 = hexString.length() / 2;
        byte[] bs = new byte[len2];
        for (int i = 0; i < bs.length; i++) {
            int j = i * 2;
            bs[i] = Integer.valueOf(hexString.substring(j, j + 2), 16).byteValue();
        }
        return bs;
    }
    public static SpannableString styleSpannable(String text, int start, Context appCtx) {
        SparseArray<Object> mColorArray = new SparseArray<>();
        SpannableString span = new SpannableString(text);
        int item_len = 10;
        // A start of -1 is treated as 0.
        if (start == -1) start = 0;
        // Spans are set only when at least 10 characters exist from start. They split start to
        // start+10 into segments of 2, 1, 2, 1, 2, 1 and 1 characters, and shorter text is
        // returned without spans.
        if (span.length() >= (start + item_len)) {
            span.setSpan(mColorArray.get(start), start + 0, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(mColorArray.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(mColorArray.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(mColorArray.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(mColorArray.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(mColorArray.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(mColorArray.get(start), start + 9, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
