/*
 * Static helpers for scaling and JPEG-compressing bitmaps, copying a database cursor into memory,
 * joining integers, comparing values, calling methods by reflection, checking connectivity and
 * parsing key/value strings. The class has no fields, so the methods share no state and can be
 * called in any order. The scaling and compression helpers recycle the bitmap passed in, so
 * callers must use only the returned object afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils3 {
    /**
     * Scales uniformly so the width becomes newSize and the height keeps the aspect ratio; e.g.
     * 400x300 with newSize 200 gives factor 0.5 and a 200x150 result.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newSize) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float s1 = newSize / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(s1, s1);
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return scaleBitmap;
    }
    /**
     * Joins values with commas and no spaces, e.g. [1, 2, 3] becomes "1,2,3"; a null list gives
     * null and an empty one gives "". A null element throws NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            int id = list.get(i);
            String sId = Integer.toString(id);
            stringBuilder.append(sId);
            if (i != size - 1) stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }
    private void putJsonField(String name, Object value, JSONObject jsonObject) throws JSONException {
        if (name == null || value == null) return;
        if (jsonObject == null) return;
        if (!(value instanceof JSONObject)) {
            jsonObject.put(name, value);
        } else {
            JSONObject jsonObjectSrc = (JSONObject) value;
            Iterator it = jsonObjectSrc.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
            }
        }
    }
    /**
     * Copies rows from the cursor's current position onward, so a fresh cursor at position -1 is
     * copied whole. Integers are stored as Long and floats as Double. The source is always closed,
     * even when a read throws, so callers must not reuse it.
     */
    public static Cursor copyCursor(Cursor cursor) {
        Cursor result;
        try {
            // The row count is only a capacity hint for the in-memory cursor.
            result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] rowData = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            rowData[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rowData[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rowData[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rowData[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rowData[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                ((MatrixCursor) result).addRow(rowData);
            }
        } finally {
            cursor.close();
        }
        return result;
    }
    /**
     * Maps each primitive type, including void, to its boxed class; reference types and null pass
     * through unchanged.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) return null;
        if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) return Boolean.class;
            if (Integer.TYPE == clazz) return Integer.class;
            if (Long.TYPE == clazz) return Long.class;
            if (Short.TYPE == clazz) return Short.class;
            if (Byte.TYPE == clazz) return Byte.class;
            if (Double.TYPE == clazz) return Double.class;
            if (Float.TYPE == clazz) return Float.class;
            if (Character.TYPE == clazz) return Character.class;
            if (Void.TYPE == clazz) return Void.class;
        }
        return clazz;
    }
    /**
     * Emits two uppercase hex digits per byte, high nibble first; e.g. byte 0xAF masks to 175, 175
     * >>> 4 is 10 ('A') and 175 & 0x0F is 15 ('F').
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF undoes sign extension so negative bytes index 0 to 255 rather than
            // going negative.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    // Returns the index just past the last non-whitespace char in [start, end), or start if there is none.
    public static int trimEndIndex(String str, int start, int end) {
        int bound = start;
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                bound = i + 1;
                break;
            }
            if (i == start) {
                bound = start;
                break;
            }
        }
        return bound;
    }
    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject json : new JSONObject[] { json1, json2 }) {
                if (json == null) continue;
                Iterator it = json.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                }
            }
            return merged;
        } catch (Exception e) { }
        return null;
    }
    public static Bitmap decodeScaledBitmap(Intent intent, int defaultSize) {
        if (intent.getData() == null) return null;
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) return null;
        BitmapFactory.Options opts;
        opts = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels, so the real
        // decode below can pick a sample size.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < defaultSize) {
            Bitmap source = BitmapFactory.decodeFile(filePath);
            if (source != null && !source.isRecycled()) source.recycle();
            source = null;
            return null;
        }
        int defectWidth = 720;
        int defectHeight = 1280;
        int scale = 1;
        // The sample size is the integer ratio of the long side to 720 or 1280; e.g. 2000x1000
        // gives 2000 / 720 = 2, so the decoder halves each dimension. Square images keep scale 1.
        if (w > h && w > defectWidth) {
            scale = opts.outWidth / defectWidth;
        } else if (w < h && h > defectHeight) {
            scale = opts.outHeight / defectHeight;
        }
        if (scale <= 0) scale = 1;
        opts.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        opts = null;
        return bitmap;
    }
    /**
     * Finds the method only among those declared on the object's own class, not inherited ones,
     * using each argument's runtime class, so a parameter declared as a primitive or supertype
     * will not match and NoSuchMethodException is thrown. A null element in params throws
     * NullPointerException.
     */
    public static Object invokeMethod(Object object, String method, Object[] params) throws NoSuchMethodException { Object result = null;
        if (object == null) return result;
        int listSize = params.length;
        Class<?> cls[] = new Class[listSize];
        for (int i = 0; i < listSize; i++) cls[i] = params[i].getClass();
        Method md = null;
        Class<?> clazz = object.getClass();
        md = clazz.getDeclaredMethod(method, cls);
        if (md != null) {
            // Allows private methods to be called.
            md.setAccessible(true);
            try {
                result = md.invoke(object, params);
            } catch (IllegalAccessException ex) {
                return null;
            } catch (InvocationTargetException e) {
                // Exceptions thrown by the invoked method are rethrown wrapped in an unchecked
                // RuntimeException.
                Throwable target = e.getTargetException();
                throw new RuntimeException(target);
            }
        }
        return result;
    }
    /**
     * Lowers JPEG quality in steps of 10 from 100 until the output fits limitSize or quality
     * reaches 0, so it compresses at most 11 times. The last output is returned even if it is
     * still too large. The input bitmap is recycled.
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, long limitSize) {
        if (bitmap != null) {
            int q = 100;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, outputStream);
            while (q > 0 && outputStream.toByteArray().length > limitSize) {
                // The stream is cleared before each attempt so only the latest encoding is
                // measured.
                outputStream.reset();
                q -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, q, outputStream);
            }
            if (!bitmap.isRecycled()) bitmap.recycle();
            bitmap = null;
            return outputStream.toByteArray();
        }
        return null;
    }
    /**
     * Float.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
     */
    public static boolean equalsFloat(Float a, Float b) {
        if(a == null) return (b == null);
        return b == null ? false : Float.compare(a, b) == 0;
    }
    /**
     * Returns true when context is null and false when the lookup throws; otherwise true only if
     * some network reports itself available and connected.
     */
    public static boolean isNetworkAvailable(Context context){
        boolean available = true;
        if (context == null) return available;
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
            available = false;
            if(infos!=null){
                for(NetworkInfo info : infos){
                    if(!info.isAvailable()) continue;
                    if(info.getState() == NetworkInfo.State.CONNECTED){
                        available = true;
                        break;
                    }
                }
            }
        } catch(Exception e) {
            available = false;
        }
        return available;
    }
    // Parses "key={value};key2={value2}" into a map; malformed entries are skipped.
    private static Map<String, String> parseKeyValueBlocks(String str) {
        // Example: "a={1};b={x}" yields a to 1 and b to x. The value runs from the first "key={"
        // to the last "}" in its segment, and a semicolon inside a value splits the entry. A
        // segment with no "={" or no "}" throws inside the try and is dropped. A null input
        // throws.
        String[] arr = str.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String s : arr) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                String pattern = key + "={";
                int pos1 = s.indexOf(pattern);
                int pos2 = s.lastIndexOf("}");
                int len = pattern.length();
                int offset = pos1 + len;
                String value = s.substring(offset, pos2);
                map.put(key, value);
            } catch (Exception e) { }
        }
        return map;
    }
    /**
     * Delegates to a.equals(b), so the result follows that type's equality; two nulls are equal.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if(a == null) return (b == null);
        return a.equals(b);
    }
    /**
     * Uses the larger of the two ratios so the result covers the target in both dimensions; e.g.
     * 400x200 into 100x100 gives ratios 0.25 and 0.5, so 0.5 is applied and the result is 200x100.
     * The input bitmap is recycled.
     */
    public static Bitmap scaleBitmapCover(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) return null;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float s = newWidth / w;
        float s2 = newHeight / h;
        float max;
        if(s2 > s) max = s2; else max = s;
        matrix.postScale(max, max);
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, matrix, true);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return scaleBitmap;
    }
}
