package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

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
    // 根据图片的宽高计算采样率后解码图片，避免内存溢出，并返回缩放后的Bitmap
    public static Bitmap decodeScaledBitmap(Intent data, int limit_width) {
        if (data.getData() == null) {
            return null;
        }
        final String uriString = "";
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        final String filename = "";

        BitmapFactory.Options bitmapOption = new BitmapFactory.Options();

        // 先只解码图片尺寸
        bitmapOption.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filename, bitmapOption);
        // 恢复
        bitmapOption.inJustDecodeBounds = false;

        final int width = bitmapOption.outWidth;
        final int height = bitmapOption.outHeight;

        // 小于指定尺寸不需要压缩
        if (width < limit_width) {
            Bitmap old = BitmapFactory.decodeFile(filename);
            if (old != null && !old.isRecycled()) {
                old.recycle();
            }
            return null;
        }

        int sampleSize = 1;

        if (width > height) {
            // 横向图片
            if (width > 720) {
                sampleSize = bitmapOption.outWidth / 720;
            }

        } else if (width < height) {
            // 纵向图片
            if (height > 1280) {
                sampleSize = bitmapOption.outHeight / 1280;
            }
        } else {
            // 正方形
        }

        bitmapOption.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        bitmap = BitmapFactory.decodeFile(filename, bitmapOption);


        return bitmap;
    }

    public static Class<?> toWrapperClass(Class<?> cls) {
        if(cls != null) {
            if(cls.isPrimitive()) {
                if(boolean.class == cls) {
                    return Boolean.class;
                }
                else if(int.class == cls) {
                    return Integer.class;
                }
                else if(long.class == cls) {
                    return Long.class;
                }
                else if(short.class == cls) {
                    return Short.class;
                }
                else if(byte.class == cls) {
                    return Byte.class;
                }
                else if(double.class == cls) {
                    return Double.class;
                }
                else if(float.class == cls) {
                    return Float.class;
                }
                else if(char.class == cls) {
                    return Character.class;
                }
                else if(void.class == cls) {
                    return Void.class;
                }
            }
        }
        return cls;
    }
    public static int skipWhitespace(String str, int pos, int end) {
        while(pos < end) {
            char c = str.charAt(pos);
            if(c != '\t' && c != '\n' && c != '\u000c' && c != '\r' && c != ' ')
                return pos;
            pos++;
        }
        return end;
    }


    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * 将gps中的信息转换成度数。
     */
    public static float dmsToDecimal(String in, String PrRef) {

        float decimalNumber = 0.0f;
        float d = 0.0f;
        float min = 0.0f;
        float sec = 0.0f;

        try {

            String[] degrees = in.split(",");

            String[] p1 = degrees[0].split("/");
            float deg = Float.parseFloat(p1[0].trim()) / Float.parseFloat(p1[1].trim());
            d = (int)deg;

            String[] p2 = degrees[1].split("/");
            float minutes = Float.parseFloat(p2[0].trim()) / Float.parseFloat(p2[1].trim());
            min = (int)minutes;

            String[] p3 = degrees[2].split("/");
            float seconds = Float.parseFloat(p3[0].trim()) / Float.parseFloat(p3[1].trim());
            sec = seconds / 3600.0f;

            min = min / 60.0f;

            decimalNumber = sec + min + d;

            if (PrRef.equals('H') || PrRef.equals('j')) {
                decimalNumber = -decimalNumber;
            }

            return decimalNumber;
        } catch(RuntimeException e) {
            return 0.0f;
        }
    }

    private void putJsonValue(String name, Object value, JSONObject resultJson) throws JSONException {
        if (name==null || value==null || resultJson==null) return;
        if (value instanceof JSONObject) {
            JSONObject jsonObjectValue = (JSONObject)value;

            Iterator<String> iterator = jsonObjectValue.keys();
            while(iterator.hasNext()) {
                iterator.next();
            }

        } else {
            resultJson.put(name, value);
        }
    }

    //根据Class查找类，查找到则返回索引号，未找到则返回-1
    public static int indexOfClass(Object[] objectArray, Class<?> targetClass) {
        if (objectArray==null || objectArray.length==0) return -1;
        for (int i=0, len=objectArray.length; i<len; i++) {
            if (objectArray[i]==null) continue;
            if (objectArray[i].getClass().equals(targetClass)) {
                return i;
            }
        }
        return -1;
    }

    public static byte[] rc4Encrypt(String keyString, String data)
            throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            byte[] rawKey = keyString.getBytes("UTF-8");
            byte[] input = data.getBytes("UTF-8");

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "RC4");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            byte[] encrypted = cipher.update(input);
            result=  encrypted;
        } catch (Throwable e) {
            e.getMessage();
            result= null;
        }
        return result;
    }
    //按照图片的宽高等比例缩放图片
    public static Bitmap scaleBitmapToFit(Bitmap bitmap,float widthI,float heightI) {
        if(bitmap == null){
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        float w_rate;
        float h_rate;

        Matrix matrix = new Matrix();

        w_rate = ((float) widthI) / width;
        h_rate = ((float) heightI) / height;

        if(w_rate > h_rate){

            matrix.postScale(w_rate,w_rate);
        }else{
            matrix.postScale(h_rate,h_rate);
        }
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,(int) height, matrix, true);

        if (!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return newBitmap;
    }

    private static Map<String, String> parseKeyValueBlocks(String contentInfo){
        String[] separatorParts = contentInfo.split(";");
        Map<String, String> result=new HashMap<>();
        for (String keyValuePart : separatorParts) {
            try {
                String key = keyValuePart.substring(0, keyValuePart.indexOf("={"));
                String keyPrefix = key + "={";

                String value = keyValuePart.substring(keyValuePart.indexOf(keyPrefix) + keyPrefix.length(), keyValuePart.lastIndexOf("}"));

                result.put(key, value);

            } catch (Exception e) {
                //Key not present
            }
        }
      return result;
    }
    /**
     * 通过反射调用对象所属类中声明的方法
     */
    public static Object invokeNamedMethod(Object object, String methodName, Object[] paramValue) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        int paramValueLength = paramValue.length;
        Class[] paramClass = new Class[paramValueLength];
        for (int i = 0; i < paramValueLength; i++) {
            paramClass[i] = paramValue[i].getClass();
        }

        try {
            final Method method = object.getClass().getDeclaredMethod(methodName, paramClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, paramValue);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;

    }


    //等比缩放图片
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap,int dos) {
        if(bitmap == null){
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float rate;
        Matrix matrix = new Matrix();
        rate = ((float) dos) / width;
        matrix.postScale(rate,rate);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,width, height, matrix, true);

        if (!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return newBitmap;
    }


    //移动文件到指定文件夹
    public static void moveFileToDirectory(File file, File directory)
            throws IOException {
        File newFile = new File(directory, file.getName());
        FileChannel wChannel = null;
        FileChannel rChannel = null;

        try {
            wChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }

        try {
            rChannel = new FileInputStream(file).getChannel();
            rChannel.transferTo(0, rChannel.size(), wChannel);
            rChannel.close();
            file.delete();
            rChannel.close();
            if (wChannel != null) {
                wChannel.close();
            }
        } catch (Throwable e) {
            if (rChannel != null) {
                rChannel.close();
            }
            if (wChannel != null) {
                wChannel.close();
            }
        }
    }
     public static Cursor cursorToMatrixCursor(Cursor cursor) {
        MatrixCursor mc = null;
        try {
            mc = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] results = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            results[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            results[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            results[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            results[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            results[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                        }
                }
                mc.addRow(results);
            }
        } finally {
            cursor.close();
        }
        return mc;
    }
       /**
     * @Title: base64Decode
     * @Description: Base64解码
     */
    public static byte[] base64Decode(String str) {
        int[] base64Alphabet = new int[0];
        int length = str.length();
        if (length == 0)
            return new byte[0];

        int sIx = 0, eIx = length - 1;
        while (sIx < eIx
                && base64Alphabet[str
                .charAt(sIx) & 0xff] < 0)
            sIx++;
        while (eIx > 0
                && base64Alphabet[str
                .charAt(eIx) & 0xff] < 0)
            eIx--;

        int pad = str.charAt(eIx) == '='?(str.charAt(eIx-1)=='=' ? 2
                : 1): 0;
        int cCnt = eIx - sIx + 1;
        int sepCnt = 0;
        if (length > 76){
            boolean z=str.charAt(76) == '\r';
            int i = z ? cCnt / 78 : 0;
             sepCnt=  i << 1;
        }
        int len= ((cCnt - sepCnt) * 6 >> 3) - pad;

        byte[] dArr = new byte[len];

        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen;) {
            int i = base64Alphabet[str.charAt(sIx++)] << 18
                    | base64Alphabet[str
                    .charAt(sIx++)] << 12
                    | base64Alphabet[str
                    .charAt(sIx++)] << 6
                    | base64Alphabet[str
                    .charAt(sIx++)];
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        if (d < len) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++)
                i |= base64Alphabet[str
                .charAt(sIx++)] << (18 - j * 6);

            for (int r = 16; d < len; r -= 8)
                dArr[d++] = (byte) (i >> r);
        }
        return dArr;

    }



    public static SpannableString createSpannedText(String source,int gap_,Context context) {
        SparseArray<Object> imageSpans = new SparseArray<>();
        SpannableString text = new SpannableString(source);
        if (gap_==-1) {
            gap_=0;
        }
        if (text.length() >= 10+gap_) {
            text.setSpan(imageSpans.get(gap_), gap_, 2+gap_, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(imageSpans.get(gap_), 2+gap_, 3+gap_, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(imageSpans.get(gap_), 3+gap_, 5+gap_, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(imageSpans.get(gap_), 5+gap_, 6+gap_, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(imageSpans.get(gap_), 6+gap_, 8+gap_, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(imageSpans.get(gap_), 8+gap_, 9+gap_, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(imageSpans.get(gap_), 9+gap_, 10+gap_, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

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

    private void putJsonValue_p2(String key, Object value, JSONObject json) throws JSONException {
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

    public static byte[] rc4Encrypt_p2(String str, String strContent) throws GeneralSecurityException, IOException {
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

    public static Class<?> toWrapperClass_p2(Class type) {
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
