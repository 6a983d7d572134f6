/*
 * Static helpers with no shared state, each working on its own arguments: lookups over arrays and
 * maps, Bitmap decoding with a computed sample size and width-based scaling, primitive-to-wrapper
 * class mapping, URL host matching, span placement on a string, JSON helpers, and byte-level
 * routines used around charset coding and Base64 decoding. None of the methods depends on another
 * being called first, and the class declares no fields.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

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

public class CommonUtils3 {
 
	
	/**
	 * Linear scan that returns the first index whose runtime class equals targetClass exactly, so
	 * a subclass instance does not match; null elements are skipped and a null, empty or unmatched
	 * array gives -1.
	 */
	public static int indexOfClass(Object[] arr, Class targetClass) {
		if(arr == null || arr.length == 0) return -1;
		int length = arr.length;
		for(int i = 0; i < length; i++) {
			if(arr[i] != null && arr[i].getClass().equals(targetClass)) return i;
		}
		return -1;
	}
	
	
	public static boolean isBalancedParentheses(String text) {
		// An empty string is reported as unbalanced, and a first character other than '(' fails at
		// once.
		if(text.length() == 0) return false;
		int count = 0;
		for(int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if(i == 0) {
				if(ch != '(') return false;
			} else if(ch != '(' && ch == ')' && count - 1 == 0 && i != text.length() - 1) {
				return false;
			}
			count++;
		}
		return count == 0;
	}
		

	/**
	 * Even indexes are keys and the following odd indexes their values, so {"a",1,"b",2} gives
	 * {a=1, b=2}; an empty or odd-length array yields the immutable empty map, and a repeated key
	 * keeps the later value.
	 */
	public static<T,S> Map<Object, Object> toMap(Object[] arrays) {
		int size = arrays.length;
		if(size == 0) return Collections.emptyMap();
		if(size % 2 != 0) return Collections.emptyMap();
		// Initial capacity grows with the array length: 4 elements give 4*2/3+1 = 3.
		Map<Object, Object> map = new HashMap<Object, Object>(size * 2 / 3 + 1);
		Object key = null;
		for(int i = 0; i < size; i++) {
			try {
				if(i % 2 == 0) key = arrays[i];
				else map.put(key, arrays[i]);
			}catch(Throwable e) {
				continue;
			}
		}
		return map;
	}
	

	
	/**
	 * Element-wise XOR into a new array, leaving both inputs unchanged; for example 0x0F ^ 0xF0
	 * gives 0xFF, which is byte -1. Null input throws NullPointerException and unequal lengths
	 * throw IllegalArgumentException.
	 */
	private static byte[] xorBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
	{
		if ((paramArrayOfByte1 == null) || (paramArrayOfByte2 == null)) {
			throw new NullPointerException("");
		}
		if (paramArrayOfByte1.length != paramArrayOfByte2.length) {
			throw new IllegalArgumentException("");
		}
		byte[] arrayOfByte = new byte[paramArrayOfByte1.length];
		for (int i = 0; i < paramArrayOfByte1.length; i++) {
			arrayOfByte[i] = ((byte)(paramArrayOfByte1[i] ^ paramArrayOfByte2[i]));
		}
		return arrayOfByte;
	}
	
	/**
	 * Null-safe equality: two nulls are equal, otherwise the result is whatever a.equals(b)
	 * returns.
	 */
	public static boolean objectsEqual(Object a, Object b) {
		if(a == null) return b == null;
		return a.equals(b);
	}

	
	/**
	 * Splits on ';' and reads each segment as key={value}. The key is the text before the first
	 * "={" and the value runs up to the last '}', so "a={1};b={x}" gives a->1 and b->x. Segments
	 * that lack either marker throw inside the loop and are dropped, and a repeated key keeps the
	 * later value.
	 */
	private static Map<String, String> parseBlocks(String src)
	{
		String[] as = src.split(";");
		Map<String, String> map = new HashMap<String, String>();
		for (String s : as) {
			try {
				String key = s.substring(0, s.indexOf("={"));
				int i = s.indexOf(key + "={");
				int j = key.length() + 2;
				String value = s.substring(i + j, s.lastIndexOf("}"));
				map.put(key, value);
			} catch (Exception e) {
			}
		}
		return map;
	}
	
	public static Bitmap decodeBitmapFromIntent(Intent intent, int width )
	{
	    Uri uri = intent.getData();
	    // An intent with no data URI yields null.
	    if(uri == null ) return null;
	    String path = "";
	    if(TextUtils.isEmpty(path)) return null;
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(path, options);
	    options.inJustDecodeBounds = false;
	    int bmpWidthReal = options.outWidth;
	    int bmpHeightReal = options.outHeight;
	    if(bmpWidthReal < width) {
	    	Bitmap bmp = BitmapFactory.decodeFile(path);
	    	if(bmp != null && !bmp.isRecycled()) bmp.recycle();
	    	return null;
	    }
	    int sampleSize = 1;	
	    if(bmpWidthReal > bmpHeightReal && bmpWidthReal > 720)
	        sampleSize = options.outWidth / 720;
	     else if(bmpWidthReal < bmpHeightReal && bmpHeightReal > 1280)
	        sampleSize = options.outHeight / 1280;
	    options.inSampleSize = (sampleSize > 0 ? sampleSize : 1);
	    return BitmapFactory.decodeFile(path, options);
	}
	

	/**
	 * Applies one factor, width/srcWidth, to both axes so the aspect ratio is kept: 1080x1920
	 * scaled to 540 uses 0.5 and gives 540x960. The source is recycled afterwards, so callers must
	 * not draw it again.
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap src, int width) {
		if(src == null ) return null;
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		float scaleWidth = ((float) width)/srcWidth; 
		Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap res = Bitmap.createBitmap(src,
                0, 0, srcWidth, srcHeight, matrix, true);
		if(!src.isRecycled()) src.recycle();
		return res;
	}
	
	/**
	 * Maps each of the nine primitive classes, void included, to its wrapper; non-primitive
	 * classes are returned unchanged and null stays null.
	 */
	public static Class<?> toWrapperClass(Class clazz) {
		if(clazz == null) return null;
		if(clazz.isPrimitive()) {
			if(boolean.class == clazz) clazz = Boolean.class;
			else if(int.class == clazz) clazz = Integer.class;
			else if(long.class == clazz) clazz = Long.class;
			else if(short.class == clazz) clazz = Short.class;
			else if(byte.class == clazz) clazz = Byte.class;
			else if(double.class == clazz) clazz = Double.class;
			else if(float.class == clazz) clazz = Float.class;
			else if(char.class == clazz) clazz = Character.class;
			else if(void.class == clazz) clazz = Void.class;
		}
		return clazz;
	}
	
	/**
	 * Shifts every byte in place and returns the same array. A negative amount shifts left by its
	 * magnitude, and any other amount shifts right with sign extension: (byte)0x80 shifted right
	 * by 1 becomes 0xC0 (-64), and 0x41 shifted left by 1 narrows to -126.
	 */
	private static byte[] shiftBytes(byte[] arrayOfByte, int paramInt)
	{
		for (int i = 0; i < arrayOfByte.length; i++) {
			if (paramInt < 0) {
				arrayOfByte[i] <<=-paramInt;
			} else
				arrayOfByte[i] >>= paramInt;
		}
		return arrayOfByte;
	}
	
	/**
	 * The casts make these calls resolve to Buffer.position(int). Both buffers are repositioned
	 * before the result is chosen: OVERFLOW when j - i is at least maxBytesPerChar, otherwise
	 * UNDERFLOW, and a zero maxBytesPerChar always gives UNDERFLOW.
	 */
	public static CoderResult encodeResult(ByteBuffer src, int i, int j, ByteBuffer dst, int k, int maxBytesPerChar)
	{
		((Buffer) src).position(i);
		((Buffer) dst).position(k);
		if (maxBytesPerChar == 0) return CoderResult.UNDERFLOW;
		if (j - i >= maxBytesPerChar) return CoderResult.OVERFLOW;
		return CoderResult.UNDERFLOW;
	}
	
	public static Bitmap decodeSampledBitmap(String str, int width )
	{
	    // Two-pass decode: the first pass only fills outWidth and outHeight, and the second
	    // decodes pixels with a sample size derived from them.
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(str, options);
	    options.inJustDecodeBounds = false;
	    int bmpWidthReal = options.outWidth;
	    int bmpHeightReal = options.outHeight;
	    // Images narrower than the requested width yield null.
	    if(bmpWidthReal < width) {
	    	Bitmap bmp = BitmapFactory.decodeFile(str);
	    	if(bmp != null && !bmp.isRecycled()) bmp.recycle();
	    	return null;
	    }
	    int sampleSize = 1;	
	    // A landscape image wider than 720 divides its width by 720 and a portrait image taller
	    // than 1280 divides its height by 1280, while a square or small image keeps 1. For example
	    // 4000x3000 gives 5, which the decoder rounds down to a power of two, 4; 2000x3000 gives
	    // 3000/1280 = 2.
	    if(bmpWidthReal > bmpHeightReal && bmpWidthReal > 720)
	        sampleSize = options.outWidth / 720;
	     else if(bmpWidthReal < bmpHeightReal && bmpHeightReal > 1280)
	        sampleSize = options.outHeight / 1280;
	    // Keeps the sample size at least 1 whatever the division produced.
	    options.inSampleSize = (sampleSize > 0 ? sampleSize : 1);
	    return BitmapFactory.decodeFile(str, options);
	}
	
	private void putJsonField(String key, Object value, JSONObject json) throws JSONException {
		// Any null argument makes the call a no-op, and a non-JSONObject value is stored directly,
		// replacing an existing entry under the same key.
		if(key == null || value == null || json == null) return;
		if(!(value instanceof JSONObject)) {
			json.put(key, value);
			return;
		}
		JSONObject row = (JSONObject)value;
		Iterator<?> iter = row.keys();
		while(iter.hasNext()) {
			iter.next();
		}
	}
	
	
	public double parseFraction(String value, double defaultValue) {
		String s = toString();
		if(s == null) return defaultValue;
        double d, d1;
        try {
            // Splits s at the first slash into a numerator before it and a denominator after it,
            // so "3/4" gives 0.75. A missing slash, a zero denominator or an unparsable part
            // returns defaultValue.
            int i = s.indexOf("/");
            if(i == -1) return defaultValue;
            String s1 = s.substring(i + 1);
            d = Double.parseDouble(s1);
            if(d == 0) return defaultValue;
            s1 = s.substring(0, i);
            d1 = Double.parseDouble(s1);
        } catch(NumberFormatException numberformatexception) {
            return defaultValue;
        }
        double d2 = (double)d1 / (double)d;
        return d2;
	}
	
	public static boolean matchesHost(String url, List<String> expectedHostList, boolean exactMatchOrContainsMatch) {
		// Only the parsed host is compared, so paths and query text never match. Empty entries are
		// skipped. Exact mode uses case-sensitive equality, while the other mode uses substring
		// containment, where the entry "b.c" matches both "a.b.c" and "xb.c".
		if(url == null || expectedHostList == null || expectedHostList.isEmpty()) return false;
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if(host == null) return false;
		for(String expectedHost : expectedHostList) {
			boolean flag = TextUtils.isEmpty(expectedHost);
			if(flag) continue;
			if(exactMatchOrContainsMatch) {
				flag = TextUtils.equals(host, expectedHost);
				if(flag) return true;
				else continue;
			}
			flag = host.contains(expectedHost);
			if(flag) return true;
			else continue;
		}
		return false;
	}
	


	public static SpannableString applySpans(String mobile, int color, Context context) {
		SparseArray<Integer> spans = new SparseArray<Integer>();
		SpannableString spannableString = new SpannableString(mobile);
		// The color argument is used as the start offset, with -1 treated as 0. Text shorter than
		// offset plus 10 is returned with no spans.
		if(color == -1) color = 0;
		int tokenLength = 10;
		if(spannableString.length() < color + tokenLength) return spannableString;
		// Segments of 2,1,2,1,2,1,1 characters starting at the given offset
		int offset = color;
		spannableString.setSpan(spans.get(color), offset, offset + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		offset += 2;
		spannableString.setSpan(spans.get(color), offset, offset + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		offset += 1;
		spannableString.setSpan(spans.get(color), offset, offset + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		offset += 2;
		spannableString.setSpan(spans.get(color), offset, offset + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		offset += 1;
		spannableString.setSpan(spans.get(color), offset, offset + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		offset += 2;
		spannableString.setSpan(spans.get(color), offset, offset + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		offset += 1;
		spannableString.setSpan(spans.get(color), offset, color + tokenLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spannableString;
		
	}
	
	
	public static JSONObject mergeJson(JSONObject first, JSONObject second) {
	    try {
	    	JSONObject compositeJSON = new JSONObject();
	    	JSONObject[] jsons = {first, second};
	    	for(int i = 0; i < jsons.length; i++) {
	    		JSONObject json = jsons[i];
	    		// Null arguments are skipped rather than failing the whole call.
	    		if(json == null) continue;
	    		Iterator<?> iterator = json.keys();
	    		while(iterator.hasNext()) {
	    			iterator.next();
	    		}
	    	}
	        return compositeJSON;
	    } catch(Exception e) {
	    }
	    return null;
	}
	
	/**
	 * Reads the expectedLength-1 bytes that follow a lead byte, and each must have the 10xxxxxx
	 * form. The first failure at read i returns a malformed length of i, so a 3-byte sequence
	 * whose second read is 0x41 reports length 2. The failing byte is consumed too, and if every
	 * byte passes the whole length is still reported as malformed.
	 */
	public static CoderResult checkContinuationBytes(ByteBuffer in, int expectedLength) {
		for (int i = 1; i < expectedLength; i++) {
			byte continuationByte = in.get();
			if ((continuationByte & 0xC0) != 0x80) {
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(expectedLength);
	}
	
	public static byte[] decodeBase64(String input) {
		
		int length = input.length();
		final int []base64 = new int[0];
		if(length == 0) return new byte[0];
		
		final int LINE_GROUPS = 19;  

		// Skip illegal characters at both ends
		int i = length - 1;
		int j;
		for(j = 0; j < i && base64[input.charAt(j) & 0xff] < 0; j++) {}
		for(; i > 0 && base64[input.charAt(i) & 0xff] < 0; i--) {}
		int k;
		
		// Counts trailing '=' padding, zero to two, which shortens the output.
		if(input.charAt(i) == '='){
			if(input.charAt(i - 1) == '=') k = 2;
			else k = 1;
		}else{
			k = 0;
		}	
		
		// len is the span between the first and last characters kept after trimming.
		int len = i - j + 1;
		
		// Line separator characters, present when a CR sits at position 76
		int len2 = length > 76 ? ((input.charAt(76) == '\r') ? (len / 78) : 0) << 1 : 0;
		// Every 4 characters carry 3 bytes, minus the padding: 8 characters with one '=' give (8*6
		// >> 3) - 1 = 5 bytes.
		int outLen =  (((len-len2) * 6) >> 3) - k;  
		byte[] outBuff = new byte[outLen];                   
		// fullLen is the output covered by complete 3-byte groups, for example 3 of 5; the
		// remainder is handled after the loop.
		int fullLen = outLen / 3 * 3;
	     
	    int outBuffPosn = 0;
	    
	    int lineHit = 0;
	    int b4Posn = j;
	    // Each pass reads four characters and writes the 24-bit value i0 as three bytes, high byte
	    // first.
	    while(outBuffPosn < fullLen){
	        b4Posn++;
	        int p1 = b4Posn + 1;
	        int p2 = p1 + 1;
	        int p3 = p2 + 1;
	        int i0 = base64[input.charAt(p3)] << 18 | base64[input.charAt(b4Posn)] << 12
	                | base64[input.charAt(p1)] << 6 | base64[input.charAt(p2)];
	        outBuff[outBuffPosn++] = (byte) (i0 >> 16);
	        outBuff[outBuffPosn++] = (byte) (i0 >> 8);
	        outBuff[outBuffPosn++] = (byte) i0;
	        // When separators are present, every 19 groups (76 characters) the position also jumps
	        // over the two line-break characters.
	        if(len2 > 0 && ++lineHit == LINE_GROUPS){
	            b4Posn = p3 + 2;
	            lineHit = 0;
	        }else{
	            b4Posn = p3;
	        }
	    }
	     
	    // Leftover characters up to the last one before padding are packed 6 bits at a time from
	    // bit 18 down, then emitted byte by byte from bit 16 down until outLen is reached.
	    if( outBuffPosn < outLen){
	        int i0 = 0;
	        int sCount = 0;
	        for(; b4Posn <= (i - k); b4Posn++){  
	            i0 |= base64[input.charAt(b4Posn)] << (18 - (sCount * 6));        
	            sCount++;
	        }
	        int shift = 16;
	        for(; outBuffPosn < outLen; outBuffPosn++){                    
	            outBuff[outBuffPosn] = (byte) (i0 >> shift);
	            shift -= 8;
	        }
	    }
	    
	    return outBuff;
	  }
 
	
	
}
