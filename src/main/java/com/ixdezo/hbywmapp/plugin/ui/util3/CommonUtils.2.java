package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils
{
	/**
	 * 在sb后面追加指定数量的占位符"?",用","隔开
	 */
	public static void appendPlaceholderList(StringBuilder sb, int size)
	{
		for (int idx = 0; idx < size; ++idx)
		{
			sb.append("?");
			// 前n - 1个追加","
			if (idx < size - 1)
			{
				sb.append(",");
			}
		}
	}
	public static Bitmap decodeScaledBitmap(Intent data, int maxSize)
	{
		if (data.getData() == null) {
			return null;
		}
		String imgFilePath = "";
		if (TextUtils.isEmpty(imgFilePath)) {
			return null;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgFilePath, opts);

		opts.inJustDecodeBounds = false;
		final int picWidth = opts.outWidth;
		final int picHeight = opts.outHeight;

		// 如果宽度小于maxSize，不处理
		if (picWidth < maxSize) {
			Bitmap tempBitmap = BitmapFactory.decodeFile(imgFilePath);
			if (tempBitmap != null && !tempBitmap.isRecycled()) {
				tempBitmap.recycle();
			}

			return null;
		}
		int screenWidth = 720;
		int screenHeight = 1280;

		int scaleFactor = 1;
		if (picWidth > picHeight && picWidth > screenWidth) {
			scaleFactor = opts.outWidth / screenWidth;

		} else if (picWidth < picHeight && picHeight > screenHeight) {
			scaleFactor = opts.outHeight / screenHeight;

		} else {
			// do nothing
		}

		opts.inSampleSize = scaleFactor > 0 ? scaleFactor : 1;
		Bitmap image = BitmapFactory.decodeFile(imgFilePath, opts);
		return image;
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
	public static boolean matchesHost(String url, List<String> hosts, boolean equalHostOnly)
	{
		if (url == null || hosts == null || hosts.isEmpty())
		{
			return false;
		}

		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if (host == null)
		{
			return false;
		}

		for (String white : hosts)
		{
			// 跳过为null或""的项
			if (TextUtils.isEmpty(white))
			{
				continue;
			}
			
			if (equalHostOnly)
			{
				if (TextUtils.equals(host, white))
				{
					return true;
				}
			}
			else
			{
				String suffix = white.startsWith(".") ? white : "." + white;
				if (TextUtils.equals(host, white) || host.endsWith(suffix))
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 压缩位图至 maxSizes 大小以内
	 * @param srcImg
	 *            压缩后会被回收
	 * @param maxSizes : 字节
	 */
	public static byte[] compressBitmapToLimit(Bitmap srcImg, long maxSizes)
	{
		byte[] bitmapData = null;
		if (srcImg != null)
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			int quality = 100;

			srcImg.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			while (quality > 0 && stream.toByteArray().length > maxSizes)
			{
				stream.reset();
				quality = quality - 10;
				srcImg.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			}
			if (!srcImg.isRecycled())
			{
				srcImg.recycle();
			}
			bitmapData = stream.toByteArray();

		}

		return bitmapData;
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
	private static byte[] concatBytes(byte[] sourceBytes, byte[] patchBytes)
	{
		byte[] newArr = new byte[sourceBytes.length + patchBytes.length];
		System.arraycopy(sourceBytes, 0, newArr, 0, sourceBytes.length);
		System.arraycopy(patchBytes, 0, newArr, sourceBytes.length, patchBytes.length);// 链接数组
		return newArr;
	}
	/**
	 * Check whether a series of parentheses is properly opened and closed.
	 * 
	 * @param p
	 *            String with parentheses
	 * @return true if sequence of parentheses properly balanced
	 */
	public static boolean checkParens(String p)
	{
		if (p.length() == 0)
		{
			return false;
		}

		int count = 0;
		char c;
		for (int i = 0; i < p.length(); i++)
		{
			c = p.charAt(i);

			if (i == 0 && c != '(')
			{
				return false;
			}
			else if (c == '(')
			{
				count++;
			}
			else if (c == ')')
			{
				count--;
				if (count == 0 && i != (p.length() - 1))
				{
					return false;
				}
			}
		}

		return count == 0;
	}
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width)
	{
		if (bitmap == null)
		{
			return null;
		}

		int imgWidth = bitmap.getWidth();
		int imgHeight = bitmap.getHeight();
		float scale = ((float) width) / imgWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap compressedImgMap = Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight, matrix, true);
		if (!bitmap.isRecycled())
		{
			bitmap.recycle();
		}
		return compressedImgMap;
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
	public static float parseDmsToDecimal(String dmsStr, String local)
	{
		float decimal = 0.0f;
		try
		{
			// 46/1,10/1,270192/10000" 格式
			String dms[] = dmsStr.split(",");
			String coordinate1[] = dms[0].split("/");
			float num1 = Float.parseFloat(coordinate1[0].trim());
			float num2 = Float.parseFloat(coordinate1[1].trim());
			int d = (int) (num1 / num2); // 度
			String coordinate2[] = dms[1].split("/");
			String coordinate3[] = dms[2].split("/");
			float num3 = Float.parseFloat(coordinate2[0].trim());
			float num4 = Float.parseFloat(coordinate2[1].trim());
			int m = (int) (num3 / num4); // 分
			float num5 = Float.parseFloat(coordinate3[0].trim());
			float num6 = Float.parseFloat(coordinate3[1].trim());
			float s = num5 / num6;// 秒

			decimal = s / 3600.0f + m / 60.0f + d;

			// local等于'H'或'j'时取负值
			if (local.equals('H') || local.equals('j'))
			{
				decimal = -decimal;
			}
		}
		catch (RuntimeException e)
		{
			decimal = 0.0f;
		}

		return decimal;
	}
	private static String bytesToHex(byte[] bytes)
	{
		char[] HEX_CHAR_TABLE = {
				'0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'A', 'B', 'C', 'D', 'E', 'F'
		};
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++)
		{
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_CHAR_TABLE[v >>> 4]; // 高4位
			hexChars[j * 2 + 1] = HEX_CHAR_TABLE[v & 0x0F]; // 低4位
		}
		return new String(hexChars);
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
	public static String joinIntegers(List<Integer> integers)
	{
		if (integers == null)
			return null;

		int size = integers.size();
		if (size == 0)
		{
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for (int idx = 0; idx < size; ++idx)
		{
			sb.append(Integer.toString(integers.get(idx)));

			if (idx < size - 1)
			{
				sb.append(",");
			}
		}

		String joiningInts = sb.toString();
		return joiningInts;
	}
}
