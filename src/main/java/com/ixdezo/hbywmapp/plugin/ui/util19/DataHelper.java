package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DataHelper {


    /**
     * Appends the specified number of SQL placeholder characters (?)
     * separated by commas.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Reads a {@link JSONArray} from a {@link Parcel}.
     */
    public static JSONArray readJsonArray(Parcel in){
        String arrayStr = in.readString();
        if(TextUtils.isEmpty(arrayStr)){
            return null;
        }
        try {
            return new JSONArray(arrayStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Shifts every byte of the array in place.
     *
     * @param shift the amount to shift (non-negative shifts right, negative shifts left by -shift)
     */
    private static byte[] shiftBytes(byte[] bytes , int shift) {
        for(int i = 0;i < bytes.length;i++)
        {
            if(shift < 0)
                bytes[i] = (byte)(bytes[i] << -shift);
            else
                bytes[i] = (byte)(bytes[i] >> shift);
        }
        return bytes;
    }
    public static Class<?>  wrapPrimitiveClass(Class<?> claz) {
        if (null == claz )
            return null ;
        if (claz.isPrimitive()) {
            if ( Boolean. TYPE ==  claz) {
                return Boolean. class;
            } else if ( Integer. TYPE ==  claz) {
                return Integer. class;
            } else if ( Long. TYPE ==  claz) {
                return Long. class;
            } else if ( Short. TYPE ==  claz) {
                return Short. class;
            } else if ( Byte. TYPE ==  claz) {
                return Byte. class;
            } else if ( Double. TYPE ==  claz) {
                return Double. class;
            } else if ( Float. TYPE ==  claz) {
                return Float. class;
            } else if ( Character. TYPE ==  claz) {
                return Character. class;
            } else if ( Void. TYPE ==  claz) {
                return Void. class;
            }
        }

        return claz;
    }
    public static byte[] hexToBytes(String source){
        byte[] sourceBytes = new byte[source.length()/2];
        for(int i = 0;i < sourceBytes.length;i++){
            sourceBytes[i] = (byte)Integer.valueOf(source.substring(i*2, i*2+2),16).intValue();
        }
        return sourceBytes;
    }
    /**
     * Parses this object's string form as "numerator/denominator" and returns the quotient,
     * or defaultNum if it is missing, malformed or has a zero denominator.
     * The first argument is not used.
     */
    public double parseRational(String defaultValue, double defaultNum) {
        String value = this.toString();
        if (value == null) return defaultNum;
        try {
            int divide = value.indexOf("/");
            if (divide == -1) return defaultNum;
            double denom = Double.parseDouble( value.substring(divide + 1) );
            if (denom == 0) return defaultNum;
            return Double.parseDouble( value.substring(0, divide)) / denom;
        } catch (NumberFormatException ne) {
            // not a double.  Return the default
            return defaultNum;
        }
    }

    /**
     * Converts a "deg/den,min/den,sec/den" rational string to decimal degrees.
     *
     * @param latLongString rational degrees, minutes and seconds separated by commas
     * @param direction reference compared against 'H' and 'j' to negate the result
     * @return float degrees, or 0 if the string cannot be parsed
     */
    public static float dmsToDegrees(String latLongString,
                                     String direction) {
        float result = 0.0F;
        try {
            String[] my = latLongString.split(",");

            String[] first = my[0].split("/");

            int degrees = (int) (Float.parseFloat(first[0].trim()) / (Float.parseFloat(first[1].trim())));

            String[] second = my[1].split("/");

            String[] third = my[2].split("/");

            float minutes = (int) (Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim()));
            float seconds = (Float.parseFloat(third[0].trim()) / Float.parseFloat(third[1].trim())) / 3600;

            result = seconds + minutes/60 + degrees;
            if(direction.equals('H') || direction.equals('j')) {
                result = -result;
            }
        }catch (RuntimeException ex){
            result = 0.0F;
        }
        return result;
    }

    public static <T,S> Map<Object,Object> mapOf(Object[] keyValues){
        int length;
        if((length = keyValues.length) == 0){
            return Collections.emptyMap();
        }
        if(length%2 != 0){
            return Collections.emptyMap();
        }
        HashMap<Object, Object> map = new HashMap<>(length * 2/3 + 1);
        Object key = null;
        for(int i = 0;i < length;i++){
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable th) {
                continue;
            }
        }
        return map;
    }

    /**
     * Calculates the average color of the last row of the bitmap.
     *
     * @param bitmap bitmap to calculate average of last row
     * @return average color of the last row.
     */
    public static final int averageColor(Bitmap bitmap) {
        int color;
        int r = 0;
        int g = 0;
        int b = 0;
        int yy = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int a = 0;
        // The last pixel of the row is not summed, but the sums are divided by the full width.
        for (int x = 0, border = width - 1; x < border; x++) {
            color = bitmap.getPixel(x, yy);
            a += (color >>> 24);
            r += (color >> 16) & 0xFF;
            g += (color >> 8) & 0xFF;
            b += color & 0xFF;
        }
        return (a/width << 24) | (r/width << 16) | (g/width << 8) | (b/width);
    }

    /**
     * Requires a non-empty string starting with '('; a ')' seen while the counter is 1
     * before the last character fails. The counter grows with every character.
     */
    public static boolean isValidParenthesized(String lparenth) {
        if (lparenth.length() == 0)
            return false;
        int nesting = 0;
        for (int i = 0; i < lparenth.length(); i++) {
            char c = lparenth.charAt(i);
            if ( i == 0 ) {
                if (c != '(') // must start with '('
                    return false;
            } else if (c != '(' && c == ')' && nesting - 1 == 0 && i != lparenth.length() - 1) {
                return false;
            }
            nesting += 1;
        }
        if (nesting == 0)
            return true;
        else
            return false;
    }
    // Restores both buffer positions and reports whether the output needs more room.
    public static CoderResult checkOverflow(ByteBuffer input, int inputPosition, int inputLimit, ByteBuffer output, int outputPosition, int outputRoom) {
        ((Buffer) input).position(inputPosition);
        ((Buffer) output).position(outputPosition);

        //input left and at least outputRoom bytes of it remaining: overflow
        if(outputRoom != 0 && inputLimit - inputPosition >= outputRoom){
            return CoderResult.OVERFLOW;
        }else{
            return CoderResult.UNDERFLOW;
        }
    }

    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            String str = Integer.toHexString(b & 0xFF);
            while (str.length() < 2) {
                str = "0" + str;
            }

            builder.append(str);
        }
        return builder.toString();
    }
    public static byte[] compressBitmap(Bitmap bitmap, long maxBytes){
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);//这里压缩options%，把压缩后的数据存放到baos中
        int options = 100;//每次都减少10
        while (options > 0 && outputStream.toByteArray().length > maxBytes) {
            outputStream.reset();//重置baos即清空baos
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);//这里压缩options%，把压缩后的数据存放到baos中
        }
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return outputStream.toByteArray();
    }
    public static int indexOfClass(Object[] instances, Class clazz){
        if(instances == null || instances.length == 0){
            return -1;
        }
        for(int i = 0; i < instances.length; i++){
            Object object = instances[i];
            if(object != null && object.getClass().equals(clazz)){
                return i;
            }
        }
        return -1;
    }
    private static byte[] xorBytes(byte[] encrypt,byte[] keys){
        if(encrypt == null || keys == null) throw new NullPointerException("");
        if(encrypt.length != keys.length) throw new IllegalArgumentException("");
        byte[] b = new byte[encrypt.length];
        for(int i = 0;i < encrypt.length;i++)
            b[i] = (byte)(encrypt[i] ^ keys[i]);
        return b;
    }
    public static void moveFile(File file,File dir) throws IOException{
        File newFile = new File(dir,file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try{
            outputChannel = new FileOutputStream(newFile).getChannel();
        }catch (Throwable throwable){ }
        try{
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            inputChannel = null;
            if(outputChannel != null){
                outputChannel.close();
                outputChannel = null;
            }
        } catch (Throwable throwable) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }
}
