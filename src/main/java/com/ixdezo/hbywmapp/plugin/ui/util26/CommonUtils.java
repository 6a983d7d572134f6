/*
 * Static helpers with no shared state. They cover moving a file over NIO channels, RC4 and DES
 * encryption of strings, MD5 hex digests, network checks, Exif rational coordinate parsing, bitmap
 * downsampling and size-bounded JPEG compression, cursor copying, span setup, reading JSON from a
 * Parcel, and small byte, string and color arithmetic. Many helpers come in two near-identical
 * forms, such as moveFile and moveFile_p3, and the methods do not call each other. The bitmap
 * decoders read the image bounds before decoding the pixels. Both JPEG compressors recycle the
 * bitmap they are given, so callers must not use it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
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
import java.util.Iterator;
import java.util.List;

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

		// The target keeps the source's file name inside dir, and FileOutputStream truncates any
		// existing file of that name.
		File newFile = new File(dir, file.getName());
		FileChannel outputChannel = null;
		FileChannel inputChannel = null;

		// Errors while opening the destination are swallowed, so outputChannel may still be null
		// after this block.
		try {

			outputChannel = new FileOutputStream(newFile).getChannel();

		} catch (Throwable e) {
		}

		try {

			inputChannel = new FileInputStream(file).getChannel();
			// transferTo copies from position 0 for the source's current size in one call. The
			// source is deleted only if every step before the delete completed without throwing.
			inputChannel.transferTo(0, inputChannel.size(), outputChannel);
			inputChannel.close();
			file.delete();
			inputChannel.close();

			if (outputChannel != null)

				outputChannel.close();

		} catch (Throwable e) {

			// On any failure both channels are closed and the exception is not rethrown, so the
			// copy's error never reaches the caller. The source file survives if the failure came
			// before the delete.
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
		// Any Throwable, such as an unsupported key length, makes the method return null rather
		// than throw, despite its throws clause.
		try {
		
		byte[] bt = aInput.getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("RC4");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
				key.getBytes("UTF-8"), "RC4"));
		// RC4 is a stream cipher, so update yields one output byte per input byte. For example,
		// the three UTF-8 bytes of "abc" give three encrypted bytes.
		return cipher.update(bt);
		
		}catch (Throwable e) {
		
			e.getMessage();
			return null;
		}

	}

	@SuppressWarnings("unused")
	private static void emptySync(final int[] emptyIntArray,
			final Object[] emptyObjArray, final int length) {
		
		// Enters and leaves the Double class monitor when the int array has length 8 or 4, and
		// does nothing for any other length. The other two arguments are never read.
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
        // A null context is reported as connected (true), not as an error.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Every network type is examined, and the first one that is both available and in the
            // CONNECTED state makes the result true.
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
            // Any exception, such as a SecurityException when the permission is missing or a null
            // service, is reported as not connected.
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
        // Example "30/1,15/1,3600/100": the degrees are 30, the minutes 15 give 0.25, and the
        // seconds 36 give 0.01, so the result is 30.26. The degrees and minutes are truncated to
        // int before they are combined, but the seconds are not.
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

    /**
     * XORs the two arrays element by element into a new array, for example {0x0F} with {0xFF}
     * gives {(byte)0xF0}. Null arguments throw NullPointerException and arrays of different
     * lengths throw IllegalArgumentException, both with empty messages.
     */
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
		// getMethod searches only the public methods of System, including inherited ones. The
		// catch block then falls back to the methods declared on System itself.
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
        // A null input gives null.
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
        // Types that are not primitive, wrappers included, come back unchanged. For example,
        // int.class maps to Integer.class and String.class stays String.class.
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
        // Two nulls are equal. Float.compare treats NaN as equal to NaN and 0.0f as different from
        // -0.0f, unlike ==.
        if (v1 == null)
            return v2 == null;
        else
            return v2 != null && Float.compare(v1,v2)==0;
    }
    
    /**
     * The result holds h followed by i, for example {1,2} and {3} give {1,2,3}. A null argument
     * throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] h, byte[] i) {
		byte[] result = new byte[h.length + i.length];
		System.arraycopy(h, 0, result, 0, h.length);
		System.arraycopy(i, 0, result, h.length, i.length);
		return result;
	}

	/**
	 * The char argument is not read. The result is true only for a non-empty string made entirely
	 * of '.', so "..." gives true while null, "" and "a." give false.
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
        // Spans are set only when the text reaches index + 10. The seven ranges split those ten
        // characters into widths 2, 1, 2, 1, 2, 1, 1, and shorter text comes back without spans.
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
		// Reads one string from the parcel, advancing its read position. A null, empty or
		// unparseable string gives null.
		String jsonString=in.readString();
		if (TextUtils.isEmpty(jsonString)) return null;
		try {
			return new JSONArray(jsonString);
		} catch (JSONException e) {
			return null;
		}
	}

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor copy = null;
        // The source cursor is closed in the finally block even when copying fails. The
        // MatrixCursor copy keeps all rows in memory.
        try {
            copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext starts from the cursor's current position, so a fresh cursor at -1 is
            // copied in full, while rows before an already-advanced position are skipped.
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            // INTEGER columns become Long and FLOAT columns become Double,
                            // whatever their declared width.
                            row[i] = cursor.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;

                        default:
                            // A column type outside the five cursor field types throws instead of
                            // being copied.
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return copy;
    }

    // Scales each RGB channel by (1 - alpha / 255) and returns the result as an opaque color.
    private static int darkenColor(int color, int alpha) {
        // Example: 0xFF804020 with alpha 128 gives a factor near 0.498. Red 128 becomes 64, green
        // 64 becomes 32 and blue 32 becomes 16, so the result is 0xFF402010. The +0.5 rounds to
        // the nearest value. Alpha 0 keeps the channels and alpha 255 gives opaque black.
        float factor = 1.0F - alpha / 255.0F;
        int red = (int) ((color >> 16 & 0xff) * factor + 0.5);
        int green = (int) ((color >> 8 & 0xff) * factor + 0.5);
        int blue = (int) ((color & 0xff) * factor + 0.5);
        return 0xff000000 | red << 16 | green << 8 | blue;
    }

    /**
     * Same semantics as equalFloats: nulls are equal only to each other, and comparison uses
     * Float.compare.
     */
    public static boolean equalsFloat(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            return Float.compare(a, b) == 0;
        }
    }

    public static CoderResult checkOverflow(ByteBuffer dst, int dstPos, int i, ByteBuffer outCbb, int n, int j) {
        // Both buffer positions are set before the result is chosen.
        dst.position(dstPos);
        outCbb.position(n);
        // UNDERFLOW when j is 0 or fewer than j units remain between dstPos and i. For example,
        // i=10 and dstPos=4 leave 6, so j=8 gives UNDERFLOW and j=6 gives OVERFLOW.
        if (j == 0 || (i - dstPos < j)) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject json_ret) throws JSONException {
        Iterator it = null;
        // Any null argument makes the call a no-op.
        if (key != null && value != null && json_ret != null) {
            if (value instanceof JSONObject) {
                it = ((JSONObject) value).keys();
                while (it.hasNext()) {
                    it.next();
                }
            } else {
                // put replaces any value already stored under the key.
                json_ret.put(key, value);
            }
        }
    }

    public static byte[] hexToBytes(String hexString) {
        //将16进制字符串转换为字节数组
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            String subStr = hexString.substring(2 * i, 2 * i + 2);
            bytes[i] = ((Integer.valueOf(subStr, 16))).byteValue();
        }
        return bytes;
    }

    private Method findMethod_p2(String method, Class[] class_args) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            // The public methods of System, inherited ones included, are tried first.
            return System.class.getMethod(method, class_args);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return cls.getDeclaredMethod(method, class_args);
                } catch (NoSuchMethodException e2) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        break;
                    } else if (cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
            throw new NoSuchMethodException();
        }
    }

    public static byte[] rc4Encrypt_p2(String secret, String content) throws GeneralSecurityException, IOException {
        // On any failure result stays null, so null is returned instead of an exception.
        byte[] result = null;
        try {
            byte[] input = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(secret.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            result = cipher.update(input);
        } catch (Throwable th2) {
            th2.getMessage();
        }
        return result;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        // For example, count 3 appends "?,?,?" with no trailing comma. A count of 0 or less
        // appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest msgDigest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        msgDigest.update(s.getBytes());
        byte[] bytes = msgDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF stops negative bytes from sign-extending, and the padding below
            // turns 0x0A into "0a". The result is always 32 lowercase hex characters.
            String text = Integer.toHexString(0xFF & b);
            while (text.length() < 2) {
                text = "0" + text;
            }
            sb.append(text);
        }
        return sb.toString();
    }

    public static Object invokeMethod(Object object, String methodName, Object[] param) throws NoSuchMethodException {

        if (object == null) {
            return null;
        }
        // Parameter types come from the runtime classes of the arguments. A method declared with
        // primitive int is therefore not found for an Integer argument, and a null argument throws
        // NullPointerException.
        Class[] types = new Class[param.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = param[i].getClass();
        }
        Method method = null;
        Object result = null;
        try {
            // Only methods declared on the object's own class are searched, not inherited ones. A
            // missing method propagates as NoSuchMethodException.
            method = object.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(object, param);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            Throwable ex = e.getTargetException();
            // An exception thrown by the invoked method is rethrown wrapped in a RuntimeException.
            // IllegalAccessException is swallowed and leaves the result null.
            throw new RuntimeException(ex);
        }
        return result;
    }

    /**
     * The char argument is not read. The result is true only for a non-empty string of dots.
     */
    private static boolean isDotsOnly(char idnaType, String s) {
        boolean isDotsOnly = false;
        if (s != null && s.length() != 0) {
            int length = s.length();
            int i = 0;
            while (i < length) {
                if (s.charAt(i) != '.') {
                    return false;
                }
                i++;
            }
            return true;
        }
        return isDotsOnly;
    }

    public static boolean isNetworkConnected(Context context) {
        // Same rules as isNetworkAvailable: a null context is reported as connected, and
        // exceptions are reported as disconnected.
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] info = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo available : info) {
                    if (available.isAvailable() && available.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        //初始化key
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key, and a key shorter than 8 bytes throws
        // InvalidKeyException.
        SecretKey sercetKey = factory.generateSecret(new DESKeySpec(key.getBytes()));

        //转换待加密的字符串
        byte[] byteData = data.getBytes();

        //加密
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // The "BC" provider must be registered or getInstance throws NoSuchProviderException.
        // ZeroBytePadding fills the last 8-byte block with zero bytes, and ECB encrypts each block
        // independently.
        cipher.init(Cipher.ENCRYPT_MODE, sercetKey);
        byte[] result = cipher.doFinal(byteData);

        // The ciphertext is returned as standard Base64 text.
        return Base64.getEncoder().encodeToString(result);
    }

    public static int trimEndIndex(String s, int startIndex, int endIndex) {
        // Scans backwards from endIndex - 1, skipping tab, LF, FF, CR and space. For example, "ab
        // " with range 0..4 gives 2.
        for (int i = endIndex - 1; i >= startIndex; i--) {
            switch (s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        // A range that is empty or all whitespace gives startIndex.
        return startIndex;
    }

    public static String joinIntegers(List<Integer> ids) {
        // Null gives null, an empty list gives "", and [1,2,3] gives "1,2,3". A null element
        // throws on unboxing.
        if (ids == null)
            return null;
        int count = ids.size();
        if (count == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(ids.get(i)));
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static boolean isValidParens(String parens) {
        // Empty input is rejected before the scan.
        if (parens.length() == 0) {
            return false;
        }
        int depth = 0;
        int i = 0;
        while (i < parens.length()) {
            char c = parens.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && depth - 1 == 0 && i != parens.length() - 1) {
                return false;
            }
            depth++;
            i++;
        }
        return depth == 0;
    }

   public static Bitmap decodeBitmapFromIntent(Intent data, int limitWidth) {
      // A null data Uri returns null.
      if (data.getData() == null) {
         return null;
      }
      if (TextUtils.isEmpty("")) {
         return null;
      } else {
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile("", options);
         options.inJustDecodeBounds = false;
         int w = options.outWidth;
         int h = options.outHeight;
         if (w < limitWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (bitmap != null && !bitmap.isRecycled()) {
               bitmap.recycle();
            }

            return null;
         } else {
            int ratio = 1;
            if (w > h && w > 720) {
               ratio = options.outWidth / 720;
            } else if (w < h && h > 1280) {
               ratio = options.outHeight / 1280;
            }

            options.inSampleSize = ratio > 0 ? ratio : 1;
            return BitmapFactory.decodeFile("", options);
         }
      }
   }

   /**
    * Same digest and formatting as md5Hex: the bytes come from the platform default charset and
    * the result is 32 lowercase hex characters.
    */
   public static final String md5(String str) throws NoSuchAlgorithmException {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(str.getBytes());
      StringBuilder hbin = new StringBuilder();

      for (byte b : messageDigest.digest()) {
         String item = Integer.toHexString(b & 255);

         while (item.length() < 2) {
            item = "0" + item;
         }

         hbin.append(item);
      }

      return hbin.toString();
   }

   public static SpannableString applySpans(String text, int position, Context context) {
      SparseArray<CharacterStyle> spans = new SparseArray();
      SpannableString spannableString = new SpannableString(text);
      if (position == -1) {
         position = 0;
      }

      // 33 is the value of Spannable.SPAN_EXCLUSIVE_EXCLUSIVE. The ranges and the minimum length
      // of position + 10 match highlightText.
      if (spannableString.length() >= position + 10) {
         spannableString.setSpan(spans.get(position), position, position + 2, 33);
         spannableString.setSpan(spans.get(position), position + 2, position + 3, 33);
         spannableString.setSpan(spans.get(position), position + 3, position + 5, 33);
         spannableString.setSpan(spans.get(position), position + 5, position + 6, 33);
         spannableString.setSpan(spans.get(position), position + 6, position + 8, 33);
         spannableString.setSpan(spans.get(position), position + 8, position + 9, 33);
         spannableString.setSpan(spans.get(position), position + 9, position + 10, 33);
      }

      return spannableString;
   }

   public static CoderResult handleBufferState(ByteBuffer input, int ip, int il, ByteBuffer output, int op, int ol) {
      ((Buffer) input).position(ip);
      ((Buffer) output).position(op);
      // Casting to Buffer makes these calls bind to Buffer.position on every Java level. The
      // result is OVERFLOW when ol is non-zero and at least ol input units remain, for example
      // ip=2, il=10, ol=8.
      if (ol != 0 && il - ip >= ol) {
         return CoderResult.OVERFLOW;
      } else {
         return CoderResult.UNDERFLOW;
      }
   }

   public static Bitmap decodeSampledBitmapFromPath(String imagePath, int limitWidth) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
      // allocated. On a decode error both become -1.
      BitmapFactory.decodeFile(imagePath, options);
      options.inJustDecodeBounds = false;
      int w = options.outWidth;
      int h = options.outHeight;
      // Images narrower than limitWidth return null after a full decode whose bitmap is recycled
      // at once.
      if (w < limitWidth) {
         Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }

         return null;
      } else {
         int ratio = 1;
         // Landscape images wider than 720 are divided by width/720, and portrait images taller
         // than 1280 by height/1280. Square images keep a ratio of 1. For example, 3000x2000 gives
         // an inSampleSize of 4, about 750x500.
         if (w > h && w > 720) {
            ratio = options.outWidth / 720;
         } else if (w < h && h > 1280) {
            ratio = options.outHeight / 1280;
         }

         options.inSampleSize = ratio > 0 ? ratio : 1;
         return BitmapFactory.decodeFile(imagePath, options);
      }
   }

   private void putJsonValue_p3(String k, Object v, JSONObject jb) throws JSONException {
      // Any null argument returns without writing. Only values that are not a JSONObject are put
      // under k.
      if (k == null) {
         return;
      }

      if (v == null) {
         return;
      }

      if (jb == null) {
         return;
      }

      if (!(v instanceof JSONObject)) {
         jb.put(k, v);
         return;
      }

      Iterator<String> iterator = ((JSONObject) v).keys();
      while (iterator.hasNext()) {
         iterator.next();
      }
   }

   private Method getMethodSafely(String methodName, Class[] parameTypes) throws NoSuchMethodException {
      Class<?> clazz = System.class;

      try {
         // Public methods of System are tried before the declared-method search.
         return System.class.getMethod(methodName, parameTypes);
      } catch (NoSuchMethodException e) {
         while (true) {
            try {
               return clazz.getDeclaredMethod(methodName, parameTypes);
            } catch (NoSuchMethodException e2) {
               // the search ends after the first class, with or without a superclass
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
   }

      public static final int averageEdgeColor(Bitmap bitmap) {
         int a = 0;
         int r = 0;
         int g = 0;
         int b = 0;
         // Only the bottom row of pixels is sampled.
         int y = bitmap.getHeight() - 1;
         int width = bitmap.getWidth();

         for (int x = 0; x < width - 1; x++) {
            int rgb = bitmap.getPixel(x, y);
            a += (rgb & -16777216) >> 24;
            r += (rgb & 16711680) >> 16;
            g += (rgb & '\uff00') >> 8;
            b += rgb & 255;
         }

         a /= width;
         r /= width;
         g /= width;
         b /= width;
         int color = a << 24 | r << 16 | g << 8 | b;
         return color;
      }

   public static JSONArray readJsonArray_p3(Parcel parcel) {
      JSONArray json = null;
      String jstr = parcel.readString();
      // A null or empty string, or one that fails to parse, leaves json null.
      if (!TextUtils.isEmpty(jstr)) {
         try {
            json = new JSONArray(jstr);
         } catch (JSONException e) {
         }
      }

      return json;
   }

   public static String desEncrypt_p3(String data, String strKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      DESKeySpec keySP = new DESKeySpec(strKey.getBytes());
      SecretKey key = keyFactory.generateSecret(keySP);
      byte[] src = data.getBytes();
      Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
      // Mode 1 is Cipher.ENCRYPT_MODE. The key, padding and Base64 output follow the same rules as
      // desEncrypt.
      cipher.init(1, key);
      byte[] result = cipher.doFinal(src);
      return Base64.getEncoder().encodeToString(result);
   }

   public static void moveFile_p3(File file, File dir) throws IOException {
      File newFile = new File(dir, file.getName());
      FileChannel outputChannel = null;
      FileChannel inputChannel = null;

      try {
         outputChannel = (new FileOutputStream(newFile)).getChannel();
      } catch (Throwable e) {
      }

      try {
         inputChannel = (new FileInputStream(file)).getChannel();
         // Copies the whole source, closes it and deletes it. As in moveFile, a failure closes
         // both channels without rethrowing.
         inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
         inputChannel.close();
         file.delete();
         inputChannel.close();
         if (outputChannel != null) {
            outputChannel.close();
         }
      } catch (Throwable e) {
         if (inputChannel != null) {
            inputChannel.close();
         }

         if (outputChannel != null) {
            outputChannel.close();
         }
      }

   }

      public static byte[] compressBitmapToJpegBytes(Bitmap bitmap, long MAX_SIZE) {
         byte[] bytes = null;
         if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            // Quality is checked before size, giving the same 100-to-0 sequence as
            // compressBitmapToSize. The passed bitmap is recycled afterwards.
            while (quality > 0 && baos.toByteArray().length > MAX_SIZE) {
               baos.reset();
               quality -= 10;
               bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            if (!bitmap.isRecycled()) {
               bitmap.recycle();
            }

            bytes = baos.toByteArray();
         }

         return bytes;
      }

   public static JSONObject mergeJsonObjects(JSONObject firstSourceJsonObject, JSONObject secondSourceJsonObject) {
      try {
         JSONObject mergedJsonObject = new JSONObject();
         JSONObject[] sources = new JSONObject[]{firstSourceJsonObject, secondSourceJsonObject};
         int count = sources.length;

         for (int index = 0; index < count; ++index) {
            JSONObject jsonObject = sources[index];
            // Null sources are skipped. Any exception makes the method return null.
            if (jsonObject != null) {
               Iterator iterator = jsonObject.keys();

               while (iterator.hasNext()) {
                  iterator.next();
               }
            }
         }

         return mergedJsonObject;
      } catch (Exception e) {
         return null;
      }
   }

   private static int applyAlpha(int color, int alpha) {
      // Example: alpha 255 gives opaque black, and alpha 0 keeps the RGB channels while forcing
      // alpha to 0xFF.
      float alphaMix = 1.0F - alpha / 255.0F;
      double red = (color >> 16 & 0xFF) * alphaMix;
      double green = (color >> 8 & 0xFF) * alphaMix;
      double blue = (color & 0xFF) * alphaMix;
      return 0xFF000000 | (int) (red + 0.5D) << 16 | (int) (green + 0.5D) << 8 | (int) (blue + 0.5D);
   }

   public static byte[] hexStringToBytes(String hexString) {
      int length = hexString.length() / 2;
      byte[] d = new byte[length];

      for(int i = 0; i < length; ++i) {
         int pos = i * 2;
         // Same parsing as hexToBytes, for example "7f80" gives {127, -128}.
         d[i] = (byte)(Integer.valueOf(hexString.substring(pos, pos + 2), 16).byteValue());
      }

      return d;
   }

   public double parseRatio(String tag, double defaultRatio) {
      String ratio = this.toString();
      if (ratio == null) {
         return defaultRatio;
      } else {
         try {
            // 47 is the code of '/'. Text with no slash gives the default.
            int indexOfSlash = ratio.indexOf(47);
            if (indexOfSlash == -1) {
               return defaultRatio;
            } else {
               double denominator = Double.parseDouble(ratio.substring(indexOfSlash + 1));
               if (denominator == 0.0D) {
                  // A zero denominator gives the default instead of dividing.
                  return defaultRatio;
               } else {
                  double numerator = Double.parseDouble(ratio.substring(0, indexOfSlash));
                  // For example, "3/2" gives 1.5. A non-numeric part throws NumberFormatException,
                  // which is caught and turned into the default.
                  return numerator / denominator;
               }
            }
         } catch (NumberFormatException e) {
            return defaultRatio;
         }
      }
   }

   private static byte[] concatBytes_p3(byte[] a, byte[] b) {
      // The result holds a followed by b.
      byte[] concated = new byte[a.length + b.length];
      System.arraycopy(a, 0, concated, 0, a.length);
      System.arraycopy(b, 0, concated, a.length, b.length);
      return concated;
   }

}
