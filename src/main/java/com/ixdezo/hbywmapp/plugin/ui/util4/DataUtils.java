/*
 * Helpers for parsing rational-number text and key-value strings, building maps, copying cursors,
 * scaling bitmaps, reflective calls, RC4 encryption and positioning byte buffers. The methods work
 * independently: none calls another and no state is shared. Most failures turn into a default
 * result such as 0, defaultValue, null or an empty map. copyCursor and invokeReflective let some
 * exceptions through, and both bitmap scalers recycle their input.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class DataUtils {
    /**
     * Converts a degrees, minutes, seconds string of three comma-separated rationals, such as
     * "40/1,26/1,4600/100", into decimal degrees. Degrees and minutes are truncated to whole
     * numbers, while seconds keep their fraction, so this example gives 40 + 26/60 + 46/3600 ≈
     * 40.4461. Missing parts, unparsable numbers or a null argument make it return 0.0f through
     * the RuntimeException handler.
     */
    public static float parseGpsCoordinate(String coordinate, String hemisphere) {
        try {
            String[] spl_co1 = coordinate.split(",");
            String[] spl_o = spl_co1[0].split("/");
            int o = (int) ((Float.parseFloat(spl_o[0].trim())) / Float.parseFloat(spl_o[1].trim()));
            String[] spl_ml = spl_co1[1].split("/");
            String[] spl_s = spl_co1[2].split("/");
            int ml = (int) (Float.parseFloat(spl_ml[0].trim()) / Float.parseFloat(spl_ml[1].trim()));
            float s = Float.parseFloat(spl_s[0].trim()) / Float.parseFloat(spl_s[1].trim());
            float coordinatedouble = (float) s / 3600 + (float) ml / 60 + o;
            if (hemisphere.equals('H') || hemisphere.equals('j')) {
                return -coordinatedouble;
            } else {
                return coordinatedouble;
            }
        } catch (RuntimeException re) {
            return 0.0f;
        }
    }

    /**
     * Splits at the first '/' and divides the numerator by the denominator, so "3/4" gives 0.75.
     * No slash, a zero denominator or an unparsable part returns defaultValue. The denominator is
     * parsed and checked first, so "x/0" returns defaultValue without ever parsing x.
     */
    public double parseRatio(String data, double defaultValue) {
        final String divider = "/";
        if (data == null) {
            return defaultValue;
        }
        try {
            int dot = data.indexOf(divider);
            if (dot == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(data.substring(dot + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            double numerator = Double.parseDouble(data.substring(0, dot));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Returns the first index in [pos, length) that is not a space, tab, newline, form feed or
     * carriage return. It returns length if every character in that range is whitespace or if pos
     * is already at or past length. The caller must keep length within string.length(), or charAt
     * throws.
     */
    public static int skipWhitespace(String string, int pos, int length) {
        for (; pos < length; pos++) {
            char c = string.charAt(pos);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                return pos;
            }
        }
        return length;
    }

    /**
     * True only for a non-empty string made entirely of '.' characters; null and "" give false.
     */
    private static boolean isDotsOnly(char ch, String data) {
        if (data == null || data.length() == 0)
            return false;
        final int len = data.length();
        for (int i = 0; i < len; i++) {
            if (data.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls a method declared on the object's own class, looked up by the exact runtime classes of
     * args, and makes it accessible first. The method's own exception comes back wrapped in a
     * RuntimeException, and an access failure gives null.
     */
    public static Object invokeReflective(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class []paras = new Class[args.length];
        for(int i = 0; i < paras.length;i++){
            paras[i] = args[i].getClass();
        }

        try {
            Class<?> clz = object.getClass();
            Method method = clz.getDeclaredMethod(methodName, paras);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Moves both buffers to the given offsets, then reports OVERFLOW when srcByteSize is non-zero
     * and at least that many units remain between srcOffset and srcLength, otherwise UNDERFLOW.
     * With offset 4, length 10 and size 4, the 6 units left are at least 4, so the result is
     * OVERFLOW. A size of 0 always gives UNDERFLOW, and an offset past a buffer's limit makes
     * position throw.
     */
    public static CoderResult checkOverflow(ByteBuffer srcByteBuffer, int srcOffset, int srcLength, ByteBuffer dstByteBuffer, int dstOffset, int srcByteSize) {
        ((Buffer) srcByteBuffer).position(srcOffset);
        ((Buffer) dstByteBuffer).position(dstOffset);
        return srcByteSize != 0 && srcLength - srcOffset >= srcByteSize ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Parses text such as "a={1};b={x=2}" into a map, here a→1 and b→x=2. Each ';' piece is split
     * at its first "={", and the value runs up to the piece's last '}'. A piece without "={" or a
     * later '}' is skipped, and a repeated key keeps the later value. A value containing ';' is
     * split apart, and null data throws.
     */
    private static Map<String, String> parseKeyValueMap(String data) {
        String parts[] = data.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String part : parts) {
            try {
                String key = part.substring(0, part.indexOf("={"));
                String val = part.substring(part.indexOf(key + "={") + (key + "={").length(), part.lastIndexOf("}"));
                map.put(key, val);
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Returns a new array holding part1 followed by part2, so {1,2} and {3} give {1,2,3}. Neither
     * input is changed, and a null part throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] part1, byte[] part2) {
        byte[] result = new byte[part1.length + part2.length];
        System.arraycopy(part1, 0, result, 0, part1.length);
        System.arraycopy(part2, 0, result, part1.length, part2.length);
        return result;
    }

    /**
     * Scales uniformly by the larger of sW/width and sH/height, so the result covers at least sW
     * by sH and may exceed one of them. A 100x200 bitmap with a 50x50 target has ratios 0.5 and
     * 0.25, uses 0.5, and becomes 50x100. The source is recycled afterwards, so callers must not
     * draw it again.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float sW, float sH) {
        if (bitmap == null) {
            return null;
        }

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float xScale = sW / width;
        float yScale = sH / height;

        float scale = xScale > yScale ? xScale : yScale;
        matrix.postScale(scale, scale);
        Bitmap scaledBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaledBmp;
    }

    private static void syncNoOp(int[] counts, Object[] monitors, int c) {
        if (counts.length == 8) {
            synchronized (Double.class) {
                return;
            }
        } else if (counts.length == 4) {
            synchronized (Double.class) {
                return;
            }
        }
    }

    /**
     * Builds a map from alternating keys and values, so {"a",1,"b",2} gives a→1 and b→2. An empty
     * or odd-length array gives an immutable empty map; otherwise a new mutable HashMap is
     * returned. A repeated key keeps its last value, HashMap accepts null keys and values, and a
     * null array throws.
     */
    public static <T, S> Map<Object, Object> mapFromPairs(Object[] pairs) {

        final int length = pairs.length;
        if (length == 0)
            return (Map<Object, Object>) Collections.emptyMap();

        if (length % 2 != 0) {
            return (Map<Object, Object>) Collections.emptyMap();
        }
        Map map = new HashMap(length * 2 / 3 + 1);
        Object key = null;
            for (int i = 0; i < length; i++) {
                try {
                    if (i % 2 == 0) {
                        key = pairs[i];
                    } else {
                        map.put(key, pairs[i]);
                    }
                }catch (Throwable t){}

            }
        return map;
    }

    public static JSONObject mergeJsonObjects(JSONObject src, JSONObject dest) {
        try {
            JSONObject ret = new JSONObject();
            JSONObject js[] = {src,dest};
            for (JSONObject j : js) {
                if (j !=null) {
                    Iterator<String> it = j.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return ret;
        }catch (Exception e){
        }
        return null;
    }

    public static Bitmap loadScaledBitmap(Intent data, int newWidth) {

        if (data.getData() == null) {
            return null;
        }
        String picPath = "";
        if(TextUtils.isEmpty(picPath)){
            return null;
        }

        // The bounds-only pass reads the image size without allocating pixels. It lets images
        // narrower than newWidth be rejected before a full decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < newWidth) {
            Bitmap part = BitmapFactory.decodeFile(picPath);
            if(part != null && !part.isRecycled()){
                part.recycle();
            }
            return null;
        }

        // Same sampling rule as the width check implies: long side divided by 720 or 1280. For
        // example, a 1000x3000 portrait image gets 3000 / 1280 = 2 and decodes to about 500x1500.
        int outSideSize = 1;
        int maxWidth = 720;
        int maxHeight = 1280;
        if (w > h && w > maxWidth) {
            outSideSize = (int) (options.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            outSideSize = (int) (options.outHeight / maxHeight);
        }
        if (outSideSize <= 0) {
            outSideSize = 1;
        }
        options.inSampleSize = outSideSize;
        bitmap = BitmapFactory.decodeFile(picPath, options);
        return bitmap;
    }


    /**
     * RC4-encrypts the UTF-8 bytes of value with a key made from the UTF-8 bytes of key. Any
     * failure returns null.
     */
    public static byte[] rc4Encrypt(String key, String value) throws GeneralSecurityException, IOException {
        try {
            byte[] raw=value.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");

            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));

            byte[] rc4 = cipher.update(raw);
            return rc4;
        }catch (Throwable t){
            t.getMessage();
        }
        return null ;
    }

    /**
     * Copies every remaining row of cursor into an in-memory MatrixCursor, keeping the column
     * names and each cell's stored type. Integers become Long, floats become Double, blobs become
     * byte[], and strings and nulls are kept as they are. Rows are read from the cursor's current
     * position onward, so rows already passed are not copied.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // getCount only sets the initial row capacity of the copy.
            MatrixCursor ret = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()){
                Object [] values = new Object[cursor.getColumnCount()];
                for (int i=0; i<cursor.getColumnCount(); i++){
                    switch(cursor.getType(i)){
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
                            // An unrecognised type code aborts the copy with
                            // IllegalStateException.
                            throw new IllegalStateException();
                    }
                }
                ret.addRow(values);
            }
            return ret;
        } finally {
            cursor.close();
        }
    }

    /**
     * Scales uniformly so the width becomes w while keeping the aspect ratio. A 400x300 bitmap
     * with w = 200 uses 0.5 and becomes 200x150. The input bitmap is recycled once the scaled copy
     * exists.
     */
    public static Bitmap scaleBitmapWidth(Bitmap bitmap, int w) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = ((float) w) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBM;
    }
}
