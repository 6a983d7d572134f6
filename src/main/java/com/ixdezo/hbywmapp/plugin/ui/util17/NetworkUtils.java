/*
 * Static helpers with no shared state for connectivity checks, image decoding and scaling, and
 * parsing. The parsers cover UTF-8 byte runs, EXIF-style degree/minute/second strings,
 * "key={value}" lists and hex text. Parsing helpers mostly swallow failures and return defaults:
 * 0, false or an empty map. The bitmap scaling helper recycles the bitmap it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NetworkUtils {


	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			try {
				// Any exception from the connectivity service is caught and reported as not
				// connected.
				ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (connMgr != null) {
					NetworkInfo[] infos = connMgr.getAllNetworkInfo();//返回的是链接到本地手机中所有网络的一个集合

					if (infos != null) {
						for (NetworkInfo ni : infos) {
							// Returns true as soon as any network is both available and in the
							// CONNECTED state.
							if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
								return true;
							}
						}
					}
				}
			} catch (Exception e) {
			}
			return false;
		} else {
			// A null context is reported as connected instead of failing.
			return true;
		}
	}

	public static Bitmap decodeSampledBitmap(String filePath, int maxWidth) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels; the flag
		// is cleared so the final decode returns a bitmap.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);
		opts.inJustDecodeBounds = false;
		int width = opts.outWidth;
		int height = opts.outHeight;
		// Images narrower than maxWidth are decoded in full, recycled at once, and null is
		// returned.
		if (width < maxWidth) {
			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}

			return null;
		}

		int scale = 1;
		if (width > height && width > 720) {
			// Landscape images wider than 720 sample by width / 720 and portrait images taller
			// than 1280 by height / 1280, so 2000x1000 gives 2; square images keep 1, and
			// BitmapFactory rounds the sample size down to a power of two.
			scale = opts.outWidth / 720;

		} else if(width < height && height > 1280)  {
			scale = opts.outHeight / 1280;
		}
		if (scale <= 0) {
			scale = 1;
		}
		opts.inSampleSize = scale;
		return BitmapFactory.decodeFile(filePath, opts);
	}


	public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int invalidBytes) {
		for (int i = 1; i < invalidBytes; i++) {
			// Any byte not of the form 10xxxxxx before invalidBytes is reached shortens the
			// malformed length to i; each check consumes a byte from the buffer.
			if ((byteBuffer.get() & 0xc0) != 0x80) {
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(invalidBytes);
	}


	public static float parseDmsCoordinate(String dms, String latOrLonRef){
		float result;
		try {
			// Expects three "num/den" parts for degrees, minutes and seconds; "31/1,30/1,36/1"
			// gives 31 + 30/60 + 36/3600 = 31.51, and degrees and minutes are truncated to whole
			// numbers.
			String[] split = dms.split(",");
			String[] secnds = (split[0]).split("/");

			String[] secnds2 = (split[1]).split("/");
			String[] secnds3 = (split[2]).split("/");
			int degrees = (int) (Float.parseFloat(secnds[0].trim()) / Float.parseFloat(secnds[1].trim()));
			int minutes = (int) (Float.parseFloat(secnds2[0].trim()) / Float.parseFloat(secnds2[1].trim()));
			float seconds = (Float.parseFloat(secnds3[0].trim()) / Float.parseFloat(secnds3[1].trim()));
			result = ((seconds / 3600.0f) + (minutes / 60.0f) + degrees);
			if (latOrLonRef.equals('H') || latOrLonRef.equals('j')){
				return -result;
			}
			return result;

		} catch (RuntimeException e) {
			// A null input, missing parts or unparsable numbers all give 0.
			return 0;
		}
	}


	public static boolean hostMatches(String url, List<String> hosts, boolean MATCHES_EXACTLY) {
		if (url == null || hosts == null || hosts.isEmpty()) {
			return false;
		}

		Uri parsed = Uri.parse(url);
		String host = parsed.getHost();
		if (host == null) {
			return false;
		}
		// Null or empty patterns are skipped; otherwise the match is either exact or by substring,
		// depending on the flag.
		for (String hostPattern : hosts) {
			if (!TextUtils.isEmpty(hostPattern)) {
				if (MATCHES_EXACTLY) {
					//用于比较String对象的内容是否相等
					if (TextUtils.equals(host, hostPattern)) {
						//更严格的比较
						return true;
					}
				} else if (host.contains(hostPattern)) {
					return true;
				}
			}
		}

		return false;
	}


	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {    //等比例缩放到指定分辨率
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		//计算缩放比例。宽的缩放比例 = targetWidth / w
		float scaleWidth = (float) targetWidth / w;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleWidth);
		//构造缩放后的图片
		Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		// The source bitmap is recycled, so callers must use only the returned one.
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return b;
	}


	public static int lastNonWhitespace(String string, int start, int end) {
		// Scans backward and returns the index just past the last non-whitespace character; "ab  "
		// over 0..4 gives 2, and an all-whitespace range gives start.
		for (int i = end - 1; i >= start; i--) {
			char c = string.charAt(i);
			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				return (i + 1);
			}
		}

		return start;
	}

	public static JSONObject mergeJson(JSONObject origin, JSONObject newValue) {
		try {
			JSONObject result = new JSONObject();
			for (JSONObject jsonObject : new JSONObject[]{origin, newValue}) {
				if (jsonObject != null) {
					Iterator<String> nameItr = jsonObject.keys();
					while (nameItr.hasNext()) {
						String key = nameItr.next();
					}
				}
			}

			return result;
		} catch (Exception e) {
		}
		return null;
	}

	private static Map<String, String> parseExtras(String extras) {
		String[] strings = extras.split(";");
		Map<String, String> result = new HashMap<String, String>();
		for (String str : strings) {
			try {
				// Each ';'-separated entry must look like "key={value}"; the key ends at the first
				// "={" and the value at the last "}", so "a={1};b={x}" maps a to 1 and b to x,
				// entries lacking either marker are skipped, and a repeated key keeps its last
				// value.
				String key = str.substring(0, str.indexOf("={"));
				result.put(key, str.substring(str.indexOf(key + "={") + (key + "={").length(), str.lastIndexOf("}")));
			} catch (Exception e) {
			}
		}
		return result;
	}

	public static CoderResult transferBuffers(ByteBuffer byteBuffer, int position, int end, ByteBuffer byteBuffer2, int position2, int limit) {
		((Buffer) byteBuffer).position(position);
		((Buffer) byteBuffer2).position(position2);
		// Example: end 10, position 4 and limit 6 give OVERFLOW; a limit of 0 always gives
		// UNDERFLOW.
		return (limit != 0 && end - position >= limit)
				? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
	}

	public static boolean isWellFormedParens(String parens) {
		if (parens.length() == 0)
			return false;
		int count = 0;
		for (int i = 0; i < parens.length(); i++) {
			char c = parens.charAt(i);
			if (i == 0) {
				if (c != '(') {
					return false;
				}
			} else if (c != '(' && c == ')' && count - 1 == 0 && i != parens.length() - 1) {
				return false;
			}
			count++;
		}
		return count == 0;
	}


	public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
		Object result = null;
		if (obj == null) {
			return null;
		}
		Class<?>[] paramTypes = new Class[args.length];
		for (int i = 0; i < args.length; i++) {
			// Runtime classes decide the lookup, so null arguments throw and primitive or
			// supertype parameters do not match.
			paramTypes[i] = args[i].getClass();
		}
		try {
			Method declaredMethod = obj.getClass().getDeclaredMethod(methodName, paramTypes);
			if (declaredMethod != null) {
				declaredMethod.setAccessible(true);
				result = declaredMethod.invoke(obj, args);
			}
		} catch (IllegalAccessException ignored) {
		} catch (InvocationTargetException e) {
			// Exceptions from the invoked method come back unchecked, with the original as the
			// cause.
			throw new RuntimeException(e.getTargetException());
		}
		return result;
	}

	// 跳过空白字符，返回第一个非空白字符的位置
	public static int skipWhitespace(String string, int start, int end) {
		for (int i = start; i < end; i++) {
			char c = string.charAt(i);
			// Only tab, newline, form feed, carriage return and space count as whitespace; an
			// all-whitespace range returns end.
			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				return i;
			}
		}
		return end;
	}


	public static byte[] hexToBytes(String str) {
		// Two hex digits per byte, with an odd trailing character ignored; "0aFF" gives {0x0A,
		// -1}, and non-hex text throws NumberFormatException.
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).byteValue();
		}
		return bytes;
	}


	// 计算最后一行像素的平均颜色
	public static final int averageColor(Bitmap bm) {
		int aRed = 0;
		int aGreen = 0;
		int aBlue = 0;
		int aAlpha = 0;
		final int pixelCount = bm.getWidth();
		int h = bm.getHeight();
		int w = bm.getWidth();
		h--;
		// Only the bottom row (y = height - 1) is sampled; red, green and blue are averaged by
		// integer division, so reds of 10 and 21 average to 15.
		for (int x = 0; x < w; x++) {
			int color = bm.getPixel(x, h);
			aAlpha += (color & 0xFF000000) >> 24;
			aRed += (color & 0x00FF0000) >> 16;
			aGreen += (color & 0x0000FF00) >> 8;
			aBlue += color & 0x000000FF;
		}
		aAlpha /= pixelCount;
		aRed /= pixelCount;
		aGreen /= pixelCount;
		aBlue /= pixelCount;
		return
				(aAlpha << 24)
						| (aRed << 16)
						| (aGreen << 8)
						| aBlue;
	}
}
