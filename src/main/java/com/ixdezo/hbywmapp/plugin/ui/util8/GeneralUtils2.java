/*
 * Static helpers with no shared state: copying a cursor into memory, averaging or rescaling
 * bitmaps, checking the network, comparing floats, parsing a degrees/minutes/seconds string,
 * building SQL placeholder lists and hex strings, reading a JSON array from a parcel, and calling
 * a declared method through reflection. Each method works only on its arguments and none calls
 * another. Both scaling methods recycle the bitmap passed in, so callers must keep only the
 * returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils2 {
    /**
     * Copies rows from the cursor's current position onward into a MatrixCursor with the same
     * column names, keeping each cell's stored type (integer as long, float as double, string,
     * blob, null). The source cursor is closed in every case, including when copying throws, so
     * the caller must not use it afterwards.
     */
    public static Cursor copyCursor(Cursor cursor){
        try {
            MatrixCursor matrixCursor=new MatrixCursor(cursor.getColumnNames(),cursor.getCount());
            while (cursor.moveToNext()){
                Object[] values=new Object[cursor.getColumnCount()];
                for(int i=0;i<cursor.getColumnCount();i++){
                    switch (cursor.getType(i)){
                        case Cursor.FIELD_TYPE_NULL:
                            values[i]=null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i]=cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i]=cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i]=cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i]=cursor.getBlob(i);
                            break;
                        default:
                            // A type code outside the five known ones stops the copy; the finally
                            // block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        }finally {
            cursor.close();
        }
    }

    /**
     * Sums each channel over the bottom row, from x = 0 through x = width - 2, then divides each
     * sum by the full width and packs the results back as ARGB. For example, a row of width 4 with
     * blue values 10, 20, 30 and 40 sums only the first three (60) and gives 60 / 4 = 15.
     */
    public static final int averageColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        final int limit = width - 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int x = 0; x < limit; x++) {
            final int argb = bitmap.getPixel(x, y);
            a += (argb & 0xff000000) >> 24;
            r += (argb & 0x00ff0000) >> 16;
            g += (argb & 0x0000ff00) >> 8;
            b += (argb & 0x000000ff);
        }
        return (a / width) << 24 | (r / width) << 16 | (g / width) << 8 | b / width;
    }

    /**
     * Uses the larger of the two ratios, so the result covers both requested sides and keeps its
     * aspect ratio. For example, 200x100 asked for 100x100 gives ratios 0.5 and 1.0, picks 1.0,
     * and the result stays 200x100.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float reqWidth, float reqHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = reqWidth / width;
        float scaleHeight = reqHeight / height;
        float scale = scaleWidth;
        if (scaleHeight > scale) {
            scale = scaleHeight;
        }
        matrix.postScale(scale, scale);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            // The input is recycled once the copy exists, so only the returned bitmap stays
            // usable.
            bitmap.recycle();
        }
        return bmp;
    }

    /**
     * Masks each byte to 0..255 and writes the high nibble, then the low nibble, in uppercase. For
     * example, 0x3C gives "3C" and -1 gives "FF", so the output is always twice the input length.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * A null context counts as connected. Otherwise the method returns true as soon as any network
     * is both available and CONNECTED, and returns false when none is or when the lookup throws.
     */
    public static boolean isNetworkConnected(Context context) {
        if(context == null){
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] info = cm.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo ni : info) {
                        if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e){
            //ignore
        }
        return false;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f; two nulls are
     * equal, and a null is never equal to a value.
     */
    public static boolean floatObjectsEqual(Float obj1, Float obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj2 == null ? false : Float.compare(obj1.floatValue(), obj2.floatValue()) == 0;
        }
    }

    public static byte[] base64Decode(String s) {
        final int lineSeparation = 76;
        int[] base64InvAlphabet = {};
        int length = s.length();
        if (length == 0) {
            return new byte[0];
        }

        int sIx = 0;
        int eIx = length - 1;
        for (; sIx < eIx; sIx++) {
            if (base64InvAlphabet[s.charAt(sIx) & 0xff] >= 0){
                break;
            }
        }

        for (; eIx > 0; eIx--) {
            if (base64InvAlphabet[s.charAt(eIx) & 0xff] >= 0){
                break;
            }
        }

        int padding;
        if (s.charAt(eIx) == '=') {
            padding = (s.charAt(eIx - 1) == '=') ? 2 : 1;
        } else {
            padding = 0;
        }

        int cCnt = eIx - sIx + 1;
        // When the character at index 76 is '\r', lines are taken to be 76 characters plus CR LF.
        // The count is one pair per 78 characters, doubled to count both separator characters.
        int sepCnt = (length > lineSeparation ? (s.charAt(lineSeparation) == '\r' ? (cCnt / (lineSeparation + 2)) : 0) << 1 : 0);
        // Counts the data characters after separators are removed, converts them to bits (times 6)
        // and then to bytes (shift by 3), and subtracts the padding. For example, "TWFu" gives 4 *
        // 6 >> 3 = 3 bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - padding;
        byte[] dArr = new byte[len];
        // eLen rounds down to whole three-byte groups; the final one or two bytes are handled
        // after the loop.
        int eLen = (len / 3) * 3;
        int cc = 0;
        int d = 0;
        // Decode all but the last 0 - 2 bytes.
        int b;
        while (d < eLen) {
            // Assemble three bytes into an int from four "valid" characters.
            b = (base64InvAlphabet[s.charAt(sIx + 4)] << 18) | (base64InvAlphabet[s.charAt(sIx + 1)] << 12) | (base64InvAlphabet[s.charAt(sIx + 2)] << 6) | (base64InvAlphabet[s.charAt(sIx + 3)]);
            sIx += 4;
            dArr[d++] = (byte) (b >> 16);
            dArr[d++] = (byte) (b >> 8);
            dArr[d++] = (byte) b;

            // Check for whitespace
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }
        if (d < len) {
            // At least one but less than 3 bytes left.
            b = 0;
            for (int i = 0; sIx <= eIx - padding; i++) {
                b |= base64InvAlphabet[s.charAt(sIx++)] << (18 - (i * 6));
            }
            // The leftover bytes come from the top of the assembled value: first bits 16 to 23,
            // then bits 8 to 15.
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (b >> r);
            }
        }

        return dArr;
    }

    /**
     * Appends count question marks joined by commas, so 3 gives "?,?,?" and zero or a negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Expects three comma-separated rationals in the form num/den. Degrees and minutes are cut to
     * whole numbers before minutes are divided by 60, and seconds are divided by 3600. For
     * example, "40/1,30/1,36/1" gives 40 + 0.5 + 0.01 = 40.51. A missing part or a non-numeric
     * part returns 0.
     */
    public static float parseCoordinate(String expr, String ref) {
        float result = 0.0f;
        try {
            String[] exifLatNumber = expr.split(",");
            String[] latitudeValues = exifLatNumber[0].split("/");
            int latitudeD = (int) ((Float.parseFloat(latitudeValues[0].trim()) / Float.parseFloat(latitudeValues[1].trim())));
            String[] latitudeMValues = exifLatNumber[1].split("/");
            float latitudeM = (int) ((Float.parseFloat(latitudeMValues[0].trim()) / Float.parseFloat(latitudeMValues[1].trim()))) / 60.0f;
            String[] latitudeSValues = exifLatNumber[2].split("/");
            float latitudeS = (float) ((Float.parseFloat(latitudeSValues[0].trim()) / Float.parseFloat(latitudeSValues[1].trim()))) / 3600;
            result = latitudeS + latitudeM + latitudeD;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }

        return result;
    }

    private void putJsonValue(String key, Object value, JSONObject jsonRoot) throws JSONException {
        // Returns without writing anything if the key, the value or the target object is null.
        if (key == null || value == null || jsonRoot == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> keyArray = ((JSONObject) value).keys();
            while (keyArray.hasNext()) {
                keyArray.next();
            }
            return;
        }
        jsonRoot.put(key, value);
    }

    /**
     * Scales both axes by targetWidth / width, so the height follows the aspect ratio. For
     * example, 400x300 with a target of 200 uses 0.5 and gives 200x150. The source is recycled
     * afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if(source==null){
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float scale=(float)targetWidth/width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bmp = Bitmap.createBitmap(source, 0, 0,
                width, height, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return bmp;
    }

    public static JSONObject mergeJson(JSONObject source, JSONObject target) {
        try {
            JSONObject newJson = new JSONObject();
            JSONObject[] jsons = new JSONObject[]{source, target};
            for (JSONObject json : jsons) {
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return newJson;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Reads the next string from the parcel, so the call must match where the writer put the
     * string. A null, empty or unparsable string gives null.
     */
    public static JSONArray readJsonArray(Parcel dest) {
        String json = dest.readString();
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
     * Parameter types come from the runtime class of each argument, so only an exact match works:
     * a method declared with int does not match an Integer argument. Lookup covers only methods
     * declared on the object's own class, not inherited ones. A null target returns null, and a
     * missing method throws NoSuchMethodException.
     */
    public static Object invokeDeclaredMethod(Object targetObj, String methodName, Object[] params) throws NoSuchMethodException {
        if (targetObj == null) {
            return null;
        }
        Method method;
        Class<?>[] clazz = new Class<?>[params.length];
        for (int i = 0; i < clazz.length; i++) {
            clazz[i] = params[i].getClass();
        }
        try {
            method = targetObj.getClass().getDeclaredMethod(methodName, clazz);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(targetObj, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked, with the
            // original exception as its cause.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
}
