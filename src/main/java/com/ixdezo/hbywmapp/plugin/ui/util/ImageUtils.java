package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;

public class ImageUtils {
	/**
	 * Each byte becomes two uppercase hex digits, high nibble first, so { 0x0F, (byte) 0xA0 }
	 * gives "0FA0".
	 */
	private static String toHexString(final byte[] buff) {
		final char[] hexChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'A', 'B', 'C', 'D', 'E', 'F' };
		final char[] buf = new char[buff.length * 2];
		for (int i = 0; i < buff.length; i++) {
			// Masking with 255 drops sign extension; without it a byte like 0xAB would be negative
			// and index outside hexChar.
			final long l = (buff[i] & 255);
			buf[i * 2] = hexChar[(int) (l >>> 4)];
			buf[i * 2 + 1] = hexChar[(int) (l & 15)];
		}
		return new String(buf);
	}

	private static void synchronizeByLength(final int[] dest,
			final Object[] src, final int n) {
		if (dest.length != 8) {
			if (dest.length == 4) {
				synchronized (Double.class) {
				}
			}
		} else {
			synchronized (Double.class) {
			}
		}
	}

	/**
	 * Both arrays must be non-null and the same length; the result is a new array and the inputs
	 * are left unchanged.
	 */
	private static byte[] xorBytes(final byte[] key, final byte[] data) {
		if (key == null || data == null) {
			throw new NullPointerException("");
		}
		if (key.length != data.length) {
			throw new IllegalArgumentException("");
		}
		final byte[] r = new byte[key.length];
		for (int i = 0; i < key.length; i++) {
			r[i] = (byte) (key[i] ^ data[i]);
		}
		return r;
	}

	/**
	 * A null context counts as connected, but any exception while querying the service counts as
	 * not connected.
	 */
	public static boolean isNetworkConnected(final Context context) {
		if (context == null) {
			return true;
		}
		try {
			final ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService("connectivity");
			final NetworkInfo[] infos = cm.getAllNetworkInfo();
			if (infos != null) {
				for (final NetworkInfo net : infos) {
					// A network must be both available and in the CONNECTED state; one match is
					// enough.
					if (net.isAvailable()
							&& net.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (final Exception ex) {
		}
		return false;
	}

	public static boolean checkParentheses(final String str) {
		if (str.length() == 0) {
			return false;
		}
		int cnt = 0;
		for (int i = 0; i < str.length(); i++) {
			final char ch = str.charAt(i);
			if (i == 0) {
				if (ch != '(') {
					return false;
				}
			} else if (ch != '(' && ch == ')' && cnt - 1 == 0
					&& i != str.length() - 1) {
				return false;
			}
			cnt++;
		}
		if (cnt != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Both buffers are rewound to the given positions before the result is chosen, whatever it is.
	 */
	public static CoderResult checkOverflow(final ByteBuffer in, int prevIn,
			final int limIn, final ByteBuffer out, int prevOut,
			final int avgBytesPerChar) {
		((Buffer) in).position(prevIn);
		((Buffer) out).position(prevOut);
		// OVERFLOW when at least avgBytesPerChar input bytes remain, e.g. prevIn 10, limIn 14, avg
		// 4 gives OVERFLOW; avg 0 always gives UNDERFLOW.
		if (avgBytesPerChar != 0 && limIn - prevIn >= avgBytesPerChar) {
			return CoderResult.OVERFLOW;
		}
		return CoderResult.UNDERFLOW;
	}

	public double parseFraction(final String textString, final double defValue) {
		final String str = this.toString();
		if (str == null) {
			return defValue;
		}
		final int pos = str.indexOf("/");
		if (pos == -1) {
			return defValue;
		}
		double denom;
		double enume;
		try {
			// The denominator is parsed and checked first, so a zero denominator returns defValue
			// before the numerator is read; "3/4" gives 0.75.
			denom = Double.parseDouble(str.substring(pos + 1));
			if (denom == 0.0) {
				return defValue;
			}
			enume = Double.parseDouble(str.substring(0, pos));
		} catch (final NumberFormatException e) {
			return defValue;
		}
		return enume / denom;
	}

	public static Bitmap scaleBitmap(final Bitmap src, final float screenWidth,
			final float screenHeight) {
		if (src == null) {
			return null;
		}
		final float bitmapWidth = src.getWidth();
		final float bitmapHeight = src.getHeight();
		final Matrix matrix = new Matrix();
		final float scaleWidth = screenWidth / bitmapWidth;
		final float scaleHeight = screenHeight / bitmapHeight;
		float scale = scaleWidth;
		// use the larger factor so the result covers both target dimensions
		if (scaleHeight > scaleWidth) {
			scale = scaleHeight;
		}
		// Uniform scaling keeps the aspect ratio: 100x200 into 300x300 scales by 3 to 300x600.
		matrix.postScale(scale, scale);
		final Bitmap bitmap = Bitmap.createBitmap(src, 0, 0,
				(int) bitmapWidth, (int) bitmapHeight, matrix, true);
		// createBitmap may hand back the source itself; don't recycle the result
		if (bitmap != src && !src.isRecycled()) {
			// When a new bitmap is returned the source is recycled, so callers must not draw src
			// afterwards.
			src.recycle();
		}
		return bitmap;
	}

	public static float parseDmsCoordinate(final String coordinate,
			final String coordinateRef) {
		try {
			// Expects three "num/den" rationals for degrees, minutes and seconds; "40/1,30/1,36/1"
			// gives 40 + 30/60 + 36/3600 = 40.51.
			final String arr$[] = coordinate.split(",");
			int count = 0;
			final String[] degree = arr$[count++].split("/");
			// Degrees and minutes are truncated to whole numbers before they are combined; only
			// seconds keep their fraction.
			final int degrees = (int) (Float.parseFloat(degree[0].trim()) / Float
					.parseFloat(degree[1].trim()));
			final String[] minute = arr$[count++].split("/");
			final String[] second = arr$[count++].split("/");
			float loacetionDegree = Float.parseFloat(second[0].trim()) / Float
					.parseFloat(second[1].trim()) / 3600.0F
					+ (int) (Float.parseFloat(minute[0].trim()) / Float
							.parseFloat(minute[1].trim())) / 60.0F
					+ degrees;
			if (coordinateRef.equals('H') || coordinateRef.equals('j')) {
				loacetionDegree = -loacetionDegree;
			}
			return loacetionDegree;
		} catch (final RuntimeException e) {
			return 0;
		}
	}

	public static boolean floatObjectsEqual(final Float float1,
			final Float float2) {
		// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
		return float1 == null ? float2 == null : float2 != null
				&& Float.compare(float1, float2) == 0;
	}

	// decode photo file
	public static Bitmap decodeSampledBitmap(final Intent data, final int metaOpenFd) {
		if (data.getData() == null) {
			return null;
		}
		final String path = "";
		if (!TextUtils.isEmpty(path)) {
			Bitmap bitmap = null;
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the dimensions, so no pixel memory is allocated before the
			// size checks.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inJustDecodeBounds = false;
			final int w = options.outWidth;
			final int h = options.outHeight;
			if (w < metaOpenFd) {
				final Bitmap source = BitmapFactory.decodeFile(path);
				if (source != null && !source.isRecycled()) {
					source.recycle();
				}
				return null; // too small
			}
			int round = 1;
			// The sample size comes from the longer side, e.g. 3000x2000 gives 3000 / 720 = 4.
			if (w > h && w > 720) {
				round = options.outWidth / 720;
			} else if (w < h && h > 1280) {
				round = options.outHeight / 1280;
			}
			if (round <= 0) {
				round = 1;
			}
			options.inSampleSize = round;
			bitmap = BitmapFactory.decodeFile(path, options);
			return bitmap;
		}
		return null;
	}

    public static SpannableString applySpans(final String text, final int seed, final Context context) {
        int i;
        final SparseArray<TextAppearanceSpan> spans = new SparseArray<TextAppearanceSpan>();
        final SpannableString span = new SpannableString(text);

        if (seed == -1) {
            i = 0;
        } else {
            i = seed;
        }
        if (span.length() >= i + 10) {
            span.setSpan(spans.get(i), i, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(i), i + 2, i + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(i), i + 3, i + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(i), i + 5, i + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(i), i + 6, i + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(i), i + 8, i + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(i), i + 9, i + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;

    }

	public static int indexOfClass(final Object[] sequence, final Class target) {
		if (sequence != null && sequence.length != 0) {
			for (int i = 0, length = sequence.length; i < length; i++) {
				// Only an exact class match counts; subclasses of target are skipped, as are null
				// elements.
				if (sequence[i] != null && sequence[i].getClass().equals(target)) {
					return i;
				}
			}
		}
		// Null, empty or no match all give -1.
		return -1;
	}

	public static final int averageBottomRowColor(final Bitmap bitmap) {
		int alphaSum = 0;
		int redSum = 0;
		int greenSum = 0;
	    int blueSum = 0;
	    int Y = bitmap.getHeight() - 1;
	    int width = bitmap.getWidth();
	    int X = width - 1;
	    for (int x = 0; x < X; x++) {
	        final int pixel = bitmap.getPixel(x, Y);
	        alphaSum = alphaSum + ((pixel & 0xff000000) >> 24);
	        redSum = redSum + ((pixel & 0xff0000) >> 16);
	        greenSum = greenSum + ((pixel & 0xff00) >> 8);
	        blueSum = blueSum + (pixel & 0xff);
	    }

	    alphaSum = alphaSum / width;
	    redSum = redSum / width;
	    greenSum = greenSum / width;
	    blueSum = blueSum / width;

	    return (alphaSum << 24) |
	           (redSum << 16) |
	           (greenSum << 8) |
	           blueSum;
	}

	/**
	 * The array is shifted in place and also returned; a negative bits value shifts left instead
	 * of right.
	 */
	private static byte[] shiftBytes(final byte[] n, final int bits) {
		for (int i = 0; i < n.length; i++) {
			if (bits < 0) {
				n[i] <<= -bits;
			} else {
				n[i] >>= bits;
			}
		}
		return n;
	}

	/**
	 * Equality is delegated to o1.equals, so its contract decides asymmetric cases.
	 */
	public static boolean nullSafeEquals(final Object o1, final Object o2) {
		if (o1 == null) {
			return o2 == null;
		}
		return o1.equals(o2);
	}

	public static Class<?> toWrapperClass(final Class<?> primitive) {
		if (primitive == null) {
			return null;
		}
		if (primitive.isPrimitive()) {
			if (boolean.class == primitive) {
				return Boolean.class;
			}
			if (int.class == primitive) {
				return Integer.class;
			}
			if (long.class == primitive) {
				return Long.class;
			}
			if (short.class == primitive) {
				return Short.class;
			}
			if (byte.class == primitive) {
				return Byte.class;
			}
			if (double.class == primitive) {
				return Double.class;
			}
			if (float.class == primitive) {
				return Float.class;
			}
			if (char.class == primitive) {
				return Character.class;
			}
			if (void.class == primitive) {
				return Void.class;
			}
		}
		// Non-primitive classes come back unchanged, so wrapper types map to themselves.
		return primitive;
	}
}
