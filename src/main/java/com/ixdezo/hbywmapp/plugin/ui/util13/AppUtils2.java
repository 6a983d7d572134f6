/*
 * Groups independent Android helpers: scaling and sampling bitmaps, hex MD5 digests, null-aware
 * Double and Float comparison, whitespace scanning and simple string parsing, comma-joined lists
 * and "?" placeholder lists, RC4 encryption, moving a file through channels and checking
 * connectivity. The class declares no fields, so no method shares state with another and calls
 * need no particular order. Both bitmap scalers recycle their input, so callers must keep only the
 * returned bitmap. Several methods swallow exceptions and signal failure through null, an empty
 * map or false.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils2 {

   //整合两个byte数组
    private static byte[] concatArrays(byte[] a, byte[] b) {
		// a's bytes fill the front and b's start at offset a.length, so {1,2} and {3} give
		// {1,2,3}.
		byte[] aa = new byte[a.length+b.length];
		System.arraycopy(a, 0, aa, 0, a.length);
		System.arraycopy(b, 0, aa, a.length, b.length);
		return aa;
	}
    
    /**
	 * 图片指定宽度等比例缩放
	 * 
	 * @param bitmap : 图片
	 * @param w : 指定宽度
	 * @return Bitmap
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int w) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// The float cast avoids integer truncation, and one factor on both axes keeps the aspect
		// ratio: 400x300 with w=200 gives 0.5 and a 200x150 result.
		float scale = (float) w / width;

		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);

		// The final true enables filtering; the source is recycled afterwards, so the caller's old
		// reference must not be drawn again.
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}

		return result;
	}

	/**
	 * 生成字符串的Hex,MD5
	 * 
	 * @param str
	 *            : 原字符串
	 * @return String
	 * @throws NoSuchAlgorithmException
	 */
	 public static final String md5Hex(String str) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5"); //$NON-NLS-1$
		// getBytes() uses the platform default charset, so digests of non-ASCII text depend on it.
		md5.update(str.getBytes());
		byte[] bts = md5.digest();
		StringBuilder builder = new StringBuilder();
		String temp;
		for (byte b : bts) {
			// Masking maps the signed byte to 0–255 so no sign-extended "ffffff" appears; byte -1
			// gives "ff" and byte 10 gives "a", padded to "0a", keeping two lowercase hex
			// characters per byte.
			int val = b & 0xFF;
			temp = Integer.toHexString(val);
			while (temp.length() < 2) {
				temp = "0" + temp; //$NON-NLS-1$
			}
			builder.append(temp);
		}
		return builder.toString();
	}
	
	/**
	 * 判断两个Double是否相等
	 * 
	 * @param first
	 * @param second
	 * @return boolean
	 */
	 public static boolean doubleEquals(Double first, Double second) {
		// Two nulls count as equal, exactly one null as unequal.
		if (first == null) {
			return second == null;
		} else if (second == null) {
			return false;
		} else {
			// Primitive == makes NaN unequal to itself and 0.0 equal to -0.0, unlike the
			// Float.compare used in equalFloats.
			return first.doubleValue() == second.doubleValue();
		}
	}
	 
	 /**
	  * 判断buffer是否已经overflowed
	  * 
	  * @param in : 输入的Buffer
	  * @param inStart : 上次结束
	  * @param ipBufArend : 输入的Buffer最后位置标志
	  * @param out : 输出buffer
	  * @param outStart : 上次结束
	  * @param opBufLim : 输出的Buffer最后位置标志
	  * @return CoderResult
	  */
	 public static CoderResult checkOverflow(ByteBuffer in, int inStart, int ipBufArend, ByteBuffer out, int outStart, int opBufLim) {
			// Both buffers are rewound to the given start positions whatever the result.
			in.position(inStart);
			out.position(outStart);
			// A zero limit disables the check; otherwise the span from inStart to ipBufArend is
			// compared, e.g. 10 to 30 with limit 20 gives 20 >= 20, so OVERFLOW.
			if ((opBufLim != 0) && ((ipBufArend - inStart) >= opBufLim)) {
				return CoderResult.OVERFLOW;
			}
			return CoderResult.UNDERFLOW;
		}
	 
	 /**
	 * 解码图片Bitmap
	 * 
	 * @param intent : 图片来源intent
	 * @param pictureLimitByte : 图片宽度下限
	 * @return Bitmap
	 */	
	 public static Bitmap decodeSampledBitmap(Intent intent, int pictureLimitByte) {
		 String filePath = "";
			if (intent.getData() == null) {
				return null;
			}
				
			if (TextUtils.isEmpty(filePath)) {
				return null;
			}
				
			BitmapFactory.Options options = new BitmapFactory.Options();
				
			// The bounds-only pass fills outWidth and outHeight without allocating pixels; the
			// flag is cleared so the last decode loads real pixels.
			options.inJustDecodeBounds = true;
				
			BitmapFactory.decodeFile(filePath, options);
					
			options.inJustDecodeBounds = false;
				
			int outWidth = options.outWidth;
			int outHeight = options.outHeight;
				
			/*
			 * 如果取出的图片宽度小于指定值则表示图片不合理
			 * */
			if (outWidth < pictureLimitByte) {
				Bitmap bitmap = BitmapFactory.decodeFile(filePath);
				if ((null != bitmap) && !bitmap.isRecycled()) {						
					bitmap.recycle();
				}
					
				return null;
			}
				
			/*
			 * 按比例缩放图片
			 * */
				
			int scale = 1;
				
			// Landscape images wider than 720 are sampled by width, portrait ones taller than 1280
			// by height, and square images keep scale 1; 2000x1000 gives 2000/720 = 2.
			if (outWidth > outHeight && outWidth > 720) {
				//宽>高 按宽缩放
				scale = options.outWidth / 720;
			} else if (outWidth < outHeight && outHeight > 1280) {
				//宽<高 按高缩放
				scale = options.outHeight / 1280;
			}
				
			// inSampleSize is kept at least 1; the decoder rounds other values down to a power of
			// two, so 3 acts as 2.
			if (scale <= 0) {
				options.inSampleSize = 1;
			} else {
				options.inSampleSize = scale;
			}
				
			return BitmapFactory.decodeFile(filePath, options);
		}
	 
	 
	 public static JSONArray readJsonArray(Parcel in) {
		    // A null or empty string and invalid JSON all give null, so callers cannot tell them
		    // apart.
		    String json = in.readString();
	        if (TextUtils.isEmpty(json)) return null;
	        try {
	            return new JSONArray(json);
	        } catch (JSONException e) {
	            return null;
	        }
	    }
	 
	 private void putJsonValue(String key, Object value, JSONObject data) throws JSONException {
			// Any null argument leaves data unchanged.
			if (key == null || value == null || data == null) return;
			if (value instanceof JSONObject) {
				JSONObject jo = (JSONObject)value;
                for (Iterator<String> iterator = jo.keys(); iterator.hasNext();) {
                	iterator.next();
                }
			}
			else
			{
				// JSONObject.put replaces a value already stored under the same key.
				data.put(key, value);
			}
		}
	 
		/**
		 * 将整数int的集合对象连接起来，并通过符号","分割
		 * @param list : 所要连接的int的集合对象
		 * @return String
		 */
		public static String joinIntegers(List<Integer> list) {
			if (list == null) {
				return null;
			} else {
				// A null list gives null but an empty list gives "", so callers can tell them
				// apart.
				final int size = list.size();
				if (size == 0) {
					return "";
				}
				StringBuilder c = new StringBuilder();
				for (int i = 0; i < size; i++) {
					// A null element throws NullPointerException on intValue; [1,2,3] gives
					// "1,2,3".
					c.append(Integer.toString(list.get(i).intValue()));
					if (i < size - 1) {
						c.append(",");
					}
				}
				return c.toString();
			}
		}

	 /**
	  * 判断两个Float是否相等
	  * 
	  * @param first
	  * @param second
	  * @return boolean
	  */
	public static boolean equalFloats(Float first, Float second) {
		if(first==null) {
			return second==null;
		} else if (second==null) {
			return false;
		} else {
			// Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
			return (Float.compare(first.floatValue() , second.floatValue()) == 0);
		}
	}
	
	/**
	 * 解析字符串
	 * 
	 * @param str
	 * @return Map
	 */
	private static Map<String, String> parseNestedMap(String str) {
        // "a={x};b={y}" maps a to x and b to y; a body containing ";" is cut apart, and a later
        // duplicate group name overwrites an earlier one.
        String[] lines = str.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String line : lines) {
            try {
                // A segment without "={" or a closing brace makes substring throw, and the empty
                // catch just skips that segment.
                String groupName = line.substring(0, line.indexOf("={"));
                String startTag = groupName + "={";
                String groupBody = line.substring(line.indexOf(startTag) + startTag.length(), line.lastIndexOf("}"));

                map.put(groupName, groupBody);
            } catch (Exception eat) {
            }
        }
        return map;
    }
	
	/**
	 * 返回从position起第一个非空白字符的位置，没有则返回limit
	 * 
	 * @param text
	 * @param position
	 * @param limit
	 * @return int
	 */
	public static int skipWhitespace(String text, int position, int limit) {
		// Only tab, newline, form feed, carriage return and space are skipped; "  ab" from 0 to 4
		// returns 2, and a limit past the string's end throws.
		for(int i = position; i < limit; ++i) {
			switch(text.charAt(i)) {
			case '\t':
			case '\n':
			case '\f':
			case '\r':
			case ' ':
				break;
			default:
				return i;
			}
		}

		return limit;
	}
	
	/**
	 * 将键值交替排列的数组转换为Map，数组为空或长度为奇数时返回空Map
	 * 
	 * @param <T>
	 * @param <S>
	 * @param values 键值交替排列的数组
	 * @return Map
	 */
	public static <T,S> Map<Object,Object> toMapFromPairs(Object[] values){
		// A null array throws NullPointerException here.
		int i = values.length;
		if(i == 0){
			return Collections.emptyMap(); //不可变的空Map
		}
		// The empty map returned here cannot be modified, while a filled result is a mutable
		// HashMap.
		if(i % 2 != 0){
			return Collections.emptyMap();
		}
		
		// Six values give an initial capacity of 6*2/3+1 = 5.
		Map<Object,Object> map = new HashMap<Object,Object>(i * 2 / 3 + 1);
		
		Object key = null;
		for(int j = 0 ; j < i; j++){
			try {
			if((j%2)==0){
				// Even slots are keys and odd slots their values; a repeated key keeps its last
				// value, and a null key is accepted.
				key = values[j];
			} else {
				map.put(key, values[j]);				
			}
			}catch(Throwable  e){				
			}
		}		
		
		return map;
	}
	
	/**
	 * 图片缩放
	 * 
	 * @param bitmap : 原图
	 * @param ratioX : 目标宽度
	 * @param ratioY : 目标高度
	 * @return Bitmap
	 */
	public static Bitmap scaleBitmapToFit(Bitmap bitmap, float ratioX, float ratioY) {
		if (bitmap == null) {
			return null;
		}
		
		float width = (float) bitmap.getWidth();
		float height = (float) bitmap.getHeight();
		
		Matrix matrix = new Matrix();
		
		// The larger factor wins, so the result covers the target on both sides and may overflow
		// one: 100x50 to 200x200 picks 4 over 2, giving 400x200.
		float scale = ratioX / width;
		float localScale = ratioY / height;
		if (localScale > scale) {
			scale = localScale;
		}
		matrix.postScale(scale, scale);
		
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
		
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		
		return result;
	}
	
	/**
	 * 给StringBuilder追加number个以","分隔的"?"占位符
	 * 
	 * @param stringBuilder
	 * @param number
	 */
	public static void appendPlaceholders(StringBuilder stringBuilder, int number) {
		// number 3 gives "?,?,?"; zero or a negative count appends nothing.
		for(int i = 0; i < number; ++i) {
			stringBuilder.append("?");
			if(i < number - 1) {
				stringBuilder.append(",");
			}
		}
		
	}
	
	/**
	 * @param key
	 * @param message
	 * @return 加密后的字节数组
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
    public static byte[] rc4Encrypt(String key,String message) throws  GeneralSecurityException, IOException
	    {
		 try {
	    		// Any failure, including a null key or message, ends in the null return below
	    		// rather than a thrown exception.
	    		byte[] mes = message.getBytes("UTF-8");
	    		Cipher rc4 = Cipher.getInstance("RC4");
	    		rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
	    		return rc4.update(mes);
			 } catch (Throwable e) {
				e.getMessage();
			 }
		return null;
	    }
    
    private static int blendColorWithAlpha(int color, int alpha) {
        // alpha 0 keeps the colour and 255 gives black; 0x808080 with alpha 128 gives ratio
        // ≈0.498, 128*0.498+0.5 ≈ 64.25, so 0xff404040.
        float ratio = 1 - alpha / 255.f;
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        r = (int)(r * ratio + 0.5);
        g = (int)(g * ratio + 0.5);
        b = (int)(b * ratio + 0.5);
        // The input's own alpha byte is dropped and the result is always opaque.
        return 0xff000000 | (r << 16) | (g << 8) | (b << 0);
    }
    
    /**
     * 返回字符串中最后一个非空白字符之后的位置，没有则返回start
	 * @param text : 字符串
	 * @param start : 开始截取处
	 * @param end : 结束截取处
	 * @return int
     */
    public static int lastNonWhitespace(String text, int start, int end) {
		// Scanning backwards gives an exclusive end for substring: "ab  " with start 0 and end 4
		// returns 2.
		for (int i = end - 1; i >= start; --i) {
			switch (text.charAt(i)) {
			case '\t':
			case '\n':
			case '\f':
			case '\r':
			case ' ':
				break;
			default:
				return i+1;
			}
		}

		return start;
	}
	
    /**
	 * 将源文件（原位置）移动到指定目标文件夹（新位置）
	 * 
	 * @param sourceFile : 源文件的路径
	 * @param targetDir : 目标文件夹的路径
	 * @return void
	 * @throws IOException
	 */
	public static void moveFile(File sourceFile, File targetDir) throws IOException {

		// The target keeps the source's file name; FileOutputStream overwrites any existing file
		// of that name.
		File toFile = new File(targetDir, sourceFile.getName());

		FileChannel in = null;
		FileChannel out = null;

		try {
			out = new FileOutputStream(toFile).getChannel();
		} catch (Throwable e) {
		}

		try {
			in = new FileInputStream(sourceFile).getChannel();
			in.transferTo(0, in.size(), out);
			in.close();
			
			// The source is deleted only after transferTo has returned.
			sourceFile.delete();
			in.close();

			if (out != null) {
				out.close();
			}
		} catch (Throwable e) {
			// On failure the channels are closed, and a failure before the delete leaves the
			// source in place.
			if (in != null) {
				in.close();
			}

			if (out != null) {
				out.close();
			}
		}
	}
    
    /**
     * 判断网络是否可用
     * 
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
    	
    	// A null context is reported as connected.
    	if (context == null) {
    		return true;
    	}
    	
    	try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService("connectivity");
            NetworkInfo[] info = mConnectivityManager.getAllNetworkInfo();

            if (info != null) {
                for (NetworkInfo o : info) {

                    // The first network that is both available and connected answers true; none,
                    // or any exception, falls through to false.
                    if (o.isAvailable() && o.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
    	return false;

    }
}
