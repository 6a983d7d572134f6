package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor newCursor;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] object = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            object[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            object[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            object[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            object[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            object[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(object);
            }
        } finally {
            cursor.close();
        }
        return newCursor;
    }

    public static String joinIntegers(List<Integer> elements) {
        if (elements == null) {
            return null;
        }
        int size = elements.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(elements.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static int findIndexOfType(Object[] objects, Class type) {
        if (objects == null || objects.length == 0) {
            return -1;
        } else {
            for (int i = 0, n = objects.length; i < n; i++) {
                if (objects[i] != null && objects[i].getClass().equals(type)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static JSONArray readJsonArray(Parcel reply) {
        try {
            String stringJsonArray = reply.readString();
            return TextUtils.isEmpty(stringJsonArray) ? null : new JSONArray(stringJsonArray);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Bitmap decodeBitmapFile(String path, int minWidth) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < minWidth) {
            // Bitmap too small.
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSize = 1;
        if (w > h && w > 720) {
            inSize = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            inSize = options.outHeight / 1280;
        }
        if (inSize <= 0) {
            inSize = 1;
        }
        options.inSampleSize = inSize;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    public static CoderResult malformedSequenceResult(ByteBuffer byteBufferIn, int length) {
        for (int i = 1; i < length; i++) {
            byte next = byteBufferIn.get();
            if ((next & 0xC0) != 0x80) {
                // not a continuation byte
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float widthScale = newWidth / width;
        float heightScale = newHeight / height;
        if (heightScale > widthScale) {
            widthScale = heightScale;
        }
        matrix.postScale(widthScale, widthScale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * 判断float类型数据是否相等
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && Float.compare(a, b) == 0;
        }
    }

    private Method findMethod(String methodName, Class[] parameterTypes)
            throws NoSuchMethodException {
        Class<?> targetClass = System.class;
        try {
            return targetClass.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // fall through
        }
        // falls back to methods declared on System itself
        try {
            return targetClass.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // fall through
        }
        throw new NoSuchMethodException();
    }

    /**
     * bytes转换成hex
     */
    private static String bytesToHex(byte[] bytes) {

        final char[] hexarray =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexchars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexchars[i * 2] = hexarray[v >>> 4];
            hexchars[i * 2 + 1] = hexarray[v & 0x0F];
        }

        return new String(hexchars);
    }

    public static int skipWhitespace(String text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            switch (c) {
                case ' ':
                case '\n':
                case '\r':
                case '\t':
                case 0x0C:
                    break;
                default:
                    return i;
            }
        }
        return end;
    }

    private static Map<String, String> parseBlocks(String strResponseResult) {
        String[] strCanvasDatas = strResponseResult.split(";");
        Map<String, String> map = new HashMap<>();
        for (String str : strCanvasDatas) {
            try {
                String strRet = str.substring(0, str.indexOf("={"));
                String value = strRet + "={";
                str = str.substring(str.indexOf(value) + value.length(),
                        str.lastIndexOf("}"));
                map.put(strRet, str);
            } catch (Exception ignored) {
                continue;
            }
        }
        return map;
    }

    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] ret = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            ret[i] = (byte) (b1[i] ^ b2[i]);
        }
        return ret;
    }

    private void putJsonField(final String key, final Object object, JSONObject json)
            throws JSONException {
        if (key == null || object == null || json == null) {
            return;
        }
        if (!(object instanceof JSONObject)) {
            json.put(key, object);
        }
        else {
            JSONObject jsonObject = (JSONObject) object;
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }
    
    public static boolean isHostMatched(String url, List<String> hostList, boolean exactMatch) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String str : hostList) {
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            if (exactMatch) {
                if (TextUtils.equals(host, str)) {
                    return true;
                }
                continue;
            }
            if (host.contains(str)) {
                return true;
            }
        }
        return false;
    }
}
