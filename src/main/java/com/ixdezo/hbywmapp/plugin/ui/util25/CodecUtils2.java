/*
 * Static helpers for bitmaps, text, encoding, maps and Android cursors, with no fields, so no
 * state is shared and the methods can be called in any order. The two bitmap methods scale or
 * JPEG-compress a bitmap and then recycle the bitmap they were given, so callers must treat that
 * bitmap as consumed. The remaining methods join integers or "?" placeholders with commas, turn
 * hex text into bytes, pair up key/value arrays, find an argument by its exact class, compare
 * objects with nulls allowed, and copy a cursor's rows into memory before closing the source.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils2 {

    /**
     * Scales width and height by the same factor, so the aspect ratio is kept; a null input gives
     * null.
     */
    public static Bitmap scaleBitmap(Bitmap originBitmap, int newWidth) {
        if (originBitmap == null) {
            return null;
        }
        int w = originBitmap.getWidth();
        int h = originBitmap.getHeight();
        // For example, a 1000x500 bitmap with newWidth 250 gives ratio 0.25 and a 250x125 result.
        float ratio = newWidth / (float) w;// 缩放图形用的系数
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap newBitmap = Bitmap.createBitmap(originBitmap, 0, 0, w, h,
                matrix, true);
        // The source bitmap is recycled once the scaled copy exists, so the caller must not draw
        // or read the bitmap it passed in.
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Returns false for null or empty text and true only when every character is '.'; the char
     * argument is never read.
     */
    private static boolean isAllDots(@SuppressWarnings("unused") char c,
                                           String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int _len = s.length();
        for (int i = 0; i < _len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Re-encodes as JPEG, lowering quality from 100 in steps of 10 until the output fits maxSize,
     * and then recycles the input bitmap.
     */
    public static byte[] compressBitmapToSize(Bitmap originBitmap, long maxSize) {
        if (originBitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        originBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (true) {
            // The loop stops at the first quality whose output is at most maxSize, or after
            // quality 0 has been tried. That is at most 11 encodings, and the quality-0 output is
            // returned even if it is still larger than maxSize.
            if (options <= 0 || baos.toByteArray().length <= maxSize) {
                break;
            }
            baos.reset(); // 重置baos即清空baos
            options -= 10;
            originBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options，把压缩后的数据存放到baos中
        }
        if (!originBitmap.isRecycled()) originBitmap.recycle();
        return baos.toByteArray();
    }

    /**
     * A null list gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3" with no trailing
     * comma.
     */
    public static String joinIntegers(List<Integer> collection) {
        if (collection == null) {
            return null;
        }
        int _count = collection.size();
        if (0 == _count) {
            return "";
        }
        StringBuilder _result = new StringBuilder();
        for (int i = 0; i < _count; ++i) {
            _result.append(Integer.toString(collection.get(i)));
            if (i < _count - 1) _result.append(",");
        }
        return _result.toString();
    }

    //rc4加密
    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
        // RC4 is a stream cipher, so update alone yields ciphertext of the same length as the
        // UTF-8 input. Any failure, including a null key or data, is caught and the method returns
        // null.
        try {
            byte[] toBeEncrypted = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] result = cipher.update(toBeEncrypted);
            return result;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    //添加占位符
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // Writes count question marks separated by commas, for example count 3 appends "?,?,?";
        // zero or a negative count appends nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * An empty string returns an empty array before any table lookup.
     */
    public static byte[] base64Decode(String s) {
        // Check special case
        int sLen = s.length();
        if (sLen == 0) {
            return new byte[0];
        }

        int sIx = 0, eIx = sLen - 1;    // start and end index after trimming.

        // trim white space preceding first 4-byte block initial left whitespace
        @SuppressWarnings("unused") int[] DECODE_64 = {};
        while (sIx < eIx && DECODE_64[s.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }

        // trim white space following last 4-byte block terminal right whitespace
        while (eIx > 0 && DECODE_64[s.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }

        // Get the number of pad chars at end of s
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1) : 0;

        // Create an array with the unpadded Base64 length.
        int cCnt = eIx - sIx + 1;       // Number of characters.
        // Counts CRLF separator characters only when character 76 is '\r', taking 76-character
        // lines plus two separator characters each, so cCnt/78 lines give twice that many
        // characters to drop.
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // Each Base64 character carries 6 bits, so 8 characters with one pad give (8*6>>3)-1 = 5
        // output bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;    // Number of octets.
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 Base64 digits.
        //一次处理四个
        //要处理的数据的长度取3的倍数.
        int d = 0;
        // Whole 3-byte groups are built from 4 characters at a time; any remaining 1 or 2 bytes
        // are handled after the loop.
        for (int cc = 0, end = len / 3 * 3; d < end; ) {
            // Assemble three bytes into an int from four "valid" characters.
            int i = DECODE_64[s.charAt(sIx++)] << 18 |
                    DECODE_64[s.charAt(sIx++)] << 12 |
                    DECODE_64[s.charAt(sIx++)] << 6 |
                    DECODE_64[s.charAt(sIx++)];

            // Add the bytes
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // If line separator, jump over it.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        // The last unpadded characters are packed into the high bits of i, and then bytes are
        // taken from bit 16 down until len is reached.
        if (d < len) {
            // Decode last 1-3 Base64 digits (with padding removed).
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++) {
                i |= DECODE_64[s.charAt(sIx++)] << (18 - j * 6);
            }

            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }

        return dArr;
    }


    /**
     * Does nothing when any argument is null; a value that is not a JSONObject is stored under key
     * directly.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null)
            return;
        if (!(value instanceof JSONObject)) {
            json.put(key, value);
            return;
        }
        JSONObject jsonObj = (JSONObject) value;
        Iterator<String> _keys = jsonObj.keys();
        while (_keys.hasNext()) {
            _keys.next();
        }
    }

    /**
     * Returns the index of the first character in [pos, limit) that is not space, tab, form feed,
     * newline or carriage return, or limit if every character is one of these.
     */
    public static int skipWhitespace(String s, int pos, int limit) {
        for (int i = pos; i < limit; i++) {
            char c = s.charAt(i);
            switch (c) {
                case ' ':
                case '\t':
                case '\f':
                case '\n':
                case '\r':
                    break;
                default:
                    return i;
            }
        }
        return limit;
    }

    /**
     * Moves both buffers to the given positions and then reports OVERFLOW when outLimit is
     * non-zero and the remaining input count is at least outLimit. For example, inPosition 2,
     * inLimit 10 and outLimit 8 give 8 >= 8 and so OVERFLOW.
     */
    public static CoderResult computeCoderResult(ByteBuffer in, int inPosition, int inLimit,
                                                 ByteBuffer out, int outPosition, int outLimit) {

        ((Buffer) in).position(inPosition);
        ((Buffer) out).position(outPosition);

        if (outLimit != 0 && (inLimit - inPosition) >= outLimit)
            return CoderResult.OVERFLOW;
        else
            return CoderResult.UNDERFLOW;
    }


    /**
     * Parses each pair of characters as base 16, so "0aFF" gives {0x0A, -1}; a trailing odd
     * character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }

        return result;
    }

    /**
     * Multiplies each RGB channel by 1 - alpha/255, rounds it, and forces full opacity, dropping
     * the input alpha. For example, 0x00C86432 with alpha 51 uses f = 0.8 and gives 0xFFA05028.
     */
    private static int applyAlphaToColor(int color, int newaAlpha) {
        float f = 1 - newaAlpha / 255f;
        double r = ((0x00ff0000 & color) >> 16) * f;
        double g = ((0x0000ff00 & color) >> 8) * f;
        double b = (0x000000ff & color) * f;
        return 0xff000000 | ((int) (r + .5)) << 16 | ((int) (g + .5)) << 8 | (int) (b + .5);
    }

    /**
     * Shifts each byte in place and returns the same array: a negative shiftBits shifts left, and
     * otherwise the shift is arithmetic right. Bytes are sign-extended before shifting and
     * truncated afterwards, so (byte)0x81 >> 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int shiftBits) {
        int byteCount = bytes.length;
        for (int i = 0; i < byteCount; i++) {
            if (shiftBits < 0) {
                bytes[i] <<= -shiftBits;
            } else {
                bytes[i] >>= shiftBits;
            }
        }
        return bytes;
    }

    /**
     * Reads the array as alternating key and value entries. Empty or odd-length input gives an
     * immutable empty map, and a repeated key keeps the last value paired with it.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keysAndValues) {
        int len = keysAndValues.length;
        if (len == 0)
            return Collections.emptyMap();
        if (len % 2 != 0)
            return Collections.emptyMap();
        Map<Object, Object> _map = new HashMap<>(len * 2 / 3 + 1);
        Object _key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    _key = keysAndValues[i];
                } else {
                    _map.put(_key, keysAndValues[i]);
                }
            } catch (Throwable thr) {
            }
        }
        return _map;
    }

    /**
     * Only an exact runtime-class match counts, so a subclass instance is not found; a null or
     * empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] args, Class clazz) {
        if (args == null || args.length == 0) {
            return -1;
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] != null && args[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null value.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Copies the rows after the cursor's current position into an in-memory MatrixCursor, mapping
     * integer columns to Long, float columns to Double, and keeping blobs, strings and nulls.
     */
    public static Cursor copyCursor(Cursor from) {
        MatrixCursor to = null;
        try {
            to = new MatrixCursor(from.getColumnNames(), from.getCount());
            while (from.moveToNext()) {
                final Object[] destValues = new Object[from.getColumnCount()];
                for (int i = 0; i < from.getColumnCount(); i++) {
                    switch (from.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            destValues[i] = from.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            destValues[i] = from.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            destValues[i] = from.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            destValues[i] = from.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            destValues[i] = null;
                            break;
                        default:
                            // A column type outside the five Cursor field types aborts the copy.
                            throw new IllegalStateException();
                    }
                }
                to.addRow(destValues);
            }
        } finally {
            // The source is closed even when copying throws, so the caller must not use the cursor
            // it passed in afterwards.
            from.close();
        }
        return to;
    }
}
