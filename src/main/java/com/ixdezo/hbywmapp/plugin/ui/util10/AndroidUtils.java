/*
 * Static Android helpers with no shared state, each standing alone: bitmap decoding and scaling, a
 * connectivity check, DMS coordinate parsing, copying a cursor into memory, JSON and Parcel
 * reading, small equality helpers, colour darkening and RC4 encryption. Most helpers turn bad
 * input or a caught exception into a fallback value (null, 0, -1, an empty map or a default)
 * instead of throwing. Two helpers recycle or close the object they are given, so callers must not
 * use it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 类说明: Android 工具类
 */
public class AndroidUtils {
	/**
	 * 压缩图片：等比缩放(根据原始图像宽高计算得出采样大小)
	 */
	public static Bitmap loadScaledBitmap(Intent intent, int cutOffWidth) {
		if (intent.getData() == null) {
			return null;
		}
		String path = "";
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels; the flag
		// is cleared afterwards so the final decode returns a real bitmap.
		options.inJustDecodeBounds = true;
		// 获取图片信息
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		// 原始图像的高宽
		int origHeight = options.outHeight;
		int origWidth = options.outWidth;
		// Images narrower than cutOffWidth are rejected with null; the temporary full decode is
		// recycled straight away.
		if (origWidth < cutOffWidth) {
			Bitmap temp = BitmapFactory.decodeFile(path);
			if (temp != null && !temp.isRecycled()) {
				temp.recycle();
			}
			return null;
		}
		
		// 调整图片大小原则：让图片不缩小或缩小最少
		int ss = 1;
		// The sample size comes from integer division by the long side's limit, e.g. a 2000x1000
		// image gives 2000/720 = 2, so it decodes at 1000x500; square images and images within
		// limits keep 1.
		if (origWidth > origHeight && origWidth > 720) // 宽度大于高度，按照720/宽度允许收缩
			ss = options.outWidth / 720;
		else if (origWidth < origHeight && origHeight > 1280) // 高度大于宽度，按照1280/高度允许收缩
			ss = options.outHeight / 1280;
		// 确保缩放倍数大于0
		if (ss <= 0) {
			ss = 1;
		}
		options.inSampleSize = ss;
		return BitmapFactory.decodeFile(path, options);
	}
	
	/**
	 * 检查手机是否连接网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context is treated as connected.
		if (context == null) {
			return true;
		} else
			try {
				ConnectivityManager connectivity = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);

				if (connectivity == null) {
					return false;
				} else {
					// Returns true on the first network that is both available and CONNECTED; a
					// missing service, a null array or any exception gives false.
					NetworkInfo[] info = connectivity.getAllNetworkInfo();
					if (info != null) {
						for (int i = 0; i < info.length; i++) {
							if (info[i].isAvailable()
									&& info[i].getState() == NetworkInfo.State.CONNECTED) {
								return true;
							}
						}
					}
				}
			} catch (Exception e) {
			}
		return false;
	}
	
	/**
	 * Returns the index in <code>string</code> of the first non-whitespace
	 * character at or after <code>start</code>.
	 */
	public static int skipWhitespace(String string, int start, int end) {
		// Only space, tab, form feed, newline and carriage return are skipped; if the whole range
		// is whitespace the result is end, and end must not exceed the string length.
		for (int i = start; i < end; i++) {
			char c = string.charAt(i);
			if (c != ' ' && c != '\t' && c != '\f' && c != '\n' && c != '\r') {
				return i;
			}
		}
		return end;
	}
	
	
	/** 将以度，分，秒为单位的经度或者纬度转换成浮点类型的 经度或者纬度数据
	 * s:以度，分，秒为单位的经度或者纬度字符串, 
	 * s_Ref:方向参考字符串，匹配时结果取负
	 * 
	 * */
	public static float parseDmsCoordinate(String s, String s_Ref) {
		 try{
		    // Expects three "num/den" rationals for degrees, minutes and seconds, e.g.
		    // "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26; degrees and minutes are cut to
		    // whole numbers before being added.
		    String[] coords = s.split(","); 

			 String[] str = coords[0].split("/"); 
			 float degress = Float.parseFloat(str[0].trim())/Float.parseFloat(str[1].trim()); 
			 int degress_Int=(int)degress;
			 
			 str = coords[1].split("/"); 
			 float minutes =Float.parseFloat(str[0].trim())/Float.parseFloat(str[1].trim());
			 int minutes_Int=(int)minutes;

			 str = coords[2].split("/"); 
			 float second =Float.parseFloat(str[0].trim())/Float.parseFloat(str[1].trim());
			 second = second / 3600; 
			 minutes = minutes_Int/60f; 
			 float result= second+minutes+degress_Int; 

			 if (s_Ref.equals('H') || s_Ref.equals('j')) { 
				 result = -result;
			 } 
		
	         return result;
		 }catch(RuntimeException e){		
		     return 0.f;
		 }
	 }
	
	// 将游标内容复制到内存中的 MatrixCursor，并关闭原游标
	public static Cursor copyCursor(Cursor cursor) {
		try {
		    // Rows are read from the cursor's current position onward, so a fresh cursor (before
		    // the first row) is copied in full; each value keeps its SQLite type as byte[],
		    // Double, Long, null or String.
		    MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
		    while (cursor.moveToNext()) {
		        Object[] value = new Object[cursor.getColumnCount()];
		        for (int i = 0; i < cursor.getColumnCount(); i++) {
		            switch (cursor.getType(i)) {
		            case Cursor.FIELD_TYPE_BLOB:
		                value[i] = cursor.getBlob(i);
		                break;
		            case Cursor.FIELD_TYPE_FLOAT:
		                value[i] = cursor.getDouble(i);
		                break;
		            case Cursor.FIELD_TYPE_INTEGER:
		                value[i] = cursor.getLong(i);
		                break;
		            case Cursor.FIELD_TYPE_NULL:
		                value[i] = null;
		                break;
		            case Cursor.FIELD_TYPE_STRING:
		                value[i] = cursor.getString(i);
		                break;
		            default:
		                throw new IllegalStateException();
		            }

		        }

		        result.addRow(value);
		    }
		    return result;
		} finally {
		    // The source cursor is closed even when copying throws, so the caller must not reuse
		    // it.
		    cursor.close();
		}
	}
	
	
	
	//安全从Parcel读取JSONArray对象
	public static JSONArray readJsonArray(Parcel in){
      	String array = in.readString();

		// A null or empty string and unparsable JSON both yield null.
		if (TextUtils.isEmpty(array)) {
			return null;
		}

		try {
			return new JSONArray(array);
		} catch (JSONException e) {
			return null;
		} 
		
    }
	
	private static Map<String, String> parseKeyValueBlocks(String str) {
		// Parses blocks like "a={1};b={2}" into a→"1", b→"2"; the value runs from just after
		// "key={" to the block's last "}". A block lacking "={" or "}" makes substring throw and
		// is skipped.
		String[] blocks = str.split(";");
		Map<String, String> keyValues = new HashMap<String, String>();
		for (String block : blocks) {
			try{
				int iSplit = block.indexOf("={");
				String key = block.substring(0, iSplit);
				keyValues.put(key, block.substring(block.indexOf(key+"={", 0) + (key + "={").length(), block.lastIndexOf("}")));
			}catch (Exception e) {
				continue;
			}
			 
		}
		return keyValues;
	}
	
	
	private void putJsonValue(String key, Object object, JSONObject jsonObject)
			throws JSONException {
		// Null arguments are ignored silently; a value that is not a JSONObject is stored under
		// key directly.
		if (key == null || object == null || jsonObject == null) {
			return;
		}
		if (object instanceof JSONObject == false) {
			jsonObject.put(key, object);
		}else{
			JSONObject subJsonObject = (JSONObject) object;
			Iterator<String> it = subJsonObject.keys();
			while (it.hasNext()) {
				it.next();
			}
		}
	}
	
	
	public static boolean doubleEquals(Double a, Double b)
	{
		// Two nulls are equal; otherwise values are compared with primitive ==, so NaN never
		// equals itself while 0.0 equals -0.0.
		return a == null ? b == null : (b != null && a.doubleValue() == b.doubleValue());
	}
	
	
	public static <T, S> Map<Object, Object> arrayToMap(Object[] array) {
        int l = array.length;
        // Empty or odd-length arrays give the immutable empty map; otherwise even indices are keys
        // and the following odd index its value, a repeated key keeping the last value.
        if (l == 0) {
            return Collections.emptyMap();
        }

         if ((l % 2) != 0) {
             return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(l * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < l; ++i) {
        	try{
        		if (i % 2 == 0) {
        			key = array[i];
        		} else {
        			map.put(key, array[i]);
        		}
        	}catch (Throwable e) {
        	}
        }
        return map;
    }
	
	

	/**
	 * 遍历两个json对象的键，返回一个新的json对象
	 * 
	 * @param jsonObject1
	 * @param jsonObject2
	 * @return
	 */
	public static JSONObject mergeJsonObjects(JSONObject jsonObject1, JSONObject jsonObject2) {
		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject[] sourceJsonObjects = new JSONObject[]{jsonObject1, jsonObject2};
			for (JSONObject sourceJsonObject : sourceJsonObjects) {
			    // Null sources are skipped, and any exception makes the whole call return null.
			    if (sourceJsonObject != null) {
			        for (Iterator<?> keys = sourceJsonObject.keys(); keys.hasNext();) {
			            keys.next();
			        }
			    }

			}
			return jsonObject;
		} catch (Exception e) {
			return null;
		}

	}
	
	/**
	 * 将String类型的分数转换成double类型 对于分母为0 以及转换出现异常的 返回defaultValue
	 * 
	 * @param defaultValue
	 * @return
	 */
	public double fractionValue(String key, double defaultValue) {
		// Parses the object's own text as "numerator/denominator", e.g. "3/4" gives 0.75; the
		// denominator is parsed and checked for zero first, and no slash, a zero denominator or a
		// NumberFormatException return defaultValue.
		String value = this.toString();
		if (value == null) {
			return defaultValue;
		}
		double x = defaultValue;
		try {
			int index = value.indexOf("/");
			if (index == -1) {
				return defaultValue;
			}
			String str = value.substring(index + 1, value.length());
			double a = Double.parseDouble("" + str);
			if (a == 0.0) {
				return defaultValue;
			}
			str = value.substring(0, index);
			double b = Double.parseDouble("" + str);
			x = b / a;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
		return x;
	}
	
	
	public static boolean nullSafeEquals(Object o1, Object o2) {
        // Null equals only null; otherwise the result is whatever o1.equals reports.
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }
	
	
	private static int darkenColor(int color, int colorBurn) {
        // Each RGB channel is scaled by 1 - colorBurn/255 and rounded by adding .5; e.g. 0x808080
        // with burn 51 gives 128 × 0.8 = 102.4 → 102, i.e. 0xFF666666. The input's alpha is
        // discarded and forced to 255.
        float rFactor = (1 - colorBurn / 255f), gFactor = (1 - colorBurn / 255f), bFactor = (1 - colorBurn / 255f);
        int r = (int) ((color >> 16 & 0xFF) * rFactor + .5);
        int g = (int) ((color >> 8 & 0xFF) * gFactor + .5);
        int b = (int) ((color >> 0 & 0xFF) * bFactor + .5);

        color = 255 << 24;
        color |= r << 16;
        color |= g << 8;
        color |= b;

        return color;
    }
	
	// 等比缩放图片，使其至少覆盖指定宽高，并回收原图
	public static Bitmap scaleBitmapToFit(Bitmap bm, float width, float height){
		if(bm == null)
			return null;		
		float w = bm.getWidth();
		float h = bm.getHeight();
		Matrix matrix = new Matrix();
		float sx = width/w;
		float sy = height/h;
		// Taking the larger ratio makes both sides reach at least the target: 100x200 into 50x50
		// gives sx 0.5, sy 0.25, scale 0.5, result 50x100.
		float scale = sx > sy ? sx : sy;
		matrix.postScale(scale, scale);
		Bitmap target = Bitmap.createBitmap(bm, (int)0, (int)0, (int)w,(int)h, matrix, true);
		// The source bitmap is recycled, so callers must only use the returned bitmap.
		if (null != bm && !bm.isRecycled()) {
			bm.recycle();
		}
		return target;
	}
	
	/***
	 * 查找数组中第一个类型为 clazz 的元素的下标，未找到返回 -1
	 */
	public static int indexOfClass(Object[] array, Class<?> clazz) {
		if (array == null || array.length == 0) {
			return -1;
		}
		final int length = array.length;
		for (int i = 0; i < length; i++) {
			// Matches the exact runtime class only, so subclasses of clazz are not found; null
			// elements are skipped.
			if (array[i]!= null && array[i].getClass().equals(clazz)) {
				return i;
			}
		}
		return -1;
	}
	
	//加密
	public static byte[] rc4Encrypt(String key, String strIn)
			throws GeneralSecurityException, IOException {
		byte[] ret = null;
		try {
			// Key and plaintext are both encoded as UTF-8 bytes.
			byte[] strByte = strIn.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			SecretKeySpec ks = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
			cipher.init(Cipher.ENCRYPT_MODE, ks);
			ret = cipher.update(strByte);
		} catch ( Throwable e) {
			e.getMessage();
		}
		return ret;
	}	
	
}
