/*
 * Static helpers for byte arrays (hex decoding, concatenation, XOR, bit shifts), whitespace
 * scanning over string ranges, null-aware Float and Double comparison, comma-separated "?"
 * placeholder lists, Bitmap work (JPEG compression to a byte budget, width scaling, averaging the
 * bottom row's color) and a connectivity check. The methods share no state and none calls another,
 * so each can be used alone. Both compressBitmapToSize and scaleBitmapToWidth recycle the bitmap
 * passed in, so callers must not draw that bitmap after either call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils5 {

	/**
	 * The result holds first's bytes followed by second's, and neither input is changed; a null
	 * input throws NullPointerException.
	 */
	private static byte[] concatBytes(byte[] first, byte[] second) {
		byte[] combined = new byte[first.length + second.length];
		System.arraycopy(first, 0, combined, 0, first.length);
		System.arraycopy(second, 0, combined, first.length, second.length);
		return combined;
	}

	/**
	 * A block that lacks "={" or a closing brace throws inside the loop. For "a={1};b={x}" the
	 * result is a→"1" and b→"x". A repeated name keeps the text of its last block.
	 */
	private static Map<String, String> parseKeyedBlocks(String src) {
		String[] blocks = src.split(";");
		Map<String, String> result = new HashMap<String, String>();
		for (String block : blocks) {
			try {
				String name = block.substring(0, block.indexOf("={"));
				String prefix = name + "={";
				String inner = block.substring(
						block.indexOf(prefix) + prefix.length(),
						block.lastIndexOf("}"));
				result.put(name, inner);
			} catch (Exception ignored) {
				// malformed blocks are skipped
			}
		}
		return result;
	}

	/**
	 * Each pair of hex digits becomes one byte, and an odd trailing digit is ignored. "0aff" gives
	 * {10, -1}, since 0xff is 255 and byteValue wraps it to -1. A pair that is not hex throws
	 * NumberFormatException.
	 */
	public static byte[] hexToBytes(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16)
					.byteValue();
		}
		return bytes;
	}

	/**
	 * Two nulls count as equal; otherwise the primitive values are compared with ==.
	 */
	public static boolean doubleEquals(Double left, Double right) {
		if (left == null) {
			return (right == null);
		} else {
			return (right != null && left == right.doubleValue());
		}
	}

	/**
	 * A null bitmap gives null.
	 */
	public static byte[] compressBitmapToSize(Bitmap bitmap, long maxByteSize) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

		// The bitmap is re-encoded at quality 100, 90 and so on down to 0 until the JPEG fits
		// maxByteSize. If even quality 0 is too large, that last output is still returned.
		while (quality > 0 && bos.toByteArray().length > maxByteSize) {
			bos.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
		}

		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}

		return bos.toByteArray();
	}

	/**
	 * Scans backward from finish-1 to start and returns one past the last char that is not
	 * whitespace, or start when the whole range is whitespace. For "ab  " with 0 and 4 the result
	 * is 2.
	 */
	public static int findLastNonWhitespace(String src, int start, int finish) {
		int last = start;
		for (int i = finish - 1; i >= start; i--) {
			char c = src.charAt(i);
			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				last = i + 1;
				break;
			}
		}
		return last;
	}

	/**
	 * Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike the == used in
	 * doubleEquals.
	 */
	public static boolean floatEquals(Float left, Float right) {
		if (left == null) {
			return (right == null);
		} else {
			return (right != null && Float.compare(left, right) == 0);
		}
	}

	/**
	 * Appends number question marks separated by commas, so 3 gives "?,?,?". Zero or a negative
	 * count appends nothing.
	 */
	public static void appendPlaceholders(StringBuilder sb, int number) {
		for (int i = 0; i < number; i++) {
			sb.append("?");
			if (i < number - 1) {
				sb.append(",");
			}
		}
	}

	/**
	 * Averages each ARGB channel over the bitmap's last row and packs the averages back into one
	 * color int.
	 */
	public static final int averageBottomRowColor(Bitmap b) {
		int y = b.getHeight() - 1;
		int r, g, a, blue, rSum = 0, gSum = 0, bSum = 0, aSum = 0;
		int width = b.getWidth();
		int pixel;
		// the last pixel of the row is not sampled, but the sums are divided by the full width
		for (int x = 0; x < width - 1; x++) {
			pixel = b.getPixel(x, y);
			aSum += (pixel & 0xff000000) >> 24;
			rSum += (pixel & 0x00ff0000) >> 16;
			gSum += (pixel & 0x0000ff00) >> 8;
			bSum += pixel & 0x000000ff;
		}
		a = aSum / width;
		r = rSum / width;
		g = gSum / width;
		blue = bSum / width;
		return a << 24 | r << 16 | g << 8 | blue;
	}

	public static boolean isNetworkAvailable(final Context context) {
		// A null context is reported as connected.
		if (context == null) {
			return true;
		} else {
			try {
				ConnectivityManager connMgr = (ConnectivityManager) context
						.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
				// Gives true only when some network is both available and CONNECTED. A null array
				// or a thrown exception gives false.
				NetworkInfo[] netinfos = connMgr.getAllNetworkInfo();
				if (netinfos != null) {
					for (NetworkInfo netinfo : netinfos) {
						if (netinfo.isAvailable()) {
							if (NetworkInfo.State.CONNECTED.equals(netinfo
									.getState())) {
								return true;
							}
						}
					}
				}
				return false;
			} catch (Exception e) {
				return false;
			}
		}
	}

	/**
	 * Returns the index of the first char in [start, finish) that is not tab, newline, form feed,
	 * carriage return or space, or finish if there is none.
	 */
	public static int skipWhitespace(String src, int start, int finish) {
		int i = start;
		for (; i < finish; i++) {
			char c = src.charAt(i);
			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				break;
			}
		}
		return i;
	}

	public static Bitmap scaleBitmapToWidth(Bitmap b, int width) {
		if (b == null) {
			return null;
		}
		int ow = b.getWidth();
		int oh = b.getHeight();
		// Both axes are scaled by width / original width, which keeps the aspect ratio, so 800x600
		// scaled to width 400 gives 400x300.
		float r = ((float) width) / ow;
		Matrix matrix = new Matrix();
		matrix.postScale(r, r);
		Bitmap scaled = Bitmap.createBitmap(b, 0, 0, ow, oh, matrix, true);
		if (!b.isRecycled()) {
			b.recycle();
		}
		return scaled;
	}

	/**
	 * Only the exact runtime class matches, so instances of a subclass are not found. Null entries
	 * are skipped, and -1 means there was no match or the array was null or empty.
	 */
	public static int indexOfClassInstance(Object[] objects, Class<?> clazz) {
		int i = -1;
		if (objects == null || objects.length == 0) {
			return i;
		}
		for (int k = 0, count = objects.length; k < count; k++) {
			if (objects[k] != null && objects[k].getClass().equals(clazz)) {
				i = k;
				break;
			}
		}
		return i;
	}

	private void putJsonValue(String name, Object value, JSONObject dst)
			throws JSONException {
		// A null name, value or target returns without doing anything.
		if (name == null || value == null || dst == null) {
			return;
		}
		if (!(value instanceof JSONObject)) {
			// Any value that is not a JSONObject is stored under name and replaces an existing
			// entry.
			dst.put(name, value);
			return;
		}
		// nested objects are only walked, nothing is copied into dst
		JSONObject json = (JSONObject) value;
		Iterator<String> it = json.keys();
		while (it.hasNext()) {
			it.next();
		}
	}

	/**
	 * Each byte is shifted in place and the same array is returned. A negative count shifts left;
	 * a positive one shifts right with sign extension, so (byte)0x80 shifted by 1 stays negative
	 * as (byte)0xC0.
	 */
	private static byte[] shiftBytes(byte[] src, int bits) {
		for (int i = 0; i < src.length; i++) {
			if (bits < 0) {
				src[i] <<= -bits;
			} else {
				src[i] >>= bits;
			}
		}
		return src;
	}

	/**
	 * Returns a new array of pairwise XOR. Both inputs must be non-null and of equal length, or
	 * NullPointerException or IllegalArgumentException is thrown.
	 */
	private static byte[] xorBytes(byte[] src, byte[] dst) {
		if (src == null || dst == null) {
			throw new NullPointerException("");
		}
		if (src.length != dst.length) {
			throw new IllegalArgumentException("");
		}
		byte[] bytes = new byte[src.length];
		for (int i = 0; i < src.length; i++) {
			bytes[i] = (byte) (src[i] ^ dst[i]);
		}
		return bytes;
	}
}
