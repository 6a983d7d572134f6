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
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    private static byte[] shiftBytes(byte[] bytes, int distance) {
        for (int i = 0; i < bytes.length; i++) {
            if (distance < 0) {
                bytes[i] <<= -distance;
            } else {
                bytes[i] >>= distance;
            }
        }
        return bytes;
    }

    private static boolean isAllDots(char firstDot, String input) {
        if ((null == input) || (input.length() == 0)) {
            return false;
        }

        int length = input.length();

        for (int index = 0; index < length; index++) {
            char character = input.charAt(index);
            if (character != '.') {
                return false;
            }
        }

        return true;
    }

    private static Map<String, String> parseKeyValueBlocks(String raw) {
        String[] fields = raw.split(";");
        Map<String, String> map = new HashMap<>();
        for (String field : fields) {
            try {
                String key = field.substring(0, field.indexOf("={"));
                String leftBracket = key + "={";
                String value = field.substring(field.indexOf(leftBracket) + leftBracket.length(), field.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignore) {
            }
        }
        return map;
    }

    public static String desEncryptBase64(String value, String privateKey) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {

        String encryptedBase64 = null;
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(privateKey.getBytes()));

        byte[] dataBytes = value.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);


        byte[] encryptedBytes = cipher.doFinal(dataBytes);

        encryptedBase64 = Base64.getEncoder().encodeToString(encryptedBytes);

        return encryptedBase64;
    }

    public static Bitmap decodeSampledBitmap(String file, int minShortEdge) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;

        if (width < minShortEdge) {
            Bitmap tmp = BitmapFactory.decodeFile(file);
            if (null != tmp && !tmp.isRecycled()) {
                tmp.recycle();
            }
            return null;
        }

        int scaleMag = 1;

        if (width > height) {
            if (width > 720) {
                scaleMag = options.outWidth / 720;
            }
        } else if (width < height) {
            if (height > 1280) {
                scaleMag = options.outHeight / 1280;
            }
        }

        options.inSampleSize = scaleMag > 0 ? scaleMag : 1;
        return BitmapFactory.decodeFile(file, options);
    }

    private void putJsonValue(String name, Object value, JSONObject parent) throws JSONException {
        if (null == name || null == value || null == parent) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            parent.put(name, value);
        } else {
            JSONObject json = (JSONObject) value;
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    public static boolean doubleEquals(Double a, Double b) {
        return a == null ? b == null : (b != null && a.doubleValue() == b.doubleValue());
    }

    /**
     * <p>Converts the specified primitive Class object to its corresponding
     * wrapper Class object.</p>
     *
     * @param cls the class to convert, may be null
     * @return the wrapper class for {@code cls} or {@code cls} if
     * {@code cls} is not a primitive. {@code null} if null input.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        } else if (cls.isPrimitive() == false) {
            return cls;
        } else if (Boolean.TYPE.equals(cls)) {
            return Boolean.class;
        } else if (Integer.TYPE.equals(cls)) {
            return Integer.class;
        } else if (Long.TYPE.equals(cls)) {
            return Long.class;
        } else if (Short.TYPE.equals(cls)) {
            return Short.class;
        } else if (Byte.TYPE.equals(cls)) {
            return Byte.class;
        } else if (Double.TYPE.equals(cls)) {
            return Double.class;
        } else if (Float.TYPE.equals(cls)) {
            return Float.class;
        } else if (Character.TYPE.equals(cls)) {
            return Character.class;
        } else if (Void.TYPE.equals(cls)) {
            return Void.class;
        } else {
            // should never get here
            return cls;
        }
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (null == a || null == b) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }

        return result;
    }

    public static final String md5Hex(String raw)
            throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(raw.getBytes());
        byte[] digest = md.digest();

        StringBuilder builder = new StringBuilder();
        for (byte value : digest) {
            String hexVal = Integer.toHexString(value & 0xff);
            while (hexVal.length() < 2) {
                hexVal = "0" + hexVal;
            }
            builder.append(hexVal);
        }
        return builder.toString();
    }

    public static byte[] bitmapToJpegBytes(Bitmap image, long upperSizeLimit) {
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > upperSizeLimit) {
                baos.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }


            if (!image.isRecycled()) {
                image.recycle();
            }

            byte[] result = baos.toByteArray();
            return result;
        } else {
            return null;
        }

    }

    private static int blendColorAlpha(int intColor, int alpha) {
        // extract the red, green, and blue values of the color
        float r = (intColor >> 16) & 0xFF;
        float g = (intColor >> 8) & 0xFF;
        float b = intColor & 0xFF;

        // math to get a lighter, blended color
        float blendAmount = 1.0f - ((float) alpha) / 255;
        r *= blendAmount;
        g *= blendAmount;
        b *= blendAmount;

        // round the blended channels and combine them with full opacity
        int newIntColor = (0xFF << 24) | (((int) (r + 0.5)) << 16) | (((int) (g + 0.5)) << 8) | ((int) (b + 0.5));

        return newIntColor;
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int minSize) {
        if (data.getData() == null) {
            return null;
        }

        // No file path is resolved from the intent, so this returns null here
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;

        if (width < minSize) {
            Bitmap tmp = BitmapFactory.decodeFile(path);
            if (null != tmp && !tmp.isRecycled()) {
                tmp.recycle();
            }
            return null;
        }

        int scaleMag = 1;

        if (width > height) {
            if (width > 720) {
                scaleMag = options.outWidth / 720;
            }
        } else if (width < height) {
            if (height > 1280) {
                scaleMag = options.outHeight / 1280;
            }
        }

        options.inSampleSize = scaleMag > 0 ? scaleMag : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean floatEquals(Float a, Float b) {
        return a == null ? b == null : (b != null && Float.compare(a.floatValue(), b.floatValue()) == 0);
    }

    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] parameterValues) throws NoSuchMethodException {
        if (null == receiver) {
            return null;
        }

        Class objClazz = receiver.getClass();
        Object returnValue = null;

        Class[] valueClazz = new Class[parameterValues.length];
        for (int i = 0; i < valueClazz.length; i++) {
            valueClazz[i] = parameterValues[i].getClass();
        }

        try {
            Method toInvoke = objClazz.getDeclaredMethod(methodName, valueClazz);
            if (null != toInvoke) {
                toInvoke.setAccessible(true);
                returnValue = toInvoke.invoke(receiver, parameterValues);
            }
        } catch (IllegalAccessException ignore) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return returnValue;
    }
}
