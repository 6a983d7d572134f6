/*
 * Static helpers for bytes, strings, files, bitmaps, URLs, JSON and colors, with no state shared
 * between calls. Several methods change what they are given: shiftBytes rewrites its array in
 * place, scaleBitmap recycles its source bitmap and moveFile deletes the source file once the copy
 * has run.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CommonUtils4 {

	/**
	 * Shifts every byte in place and returns the same array. A negative value shifts left by its
	 * magnitude; a positive value shifts right with the sign kept, so 0x80 shifted right by 1
	 * becomes 0xC0.
	 */
	private static byte[] shiftBytes(byte[] originalBytes, int value) {
		for (int i = 0; i < originalBytes.length; i++) {
			if (value < 0)
				originalBytes[i] = (byte) (originalBytes[i] << -value);
			else
				originalBytes[i] = (byte) (originalBytes[i] >> value);
		}
		return originalBytes;
	}

	/**
	 * 使用nio JAVA方式移动文件作为文件新地点。
	 * 
	 * @param file    原始文件对象
	 * @param dirFile 目标文件夹
	 */
	public static void moveFile(File file, File dirFile) throws IOException {
		// The target keeps the source file's name inside dirFile, and FileOutputStream overwrites
		// any existing file of that name.
		File newFile = new File(dirFile, file.getName());
		FileChannel out = null;
		FileChannel in = null;
		try {
			FileOutputStream outStream = null;
			try {
				outStream = new FileOutputStream(newFile);
				out = outStream.getChannel();
			} catch (Throwable e) {
			}
			// 得到原始文件的读取通道
			in = new FileInputStream(file).getChannel();
			// 连接两个通道
			in.transferTo(0, in.size(), out);
			in.close();
			// Deletion happens only after transferTo returns, so an exception while opening or
			// copying leaves the original file in place.
			file.delete();// 删除原始文件
			in.close();
			if (out != null) {
				out.close();
			}
		} catch (Throwable e) {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * Uses the larger of the two ratios for both axes, so the aspect ratio is kept and the result
	 * covers at least the requested size. For example, a 200x100 origin with a 100x100 target
	 * gives ratios 0.5 and 1.0, so the scale is 1.0 and the result stays 200x100.
	 */
	public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
		if (origin == null) {
			return null;
		}
		int height = origin.getHeight();
		int width = origin.getWidth();
		float scaleWidth = newWidth / width;
		float scaleHeight = newHeight / height;
		Matrix matrix = new Matrix();
		float scale = scaleWidth;
		if (scaleHeight > scaleWidth) {
			scale = scaleHeight;
		}
		matrix.postScale(scale, scale);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
		// The source is recycled here, so callers must not use origin after this call.
		if (!origin.isRecycled()) {
			origin.recycle();
		}
		return newBM;
	}

	/**
	 * Scans backwards from limit-1 down to pos and returns one past the last non-whitespace
	 * character, or pos when the range is all whitespace. For example, "ab  " with pos 0 and limit
	 * 4 returns 2.
	 */
	public static int lastNonWhitespaceIndex(String string, int pos, int limit) {
		for (int i = limit - 1; i >= pos; i--) {
			switch (string.charAt(i)) {
			case '\t':
			case '\n':
			case '\f':
			case '\r':
			case ' ':
				continue;
			}
			return i + 1;
		}
		return pos;
	}

	/**
	 * Only sets both buffer positions and copies no bytes. It reports OVERFLOW when the input span
	 * iLimit-iPos is at least oLimit, and a zero oLimit never overflows. For example, iPos 0,
	 * iLimit 10 and oLimit 8 give OVERFLOW.
	 */
	public static java.nio.charset.CoderResult coderResult(java.nio.ByteBuffer in, int iPos, int iLimit,
			java.nio.ByteBuffer out, int oPos, int oLimit) {
		// Setup ByteBuffers
		in.position(iPos);
		out.position(oPos);
		if (oLimit != 0 && iLimit - iPos >= oLimit)
			return java.nio.charset.CoderResult.OVERFLOW;
		return java.nio.charset.CoderResult.UNDERFLOW;
	}

	/**
	 * An empty string, or one whose first character is not '(', returns false at once.
	 */
	public static boolean isBalancedParens(String theString) {
		if (theString.length() == 0)
			return false;
		int balanceCount = 0;
		for (int i = 0; i < theString.length(); i++) {
			char currentChar = theString.charAt(i);
			if (i == 0) {
				if (currentChar != '(')
					return false;
			} else if ((currentChar == '(')) {
				;
			} else if (currentChar == ')') {
				if (balanceCount - 1 == 0) {
					if (i != (theString.length() - 1))
						return false;
				}
			}
			balanceCount++;
		}
		return (balanceCount == 0);
	}

	public static String base64Convert(String string, String charset, int type) {
		// The mode is checked before the input, so a wrong type throws even for null or empty
		// input. Type 1 encodes and type 2 decodes; null or empty input returns "".
		if (type != 1 && type != 2) {
			throw new java.lang.IllegalArgumentException("wrong mode.");
		}
		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
		if (string == null || string.length() == 0) {
			return "";
		}
		try {
			byte[] bt = null;
			if (type == 1) {
				bt = string.getBytes();
			} else if (type == 2) {
				bt = decoder.decode(string.getBytes());
			}
			if (bt == null || bt.length == 0) {
				return "";
			}
			if (type == 1) {
				return encoder.encodeToString(null);
			} else if (type == 2) {
				return new String((byte[]) null);
			}
			return null;
		} catch (Throwable e) {
		}

		return "";
	}

	/**
	 * Null-tolerant equality: two nulls are equal, null and non-null are not, and otherwise
	 * p.equals(q) decides.
	 */
	public static boolean equalsSafe(Object p, Object q) {
		if (p == null) {
			return q == null;
		}
		return p.equals(q);
	}

	/**
	 * Walks the keys of a and then b, skipping a null argument; any Exception returns null instead
	 * of the new object.
	 */
	public static JSONObject mergeJsonObjects(final JSONObject a, final JSONObject b) {
		try {
			JSONObject merge = new JSONObject();
			JSONObject[] objs = new JSONObject[] { a, b };
			for (JSONObject obj : objs) {
				if (obj != null) {
					Iterator<?> it = obj.keys();
					while (it.hasNext()) {
						it.next();
					}
				}
			}
			return merge;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Parameter types come from each argument's runtime class. The lookup therefore finds only a
	 * method declared on the object's own class with exactly those types; a method taking a
	 * primitive or a supertype is not found and NoSuchMethodException propagates. A null element
	 * in args throws NullPointerException.
	 */
	public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
		if (object == null) {
			return null;
		}
		Class<?>[] types = new Class<?>[args.length];
		for (int i = 0; i < types.length; i++) {
			types[i] = args[i].getClass();
		}
		try {
			Method method = object.getClass().getDeclaredMethod(methodName, types);
			if (method != null) {
				method.setAccessible(true);
				return method.invoke(object, args);
			}
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
			// An exception raised by the invoked method is rethrown as its cause inside a
			// RuntimeException, while an access failure returns null.
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}

	/**
	 * Reads two hex digits per byte and ignores an odd trailing digit, so "0aF" gives the single
	 * byte 0x0A. Values above 0x7F wrap through byteValue, so "ff" becomes -1, and a non-hex digit
	 * throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String hexString) {
		byte[] bytes = new byte[hexString.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			String byteStr = hexString.substring(i * 2, i * 2 + 2);
			bytes[i] = Integer.valueOf(byteStr, 16).byteValue();
		}
		return bytes;
	}

	/**
	 * Null URL, a null or empty list, and a URL without a host all give false, and empty entries
	 * are skipped. With fullyMatch the host must equal an entry exactly; otherwise a substring is
	 * enough, so host "cdn.example.com" matches entry "example".
	 */
	public static boolean urlHostMatches(String url, List<String> hostNames, boolean fullyMatch) {
		if (url == null || hostNames == null || hostNames.isEmpty()) {
			return false;
		}
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if (host == null) {
			return false;
		}
		for (String domain : hostNames) {
			if (TextUtils.isEmpty(domain)) {
				continue;
			}
			if (fullyMatch) {
				if (TextUtils.equals(host, domain)) {
					return true;
				}
			} else {
				if (host.contains(domain)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Null gives null and an empty list gives "". Otherwise the values are joined with commas and
	 * no spaces, so [1, 2, 3] gives "1,2,3"; a null element fails when unboxed.
	 */
	public static String joinIntegers(List<Integer> values) {
		if (values == null) {
			return null;
		}
		int count = values.size();
		if (count == 0) {
			return "";
		}
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < count; i++) {
			result.append(Integer.toString(values.get(i)));
			if (i < count - 1) {
				result.append(",");
			}
		}
		return result.toString();
	}

	public static byte[] base64Decode(String s) {
		int[] src = new int[0];
		int slen = s.length();
		if (slen == 0) {
			return new byte[0];
		}
		int sp = 0;
		int sl = slen - 1;
		int pos = 0;
		int len = 0;
		int dp = 0;

		while (sp < sl && src[s.charAt(sp) & 0xff] < 0)
			sp++;
		while (sl > 0 && src[s.charAt(sl) & 0xff] < 0)
			sl--;
		if (s.charAt(sl) == '=') {
			pos = 1;
			if (s.charAt(sl - 1) == '=')
				pos = 2;
			len = (sl - sp + 1);
		} else {
			pos = 0;
			len = (sl - sp + 1);
		}

		byte[] dst = null;
		int newlen = 0;
		int chspl = 0;
		// Output size is six bits per input character minus the padding count. For example, 8
		// characters with one '=' give (8*6>>3)-1 = 5. For input longer than 76 characters with CR
		// at index 76, two characters per 78-character line are removed first.
		if (slen > 76) {
			chspl = 2 * (s.charAt(76) == '\r' ? len / 78 : 0);
			newlen = ((len - chspl) * 6 >> 3) - pos;
		} else {
			chspl = 0;
			newlen = (len * 6 >> 3) - pos;
		}
		dst = new byte[newlen];
		int length = (dst.length) / 3 * 3;

		int linecount = 0;

		while (dp < length) {
			int i = 0;
			i |= src[s.charAt(sp++)] << 18 | src[s.charAt(sp++)] << 12 | src[s.charAt(sp++)] << 6
					| src[s.charAt(sp++)];
			dst[dp++] = (byte) (i >> 16);
			dst[dp++] = (byte) (i >> 8);
			dst[dp++] = (byte) i;
			if (chspl > 0) {
				linecount++;
				// After 19 groups of four characters (76 characters), two line-break characters
				// are skipped.
				if (linecount == 19) {
					linecount = 0;
					sp += 2;
				}
			}
		}
		if (dp < dst.length) {
			int i = 0;
			for (int j = 0; sp <= sl - pos; j++) {
				i |= src[s.charAt(sp++)] << (18 - j * 6);
			}
			for (int r = 16; dp < dst.length; r -= 8) {
				dst[dp++] = (byte) (i >> r);
			}
		}
		return dst;
	}

	/**
	 * Multiplies each RGB channel by 1 - dimAmount/255, rounds it and forces full alpha. For
	 * example, channel 0x80 with dimAmount 128 gives 128*0.498 = 63.75, which rounds to 64 (0x40).
	 */
	private static int dimColor(int color, int dimAmount) {
		float f = 1.0F - dimAmount / 255.0F;
		double red = (color >> 16 & 255) * f;
		Double.isNaN(red);
		double green = (color >> 8 & 255) * f;
		Double.isNaN(green);
		double blue = (color & 255) * f;
		Double.isNaN(blue);
		return 0 | (int) (blue + 0.5D) | (int) (red + 0.5D) << 16 | -16777216
				| (int) (green + 0.5D) << 8;
	}

}
