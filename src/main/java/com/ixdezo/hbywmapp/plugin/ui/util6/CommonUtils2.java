/*
 * Unrelated static helpers that share no state: null-aware float and double equality, SQL
 * placeholder and integer-list joining, a network check, turning an alternating key/value array
 * into a map, moving a file through channels, reading a JSON array from a Parcel, RC4, DES and XOR
 * byte helpers, JPEG compression and colour math on bitmaps, and a reflective method lookup on
 * System. Each method works only on its arguments, so they can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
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

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 通用工具类
 */

public class CommonUtils2 {
	/**
     * 精确判断浮点数是否相等
     * @param f1
     * @param f2
     * @return boolean
     */
    public static boolean floatEquals(Float f1, Float f2) {
    	// Two nulls count as equal and exactly one null as unequal; Float.compare then treats NaN
    	// as equal to NaN and 0.0f as different from -0.0f, unlike ==.
    	if (f1 == null) {
    		return f2 == null;
    	} else if (f2 == null) {
    		return false;
    	}
    	return Float.compare(f1, f2) == 0;
    }
    
    /**
     * 比较两个double是否相等
     * @param d1
     * @param d2
     * @return boolean
     */
    public static boolean doubleEquals(Double d1, Double d2) {
    	if (d1 == null) {
    		return d2 == null;
    	} else if (d2 == null) {
    		return false;
    	}
        // Unlike floatEquals, primitive == is used here, so NaN never equals NaN and 0.0 equals
        // -0.0.
        return d1.doubleValue() == d2.doubleValue();
    }
    
    /**
     * 拼装SQL的占位符
     * @param sb
     * @param placeholderCount
     * @return void
     */
    public static void appendPlaceholders(StringBuilder sb, int placeholderCount) {
		// Commas go only between marks, so a count of 3 gives "?,?,?"; zero or a negative count
		// appends nothing.
		for (int i = 0; i < placeholderCount; i++) {
			sb.append("?");
			if (i < placeholderCount - 1) {
				sb.append(",");
			}
		}
	}
    
    /**
	 * 拆解为integer类型集合的转换为用,拼装的字符串
	 * @param list
	 * @return String
	 */
	public static String joinIntegers(List<Integer> list) {
		// A null list gives null and an empty list gives "", so callers can tell the two apart.
		if (list == null) {
			return null;
		}
		int size = list.size();
		if (size == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i <size; i++) {
			// A null element throws NullPointerException when it is unboxed; [1, 2, 3] gives
			// "1,2,3".
			sb.append(Integer.toString(list.get(i)));
			if (i < size - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}
	/**
	 * 检测是否有网络连接
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null) return true;

		try {
			// Any exception in this block, including a null manager, ends in false.
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] allInfo = cm.getAllNetworkInfo();
			if (allInfo != null) {
				for (NetworkInfo networkInfo : allInfo) {
					// Returns true as soon as any one network is both available and connected.
					if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception ignored) {
		}
		return false;
	}

	/**
	 * 把键值交替排列的数组转换为Map
	 * @param it
	 * @return
	 */
	public static <T, S> Map<Object,Object> toMap(Object[] it) {
		// A null array throws NullPointerException; an odd length returns an empty map rather than
		// a partial one.
		int size = it.length;
		if (size == 0) {
			return Collections.emptyMap();
		} else if (size % 2 != 0) {
			return Collections.emptyMap();
		}

		HashMap<Object, Object> result = new HashMap<Object, Object>((size * 2) / 3 + 1);
		Object k = null;
		for (int i = 0; i < size; i++) {
			try {
				// Even indices are keys and odd indices their values, so {"a", 1, "b", 2} gives
				// a=1, b=2; a repeated key keeps the later value.
				if(i%2 == 0) {
					k = it[i];
				} else {
					result.put(k, it[i]);
				}
			} catch (Throwable e) {
				// DISCARD
			}
		}
		return result;
	}
	/**
	 * 把文件移动到目标目录
	 * @param src  被移动的原文件
	 * @param destDir    目标地址
	 * @throws IOException
	 */
    public static void moveFile(File src, File destDir) throws IOException {
        // The destination keeps the source's file name inside destDir.
        File dest = new File(destDir, src.getName());
        FileChannel input = null;
        FileChannel output = null;
        try {
            output = new FileOutputStream(dest).getChannel();
        } catch (Throwable e) {
        }
        try{
            input = new FileInputStream(src).getChannel();
            // The whole source is copied from position 0; if this call throws, src.delete below is
            // skipped and the source stays in place.
            input.transferTo(0, input.size(), output);
            input.close();
            src.delete();
            input.close();
            if (output != null) {
                output.close();
            }
        } catch (Throwable e) {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }
    /**
     * 得到readJsonArray
     * @param dest
     * @return
     */
    public static JSONArray readJsonArray(Parcel dest){
    	// Reads the next string in the parcel, so it must match the order the writer used; null,
    	// empty or malformed JSON gives null.
    	String json=dest.readString();
    	JSONArray jsonArray=null;
    	if(!TextUtils.isEmpty(json)){
    		try {
				jsonArray=new JSONArray(json);
			} catch (JSONException e) {
				return null;
			}
    		return jsonArray;
    	}else{
    		return null;
    	}
    }
    
    
	private static void synchronizedNoop(int []x,Object []a,int y){
	    if(x.length==8)synchronized(Double.class){}                                            
      else{if(x.length==4)synchronized(Double.class){}}   
	}

	/**
	 * 进行rc4加密
	 * @param key
	 * @param data
	 * @return
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
    	byte[] encryptedData = null;
		try {
			// The UTF-8 key bytes are the RC4 key as they stand; RC4 is a stream cipher, so update
			// returns ciphertext of the same length as the input, and any failure leaves the
			// result null.
			byte[] dataString = data.getBytes("UTF-8");
	    	Cipher cipher = Cipher.getInstance("RC4");
		    SecretKey rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
		    cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
			encryptedData = cipher.update(dataString);
		} catch (Throwable e) {
			String sst = e.getMessage();
		}
		return encryptedData;
	}
    
    public static String desEncryptToBase64(String data, String keystr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      // DESKeySpec takes the first 8 key bytes and throws InvalidKeyException for fewer; both key
      // and data use the platform default charset.
      SecretKey key = keyFactory.generateSecret(new DESKeySpec(keystr.getBytes()));

      byte[] bytes = data.getBytes();
      // ECB with zero-byte padding fills the data out to a multiple of 8 bytes with zeros; the
      // named provider must be registered or NoSuchProviderException is thrown.
      Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
      cipher.init(Cipher.ENCRYPT_MODE, key);
      byte[] result = cipher.doFinal(bytes);

      return Base64.getEncoder().encodeToString(result);
  }

	private static byte[] xorBytes(final byte[] bytes1, final byte[] bytes2) {
		// Both arrays must be non-null and equally long; {0x0F} XOR {0xFF} gives {0xF0}.
		if (bytes1 == null || bytes2 == null) {
			throw new NullPointerException("");
		}
		if (bytes1.length != bytes2.length) {
			throw new IllegalArgumentException("");
		}

		byte[] result = new byte[bytes1.length];

		for (int i = 0; i < bytes1.length; i++) {
			result[i] = (byte) (bytes1[i] ^ bytes2[i]);
		}
		return result;
	}
	/**
	 * 查找第一个类型为clazz的元素的下标
	 * @param objArray
	 * @param clazz
	 * @return
	 */
	public static int indexOfClass(Object[] objArray, Class clazz) {
		if (objArray == null || objArray.length == 0) {
			return -1;
		}
		for (int index = 0, N = objArray.length; index < N; ++index) {
			// Only an exact class match counts, so subclass instances and null entries are
			// skipped.
			if (objArray[index] != null && objArray[index].getClass().equals(clazz)) {
				return index;
			}
		}
		return -1;
	}
	/**
	 * 按透明度把颜色变暗，结果不透明
	 * @param color
	 * @param percentTransparent 透明度(0-255)
	 * @return
	 */
	private static int fadeColor(int color, int percentTransparent) {
		// Each channel is scaled by times and rounded by the added 0.5; 255 gives opaque black, 0
		// keeps the colour with alpha forced to FF, and 128 turns red 200 into (int)(0.5 + 0.498 *
		// 200) = 100.
		float times = 1f - percentTransparent / 255f;
		return 0xFF000000
				| ((int) (0.5 + times * ((color >> 16) & 0xFF)) << 16)
				| ((int) (0.5 + times * ((color >> 8) & 0xFF)) << 8)
				| ((int) (0.5 + times * (color & 0xFF)));
	}

	public static byte[] compressBitmapToMaxBytes(Bitmap bitmap, long maxSize) {
		byte[] byteArray = null;
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int quality = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			// Quality drops 100, 90, … 0, so there are at most 11 compressions, and the output can
			// still exceed maxSize at quality 0.
			while (quality > 0 && baos.toByteArray().length > maxSize) {
				baos.reset();
				quality = quality - 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			}
			if (!bitmap.isRecycled()) {
				// The bitmap is recycled here, so callers must not draw or reuse it afterwards.
				bitmap.recycle();
			}
			byteArray = baos.toByteArray();
		}
		return byteArray;
	}
	/**
	 * 判断域名是否只由.组成
	 * @param tld
	 * @param domain
	 * @return
	 */
	private static boolean isOnlyDots(char tld, String domain) {
		// True only for a non-empty string made entirely of dots: "..." is true, "a." is false.
		if (domain == null || domain.length() == 0) {
			return false;
		}

		for (int times = 0, N = domain.length(); times < N; ++times) {
			if (domain.charAt(times) != '.') {
				return false;
			}
		}
		return true;
	}
	/**
	 * 计算Bitmap最底一行像素的平均颜色
	 * @param bitmap
	 * @return
	 */
	public static final int averageBottomRowColor(Bitmap bitmap) {
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		int a = 0;
		int r = 0;
		int g = 0;
		int b = 0;
		// Only the bottom row is read; a zero height makes y negative for getPixel, and a zero
		// width fails at the divisions below.
		int y = height - 1;
		for (int x = 0; x < width; ++x) {
			int pixel = bitmap.getPixel(x, y);
			// The unsigned shift keeps alpha in 0–255 because the sign bit would otherwise spread;
			// each channel is summed separately and then averaged with truncating integer
			// division.
			a += (pixel & 0xFF000000) >>> 24;
			r += (pixel & 0x00FF0000) >> 16;
			g += (pixel & 0x0000FF00) >> 8;
			b += (pixel & 0x000000FF);
		}
		a /= width;
		r /= width;
		g /= width;
		b /= width;
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	/**
	 * 他是个反射方法  进行反射，只在System的公有方法和System自身声明的方法中查找
	 * @param methodName   方法名
	 * @param parameterTypes   参数类型信息
	 * @return   返回反射Method方法
	 * @throws NoSuchMethodException
	 */
	private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
		try {
			// getMethod finds public methods, inherited ones included; getDeclaredMethod then
			// finds any access level but only those declared on System itself.
			return System.class.getMethod(methodName, parameterTypes);
		} catch(NoSuchMethodException nexc) {
			// try declared methods ...
			try {
				return System.class.getDeclaredMethod(methodName, parameterTypes);
			} catch(NoSuchMethodException nsme) {
				// superclass methods are not searched
			}
		}
		// Reached only when both lookups fail, and it throws a new exception with no message.
		throw new NoSuchMethodException();
	}
}
