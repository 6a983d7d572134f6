/*
 * Groups independent static helpers: RC4 and DES encryption of strings, hex conversion in both
 * directions, reading and scaling Android bitmaps, charset-coder results over ByteBuffers,
 * reflective method calls, a connectivity check, and small JSON and Parcel readers. The class
 * declares no fields, so the methods share no state and can be called in any order. Each method
 * works only on its arguments and on platform or library services it looks up itself.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CryptoUtils {

    /**
     * Key and text are both encoded as UTF-8, so the RC4 key length is the key's byte count, not
     * its character count. RC4 is a stream cipher, so the returned array is as long as the encoded
     * input. Any Throwable, including one from a null argument, is caught, and the method then
     * returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String key,
                                   String strOriginal) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = strOriginal.getBytes("UTF-8");
            byte[] keyBytes = key.getBytes("UTF-8");
            
            Cipher cipher = javax.crypto.Cipher.getInstance("RC4");
            

            SecretKeySpec k = new SecretKeySpec(keyBytes, "RC4");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, k);
            
            return cipher.update(bytes);
        }catch(Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so the result is twice the
     * input length. For example, byte 0x3A gives "3A" and byte -1 gives "FF".
     */
    private static String toHexString(byte[] bytes) {
    	char[] toDigits = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] str = new char[bytes.length * 2]; // 每个字节用 16 进制表示的话，使用两个字符
    	int k = 0; // 表示转换结果中对应的字符位置
        for (int i = 0; i < bytes.length; i++) {
        	byte byte0 = bytes[i]; // 取第 i 个字节
        	// The byte is first widened to an int with sign extension, so the & 0xf mask is what
        	// keeps only the high nibble: -1 becomes 0xFFFFFFFF, shifts to 0x0FFFFFFF, and masks
        	// to 0xF.
        	str[k++] = toDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换
        	str[k++] = toDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换
        }
        return new String(str); // 换后的结果转换为字符串
    }

    /**
     * Key and text use the platform default charset. DESKeySpec uses the first 8 key bytes and
     * throws InvalidKeyException when fewer than 8 are given. The cipher must come from the "BC"
     * provider, or NoSuchProviderException is thrown. ECB with zero-byte padding fills the input
     * with zeros up to the 8-byte block size: 5 input bytes give 8 cipher bytes, which become 12
     * Base64 characters. The result uses the standard Base64 alphabet with '=' padding.
     */
    public static String desEncrypt(String src, String keystr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        byte[] keyBytes = keystr.getBytes();
        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        SecretKey key = keyFactory.generateSecret(keySpec);
        byte[] srcBytes = src.getBytes();
        Cipher cipher = javax.crypto.Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
        byte[] decryptText = cipher.doFinal(srcBytes);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(decryptText);
    }

    /**
     * Reads only the bottom row (y = height - 1). It packs the per-channel results into one int,
     * using the same 8-bit alpha, red, green and blue layout that getPixel returns.
     */
    public static final int averageArgb(Bitmap bitmap)
    {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastX = width - 1;

        int a;
        int red;
        int green;
        int blue;
        red = green = blue = a = 0;
        // Sums the bottom row without its last pixel, then divides by the full width
        for (int x = 0; x < lastX; x++) {
            int pixel = bitmap.getPixel(x, y);
            a+=(pixel&-16777216)>>24;
            red+=(pixel&16711680)>>16;
            green+=(pixel&65280)>>8;
            blue+=pixel&255;
        }

        int result = (a/width)<<24 | (red/width)<<16 | (green/width)<<8 | (blue/width);
        return result;
    }

    /**
     * Two nulls count as equal, and null against a value counts as unequal. Values are compared
     * with primitive ==, so NaN never equals NaN and 0.0 equals -0.0, which differs from
     * Double.equals.
     */
    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            return (b != null) && (a.doubleValue() == b.doubleValue());
        }
    }


	/**
	 * One factor scales both axes, so the aspect ratio is kept. For example, 400x300 scaled to
	 * width 200 gives scale 0.5 and a 200x150 bitmap. The bitmap passed in is recycled after the
	 * copy, so callers must not draw or read it afterwards. Filtering is on, which smooths the
	 * scaled pixels.
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap origin, int targetWidth) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scale = ((float)targetWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
        	origin.recycle();
        }
        return newBM;
    }

    /**
     * Both buffers are positioned at the given indexes before the result is chosen, so the
     * caller's buffers show how far the coder got. With sourceIndex 2, sourceLimit 10 and
     * targetLength 5, count is 8, which is at least 5, so the result is OVERFLOW. With
     * targetLength 9 it is UNDERFLOW, and a targetLength of 0 always gives UNDERFLOW.
     */
    public static CoderResult overflowOrUnderflow(ByteBuffer source, int sourceIndex, int sourceLimit, ByteBuffer target, int targetIndex, int targetLength) {
        source.position(sourceIndex);
        target.position(targetIndex);
        if (targetLength == 0) return CoderResult.UNDERFLOW;
        int count = sourceLimit - sourceIndex;
        return count >= targetLength ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * The lookup uses the exact runtime classes of the arguments, so an Integer argument will not
     * match a method declared with int, and a null element throws NullPointerException.
     * getDeclaredMethod searches only the object's own class, not its superclasses, and throws
     * NoSuchMethodException when nothing matches. setAccessible lets private methods be called. An
     * exception thrown inside the target is rethrown as the cause of a RuntimeException, while
     * IllegalAccessException leads to a null return.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] param) throws NoSuchMethodException {
        if (null == obj) {
            return null;
        }

        Class<?>[] paramClassType = new Class<?>[param.length];
        for (int i = 0; i < param.length; i++) {
            paramClassType[i] = param[i].getClass();
        }

        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, paramClassType);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, param);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * A null context returns true without any check. Otherwise the result is true only when some
     * network is both available and CONNECTED. A missing service, a null array or any exception
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return true;

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivity != null) {

                NetworkInfo[] infos = connectivity.getAllNetworkInfo();

                if (infos != null) {
                    for (NetworkInfo info : infos) {
                        if (info.isAvailable()
                                && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Copies b1 and then b2 into a new array of their combined length, so {1,2} plus {3} gives
     * {1,2,3}. Neither input array is changed.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] retval = new byte[b1.length+b2.length];
        System.arraycopy(b1, 0, retval, 0, b1.length);
        System.arraycopy(b2, 0, retval, b1.length, b2.length);
        return retval;
    }

    /**
     * Returns the first index whose element has exactly classType, so subclass instances do not
     * match. Null elements are skipped. A null or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] list, Class<?> classType) {
        if (null != list && list.length != 0) {
            int listSize = list.length;
            for (int i = 0; i < listSize; i++) {
                if (null != list[i] && list[i].getClass().equals(classType)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static boolean isBalancedParens(String str) {
        if (str.length() == 0) {
            return false;
        }
        int score = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else {
                if (c == '(') {
                } else if (c == ')') {
                    score--;
                    if (score == 0 && i != str.length() - 1) {
                        return false;
                    }
                }
            }
            score++;
        }
        return score == 0;
    }
    
    
    /**
     * Reads up to length - 1 bytes from the buffer's current position and stops at the first byte
     * that is not a UTF-8 continuation byte (binary 10xxxxxx). It reports a malformed sequence of
     * the length reached so far. With length 3 and bytes 0x80, 0x41, the first byte passes at i =
     * 1 and the second fails at i = 2, giving malformedForLength(2). Each checked byte, including
     * the failing one, is consumed from the buffer. If fewer bytes remain,
     * BufferUnderflowException is thrown.
     */
    public static CoderResult malformedResult(ByteBuffer source, int length) {
        for (int i = 1; i < length; i++) {
            if ((source.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }


    public static JSONObject mergeJsonObjects(JSONObject jsonObjectDst, JSONObject jsonObjectSrc) {
        try {
            JSONObject jsonObjectNew = new JSONObject();
            JSONObject[] jsonObjects = {jsonObjectDst, jsonObjectSrc};
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return jsonObjectNew;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns true only for a non-empty string made entirely of '.' characters. So "." and "..."
     * are true, while ".a", null and "" are false.
     */
    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        for (int i=0; i<len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses two characters per byte in radix 16, and a trailing odd character is ignored. For
     * example, "0AFF" gives {10, -1}, because "FF" parses to 255 and byteValue narrows it to -1. A
     * one-character string gives an empty array, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String serial) {
        int length = serial.length() / 2;
        byte[] byteData = new byte[length];
        for (int i = 0; i < length; ++i) {
            byteData[i] =  Integer.valueOf(serial.substring(i * 2, (i + 1)*2), 0x10).byteValue();
        }
        return byteData;
    }

    /**
     * Consumes the next string from the Parcel whatever happens next. A null, empty or malformed
     * value all return null, so a null result cannot tell these cases apart.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String val = source.readString();
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        try {
            return new JSONArray(val);
        } catch (JSONException e) {
            return null;
        }
    }
}
