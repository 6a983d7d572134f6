package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiscUtils {

	public static java.nio.charset.CoderResult coderResult(java.nio.ByteBuffer in, int iPos, int iLimit,
			java.nio.ByteBuffer out, int oPos, int oLimit) {
		// Setup ByteBuffers
		in.position(iPos);
		out.position(oPos);
		// An oLimit of 0 means no output bound. Otherwise, remaining input of at least oLimit
		// reports OVERFLOW.
		if (oLimit != 0 && iLimit - iPos >= oLimit)
			return java.nio.charset.CoderResult.OVERFLOW;
		return java.nio.charset.CoderResult.UNDERFLOW;
	}

	public static boolean isNetworkAvailable(Context ctx) {
		boolean result = false;

		if (ctx == null) {
			// Without a Context, the network is assumed to be reachable.
			return true;
		}
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// A network needs to be both available and CONNECTED. Any exception, including
					// a missing service, leaves the result false.
					if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED) {
						result = true;
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 使用nio JAVA方式移动文件作为文件新地点。
	 * 
	 * @param file    原始文件对象
	 * @param dirFile 目标文件夹
	 */
	public static void moveFile(File file, File dirFile) throws IOException {
		File newFile = new File(dirFile, file.getName());
		FileChannel out = null;
		FileChannel in = null;
		try {
			try {
				out = new FileOutputStream(newFile).getChannel();
			} catch (Throwable e) {
			}
			// 得到原始文件的读取通道
			in = new FileInputStream(file).getChannel();
			// 连接两个通道
			in.transferTo(0, in.size(), out);
			in.close();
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

	public static <T, S> Map<Object, Object> toMap(Object[] input) {
		int length = input.length;
		if (length == 0) {
			return Collections.emptyMap();
		}
		// An odd number of elements cannot pair up, so the whole input is rejected with an empty
		// map, just as an empty array is.
		if (length % 2 != 0) {
			return Collections.emptyMap();
		}
		// Entries alternate key, value, key, value. A repeated key keeps the last value given for
		// it.
		Map<Object, Object> result = new HashMap<Object, Object>(length * 2 / 3 + 1);
		Object temp = null;
		for (int i = 0; i < length; ++i) {
			try {
				if (i % 2 == 0) {
					// Keys are in the even fields.
					temp = (Object) input[i];
				} else {
					// Values are in the odd fields.
					result.put(temp, (Object) input[i]);
				}
			} catch (Throwable e) {
			}
		}
		return result;
	}

	public static Bitmap decodeSampledBitmap(String pathName, int minPixel) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 只解析出bitmap尺寸参数用于获得正确压缩比例
		options.inJustDecodeBounds = true;
		// This first pass reads only outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(pathName, options);
		options.inJustDecodeBounds = false;
		int wRatio = options.outWidth;
		int hRatio = options.outHeight;
		// Images narrower than minPixel yield null.
		if (wRatio < minPixel) {
			bitmap = BitmapFactory.decodeFile(pathName);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return null;
		}
		int sampleSize = 1;
		// 根据预设的最大像素压缩
		if (wRatio > hRatio && wRatio > 720) {
			sampleSize = options.outWidth / 720;
		} else if (wRatio < hRatio && hRatio > 1280) {
			sampleSize = options.outHeight / 1280;
		}
		// 保证压缩比例大于0
		if (sampleSize <= 0) {
			sampleSize = 1;
		}
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(pathName, options);
	}

	public static float parseDmsCoordinate(String input, String hemisphere) {
		float result = 0;
		try {
			String[] coordinates = input.split(",");
			final String[] degreeString = coordinates[0].split("/");
			// The input is "deg/den,min/den,sec/den" in rational form. Degrees and minutes are
			// truncated to integers. "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
			int degree = (int) (Float.parseFloat(degreeString[0].trim()) / Float.parseFloat(degreeString[1].trim()));
			final String[] minuteString = coordinates[1].split("/");
			final String[] secondString = coordinates[2].split("/");
			int minute = (int) (Float.parseFloat(minuteString[0].trim()) / Float.parseFloat(minuteString[1].trim()));
			float second = Float.parseFloat(secondString[0].trim()) / Float.parseFloat(secondString[1].trim());
			result = second / 3600F + minute / 60F + degree;
			if (hemisphere.equals('H') || hemisphere.equals('j')) {
				result = -result;
			}
		} catch (RuntimeException ex) {
			// Any malformed part, including a zero denominator that yields an infinite value cast
			// to int, or a missing field, makes the result 0.
			result = 0F;
		}
		return result;
	}

	private static byte[] shiftBytes(byte[] originalBytes, int value) {
		for (int i = 0; i < originalBytes.length; i++) {
			if (value < 0)
				originalBytes[i] = (byte) (originalBytes[i] << -value);
			else
				originalBytes[i] = (byte) (originalBytes[i] >> value);
		}
		return originalBytes;
	}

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

	private static boolean isAllDots(char c, String valueToCheck) {
		boolean result = false;
		if (valueToCheck != null && valueToCheck.length() != 0) {
			int length = valueToCheck.length();
			for (int i = 0; i < length; ++i) {
				if (valueToCheck.charAt(i) != '.') {
					return false;
				}
			}
			result = true;
		}
		return result;
	}

	private static Map<String, String> parseMap(String input) {
		String[] nativeArray = input.split(";");
		Map<String, String> nativeMap = new HashMap<String, String>();
		for (String item : nativeArray) {
			try {
				// Each semicolon-separated item has the form key={value}. Items without "={" or a
				// closing brace are skipped. For a repeated key, the later item wins.
				String key = item.substring(0, item.indexOf("={"));
				nativeMap.put(key, item.substring(item.indexOf(key + "={") + (key + "={").length(),
						item.lastIndexOf("}")));
			} catch (Exception e) {
			}
		}
		return nativeMap;
	}

	public double parseRatio(String name, double defaultValue) {
		String value = toString();
		if (value == null) {
			return defaultValue;
		} else {
			double numerator = 0.0D;
			double denominator = 0.0D;
			try {
				// The text is read as "numerator/denominator". "3/4" gives 0.75. A missing slash,
				// a zero denominator or unparsable numbers return defaultValue.
				int index = value.indexOf("/");
				if (index == -1) {
					return defaultValue;
				}
				denominator = Double.parseDouble(value.substring(index + 1));
				if (denominator == 0.0D) {
					return defaultValue;
				}
				numerator = Double.parseDouble(value.substring(0, index));
			} catch (NumberFormatException e) {
				return defaultValue;
			}
			return numerator / denominator;
		}
	}

	public static final String md5(final String s) throws java.security.NoSuchAlgorithmException {
		final String MD5 = "MD5";
		// Create MD5 Hash
		java.security.MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
		// The string is encoded with the platform default charset, so the digest of non-ASCII text
		// depends on that charset.
		digest.update(s.getBytes());
		byte messageDigest[] = digest.digest();

		// Create Hex String
		StringBuilder hexString = new StringBuilder();
		for (byte aMessageDigest : messageDigest) {
			String h = Integer.toHexString(aMessageDigest & ~0);
			while (h.length() < 2)
				h = "0" + h;
			hexString.append(h);
		}
		return hexString.toString();
	}

	/**
	 * Returns the first index in [position, limit) that is not whitespace, or limit if there is
	 * none.
	 */
	public static int skipWhitespace(String string, int position, int limit) {
		for (int i = position; i < limit; i++) {
			switch (string.charAt(i)) {
			case '\t':
			case '\n':
			case '\f':
			case '\r':
			case ' ':
				continue;
			}
			return i;
		}
		return limit;
	}

	public static byte[] hexToBytes(String hexString) {
		// An odd-length string drops its final character. Non-hex text throws
		// NumberFormatException.
		byte[] bytes = new byte[hexString.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			String substr = hexString.substring(i * 2, i * 2 + 2);
			bytes[i] = Integer.valueOf(substr, 16).byteValue();
		}
		return bytes;
	}

}
