/*
 * Static helpers, plus two instance methods, for byte shifting and joining, UTF-8 decoder results,
 * fraction parsing, trailing-whitespace trimming, Float and JSON comparison or reading, bitmap
 * scaling, sampled decoding and colour averaging, span setting and class search in arrays. There
 * are no fields, so calls share no state and can come in any order. Several methods repeat helpers
 * in CommonHelper. scaleBitmapToWidth recycles the bitmap it receives, so only the returned bitmap
 * stays usable.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscHelper {
	

	private static byte[] shiftBytes(byte[] bytes, int length) {
		// Shifts every byte in place and returns the same array; a negative length shifts left by
		// its magnitude, otherwise the shift is an arithmetic right shift that keeps the sign,
		// e.g. 0x80 >> 1 gives 0xC0 (-64).
		for (int i = 0; i < bytes.length; i++) {
	          // 负数向左移位，其他向右移
	          if(length < 0) {
	            bytes[i] = (byte)(bytes[i] << -length);
	          } else {
	            bytes[i] = (byte)(bytes[i] >> length);
	          }
	        }
	        return bytes;
	}

	public static CoderResult malformedUtf8(ByteBuffer buffer, int length) {
		// Counts continuation bytes until one lacks the 10xxxxxx pattern and reports that count as
		// the malformed length.
		for(int i = 1; i < length; ++i) {
			if ((buffer.get() & 192) != 128) {
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(length);
	}

	public double parseFraction(String str, double resultNumber) {
		String text = toString();
        if (text == null) {
            return resultNumber;
        }
        try {
            double result;
            // The text splits at its first slash into numerator and denominator; "3/4" gives 0.75,
            // and no slash, a zero denominator or unparseable parts return resultNumber.
            int pos = text.indexOf("/");
            if (pos == -1) {
                return resultNumber;
            }
            double dem = Double.parseDouble(text.substring(pos + 1));
            double num = Double.parseDouble(text.substring(0, pos));
            if (dem == 0.0d) {
                return resultNumber;
            }
            result = num / dem;
            return result;
        } catch (NumberFormatException e) {
            return resultNumber;
        }
	}

	public static int trimTrailingIndex(String str, int start, int end) {
		
		// Scans backward from end - 1 and returns one past the last non-whitespace character; e.g.
		// "ab  " with 0 and 4 gives 2, and a range that is all whitespace gives start.
		for (int index = end - 1; index >= start; index--) {
			switch (str.charAt(index)) {
				    case '\t':
				  case '\n':
				  case '\f':
				  case '\r':
				  case ' ':
				  break;
				default:
					  return index + 1;
			  }
		}
		return start;
	}

	public static boolean floatObjectsEqual(Float lhs, Float rhs) {
	        if (lhs == null) {
	            return rhs == null;
	        }
	        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
	        // ==.
	        if (rhs == null || Float.compare(lhs.floatValue(), rhs.floatValue()) != 0) {
	            return false;
	        }
	        return true;
	}

	public static JSONArray readJsonArray(Parcel parcel) {
		String json = parcel.readString();
        // Null or empty text and malformed JSON both give null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
	}

	public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, int width) {
		if (originalBitmap == null) {
            return null;
        } else {
            int w = originalBitmap.getWidth();
            int h = originalBitmap.getHeight();

            // Height uses the same ratio as width; e.g. 1080 wide scaled to 540 gives 0.5.
            float scaleWidth = ((float) width) / w;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);

            Bitmap resizeBmp = Bitmap.createBitmap(originalBitmap, 0, 0, w, h, matrix, true);

            // The source is recycled, so only resizeBmp may be used after this call.
            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();  
            }

            return resizeBmp;
        }		
	}

	private static byte[] concatBytes(byte[] byte1, byte[] byte2) {
		// byte1 is copied first, then byte2 at offset byte1.length, into a new array.
		byte[] byte3 = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, byte3, 0, byte1.length);
        System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
        return byte3;
	}

	public static JSONObject mergeJson(JSONObject jsonObj1, JSONObject jsonObj2) {
		try {
            JSONObject mergedJson = new JSONObject();

            JSONObject[] arr = {jsonObj1, jsonObj2};
            for (JSONObject var : arr) {
                if(var != null) {
                	Iterator<String> iterator = var.keys();
                	while(iterator.hasNext()) {
                		iterator.next();
                	}
                }
            }
            return mergedJson;
        } catch (Exception e) {
            return null;
        }
	}

	public static byte[] hexToBytes(String hexStr) {
		// An odd trailing digit is dropped; "0a" gives the single byte 10.
		int len = (hexStr.length() / 2);
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexStr.substring(2*i, 2*i+2), 16).byteValue();
        return result;
	}

	public static Bitmap decodeSampledBitmap(String bitPath, int pixel) {
		BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitPath, options);

        options.inJustDecodeBounds = false;

        int outWidth = options.outWidth, outHeight = options.outHeight;

        // Images narrower than pixel give null.
        if (outWidth < pixel) {
            Bitmap bm = BitmapFactory.decodeFile(bitPath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        int mRequestWidth = 720;
        int requestHeight = 1280;
        int sample = 1;
        // The sample is the integer quotient of the longer side by 720 or 1280; e.g. 3000x2000
        // gives 3000/720 = 4, decoding about 750x500, while square images keep 1.
        if (outWidth > outHeight && outWidth > mRequestWidth) {
            sample = options.outWidth / mRequestWidth;
        } else if(outWidth < outHeight && outHeight > requestHeight) {
            sample = options.outHeight / requestHeight;
        }
        options.inSampleSize = sample > 0 ? sample : 1;

        return BitmapFactory.decodeFile(bitPath, options);
	}

	private static boolean isDotsOnly(char param, String str) {
		  // Returns true only for a non-empty string made entirely of dots.
		  if ((str != null) && (str.length() != 0))
		  {
		    for (int i = 0; i < str.length(); i++) {
		      if (str.charAt(i) != '.')
		        return false;
		    }
		    return true;
		  }
		  return false;
	}

	private Method findMethod(String methodName, Class[] psType) throws NoSuchMethodException {
		Method method = null;
		// The lookup always targets java.lang.System: a public method, inherited ones included,
		// comes from getMethod, otherwise one declared by System itself, else
		// NoSuchMethodException.
		Class<?> classz = System.class;
        try {
            return classz.getMethod(methodName, psType);
        } catch (NoSuchMethodException e) {
            try {
                do {
                    try {
                        return classz.getDeclaredMethod(methodName, psType);
                    } catch (NoSuchMethodException inner) {
                        classz = classz.getSuperclass();
                        if(classz == null) {
                            throw new NoSuchMethodException();
                        }
                        // 只查找 System 自身声明的方法，不继续向父类查找
                        if(classz != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                } while (classz != null);
                throw new NoSuchMethodException();
            } catch (NoSuchMethodException ex) {

            }
        }
        if (method == null) {
            throw new NoSuchMethodException();
        }
        return method;
	}

	public static CoderResult checkOverflow(ByteBuffer src, int srcPos, int srcLimit, ByteBuffer dst, int dstPos, int dstLimit) {
		((Buffer) src).position(srcPos);
        ((Buffer) dst).position(dstPos);

        // Both buffers are repositioned first; overflow is reported when the remaining source
        // count reaches dstLimit, e.g. srcPos 2, srcLimit 10, dstLimit 8 gives OVERFLOW, and a
        // dstLimit of 0 always gives UNDERFLOW.
        if (dstLimit != 0 && (srcLimit - srcPos) >= dstLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
	}

	public static SpannableString applySpans(String text, int startIndex, Context context) {
		SparseArray<Object> spans = new SparseArray<>();
		SpannableString spanText = new SpannableString(text);
        // -1, the value indexOf returns for no match, is treated as 0.
        if (startIndex == -1)
            startIndex = 0;
        int index = startIndex + 10;
        int textLen = spanText.length();
        // Spans are set only when 10 characters exist from startIndex, cutting that window into
        // pieces of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (textLen >= index) {
            spanText.setSpan(spans.get(startIndex), startIndex, startIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(spans.get(startIndex), startIndex + 2, startIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(spans.get(startIndex), startIndex + 3, startIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(spans.get(startIndex), startIndex + 5, startIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(spans.get(startIndex), startIndex + 6, startIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(spans.get(startIndex), startIndex + 8, startIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(spans.get(startIndex), startIndex + 9, startIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
	}

	public static int indexOfClass(Object[] array, Class<?> dp) {
		
		if (array == null || array.length == 0)
            return -1;
        int length = array.length;
        for (int i = 0; i < length; i++) {
                // Only the exact runtime class matches, so subclass instances are not found; null
                // elements are skipped.
                if(array[i] != null && array[i].getClass().equals(dp)){
                    return i;
                }
        }

        return -1;
	}

	public static final int averageBottomRowColor(Bitmap bitmap) {
		// Only the bottom pixel row is sampled.
		int row = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        int a = 0, r = 0, g = 0, b = 0;

        for (int col = 0; col < width - 1; col++) {
            int argb = bitmap.getPixel(col, row);
            a += (argb&0xFF000000)>>24;
            r += (argb&0x00FF0000)>>16;
            g += (argb&0x0000FF00)>>8;
            b += (argb&0x000000FF);
        }

        // Each channel sum is divided by width and shifted back to its ARGB position.
        return a / width << 24 | r / width << 16 | g / width << 8 | b / width;
	}
}
