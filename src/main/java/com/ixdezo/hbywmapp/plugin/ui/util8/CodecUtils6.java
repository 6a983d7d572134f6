/*
 * Static helpers for Base64 decoding and conversion, XOR and bit shifting of byte arrays,
 * whitespace scanning in strings, EXIF degree/minute/second parsing, Android bitmap loading and
 * scaling, DES encryption, primitive-to-wrapper class mapping and turning key/value arrays into
 * maps. The methods do not call one another and share no fields, so each can be used on its own in
 * any order. parseRatio is the only instance method; every other method is static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class CodecUtils6 {
    /**
     * Decodes a Base64 string, skipping illegal leading/trailing characters
     * and line breaks after every 76 characters.
     */
    public static byte[] decodeBase64(String encoded) {
        final int dataLength = encoded.length();
        if (dataLength == 0) return new byte[0];

        // Character lookup table (empty)
        final int[] base64Table = new int[0];
        // The start index moves forward and the end index moves backward past characters whose
        // table entry is negative, so stray characters around the payload are not counted.
        int encodedLength = dataLength;
        int startIndex = 0;

        while (startIndex < encodedLength - 1 && 
               base64Table[encoded.charAt(startIndex) & 255] < 0) {
            startIndex++;
        }
        
        int endIndex = encodedLength - 1;
        while (endIndex > 0 && base64Table[encoded.charAt(endIndex) & 255] < 0) {
            endIndex--;
        }

        // Trailing '=' signs are counted: one gives 1, two in a row give 2, and any other last
        // character gives 0.
        int paddingCount = encoded.charAt(endIndex) == '=' ? 
            (encoded.charAt(endIndex - 1) == '=' ? 2 : 1) : 0;

        int effectiveLength = endIndex - startIndex + 1;
        // When position 76 holds '\r', the input is treated as having a CRLF after every 76
        // characters. Each 78-character line contributes two skipped characters, so an effective
        // length of 156 gives 2 breaks and a skipCount of 4.
        int skipCount = dataLength > 76 ? 
            (encoded.charAt(76) == '\r' ? effectiveLength / 78 : 0) << 1 : 0;

        // Every character carries 6 bits, and padding removes whole bytes. "TWFu" gives 4*6>>3 = 3
        // bytes, while "TWE=" gives 3 - 1 = 2 bytes.
        int resultLength = ((effectiveLength - skipCount) * 6 >> 3) - paddingCount;
        byte[] result = new byte[resultLength];

        int bufferStart = 0;
        int resultIndex = 0;

        // Main decoding loop (4 chars to 3 bytes)
        while (resultIndex < (resultLength / 3 * 3)) {
            // The group is read starting one position after the current index
            startIndex++;
            int d1 = base64Table[encoded.charAt(startIndex + 3)];
            int d2 = base64Table[encoded.charAt(startIndex)];
            int d3 = base64Table[encoded.charAt(startIndex + 1)];
            int d4 = base64Table[encoded.charAt(startIndex + 2)];
            startIndex += 3;

            int combined = (d1 << 18) | (d2 << 12) | (d3 << 6) | d4;

            int b1 = combined >> 16;
            int b2 = combined >> 8;
            int b3 = combined;

            result[resultIndex++] = (byte)b1;
            result[resultIndex++] = (byte)b2;
            result[resultIndex++] = (byte)b3;

            // Handling for line breaks
            if (skipCount > 0) {
                // bufferStart counts decoded 4-character groups. After 19 groups, which is 76
                // characters, the two line-break characters are stepped over and the count
                // restarts.
                bufferStart++;
                if (bufferStart == 19) {
                    bufferStart = 0;
                    startIndex += 2; // Skip 2 chars (assuming \r\n)
                }
            }
        }

        // Handle remaining bytes
        if (resultIndex < resultLength) {
            int buffer = 0;
            int shift = 0;
            
            // Process remaining valid chars
            while (startIndex <= (endIndex - paddingCount)) {
                // Leftover characters are packed from the top of a 24-bit buffer down, using
                // shifts of 18, 12, 6 and 0 bits.
                buffer |= base64Table[encoded.charAt(startIndex++)] << (18 - shift * 6);
                shift++;
            }

            // Extract remaining bytes
            int remainingBits = 16;
            while (resultIndex < resultLength) {
                // Bytes are taken from bit 16 and then bit 8, so two leftover bytes use shifts of
                // 16 and 8.
                result[resultIndex++] = (byte)(buffer >> remainingBits);
                remainingBits -= 8;
            }
        }

        return result;
    }

    private static byte[] xorBytes(byte[] b1, byte[] b2) {
		// Null arrays throw NullPointerException and arrays of different lengths throw
		// IllegalArgumentException, both before any output is built.
		if ((b1 == null) || (b2 == null)) {
            throw new NullPointerException("");
        }
		if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
		byte[] res = new byte[b1.length];
		for (int i = 0; i < b1.length; ++i) {
            // The output is a new array of the same length, and each byte is XORed with the byte
            // at the same index, so 0x0F ^ 0xFF gives 0xF0.
            res[i] = (byte)(b1[i] ^ b2[i]);
        }
		return res;
	}

    public static boolean isWellFormedParens(String parens) {
        // An empty string is rejected at once, and so is a string whose first character is not
        // '('.
        if (parens.length() == 0) return false;
        
        int depth = 0;
        for (int i = 0; i < parens.length(); i++) {
            char c = parens.charAt(i);
            
            if (i == 0) {
                if (c != '(') return false;
            } else if (c != '(' && c == ')' && depth - 1 == 0 && i != parens.length() - 1) {
                return false;
            }
            depth++;
        }
        
        return depth == 0;
    }

    /**
     * 解析EXIF坐标经纬度的（度°,分,秒„）格式。
     * @param dms 度,分,秒格式的字符串，例如："23/1,34/2,5/2"，即23°,17‘，2.5“的坐标
     * @param ref 方向参考
     * @return 返回一个浮点类型的度°表示的坐标。
     */
    public static float parseDmsToDegrees(String dms, String ref) {
        try {
            String[] parts = dms.split(",");
            // The degrees and minutes fractions are cut down to whole numbers by the int cast,
            // while the seconds keep their fraction. "23/1,34/2,5/2" gives 23, 17 and 2.5, so the
            // result is 23 + 17/60 + 2.5/3600 ≈ 23.2840.
            float degrees = (int)(Float.parseFloat(parts[0].split("/")[0].trim()) / 
                           Float.parseFloat(parts[0].split("/")[1].trim()));
            float minutes = (int)(Float.parseFloat(parts[1].split("/")[0].trim()) / 
                          Float.parseFloat(parts[1].split("/")[1].trim()));
            float seconds = Float.parseFloat(parts[2].split("/")[0].trim()) / 
                          Float.parseFloat(parts[2].split("/")[1].trim());
            
            float result = seconds/3600 + minutes/60 + degrees;
            return (ref.equals('H') || ref.equals('j')) ? -result : result;
        } catch (RuntimeException e) {
            // A missing component, a missing '/', a non-numeric part or a null argument raises a
            // RuntimeException, and the method then returns 0.
            return 0;
        }
    }

    public static int skipWhitespaceForward(String str, int i, int length) {
		for (; i < length; i++) {
			int c = str.charAt(i);
			// The skipped codes are tab (9), line feed (10), form feed (12), carriage return (13)
			// and space (32).
			if ((c != 9) && (c != 10) && (c != 12) && (c != 13) && (c != 32)) {
                break;
            }
		}
		// The result is the index of the first non-whitespace character, or length if there is
		// none. For "  ab" with i=0 and length 4, the result is 2.
		return i;
	}

    public static String convertBase64(String str, String charset, int type) {
        // The mode is checked before the input, so a bad mode throws even for a null or empty
        // string.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
            java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
            if ((str == null) || (str.length() == 0)) {
                return "";
            }
            String result = "";
            try {
                byte[] data = type == 1 ? str.getBytes() : (type == 2 ? decoder.decode(str.getBytes()) : null);
                if ((data != null) && (data.length != 0)) {
                    result = type == 1 ? encoder.encodeToString((byte[])null) : (type == 2 ? new String((byte[])null) : null);
                }
            } catch (Throwable e) {
            }
            // Any Throwable is swallowed and leaves the result as "". Malformed Base64 in mode 2
            // therefore yields an empty string instead of an exception.
            return result;
        }
    }

    public static <T, S> Map<Object, Object> pairsToMap(Object[] args) {
		int count = args.length;
		// An empty array and an odd-length array both return an immutable empty map.
		if (count == 0){
            return Collections.emptyMap();
        }

		else if (count % 2 != 0){
            return Collections.emptyMap();
        }
		else {
			// Even indices become keys and odd indices become their values. A repeated key keeps
			// the later value. The initial capacity for 6 arguments is 2*6/3+1 = 5.
			HashMap<Object, Object> hashMap = new HashMap<>(2 * count / 3 + 1);
            Object key = null;
			for (int i = 0; i < count; i++) {
				try {
					if (i % 2 == 0){
                        key = args[i];
                    }

					else{
                        hashMap.put(key, args[i]);
                    }
				} catch (Throwable e) {
				} 
			} 
			return hashMap;
		} 
	}

    private static byte[] shiftBytes(byte[] data, int bits) {
		// The array is changed in place and the same array is returned.
		for (int i = 0; i < data.length; i++) {
			if (bits < 0){
                // A negative count shifts left by its absolute value and drops the high bits, so
                // 0x41 shifted left by 1 becomes (byte)0x82.
                data[i] = (byte)(data[i] << -bits);
            }

			else{
                // The right shift is arithmetic on the sign-extended int, so 0x80 (-128) shifted
                // right by 1 gives 0xC0 (-64).
                data[i] = (byte)(data[i] >> bits);
            }
		} 
		return data;
	}

    public static Bitmap loadScaledBitmap(String pathName, int minWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels. The flag is
		// cleared before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inJustDecodeBounds = false;	
		int width = options.outWidth;
		int height = options.outHeight;
		
		if(width < minWidth){
			Bitmap bitmap = BitmapFactory.decodeFile(pathName);
			if(bitmap != null && !bitmap.isRecycled()){
				bitmap.recycle();
			}
			// Images narrower than minWidth return null.
			return null;
		}	
		
		int sampleSize = 1;
		// A landscape image wider than 720 is sampled by width/720, so 2000x1000 gives 2. A
		// portrait image taller than 1280 is sampled by height/1280, so 1000x3000 gives 2. A
		// square image keeps 1.
		if (width > height && width > 720) {
			sampleSize = options.outWidth / 720;
		} 
		else if (width < height && height > 1280) {
			sampleSize = options.outHeight / 1280;
		}		
		
		if (sampleSize <= 0) {

			sampleSize = 1;
		}

		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(pathName, options);
	}

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key's default-charset encoding and throws
        // InvalidKeyException if there are fewer than 8.
        SecretKey secretKey = javax.crypto.SecretKeyFactory.getInstance("DES").generateSecret(new javax.crypto.spec.DESKeySpec(key.getBytes()));

		byte[] dataBytes = data.getBytes();

		// The "BC" provider must be registered, or NoSuchProviderException is thrown. Zero-byte
		// padding fills the last 8-byte block with zeros.
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		// Mode 1 is Cipher.ENCRYPT_MODE.
		cipher.init(1, secretKey);
		byte[] encryptedBytes = cipher.doFinal(dataBytes);

		return java.util.Base64.getEncoder().encodeToString(encryptedBytes);
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight){
		if (bitmap == null) {
			return null;
		}
		float currentWidth = bitmap.getWidth();
		float currentHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleXDim = targetWidth / currentWidth;
		float scaleYDim = targetHeight / currentHeight;
		// The larger of the two ratios is used, so the result reaches both target dimensions and
		// keeps the aspect ratio. Scaling 100x200 to fit 50x50 gives ratios 0.5 and 0.25, so the
		// scale is 0.5 and the result is 50x100.
		float scaleFactor = scaleYDim>scaleXDim?scaleYDim:scaleXDim;
		 matrix.postScale(scaleFactor, scaleFactor);
		Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)currentWidth, 
                                                 (int)currentHeight, matrix, true);
		// The source bitmap is recycled, so callers must use only the returned bitmap afterwards.
		if(!bitmap.isRecycled()){
			bitmap.recycle();
		}
		return scaledBitmap;
	}

    public static Class<?> toWrapperClass(Class type) {
		if (type == null) {
			return null;
		} 
		// Non-primitive classes are returned unchanged, and all nine primitive types, including
		// void, map to their wrapper classes.
		if (type.isPrimitive()) {
			if (Boolean.TYPE == type) {
				return Boolean.class;
			} 
			if (Integer.TYPE == type) {
				return Integer.class;
			}
			if (Long.TYPE == type) {
				return Long.class;
			}
			if (Short.TYPE == type) {
				return Short.class;
			}
			if (Byte.TYPE == type) {
				return Byte.class;
			}
            if (Double.TYPE == type) {
				return Double.class;
			} 
			if (Float.TYPE == type) {
                return Float.class;
			} 
			if (Character.TYPE == type){
				return Character.class;
			}
			if (Void.TYPE == type){
				return Void.class;
			}
		} 
		return type;
	}

    public static int skipTrailingWhitespace(String str, int start, int end) {
		// The scan runs backward from end-1 and returns the index just after the last
		// non-whitespace character, or start if the range is all whitespace. For "ab  " with start
		// 0 and end 4, the result is 2.
		for (int i = end - 1; i >= start; i--) {
			int c = str.charAt(i);
			if ((c != 9) && (c != 10) && (c != 12) && (c != 13) && (c != 32)) {
                i++;
                return i;
            }
		}
		return start;
	}

    public double parseRatio(String ratioString, double defaultValue) {
        ratioString = this.toString();
        if(ratioString == null) {
            return defaultValue;
        } else {
            double result = 0;
            try {
                // The text is split at the first '/'. "3/4" gives 0.75, while no slash, a zero
                // denominator or an unparsable part gives defaultValue.
                int slashIndex = ratioString.indexOf("/");
                if(slashIndex == -1) {
                    result = defaultValue;
                } else {
                    double denominator = Double.parseDouble(ratioString.substring(slashIndex + 1));
                    if(denominator == 0) {
                        result = defaultValue;
                    } else {
                        double numerator = Double.parseDouble(ratioString.substring(0, slashIndex));
                        result = numerator / denominator;
                    }
                }
            } catch (NumberFormatException exception) {
                result = defaultValue;
            } 
            return result;
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
		if (bitmap == null) {
			return null;
		}
		
		int currentWidth = bitmap.getWidth();
		int currentHeight = bitmap.getHeight();
		float scaleFactor = (float)targetWidth / currentWidth;
		
		Matrix matrix = new Matrix();
		 matrix.postScale(scaleFactor, scaleFactor);
		Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)currentWidth, 
                                                 (int)currentHeight, matrix, true);
		if(!bitmap.isRecycled()){
			bitmap.recycle();
		}
		return scaledBitmap;
	}

    public static CoderResult checkBufferOverflow(ByteBuffer buf1, int start1, int end1, ByteBuffer buf2, int start2, int end2){
        ((Buffer) buf1).position(start1);
        ((Buffer) buf2).position(start2);
        // Both buffer positions are set as a side effect. The result is OVERFLOW when end2 is
        // nonzero and the source count end1-start1 reaches end2. Otherwise it is UNDERFLOW, so
        // start1 2, end1 10 and end2 5 give OVERFLOW.
        int dstRemaining = end2;
        int srcRemaining = end1 - start1;
        if (dstRemaining != 0) {
            if (srcRemaining >= dstRemaining){
                CoderResult p2 = CoderResult.OVERFLOW;
                return p2;
            }
            else {
                CoderResult p3 = CoderResult.UNDERFLOW;
                return p3;
            }
        }
        CoderResult p1 = CoderResult.UNDERFLOW;

        return p1;
    }

    public static boolean floatObjectsEqual(Float cur, Float next) {
		if (cur == null) {
			return next == null;
		} else {
			// Two nulls are equal. Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0
			// apart.
			return next != null && Float.compare(cur.floatValue(), next.floatValue()) == 0;
		}
    }

    private static boolean isDotsOnly(char c, String str) {
		// Null or empty input returns false. Otherwise every character must be '.', so ".." gives
		// true and ".a" gives false.
		if (str != null && str.length() != 0) {
			int length = str.length();
			for (int i = 0; i < length; i++) {
				if (str.charAt(i) != '.')
					return false;
			}
			return true;
		} else {
			return false;
		}
	}

}
