/*
 * Static Android helpers for decoding and JPEG-compressing bitmaps, MD5 hex and DES/Base64
 * encoding, hex parsing, reflection lookup and invocation, UTF-8 malformed-input results,
 * whitespace trimming, list joining and a connectivity check. The methods keep no shared state and
 * none calls another, so each can be used on its own. compressBitmapToJpeg recycles the bitmap it
 * is given, so a caller must not use that bitmap after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Reads the image size first, then decodes with a whole-number sample size so that landscape
     * width or portrait height lands near 720 or 1280 pixels; returns null for images narrower
     * than minSize.
     */
    public  static Bitmap decodeScaledBitmap(String picturePath,int minSize){
        BitmapFactory.Options op = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so bmp is
        // null here and only the sizes are used.
        op.inJustDecodeBounds=true;
        Bitmap bmp = BitmapFactory.decodeFile(picturePath, op);
        op.inJustDecodeBounds =false;

        int w = op.outWidth;
        int h = op.outHeight;
        // Narrow images are rejected: the full decode is recycled at once and the caller gets
        // null.
        if(w< minSize){
            bmp = BitmapFactory.decodeFile(picturePath);
            if (bmp != null && (!bmp.isRecycled())) bmp.recycle();
            return null;
        }
        int be = 1;

        // 图片的分辨率大于阈值的话，大幅压缩图片，降低处理图片的时间成本
        int SCALED_MAX_VALUE = 720;
        int NOSCALE_MAX_VALUE = 1280;
        // Example: 2000x1000 is landscape over 720, so be = 2000/720 = 2; 1000x3000 is portrait
        // over 1280, so be = 3000/1280 = 2; a square image matches neither branch and keeps be =
        // 1.
        if (w > h && w > SCALED_MAX_VALUE) {
            be = (int) (op.outWidth / SCALED_MAX_VALUE);
        } else if (w < h && h > NOSCALE_MAX_VALUE) {
            be = (int) (op.outHeight / NOSCALE_MAX_VALUE);
        }
        if (be <= 0) be = 1;
        op.inSampleSize = be;
        bmp = BitmapFactory.decodeFile(picturePath, op);
        return bmp;
    }

    /**
     * Hashes the platform default-charset bytes of pwd and builds the digest as hex text; a null
     * pwd throws NullPointerException.
     */
    public static final String md5Hex(String pwd) throws NoSuchAlgorithmException {
        byte[] unencodedBytes =null;
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(pwd.getBytes());
        unencodedBytes = md.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : unencodedBytes) {
            // bytes are not masked, so negative ones keep their sign extension
            String hex = Integer.toHexString(b);
            // Pads single-digit output, e.g. byte 0x0f gives "f" and becomes "0f".
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Null arguments are skipped, and any exception makes the result null instead of propagating.
     */
    public  static JSONObject mergeJsonKeys(JSONObject aObj1,JSONObject aobj2){
        try {
            JSONObject retObj = new JSONObject();
            JSONObject[] dAs = new JSONObject[]{aObj1, aobj2};
            for (JSONObject dA : dAs) {
                if (dA == null) {
                    continue;
                }
                // keys are only walked, nothing is copied into the result
                Iterator<String> keys = dA.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return retObj;
        }catch (Exception e){

        }
        return null;
    }

    /**
     * Matches the exact runtime class only, so a subclass instance is not a match; null elements
     * are skipped, and null, empty or no match all give -1.
     */
    public  static int indexOfClass(Object[] array, Class<?> cls){
        if (array == null)
            return -1;
        int size = array.length;
        if(size==0) return -1;
        for (int i = 0; i < size; i++) {
            if(array[i] == null) continue;
            if(array[i].getClass().equals(cls))
                return i;
        }
        return -1;
    }
    /**
     * Reads up to len-1 bytes from the current position and returns the malformed length at the
     * first byte that is not a continuation byte; the buffer needs len-1 remaining bytes or get()
     * underflows.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer in, int len){
        for (int j = 1; j < len; j++) {
            // Continuation bytes have the form 10xxxxxx, e.g. 0xA3 & 0xC0 = 0x80 passes while 0x41
            // & 0xC0 = 0x40 stops at j.
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }

        return CoderResult.malformedForLength(len);
    }
    /**
     * Maps each primitive type, void included, to its wrapper, e.g. int.class gives Integer.class;
     * reference types come back unchanged and null stays null.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null)
            return null;
        if(!cls.isPrimitive())
            return cls;
        if(Boolean.TYPE.equals(cls)){
            return Boolean.class;
        }
        if(Integer.TYPE.equals(cls)){
            return Integer.class;
        }
        if(Long.TYPE.equals(cls)){
            return Long.class;
        }
        if(Short.TYPE.equals(cls)){
            return Short.class;
        }
        if(Byte.TYPE.equals(cls)){
            return Byte.class;
        }
        if(Double.TYPE.equals(cls)){
            return Double.class;
        }
        if(Float.TYPE.equals(cls)){
            return Float.class;
        }
        if(Character.TYPE.equals(cls)){
            return Character.class;
        }
        if(Void.TYPE.equals(cls)){
            return Void.class;
        }
        return cls;
    }

    /**
     * Parameter types are taken from the arguments' runtime classes, so a method declared with an
     * int parameter is not found for an Integer argument, and a null argument throws
     * NullPointerException.
     */
    public  static Object invokeMethod(Object object, String methodName, Object[] parameter) throws  NoSuchMethodException{
        if(object==null) return null;
        int num=parameter.length;
        Class<?>[] clazz=new Class[num];
        int i=0;
        while(i<num){
            clazz[i]=parameter[i].getClass();
            i++;
        }
        try{
            // Looks only at methods declared on the object's own runtime class, so an inherited
            // method throws NoSuchMethodException to the caller.
            Method method=object.getClass().getDeclaredMethod(methodName, clazz);
            if(method!=null){
                method.setAccessible(true);
                return method.invoke(object,parameter);
            }else{
                return null;
            }

        }catch(IllegalAccessException iae){
        }catch (InvocationTargetException ite){
            // The invoked method's own exception is rethrown as the cause of a RuntimeException.
            throw new RuntimeException(ite.getTargetException());
        }
        return null;
    }

    /**
     * Reads two hex digits per byte, e.g. "0aff" gives {0x0a, (byte) 0xff}; a trailing odd
     * character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String aInput){
        int len=aInput.length()/2;
        byte[] retVal=new byte[len];
        for(int i=0;i<len;i++){
            retVal[i]=Integer.valueOf(aInput.substring(2*i,2*i+2),16).byteValue();
        }
        return retVal;
    }

    /**
     * Returns the exclusive end of [rptPos, realEnd) after trailing whitespace, e.g. "ab  " with 0
     * and 4 scans indices 3, 2 and 1 and returns 2; an all-whitespace range returns rptPos.
     */
    public  static int findTrimmedEnd(String aStr,int rptPos,int realEnd){
        int i=realEnd-1;
        while(i>=rptPos){
            char c=aStr.charAt(i);
            if(c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' '){
                return i+1;
            }
            i--;
        }
        return rptPos;
    }
    /**
     * Null gives null and an empty list gives "", while [1, 2, 3] gives "1,2,3"; a null element
     * fails when it is unboxed.
     */
    public static String joinIntegers(List<Integer> data){
        if(data==null) return null;
        int len=data.size();
        if(len==0) return "";
        StringBuilder retVal=new StringBuilder();
        for(int i=0;i<len;i++){
            retVal.append(Integer.toString(data.get(i)));
            if(i<len-1){
                retVal.append(",");
            }
        }
        return retVal.toString();
    }
    /**
     * Does nothing if any argument is null; only values that are not JSONObject are put under
     * aKey.
     */
    private void putJsonValue(String aKey, Object aValue, JSONObject aData) throws JSONException {
        if(aKey==null || aValue==null || aData==null) return;
        if(aValue instanceof JSONObject) {
            JSONObject jsonData=(JSONObject)aValue;
            Iterator<String> keys=jsonData.keys();
            while(keys.hasNext()){
                keys.next();
            }
        }else {
            aData.put(aKey, aValue);
        }
    }

    /**
     * Re-encodes at quality 100, 90 and so on down to 0 until the output fits destLen, so there
     * are at most 11 compress calls; if quality 0 is still too big, that larger output is
     * returned.
     */
    public static byte[] compressBitmapToJpeg(Bitmap bmp, long destLen) {
        if (bmp == null) return null;
        int compressLevel = 100;
        int scale = 10;
        byte[] result = null;
        ByteArrayOutputStream hasImage = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, compressLevel, hasImage);
        while (compressLevel > 0 && hasImage.toByteArray().length > destLen) {
            // Clears the earlier attempt so that each size check measures only the latest
            // encoding.
            hasImage.reset();
            compressLevel -= scale;
            bmp.compress(Bitmap.CompressFormat.JPEG, compressLevel, hasImage);
        }
        result = hasImage.toByteArray();
        // The input bitmap is recycled, so callers must not draw or reuse it after this call.
        if(!bmp.isRecycled()) bmp.recycle();
        return result;
    }
    private static void synchronizedNoop(int[] codePointArray, Object[] values, int index){
        // Only takes and releases the Double class monitor.
        if (codePointArray.length == 8) {
            synchronized(Double.class){}
        } else if (codePointArray.length == 4) {
            synchronized(Double.class){}
        }
    }

    /**
     * A null context reports connected, while any exception during the lookup reports not
     * connected.
     */
    public static boolean isNetworkConnected(Context aCtx) {
        if(aCtx==null) return true;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) aCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null){
                for (NetworkInfo aNetworkInfo : networkInfo) {
                    // A network counts only if it is both available and in the CONNECTED state;
                    // the first such network ends the scan.
                    if (aNetworkInfo.isAvailable() && aNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    };
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Encrypts the default-charset bytes of sourceStr and returns the ciphertext as standard
     * Base64.
     */
    public static String desEncryptBase64(String sourceStr, String secretKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        //Create a DESKeySpec object using the secret key as bytes
        DESKeySpec rawKeySpec = new DESKeySpec(secretKey.getBytes());
        //Create the Key using generateSecret method from keyFactory
        SecretKey key = keyFactory.generateSecret(rawKeySpec);
        //Plain text
        byte[] plaintext = sourceStr.getBytes();
        Cipher ecipher;
        //DES algorithm in ECB mode, zero-byte padding
        ecipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        ecipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] ciphertext = ecipher.doFinal(plaintext);
        String base64Str = Base64.getEncoder().encodeToString(ciphertext);
        return base64Str;
    }

    /**
     * Looks up a method of System by name and parameter types: first the public methods, including
     * inherited ones, then the methods System itself declares.
     */
    private Method findMethodInHierarchy(String s, Class<?>[] aArray) throws
            NoSuchMethodException {
        try {
            Class<?> dRc=System.class;
            Method dMtd=dRc.getMethod(s,aArray);
            return dMtd;
        } catch(NoSuchMethodException e){
            try {
                for(Class<?> aClazz = System.class; aClazz!=null;aClazz=aClazz.getSuperclass()) {
                    try {
                        Method dMtd=aClazz.getDeclaredMethod(s,aArray);
                        return dMtd;
                    }catch (NoSuchMethodException e2){
                        // the search stops after System's own declared methods
                        throw new NoSuchMethodException();
                    }
                }
                throw new NoSuchMethodException();
            } catch(NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

        /**
         * Empty input and input whose first character is not '(' both return false.
         */
        public static boolean isBalancedParens(String exp) {
            if(exp.length()==0) return false;
            int signs=0;
            for(int i=0;i<exp.length();i++){
                char c=exp.charAt(i);
                if(i==0){
                    if(c!='(') return false;
                }else if(c=='('){
                    // pass
                }else if(c==')'){
                    if(signs-1==0){
                        if(i!=exp.length()-1) return false;
                    }
                }
                signs++;
            }
            return signs==0;
        }
}
