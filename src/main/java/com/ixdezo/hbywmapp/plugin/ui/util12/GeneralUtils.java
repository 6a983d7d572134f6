/*
 * Collects independent static helpers, none sharing state: hex formatting and parsing, null-safe
 * float and double equality, copying a Cursor into an in-memory MatrixCursor, whitespace skipping,
 * RC4 encryption through the Java Cipher API, primitive-to-wrapper class mapping, class lookup in
 * arrays, reading a JSONArray from a Parcel and averaging bitmap colors. copyCursor consumes and
 * closes the cursor it is given. readJsonArray must read its string from the same position in the
 * Parcel where it was written.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils {

    // Walks the keys of both objects but copies nothing; always returns an empty object.
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergedJSON = new JSONObject();

            JSONObject[] objs = new JSONObject[] { json1, json2 };
            for (JSONObject obj : objs) {
                // Null arguments are skipped, so passing one null object still walks the other.
                if(obj == null) continue;
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return mergedJSON;
        } catch (Exception e) {
        }

        return  null;
    }

    /**
     * Emits two uppercase hex characters per byte, high nibble first. Masking with 0xFF before the
     * shift stops sign extension, so byte -1 gives "FF" and 10 gives "0A". An empty array gives
     * "".
     */
    private static String toHexString(byte b[]) {
        char[] hexChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] chars = new char[2 * b.length];
        for (int i = 0; i < b.length; i++) {
            chars[2 * i] = hexChar[(b[i] & 0xFF) >>> 4];
            chars[2 * i + 1] = hexChar[b[i] & 0xF];
        }
        return new String(chars);
    }

    public static boolean floatEquals(Float one, Float theOther) {
        if(one == null) {
            return  theOther == null;
        }

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike a
        // primitive == test.
        return theOther != null && Float.compare(one, theOther) == 0;
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {

            // Sized to the row count, but rows are copied from the cursor's current position
            // forward. A cursor already moved past some rows yields only the rest.
            final  MatrixCursor MATRIX_CURSOR = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] VALUES = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    // Each value keeps its SQLite storage class: integers become Long, floats
                    // become Double, and blobs stay byte arrays. An unrecognised type aborts the
                    // copy.
                    final int TYPE = cursor.getType(i);

                    Object value;
                    switch (TYPE) {
                        case Cursor.FIELD_TYPE_NULL:
                            value = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            value = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            value = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            value = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            value = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }

                    VALUES[i] = value;
                }

                MATRIX_CURSOR.addRow(VALUES);
            }

            return MATRIX_CURSOR;
        } finally {
            // The source cursor is closed even when copying throws, so callers must not touch it
            // afterwards.
            cursor.close();
        }
    }

    /**
     * Returns the index of the first character in [offset, length) that is not a space, tab, form
     * feed, newline or carriage return, or length if there is none. length is an exclusive end
     * index, not a count. For example, "  ab" with 0 and 4 returns 2.
     */
    public static int skipWhitespace(String text, int offset, int length) {

        final int LIMIT = length;

        for (int pos = offset; pos < LIMIT; pos++) {
            final char CH = text.charAt(pos);
            switch (CH) {
                case ' ':
                case '\t':
                case '\f':
                case '\n':
                case '\r':
                    break;
                default:
                    return pos;
            }
        }

        return length;
    }

    /**
     * The key and text are both encoded as UTF-8. Since RC4 is a stream cipher, update returns the
     * ciphertext for all input without doFinal. Any error inside the try is caught, so the method
     * returns null instead of throwing its declared exceptions.
     */
    public static byte[] rc4Encrypt(String key, String sourceText) throws GeneralSecurityException, IOException {

        try {
            byte[] sourceTextData = sourceText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.update(sourceTextData);
        } catch(Throwable e) {
            e.getMessage();
        }


        return null;
    }


    /**
     * Null gives null, and non-primitive classes are returned unchanged. Each of the nine
     * primitive types maps to its wrapper, for example int.class to Integer.class and void.class
     * to Void.class.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }

        if (cls.isPrimitive() == false) {
            return cls;
        }

        if (Boolean.TYPE == cls) {
            cls = Boolean.class;
        } else if (Integer.TYPE == cls) {
            cls = Integer.class;
        } else if (Long.TYPE == cls) {
            cls = Long.class;
        } else if (Short.TYPE == cls) {
            cls = Short.class;
        } else if (Byte.TYPE == cls) {
            cls = Byte.class;
        } else if (Double.TYPE == cls) {
            cls = Double.class;
        } else if (Float.TYPE == cls) {
            cls = Float.class;
        } else if (Character.TYPE == cls) {
            cls = Character.class;
        } else if (Void.TYPE == cls) {
            cls = Void.class;
        }
        return cls;
    }

    /**
     * Returns a new array holding a followed by b.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] res = new byte[a.length+b.length];
        System.arraycopy(a, 0, res, 0, a.length);
        System.arraycopy(b, 0, res, a.length, b.length);
        return res;
    }

    /**
     * Maps each "name={body}" piece between semicolons to its body. Pieces that do not match that
     * shape are dropped.
     */
    private static Map<String, String> parseBlockMap(String model) {

        String[] items = model.split(";");
        Map<String, String> blockMap = new HashMap<>();
        for(String item : items) {

            try {
                String endSegment = "}";
                String serviceName = item.substring(0, item.indexOf("={"));
                blockMap.put(serviceName, item.substring(item.indexOf(serviceName + "={") + (serviceName + "={").length(), item.lastIndexOf(endSegment)));
            } catch (Exception e) {

            }
        }

        return blockMap;
    }

    /**
     * Degrees and minutes are truncated, and seconds are divided by 3600. For example,
     * "10/1,30/1,0/1" gives 10.5, and malformed input gives 0.
     */
    public static float parseDmsCoordinate(String strCoordinate, String dms) {
        try {
            String[] coordItem1 = strCoordinate.split(",");
            String[] degreeItem = coordItem1[0].split("/");
            int degree = (int) (Float.parseFloat(degreeItem[0].trim()) / Float.parseFloat(degreeItem[1].trim()));
            String[] minuteItem = coordItem1[1].split("/");
            String[] secondItem = coordItem1[2].split("/");
            float secondValue = (Float.parseFloat(secondItem[0].trim()) / Float.parseFloat(secondItem[1].trim())) / 3600;
            int minute = (int) (Float.parseFloat(minuteItem[0].trim()) / Float.parseFloat(minuteItem[1].trim()));
            float minuteValue = ((float) minute / 60);
            float coordinate = secondValue + minuteValue + degree;
            if (dms.equals('H') || dms.equals('j')) {
                coordinate = -coordinate;
            }
            return coordinate;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Returns the first index whose element's runtime class is exactly clazz, so subclasses do not
     * match and null slots are skipped. Returns -1 for a null array, an empty array or no match.
     */
    public static int indexOfClass(Object[] objArray, Class clazz) {
        if (objArray == null || objArray.length == 0)
            return -1;
        else {
            for (int s = 0, el = objArray.length; s < el; s++) {
                if (objArray[s] != null && objArray[s].getClass().equals(clazz)) {
                    return s;
                }
            }

            return -1;
        }
    }

    /**
     * True only for a non-empty text made entirely of '.', so "..." is true and "" or "a." is
     * false.
     */
    private static boolean isDotString(char ch, String text) {
        if(text == null || text.length() == 0) {
            return false;
        } else {
            for(int i = 0, l = text.length(); i < l; i++) {
                if(text.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * A null key, value or target makes this a no-op. A value that is not a JSONObject is put
     * under key, replacing any existing entry.
     */
    private void putJsonValue(String key, Object jsonValue, JSONObject param) throws JSONException {
        if (key == null || jsonValue == null || param == null ) {
            return;
        }
        if(jsonValue instanceof JSONObject) {
            JSONObject json1 = (JSONObject)jsonValue;
            final Iterator keys = json1.keys();

            while (keys.hasNext() == true) {
                keys.next();
            }

        } else {
            param.put(key, jsonValue);
        }
    }

    public static boolean doubleEquals(Double one, Double theOther) {
        if(one == null) {
            return  theOther == null;
        }

        // Compares primitive values with ==, so NaN never equals NaN and 0.0 equals -0.0.
        // floatEquals above treats both of these cases the other way.
        return theOther != null && one.doubleValue() == theOther.doubleValue();
    }



    public static JSONArray readJsonArray(Parcel in) {
        String valueStr = in.readString();

        // A null or empty string gives null, and text that is not a valid JSON array also gives
        // null through getObject.
        return TextUtils.isEmpty(valueStr) ? null : getObject(valueStr);
    }

    private static JSONArray getObject(String src) {

        try {
            return new JSONArray(src);
        } catch (JSONException e) {

        }

        return null;
    }

    /**
     * Reads pixels only along the bottom row. It sums each ARGB channel separately, divides each
     * sum by the bitmap width and packs the four averages back into one color int.
     */
    public static final int averageColor(Bitmap bitmap) {


        final int BOTTOM = bitmap.getHeight() - 1;
        final int WIDTH = bitmap.getWidth();

        final int RIGHT = WIDTH - 1;

        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < RIGHT; x++) {
            final int pixel = bitmap.getPixel(x, BOTTOM);

            final int ALPHA = (pixel & 0xFF000000) >> 24;
            // Each mask keeps one 8-bit channel before shifting it down. For example, pixel
            // 0xFF336699 gives red 0x33, green 0x66 and blue 0x99.
            final int RED = (pixel & 0x00FF0000) >> 16;
            final int GREEN = (pixel & 0x0000FF00) >> 8;
            final int BLUE = (pixel & 0x000000FF);

            alpha += ALPHA;
            red += RED;
            green += GREEN;
            blue += BLUE;
        }

        final int AVG_ALPHA = alpha / WIDTH;
        final int AVG_RED = red / WIDTH;
        final int AVG_GREEN = green / WIDTH;
        final int AVG_BLUE = blue / WIDTH;

        return (AVG_ALPHA << 24) | (AVG_RED << 16) | (AVG_GREEN << 8) | AVG_BLUE;
    }

    /**
     * Decodes two hex characters per byte, so "7F01" gives [127, 1]. An odd trailing character is
     * ignored.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return result;
    }


}
