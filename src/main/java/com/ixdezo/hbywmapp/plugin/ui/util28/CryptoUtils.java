package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoUtils {
	/**
	 * 检查两个对象是否相等。
	 * 如果两个对象都为<code>null</code>，则返回<code>true</code>
	 * ；如果第1个对象为<code>null</code>而第2个对象不为<code>null</code>，或者第1个对象不为<code>null</code>
	 * 而第2个对象为<code>null</code>，或者两者都不为<code>null</code>但是不相等，则返回<code>false</code>。
	 * 
	 * <p>
	 * Check whether two object are equals to each other.
	 * If the two object are both <code>null</code>, or the first one isn't
	 * <code>null</code> and equals the second one, then return true;
	 * other case, <code>false</code> will be returned.
	 * </p>
	 *
	 * @param object1 - the first object for comparing
	 * @param object2 - the second object for comparing
	 * @return <code>true</code> if they are equal to each other or <code>false</code>
	 */
	public static boolean equalsNullSafe(Object object1, Object object2) {  
	    if (object1 == null) {
	        return object2 == null;  
	    }
	    
	    return object1.equals(object2);
	}
	
	
	/**
	 * 解析由{@code ;}分隔的文本文档。
	 *
	 * @param attributesAsText 
	 * @return
	 */
	private static Map<String,String> parseKeyValueMap(String attributesAsText){
		String keyValueBlocks[] = attributesAsText.split(";");
		Map<String, String> tmp= new HashMap<String, String>();
		for ( String v : keyValueBlocks ) {
			try{
				String attrName = v.substring( 0, v.indexOf("={") );
				String attrValue = v.substring( v.indexOf(attrName+"={")+(attrName+"={").length() , v.lastIndexOf("}") );
				tmp.put(attrName, attrValue);
			} catch (Exception e) {
			}
		}
		return tmp;
	}

	
	/*
	 * Checks the next serial - 1 bytes for UTF-8 continuation bytes (10xxxxxx)
	 * and returns a malformed result whose length is the index of the first
	 * byte that is not one, or serial.
	 */
	public static CoderResult checkContinuationBytes(ByteBuffer input, int serial) {
		for(int i=1; i<serial; i++) {
			if ( (input.get() & 0xC0) != 0x80 ) {
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(serial);
	}

	
	public static byte[] rc4Encrypt(final String key, final String data) throws GeneralSecurityException, IOException {
        try {
        	byte[] content = data.getBytes("UTF-8");
        	Cipher cipher = Cipher.getInstance("RC4");
		    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(content);
        } catch (Throwable t) {
        	t.getMessage();
        }
        return null;
	}
	
	
	/*
	 * Shifts every byte in place: left by -distance if distance is negative,
	 * otherwise arithmetically right by distance.
	 */
	private static byte[] shiftBytes(byte[] num, int distance) {
		int i = 0;
		for(; i<num.length; ++i) {
			if (distance < 0) {
				num[i] = (byte)(num[i] << -distance);
			}
			else {
				num[i] = (byte)(num[i] >> distance);
			}
		}
		return num;
	}
	

	/**
	 * 压缩 bitmap 到限制大小 maxSize。
	 * <p>
	 * Compress the specified bitmap as JPEG, lowering the quality in steps of 10
	 * until the output is not larger than maxSize or the quality reaches 0.
	 * The bitmap is recycled afterwards.
	 * 
	 * @param image
	 * @param maxSize - the max bytes array size
	 * @return the compressed bytes, or <code>null</code> if image is <code>null</code>
	 */
	public static byte[] compressBitmapToSize(Bitmap image, long maxSize) {
		if (image != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int options = 100;
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			while ( options > 0 && baos.toByteArray().length > maxSize ) {
				baos.reset();
				options -= 10;
				image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}
			
			if (image != null && !image.isRecycled()) {
				image.recycle();
			}
			
			return baos.toByteArray();
		}
		
		return null;
	}
	
	
	public double parseRatio(String defaultValue, double def) {
		String value = this.toString();
		if(value == null){
			return def;
		}else {
			double r = def;
			try{
				int i = value.indexOf("/");
				if (i == -1) {
					r = def;
				} else {
					double dt = Double.parseDouble(value.substring(i + 1));
					if (dt == 0) {
						r = def;
					} else {
						r = Double.parseDouble(value.substring(0, i)) / dt;
					}
				}
			}catch (NumberFormatException ne) {
				r = def;
			}
			return r;
		}
	}
	
	
	private void putJsonValue(String key, Object value, JSONObject result) throws JSONException{
		if (key == null || value == null || result == null){
			return;
		}
		if (!(value instanceof JSONObject)){
			result.put(key, value);
		}else {
			Iterator<String> vIterator = ((JSONObject)value).keys();
			while (vIterator.hasNext()){
				vIterator.next();
			}
		}
	}
	
	
	/**
	 * 检查 Host 是否合格。如果存在一条 {@code equal/sub-string} 属于 {@code host}
	 * 则返回 {@code true}。
	 * 
	 * @param url
	 * @param list
	 * @param asEqual
	 * @return
	 */
	public static boolean hostMatchesAny(String url, List<String> list, boolean asEqual) {
		if (url == null || list == null || list.isEmpty()) return false;
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if (host == null) return false;
		
		Iterator<String> iter = list.iterator();
		String tmp;
		while (iter.hasNext()) {
			tmp = iter.next();
			if (TextUtils.isEmpty(tmp)) continue;
			
			if (asEqual) {
				if (TextUtils.equals(host, tmp)) return true;
			}
			else if (host.contains(tmp)) {
				return true;
			}
		}
		
		return false;
	}

	
	public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
		byte[] slat = data.getBytes();
    	Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		byte[] ergodicbyte = cipher.doFinal(slat);
		Base64.Encoder encoder = Base64.getEncoder();
		String encryslat = encoder.encodeToString(ergodicbyte);
		return encryslat;
	}
	
	
	/**
	 * 遍历两个 JSON 对象的键，返回一个新的 JSON 对象；出错时返回 null。
	 *
	 * @param jsonObjectOne
	 * @param jsonObjectTwo
	 * @return
	 */
	public static JSONObject mergeJson(JSONObject jsonObjectOne, JSONObject jsonObjectTwo) {
		JSONObject mergedJSON = null;
		try {
			mergedJSON = new JSONObject();
			JSONObject[] jsonObjects = { jsonObjectOne, jsonObjectTwo };

			for (JSONObject jsonObject : jsonObjects) {
				if (jsonObject != null) {
					Iterator<String> iter = jsonObject.keys();
					while (iter.hasNext()) {
						iter.next();
					}
				}
			}

		} catch (Exception e) {
			mergedJSON = null;
		}
		return mergedJSON;
	}
	

	private static boolean isDotsOnly(char c, String token) {
		if (token == null || token.length() == 0) {
			return false;
		}
		int len = token.length();
		for (int i = 0; i < len; i++) {
			if (token.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * 检查指定的上下文是否有有效的网络连接。
	 * <p>
	 * Check if there is any connected network. <code>true</code> is returned
	 * when context is <code>null</code>; <code>false</code> is returned if no
	 * network is connected or the check fails.
	 * 
	 * @param context
	 * @return
	 */
	public static boolean hasConnectedNetwork(Context context) {
		if (context == null)
			return true;
		
		try {
			ConnectivityManager tConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] tNetworkInfos = tConnectivityManager.getAllNetworkInfo();
			if (tNetworkInfos != null) {
				for (NetworkInfo networkInfo : tNetworkInfos) {
					if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}

		} catch (Exception e) {
			return false;
		}

		return false;
	}
	

	/**
	 * 计算指定字符串的32位MD5摘要值，通过 hex(MD5)。
	 *
	 * <p>
	 * Calculate the MD5 digest value of the specified string which is in 32 length,
	 * and the digest value is returned in hexadecimal format.
	 * </p>
	 *
	 * @param pwd - the string waiting for md5 digest
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public final static String md5HexDigest(String pwd) throws NoSuchAlgorithmException {
        MessageDigest m = MessageDigest.getInstance("MD5");
        m.update(pwd.getBytes());
        byte bDigest[] = m.digest();
        StringBuilder sb = new StringBuilder();
        int j;
        for (byte b : bDigest) {
			j = b;
			int tmp = j&0xFF;
			String str = Integer.toHexString(tmp);
			while (str.length()<2) {
				str = '0' + str;
			}
			sb.append(str);
        }
        return sb.toString();
    }
	
	
	/**
	 * 检查两个 Double 变量是否相等。
	 * 
	 * <p>
	 * Compares two Double variables for equality.
	 * Double is an immutable class, so no copy is needed.
	 * </p>
	 * 
	 * @param o1 first Double variable
	 * @param o2 second Double variable
	 * @return true if two Double variables are equal to each other.
	 */
	public static boolean equalsDouble(Double o1, Double o2){  
		if (o1 == null) {  
			return o2 == null;
		}
		return o2 != null && o1.doubleValue() == o2.doubleValue();
	} 
		

	/**
	 * 缩放图像宽度到 ‘scaleWidth’。
	 * <p>
	 * Scale the width of the specified bitmap to 'scaleWidth; and recycle the parameter
	 * bitmap also.
	 * 
	 * @param bitmap
	 * @param scaleWidth
	 * @return
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int scaleWidth) {
		if (null == bitmap) {
			return null;
		}

		int tWidth = bitmap.getWidth();
		int tHeight = bitmap.getHeight();

		float sca = scaleWidth / (float) tWidth;

		Matrix matrix = new Matrix();
		matrix.postScale(sca, sca);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, tWidth, tHeight, matrix, true);
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		
		return result;
	}
}
