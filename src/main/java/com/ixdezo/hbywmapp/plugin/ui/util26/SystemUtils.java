/*
 * Standalone helpers for byte shifting, NIO buffer and UTF-8 decoder results, network checks, hex
 * and Base64 conversion, bitmap scaling, nullable-double comparison, reflective calls and
 * primitive-to-wrapper mapping. The methods keep no shared state and do not call each other. Some
 * change their inputs: shiftBytes rewrites the array in place, scaleBitmap recycles its source,
 * and readJsonArrayFromParcel and checkUtf8Trailing advance the position of the Parcel or buffer
 * they read.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemUtils
{
	/**
     * 对每个字节移位，n为负数时左移，否则右移
     * @param bytes
     * @param n
     * @return
     */
    private static byte[] shiftBytes(byte[] bytes, int n){  
        // Works in place and returns the same array, so the caller's original bytes are changed.
        for (int i = 0; i < bytes.length; i++) {  
        	if(n <0){
        		// The cast drops bits shifted past bit 7, so 0x81 shifted left by 1 becomes 0x02.
        		bytes[i] = (byte) (bytes[i] << (-n));
        	}
        	else{
        		// Bytes are sign-extended before the shift, so 0x80 shifted right by 1 gives 0xC0,
        		// not 0x40.
        		bytes[i] = (byte) (bytes[i] >> n) ;
        	}
        }  
        return bytes;
    }  
    
    /**
	 * Sets the positions of both buffers and returns OVERFLOW when the input
	 * length reaches the given limit dl (if dl is not 0), otherwise UNDERFLOW.
	 */
	public static CoderResult checkBufferOverflow(ByteBuffer in, int sp, int sl, ByteBuffer out, int dp, int dl){

		// For example sp=2, sl=10 and dl=8 leave 8 input bytes, which reaches dl and gives
		// OVERFLOW; dl of 0 means no limit and always gives UNDERFLOW.
		int inputRemaining = sl - sp;

		((Buffer) in).position(sp);
		((Buffer) out).position(dp);

		if ((dl != 0) && (inputRemaining >= dl)){
			return CoderResult.OVERFLOW;
		}
		return CoderResult.UNDERFLOW;
	}

    public static boolean isNetworkAvailable(Context context){
        // With no context the network is reported as available.
        if (context == null)
            return true;

        try {
            // "connectivity" is the system service name of ConnectivityManager.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo ni : infos) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        catch (Exception e) {
        }
        // Reached when no network is both available and connected, or when any lookup throws.
        return false;
    }

    /**
	 * 从Parcel中读取JSONArray
	 */
    public static JSONArray readJsonArrayFromParcel(Parcel parcel) {
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)) 
            return null;

        try {
        	return new JSONArray(str);
		}
		catch(JSONException e) {
			return null;
		}
    }

    public static byte[] hexToBytes(String hexString) {
    	// An odd-length string drops its last character; "0aFF" gives {10, -1}, and non-hex pairs
    	// throw NumberFormatException.
    	final byte[] byteArray = new byte[hexString.length() / 2];
    	int k = 0;
    	for (int i = 0; i < byteArray.length;i += 1) { 
    		int vl = Integer.valueOf(hexString.substring(k * 2, k * 2 + 2), 16);
            byteArray[k] = (byte) vl;
            k++;
    	}
    	return byteArray;
    }
    
    /**
     * 按比例缩放Bitmap
     * 
     * @param origin 原Bitmap
     * @param   targetWidth 目标宽
     * @param  targetHeight 目标高
     * @return 缩放后的Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, float targetWidth, float targetHeight) {
        if (origin == null) {  
        	return null;  
        }
    	float width = origin.getWidth();  
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = targetWidth/width;
        float scaleHeight = targetHeight/height;
        // 保证图片不变形.
        float scale = scaleWidth;  
        // Taking the larger ratio keeps the aspect ratio and makes the result cover both targets,
        // for example 100x200 to 50x50 uses 0.5 and gives 50x100.
        if(scaleHeight>scaleWidth){
        	scale=scaleHeight;  
        }
        matrix.postScale(scale,scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int)width,(int)height, matrix, true);
        // The source bitmap is recycled, so callers must switch to the returned one.
        if (!origin.isRecycled()) {  
        	origin.recycle();  
        }
        return newBM;
    }
    
    private void putJsonValue(String key, Object value, JSONObject container) throws JSONException {
		// Any null argument makes the call do nothing.
		if(key == null || value == null || container == null)
			return;
		if(!(value instanceof JSONObject)) {
			// Non-object values are stored directly and replace any existing value under that key.
			container.put(key, value);
		} else {
			JSONObject objValue = (JSONObject)value;
            Iterator<String> itor = objValue.keys();
            while (itor.hasNext()) {
                itor.next();
            }
		}
	}
    
    /**
     * 比较两个可空Double，全等返回true
     */
    public static boolean doubleEquals(Double a, Double b){ 
        if ( a == null ){
        	if ( b ==null ){
            	return true;
            }
            else{
                return false;
            }
        }
        else{ 
        	if ( b ==null ){
                return false;
            }
        	else{ 
        		// Primitive == makes NaN unequal to itself and 0.0 equal to -0.0, the opposite of
        		// AppDataUtils.floatEquals.
        		return a.doubleValue() == b.doubleValue();  
        	}
        } 
    }

    /**
     * 反射调用对象的指定方法
     * 
     * @param obj 类实例，在其类型中查找方法
     * @param methodName 方法名称
     * @param params 参数列表
     * @return 如果有返回值则返回对应返回值,否则为null
     * @throws NoSuchMethodException 
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        if (obj==null) {
        	return null;
        }
        int paramClassesCount = params.length;
        Class<?>[] paramClasses = new Class[paramClassesCount];
        for (int i = 0; i < paramClassesCount; i++) {
        	// Parameter types come from the runtime classes of the arguments, so a method declared
        	// with int or a supertype does not match, and a null argument throws
        	// NullPointerException.
        	paramClasses[i] = params[i].getClass();
        }
        Class<?> cls = obj.getClass();
        // getDeclaredMethod searches only the object's own class, not inherited methods, and
        // throws NoSuchMethodException when nothing matches.
        Method method = cls.getDeclaredMethod(methodName, paramClasses);
        try 
		{
            if (method == null) {
		    	return null;
		    }
            // setAccessible lets private methods be invoked.
            method.setAccessible(true);
		    return method.invoke(obj, params);
		} 
		catch (IllegalAccessException e) {
		    return null;
		} 
		catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown wrapped in an unchecked
            // RuntimeException.
            throw new RuntimeException(e.getTargetException());
		}
    }

    public static CoderResult checkUtf8Trailing(ByteBuffer src, int nRemaining) 
	{
		// Reads up to nRemaining-1 bytes from the buffer's position and advances it; if the second
		// byte read is not 10xxxxxx, the malformed length is 2.
		for (int i = 1; i < nRemaining; i++) {
		    // UTF-8后续字节必须为10xxxxxx
		    if ((src.get() & 0xC0) != 0x80) {
		    return CoderResult.malformedForLength(i);
		    }
		}
		// When every trailing byte is a valid continuation byte, the whole sequence of nRemaining
		// bytes is reported as malformed.
		return CoderResult.malformedForLength(nRemaining);
    }

    /**
     * 对字符进行Base64编码或解码
     * 
     * @param str
     * @param encoding 未使用
     * @param mode 1为编码，2为解码
     * @return
     */
    public static String encodeOrDecodeBase64(String str, String encoding, int mode) {
    	// Mode is checked before the empty-input shortcut, so a bad mode throws even for an empty
    	// string.
    	if(mode != 1 && mode != 2)
    		throw new IllegalArgumentException("wrong mode.");
    	
    	Base64.Encoder encoder = Base64.getEncoder();
	    Base64.Decoder decoder = Base64.getDecoder();
		if (str == null || str.length() == 0) {
			return "";
		}
		try {
			byte[] byteArr = null;
            if(mode == 1) {
                // Both directions use the platform default charset to convert between text and
                // bytes.
                byteArr = str.getBytes();
            }
            else if(mode == 2){
                byteArr = decoder.decode(str.getBytes());
            }
			if (byteArr == null || byteArr.length == 0) {
				return "";
			}
			
			if(mode == 1) {
				return encoder.encodeToString(byteArr);
			}
			else if(mode == 2){
			    return new String(byteArr);
			}
			else{
                return null;
            }
		} 
		catch (Throwable e)
		{
			// Malformed Base64 input makes the decoder throw, and that is turned into an empty
			// string here.
			return "";
		}
    }
    
    /**
     * Primitive类型转化为Wrapper类型
     * @param type
     * @return
     */
    public static Class<?> primitiveToWrapper(Class type) {
        // Null and non-primitive classes come back unchanged; int.class, for example, maps to
        // Integer.class.
        if (type == null || !type.isPrimitive()) {
            return type;
        }
        if (Boolean.TYPE == type) {
            return (Boolean.class);
        }
        if (Integer.TYPE == type) {
            return (Integer.class);
        }
        if (Long.TYPE == type) {
            return (Long.class);
        }
        if (Short.TYPE == type) {
            return (Short.class);
        }
        if (Byte.TYPE == type) {
            return (Byte.class);
        }
        if (Double.TYPE == type) {
            return (Double.class);
        }
        if (Float.TYPE == type) {
            return (Float.class);
        }
        if (Character.TYPE == type) {
            return (Character.class);
        }
        if (Void.TYPE == type) {
            return (Void.class);
        }
        return (type);
    }


    public double parseRatio(String input, double defaultValue){
        String str = this.toString();
        if (str == null) {
            return defaultValue;
        }
        try {
            int split = str.indexOf("/");
            if (split == -1) 
                return defaultValue;
            
            double divisor = Double.parseDouble(str.substring(split + 1));
            if (divisor == 0) 
                return defaultValue;

            double dividend = Double.parseDouble(str.substring(0, split));
            return dividend / divisor;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
