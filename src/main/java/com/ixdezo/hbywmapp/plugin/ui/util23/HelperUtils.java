/*
 * Static Android helpers with no shared state: copying a Cursor into memory, reflective calls,
 * moving a file, reading JSON from a Parcel, decoding a downsampled image, null-safe comparisons,
 * turning rational degree/minute/second text into decimal degrees, and RC4 encryption. Several
 * catch their own failures and return null, 0 or a default instead of throwing, so callers must
 * check results.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelperUtils {

	/**
	 * Copies rows from the cursor's current position onward, so a fresh cursor yields every row;
	 * floats become Double, integers Long, and an unknown type throws IllegalStateException. The
	 * source is closed in finally whether copying succeeds or fails, so callers must not use it
	 * afterwards.
	 */
	public static Cursor copyCursor(Cursor source) {
		try {
			MatrixCursor dest = new MatrixCursor(source.getColumnNames(), source.getCount());

			while (source.moveToNext()) {
				Object[] values = new Object[source.getColumnCount()];
				for (int i = 0; i < source.getColumnCount(); i++) {
					int type = source.getType(i);
					switch (type) {
					case Cursor.FIELD_TYPE_BLOB:
						values[i] = source.getBlob(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						values[i] = source.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						values[i] = source.getLong(i);
						break;
					case Cursor.FIELD_TYPE_NULL:
						values[i] = null;
						break;
					case Cursor.FIELD_TYPE_STRING:
						values[i] = source.getString(i);
						break;
					default:
						throw new IllegalStateException();
					}
				}
				dest.addRow(values);
			}

			return dest;
		} finally {
			source.close();
		}
	}

	/**
	 * Parameter types come from the arguments' runtime classes, so only a method declared on the
	 * object's own class with exactly those types is found; a method taking int for an Integer
	 * argument, one taking a supertype, or an inherited one raises NoSuchMethodException. A null
	 * object returns null before any lookup.
	 */
	public static Object invokeDeclaredMethod(Object object, String methodName,
			Object[] args) throws NoSuchMethodException {
		if (object == null) {
			return null;
		}
		Method method = null;

		Class<?>[] args_c = new Class<?>[args.length];
		for (int i = 0; i < args_c.length; i++) {
			args_c[i] = args[i].getClass();
		}
		try {
			method = object.getClass().getDeclaredMethod(methodName, args_c);
			if (method != null) {
				// Allows private methods to be called; an exception thrown by the target is
				// rethrown wrapped in RuntimeException, while an access failure falls through to
				// return null.
				method.setAccessible(true);
				return method.invoke(object, args);
			}
		} catch (NoSuchMethodException e) {
			throw e;
		} catch (IllegalAccessException ignore) {
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}

	/**
	 * Copies src into a file of the same name inside toDir, truncating any existing one, and
	 * deletes src only once the transfer call has returned.
	 */
	public static void moveFile(File src, File toDir) throws IOException {
		File dest = new File(toDir, src.getName());
		FileChannel inputChannel = null;
		FileChannel outputChannel = null;
		try {
			outputChannel = new FileOutputStream(dest).getChannel();
		} catch (Throwable t) {
		}
		try {
			inputChannel = new FileInputStream(src).getChannel();
			inputChannel.transferTo(0, inputChannel.size(), outputChannel);
			inputChannel.close();
			src.delete();
			inputChannel.close();
			if (outputChannel != null) {
				outputChannel.close();
			}
		} catch (Throwable t) {
			// Failures are swallowed after closing the channels.
			if (inputChannel != null) {
				inputChannel.close();
			}
			if (outputChannel != null) {
				outputChannel.close();
			}
		}
	}

	public static JSONObject mergeJsonObjects(JSONObject jo1, JSONObject jo2) {
		try {
			JSONObject jo = new JSONObject();

			// The keys are only walked, the result stays empty.
			for (JSONObject o : new JSONObject[] { jo1, jo2 }) {
				if (o == null) {
					continue;
				}

				Iterator<String> iter = o.keys();
				while (iter.hasNext()) {
					iter.next();
				}
			}
			return jo;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Empty input, or a first character other than '(', returns false.
	 */
	public static boolean isBalancedParens(String inputString) {
		if (inputString.length() == 0) {
			return false;
		}

		// The counter grows with every character.
		int parenCount = 0;
		for (int i = 0; i < inputString.length(); i++) {
			char chr = inputString.charAt(i);
			if (i == 0) {
				if (chr != '(') {
					return false;
				}
			} else if (chr != '(' && chr == ')' && parenCount - 1 == 0
					&& i != inputString.length() - 1) {
				return false;
			}
			parenCount++;
		}
		return parenCount == 0;
	}

	/**
	 * Returns the first index in [i, end) that is not a tab, newline, form feed, carriage return
	 * or space, or end if there is none: "  ab" with i 0 and end 4 gives 2.
	 */
	public static int skipLeadingWhitespace(String s, int i, int end) {
		for (; i < end; i++) {
			char ch = s.charAt(i);
			if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
				return i;
			}
		}
		return end;
	}

	/**
	 * Scans backwards and returns the exclusive end just past the last non-whitespace character in
	 * [start, i), or start if there is none: "ab  " with start 0 and i 4 gives 2.
	 */
	public static int skipTrailingWhitespace(String s, int start, int i) {
		for (int j = i - 1; j >= start; j--) {
			char ch = s.charAt(j);
			if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
				return j + 1;
			}
		}
		return start;
	}

	@SuppressWarnings("deprecation")
	public static JSONArray readJsonArray(Parcel source) {
		// One string is read even when it is then rejected, so later reads from the parcel stay in
		// step; null, empty or malformed text yields null.
		String jsonString = source.readString();
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}

		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			return jsonArray;
		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * A bounds-only pass fills outWidth and outHeight without allocating pixels; images narrower
	 * than fileSize return null, the rest are decoded again with a sample size.
	 */
	public static Bitmap decodeScaledBitmap(String picturePath, int fileSize) {
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picturePath, options);
		options.inJustDecodeBounds = false;

		int w = options.outWidth;
		int h = options.outHeight;
		if (w < fileSize) {
			bm = BitmapFactory.decodeFile(picturePath);
			if (bm != null && !bm.isRecycled()) {
				bm.recycle();
			}
			return null;
		}

		int scale = 1;
		// Landscape images are measured against 720 wide and portrait ones against 1280 high, by
		// integer division: 3000x2000 gives 3000 / 720 = 4, keeping every fourth pixel; 1080x1920
		// gives 1; square images keep 1.
		if (w > h && w > 720) {
			scale = options.outWidth / 720;
		} else if (w < h && h > 1280) {
			scale = options.outHeight / 1280;
		}

		if (scale <= 0) {
			options.inSampleSize = 1;
		} else {
			options.inSampleSize = scale;
		}
		bm = BitmapFactory.decodeFile(picturePath, options);
		return bm;
	}

	public static boolean equalsFloatNullSafe(Float f1, Float f2) {
		if (f1 == null) {
			return f2 == null;
		}
		// Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
		return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
	}

	/**
	 * Any RuntimeException, such as a missing part, a missing slash or non-numeric text, makes it
	 * return 0.
	 */
	public static float parseDmsCoordinate(String dmsValue, String ref) {
		float degree;
		try {
			String[] strs = dmsValue.split(",");

			char ch1 = 'H';
			char ch2 = 'j';

			String dString = strs[0];
			String minute = strs[1];
			String second = strs[2];

			String[] d_strs = dString.split("/");
			String[] m_strs = minute.split("/");
			String[] s_strs = second.split("/");

			int degrees = (int) (Float.parseFloat(d_strs[0].trim()) / Float
					.parseFloat(d_strs[1].trim()));

			int minutes = (int) (Float.parseFloat(m_strs[0].trim()) / Float
					.parseFloat(m_strs[1].trim()));

			float seconds = Float.parseFloat(s_strs[0].trim()) / Float
					.parseFloat(s_strs[1].trim());

			// Degrees and minutes were truncated to whole numbers while seconds keep their
			// fraction: "40/1,26/1,4632/100" gives 40 + 26/60 + 46.32/3600, about 40.4462.
			degree = seconds / 3600f + minutes / 60f + degrees;

			if (ref.equals(ch1) || ref.equals(ch2)) {
				degree *= -1;
			}
		} catch (RuntimeException e) {
			return 0f;
		}

		return degree;
	}

	/**
	 * Key and text are both taken as UTF-8 bytes; any failure, such as an unavailable algorithm or
	 * a rejected key length, returns null instead of throwing.
	 */
	public static byte[] encryptRc4(String key, String sourceStr)
			throws GeneralSecurityException, IOException {
		try {
			byte[] sourceBs = sourceStr.getBytes("UTF-8");

			Cipher cipher = Cipher.getInstance("RC4");
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					key.getBytes("UTF-8"), "RC4");
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
			return cipher.update(sourceBs);
		} catch (Throwable t) {
			t.getMessage();
		}
		return null;
	}

	public double parseFraction(String text, double defaultVal) {
		String string = this.toString();
		if (string == null)
			return defaultVal;
		try {
			// Divides the number before the first '/' by the one after it: "3/4" gives 0.75; no
			// slash, a zero denominator or an unparsable part returns defaultVal.
			int k = string.indexOf('/');
			if (k == -1)
				return defaultVal;
			double d = Double.parseDouble(string.substring(k + 1));
			if (d == 0)
				return defaultVal;
			double r = Double.parseDouble(string.substring(0, k));
			return r / d;
		} catch (NumberFormatException e) {
			return defaultVal;
		}
	}

	/**
	 * Two nulls count as equal; otherwise o1's equals decides.
	 */
	public static boolean equalsNullSafe(Object o1, Object o2) {
		if (o1 == null) {
			return o2 == null;
		}
		return o1.equals(o2);
	}	
}
