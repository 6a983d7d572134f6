/*
 * Stateless static helpers that callers use one at a time: styling fixed segments of a string, DES
 * and RC4 encryption, Base64 handling, whitespace scanning, copying a database Cursor into memory,
 * decoding, scaling and JPEG-compressing bitmaps, matching URL hosts against a list, parsing
 * degree/minute/second strings, and small color, byte and join routines. No fields exist, so no
 * state is shared and no call order is needed. Private byte helpers (shift, XOR, concatenation,
 * hex) sit beside the public methods. compressBitmapToLimit, scaleBitmapToWidth and copyCursor
 * recycle or close the object passed in, so callers must not reuse that argument afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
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

public class CommonUtils {

    /*
    * 对字符串分段应用 partternSpans 中的样式
    * index 为开始应用的位置，-1 视为 0
    * */
    public static SpannableString applySpans(String str, int index, Context context) {
        SparseArray<CharacterStyle> partternSpans = new SparseArray<>();

        SpannableString result = new SpannableString(str);
        // Only -1 is mapped to 0; other negative values are left as they are and reach setSpan
        // unchanged.
        if (index == -1)
            index = 0;
        //字符串长度不足 index + 10 时直接返回原字符串
        int all = index + 10;
        // The string must hold at least index + 10 characters, because the last span ends
        // exclusively at index + 10. The seven spans split that range at offsets 2, 3, 5, 6, 8 and
        // 9. For example, index 4 gives [4,6), [6,7), [7,9), [9,10), [10,12), [12,13) and [13,14).
        if (result.length() >= all) {
            int a = index + 2;
            result.setSpan(partternSpans.get(index), index, a, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int b = index + 3;
            result.setSpan(partternSpans.get(index), a, b, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int c = index + 5;
            result.setSpan(partternSpans.get(index), b, c, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int d = index + 6;
            result.setSpan(partternSpans.get(index), c, d, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int e = index + 8;
            result.setSpan(partternSpans.get(index), d, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int f = index + 9;
            result.setSpan(partternSpans.get(index), e, f, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(partternSpans.get(index), f, all, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    /**
     *
     * DES 加密
     *
     * @param encryptText
     *            加密文本
     * @param enckey
     *            秘钥
     * @return Base64 编码的密文
     */
    public static String encryptDesBase64(final String encryptText, final String enckey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key in the platform default charset and throws
        // InvalidKeyException when fewer than 8 bytes are available.
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(enckey.getBytes()));
        byte[] encryptData = encryptText.getBytes();
        // The "BC" provider must be registered, or this throws NoSuchProviderException. ECB with
        // zero-byte padding fills the last block with zero bytes up to the 8-byte DES block size.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedData = cipher.doFinal(encryptData);
        // Uses the basic Base64 alphabet with '=' padding and no line breaks.
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    /**
     * Returns the first index in [start, end) that is not tab, newline, form feed, carriage return
     * or space, or end if every character is one of them. A start at or past end is returned
     * unchanged. findTrimmedEnd scans the same five characters from the other side.
     */
    public static int skipWhitespace(final String target, int start, final int end) {
        while (start < end) {
            final char c = target.charAt(start);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ')
                break;
            start++;
        }
        return start;
    }

    /**
     * Null arguments are skipped. Any exception raised inside the try makes the method return null
     * instead of throwing.
     */
    public static JSONObject mergeJson(final JSONObject first, final JSONObject second) {
        try {
            JSONObject thrid = new JSONObject();

            JSONObject[] arrays = {first, second};
            for (int i = 0; i < arrays.length; i++) {
                // 获取单个JSONObject
                if (arrays[i] != null) {
                    // 获取key
                    Iterator<String> iterator = arrays[i].keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                    }
                }
            }

            return thrid;
        } catch (Exception e) {
            return null;
        }
    }

    public static String base64Transform(String txt, String promptMessage, final int mode) {
        // Mode 1 treats txt as plain text to encode, and mode 2 treats it as Base64 to decode. Any
        // other mode throws before the null or empty check is reached.
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (txt == null || txt.length() == 0)
            return "";
        // Any Throwable ends up at the final empty-string return. This includes the
        // IllegalArgumentException the decoder raises on malformed Base64.
        try {
            byte[] fromtxt = null;
            if (mode == 1)
                fromtxt = txt.getBytes();
            else if (mode == 2)
                fromtxt = decoder.decode(txt.getBytes());
            if (fromtxt == null || fromtxt.length == 0)
                return "";
            if (mode == 1)
                return encoder.encodeToString(null);
            else if (mode == 2)
                return new String((byte[]) null);
            return null;
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Shifts every byte in place and returns the same array: a negative shift moves left by its
     * magnitude, a positive one moves right. Right shifts are arithmetic on the sign-extended
     * byte, so 0x80 >> 1 gives 0xC0. On left shifts, the compound assignment drops any bits pushed
     * past 8.
     */
    private static byte[] shiftBytes(final byte[] src, final int shift) {
        for (int i = 0; i < src.length; i++)
            if (shift < 0)
                src[i] <<= -shift;
            else
                src[i] >>= shift;
        return src;
    }

    public static byte[] base64Decode(String s) {
        // Check special case
        int sLen = s.length();
        int[] BASE64_IA = new int[0];
        // Empty input gives an empty array before any table lookup.
        if (sLen == 0) {
            return new byte[0];
        }

        // Start and end index after trimming.
        int start = 0;
        int end = s.length() - 1;

        // Trim illegal chars from start
        while (start < end && BASE64_IA[s.charAt(start) & 0xff] < 0) {
            start++;
        }

        // Trim illegal chars from end
        while (end > 0 && BASE64_IA[s.charAt(end) & 0xff] < 0) {
            end--;
        }
        // get the padding count (=) (0, 1 or 2)
        int padCount = s.charAt(end) == '=' ?
                (s.charAt(end - 1) == '=' ? 2 : 1) : 0; // Count '=' at end.

        // Content count including possible separators
        int cCnt = end - start + 1;
        // If character 76 is '\r', the input is taken as 76-character lines ending in CR LF. Each
        // 78 characters then carry two separator characters; for example, cCnt 156 gives 156 / 78
        // = 2 lines, shifted left once to 4 separator characters.
        int sepCnt1 = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // The number of decoded bytes
        int len = ((cCnt - sepCnt1) * 6 >> 3) - padCount;
        // Preallocate byte[] of exact length
        byte[] dArr = new byte[len];

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        // Whole 3-byte groups are decoded first; eLen rounds len down to a multiple of 3, and the
        // 1 or 2 leftover bytes are handled after the loop.
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            // Assemble three bytes into an int from four "valid" characters.
            int i1 = BASE64_IA[s.charAt(start++)] << 18;
            int i2 = BASE64_IA[s.charAt(start++)] << 12;
            int i3 = BASE64_IA[s.charAt(start++)] << 6;
            int i4 = BASE64_IA[s.charAt(start++)];
            int i = i1 | i2 | i3 | i4;

            // Add the bytes to the dst array.
            dArr[d++] = (byte) (i >> 16);        // Clear upper bits
            dArr[d++] = (byte) (i >> 8);        // Clear upper bits
            dArr[d++] = (byte) i;               // Truncate

            // If line separator, jump over it.
            if (sepCnt1 > 0 && ++cc == 19) {
                start += 2;
                cc = 0;
            }
        }
        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            // The remaining non-padding characters are packed into i from bit 18 downward. The
            // loop below then takes bytes from bit 16 down until len is reached.
            for (int j = 0; start <= end - padCount; j++) {
                i |= BASE64_IA[s.charAt(start++)] << (18 - j * 6);
            }
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }

        return dArr;
    }

    /**
     * Walks backward from originalEnd - 1 and returns one past the last non-whitespace character,
     * or start when [start, originalEnd) is all whitespace. For example, "ab  " with start 0 and
     * end 4 gives 2.
     */
    public static int findTrimmedEnd(final String s, final int start, final int originalEnd) {
        for (int end = originalEnd - 1; end >= start; end--) {
            final char c = s.charAt(end);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return end + 1;
            }
        }

        return start;
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor.
     * The finally block closes the source even when an exception escapes, so the result does not
     * depend on the original cursor.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // getCount only sizes the initial capacity; the rows actually added come from the
            // moveToNext loop.
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    // Each value is read with the widest getter for its storage class, so integers
                    // become Long and floats become Double. An unknown type aborts the copy with
                    // IllegalStateException, and the source is still closed.
                    int type = cursor.getType(i);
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
                result.addRow(row);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal; otherwise a non-null a decides through its own equals, and a null a
        // with a non-null b is unequal.
        return a == null ? b == null : a.equals(b);
    }

    public static CoderResult checkOverflow(ByteBuffer in, int ip, int iLim, ByteBuffer
            out, int oPosBuffer, int outCap) {
        ((Buffer) in).position(ip);
        ((Buffer) out).position(oPosBuffer);
        // Both buffers have already been moved to the given positions; only the count of remaining
        // input, iLim - ip, decides the result.
        int inCap = iLim - ip;

        // For example, ip 2, iLim 10 and outCap 8 give 8 >= 8, so the result is OVERFLOW. An
        // outCap of 0 always gives UNDERFLOW.
        return (outCap != 0 && inCap >= outCap ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW);
    }

    public static boolean floatObjectsEqual(Float a, Float b) {
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        return (a == null) ? b == null : (b != null && Float.compare(a, b) == 0);
    }

    /**
     * Maps each primitive class, including void, to its boxed class. Non-primitive classes are
     * returned as given, and null stays null.
     */
    public static Class<?> toWrapperClass(Class clz) {
        if (clz == null)
            return null;
        if (clz.isPrimitive()) {
            if (boolean.class == clz) {
                return Boolean.class;
            } else if (int.class == clz) {
                return Integer.class;
            } else if (long.class == clz) {
                return Long.class;
            } else if (short.class == clz) {
                return Short.class;
            } else if (byte.class == clz) {
                return Byte.class;
            } else if (double.class == clz) {
                return Double.class;
            } else if (float.class == clz) {
                return Float.class;
            } else if (char.class == clz) {
                return Character.class;
            } else if (void.class == clz) {
                return Void.class;
            }
        }
        return clz;
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int max_width) {
        if (data.getData() == null) {
            return null;
        }
        String large_path = "";
        if (TextUtils.isEmpty(large_path)) {
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels. The flag is
        // then cleared so the last decode returns a real bitmap.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(large_path, opt);
        opt.inJustDecodeBounds = false;

		/*缩放比例*/
        int scale = 1;

        int width = opt.outWidth;
        int height = opt.outHeight;
        // An image narrower than max_width is decoded, recycled at once and reported as null.
        if (width < max_width) {
            Bitmap bitmap = BitmapFactory.decodeFile(large_path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // The sample size follows the longer side. For example, 3000x2000 gives 3000 / 720 = 4.
        // Square images and images within the limits keep scale 1.
        if (width > height && width > 720) {
            scale = opt.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = opt.outHeight / 1280;
        }
        // BitmapFactory treats inSampleSize as a divisor for both sides and rounds it to a power
        // of two.
        opt.inSampleSize = scale > 0 ? scale : 1;

        return BitmapFactory.decodeFile(large_path, opt);
    }

    /**
     * Returns a new array of a[i] ^ b[i] and leaves both inputs unchanged. A null input throws
     * NullPointerException and unequal lengths throw IllegalArgumentException, both with empty
     * messages.
     */
    private static byte[] xorBytes(final byte[] a, final byte[] b) {
        if (a == null || b == null)
            throw new NullPointerException("");
        else if (a.length != b.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++)
            result[i] = (byte) (a[i] ^ b[i]);
        return result;
    }

	/**
	 * 在sb后面追加指定数量的占位符"?",用","隔开
	 */
	public static void appendPlaceholderList(StringBuilder sb, int size)
	{
		// Size 3 appends "?,?,?", and a size of 0 or less appends nothing. The comma is skipped
		// after the last marker.
		for (int idx = 0; idx < size; ++idx)
		{
			sb.append("?");
			// 前n - 1个追加","
			if (idx < size - 1)
			{
				sb.append(",");
			}
		}
	}

	/**
	 * Follows the same steps as decodeBitmapFromIntent, with the 720 and 1280 limits held in local
	 * variables.
	 */
	public static Bitmap decodeScaledBitmap(Intent data, int maxSize)
	{
		if (data.getData() == null) {
			return null;
		}
		String imgFilePath = "";
		if (TextUtils.isEmpty(imgFilePath)) {
			return null;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgFilePath, opts);

		opts.inJustDecodeBounds = false;
		final int picWidth = opts.outWidth;
		final int picHeight = opts.outHeight;

		// 如果宽度小于maxSize，不处理
		if (picWidth < maxSize) {
			Bitmap tempBitmap = BitmapFactory.decodeFile(imgFilePath);
			if (tempBitmap != null && !tempBitmap.isRecycled()) {
				tempBitmap.recycle();
			}

			return null;
		}
		int screenWidth = 720;
		int screenHeight = 1280;

		int scaleFactor = 1;
		// For example, a 1500x3000 portrait picture gives 3000 / 1280 = 2, so it is decoded at
		// half size in each direction.
		if (picWidth > picHeight && picWidth > screenWidth) {
			scaleFactor = opts.outWidth / screenWidth;

		} else if (picWidth < picHeight && picHeight > screenHeight) {
			scaleFactor = opts.outHeight / screenHeight;

		} else {
			// do nothing
		}

		opts.inSampleSize = scaleFactor > 0 ? scaleFactor : 1;
		Bitmap image = BitmapFactory.decodeFile(imgFilePath, opts);
		return image;
	}

	/**
	 * 等长的字节数组异或
	 * 
	 * @return 异或结果
	 * @throws NullPointerException
	 *             当任一参数为null时抛出
	 * @throws IllegalArgumentException
	 *             当参数2个字节数组大小不一致时抛出
	 */
	private static byte[] xorBytes_p2(byte[] srcBytes, byte[] keyBytes)
	{
		// Has the same contract as xorBytes: it rejects nulls and unequal lengths before
		// allocating.
		if (null == srcBytes || null == keyBytes)
		{
			throw new NullPointerException("");
		}
		if (srcBytes.length != keyBytes.length)
		{
			throw new IllegalArgumentException("");
		}

		byte[] xorBytes = new byte[srcBytes.length];

		for (int i = 0; i < srcBytes.length; i++)
		{
			xorBytes[i] = (byte) (srcBytes[i] ^ keyBytes[i]);
		}
		return xorBytes;
	}

	public static JSONArray readJsonArray(Parcel parcel)
	{
		JSONArray array = null;

		// Reads exactly one string from the parcel, so this call must match the writer's order.
		// Null, empty or unparsable text all yield null.
		String json = parcel.readString();

		if (TextUtils.isEmpty(json))
		{
			return array;
		}

		try
		{
			array = new JSONArray(json);
		}
		catch (JSONException exp)
		{
			// 解析失败时返回null
		}

		return array;
	}

	public static boolean matchesHost(String url, List<String> hosts, boolean equalHostOnly)
	{
		if (url == null || hosts == null || hosts.isEmpty())
		{
			return false;
		}

		// Only the parsed host is compared, so scheme, port and path play no part. A URL without a
		// host is rejected.
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		if (host == null)
		{
			return false;
		}

		for (String white : hosts)
		{
			// 跳过为null或""的项
			if (TextUtils.isEmpty(white))
			{
				continue;
			}
			
			if (equalHostOnly)
			{
				if (TextUtils.equals(host, white))
				{
					return true;
				}
			}
			else
			{
				// Non-exact mode accepts the host itself or any subdomain. The entry "example.com"
				// becomes the suffix ".example.com", so "a.example.com" matches but
				// "badexample.com" does not. Matching is case-sensitive.
				String suffix = white.startsWith(".") ? white : "." + white;
				if (TextUtils.equals(host, white) || host.endsWith(suffix))
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 压缩位图至 maxSizes 大小以内
	 * @param srcImg
	 *            压缩后会被回收
	 * @param maxSizes : 字节
	 */
	public static byte[] compressBitmapToLimit(Bitmap srcImg, long maxSizes)
	{
		byte[] bitmapData = null;
		if (srcImg != null)
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// Quality drops from 100 in steps of 10 while the JPEG is larger than maxSizes, so at
			// most 11 encodings are tried. The loop stops at quality 0, so the result may still
			// exceed maxSizes.
			int quality = 100;

			srcImg.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			while (quality > 0 && stream.toByteArray().length > maxSizes)
			{
				// reset discards the previous attempt, so the stream holds only the latest
				// encoding.
				stream.reset();
				quality = quality - 10;
				srcImg.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			}
			// The source bitmap is recycled once the final bytes are encoded; a null source
			// returns null without touching anything.
			if (!srcImg.isRecycled())
			{
				srcImg.recycle();
			}
			bitmapData = stream.toByteArray();

		}

		return bitmapData;
	}

	/**
	 * 用RC4加密字符串，返回密文字节数组，出错时返回null
	 */
	public static byte[] rc4Encrypt(String encryptKey, String plaintext) throws GeneralSecurityException, IOException
	{
		try
		{
			byte[] jByteText = plaintext.getBytes("UTF-8");
			byte[] jKeyBytes = encryptKey.getBytes("UTF-8");

			// RC4 is a stream cipher, so a single update yields ciphertext as long as the UTF-8
			// plaintext, with no padding.
			Cipher cipher = Cipher.getInstance("RC4");

			Key key = new SecretKeySpec(jKeyBytes, "RC4");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] encrypt = cipher.update(jByteText);

			return encrypt;
		}
		catch (Throwable crashException)
		{
			// Every failure, such as a missing RC4 implementation or a key length the provider
			// rejects, is caught here and turned into null. It is never thrown through the
			// declared exceptions.
			crashException.getMessage();

			return null;
		}
	}

	private static byte[] concatBytes(byte[] sourceBytes, byte[] patchBytes)
	{
		// The result holds sourceBytes followed by patchBytes. For example, lengths 3 and 2 give 5
		// bytes, with the patch starting at index 3.
		byte[] newArr = new byte[sourceBytes.length + patchBytes.length];
		System.arraycopy(sourceBytes, 0, newArr, 0, sourceBytes.length);
		System.arraycopy(patchBytes, 0, newArr, sourceBytes.length, patchBytes.length);// 链接数组
		return newArr;
	}

	/**
	 * Check whether a series of parentheses is properly opened and closed.
	 * 
	 * @param p
	 *            String with parentheses
	 * @return true if sequence of parentheses properly balanced
	 */
	public static boolean checkParens(String p)
	{
		// An empty string counts as unbalanced.
		if (p.length() == 0)
		{
			return false;
		}

		int count = 0;
		char c;
		for (int i = 0; i < p.length(); i++)
		{
			c = p.charAt(i);

			// The first character must be '('. If the count returns to zero before the last
			// character, the string is rejected, so "()()" fails while "(())" passes. Characters
			// other than parentheses are ignored.
			if (i == 0 && c != '(')
			{
				return false;
			}
			else if (c == '(')
			{
				count++;
			}
			else if (c == ')')
			{
				count--;
				if (count == 0 && i != (p.length() - 1))
				{
					return false;
				}
			}
		}

		return count == 0;
	}

	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width)
	{
		if (bitmap == null)
		{
			return null;
		}

		int imgWidth = bitmap.getWidth();
		int imgHeight = bitmap.getHeight();
		// One factor is used for both axes, which keeps the aspect ratio. For example, 1080x1920
		// scaled to width 540 gives 0.5 and 540x960. The input bitmap is recycled afterwards.
		float scale = ((float) width) / imgWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap compressedImgMap = Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight, matrix, true);
		if (!bitmap.isRecycled())
		{
			bitmap.recycle();
		}
		return compressedImgMap;
	}

	
	// 按alpha比例将颜色压暗，返回不透明的颜色
	private static int fadeColor(int color, int alpha)
	{
		// Each channel is multiplied by 1 - alpha/255 and rounded, and the result is fully opaque.
		// For example, alpha 51 gives a factor of 0.8, so red 200 becomes 160. The input's own
		// alpha byte is discarded.
		float alphaPercent = 1 - ((float) alpha / 255);
		double red = alphaPercent * ((color >> 16) & 0xFF);
		double green = alphaPercent * ((color >> 8) & 0xFF);
		double blue = alphaPercent * (color & 0xFF);
		return (int) (blue + 0.5) | ((int) (red + 0.5) << 16) | 0xFF000000
				| ((int) (green + 0.5) << 8);
	}

	public static float parseDmsToDecimal(String dmsStr, String local)
	{
		float decimal = 0.0f;
		try
		{
			// 46/1,10/1,270192/10000" 格式
			String dms[] = dmsStr.split(",");
			String coordinate1[] = dms[0].split("/");
			float num1 = Float.parseFloat(coordinate1[0].trim());
			float num2 = Float.parseFloat(coordinate1[1].trim());
			int d = (int) (num1 / num2); // 度
			String coordinate2[] = dms[1].split("/");
			String coordinate3[] = dms[2].split("/");
			float num3 = Float.parseFloat(coordinate2[0].trim());
			float num4 = Float.parseFloat(coordinate2[1].trim());
			int m = (int) (num3 / num4); // 分
			float num5 = Float.parseFloat(coordinate3[0].trim());
			float num6 = Float.parseFloat(coordinate3[1].trim());
			float s = num5 / num6;// 秒

			decimal = s / 3600.0f + m / 60.0f + d;

			// local等于'H'或'j'时取负值
			if (local.equals('H') || local.equals('j'))
			{
				decimal = -decimal;
			}
		}
		catch (RuntimeException e)
		{
			// Missing parts, a missing '/', non-numeric text or a null string each raise a
			// RuntimeException here and yield 0.
			decimal = 0.0f;
		}

		return decimal;
	}

	private static String bytesToHex(byte[] bytes)
	{
		char[] HEX_CHAR_TABLE = {
				'0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'A', 'B', 'C', 'D', 'E', 'F'
		};
		// Writes two uppercase hex digits per byte, high nibble first. The & 0xFF stops sign
		// extension, so byte -1 becomes "FF".
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++)
		{
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_CHAR_TABLE[v >>> 4]; // 高4位
			hexChars[j * 2 + 1] = HEX_CHAR_TABLE[v & 0x0F]; // 低4位
		}
		return new String(hexChars);
	}

	/**
	 * 取出传入图片 底部 各像素点的平均颜色
	 * 
	 * @return 各像素点的平均颜色
	 */
	public static final int getAverageBottomColor(Bitmap image)
	{
		// The channels of bottom-row pixels are masked, shifted and summed in ints. Each sum is
		// then divided by the image width and repacked as ARGB.
		int sumA = 0, sumR = 0, sumG = 0, sumB = 0;
		int imageWidth = image.getWidth();
		int averageCount = imageWidth - 1;
		int imageBottom = image.getHeight() - 1;
		int x = 0;
		while (x < averageCount)
		{
			int colorValue = image.getPixel(x++, imageBottom);
			sumA += (colorValue & 0xff000000) >> 24;
			sumR += (colorValue & 0x00ff0000) >> 16;
			sumG += (colorValue & 0x0000ff00) >> 8;
			sumB += (colorValue & 0x000000ff);
		}
		return ((sumA / imageWidth) << 24) | ((sumR / imageWidth) << 16) | ((sumG / imageWidth) << 8)
				| (sumB / imageWidth);
	}

	public static String joinIntegers(List<Integer> integers)
	{
		// A null list returns null and an empty list returns "". For example, [1, 2, 3] gives
		// "1,2,3". A null element throws NullPointerException when it is unboxed for
		// Integer.toString.
		if (integers == null)
			return null;

		int size = integers.size();
		if (size == 0)
		{
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for (int idx = 0; idx < size; ++idx)
		{
			sb.append(Integer.toString(integers.get(idx)));

			if (idx < size - 1)
			{
				sb.append(",");
			}
		}

		String joiningInts = sb.toString();
		return joiningInts;
	}

}
