/*
 * Static helpers that keep no shared state, each working on its own arguments: boxing a primitive
 * Class, joining integers, byte and hex conversion, RC4 encryption with a string key, URL host
 * matching, sampled bitmap decoding, copying a Cursor into memory, moving a file through channels,
 * and null-aware equality. No method here calls another, so they can be used in any order, and the
 * private byte helpers are not reached from the public ones.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CommonUtils8 {
	/**
	 * Maps a primitive Class to its wrapper, e.g. int.class gives Integer.class and void.class
	 * gives Void.class; null comes back as null and a non-primitive class is returned unchanged.
	 */
	public static Class<?> wrapPrimitiveClass(@SuppressWarnings("rawtypes")Class clazz) {
		if (clazz == null) {
			return null;
		}

		if (!clazz.isPrimitive()) {
			return clazz;
		}

		if (boolean.class == clazz) {
			return Boolean.class;
		} else if (int.class == clazz) {
			return Integer.class;
		} else if (long.class == clazz) {
			return Long.class;
		} else if (short.class == clazz) {
			return Short.class;
		} else if (byte.class == clazz) {
			return Byte.class;
		} else if (double.class == clazz) {
			return Double.class;
		} else if (float.class == clazz) {
			return Float.class;
		} else if (char.class == clazz) {
			return Character.class;
		} else if (void.class == clazz) {
			return Void.class;
		}

		return clazz;
	}
	/**
	 * Visits the keys of each non-null argument, j1 before j2, and hands back the JSONObject
	 * created at the start; any exception along the way turns into a null result.
	 */
	public static JSONObject mergeJsonObjects(JSONObject j1, JSONObject j2) {
		try {
			JSONObject out = new JSONObject();
			
			for (JSONObject eachObject : new JSONObject[]{ j1, j2 }) {
				if (eachObject == null) {
					continue;
				}

				for (@SuppressWarnings("unchecked")Iterator<String> iter = (Iterator<String>)eachObject.keys(); iter
						.hasNext();) {

					iter.next();
				}
			}

			return out;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Result holds all of byteArray1 followed by all of byteArray2, e.g. {1,2} and {3} give
	 * {1,2,3}; a null argument throws NullPointerException.
	 */
	private static byte[] concatBytes(byte[] byteArray1, byte[] byteArray2) {
		byte[] byteArray3 = new byte[byteArray1.length + byteArray2.length];
		System.arraycopy(byteArray1, 0, byteArray3, 0, byteArray1.length);
		System.arraycopy(byteArray2, 0, byteArray3, byteArray1.length,
				byteArray2.length);

		return byteArray3;
	}
	/**
	 * Each byte becomes two uppercase hex digits, high nibble first, e.g. {0x0A, -1} gives "0AFF".
	 */
	private static String bytesToHex(byte[] bytes) {
	    final char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
	    char[] hexChars = new char[bytes.length * 2];
	    int i = 0;
	    while(i < bytes.length) {
	        // Masking with 0xFF turns a byte of -1 into 255, so the nibble lookups never index
	        // below zero.
	        int v = bytes[i] & 0xFF;
	        hexChars[i * 2] = hexArray[v >>> 4];
	        hexChars[i * 2 + 1] = hexArray[v & 0x0F];
	        i++;
	    }
	    return new String(hexChars);
	}
	public static SpannableString applyHighlightSpans(String input, int idx, Context context) {
		SparseArray<Object> spanCache = new SparseArray<Object>();
		SpannableString out = new SpannableString(input);
		
		// An index of -1 is treated as the start of the text.
		if (idx == -1) {
			idx = 0;
		}
		
		// Spans are set only when at least ten characters exist from idx onward; they cover idx to
		// idx+10 in seven adjacent pieces of widths 2, 1, 2, 1, 2, 1, 1.
		if (out.length() >= idx + 10) {
			out.setSpan(spanCache.get(idx), idx, idx + 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 2, idx + 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 3, idx + 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 5, idx + 6,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 6, idx + 8,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 8, idx + 9,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 9, idx + 10,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return out;
	}
	/**
	 * Encodes key and text as UTF-8, initialises an RC4 Cipher in encrypt mode and returns the
	 * output of a single update call, one output byte per input byte since RC4 is a stream cipher.
	 * Any Throwable, including a null key or text, makes it return null instead of throwing.
	 */
	public static byte[] rc4Encrypt(String key, String cleartextStr)
			throws GeneralSecurityException, IOException {

		String cipherName = "RC4";
		String encoding = "UTF-8";

		byte[] cleartextBuf = null;
		try {
			cleartextBuf = cleartextStr.getBytes(encoding);

			Cipher cipher = Cipher.getInstance(cipherName);

			Key cipherKey = new SecretKeySpec(key.getBytes(encoding),
					cipherName);

			cipher.init(Cipher.ENCRYPT_MODE, cipherKey);

			byte[] ciphertextBuf = cipher.update(cleartextBuf);

			return ciphertextBuf;
		} catch (Throwable e) {
			e.getMessage();
		}

		return null;
	}
	/**
	 * With includeAll true the URL host must equal a list entry exactly; with false a subdomain
	 * also matches, e.g. entry "example.com" becomes suffix ".example.com", which matches
	 * "a.example.com" but not "badexample.com". Comparison is case-sensitive, empty entries are
	 * skipped, and a null url, null or empty list, or a URL without a host give false.
	 */
	public static boolean urlHostInList(String url, List<String> hostList,
			boolean includeAll) {
		if (url == null || hostList == null || hostList.isEmpty()) {
			return false;
		}
		Uri parsed = Uri.parse(url);
		String host = parsed.getHost();
		if (host == null) {
			return false;
		}
		for (String eachValid : hostList) {
			if (TextUtils.isEmpty(eachValid)) {
				continue;
			}
			if (includeAll) {
				if (TextUtils.equals(host, eachValid)) {
					return true;
				}
			} else {
				String suffix = eachValid.startsWith(".") ? eachValid : "." + eachValid;
				if (TextUtils.equals(host, eachValid) || host.endsWith(suffix)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * The first decode reads only the bounds, so the size is known without allocating pixels.
	 */
	public static Bitmap decodeScaledBitmap(String path, int minSize) {
		Options options = new Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		int width = options.outWidth;
		int height = options.outHeight;
		int sampleSize = 1;
		options.inJustDecodeBounds = false;
		// Images narrower than minSize give null; the full decode here only yields a bitmap that
		// is recycled at once.
		if (width < minSize) {
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}

			return null;
		} else if (width > height && width > 720) {

			sampleSize = (options.outWidth / 720);
		} else if (width < height && height > 1280) {

			sampleSize = (options.outHeight / 1280);
		}

		if (sampleSize <= 0) {
			sampleSize = 1;
		}

		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
	/**
	 * Comma-joins without a trailing comma, e.g. [1,2,3] gives "1,2,3"; a null list gives null, an
	 * empty one "", and a null element throws when unboxed.
	 */
	public static String joinIntegers(List<Integer> list) {
		if (list == null) {
			return null;
		}
		
		final int LEN = list.size();
		
		if (LEN == 0) {
			return "";
		}
		
		StringBuilder out = new StringBuilder();
		
		for (int index = 0; index < LEN; index++) {
			out.append(Integer.toString(list.get(index)));
			
			if (index < LEN - 1) {
				out.append(",");
			}
		}
		
		return out.toString();
	}
	/**
	 * Byte-wise XOR of two equal-length arrays; null input throws NullPointerException and
	 * differing lengths throw IllegalArgumentException, both with an empty message.
	 */
	private static byte[] xorBytes(byte[] byteArray1, byte[] byteArray2) {
		
		if (byteArray1 == null || byteArray2 == null) {
			throw new NullPointerException("");
		}

		if (byteArray1.length != byteArray2.length) {
			throw new IllegalArgumentException("");
		}

		final int LEN = byteArray1.length;
		byte[] out = new byte[LEN];

		for (int i = 0; i < byteArray1.length; i++) {
			out[i] = (byte) (byteArray1[i] ^ byteArray2[i]);
		}

		return out;
	}
	/**
	 * Float.compare treats two NaN values as equal and 0.0f as different from -0.0f, unlike ==;
	 * two nulls are equal.
	 */
	public static boolean floatObjectsEqual(Float f1,
			Float f2) {
		if (f1 == null) {
			return f2 == null;
		} else if (f2 == null) {
			return false;
		}

		return Float.compare(f1, f2) == 0;
	}
	/**
	 * Copies rows from src's current position onward, via moveToNext, into a MatrixCursor sized to
	 * src's count, keeping each column's stored type (integers as Long, floats as Double). src is
	 * closed in finally whether or not the copy succeeds, so the caller must not use it
	 * afterwards.
	 */
	public static Cursor copyCursor(Cursor src) {
		MatrixCursor out = null;

		try {
			out = new MatrixCursor(src.getColumnNames(), src.getCount());
			while (src.moveToNext()) {
				Object[] cols = new Object[src.getColumnCount()];

				for (int i = 0; i < src.getColumnCount(); i++) {
					final int type = src.getType(i);

					switch (type) {
					case Cursor.FIELD_TYPE_BLOB:
						cols[i] = src.getBlob(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						cols[i] = src.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						cols[i] = src.getLong(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						cols[i] = src.getString(i);
						break;
					case Cursor.FIELD_TYPE_NULL:
						cols[i] = null;
						break;
					// A type code outside the five Cursor field types aborts the copy; src is
					// still closed by the finally block.
					default:
						throw new IllegalStateException();
					}
				}

				out.addRow(cols);
			}

		} finally {
			src.close();
		}

		return out;
	}
	/**
	 * Copies src into dstDir under the same name with FileChannel.transferTo, then deletes src.
	 * Failures opening the target or during the copy are swallowed, with the channels closed in
	 * the catch; only a failing close there reaches the caller as IOException.
	 */
	public static void moveFile(File src, File dstDir) throws IOException {
		File target = new File(dstDir, src.getName());
		FileChannel input = null;
		FileChannel output = null;
		try {
			output = new FileOutputStream(target).getChannel();
		} catch (Throwable e) {
		}
		try {
			input = new FileInputStream(src).getChannel();
			input.transferTo(0, input.size(), output);
			input.close();
			src.delete();
			input.close();
			if (output != null) {
				output.close();
			}
		} catch (Throwable e) {
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.close();
			}
		}
	}
	/**
	 * Two nulls are equal; otherwise obj1.equals decides.
	 */
	public static boolean objectsEqual(Object obj1, Object obj2) {
		if (obj1 == null) {
			return obj2 == null;
		}

		return obj1.equals(obj2);
	}
	/**
	 * True only for a non-empty string made entirely of '.', e.g. "..."; null or "" give false.
	 */
	private static boolean isAllDots(char ignore, String str) {
		if (str == null || str.length() == 0) {
			return false;
		}

		for (int i = 0, LEN = str.length(); i < LEN; i++) {
			if (str.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}
	/**
	 * Scans backwards from end-1 down to start and returns one past the last character that is not
	 * space, tab, newline, carriage return or form feed, an exclusive end after trimming, e.g. "ab
	 * " with start 0 and end 4 gives 2. An all-whitespace or empty range gives start.
	 */
	public static int lastNonWhitespaceIndex(String str, int start, int end) {
		int out = end - 1;
		
		for (; out >= start; out--) {
			switch (str.charAt(out)) {
			case '\f':
			case '\n':
			case '\r':
			case ' ':
			case '\t':
				continue;
			}
			out += 1;
			return out;
		}
		return start;
	}

}
