package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    private void putJsonValue(final String str, final Object obj, final JSONObject json) throws JSONException {
            if (str == null || obj == null || json == null) {
                return;
            }
            if (obj instanceof JSONObject) {
                Iterator<?> it = ((JSONObject) obj).keys();
                while (it.hasNext()) {
                    it.next();
                }
                return;
            }
            json.put(str, obj);
    }

    /**
     * Writes i comma-separated "?" markers, e.g. 3 gives "?,?,?". Zero or a negative count appends
     * nothing.
     */
    public static void appendPlaceholders(final StringBuilder sb, final int i) {
            for (int i2 = 0; i2 < i; i2++) {
                sb.append("?");
                if (i2 < i - 1) {
                    sb.append(",");
                }
        }
    }

    /**
     * Steps JPEG quality down from 100 by 10 until the output fits targetSize. If even quality 0
     * is too large, the oversized result is still returned. The input bitmap is always recycled,
     * so callers must not use it afterwards. A null bitmap returns null.
     */
    public static byte[] compressBitmapToSize(final Bitmap bitmap, final long targetSize) {
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // The quality > 0 check ends the loop after the quality-0 attempt (100, 90, ..., 0
                // makes 11 tries at most).
                while (quality > 0 && baos.toByteArray().length > targetSize) {
                    baos.reset();
                    quality -= 10;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                }
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return baos.toByteArray();
            }
        return null;
    }

    private static String bytesToHex(final byte[] bytes) {
            final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            char[] hexChars = new char[bytes.length * 2];

            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF stops negative bytes from sign-extending, so -1 becomes "FF"
                // rather than an out-of-range index.
                int v = bytes[i] & 0xFF;
                hexChars[i * 2] = hexArray[v >>> 4];
                hexChars[i * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(hexChars);
    }

    /**
     * Returns the index just past the last non-whitespace char in [start, end). Tab, LF, FF, CR
     * and space count as whitespace. If the range is all whitespace, it returns start.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
            int i = end - 1;
            while (i >= start) {
                char c = str.charAt(i);
                if (c != 9 && c != 10 && c != 12 && c != 13 && c != ' ') {
                    return i + 1;
                }
                i--;
            }
            return start;
    }

    /**
     * Parses rational triples like "30/1,15/1,3600/100" into 30 + 15/60 + 36/3600 = 30.26. Degrees
     * and minutes are truncated to whole numbers before summing. Seconds keep their fraction.
     */
    public static float dmsToDecimal(final String dms, final String ref) {
            float f;
            try {
                String[] latLongStrings = dms.split(",");
                String latDegree = latLongStrings[0];
                String[] latDegreeArray = latDegree.split("/");
                int degree = (int) (Float.parseFloat(latDegreeArray[0].trim()) / Float.parseFloat(latDegreeArray[1].trim()));

                String latMin = latLongStrings[1];
                String[] latMinArray = latMin.split("/");
                String latSec = latLongStrings[2];
                String[] latSecArray = latSec.split("/");
                float sec = Float.parseFloat(latSecArray[0].trim()) / Float.parseFloat(latSecArray[1].trim());
                int min = (int) (Float.parseFloat(latMinArray[0].trim()) / Float.parseFloat(latMinArray[1].trim()));
                f = sec / 3600.0f + min / 60.0f + degree;
                if (ref.equals('H')) {
                    return -f;
                }
                if (ref.equals('j')) {
                    return -f;
                }
                return f;
            } catch (RuntimeException unused) {
                // Any missing part, bad number or null input makes the result 0.
                f = 0.0f;
            }
            return f;
    }

    public static boolean isParenthesized(final String str) {
            if (str.length() == 0) {
                return false;
            }
            int i = 0;
            for (int i2 = 0; i2 < str.length(); i2++) {
                char charAt = str.charAt(i2);
                if (i2 == 0) {
                    if (charAt != '(') {
                        return false;
                    }
                } else if (charAt != '(' && charAt == ')' && i - 1 == 0 && i2 != str.length() - 1) {
                    return false;
                }
                i++;
            }
            return i == 0;
    }

    private static boolean isDotsOnly(final char c, final String str) {
            if (str == null || str.length() == 0) {
                return false;
            }
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
    }

    /**
     * Both arrays must be non-null and of equal length. The result is a new array, and neither
     * input is changed.
     */
    private static byte[] xorBytes(final byte[] first, final byte[] second) {
            if (first == null || second == null) {
                throw new NullPointerException("");
            }
            if (first.length != second.length) {
                throw new IllegalArgumentException("");
            }
            byte[] result = new byte[first.length];
            for (int i = 0; i < first.length; i++) {
                result[i] = (byte) (first[i] ^ second[i]);
            }
            return result;
    }

    /**
     * Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. Two
     * nulls are equal.
     */
    public static boolean floatObjectsEqual(Float previousValue, Float currentValue) {
            if (previousValue == null) {
                return currentValue == null;
            }
            return currentValue != null && Float.compare(previousValue.floatValue(), currentValue.floatValue()) == 0;
    }

    /**
     * Parameter types come from each argument's runtime class, so a method declared with primitive
     * or supertype parameters is not found. A null argument throws NullPointerException. Only
     * methods declared on the object's own class are searched, not inherited ones.
     */
    public static Object invokeMethod(final Object obj, final String str, final Object[] objArr)
            throws NoSuchMethodException {
            if (obj == null) {
                return null;
            }
            int i = 0;
            Class<?>[] clsArr = new Class<?>[objArr.length];
            while (i < objArr.length) {
                clsArr[i] = objArr[i].getClass();
                i++;
            }
            try {
                Method method = obj.getClass().getDeclaredMethod(str, clsArr);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(obj, objArr);
                }
                return null;
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown inside the invoked method and rethrows it
                // unchecked.
                throw new RuntimeException(e.getTargetException());
            }
            return null;
    }

    public static final int getAverageColor(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowCount = h - 1;
        int argbSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; x < w - 1; x++) {
            int pixel = bitmap.getPixel(x, rowCount);
            argbSum += (pixel & 0xff000000) >>> 24;
            redSum += (pixel & 0x00ff0000) >> 16;
            greenSum += (pixel & 0x0000ff00) >> 8;
            blueSum += pixel & 0x000000ff;
        }
        return (redSum / w << 16) | argbSum / w << 24 | greenSum / w << 8 | blueSum / w;
    }

    /**
     * Uses the larger of the two ratios, so the result covers both target sizes and keeps its
     * aspect ratio. For example, 200x100 fitted to 100x100 gives ratios 0.5 and 1.0. Scale 1.0 is
     * used, so the result stays 200x100.
     */
    public static Bitmap scaleBitmapToFit(final Bitmap source, final float width, final float height) {


        if (source == null) {
            return null;
        }

        float bitmapWidth = source.getWidth(); //获取位图的宽
        float bitmapHeight = source.getHeight(); // 获取位图的高
        Matrix matrix = new Matrix(); //创建操作图片用的Matrix对象
        float scaleWidth = width / bitmapWidth; //计算宽的缩放比例
        float scaleHeight = height / bitmapHeight;
        float scale = scaleHeight > scaleWidth ? scaleHeight:scaleWidth; //选取最大值，作为缩放比例
        matrix.postScale(scale, scale); //设置缩放比例
        //生成一个新的图片
        Bitmap result = Bitmap.createBitmap(source, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        // The source is recycled after copying, so callers must not reuse it.
        if(!source.isRecycled())
        {
            source.recycle();//销毁资源
        }
        return result;
    }

    /**
     * Returns the first non-whitespace index in [start, end), or end if there is none. It uses the
     * same whitespace set as findTrimmedEnd.
     */
    public static int skipWhitespace(final String str, final int start, final int end) {
            int i = start;
            while (i < end) {
                char c = str.charAt(i);
                if (c == 9 || c == 10 || c == 12 || c == 13 || c == ' ') {
                    i++;
                } else {
                    return i;
                }
            }
            return end;
    }

    /**
     * Copies rows into an in-memory MatrixCursor so the data outlives the source. The source is
     * always closed, even when copying throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
            try {
                MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
                // moveToNext starts from the cursor's current position, so rows already passed are
                // not copied.
                while (cursor.moveToNext()) {
                    Object[] rowValues = new Object[cursor.getColumnCount()];
                    for (int columnIndex = 0; columnIndex < cursor.getColumnCount(); columnIndex++) {
                        int columnType = cursor.getType(columnIndex);
                        if (columnType == Cursor.FIELD_TYPE_NULL) {
                            rowValues[columnIndex] = null;
                        } else if (columnType == Cursor.FIELD_TYPE_INTEGER) {
                            // Integers are widened to Long and floats to Double, which keeps full
                            // precision.
                            rowValues[columnIndex] = cursor.getLong(columnIndex);
                        } else if (columnType == Cursor.FIELD_TYPE_FLOAT) {
                            rowValues[columnIndex] = cursor.getDouble(columnIndex);
                        } else if (columnType == Cursor.FIELD_TYPE_STRING) {
                            rowValues[columnIndex] = cursor.getString(columnIndex);
                        } else if (columnType == Cursor.FIELD_TYPE_BLOB) {
                            rowValues[columnIndex] = cursor.getBlob(columnIndex);
                        } else {
                            throw new IllegalStateException();
                        }
                    }
                    newCursor.addRow(rowValues);
                }
                return newCursor;
            } finally {
                cursor.close();
            }
    }

    private Method findMethod(String str, Class<?>[] clsArr) throws NoSuchMethodException {
            try {
                Class<?> cls = System.class;
                try {
                    return System.class.getMethod(str, clsArr);
                } catch (NoSuchMethodException unused) {
                    while (true) {
                        try {
                            return cls.getDeclaredMethod(str, clsArr);
                        } catch (NoSuchMethodException unused2) {
                            cls = cls.getSuperclass();
                            if (cls == null) {
                                throw new NoSuchMethodException();
                            }
                        }
                        throw new NoSuchMethodException();
                    }
                }
            } catch (NoSuchMethodException unused3) {
                throw new NoSuchMethodException();
            }
    }

    public static JSONObject mergeJson(final JSONObject json1, final JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject obj : new JSONObject[] { json1, json2 }) {
                if (obj != null) {
                    for (Iterator<?> it = obj.keys(); it.hasNext();) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each pair of hex digits becomes one byte. "FF" parses as 255, and byteValue wraps it to -1.
     * For odd-length input the final character is ignored. A non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(final String hexStr) {
            byte[] bytes = new byte[hexStr.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                int index = i * 2;
                int j = (Integer.valueOf(hexStr.substring(index, index + 2), 16)).byteValue();
                bytes[i] = (byte) j;
            }
            return bytes;
    }
}
