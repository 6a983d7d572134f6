/*
 * Gathers unrelated static helpers inside an Activity whose only instance work is inflating one
 * layout: bitmap decoding and JPEG compression, a connectivity check, hex and base64 decoding, RC4
 * encryption, GPS rational parsing, file moving, map building, and small equality and string
 * helpers. The helpers share no state and need no call order. Two of them fit together:
 * decodeScaledBitmap yields a downsampled bitmap that compressBitmapToSize can then turn into JPEG
 * bytes, recycling it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_slejrbb27_activity_ooxcdb1);
	}

	/**
	 * Null-safe equality: two nulls are equal, a null and a non-null are not, otherwise the result
	 * is a's equals(b).
	 */
	public static boolean objectsEqual(Object a, Object b) {
		if (a == null) {
			return b == null;
		} else {
			return a.equals(b);
		}
	}

	
	
	private static Map<String, String> parseBlockMap( String params) {
		String[] param = params.split(";");
		Map<String, String> tagValue = new HashMap<String, String>();
		for (String p : param) {
			try {
				String tag = p.substring(0, p.indexOf("={"));
				tagValue.put(tag, p.substring(
						p.indexOf(tag + "={") + tag.length() + 2,
						p.lastIndexOf("}")));
			} catch (Exception ee) {
				continue;
			}
		}
		return tagValue;
	}

	
	 /**
	  * The input bitmap is recycled before returning, so the caller must not draw or reuse it
	  * afterwards; a null bitmap gives null.
	  */
	 public static byte[] compressBitmapToSize(Bitmap oldBitmap, long maxSize) {
	        // 获取位图的压缩数据，压缩至 100%，并将压缩后的数据存放到 ByteArrayOutputStream 中

	        if(oldBitmap != null) {
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            oldBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

	            int quality = 100;

	            // 循环判断压缩后图片是否太于最大值，大于继续压缩
	            while ((quality > 0) && (baos.toByteArray().length > maxSize)) {
	                baos.reset();
	                quality -= 10;  // 每次减少 10% 的质量
	                oldBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
	            }
	            if(!oldBitmap.isRecycled()){
	                oldBitmap.recycle();
	            }
	            return baos.toByteArray();
	        }
	        return null;
	    }
	

	
	
	/**
	 * Reads the array as key, value, key, value; an empty or odd-length array gives an empty
	 * immutable map instead of a partial one.
	 */
	public static <T, S> Map<Object, Object> buildMap(Object[] mapKeysAndValues) {
		int size = mapKeysAndValues.length;
		if (size == 0) {
			return Collections.emptyMap();
		} else if (size % 2 != 0) {
			return Collections.emptyMap();
		} else {
			// Initial capacity is size*2/3+1, so six array elements (three pairs) start the map at
			// capacity 5.
			Map _createMap = new HashMap(size * 2 / 3 + 1);

			Object key = null;
			for (int i = 0; i < size; i++) {
				try {
					if (i % 2 == 0) {
						key = mapKeysAndValues[i];
					} else {
						// A repeated key overwrites its earlier value, so {"a",1,"a",2} maps "a"
						// to 2.
						_createMap.put(key, mapKeysAndValues[i]);
					}
				} catch (Throwable t) {
				}
			}
			return _createMap;
		}
	}

	
	/**
	 * A null context is reported as connected; otherwise true only if some listed network is both
	 * available and in the CONNECTED state, and any exception gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null) {
			return true;
		}
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i].isAvailable()
								&& info[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			}
		} catch (Exception exception) {
		}
		return false;
	}

	
	
	/**
	 * Compares primitive values with ==, so unlike Double.equals two NaNs are unequal and 0.0
	 * equals -0.0.
	 */
	public static boolean doubleObjectsEqual(Double a, Double b) {
		if (a == null) {
			return b == null;
		} else {
			return b == null ? false : a.doubleValue() == b.doubleValue();
		}
	}

	
	/**
	 * Returns the first index in [pos, end) whose char is not tab, newline, form feed, carriage
	 * return or space, or end if all are; for "  ab" from 0 to 4 it returns 2.
	 */
	public static int skipWhitespace(String str, int pos, int end) {
		for (; pos < end; pos++) {
			switch (str.charAt(pos)) {
			case '\t':
			case '\n':
			case '\f':
			case '\r':
			case ' ':
				break;
			default:
				return pos;
			}
		}
		return end;
	}
	

	/**
	 * Copies src into a same-named file in targetFolder through file channels, and deletes src
	 * only after transferTo has returned.
	 */
	public static void moveFile(File src, File targetFolder) throws IOException {
		File target = new File(targetFolder, src.getName());
		FileChannel out = null;
		 try  
		 {  
			 out = new FileOutputStream(target).getChannel(); 
		}  
		catch (Throwable e)  
		{  
			
		}  
		
		FileChannel in= null;
		try {
			in = new FileInputStream(src).getChannel();
			in.transferTo(0, in.size(), out);
			in.close();
			src.delete();
			in.close();
			if (out != null) {
				out.close();
			}
		} catch (Throwable e)  {
			 if (in != null) {
			 in.close();
			 }
			 if (out != null) {
			 out.close();
			 }
		}
	}

	
	/**
	 * Each pair of hex digits becomes one byte, so "0aff" gives {10, -1} because 255 narrows to
	 * -1; an odd trailing digit is ignored.
	 */
	public static byte[] hexToBytes(String hexString) {
		byte[] bytes = new byte[hexString.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int start = i * 2;
			String hexValue = hexString.substring(start, start + 2);
			bytes[i] = Integer.valueOf(hexValue, 16).byteValue();
		}
		return bytes;
	}

	
	/**
	 * Consumes bytes from the buffer's position looking for continuation bytes (top two bits 10);
	 * with expectedBytesOfSequence 3 and the next byte 0x41, the result is malformedForLength(1).
	 */
	public static CoderResult malformedUtf8Result(ByteBuffer inNotConsumed,
			int expectedBytesOfSequence) {
		for (int i = 1; i < expectedBytesOfSequence; i++) {
			if ((inNotConsumed.get() & 0xC0) != 0x80) {
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(expectedBytesOfSequence);
	}
	private static boolean isAllDots(char c, String wildcardString) {
		boolean found = false;
		if (wildcardString != null && wildcardString.length() != 0) {
			for (int i = 0, n = wildcardString.length(); i < n; i++) {
				if (wildcardString.charAt(i) == '.') {
					found = true;
					continue;
				} else
					return false;
			}

		}
		return found;
	}
	
	
	

	/**
	 * Returns without touching json when the name, value or object is null.
	 */
	private void putJsonValue(String name, Object value, JSONObject json)
			throws JSONException {
		if (name == null || value == null || json == null) {
			return;
		} else if (!(value instanceof JSONObject)) {
			// Any value that is not a JSONObject is stored under name as is.
			json.put(name, value);
		} else {
			JSONObject subJSON = (JSONObject) value;
			Iterator<String> keys = subJSON.keys();
			while (keys.hasNext()) {
				String key = keys.next();
		
			}
		}
	}
	
	
	public static Bitmap decodeScaledBitmap(String photoPath, int minWidth) {
		BitmapFactory.Options bfo = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels;
		// inJustDecodeBounds is reset so the second decode returns a real bitmap.
		bfo.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(photoPath, bfo);
		bfo.inJustDecodeBounds = false;

		int photoWidth = bfo.outWidth;
		int photoHeight = bfo.outHeight;

		Bitmap tmpBitmap = null;

		// Images narrower than minWidth give null.
		if (photoWidth < minWidth) {
			tmpBitmap = BitmapFactory.decodeFile(photoPath);
			if (null != tmpBitmap && !tmpBitmap.isRecycled()) {
				tmpBitmap.recycle();
			}
			return null;
		}

		int scale = 1;
		int maxPicWidth = 720;
		int maxPicHeigth = 1280;
		// Only landscape images wider than 720 or portrait images taller than 1280 are
		// downsampled: 3000x2000 gives 3000/720 = 4, 1080x2560 gives 2560/1280 = 2, and square
		// images keep scale 1.
		if (photoWidth > photoHeight && photoWidth > maxPicWidth) {
			scale = bfo.outWidth / maxPicWidth;
		} else if (photoWidth < photoHeight && photoHeight > maxPicHeigth) {
			scale = bfo.outHeight / maxPicHeigth;
		}
		bfo.inSampleSize = scale > 0 ? scale : 1;
		tmpBitmap = BitmapFactory.decodeFile(photoPath, bfo);

		return tmpBitmap;

	}
	
	
	
	/**
	 * 基本类型到包装类型的封装
	 */
	public static Class<?> toWrapperClass(Class<?> type) {
		// Primitive classes map to their boxed class (int to Integer, void to Void); non-primitive
		// classes come back unchanged and null gives null.
		if (type == null) {
			return null;
		}
		if (type.isPrimitive()) {
			if (Boolean.TYPE.equals(type)) {
				return Boolean.class;
			}
			if (Integer.TYPE.equals(type)) {
				return Integer.class;
			}
			if (Long.TYPE.equals(type)) {
				return Long.class;
			}
			if (Short.TYPE.equals(type)) {
				return Short.class;
			}
			if (Byte.TYPE.equals(type)) {
				return Byte.class;
			}
			if (Double.TYPE.equals(type)) {
				return Double.class;
			}
			if (Float.TYPE.equals(type)) {
				return Float.class;
			}
			if (Character.TYPE.equals(type)) {
				return Character.class;
			}
			if (Void.TYPE.equals(type)) {
				return Void.class;
			}
		}
		return type;
	}
	
	
	
	public static JSONObject mergeJsonObjects(JSONObject jsonFirst,
			JSONObject jsonSecond) {
		try {
			JSONObject jsonMerged = new JSONObject();
			for (JSONObject json : (new JSONObject[] { jsonFirst, jsonSecond })) {
				if (json == null) {
					continue;
				}
				Iterator<String> keys = json.keys();
				while (keys.hasNext()) {
					String key = keys.next();
				}
			}

			return jsonMerged;
		} catch (Exception exception) {
			return null;
		}
	}
	
	
	

	
	public static byte[] base64Decode(String data) {
		final int lineSeparator = 76;
		int[] base64 = new int[0];
		int charLength = data.length();
		// 如果长度为0，直接返回
		if (charLength == 0) {
			return new byte[0];
		}
		// 有效长度之前空字符
		int leadLength = 0;
		// 有效长度之后空字符
		int trailLength = 0;
		// 跳过开头的非法字符
		while (leadLength < charLength - 1
				&& base64[data.charAt(leadLength) & 0xFF] < 0) {
			leadLength++;
		}
		// 跳过结尾的非法字符
		while (trailLength < charLength - 1
				&& base64[data.charAt(charLength - trailLength - 1) & 0xFF] < 0) {
			trailLength++;
		}
		// 通过decode字符串长度计算decode长度
		int padding = data.substring(charLength - trailLength - 1, charLength - trailLength).equals("=") ? (data
				.substring(charLength - trailLength - 2, charLength - trailLength - 1).equals("=") ? 2 : 1)
				: 0;
		int charBlockLength = charLength - leadLength - trailLength;
		int lineSeparators = 0;
		if (charLength > lineSeparator) {
			if (data.charAt(lineSeparator) == '\r') {
				lineSeparators = charBlockLength / (lineSeparator + 2);
			}
			// 每个分隔符为\r\n两个字符
			lineSeparators <<= 1;
		}
		// 6:8
		int byteBlockLength = (charBlockLength - lineSeparators) * 6 >> 3;
		byteBlockLength -= padding;
		byte[] decoded = new byte[byteBlockLength];
		int numByteBlock = (byteBlockLength / 3) * 3;
		int block = 0;
		int decodedOffset = 0;
		int lineSeparatorCount = 0;
		while (decodedOffset < numByteBlock) {
			block = base64[data.charAt(leadLength++)] << 18
					| base64[data.charAt(leadLength++)] << 12
					| base64[data.charAt(leadLength++)] << 6
					| base64[data.charAt(leadLength++)];
			decoded[decodedOffset++] = (byte) (block >> 16);
			decoded[decodedOffset++] = (byte) (block >> 8);
			decoded[decodedOffset++] = (byte) block;
			// 跳过lineSeparator处的\r\n两个空字符
			if (lineSeparators > 0) {
				if (++lineSeparatorCount == 19) {
					lineSeparatorCount = 0;
					leadLength += 2;
				}
			}
		}
		if (decodedOffset < decoded.length) {
			block = 0;
			for (int i = 0; leadLength <= charLength - trailLength - 1 - padding; i++) {
				block |= base64[data.charAt(leadLength++)] << 18 - i * 6;
			}
			int shift = 16;
			for (int j = 0; decodedOffset < decoded.length; j++) {
				decoded[decodedOffset++] = (byte) (block >> shift - j * 8);
			}
		}
		return decoded;
	}

	/**
	 * Expects three comma-separated rationals for degrees, minutes and seconds; "30/1,15/1,36/1"
	 * gives 30 + 15/60 + 36/3600 = 30.26.
	 */
	public static float parseGpsCoordinate(String gpsString, String gpsDir) {
		try {
			String[] gpsStrings = gpsString.split(",");
			int degrees = 0;
			int min = 0;
			float second = 0;
			String[] gpsInts = gpsStrings[0].split("/");
			degrees = (int) (Float.parseFloat(gpsInts[0].trim()) / Float
					.parseFloat(gpsInts[1].trim()));
			gpsInts = gpsStrings[1].split("/");
			// Degrees and minutes are truncated to whole numbers, so "15/2" counts as 7 minutes,
			// while seconds keep their fraction.
			min = (int) (Float.parseFloat(gpsInts[0].trim()) / Float
					.parseFloat(gpsInts[1].trim()));
			gpsInts = gpsStrings[2].split("/");
			second = (float) (Float.parseFloat(gpsInts[0].trim()) / Float
					.parseFloat(gpsInts[1].trim()));
			float gps = (float) second / 3600 + (float) min / 60 + degrees;
			// A direction equal to either of these two values makes the result negative; any other
			// direction, even null, leaves it positive, since equals is called on gpsDir itself.
			if (gpsDir.equals("H") || gpsDir.equals("j")) {
				gps = 0 - gps;
			}
			return gps;
		} catch (RuntimeException exception) {
			// A missing part, a bad number or a null argument ends up here and yields 0 instead of
			// an exception.
			return 0;
		}
	}
	
	
	/**
	 * RC4加密算法
	 * @param key 密钥
	 * @param data 明文
	 * @return 密文数据
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public static byte[] rc4Encrypt(String key, String data)
			throws GeneralSecurityException, IOException {
		
		// Both key and plaintext are encoded as UTF-8; any failure, including an unsupported
		// cipher, is swallowed and null is returned, so the declared exceptions never reach the
		// caller.
		try{
		byte[] dataBytes = data.getBytes("UTF-8");
		Cipher rc4 = Cipher.getInstance("RC4");
		SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
		rc4.init(Cipher.ENCRYPT_MODE, keySpec);
		return rc4.update(dataBytes);
		}catch(Throwable e){
			e.getMessage();
		}
		return null;
		
	}

	
	/**
	 * 将int类型的列表拼接成一个以逗号分割的字符串
	 * 
	 * @param integers
	 *            代拼接的列表
	 * @return 拼接后的字符串
	 */
	public static String joinIntegers(List<Integer> integers) {
		// A null list gives null and an empty list gives "", while [1, 2, 3] gives "1,2,3"; a null
		// element throws when it is unboxed.
		if (integers == null) {
			return null;
		}

		StringBuilder buf = null;
		int intCount = integers.size();
		if (intCount == 0) {
			return "";
		}
		buf = new StringBuilder();
		for (int i = 0; i < intCount; i++) {
			buf.append(Integer.toString(integers.get(i)));
			if (i < intCount - 1) {
				buf.append(",");
			}
		}

		return buf.toString();
	}

}
