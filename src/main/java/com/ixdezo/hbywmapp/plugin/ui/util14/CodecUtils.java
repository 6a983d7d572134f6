/*
 * Static helpers with no shared state: MD5 and hex or Base64 conversion, UTF-8 continuation-byte
 * checks, whitespace index scans over a range, bitmap compression and scaling, reading a JSON
 * array from a Parcel, null-aware number comparison, SQL-style placeholder lists, span layout and
 * URL host matching. The methods keep no fields and do not call one another, so each can be
 * changed on its own. Both public bitmap helpers recycle the bitmap they are given, so callers
 * must treat that input as consumed once the call returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CodecUtils {

	public final static String md5Hex(String string) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		// getBytes() uses the platform default charset, so the same non-ASCII string can hash
		// differently where that default differs.
		md.update(string.getBytes());
		byte[] digest = md.digest();
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			// Masking with 0xff turns the signed byte into 0..255, so -1 becomes "ff" rather than
			// "ffffffff".
			String str = Integer.toHexString(b & 0xff);
			// Pads single-digit values, for example 0x0a gives "a" and then "0a", so each of the
			// 16 digest bytes yields exactly two characters and the result is 32 characters long.
			while (str.length() < 2) {
				str = "0" + str;
			}
			sb.append(str);
		}
		return sb.toString();
	}

	// checks that the following bytes are UTF-8 continuation bytes
	public static CoderResult checkContinuationBytes(ByteBuffer bb, int len)
	{
		// Starts at 1 because the lead byte is already consumed; each get() advances bb, so len-1
		// bytes are read.
		for (int i=1; i<len; i++) {
			int b = bb.get();
			// A continuation byte has the form 10xxxxxx: 0xA9 & 0xC0 is 0x80 and passes, while
			// 0x41 & 0xC0 is 0x40 and stops the scan with a malformed length of i.
			if ((b & 0xc0) != 0x80) {
				return CoderResult.malformedForLength(i);
			}
		}
		// When every byte passes, the whole len-byte sequence is still reported as malformed.
		return CoderResult.malformedForLength(len);
	}

	// end index just after the last non-whitespace char
	public static int lastNonWhitespaceEnd(String path, int oldValue, int newValue)
	{
		// Scans backward over [oldValue, newValue) and returns an exclusive end: for "ab  " with 0
		// and 4, indexes 3 and 2 are spaces and index 1 gives 2. Only these five characters count
		// as whitespace.
		for (int i=newValue-1; i>=oldValue; i--) {
			char ch = path.charAt(i);
			if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
				continue;
			} else {
				return i + 1;
			}
		}
		// An empty or all-whitespace range collapses to its start.
		return oldValue;
	}

	public static byte[] compressBitmap(Bitmap src, long maxSize)
	{
		if (src != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			final int former_quality = 100;
			src.compress(Bitmap.CompressFormat.JPEG, former_quality, baos);
			int option = former_quality;
			// Quality drops by 10 per pass, so there are at most ten re-encodes; if even quality 0
			// is over maxSize, the quality-0 bytes are returned anyway.
			while (baos.toByteArray().length > maxSize && option > 0) {
				// Without the reset, each new encoding would be appended to the previous one and
				// the size test would never fall.
				baos.reset();
				option = option - 10;
				src.compress(Bitmap.CompressFormat.JPEG, option, baos);
			}
			// The source is recycled here, so the caller cannot draw or reuse it after this call;
			// a null source yields null.
			if (!src.isRecycled()) {
				src.recycle();
			}
			return baos.toByteArray();
		}
		return null;
	}

	//json array
	public static JSONArray readJsonArray(Parcel source)
	{
		// Reading advances the parcel even when parsing fails, which keeps later reads aligned; a
		// null, empty or invalid string yields null.
		String arrayStr = source.readString();
		if (!TextUtils.isEmpty(arrayStr)) {
			try {
				return new JSONArray(arrayStr);
			} catch (JSONException e) {
			}
		}
		return null;
	}

	// darkens the color by alpha; the result is opaque
	private static int applyAlpha(int color, int alpha) {
		// Example: color 0xFF804020 with alpha 128 gives a coefficient near 0.498, so red 128
		// becomes 64, green 64 becomes 32 and blue 32 becomes 16, giving 0xFF402010. The input's
		// own alpha bits are ignored.
		final float cofficient = 1 - (alpha / 255f);
		int red = (color >> 16) & 0xff;
		// Adding 0.5 before the int cast rounds non-negative channels to nearest instead of
		// truncating.
		double newRed = red * cofficient + 0.5d;
		int green = (color >> 8) & 0xff;
		double newGreen = green * cofficient + 0.5d;
		int blue = color & 0xff;
		double newBlue = blue * cofficient + 0.5d;
		return 0xff000000 | ((int) newRed << 16) | ((int) newGreen << 8) | (int) newBlue;
	}

	// scale size
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width)
	{
		if (bitmap == null) {
			return null;
		}
		int newThumbOrgWidth = bitmap.getWidth();
		int newThumbOrgHeight = bitmap.getHeight();
		// One factor is applied to both axes so the aspect ratio is kept: 400x300 scaled to width
		// 200 uses 0.5 and gives 200x150.
		float scale = width / (float)newThumbOrgWidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, newThumbOrgWidth, newThumbOrgHeight, matrix, true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return resizeBmp;
	}

	private static boolean isAllDots(char val, String data)
	{
		boolean isAll = false;
		// Null or empty text yields false; otherwise true only when every character is '.'.
		if ((null != data) && (0 != data.length())) {
			boolean tmp = true;
			for (int i=0,len=data.length(); i<len; i++) {
				if (data.charAt(i) != '.') {
					tmp = false;
					break;
				}
			}
			isAll = tmp;
		}
		return isAll;
	}

	public static boolean equalDoubles(Double d1, Double d2)
	{
		if (null == d1) {
			return null == d2;
		}
		if (null == d2) {
			return false;
		}
		// Primitive == treats NaN as unequal to itself and 0.0 as equal to -0.0.
		return d1.doubleValue() == d2.doubleValue();
	}

	public static void appendPlaceholders(StringBuilder builder, int len)
	{
		for (int i=0; i<len; i++) {
			builder.append("?");
			// The comma is skipped after the last mark, so len 3 appends "?,?,?"; zero or negative
			// len appends nothing.
			if (i < len - 1) {
				builder.append(",");
			}
		}
	}

	private Method findMethod(String names, Class[] p)
			throws NoSuchMethodException {
		Class clazz = System.class;
		try {
			// getMethod searches public methods, inherited ones included, before the declared-only
			// lookup below.
			return System.class.getMethod(names, p);
		}
		catch (NoSuchMethodException e) {
			// only System's own declared methods are searched; superclasses are not tried
			while (true) {
				try {
					return clazz.getDeclaredMethod(names, p);
				} catch (NoSuchMethodException ex) {
					if ((clazz = clazz.getSuperclass()) == null) {
						throw new NoSuchMethodException();
					}
					throw new NoSuchMethodException();
				}
			}
		}
	}

	public static SpannableString highlightSpans(String input,int start,Context context)
	{
		SparseArray<Object> drawables = new SparseArray<Object>();
		final SpannableString format = new SpannableString(input);
		// -1 is treated as offset 0.
		if(start == -1)
		{
			start = 0;
		}
		// At least ten characters from start are needed; they are split into seven ranges of
		// widths 2,1,2,1,2,1,1, for start 0 these are 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10.
		if (format.length() >= start+0x0A)
		{
			format.setSpan(drawables.get(start), start, start+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			format.setSpan(drawables.get(start), start+2, start+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			format.setSpan(drawables.get(start), start+3, start+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			format.setSpan(drawables.get(start), start+5, start+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			format.setSpan(drawables.get(start), start+6, start+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			format.setSpan(drawables.get(start), start+8, start+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			format.setSpan(drawables.get(start), start+9, start+0x0A, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return format;
	}

	public static int skipWhitespace(String str, int oldValue, int newValue)
	{
		// Forward counterpart of lastNonWhitespaceEnd: "  ab" with 0 and 4 returns 2, and an
		// all-whitespace range returns newValue.
		for (int i=oldValue; i<newValue; i++) {
			char ch = str.charAt(i);
			if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
				continue;
			}
			return i;
		}
		return newValue;
	}

	/**
	 * Checks whether the url's host equals (exactMatch) or contains one of the given hosts.
	 */
	public static boolean hostMatches(String url, List<String> hosts, boolean exactMatch)
	{
		if (url == null || hosts == null || hosts.isEmpty()) {
			return false;
		}
		final Uri uri = Uri.parse(url);
		// getHost() is null when the text has no authority part, such as a bare path, and that
		// case never matches.
		final String host = uri.getHost();
		if (null == host) {
			return false;
		}
		for (String elm : hosts) {
			// Empty entries are skipped, since contains("") would match every host.
			if (!TextUtils.isEmpty(elm)) {
				if (exactMatch) {
					// The exact comparison is case-sensitive.
					if (TextUtils.equals(host, elm)) {
						return true;
					}
				} else if (host.contains(elm)) {
					// Substring match: "example.com" matches both "cdn.example.com" and
					// "notexample.com".
					return true;
				}
			}
		}
		return false;
	}

	private static String toHex(byte[] b){
		char hexDigit[] = {
				'0','1','2','3','4','5','6','7',
				'8','9','A','B','C','D','E','F'
		};
		char[] buf = new char[b.length * 2];
		for (int i=0; i<b.length ; i++){
			// Each byte becomes two uppercase digits, high nibble first: 0xA7 gives 'A' then '7'.
			buf[2*i] = hexDigit[((b[i] & 0xFF) >>> 4)];
			buf[2*i+1] = hexDigit[(b[i] & 0xF)];
		}
		return new String(buf);
	}

	public static byte[] decodeBase64(String s) {
		int sLen = s.length();
		int n = 0;
		final int[] IA = new int[0];
		// Empty input yields an empty array.
		if (sLen == 0) {
			return new byte[0];
		}

		int eIx = sLen - 1;
		int sIx;
		// skip illegal chars at the start
		for (sIx = 0; sIx < eIx && IA[s.charAt(sIx) & 0xff] < 0; sIx++) {
		}
		// skip illegal chars at the end
		for (; eIx > 0 && IA[s.charAt(eIx) & 0xff] < 0; eIx--) {
		}

		int pad;
		// Counts up to two trailing '=' pad characters at the trimmed end.
		if (s.charAt(eIx) == '=') {
			if (s.charAt(eIx - 1) == '=') {
				pad = 2;
			} else {
				pad = 1;
			}
		} else {
			pad = 0;
		}
		int cCnt = eIx - sIx + 1;
		int sepCnt;
		if (sLen > 76) {
			sepCnt = (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1;
		} else {
			sepCnt = 0;
		}

		// Every 4 characters carry 3 bytes: 8 characters with one pad give 48 bits, 6 bytes, minus
		// 1 is 5.
		int numBytes = ((cCnt - sepCnt) * 6 >> 3) - pad;
		byte[] result = new byte[numBytes];
		// Bytes covered by whole 3-byte groups, for example 5 gives 3; the rest is decoded after
		// the loop.
		int eLen = numBytes / 3 * 3;

		int r = 0;
		int lineGroups = 0;
		while (r < eLen) {
			sIx++;
			int idx1 = sIx + 1;
			int idx2 = idx1 + 1;
			int idx3 = idx2 + 1;
			int bits = IA[s.charAt(idx3)] << 18 | IA[s.charAt(sIx)] << 12
					| IA[s.charAt(idx1)] << 6 | IA[s.charAt(idx2)];

			result[r++] = (byte)(bits >> 16);
			result[r++] = (byte)(bits >> 8);
			result[r++] = (byte)(bits);
			if (sepCnt > 0 && ++lineGroups == 19) {
				sIx = idx3 + 2; //skip cr and lf
				lineGroups = 0;
			} else {
				sIx = idx3;
			}
		}

		if (r < numBytes) {
			int j = 0;
			for (; sIx <= eIx - pad; sIx++) {
				n |= IA[s.charAt(sIx)] << 18 - j * 6;
				j++;
			}

			// Remaining bytes are taken from the top of n downward, bits 16 then 8.
			for (int pos = 16; r < numBytes; r++) {
				result[r] = (byte)(n >> pos);
				pos -= 8;
			}
		}
		return result;
	}
}
