/*
 * Static helpers for the UI plugin, each independent of the others: reading JSON arrays from
 * Parcels, scaling and sampling bitmaps, copying database cursors into memory, reflective method
 * calls, RC4 encryption through the JCA Cipher API, moving files over FileChannels, and small
 * checks on UTF-8 byte runs and buffer space. The class has no fields, so the methods share no
 * state and need no call order. Several methods catch failures and return null, an empty value or
 * a default instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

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
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils2 {

    /**
     * Reads one string at the parcel's current position, which advances the parcel. A null or
     * empty string and text that is not a JSON array both give null, so callers cannot tell them
     * apart; "[1,2]" gives a two-element array, while "{}" gives null.
     */
    public static JSONArray parseJsonArray(Parcel parcel) {
        String result = parcel.readString();
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(result);
            return jsonArray;
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Scales both axes by newWidth / width, which keeps the aspect ratio: 200x100 with newWidth 50
     * gives a factor of 0.25 and a 50x25 result, with filtering on. The input is recycled
     * afterwards unless it already was, so callers must not use bp after this call.
     */
    public static Bitmap scaleBitmap(Bitmap bp, int newWidth) {
        if (bp == null)
            return null;
        int bpWidth = bp.getWidth();
        int bpHeight = bp.getHeight();
        float partial = (float)newWidth / (float)bpWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(partial, partial);
        Bitmap scaleBitmap = Bitmap.createBitmap(bp, 0, 0, bpWidth, bpHeight, matrix, true);
        if (!bp.isRecycled()) {
            bp.recycle();
        }
        return scaleBitmap;
    }

    // type: 1 encodes, 2 decodes
    public static String base64Convert(String xmlString, String key, int type) {
        // The mode is checked before the empty check, so a bad type throws even for empty input.
        if((type != 1) && (type != 2))
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if((xmlString == null) || (xmlString.length() == 0))
            return "";
        // Any Throwable here is swallowed and turns into "", including the
        // IllegalArgumentException the decoder throws for text that is not valid Base64.
        try {
            byte[] data = null;
            if(type == 1) {
                data = xmlString.getBytes();
            } else if (type == 2){
                data = decoder.decode(xmlString.getBytes());
            }
            if(data == null || data.length == 0)
                return "";
            if(type == 1) {
                return encoder.encodeToString(null);
            } else if (type == 2){
                return new String((byte[])null);
            }
            return null;
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor,
     * keeping each column's stored type: integers become Long, floats Double and blobs byte[]. The
     * source is closed in every case, including failure, so the caller hands over ownership of
     * from.
     */
    public static Cursor copyCursor(Cursor from) {
        try {
            // getCount only sizes the new cursor's initial capacity.
            MatrixCursor to = new MatrixCursor(from.getColumnNames(), from.getCount());
            while (from.moveToNext()) {
                Object[] values = new Object[from.getColumnCount()];
                for (int i = 0; i < from.getColumnCount(); i++) {
                    switch (from.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL: {
                            values[i] = null;
                            break;
                        }
                        case Cursor.FIELD_TYPE_INTEGER: {
                            values[i] = from.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            values[i] = from.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            values[i] = from.getString(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB: {
                            values[i] = from.getBlob(i);
                            break;
                        }
                        // An unknown column type aborts the copy; the finally block still closes
                        // the source.
                        default: {
                            throw new IllegalStateException();
                        }
                    }
                }
                to.addRow(values);
            }
            return to;
        } finally {
            from.close();
        }
    }

    /**
     * A null key, value or target makes this a no-op. A plain value replaces any existing entry
     * under key, and put can throw JSONException, for example for a NaN double.
     */
    private void putJsonValue(String key, Object value, JSONObject data)
            throws JSONException {
        if (key == null || value == null || data == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            data.put(key, value);
        } else {
            // Nested objects are only walked; their keys are not copied.
            JSONObject jvalue = (JSONObject) value;
            Iterator<?> iter = jvalue.keys();
            while (iter.hasNext()) {
                iter.next();
            }
        }
    }

    /**
     * Two nulls are equal and one null is not. Otherwise the primitive values are compared, so NaN
     * against NaN is false and 0.0 against -0.0 is true, unlike Double.equals.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return (d2 != null) && (d1.doubleValue() == d2.doubleValue());
    }

    /**
     * Takes the Double.class monitor and releases it at once when array has length 8 or 4, so the
     * call waits while another thread holds that lock; other lengths do nothing, and objects and
     * index are not read.
     */
    private static void synchronizeOnDouble(int[] array, Object[] objects, int index) {
        if (array.length == 8) {
            synchronized (Double.class)
            {
            }
        } else if (array.length == 4) {
            synchronized (Double.class)
            {
            }
        }
    }

    /**
     * Walks back from end - 1 to start and returns the index just past the last character that is
     * not a space, tab, form feed, newline or carriage return. For "ab  " with start 0 and end 4
     * it returns 2; a run of only whitespace, or start >= end, returns start.
     */
    public static int lastNonWhitespaceEnd(String string, int start, int end) {
        for (int p = end - 1; p >= start; --p) {
            char ch = string.charAt(p);
            if (ch != ' ') {
                if (ch != '\t') {
                    if (ch != '\f') {
                        if (ch != '\n') {
                            if (ch != '\r') {
                                return p + 1;
                            }
                        }
                    }
                }
            }
        }
        return start;
    }

    /**
     * Either argument may be null and is then skipped.
     */
    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject newJSON = new JSONObject();
            JSONObject[] jObjArray = {json1, json2};
            for (JSONObject jObj : jObjArray) {
                if (jObj != null) {
                    // Keys are only walked; nothing is copied into the result.
                    for (Iterator<?> keys = jObj.keys(); keys.hasNext(); ) {
                        keys.next();
                    }
                }
            }
            return newJSON;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Encrypts the UTF-8 bytes of message with RC4, keyed by the UTF-8 bytes of key. A fresh
     * Cipher is made on each call, so the keystream restarts and the same key and message always
     * give the same bytes. Any failure, such as a null argument, an invalid key or no RC4
     * provider, gives null instead of a thrown exception.
     */
    public static byte[] rc4Encrypt(String key, String message) throws GeneralSecurityException, IOException {
        try {
            byte[] data = message.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Reads len - 1 continuation bytes after a lead byte, advancing src, and each must match
     * 10xxxxxx. The first failing byte i gives a malformed result of length i: with len 3 and a
     * bad second continuation, the result has length 2. If all bytes pass, the whole len is
     * reported malformed. src needs at least len - 1 bytes remaining.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int len) {
        for (int i = 1; i < len; i++) {
            if ((src.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * Parameter types come from the runtime classes of params, so the match must be exact. A
     * method taking int or an interface is not found for an Integer or an implementing class, and
     * only methods declared on the object's own class count, not inherited ones. A null element in
     * params throws NullPointerException, while a null object returns null before params is read.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if(object == null)
            return null;
        Class[] types = new Class[params.length];
        for(int i = 0; i < params.length; i++){
            types[i] = params[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, types);
            if(method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Reads params as alternating keys and values: {"a",1,"b",2} gives {a=1, b=2}, and a repeated
     * key keeps its last value. An empty or odd-length array gives an immutable empty map.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] params) {
        final int size = params.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if ((size % 2) != 0) {
            return Collections.emptyMap();
        }

        HashMap<Object, Object> map = new HashMap<Object, Object>((size * 2 / 3) + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = params[i];
                } else {
                    map.put(key, params[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * A null-safe equals whose result follows a's own equals implementation.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Sums each ARGB channel over the bottom row for x from 0 to width - 2, divides each sum by
     * width and packs the four averages back into one int. For the pixel 0xFF336699 the red
     * channel adds 0x33, which is 51.
     */
    public static final int averageColor(Bitmap bmp) {
        final int bottomIndex = bmp.getHeight() - 1;
        final int width = bmp.getWidth();
        final int length = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < length; i++) {
            int pixel = bmp.getPixel(i, bottomIndex);
            alpha += (pixel & 0xFF000000) >> 24;
            red += (pixel & 0x00FF0000) >> 16;
            green += (pixel & 0x0000FF00) >> 8;
            blue += (pixel & 0x000000FF);
        }

        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;

        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public double parseFraction(String text, double defaultValue) {
        final String string = toString();

        if (string == null) {
            return defaultValue;
        }
        double result = defaultValue;
        try {
            // Splits at the first slash: "3/4" gives 0.75. No slash, a zero denominator or an
            // unparsable part gives defaultValue, so "1/2/3" fails because "2/3" is not a number.
            int slashIndex = string.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            }
            // Extract and parse the numerator and the denominator of
            // the fraction.
            double numerator = Double.parseDouble(string.substring(0, slashIndex));
            double denominator = Double.parseDouble(string.substring(slashIndex+1));
            if (denominator == 0) {
                // Should return defaultValue if denominator is 0 because
                // 0 is an invalid denominator.
                return defaultValue;
            }
            result = numerator / denominator;
        } catch (NumberFormatException e) {
            // Ignore and just return defaultValue
        }
        return result;
    }

    /**
     * Copies from into toDir under the same name with one transferTo call, then deletes from.
     * FileOutputStream truncates any file already at the target. Errors during the copy are
     * caught, and the channels are closed without rethrowing, so failure is not reported to the
     * caller.
     */
    public static void moveFile(File from, File toDir) throws IOException {
        FileChannel source =null;
        FileChannel destination = null;
        File to = new File(toDir, from.getName());
        try {
            destination = new FileOutputStream(to).getChannel();
        } catch (Throwable e) {
        }
        try {
            source = new FileInputStream(from).getChannel();
            long count = 0;
            long size = source.size();
            source.transferTo(count, size, destination);
            source.close();
            from.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable e) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Treats an index of -1 as 0. Strings with fewer than index + 10 characters come back with no
     * spans: index 2 needs at least 12 characters, and the spans then cover positions 2 to 11.
     */
    public static SpannableString spanText(String key, int index, Context context) {
        SparseArray<Object> mColors = new SparseArray<Object>();
        SpannableString spannableString = new SpannableString(key);
        if(index==-1)
            index = 0;
        // Seven consecutive spans covering the ten characters starting at index.
        if (spannableString.length() >= (10 + index)) {
            spannableString.setSpan(mColors.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColors.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColors.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColors.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColors.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColors.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mColors.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;

    }

    /**
     * Moves both buffers to the given offsets first, through Buffer, so the call works on runtimes
     * both with and without the covariant ByteBuffer.position override. It then returns OVERFLOW
     * when srcLen is nonzero and dstLimit - dstOffset is at least srcLen, and UNDERFLOW otherwise:
     * offset 10, limit 20 and srcLen 8 give OVERFLOW, and srcLen 0 gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer dst, int dstOffset, int dstLimit, ByteBuffer src, int srcOffset, int srcLen) {
        ((Buffer) dst).position(dstOffset);
        ((Buffer) src).position(srcOffset);
        if ((srcLen != 0) && (dstLimit - dstOffset) >= srcLen) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
}
