/*
 * Gathers independent static helpers with no shared state: bitmap scaling and downsampled
 * decoding, moving a file through channels, copying a cursor into memory, parsing rational
 * degree/minute/second strings, null-aware float and double equality, MD5 and hex formatting, XOR
 * and byte shifting, and comma-separated list building.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils6 {

	/**
	 * One ratio, the larger, serves both axes, so the result keeps its aspect ratio and covers the
	 * target box, overflowing one side: 400x200 into 100x100 gives ratios 0.25 and 0.5, so 0.5
	 * yields 200x100. The source bitmap is recycled.
	 */
	public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
	    if (bitmap == null) {
	        return null;
	    }
	    float w = bitmap.getWidth();
	    float h = bitmap.getHeight();
	    Matrix m = new Matrix();
	    float sx = width / w;
	    float sy = height / h;
	    // use the larger of the two ratios for both axes
	    if (sy > sx) {
	        sx = sy;
	    } else {
	        sy = sx;
	    }
	    m.postScale(sx, sy);

	    Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, m, true);

	    if (!bitmap.isRecycled()) {
	        bitmap.recycle();
	    }
	    return scaledBitmap;
	}

	/**
	 * Copies source into targetDir under the same name and deletes source only after the transfer
	 * returns; if the output cannot be opened the transfer fails and is caught, the channels are
	 * closed and source is kept.
	 */
	public static void moveFile(File source, File targetDir) throws IOException {
		File dest = new File(targetDir, source.getName());
		FileChannel inchannel = null;
		FileChannel outchannel = null;
		try {
			outchannel = new FileOutputStream(dest).getChannel();
		} catch (Throwable t) {
		}

		try {
			inchannel = new FileInputStream(source).getChannel();
			inchannel.transferTo(0, inchannel.size(), outchannel);
			inchannel.close();
			source.delete();
			inchannel.close();
			if (outchannel != null) {
				outchannel.close();
			}
		} catch (Throwable t) {
			if (inchannel != null) {
				inchannel.close();
			}
			if (outchannel != null) {
				outchannel.close();
			}
		}
	}

	/**
	 * 方法描述： Bitmap图片处理
	 */
	public static Bitmap decodeBitmapFile(String path, int maxWorH) {
		// A bounds-only pass fills outWidth and outHeight without allocating pixels, so the sample
		// size is known before the real decode.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;

		int width = opts.outWidth;
		int height = opts.outHeight;

		// Images narrower than maxWorH produce null.
		if (width < maxWorH) {
			Bitmap b = BitmapFactory.decodeFile(path);
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
			return null;
		}

		// Landscape images over 720 wide divide by 720 and portrait images over 1280 high divide
		// by 1280; square or smaller images keep 1. E.g. 3000x2000 gives 3000/720 = 4 and decodes
		// at 750x500.
		int size = 1;
		if (width > height && width > 720) {
			size = opts.outWidth / 720;
		} else if (width < height && height > 1280) {
			size = opts.outHeight / 1280;
		}
		if (size <= 0)
			size = 1;
		opts.inSampleSize = size;

		return BitmapFactory.decodeFile(path, opts);
	}

	/**
	 * Returns one past the last non-whitespace index in [start, end), or start when the range is
	 * all whitespace.
	 */
	public static int lastNonWhitespaceIndex(final String string, int start, int end) {
		for (int i = end - 1; i >= start; i--) {
			final char c = string.charAt(i);
			switch (c) {
			case '\t':
			case '\n':
			case '\f':
			case '\r':
			case ' ':
				continue;
			default:
				return i + 1;
			}
		}
		return start;
	}

	/**
	 * Two nulls are equal and a null never equals a value; otherwise primitive == applies, so NaN
	 * never equals NaN and 0.0 equals -0.0, unlike floatEquals.
	 */
	public static boolean doubleEquals(Double d1, Double d2) {
		if (d1 == null) {
			return d2 == null;
		}
		return d2 == null ? false : d1 == d2.doubleValue();
	}

	/**
	 * Expects three comma-separated num/den parts; degrees and minutes are truncated to whole
	 * numbers while seconds keep their fraction, so "30/1,15/1,3000/100" gives 30 + 15/60 +
	 * 30/3600 ≈ 30.2583. Missing parts, unparsable numbers or a null argument end in 0.
	 */
	public static float parseDegreeMinuteSecond(String str, String ref) {
		float degree = 0.0f;
		try {
			String[] stk = str.split(",");

			String[] stk0 = stk[0].split("/");
			int d = (int) (Float.parseFloat(stk0[0].trim()) / Float.parseFloat(stk0[1].trim()));

			String[] stk1 = stk[1].split("/");
			int m = (int) (Float.parseFloat(stk1[0].trim()) / Float.parseFloat(stk1[1].trim()));

			String[] stk2 = stk[2].split("/");
			float s = Float.parseFloat(stk2[0].trim()) / Float.parseFloat(stk2[1].trim());

			degree = s / 3600f + m / 60f + d;
			if (ref.equals('H') || ref.equals('j')) {
				degree = -degree;
			}
		} catch (RuntimeException e) {
			degree = 0.0f;
		}
		return degree;
	}

	private static void emptySyncBlock(int[] intArray, Object[] objs, int z) {
		if (intArray.length == 8) {
			synchronized (Double.class) {

			}
		} else if (intArray.length == 4) {
			synchronized (Double.class) {

			}
		}
	}

	/**
	 * Null gives null and an empty list gives ""; otherwise values are comma-joined with no
	 * trailing comma, e.g. [1, 2, 3] gives "1,2,3". A null element throws NullPointerException on
	 * unboxing.
	 */
	public static String joinIntegers(List<Integer> s) {
		if (s == null)
			return null;

		int len = s.size();
		if (len == 0)
			return "";

		StringBuilder sb = new StringBuilder();
		for (int x = 0; x < len; x++) {
			sb.append(Integer.toString(s.get(x)));
			if (x < len - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * Shifts each byte in place: negative counts shift left, others shift right arithmetically,
	 * keeping the sign bit.
	 */
	private static byte[] shiftBytes(byte[] a, int shiftCount) {
		for (int i = 0; i < a.length; i++) {
			if (shiftCount < 0) {
				a[i] <<= -shiftCount;
			} else {
				a[i] >>= shiftCount;
			}
		}
		return a;
	}

	/**
	 * Emits two uppercase hex digits per byte, high nibble first; masking with 0xff maps negative
	 * bytes to 80–FF, e.g. (byte)-1 gives "FF", whereas md5Hex produces lowercase.
	 */
	private static String toHexString(byte[] array) {
		char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] buf = new char[array.length * 2];

		int bufIndex = 0;
		for (byte b : array) {
			int a = b & 0xff;
			buf[bufIndex++] = hexDigits[a >>> 4];
			buf[bufIndex++] = hexDigits[a & 15];
		}
		return new String(buf);
	}

	/**
	 * Copies the rows after the cursor's current position into a MatrixCursor, keeping each
	 * value's storage type (integers as Long, reals as Double, blobs as byte[]); source is closed
	 * even if copying throws, and an unknown column type throws IllegalStateException.
	 */
	public static Cursor copyCursor(Cursor source) {
		MatrixCursor c;
		try {
			c = new MatrixCursor(source.getColumnNames(), source.getCount());
			while (source.moveToNext()) {
				Object[] values = new Object[source.getColumnCount()];
				for (int i = 0; i < source.getColumnCount(); i++) {
					int type = source.getType(i);
					switch (type) {
					case Cursor.FIELD_TYPE_NULL:
						values[i] = null;
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						values[i] = source.getLong(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						values[i] = source.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						values[i] = source.getString(i);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						values[i] = source.getBlob(i);
						break;
					default:
						throw new IllegalStateException();
					}
				}
				c.addRow(values);
			}
		} finally {
			source.close();
		}

		return c;
	}

	/**
	 * Reads each ';'-separated piece as key={value}, e.g. "a={1};b={x}" gives a→1, b→x; malformed
	 * pieces throw inside the loop and are skipped.
	 */
	private static Map<String, String> parseBracedMap(String str) {
		String[] ts = str.split(";");

		Map<String, String> map = new HashMap<String, String>();

		for (String child : ts) {
			try {
				String key = child.substring(0, child.indexOf("={"));
				String value = child.substring(child.indexOf(key + "={") + (key + "={").length(), child.lastIndexOf("}"));
				map.put(key, value);
			} catch (Exception e) {
			}
		}

		return map;
	}

	private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
		if (key == null || value == null || jsonObject == null) {
			return;
		}

		if (value instanceof JSONObject) {
			JSONObject o = (JSONObject) value;

			Iterator<String> keys = o.keys();
			while (keys.hasNext()) {
				keys.next();
			}
		} else {
			jsonObject.put(key, value);
		}
	}

	/**
	 * Appends count '?' marks separated by commas, e.g. 3 gives "?,?,?"; zero or negative appends
	 * nothing.
	 */
	public static void appendPlaceholders(StringBuilder sb, int count) {
		for (int i = 0; i < count; ++i) {
			sb.append("?");
			if (i < count - 1) {
				sb.append(",");
			}
		}
	}

	/**
	 * Returns a new array of element-wise XOR without touching the inputs, which must be non-null
	 * and equal in length.
	 */
	private static byte[] xorBytes(byte[] a, byte[] b) {
		if (a == null || b == null) {
			throw new NullPointerException("");
		}

		if (a.length != b.length) {
			throw new IllegalArgumentException("");
		}

		byte[] out = new byte[a.length];
		for (int i = 0; i < a.length; i++) {
			out[i] = (byte) (a[i] ^ b[i]);
		}
		return out;
	}

	public static boolean isWrappedInParens(String str) {
		int len = str.length();

		if (len == 0) {
			return false;
		}

		int count = 0;

		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);

			if (i == 0) {
				if (c != '(') {
					return false;
				}
			} else if (c != '(' && c == ')' && count - 1 == 0 && i != len - 1) {
				return false;
			}
			count++;
		}

		return count == 0;
	}

	/**
	 * Null, empty or malformed JSON text all return null; reading advances the parcel position.
	 */
	public static JSONArray readJsonArray(Parcel in) {
		String text = in.readString();
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		try {
			return new JSONArray(text);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Hashes the default-charset bytes and renders the 16-byte digest as 32 lowercase hex
	 * characters, padding each byte to two digits, e.g. 0x0a gives "0a".
	 */
	public static final String md5Hex(String paramString) throws NoSuchAlgorithmException {
		MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
		localMessageDigest.update(paramString.getBytes());
		byte[] arrayOfByte = localMessageDigest.digest();
		StringBuilder localStringBuilder = new StringBuilder();
		int i = arrayOfByte.length;
		// The loop has no condition and exits by returning once j reaches the digest length.
		for (int j = 0;; j++) {
			if (j >= i)
				return localStringBuilder.toString();
			String str = Integer.toHexString(0xFF & arrayOfByte[j]);
			while (str.length() < 2)
				str = "0" + str;
			localStringBuilder.append(str);
		}
	}

	/**
	 * Null handling matches doubleEquals, but Float.compare counts NaN equal to NaN and 0.0f
	 * different from -0.0f.
	 */
	public static boolean floatEquals(Float f1, Float f2) {
		if (f1 == null) {
			return f2 == null;
		}
		return f2 == null ? false : Float.compare(f1.floatValue(), f2.floatValue()) == 0;
	}
}
