package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {


    public static String base64Convert(String src, String charset, int mode){
        if(mode != 1 && mode != 2){
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if(src == null || src.length() == 0){
            return "";
        }

        try{
            byte[] buff = null;


            if(mode == 1){ // encode
                buff = src.getBytes();
            }else if(mode == 2){ // decode
                byte[] decodedBytes = decoder.decode(src.getBytes());
                buff = decodedBytes;
            }

            if(buff == null || buff.length == 0){
                return "";
            }

            if(mode == 1){ // encode
                return encoder.encodeToString(buff);
            }else if(mode == 2){
                return new String(buff);
            }

        }catch(Throwable throwable){

        }

        return "";
    }



    public static int indexOfClass(Object[] array, Class<?> targetClass){
        if(array == null || array.length == 0){
            return -1;
        }

        for(int i = 0, s = array.length; i < s; i++){
            if(array[i] != null && array[i].getClass().equals(targetClass)){
                return i;
            }
        }
        return -1;
    }




    public static Cursor copyCursorValues(Cursor cursorIn){

        Cursor cursorOut;
        try{

            cursorOut = new MatrixCursor(cursorIn.getColumnNames(), cursorIn.getCount());
            while(cursorIn.moveToNext()){
                Object[] values = new Object[cursorIn.getColumnCount()];
                for(int i = 0; i < cursorIn.getColumnCount(); i++){
                    switch(cursorIn.getType(i)){
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursorIn.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursorIn.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursorIn.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursorIn.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                ((MatrixCursor)cursorOut).addRow(values);
            }

        }finally{
            cursorIn.close();
        }

        return cursorOut;
    }



    public static int skipWhitespaceForward(String input, int startPos, int endPos){
        int pos = startPos;
        while(pos < endPos){
            char ch = input.charAt(pos);

            switch (ch){
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    pos++;

                    continue;
                default:
                    return pos;
            }
        }

        return endPos;
    }



    public static int skipWhitespaceBackward(String input, int startPos, int endPos){
        int pos = endPos - 1;
        while(pos >= startPos){
            char ch = input.charAt(pos);

            switch (ch){
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    pos--;

                    continue;
                default:
                    return pos + 1;
            }
        }

        return startPos;
    }


    // Only acquires and releases the Double.class monitor; does nothing else.
    private static void syncNoOp(int[] blockStack, Object[] blocks, int currentIndex) {
        if (blockStack.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }

        if (blockStack.length == 4) {
            synchronized (Double.class) {
            }
        }
    }



    public static byte[] compressBitmap(Bitmap bitmap, long limitSizeBytes){
        if(bitmap != null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            int quality = 100;
            while(baos.toByteArray().length > limitSizeBytes && quality > 0){
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }

            return baos.toByteArray();
        }else{
            return null;
        }
    }



    // -------------------------------------------------- other --------------------------------------------------

    public static boolean objectEquals(final Object a, final Object b) {
        if (a == null) {
            return b == null;
        }

        return a.equals(b);
    }

    public static CoderResult checkBufferOverflow(ByteBuffer buffer1, int bufferPosition1, int bufferLimit1, ByteBuffer buffer2, int bufferPosition2, int updnFragSize){
        buffer1.position(bufferPosition1);
        buffer2.position(bufferPosition2);
        if(updnFragSize != 0 && bufferLimit1 - bufferPosition1 >= updnFragSize){
            return CoderResult.OVERFLOW;
        }else{
            return CoderResult.UNDERFLOW;
        }
    }

    public static <T, S> Map<Object, Object> toMap(Object[] entries) {
        int size = entries.length;

        if (size == 0) {
            return Collections.emptyMap();
        }

        if (size % 2 != 0) {
            return Collections.emptyMap();
        }

        HashMap<Object, Object> map = new HashMap<>(size*2/3+1);

        Object name = null;

        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    name = entries[i];
                } else {
                    map.put(name, entries[i]);
                }
            }catch(Throwable throwable){
            }
        }

        return map;
    }

    public static boolean isNetworkConnected(Context context) {
        if(context == null){
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Decodes the image file downsampled towards 720x1280; returns null if it is narrower than widthMinimum.
     */
    public static Bitmap decodeSampledBitmap(String origJpgPath, int widthMinimum) {

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(origJpgPath, bmOptions);

        bmOptions.inJustDecodeBounds = false;

        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        if(photoW < widthMinimum){
            Bitmap n = BitmapFactory.decodeFile(origJpgPath);
            if(n != null && !n.isRecycled()){
                n.recycle();
            }
            return null;
        }

        int scaleFactor = 1;

        final int desLong = 1280;
        final int desShort = 720;

        if(photoW > photoH && photoW > desShort){
            scaleFactor = bmOptions.outWidth/desShort;
        }else if(photoW < photoH && photoH > desLong){
            scaleFactor = bmOptions.outHeight/desLong;
        }

        scaleFactor = scaleFactor > 0 ? scaleFactor : 1;

        bmOptions.inSampleSize = scaleFactor;


        return BitmapFactory.decodeFile(origJpgPath, bmOptions);
    }



    // ------------------------------------------------------ byte --------------------------------------------------

    public static byte[] hexToBytes(String hex){
        byte[] bytes = new byte[hex.length()/2];
        for(int i = 0; i < bytes.length; i++){
            bytes[i] = Integer.valueOf(hex.substring(i*2, i*2+2), 16).byteValue();
        }
        return bytes;
    }


    /**
     * alpha (0 - 255) is transparency
     */
    private static int blendColorWithAlpha(int color, int alpha){
        float factor = 1.0f - alpha/255.0f;
        double t1 = ((color>>16)&0xFF) * factor;
        double t2 = ((color>>8)&0xFF) * factor;
        double t3 = (color&0xFF) * factor;
        int red = (int)(t1+0.5);
        int green = (int)(t2+0.5);
        int blue = (int)(t3+0.5);
        return 0xFF000000|(red<<16)|(green<<8)|blue;
    }




    public static void moveFile(File origin, File destDir) throws IOException {
        File dest = new File(destDir, origin.getName());

        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try{
            outputChannel = new FileOutputStream(dest).getChannel();
        }catch(Throwable throwable){
        }

        try{
            inputChannel = new FileInputStream(origin).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            origin.delete();
            inputChannel.close();
            if(outputChannel != null){
                outputChannel.close();
            }
        }catch(Throwable throwable){
            if(inputChannel != null){
                inputChannel.close();
            }
            if(outputChannel != null){
                outputChannel.close();
            }
        }
    }



    public static byte[] rc4Encrypt(String key, String input) throws GeneralSecurityException, IOException {
        try {
            byte[] inputBytes = input.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.update(inputBytes);
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
        return null;
    }


    
}
