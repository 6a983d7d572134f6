package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers for reflection, bitmaps, Base64, hex and MD5 text, cursors and nullable
 * comparison.
 */
public class CommonUtils {
    //=====================findMethod+invokeDeclaredMethod========================
    private Method findMethod(String methodName, Class[] parameterTypes)
            throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) { }

        Class<?> clazz = System.class;
        while (true) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);

            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
            }

            if (clazz != null) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Looks up the method only among those declared on the instance's own runtime class, so
     * inherited methods are not found. Returns null for a null instance or when access is refused.
     * Exceptions thrown by the target are rethrown wrapped in a RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object instance, String methodName, Object[] parameters)
            throws NoSuchMethodException {
        if (instance == null)
            return null;

        Method targetMethod = null;

        int len = parameters.length;
        Class<?>[] parameterTypes = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            // Parameter types come from the arguments' runtime classes. A method declared with
            // primitive or supertype parameters will not match, and a null argument throws here.
            parameterTypes[i] = parameters[i].getClass();
        }

        try {
            targetMethod = instance.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (targetMethod != null) {
                targetMethod.setAccessible(true);
                return targetMethod.invoke(instance, parameters);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            throw new RuntimeException(t);
        }

        return null;
    }

    //=====================scaleBitmapToFit========================
    public static Bitmap scaleBitmapToFit(Bitmap src, float desWidth, float desHeight){
        if(src == null){
            return null;
        }
        float width  = src.getWidth();
        float height = src.getHeight();

        Matrix matrix = new Matrix();
        float scaleTarget = desWidth/width;

        float tempScale = desHeight/height;
        scaleTarget = tempScale > scaleTarget ? tempScale:scaleTarget;

        matrix.postScale(scaleTarget, scaleTarget);

        Bitmap targetBmp = Bitmap.createBitmap(src, 0, 0, (int)width, (int)height, matrix, true);

        // The source bitmap is recycled, so callers must not use it after this call.
        if(!src.isRecycled()){
            src.recycle();
        }
        return targetBmp;
    }

    //=====================base64Transform========================
    public static String base64Transform(String input, String charsetName, int mode) {
        if ((mode != 1) && (mode != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if ((input == null) || (input.length() == 0)) {
            return "";
        }
        try {
            byte[] inputBytes = null;
            if (mode == 1) {
                inputBytes = input.getBytes();
            } else if (mode == 2) {
                inputBytes = decoder.decode(input.getBytes());
            }
            if ((inputBytes == null) || (inputBytes.length == 0)) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(inputBytes);
            }
            if (mode == 2) {
                return new String(inputBytes);
            }
            return null;
        } catch (Throwable localThrowable) {
        }
        return "";
    }

    //=====================toHexString========================
    private static String toHexString(byte[] b) {
        // Produces two upper-case hex digits per byte in array order, so 0x3C becomes "3C" and an
        // empty array gives "".
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            int c = b[i] & 0xFF;
            out[(i * 2)] = hexDigits[(c >>> 4)];
            out[(i * 2 + 1)] = hexDigits[(c & 0xF)];
        }
        return new String(out);
    }
    //=====================md5========================
    public static final String md5(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());

        byte[] temp = md.digest();
        StringBuilder buf = new StringBuilder();
        byte[] arrayOfByte2;
        int j = (arrayOfByte2 = temp).length;
        for (int i = 0; i < j; i++) {
            byte b = arrayOfByte2[i];
            String s = Integer.toHexString(b & 0xFF);
            // Integer.toHexString drops the leading zero, so 0x0a would otherwise come out as "a"
            // and shorten the result.
            while (s.length() < 2){
                s = "0" + s;
            }
            buf.append(s);
        }
        return buf.toString();
    }

    //=====================skipWhitespace========================
    public static int skipWhitespace(String page, int pos, int len) {
        while (pos < len)
        {
            char nextChar = page.charAt(pos);
            if ((nextChar != '\t') && (nextChar != '\n') && (nextChar != '\f') &&
                    (nextChar != '\r') && (nextChar != ' ')) {
                break;
            }
            pos++;
        }
        return pos;
    }

    //=====================copyCursor========================
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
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
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    //=====================ParseBlockMap========================
    private static Map<String,String> parseBlockMap(String str){

        String[] lineArray = str.split(";");
        Map<String,String> result = new HashMap<String, String>();

        for (String item : lineArray) {
            try {
                String key = item.substring(0, item.indexOf("={"));
                String value = item.substring(item.indexOf(key + "={") + (key + "={").length(), item.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception localException) {
            }
        }
        return result;
    }

    //=====================compressBitmap========================
    public static byte[] compressBitmapToLimit(Bitmap src, long limit){

        if (src != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int j = 100;
            src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while ((j > 0) && (baos.toByteArray().length > limit)) {
                baos.reset();
                j -= 10;
                src.compress(Bitmap.CompressFormat.JPEG, j, baos);
            }

            if (!src.isRecycled()) {
                src.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    //=====================equalsNullable========================
    public static boolean equalsNullable(Object a, Object b) {
        if (a == null)
            return b == null;
        else
            return a.equals(b);
    }

    //=====================equalsFloat========================
    public static boolean equalsFloat(Float a, Float b) {
        if (a == null)
            return b == null;
        else if (b == null)
            return false;
        else
            return Float.compare(a, b) == 0;
    }
}
