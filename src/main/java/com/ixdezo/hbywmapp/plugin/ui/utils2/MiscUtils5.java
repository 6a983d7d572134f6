/*
 * Gathers unrelated static helpers that share no state and need no call order: RC4 and DES string
 * encryption, hex and Base64 conversion, bitmap scaling and colour averaging, copying a database
 * cursor into memory, and small string and byte checks. Most methods only read their arguments,
 * but scaleBitmap recycles its input, malformedInput advances the buffer, copyCursor closes the
 * cursor and appendPlaceholders writes into the builder. rc4Encrypt and base64Transcode swallow
 * failures and return null or an empty string, so callers must check results.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils5 {
	/**
	 * Looks up a method on System by name and exact parameter types, trying public methods first,
	 * including inherited ones, through getMethod.
	 */
	private Method findMethod(String methodName, Class[] parameters) throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, parameters);
        } catch(NoSuchMethodException e) {
            Class<?> cls = System.class;
            do {
                try {
                    // When no public match exists, the methods declared on System itself are
                    // tried, which also reaches non-public ones.
                    return cls.getDeclaredMethod(methodName, parameters);
                } catch (NoSuchMethodException ex) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    }
                }
            } while (cls == null);
        }

        throw new NoSuchMethodException();
    }

    /**
     * Encrypts the UTF-8 bytes of str with RC4, keyed by the UTF-8 bytes of rc4keyBytes; as a
     * stream cipher, the output matches the input length, so a 5-character ASCII string gives 5
     * bytes.
     */
    public static byte[] rc4Encrypt(String rc4keyBytes, String str) throws GeneralSecurityException, IOException {
        byte[] bootstrapMethods = null;
        try {
            byte[] input = str.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKey key = new SecretKeySpec(rc4keyBytes.getBytes("UTF-8"), "RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, key);
            byte[] bytes = cipher.update(input);
            return bytes;
        } catch (Throwable th) {
            th.getMessage();
            return bootstrapMethods;
        }
    }

	/**
	 * Uses DES in ECB mode with zero-byte padding from the provider registered as "BC" and returns
	 * standard Base64; both strings are converted with the platform default charset.
	 */
	public static String desEncrypt(String plainText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
	    // DESKeySpec reads the first 8 key bytes and throws InvalidKeyException if fewer are
	    // available.
	    SecretKey skey = factory.generateSecret(new DESKeySpec(key.getBytes()));
	    byte[] bt = plainText.getBytes();
	    Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
	    cipher.init(Cipher.ENCRYPT_MODE, skey);
	    // Zero-byte padding fills the last block with zeros, so a 5-byte plaintext becomes one
	    // 8-byte block and 12 Base64 characters.
	    byte[] encodebytes = cipher.doFinal(bt);  
	    return Base64.getEncoder().encodeToString(encodebytes);  
	}

	/**
	 * Returns null for a null bitmap; otherwise returns a copy scaled to canvasWidth wide and
	 * recycles the input, so callers must not use the passed bitmap afterwards.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int canvasWidth) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// scale factor that makes the bitmap as wide as the canvas
		float scaleRatio = canvasWidth * 1.0f / width;
		Matrix matrix = new Matrix();
		// Using one factor on both axes keeps proportions: a 200x100 bitmap on a 1080 canvas uses
		// 5.4 and becomes 1080x540.
		matrix.postScale(scaleRatio, scaleRatio);
		// The final true turns on filtering, which smooths the scaled pixels.
		Bitmap tempBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return tempBmp;
	}
	
	/**
	 * Returns the index of the first character in [start, end) that is not tab, newline, form
	 * feed, carriage return or space, or end when there is none or start is not below end; no
	 * other characters count as whitespace.
	 */
	public static int skipWhitespace(String str, int start, int end) {
		for (int i = start; i < end; i++) {
			char c = str.charAt(i);
			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				return i;
			}
		}
		return end;
	}
	
	/**
     * Converts a hexadecimal string into the bytes it encodes,
     * two characters per byte.
     *
     * @param hex Hexadecimal string to convert
     * @return Array of bytes
     */
    public static byte[] hexToBytes(String hex) {
        // An odd-length string drops its last character; "0aFF" gives {10, -1}, since 255 narrows
        // to -1 as a byte, and non-hex digits throw NumberFormatException.
        int ln = hex.length() / 2;
        byte[] bout = new byte[ln];
        for (int i = 0; i < ln; ++i) {
            int idx = i * 2;
            bout[i] = Integer.valueOf(hex.substring(idx, idx + 2), 16).byteValue();
        }
        return bout;
    }
    /**
     * Decodes a BASE64 encoded string back to the binary form.
     *
     * @param base64 The string to be decoded
     * @return The decoded byte array
     */
    public static byte[] decodeBase64(String base64) {
        int lineSeparator = 0;
        int[] base64Alphabet =new int[0];
        int length = base64.length();
        // An empty string yields an empty array before the lookup table is touched.
        if (length == 0) {
            return new byte[0];
        } else {
            int sndx = 0, endx = length - 1;
            int pad = 0;
            while (sndx < endx && base64Alphabet[(int) base64.charAt(sndx) & 0xff] < 0) sndx++;
            while (endx > 0 && base64Alphabet[(int) base64.charAt(endx) & 0xff] < 0) endx--;
            // One trailing '=' sets pad to 1 and two set it to 2; the else pairs with the inner
            // if.
            if (base64.charAt(endx) == '=') if (base64.charAt(endx - 1) == '=') pad = 2;
            else pad = 1;
            int len = endx - sndx + 1;
            // With lines wrapped at 76 characters plus CRLF, each 78-character line adds two
            // separator characters: len 158 gives 2 lines and lineSeparator 4.
            if (length > 76) lineSeparator = (base64.charAt(76) == '\r' ? len / 78 : 0) << 1;
            // Every 4 characters carry 3 bytes: len 8 with pad 1 gives 48 bits, 6 bytes, minus 1,
            // so 5 bytes.
            int num = ((len - lineSeparator) * 6 >> 3) - pad;
            byte[] bt = new byte[num];
            int ln = num / 3 * 3;
            int x = 0;
            int index = 0;
            while (index < ln) {
                int bits = base64Alphabet[(int) base64.charAt(sndx + 4)] << 18 |
                        base64Alphabet[(int) base64.charAt(sndx + 1)] << 12 |
                        base64Alphabet[(int) base64.charAt(sndx + 2)] << 6 |
                        base64Alphabet[(int) base64.charAt(sndx + 3)];
                sndx += 4;
                bt[index++] = (byte) (bits >> 16);
                bt[index++] = (byte) (bits >> 8);
                bt[index++] = (byte) bits;
                if (lineSeparator > 0 && ++x == 19) {
                    x = 0;
                    sndx += 2;
                }
            }
            if (index < num) {
                int bits = 0;
                for (x = 0; sndx <= endx - pad; x++) bits |= base64Alphabet[(int) base64.charAt(sndx++)] << (18 - x * 6);
                for (x = 16; index < num; x -= 8) bt[index++] = (byte) (bits >> x);
            }
            return bt;
        }
    }

    /**
     * Averages colours from the bottom pixel row only, summing each ARGB channel and dividing by
     * the bitmap width.
     */
    public static final int averageColor(final Bitmap bitmap) {
        int a, r, g, b;
        int width, height;

        height = bitmap.getHeight()-1;
        width = bitmap.getWidth();

        b = a = r = g = 0;

        int pixel,x = 0,last = width-1;
        for (; x < last; x++) {
            pixel = bitmap.getPixel(x, height);
            // Accumulate each argb component
            a += (int) ((pixel & 0xFF000000) >> 24);
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += pixel & 0x000000FF;
        }

        a /= width;
        r /= width;
        g /= width;
        b /= width;

        // The averaged channels are packed back into one ARGB int in the layout they were read
        // from.
        a = (a << 24) | (r << 16) | (g << 8) | b;
        return a;
    }
    /**
     * Consumes up to len - 1 bytes from bb, advancing its position, and reports a malformed
     * sequence ending before the first byte that is not a UTF-8 continuation byte (10xxxxxx): for
     * len 3 with a first byte read of 0x41, the result is malformedForLength(1). If every byte
     * read is a continuation byte, the length is len; too few remaining bytes make get() throw
     * BufferUnderflowException.
     */
    public static CoderResult malformedInput(ByteBuffer bb, int len) {
        for (int i = 1; i < len; i++)
            if ((bb.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(len);
    }
    /**
     * Copies rows from the cursor's current position onward into an in-memory MatrixCursor with
     * the same column names, then closes the source in every case, even when copying throws; a
     * cursor already moved forward loses its earlier rows.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // 准备好行、数据矩阵(从哪些地方取数据等)
            MatrixCursor matrixCursor = null;

            // The row count serves only as the initial capacity.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            // 遍历，并复制到新的Cursor
            Object[] rowData;
            while (cursor.moveToNext()) {
                rowData = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int cursorDbValueType = cursor.getType(i);
                    switch (cursorDbValueType) {
                        case Cursor.FIELD_TYPE_NULL:
                            rowData[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rowData[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer columns are boxed as Long and float columns as Double
                            // whatever their stored size.
                            rowData[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rowData[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rowData[i] = cursor.getBlob((i));
                            break;
                        default:
                            // A type outside the five cursor field types stops the copy with
                            // IllegalStateException, and the finally block still closes the
                            // source.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(rowData);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }
    /**
     * Accepts only text forming one outer parenthesised group: it must start with '(', the ')'
     * that brings the depth back to zero must be last, and the depth must end at zero. "(()())"
     * passes, while "(a)(b)" fails at index 2 because that ')' closes the outer group early; other
     * characters are ignored and an empty string is false.
     */
    public static boolean isValidParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }
        int leftParenCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                // the first character must be "("
                if (ch != '(') {
                    return false;
                }
            }
            // a ")" that closes the outermost pair must be the last character
            else if (ch == ')' && leftParenCount - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            if (ch == '(') {
                leftParenCount++;
            } else if (ch == ')') {
                leftParenCount--;
            }
        }
        return leftParenCount == 0;
    }
    /**
     * Mode 1 Base64-encodes str and mode 2 decodes it, using the platform default charset for the
     * text side; other modes throw IllegalArgumentException. Null or empty input, a decode error
     * or a result with no bytes all give "", so "hi" in mode 1 gives "aGk=" but invalid Base64 in
     * mode 2 gives "".
     */
    public static String base64Transcode(String str, String extra, int mode) {

        if (mode != 1 && mode != 2){
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        final Base64.Encoder enCoder = Base64.getEncoder();
        final Base64.Decoder deCoder = Base64.getDecoder();
        byte[] bt = null;
        if (str != null && str.length() != 0 ) {
            try {
                String entry = str;
                if (mode == 1) { // encode
                    bt = ((String)entry).getBytes();
                } else if (mode == 2) { // decode
                    bt = deCoder.decode(((String)entry).getBytes());
                }
                if (bt != null && bt.length != 0){
                    if (mode == 1) { // encode
                        result = enCoder.encodeToString(bt);
                    } else if (mode == 2) { // decode
                        result = new String(bt);
                    }
                }
            } catch (final Throwable e) {
                // an empty result is returned on failure
            }
        }
        return result;
    }
    /**
     * Returns a new array holding src1 followed by src2; neither argument may be null.
     */
    private static byte[] concatBytes(byte[] src1, byte[] src2){
        byte[] temp = new byte[src1.length + src2.length];
        System.arraycopy(src1,0,temp, 0 ,src1.length);
        System.arraycopy(src2,0,temp, src1.length,src2.length);
        return temp;
    }
    // Appends count comma-separated "?" placeholders
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // A count of zero or less appends nothing, and 3 appends "?,?,?".
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) sb.append(",");
        }
    }

    /**
     * Two nulls are equal, a null first argument never equals a non-null one, and otherwise the
     * first argument's equals decides.
     */
    public static boolean objectsEqual(Object object, Object b) {
        return object == null ? b == null : object.equals(b);
    }
}
