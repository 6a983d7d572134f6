/*
 * Groups independent helpers for charset decoding, whitespace trimming, file moves, reflection
 * types, colours, hex and digests, network status and RC4 encryption. Charset work is split in
 * two: one method sets buffer positions and picks underflow or overflow, another scans
 * continuation bytes to size a malformed-input result. The class has no fields, so no call depends
 * on another having been made first.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SystemUtils {
	/**
	 * Sets in to newPos and out to outLength, then reports UNDERFLOW when finished is 0 or fewer
	 * than finished bytes remain before length, else OVERFLOW; length 10, newPos 4, finished 3
	 * leaves 6 and gives OVERFLOW.
	 */
	public static CoderResult checkOverflow(ByteBuffer in, int newPos,
			int length, ByteBuffer out, int outLength, int finished) {
		in.position(newPos);
		out.position(outLength);
		if (finished == 0 || length - newPos < finished) {
			return CoderResult.UNDERFLOW;
		} else {
			return CoderResult.OVERFLOW;
		}
	}

	/**
	 * Scans backwards from end - 1 and returns one past the last non-whitespace character in
	 * [start, end), or start if all are whitespace; for "ab  " with 0 and 4 it returns 2.
	 */
	public static int findTrimmedEnd(String str, int start, int end) {
		for (int i = end - 1; i >= start; i--) {
			switch (str.charAt(i)) {
			case '\r':
			case '\n':
			case ' ':
			case '\f':
			case '\t':
				break;

			default:
				return i + 1;
			}
		}

		return start;
	}

	/**
	 * Copies file into dir under the same name through a channel transfer, and deletes the source
	 * only after transferTo returns.
	 */
	public static void moveFile(File file, File dir) throws IOException {
		File newFile = new File(dir, file.getName());
		FileChannel outputChannel = null;
		FileChannel inputChannel = null;
		try {
			// If the target can't be opened, outputChannel stays null, the transfer then fails and
			// the catch below closes what is open, so the source file is kept.
			outputChannel = new FileOutputStream(newFile).getChannel();
		} catch (Throwable e) {
			// a missing output channel makes the transfer below fail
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
			// Failures after opening are not rethrown; only closing the channels here can pass an
			// IOException to the caller.
			if (inputChannel != null)
				inputChannel.close();
			if (outputChannel != null)
				outputChannel.close();
		}
	}
	
	/**
	 * Two nulls are equal and a null never equals a non-null; otherwise o1's equals decides.
	 */
	public static boolean safeEquals(Object o1, Object o2) {
        return (o1 == null) ? (o2 == null) : o1.equals(o2);
    }

	/**
	 * Returns the MD5 digest of src's platform-default-charset bytes as 32 lowercase hex digits,
	 * padding each byte to two.
	 */
	public static final String md5Hex(String src) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(src.getBytes());
		byte[] mdbyte = md5.digest();

		StringBuilder shabuff = new StringBuilder();
		for (byte b : mdbyte) {
			String shakey = Integer.toHexString(b & 0xFF);

			while (shakey.length() < 2) {
				shakey = "0" + shakey;
			}

			shabuff.append(shakey);
		}

		return shabuff.toString();
	}

	/**
	 * Maps a primitive class such as int.class to its wrapper Integer.class, and void to Void;
	 * null and non-primitive classes come back unchanged.
	 */
	public static Class<?> wrapPrimitive(Class<?> clazz) {
        if ((clazz == null) || (!clazz.isPrimitive())) {
            return clazz;
        }
        if (Boolean.TYPE == clazz)
            return Boolean.class;
        if (Integer.TYPE == clazz)
            return Integer.class;
        if (Long.TYPE == clazz)
            return Long.class;
        if (Short.TYPE == clazz)
            return Short.class;
        if (Byte.TYPE == clazz)
            return Byte.class;
        if (Double.TYPE == clazz)
            return Double.class;
        if (Float.TYPE == clazz)
            return Float.class;
        if (Character.TYPE == clazz)
            return Character.class;
        if (Void.TYPE == clazz) {
            return Void.class;
        }
        return clazz;
    }

	/**
	 * Each byte becomes two uppercase hex digits, high nibble first, e.g. 0x3C gives "3C".
	 */
	private static String bytesToHex(byte[] bytes) {
		char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 0xFF;
			hexChars[(j * 2)] = hexArray[(v >>> 4)];
			hexChars[(j * 2 + 1)] = hexArray[(v & 0xF)];
		}
		return new String(hexChars);
	}

	/**
	 * Searches System's public methods, inherited ones included, then its own declared methods,
	 * which also covers non-public ones; if both fail a fresh NoSuchMethodException is thrown.
	 */
	private Method findMethod(String name, Class<?>[] args)
			throws NoSuchMethodException {
		try {
			return System.class.getMethod(name, args);
		} catch (NoSuchMethodException e) {
			// fall back to the declared methods
		}

		Class clazz = System.class;
		try {
			return clazz.getDeclaredMethod(name, args);
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodException();
		}
	}

	/**
	 * First index whose element's runtime class is exactly type; nulls and subclasses are skipped,
	 * and no match or an empty array gives -1.
	 */
	public static int indexOfType(Object[] varArgs, Class<?> type) {
		if ((varArgs == null) || (varArgs.length == 0)) {
			return -1;
		}
		for (int i = 0; i < varArgs.length; i++) {
			if ((varArgs[i] != null) && (varArgs[i].getClass().equals(type))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Darkens colorA toward black by alpha: each RGB channel is scaled by 1 - alpha/255, rounded,
	 * and ORed with 0xFF000000. For 0x808080 and alpha 128, 128 × 0.498 ≈ 63.75 rounds to 64,
	 * giving 0xFF404040; alpha 0 keeps the colour and 255 gives black.
	 */
	private static int blendColor(int colorA, int alpha) {
		float a = 1.0F - alpha / 255.0F;
		double r = (colorA >> 16 & 255) * a;
		double g = (colorA >> 8 & 255) * a;
		double b = (colorA & 255) * a;
		return 0xFF000000 | (int) (r + 0.5D) << 16 | (int) (g + 0.5D) << 8
				| (int) (b + 0.5D);
	}

	/**
	 * Parses consecutive pairs of hex digits in either case, so "0aFF" gives {10, -1}; an odd
	 * trailing character is ignored and a non-hex pair throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String str) {
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int start = i * 2;
			bytes[i] = Integer.valueOf(str.substring(start, start + 2), 16)
					.byteValue();
		}
		return bytes;
	}

	/**
	 * Returns true when any network reported by ConnectivityManager is both available and
	 * connected; a null context counts as connected, and any exception during the lookup counts as
	 * not connected.
	 */
	public static boolean isNetworkConnected(Context cx) {
		if (cx == null) {
			return true;
		} else {
			try {
				ConnectivityManager manager = (ConnectivityManager) cx
						.getSystemService("connectivity");
				NetworkInfo[] infos = manager.getAllNetworkInfo();
				if (infos != null) {
					for (NetworkInfo info : infos) {
						if (info.isAvailable()
								&& info.getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			} catch (Exception exception) {
			}
			return false;
		}
	}
	
	/**
	 * Reads up to newPos - 1 bytes from in's current position, advancing it, and sizes the
	 * malformed result by the first byte that isn't a UTF-8 continuation byte (10xxxxxx); newPos 3
	 * with bytes 0x80 then 0x41 gives length 2, and all continuation bytes give length newPos.
	 */
	public static CoderResult malformedResult(ByteBuffer in, int newPos) {
		int i;
		for (i = 1; i < newPos; i++) {
			if ((in.get() & 0xC0) != 128) {
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(newPos);
	}
	
	/**
	 * Uses Float.compare, so two NaNs are equal and 0.0f differs from -0.0f, unlike ==; two nulls
	 * are equal.
	 */
	public static boolean floatEquals(Float value1, Float value2) {
        if (value1 == null) {
            return value2 == null;
        }
        return value2 != null && Float.compare(value1, value2) == 0;
    }
	
	/**
	 * Encrypts the UTF-8 bytes of message using the UTF-8 bytes of key as the RC4 key, returning
	 * what update produces.
	 */
	public static byte[] rc4Encrypt(String key, String message)
	        throws GeneralSecurityException, IOException {
	    try {
	        byte[] content = message.getBytes("UTF-8");
	        Cipher rc4 = Cipher.getInstance("RC4");
	        rc4.init(Cipher.ENCRYPT_MODE,
	                new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
	        return rc4.update(content);
	    } catch (Throwable ignored) {
	    	ignored.getMessage();
		}
		// Any failure, such as an unavailable RC4 cipher or a rejected key, is swallowed and ends
		// here with null, so callers must check for null.
		return null;
	}

}
