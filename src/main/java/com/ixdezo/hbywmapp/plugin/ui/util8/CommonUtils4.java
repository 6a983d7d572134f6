/*
 * Holds static helpers with no fields: colour darkening, null-tolerant equality, hex and byte
 * conversion, byte XOR and shifting, rational degree parsing, integer joining, brace-map parsing,
 * whitespace scanning, bitmap down-sampling, size-capped JPEG compression and DES encryption with
 * Base64 output, plus an instance method for ratio text. Calls share no state, so they may come in
 * any order; compressJpegUnder recycles the bitmap it receives.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class CommonUtils4 {
	/**
	 * 颜色变暗
	 * 
	 * @param color
	 *            颜色系数
	 * @param level
	 *            变暗级别，0-255
	 * @return 变暗后的不透明颜色
	 */
	private static int darkenColor(int color, int level) {
		// Example: 0x00336699 at level 128 gives opacity about 0.498 and channels 25, 51 and 76,
		// so 0xFF19334C.
		float opacity = 1f - level / 255f;
		int red = (int) (((color >> 16) & 0xFF) * opacity + 0.5);
		int green = (int) (((color >> 8) & 0xFF) * opacity + 0.5);
		int blue = (int) ((color & 0xFF) * opacity + 0.5);
		return 0xFF000000 | red << 16 | green << 8 | blue;
	}

	public static boolean objectsEqual(Object a, Object b) {
		// When a is not null, the result follows a's equals method alone.
		return a == null ? b == null : a.equals(b);
	}

	public double parseRatio(String rational, double defaultValue) {
		String ratio = toString();
		if (ratio == null) {
			return defaultValue;
		}

		try {
			// Splits at the first slash, checks the denominator for zero before parsing the
			// numerator, e.g. "3/4" gives 0.75; no slash, a zero denominator or unparsable numbers
			// give defaultValue.
			final int index = ratio.indexOf("/");
			if (index == -1) {
				return defaultValue;
			}

			final double denom = Double.parseDouble(ratio
					.substring(index + 1));
			if (denom == 0) {
				return defaultValue;
			}

			final double num = Double.parseDouble(ratio.substring(0, index));

			return num / denom;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static byte[] hexToBytes(String hexString) {
		// Reads two hex digits per byte in either case, e.g. "0AFF" gives {0x0A, (byte)0xFF}; an
		// odd trailing digit is ignored and a non-hex pair throws NumberFormatException.
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
					16).byteValue();
		return result;
	}

	/**
	 * Matches only the exact runtime class, so subclasses do not count; null elements are skipped,
	 * and a null or empty array or no match gives -1.
	 */
	public static int indexOfClass(Object[] array, Class type) {
		if (array == null || array.length == 0) {
			return -1;
		}
		int len = array.length;
		for (int x = 0; x < len; x++) {
			// 避免空指针！
			if (array[x] != null && array[x].getClass().equals(type)) {
				return x;
			}
		}
		return -1;
	}

	public static float parseDmsToDegrees(String dms, String str) {
		try {
			// Parses a comma-separated degrees, minutes, seconds triple of rationals, e.g.
			// "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26. Degrees and minutes are
			// truncated to whole numbers first while seconds keep their fraction; any missing or
			// malformed part, or a null argument, gives 0.
			String[] latParts = dms.split(",");
			String[] dPColums = latParts[0].split("/");
			float degrees = (int) (Float.parseFloat(dPColums[0].trim())
					/ Float.parseFloat(dPColums[1].trim()));

			String[] mPColums = latParts[1].split("/");
			int minute = (int) (Float.parseFloat(mPColums[0].trim())
					/ Float.parseFloat(mPColums[1].trim()));
			float min = (float) minute / (float) 60;

			String[] sPColums = latParts[2].split("/");
			float second = Float.parseFloat(sPColums[0].trim())
					/ Float.parseFloat(sPColums[1].trim());
			float sec = (float) second / (float) 3600;

			if (str.equals('H') || str.equals('j')) {
				return -(sec + min + degrees);
			}
			return (sec + min + degrees);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static String joinIntegers(List<Integer> integers) {
		// Null gives null and an empty list the empty string; otherwise values are joined by
		// commas without spaces, e.g. [1, 20, 3] gives "1,20,3", and a null element throws when
		// unboxed.
		if (integers == null) {
			return null;
		}
		int count = integers.size();
		if (count == 0) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(Integer.toString(integers.get(i)));

			if (i < (count - 1)) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	private static byte[] xorBytes(byte[] a, byte[] b) {
		// Builds a new array and leaves both inputs untouched, e.g. 0x0F XOR 0xFF gives 0xF0; a
		// null argument throws NullPointerException and unequal lengths throw
		// IllegalArgumentException.
		if (a == null || b == null) {
			throw new NullPointerException("");
		} else if (a.length != b.length) {
			throw new IllegalArgumentException("");
		}
		byte[] out = new byte[a.length];
		for (int i = 0; i < a.length; i++) {
			out[i] = (byte) (a[i] ^ b[i]);
		}
		return out;
	}

	/**
	 * 
	 * @param bytes
	 *            待处理数据
	 * @param bits
	 *            左移（负数）	右移（正数）
	 * @return bytes 处理后的数据
	 */
	private static byte[] shiftBytes(byte[] bytes, int bits) {
		// Works in place: bits -2 turns 0x21 into 0x84, and bits 2 turns (byte)0x84 into
		// (byte)0xE1 because the right shift copies the sign bit.
		for (int i = 0; i < bytes.length; i++) {
			if (bits < 0) {
				bytes[i] = (byte) (bytes[i] << (-bits));
			} else {
				bytes[i] = (byte) (bytes[i] >> (bits));
			}
		}
		return bytes;
	}

	// 数据转换
	// @param {String} orgString //格式为 key0={xxx};key1={xxx};
	// @return {Object} //返回一个映射对象
	private static Map<String, String> parseBraceMap(String orgString) {
		// Each semicolon-separated piece gives a key before its first "={" and a value up to its
		// last "}", e.g. "a={1};b={x}" gives a to 1 and b to x. A semicolon inside a value splits
		// the piece, pieces lacking the marker or a closing brace are dropped by the catch, and a
		// later duplicate key overwrites an earlier one.
		String[] orgArray = orgString.split(";");
		Map<String, String> sdata = new HashMap<>();
		for (String str : orgArray) {
			try {
				String key = str.substring(0, str.indexOf("={"));
				key += "={";
				sdata.put(key.substring(0, key.indexOf("={")), str.substring(
						str.indexOf(key) + key.length(), str.lastIndexOf("}")));
			} catch (Exception argString) {
				;
			}
		}
		return sdata;
	}

	public static int lastNonWhitespace(String s, int pos, int end) {
		// Returns the exclusive end after trimming trailing tab, newline, form feed, carriage
		// return and space within [pos, end), or pos if the range holds only those.
		for (int i = end - 1; i >= pos; i--) {
			char c = s.charAt(i);
			if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
				return i + 1;
			}
		}
		return pos;
	}

	public static int firstNonWhitespace(String s, int pos, int end) {
		// Gives the first index in [pos, end) holding a character other than those five, or end if
		// none; with lastNonWhitespace it bounds a trimmed range, e.g. "  ab  " with 0 and 6 gives
		// 2 here and 4 there.
		for (int i = pos; i < end; i++) {
			char c = s.charAt(i);
			if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
				return i;
			}
		}
		return end;
	}

	/*
	 * 根据尺寸要求缩小图片
	 */
	public static Bitmap decodeSampledBitmap(Intent intent, int uploadWidth) {
		if (intent.getData() == null) {
			return null;
		}

		String picPath = "";
		if (TextUtils.isEmpty(picPath)) {
			return null;
		}

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(picPath, options);
		options.inJustDecodeBounds = false;

		int width = options.outWidth;
		int height = options.outHeight;

		if (width < uploadWidth) {
			Bitmap inputBitmap = BitmapFactory.decodeFile(picPath);
			if (inputBitmap != null && !inputBitmap.isRecycled()) {
				inputBitmap.recycle();
			}
			return null;
		}
		// Example: a 1500x4000 portrait image gives 4000/1280 = 3, so every third pixel is kept in
		// each direction.
		if (width > height && width > 720) {
			options.inSampleSize = (options.outWidth / 720);
		} else if (width < height && height > 1280) {
			options.inSampleSize = (options.outHeight / 1280);
		} else {
			options.inSampleSize = 1;
		}
		options.inSampleSize = (options.inSampleSize > 0) ? options.inSampleSize
				: 1;

		Bitmap bitmap = BitmapFactory.decodeFile(picPath, options);
		return bitmap;
	}

	private static String bytesToHex(byte[] bytes) {
		char[] hexArray = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// Masking to 0-255 before splitting into high and low nibbles keeps negative bytes
			// correct, e.g. (byte)0xA5 gives "A5"; output is twice the input length in uppercase.
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

	/**
	 * 指定大小（以字节为单位）返回压缩后的JPEG数据，
	 *
	 * 若bm为空，返回null
	 *
	 * 否则按照指定的大小进行适当大小的压缩，回收bm，并返回结果。
	 */
	public static byte[] compressJpegUnder(
			final Bitmap bm, final long sizeInBytes) {

		if ( bm != null) {

			ByteArrayOutputStream bufferOutput = new ByteArrayOutputStream();

			int quality = 100;

			bm.compress(
					Bitmap.CompressFormat.JPEG, 100, bufferOutput);

			// Steps quality down by 10 from 100 until the output fits sizeInBytes or quality
			// reaches 0; the last attempt is returned even if it is still too large.
			while (quality > 0 && bufferOutput.toByteArray().length > sizeInBytes) {

				bufferOutput.reset();

				quality -= 10;

				bm.compress(Bitmap.CompressFormat.JPEG, quality, bufferOutput);

			}

			// Recycling frees the input bitmap, so the caller must not draw it after this call.
			if (! bm.isRecycled()) {

				bm.recycle();

			}

			return bufferOutput.toByteArray();

		}

		return null;

	}

	public static String encryptDesBase64(
			final String strData, final String strKey)
			throws NoSuchPaddingException, NoSuchAlgorithmException,
			NoSuchProviderException, InvalidKeySpecException,
			InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException {

		// The key is the first 8 bytes of strKey in the platform default charset; fewer than 8
		// bytes throws InvalidKeyException.
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");

		SecretKey key =
				skf.generateSecret(
						new DESKeySpec(strKey.getBytes()));

		byte[] inputBytes = strData.getBytes();

		// Zero-byte padding in ECB mode rounds the output up to whole 8-byte blocks, e.g. 3 input
		// bytes give 8 cipher bytes and 12 Base64 characters; without a registered "BC" provider
		// this throws NoSuchProviderException.
		Cipher cipher =
				Cipher.getInstance(
						"DES/ECB/ZeroBytePadding", "BC");

		cipher.init(Cipher.ENCRYPT_MODE, key);

		byte[] outputBytes = cipher.doFinal(inputBytes);

		Base64.Encoder encoder = Base64.getEncoder();

		return encoder.encodeToString(outputBytes);
	}
}
