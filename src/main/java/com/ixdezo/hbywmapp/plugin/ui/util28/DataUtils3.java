/*
 * Mostly static helpers with no shared state: nullable Double comparison, degree-minute-second
 * text to decimal degrees, bitmap scaling and size-bounded JPEG compression that recycle their
 * input, reflective method invocation, UTF-8 continuation-byte checks, whitespace trimming, DES
 * encryption to Base64, and hex decoding. No method calls another, so they can be used in any
 * order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.graphics.Bitmap;
import android.graphics.Matrix;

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

public class DataUtils3 {

	/**
	 * Two nulls count as equal; otherwise the primitive values are compared with ==, so two NaNs
	 * are unequal and 0.0 equals -0.0.
	 */
	public static boolean doubleObjectsEqual(Double a, Double b) {
		if (a == null) {
			return b == null;
		} else {
			return b != null && a.doubleValue() == b.doubleValue();
		}
	}

	/**
	 * The result length is the sum of both lengths, with array1's bytes first; a null argument
	 * throws NullPointerException.
	 */
	private static byte[] concatBytes(byte[] array1, byte[] array2) {
		byte[] concatenated = new byte[array1.length + array2.length];
		System.arraycopy(array1, 0, concatenated, 0, array1.length);
		System.arraycopy(array2, 0, concatenated, array1.length, array2.length);
		return concatenated;
	}

	/**
	 * 将度分秒格式转化成度
	 */
	public static float parseDmsCoordinate(String latLong, String refValue) {
		// Expects three comma-separated rationals, e.g. "30/1,15/1,36/1": degrees 30 and minutes
		// 15 are truncated to whole numbers and seconds stay fractional, giving 36/3600 + 15/60 +
		// 30 = 30.26. Input that throws, such as missing parts, non-numeric text or a null
		// latLong, returns 0.
		float d = 0, f = 0, m = 0;
		float gps = 0;
		String[] temp = null;
		try {
			String[] dfm = latLong.split(",");
			temp = dfm[0].split("/");
			d = (int) (Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim()));
			temp = dfm[1].split("/");
			f = (int) (Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim()));
			temp = dfm[2].split("/");
			m = Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim());
			gps = m / 3600 + f / 60 + d;
			gps = refValue.equals('H') || refValue.equals('j') ? -gps : gps;
		} catch (RuntimeException e) {
			gps = 0;
		}
		return gps;
	}

	public static boolean isWrappedInParens(String s) {
		// An empty string is rejected before charAt(0) is read.
		if (s.length() == 0) {
			return false;
		}

		char c = 0;
		int count = 0;

		for (int idx = 0; idx < s.length(); idx++) {
			c = s.charAt(idx);
			if (idx == 0) {
				if (c != '(') {
					return false; // if first char is not (, immediately return false
				}
			} else {
				if (c == ')') {
					if (count - 1 == 0 && idx != s.length() - 1) {
						return false;
					}
				}
			}
			++count;
		}

		return (count == 0);
	}

	/**
	 * Both axes are scaled by newWidth / width, so aspect ratio is kept: a 400x300 source with
	 * newWidth 200 gives scale 0.5 and a 200x150 result. Null input returns null.
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap origin, int newWidth) {
		if (origin == null) return null;
		int height = origin.getHeight();
		int width = origin.getWidth();
		float scaleWidth = ((float) newWidth) / width;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleWidth);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
		// The input is recycled once createBitmap has read it, so callers must not draw or reuse
		// origin afterwards; the isRecycled check avoids recycling it twice.
		if (!origin.isRecycled()) {
			origin.recycle();
		}
		return newBM;
	}

	/**
	 * Shifts every element in place and returns the same array. A negative shift moves bits left
	 * by -shift, dropping high bits; otherwise they move right with sign extension, so (byte)0x80
	 * shifted by 1 becomes 0xC0.
	 */
	private static byte[] shiftBytes(byte[] value, int shift) {
		for (int i = 0; i < value.length; i++) {
			if (shift < 0) {
				value[i] <<= -shift;
			} else {
				value[i] >>= shift;
			}
		}
		return value;
	}

	/**
	 * Parameter types come from each argument's runtime class, so only a method declared directly
	 * on the receiver's class with exactly those parameter classes is found; inherited methods and
	 * primitive parameters are not matched. A null receiver returns null, and a null element in
	 * args throws NullPointerException.
	 */
	public static Object invokeDeclaredMethod(Object receiver, String
			methodName, Object[] args) throws NoSuchMethodException {
		if (receiver == null) {
			return null;
		}
		int size = args.length;
		Class[] argsClass = new Class[size];
		for (int i = 0; i < size; i++) {
			argsClass[i] = args[i].getClass();
		}

		Method method = null;
		try {
			method = receiver.getClass().getDeclaredMethod(methodName, argsClass);
			if (method != null) {
				// Lets private and protected methods be invoked.
				method.setAccessible(true);
				return method.invoke(receiver, args);
			}
		} catch (NoSuchMethodException e) {
			throw e;
		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {
			// Exceptions thrown by the invoked method itself are rethrown unwrapped inside a
			// RuntimeException.
			throw new RuntimeException(e.getTargetException());
		}

		// Reached when invoke fails with IllegalAccessException.
		return null;
	}

	/**
	 * Reads numExpectedBytes - 1 bytes after a lead byte, advancing the buffer, which must hold
	 * that many. The first byte not of the form 10xxxxxx gives a malformed result of length i,
	 * counting the lead byte: expecting 3 with following bytes 0x80, 0x41 returns length 2.
	 */
	public static CoderResult checkUtf8Continuation(ByteBuffer buffer,
	                                                int numExpectedBytes) {
		for (int i = 1; i < numExpectedBytes; i++) {
			if ((buffer.get() & 0xC0) != 0x80) // 10xxxxxx
			{
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(numExpectedBytes);
	}

	/**
	 * Starts at JPEG quality 100 and lowers it by 10 until the output fits max_length bytes or
	 * quality reaches 0, so the result can still exceed the limit. With outputs of 500k, 300k and
	 * 180k bytes and a limit of 200000, it stops at quality 80. The bitmap is recycled; null input
	 * returns null.
	 */
	public static byte[] compressBitmapToSize(Bitmap bitmap, long max_length) {
		byte[] data = null;
		if (bitmap != null) {
			int quality = 100;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			while (baos.toByteArray().length > max_length && quality > 0) {
				// Discards the previous attempt so each pass measures only the new encoding.
				baos.reset();
				quality -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			}

			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}

			data = baos.toByteArray();
		}
		return data;
	}

	/**
	 * Scans backward from end - 1 to start and returns the index just past the last character
	 * other than tab, newline, form feed, carriage return or space. An all-whitespace or empty
	 * range returns start; "ab  " with 0 and 4 returns 2.
	 */
	public static int findTrimmedEnd(String trimString, int start, int end) {
		char c;
		for (int i = end - 1; i >= start; i--) {
			c = trimString.charAt(i);
			if (((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' '))) {
				return i + 1;
			}
		}
		return start;
	}

	private void putJsonValue(String key, Object object, JSONObject json) throws JSONException {
		// Nothing is put unless key, object and json are all non-null.
		if (key != null && object != null && json != null) {
			if (!(object instanceof JSONObject)) {
				json.put(key, object);
			} else {
				Iterator<String> iter = ((JSONObject) object).keys();
				while (iter.hasNext()) {
					iter.next();
				}
			}
		}
	}

	/**
	 * Builds a DES key from the first 8 bytes of Keys in the platform default charset; DESKeySpec
	 * throws InvalidKeyException if there are fewer. The default-charset bytes of strSource are
	 * encrypted in ECB mode with zero-byte padding through the BC provider, and the result is
	 * Base64-encoded. NoSuchProviderException is thrown when that provider is not registered.
	 */
	public static String desEncryptBase64(String strSource, String Keys) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		SecretKey key;
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		DESKeySpec desKeySpec = new DESKeySpec(Keys.getBytes());
		key = keyFactory.generateSecret(desKeySpec);
		byte[] by = strSource.getBytes();
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] cipherBytes = cipher.doFinal(by);
		String result = Base64.getEncoder().encodeToString(cipherBytes);
		return result;
	}

	private Method findMethod(final String methodName,
	                          final Class<?>[] parameterTypes)
			throws NoSuchMethodException
	{
		try {
			// Tries a public method of System, including inherited ones, before searching declared
			// methods.
			return System.class.getMethod(methodName, parameterTypes);
		}
		catch (final NoSuchMethodException ignored) {

		}
		Class<?> c = System.class;
		while (c != null) {
			try {
				return c.getDeclaredMethod(methodName, (Class<?>[]) parameterTypes);
			} catch (final NoSuchMethodException ignored) {

			}
			c = c.getSuperclass();
			// the search stops after System itself
			if (c != null) {
				throw new NoSuchMethodException();
			}
		}
		throw new NoSuchMethodException();
	}

	/**
	 * Decodes each pair of hex characters into one byte and ignores an odd trailing character, so
	 * "0aff1" gives 0x0A and (byte)0xFF. A non-hex pair throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String hexString) {
		int arrayLength = hexString.length() / 2;
		byte[] byteArray = new byte[arrayLength];
		for (int i = 0; i < arrayLength; i++) {
			int index = i * 2;
			byte b = (byte) Integer.parseInt(hexString.substring(index,
					index + 2),16);
			byteArray[i] = b;
		}
		return byteArray;
	}
}
