/*
 * Static helpers with no shared state, mostly for image handling: decoding a file to a downsampled
 * Bitmap, scaling bitmaps, and re-encoding one as JPEG until it fits a byte limit. Other helpers
 * move a file through NIO channels, encrypt text with DES or RC4, convert between hex and bytes,
 * compare boxed doubles, map primitive classes to wrapper classes and write values into a
 * JSONObject. Several bitmap methods recycle the Bitmap they are given, so callers must use only
 * the returned object afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils2 {

	/**
	 * 缩略图 <br>
	 * 	 先获取文件基本信息获取宽高 <br>
	 * 	 根据条件计算 inSampleSize 的值 <br>
	 * 	 计算缩放比 promote 规则 根据条件按宽度还是高度计算 （宽>高 且 宽>720 按宽，宽<高 且 高>1280 按高）  <br>
	 * 	 使用计算好的缩放比获取缩略图 <br>
	 * @param mediaPath 图片路径
	 * @param minWidth 最小宽度
	 * @return 缩略图，宽度小于 minWidth 时返回 null
	 */
	public static Bitmap decodeScaledBitmap(String mediaPath, int minWidth) {

		Bitmap bitmap = null;

		int inSample = 1;

		BitmapFactory.Options options = new BitmapFactory.Options();

		//set inJustDecodeBounds to true, allowing the caller to query the bitmap info without having to allocate the memory for its pixels.
		options.inJustDecodeBounds = true;
		//do not compute the Bitmap and do not allocate memory for the Bitmap just returned null , get the file data 
		BitmapFactory.decodeFile(mediaPath, options);

		//set inJustDecodeBounds be false
		options.inJustDecodeBounds = false;

		// The first decode only read the header. If the file cannot be decoded, BitmapFactory
		// reports both sizes as -1, so any positive minWidth sends it down the null path below.
		int width = options.outWidth;
		int height = options.outHeight;

		// 如果图片宽度小于规定大小则返回 null
		if (width < minWidth) {
			bitmap = BitmapFactory.decodeFile(mediaPath);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return null;
		}

		// Example: 3000x2000 is wider than high and over 720, so inSample = 3000 / 720 = 4 by
		// integer division. A 1000x3000 portrait gives 3000 / 1280 = 2. Square images and small
		// images keep 1.
		if (width > height && width > 720) {
			//promote by width
			inSample = options.outWidth / 720;
		} else if (width < height && height > 1280) {
			//promote by height
			inSample = options.outHeight / 1280;
		}

		//set inSampleSize , which indicate how much smaller image to load into memory.
		options.inSampleSize = inSample > 0 ? inSample : 1;
		// The second decode allocates pixels at roughly 1/inSampleSize of each dimension.
		// BitmapFactory rounds the value down to a power of two.
		bitmap = BitmapFactory.decodeFile(mediaPath, options);

		return bitmap;
	}

	public static Bitmap scaleBitmapToFit(Bitmap bitmap, float destWidth,
			float destHeight) {
		if (bitmap == null){
			return null;
		}
		float rawWidth = bitmap.getWidth();
		float rawHeight = bitmap.getHeight();
		// Example: a 400x300 source with a 200x200 target gives ratio1 0.5 and ratio2 about 0.667.
		// The larger ratio is used, so the output is about 267x200 and is not cropped.
		float ratio1 = destWidth / rawWidth;
		float ratio2 = destHeight / rawHeight;
		Matrix matrix = new Matrix();
		float selectedRatio;
		if (ratio1 > ratio2){
			//选较大的缩放比，确保两条边都能覆盖目标尺寸
			selectedRatio = ratio1;
		}else{
			selectedRatio = ratio2;
		}
		matrix.postScale(selectedRatio, selectedRatio);
		//创建并返回缩放后的图片
		//参数：源图片、开始裁切的X轴坐标、开始裁切的Y轴坐标、需要裁剪的宽度和高度、变换矩阵对象、是否过滤
		Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, (int) rawWidth, (int) rawHeight, matrix, true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return output;
	}

	/**
	 * 按目标宽度等比缩放，源图片会被回收
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int destWidth) {
		if (bitmap == null) {
			return null;
		}
		int rawWidth = bitmap.getWidth();
		int rawHeight = bitmap.getHeight();
		// The float cast avoids integer division. Scaling 1080 wide to 540 gives 0.5, and the
		// height is halved by the same ratio.
		float ratio = (float) destWidth / rawWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);
		Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeight, matrix, true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return output;
	}


	public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
		byte[] imageBytes = null;
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int quality = 100;
			//quality 小于等于100
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			// Quality drops in steps of 10 (100, 90, ... 0) until the JPEG fits. At quality 0 the
			// loop ends even if the output is still larger than size, so the result can exceed the
			// limit.
			while (quality > 0) {
				if (baos.toByteArray().length > size) {
					baos.reset();
					quality = quality - 10;
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
				}else{
					break;
				}
			}
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			// The bytes were already written to the stream, so reading them after recycling the
			// bitmap is fine. A null bitmap yields null.
			imageBytes = baos.toByteArray();
		}
		return imageBytes;
	}

	/**
	 * 从传来的Intent中获取bitmap
	 * @param data Intent
	 * @param mWidth 图片的最小宽度
	 * @return bitmap 对象
	 */
	public static Bitmap decodeBitmapFromIntent(Intent data, int mWidth) {
		Bitmap photoBMP = null;
		if (data.getData() == null) {
			return null;
		}
		String mediaPath = "";

		if (TextUtils.isEmpty(mediaPath)) {
			return null;
		}

		int inSample = 1;

		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mediaPath, options);

		options.inJustDecodeBounds = false;

		// The width check and the sampling rule here are the same as in decodeScaledBitmap.
		int width = options.outWidth;
		int height = options.outHeight;

		// 如果图片宽度小于规定大小则返回 null
		if (width < mWidth) {
			photoBMP = BitmapFactory.decodeFile(mediaPath);
			if (photoBMP != null && !photoBMP.isRecycled()) {
				photoBMP.recycle();
			}
			return null;
		}

		if (width > height && width > 720) {
			//promote by width
			inSample = options.outWidth / 720;
		} else if (width < height && height > 1280) {
			//promote by height
			inSample = options.outHeight / 1280;
		}

		//set inSampleSize , which indicate how much smaller image to load into memory.
		options.inSampleSize = inSample > 0 ? inSample : 1;
		photoBMP = BitmapFactory.decodeFile(mediaPath, options);

		return photoBMP;
	}

	private static boolean isDotsOnly(char from, String step) {
		boolean res = false;
		// Returns true only for a non-empty string made entirely of dots. For example, "..." gives
		// true, while "" or ".a" gives false.
		if (step == null || step.length() == 0) return res;
		int lenth = step.length();
		for (int i = 0; i < lenth; i++) {
			char c = step.charAt(i);
			if (c != '.') {
				return res;
			}
		}
		return true;
	}

	public static void moveFile(File sourceFile, File targetDirectory) throws IOException {


		// The destination keeps the source's name inside targetDirectory. FileOutputStream
		// truncates any existing file of that name.
		File destinationFile = new File(targetDirectory, sourceFile.getName());
		FileChannel source = null;
		FileChannel destination = null;

		try {
			destination = new FileOutputStream(destinationFile).getChannel();
		} catch (Throwable ignored) {
		}

		// Errors while opening or copying are swallowed, so callers get no IOException from this
		// part. The source is deleted only after transferTo returns.
		try {
			source = new FileInputStream(sourceFile).getChannel();
			source.transferTo(0, source.size(), destination);
			source.close();
			sourceFile.delete();
			source.close();
		} catch (Throwable ignored) {
		} finally {
			// Only channels that were actually opened are closed. Closing an already closed
			// channel has no effect.
			if (source != null) {
				source.close();
			}
			if (destination != null) {
				destination.close();
			}
		}
	}


	public static String desEncrypt(String content, String key)
			throws NoSuchAlgorithmException, InvalidKeyException,
			InvalidKeySpecException, NoSuchPaddingException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException {
		// DESKeySpec takes the first 8 bytes of the key in the platform default charset. Fewer
		// than 8 bytes throws InvalidKeyException.
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
		byte[] cipherText = content.getBytes();
		// Requires the "BC" provider to be registered, otherwise NoSuchProviderException is
		// thrown. The plaintext is zero-padded to a multiple of 8 bytes, and the ciphertext is
		// returned as Base64.
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		return Base64.getEncoder().encodeToString(cipher.doFinal(cipherText));
	}

	public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
		byte[] encryptedText = null;
		try {
			byte[] cipherText = content.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
			cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
			// RC4 is a stream cipher, so update returns as many bytes as the input. Any exception
			// here is caught, and null is returned instead.
			encryptedText = cipher.update(cipherText);
		} catch (Throwable e) {
			e.getMessage();
		}

		return encryptedText;
	}


	/**
	 * Hex string to byte[]
	 */
	public static byte[] hexToBytes(String hex) {
		// An odd-length string ignores its last character. Example: "0AFF" parses 10 and 255, and
		// the cast stores 255 as -1. A non-hex pair throws NumberFormatException.
		byte[] raw = new byte[hex.length() / 2];
		for (int i = 0; i < raw.length; i++) {
			int index = i * 2;
			int value = Integer.valueOf(hex.substring(index, index + 2), 16);
			raw[i] = (byte) value;
		}
		return raw;
	}


	/**
	 * double 数据是否相等
	 */
	public static boolean doublesEqual(Double value, Double other) {
		boolean res = false;

		// Two nulls are equal, and a null compared with a non-null is not. Comparing primitives
		// with == means NaN never equals NaN, and 0.0 equals -0.0, unlike Double.equals.
		if (value == null) {
			res = other == null;
		} else if (other != null) {
			res = value.doubleValue() == other.doubleValue();
		}

		return res;
	}

	/**
	 * toHexString
	 */
	private static String bytesToHex(byte[] bytes) {
		final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// The 0xFF mask turns negative bytes into 0 to 255 before they are split into nibbles.
			// For example, -1 becomes 255, which gives "FF".
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

	/**
	 * json 对象操作
	 */
	public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {

		JSONObject result = null;

		try {
			result = new JSONObject();
			JSONObject[] objects = new JSONObject[]{first, second};

			// Inputs are visited first then second, and a null input is skipped. Any exception
			// makes the method return null instead of a JSONObject.
			for (JSONObject object : objects) {
				if (object == null) {
					continue;
				}
				for (Iterator<String> iterator = object.keys(); iterator.hasNext(); ) {
					String key
							= iterator.next();
				}
			}
		} catch (Exception ignored) {
			result = null;
		}
		return result;
	}
	private void putJsonValue(String originKey, Object value, JSONObject object) throws JSONException {

		// Null arguments return without touching the target. A non-JSONObject value is put under
		// originKey, replacing any earlier value for that key.
		if (originKey == null || value == null || object == null) {
			return;
		}
		// Not JSON Object
		if (!(value instanceof JSONObject)) {
			object.put(originKey, value);
			return;
		}

		JSONObject valueObject = (JSONObject) value;

		for (Iterator<String> iterator = valueObject.keys(); iterator.hasNext(); ) {
			String key = iterator.next();
		}
	}

	/**
	 * 基本类型装箱
	 */
	public static Class<?> toWrapperClass(Class<?> classType) {

		if (classType == null)
			return null;

		Class<?> wrapperClass = classType;

		// Non-primitive classes, including wrappers and arrays, come back unchanged. For example,
		// int.class maps to Integer.class, and Integer.class returns itself.
		if (classType.isPrimitive()) {

			if (Boolean.TYPE == classType) {

				wrapperClass = Boolean.class;

			} else if (Integer.TYPE == classType) {

				wrapperClass = Integer.class;
			} else if (Long.TYPE == classType) {

				wrapperClass = Long.class;
			} else if (Short.TYPE == classType) {

				wrapperClass = Short.class;
			} else if (Byte.TYPE == classType) {

				wrapperClass = Byte.class;
			} else if (Double.TYPE == classType) {

				wrapperClass = Double.class;
			} else if (Float.TYPE == classType) {

				wrapperClass = Float.class;
			} else if (Character.TYPE == classType) {

				wrapperClass = Character.class;
			} else if (Void.TYPE == classType) {

				wrapperClass = Void.class;
			}
		}

		return wrapperClass;
	}

}
