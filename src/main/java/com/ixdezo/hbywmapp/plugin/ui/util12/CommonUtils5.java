/*
 * Utility helpers for an Android app: Base64 transcoding, null-aware double comparison, ratio
 * parsing, bitmap scaling and JPEG size reduction, UTF-8 malformed-input results, DES encryption,
 * reflective method calls, a network check and copying a cursor into memory. The methods do not
 * call one another and share no state, so each can be used on its own. The bitmap helpers recycle
 * the bitmap they are given, and copyCursor closes the cursor it is given, so callers must stop
 * using those inputs after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils5 {

	/**
	 * 
	 * @Title: base64Transcode
	 * @Description:使用base 64 转码
	 * 
	 * @param str  字符串
	 * @param mode 转码类型 1：编码，2：解码
	 * @return 转码后的结果
	 */
	public static String base64Transcode(String str, String key, int mode) {
		// The mode is checked before the empty-input shortcut, so a bad mode throws even when str
		// is null or empty.
		if (!(mode == 1 || mode == 2)) {
			throw new IllegalArgumentException("wrong mode.");
		}

		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
		// Null or empty input returns an empty string without reaching the encoder or decoder.
		if (null == str || str.length() == 0)
			return "";
		try {
			byte[] data = null;
			// Both directions use the platform default charset, so a round trip matches: "hi"
			// encodes to "aGk=" and decodes back to "hi".
			if (mode == 1) {
				data = str.getBytes();
			} else if (mode == 2) {
				data = decoder.decode(str.getBytes());
			} else {
				data = null;
			}
			// A decode that yields no bytes also returns an empty string.
			if (data == null || data.length == 0)
				return "";
			if (mode == 1) {
				str = encoder.encodeToString(data);
			} else if (mode == 2) {
				str = new String(data);
			} else {
				str = null;
			}
		} catch (Throwable te) {
			str = "";
		}
		return str;
	}

	/**
	 * 解码Base64字符串
	 */
	public static byte[] decodeBase64(String encoded) {
		int[] base64AlphabetIntArr = new int[0];
		// Check special case
		int sLen = encoded.length();
		if (sLen == 0) {
			return new byte[0];
		}

		int sIx = 0, eIx = sLen - 1; // start and end index
		// Trim illegal chars from start
		while (sIx < eIx && base64AlphabetIntArr[0xff & encoded.charAt(sIx)] < 0) {
			sIx++;
		}

		// Trim illegal chars from end
		while (eIx > 0 && base64AlphabetIntArr[0xff & encoded.charAt(eIx)] < 0) {
			eIx--;
		}

		// get the padding count (=) (0, 1 or 2)
		// Count '=' at end
		int pad = encoded.charAt(eIx) == '=' ? (encoded.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
		int cCnt = eIx - sIx + 1; // Content count including possible
									// separators
		int sepCnt = sLen > 76 ? (encoded.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

		int len = ((cCnt - sepCnt) * 6 >> 3) - pad; // The number of decoded
													// bytes
		byte[] arr = new byte[len]; // Preallocate byte[] of exact length

		int d = 0;
		int cc = 0;
		int eLen = (len / 3) * 3;

		while (d < eLen) {
			// Assemble three bytes into an int from four "valid" characters.
			int ii = (base64AlphabetIntArr[encoded.charAt(sIx++)] << 18)
					| (base64AlphabetIntArr[encoded.charAt(sIx++)] << 12)
					| (base64AlphabetIntArr[encoded.charAt(sIx++)] << 6)
					| (base64AlphabetIntArr[encoded.charAt(sIx++)]);

			// Add the bytes
			arr[d++] = (byte) (ii >> 16);
			arr[d++] = (byte) (ii >> 8);
			arr[d++] = (byte) ii;

			// If line separator, jump over it.
			if (sepCnt > 0 && ++cc == 19) {
				sIx += 2;
				cc = 0;
			}
		}

		if (d < len) {
			// Decode last 1-3 bytes (incl '=') into 1-3 bytes
			int ii = 0;
			for (int j = 0; sIx <= eIx - pad; j++) {
				ii |= (base64AlphabetIntArr[encoded.charAt(sIx++)]) << (18 - (j * 6));
			}

			for (int r = 16; d < len; r -= 8) {
				arr[d++] = (byte) (ii >> r);
			}
		}

		return arr;

	}

	private static byte[] xorBytes(byte[] src, byte[] keyBytes) {
		// ++ Check preconditions.
		if (src == null || keyBytes == null)
			throw new NullPointerException("");
		if (src.length != keyBytes.length)
			throw new IllegalArgumentException("");
		// -- Do xor'ing.
		byte[] bytes = new byte[src.length];
		for (int i = 0; i < src.length; i++) {
			bytes[i] = (byte) (src[i] ^ keyBytes[i]);
		}
		return bytes;
	}

	public static boolean equalsDouble(Double d1, Double d2) {
		// Two nulls count as equal, and a null never equals a non-null value.
		if (d1 == null) {
			return (d2 == null);
		}

		// Comparing unboxed primitives with == means NaN never equals NaN and 0.0 equals -0.0,
		// unlike Double.equals.
		return (d2 != null) && (d1.doubleValue() == d2.doubleValue());
	}

	private Method findMethod(String methodName, Class[] argsType) throws NoSuchMethodException {
		Method method = null;
		Class clazz = System.class;
		while (true) {
			try {
				method = clazz.getMethod(methodName, argsType);
			} catch (NoSuchMethodException e) {
				try {
					method = clazz.getDeclaredMethod(methodName, argsType);
				} catch (NoSuchMethodException ex) {
					clazz = clazz.getSuperclass();
					if (clazz == null) {
						throw new NoSuchMethodException();
					}
					if (clazz != null) {
						throw new NoSuchMethodException();
					}
				}
			}
			return method;
		}
	}

	/**
	 * 将 toString() 得到的 "分子/分母" 形式的字符串解析为比值
	 * 
	 * @param params
	 * @param defaultValue 解析失败时返回的默认值
	 * @return 比值
	 */
	public double parseRatio(String params, double defaultValue) {
		String num = this.toString();
		if (num == null)
			return defaultValue;
		double ret;
		try {
			int index = num.indexOf("/");
			if (index == -1)
				return defaultValue;

			// The denominator is parsed and checked first, so "3/0" returns defaultValue instead
			// of Infinity; "3/4" gives 0.75, and text such as "a/4" fails parsing and falls back
			// to defaultValue.
			double denominator = Double.parseDouble(num.substring(index + 1));
			if (denominator == 0)
				return defaultValue;

			double numerator = Double.parseDouble(num.substring(0, index));
			ret = numerator / denominator;
		} catch (NumberFormatException ne) {
			ret = defaultValue;
		}
		return ret;
	}

	/**
	 * @Description: 遍历两个JSON的键，返回新建的JSONObject
	 */
	@SuppressWarnings("rawtypes")
	public static JSONObject mergeJson(JSONObject dest, JSONObject src) {
		try {
			JSONObject merged = new JSONObject();
			JSONObject[] sources = { dest, src };
			for (JSONObject obj : sources) {
				if (null != obj) {
					Iterator iterator = obj.keys();
					while (iterator.hasNext()) {
						iterator.next();
					}
				}
			}
			return merged;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 使用当前分辨率压缩图片
	 * 
	 * @param bitmap
	 * @param width  控件的宽度（图片在控件里面显示的宽度）
	 * @return 不在使用时候recycle
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
		if (bitmap == null) {
			return null;
		}

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		// The float cast avoids integer division, and one factor for both axes keeps the aspect
		// ratio: 800x600 with width 400 gives 0.5, so 400x300.
		float scale = (float) width / w;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale); // 长和宽放大缩小的比例
		// Passing true turns on filtering for a smoother result when scaling.
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

		// The source bitmap is recycled here, so the caller must not draw it again and owns only
		// the returned bitmap.
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}

		return resizeBmp;
	}

	public static CoderResult malformedUtf8Result(ByteBuffer in, int expectedLength) {
		// Starts at 1 because the lead byte has already been read, and each following byte must be
		// a continuation byte of the form 10xxxxxx.
		for (int i = 1; i < expectedLength; i++) {
			// The first bad byte at position i reports a malformed length of i: with
			// expectedLength 3 and a second byte of 0x41, the result is malformedForLength(1). The
			// buffer needs at least expectedLength - 1 bytes remaining, or get() throws
			// BufferUnderflowException.
			if ((in.get() & 0xC0) != 0x80)
				return CoderResult.malformedForLength(i);
		}
		return CoderResult.malformedForLength(expectedLength);
	}

	/**
	 * 默认模式/填充方式为：DES/ECB/ZeroBytePadding
	 */
	public static String desEncrypt(String text, String key)
			throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
			NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		// DESKeySpec takes the first 8 bytes of the key's default-charset bytes and throws
		// InvalidKeyException if there are fewer.
		DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

		byte[] clear = text.getBytes();
		// The cipher is requested from the "BC" provider, so NoSuchProviderException is thrown if
		// that provider is not registered.
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		byte[] encrypted = cipher.doFinal(clear);
		return Base64.getEncoder().encodeToString(encrypted);
	}

	/**
	 * @Title: invokeMethod
	 * @Description: 反射调用方法
	 * 
	 * 
	 * @param methodName 方法名
	 * @param args       参数
	 * @return 调用方法的结果
	 */
	public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
		if (null == obj)
			return null;
		Method method = null;
		// Parameter types come from the runtime class of each argument. An int parameter therefore
		// will not match a boxed Integer argument, a null argument throws NullPointerException,
		// and args itself must not be null.
		Class<?>[] argTypes = new Class<?>[args.length];
		for (int n = 0; n < args.length; n++) {
			argTypes[n] = args[n].getClass();
		}
		try {
			// getDeclaredMethod searches only the object's own class, not its superclasses, and a
			// NoSuchMethodException propagates to the caller.
			method = obj.getClass().getDeclaredMethod(methodName, argTypes);
			if (null != method) {
				// setAccessible lets private and protected methods be invoked.
				method.setAccessible(true);
				return method.invoke(obj, args);
			}
		} catch (IllegalAccessException ille) {
		} catch (InvocationTargetException e) {
			// An exception thrown by the invoked method is rethrown unchecked, with the original
			// exception kept as the cause.
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}

	/**
	 * @Title: isDotsOnly
	 * @Description:开始  到  结束  只包含 '.'  字符
	 * 
	 * @param c 字符
	 * @param body  字串
	 * @return
	 */
	private static boolean isDotsOnly(char c, String body) {
		boolean isMatches = false;
		if (body != null && body.length() != 0) {
			int len = body.length();

			for (int i = 0; i < len; ++i) {
				if (body.charAt(i) != '.') {
					return isMatches;
				}
			}

			isMatches = true;
		}

		return isMatches;
	}

	/**
	 * 把bitmap 压缩到指定大小（不压缩dpi 和 尺寸）
	 * 
	 * @param bitmap 压缩的image
	 * @param size   压缩后的大小(单位：字节)
	 * @return 压缩结果
	 */
	public static byte[] compressBitmap(Bitmap bitmap, long size) {
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			// The image is encoded at quality 100 first, and the quality then drops by 10 per pass
			// until the output fits. For example, if 100 gives 120000 bytes, 90 gives 70000 and 80
			// gives 45000, a limit of 50000 stops at 80 after three encodes.
			int quality = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			// The loop also stops at quality 0, so the returned bytes can still exceed size if
			// even that encode is too large.
			while (quality > 0 && baos.toByteArray().length > size) {
				baos.reset();
				quality -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			}

			// The input bitmap is recycled, so only the returned JPEG bytes remain usable.
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}

			return baos.toByteArray();
		}

		return null;
	}

	/**
	 * 放入json
	 * 使用JSONObject.put()可以覆盖掉已有key对象的value值。
	 * 
	 * @param key   键
	 * @param value 值
	 * @param json  json 存放容器
	 * @throws JSONException
	 */
	@SuppressWarnings("rawtypes")
	private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
		if (key == null || value == null || json == null)
			return;
		if (value instanceof JSONObject) {
			JSONObject subJson = (JSONObject) value;
			Iterator iterator = subJson.keys();
			while (iterator.hasNext()) {
				iterator.next();
			}
		} else {
			json.put(key, value);
		}
	}

	/**
	 * 检测网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context is reported as having a network rather than failing.
		if (context == null) {
			return true;
		} else {
			try {
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo[] networks = cm.getAllNetworkInfo();
				if (networks != null) {
					for (NetworkInfo ni : networks) {
						// A network counts only when it is both available and in the CONNECTED
						// state; connecting or suspended networks are skipped.
						if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			} catch (Exception ex) {
				// Any exception, such as a SecurityException when the network-state permission is
				// missing, is reported as no network.
				return false;
			}

			return false;
		}
	}
	
	
	/* 复制cursor对象，复制完成后cursor将会被关闭！
	 * */	
	public static Cursor copyCursor(Cursor cursor) {
		try {
			// The row count is only an initial capacity for the in-memory copy. Column names are
			// copied so the new cursor reads the same way.
			MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
			// moveToNext continues from the cursor's current position, so rows before that
			// position are not copied.
			while (cursor.moveToNext()) {
				Object[] values = new Object[cursor.getColumnCount()];
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					// Each column's stored type picks a matching Java value: byte[], Double, Long,
					// null or String.
					switch (cursor.getType(i)) {
					case Cursor.FIELD_TYPE_BLOB:
						values[i] = cursor.getBlob(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						values[i] = cursor.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						values[i] = cursor.getLong(i);
						break;
					case Cursor.FIELD_TYPE_NULL:
						values[i] = null;
						break;
					case Cursor.FIELD_TYPE_STRING:
						values[i] = cursor.getString(i);
						break;
					default:
						// A column type outside the five known kinds stops the copy with
						// IllegalStateException.
						throw new IllegalStateException();
					}
				}
				matrixCursor.addRow(values);
			}
			return matrixCursor;
		} finally {
			// The source cursor is closed even when copying throws, so the caller must not use it
			// after this call.
			cursor.close();
		}
	}
}
