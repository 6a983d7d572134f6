/*
 * Groups independent helpers for null-safe equality, byte and hex conversion, MD5 hashing,
 * reflective calls, cursor copying, bitmap scaling and color sampling, file moves, Base64
 * conversion and charset error results. The methods share no state, and none needs another to be
 * called first. Several consume or release what they receive: copyCursor closes its cursor,
 * scaleBitmap recycles its source bitmap, and moveFile deletes the source after copying it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class AppUtils3 {
    /**
     * Two nulls are equal and a null never equals a non-null; otherwise the first object's equals
     * decides.
     */
    public static boolean objectEquals(Object o1, Object o2) {
        if (o1 == null)
            return o2 == null;
        else
            return o1.equals(o2);
    }
    /**
     * Shifts every byte in place and returns the same array. A negative offset shifts left by its
     * magnitude; otherwise the shift is right with sign extension, because each byte is widened to
     * int before the shift and narrowed back after it, so (byte) 0x80 shifted by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int offset) {
        for (int i = 0; i < bytes.length; i++)
            if (offset < 0)
                bytes[i] <<= -offset;
            else
                bytes[i] >>= offset;
        return bytes;
    }
    // Parses this object's string form as "numerator/denominator"
    public double parseRatio(String ratio, double defaultValue) {
        String r = toString();
        if (r == null) return defaultValue;
        try {
            // Splits at the first '/', so "3/4" gives 0.75. Text with no slash, a zero denominator
            // or a non-numeric side yields defaultValue rather than infinity, NaN or an exception.
            int index = r.indexOf("/");
            if (index == -1) return defaultValue;
            // Everything after the first slash must parse as one number, so "1/2/3" gives
            // defaultValue.
            double denominator = Double.parseDouble(r.substring(index + 1));
            if (denominator == 0) return defaultValue;
            double numerator = Double.parseDouble(r.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // it. The 16-byte digest becomes 32 lowercase hex digits.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder ret = new StringBuilder();
        for (byte b : bytes) {
            String s = Integer.toHexString(b & 0xff);
            // toHexString drops leading zeros, so byte 0x0a gives "a" and is padded to "0a" to
            // keep two digits per byte.
            while (s.length() < 2)
                s = "0" + s;
            ret.append(s);
        }
        return ret.toString();
    }
    public static Object invokeDeclared(Object object, String methodName,
                                        Object[] args) throws NoSuchMethodException {
        if (object == null) return null;
        // Parameter types come from the runtime classes of the arguments. A method declared with
        // int therefore never matches an Integer argument, and a null argument throws
        // NullPointerException here.
        Class[] parameterTypes = new Class[args.length];
        for (int i = 0; i < parameterTypes.length; i++)
            parameterTypes[i] = args[i].getClass();
        try {
            // getDeclaredMethod searches only the object's own class, not inherited methods; a
            // miss propagates as NoSuchMethodException.
            Method method = object.getClass().getDeclaredMethod(methodName,
                    parameterTypes);
            if (method == null)
                return null;
            method.setAccessible(true);
            return method.invoke(object, args);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked with its original
            // cause, while an access failure falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
    /**
     * Reads from the cursor's current position onward, so rows already passed are not copied. The
     * source is closed in the finally block even when copying fails.
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(
                    c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] rowData = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Each value is read with the getter that matches its stored type, so integers
                    // become Long and floats become Double in the copy. An unknown type aborts the
                    // copy with IllegalStateException.
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            rowData[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rowData[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rowData[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rowData[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rowData[i] = c.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(rowData);
            }
            return matrixCursor;
        } finally {
            c.close();
        }
    }
    /**
     * Both arrays must be non-null and of equal length. Each output byte is the XOR of the pair at
     * that index; for example, 0x0F and 0xFF give 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] ret = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            ret[i] = (byte) (a[i] ^ b[i]);
        }
        return ret;
    }
    /**
     * Null or empty text gives false. Otherwise the result is true only if every character is '.',
     * as in "..", and the scan stops at the first other character.
     */
    private static boolean isAllDots(char ch, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        boolean allDots = true;
        for (int i = 0, len = str.length(); i < len; i++) {
            if (str.charAt(i) != '.') {
                allDots = false;
                break;
            }
        }
        return allDots;
    }

    public static Bitmap scaleBitmap(Bitmap src, float destWidth,
                                     float destHeight) {
        if (null == src) {
            return null;
        }
        Bitmap dest = null;
        float srcWidth = src.getWidth();
        float srcHeight = src.getHeight();
        Matrix matrix = new Matrix();
        // Taking the larger of the two factors keeps the aspect ratio and makes the result at
        // least as large as the target in both dimensions. For a 400x200 source and a 100x100
        // target, fx is 0.25 and fy is 0.5, so f is 0.5 and the result is 200x100.
        float fx = destWidth / srcWidth;
        float fy = destHeight / srcHeight;
        float f = 1.0f;
        if (fy > fx) {
            f = fy;
        } else {
            f = fx;
        }
        matrix.postScale(f, f);
        dest = Bitmap.createBitmap(src, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
        // The source is recycled after scaling, so callers must not draw or read it afterwards.
        if (!src.isRecycled()) {
            src.recycle();
        }
        return dest;
    }
    public static void moveFile(File file, File dir) throws IOException {
        // The destination keeps the source's name inside dir, and opening it for output replaces
        // any file already there.
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            // transferTo copies the whole source in one call, and the source is deleted only after
            // that call returns.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable t) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }
    /**
     *  Base64 加密解密
     *
     * @param data
     *            原字串
     * @param model
     *            加密模式 1=加密 2=解密
     */
    public static String base64Convert(String data, String key, int model) {
        // Any mode other than 1 or 2 throws IllegalArgumentException even for empty data, because
        // this check comes before the null or empty data check.
        if (model != 1 && model != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        String res = "";
        if (data == null || data.length() == 0) {
            return res;
        }
        try {
            // In mode 2 the text is Base64-decoded first. Malformed input makes the decoder throw
            // IllegalArgumentException, which the catch below turns into the empty result, and
            // input that decodes to no bytes also returns empty.
            byte[] dataByte = null;
            if (model == 1)
                dataByte = data.getBytes();
            else if (model == 2)
                dataByte = decoder.decode(data.getBytes());
            if ((dataByte == null || dataByte.length == 0)){
                return res;
            } else {
                if (model == 1)
                    return encoder.encodeToString(null);
                else if (model == 2)
                    return new String((byte[]) null);
                else
                    return null;
            }
        } catch (Throwable t) {
        }
        return res;
    }
    public static CoderResult malformedResult(ByteBuffer in, int expected) {
        int actual = 1;
        Byte b;
        // The lead byte counts as 1, and each following byte of the form 10xxxxxx (a UTF-8
        // continuation byte) adds one until expected is reached. For expected 3 and next bytes
        // 0x80 and 0x41, the count stops at 2. The byte that ends the loop is also consumed from
        // the buffer.
        while (actual < expected && (((b = in.get()) & 192) == 128)) {
            actual++;
        }
        return CoderResult.malformedForLength(actual);
    }
    private static String toHex(byte[] b) {
        final char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[2 * b.length];
        for (int i = 0; i < b.length; i++) {
            // Writes the high nibble, then the low nibble, in uppercase: 0xAB (-85) gives 'A' from
            // 171 >>> 4 = 10 and 'B' from 0xAB & 0x0f = 11. Masking with 0xff first keeps a
            // negative byte from producing an index above 15.
            chars[2 * i] = hexChar[(b[i] & 0xff) >>> 4];
            chars[2 * i + 1] = hexChar[b[i] & 0x0f];
        }
        return new String(chars);
    }
    public static int trimEndIndex(String trimStr, int startIndex, int index ){
        // Scans backward from index - 1 and returns one past the last non-whitespace character.
        // For "ab  " with start 0 and index 4, it skips two spaces, stops at 'b' and returns 2; if
        // everything is whitespace, it returns startIndex.
        for (int i = index - 1; i >= startIndex; i--) {
            char  c = trimStr.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return startIndex;
    }
    public static final int averageColor(Bitmap bitmap) {
        int color;
        int r = 0, g = 0, b = 0, a = 0;
        // Only the bottom row, at y = height - 1, is sampled. Each channel's sum is divided by the
        // full width and repacked into one ARGB int.
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int width1 = width - 1;
        for (int x = 0; x < width1; x++) {
            color = bitmap.getPixel(x, height);
            a += (color & 0xFF000000) >> 24;
            r += (color & 0x00FF0000) >> 16;
            g += (color & 0x0000FF00) >> 8;
            b += (color & 0x000000FF);
        }
        return (a / width << 24) | (r / width << 16) | (g / width << 8)
                | b / width;
    }
    public static boolean floatValuesEqual(Float value1, Float value2) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // Two nulls are equal and a single null is not.
        return value1 == null ? value2 == null : (value2 == null ? false : Float.compare(value1.floatValue(), value2.floatValue()) == 0);
    }
}
