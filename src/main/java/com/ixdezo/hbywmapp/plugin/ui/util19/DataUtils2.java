/*
 * Static helpers with no shared state; each method works only on its arguments. They copy database
 * cursors, map primitive classes to wrapper classes, combine and shift byte arrays, skip
 * whitespace, run RC4 encryption, shrink bitmaps to JPEG bytes, set spans on text, hash to MD5
 * hex, decode base64-style text, compare objects with null handling and read a JSON array from a
 * Parcel. Methods that take a Cursor or Bitmap close or recycle it, so the caller gives up that
 * object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils2 {
    public static boolean isBalancedParens(String expected) {
        // Empty input is rejected before any character is examined.
        if (expected.length() == 0)
            return false;

        int charCount = 0;
        for (int index = 0; index < expected.length(); index++) {
            char currentChar = expected.charAt(index);

            // The first character must be an opening parenthesis, or the method returns false at
            // once.
            if (index == 0) {
                if (currentChar != '(') {
                    return false;
                }
            } else if (currentChar == '(') {

            } else if (currentChar == ')') {
                if (charCount - 1 == 0 && (index != expected.length() - 1)) {
                    return false;
                }
            }

            charCount++;
        }

        return charCount == 0;
    }


    /**
     * Reads every row after the cursor's current position into an in-memory MatrixCursor, keeping
     * each column's stored type. The source is closed in the finally block, even when copying
     * fails, so the caller must not use it afterwards and owns only the returned copy.
     */
    public static Cursor copyCursor(Cursor cursor) {

        MatrixCursor copy = null;

        try {
            // The source row count is passed as the initial capacity so the copy does not have to
            // grow while rows are added.
            copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integers come back boxed as Long and floats as Double, whatever
                            // narrower type the column was written with.
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy; the source is still closed
                            // by the finally block before the exception propagates.
                            throw new IllegalStateException();
                    }
                }

                copy.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return copy;
    }


    /**
     * <p>Converts the specified primitive Class object to its corresponding
     * wrapper Class object.</p>
     *
     * @param cls the class to convert, may be null
     * @return the wrapper class for {@code cls} or {@code cls} if
     * {@code cls} is not a primitive. {@code null} if null input.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        } else if (cls.isPrimitive() == false) {
            return cls;
        } else if (Boolean.TYPE.equals(cls)) {
            return Boolean.class;
        } else if (Integer.TYPE.equals(cls)) {
            return Integer.class;
        } else if (Long.TYPE.equals(cls)) {
            return Long.class;
        } else if (Short.TYPE.equals(cls)) {
            return Short.class;
        } else if (Byte.TYPE.equals(cls)) {
            return Byte.class;
        } else if (Double.TYPE.equals(cls)) {
            return Double.class;
        } else if (Float.TYPE.equals(cls)) {
            return Float.class;
        } else if (Character.TYPE.equals(cls)) {
            return Character.class;
        } else if (Void.TYPE.equals(cls)) {
            return Void.class;
        } else {
            // should never get here
            return cls;
        }
    }

    /**
     * Element-wise XOR of two equal-length arrays into a new array; for example {0x0F} and {0xFF}
     * give {0xF0}. Null or mismatched lengths throw instead.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (null == a || null == b) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }

        return result;
    }

    /**
     * Returns the first index in [index, length) whose character is not tab, newline, form feed,
     * carriage return or space, or length if none is found. For example, ("  a", 0, 3) returns 2,
     * and an index already at or past length returns length.
     */
    public static int skipWhitespace(String pattern, int index, int length) {
        for (; index < length; index++) {
            char ch = pattern.charAt(index);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ')
                return index;
        }
        return length;
    }


    /**
     * Shifts every byte in place and returns the same array. A negative distance shifts left, so
     * 0x41 with -1 becomes 0x82 (-126). A positive distance is an arithmetic right shift on the
     * sign-extended value, so 0x80 with 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int distance) {
        for (int i = 0; i < bytes.length; i++) {
            if (distance < 0) {
                bytes[i] <<= -distance;
            } else {
                bytes[i] >>= distance;
            }
        }
        return bytes;
    }


    private static boolean isAllDots(char firstDot, String input) {
        // Null or empty input is false, so a true result always means at least one character and
        // all of them dots.
        if ((null == input) || (input.length() == 0)) {
            return false;
        }

        int length = input.length();

        for (int index = 0; index < length; index++) {
            char character = input.charAt(index);
            if (character != '.') {
                return false;
            }
        }

        return true;
    }

    public static byte[] rc4Encrypt(String privateKey, String value)
            throws GeneralSecurityException, IOException {

        try {
            // Key and plaintext are both encoded as UTF-8. RC4 is a stream cipher, so update
            // returns one output byte per input byte.
            byte[] input = value.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(privateKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] output = cipher.update(input);
            return output;
        } catch (Throwable th) {
            th.getMessage();
        }

        return null;
    }

    public static byte[] bitmapToJpegBytes(Bitmap image, long upperSizeLimit) {
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Starts at full quality and steps down by 10 while the output exceeds upperSizeLimit.
            // With a 50 KB limit and encodes of 120 KB at 100, 80 KB at 90 and 45 KB at 80, the
            // loop stops at 80. It stops at quality 0 even if the result is still too large.
            int quality = 100;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > upperSizeLimit) {
                // The stream is cleared before each re-encode, so only the last attempt is
                // returned.
                baos.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }


            // The bitmap is recycled here, so the caller must not draw or reuse it after this
            // call.
            if (!image.isRecycled()) {
                image.recycle();
            }

            byte[] result = baos.toByteArray();
            return result;
        } else {
            return null;
        }

    }

    public static SpannableString applyHighlightSpans(String plainText, int indexToSearchHighlight, Context context) {
        SparseArray<Object> highlightColors = new SparseArray<>();

        SpannableString span = new SpannableString(plainText);
        final int length = 10;
        // A search index of -1 is treated as the start of the text.
        if (indexToSearchHighlight == -1) {
            indexToSearchHighlight = 0;
        }


        // Spans are set only when ten characters are available from the start index. They cover
        // seven adjacent ranges at offsets 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10.
        if (span.length() >= (indexToSearchHighlight + length)) {
            span.setSpan(highlightColors.get(indexToSearchHighlight), indexToSearchHighlight + 0, indexToSearchHighlight + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(highlightColors.get(indexToSearchHighlight), indexToSearchHighlight + 2, indexToSearchHighlight + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(highlightColors.get(indexToSearchHighlight), indexToSearchHighlight + 3, indexToSearchHighlight + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(highlightColors.get(indexToSearchHighlight), indexToSearchHighlight + 5, indexToSearchHighlight + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(highlightColors.get(indexToSearchHighlight), indexToSearchHighlight + 6, indexToSearchHighlight + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(highlightColors.get(indexToSearchHighlight), indexToSearchHighlight + 8, indexToSearchHighlight + 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(highlightColors.get(indexToSearchHighlight), indexToSearchHighlight + 9, indexToSearchHighlight + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return span;
    }


    public static final String md5Hex(String raw)
            throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently
        // across devices.
        md.update(raw.getBytes());
        byte[] digest = md.digest();

        StringBuilder builder = new StringBuilder();
        for (byte value : digest) {
            // Masking with 0xff makes negative bytes unsigned and padding keeps two digits per
            // byte. For example, -1 gives "ff" and 10 gives "0a", so the result is always 32
            // lowercase hex characters.
            String hexVal = Integer.toHexString(value & 0xff);
            while (hexVal.length() < 2) {
                hexVal = "0" + hexVal;
            }
            builder.append(hexVal);
        }
        return builder.toString();
    }

    public static byte[] base64Decode(String str) {
        int[] base64Alphabet = new int[0];

        final int s = str.length();

        // An empty string decodes to an empty array without touching the lookup table.
        if (s == 0) {
            return new byte[0];
        }

        int p = 0;
        int l = s - 1;

        // Skip characters outside the alphabet at both ends
        while (p < l && base64Alphabet[str.charAt(p) & 0xFF] < 0) {
            p++;
        }

        while (l > 0 && base64Alphabet[str.charAt(l) & 0xFF] < 0) {
            l--;
        }

        // Trailing padding is counted so the output length can drop one or two bytes for the final
        // partial group.
        int numberOfPad = 0;
        char pad = '=';
        if (str.charAt(l) == pad) {
            if (str.charAt(l - 1) == pad) {
                numberOfPad = 2;
            } else {
                numberOfPad = 1;
            }
        }

        int inputLength = l - p + 1;
        int padChars;
        int chunks;
        int sixBitGroups;

        // Input longer than 76 characters with a carriage return at position 76 is treated as
        // lines of 76 characters plus CR LF. That is 78 per line, so two characters per full line
        // are excluded from the 6-bit group count.
        if (s > 76) {
            if (str.charAt(76) == '\r') {
                chunks = inputLength / 78;
            } else {
                chunks = 0;
            }

            padChars = chunks << 1;
            sixBitGroups = inputLength - padChars;
        } else {
            padChars = 0;
            sixBitGroups = inputLength;
        }

        // Each character carries 6 bits, so four characters give 24 bits, which is 3 bytes. With
        // one pad character the count becomes 3 - 1 = 2.
        int outSize = sixBitGroups * 6 >> 3;
        outSize -= numberOfPad;
        byte[] output = new byte[outSize];
        int loopEnd = p + (outSize / 3) * 3;

        for (int i = p, o = 0, pq = 0; i < loopEnd; ) {
            // Four 6-bit values are packed into 24 bits and split into three bytes. For example,
            // values 19, 22, 5 and 46 give 0x4D616E, which yields bytes 0x4D, 0x61 and 0x6E.
            int word = (base64Alphabet[str.charAt(i++)] << 18) |
                    (base64Alphabet[str.charAt(i++)] << 12) |
                    (base64Alphabet[str.charAt(i++)] << 6) |
                    (base64Alphabet[str.charAt(i++)]);
            output[o++] = (byte) (word >> 16);
            output[o++] = (byte) (word >> 8);
            output[o++] = (byte) (word);

            // In line-broken input, every 19 groups (76 characters) the index jumps two positions
            // to step over the CR LF.
            if (padChars > 0) {
                pq++;
                if (pq == 19) {
                    i += 2;
                    pq = 0;
                }
            }
        }

        if (outSize > loopEnd - p) {
            int w = 0;
            int sh = 18;

            // Leftover characters before the padding are packed from the high end, and then one or
            // two bytes are taken depending on outSize.
            for (int i = loopEnd; i <= l - numberOfPad; i++) {
                w |= base64Alphabet[str.charAt(i)] << sh;
                sh -= 6;
            }

            int b2 = w >> 16;
            output[loopEnd - p] = (byte) b2;
            if (outSize > loopEnd - p + 1) {
                b2 = w >> 8;
                output[loopEnd - p + 1] = (byte) b2;
            }
        }

        return output;
    }

    /**
     * Returns a new array holding a followed by b; neither input is changed, and a null argument
     * throws NullPointerException on its length.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }


    public static boolean objectEquals(Object a, Object b) {
        // Two nulls are equal and null never equals a non-null. Otherwise the result is
        // a.equals(b), so it follows the first argument's equals.
        return (a == null) ? (b == null) : a.equals(b);
    }

    public static JSONArray readJsonArray(Parcel in) {
        // Reading consumes the next string in the Parcel, so this call must match the order in
        // which the writer wrote its fields.
        String jsonStr = in.readString();
        // Null, empty and malformed JSON all return null, so callers cannot tell a missing value
        // from a parse failure.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                return new JSONArray(jsonStr);
            } catch (JSONException ignore) {
            }
        }
        return null;
    }
}
