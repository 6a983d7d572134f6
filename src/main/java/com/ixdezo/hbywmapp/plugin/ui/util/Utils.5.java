package com.ixdezo.hbywmapp.plugin.ui.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

	public static String join(List<Integer> list) {
		if (list == null) { return null;	}
		int size = list.size();
		if (size == 0) { return ""; }
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size; ++i) {
			sb.append( Integer.toString(list.get(i)) );
			if (i < size - 1) { sb.append(","); }
		}
		return sb.toString();
	}

	/**
	 * 浮点数比较，注意 null
	 */
	public static boolean floatEquals(Float lhs, Float rhs) {
		if (lhs == null) {
			return rhs == null;
		}
		return (rhs != null && Float.compare(lhs, rhs) == 0);
	}


	private void putValue(String name, Object value, JSONObject valueMap) throws JSONException {
		if (name != null && value != null && valueMap != null) {
			if (!(value instanceof JSONObject)) {
				valueMap.put(name, value);
			} else {
				Iterator<String> it = ((JSONObject) value).keys();
				while (it.hasNext()) {
					it.next();
				}
			}
		}
	}

	public static boolean isBalanced(String s) {
		if (s.length() == 0) {
			return false;
		}

		int left = 0; // number of characters checked

		for(int i = 0; i < s.length(); ++i) {
			char now = s.charAt(i);

			if(i == 0) {
				if(now != '(') {
					// first character must be '('
					return false;
				}
			}
			else if(now != '(' && now == ')' && left - 1 == 0 && i != s.length() - 1) {
				return false;
			}

			++left;
		}

		return left == 0;
	}

	public static float parseCoordinate(String coordinate, String locationReference) {
		float result = 0.0f;
		try {
			String[] coords = coordinate.split(",");
			// degrees
			String[] degrees = coords[0].split("/");
			float degreesValue = Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim());
			int hoursValue = (int) (degreesValue);
			// mins
			String[] mins = coords[1].split("/");
			// seconds
			String[] seconds = coords[2].split("/");
			float second = Float.parseFloat(seconds[0].trim())
					/ Float.parseFloat(seconds[1].trim());
			float minsValue = Float.parseFloat(mins[0].trim()) / Float.parseFloat(mins[1].trim());
			int minsValueInt = (int) (minsValue);
			result = (second / 3600F) + (minsValueInt / 60F) + hoursValue;
			if (locationReference.equals('H') || locationReference.equals('j')) {
				result = -result;
			}
		} catch (RuntimeException re) {
			return 0f;
		}
		return result;

	}


	public static byte[] rc4Encrypt(String password, String plain) throws GeneralSecurityException, IOException {
		byte [] bytes = null;
		try {
			bytes = plain.getBytes("UTF-8");
			Cipher c = Cipher.getInstance("RC4");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes("UTF-8"), "RC4"));
			byte [] encryptedBytes = c.update(bytes);
			return encryptedBytes;
		}catch (Throwable th){
			th.getMessage();
		}

		return null;
	}

	public static final int averageBottomRowColor(Bitmap bitmap) {
		int r = 0;
		int g = 0;
		int b = 0;
		int a = 0;

		int height = bitmap.getHeight();
		int width = bitmap.getWidth();

		int y = height - 1;
		int i = 0;

		for ( i = 0; i < width - 1; i++) {
			int argb = bitmap.getPixel(i, y);
			a += (argb & 0xff000000) >> 24;
			r += (argb & 0xff0000) >> 16;
			g += (argb & 0xff00) >> 8;
			b += argb & 0xff;
		}

		a /= width;
		r /= width;
		g /= width;
		b /= width;

		return a << 24 | r << 16 | g << 8 | b;
	}

	public static byte[] base64Decode(String str){
		int n = str.length();
		int bits = 0;
		int[] map = new int[0];
		if (n == 0){
			return new byte[0];
		}
		int j = n - 1;
		int i;
		// skip illegal characters at both ends
		for (i = 0; i < j && map[str.charAt(i) & 0xFF] < 0; i++){
		}
		for (; j > 0 && map[str.charAt(j) & 0xFF] < 0; j--){
		}
		int pad;
		if (str.charAt(j) == '='){
			if (str.charAt(j - 1) == '='){
				pad = 2;
			} else{
				pad = 1;
			}
		} else{
			pad = 0;
		}
		int charCount = j - i + 1;
		int lineSeparators;
		if (n > 76){
			lineSeparators = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
		}else{
			lineSeparators = 0;
		}
		int length = ((charCount - lineSeparators) * 6 >> 3) - pad;
		byte[] arrayOfByte = new byte[length];
		int evenLength = length / 3 * 3;
		int d = 0;
		int lineCount = 0;
		while (d < evenLength){
			i++;
			int second = i + 1;
			int third = second + 1;
			int fourth = third + 1;
			int value = map[str.charAt(fourth)] << 18 | map[str.charAt(i)] << 12
					| map[str.charAt(second)] << 6 | map[str.charAt(third)];
			arrayOfByte[d++] = (byte) (value >> 16);
			arrayOfByte[d++] = (byte) (value >> 8);
			arrayOfByte[d++] = (byte) value;
			i = fourth;
			// skip the line separator after every 19 groups
			if (lineSeparators > 0 && ++lineCount == 19){
				i += 2;
				lineCount = 0;
			}
		}
		if (d < length){
			int shiftIndex = 0;
			for (; i <= j - pad; i++){
				bits |= map[str.charAt(i)] << 18 - shiftIndex * 6;
				shiftIndex++;
			}
			int shift = 16;
			for (; d < length; d++){
				arrayOfByte[d] = (byte) (bits >> shift);
				shift -= 8;
			}
		}
		return arrayOfByte;
	}

	private Method findMethod(String methodName, Class[] param) throws NoSuchMethodException{
		Class sourceClass = System.class;
		try{
			return sourceClass.getMethod(methodName,param);
		}catch(NoSuchMethodException e1){
			try{
				do
					try{ //find super class
					return sourceClass.getDeclaredMethod(methodName,param);
					}catch(NoSuchMethodException e2){
						sourceClass = sourceClass.getSuperclass();
						if(sourceClass == null){
							throw new NoSuchMethodException();
						}
					}
				while(sourceClass == null);
				throw new NoSuchMethodException();
			}catch(NoSuchMethodException e){
				throw new NoSuchMethodException();
			}
		}
	}

	public static Object invokeMethod(Object source,String methodName,Object[] param) throws NoSuchMethodException{
		Method method = null;
		Class<?>[] parameterTypes = null;
		if(source==null)
			return null;
		Class<?> sourceClass = source.getClass();
		int parameterSize = param.length;
		parameterTypes = new Class<?>[parameterSize];
		for(int i=0;i<parameterSize;i++)
			parameterTypes[i] = param[i].getClass();
		try{
			method = sourceClass.getDeclaredMethod(methodName,parameterTypes);
			if(method!=null){
				method.setAccessible(true);
				return method.invoke(source, param);
			}else{
				return null;
			}
		}catch(IllegalAccessException e){
		}catch(InvocationTargetException e){
			Throwable exception = e.getTargetException();
			throw new RuntimeException(exception);
		}

		return null;
	}

	private static boolean isDots(char base, String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		int size = name.length();
		for (int i = 0; i < size; i++) {
			if (name.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}

	private static byte[] shiftBytes(byte[] data, int frame) {
		for (int i = 0; i < data.length; ++i) {
			if (frame < 0) {
				data[i] = (byte) (data[i] << -frame);
			} else {
				data[i] = (byte) (data[i] >> frame);
			}
		}
		return data;
	}

	/**
	 * 根据指定的长宽对Bitmap缩放
	 */
	public static Bitmap scaleBitmap(Bitmap src, float maxWidth, float maxHeight) {
		if(src == null) return null;
		float srcWidth = src.getWidth();
		float srcHeight = src.getHeight();
		Matrix matrix = new Matrix();
		float magnification = maxWidth / srcWidth;
		float magnificationY = maxHeight/srcHeight;
		if(magnificationY > magnification){
			magnification = magnificationY;
		}
		matrix.postScale(magnification, magnification);
		Bitmap newBitmap = Bitmap.createBitmap(src, 0, 0, (int)srcWidth, (int)srcHeight, matrix, true);
		if (!src.isRecycled()) {
			src.recycle();
		}
		return newBitmap;
		
	}

	/**
	 * 比较两个double,注意要传的是Double类型数据  parm1 == parm2值相等为true,不等为false
	 */
	public static boolean doubleEquals(Double lhs, Double rhs) {
		if (lhs == null) {
			return rhs == null;
		}
		return (rhs != null && lhs.doubleValue() == rhs.doubleValue());
	}


	public static Bitmap decodeSampledBitmap(String filePath, int dLimitWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;

		int nImgOldWidth = options.outWidth;
		int nImgOldHeight = options.outHeight;

		if (nImgOldWidth < dLimitWidth) {
			/**
			 * Only support large image, if the width of the bitmap is smaller than
			 * the dLimitWidth, it will return null.
			 */
			Bitmap tmpimage = BitmapFactory.decodeFile(filePath);
			if (tmpimage != null && !tmpimage.isRecycled()) {
				tmpimage.recycle();
			}
			return null;
		}
		// set the width and height ratio
		final int nWidthRatio = 720;
		final int nHeightRatio = 1280;
		int nImageSizeRatio = 1;

		// if the image is landscape
		if (nImgOldWidth > nImgOldHeight) {
			if (nImgOldWidth > nWidthRatio)
				nImageSizeRatio = options.outWidth / nWidthRatio;
		} else if (nImgOldWidth < nImgOldHeight) {// if the image is portrait
			if (nImgOldHeight > nHeightRatio)
				nImageSizeRatio = options.outHeight / nHeightRatio;
		}

		nImageSizeRatio = (nImageSizeRatio > 0 ? nImageSizeRatio : 1);
		options.inSampleSize = nImageSizeRatio;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * 深度 Copy a cursor, which can be used for closing the origin cursor and reuse data in it.
	 */
	public static Cursor copyCursor(Cursor cursor) {
		MatrixCursor matrixCursor = null;
		try {
			matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
			while (cursor.moveToNext()) {
				Object[] rowValue = new Object[cursor.getColumnCount()];
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					switch (cursor.getType(i)) {
						case Cursor.FIELD_TYPE_NULL:
							rowValue[i] = null;
							break;
						case Cursor.FIELD_TYPE_INTEGER:
							rowValue[i] = cursor.getLong(i);
							break;
						case Cursor.FIELD_TYPE_FLOAT:
							rowValue[i] = cursor.getDouble(i);
							break;
						case Cursor.FIELD_TYPE_STRING:
							rowValue[i] = cursor.getString(i);
							break;
						case Cursor.FIELD_TYPE_BLOB:
							rowValue[i] = cursor.getBlob(i);
							break;
						default:
							throw new IllegalStateException();
					}
				}
				matrixCursor.addRow(rowValue);
			}
		}
		finally {
			cursor.close();
		}
		return matrixCursor;
	}


	public static CoderResult malformedContinuation(ByteBuffer paramByteBuffer, int paramInt)
	{
		for (int j = 1; j < paramInt; j++)
			if ((paramByteBuffer.get() & 0xC0) != 128)
				return CoderResult.malformedForLength(j);
		return CoderResult.malformedForLength(paramInt);
	}
	private static String toHex(byte[] data) {
		char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		char[] h = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			int n = data[i];
			if (n < 0)
				n = n + 256;
			h[(2 * i)] = digits[n >>> 4];
			h[(2 * i + 1)] = digits[(n & 0xF)];
		}
		return new String(h);
	}

	public static void appendPlaceholders(StringBuilder sb, int count) {
		for (int i = 0; i < count; ++i) {
			sb.append("?");
			if (i < count - 1) {
				sb.append(",");
			}
		}
	}

}
