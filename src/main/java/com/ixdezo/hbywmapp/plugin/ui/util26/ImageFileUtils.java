/*
 * Static image helpers with no shared state, plus a few general utilities. The decoders first read
 * an image's bounds without allocating pixels, then pick an inSampleSize that brings large images
 * near 720 wide or 1280 tall; images narrower than the given width give null. compressBitmapToSize
 * lowers JPEG quality in steps of 10 until the output fits and recycles its input, so the caller
 * must not reuse that bitmap. The rest covers moving a file, MD5 hex, Base64 decoding, pairing
 * array elements into a map, span setup, null-aware double equality and reading a JSON array from
 * a Parcel.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 图片文件处理
 *
 */
public class ImageFileUtils {



    /**
     *
     * @param filePath
     * @return 大图不足originWidth时为null,否则为小图
     */
    public static Bitmap decodeSampledBitmap(String filePath, int originWidth){

        // bm only holds a bitmap on the too-narrow path, where it is recycled before the method
        // returns.
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);// 此时返回的bitmap为null
        /**
         *options.outHeight为原始图片的高
         */
        options.inJustDecodeBounds = false;
        int initWidth = options.outWidth;
        int initHeight = options.outHeight;

        // Images narrower than originWidth return null after a full decode whose bitmap is
        // recycled at once.
        if (initWidth < originWidth) {
            bm = BitmapFactory.decodeFile(filePath);
            if (bm == null || bm.isRecycled() ){
            }else{
                bm.recycle();
            }
            return null;
        }
        // For example, a 1000x3000 portrait image gives 3000/1280 = 2, so it decodes at about
        // 500x1500. A 720x720 image keeps a factor of 1.
        int be = 1;
        if (initWidth > initHeight && initWidth > 720) {
            be = (int) (options.outWidth / 720);
        } else if (initWidth < initHeight && initHeight > 1280) {
            be = (int) (options.outHeight / 1280);
        }

        // Keeps the sample factor at least 1 before it is handed to the decoder.
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     *
     * @param data
     * @param originWidth
     * @return 大图不足originWidth时为null,否则为小图
     */
    public static Bitmap decodeSampledBitmapFromIntent(Intent data, int originWidth){

        String filePath = "";
        // A null data Uri returns null before any decoding.
        if (data.getData() == null) {
            return null;
        }

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);// 此时返回的bitmap为null
        /**
         *options.outHeight为原始图片的高
         */
        options.inJustDecodeBounds = false;
        int initWidth = options.outWidth;
        int initHeight = options.outHeight;

        if (initWidth < originWidth) {
            bm = BitmapFactory.decodeFile(filePath);
            if (bm == null || bm.isRecycled() ){
               }else{
                bm.recycle();
               }
            return null;
        }

        int be = 1;
        if (initWidth > initHeight && initWidth > 720) {
            be = (int) (options.outWidth / 720);
        } else if (initWidth < initHeight && initHeight > 1280) {
            be = (int) (options.outHeight / 1280);
        }

        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 按amount(0-255)的比例使颜色变暗,结果为不透明颜色
     */
    private static int darkenColor(int pixel, int amount){
        // Example: pixel 0x00FF8000 with amount 51 gives f = 0.8, so red 255 becomes 204, green
        // 128 becomes 102 and blue stays 0, giving 0xFFCC6600. The input alpha is always replaced
        // by 0xFF.
        float f = 1.0f - (amount / 255.0f);
        double red = ((pixel >> 16) & 0xFF) * f;
        double green = ((pixel >> 8) & 0xFF) * f;
        double blue = (pixel & 0xFF) * f;
        return (int) (blue + 0.5) | (0xFF << 24) | ((int) (red + 0.5) << 16) | ((int) (green + 0.5) << 8);
    }
    
    private static byte[] concatBytes(byte[] h, byte[] i) {
		// The result holds h followed by i. A null argument throws NullPointerException.
		byte[] result = new byte[h.length + i.length];
		System.arraycopy(h, 0, result, 0, h.length);
		System.arraycopy(i, 0, result, h.length, i.length);
		return result;
	}

	/**
	 * The char argument is not read. The result is true only for a non-empty string made entirely
	 * of '.'.
	 */
	private static boolean isAllDots(char c, String s) {
		boolean result = false;
		if (s != null && s.length() != 0) {
			int length = s.length();
			for (int i = 0; i < length; i++) {
				if (s.charAt(i) != '.') {
					return false;
				}
			}
			result = true;
		}
		return result;
	}
    
       /**
    * 循环压缩图片，直到符合期望的大小
    * @param bitmap bitmap图片
    * @param size 图片期望的大小
    * @return
    */
    public static byte[] compressBitmapToSize(Bitmap bitmap,long size){

        // The passed bitmap is recycled on every non-null path, so the caller gives up ownership
        // of it.
        if(bitmap != null){

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            //循环判断压缩后图片是否大于期望大小,大于继续压缩
            while ( baos.toByteArray().length > size && options >0){
                //重置baos即清空baos
                baos.reset();
                //每次都减少10
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

            }
            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }

            return baos.toByteArray();

        }

        return null;
    }

	private Method findMethod(String name, Class[] parameterType) throws NoSuchMethodException {

		Method method = null;
		try {
			// getMethod searches only the public methods of System, including inherited ones.
			method = System.class.getMethod(name, parameterType);
		} catch (NoSuchMethodException e) {
			Class clazz = System.class;

			while (true) {
				try {
					method = clazz.getDeclaredMethod(name, parameterType);
					break;
				} catch (NoSuchMethodException e1) {
					clazz = clazz.getSuperclass();
					if (clazz == null) {
						throw new NoSuchMethodException();
					}

					if (clazz != null) {
						throw new NoSuchMethodException();
					}
				}
			}
		}
		return method;
	}

    /**
    * md5编码
    * @param string
    * @return
    * @throws NoSuchAlgorithmException
    */
    public static final String md5(final String string) throws NoSuchAlgorithmException {
         final MessageDigest digest = MessageDigest.getInstance("MD5");
         // getBytes uses the platform default charset.
         digest.update(string.getBytes());
         final StringBuilder stringBuilder = new StringBuilder();
         for (final byte b : digest.digest()) {
             String hex;
             // The empty-bodied for loop left-pads the hex text to two digits, so 0x05 becomes
             // "05". The result is 32 lowercase hex characters.
             for (hex = Integer.toHexString(0xFF & b); hex.length() < 2; hex = "0" + hex);
             stringBuilder.append(hex);
         }
         return stringBuilder.toString();
     }
     
    
    /**
     * 移动文件到目标文件夹
     * @param file 原文件
     * @param dir 目标文件夹
     * @throws IOException
     */
    public static void moveFile(File file,File dir) throws IOException {

        // The target keeps the source's name inside dir, and any existing file of that name is
        // truncated.
        File newFile = new File(dir,file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try{

            // Errors while opening the destination are swallowed, so outputChannel may stay null.
            outputChannel = new FileOutputStream(newFile).getChannel();

        }catch (Throwable e) {
        }

        try{

            inputChannel = new FileInputStream(file).getChannel();
            // The whole source is copied in one transferTo call. It is deleted only if every step
            // before the delete completed without throwing.
            inputChannel.transferTo(0,inputChannel.size(),outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();

            if(outputChannel != null)

                outputChannel.close();

        }catch (Throwable e) {

            // On failure both channels are closed and the exception is not rethrown. The source is
            // kept if the failure came before the delete.
            if(inputChannel != null)

                inputChannel.close();

            if(outputChannel != null)

                outputChannel.close();

        }

    }


    /**
     * 按固定分段为字符串设置span
     * @param sourceString
     * @param index
     * @return
     */
    public static SpannableString highlightText(String sourceString, int index,Context context) {

        SparseArray spans = new SparseArray<>();
        SpannableString sstr = new SpannableString(sourceString); // 字符串标记

        // An index of -1 is treated as 0.
        if (index == -1) {
            index = 0;
        }

        int end = index + 10;
        // Spans are set only when the text reaches index + 10, in range widths 2, 1, 2, 1, 2, 1,
        // 1. Shorter text is returned untouched.
        if (sstr.length() >= end) {
            sstr.setSpan(spans.get(index), index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sstr.setSpan(spans.get(index), index + 2, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sstr.setSpan(spans.get(index), index + 3, index + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sstr.setSpan(spans.get(index), index + 5, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sstr.setSpan(spans.get(index), index + 6, index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sstr.setSpan(spans.get(index), index + 8, index + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sstr.setSpan(spans.get(index), index + 9, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return sstr;
    }
    /**
	 * Base64解码
	 * 
	 * @param base64
	 * @return
	 */
	public static byte[] base64Decode(String base64) {
		int length = base64.length();
		int temp = 0;
		int[] base64Alphabet = new int[0];
		// An empty string gives an empty array.
		if (length == 0) {
			return new byte[0];
		}
		int end = length - 1;
		int pos;
		for (pos = 0; pos < end && base64Alphabet[base64.charAt(pos) & 0xff] < 0; pos++) {
		}
		for (; end > 0 && base64Alphabet[base64.charAt(end) & 0xff] < 0; end--) {
		}
		int padding;
		if (base64.charAt(end) == '=') {
			if (base64.charAt(end - 1) == '=')
				padding = 2;
			else
				padding = 1;
		} else {
			padding = 0;
		}
		int charCount = end - pos + 1;
		// 换行符所占的字符数
		int separators;
		if (length > 76) {
			separators = (base64.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
		} else {
			separators = 0;
		}

		int byteCount = ((charCount - separators) * 6 >> 3) - padding;
		byte bytes[] = new byte[byteCount];
		int fullCount = byteCount / 3 * 3;
		int out = 0;
		int counter = 0;

		while (out < fullCount) {
			pos++;
			int second = pos + 1;
			int third = second + 1;
			int fourth = third + 1;
			int bits = base64Alphabet[base64.charAt(fourth)] << 18 | base64Alphabet[base64.charAt(pos)] << 12
					| base64Alphabet[base64.charAt(second)] << 6 | base64Alphabet[base64.charAt(third)];

			bytes[out++] = (byte) (bits >> 16);
			bytes[out++] = (byte) (bits >> 8);
			bytes[out++] = (byte) bits;
			if (separators > 0 && ++counter == 19) {
				fourth += 2;
				pos = fourth;
				counter = 0;
			} else {
				pos = fourth;
			}
		}

		if (out < byteCount) {
			int k = 0;
			for (; pos <= end - padding; pos++) {
				temp |= base64Alphabet[base64.charAt(pos)] << 18 - k * 6;
				k++;
			}

			int shift = 16;
			for (; out < byteCount; out++) {
				bytes[out] = (byte) (temp >> shift);
				shift -= 8;
			}

		}
		return bytes;
	}
	
	/**
	 * 把数组元素转化成map对象
	 * 
	 * @param array
	 *            数组元素
	 * @return map对象
	 */
	public static <T, S> Map<Object, Object> arrayToMap(Object[] array) {
		// Collections.emptyMap is shared and immutable, so callers must not add to the map
		// returned for empty or odd-length input.
		Map<Object, Object> instance = Collections.emptyMap();
		// array不能为空
		if (array.length == 0) {
			return instance;
		}
		// 偶数个
		if (array.length % 2 != 0) {
			return instance;
		}
		// Even positions hold keys and odd positions hold the values that follow them. For
		// example, {"a",1,"b",2} gives {a=1, b=2}, and a repeated key keeps its last value.
		instance = new HashMap<Object, Object>(array.length * 2 / 3 + 1);
		Object obj = null;
		// 构建新map
		for (int i = 0; i < array.length; i++) {
			try {
				if (i % 2 == 0) {
					obj = array[i];
				} else {
					instance.put(obj, array[i]);
				}
			} catch (Throwable ex) {
				continue;
			}
		}
		return instance;
	}


	
	
	
	
	public static boolean equalDoubles(Double d1, Double d2) {
		// Two nulls are equal. The primitive == means NaN never equals NaN and 0.0 equals -0.0,
		// unlike the Float.compare rule in CommonUtils.equalFloats.
		if (d1 == null)
			return d2 == null;
		else
			return d2 != null && d1.doubleValue() == d2.doubleValue();
	}
	
	
	



	private static void emptySync(final int[] emptyIntArray,
			final Object[] emptyObjArray, final int length) {

		// Enters and leaves the Double class monitor for an int array of length 8 or 4, and does
		// nothing otherwise. The other arguments are not read.
		if (emptyIntArray.length == 8) {
			synchronized (Double.class) {

			}
			return;
		}

		if (emptyIntArray.length == 4) {
			synchronized (Double.class) {

			}
		}
	}
	

    public static JSONArray readJsonArray(Parcel in){
        // Reads one string from the parcel, advancing its position. A null, empty or unparseable
        // string gives null.
        String jsonString=in.readString();
        if (TextUtils.isEmpty(jsonString)) return null;
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }
}
