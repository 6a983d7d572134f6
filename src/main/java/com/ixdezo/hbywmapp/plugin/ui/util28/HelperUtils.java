/*
 * Static helpers that repeat much of CommonUtils, such as sampled bitmap decoding, the double
 * comparison, class lookup, the file move, the network check, wrapper mapping and "key={value}"
 * parsing, plus a few of their own. These are a Base64 decoder that handles padding and
 * 76-character line breaks, a whitespace skipper, a null-tolerant equals, and an instance method
 * that reads its own toString as a ratio. The methods share no state and need no call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class HelperUtils {
	public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
		try {
			JSONObject mergedJSON = new JSONObject();
			JSONObject[] jsonObjects = new JSONObject[] { json1, json2 };
			for (JSONObject jsonObject : jsonObjects) {
				if (jsonObject != null) {
					Iterator it = jsonObject.keys();
					while (it.hasNext()) {
						it.next();
					}
				}
			}
			return mergedJSON;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Takes and releases the Double.class monitor only for lengths 8 or 4; the other parameters
	 * are not read.
	 */
	private static   void emptySync(int[] ia,Object[] args,final int len){
		if (ia.length == 8) {
			synchronized(Double.class) {
				
			}
		} else if (ia.length == 4) {
			synchronized(Double.class) {
				
			}
		}
	}
	
	// Returns null if the image is narrower than reqWidth, otherwise decodes it downsampled to about 720x1280
	public  static Bitmap decodeSampledBitmap(String bitmapPath, int reqWidth){

		final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(bitmapPath,options);
        options.inJustDecodeBounds = false;
		
        final int width = options.outWidth;
	    final int height = options.outHeight;
	    // An image narrower than reqWidth is decoded, recycled, and null is returned.
	    if(width < reqWidth){
	    	final Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
	        if(null != bitmap && false == bitmap.isRecycled()){
	        	bitmap.recycle();
	        }
        	return null;
	    }
	    int sampleSize = 1;
	    // For example, 1440x900 gives sample size 2, 800x2600 gives 2, and square images stay at
	    // 1.
	    if(width > height && width > 720){
	        sampleSize = options.outWidth/720;
	    }else if(width < height && height > 1280){
	        sampleSize = options.outHeight/1280;
	    }
	    options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
	    return BitmapFactory.decodeFile(bitmapPath, options);
	}
    public  static  byte[] decodeBase64(String s) {
        // 检查长度
        int sLen = s.length();
        // An empty string gives an empty array.
        if (sLen == 0)
            return new byte[0];

        int sIx = 0, eIx = sLen - 1;
        int[] pem_convert_array = new int[0];
        // 略过开头结尾的空白
        while (sIx < eIx && pem_convert_array[s.charAt(sIx) & 0xff] < 0)
            sIx++;
        while (eIx > 0 && pem_convert_array[s.charAt(eIx) & 0xff] < 0)
            eIx--;

        // 判断'='的个数，即填充位数
        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        // 实际Base64编码长度
        int cCnt = eIx - sIx + 1;
        // 分行的行数(每76个字符为一行)
        int sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // 解码后的字节长度
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        // Java默认全为0
        byte[] dArr = new byte[len];

        // 处理每个4字节，到达末尾或遇到填充符就停止
        int d0 = 0;
        // e0 is the length rounded down to whole groups of three bytes, so len 5 gives 3.
        for (int cc = 0, e0 = len / 3 * 3; d0 < e0; ) {
            // 4个字符，每个6位
            int i = pem_convert_array[s.charAt(sIx + 4)] << 18 | pem_convert_array[s.charAt(sIx + 1)] << 12
                    | pem_convert_array[s.charAt(sIx + 2)] << 6 | pem_convert_array[s.charAt(sIx + 3)];
            sIx += 4;

            dArr[d0++] = (byte) (i >> 16);
            dArr[d0++] = (byte) (i >> 8);
            dArr[d0++] = (byte) i;

            // 是否还有下一行
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        // The last one or two bytes are built from the leftover characters, with the highest bits
        // first.
        if (d0 < len) {
            // 组合剩余的字节
            int i = 0;
            for (int cc = 0; sIx <= eIx - pad; sIx++, cc++)
                i |= pem_convert_array[s.charAt(sIx)] << (18 - cc * 6);
            for (int cc = 16; d0 < len; d0++, cc -= 8)
                dArr[d0] = (byte) (i >> cc);
        }
        return dArr;
    }

	/**
	 * Same rule as CommonUtils.isDoubleEqual: nulls match only each other, otherwise primitive ==.
	 */
	public static boolean isDoubleEqual(Double d1, Double d2){
        if(d1 == null){
            if(d2 == null){
                return true;
            }else{
                return false;
            }
        }else{
            if(d2 == null){
                return false;
            }else{
                return d1.doubleValue() == d2.doubleValue() ? true : false;
            }
        }
    }
	// 跳过空白字符
    public static int skipWhitespace(String text, int start, int end) {
        int index;
        // Tab, line feed, form feed (0x0C), carriage return and space are skipped. Returns end if
        // no other character is found, for example ("  ab", 0, 4) gives 2.
        for (index = start; index < end; index++) {
            char currentCharacter = text.charAt(index);
            if (currentCharacter != '\t' && currentCharacter != '\n'
                    && currentCharacter != 0x00C && currentCharacter != '\r'
                    && currentCharacter != ' ') {
                return index;
            }
        }
        return end;
    }
	   // Parses this object's text as "numerator/denominator"
	   public double parseRatio(String selText, double defaultRatio) {
	        // The text comes from this object's toString, and selText is not read. For example,
	        // "3/4" gives 0.75.
	        String rationalText = this.toString();
	        if (rationalText == null) {
	            return defaultRatio;
	        }

	        try {
	            int slashLocation = rationalText.indexOf("/"); //$NON-NLS-1$
	            if(-1 == slashLocation){
	            	return defaultRatio;
	            }
	            // The denominator is parsed first, so "3/0" or "3/-0" returns the default before
	            // the numerator is read.
	            double denominator = Double.parseDouble(rationalText.substring(slashLocation + 1));
	            if(0 == denominator){
	            	return defaultRatio;
	            }
	            double nominator = Double.parseDouble(rationalText.substring(0,slashLocation));
	            return nominator / denominator;
	        } catch (NumberFormatException e) {
	            return defaultRatio;
	        }
	    }
	public static int indexOfClass(Object[] array, Class objectType) {
	    if (array != null && array.length != 0) {
	        for (int i = 0, itemsLength = array.length; i < itemsLength; i++) {
	            if (array[i] != null && array[i].getClass().equals(objectType)) {
	                return i;
	            }
	        }
	    }
	    return -1;
	}
	public static  void moveFile(File sourceFile,File targetDirFile) throws IOException{
        File targetSourceFile = new File(targetDirFile, sourceFile.getName());
        FileChannel  inputChannel = null;
        FileChannel outputChannel = null;
        try{
            outputChannel = new FileOutputStream(targetSourceFile).getChannel();
        }catch(Throwable th){
        }
        try{
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo( 0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if(null != outputChannel){
                outputChannel.close();
            }
        }catch(Throwable th){
            if(null != inputChannel){
                inputChannel.close();
            }
            if(null != outputChannel){
                outputChannel.close();
            }
        }

    }
	
	public  static boolean isNetworkConnected(Context context) {
        if(null == context)
            return true;
        try {
            ConnectivityManager connectivityManager =(ConnectivityManager)context
                    .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo info : netInfo) {
                    if (info.isAvailable()
                            && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
	public static   Class<?> toWrapperClass(  final Class type) {

		if (type == null) {
			return null;
		}
		if (type.isPrimitive()) {
			if (Boolean.TYPE == type) {
				return Boolean.class;
			} else if (Integer.TYPE == type) {
				return Integer.class;
			} else if (Long.TYPE == type) {
				return Long.class;
			} else if (Short.TYPE == type) {
				return Short.class;
			} else if (Byte.TYPE == type) {
				return Byte.class;
			} else if (Double.TYPE == type) {
				return Double.class;
			} else if (Float.TYPE == type) {
				return Float.class;
			} else if (Character.TYPE == type) {
				return Character.class;
			} else if (Void.TYPE == type) {
				return Void.class;
			}
		}
		return type;
	}
	/**
	 * Null equals only null; otherwise the result is d1.equals(d2).
	 */
	public static boolean objectEquals(Object d1, Object d2){
        if(d1 == null){
            if(d2 == null){
                return true;
            }else{
                return false;
            }
        }else{
            return d1.equals(d2);
        }
    }
	// Parses "key={value};key2={value2}" into a map
	private static Map<String,String> parseKeyValueMap(String destStr) {
        String[] keyvalueArray = destStr.split(";");
        Map<String,String> map = new HashMap<String,String>();
        for(int i=0;i<keyvalueArray.length;i++) {
        		try {
                String keyvalue = keyvalueArray[i];
                // A segment with no "={" throws here and is skipped; the value ends at the
                // segment's last "}".
                String key = keyvalue.substring(0,keyvalue.indexOf("={"));
                String value = keyvalue.substring(keyvalue.indexOf(key+"={")+(key+"={").length(),keyvalue.lastIndexOf("}"));
                map.put(key,value);
        		}catch(Exception e) {
    
        		}
        }
        return map;
    }
 
	private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds a's bytes followed by b's.
        byte[] c = new byte[a.length+b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
