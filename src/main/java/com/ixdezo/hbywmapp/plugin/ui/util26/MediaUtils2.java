/*
 * Static helpers grouped into one class with no fields, so no state is shared and none of the
 * methods calls another. They cover text building (placeholder lists, comma joins, whitespace
 * trimming), hex and MD5 encoding, charset coder results, moving a file, decoding, compressing and
 * averaging Android bitmaps, and reflective method lookup. Each call depends only on its
 * arguments, so calls need no particular order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils2 {
    public static void appendPlaceholders(StringBuilder paramStringBuilder, int paramInt)
    {
        // Writes paramInt question marks separated by commas, with no comma after the last; for 3
        // the builder gains "?,?,?", and zero or a negative count appends nothing.
        for (int i = 0; i < paramInt; i++)
        {
            paramStringBuilder.append("?");
            if (i < -1 + paramInt) {
                paramStringBuilder.append(",");
            }
        }
    }

    public static CoderResult utf8MalformedResult(ByteBuffer paramByteBuffer, int paramInt)
{
    // Reads up to paramInt - 1 bytes after the lead byte, and each get() advances the buffer. The
    // buffer must hold that many bytes, or get() throws BufferUnderflowException.
    for (int i = 1; ; i++) {
        if (i >= paramInt) {
            return CoderResult.malformedForLength(paramInt);
        }
        // A continuation byte has the form 10xxxxxx, so its top two bits masked with 0xC0 equal
        // 0x80 (128). The first byte that fails this ends the malformed sequence; for paramInt 3,
        // a first read of 0x41 gives a malformed length of 1.
        if ((0xC0 & paramByteBuffer.get()) != 128) {
            return CoderResult.malformedForLength(i);
        }
    }
}

    private void putJsonValue(String paramString, Object paramObject, JSONObject paramJSONObject)
        throws JSONException
    {
        // A null key, value or target makes the call return without changing anything.
        if ((paramString != null) && (paramObject != null) && (paramJSONObject != null)) {
            if (!(paramObject instanceof JSONObject))
            {
                paramJSONObject.put(paramString, paramObject);
                return;
            }
            // Nested objects are only walked, nothing is copied
            Iterator localIterator = ((JSONObject)paramObject).keys();
            while (localIterator.hasNext())
            {
                localIterator.next();
            }
        }
    }

    public static boolean isValidParenthesized(String paramString)
    {
    	int i=paramString.length();
    	if (0 == i)
    		return false;
    	int n = 0;
    	char ch;
        for (int j = 0,k=(i-1); j < i; j++)
        {
          ch=paramString.charAt(j);
          if (0 == j)
          {
            // The first character must be '(' or the string is rejected at once.
            if ('(' != ch)
              return false;
          }
          else if ('(' != ch)
          {
            if ((')' == ch) && (((n - 1) == 0) && (j != k)))
              return false;
          }
          n++;
        }
        return (0 == n);
    }

  public static int findTrimmedEnd(String str, int from, int end) {
    // Steps end left over tab, newline, form feed, carriage return and space, but never below
    // from. For "ab  " with from 0 and end 4 it returns 2. If end is already at or before from,
    // end is returned unchanged.
    while (((end - 1 >= from)) && (
      ((str.charAt(end - 1) == '\t') || (str.charAt(end - 1) == '\n') || (str.charAt(end - 1) == '\f') || (str.charAt(end - 1) == '\r') || (str.charAt(end - 1) == ' ')))) {
      end--;
    }
    return end;
  }
  
    /**
     * 对字符串md5加密(小写+数字)
     */
    public static final String md5Hex(final String s) throws NoSuchAlgorithmException
    {
        // 可以生成32位的16进制数
        // Use MD5 algorithm
        final MessageDigest enter = MessageDigest.getInstance("MD5");
        // getBytes() encodes with the platform default charset, so the same string can hash
        // differently on platforms with different defaults.
        enter.update(s.getBytes());
        // Get the encrypt result
        final byte digest[] = enter.digest();

        final StringBuilder hexString = new StringBuilder();

        // MD5 yields 16 bytes, so the result is always 32 lowercase hex characters.
        for (final byte b : digest)
        {
            // Mask with 0xff to get the unsigned byte value
            final int i = b & 0xff;
            // Get the hex string of the i
            String hex = Integer.toHexString(i);
            // If the hex string just contains one char, add the zero
            while (hex.length() < 2)
            {
                // Integer.toHexString drops leading zeros, so byte 0x0A becomes "a" and is padded
                // to "0a".
                hex = '0' + hex;
            }
            // Append the hex string
            hexString.append(hex);
        }
        return hexString.toString();

    }
    
	public static byte[] hexToBytes(String hex) {
		// Each byte takes two hex characters; an odd length leaves the last character unread.
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			// Parsing gives a value from 0 to 255, and byteValue wraps it, so "ff" becomes -1. A
			// non-hex pair throws NumberFormatException.
			b[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
		}
		return b;
	}
	
    public static void moveFile(File tempFile, File file) throws IOException {
        // The target is a file with the source's name inside the directory given as file.
        File newFile = new File(file, tempFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(tempFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns. A failure while copying lands
            // in the catch below, which closes the channels and keeps the source.
            tempFile.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }

    }
    
    /**
	 * 按最小宽度解码并缩放bitmap，宽度不足时返回null
	 * 
	 * @param outMinWidth
	 *            规定的最小宽度
	 * @return 获取的bitmap，注意回收
	 */
	public static Bitmap decodeScaledBitmap(Intent data, int outMinWidth) {

		// With no data URI there is nothing to decode, so null is returned.
		if (data.getData() == null) {
			return null;
		}
		String filePath = "";
		if (TextUtils.isEmpty(filePath)) {
			return null;
		}
		// 先设置Options的属性，获取获取其宽高
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels; the flag is
		// cleared so that the later decode loads the image.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		int w = options.outWidth;
		int h = options.outHeight;
		if (w < outMinWidth) {
			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				bitmap = null;
			}
			return null;
		}
		// 设置压缩比例
		int be = 1;
		// Landscape images are scaled by width against 720 and portrait ones by height against
		// 1280. A 2000x1000 image gives 2000 / 720 = 2, and an 800x3000 image gives 3000 / 1280 =
		// 2. Square images keep a factor of 1.
		if (w > h && w > 720) {
			be = (int) (options.outWidth / 720);
		} else if (w < h && h > 1280) {
			be = (int) (options.outHeight / 1280);
		}
		if (be <= 0) {
			be = 1;
		}
		options.inSampleSize = be;
		// 重新获取对应的bitmap
		return BitmapFactory.decodeFile(filePath, options);
	}
	
	public static Object invokeDeclaredMethod(Object obj, String method, Object[] params) throws NoSuchMethodException {
		if (obj == null)
			return null;
		// Parameter types come from the runtime classes of the arguments, so a null argument
		// throws NullPointerException. A method with primitive parameters such as int is not
		// matched by an Integer argument, and lookup throws NoSuchMethodException.
		Class<?>[] classes = new Class[params.length];
		for (int i = 0; i < classes.length; i++) {
			classes[i] = params[i].getClass();
		}
		try {
			// getDeclaredMethod searches only the object's own runtime class, not its
			// superclasses.
			Method temp = obj.getClass().getDeclaredMethod(method, classes);
			if (temp != null) {
				temp.setAccessible(true);
				return temp.invoke(obj, params);
			}
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
			// An exception thrown by the invoked method is rethrown wrapped in a RuntimeException,
			// while an IllegalAccessException falls through to return null.
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}
	
	private static String bytesToHex(byte[] bytes) {
		final char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[bytes.length * 2];
		int v;
		for (int j = 0; j < bytes.length; j++) {
		    v = bytes[j] & 0xFF;
		    // The high nibble picks the first character and the low nibble the second, so 0xAB
		    // becomes "AB" in uppercase.
		    hexChars[j * 2] = hexArray[v >>> 4];
		    hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
	
	public static String joinIntegers(List<Integer> value) {
		if (value == null) {
			return null;
		}

		final int count = value.size();
		switch (count) {
			case 0:
				return "";
		}

		StringBuilder result = new StringBuilder();

		for (int i = 0; i < count; i++) {
			// Unboxing a null element throws NullPointerException. For [1, 2, 3] the result is
			// "1,2,3".
			result.append(Integer.toString(value.get(i)));
			if (i < count - 1) {
				result.append(",");
			}
		}

		return result.toString();
	}
	
    public static final int averageBottomRowColor(final Bitmap bitmap)
    {
        // 缓存透明度加总值
        int alphaTotal = 0;
        // 缓存红色加总值
        int redTotal = 0;
        // 缓存绿色加总值
        int greenTotal = 0;
        // 缓存蓝色总值
        int blueTotal = 0;
        // 计算底部一行的Y轴坐标
        final int y = bitmap.getHeight() - 1;
        // 缓存宽度
        final int width = bitmap.getWidth();
        // 缓存宽度减一
        final int width4Calculate = width - 1;
        // 计算出来该区域透明度,红色,绿色和蓝色的加总值
        for (int x = 0; x < width4Calculate; x++)
        {
            // Alpha is shifted with >>> so that the sign bit of the int pixel does not make it
            // negative. For 0x80FF0000, alpha adds 128 and red adds 255.
            final int pixel = bitmap.getPixel(x, y);
            // 加总透明度
            alphaTotal += (pixel & 0xFF000000) >>> 24;
            // 加总红色
            redTotal += (pixel & 0x00FF0000) >> 16;
            // 加总绿色
            greenTotal += (pixel & 0x0000FF00) >> 8;
            // 加总蓝色
            blueTotal += pixel & 0x000000FF;
        }

        // 计算平均透明度
        alphaTotal /= width;
        // 计算平均红色
        redTotal /= width;
        // 计算平均绿色
        greenTotal /= width;
        // 计算平均蓝色
        blueTotal /= width;
        // 计算平均颜色
        return alphaTotal << 24 | redTotal << 16 | greenTotal << 8 | blueTotal;
    }
    
    /**
     * 压缩Bitmap图片为小于某个大小的byte数组并释放bitmap
     * 
     * @return null if bitmap is null else the jpeg file blob
     */
    public static byte[] compressToJpegUnderSize(Bitmap bitmap, long lowerBound) {
        if (bitmap != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The first attempt uses quality 100, and each pass over the limit resets the stream
            // and lowers quality by 10. After quality 0, at most eleven attempts in all, the loop
            // stops even if the output is still larger than lowerBound.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            int option = 100;
            while (output.toByteArray().length > lowerBound) {
                if (option <= 0) {
                    break;
                }
                output.reset();
                option -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, option, output);
            }
            if (!bitmap.isRecycled()) {
                // The bitmap is recycled here, so the caller must not draw or reuse it after this
                // call.
                bitmap.recycle();
                bitmap = null;
            }
            return output.toByteArray();
        } else {
            return null;
        }
    }
    
	public static Class<?> toWrapperClass(Class primitiveCls) {
		if (primitiveCls == null)
			return null;
		// Non-primitive classes are returned unchanged, and each primitive type maps to its boxed
		// class, with void mapping to Void.
		if (primitiveCls.isPrimitive()) {
			if (Boolean.TYPE == primitiveCls)
				return Boolean.class;
			if (Integer.TYPE == primitiveCls)
				return Integer.class;
			if (Long.TYPE == primitiveCls)
				return Long.class;
			if (Short.TYPE == primitiveCls)
				return Short.class;
			if (Byte.TYPE == primitiveCls)
				return Byte.class;
			if (Double.TYPE == primitiveCls)
				return Double.class;
			if (Float.TYPE == primitiveCls)
				return Float.class;
			if (Character.TYPE == primitiveCls)
				return Character.class;
			if (Void.TYPE == primitiveCls)
				return Void.class;
		}
		return primitiveCls;
	}
	
  public static CoderResult prepareEncodeResult(ByteBuffer paramByteBuffer1, int paramInt1, int paramInt2, ByteBuffer paramByteBuffer2, int paramInt3, int paramInt4) {
    ((Buffer) paramByteBuffer1).position(paramInt1);
    ((Buffer) paramByteBuffer2).position(paramInt3);
    // Both buffers are repositioned first. OVERFLOW is returned when paramInt4 is nonzero and the
    // span from paramInt1 to paramInt2 is at least paramInt4; for 10, 20 and 4 the span of 10
    // gives OVERFLOW, and otherwise the result is UNDERFLOW.
    if ((paramInt4 != 0) && (paramInt2 - paramInt1 >= paramInt4)) {
      return CoderResult.OVERFLOW;
    }
    return CoderResult.UNDERFLOW;
  }
	
	public static int indexOfClass(Object[] array, Class clas) {
		if (array == null || array.length == 0)
			return -1;
		int count = array.length;
		for (int i = 0; i < count; i++) {
			if (array[i] == null)
				continue;
			Class<?> temp = array[i].getClass();
			// The match is on the exact class, so instances of subclasses are not found. Null
			// elements are skipped, and -1 means no element matched.
			if (temp.equals(clas)) {
				return i;
			}
		}
		return -1;
	}

}
