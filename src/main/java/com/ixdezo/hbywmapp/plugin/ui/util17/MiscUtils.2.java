package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils {
    public static CoderResult malformedSequence(ByteBuffer in, int length) {
        // every byte after the lead byte must be a UTF-8 continuation byte (10xxxxxx)
        for (int i = 1; i < length; ++i) {
            if ((in.get() & 0xc0) != 0x80) return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(length);
    }
    private static boolean isAllDots(char c, String s) {
        if (s == null) return false;
        if (s.length() == 0) return false;

        int slen = s.length();
        for (int i = 0; i < slen; i++) {
            if (s.charAt(i) != '.') return false;
        }
        return true;
    }
    public double parseFraction(String value, double defaultValue) {
        String s = toString();
        if (s == null) return defaultValue;
        try {
            int slashIdx = s.indexOf('/');
            if (slashIdx == -1) return defaultValue;
            double denominator = Double.parseDouble(s.substring(slashIdx + 1));
            if (denominator == 0) return defaultValue;
            double numerator = Double.parseDouble(s.substring(0, slashIdx));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null||json==null) return;
        if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext();) {
                iterator.next();
            }
        } else {
            json.put(key, value);
        }
    }
    public static byte[] rc4Encrypt(String str, String strContent) throws GeneralSecurityException, IOException {
        try
        {
            byte[] keys = str.getBytes("UTF-8");
            byte[] input = strContent.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKey k = new SecretKeySpec(keys,"RC4");
            cipher.init(Cipher.ENCRYPT_MODE,k );
            byte[] r = cipher.update(input);
            return r;
        }
        catch(Throwable t) {
            t.getMessage();
            return null;
        }
    }
    public static JSONArray readJsonArray(Parcel in) {
        String s = in.readString();
        if (TextUtils.isEmpty(s)) return null;
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
            return null;
        }
    }
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] b = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b, 0, b1.length);
        System.arraycopy(b2, 0, b, b1.length, b2.length);
        return b;
    }
    private static Map<String,String> parseKeyValueMap(String value) {
        String[] keyValues = value.split(";");
        Map<String,String> map = new HashMap<String, String>();
        for (String keyValue : keyValues) {
            try {
                String key = keyValue.substring(0, keyValue.indexOf("={"));
                String find = key + "={";
                map.put(key, keyValue.substring(keyValue.indexOf(find) + find.length(), keyValue.lastIndexOf("}")));
            } catch (Exception e) {}
        }
        return map;
    }
    public static float parseDmsCoordinate(String dms, String reference) {
        float degrees = 0;
        try {
            String[] splits = dms.split(",");
            String[] secondspilt = splits[0].split("/");
            degrees = (int) (Float.parseFloat(secondspilt[0].trim()) / Float.parseFloat(secondspilt[1].trim()));
            String[] minuteSplit = splits[1].split("/");
            int minutes = (int) (Float.parseFloat(minuteSplit[0].trim()) / Float.parseFloat(minuteSplit[1].trim()));
            String[] secondSplit = splits[2].split("/");
            float second = Float.parseFloat(secondSplit[0].trim()) / Float.parseFloat(secondSplit[1].trim());
            degrees += minutes / 60.0f + second / 3600.0f;
            if (reference.equals('H') || reference.equals('j')) degrees = -degrees;
        } catch (RuntimeException e) {
            return 0f;
        }
        return degrees;
    }
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for(int i = 0; i < bytes.length; i++) {
            String hexValue = hex.substring(i * 2, (i + 1) * 2);
            bytes[i] = Integer.valueOf(hexValue, 16).byteValue();
        }
        return bytes;
    }
    public static boolean isBalancedParens(String parenString) {
        if (parenString.length() == 0) return false;
        int open = 0;
        for (int i = 0; i < parenString.length(); ++i) {
            char c = parenString.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else if (c == '(') {
                // intentionally empty
            } else if (c == ')') {
                int close = open - 1;
                if (close == 0 && i != parenString.length() - 1) return false;
            }
            ++open;
        }
        return open == 0;
    }
    public static void moveFile(File originFile, File newPath) throws IOException {
        File destFile = new File(newPath, originFile.getName());
        FileChannel success = null;
        FileChannel destination = null;
        try {
            success = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {}
        try {
            destination = new FileInputStream(originFile).getChannel();
            destination.transferTo(0, destination.size(), success);
            destination.close();
            originFile.delete();
            destination.close();
            if (success != null) success.close();
        } catch (Throwable e) {
            if (destination != null) destination.close();
            if (success != null) success.close();
        }
    }
    public static Class<?> toWrapperClass(Class type) {
        if (type == null || !type.isPrimitive()) return type;
        if (Boolean.TYPE == type) return Boolean.class; else if (Integer.TYPE == type) return Integer.class;
        else if (Long.TYPE == type) return Long.class;
        else if (Short.TYPE == type) return Short.class;
        else if (Byte.TYPE == type) return Byte.class;
        else if (Double.TYPE == type) return Double.class;
        else if (Float.TYPE == type) return Float.class;
        else if (Character.TYPE == type) return Character.class;
        else if (Void.TYPE == type) return Void.class;
        return type;
    }
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor newCursor = null;
        try {
            newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] rowData = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int columnType = cursor.getType(i);
                    switch (columnType) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            rowData[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rowData[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rowData[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rowData[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            rowData[i] = null;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(rowData);
            }
        } finally {
            cursor.close();
        }
        return newCursor;
    }
    public static Bitmap decodeSampledBitmap(Intent intent, final int mThumbMaxSize) {
        if (intent.getData() == null) return null;
        String imageFilePath = "";
        if (TextUtils.isEmpty(imageFilePath)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFilePath, options);
        options.inJustDecodeBounds = false;
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        if (imgWidth < mThumbMaxSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
            if(bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        } else {
            int mImageWidth = 720;
            int mImageHeight = 1280;
            int sampleSize = 1;
            if (imgWidth > imgHeight && imgWidth > mImageWidth) {
                sampleSize = options.outWidth / mImageWidth;
            } else if (imgWidth < imgHeight && imgHeight > mImageHeight) {
                sampleSize = options.outHeight / mImageHeight;
            }
            if (sampleSize <= 0) sampleSize = 1;
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeFile(imageFilePath, options);
        }
    }
}
