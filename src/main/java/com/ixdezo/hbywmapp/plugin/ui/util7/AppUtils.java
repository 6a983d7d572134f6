/*
 * Gathers unrelated Android helpers: styling a run of text near the cursor, converting between
 * bytes and hex strings, copying a database cursor into memory, shrinking a bitmap's JPEG encoding
 * under a byte limit, boxing primitive class types, moving a file into a directory, checking
 * network state and decoding a down-sampled bitmap. The methods share no fields and none calls
 * another, so each can be changed on its own. Most are static; parseRatio and putJsonValue are
 * instance methods. Some take ownership of their input: copyCursor closes the source cursor and
 * compressBitmapToSize recycles the bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils
{
	// 从光标位置起的10个字符分段设置样式
	public static SpannableString applyHighlightSpans(String pwStr,
			int selectionStart, Context context)
	{
		SparseArray<Object> spans = new SparseArray<Object>();
		SpannableString spanstr = new SpannableString(pwStr);

		// A selection of -1 means no cursor, so styling is anchored at the start of the string.
		int selectindex = (selectionStart == -1) ? 0 : selectionStart;// 光标位置
		int pwlen = spanstr.length();
		// Styling needs at least 10 characters from the cursor onward; with length 12 and cursor
		// 3, 12 < 13, so the string comes back unstyled.
		if (pwlen >= selectindex + 10)
		{
			// 各段相对光标位置的分界
			int[] startbyte = { 0, 2, 3, 5, 6, 8, 9, 10 };

			// Adjacent boundaries pair up into seven ranges relative to the cursor: [0,2), [2,3),
			// [3,5), [5,6), [6,8), [8,9), [9,10). With cursor 4 the first range covers characters
			// 4 to 6.
			for (int i = 0; i < startbyte.length - 1; i++)
			{
				// The span object is looked up in the sparse array by the cursor index, so every
				// range uses the same key.
				spanstr.setSpan(spans.get(selectindex), selectindex
						+ startbyte[i], selectindex + startbyte[i + 1],
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spanstr;
	}

	private static String bytesToHex(byte[] bytes)
	{
		// 用来将字节转换成 16 进制表示的字符
		char hexDigits[] =
		{	'0','1','2','3',
			'4','5','6','7',
			'8','9','A','B',
			'C','D','E','F'	};
		char[] hexChars = new char[bytes.length * 2];
		int v;
		for (int j = 0; j < bytes.length; j++)
		{
			// Masking maps the signed byte into 0..255 so the nibble indexes stay non-negative;
			// byte -1 becomes 255 and then "FF".
			v = bytes[j] & 0xFF;
			// The high nibble is written first, giving uppercase, two characters per byte.
			hexChars[j * 2] = hexDigits[v >>> 4];
			hexChars[j * 2 + 1] = hexDigits[v & 0x0F];
		}
		return new String(hexChars);
	}

	/**
	 * 判断两个对象是否相等
	 * 
	 * @param a
	 * @param b
	 * @return
	 */
	public static boolean objectsEqual(Object a, Object b)
	{
		if (a == null)
		{
			return b == null;
		}

		// Once a is non-null, a's own equals decides, so an asymmetric equals can give a different
		// answer if the arguments are swapped.
		return a.equals(b);
	}

	/**
	 * Returns the index of the first instance of {@code klass} in {@code array}
	 * . Returns -1 if there are no instances of {@code klass} in {@code array}.
	 */
	public static int indexOfInstance(Object[] array, Class klass)
	{
		if (array == null || array.length == 0)
			return -1;
		int count = array.length;
		for (int i = 0; i < count; i++)
		{
			// Only an exact class match counts; instances of subclasses are passed over and null
			// elements are skipped.
			if (array[i] != null && array[i].getClass().equals(klass))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * 复制Cursor
	 * 
	 * @param cursor
	 *            源cursor
	 * @return 复制的cursor
	 */
	public static Cursor copyCursor(Cursor cursor)
	{
		MatrixCursor newCursor = null;
		try
		{
			newCursor = new MatrixCursor(cursor.getColumnNames(),
					cursor.getCount());

			// moveToNext continues from the cursor's current position, so an already advanced
			// cursor copies only its remaining rows.
			while (cursor.moveToNext())
			{
				Object[] rows = new Object[cursor.getColumnCount()];
				for (int i = 0; i < cursor.getColumnCount(); i++)
				{
					switch (cursor.getType(i))
					{
					case Cursor.FIELD_TYPE_NULL:
						rows[i] = null;
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						// Every integer column is stored as a Long and every float column as a
						// Double, whatever width the source used.
						rows[i] = cursor.getLong(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						rows[i] = cursor.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						rows[i] = cursor.getString(i);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						rows[i] = cursor.getBlob(i);
						break;
					default:
						throw new IllegalStateException();
					}
				}
				newCursor.addRow(rows);
			}
		}
		finally
		{
			// The source is closed on success and on failure, including the unknown-type
			// exception, so callers must not use it afterwards.
			cursor.close();
		}
		return newCursor;
	}

	/**
	 * 将图片压缩到指定大小
	 * 
	 * @param bitmap
	 *            图片
	 * @param maxLen
	 *            限定的最大字节数
	 * @return 返回压缩后的JPEG数据
	 */
	public static byte[] compressBitmapToSize(Bitmap bitmap, long maxLen)
	{
		if (bitmap != null)
		{
			int compress = 100;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, compress, baos);
			// Quality steps down 100, 90, ..., 0. If quality 100 gives 120000 bytes and 80 gives
			// 48000 with maxLen 50000, the quality-80 data is returned; at quality 0 the loop ends
			// even if still too large.
			while (compress > 0 && baos.toByteArray().length > maxLen)
			{
				// Reset keeps each attempt from being appended to the previous one.
				baos.reset();
				compress -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, compress, baos);
			}
			// The bitmap is recycled after encoding, so the caller cannot draw it afterwards.
			if (!bitmap.isRecycled())
			{
				bitmap.recycle();
			}
			return baos.toByteArray();
		}
		return null;
	}

	/**
	 * 用逗号连接整数列表
	 * 
	 * @param integers
	 * @return
	 */
	public static String joinIntegers(List<Integer> integers)
	{

		if (integers == null)
		{
			return null;
		}

		int length = integers.size();
		if (length == 0)
		{
			return "";
		}

		final StringBuilder join_sb = new StringBuilder();

		for (int i = 0; i < length; i++)
		{
			// [1, 2, 3] becomes "1,2,3"; a null element throws NullPointerException when it is
			// unboxed.
			join_sb.append(Integer.toString(integers.get(i)));
			if (i < length - 1)
			{
				join_sb.append(",");
			}
		}

		return join_sb.toString();
	}

	/**
	 * 基本类型包装类
	 * 
	 * @param cls
	 * @return
	 */
	public static Class<?> wrapPrimitiveType(Class cls)
	{
		Class<?> wrapType = null;
		if (cls == null)
		{
			return wrapType;
		}

		// Non-primitive classes come back unchanged; int.class maps to Integer.class and
		// void.class to Void.class.
		if (cls.isPrimitive())
		{

			if (boolean.class == cls)
			{
				wrapType = Boolean.class;
			}
			else if (int.class == cls)
			{
				wrapType = Integer.class;
			}
			else if (long.class == cls)
			{
				wrapType = Long.class;
			}
			else if (short.class == cls)
			{
				wrapType = Short.class;
			}
			else if (byte.class == cls)
			{
				wrapType = Byte.class;
			}
			else if (double.class == cls)
			{
				wrapType = Double.class;
			}
			else if (float.class == cls)
			{
				wrapType = Float.class;
			}
			else if (char.class == cls)
			{
				wrapType = Character.class;
			}
			else if (void.class == cls)
			{
				wrapType = Void.class;
			}
			else
			{
				wrapType = cls;
			}

		}
		else
		{
			wrapType = cls;
		}

		return wrapType;
	}

	/**
	 * 将本对象的字符串形式按"10/20"这样的比率解析
	 * 
	 * @param defaultValue
	 * @return
	 */
	public double parseRatio(String ratio, double defaultValue)
	{

		// The text parsed is the instance's string form; for "10/20" the result is 0.5.
		String ratio_str = this.toString();
		if (ratio_str == null)
		{
			return defaultValue;
		}
		try
		{
			int slashIndex = ratio_str.indexOf("/");
			if (slashIndex == -1)
			{
				return defaultValue;
			}

			// The denominator is parsed first, so "3/0" returns the default before the numerator
			// is read, and "1/2/3" fails on "2/3" and also returns the default.
			double denominator = Double.parseDouble(ratio_str
					.substring(slashIndex + 1));
			if (denominator == 0)
			{
				return defaultValue;
			}
			double numerator = Double.parseDouble(ratio_str.substring(0,
					slashIndex));
			return numerator / denominator;
		}
		catch (NumberFormatException ex)
		{
			return defaultValue;
		}

	}

	/**
	 * 十六进制转byte数组
	 * 
	 * @param hex
	 * @return
	 */
	public static byte[] hexToBytes(String hex)
	{
		// An odd-length string loses its last character; "0aFF" yields {10, -1}.
		int bytelen = hex.length() / 2;
		byte[] tmp = new byte[bytelen];
		for (int i = 0; i < bytelen; i++)
		{
			// Each pair is parsed as 0..255 and byteValue wraps values above 127 to negatives;
			// non-hex text throws NumberFormatException.
			tmp[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16)
					.byteValue();
		}
		return tmp;
	}

	/**
	 * 文件拷贝删除
	 * 
	 * @param file1
	 * @param file2
	 * @throws IOException
	 */
	public static void copyAndDeleteFile(File file1, File file2)
			throws IOException
	{
		// The destination keeps the source's name inside the directory file2.
		File file3 = new File(file2, file1.getName());
		FileChannel inputChannel = null;
		FileChannel outputChannel = null;
		try
		{
			// A failure to open the output is swallowed, leaving outputChannel null for the copy
			// below.
			outputChannel = new FileOutputStream(file3).getChannel();
		}
		catch (Throwable ignored)
		{
		}
		try
		{
			inputChannel = new FileInputStream(file1).getChannel();
			inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
			inputChannel.close();
			// The source is deleted right after the transfer, before the output channel is closed.
			file1.delete();
			inputChannel.close();
			if (outputChannel != null)
			{
				outputChannel.close();
			}
		}
		catch (Throwable ignored)
		{
			if (inputChannel != null)
			{
				inputChannel.close();
			}
			if (outputChannel != null)
			{
				outputChannel.close();
			}
		}
	}

	// 对每个字节移位: len为负时左移, 否则右移
	private static byte[] shiftBytes(byte[] arr, int len)
	{

		for (int i = 0; i < arr.length; i++)
		{

			if (len < 0)
			{
				// The array is changed in place. A left shift keeps the low 8 bits: 0x81 << 1
				// gives 0x02.
				arr[i] = (byte) (arr[i] << (-len));
			}
			else
			{
				// The right shift is arithmetic on the sign-extended byte, so 0x80 >> 1 gives
				// 0xC0.
				arr[i] = (byte) (arr[i] >> len);
			}
		}
		return arr;
	}

	/**
	 * Checks for overflow.
	 * 
	 * @param _in_
	 *            the _in_
	 * @param _inpos_
	 *            the _inpos_
	 * @param _inlmt_
	 *            the _inlmt_
	 * @param _out_
	 *            the _out_
	 * @param _outpos_
	 *            the _outpos_
	 * @param _outlmt_
	 *            the _outlmt_
	 * @return the coder result
	 */
	public static CoderResult checkBufferOverflow(ByteBuffer _in_,
			int _inpos_, int _inlmt_, ByteBuffer _out_, int _outpos_,
			int _outlmt_)
	{
		((Buffer)_in_).position(_inpos_);
		((Buffer)_out_).position(_outpos_);
		// Positions are set before the test. With inpos 2, inlmt 10 and outlmt 8, 8 >= 8 gives
		// OVERFLOW; an outlmt of 0 always gives UNDERFLOW.
		if (_outlmt_ != 0 && (_inlmt_ - _inpos_ >= _outlmt_))
		{
			return CoderResult.OVERFLOW;
		}
		else
		{
			return CoderResult.UNDERFLOW;
		}
	}

	public static boolean isWrappedInParens(String expr)
	{
		// An empty string is rejected at once, and the first character must be '('.
		if (expr.length() == 0)
		{
			return false;
		}

		int lparen = 0;
		for (int i = 0; i < expr.length(); i++)
		{
			char c = expr.charAt(i);
			if (i == 0)
			{
				if (c != '(')
				{
					return false;
				}
			}
			else if (c != '(' && c == ')' && lparen - 1 == 0
					&& i != expr.length() - 1)
			{
				return false;
			}
			// The counter advances once per character examined, whatever the character is, and the
			// final result compares it with zero.
			lparen++;
		}

		return lparen == 0;
	}

	/**
	 * 检测网络的链接情况
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context)
	{
		boolean isConn = true;
		// A null context reports connected without querying the system.
		if (context == null)
		{
			return isConn;
		}
		try
		{
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Any network that is both available and in the CONNECTED state is enough to return
			// true.
			NetworkInfo[] infoArr = connectivity.getAllNetworkInfo();
			if (infoArr != null)
			{
				for (NetworkInfo info : infoArr)
				{
					if (info.isAvailable())
					{
						if (info.getState() == NetworkInfo.State.CONNECTED)
						{
							return true;
						}
					}
				}
			}
		}
		catch (Exception exception)
		{
		}
		// Reached when no network is connected or when an exception, such as a missing
		// network-state permission, was caught.
		return false;
	}

	/**
	 * Json操作
	 * 
	 * @param key
	 * @param value
	 * @param in_json
	 * @throws JSONException
	 */
	private void putJsonValue(String key, Object value, JSONObject in_json)
			throws JSONException
	{
		// A null key, value or target leaves the object untouched.
		if (key == null || value == null || in_json == null)
		{
			return;
		}
		else if (value instanceof JSONObject)
		{
			JSONObject nested_value = (JSONObject) value;
			Iterator<String> iter = nested_value.keys();
			while (iter.hasNext())
			{
				iter.next();
			}
		}
		else
		{
			// put replaces any existing value under the same key.
			in_json.put(key, value);
		}
	}

	/**
	 * 按比例缩放图片
	 * 
	 * @param data
	 *            要缩放图片的图片的Intent
	 * @param width
	 *            最小宽度, 图片宽度小于此值时返回null
	 * @return result 返回解码后的图片
	 */
	public static Bitmap decodeScaledBitmap(Intent data, int width)
	{
		// A null Intent throws NullPointerException; an Intent without data yields null.
		Uri imageUri = data.getData();
		if (imageUri == null)
		{
			return null;
		}
		Bitmap result = null;
		String imagePath = "";
		if (TextUtils.isEmpty(imagePath))
		{
			return result;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		options.inJustDecodeBounds = false;
		int bitmap_width = options.outWidth;
		int bitmap_height = options.outHeight;
		// Images narrower than the requested width yield null.
		if (bitmap_width < width)
		{
			result = BitmapFactory.decodeFile(imagePath);
			if (result != null && !result.isRecycled())
			{
				result.recycle();
			}
			result = null;
			return result;
		}

		int be = 1;
		// Landscape images wider than 720 are sampled by width/720 and portrait images taller than
		// 1280 by height/1280 using integer division: 2000x1000 gives 2 and 1000x3000 gives 2.
		// Square images are not sampled.
		if (bitmap_width > bitmap_height && bitmap_width > 720)
		{
			be = (int) (options.outWidth / 720);
		}
		else if (bitmap_width < bitmap_height && bitmap_height > 1280)
		{
			be = (int) (options.outHeight / 1280);
		}
		if (be <= 0)
		{
			be = 1;
		}
		// BitmapFactory rounds a sample size that is not a power of two down to the nearest power
		// of two, so 3 decodes like 2.
		options.inSampleSize = be;
		result = BitmapFactory.decodeFile(imagePath, options);
		return result;
	}

}
