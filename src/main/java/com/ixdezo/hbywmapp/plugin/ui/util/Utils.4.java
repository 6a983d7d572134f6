package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

public class Utils {
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object callMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
		if (target == null)
			return null;
		
		Class[] argsClass = new Class[args.length];
		for (int i = 0, j = args.length; i < j; i++) {
			argsClass[i] = args[i].getClass();
		}
		
		Method method = null;
		try {
			method = target.getClass().getDeclaredMethod(methodName, argsClass);
			if (method == null)
				return null;
			method.setAccessible(true);
			return method.invoke(target, args);
		} catch (IllegalAccessException e) {}
		catch (InvocationTargetException e) {
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}
	
	/**
	 * 检验括号
	 */
	public static boolean checkParentheses(String input) {
		if (input.length() == 0) return false;
		int count = 0;
		for(int i = 0; i < input.length(); i++) {
			char item = input.charAt(i);
			if (i == 0) {
				if (item == '(')
					count++;
				else
					return false;
			} else if (item == '(') {
				count++;
			} else if (item == ')') {
				count--;
				// 判断是否不是最后一个括号
				if (count == 0 && i != input.length() - 1)
					return false;
			}
		}
		return count == 0;
	}
	
	private static byte[] concatBytes(byte[] b1, byte[] b2) {
		byte[] result = new byte[b1.length + b2.length];
		System.arraycopy(b1, 0, result, 0, b1.length);
		System.arraycopy(b2, 0, result, b1.length, b2.length);
		return result;
	}
	
	public static void appendPlaceholders(StringBuilder sb, int count) {
		for (int i = 0; i < count; i++) {
			sb.append("?");
			if (i < count - 1) sb.append(",");
		}
	}
	
	public static <T, S> Map<Object, Object> buildMap(Object[] keyValue) {
		int len = keyValue.length;
		if (len == 0) return Collections.emptyMap();
		if (len % 2 != 0) return Collections.emptyMap();
		
		Map<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
		Object key = null;
		for (int i = 0; i < len; i++) {
			try {
				if (i % 2 == 0) {
					key = keyValue[i];
				} else {
					map.put(key, keyValue[i]);
				}
			} catch (Throwable e) {
			}
		}
		
		return map;
	}
	
	public static Cursor copyCursor(Cursor origin) {
		MatrixCursor mc = null;
		try {
			mc = new MatrixCursor(origin.getColumnNames(), origin.getCount());
	
			while (origin.moveToNext()) {
	            Object[] columnValues = new Object[origin.getColumnCount()];
	            for (int i = 0; i < origin.getColumnCount(); i++) {
	                int type = origin.getType(i);
	
	                switch (type) {
	                    case Cursor.FIELD_TYPE_NULL:
	                        columnValues[i] = null;
	                        break;
	
	                    case Cursor.FIELD_TYPE_INTEGER:
	                        columnValues[i] = origin.getLong(i);
	                        break;
	
	                    case Cursor.FIELD_TYPE_FLOAT:
	                        columnValues[i] = origin.getDouble(i);
	                        break;
	
	                    case Cursor.FIELD_TYPE_STRING:
	                        columnValues[i] = origin.getString(i);
	                        break;
	
	                    case Cursor.FIELD_TYPE_BLOB:
	                        columnValues[i] = origin.getBlob(i);
	                        break;
	
	                    default:
	                        throw new IllegalStateException();
	                }
	            }
	            mc.addRow(columnValues);
	        }
		} finally {
			origin.close();
		}
		
        return mc;
    }
	
	public static String desEncrypt(String srcData, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {	
		SecretKeyFactory keyFactroy = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactroy.generateSecret(new DESKeySpec(key.getBytes()));
		
		byte[] buffer = srcData.getBytes();
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		byte[] crypByte = cipher.doFinal(buffer);
		
		return Base64.getEncoder().encodeToString(crypByte);
	}
	
	/**
	 * base64 编码/解码
	 */
	public static String base64Convert(String str, String charset, int mode) {
		if (mode != 1 && mode != 2) {
			throw new IllegalArgumentException("wrong mode.");
		}
		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
		if (str == null || str.length() == 0) {
			return "";
		}
		try {
			byte[] bs = null;
			if (mode == 1) {
				bs = str.getBytes();
			} else if (mode == 2) {
				bs = decoder.decode(str.getBytes());
			}
			
			if (bs == null || bs.length == 0) {
				return "";
			} else {
				if (mode == 1) {
					return encoder.encodeToString(bs);
				} else if (mode == 2) {
					return new String(bs);
				}
			}
		} catch (Throwable cause) {
			return "";
		}
		return null;
	}
	
	/**
	 * 使用逗号连接数组
	 */
	public static String joinIntegers(List<Integer> arr) {
		if (arr == null) return null;
		int len = arr.size();
		if (len == 0) return "";
		
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < len; i++) {
			result.append(Integer.toString(arr.get(i)));
			if (i < len - 1) result.append(",");
		}
		return result.toString();
	}
	
	public static Class<?> toWrapperClass(Class clazz) {
		if (clazz == null) {
			return null;
		}
		if (clazz.isPrimitive()) {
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
			} else if (void.class == clazz) {
				clazz = Void.class;
			}
		}
		return clazz;
	}
	
	public static final String md5Hex(String src) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(src.getBytes());
		
		byte[] bs = md5.digest();

		StringBuilder result = new StringBuilder();
		
		for (byte tmp : bs) {
			String hex = Integer.toHexString(0xFF & tmp);
			if (hex.length() < 2) {
				hex = "0" + hex;
			}
			result.append(hex);
		}
		return result.toString();
	}
	
	
	public static Bitmap decodeSampledBitmap(String url, int minSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(url, options);
		options.inJustDecodeBounds = false;
		
		int width = options.outWidth;
		int height = options.outHeight;
		
		// 宽度小于最小尺寸时返回null
		if (width < minSize) {
			Bitmap bm = BitmapFactory.decodeFile(url);
			if (bm != null && !bm.isRecycled()) bm.recycle();
			
			return null;
		}
		
		int inSampleSize = 1;
		if (width > height) {
			if (width > 720) inSampleSize = options.outWidth / 720;
		} else if (width < height) {
			if (height > 1280) inSampleSize = options.outHeight / 1280;
		}
		
		if (inSampleSize <= 0) inSampleSize = 1;
		options.inSampleSize = inSampleSize;
		
		return BitmapFactory.decodeFile(url, options);
	}
	
	public static Bitmap scaleBitmap(Bitmap bm, float width, float height){
		if (bm == null) return null;
        int btWidth = bm.getWidth();
        int btHeight = bm.getHeight();
 
        Matrix matrix = new Matrix();
        float scaleWidth =  width / btWidth;
        float scaleHeight = height / btHeight;
        float ratio = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(ratio, ratio);
        
        Bitmap bmp = Bitmap.createBitmap(bm, 0, 0, (int)btWidth, (int)btHeight, matrix, true);
        if (!bm.isRecycled()) bm.recycle();
        return bmp;
    }
	
	private static boolean isAllDots(char ch, String str) {
        if (null == str || str.length() == 0) return false;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') return false;
        }
        return true;
    }
	
	/**
	 * Synchronizes noop
	 */
	private static void syncNoOp(int flags[], Object[] syncObjects, int callType) {
		if (flags.length == 8) {
			synchronized (Double.class) {}
		} else if (flags.length == 4) {
			synchronized (Double.class) {}
		}
	}
	
	/**
	* Parse String of blocks to a Map.<br>
	* block:=block_name={...}
	*/
	private static Map<String, String> parseBlocks(String xmlBlock) {
		String[] blocks = xmlBlock.split(";");
		Map<String, String> map = new HashMap<String, String>();
		for (String block : blocks) {
			try {
				String block_name = block.substring(0, block.indexOf("={"));
				String content = block.substring(block.indexOf(block_name + "={") + (block_name + "={").length(), block
						.lastIndexOf("}"));
				map.put(block_name, content);
			} catch (Exception e) {
			}
		}
		return map;
	}
	
	public static byte[] hexToBytes(String hexString) {
		int byteCount = hexString.length() / 2;
		byte[] b = new byte[byteCount];
		for (int i = 0; i < byteCount; i++) {
			b[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
		}
		return b;
	}
   
   
}
