/*
 * Collects stateless static helpers: colour darkening, network checks, text spans, byte shifting,
 * XOR and concatenation, DES, RC4 and MD5 helpers, hex and Base64 conversion, host matching,
 * whitespace scanning, cursor copying, bitmap scaling, sampled decoding and JPEG size limiting. No
 * method calls another, and none keeps state between calls. parseRatio is the only method that
 * reads the instance, through its toString(). Scaling and compression helpers recycle the bitmap
 * they receive, and copyCursor closes the cursor it receives, so callers hand those objects over.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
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
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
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

public class MiscUtils {
	/**
	 * Multiplies each RGB channel by 1 - alpha/255, rounds with + 0.5 and sets the alpha to 0xFF;
	 * a channel of 200 with alpha 51 becomes 200 * 0.8 = 160. Alpha 0 leaves the channels
	 * unchanged, and alpha 255 gives opaque black.
	 */
	private static int applyColorAlpha(int color, int alpha) {
		float factor = 1.0F - alpha / 255.0F;
		return 0xFF000000 | (int)((color >> 16 & 0xFF) * factor + 0.5D) << 16 | (int)((color >> 8 & 0xFF) * factor + 0.5D) << 8 | (int)((color & 0xFF) * factor + 0.5D);
	}

	/**
	 * A null context counts as connected. Otherwise the method returns true at the first network
	 * that is both available and CONNECTED, and false when there is none, the list is null, or any
	 * exception such as a missing permission occurs.
	 */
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

	/**
	 * Enters and leaves the Double.class monitor with an empty block when values has exactly 8 or
	 * 4 elements, so the call waits while another thread holds that lock. Other lengths return at
	 * once.
	 */
	private static void checkKeyLength(int[] values, Object[] args, int offset) {
		if (values.length == 8) {
			synchronized (Double.class) {
			}
		} else if (values.length == 4) {
			synchronized (Double.class) {
			}
		}
	}

	/**
	 * A startIndex of -1 is read as 0. Only when the text reaches startIndex + 10 are seven
	 * adjacent spans of 2, 1, 2, 1, 2, 1 and 1 characters set with flag 33,
	 * SPAN_EXCLUSIVE_EXCLUSIVE, and each span object is looked up with the key startIndex.
	 */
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

	/**
	 * Shifts each byte in place, left by -bits when bits is negative and right with sign extension
	 * otherwise, and returns the same array; bits -4 turns 0x1F into 0xF0.
	 */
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

	/**
	 * Encrypts the default-charset bytes of message with DES/ECB and zero-byte padding from the BC
	 * provider, using the first eight bytes of key, and returns standard Base64. A key shorter
	 * than eight bytes throws InvalidKeyException, and a missing BC provider throws
	 * NoSuchProviderException.
	 */
	public static String desEncryptBase64(String message, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
		byte[] messageBytes = message.getBytes();
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(1, secretKey);
		return Base64.getEncoder().encodeToString(cipher.doFinal(messageBytes));
	}

	/**
	 * Looks up a public method of System, inherited ones included, and then a method declared
	 * directly on System, which may be non-public. When no method is found, NoSuchMethodException
	 * is thrown without the method name.
	 */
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

	/**
	 * True only for a non-empty text made entirely of '.'; ".." is true, while "" and "a." are
	 * false.
	 */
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

	/**
	 * Appends count '?' marks joined by commas, so 2 gives "?,?". A zero or negative count appends
	 * nothing.
	 */
	public static void appendPlaceholders(StringBuilder builder, int count) {
		for (int i = 0; i < count; i++) {
			builder.append("?");
			if (i < count - 1)
				builder.append(",");
		}
	}

	/**
	 * Produces two uppercase hex digits per byte, high nibble first. The & 0xFF maps negative
	 * bytes into 0..255, so (byte)0x9C gives "9C".
	 */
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

	/**
	 * Returns the first index in [start, end) whose char is not tab, LF, FF, CR or space, or end
	 * when all are; "\t a" with 0 and 3 gives 2.
	 */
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

	/**
	 * Returns the MD5 of the default-charset bytes of text as 32 lowercase hex characters. The for
	 * loop with an empty body pads single digits with '0', so 0x0b becomes "0b".
	 */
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

	/**
	 * Two nulls are equal, and one null is not. Otherwise Float.compare decides, so NaN equals NaN
	 * and 0.0f differs from -0.0f.
	 */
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

	/**
	 * Parses this object's toString() as "numerator/denominator", so "9/4" gives 2.25. A null
	 * text, a missing '/', a zero denominator or an unparsable number returns defaultValue, and
	 * the denominator is checked before the numerator is parsed.
	 */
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

	/**
	 * RC4-encrypts the UTF-8 bytes of text under the UTF-8 bytes of key. Any Throwable, such as an
	 * empty key rejected by SecretKeySpec, leaves result null.
	 */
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

    /**
     * Digests the default-charset bytes of src with MD5, then appends Integer.toHexString of each
     * digest byte, padded with '0' to at least two characters.
     */
    public static final String md5Hex_p2(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        String basicStr;
        for (byte aByte : bytes) {
            basicStr = Integer.toHexString(aByte & ~0);
            while (basicStr.length() < 2) basicStr = "0" + basicStr;
            md5StrBuff.append(basicStr);
        }
        return md5StrBuff.toString();
    }

    /**
     * True only for a non-empty host made entirely of '.' characters.
     */
    private static boolean isDotsOnly(char c, String host) {
        if (host == null || host.length() == 0) {
            return false;
        }

        final int len = host.length();
        for (int i = 0; i < len; ++i) {
            if (host.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when the bounds pass shows a width below maxSize, after decoding and recycling
     * the full image. Otherwise it decodes with inSampleSize width / 720 for landscape images
     * wider than 720 or height / 1280 for portrait images taller than 1280; 800x2600 gives 2.
     */
    public static Bitmap decodeScaledBitmap(String path, int maxSize) {
        Bitmap bitmap;
        //缩放大小，必须超过最大大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        if (options.outWidth < maxSize ) {
            bitmap= BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }

        if (options.outWidth > options.outHeight && options.outWidth > 720 ){
            options.inSampleSize = options.outWidth / 720;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280 ){
            options.inSampleSize = options.outHeight / 1280;
        }
        // When neither branch set a value, the Options field is still 0, so it is raised to 1.
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(path, options);

    }

    /**
     * null gives null, and a non-primitive class is returned as is. Each of the nine primitive
     * classes, void included, maps to its wrapper, for example boolean.class to Boolean.class.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            }
            if (int.class == clazz) {
                return Integer.class;
            }
            if (long.class == clazz) {
                return Long.class;
            }
            if (short.class == clazz) {
                return Short.class;
            }
            if (byte.class == clazz) {
                return Byte.class;
            }
            if (double.class == clazz) {
                return Double.class;
            }
            if (float.class == clazz) {
                return Float.class;
            }
            if (char.class == clazz) {
                return Character.class;
            }
            if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    /**
     * Scales both axes by width / original width, keeping the aspect ratio; 640x480 scaled to 320
     * gives 320x240. The input is recycled, so only the returned bitmap may be used afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if(bitmap == null){
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float scale = ((float)width) / w;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h,
                matrix, true);
        if (!bitmap.isRecycled()){
            bitmap.recycle();
        }
        return scaleBitmap;
    }

    //convenience method to create a map
    @SuppressWarnings("unchecked")
    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        // Reads objects as alternating keys and values, so {"a", 1, "b", 2} gives {a=1, b=2}. An
        // empty or odd-length array returns the immutable empty map, and a later duplicate key
        // replaces the earlier value.
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if ((length % 2) != 0) {
            return Collections.emptyMap();
        }
        // The correct size to request for such a collection is "1 + (expected amount of elements) / (load factor)".
        Map<Object, Object> map = new HashMap<>(1 + (length * 2) / 3);
        Object key = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable ignore) {
            }

        }
        return map;
    }

    /**
     * Two nulls are equal. Otherwise Float.compare decides, so NaN matches NaN.
     */
    public static boolean floatObjectsEqual(Float float1, Float float2) {
        if (float1 == null) {
            return float2 == null;
        }
        return (float2 != null) && Float.compare(float1, float2) == 0;
    }

    /**
     * Encodes as JPEG from quality 100 downward in steps of 10 until the bytes fit maxBytes or
     * quality 0 has been used. It then recycles the bitmap and returns the last encoding; a null
     * bitmap gives null.
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// set to 100% here
            while (options > 0 && out.toByteArray().length > maxBytes) {
                out.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return out.toByteArray();
        }
        return null;
    }

    /**
     * Empty text, or a first character other than '(', gives false. A ')' found while the count
     * minus one is zero, before the last index, returns false early. The count grows with every
     * character.
     */
    public static boolean isValidBracketString(String bracketString) {
        if (bracketString.length() == 0) {
            return false;
        }
        int bracketCount = 0;
        char ss;
        for (int i = 0; i < bracketString.length(); i++) {
            ss = bracketString.charAt(i);
            if (i == 0) {
                if (ss != '(') {
                    return false;
                }
            } else if (ss != '(' && ss == ')' && bracketCount - 1 == 0 && i != bracketString.length() - 1) {
                return false;
            }
            bracketCount++;
        }
        return bracketCount == 0;
    }

    /**
     * A null context counts as connected. The method returns true at the first network that is
     * both available and CONNECTED, and false otherwise or on any exception.
     */
    public static boolean isNetworkAvailable(Context context){
        if(context == null) return true;
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netWorkInfos = connectivityManager.getAllNetworkInfo();
            if (netWorkInfos != null) {
                for (int i = 0; i < netWorkInfos.length; i++) {
                    if (netWorkInfos[i].isAvailable() && netWorkInfos[i].getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }
        }catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Darkens each RGB channel by 1 - alpha/255 with + 0.5 rounding and returns the colour fully
     * opaque. A channel of 10 with alpha 128 gives 10 * 127/255, about 4.98, which rounds to 5.
     */
    private static int applyAlphaToColor(int backgroundColor, int alpha) {
        float factor = 1 - (alpha / 255f);
        double r = ((backgroundColor >> 16) & 0xff) * factor;
        double g = ((backgroundColor >> 8) & 0xff) * factor;
        double b = (backgroundColor & 0xff) * factor;
        return 0xff000000 | (((int) (r + 0.5)) << 16) | (((int) (g + 0.5)) << 8) | ((int) (b + 0.5));
    }

    /**
     * Shifts each byte of src in place and returns src: left by -s for a negative s, otherwise
     * right with sign extension.
     */
    private static byte[] shiftBytes_p2(byte[] src, int s) {
        for (int i = 0; i < src.length; i++) {
            if (s < 0) {
                src[i] = (byte) (src[i] << -s);
            } else {
                src[i] = (byte) (src[i] >> s);
            }
        }
        return src;
    }

    public static byte[] base64Decode(String str) {
        int len = str.length();
        int dAll = 0;
        int[] base64 = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        int off = 0;
        int end = len - 1;
        while (off < end && base64[str.charAt(off) & 255] < 0) {
            off++;
        }
        while (end > 0 && base64[str.charAt(end) & 255] < 0) {
            end--;
        }
        // Padding is read from the last kept character and the one before it: "==" gives 2, and a
        // single '=' gives 1.
        int pad = str.charAt(end) == '=' ? str.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int cLen = (end - off) + 1;
        // A line of 76 characters plus CRLF occupies 78 characters, so when character 76 is '\r'
        // two separators are counted per full line.
        int sepCnt = len > 76 ? (str.charAt(76) == '\r' ? cLen / 78 : 0) << 1 : 0;
        // Six bits per character are divided by eight, less padding; 8 characters with no padding
        // give 6 bytes.
        len = (((cLen - sepCnt) * 6) >> 3) - pad;
        byte[] bytes = new byte[len];
        int d = 0;
        int cc = 0;
        // eLen is len rounded down to whole three-byte groups, for example 3 when len is 5.
        int eLen = (len / 3) * 3;
        while (d < eLen) {
            off++;
            int second = off + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = base64[str.charAt(fourth)] << 18 | base64[str.charAt(off)] << 12
                    | base64[str.charAt(second)] << 6 | base64[str.charAt(third)];
            bytes[d++] = (byte) (bits >> 16);
            bytes[d++] = (byte) (bits >> 8);
            bytes[d++] = (byte) bits;
            if (sepCnt > 0 && ++cc == 19) {
                fourth += 2;
                off = fourth;
                cc = 0;
            } else {
                off = fourth;
            }
        }
        if (d < len) {
            int shiftIndex = 0;
            for (; off <= end - pad; off++) {
                // Each leftover character adds six bits, the first at bit 18 and each next one six
                // bits lower.
                dAll |= base64[str.charAt(off)] << (18 - (shiftIndex * 6));
                shiftIndex++;
            }
            int shift = 16;
            for (; d < len; d++) {
                bytes[d] = (byte) (dAll >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    /**
     * Only the host from Uri.parse(url) is compared. A null url, a null or empty list, or a url
     * without a host gives false, and empty items are skipped. Exact mode is case-sensitive
     * equality; otherwise any host containing the item matches, so "ample.org" matches
     * "example.org".
     */
    public static boolean isHostInList(String url, List<String> hostList, boolean exactMatch) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String  host = uri.getHost();
        if(host == null){
            return false;
        }
        for (String item : hostList) {
            if(TextUtils.isEmpty(item)){
                continue;
            }
            if (exactMatch) {
                if (TextUtils.equals(host,item)) {
                    return true;
                }
            } else if (host.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the exclusive end after the last char in [start, end) that is not tab, LF, FF, CR or
     * space, or start when there is none; "ab \n" with 0 and 4 gives 2.
     */
    public static int lastNonWhitespaceIndex(String body, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (body.charAt(i)) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * Reads two hex digits per byte and ignores an odd trailing digit; "0aff" gives {10, -1}. A
     * non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        // hexString的长度对2取整，作为bytes的长度
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int start = i*2;
            bytes[i] = Integer.valueOf(hexString.substring(start, start+2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Consumes exactly one string from the parcel. Null or empty text and malformed JSON both give
     * null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String value = parcel.readString();
        if(TextUtils.isEmpty(value)){
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Produces uppercase hex with two digits per byte; {0x01, (byte)0xFE} gives "01FE".
     */
    private static String toHex(byte[] data) {
        char[] hex = "0123456789ABCDEF".toCharArray();
        char[] c = new char[data.length * 2];
        int d;
        for (int i = 0; i < data.length; i ++) {
            d = data[i] & 0xFF;
            c[i * 2] = hex[d >>> 4];
            c[i * 2 + 1] = hex[d & 0x0F];
        }
        return String.valueOf(c);
    }

    /**
     * Reads up to seq - 1 bytes from the buffer. The first byte that is not a 10xxxxxx UTF-8
     * continuation byte ends the scan with malformedForLength(i); otherwise the result is
     * malformedForLength(seq). The position advances by each byte read.
     */
    public static CoderResult utf8MalformedResult(ByteBuffer buffer, int seq) {
        for (int i = 1; i < seq; i ++) {
            if ((buffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(seq);
    }

    /**
     * Two nulls are equal. Float.compare orders -0.0f below 0.0f, so those two values are unequal.
     */
    public static boolean floatObjectsEqual_p3(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return b != null && Float.compare(a, b) == 0;
    }

    /**
     * Scales both axes by targetWidth / w, which is float division because w is a float, and
     * recycles the input; 1000x500 to 250 gives 250x125.
     */
    public static Bitmap scaleToWidth(Bitmap image, int targetWidth) {
        if (image == null) {
            return null;
        }
        Bitmap dst = null;
        float ratio;
        float w, h;
        Matrix matrix;
        w = image.getWidth();
        h = image.getHeight();
        ratio = targetWidth / w;
        matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        dst = Bitmap.createBitmap(image, 0, 0, (int) w, (int) h, matrix, true);
        if (!image.isRecycled()) {
            image.recycle();
        }
        return dst;
    }

    /**
     * Returns the first index whose element's runtime class equals cls exactly, or -1. Null
     * elements are skipped, and subclasses and a null cls never match.
     */
    public static int indexOfClass(Object[] objects, Class<?> cls) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        final int count = objects.length;
        for (int i = 0; i < count; i ++) {
            if (objects[i] != null) {
                if (objects[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Starts at JPEG quality 100 and re-encodes 10 lower while the output exceeds desiredSize,
     * stopping after quality 0. The bitmap is recycled afterwards, and a null bitmap gives null.
     */
    public static byte[] compressToSize(Bitmap image, long desiredSize) {
        if (image != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int quality = 100;
            image.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            while (quality > 0) {
                if (stream.toByteArray().length <= desiredSize) {
                    break;
                }
                stream.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            if (!image.isRecycled()) {
                image.recycle();
            }
            return stream.toByteArray();
        }
        return null;
    }

    /**
     * Joins with commas and no spaces, so [1, 22, 3] gives "1,22,3". null gives null and an empty
     * list gives "". A null element throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> items) {
        if (items == null) {
            return null;
        }
        StringBuilder builder;
        int i, size;
        size = items.size();
        if (size == 0) {
            return "";
        }
        builder = new StringBuilder();
        for (i = 0; i < size; i ++) {
            builder.append(Integer.toString(items.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Only modes 1 and 2 are accepted, and anything else throws IllegalArgumentException. Null or
     * empty src, input that yields no bytes, or any Throwable in the try leaves dst as "".
     */
    public static String base64Convert(String src, String desc, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String dst = "";
        byte[] bytes = null;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (src != null && src.length() != 0) {
            try {
                if (mode == 1) {
                    bytes = src.getBytes();
                } else if (mode == 2) {
                    bytes = decoder.decode(src.getBytes());
                }
                if (bytes != null && bytes.length != 0) {
                    if (mode == 1) {
                        dst = encoder.encodeToString(null);
                    } else if (mode == 2) {
                        dst = new String((byte[]) null);
                    }
                }
            } catch (Throwable tr) {
            }
        }
        return dst;
    }

    /**
     * A position of -1 is read as 0. When the text reaches position + 10, seven
     * EXCLUSIVE_EXCLUSIVE spans are set over 2, 1, 2, 1, 2, 1 and 1 characters, and each span
     * object is fetched with the key position.
     */
    public static SpannableString applyHighlightSpans(String text, int position, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        final SpannableString spannableString = new SpannableString(text);
        position = position == -1 ? 0 : position;
        int length = 10;
        if (spannableString.length() >= position + length) {
            spannableString.setSpan(spans.get(position), position, position + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(position), position + 2, position + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(position), position + 3, position + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(position), position + 5, position + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(position), position + 6, position + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(position), position + 8, position + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(position), position + 9, position + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Copies the rows after the cursor's current position into a MatrixCursor sized from
     * getCount(), reading each column with the getter for its type. The source is closed in
     * finally, even when an unknown type throws IllegalStateException.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor c = null;
        int type;
        Object[] row = null;
        try {
            c = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i ++) {
                    type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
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
                            throw new IllegalStateException();
                    }
                }
                c.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return c;
    }

    /**
     * Returns the index after the last char in [start, end) that is not tab, LF, FF, CR or space,
     * or start when there is none; "x  " with 0 and 3 gives 1.
     */
    public static int trimEndIndex(String text, int start, int end) {
        for (int i = end - 1; i >= start; i --) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Takes the Double.class monitor briefly, with an empty block, when intReferences has exactly
     * 8 or 4 elements. Other lengths return at once.
     */
    private static void lockOnDouble(int[] intReferences, Object[] objectReferences, int ignored) {
        if (intReferences.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }
        if (intReferences.length == 4) {
            synchronized (Double.class) {
            }
            return;
        }
    }

    /**
     * Returns a new array holding b1 followed by b2, so {1, 2} and {3} give {1, 2, 3}. A null
     * input throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] b = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b, 0, b1.length);
        System.arraycopy(b2, 0, b, b1.length, b2.length);
        return b;
    }

    // Averages the ARGB channels over the bottom row of the bitmap.
    public static final int averageColor(Bitmap bitmap) {
        // A zero-width bitmap makes the divisions below throw ArithmeticException, and a zero
        // height makes getPixel fail on row -1.
        int x, y, width, c, a, r, g, b;
        y = bitmap.getHeight() - 1;
        width = bitmap.getWidth();
        a = r = g = b = 0;
        for (x = 0; x < width - 1; x ++) {
            c = bitmap.getPixel(x, y);
            a += (c & 0xFF000000) >> 24;
            r += (c & 0x00FF0000) >> 16;
            g += (c & 0x0000FF00) >> 8;
            b += c & 0x000000FF;
        }
        // Each average is shifted back to its channel position to form one ARGB int.
        return (a / width) << 24 | (r / width) << 16 | (g / width) << 8 | (b / width);
    }

    /**
     * Empty text, or a first character other than '(', gives false. A ')' found while parenthesis
     * - 1 is zero, before the last index, returns false. The counter rises once per character.
     */
    public static boolean isValidParenthesized(String string) {
        if (string.length() == 0) {
            return false;
        }
        int parenthesis = 0;
        for (int i = 0; i < string.length(); i ++) {
            char c = string.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else {
                if (c == '(') {
                } else if (c == ')') {
                    if (parenthesis - 1 == 0 && i != string.length() - 1) {
                        return false;
                    }
                }
            }
            parenthesis ++;
        }
        return parenthesis == 0;
    }

    /**
     * Returns a new array of data[i] ^ key[i]. A null input throws NullPointerException, and
     * unequal lengths throw IllegalArgumentException; both have an empty message.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        if (data == null || key == null) {
            throw new NullPointerException("");
        }
        if (data.length != key.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i ++) {
            result[i] = (byte) (data[i] ^ key[i]);
        }
        return result;
    }

    /**
     * RC4-encrypts the UTF-8 bytes of plain with the UTF-8 bytes of key and returns the stream
     * output. Any Throwable leaves result null.
     */
    public static byte[] rc4Encrypt_p3(String key, String plain) throws GeneralSecurityException, IOException {
        byte[] result = null;
        byte[] bytes;
        Cipher cipher;
        try {
            bytes = plain.getBytes("UTF-8");
            cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE,
                        new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            result = cipher.update(bytes);
        } catch (Throwable tr) {
            tr.getMessage();
        }
        return result;
    }

    /**
     * Shifts each byte in place and returns the same array. A shift of 1 turns (byte)0x90 into
     * (byte)0xC8 because the right shift sign-extends.
     */
    private static byte[] shiftBytes_p3(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i ++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }
}
