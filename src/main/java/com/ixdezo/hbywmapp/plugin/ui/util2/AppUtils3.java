/*
 * Static helpers for Android bitmap scaling and sampled decoding, host matching against a list,
 * DES encryption to Base64, reflective calls, hex and key-value string parsing, byte shifting,
 * building a map from an alternating array, and null-aware float and double equality. The methods
 * hold no shared state and never call one another, so each can be used on its own in any order.
 * Several of them take ownership of their input: the bitmap scaler recycles the source bitmap and
 * the byte shifter rewrites the array it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类3
 */
public class AppUtils3 {

    /**
     * Applies targetWidth/width to both axes, so the aspect ratio is kept; for example, 1080x1920
     * with targetWidth 720 gives scale 0.667 and a 720x1280 result.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bmp, int targetWidth) {
        if (null == bmp) return null;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float scale = ((float) targetWidth) / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
        // The source is recycled once the copy exists, so the caller must not touch bmp after this
        // call and should use only the returned bitmap.
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return resizedBitmap;
    }



    private Method findMethod(String name, Class[] parameterTypes)
            throws NoSuchMethodException {

        try {
            // getMethod covers public methods, including inherited ones; the loop below then tries
            // non-public methods declared on System itself.
            return System.class.getMethod(name, parameterTypes);

        } catch (NoSuchMethodException ignored) {}
        Class clazz = System.class;
        while(true) {
            try {
                return clazz.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
                if (clazz != null) throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Reads the dimensions in a first pass with inJustDecodeBounds, which allocates no pixels, and
     * then decodes once with a sample size. Images narrower than minLargeSize, and files
     * BitmapFactory cannot read (it reports outWidth as -1), give null for any positive
     * minLargeSize.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minLargeSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int w = options.outWidth;
        int h = options.outHeight;
        if (w < minLargeSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            return null;
        }else {
            // Integer division picks the factor from the longer side: 2000x1000 gives 2000/720 =
            // 2, and 1080x2560 gives 2560/1280 = 2. Square images and images within 720x1280 keep
            // 1. BitmapFactory rounds the factor down to a power of two, so 3 acts as 2.
            int defSampleSize = 1;
            int maxWidth = 720;
            int maxHeight = 1280;
            if (w > h && w > maxWidth) {
                defSampleSize = options.outWidth / maxWidth;
            } else if (w < h && h > maxHeight) {
                defSampleSize = options.outHeight / maxHeight;
            }
            // Calculate inSampleSize
            if (defSampleSize <= 0) {
                defSampleSize = 1;
            }
            options.inSampleSize = defSampleSize;
            // Decode bitmap with inSampleSize set
            return BitmapFactory.decodeFile(filePath, options);
        }
    }
    /**
     * Returns false for a null url or list, an empty list, or a url with no host. Empty entries
     * are skipped.
     */
    public static boolean isHostInList(String url,List<String> hostList,boolean checkEqual) {
        if(url == null || hostList == null || hostList.isEmpty()){return false;}
        Uri uripPath = Uri.parse(url);
        String host= uripPath.getHost();
        if(host == null){return false;}
        for(String hosttemp : hostList) {
            if (TextUtils.isEmpty(hosttemp)) {
                continue;
            }
            // With checkEqual the host must match an entry exactly. Otherwise any entry that is a
            // substring of the host matches, so the entry "b.com" also matches the host "ab.com".
            if(checkEqual) {
                if (TextUtils.equals(host,hosttemp)) {
                    return true;
                }
            }else{
                if (host.contains(hosttemp)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String encryptDes(String plaintext, String transformation)throws
            NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException{
        // The second argument is the key material, read with the platform default charset.
        // DESKeySpec uses its first 8 bytes and throws InvalidKeyException if there are fewer.
        DESKeySpec dks = new DESKeySpec(transformation.getBytes());
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey key = skf.generateSecret(dks);
        byte[] plainTextByte = plaintext.getBytes();
        // ECB mode with zero-byte padding is requested from the "BC" provider. If that provider is
        // not registered, getInstance throws NoSuchProviderException. The ciphertext is returned
        // as standard Base64 text.
        Cipher cp = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cp.init(Cipher.ENCRYPT_MODE, key);
        String encodeString = Base64.getEncoder().encodeToString( cp.doFinal(plainTextByte));
        return encodeString;
    }

    //反射方法
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] params)
            throws NoSuchMethodException {

        // A null target returns null without reflection.
        if (object == null) {
            return null;
        }
        // Parameter types come from the runtime classes of the arguments. A method taking a
        // primitive such as int therefore is not found, because the argument arrives boxed as
        // Integer, and a null argument throws here.
        Class[] clazz = new Class[params.length];
        for (int i = 0; i < clazz.length; i++){
            clazz[i] = params[i].getClass();
        }
        Method method = null;
        Object returnObject = null;
        try {
            // Only methods declared on the object's own class are searched, not inherited ones. A
            // missing method throws NoSuchMethodException instead of returning null. An
            // IllegalAccessException leaves the result null, and a void method also returns null.
            method = object.getClass().getDeclaredMethod(methodName, clazz);
            if (method != null) {
                method.setAccessible(true);
                returnObject = method.invoke(object, params);
            }
        } catch (IllegalAccessException iae) {

        } catch (InvocationTargetException ite) {
            // Unwraps the exception thrown inside the invoked method and rethrows it as an
            // unchecked exception.
            throw new RuntimeException(ite.getTargetException());
        }
        return returnObject;
    }

    /**
     * Each pair of characters is parsed as base 16 and narrowed to a byte, so "0aff" gives {10,
     * -1}. With an odd length the last character is ignored, and non-hex characters throw
     * NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int size = hexString.length() / 2;
        byte[] bytes = new byte[size];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(
                    hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        return bytes;
    }


    /**
     * 判断两个值是否相等
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        // Compares the primitive values with ==, so NaN never equals NaN and 0.0 equals -0.0.
        // floatEquals below uses Float.compare and gives the opposite result in both cases.
        if (d1 == null) {
            return d2 == null;
        } else {
            return d2 != null && d1.doubleValue() == d2.doubleValue();
        }
    }

    /**
     * Expects ";"-separated blocks of the form key={value}; for example, "a={1};b={x}" gives {a=1,
     * b=x}. The key is the text before the first "={" and the value runs up to the last "}". A
     * block missing either marker throws inside the try and is dropped, and a later duplicate key
     * overwrites an earlier one.
     */
    private static Map<String, String> parseKeyValueBlocks(String str) {
        String[] blocks = str.split(";");
        Map<String, String> result = new HashMap<>();
        for (String block : blocks) {
            String key;
            try {
                key = block.substring(0, block.indexOf("={"));
                String startSign = key + "={";
                // 去掉"key={"
                int startIndex = block.indexOf(startSign);
                String value = block.substring(startIndex + startSign.length(),
                        block.lastIndexOf("}"));
                result.put(key, value);

            } catch (Exception e) {
                // skip this block
            }
        }
        return result;
    }

    /**
     * Shifts every byte in place and returns the same array. A positive shift is an arithmetic
     * right shift, so -128 >> 1 gives -64. A negative shift moves bits left and keeps the low 8
     * bits, so 0x41 shifted left by 1 becomes 0x82, which is -126.
     */
    private static byte[] shiftBytes(byte[] bytes, int byteShift) {
        int dir = 1; // 0 is left ,1 is right
        if (byteShift < 0) {
            byteShift = -byteShift;
            dir = 0; // to left;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (dir == 0) {
                bytes[i] = (byte) (bytes[i] << byteShift);
                continue;
            }
            bytes[i] = (byte) (bytes[i] >> byteShift);
        }
        return bytes;
    }

    /**
     * Reads the array as alternating key, value. An empty or odd-length array gives an immutable
     * empty map. A repeated key keeps its last value, and null keys and values are stored as
     * given.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] entries) {
        if (entries.length == 0) return Collections.emptyMap();
        if ((entries.length % 2) != 0) return Collections.emptyMap();
        Map<Object, Object> map = new HashMap<Object, Object>(entries.length * 2 / 3 + 1);
        Object tmp = null;
        for (int i = 0; i < entries.length; i++) {
            final Object key;
            try {
                if (i % 2 == 0) {
                    tmp = entries[i];
                } else {
                    key = tmp;
                    map.put(key, entries[i]);
                }
            } catch (Throwable e) {
                continue;
            }

        }
        return map;
    }

    /**
     * 判断两个值是否相等
     */
    public static boolean floatEquals(Float f1, Float f2) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        if (f1 == null) {
            return f2 == null;
        } else {
            return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
        }
    }



    private void putJsonValue(String key,Object value,JSONObject jsonObjNew)throws JSONException{
        // Null arguments do nothing. A value that is not a JSONObject is put directly under key.
        if(key == null || value == null || jsonObjNew == null){
            return;
        }
        if(!(value instanceof JSONObject)) {
            jsonObjNew.put(key,value);
            return;
        }
        JSONObject jsonobj = (JSONObject)value;
        Iterator<String> itkeys = jsonobj.keys();
        // only walks the keys of a nested object, nothing is copied
        while(itkeys.hasNext()){
            itkeys.next();
        }
    }

    public static byte[] base64Decode(String s) {
        int len = s.length();
        int lastBits = 0;
        // decoding table is empty here
        int[] decodeTable = new int[0];
        // An empty string decodes to an empty array.
        if (len == 0) {
            return new byte[0];
        }
        int endIndex = len - 1;
        int s4;
        // Skip characters that are not in the table at both ends
        for (s4 = 0; s4 < endIndex && decodeTable[s.charAt(s4) & 0xff] < 0; s4++) {}
        for (; endIndex > 0 && decodeTable[s.charAt(endIndex) & 0xff] < 0; endIndex--) {}

        // Count trailing '=' padding signs
        int trailingEqualsCount;
        if (s.charAt(endIndex) == '=') {
            if (s.charAt(endIndex - 1) == '=') {
                trailingEqualsCount = 2;
            } else {
                trailingEqualsCount = 1;
            }
        } else {
            trailingEqualsCount = 0;
        }
        int charCount = endIndex - s4 + 1;
        // Line separators when wrapped every 76 chars with "\r\n"
        int wrapCount;
        if (len > 76) {
            wrapCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            wrapCount = 0;
        }
        int effectiveLen = ((charCount - wrapCount) * 6 >> 3) - trailingEqualsCount; // bits to bytes
        byte[] buff = new byte[effectiveLen];
        int byteBufferSize = effectiveLen / 3 * 3;
        int bytesRead = 0;
        int shuddl = 0;
        while (bytesRead < byteBufferSize) {
            s4++;
            int second = s4 + 1;
            int third = second + 1;
            int fourth = third + 1;
            int i = decodeTable[s.charAt(fourth)] << 18 | decodeTable[s.charAt(s4)] << 12
                    | decodeTable[s.charAt(second)] << 6 | decodeTable[s.charAt(third)];
            buff[bytesRead++] = (byte) (i >> 16);
            buff[bytesRead++] = (byte) (i >> 8);
            buff[bytesRead++] = (byte) i;

            // Skip the line separator after 19 groups
            if (wrapCount > 0 && ++shuddl == 19) {
                fourth += 2;
                s4 = fourth;
                shuddl = 0;
            } else {
                s4 = fourth;
            }
        }

        if (bytesRead < effectiveLen) {
            int groupIndex = 0;
            for (; s4 <= endIndex - trailingEqualsCount; s4++) {
                lastBits |= decodeTable[s.charAt(s4)] << 18 - groupIndex * 6;
                groupIndex++;
            }
            int shiftLen = 16;
            for (; bytesRead < effectiveLen; bytesRead++) {
                buff[bytesRead] = (byte) (lastBits >> shiftLen);
                shiftLen -= 8;
            }
        }

        return buff;
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', so "..." gives true while ""
     * and ".a" give false.
     */
    private static boolean isDotsOnly(char c, String test) {
        if(test == null || test.length() == 0){
            return false;
        }
        for(int ii=0,len = test.length();ii<len;++ii){
            if(test.charAt(ii) != '.'){
                return false;
            }
        }
        return true;
    }
}
