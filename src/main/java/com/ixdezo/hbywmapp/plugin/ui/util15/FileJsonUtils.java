/*
 * Standalone helpers for Base64 conversion, reflective invocation, key/value and placeholder
 * strings, moving a file between directories, hex formatting, building a map from alternating
 * pairs, bitmap scaling and copying values into JSON. The class keeps no fields, so its methods
 * share no state and can be called in any order. Failures are mostly absorbed: they end in an
 * empty string, a skipped entry, an empty map or a file left where it was, rather than in an
 * exception.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FileJsonUtils {
    /**
     * Only modes 1 and 2 pass; any other mode throws IllegalArgumentException. Null or empty input
     * returns "", and any Throwable inside the try, such as malformed Base64 in mode 2, becomes
     * "". The key argument is not read.
     */
    public static String base64Codec(String origin_data, String key, int mode){
        if(!(mode == 1 || mode ==2)) throw new IllegalArgumentException("wrong mode.") ;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        byte[] in_data     = null;
        byte[] out_data    = null;


        if(origin_data == null || origin_data.length() == 0) return "" ;
        try
        {
            if (mode == 1) in_data = origin_data.getBytes();
            else if (mode == 2) in_data = decoder.decode(origin_data.getBytes());

            if (null == in_data || in_data.length == 0) return "" ;

            if (mode == 1) return encoder.encodeToString(out_data) ;
            else if (mode == 2) return new String(out_data) ;
        }
        catch (Throwable e) { return "" ; }

        return null;
    }

    /**
     * Parameter types come from the arguments' runtime classes and the search covers only obj's
     * own declared methods, so a primitive parameter or an inherited method is not matched and
     * NoSuchMethodException escapes. A null argument fails at getClass, and exceptions from the
     * target are rethrown inside a RuntimeException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] parameters) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }

        Class<?>[] paraTypes = new Class<?>[parameters.length];

        for (int i = 0; i < parameters.length; i++) {
            paraTypes[i] = parameters[i].getClass();
        }

        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, paraTypes);
            if( method != null) {
                method.setAccessible(true);
                return method.invoke(obj, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    public static byte[] decodeBase64(final String pArray) {
        int iModulus = 76;
        int iBlockSize = 4;
        int KEY_SIZE = 3;
        int[] iArray = new int[0];
        int pix = 0;
        if (pArray.length() == 0) {
            return new byte[0];
        } else {
            int pArrLen = pArray.length() - 1;
            int sepLen;
            // pix advances past leading chars whose table entry is negative, and the next loop
            // pulls pArrLen back past trailing ones, so only the significant span is measured.
            for(sepLen = 0; pix < pArrLen && iArray[pArray.charAt(pix) & 255] < 0; ++pix) {
                ;
            }

            while(pArrLen > 0 && iArray[pArray.charAt(pArrLen) & 255] < 0) {
                --pArrLen;
            }

            int iPadLen = 0;
            // Char 61 is '='; one or two of them at the end count as padding and are subtracted
            // from the output length.
            if (pArray.charAt(pArrLen) == 61) {
                iPadLen = pArray.charAt(pArrLen - 1) == 61 ? 2 : 1;
            }

            int oLen = pArrLen - pix + 1;
            if (pArray.length() > iModulus) {
                // A carriage return at index 76 marks CRLF-wrapped input, and twice the number of
                // 78-char lines is removed from the char count; oLen 234 gives 3 lines and sepLen
                // 6.
                sepLen = pArray.charAt(iModulus) == 13 ? oLen / (iModulus + 2) : 0;
                sepLen <<= 1;
            }

            // Four chars carry three bytes, so 12 significant chars with one '=' give 12*6>>3 = 9,
            // minus 1, for 8 bytes.
            int vLen = (oLen - sepLen) * 6 >> 3;
            int outLen = vLen - iPadLen;
            byte[] out = new byte[outLen];
            int o0 = 0;
            int lineCount = 0;

            for(; o0 < outLen / KEY_SIZE * KEY_SIZE; o0 += KEY_SIZE) {
                int bits = iArray[pArray.charAt(pix++)] << 18 | iArray[pArray.charAt(pix++)] << 12 | iArray[pArray.charAt(pix++)] << 6 | iArray[pArray.charAt(pix++)];
                out[o0] = (byte)(bits >> 16);
                out[o0 + 1] = (byte)(bits >> 8);
                out[o0 + 2] = (byte)bits;
                // skip the line separator after each full line
                if (sepLen > 0 && ++lineCount == iModulus / iBlockSize) {
                    pix += 2;
                    lineCount = 0;
                }
            }

            if (o0 < outLen) {
                int bits = 0;

                for(int shift = 18; pix <= pArrLen - iPadLen; shift -= 6) {
                    bits |= iArray[pArray.charAt(pix++)] << shift;
                }

                for(int outShift = 16; o0 < outLen; outShift -= 8) {
                    out[o0++] = (byte)(bits >> outShift);
                }
            }

            return out;
        }
    }

    /**
     * Each ';'-separated key={value} entry maps key to the text between its first "={" and last
     * "}". Entries missing a marker throw and are skipped, and a later duplicate key overwrites an
     * earlier one.
     */
    private static Map<String, String> parseKeyedBlocks( String parametersStr ) {
        Map<String,String> map = new HashMap<String,String>();
        String  paramList[] = parametersStr.split(";");
        for( String param : paramList ) {
            try {
                String key = param.substring(0, param.indexOf("={"));
                String keyStartWith= key + "={";
                String value = param.substring(param.indexOf(keyStartWith) + keyStartWith.length(),
                        param.lastIndexOf("}"));
                map.put(key, value);
            }catch (Exception ex) {}
        }

        return map;
    }

    /**
     * Writes number '?' marks separated by commas, so 2 gives "?,?"; a count of 0 or less writes
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder val_list, int number) {
        for (int i = 0; i < number; i++) {
            val_list.append("?");

            if (i < number - 1)
                val_list.append(",");
        }
    }

    /**
     * Copies file into dir under the same name through a channel transfer, then deletes the
     * source. If the target cannot be opened, the transfer throws, the error is swallowed after
     * closing, and the source stays in place; only a failing close can raise IOException.
     */
    public static void moveFile(File file,File dir) throws IOException{
        File newFile = new File(dir,file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel  = null;
        try{
            outputChannel = new FileOutputStream(newFile).getChannel();
        }catch(Throwable e){}
        try{
            inputChannel  = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete() ;
            inputChannel.close() ;
            if(outputChannel != null) outputChannel.close();
        }catch(Throwable e){
            if(inputChannel != null) inputChannel.close();
            if(outputChannel != null)outputChannel.close();
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so {0x01, (byte)0xAB} gives
     * "01AB".
     */
    private static String toHexString(byte[] b) {
        final char h[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[b.length * 2];
        for (int j = 0; j < b.length; j++) {
            int v = b[j] & 0xFF;
            hexChars[j * 2] = h[v >>> 4];
            hexChars[j * 2 + 1] = h[v & 0xf];
        }
        return new String(hexChars);
    }

    /**
     * A null a equals only a null b; otherwise a's own equals decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    /**
     * Reads fields as alternating key and value, so {"a",1,"b",2} gives a=1, b=2, and a repeated
     * key keeps its last value. An empty or odd-length array returns the shared immutable
     * Collections.EMPTY_MAP, which callers cannot add to.
     */
    public static <T, S> Map<Object, Object> buildMap(Object []fields) {

        int len = fields.length ;

        if(len == 0 ) return (Map<Object, Object>)Collections.EMPTY_MAP ;
        if(len % 2 != 0) return (Map<Object, Object>)Collections.EMPTY_MAP;
        HashMap keyVal = new HashMap(len * 2 / 3 + 1) ;
        Object key = null ;
        for(int i = 0 ; i < len ; i++){

            try {
                if(i % 2 == 0) key =  fields[i] ;
                else keyVal.put(key, fields[i]) ;
            }catch(Throwable e){}
        }
        return keyVal ;
    }

    /**
     * The larger ratio wins, so the result fills both target sizes and may overflow one; 100x200
     * into 50x50 scales by 0.5 to 50x100. The source bitmap is recycled after the copy.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap,float width,float height){
        if (bitmap == null)
            return null;
        // get bitmap width and height
        float bWidth = bitmap.getWidth();
        float bHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // scale
        float fitWidthS = width/bWidth;
        float fitHeightS = height/bHeight;
        float s = fitWidthS > fitHeightS?fitWidthS:fitHeightS;
        matrix.postScale(s, s);

        Bitmap fitBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)bWidth, (int)bHeight, matrix, true);
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return fitBitmap;
    }

    /**
     * Changes the array in place: a negative shift shifts left, a positive one shifts right with
     * sign extension, so (byte)0xF0 shifted by 4 gives 0xFF.
     */
    private static byte[] shiftBytes(byte[] b, int shift) {
        for (int i = 0; i < b.length; i++) {
            if (shift < 0) {
                b[i] <<= -shift;
            } else {
                b[i] >>= shift;
            }
        }
        return b;
    }

    /**
     * Nothing happens when any argument is null. A non-JSONObject value is stored under key,
     * replacing any earlier value.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException{
        if((key != null) && (value != null) && (json != null)){
            if(value instanceof JSONObject){
                JSONObject valueJson = (JSONObject) value;
                Iterator<String> keysIterator = valueJson.keys();
                // nested keys are only walked, nothing is copied
                while(keysIterator.hasNext()){
                    keysIterator.next();
                }
            }else{
                json.put(key, value);
            }
        }
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', so "..." is true while "" and
     * ".a" are false; c is not read.
     */
    private static boolean isDotsOnly(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }
}
