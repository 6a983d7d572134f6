package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.List;

@SuppressWarnings({ "rawtypes", "restriction", "unused", "unchecked" })
public class AppUtils7 {
	public static byte[] rc4Encrypt(String key, String value) throws java.security.GeneralSecurityException, java.io.IOException {
        try {  
            byte[] data = value.getBytes("UTF-8");
     
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("RC4");
            javax.crypto.spec.SecretKeySpec k = new javax.crypto.spec.SecretKeySpec(key.getBytes("UTF-8"), "RC4");
             
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, k );
             
            return   c.update(data);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

	public static byte[] decodeBase64(String value) {
		int four = 0;
		int[] base64Alphabet = {};
		
        int length = value.length();
        if (length == 0)
            return new byte[0];

        int sIx = 0, eIx = length - 1; // start and end index of after trimming.
        
        // trim
        for (int i = 0; i < eIx; i++) {
            if (base64Alphabet[value.charAt(i) & 0xff] < 0) {
                sIx++;
                continue;
            }
            break;
        }
        
        for ( ; eIx > 0; eIx--) {
            if (base64Alphabet[value.charAt(eIx) & 0xff] < 0) {
                continue;
            }
            break;
        }

        // Check for last padding characters
        int pad = 0;
        if (value.charAt(eIx) == '=') {
            pad++;
            if (value.charAt(eIx - 1) == '=')
                pad++;
        }
        
        // Decode all but the last 0 - 2 bytes.
        int len = (eIx - sIx + 1);
        // Number of line separator characters.
        int sepCnt = length > 76 ? (value.charAt(76) == '\r' ? len / 78 : 0) << 1 : 0;
        
        int size1 = ((len - sepCnt) * 6 >> 3) - pad;
        byte[] array = new byte[size1];
        
        int dLen = ((size1 / 3) * 3);
        int d = 0;
        int cc = 0;
        int s = sIx;

        while (d < dLen)
        {
            s++;
            int s1 = s + 1;
            int s2 = s1 + 1;
            int s3 = s2 + 1;
            int integer = base64Alphabet[value.charAt(s3)] << 18 | base64Alphabet[value.charAt(s)] << 12
                    | base64Alphabet[value.charAt(s1)] << 6 | base64Alphabet[value.charAt(s2)];
            // Copy the 3 decoded bytes to dest.
            array[d++] = (byte) (integer >> 16);
            array[d++] = (byte) (integer >> 8);
            array[d++] = (byte) integer;
            // Are we using chunked decoding?
            if (sepCnt > 0 && ++cc == 19)
            { // Yes, we just hit the line limit; skip the line separator.
                s = s3 + 2;
                cc = 0;
            }
            else
            {
                s = s3;
            }
        }
        
        // Decode last 1-3 bytes (incl '=') into 1-3 bytes
        if (d < size1)
        {
            int j = 0;
            for (; s <= eIx - pad; s++)
            {
                four |= base64Alphabet[value.charAt(s)] << 18 - j * 6;
                j++;
            }
            
            for (int r = 16; d < size1; d++, r -= 8) 
            {
                array[d] = (byte) (four >> r);
            }
        }
        return array;
    }
	
	
	private static String toHexString(byte[] input)
	{
		
	    final char[] hexCodes = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9','A', 'B', 'C', 'D', 'E', 'F'};
	    int outLen = 2 * input.length;
	    char[] out = new char[outLen];
	    int i = 0;
	    int j = 0;

	    while (true)
	    {
	      
	    	if(i >= input.length)
	    		break;
	    	
	    	int val = input[i] & 255;
	        out[j++] = hexCodes[val >>> 4];
	        out[j++] = hexCodes[val & '\u000f'];
	        ++i;
	    }

	    return new String(out);
	}
	
	private static boolean isDotsOnly(char input, String exception)
	{
		if (exception != null && exception.length() != 0)
	    {
	      int end = exception.length();

	      for(int i = 0; i < end; ++i)
	      {
	        if(exception.charAt(i) != '.')
	          return false;
	      }

	      return true;
	    } else
	    {
	      return false;
	    }
	}
	
	public static boolean equalsDouble(Double left, Double right)
	{
		 if (left == null)
		      return right == null;
		    return (right != null) && (left.doubleValue() == right.doubleValue());
	}
	
	public static int indexOfClass(Object[] data, Class token)
	{
		if(data != null && data.length != 0)
	    {
	      Object[] items = data;
	      int count = data.length;

	      for(int i = 0; i < count; ++i)
	      {
	        Object o = items[i];
	        if (o != null && o.getClass().equals(token))
	          return i;
	      }

	      return -1;
	    } else
	    {
	      return -1;
	    }
	}
	
	public static void appendPlaceholders(StringBuilder builder, int length)
	{
		int i = 0;

	    while (true)
	    {
	      if(i >= length)
	        return;

	      builder.append("?");
	      if (i < length - 1) {
	        builder.append(",");
	      }
	      i++;
	    }
	}
	
	public static Bitmap decodeSampledBitmap(String path, int min)
	{
		int t;
		BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(path, options);
	    options.inJustDecodeBounds = false;
	    int width = options.outWidth;
	    int height = options.outHeight;

	    if(width < min)
	    {
	      Bitmap bit = BitmapFactory.decodeFile(path);
	      if(bit != null && !bit.isRecycled())
	        bit.recycle();
	      return null;
	    }

	    if(width > height && width > 720)
	      t = options.outWidth / 720;
	    else if(width < height && height > 1280)
	      t = options.outHeight / 1280;
	    else
	      t = 1;

	    options.inSampleSize = t > 0 ? t : 1;
	    return BitmapFactory.decodeFile(path, options);
	}
	
	public static String joinIntegers(List<Integer> value)
	{
		if(value == null)
	      return null;

		int n = value.size();
	    if(n == 0)
	      return "";

	    StringBuilder builder = new StringBuilder();
	    for(int i = 0;i < n;i++)
	    {
	      int s = value.get(i);
	      builder.append(Integer.toString(s));
	      if(i < n - 1)
	        builder.append(",");
	    }

	    return builder.toString();
	}
	
	public static boolean isNetworkConnected(Context context)
	{
		int i;
	    if(context == null)
	      return true;

	    try
	    {
	      ConnectivityManager cmgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	      NetworkInfo pinfo[] = cmgr.getAllNetworkInfo();
	      if(pinfo != null)
	      {
	        i = 0;

	        for(;i<pinfo.length;i++)
	        {
	          NetworkInfo info = pinfo[i];
	          if(info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED)
	            return true;
	        }
	      }
	    }
	    catch(Exception ex) { }

	    return false;
	}
	
	public static SpannableString buildSpannedText(String input, int index, Context context)
	{
		SparseArray<Object> spans = new SparseArray<Object>();
	    SpannableString spannable = new SpannableString(input);
	    if(index == -1)
	      index = 0;

	    if(spannable.length() >= index + 10)
	    {
	      spannable.setSpan(spans.get(index), index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	      spannable.setSpan(spans.get(index), index + 2, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	      spannable.setSpan(spans.get(index), index + 3, index + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	      spannable.setSpan(spans.get(index), index + 5, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	      spannable.setSpan(spans.get(index), index + 6, index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	      spannable.setSpan(spans.get(index), index + 8, index + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	      spannable.setSpan(spans.get(index), index + 9, index + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    }

	    return spannable;
	}
	
	private static byte[] xorBytes(byte[] src, byte[] dest)
	{
		if(src != null && dest != null)
	    {
	      if(src.length == dest.length)
	      {
	        byte[] result = new byte[src.length];

	        for(int i = 0; i < src.length;i++)
	        {
	          result[i] = (byte)(src[i] ^ dest[i]);
	        }

	        return result;
	      } else
	      {
	        throw new IllegalArgumentException("");
	      }
	    } else
	    {
	      throw new NullPointerException("");
	    }
	}
	
	public static boolean isValidParentheses(String seed)
	{
	    if(seed.length() == 0)
	      return false;

	    int depth = 0;

	    for(int i = 0; i < seed.length();i++)
	    {
	      char l = seed.charAt(i);
	      if(i == 0)
	      {
	        if(l != '(')
	          return false;
	      }
	      else if(l != '(' && l == ')')
	      {
	        if(depth - 1 == 0 && i != seed.length() - 1)
	          return false;
	      }

	      depth++;
	    }
	    return depth == 0;
	}
	
	public static CoderResult checkContinuationBytes(ByteBuffer buffer, int length)
	{
		int i = 1;
	    while(i < length)
	    {
	      if((buffer.get() & 192) != 128) {
	        return CoderResult.malformedForLength(i);
	      }
	      ++i;
	    }

	    return CoderResult.malformedForLength(length);
	}
	
	private java.lang.reflect.Method findMethod(String name, Class[] types)
            throws NoSuchMethodException {
        @SuppressWarnings("rawtypes")
        Class current = System.class;
        try {
            return System.class.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return current.getDeclaredMethod(name, types);
                } catch (NoSuchMethodException e1) {
                    current = current.getSuperclass();
                    if (current == null) {
                        throw new NoSuchMethodException();
                    }
                    if (current != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }
	
	public static Object invokeMethod(Object object, String name, Object[] args)
			throws NoSuchMethodException {
				if (object == null) {
					return null;
				}
				int count = args.length;
				Class[] types = new Class[count];
				
				for (int i = 0; i < count; i++) {
					types[i] = args[i].getClass();
				}
				try {
					java.lang.reflect.Method m = object.getClass()
							.getDeclaredMethod(name, types);
					if (m != null) {
						m.setAccessible(true);
						return m.invoke(object, args);
					} 
				} catch (IllegalAccessException e) {
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getTargetException());
				}
				return null;
	}
}
