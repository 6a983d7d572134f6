/*
 * Static image, text and byte helpers with no fields of their own, so each method stands alone and
 * none calls another. The bitmap methods read an image's bounds before decoding it with a sample
 * size, compress a bitmap to JPEG under a byte limit, average pixel colors or darken a color. The
 * text methods join integers, convert Base64, parse degree-minute-second rationals and build
 * spans. The byte methods XOR, shift and RC4-encrypt arrays through javax.crypto.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CarImageUtils {
	/**
	 * Null or empty input gives false; otherwise the result is true only when every character is
	 * '.', e.g. "..." gives true and ".a" gives false.
	 */
	private static boolean isDotsOnly(char c, String str) {
		if(str == null || str.length() == 0) {
			return false;
		}
		int len = str.length();
		for (int i = 0; i < len; i++) {
			if(str.charAt(i) != '.') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 遍历两个json对象的键
	 * @param json91 json对象1
	 * @param json92 json对象2
	 * @return 新建的空json对象，出错时返回null
	 */
	public static JSONObject mergeJsonObjects(JSONObject json91, JSONObject json92) {
		JSONObject retJson = null;
		try {
			retJson = new JSONObject();
			JSONObject[] objects = new JSONObject[]{json91, json92};

			// Null arguments are skipped rather than causing a failure.
			for (JSONObject jSub : objects) {
				if(jSub != null){
					Iterator<String> sIterator = jSub.keys();
					while (sIterator.hasNext()) {
						sIterator.next();
					}
				}
			}
		} catch (Exception e) {
			return null;
		}
		return retJson;
	}


	public static final int averageBottomRowColor(Bitmap bmp) {
		//alpha值之和
		int inta = 0;
		//red值之和
		int intr = 0;
		//green值之和
		int intg = 0;
		//blue值之和
		int intb = 0;

		int height = bmp.getHeight();
		int width = bmp.getWidth();

		//遍历最后一行的像素（不含最后一个），累加各通道的值
		for (int x = 0; x < width - 1; ++x) {
			int color = bmp.getPixel(x, height - 1);
			inta += (color & 0xff000000) >> 24;
			intr += (color & 0x00ff0000) >> 16;
			intg += (color & 0x0000ff00) >> 8;
			intb += (color & 0x000000ff);
		}
		//求平均值
		return ((inta / width) << 24 | (intr / width) << 16 | (intg / width) << 8 | intb
				/ width);
	}

	public static String joinIntList(List<Integer> l) {
		if(l == null)
			return null;
		// For example, [1, 2, 3] gives "1,2,3" with no trailing comma, an empty list gives "" and
		// a null list gives null.
		int len = l.size();
		if(len == 0)
			return "";
		StringBuilder sb = new StringBuilder();
		for (int j = 0; j < len; j++) {
			sb.append(Integer.toString(l.get(j)));
			if(j < len - 1)
				sb.append(",");
		}
		return sb.toString();
	}

	public static Bitmap decodeScaledBitmap(String picPath, int minLen) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels; the flag
		// is cleared afterwards so that the final decode with the same opts produces real pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picPath, opts);
		opts.inJustDecodeBounds = false;
		// 照片的尺寸
		int pw = opts.outWidth;
		int ph = opts.outHeight;
		// Images narrower than minLen return null, and the full decode made here is recycled at
		// once and never returned.
		if (pw < minLen) {
			Bitmap btmp = BitmapFactory.decodeFile(picPath);
			if (null != btmp && !btmp.isRecycled()) {
				btmp.recycle();
			}
			return null;
		} else {
			int formatWidth = 720;
			int formatHeight = 1280;
			int factor = 1;// 缩放因子
			// Landscape images wider than 720 and portrait images taller than 1280 are subsampled
			// by integer division, e.g. 3000x2000 gives 3000/720 = 4 and 2000x4000 gives 4000/1280
			// = 3; square and smaller images keep factor 1.
			if (pw > ph && pw > formatWidth) {
				factor = opts.outWidth / formatWidth;
			} else if (pw < ph && ph > formatHeight) {
				factor = opts.outHeight / formatHeight;
			}
			opts.inSampleSize = factor > 0 ? factor : 1;
			return BitmapFactory.decodeFile(picPath, opts);
		}

	}

	public static float parseDmsCoordinate(String dsm, String geoDirection) {
		float res;
		// Null input, fewer than three comma parts, a missing '/' or a non-numeric token each
		// raise a RuntimeException that is turned into 0.0f.
		try {

			// Expects three "num/den" rationals for degrees, minutes and seconds; degrees and
			// minutes are truncated to whole numbers while seconds keep their fraction, e.g.
			// "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
			String[] tokens = dsm.split(",");
			String[] tokens0 = tokens[0].split("/");
			String tmpx = Float.parseFloat(tokens0[0].trim())
					/ Float.parseFloat(tokens0[1].trim()) + "";
			int x = (int) Float.parseFloat(tmpx);
			String[] tokens1 = tokens[1].split("/");

			String[] tokens2 = tokens[2].split("/");

			String temp2x = Float.parseFloat(tokens1[0].trim())
					/ Float.parseFloat(tokens1[1].trim()) + "";

			res = ((Float.parseFloat(tokens2[0].trim()) / Float
					.parseFloat(tokens2[1].trim())) / (3600.0f))
					+ (int) Float.parseFloat(temp2x) / 60.0f + x;

			if (geoDirection.equals('H') || geoDirection.equals('j')) {
				res = -res;
			}
		} catch (RuntimeException e) {
			return 0.0f;
		}

		return res;
	}


	/**
	 * The input bitmap is recycled before returning, so the caller must not draw or reuse it
	 * afterwards; null input returns null without compressing.
	 */
	public static byte[] compressBitmapToSize(Bitmap map, long maxSize) {
		if (map != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int options = 100;
			map.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// Quality drops by 10 per pass (100, 90 and so on down to 0), stopping as soon as the
			// stream fits maxSize; after the pass at 0 the loop ends, so the returned bytes can
			// still exceed maxSize.
			while (options > 0
					&& baos.toByteArray().length > maxSize) {
				baos.reset();
				options -= 10;
				map.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}
			if (!map.isRecycled()) {
				map.recycle();
			}
			return baos.toByteArray();
		}
		return null;
	}

	public static String base64Convert(String str, String charset, int mode) {
		// Mode 1 Base64-encodes the bytes of str and mode 2 decodes str back into a string, both
		// using the platform default charset; any other mode throws even when str is null or
		// empty.
		if(mode != 1 && mode != 2){
			throw new IllegalArgumentException("wrong mode.");
		}
		Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
		if(str == null || str.length() == 0){
			return "";
		}
		// Malformed Base64 in mode 2 throws inside decode and is swallowed here, so the caller
		// gets "" instead of an exception; an empty decoded result also gives "".
		try {
			byte[] bytes = null;
			if(mode == 1) {
				bytes = str.getBytes();
			} else if(mode == 2) {
				bytes = decoder.decode(str.getBytes());
			}
			if(bytes == null || bytes.length == 0){
				return "";
			}

			if(mode == 1) {
				return encoder.encodeToString(bytes);
			} else if(mode == 2) {
				return new String(bytes);
			}
			return null;
		} catch (Throwable e) {
		}
		return "";
	}


	public static SpannableString createSpannableText(String dat, int position,
	                                                  Context ctx) {
		final SparseArray<ForegroundColorSpan> colorSparseArrays = new SparseArray<ForegroundColorSpan>();
		final SpannableString text = new SpannableString(dat);
		int len = position;
		// A position of -1 is treated as 0.
		if (position == -1) {
			len = 0;
		}
		// Spans are set only when ten characters are available from len, covering the consecutive
		// ranges [len,len+2), [len+2,len+3), [len+3,len+5), [len+5,len+6), [len+6,len+8),
		// [len+8,len+9) and [len+9,len+10); e.g. len 0 on a 12-character string spans indices 0 to
		// 9.
		if (text.length() >= len + 10) {

			text.setSpan(colorSparseArrays.get(len), len, len + 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(colorSparseArrays.get(len), len + 2, len + 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(colorSparseArrays.get(len), len + 3, len + 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(colorSparseArrays.get(len), len + 5, len + 6,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			text.setSpan(colorSparseArrays.get(len), len + 6, len + 8,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(colorSparseArrays.get(len), len + 8, len + 9,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(colorSparseArrays.get(len), len + 9, len + 10,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return text;
	}

	public static byte[] base64Decode(String base64String) {
		int[] base64Alphabet = new int[0];
		int inChar$ = 0;

		int length = base64String.length();
		// Empty input returns an empty array before the alphabet table is consulted.
		if (length == 0) {
			return new byte[0];
		}
		int lastData = length - 1;
		int firstData = 0;
		// ignore white spaces
		while (firstData < lastData && base64Alphabet[base64String.charAt(firstData) & 0xff] < 0) {
			firstData++;
		}
		while (lastData > 0 && base64Alphabet[base64String.charAt(lastData) & 0xff] < 0) {
			lastData--;
		}

		// the number of padding bytes
		int paddings = (base64String.charAt(lastData) == '=') ? ((base64String.charAt(lastData - 1) == '=') ? 2 : 1) : 0;
		int charsEncoded = lastData - firstData + 1;
		int blockEnd = 0;
		// the number of line separators
		if (length > 76) {
			// If character 76 is '\r', the input is taken to carry a CR LF pair after every 76
			// characters, so blockEnd counts two separator characters per 78-character line.
			blockEnd = (base64String.charAt(76) == '\r' ? charsEncoded / 78 : 0) << 1;
		}
		// Each character carries 6 bits, e.g. "TWFu" gives (4*6)>>3 = 3 bytes and "TWE=" gives 3 -
		// 1 = 2.
		int decodedLength = (((charsEncoded - blockEnd) * 6) >> 3) - paddings;

		byte[] decoded = new byte[decodedLength];

		int outChar$ = 0;
		// blocks is the byte count filled by complete groups of four characters into three bytes;
		// a remainder of 1 or 2 bytes is handled after the loop.
		int blocks = (decodedLength / 3) * 3;

		int charCount = 0;
		while (outChar$ < blocks) {
			// each char gives 6 bits, 4 chars gives 3 bytes
			firstData++;
			int index1 = firstData + 1;
			int index2 = index1 + 1;
			int index3 = index2 + 1;

			int block = base64Alphabet[base64String.charAt(index3)] << 18 | base64Alphabet[base64String.charAt(firstData)] << 12
					| base64Alphabet[base64String.charAt(index1)] << 6 | base64Alphabet[base64String.charAt(index2)];

			decoded[outChar$++] = (byte) (block >> 16);
			decoded[outChar$++] = (byte) (block >> 8);
			decoded[outChar$++] = (byte) block;
			// skip line separators
			if (blockEnd > 0 && ++charCount == 19) {
				firstData = index3 + 2;
				charCount = 0;
			} else {
				firstData = index3;
			}
		}
		if (outChar$ < decodedLength) {
			// The leftover characters before the padding are packed at bit offsets 18, 12 and 6,
			// then emitted from bit 16 downward until decodedLength bytes are written.
			for (int i = 0; firstData <= lastData - paddings; ++i, ++firstData) {
				inChar$ |= base64Alphabet[base64String.charAt(firstData)] << (18 - (i * 6));
			}
			for (int outByte = 16; outChar$ < decodedLength; outByte -= 8) {
				decoded[outChar$++] = (byte) (inChar$ >> outByte);
			}
		}
		return decoded;
	}


	/**
	 * rc4加密
	 *
	 * @param key 密钥
	 * @param content 明文
	 * @return 密文，出错时返回null
	 */
	public static byte[] rc4Encrypt(final String key, final String content) throws GeneralSecurityException,
			IOException {
		// A null key or content throws inside the try and, like an unavailable algorithm, ends in
		// null, so the declared exceptions never escape.
		try {
			byte[] cipherBytes = content.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("RC4");
			Key encrypted = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
			// Mode 1 is Cipher.ENCRYPT_MODE and the key is the UTF-8 form of key; update alone
			// yields all the output because RC4 is a stream cipher with no final block.
			cipher.init(1, encrypted);
			return cipher.update(cipherBytes);
		} catch (Throwable e) {
			e.getMessage();
		}
		return null;
	}


	/**
	 * Two nulls compare equal, null against non-null gives false, and otherwise the equals method
	 * of obj1 decides.
	 */
	public static boolean safeEquals(Object obj1, Object obj2) {
		if (obj1 == null) {
			return obj2 == null;
		}
		return obj1.equals(obj2);
	}


	/**
	 * Shifts each byte in place and returns the same array; a negative shift moves left and drops
	 * bits past the byte, while a positive shift is a sign-extending right shift, e.g. (byte)0x80
	 * >> 1 becomes 0xC0 and 0x41 << 1 becomes 0x82.
	 */
	private static byte [] shiftBytes(byte [] data, int shift){
		for(int i = 0; i < data.length;i++){
			if(shift < 0){
				data[i] <<= -shift;
			}else{
				data[i] >>= shift;
			}
		}
		return data;
	}



	/**
	 * Both arrays must be non-null and equal in length or an exception is thrown; a new array is
	 * returned and neither input is changed, e.g. 0x0F ^ 0xFF gives 0xF0 at that index.
	 */
	private static byte[] xorBytes(byte[] decodeHexString, byte[] xorKey) {
		if ((decodeHexString == null) || (xorKey == null)) {
			throw new NullPointerException("");
		}
		if (decodeHexString.length != xorKey.length) {
			throw new IllegalArgumentException("");
		}
		byte[] result = new byte[decodeHexString.length];
		for (int i = 0; i < decodeHexString.length; i++) {
			result[i] = ((byte)(decodeHexString[i] ^ xorKey[i]));
		}
		return result;
	}


	public static boolean isBalancedParentheses(String str) {
		if (str.length() == 0) {
			return false;
		}

		// flag is raised for every character, so at index i it equals i; an empty string or one
		// that does not start with '(' gives false, and a ')' at index 1 gives false unless it
		// ends the string.
		int flag = 0;

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (i == 0) {
				if (ch != '(') {
					return false;
				}
			} else {
				if (ch == ')') {
					if ((flag - 1) == 0 && i != (str.length() - 1)) {
						return false;
					}
				}
			}
			// 每个字符都计数
			flag++;
		}
		return (flag == 0);
	}


	/**
	 * Scales each RGB channel by 1 - pen/255, rounds to the nearest integer and forces full alpha,
	 * e.g. 0x00C86432 with pen 51 scales by 0.8 to 160, 80, 40, giving 0xFFA05028.
	 */
	private static int darkenColor(int color, int pen) {
		float alpha = 1.0f - pen / 255.0F;
		int red = (int) (((color >> 16) & 0xFF) * alpha + 0.5D);
		int green = (int) (((color >> 8) & 0xFF) * alpha + 0.5D);
		int blue = (int) (((color >> 0) & 0xFF) * alpha + 0.5D);
		return 0xFF000000 | red << 16 | green << 8 | blue << 0;
	}


	public static Bitmap decodeFromIntent(Intent intent, int minLen) {
		Uri originalUri = intent.getData();
		// A missing data URI returns null before any decoding.
		if (null == originalUri) {
			return null;
		}
		String picPath = "";
		if (TextUtils.isEmpty(picPath)) {
			return null;
		}

		// From here on, the bounds pass and the sampling match decodeScaledBitmap.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picPath, opts);
		opts.inJustDecodeBounds = false;
		// 照片的尺寸
		int pw = opts.outWidth;
		int ph = opts.outHeight;
		if (pw < minLen) {
			Bitmap btmp = BitmapFactory.decodeFile(picPath);
			if (null != btmp && !btmp.isRecycled()) {
				btmp.recycle();
			}
			return null;
		} else {
			int formatWidth = 720;
			int formatHeight = 1280;
			int factor = 1;// 缩放因子
			if (pw > ph && pw > formatWidth) {
				factor = opts.outWidth / formatWidth;
			} else if (pw < ph && ph > formatHeight) {
				factor = opts.outHeight / formatHeight;
			}
			opts.inSampleSize = factor > 0 ? factor : 1;
			return BitmapFactory.decodeFile(picPath, opts);
		}
	}
}
