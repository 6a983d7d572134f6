/*
 * Static helpers with no fields, so each method works alone on what it is passed and no call order
 * matters. They decode bitmaps using a sample size worked out from a bounds-only first decode,
 * copy a cursor into memory, and convert between strings, integers and hex. Others match URL
 * hosts, read JSON from a parcel, move files through channels and call declared methods by
 * reflection. Some methods close or recycle what they work on, such as the cursor given to
 * copyCursor, so callers must check before reusing an argument.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils2 {
    public static boolean isValidParentheses(String str) {
        if (str.length() == 0) {
            return false;
        } else {
            int depth = 0;

            for(int index = 0; index < str.length(); ++index) {
                char ch = str.charAt(index);
                if (index != 0) {
                    if (ch != '(' && ch == ')' && depth - 1 == 0 && index != str.length() - 1) {
                        return false;
                    }

                    ++depth;
                } else {
                    if (ch != '(') {
                        return false;
                    }

                    ++depth;
                }
            }

            return depth == 0;
        }
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, fills only outWidth and
     * outHeight, and the second decodes pixels with inSampleSize chosen from those bounds; an
     * image narrower than reqMaxWidth gives null.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqMaxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int width, height, minSample;
        width = options.outWidth;
        height = options.outHeight;
        if (width < reqMaxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int sample_size = 1;
        int resize = 720, scale = 1280;

        // Wide images over 720 pixels are reduced toward a width of 720, and tall images over 1280
        // toward a height of 1280, by integer division; e.g. 3000x2000 gives 3000/720 = 4. Square
        // images and images within these bounds keep a sample size of 1.
        if (width > height && width > resize) {
            sample_size = options.outWidth / resize;
        } else if (width < height && height > scale) {
            sample_size = options.outHeight / scale;
        }

        minSample = sample_size;

        options.inSampleSize = minSample > 0 ? minSample : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Reads stripped - 1 bytes from the buffer's current position and stops at the first byte
     * whose top two bits are not 10. That byte's index becomes the malformed length: with stripped
     * = 3, a first byte 0x41 gives length 1, and two continuation bytes give length 3. The buffer
     * must have that many bytes remaining, and its position stays after the last byte read.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int stripped) {
        for (int i = 1;i < stripped;i++) {
            if ((byteBuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(stripped);
    }

    private static void syncOnDoubleClass(int[] param, Object[] args, int offset) {
        if (param.length == 8) {
            synchronized (Double.class) {
            }
        } else if (param.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Copies the rows into an in-memory MatrixCursor, keeping each cell's stored type, and closes
     * the source in finally, so the passed cursor is closed even when copying throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext continues from the cursor's current position, so rows the caller has
            // already moved past are not copied.
            while (cursor.moveToNext()) {
                Object[] objArr = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        objArr[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        objArr[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        objArr[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        objArr[i] = cursor.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        objArr[i] = cursor.getBlob(i);
                    } else {
                        // An unknown type code aborts the copy; the finally block still closes the
                        // source.
                        throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objArr);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * A null list gives null and an empty list gives an empty string; otherwise the values are
     * joined by commas with no spaces, e.g. [1, 22, 3] gives "1,22,3". A null element throws
     * NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        final int len = list.size();
        if (len == 0) {
            return "";
        } else {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < len; i++) {
                result.append(Integer.toString(list.get(i)));
                if (i < len - 1) {
                    result.append(",");
                }
            }
            return result.toString();
        }
    }

    /**
     * Parses two hex characters per byte and ignores an odd trailing character, so "0aff1" gives
     * two bytes. byteValue keeps only the low eight bits, so "ff" (255) becomes -1, and a non-hex
     * pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length() / 2;
        byte[] bytes = new byte[len];
        for (int i=0; i<len; i++) {
            bytes[i] = Integer.valueOf(s.substring(2*i,2*i+2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * 遍历两个json的所有key，返回一个新的空json。
     */
    public static JSONObject mergeJsonKeys(JSONObject fromJson, JSONObject toJson) {
        try {
            JSONObject resultJson = new JSONObject();
            JSONObject[] jsonObjects = new JSONObject[]{fromJson, toJson};
            for (JSONObject temp : jsonObjects) {
                if (temp != null) {
                    Iterator<String> iterator = temp.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return resultJson;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取url中是是否存在于hostList的匹配项
     *
     * @param exactMatch 需要精确匹配还是部分匹配, true:精确，false包含即可
     */
    public static boolean matchesHost(String url, List<String> hostList, boolean exactMatch) {
        // Only the host that Uri parses is compared; a string without a scheme and authority has a
        // null host and gives false.
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        // Null and empty entries are skipped, and the first matching entry returns true.
        for (String temp : hostList) {
            if (!TextUtils.isEmpty(temp)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, temp)) {
                        return true;
                    }
                } else {
                    // Partial matching is a plain substring test, so the entry "ab" matches the
                    // host "xaby.c".
                    if (host.contains(temp)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the array as alternating keys and values, so {k1, v1, k2, v2} gives {k1=v1, k2=v2}. An
     * empty or odd-length array gives the immutable empty map, and a repeated key keeps its last
     * value.
     */
    public static <T, S> Map<Object, Object> pairsToMap(Object[] objects) {
        int len = objects.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> resultMap = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        Object value;
        for (int index = 0; index < len; index++) {
            try {
                if (index % 2 == 0) {
                    // The key at an even index is held until the following odd index supplies its
                    // value.
                    key = objects[index];
                } else {
                    value = objects[index];
                    resultMap.put(key, value);
                }
            } catch (Throwable e) {
            }
        }
        return resultMap;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits, two per digest byte.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());
        byte[] bytes = md.digest();
        String short_temp;
        StringBuilder result = new StringBuilder();
        for (byte temp : bytes) {
            // Masking with 0xFF maps a negative byte into 0..255, so toHexString gives at most two
            // digits instead of eight, e.g. -1 gives "ff"; the loop then pads values below 16,
            // e.g. 5 becomes "05".
            short_temp = Integer.toHexString(temp & 0xFF);
            while (short_temp.length() < 2) {
                short_temp = "0" + short_temp;
            }
            result.append(short_temp);
        }
        return result.toString();
    }

    /**
     * 读取json 数据的jsonarrray
     */
    public static JSONArray readJsonArray(Parcel source) {
        // Consumes one string from the parcel whatever the outcome; null, empty or unparsable text
        // gives null.
        String msg = source.readString();
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        try {
            return new JSONArray(msg);
        } catch (JSONException e) {
            return null;
        }
    }

     public static void moveFile(File sourceFile, File destFile) throws IOException {
        // The target is a file inside the directory destFile, with the same name as the source.
        File resultFile = new File(destFile, sourceFile.getName());
        FileChannel dstChannel;
        try {
            dstChannel = new FileOutputStream(resultFile).getChannel();
        } catch (Throwable th) {
            dstChannel = null;
        }
        FileChannel srcChannel = null;
        try {
            srcChannel = new FileInputStream(sourceFile).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            srcChannel.close();
            // The source is deleted only after transferTo returns, so an exception during the copy
            // jumps to the catch block and leaves the source file in place.
            sourceFile.delete();
            srcChannel.close();
            if (dstChannel != null) {
                dstChannel.close();
            }
        } catch (Throwable th2) {
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        }
    }

    /**
     * 追加占位符?
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // Appends count question marks separated by commas, e.g. 3 gives "?,?,?"; zero or a
        // negative count appends nothing.
        for (int i = 0;i < count;i++) {
            sb.append("?");
            if (i < count - 1) sb.append(",");
        }
    }

    public static Bitmap decodeSampledFromIntent(Intent data,  int reqMaxWidth) {
        if (data.getData() == null) return null;

        String path = "";

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        if (TextUtils.isEmpty(path)) return null;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int width, height, minSample;
        width = options.outWidth;
        height = options.outHeight;
        if (width < reqMaxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int sample_size = 1;
        int resize = 720, scale = 1280;

        if (width > height && width > resize) {
            sample_size = options.outWidth / resize;
        } else if (width < height && height > scale) {
            sample_size = options.outHeight / scale;
        }

        minSample = sample_size;

        options.inSampleSize = minSample > 0 ? minSample : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    private void putJsonValue(String key, Object obj, JSONObject json) throws JSONException {
        if (key != null && obj != null && json != null) {
            if (obj instanceof JSONObject) {
                JSONObject jo = (JSONObject) obj;
                Iterator<String> it = jo.keys();
                while (it.hasNext()) {
                    it.next();
                }
            } else {
                // Any value other than a JSONObject is put under key, replacing an existing value;
                // nothing is written when key, value or target is null.
                json.put(key, obj);
            }
        }
    }

    // 取最后一行像素（不含最后一列）的各通道之和，再按整行宽度求平均
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bottomRowY = height - 1;
        int paddingX = width - 1;
        int alpha = 0, red = 0, green = 0, blue = 0;
        for (int x = 0;x < paddingX;x++) {
            int color = bitmap.getPixel(x, bottomRowY);
            alpha += (((color) & 0xFF000000) >> 24);
            red += (((color) & 0x00FF0000) >> 16);
            green += (((color) & 0x0000FF00) >> 8);
            blue += ((color) & 0x000000FF);
        }
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        return (alpha << 24 | red << 16 | green << 8 | blue);
    }

    /** Invoke a declared method of the object passing in arguments.
     *
     * @param mainObj - the object to invoke the method on; {NULL} gives {NULL}
     * @param methodName - the name of the method we want to invoke
     * @param objs  arguments
     * @return - the return value of the invoked method, or {NULL}
     */
    public static Object invokeMethod(final Object mainObj,
                                      String methodName, Object[] objs) throws NoSuchMethodException {
        // A null target returns null before objs is read; a null objs array or a null element in
        // it throws NullPointerException.
        if (mainObj == null) return null;
        int cnt = objs.length;
        Class[] argTypes = new Class[cnt];
        for (int j = 0; j < cnt; j++) {
            argTypes[j] = objs[j].getClass();
        }
        try {
            // The lookup uses the exact runtime classes of the arguments and only methods declared
            // on the object's own class. A parameter declared as int or Object therefore does not
            // match an Integer or String argument, and any mismatch throws NoSuchMethodException.
            Method meth = mainObj.getClass().getDeclaredMethod(methodName, argTypes);
            if (meth != null) {
                // setAccessible lets private and protected declared methods be invoked.
                meth.setAccessible(true);
                return meth.invoke(mainObj, objs);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown as a RuntimeException with
            // that exception as cause, while an access failure falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
}
