/*
 * Static helpers for unrelated jobs: byte shifting, null-aware equality, bitmap colour averaging
 * and scaling, UTF-8 continuation-byte checking, cursor copying, reflective calls, RC4 encryption,
 * ratio parsing and hex parsing. No fields are declared and no method calls another, so the
 * helpers share no state and need no call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DataUtils2{
	
	/**
	 * Changes every byte in place and returns the same array. A negative shift moves bits left by
	 * its magnitude and a positive shift moves them right, so a shift of zero leaves the bytes
	 * unchanged.
	 */
	private static byte[] shiftBytes(byte[] bytes, int shift)
	{
		for(int i = 0; i < bytes.length; i++)
		{
			if(shift < 0)
			{
				bytes[i] <<= (-shift);
			}
			else
			{
				bytes[i] >>= shift;
			}
		}
		return bytes;
	}
	
	/**
	 * Null on the left matches only null. Otherwise objA.equals decides, so a null objB is handled
	 * by that equals method.
	 */
	public static boolean objectsEqual(Object objA, Object objB)
	{
		if(objA == null)
		{
			return objB == null;
		}
		else
		{
			return objA.equals(objB);
		}
	}
	/**
	 * Sums each ARGB channel along the bottom row (y = height - 1), divides each sum by the width
	 * and packs the four results back into one ARGB int.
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
		// Integer division truncates the average, and a width of zero throws ArithmeticException
		// here.
		a = a / bitmapWidth;
		r = r / bitmapWidth;
		g = g / bitmapWidth;
		b = b / bitmapWidth;
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	
	/**
	 * Scans backward from end - 1 and returns one past the last character that is not tab,
	 * newline, form feed, CR or space. It returns start when the whole range is whitespace.
	 * Example: "ab  " with 0 and 4 stops at 'b' (index 1) and returns 2.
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
	 * Reads up to len - 1 bytes from the buffer's current position, advancing it. The reported
	 * length is the number of bytes before the first one that is not of the form 10xxxxxx, or len
	 * if every byte checked has that form. Example: len 3 with next byte 0x41 gives 0x40 after
	 * masking, so malformedForLength(1).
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
	 * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor,
	 * reading each cell by its reported type, so integers become Long and floats become Double.
	 * The source is closed in finally even when the copy throws, and an unknown column type throws
	 * IllegalStateException.
	 */
	public static Cursor copyCursor(Cursor query)
	{
		MatrixCursor copy = null;
		try
		{
			copy = new MatrixCursor(query.getColumnNames(), query.getCount());
			while(query.moveToNext())
			{
				Object[] newRow = new Object[query.getColumnCount()];
				for(int i = 0; i < query.getColumnCount(); i++)
				{
					switch (query.getType(i))
					{
						case Cursor.FIELD_TYPE_NULL:
							newRow[i] = null;
							break;
						case Cursor.FIELD_TYPE_INTEGER:
							newRow[i] = query.getLong(i);
							break;
						case Cursor.FIELD_TYPE_FLOAT:
							newRow[i] = query.getDouble(i);
							break;
						case Cursor.FIELD_TYPE_STRING:
							newRow[i] = query.getString(i);
							break;
						case Cursor.FIELD_TYPE_BLOB:
							newRow[i] = query.getBlob(i);
							break;
						default:
							throw new IllegalStateException();
					}
				}
				copy.addRow(newRow);
			}
		}
		finally
		{
			query.close();
		}
		return copy;
	}
	/**
	 * Finds only methods declared directly on obj's runtime class whose parameter types equal the
	 * arguments' runtime classes, so inherited methods or primitive parameters don't match and
	 * NoSuchMethodException propagates. A null obj or refused access returns null, and exceptions
	 * from the target are rethrown wrapped in RuntimeException.
	 */
	public static Object invokeDeclaredMethod(Object obj, String method, Object[] args)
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
	 * Multiplies each RGB channel by 1 - value/255, rounds to the nearest integer and forces alpha
	 * to opaque. Example: channel 0x80 with value 51 gives 128 * 0.8 = 102.4, which rounds to 102.
	 */
	private static int darkenColor(int color, int value)
	{
		float whiteAlpha = 1.0f - (float)value / 255;
		float pr = (float)whiteAlpha * ((float)((color >> 16) & 0xFF));
		float pg = (float)whiteAlpha * ((float)((color >> 8) & 0xFF));
		float pb = (float)whiteAlpha * ((float)(color & 0xFF));
		return (0xFF << 24) | ((int)(pr + 0.5) << 16) | ((int)(pg + 0.5) << 8)
				| (int)(pb + 0.5);
	}
	/**
	 * Scales both axes by targetWidth / width, so the aspect ratio is kept; for example, 400x300
	 * scaled to width 200 uses 0.5 and gives 200x150. The input is recycled afterwards, so callers
	 * must not draw it again.
	 */
	public static Bitmap scaleBitmapToWidth(final Bitmap bitmap,
			final int targetWidth)
	{
		if(bitmap == null)
		{
			return null;
		}
		final int sourceWidth = bitmap.getWidth();
		final int sourceHeight = bitmap.getHeight();
		final float scaleRatio = targetWidth / (float)sourceWidth;
		final Matrix matrix = new Matrix();
		matrix.postScale(scaleRatio, scaleRatio);
		final Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth,
				sourceHeight, matrix, true);

		if(!bitmap.isRecycled())
		{
			bitmap.recycle();
		}
		return resized;
	}
	/**
	 * Tries public methods of System, including inherited ones, first. It then tries methods
	 * declared on System and its superclasses, throwing NoSuchMethodException on reaching Object
	 * or null.
	 */
	private Method findMethod(String name, Class<?>[] parameterTypes) throws NoSuchMethodException
	{
		try
		{
			return System.class.getMethod(name, parameterTypes);
		}
		catch(NoSuchMethodException e)
		{
			Class superClass = System.class;
			while(true)
			{
				try
				{
					return (Method)superClass.getDeclaredMethod(name, parameterTypes);
				}
				catch(NoSuchMethodException ex)
				{
					superClass = superClass.getSuperclass();
					if(superClass == null)
					{
						throw new NoSuchMethodException();
					}
					if(superClass == Object.class)
					{
						throw new NoSuchMethodException();
					}
				}
			}
		}
	}
	/**
	 * Compares primitive values with ==, so 0.0 equals -0.0 and NaN never equals NaN. Two nulls
	 * are equal, and one null is not equal to a value.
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
	 * Encodes the key and the data as UTF-8 and returns the output of a single update() pass of an
	 * RC4 encrypting cipher. Every Throwable is caught and turned into a null return.
	 */
	public static byte[] rc4Encrypt(String sKey, String sData)
			throws GeneralSecurityException, IOException
	{
		try
		{

			byte[] bySData = sData.getBytes("UTF-8");

			Cipher cipher = Cipher.getInstance("RC4");

			SecretKeySpec key = new SecretKeySpec(sKey.getBytes("UTF-8"), "RC4");

			cipher.init(Cipher.ENCRYPT_MODE, key);

			byte[] b = cipher.update(bySData);

			return b;
		}
		catch(Throwable e)
		{
			e.getMessage();
		}
		return null;
	}
	/**
	 * Splits the receiver's toString() at the first '/' and divides the two sides as doubles, so
	 * "3/4" gives 0.75. It returns d when there is no slash, the denominator is zero or either
	 * side fails to parse.
	 */
	public double parseRatio(String defaultRatio, double d)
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
	 * Converts two hex digits into each byte, and len / 2 sizing drops an odd last digit. Example:
	 * "7f80" gives 127 and then -128, because byteValue keeps only the low 8 bits of 128; a
	 * non-hex pair throws NumberFormatException.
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
}
