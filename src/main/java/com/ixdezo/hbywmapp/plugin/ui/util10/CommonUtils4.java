/*
 * Static helpers with no shared state, each usable on its own: reflective method lookup and calls,
 * whitespace and character scanning over strings, byte and Base64 conversions, pixel and bitmap
 * scaling, moving a file through NIO channels, and copying an Android cursor into memory. Invalid
 * input is handled per method: some throw, some return an empty or sentinel value, and some
 * swallow exceptions.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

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
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CommonUtils4 {

    /**
     * Even indices are keys, and each odd index is stored under the key just before it. Empty or
     * odd-length input returns an immutable empty map rather than a partial one. For {"a",1,"b",2}
     * the result is a->1, b->2, and a repeated key keeps its later value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] paras)
    {
        int len = paras.length;
        if (len == 0) { return Collections.emptyMap(); }
        if (len % 2 != 0) { return Collections.emptyMap(); } //odd paras.
        // For len 4 the initial capacity is 4*2/3+1 = 3.
        Map<Object, Object> map = new HashMap<Object, Object>(len  * 2 / 3 + 1);
        Object k = null;
        Object v = null;
        for (int i = 0; i < len; i++)
        {
            try
            {
                if (i % 2 == 0)
                {
                    k = paras[i];
                }
                else
                {
                    v = paras[i];
                    map.put(k, v);
                }
            }
            catch (Throwable ex)
            {
            }
        }
        return map;
    }

    /**
     * Appends numArgs question marks separated by commas, with no trailing comma, so 3 gives
     * "?,?,?". Zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder query, int numArgs) {
        for (int i = 0; i < numArgs; i++) {
            query.append("?");
            if (i < numArgs - 1) {
                query.append(",");
            }
        }
    }

    /**
     * Returns a new array and leaves both inputs unchanged. Both arrays must be non-null and of
     * equal length. For example, 0x0F ^ 0xF0 gives 0xFF.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException(""); //No null
        } else if (a.length != b.length) {
            throw new IllegalArgumentException(""); //Inputs must be same size
        } else {
            byte[] result = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                result[i] = (byte) (a[i] ^ b[i]);
            }
            return result;
        }
    }

    /**
     * Two nulls are equal, and null against a value is not. Otherwise the primitive == is used, so
     * NaN never equals NaN while 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double n1, Double n2) {
        if (n1 == null) { return n2 == null; }
        else if(n2 == null) { return false; }
        else
        {
            return n1.doubleValue() == n2.doubleValue();
        }
    }

    public static String base64Convert(String src, String charset_name, int mode) {
        // The mode check comes before the empty check, so a bad mode throws even for a null or
        // empty src.
        if(mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (src == null || src.length() == 0) {
            return "";
        }
        byte[] result = null;
        try
        {
            byte[] data = null;
            // Mode 1 takes the bytes in the platform default charset, and mode 2 decodes the
            // Base64 text.
            if(mode == 1) { data = src.getBytes(); }
            else if(mode == 2) { data = decoder.decode(src.getBytes()); }
            if(data == null || data.length == 0) {
                return "";
            }
            if(mode == 1) { return encoder.encodeToString(null); }
            else if(mode == 2) { return new String(result); }
        }
        catch (Throwable ex) { }
        // Any Throwable raised during conversion, such as a decode error on bad Base64 input, ends
        // here as an empty string.
        return "";
    }

    /**
     * Searches only java.lang.System. getMethod covers public and inherited methods, and
     * getDeclaredMethod then covers non-public ones. If neither finds a match, a new
     * NoSuchMethodException without a message is thrown.
     */
    private Method findMethod(String method_name, Class[] args) throws NoSuchMethodException {
        Class owner_class = System.class;
        try {
            return owner_class.getMethod(method_name, args);
        } catch (NoSuchMethodException ignored) { }
        try {
            return owner_class.getDeclaredMethod(method_name, args);
        } catch (NoSuchMethodException ignored) { }
        throw new NoSuchMethodException();
    }

    // reads up to len - 1 continuation bytes and reports a malformed input of the length reached
    public static CoderResult malformedResult(ByteBuffer buffer, int len)
    {
        for (int i = 1; i < len; i++) {
            // A continuation byte has 10 as its top two bits. The byte that fails this test has
            // already been consumed by get(). With len 3 and a bad second read, the reported
            // length is 2, which counts the lead byte.
            if ((buffer.get() & 0xc0) != 0x80) { return CoderResult.malformedForLength(i); }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * The larger factor makes the image cover the target box, so one side may overshoot. For a
     * 200x100 image fit to 100x100, scale_x is 0.5 and scale_y is 1.0, so the result stays
     * 200x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height)
    {
        if (bitmap == null) { return null; }
        float w0 = (float)bitmap.getWidth();
        float h0 = (float)bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale_x = width / w0;
        float scale_y = height / h0;
        // use the larger of the two scale factors
        if (scale_x >= scale_y) { scale_y = scale_x; }
        matrix.postScale(scale_y, scale_y);
        Bitmap sized_bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)w0, (int)h0, matrix, true);
        // The input bitmap is recycled here, so callers must use only the returned bitmap
        // afterwards.
        if(!bitmap.isRecycled()) { bitmap.recycle(); }
        return sized_bitmap;
    }

    /**
     * The copy keeps the source file name inside destDir, and the source is deleted only after
     * transferTo returns. Throwables during the copy are caught, the channels are closed, and
     * nothing is rethrown.
     */
    public static void moveFile(File srcFile, File destDir) throws IOException
    {
        File newFile = new File(destDir, srcFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable ex) { }
        try {
            inputChannel = new FileInputStream(srcFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            srcFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable ex) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * An empty string and any string not starting with '(' return false. A ')' seen while n is 1
     * is accepted only as the last character.
     */
    public static boolean isValidParens(String parens)
    {
        int len = parens.length();
        if (len == 0) { return false; }
        int n = 0; //counter
        for(int i = 0; i < len; i++) {
            char c = parens.charAt(i);
            if (i == 0) { //the first char must be (
                if (c != '(') { return false; }
            }
            else {
                if (c != '(') {
                    if (c == ')') {
                        if (n - 1 == 0) {
                            if (i != len - 1) { return false; }
                        }
                    }
                }
            }
            n++;
        }
        if (n == 0) { return true; }
        else { return false; }
    }

    /**
     * Returns the first index in [start, end) whose char is not a tab, newline, form feed,
     * carriage return or space, or end if none exists. For "  ab" with 0 and 4 the result is 2.
     * Other Unicode spaces count as content.
     */
    public static int skipWhitespaceForward(String value, int start, int end)
    {
        for (int i = start; i < end; i++) {
            char ch = value.charAt(i);
            if (ch == '\t') { }
            else if (ch == '\n') { }
            else if (ch == '\f') { }
            else if (ch == '\r') { }
            else if (ch == ' ') { }
            else {
                return i;
            }
        }
        return end;
    }

    /**
     * Matching is on the exact runtime class, so subclasses do not match and null elements are
     * skipped. For {"x", 5} the Integer target gives 1, but the Number target gives -1.
     */
    public static int indexOfInstance(Object[] array, Class target_class)
    {
        if (array == null || array.length == 0) // null or empty
        {
            return -1;
        }
        int len = array.length;
        for (int i = 0; i < len; i++) {
            if (array[i] != null && array[i].getClass().equals(target_class)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each RGB channel is scaled by 1 - mask/255 and rounded. The input alpha is dropped and the
     * output is fully opaque. For a channel of 200 and a mask of 51, the factor is 0.8, and
     * 200*0.8+0.5 = 160.5 truncates to 160.
     */
    private static int applyAlpha(int rgba, int mask)
    {
        float mask_d = 1.0F - mask / 255.0F;
        int r = rgba >> 16 & 0xFF;
        r = (int)(r * mask_d + 0.5D);
        int g = rgba >> 8 & 0xFF;
        g = (int)(g * mask_d + 0.5D);
        int b = rgba & 0xFF;
        b = (int)(b * mask_d + 0.5D);
        rgba = 0xFF000000 | r << 16 | g << 8 | b;
        return rgba;
    }

    private static String toHex(byte[] bytes) {
        final char[] hexadecimal_map =
                { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
                        'D', 'E', 'F' };
        char[] result = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes to 80-FF, so -1 becomes "FF".
            int v = bytes[i] & 0xFF;
            result[2 * i] = hexadecimal_map[v >>> 4];
            result[2 * i + 1] = hexadecimal_map[v & 0xF];
        }
        return new String(result);
    }

    /**
     * Returns true only for a non-empty string made entirely of '.' characters. "..." gives true,
     * while "" and null give false.
     */
    private static boolean isAllDots(char c, String remStr) {
        if (remStr == null || remStr.length() == 0) {
            return false;
        }
        int len = remStr.length();
        for (int i = 0; i < len; i++) {
            if (remStr.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Parameter types come from the runtime classes of args, so every element must be non-null.
     * Methods declared with primitive or supertype parameters do not match. getDeclaredMethod
     * searches only the object's own class, not its superclasses, and a missing method propagates
     * NoSuchMethodException.
     */
    public static Object invokeMethod(Object obj, String method_name, Object[] args) throws NoSuchMethodException {
        if (obj == null) { return null; }
        int len = args.length;
        Class[] argsClass = new Class[len];
        for (int i = 0; i < len; i++) { argsClass[i] = args[i].getClass(); }
        Class cls = obj.getClass();
        try {
            Method method = cls.getDeclaredMethod(method_name, argsClass);
            if(method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown wrapped in a RuntimeException,
            // while an access failure falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Scans backwards and returns the exclusive end just past the last non-whitespace char, or
     * start if the range is all whitespace. For "ab  " with 0 and 4 the result is 2.
     */
    public static int trimEndIndex(String value, int start, int end)
    {
        for (int i = end - 1; i >= start; i--) {

            char ch = value.charAt(i);
            if (ch == '\t') { }
            else if (ch == '\n') { }
            else if (ch == '\f') { }
            else if (ch == '\r') { }
            else if (ch == ' ') { }
            else {
                return i + 1;
            }
        }
        return start;
    }

    public static Cursor copyCursor(Cursor cursor)
    {
        MatrixCursor cursor_copy = null;
        try {
            cursor_copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Rows are read from the cursor's current position onward, so rows already passed are
            // not copied.
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++)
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
                cursor_copy.addRow(row);
            }
        } finally {
            // The source cursor is closed even when copying fails, so the caller owns only the
            // returned in-memory copy.
            cursor.close();
        }
        return cursor_copy;
    }
}
