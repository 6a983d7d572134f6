/*
 * Static helpers with no fields, so calls share no state and may come in any order. They cover
 * Base64 text encoding and decoding via java.util.Base64, MD5 hex digests, and matching a URL's
 * host against a list. They also cover bitmap scaling to cover a box or to a width, sampled file
 * decoding, fading a color toward black, null-aware Float and Double equality, rational coordinate
 * parsing, SQL placeholder lists, a charset buffer length check and a key/value map builder. Both
 * scaling methods recycle the bitmap passed in, so the source belongs to the method after the
 * call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GeneralUtils2 {
    /**
     * flag 1 encodes the input's bytes to Base64 text and flag 2 decodes Base64 text back to a
     * string; any other flag throws IllegalArgumentException before the input is examined. For
     * example, "hi" with flag 1 gives "aGk=", and "aGk=" with flag 2 gives "hi". Null or empty
     * input, a decode that yields no bytes, and any failure such as invalid Base64 all return "".
     * Both directions use the platform default charset.
     */
    public static String transcodeBase64(String input, String mode, int flag) {
        if (flag != 1 && flag != 2)
            throw new IllegalArgumentException("wrong mode.");

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        String result = "";
        if (input == null || input.length() == 0) {
            return result;
        }
        try {
            byte[] stage0;

            // source
            if (flag == 1) { // mode 1: encode to Base64
                stage0 = input.getBytes();
            } else if (flag == 2) { // mode 2: decode from Base64
                stage0 = decoder.decode(input.getBytes());
            } else {
                stage0 = null;
            }

            // empty
            if (stage0 == null || stage0.length == 0) {
                return result;
            }

            // result
            if (flag == 1) { // mode 1: encode to Base64
                result = encoder.encodeToString(stage0);
            } else if (flag == 2) { // mode 2: decode from Base64
                result = new String(stage0);
            }
        } catch (Throwable t) {
            result = "";
        }

        return result;
    }

    /**
     * Applies the larger of the width and height ratios to both axes, keeping aspect ratio so the
     * result covers the target box. For example, a 100x300 source with a 200x200 target gives
     * ratios 2.0 and 0.67, so 2.0 is used and the result is 200x600. The source is recycled
     * afterwards and must not be used again. A null source returns null.
     */
    public static Bitmap scaleBitmapToFit(Bitmap srcBitmap, float destWidth, float destHeight) {
        if (srcBitmap == null) {
            return null;
        }

        Bitmap destBitmap = null;
        float srcWidth = srcBitmap.getWidth();
        float srcHeight = srcBitmap.getHeight();
        float scaleWidth = 0f;
        float scaleHeight = 0f;

        Matrix matrix = new Matrix();
        scaleWidth = destWidth / srcWidth;
        scaleHeight = destHeight / srcHeight;

        scaleWidth = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        scaleHeight = scaleWidth;

        matrix.postScale(scaleWidth, scaleHeight);

        destBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return destBitmap;
	}

    /**
     * Parses this object's string form as a fraction such as 1/4.
     * @param defaultValue the default value to return if it is not a fraction
     * @return Gets the value Value at 1/4 it is 0.25
     */
    public double parseFraction(String value, double defaultValue) {
        String fractionPartsString = toString();
        if (null == fractionPartsString) {
            return defaultValue;
        }

        double rval = 0.0d;
        try {
            int index = fractionPartsString.indexOf("/");
            if (index == -1) {
                return defaultValue;
            } else {
                double den = Double.parseDouble(fractionPartsString.substring(index + 1));
                // A zero denominator returns the default before the numerator is parsed, so "5/0"
                // never yields infinity.
                if (den == 0) {
                    return defaultValue;
                }
                double num = Double.parseDouble(fractionPartsString.substring(0, index));
                rval = num / den;
            }
        } catch (NumberFormatException e) {
            rval = defaultValue;
        }
        return rval;
    }

    /**
     * Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart. Null is equal only
     * to null.
     */
    public static boolean floatObjectsEqual(Float lhs, Float rhs) {
        if (lhs == null) {
            return rhs == null;
        } else {
            return (rhs != null) && (Float.compare(lhs.floatValue(), rhs.floatValue()) == 0);
        }
    }

	/**
	 * Shifts bytes in place and returns the same array: left by -pos when pos is negative,
	 * otherwise right by pos. Right shifts copy the sign bit, so (byte)0x80 >> 1 gives 0xC0.
	 */
	private static byte[] shiftBytes(byte[] bytes, int pos) {
		for (int i = 0; i < bytes.length; i++) {
			if (pos < 0) {
				bytes[i] <<= -pos;
			} else {
				bytes[i] >>= pos;
			}
		}
		return bytes;
	}


    public static JSONObject mergeJsonObjects(JSONObject dest, JSONObject src) {
        JSONObject result = null;
        try {
            result = new JSONObject();

            for (JSONObject jo : new JSONObject[]{dest, src}) {
                if (jo != null) {
                    final Iterator<String> keys = jo.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    /**
     * Pairs alternating keys and values into a HashMap. An empty or odd-length array returns the
     * immutable empty map. A later duplicate key overwrites the earlier value, so {"k", 1, "k", 2}
     * gives k=2.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] params) {
        if (params.length == 0) {
            return Collections.emptyMap();
        } else if (params.length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            Map<Object, Object> paramsMap = new HashMap<>(params.length * 2 / 3 + 1);

            Object key = null;
            Object value;
            int count = params.length;
            for (int i = 0; i < count; i++) try {
                if (i % 2 == 0) {
                    key = params[i];
                } else {
                    value = params[i];
                    paramsMap.put(key, value);
                }
            } catch (Throwable t) {
            }

            return paramsMap;
        }
    }

    /**
     * In equality mode, returns true when the URL's host equals any non-empty entry; otherwise,
     * when the host contains an entry as a substring. Both comparisons are case-sensitive. For
     * example, host "img.example.org" matches the entry "example.org" only in substring mode. A
     * null URL, a null or empty list, or a URL with no host (such as a relative path) returns
     * false. Empty entries are skipped, since every host contains "".
     */
    public static boolean hostMatchesAny(String urlStr, List<String> hosts, boolean equalsCompare) {
        if (urlStr == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        final Uri uri = Uri.parse(urlStr);
        final String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String h : hosts) {
            if (!TextUtils.isEmpty(h)) {
                if (equalsCompare) {
                    if (TextUtils.equals(host, h)) {
                        return true;
                    }
                } else {
                    if (host.contains(h)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Sets both buffer positions, then compares the remaining input (inEnd - inStart) with
     * predictedOutputLen. At or above it gives OVERFLOW, below it gives UNDERFLOW, and a
     * prediction of 0 always gives UNDERFLOW. For example, inStart 0 and inEnd 8 with a prediction
     * of 8 give OVERFLOW.
     */
    public static CoderResult checkBufferOverflow(
            final ByteBuffer inputBuffer, int inStart, final int inEnd,
            final ByteBuffer outputBuffer, int outStart, final int predictedOutputLen) {
        ((Buffer) inputBuffer).position(inStart);
        ((Buffer) outputBuffer).position(outStart);
        // 预测长度为0时不检查溢出
        if (predictedOutputLen == 0) {
            return CoderResult.UNDERFLOW;
        }
        int restLen = inEnd - inStart;
        if (restLen >= predictedOutputLen) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

	/**
	 * Scales each RGB channel of c by 1 - a/255 with rounding, drops c's own alpha byte, and
	 * returns an opaque color darkened toward black. For example, a = 128 gives a factor of about
	 * 0.498, so a red channel of 200 becomes (int)(99.6 + 0.5) = 100. a = 0 leaves the channels
	 * unchanged, and a = 255 gives opaque black.
	 */
	private static int fadeColor(int c, int a) {
		float alpha = 1.0f - (a / 255.0f);

		int r = (c & 0x00FF0000) >> 16;
		int g = (c & 0x0000FF00) >> 8;
		int b = c & 0x000000FF;

		int res =	((int)(0.5 +alpha * r)) << 16
				| ((int)(0.5 +alpha * g)) << 8
				| (int)(0.5 +alpha * b)
				| 0xFF000000 ;

		return res;
	}

    /**
     * Hashes the message's bytes in the platform default charset with MD5 and returns 32 lowercase
     * hex characters. Each byte is masked with 0xFF so negative bytes map to 0-255, and
     * single-digit values get a leading zero, so byte 0x0A is written "0a". A null message throws
     * NullPointerException.
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(message.getBytes());

        byte[] digest = md.digest();
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            String s = Integer.toHexString(b & 0xFF);
            while (s.length() < 2) s = "0" + s;
            hex.append(s);
        }
        return hex.toString();
    }

	/**
	 * The first decodeFile only fills outWidth and outHeight; the last one decodes pixels using
	 * the chosen sample size. An image narrower than minWidth returns null. When the bounds cannot
	 * be read, BitmapFactory sets the sizes to -1, which is below any non-negative minWidth.
	 */
	public static Bitmap decodeScaledBitmap(String path, int minWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// options.inJustDecodeBounds表示decodeFile函数先不返回解码后的bitmap对象，而是将原图的宽和高存入options对象中，需要时再取。
		options.inJustDecodeBounds = true;
		// inSampleSize表示缩略图的大小为缩略图宽/高的1/inSampleSize
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		int ow = options.outWidth;
		int oh = options.outHeight;

		if (ow < minWidth) {
			Bitmap bmp = BitmapFactory.decodeFile(path);
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
			return null;
		}

		int sampleSize;
		// Landscape images wider than 720 sample by outWidth/720 and portrait images taller than
		// 1280 by outHeight/1280. For example, 1500x1000 gives 2 and 800x2600 gives 2, while
		// anything else, including square images, uses 1.
		if (ow > oh && ow > 720) {
			sampleSize = options.outWidth / 720;
		} else if (ow < oh && oh > 1280) {
			sampleSize = options.outHeight / 1280;
		} else {
			sampleSize = 1;
		}
		options.inSampleSize = (sampleSize > 0 ? sampleSize : 1);

		return BitmapFactory.decodeFile(path, options);
	}

    /**
     * Compares with ==, so NaN never equals NaN and 0.0 equals -0.0. floatObjectsEqual differs on
     * both points because it uses Float.compare.
     */
    public static boolean doubleObjectsEqual(Double lhs, Double rhs) {
        if (lhs == null) {
            return rhs == null;
        } else {
            return (rhs != null) && (lhs.doubleValue() == rhs.doubleValue());
        }
    }

    /**
     * count 2 appends "?,?"; a zero or negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }


    /**
     * Parses "deg/den,min/den,sec/den" into decimal degrees, truncating degrees and minutes after
     * dividing while seconds keep their fraction. For example, "12/1,45/1,18/1" gives 12 + 0.75 +
     * 0.005 = 12.755. Any missing part, missing slash or bad number returns 0.0f through the
     * caught RuntimeException.
     */
    public static float parseDmsCoordinate(String gpsDateString, String gpsRefString) {
        try {
            String[] gpsDmsArray = gpsDateString.split(",");
            int pos = 0;

            String num = gpsDmsArray[pos++];
            String[] str = num.split("/");
            int degrees = (int) (Float.parseFloat(str[0].trim()) / Float.parseFloat(str[1].trim()));

            num = gpsDmsArray[pos++];
            str = num.split("/");
            int minutes = (int) (Float.parseFloat(str[0].trim()) / Float.parseFloat(str[1].trim()));

            num = gpsDmsArray[pos++];
            str = num.split("/");
            float seconds = Float.parseFloat(str[0].trim()) / Float.parseFloat(str[1].trim());

            seconds /= 3600;
            float result = seconds + minutes / 60.0f + degrees;

            if (gpsRefString.equals('H') || gpsRefString.equals('j')) {
                result = -result;
            }

            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

	/**
	 * Scales both axes by destWidth/srcWidth so the aspect ratio is kept. For example, a 400x300
	 * source with destWidth 200 uses 0.5 and gives 200x150. The source is recycled afterwards. A
	 * null source returns null.
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int destWidth) {
		if (srcBitmap == null) {
			return null;
		}

		Bitmap destBitmap = null;
		final int srcWidth = srcBitmap.getWidth();
		final int srcHeight = srcBitmap.getHeight();
		final float scale = (float)destWidth / (float)srcWidth;

		final Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		destBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, true);

		if (srcBitmap != null && !srcBitmap.isRecycled()) {
			srcBitmap.recycle();
		}
		return destBitmap;
	}
}
