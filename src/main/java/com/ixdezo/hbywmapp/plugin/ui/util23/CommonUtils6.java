/*
 * Static Android helpers for bitmap colour sampling, scaling and JPEG compression, DES encryption
 * and MD5 hashing of strings, Base64 conversion, byte-array and hex utilities, text spans, charset
 * decoder results, method lookup on System and a network check. The class holds no fields, so the
 * methods keep no state between calls and can be called in any order. scaleBitmapToWidth and
 * compressBitmapToSize recycle the bitmap they receive, so afterwards the caller holds only the
 * returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

public class CommonUtils6 {
	/**
	 * Averages the bottom-row pixels (y = height - 1) channel by channel and packs the integer
	 * averages back into one ARGB int.
	 */
	public static final int averageBottomRowColor(Bitmap bitmap) {
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		int count = width -1;
		int a = 0;
		int r = 0;
		int g = 0;
		int b = 0;
		for (int i = 0; i < count; i++) {
			int c = bitmap.getPixel(i, height -1);
			a += ((c & -16777216) >> 24);
			r += ((c & 16711680) >> 16);
			g += ((c & '\uff00') >> 8);
			b += (c & 255);
		}
		a /= width;
		r /= width;
		g /= width;
		b /= width;
		return a << 24 | r << 16 | g << 8 | b;
	}

	/**
	 * Scales uniformly so that the width becomes newWidth. For example, 1080x1920 with newWidth
	 * 540 uses factor 0.5 and gives 540x960. Null returns null, and the source is recycled
	 * afterwards.
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap origin, int newWidth) {
		if (origin == null) {
			return null;
		}
		int height = origin.getHeight();
		int width = origin.getWidth();
		float scaleWidth = (float) newWidth / width;
		float scaleHeight = scaleWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);// scale the bitmap
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
		if (!origin.isRecycled()) {
			origin.recycle();
		}
		return newBM;
	}

	/**
	 * 图片压缩大小，压缩为bytes的大小
	 */
	public static byte[] compressBitmapToSize(Bitmap bm, long targetSize) {
		// Compresses to JPEG at quality 100, then retries 10 points lower while the output exceeds
		// targetSize bytes, so at most 11 attempts run, down to quality 0. If even quality 0 is
		// too big, those bytes are returned anyway. The bitmap is recycled before returning, and
		// null input gives null.
		if (bm != null) {
			int quality = 100;
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, quality, os);
			while (quality > 0 && os.toByteArray().length > targetSize) {
				// Resetting the stream discards the previous attempt, so the size check measures
				// only the new encoding.
				os.reset();
				quality -= 10;
				bm.compress(Bitmap.CompressFormat.JPEG,
						quality, os);
			}
			if (!bm.isRecycled()) {
				bm.recycle();
			}
			return os.toByteArray();
		}
		return null;
	}

	public static String desEncrypt(String data_, String key_)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			NoSuchPaddingException, InvalidKeyException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException {
		// Same scheme as the other desEncrypt: the first 8 key bytes in the default charset, the
		// BC provider, ECB with zero-byte padding and Base64 output.
		SecretKeyFactory desSecreKeyFactory = SecretKeyFactory
				.getInstance("DES");
		SecretKey desSecretKey = desSecreKeyFactory.generateSecret(new DESKeySpec(
				key_.getBytes()));
		byte[] sourceByte = data_.getBytes();
		Cipher cipher = Cipher.getInstance("DES/ECB/"+"ZeroBytePadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, desSecretKey);
		byte[] outputByte = cipher.doFinal(sourceByte);

		return Base64.getEncoder().encodeToString(outputByte);
	}

	/**
	 * True only for a non-empty string made entirely of '.', e.g. "..." but not "" or ".a".
	 */
	private static boolean isDotString(char me, String string) {
		return string != null && string.length() != 0 && ((boolean)(
				new Object() {
					boolean eval(String text) {
						int length = text.length();
						for (int i = 0; i < length; i++) {
							if (text.charAt(i) != '.')
								return false;
						}
						return true;
					}
				}.eval(string)));
	}

	private static byte[] shiftBytes(byte[] bytes, int shift) {
		for (int i = 0; i < bytes.length; i++) {
			if (shift < 0) {
				bytes[i] <<= (-shift);
			} else {
				bytes[i] >>= shift;
			}
		}
		return bytes;
	}

	public static void moveFile(File sourceFile, File dirFile) throws IOException {
		File newFile = new File(dirFile, sourceFile.getName());
		FileChannel input = null, output = null;
		try {
			output = new FileOutputStream(newFile).getChannel();
		} catch (Throwable e) {
		}
		try {
			input = new FileInputStream(sourceFile).getChannel();
			input.transferTo(0, input.size(), output);
			input.close();
			sourceFile.delete();
			input.close();
			if (output != null)
				output.close();
		} catch (Throwable e) {
			if (input != null)
				input.close();
			if (output != null)
				output.close();
		}
	}

	/**
	 * Returns a new array holding byteFirst and then byteSecond, e.g. {1,2} and {3} give {1,2,3};
	 * a null argument throws NullPointerException.
	 */
	private static byte[] concatBytes(byte[] byteFirst, byte[] byteSecond) {
		byte[] byteRet = new byte[byteFirst.length + byteSecond.length];
		System.arraycopy(byteFirst, 0, byteRet, 0, byteFirst.length);
		System.arraycopy(byteSecond, 0, byteRet, byteFirst.length, byteSecond.length);
		return byteRet;
	}

	/**
	 * Produces upper-case hex, two digits per byte. Masking with 255 drops the sign, so -1 becomes
	 * 255 and then "FF", and 10 becomes "0A".
	 */
	private static String bytesToHex(byte[] bytes) {
		final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[bytes.length * 2];
		int v;
		for (int j = 0; j < bytes.length; j++) {
			v = bytes[j] & 255;
			hexChars[j * 2] = HEX_DIGITS[v >>> 4];
			hexChars[j * 2 + 1] = HEX_DIGITS[v & 15];
		}
		return new String(hexChars);
	}

	/**
	 * Writes the byte-wise XOR into a new array; null input or unequal lengths throw before any
	 * work.
	 */
	private static byte[] xorBytes(byte[] buffer1, byte[] buffer2) {
		if(buffer1 == null || buffer2 == null) throw new NullPointerException("");
		if (buffer1.length != buffer2.length) {
			throw new IllegalArgumentException("");
		}
		byte[] result = new byte[buffer1.length];
		for (int i = 0; i < buffer1.length; i++) {
			result[i] = (byte) (buffer1[i] ^ buffer2[i]);
		}
		return result;
	}

	/**
	 * Treats type_ -1 as offset 0. When the text has at least offset + 10 characters, it sets
	 * seven spans over [t,t+2), [t+2,t+3), [t+3,t+5), [t+5,t+6), [t+6,t+8), [t+8,t+9) and
	 * [t+9,t+10), each span taken from spansArray at the offset. Shorter text is returned without
	 * spans.
	 */
	public static SpannableString applyTextSpans(String text_, int type_, Context context_) {
		SparseArray<Object> spansArray = new SparseArray<Object>();
		SpannableString s = new SpannableString(text_);
		int techId = (type_ == -1) ? 0 : type_;
		if (s.length() >= techId + 10) {
			s.setSpan(spansArray.get(techId), techId, techId + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(spansArray.get(techId), techId + 2, techId + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(spansArray.get(techId), techId + 3, techId + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(spansArray.get(techId), techId + 5, techId + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(spansArray.get(techId), techId + 6, techId + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(spansArray.get(techId), techId + 8, techId + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			s.setSpan(spansArray.get(techId), techId + 9, techId + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return s;
	}

	/**
	 * Reads the utfCount - 1 continuation bytes after a lead byte, and each must match 10xxxxxx,
	 * that is (b & 0xC0) == 0x80. The first mismatch at step i reports a malformed length of i;
	 * with utfCount 3 and bytes 0x80 then 0x41, step 2 fails and gives length 2. If all bytes
	 * match, the length is utfCount. Each get advances input, including the failing byte.
	 */
	public static CoderResult checkMalformedLength(ByteBuffer input, int utfCount) {
		for (int i = 1; i < utfCount; i++) {
			if ((input.get() & 0xc0) != 128) {
				return CoderResult.malformedForLength(i);
			}
		}

		return CoderResult.malformedForLength(utfCount);
	}

	// Public method of System first, then its declared method; a further miss throws.
	private Method findMethodInHierarchy(String name, Class[] params) throws NoSuchMethodException {
		Class klass = System.class;
		Method method;
		try {
			method = System.class.getMethod(name, params);
			return method;
		} catch (NoSuchMethodException ignored) {
			while (true) {
				try {
					// getDeclaredMethod also finds non-public methods declared on System, which
					// getMethod skips.
					method = klass.getDeclaredMethod(name, params);
					return method;
				} catch (NoSuchMethodException notDeclared) {
					klass = klass.getSuperclass();
					if (null == klass) {
						throw new NoSuchMethodException();
					}
					if (klass != null) {
						throw new NoSuchMethodException();
					}
				}
			}
		}
	}

	/**
	 * Returns the MD5 digest of the string's default-charset bytes as 32 lower-case hex
	 * characters. Each byte is padded to two digits, so 0x0a becomes "0a" and not "a".
	 */
	public static final String md5Hex(String data_) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(data_.getBytes());
		byte[] m = md5.digest();
		StringBuilder ret = new StringBuilder();
		for(byte b : m){
			String hex = Integer.toHexString(b & 0xFF);
			while(hex.length() < 2) hex = "0" + hex;
			ret.append(hex);
		}
		return ret.toString();
	}

	/**
	 * Sets both buffer positions, then returns OVERFLOW when the output space is non-zero and the
	 * input left (inputEnd - inputPosition) is at least that space, else UNDERFLOW. For example,
	 * 10 bytes left with 4 free gives OVERFLOW, while 3 left with 4 free, or 0 free, gives
	 * UNDERFLOW. The casts bind the calls to Buffer.position(int) rather than ByteBuffer's
	 * covariant override.
	 */
	public static CoderResult checkOverflow(ByteBuffer input, int inputPosition, int inputEnd,
			ByteBuffer output, int outputPosition, int outputRemaining) {
		((Buffer) input).position(inputPosition);
		((Buffer) output).position(outputPosition);
		return (outputRemaining != 0) && (inputEnd - inputPosition >= outputRemaining) ? CoderResult.OVERFLOW
				: CoderResult.UNDERFLOW;
	}

	/**
	 * Mode 1 Base64-encodes the string's default-charset bytes and mode 2 decodes Base64 back into
	 * a string; any other mode throws IllegalArgumentException, even for null input. Null, empty
	 * or empty-decoding input returns "", and invalid Base64 throws inside the try and also yields
	 * "". For example, "hi" in mode 1 gives "aGk=", and mode 2 turns it back.
	 */
	public static String base64Convert(String valueToConvert,String oprationType,int mode){
		if( mode != 1 && mode !=2 ) throw new IllegalArgumentException("wrong mode.");
		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
		if( valueToConvert == null || valueToConvert.length() == 0 ) return "";
		try{
			byte type[] = null;
			if ( mode == 1 ) { // encode
				type = valueToConvert.getBytes();
			} else if ( mode == 2 ) { // decode
				type = decoder.decode(valueToConvert.getBytes());
			}
			if ( type == null || type.length == 0 ) return "";
			if ( mode == 1 ) { // encode
				return encoder.encodeToString(type);
			} else if ( mode == 2 ) { // decode
				byte[] text = type;
				return new String(text);
			}
		}catch(Throwable t){
			// nothing do
		}
		return "";

	}

	/**
	 * Same rule as the other network check: a null context counts as connected, the first network
	 * that is available and CONNECTED returns true, and any exception gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null) return true;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED)
						return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}
}
