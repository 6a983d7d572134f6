/*
 * Static helpers that convert data between forms: Base64 text, DES and RC4 ciphertext, hex
 * strings, key/value maps, copied cursors, a JSON array read from a Parcel, moved files, and
 * scaled, compressed or downsampled bitmaps. Each method works on its own arguments; the only
 * shared state is the HEX_DIGITS table read by toHexString. Several methods consume their input.
 * scaleBitmap and compressBitmap recycle the bitmap passed in, copyCursor closes its cursor, and
 * moveFile deletes the source file after copying. Callers must not use those arguments afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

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
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CodecUtils3 {

	// method: 1 encodes, 2 decodes.
	public static String convertBase64(String data, String key, int method) {
		// The mode is checked before the empty-data test, so an invalid mode throws even when data
		// is null or empty.
		if (method != 1 && method != 2) {
			throw new IllegalArgumentException("wrong mode.");
		}

		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
		if (data == null || data.length() == 0) {
			return "";
		}

		String result = "";
		// Any Throwable, such as the decoder's IllegalArgumentException on malformed input, is
		// swallowed and "" is returned. Example: mode 1 turns "hi" into "aGk=", and mode 2 turns
		// "aGk=" back into "hi", using the platform default charset.
		try {
			byte[] inBytes = null;

			if (method == 1) {
				inBytes = data.getBytes();
			} else if (method == 2) {
				inBytes = decoder.decode(data.getBytes());
			}

			if (inBytes == null || inBytes.length == 0) {
				return result;
			}

			byte[] outBytes = inBytes;
			if (method == 1) {
				result = encoder.encodeToString(outBytes);
			} else if (method == 2) {
				result = new String(outBytes);
			}
		} catch (Throwable t) {
		}

		return result;
	}

	// Scales the bitmap so that it covers the given size and recycles the source.
	public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
		if (bitmap == null) {
			return null;
		}
		float bitWidth = bitmap.getWidth();
		float bitHeight = bitmap.getHeight();

		Matrix matrix = new Matrix();

		// The larger ratio wins, so the result covers the target in both dimensions. Example: a
		// 200x100 source with a 100x100 target gives sx 0.5 and sy 1.0, so the scale is 1.0 and
		// the result stays 200x100.
		float sx = width / bitWidth;
		float sy = height / bitHeight;
		float scale = sx > sy ? sx : sy;
		matrix.postScale(scale, scale);

		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) bitWidth, (int) bitHeight,
				matrix, true);

		// The source is recycled once the scaled copy exists, so the caller's reference becomes
		// unusable.
		if (bitmap.isRecycled() == false) {
			bitmap.recycle();
		}

		return result;
	}

	// XOR两个字节串。
	private static byte[] xorBytes(byte[] a, byte[] b) {
		if (a == null || b == null) {
			throw new NullPointerException("");
		}

		if (a.length != b.length) {
			throw new IllegalArgumentException("");
		}

		// Inputs must have equal lengths, and the output matches them byte for byte. Example: 0x0F
		// ^ 0xFF gives 0xF0.
		byte[] out = new byte[a.length];

		for (int i = 0; i < a.length; i++) {
			out[i] = (byte) (a[i] ^ b[i]);
		}
		return out;
	}


	public static boolean safeEquals(Object a, Object b) {
		// Null matches only null; otherwise the result is whatever a.equals(b) returns, so the
		// method is as symmetric as that equals.
		if (a == null) {
			return b == null;
		} else {
			return a.equals(b);
		}
	}


	/**
	 * Decodes the specified Base64 encoded String into a byte array.
	 *
	 * @param in
	 *            the Base64 encoded String to decode
	 *
	 * @return the decoded byte array
	 */
	public static byte[] decodeBase64(String in) {
		int length = in.length();
		int bits = 0;
		int[] charValues = new int[0];

		// An empty string decodes to an empty array without reading any character.
		if (length == 0) {
			return new byte[0];
		}
		int end = length - 1;
		int pos;
		// Skip illegal characters at both ends.
		for (pos = 0; pos < end && charValues[in.charAt(pos) & 0xFF] < 0; pos++) {
		}
		for (; end > 0 && charValues[in.charAt(end) & 0xFF] < 0; end--) {
		}

		int padding;
		if (in.charAt(end) == '=') {
			if (in.charAt(end - 1) == '=') {
				padding = 2;
			} else {
				padding = 1;
			}
		} else {
			padding = 0;
		}

		int charCount = end - pos + 1;
		int separatorCount;
		// Line separators are expected after every 76 characters.
		if (length > 76) {
			// When character 76 is '\r', each 78-character line is assumed to end in a
			// two-character separator, so the count is doubled by the shift.
			separatorCount = (in.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
		} else {
			separatorCount = 0;
		}

		// Each Base64 character carries 6 bits, so the data characters times 6, divided by 8,
		// gives the byte count, less one byte per '=' of padding.
		int outLength = ((charCount - separatorCount) * 6 >> 3) - padding;
		byte[] out = new byte[outLength];
		int fullLength = outLength / 3 * 3;
		int outPos = 0;
		int groupCount = 0;
		while (outPos < fullLength) {
			pos++;
			int second = pos + 1;
			int third = second + 1;
			int fourth = third + 1;
			int value = charValues[in.charAt(fourth)] << 18 | charValues[in.charAt(pos)] << 12
					| charValues[in.charAt(second)] << 6 | charValues[in.charAt(third)];

			out[outPos++] = (byte) (value >> 16);
			out[outPos++] = (byte) (value >> 8);
			out[outPos++] = (byte) value;

			// After 19 groups (76 characters), the two separator characters are skipped.
			if (separatorCount > 0 && ++groupCount == 19) {
				fourth += 2;
				pos = fourth;
				groupCount = 0;
			} else {
				pos = fourth;
			}
		}

		if (outPos < outLength) {
			int index = 0;
			for (; pos <= end - padding; pos++) {
				bits |= charValues[in.charAt(pos)] << 18 - index * 6;
				index++;
			}
			int shift = 16;
			for (; outPos < outLength; outPos++) {
				out[outPos] = (byte) (bits >> shift);
				shift -= 8;
			}
		}
		return out;
	}
	/**
	 * description:DES
	 *
	 */
	public static String encryptDes(String message, String key) throws NoSuchAlgorithmException,
			InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		// Get a DES key factory.
		SecretKeyFactory secretKeyFactory_ = SecretKeyFactory.getInstance("DES");
		// Get a DES key.
		DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
		// DESKeySpec takes the first 8 bytes of the key's default-charset encoding and throws
		// InvalidKeyException if there are fewer.
		SecretKey desKey = secretKeyFactory_.generateSecret(desKeySpec);

		// Convert the plain text message to bytes.
		byte[] messageBytes = message.getBytes();

		// Create the cipher.
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

		// Initialize the cipher.
		cipher.init(Cipher.ENCRYPT_MODE, desKey);

		// Run the update(). In this case we're action on a single block of plain text, so we're calling
		// doFinal() directly instead of update(), followed by doFinal().
		byte[] outputBytes = cipher.doFinal(messageBytes);

		// Return the output as a Base64 encoded string.
		Base64.Encoder encoder = Base64.getEncoder();
		return encoder.encodeToString(outputBytes);
	}

	// 解析参数格式为：id={137}; group={咪啪}; vstatus={1};

	private static Map <String,String> parseKeyValueMap(String str) {

		String seperator = ";";
		// String.split drops trailing empty items. An item lacking "={" or "}" makes substring
		// throw, and that item is skipped by the catch. Keys keep any leading space: " group={x}"
		// yields the key " group". A repeated key keeps its last value.
		String[] arr = str.split(seperator);
		Map<String, String> map = new HashMap<String, String>();

		for(String item : arr) {
			try {
				String key = item.substring(0, item.indexOf("={"));
				// The value lies between the first "key={" marker and the last '}' of the item, so
				// "id={137}" maps "id" to "137".
				String value = item.substring(item.indexOf(key + "={") + (key + "={" ).length(), item.lastIndexOf("}"));
				map.put(key, value);
			}catch (Exception e) {
			}
		}
		return map;
	}


	/**
	 * Converts a specified type Cursor to a MatrixCursor.<br>
	 * 特定のCursorをMatrixCursorに変換する
	 *
	 * @param c the Cursor to convert.
	 * @return
	 */
	public static Cursor copyCursor(Cursor c) {

		MatrixCursor matCur = null;

		try {
			// The source row count only sizes the initial capacity; rows are added one by one
			// below.
			matCur = new MatrixCursor(c.getColumnNames(), c.getCount());

			// Rows are read from the cursor's current position onward; a fresh cursor at position
			// -1 starts with its first row.
			while (c.moveToNext()) {

				Object[] objs = new Object[c.getColumnCount()];
				for (int i = 0; i < c.getColumnCount(); i++) {
					int type = c.getType(i);
					// Integers are stored as Long and floats as Double. Any other type code
					// throws, and the finally block still closes the source.
					switch (type) {
						case Cursor.FIELD_TYPE_NULL:
							objs[i] = null;
							break;
						case Cursor.FIELD_TYPE_STRING:
							objs[i] = c.getString(i);
							break;
						case Cursor.FIELD_TYPE_INTEGER:
							objs[i] = c.getLong(i);
							break;
						case Cursor.FIELD_TYPE_FLOAT:
							objs[i] = c.getDouble(i);
							break;
						case Cursor.FIELD_TYPE_BLOB:
							objs[i] = c.getBlob(i);
							break;
						default:
							throw new IllegalStateException();
					}
				}

				matCur.addRow(objs);
			}

		} finally {
			// The input cursor is closed on every path, so only the returned MatrixCursor stays
			// usable.
			c.close();
		}

		return matCur;
	}

	/**
	 * 从 {@link Parcel} 对象解析一个 {@link JSONArray} 对象
	 *
	 * @param in 从 in 中读取参数
	 * @return 如果读取到的字符串为可以解析的字符串，则返回一个 {@link JSONArray} 对象；
	 *         否则返回 null
	 */
	public static JSONArray readJsonArray(Parcel in) {
		String content = in.readString();
		// Both a null or empty string and text that is not valid JSON give null rather than an
		// exception.
		if (TextUtils.isEmpty(content)) {
			return null;
		} else {
			try {
				return new JSONArray(content);
			} catch (JSONException e) {
				return null;
			}
		}
	}

	public static byte[] encryptRc4(String password, String message) throws GeneralSecurityException, IOException {
		try {
			// Convert the plain text message to bytes.
			byte[] messageBytes = message.getBytes("UTF-8");
			// Create the cipher.
			Cipher cipher_ = Cipher.getInstance("RC4");

			// The UTF-8 bytes of the password are used directly as the RC4 key.
			SecretKey aesKey_ = new SecretKeySpec((password).getBytes("UTF-8"), "RC4");
			// Initialize the cipher.
			cipher_.init(Cipher.ENCRYPT_MODE, aesKey_);
			// Run update() on the whole message without calling doFinal().
			byte[] buf = cipher_.update(messageBytes);
			return buf;
		} catch (Throwable t) {
			// Every Throwable, including an invalid key length, is caught, so failures return null
			// instead of throwing the declared exceptions.
			t.getMessage();
		}
		return null;
	}



	public static CoderResult checkOverflow(ByteBuffer in, int inPos, int inEnd,
									 ByteBuffer out, int outPos, int written) {
		((Buffer) in).position(inPos);
		((Buffer) out).position(outPos);
		// Both buffers are repositioned first. OVERFLOW is reported only when written is nonzero
		// and the input span inEnd - inPos is at least written. Example: inPos 0, inEnd 10,
		// written 4 gives OVERFLOW; written 0 always gives UNDERFLOW.
		if (written != 0 && (inEnd - inPos >= written)) {
			return CoderResult.OVERFLOW;
		}
		return CoderResult.UNDERFLOW;
	}
	public static void moveFile(File file, File destDirFile) throws IOException {
		File file2 = new File(destDirFile, file.getName());
		FileChannel in = null;
		FileChannel out = null;

		try {
			// A failure to open the destination is ignored and leaves out null.
			out = new FileOutputStream(file2).getChannel();
		} catch (Throwable e) {

		}
		try {
			in = new FileInputStream(file).getChannel();
			// The whole source, from offset 0 to its size, is handed to the destination channel.
			in.transferTo(0, in.size(), out);

			in.close();
			// The source is deleted only after the transfer call returns without throwing.
			file.delete();

			in.close();
			if (out != null)
				out.close();
		} catch (Throwable e) {
			// Errors are not rethrown; both channels are closed, and only a failing close can
			// raise IOException.
			if (in != null)
				in.close();
			if (out != null)
				out.close();
		}
	}

	private static String toHexString(byte[] bytes) {
		char[] output = new char[bytes.length * 2];
		int i = 0;

		for (byte b : bytes) {
			// Masking with 0xff removes sign extension, so both nibbles fall in 0..15. Example:
			// byte -1 gives ub 255 and "FF"; 0x0A gives "0A".
			int ub = b & 0xff;
			output[i++] = HEX_DIGITS[ub >>> 4];
			output[i++] = HEX_DIGITS[ub & 0xf];
		}

		return new String(output);
	}
	/**
	 * Uppercase digits indexed by nibble value.
	 */
	private static final char[] HEX_DIGITS = new char[] {
			'0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
	};

	public static  <T, S> Map<Object, Object> buildMap(final Object[] keysAndValues) {
		final int kv_total = keysAndValues.length;
		// Empty or odd-length input yields the immutable empty map, not a partial map.
		if (kv_total == 0) {
			return Collections.emptyMap();
		}
		if ((kv_total % 2) != 0) {
			return Collections.emptyMap();
		}

		// Even indexes are keys and the following odd index is the value, so {"a",1,"b",2} maps a
		// to 1 and b to 2. A repeated key keeps its last value. The casts are unchecked and
		// erased, so they never fail here.
		final HashMap<Object, Object> map = new HashMap<Object, Object>(kv_total * 2 / 3 + 1);
		T k = null;
		S v = null;

		for (int i = 0; i < kv_total; i++) {
			try {
				if ((i % 2) == 0) {
					k = (T) keysAndValues[i];
				} else {
					v = (S) keysAndValues[i];
					map.put(k, v);
				}
			} catch (Throwable t) {
				continue;
			}
		}
		return map;
	}
	/**
	 * Looks up public methods of System, inherited ones included, then methods declared on System
	 * itself. A miss in both ends in NoSuchMethodException, without searching superclasses.
	 */
	private Method findMethod(String name, Class[] args) throws NoSuchMethodException {

		try {
			return System.class.getMethod(name, args);
		} catch (NoSuchMethodException nsme) {
		}

		Class<?> cl = System.class;

		while (cl != null) {
			try {
				return cl.getDeclaredMethod(name, args);
			} catch (NoSuchMethodException nsme) {
				Class<?> cls = cl.getSuperclass();

				if (cls == null) {
					throw new NoSuchMethodException();
				}

				if(cls != null) {
					throw new NoSuchMethodException();
				}

				cl = cls;
			}
		}

		throw new NoSuchMethodException();
	}


	public static byte[] compressBitmap(Bitmap bitmap, long fileSize){
		if(bitmap!=null){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// JPEG quality starts at 100 and drops by 10 until the output fits fileSize or quality
			// reaches 0. That is at most 11 attempts, and the last attempt is returned even if it
			// is still too large.
			int options = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			while ( baos.toByteArray().length > fileSize) {
				baos.reset();//重置baos即清空baos
				options -= 10;//每次都减少10
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
				//这里压缩options%，把压缩后的数据存放到baos中
				if (options <= 0) {
					break;
				}
			}
			// The input bitmap is recycled before returning, so callers must not draw it again.
			if(bitmap.isRecycled() ==false){
				bitmap.recycle();
			}
			return baos.toByteArray();
		}
		return null;
	}

	public static Bitmap decodeSampledBitmap(String filePath, int imageMinWidthDp) {
		final BitmapFactory.Options options = new BitmapFactory.Options();

        /*** 获取bitmap的宽高不会占用内存 ***/
		options.inJustDecodeBounds = true;
		// The bounds-only pass fills outWidth and outHeight without allocating pixels; an
		// unreadable file leaves them at -1.
		BitmapFactory.decodeFile(filePath, options);

		options.inJustDecodeBounds = false;

		int view_width = options.outWidth;
		int view_height = options.outHeight;

        /*
         * 小于最小宽度不加载
         */
		if (view_width < imageMinWidthDp) {
			Bitmap rawBitmap = BitmapFactory.decodeFile(filePath);
			if (rawBitmap != null && !rawBitmap.isRecycled()) {
				rawBitmap.recycle();
			}
			return null;
		}

		final int screenWidthPX = 720;
		final int screenHeightPX = 1280;

		int inSampleSize = 1;
		// Only the dominant side is compared with 720x1280, using integer division. Example:
		// 2000x1000 gives 2000/720 = 2, and 1000x3000 gives 3000/1280 = 2. Square images and
		// images within bounds keep 1.
		if (view_width > view_height && view_width > screenWidthPX) {
			inSampleSize = (int) (options.outWidth / screenWidthPX);
		} else if (view_width < view_height && view_height > screenHeightPX) {
			inSampleSize = (int) (options.outHeight / screenHeightPX);
		}

        /* 按比例压缩 */
		options.inSampleSize = (inSampleSize <= 0) ? 1 : inSampleSize;
		Bitmap reSizeBitmap = BitmapFactory.decodeFile(filePath, options);

		return reSizeBitmap;
	}
}
