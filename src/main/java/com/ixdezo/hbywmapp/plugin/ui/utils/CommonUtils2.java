/*
 * Static helpers with no shared state: moving one file into a directory by FileChannel transfer,
 * averaging a bitmap's bottom-row colour, hex and byte conversion, null-tolerant equality checks,
 * a connectivity probe, an RC4 wrapper over the JCA Cipher, a CoderResult choice from buffer
 * positions, and comma-joined integers or "?" marks. No method here calls another, so callers need
 * no particular order of calls.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils2 {
    /**
     * 将一个完整文件移动到文件夹中（拷贝后删除源文件）
     */
    public static void copy(File file, File targetPath) throws IOException {
        File targetFile = new File(targetPath, file.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable e) {}
        try {
            inChannel = new FileInputStream(file).getChannel();
            // transferTo copies from position 0 for the whole size in one call, and the source is
            // deleted only after that call returns, so an error thrown by the copy goes to the
            // catch and leaves the source file in place.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            file.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            // On failure each channel that was opened is closed and the Throwable is not rethrown,
            // so the caller sees an error only if a close itself throws IOException.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Reads only the bottom row (y = height - 1) and divides each channel sum by the bitmap width.
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int s0 = bitmap.getHeight() - 1;
        int s1 = bitmap.getWidth() - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;

        for(int i = 0; i < s1; i++) {
            int color = bitmap.getPixel(i, s0);
            alpha += (color & 0xFF000000) >> 24;
            red += (color & 0x00FF0000) >> 16;
            green += (color & 0x0000FF00) >> 8;
            blue += color & 0x000000FF;
        }

        int divider = bitmap.getWidth();
        alpha /= divider;
        red /= divider;
        green /= divider;
        blue /= divider;

        // The averaged channels are packed back into one ARGB int at the bit positions they were
        // read from.
        return alpha << 24 | red << 16 | green << 8 | blue;
    }
    
    /**
     * Each byte becomes two uppercase hex characters, high nibble first; e.g. 0x3F gives "3F", and
     * -1 gives "FF" because the 0xF0 mask clears the sign-extended bits before the unsigned shift.
     */
    private static String bytesToHex(byte[] bytes) {
        // 转成16进制字符串
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] chars = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; ++i){
            chars[2*i] = hexDigits[(bytes[i]&0xF0)>>>4];      //高4位
            chars[2*i+1] = hexDigits[bytes[i]&0x0F];          //低4位
        }
        return new String(chars);
    }
    
    public static boolean objectEquals(Object object1, Object object2) {
        // Two nulls are equal and a single null is not; otherwise the first object's equals
        // decides.
        return object1 == null ? object2 == null : object1.equals(object2);
    } //判断两个对象是否相等

    public static boolean isNetworkConnected(Context context) {   //判断是否有可用的网络连接
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true as soon as one network is both available and CONNECTED.
            NetworkInfo[] info = conn.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isAvailable()
                            && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e1) {
            return false;
        }
        return false;
    }

    /**
     * 将16进制字符串转为字节数组
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Parses two hex digits per byte from the left, and integer halving drops an odd final
        // digit; e.g. "0A1" gives one byte 0x0A, and "FF" gives 255, which byteValue turns into
        // -1.
        int length = hexString.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = Integer.valueOf(hexString.substring(pos, pos + 2), 16).byteValue();
        }
        return d;
    }
    
    /**
     * Encrypts the UTF-8 bytes of sSrc with RC4 keyed by the UTF-8 bytes of sKey in one update
     * call, which for this stream cipher gives output as long as the input; any failure, such as a
     * key length the provider rejects, returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String sKey, String sSrc) throws GeneralSecurityException, IOException {
        try {
            byte[] bt = sSrc.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            Key key = new SecretKeySpec(sKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] outData  = cipher.update(bt);
            return outData;
        } catch(Throwable e) {
        	e.getMessage();
            return null;
        }
    }
    
    /**
     * Positions both buffers first, then reports OVERFLOW only when outputCount is nonzero and
     * inputLimit - inputPosition is at least outputCount; e.g. positions 2 to 10 with outputCount
     * 8 give OVERFLOW, and outputCount 0 gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer inputBuffer, int inputPosition, int inputLimit, ByteBuffer outputBuffer, int outputPosition, int outputCount) {
		inputBuffer.position( inputPosition );
		outputBuffer.position( outputPosition );
		if ((outputCount != 0) && (( inputLimit - inputPosition) >= outputCount)) {
			return CoderResult.OVERFLOW;
		}
		return CoderResult.UNDERFLOW;
	}
    
    /**
     * Looks up a public method of System by name and parameter types, then tries the methods
     * System itself declares, and throws NoSuchMethodException when both lookups fail.
     */
    private Method findMethodFallback(String methodName, Class[] classes) throws NoSuchMethodException{
    	Class clazz = System.class;
    	try {
    		return System.class.getMethod(methodName, classes);
    	} catch (NoSuchMethodException nsme) {
    		// 回退到System自身声明的方法，找不到则抛出异常
    		try {
    			while(true) {
    				try {
    					Method method = clazz.getDeclaredMethod(methodName, classes);
    					return method;
    				} catch (NoSuchMethodException nsme2) {
    					clazz = clazz.getSuperclass();
    					if(clazz == null)
    						throw new NoSuchMethodException();
    					if(clazz != null)
    						throw new NoSuchMethodException();
    				}
    			}
    		} catch (NoSuchMethodException nsme3) {
    		}
    	}
    	throw new NoSuchMethodException();
    }
    
    /**
     * 判断两个Float值是否相等，无论是包装类还是基本类型
     */
    public static boolean floatEquals(Float d1, Float d2) {
        // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which == would not
        // do; null equals only null.
        return d1 == null ? d2 == null : d2 != null && Float.compare(d1, d2) == 0;
    }

    /**
     * 将一组整型数字以逗号连接成字符串
     */
	public static String joinIntegers(List<Integer> value) {
		// A null list gives null and an empty list gives an empty string, so callers can tell them
		// apart; e.g. [1, 22, 3] gives "1,22,3". A null element throws when it is unboxed.
		if (value == null) {
			return null;
		}
		final int size = value.size();
		if (size == 0) {
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size; i++) {
			sb.append(Integer.toString(value.get(i)));
			if (i < size - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * 判断参数是否全部由“.”组成
	 */
	private static boolean isAllDots(char digits, String name) {
		// e.g. "..." gives true, while "a." and the empty string give false.
		if (name == null || name.length() == 0) {
			return false;
		}
		final int length = name.length();
		for (int i = 0; i < length; i++) {
			if (name.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}
    
    private void putJsonValue(String key, Object value,JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject jsonVal = (JSONObject) value;
            Iterator<String> keys = jsonVal.keys();
            while (keys.hasNext()) {
                String k = keys.next();
            }
        } else {
            jsonObject.put(key, value);
        }
    }

    /**
     * 追加n个以逗号分隔的“?”占位符
     */
    public static void appendPlaceholders(StringBuilder builder, int length) {
        // Commas go only between marks, so 3 gives "?,?,?" and 1 gives "?"; a length of zero or
        // less appends nothing.
        for (int i = 0; i < length; i++) {
            builder.append("?");
            if (i < length - 1) {
                builder.append(",");
            }
        }
    }
}
