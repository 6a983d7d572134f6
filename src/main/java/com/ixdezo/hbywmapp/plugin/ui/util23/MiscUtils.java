/*
 * Independent helpers with no shared fields: byte array joining, shifting and hex parsing, MD5 hex
 * digests, moving a file over channels, JSON key walkers, null-tolerant equality, a network
 * connectivity probe, reflective lookup of methods on System, copying a Cursor into memory,
 * averaging the bottom row of a Bitmap and a trailing-whitespace index. None of them calls
 * another, so each can be changed on its own; the two instance methods touch no instance state but
 * still need an object to be called.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils {
    /**
     * 动态拼接byte数组
     */
    private static byte[] concatArrays(byte[] a, byte[] b) {
        // The result holds all of a followed by all of b; both inputs are left untouched.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    public static void moveFile(File file, File newFile) throws IOException {
        // newFile is treated as a directory: the target keeps the source file's name inside it.
        File f = new File(newFile, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(f).getChannel();
        } catch (Throwable e) {
        }
        // The source is deleted only after the transfer call returns, and any failure in this
        // block only closes whichever channels were opened.
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    //移位字节函数
    private static byte[] shiftArray(byte[] array, int p) {
        // Works in place like shiftBytes: negative p shifts left, positive p shifts right with
        // sign extension.
        for (int i = 0; i < array.length; i++) {
            if (p < 0) {
                array[i] = (byte) (array[i] << -p);//左移
            } else {
                array[i] = (byte) (array[i] >> p);//右移
            }
        }
        return array;
    }

    /**
     * Walks the keys of both objects; the returned object stays empty.
     * Returns null if anything fails.
     */
    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] objs = {obj1, obj2};
            for (JSONObject obj : objs) {
                if (obj != null) {
                    Iterator<String> i = obj.keys();
                    while (i.hasNext()) {
                        i.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 16进制转字节数组
     */
    public static byte[] hexToBytes(String str){
        // Two characters make one byte and an odd trailing character is ignored, so "abc" yields
        // one byte.
        int length=str.length()/2;
        byte[] result=new byte[length];
        for(int i=0;i<length;i++) {
            int index=i*2;
            String subStr=str.substring(index, index+2);
            // Parsing as int then narrowing lets "ff" (255) become -1; a non-hex pair throws
            // NumberFormatException.
            result[i]=Integer.valueOf(subStr, 16).byteValue();
        }
        return result;
    }

    private static void syncNoop(int[] tblIn, Object[] tbl, int idx) {
        if (tblIn.length == 8) {
            synchronized (Double.class) {
            }
        } else if (tblIn.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Same null handling as equalsSafe: two nulls are equal, one null is not.
     */
    public static boolean isEqual(Object a, Object b) {
        boolean result = false;
        if (a == null) {
            result = (b == null);
        } else {
            result = a.equals(b);
        }
        return result;
    }

    /**
     * md5哈希
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // The message is hashed in the platform default charset, so non-ASCII text may hash
        // differently across devices.
        md.update(message.getBytes());
        byte[] digest = md.digest();
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // Masking with 255 keeps negative bytes positive, and the padding loop turns 0x0a into
            // "0a", giving 32 lowercase hex characters in all.
            String s = Integer.toHexString(b & 255);
            while (s.length() < 2) {
                s = "0" + s;
            }
            builder.append(s);
        }
        return builder.toString();
    }


    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        // A null key, value or target object leaves the target unchanged.
        if(key == null || value == null || json == null){
            return;
        }
        if (!(value instanceof JSONObject)) {
            // Any value that is not a JSONObject is stored under the key, replacing an existing
            // entry.
            json.put(key, value);
            return;
        }
        // nested objects are only walked, nothing is copied
        JSONObject jObj = (JSONObject) value;
        Iterator<String> it = jObj.keys();
        while (it.hasNext()) {
            it.next();
        }
    }
    /**
     * 判断是否有网络连接。
     *
     * @param context 上下文对象
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = connectivity
                    .getAllNetworkInfo();
            if (allNetworkInfo != null) {
                // The first network that is both available and connected returns true; no networks
                // or any exception during the lookup give false.
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable()
                            && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }


    private Method findMethod(String methodName, Class<?>[] parameterTypes)
            throws NoSuchMethodException {
        try {
            // getMethod finds public methods, including inherited ones.
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // fall back to the non-public methods declared on System itself
            try {
                return System.class.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e1) {
                // The rethrown exception carries no message, so the missing name is not reported.
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Copies all rows into a MatrixCursor and closes the source cursor.
     */
    public static Cursor copyCursor(Cursor oldCursor) {
        try {
            // Column names and the row count of the source size the in-memory cursor.
            final MatrixCursor newCursor = new MatrixCursor(
                    oldCursor.getColumnNames(), oldCursor.getCount());
            // Iteration starts from the cursor's current position, so a cursor already moved past
            // some rows copies only those after it.
            while (oldCursor.moveToNext()) {
                final Object[] values = new Object[oldCursor.getColumnCount()];
                for (int i = 0; i < oldCursor.getColumnCount(); i++) {
                    switch (oldCursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        // Integer columns are stored as Long and float columns as Double, whatever
                        // the width in the source.
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = oldCursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = oldCursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = oldCursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = oldCursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy, and the finally block still
                            // closes the source cursor.
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(values);
            }
            return newCursor;
        } finally {
            oldCursor.close();
        }
    }

    // 计算获取Bitmap底部一行的平均颜色
    public static final int averageBottomRowColor(Bitmap b) {
        // Only the last row, y = height - 1, is sampled.
        final int y = b.getHeight() - 1;
        final int width = b.getWidth();
        int totalA = 0, totalR = 0, totalG = 0, totalB = 0;
        int color;
        for (int x = 0; x < width; x++) {
            color = b.getPixel(x, y);
            // The unsigned shift keeps alpha in 0..255 even though the top bit makes the color int
            // negative.
            totalA += ((color & 0xFF000000) >>> 24);
            totalR += ((color & 0x00FF0000) >> 16);
            totalG += ((color & 0x0000FF00) >> 8);
            totalB += ((color & 0x000000FF));
        }
        // Each channel is averaged on its own and repacked as ARGB: pixels 0xFF000000 and
        // 0xFFFFFFFF average to red 255 / 2 = 127 with alpha 255.
        return totalA / width << 24
                | totalR / width << 16
                | totalG / width << 8
                | totalB / width;
    }

    /**
     * Returns the index just after the last non-whitespace character in
     * [start, end), or start if that range holds only whitespace.
     */
    public static int lastNonWhitespaceIndex(String s, int start, int end) {
        // Scans backwards and treats only tab, newline, form feed, carriage return and space as
        // whitespace: "ab  " over [0, 4) returns 2.
        for (int l = end - 1; l >= start; l--) {
            char c = s.charAt(l);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return l + 1;
            }
        }
        return start;
    }
}
