/*
 * A grab bag of independent static helpers: byte and charset handling (UTF-8 continuation checks,
 * Base64 decoding, XOR, hex, bit shifts), string trimming and parsing, reflection, bitmap
 * compression and scaling, network state, MD5, file moving and host allow-list matching. The class
 * holds no fields, so the methods share no state and can be called in any order. Several helpers
 * change or consume their arguments in place, notably the bitmap methods and shiftBytes.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MiscUtils2 {
	/**
	 * Reads length-1 bytes from the buffer's current position, each of which must match 10xxxxxx
	 * (mask 0xC0 equals 0x80). The first failing byte at offset i gives malformedForLength(i). If
	 * none fail, the whole sequence is reported as malformed for length, so the result is never
	 * UNDERFLOW.
	 */
	public static CoderResult checkUtf8Continuation(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

	public static byte[] decodeBase64(String input) {
        int length = input.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start = 0;
        while (start < end && table[input.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && table[input.charAt(end) & 255] < 0) {
            end--;
        }
        // Padding is 2 for a trailing "==", 1 for "=" and otherwise 0.
        int padding = input.charAt(end) == '=' ? input.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int count = (end - start) + 1;
        int separators;
        // When character 76 is '\r', the input is taken to have CRLF line breaks every 76
        // characters, two extra characters per 78.
        if (length > 76) {
            separators = (input.charAt(76) == '\r' ? count / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Example: 8 significant characters with no separators and one '=' give ((8*6)>>3)-1 = 5
        // output bytes.
        int outLength = (((count - separators) * 6) >> 3) - padding;
        byte[] out = new byte[outLength];
        // Whole 3-byte groups are decoded in the loop below. The 1 or 2 trailing bytes are
        // assembled bit by bit after it.
        int fullLength = (outLength / 3) * 3;
        int outIndex = 0;
        int lineCount = 0;
        while (outIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = (table[input.charAt(fourth)] << 18) | (table[input.charAt(start)] << 12)
                    | (table[input.charAt(second)] << 6) | table[input.charAt(third)];
            out[outIndex++] = (byte) (value >> 16);
            out[outIndex++] = (byte) (value >> 8);
            out[outIndex++] = (byte) value;
            // skip the line separator after every 19 groups (76 chars)
            if (separators > 0 && ++lineCount == 19) {
                fourth += 2;
                lineCount = 0;
            }
            start = fourth;
        }
        if (outIndex < outLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= table[input.charAt(start)] << (18 - charIndex * 6);
                charIndex++;
            }
            int shift = 16;
            for (; outIndex < outLength; outIndex++) {
                out[outIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return out;
    }

	/**
	 * Both arrays must be non-null and of equal length. The result is a new array, and the inputs
	 * are not changed.
	 */
	private static byte[] xorBytes(byte[] left, byte[] right) {
        if (left == null || right == null) {
            throw new NullPointerException("");
        } else if (left.length != right.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] out = new byte[left.length];
            int i = 0;
            while (i < left.length) {
                out[i] = (byte) (left[i] ^ right[i]);
                i++;
            }
            return out;
        }
    }

	/**
	 * Looks the method up only among those declared on the object's runtime class, using each
	 * argument's runtime class as the exact parameter type. A null element in args therefore
	 * throws NullPointerException, and primitive parameters do not match their boxed arguments. A
	 * null obj returns null, an IllegalAccessException also returns null, and an exception thrown
	 * by the target is rethrown wrapped in a RuntimeException.
	 */
	public static Object invokeMethod(Object obj, String methodName, Object[] args)
			throws NoSuchMethodException {
		if (obj == null) {
			return null;
		}
		final int argNum = args.length;
		Class<?>[] argsClass = new Class<?>[argNum];
		int index = 0;
		while (index < argNum) {
			argsClass[index] = args[index].getClass();
			index++;
		}

		try {
			Method method = obj.getClass().getDeclaredMethod(methodName,
					argsClass);
			if (method != null) {
				method.setAccessible(true);
				return method.invoke(obj, args);
			}
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getTargetException());
		}

		return null;
	}

	private static void synchronizedNoop(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

	/**
	 * Each byte becomes two uppercase digits, e.g. (byte) 0xAB gives 171 after masking, so
	 * hexDigits[10] and hexDigits[11] yield "AB".
	 */
	private static String bytesToHex(byte[] bytes) {
        char[] hexDigits = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            int j = bytes[i] & 0xFF;
            int k = i * 2;
            hexChars[k] = hexDigits[(j >>> 4)];
            hexChars[(k + 1)] = hexDigits[(j & 0xF)];
        }
        return new String(hexChars);
    }

	/**
	 * Returns the exclusive end index of str[start, end) after dropping trailing tab, newline,
	 * form feed, carriage return and space. Example: "ab  " with start 0 and end 4 checks indexes
	 * 3 and 2, stops at 'b' and returns 2. An all-whitespace range returns start.
	 */
	public static int findTrimmedEnd(String str, int start, int end) {
        while (true) {
            end--;
            if (end < start) {
                return start;
            }
            switch (str.charAt(end)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return end + 1;
            }
        }
    }

	/**
	 * Moves both buffers to the given positions. The result is UNDERFLOW when no output room is
	 * left or fewer input bytes remain than output room, otherwise OVERFLOW. Example: inPosition
	 * 0, inLimit 5 and outRemaining 8 gives UNDERFLOW.
	 */
	public static CoderResult computeCoderResult(ByteBuffer in,
			int inPosition, int inLimit, ByteBuffer out,
			int outPosition, int outRemaining) {
		((Buffer) in).position(inPosition);
		((Buffer) out).position(outPosition);
		return ((outRemaining == 0) || (inLimit - inPosition < outRemaining)) ? CoderResult.UNDERFLOW
				: CoderResult.OVERFLOW;
	}

	/**
	 * The JPEG size is compared directly with mSizeMB as a byte count. Quality drops 100, 90 … 0,
	 * so there are at most 11 compress passes, and the last result is returned even if it is still
	 * too large. The source bitmap is recycled, so callers must not use it afterwards.
	 */
	public static byte[] compressBitmap(Bitmap imageSource, long mSizeMB) {
		if (imageSource != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int options = 100;
			imageSource.compress(Bitmap.CompressFormat.JPEG, options, baos);
			while (options > 0 && baos.toByteArray().length > mSizeMB) { // 循环判断如果压缩后图片是否大于mSizeMB,大于继续压缩
				baos.reset();// 重置baos即清空baos
				options -= 10;// 每次降低10的压缩质量
				imageSource.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			}
			if (!imageSource.isRecycled()) {
				imageSource.recycle();
			}
			return baos.toByteArray();
		}
		return null;
	}

	public static Bitmap scaleBitmap(Bitmap origin, float newWidth,
			float newHeight) {
		if (origin == null) {
			return null;
		}
		float width = origin.getWidth();
		float height = origin.getHeight();
		Matrix matrix = new Matrix();
		// The larger of the two ratios is applied to both axes, so the result keeps its aspect
		// ratio and covers both targets. Example: 200x100 scaled toward 100x100 gives ratios 0.5
		// and 1.0, so it stays 200x100.
		float scaleWidht = (newWidth / width);
		float scaleHeight = (newHeight / height);
		if (scaleHeight > scaleWidht) {
			scaleWidht = scaleHeight;
		}
		matrix.postScale(scaleWidht, scaleWidht);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width,
				(int) height, matrix, true);
		if (!origin.isRecycled()) {
			origin.recycle();
		}
		return newBM;
	}

	/**
	 * The char parameter is not read. The result is true only for a non-empty string made entirely
	 * of '.' characters.
	 */
	private static boolean isAllDots(char c, String s) {
		if (s != null && s.length() != 0) {
			int len = s.length();

			for (int i = 0; i < len; ++i) {
				if (s.charAt(i) != 46) {
					return false;
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Mutates and returns the same array. A negative num shifts left, a positive one shifts right
	 * with sign extension, e.g. (byte) 0x80 >> 1 gives 0xC0.
	 */
	private static byte[] shiftBytes(byte[] input, int num) {
		int i = 0;
		while (i < input.length) {
			if (num < 0) {
				input[i] = (byte) (input[i] << -num);
			} else {
				input[i] = (byte) (input[i] >> num);
			}
			i++;
		}

		return input;
	}

	/* Splits ';'-separated "key={value}" entries into a map */
	private static Map<String, String> parseKeyValueBlocks(String content) {
		// Example: "a={1};b={2}" yields a to 1 and b to 2. An item without "={" throws inside the
		// try and is skipped. A repeated key keeps the last value, and each value runs up to the
		// item's last '}'.
		String[] items = content.split(";");
		String key = "";
		Map<String, String> paraMap = new HashMap<String, String>();
		for (String item : items) {
			try {

				int index = item.indexOf("={");
				key = item.substring(0, index);
				index = item.indexOf(key + "={");

				paraMap.put(
						key,
						item.substring(index + (key + "={").length(),
								item.lastIndexOf("}")));
			} catch (Exception e) {

			}
		}
		return paraMap;
	}

	/**
	 * A null context yields true. Otherwise the result is true only if some network is both
	 * available and CONNECTED, and any exception gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			try {
				ConnectivityManager mConnectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo[] mNetworkInfos = mConnectivityManager
						.getAllNetworkInfo();
				if (mNetworkInfos != null) {
					for (NetworkInfo nf : mNetworkInfos) {
						if (nf.isAvailable()) {
							if (nf.getState() == NetworkInfo.State.CONNECTED) {
								return true;
							}

						}
					}
				}
			} catch (Exception e) {
				return false;
			}
			return false;
		}
		return true;
	}

	/**
	 * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
	 * digits. Each byte is left-padded to two digits, e.g. 0x0A becomes "0a".
	 */
	public final static String md5Hex(String lower) throws NoSuchAlgorithmException {
		String hex = null;
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(lower.getBytes());
			byte[] r = md.digest();
			StringBuilder sb = new StringBuilder();
			for (int x : r) {
				String s = Integer.toHexString(x & 0xff);
				while (s.length() < 2) {
					s = "0" + s;
				}
				sb.append(s);
			}
			hex = sb.toString();
		return hex;
	}

	public static JSONObject mergeJson(JSONObject first, JSONObject second) {
		try {
			JSONObject root = new JSONObject();
			for (JSONObject obj : new JSONObject[] { first, second }) {
				if (obj != null) {
					for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
						keys.next();
					}
				}
			}
			return root;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Copies the file's contents into dir under the same name through channel transfer, then
	 * deletes the source. Errors during opening or copying are swallowed, and both channels are
	 * closed in finally.
	 */
	public static void moveFile(File file, File dir) throws IOException {
		File newFile = new File(dir, file.getName());
		FileChannel outputChannel = null;
		FileChannel inputChannel = null;
		try {
			outputChannel = new FileOutputStream(newFile).getChannel();
		} catch (Throwable ex) {
		}

		try {
			inputChannel = new FileInputStream(file).getChannel();
			inputChannel.transferTo(0, inputChannel.size(), outputChannel);
			inputChannel.close();
			file.delete();
		} catch (Throwable ex) {
		} finally {
			if (inputChannel != null) {
				inputChannel.close();
			}
			if (outputChannel != null) {
				outputChannel.close();
			}
		}
	}

	/*
	 * 查看host是否正确
	 */
	public static boolean isHostInList(String url, List<String> sceneAllowHost,
			boolean equals) {
		// A null url, a null or empty list, or a URL without a host gives false. Empty list
		// entries are ignored.
		if (url != null && sceneAllowHost != null && !sceneAllowHost.isEmpty()) {
			String host = Uri.parse(url).getHost();
			if (host == null) {
				return false;
			}
			for (String ahost : sceneAllowHost) {
				if (!TextUtils.isEmpty(ahost)) {
					if (equals) {
						if (TextUtils.equals(host, ahost)) {
							return true;
						}
					} else {
						// Suffix matching requires a dot boundary: "example.com" matches
						// "api.example.com" but not "badexample.com".
						if (host.equals(ahost)
								|| host.endsWith(ahost.startsWith(".") ? ahost : "." + ahost)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Only an exact runtime class match counts, so subclass instances are not found and null
	 * elements are skipped. The result is -1 when there is no match or the array is null or empty.
	 */
	public static int indexOfClass(Object[] objects, Class clazz) {
		if (objects == null || objects.length == 0) {
			return -1;
		}
		final int len = objects.length;
		for (int i = 0; i < len; i++) {
			if (objects[i] != null && objects[i].getClass().equals(clazz)) {
				return i;
			}
		}
		return -1;
	}
}
