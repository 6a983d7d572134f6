/*
 * Static helpers plus one instance method, with no shared state: XOR, concatenation and hex
 * encoding of bytes, bounded decoding of image files, checks on UTF-8 continuation bytes, Base64
 * and DES encoding, span layout, comma-separated '?' placeholder lists, null-aware equality and
 * copying a database cursor into memory. None of the methods calls another. copyCursor closes the
 * cursor it is given, so the caller must use only the returned copy.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class HelperUtils {

    /**
     * Both arrays must be non-null and of equal length. The result is a new array, and the inputs
     * are left unchanged.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * Decodes only the bounds first, which reads the size without allocating pixels, and then
     * decodes again with a sample size. BitmapFactory rounds inSampleSize down to a power of two.
     */
    public static Bitmap decodeScaledBitmap(String pathName, int bottomLimit) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        options.inJustDecodeBounds = false;

        final int width = options.outWidth;
        final int height = options.outHeight;
        // Images narrower than bottomLimit give null.
        if (width < bottomLimit) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // Landscape images wider than 720 and portrait images taller than 1280 are sampled down by
        // integer division: 2000x1000 gives 2000/720 = 2. Square images, and images within these
        // bounds, keep scale 1.
        int scale = 1;
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Returns without change if any argument is null. A params value that is not a JSONObject,
     * such as a JSONArray, is stored in fullMessage under the action key and replaces any earlier
     * value there.
     */
    private void putJsonValue(String action, Object params, JSONObject fullMessage) throws JSONException {
        if (action == null || params == null || fullMessage == null) {
            return;
        }

        if (params instanceof JSONObject) {
            // 处理JSONObject
            final Iterator<String> iterator = ((JSONObject) params).keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            // JSONArray也交给fullMessage处理
            fullMessage.put(action, params);
        }

    }

    /**
     * Reads up to i - 1 bytes from the buffer's current position, advancing it, and stops at the
     * first byte that is not of the form 10xxxxxx. For i = 3, a bad first byte read gives length 1
     * and a bad second byte gives length 2. If every byte passes, the result is malformed for
     * length i. Fewer than i - 1 remaining bytes throws BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int i) {
        for (int j = 1; j < i; ++j) {
            int b = src.get();
            if ((b & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(i);
    }


    /**
     * Gives uppercase hex, two characters per byte, high nibble first: byte -1 (0xFF) gives "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns a new array with msg followed by auth; neither argument may be null.
     */
    private static byte[] concatBytes(byte[] msg, byte[] auth) {
        byte[] out = new byte[msg.length + auth.length];
        System.arraycopy(msg, 0, out, 0, msg.length);
        System.arraycopy(auth, 0, out, msg.length, auth.length);
        return out;
    }


    //判断是括号表达式
    public static boolean isBalancedParens(String str) {
        if (str.length() == 0) {//字符串是空的
            return false;
        }
        // level rises by one for every character read, not only for parentheses.
        int level = 0;
        for (int i = 0; i < str.length(); i++) {
            char cur = str.charAt(i);
            if (i == 0) {
                if (cur != '(') {//一个字符串可以从一个左括号开始
                    return false;
                }
            } else {
                if (cur == '(') {

                } else if (cur == ')') {
                    if (level - 1 == 0 && i != str.length() - 1) {//不是因为右括号而提前结束字符串
                        return false;
                    }
                }
            }
            level++;
        }
        if (level != 0) {
            return false;
        }
        return true;
    }


    //判断object是否相同，包括null的情况
    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal; otherwise a's own equals decides, so swapping the arguments can
        // change the result if equals is not symmetric.
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }


    /**
     * Any mode other than 1 or 2 throws before the input is checked, and a null or empty str
     * returns "". Mode 1 reads str as raw bytes in the default charset, and mode 2 decodes it as
     * Base64.
     */
    public static String base64Transform(String str, String key, int mode) {

        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
        if (str == null || str.length() == 0) {
            // 不操作
            return "";
        }
        try {
            byte[] strBytes = null;
            if (mode == 1) {
                strBytes = str.getBytes();
            } else if (mode == 2) {
                strBytes = decoder.decode(str.getBytes());
            }
            if (strBytes == null || strBytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String desEncryptBase64(String plainText, String encryptKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key in the default charset and throws
        // InvalidKeyException for a shorter key. A provider registered as "BC" is required, or
        // NoSuchProviderException is thrown. ECB with zero-byte padding fills the last block with
        // zeros, so a 5-byte text gives 8 cipher bytes and 12 Base64 characters.
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        SecretKeyFactory keyFactory = SecretKeyFactory
                .getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(encryptKey.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] plainTextBytes = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] cipherBytes = cipher.doFinal(plainTextBytes);

        return encoder.encodeToString(cipherBytes);
    }

    /**
     * An index of -1 becomes 0, and text shorter than index + 10 comes back with no spans.
     * Otherwise seven adjacent ranges of widths 2,1,2,1,2,1,1 cover the ten characters from index.
     */
    public static SpannableString buildSpannable(String prefix, int index, Context context) {
        SparseArray<Object> drawables = new SparseArray<>();
        SpannableString spannableString = new SpannableString(prefix);
        if (index == -1) {
            index = 0;
        }
        if (spannableString.length() < index + 10) {
            return spannableString;
        }
        spannableString.setSpan(drawables.get(index), index, index + 2, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 2, index + 3, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 3, index + 5, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 5, index + 6, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 6, index + 8, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 8, index + 9, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 9, index + 10, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Appends count question marks separated by commas, with no trailing comma: count 3 gives
     * "?,?,?". A zero or negative count appends nothing.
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
     * 查看s是否只包含点, 包含返回true
     **/
    private static boolean isDotsOnly(char c, String str) {
        // Null or empty text returns false; otherwise the result is true only if every character
        // is '.'.
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; ++i) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    /**
     * Nulls compare equal only to each other. Otherwise the primitive comparison makes NaN unequal
     * to itself and 0.0 equal to -0.0.
     */
    public static boolean isEqualDouble(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            if (b == null) {
                return false;
            } else {
                return a.doubleValue() == b.doubleValue();
            }
        }
    }

    private static void syncNoop(int[] startKeyPrefixIntArr,
                                 Object[] originalStartKey, int existingLen) {
        if (startKeyPrefixIntArr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (startKeyPrefixIntArr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * @param cursor
     * @return a copy new cursor
     */
    public static Cursor copyCursor(final Cursor cursor) {
        // Copies rows from the cursor's current position onward, because moveToNext starts there.
        // The target is a MatrixCursor with the same column names and an initial capacity of
        // getCount rows.
        final MatrixCursor newCursor;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0, columnCount = cursor.getColumnCount(); i < columnCount; ++i) {
                    final Object value;
                    // Each value is read with the getter that matches its column type, so integers
                    // become Long, floats become Double and blobs become byte arrays.
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            value = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            value = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            value = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            value = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            value = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy with IllegalStateException.
                            throw new IllegalStateException();
                    }
                    values[i] = value;
                }
                newCursor.addRow(values);
            }
        } finally {
            // The source cursor is closed even when the copy fails, so the caller must not use it
            // afterwards.
            cursor.close();
        }
        return newCursor;
    }
}
