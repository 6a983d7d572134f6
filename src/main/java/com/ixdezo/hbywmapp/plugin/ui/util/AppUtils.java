package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils{

	/*
	 * 判断是否溢出
	 */
	public static CoderResult checkOverflow(ByteBuffer src, int pos, int mark, ByteBuffer dst, int dpos, int first) {
		src.position(pos);
		dst.position(dpos);
		int length = mark - pos;
		if (first != 0 && length >= first) {
			return CoderResult.OVERFLOW;
		} else {
			return CoderResult.UNDERFLOW;
		}
	}
	
	/**
	 * double判等
	 * 
	 * @param a
	 *            a
	 * @param b
	 *            b
	 * @return if true, {@code a == b}
	 */
	public static boolean doubleEquals(Double a, Double b) {
		if (a == null) {
			return b == null;
		} else {
			return b != null && a.doubleValue() == b.doubleValue();
		}
	}
    
	/**
	 * 根據(jù)目標(biāo)寬度調(diào)整合適的圖片寬和高
	 * 
	 * @param source
	 *            原始圖片
	 * @param targetWidth
	 *            要調(diào)整的寬度
	 * @return 縮放後的圖片
	 */
	public static Bitmap scaleBitmap(Bitmap source, int targetWidth) {
		if (source == null) return null;
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		float f = (float) targetWidth / sourceWidth;

		Matrix matrix = new Matrix();
		matrix.postScale(f, f);
		Bitmap converted = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
		if (!source.isRecycled()) source.recycle();
		return converted;
	}
    
	/**
	 * 将16进制的编码字符串转换為二进制编码(byte[])
	 * 
	 * @param hexSrc
	 * @return byte[]
	 */
	public static byte[] hexToBytes(String hexSrc) {
		int n = hexSrc.length() / 2;
		byte[] bs = new byte[n];
		for (int i = 0; i < n; i++) {
			String subStr = hexSrc.substring(2 * i, 2 * i + 2);
			bs[i] = (Integer.valueOf(subStr, 16)).byteValue();
		}
		return bs;
	}
    
	private static String bytesToHex(byte[] bytes) {
		final char[] digs = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] buf = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			int byt = bytes[i] & 0xff;
			buf[i * 2] = digs[byt >>> 4];
			buf[i * 2 + 1] = digs[byt & 0x0f];
		}
		return new String(buf);
	}
	
	private Method findMethod(String name, Class[] parameterTypes)
					throws NoSuchMethodException {
		try {
			Class cls = System.class;
			Method method;

			try {
				method = cls.getMethod(name, parameterTypes);
			} catch (NoSuchMethodException ex) {
				// 只查找System自身声明的方法，不再继续查找父类
				while (true) {
					try {
						method = cls.getDeclaredMethod(name,
										parameterTypes);
						break;
					} catch (NoSuchMethodException exp) {
						cls = cls.getSuperclass();
						throw new NoSuchMethodException();
					}
				}
			}
			return method;
		} catch (NoSuchMethodException ex) {
			throw new NoSuchMethodException();
		}
	}

    /**
	 * 动态添加 ?
	 * 
	 * @param builder
	 * @param size
	 */
	public static void appendPlaceholders(StringBuilder builder, int size) {
		for (int i = 0; i < size; i++) {
			builder.append("?");
			if (i < size - 1) {
				builder.append(",");
			}
		}
	}
	
	/*
	 * 错误信息检查
	 */
	public static CoderResult checkContinuationBytes(ByteBuffer src, int count) {
		for (int i = 1; i < count; i++) {
			int sb = src.get();
			if ((sb & 0xc0) != 0x80) {
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(count);
	}
	
	/*
	 * DES加密
	 * 
	 * 需要BouncyCastle的"BC" provider
	 */
	public static String desEncrypt(String str, String keyStr)
					throws NoSuchAlgorithmException,
					InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
					NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
		DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
		SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);

		byte[] bytes = str.getBytes();
		Cipher cp = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cp.init(Cipher.ENCRYPT_MODE, secretKey);
		byte[] resultBytes = cp.doFinal(bytes);

		return Base64.getEncoder().encodeToString(resultBytes);
	}
    
	/**
	 * 右移数组中每个byte位移位数
	 * 
	 * @param b
	 *            byte数组
	 * @param shift
	 *            位移位数(-表示左移)
	 * @return 位移后的byte数组
	 */
	private static byte[] shiftBytes(byte[] b, int shift) {
		for (int i = 0; i < b.length; i++) {
			if (shift < 0) {
				b[i] <<= -shift;
			} else {
				b[i] >>= shift;
			}
		}

		return b;
	}

	/**
	 * 调整合适图片
	 *
	 * @param imgPath
	 *            图片路径
	 * @param width
	 *            要求的图片宽度
	 * @return 调整后的图片
	 */
	public static Bitmap decodeScaledBitmap(String imgPath, int width) {
		// Get the dimensions of the bitmap
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, bmOptions);
		bmOptions.inJustDecodeBounds = false;
		int photoWidth = bmOptions.outWidth;
		int photoHeight = bmOptions.outHeight;

		if (photoWidth<width) {
			Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
			if (bitmap != null && ! bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return null;
		}

		// Determine how much to scale down the image
		int sampleSize = 1;
		if (photoWidth > photoHeight && photoWidth > 720) {
			sampleSize = bmOptions.outWidth / 720;
		} else if (photoWidth < photoHeight && photoHeight > 1280) {
			sampleSize = bmOptions.outHeight / 1280;
		}
		bmOptions.inSampleSize = sampleSize > 0 ? sampleSize : 1;

		// Decode the image file into a Bitmap sized to fill the view
		return BitmapFactory.decodeFile(imgPath, bmOptions);
	}

	/** 构建字符串 */
	public static SpannableString createSpannedText(String textString, int sign, Context context){
		SparseArray<ForegroundColorSpan> colors = new SparseArray<>();

		SpannableString spannableString = new SpannableString(textString);
		if(sign==-1){
			sign = 0;
		}
		if(spannableString.length()>=sign+10){
			spannableString.setSpan(colors.get(sign), sign, sign+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+2, sign+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+3, sign+5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+5, sign+6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+6, sign+8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+8, sign+9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+9, sign+10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;

	}
    
	/**
	 * 根据Intent中的图片调整合适图片
	 * 
	 * @param intent
	 *            含图片Uri的Intent
	 * @param width
	 *            要求的图片宽度
	 * @return 调整后的图片
	 */
	public static Bitmap decodeBitmapFromIntent(Intent intent, int width)  {
		if (intent.getData() == null) return null;

		// 路径为空，此处直接返回null
		String realPath = "";
		if (TextUtils.isEmpty(realPath)) return null;

		// Get the dimensions of the bitmap
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(realPath, bmOptions);
		bmOptions.inJustDecodeBounds = false;
		int photoWidth = bmOptions.outWidth;
		int photoHeight = bmOptions.outHeight;

		if (photoWidth<width) {
			Bitmap bitmap = BitmapFactory.decodeFile(realPath);
			if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
			return null;
		}

		// Determine how much to scale down the image
		int sampleSize = 1;
		if (photoWidth > photoHeight && photoWidth > 720) {
			sampleSize = bmOptions.outWidth / 720;
		} else if (photoWidth < photoHeight && photoHeight > 1280) {
			sampleSize = bmOptions.outHeight / 1280;
		}
		bmOptions.inSampleSize = sampleSize > 0 ? sampleSize : 1;

		// Decode the image file into a Bitmap sized to fill the view
		return BitmapFactory.decodeFile(realPath, bmOptions);
	}
    
	/**
	 * 从Parcelable中读取JSONArray
	 * 
	 * @param in
	 *            in in
	 * @return 获取到的jsonArray
	 */
	public static JSONArray readJsonArray(Parcel in)  {
		String jsonString = in.readString();
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}

		try {
			return new JSONArray(jsonString);
		} catch (JSONException e) {
			return null;
		}
	}
	
	public static int firstNonWhitespaceStart(String string, int start, int end) {
		for (int i = start; i < end; i++) {
			char c = string.charAt(i);

			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				return i;
			}
		}
		return end;
	}
    
}
