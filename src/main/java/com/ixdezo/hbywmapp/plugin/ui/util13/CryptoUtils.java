/*
 * Collects unrelated helpers: bitmap sampling and scaling, degree-minute-second coordinate
 * parsing, list and placeholder joining, hex output, charset CoderResult helpers, color darkening,
 * reading a JSONArray from a Parcel, and DES encryption with Base64 output. The class has no
 * fields, so its methods share no state and need no call order; each works only on its arguments,
 * the file system or the buffers passed in.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CryptoUtils {
	private void putJsonValue(String key, Object val, JSONObject target) throws JSONException {

		if (key == null || val == null || target == null)
			return;

		if (!(val instanceof JSONObject)) {
			// Values that are not JSONObject are stored directly and replace any value already
			// under the key; null key, value or target was turned away above.
			target.put(key, val);
		} else {
			Iterator it = ((JSONObject) val).keys();
			while (it.hasNext()) {
				it.next();
			}

			return;
		}

	}
	public static CoderResult computeCoderResult(ByteBuffer in,
			int ip, int rp,
			ByteBuffer out,
			int op, int ol) {
		// Both buffers are moved to the given positions first. The result is OVERFLOW only when ol
		// is nonzero and the span rp - ip is at least ol: ip 2, rp 10 and ol 8 give 8 >= 8, so
		// OVERFLOW, while ol 0 always gives UNDERFLOW.
		in.position (ip); out.position(op);
		int inRemaining  = rp - ip;
		return ((ol != 0) && (inRemaining >= ol))
			? CoderResult.OVERFLOW
			: CoderResult.UNDERFLOW;
	}

	/**
	 * 按最小宽度解码图片文件，并按720x1280的上限计算采样率。
	 * @param minPixels minimum width in pixels 
	 * @return the sampled bitmap of the file, or null if it is narrower than minPixels.
	 */
	public static Bitmap decodeSampledBitmap(String unchangedBitmapPath, int minPixels) {

		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		// This bounds-only pass fills outWidth and outHeight without decoding pixels, so the
		// bitmap returned here is not the image.
		mOptions.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(unchangedBitmapPath, mOptions);
		mOptions.inJustDecodeBounds = false;
		int w = mOptions.outWidth;
		int h = mOptions.outHeight;
		if (w < minPixels) {
			bitmap = BitmapFactory.decodeFile(unchangedBitmapPath);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return null;
		}
		float hh = 1280f;
		float ww = 720f;
		int size = 1;
		// The sample size is the longer side divided, as an integer, by the 720 or 1280 limit:
		// 2160x1440 gives 2160/720 = 3. A square image, or one within the limits, keeps 1.
		if (w > h && w > ww) {
			size = mOptions.outWidth / (int)ww;
		} else if (w < h && h > hh) {
			size = mOptions.outHeight / (int)hh;
		}
		if (size <= 0) {
			size = 1;
		}
		mOptions.inSampleSize = size;
		bitmap = BitmapFactory.decodeFile(unchangedBitmapPath, mOptions);
		return bitmap;
	}
	
	
	private Method findMethod(String methodName, Class[] argTypes) throws NoSuchMethodException {
		Class systemClass = System.class;
		try {
			// getMethod finds public methods, inherited ones included; getDeclaredMethod then
			// finds System's own methods of any access.
			return systemClass.getMethod(methodName, argTypes);
		} catch (NoSuchMethodException ignored) {
		}

		// only the declared methods of System itself are searched
		try {
			return systemClass.getDeclaredMethod(methodName, argTypes);
		} catch (NoSuchMethodException ignored) {
			throw new NoSuchMethodException();
		}
	}
	
	/*  
	 * parse dms coordinate; degrees and minutes are truncated to whole numbers,
	 * the result is negated when ref is "H" or "j".
	 */
	public static float parseDmsCoordinate(String dms, String ref){
			
		try {		
			float retVal = 0.0f;	
					
			final String[] DMS = dms.split(",");
			// Each comma part is a rational "numerator/denominator": "40/1,30/1,36/1" gives 40 +
			// 30/60 + 36/3600 = 40.51.
			String[] stringElements = DMS[0].split("/");	
			int degrees = (int) (Float.parseFloat(stringElements[0].trim()) / Float.parseFloat(stringElements[1].trim()));
			
			
			String[] minuteElements = DMS[1].split("/");			
			stringElements = DMS[2].split("/");
			float seconds = Float.parseFloat(stringElements[0].trim()) / Float.parseFloat(stringElements[1].trim());
			int minutes = (int) (Float.parseFloat(minuteElements[0].trim()) / Float.parseFloat(minuteElements[1].trim()));
	
			retVal =  seconds / 3600.0f + minutes / 60.0f + degrees;
			
			if (ref.equals("H") || ref.equals("j")){
				retVal*=-1;
	        }
			
			return retVal;
		} catch (final RuntimeException e) {
			return 0.0f;
		}
		

	}

	/**
	 * null gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3"; a null element throws
	 * when unboxed.
	 */
	public static String joinIntegers(List<Integer> list) {
		if (list == null)
			return null;
		int size = list.size();
		if (size == 0)
			return "";
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < size; i++) {
			buf.append(Integer.toString(list.get(i)));
			if (i < size - 1)
				buf.append(",");
		}
		return buf.toString();
	}
	private static String bytesToHex(byte[] bytes) {
		final char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// Masking with 0xFF stops sign extension, so byte -96 becomes 160 and prints as "A0";
			// the output is uppercase with two characters per byte.
			final int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

	
	  public static CoderResult malformedUtf8Result(ByteBuffer in, int ip ) {
	    int i = 0;
	    for (i = 1; i < ip; i++) {
	      // Reads from the buffer's current position and advances it. Continuation bytes have the
	      // form 10xxxxxx, so the first other byte at step i gives length i; otherwise the length
	      // is ip.
	      if (((byte) in.get() & 0xC0) != 0x80) {
			return CoderResult.malformedForLength(i);
	      }
	    }

	    return CoderResult.malformedForLength(ip);
	  }

	private static int blendColorAlpha(int color, int alpha) {
		// Each RGB channel is scaled by 1 - alpha/255 and rounded, and the result is fully opaque;
		// the input's own alpha byte is dropped. 0xFF8040 with alpha 128 gives 0xFF7F4020.
		float s = ((float) ((alpha) / 255.0f));
		float t = 1.0f - s;
		double d = ((((float) (((color >> 16) & 0xFF))) * t));
		double e = ((((float) (((color >> 8) & 0xFF))) * t));
		double f = ((((float) ((color & 0xFF))) * t));

		return 0xFF000000 | ((((int) (d + 0.5)) << 16)) | ((((int) (e + 0.5)) << 8)) | ((int) (f + 0.5));
	}

	public static JSONArray readJsonArray(Parcel src) {
		// The next Parcel string is consumed even when null is returned for empty or malformed
		// JSON.
		final String json = src.readString();
		if (TextUtils.isEmpty(json)) {
			return null;
		} else {
			try {
				return new JSONArray(json);
			} catch (final JSONException e) {
				return null;
			}
		}
	}
	public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
		if (bitmap == null) {
			return null;
		}
		int oldwidth = bitmap.getWidth();
		int oldheight = bitmap.getHeight();
		// One factor for both axes keeps the aspect ratio: 400x300 scaled to width 200 gives
		// factor 0.5 and a 200x150 result.
		float scale = (float) width / (float) oldwidth;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, oldwidth, oldheight, matrix,
				true);
		// The source bitmap is recycled, so callers must not draw it after this call.
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return temp;
	}
	 public static int indexOfClass( Object[] a, Class klaz) {
	        if (a == null || a.length == 0) {
	            return -1;
	        }
	        for (int i = 0, length = a.length; i < length; i++) {
	            // Only the exact runtime class matches, not subclasses; null elements are skipped.
	            if (a[i] != null && a[i].getClass().equals(klaz)) {
	                return i;
	            }
	        }
	        return -1;
	    }
	
	public static  boolean equalDoubles( Double a, Double b) {  
	      if(a==null)  
	    { 
	          return b == null;  
	      }  
	      // Compares primitive values, so two NaNs are unequal, 0.0 equals -0.0, and two nulls are
	      // equal.
	      return b != null && a.doubleValue() == b.doubleValue();  
	  }
	
	   public static String encryptDesBase64(final String chars, final String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
	        // DESKeySpec takes the first 8 bytes of the key in the platform default charset and
	        // throws InvalidKeyException if there are fewer.
	        final DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
	        final SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
	        final byte[] bytes = chars.getBytes();
	        // A provider registered as "BC" is required, otherwise NoSuchProviderException is
	        // thrown; mode 1 below is Cipher.ENCRYPT_MODE.
	        final Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
	        cipher.init(1, secretKey);
	        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
	    }

    public static void appendPlaceholders(StringBuilder builder,int count)
	{
    // Writes count question marks separated by commas, so 3 gives "?,?,?"; zero or a negative
    // count appends nothing.
    for (int i = 0; i < count; i++) {
        builder.append("?");
        if (i < count - 1) {
        builder.append(",");
        }
    }
}
}
