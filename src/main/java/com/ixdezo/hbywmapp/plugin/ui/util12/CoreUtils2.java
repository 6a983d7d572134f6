/*
 * Static helpers for text spans, string trimming, bitmap scaling, hashing and hex or Base64
 * conversion, key-value map building, cursor copying and joining integers. There are no fields and
 * no method calls another, so each helper can be used or changed without affecting the rest. The
 * two bitmap scalers recycle the bitmap they are given, so callers must use only the returned
 * bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CoreUtils2 {
	/**
	 * Works on a ten-character window that starts at searchIndex and splits it into consecutive
	 * ranges of 2, 1, 2, 1, 2, 1 and 1 characters.
	 */
	public static SpannableString applyHighlightSpans(String message, int searchIndex, Context context) {
		SparseArray<Object> colorSpanConstructor = new SparseArray<>();
		SpannableString spanText = new SpannableString(message);
		// A miss from indexOf (-1) moves the window to the start of the text.
		if (searchIndex == -1) {
			searchIndex = 0;
		}
		int searchSep = searchIndex + 10;
		// The spans are set only when the whole ten-character window fits inside the text. For
		// example, a 12-character message with searchIndex 3 needs 13 characters and comes back
		// without spans.
		if (spanText.length() >= searchSep) {
			// 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text typed at a range's end joins that
			// span.
			spanText.setSpan(colorSpanConstructor.get(searchIndex), searchIndex, searchIndex + 2, 33);
			spanText.setSpan(colorSpanConstructor.get(searchIndex), searchIndex + 2, searchIndex + 3, 33);
			spanText.setSpan(colorSpanConstructor.get(searchIndex), searchIndex + 3, searchIndex + 5, 33);
			spanText.setSpan(colorSpanConstructor.get(searchIndex), searchIndex + 5, searchIndex + 6, 33);
			spanText.setSpan(colorSpanConstructor.get(searchIndex), searchIndex + 6, searchIndex + 8, 33);
			spanText.setSpan(colorSpanConstructor.get(searchIndex), searchIndex + 8, searchIndex + 9, 33);
			spanText.setSpan(colorSpanConstructor.get(searchIndex), searchIndex + 9, searchIndex + 10, 33);
		}
		return spanText;
	}

	private Method findMethod(String methodName, Class[] args) throws NoSuchMethodException {
		Class currentClass = System.class;
		try {
			// getMethod finds public methods, including inherited ones; the declared-method lookup
			// below is reached only when that fails.
			return System.class.getMethod(methodName, args);
		} catch (NoSuchMethodException e) {
			while (true) {
				try {
					return currentClass.getDeclaredMethod(methodName, args);
				} catch (NoSuchMethodException e2) {
					currentClass = currentClass.getSuperclass();
					if (currentClass == null) {
						throw new NoSuchMethodException();
					}
					if (currentClass != null) {
						throw new NoSuchMethodException();
					}
				}
			}
		}
	}

	/**
	 * Returns the exclusive end of s within [start, current) once trailing tabs, newlines, form
	 * feeds, carriage returns and spaces are dropped. For example, "ab  " with start 0 and current
	 * 4 gives 2. A range made only of whitespace gives start.
	 */
	public static int findLastNonWhitespace(String s, int start, int current) {
		for (int i = current - 1; i >= start; i--) {
			switch (s.charAt(i)) {
				case '\t':
				case '\n':
				case '\f':
				case '\r':
				case ' ':
					break;
				default:
					return i + 1;
			}
		}
		return start;
	}

	/**
	 * One factor is applied to both axes, so height follows the aspect ratio: 200x300 scaled to
	 * width 100 uses 0.5 and gives 100x150.
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap input, int targetWidth) {
		if (input == null) {
			return null;
		}
		int sourceWidth = input.getWidth();
		int sourceHeight = input.getHeight();
		float scale = ((float) targetWidth) / ((float) sourceWidth);
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap result = Bitmap.createBitmap(input, 0, 0, sourceWidth, sourceHeight, matrix, true);
		// The source is recycled once the scaled copy exists, so the caller must not draw or read
		// it again.
		if (!input.isRecycled()) {
			input.recycle();
		}
		return result;
	}

	/**
	 * Returns a new array holding arr1's bytes followed by arr2's.
	 */
	private static byte[] concatBytes(byte[] arr1, byte[] arr2) {
		byte[] result = new byte[(arr1.length + arr2.length)];
		System.arraycopy(arr1, 0, result, 0, arr1.length);
		System.arraycopy(arr2, 0, result, arr1.length, arr2.length);
		return result;
	}

	/**
	 * Parses "numerator/denominator" and divides the two parts, so "3/4" gives 0.75. A missing
	 * slash, a zero denominator or unparsable parts return the fallback d.
	 */
	public double parseRatio(String router, double d) {
		// The text parsed is this instance's own toString() result.
		String s = toString();
		if (s == null) {
			return d;
		}
		try {
			int posDiv = s.indexOf("/");
			if (posDiv == -1) {
				return d;
			}
			double dnum = Double.parseDouble(s.substring(posDiv + 1));
			// Checked before dividing, so "5/0" returns d rather than infinity.
			if (dnum == 0.0d) {
				return d;
			}
			return Double.parseDouble(s.substring(0, posDiv)) / dnum;
		} catch (NumberFormatException e) {
			return d;
		}
	}

	public static boolean isBalancedParens(String str) {
		int level = 0;
		// An empty string and any string not starting with '(' are rejected immediately.
		if (str.length() == 0) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (i == 0) {
				if (c != '(') {
					return false;
				}
			} else if (c != '(' && c == ')' && level - 1 == 0 && i != str.length() - 1) {
				return false;
			}
			level++;
		}
		if (level == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Even indices are keys and the odd index after each is its value. {"a", 1, "b", 2} gives
	 * a->1, b->2, and a repeated key keeps its last value.
	 */
	public static <T, S> Map<Object, Object> mapOf(Object[] varargs) {
		int length = varargs.length;
		if (length == 0) {
			return Collections.emptyMap();
		}
		// Odd-length input has an unpaired key, so nothing is built and the shared immutable empty
		// map is returned.
		if (length % 2 != 0) {
			return Collections.emptyMap();
		}
		// The initial capacity is two thirds of the array length plus one; 6 elements give
		// capacity 5 for 3 entries.
		Map<Object, Object> result = new HashMap<>(((length * 2) / 3) + 1);
		Object lastKey = null;
		for (int i = 0; i < length; i++) {
			try {
				if (i % 2 == 0) {
					lastKey = varargs[i];
				} else {
					result.put(lastKey, varargs[i]);
				}
			} catch (Throwable th) {
			}
		}
		return result;
	}

	/**
	 * Returns the MD5 digest as 32 lowercase hex characters.
	 */
	public static final String md5Hex(String b) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		// getBytes() uses the platform default charset, so non-ASCII input hashes differently when
		// the default charset differs.
		md.update(b.getBytes());
		StringBuilder sb = new StringBuilder();
		for (byte b2 : md.digest()) {
			String hex = Integer.toHexString(b2 & 0xff);
			// toHexString drops leading zeros, so byte 0x0a becomes "a" and is padded to "0a" to
			// keep two digits per byte.
			while (hex.length() < 2) {
				hex = "0" + hex;
			}
			sb.append(hex);
		}
		return sb.toString();
	}

	/**
	 * Appends count question marks separated by commas, so 3 gives "?,?,?". A count of zero or
	 * less appends nothing.
	 */
	public static void appendPlaceholders(StringBuilder sb, final int count) {
		for (int i = 0; i < count; i++) {
			sb.append("?");
			if (i < count - 1) {
				sb.append(",");
			}
		}
	}

	/**
	 * Consumes one string from the parcel whatever its content, so reads stay in order with what
	 * was written.
	 */
	public static JSONArray readJsonArray(Parcel in) {
		String string = in.readString();
		// A null or empty string gives null, and malformed JSON also gives null rather than
		// throwing.
		if (TextUtils.isEmpty(string)) {
			return null;
		}
		try {
			return new JSONArray(string);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Produces two uppercase hex digits per byte, high nibble first, so {0x1F, 0xA0} becomes
	 * "1FA0".
	 */
	private static String toHex(byte[] buf) {
		char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		char[] out = new char[(buf.length * 2)];
		for (int pos = 0; pos < buf.length; pos++) {
			// Masking with 0xff turns a negative byte into 0..255 before it is split into nibbles.
			int i = buf[pos] & 0xff;
			out[pos * 2] = HEX_DIGITS[i >>> 4];
			out[(pos * 2) + 1] = HEX_DIGITS[i & 0xf];
		}
		return new String(out);
	}

	/**
	 * Two nulls are equal, and one null is never equal to a non-null value.
	 */
	public static boolean floatEquals(Float v1, Float v2) {
		if (v1 == null) {
			return v2 == null;
		}
		if (v2 != null) {
			// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
			// ==.
			return Float.compare(v1.floatValue(), v2.floatValue()) == 0;
		}
		return false;
	}

	/**
	 * Copies every row into an in-memory MatrixCursor and closes the source. Reading starts at the
	 * source's current position, so rows it has already moved past are not copied.
	 */
	public static Cursor copyCursor(Cursor cursor) {
		MatrixCursor copy;
		try {
			copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
			while (cursor.moveToNext()) {
				Object[] data = new Object[cursor.getColumnCount()];
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					// Codes 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB;
					// any other code throws, and the source is still closed by the finally block.
					switch (cursor.getType(i)) {
						case 0:
							data[i] = null;
							break;
						case 1:
							data[i] = Long.valueOf(cursor.getLong(i));
							break;
						case 2:
							data[i] = Double.valueOf(cursor.getDouble(i));
							break;
						case 3:
							data[i] = cursor.getString(i);
							break;
						case 4:
							data[i] = cursor.getBlob(i);
							break;
						default:
							throw new IllegalStateException();
					}
				}
				copy.addRow(data);
			}
		} finally {
			cursor.close();
		}
		return copy;
	}

	// method: 1 encodes, 2 decodes
	public static String base64Convert(String input, String input_endoding, int method) {
		// An unknown mode throws here, outside the try, so it is the only case that reaches the
		// caller as an exception.
		if (method != 1 && method != 2) {
			throw new IllegalArgumentException("wrong mode.");
		}

		Base64.Encoder JEncoder = Base64.getEncoder();
		Base64.Decoder JDecoder = Base64.getDecoder();

		// Null or empty input, an empty result and any failure, such as malformed Base64, all
		// return "". Encoding "hi" gives "aGk=", and decoding "aGk=" gives "hi".
		try {
			if (input == null || input.length() == 0) {
				return "";
			}
			byte[] input_bytes = null;
			if (method == 1) {
				// Both directions convert text with the platform default charset.
				input_bytes = input.getBytes();
			} else if (method == 2) {
				input_bytes = JDecoder.decode(input.getBytes());
			}
			if (input_bytes == null || input_bytes.length == 0) {
				return "";
			}
			if (method == 1) {
				return JEncoder.encodeToString(input_bytes);
			} else if (method == 2) {
				return new String(input_bytes);
			}
			return null;
		} catch (Throwable th) {
			return "";
		}
	}

	/**
	 * Takes the larger of the two scale factors, so the result is at least as large as the target
	 * on both axes. For example, 100x200 with target 50x50 uses 0.5 and gives 50x100.
	 */
	public static Bitmap scaleBitmapToFit(Bitmap input, float targetWidth, float targetHeight) {
		if (input == null) {
			return null;
		}
		float sourceWidth = (float) input.getWidth();
		float sourceHeight = (float) input.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = targetWidth / sourceWidth;
		float scaleHeight = targetHeight / sourceHeight;
		if (scaleHeight > scaleWidth) {
			scaleWidth = scaleHeight;
		}
		matrix.postScale(scaleWidth, scaleWidth);
		Bitmap result = Bitmap.createBitmap(input, 0, 0, (int) sourceWidth, (int) sourceHeight, matrix, true);
		if (!input.isRecycled()) {
			input.recycle();
		}
		return result;
	}

	/**
	 * Splits on ';' and reads each piece as name={value}. "a={1};b={2}" gives a->1 and b->2.
	 */
	private static Map<String, String> parseBlockMap(String rawblock) {
		String[] contents = rawblock.split(";");
		Map<String, String> bmap = new HashMap<>();
		for (String c : contents) {
			try {
				String blockname = c.substring(0, c.indexOf("={"));
				// The value runs from just after the first "name={" to the last '}'. A piece
				// without "={" or '}' throws and is skipped, and a ';' inside a value splits it
				// apart.
				bmap.put(blockname, c.substring(c.indexOf(blockname + "={") + (blockname + "={").length(), c.lastIndexOf("}")));
			} catch (Exception e) {
			}
		}
		return bmap;
	}

	/**
	 * null gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3". A null element throws
	 * when it is unboxed.
	 */
	public static String joinIntegers(List<Integer> source) {
		if (source == null) {
			return null;
		}
		int len = source.size();
		if (len == 0) {
			return "";
		}
		StringBuilder ans = new StringBuilder();
		int i = 0;
		while (i < len) {
			ans.append(Integer.toString(((Integer) source.get(i)).intValue()));
			if (i < len - 1) {
				ans.append(",");
			}
			i++;
		}
		return ans.toString();
	}
}
