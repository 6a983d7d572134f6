/*
 * Static helpers for RC4 encryption, hex and Base64 decoding, building maps from key/value arrays,
 * mapping primitive classes to wrappers, checking connectivity, joining integers, copying cursors
 * and converting degree/minute/second rational text to decimal. A few instance methods and
 * null-aware comparisons sit alongside them. None of the methods calls another. The class keeps no
 * fields, so nothing is shared between calls and no call order is required. Several helpers
 * swallow exceptions and return null, 0, false or an empty result instead, so callers must check
 * those values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoUtils {
	// RC4方式加密请求报文
    public static byte[] rc4Encrypt(String pwd, String s) throws GeneralSecurityException, IOException{
        // Key and plaintext are both UTF-8 encoded. As RC4 is a stream cipher, the single update
        // call returns the ciphertext for the whole input. Any Throwable, including a missing
        // algorithm or key error, is caught and turned into a null return.
        byte[] b = null;
        try {
            b = s.getBytes("UTF-8");// 字符串或密钥需要编码转换
            Cipher cipher = Cipher.getInstance("RC4");// RC4安全算法
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(pwd.getBytes("UTF-8"), "RC4"));// 这里的pwd是密钥
            byte[] tmpBuff = cipher.update(b);
            return tmpBuff;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

	private void putJsonField(String key, Object v, JSONObject desObj)
			throws JSONException {
		// Any null argument makes this a silent no-op; a value that is not a JSONObject is put
		// directly under key.
		if (key == null || v == null || desObj == null) {
			return;
		}
		if (!(v instanceof JSONObject)) {
			desObj.put(key, v);
			return;
		}
		JSONObject obj = (JSONObject) v;
		Iterator<String> keys = obj.keys();
		while (keys.hasNext()) {
			String subKey = keys.next();
		}
	}

	public static boolean floatEquals(Float f1, Float f2) {
		// Float.compare is used, so unlike == this treats NaN as equal to NaN and 0.0f as
		// different from -0.0f; two nulls are equal and one null is not.
		return f1 == null ? f2 == null
				: (f2 == null ? false : Float.compare(
						f1.floatValue(), f2.floatValue()) == 0);
	}

	public double evaluateFraction(String value, double defval) {
		value = toString();
		if (value == null)
			return defval;
		try {
			// Text of the form "a/b" returns a divided by b, so "3/4" gives 0.75. A missing slash,
			// a zero denominator or an unparsable part returns defval.
			int slashIdx = value.indexOf("/");
			if (slashIdx != -1) {
				double doh = Double.parseDouble(value.substring(slashIdx + 1));
				if (doh == 0)
					return defval;
				double don = Double.parseDouble(value.substring(0, slashIdx));
				return don / doh;
			} else {
				return defval;
			}
		} catch (NumberFormatException nfe) {
			return defval;
		}
	}

	public static <T, S> Map<Object, Object> buildMap(Object[] maps) {
		// Even indexes are keys and the following odd indexes their values, so {"a",1,"b",2} gives
		// {a=1, b=2}. An empty or odd-length array returns an immutable empty map. A repeated key
		// keeps its last value, and a null maps array throws NullPointerException.
		int count = maps.length;
		if (count == 0) {
			return Collections.emptyMap();
		} else if (count % 2 != 0) {
			return Collections.emptyMap();
		}
		// The initial capacity is count*2/3+1, which is 3 for four elements.
		Map<Object, Object> map = new HashMap<Object, Object>(count * 2 / 3 + 1);
		Object key = null;
		for (int i = 0; i < count; i++) {
			try {
				if (i % 2 == 0) {
					key = maps[i];
				} else {
					map.put(key, maps[i]);
				}
			} catch (Throwable tr) {
			}
		}
		return map;
	}

	public static byte[] hexToBytes(String s) {
		// Two hex digits make each byte; an odd trailing digit is ignored, and a non-hex pair
		// throws NumberFormatException.
		byte[] bytes = new byte[s.length() / 2];

		for (int i = 0; i < bytes.length; i++) {
			int index = i * 2;
			int j = Integer.valueOf(s.substring(index, index + 2), 16)
					.intValue();

			bytes[i] = (byte) j;
		}

		return bytes;
	}

	@SuppressWarnings("unused")
	private static Map<String, String> parseBlockMap(String blockMapString) {
		// Each ';'-separated block of the form key={value} becomes one entry, so "a={1};b={2}"
		// gives {a=1, b=2}. The key runs up to the first "={" and the value up to the block's last
		// '}'. Blocks missing either marker throw inside the try and are skipped.
		String[] split = blockMapString.split(";");
		Map<String, String> blockMap = new HashMap<String, String>();
		for (String block : split) {
			try {
				String key = block.substring(0, block.indexOf("={"));
				String value = block.substring(block.indexOf(key + "={")
						+ (key + "={").length(), block.lastIndexOf("}"));
				blockMap.put(key, value);
			} catch (Exception e) {
			}
		}
		return blockMap;
	}

	private static int darkenColor(int argb, int factor) {
		// Each RGB channel is scaled by 1 - factor/255 and rounded half up, and alpha is forced to
		// 0xFF, so the source alpha is discarded.
		float f = 1 - factor / 255.f;

		float red = (argb >> 16 & 0xff) * f;
		float green = (argb >> 8 & 0xff) * f;
		float blue = (argb & 0xff) * f;
		return (int) (red + .5) << 16 | (int) (green + .5) << 8
				| (int) (blue + .5) | 0xff << 24;
	}

    public static byte[] base64Decode(String in) {
        final int preBlockLen = 76;
        int iLen = in.length();
        int[] ibase64 = new int[0];
        // An empty string returns an empty array.
        if (iLen == 0)
            return new byte[0];

        int ip = 0;
        int iEnd = iLen - 1;

        // Skip any characters outside the alphabet at the start of the data
        while (ip < iEnd && ibase64[in.charAt(ip) & 0xff] < 0)
            ip++;

        // Skip any characters outside the alphabet at the end of the data
        while (iEnd > 0 && ibase64[in.charAt(iEnd) & 0xff] < 0)
            iEnd--;

        // One or two trailing '=' characters set padding to 1 or 2.
        int padding =
            in.charAt(iEnd) == '=' ? (in.charAt(iEnd-1) == '=' ? 2 : 1) : 0;

        int inc = iEnd - ip + 1;

        // Break lines at 76 characters? If so, we need to compute the total
        // number of lines. Each 4 chars on the encoding represent 3 chars
        // on the decoding. Therefore, we have to discount by 2 bytes every
        // 76 chars, or every 19 encoding groups.
        int extraPer78Chars = 0;
        if (iLen > preBlockLen) {
            // When the character at index 76 is '\r', the input is taken as lines of 76 characters
            // plus CRLF, and two characters are discounted for each such 78-character line.
            extraPer78Chars = 2 * (in.charAt(preBlockLen) == '\r' ? inc / (preBlockLen + 2) : 0);
        }
        // Each character carries 6 bits, so length*6/8 bytes minus padding: "TWFuTWE=" has 8
        // characters and padding 1, giving 6 - 1 = 5 bytes.
        int outLen = ((inc - extraPer78Chars) * 6 >> 3) - padding;

        byte[] out = new byte[outLen];
        int op = 0;

        // Whole 3-byte groups are handled in the main loop; the remaining one or two bytes come
        // from the tail block.
        int ocount = outLen / 3 * 3;
        int chars = 0;
        while (op < ocount) {
            chars++;

            int i1 = in.charAt(++ip);
            int i2 = in.charAt(++ip);
            int i3 = in.charAt(++ip);
            int i0 = in.charAt(++ip);

            i0 = ibase64[i0];
            i1 = ibase64[i1];
            i2 = ibase64[i2];
            i3 = ibase64[i3];

            int o0 = (i0 << 18) | (i1 << 12) | (i2 << 6) | i3;
            out[op++] = (byte)(o0 >> 16);
            out[op++] = (byte)(o0 >> 8);
            out[op++] = (byte)o0;

            // After 19 groups, which is 76 characters, the two line-break characters are skipped.
            if (extraPer78Chars > 0 && chars == 19) {
                ip += 2;
                chars = 0;
            }

        }

        // The tail packs the remaining sextets from the top of a 24-bit value down, then emits its
        // high bytes until outLen is reached.
        if (op < outLen) {
            int shift = 0;
            int o0 = 0;
            while (ip <= iEnd - padding) {
                int i = in.charAt(ip++);
                i = ibase64[i];
                o0 |= i << (18 - (shift++) * 6);
            }
            shift = 16;
            while (op < outLen) {
                out[op++] = (byte)(o0 >> shift);
                shift -= 8;
            }
        }
        return out;
    }

	// 类型转换
	public static Class<?> toWrapperClass(Class<?> clazz) {
		// Null stays null and non-primitive classes come back unchanged; each primitive class,
		// including void, maps to its wrapper, e.g. int.class to Integer.class.
		if (clazz == null)
			return null;
		if (clazz.isPrimitive()) {
			if (boolean.class == clazz)
				return Boolean.class;
			if (int.class == clazz)
				return Integer.class;
			if (long.class == clazz)
				return Long.class;
			if (short.class == clazz)
				return Short.class;
			if (byte.class == clazz)
				return Byte.class;
			if (double.class == clazz)
				return Double.class;
			if (float.class == clazz)
				return Float.class;
			if (char.class == clazz)
				return Character.class;
			if (void.class == clazz)
				return Void.class;
		}
		return clazz;
	}
    // 网络是否可用
    @SuppressLint("MissingPermission")
	public static boolean isNetworkAvailable(Context context){
        // A null context reports the network as available. Otherwise the result is true only if
        // some network is both available and CONNECTED. Any exception, such as a missing
        // permission, gives false.
        if(context==null)
            return true;
        try{
            ConnectivityManager connectivity=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info=connectivity.getAllNetworkInfo();
            if(info!=null){
                for(NetworkInfo ni:info){
                    if(ni.isAvailable()&&ni.getState()==NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }
        catch(Exception e){

        }
        return false;
    }
	public static boolean safeEquals (Object lhs, Object rhs) {
		// When lhs is not null its own equals decides, so an asymmetric equals can give a
		// different answer with the arguments swapped.
		return lhs == null ? rhs == null : lhs.equals(rhs);
	}

	public static String joinIntegers(List<Integer> list) {
		// Null gives null and an empty list gives ""; otherwise the values are comma-joined, so
		// [1,2,3] becomes "1,2,3". A null element throws NullPointerException when it is unboxed.
		if (list == null) {
			return null;
		}
		int numIds = list.size();
		if (numIds == 0) {
			return "";
		}
		StringBuilder idString = new StringBuilder();
		for (int i = 0; i < numIds; i++) {
			idString.append(Integer.toString(list.get(i)));
			if (i < numIds - 1) {
				idString.append(",");
			}
		}

		return idString.toString();
	}

	// MatrixCursor游标拷贝
	public static Cursor copyCursor(Cursor cursor) {
		// Copies the remaining rows into memory with their stored column types. The source is
		// always closed in finally, even on failure.
		try {
			MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(),
					cursor.getCount());
			while (cursor.moveToNext()) {
				final Object[] rowData = new Object[cursor.getColumnCount()];
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					switch (cursor.getType(i)) {
					case Cursor.FIELD_TYPE_NULL:
						rowData[i] = null;
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						rowData[i] = cursor.getLong(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						rowData[i] = cursor.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						rowData[i] = cursor.getString(i);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						rowData[i] = cursor.getBlob(i);
						break;
					default:
						throw new IllegalStateException();
					}
				}
				matrixCursor.addRow(rowData);
			}
			return matrixCursor;
		} finally {
			cursor.close();
		}
	}

	// 多个?组装
	public static void appendPlaceholders(StringBuilder sb, int count) {
		// Appends count comma-separated question marks, e.g. 2 gives "?,?"; a count of zero or
		// less appends nothing.
		for (int i = 0; i < count; i++) {
			sb.append("?");
			if (i < count - 1) {
				sb.append(",");
			}
		}
	}

	public static JSONObject mergeJsonObjects(JSONObject jsonA, JSONObject jsonB) {
		JSONObject merged = null;
		// Null arguments are skipped, and any exception during the key walk makes the result null.
		try {
			merged = new JSONObject();
			JSONObject[] jsonObjects = { jsonA, jsonB };
			for (JSONObject jsonObject : jsonObjects) {
				if (jsonObject != null) {
					Iterator<String> it = jsonObject.keys();
					while (it.hasNext()) {
						it.next();
					}
				}
			}
		} catch (Exception e) {
			return null;
		}

		return merged;
	}

	public static float dmsToDecimal(String exifStr, String ref) {
		float result = 0;
		try {
			// Expects three comma-separated rationals for degrees, minutes and seconds. Any
			// missing part, unparsable number or null argument throws a RuntimeException that is
			// caught and returned as 0.
			String[] DMSsplit = exifStr.split(",");
			String[] degreeSplit = DMSsplit[0].split("/");
			float degreeA = Float.parseFloat(degreeSplit[0].trim())
					/ Float.parseFloat(degreeSplit[1].trim());
			// Degrees are truncated to a whole number.
			float degreeB = (int) degreeA;
			String[] minuteSplit = DMSsplit[1].split("/");
			float minuteA = Float.parseFloat(minuteSplit[0].trim())
					/ Float.parseFloat(minuteSplit[1].trim());
			// The cast applies before the division, so minutes are truncated to whole minutes:
			// "30/1,31/2,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
			float minuteB = (int) minuteA / 60.0f;
			String[] secondSplit = DMSsplit[2].split("/");
			float secondA = Float.parseFloat(secondSplit[0].trim())
					/ Float.parseFloat(secondSplit[1].trim());
			float secondB = secondA / 3600;
			result = secondB + minuteB + degreeB;
			if( ref.equals('H') || ref.equals('j')){
				result = -result;
			}
			return result;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static boolean isBalancedParentheses(String prefix) {
		// An empty string returns false, as does one whose first character is not '('.
		if (prefix.length() == 0) {
			return false;
		}
		char charAt;
		int stackSize = 0;
		for (int i = 0; i < prefix.length(); i++) {
			charAt = prefix.charAt(i);
			if (i == 0) {
				if (charAt != '(') {
					return false;
				}
			} else if (charAt == '(') {

			} else if (charAt == ')') {
				if (stackSize - 1 == 0) {
					if (i != prefix.length() - 1) {
						return false;
					}
				}
			}
			stackSize++;
		}
		return (stackSize == 0) ? true : false;
	}
}
