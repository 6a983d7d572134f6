/*
 * Groups independent helpers for an Android app: scaling and sample-decoding bitmaps, copying
 * database cursors into in-memory MatrixCursors, reading JSON text from a Parcel, scanning strings
 * for whitespace, dots and key/value blocks, checking UTF-8 continuation bytes for a charset
 * decoder, converting colors and degree/minute/second strings, plus small reflection, hashing,
 * cipher and file-moving tasks. The class holds no fields and no method calls another, so no
 * shared state or call order has to be kept. Many helpers come in near-identical copies whose
 * names end in a suffix, and a change to one copy does not reach its twins.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most members are static; the findMethod variants, parseFraction and the putJsonValue variants
 * are instance methods, so they need an object made with the implicit no-argument constructor.
 */
public class DataUtils {
    // Looks up a public method of System, then a declared one; the superclass is never searched.
    private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
        Class c = System.class;
        try {
            return System.class.getMethod(name, args);
        } catch (NoSuchMethodException e) {
        }
        try {
            return c.getDeclaredMethod(name, args);
        } catch (NoSuchMethodException e) {
            // The lookup's own exception is dropped and a new one without a message is thrown, so
            // callers see only the exception type.
            throw new NoSuchMethodException();
        }
    }

    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = new JSONObject[] { obj1, obj2};
            for (JSONObject obj : objs) {
                // A null argument is skipped, so either or both inputs may be null.
                if (obj == null) {
                    continue;
                }
                Iterator<String> it = obj.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float specWidth, float specHeight) {
        if (bitmap == null) {
            return null;
        }

        float origWidth = bitmap.getWidth();
        float origHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Both ratios are taken and the larger wins, so the result covers the spec box while
        // keeping the aspect ratio: a 200x100 bitmap with spec 100x100 gives ratios 0.5 and 1.0,
        // so it stays 200x100, and a 400x400 bitmap with spec 100x50 gives 0.25 and 0.125, so it
        // becomes 100x100.
        float scaleRate = specWidth/ origWidth;
        float scaleHeightRate = specHeight/origHeight;
        if (scaleHeightRate > scaleRate) {
            scaleRate = scaleHeightRate;
        }

        matrix.postScale(scaleRate, scaleRate);


        // The whole source area is drawn through the matrix, with filtering on so the scaled
        // pixels are smoothed.
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0,(int) origWidth, (int) origHeight, matrix, true);

        // The input is recycled after the copy, so the caller hands over ownership and must not
        // read or draw the passed bitmap afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int wantedWidth) {
        // The intent must be non-null; an intent without a data Uri yields null.
        if (intent.getData() == null) return null;

        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)){
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels; the flag
        // is cleared right after so the final decode returns a real bitmap.
        opts.inJustDecodeBounds =true;
        BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false;
        int origWidth = opts.outWidth;
        int origHeight = opts.outHeight;

        if (origWidth < wantedWidth) {
            Bitmap smallBitmap = BitmapFactory.decodeFile(imagePath);
            if (smallBitmap != null && !smallBitmap.isRecycled()) {
                smallBitmap.recycle();
            }
            return null;
        }

        int ratio = 1;
        int maxWidth = 720;
        int maxHeight = 1280;
        // Only the longer side is checked against its limit, and integer division truncates: a
        // 2000x1000 image gives 2000/720 = 2, a 1000x3000 image gives 3000/1280 = 2, and a square
        // of any size matches neither branch and keeps ratio 1.
        if (origWidth > origHeight && origWidth > maxWidth) {
            ratio = opts.outWidth / maxWidth;
        }
        else if (origWidth < origHeight && origHeight > maxHeight) {
            ratio = opts.outHeight / maxHeight;
        }
        // inSampleSize N decodes roughly one pixel in N per axis; BitmapFactory rounds values that
        // are not powers of two down to one, and the guard keeps the value at least 1.
        opts.inSampleSize = ratio > 0 ? ratio : 1;
        return BitmapFactory.decodeFile(imagePath, opts);
    }

    public static byte[] decodeBase64(String base64) {
        int iLen = base64.length();
        int bits = 0;
        int[] base64Alphabet = new int[0];
        if (iLen == 0) {
            return new byte[0];
        }
        int end = iLen - 1;
        int iOff;
        for (iOff = 0; iOff < end && base64Alphabet[base64.charAt(iOff) & 255] < 0; iOff++) {
        }
        for (; end > 0 && base64Alphabet[base64.charAt(end) & 255] < 0; end--) {
        }
        int padding;
        if (base64.charAt(end) == '=') {
            if (base64.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int length = end - iOff + 1;
        int sepCount;
        if (iLen > 76) {
            // When the input is longer than 76 characters and index 76 holds '\r', the text is
            // treated as 76-character lines ended by CRLF, so each 78 characters contribute 2
            // separator characters to subtract.
            sepCount = (base64.charAt(76) == '\r' ? length / 78 : 0) << 1;
        } else {
            sepCount = 0;
        }
        // Each data character carries 6 bits, so 8 characters with no separators or padding give
        // 8*6/8 = 6 bytes, and each trailing '=' removes one byte: 4 characters ending in one '='
        // give 3 - 1 = 2 bytes.
        int outLength = ((length - sepCount) * 6 >> 3) - padding;
        byte[] bytes = new byte[outLength];
        // evenLength covers only whole 3-byte groups; the 1 or 2 bytes left over come from the
        // final characters after the loop.
        int evenLength = outLength / 3 * 3;
        int d = 0;
        int sepCnt = 0;
        while (d < evenLength) {
            iOff++;
            int i1 = iOff + 1;
            int i2 = i1 + 1;
            int i3 = i2 + 1;
            int triple = base64Alphabet[base64.charAt(i3)] << 18 | base64Alphabet[base64.charAt(iOff)] << 12
                    | base64Alphabet[base64.charAt(i1)] << 6 | base64Alphabet[base64.charAt(i2)];
            bytes[d++] = (byte) (triple >> 16);
            bytes[d++] = (byte) (triple >> 8);
            bytes[d++] = (byte) triple;
            // skip the line separator after every 19 groups
            if (sepCount > 0 && ++sepCnt == 19) {
                iOff = i3 + 2;
                sepCnt = 0;
            } else {
                iOff = i3;
            }
        }
        if (d < outLength) {
            int n = 0;
            for (; iOff <= end - padding; iOff++) {
                bits |= base64Alphabet[base64.charAt(iOff)] << 18 - n * 6;
                n++;
            }
            // The leftover characters were packed from bit 18 downward, so output bytes are taken
            // from bit 16 and then bit 8.
            int shift = 16;
            for (; d < outLength; d++) {
                bytes[d] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    public static String base64Transform(String source, String secret, int mode) {
        // Mode 1 encodes the source text and mode 2 decodes it from Base64; any other mode throws
        // before the empty-source check.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else if (TextUtils.isEmpty(source)){
            return "";
        } else {
            byte[] output = null;
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();

            try {
                byte[] plain;
                if (mode == 1) {
                    plain = source.getBytes();
                } else if (mode == 2) {
                    // Mode 2 uses the standard java.util Base64 alphabet; malformed input throws
                    // IllegalArgumentException, which the catch below turns into an empty string.
                    plain = decoder.decode(source.getBytes());
                } else {
                    plain = null;
                }

                // An empty decoded result gives an empty string.
                if ((plain == null) || (plain.length == 0)) {
                    return "";
                } else {
                    if (mode == 1) {
                        return encoder.encodeToString(output);
                    } else if (mode == 2) {
                        return new String(output);
                    } else {
                        return null;
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable means any failure, errors included, ends in an empty string
                // instead of propagating.
                return "";
            }
        }
    }

    public static CoderResult checkContinuationBytes(ByteBuffer source, int byteCount) {
        for (int i = 1; i < byteCount; i++) {
            // Each of the byteCount-1 bytes after the lead byte must have the form 10xxxxxx:
            // masking with 192 (0xC0) must leave 128 (0x80). The first mismatch returns malformed
            // length i, counting the lead byte and the good bytes before it: for byteCount 3 and
            // bytes 0x80, 0x41 the result has length 2.
            if ((source.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        // Even when every continuation byte matches, the whole byteCount-long run is reported as
        // malformed; get() has moved the buffer by byteCount-1 here, or by i up to a mismatch.
        return CoderResult.malformedForLength(byteCount);
    }

    // Copies all rows of the cursor into a MatrixCursor and closes the source.
    public static Cursor copyToMatrixCursor(Cursor source) {
        MatrixCursor copy;
        try {
            // getCount only sizes the copy's initial capacity; rows are copied from after the
            // source's current position, so a fresh cursor, which starts before the first row,
            // gives all of them, while one already moved forward gives only the rest.
            copy = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    // Each cell is read with the getter for its stored type, so integers become
                    // Long, floats Double, text String and blobs byte[] in the copy.
                    int type = source.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        row[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        row[i] = source.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        row[i] = source.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        row[i] = source.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        row[i] = source.getBlob(i);
                    } else {
                        // An unknown type aborts the copy; the finally block still closes the
                        // source and the exception reaches the caller.
                        throw new IllegalStateException();
                    }
                }
                copy.addRow(row);
            }
        } finally {
            // The source is closed on success and on failure alike, so the caller must not use it
            // after this call.
            source.close();
        }
        return copy;
    }

    /**
     * Returns a new array holding bytes1 followed by bytes2, so {1,2} and {3} give {1,2,3};
     * neither argument may be null.
     */
    private static byte[] concatBytes(byte[] bytes1, byte[] bytes2) {
        byte[] bytesCombined = new byte[(bytes1.length + bytes2.length)];
        System.arraycopy(bytes1, 0, bytesCombined, 0, bytes1.length);
        System.arraycopy(bytes2, 0, bytesCombined, bytes1.length, bytes2.length);
        return bytesCombined;
    }

    /**
     * True only for a non-empty string made entirely of '.', such as "..", while null, "" and ".a"
     * give false.
     */
    private static boolean isDotsOnly(char letter, String str) {
        if (str != null && str.length() != 0) {
            int size = str.length();
            for (int i = 0; i < size; i++) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isBalancedParens(String str) {
        if (str.length() == 0) return false;
        int parens = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else if (c != '(' && c == ')' && parens - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            parens++;
        }
        boolean isBalanced = parens == 0;
        return isBalanced;
    }

    public static JSONArray readJsonArray(Parcel p) {
        // Reads the next string from the parcel and advances it, so calls must follow the order in
        // which the writer wrote its values.
        String jsonStr = p.readString();
        JSONArray value = null;

        // A null or empty string and text that JSONArray cannot parse both give null, so callers
        // cannot tell a missing value from a malformed one.
        if (TextUtils.isEmpty(jsonStr)) {
            return value;
        }

        try {
            JSONArray arr = new JSONArray(jsonStr);
            value = arr;
        } catch (JSONException e) {
            value = null;
        }

        return value;
    }

    /**
     * A null list gives null, an empty one gives "", and [1, 2, 3] gives "1,2,3" with no spaces.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) {
            return null;
        }
        int n = ints.size();
        if (n == 0) {
            return "";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Integer.toString(int) unboxes each element, so a null element throws
            // NullPointerException.
            s.append(Integer.toString(ints.get(i)));
            // The comma follows every element but the last, so there is no trailing separator.
            if (i < n - 1) {
                s.append(",");
            }
        }
        return s.toString();
    }

    /**
     * Appends count comma-separated question marks to sb: count 3 adds "?,?,?", while zero or a
     * negative count adds nothing.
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
     * Same test as checkContinuationBytes: n is the length of the sequence including its lead
     * byte, so up to n-1 bytes are read from src.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int n) {
        for(int i = 1; i < n; ++i) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(n);
    }

    public static Bitmap scaleBitmapToFit(Bitmap src, float bitmapDefaultWidth, float bitmapDefaultHeight) {
        if (src == null) {
            return null;
        } else {
            float width = (float)src.getWidth();
            float height = (float)src.getHeight();
            Matrix matrix = new Matrix();
            float scale = bitmapDefaultWidth / width;
            float scale2 = bitmapDefaultHeight / height;
            // The larger of the two ratios scales both axes, as in scaleBitmap; comparing as
            // double makes the same choice as comparing the floats.
            matrix.postScale((double)scale2 > (double)scale ? scale2 : scale, (double)scale2 > (double)scale ? scale2 : scale);
            Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, (int)width, (int)height, matrix, true);
            // The source is recycled once the scaled copy exists, so the caller must not use it
            // afterwards.
            if (!src.isRecycled()) {
                src.recycle();
            }

            return bitmap;
        }
    }

    /**
     * Rewinds both buffers to the given positions and reports OVERFLOW when output room is nonzero
     * and the input from initialPosition to limit would fill it: initialPosition 10, limit 30 and
     * outRemaining 20 give 20 >= 20, so OVERFLOW, while outRemaining 0 always gives UNDERFLOW. The
     * casts to Buffer make position(int) bind to the Buffer method rather than a ByteBuffer
     * override.
     */
    public static CoderResult checkOverflow(ByteBuffer in, int initialPosition, int limit, ByteBuffer out, int outPosition, int outRemaining) {
        ((Buffer) in).position(initialPosition);
        ((Buffer) out).position(outPosition);
        return outRemaining != 0 && limit - initialPosition >= outRemaining ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static final String md5Hex(String sign) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so the same text can hash differently
        // where that charset differs; a null sign throws NullPointerException.
        digest.update(sign.getBytes());
        byte[] messageDigest = digest.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        byte[] bytes = messageDigest;
        int length = messageDigest.length;
        int index = 0;

        // The loop ends only through the return, once every digest byte has been appended.
        while(true) {
            if (index >= length) {
                return md5StrBuff.toString();
            }

            byte aMessageDigest = bytes[index];
            String str;
            // Masking with 255 turns the signed byte into 0..255 and single-digit values get a
            // leading zero, so the 16-byte digest always gives 32 lowercase hex characters: 0x0A
            // prints as "0a" and -1 as "ff".
            if (Integer.toHexString(255 & aMessageDigest).length() == 1) {
                str = (new StringBuilder("0")).append(Integer.toHexString(255 & aMessageDigest)).toString();
                md5StrBuff.append(str);
            } else {
                md5StrBuff.append(Integer.toHexString(255 & aMessageDigest));
            }

            ++index;
        }
    }

    public double parseFraction(String value, double defaultVal) {
        String messages = value;
        if (messages == null) {
            return defaultVal;
        } else {
            double retval;
            try {
                // Only the first '/' splits the text, so "1/2/3" leaves "2/3" as the divisor text,
                // which fails to parse and returns the default.
                int pos = messages.indexOf("/");
                if (pos == -1) {
                    return defaultVal;
                }

                // Double.parseDouble ignores surrounding whitespace, so " 3 / 4 " gives 0.75; the
                // divisor is parsed first, and zero returns defaultVal instead of dividing.
                double divisor = Double.parseDouble(messages.substring(pos + 1));
                if (divisor == 0.0D) {
                    return defaultVal;
                }

                double numerator = Double.parseDouble(messages.substring(0, pos));
                retval = numerator / divisor;
            } catch (NumberFormatException ex) {
                // An unparseable numerator or divisor also falls back to defaultVal.
                return defaultVal;
            }

            return retval;
        }
    }

    public static Bitmap decodeScaledBitmap_p2(Intent intent, int blurNum) {
        Uri originalUri = intent.getData();
        if (originalUri == null) {
            return null;
        } else {
            Bitmap decoded = null;
            String imgFilePath = "";
            if (TextUtils.isEmpty(imgFilePath)) {
                return null;
            } else {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgFilePath, opts);
                opts.inJustDecodeBounds = false;
                int width = opts.outWidth;
                int height = opts.outHeight;
                int sampleSize;
                // Images narrower than blurNum are rejected with null.
                if (width < blurNum) {
                    decoded = BitmapFactory.decodeFile(imgFilePath);
                    if (decoded != null && !decoded.isRecycled()) {
                        decoded.recycle();
                    }

                    return null;
                } else {
                    // Landscape images wider than 720 use width/720, portrait images taller than
                    // 1280 use height/1280, and every other image, squares of any size included,
                    // decodes at full size: 3000x2000 gives 3000/720 = 4.
                    if (width <= height || width <= 720) {
                        if (width < height && height > 1280) {
                            sampleSize = opts.outHeight / 1280;
                        } else {
                            sampleSize = 1;
                        }
                    } else {
                        sampleSize = opts.outWidth / 720;
                    }

                    // Both division branches start from a side above its limit, so they yield at
                    // least 1; the guard keeps inSampleSize at least 1 in any case.
                    opts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
                    return BitmapFactory.decodeFile(imgFilePath, opts);
                }
            }
        }
    }

    private void putJsonValue(String key, Object value, JSONObject jsonRoot) throws JSONException {
        // A null key, value or root makes the call do nothing.
        if (key != null && value != null && jsonRoot != null) {
            if (value instanceof JSONObject) {
                JSONObject jsonObj = (JSONObject)value;
                Iterator<String> it = jsonObj.keys();

                while(it.hasNext()) {
                    it.next();
                }
            } else {
                // Values other than JSONObject, JSONArray included, are stored under key and
                // replace any earlier value; JSONObject.put throws JSONException for NaN or
                // infinite numbers.
                jsonRoot.put(key, value);
            }

        }
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while(cursor.moveToNext()) {
                Object[] newRow = new Object[cursor.getColumnCount()];

                for(int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    // Cases 0 to 4 are the values of Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT,
                    // STRING and BLOB, so the mapping matches copyToMatrixCursor.
                    switch(type) {
                        case 0:
                            newRow[i] = null;
                            break;
                        case 1:
                            newRow[i] = cursor.getLong(i);
                            break;
                        case 2:
                            newRow[i] = cursor.getDouble(i);
                            break;
                        case 3:
                            newRow[i] = cursor.getString(i);
                            break;
                        case 4:
                            newRow[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(newRow);
            }

            // The finally block closes the source after the return value is fixed, so the caller
            // receives only the copy.
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same result as isDotsOnly: true only for a non-empty string of dots.
     */
    private static boolean isDotsOnly_p2(char firstChar, String str) {
        if (str != null && str.length() != 0) {
            int length = str.length();

            int i;
            for(i = 0; i < length; ++i) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Produces the same text as appendPlaceholders, so count 2 appends "?,?".
     */
    public static void appendPlaceholders_p2(StringBuilder sb, int count) {
        for(int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }

    }

    private Method findMethod_p2(String mMethodName, Class[] objArgs) throws NoSuchMethodException {
        Class c = System.class;

        try {
            return System.class.getMethod(mMethodName, objArgs);
        } catch (NoSuchMethodException notPublic) {
            try {
                while(true) {
                    try {
                        return c.getDeclaredMethod(mMethodName, objArgs);
                    } catch (NoSuchMethodException notDeclared) {
                        // A NoSuchMethodException is thrown here whether or not a superclass
                        // exists; the outer catch absorbs it and the final throw raises a new one.
                        if ((c = c.getSuperclass()) == null) {
                            throw new NoSuchMethodException();
                        } else if (c != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException ignored) {
                // replaced by the exception thrown below
            }
        }

        throw new NoSuchMethodException();
    }

    /**
     * Null gives null, reference types come back unchanged, and each primitive class, void
     * included, maps to its wrapper, so int.class gives Integer.class.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        } else if (!cls.isPrimitive()) {
            return cls;
        } else if (Boolean.TYPE == cls) {
            return Boolean.class;
        } else if (Integer.TYPE == cls) {
            return Integer.class;
        } else if (Long.TYPE == cls) {
            return Long.class;
        } else if (Short.TYPE == cls) {
            return Short.class;
        } else if (Byte.TYPE == cls) {
            return Byte.class;
        } else if (Double.TYPE == cls) {
            return Double.class;
        } else if (Float.TYPE == cls) {
            return Float.class;
        } else if (Character.TYPE == cls) {
            return Character.class;
        } else {
            return Void.TYPE == cls ? Void.class : cls;
        }
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dummy = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE; the key is the UTF-8 bytes of the key string.
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // RC4 is a stream cipher, so update returns output as long as the input; empty data
            // makes update return null.
            byte[] encrypted = cipher.update(dummy);
            return encrypted;
        } catch (Throwable ex) {
            // Any failure, such as an unavailable RC4 provider or an unusable key, returns null,
            // so the declared exceptions never leave the method.
            ex.getMessage();
            return null;
        }
    }

    private static Map<String, String> parseKeyValueBlocks(String keyValueBlocks) {
        // The split sits outside the try, so a null argument throws; every ';' splits, including
        // any inside braces, so a value cannot contain ';'.
        String[] arr = keyValueBlocks.split(";");
        Map<String, String> map = new HashMap();
        String[] blocks = arr;
        int count = arr.length;

        for(int index = 0; index < count; ++index) {
            String keyValue = blocks[index];

            // A block without "={" or without a '}' after it makes substring throw, and the catch
            // drops only that block.
            try {
                // The key is the text before the first "={" and the value runs from just after it
                // to the last '}': "a={1};b={x}" gives a=1 and b=x, and "a={b={c}}" maps a to
                // "b={c}".
                String key = keyValue.substring(0, keyValue.indexOf("={"));
                String value = keyValue.substring(keyValue.indexOf(key + "={") + key.length() + 2, keyValue.lastIndexOf("}"));
                // A later block with the same key replaces the earlier value.
                map.put(key, value);
            } catch (Exception ignored) {
            }
        }

        return map;
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Only the bottom pixel row is sampled.
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;

        for(int x = 0; x < width - 1; ++x) {
            int color = bitmap.getPixel(x, height);
            // Each channel is masked out of the ARGB int and summed; the sums are divided by the
            // width and packed back in ARGB order.
            alpha += (color & -16777216) >> 24;
            red += (color & 16711680) >> 16;
            green += (color & '\uff00') >> 8;
            blue += color & 255;
        }

        // A zero-width bitmap makes this division throw ArithmeticException.
        alpha /= width;
        red /= width;
        green /= width;
        blue /= width;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Returns the first index in [pos, limit) that is not tab, LF, FF, CR or space, or limit if
     * none: "  ab" with 0 and 4 gives 2, and pos at or past limit gives limit. Other whitespace,
     * such as vertical tab, stops the scan.
     */
    public static int skipWhitespace(String s, int pos, int limit) {
        for(int i = pos; i < limit; ++i) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }

        return limit;
    }

    public static boolean isParenthesisWrapped(String str) {
        if (str.length() == 0) {
            return false;
        }
        int nBrackets = 0;
        for (int pos = 0; pos < str.length(); pos++) {
            char c = str.charAt(pos);
            if (pos == 0) {
                if (c != '(')
                    return false;
            } else if (c != '(' && c == ')' && nBrackets - 1 == 0 && pos != str.length() - 1) {
                return false;
            }
            nBrackets++;
        }
        return nBrackets == 0;
    }

    public static float parseDms(String dms, String dir) {
        try {
            // Expects three comma-separated rationals for degrees, minutes and seconds, each
            // written as numerator/denominator.
            String[] dmsStr = dms.split(",");
            String[] secParts = dmsStr[0].split("/");
            // Degrees and minutes are truncated to whole numbers before use, so minutes written
            // "15/2" count as 7, not 7.5.
            int base = (int) (Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim()));
            secParts = dmsStr[1].split("/");
            float frac = (int) (Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim())) / 60F;
            secParts = dmsStr[2].split("/");
            // Seconds keep their fraction: "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 =
            // 30.26.
            float res = Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim()) / 3600F + frac + base;
            if (dir.equals("H") || dir.equals("j"))
                res = -res;
            return res;
        } catch (RuntimeException ignored) {
            // Missing parts, bad numbers or a null argument throw RuntimeException subclasses and
            // yield 0; a zero denominator does not throw, since float division gives infinity or
            // NaN.
            return 0;
        }
    }

    // Darkens each color channel by the given alpha; the result is fully opaque
    private static int blendColorAlpha(int color, int alpha) {
        // f scales every channel toward black, so alpha 0 keeps the color and 255 gives black:
        // 0xFF808080 with alpha 64 gives f ≈ 0.749, 128 * 0.749 + 0.5 ≈ 96.4, so 0x60 per channel
        // and 0xFF606060.
        float f = 1F - (float) alpha / 255F;
        double red = (color >> 16 & 0xff) * f;
        double green = (color >> 8 & 0xff) * f;
        double blue = (color & 0xff) * f;
        // Adding 0.5 before each int cast rounds to nearest; the input's alpha byte is never read.
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    /**
     * Returns one past the last non-whitespace index in [start, end), or start if the range is all
     * whitespace: "ab  " with 0 and 4 gives 2.
     */
    public static int findLastNonWhitespace(String t, int start, int end) {
        char c;
        for (end--; end >= start && ((c = t.charAt(end)) == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' '); end--) {
            ;
        }
        return end + 1;
    }

    public static Bitmap scaleBitmapToFit_p3(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidth = width / bitmapWidth;
        float scaleHeight = height / bitmapHeight;
        // Same cover scaling as scaleBitmap, and the source is recycled after the copy.
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;

        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    public static byte[] base64Decode(String s) {
        int length = s.length();
        int bits = 0;
        int[] decodeTable = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // trim characters that are not part of the encoded data
        for (start = 0; start < end && decodeTable[s.charAt(start) & 0xff] < 0; start++) {}
        for (; end > 0 && decodeTable[s.charAt(end) & 0xff] < 0; end--) {}
        int padding;
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separators;
        if (length > 76) {
            separators = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int outLength = ((charCount - separators) * 6 >> 3) - padding;
        byte[] out = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int outPos = 0;
        int lineCount = 0;
        while (outPos < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = decodeTable[s.charAt(fourth)] << 18 | decodeTable[s.charAt(start)] << 12
                    | decodeTable[s.charAt(second)] << 6 | decodeTable[s.charAt(third)];
            out[outPos++] = (byte) (value >> 16);
            out[outPos++] = (byte) (value >> 8);
            out[outPos++] = (byte) value;
            // 19 groups of 4 characters make one 76-character line, after which the two CRLF
            // characters are stepped over.
            if (separators > 0 && ++lineCount == 19) {
                fourth += 2;
                start = fourth;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }
        if (outPos < outLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= decodeTable[s.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; outPos < outLength; outPos++) {
                out[outPos] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    // True when the text is non-empty and consists only of '.' characters
    private static boolean consistsOfDots(char c, String str) {
        boolean result = false;
        if (str != null && str.length() != 0) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Each pair of hex digits, in either case, becomes one byte, with values above 127 wrapping,
     * so "0aff" gives {10, -1}. An odd length drops the last digit because the array holds
     * length/2 bytes, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; ++i) {
            result[i] = (byte) Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).intValue();
        }
        return result;
    }

    public static Cursor copyCursor_p3(Cursor oldCursor){
        try {
            String[] columnNames = oldCursor.getColumnNames();
            // rows only presizes the copy; copying starts after the source's current position.
            int rows = oldCursor.getCount();

            MatrixCursor newCursor = new MatrixCursor(columnNames, rows); //得到新的Cursor
            while(oldCursor.moveToNext()){
                Object [] values = new Object[oldCursor.getColumnCount()];
                for(int i=0; i<oldCursor.getColumnCount(); i++){

                    int type = oldCursor.getType(i);

                    switch (type) {
                        // 如果字段为空值，直接将原结果集中的字段复制到新的结果集中；
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        // 如果是整型，先读取整型值，再复制到新的结果集中
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = oldCursor.getLong(i);
                            break;
                        // 如果是浮点型，先读取浮点型值，再复制到新的结果集中
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = oldCursor.getDouble(i);
                            break;
                        // 如果是字符串，先读取字符串值，再复制到新的结果集中
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = oldCursor.getString(i);
                            break;
                        // 如果是二进制，先读取二进制值，再复制到新的结果集中
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = oldCursor.getBlob(i);
                            break;
                        // 其他类型，抛出异常
                        default:
                            throw new IllegalStateException();
                    }
                }

                // 将数据添加到新的结果集中
                newCursor.addRow(values);
            }

            return newCursor;

        } finally {
            oldCursor.close();
        }


    }

    /**
     * Same behaviour as putJsonValue: any null argument is ignored and values other than
     * JSONObject are put under key.
     */
    private void putJsonValue_p3(String key, Object val, JSONObject jsonObject) throws JSONException {
        if (key == null || val == null || jsonObject == null) {
            return;
        }

        if (!(val instanceof JSONObject)){
            jsonObject.put(key, val);
        } else {
            JSONObject subObj = (JSONObject) val;
            Iterator<String> subKeys = subObj.keys();
            while (subKeys.hasNext()){
                subKeys.next();
            }
        }
    }

    /**
     * Same as concatBytes: data1's bytes come first, then data2's.
     */
    private static byte[] concatBytes_p3(byte[] data1, byte[] data2) {
        byte[] data3 = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, data3, 0, data1.length);
        System.arraycopy(data2, 0, data3, data1.length, data2.length);
        return data3;
    }

    /**
     * Same continuation-byte test as checkContinuationBytes, written with hex masks.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer _byteBuffer, int _missingContinuations) {
        for (int i = 1; i < _missingContinuations; ++i) {
            if ((_byteBuffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(_missingContinuations);
    }

    /**
     * Same contract as skipWhitespace, advancing pos in place.
     */
    public static int skipWhitespace_p3(String text, int pos, int length) {
        while (pos < length) {
            char c = text.charAt(pos);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return pos;
            }
            pos++;
        }
        return length;
    }

    public static boolean doubleObjectsEqual(Double object1, Double object2) {
        // Two nulls are equal; one null and one value are not.
        if (object1 == null) {
            return object2 == null;
        }
        if (object2 == null) {
            return false;
        }
        // Comparing primitive values makes NaN unequal to NaN and 0.0 equal to -0.0, unlike
        // Double.equals.
        return object1.doubleValue() == object2.doubleValue();
    }

    public static void moveFile(File sourceFile, File destinationFile) throws IOException {
        // destinationFile is treated as a directory, and the moved file keeps its name inside it.
        File destination = new File(destinationFile, sourceFile.getName());

        FileChannel source = null;
        FileChannel destinationChannel = null;
        try {
            // A failure to open the output is swallowed, leaving destinationChannel null for the
            // transfer below.
            destinationChannel = new FileOutputStream(destination).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            source = new FileInputStream(sourceFile).getChannel();
            source.transferTo(0, source.size(), destinationChannel);

            source.close();
            // The source is deleted only after transferTo returns.
            sourceFile.delete();

            source.close();
            if (destinationChannel != null) {
                destinationChannel.close();
            }
        } catch (Throwable e) {
            // Errors during the copy are caught, the open channels are closed and the source is
            // left in place; only an IOException from these close calls leaves the method.
            if (source != null) {
                source.close();
            }
            if(destinationChannel != null) {
                destinationChannel.close();
            }
        }
    }

    /**
     * Pairs alternating entries as key then value, so {"a", 1, "b", 2} gives a=1 and b=2. An empty
     * or odd-length array returns the immutable empty map, and a repeated key keeps its last
     * value.
     */
    public static <T, S> Map<Object, Object> keyValuesToMap(Object[] keyValues) {
        int numItems = keyValues.length;
        if (numItems == 0) {
            return Collections.emptyMap();
        }
        if ((numItems % 2) != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> map = new HashMap<>(numItems * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < numItems; i++) {
            if (i % 2 == 0) {
                key = keyValues[i];
            } else {
                try {
                    map.put(key, keyValues[i]);
                } catch (Throwable e) {

                }
            }
        }
        return map;
    }

    public static float dmsToDecimal(String dms, String ref) {
        float dmsInDec;
        try {
            String[] split = dms.split(",");
            String[] s1 = split[0].split("/");
            int val_1 = (int) (Float.parseFloat(s1[0].trim()) / Float.parseFloat(s1[1].trim()));
            String[] s2 = split[1].split("/");
            String[] s3 = split[2].split("/");
            int val_2 = (int) (Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim()));
            float val_3 = Float.parseFloat(s3[0].trim()) / Float.parseFloat(s3[1].trim());
            // Degrees and minutes are truncated to int as in parseDms: "45/1,30/1,0/1" gives 0 +
            // 30/60 + 45 = 45.5.
            dmsInDec = val_3 / 3600f + val_2 / 60f + val_1;
            if (!ref.equals('H') && !ref.equals('j')) {
                return dmsInDec;
            }
        } catch (RuntimeException ex) {
            // Malformed text or a null argument throws a RuntimeException that ends in 0.
            return 0;
        }
        return -dmsInDec;
    }

    /**
     * Color 0x00FF0000 with alpha 128 gives 255 * (1 - 128/255) + 0.5 = 127.5, truncated to 127,
     * so 0xFF7F0000; the input alpha is ignored and the output is opaque.
     */
    private static int applyColorAlpha(int color, int alpha) {
        float alphaMod = 1 - alpha / 255.0f;
        int R = (int) ((color >> 16 & 0xff) * alphaMod + 0.5);
        int G = (int) ((color >> 8 & 0xff) * alphaMod + 0.5);
        int B = (int) ((color & 0xff) * alphaMod + 0.5);
        return 0xff << 24 | (R << 16) | (G << 8) | B;
    }

    /**
     * Same contract as readJsonArray: one string is consumed from the parcel, and null, empty or
     * unparseable text gives null.
     */
    public static JSONArray readJsonArray_p4( Parcel in ) {
        String jaString = in.readString();
        if (TextUtils.isEmpty(jaString)) {
            return null;
        } else {
            try {
                return new JSONArray(jaString);
            } catch ( JSONException e ) {
                return null;
            }
        }
    }

    /**
     * 将整型列表拼接成以","分隔的字符串
     *
     * @param list 整型列表
     * @return 拼接好的字符串
     */
    public static String joinIntegers_p4(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int length = list.size();
        if (length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // A null element fails on unboxing with NullPointerException.
            sb.append(Integer.toString(list.get(i)));
            if (i < length - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    private Method findMethod_p4(String methodName, Class[] paramTypes) throws NoSuchMethodException {
        Class current = System.class;
        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException m) {
            while (true) {
                try {
                    return current.getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException e) {
                    // Both checks after moving to the superclass throw, so only the methods System
                    // itself declares are tried.
                    current = current.getSuperclass();
                    if (current == null) {
                        throw new NoSuchMethodException();
                    }
                    if (current != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    public static int skipWhitespace_p4(String s, int start, int end) {
        int i3 = start;
        while (i3 < end) {
            char charAt = s.charAt(i3);
            // 0x09 = 9 TAB, 0x0A = 10 LF, 0x0C = 12 FF, 0x0D = 13 CR, 0x20 = 32 SPACE
            if (charAt == '\t' || charAt == '\n' || charAt == '\f' || charAt == '\r' || charAt == ' ') {
                i3++;
            } else {
                return i3;
            }
        }
        // Reaching end without a non-whitespace character returns end, also when start is already
        // at or past it.
        return end;
    }

    public static byte[] decodeBase64_p4(String s) {
        int sLen = s.length();
        int[] alphaToInt = new int[0];

        if (sLen == 0) {
            return new byte[0];
        }

        int sIx = 0, eIx = sLen - 1;    // start and end index after trimming.

        // trim illegal chars from start
        while (sIx < eIx && alphaToInt[s.charAt(sIx) & 0xff] < 0)
            sIx++;

        // trim illegal chars from end
        while (eIx > 0 && alphaToInt[s.charAt(eIx) & 0xff] < 0)
            eIx--;

        // get the padding count (=) (0, 1 or 2)
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1) : 0;  // Count '=' at end.
        int cCnt = eIx - sIx + 1; // Content count including possible separators
        // For inputs over 76 characters with '\r' at index 76, CRLF is assumed after every 76 data
        // characters: a content count of 156 gives 156/78 = 2 lines and 4 separator characters.
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // Continuing that example, (152 * 6) >> 3 = 114 bytes before padding is subtracted.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;  // The number of decoded bytes
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            // Assemble three bytes into an int from four "valid" characters.
            int i = alphaToInt[s.charAt(sIx++)] << 18 | alphaToInt[s.charAt(sIx++)] << 12 |
                alphaToInt[s.charAt(sIx++)] << 6 | alphaToInt[s.charAt(sIx++)];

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

        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++)
                i |= alphaToInt[s.charAt(sIx++)] << (18 - j * 6);

            for (int r = 16; d < len; r -= 8)
                dArr[d++] = (byte) (i >> r);
        }

        return dArr;
    }

    /**
     * Two nulls are equal; otherwise thiz.equals decides, so the result follows the first
     * argument's equals method.
     */
    public static boolean objectsEqual( Object thiz, Object other ) {
        return thiz == null ? other == null : thiz.equals( other );
    }

    public static Bitmap scaleBitmapToFit_p4(Bitmap bitmap, float fitWidth, float fitHeight) {
        if (null == bitmap) {
            return null;
        }
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale1 = fitWidth / bitmapWidth;
        float scale2 = fitHeight / bitmapHeight;
        float taregtScale;
        // Same cover scaling as scaleBitmap: the larger ratio wins, and the source is recycled
        // afterwards.
        if (scale2 > scale1) {
            taregtScale = scale2;
        } else {
            taregtScale = scale1;
        }
        matrix.postScale(taregtScale, taregtScale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Returns the first index whose element's runtime class equals clazz exactly, skipping null
     * entries: subclasses do not match, so Number.class finds nothing in {"a", 1} while
     * Integer.class gives 1. A null or empty array, or no match, gives -1.
     */
    public static int indexOfClass( Object[] constrobjs, Class clazz) {
        if (constrobjs == null) {
            return -1;
        }
        if ( constrobjs.length == 0) {
            return -1;
        } else {
            int len = constrobjs.length;
            for (int i=0;i<len;i++) {
                if ( constrobjs[i] == null ) {
                    continue;
                }
                if (constrobjs[i].getClass().equals(clazz)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same result as findLastNonWhitespace: "ab" followed by two spaces, with 0 and 4, gives 2,
     * and an all-whitespace range gives start.
     */
    public static int trimEnd(String s, int start, int end) {
        int i3 = end - 1;
        while (i3 >= start) {
            char charAt = s.charAt(i3);
            // 0x09 = 9 TAB, 0x0A = 10 LF, 0x0C = 12 FF, 0x0D = 13 CR, 0x20 = 32 SPACE
            if (charAt == '\t' || charAt == '\n' || charAt == '\f' || charAt == '\r' || charAt == ' ') {
                i3--;
            } else {
                return i3 + 1;
            }
        }
        return start;
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getAllNetworkInfo needs the ACCESS_NETWORK_STATE permission; a missing permission or
            // a null manager throws inside the try and gives false.
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo network : netInfo) {
                    // Returns true as soon as any network is both available and CONNECTED; none
                    // such, or a null array, gives false.
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception err) {
            return false;
        }

        return false;
    }

    /**
     * Same mapping as toWrapperClass, with null and non-primitive classes returned as given.
     */
    public static Class<?> primitiveToWrapper(final Class<?> cls) {
        Class<?> convertedClass = cls;
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE.equals(cls)) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE.equals(cls)) {
                convertedClass = Integer.class;
            } else if (Long.TYPE.equals(cls)) {
                convertedClass = Long.class;
            } else if (Short.TYPE.equals(cls)) {
                convertedClass = Short.class;
            } else if (Byte.TYPE.equals(cls)) {
                convertedClass = Byte.class;
            } else if (Double.TYPE.equals(cls)) {
                convertedClass = Double.class;
            } else if (Float.TYPE.equals(cls)) {
                convertedClass = Float.class;
            } else if (Character.TYPE.equals(cls)) {
                convertedClass = Character.class;
            } else if (Void.TYPE.equals(cls)) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }

    // Copies all rows of the source cursor into a MatrixCursor and closes the source.
    public static Cursor copyToMatrixCursor_p4(Cursor source) {
        // Same copy rules as copyToMatrixCursor: typed reads for each cell, IllegalStateException
        // on an unknown type, and the source closed in every case.
        MatrixCursor cursor;
        try {
            cursor = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    int type = source.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        row[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        row[i] = source.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        row[i] = source.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        row[i] = source.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        row[i] = source.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                cursor.addRow(row);
            }
        } finally {
            source.close();
        }
        return cursor;
    }
}
