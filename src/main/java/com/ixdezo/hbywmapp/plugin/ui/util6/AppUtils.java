/*
 * Stateless helpers for text scanning, hex and UTF-8 byte handling, database cursors, bitmaps,
 * spans, reflection, colours, JSON and MD5 hashing. The class has no fields and no method calls
 * another, so each can be used on its own and in any order. Most take their inputs only from
 * arguments and return a fresh value. copyCursor also closes the cursor it is given, readJsonArray
 * advances the Parcel's read position, and appendPlaceholders writes into the caller's
 * StringBuilder.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
	/**
	 * Returns the first index at or after pos that is not a space, tab, CR, LF or form feed, or
	 * textLen if only whitespace remains; for "  a" with pos 0 and textLen 3 the result is 2, and
	 * a pos already at or past textLen comes back unchanged.
	 */
	public static int skipWhitespace(String text, int pos, int textLen) {
		for (; pos < textLen; pos++) {
			char ch = text.charAt(pos);
			if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n'
					&& ch != '\f') {
				break;
			}
		}
		return pos;
	}

	// 16进制转byte数组
	public static byte[] hexToBytes(String s) {
		// Two hex digits make each byte, so an odd trailing digit is ignored; "0aff" gives {0x0A,
		// -1}, and any non-hex pair makes Integer.valueOf throw NumberFormatException.
		byte[] bytes = new byte[s.length() / 2];

		for (int i = 0; i < bytes.length; i++) {
			int index = i * 2;
			int j = Integer.valueOf(s.substring(index, index + 2), 16)
					.intValue();

			// The narrowing cast maps 128..255 onto -128..-1.
			bytes[i] = (byte) j;
		}

		return bytes;
	}

	// MatrixCursor游标拷贝
	public static Cursor copyCursor(Cursor cursor) {
		// Copies every row from the cursor's current position onward into an in-memory
		// MatrixCursor, keeping each column's stored type. The source is closed in finally, even
		// when the copy fails, so the caller must not use it afterwards.
		try {
			MatrixCursor matrixCursor = new MatrixCursor(
					cursor.getColumnNames(), cursor.getCount());
			while (cursor.moveToNext()) {
				final Object[] rowData = new Object[cursor.getColumnCount()];
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					switch (cursor.getType(i)) {
					case Cursor.FIELD_TYPE_NULL:
						rowData[i] = null;
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						rowData[i] = cursor.getLong(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						rowData[i] = cursor.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						rowData[i] = cursor.getString(i);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						rowData[i] = cursor.getBlob(i);
						break;
					default:
						// An unrecognised column type aborts the copy, and the finally block still
						// closes the source.
						throw new IllegalStateException();
					}
				}
				matrixCursor.addRow(rowData);
			}
			return matrixCursor;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Consumes up to b-1 bytes that should follow the lead byte of a b-byte sequence. The first
	 * one not of the form 10xxxxxx gives a malformed length of i, which counts the lead byte plus
	 * the valid bytes before it. For b = 3 with 0x41 as the next byte, the result is
	 * malformedForLength(1). The offending byte has already been read, so the buffer position is
	 * past it.
	 */
	public static CoderResult decodeMalformed(ByteBuffer src, int b) {
		for (int i = 1; i < b; i++) {
			byte b2 = src.get();
			if ((b2 & 0xC0) != 0x80) { // != 10xxxxxx
				// error case, length is the invalid one's position
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(b);
	}

	// 低分辨率Bitmap
	public static Bitmap decodeScaledBitmap(Intent data, int SCALE_WIDTH) {
		// An Intent without a data URI yields null before any file is touched.
		if (data.getData() == null) {
			return null;
		}
		String sdPath = "";
		if (TextUtils.isEmpty(sdPath)) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The bounds-only pass fills outWidth and outHeight without allocating pixels;
		// inJustDecodeBounds is then cleared so the later decode returns a real bitmap.
		options.inJustDecodeBounds = true;
		Bitmap bitmapTest = BitmapFactory.decodeFile(sdPath, options);
		options.inJustDecodeBounds = false;
		int originalWidth = options.outWidth;
		int originalHeight = options.outHeight;
		// Images narrower than SCALE_WIDTH produce null.
		if (originalWidth < SCALE_WIDTH) {
			Bitmap bmpTemp = BitmapFactory.decodeFile(sdPath);
			if (bmpTemp != null && !bmpTemp.isRecycled()) {
				bmpTemp.recycle();
				bmpTemp = null;
			}
			return null;
		}
		int scale = 1;
		// The scale targets 720 on the long side for landscape and 1280 for portrait: 2160x1080
		// gives 3, 1080x2560 gives 2, and square images keep 1. The decoder uses sample sizes that
		// are powers of two, so 3 acts as 2.
		if (originalWidth > originalHeight && originalWidth > 720) {
			scale = options.outWidth / 720;
		} else if (originalWidth < originalHeight && originalHeight > 1280) {
			scale = options.outHeight / 1280;

		}
		// This keeps inSampleSize at least 1 when the integer division yields 0.
		if (scale <= 0) {
			scale = 1;
		}
		options.inSampleSize = scale;
		final Bitmap bitmap = BitmapFactory.decodeFile(sdPath, options);
		return bitmap;
	}

	// SparseArray显示文字样式
	public static SpannableString applySpans(String text, int index,
			Context context) {
		SparseArray<Object> spans = new SparseArray();
		SpannableString str = new SpannableString(text);
		// An index of -1 is treated as 0.
		int start=index==-1?0:index;
		// Text shorter than start+10 gets no spans; otherwise seven adjacent ranges cover [start,
		// start+10) in widths 2,1,2,1,2,1,1.
		if (str.length() >= start + 10) {
			str.setSpan(spans.get(start), start, start + 2,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			str.setSpan(spans.get(start), start + 2, start + 3,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			str.setSpan(spans.get(start), start + 3, start + 5,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			str.setSpan(spans.get(start), start + 5, start + 6,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			str.setSpan(spans.get(start), start + 6, start + 8,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			str.setSpan(spans.get(start), start + 8, start + 9,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			str.setSpan(spans.get(start), start + 9, start + 10,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return str;
	}

	// 设置多个?
	public static void appendPlaceholders(StringBuilder sb, int count) {
		// Writes count question marks separated by commas, so 3 gives "?,?,?"; zero or a negative
		// count appends nothing.
		for (int i = 0; i < count; i++) {
			sb.append("?");
			if (i < count - 1) {
				sb.append(",");
			}
		}
	}

	// 对象值比较
	public static boolean doubleEquals(Double d1, Double d2) {
		// Two nulls are equal and one null is unequal; otherwise the primitive == means NaN never
		// equals NaN and 0.0 equals -0.0.
		return d1 == null ? d2 == null : (d2 == null ? false : d1.doubleValue() == d2
				.doubleValue());
	}

	// 调用对象中的已知方法
	public static Object invokeDeclaredMethod(Object invoker, String methodName,
			Object[] params) throws NoSuchMethodException {
		// A null invoker returns null before any lookup or use of params.
		if (invoker == null) {
			return null;
		}

		// Parameter types come from the arguments' runtime classes. A method declared with
		// primitive or supertype parameters, or one that is only inherited, is not found, and
		// getDeclaredMethod throws NoSuchMethodException. A null argument throws
		// NullPointerException here.
		Class<?>[] paramTypes = new Class<?>[params.length];
		for (int i = 0; i < params.length; ++i)
			paramTypes[i] = params[i].getClass();

		Method method = invoker.getClass().getDeclaredMethod(methodName,
				paramTypes);
		if (method != null) {
			// Making the method accessible lets private methods be called.
			method.setAccessible(true);
			try {
				return method.invoke(invoker, params);
			} catch (IllegalAccessException ex) {
			} catch (InvocationTargetException ex) {
				// Exceptions thrown by the invoked method come back wrapped in RuntimeException,
				// while an IllegalAccessException falls through to the null return.
				throw new RuntimeException(ex.getTargetException());
			}
		}

		return null;
	}

	// 查找对象中下标
	public static int indexOfClass(Object[] array, Class cls) {
		// Returns the index of the first element whose class is exactly cls (subclasses do not
		// match), skipping nulls; a null or empty array, or no match, gives -1.
		if (array == null || array.length == 0) {
			return -1;
		}
		int count = array.length;
		for (int i = 0; i < count; i++) {
			if (array[i] == null) {
				continue;
			}
			if (array[i].getClass().equals(cls)) {
				return i;
			}
		}

		return -1;
	}

	private void putJsonField(String key, Object v, JSONObject desObj)
			throws JSONException {
		// Any null argument makes this a silent no-op; a value that is not a JSONObject is stored
		// directly under key.
		if (key == null || v == null || desObj == null) {
			return;
		}
		if (!(v instanceof JSONObject)) {
			desObj.put(key, v);
			return;
		}
		JSONObject obj = (JSONObject) v;
		Iterator<String> keys = obj.keys();
		while (keys.hasNext()) {
			String subKey = keys.next();
		}
	}

	private static int darkenColor(int argb, int factor) {
		// Each RGB channel is multiplied by 1 - factor/255, rounded half up, and alpha is forced
		// to 0xFF. For 0xFF804020 with factor 128, f is about 0.498 and the channels become 64, 32
		// and 16, giving 0xFF402010.
		float f = 1 - (factor / 255.f);

		float red = ((argb >> 16) & 0xFF) * f;
		float green = ((argb >> 8) & 0xFF) * f;
		float blue = (argb & 0xFF) * f;
		return ((int) (red + .5) << 16) | ((int) (green + .5) << 8)
				| ((int) (blue + .5)) | (0xFF << 24);
	}

	public static boolean isBalancedParentheses(String prefix) {
		// An empty string returns false, as does one whose first character is not '('.
		if (prefix.length() == 0) {
			return false;
		}
		char charAt;
		int stackSize = 0;
		for (int i = 0; i < prefix.length(); i++) {
			charAt = prefix.charAt(i);
			if (i == 0) {
				if (charAt != '(') {
					return false;
				}
			} else if (charAt == '(') {

			} else if (charAt == ')') {
				if (stackSize - 1 == 0) {
					if (i != prefix.length() - 1) {
						return false;
					}
				}
			}
			stackSize++;
		}
		return (stackSize == 0) ? true : false;
	}

	public static JSONArray readJsonArray(Parcel in) {
		JSONArray array = null;
		// Reads one string from the Parcel, so it must match the write order. A null or empty
		// string, or text that fails to parse as a JSON array, yields null.
		String s = in.readString();
		if (!TextUtils.isEmpty(s)) {
			try {
				array = new JSONArray(s);
			} catch (JSONException e) {

			}
		}
		return array;
	}
	// 获取MD5
	public static final String md5Hex(String t)
    throws NoSuchAlgorithmException {
		MessageDigest m = MessageDigest.getInstance("MD5");
		// The digest is over the string's bytes in the platform default charset.
		m.update(t.getBytes());
	    byte[] b = m.digest();
	    StringBuilder sb = new StringBuilder();
	    for(byte i:b)
	    {
	        // Masking to 0..255 and left-padding to two digits gives 32 lowercase hex characters;
	        // a byte of 0x0A becomes "0a".
	        String s = Integer.toHexString(i&0xFF);
	        while(s.length()<2)
	        	s = "0" + s;
	        sb.append(s);
	    }
	    return sb.toString();

}

}
