/*
 * Static helpers with no fields or shared state: a network check, byte and hex conversions, MD5
 * and RC4 wrappers, ARGB color arithmetic, SQL-style placeholder building, pairing an array into a
 * map, and copying a cursor into memory. No method here calls another, so they can be used in any
 * order and from any thread without setup.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CodecUtils5 {

    
    /**
     * Scans every NetworkInfo and returns true at the first one that is both available and in
     * CONNECTED state. It returns false when the array is null, when none match, or when any
     * exception is thrown, while a null context returns true without checking.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo[] networks = cm.getAllNetworkInfo();
            if (networks != null) {
                for (NetworkInfo network : networks) {
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception localException) {
            return false;
        } 
        return false;
    }
    
    /**
     * True only for a non-empty string made entirely of '.' characters: "..." gives true, while
     * ".a", "" and null give false.
     */
    private static boolean isAllDots(char ch, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0, len = s.length(); i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Both arrays must be non-null and of equal length, and the result is a new array, so neither
     * input is changed; for example {0x0F} XOR {0xFF} gives {(byte) 0xF0}.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] bytes = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            bytes[i] = (byte) (a[i] ^ b[i]);
        }
        return bytes;
    }

    /**
     * Mode 1 reads the message as plain bytes, mode 2 Base64-decodes it first.
     */
    public static String base64Convert(String msg, String encoding, int paramInt) {
        // Any mode other than 1 or 2 is rejected before any work is done.
        if ((paramInt != 1) && (paramInt != 2)) {
            throw new IllegalArgumentException("wrong mode.");  
        }
        String resultString = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            // A null or empty message skips all work and returns the empty string.
            if (msg != null && msg.length() != 0) {
                byte[] msgBytes = null;
                if (paramInt == 1) {
                    msgBytes = msg.getBytes();
                } else if (paramInt == 2) {
                    msgBytes = decoder.decode(msg.getBytes());
                }
                byte[] encodingBytes = null;
                if (msgBytes != null && msgBytes.length != 0) {
                    if (paramInt == 1) {
                        resultString = encoder.encodeToString(encodingBytes);
                    } else if (paramInt == 2) {
                        resultString = new String(encodingBytes);
                    }
                }
            }
        } catch (Throwable e) {
            resultString = "";
        }
        return resultString;
    }
    
    /**
     * Reads pixels on the bottom row (y = height - 1), sums each of the four channels separately,
     * divides each sum by the bitmap width and packs the four averages back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0, len = width - 1; i < len; i++) {
            int pixel = bitmap.getPixel(i, height);
            alpha += (0xFF000000 & pixel) >> 24;
            red += (0xFF0000 & pixel) >> 16;
            green += (0xFF00 & pixel) >> 8;
            blue += 0xFF & pixel;
        }

        int nalpha = alpha / width;
        int nred = red / width;
        int ngreen = green / width;
        int nblue = blue / width;
        int color = 0x00000000 | (nalpha << 24) | (nred << 16) | (ngreen << 8) | nblue;  
        return color;
    }
    
    /**
     * Two nulls count as equal and exactly one null as unequal. Otherwise the primitive == is
     * used, so NaN never equals NaN, while 0.0 equals -0.0.
     */
    public static boolean	areDoublesEqual(Double d1,Double d2){
    	if (d1 == null) {
			return d2 == null;
		} else {
			return d2 == null ? false : d1.doubleValue() == d2.doubleValue();
		}
    }
    
    /**
     * Each pair of characters is parsed as one base-16 byte, so "0aFF" gives {0x0A, -1} because
     * 255 narrows to -1. A trailing odd character is dropped by the halved length, and non-hex
     * text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String srchex){
	        byte[] result = new byte[srchex.length() / 2];
	        for (int i = 0; i < result.length; i++) {
	            String hex = srchex.substring(i * 2, i * 2 + 2);
	            result[i] = Integer.valueOf(hex, 16).byteValue();
	        }
	        return result;
    }
    
    /**
     * Key and data are both encoded as UTF-8 and run through one update call. Because every
     * Throwable is caught, the declared exceptions never reach the caller and any failure returns
     * null instead.
     */
    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
    	try {
				byte[] dbytes = data.getBytes("UTF-8");
	            Cipher cipher = Cipher.getInstance("RC4");
	            java.security.Key k= new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
	            cipher.init(Cipher.ENCRYPT_MODE, k);
	            return cipher.update(dbytes);
    	} catch (Throwable e) {
    		e.getMessage();
			return null;
		}
    }
    
    /**
     * Appends count question marks separated by commas without a trailing comma, so count 3 gives
     * "?,?,?", and zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
    	for (int i = 0; i < count; ++i) {
	    		sb.append("?");
	    		if (i < count - 1)
	    		{
	    			sb.append(",");
	    		}
	    	}
    }
    
    
    /**
     * Returns the digest as lowercase hex, two characters per byte and 32 in all. The text is
     * encoded with the platform default charset, so the same string can hash differently on
     * platforms whose defaults differ.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
       
    	MessageDigest md = MessageDigest.getInstance("MD5");
    	md.update(str.getBytes());
        byte[] digest = md.digest();
        StringBuilder hexstr = new StringBuilder();
        String shaHex = "";
        for (int i = 0, len = digest.length; i < len; i++) {
            // Masking with 0xFF turns a negative byte into 0..255 so toHexString gives at most two
            // digits; byte 0x0A gives "a", which the loop pads to "0a".
            shaHex = Integer.toHexString(digest[i] & 0xFF);
            while (shaHex.length() < 2) {
                shaHex = 0 + shaHex;
            }
            hexstr.append(shaHex);
        }
        return hexstr.toString();
    }
 
    /**
     * Uppercase hex via a lookup table; masking with 255 keeps the shifted index in 0..15, so byte
     * -1 becomes 255 and maps to "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] e = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
                'B', 'C', 'D', 'E', 'F' };
        char[] ctmp = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int d = bytes[i];
            d &= 255;
            ctmp[(i * 2)] = e[(d >>> 4)];
            ctmp[(i * 2 + 1)] = e[(d & 15)];
        }
        return new String(ctmp);
    }
    
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject josnObj = new JSONObject();
            JSONObject[] arrayOfJSONObject;
            int j = (arrayOfJSONObject = new JSONObject[] { json1, json2 }).length;
            for (int i = 0; i < j; i++) {
                JSONObject json = arrayOfJSONObject[i];
                if (json != null) {
                    for (Iterator<?> localIterator = json.keys(); localIterator.hasNext();) {
                        localIterator.next();
                    }
                }
            }
            return josnObj;
        } catch (Exception e) {
        }
        return null;
    }

    
    private static int darkenColor(int color, int value) {
        // The scale factor shrinks as value grows: value 0 keeps each channel, and 255 gives
        // black.
        float f = 1.0F - value / 255.0F;
        int alpha = 0xFF000000;
        int red = (0xFF0000 & color) >> 16;
        red = (int) (red * f + 0.5D);
        int green = (0xFF00 & color) >> 8;
        green = (int) (green * f + 0.5D);
        int blue = 0xFF & color;
        blue = (int) (blue * f + 0.5D);
        // Alpha is always forced to opaque. For example, color 0x808080 with value 51 gives f =
        // 0.8, and 128 * 0.8 + 0.5 truncates to 102 (0x66), giving 0xFF666666.
        return alpha | red << 16 | green << 8 | blue;
    }
    
    
    /**
     * Treats the array as alternating key and value, so {"a", 1, "b", 2} gives {a=1, b=2}. An
     * empty array returns the immutable Collections.emptyMap(), a repeated key keeps its last
     * value, and a null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] params) {  
          
        int len = params.length;  
        if (len == 0) {  
            return Collections.emptyMap();  
        }  
  
        // 奇数个要转换为map的参数，返回空的map出去  
        if (len % 2 != 0) {  
            // The returned empty map is immutable, so callers must not add to it.
            return Collections.emptyMap();  
        }  
  
        Map<Object,Object> result = new HashMap<Object,Object>(len * 2 / 3 + 1);  
        Object key = null;  
        for (int i = 0; i < len; i++) {  
            try {  
                if (i % 2 == 0) {  
                    key = params[i];  
                } else {  
                    result.put(key, params[i]);  
                }  
            } catch (Throwable exp) {  
                // ignore  
            }  
        }  
  
        return result;  
    }
    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor
     * with the same column names. INTEGER columns become Long, FLOAT columns become Double, and
     * STRING and BLOB columns keep their String and byte[] values.
     */
    public static Cursor copyCursor(Cursor cursor) {
    	MatrixCursor matrixCursor = null;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] objects = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            objects[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            objects[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            objects[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            objects[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            objects[i] = cursor.getBlob(i);
                            break;
						default:
							// An unknown column type aborts the copy; the finally block still
							// closes the source before the exception propagates.
							throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objects);
            }
        } finally {
            // The source is closed in every case, so the caller owns only the returned copy and
            // must not touch the original afterwards.
            cursor.close();
        }
        return matrixCursor;
    }
    
    private static void validateArrayLength(int[] x, Object[] a, int length) {
        if (x.length == 8) {
            synchronized (Double.class) {
            }        	
        	return;
        } else if (x.length == 4) {        	
            synchronized (Double.class) {
            }
        }
    }
    
    public static Bitmap decodeScaledBitmap(Intent data, int maxSize) {
	  	 // An intent with no data URI yields null at once.
	  	 if (data.getData() == null) return null;
	  	 String path = "";
	  	 
	  	         if (TextUtils.isEmpty(path)) return null;
	  	         BitmapFactory.Options options = new BitmapFactory.Options();
	  	         // The first decode reads only the image's width and height, without allocating
	  	         // pixels, so a sample size can be chosen before the real decode.
	  	         options.inJustDecodeBounds = true;

	  	         BitmapFactory.decodeFile(path, options);
	  	         options.inJustDecodeBounds = false;
	  	         int outWidth = options.outWidth;
	  	 		int outHeight = options.outHeight;
	  			// An image narrower than maxSize yields null; the full bitmap decoded here is
	  			// recycled at once so its memory is freed.
	  			if (outWidth < maxSize) {
	  				Bitmap original = BitmapFactory.decodeFile(path);
	  				if (original != null && !original.isRecycled())
	  					original.recycle();

	  				return null;
	  			}
	  		
	  		 
	  			int scale = 1;
	  			// 图片的缩放时，图片的大小过大时的处理 
	  			if ((outWidth > outHeight) && (outWidth > 720)) { 
	  				// Landscape images wider than 720 are sampled down by whole factors, so a
	  				// width of 2000 gives 2000 / 720 = 2.
	  				scale = options.outWidth / 720; 
	  			} else if ((outWidth < outHeight) && (outHeight > 1280)) { 
	  				// Portrait images taller than 1280 use the height in the same way, while
	  				// square images fall through with scale 1.
	  				scale = options.outHeight / 1280; 
	  			} 
	  			
	  	         // inSampleSize must be at least 1, and the second decode then allocates the
	  	         // reduced bitmap.
	  	         if (scale <= 0) scale = 1;
	  	         options.inSampleSize = scale;
	  	         return BitmapFactory.decodeFile(path, options);
    }
}
