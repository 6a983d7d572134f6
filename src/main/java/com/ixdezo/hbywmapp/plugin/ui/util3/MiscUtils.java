package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils
{
	/** 非JSONObject的值直接放入root中，JSONObject的值只遍历其键 */
	private void putJsonValue(String key, Object value, JSONObject root) throws JSONException
	{
		if (key == null || value == null || root == null)
			return;

		if (!(value instanceof JSONObject))
		{
			root.put(key, value);
		}
		else
		{
			JSONObject jsonObj = (JSONObject) value;
			Iterator<String> keys = jsonObj.keys();
			while (keys.hasNext())
			{
				keys.next();
			}
		}
	}
	/**
	 * 等长的字节数组异或
	 * 
	 * @return 异或结果
	 * @throws NullPointerException
	 *             当任一参数为null时抛出
	 * @throws IllegalArgumentException
	 *             当参数2个字节数组大小不一致时抛出
	 */
	private static byte[] xorBytes(byte[] srcBytes, byte[] keyBytes)
	{
		if (null == srcBytes || null == keyBytes)
		{
			throw new NullPointerException("");
		}
		if (srcBytes.length != keyBytes.length)
		{
			throw new IllegalArgumentException("");
		}

		byte[] xorBytes = new byte[srcBytes.length];

		for (int i = 0; i < srcBytes.length; i++)
		{
			xorBytes[i] = (byte) (srcBytes[i] ^ keyBytes[i]);
		}
		return xorBytes;
	}
	/**
	 * 用RC4加密字符串，返回密文字节数组，出错时返回null
	 */
	public static byte[] rc4Encrypt(String encryptKey, String plaintext) throws GeneralSecurityException, IOException
	{
		try
		{
			byte[] jByteText = plaintext.getBytes("UTF-8");
			byte[] jKeyBytes = encryptKey.getBytes("UTF-8");

			Cipher cipher = Cipher.getInstance("RC4");

			Key key = new SecretKeySpec(jKeyBytes, "RC4");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] encrypt = cipher.update(jByteText);

			return encrypt;
		}
		catch (Throwable crashException)
		{
			crashException.getMessage();

			return null;
		}

	}
	public static byte[] hexToBytes(String hex)
	{
		int byteLen = hex.length() / 2; // 每两个字符描述一个字节
		byte[] ret = new byte[byteLen];
		for (int i = 0; i < byteLen; i++)
		{
			int pos = i * 2;
			ret[i] = Integer.valueOf(hex.substring(pos, pos + 2), 16).byteValue();
		}
		return ret;
	}
	public static CoderResult resolveCoderResult(ByteBuffer in, int oldPosition, int nowPosition, ByteBuffer out,
			int outPosition, int outSize)
	{

		// 把position值都设置为处理之前值
		in.position(oldPosition);
		out.position(outPosition);

		// 处理的长度达到outSize时视为输出缓冲区溢出
		if (outSize != 0 && nowPosition - oldPosition >= outSize)
		{
			return CoderResult.OVERFLOW;
		}
		else
		{
			return CoderResult.UNDERFLOW;
		}
	}
	/**
	 * 对sbuf追加count个占位符"?",并用","分隔
	 */
	public static void appendPlaceholders(StringBuilder sbuf, int count)
	{
		for (int i = 0; i < count; i++)
		{
			sbuf.append("?");
			if (i < count - 1)
				sbuf.append(",");
		}
	}
	public double parseFraction(String string, double defaultValue)
	{
		String fraction = string;
		if (fraction == null)
		{
			return defaultValue;
		}
		try
		{
			int pos = fraction.indexOf("/");
			if (pos == -1)
			{
				return defaultValue;
			}

			double denominator = Double.parseDouble(fraction.substring(pos + 1));
			if (denominator == 0)
			{
				return defaultValue;
			}
			double numerator = Double.parseDouble(fraction.substring(0, pos));
			return numerator / denominator;
		}
		catch (NumberFormatException ex)
		{
			return defaultValue;
		}
	}
	 /*
	 * 转移文件
	 */
	public static void moveFile(File src, File savePath) throws IOException
	{
		File lstSaveFile = new File(savePath, src.getName());
		FileChannel iChannelTmp = null;
		FileChannel oChannelTmp = null;
		try
		{
			oChannelTmp = new FileOutputStream(lstSaveFile).getChannel();
		}
		catch (Throwable exp)
		{
		}

		try
		{
			iChannelTmp = new FileInputStream(src).getChannel();
			iChannelTmp.transferTo(0, iChannelTmp.size(), oChannelTmp);

			iChannelTmp.close();
			src.delete();
			iChannelTmp.close();
			if (oChannelTmp != null)
			{
				oChannelTmp.close();
			}
		}
		catch (Throwable e)
		{
			if (iChannelTmp != null)
			{
				iChannelTmp.close();
			}
			if (oChannelTmp != null)
			{
				oChannelTmp.close();
			}
		}
	}
	public static JSONArray readJsonArray(Parcel parcel)
	{
		JSONArray array = null;

		String json = parcel.readString();

		if (TextUtils.isEmpty(json))
		{
			return array;
		}

		try
		{
			array = new JSONArray(json);
		}
		catch (JSONException exp)
		{
			// 解析失败时返回null
		}

		return array;
	}
	public static boolean doubleEquals(Double value1, Double value2)
	{
		if (value1 == null)
		{
			return value2 == null;
		}

		if (value2 == null)
		{
			return false;
		}

		return value1.doubleValue() == value2.doubleValue();
	}
	public static Object reflectInvoke(Object object, String methodName, Object[] params)
			throws NoSuchMethodException
	{
		if (object == null)
		{
			return null;
		}
		// 获取参数类型
		int size = params.length;
		@SuppressWarnings("rawtypes")
		Class[] pramClass = new Class[size];
		for (int i = 0; i < size; i++)
		{
			Object obj = params[i];
			pramClass[i] = obj.getClass();
		}
		try
		{
			@SuppressWarnings("unchecked")
			Class<? extends Object> paramClass = object.getClass();

			Method method = paramClass.getDeclaredMethod(methodName, pramClass);

			if (null != method)
			{
				method.setAccessible(true);

				return method.invoke(object, params);
			}
		}
		catch (IllegalAccessException iae)
		{
		}
		catch (InvocationTargetException ite)
		{
			Throwable ex = ite.getTargetException();
			throw new RuntimeException(ex);
		}

		return null;
	}
	public static int indexOfClass(Object[] arr, Class value)
	{
		if (null == arr || arr.length == 0)
		{
			return -1;
		}

		for (int i = 0; i < arr.length; i++)
		{
			if (null != arr[i] && arr[i].getClass().equals(value))
			{
				return i;
			}
		}

		return -1;
	}
	public static final String md5Hex(String srcStr) throws NoSuchAlgorithmException
	{
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(srcStr.getBytes());
		byte b[] = md.digest();
		int i;
		StringBuilder buf = new StringBuilder("");

		for (int offset = 0; offset < b.length; offset++)
		{
			i = b[offset];
			if (i < 0)
			{
				i += 256;
			}
			if (i < 16)
			{
				buf.append("0");
			}
			buf.append(Integer.toHexString(i));
		}

		return buf.toString();
	}
	/**
	 * 取出传入图片 底部 各像素点的平均颜色
	 * 
	 * @return 各像素点的平均颜色
	 */
	public static final int getAverageBottomColor(Bitmap image)
	{
		int sumA = 0, sumR = 0, sumG = 0, sumB = 0;
		int imageWidth = image.getWidth();
		int averageCount = imageWidth - 1;
		int imageBottom = image.getHeight() - 1;
		int x = 0;
		while (x < averageCount)
		{
			int colorValue = image.getPixel(x++, imageBottom);
			sumA += (colorValue & 0xff000000) >> 24;
			sumR += (colorValue & 0x00ff0000) >> 16;
			sumG += (colorValue & 0x0000ff00) >> 8;
			sumB += (colorValue & 0x000000ff);
		}
		return ((sumA / imageWidth) << 24) | ((sumR / imageWidth) << 16) | ((sumG / imageWidth) << 8)
				| (sumB / imageWidth);
	}
	
	// 按alpha比例将颜色压暗，返回不透明的颜色
	private static int fadeColor(int color, int alpha)
	{
		float alphaPercent = 1 - ((float) alpha / 255);
		double red = alphaPercent * ((color >> 16) & 0xFF);
		double green = alphaPercent * ((color >> 8) & 0xFF);
		double blue = alphaPercent * (color & 0xFF);
		return (int) (blue + 0.5) | ((int) (red + 0.5) << 16) | 0xFF000000
				| ((int) (green + 0.5) << 8);
	}
	public static JSONObject mergeJson(JSONObject jsonA, JSONObject jsonB)
	{
		try
		{
			JSONObject result = new JSONObject();

			JSONObject[] jsonArr = new JSONObject[] {
					jsonA, jsonB
			};

			for (JSONObject json : jsonArr)
			{
				if (json == null)
				{
					continue;
				}
				Iterator<String> keys = json.keys();
				while (keys.hasNext())
				{
					keys.next();
				}
			}

			return result;
		}
		catch (Exception e)
		{
			return null;
		}
	}
	public static boolean objectEquals(Object leftObj, Object rightObj)
	{
		if (leftObj == null)
		{
			return rightObj == null;
		}

		return leftObj.equals(rightObj);
	}
	public static Cursor cursorToMatrix(Cursor cr)
	{
		MatrixCursor mc = null;
		try
		{
			mc = new MatrixCursor(cr.getColumnNames(), cr.getCount());
			while (cr.moveToNext())
			{
				Object[] ar = new Object[cr.getColumnCount()];
				for (int i = 0; i < cr.getColumnCount(); i++)
				{
					int type = cr.getType(i);
					switch (type)
					{
					case Cursor.FIELD_TYPE_NULL:
					{
						ar[i] = null;
						break;
					}

					case Cursor.FIELD_TYPE_BLOB:
					{
						ar[i] = cr.getBlob(i);
						break;
					}

					case Cursor.FIELD_TYPE_FLOAT:
					{
						ar[i] = cr.getDouble(i);
						break;
					}

					case Cursor.FIELD_TYPE_INTEGER:
					{
						ar[i] = cr.getLong(i);
						break;
					}

					case Cursor.FIELD_TYPE_STRING:
					{
						ar[i] = cr.getString(i);
						break;
					}

					default:
						throw new IllegalStateException();
					}
				}
				mc.addRow(ar);
			}
		}
		finally
		{
			cr.close();
		}
		return mc;
	}
}
