/*
 * Gathers unrelated helpers for parsing name={content} text, placeholder lists, hex and MD5
 * strings, DES encryption with Base64 output, JSON, bitmap scaling, buffer checks and reflection.
 * The class has no fields and no method calls another, so there is no shared state and no required
 * call order. Several helpers turn bad input into a fallback such as null, a default value or a
 * skipped entry instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

public class CryptoUtils2 {

    /**
     * Splits on ';' and maps each name to the text between its "={" and the block's last '}', so
     * "a={1};b={x}" gives {a=1, b=x}. A ';' inside braces still splits the block, and a repeated
     * name keeps the later content.
     */
    private static Map<String, String> parseKeyValueBlocks(String testString){

        String[] modelArray = testString.split(";");

        Map<String, String> map = new HashMap<>();

        for(String model : modelArray){
            try {
                // A block with no "={" or no '}' makes substring throw, and the catch drops only
                // that block, so "junk;a={1}" still yields {a=1}.
                String modelName = model.substring(0, model.indexOf("={"));
                String content = model.substring(model.indexOf(modelName + "={") + (modelName + "={").length(), model.lastIndexOf("}"));
                map.put(modelName, content);
            }catch (Exception ignore){

            }
        }

        return map;
    }

    /**
     * count 3 appends "?,?,?" with no trailing comma; zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
       	for (int i = 0; i < count; i++) {
			sb.append("?");
			if (i < count - 1) {
				sb.append(",");
			}
		}
	}

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, after masking to 0–255, so
     * {0x0F, (byte) 0xA0} gives "0FA0" and an empty array gives "".
     */
    private static String toHexString(byte[] b) {

        String rtn = "";
        char hexChars[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                '\u0041', '\u0042', '\u0043', '\u0044', '\u0045', '\u0046' };
        char[] buf = new char[b.length * 2];
        int k;
        for (int j = 0; j < b.length; ++j) {
            k = b[j] & 0xFF;
            buf[j * 2] = hexChars[k >>> 4];
            buf[j * 2 + 1] = hexChars[k & 0x0F];
        }
        rtn = new String(buf);

        return rtn;

    }

    /**
     * One string is always consumed from the parcel; null, empty and malformed JSON all return
     * null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static final String md5(String v) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(v.getBytes());
        byte[] m = md.digest();
        StringBuilder hex = new StringBuilder();
        for (byte b : m) {
            final String s = Integer.toHexString((int)b & 0xFF);
            // Integer.toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to
            // "0a", keeping the digest at 32 lowercase hex characters.
            hex.append(s.length() == 1 ? "0" + s : s);
        }
        return hex.toString();
    }

    /**
     * Only java.lang.System is searched, whatever the instance: public methods including inherited
     * ones first, then methods of any access declared on System itself.
     */
    private Method findMethod(String methodName, Class[] cls) throws NoSuchMethodException {
        Class packetClass = System.class;
        try {
            //优先获取public方法
            return packetClass.getMethod(methodName, cls);
        } catch (NoSuchMethodException e) {
            try {
                //获取自身声明的方法，可以是非public
                return packetClass.getDeclaredMethod(methodName, cls);
            } catch (NoSuchMethodException e1) {
                // superclasses are not searched
                throw new NoSuchMethodException();
            }
        }
    }

    public static boolean objectsEqual(final Object o1, final Object o2) {
        if (o1 == null) {return o2 == null;}
        return o1.equals(o2);
    }

    public double parseFractionOr(String s, double defaultValue) {
		s = toString();
        if (s == null) return defaultValue;
        final double value1, value2;
        try {
            // The text is split at its first '/', so "3/4" gives 0.75, while "1/2/3" (right side
            // "2/3"), text with no '/', or a zero denominator return the default.
            int split = s.indexOf("/");
            if (split == -1) return defaultValue;
            String a=s.substring(0, split);
            String b=s.substring(split + 1);
            value1 = Double.parseDouble(a);
            value2 = Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        if (value2 == 0) return defaultValue;
        return value1 / value2;
    }

    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second)
    {
        try{
            JSONObject merged = new JSONObject();
            JSONObject[] jsonObjects = { first, second };
            for( JSONObject json : jsonObjects ){
                if(json != null) {
                    Iterator<String> it = json.keys();
                    // keys are only walked; nothing is copied into the result
                    while(it.hasNext()){
                        it.next();
                    }
                }
            }
            return merged;
        }catch(Exception e){
            return null;
        }

    }

    /**
     * Bytes are changed in place and the same array returned. Each byte widens to int first, so a
     * right shift copies the sign bit ((byte) 0x80 >> 1 is 0xC0) and a left shift drops high bits
     * ((byte) 0x81 << 1 is 0x02).
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) bytes[i] <<= -shift;
            else bytes[i] >>= shift;
        }
        return bytes;
    }

    public static Bitmap scaleBitmapWidth(Bitmap bitmap, int width) {
        if (bitmap == null) return null;
        int ow = bitmap.getWidth();
        int oh = bitmap.getHeight();
        int nw = width;
        // One ratio scales both axes, keeping the aspect ratio: 200x100 with width 100 gives scale
        // 0.5 and a 100x50 result. The source is recycled afterwards, so callers must not use it
        // again.
        float scale = ((float) nw) / ow;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, ow, oh, matrix,
                true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Encrypts the default-charset bytes of code with single DES in ECB mode; the charset argument
     * is the key material, and DESKeySpec throws InvalidKeyException if it has fewer than 8 bytes.
     */
    public static String desEncryptBase64(String code, String charset)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        byte[] cipherText = code.getBytes();
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec keySpec = new DESKeySpec(charset.getBytes());
        SecretKey key = keyFactory.generateSecret(keySpec);
        String cipherModeName = "DES/ECB/ZeroBytePadding";
        // ZeroBytePadding comes from the Bouncy Castle provider "BC", so NoSuchProviderException
        // is thrown when it is not registered; 5 input bytes are padded to one 8-byte block.
        Cipher cipher = Cipher.getInstance(cipherModeName, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(cipherText));
    }

    private static void synchronizedNoop(int[] intArray, Object[] objArray,
                                         final int index) {
        if (intArray.length == 8) {
            synchronized(Double.class) {
            }
        } else if (intArray.length == 4) {
            synchronized(Double.class) {
            }
        }
    }

    /**
     * Both buffers are repositioned as a side effect; srcIdx 2, srcLimit 10 and dstLimit 8 give a
     * span of 8 >= 8 and OVERFLOW, while dstLimit 0 gives UNDERFLOW.
     */
    public static CoderResult checkOverflow(
            ByteBuffer srcByteBuf, int srcIdx, final int srcLimit,
            ByteBuffer dstCharBuf, int dstIdx,
            final int dstLimit) {
        ((Buffer) srcByteBuf).position(srcIdx);
        ((Buffer) dstCharBuf).position(dstIdx);
        if(dstLimit != 0 && (srcLimit - srcIdx) >= dstLimit){
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Parameter types come from each argument's runtime class, so an Integer argument matches only
     * an Integer parameter, not int, and a null argument throws NullPointerException; inherited
     * methods are not searched.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        Object result = null;
        if (object == null)
            return null;
        int len = params.length;
        Class[] cls = new Class[len];
        for (int i = 0; i < len; ++i) {
            cls[i] = params[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, cls);
            if (method != null) {
                // Lets private methods be called; an IllegalAccessException leaves null as the
                // result, while an exception from the called method is rethrown inside a
                // RuntimeException.
                method.setAccessible(true);
                result = method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }
}
