package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 1,图片文件移动
 * 2,rc4字符串编码,utf-8
 * 3,网络状态判断
 * 4,Exif坐标解析
 * 5,float类型比较
 * 
 *
 */
public class CommonUtils {
	
	/**
	 * 移动文件到目标文件夹
	 * 
	 * @param file
	 *            原文件
	 * @param dir
	 *            目标文件夹
	 * @throws IOException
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
	 * RC4加密数据
	 * @param key 密钥
	 * @param aInput 被加密字符串
	 * @see SecretKeySpec
	 * @see Cipher
	 */
	public static byte[] rc4Encrypt(String key,String aInput) throws GeneralSecurityException, IOException {
		try {
		
		byte[] bt = aInput.getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("RC4");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
				key.getBytes("UTF-8"), "RC4"));
		return cipher.update(bt);
		
		}catch (Throwable e) {
		
			e.getMessage();
			return null;
		}

	}

	@SuppressWarnings("unused")
	private static void emptySync(final int[] emptyIntArray,
			final Object[] emptyObjArray, final int length) {
		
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

    /**
     * 根据上下文中的网络连接信息判断网络是否连接
     * @param context
     * @return true网络连接，false断开
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    NetworkInfo info1 = info[i];
                    if (info1.isAvailable()
                            && info1.getState() == NetworkInfo.State.CONNECTED) {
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
     * 解析"度/分母,分/分母,秒/分母"形式的Exif坐标
     * @param rationalString 坐标字符串
     * @param ref 方向
     * @return 解析出的坐标,出错时为0
     */
    public static float parseExifCoordinate(String rationalString, String ref) {
        float result;
        try {
            String[] parts = rationalString.split(",");
            String[] degreesPair = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreesPair[0].trim()) / Float.parseFloat(degreesPair[1].trim()));
            String[] minutesPair = parts[1].split("/");
            String[] secondsPair = parts[2].split("/");
            result = Float.parseFloat(secondsPair[0].trim()) / Float.parseFloat(secondsPair[1].trim()) / 3600.0F
                    + (int) (Float.parseFloat(minutesPair[0].trim()) / Float.parseFloat(minutesPair[1].trim())) / 60.0F
                    + degrees;
            if (!ref.equals('H') && !ref.equals('j')) {
                return result;
            }
        } catch (RuntimeException e) {
            return 0.0F;
        }
        return -result;
    }

    private static byte[] xorBytes(byte[] bytes, byte[] md) {

		if (bytes == null || md == null) {

			throw new NullPointerException("");
		}

		if (bytes.length != md.length) {

			throw new IllegalArgumentException("");

		}

		byte[] rel = new byte[bytes.length];

		for (int i = 0; i < bytes.length; i++) {

			rel[i] = (byte) (bytes[i] ^ md[i]);

		}
		return rel;

	}


	
	private Method findMethod(String name, Class[] parameterType)
			throws NoSuchMethodException {

		Method method = null;
		try {
			method = System.class.getMethod(name, parameterType);
		} catch (NoSuchMethodException e) {
			Class clazz = System.class;

			while (true) {
				try {
					method = (Method) clazz.getDeclaredMethod(name, parameterType);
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
     * 判断基本类型对应的包装者类型
     * @param primitiveType 原始类型
     * @return  包装者类型
     */
    public static Class<?> wrapPrimitiveType(Class primitiveType) {
        if (primitiveType == null) {
            return null;
        }
        if (primitiveType.isPrimitive()) {
            if (boolean.class == primitiveType) {
                return Boolean.class;
            } else if (int.class == primitiveType) {
                return Integer.class;
            } else if (long.class == primitiveType) {
                return Long.class;
            } else if (short.class == primitiveType) {
                return Short.class;
            } else if (byte.class == primitiveType) {
                return Byte.class;
            } else if (double.class == primitiveType) {
                return Double.class;
            } else if (float.class == primitiveType) {
                return Float.class;
            } else if (char.class == primitiveType) {
                return Character.class;
            } else if (void.class == primitiveType) {
                return Void.class;
            }
        }
        return primitiveType;
    }

    /**
     * 原生方法比较两个Float类型对象
     *
     *  @param v1
     *            Float
     *  @param v2
     *             Float
     *  @return  <code>true</code>
     *             或 <code>false</code>
     */

    public static boolean equalFloats(Float v1, Float v2) {
        if (v1 == null)
            return v2 == null;
        else
            return v2 != null && Float.compare(v1,v2)==0;
    }
    
    private static byte[] concatBytes(byte[] h, byte[] i) {
		byte[] result = new byte[h.length + i.length];
		System.arraycopy(h, 0, result, 0, h.length);
		System.arraycopy(i, 0, result, h.length, i.length);
		return result;
	}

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


    /**
     * 按固定分段为字符串设置span
     * @param sourceString
     * @param index
     * @return
     */
    public static SpannableString highlightText(String sourceString, int index,Context context) {

        SparseArray spans = new SparseArray<>();
        SpannableString sstr = new SpannableString(sourceString); // 字符串标记

        if (index == -1) {
            index = 0;
        }

        int end = index + 10;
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
	public static JSONArray readJsonArray(Parcel in){
		String jsonString=in.readString();
		if (TextUtils.isEmpty(jsonString)) return null;
		try {
			return new JSONArray(jsonString);
		} catch (JSONException e) {
			return null;
		}
	}

}
