/*
 * Groups independent static helpers that share no state and never call one another: JPEG
 * re-compression to a byte budget, downsampled bitmap decoding, whitespace scanning over a
 * character range, pairing an array into a map, reading a JSON array from a Parcel, class lookup
 * in an array, and DES or RC4 string encryption.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils2 {

	public static Bitmap decodeBitmapFromIntent(Intent intent, int maxWorH) {
		Uri uri = intent.getData();
		if (uri == null) {
			return null;
		}

		String path = "";
		if (TextUtils.isEmpty(path)) {
			return null;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;

		int width = opts.outWidth;
		int height = opts.outHeight;

		if (width < maxWorH) {
			Bitmap b = BitmapFactory.decodeFile(path);
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
			return null;
		}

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
	 * Shifts each byte in place and returns the same array: a negative count shifts left,
	 * otherwise an arithmetic right shift copies the sign bit, so (byte)0x80 >> 1 gives 0xC0.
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
	 * Even indexes are keys for the following odd index; an empty or odd-length array gives the
	 * immutable empty map, and a repeated key keeps its last value, e.g. {"a",1,"a",2} gives a→2.
	 */
	public static <T, S> Map<Object, Object> arrayToMap(Object[] array) {
		if (array.length == 0) {
			return Collections.emptyMap();
		}

		int len = array.length;
		if (len % 2 != 0) {
			return Collections.emptyMap();
		}

		HashMap<Object, Object> retMap = new HashMap<Object, Object>(len * 2 / 3 + 1);

		// even positions are keys, odd positions are their values
		Object elementKey = null;
		for (int i = 0; i < len; i++) {
			try {
				if (i % 2 == 0) {
					elementKey = array[i];
				} else {
					retMap.put(elementKey, array[i]);
				}
			} catch (Throwable t) {
			}
		}
		return retMap;
	}

	/**
	 * Reads each ';'-separated piece as key={value}, the value running to the piece's last '}', so
	 * "a={1};b={x}" gives a→1, b→x; a piece lacking "={" or '}' throws inside the loop and is
	 * skipped.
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

	public static boolean isWrappedInParens(String str) {
		int len = str.length();

		if (len == 0) {
			return false;
		}

		int count = 0;

		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);

			// A string whose first character is not '(' is rejected at once.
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
	 * Encodes as JPEG at quality 100, then lowers quality by 10 until the bytes fit maxSize or
	 * quality hits 0; if 100 and 90 are too large but 80 fits, the quality-80 bytes are returned,
	 * and if even 0 is too large those bytes are returned anyway. The input bitmap is recycled, so
	 * callers must not draw it afterwards.
	 */
	public static byte[] compressBitmapToSize(Bitmap bmp, long maxSize) {
		if (bmp != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int options = 100;
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			while (options > 0 && baos.toByteArray().length > maxSize) {
				// Drops the previous attempt so the next size check measures only the new
				// encoding.
				baos.reset();
				options -= 10;
				bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}

			if (!bmp.isRecycled()) {
				bmp.recycle();
			}
			return baos.toByteArray();
		} else {
			return null;
		}
	}

	/**
	 * DESKeySpec takes the first 8 default-charset bytes of key and throws InvalidKeyException if
	 * there are fewer; encryption uses ECB with zero-byte padding from the provider named "BC",
	 * throwing NoSuchProviderException if it is absent, and the result is standard Base64.
	 */
	public static String desEncryptBase64(String message, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
			NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		DESKeySpec keySpec = new DESKeySpec(key.getBytes());
		SecretKey keys = keyFactory.generateSecret(keySpec);
		byte[] param = message.getBytes();

		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, keys);
		byte[] bytes = cipher.doFinal(param);

		java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
		return encoder.encodeToString(bytes);
	}

	/**
	 * Scans [start, end) forward past tab, newline, form feed, carriage return and space,
	 * returning the first other index or end if none, e.g. ("  ab", 0, 4) gives 2.
	 */
	public static int firstNonWhitespaceIndex(final String string, int start, int end) {
		for (int i = start; i < end; i++) {
			final char c = string.charAt(i);
			switch (c) {
			case '\t':
			case '\n':
			case '\f':
			case '\r':
			case ' ':
				continue;
			default:
				return i;
			}
		}
		return end;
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
	 * Returns one past the last non-whitespace index in [start, end), or start if none, so with
	 * firstNonWhitespaceIndex it bounds a trimmed range; e.g. ("ab  ", 0, 4) gives 2.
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
	 * True only for a non-empty string made entirely of '.' characters.
	 */
	private static boolean isDotsOnly(char c, String string) {
		if (string == null || string.length() == 0) {
			return false;
		}
		int len = string.length();
		for (int i = 0; i < len; i++) {
			if (string.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the next string, advancing the parcel position; null, empty and malformed JSON all
	 * return null, so callers cannot tell them apart.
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
	 * Mode 1 is Cipher.ENCRYPT_MODE and both key and message use UTF-8 bytes; any failure is
	 * caught and null is returned.
	 */
	public static byte[] rc4Encrypt(String pwd, String message) throws GeneralSecurityException, IOException {
		try {
			byte[] arrayOfByte = message.getBytes("UTF-8");
			Cipher c = Cipher.getInstance("RC4");
			c.init(1, new SecretKeySpec(pwd.getBytes("UTF-8"), "RC4"));
			return c.update(arrayOfByte);
		} catch (Throwable local) {
			local.getMessage();
		}
		return null;
	}

	/**
	 * Matches the exact runtime class, so subclasses do not count; null elements are skipped, and
	 * a null or empty array or no match gives -1.
	 */
	public static int indexOfClass(Object[] array, Class<?> clazz) {
		if (array == null || array.length == 0)
			return -1;
		for (int i = 0, c = array.length; i < c; i++) {
			if (array[i] != null && array[i].getClass().equals(clazz))
				return i;
		}
		return -1;
	}
}
