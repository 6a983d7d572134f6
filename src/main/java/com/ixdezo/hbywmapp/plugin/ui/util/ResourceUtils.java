/*
 * Static helpers for bitmap scaling and decoding, file moving, cursor copying, wrapper-class
 * lookup, DES encryption, byte shifting, pair-to-map building and small string checks, plus one
 * instance method that parses this object's text as a fraction. No method shares state with
 * another. Methods taking a Bitmap hand back a new bitmap and recycle the input, and copyCursor
 * closes the cursor it reads. Callers must therefore not reuse those arguments afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ResourceUtils
{
    /**
     * Splits the input on ';' and maps each "name={body}" part to the text between its first "={"
     * and last "}". For example, "a={1};b={2}" gives a→1 and b→2. A later duplicate name replaces
     * an earlier one, and a body that itself contains ';' is split across parts.
     */
    private static Map<String, String> parseKeyedBlocks(String paramString)
    {
        int length = 0;
        String[] ls = paramString.split(";");
        Map<String, String> map = new HashMap<>();
        String[] arrayOfString1 = ls;
        for (int i = 0, len = arrayOfString1.length; i < len; i++)
        {
            String str = arrayOfString1[i];
            try {
                String localString1 = str.substring(0, str.indexOf("={"));
                String localString2 = str.substring(length + (localString1 + "={").length(), str.lastIndexOf("}"));
                map.put(localString1, localString2);
            }catch (Exception localException){}
        }
        return map;
    }

    /**
     * Maps each primitive class, including void, to its boxed class. Non-primitive classes come
     * back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class paramClass){
        if (paramClass == null) {
            return null;
        }
        if (paramClass.isPrimitive())
        {
        if (Boolean.TYPE == paramClass) {
            return Boolean.class;
        }
        if (Integer.TYPE == paramClass) {
            return Integer.class;
        }
        if (Long.TYPE == paramClass) {
            return Long.class;
        }
        if (Short.TYPE == paramClass) {
            return Short.class;
        }
        if (Byte.TYPE == paramClass) {
            return Byte.class;
        }
        if (Double.TYPE == paramClass) {
            return Double.class;
        }
        if (Float.TYPE == paramClass) {
            return Float.class;
        }
        if (Character.TYPE == paramClass) {
            return Character.class;
        }
        if (Void.TYPE == paramClass) {
            return Void.class;
        }
        return paramClass;
    }
        return paramClass;
    }

    /**
     * Reads paramInt-1 bytes, which must match 10xxxxxx, and always returns a malformed result:
     * its length is the index of the first mismatching byte, or paramInt when every byte matches.
     * The buffer advances past each byte read.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer paramByteBuffer, int paramInt){
        for (int i = 1; i < paramInt; i++) {
            if ((0xC0 & paramByteBuffer.get()) == 128) {
                continue;
            }
            return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(paramInt);
    }

    /**
     * Null-tolerant equality: two nulls are equal, and otherwise the first argument's equals
     * decides.
     */
    public static boolean safeEquals(Object paramObject1, Object paramObject2)
    {
        if (paramObject1 == null) {
            return paramObject2 == null;
        }
        return paramObject1.equals(paramObject2);
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float newWidth, float newHeight){
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // Takes the larger of the two ratios, so the aspect ratio is kept and the result is at
        // least as large as the target on both sides. For example, 200x100 into 100x100 gives
        // ratios 0.5 and 1, so scale is 1.
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled after copying, so the caller must use only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    public static boolean isBalancedParentheses(String paramString){
        // Empty input gives false before any scan.
        if (paramString.length() == 0) {
            return false;
        }
        int n = 0;
        for (n = 0; n < paramString.length(); n++) {
            char c = paramString.charAt(n);
            if (n == 0)
            {
                if (c != '(') {
                    return false;
                }
            }
            else if (c != '(')
            {
                if ((c == ')') && (-1 + (n - 0) == 0) && (n != -1 + paramString.length())) {
                    return false;
                }
            }
        }
        return n - 0 == 0;
    }

    /**
     * Parses the text from toString(), not the parameter e, as numerator/denominator split at the
     * first '/'. For example, "3/4" gives 0.75. No slash, a zero denominator or a non-numeric side
     * gives defaultValue.
     */
    public double parseFraction(String e, double defaultValue){
        String s = toString();
        if (s == null) {
            return defaultValue;
        }

        try {
            int p = s.indexOf("/");
            if (p == -1) {
                return defaultValue;
            }
            double den = Double.parseDouble(s.substring(p + 1));
            if (den == 0.0D) {
                return defaultValue;
            }
            double num = Double.parseDouble(s.substring(0, p));
            return num / den;
        } catch (NumberFormatException e2) {
        }
        return defaultValue;
    }

    public static Bitmap decodeScaledBitmap(String filePath, int fileMinSize){
        int size = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        // Images narrower than fileMinSize give null.
        if(options.outWidth < fileMinSize){
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // A landscape image wider than 720 or a portrait image taller than 1280 is subsampled by
        // the integer ratio, so 3000x2000 gives 3000/720 = 4. Square images and images within the
        // bounds keep a sample size of 1.
        if (options.outWidth > options.outHeight && options.outWidth > 720) {
            size = options.outWidth / 720;
        }
        else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
            size = options.outHeight / 1280;
        }
        options.inSampleSize = size > 0 ? size : 1;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int newWidth){
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // The height scales by the same factor, so 400x300 with a new width of 200 gives scale 0.5
        // and 200x150. The source is recycled afterwards.
        float scale = (float)newWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Copies the file under its own name into dir through channels and deletes the source only
     * after the transfer. If opening the output fails, that is swallowed; the transfer then
     * throws, both channels are closed in the catch and the source stays in place.
     */
    public static void moveFile(File file,File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * Returns null for a null list and "" for an empty one; otherwise, for example, [4, 5] gives
     * "4,5".
     */
    public static String joinIntegerList(List<Integer> list){
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < size; i++){
            String val = Integer.toString(list.get(i));
            sb.append(val);
            if(i < size - 1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * True only when the string is non-empty and every character is '.'; null and "" give false.
     */
    private static boolean isAllDotsText(char paramChar, String paramString){
        boolean flag = false;
        if (paramString != null)
        {
            int i = paramString.length();
            if (i != 0)
            {
                i = 0;
                for (;;)
                {
                    int j = paramString.length();
                    if (i >= j) {
                        break;
                    }
                    char c = paramString.charAt(i);
                    if (c != '.') {
                        return false;
                    }
                    i++;
                }
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Reads the array as alternating key, value, key, value. An empty or odd-length array gives an
     * immutable empty map. For example, {"a",1,"b",2} gives {a=1, b=2}, and a repeated key keeps
     * its last value.
     */
    public static <T, S> Map<Object, Object> mapFromPairs(Object[] paramArray) {
        int len = paramArray.length;
        if (len == 0) {
            Map<Object, Object> localHashMap = Collections.emptyMap();
            return localHashMap;
        }
        if (len % 2 != 0) {
            Map<Object, Object> localHashMap = Collections.emptyMap();
            return localHashMap;
        }
        Map<Object, Object> localObject = new HashMap<>(len * 2 / 3 + 1);
        Object localT = null;
        for (int i = 0; i < len; i++){
            try{
                Object localObject1;
                if (i % 2 == 0) {
                    localObject1 = paramArray[i];
                    localT = localObject1;
                }else{
                    localObject.put(localT, paramArray[i]);
                }
            }catch (Throwable e){
            }
        }
        return localObject;
    }

    //DES_ECB
    public static String desEncryptBase64(String sSrc,String sKey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
        NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
        IllegalBlockSizeException{
        // DESKeySpec uses the first 8 bytes of sKey and throws InvalidKeyException when there are
        // fewer than 8. The "BC" provider must be registered, or getInstance throws
        // NoSuchProviderException. Each 8-byte block is encrypted on its own in ECB mode, and the
        // final block is padded with zero bytes before the ciphertext is Base64-encoded.
        String transformation = "DES/ECB/ZeroBytePadding";
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey key = factory.generateSecret(new DESKeySpec(sKey.getBytes()));
        byte[] clearText = sSrc.getBytes();

        Cipher cipher = Cipher.getInstance(transformation, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] encryptedData = cipher.doFinal(clearText);
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    /**
     * Shifts every byte in place, left by -shift when shift is negative and otherwise
     * arithmetically right. Each result is narrowed back to a byte, so 0x81 >> 1 gives 0xC0 (sign
     * kept) and 0x41 << 1 gives 0x82. The same array is returned.
     */
    private static byte[] shiftBytes(byte[] buf,int shift){
        for(int i = 0; i < buf.length; i++){
            if(shift < 0){
                buf[i] <<=  -shift;
            } else {
                buf[i] >>= shift;
            }
        }
        return buf;
    }

    /**
     * Scans backward from len-1 to st and returns the index just past the last character that
     * isn't tab, LF, form feed (12), CR or space. For example, "ab  " with st 0 and len 4 gives 2.
     * An all-whitespace range gives st.
     */
    public static int findTrimmedEnd(String s, int st, int len){
        for (int i = len - 1; i >= st; i--) {
            char c = s.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != 12) && (c != '\r') && (c != ' '))
                return i + 1;
        }
        return st;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which is the opposite of
     * safeDoubleEquals on both points.
     */
    public static boolean safeFloatEquals(Float paramFloat1, Float paramFloat2){
        if (paramFloat1 == null) {
            return paramFloat2 == null;
        }
        return (paramFloat2 != null) && (Float.compare(paramFloat1.floatValue(), paramFloat2.floatValue()) == 0);
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor
     * with the same column names. Integers become Long and floats become Double.
     */
    public static Cursor copyCursor(Cursor cursor){
        try
        {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()){
                Object[] arrayOfObject = new Object[cursor.getColumnCount()];
                for (int col = 0; col < cursor.getColumnCount(); col++) {
                    int type = cursor.getType(col);
                    Object value = null;
                    switch(type){
                        case Cursor.FIELD_TYPE_NULL:{
                            arrayOfObject[col] = value;
                            break;
                        }
                        case Cursor.FIELD_TYPE_INTEGER:{
                            value = Long.valueOf(cursor.getLong(col));
                            arrayOfObject[col] = value;
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT:{
                            value = Double.valueOf(cursor.getDouble(col));
                            arrayOfObject[col] = value;
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING:{
                            value = cursor.getString(col);
                            arrayOfObject[col] = value;
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB:{
                            value = cursor.getBlob(col);
                            arrayOfObject[col] = value;
                            break;
                        }
                        default:{
                            // An unknown column type aborts the copy.
                            throw new IllegalStateException();
                        }
                    }
                }
                matrixCursor.addRow(arrayOfObject);
            }
            return matrixCursor;
        }
        finally{
            // The source cursor is closed even when the copy throws, so callers must not use it
            // afterwards.
            cursor.close();
        }
    }

}
