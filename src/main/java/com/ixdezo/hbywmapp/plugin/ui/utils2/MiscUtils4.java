package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Base64;

public class MiscUtils4 {
	/**
	 * Reports how many bytes of a multi-byte UTF-8 sequence are malformed. It reads up to
	 * remaining - 1 bytes after the lead byte. If byte i is not a continuation byte, the length is
	 * i. That byte has already been consumed from inBuffer.
	 */
	public static CoderResult malformedContinuation(ByteBuffer inBuffer,
	        int remaining) {
	  		for (int i = 1; i < remaining; ++i) {
	  		    byte b = inBuffer.get();
		      	// 0xC0 keeps the top two bits; a continuation byte has the form 10xxxxxx, which is
		      	// 0x80 after masking.
		      	if ((b & 0xC0) != 0x80) {
		      		return CoderResult.malformedForLength(i);
		      	} // end if
		  	} // end for
		  	return CoderResult.malformedForLength(remaining);
		} // end method
	
		public static Class<?> wrapPrimitive(Class<?> classPrimitive) {
		// return the argument when it is not a primitive class
	  	if (classPrimitive == null || !classPrimitive.isPrimitive()) {
	  		return classPrimitive;
	  	} else if (boolean.class == classPrimitive) {
			return Boolean.class;
	  	} else if (int.class == classPrimitive) {
	  		return Integer.class;
	  	} else if (long.class == classPrimitive) {
	  		return Long.class;
	  	} else if (short.class == classPrimitive) {
	  		return Short.class;
	  	} else if (byte.class == classPrimitive) {
	  		return Byte.class;
	  	} else if (double.class == classPrimitive) {
	  		return Double.class;
	  	} else if (float.class == classPrimitive) {
	  		return Float.class;
	  	} else if (char.class == classPrimitive) {
	  		return Character.class;
	  	} else if (void.class == classPrimitive) {
	  		return Void.class;
	  	}
	  	return classPrimitive;
  	} // method wrapPrimitive
	
	/**
	 * Convert latitude or longitude in EXIF DMS format
	 * to a decimal based coordinate.
	 *
	 * @param dms in format e.g. "50/1,46/1,289130/10000"
	 * @param ref hemisphere reference
	 * @return decimal lat/lon coordinate, or 0 when parsing fails
	 */
	public static float parseDmsCoordinate(final String dms, final String ref) {
	    try {
		    String[] DMS = dms.split(",");
		    String[] stringD = DMS[0].split("/");
		    String[] stringM = DMS[1].split("/");
		    String[] stringS = DMS[2].split("/");
		    // Degrees and minutes are truncated to whole numbers. Seconds stay fractional. For
		    // "50/1,46/1,289130/10000" the result is 50 + 46/60 + 28.913/3600, about 50.7747.
		    int degrees = (int) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));
		    int minutes = (int) (Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim()));
		    float seconds = (Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim())) / 3600;

		    float result = seconds + (minutes / (float) 60) + degrees;

		    if (ref.equals('H') || ref.equals('j')) {
		      return -result;
		    }
		    return result;
	    } catch (RuntimeException re) {
	      return 0.0f;
	    }
  	} // parseDmsCoordinate
	
	public static boolean isBalancedParentheses(final String parentheses) {
		// empty string return false
	  	if (parentheses.length() == 0) {
	  		return false;
	  	}
	  	int intSymmetric = 0;
	  	for (int i = 0; i < parentheses.length(); i++) {
	  		char c = parentheses.charAt(i);
	  		if (i == 0) {
	  			// start char should be '(' only, else return false
	  			if (c != '(') {
	  				return false;
	  			}
	  		} else if (c == '(') {
	  			// do nothing now
	  		} else if (c == ')') {
	  			// the first pair must not be closed before the last char
	  			if (intSymmetric - 1 == 0) {
		  			if (i != parentheses.length() - 1) {
		  				return false;
		  			}
	  			}
	  		}
	  		intSymmetric++;
  		} // end for
	  	if (intSymmetric == 0) {
	  		return true;
	  	}
	  	return false;
  	}

	/**
	 * Scales each RGB channel by 1 - alpha/255 and rounds. The result is always fully opaque. With
	 * alpha 51 the factor is 0.8, so a red of 200 becomes 160.
	 */
	private static int darkenColor(int color, int alpha) {
		float darken = 1f - (alpha / 255f);
	  	int red = (int)(((color >> 16) & 255) * darken + 0.5);
	  	int green = (int)(((color >> 8) & 255) * darken + 0.5);
	  	int blue = (int)((color & 255) * darken + 0.5);
	  	return (255 << 24) | (red << 16) | (green << 8) | blue;
  	}
	
	/**
	 * Returns true when both floats are null, or both are non-null and compare equal.
	 */
	public static boolean floatEquals(final Float f1, final Float f2) {
		if (f1 == null) {
			return (f2 == null);
		} else if (f2 == null) {
			return false;
		} else /* neither is null */ {
			// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
			return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
		}
  	}
	
	/**
	 * Parses this object's string form as a fraction (numerator/denominator).
	 *
	 * @param key not used
	 * @param defaultValue returned when there is no '/', a part is not a number
	 * or the denominator is zero
	 *
	 * @return the value of the fraction, or defaultValue
	 */
	 public double parseFraction(String key, double defaultValue) {
		 // The fraction is read from this object's own toString(), not from key. "3/4" gives 0.75.
		 String valto = toString();
		 if (valto == null) return defaultValue;
		 double denominatorv;
		 double numeratorv;
		 try {
			 int i = valto.indexOf("/");
			 if (i == -1) return defaultValue;
			 // The denominator is parsed and checked first, so a zero denominator returns
			 // defaultValue without parsing the numerator.
			 denominatorv = Double.parseDouble(valto.substring(i + 1));
			 if (denominatorv == 0.0) return defaultValue;
			 numeratorv = Double.parseDouble(valto.substring(0,i));
		 } catch (NumberFormatException e1) {
			 return defaultValue;
		 }
		 return numeratorv / denominatorv;
	 }

	  	public static byte[] hexToBytes(final String hex) {
		  	// Each pair of hex digits becomes one byte, and an odd trailing digit is ignored.
		  	// "0aff" gives {10, -1}, because byteValue keeps only the low 8 bits.
		  	int len = hex.length()/2;
		  	byte[] ba = new byte[len];
		  	for (int i=0; i<len; ++i) {
		  		ba[i] = Integer.valueOf(hex.substring(2*i, 2*i+2),16).byteValue();
		  	} // for
		  	return ba;
}
	/**
	 * Returns average of color values from the bottom row of the given Bitmap image.
	 * 
	 * @param bmp Bitmap image to use
	 * @return int of average color values (each one byte: 24-bit color plus 8-bit transparency)
	 */
   public static final int averageBottomRowColor(final Bitmap bmp) {
      final int bottomRow = bmp.getHeight() - 1;
      final int width = bmp.getWidth();
      int a=0;
      int r=0;
      int g=0;
      int b=0;
     
      for (int x = 0; x < width - 1; x++) {
         final int color = bmp.getPixel(x, bottomRow);
         a += (color & 0xFF000000) >> 24;
         r += (color & 0x00FF0000) >> 16;
         g += (color & 0x0000FF00) >> 8;
         b += (color & 0x000000FF);
      }
     
      return (a / width) << 24 | (r / width) << 16 | (g / width) << 8 | (b / width);
   }

private static byte[] shiftBytes(final byte[] pixelData, final int shiftBits) 
  {
		 // Changes pixelData in place and returns the same array. A negative shiftBits shifts
		 // left. Bytes are promoted to int before shifting, so a right shift sign-extends and the
		 // result is cut back to 8 bits.
		 for(int i = 0; i < pixelData.length; i++) {
		    if(shiftBits < 0)
		       pixelData[i] <<= -shiftBits;
		    else 
		       pixelData[i] >>= shiftBits;
		 } // i
		 return pixelData;
  	}
	
  	/**
  	 * Compresses a {@linkplain Bitmap} to JPEG, lowering the quality in steps of 10
  	 * until the data fit in <em>maxBytes</em> or the quality reaches 0.
  	 * The bitmap is recycled afterwards.
  	 * @param bmp The bitmap to be compressed
  	 * @param maxBytes The maximum number of bytes that this bitmap should be compressed to.
  	 * @return The compressed JPEG data, or null if <em>bmp</em> is null.
  	 */
  	public static byte[] compressBitmapToSize(	final Bitmap bmp,
	  											final long maxBytes){
  		if(bmp != null){
  			int peakQuality = 100;
  			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
  			bmp.compress(Bitmap.CompressFormat.JPEG, peakQuality, byteStream);
  			// The stream is reset before each retry so it holds only the latest attempt. Quality
  			// drops 100, 90, ... 0. At 0 the data are returned even if they still exceed maxBytes.
  			while(peakQuality > 0 && byteStream.toByteArray().length > maxBytes){
  				byteStream.reset();
  				peakQuality -= 10;
  				bmp.compress(Bitmap.CompressFormat.JPEG, peakQuality, byteStream);
  			} // peakQuality, 
  			// The caller must not use bmp after this call.
  			if(!bmp.isRecycled()){
  				bmp.recycle();
  			} // if
	          return byteStream.toByteArray();
  		} // if
  		return null;
  	} // method compressBitmapToSize
	
  	/**
  	 * Scales a {@linkplain Bitmap} keeping its aspect ratio so that it covers at least
  	 * maxWidth by maxHeight, and recycles the source bitmap.
  	 * @param realImage the bitmap to scale
  	 * @param maxWidth the width to cover
  	 * @param maxHeight the height to cover
  	 * @return the scaled bitmap, or null if realImage is null
  	 */
	public static Bitmap scaleBitmapToFit(	final Bitmap realImage,
											final float maxWidth,
											final float maxHeight){
		if(realImage != null){
	    	float width = realImage.getWidth();
	    	float height = realImage.getHeight();
	    	Matrix matrix = new Matrix();
	    	float ratio = maxWidth / width;
	    	float heightRatio = maxHeight / height;
	    	// The larger ratio is taken so that both sides reach at least the target. For a
	    	// 400x200 image and a 100x100 target, the ratios are 0.25 and 0.5. Using 0.5 gives
	    	// 200x100.
	    	if(heightRatio > ratio){
	    		ratio = heightRatio;
	    	} // if
	    	matrix.postScale(ratio, ratio);
	    	Bitmap newBitmap =  Bitmap.createBitmap(	realImage, 0, 0,
					(int) width, (int) height, matrix, true);
	    	// createBitmap can return the source itself when no scaling is needed. In that case
	    	// the returned bitmap is recycled as well.
	    	if(!realImage.isRecycled()){
	    		realImage.recycle();
	    	} // if
	    	return newBitmap;
  		} // if
		return null;
	} // method scaleBitmapToFit
  	
	/**
	 * Search for an object's class in an array of objects.
	 * 
	 * @param arrObj the objects to search
	 * @param t the class to look for
	 * @return index of the first object whose class is t, or -1
	 */
	public static int indexOfClass(Object[] arrObj, Class<?> t){
		int rtn = -1;
		if(arrObj != null && arrObj.length != 0){
			int idx = 0;
			for(Object object : arrObj){
				// Only an exact class match counts; instances of subclasses of t are not found.
				// Null elements are skipped but still counted in the index.
				if(object != null && object.getClass().equals(t)){
					return idx;
				} // if
				idx++;
			} // for
		} // if
		return rtn;
	} // method indexOfClass
	
	
	private static boolean isAllDots(final char parseChar, final String fileName){
		boolean result = false;
		// True only for a non-empty string made entirely of '.'; null or empty gives false.
		if (fileName != null && fileName.length() != 0) {
		    int fileNameLength = fileName.length();
		    for (int i = 0; i < fileNameLength; i++) {
		    	if (fileName.charAt(i) != '.') {
		    		result = false;
		    		return result;
		    	}
		    }
		    result = true;
		} // if
		return result;
	} // method isAllDots
	
	public static String transformBase64(final String strEncoded, final String defaultEncoding, final int model){
        String rtn = "";
        // The mode is checked before the empty-input shortcut, so a bad mode throws even for null
        // input.
        if (model != 1 && model != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (strEncoded == null || strEncoded.length()==0) {
            return rtn;
        }
        try {
            byte[] data = null;
            //编码
            if (model == 1) {
                //使用默认字符集取得字节
                data = strEncoded.getBytes();
            }
            //解码
            else if (model == 2) {
                data = decoder.decode(strEncoded.getBytes());
            }
            if (data == null || data.length == 0) {
                return rtn;
            }
            if (model == 1 ) {
                rtn = encoder.encodeToString(data);
            }
            //解码
            else if (model == 2) {
                //使用默认字符集生成字符串
                rtn = new String(data);
            }
        } catch (Throwable e) {

        }
        return rtn;
    } // method transformBase64

	/**
	 * 复制cursor并返回一个新的MatrixCursor，原cursor会被关闭
	 */
	public static Cursor copyCursor(Cursor cursor) {
		try {
			// Rows are copied from the cursor's current position onward. If it has already been
			// moved, earlier rows are left out.
			MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
			while (cursor.moveToNext()) {
				Object[] values = new Object[cursor.getColumnCount()];
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					switch (cursor.getType(i)) {
						case Cursor.FIELD_TYPE_NULL:
							values[i] = null;
							break;
						case Cursor.FIELD_TYPE_INTEGER:
							// Each value is stored with its reported type, so integers stay long
							// and blobs stay byte arrays in the copy.
							values[i] = cursor.getLong(i);
							break;
						case Cursor.FIELD_TYPE_FLOAT:
							values[i] = cursor.getDouble(i);
							break;
						case Cursor.FIELD_TYPE_STRING:
							values[i] = cursor.getString(i);
							break;
						case Cursor.FIELD_TYPE_BLOB:
							values[i] = cursor.getBlob(i);
							break;
						default:
							throw new IllegalStateException();
					}
				}
				matrixCursor.addRow(values);
			}
			return matrixCursor;
		} finally {
			cursor.close();
		}
	}

	/**
	 * 移动文件到目标文件夹
	 *
	 * @param srcFile 当前文件路径
	 * @param destDir 目标文件夹
	 * @throws IOException IO操作异常
	 */
	public static void moveFile(File srcFile, File destDir) throws IOException {
		// The destination file keeps the source's name inside destDir and is overwritten if it
		// exists.
		File destFile = new File(destDir, srcFile.getName());
		FileChannel in = null;
		FileChannel out = null;
		try {
			out = new FileOutputStream(destFile).getChannel();
		} catch (Throwable e) {
			//ignore
		}
		try {
			in = new FileInputStream(srcFile).getChannel();
			// Copies the whole file in one transfer, from position 0 to its current size.
			in.transferTo(0, in.size(), out);
			in.close();
			// the source is only deleted after a successful copy
			srcFile.delete();
			in.close();
			if (out != null) {
				out.close();
			}
		} catch (Throwable e) {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}
}
