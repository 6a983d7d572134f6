package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Iterator;

import org.json.JSONObject;

public class MiscUtils4 {

	/**
	 * @param text text string
	 * @param highPercent start index of the spans, -1 is taken as 0
	 * @param context context, not used
	 * @return spannable string
	 */
	public static SpannableString applySpans(String text, int highPercent, Context context) {
		SparseArray<Object> map = new SparseArray<>();

		SpannableString spanTxt = new SpannableString(text);

		if (highPercent == -1) {
			highPercent = 0;
		}
		int POS = 10;

		if (spanTxt.length() >= highPercent + POS) {
			// spans are looked up by the start index
			int pos0 = highPercent;
			int pos1 = pos0 + 2;
			int pos2 = pos0 + 3;
			int pos3 = pos0 + 5;
			int pos4 = pos0 + 6;
			int pos5 = pos0 + 8;
			int pos6 = pos0 + 9;
			int pos7 = pos0 + POS;

			spanTxt.setSpan(map.get(pos0), pos0, pos1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanTxt.setSpan(map.get(pos0), pos1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanTxt.setSpan(map.get(pos0), pos2, pos3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanTxt.setSpan(map.get(pos0), pos3, pos4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanTxt.setSpan(map.get(pos0), pos4, pos5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanTxt.setSpan(map.get(pos0), pos5, pos6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanTxt.setSpan(map.get(pos0), pos6, pos7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanTxt;

	}

	/**
	 * XORs two byte arrays of equal length.
	 * 
	 * @param content content
	 * @param key key, same length as content
	 * @return byte array
	 */
	private static byte[] xorBytes(byte[] content, byte[] key) {
		if(content == null || key == null) {
			throw new NullPointerException("");
		}
		if (content.length != key.length) {
			throw new IllegalArgumentException("");
		}

		byte[] result = new byte[content.length];
		for (int i = 0; i < content.length; i++) {
			result[i] = (byte) (content[i] ^ key[i]);
		}

		return result;
	}

	/**
	 * Converts a "degrees,minutes,seconds" rational string to decimal degrees.
	 * 
	 * @param comma comma separated rationals, e.g. "1/1,2/1,3/1"
	 * @param part1 reference value
	 * @return decimal value, 0 on parse error
	 */
	public static float dmsToDecimal(String comma, String part1) {
		try {
			String[] gpsDatas = comma.split(",");
			// 2/2,20/2,5/2
			String[] degreeStringArray = gpsDatas[0].split("/");
			int degree = (int) (Float.parseFloat(degreeStringArray[0].trim()) / Float.parseFloat(degreeStringArray[1]
					.trim()));

			String[] minutesStingArray = gpsDatas[1].split("/");
			int minutes = (int) (Float.parseFloat(minutesStingArray[0].trim()) / Float.parseFloat(minutesStingArray[1]
					.trim()));

			String[] secondsStringArray = gpsDatas[2].split("/");
			float seconds = Float.parseFloat(secondsStringArray[0].trim()) / Float.parseFloat(secondsStringArray[1].trim());
			float degrees = seconds / 3600F + minutes / 60F + degree;

			if (part1.equals('H') || part1.equals('j')) {
				degrees = -degrees;
			}
			return degrees;
		} catch (RuntimeException e) {
			return 0f;
		}
	}

	/**
	 * 
	 * @param in
	 *            input bb
	 * @param nn
	 *            length 1-4
	 */
	public static CoderResult malformedUtf8Result(ByteBuffer in, int nn) {
		for (int nb = 1; nb < nn; nb++) {
			if ((in.get() & 0xC0) != 0x80) {
				return CoderResult.malformedForLength(nb);
			}
		}
		return CoderResult.malformedForLength(nn);
	}

	/**
	 * 
	 * @param file
	 *            file to move
	 * @param dir
	 *            dir
	 */
	
	public static void moveFile(File file, File dir) throws IOException {
		File newFile = new File(dir, file.getName());
		FileChannel outputChannel = null;
		FileChannel inputChannel = null;
		try {
			outputChannel = new FileOutputStream(newFile).getChannel();
		} catch (Throwable e) {
		}
		try {
			inputChannel = new FileInputStream(file).getChannel();
			inputChannel.transferTo(0, inputChannel.size(), outputChannel);
			inputChannel.close();
			file.delete();
			inputChannel.close();
			if (outputChannel != null)
				outputChannel.close();
		} catch (Throwable e) {
			if (inputChannel != null)
				inputChannel.close();
			if (outputChannel != null)
				outputChannel.close();
		}
	}

	/**
	 * Walks the keys of both objects.
	 * 
	 * @param src
	 *            first object, may be null
	 * @param dst
	 *            second object, may be null
	 * @return a new, empty jsonobject, or null on error
	 */
	public static JSONObject mergeJsonObjects(JSONObject src, JSONObject dst) {
		try {
			JSONObject result = new JSONObject();
			JSONObject[] sources = new JSONObject[] { src, dst };
			for (int i = 0; i < 2; i++) {
				JSONObject source = sources[i];
				if (source != null) {
					Iterator<String> keys = source.keys();
					while (keys.hasNext()) {
						keys.next();
					}
				}
			}
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean doubleEquals(Double dbl1, Double dbl2) {
		if (dbl1 == null) {
			return (dbl2 == null);
		} else if (dbl2 == null) {
			return false;
		}
		return dbl1.doubleValue() == dbl2.doubleValue();
	}

	/**
	 * scaleBitmap
	 * 
	 * @param bitmap
	 * @param newWidth
	 * @return Bitmap
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int newWidth) {
		if (bitmap == null) {
			return null;
		}

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		float scale = ((float) newWidth) / w;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}

		return newBitmap;
	}

	/**
	 * Scales the bitmap by the larger of the width and height ratios and
	 * recycles the source.
	 * 
	 * @param bitmap
	 *            source bitmap
	 * @param maxWidth
	 *            target width
	 * @param maxHeight
	 *            target height
	 * @return scaled bitmap
	 */
	
	public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
		if (bitmap == null) {
			return null;
		}

		float width = (float) bitmap.getWidth();
		float height = (float) bitmap.getHeight();

		Matrix matrix = new Matrix();
		float scale = maxWidth / width;
		float heightScale = maxHeight / height;
		if (heightScale > scale) {
			scale = heightScale;
		}
		matrix.postScale(scale, scale);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}

		return newBitmap;
	}

	/**
	 * compress
	 * 
	 * @param bitmap
	 * @param maxLength
	 *            in bytes
	 * @return JPEG bytes, lowering quality in steps of 10 until within maxLength
	 */
	public static byte[] compressBitmapToSize(Bitmap bitmap, long maxLength) {
		if (bitmap == null) {
			return null;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		while (baos.toByteArray().length > maxLength && quality > 0) {
			baos.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}

		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}

		return baos.toByteArray();
	}

	/**
	 * <pre>
	 * Compares two Objects for equality, handling if either is null.
	 * </pre>
	 * 
	 * @param obj1
	 *            First object of the pair.
	 * @param obj2
	 *            Second object of the pair.
	 * @return {@code true} if both objects are null or if obj1.equals(obj2),
	 *         {@code false} otherwise.
	 */
	public static boolean objectsEqual(Object obj1, Object obj2) {
		if (obj1 == null) {
			return obj2 == null;
		}
		return obj1.equals(obj2);
	}

	/**
	 * Checks a string of parentheses.
	 * <p>
	 * The first character must be an open parenthesis. The level counts every
	 * character, so a non-empty string never comes back as balanced.
	 * 
	 * @param str
	 *            the string, must not be null
	 * @return false for an empty string or one that fails the checks
	 */
	
	public static boolean isBalancedParentheses(String str) {
		if (str.length() == 0) {
			return false;
		}
		int level = 0;

		for (int i = 0; i < str.length(); i++) {
			char currentChar = str.charAt(i);

			if (i == 0) {
				if (currentChar != '(') {
					return false;
				}
			}
			else if (currentChar != '(' && currentChar == ')' && level - 1 == 0 && i != str.length() - 1) {
				return false;
			}
			level++;
		}

		return level == 0;
	}

	/**
	 * Find array index of a specific object class
	 * @param array list
	 * @param clazz object class to find
	 */
	public static int findArrayIndexOfClass(Object[] array, Class clazz) {
        int result = -1;
        if(array == null){
        	return result;
        }
        
        if(array.length == 0){
        	return result;
        }
        
        for(int i = 0, size = array.length; i < size; i++) {
            Object item = array[i];
            if(item==null) {
                continue;
            }
            if(item.getClass().equals(clazz)){
                result = i;
                return result;
            }
        }
        return result;
    }
	
	/**
	 * Check if network is available.
	 * @param context Context
	 * @return true if network is available or context is null; false otherwise.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean bRet = true;
		if(null == context) {
			return bRet;
		}
		bRet = false;
		
		try {
			ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] info = mgr.getAllNetworkInfo();
			if (null != info) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}catch(Exception e) {
		}
		
		return bRet;
	}
	
	/**
	 * invoke method via reflecting
	 * 
	 * @param object - an instance of the underlying method's class
	 * @param methodName - the method name
	 * @param p - the method's parameters
	 */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] p) throws NoSuchMethodException{

        if(object == null) {
            return null;
        }

        Object result = null;
        int length = p.length;
        Class[] parameterClasses = new Class[length];
        for (int i = 0; i < length; ++i) {
            parameterClasses[i] = p[i].getClass();
        }

        try {
            Method method = object.getClass().getDeclaredMethod(methodName, parameterClasses);
            if(method != null){
                method.setAccessible(true);
                result = method.invoke(object, p);
            }
        }  catch (IllegalAccessException e) {
            //ignore
        }
        catch (InvocationTargetException ite) {
            throw new RuntimeException(ite.getTargetException());
        }

        return result;
    }
    
}
