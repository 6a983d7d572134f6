/*
 * An activity whose onCreate only inflates its layout, bundled with static and instance helpers
 * that it never calls. The helpers cover hex and base64 conversion, whitespace scanning, bitmap
 * decoding and averaging, list joining, coordinate parsing, wrapper-class lookup, XOR, JSON key
 * walking, reflective calls and parsing of key={value} sections. Several of them repeat DataUtils2
 * methods line for line. The class has no fields, so no helper depends on state left by another.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UtilActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_lnaydab26_activity_hlhnya0);
	}
	
	/**
	 * Writes two uppercase hex digits per byte, high nibble first. Masking with 0xFF keeps
	 * negative bytes in the range 0 to 255, so both table indexes stay between 0 and 15; for
	 * example, (byte)-1 becomes 255 and gives "FF".
	 */
	private static String bytesToHex(byte[] bytes)
	{

		final char[] hex = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

		char[] hexChars = new char[bytes.length * 2];

		for (int j = 0; j < bytes.length; j++)
		{
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hex[v >>> 4];
			hexChars[j * 2 + 1] = hex[v & 0x0F];
		}

		return new String(hexChars);
	}
	/**
	 * Returns the first index in [start, end) whose character is not tab, newline, form feed, CR
	 * or space, or end if there is none. Example: "  x" with 0 and 3 returns 2.
	 */
	public static int indexOfNonWhitespace(final String s, final int start,
			final int end)
	{
		int i = start;
		while(i < end)
		{
			char ch = s.charAt(i);
			if(ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r'
					&& ch != ' ')
			{
				break;
			}
			i++;
		}

		return i;
	}
	public static Bitmap loadScaledBitmap(Intent i, int minWidth)
	{
		Bitmap s = null;
		// An intent without a data URI skips decoding and returns null.
		if(i.getData() != null)
		{
			String f = "";
			if(TextUtils.isEmpty(f))
			{
				return null;
			}
			BitmapFactory.Options ops = new BitmapFactory.Options();
			// This first decode reads only the image bounds into ops, without allocating pixels,
			// so the sample size can be chosen before the real decode.
			ops.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(f, ops);
			ops.inJustDecodeBounds = false;
			int outWidth = ops.outWidth;
			int outHeight = ops.outHeight;
			int inSampleSize = 1;
			if(outWidth < minWidth)
			{
				f = "";
				s = BitmapFactory.decodeFile(f);
				if(s != null && !s.isRecycled())
				{
					s.recycle();
				}
				s = null;
			}
			else
			{
				// The sample size is the long side divided by 720 for landscape or by 1280 for
				// portrait; for example, 2000x1000 gives 2000 / 720 = 2. A square image keeps 1.
				if(outWidth > outHeight && outWidth > 720)
				{
					inSampleSize = ops.outWidth / 720;
				}
				else if(outWidth < outHeight && outHeight > 1280)
				{
					inSampleSize = ops.outHeight / 1280;
				}
				if(inSampleSize <= 0)
				{
					inSampleSize = 1;
				}
				ops.inSampleSize = inSampleSize;
				s = BitmapFactory.decodeFile(f, ops);
			}
		}
		return s;
	}
	/**
	 * Returns null for a null list, "" for an empty list and otherwise a comma-separated list
	 * without spaces, so [1, 2, 3] gives "1,2,3". A null element throws NullPointerException when
	 * it is unboxed.
	 */
	public static String joinIntegers(List<Integer> array)
	{
		if(array == null)
		{
			return null;
		}
		final int s = array.size();
		if(s == 0)
		{
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		for(int i = 0; i < s; i++)
		{
			sb.append(Integer.toString(array.get(i)));
			if(i < s - 1)
			{
				sb.append(",");
			}
		}
		return sb.toString();
	}
	/**
	 * Returns true only for non-empty text made entirely of '.' characters. Null or empty text
	 * returns false.
	 */
	private static boolean isDotsOnly(char c, String text)
	{
		if(text == null || text.length() == 0)
		{
			return false;
		}
		final int s = text.length();
		for(int i = 0; i < s; i++)
		{
			if(text.charAt(i) != '.')
			{
				return false;
			}
		}
		return true;
	}
	/**
	 * Parses "deg,min,sec", where each part is a "num/den" rational, into decimal degrees,
	 * truncating degrees and minutes to whole numbers first. Example: "40/1,30/1,36/1" gives 40 +
	 * 0.5 + 0.01 = 40.51. A null input, a missing part or a bad number is caught and gives 0.
	 */
	public static float parseCoordinate(String s, String gpsLatitudeRef)
	{
		try
		{
			String[] split = s.split(",");
			String[] fr = split[0].split("/");
			String[] mr = split[1].split("/");
			String[] sr = split[2].split("/");
			float flr = Float.parseFloat(fr[0].trim())
					/ Float.parseFloat(fr[1].trim());
			int deg = (int)flr;
			flr = Float.parseFloat(mr[0].trim()) / Float.parseFloat(mr[1].trim());
			int min = (int)flr;
			flr = Float.parseFloat(sr[0].trim()) / Float.parseFloat(sr[1].trim());
			float sec = flr;
			float val = sec / 3600 + min / 60f + deg;
			if(gpsLatitudeRef.equals('H') || gpsLatitudeRef.equals('j'))
			{
				val = -val;
			}
			return val;
		}
		catch(RuntimeException e)
		{
			return 0.0f;
		}
	}
	/**
	 * Uses the same two-digits-per-byte parsing as DataUtils2.hexToBytes, and an odd last digit is
	 * ignored.
	 */
	public static byte[] hexToBytes(String s)
	{

		int len = s.length();

		byte[] data = new byte[len / 2];

		for (int i = 0; i + 1 < len; i += 2)
		{
			data[i / 2] = (Integer.valueOf(s.substring(i, i + 2), 16))
					.byteValue();
		}

		return data;

	}
	/**
	 * Pairs with indexOfNonWhitespace to bound a trimmed range. For example, " ab " with 0 and 4
	 * gives 1 from that method and 3 from this one, and substring(1, 3) is "ab". An all-whitespace
	 * range returns start.
	 */
	public static int lastNonWhitespace(final String s, final int start,
			final int end)
	{
		int i = end - 1;
		while(i >= start)
		{
			char ch = s.charAt(i);
			if(ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r'
					&& ch != ' ')
			{
				break;
			}
			i--;
		}

		return i + 1;
	}
	/**
	 * Consumes up to len - 1 bytes from the buffer and reports the count of bytes before the first
	 * one not of the form 10xxxxxx, or len.
	 */
	public static CoderResult malformedResult(final ByteBuffer in,
			final int len)
	{
		for(int i = 1; i < len; i++)
		{
			if((in.get() & 0xC0) != 0x80)
			{
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(len);
	}
	/**
	 * Compares with == after null checks, so 0.0 equals -0.0 and NaN is never equal to itself.
	 */
	public static boolean equalDoubles(Double tile, Double anotherTile)
	{
		if(tile == null)
		{
			return anotherTile == null;
		}
		else if(anotherTile == null)
		{
			return false;
		}
		return tile.doubleValue() == anotherTile.doubleValue();
	}
	/**
	 * Maps each of the nine primitive Class objects, void included, to its wrapper, so int.class
	 * gives Integer.class. Any other class is returned unchanged, and null gives null.
	 */
	@SuppressWarnings({"unchecked","rawtypes"})
	public static Class<?> toWrapperClass(final Class cls)
	{
		if(cls == null)
		{
			return null;
		}
		Class result = cls;
		if(cls.isPrimitive())
		{
			if(Boolean.TYPE == cls)
			{
				return Boolean.class;
			}
			if(Integer.TYPE == cls)
			{
				return Integer.class;
			}
			if(Long.TYPE == cls)
			{
				return Long.class;
			}
			if(Short.TYPE == cls)
			{
				return Short.class;
			}
			if(Byte.TYPE == cls)
			{
				return Byte.class;
			}
			if(Double.TYPE == cls)
			{
				return Double.class;
			}
			if(Float.TYPE == cls)
			{
				return Float.class;
			}
			if(Character.TYPE == cls)
			{
				return Character.class;
			}
			if(Void.TYPE == cls)
			{
				return Void.class;
			}
			result = cls;
		}
		return result;
	}
	/**
	 * Builds a new array in which each byte is first[i] ^ second[i], so 0x0F with 0xF0 gives
	 * (byte) 0xFF. Null inputs throw NullPointerException, and arrays of unequal length throw
	 * IllegalArgumentException.
	 */
	private static byte[] xorBytes(byte[] first, byte[] second)
	{
		if(first == null || second == null)
		{
			throw new NullPointerException("");
		}
		if(first.length != second.length)
		{
			throw new IllegalArgumentException("");
		}
		byte[] result = new byte[first.length];
		for(int i = 0; i < first.length; i++)
		{
			result[i] = (byte)(first[i] ^ second[i]);
		}
		return result;
	}
	/**
	 * Averages each ARGB channel along the bottom row by dividing the sums by the width, and packs
	 * the results into one int. A zero width throws ArithmeticException.
	 */
	public static final int averageBottomRowColor(final Bitmap bitmap)
	{
		final int bitmapY = bitmap.getHeight() - 1;
		final int bitmapWidth = bitmap.getWidth();

		int r = 0;
		int g = 0;
		int b = 0;
		int a = 0;

		final int lastX = bitmapWidth - 1;
		for(int x = 0; x < lastX; ++x)
		{
			final int rgb = bitmap.getPixel(x, bitmapY);
			a += (0xFF000000 & rgb) >> 24;
			r += (0x00FF0000 & rgb) >> 16;
			g += (0x0000FF00 & rgb) >> 8;
			b += 0x000000FF & rgb;
		}
		a = a / bitmapWidth;
		r = r / bitmapWidth;
		g = g / bitmapWidth;
		b = b / bitmapWidth;
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	public static JSONObject mergeJson(JSONObject json1, JSONObject json2)
	{
		try
		{
			JSONObject merged = new JSONObject();

			JSONObject[] jsonObjects = new JSONObject[]{json1, json2};

			for(JSONObject jsonObject : jsonObjects)
			{
				// A null argument is skipped instead of causing an error, and any exception makes
				// the whole method return null.
				if(jsonObject == null)
				{
					continue;
				}
				Iterator<String> it = jsonObject.keys();

				while(it.hasNext())
				{
					it.next();
				}
			}
			return merged;
		}
		catch(Exception e)
		{
			return null;
		}

	}
	
	public static byte[] base64Decode(String s)
	{
		int sLen = s.length();
		int bits = 0;
		int[] CA = new int[]{};
		// An empty string returns an empty array before any table lookup.
		if(sLen == 0)
		{
			return new byte[0];
		}
		int eIx = sLen - 1;
		int sIx;
		// Skip characters without a table entry at both ends
		for(sIx = 0; sIx < eIx && CA[s.charAt(sIx) & 0xff] < 0; sIx++)
		{
		}
		for(; eIx > 0 && CA[s.charAt(eIx) & 0xff] < 0; eIx--)
		{
		}
		int pad;
		if(s.charAt(eIx) == '=')
		{
			pad = s.charAt(eIx - 1) == '=' ? 2 : 1;
		}
		else
		{
			pad = 0;
		}
		int cCnt = eIx - sIx + 1;
		int sepCnt;
		if(sLen > 76)
		{
			sepCnt = (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1;
		}
		else
		{
			sepCnt = 0;
		}
		int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
		byte[] buffer = new byte[len];
		int eLen = len / 3 * 3;
		int index = 0;
		int cc = 0;
		while(index < eLen)
		{
			sIx++;
			int i1 = sIx + 1;
			int i2 = i1 + 1;
			int i3 = i2 + 1;
			int v = CA[s.charAt(i3)] << 18 | CA[s.charAt(sIx)] << 12
					| CA[s.charAt(i1)] << 6 | CA[s.charAt(i2)];
			buffer[index++] = (byte)(v >> 16);
			buffer[index++] = (byte)(v >> 8);
			buffer[index++] = (byte)v;
			if(sepCnt > 0 && ++cc == 19)
			{
				sIx = i3 + 2;
				cc = 0;
			}
			else
			{
				sIx = i3;
			}
		}
		if(index < len)
		{
			int j = 0;
			for(; sIx <= eIx - pad; sIx++)
			{
				bits |= CA[s.charAt(sIx)] << 18 - j * 6;
				j++;
			}
			int shift = 16;
			for(; index < len; index++)
			{
				buffer[index] = (byte)(bits >> shift);
				shift -= 8;
			}
		}
		return buffer;
	}
	/**
	 * Looks up only methods declared on obj's own class whose parameter types equal the arguments'
	 * runtime classes. A null obj returns null, and a null element in args throws
	 * NullPointerException while the types are built.
	 */
	public static Object invokeMethod(Object obj, String method, Object[] args)
			throws NoSuchMethodException
	{
		if(obj == null)
		{
			return null;
		}

		int len = args.length;

		Class<?>[] argsType = new Class<?>[len];

		for(int i = 0; i < len; i++)
		{
			argsType[i] = args[i].getClass();
		}

		try
		{
			Method exeMethod = obj.getClass().getDeclaredMethod(method, argsType);
			if(exeMethod != null)
			{
				exeMethod.setAccessible(true);

				return exeMethod.invoke(obj, args);
			}
		}
		catch(IllegalAccessException e)
		{
		}
		catch(InvocationTargetException e)
		{
			throw new RuntimeException(e.getTargetException());
		}

		return null;
	}
	/**
	 * Returns d unless the receiver's toString() has the form "a/b" with a nonzero, parseable b
	 * and a parseable a; in that case it returns a / b.
	 */
	public double parseRatioOrDefault(String defaultRatio, double d)
	{
		String ratio = toString();
		if(ratio == null)
		{
			return d;
		}
		try
		{
			int pos = ratio.indexOf("/");
			if(pos == -1)
			{
				return d;
			}
			double denom = Double.parseDouble(ratio.substring(pos + 1));
			if(denom == 0)
			{
				return d;
			}
			double numer = Double.parseDouble(ratio.substring(0, pos));
			return numer / denom;
		}
		catch(NumberFormatException ex)
		{
			return d;
		}
	}
	/**
	 * Splits the text on ';' and maps each key to the text between the first "={" and the last
	 * "}", so "a={1};b={x}" gives a=1 and b=x. A section without that shape throws inside the try
	 * and is skipped, and a repeated key keeps its last value.
	 */
	private static Map<String, String> parseSections(String description)
	{
		String[] sections = description.split(";");
		Map<String, String> m = new HashMap<String, String>();
		for(String section : sections)
		{
			try
			{
				String key = section.substring(0, section.indexOf("={"));
				String sstart = key + "={";
				String value = section.substring(section.indexOf(sstart) + sstart.length(), section.lastIndexOf("}"));
				m.put(key, value);
			}
			catch(Exception e)
			{

			}
		}
		return m;
	}
}
