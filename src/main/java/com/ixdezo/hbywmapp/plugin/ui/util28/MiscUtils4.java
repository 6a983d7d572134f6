/*
 * Static helpers for Android bitmaps (scaling and sampling colour), for strings, arrays and JSON,
 * for hashing, DES encryption and Base64, for moving files, for parsing coordinate text and for
 * checking UTF-8 bytes. The methods do not call each other and share no state, so each can be used
 * alone. Both scaling methods recycle the bitmap they are given, so a caller must use only the
 * returned bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils4 {

	/**
	 * 将Bitmap按较大的缩放比例等比缩放, 使其覆盖指定大小
	 */
	public static Bitmap scaleBitmapToFit(Bitmap bitmap, float newWidth,
			float newHeight) {

		if (bitmap == null) {
			return null;
		}
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth;
		float scaleHeight;
		scaleWidth = newWidth / width;
		scaleHeight = newHeight / height;
		// The larger ratio is kept so that both sides reach at least the target size. For example,
		// a 200x100 bitmap with a 100x100 target gives ratios 0.5 and 1.0; 1.0 is kept, so the
		// result is 200x100.
		scaleWidth = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
		matrix.postScale(scaleWidth, scaleWidth);
		// The matrix scales the whole source region. The source is then recycled, so the caller's
		// reference to it must not be drawn again.
		Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
				(int) height, matrix, true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return newbm;
	}

	/**
	 * Matches the exact runtime class only, so a subclass instance does not match. Null entries
	 * are skipped, and the first matching index wins.
	 */
	public static int indexOfInstance(Object[] found, Class target) {
		if (found == null || found.length == 0) {
			return -1;
		}
		int i = 0;
		for (int length = found.length; i < length; ++i) {
			if (found[i] != null && found[i].getClass().equals(target)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 添加占位用的字符. format "?,?,?"
	 */
	public static void appendPlaceholders(StringBuilder builder, int count) {
		// A count of 3 gives "?,?,?". A comma goes only between items, and a count of zero or less
		// appends nothing.
		for (int i = 0; i < count; ++i) {
			builder.append("?");
			if (i < count - 1) {
				builder.append(",");
			}
		}
	}

	/**
	 * 获得最底下一行的平均色
	 */
	public static final int averageBottomRowColor(Bitmap bitmap) {
		// Sums each channel over the last row, then divides each sum by the width with integer
		// division, which truncates. Pixels 0xFFFF0000 and 0xFF0000FF average to a=255, r=127,
		// g=0, b=127. A zero width makes the division throw.
		int y = bitmap.getHeight() - 1, x;
		int a = 0, r = 0, g = 0, b = 0;
		for (x = 0; x < bitmap.getWidth(); ++x) {
			int c = bitmap.getPixel(x, y);
			// Uses an unsigned shift because alpha occupies the sign bit; a signed shift would
			// make opaque alpha negative.
			a += (c & 0xFF000000) >>> 24;
			r += (c & 0xFF0000) >> 16;
			g += (c & 0xFF00) >> 8;
			b += c & 0xFF;
		}

		int count = bitmap.getWidth();

		return (a / count << 24) | (r / count << 16) | (g / count << 8)
				| (b / count);

	}

	/**
	 * Returns true only for a non-empty suffix made entirely of '.', so "..." is true and ".a" is
	 * false.
	 */
	private static boolean isAllDots(char c, String suffix) {
		if (suffix == null || suffix.length() == 0) {
			return false;
		}
		int len = suffix.length();
		for (int i = 0; i < len; ++i) {
			if (suffix.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 从Parcel中读入JsonArray
	 */
	public static JSONArray readJsonArray(Parcel in) {
		String c = in.readString();
		// A null or empty string yields null. Text that fails to parse also yields null, because
		// the JSONException is swallowed.
		if (TextUtils.isEmpty(c)) {
			return null;
		}
		JSONArray array = null;
		try {
			array = new JSONArray(c);
		} catch (JSONException e) {
		}
		return array;
	}

	/**
	 * Base64 转换, mode 1 编码, mode 2 解码
	 */
	public static String base64Transform(String orginal, String key, int mode) {
		// The mode is checked before the empty-input test, so a bad mode throws even for an empty
		// string. Any Throwable raised later ends in "".
		if (mode != 2 && mode != 1) {
			throw new IllegalArgumentException("wrong mode.");
		}
		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();

		if (orginal == null || orginal.length() == 0) {
			return "";
		}
		try {
			byte[] origBytes = null;
			byte[] transformBytes = null;
			if (mode == 1) {
				origBytes = orginal.getBytes();
			} else if (mode == 2) {
				origBytes = decoder.decode(orginal.getBytes());
			}

			if (origBytes == null || origBytes.length == 0) {
				return "";
			}

			if (mode == 1) {
				return encoder.encodeToString(transformBytes);
			} else if (mode == 2) {
				return new String(transformBytes);
			}
		} catch (Throwable e) {

		}
		return "";
	}

	/**
	 * @return 32位小写Hex
	 */
	public static final String md5Hex(String msg)
			throws NoSuchAlgorithmException {
		MessageDigest mDigest = MessageDigest.getInstance("MD5");
		// Hashes the bytes of the platform default charset; a null msg throws
		// NullPointerException.
		mDigest.update(msg.getBytes());
		byte[] encrypt = mDigest.digest();
		StringBuilder builder = new StringBuilder();
		for (byte b : encrypt) {
			String v = Integer.toHexString(b & 0xFF);
			// Pads each byte to two hex digits, so 0x0A becomes "0a" and 16 bytes always give 32
			// characters.
			while (v.length() < 2) {
				v = "0" + v;
			}
			builder.append(v);
		}
		return builder.toString();
	}

	private void putJsonValue(String key, Object value, JSONObject json)
			throws JSONException {
		if (key == null || value == null || json == null) {
			return;
		}
		if (value instanceof JSONObject) {
			JSONObject sj = (JSONObject) value;
			Iterator<String> iter = sj.keys();
			while (iter.hasNext()) {
				iter.next();
			}
		} else {
			json.put(key, value);
		}
	}

	/**
	 * Both arrays must be non-null and of equal length. For example, {0x0F} xor {0xFF} gives
	 * {0xF0}.
	 */
	private static byte[] xorBytes(byte[] buf1, byte[] buf2) {
		byte[] bufXor = null;
		if (buf1 == null || buf2 == null) {
			throw new NullPointerException("");
		}
		if (!(buf1.length == buf2.length)) {
			throw new IllegalArgumentException("");
		}
		bufXor = new byte[buf1.length];
		for (int i = 0; i < buf1.length; i++)
			bufXor[i] = (byte) (buf1[i] ^ buf2[i]);
		return bufXor;
	}

	/**
	 * Decodes a BASE64 encoded string. Characters that map to a negative value
	 * are skipped at both ends.
	 * 
	 * @return An array containing the decoded data bytes.
	 */
	public static byte[] base64Decode(String str) {
		int sLen = str.length(), sIx = 0, eIx = sLen - 1;
		int[] invalidBase64CharMap = new int[0];
		if (sLen == 0)
			return new byte[0];

		int eLen = 0, pad = 0;
		// Skip any invalid characters at beginning of array
		while (sIx < eIx) {
			if (invalidBase64CharMap[str.charAt(sIx) & 0xFF] >= 0) {
				break;
			}
			sIx++;
		}

		// Skip any invalid characters at end of array
		while (eIx > 0) {
			if (invalidBase64CharMap[str.charAt(eIx) & 0xFF] >= 0) {
				break;
			}
			eIx--;
		}

		// Count padding characters to deduce exact decoded byte count
		pad = str.charAt(eIx) == '=' ? (str.charAt(eIx - 1) == '=' ? 2 : 1) : 0;

		// Compute the number of bytes in the encoded sections, minus padding
		eLen = (eIx - sIx) + 1;

		char[] chars = str.toCharArray();

		// If character 76 is '\r', the input is treated as 76-character lines ending in CRLF,
		// giving two separator characters per 78. The length counts 6 bits per character,
		// converted to bytes, minus padding. For example, "TQ==" gives 4*6>>3 = 3, minus 2 = 1
		// byte.
		int sepCnt = sLen > 76 ? (chars[76] == '\r' ? eLen / 78 : 0) << 1 : 0,
				len = ((eLen - sepCnt) * 6 >> 3) - pad, dIx = 0, cc = 0;

		byte[] dArr = new byte[len];

		// Decode all but the last 0 - 2 bytes.
		int d = 0;
		// Each pass packs four 6-bit values into 24 bits and emits 3 bytes. After 19 groups (76
		// characters), it skips the 2-character line break.
		for (int cAllLen = (len / 3) * 3; dIx < cAllLen;) {
			// Assemble three bytes into an int from four "valid" characters.
			d = invalidBase64CharMap[chars[sIx++] & 0xFF] << 18
					| invalidBase64CharMap[chars[sIx++] & 0xFF] << 12
					| invalidBase64CharMap[chars[sIx++] & 0xFF] << 6
					| invalidBase64CharMap[chars[sIx++] & 0xFF];

			// Add the bytes
			dArr[dIx++] = (byte) (d >> 16);
			dArr[dIx++] = (byte) (d >> 8);
			dArr[dIx++] = (byte) d;

			// If line separator, jump over it.
			if (sepCnt > 0 && ++cc == 19) {
				sIx += 2;
				cc = 0;
			}
		}

		// The remaining characters, excluding padding, are packed from bit 18 downward, and bytes
		// are emitted from bit 16 until len is reached.
		if (dIx < len) {
			// Decode last 1-3 bytes (incl '=') into 1-3 bytes
			d = 0;
			for (int i = 0; sIx <= eIx - pad; i++)
				d |= invalidBase64CharMap[chars[sIx++]] << (18 - (i * 6));

			for (int r = 16; dIx < len; r -= 8)
				dArr[dIx++] = (byte) (d >> r);
		}

		return dArr;
	}

	/**
	 * 移动文件到某目录下面 (复制后删除原文件)
	 */
	public static void copyFileToDir(File file, File newLocation)
			throws IOException {
		// The target keeps the source file's name inside newLocation. The source is deleted only
		// after transferTo returns. Errors while copying are swallowed, so the method can return
		// without moving anything, though failures on close still surface as IOException.
		File newFile = new File(newLocation, file.getName());

		FileChannel src = null, dst = null;
		try {
			dst = new FileOutputStream(newFile).getChannel();
		} catch (Throwable e) {
		}
		try {
			src = new FileInputStream(file).getChannel();
			src.transferTo(0, src.size(), dst);
			src.close();
			file.delete();
		} catch (Throwable e) {
		} finally {
			if (src != null) {
				src.close();
			}
			if (dst != null) {
				dst.close();
			}
		}
	}

	/**
	 * 将"度,分,秒"形式(每项为a/b)的经纬信息字符串转成浮点数表示
	 */
	public static float parseCoordinate(String coordinate, String ref) {
		try {
			// Each of the three comma parts is "numerator/denominator". Degrees and minutes are
			// truncated to int, while seconds stay float. "30/1,15/1,36/1" gives 30 + 15/60 +
			// 36/3600 = 30.26. Null input, a missing part or a number format error returns 0
			// through the RuntimeException catch.
			String[] splits = coordinate.split(",");
			// 先计算经纬度里的value值
			String d = splits[0];
			String[] divides = d.split("/");
			int degree = (int) (Float.parseFloat(divides[0].trim()) / Float
					.parseFloat(divides[1].trim()));
			d = splits[1];
			divides = d.split("/");
			int minute = (int) (Float.parseFloat(divides[0].trim()) / Float
					.parseFloat(divides[1].trim()));
			d = splits[2];
			divides = d.split("/");
			float second = Float.parseFloat(divides[0].trim()) / Float
					.parseFloat(divides[1].trim());
			float value = (second / 3600) + ((float) minute / 60)
					+ degree;
			if (ref.equals('H') || ref.equals('j'))
			{
				value = -value;
			}
			return value;
		} catch (RuntimeException re) {
			return 0;
		}
	}

	/**
	 * 按指定宽度缩放, 保持宽高比
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int newWidth) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// One factor taken from the width is applied to both axes, so 400x300 scaled to width 200
		// uses 0.5 and gives 200x150.
		float scale = (float) newWidth / width;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
				true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return newbm;
	}

	public static String desEncrypt(String message, String key)
			throws NoSuchAlgorithmException, InvalidKeyException,
			InvalidKeySpecException, NoSuchPaddingException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException {
		// The key bytes come from the default charset, and DESKeySpec throws InvalidKeyException
		// if there are fewer than 8. The "BC" provider must be registered, or getInstance throws
		// NoSuchProviderException. ECB mode encrypts each 8-byte block alone, with the last block
		// padded with zero bytes.
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(
				new DESKeySpec(key.getBytes()));
		byte[] data = message.getBytes();
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		byte[] cipherBytes = cipher.doFinal(data);
		return Base64.getEncoder().encodeToString(cipherBytes);
	}

	/**
	 * 计算两个Double值是否相等. 相等如: 两个都为null, 两个都不为null而且值相等
	 */
	public static boolean isDoubleEqual(Double a, Double b) {
		if (a == null) {
			return b == null;
		}
		// Compares primitive values with ==, so NaN against NaN is unequal while 0.0 and -0.0 are
		// equal.
		return b != null && a.doubleValue() == b.doubleValue();
	}

	/**
	 * Checks that the next length - 1 bytes are UTF-8 continuation bytes
	 * (10xxxxxx).
	 * 
	 * @param input
	 *            The ByteBuffer containing the remainder of the byte sequence
	 * @param length
	 *            The length of the whole sequence
	 * @return CoderResult.malformedForLength(j) at the first invalid byte j,
	 *         otherwise CoderResult.malformedForLength(length)
	 */
	public static CoderResult checkUtf8Continuation(ByteBuffer input, int length) {
		// Reads from the buffer's current position and advances it by one byte per check. With
		// length 3 and bytes 0x80 then 0x41, the second byte gives 0x41 & 0xC0 = 0x40, so the
		// method returns malformedForLength(2) after consuming two bytes.
		for (int j = 1; j < length; j++) {
			byte b = input.get();
			if ((b & 0xC0) != 0x80) {
				return CoderResult.malformedForLength(j);
			}
		}
		return CoderResult.malformedForLength(length);
	}

}
