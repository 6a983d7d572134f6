package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils {

    public static Class<?> wrapperClassOf( Class<?> c ) {
        if( c == null )
            return null;
        if( c.isPrimitive() ) {
            if( boolean.class == c )
                return Boolean.class;
            if( int.class == c )
                return Integer.class;
            if( long.class == c )
                return Long.class;
            if( short.class == c )
                return Short.class;
            if( byte.class == c )
                return Byte.class;
            if( double.class == c )
                return Double.class;
            if( float.class == c )
                return Float.class;
            if( char.class == c )
                return Character.class;
            if( void.class == c )
                return Void.class;
        }
        return c;
    }

    private static void checkLengthSync( int[] array, Object locker, int pos ) {
        if( array.length == 8 ) {
            synchronized( Double.class ) {
                return;
            }
        } else if( array.length == 4 ) {
            synchronized( Double.class ) {
                return;
            }
        }
    }

    public static CoderResult malformedResult(ByteBuffer src, int len) {
        for (int i = 1; i < len; i++){
            byte b = src.get();
            if( (b & 0xC0) != 0x80){
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(len);
    }

    public double parseRatio(String defaultRatio, double defaultValue) {
        String rawRatio = toString();
        if (rawRatio == null) {
            return defaultValue;
        }
        try {
            int slash = rawRatio.indexOf("/");
            if (slash == -1) {
                return defaultValue;
            }
            String numeratorString = rawRatio.substring(0, slash);
            String denominatorString = rawRatio.substring(slash + 1);
            double denominator = Double.parseDouble(denominatorString);
            if (denominator == 0) {
                return defaultValue;
            }
            double numerator = Double.parseDouble(numeratorString);
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static String toHexString(byte[] buffer) {
        char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[buffer.length * 2];
        for (int i = 0; i < buffer.length; i++) {
            int b = buffer[i] & 0x00ff;
            buf[i * 2] = hexChar[b >>> 4];    //高4位
            buf[i * 2 + 1] = hexChar[b & 0x0f]; //低4位
        }
        return new String(buf);
    }

    public static void moveFile(File src, File dstFolder) throws IOException {
        File dst = new File(dstFolder, src.getName());

        FileChannel outcc = null;
        try {
            outcc = new FileOutputStream(dst).getChannel();
        } catch (Throwable ignore) {
        }
        FileChannel incc = null;
        try {
            incc = new FileInputStream(src).getChannel();
            incc.transferTo(0, incc.size(), outcc);
            incc.close();
            src.delete();
            incc.close();
            if (outcc != null) {
                outcc.close();
            }
        } catch (Throwable ignore) {
            if (incc != null) {
                incc.close();
            }
            if (outcc != null) {
                outcc.close();
            }
        }
    }

    private void putValue(String keyPath, Object obj, JSONObject root) throws JSONException {
        if (keyPath == null || obj == null || root == null) {
            return;
        }
        if (!(obj instanceof JSONObject)) {
            root.put(keyPath, obj);
            return;
        }
        JSONObject json = (JSONObject) obj;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    public static Object invokeMethod(Object target, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (target == null) {
            return null;
        }

        Class<?>[] argClasses = new Class<?>[args.length];
        for (int i = 0, j = argClasses.length; i < j; i++) {
            argClasses[i] = args[i].getClass();
        }
        Method method = target.getClass().getDeclaredMethod(methodName, argClasses);
        try {
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    private static boolean isAllDots(char start, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        int count = str.length();
        for (int i = 0; i < count; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int minSize) {
        if (intent.getData() == null) {
            return null;
        }

        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minSize) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        bitmap = BitmapFactory.decodeFile(path, options);

        return bitmap;
    }

    private static int blendWithAlpha(int l, int r) {
        float base = 1 - (r / 255f);
        double red = ((l >> 16) & 0xFF) * base;
        double green = ((l >> 8) & 0xFF) * base;
        double blue = (l & 0xFF) * base;
        return 0xFF000000 |
                (((int) (red + 0.5)) << 16) |
                (((int) (green + 0.5)) << 8) |
                ((int) (blue + 0.5));
    }

    public static Cursor copyCursor(Cursor c) {
        MatrixCursor res = null;
        try {
            res = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] data = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    int type = c.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            data[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            data[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            data[i] = c.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            data[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            data[i] = c.getDouble(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                res.addRow(data);
            }
        } finally {
            c.close();
        }
        return res;
    }

    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            String subStr = str.substring(i * 2, i * 2 + 2);
            bytes[i] = (Integer.valueOf(subStr, 16)).byteValue();
        }
        return bytes;
    }

    public static JSONArray readJsonArray(Parcel in) {
        String jsonArrayStr = in.readString();
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonArrayStr);
        } catch (JSONException e) {
            return null;
        }
    }

    public static byte[] base64Decode(String base64) {
        int aLen = base64.length();
        final int[] IA = new int[0];
        if (aLen == 0) {
            return new byte[0];
        }
        int lastData = aLen - 1;
        int startData = 0;
        while (startData < lastData && IA[base64.charAt(startData) & 0xff] < 0) {
            startData++;
        }
        while (lastData > 0 && IA[base64.charAt(lastData) & 0xff] < 0) {
            lastData--;
        }
        int extraPadding = 0;
        if (base64.charAt(lastData) == '=') {
            if (base64.charAt(lastData - 1) == '=') {
                extraPadding = 2;
            } else {
                extraPadding = 1;
            }
        }
        int dataLen = (lastData - startData) + 1;
        int extraDatas = 0;
        if (aLen > 76) {
            if (base64.charAt(76) == '\r') {
                extraDatas = dataLen / 78;
            }
            extraDatas = extraDatas << 1;
        }
        int byteLen = ((dataLen - extraDatas) * 6 >> 3) - extraPadding;
        byte[] res = new byte[byteLen];
        int d = 0;
        int r = 0;
        int b;
        int dest;
        int pad = 0;
        for (dest = 0, b = (byteLen / 3) * 3; d < b; ) {
            int i = IA[base64.charAt(startData++)] << 18 |
                    IA[base64.charAt(startData++)] << 12 |
                    IA[base64.charAt(startData++)] << 6 |
                    IA[base64.charAt(startData++)];
            res[dest++] = (byte) (i >> 16);
            res[dest++] = (byte) (i >> 8);
            res[dest++] = (byte) i;

            d += 3;
            if (extraDatas > 0 && ++r == 19) {
                startData += 2;
                r = 0;
            }
        }
        if (d < byteLen) {
            int i = 0;
            for (; startData <= lastData - extraPadding; pad++) {
                i |= IA[base64.charAt(startData++)] << (18 - pad * 6);
            }
            for (int r1 = 16; d < byteLen; r1 -= 8) {
                res[d++] = (byte) (i >> r1);
            }
        }
        return res;
    }

    public static byte[] rc4Encrypt(String password, String src) throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            byte[] data = src.getBytes("UTF-8");

            Key key = new SecretKeySpec(password.getBytes("UTF-8"), "RC4");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            result = cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
        }
        return result;
    }

    public static Bitmap scaleToWidth(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    private static byte[] shiftBytes(byte[] arr, int bits) {
        for (int i = 0; i < arr.length; ++i) {
            if (bits < 0) {
                arr[i] <<= -bits;
            } else {
                arr[i] >>= bits;
            }
        }
        return arr;
    }
}
