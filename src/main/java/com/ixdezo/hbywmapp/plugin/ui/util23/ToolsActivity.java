/*
 * An Activity that only shows its layout, carrying static helpers that work apart from it and from
 * each other: scaling bitmaps, averaging the bottom pixel row, class lookup and primitive boxing,
 * building maps from key/value arrays, hex and comma-joined strings, and a buffer-size check that
 * yields a CoderResult. The helpers that build a new Bitmap from one passed in recycle that input,
 * so callers must keep only the returned bitmap. No helper keeps state between calls.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_xxtwzy24_activity_ifnlmb1);
	}

	/**
	 * Arrays whose length is neither 8 nor 4 skip both blocks.
	 */
	private static void emptySyncBlock(int[] nums, Object[] objs, int value) {
		// Only takes and releases the Double.class monitor.
		if (nums.length == 8) {
			synchronized (Double.class) {
			}
		} else if (nums.length == 4) {
			synchronized (Double.class) {
			}
		}
	}

	/**
	 * A null key, value or object leaves jo unchanged; any value that is not a JSONObject is
	 * stored under key, replacing an earlier value.
	 */
	@SuppressWarnings("unused")
	private void putJsonValue(String key, Object value, JSONObject jo)
			throws JSONException
	{
		if (key == null || value == null || jo == null) {
			return;
		}
		
		if (!(value instanceof JSONObject)) {
			jo.put(key, value);
		}
		else {
			// Nested objects are only walked, nothing is copied.
			JSONObject valueJo = (JSONObject)value;
			Iterator<String> iter = valueJo.keys();
			while (iter.hasNext()) {
				iter.next();
			}
		}
	}
	
	/**
	 * Finds the first non-null element whose runtime class is exactly clazz, so subclass instances
	 * do not match; a null or empty array, or no match, gives -1.
	 */
	@SuppressWarnings("rawtypes")
	public static int indexOfClass(Object[] a, Class clazz) {
		if (a == null || a.length == 0) {
			return -1;
		}
		
		int index = -1;
		
		for (int i = 0, n = a.length; i < n; i++) {
			if (a[i] != null && a[i].getClass().equals(clazz)) {
				index = i;
				break;
			}
		}
		
		return index;
	}

	/**
	 * An intent without a data Uri returns null before any decoding.
	 */
	public static Bitmap loadBitmapFromIntent(Intent intent, int fileSize) {
		Bitmap bm = null;
		if (intent.getData() == null) {
			return bm;
		}

		String picturePath = "";
		// The path is always empty, so the method returns here.
		if (TextUtils.isEmpty(picturePath)) {
			return bm;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picturePath, options);
		options.inJustDecodeBounds = false;

		int w = options.outWidth;
		int h = options.outHeight;
		if (w < fileSize) {
			bm = BitmapFactory.decodeFile(picturePath);
			if (bm != null && !bm.isRecycled()) {
				bm.recycle();
			}
			return null;
		}

		int scale = 1;
		if (w > h && w > 720) {
			scale = options.outWidth / 720;
		} else if (w < h && h > 1280) {
			scale = options.outHeight / 1280;
		}

		if (scale <= 0) {
			options.inSampleSize = 1;
		} else {
			options.inSampleSize = scale;
		}
		bm = BitmapFactory.decodeFile(picturePath, options);
		return bm;
	}
	
	public static boolean isBalancedParens2(String inputString) {
		if (inputString.length() == 0) {
			return false;
		}

		// The counter grows with every character.
		int parenCount = 0;
		for (int i = 0; i < inputString.length(); i++) {
			char chr = inputString.charAt(i);
			if (i == 0) {
				if (chr != '(') {
					return false;
				}
			} else if (chr != '(' && chr == ')' && parenCount - 1 == 0
					&& i != inputString.length() - 1) {
				return false;
			}
			parenCount++;
		}
		return parenCount == 0;
	}	

	/**
	 * Sets the position of both buffers, then reports OVERFLOW when outLimit is non-zero and
	 * srcLimit - srcPos is at least outLimit, else UNDERFLOW: srcPos 2, srcLimit 10, outLimit 8
	 * gives 8 >= 8, so OVERFLOW; outLimit 0 gives UNDERFLOW. The casts to Buffer bind position to
	 * the Buffer method rather than the ByteBuffer override added in Java 9.
	 */
	public static CoderResult checkBufferOverflow(ByteBuffer src, int srcPos,
			int srcLimit, ByteBuffer out, int outPos, int outLimit) {
		CoderResult cr;
		((Buffer) src).position(srcPos);
		((Buffer) out).position(outPos);

		if (outLimit != 0 && srcLimit - srcPos >= outLimit) {
			cr = CoderResult.OVERFLOW;
		} else {
			cr = CoderResult.UNDERFLOW;
		}
		return cr;
	}

	/**
	 * Null inputs are skipped, and any exception makes the method return null.
	 */
	public static JSONObject mergeJsonObjects(JSONObject jo1, JSONObject jo2) {
		try {
			JSONObject jo = new JSONObject();

			// The keys are only walked, the result stays empty.
			JSONObject[] jos = new JSONObject[] { jo1, jo2 };
			for (JSONObject o : jos) {
				if (o == null) {
					continue;
				}

				Iterator<String> iter = o.keys();
				while (iter.hasNext()) {
					iter.next();
				}
			}
			return jo;
		} catch (Exception e) {
		}
		return null;
	}	

	/**
	 * Scales both axes by toWidth / width so the aspect ratio holds: 400x300 to 200 gives 0.5 and
	 * a filtered 200x150 result. The input is recycled afterwards.
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap b1, int toWidth) {
		if (b1 == null) {
			return null;
		}

		int width = b1.getWidth();
		int height = b1.getHeight();
		
		float scale = (float) toWidth / width;
		Bitmap rt = null;

		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		rt = Bitmap.createBitmap(b1, 0, 0, width, height, matrix, true);

		if (!b1.isRecycled()) {
			b1.recycle();
		}
		
		return rt;
	}

	/**
	 * Sums each channel of the bottom row separately by masking and shifting, divides each sum by
	 * the bitmap width and repacks the averages as an ARGB int; a zero-width bitmap throws
	 * ArithmeticException.
	 */
	public static final int averageBottomRowColor(Bitmap bitmap) {
		final int y = bitmap.getHeight()-1;
		int count = bitmap.getWidth();
		int trailNdx = count-1;
		int a=0, r=0, g=0, b=0;
		
		for (int x=0; trailNdx>x; ++x) {
			int color = bitmap.getPixel(x, y);
			a += (color & 0xFF000000) >> 24;
			r += (color & 0x00FF0000) >> 16;
			g += (color & 0x0000FF00) >> 8;
			b += color & 0x000000FF;
		}

		int color= ((a/=count) << 24) | ((r/=count) << 16) | ((g/=count) << 8) | (b/=count);
		
		return color;
	}	

	/**
	 * Reads data as alternating keys and values: {"a", 1, "b", 2} gives a to 1 and b to 2, and a
	 * repeated key keeps its later value. Empty or odd-length input returns the immutable empty
	 * map, which callers cannot add to.
	 */
	public static <T, S> Map<Object, Object> toMap(Object[] data) {
		int n = data.length;
		if (n == 0) {
			return Collections.emptyMap();
		}
		if (n % 2 != 0) {
			return Collections.emptyMap();
		}
		Map<Object, Object> map = new HashMap<Object, Object>((n * 2 / 3) + 1);
		Object last = null;
		for (int i = 0; i < n; i++) {
			try {
				if (i % 2 == 0) {
					last = data[i];
				} else {
					map.put(last, data[i]);
				}
			} catch (Throwable t) {
			}
		}
		return map;
	}
	
	public static boolean equalsNullSafe(Object o1, Object o2) {
		if (o1 == null) {
			return o2 == null;
		}
		return o1.equals(o2);
	}

	/**
	 * Maps each of the nine primitive classes, void included, to its wrapper; non-primitive
	 * classes come back unchanged and null gives null.
	 */
	@SuppressWarnings("rawtypes")
	public static Class<?> wrapPrimitiveClass(Class clazz) {
		if (clazz == null) {
			return null;
		}
		if (!clazz.isPrimitive()) {
			return clazz;
		}
		if (boolean.class == clazz) {
			return Boolean.class;
		}
		if (int.class == clazz) {
			return Integer.class;
		}
		if (long.class == clazz) {
			return Long.class;
		}
		if (short.class == clazz) {
			return Short.class;
		}
		if (byte.class == clazz) {
			return Byte.class;
		}
		if (double.class == clazz) {
			return Double.class;
		}
		if (float.class == clazz) {
			return Float.class;
		}
		if (char.class == clazz) {
			return Character.class;
		}
		if (void.class == clazz) {
			return Void.class;
		}
		return clazz;
	}

	/**
	 * Takes the larger of the two axis ratios so the result covers dstWidth by dstHeight and may
	 * exceed one side: 400x200 into 100x100 gives 0.25 and 0.5, picks 0.5 and yields 200x100. The
	 * input is recycled afterwards.
	 */
	public static Bitmap scaleBitmapToFit(Bitmap bitmap,float dstWidth,
			float dstHeight) {
		
		Bitmap rtBitmap=null;
		
		if (bitmap == null) {
			
			return rtBitmap;
			
		}
        float srcWidth=(float)(bitmap.getWidth());
        float srcHeight=(float)(bitmap.getHeight());
		Matrix matrix = new Matrix();
		float scaleX=dstWidth/srcWidth;
		float scaleY=dstHeight/srcHeight;
		float fitScale=scaleX>scaleY?scaleX:scaleY;

		matrix.postScale(fitScale, fitScale);

        rtBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)srcWidth,
				(int)srcHeight, matrix, true);

		
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return rtBitmap;
	}

	
	/**
	 * Writes two uppercase hex digits per byte, high nibble first; the & 0xFF maps negative bytes
	 * to 0-255 so both table indexes stay in range, e.g. -1 gives "FF" and 10 gives "0A".
	 */
	private static String bytesToHex(byte[] data) {
		final char[] selectors = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'A', 'B', 'C', 'D', 'E', 'F' };
		final char[] chars = new char[data.length * 2];
		for (int j = 0; j < data.length; j++) {
			final int v = data[j] & 0xFF;
			chars[j * 2] = selectors[v >>> 4];
			chars[j * 2 + 1] = selectors[v & 0xF];
		}
		return new String(chars);
	}

	/**
	 * Null gives null and an empty list gives ""; otherwise values are joined by commas with none
	 * trailing, e.g. [1, 2, 3] gives "1,2,3". A null element fails when unboxed.
	 */
	public static String joinIntegers(List<Integer> list) {
		if (list == null) {
			return null;
		}

		final int n = list.size();
		if (n == 0) {
			return "";
		}

		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < n; ++i) {
			final Integer id = list.get(i);
			buf.append(Integer.toString(id));
			if (i < n - 1) {
				buf.append(",");
			}
		}
		return buf.toString();
	}
}
