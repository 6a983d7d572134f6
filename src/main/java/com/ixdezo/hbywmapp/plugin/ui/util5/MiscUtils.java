package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils {
	private static int applyColorAlpha(int color, int alpha) {
		float factor = 1.0F - alpha / 255.0F;
		return 0xFF000000 | (int)((color >> 16 & 0xFF) * factor + 0.5D) << 16 | (int)((color >> 8 & 0xFF) * factor + 0.5D) << 8 | (int)((color & 0xFF) * factor + 0.5D);
	}

	public static boolean isNetworkConnected(Context context) {
		if (context == null)
			return true;
		try {
			NetworkInfo[] networkInfos = ((ConnectivityManager)context.getSystemService("connectivity")).getAllNetworkInfo();
			if (networkInfos != null) {
				for (NetworkInfo networkInfo : networkInfos) {
					if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED)
						return true;
				}
			}
		} catch (Exception exception) {
		}
		return false;
	}

	private static void checkKeyLength(int[] values, Object[] args, int offset) {
		if (values.length == 8) {
			synchronized (Double.class) {
			}
		} else if (values.length == 4) {
			synchronized (Double.class) {
			}
		}
	}

	public static SpannableString setColorSpans(String text, int startIndex, Context context) {
		SparseArray<Object> spans = new SparseArray<>();
		SpannableString spannableString = new SpannableString(text);
		if (startIndex == -1)
			startIndex = 0;
		if (spannableString.length() >= startIndex + 10) {
			spannableString.setSpan(spans.get(startIndex), startIndex, startIndex + 2, 33);
			spannableString.setSpan(spans.get(startIndex), startIndex + 2, startIndex + 3, 33);
			spannableString.setSpan(spans.get(startIndex), startIndex + 3, startIndex + 5, 33);
			spannableString.setSpan(spans.get(startIndex), startIndex + 5, startIndex + 6, 33);
			spannableString.setSpan(spans.get(startIndex), startIndex + 6, startIndex + 8, 33);
			spannableString.setSpan(spans.get(startIndex), startIndex + 8, startIndex + 9, 33);
			spannableString.setSpan(spans.get(startIndex), startIndex + 9, startIndex + 10, 33);
		}
		return spannableString;
	}

	private static byte[] shiftBytes(byte[] data, int bits) {
		for (int i = 0; i < data.length; i++) {
			if (bits < 0) {
				data[i] = (byte)(data[i] << -bits);
			} else {
				data[i] = (byte)(data[i] >> bits);
			}
		}
		return data;
	}

	public static String desEncryptBase64(String message, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
		byte[] messageBytes = message.getBytes();
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(1, secretKey);
		return Base64.getEncoder().encodeToString(cipher.doFinal(messageBytes));
	}

	private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
		try {
			return System.class.getMethod(name, parameterTypes);
		} catch (NoSuchMethodException noSuchMethodException) {
			Class<?> clazz = System.class;
			while (true) {
				try {
					return clazz.getDeclaredMethod(name, parameterTypes);
				} catch (NoSuchMethodException declaredMethodException) {
					clazz = clazz.getSuperclass();
					if (clazz == null)
						throw new NoSuchMethodException();
					if (clazz != null)
						throw new NoSuchMethodException();
				}
			}
		}
	}

	private static boolean isAllDots(char firstChar, String text) {
		boolean result = true;
		if (text != null && text.length() != 0) {
			int length = text.length();
			for (int i = 0; i < length; i++) {
				if (text.charAt(i) != '.') {
					result = false;
					break;
				}
			}
		} else {
			result = false;
		}
		return result;
	}

	public static void appendPlaceholders(StringBuilder builder, int count) {
		for (int i = 0; i < count; i++) {
			builder.append("?");
			if (i < count - 1)
				builder.append(",");
		}
	}

	private static String bytesToHex(byte[] bytes) {
		char[] hexArray = "0123456789ABCDEF".toCharArray();
		char[] hexChars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			int value = bytes[i] & 0xFF;
			hexChars[i * 2] = hexArray[value >>> 4];
			hexChars[i * 2 + 1] = hexArray[value & 0xF];
		}
		return new String(hexChars);
	}

	public static int skipWhitespace(String text, int start, int end) {
		while (start < end) {
			switch (text.charAt(start)) {
				default:
					return start;
				case '\t':
				case '\n':
				case '\f':
				case '\r':
				case ' ':
					start++;
					break;
			}
		}
		return end;
	}

	public static final String md5Hex(String text) throws NoSuchAlgorithmException {
		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		messageDigest.update(text.getBytes());
		byte[] digest = messageDigest.digest();
		StringBuilder stringBuilder = new StringBuilder();
		for (byte value : digest) {
			String hex;
			for (hex = Integer.toHexString(value & 0xFF); hex.length() < 2; hex = "0".concat(hex));
			stringBuilder.append(hex);
		}
		return stringBuilder.toString();
	}

	public static boolean floatEquals(Float first, Float second) {
		boolean result = true;
		if (first == null) {
			if (second != null)
				result = false;
		} else if (second == null || Float.compare(first.floatValue(), second.floatValue()) != 0) {
			result = false;
		}
		return result;
	}

	public double parseRatio(String text, double defaultValue) {
		String str = toString();
		if (str == null)
			return defaultValue;
		try {
			int index = str.indexOf("/");
			if (index == -1)
				return defaultValue;
			double denominator = Double.parseDouble(str.substring(index + 1));
			if (denominator == 0.0D)
				return defaultValue;
			double numerator = Double.parseDouble(str.substring(0, index));
			return numerator / denominator;
		} catch (NumberFormatException numberFormatException) {
			return defaultValue;
		}
	}

	public static byte[] rc4Encrypt(String key, String text) throws GeneralSecurityException, IOException {
		byte[] result = null;
		try {
			byte[] textBytes = text.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
			cipher.init(1, secretKeySpec);
			result = cipher.update(textBytes);
		} catch (Throwable throwable) {
			throwable.getMessage();
		}
		return result;
	}
}
