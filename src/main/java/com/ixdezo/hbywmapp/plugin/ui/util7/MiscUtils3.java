/*
 * Gathers standalone helpers that keep no fields: primitive-to-wrapper mapping, byte XOR, bitmap
 * scaling, whitespace bounds within a string range, Base64 conversion, cursor copying, float
 * equality, file moving, reflective lookup on System, JSON insertion, hex parsing and a network
 * check. The two whitespace-index methods can be combined to give the bounds of a trimmed
 * substring. The other methods stand alone and can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils3 {

    public static Class<?> toWrapperClass(final Class clazz) {
        if (clazz == null) {
            return null;
        }
        Class result = clazz;
        // Non-primitive classes come back unchanged. Each primitive type, including void, maps to
        // its boxed class, e.g. int.class to Integer.class.
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                result = Boolean.class;
            } else if (int.class == clazz) {
                result = Integer.class;
            } else if (long.class == clazz) {
                result = Long.class;
            } else if (short.class == clazz) {
                result = Short.class;
            } else if (byte.class == clazz) {
                result = Byte.class;
            } else if (double.class == clazz) {
                result = Double.class;
            } else if (float.class == clazz) {
                result = Float.class;
            } else if (char.class == clazz) {
                result = Character.class;
            } else if (void.class == clazz) {
                result = Void.class;
            }
        }
        return result;
    }

    private static void emptySync(int[] params, Object[] objs, int count) {
        int length = params.length;
        if (length == 8) {
            synchronized (Double.class) {
            }
            return;
        }
        if (length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * xor bytes.
     * bytes1 xor bytes2. bytes1,bytes2 must have the same length.
     *
     * @param bytes1
     *            bytes1
     * @param bytes2
     *            bytes2
     * @return bytes1 xor bytes2
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        // Null input throws NullPointerException and unequal lengths throw
        // IllegalArgumentException. Otherwise each byte pair is XORed into a new array, e.g.
        // {0x0F} with {0xFF} gives {0xF0}.
        if (bytes1 == null || bytes2 == null) {
            throw new NullPointerException("");
        }
        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        }

        int size = bytes1.length;
        byte[] retBytes = new byte[size];

        for (int i = 0; i < bytes1.length; i++) {
            retBytes[i] = (byte) (bytes1[i] ^ bytes2[i]);
        }
        return retBytes;
    }


    /**
     * Scale the given source bitmap up/down to fit into the target width/height.
     * 将原图缩放至指定的尺寸
     */
    public static Bitmap scaleBitmapToFit(Bitmap source, float oldW, float oldH) {
        if (source == null) {
            return null;
        }

        float w = source.getWidth();
        float h = source.getHeight();


        Matrix m = new Matrix();
        // 缩放
        float w_scale = oldW / w;
        float h_scale = oldH / h;
        float x_scale = h_scale > w_scale ? h_scale : w_scale;

        m.postScale(x_scale, x_scale);

        // Applies the matrix to the full source area with filtering enabled.
        Bitmap resized = Bitmap.createBitmap(source, 0, 0, (int) w, (int) h, m, true);
        // The source is recycled here, so callers must drop their reference to it and use only the
        // returned bitmap.
        if (!source.isRecycled()) {
            source.recycle();
        }

        return resized;
    }

    /**
     * 获取字符串末尾有效字符的下标
     */
    public static int lastNonWhitespaceIndex(String str, int start, int end) {
        // Scans backwards from end-1 and returns the exclusive end of the trimmed range: "ab  "
        // with start 0 and end 4 gives 2. Only tab, newline, form feed, carriage return and space
        // count as whitespace, and an all-whitespace range gives start.
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t'
                    && c != '\n'
                    && c != '\f'
                    && c != '\r'
                    && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * 查找对象数组中第一个属于指定类型的元素
     */
    public static int indexOfClass(Object[] array, Class targetClass) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int i = 0;
        int length = array.length;
        while (i < length) {
            if (array[i] == null) {
                i++;
                continue;
            }
            // Uses exact class equality, so a subclass instance does not match. Nulls are skipped,
            // and -1 signals no match.
            if (array[i].getClass().equals(targetClass)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * 获取字符串开头第一个有效字符的下标
     */
    public static int firstNonWhitespaceIndex(String text, int start, int end) {
        // Scans forward and returns the first index holding a non-whitespace character: "  ab"
        // over 0..4 gives 2. An all-whitespace range gives end.
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c != '\t'
                    && c != '\n'
                    && c != '\f'
                    && c != '\r'
                    && c != ' ') {
                return i;
            }
        }
        return end;
    }

    /**
     * Base64 编解码
     *
     * @param sourceStr 待处理的字符串
     * @param charset   未使用
     * @param mode      模式(1:编码，2:解码)
     * @return 处理后的字符串
     */
    public static String base64Transform(final String sourceStr, final String charset, int mode) {
        // Any mode other than 1 or 2 throws before the input is checked. Null or empty input then
        // returns "".
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (sourceStr == null || sourceStr.length() == 0) {
            return result;
        }
        try {
            byte[] content = null;
            if (mode == 1) {
                // Encoding takes the string bytes in the platform default charset, e.g. "hi"
                // encodes to "aGk=".
                content = sourceStr.getBytes();
            } else if (mode == 2) {
                content = decoder.decode(sourceStr.getBytes());

            }
            // An empty decoded result returns "". Invalid Base64 makes decode throw, and the catch
            // below also turns that into "".
            if (content == null || content.length == 0) {
                return result;
            }
            if (mode == 1) {
                result = encoder.encodeToString(content);
            } else if (mode == 2) {
                result = new String(content);
            }
            return result;
        } catch (Throwable e) {
            return result;
        }
    }

    public static Cursor copyCursor(Cursor source) {
        try {
            // Builds an in-memory copy from the source's current position, reading each cell with
            // the getter for its stored type. Integers become Long and floats become Double, and
            // an unknown type throws IllegalStateException.
            MatrixCursor target = new MatrixCursor(source.getColumnNames(), source.getCount());

            while (source.moveToNext()) {
                Object[] rows = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {

                    int fieldType = source.getType(i);
                    switch (fieldType) {
                        case Cursor.FIELD_TYPE_NULL:
                            rows[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rows[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rows[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rows[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rows[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                target.addRow(rows);
            }

            return target;
        } finally {
            // Closes the source whether or not copying succeeds.
            source.close();
        }
    }

    public static boolean floatEquals(final Float f1, final Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else if (f2 == null) {
            return false;
        }

        // Unlike the == operator, Float.compare treats NaN as equal to NaN and 0.0f as different
        // from -0.0f.
        return Float.compare(f1, f2) == 0;

    }

    public static void moveFile(File fromFile, File toDirectory) throws IOException {
        // The file keeps its name inside toDirectory. Its content is copied with one transferTo
        // call and the source is then deleted. Exceptions in those steps are caught, and the
        // finally block closes any opened channel.
        File targetFile = new File(toDirectory, fromFile.getName());

        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable e) {
        }
        FileChannel inputChannel = null;
        try {
            inputChannel = new FileInputStream(fromFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            fromFile.delete();
        } catch (Throwable e) {
        } finally {
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }

    // Looks the method up on System, first among public then among declared methods.
    private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
        try {
            try {
                return System.class.getMethod(name, args);
            } catch(NoSuchMethodException e){
                return System.class.getDeclaredMethod(name, args);
            }
        }  catch (NoSuchMethodException e) {
            // The failure is rethrown as a new NoSuchMethodException with no message, so the
            // looked-up name is not carried along.
            throw new NoSuchMethodException();
        }
    }

    /**
     * 检测网络是否可用
     *
     * @param context
     * @return true/false
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context counts as connected. Otherwise the result is true only when some network
        // is both available and CONNECTED, and any exception yields false.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityService = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = connectivityService
                    .getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        // A missing key, value or target object is ignored silently. A value that is not a
        // JSONObject is stored with put, replacing any earlier value under that key.
        if(key == null || value == null || jsonObject == null){
            return;
        }
        if(!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }

        // Nested JSON objects are only iterated, not copied.
        Iterator<String> iterator = ((JSONObject) value).keys();
        while(iterator.hasNext()){
            iterator.next();
        }
    }
    
    
    /**
     * 16进制字符串转byte数组
     * @param hexStr 字符串
     * @return byte数组
     */
    public static byte[] hexToBytes(String hexStr) {
        // Each two characters become one byte parsed in base 16, so "0aff" gives {0x0A, -1}. An
        // odd trailing character is dropped, and a non-hex pair throws NumberFormatException.
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }
}
