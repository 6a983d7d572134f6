/*
 * Static helpers with no shared state, each used on its own. They cover DES encryption to Base64,
 * mapping primitive classes to wrapper classes, scaling and sampled decoding of Android bitmaps,
 * byte-array concatenation, XOR, shifting and hex parsing, and charset-decoder buffer results. The
 * rest join integers, build a map from alternating key and value arguments, copy a Cursor into
 * memory and scan strings for whitespace bounds. Methods that take a Bitmap, Cursor or ByteBuffer
 * change that object's state (recycle, close or reposition), so callers must not rely on it
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

/**
 * 加解密工具类
 */
public class CipherUtils {
	/**
	 * DES算法加密,结果为Base64编码
	 * 
	 * @param src
	 * @param secretKey
	 *            长度至少为8个字节
	 */
	public static String desEncryptBase64(String src, String secretKey)
			throws NoSuchAlgorithmException, InvalidKeyException,
			InvalidKeySpecException, NoSuchPaddingException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException {
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		// DESKeySpec uses only the first 8 bytes of the key, and a shorter key throws
		// InvalidKeyException. getBytes uses the platform default charset for both the key and the
		// data.
		SecretKey securekey = keyFactory.generateSecret(new DESKeySpec(
				secretKey.getBytes()));
		byte[] data = src.getBytes();
		// The "BC" provider must be registered, or NoSuchProviderException is thrown. Zero-byte
		// padding fills the last 8-byte block, so a 5-byte input gives 8 cipher bytes and 12
		// Base64 characters.
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, securekey);
		return Base64.getEncoder().encodeToString(cipher.doFinal(data));
	}

	/**
	 * 将一个基本类型的class转为其封装类class
	 */
	public static Class<?> toWrapperClass(Class<?> cl) {
		if (cl == null) {
			return null;
		}
		// Non-primitive classes fall through and are returned unchanged.
		if (cl.isPrimitive()) {
			if (boolean.class == cl) {
				return Boolean.class;
			}
			if (int.class == cl) {
				return Integer.class;
			}
			if (long.class == cl) {
				return Long.class;
			}
			if (short.class == cl) {
				return Short.class;
			}
			if (byte.class == cl) {
				return Byte.class;
			}
			if (double.class == cl) {
				return Double.class;
			}
			if (float.class == cl) {
				return Float.class;
			}
			if (char.class == cl) {
				return Character.class;
			}
			if (void.class == cl) {
				// void maps to Void by assignment and reaches the shared return below.
				cl = Void.class;
			}
		}
		return cl;
	}

	/**
	 * 按给定的尺寸等比缩放图片，取宽高两个比例中较大的一个，
	 * 返回的值类型为Bitmap
	 * 
	 * @param bitmap
	 *            原图
	 * @param width
	 *            压缩到的宽度
	 * @param height
	 *            压缩到的高度
	 * @return bitmap 压缩后的图片
	 */

	public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width,
			float height) {
		if (bitmap == null) {
			return null;
		}
		// 原始宽度
		float srcBitmapWidth = bitmap.getWidth();
		// 原始高度
		float srcBitmapHeight = bitmap.getHeight();
		// 将本地图像拉伸至给定大小的bitmap中
		Matrix matrix = new android.graphics.Matrix();

		float srcScalex = (float) width / srcBitmapWidth;
		float srcScaley = (float) height / srcBitmapHeight;
		// The larger of the two ratios is used for both axes, so the result covers the target. For
		// 200x100 into 100x100, the ratios are 0.5 and 1.0, so the image keeps its 200x100 size.
		if (srcScaley > srcScalex) {
			srcScalex = srcScaley;
		}
		matrix.postScale(srcScalex, srcScalex);
		Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0,
				(int) srcBitmapWidth, (int) srcBitmapHeight, matrix, true);
		// The source bitmap is recycled here, so callers must not use it after this call.
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return newbitmap;
	}

	public static CoderResult updateBufferState(ByteBuffer input,
			int initialInputPosition, int limit, ByteBuffer output,
			int outputByteBase, int nbytes) {
		((Buffer) input).position(initialInputPosition);
		((Buffer) output).position(outputByteBase);
		// Both buffers are reset to the given positions first. UNDERFLOW is returned when no bytes
		// are needed or fewer than nbytes remain: start 5, limit 7 and nbytes 3 give 2 < 3, so
		// UNDERFLOW.
		if (nbytes == 0 || limit - initialInputPosition < nbytes) {
			return CoderResult.UNDERFLOW;
		} else {
			return CoderResult.OVERFLOW;
		}
	}

	/**
	 * 合并数组
	 * 
	 * @param firstArray
	 *            第一个数组
	 * @param secondArray
	 *            第二个数组
	 * @return 合并后的数组
	 */
	private static byte[] concatBytes(byte[] firstArray, byte[] secondArray) {
		// First array's bytes come first, then the second's. For {1,2} and {3}, the result is
		// {1,2,3}.
		byte[] bytes = new byte[firstArray.length + secondArray.length];
		System.arraycopy(firstArray, 0, bytes, 0, firstArray.length);
		System.arraycopy(secondArray, 0, bytes, firstArray.length,
				secondArray.length);
		return bytes;
	}

	/**
	 * 两个数组异或操作
	 * 
	 * @param firstArray
	 *            第一个数组
	 * @param secondArray
	 *            第二个数组
	 * @return xor结果
	 */
	private static byte[] xorBytes(byte[] firstArray, byte[] secondArray) {
		if (firstArray == null || secondArray == null) {
			throw new NullPointerException("");
		}
		// Both arrays must have equal length; for example, {0x0F} XOR {0xFF} gives {0xF0}.
		if (firstArray.length != secondArray.length) {
			throw new IllegalArgumentException("");
		}
		byte[] newbBytes = new byte[firstArray.length];
		for (int i = 0; i < firstArray.length; i++) {
			newbBytes[i] = (byte) (firstArray[i] ^ secondArray[i]);
		}
		return newbBytes;
	}

	public static byte[] hexToBytes(String string) {
		// An odd trailing character is ignored. For "0aff", 0x0a gives 10 and 0xff gives 255,
		// which narrows to -1. Any non-hex pair throws NumberFormatException.
		int len = string.length() / 2;
		byte[] buffer = new byte[len];

		for (int i = 0; i < len; i++) {
			buffer[i] = Integer.valueOf(string.substring(i * 2, i * 2 + 2), 16)
					.byteValue();
		}
		return buffer;
	}

	/**
	 * 用逗号把列表中的各数字拼接成字符串,拼接由逗号分割的字符串
	 * 
	 * @param numbers
	 *            待拼接的数字列表
	 * @return number 由逗号分割的字符串
	 */

	public static String joinIntegers(List<Integer> numbers) {
		if (numbers == null) {
			return null;
		}
		final int numberSize = numbers.size();
		if (numberSize == 0) {
			return "";
		}

		StringBuilder result = new StringBuilder();
		for (int i = 0; i < numberSize; i++) {
			// A null element throws NullPointerException when it is unboxed. The comma is skipped
			// after the last item, so [1,2,3] gives "1,2,3".
			result.append(Integer.toString(numbers.get(i)));
			if (i < numberSize - 1) {
				result.append(",");
			}
		}
		return result.toString();
	}

	/**
	 * 初始化Map,返回一个HashMap
	 * 
	 * @param objects
	 *            键值对列表
	 * @return map 创建好的Map对象
	 */

	public static <T, S> Map<Object, Object> buildMap(Object... objects) {
		int keySize = objects.length;
		if (keySize == 0) { // 如果为0则返回一个空的Map
			return Collections.emptyMap();
		}
		// An odd count gives an empty, immutable map instead of dropping the last key.
		if (keySize % 2 != 0) { // 如果是奇数个
			return Collections.emptyMap();
		}
		Object key = null;
		Map<Object, Object> map = new HashMap<>(keySize * 2 / 3 + 1);
		for (int i = 0; i < keySize; i++) {
			try {
				if (i % 2 == 0) { // key
					key = objects[i];
				} else { // value
					// A repeated key keeps its last value, so ("a",1,"a",2) gives {a=2}.
					map.put(key, objects[i]);
				}
			} catch (Throwable e) {
			}
		}
		return map;
	}

	/**
	 * 获取cursor的副本,首先要返回一个新的MatrixCursor,finally{}关闭原来的Cursor
	 * 
	 * @param cursor
	 *            原始cursor
	 * @return newCou Cursor的副本
	 */

	public static Cursor copyCursor(Cursor cursor) {
		MatrixCursor newCursor;
		try {
			newCursor = new MatrixCursor(cursor.getColumnNames(),
					cursor.getCount());
			// Rows are read from the cursor's current position onward, so a cursor already moved
			// forward copies only its remaining rows.
			while (cursor.moveToNext()) {
				Object[] values = new Object[cursor.getColumnCount()];
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					switch (cursor.getType(i)) {
					case Cursor.FIELD_TYPE_NULL:
						values[i] = null;
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						// Integer columns are stored as Long and float columns as Double, whatever
						// their declared SQL width.
						values[i] = cursor.getLong(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						values[i] = cursor.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						values[i] = cursor.getString(i);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						values[i] = cursor.getBlob(i);
						break;
					default:
						throw new IllegalStateException();
					}
				}
				newCursor.addRow(values);
			}
		} finally {
			// The source cursor is closed even if copying throws.
			cursor.close();
		}
		return newCursor;
	}

	public static boolean isBalanced(String str) {
		if (str.length() == 0) {
			return false;
		}
		int count = 0;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (i == 0) {
				if (c != '(') {
					return false;
				}
			} else {
				if (c != '(') { // 不是左括号的时候
					if (c == ')') {
						if (count - 1 == 0) {
							if (i != str.length() - 1) {
								return false;
							}
						}
					}
				}
			}
			count++;
		}
		if (count != 0) {
			return false;
		}
		return true;
	}

	public static CoderResult checkContinuationBytes(ByteBuffer in, int n) {
		for (int i = 1; i < n; i++) {
			// 后续字节必须为10xxxxxx
			if ((in.get() & 0xc0) != 128) {
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(n);
	}

	/**
	 * Returns the index just past the last non-whitespace character in [start, end), or start if
	 * that range is all whitespace. For "ab  " with start 0 and end 4, the result is 2.
	 */
	public static int findLastNonWhitespace(String str, int start, int end) {
		for (int i = end - 1; i >= start; i--) {
			char c = str.charAt(i);
			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				return i + 1;
			}
		}
		return start;
	}

	private static byte[] shiftBytes(byte[] bytes, int shiftBy) {
		for (int i = 0; i < bytes.length; i++) {
			if (shiftBy < 0) {
				// Negative shiftBy shifts left, otherwise right, in place on the caller's array.
				// The right shift keeps the sign, so -128 >> 1 gives -64.
				bytes[i] <<= -shiftBy;
			} else {
				bytes[i] >>= shiftBy;
			}
		}
		return bytes;
	}

	private static boolean isAllDots(char c, String s) {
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
	 * Returns the first non-whitespace index in [start, end), or end if none, so "  ab" gives 2.
	 */
	public static int findFirstNonWhitespace(String str, int start, int end) {
		for (int i = start; i < end; i++) {
			char c = str.charAt(i);
			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				return i;
			}
		}
		return end;
	}

	/**
	 * 
	 * @param imageWidth
	 *            原图的最小宽度,原图更窄时返回null
	 */

	public static Bitmap loadScaledImage(Intent intent, int imageWidth) {
		String strPath = "";
		if (intent.getData() == null) {
			return null;
		}
		if (TextUtils.isEmpty(strPath)) {
			return null;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// decoded. The flag is cleared so the final decode returns a bitmap.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(strPath, opts);
		opts.inJustDecodeBounds = false;

		int intWidth = opts.outWidth;
		int intHeight = opts.outHeight;
		if (intWidth < imageWidth) {
			Bitmap bm = BitmapFactory.decodeFile(strPath);
			if ((bm != null) && !bm.isRecycled()) {
				bm.recycle();
			}
			return null;
		} else if (intWidth > intHeight && intWidth > 720) {
			// 横图超过720宽时按比例降采样
			intWidth = opts.outWidth / 720;
		} else if (intWidth < intHeight && intHeight > 1280) {
			// 竖图超过1280高时按比例降采样
			intWidth = opts.outHeight / 1280;
		} else {
			intWidth = 1;
		}
		// inSampleSize reduces each side by that factor: a 2000x1000 image gives 2000/720 = 2, so
		// it decodes at 1000x500.
		opts.inSampleSize = intWidth > 0 ? intWidth : 1;

		return BitmapFactory.decodeFile(strPath, opts);
	}
}
