/*
 * Collects independent static helpers for bitmap scaling and JPEG compression, MD5 and hex
 * encoding, RC4 encryption, whitespace bounds, cursor copying, key-value map building,
 * primitive-to-wrapper mapping and network checks. The class holds no fields, so the methods share
 * no state and can be called in any order. Several bitmap helpers recycle the bitmap they are
 * given, so callers must keep only what is returned. Several helpers absorb failures into a return
 * value such as 0, null or an empty map instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class AppUtils4 {

    /**
     * Parses a comma-separated triple of rationals into decimal degrees; degrees and minutes are
     * truncated to whole numbers after division while seconds keep their fraction, e.g.
     * "40/1,26/1,4632/100" gives 40 + 26/60 + 46.32/3600 ≈ 40.4462. Malformed input, such as fewer
     * than three parts or a non-number, raises a RuntimeException that is turned into 0.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        try {
            String[] parts = dms.split(",");

            String[] sec0 = parts[0].split("/");
            int deg = (int) (Float.parseFloat(sec0[0].trim()) / Float.parseFloat(sec0[1].trim()));

            String[] sec1 = parts[1].split("/");
            String[] sec2 = parts[2].split("/");
            float sec = Float.parseFloat(sec2[0].trim()) / Float.parseFloat(sec2[1].trim());
            int min = (int) (Float.parseFloat(sec1[0].trim()) / Float.parseFloat(sec1[1].trim()));

            float coord = sec / 3600f + min / 60f + deg;

            if (ref.equals('H') || ref.equals('j')) {
                return -coord;
            }
            return coord;
        } catch (RuntimeException e) {
            return 0;
        }
    }
    /**
     * Starts at JPEG quality 100 and drops by 10 until the encoding fits maxSize or quality
     * reaches 0, so there are at most eleven encodings; if even quality 0 is too large, that last
     * output is still returned. A null bitmap gives null, and the input is recycled before
     * returning.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // Reduce quality in steps until the file is below the specified maxSize
        while (quality > 0 && baos.toByteArray().length > maxSize) {
            baos.reset(); // clear buffer
            quality -= 10; // reduce quality
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }
    /**
     * Hashes the platform-default-charset bytes of input, so non-ASCII text can hash differently
     * under another charset. Each byte is masked with 0xFF to get 0..255 and padded to two
     * lowercase hex digits, e.g. 0x0A gives "a" then "0a", so the result is always 32 characters.
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(input.getBytes());
        byte[] hash = md5.digest();
        StringBuilder hex = new StringBuilder();

        for (int i = 0; i < hash.length; ++i) {
            String hex_temp = Integer.toHexString(0xFF & hash[i]);
            while (hex_temp.length() < 2) {
                hex_temp = "0" + hex_temp;
            }
            hex.append(hex_temp);
        }
        return hex.toString();
    }

    /**
     * Returns null for a null list and "" for an empty one, otherwise values joined by commas
     * without spaces, e.g. [3, 7, 12] gives "3,7,12". A null element throws NullPointerException
     * when unboxed.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) return null;
        final int count = ints.size();
        if (count == 0) return "";
        final StringBuilder buf = new StringBuilder();
        for (int i = 0; i < count; i++) {
            buf.append(Integer.toString(ints.get(i)));
            if (i < count - 1) {
                buf.append(",");
            }
        }
        return buf.toString();
    }

    /**
     * Uses the UTF-8 bytes of key directly as the RC4 key and encrypts the UTF-8 bytes of msg in a
     * single update call. Any failure, such as a null argument or an unavailable algorithm,
     * results in null instead of an exception.
     */
    public static byte[] rc4Encrypt(String key, String msg) throws GeneralSecurityException, IOException {
        try {
            byte[] srcBytes = msg.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] res = cipher.update(srcBytes);
            return res;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }
    /**
     * Scans [start, end) forward, counting only tab, newline, form feed, carriage return and space
     * as whitespace, and returns the first other index, or end when the range is empty or all
     * whitespace; e.g. "  ab" over 0..4 gives 2.
     */
    public static int indexOfNonWhitespace(String source, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }
    /**
     * A null context is reported as connected. Otherwise it returns true as soon as any entry is
     * both available and CONNECTED; a null array, no connected entry or any exception such as a
     * null manager yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo[] allNetworkInfo = manager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    NetworkInfo[] infos = allNetworkInfo;
                    int length = allNetworkInfo.length;

                    for (int index = 0; index < length; ++index) {
                        NetworkInfo info = infos[index];
                        if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }

            return false;
        }
    }

    // Walks the keys of both objects; the returned object is left empty
    public static JSONObject mergeJsonObjects(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = {obj1, obj2};
            for (JSONObject obj : objs) {
                // A null argument is skipped, so either or both may be null.
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor,
     * keeping each cell's stored type: integers as Long, floats as Double, and strings, blobs and
     * nulls as they are. A freshly queried cursor sits before its first row, so all rows are
     * copied. The source is always closed by the finally block, so the caller owns only the copy.
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            MatrixCursor mc = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] items = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            items[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            items[i] = c.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            items[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            items[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            items[i] = null;
                            break;
                        default:
                            // An unrecognised column type aborts the copy; the finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(items);
            }
            return mc;
        } finally {
            c.close();
        }
    }
    /**
     * Pairs each even-index entry as a key with the entry after it as its value, e.g. {"a", 1,
     * "b", 2} gives a=1 and b=2; a repeated key keeps its last value. An empty or odd-length array
     * returns an immutable empty map, so nothing can be added to it later.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keyValues) {
        int elementsCount = keyValues.length;
        if (elementsCount == 0)
        {
            return Collections.emptyMap();
        }
        if (elementsCount % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // For 6 elements this gives 6*2/3+1 = 5, enough room for the 3 pairs under the default
            // load factor without a resize.
            int hashMapCapacity = elementsCount * 2 / 3 + 1;
            HashMap<Object, Object> map = new HashMap<>(hashMapCapacity);

            Object currentKey = null;
            for(int i = 0; i < elementsCount; ++i) {
                try{
                    if (i % 2 == 0) {
                        // The key is held across iterations and stored with the value at the next
                        // odd index.
                        currentKey = keyValues[i];
                    } else {
                        map.put(currentKey, keyValues[i]);
                    }
                }catch(Throwable t){
                }
            }
            return map;
        }
    }
    /**
     * Scans backward from end-1 and returns one past the last non-whitespace character, an
     * exclusive end bound, or start when none is found; e.g. "ab  " over 0..4 gives 2.
     */
    public static int lastNonWhitespaceIndex(String source, int start, int end) {
        for (int i = end - 1; i >= start; --i) {
            char c = source.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }

        return start;
    }
    /**
     * Shifts each byte in place and returns the same array: negative bits shifts left by -bits,
     * otherwise right with sign extension because each byte is widened to int before the shift and
     * narrowed back, e.g. bits 2 turns (byte)0x80 into (byte)0xE0.
     */
    private static byte[] shiftBytes(byte[] data, int bits) {
        for (int i = 0; i < data.length; i++) {
            if(bits < 0) {
                data[i] <<= -bits;
            } else {
                data[i] >>= bits;
            }
        }
        return data;
    }
    /**
     * Scales both axes by the larger of the two ratios, so the result covers at least targetWidth
     * by targetHeight and one side may overshoot, e.g. 400x200 aimed at 100x100 gives ratios 0.25
     * and 0.5, picks 0.5 and yields 200x100. The input is recycled before returning.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) return null;

        float originalWidth = bitmap.getWidth();
        float originalHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();

        float scaleX = targetWidth / originalWidth;
        float scaleY = targetHeight / originalHeight;
        float scale = scaleY > scaleX ? scaleY : scaleX;

        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, (int)originalWidth, (int)originalHeight,
                matrix, true
        );

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaledBitmap;
    }
    /**
     * Looks up methodName with the given parameter types on System, first among public members and
     * then among declared ones, and reports a miss as a bare NoSuchMethodException without the
     * original message.
     */
    private Method findMethod(String methodName, Class[] paramTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            // may be a protected or package-local matching method
            try {
                do {
                    try {
                        return cls.getDeclaredMethod(methodName, paramTypes);
                    } catch (NoSuchMethodException e2) {
                        cls = cls.getSuperclass();
                        if (cls == null) {
                            throw new NoSuchMethodException();
                        }
                    }
                } while (cls == null);
                throw new NoSuchMethodException();
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }
    /**
     * Maps each of the eight primitive types and void to its wrapper, e.g. int.class gives
     * Integer.class; non-primitive classes, wrappers included, come back unchanged and null gives
     * null.
     */
    public static Class<?> primitiveToWrapper(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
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
        }
        return cls;
    }
    /**
     * When text is at least offset+10 characters long, sets seven adjacent spans covering offset
     * to offset+10, split at +2, +3, +5, +6, +8 and +9; a position of -1 means offset 0. Shorter
     * text is returned without spans.
     */
    public static SpannableString applySpans(String text, int position, Context context) {
        SparseArray<Object> spanMap = new SparseArray<>();
        SpannableString result = new SpannableString(text);
        int offset = position == -1 ? 0 : position;
        int threshold = offset + 10;

        if (result.length() >= threshold) {
            result.setSpan(spanMap.get(offset), offset, offset + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spanMap.get(offset), offset + 2, offset + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spanMap.get(offset), offset + 3, offset + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spanMap.get(offset), offset + 5, offset + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spanMap.get(offset), offset + 6, offset + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spanMap.get(offset), offset + 8, offset + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(spanMap.get(offset), offset + 9, threshold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return result;
    }
    /**
     * Reads two hex digits per byte, e.g. "0aff" gives {0x0a, (byte)0xff}, with byteValue
     * narrowing values above 127 to negatives. A trailing odd character is ignored because
     * length/2 rounds down, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String message) {
        byte[] bytes = new byte[message.length()/2];
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = Integer.valueOf(message.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }
    public static Bitmap decodeSampledBitmap(Intent data, int minWidth) {
        Bitmap objBitmapT = null;
        Uri currImageURI = data.getData();
        String imagePath = "";
        int MAX_WIDTH;

        if (currImageURI == null) return null;
        if (TextUtils.isEmpty(imagePath)) return null;
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so the size is known before any
        // pixels are allocated.
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, mOptions);
        mOptions.inJustDecodeBounds = false;
        int mWidth = mOptions.outWidth;
        int mHeight = mOptions.outHeight;
        // Images narrower than minWidth are rejected with null.
        if (mWidth < minWidth) {
            objBitmapT = BitmapFactory.decodeFile(imagePath);
            if((objBitmapT != null) && (!objBitmapT.isRecycled()))
                objBitmapT.recycle();

            return null;
        }
        // Landscape images wider than 720 and portrait images taller than 1280 get an integer
        // sample size of that side divided by the limit, e.g. 2000 wide gives 2 and decodes at
        // 1000; square images and those within limits decode at full size.
        if (mWidth > mHeight && mWidth > (MAX_WIDTH = 720)) {
            mOptions.inSampleSize = mOptions.outWidth / MAX_WIDTH;
        } else if (mWidth < mHeight && mHeight > (MAX_WIDTH = 1280)) {
            mOptions.inSampleSize = mOptions.outHeight / MAX_WIDTH;
        } else {
            mOptions.inSampleSize = 1;
        }
        if (mOptions.inSampleSize <= 0) {
            mOptions.inSampleSize = 1;
        }
        objBitmapT = BitmapFactory.decodeFile(imagePath, mOptions);
        return objBitmapT;
    }
}
