package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that only inflates its layout; the static helpers below need no instance, except
 * putJsonEntry, which is private to an instance.
 */
public class UtilActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_uflgrf5_activity_bkbwuc2);
    }

    /**
     * Execute base64 transcode operation,mode=1 is encode,mode=2 is decode.
     * 
     * @param str
     * @param ch unused
     * @param mode
     * @return the transcoded string, or "" on empty input or failure
     */
    public static String base64Transcode(String str, String ch, int mode) {
        // The mode is checked before the empty-input test, so a bad mode throws even for a null or
        // empty string.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            byte[] input = null;
            if (mode == 1) {
                // getBytes and new String use the platform default charset, so both directions
                // depend on it.
                input = str.getBytes();
            } else if (mode == 2) {
                // Malformed Base64 makes decode throw IllegalArgumentException; the catch below
                // turns that into "".
                input = decoder.decode(str.getBytes());
            }
            // A zero-length result, whether encoded or decoded, falls through to "" rather than
            // being returned.
            if (input != null && input.length != 0) {
                if (mode == 1) {
                    return encoder.encodeToString(input);
                } else if (mode == 2) {
                    return new String(input);
                }
            }
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * Compress bitmap as JPEG, lowering the quality until it fits maxSize or the
     * quality reaches 0. The source bitmap is recycled.
     * 
     * @param bitmap
     * @param maxSize
     * @return
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Quality goes 100, 90, ..., 0, so there are at most 11 compressions. The loop stops
            // at 0 even if the output is still over maxSize, so the result can exceed it. A
            // negative maxSize always runs down to quality 0.
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The caller's bitmap is unusable after this call; only the returned bytes remain.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Execute md5 algorithm,return value are 32 long string.
     * 
     * @param input
     * @return
     * @throws NoSuchAlgorithmException
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // A null input throws NullPointerException. The bytes come from the platform default
        // charset.
        md.update(input.getBytes());
        byte b[] = md.digest();
        int i;
        StringBuffer buf = new StringBuffer("");
        for (int offset = 0; offset < b.length; offset++) {
            i = b[offset];
            // This undoes Java's signed byte, so -1 becomes 255 and prints "ff".
            if (i < 0)
                i += 256;
            // Pads single hex digits, so 5 prints "05". 16 digest bytes give 32 characters.
            if (i < 16)
                buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        return buf.toString();
    }

    /**
     * Moves both buffers to the given positions and returns
     * {@code CoderResult.OVERFLOW} when a non-zero length fits into the input
     * left between inPosition and inLimit, else {@code CoderResult.UNDERFLOW}.
     */
    public static CoderResult bufferFlush(ByteBuffer inBuf, int inPosition, int inLimit, ByteBuffer outBuf,
            int outPosition, int length) {
        ((Buffer) inBuf).position(inPosition);
        ((Buffer) outBuf).position(outPosition);
        // Both positions are moved before this test, even when UNDERFLOW is returned. Example:
        // inPosition 10, inLimit 14 and length 4 give OVERFLOW, while length 5 or length 0 give
        // UNDERFLOW. A position outside a buffer's limit throws IllegalArgumentException.
        if (length != 0 && (inLimit - inPosition) >= length) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Put a value into a JSONObject; for a JSONObject value only its keys are
     * walked.
     * 
     * @param key
     * @param value
     * @param jo
     */
    private void putJsonEntry(String key, Object value, JSONObject jo) throws JSONException {
        // Any null argument makes this a silent no-op.
        if (key == null || value == null || jo == null) {
            return;
        }
        // For a JSONObject value the keys are only iterated, and jo is left unchanged.
        if (value instanceof JSONObject) {
            JSONObject valueJson = (JSONObject) value;
            Iterator<String> iterator = valueJson.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        } else {
            jo.put(key, value);
        }
    }

    /**
     * Read JSONArray from Parcel instance.
     * 
     * @param p
     * @return
     */
    public static JSONArray readJsonArray(Parcel p) {
        // This consumes the next string in the Parcel, so reads must follow the writer's order.
        // Null or empty gives null, and malformed JSON also gives null.
        String result = p.readString();
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            return new JSONArray(result);
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Float equals method implementation.
     * 
     * @param a
     * @param b
     * @return
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            // compareTo treats NaN as equal to NaN, and 0.0f and -0.0f as different, unlike ==.
            return b != null && a.compareTo(b) == 0;
        }
    }

    /**
     * Bit shift for byte array.
     * 
     * @param bytes
     * @param off
     * @return
     */
    private static byte[] shiftBytes(byte[] bytes, int off) {
        // The array is changed in place, and the same array is returned.
        for (int i = 0; i < bytes.length; i++) {
            if (off < 0) {
                // A negative off shifts left, and bits past 8 are dropped: 0x41 shifted by 1 gives
                // 0x82.
                bytes[i] = (byte) (bytes[i] << -off);
            } else {
                // The byte is sign-extended before >>, so (byte)0x80 >> 1 gives 0xC0, not 0x40.
                bytes[i] = (byte) (bytes[i] >> off);
            }
        }
        return bytes;
    }

    /**
     * Object equals method.
     * 
     * @param a
     * @param b
     * @return
     */
    public static boolean objectEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            // Only a's equals decides, so an asymmetric equals can make objectEquals(a, b) differ
            // from objectEquals(b, a).
            return a.equals(b);
        }
    }

    /**
     * Transfer an array to a Map.
     * 
     * Index 0,2,4,6,8...will be as key type,index 1,3,5,7,9...will be as value type.
     * 
     * @param keyValuePairs
     * @return
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keyValuePairs) {
        int length = keyValuePairs.length;
        // Both empty and odd-length input return the immutable empty map, so put on the result
        // throws UnsupportedOperationException. An odd length keeps no pairs at all.
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity; for example, length 6 gives 5.
        Map<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValuePairs[i];
                } else {
                    // A repeated key keeps its last value, and a null key is allowed by HashMap.
                    map.put(key, keyValuePairs[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * Scale bitmap by given width and keep scale ratio.
     * 
     * @param bitmap
     * @param width
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int oWidth = bitmap.getWidth();
        int oHeight = bitmap.getHeight();
        // Height scales by the same factor: a 400x300 bitmap at width 200 gives 0.5 and a 200x150
        // result.
        float scalePercent = ((float) width / (float) oWidth);
        // create the scale matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scalePercent, scalePercent);
        // true enables filtering when scaling. The source is recycled afterwards, so the caller
        // must use only the returned bitmap.
        Bitmap ob = Bitmap.createBitmap(bitmap, 0, 0, oWidth, oHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return ob;
    }

    /**
     * Invoke a declared method of the object by reflection.
     * 
     * @param javaObject
     * @param methodName
     * @param methodArgLists
     * @return
     */
    public static Object invokeMethod(Object javaObject, String methodName, Object[] methodArgLists)
            throws NoSuchMethodException {
        if (javaObject == null) {
            return null;
        }
        // A null args array, or a null element, throws NullPointerException while building
        // parmTypes.
        int methodParmCount = methodArgLists.length;
        Class parmTypes[] = new Class[methodParmCount];
        for (int k = 0; k < methodParmCount; k++) {
            // Exact runtime classes are matched, so an Integer argument won't find an int
            // parameter. Only methods declared on the object's own class are searched, not
            // inherited ones.
            parmTypes[k] = methodArgLists[k].getClass();
        }
        try {
            Class c = javaObject.getClass();
            Method m = c.getDeclaredMethod(methodName, parmTypes);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(javaObject, methodArgLists);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // The invoked method's own exception is rethrown unchecked. Access failures instead
            // end in null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Walk the keys of both json objects and return a new empty JSONObject, or
     * null on error.
     * 
     * @param jo1
     * @param jo2
     * @return
     */
    public static JSONObject mergeJson(JSONObject jo1, JSONObject jo2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] josArr = new JSONObject[] { jo1, jo2 };
            for (JSONObject temp : josArr) {
                if (temp == null) {
                    continue;
                }
                Iterator<String> iterator = temp.keys();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Check the parens are balanced and not contained by other parens.
     * 
     * Examples: ()() -> false (not fully nested inside the first parens) (()) ->
     * true ((())) -> true )()( -> false (does not start with a paren)
     * 
     * @param str
     * @return
     */
    public static boolean isBalancedParens(String str) {
        // An empty string gives false, and null throws.
        if (str.length() == 0) {
            return false;
        }
        int parens = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
                parens++;
            } else {
                if (c == '(') {
                    parens++;
                } else if (c == ')') {
                    // Closing the outermost paren before the last character fails: "()()" fails at
                    // index 1, and "())" fails too. Other characters are ignored, so "(a)" is true
                    // and "(()" is false.
                    if (parens - 1 == 0 && i != str.length() - 1) {
                        return false;
                    }
                    parens--;
                }
            }
        }
        return parens == 0;
    }

    /**
     * Return the array index of the first object with the specified class type in
     * the array.
     * 
     * @param objects
     * @param clazz
     * @return
     */
    public static int indexOfClass(Object[] objects, Class clazz) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int N = objects.length;
        for (int i = 0; i < N; i++) {
            // This needs an exact class match; subclass instances are not found.
            if ((objects[i] != null) && (objects[i].getClass().equals(clazz))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copy all rows of a Cursor into a MatrixCursor and close the source.
     * 
     * @param cursor
     * @return
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // Copying starts from the cursor's current position, so rows already passed are not
            // copied. getCount is only the initial capacity.
            MatrixCursor mc = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] data = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            data[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            data[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            data[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            data[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            data[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type throws, and the finally still closes the
                            // source.
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(data);
            }
            return mc;
        } finally {
            cursor.close();
        }
    }

    /**
     * Decode a downsampled Bitmap for the intent's data; returns null when the
     * image is narrower than minWidth.
     *
     * @param intent
     * @param minWidth
     * @return
     */
    public static Bitmap decodeScaledBitmap(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        // The first decode reads only the dimensions into op, without pixels.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        op.inJustDecodeBounds = false;
        int nw = op.outWidth;
        int nh = op.outHeight;
        int sampleSize;
        // This is narrower than minWidth, so there is nothing to return.
        if (nw < minWidth) {
            Bitmap backBitmap = BitmapFactory.decodeFile(path);
            if (backBitmap != null && !backBitmap.isRecycled()) {
                backBitmap.recycle();
            }
            return null;
        } else if (nw > nh && nw > 720) {
            sampleSize = op.outWidth / 720;
        } else if (nw < nh && nh > 1280) {
            sampleSize = op.outHeight / 1280;
        } else {
            sampleSize = 1;
        }
        // Guards 0 from the integer division. The decoder rounds inSampleSize down to a power of
        // two.
        op.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(path, op);
    }
}
