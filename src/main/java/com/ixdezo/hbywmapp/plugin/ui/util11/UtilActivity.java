/*
 * An Activity whose onCreate only sets its layout, followed by static helpers that do not use the
 * activity. The helpers cover UTF-8 continuation-byte checking, bitmap sampling and bottom-row
 * colour averaging, byte array joining, shifting and hex printing, float comparison, reflective
 * method calls, colour darkening, trailing-whitespace trimming, and RC4 and DES encryption. They
 * share no state and none calls another.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class UtilActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_hrxsfs18_activity_lfhfsb1);

	}

	/**
	 * Expects the lead byte to be consumed already. Reads up to len-1 further bytes from the
	 * current position, advancing it, and reports the length up to the first byte whose top two
	 * bits are not 10. For example, len 3 with a second byte of 0x41 gives malformedForLength(1);
	 * if every continuation byte passes, all of len is reported.
	 */
	public static CoderResult malformedResult(ByteBuffer bb, int len) {// utf8后续字节的二进制前两位必须是10
		for (int i = 1; i < len; i++) {
			byte b = bb.get();
			if ((b & 0xC0) != 0x80) {
				return CoderResult.malformedForLength(i);
			}
		}

		return CoderResult.malformedForLength(len);
	}

	/**
	 * Sums each colour channel over the bottom pixel row, divides each sum by the bitmap width and
	 * repacks the four averages as one ARGB int. The bitmap must be at least one pixel high.
	 */
	public final static int averageBottomRow(Bitmap bitmap) {
		final int y = bitmap.getHeight() - 1;
		final int width = bitmap.getWidth();
		final int lineLength = width - 1;

		int a = 0;
		int r = 0;
		int g = 0;
		int b = 0;
		int pixel;

		for (int x = 0; x < lineLength; x++) {
			pixel = bitmap.getPixel(x, y);
			a += (pixel & 0xFF000000) >> 24;
			r += (pixel & 0x00FF0000) >> 16;
			g += (pixel & 0x0000FF00) >> 8;
			b += pixel & 0x000000FF;
		}

		a /= width;
		r /= width;
		g /= width;
		b /= width;

		a = (a << 24) | (r << 16) | (g << 8) | b;

		return a;
	}

	/**
	 * Allocates a new array holding buffer's bytes first and then newBytes, e.g. 3 + 2 bytes give
	 * 5. Neither input is modified.
	 */
	private static byte[] concatBytes(byte[] buffer, byte[] newBytes) {
		byte[] source = new byte[buffer.length + newBytes.length];
		System.arraycopy(buffer, 0, source, 0, buffer.length);
		System.arraycopy(newBytes, 0, source, buffer.length, newBytes.length);
		return source;
	}
	/**
	 * Same two-pass sampled decode as in ConvertUtils. It returns null for images narrower than
	 * width, and otherwise uses outWidth/720 for wide images over 720 px or outHeight/1280 for
	 * tall ones over 1280 px.
	 */
	public static Bitmap decodeSampledBitmapFile(String imgPath, int width){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(imgPath, options);
		options.inJustDecodeBounds = false;

		// Calculate inSampleSize
		int reqWidth = options.outWidth;
		int reqHeight = options.outHeight;

//            图片分辨率以720*1280为标准，保持的图片一定要是有宽的，否则直接返回
		if(reqWidth<width){
			Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return null;
		}
		float scaleWidth = 720;
		float scaleHeight = 1280;
		int inSampleSize = 1;
		if(reqWidth>reqHeight && reqWidth>scaleWidth){//横方向
			inSampleSize = options.outWidth/(int)scaleWidth;
		}else if(reqWidth<reqHeight && reqHeight>scaleHeight){
			inSampleSize = options.outHeight/(int)scaleHeight;
		}
		inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
		options.inSampleSize = inSampleSize;

		Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
		return bitmap;
	}

	private static String toHexString(byte[] bytes) {
		char hexdigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] resultCharArray = new char[bytes.length * 2];
		for (int index = 0; index < bytes.length; index++) {
			// Masking with 0xff maps negative bytes to 0..255, so each byte gives exactly two
			// uppercase digits, e.g. {0x0F, (byte)0xA0} becomes "0FA0".
			int b = bytes[index] & 0xff;
			resultCharArray[index*2] = hexdigits[b >>> 4];
			resultCharArray[index*2 + 1] = hexdigits[b & 0xf];
		}

		return new String(resultCharArray);
	}

	public static Bitmap decodeIntentBitmap(Intent intent, int width){
		// The intent must be non-null, and a missing data URI returns null before any decoding.
		Uri uri = intent.getData();
		if( uri == null)return null;

		String imgPath = "";
		if(TextUtils.isEmpty(imgPath))return null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(imgPath, options);
		options.inJustDecodeBounds = false;

		// Calculate inSampleSize
		int reqWidth = options.outWidth;
		int reqHeight = options.outHeight;

//            图片分辨率以720*1280为标准，保持的图片一定要是有宽的，否则直接返回
		if(reqWidth<width){
			Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return null;
		}
		float scaleWidth = 720;
		float scaleHeight = 1280;
		int inSampleSize = 1;
		if(reqWidth>reqHeight && reqWidth>scaleWidth){//横方向
			inSampleSize = options.outWidth/(int)scaleWidth;
		}else if(reqWidth<reqHeight && reqHeight>scaleHeight){
			inSampleSize = options.outHeight/(int)scaleHeight;
		}
		inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
		options.inSampleSize = inSampleSize;

		Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
		return bitmap;
	}

	/**
	 * Shifts every byte in place and returns the same array. The compound assignment truncates
	 * back to 8 bits and right shifts keep the sign, so 0x81 shifted left by 1 gives 0x02 and 0x80
	 * shifted right by 1 gives 0xC0.
	 */
	private static byte[] shiftBytes(byte[] source, int leftShift) {
		for (int i = 0; i < source.length; ++i) {
			// 如果是负数表示左移
			if (leftShift < 0) {
				source[i] <<= -leftShift;
			} else {
				source[i] >>= leftShift;
			}
		}
		return source;
	}

	/**
	 * Two nulls are equal. Otherwise Float.compare is used, so NaN equals NaN but 0.0f and -0.0f
	 * differ.
	 */
	public static boolean equalFloats(Float f1, Float f2) {
		if (f1 == null) {
			return (f2 == null);
		} else {
			return ((f2 != null) && (Float.compare(f1, f2) == 0));
		}
	}

	/**
	 * Returns true if {@code s} is not empty and contains only '.' characters.
	 */
	private static boolean isDotsOnly(char c, String s) {
		if (s == null || s.length() == 0) {
			return false;
		}

		int len = s.length();
		for (int i = 0; i < len; i++) {
			if (s.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}
	/**
	 * Any failure yields null instead of a thrown exception. The key is the UTF-8 bytes of key.
	 */
	public static byte[] rc4Encrypt(String key, String value)
			throws GeneralSecurityException, IOException {

		byte[] out = null;
		try {
			byte[] valueBytes = value.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
					key.getBytes("UTF-8"), "RC4"));
			out = cipher.update(valueBytes);
			return out;
		} catch (Throwable e) {
			e.getMessage();
			return null;
		}
	}

	/**
	 * Parameter types come from the runtime classes of args, so a method declared with a primitive
	 * or supertype parameter is not found. Only methods declared on target's own class are
	 * searched, and a null element in args throws NullPointerException. Exceptions from the
	 * invoked method are rethrown wrapped in RuntimeException.
	 */
	public static Object invokeMethod(Object target, String methodName,
									  Object[] args) throws NoSuchMethodException {
		if (target == null) {
			return null;
		}

		Class<?>[] classes = new Class[args.length];
		for (int i = 0; i < args.length; i++) {
			classes[i] = args[i].getClass();
		}
		try {
			Method method = target.getClass().getDeclaredMethod(methodName,
					classes);
			if (method != null) {
				method.setAccessible(true);
				return method.invoke(target, args);
			} else {
				return null;
			}
		} catch (IllegalAccessException e) {
			return null;
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getTargetException());
		}
	}

	/**
	 * Darkens a color by the given alpha, as if blended with black.
	 *
	 * @param pixelColor color of the pixel to apply the alpha.
	 * @param alpha      alpha value (0-255) to be applied.
	 * @return opaque pixel color with the alpha applied.
	 */
	private static int applyAlpha(int pixelColor, int alpha) {
		int Rs = (pixelColor >> 16) & 0xFF;
		int Gs = (pixelColor >> 8) & 0xFF;
		int Bs = pixelColor & 0xFF;

		// Calculate the color scale factor
		float ca = 1.0f - alpha / 255.0f;

		// Calculate the resulting color
		float resR = Rs * ca;
		float resG = Gs * ca;
		float resB = Bs * ca;

		// Scales each channel by 1 - alpha/255, rounds it and forces full opacity. For example,
		// 0x808080 with alpha 64 gives 128 * 0.749 ≈ 95.9, rounded to 96, so 0xFF606060; alpha 255
		// gives opaque black.
		return 0xFF << 24 | ((int) (resR + 0.5) << 16) | ((int) (resG + 0.5) << 8)
				| (int) (resB + 0.5);
	}
	public static int findTrimmedEnd(String value, int startAt, int end) {
		// Walks back from end while the previous character is tab, LF, FF, CR or space and returns
		// the exclusive end. For example, "ab  " with startAt 0 and end 4 gives 2, and an
		// all-whitespace range gives startAt.
		while (end - 1 >= startAt) {
			char theChar = value.charAt(end - 1);
			if (theChar != '\t' && theChar != '\n' && theChar != '\f' && theChar != '\r' && theChar != ' ') {
				return end;
			}
			end--;
		}

		return startAt;
	}

	//    DES加密
	public static String desEncrypt(String data,String keyBytes) throws NoSuchAlgorithmException,
			InvalidKeyException,InvalidKeySpecException, NoSuchPaddingException,
			NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		// The key bytes use the platform default charset, and DESKeySpec rejects fewer than 8
		// bytes. The cipher needs the "BC" provider, and zero-byte padding fills the data to a
		// multiple of 8 bytes before Base64 encoding.
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		DESKeySpec dks = new DESKeySpec(keyBytes.getBytes());
		SecretKey key = keyFactory.generateSecret(dks);
		byte[] dataBytes = data.getBytes(); // 要加密的内容转换成字节类型的数据
		Cipher cipher = Cipher.getInstance(
				"DES/ECB/ZeroBytePadding","BC");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] endata = cipher.doFinal(dataBytes); // 进行加密操作
		return java.util.Base64.getEncoder().encodeToString(endata);
	}
}
