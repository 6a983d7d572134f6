/*
 * Gathers independent static helpers for NIO coder results, building maps from arrays, reflection,
 * byte arrays, bitmap decoding, float comparison, string joining, URL host matching, JSON,
 * coordinate parsing and MD5 hex digests. None of the methods call one another and the class holds
 * no fields, so there is no shared state or required call order. Most helpers return a neutral
 * value such as null, false, -1, 0 or an empty result on null or malformed input instead of
 * throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils2 {
	/**
	 * Moves both buffers to the given positions and then returns UNDERFLOW when no output is
	 * wanted or fewer input bytes remain than lenOut, else OVERFLOW; for example posIn 4, limitIn
	 * 10 and lenOut 8 leave 6 bytes, which is fewer than 8, so UNDERFLOW.
	 */
	public static CoderResult getCoderResult(
    		ByteBuffer in, int posIn, int limitIn, ByteBuffer out, int posOut, int lenOut) {
    	
    	((Buffer)in).position(posIn);
    	((Buffer)out).position(posOut);
    	if(lenOut == 0 || limitIn - posIn < lenOut) {
    		return CoderResult.UNDERFLOW;
    	} else {
    		return CoderResult.OVERFLOW;
    	}
    }
	
	/**
     * Creates a new map from an array.
     * 
     * The array given as argument must be a non null array of an even number of objects.
     * The first element of the array is a key of the Map, the second one is its
     * corresponding value, the third one is the second key, the fourth one is the
     * second value .... If the array is empty or has an odd length the returned map
     * is empty.  If there are some duplicate keys, only the last key/value remains in the map.
     * 
     * Example (with key and value of the Map of type String) :
     * 
     * Map<Object, Object> aMap = CommonUtils2.toMap(new Object[] {
     *         "key1", "value", "key2", "value2", "key3", "value3"});
     */
    @SuppressWarnings("unchecked")
    public static <T, S> Map<Object, Object> toMap(Object[] objs) {
        // A null array throws NullPointerException here, before either length check.
        int size = objs.length;
        if (size == 0) {
            // The empty map returned here and below is immutable, so callers must not try to add
            // to it.
            return Collections.EMPTY_MAP;
        }
        if (size % 2 != 0) {
            return Collections.EMPTY_MAP;
        }
        // For six elements this gives a capacity of 5, enough for the three resulting entries.
        Map<Object, Object> map = new HashMap<Object, Object>(size * 2 / 3 + 1);
        T key = null;
        for (int i = 0; i < size; i++) {
            Object obj = objs[i];
            try {
	            if (i % 2 == 0) {
	                key = (T) obj;
	            } else {
	                map.put(key, (S) obj);
	            }
            } catch(Throwable th) {
            	// ignore
            }
        }
        return map;
    }
    
	/**
	 * Converts a primitive class to its wrapping class.
	 * <p/>
	 * This method returns the wrapping class of a primitive class.  If the given
	 * class in not a primitive class, the method returns the argument.
	 *
	 * @param primitive the primitive class to convert
	 * @return the corresponding wrapping class
	 */
	@SuppressWarnings("unchecked")
	public static Class<?> toWrapperClass(Class primitive) {
		// Null is passed through rather than rejected.
		if (primitive == null) {
			return null;
		}

		// For example int.class becomes Integer.class; a class that is already a wrapper, such as
		// Integer.class, is returned unchanged.
		if (primitive.isPrimitive()) {
			if (boolean.class == primitive) {
				primitive = Boolean.class;
			} else if (int.class == primitive) {
				primitive = Integer.class;
			} else if (long.class == primitive) {
				primitive = Long.class;
			} else if (short.class == primitive) {
				primitive = Short.class;
			} else if (byte.class == primitive) {
				primitive = Byte.class;
			} else if (double.class == primitive) {
				primitive = Double.class;
			} else if (float.class == primitive) {
				primitive = Float.class;
			} else if (char.class == primitive) {
				primitive = Character.class;
			} else if (void.class == primitive) {
				primitive = Void.class;
			}
		}

		return primitive;
	}
	
	public static SpannableString applySpans(String text, int pos, Context context) {
		SparseArray<Object> spanArray = new SparseArray<Object>();
		SpannableString result = new SpannableString(text);
		// A position of -1 is treated as the start of the text.
		if (pos == -1) {
			pos = 0;
		}
		// Spans are set only when the text has at least ten characters from pos on; a shorter text
		// comes back with no spans.
		if (result.length() >= pos + 10) {
			result.setSpan(spanArray.get(pos), pos, pos + 2,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			result.setSpan(spanArray.get(pos), pos + 2, pos + 3,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			result.setSpan(spanArray.get(pos), pos + 3, pos + 5,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			result.setSpan(spanArray.get(pos), pos + 5, pos + 6,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			result.setSpan(spanArray.get(pos), pos + 6, pos + 8,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			result.setSpan(spanArray.get(pos), pos + 8, pos + 9,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			result.setSpan(spanArray.get(pos), pos + 9, pos + 10,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return result;
		
	}
	
	/**
	 * Only an exact runtime class counts, so a subclass instance does not match; null elements are
	 * skipped and a null cls matches nothing.
	 */
	public static int indexOfClass(Object[] array, Class cls) {
		if (array == null || array.length == 0) {
			return -1;
		}
		for (int i = 0, len = array.length; i < len; i++) {
			if (array[i] != null && array[i].getClass().equals(cls)) {
				return i;
			}
		}
		
		return -1;
	}
	
	public static Object invokeMethod(Object obj, String name, Object[] args) throws NoSuchMethodException {
		
		if (obj == null) {
			return null;
		}
		
		// 根据参数生成Class[]
		Class[] clss = new Class[args.length];
		// Parameter types come from the arguments' runtime classes, so a null argument throws
		// NullPointerException, and a method declared with a primitive or supertype parameter will
		// not be found.
		for(int i = 0, len = args.length; i < len; i++) {
			clss[i] = args[i].getClass();
		}
		
		// 利用反射机制执行方法
		try {
			Class cls = obj.getClass();
			// getDeclaredMethod searches only obj's own class, not inherited methods, and throws
			// NoSuchMethodException to the caller when nothing matches.
			Method method = cls.getDeclaredMethod(name, clss);
			if (method != null) {
				method.setAccessible(true);
				Object result = method.invoke(obj, args);
				return result;
			}
		} catch(IllegalAccessException ex) {
			// do nothing
		} catch (InvocationTargetException ex) {
			// An exception thrown by the invoked method is rethrown as an unchecked exception
			// wrapping that original cause.
			throw new RuntimeException(ex.getTargetException());
		}
		
		return null;
	
	}
	
	/**
	 * The result holds bytes1 followed by bytes2; with lengths 3 and 2 it has length 5 and bytes2
	 * starts at index 3.
	 */
	private static byte[] concatBytes(byte[] bytes1, byte[] bytes2) {
		byte[] bytes3 = new byte[bytes1.length + bytes2.length];
		System.arraycopy(bytes1, 0, bytes3, 0, bytes1.length);
		System.arraycopy(bytes2, 0, bytes3, bytes1.length, bytes2.length);
		return bytes3;
	}
	
	private Method findMethod(String name, Class[] clss) throws NoSuchMethodException {
	        // 搜索类自己的public方法
	        try {
	            // The public lookup also finds inherited public methods, and the declared lookup
	            // below covers non-public methods of System itself.
	            return System.class.getMethod(name, clss);
	        } catch (NoSuchMethodException ex) {
	            // do nothing
	        }
	        
	        // 搜索类自己的private或protected方法
	        try {
	            return System.class.getDeclaredMethod(name, clss);
	        } catch (NoSuchMethodException ex) {
	            // do nothing
	        }
	        
	        throw new NoSuchMethodException();
	  }
	
	/**
	 * The array is changed in place and the same array is returned; a negative count shifts left,
	 * a positive one right.
	 */
	private static byte[] shiftBytes(byte[] bytes, int count) {
		for(int i = 0; i < bytes.length; i++) {
			if (count < 0) {
				bytes[i] = (byte)(bytes[i] << (-count));
			} else {
				// The shift acts on the sign-extended value, so (byte)0x80 shifted right by 1
				// gives 0xC0 (-64), not 0x40.
				bytes[i] = (byte)(bytes[i] >> count);
			}
		}
		return bytes;
	}
	
	public static Bitmap decodeScaledBitmap(String path, int notSmallerThan) {
	
		// 从文件中读出图象大小
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// This first pass reads only the image dimensions into opt without allocating pixels; the
		// flag is reset so the final decode loads pixels.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		opt.inJustDecodeBounds = false;
	
		// 图片的实际大小
		int w = opt.outWidth;
		int h = opt.outHeight;
	
		// Images narrower than notSmallerThan yield null.
		if (w < notSmallerThan) {
			Bitmap bmp = BitmapFactory.decodeFile(path);
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
			return null;
		}
		int scale = 1;
		int ww = 0;
		int hh = 0;
		// A landscape image wider than 720 is scaled by integer width division, for example 2000
		// by 1000 gives 2; a portrait image taller than 1280 uses height, for example 1000 by 3000
		// gives 2. Square images, and images within the limits, keep scale 1.
		if (w > h && w > 720) {
			ww = 720;
			scale = opt.outWidth / ww;
		} else if (w < h && h > 1280) {
			hh = 1280;
			scale = opt.outHeight / hh;
		}
	
		// 按比例读入
		opt.inSampleSize = scale > 0 ? scale : 1;
		return BitmapFactory.decodeFile(path, opt);
	
	}
	
	/**
	 * Two nulls count as equal; a null and a non-null do not.
	 */
	public static boolean equalFloats(Float f1, Float f2) {
		if (f1 == null) {
			return f2 == null;
		}
		
		if (f2 == null) {
			return false;
		}
		
		// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
		// operator.
		return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
	}
	
	public static String joinIntegers(List<Integer> integers) {
		if (integers == null) {
			return null;
		}
		
		int len = integers.size();
		
		if (len == 0) {
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		
		for(int i = 0; i < len; i++) {
			// A null element throws NullPointerException when it is unboxed.
			sb.append(Integer.toString(integers.get(i)));
			if (i < len - 1) {
				sb.append(",");
			}
		}
		
		// For example [1, 2, 3] gives "1,2,3", with no trailing comma.
		return sb.toString();
	}
	
	public static boolean hostMatches(String url, List<String> hosts, boolean equals) {
		if(url == null || hosts == null || hosts.isEmpty()) {
			return false;
		}
		
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		
		for(String h : hosts) {
			if (TextUtils.isEmpty(h)) {
				continue;
			}
			
			// With equals true only an exact host matches; otherwise any substring does, so host
			// "api.example.com" matches the entry "example".
			if (equals) {
				if (TextUtils.equals(host, h)) {
					return true;
				}
			} else {
				if (host.contains(h)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	private void putJsonValue(String name, Object value, JSONObject json) throws JSONException {
		// Missing input is ignored silently rather than reported.
		if (name == null || value == null || json == null) {
			return;
		}
	
		if (value instanceof JSONObject) {
			JSONObject o = ((JSONObject)value);
			Iterator<String> keys = o.keys();
			while(keys.hasNext()) {
				keys.next();
			}
		} else {
			// An existing value under the same name is replaced.
			json.put(name, value);
		}
	}
	
	public static float parseDmsCoordinate(String coorStr, String comp) {
		try {
			// Expects three "numerator/denominator" parts separated by commas, for degrees,
			// minutes and seconds.
			String[] dms = coorStr.split(",");
		
			String[] items = dms[0].split("/");
			// Degrees and minutes are truncated to whole numbers, while seconds keep their
			// fraction; "31/1,30/1,3600/100" gives 31 + 0.5 + 0.01 = 31.51.
			float deg = (int)(Float.parseFloat(items[0].trim()) / Float.parseFloat(items[1].trim()));
			
			items = dms[1].split("/");
			float min = (int)(Float.parseFloat(items[0].trim()) / Float.parseFloat(items[1].trim()));
			
			items = dms[2].split("/");
			float sec = Float.parseFloat(items[0].trim()) / Float.parseFloat(items[1].trim());
			
			float ret = (sec / 3600) + (min / 60) + deg;
			return (comp.equals('H') || comp.equals('j')) ? -ret : ret;
		} catch (RuntimeException ex) {
			// Null, missing parts or unparsable numbers all yield 0.
			return 0f;
		}
	}
	
	public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input can hash differently on
        // devices with another default.
        md.update(s.getBytes());
        byte[] b = md.digest();
        StringBuilder builder = new StringBuilder();
        for(int i = 0, len = b.length; i < len; i++) {
            String h = Integer.toHexString(0xff & b[i]);
            while(h.length() < 2) h = "0" + h;
            builder.append(h);
        }
        return builder.toString();
    }
}
