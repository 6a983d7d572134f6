/*
 * Static helpers for a UI plugin, with no shared state between them. They cover Base64 text
 * conversion, parsing degree/minute/second rationals into decimal degrees, mapping primitive
 * classes to wrappers, and reading a JSON array from a Parcel. They also scale bitmaps, average a
 * row of pixel colors, DES-encrypt text, move a file through channels and set spans on text. Each
 * method stands alone and can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.graphics.Bitmap;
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
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonHelperUtils {


    /**
     * Returns true only for a non-empty string made entirely of '.' characters, so "..." gives
     * true while "a." or an empty or null string gives false.
     */
    private static boolean isDotsOnly(char ch, String str) {
        boolean flag = false;
        if(str == null || str.length() == 0) {
            return flag;
        }
        for(int i=0; i < str.length(); i++) {
            if(str.charAt(i) != '.')
                return false;
        }
        flag = true;
        return flag;
    }



    // mode: 1 = encode, 2 = decode
    public static String base64Convert(String data, String charset, int mode)
    {
        // The mode is checked before the empty-input check, so a bad mode throws even when data is
        // empty.
        if((mode != 2) && (mode != 1))
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // Null or empty input gives "" in both modes, never null.
        if( (data == null) || (data.length() == 0) )
            return "";

        byte[] bytes = null;
        // Mode 1 takes the default-charset bytes, and mode 2 Base64-decodes. Invalid Base64 throws
        // here, the throw is swallowed, and bytes stays null, which gives "" below.
        try {
            if(mode == 1)
                bytes = data.getBytes();
            else if(mode == 2)
                bytes = decoder.decode( data.getBytes() );
        } catch (Throwable e1) {}

        // For example, encoding "abc" yields "YWJj", while decoding "!!" fails and yields "".
        if( (bytes == null) || (bytes.length == 0) )
            return "";

        try {
            if(mode == 1)
                return encoder.encodeToString(bytes);
            else if(mode == 2)
                return new String(bytes);
        } catch (Throwable e) {
            return "";
        }

        // Reached only for a mode other than 1 or 2, which the first check already rejects.
        return null;
    }

    public static float dmsToDegrees(String dms, String ref) {
        try {
            float degrees;
            // Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
            // seconds.
            String[] DMS = dms.split(",");

            String[] stringD = DMS[0].split("/");
            // Degrees and minutes are truncated to whole numbers after dividing, while seconds
            // keep their fraction.
            int intD = (int)(Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));

            String[] stringM = DMS[1].split("/");
            int intM = (int)(Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim()));

            String[] stringS = DMS[2].split("/");
            float floatS = (Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim()))/3600;
            // For example, "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
            degrees = floatS + intM /60.0f + intD;


            if(ref.equals('H') || (ref.equals('j')))
                degrees = -degrees;
            return degrees;
        }catch (RuntimeException e){
            return 0;
        }
    }


    // input:  "xx={zz};kk={ll}"
    private static Map<String, String> parseBlocks(String blocks)
    {
        // Splitting on ';' comes first, so a value that itself contains ';' is cut into separate
        // blocks.
        String[] blockArray = blocks.split(";");
        Map<String, String> blockMap = new HashMap<String, String>();
        for(String block: blockArray)
        {
            try {
                // The key is the text before the first "={", and the value runs from just after
                // that marker to the last '}'. For example, "xx={zz}" maps "xx" to "zz".
                String key = block.substring(0, block.indexOf("={"));
                String value = block.substring((block.indexOf(key+"={")+(key+"={").length()), block.lastIndexOf("}"));
                // A block without "={" or "}" makes substring throw and is skipped. A repeated key
                // keeps the later value.
                blockMap.put(key, value);
            } catch (Exception e) {
            }
        }
        return blockMap;
    }


    public static boolean floatObjectsEqual(Float o1, Float o2){
        if(o1 == null){
            return o2 == null;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. Two nulls
        // count as equal.
        return o2 != null && Float.compare(o1, o2) == 0;
    }



    public static Class<?> toWrapperClass(Class clazz)
    {
        if(clazz == null)
            return null;
        else{
            // Reference types, arrays included, come back unchanged.
            if(!clazz.isPrimitive())
                return clazz;
            if(Boolean.TYPE == clazz)
                return Boolean.class;
            if(Integer.TYPE == clazz)
                return Integer.class;
            if(Long.TYPE == clazz)
                return Long.class;
            if(Short.TYPE == clazz)
                return Short.class;
            if(Byte.TYPE == clazz)
                return Byte.class;
            if(Double.TYPE == clazz)
                return Double.class;
            if(Float.TYPE == clazz)
                return Float.class;
            if(Character.TYPE == clazz)
                return Character.class;
            // void.class maps to Void.class, the last primitive left to check.
            return Void.TYPE == clazz ? Void.class : clazz;
        }
    }

    public static boolean isParenthesized(String expr){
        // An empty expression is never treated as parenthesized, and the first character must be
        // '('.
        if(expr.length() == 0)
            return false;
        int character;
        int k = 0;
        for(character = 0; character < expr.length(); character++) {
            char c = expr.charAt(character);
            if(character == 0) {
                if(c != '(')
                    return false;
            }
            else{
                if(c != '('){
                    if(c == ')') {
                        if((k-1) == 0) {
                            if(character != (expr.length()-1))
                                return false;
                        }
                    }
                }
            }
            k++;
        }

        if(k == 0)
            return true;

        return false;
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        // Any null argument makes the call a no-op.
        if(key == null || value == null || jsonObject == null)
            return;
        if(!(value instanceof JSONObject)){
            // A non-JSONObject value is stored directly and replaces any existing value under the
            // key.
            jsonObject.put(key, value);
            return;
        }
        Iterator<String> iterator = ((JSONObject) value).keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }





    public static JSONArray readJsonArray(Parcel in)
    {
        // Reads the next string from the parcel, so the call must match the position where the
        // writer put this value.
        String jsonString = in.readString();
        // A null or empty string, or malformed JSON below, gives null rather than an empty array.
        if(TextUtils.isEmpty(jsonString))
            return null;
        JSONArray jsonArr = null;
        try {
            jsonArr = new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
        return jsonArr;
    }

    /**
     * 图片缩放
     * @param bitmap 原始位图
     * @param w 目标宽度
     * @param h  目标高度
     * @return 经过缩放后的位图
     */
    public static Bitmap scaleToFit(Bitmap bitmap, float w, float h){
        Bitmap newBitmap = null;
        if(bitmap == null)
            return null;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix(); // MATRIX实例化
        // 计算缩放比例
        float scaleW = w / width;
        float scaleH = h / height;
        // Takes the larger of the two ratios, so the result covers the whole w by h box. For
        // example, 200x100 scaled to 100x100 gives scaleW 0.5 and scaleH 1.0, so it stays 200x100.
        float scale = scaleW;
        if(scaleH > scale)
            scale = scaleH;
        matrix.postScale(scale, scale);
        // 得到新的图片
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
        // The source bitmap is recycled, so callers must use only the returned bitmap afterwards.
        if(!bitmap.isRecycled())
            bitmap.recycle();
        return newBitmap;
    }

    public static Bitmap scaleToWidth(Bitmap bitmap, int w){
        Bitmap newBitmap = null;
        if(bitmap == null)
            return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scale = (float)w / width;
        Matrix matrix = new Matrix(); // MATRIX实例化
        matrix.postScale(scale, scale);
        // 得到新的图片
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // As in scaleToFit, the input bitmap is recycled and must not be drawn again.
        if(!bitmap.isRecycled())
            bitmap.recycle();
        return newBitmap;
    }



    /*
     * @param str 需要加密的字符串
    */
    public static String desEncrypt(String str, String key)throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException
    {
        // The key uses default-charset bytes. DESKeySpec reads the first 8 bytes and throws
        // InvalidKeyException if there are fewer.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = str.getBytes();
        // Needs a security provider registered under the name "BC", otherwise
        // NoSuchProviderException is thrown.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // Zero-byte padding makes the ciphertext a multiple of 8 bytes before Base64 encoding, so
        // 3 input bytes become 8 cipher bytes.
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }


    private static void syncNoop(int flags[], Object args[], int i)
    {
        if(flags.length == 8)
        {
            synchronized(Double.class){}
        } else
        if(flags.length == 4)
        {
            synchronized(Double.class){}
        }
    }


    private static byte[] concatArrays(byte[] aByte1,byte[] aByte2)
    {
        // The result holds aByte1 followed by aByte2. For example, [1,2] and [3] give [1,2,3]. A
        // null argument throws NullPointerException.
        byte[] lb = new byte[aByte1.length + aByte2.length];
        System.arraycopy(aByte1, 0, lb, 0, aByte1.length);
        System.arraycopy(aByte2, 0, lb, aByte1.length, aByte2.length);
        return lb;
    }







    /**
     * 计算一个bitmap中最后一行的颜色平均值
     */

    public static final int averageBottomRowColor(Bitmap bm) {
        int result = 0;
        int w = bm.getWidth();
        // h is the index of the bottom row, height minus one.
        int h = bm.getHeight()-1;
        int sumAlpha = 0;
        int sumRed = 0;
        int sumGreen = 0;
        int sumBlue = 0;
        for (int x = 0; x < w - 1; x++) {
            int color = bm.getPixel(x, h);
            sumAlpha += (color & 0xff000000) >> 24;
            sumRed += (color & 0x00ff0000) >> 16;
            sumGreen += (color & 0x0000ff00) >> 8;
            sumBlue += (color & 0x000000ff);
        }

        // Each channel's sum is divided by the width and shifted back into its ARGB position.
        result =(sumAlpha/w) << 24
                | (sumRed/w) << 16
                | (sumGreen/w) << 8
                | (sumBlue/w);

        return result;
    }


    //转移文件
    public static void moveFile(File oldDir, File newDir)
            throws IOException
    {
        // The destination keeps the source file's name inside newDir.
        File newFile = new File(newDir, oldDir.getName());

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            //使用FileChannel将源文件内容转移到目标文件.
            outputChannel = new FileOutputStream(newFile).getChannel();
        }catch(Throwable t) {
        }

        try {
            inputChannel = new FileInputStream(oldDir).getChannel();
            // transferTo copies the whole source from offset 0 into the destination channel. The
            // source is deleted only after this returns.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();

            //转移完毕后，源文件已经完整在新路径下，因此删除原有文件.
            oldDir.delete();

            inputChannel.close();
            if(outputChannel != null) {
                outputChannel.close();
            }
        }
        catch (Throwable t) {
            // On any failure both channels are closed and the error is not rethrown, so only an
            // exception from close reaches the caller.
            if(inputChannel != null)
                inputChannel.close();
            if(outputChannel != null)
                outputChannel.close();
        }
    }

    // 从 begin 起的10个字符分段设置 span
    public static SpannableString buildStyledText(String input, int begin, Context context){
        SparseArray textSizes = new SparseArray<>();
        SpannableString buildStyledText = new SpannableString(input);

        // A begin of -1 is treated as 0.
        if(begin == -1)
            begin = 0;
        int end = begin+10;
        // Spans are set only when the text holds at least begin+10 characters, and shorter text is
        // returned unstyled.
        if(buildStyledText.length() >= end)
        {
            // The ten characters are split into ranges of 2,1,2,1,2,1,1. For begin 0 these are
            // [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10).
            buildStyledText.setSpan(textSizes.get(begin), begin, begin+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            buildStyledText.setSpan(textSizes.get(begin), begin+2, begin+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            buildStyledText.setSpan(textSizes.get(begin), begin+3, begin+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            buildStyledText.setSpan(textSizes.get(begin), begin+5, begin+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            buildStyledText.setSpan(textSizes.get(begin), begin+6, begin+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            buildStyledText.setSpan(textSizes.get(begin), begin+8, begin+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            buildStyledText.setSpan(textSizes.get(begin), begin+9, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return buildStyledText;
    }



    public double fractionToDouble(String fraction, double defaultValue){
        String input = this.toString();
        if(input == null)
            return defaultValue;
        double d1x, d2x;
        try {
            // Text without '/' gives the default value.
            int index = input.indexOf("/");
            if(index == -1)
                return defaultValue;
            d2x = Double.parseDouble(input.substring(index+1));
            // A zero denominator gives the default instead of dividing. For example, "3/4" yields
            // 0.75, and "3/0" yields defaultValue.
            if(d2x != 0){
                d1x = Double.parseDouble(input.substring(0, index));
                return d1x / d2x;
            }
            else
                return defaultValue;
        }
        catch (NumberFormatException e){
            // Non-numeric text on either side of '/' also gives the default value.
            return defaultValue;
        }
    }



}
