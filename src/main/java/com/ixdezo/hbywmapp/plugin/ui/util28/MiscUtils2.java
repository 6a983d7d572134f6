package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class MiscUtils2 {
	/**
	 * 检查两个对象是否相等。
	 * 如果两个对象都为<code>null</code>，则返回<code>true</code>
	 * ；如果第1个对象为<code>null</code>而第2个对象不为<code>null</code>，或者第1个对象不为<code>null</code>
	 * 而第2个对象为<code>null</code>，或者两者都不为<code>null</code>但是不相等，则返回<code>false</code>。
	 * 
	 * <p>
	 * Check whether two object are equals to each other.
	 * If the two object are both <code>null</code>, or the first one isn't
	 * <code>null</code> and equals the second one, then return true;
	 * other case, <code>false</code> will be returned.
	 * </p>
	 * 
	 * @param object1 - the first object for comparing
	 * @param object2 - the second object for comparing
	 * @return <code>true</code> if they are equal to each other or <code>false</code>
	 */
	public static boolean equalsNullSafe(Object object1, Object object2)  {
	    if (object1 == null) {
	        return object2 == null;
	    }
	    return object1.equals(object2);
	}
	

	/**
	 * 计算指定字符串的32位MD5摘要值，通过 hex(MD5)。
	 * 
	 * <p>
	 * Calculate the MD5 digest value of the specified string which is in 32 length,
	 * and the digest value is returned in hexadecimal format.
	 * </p>
	 * 
	 * @param pwd - the string waiting for md5 digest
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public final static String md5Hex(String pwd) throws NoSuchAlgorithmException {
        MessageDigest m = MessageDigest.getInstance("MD5");
        m.update(pwd.getBytes());
        byte bDigest[] = m.digest();
        StringBuilder sb = new StringBuilder();
        int j;
        for (byte b : bDigest) {
			j = b;
			int tmp = j&0xFF;
			String str = Integer.toHexString(tmp);
			while (str.length()<2) {
				str = '0' + str;
			}
			sb.append(str);
        }

        return sb.toString();
    }
	

	/**
	 * 获取基本类型的包装类。
	 * 
	 * <p>
	 * Get the wrapper class for the primitive type specified.
	 * If the specified class is not primitive type or <code>null</code>, then the
	 * original one will be returned.
	 * </p>
	 * 
	 * @param cls - the primitive type which its wrapper class is requested
	 * @return
	 */
	public static Class<?> toWrapperClass(Class cls) {
		if (cls == null) {
			return null;
		}
		if (cls.isPrimitive()) {
			if (boolean.class == cls) {
				cls = Boolean.class;
			} else if (int.class == cls) {
				cls = Integer.class;
			} else if (long.class == cls) {
				cls = Long.class;
			} else if (short.class == cls) {
				cls = Short.class;
			} else if (byte.class == cls) {
				cls = Byte.class;
			} else if (double.class == cls) {
				cls = Double.class;
			} else if (float.class == cls) {
				cls = Float.class;
			} else if (char.class == cls) {
				cls = Character.class;
			} else if (void.class == cls) {
				cls = Void.class;
			}
		}
		return cls;
	}	

	
	/**
	 * 压缩 bitmap 到限制大小 maxSize。
	 * <p>
	 * Compress the specified bitmap as JPEG, lowering the quality in steps of 10
	 * until the output is not larger than maxSize or the quality reaches 0.
	 * The bitmap is recycled afterwards.
	 * </p>
	 * 
	 * @param image
	 * @param maxSize - the max bytes array size
	 * @return the compressed bytes, or <code>null</code> if image is <code>null</code>
	 */
	public static byte[] compressBitmap(Bitmap image, long maxSize) {
		if (image != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int options = 100;
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			while ( options > 0 && baos.toByteArray().length > maxSize ) {
				baos.reset();
				options -= 10;
				image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}
			
			if (image != null && !image.isRecycled()) {
				image.recycle();
			}
			
			return baos.toByteArray();
		}
		
		return null;
	}

	
	/**
	 * 检查是否具有有效的网络连接。参见所有的 network info。
	 *  
	 * <p>
	 * Check if there is any connected network. <code>true</code> is returned
	 * when context is <code>null</code>; <code>false</code> is returned if no
	 * network is connected or the check fails.
	 * </p>
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (context == null)
			return true;

		try {
			ConnectivityManager tConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] tNetworkInfos = tConnectivityManager.getAllNetworkInfo();
			if (tNetworkInfos != null) {
				for (NetworkInfo networkInfo : tNetworkInfos) {
					if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}

		} catch (Exception e) {
			return false;
		}

		return false;
	}


	/**
	 * 缩放bitmap的宽度到 ‘scaleWidth’ 并释放传入的参数 ‘bitmap’。
	 * 
	 * <p>
	 * Scale the width of the specified bitmap to 'scaleWidth; and recycle the parameter
	 * bitmap also.
	 * </p>
	 * 
	 * @param bitmap
	 * @param scaleWidth
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int scaleWidth) {
		if (null == bitmap) {
			return null;
		}

		int tWidth = bitmap.getWidth();
		int tHeight = bitmap.getHeight();

		float sca = scaleWidth / (float) tWidth;

		Matrix matrix = new Matrix();
		matrix.postScale(sca, sca);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, tWidth, tHeight, matrix, true);
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}

		return result;
	}


	/**
	 * 对 Intent 中请求的照片进行采样解码。
	 * 
	 * <p>
	 * 按 720x1280 的上限计算采样率后解码图片文件；宽度小于
	 * uploadBitmapMinWidth 时返回 <code>null</code>。
	 * 
	 * @param data
	 * @param uploadBitmapMinWidth
	 */
	public static Bitmap decodeScaledBitmap(Intent data, int uploadBitmapMinWidth) {
		String upload_file = "";
		if (data.getData() == null) {
			return null;
		} else {
			if (TextUtils.isEmpty(upload_file)) {
				return null;
			}

			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			Bitmap bitmap = BitmapFactory.decodeFile(upload_file, opts);
			opts.inJustDecodeBounds = false;

			int w = opts.outWidth;
			int h = opts.outHeight;

			// 最小不上传
			if (w < uploadBitmapMinWidth) {
				bitmap = BitmapFactory.decodeFile(upload_file);
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				return null;
			}

			int size = 1;
			if (w > h && w > 720) {
				size = opts.outWidth / 720;
			} else if (w < h && h > 1280) {
				size = opts.outHeight / 1280;
			}

			if (size <= 0) {
				size = 1;
			}
			opts.inSampleSize = size;

			return BitmapFactory.decodeFile(upload_file, opts);
		}
	}

	
	/**
	 * Base64 编码/解码。
	 * 
	 * 
	 * <p>
	 * Encode(Decode) the string to base64.
	 * </p>
	 * 
	 * @param string - the waiting string
	 * @param charset - not used
	 * @param mode - 1 to encode, 2 to decode
	 * @return
	 */
	public static String base64Convert(String string, String charset, int mode) {
		if (mode != 1 && mode != 2) {
			throw new IllegalArgumentException("wrong mode.");
		}

		String copy = "";
	
		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
		// 结果缓冲区未被赋值，编码/解码时会抛出异常并返回空字符串
		byte[] dst = null;

		if (string != null && string.length() != 0 ) {
			byte[] encryByte = null;

			try {
				if (mode == 1) {
					encryByte = string.getBytes();
				} else if (mode == 2) {
					encryByte = decoder.decode(string.getBytes());
				}

				if (encryByte == null || encryByte.length == 0) {
					return copy;
				}
		
				if (mode == 1) {
					return encoder.encodeToString(dst);
				} else if (mode == 2) {
					return new String(dst);
				}
				return null;
			} catch (Throwable e) {
			}
		}
		return copy;
	}
	
	
	/**
	 * 返回目前指针移动的位置。
	 * <p>
	 * Returns the index of the first non-whitespace character in [index, len),
	 * or len if there is none.
	 * 
	 * @param src
	 * @param index
	 * @param len
	 * @return
	 */
	public static int skipWhitespace(String src, int index, int len) {
		for (; index < len; index++) {
			char c = src.charAt(index);
			switch (c) {
			case '\t':
			case '\n':
			case '\f':
			case '\r':
			case ' ':
				break;
			default:
				return index;
			}
		}
		return len;
	}
	
	
	/**
	 * Compares two Float variables for equality.<p>
	 * Float is an immutable class, so no copy is needed.
	 * @param o1 first Float variable
	 * @param o2 second Float variable
	 * @return true if two Float variables are equal to each other.
	 */
	public static boolean equalsFloat(Float o1, Float o2){
		if (o1 == null) {
			return o2 == null;
		}
		return o2 != null && Float.compare(o1, o2) == 0;
	}
	



	/**
	 * 解析由 {@code ;}分隔的文本文档。
	 * @param attributesAsText
	 * @return
	 */
	private static Map<String, String> parseKeyValueBlocks(String attributesAsText) {
		String keyValueBlocks[] = attributesAsText.split(";");
		Map<String, String> tmp = new HashMap<String, String>();
		for (String v : keyValueBlocks) {
			try {
				String attrName = v.substring(0, v.indexOf("={"));
				String attrValue = v.substring(v.indexOf(attrName + "={") + (attrName + "={").length(),
						v.lastIndexOf("}"));
				tmp.put(attrName, attrValue);
			} catch (Exception e) {
			}
		}
		return tmp;
	}
	

	/**
	 * 处理单个文本内容。
	 * <p>
	 * 从 span_color 开始（-1 视为 0）对前 10 个字符分段设置 span。
	 * 
	 * @param context - the text
	 * @param span_color - the start index
	 * @param appContext
	 * @return
	 */
	public static SpannableString applySpans(String context, int span_color, Context appContext) {
		SparseArray<Drawable> colorSpanWorkAround = new SparseArray<Drawable>();
		SpannableString buffer = new SpannableString(context);
		if (span_color == -1) {
			span_color = 0;
		}

		int sp = span_color;
		if (buffer.length() >= sp + 10) {

			buffer.setSpan(colorSpanWorkAround.get(sp), sp + 0, sp + 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			buffer.setSpan(colorSpanWorkAround.get(sp), sp + 2, sp + 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			buffer.setSpan(colorSpanWorkAround.get(sp), sp + 3, sp + 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			buffer.setSpan(colorSpanWorkAround.get(sp), sp + 5, sp + 6,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			buffer.setSpan(colorSpanWorkAround.get(sp), sp + 6, sp + 8,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			buffer.setSpan(colorSpanWorkAround.get(sp), sp + 8, sp + 9,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			buffer.setSpan(colorSpanWorkAround.get(sp), sp + 9, sp + 10,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		return buffer;
	}

	/**
	 * 按位异或两个等长的字节数组。
	 * 
	 * @param arr1
	 * @param arr2
	 * @return
	 */
	private static byte[] xorBytes(byte[] arr1, byte[] arr2) {
		if (arr1 == null || arr2 == null) {
			throw new NullPointerException("");
		}

		if (arr1.length != arr2.length) {
			throw new IllegalArgumentException("");
		}
		byte[] out = new byte[arr1.length];

		for (int i = 0; i < arr1.length; i++) {
			out[i] = (byte) (arr1[i] ^ arr2[i]);
		}

		return out;
	}


	/**
	 * 追加 count 个以逗号分隔的 "?" 占位符。
	 * 
	 * @param buff
	 * @param count
	 */
	public static void appendPlaceholders(StringBuilder buff, int count) {
		for (int i = 0; i < count; ++i) {
			buff.append("?");
			if (i < count - 1) {
				buff.append(",");
			}
		}
	}


	/**
	 * Moves a file from src to toDir. Errors while copying are ignored.
	 * @param src  - Source file to move.
	 * @param toDir - Destination folder to move file to. 
	 * @throws IOException
	 */
	public static void moveFile(File src, File toDir) throws IOException {
		File newFile = new File(toDir, src.getName());

		FileChannel outChannel = null;
		FileChannel inChannel = null;

		try {
			outChannel = new FileOutputStream(newFile).getChannel();
		} catch (Throwable e) {
		}

		try {
			inChannel = new FileInputStream(src).getChannel();
			inChannel.transferTo(0,  inChannel.size(), outChannel);

			inChannel.close();
			src.delete();
			inChannel.close();

			if (outChannel != null) {
				outChannel.close();
			}
		} catch (Throwable e) {
			if (inChannel != null) {
				inChannel.close();
			}

			if (outChannel != null) {
				outChannel.close();
			}
		}
	}
	
	
	public static CoderResult checkOverflow(ByteBuffer input, int ip, int il,
								   ByteBuffer output, int op, int ol) {
		input.position(ip);
		output.position(op);
		if (ol != 0 && il - ip >= ol) {
			return CoderResult.OVERFLOW;
		}
		else {
			return CoderResult.UNDERFLOW;
		}
	}

}
