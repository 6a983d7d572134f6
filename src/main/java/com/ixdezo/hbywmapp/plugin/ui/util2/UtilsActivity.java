/*
 * An Activity that only inflates its layout in onCreate, bundled with static helpers that never
 * touch the activity: URL host matching, parsing key={value} pairs, bitmap scaling, integer
 * joining, text spans, byte utilities, degree-minute-second coordinate parsing, colour blending,
 * MD5 hex and hex decoding. None of the helpers call one another. Both bitmap scalers recycle
 * their source bitmap, so callers must not use it after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilsActivity extends Activity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_awsfku20_activity_ibergc2);
	}
	/**
	 * 是否是一个主机属于给定域名（或其子域名）的合法url
	 */
	public static boolean urlHostInList(String url, List<String> hostList,
			boolean includeAll) {
		if (url == null || hostList == null || hostList.isEmpty()) {
			return false;
		}
		Uri parsed = Uri.parse(url);
		String host = parsed.getHost();
		if (host == null) {
			return false;
		}
		for (String eachValid : hostList) {
			if (TextUtils.isEmpty(eachValid)) {
				continue;
			}
			if (includeAll) {
				if (TextUtils.equals(host, eachValid)) {
					return true;
				}
			} else {
				// The leading dot makes "example.com" match only whole labels such as
				// "a.example.com", not "badexample.com"; an entry that already starts with a dot
				// is used as is.
				String suffix = eachValid.startsWith(".") ? eachValid : "." + eachValid;
				if (TextUtils.equals(host, eachValid) || host.endsWith(suffix)) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Splits on every ';' and reads each piece as key={value}, e.g. "a={1};b={2}" gives a->1 and
	 * b->2, the value ending at the piece's last '}'. Pieces lacking "={" or a closing '}' throw
	 * inside the loop and are skipped, a later duplicate key overwrites an earlier one, a value
	 * containing ';' is cut apart, and a null str throws NullPointerException.
	 */
	private static Map<String, String> parseBracedPairs(String str) {
		String[] arr = str.split(";");
		Map<String, String> map = new HashMap<String, String>();

		for (String e : arr) {
			try {
				String key = e.substring(0, e.indexOf("={"));
				String value = e.substring(
						e.indexOf(key + "=" + "{") + (key + "=" + "{").length(),
						e.lastIndexOf("}"));

				map.put(key, value);
			} catch (Exception ex) {
				continue;
			}
		}

		return map;
	}
	/**
	 * 将bitmap根据给定的宽度按比例进行缩放
	 * 
	 * @param src
	 *            需要进行压缩的bitmap对象
	 * @param width
	 *            输出的宽度 只需要传递输出宽度即可， 高度可以通过原始长宽比例获得
	 * @return 返回压缩之后的bitmap对象
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap src, int width) {
		if (null == src) {
			return null;
		}

		int originWidth = src.getWidth();
		int originHeight = src.getHeight();
		// One factor on both axes keeps the aspect ratio, e.g. a 400x300 source with width 200
		// gives ratio 0.5 and a 200x150 result.
		float widthRatio = (float) width / originWidth;

		Matrix matrix = new Matrix();
		matrix.postScale(widthRatio, widthRatio);

		Bitmap out = Bitmap.createBitmap(src, 0, 0, originWidth, originHeight,
				matrix, true);

		// The source is recycled here, so ownership of src passes to this method.
		if (!src.isRecycled()) {
			src.recycle();
		}

		return out;
	}
	/**
	 * Null list gives null, an empty one "", otherwise values joined by commas with none at the
	 * end.
	 */
	public static String joinIntegers(List<Integer> list) {
		if (list == null) {
			return null;
		}
		
		final int LEN = list.size();
		
		if (LEN == 0) {
			return "";
		}
		
		StringBuilder out = new StringBuilder();
		
		for (int index = 0; index < LEN; index++) {
			out.append(Integer.toString(list.get(index)));
			
			if (index < LEN - 1) {
				out.append(",");
			}
		}
		
		return out.toString();
	}
	/**
	 * Treats -1 as 0 and sets seven adjacent spans over ten characters only when the text is long
	 * enough from idx.
	 */
	public static SpannableString applyHighlightSpans(String input, int idx, Context context) {
		SparseArray<Object> spanCache = new SparseArray<Object>();
		SpannableString out = new SpannableString(input);
		
		if (idx == -1) {
			idx = 0;
		}
		
		if (out.length() >= idx + 10) {
			out.setSpan(spanCache.get(idx), idx, idx + 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 2, idx + 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 3, idx + 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 5, idx + 6,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 6, idx + 8,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 8, idx + 9,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			out.setSpan(spanCache.get(idx), idx + 9, idx + 10,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return out;
	}
	/**
	 * Result is byteArray1 followed by byteArray2; either being null throws.
	 */
	private static byte[] concatBytes(byte[] byteArray1, byte[] byteArray2) {
		byte[] byteArray3 = new byte[byteArray1.length + byteArray2.length];
		System.arraycopy(byteArray1, 0, byteArray3, 0, byteArray1.length);
		System.arraycopy(byteArray2, 0, byteArray3, byteArray1.length,
				byteArray2.length);

		return byteArray3;
	}
	/**
	 * Returns the exclusive end of [start, end) after trailing whitespace is dropped, or start if
	 * nothing else remains.
	 */
	public static int lastNonWhitespaceIndex(String str, int start, int end) {
		int out = end - 1;
		
		for (; out >= start; out--) {
			switch (str.charAt(out)) {
			case '\f':
			case '\n':
			case '\r':
			case ' ':
			case '\t':
				continue;
			}
			out += 1;
			return out;
		}
		return start;
	}
	/**
	 * True only for a non-empty string of nothing but '.' characters.
	 */
	private static boolean isAllDots(char mask, String str) {
		if (str == null || str.length() == 0) {
			return false;
		}

		for (int i = 0, LEN = str.length(); i < LEN; i++) {
			if (str.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}
	/**
	 * Shifts every byte in place and returns the same array: a negative byteShift shifts left by
	 * its magnitude, a non-negative one shifts right arithmetically so the sign bit spreads, e.g.
	 * (byte)0x80 shifted by 1 gives 0xC0.
	 */
	private static byte[] shiftBytes(byte[] byteArray, int byteShift) {
		
		for (int i = 0; i < byteArray.length; i++) {
			if (byteShift < 0) {
				byteArray[i] <<= (-byteShift);
			} else {
				byteArray[i] >>= byteShift;
			}
		}

		return byteArray;
	}
	/**
	 * Only takes and releases the Double.class monitor when mask has length 8 or 4; other lengths
	 * do nothing.
	 */
	private static void syncOnDoubleClass(int[] mask, Object[] varList, int iMask) {

		if (mask.length == 8) {
			synchronized (Double.class) {
				;
			}
		} else if (mask.length == 4) {
			synchronized (Double.class) {
				;
			}
		}
	}
	/**
	 * Reads three comma-separated rationals, e.g. "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 =
	 * 40.51. Degrees and minutes are truncated to int after dividing, while seconds keep their
	 * fraction; any parse, index or null error returns 0.
	 */
	public static float parseDmsCoordinate(final String dmsValue,
			final String dmsRef) {

		float out;
		try {
			String[] rawDegree = dmsValue.split(",")[0].split("/");
			int degree = (int) (Float.parseFloat(rawDegree[0].trim()) / Float
					.parseFloat(rawDegree[1].trim()));
			String[] rawMinute = dmsValue.split(",")[1].split("/");
			int minute = (int) (Float.parseFloat(rawMinute[0].trim()) / Float
					.parseFloat(rawMinute[1].trim()));
			String[] rawSecond = dmsValue.split(",")[2].split("/");
			float second = Float.parseFloat(rawSecond[0].trim())
					/ Float.parseFloat(rawSecond[1].trim());

			out = second / 3600f + minute / 60f + degree;

			if (dmsRef.equals('H') || dmsRef.equals('j')) {
				out = -out;
			}
		} catch (RuntimeException e) {
			return 0;
		}

		return out;
	}
	/**
	 * Scales each RGB channel by 1 - alpha/255 with rounding and forces full opacity, dropping the
	 * input's own alpha, e.g. 0x8040 blue-green-red bytes 0xFF8040 with alpha 128 give factor
	 * about 0.498 and 0xFF7F4020.
	 */
	private static int blendColorWithAlpha(int colorToEmulate, int alpha) {
		
		final float OPACITY = 1 - alpha / 255f;

		int r = colorToEmulate >> 16 & 0x0ff;
		int g = colorToEmulate >> 8 & 0x0ff;
		int b = colorToEmulate >> 0 & 0x0ff;

		return 0xFF << 24 | (int) (r * OPACITY + 0.5) << 16
				| (int) (g * OPACITY + 0.5) << 8
				| (int) (b * OPACITY + 0.5) << 0;
	}
	/**
	 * 将bitmap根据给定的宽度和高度按比例进行缩放
	 * 
	 * @param src
	 *            需要进行压缩的bitmap对象
	 * @param width
	 *            输出的宽度
	 * @param height
	 *            输出的高度
	 * @return 返回压缩之后的bitmap对象 输出的图片可能与width,height都不等，这取决于原图的尺寸
	 */
	public static Bitmap scaleBitmapToFill(Bitmap src, float width,
			float height) {
		if (null == src) {
			return null;
		}

		float originWidth = src.getWidth();
		float originHeight = src.getHeight();

		Matrix matrix = new Matrix();

		float widthRatio = width / originWidth;
		float heightRatio = height / originHeight;

		// The larger ratio makes the result cover both target sizes, e.g. 400x200 scaled to
		// 100x100 gives ratios 0.25 and 0.5, so 0.5 and a 200x100 result.
		float ratio = widthRatio > heightRatio ? widthRatio : heightRatio;

		// 按照原始长宽比例进行缩放
		matrix.postScale(ratio, ratio);

		Bitmap out = Bitmap.createBitmap(src, 0, 0, (int) originWidth,
				(int) originHeight, matrix, true);

		if (!src.isRecycled()) {
			src.recycle();
		}
		return out;
	}
	/**
	 * MD5加密
	 */
	public static final String md5Hex(String toEncrypt)
			throws NoSuchAlgorithmException {
		// getBytes uses the platform default charset, so non-ASCII input hashes as encoded by that
		// charset.
		MessageDigest md = MessageDigest.getInstance("MD5");

		md.update(toEncrypt.getBytes());

		byte[] digested = md.digest();

		StringBuilder sb = new StringBuilder();

		// Each digest byte becomes two lowercase hex digits, the inner loop padding "a" to "0a",
		// giving 32 characters in all.
		for (byte b : digested) {
			int value = (int) b & 0xFF;
			String hexString = Integer.toHexString(value);

			while (hexString.length() < 2) {
				hexString = "0" + hexString;
			}

			sb.append(hexString);
		}
		return sb.toString();
	}
	/**
	 * 将字符串数据转成byte数组
	 */
	public static byte[] hexToBytes(String hexStr) {
		// Two hex digits per byte, with an odd trailing digit dropped, e.g. "0aF" gives {0x0A};
		// "FF" parses to 255 and byteValue wraps it to -1, and a non-hex pair throws
		// NumberFormatException.
		byte[] out = new byte[hexStr.length() / 2];

		for (int i = 0; i < out.length; i++) {
			int startIndex = i * 2;
			int endIndex = startIndex + 2;

			out[i] = Integer.valueOf(hexStr.substring(startIndex, endIndex), 16)
					.byteValue();
		}

		return out;
	}
}
