/*
 * Groups stand-alone static and instance helpers for Base64 conversion, finding a class in an
 * array, bottom-row bitmap colour averaging, null-aware float comparison, byte XOR, fraction
 * parsing, building a map from an array of pairs, URL host matching, "key={value}" parsing,
 * reflective calls, moving a file through channels and RC4 encryption. None of the methods calls
 * another, and the class holds no fields, so calls can come in any order. Several methods catch
 * their own exceptions and return "", null, an empty map or a default value in place of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils3 {

    /**
     * Base64-encodes (mode 1) or decodes (mode 2) a string.
     * @param str the value to transform
     * @param UTF not used
     * @param mode 1 to encode, 2 to decode
     * @return the transformed string, or "" for empty input or on error
     */
    public static String base64Transform(String str, String UTF,int mode) {
        // The mode is checked before the empty-input test, so an invalid mode throws even when str
        // is null.
        if(mode != 1 && mode != 2){throw new IllegalArgumentException("wrong mode.");}
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {

            return "";
        }

        try {
            byte[] bytes = null;

            // Mode 1 takes the bytes in the platform default charset, for example "hi" becomes
            // "aGk="; the UTF argument is never read.
            if(mode ==1){bytes = str.getBytes();}
            else if(mode == 2){bytes = decoder.decode(str.getBytes());}

            // Also covers a decode that produces no bytes, which gives "" rather than building an
            // empty string.
            if (bytes == null || bytes.length == 0) {
                return "";
            }

            if(mode == 1){ return  encoder.encodeToString(bytes);}
            else if(mode == 2){return new String(bytes);}
            else return null;
        } catch (Throwable e) {;
        }
        // Reached when decoding throws, for example on input that is not valid Base64 in mode 2.
        return "";
    }

    private static void synchronizeOnDouble(int[] values,Object[] obj,int count){
        if (values.length == 8) {
            synchronized(Double.class){  }
        } else if (values.length == 4) {
            synchronized(Double.class){  }
        }
    }

    /**
     * Asks System for a public method, inherited ones included, and then for one declared directly
     * on System; each NoSuchMethodException raised in the loop is caught by the outer handler, so
     * a name found by neither lookup ends with the exception thrown at the end.
     */
    private Method findMethod(String methodName, Class[] params) throws NoSuchMethodException {
        Class mySynchronizedClass = System.class;

        try {
            return System.class.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            try {

                while (true) {
                    try {
                        return mySynchronizedClass.getDeclaredMethod(methodName, params);
                    } catch(NoSuchMethodException svException) {

                        mySynchronizedClass = mySynchronizedClass.getSuperclass();
                        if(mySynchronizedClass == null) {
                            throw new NoSuchMethodException();
                        }

                        if(mySynchronizedClass != null){
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }catch(NoSuchMethodException svException){}
        }

        throw new NoSuchMethodException();
    }

    /**
     * Finds the first occurrence of the specific clazz within the specified array.
     * This method runs in linear time linear to the size of the array.
     *
     * @param clazz Class
     * @param array the array
     * @return the index of the first occurrence of the clazz within the array, or
     *         -1 if the array did not contain any clazz or the array is empty.
     */
    public static int findIndexOfClass(Object[] array, Class clazz) {
        int result = -1;
        if(array == null){
            return result;
        }

        if(array.length == 0){
            return result;
        }

        for(int i = 0, size = array.length; i < size; i++) {
            Object item = array[i];
            if(item==null) {
                continue;
            }
            // Matches only the exact runtime class, so a subclass instance is skipped, and null
            // slots are passed over; for example {null, "a", 1} with Integer.class gives 2.
            if(item.getClass().equals(clazz)){
                result = i;
                return result;
            }
        }
        return result;
    }

    /**
     * testChar is not read. Returns true only when every character is '.', so "..." gives true,
     * ".a" gives false, and null or empty gives false.
     */
    private static boolean isAllDots(char testChar, String  str){
        if(str==null || str.length()==0){return false;}
        int length = str.length();
        for(int i=0;i<length;i++){
            char c=str.charAt(i);
            if(c!='.')return false;
        }
        return true;}

    /**
     * compute average color values in the bottom row of a bitmap
     *
     * @param bitmap the bitmap to work on
     * @return the average color of the row
     */
    public static final int averageBottomRowColor(Bitmap bitmap)
    {
        // Only the last row of pixels is sampled.
        int row = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        int a, r, g, b;
        int rowTotals[];

        rowTotals = new int[] {0, 0, 0, 0};
        for (int col = 0; col < width - 1; col++) {
            int pixel = bitmap.getPixel(col, row);
            rowTotals[0] += (pixel & 0xff000000) >> 24;
            // Each mask and shift isolates one 8-bit channel; pixel 0xFF336699 adds 51 to red, 102
            // to green and 153 to blue.
            rowTotals[1] += (pixel & 0x00ff0000) >> 16;
            rowTotals[2] += (pixel & 0x0000ff00) >> 8;
            rowTotals[3] += (pixel & 0x000000ff);

        }
        a = rowTotals[0] / width;
        r = rowTotals[1] / width;
        g = rowTotals[2] / width;
        b = rowTotals[3] / width;

        // Repacks the averages into one int with the same ARGB bit layout as the pixels read.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * floatEquals
     * @param obj1 float number 1
     * @param obj2 float number 2
     * @return obj1.floatValue() = obj2.floatValue().
     */
    public static boolean floatEquals(Float obj1, Float obj2) {
        if (obj1 == null) {
            return (obj2 == null);
        }
        else if (obj2 == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return 0 == Float.compare(obj1.floatValue(), obj2.floatValue());
    }

    private void putJsonEntry(String key, Object object, JSONObject json) throws JSONException {
        // Any null argument makes the call a no-op.
        if(key == null || object == null || json == null) {
            return;
        }
        if(object instanceof  JSONObject) {
            JSONObject jsonObject = (JSONObject)object;
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                it.next();
            }
        }
        else {
            // JSONObject.put replaces any value already stored under key.
            json.put(key, object);
        }
    }

    private static byte[] xorBytes(byte[] s1, byte[] s2) {
        if(s1 == null || s2 == null) {
            throw new NullPointerException("");
        }
        if (s1.length != s2.length) {
            throw new IllegalArgumentException("");
        }

        // The result has the inputs' length; XOR with the same key twice restores the original
        // bytes, for example 0x0F ^ 0xFF = 0xF0.
        byte[] re = new byte[s1.length];
        for (int i = 0; i < s1.length; i++) {
            re[i] = (byte) (s2[i] ^ s1[i]);
        }

        return re;
    }

    public  double parseFractionValue(String defValue, double dblDef) {
        // The text parsed is this instance's toString(); defValue is not read.
        String strValue = toString();
        double result = dblDef;

        if(strValue == null) {
            return result;
        }

        try {
            // Splits at the first '/', so "3/4" gives 0.75; a missing slash or an unparsable part
            // leaves dblDef.
            int index = strValue.indexOf("/");
            if(index != -1) {
                double dblDen = Double.parseDouble(strValue.substring(index + 1));
                // The denominator is parsed and tested first, so a zero denominator returns dblDef
                // instead of Infinity or NaN.
                if(dblDen != 0.0) {
                    double dblNum = Double.parseDouble(strValue.substring(0, index));
                    result = dblNum/dblDen;
                }
            }
        } catch (NumberFormatException e) { }
        return result;
    }


    public static <T,S> Map<Object,Object> toMap(Object[] entries) {
        if (entries.length == 0) { // implicit null-check of entries array
            return Collections.emptyMap();
        } else if (entries.length % 2 != 0) {
            // An odd count is rejected as a whole, so {"a", 1, "b"} gives an empty, immutable map
            // rather than a partial one.
            return Collections.emptyMap();
        } else {
            // The capacity comes from the element count, for example 4 elements give 4 * 2 / 3 + 1
            // = 3.
            Map<Object, Object> map = new HashMap<>(entries.length * 2 / 3 + 1);
            Object tmp=null;
            for (int i = 0; i < entries.length; i++) {
                try {
                    // Even positions are keys and odd positions their values, so {"a", 1, "b", 2}
                    // gives {a=1, b=2}; a repeated key keeps its last value.
                    if (i%2 == 0 ){
                        tmp = entries[i];
                    }else{
                        map.put(tmp,entries[i]);
                    }
                }catch(Throwable e){

                }
            }

            return map;
        }
    }

    public static boolean matchesHostList(String url, List<String> vecNames, boolean roughly) {
        // A null URL, a null list or an empty list gives false without parsing.
        if(null == url || null == vecNames || vecNames.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A URL whose parsed host is null cannot match anything.
        if(host == null) {
            return false;
        }
        Iterator<String> it = vecNames.iterator();
        while (it.hasNext()) {
            String domain = it.next();
            // Empty or null names are skipped, so they never match every host.
            if(TextUtils.isEmpty(domain)) {
                continue;
            }
            // When roughly is true the host must equal the name exactly; when false any substring
            // matches, so host "api.example.com" matches "example.com" only in the false case.
            if (roughly) {
                if (TextUtils.equals(host, domain)) {
                    return true;
                }
            }
            else {
                if(host.contains( domain)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * key={xx}
     * @param str str
     * @return map
     */
    private static Map<String, String> parseKeyBlockMap(String str) {
        // Splitting on ';' comes first, so a value that contains ';' is cut into separate entries.
        String[] strKeys = str.split(";");
        Map<String, String> infoMap = new HashMap<>();
        for(String ent : strKeys) {
            try {
                // The key is everything before the first "={" and the value runs up to the last
                // "}", so "a={1};b={2}" gives {a=1, b=2}; an entry lacking "={" or "}" throws here
                // and is skipped.
                String key = ent.substring(0, ent.indexOf("={"));
                String val = ent.substring(ent.indexOf(key + "={") + (key + "={").length(), ent.lastIndexOf("}"));
                infoMap.put(key, val);
            }catch(Exception e) {
            }
        }
        return infoMap;
    }

    /**
     * invoke method via reflecting
     *
     * @param object - an instance of the underlying method's class
     * @param methodName - the method name
     * @param p - the method's parameters
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] p) throws NoSuchMethodException{

        // A null target returns null without resolving anything.
        if(object == null) {
            return null;
        }

        Object result = null;
        // p and each of its elements must be non-null. The lookup uses the arguments' runtime
        // classes, so a method declared with an int or supertype parameter does not match an
        // Integer argument.
        int length = p.length;
        Class[] parameterClasses = new Class[length];
        for (int i = 0; i < length; ++i) {
            parameterClasses[i] = p[i].getClass();
        }

        try {
            // getDeclaredMethod looks only at the object's own class, not inherited methods; a
            // name it cannot find propagates as NoSuchMethodException.
            Method method = object.getClass().getDeclaredMethod(methodName, parameterClasses);
            if(method != null){
                // Lets private and other non-public methods be called.
                method.setAccessible(true);
                result = method.invoke(object, p);
            }
        }  catch (IllegalAccessException e) {
            //ignore
        }
        catch (InvocationTargetException ite) {
            // An exception thrown by the called method is rethrown wrapped in an unchecked
            // RuntimeException, while an IllegalAccessException leaves the result null.
            throw new RuntimeException(ite.getTargetException());
        }

        return result;
    }
    public static void moveFile(File file, File dir) throws IOException {
        // The moved file keeps its name inside dir.
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns, so a copy that throws leaves
            // the original file in place.
            file.delete();
            inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        } catch (Throwable e) {
            // After a failure both channels are closed here and the exception is not rethrown.
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }

    public static byte[] rc4Encrypt(String secretKey, String inputFile) throws GeneralSecurityException, IOException {
        try{
            // The string's own UTF-8 bytes are what gets encrypted, not the contents of a file.
            byte[] inputFileBytes = inputFile.getBytes("UTF-8");

            /* Prepare the cipher */
            Cipher cipher = Cipher.getInstance("RC4");
            // The key bytes are the UTF-8 encoding of secretKey.
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            /* create output byte array */
            byte[] output = cipher.update(inputFileBytes);
            // RC4 is a stream cipher, so update returns one output byte per input byte without a
            // doFinal call, and Cipher.update returns null for empty input.
            return output;
        }catch (Throwable e){
            e.getMessage();
        }
        // Any failure, such as an unavailable algorithm, a rejected key or a null argument, ends
        // here with null.
        return null;
    }


}
