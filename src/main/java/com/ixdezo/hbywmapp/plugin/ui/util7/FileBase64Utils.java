/*
 * Static helpers with no shared state, each standing alone: moving a file through NIO channels,
 * averaging a bitmap's bottom row and shrinking a bitmap to a JPEG byte budget, mapping primitive
 * classes to wrappers, matching a URL's host against a list, building comma-separated "?"
 * placeholders, Base64 length arithmetic and conversion through java.util.Base64, null-safe
 * equality, locating an element by exact class, and byte shifting and XOR. Only parseFraction is
 * an instance method, and it reads the text it parses from this object's toString().
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class FileBase64Utils {

	/**
	 * Copies src into destDir under the same name with FileChannel.transferTo, then deletes src.
	 * Throwables from the transfer or deletion are caught and both channels closed; only a failing
	 * close() lets an IOException escape.
	 */
	public static void moveFile(File src , File destDir) throws IOException {
		File destFile = new File(destDir , src.getName());
		FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        
        try{
		    // A failure to open the destination is swallowed and leaves outputChannel null.
		    outputChannel = new FileOutputStream(destFile).getChannel();
        } catch (final Throwable thr) {
        }
        try{
		    inputChannel = new FileInputStream(src).getChannel();
				
			inputChannel.transferTo(0, inputChannel.size(), outputChannel);
			inputChannel.close();
			src.delete();
			
			inputChannel.close();
			if(outputChannel != null)
                outputChannel.close();
		} catch (final Throwable thr) {
		    if(null != inputChannel)
		        inputChannel.close();
            if(outputChannel != null)
                outputChannel.close();
		}		
	}

	/**
	 * Sums each ARGB channel over columns 0 to width − 2 of the last row, divides each sum by the
	 * full width and repacks the four averages; a zero-width bitmap throws ArithmeticException at
	 * the division.
	 */
	public static final int averageBottomRowColor(Bitmap bitmap) {
		int row = bitmap.getHeight() - 1;
		int width = bitmap.getWidth();
		int a = 0, r = 0, g = 0, b = 0;
		for (int col = 0; col < width - 1; col++) {
			int pixel = bitmap.getPixel(col, row);
			a += (pixel & 0xff000000) >> 24;
			// Each channel is masked then shifted down to 0..255, e.g. pixel 0xFF336699 gives r =
			// 0x33 = 51.
			r += (pixel & 0x00ff0000) >> 16;
			g += (pixel & 0x0000ff00) >> 8;
			b += pixel & 0x000000ff;
		}
		a /= width;
		r /= width;
		g /= width;
		b /= width;
		return a << 24 | r << 16 | g << 8 | b;
	}

	/*
	 * Wraps the primitive class to corresponding wrapper class.
	 */
	public static Class<?> wrapPrimitiveClass(Class clazz){
        
		// Null and non-primitive classes fall through and are returned unchanged.
		if(clazz != null){
			
			if(clazz.isPrimitive()){
				
				if(boolean.class == clazz){
					
					return Boolean.class;
				}
				else if(int.class == clazz){
					
					return Integer.class;
				}
				else if(long.class == clazz){
					
					return Long.class;
				}
				else if(short.class == clazz){
					
					return Short.class;
				}
				else if(byte.class == clazz){
					
					return Byte.class;
				}
				else if(double.class == clazz){
					
					return Double.class;
				}
				else if(float.class == clazz){
					
					return Float.class;
				}
				else if(char.class == clazz){
					
					return Character.class;
				}
				else if(void.class == clazz){
					
					return Void.class;
				}
			}
		}
        
		return clazz;
	}

	/**
	 * Shifts every byte in place and returns the same array: a negative count shifts left by its
	 * magnitude, a positive one shifts right with sign kept, e.g. 0x40 with −1 becomes (byte) 0x80
	 * = −128.
	 */
	private static byte[] shiftBytes(byte[] bytes, int shiftCount) {
	    for (int i = 0; i < bytes.length; i++) {
	        if (shiftCount < 0)
	            bytes[i] <<= -shiftCount;
	        else bytes[i] >>= shiftCount;
	    }
	    return bytes;
	}

	private static boolean isAllDotsString(char c, String str) {
		// Null and "" give false; "..." gives true and ".a" gives false.
		if (str != null && str.length() != 0) {
			int len = str.length();
			for (int i = 0; i < len; ++i) {
				if (str.charAt(i) != '.') {
					return false;
				}
			}

			return true;
		} else {
			return false;
		}
	}

	public static boolean matchesUrlHost(String url, List<String> hosts, boolean equals) {
        if (url == null || hosts == null) {
            return false;
        }

        if (hosts.isEmpty()) {
            return false;
        }

        // A URL with no host part, such as a bare path, yields null here and so false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String h : hosts) {
            if (TextUtils.isEmpty(h))
                continue;
            // With equals true, host "m.example.com" does not match "example.com"; with equals
            // false it does, since the host contains it.
            if (equals) {
                // 完全相等
                if ((TextUtils.equals(host, h))) {
                    return true;
                }
            } else {
                // 包含
                if (host.contains(h)) {
                    return true;
                }
            }
        }

        return false;
    }

	/* Appends count "?" placeholders separated by commas */
		public static void appendQuestionMarks(StringBuilder builder, int count) {
			for (int i = 0; i < count; ++i) {
				// isLast keeps the trailing comma off, so count 3 yields "?,?,?" and count 0 or
				// less appends nothing.
				final boolean isLast = i >= count - 1;
				builder.append("?");
				if (!isLast) {
					builder.append(",");
				}
			}
		}

		public static boolean isBalancedParentheses(String expression) {
			if (expression.length() == 0) {
				return false;
			}

			int count = 0;
			for (int i = 0; i < expression.length(); ++i) {
				char c = expression.charAt(i);
				// A string not starting with '(' is rejected at once.
				if (i == 0) {
					if (c != '(') {
						return false;
					}
				} else if (c != '(' && c == ')' && count - 1 == 0 && i != expression.length() - 1) {
					return false;
				}
				++count;
			}

			return count == 0;
		}

		public static byte[] base64Decode(String s) {

			int len = s.length();
			final int[] DECODE_TABLE = new int[0];
			if (len == 0)
				return new byte[0];

			int sIx = 0, eIx = len - 1;    // start and end index
			while (sIx < eIx && DECODE_TABLE[s.charAt(sIx) & 0xff] < 0)
				sIx++;
			while (eIx > 0 && DECODE_TABLE[s.charAt(eIx) & 0xff] < 0)
				eIx--;

			// Counts one or two trailing '=' at the trimmed end as padding.
			int pad = s.charAt(eIx) == '=' ?
					(s.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
			int cCnt = eIx - sIx + 1;   // content count including possible separators
			final int chunkSize = 76;
			// Line separators are assumed only when the character at index 76 is '\r'; each
			// 78-character line holds two of them, so cCnt 156 gives 156 / 78 = 2, doubled to 4.
			int sepCnt = len > chunkSize ? (s.charAt(chunkSize) == '\r' ? cCnt / (chunkSize + 2) : 0) << 1 : 0;

			// Every four characters carry three bytes: 8 content characters with one '=' give (8 *
			// 6 >> 3) − 1 = 5 bytes.
			int len2 = ((cCnt - sepCnt) * 6 >> 3) - pad;
			byte[] dArr = new byte[len2];

			// length of the part that decodes to whole groups of three bytes
			int eLen = len2 / 3 * 3;
			int d = 0, cc = 0;
			while (d < eLen) {
				sIx++;
				int ix2 = sIx + 1;
				int ix3 = ix2 + 1;
				int ix4 = ix3 + 1;
				int i = DECODE_TABLE[s.charAt(ix4)] << 18
						| DECODE_TABLE[s.charAt(sIx)] << 12
						| DECODE_TABLE[s.charAt(ix2)] << 6
						| DECODE_TABLE[s.charAt(ix3)];

				dArr[d++] = (byte) (i >> 16);
				dArr[d++] = (byte) (i >> 8);
				dArr[d++] = (byte) i;

				// Nineteen groups of four characters fill a 76-character line, so the two
				// separator characters after it are skipped.
				if (sepCnt > 0 && ++cc == 19) {
					ix4 += 2;
					sIx = ix4;
					cc = 0;
				} else {
					sIx = ix4;
				}
			}

			// The last one or two bytes come from the leftover characters before the padding,
			// packed high to low and read out from bit 16 downward.
			if (d < len2) {
				int i = 0;
				for (int j = 0; sIx <= eIx - pad; j++)
					i |= DECODE_TABLE[s.charAt(sIx++)] << (18 - j * 6);

				for (int r = 16; d < len2; r -= 8)
					dArr[d++] = (byte) (i >> r);
			}

			return dArr;
		}

		/**
		 * Mode 1 encodes str's default-charset bytes to Base64; mode 2 decodes Base64 and builds a
		 * default-charset string. Any other mode throws before the null check; null or empty
		 * input, an empty result, or any throwable, such as invalid Base64, gives "".
		 */
		public static String base64Convert(String str, String originCharset, int convertType) {
			if (convertType != 1 && convertType != 2) {
				throw new IllegalArgumentException("wrong mode.");
			}
			String dStr;
			java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
			java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
			if (str == null || str.length() == 0)
				return "";
			try
			{
				byte[] b = null;
				if (convertType == 1)
					b = str.getBytes();
				else if (convertType == 2) {
					b = decoder.decode(str.getBytes());
				}

				if ((b == null) || (b.length == 0))
				{
					return "";
				}
				if (convertType == 1) {
					dStr = encoder.encodeToString(b);
				} else if (convertType == 2) {
					dStr = new String(b);
				} else {
					dStr = null;
				}

			} catch (Throwable e) {
				dStr = "";
			}
			return dStr;
		}

	public static boolean equalsNullable(Object one, Object two) {
		// Two nulls count as equal; otherwise one's own equals decides.
		return one == null ? two == null : one.equals(two);
	}

	public static int indexOfClass(Object[] array, Class clazz) {
		if (array != null && array.length != 0) {
			int length = array.length;
			for (int i = 0; i < length; ++i) {
				// Compares exact runtime classes, so a subclass instance does not match; null
				// elements are skipped and no match gives −1.
				if (array[i] != null && array[i].getClass().equals(clazz)) {
					return i;
				}
			}

			return -1;
		} else {
			return -1;
		}
	}

	public double parseFraction(String str, double defaultVal) {
		double numerator;
		double denominator;
		String self = toString();
		if (self == null) {
			return defaultVal;
		}

		try {
			// Splits at the first '/', and the denominator is checked before the numerator: "3/4"
			// gives 0.75, while "3", "3/0" and "a/4" give defaultVal.
			int index = self.indexOf("/");
			if (index == -1) {
				return defaultVal;
			}
			denominator = Double.parseDouble(self.substring(index + 1));
			if (denominator == 0.0) {
				return defaultVal;
			}
			numerator = Double.parseDouble(self.substring(0, index));
		} catch (NumberFormatException e) {
			return defaultVal;
		}

		return numerator / denominator;
	}

	/**
	 * Compresses at quality 100, then steps down by 10 while the output exceeds maxSize; the loop
	 * stops at quality 0 even if still too large. The bitmap is recycled, so callers must not use
	 * it afterwards; null gives null.
	 */
	public static byte[] compressBitmapJpeg(Bitmap bitmap, long maxSize) {
		if(bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			int options = 100;
			while(options > 0 && baos.toByteArray().length > maxSize) {
				baos.reset();
				options -= 10;
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}
			if(!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return baos.toByteArray();
		}
		return null;
	}

	private static byte[] xorBytes (byte[] bytes1, byte[] bytes2) {
		if (bytes1 == null || bytes2 == null) {
			throw new NullPointerException("");
		}

		if (bytes1.length != bytes2.length) {
			throw new IllegalArgumentException("");
		}

		// Returns a new array, leaving both inputs untouched; two empty arrays give an empty
		// result.
		byte[] bytes = new byte[bytes1.length];
		for (int i=0; i < bytes1.length; i++) {
			bytes[i] = (byte) (bytes1[i] ^ bytes2[i]);
		}
		return bytes;
	}

}
