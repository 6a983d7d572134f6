package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    
    public static int lastNonWhitespaceIndex(String s, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }
    
    private void putJsonValue(String worker, Object value, JSONObject jsonObject) throws JSONException {
        if (worker == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(worker, value);
        } else {
            JSONObject jo = (JSONObject) value;
            Iterator<String> it = jo.keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }
    
    
    private static String toHexString(byte[] digestMessage) {
        char[] HEX_TAB = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexArr = new char[digestMessage.length * 2];
        for (int i = 0; i < digestMessage.length; i++) {
            int b = digestMessage[i] & 0xFF;
            hexArr[i * 2] = HEX_TAB[b >>> 4];
            hexArr[i * 2 + 1] = HEX_TAB[b & 0x0F];
        }
        return new String(hexArr);
    }
    
    public static void appendPlaceholders(StringBuilder inBuilder, int count) {
        for (int i = 0; i < count; ++i) {
            inBuilder.append("?");
            if (i < count - 1) {
                inBuilder.append(",");
            }
        }
    }
    
    
    public static String base64Process(String str, String charsetName, int flag) {
        if (flag != 1 && flag != 2) { throw new IllegalArgumentException("wrong mode."); }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) return "";
        try {
            byte[] decoded = flag == 1 ? str.getBytes() : (flag == 2 ? decoder.decode(str.getBytes()) : null);
            if (decoded == null || decoded.length == 0) return "";
            if (flag == 1) return encoder.encodeToString(null);
            if (flag == 2) return new String((byte[]) null);
            return null;
        } catch (Throwable ignored) {
        }
        return "";
    }
    
    private static boolean isAllDots(char ch, String host) {
        if (host == null || host.length() == 0) return false;
        for (int i = 0, len = host.length(); i < len; i++) {
            if (host.charAt(i) != '.') return false;
        }
        return true;
    }
    
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null :
                a.equals(b);
    }
    
    public double parseFraction(String nullPlaceholder, double defaultValue) {
        String theFrac = toString();
        if (theFrac == null) { return defaultValue; }
        
        try {
            int divider = theFrac.indexOf("/");
            if (divider == -1) { return defaultValue; }
            
            double denominator = Double.parseDouble(theFrac.substring(divider + 1));
            if (denominator == 0) {
                return defaultValue;
            } else {
                double numerator = Double.parseDouble(theFrac.substring(0, divider));
                return numerator / denominator;
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
    
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int newWidth) {
        if (bitmap == null) return null;
        
        int widthOrigin = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / widthOrigin;
        
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, widthOrigin, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbmp;
    }
    
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) { return true; }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) { return true; }
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }
    
    public static Bitmap decodeSampledBitmap(String filePath, int minedge) {
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, mOptions);
        mOptions.inJustDecodeBounds = false;
        
        int mWidth = mOptions.outWidth;
        int mHeight = mOptions.outHeight;
        if (mWidth < minedge) {
            Bitmap ignoreMap = BitmapFactory.decodeFile(filePath);
            if (ignoreMap != null && !ignoreMap.isRecycled()) { ignoreMap.recycle(); }
            return null;
        }
        
        int yourSmapleSize;
        int sizeEdge = 720;
        if (mWidth > mHeight && mWidth > sizeEdge) {
            yourSmapleSize = mOptions.outWidth / sizeEdge;
        }
        else if (mWidth < mHeight && mHeight > 1280) {
            yourSmapleSize = mOptions.outHeight / 1280;
        }
        else {
            yourSmapleSize = 1;
        }
        
        
        if (yourSmapleSize <= 0) yourSmapleSize = 1;
        mOptions.inSampleSize = yourSmapleSize;
        return BitmapFactory.decodeFile(filePath, mOptions);
    }
    
    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) { return false; }
        return Float.compare(a, b) == 0;
    }
    
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if ((first == null) || (second == null)) {
            throw new NullPointerException("");
        }

        if (first.length != second.length) {
            throw new IllegalArgumentException("");
        }

        byte[] buffer = new byte[first.length];
        for (int i = 0; i < first.length; i++) {
            buffer[i] = (byte) (first[i] ^ second[i]);
        }
        return buffer;
    }
    
    private static Object[] copyCursorRow(Cursor origin) {
        Object[] objArr = new Object[origin.getColumnCount()];
        for (int i = 0; i < origin.getColumnCount(); ++i) {
            switch (origin.getType(i)) {
                case Cursor.FIELD_TYPE_NULL: { objArr[i] = null; }
                break;
                
                case Cursor.FIELD_TYPE_INTEGER: {
                    Long integ = origin.getLong(i);
                    objArr[i] = integ;
                }
                break;
                
                case Cursor.FIELD_TYPE_FLOAT: {
                    Double value = origin.getDouble(i);
                    objArr[i] = value;
                }
                break;
                
                case Cursor.FIELD_TYPE_STRING: {
                    String temp = origin.getString(i);
                    objArr[i] = temp;
                }
                break;
                
                case Cursor.FIELD_TYPE_BLOB: {
                    objArr[i] = origin.getBlob(i);
                }
                break;
                
                default:
                    throw new IllegalStateException();
            }
        }
        return objArr;
    }
    
    public static Cursor copyCursorRows(Cursor curOrigin) {
        MatrixCursor c = null;
        try {
            c = new MatrixCursor(curOrigin.getColumnNames(), curOrigin.getCount());
            while (curOrigin.moveToNext()) {
                c.addRow(copyCursorRow(curOrigin));
            }
        } finally {
            curOrigin.close();
        }
        return c;
    }
    
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) return null;
        int mQuality = 100;
        ByteArrayOutputStream mOutstrm = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, mOutstrm);

        while (mQuality > 0 && mOutstrm.toByteArray().length > maxSize) {
            mOutstrm.reset();
            mQuality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, mOutstrm);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return mOutstrm.toByteArray();
    }
}
