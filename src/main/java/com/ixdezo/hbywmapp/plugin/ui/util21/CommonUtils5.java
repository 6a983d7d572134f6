/*
 * Static helpers for bitmaps, JSON, reflection, byte arrays and files, kept in a class with no
 * fields, so no call depends on an earlier one. Bitmap helpers scale, subsample or average pixels,
 * and JSON helpers store a value or rebuild an array from a Parcel string. The reflection helpers
 * call or look up methods, the byte helpers XOR, hex-encode or Base64-decode, and moveFile copies
 * a file through channels before deleting the source.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils5 {

	/**
	 * Returns without writing if any argument is null; a plain value replaces whatever the object
	 * already holds under the key.
	 */
	private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
		if (key == null || value == null || jsonObject == null) {
			return;
		}
		if (!(value instanceof JSONObject)) {
			jsonObject.put(key, value);
		} else {
			JSONObject valueJson = (JSONObject) value;
			Iterator<String> iterator = valueJson.keys();
			// nested objects are only walked, nothing is copied
			while (iterator.hasNext()) {
				iterator.next();
			}
		}
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth) {
		if (bitmap == null) {
			return null;
		}
		// 原图的宽度。
		int originWidth = bitmap.getWidth();
		// 原图的高度。
		int originHeight = bitmap.getHeight();

		// The width ratio is used for both axes so the aspect ratio is kept, e.g. 800x600 with
		// targetWidth 400 gives 0.5 and a 400x300 result.
		float scaleWidth = ((float) targetWidth) / originWidth;
		float scaleHeight = scaleWidth;
		// 缩放的比例。
		Matrix matrix = new Matrix();
		// 缩放matrix。
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片。
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);

		// The input bitmap is recycled here, so callers must use only the returned bitmap
		// afterwards.
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}

		return newBitmap;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
		Object result = null;
		if (target == null) {
			return result;
		}
		// Parameter types are the runtime classes of the arguments, so lookup matches only a
		// method declared with exactly those classes; a null argument throws NullPointerException
		// here.
		final int length = args.length;
		Class[] paramsClass = new Class[length];
		for (int i = 0; i < length; i++) {
			paramsClass[i] = args[i].getClass();
		}

		try {
			// getDeclaredMethod searches only the target's own class, not its superclasses, and a
			// missing method propagates as NoSuchMethodException.
			Method method = target.getClass().getDeclaredMethod(methodName, paramsClass);
			if (method != null) {
				method.setAccessible(true);
				result = method.invoke(target, args);
			}
		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {
			// An exception thrown inside the invoked method is rethrown unchecked, while an access
			// failure leaves the result null.
			throw new RuntimeException(e.getTargetException());
		}

		return result;
	}

	public static JSONArray readJsonArray(Parcel in) {
		// Reads exactly one string from the parcel, so it must be called at the same position
		// where the writer stored the array; empty or malformed text yields null.
		String jsonArrayStr = in.readString();
		if (TextUtils.isEmpty(jsonArrayStr)) {
			return null;
		}
		try {
			return new JSONArray(jsonArrayStr);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 将自定义的string转换成map.
	 *
	 * @param string
	 *            以分号分隔的字符串，每一项形如：key={value}，无法解析的项被跳过
	 * @return 转换后的map
	 */
	private static Map<String, String> parseBlockMap(String string) {
		String[] datas = string.split(";");
		Map<String, String> map = new HashMap<String, String>();
		for (String kv : datas) {
			try {
				// For "a={1};b={2}" the item "a={1}" gives key "a" (text before "={") and value
				// "1" (up to the last "}"); an item without "={" throws and is skipped, and a
				// repeated key keeps its last value.
				String dataKey = kv.substring(0, kv.indexOf("={"));
				String dataValue = kv.substring(kv.indexOf(dataKey + "={") + (dataKey + "={").length(), kv.lastIndexOf("}"));

				map.put(dataKey, dataValue);
			} catch (Exception e) {

			}
		}
		return map;
	}

	/**
	 * Decodes a BASE64 encoded string and returns the resulting byte array.
	 * <p>
	 * 解码BASE64编码字符串并返回生成的字节数组。
	 * </p>
	 *
	 * @param base64
	 *            the BASE64 encoded string.
	 * @return the decoded bytes
	 * @throws NullPointerException
	 *             if the string to decode is null.
	 *             <p>
	 *             如果解码字符串为空，则抛出 NullPointerException。
	 *             </p>
	 */
	public static byte[] decodeBase64(String base64) {
		int[] decodeMap = new int[0];
		int length = base64.length();
		if (length == 0) {
			return new byte[0];
		}
		// skip illegal chars at both ends
		int end = length - 1;
		int start = 0;
		while (start < end && (decodeMap[base64.charAt(start) & 0xff]) < 0)
			start++;
		while (end > 0 && (decodeMap[base64.charAt(end) & 0xff]) < 0)
			end--;

		// count the trailing pad chars
		int plen;
		// One or two trailing '=' pad characters reduce the decoded length by that many bytes.
		if (base64.charAt(end) == '=') {
			plen = base64.charAt(end - 1) == '=' ? 2 : 1;
		} else {
			plen = 0;
		}
		int count = end - start + 1;
		int skip = 0;
		// The size of a BASE64 block is 76
		if (length > 76)
			skip = (base64.charAt(76) == '\r' ? count / 78 : 0) << 1;
		// Every four characters carry three bytes, e.g. "TWFu" gives 4*6/8 = 3 bytes and "TQ=="
		// gives 3 - 2 = 1.
		int last = ((count - skip) * 6 >> 3) - plen;
		byte result1[] = new byte[last];
		// Bytes up to the largest multiple of three are filled four characters at a time; the
		// remaining one or two come from the tail loop below.
		int len3 = last / 3 * 3;
		int c = 0;
		int d = 0;
		int i = 0;
		int j = 0;
		// take handling of 3 byte blocks out of while loop
		while (i < len3) {
			start++;
			int second = start + 1;
			int third = second + 1;
			int fourth = third + 1;
			c = (decodeMap[base64.charAt(fourth)] << 18) | (decodeMap[base64.charAt(start)] << 12) | (decodeMap[base64.charAt(second)] << 6)
					| (decodeMap[base64.charAt(third)]);
			result1[i++] = (byte) (c >> 16);
			result1[i++] = (byte) (c >> 8);
			result1[i++] = (byte) c;
			// check if we've read 19 groups of 4
			if (skip > 0 && ++j == 19) {
				fourth += 2;
				j = 0;
			}
			start = fourth;
		}
		// handle the remaining chars
		if (i < last) {
			for (int j1 = 0; start <= end - plen; start++, j1++)
				d |= decodeMap[base64.charAt(start)] << 18 - j1 * 6;
			for (j = 16; i < last; j -= 8) {
				result1[i++] = (byte) (d >> j);
			}
		}
		return result1;
	}

	public static boolean doubleEquals(Double d1, Double d2) {
		boolean result = false;
		if (d1 == null) {
			// Null equals only null; the primitive comparison makes NaN unequal to itself and 0.0
			// equal to -0.0.
			return d2 == null;
		} else if (d2 == null) {
			return false;
		}
		result = (d1.doubleValue() == d2.doubleValue());
		return result;
	}

	private static String bytesToHex(byte[] src) {
		char[] res = new char[src.length * 2];
		char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		for (int i = 0, j = 0; i < src.length; i++) {
			// Masking with 0xFF turns a negative byte into 0..255, so -1 becomes "FF" and 0x1F
			// becomes "1F", upper-case and two characters per byte.
			int v = src[i] & 0xFF;
			res[j++] = hexDigits[v >>> 4];
			res[j++] = hexDigits[v & 0x0F];
		}

		return new String(res);
	}

	public static boolean floatEquals(Float f1, Float f2) {
		boolean result = false;
		if (f1 == null) {
			return f2 == null;
		} else if (f2 == null) {
			return false;
		}
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the
		// primitive test in doubleEquals.
		result = (Float.compare(f1.floatValue(), f2.floatValue()) == 0);
		return result;
	}

	public static Bitmap decodeScaledBitmap(Intent data, int maxPixel) {
		if (data.getData() == null) {
			return null;
		}

		String photoPath = "";
		if (TextUtils.isEmpty(photoPath)) {
			return null;
		}

		final int maxWidth = 720;
		final int maxHeight = 1280;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(photoPath, options);
		options.inJustDecodeBounds = false;
		int w = options.outWidth;
		int h = options.outHeight;
		if (w < maxPixel) {
			Bitmap srcBitmap = BitmapFactory.decodeFile(photoPath);
			if (srcBitmap != null && !srcBitmap.isRecycled()) {
				srcBitmap.recycle();
			}
			return null;
		}
		int inSampleSize = 1;
		// The longer side is compared with its limit, e.g. 2000x1000 gives 2000/720 = 2 and
		// decodes at half size; square images take neither branch and keep a sample size of 1.
		if (w > h && w > maxWidth) {
			inSampleSize = options.outWidth / maxWidth;
		} else if (w < h && h > maxHeight) {
			inSampleSize = options.outHeight / maxHeight;
		}
		// Integer division never yields zero here, but the floor keeps the decoder from receiving
		// a value below 1.
		if (inSampleSize <= 0) {
			inSampleSize = 1;
		}
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(photoPath, options);
	}

	private static byte[] xorBytes(byte[] arr1, byte[] arr2) {
		if ((arr1 == null) || (arr2 == null)) {
			throw new NullPointerException("");
		}

		// Both arrays must have the same length, as each output byte is the XOR of the bytes at
		// the same index.
		if (arr1.length != arr2.length) {
			throw new IllegalArgumentException("");
		}

		byte[] result = new byte[arr1.length];

		for (int i = 0; i < arr1.length; i++) {
			result[i] = (byte) (arr1[i] ^ arr2[i]);
		}
		return result;
	}

	private static int blendWithAlpha(int aRgbColor, int alpha) {
		float a = alpha / 255.0f;
		// Each channel is scaled by 1 - alpha/255 and rounded with +0.5, and the result is fully
		// opaque, e.g. red 255 with alpha 128 gives 127.
		double r = (((aRgbColor >> 16) & 0xff) * (1 - a));
		double g = (((aRgbColor >> 8) & 0xff) * (1 - a));
		double b = ((aRgbColor & 0xff) * (1 - a));

		return (0xff000000) | (((int) (r + 0.5)) << 16) | (((int) (g + 0.5)) << 8) | ((int) (b + 0.5));
	}

	public static final int averageBottomRowColor(Bitmap aBitmap) {
		int totalAlpha = 0;
		int totalRed = 0;
		int totalGreen = 0;
		int totalBlue = 0;

		// Only the bottom row is sampled; channel sums are divided by the width with integer
		// truncation and packed back as ARGB.
		int bottomRow = aBitmap.getHeight() - 1;
		int width = aBitmap.getWidth();

		for (int w = 0; w < width - 1; w++) {
			int colorRgb = aBitmap.getPixel(w, bottomRow);
			totalAlpha += (colorRgb & 0xFF000000) >> 24;
			totalRed += (colorRgb & 0x00FF0000) >> 16;
			totalGreen += (colorRgb & 0x0000FF00) >> 8;
			totalBlue += (colorRgb & 0x000000FF);
		}

		int red = totalRed / width;
		int green = totalGreen / width;
		int blue = totalBlue / width;
		int alpha = totalAlpha / width;

		int averageColor = (alpha << 24) | (red << 16) | (green << 8) | blue;

		return averageColor;
	}

	/**
	 * 在 System 类中查找某个方法。
	 *
	 * @param methodName
	 *            方法名。
	 * @param paramsTypes
	 *            方法参数类型。
	 * @return 如果查找到方法，则返回；否则，抛出 NoSuchMethodException.
	 */
	private Method findMethod(String methodName, Class[] paramsTypes) throws NoSuchMethodException {
		Method result = null;
		Class now = System.class;

		if (System.class != null) {
			try {
				// Public methods, including inherited ones, are tried first; otherwise a declared
				// method of System is searched, and a null result ends in NoSuchMethodException.
				result = System.class.getMethod(methodName, paramsTypes);
			} catch (NoSuchMethodException notFound) {
				while (now != null) {
					try {
						result = now.getDeclaredMethod(methodName, paramsTypes);
						break;
					} catch (NoSuchMethodException e) {
						now = now.getSuperclass();
						if (now == null) {
							throw new NoSuchMethodException();
						}
						throw new NoSuchMethodException();
					}
				}
			} finally {
				if (result == null) {
					throw new NoSuchMethodException();
				}
			}
		}

		return result;
	}

	/**
	 * 将文件file移动到目录toFile里面。
	 * 
	 * @param file
	 *            原始文件。
	 * @param toFile
	 *            目标目录。
	 * @throws IOException
	 */
	public static void moveFile(final File file, final File toFile) throws IOException {
		// The file keeps its name inside the target directory.
		File newFile = new File(toFile, file.getName());
		FileChannel outputChannel = null;
		FileChannel inputChannel = null;
		try {
			outputChannel = new FileOutputStream(newFile).getChannel();
		} catch (Throwable t) {
		}
		try {
			inputChannel = new FileInputStream(file).getChannel();
			// The whole source is copied in one transfer, and the source is deleted only after
			// transferTo returns; a failure in this block is caught and only leads to the channels
			// being closed.
			inputChannel.transferTo(0, inputChannel.size(), outputChannel);
			inputChannel.close();
			file.delete();
			inputChannel.close();
			if (outputChannel != null) {
				outputChannel.close();
			}
		} catch (Throwable t) {
			if (inputChannel != null) {
				inputChannel.close();
			}
			if (outputChannel != null) {
				outputChannel.close();
			}
		}
	}
}
