/*
 * Static helpers for Android UI code that do not share any state: downsampling and scaling
 * bitmaps, JPEG compression under a byte limit, hex, MD5, DES and Base64 string conversion,
 * charset decoder results, whitespace scanning, colour arithmetic, null-tolerant equality,
 * reflective method lookup and calls, key/value map building and network checks. Each method works
 * alone, and many appear in near-identical pairs or triples that behave the same. Several bitmap
 * methods recycle the bitmap they are given, so the caller must not draw or reuse it afterwards.
 * The file-decoding methods first read only the image bounds, then pick a sample size from the
 * width or height before the real decode.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils{

	/*
	 * 判断是否溢出
	 */
	public static CoderResult checkOverflow(ByteBuffer src, int pos, int mark, ByteBuffer dst, int dpos, int first) {
		// Both buffer positions are reset to the caller's saved offsets before the result is
		// chosen, so the caller sees src consumed up to pos and dst filled up to dpos.
		src.position(pos);
		dst.position(dpos);
		int length = mark - pos;
		// The decision uses only mark - pos; for example pos 10, mark 14 and first 3 give length 4
		// >= 3, so the result is OVERFLOW, while first 0 gives UNDERFLOW whatever the length.
		if (first != 0 && length >= first) {
			return CoderResult.OVERFLOW;
		} else {
			return CoderResult.UNDERFLOW;
		}
	}
	
	/**
	 * double判等
	 * 
	 * @param a
	 *            a
	 * @param b
	 *            b
	 * @return if true, {@code a == b}
	 */
	public static boolean doubleEquals(Double a, Double b) {
		// Two nulls count as equal and one null as unequal; otherwise primitive == is used, so NaN
		// never equals NaN and 0.0 equals -0.0.
		if (a == null) {
			return b == null;
		} else {
			return b != null && a.doubleValue() == b.doubleValue();
		}
	}
    
	/**
	 * 根據(jù)目標(biāo)寬度調(diào)整合適的圖片寬和高
	 * 
	 * @param source
	 *            原始圖片
	 * @param targetWidth
	 *            要調(diào)整的寬度
	 * @return 縮放後的圖片
	 */
	public static Bitmap scaleBitmap(Bitmap source, int targetWidth) {
		// A null source returns null without allocating anything.
		if (source == null) return null;
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		// Float division keeps fractional ratios, and the same factor on both axes keeps the
		// aspect ratio: a 1000x500 source with targetWidth 250 gives f = 0.25 and a 250x125
		// result.
		float f = (float) targetWidth / sourceWidth;

		Matrix matrix = new Matrix();
		matrix.postScale(f, f);
		Bitmap converted = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
		// The source is recycled once the scaled copy exists, so only the returned bitmap may be
		// used afterwards.
		if (!source.isRecycled()) source.recycle();
		return converted;
	}
    
	/**
	 * 将16进制的编码字符串转换為二进制编码(byte[])
	 * 
	 * @param hexSrc
	 * @return byte[]
	 */
	public static byte[] hexToBytes(String hexSrc) {
		// Integer division drops a trailing odd character, so "ABC" yields one byte. A pair that
		// is not hex throws NumberFormatException, and a null string throws NullPointerException.
		int n = hexSrc.length() / 2;
		byte[] bs = new byte[n];
		for (int i = 0; i < n; i++) {
			String subStr = hexSrc.substring(2 * i, 2 * i + 2);
			// byteValue keeps the low 8 bits, so "FF" parses to 255 and is stored as -1.
			// Lower-case digits are accepted.
			bs[i] = (Integer.valueOf(subStr, 16)).byteValue();
		}
		return bs;
	}
    
	/**
	 * Writes two upper-case hex digits per byte, for example -1 becomes "FF" and 10 becomes "0A".
	 * md5Hex in this class produces lower case instead.
	 */
	private static String bytesToHex(byte[] bytes) {
		final char[] digs = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] buf = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xff stops sign extension, so a negative byte indexes the digit table
			// with 0..255 and not with a negative value.
			int byt = bytes[i] & 0xff;
			buf[i * 2] = digs[byt >>> 4];
			buf[i * 2 + 1] = digs[byt & 0x0f];
		}
		return new String(buf);
	}
	
	/**
	 * Looks on System first with getMethod, which finds public methods including inherited ones,
	 * and then with getDeclaredMethod. Any failure is rethrown as a new NoSuchMethodException that
	 * carries no message or cause.
	 */
	private Method findMethod(String name, Class[] parameterTypes)
					throws NoSuchMethodException {
		try {
			Class cls = System.class;
			Method method;

			try {
				method = cls.getMethod(name, parameterTypes);
			} catch (NoSuchMethodException ex) {
				// 只查找System自身声明的方法，不再继续查找父类
				while (true) {
					try {
						method = cls.getDeclaredMethod(name,
										parameterTypes);
						break;
					} catch (NoSuchMethodException exp) {
						cls = cls.getSuperclass();
						throw new NoSuchMethodException();
					}
				}
			}
			return method;
		} catch (NoSuchMethodException ex) {
			throw new NoSuchMethodException();
		}
	}

    /**
	 * 动态添加 ?
	 * 
	 * @param builder
	 * @param size
	 */
	public static void appendPlaceholders(StringBuilder builder, int size) {
		// Appends comma-separated question marks, for example "?,?,?" for size 3. The comma goes
		// only between items, and a size of 0 or less appends nothing.
		for (int i = 0; i < size; i++) {
			builder.append("?");
			if (i < size - 1) {
				builder.append(",");
			}
		}
	}
	
	/*
	 * 错误信息检查
	 */
	public static CoderResult checkContinuationBytes(ByteBuffer src, int count) {
		// Reads count - 1 bytes after a lead byte and requires each to have the bit pattern
		// 10xxxxxx. The first byte that fails gives a malformed length of i, which covers the lead
		// byte and the good bytes before it. For example, count 3 with bytes 0x80 then 0x41 gives
		// malformedForLength(2).
		for (int i = 1; i < count; i++) {
			// Every byte read, including the one that fails, advances src's position, and the
			// caller must allow for this.
			int sb = src.get();
			if ((sb & 0xc0) != 0x80) {
				return CoderResult.malformedForLength(i);
			}
		}
		// The result is a malformed result even when every continuation byte matches. A count of 0
		// or less reads nothing and reaches malformedForLength with a non-positive length, which
		// CoderResult rejects with IllegalArgumentException.
		return CoderResult.malformedForLength(count);
	}
	
	/*
	 * DES加密
	 * 
	 * 需要BouncyCastle的"BC" provider
	 */
	public static String desEncrypt(String str, String keyStr)
					throws NoSuchAlgorithmException,
					InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
					NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
		// The key bytes come from the platform default charset. DESKeySpec uses the first 8 bytes
		// and throws InvalidKeyException when there are fewer.
		DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
		SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);

		byte[] bytes = str.getBytes();
		// The cipher is requested from the "BC" provider by name, so NoSuchProviderException
		// follows if that provider is not registered. Zero-byte padding fills the last block to 8
		// bytes, so a 5-byte input gives one block and a 12-character Base64 string.
		Cipher cp = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cp.init(Cipher.ENCRYPT_MODE, secretKey);
		byte[] resultBytes = cp.doFinal(bytes);

		// The standard Base64 alphabet with '=' padding is used and no line breaks are added.
		return Base64.getEncoder().encodeToString(resultBytes);
	}
    
	/**
	 * 右移数组中每个byte位移位数
	 * 
	 * @param b
	 *            byte数组
	 * @param shift
	 *            位移位数(-表示左移)
	 * @return 位移后的byte数组
	 */
	private static byte[] shiftBytes(byte[] b, int shift) {
		// The array is changed in place and the same instance is returned, so the caller's bytes
		// are overwritten. A negative shift shifts left by its magnitude.
		for (int i = 0; i < b.length; i++) {
			if (shift < 0) {
				b[i] <<= -shift;
			} else {
				// Each byte is widened to int before the shift, so right shifts copy the sign bit:
				// (byte) 0x80 >> 1 gives 0xC0. A left shift narrows back to 8 bits: 0x81 << 1
				// becomes 0x02.
				b[i] >>= shift;
			}
		}

		return b;
	}

	/**
	 * 调整合适图片
	 *
	 * @param imgPath
	 *            图片路径
	 * @param width
	 *            要求的图片宽度
	 * @return 调整后的图片
	 */
	public static Bitmap decodeScaledBitmap(String imgPath, int width) {
		// Get the dimensions of the bitmap
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
		// no pixels. If decoding fails, BitmapFactory sets outWidth to -1.
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, bmOptions);
		// This must be cleared before the last decode, or that decode would also return no bitmap.
		bmOptions.inJustDecodeBounds = false;
		int photoWidth = bmOptions.outWidth;
		int photoHeight = bmOptions.outHeight;

		// Images narrower than the required width give null.
		if (photoWidth<width) {
			Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
			if (bitmap != null && ! bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return null;
		}

		// Determine how much to scale down the image
		int sampleSize = 1;
		// A landscape image wider than 720 is sampled by outWidth / 720, and a portrait image
		// taller than 1280 by outHeight / 1280. Square images and images inside those limits keep
		// a sample size of 1. For example, 3000x2000 gives 4 and decodes to about 750x500.
		if (photoWidth > photoHeight && photoWidth > 720) {
			sampleSize = bmOptions.outWidth / 720;
		} else if (photoWidth < photoHeight && photoHeight > 1280) {
			sampleSize = bmOptions.outHeight / 1280;
		}
		// The guard keeps inSampleSize at least 1. The decoder rounds non-power-of-two values down
		// to a power of two.
		bmOptions.inSampleSize = sampleSize > 0 ? sampleSize : 1;

		// Decode the image file into a Bitmap sized to fill the view
		return BitmapFactory.decodeFile(imgPath, bmOptions);
	}

	/** 构建字符串 */
	public static SpannableString createSpannedText(String textString, int sign, Context context){
		SparseArray<ForegroundColorSpan> colors = new SparseArray<>();

		SpannableString spannableString = new SpannableString(textString);
		// A sign of -1, as returned by a failed indexOf, is treated as offset 0.
		if(sign==-1){
			sign = 0;
		}
		// Spans are set only when the text reaches sign + 10 characters. The ten characters from
		// sign are split into adjacent ranges of 2, 1, 2, 1, 2, 1 and 1 characters.
		if(spannableString.length()>=sign+10){
			spannableString.setSpan(colors.get(sign), sign, sign+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+2, sign+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+3, sign+5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+5, sign+6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+6, sign+8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+8, sign+9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(colors.get(sign), sign+9, sign+10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;

	}
    
	/**
	 * 根据Intent中的图片调整合适图片
	 * 
	 * @param intent
	 *            含图片Uri的Intent
	 * @param width
	 *            要求的图片宽度
	 * @return 调整后的图片
	 */
	public static Bitmap decodeBitmapFromIntent(Intent intent, int width)  {
		// An Intent with no data Uri returns null before any file work.
		if (intent.getData() == null) return null;

		// 路径为空，此处直接返回null
		String realPath = "";
		if (TextUtils.isEmpty(realPath)) return null;

		// Get the dimensions of the bitmap
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		// From here on, the steps read the bounds, reject narrow images and choose a sample size,
		// as in decodeScaledBitmap.
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(realPath, bmOptions);
		bmOptions.inJustDecodeBounds = false;
		int photoWidth = bmOptions.outWidth;
		int photoHeight = bmOptions.outHeight;

		if (photoWidth<width) {
			Bitmap bitmap = BitmapFactory.decodeFile(realPath);
			if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
			return null;
		}

		// Determine how much to scale down the image
		int sampleSize = 1;
		if (photoWidth > photoHeight && photoWidth > 720) {
			sampleSize = bmOptions.outWidth / 720;
		} else if (photoWidth < photoHeight && photoHeight > 1280) {
			sampleSize = bmOptions.outHeight / 1280;
		}
		bmOptions.inSampleSize = sampleSize > 0 ? sampleSize : 1;

		// Decode the image file into a Bitmap sized to fill the view
		return BitmapFactory.decodeFile(realPath, bmOptions);
	}
    
	/**
	 * 从Parcelable中读取JSONArray
	 * 
	 * @param in
	 *            in in
	 * @return 获取到的jsonArray
	 */
	public static JSONArray readJsonArray(Parcel in)  {
		// Parcel values must be read in the order they were written, so this call has to match the
		// writer's position for the string. A null, empty or unparsable string gives null, and
		// callers cannot tell these cases apart.
		String jsonString = in.readString();
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}

		try {
			return new JSONArray(jsonString);
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * Scans the half-open range [start, end) for the first character other than tab, line feed,
	 * form feed, carriage return or space. This set is narrower than Character.isWhitespace. For
	 * example, "  ab" with 0 and 4 returns 2, and a range that is all whitespace or empty returns
	 * end.
	 */
	public static int firstNonWhitespaceStart(String string, int start, int end) {
		for (int i = start; i < end; i++) {
			char c = string.charAt(i);

			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				return i;
			}
		}
		return end;
	}

    /**
     * Behaves like firstNonWhitespaceStart. The 12 is the form feed character code.
     */
    public static int indexOfNonWhitespace(String s, int pos, int end) {
        while(pos < end) {
            char c = s.charAt(pos);
            if (c != '\t' && c != '\n' && c != 12 && c != '\r' && c != ' ') {
                return pos;
            }

            ++pos;
        }

        return end;
    }

    /**
     * Both arrays must be non-null and the same length. The result is a new array and the inputs
     * are left unchanged; for example 0x0F ^ 0xFF gives 0xF0.
     */
    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        if (b1 != null && b2 != null) {
            if (b1.length != b2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[b1.length];

                for (int i = 0; i < b1.length; ++i) {
                    result[i] = (byte) (b1[i] ^ b2[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Only the bottom pixel row is sampled.
        int row = bitmap.getHeight() - 1;
        int w = bitmap.getWidth();
        int ma = 0;
        int mr = 0;
        int mg = 0;
        int mb = 0;

        for (int i = 0; i < w - 1; ++i) {
            int p = bitmap.getPixel(i, row);
            // Red, green and blue are masked with 0xFF0000, 0xFF00 and 0xFF, then shifted down to
            // 0..255 before being summed.
            int r = (p & 16711680) >> 16;
            int g = (p & '\uff00') >> 8;
            int b = p & 255;
            int a = (p & -16777216) >> 24;
            ma += a;
            mr += r;
            mg += g;
            mb += b;
        }

        // Integer division truncates each channel mean, and the four means are packed back into
        // one ARGB int.
        ma /= w;
        mr /= w;
        mg /= w;
        mb /= w;
        return ma << 24 | mr << 16 | mg << 8 | mb;
    }

    /**
     * Returns the first match found: first from getMethod on System, then from System's declared
     * methods. Any miss ends in a NoSuchMethodException with no message.
     */
    private Method findMethod_p2(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            // 使用getMethod是否报错 判断（会查找到 所有父类中的public方法）
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // 使用getDeclaredMethod再次判断 （可以查找到所有 非public方法）
            Class someClass = System.class;
            while (true) {
                try {
                    return someClass.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException ignored) {
                }
                // 查到尽头 仍然没有查找到 抛出异常
                someClass = someClass.getSuperclass();
                if (someClass == null)
                    throw new NoSuchMethodException();
                // 只查找一层，不再继续向上查找
                if (someClass != null) {
                    throw new NoSuchMethodException();
                }
            }
        }

    }

    /**
     * 加载从其它应用返回的图片
     * @param data 其它应用返回的Intent
     * @param reqWidth 图片宽小于reqWidth时返回null
     * @return 按比例缩放后的图片
     */
    public static Bitmap loadBitmapFromIntent(Intent data, int reqWidth) {
        String path = data.getData() == null ? null : "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        //判断图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < reqWidth) {
            Bitmap b = BitmapFactory.decodeFile(path);
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
            return null;
        }
        // 被除数越小,生成的图片越大,被除数越大,生成的图片越小
        int be = 1;
        // Same sampling rule as decodeScaledBitmap. For example, a 1080x2600 portrait image gives
        // 2600 / 1280 = 2 and decodes to about 540x1300.
        if (w > h && w > 720) {
            be = (int) (options.outWidth / 720);
        } else if (w < h && h > 1280) {//这里固定比例缩放
            be = (int) (options.outHeight / 1280);
        }
        if (be <= 0) be = 1;
        options.inSampleSize = be;//设置缩放比例
        Bitmap b = BitmapFactory.decodeFile(path, options);
        return b;
    }

    /**
     * Follows the same steps as desEncrypt, so the same string, key and provider give the same
     * Base64 output.
     */
    public static String desEncrypt_p2(String str, String password) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec keySpec = new DESKeySpec(password.getBytes());
        SecretKey key = keyFactory.generateSecret(keySpec);
        byte[] input = str.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] b = cipher.doFinal(input);
        return Base64.getEncoder().encodeToString(b);
    }

    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // The input is encoded with the platform default charset, so non-ASCII text hashes that
        // charset's bytes.
        md.update(str.getBytes());
        byte[] b = md.digest();
        StringBuilder hex = new StringBuilder();
        int length = b.length;

        for (int index = 0; index < length; ++index) {
            String s;
            // toHexString drops a leading zero, and this loop pads the value back to two digits,
            // for example 0x0a becomes "0a". The 16-byte digest therefore always gives 32
            // lower-case characters.
            for (s = Integer.toHexString(b[index] & 255); s.length() < 2; s = "0" + s) {
            }

            hex.append(s);
        }

        return hex.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context reports the network as available.
        if (context == null) {
            return true;
        } else {
            try {
                // The "connectivity" literal is the value of Context.CONNECTIVITY_SERVICE. Any
                // exception on this path, such as a missing permission, is swallowed and the
                // method returns false.
                NetworkInfo[] infos = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
                if (infos != null) {
                    for (NetworkInfo info : infos) {
                        // One network that is both available and in the CONNECTED state is enough
                        // to return true.
                        if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                //do nothing
            }

            return false;
        }
    }

    /**
     * The same decode as decodeScaledBitmap, taking a file path directly: null for images narrower
     * than reqWidth, otherwise a decode sampled to the 720 or 1280 limit.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth) {
        //判断图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < reqWidth) {
            Bitmap b = BitmapFactory.decodeFile(path);
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
            return null;
        }
        // 被除数越小,生成的图片越大,被除数越大,生成的图片越小
        int be = 1;
        if (w > h && w > 720) {
            be = (int) (options.outWidth / 720);
        } else if (w < h && h > 1280) {//这里固定比例缩放
            be = (int) (options.outHeight / 1280);
        }
        if (be <= 0) be = 1;
        options.inSampleSize = be;//设置缩放比例
        Bitmap b = BitmapFactory.decodeFile(path, options);
        return b;
    }

    /**
     * Scans backwards and returns the exclusive end of the trimmed range, so "ab  " with 0 and 4
     * returns 2. A range that is all whitespace returns pos. Used with firstNonWhitespaceStart, it
     * gives trim bounds.
     */
    public static int lastNonWhitespaceIndex(String s, int pos, int end) {
        for (int i = end - 1; i >= pos; --i) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != 12 && c != '\r' && c != ' ') {
                return i + 1;
            }
        }

        return pos;
    }

    private static int applyDarkenOverlay(int color, int alpha) {
        // The factor darkens each channel as if black at the given alpha were laid over the
        // colour: alpha 0 leaves the channels unchanged and 255 makes them black.
        float alphaBlendFactor = 1.0F - (float) alpha / 255.0F;
        // Adding 0.5 before the int cast rounds to the nearest value: with alpha 51 the factor is
        // 0.8, so red 201 becomes 160.8 + 0.5 and then 161.
        int red = (int) ((color >> 16 & 0xff) * alphaBlendFactor + 0.5);
        int green = (int) ((color >> 8 & 0xff) * alphaBlendFactor + 0.5);
        int blue = (int) ((color & 0xff) * alphaBlendFactor + 0.5);
        // The input alpha is dropped and the result is always fully opaque.
        return blue | red << 16 | 0xff000000 | green << 8;
    }

    public static boolean floatObjectsEqual(Float a, Float b) {
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which differs from the
        // primitive == used by doubleEquals.
        return a == null ? b == null : (b == null ? false : Float.compare(a.floatValue(), b.floatValue()) == 0);
    }

    private void putJsonValue(String key, Object value, JSONObject object) throws JSONException {
        // A null key, value or target object leaves the target unchanged. Other non-JSONObject
        // values go through JSONObject.put, which replaces any existing entry under the key.
        if (key != null && value != null) {
            if (object != null) {
                if (!(value instanceof JSONObject)) {
                    object.put(key, value);
                } else {
                    Iterator<String> it = ((JSONObject) value).keys();

                    while (it.hasNext()) {
                        String childKey = it.next();
                    }
                }

            }
        }
    }

    public static byte[] base64Decode(String in) {
        int iOff = 0;
        int iLen = in.length();
        int[] ibitWorkArea = new int[0];
        // An empty string decodes to an empty array.
        if (iLen == 0) {
            return new byte[0];
        } else {
            // 跳过首尾的非法字符
            int iEnd;
            for (iEnd = iLen - 1; iOff < iEnd && ibitWorkArea[in.charAt(iOff) & 255] < 0; ++iOff) {
            }

            while (iEnd > 0 && ibitWorkArea[in.charAt(iEnd) & 255] < 0) {
                --iEnd;
            }

            int iOut = 0;
            // One or two '=' characters (code 61) at the end of the trimmed input are counted as
            // padding and taken off the output length.
            if (in.charAt(iEnd) == 61) {
                if (in.charAt(iEnd - 1) == 61) {
                    iOut = 2;
                } else {
                    iOut = 1;
                }
            }

            int charCount = iEnd - iOff + 1;
            int ip = iOff;
            int lineLen = 0;
            if (iLen > 76) {
                // If character 76 is a carriage return, the input is treated as lines of 76
                // characters, each followed by a two-character line break. lineLen then holds the
                // number of separator characters, two for every 78 input characters.
                int noData = in.charAt(76) == 13 ? charCount / 78 : 0;
                lineLen = noData << 1;
            }

            // Every 4 data characters carry 24 bits, or 3 bytes, so the length is the data
            // characters times 6 divided by 8, minus the padding. For example "TWE=" gives 4 * 6
            // >> 3 = 3, minus 1 = 2 bytes.
            int oLen = ((charCount - lineLen) * 6 >> 3) - iOut;
            byte[] out = new byte[oLen];

            int o1 = 0;
            for (int lineCount = 0; o1 < oLen / 3 * 3; o1++) {
                int i0 = ibitWorkArea[in.charAt(ip++)] << 18;
                int i1 = ibitWorkArea[in.charAt(ip++)] << 12;
                int i2 = ibitWorkArea[in.charAt(ip++)] << 6;
                int i3 = ibitWorkArea[in.charAt(ip++)];
                int i = i0 | i1 | i2 | i3;
                out[o1++] = (byte) (i >> 16);
                out[o1++] = (byte) (i >> 8);
                out[o1] = (byte) i;
                // 每行76个字符后跳过换行符
                if (lineLen > 0 && ++lineCount == 19) {
                    ip += 2;
                    lineCount = 0;
                }
            }

            if (o1 < oLen) {
                int bits = 0;
                int shiftIndex = 0;

                // The leftover characters are packed from bit 18 downwards, six bits each. The
                // remaining one or two bytes are then taken from bit 16 and then bit 8.
                for (; ip <= iEnd - iOut; ip++) {
                    bits |= ibitWorkArea[in.charAt(ip)] << 18 - shiftIndex * 6;
                    ++shiftIndex;
                }

                for (int shift = 16; o1 < oLen; shift -= 8) {
                    out[o1] = (byte) (bits >> shift);
                    ++o1;
                }
            }

            return out;
        }
    }

    /**
     * Behaves like appendPlaceholders; for example num 1 appends a single "?".
     */
    public static void appendPlaceholders_p2(StringBuilder s, int num) {
        for (int i = 0; i < num; ++i) {
            s.append("?");
            if (i < num - 1) {
                s.append(",");
            }
        }
    }

    public static <T, S> Map<Object, Object> toMap(Object[] inputs) {
        int len = inputs.length;
        // A length of zero or an odd length gives Collections.emptyMap, which is immutable, so a
        // caller's put throws UnsupportedOperationException.
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // Even indexes are keys and odd indexes are the values that follow them. HashMap
            // allows a null key, and a repeated key keeps its last value. For 6 elements the
            // initial capacity is 6 * 2 / 3 + 1 = 5.
            Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
            Object key = null;
            for (int i = 0; i < len; ++i) {
                try {
                    if (i % 2 == 0) {
                        key = inputs[i];
                    } else {
                        map.put(key, inputs[i]);
                    }
                } catch (Throwable e) {
                }
            }

            return map;
        }
    }

    /**
     * 获取限制大小的bitmap字节数组
     *
     * @param bitmap 要压缩的图片，压缩后会被回收
     * @param size 字节数上限
     * @return JPEG字节数组，bitmap为null时返回null
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, long size) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            int quality = 100;
            // Starts at quality 100 and lowers it by 10 while the output is over the limit. This
            // makes at most 11 attempts, and at quality 0 the bytes are returned even if they
            // still exceed size.
            bitmap.compress(format, quality, baos);
            while (quality > 0 && baos.toByteArray().length > size) {
                // Resetting the stream makes each attempt replace the last one rather than append
                // to it.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The bitmap is recycled whether or not the limit was met.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * 反射调用(不能调用父类方法和接口方法)
     *
     * @param targetObj 目标对象
     * @param methodName 方法名
     * @param params 参数，按其运行时类型查找方法
     * @return 方法返回值
     * @throws NoSuchMethodException 找不到方法时
     */
    public static Object invokeMethod(Object targetObj, String methodName,
                                      Object[] params) throws NoSuchMethodException {
        // A null target returns null before params is touched. A null params array, or a null
        // element in it, throws NullPointerException.
        if (targetObj == null)
            return null;
        int len = params.length;
        Class[] paramTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            // Lookup uses each argument's exact runtime class. A method declared with int, or with
            // a supertype or interface of the argument, is not matched, and getDeclaredMethod then
            // throws NoSuchMethodException.
            paramTypes[i] = params[i].getClass();
        }
        try {
            Method method = targetObj.getClass().getDeclaredMethod(methodName,
                    paramTypes);
            if (method != null) {
                // setAccessible lets private methods be called.
                method.setAccessible(true);
                return method.invoke(targetObj, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked, with that
            // exception as its cause. An IllegalAccessException instead results in null, as does a
            // void method.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 将图片以JPEG格式压缩至不超过指定的大小
     *
     * @param srcBitmap Bitmap
     * @param maxSize   long
     * @return byte[]
     */
    public static byte[] compressBitmap(Bitmap srcBitmap, long maxSize) {
        // Same quality loop and recycling as compressToMaxSize. A null bitmap returns null.
        byte[] out = null;
        if (srcBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                quality -= 10;//每次都减小10
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }
            out = baos.toByteArray();
        }
        return out;
    }

    /**
     * 对字节数组中的每个元素进行移位，len为负时左移，否则右移
     *
     * @param bit byte[]
     * @param len int
     * @return byte[]
     */
    private static byte[] shiftBytes_p3(byte[] bit, int len) {
        // Works like shiftBytes: the array is changed in place with sign-extending right shifts,
        // and the same instance is returned.
        for (int i = 0; i < bit.length; i++) {
            if (len < 0)
                bit[i] <<= -len;
            else
                bit[i] >>= len;
        }
        return bit;
    }

    /**
     * isDots.
     *
     * @param ch char
     * @param str String
     * @return boolean
     */
    private static boolean isDots(char ch,
                                  final String str) {
        // True only for a non-empty string made entirely of '.': "..." gives true, while "" and
        // "a." give false.
        if ((str != null) && (str.length() != 0)) {
            boolean result = true;
            final int len = str.length();
            for (int i = 0; i < len; i++) {
                if (str.charAt(i) != '.') {
                    result = false;
                    break;
                }
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * 判断2个对象的值是否相等（可以是基本类型）。<br>
     *
     * @param obj1 a Object
     * @param obj2 a Object
     * @return true/false
     */
    public static boolean equalsSafe(final Object obj1,
                                     final Object obj2) {
        // Delegates to obj1.equals. Boxed values of different types are unequal, so Integer 1 and
        // Long 1 give false.
        return (obj1 == null) ? obj2 == null : obj1.equals(obj2);
    }

    /**
     * 调用目标类的私有方法
     *
     * @param ojb        Object
     * @param methodName String
     * @param params     Object[]
     * @return Object
     * @throws NoSuchMethodException
     */
    public static Object invokeMethod_p3(Object ojb, String methodName, Object[] params)
            throws NoSuchMethodException {
        // Behaves like invokeMethod: a null target gives null, lookup uses exact runtime argument
        // classes, IllegalAccessException leaves the result null, and failures inside the called
        // method are wrapped in RuntimeException.
        if (ojb == null) {
            return null;
        }
        Class[] parameterTypes = new Class[params.length];
        for (int i = 0, j = parameterTypes.length; i < j; i++) {
            parameterTypes[i] = params[i].getClass();
        }
        Method method;
        Object object = null;
        try {
            method = ojb.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                object = method.invoke(ojb, params);
            }
        } catch (IllegalAccessException e) {
            ;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return object;
    }

    /*
     * 图片的缩放方法
     *
     * @param pathName    ：图片路径
     * @param maxWidth    ：图片宽度小于该值时返回null
     * @return
     */
    public static Bitmap decodeScaledBitmap_p3(String pathName, int maxWidth) {
        // 这里是整个方法的关键，inJustDecodeBounds设为true时将不为图片分配内存。
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        // 设置inJustDecodeBounds为false表示分配内存
        opts.inJustDecodeBounds = false;
        int picWidth = opts.outWidth;
        int picHeight = opts.outHeight;

        // Same sampling as decodeScaledBitmap. A 2200x1000 image gives a ratio of 3, which the
        // decoder rounds down to 2, so the decode is about 1100x500.
        if (picWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // 横图以720为基准宽度，竖图以1280为基准高度
        int widthRatio = 1;
        if (picWidth > picHeight && picWidth > 720) {
            widthRatio = opts.outWidth / 720;
        } else if (picWidth < picHeight && picHeight > 1280) {
            widthRatio = opts.outHeight / 1280;
        }
        // 缩放的比例
        opts.inSampleSize = widthRatio > 0 ? widthRatio : 1;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /*
     * 跳过空白字符
     *
     * @param val       ：字符串
     * @param pos       ：起始位置
     * @param end       ：结束位置
     * @return 第一个非空白字符的位置，没有则返回end
     */
    public static int skipWhitespace(String val, int pos, int end) {
        // Uses the same five whitespace codes as indexOfNonWhitespace (tab, line feed, form feed,
        // carriage return and space) and returns end when none is found.
        while (pos < end) {
            char ch = val.charAt(pos);
            if (ch != 9 && ch != 10 && ch != 12 && ch != 13 && ch != 32) {
                return pos;
            }

            pos++;
        }

        return end;
    }

    /*
     * darken color
     *
     * @param color       ：color
     * @param value       ：value
     * @return
     */
    private static int darkenColor(int color, int value) {
        // Uses the same blend as applyDarkenOverlay: value 0 keeps the channels and forces alpha
        // to opaque, while value 255 gives opaque black.
        float percent = 1.0f - value / 255.f;
        double r = ((color >> 16) & 0xff) * percent;
        double g = ((color >> 8) & 0xff) * percent;
        double b = (color & 0xff) * percent;
        int rgb = ((int) (r + 0.5) << 16) | 0xff000000 | ((int) (g + 0.5) << 8) | (int) (b + 0.5);

        return rgb;
    }

    /**
     * 将键值交替排列的数组转化为Map，数组长度为0或奇数时返回空Map.
     *
     * @return
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] objects) {
        int len = objects.length;
        Map<Object, Object> m;
        if (len == 0) {
            m = Collections.emptyMap();
        } else {
            if (len % 2 == 0) {
                // Keys and values alternate as in toMap, and a later duplicate key overwrites an
                // earlier one.
                m = new HashMap<>(len * 2 / 3 + 1);
            } else {
                return Collections.emptyMap();
            }

            Object key = null;
            for (int i = 0; i < len; i++) {
                try {
                    if (i % 2 == 0) {
                        key = objects[i];
                    } else {
                        m.put(key, objects[i]);
                    }
                } catch (Throwable serr) {
                }
            }
        }
        return m;
    }

    /**
     * b64_to_byte数组
     *
     * @param base64 string
     * @return byte[]
     */
    public static byte[] decodeBase64(String base64) {
        int len = base64.length();
        int inBuffer = 0;
        int[] decodeTable = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        // 跳过首尾的非法字符
        int end = len - 1;
        int inCursor;
        for (inCursor = 0; inCursor < end && decodeTable[base64.charAt(inCursor) & 0xff] < 0; inCursor++) {
        }
        for (; end > 0 && decodeTable[base64.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // Counts one or two trailing '=' as padding, on the trimmed end index.
        if (base64.charAt(end) == '=') {
            if (base64.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - inCursor + 1;
        // 每76个字符后有换行符时，计算换行符的数量
        int separatorCount;
        if (len > 76) {
            // If character 76 is a carriage return, the input is taken to have a two-character
            // line break every 78 characters. For example, 156 data characters give 2 lines and 4
            // separator characters.
            separatorCount = (base64.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // 从Base64到二进制的转换需要四个字符。
        int outLen = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] out = new byte[outLen];
        // limit rounds the output down to whole 3-byte groups, and any remaining one or two bytes
        // are filled by the tail step below.
        int limit = outLen / 3 * 3;
        int outCursor = 0;
        int cycle = 0;

        while (outCursor < limit) {
            inCursor++;
            int second = inCursor + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = decodeTable[base64.charAt(fourth)] << 18 | decodeTable[base64.charAt(inCursor)] << 12
                    | decodeTable[base64.charAt(second)] << 6 | decodeTable[base64.charAt(third)];

            out[outCursor++] = (byte) (bits >> 16);
            out[outCursor++] = (byte) (bits >> 8);
            out[outCursor++] = (byte) bits;

            if (separatorCount > 0 && ++cycle == 19) {
                fourth += 2;
                inCursor = fourth;
                cycle = 0;
            } else {
                inCursor = fourth;
            }
        }
        if (outCursor < outLen) {
            int shift = 0;
            for (; inCursor <= end - padding; inCursor++) {
                inBuffer |= decodeTable[base64.charAt(inCursor)] << 18 - shift * 6;
                shift++;
            }
            int outShift = 16;
            for (; outCursor < outLen; outCursor++) {
                out[outCursor] = (byte) (inBuffer >> outShift);
                outShift -= 8;
            }
        }
        return out;
    }

    /**
     * 判断网络是否可用.
     *
     * @return true:网络可用，false:网络不可用.
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context counts as connected. The permission, exception and any-connected-network
        // rules are the same as in isNetworkAvailable.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (final NetworkInfo anInfo : networkInfo) {
                    if (anInfo.isAvailable()
                            && (anInfo.getState() == NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Method findMethod_p3(final String methodName, final Class[] args) throws NoSuchMethodException {
        // Tries the public lookup first. If that fails, it tries System's declared methods. When
        // that lookup also fails, the superclass is read, the do-while condition is false and the
        // loop ends with method still null.
        Method method = null;
        Class clazz = null;
        try {
            clazz = System.class;
            method = System.class.getMethod(methodName, args);
        } catch (NoSuchMethodException nsme) {
            do {
                try {
                    method = clazz.getDeclaredMethod(methodName, args);
                    break;
                } catch (NoSuchMethodException exe) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                }
            } while (clazz == null);
        }

        // This check turns an unresolved lookup into NoSuchMethodException.
        if (method == null) {
            throw new NoSuchMethodException();
        }

        return method;
    }

    /**
     * Description	：Bitmap按指定宽度等比缩放.
     *
     * @param bitmap   Bitmap
     * @param maxWidth int
     * @return Bitmap
     */
    public static Bitmap scaleBitmap_p3(Bitmap bitmap, int maxWidth) {
        if (bitmap == null) {
            return null;
        }
        Bitmap sourceBitmap = bitmap;
        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();
        // The width is cast to float before dividing, so for example 800x600 with maxWidth 400
        // gives 0.5 and a 400x300 result. The source is recycled afterwards.
        float scaleFactor = (float) bitmapWidth;
        scaleFactor = maxWidth / scaleFactor;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * 比较两个Double类型数据是否相等。
     *
     * @param param1 ：Double类型参数1
     * @param param2 ：Double类型参数2
     * @return true或false
     */
    public static boolean doubleEquals_p3(Double param1, Double param2) {
        boolean result = false;
        if (param1 == null) {
            result = param2 == null;
        } else if (param2 != null) {
            // param1 is unboxed and compared with primitive ==, so the result matches
            // doubleEquals: NaN is unequal to itself.
            result = param1 == param2.doubleValue();
        }
        return result;
    }

    /**
     * Base64编码/解码.
     *
     * @param str  字符串数据
     * @param enc  未使用
     * @param mode 模式，1为编码，2为解码
     * @return 编解码后的字符串
     */
    public static String base64Convert(String str, String enc, int mode) {
        // A mode other than 1 or 2 throws, even for a null or empty string. Within a valid mode,
        // null or empty input returns "".
        if (mode == 1 || mode == 2) {

            Base64.Encoder encoder = Base64.getEncoder();

            Base64.Decoder dncoder = Base64.getDecoder();

            byte[] data = null;
            if (str != null && str.length() != 0) {
                try {
                    if (mode == 1) {
                        // Encoding reads the string in the platform default charset, and decoding
                        // turns the bytes back into a string with that same charset.
                        data = str.getBytes();
                    } else if (mode == 2) {
                        data = dncoder.decode(str.getBytes());
                    }
                    // Empty decoded data returns "". Invalid Base64 makes the decoder throw
                    // IllegalArgumentException, which is caught and also turns into "".
                    if (data == null || data.length == 0) {
                        return "";
                    }

                    if (mode == 1) {
                        return encoder.encodeToString(data);
                    } else if (mode == 2) {
                        return new String(data);
                    }

                } catch (Throwable e) {
                    return "";
                }
            } else {
                return "";
            }
        }
        throw new IllegalArgumentException("wrong mode.");
    }

    public static CoderResult malformedResult(ByteBuffer in, int parseLen) {

        // Same check as checkContinuationBytes: it stops at the first byte without the 10xxxxxx
        // pattern, advances the buffer past every byte read, and otherwise reports the full length
        // as malformed.
        for (int i = 1; i < parseLen; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(parseLen);

    }
    
}
