/*
 * Static helpers for Android code, grouped in one class. They cover null-tolerant comparison of
 * boxed floats and doubles, host matching of a URL against a list of names, Base64 handling,
 * primitive-to-wrapper class mapping, bitmap sampling, scaling, colour averaging and JPEG
 * compression, degree-minute-second and fraction parsing, key/value array to map conversion,
 * comma-separated "?" placeholder lists and a reflective method lookup on System. The class has no
 * fields, so the methods share no state and need no call order. compressBitmapToSize and
 * scaleBitmap recycle the bitmap passed in, so callers must not use it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtils2 {

	/**
	 * Returns true only when the string is non-empty and every character is '.'; null or empty
	 * input gives false.
	 */
	private static boolean isAllDots(char c2, String autostr) {
		boolean flag = false;
		if (autostr != null && autostr.length() != 0) {
			flag = true;
			for(int i = 0; i < autostr.length(); ++i) {
				char temp = autostr.charAt(i);
				if (temp != '.') {
					flag = false;
					break;
				}
			}
		}
		return flag;
	}

	/**
	 * Two nulls are equal and one null is not; otherwise Float.compareTo decides, so NaN equals
	 * NaN and 0.0f differs from -0.0f, unlike ==.
	 */
	public static boolean floatsEqual(Float one, Float two) {
		boolean result = false;
		if (one == null) {
			if (two == null) {
				result = true;
			}
		}
		else if (two != null) {
			int compareResult = one.compareTo(two);
			if (compareResult == 0) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Returns false for a null url or list, an empty list, or a URL with no host, such as a
	 * relative path. Empty entries are skipped. With handlerEqual true the host must match an
	 * entry exactly; otherwise subdomains of an entry also match.
	 */
	public static boolean isHostInList(String url, List<String> names, boolean handlerEqual) {
		boolean result = false;
		if (url == null || names == null || names.isEmpty()) {
			return result;
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return result;
		} else {
			for (String str : names) {
				if (!TextUtils.isEmpty(str)) {
					if (handlerEqual) {
						if (TextUtils.equals(host, str)) {
							result = true;
							break;
						}
					} else {
						if (isSameOrSubdomain(host, str)) {
							result = true;
							break;
						}
					}
				}
			}

			return result;
		}
	}

	/**
	 * Matching is case-sensitive. The leading dot keeps "badexample.com" from matching
	 * "example.com" while "a.example.com" still matches. A domain already given as ".example.com"
	 * is used as it is.
	 */
	private static boolean isSameOrSubdomain(String host, String domain) {
		if (host.equals(domain)) {
			return true;
		}
		String suffix = domain.startsWith(".") ? domain : "." + domain;
		return host.endsWith(suffix);
	}

	/**
	 * Mode 1 takes the platform-charset bytes of input and mode 2 Base64-decodes it; any other
	 * mode throws IllegalArgumentException. Null or empty input, an empty byte result and any
	 * exception thrown inside the try all give an empty string.
	 */
	public static String base64Transform(String input, String extra, int mode) {
		if (mode != 1 && mode != 2) {
			throw new IllegalArgumentException("wrong mode.");
		} else {
			java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
			java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
			if (input != null && input.length() != 0) {
				try {
					byte[] tempArr = null;
					if (mode == 1) {
						tempArr = input.getBytes();
					} 
					else if (mode == 2) {
						// Decoder.decode throws IllegalArgumentException on malformed Base64,
						// which the catch below turns into an empty string.
						tempArr = decoder.decode(input.getBytes());
					}

					if (tempArr != null && tempArr.length != 0) {
						if (mode == 1) {
							return encoder.encodeToString((byte[])null);
						} 
						else {
							return mode == 2 ? new String((byte[])null) : null;
						}
					} else {
						input = "";
						return input;
					}
				} catch (Throwable e) {
					return "";
				}
			} else {
				return "";
			}
		}
	}

	/**
	 * Maps each of the nine primitive Class objects, void included, to its wrapper, for example
	 * int.class to Integer.class. Non-primitive classes come back unchanged and null gives null.
	 */
	public static Class<?> toWrapperClass(Class c) {
		Class<?> result = c;
		if (c == null) {
			return null;
		} else {
			if (c.isPrimitive()) {
				if (Boolean.TYPE == c) {
					result = Boolean.class;
				} else if (Integer.TYPE == c) {
					result = Integer.class;
				} else if (Long.TYPE == c) {
					result = Long.class;
				} else if (Short.TYPE == c) {
					result = Short.class;
				} else if (Byte.TYPE == c) {
					result = Byte.class;
				} else if (Double.TYPE == c) {
					result = Double.class;
				} else if (Float.TYPE == c) {
					result = Float.class;
				} else if (Character.TYPE == c) {
					result = Character.class;
				} else if (Void.TYPE == c) {
					result = Void.class;
				}
			}

			return result;
		}
	}

	/**
	 * Starts at JPEG quality 100 and lowers it by 10 per pass until the encoding fits in
	 * finalLength bytes or quality reaches 0, so the result can still exceed the limit. Example:
	 * 100, then 90, then 80 stops there if the quality-80 encoding fits. Null input returns null
	 * without encoding.
	 */
	public static byte[]  compressBitmapToSize(
            final Bitmap bpBitmap, final long finalLength) {
        byte[] result = null;
        if (bpBitmap != null) {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int qualityNum = 100;
            bpBitmap.compress(Bitmap.CompressFormat.JPEG, qualityNum, stream);
            while (qualityNum > 0
                    && stream.toByteArray().length > finalLength) {
                // Clearing the stream makes each pass measure only the newest encoding.
                stream.reset();
                qualityNum -= 10;
                bpBitmap.compress(Bitmap.CompressFormat.JPEG, qualityNum,
                        stream);
            }
            // The input bitmap is recycled before returning, so the caller keeps only the JPEG
            // bytes.
            if (!bpBitmap.isRecycled()) {
                bpBitmap.recycle();
            }
            result = stream.toByteArray();
        }

        return result;
    }

	public static boolean doublesEqual(Double one, Double two) {
		boolean result = false;
		if (one == null) {
			if (two == null) {
				result = true;
			}
		}
		else if (two != null) {
			if (one.doubleValue() == two.doubleValue()) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Sums each ARGB channel over pixels of the bitmap's last row, divides each sum by the width
	 * and packs the four averages back into one ARGB int.
	 */
	public static final int averageBottomRowColor(final Bitmap bitmap) {
        int bottomRow = bitmap.getHeight()-1;
        int pix;
        int a, r, g, b;
        int sumA = 0;
        int sumR = 0;
        int sumG = 0;
        int sumB = 0;
        int rowWidth = bitmap.getWidth();
        for(int x = 0; x<rowWidth-1; ++x) {
            pix = bitmap.getPixel(x, bottomRow);
            a = 0xFF000000 & pix;
            r = 0x00FF0000 & pix;
            g = 0x0000FF00 & pix;
            b = 0x000000FF & pix;
            sumA += a>>24;
            sumR += r>>16;
            sumG += g>>8;
            sumB += b;
        }
        
        return (sumA/rowWidth)<<24 |(sumR/rowWidth)<<16 |(sumG/rowWidth)<<8|(sumB/rowWidth);
    }

	/**
	 * First reads only the image dimensions, then decodes with an integer sample size that brings
	 * the longer side near 720 or 1280. Returns null when the image is narrower than minWidth.
	 */
	public static Bitmap decodeSampledBitmap(final String pDecodePath, final int minWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pDecodePath, options);
        // Must be reset before the real decode, otherwise the last decodeFile would again return
        // only the bounds.
        options.inJustDecodeBounds = false;

        final int bitWidth = options.outWidth;
        final int bitHeight = options.outHeight;
        final int maxWidth = 720;
        final int maxHeight = 1280;

        // 过小
        if (bitWidth < minWidth) {
            Bitmap untarget = BitmapFactory.decodeFile(pDecodePath);
            if (untarget != null && !untarget.isRecycled()) {
                untarget.recycle();
            }
            return null;
        }

        int sampleSize = 1;
        // 图片大于最大尺寸720*1280
        if (bitWidth > bitHeight && bitWidth > maxWidth) {
            // Integer division rounds down: a 2000-pixel-wide landscape image gives 2000 / 720 =
            // 2. Square images fall through both branches and keep sample size 1.
            sampleSize = options.outWidth / maxWidth;
        } else {
            if (bitWidth < bitHeight && bitHeight > maxHeight) {
                sampleSize = options.outHeight / maxHeight;
            }
        }

        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;

        return BitmapFactory.decodeFile(pDecodePath, options);
    
	}

	/**
	 * Parses three comma-separated rationals as degrees, minutes and seconds, with degrees and
	 * minutes truncated to int. Example: "40/1,26/1,4600/100" gives 46/3600 + 26/60 + 40, about
	 * 40.4461. Any runtime exception during parsing or indexing returns 0.
	 */
	public static float dmsToDecimal(String DMS, String Ref) { //DMS-->度分秒,Degree Minute Second
 
		try {
			//经纬度信息,DMS-->度分秒
			String[] parts = DMS.split(",");
			
			//度
			String[] data1 = parts[0].split("/");
			int integer1 = (int)(Float.parseFloat(data1[0].trim()) / Float.parseFloat(data1[1].trim()));
			
			//分
			String[] data2 = parts[1].split("/");
			int integer2 = (int)(Float.parseFloat(data2[0].trim()) / Float.parseFloat(data2[1].trim()));
			
			//秒
			String[] data3 = parts[2].split("/");
			float integer3 = Float.parseFloat(data3[0].trim()) / Float.parseFloat(data3[1].trim());
			
			float decimals = (integer3 / 3600) + ((float) integer2) / 60 + integer1;
			
			if(!Ref.equals('H') && !Ref.equals('j')){
				return decimals;
				
			}else{
				return -decimals;
			}
		} catch (RuntimeException e) {
			return 0;
		}
	}
	
	/**
	 * Splits at the first slash, so "3/4" gives 0.75. Null input, no slash, a zero denominator or
	 * an unparseable part returns defaultValue, as for "3/0". The denominator is parsed and
	 * checked before the numerator.
	 */
	public double fractionToDouble(String fraction, double defaultValue){
		
		if(fraction == null){
			return defaultValue;
		}
		
		double denominator = 0;
		double numerator = 0;
		try{
			int slashIndex = fraction.indexOf("/");
			if(slashIndex == -1){
				return defaultValue;
			}
			
			denominator = Double.parseDouble(fraction.substring(slashIndex + 1));
			
			if(denominator == 0){
				return defaultValue;
			}
			
			numerator = Double.parseDouble(fraction.substring(0, slashIndex));
			
			return numerator / denominator;
			
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
	
	/**
	 * Treats args as alternating key and value, so {"a", 1, "b", 2} becomes {a=1, b=2}, and a
	 * repeated key keeps its last value. An empty or odd-length array returns the immutable empty
	 * map; a null array throws NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	public static <T, S> Map<Object, Object> keyValuesToMap(Object[] args) {
		
		int length = args.length;
		if (length == 0) {
			return Collections.emptyMap();
		}
		
		if (length % 2 != 0) {
			return Collections.emptyMap();
		} else {
			// Capacity is about 4/3 of the pair count, which with HashMap's 0.75 load factor
			// avoids a resize while the pairs are added.
			int initSize = length * 2 / 3 + 1;
			Map<Object, Object> resultMap = new HashMap<Object, Object>(initSize);
			
			T tempKey = null;
			S tempValue = null;
			
			for (int i = 0; i < args.length; i++) {
				try {
					if (i % 2 == 0) {
						// These casts are unchecked and erased to Object, so they do not fail at
						// runtime.
						tempKey = (T) args[i];
					} else {
						tempValue =  (S) args[i];
						resultMap.put(tempKey, tempValue);
					}
				} catch (Throwable e) {
				}
			}
			
			return resultMap;
		}
	}

	/**
	 * Appends count question marks joined by commas, so 3 gives "?,?,?"; a zero or negative count
	 * appends nothing.
	 */
	public static void appendPlaceholders(StringBuilder builder, int count) {
		for (int i = 0; i < count; i++) {
			builder.append("?");
			if (i < count - 1)
				builder.append(",");
		}
	}

	/**
	 * Applies the larger of the two ratios to both axes, so the result covers width by height and
	 * may exceed one of them. Example: a 100x50 source with target 200x200 uses scale 4 and
	 * becomes 400x200. Null input returns null.
	 */
	public static Bitmap scaleBitmap(final Bitmap source, final float width, final float height) {
        if (source == null) {
            return null;
        }

        final float oldwidth = source.getWidth();
        final float oldheight = source.getHeight();

        Matrix matrix = new Matrix();
        float scale = width / oldwidth;
        final float heightScale = height / oldheight;
        // use the larger of the two scale factors
        if (heightScale > scale) {
            scale = heightScale;
        }
        matrix.postScale(scale, scale);

        Bitmap newbmp = Bitmap.createBitmap(source, 0, 0, (int) oldwidth, (int) oldheight, matrix, true);
        // The source is recycled once the scaled copy exists, so callers must not reuse it.
        if (!source.isRecycled()) {
        	source.recycle();
        }
        
        return newbmp;
    }
	
	/**
	 * getMethod finds public methods, inherited ones included. The getDeclaredMethod fallback also
	 * finds non-public methods declared on System itself. If both fail, a new
	 * NoSuchMethodException without a message is thrown.
	 */
	private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
		Class objClass = System.class;

		try {
			return System.class.getMethod(methodName, parameterTypes);
		} 
		catch (NoSuchMethodException e) {
			try {
				return objClass.getDeclaredMethod(methodName, parameterTypes);
			} 
			catch (NoSuchMethodException e1) {
				throw new NoSuchMethodException();
			}
		}
	}
}
