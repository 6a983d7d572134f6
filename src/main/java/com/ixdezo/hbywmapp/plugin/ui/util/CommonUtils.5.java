package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils{

	 /**
     * 解析经度或纬度
     * @param coordinate 坐标（度.分.秒）
     * @param ref 参考方位
     */
    public static float parseCoordinate(String coordinate, String ref) {
        float result = 0;
        try {
            String[] pricesSplit = coordinate.split(",");
            String[] _pricesSplit = pricesSplit[0].split("/");
            int coor = (int) (Float.parseFloat(_pricesSplit[0].trim())
                            / Float.parseFloat(_pricesSplit[1].trim()));
            _pricesSplit = pricesSplit[1].split("/");
            int position = (int) (Float.parseFloat(_pricesSplit[0].trim())
                            / Float.parseFloat(_pricesSplit[1].trim()));
            _pricesSplit = pricesSplit[2].split("/");
            float position2 = Float.parseFloat(_pricesSplit[0].trim())
                            / Float.parseFloat(_pricesSplit[1].trim());
            result = position2 / 3600f + position / 60f + coor;
            if (ref.equals("H") || ref.equals("j") ) {			// 该方位取负值
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return result;
    }
    
	/*
	 * 根据方法的名字和参数执行方法，该方法可以调用私有方法，不可以调用基类方法
	 */
	public static Object invokeDeclaredMethod(Object o, String method, Object[] args)
					throws NoSuchMethodException {
		if (o == null) return null;

		int length = args.length;
		Class[] argsClass = new Class[length];
		for (int i = 0; i < length; i++) {
			argsClass[i] = args[i].getClass();
		}

		Method m;
		try {
			Class<?> oClass = o.getClass();
			m = oClass.getDeclaredMethod(method, argsClass);

			if (m != null) {
				m.setAccessible(true);
				return m.invoke(o, args);
			}
		} catch (IllegalAccessException e) {

		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}
	
	/*
	 * 将指定的字符串解码为byte[]
	 */
	public static byte[] base64Decode(String value) {
		int inLength = value.length();
		if (inLength == 0) {
			return new byte[0];
		}
		int[] decodes = new int[0];
		int inI = inLength - 1;
		int iI = 0;
		while (iI < inI && decodes[value.charAt(iI) & 0xff] < 0) {
			iI++;
		}
		while (inI > 0 && decodes[value.charAt(inI) & 0xff] < 0) {
			inI--;
		}
		int inEquals = (value.charAt(inI) == '=' ? (value
						.charAt(inI - 1) == '=' ? 2 : 1) : 0);
		int inLen = inI - iI + 1;
		int inSeparatorCount = 0;
		if (inLength > 76) {
			char cr = value.charAt(76);
			inSeparatorCount = (cr == '\r' ? inLen / 78 : 0) << 1;
		}
		int inDataLength = inLen - inSeparatorCount;
		int bits = 6 * inDataLength;
		int outLen = (bits >> 3) - inEquals;

		byte[] out = new byte[outLen];
		int pos = 0;
		int outI = 0;
		int outBuffer = 0;
		int outPreserve = outLen / 3 * 3;

		int b0, b1, b2, b3;
		int sepCnt = 0; // Number of 4-char groups decoded on the current line.
		while (outI < outPreserve) {
			b0 = decodes[value.charAt(++iI)];
			b1 = decodes[value.charAt(++iI)];
			b2 = decodes[value.charAt(++iI)];
			b3 = decodes[value.charAt(++iI)];
			outBuffer = b3 << 18 | b0 << 12 | b1 << 6 | b2;

			out[pos++] = (byte) (outBuffer >> 16);
			out[pos++] = (byte) (outBuffer >> 8);
			out[pos++] = (byte) outBuffer;
			if (inSeparatorCount > 0 && ++sepCnt == 19) {
				sepCnt = 0;
				iI += 2;
			}
			outI += 3;
		}

		if (outI < outLen) {
			// Decode final <3 bytes.
			outBuffer = 0;
			int shiftto = 18;
			for (int i = iI; i <= inI - inEquals; i++, shiftto -= 6) {
				outBuffer |= decodes[value.charAt(i)] << shiftto;
			}
			shiftto = 16;
			while (outI < outLen) {
				out[outI++] = (byte) (outBuffer >> shiftto);
				shiftto -= 8;
			}
		}
		return out;
	}
    
	public static boolean isNetworkAvailable(Context context) {
		// 判断NetworkInfo是否可用
		if (context == null) {
			return true;
		}
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] infos = connectivity.getAllNetworkInfo();
			if (infos != null) {
				for (NetworkInfo ni : infos) {
					if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}

		} catch (Exception e) {
		}
		return false;
	}
    
	/**
	 * 将16进制的编码字符串转换為二进制编码(byte[])
	 * 
	 * @param hexSrc
	 * @return byte[]
	 */
	public static byte[] hexToByteArray(String hexSrc) {
		int n = hexSrc.length() / 2;
		byte[] bs = new byte[n];
		for (int i = 0; i < n; i++) {
			String subStr = hexSrc.substring(2 * i, 2 * i + 2);
			bs[i] = (Integer.valueOf(subStr, 16)).byteValue();
		}
		return bs;
	}
	
	/**
	 * double判等
	 * 
	 * @param a
	 *            a
	 * @param b
	 *            b
	 * @return if true, {@code a == b}
	 */
	public static boolean doubleEquals(Double a, Double b) {
		if (a == null) {
			return b == null;
		} else {
			return b != null && a.doubleValue() == b.doubleValue();
		}
	}
	
	/**
	 * 32位加密
	 * 
	 * @param str
	 * @return
	 */
	public static final String md5Hex(String str)
					throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(str.getBytes());
		byte[] digest = md.digest();
		StringBuilder md5Hex = new StringBuilder();
		for (byte b : digest) {
			String hex = Integer.toHexString(b & 255);
			while (hex.length() < 2)
				hex = "0" + hex;
			md5Hex.append(hex);
		}
		return md5Hex.toString();
	}
    
	/**
	 * 用RC4算法，根据给定的key加密指定的内容src
	 * 
	 * @param key
	 *            加密的密钥
	 * @param src
	 *            要加密的内容
	 * @return 加密后的byte[]
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	public static byte[] rc4Encrypt(final String key, String src)
					throws GeneralSecurityException, IOException {
		try {
			byte[] pdata = src.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			Key k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
			cipher.init(Cipher.ENCRYPT_MODE, k);
			byte[] code = cipher.update(pdata);
			return code;
		} catch (Throwable e) {
			String msg = e.getMessage();
			return null;
		}
	}
	
	/**
	 * 将指定的文件移动到指定的目录下
	 * 
	 * @param file
	 * @param dstDir
	 * @throws IOException
	 */
	public static void moveFile(File file, File dstDir)
					throws IOException {
		File newFile = new File(dstDir, file.getName());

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
		} catch (Throwable e) {
		} finally {
			if (inputChannel != null) inputChannel.close();
			if (outputChannel != null) outputChannel.close();
		}
	}
	
	/** 构建字符串 */
	  public static SpannableString createSpannedText(String textString, int sign, Context context){
		  SparseArray<ForegroundColorSpan> colors = new SparseArray<>();

		  SpannableString spannableString = new SpannableString(textString);
		  if(sign==-1){
			  sign = 0;
		  }
		  if(spannableString.length()>=sign+10){
			  spannableString.setSpan(colors.get(sign), sign, sign+2,
					  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			  spannableString.setSpan(colors.get(sign), sign+2, sign+3,
					  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			  spannableString.setSpan(colors.get(sign), sign+3, sign+5,
					  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			  spannableString.setSpan(colors.get(sign), sign+5, sign+6,
					  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			  spannableString.setSpan(colors.get(sign), sign+6, sign+8,
					  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			  spannableString.setSpan(colors.get(sign), sign+8, sign+9,
					  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			  spannableString.setSpan(colors.get(sign), sign+9, sign+10,
					  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		  }
		  return spannableString;

	  }
	  /**
	   * 复制数据库游标
	   *
	   * @param src
	   *            源游标
	   * @return 游标副本
	   */
	  public static Cursor copyCursor(Cursor src) {
		  MatrixCursor dst;
		  try {
			  dst = new MatrixCursor(src.getColumnNames(), src.getCount());
			  while (src.moveToNext()) {
				  Object columnValues[] = new Object[src.getColumnCount()];
				  for (int i = 0; i < src.getColumnCount(); i++) {
					  switch (src.getType(i)) {
						  case Cursor.FIELD_TYPE_NULL:
							  columnValues[i] = null;
							  break;
						  case Cursor.FIELD_TYPE_INTEGER:
							  columnValues[i] = src.getLong(i);
							  break;
						  case Cursor.FIELD_TYPE_FLOAT:
							  columnValues[i] = src.getDouble(i);
							  break;
						  case Cursor.FIELD_TYPE_STRING:
							  columnValues[i] = src.getString(i);
							  break;
						  case Cursor.FIELD_TYPE_BLOB:
							  columnValues[i] = src.getBlob(i);
							  break;
						  default:
							  throw new IllegalStateException();
					  }
				  }
				  dst.addRow(columnValues);
			  }
		  } finally {
			  src.close();
		  }
		  return dst;
	  }
	  
	  public static int lastNonWhitespaceEnd(String string, int start, int end) {
			do {
				--end;
				if (end < start) return start;

				char c = string.charAt(end);

				if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
					break;
				}
			} while (true);

			return ++end;
		}
	  
	  /**
		 * Parses this object's toString() as a fraction of the form
		 * numerator/denominator.
		 * 
		 * @param value
		 *            unused.
		 * @param defaultValue
		 *            The value to return if we are unable to parse properly.
		 * @return The quotient, or defaultValue.
		 */
		public double parseFraction(String value, double defaultValue) {
			String v = toString();
			if (v == null)
				return defaultValue;

			try {
				int index = v.indexOf("/");
				if (index == -1) {
					return defaultValue;
				}

				// Get the denominator.
				double denominator = Double
								.parseDouble(v.substring(index + 1));
				if (denominator == 0) {
					return defaultValue;
				}
				// Now get the numerator.
				double numerator = Double
								.parseDouble(v.substring(0, index));

				return numerator / denominator;
				
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}

		public static int indexOfClass(Object[] array, Class cls) {
			if (array == null || array.length == 0) return -1;
			int i = 0, N = array.length;
			while (i < N) {
				if (array[i] != null && array[i].getClass().equals(cls)) return i;
				i++;
			}
			return -1;
		}
		
		/**
	   * 按比例使颜色变暗
	   *
	   * @param  color 颜色
	   * @param  p     变暗的比例
	   * @return 变暗后的不透明color值
	   */
	  private static int applyAlpha(int color, int p) {
			float a = 1 - p / 255f;
	      int red = (color >> 16) & 0xff;
	      int green = (color >> 8) & 0xff;
	      int blue = color & 0xff;
	      
	      red = (int) (red * a + 0.5);
	      green = (int) (green * a + 0.5);
	      blue = (int) (blue * a + 0.5);

	      return 0xff << 24 | (red << 16) | (green << 8) | blue;
	  }
	  
	  /**
	   * byte数组异或
	   *
	   * @param b1 数组1
	   * @param b2 数组2
	   * @return 异或后的数组
	   */
	  private static byte[] xorBytes(byte[] b1, byte[] b2) {
	      if (b1 == null || b2 == null)
	          throw new NullPointerException("");

	      if (b1.length != b2.length)
	          throw new IllegalArgumentException("");

	      byte[] result = new byte[b1.length];
			for (int i = 0; i < b1.length; i++) {
				result[i] = (byte) (b1[i] ^ b2[i]);
	      }

	      return result;
	  }
}
