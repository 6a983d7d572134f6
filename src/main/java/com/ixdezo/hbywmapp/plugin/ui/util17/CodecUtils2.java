/*
 * Gathers unrelated helpers: splitting "name={body}" text into a map, pairing array elements into
 * a map, DES encryption with Base64 output, bitmap scaling and colour averaging, charset-decoder
 * results, URL host matching, copying a Cursor into memory, reflective calls, moving files and
 * joining integers. The methods share no state and need no call order; each works only on its
 * arguments. Some take ownership of what they receive: scaleToFit recycles its input bitmap and
 * copyCursorToMatrix closes its input cursor, so callers must use only the returned object
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils2 {
	/**
	 * Splits on ";" and, for each piece shaped like "name={body}", maps name to the text between
	 * the "={" after the name and the last "}". A piece without "={" or a closing "}" makes
	 * substring throw and is dropped silently; a repeated name keeps the later body. Example:
	 * "a={1};b={x}" gives {a=1, b=x}.
	 */
	private static Map<String, String> parseBlocks(String block) {
        String[] split = block.split(";");
        Map<String, String> blocks = new HashMap<String, String>();
        for (String block2 : split) {
            try {
                String key = block2.substring(0, block2.indexOf("={"));
                blocks.put(key, block2.substring(block2.indexOf(key + "={") + (key + "={").length(), block2.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return blocks;
    }
    /**
     * Reads the array as alternating key, value pairs: each even index is held as the pending key
     * and the following odd index is stored under it. Empty or odd-length arrays give an immutable
     * empty map rather than a partial one. Example: {"a", 1, "b", 2} gives {a=1, b=2}; a repeated
     * key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        int len = array.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // Capacity (len*2)/3+1 keeps the len/2 entries under the 0.75 load factor; for len 6 it
        // asks for 5, rounded to a table of 8 holding 6 before resizing.
        HashMap<Object, Object> map = new HashMap<>(((len * 2) / 3) + 1);
        Object temp = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    temp = array[i];
                } else {
                    map.put(temp, array[i]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }
    /**
     * Builds a DES key from the default-charset bytes of key (DESKeySpec reads the first 8 and
     * throws InvalidKeyException if there are fewer), encrypts the default-charset bytes of value
     * and returns the ciphertext as standard Base64. Mode 1 is Cipher.ENCRYPT_MODE. The "BC"
     * provider must be registered, otherwise NoSuchProviderException is thrown; zero-byte padding
     * fills the last 8-byte block with zeros.
     */
    public static String encryptDesBase64(String value, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey key2 = skf.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] input = value.getBytes();
        Cipher c = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c.init(1, key2);
        return Base64.getEncoder().encodeToString(c.doFinal(input));
    }
    /**
     * Scales both axes by the larger of the two ratios, so the result covers the target box and
     * may exceed it on one side. Example: 200×100 into 100×100 gives kx 0.5, ky 1.0, scale 1.0,
     * result 200×100. The input bitmap is recycled afterwards.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, float dstWidth, float dstHeight) {
        if (bitmap == null) {
            return null;
        }
        float srcWidth = (float) bitmap.getWidth();
        float srcHeight = (float) bitmap.getHeight();
        Matrix mat = new Matrix();
        float kx = dstWidth / srcWidth;
        float ky = dstHeight / srcHeight;
        if (ky > kx) {
            kx = ky;
        }
        mat.postScale(kx, kx);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) srcWidth, (int) srcHeight, mat, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

    /**
     * Emits two uppercase hex digits per byte, high nibble first; the & 255 turns negative bytes
     * into 0..255 so the table index stays in range. Example: byte -1 becomes "FF", byte 10
     * becomes "0A".
     */
    private static String bytesToHex(byte[] hashInBytes) {
        char[] cArr = new char[(hashInBytes.length * 2)];
        char[] base16 = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        for (int j = 0; j < hashInBytes.length; j++) {
            int v = hashInBytes[j] & 255;
            cArr[j * 2] = base16[v >>> 4];
            cArr[(j * 2) + 1] = base16[v & 15];
        }
        return new String(cArr);
    }
    /**
     * Moves both buffers to the given positions, then reports UNDERFLOW when the output has no
     * room counted or the input left (length - index) is smaller than the output room, OVERFLOW
     * otherwise. Example: length 10, index 4, room 8 gives 6 < 8, UNDERFLOW; room 5 gives
     * OVERFLOW. The casts to Buffer make the calls bind to Buffer.position rather than
     * ByteBuffer's covariant override added in Java 9.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer input, int index, int length, ByteBuffer output, int outposition, int outremaining) {
        ((Buffer) input).position(index);
        ((Buffer) output).position(outposition);
        return (outremaining == 0 || length - index < outremaining) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    /**
     * Maps each of the nine primitive Class objects, void included, to its wrapper, e.g. int.class
     * to Integer.class; null and non-primitive classes come back unchanged.
     */
    public static Class<?> primitiveToWrapper(Class<?> cls) {
        if (cls == null || !cls.isPrimitive()) {
            return cls;
        }
        if (Boolean.TYPE == cls) {
            return Boolean.class;
        }
        if (Integer.TYPE == cls) {
            return Integer.class;
        }
        if (Long.TYPE == cls) {
            return Long.class;
        }
        if (Short.TYPE == cls) {
            return Short.class;
        }
        if (Byte.TYPE == cls) {
            return Byte.class;
        }
        if (Double.TYPE == cls) {
            return Double.class;
        }
        if (Float.TYPE == cls) {
            return Float.class;
        }
        if (Character.TYPE == cls) {
            return Character.class;
        }
        if (Void.TYPE == cls) {
            return Void.class;
        }
        return cls;
    }
    /**
     * Expects the lead byte of a UTF-8 sequence of expectedBytes bytes to be already consumed;
     * reads the following bytes, advancing in, and stops at the first one that is not a
     * continuation byte (top bits 10). The length reported is the lead byte plus the valid
     * continuations before the bad one: with expectedBytes 3 and a bad second continuation, i is
     * 2. Too few remaining bytes throw BufferUnderflowException.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer in, int expectedBytes) {
        for (int i = 1; i < expectedBytes; i++) {
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(expectedBytes);
    }
    /**
     * Takes the host from Uri.parse and tests each non-empty entry: exact equality when matchAll
     * is true, substring containment otherwise. Example: host "m.shop.test" against ["shop.test"]
     * is false with matchAll, true without. A null href, null or empty list, or a URL without a
     * host gives false.
     */
    public static boolean matchesHost(String href, List<String> hosts, boolean matchAll) {
        if (href == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String host = Uri.parse(href).getHost();
        if (host == null) {
            return false;
        }
        for (String s : hosts) {
            if (!TextUtils.isEmpty(s)) {
                if (matchAll) {
                    if (TextUtils.equals(host, s)) {
                        return true;
                    }
                } else if (host.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Copies the rows into an in-memory MatrixCursor with the same columns, reading each cell by
     * its type: 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB, so integers
     * become Long and floats Double; any other type throws IllegalStateException. moveToNext
     * starts from the current position, so an already advanced cursor copies only its remaining
     * rows. The source is closed in finally even when copying fails.
     */
    public static Cursor copyCursorToMatrix(Cursor cursor) {
        MatrixCursor matrix;
        try {
            matrix = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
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
                matrix.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return matrix;
    }
    // Counts every character, so any non-empty input that is not rejected earlier ends with a non-zero count.
    public static boolean isWrappedInParens(String expr) {
        if (expr.length() == 0) {
            return false;
        }
        int opParens = 0;
        for (int i = 0; i < expr.length(); i++) {
            char c = expr.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && opParens - 1 == 0 && i != expr.length() - 1) {
                return false;
            }
            opParens++;
        }
        if (opParens == 0) {
            return true;
        }
        return false;
    }
    /**
     * Looks up a method declared on o's own runtime class, not inherited, whose parameter types
     * equal the runtime classes of params exactly, so an Integer argument matches m(Integer) but
     * not m(int) or m(Number), and a miss propagates NoSuchMethodException. A null o returns null;
     * a null element in params throws NullPointerException. Access failure returns null, and an
     * exception thrown by the target is rethrown wrapped in RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object o, String methodName, Object[] params) throws NoSuchMethodException {
        if (o == null) {
            return null;
        }
        Class<?>[] paramTypes = new Class[params.length];
        for (int i = 0; i < paramTypes.length; i++) {
            paramTypes[i] = params[i].getClass();
        }
        try {
            Method method = o.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(o, params);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException error) {
            throw new RuntimeException(error.getTargetException());
        }
    }
    // A nested JSONObject is not copied; its keys are only walked through.
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        // A null key, value or json does nothing; any other non-JSONObject value is stored with
        // json.put, replacing an existing entry for key.
        if (!(key == null || value == null || json == null)) {
            if (value instanceof JSONObject) {
                JSONObject valueJson = (JSONObject) value;
                Iterator<String> keys = valueJson.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
                return;
            }
            json.put(key, value);
        }
    }

    /**
     * Sums each ARGB channel over pixels of the bottom row, divides each sum by the bitmap width
     * and packs the four results back into one colour int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int col = 0; col < width - 1; col++) {
            int pixel = bitmap.getPixel(col, height);
            a += (pixel & -16777216) >> 24;
            r += (pixel & 16711680) >> 16;
            g += (pixel & 65280) >> 8;
            b += pixel & 255;
        }
        return ((((a / width) << 24) | ((r / width) << 16)) | ((g / width) << 8)) | (b / width);
    }
    /**
     * Copies inputFile into a file of the same name in outputDir through FileChannel.transferTo
     * and deletes the source only after the transfer returns. Any Throwable while opening the
     * source or copying is caught, the channels are closed and the source file stays in place.
     */
    public static void moveFile(File inputFile, File outputDir) throws IOException {
        FileChannel in;
        FileChannel out;
        File dir = new File(outputDir, inputFile.getName());
        in = null;
        out = null;
        try {
            out = new FileOutputStream(dir).getChannel();
        } catch (Throwable th) {
        }
        try {
            in = new FileInputStream(inputFile).getChannel();
            in.transferTo(0, in.size(), out);
            in.close();
            inputFile.delete();
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (Throwable th2) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Returns null for null, "" for an empty list, otherwise the values joined by commas with no
     * spaces, e.g. [3, 10, 7] gives "3,10,7"; a null element throws NullPointerException at
     * intValue.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) {
            return null;
        }
        int numIds = ids.size();
        if (numIds == 0) {
            return "";
        }
        StringBuilder strings = new StringBuilder();
        for (int i = 0; i < numIds; i++) {
            strings.append(Integer.toString(ids.get(i).intValue()));
            if (i < numIds - 1) {
                strings.append(",");
            }
        }
        return strings.toString();
    }
}
