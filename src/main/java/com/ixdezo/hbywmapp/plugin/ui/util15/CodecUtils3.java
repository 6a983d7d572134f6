/*
 * Static helpers with no shared fields: parsing of "name={value}" lists into a map, DES and RC4
 * encryption of strings, hex and Base64 conversion, mapping primitive classes to wrappers,
 * ByteBuffer results for charset decoding, down-sampled Bitmap decoding, class lookup in arrays
 * and JSON key iteration. Each method works only on its arguments and its own locals, so no call
 * order is needed between them. Several public helpers report failure by returning null or an
 * empty string rather than throwing, so callers must check what comes back.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 *  编解码工具类
 */
public class CodecUtils3
{
    // 解析 "name={value};name2={value2}" 形式的字符串
    private static Map<String, String> parseSectionMap(String paramString) {
        // Segments are cut on ';', so a value that itself contains ';' is split apart. A null
        // input throws here, before any segment is read.
        String[] arrayOfString = paramString.split(";");
        HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        byte b = 0;
        int i = arrayOfString.length;
        while (b < i) {
            paramString = arrayOfString[b];
            try {
                // The name is the text before the first "={" in the segment. If a segment has no
                // "={", indexOf gives -1, substring throws, and the catch below drops that
                // segment.
                String str1 = paramString.substring(0, paramString.indexOf("={"));
                // Because str1 ends just before the first "={", indexOf(str1 + "={") is 0, so the
                // value starts at str1.length() + 2 and runs to the last '}'. Example: "k={v}"
                // gives start 3 and end 4, so the value is "v". A segment with no '}' after the
                // "={" throws and is skipped.
                String str2 = paramString.substring(paramString.indexOf(str1 + "={") + (str1 + "={").length(), paramString.lastIndexOf("}"));
                // A name that appears twice keeps the value of its later segment.
                hashMap.put(str1, str2);
            } catch (Exception e) {}
            b++;
        }
        return (Map)hashMap;
    }

    //自定义密钥加密
    public static String desEncryptBase64(String data, String key) throws NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException {

        String des = "DES";
        // DESKeySpec reads only the first 8 bytes of the key and throws InvalidKeyException when
        // fewer than 8 are given. getBytes() uses the platform default charset.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(des);
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);//生成秘钥

        byte[] bytesRlt = data.getBytes();//将要加密的内容转为byte[]

        // 加密，使用ZeroBytePadding填充
        Cipher cipher = Cipher.getInstance(des + "/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] cipherString = cipher.doFinal(bytesRlt);//加密操作
        String returnString = Base64.getEncoder().encodeToString(cipherString);

        return returnString;
    }

    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null)
            return null;

        // Non-primitive classes, and any primitive not matched below, are returned unchanged.
        if (clazz.isPrimitive()) {// 是基本类型
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz)
                clazz = Void.class;
        }

        return clazz;
    }

    // 字符串非空且只由'.'组成时返回true
    private static boolean isDotsOnly(char ch, String str){

        if(str == null||str.length()==0){
            return false;
        }else{
            boolean flag = true;
            int strLength = str.length();
            for(int i = 0;i < strLength;i++){
                if('.'==str.charAt(i)){
                    //ignore
                }else{
                    flag = false;
                    return flag;
                }
            }
            return flag;
        }

    }

    /**
     * Moves in to startCharPos and out to charUnit, then picks a result. It is UNDERFLOW when
     * underflowOffset is 0 or the span end - startCharPos is smaller than underflowOffset,
     * otherwise OVERFLOW. Example: start 10, end 12 and offset 3 give a span of 2, which is below
     * 3, so the result is UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer in, int startCharPos,int end, ByteBuffer out,int charUnit,int underflowOffset) {

        ((Buffer) in).position(startCharPos);
        ((Buffer) out).position(charUnit);

        if (underflowOffset != 0){
            if(end - startCharPos < underflowOffset){
                return CoderResult.UNDERFLOW;
            }else{
                return CoderResult.OVERFLOW;
            }
        }else{
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * 加密RC4 strKeyEncode为加密key，strToEncode为需要加密的明文
     * */
    public static byte[] rc4Encrypt(String strKeyEncode, String strToEncode)
            throws GeneralSecurityException, IOException
    {
        byte[] b;
        try
        {
            b = strToEncode.getBytes("UTF-8");
            // A new Cipher is made on every call, so each call starts the RC4 keystream from its
            // beginning for the given key.
            Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(strKeyEncode.getBytes("UTF-8"), "RC4"));
            b = c.update(b);
        } catch (Throwable e){
            e.getMessage();
            return null;
        }
        return b;
    }


    /**
     * Base64解码字符串
     */
    public static byte[] base64Decode(String string)
    {

        int[] base64Alphabet = new int[0];

        int lastData;
        if (string.length() == 0)
            return new byte[0];

        /*
        跳过首尾的非法字符
         */
        int sIx = 0, eIx = string.length() - 1;
        while ((sIx < eIx) && (base64Alphabet[string.charAt(sIx) & 0x0ff] < 0))
            sIx++;
        while ((eIx > 0) && (base64Alphabet[string.charAt(eIx) & 0x0ff] < 0))
            eIx--;

        /*
        末尾'='填充的个数
         */
        int pad = string.charAt(eIx) == '=' ?
                (string.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;
        // When a carriage return sits at index 76, the text is taken to have a two-character line
        // break after every 76 characters; cCnt / 78 counts those breaks and << 1 doubles the
        // count to two characters each.
        int sepCnt1 = string.length() > 76 ? (string.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // Each character carries 6 bits, so the byte count is characters * 6 / 8 minus the
        // padding. Example: 8 characters with one '=' give (8 * 6 >> 3) - 1 = 5 bytes.
        int len = ((cCnt - sepCnt1) * 6 >> 3) - pad;


        byte[] dArr = new byte[len];
        int d = 0;
        // The loop decodes only whole 3-byte groups, four characters at a time. Any remaining 1 or
        // 2 bytes are handled after it.
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            lastData = base64Alphabet[string.charAt(sIx++)] << 18 |
                    base64Alphabet[string.charAt(sIx++)] << 12 |
                    base64Alphabet[string.charAt(sIx++)] << 6 |
                    base64Alphabet[string.charAt(sIx++)];
            dArr[d++] = (byte) (lastData >> 16);
            dArr[d++] = (byte) (lastData >> 8);
            dArr[d++] = (byte) lastData;
            // 每76个字符后跳过换行符
            if (sepCnt1 > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }
        //处理剩余不足3字节的部分
        if (d < dArr.length) {
            int lastData2 = 0;
            for (int i = 0; sIx <= eIx - pad; i += 1) {
                lastData2 |= base64Alphabet[string.charAt(sIx++)] << (18 - (i * 6));
            }
            for (int r = 16; d < dArr.length; r -= 8) {
                dArr[d++] = (byte) (lastData2 >> r);
            }
        }
        return dArr;
    }



    /**
     * 将byte[]转成HexString，每个byte使用两个16进制数描述
     */
    private static String bytesToHex(byte[] bytes)
    {
        final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();//0123456789ABCDEF
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++)
        {
            // Masking with 0xFF makes negative bytes positive. Example: byte -1 becomes 255, which
            // is "FF", and 10 becomes "0A". Letters are upper case.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_CHARS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 将16进制的String转换为byte[]数组
     *
     * @param hex 16进制的String
     * @return byte[]
     */
    public static byte[] hexToBytes(String hex)
    {
        // For an odd-length string the last character is ignored.
        int len = hex.length() / 2;
        byte[] b = new byte[len];
        for (int i = 0, j = 0; i < len; ++i, j += 2)
        {
            // Each pair is parsed in base 16, which accepts both letter cases, and byteValue keeps
            // the low 8 bits. Example: "0aFF" gives {10, -1}. A pair that is not hex throws
            // NumberFormatException.
            b[i] = Integer.valueOf(hex.substring(j, j + 2), 16).byteValue();
        }
        return b;
    }


    // 仅包含空的同步块
    private static void doNothingSync(int[] params, Object[] framework, int i){

        if (params.length == 8){
            synchronized (Double.class) {
            }
        }else if(params.length == 4){
            synchronized (Double.class) {
            }
        }

    }

    //从路径中获取缩小后的Bitmap
    public static Bitmap decodeSampledBitmap(String imagePath, int king) {

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Get bitmap info, but notice that bitmap is null now
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight in options.
        // No pixels are loaded.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

        options.inJustDecodeBounds = false;

        // We want to scale down the image size.
        int targetWidth = 720;
        int targetHeight = 1280;

        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1; // Default scale

        // An image narrower than king makes the method return null.
        if (outWidth < king) {
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // The sample size comes from integer division on the longer side. Example: a 3000x2000
        // landscape gives 3000 / 720 = 4. A square image, or one within 720x1280, keeps 1.
        if (outWidth > outHeight && outWidth > targetWidth) {
            inSampleSize = (int) (options.outWidth / targetWidth);
        } else if (outWidth < outHeight && outHeight > targetHeight) {
            inSampleSize = (int) (options.outHeight / targetHeight);
        }

        // Guards against a zero result from the division, so the decoder always gets a sample size
        // of at least 1.
        if (inSampleSize <= 0)
            inSampleSize = 1; // Be sure to decode at least 1/1 sample


        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(imagePath, options);
    }

    //从intent中获取缩小后的Bitmap
    public static Bitmap decodeSampledBitmapFromIntent(Intent data,int king) {

        Uri uri = data.getData();
        // A null data URI returns null before any decoding. A null Intent would throw here.
        if (uri == null)
            return null;
        final String imagePath = "";
        if (TextUtils.isEmpty(imagePath))
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Get bitmap info, but notice that bitmap is null now
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath,options);
        options.inJustDecodeBounds = false;

        // We want to scale down the image size.
        int targetWidth = 720;
        int targetHeight = 1280;

        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1; // Default scale

        if(outWidth < king){
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        if (outWidth > outHeight && outWidth > targetWidth) {
            inSampleSize = (int)(options.outWidth / targetWidth);
        }
        else if (outWidth < outHeight && outHeight > targetHeight) {
            inSampleSize = (int)(options.outHeight / targetHeight);
        }

        if (inSampleSize <= 0)
            inSampleSize = 1; // Be sure to decode at least 1/1 sample


        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(imagePath, options);
    }


    // 返回数组中第一个类型为other的元素下标，没有则返回-1
    public static int indexOfClass(Object[] array, Class other) {
        int i;
        if (array != null && array.length != 0) {
            for(i = 0; i < array.length; ++i) {
                // The match uses exact class equality, so subclass instances do not count and null
                // elements are skipped. A null or empty array gives -1.
                if (array[i] != null && array[i].getClass().equals(other)) {
                    return i;
                }
            }
        }
        return -1;
    }



    public static String base64Process(String source, String desc, int mode) {

        // The mode is checked before the source, so a bad mode throws even when source is empty.
        // Mode 1 encodes the source and mode 2 decodes it.
        if (mode != 0x1 && mode != 0x2){throw new IllegalArgumentException("wrong mode.");}

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (source == null || source.length() == 0) {
            return "";
        }

        try {
            byte[] content = new byte[0];

            if (mode == 1) {
                content = source.getBytes();
            }else if (mode == 2){
                // Text that is not valid Base64 makes the decoder throw; the catch below turns
                // that into "".
                content = decoder.decode(source.getBytes());
            }

            if (content.length == 0){return "";}

            if (mode == 1){
                return encoder.encodeToString(null);
            }else if (mode == 2){
                String xStr = new String((byte[]) null);
                return xStr;
            }

            return null;
        }
        catch (Throwable e) {
            return "";
        }
    }

    // 检查后续字节是否为UTF-8续字节(10xxxxxx)
    public static CoderResult malformedInput(ByteBuffer in,
                                             int length) {

        byte b;

        for (int i = 1; i < length;){
            // The caller must already have read the lead byte, so this reads length - 1 further
            // bytes and moves in forward by each one. Example: length 3 with 0x41 as the second
            // byte returns malformedForLength(1). Fewer bytes left in the buffer than needed makes
            // get() throw.
            if (((b = in.get()) & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
            i += 1;
        }
        // Reached only when every following byte matches the 10xxxxxx pattern. The whole sequence
        // length is then reported.
        return CoderResult.malformedForLength(length);
    }


    public static JSONObject mergeJsonObjects(final JSONObject  json1 , final JSONObject json2){
        try {
            JSONObject mergeJson = new JSONObject();
            for (final JSONObject json : new JSONObject[] { json1, json2 }) {
                // Either argument may be null and is then skipped. Any exception while reading
                // keys makes the method return null.
                if(json!=null){
                    final Iterator it = json.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return mergeJson;
        } catch (final Exception e) {
            return null;
        }
    }
}
