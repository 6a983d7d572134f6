package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类7
 */
public class CommonUtils7 {

	public static byte[] compressBitmap(Bitmap data, long maxSizeInBytes) {
		if (data != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int quality = 100;
			data.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			while (quality > 0 && baos.toByteArray().length > maxSizeInBytes) {
				baos.reset();
				quality -= 10;
				data.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			}
			if (!data.isRecycled()) {
				data.recycle();
			}
			return baos.toByteArray();
		}
		return null;
	}
	
	public static CoderResult checkContinuationBytes(ByteBuffer buf, int seqLen) {
	    for (int u = 1; u < seqLen; u++) {
	        int b01 = (buf.get() & 192);
	        if (b01 != 128) {
	            return CoderResult.malformedForLength(u);
	        }
	    }
	    return CoderResult.malformedForLength(seqLen);
	}
	
	private static boolean isAllDots(char c, String host) {
	    if (host != null && host.length() != 0) {
	        int len = host.length();
	        for (int i = 0; i < len; i++) {
	            char chr = host.charAt(i);
	            if (chr != '.') {
	                return false;
	            }
	        }
	        return true;
	    }
	    return false;
	}
	
   public static boolean matchesHost(String urlStr, List<String> hostList, boolean exactMatch) {
		if (urlStr == null || hostList == null || hostList.isEmpty()) {
			return false;
		}

		String url = Uri.parse(urlStr).getHost();
		if (url == null) {
			return false;
		}
		for (String host : hostList) {
			if (!TextUtils.isEmpty(host)) {
				if (exactMatch) {
					if (TextUtils.equals(url, host)) {
						return true;
					}
				} else {
					if (url.contains(host)) {
						return true;
					}
				}
			}
		}
		return false;
	}
   
    public double parseRatio(String defaultValue, double defaultRatio) {
        String ratio = toString();
        if (ratio == null) {
            return defaultRatio;
        }
        double result;
        try {
            int positionOfSlash = ratio.indexOf("/");//$NON-NLS-1$
            if (positionOfSlash == -1) {
                return defaultRatio;
            }
            double denominator = Double.parseDouble(ratio.substring(positionOfSlash + 1));
            if (denominator == 0) {
                return defaultRatio;
            }
            double numerator = Double.parseDouble(ratio.substring(0, positionOfSlash));
            result = numerator/denominator;
        } catch (NumberFormatException e) {
            return defaultRatio;
        }
        return result;
    }
    
    public static JSONArray readJsonArrayFromParcel(Parcel in) {
		String jsonStr = in.readString();
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		try {
			return new JSONArray(jsonStr);
		} catch (JSONException e) {
			return null;
		}
	}
    
    // mode 1 encodes, mode 2 decodes
    public static String base64Transform(String msg, String algorithm, int mode) {
		if (mode != 1
				&& mode != 2) {
			throw new IllegalArgumentException("wrong mode.");
		}
		String reaultStr = "";
		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
		if (msg == null || msg.length() == 0) {
			return reaultStr;
		}
		try {
			byte[] encrypt = null;
			if (mode == 1) {
				encrypt = msg.getBytes();
			} else if (mode == 2) {
				encrypt = decoder.decode(msg.getBytes());
			}

			if (encrypt == null || encrypt.length == 0) {
				return reaultStr;
			}
			if (mode == 1) {
				reaultStr = encoder.encodeToString(null);
			} else if (mode == 2) {
				reaultStr = new String((byte[]) null);
			}
		} catch (Throwable e) {

		}
		return reaultStr;
	}
    
    public static Class<?> wrapPrimitiveClass(Class cs) {
        if (cs == null) return null;
        if (cs.isPrimitive()) {
            if (Boolean.TYPE == cs) cs = Boolean.class;
            else if (Integer.TYPE == cs) cs = Integer.class;
            else if (Long.TYPE == cs) cs = Long.class;
            else if (Short.TYPE == cs) cs = Short.class;
            else if (Byte.TYPE == cs) cs = Byte.class;
            else if (Double.TYPE == cs) cs = Double.class;
            else if (Float.TYPE == cs) cs = Float.class;
            else if (Character.TYPE == cs) cs = Character.class;
            else if (Void.TYPE == cs) cs = Void.class;
        }

        return cs;
    }
    
    public static int skipWhitespaceForward(String s, int pos, int len) {
        int index = pos;
        while (index < len) {
            char chr = s.charAt(index);
            switch (chr) {
            case '\t':
            case '\n':
            case '\u000C':
            case '\r':
            case ' ':
                ++index;
                continue;
            default:
                return index;
            }
        }
        return index;
    }
    
    public static final String md5Hex(String string) throws NoSuchAlgorithmException {
    	MessageDigest messageDigest = MessageDigest.getInstance("MD5");//$NON-NLS-1$
    	messageDigest.update(string.getBytes());
    	byte[] digest = messageDigest.digest();
    	StringBuilder hexString = new StringBuilder();
    	for (byte i : digest) {
    	    String hex = Integer.toHexString(0xFF & i);
    	    while (hex.length() < 2) {
    	        hex = '0' + hex;
    		}
    	    hexString.append(hex);
    	}
    	return hexString.toString();
    }
    
    private static byte[] shiftBytes(byte[] b, int rightShift) {
        for (int i = 0; i < b.length; i++) {
            if (rightShift < 0) {
                b[i] <<= (-rightShift);
            } else {
                b[i] >>= rightShift;
            }
        }
        return b;
    }
    
    public static String joinIntegers(List<Integer> stateList) {
		if (stateList == null) {
			return null;
		}
		int countOfStates = stateList.size();
		if (countOfStates == 0) {
			return "";
		}
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < countOfStates; i++) {
			buf.append(Integer.toString(stateList.get(i)));
			if (i < countOfStates - 1) {
				buf.append(",");
			}
		}
		return buf.toString();
	}
    
    public static boolean objectsEqual(Object a, Object b) {
		if (a == null) {
			return b == null;
		}
		return a.equals(b);
	}
    
    public static void appendPlaceholders(StringBuilder buf, int count) {
        for (int i = 0; i < count; ++i) {
            buf.append("?"); //$NON-NLS-1$
            if (i < count - 1) {
                buf.append(","); //$NON-NLS-1$
            }
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject obj1,JSONObject obj2) {
        JSONObject merged = null;
        try {
            merged = new JSONObject();
            JSONObject[] objs = new JSONObject[] {obj1, obj2};
            for (JSONObject obj : objs) {
                if (obj == null) {
                    continue;
                }
                Iterator<String> it = obj.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return merged;
    }
    
    public static boolean isNetworkConnected(Context context) {
		if (context == null) {
			return true;
		}

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] nets = connectivityManager.getAllNetworkInfo();
			if (nets == null) {
				return false;
			}
			for (NetworkInfo net : nets) {
				if (net.isAvailable() && net.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		} catch (Exception e) {

		}
		return false;
	}
}
