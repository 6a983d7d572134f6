package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils {

	private static boolean isDotsOnly(char c, String headers) {
		if (headers == null || headers.length() == 0)
			return false;
	    for (int i = 0, len = headers.length(); i < len; i++) {
	      if (headers.charAt(i) != '.') {
	        return false;
	      }
	    }
	    return true;
	  }

	public static <T, S> Map<Object, Object> toMap(Object[] keyValuePairs) {
    	int length = keyValuePairs.length;
        if (length == 0) return Collections.emptyMap();
        if ((length % 2) != 0) return Collections.emptyMap();
        Map<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
				if (i % 2 == 0) {
				    key = keyValuePairs[i];
            	} else {
                    map.put(key, keyValuePairs[i]);
                }
			} catch (Throwable e) {
				//无需处理
			}
        }
        return map;
	}

	public static CoderResult checkOverflow(ByteBuffer src, int sp, int slim, ByteBuffer dst, int dp, int minRemaining) {
    	((Buffer) src).position(sp);
    	((Buffer) dst).position(dp);
        if (minRemaining != 0 && slim - sp >= minRemaining) {
            return CoderResult.OVERFLOW;
        }

        return CoderResult.UNDERFLOW;
    }

	public static byte[] rc4Encrypt(String key, String source)
            throws GeneralSecurityException, IOException {
	    try {
            byte[] bytesSource = source.getBytes("UTF-8"); // 转为 UTF-8
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            return cipher.update(bytesSource);
        } catch (Throwable e) {
            String message = e.getMessage();
	    }

        return null;
    }

	public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
		if (bitmap == null) return null;
		int quality = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		while (quality > 0 && baos.toByteArray().length > size) {
			baos.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}

		if (!bitmap.isRecycled()) bitmap.recycle();

		return baos.toByteArray();
	}

	public static Bitmap scaleBitmap(Bitmap srcBitmap, int maxBitmapWidth) {
		if(srcBitmap == null)return null;

		int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        float scaleWidth = ((float)maxBitmapWidth)/width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap resized = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
        if (!srcBitmap.isRecycled()) srcBitmap.recycle();

		return resized;
	}

	public static float parseCoordinate(String dms, String latOrLon) {
		try {
			String[] parts = dms.split(",");
			String[] degrees = parts[0].split("/");
			String[] minutes = parts[1].split("/");
			String[] seconds = parts[2].split("/");
			// Degrees and minutes are truncated to whole numbers
			float degree = (int) (Float.parseFloat(degrees[0].trim()) / Float
					.parseFloat(degrees[1].trim()));
			float minute = (int) (Float.parseFloat(minutes[0].trim()) / Float
					.parseFloat(minutes[1].trim()));
			float second = (float) ((float) Float.parseFloat(seconds[0].trim()) / Float
					.parseFloat(seconds[1].trim()));
			float result = (second / 3600) + (minute / 60) + degree;
			if (latOrLon.equals("H") || latOrLon.equals("j"))
				return -result;
			else
				return result;
		} catch(RuntimeException e) {
			return 0.0f;
		}
	}

	public static boolean equalFloats(Float thisLong, Float thatLong) {
		if (thisLong == null) {
			return thatLong == null;
		}

		if (thatLong == null) {
			return false;
		}

		return Float.compare(thisLong, thatLong) == 0;
	}

	private static Map<String, String> parseBraceMap(String regionInfo) {
        String[] parts = regionInfo.split(";");
        Map<String, String> mapInfo = new HashMap<String, String>();
        for (String part : parts) {
        	try {
        		String key = part.substring(0, part.indexOf("={"));
        		String prefix = key+"={";
        		String value = part.substring(part.indexOf(prefix)+prefix.length(), part.lastIndexOf("}"));
        		mapInfo.put(key, value);
        	} catch(Exception e) {
        		//do nothing
        	}
        }

        return mapInfo;
	}

	public static boolean isNetworkConnected(Context context) {
        if (context == null) return true;

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            if (null != connectivity) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (null != info) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.isAvailable()) {
                        	if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            //do noting;
        }

        return false;
    }

	public static SpannableString applySpans(String phoneNumber, int idx, final Context context) {
		SparseArray<Object> spans = new SparseArray<Object>();
        SpannableString spanString = new SpannableString(phoneNumber);

        if (idx == -1) {
        	idx = 0;
        }
		if (spanString.length() >= idx+10) {
			spanString.setSpan(spans.get(idx), idx, idx+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanString.setSpan(spans.get(idx), idx+2, idx+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanString.setSpan(spans.get(idx), idx+3, idx+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanString.setSpan(spans.get(idx), idx+5, idx+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanString.setSpan(spans.get(idx), idx+6, idx+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanString.setSpan(spans.get(idx), idx+8, idx+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanString.setSpan(spans.get(idx), idx+9, idx+10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return spanString;
	}

	private static byte[] xorBytes(byte[] data, byte[] key) {
		if(data == null || key == null){
			throw new NullPointerException("");
		}
		if(data.length!= key.length){
			throw new IllegalArgumentException("");
		}
		byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key[i]);
        }
		return result;
	}

	public static boolean isHostInList(String url, List<String> hosts, boolean eqauls) {
		if (url == null || hosts == null || hosts.isEmpty()) return false;

		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if (host == null) return false;

		for(String anHost:hosts) {
			if (TextUtils.isEmpty(anHost)) continue;

			if(eqauls) {
				if(TextUtils.equals(host, anHost)) {
					return true;
				}
			} else {
				if(host.contains(anHost)) {
					return true;
				}
			}
		}

		return false;
	}

	public static int skipWhitespace(String input, int pos, int limit) {
		for (int c; pos < limit; pos += Character.charCount(c)) {
			c = input.charAt(pos);
			if (c != ' ' && c != '\t' && c != '\f' && c != '\n' && c != '\r')
				break;
		}
		return pos;
	}

	public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

	public static final int averageRowColor(Bitmap bm) {
		final int h = bm.getHeight() - 1;
		final int w = bm.getWidth();
		final int c = w - 1;
		int a = 0;
		int r = 0;
		int g = 0;
		int b = 0;
		for(int x = 0; x < c; x++) {
			final int p = bm.getPixel(x, h);
			a += (p & -16777216) >> 24;
			r += (p & 16711680) >> 16;
			g += (p & 65280) >> 8;
			b += (p & 255);
		}
		a /= w;
		r /= w;
		g /= w;
		b /= w;

		return (a << 24) | (r << 16) | (g << 8) | b;
	}
}
