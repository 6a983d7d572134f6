/*
 * Static and instance helpers with no shared fields: byte XOR, span layout, whitespace scanning,
 * primitive-to-wrapper mapping, a connectivity check, ratio parsing, a JSON put, null-aware float
 * and double equality, copying a Cursor into memory, sampled bitmap decoding, buffer position
 * handling, DES encryption with Base64 output and URL host matching. None of the methods calls
 * another, so each can be changed on its own. copyCursor closes the cursor it is given, and
 * desEncrypt relies on a security provider registered as "BC".
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemUtils {
	//byte的异或运算
	private static byte[] xorBytes(byte[] a, byte[] b) {
		// Both arrays must be non-null and of equal length, otherwise an exception with an empty
		// message is thrown.
		if (a == null || b == null) {
			throw new NullPointerException("");
		} else if (a.length != b.length) {
			throw new IllegalArgumentException("");
		}
		byte[] c = new byte[a.length];
		for (int i = 0; i < a.length; i++) {
			// Example: {0x0F, 0xF0} with {0xFF, 0xFF} gives {0xF0, 0x0F}.
			c[i] = (byte) (a[i] ^ b[i]);
		}
		return c;
	}

	public static SpannableString applySpans(String source, int id, Context ctx)
	{
		SparseArray<Object> lut = new SparseArray<Object>();
		final SpannableString span = new SpannableString(source);
		if(id == -1)
		{
			// -1 is treated as offset 0.
			id = 0;
		}
		// Needs at least ten characters from id; they are split into seven ranges of widths
		// 2,1,2,1,2,1,1.
		if (span.length() >= id+0x0A)
		{
			span.setSpan(lut.get(id), id, id+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(lut.get(id), id+2, id+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(lut.get(id), id+3, id+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(lut.get(id), id+5, id+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(lut.get(id), id+6, id+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(lut.get(id), id+8, id+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(lut.get(id), id+9, id+0x0A, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	public static int lastNonWhitespaceEnd(String str, int from, int to)
	{
		// Scans backward and returns an exclusive end: "x\t\n" with 0 and 3 returns 1; an empty or
		// all-whitespace range returns from.
		for (int i=to-1; i>=from; i--) {
			char ch = str.charAt(i);
			if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
				continue;
			} else {
				return i + 1;
			}
		}
		return from;
	}

	// briefly locks Double.class depending on the array length
	private static void synchronizeOnDouble(int[] numsa, Object[] objsa, int i)
	{
		if (numsa.length == 8) {
			synchronized (Double.class) {;}
		} else if (numsa.length == 4) {
			synchronized (Double.class) {;}
		}
		
	}

	/** Base64 helper; method must be 1 or 2. **/
	public static String base64Convert(String input, String gkey, int method)
	{
		// The mode is checked before the input, so a bad mode throws even for empty input.
		if (method != 1 && method != 2)
			throw new IllegalArgumentException("wrong mode.");
		final Base64.Encoder encoder = Base64.getEncoder();
		final Base64.Decoder decoder = Base64.getDecoder();

		if (input == null || input.length() == 0) {
			return "";
		}
		// ret is never filled, so the calls below throw and the catch returns ""
		byte[] ret = null;
		try {
			byte[] bs;
			if (method == 1) {
				bs = input.getBytes();
			} else if (method == 2) {
				// Invalid Base64 makes the decoder throw IllegalArgumentException, which the catch
				// turns into "".
				bs = decoder.decode(input.getBytes());
			} else {
				bs = null;
			}
			if (bs == null || bs.length == 0) {
				return "";
			}
			if (method == 1) {
				return encoder.encodeToString(ret);
			} else if (method == 2) {
				return new String(ret);
			}
		} catch (Throwable t) {
			return "";
		}
		return null;
	}

	//基本类的包装类
	public static Class<?> toWrapperClass(Class cls)
	{
		if (null == cls) {
			return null;
		}
		// Non-primitive classes are returned as is, so String.class stays String.class and
		// int.class maps to Integer.class; null yields null.
		if (cls.isPrimitive()) {
			if (boolean.class == cls) {
				return Boolean.class;
			} else if (int.class == cls) {
				return Integer.class;
			} else if (long.class == cls) {
				return Long.class;
			} else if (short.class == cls) {
				return Short.class;
			} else if (byte.class == cls) {
				return Byte.class;
			} else if (double.class == cls) {
				return Double.class;
			} else if (float.class == cls) {
				return Float.class;
			} else if (char.class == cls) {
				return Character.class;
			} else if (void.class == cls) {
				return Void.class;
			}
		}
		return cls;
	}

	//连接网络是否可用
	public static boolean isNetworkAvailable(Context context) {
		// A null context reports the network as available.
		if (context == null) {
			return true;
		}
		try {
			final ConnectivityManager cm =
					(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] arrayOfNetworkInfo;
			if ((arrayOfNetworkInfo = cm.getAllNetworkInfo()) != null) {
				for (NetworkInfo info : arrayOfNetworkInfo) {
					// A network counts only when it is both available and in the CONNECTED state.
					if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	// parse ratio
	public double parseRatio(String val, double defVal) {
		String rv = toString();
		if (rv == null) {
			return defVal;
		}
		double result = defVal;
		try {
			// rv is read as numerator/denominator: "16/9" gives about 1.778, while text with no
			// slash, a zero denominator or an unparseable part gives defVal.
			int flag = rv.indexOf("/");
			if (flag != -1) {
				double cof = Double.parseDouble(rv.substring(flag + 1));
				if (cof == 0) {
					result = defVal;
				} else {
					result = Double.parseDouble(rv.substring(0, flag))
							/ cof;
				}
			}
		} catch (NumberFormatException ex) {
			result = defVal;
		}
		return result;
	}

	private void putJsonValue(String key, Object value, JSONObject jobj) throws JSONException {

		// A null key, value or target is ignored without error.
		if (key == null || value == null || jobj == null) {
			return;
		}
		if (value instanceof JSONObject) {
			final JSONObject jo = (JSONObject) value;
			final Iterator<String> iter = jo.keys();
			while (iter.hasNext()) {
				iter.next();
			}
		} else {
			// JSONObject.put replaces any value already stored under key.
			jobj.put(key, value);
		}
	}

	public static boolean equalFloats(Float f1, Float f2)
	{
		if (null == f1) {
			return null == f2;
		}
		if (null == f2) {
			return false;
		}
		// Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
		return Float.compare(f1, f2) == 0;
	}

	public static Cursor copyCursor(Cursor oldCursor)
	{
		MatrixCursor newCursor;
		try {
			// The row count is only an initial capacity hint for the in-memory copy.
			newCursor = new MatrixCursor(oldCursor.getColumnNames(), oldCursor.getCount());
			// Reading starts from the cursor's current position; a cursor still before its first
			// row yields all rows.
			while (oldCursor.moveToNext()) {
				Object[] row = new Object[oldCursor.getColumnCount()];
				for (int i=0; i<oldCursor.getColumnCount(); i++) {
					int type = oldCursor.getType(i);
					switch (type) {
						case Cursor.FIELD_TYPE_BLOB:
							row[i] = oldCursor.getBlob(i);
							break;
						case Cursor.FIELD_TYPE_FLOAT:
							// Floats are read as double and integers as long so no value is
							// narrowed.
							row[i] = oldCursor.getDouble(i);
							break;
						case Cursor.FIELD_TYPE_INTEGER:
							row[i] = oldCursor.getLong(i);
							break;
						case Cursor.FIELD_TYPE_STRING:
							row[i] = oldCursor.getString(i);
							break;
						case Cursor.FIELD_TYPE_NULL:
							row[i] = null;
							break;
						default:
							// An unknown column type aborts the copy; the finally block still
							// closes the input.
							throw new IllegalStateException();
					}
				}
				newCursor.addRow(row);
			}
		} finally {
			// The input is closed in every case, so the caller must use only the returned copy.
			oldCursor.close();
		}
		return newCursor;
	}

	//过大的图片采样
	public static Bitmap decodeSampledBitmap(String pathName, int width)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inJustDecodeBounds = false;
		int W = options.outWidth;
		int H = options.outHeight;
		// Images narrower than the requested width yield null.
		if (W < width) {
			Bitmap bmp = BitmapFactory.decodeFile(pathName);
			if(null != bmp && !bmp.isRecycled()){
				bmp.recycle();
			}
			return null;
		}
		final int maxW = 720;
		final int maxH = 1280;
		int ratio = 0;
		// Landscape images wider than 720 use W/720 and portrait images taller than 1280 use
		// H/1280, both by integer division: 2000x1000 gives 2 and 1000x3000 gives 2. Square images
		// and those within the limits use 1.
		if (W > H && W > maxW) {
			ratio = options.outWidth / maxW;
		} else if (W < H && H > maxH) {
			ratio = options.outHeight / maxH;
		} else {
			ratio = 1;
		}
		// The sample size is kept at 1 or more, where 1 decodes at full size.
		options.inSampleSize = ratio <= 0 ? 1 : ratio;
		return BitmapFactory.decodeFile(pathName, options);
	}

	public static CoderResult checkBufferOverflow(ByteBuffer bb1, int delta1, int len, ByteBuffer bb2, int delta2, int space)
	{
		((Buffer) bb1).position(delta1);
		((Buffer) bb2).position(delta2);
		// Both positions are set before the test. OVERFLOW needs a non-zero space and at least
		// that many units left: len 10, delta1 4, space 6 gives 6 >= 6 and overflows, while space
		// 0 always gives UNDERFLOW.
		if ((space != 0) && (len - delta1 >= space)) {
			return CoderResult.OVERFLOW;
		} else {
			return CoderResult.UNDERFLOW;
		}
	}

	public static boolean equalDoubleValues(Double d1, Double d2)
	{
		if (null == d1) {
			return null == d2;
		}
		if (null == d2) {
			return false;
		}
		// Primitive == treats NaN as unequal to itself and 0.0 as equal to -0.0.
		return d1.doubleValue() == d2.doubleValue();
	}

	//DES算法
	public static String desEncrypt(String src, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		// The key uses the default charset; DESKeySpec uses the first 8 bytes and throws
		// InvalidKeyException when there are fewer.
		byte[] gKey = key.getBytes();
		SecretKeyFactory sf = SecretKeyFactory.getInstance("DES");
		SecretKey k = sf.generateSecret(new DESKeySpec(gKey));
		byte[] bs = src.getBytes();
		// NoSuchProviderException is thrown unless a provider named "BC" is registered. Zero-byte
		// padding fills the last block with zeros, so a 5-byte input gives 8 cipher bytes and 12
		// Base64 characters.
		Cipher c = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		c.init(Cipher.ENCRYPT_MODE, k);
		byte ret[] = c.doFinal(bs);
		final Base64.Encoder encoder = Base64.getEncoder();
		return encoder.encodeToString(ret);
	}

	/**
	 * Checks whether the url's host equals (exactMatch) or contains one of the given hosts.
	 */
	public static boolean hostMatches(String url, List<String> hosts, boolean exactMatch)
	{
		if (url == null || hosts == null || hosts.isEmpty()) {
			return false;
		}
		final Uri uri = Uri.parse(url);
		// getHost() is null for text without an authority part, and that case never matches.
		final String host = uri.getHost();
		if (null == host) {
			return false;
		}
		for (String elm : hosts) {
			// Empty entries are skipped, since contains("") would match any host.
			if (!TextUtils.isEmpty(elm)) {
				if (exactMatch) {
					// The exact comparison is case-sensitive.
					if (TextUtils.equals(host, elm)) {
						return true;
					}
				} else if (host.contains(elm)) {
					return true;
				}
			}
		}
		return false;
	}

}
