package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 通用工具类8
 */
public class CommonUtils8 {

	public static<T, S> Map<Object, Object> toMap(Object[] args) {
        int len = args.length;
        if (len == 0)
            return Collections.emptyMap();

        if (len % 2 != 0)
        	return Collections.emptyMap();

        Map<Object, Object> result = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < len; i++) {
        	try {
        		if (i % 2 == 0) {
            		k = args[i];
            	} else {
            		result.put(k, args[i]);
            	}
			} catch (Throwable e) {
				continue;
			}
        }
        return result;
	}
	
	public static Bitmap scaleBitmap(Bitmap originBitmap, int newWidth) {
		if (originBitmap == null) {
			return null;
		}
		int originWidth = originBitmap.getWidth();
		int originHeight = originBitmap.getHeight();
		float scaleWidth = (float) newWidth / originWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleWidth);
		Bitmap result = Bitmap.createBitmap(originBitmap, 0, 0, originWidth,
				originHeight, matrix, true);
		if (!originBitmap.isRecycled()) {
			originBitmap.recycle();
		}
		return result;
	}
	
	public static final int averageColor(Bitmap bitmap) {
	    int s=0,r=0,g=0,b=0;
	    int height=bitmap.getHeight()-1,width=bitmap.getWidth(),length=width-1;
	    for(int j=0,n=length;j<n;j++){
	        int color=bitmap.getPixel(j, height);
	        s+=((color&0xff000000)>>24);
	        r+=((color&0xff0000)>>16);
	        g+=((color&0xff00)>>8);
	        b+=(color&0xff);
	    }
	    s=s/width;
	    r=r/width;
	    g=g/width;
	    b=b/width;
	    return (s<<24)|(r<<16)|(g<<8)|b;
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
	
	public static Cursor copyCursor(Cursor cursor) {
		try {
			MatrixCursor ret = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
			while (cursor.moveToNext()) {
				Object[] row = new Object[cursor.getColumnCount()];
				for (int i = 0; i < cursor.getColumnCount(); ++i) {
					switch (cursor.getType(i)) {
					case Cursor.FIELD_TYPE_NULL:
						row[i] = null;
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						row[i] = cursor.getLong(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						row[i] = cursor.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						row[i] = cursor.getString(i);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						row[i] = cursor.getBlob(i);
						break;
					default:
						throw new IllegalStateException();
					}
				}
				ret.addRow(row);
			}
			return ret;
		} finally {
			cursor.close();
		}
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

    public static Object invokeMethod(Object obj, String methodName, Object[] arguments)
        throws NoSuchMethodException {
        if (obj == null)
            return null;
        Class[] cs = new Class[arguments.length];
        for (int i = 0, n = cs.length; i < n; i++)
            cs[i] = arguments[i].getClass();
        try {
            Method m = obj.getClass().getDeclaredMethod(methodName, cs);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(obj, arguments);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }
    
    public static int indexOfClass(Object[] array, Class cs) {
        if (array == null || array.length == 0) return -1;
        for (int i = 0, n = array.length; i < n; ++i) {
            if (array[i] == null) continue;
            if (array[i].getClass().equals(cs)) return i;
        }

        return -1;
    }
    
    private static int blendWithAlpha(int rgb, int alpha) {
        float percent = 1.0f - (alpha / 255.0f);
        double red = ((rgb >> 16) & 0xff) * percent;
        double green = ((rgb >> 8) & 0xff) * percent;
        double blue = (rgb & 0xff) * percent;
        return 0xff << 24 | ((int) (red + 0.5)) << 16
            | ((int) (green + 0.5)) << 8
            | ((int) (blue + 0.5));
    }
    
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
    
    public static void appendPlaceholders(StringBuilder buf, int count) {
        for (int i = 0; i < count; ++i) {
            buf.append("?"); //$NON-NLS-1$
            if (i < count - 1) {
                buf.append(","); //$NON-NLS-1$
            }
        }
    }
    
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] ret = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, ret, 0, b1.length);
        System.arraycopy(b2, 0, ret, b1.length, b2.length);
        return ret;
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
    
	public static int skipWhitespaceBackward(String s, int pos, int len) {
        int index = len - 1;
        while (index >= pos) {
            char chr = s.charAt(index);
            switch (chr) {
            case '\t':
            case '\n':
            case '\u000C':
            case '\r':
            case ' ':
                --index;
                continue;
            default:
                return index + 1;
            }
        }
        return pos;
    }
	
	 public static Bitmap decodeScaledBitmap(Intent data, int limitSize){
	        if(data.getData() == null){
	            return null;
	        }
	        String imgPath = "";
	        if(TextUtils.isEmpty(imgPath))
	            return null;

	        BitmapFactory.Options bm = new BitmapFactory.Options();
	        bm.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(imgPath, bm);
	        bm.inJustDecodeBounds = false;
	        int width = bm.outWidth;
	        int heigh = bm.outHeight;
	        if(width < limitSize) {
	            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
	            if(bitmap != null && !bitmap.isRecycled())
	                bitmap.recycle();
	            return null;
	        }

	        int scale = 1;
	        if(width > heigh && width > 720){
	            scale = bm.outWidth/720;
	        }else if(width < heigh && heigh > 1280){
	            scale = bm.outHeight/1280;
	        }

	        if(scale <= 0)
	            scale = 1;
	        bm.inSampleSize = scale;
	        return BitmapFactory.decodeFile(imgPath, bm);
	}
}
