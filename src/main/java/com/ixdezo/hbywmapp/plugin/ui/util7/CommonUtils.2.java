package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {

	public static byte[] rc4Encrypt(String key, String buf2Encrypt) throws GeneralSecurityException, IOException {
		try {
            byte[] buf2EncryptBytes = buf2Encrypt.getBytes("UTF-8");
            Cipher cipher = null;
            cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"),"RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.update(buf2EncryptBytes);
		} catch (Throwable tr) {
			tr.getMessage();
		}
		return null;
	}

	public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
		if(bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			int options = 100;
			while(options > 0 && baos.toByteArray().length > maxSize) {  
				baos.reset();
				options -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);											
			}
			if(!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return baos.toByteArray();
		}
		return null;
	}

	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
		if(bitmap == null) return null;
		int w = bitmap.getWidth(); 
		int h = bitmap.getHeight();
		float scaleWidth = ((float) width) / w; 
		Matrix matrix = new Matrix(); 
		matrix.postScale(scaleWidth, scaleWidth); 
		Bitmap originalBitmap = bitmap;
		bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, w, h, matrix, true);
		if (!originalBitmap.isRecycled())  
			originalBitmap.recycle(); 
		return bitmap;
	}

	public static Bitmap fitBitmap(final Bitmap bitmap, final float maxWidth , final float maxHigh) {
		if(bitmap == null) 
			return null;
				
		float width = bitmap.getWidth();  
		float high = bitmap.getHeight();  
		Matrix matrix = new Matrix();  
		float scale = maxWidth / width;  
		float scale2 = maxHigh / high;  
		//缩放时取较大的比例
		scale = scale > scale2 ? scale : scale2;  
		matrix.postScale(scale, scale);
		Bitmap temp = bitmap;
		Bitmap newBitmap = Bitmap.createBitmap(temp, 0, 0, (int) width, (int) high, matrix, true);
		// 回收避免内存泄漏
		if(!temp.isRecycled())
			temp.recycle();
		return newBitmap;  
	}
	

	public static Object invokeDeclaredMethod(Object target, String methodName, Object[] arguments) throws NoSuchMethodException {
		if (target == null) {
			return null;
		}

		int varLengh = arguments.length;
		Class[] classes = new Class[varLengh];
		for (int i = 0; i < varLengh; i++) {
			classes[i] = arguments[i].getClass();
		}

		try {
			Method method = target.getClass().getDeclaredMethod(methodName,
					classes);

			if (method != null) {
				method.setAccessible(true);
				return method.invoke(target, arguments);
			} else {
				return null;
			}
		} catch (IllegalAccessException e) {
			return null;
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getTargetException());
		}
	}

	/* Appends count "?" placeholders separated by commas */
	public static void appendPlaceholders(StringBuilder builder, int count) {
		for (int i = 0; i < count; ++i) {
			final boolean notLast = i < count - 1;
			builder.append("?");
			if (notLast) {
				builder.append(",");
			}
		}
	}

	public static boolean equalsFloat(Float one, Float two) {
		if (one == null) {
			return two == null;
		} else {
			return two != null && Float.compare(one, two) == 0;
		}
	}

	private static boolean isAllDots(char c, String fmt) {
		if (fmt != null && fmt.length() != 0) {
			int len = fmt.length();

			for (int i = 0; i < len; ++i) {
				if (fmt.charAt(i) != 46) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	public static boolean equalsDouble(Double one, Double two) {
		if (one == null) {
			return two == null;
		} else {
			return two != null && one.doubleValue() == two.doubleValue();
		}
	}

	public static String desEncryptBase64 (String originalString , String secret) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactroy = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactroy.generateSecret(new DESKeySpec(secret.getBytes()));

        byte[] plainText = originalString.getBytes();
        Cipher cipher2 = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher2.init(Cipher.ENCRYPT_MODE, key);
        byte[] cipherText = cipher2.doFinal(plainText);
        return Base64.getEncoder().encodeToString(cipherText);
	}

	private static String bytesToHex(byte[] bytes) {
		char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
		char[] hexChars = new char[bytes.length *2];
		for (int j=0; j<bytes.length; j++) {
      	  int v = bytes[j] & 0xFF;
      	  hexChars[j*2] = hexArray[v >>> 4];
      	  hexChars[j*2 + 1] = hexArray[v & 0x0F];
       }
       return new String(hexChars);
	}

	public static Cursor copyCursor(Cursor cursor) {
		try {
            int count = cursor.getCount();
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), count);

            while (cursor.moveToNext()) {

                int columnCount = cursor.getColumnCount();
                Object[] columnValues = new Object[columnCount];
                for (int i = 0; i < columnCount; ++i) {
                    switch(cursor.getType(i))
                    {
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(columnValues);
            }

            return result;
        } finally {
	        cursor.close();
        }
	}

	/**
	 * Skip White space.
	 *
	 * @param s     The text to parse.
	 * @param index Where to start parsing.
	 * @param len   The index to stop parsing at.
	 * @return the index where whitespace ended
	 */
	public static int skipWhitespace(String s, int index, int len) {
		char c;
		while (index < len && ((c = s.charAt(index)) == ' ' || c == '\t' || c == '\f' || c == '\n' || c == '\r')) {
            index++;
        }
		return index;
	}
	
	/*
	 * Read JSONArray from Parcel.
	 */
	public static JSONArray readJsonArray(Parcel source) {
		
		String jsonStr = source.readString();
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			return jsonArray;
		} catch (JSONException je) {
			return null;
		}
	}

	/*
	 * 缩略图读取
	 */
	public static Bitmap decodeSampledBitmap(Intent data, final int minLength) {
		// 判断数据是否为空
		if (data.getData() == null) {
			return null;
		}
		String imgPath = TextUtils.isEmpty("") ? "" : "";
		if (TextUtils.isEmpty(imgPath)) {
			return null;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile("", options);
		options.inJustDecodeBounds = false;

		// 获取图片宽高
		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;

		// 宽度小于最小值，返回空
		if (imageWidth < minLength) {
			Bitmap b = BitmapFactory.decodeFile("");
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
			return null;
		}

		int ratio;
		if (imageWidth > imageHeight && imageWidth > 720) {
			ratio = options.outWidth / 720;
		} else if (imageWidth < imageHeight && imageHeight > 1280) {
			ratio = options.outHeight / 1280;
		} else
			ratio = 1;
		options.inSampleSize = ratio > 0 ? ratio : 1;

		Bitmap b = BitmapFactory.decodeFile("", options);

		return b;
	}

	public static float dmsToDegrees(String dms, String ref)
	{
		float degrees = 0;
		try
		{
			String[] DMS = dms.split(",");

			String[] stringD = DMS[0].split("/");
			degrees = (int) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));


			String[] stringM = DMS[1].split("/");
			int minutes = (int)(Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim()));
			degrees = degrees + (minutes / 60.0f);


			String[] stringS = DMS[2].split("/");
			float seconds = (float) (Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim()));
			degrees = degrees + (seconds / 3600.0f);

			if (ref.equals('H') || ref.equals('j'))
			{
				degrees = -degrees;
			}
		} catch (RuntimeException ex)
		{
			return 0;
		}
		return (degrees);
	}
}
