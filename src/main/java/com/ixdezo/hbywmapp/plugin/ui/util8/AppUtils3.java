/*
 * Groups unrelated static helpers with no fields: RC4 and DES/Base64 encryption from string keys,
 * a network-state check, whitespace index scanning, moving a file through channels, bitmap
 * down-sampling, scaling and size-capped JPEG compression, span ranges, pairing an array into a
 * map, colour darkening, coder-result calculation and copying a cursor into memory.
 * scaleBitmapToWidth and compressJpegUnder recycle the bitmap they are given, so callers must not
 * use that bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class AppUtils3 {
	/**
	 * Encrypts the UTF-8 bytes of M with an RC4 key built from the UTF-8 bytes of N. Because RC4
	 * is a stream cipher, update returns one output byte per input byte, so a 5-byte message gives
	 * 5 bytes. Any error inside leads to a null return.
	 */
	public static byte[] rc4Encrypt(
			final String N, final String M) throws GeneralSecurityException,
			IOException {

		try {
			byte[] HM = M.getBytes("UTF-8");
			Cipher C = Cipher.getInstance("RC4");
			SecretKeySpec SM = new SecretKeySpec(
					N.getBytes("UTF-8"), "RC4");
			C.init(Cipher.ENCRYPT_MODE, SM);
			return C.update(HM);
		} catch (Throwable E) {
			E.getMessage();
		}
		return null;
	}

	/* 检查Internet是否可用 */
	public static boolean isNetworkConnected(Context context) {
		// A null context counts as connected, so the method returns true without asking the
		// system.
		if (context == null) {
			return true;
		}
		try {
			ConnectivityManager taskListInfo = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Returns true at the first reported network that is both available and connected; a
			// null array, no such network or any exception gives false.
			NetworkInfo[] networkinfos = taskListInfo.getAllNetworkInfo();
			if (networkinfos != null) {
				for (NetworkInfo ni : networkinfos) {
					if (ni.isAvailable()
							&& ni.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Two nulls are equal, a null first argument never equals a non-null one, and otherwise
	 * a.equals(b) decides.
	 */
	public static boolean objectsEqual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Scans backwards from end-1 to pos and returns the index just past the last character that is
	 * not tab, newline, form feed, carriage return or space, giving an exclusive trimmed end; e.g.
	 * "ab  " with pos 0 and end 4 gives 2, and an all-whitespace range gives pos.
	 */
	public static int lastNonWhitespace(String str, int pos, int end) {
		for (int i = end - 1; i >= pos; i--) {
			char c = str.charAt(i);
			if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
				return i + 1;
			}
		}
		return pos;
	}

	// 移动文件
	public static void moveFile(File srcFile, File destPath) throws IOException {
		// The destination keeps the source file's name inside destPath.
		File destFile = new File(destPath, srcFile.getName());
		FileOutputStream os = null;
		FileChannel tf = null;
		try {
			os = new FileOutputStream(destFile);
			tf = os.getChannel();
		} catch (Throwable E) {
		}
		FileChannel tf0 = null;
		try {
			FileInputStream is = new FileInputStream(srcFile);
			tf0 = is.getChannel();
			// Copies the whole source from position 0 through transferTo, then deletes the source,
			// so the move is a copy followed by a delete rather than a rename.
			tf0.transferTo(0, tf0.size(), tf);
			tf0.close();
			srcFile.delete();
		} catch (Throwable E) {
		} finally {
			// Closing each channel also closes the stream it came from.
			if (tf0 != null) {
				tf0.close();
			}
			if (tf != null) {
				tf.close();
			}
		}
	}

	public static String encryptDesBase64(
			final String strData, final String strKey)
			throws NoSuchPaddingException, NoSuchAlgorithmException,
			NoSuchProviderException, InvalidKeySpecException,
			InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException {

		// DESKeySpec uses the first 8 bytes of strKey in the platform default charset; a shorter
		// key throws InvalidKeyException and bytes past the eighth are ignored.
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");

		SecretKey key =
				skf.generateSecret(
						new DESKeySpec(strKey.getBytes()));

		byte[] inputBytes = strData.getBytes();

		// ECB with zero-byte padding from the provider registered as "BC" fills the last 8-byte
		// block, e.g. 10 input bytes become 16 cipher bytes and a 24-character Base64 string; a
		// missing provider throws NoSuchProviderException.
		Cipher cipher =
				Cipher.getInstance(
						"DES/ECB/ZeroBytePadding", "BC");

		cipher.init(Cipher.ENCRYPT_MODE, key);

		byte[] outputBytes = cipher.doFinal(inputBytes);

		Base64.Encoder encoder = Base64.getEncoder();

		return encoder.encodeToString(outputBytes);
	}

	public static Bitmap decodeSampledBitmap(Intent intent, int uploadWidth) {
		if (intent.getData() == null) {
			return null;
		}
		String picPath = "";
		if (TextUtils.isEmpty(picPath)) {
			return null;
		}
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels; clearing
		// the flag makes the later decode produce a real bitmap.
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
		// The sample size is the integer ratio of the long side to 720 for landscape or 1280 for
		// portrait, e.g. 3000x2000 gives 3000/720 = 4; square images and ones within the limits
		// use 1.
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

	/**
	 *
	 * @param bytes
	 *
	 *            待处理数据
	 * @param bits
	 *
	 *            左移（负数） 右移（正数）
	 * @return bytes 处理后的数据
	 */
	private static byte[] shiftBytes(byte[] bytes, int bits) {
		// Shifts each byte in place and returns the same array; a positive shift is signed, so
		// (byte)0x80 shifted right by 1 becomes (byte)0xC0, and a negative one shifts left with
		// truncation to 8 bits.
		for (int i = 0; i < bytes.length; i++) {
			if (bits < 0) {
				bytes[i] = (byte) (bytes[i] << (-bits));
			} else {
				bytes[i] = (byte) (bytes[i] >> (bits));
			}
		}
		return bytes;
	}

	/**
	 * 按参数数组长度（8或4）对Double类加锁
	 */
	private static void lockByLength(
			int[] args,
			Object[] errs,
			int iter) {
		if (args.length == 8) {
			synchronized (Double.class) {
			}
		} else if (args.length == 4) {
			synchronized (Double.class) {
			}
		}
	}

	/**
	 * 给指定字符串从idx起的10个字符分段设置样式
	 */
	public static SpannableString createSpannedText(
			String text, int idx, Context context) {
		SpannableString sp = null;
		SparseArray<Integer> types = new SparseArray<>();
		sp = new SpannableString(text);
		// An idx of -1 means start at 0; if fewer than 10 characters remain from idx, the text
		// comes back without spans, e.g. 12 characters with idx 3 since 13 exceeds 12.
		idx = (idx == -1 ? 0 : idx);
		if (sp.length() < idx + 10) {
			return sp;
		}
		// The ten characters are split into consecutive segments of 2, 1, 2, 1, 2, 1 and 1
		// characters.
		sp.setSpan(types.get(idx), idx, idx + 2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(types.get(idx), idx + 2, idx + 3,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(types.get(idx), idx + 3, idx + 5,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(types.get(idx), idx + 5, idx + 6,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(types.get(idx), idx + 6, idx + 8,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(types.get(idx), idx + 8, idx + 9,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(types.get(idx), idx + 9, idx + 10,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}

	/**
	 * 将偶数个参数转换为Map
	 *
	 * @param data
	 *            key0，value0，key1，value1
	 * @return HashMap<Object, Object>
	 */
	public static <T, S> Map<Object, Object> toMap(Object[] data) {
		// Each even position is a key and the next odd position its value; an empty or odd-length
		// array gives the immutable empty map, and a repeated key keeps its last value, e.g.
		// {"a",1,"a",2} maps a to 2.
		int len = data.length;
		if (len == 0) {
			return Collections.emptyMap();
		}
		if (len % 2 != 0) {
			return Collections.emptyMap();
		}
		Map<Object, Object> map =
				new HashMap<>(len * 2 / 3 + 1);
		Object value = null;
		for (int x = 0; x < len; x++) {
			try {
				if (x % 2 == 0) {
					value = data[x];
				} else {
					map.put(value, data[x]);
				}
			} catch (Throwable ex) {
			}
		}
		return map;
	}

	/**
	 * 生成指定规格尺寸的图片（以宽度为主）
	 *
	 * @param bitmap
	 *            源图片
	 * @param newWidth
	 *            目标宽度
	 * @return Bitmap
	 *
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int newWidth) {

		if (bitmap == null) {

			return null;

		}

		int _WidthSource = bitmap.getWidth();

		int _HeightSource = bitmap.getHeight();

		// The width ratio is used for both axes so the aspect ratio is kept, e.g. 1000x500 with
		// newWidth 250 gives scale 0.25 and a 250x125 bitmap; the true flag asks for filtered
		// scaling.
		float scaleWidth = (float) newWidth / (float) _WidthSource;

		Matrix matrix = new Matrix();

		matrix.postScale(scaleWidth, scaleWidth);

		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,

				_WidthSource, _HeightSource, matrix, true);

		if (bitmap != null && !bitmap.isRecycled()) {

			bitmap.recycle();

		}

		return newBitmap;

	}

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
		// Level 0 keeps every channel and 255 gives black; each channel is scaled and rounded and
		// alpha is forced to 0xFF, e.g. 0x80FF8000 at level 51 gives opacity 0.8 and 0xFFCC6600.
		float opacity = 1f - level / 255f;
		int red = (int) (((color >> 16) & 0xFF) * opacity + 0.5);
		int green = (int) (((color >> 8) & 0xFF) * opacity + 0.5);
		int blue = (int) ((color & 0xFF) * opacity + 0.5);
		return 0xFF000000 | red << 16 | green << 8 | blue;
	}

	/**
	 * 设置源缓冲与输出缓冲的位置，并计算编码（解码）结果
	 */
	public static CoderResult computeCoderResult(
			ByteBuffer iSource, int iInputPosition,
			int iInputLimit, ByteBuffer iDest,
			int iOutputPosition, int len) {
		((Buffer) iSource).position(iInputPosition);
		((Buffer) iDest).position(iOutputPosition);
		// The positions above are set through the Buffer type, which binds to Buffer.position(int)
		// rather than ByteBuffer's covariant override from Java 9, so it also runs on older
		// runtimes. OVERFLOW is reported when len is non-zero and at least len bytes lie between
		// iInputPosition and iInputLimit, e.g. 10, 18 and len 8 gives OVERFLOW while len 9 gives
		// UNDERFLOW.
		if (len != 0 && iInputLimit - iInputPosition >= len) {
			return CoderResult.OVERFLOW;
		}
		return CoderResult.UNDERFLOW;
	}

	/**
	 * 拷贝游标列表到矩阵游标
	 *
	 * @return MatrixCursor
	 */
	public static Cursor copyCursorToMatrix(Cursor cursor) {
		// 创建矩阵游标
		MatrixCursor mc = null;
		try {
			// 创建矩阵游标
			mc = new MatrixCursor(cursor.getColumnNames(),
					cursor.getCount());
			// Copying starts from the cursor's current position, so rows already passed are
			// skipped; a fresh cursor sits before the first row and is copied whole. Each value is
			// read with the getter for its stored type: integers as Long, floats as Double and
			// blobs as byte arrays.
			while (cursor.moveToNext()) {
				// 创建游标行
				Object[] values =
						new Object[cursor.getColumnCount()];
				for (int j = 0;
						j < cursor.getColumnCount(); ++j) {
					switch (cursor.getType(j)) {
					case Cursor.FIELD_TYPE_NULL:
						values[j] = null;
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						values[j] = cursor.getLong(j);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						values[j] = cursor.getDouble(j);
						break;
					case Cursor.FIELD_TYPE_STRING:
						values[j] = cursor.getString(j);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						values[j] = cursor.getBlob(j);
						break;
					default:
						throw new IllegalStateException();
					}
				}
				// 添加行（行定义/游标行）
				mc.addRow(values);
			}
		} finally {
			// 关闭源游标（释放资源）
			cursor.close();
		}

		return mc;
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
		if (bm != null) {
			ByteArrayOutputStream bufferOutput = new ByteArrayOutputStream();
			int quality = 100;
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bufferOutput);
			// Re-encodes at quality 90, 80 and so on down to 0 until the output is at most
			// sizeInBytes; if even quality 0 is too large, those bytes are returned anyway.
			while (quality > 0
					&& bufferOutput.toByteArray().length > sizeInBytes) {
				bufferOutput.reset();
				quality -= 10;
				bm.compress(Bitmap.CompressFormat.JPEG, quality, bufferOutput);
			}
			// The input bitmap is recycled here, so the caller must not draw it afterwards.
			if (!bm.isRecycled()) {
				bm.recycle();
			}
			return bufferOutput.toByteArray();
		}
		return null;
	}
}
