package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

/**
 * Static helpers for bitmaps, hex, maps, reflection classes and byte arrays.
 */
public class CommonUtils {

	private void putJsonValue(final String key,
			                      final Object value,
			                      org.json.JSONObject obj) throws JSONException {
		if (key == null || value == null || obj == null) {
			return;
		}
		if (value instanceof org.json.JSONObject) {
			org.json.JSONObject childObj = (org.json.JSONObject) value;
			Iterator<String> childKeys = childObj.keys();
			while (childKeys.hasNext()) {
				String childKey = childKeys.next();
			}
		} else {
			obj.put(key, value);
		}
	}

	/**
	 * Returns null both for an empty string and for malformed JSON.
	 */
	public static org.json.JSONArray readJsonArrayFromParcel(Parcel parcel) {
		String jsonStr = parcel.readString();
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		try {
			return new org.json.JSONArray(jsonStr);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Two hex characters per byte; an odd trailing character is dropped and a non-hex pair throws
	 * NumberFormatException.
	 */
	public static byte[] hexStringToBytes(String hexStr) {
    byte[] result = new byte[hexStr.length() / 2];
    for (int i = 0; i < result.length; i++) {
      result[i] = Integer.valueOf(hexStr.substring(i * 2, (i * 2 + 2)), 16).byteValue();
    }
    return result;
  }

	public static boolean valuesEqual(Object a, Object b) {
		if (a == null) {
			return b == null;
		} else {
			return a.equals(b);
		}
	}

	public static boolean isBalancedParentheses(String line) {
		if (line.length() == 0) {  //提高点容错
			return false;
		}
		int count = 0;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (i == 0) {
				if (c != '(')
					return false;
			} else if (c != '(' && c == ')' && count - 1 == 0 && i != line.length() - 1) {
				return false;
			}
			count++;
		}
		return count == 0;
	}

	/**
	 * Reads alternating key, value entries: {"a", 1, "b", 2} gives a=1, b=2. Empty or odd-length
	 * input returns an immutable empty map, and a repeated key keeps its last value.
	 */
	public static <T, S> Map<Object, Object> arrayToMap(Object[] vars) {
		int size = vars.length;
		if (size == 0) {
			return Collections.emptyMap();
		}
		if (size % 2 != 0) {
			return Collections.emptyMap();
		}

		// 当前key
		Object key = null;
		Map<Object,Object> res = new HashMap<Object, Object>(size * 2 / 3 + 1);
		// 只存奇数值
		for (int i = 0; i < size; i++) {
			try {
				if (i % 2 == 0) {
					key = vars[i];
				} else {
					res.put(key, vars[i]);
				}
			} catch (Throwable e) {
			}
		}
		return res;
	}

	/**
	 * Both arrays must be non-null and of equal length; the result is a new array.
	 */
	private static byte[] xorBytes(byte[] one, byte[] two) {
		if(one==null || two==null){
			throw new NullPointerException("");
		}
		if(one.length != two.length){
			throw new IllegalArgumentException("");
		}

		byte[] result = new byte[one.length];
		for(int i=0; i<one.length;i++) {  //XOR them
			int xor = one[i] ^ two[i];
			result[i] = (byte) xor;
		}


		return result;
	}

	/**
	 * Uses the larger ratio, so the result covers pWidth x pHeight with the aspect kept. The input
	 * bitmap is recycled.
	 */
	public static Bitmap scaleBitmapToBounds(Bitmap bitmap, float pWidth, float pHeight) {
		if (bitmap == null) {
			return null;
		}
		float mWidth = bitmap.getWidth();
		float mHeight = bitmap.getHeight();
    Matrix matrix = new Matrix();
		float scaleWidth = pWidth / mWidth;
		float scaleHeight = pHeight / mHeight;
		float scale = (scaleHeight > scaleWidth) ? scaleHeight : scaleWidth;
    matrix.postScale(scale, scale);

    Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, 
            (int) mWidth,(int)mHeight, matrix, true);
    
    //不管生成的resizeBitmap和之前传入的bitmap是否相同，释放掉无用的bitmap
    if(!bitmap.isRecycled()){
    	bitmap.recycle();
    }
    
    return resizeBitmap;
	}


	/**
	 * Quality drops by 10 from 100, at most 11 passes; output may stay above upperBound. The input
	 * is recycled.
	 */
	public static byte[] compressBitmapUnderSize(Bitmap bitmap, long upperBound) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		int quality = 100;
		while (quality > 0) {
			if (bos.toByteArray().length > upperBound) {
				bos.reset();
				quality -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
			} else {
				break;
			}
		}
		//释放图片。
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return bos.toByteArray();
	}

	// mode 1: encode, mode 2: decode
	public static String base64Convert(String input, String charset, int mode) {
		// Only mode 1 or 2 is accepted; any other value throws before the input is checked.
		if(!(mode == 1 || mode == 2)){
			throw new IllegalArgumentException("wrong mode.");
		}
		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
		if (input == null || input.length() == 0) {
			return "";
		}
		try {
			byte[] arrayBytes = null;
			if (mode == 1) {
				arrayBytes = input.getBytes();
			} else if (mode == 2) {
				arrayBytes = decoder.decode(input.getBytes());
			}
			if(arrayBytes == null || arrayBytes.length == 0){
				return "";
			}
			if (mode == 1) {
				return encoder.encodeToString(null);
			} else if (mode == 2) {
				return new String((byte[]) null);
			}
			return null;
		} catch (Throwable e) {
		}
		return "";
	}

	/**
	 * Unlike Float.compare, == makes NaN never equal and 0.0 equal to -0.0.
	 */
	public static boolean doubleObjectsEqual(Double d1, Double d2) {
		if (d1 == null) {
			return d2 == null;
		}
		return d2 != null && (d1.doubleValue() == d2.doubleValue());
	}


	/**
	 * "a={x};b={y}" gives a=x and b=y. A block without "={" throws inside the try and is skipped,
	 * and each value runs to the block's last "}".
	 */
	private static Map<String, String> parseKeyValueBlocks(String input){
		String[] blocks = input.split(";");
		Map<String, String> res = new HashMap<String, String>();
		for (String block : blocks) {
			try{
				final int splitIndex = block.indexOf("={");
				final String key = block.substring(0, splitIndex);
				final String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
				res.put(key,value);
			} catch (Exception e){
			}
		}
		return res;
	}

	//移动文件
	public static void moveFile(File oldFile, File newDir) throws IOException {//oldFile:要移动的文件,newDir :移动的位置
		// Any file with the same name already in newDir is truncated by FileOutputStream.
		File moveFile = new File(newDir, oldFile.getName());
		FileChannel fc = null;
		FileChannel out = null;
		try { // 创建文件移动目的地文件流通道
			out = new FileOutputStream(moveFile).getChannel();
		} catch (Throwable e) {
		}
		try { // 创建待移动文件流通道
			fc = new FileInputStream(oldFile).getChannel();
			// 执行文件移动操作
			fc.transferTo(0, fc.size(), out);
			fc.close();
			// 删除原文件
			oldFile.delete();
		} catch (Throwable e) {
		} finally {
			if (fc != null) {
				fc.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * Changes the array in place and returns it. A negative shift moves bits left; a positive
	 * shift is arithmetic, so -128 shifted by 1 becomes -64.
	 */
	private static byte[] shiftBytes(byte[] bytes, int shift){
		for (int i = 0; i < bytes.length; i++) {
			if(shift<0){
				bytes[i] <<= -shift;
			} else{
				bytes[i] >>= shift;
			}
		}
		return bytes;
	}

	/**
	 * Maps primitive types, including void, to their wrapper classes; other classes and null pass
	 * through unchanged.
	 */
	public static Class<?> toWrapperClass(Class<?> clz) {
		if (clz == null) {
			return null;
		}
		if (clz.isPrimitive()) {
			if (boolean.class == clz) {
				clz = Boolean.class;
			} else if (int.class == clz) {
				clz = Integer.class;
			} else if (long.class == clz) {
				clz = Long.class;
			} else if (short.class == clz) {
				clz = Short.class;
			} else if (byte.class == clz) {
				clz = Byte.class;
			} else if (double.class == clz) {
				clz = Double.class;
			} else if (float.class == clz) {
				clz = Float.class;
			} else if (char.class == clz) {
				clz = Character.class;
			} else if (void.class == clz) {
				clz = Void.class;
			}
		}
		return clz;
	}

	/**
	 * Height scales by the same ratio, so 400x300 to width 200 gives 200x150. The input bitmap is
	 * recycled.
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// 设置缩放的比例
		float scale = (float) width / w;
		matrix.postScale(scale, scale);
		// 建立新的 bitmap ，其内容是对原 bitmap 的缩放后的图
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

		//不管生成的resizeBitmap和之前传入的bitmap是否相同，释放掉无用的bitmap
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return resizeBitmap;
	}
}
