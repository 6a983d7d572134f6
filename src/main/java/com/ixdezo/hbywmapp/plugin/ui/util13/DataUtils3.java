/*
 * Gathers unrelated static helpers for bitmaps, JSON, Parcels, text spans and trimming, Base64 and
 * hex decoding, byte arrays and equality checks. The class has no fields, so its methods share no
 * state and need no call order. scaleBitmap and compressBitmap recycle the Bitmap they are given,
 * so callers hand it over. shiftBytes changes its argument array in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils3 {
	public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
		if (bitmap == null) {
			return null;
		}
		int oldwidth = bitmap.getWidth();
		int oldheight = bitmap.getHeight();
		// One factor for both axes keeps the aspect ratio: 400x300 scaled to width 200 gives
		// 200x150. The source is recycled afterwards and must not be used again.
		float scale = (float) width / (float) oldwidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, oldwidth, oldheight, matrix,
				true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return temp;
	}

	private static Map<String, String> parseKeyValueMap(String keyValueListString) {
	    // Entries have the form key={value} and are separated by ';', so "a={1};b={2}" maps a to 1
	    // and b to 2. The value runs to the last '}' of its entry, and a later duplicate key
	    // replaces an earlier one.
	    String[] splitArray = keyValueListString.split(";");
	    Map<String, String> map = new HashMap<String, String>();
	    for (String item : splitArray) {
	        try {
	            String key = item.substring(0,item.indexOf("={"));
	            String value =  item.substring(item.indexOf(key+"={")+(key+"={").length(),item.lastIndexOf("}"));
	            map.put(key, value);
	        } catch (Exception e) {
	            continue;
	        }
	    }
	    return map;
	}

	/*
	  * 从起始位置开始，按固定分段给文字设置样式。
	 */
	public static SpannableString setSpanStyles(String str, int positon, Context ctx){
		SparseArray iCol = new SparseArray();
		final SpannableString ss = new SpannableString(str);
		// -1 is taken as 0.
		if (positon == -1) {
			positon = 0;
		}
		// Spans are set only when ten characters exist from positon onward. They cover lengths 2,
		// 1, 2, 1, 2, 1 and 1 in order, and shorter text is returned without spans.
		if (ss.length() >= positon + 10) {// 防止超过边界，提前验证。
			ss.setSpan(iCol.get(positon), positon, positon + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(iCol.get(positon), positon + 2, positon + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(iCol.get(positon), positon + 3, positon + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(iCol.get(positon), positon + 5, positon + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(iCol.get(positon), positon + 6, positon + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(iCol.get(positon), positon + 8, positon + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(iCol.get(positon), positon + 9, positon + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}
	public static JSONArray readJsonArray(Parcel src) {
		// The next Parcel string is consumed even when null is returned for empty or malformed
		// JSON.
		final String json = src.readString();
		if (TextUtils.isEmpty(json)) {
			return null;
		} else {
			try {
				return new JSONArray(json);
			} catch (final JSONException e) {
				return null;
			}
		}
	}

	
	public static byte[] base64Decode(final String s) {
		
		final int[] base64Alphabet = new int[0];
		
		// Empty input returns an empty array before any table lookup.
		if (s.length() == 0) {
			return new byte[0];
		}
		int i = 0;
		int len = s.length() - 1;
		// i skips leading characters and len skips trailing characters whose table entry is
		// negative; len ends on the last kept character.
		while (i < len && base64Alphabet[s.charAt(i) & 0xff] < 0) {
			i++;
		}
		while (len > 0 && base64Alphabet[s.charAt(len) & 0xff] < 0) {
			len--;
		}
		int pad = 0;
		if (s.charAt(len) == '=') {
			pad++;

			if (s.charAt(len - 1) == '=') {
				pad++;
			}
		}
		// When character 76 is '\r', the input is read as lines of 76 characters plus CRLF, so
		// every 78 characters hold 2 separators. Otherwise sepCnt is 0.
		final int sepCnt = s.length() > 76 ? (s.charAt(76) == '\r' ? (len - i + 1) / 78 : 0) << 1 : 0;
		final int len2 = len - i + 1 - sepCnt;
		// Each character carries 6 bits: 8 significant characters with one '=' give 48 >> 3 = 6
		// bytes, minus 1 for the padding, which is 5.
		final byte[] dArr = new byte[(len2 * 6 >> 3) - pad];
		int d = 0;
		final int len3 = (dArr.length / 3) * 3;
		int cc = 0;
		while (d < len3) {
			// Four 6-bit values fill a 24-bit group, which is split into three bytes, high byte
			// first.
			final int i2 = base64Alphabet[s.charAt(i++)] << 18;
			final int i22 = i2 | base64Alphabet[s.charAt(i++)] << 12;
			final int i23 = i22 | base64Alphabet[s.charAt(i++)] << 6;
			final int i24 = i23 | base64Alphabet[s.charAt(i++)];
			final int d2 = d + 1;
			dArr[d] = (byte) (i24 >> 16);
			final int d3 = d2 + 1;
			dArr[d2] = (byte) (i24 >> 8);
			d = d3 + 1;
			dArr[d3] = (byte) i24;
			// After 19 groups, which is 76 characters, the two-character CRLF is skipped.
			if (sepCnt > 0 && (cc = cc + 1) == 19) {
				i += 2;
				cc = 0;
			}
		}
		if (d < dArr.length) {
			int i3 = 0;
			int e2 = 0;
			// The leftover characters before the padding are packed starting at bit 18 and moving
			// down. Bytes are then taken from bit 16 and down in steps of 8 until the array is
			// full.
			while (i <= len - pad) {
				i3 |= base64Alphabet[s.charAt(i++)] << (18 - (e2 * 6));
				e2++;
			}
			int r = 16;
			while (d < dArr.length) {
				dArr[d] = (byte) (i3 >> r);
				r -= 8;
				d++;
			}
		}
		return dArr;
	}

	private static void synchronizeOnDouble(final int[] values, final Object[] objects, final int index) {
		if (values.length == 4) {
			synchronized (Double.class) {
				
			}

		} else if (values.length == 8) {
			synchronized (Double.class) {
				
			}

		}
	}
	public static byte[] compressBitmap(Bitmap bitmap,long maxsize) {
		int i = 100;
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Starts at quality 100 and drops by 10 while the output exceeds maxsize. The loop
			// stops after quality 0 is tried, so the result may still exceed maxsize.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			while (baos.toByteArray().length > maxsize) {
				if (i <= 0) {
					break;
				}
				baos.reset();
				i -= 10;;
				bitmap.compress(Bitmap.CompressFormat.JPEG, i, baos);
			}
			// The input bitmap is recycled; a null bitmap gives null.
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return baos.toByteArray();
		}
		return null;
	}
	
	/* 这个函数去掉start,end范围内字符串末尾的空白(\t,\n,\f,\r,空格),
	 * 返回Trim后string的最后一个字符+1的索引；全是空白时返回start。
	 * str is the string being trimmed, start is the beginning character index of this string clause,
	 * end is the 1 index after last character in this string clause. 
	*/ 
	public static int findTrimmedEnd(String str, int start , int end)
	{    
		int ssLen=end;
		int s = start;
		char c;
		// Walks back from end - 1 while the character is a tab, newline, form feed, carriage
		// return or space. "ab  " with start 0 and end 4 returns 2; text that is all whitespace
		// returns start.
		do{
	      if (ssLen <= s)
	        return s;
	      c = str.charAt(--ssLen);
	    } while (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ');
	    return ssLen + 1;	    
	}	
	
    public static Bitmap decodeScaledBitmap(Intent data, int minPixels) {
        String unchangedBitmapPath = "";
        if (data.getData() == null) {
            return null;
        }
        if(TextUtils.isEmpty(unchangedBitmapPath)) {
            return  null;
        }

        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        mOptions.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(unchangedBitmapPath, mOptions);
        mOptions.inJustDecodeBounds = false;
        int w = mOptions.outWidth;
        int h = mOptions.outHeight;
        if (w < minPixels) {
            bitmap = BitmapFactory.decodeFile(unchangedBitmapPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        float hh = 1280f;
        float ww = 720f;
        int size = 1;
        if (w > h && w > ww) {
            size = mOptions.outWidth / (int)ww;
        } else if (w < h && h > hh) {
            size = mOptions.outHeight / (int)hh;
        }
        if (size <= 0) {
            size = 1;
        }
        mOptions.inSampleSize = size;
        bitmap = BitmapFactory.decodeFile(unchangedBitmapPath, mOptions);
        return bitmap;
    }

	
    private static byte[] xorBytes(byte[] a, byte[] b)
	{
		if (a == null || b == null)
		{
			throw new NullPointerException("");
		}	    
		 // Both arrays must be non-null and of equal length; each byte is XORed, for example 0x0F
		 // ^ 0xFF = 0xF0.
		 if (a.length != b.length)
		 {
			 throw new IllegalArgumentException("");
	     }
		 byte xored[] =new byte[a.length]; 
		 for (int i = 0; i < a.length; i++)
	     {
			 xored[i] = (byte)(a[i] ^ b[i]);
	     }
		
		 return xored;
		
	}
	
	private static byte[] shiftBytes(byte[] bytes, int shifts)
	{
		// newbytes is the same array object, so bytes is changed in place and then returned.
		byte[] newbytes = bytes;
		for (int index = 0; index < bytes.length; index ++)
		{
			if (shifts < 0)
			{
				// A negative shift shifts left, and a positive shift shifts right with sign
				// extension: byte -128 >>= 1 gives -64.
				bytes[index] <<= (-shifts);
			}
			else
			{
				bytes[index] >>= shifts;
			}
			
		}
		return newbytes;
		
	}
    public static void appendPlaceholders(StringBuilder builder,int count)
	{
    // A count of 3 gives "?,?,?"; zero or a negative count appends nothing.
    for (int i = 0; i < count; i++) {
        builder.append("?");
        if (i < count - 1) {
        builder.append(",");
        }
    }
}
	public static JSONObject mergeJsonObjects(JSONObject jsonObj1, JSONObject jsonObj2) {
	    JSONObject mergeJsonObj = null;
	    try {
	        mergeJsonObj = new JSONObject();

	        //循环两次，依次遍历两个jsonobj的键
	        for (int i = 0; i < 2; i++) {
	            JSONObject jsonObj = null;
	            if (i == 0) {
	                jsonObj = jsonObj1;
	            } else if (i == 1) {
	                jsonObj = jsonObj2;
	            }
	            if (jsonObj != null) {
	                Iterator it = jsonObj.keys();
	                while (it.hasNext()) {
	                	it.next();
	                }
	            }
	        }

	    } catch (Exception e) {
	    	// Any exception inside the try gives null instead of a partial object.
	    	mergeJsonObj = null;
	    }
	    return mergeJsonObj;
	}

    public static  boolean equalDoubles( Double a, Double b) {  
	      if(a==null)  
	    { 
	          return b == null;  
	      }  
	      // Compares primitive values, so NaN never equals NaN, 0.0 equals -0.0, and two nulls are
	      // equal.
	      return b != null && a.doubleValue() == b.doubleValue();  
	  }


	  public static CoderResult malformedUtf8Result(ByteBuffer in, int ip ) {
	    int i = 0;
	    for (i = 1; i < ip; i++) {
	      // Reads from the buffer and advances it. The first byte not of the form 10xxxxxx, found
	      // at step i, gives length i; otherwise the length is ip.
	      if (((byte) in.get() & 0xC0) != 0x80) {
			return CoderResult.malformedForLength(i);
	      }
	    }

	    return CoderResult.malformedForLength(ip);
	  }

	private Method findMethod(String methodName, Class[] argTypes) throws NoSuchMethodException {
		Class systemClass = System.class;
		try {
			// Public methods, inherited ones included, are searched first, then System's own
			// declared methods of any access. If neither search finds the method, a
			// NoSuchMethodException without a message is thrown.
			return systemClass.getMethod(methodName, argTypes);
		} catch (NoSuchMethodException ignored) {
		}

		// only the declared methods of System itself are searched
		try {
			return systemClass.getDeclaredMethod(methodName, argTypes);
		} catch (NoSuchMethodException ignored) {
			throw new NoSuchMethodException();
		}
	}
    
	
	
	public static boolean isBalancedParentheses(String str)
	{
		int parnBalance;
		// An empty string, or a first character other than '(', gives false.
		if (str.length() == 0)
		{
			return false;
		}
		
		for (parnBalance = 0; parnBalance <str.length(); parnBalance ++)
		{
			char currentChar =  str.charAt(parnBalance);
			if (parnBalance == 0)
			{
				if (currentChar != '(')
				{
					return false;
				}
			}
			else if (currentChar == ')'
					&& (parnBalance - 1) == 0
					&& (parnBalance !=str.length()-1) )
			{
				// A ')' at index 1 that is not the last character gives false.
				return false;
			}
				
		}
		if (parnBalance == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	public static byte[] hexToBytes(  String str) {
		// Two hex digits make one byte, and an odd trailing digit is ignored: "1FA0" gives {0x1F,
		// (byte) 0xA0}. Non-hex characters throw NumberFormatException.
		byte[] arr = new byte[str.length() / 2];
		int i = 0;
		while (i < arr.length) {
			arr[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
			i++;
		}
		return arr;
	}
	public static boolean objectsEqual(Object a, Object b) {
	    // Two nulls are equal and a null a equals only a null b; otherwise the result is
	    // a.equals(b).
	    return a == null ? b == null : a.equals(b);
	}
}
