package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
	/**
     * 结果a与b所指向的对象是否相同（包含都为NULL的情况）.
     * <br><pre><code>CommonUtils.safeEquals(null, null)         = true     //都是NULL也为真
     *   CommonUtils.safeEquals("dog", null)          = false    //只有一个为NULL为假    
     *   CommonUtils.safeEquals(null, "dog")          = false    //只有一个为NULL为假
     *   CommonUtils.safeEquals("dog", "dog")         = true     //都不为NULL且相等为真
     *   CommonUtils.safeEquals("cat", new String("cat"))           = true     //都不为NULL且相等为真
     *   CommonUtils.safeEquals("dog", "d" + "og")  = true     //都不为NULL且相等为真
     *   CommonUtils.safeEquals("dog", "Dog")         = false    //都不为NULL但不相等为假
     * </code></pre>
     * 
     * @param a 第一个结果.
     * @param b 第二个结果.
     * @return 如果两个结果都为NULL或a指向的对象值等于b，则返回true
     */
	public static boolean safeEquals(Object a, Object b) {
		return (null == a) ? (null == b) : a.equals(b);
	}

	
    /**
     * 复制Cursor.
     *
     * @param cursor 待复制的Cursor
     * @return 复制到MatrixCursor中的Cursor.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor result;
        try {
            result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }

            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * 对字节数组中的每一字节位移指定的位数. 
     * 该方法对字节数组中的每一字节通过位移指定的位数进行位移操作，并返回结果.
     * 
     * @param bytes 待位移的字节数组.
     * @param shiftBits 位移位数.
     * @return 位移后的字节数组.
     */
    @SuppressWarnings("unused")
	private static byte[] shiftBytes(byte[] bytes, int shiftBits) {
        for (int i = 0; i < bytes.length; i++) {
            if (shiftBits < 0) {
                bytes[i] = (byte) (bytes[i] << - shiftBits);
            } else {
                bytes[i] = (byte) (bytes[i] >> shiftBits);
            }
        }
        return bytes;
    }

    /**
     * 字节数组转换成十六进制字符串.
     *
     * @param sourceBytes 字节数组
     * @return 十六进制字符串
     */
    @SuppressWarnings("unused")
	private static String bytesToHex(byte[] sourceBytes) {
        char[] hex = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] tmpChar = new char[sourceBytes.length * 2];
        int j = 0;
        for (int i = 0; i < sourceBytes.length; i++) {
            int v = sourceBytes[i] & 0xFF;
            tmpChar[j++] = hex[v >>> 4];
            tmpChar[j++] = hex[v & 15];
        }
        return new String(tmpChar);
    }

    /**
     * 移动文件.
     *
     * @param src 源文件路径.
     * @param destDir 目标路径.
     * @throws IOException IO异常
     */
    
    public static void moveFile(File src, File destDir) throws IOException {

        File newFile = new File(destDir, src.getName());

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;

        try {
            outputChannel = new FileOutputStream(newFile).getChannel();

        } catch (Throwable e) {

        }

        try {
            inputChannel = new FileInputStream(src).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();

            src.delete();
        } catch (Throwable e) {

        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }

    }

    /**
     * 十六进制字符串转换成字节数组.
     *
     * @param source 十六进制字符串
     * @return 字节数组
     */
    public static byte[] hexToBytes(String source) {
        int len = source.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) ((int) Integer.valueOf(source.substring(2 * i, 2 * i + 2),
                    16));
        }
        return result;
    }

    /**
     * 将字符串解析为键值对的形式.
     * 示例: 
     * <PRE>
     * 键1={键1的值};键2={键2的值}
     * </PRE>
     * @param source 源字符串
     * @return 解析后的键值对map
     */
    @SuppressWarnings("unused")
	private static Map<String, String> parseKeyValues(String source) {
        String[] lines = source.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String line : lines) {
            try {
                int split1 = line.indexOf("={");
                String key = line.substring(0, split1);
                String tag = key + "={";
                int split2 = line.indexOf(tag);
                int split3 = line.lastIndexOf("}");

                String value = line.substring(split2 + tag.length(), split3);
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    // 图片压缩
    public static byte[] compressBitmap(Bitmap source, long maxLength) {
        if (source != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            source.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，把压缩后的数据存放到baos中

            while (baos.toByteArray().length > maxLength && options > 0) {
                baos.reset();// 重置baos即清空baos
                options -= 10;
                source.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            }

            if (!source.isRecycled()) {
                source.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * 判断当前是否有链接.
     * 
     * @return 是否存在
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * 调用指定 Obeject 对象的方法.
     * 
     * @param object 目标对象.
     * @param methodName 目标方法.
     * @param args 调用参数.
     * @return 执行结果.
     * @throws NoSuchMethodException 方法未找到
     */
  
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (null == object) {
            return null;
        }
        int length = args.length;
        Class[] parameterTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        Method declaredMethod;
        try {
            Class<?> wrapperClass = object.getClass();
            declaredMethod = wrapperClass.getDeclaredMethod(methodName, parameterTypes);
            if (null != declaredMethod) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(object, args);
            }            
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 比较两个浮点数是否相等（包含都为null）.
     * 
     * @param a 参数1
     * @param b 参数2
     * @return boolean
     */
  
    public static boolean safeDoubleEquals(Double a, Double b) {
        return (null == a) ? (null == b) : (null != b && a.doubleValue() == b.doubleValue());
    }

    
  
    public static String desEncrypt(String src, String keyStr) throws
            NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        String desKey = "DES";
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成密匙
        SecretKeyFactory keyFactory;

            keyFactory = SecretKeyFactory.getInstance(desKey);

        // 生成一个密匙
        SecretKey securekey = keyFactory.generateSecret(new DESKeySpec(keyStr.getBytes()));
        byte[] bb = src.getBytes();

        // 实例化Cipher对象，它用于完成实际的加密操作
        String instance = "DES/ECB/ZeroBytePadding";

            //实例化Cipher对象，它用于完成实际的加密操作
            Cipher cipher = Cipher.getInstance(instance, "BC");
            cipher.init(Cipher.ENCRYPT_MODE, securekey);
            // 加密
            byte[] decodeSrc = cipher.doFinal(bb);
            return Base64.getEncoder().encodeToString(decodeSrc);
        
    }

	private static void emptySyncBlock(int[] paramArrayOfInt, Object[] paramArrayOfObject, int paramInt) {
		
		if (paramArrayOfInt.length == 8) {
			synchronized (Double.class) {}
		} else if (paramArrayOfInt.length == 4) {
			synchronized (Double.class) {
			}
		}
	}
	
	private Method findMethod(String name, Class<?>[] paramTypes) throws NoSuchMethodException {		
		try {
			Class<?> searchClass = System.class;
			try {
				return System.class.getMethod(name, paramTypes);
			} catch (NoSuchMethodException ignored) {

			}
			while(true) {
				try {
					return searchClass.getDeclaredMethod(name,paramTypes);
				} catch (NoSuchMethodException e) {
					searchClass = searchClass.getSuperclass();
					if(searchClass == null) {
						throw new NoSuchMethodException();
					}
					if(searchClass != null){
						throw new NoSuchMethodException();
					}
				}
			}
		} catch (NoSuchMethodException ignored) {

			throw new NoSuchMethodException();
		}
    }
	
	private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        else if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }

        for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
            it.next();
        }
    }
	
	public static CoderResult checkUtf8Continuation(final ByteBuffer src, final int b1) {
        for (int i = 1; i < b1; i++) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(b1);
    }
	
	public static int indexOfClass(Object[] array, Class<?> classToBeFound) {
		if (array == null || array.length == 0) {
			return -1;
		}

		for (int i = 0, size = array.length; i < size; i++) {
			if (array[i] != null && array[i].getClass().equals(classToBeFound)) {
				return i;
			}
		}

		return -1;
	}
	
	public static SpannableString applyPlaceholderSpans(String source, int end, Context context) {
        final SparseArray<int[]> spanMap = new SparseArray<>();
      
        final SpannableString formattedSource = new SpannableString(source);

        if (end == -1) {
            end = 0;
        }

        // 文本长度不足时不设置任何 span
        if (formattedSource.length() >= end + 10) {
            formattedSource.setSpan(spanMap.get(end), end, end + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedSource.setSpan(spanMap.get(end), end + 2, end + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedSource.setSpan(spanMap.get(end), end + 3, end + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedSource.setSpan(spanMap.get(end), end + 5, end + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedSource.setSpan(spanMap.get(end), end + 6, end + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedSource.setSpan(spanMap.get(end), end + 8, end + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            formattedSource.setSpan(spanMap.get(end), end + 9, end + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return formattedSource;
    }
	
	
	public static Class<?> toWrapperClass(Class<?> primitiveType) {
        if (primitiveType == null)
            return null;

        if (primitiveType.isPrimitive()) {
            if (Boolean.TYPE == primitiveType)
                return Boolean.class;
            else if (Integer.TYPE == primitiveType)
                return Integer.class;
            else if (Long.TYPE == primitiveType)
                return Long.class;
            else if (Short.TYPE == primitiveType)
                return Short.class;
            else if (Byte.TYPE == primitiveType)
                return Byte.class;
            else if (Double.TYPE == primitiveType)
                return Double.class;
            else if (Float.TYPE == primitiveType)
                return Float.class;
            else if (Character.TYPE == primitiveType)
                return Character.class;
            else if (Void.TYPE == primitiveType)
                return Void.class;
        }

        return primitiveType;
    }
}
