/*
 * Unrelated helpers: hex and byte conversion, MD5 and RC4, JSON and Parcel reads, bitmap decoding
 * and color math, Cursor copying, reflective calls, a network check and charset coder bookkeeping.
 * The class has no fields and no method calls another, so calls need no order and share no state.
 * Several behaviors appear twice under different names, for example hexToBytes and hexToBytes_p2,
 * reflectInvoke and invokeMethod, fadeColor and darkenColor, and the two placeholder appenders, so
 * a change to one may need repeating in its twin.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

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
import java.util.List;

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
		// Any null argument makes the call a no-op instead of throwing.
		if (key == null || value == null || root == null)
			return;

		if (!(value instanceof JSONObject))
		{
			// JSONObject.put replaces an existing entry under the same key.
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
		// Both checks run before allocation, so a returned array always has exactly the inputs'
		// common length.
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
			// Bytes are paired by index, e.g. 0x0F ^ 0xFF = 0xF0, and XOR with the same key again
			// restores the source.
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
			// Key and text are both turned into UTF-8 bytes, so the RC4 key length is the key
			// string's UTF-8 byte count.
			byte[] jByteText = plaintext.getBytes("UTF-8");
			byte[] jKeyBytes = encryptKey.getBytes("UTF-8");

			Cipher cipher = Cipher.getInstance("RC4");

			Key key = new SecretKeySpec(jKeyBytes, "RC4");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// Only update is called; for empty plaintext Cipher.update returns null, so the result
			// is null as well.
			byte[] encrypt = cipher.update(jByteText);

			return encrypt;
		}
		catch (Throwable crashException)
		{
			crashException.getMessage();

			// Every failure, including a null key or text and a key length the provider rejects,
			// ends here with null, so the declared checked exceptions do not reach the caller.
			return null;
		}

	}
	public static byte[] hexToBytes(String hex)
	{
		// An odd length drops the last character, e.g. "abc" yields the single byte 0xAB.
		int byteLen = hex.length() / 2; // 每两个字符描述一个字节
		byte[] ret = new byte[byteLen];
		for (int i = 0; i < byteLen; i++)
		{
			int pos = i * 2;
			// Each pair is parsed base 16 and narrowed, so "ff" gives 255 and then byte -1;
			// non-hex characters throw NumberFormatException.
			ret[i] = Integer.valueOf(hex.substring(pos, pos + 2), 16).byteValue();
		}
		return ret;
	}
	/**
	 * Both buffers are moved back to their pre-processing positions, so the result only reports
	 * state and consumes nothing.
	 */
	public static CoderResult resolveCoderResult(ByteBuffer in, int oldPosition, int nowPosition, ByteBuffer out,
			int outPosition, int outSize)
	{

		// 把position值都设置为处理之前值
		in.position(oldPosition);
		out.position(outPosition);

		// 处理的长度达到outSize时视为输出缓冲区溢出
		if (outSize != 0 && nowPosition - oldPosition >= outSize)
		{
			// An outSize of 0 disables the overflow test; with oldPosition 10 and nowPosition 18,
			// outSize 8 gives OVERFLOW while outSize 9 gives UNDERFLOW.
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
		// A count of zero or less appends nothing; 3 gives "?,?,?" with no trailing comma.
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
			// The split is at the first slash, so "1/2/3" has denominator text "2/3", which fails
			// to parse and yields the default.
			int pos = fraction.indexOf("/");
			if (pos == -1)
			{
				return defaultValue;
			}

			// The denominator is parsed and tested first, so "x/0" returns the default without
			// parsing the numerator.
			double denominator = Double.parseDouble(fraction.substring(pos + 1));
			if (denominator == 0)
			{
				return defaultValue;
			}
			double numerator = Double.parseDouble(fraction.substring(0, pos));
			// Example: "3/4" gives 0.75, while "/4" has an empty numerator that throws and falls
			// back to the default.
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
		// The destination keeps the source's file name inside savePath.
		File lstSaveFile = new File(savePath, src.getName());
		FileChannel iChannelTmp = null;
		FileChannel oChannelTmp = null;
		try
		{
			// A failure to open the destination is swallowed, leaving oChannelTmp null.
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
			// The source is deleted only after the transfer returns without throwing.
			src.delete();
			iChannelTmp.close();
			if (oChannelTmp != null)
			{
				oChannelTmp.close();
			}
		}
		catch (Throwable e)
		{
			// This handler closes what was opened and does not rethrow, so a failed move is silent
			// and the source stays in place if the failure came before the delete.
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

		// The string is consumed from the parcel even when null is returned, so the parcel
		// position always advances.
		String json = parcel.readString();

		// A null or empty string returns null, as does malformed JSON below.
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

		// Primitive comparison means NaN never equals NaN and 0.0 equals -0.0, unlike
		// floatObjectsEqual, which uses Float.compare.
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
			// Parameter types come from each argument's runtime class, so a null element throws
			// NullPointerException and an Integer argument does not match a method declared with
			// an int parameter.
			pramClass[i] = obj.getClass();
		}
		try
		{
			@SuppressWarnings("unchecked")
			Class<? extends Object> paramClass = object.getClass();

			// getDeclaredMethod needs an exact signature on the object's own class, so inherited
			// methods and methods taking a supertype are not found, and NoSuchMethodException
			// reaches the caller.
			Method method = paramClass.getDeclaredMethod(methodName, pramClass);

			if (null != method)
			{
				// Access checks are lifted so private methods can be invoked.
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
			// An exception thrown by the invoked method is rethrown wrapped in an unchecked
			// RuntimeException.
			throw new RuntimeException(ex);
		}

		// Null here means an access failure was swallowed, or the method itself returned null or
		// void.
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
			// Class equality is exact, so subclass instances do not match; for {"a", 1, 2} and
			// Integer.class the result is 1.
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
		// getBytes uses the platform default charset, so the hash of non-ASCII text depends on it.
		md.update(srcStr.getBytes());
		byte b[] = md.digest();
		int i;
		StringBuilder buf = new StringBuilder("");

		for (int offset = 0; offset < b.length; offset++)
		{
			i = b[offset];
			if (i < 0)
			{
				// Adding 256 turns a signed byte into 0..255, e.g. -1 becomes 255 and prints "ff".
				i += 256;
			}
			if (i < 16)
			{
				// Values below 16 get a leading zero, e.g. 10 prints "0a", so the result is always
				// 32 lowercase hex digits.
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
		// The loop reads bottom-row pixels at x from 0 through width minus 2.
		int averageCount = imageWidth - 1;
		int imageBottom = image.getHeight() - 1;
		int x = 0;
		while (x < averageCount)
		{
			int colorValue = image.getPixel(x++, imageBottom);
			sumA += (colorValue & 0xff000000) >> 24;
			// Each channel is masked and shifted down into 0..255.
			sumR += (colorValue & 0x00ff0000) >> 16;
			sumG += (colorValue & 0x0000ff00) >> 8;
			sumB += (colorValue & 0x000000ff);
		}
		// Each channel sum is divided by imageWidth and shifted back into its ARGB position.
		return ((sumA / imageWidth) << 24) | ((sumR / imageWidth) << 16) | ((sumG / imageWidth) << 8)
				| (sumB / imageWidth);
	}
	
	// 按alpha比例将颜色压暗，返回不透明的颜色
	private static int fadeColor(int color, int alpha)
	{
		// The factor runs from 1 at alpha 0 to 0 at alpha 255; alpha 51 gives 0.8, turning red 200
		// into 160.
		float alphaPercent = 1 - ((float) alpha / 255);
		double red = alphaPercent * ((color >> 16) & 0xFF);
		double green = alphaPercent * ((color >> 8) & 0xFF);
		double blue = alphaPercent * (color & 0xFF);
		// Adding 0.5 before truncating rounds each channel to the nearest integer, and 0xFF000000
		// forces full opacity.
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
				// A null input is skipped rather than treated as an error.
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

		// Only a null left side is handled here; otherwise the left object's equals decides,
		// including a null right side.
		return leftObj.equals(rightObj);
	}
	public static Cursor cursorToMatrix(Cursor cr)
	{
		MatrixCursor mc = null;
		try
		{
			// Rows are read from the cursor's current position via moveToNext, so rows before that
			// position are not copied.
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
						// Integer columns are stored as Long and float columns as Double.
						ar[i] = cr.getLong(i);
						break;
					}

					case Cursor.FIELD_TYPE_STRING:
					{
						ar[i] = cr.getString(i);
						break;
					}

					// An unrecognized type aborts the copy; the finally block still closes the
					// source cursor.
					default:
						throw new IllegalStateException();
					}
				}
				mc.addRow(ar);
			}
		}
		finally
		{
			// The source cursor is closed in every case, so callers must use only the returned
			// copy.
			cr.close();
		}
		return mc;
	}

    /**
     * A null context is treated as having network, and any exception in the check gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = conn.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo network : networkInfos) {
                    // One network that is both available and connected is enough for true.
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static Object invokeMethod(Object o, String name, Object[] args) throws NoSuchMethodException {
        if (o == null) {
            return null;
        }

        Class<?>[] types = new Class[args.length];
        for (int i = 0; i < types.length; i++) {
            // Same lookup rules as reflectInvoke: runtime argument classes, exact signature, the
            // object's own class only, and a null argument throws.
            types[i] = args[i].getClass();
        }

        try {
            Method method = o.getClass().getDeclaredMethod(name, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(o, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getTargetException());
        }

        return null;
    }

    public static boolean isHostInList(String url, List<String> hosts, boolean equal) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // A URL with no host part, such as a relative path, returns false.
        Uri uri = Uri.parse(url);
        String urlHost = uri.getHost();
        if (urlHost == null) {
            return false;
        }
        for (String host : hosts) {
            if (!TextUtils.isEmpty(host)) {
                // With equal true the host must match exactly, case included; otherwise substring
                // matching applies, so entry "b.com" matches both "a.b.com" and "ab.com". Empty
                // entries are skipped.
                if (equal) {
                    if (TextUtils.equals(urlHost, host)) {
                        return true;
                    }
                } else {
                    if (urlHost.contains(host)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Bitmap decodeBitmapFile(String filePath, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options; an unreadable file leaves
        // outWidth at -1.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        // Images narrower than maxWidth always produce null.
        if (width < maxWidth) {
            bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            int scaleRatio = 1;
            // Landscape images wider than 720 are sampled by width / 720, e.g. 2000 gives 2;
            // portrait images taller than 1280 use height / 1280; square images keep 1.
            if (width > height && width > 720) {
                scaleRatio = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                scaleRatio = options.outHeight / 1280;
            }
            // The decoder rounds inSampleSize down to a power of two, so a ratio of 3 decodes at
            // half size.
            options.inSampleSize = scaleRatio > 0 ? scaleRatio : 1;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

	public static String base64Convert(String text, String algorithm, int mode) {
		// The mode is checked before the empty-text shortcut, so an invalid mode throws even for
		// empty text.
		if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
			throw new IllegalArgumentException("wrong mode.");
		}
		java.util.Base64.Encoder bas64Encoder = java.util.Base64.getEncoder();
		java.util.Base64.Decoder bas64Decoder = java.util.Base64.getDecoder();


		if (text == null || text.length() == 0) {
			return "";
		}

		String result = null;
		try {
			byte[] input = null;
			if (mode == Cipher.ENCRYPT_MODE) {
				input = text.getBytes();
			} else if (mode == Cipher.DECRYPT_MODE) {
				// In decrypt mode the text is Base64-decoded first; invalid Base64 throws inside
				// the try and the method returns "".
				input = bas64Decoder.decode(text.getBytes());
			}
			if (input == null || input.length == 0) {
				return "";
			}

			byte[] output = null;
			
			if (mode == Cipher.ENCRYPT_MODE) {
				result = bas64Encoder.encodeToString(output);
			} else if (mode == Cipher.DECRYPT_MODE) {
				result = new String(output);
			}
		} catch (Throwable t) {
		}

		return result == null ? "" : result;
	}

    public static void appendPlaceholders_p2(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    private void putJsonField(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        } else if (!(value instanceof JSONObject)) {
            // Same behavior as putJsonValue: null arguments do nothing and non-object values
            // replace any existing entry.
            json.put(key, value);
        } else {
            JSONObject jsonValue = (JSONObject)value;
            Iterator<String> iterator = jsonValue.keys();
            while (iterator.hasNext()) {
                iterator.next();
            }
        }
    }

    private static int darkenColor(int color, int alpha) {
        float factor = 1.0f - alpha / 255.0f;
        double blueColor = (color & 255) * factor;
        double greenColor = ((color >> 8) & 255) * factor;
        double redColor = ((color >> 16) & 255) * factor;
        // Same math as fadeColor; -16777216 is 0xFF000000, which forces full opacity.
        return ((((int) (blueColor + 0.5d)) | (((int) (redColor + 0.5d)) << 16)) | (((int) (greenColor + 0.5d)) << 8)) | -16777216;
    }

    public static boolean floatObjectsEqual(Float left, Float right) {
        if (left == null) {
            return right == null;
        } else if (right == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
            return Float.compare(left, right) == 0;
        }
    }

    public static byte[] hexToBytes_p2(String hex) {
        int bytesCount = hex.length() / 2;
        byte[] bytes = new byte[bytesCount];

        for (int i = 0; i < bytesCount; i++) {
            // Same parsing as hexToBytes, including dropping the last character of an odd-length
            // string.
            bytes[i] = Integer.valueOf(hex.substring(i*2, i*2+2), 16).byteValue();
        }

        return bytes;
    }

    private static String toHexString(byte[] bb) {
        char[] chars = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] output = new char[bb.length*2];
        for (int i = 0; i < bb.length; i++) {
            // Masking with 0xff removes the sign, so byte -1 becomes 255 and prints "FF"; output
            // is uppercase and twice the input length.
            int b = bb[i] & 0xff;
            // The high nibble picks the first character and the low nibble the second.
            output[i*2] = chars[b >>> 4];
            output[i*2+1] = chars[b & 0xf];
        }
        return new String(output);
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int minWidth) {
        // A null Intent throws NullPointerException; an Intent without a data Uri returns null.
        if (data.getData() == null) {
            return null;
        }

        String srcPath = "";
        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            bitmap = BitmapFactory.decodeFile(srcPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            int scaleRatio = 1;
            if (width > height && width > 720) {
                scaleRatio = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                scaleRatio = options.outHeight / 1280;
            }
            options.inSampleSize = scaleRatio > 0 ? scaleRatio : 1;
            bitmap = BitmapFactory.decodeFile(srcPath, options);
        }

        return bitmap;
    }

    public static byte[] rc4Encrypt_p2(String key, String context) throws GeneralSecurityException, IOException {
        try {
            byte[] input = context.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // As in rc4Encrypt, empty input makes update return null and any failure returns null.
            byte[] output = cipher.update(input);
            return output;
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

    public static CoderResult checkCoderOverflow(ByteBuffer in, int inStart, int inEnd, ByteBuffer out, int outStart,
                                                 int available) {
        // input starting position
        in.position(inStart);
        // dest output starting position
        out.position(outStart);

        // An available value of 0 disables the overflow test, as in resolveCoderResult.
        if (available != 0) {
            // check the internal buffer overflow
            if (inEnd - inStart >= available) {
                return CoderResult.OVERFLOW;
            }
        }

        return CoderResult.UNDERFLOW;
    }

    public static Bitmap fitBitmap(Bitmap oldBitmap, float reqWidth, float reqHeight) {
        if (oldBitmap == null) {
            return null;
        }
        float oldWidth = oldBitmap.getWidth();
        float oldHeight = oldBitmap.getHeight();

        // 对图片等比缩放
        Matrix matrix = new Matrix();
        float scaleWidth = reqWidth / oldWidth;
        float scaleHeight = reqHeight / oldHeight;
        // The larger ratio is used, so the result covers both requested sides; 100x200 fitted to
        // 50x50 uses 0.5 and becomes 50x100.
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);

        Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);
        // The source bitmap is recycled, so callers must not draw it after this call.
        if (!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        return newBitmap;
    }

    public static int skipWhitespace(String content, int start, int end) {
        for (int i = start; i < end; i++) {
            char ch = content.charAt(i);
            // Only space, CR, tab, LF and form feed are skipped; "  ab" with start 0 and end 4
            // returns 2, and an all-whitespace range returns end.
            if (ch != ' ' && ch != '\r' && ch != '\t' && ch != '\n' && ch != '\f') {
                return i;
            }
        }
        return end;
    }
}
