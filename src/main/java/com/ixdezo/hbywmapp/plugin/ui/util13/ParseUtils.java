/*
 * Converts text, parcels, cursors and byte arrays into other forms: ratio and degree-minute-second
 * strings into numbers, semicolon-separated blocks into a map, digests and bytes into hex, URL
 * hosts into match results, and a number string into a run of adjacent spans. It also holds
 * reflection helpers that look up and call methods by argument types, and a charset step that
 * positions two byte buffers and reports underflow or overflow. The class has no fields, so the
 * methods share no state and can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ParseUtils {
	/**
	 * Splits ratioString, taken from this object's toString(), at the first '/' and divides the
	 * two sides, so a ratioString of "3/4" gives 0.75; a null string, no slash, a zero denominator
	 * or a side that isn't a number all fall back to defVaule.
	 */
	public double parseRatio(String ratio, double defVaule) {
		String ratioString = toString();
		if (ratioString == null) {
			return defVaule;
		}
		try {
			int pos = ratioString.indexOf("/");
			if (pos == -1) {
				return defVaule;
			}
			double denominator = Double.parseDouble(ratioString.substring(pos + 1));
			// Checked before the numerator is parsed so that "5/0" returns the default instead of
			// infinity.
			if (denominator == 0) {
				return defVaule;
			}
			double numerator = Double.parseDouble(ratioString.substring(0, pos));
			return (numerator / denominator);
		} catch (NumberFormatException ex) {
			// Ignore
		}
		return defVaule;
	}

	/**
	 * True only when text is non-empty and every character is '.', so "..." is true while "" and
	 * ".a" are false.
	 */
	private static boolean isDotsOnly(char dot, String text) {
		if ((text == null) || (text.length() == 0))
			return false;
		int length = text.length();
		for (int i = 0; i < length; i++) {
			if (text.charAt(i) != '.') {
				return false;
			}
		}
		return true;

	}

	/**
	 * Returns the index of the first element whose runtime class equals type exactly; subclasses
	 * and null elements don't match, and a null or empty array gives -1.
	 */
	public static int indexOfType(Object[] varArgs, Class<?> type) {
		if ((varArgs == null) || (varArgs.length == 0)) {
			return -1;
		}
		for (int i = 0; i < varArgs.length; i++) {
			if ((varArgs[i] != null) && (varArgs[i].getClass().equals(type))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Reads three comma-separated rationals as degrees, minutes and seconds, e.g.
	 * "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26; the int casts cut degrees and
	 * minutes to whole numbers while seconds keep their fraction.
	 */
	public static float parseDms(String str, String ref) {
		try {
			String[] parts = str.split(",");
			String[] divs = parts[0].split("/");
			int d = (int) (Float.parseFloat(divs[0].trim())
					/ Float.parseFloat(divs[1].trim()));
			divs = parts[1].split("/");
			float num = (int) (Float.parseFloat(divs[0].trim()) / Float
					.parseFloat(divs[1].trim()));
			divs = parts[2].split("/");
			float sec = Float.parseFloat(divs[0].trim())
					/ Float.parseFloat(divs[1].trim());
			float value = sec / 3600 + num / 60 + d;
			return (ref.equals('H') || ref.equals('j')) ? -value : value;
		} catch (RuntimeException e) {
			// Ignore
		}
		// Reached when a part is missing, a number can't be parsed, or str or ref is null, since
		// each of these throws a RuntimeException.
		return 0;
	}

	/**
	 * Each ';'-separated block must look like key={value}: "a={1};b={2}" gives a=1 and b=2, and a
	 * later duplicate key replaces the earlier one.
	 */
	private static Map<String, String> parseBlockMap(String text) {
		// {v={x};t={}}
		String[] blocks = text.split(";");
		Map<String, String> map = new HashMap<String, String>();
		for (String block : blocks) {
			try {
				// A block with no "={" or no '}' makes an index -1 and substring throw, so the
				// catch below drops that block.
				String key = block.substring(0, block.indexOf("={"));
				String prefix = key + "={";
				String value = block.substring(block.indexOf(prefix)
						+ prefix.length(), block.lastIndexOf("}"));
				map.put(key, value);
			} catch (Exception e) {
				// 格式不对的条目直接跳过
			}
		}
		return map;
	}

	/**
	 * Hashes src encoded with the platform default charset and returns the 16-byte digest as 32
	 * lowercase hex digits.
	 */
	public static final String md5Hex(String src) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(src.getBytes());
		byte[] mdbyte = md5.digest();

		StringBuilder shabuff = new StringBuilder();
		for (byte b : mdbyte) {
			// Masking with 0xFF keeps a negative byte from becoming an eight-digit string such as
			// ffffffff; the loop below pads values under 0x10, so 0x0a becomes "0a".
			String shakey = Integer.toHexString(b & 0xFF);

			while (shakey.length() < 2) {
				shakey = "0" + shakey;
			}

			shabuff.append(shakey);
		}

		return shabuff.toString();
	}

	/**
	 * Moves in to newPos and out to outLength, then returns UNDERFLOW when finished is 0 or fewer
	 * than finished bytes remain between newPos and length, else OVERFLOW; length 10, newPos 8,
	 * finished 3 leaves 2, so UNDERFLOW.
	 */
	public static CoderResult checkOverflow(ByteBuffer in, int newPos,
			int length, ByteBuffer out, int outLength, int finished) {
		in.position(newPos);
		out.position(outLength);
		if (finished == 0 || length - newPos < finished) {
			return CoderResult.UNDERFLOW;
		} else {
			return CoderResult.OVERFLOW;
		}
	}

	/**
	 * Reads one string from the parcel, advancing its read position, and returns null for a null,
	 * empty or non-JSON string instead of throwing.
	 */
	public static JSONArray readJsonArray(Parcel in) {
		String result = in.readString();
		if (TextUtils.isEmpty(result))
			return null;
		try {
			return new JSONArray(result);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * The URL's host is checked against each non-empty pattern, for equality or for containment,
	 * and the first match wins; host "a.b.c" matches pattern "b" only when exactHostMatch is
	 * false.
	 */
	public static boolean hostMatches(String urlString, List<String> list, boolean exactHostMatch) {
		if (urlString == null || list == null || list.isEmpty()) {
			return false;
		}
		Uri uri = Uri.parse(urlString);
		String host = uri.getHost();
		// Strings with no host part, such as a bare path, never match.
		if (host == null) {
			return false;
		}
		for (String pattern : list) {
			if (!TextUtils.isEmpty(pattern)) {

				if (exactHostMatch) {
					// 完全相等的匹配
					if (TextUtils.equals(host, pattern)) {
						return true;
					}
				} else {
					// host中包含关键字即满足判断
					if (host.contains(pattern)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Copies the remaining rows into an in-memory MatrixCursor; moveToNext starts after the
	 * current position, so a fresh cursor copies every row while a moved one skips the rows
	 * already passed.
	 */
	public static Cursor copyCursor(Cursor cursor) {
		try {
			MatrixCursor mCursor = new MatrixCursor(cursor.getColumnNames(),
					cursor.getCount());

			while (cursor.moveToNext()) {
				Object[] loadedRow = new Object[cursor.getColumnCount()];

				for (int i = 0; i < cursor.getColumnCount(); i++) {
					// Integers are kept as Long and floats as Double; an unknown column type
					// aborts with IllegalStateException.
					switch (cursor.getType(i)) {
					case Cursor.FIELD_TYPE_NULL:
						loadedRow[i] = null;
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						loadedRow[i] = cursor.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						loadedRow[i] = cursor.getLong(i);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						loadedRow[i] = cursor.getBlob(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						loadedRow[i] = cursor.getString(i);
						break;
					default:
						throw new IllegalStateException();
					}
				}

				mCursor.addRow(loadedRow);
			}

			// The source cursor is closed in the finally block even when the copy throws, so
			// callers must use only the returned cursor.
			return mCursor;
		} finally {
			// Ensure the original cursor is closed
			cursor.close();
		}
	}

	/**
	 * Returns the first index in [start, end) whose character isn't CR, LF, space, form feed or
	 * tab, or end if all are; for "  ab" with 0 and 4 it returns 2.
	 */
	public static int skipWhitespace(String str, int start, int end) {
		for (int i = start; i < end; i++) {
			switch (str.charAt(i)) {
			case '\r':
			case '\n':
			case ' ':
			case '\f':
			case '\t':
				break;
			default:
				return i;
			}
		}
		return end;
	}

	/**
	 * Looks up a method declared on the target's own class whose parameter types equal the runtime
	 * classes of vargs, so superclass methods aren't found and a method taking int won't match an
	 * Integer argument; a null element in vargs throws NullPointerException.
	 */
	public static Object invokeMethod(Object target, String methodName,
			Object[] vargs) throws NoSuchMethodException {
		if (target == null) {
			return null;
		}
		Class[] classes = new Class[vargs.length];
		for (int i = 0, size = classes.length; i < size; i++) {
			classes[i] = vargs[i].getClass();
		}
		try {
			Class clazz = target.getClass();
			Method findMethod = clazz.getDeclaredMethod(methodName, classes);
			if (findMethod != null) {
				findMethod.setAccessible(true);
				return findMethod.invoke(target, vargs);
			}
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
			// Exceptions thrown by the invoked method are rethrown unchecked, while an access
			// failure falls through to return null.
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}

	/**
	 * Writes each byte as two uppercase hex digits, high nibble first, so {0x0A, (byte) 0xFF}
	 * becomes "0AFF".
	 */
	private static String bytesToHex(byte[] bytes) {
		char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 0xFF;
			hexChars[(j * 2)] = hexArray[(v >>> 4)];
			hexChars[(j * 2 + 1)] = hexArray[(v & 0xF)];
		}
		return new String(hexChars);
	}

	/**
	 * Tries System's public methods, inherited ones included, then methods declared on System
	 * itself including non-public ones; when both fail a new NoSuchMethodException without the
	 * name is thrown.
	 */
	private Method findMethod(String name, Class<?>[] args)
			throws NoSuchMethodException {
		try {
			return System.class.getMethod(name, args);
		} catch (NoSuchMethodException e) {
			// fall back to the declared methods
		}

		Class clazz = System.class;
		try {
			return clazz.getDeclaredMethod(name, args);
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodException();
		}
	}

	/**
	 * Covers ten characters starting at selectedStart, or at 0 when it is -1, with seven adjacent
	 * spans of widths 2, 1, 2, 1, 2, 1 and 1; text shorter than start + 10 comes back without
	 * spans, so start 0 needs at least ten characters.
	 */
	public static SpannableString buildSpannable(String number, int selectedStart, Context context) {
		SparseArray<Object> spanMap = new SparseArray<>();
		SpannableString spannable = new SpannableString(number);
		int index;
		if (selectedStart != -1) {
			index = selectedStart;
		} else {
			index = 0;
		}
		if (spannable.length() < index + 10) {
			return spannable;
		}

		// Every span object is looked up in spanMap under the same index key.
		spannable.setSpan(spanMap.get(index), index, index + 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(spanMap.get(index), index + 2, index + 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(spanMap.get(index), index + 3, index + 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(spanMap.get(index), index + 5, index + 6,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		spannable.setSpan(spanMap.get(index), index + 6, index + 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(spanMap.get(index), index + 8, index + 9,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(spanMap.get(index), index + 9, index + 10,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

}
