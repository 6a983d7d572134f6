package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class PluginUtils {
	public static org.json.JSONArray readJsonArray(android.os.Parcel parcel) {
		String val = parcel.readString();
		try {
			if (TextUtils.isEmpty(val)) {
				return null;
			}
			return new org.json.JSONArray(val);
		} catch (org.json.JSONException e) {
			return null;
		}
	}
	
	@SuppressWarnings("rawtypes")
	public static Class<?> primitiveToWrapper(final Class<?> cls) {
		Class<?> convertedClass = cls;
		if (cls == null || !cls.isPrimitive()) {
			return convertedClass;
		}
		if (Boolean.TYPE == cls) {
			convertedClass = Boolean.class;
		} else if (Integer.TYPE == cls) {
			convertedClass = Integer.class;
		} else if (Long.TYPE == cls) {
			convertedClass = Long.class;
		} else if (Short.TYPE == cls) {
			convertedClass = Short.class;
		} else if (Byte.TYPE == cls) {
			convertedClass = Byte.class;
		} else if (Double.TYPE == cls) {
			convertedClass = Double.class;
		} else if (Float.TYPE == cls) {
			convertedClass = Float.class;
		} else if (Character.TYPE == cls) {
			convertedClass = Character.class;
		} else if (Void.TYPE == cls) {
			convertedClass = Void.class;
		}
		return convertedClass;
	}

	public static Object invokeDeclaredMethod(Object object, String methodName, Object[] parameterValues) throws NoSuchMethodException {
		if(object == null){
			return null;
		}	
		final int parameterCount = parameterValues.length;
		@SuppressWarnings("rawtypes")
		Class[] parameterTypes = new Class[parameterCount];
		for (int i = 0; i < parameterCount; i++) {
			parameterTypes[i] = parameterValues[i].getClass();
		}
		try {
			final java.lang.reflect.Method m = object.getClass().getDeclaredMethod(methodName, parameterTypes);
			if (m != null) {
				m.setAccessible(true);
				return m.invoke(object, parameterValues);
			}
		} catch (IllegalAccessException e) {
			// ignore
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}

	private static byte[] shiftBytes(byte[] src, int bits) {
		int i = 0;
		while (i < src.length) {
			if (bits < 0) {
				src[i] = (byte) (src[i] << -bits);
			} else {
				src[i] = (byte) (src[i] >> bits);
			}
			i++;
		}
		return src;
	}
	
	public static final int averageColor(final Bitmap bmp) {
		final int bmpHeight = bmp.getHeight() - 1;
		final int bmpWidth = bmp.getWidth();
		final int checkWidth = bmpWidth - 1;

		int a = 0;
		int a2 = 0;
		int r3 = 0;
		int r2 = 0;
		int g = 0;
		int g2 = 0;
		int b = 0;
		int b2 = 0;

		int color;
		// samples the bottom row; the alpha byte is taken with a signed shift
		for (int x = 0; x < checkWidth; ++x) {
			color = bmp.getPixel(x, bmpHeight);
			a = (color & 0xff000000) >> 24;
			a2 += a;
			r3 += Color.red(color);
			g += Color.green(color);
			b += Color.blue(color);
		}

		a = a2 / bmpWidth;
		r2 = r3 / bmpWidth;
		g2 = g / bmpWidth;
		b2 = b / bmpWidth;

		return Color.argb(a, r2, g2, b2);
	}
	
	private static String bytesToHex(byte[] bytes) {
		char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
	
	private static Map<String, String> parseKeyValueMap(String downMap) {
		String[] list = downMap.split(";");
		Map<String, String> downMapInfo = new HashMap<String, String>();
		for (int i = 0; i < list.length; i++) {
			try {
				String temp = list[i].substring(0, list[i].indexOf("={"));
				downMapInfo.put(temp,
						list[i].substring(list[i].indexOf(temp + "={") + (temp + "={").length(), list[i].lastIndexOf("}")));
			} catch (Exception e) {
			}
		}
		return downMapInfo;
	}

    public static Bitmap decodeBitmapFromIntent(Intent data, int minWidth){
          if (data.getData() == null)
               return null;
 
          String path = "";
          if (TextUtils.isEmpty(path))
               return null;
 
          BitmapFactory.Options opts = new BitmapFactory.Options();
          opts.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(path, opts);
          opts.inJustDecodeBounds = false;
          int outWidth = opts.outWidth;
          int outHeight = opts.outHeight;	
          if(outWidth < minWidth){
               Bitmap mBitmap = BitmapFactory.decodeFile(path);
               if (null!=mBitmap && !mBitmap.isRecycled())
               {
                    mBitmap.recycle();
               }
               return null;
          }else{
               int scaleWidth=1;
               if(outWidth > outHeight){
                    if(outWidth >720){
                         scaleWidth = opts.outWidth/720;
                    }
               }else if(outWidth < outHeight){
                    if(outHeight>1280){
                         scaleWidth = opts.outHeight/1280;
                    }
               }
               opts.inSampleSize = scaleWidth>0 ? scaleWidth:1;
               return BitmapFactory.decodeFile(path, opts);
          }
     }	 
	
	public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
		if (origin == null) {
			return null;
		}
		float height = origin.getHeight();
		float width = origin.getWidth();
		float scaleWidth = newWidth / width;
		float scaleHeight = newHeight / height;
		float bestScale;
		Matrix matrix = new Matrix();
		if (scaleHeight > scaleWidth) {
			bestScale = scaleHeight;
		} else {
			bestScale = scaleWidth;
		}
		matrix.postScale(bestScale, bestScale); 
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
		if (!origin.isRecycled()) {
			origin.recycle();
		}
		return newBM;
	}
	
	private static int applyAlpha(int color, int alpha) {
		float a = 1 - alpha / 255f;
		double alphaColorRed = ((color >> 16) & 0xFF) * a;
		double alphaColorGreen = ((color >> 8) & 0xFF) * a;
		double alphaColorBlue = (color & 0xFF) * a;

		return (0xFF << 24) | ((int) (alphaColorRed + 0.5) << 16) | ((int) (alphaColorGreen + 0.5) << 8) | (int) (alphaColorBlue + 0.5);
	}
	
	public static void appendPlaceholders(StringBuilder sb, int count) {
		for (int i = 0; i < count; i++) {
			sb.append("?");

			if (i < count - 1) {
				sb.append(",");
			}
		}
	}
	
	public static boolean urlHostMatches(String siteAddress, java.util.List<String> hosts, boolean exact) {
		if (siteAddress != null && hosts != null && !hosts.isEmpty()) {
			android.net.Uri uri = android.net.Uri.parse(siteAddress);
			String host = uri.getHost();
			if (host == null) {
				return false;
			}
			for (String item : hosts) {
				if (!TextUtils.isEmpty(item)) {
					if (exact) {
						if (TextUtils.equals(host, item)) {
							return true;
						}
					} else {
						if (host.contains(item)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	public double parseFraction(String str, double that) {
		String fraction = toString();
		if (fraction == null)
			return that;
		try {
			int pos = fraction.indexOf("/");
			if (pos == -1)
				return that;
			double d1 = Double.parseDouble(fraction.substring(pos + 1));
			if (d1 == (double) 0)
				return that;
			double d0 = Double.parseDouble(fraction.substring(0, pos));
			return d0 / d1;
		} catch (NumberFormatException ex) {
			return that;
		}
	}
	
	public static boolean doubleEquals(Double d1, Double d2) {
		if (d1 == null) {
			return d2 == null;
		}
		return d2 == null ? false : d1.doubleValue() == d2.doubleValue();
	}
	
	public static <T> int indexOfInstance(T[] array, Class<?> clazz) {
		if (array == null || array.length == 0) {
			return -1;
		}
		int index = 0;
		for (T item : array) {
			if (item != null && item.getClass().equals(clazz))
				return index;
			index++;
		}
		return -1;
	}
	
    public static boolean isParenthesized(String value) {
        if (value.length() == 0) {
            return false;
        }
        int level = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')') {
                if (level - 1 == 0) {
                    if (i != value.length() - 1) {
                        return false;
                    }
                }
            }
            level++;
        }
        return level == 0;
    }
	
}
