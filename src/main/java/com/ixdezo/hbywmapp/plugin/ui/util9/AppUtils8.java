package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils8 {
    public static boolean isBalancedParens(String expression){
        if (expression.length() == 0){
            return false;
        }else{
            int level = 0;
            for (int i = 0; i < expression.length(); i++){
                char ch = expression.charAt(i);
                if (i == 0){
                    if (ch != '('){
                        return false;
                    }
                }
                else if (ch != '(' && ch == ')' && level - 1 == 0 && i != expression.length() - 1){
                    return false;
                }
                level++;
            }
            boolean result = level == 0;
            return result;
        }
    }

    public static String desEncryptBase64(String target, String keyStr)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException{
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec deSKeySpec = new DESKeySpec(keyStr.getBytes());
        SecretKey key = keyFactory.generateSecret(deSKeySpec);
        byte[] bt = target.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(bt);
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    public static int skipWhitespace(String value, int start, int end){
        while (start < end){
            switch (value.charAt(start)){
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return start;
            }
            start++;
        }
        return end;
    }



    public static String base64Transform(String encodeStr, String charset, int mode){
        if (mode == 1 || mode == 2){
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (encodeStr != null && encodeStr.length() != 0){
                try{
                    byte[] bytes = null;
                    byte[] output = null;
                    if (mode == 1){
                        bytes = encodeStr.getBytes();
                    }else if (mode == 2){
                        bytes = decoder.decode(encodeStr.getBytes());
                    }
                    if (bytes == null || bytes.length == 0){
                        return "";
                    }

                    if (mode == 1){
                        return encoder.encodeToString(output);
                    }else{
                        if (mode == 2){
                            return new String(output);
                        }
                    }
                }catch (Throwable e){


                    return "";
                }
            }
            return "";
        }else{
            throw new IllegalArgumentException("wrong mode.");
        }
    }


    public static Bitmap decodeSampledBitmap(String srcPath, int reqWidth){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < reqWidth){
            Bitmap target = BitmapFactory.decodeFile(srcPath);
            if (target != null && !target.isRecycled()){
                target.recycle();
            }
            return null;
        }else{
            int sampleSize = 1;
            if (width > height && width > 720){
                sampleSize = width / 720;
            }
            else if (width < height && height > 1280){
                sampleSize = height / 1280;
            }
            if (sampleSize <= 0){
                sampleSize = 1;
            }
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeFile(srcPath, options);
        }
    }

    public static boolean isNetworkConnected(Context context){
        if (context == null){
            return true;
        }else{
            try{
                ConnectivityManager connectivity = (ConnectivityManager)context.
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] allNetworkInfo;
                if ((allNetworkInfo = connectivity.getAllNetworkInfo()) != null){
                    for (NetworkInfo curInfo : allNetworkInfo){
                        if (curInfo.isAvailable() && curInfo.getState() == NetworkInfo.State.CONNECTED){
                            return true;
                        }
                    }
                }
            }catch (Exception e){
                return false;
            }
            return false;
        }
    }



    public static boolean doubleEquals(Double d1, Double d2){
        if (d1 == null){
            return d2 == null;
        }
        else if (d2 == null){
            return false;
        }
        else{
            return (d1.doubleValue() == d2.doubleValue());
        }
    }

    public static byte[] hexToBytes(String hexStr){
        int length = hexStr.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++){

            bytes[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    public static boolean objectEquals(Object obj1, Object obj2){
        if (obj1 == null){
            return obj2 == null;
        }
        else{
            return obj1.equals(obj2);
        }
    }

    private Method findMethod(String name, Class[] parameterTypes)
            throws NoSuchMethodException{
        Class current = System.class;

        try{
            return System.class.getMethod(name, parameterTypes);
        }catch (NoSuchMethodException notPublic){
            try{
                do{
                    try{
                        return current.getDeclaredMethod(name, parameterTypes);
                    }catch (NoSuchMethodException notDeclared){
                        current = current.getSuperclass();

                        if (current == null)
                        {
                            throw new NoSuchMethodException();
                        }
                    }
                } while (current == null);
            }catch (NoSuchMethodException notFound){
                throw new NoSuchMethodException();
            }
            throw new NoSuchMethodException();
        }
    }

    public static JSONArray readJsonArray(Parcel source){
        String s = source.readString();
        if (TextUtils.isEmpty(s)){
            return null;
        }else{
            try{
                return new JSONArray(s );
            }catch (JSONException e){
                return null;
            }
        }
    }

    // Darkens the color's channels by the given alpha; the result is always fully opaque.
    private static int applyAlphaToColor(int color, int alpha) {
        float scale = 1.0F - (float)alpha / 255.0F;
        double r = (double)((float)(color >> 16 & 255) * scale);
        double g = (double)((float)(color >> 8 & 255) * scale);
        double b = (double)((float)(color & 255) * scale);
        return -16777216 | (int)(r + 0.5D) << 16 | (int)(g + 0.5D) << 8 | (int)(b + 0.5D);
    }
    private static void synchronizedNoOp(int[] values, Object[] keys, int size) {
        if (values.length == 8) {
            synchronized(Double.class) {
            }
        } else if (values.length == 4) {
            synchronized(Double.class) {
            }
        }
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] columnValues = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(columnValues);
            }
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }
}
