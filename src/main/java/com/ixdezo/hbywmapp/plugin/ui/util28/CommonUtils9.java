/*
 * Static helpers that each stand alone, with no shared state or call order. They cover JSON and
 * Parcel reading, bitmap decoding with downsampling, a network check through ConnectivityManager,
 * primitive-to-wrapper class mapping, byte, hex and colour arithmetic, RC4 encryption through the
 * JCE, Cursor copying and parsing of rational-triplet coordinates. parseRatio is the only instance
 * method, and it reads the object's own string form. Several helpers turn failures into a fallback
 * value such as null, false, 0 or a default instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils9 {
    /**
     * Builds a fresh JSONObject and walks the keys of both inputs in order; a null input is
     * skipped, and any exception yields null.
     */
    public static JSONObject mergeJsonKeys(JSONObject obj1, JSONObject obj2) {
        try {
            //新建合并的Merge JSONObject
            JSONObject objMerge = new JSONObject();
            JSONObject[] objArray = {obj1, obj2};
            // 遍历obj1 obj2 里面的key
            for(int i = 0; i < objArray.length; i++) {
                JSONObject obj = objArray[i];
                if (obj == null) continue;
                Iterator it = obj.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return objMerge;
        } catch (Exception ex) {
        }

            return null;
    }

    public static Bitmap decodeScaledBitmap(String path, int minSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight without
        // allocating pixels; the flag is cleared so the final decode produces a real bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        // Images narrower than minSize give null.
        if (width < minSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 and portrait images taller than 1280 are downsampled by
        // the integer ratio, so 3000x2000 gives 3000/720 = 4; a square image always keeps a factor
        // of 1.
        int scaleFactor;
        if (width > height && width > 720) {
            scaleFactor = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            scaleFactor = opts.outHeight / 1280;
        } else {
            scaleFactor = 1;
        }
        // Keeps the sample size at least 1, since a ratio such as 800/1280 would otherwise
        // truncate to 0.
        opts.inSampleSize = scaleFactor > 0 ? scaleFactor : 1;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context is treated as connected.
        if (null == context) {
            return true;
        }
        try {
            ConnectivityManager connection = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true on the first network that is both available and CONNECTED; a null or
            // empty list, or any exception from the lookup, ends in false.
            NetworkInfo[] info = connection.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo element : info) {
                    if (element.isAvailable()
                            && element.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal, and a non-null a decides through its own equals.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class;
     * reference types and null pass through unchanged.
     */
    public static Class<?> toWrapperClass(final Class<?> classs) {
        if (null == classs) {

            return null;
        }

        if (classs.isPrimitive()) {
            if (Boolean.TYPE == classs) {
                return Boolean.class;
            }
            if (Integer.TYPE == classs) {
                return Integer.class;
            }
            if (Long.TYPE == classs) {
                return Long.class;
            }
            if (Short.TYPE == classs) {
                return Short.class;
            }
            if (Byte.TYPE == classs) {
                return Byte.class;
            }
            if (Double.TYPE == classs) {
                return Double.class;
            }
            if (Float.TYPE == classs) {
                return Float.class;
            }
            if (Character.TYPE == classs) {
                return Character.class;
            }
            if (Void.TYPE == classs) {
                return Void.class;
            }
        }

        return classs;
    }

    /**
     * Moves both buffers to the given positions, then reports UNDERFLOW when outRem is 0 or the
     * input left is smaller than outRem, else OVERFLOW; inPos 2, inLimit 10 and outRem 5 leave 8
     * input bytes, not below 5, so OVERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int outRem) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        if (0 == outRem || inLimit - inPos < outRem) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    private static int blendColorAlpha(int color, int alpha) {
        // f is the share of each channel that is kept: alpha 0 keeps the colour and alpha 255
        // gives black.
        float f = (1.0f - (((float) alpha) / 255.0f));
        // Each 8-bit RGB channel is scaled by f and rounded by adding 0.5, then -16777216
        // (0xFF000000) forces full opacity; red 200 with alpha 51 gives f 0.8 and red 160.
        return (((int) (((double) (((float) ((color >> 16) & 255)) * f)) + 0.5) << 16) | ((int) (((double) (((float) ((color >> 8) & 255)) * f)) + 0.5) << 8) | ((int) (((double) (((float) (color & 255)) * f)) + 0.5) | 0)) | -16777216;
    }

    /**
     * The Parcel must hold a string at its read position; an empty or null string and malformed
     * JSON both give null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Reads two hex digits per byte, so an odd trailing digit is ignored; "0AFF" gives {10, -1}
     * because 255 narrows to a signed byte, and non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        byte[] bs = new byte[(s.length() / 2)];
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) Integer.valueOf(s.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bs;
    }

    public double parseRatio(String ratio, double defaultValue) {
        double divisor;
        double number;
        final String splitChar = "/";

        // parses this object's own string form, not the argument
        String value = this.toString();
        if (value == null){
            return defaultValue;
        }

        try {
            // The text after the first "/" is parsed as the divisor before the number, so a zero
            // divisor returns defaultValue early; "3/4" gives 0.75, while a missing "/" or a bad
            // number gives defaultValue.
            int index = value.indexOf(splitChar);
            if (index == -1) {

                return defaultValue;
            }

            divisor = Double.parseDouble(value.substring(index + 1));
            if (divisor == 0.0) {

                return defaultValue;
            }

            number = Double.parseDouble(value.substring(0, index));
        } catch (NumberFormatException e) {
            return defaultValue;
        }

        return number / divisor;

    }

    public static String joinIntegers(List<Integer> values) {
        if (values == null) {

            return null;
        }

        // An empty list gives "", otherwise values are joined with commas and no spaces, so [1, 2,
        // 3] gives "1,2,3".
        int size = values.size();
        if (size == 0) {

            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(values.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    /**
     * Copies a {@link Cursor}'s data into a new {@link MatrixCursor} and closes the original Cursor.
     *
     * @param cursor the Cursor to copy from
     * @return a new MatrixCursor containing the Cursor's data
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor newCursor = null;

        try {
            // The row count only sets the new cursor's initial capacity.
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext starts from the cursor's current position, so rows before it are not
            // copied.
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each column is boxed by its reported type, keeping longs, doubles, strings
                    // and blobs as they are; an unknown type throws IllegalStateException, and the
                    // finally block still closes the source.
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
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return newCursor;
    }

    public static byte[] rc4Encrypt(String password, String plainText)
            throws GeneralSecurityException, IOException {
        try {
            // Text and password are both encoded as UTF-8; the result is what one update call
            // returns, and any failure, including a missing RC4 algorithm, returns null instead of
            // throwing.
            byte[] srcData = plainText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(password.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encData = cipher.update(srcData);
            return encData;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Shifts every byte in place and returns the same array: a negative i shifts left by -i,
     * dropping bits above the byte, and a positive i shifts right with sign extension, so 0x81
     * (-127) shifted right by 1 becomes -64.
     */
    private static byte[] shiftBytes(byte[] bytes, int i) {
        for (int j = 0; j < bytes.length; j++) {
            if (i < 0) {
                bytes[j] = (byte) (bytes[j] << (-i));
            } else {
                bytes[j] = (byte) (bytes[j] >> i);
            }
        }
        return bytes;
    }

    /**
     * Both arrays must be non-null and equally long; the XOR goes into a new array, and a length
     * mismatch throws IllegalArgumentException while a null throws NullPointerException.
     */
    private static byte[] xorBytes(byte[] src, byte[] bytes) {
        if (src != null) {
            if (bytes != null) {
                if (src.length != bytes.length) {
                    throw new IllegalArgumentException("");
                }
                byte[] built = new byte[src.length];
                for (int i = 0; i < src.length; i++) {
                    built[i] = (byte) (src[i] ^ bytes[i]);
                }
                return built;
            }
        }
        throw new NullPointerException("");
    }

    /**
     * Expects three comma-separated rationals such as "40/1,30/1,1800/100"; the first two are
     * truncated to whole numbers and the third kept as a fraction, giving 40 + 30/60 + 18/3600 =
     * 40.505. Any parse or index error returns 0.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        float coordinate = 0f;
        try {
            String[] pieces = dms.split(",");
            String[] temp = pieces[0].split("/");
            int denominator = (int) (Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim()));
            temp = pieces[1].split("/");
            int numerator = (int) (Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim()));
            temp = pieces[2].split("/");
            float decimal = Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim());
            coordinate = (float) ((decimal/3600f) + (numerator/60f) + denominator);

            if (ref.equals('H') || ref.equals('j')) {
                coordinate = -coordinate;
            }
        } catch (RuntimeException e) {
            coordinate = 0f;
        }

        return coordinate;
    }

    /**
     * Emits two uppercase hex digits per byte, high nibble first; masking with 0xFF keeps negative
     * bytes in 0..255, so {10, -1} gives "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] str = new char[2* bytes.length];
        for (int i=0; i<bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            str[i*2] = hexChars[b>>>4]; //high bits
            str[i*2+1] = hexChars[b&0x0f];  //low bits
        }
        return new String(str);
    }
}
