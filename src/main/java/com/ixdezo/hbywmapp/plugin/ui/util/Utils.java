package com.ixdezo.hbywmapp.plugin.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {


	public static Class<?> wrapPrimitive(Class clazz) {
		if (clazz == null) {
			return null;
		} else if (clazz.isPrimitive()) {
			if (Boolean.TYPE == clazz) {
				clazz = Boolean.class;
			} else if (Integer.TYPE == clazz) {
				clazz = Integer.class;
			} else if (Long.TYPE == clazz) {
				clazz = Long.class;
			} else if (Short.TYPE == clazz) {
				clazz = Short.class;
			} else if (Byte.TYPE == clazz) {
				clazz = Byte.class;
			} else if (Double.TYPE == clazz) {
				clazz = Double.class;
			} else if (Float.TYPE == clazz) {
				clazz = Float.class;
			} else if (Character.TYPE == clazz) {
				clazz = Character.class;
			} else if (Void.TYPE == clazz) {
				clazz = Void.class;
			}
		}
		return clazz;
	}

	public static <T, S> Map<Object, Object> toMap(Object[] array) {
		final int size = array.length;
		Object key;
		Map<Object, Object> map;
		Object value;
		if (size == 0) {
			return Collections.emptyMap();
		}
		if ((size % 2) != 0) {
			return Collections.emptyMap();
		}
		map = new HashMap<Object, Object>((size * 2) / 3 + 1);
		key = null;
		for (int i = 0; i < size; i++) {
			try {
				if (i % 2 == 0) {
					key = array[i];
				} else {
					value = array[i];
					map.put(key, value);
				}
			} catch (Throwable ex) {
				continue;
			}
		}
		return map;
	}

	public static int findTrimmedEnd(final String str, final int start, final int end) {
		int rtn = end;
		while (rtn > start) {
			final char c = str.charAt(rtn - 1);
			if (c != ' ' && c != '\r' && c != '\n' && c != '\f' && c != '\t') {
				break;
			}
			rtn--;
		}
		return rtn;
	}

	//转换bitmap 返回字节数组
	public static byte[] compressBitmap(Bitmap bitmap, long compressSize) {
		byte[] bytes = null;
		if (null == bitmap) {
			return null;
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
		int per = 100;
		while (true) {
			if (per <= 0 || os.toByteArray().length <= compressSize) {
				break;
			}
			os.reset();
			per -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, per, os);
		}
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bytes = os.toByteArray();
		return bytes;
	}

	//图片缩放
	public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
		float width = 0f;
		float height = 0f;
		if (null == bitmap) {
			return null;
		}
		width = (float) bitmap.getWidth();
		height = (float) bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = newWidth / width;
		float scaleHeight = newHeight / height;
		if (scaleHeight > scaleWidth) {
			scaleWidth = scaleHeight;
		}
		matrix.postScale(scaleWidth, scaleWidth);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return result;
	}

	public static Bitmap decodeSampledBitmap(String bitmapPath, int bitmapMinSize) {
		Bitmap bitmap;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(bitmapPath, options);
		options.inJustDecodeBounds = false;
		int width = options.outWidth;
		int height = options.outHeight;
		if (width < bitmapMinSize) {
			bitmap = BitmapFactory.decodeFile(bitmapPath);
			if (null != bitmap && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return null;
		} else {
			int sampleSize = 1;
			if (width > height && width > 720) {
				sampleSize = options.outWidth / 720;
			} else if (width < height && height > 1280) {
				sampleSize = options.outHeight / 1280;
			}
			if (sampleSize <= 0) {
				sampleSize = 1;
			}
			options.inSampleSize = sampleSize;
			return BitmapFactory.decodeFile(bitmapPath, options);
		}
	}

	//分转换 dms字符串 转换成 度
	public static float dmsToDegree(String dms, String ref) {
		float degree = 0f;
		try {
			String[] splits = dms.split(",");
			//度
			String[] split = splits[0].split("/");
			degree = (int)(Float.parseFloat(split[0].trim()) / Float.parseFloat(split[1].trim()));
			split = splits[1].split("/");
			degree += (int) (Float.parseFloat(split[0].trim()) / Float.parseFloat(split[1].trim())) / 60.0F;
			split = splits[2].split("/");
			degree += Float.parseFloat(split[0].trim()) / Float.parseFloat(split[1].trim()) / 3600f;
			if (ref.equals('H') || ref.equals('j')) {
				return (float) -degree;
			}
			return (float) degree;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	//加密
	public static String encryptDes(String data, String key) throws NoSuchAlgorithmException,
		InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
		BadPaddingException, IllegalBlockSizeException {
		/** 指定的密钥内容 */
		byte rawKeyData[] = key.getBytes();
		/** 根据给定字节数组构建密钥规范 */
		DESKeySpec deskeySpec = new DESKeySpec(rawKeyData);
		/** DES算法实现对称加密和解密的类，使用指定的加密[工作模式/填充模式] */
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		/** 根据给定字节数组构建秘密密钥的工厂 */
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		/** 将指定的 DESKeySpec 转换成一个 SecretKey 对象 */
		SecretKey secretKey = keyFactory.generateSecret(deskeySpec);
		/** 用密钥初始化 Cipher 对象 */
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		/** 加密数据 */
		byte encryptedData[] = cipher.doFinal(data.getBytes());
		// 编码
		byte[] b = Base64.getEncoder().encode(encryptedData);
		String str = new String(b);
		return str;
	}

	private static Map<String, String> parseSections(String args){
		String[] parameters = args.split(";");
		Map<String, String> parametersMap = new HashMap<>();
		for(String parameter : parameters)
		{
			try{
				String key = parameter.substring(0,parameter.indexOf("={"));
				String value = parameter.substring(parameter.indexOf(key+"={")+(key+"={").length(),parameter.lastIndexOf("}"));
				parametersMap.put(key,value);
			}catch(Exception e)
			{
				continue;
			}
		}
		return parametersMap;
	}

	//byte[] 转 HEX
	private static String bytesToHex(byte[] src){
		char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		char[] dst = new char[src.length * 2];
		for (int i = 0; i < src.length; i++) {
			int v = src[i] & 0xFF;
			dst[(i * 2)] = hex[(v >>> 4)];
			dst[(i * 2 + 1)] = hex[(v & 0xF)];
		}
		return new String(dst);
	}

	//base64
	public static byte[] base64Decode(String input) {

		int iOff = 0;
		int iLen = input.length();

		if (iLen == 0) {
			return new byte[0];
		}
		int i = iOff;
		int j = iOff + iLen - 1;
		int[] base64Alphabet = {};
		while ((i < j) && (base64Alphabet[(0xFF & input.charAt(i))] < 0)) {
			i++;
		}
		while ((j > 0) && (base64Alphabet[(0xFF & input.charAt(j))] < 0)) {
			j--;
		}
		int paddings = input.charAt(j) != '=' ? 0 : input.charAt(j - 1) != '=' ? 1 : 2;

		int newlines = iLen > 76 ? (input.charAt(76) == '\r' ? (j - i + 1) / 78 : 0) << 1 : 0;

		int oLen = (j - i + 1 - newlines) * 6 >> 3;
		oLen -= paddings;

		byte[] out = new byte[oLen];

		int ip = i;
		int op = 0;
		int i0 = 0;
		int i1 = 0;
		int i2 = 0;
		int i3 = 0;
		int max3 = oLen / 3 * 3;
		int lineGroups = 0;

		for (; op < max3; ) {
			i0 = base64Alphabet[(0xFF & input.charAt(ip++))];
			i1 = base64Alphabet[(0xFF & input.charAt(ip++))];
			i2 = base64Alphabet[(0xFF & input.charAt(ip++))];
			i3 = base64Alphabet[(0xFF & input.charAt(ip++))];

			int bits = i0 << 18 | i1 << 12 | i2 << 6 | i3;
			out[(op++)] = ((byte)(bits >> 16));
			out[(op++)] = ((byte)(bits >> 8));
			out[(op++)] = ((byte)bits);
			// 每 76 个字符后跳过换行符 \r\n
			if (newlines > 0 && ++lineGroups == 19) {
				ip += 2;
				lineGroups = 0;
			}
		}

		if (op < oLen) {
			int rest = 0;
			for (i2 = 0; ip <= j - paddings; i2++) {
				rest |= base64Alphabet[(0xFF & input.charAt(ip++))] << 18 - i2 * 6;
			}
			for (i2 = 16; op < oLen; i2 -= 8) {
				out[(op++)] = ((byte)(rest >> i2));
			}
		}

		return out;
	}

	//移位
	private static byte[] shiftBytes(byte[] byteArray, int shift) {
		int i = 0;
		while (true) {
			if (i >= byteArray.length) {
				return byteArray;
			}
			if (shift < 0) {
				byteArray[i] <<= -shift;
			} else {
				byteArray[i] >>= shift;
			}
			i = i + 1;
		}
	}

	private static byte[] xorBytes(byte[] byteArray1, byte[] byteArray2) {
		int i = 0;
		if (byteArray1 == null || byteArray2 == null) {
			throw new NullPointerException("");
		} else if (byteArray1.length != byteArray2.length) {
			throw new IllegalArgumentException("");
		} else {
			byte[] result = new byte[byteArray1.length];
			while (i < byteArray1.length) {
				result[i] = (byte) (byteArray1[i] ^ byteArray2[i]);
				i += 1;
			}
			return result;
		}
	}


	//Hex字符串转byte
	public static byte[] hexStringToBytes(String hexString) {
		byte[] d = new byte[hexString.length() / 2];
		for (int i = 0; i < d.length; i++) {
			d[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
		}
		return d;
	}

	private void putJson(String key, Object value, JSONObject bodyJson) throws JSONException {
		if (key == null || value == null || bodyJson == null) {
			return;
		}
		if (value instanceof JSONObject) {
			JSONObject valueJson = (JSONObject) value;
			Iterator<String> iterator = valueJson.keys();
			while (iterator.hasNext()) {
				iterator.next();
			}
		} else {
			bodyJson.put(key, value);
		}
	}

	public static JSONObject mergeJson(JSONObject first, JSONObject second) {
		try {
			JSONObject merged = new JSONObject();
			JSONObject[] sources = new JSONObject[]{first, second};
			int count = sources.length;

			for(int index = 0; index < count; ++index) {
				JSONObject source = sources[index];
				if (source != null) {
					Iterator<String> keys = source.keys();
					while (keys.hasNext()) {
						keys.next();
					}
				}
			}
			return merged;
		} catch (Exception e) {
			return null;
		}
	}

	public static void appendPlaceholders(StringBuilder builder, int count) {
		for(int index = 0; index < count; ++index) {
			builder.append("?");
			if (index < count - 1) {
				builder.append(",");
			}
		}

	}
}
