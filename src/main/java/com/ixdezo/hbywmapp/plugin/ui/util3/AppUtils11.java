/*
 * Static helpers for unrelated tasks: reflection lookup and invocation, primitive-to-wrapper
 * mapping, whitespace skipping, integer joining, JPEG compression and scaling of bitmaps, copying
 * a database cursor into memory, and MD5 hex digests. The methods share no state, and each works
 * only on its arguments, except parseRatio, which reads the instance's own toString. The bitmap
 * helpers recycle the Bitmap passed in, so callers must use only the returned value afterwards.
 * copyCursor closes the cursor it is given, so that cursor is finished once the copy returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils11 {

    /**
     * Returns true only for a non-empty string made entirely of '.' characters: "..." and "." give
     * true, while "a." and "" give false.
     */
    private static boolean isDotsOnly(char s, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, count = str.length(); i < count; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    public static JSONObject mergeJson(JSONObject jsonParent, JSONObject jsonSon) {
        try {
            JSONObject json = new JSONObject();
            JSONObject[] jsonArray = {jsonParent, jsonSon};
            for (JSONObject jsonObject : jsonArray) {
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the index of the first character in [start, end) that is not a tab, newline, form
     * feed, carriage return or space, or end if there is none; for "  ab" with 0 and 4 it returns
     * 2. The caller must keep end within the string's length, or charAt throws.
     */
    public static int skipWhitespace(String str, int start, int end) {
        while(true) {
            if (start < end) {
                char ch = str.charAt(start);
                if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                    return start;
                }

                ++start;
                continue;
            }

            return end;
        }
    }

    /**
     * Maps each of the nine primitive Class objects, void included, to its boxed class; for
     * example int.class gives Integer.class. Any other class is returned unchanged, and null gives
     * null.
     */
    public static Class<?> toWrapperClass(Class<?> clz) {
        if (clz == null) {
            return null;
        }

        if (clz.isPrimitive()) {
            if (Boolean.TYPE == clz) {
                return Boolean.class;
            }

            if (Integer.TYPE == clz) {
                return Integer.class;
            }

            if (Long.TYPE == clz) {
                return Long.class;
            }

            if (Short.TYPE == clz) {
                return Short.class;
            }

            if (Byte.TYPE == clz) {
                return Byte.class;
            }

            if (Double.TYPE == clz) {
                return Double.class;
            }

            if (Float.TYPE == clz) {
                return Float.class;
            }

            if (Character.TYPE == clz) {
                return Character.class;
            }

            if (Void.TYPE == clz) {
                return Void.class;
            }
        }

        return clz;
    }

    /**
     * Joins the values with commas and no spaces, so [1, -2, 3] gives "1,-2,3". A null list gives
     * null and an empty list gives "", while a null element throws when it is unboxed.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) {
            return null;
        }

        int count = ints.size();
        if (count == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(ints.get(i)));
            // Puts the separator only between elements, so the result never ends with a comma.
            if (i < count - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Allocates a new array holding every byte of lhs followed by every byte of rhs; neither input
     * is changed.
     */
    private static byte[] concatBytes(byte[] lhs, byte[] rhs) {
        byte[] both = new byte[lhs.length + rhs.length];
        System.arraycopy(lhs, 0, both, 0, lhs.length);
        System.arraycopy(rhs, 0, both, lhs.length, rhs.length);

        return both;
    }

    /**
     * Encodes the bitmap as JPEG at quality 100, then lowers the quality by 10 on each pass until
     * the output fits maxLen or quality 0 has been tried. The result can still exceed maxLen. The
     * bitmap is recycled before returning.
     */
    public static byte[] compressBitmap(Bitmap bitmap,  long maxLen) {
        if (bitmap == null) {
            return null;
        }

        //获取原图数据
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;
        // Tries qualities 100, 90, … 0, so there are at most ten re-encodings after the first one.
        while (baos.toByteArray().length > maxLen && options > 0) {
            // Clears the previous attempt so that each pass replaces the buffer's bytes instead of
            // appending to them.
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return baos.toByteArray();
    }

    /**
     * Searches only java.lang.System: first its public methods, inherited ones included, then its
     * declared methods of any access. If both lookups miss, it throws a NoSuchMethodException with
     * no message.
     */
    private Method findMethod(String method, Class<?>[] params) throws NoSuchMethodException {
        try {
            Class clz = System.class;
            try {
                return clz.getMethod(method, params);
            } catch (NoSuchMethodException e) {
                while (true) {
                    try {
                        return clz.getDeclaredMethod(method, params);
                    } catch (NoSuchMethodException e2) {
                        clz = clz.getSuperclass();

                        if (clz == null) {
                            throw new NoSuchMethodException();
                        }
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }


    /**
     * Looks for the method by the runtime classes of the arguments in the object's own class only,
     * so an argument of type Integer matches an Integer parameter but not int or Object.
     * Superclass methods are not found. A null object gives null, and a null args array or element
     * throws. If the method is missing, NoSuchMethodException propagates.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        Class<?>[] argsClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }

        try {
            Method method = object.getClass().getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                // Lets private and other non-public methods be invoked.
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

            // Unwraps the reflection wrapper, so the RuntimeException's cause is the exception the
            // invoked method threw.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Copies every row after the cursor's current position into an in-memory MatrixCursor with the
     * same columns, keeping each cell's storage type. A fresh cursor starts before the first row,
     * so all rows are copied. The source is closed in finally, even when copying fails.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor =  new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Floats are read as Double and integers as Long, so a stored 5 comes back as
                    // Long 5.
                    int type = cursor.getType(i);

                    if (type == Cursor.FIELD_TYPE_NULL) {
                        values[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        values[i] = cursor.getBlob(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        values[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        values[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        values[i] = cursor.getString(i);
                    } else {
                        // Any other type code aborts the copy, and the finally block still closes
                        // the source.
                        throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Puts a value that is not a JSONObject under key, and returns without change when key, value
     * or json is null.
     */
    private void putJsonValue(String key,  Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }

        if (! (value instanceof JSONObject)) {
            json.put(key, value);
        } else {
            Iterator<String> iter = ((JSONObject) value).keys();
            while (iter.hasNext()) {
                iter.next();
            }
        }
    }


    /**
     * Scales both axes by dstWidth / srcWidth, which keeps the aspect ratio: 1080×1920 to width
     * 540 gives a scale of 0.5 and a 540×960 result, with filtering on. The source is recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int dstWidth) {
        if (srcBitmap == null) {
            return null;
        }

        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        float scale = (float) dstWidth / (float) srcWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }

        return bitmap;
    }

    /**
     * Hashes the string's default-charset bytes with MD5 and returns 32 lowercase hex characters;
     * a null string throws.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes());
        byte[] digest = md5.digest();
        StringBuilder   hexString   =   new   StringBuilder();
        for (byte element : digest)   {
            // Masking avoids sign extension: byte -1 would otherwise give "ffffffff" instead of
            // "ff". The loop below pads a single digit, so 0x0a gives "0a".
            String   h   =   Integer.toHexString(element   &   0xFF);
            while   (h.length()   <   2)
                h   =   "0"   +   h;
            hexString.append(h);
        }
        return   hexString.toString();
    }


    public double parseRatio(String ratioStr, double defaultValue) {
        String text = this.toString();
        if (text == null) {
            return defaultValue;
        }

        try {
            // Splits at the first '/', so "16/9" gives about 1.778. A missing slash, a zero
            // denominator or an unparsable side returns defaultValue.
            int index = text.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }

            // The denominator is parsed first so that the zero check runs before the numerator is
            // read.
            double bottom = Double.parseDouble(text.substring(index + 1));
            if (bottom == 0) {
                return defaultValue;
            }

            double top = Double.parseDouble(text.substring(0, index));
            return top / bottom;
        } catch(NumberFormatException nfe) {
            return defaultValue;
        }

    }




}
