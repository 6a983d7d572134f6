/*
 * Independent helpers with no shared state: array search by exact class, UTF-8 continuation checks
 * and buffer-position results for a charset coder, reading a JSONArray from a Parcel, fraction
 * parsing, URI host matching, sampled bitmap decoding, equality, hex decoding,
 * primitive-to-wrapper mapping, RC4 encryption, span building, comma joining, and splitting
 * key={value} blocks. No method calls another, so none depends on call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MiscUtils7 {

	/**
	 * Compares each element's exact runtime class with equals, so instances of subclasses of cls
	 * do not match. Null elements are skipped, and a null or empty array returns -1.
	 */
	public static <T> int indexOfClass(final T[] array, final Class<?> cls) {

		if (array == null || array.length == 0) {
			return -1;
		}
		for (int index = 0, n = array.length; index < n; index++) {
			if (array[index] != null && array[index].getClass().equals(cls)) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Consumes up to numExpectedBytes - 1 bytes. At the first byte whose top two bits are not 10
	 * it returns a malformed result of length i, so expecting 2 with a following 0xC3 gives length
	 * 1. Otherwise it reports the full sequence length as malformed.
	 */
	public static CoderResult checkUtf8Continuation(ByteBuffer buffer,
	                                                int numExpectedBytes) {
		for (int i = 1; i < numExpectedBytes; i++) {
			if ((buffer.get() & 0xC0) != 0x80) // 10xxxxxx
			{
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(numExpectedBytes);
	}

	/**
	 * The result holds left's bytes followed by right's; a null argument throws
	 * NullPointerException.
	 */
	private static byte[] concatBytes(final byte[] left, final byte[] right) {
		byte[] both = new byte[left.length + right.length];
		System.arraycopy(left, 0, both, 0, left.length);
		System.arraycopy(right, 0, both, left.length, right.length);
		return both;
	}

	/**
	 * Reads the next string from the Parcel, so it must sit at the same position the writer used.
	 * Null, empty or unparsable text returns null instead of throwing.
	 */
	public static JSONArray readJsonArray(Parcel in) {
		String jsonString = in.readString();
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		try {
			return new JSONArray(jsonString);
		} catch (JSONException e) {
			return null;
		}
	}

	private Method findMethod(final String methodName,
	                          final Class<?>[] parameterTypes)
			throws NoSuchMethodException
	{
		try {
			return System.class.getMethod(methodName, parameterTypes);
		}
		catch (final NoSuchMethodException ignored) {

		}
		Class<?> c = System.class;
		while (c != null) {
			try {
				return c.getDeclaredMethod(methodName, (Class<?>[]) parameterTypes);
			} catch (final NoSuchMethodException ignored) {

			}
			c = c.getSuperclass();
			// the search stops after System itself
			if (c != null) {
				throw new NoSuchMethodException();
			}
		}
		throw new NoSuchMethodException();
	}

	/**
	 * Restores both buffers' positions, then reports OVERFLOW when output room is limited and the
	 * unread input range is at least outRemaining, else UNDERFLOW. With inPosition 2, inLimit 10
	 * and outRemaining 5, 8 >= 5 gives OVERFLOW; outRemaining 0 always gives UNDERFLOW.
	 */
	public static CoderResult setPositions(ByteBuffer in, int inPosition, int inLimit,
	                                       ByteBuffer out, int outPosition, int outRemaining) {
		((Buffer) in).position(inPosition);
		((Buffer) out).position(outPosition);
		if (outRemaining != 0 && inLimit - inPosition >= outRemaining) {
			return CoderResult.OVERFLOW;
		}
		return CoderResult.UNDERFLOW;
	}

	public double parseFraction(String text, double defaultValue) {
		// parses this object's own string form
		String value = toString();
		if (value == null) {
			return defaultValue;
		}

		try {
			// Splits at the first '/' and parses the denominator first, so a zero denominator
			// returns defaultValue before the numerator is read: "3/4" gives 0.75. No slash or
			// non-numeric parts also return defaultValue.
			int pos = value.indexOf("/");
			if (pos == -1) {
				return defaultValue;
			}

			double denominator = Double.parseDouble(value.substring(pos + 1));
			if (denominator == 0) {
				return defaultValue;
			}
			double numerator = Double.parseDouble(value.substring(0, pos));
			return numerator / denominator;

		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Extracts the host with Uri.parse. With matchDomainExactly the host must equal an entry;
	 * otherwise a substring match is enough, so "example.com" matches host "api.example.com".
	 * Empty entries are skipped; null inputs, an empty list or a URI without a host return false.
	 */
	public static boolean matchesHost(String uri, List<String> possibleHosts, boolean matchDomainExactly) {
		if (uri == null || possibleHosts == null || possibleHosts.isEmpty()) {
			return false;
		}

		Uri parsedUri = Uri.parse(uri);
		String host = parsedUri.getHost();

		if (host == null) {
			return false;
		}

		for (final String possibleHost : possibleHosts) {
			if (!TextUtils.isEmpty(possibleHost)) {
				if (matchDomainExactly) {
					if (TextUtils.equals(host, possibleHost)) {
						return true;
					}
				} else {
					if (host.contains(possibleHost)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public static Bitmap decodeSampledBitmap(Intent data, int maxLongSideSize) {
		if (data.getData() == null) {
			return null;
		}
		String filePath = "";
		if (TextUtils.isEmpty(filePath)) {
			return null;
		}
		BitmapFactory.Options tempOptions = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels; the flag
		// is cleared so the final decode loads pixels.
		tempOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, tempOptions);
		tempOptions.inJustDecodeBounds = false;

		int width = tempOptions.outWidth;
		int height = tempOptions.outHeight;
		// An image narrower than maxLongSideSize is decoded in full, recycled, and null is
		// returned.
		if (width < maxLongSideSize) {
			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return null;
		}

		// The sample size is the integer ratio to a 720-wide landscape or 1280-tall portrait
		// target, so 3000x2000 gives 3000 / 720 = 4. Square images keep 1, and a ratio that rounds
		// down to 0 is raised to 1.
		int scale = 1;
		if (width > height && width > 720) {
			scale = tempOptions.outWidth / 720;
		} else if (width < height && height > 1280) {
			scale = tempOptions.outHeight / 1280;
		}
		if (scale <= 0) {
			scale = 1;
		}
		tempOptions.inSampleSize = scale;
		return BitmapFactory.decodeFile(filePath, tempOptions);
	}

	/**
	 * Null equals only null; otherwise the result comes from a.equals(b).
	 */
	public static boolean objectsEqual(Object a, Object b) {
		if (a == null) {
			return b == null;
		} else {
			return a.equals(b);
		}
	}

	/**
	 * Decodes hex pairs through Integer.valueOf(...).byteValue(), so "ff" becomes -1; an odd
	 * trailing character is dropped.
	 */
	public static byte[] hexToBytes(String hexString) {
		int arrayLength = hexString.length() / 2;
		byte[] byteArray = new byte[arrayLength];
		for (int i = 0; i < arrayLength; i++) {
			int index = i * 2;
			byte b = Integer.valueOf(hexString.substring(index, index + 2),16).byteValue();
			byteArray[i] = b;
		}
		return byteArray;
	}

	private static boolean isAllDots(char c, String s) {
		// True only for a non-empty string made up entirely of '.' characters.
		if (s == null || s.length() == 0) {
			return false;
		}
		for (int i = 0, n = s.length(); i < n; i++) {
			if (s.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Maps each of the nine primitive classes, void included, to its wrapper. Reference types come
	 * back unchanged, and null returns null.
	 */
	public static Class<?> toWrapperClass(final Class<?> type) {
		if (type == null) {
			return null;
		} else if (type.isPrimitive()) {
			if (boolean.class == type) {
				return Boolean.class;
			} else if (int.class == type) {
				return Integer.class;
			} else if (long.class == type) {
				return Long.class;
			} else if (short.class == type) {
				return Short.class;
			} else if (byte.class == type) {
				return Byte.class;
			} else if (double.class == type) {
				return Double.class;
			} else if (float.class == type) {
				return Float.class;
			} else if (char.class == type) {
				return Character.class;
			} else if (void.class == type) {
				return Void.class;
			}
		}
		return type;
	}

	/**
	 * Encrypts the UTF-8 bytes of original with an RC4 key built from key's UTF-8 bytes; as a
	 * stream cipher, the output is as long as the input. An empty original yields null because
	 * update returns no bytes. Any failure is caught and also returns null rather than throwing.
	 */
	public static byte[] rc4Encrypt(String key, String original) throws GeneralSecurityException, IOException {

		byte[] result = null;
		try {
			byte[] data = original.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			Key keySpec1 = new SecretKeySpec(key.getBytes("UTF-8"), "RC4"); //这时返回的是流结构，不需要初始化向量

			cipher.init(Cipher.ENCRYPT_MODE, keySpec1);
			result = cipher.update(data);
		} catch (Throwable e) {
			e.getMessage();
			result = null;
		}

		return result;
	}

	/**
	 * Same in-place shift: a negative shift moves bits left, otherwise right with sign extension;
	 * the same array is returned.
	 */
	private static byte[] shiftBytes(byte[] value, int shift) {
		for (int i = 0; i < value.length; i++) {
			if (shift < 0) {
				value[i] <<= -shift;
			} else {
				value[i] >>= shift;
			}
		}
		return value;
	}

	public static SpannableString buildSpans(final String source, int i, Context mContext) {
		SparseArray<Drawable> mEmoticons = new SparseArray<>();
		SpannableString spannableString = new SpannableString(source);
		// An index of -1 is treated as 0.
		if (i == -1) {
			i = 0;
		}
		// Spans cover seven adjacent ranges from i up to i + 10. They are set only when the text
		// has at least i + 10 characters, so no range runs past the end: i = 0 on a 12-character
		// string spans offsets 0 to 10.
		if (spannableString.length() >= 10 + i) {
			spannableString.setSpan(mEmoticons.get(i), i, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(mEmoticons.get(i), i + 2, i + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(mEmoticons.get(i), i + 3, i + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(mEmoticons.get(i), i + 5, i + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(mEmoticons.get(i), i + 6, i + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(mEmoticons.get(i), i + 8, i + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(mEmoticons.get(i), i + 9, i + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;

	}

	private static void checkLocks(int[] locks, Object[] values,
	                               int offset)
	{
		if (locks.length == 8)
		{
			synchronized (Double.class)
			{

			}
		}
		else
		{
			if (locks.length == 4)
			{
				synchronized (Double.class)
				{

				}
			}
		}
	}

	/**
	 * Joins with commas and no spaces, so [1, 22, 3] gives "1,22,3". A null list returns null, an
	 * empty list returns "", and a null element throws NullPointerException when unboxed.
	 */
	public static String joinIntegers(List<Integer> list) {
		if (list == null) {
			return null;
		}
		int size = list.size();
		if (size == 0) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size; i++) {
			sb.append(Integer.toString(list.get(i)));

			if (i < size - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * Splits on ';' and reads each field as key={value}: the key is the text before the first "={"
	 * and the value runs to the last '}', so "a={1};b={2}" maps a to 1 and b to 2. A ';' inside a
	 * value splits the field. Fields without "={" throw inside the try and are skipped, and for
	 * duplicate keys the later value wins.
	 */
	private static Map<String, String> getKeyBlocks(String source) {
		String[] fields = source.split(";");
		Map<String, String> result = new HashMap<>();
		for (String field : fields) {
			try {
				String key = field.substring(0, field.indexOf("={"));
				result.put(key, field.substring(field.indexOf(key + "={") + (key + "={").length(), field.lastIndexOf("}")));
			} catch (Exception ignored) {

			}
		}
		return result;
	}
}
