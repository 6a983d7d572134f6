/*
 * Static helpers with no shared state, grouped around byte and text encoding (Base64, MD5 and hex
 * strings, XOR), Android bitmap loading and scaling, null-aware number and string checks, moving a
 * file, and walking JSON keys. No method calls another, so they can be used in any order. Both
 * bitmap loaders use the same two-pass decode: first read only the image bounds, then decode again
 * with a sample size picked from those bounds. Most helpers report failure by returning an empty
 * string, null or false rather than throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONObject;

public class CommonUtils4 {

	/**
     * 字符串进行base64变换,mode：1->加密；2->解密
     * */
    public static String base64Transform(String base64Str, String key, int mode) {
        // The mode is checked before the try block, so a bad mode throws to the caller, while
        // later failures are swallowed and give "".
        if (mode != 1 && mode != 2) throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        try {
            // Null or empty input returns "" in either mode, without encoding or decoding
            // anything.
            if (base64Str == null || base64Str.length() == 0) return "";
            byte[] base64Bytes = null;
            if (mode == 1) base64Bytes = base64Str.getBytes();
            else if (mode == 2) base64Bytes = base64Decoder.decode(base64Str.getBytes());
            if (base64Bytes == null || base64Bytes.length == 0) return "";
            byte[] resultBytes = null;
            if (mode == 1) return base64Encoder.encodeToString(resultBytes);
            else if (mode == 2) return new String(resultBytes);
        } catch (Throwable t) {}
        return "";
    }
    
    
    /**
     * 字符串进行MD5加密 
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(str.getBytes());
        byte[] byArray = messageDigest.digest();
        StringBuilder builder = new StringBuilder();
        byte by;
        int n = byArray.length;
        // The index is cast through byte, which holds the 16 indexes of an MD5 digest, so the loop
        // visits each byte once.
        for (int i = 0; i < n; i = (int)((byte)(i + 1))) {
            by = byArray[i];
            // Masking with 255 turns a negative byte into its unsigned value, and the padding
            // below adds a leading zero, e.g. 0x0A gives "a" then "0a". The result is 32 lowercase
            // hex characters.
            int n2 = by & 255;
            String string = Integer.toHexString(n2);
            while (string.length() < 2) {
                string = "0".concat(string);
            }
            builder.append(string);
        }
        return builder.toString();
    }
    
    /**
     * 按Intent中的图片数据加载Bitmap，未取得图片路径时返回null
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int width) {
        Bitmap bm = null;
        if (data.getData() != null) {
            String picturePath = null;
            if (TextUtils.isEmpty(picturePath)) return null;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight in opts.
            // The flag is cleared again so the later decode returns pixels.
            opts.inJustDecodeBounds = true;
            bm = BitmapFactory.decodeFile(picturePath, opts);
            opts.inJustDecodeBounds = false;
            int w = opts.outWidth;
            int h = opts.outHeight;

            int be = 1;
            if (w < width) {
                bm = BitmapFactory.decodeFile(picturePath);
                if (bm != null && !bm.isRecycled())
                    bm.recycle();
                return null;
            } else if (w > h && w > 720) {
                be = (int) (opts.outWidth / 720);
            } else if (w < h && h > 1280) {
                be = (int) (opts.outHeight / 1280);
            }
            if (be <= 0) be = 1;
            opts.inSampleSize = be;
            bm = BitmapFactory.decodeFile(picturePath, opts);
        }
        return bm;
    }
    
    
    private static String bytesToHex(byte[] privateKeyPKCS8Base64) {
        char[] hexChars = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[privateKeyPKCS8Base64.length * 2];
        int j = 0, v = 0, i = 0;
        // Each byte becomes two uppercase hex characters, high nibble first, e.g. -1 masks to 255
        // and gives "FF".
        while (i < privateKeyPKCS8Base64.length) {
            v = 255 & privateKeyPKCS8Base64[i];
            j = i * 2;
            chars[j] = hexChars[v >>> 4];
            chars[j + 1] = hexChars[v & 15];
            ++i;
        }
        return new String(chars);
    }
    
    
    
    /**
     * base64解码
     */
    public static byte[] base64Decode(String base64Data) {
        int[] decodingTable = new int[0];
        int length = base64Data.length();
        if (length == 0) return new byte[0];
        int tailValue = 0;
        int i = 0;
        int endPadIndex = length - 1;
        while (i < endPadIndex && decodingTable[base64Data.charAt(i) & 255] < 0) ++i;
        while (endPadIndex > 0 && decodingTable[base64Data.charAt(endPadIndex) & 255] < 0) --endPadIndex;
        // Counts trailing '=' characters (code 61), so "TWE=" has one pad character and "TQ==" has
        // two.
        int numPadChars = base64Data.charAt(endPadIndex) == 61 ? base64Data.charAt(endPadIndex - 1) == 61 ? 2 : 1 : 0;
        int CHUNK_LENGTH = 76;
        int cleanLength = endPadIndex - i + 1;
        // If the character at index 76 is a carriage return (13), the input is taken as
        // 76-character lines ending in CR LF. Two characters are then subtracted for each full
        // 78-character line.
        int remaining = length > CHUNK_LENGTH ? (base64Data.charAt(CHUNK_LENGTH) == 13 ? cleanLength / (CHUNK_LENGTH + 2) : 0) << 1 : 0;
        // Each clean character carries 6 bits, minus one byte per pad, e.g. 4 characters with one
        // '=' give 24 >> 3 = 3, minus 1 = 2 bytes.
        int outLength = ((cleanLength - remaining) * 6 >> 3) - numPadChars;
        byte[] bytes = new byte[outLength];
        // k is the largest multiple of 3 within outLength, so the loop fills whole 3-byte groups
        // and any 1 or 2 leftover bytes come from the tail block.
        int k = outLength / 3 * 3;
        int l = 0;
        int decodedInts = 0;
        while (l < k) {
            ++i;
            int second = i + 1;
            int third = second + 1;
            int fourth = third + 1;
            int one = decodingTable[base64Data.charAt(fourth)] << 18 | decodingTable[base64Data.charAt(i)] << 12
                    | decodingTable[base64Data.charAt(second)] << 6 | decodingTable[base64Data.charAt(third)];
            bytes[l++] = (byte)(one >> 16);
            bytes[l++] = (byte)(one >> 8);
            bytes[l++] = (byte)one;
            i = fourth;
            if (remaining <= 0) continue;
            ++decodedInts;
            // After 19 groups of 4 characters (76 characters), the index skips 2 characters to
            // pass the line break.
            if (decodedInts != 19) continue;
            i += 2;
            decodedInts = 0;
        }
        if (l < outLength) {
            int characterPosition = 0;
            while (i <= endPadIndex - numPadChars) {
                // Tail characters are packed into a 24-bit value from the top down, then emitted
                // from bit 16 downward until outLength bytes are written.
                tailValue |= decodingTable[base64Data.charAt(i)] << 18 - characterPosition * 6;
                characterPosition++;
                ++i;
            }
            int a = 16;
            while (l < outLength) {
                bytes[l++] = (byte)(tailValue >> a);
                a -= 8;
            }
        }
        return bytes;
    }
    

    
    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds all of a followed by all of b.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
	
	/**
     * 加载指定width宽度的Bitmap
     */
    public static Bitmap decodeScaledBitmap(String imageFilePath, int width) {
        Bitmap bm = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Same bounds-only first pass as decodeBitmapFromIntent. The sample size below is worked
        // out from outWidth and outHeight.
        opts.inJustDecodeBounds = true;
        bm = BitmapFactory.decodeFile(imageFilePath, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;

        int be = 1;
        // An image narrower than the requested width gives null. The full-size decode made on this
        // path is recycled before returning.
        if (w < width) {
            bm = BitmapFactory.decodeFile(imageFilePath);
            if (bm != null && !bm.isRecycled())
                bm.recycle();
            return null;
        } else if (w > h && w > 720) {
            // A landscape image wider than 720 pixels is subsampled by the whole-number ratio,
            // e.g. 2000 / 720 = 2. Square images keep a sample size of 1.
            be = (int) (opts.outWidth / 720);
        } else if (w < h && h > 1280) {
            // Same rule for portrait images taller than 1280 pixels, e.g. 3000 / 1280 = 2.
            be = (int) (opts.outHeight / 1280);
        }
        // Keeps the sample size at least 1 before the second decode.
        if (be <= 0) be = 1;
        opts.inSampleSize = be;
        bm = BitmapFactory.decodeFile(imageFilePath, opts);
        return bm;
    }
    
    
    /**
     * 两个Float值是否等值
     */
    public static boolean equalsFloat(Float float1,Float float2) { 
        if (float1 == null) { 
            return float2 == null ? true : false; 
        }
        if (float2 == null) {
            return false; 
        }
        // Float.compare treats NaN as equal to NaN but tells 0.0f apart from -0.0f, unlike the ==
        // test in equalsDouble.
        if (Float.compare(float1.floatValue(),float2.floatValue()) == 0) { 
            return true; 
        }
        return false; 
    }
    
    
    /**
     * 判断指定的字符串是否是合法的括号字符串
     */
    public static boolean isValidBracketString(String str) {
        boolean result = true;
        // Empty input, or a first character other than '(', makes the result false.
        if (str.length() == 0) return false;
        int leftCount = 0;
        for (int i=0; i<str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    result = false;
                    break;
                }
            } else {
                if (ch == '(') {
                } else if (ch == ')') {
                    if (leftCount - 1 == 0 && i != str.length()-1) {
                        result = false;
                        break;
                    }
                }
            }
            leftCount++;
        }
        if (leftCount != 0) result = false;
        return result;
    }
    
    
    /**
     * 取Bitmap最下面一排像素的色值进行像素平均
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int rAll = 0, gAll = 0, bAll = 0, aAll = 0;
        int height = bitmap.getHeight()-1;
        int width = bitmap.getWidth();
        for (int x=0; x<width-1; x++) {
            int colorPixel = bitmap.getPixel(x, height);
            aAll += (colorPixel & 0xFF000000) >> 24;
            rAll += (colorPixel & 0x00FF0000) >> 16;
            gAll += (colorPixel & 0x0000FF00) >> 8;
            bAll += (colorPixel & 0x000000FF);
        }
        // Each channel total is divided by width and shifted back into its ARGB position, then the
        // four are combined with OR.
        int r = rAll/width << 16;
        int g = gAll/width << 8;
        int b = bAll/width;
        int a = aAll/width << 24;
        return (a | r | g | b);
    }
    
    
    /**
     * 十六进制字符串转换为字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        // A trailing odd character is ignored, e.g. "ABC" gives one byte 0xAB. Each pair is read
        // in base 16, so "FF" is 255, which byteValue turns into -1. A pair that is not hex throws
        // NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),16).byteValue();
        return result;
    }
    
    
    /**
     * 判断两个Double值是否等值
     */
    public static boolean equalsDouble(Double double1,Double double2) { 
        if (double1 == null) { 
            return double2 == null ? true : false; 
        }
        if (double2 == null) {
            return false; 
        }
        // Comparing with == means NaN never equals NaN, and 0.0 equals -0.0.
        if (double1.doubleValue() == double2.doubleValue()) {
            return true;
        }
        return false; 
    }
    
    
    private static boolean isAllDots(char c, String s) {
        // Null or empty input gives false. Otherwise the result is true only if every character is
        // '.'.
        if (s == null || s.length() == 0)
            return false;
        for (int i=0; i<s.length(); i++){
            if (s.charAt(i) != '.')
                return false;
        }
        return true;
    }
    
    
    
    private static byte[] xorBytes(byte[] bytes, byte[] keyBytes) {
        if (bytes == null || keyBytes == null) throw new NullPointerException("");
        // Both arrays must have the same length. Each output byte is the XOR of the bytes at that
        // position, e.g. 0x0F ^ 0xFF = 0xF0, and applying the same key twice gives back the input.
        if (bytes.length != keyBytes.length) throw new IllegalArgumentException("");
        byte[] resultBytes = new byte[bytes.length];
        for (int i=0; i<bytes.length; i++)
            resultBytes[i] = (byte) (bytes[i]^keyBytes[i]);
        return resultBytes;
    }
    
    
    /**
     * 将指定源文件移动到destDir目录下 
     */
    public static void moveFile(File srcFile, File destDir) throws IOException{
        // The destination keeps the source's file name inside destDir, and an existing file with
        // that name is written over.
        File destFile = new File(destDir, srcFile.getName());
        FileChannel inFileChannel = null, outFileChannel = null;
        try {
            outFileChannel = new FileOutputStream(destFile).getChannel();
        } catch(Throwable t){}
        try {
            inFileChannel = new FileInputStream(srcFile).getChannel();
            // The source is deleted only after transferTo has returned. If the copy throws, the
            // catch block closes both channels and the source is left in place.
            inFileChannel.transferTo(0, inFileChannel.size(), outFileChannel);
            inFileChannel.close();
            srcFile.delete();
            inFileChannel.close();
            if (outFileChannel != null) outFileChannel.close();
        } catch (Throwable t){
            // Errors from the copy are swallowed, but a failure while closing a channel in this
            // block still reaches the caller as IOException.
            if (inFileChannel != null) inFileChannel.close();
            if (outFileChannel != null) outFileChannel.close();
        } 
    }
    
    
    /**
     * 按指定宽高进行Bitmap缩放，取两个方向中较大的缩放比例
     */
    public static Bitmap scaleBitmap(Bitmap srcBitmap, float maxWidth, float maxHeight) {
        if (srcBitmap == null) return null;
        float srcWidth = (float)srcBitmap.getWidth();
        float srcHeight = (float)srcBitmap.getHeight();
        Matrix matrix = new Matrix();
        float ratio1 = maxWidth/srcWidth;
        float ratio2 = maxHeight/srcHeight;
        // Taking the larger ratio makes the result reach at least both maximum sizes, e.g. 100x50
        // with limits 200x200 gives ratios 2 and 4, so it scales by 4 to 400x200.
        float highestZoomRatio = ratio1;
        if (ratio2 > highestZoomRatio)
            highestZoomRatio = ratio2;
        matrix.postScale(highestZoomRatio, highestZoomRatio);
        Bitmap resizeBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, (int)srcWidth, (int)srcHeight, matrix, true);
        // createBitmap may hand back the source itself; only recycle it when a new bitmap was made
        if (resizeBitmap != srcBitmap && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return resizeBitmap;
    }
    
    
    /**
     * 遍历两个JSONObject对象的键名，返回新建的JSONObject
     */
    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergedJson = new JSONObject();
            JSONObject[] jsons = new JSONObject[]{json1, json2};
            for (JSONObject json : jsons) {
                // A null argument is skipped, so either JSON object may be null.
                if (json != null) {
                    Iterator<String> nameItr = json.keys();
                    while(nameItr.hasNext()) {
                        nameItr.next();
                    }
                }
            }
            return mergedJson;
        } catch (Exception e) {
            // Any exception while walking the keys gives null instead of an object.
            return null;
        }
    }
}
