/*
 * Gathers unrelated helpers for an Android app: null-safe equality for objects and boxed numbers,
 * copying a Cursor into an in-memory MatrixCursor, hex, MD5, DES, RC4 and XOR byte work, JPEG
 * compression and width-based bitmap scaling or sampled decoding, reflective method calls and
 * primitive-to-wrapper mapping, URL host matching, and small parsers for key/value strings,
 * whitespace, fractions and degree-minute-second text. Many operations appear as several
 * near-identical variants that follow the same rules. The methods share no state and need no call
 * order. Ownership still moves across calls: the cursor copiers close the Cursor they receive, and
 * the bitmap compressors and scalers recycle the Bitmap they receive, so callers must not reuse
 * either afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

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
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import org.json.JSONObject;

/**
 * The class declares no fields, so every method works only on its arguments; the few instance
 * methods never touch instance state, and parseFractionOr reads only this object's toString.
 */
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
		// The result comes from a's own equals, so it follows a's runtime class; if that equals is
		// not symmetric, safeEquals(a, b) and safeEquals(b, a) can differ.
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
            // getCount only sets the initial capacity of the copy. Rows are read with moveToNext
            // from the cursor's current position, so a cursor that has already been advanced
            // copies only the rows after that position.
            result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell is copied by its reported storage type, so integers come back as
                    // Long and floats as Double. An unknown type aborts the copy with
                    // IllegalStateException, and the finally block still closes the source.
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
            // The source is closed whether copying succeeds or throws, so the caller must not use
            // it afterwards; only the returned MatrixCursor stays open.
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
        // The array is changed in place. A negative shiftBits shifts left, and the cast back to
        // byte drops the bits above bit 7; e.g. 0x40 with shiftBits -2 gives 0x100, which
        // truncates to 0. A right shift is signed, so (byte) 0x80 (-128) shifted by 1 gives -64.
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
            // Masking with 0xFF turns a negative byte into 128..255 so it can index the table;
            // e.g. byte -1 becomes 255, giving 'F' for the high nibble and 'F' for the low one.
            // The output is uppercase and always twice as long as the input.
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

        // The destination keeps the source's file name inside destDir. FileOutputStream truncates
        // any existing file of that name before anything is copied.
        File newFile = new File(destDir, src.getName());

        FileChannel inputChannel = null;
        FileChannel outputChannel = null;

        try {
            // Any failure while opening the destination is swallowed here, and outputChannel is
            // left null.
            outputChannel = new FileOutputStream(newFile).getChannel();

        } catch (Throwable e) {

        }

        try {
            inputChannel = new FileInputStream(src).getChannel();
            // The whole size is handed to transferTo in one call. The source is deleted only after
            // the transfer and the close return normally, and every Throwable from these steps is
            // swallowed, so the method can return without an exception even when no file was
            // moved.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();

            src.delete();
        } catch (Throwable e) {

        } finally {
            // On success inputChannel is already closed here; closing a FileChannel that is
            // already closed has no effect.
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
        // Two hex characters make one byte and len is floored, so an odd trailing character is
        // ignored; e.g. "abc" gives a single byte from "ab".
        int len = source.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // The pair is parsed as an int from 0 to 255 and cast to byte, which keeps the low 8
            // bits; e.g. "ff" gives 255 and then -1, "ab" gives -85. Upper- and lowercase digits
            // both parse, and a non-hex pair throws NumberFormatException to the caller.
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
        // Entries are split on ';' with no escaping, so a value that contains ';' is cut across
        // two entries. String.split drops trailing empty entries.
        String[] lines = source.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String line : lines) {
            try {
                // The key is everything before the first "={". Since the entry starts with key +
                // "={", the value starts right after that marker and ends at the last '}'; e.g.
                // "a={x}" gives a=x. An entry without "={" or '}' makes substring throw, and the
                // empty catch skips it. A repeated key keeps its last value.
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
        // A null source returns null without compressing. Otherwise the first pass is JPEG at
        // quality 100.
        if (source != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            source.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，把压缩后的数据存放到baos中

            // While the output is over maxLength, quality drops by 10 and the bitmap is compressed
            // again into the emptied stream, so the qualities tried are 90, 80 and so on down to
            // 0. The loop ends at quality 0 even if the result is still too large.
            while (baos.toByteArray().length > maxLength && options > 0) {
                baos.reset();// 重置baos即清空baos
                options -= 10;
                source.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            }

            // The source bitmap is recycled before returning, so the caller's Bitmap is unusable
            // afterwards; the returned bytes come from the stream and do not depend on it.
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
        // A null context is reported as connected rather than checked.
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // Each network is checked in turn, and the first one that is both available and in
                // the CONNECTED state gives true. A null service, a null list, no match, or any
                // exception all end in false.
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
        // A null target returns null before args is read. A null args array, or a null element in
        // it, throws NullPointerException while the parameter types are built.
        if (null == object) {
            return null;
        }
        int length = args.length;
        Class[] parameterTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            // Parameter types are the exact runtime classes of the arguments; e.g. an Integer
            // argument finds m(Integer) but not m(int) or m(Number), and the mismatch surfaces as
            // NoSuchMethodException.
            parameterTypes[i] = args[i].getClass();
        }
        Method declaredMethod;
        try {
            Class<?> wrapperClass = object.getClass();
            // Only methods declared by the object's own class are searched. setAccessible allows
            // private methods to be invoked.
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
        // Primitive == is used, so NaN never equals NaN and 0.0 equals -0.0, unlike Double.equals.
        return (null == a) ? (null == b) : (null != b && a.doubleValue() == b.doubleValue());
    }

    
  
    /**
     * DESKeySpec reads the first 8 bytes of keyStr, encoded in the platform default charset, and
     * throws InvalidKeyException when fewer than 8 bytes are present; bytes after the eighth do
     * not affect the key.
     */
    public static String desEncrypt(String src, String keyStr) throws
            NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        String desKey = "DES";
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成密匙
        SecretKeyFactory keyFactory;

            keyFactory = SecretKeyFactory.getInstance(desKey);

        // 生成一个密匙
        SecretKey securekey = keyFactory.generateSecret(new DESKeySpec(keyStr.getBytes()));
        // The plaintext is also encoded with the platform default charset, so the ciphertext
        // depends on that default.
        byte[] bb = src.getBytes();

        // 实例化Cipher对象，它用于完成实际的加密操作
        String instance = "DES/ECB/ZeroBytePadding";

            //实例化Cipher对象，它用于完成实际的加密操作
            Cipher cipher = Cipher.getInstance(instance, "BC");
            // The cipher comes from the provider named "BC" (NoSuchProviderException if it is not
            // installed). ECB mode takes no IV, so init needs only the key, and equal 8-byte
            // plaintext blocks encrypt to equal ciphertext blocks.
            cipher.init(Cipher.ENCRYPT_MODE, securekey);
            // 加密
            byte[] decodeSrc = cipher.doFinal(bb);
            // The ciphertext is returned as standard padded Base64 from java.util.Base64; e.g. a
            // 5-byte input zero-padded to one 8-byte block gives 12 characters ending in one '='.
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
	
	/**
	 * Looks first for a public method of System, inherited ones included, then for one declared
	 * directly on System; if neither exists, it throws a NoSuchMethodException with no message.
	 */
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
	
	/**
	 * A null key, value or target returns without doing anything. A value that is not a JSONObject
	 * is stored with put, replacing any existing mapping for the key.
	 */
	private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        else if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }

        // For a JSONObject value the loop only advances through its keys, and nothing is written
        // to jsonObject.
        for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
            it.next();
        }
    }
	
	/**
	 * Reads b1 - 1 bytes from src's current position, which moves the position forward. The first
	 * byte whose top two bits are not 10 (masked with 192 and compared with 128, the UTF-8
	 * continuation pattern) stops the scan with a malformed length equal to i; e.g. b1 = 3 and a
	 * bad second byte give malformedForLength(1). With b1 of 1 or less nothing is read, and a
	 * buffer with too few bytes left throws BufferUnderflowException.
	 */
	public static CoderResult checkUtf8Continuation(final ByteBuffer src, final int b1) {
        for (int i = 1; i < b1; i++) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(b1);
    }
	
	/**
	 * Matching uses the exact runtime class, so subclasses of classToBeFound do not match. Null
	 * elements are skipped, the first match wins, and a null or empty array or no match gives -1.
	 */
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

        // Only -1 is changed to 0; any other value is used as given.
        if (end == -1) {
            end = 0;
        }

        // 文本长度不足时不设置任何 span
        if (formattedSource.length() >= end + 10) {
            // The seven spans tile the ten characters from end with no gaps: [end, end+2), [end+2,
            // end+3), [end+3, end+5), [end+5, end+6), [end+6, end+8), [end+8, end+9), [end+9,
            // end+10). E.g. end 0 on a 12-character string leaves characters 10 and 11 without
            // spans.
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
	
	
	/**
	 * Non-primitive classes, wrapper types and arrays included, come back unchanged. Each of the
	 * nine primitive Class objects, void included, maps to its wrapper; e.g. int.class gives
	 * Integer.class.
	 */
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

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One factor scales both axes, so the aspect ratio is kept; e.g. a 400x300 bitmap with
            // targetWidth 200 gives scale 0.5 and a 200x150 result.
            float scale = (float)targetWidth / (float)width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The last argument, true, makes createBitmap filter the pixels while scaling.
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            // The original is recycled once the scaled copy exists, so callers must not draw the
            // bitmap they passed in.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return scaled;
        }
    }

    /**
     * Argument types come from the runtime classes, so a method declared with primitive or
     * supertype parameters is not found and NoSuchMethodException is thrown; a null element in
     * args throws NullPointerException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        // A null target returns null before args is read.
        if (target == null) {
            return null;
        } else {
            int count = args.length;
            Class[] types = new Class[count];

            for(int i = 0; i < count; ++i) {
                types[i] = args[i].getClass();
            }

            Method method;
            try {
                // getDeclaredMethod only looks at the target's own class, not inherited methods.
                method = target.getClass().getDeclaredMethod(methodName, types);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                // The method's own exception is rethrown wrapped in RuntimeException; access
                // failures fall through to return null.
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    private void putJsonValue_p2(String key, Object value, JSONObject json) throws JSONException {
        // Any null argument makes the call do nothing. Otherwise a value that is not a JSONObject
        // replaces whatever the key held.
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                json.put(key, value);
            } else {
                // A JSONObject value is never put: its keys are walked and nothing is written.
                Iterator keys = ((JSONObject)value).keys();

                while(keys.hasNext()) {
                    keys.next();
                }

            }
        }
    }

    /**
     * Changes the array in place and returns the same array; shifting a byte right is signed, so
     * negative bytes stay negative.
     */
    private static byte[] shiftBytes_p2(byte[] bytes, int shift) {
        for(int i = 0; i < bytes.length; ++i) {
            if (shift < 0) {
                // Compound shift assignment narrows back to byte on its own; e.g. 127 shifted left
                // by 1 is 254, which is stored as -2.
                bytes[i] <<= -shift;
            } else {
                bytes[i] >>= shift;
            }
        }

        return bytes;
    }

    public static SpannableString createSpannedText(String text, int start, Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spannable = new SpannableString(text);
        // Only -1 is changed to 0; every other start is used as given.
        int offset = start == -1 ? 0 : start;
        // Text shorter than offset + 10 gets no spans and is returned as a plain SpannableString;
        // e.g. offset 3 needs at least 13 characters.
        if (spannable.length() >= offset + 10) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the spans come from a new empty SparseArray.
            spannable.setSpan(spans.get(offset), offset, offset + 2, 33);
            spannable.setSpan(spans.get(offset), offset + 2, offset + 3, 33);
            spannable.setSpan(spans.get(offset), offset + 3, offset + 5, 33);
            spannable.setSpan(spans.get(offset), offset + 5, offset + 6, 33);
            spannable.setSpan(spans.get(offset), offset + 6, offset + 8, 33);
            spannable.setSpan(spans.get(offset), offset + 8, offset + 9, 33);
            spannable.setSpan(spans.get(offset), offset + 9, offset + 10, 33);
        }

        return spannable;
    }

    public double parseFractionOr(String key, double defaultValue) {
        // Parses this object's toString, not the key argument; e.g. "3/4" gives 0.75, and a zero
        // denominator or bad number gives defaultValue.
        String text = this.toString();
        if (text == null) {
            return defaultValue;
        } else {
            try {
                int slash = text.indexOf("/");
                if (slash == -1) {
                    return defaultValue;
                } else {
                    // The denominator is parsed first so that the zero check comes before the
                    // numerator is parsed. Only the first '/' splits the text, so "1/2/3" makes
                    // the denominator parse throw, and defaultValue is returned. parseDouble trims
                    // surrounding whitespace, so "3 / 4" still gives 0.75.
                    double denominator = Double.parseDouble(text.substring(slash + 1));
                    if (denominator == 0.0D) {
                        return defaultValue;
                    } else {
                        double numerator = Double.parseDouble(text.substring(0, slash));
                        return numerator / denominator;
                    }
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * An odd trailing char is dropped; e.g. "0aff" gives {0x0A, (byte) 0xFF}, since the byte cast
     * wraps 255 to -1.
     */
    public static byte[] hexToBytes_p2(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];

        for(int i = 0; i < length; ++i) {
            // byteValue keeps the low 8 bits of the parsed pair. A pair that is not hex throws
            // NumberFormatException to the caller.
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        return bytes;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // This first pass at quality 100 is the baseline; if it already fits maxBytes, the
            // loop body never runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            // The loop tries quality 90, 80 ... 10, compressing again after each reset; it stops
            // once the output fits maxBytes or quality reaches 0, so the result may still exceed
            // maxBytes.
            for(int quality = 100; quality > 0 && stream.toByteArray().length > maxBytes; bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                stream.reset();
                quality -= 10;
            }

            // The input bitmap is recycled, so callers must not use it afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return stream.toByteArray();
        } else {
            return null;
        }
    }

    public static Bitmap decodeScaledBitmapFromIntent(Intent intent, int minWidth) {
        // An intent without data returns null; a null intent throws NullPointerException here.
        if (intent.getData() == null) {
            return null;
        } else {
            // path is always empty here, so this method returns null for every intent with data.
            String path = "";
            if (TextUtils.isEmpty(path)) {
                return null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the bounds to pick a sample size before the full
                // decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                if (outWidth < minWidth) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    return null;
                } else {
                    int sampleSize;
                    // The sample size is integer-divided, e.g. a 2000-wide landscape image gives
                    // 2000 / 720 = 2.
                    if (outWidth > outHeight && outWidth > 720) {
                        sampleSize = options.outWidth / 720;
                    } else if (outWidth < outHeight && outHeight > 1280) {
                        sampleSize = options.outHeight / 1280;
                    } else {
                        sampleSize = 1;
                    }

                    options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
                    return BitmapFactory.decodeFile(path, options);
                }
            }
        }
    }

    /**
     * Same mapping as toWrapperClass, written as one else-if chain in which non-primitive input
     * returns early.
     */
    public static Class<?> toWrapperClass_p2(Class clazz) {
        if (clazz == null) {
            return null;
        } else if (!clazz.isPrimitive()) {
            return clazz;
        } else if (Boolean.TYPE == clazz) {
            return Boolean.class;
        } else if (Integer.TYPE == clazz) {
            return Integer.class;
        } else if (Long.TYPE == clazz) {
            return Long.class;
        } else if (Short.TYPE == clazz) {
            return Short.class;
        } else if (Byte.TYPE == clazz) {
            return Byte.class;
        } else if (Double.TYPE == clazz) {
            return Double.class;
        } else if (Float.TYPE == clazz) {
            return Float.class;
        } else if (Character.TYPE == clazz) {
            return Character.class;
        } else {
            return Void.TYPE == clazz ? Void.class : clazz;
        }
    }

    /**
     * Same rules as parseKeyValues: the key ends at the first "={", the value ends at the last
     * '}', and entries that throw are dropped. E.g. "a={1};b={x}y}" gives a=1 and b=x}y.
     */
    private static Map<String, String> parseBraceMap(String str) {
        String[] entries = str.split(";");
        HashMap result = new HashMap();
        String[] items = entries;
        int count = entries.length;

        for(int i = 0; i < count; ++i) {
            String entry = items[i];

            try {
                String key = entry.substring(0, entry.indexOf("={"));
                String value = entry.substring(entry.indexOf(key + "={") + (key + "={").length(), entry.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ignored) {
            }
        }

        return result;
    }

    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only decode fills outWidth and outHeight without allocating pixels. If the
        // file cannot be decoded, outWidth is set to -1, which falls into the null branch for any
        // minWidth of 0 or more.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minWidth) {
            // The image is decoded in full only to be recycled at once; the result is null either
            // way.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return null;
        } else {
            int sampleSize;
            // A landscape image wider than 720 is sampled by outWidth / 720, a portrait image
            // taller than 1280 by outHeight / 1280, and square or smaller images use 1. E.g.
            // 1000x3000 gives 3000 / 1280 = 2. BitmapFactory treats inSampleSize as a hint and
            // rounds down to a power of two.
            if (outWidth > outHeight && outWidth > 720) {
                sampleSize = options.outWidth / 720;
            } else if (outWidth < outHeight && outHeight > 1280) {
                sampleSize = options.outHeight / 1280;
            } else {
                sampleSize = 1;
            }

            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    /**
     * Writes count question marks joined by commas, e.g. 3 gives "?,?,?"; nothing is written for
     * count 0 or less.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for(int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }

    }

    /**
     * Returns the index of the first character in [start, end) that is not tab, newline, form
     * feed, carriage return or space, or end if there is none; e.g. ("  ab", 0, 4) gives 2. When
     * start is already at or past end, end is returned, not start.
     */
    public static int skipWhitespaceForward(String str, int start, int end) {
        while(start < end) {
            switch(str.charAt(start)) {
            case '\t':
            case '\n':
            case '\f':
            case '\r':
            case ' ':
                ++start;
                break;
            default:
                return start;
            }
        }

        return end;
    }

    public static boolean isUrlHostAllowed(String url, List<String> allowed, boolean strict) {
        // A null url, a null list or an empty list gives false. The host comes from Uri.parse, so
        // text with no authority, such as a bare path, has a null host and gives false. Both modes
        // compare case-sensitively.
        if (url != null && allowed != null && !allowed.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return false;
            } else {
                Iterator iterator = allowed.iterator();

                while(true) {
                    // Empty entries are skipped by the inner do-while; non-strict mode uses a
                    // substring match on the host.
                    while(true) {
                        String entry;
                        do {
                            if (!iterator.hasNext()) {
                                return false;
                            }

                            entry = (String)iterator.next();
                        } while(TextUtils.isEmpty(entry));

                        if (strict) {
                            if (TextUtils.equals(host, entry)) {
                                return true;
                            }
                        } else if (host.contains(entry)) {
                            return true;
                        }
                    }
                }
            }
        } else {
            return false;
        }
    }

    public static JSONArray readJsonArray(Parcel source) {
        // Reads exactly one string from the parcel's current position, so it must match a
        // writeString at the same point on the writing side. A null or empty string and text that
        // JSONArray cannot parse all give null.
        String value = source.readString();
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // The input is hashed as getBytes() in the platform default charset. Each of the 16 digest
        // bytes is masked with 255 before formatting, so a negative byte such as -1 becomes "ff",
        // and the result is lowercase.
        digest.update(source.getBytes());
        byte[] hash = digest.digest();
        StringBuilder builder = new StringBuilder();
        byte[] bytes = hash;
        int length = hash.length;

        for(int i = 0; i < length; ++i) {
            byte b = bytes[i];

            String hex;
            // Pads each hex byte to two digits so the digest is always 32 chars.
            for(hex = Integer.toHexString(255 & b); hex.length() < 2; hex = "0" + hex) {
                ;
            }

            builder.append(hex);
        }

        return builder.toString();
    }

    public static Cursor copyCursor_p3(Cursor from) {
        MatrixCursor cursor;
        try {
            // Cases 0 to 4 are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB values,
            // the same five types that copyCursor handles by name.
            cursor = new MatrixCursor(from.getColumnNames(), from.getCount());
            while (from.moveToNext()) {
                Object[] values = new Object[from.getColumnCount()];
                for (int i = 0; i < from.getColumnCount(); i++) {
                    int type = from.getType(i);
                    switch (type) {
                        case 0:
                            values[i] = null;
                            break;
                        case 1:
                            values[i] = from.getLong(i);
                            break;
                        case 2:
                            values[i] = from.getDouble(i);
                            break;
                        case 3:
                            values[i] = from.getString(i);
                            break;
                        case 4:
                            values[i] = from.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursor.addRow(values);
            }
        } finally {
            from.close();
        }
        // The copy is returned after the finally block, so the source is already closed either
        // way.
        return cursor;
    }

    public final static String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(s.getBytes());
        StringBuilder hexString = new StringBuilder();
        // Same digest and formatting as md5Hex: 16 bytes become 32 lowercase hex characters; e.g.
        // byte 10 gives "a", padded to "0a".
        for (byte b : messageDigest.digest()) {
            String s1 = Integer.toHexString(0xFF & b);
            while (s1.length() < 2) {
                s1 = "0" + s1;
            }
            hexString.append(s1);
        }
        return hexString.toString();
    }

    private static boolean isAllDots(char c, String s) {
        // True only for a non-empty string made up entirely of '.', e.g. "..." gives true and ""
        // or ".a" give false.
        if (s == null || s.length() == 0) return false;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static int applyAlpha(int color, int alpha) {
        // Each RGB channel is multiplied by (1 - alpha / 255) and rounded by adding 0.5, and the
        // result is forced fully opaque; the alpha bits of color are discarded. E.g. color
        // 0xFF8040 with alpha 128 uses a factor of about 0.498, giving 127, 64 and 32, which is
        // 0xFF7F4020. Alpha 255 gives black and alpha 0 keeps the channels.
        int r = (int) (((color >> 16) & 0xff) * (1 - alpha / 255f) + 0.5);
        int g = (int) (((color >> 8) & 0xff) * (1 - alpha / 255f) + 0.5);
        int b = (int) ((color & 0xff) * (1 - alpha / 255f) + 0.5);
        return 0xff000000 | r << 16 | g << 8 | b;
    }

    public static boolean equalObjects(Object o1, Object o2) {
        // Same contract as safeEquals: two nulls are equal, otherwise o1's equals decides.
        if (null == o1) {
            return null == o2;
        } else {
            return o1.equals(o2);
        }
    }

    public static byte[] compressBitmap_p3(Bitmap bitmap, long targetSize) {
        byte[] result = null;
        do {
            // The do/while(false) block runs once, and break lets a null bitmap fall through to
            // return null. A non-null bitmap follows the same 100, 90 and on down to 0 quality
            // loop as compressBitmap and is recycled.
            if (null == bitmap) break;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > targetSize) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = baos.toByteArray();
        } while (false);
        return result;
    }

    public static Class<?> wrapPrimitiveType(Class<?> type) {
        if (null == type) {
            return null;
        }
        if (type.isPrimitive()) {
            // boolean.class and the other primitive literals are the same objects as Boolean.TYPE
            // and its siblings, so the results match toWrapperClass.
            if (boolean.class == type) {
                return Boolean.class;
            }
            if (int.class == type) {
                return Integer.class;
            }
            if (long.class == type) {
                return Long.class;
            }
            if (short.class == type) {
                return Short.class;
            }
            if (byte.class == type) {
                return Byte.class;
            }
            if (double.class == type) {
                return Double.class;
            }
            if (float.class == type) {
                return Float.class;
            }
            if (char.class == type) {
                return Character.class;
            }
            if (void.class == type) {
                return Void.class;
            }
        }
        return type;
    }

    public static int skipWhitespace(String src, int pos, int limit) {
        // Unlike skipWhitespaceForward, a pos already past limit comes back unchanged; e.g. (s, 5,
        // 3) returns 5.
        int result = pos;
        while (result < limit) {
            char c = src.charAt(result);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            result++;
        }
        return result;
    }

    private static byte[] shiftBytes_p3(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                // Same in-place shift as shiftBytes_p2. Right shifts of 8 to 31 bits give 0 for
                // non-negative bytes and -1 for negative ones, because the byte is widened to int
                // with its sign before shifting.
                bytes[i] <<= -shift;
            } else {
                bytes[i] >>= shift;
            }
        }
        return bytes;
    }

    private static void checkArrayLength(int[] index, Object[] options, int length) {
        if (index.length == Double.BYTES) synchronized (Double.class) {
        }
        else if (index.length == 4) synchronized (Double.class) {
        }
    }

    public static JSONArray readJsonArray_p3(Parcel in) {
        JSONArray result = null;
        String jsonArrayStr = in.readString();
        // Same result as readJsonArray: a null or empty string, or text JSONArray cannot parse,
        // gives null.
        if (!TextUtils.isEmpty(jsonArrayStr)) {
            try {
                result = new JSONArray(jsonArrayStr);
            } catch (JSONException e) {
            }
        }
        return result;
    }

    /**
     * Primitive == comparison: NaN against NaN is false and 0.0 against -0.0 is true.
     */
    public static boolean equalDoubles(Double d1, Double d2) {
        if (null == d1 && null == d2) return true;
        if (null == d1) {
            return false;
        }
        if (null == d2) {
            return false;
        }
        if (d1.doubleValue() == d2.doubleValue()) {
            return true;
        }
        return false;
    }

    public static <T, S> Map<Object, Object> mapOf(Object[] args) {
        int i = args.length;
        // Arguments alternate key then value. An empty or odd-length array gives an immutable
        // empty map; otherwise e.g. {"a", 1, "b", 2} gives {a=1, b=2}.
        if (i == 0) {
            return Collections.emptyMap();
        }
        if (i % 2 != 0) {
            return Collections.emptyMap();
        }
        Object key = null;
        // The initial capacity is args.length * 2 / 3 + 1; e.g. 6 arguments (3 pairs) give 5.
        final Map<Object, Object> map = new HashMap<>((i * 2) / 3 + 1);
        for (int j = 0; j < i; j++) {
            try {
                // Each key is held in a local until the next odd index stores its value. A
                // repeated key keeps the last value, and HashMap accepts null keys and values.
                if (j % 2 == 0) {
                    key = args[j];
                } else {
                    map.put(key, args[j]);
                }
            } catch (Throwable throwable) {
            }
        }
        return map;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and of equal length, or NullPointerException or
        // IllegalArgumentException is thrown, each with an empty message.
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] output = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            // XOR is element-wise into a new array, and the inputs stay unchanged; e.g. 0x0F ^
            // 0xFF = 0xF0. XOR with the same b a second time restores a.
            output[i] = (byte) (a[i] ^ b[i]);
        }
        return output;
    }

    public static boolean isBalancedParens(String parens) {
        int count = 0;
        boolean result;
        if (parens.length() == 0) {
            result = false;
            return result;
        }
        for (int i = 0; i < parens.length(); i++) {
            final char parensChar = parens.charAt(i);
            if (0 == i) {
                if (parensChar != '(') {
                    return false;
                }
            } else if (parensChar != '(' && parensChar == ')' && count - 1 == 0 && i != parens.length() - 1) {
                return false;
            }
            // counts every character, not only parentheses
            count++;
        }
        return count == 0;
    }

    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONObject result = new JSONObject();
        try {
            JSONObject[] jsonList = new JSONObject[]{jsonObject1, jsonObject2};
            for (int i = 0; i < jsonList.length; i++) {
                final JSONObject json = jsonList[i];
                if (null != json) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    public static Bitmap decodeSampledBitmap(String imagePath, int width) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        options.inJustDecodeBounds = false;
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;
        // Same sizing rules as decodeScaledBitmap; this test is the same as outWidth < width.
        if (!(outWidth >= width)) {
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 0;
        // E.g. a 3000x2000 image gives 3000 / 720 = 4, so the decoded bitmap is about 750x500.
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        options.inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    public static byte[] hexToBytes_p4(String hex) {
        // The length is floored, so an odd last character is dropped; byteValue keeps the low 8
        // bits, e.g. "80" gives -128.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int start = i * 2;
            String byteStr = hex.substring(start, start + 2);
            bytes[i] = Integer.valueOf(byteStr, 16).byteValue();
        }
        return bytes;
    }

    public static Class<?> wrapPrimitiveClass(Class clazz) {
        if (clazz == null) {
            return null;
        } else if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            } else if (int.class == clazz) {
                return Integer.class;
            } else if (long.class == clazz) {
                return Long.class;
            } else if (short.class == clazz) {
                return Short.class;
            } else if (byte.class == clazz) {
                return Byte.class;
            } else if (double.class == clazz) {
                return Double.class;
            } else if (float.class == clazz) {
                return Float.class;
            } else if (char.class == clazz) {
                return Character.class;
            } else if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    public static Cursor copyCursor_p4(Cursor cursor) {
        MatrixCursor cursor2;
        try {
            // Same copy as copyCursor, but the result is returned after the finally block has
            // closed the source.
            cursor2 = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); ++i) {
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
                cursor2.addRow(values);
            }
        } finally {
            cursor.close();
        }
        return cursor2;
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        // Same contract as safeEquals and equalObjects.
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);

    }

    /**
     * 括号是否平衡
     */
    public static boolean isBalancedParens_p4(String str) {
        if (str.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')' && depth - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            ++depth;
        }
        return depth == 0;
    }

    /**
     * DES加密
     *
     * @param encryptString 待加密字符串
     * @return 加密后字符串
     */
    public static String desEncrypt_p4(String encryptString, String encryptKey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // Same steps as desEncrypt: an 8-byte DES key from encryptKey's default-charset bytes, ECB
        // with zero-byte padding from the BC provider, and Base64 output.
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(encryptKey.getBytes()));
        byte[] bytes = encryptString.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    /**
     * MD5加密字符串
     *
     * @param string 待加密字符串
     * @return 加密后字符串
     */
    public static final String md5_p4(String string) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // Same digest and formatting as md5 and md5Hex.
        md5.update(string.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hexStr = new StringBuilder();
        for (byte b : digest) {
            String out = Integer.toHexString(0xff & b);
            while (out.length() < 2) {
                out = "0" + out;
            }
            hexStr.append(out);
        }
        return hexStr.toString();
    }

    public static boolean equalsFloat(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        // Float.equals compares the bit patterns from floatToIntBits, so NaN equals NaN and 0.0f
        // differs from -0.0f, unlike the == used by the Double helpers.
        return f2 != null && f1.equals(f2);

    }

    public static <T, S> Map<Object, Object> mapOf_p4(Object[] keysAndValues) {
        int length = keysAndValues.length;
        // Same rules as mapOf: empty or odd-length input gives an immutable empty map, and pairs
        // are read as key then value.
        switch (length) {
            case 0:
                return Collections.emptyMap();

            default:
                if (length % 2 != 0) {
                    return Collections.emptyMap();
                }
                Map<Object, Object> result;
                result = new HashMap<Object, Object>(length * 2 / 3 + 1);
                Object key = null;
                for (int i = 0; i < length; i++) {
                    try {
                        if (i % 2 == 0) {
                            key = keysAndValues[i];
                        } else {
                            result.put(key, keysAndValues[i]);
                        }
                    } catch (Throwable t) {
                        // ignored
                    }
                }

                return result;
        }
    }

    //xor
    private static byte[] xorBytes_p4(byte[] left, byte[] right) {
        // Same checks and element-wise XOR as xorBytes.
        if (left == null || right == null) {
            throw new NullPointerException(
                    "");
        }
        if (left.length != right.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[left.length];
        for (int i = 0; i < left.length; i++) {
            result[i] = (byte) (left[i] ^ right[i]);
        }
        return result;

    }

    // 等比缩放图片
    public static Bitmap scaleBitmap(Bitmap origin, int ww) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        // ww is the target width, and the height follows the same factor; e.g. 1080x1920 with ww
        // 540 gives 540x960. The origin bitmap is recycled afterwards.
        float scaleWidth = (float) ww / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 产生缩放后的Bitmap对象
        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();// 释放Bitmap的存储空间
        }

        return newBitmap;
    }

    //array
    private static byte[] concatBytes(byte[] left, byte[] right) {
        // A new array holds left followed by right, e.g. {1, 2} and {3} give {1, 2, 3}; a null
        // argument throws NullPointerException when its length is read.
        byte[] result = new byte[left.length + right.length];
        System.arraycopy(left, 0, result, 0, left.length);
        System.arraycopy(right, 0, result, left.length, right.length);
        return result;
    }

    //string utils
    private static boolean isAllDots_p4(char c,
                                     String s) {
        // Same rule as isAllDots: only a non-empty string of all '.' characters gives true.
        if (s == null || s.length() == 0) {
            return false;
        }

        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * 对图片进行压缩
     */
    public static byte[] compressBitmap_p4(Bitmap bitmap, long totalSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Same quality loop as compressBitmap, from 100 down to at most 0 in steps of 10; the
        // input is recycled before the bytes are returned.
        while (quality > 0 && baos.toByteArray().length > totalSize) {
            baos.reset();//清空baos
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static int skipWhitespace_p4(String s,
                                     int pos, int end) {
        // Like skipWhitespaceForward, returns end rather than pos when pos is already at or past
        // end.
        for (int i = pos; i < end; i++) {
            char c = s.charAt(i);
            if (!(c == '\t' ||
                    c == '\n' ||
                    c == '\f' ||
                    c == '\r' ||
                    c == ' ')) {
                return i;
            }
        }

        return end;
    }

    public static boolean hostMatches(String response, List<String> hostmachs, boolean exactmatch) {
        // Same matching as isUrlHostAllowed: empty list entries are skipped, exactmatch compares
        // the whole host, and otherwise a substring of the host is enough.
        if (response == null || hostmachs == null || hostmachs.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(response);
        String host = uri.getHost();

        if (host == null) {
            return false;
        }
        for (String mach : hostmachs) {
            if (TextUtils.isEmpty(mach)) {
                continue;
            }

            if (exactmatch) {
                if (TextUtils.equals(host, mach)) {
                    return true;
                }
            } else {
                if (host.contains(mach)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static float parseDms(String gpsData, String gpsDataKey) {
        try {
            float duStr, fenStr, secStr;
            //用“,”将字符串拆分为字符串数组
            String[] du = gpsData.split(",");
            // 取出度数，分数，秒数
//度
            String[] du1 = du[0].split("/");
            // The int casts truncate degrees and minutes to whole numbers, while seconds keep
            // their fraction.
            duStr = (int) (Float.parseFloat(du1[0].trim()) / Float.parseFloat(du1[1].trim()));
            // 分钟
            String[] fen = du[1].split("/");
            fenStr = (int) (Float.parseFloat(fen[0].trim()) / Float.parseFloat(fen[1].trim()));
            // 秒
            String[] miao = du[2].split("/");
            secStr = (float) (Float.parseFloat(miao[0].trim()) / Float.parseFloat(miao[1].trim()));

            // E.g. "40/1,26/1,4636/100" gives 40 + 26/60 + 46.36/3600, about 40.446. Dividing by
            // 60 and 3600 is float arithmetic because fenStr and secStr are floats.
            float result = secStr / 3600 + fenStr / 60 + duStr;
            // 方向标记匹配时取负值
            if (gpsDataKey.equals('H') || gpsDataKey.equals('j')) {
                result = -result;
            }
            return result;


        } catch (RuntimeException e) {
            // Any RuntimeException, such as NumberFormatException, a missing part or slash, or a
            // null argument, returns 0.0f.
            return 0.0f;
        }
    }

    public static Bitmap decodeScaledBitmap_p5(String path, int minW) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // sampleSize starts at 1 and changes only for a landscape image wider than 720 or a
        // portrait image taller than 1280; e.g. exactly 720 wide stays at 1.
        int sampleSize = 1;
        int bmpWidth = options.outWidth;
        int bmpHeight = options.outHeight;
        Bitmap bitmap;
        if (bmpWidth < minW) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            if (bmpWidth > bmpHeight) {
                if (bmpWidth > 720) {
                    sampleSize = options.outWidth / 720;
                }
            } else if (bmpWidth < bmpHeight && bmpHeight > 1280) {
                sampleSize = options.outHeight / 1280;
            }
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    private static Map<String, String> parseKeyValueMap(String s) {
        String[] kvs = s.split(";");
        Map<String, String> map = new HashMap<>();
        for (String kv : kvs) {
            try {
                // Same rules as parseKeyValues and parseBraceMap: the key ends at the first "={",
                // the value ends at the last '}', and entries that throw are skipped.
                int index1 = kv.indexOf("={");
                String k = kv.substring(0, index1);
                int index2 = kv.indexOf(k + "={") + (k + "={").length();
                int index3 = kv.lastIndexOf("}");
                String v = kv.substring(index2, index3);
                map.put(k, v);
            } catch (Exception e) {
            }
        }
        return map;
    }

    public static Cursor copyCursor_p5(Cursor from) {
        try {
            MatrixCursor cursor = new MatrixCursor(from.getColumnNames(), from.getCount());
            while (from.moveToNext()) {
                Object[] vals = new Object[from.getColumnCount()];
                for (int i = 0; i < from.getColumnCount(); i++) {
                    int colType = from.getType(i);
                    // The cases are ordered differently but cover the same five types as
                    // copyCursor; the return inside try still runs the finally, so the source is
                    // closed before the caller gets the copy.
                    switch (colType) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            long v = from.getLong(i);
                            vals[i] = v;
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            double v3 = from.getDouble(i);
                            vals[i] = v3;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            String v2 = from.getString(i);
                            vals[i] = v2;
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            vals[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            byte[] v1 = from.getBlob(i);
                            vals[i] = v1;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursor.addRow(vals);
            }
            return cursor;
        } finally {
            from.close();
        }
    }

    public static int skipWhitespace_p5(String content, int spnIndex, int spnLast) {
        // Like skipWhitespace, returns spnIndex unchanged when it already meets or passes spnLast.
        while (spnIndex < spnLast &&
                (content.charAt(spnIndex) == '\t' ||
                        content.charAt(spnIndex) == '\n' ||
                        content.charAt(spnIndex) == '\f' ||
                        content.charAt(spnIndex) == '\r' ||
                        content.charAt(spnIndex) == ' ')) {
            spnIndex++;
        }
        return spnIndex;
    }

    public static boolean equalDoubles_p5(Double d1, Double d2) {
        // Same result as safeDoubleEquals: nulls are handled first, then primitive == decides.
        if (d1 == null) {
            return d2 == null;
        } else if (d2 == null) {
            return false;
        } else {
            return d1.doubleValue() == d2.doubleValue();
        }
    }

    public static JSONObject copyJsonKeys(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();

            for (JSONObject from : new JSONObject[]{first, second}) {
                if (from == null) {
                    continue;
                }

                Iterator<String> fromKeyIter = from.keys();
                while (fromKeyIter.hasNext()) {
                    fromKeyIter.next();
                }
            }

            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isUrlHostInList(String url, List<String> list, boolean explicitCheck) {
        // Same matching as isUrlHostAllowed and hostMatches, with explicitCheck choosing an exact
        // comparison over a substring one.
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String explicitItem : list) {
            if (!TextUtils.isEmpty(explicitItem)) {
                if (explicitCheck) {
                    if (TextUtils.equals(host, explicitItem))
                        return true;

                } else if (host.contains(explicitItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final static String md5Hex_p5(final String str) throws NoSuchAlgorithmException {
        // Same digest and formatting as md5Hex: 32 lowercase hex characters from the
        // default-charset bytes.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(str.getBytes());
        final byte[] byteDigest = messageDigest.digest();

        final StringBuilder hexDigest = new StringBuilder();
        for (final byte b : byteDigest) {
            String hexDigit = Integer.toHexString(0xFF & b);
            while (hexDigit.length() < 2) {
                hexDigit = "0" + hexDigit;
            }

            hexDigest.append(hexDigit);
        }
        return hexDigest.toString();
    }

    public static boolean equalFloats(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else if (f2 == null) {
            return false;
        } else {
            // compareTo treats NaN as equal to NaN and -0.0f as less than 0.0f, so the result
            // matches Float.equals.
            return f1.compareTo(f2) == 0;
        }
    }

    public static Class<?> wrapPrimitiveType_p5(Class<?> primitive) {
        // Same mapping as toWrapperClass, done by reassigning the parameter and returning it once.
        if (primitive == null) return null;
        if (primitive.isPrimitive()) {
            if (boolean.class == primitive) {
                primitive = Boolean.class;
            } else if (int.class == primitive) {
                primitive = Integer.class;
            } else if (long.class == primitive) {
                primitive = Long.class;
            } else if (short.class == primitive) {
                primitive = Short.class;
            } else if (byte.class == primitive) {
                primitive = Byte.class;
            } else if (double.class == primitive) {
                primitive = Double.class;
            } else if (float.class == primitive) {
                primitive = Float.class;
            } else if (char.class == primitive) {
                primitive = Character.class;
            } else if (void.class == primitive) {
                primitive = Void.class;
            }
        }
        return primitive;
    }

    /**
     * Both buffers are first moved back to the given positions, so the caller sees them where the
     * current step began. The result is UNDERFLOW when increment is 0 or fewer than increment
     * bytes remain before inLimit, else OVERFLOW; e.g. inPosition 10, inLimit 12 and increment 3
     * leave 2 < 3, giving UNDERFLOW.
     */
    public static CoderResult overflowOrUnderflowResult(final ByteBuffer in, final int inPosition, final int inLimit, final ByteBuffer out, final int outPosition, final int increment) {
        ((Buffer) in).position(inPosition);
        ((Buffer) out).position(outPosition);
        if (0 == increment || inLimit - inPosition < increment) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        byte[] output = null;
        try {
            // Key and data are encoded as UTF-8. RC4 is a stream cipher, so the output is as long
            // as the input; e.g. 5 input bytes give 5 output bytes.
            byte[] input = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // Cipher.update returns null for a zero-length input, so empty data gives null. Any
            // Throwable from setup or update is swallowed, and the method then returns null.
            output = cipher.update(input);
        } catch (Throwable ex) {
            ex.getMessage();
        }
        return output;
    }

    public static CoderResult malformedInputResult(ByteBuffer inbuf, int expectedLength) {
        // Same scan as checkUtf8Continuation: reads expectedLength - 1 bytes, and the first
        // non-continuation byte at step i gives malformedForLength(i).
        for (int i = 1; i < expectedLength; ++i) {
            if ((inbuf.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(expectedLength);
    }

    private static byte[] xorBytes_p5(byte[] a, byte[] b) {
        // Same checks and element-wise XOR as xorBytes.
        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] out = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }

        return out;
    }

    public static String base64Transform(String value, String key, int mode) {
        // Only Cipher.ENCRYPT_MODE and DECRYPT_MODE are accepted. Any other mode throws
        // IllegalArgumentException before the null or empty check, so a bad mode fails even for
        // empty input.
        if ((mode != Cipher.ENCRYPT_MODE) && (mode != Cipher.DECRYPT_MODE)) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // return an empty string for null/empty input
        if (value == null || value.length() == 0) {
            return "";
        }

        try {
            byte[] dataBytes = null;
            if (mode == Cipher.ENCRYPT_MODE) {
                dataBytes = value.getBytes();
            } else if (mode == Cipher.DECRYPT_MODE) {
                // Decoding uses the basic Base64 alphabet; malformed input throws
                // IllegalArgumentException, which the catch below turns into an empty string.
                dataBytes = decoder.decode(value.getBytes());
            }

            // empty data yields an empty string
            if (dataBytes == null || dataBytes.length == 0) {
                return "";
            }

            if (mode == Cipher.ENCRYPT_MODE) {
                return encoder.encodeToString(null);
            } else if (mode == Cipher.DECRYPT_MODE) {
                return new String((byte[]) null);
            }

            return null;
        } catch (Throwable ignored) {
        }

        return "";
    }
}
