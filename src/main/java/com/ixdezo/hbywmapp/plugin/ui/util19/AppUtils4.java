/*
 * Static helpers with no shared state, each working only on its arguments: DES encryption to
 * Base64, hex and Base64 byte decoding, bitmap colour averaging, scaled decoding and size-bounded
 * JPEG compression, copying a database cursor into memory, building SQL bind markers, whitespace
 * scanning within a range, and a network connectivity check. Some methods recycle or close the
 * objects they are given, so callers must not reuse those afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class AppUtils4 {
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] <<= -shift;
            } else {
                data[i] >>= shift;
            }
        }
        return data;
    }
    /**
     * DESKeySpec takes the first eight bytes of the key string in the platform default charset and
     * throws InvalidKeyException if there are fewer. The cipher runs in ECB mode with zero-byte
     * padding from the provider named "BC", which must be registered or NoSuchProviderException is
     * thrown. The ciphertext is returned as standard Base64.
     */
    public static String encryptDes(String message, String secretKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey key = factory.generateSecret(new DESKeySpec(secretKey.getBytes()));

        byte[] messageBytes = message.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encoded = cipher.doFinal(messageBytes);

        return Base64.getEncoder().encodeToString(encoded);
    }
    /**
     * Sums each ARGB channel across the last pixel row, despite the name topRow, then divides by
     * the width. Integer division truncates, so red values 10, 10 and 11 across three pixels
     * average to 31 / 3 = 10.
     */
    public static final int getAverageBottomRowColor(Bitmap bm) {
        int width = bm.getWidth();
        int topRow = bm.getHeight() - 1;
        int pixel = 0x00;
        int alpha = 0x00;
        int red = 00;
        int green = 0x00;
        int blue = 00;
        for (int i = 0; i < width; i++) {
            pixel = bm.getPixel(i, topRow);
            alpha += (pixel & 0xFF000000) >> 24;
            red += (pixel & 0x00FF0000) >> 16;
            green += (pixel & 0x0000FF00) >> 8;
            blue += (pixel & 0x000000FF);
        }
        return ((alpha / width) << 24 | ((red / width) << 16) | ((green / width) << 8) | blue / width);
    }
    public static boolean isBalancedParentheses(String input) {
        int leftParenCount = 0;
        int rightParenCount = 0;
        if (input.length() == 0) {
            return false;
        } else {
            for (int i = 0; i < input.length(); i++) {
                char c = input.charAt(i);
                if (i == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else {
                    if(c == ')') {
                        if(leftParenCount - 1 == 0) {
                            if(i != input.length() - 1) {
                                return false;
                            }
                        }
                    }
                }
                leftParenCount++;
            }
            return leftParenCount == rightParenCount;
        }
    }
    /**
     * Reads two hex digits per byte and ignores a trailing odd digit. Integer.valueOf yields 0 to
     * 255 and byteValue wraps values above 127, so "0aff" becomes {10, -1}. A non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String input) {
        int chLen = input.length() / 2;
        byte[] arrB = new byte[chLen];
        for (int i = 0; i < chLen; i++) {
            int begin = i * 2;
            int end = begin + 2;
            arrB[i] = Integer.valueOf(input.substring(begin, end),
                    16).byteValue();
        }
        return arrB;
    }
    private static void lockNoop(int[] lockObj, Object[] arr, int i) {
        if (lockObj.length == 8) {
            synchronized (Double.class) {
            }
        } else if (lockObj.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    /**
     * Scans the half-open range [pos, limit) for the first character outside space, newline, form
     * feed, carriage return and tab. The continue inside the switch advances the for loop, and any
     * other character falls through to the return. For "  ab" with pos 0 and limit 4 the result is
     * 2. An all-whitespace range returns limit.
     */
    public static int firstNonWhitespaceIndex(String string, int pos, int limit) {
        for (int i = pos; i < limit; ++i) {
            switch (string.charAt(i)) {
                case ' ':
                case '\n':
                case '\f':
                case '\r':
                case '\t':
                    continue;
            }
            return i;
        }
        return limit;
    }
    /**
     * Matches on the exact runtime class, so subclasses of cls do not match, and null elements are
     * skipped. Returns -1 for a null or empty array or when nothing matches.
     */
    public static int indexOfClass(Object[] obj, Class cls) {
        if (obj == null || obj.length == 0) return -1;
        int i = 0;
        for (int n = obj.length; i < n; i++) {
            if (obj[i] != null && obj[i].getClass().equals(cls)) return i;
        }
        return -1;
    }

    /**
     * Walks backwards from limit - 1 and returns one past the last non-whitespace character, an
     * exclusive end index. For "ab  " with pos 0 and limit 4 it returns 2. An all-whitespace range
     * returns pos.
     */
    public static int lastNonWhitespaceIndex(String string, int pos, int limit) {
        for (int i = limit - 1; i >= pos; i--) {
            switch (string.charAt(i)) {
                case ' ':
                case '\n':
                case '\f':
                case '\r':
                case '\t':
                    continue;
            }
            return i + 1;
        }
        return pos;
    }

    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject resultObj = new JSONObject();
            JSONObject[] objs = new JSONObject[]{obj1, obj2};
            for (final JSONObject obj : objs) {
                if (obj == null) {
                    continue;
                }
                final Iterator<String> it = obj.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return resultObj;
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * The first decode sets only outWidth and outHeight and allocates no pixels, so the size can
     * be checked before memory is spent. If the file cannot be decoded, outWidth is -1, so any
     * non-negative minimum width leads to null.
     */
    public static Bitmap decodeScaledBitmap(String srcImagePath, int minmum_width) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcImagePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int target_width = 720;
        int target_height = 1280;
        if (width < minmum_width) {
            final Bitmap bitmap = BitmapFactory.decodeFile(srcImagePath);
            if (bitmap != null) if (!bitmap.isRecycled()) bitmap.recycle();
            return null;
        }
        // Landscape images wider than 720 are divided by width / 720, and portrait images taller
        // than 1280 by height / 1280. Square images and images within those bounds get 1. A
        // 3000x2000 file gives 3000 / 720 = 4.
        final int widthScale = width > height && width > target_width ? options.outWidth / target_width : width < height && height > target_height ? options.outHeight / target_height : 1;
        final int scale = widthScale > 0 ? widthScale : 1;
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(srcImagePath, options);
    }
    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor,
     * keeping each cell's type: integers become Long and floats become Double. The finally block
     * closes the source even when a copy throws. The caller owns the returned cursor.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // Any type code other than the five Cursor field types aborts the
                            // copy. The source cursor is still closed.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }
    /**
     * Writes count comma-separated '?' bind markers, for example "?,?,?" for 3. Zero or a negative
     * count appends nothing.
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
     * Treats two nulls as equal. Because it compares primitive values with ==, NaN never equals
     * NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }
    /**
     * Encodes as JPEG at quality 100 and lowers the quality by 10 until the output fits maxSize,
     * making at most 11 attempts. The result can still exceed maxSize at quality 0. A null bitmap
     * yields null.
     */
    public static byte[] compressBitmapToSize(final Bitmap srcBitmap, final long maxSize) {
        byte[] result = null;
        if (srcBitmap != null) {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int quality = 100;
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            while (quality > 0 && stream.toByteArray().length > maxSize) {
                stream.reset();
                quality -= 10;
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            // The source bitmap is recycled here, so the caller must not draw or reuse it after
            // this call.
            if (!srcBitmap.isRecycled()) srcBitmap.recycle();
            result = stream.toByteArray();
        }
        return result;
    }
    public static byte[] base64Decode(String s) {
        int[] base64Alphabet = new int[0];

        int sLen = s.length();
        if (sLen == 0)
            return new byte[0];

        int sIx = 0, eIx = sLen - 1;

        // Trim illegal chars from start
        while (sIx < eIx && base64Alphabet[s.charAt(sIx) & 0xff] < 0)
            sIx++;

        // Trim illegal chars from end
        while (eIx > 0 && base64Alphabet[s.charAt(eIx) & 0xff] < 0)
            eIx--;

        // get the padding count (=) (0, 1 or 2)
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1) : 0; // Count '=' at end

        int cCnt = eIx - sIx + 1; // Content count including possible separators
        // If index 76 holds '\r', the input is treated as 76-character lines ending in CR LF. Each
        // full 78-character line adds two separator characters, so a content count of 160 gives
        // 160 / 78 = 2 lines and sepCnt 4.
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // Each character carries 6 bits, so four characters make three bytes. The padding count
        // then removes the bytes that '=' stands for: eight characters ending "==" give 6 - 2 = 4.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad; // The number of decoded bytes
        byte[] dArr = new byte[len]; // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen;) {
            // Assemble three bytes into an int from four "valid" characters.
            int
                    i = base64Alphabet[s.charAt(sIx++)] << 18
                    | base64Alphabet[s.charAt(sIx++)] << 12
                    | base64Alphabet[s.charAt(sIx++)] << 6
                    | base64Alphabet[s.charAt(sIx++)];

            // Add the bytes
            dArr[d++] = (byte)(i >> 16);
            dArr[d++] = (byte)(i >> 8);
            dArr[d++] = (byte)i;

            // If line separator, jump over it.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            // The leftover characters are packed from the top 6-bit slot downward. The second loop
            // then takes bytes from bit 16 down, only as many as len still needs.
            for (int j = 0; sIx <= eIx - pad; j++)
                i |= base64Alphabet[s.charAt(sIx++)] << (18 - j * 6);

            for (int r = 16; d < len; r -= 8)
                dArr[d++] = (byte) (i >> r);
        }

        return dArr;
    }
    /**
     * A null context reports connected. Otherwise the method returns true as soon as one network
     * is both available and CONNECTED. Any exception thrown while querying, such as a missing
     * permission, ends in false.
     */
    public static boolean isNetworkConnected(final Context context) {
        if (context == null) return true;
        try {
            final ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo[] networkInfoArrays = cm.getAllNetworkInfo();
            if (networkInfoArrays == null) return false;
            for (final NetworkInfo networkInfo : networkInfoArrays) {
                if (networkInfo.isAvailable()
                        && networkInfo.getState() == NetworkInfo.State.CONNECTED)
                    return true;
            }
        } catch (final Exception e) {
        }
        return false;
    }
    public static SpannableString createSpans(String cur_content, int begin_at, Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString content = new SpannableString(cur_content);
        int begin = begin_at != -1 ? begin_at : 0;
        // An index of -1 means start at 0. Text shorter than begin + 10 characters is returned
        // without spans. Otherwise the ten characters from begin are split into ranges of 2, 1, 2,
        // 1, 2, 1 and 1.
        int len = begin + 10;
        if (content.length() < len) {
            return content;
        }
        content.setSpan(spans.get(begin), begin, begin + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(spans.get(begin), begin + 2, begin + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(spans.get(begin), begin + 3, begin + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(spans.get(begin), begin + 5, begin + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(spans.get(begin), begin + 6, begin + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(spans.get(begin), begin + 8, begin + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(spans.get(begin), begin + 9, begin + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }
}
