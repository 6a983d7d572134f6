/*
 * A grab bag of independent helpers: hex encoding, building a map from an alternating key/value
 * array, URL host matching, color darkening, bitmap scaling and sampled decoding, byte shifting,
 * degree/minute/second coordinate parsing, fraction parsing, a network check, fixed-width text
 * spans, DES and RC4 encryption with Base64 output, primitive-to-wrapper class mapping and
 * null-aware double comparison. Every member except parseFraction is static, and the class has no
 * fields, so calls share no state and need no order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class GeneralUtils3 {
    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so the output is twice the
     * input length; for example the byte -1 gives "FF" and 10 gives "0A".
     */
    private static String bytesToHex(byte[] data) {
        char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexChars = new char[data.length * 2];
        for ( int i = 0; i < data.length; i++ ) {
            // Masking with 0xFF turns a negative byte into 0..255, so v>>>4 and v&0x0F both index
            // 0..15.
            int v = data[i] & 0xFF;
            hexChars[i*2] = hexArray[v>>>4];
            hexChars[i*2+1] = hexArray[v&0x0F];
        }
        return new String(hexChars);
    }
    
    /**
     * Even positions are keys and odd positions are values, so {"a",1,"b",2} gives {a=1,b=2}. A
     * repeated key keeps its last value ({"a",1,"a",2} gives {a=2}), and a null key is allowed. An
     * empty or odd-length array yields an immutable empty map, which rejects put calls.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] args) {
        int argumentCount = args.length;
        if (argumentCount == 0) {
            return Collections.emptyMap();
        } else if (argumentCount % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity grows with the argument count; six arguments give 6*2/3+1 = 5.
        Map<Object, Object> inpArgs = new HashMap<Object, Object>(argumentCount * 2/3 + 1);
        Object lastKey = null;
        for (int i = 0; i < argumentCount; i++) {
            try {
                if (i % 2 == 0) {
                    lastKey = args[i];
                } else {
                    inpArgs.put(lastKey, args[i]);
                }
            } catch (Throwable e) {
            }
        }
        return inpArgs;
    }
    
    /**
     * False when url or hostList is null, the list is empty, or the parsed URL has no host. Empty
     * list entries are skipped. With isFullEquals the host must equal an entry; otherwise
     * containing it is enough, so host "cdn.a.b" matches entry "a.b" only in that mode.
     */
    public static boolean isUrlHostInList(String url, List<String> hostList, boolean isFullEquals) {
        if (url != null && hostList != null) {
            if (hostList.isEmpty()) {
                return false;
            }
            
            String resSrc = null;
            Uri uri = Uri.parse(url);
            resSrc = uri.getHost();
            if (resSrc == null) {
                return false;
            }

            for (String host : hostList) {
                if (!TextUtils.isEmpty(host)) {
                    if (isFullEquals) {
                        if (TextUtils.equals(resSrc, host)) {
                            return true;
                        }
                    } else {
                        if (resSrc.contains(host)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
	/**
	 * Scales each RGB channel by 1 - amount/255, rounds half up, and forces alpha to 0xFF,
	 * dropping the input alpha. For 0xFF808080 with amount 51 the factor is 0.8, so 128 becomes
	 * (int)(102.4+0.5) = 102 = 0x66 and the result is 0xFF666666.
	 */
	private static int darkenColor(int color, int amount) {
        float percentage = 1.0f - amount / 255.0f;
        
        int red = (int) ((color >> 16 & 0xFF) * percentage + 0.5);
        int green = (int) ((color >> 8 & 0xFF) * percentage + 0.5);
        int blue = (int) ((color >> 0 & 0xFF) * percentage + 0.5);
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }
    
    /**
     * One factor, newWidth/width, is applied to both axes, which keeps the aspect ratio; a 400x300
     * bitmap scaled to 200 becomes 200x150. The input bitmap is recycled, so the caller must not
     * draw it afterwards.
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, final int newWidth) {
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final float scaleWidth = (float) newWidth / width;
        Matrix matrix = new Matrix();  
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBitmap;
    }
    
     /**
      * Modifies the array in place and returns it. A negative n shifts left by -n and any other n
      * shifts right with sign extension; 0x81 (-127) shifted right by 1 gives -64 (0xC0), and
      * shifted left by 1 gives 0x02 after the cast drops the high bits.
      */
     private static byte[] shiftBytes(byte[] p, int n) {  
        for (int i = 0; i < p.length; i++) {  
            if (n < 0) {  
            	p[i] = (byte) (p[i] << -n);
            } else {  
            	p[i] = (byte) (p[i] >> n);  
            }
        }
        return p;  
    }

	 /**
	  * Expects three comma-separated rationals for degrees, minutes and seconds. Degrees and
	  * minutes are truncated to whole numbers while seconds keep their fraction, so
	  * "40/1,26/1,4630/100" gives 40 + 26/60 + 46.3/3600 ≈ 40.4462. Any RuntimeException, such as
	  * fewer than three parts, a missing slash, bad numbers or a null argument, yields 0.
	  */
	 public static float parseDmsCoordinate(String values, String ref) {
        try {
			String[] latitudeValuesDMS = values.split(",");
    		float latSecond = Float.parseFloat(latitudeValuesDMS[2].split("/")[0].trim()) / Float.parseFloat(latitudeValuesDMS[2].split("/")[1].trim());
    		float latMinute = (int) (Float.parseFloat(latitudeValuesDMS[1].split("/")[0].trim()) / Float.parseFloat(latitudeValuesDMS[1].split("/")[1].trim()));
    		float latHour = (int) (Float.parseFloat(latitudeValuesDMS[0].split("/")[0].trim()) / Float.parseFloat(latitudeValuesDMS[0].split("/")[1].trim()));
    		float coordinate = (latSecond / 3600f) + (latMinute / 60f) + latHour;
    		if (ref.equals('H') || ref.equals('j')) {
                return coordinate * -1f;
            } else {
                return coordinate;
            }
        } catch(RuntimeException e) {
            return 0.0f;
        }
    }
	 
	/**
	 * Splits the text at its first slash and divides; "3/4" gives 0.75. A missing slash, a zero
	 * denominator or unparseable parts return defaultValue.
	 */
	public double parseFraction(String fraction, double defaultValue) {
        String val = toString();
        if (val == null) {
        	return defaultValue;
        }
        try {
            // Only the first slash splits, so "1/2/3" leaves "2/3" as the denominator text, which
            // fails to parse and returns defaultValue.
            int divIndex = val.indexOf("/");
            if (divIndex == -1) {
            	return defaultValue;
            }
            double denominator = Double.parseDouble(val.substring(divIndex + 1));
            if (denominator == 0) {
            	return defaultValue;
            }
            double numerator = Double.parseDouble(val.substring(0, divIndex));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
	
	/**
	 * A null context counts as connected. Otherwise it returns true as soon as any network is both
	 * available and CONNECTED, and false when none is or when any exception occurs.
	 */
	public static boolean isNetworkConnected(Context context) {
        if (context == null) {
        	return true;
        }
		try {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] allNetworkInfo = mConnectivityManager.getAllNetworkInfo();
			if (allNetworkInfo != null) {
				for (NetworkInfo mNetworkInfo : allNetworkInfo) {
					if (mNetworkInfo.isAvailable() && mNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception e) {
		}
        return false;
    }
	
	public static SpannableString spanSegments(String content, int prefixLen, Context context) {
        // 所有颜色
        SparseArray<Integer> colors = new SparseArray<Integer>();
        SpannableString styledString = new SpannableString(content);
        // A prefixLen of -1 means spans start at index 0.
        int currIndex = prefixLen == -1 ? 0 : prefixLen;
        int start = currIndex;
        int len = currIndex + 10;
        // Text shorter than start+10 characters comes back unstyled.
        if (styledString.length() < len) {
            return styledString;
        }
        // Arguments are evaluated left to right, so each span starts at the old currIndex before
        // the increment moves it to the span's end. The widths run 2,1,2,1,2,1 and the last span
        // covers the final character: from 0 this gives
        // [0,2),[2,3),[3,5),[5,6),[6,8),[8,9),[9,10).
        styledString.setSpan(colors.get(start), currIndex, currIndex += 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledString.setSpan(colors.get(start), currIndex, ++currIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledString.setSpan(colors.get(start), currIndex, currIndex += 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledString.setSpan(colors.get(start), currIndex, ++currIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledString.setSpan(colors.get(start), currIndex, currIndex += 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledString.setSpan(colors.get(start), currIndex, ++currIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledString.setSpan(colors.get(start), currIndex, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledString;
    }
	
	public static String encryptDes(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the key in the platform default charset and throws
        // InvalidKeyException if there are fewer.
        final SecretKey desKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        
        byte[] inputByte = content.getBytes();

        // ECB with zero-byte padding from the provider named "BC"; NoSuchProviderException is
        // thrown if that provider is not registered.
        Cipher cipherInstance = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipherInstance.init(Cipher.ENCRYPT_MODE, desKey);
        byte[] resultBytes = cipherInstance.doFinal(inputByte);
        return Base64.getEncoder().encodeToString(resultBytes);
    }
	
	/**
	 * Any mode other than ENCRYPT_MODE or DECRYPT_MODE throws IllegalArgumentException before the
	 * content is checked, and null or empty content returns "".
	 */
	public static String base64Transform(String content, String key, int type) {
        if (type != Cipher.ENCRYPT_MODE && type != Cipher.DECRYPT_MODE) {
            throw new java.lang.IllegalArgumentException("wrong mode.");
        }
        
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        
        if (content != null && content.length() != 0) {
            byte[] inputBytes = null;
            try {
                if (type == Cipher.ENCRYPT_MODE) {
                    inputBytes = content.getBytes();
                } else if (type == Cipher.DECRYPT_MODE) {
                    // In decrypt mode the content is first Base64-decoded; malformed input throws
                    // IllegalArgumentException, which the catch below turns into "".
                    inputBytes = base64Decoder.decode(content.getBytes());
                }
                
                if (inputBytes == null || inputBytes.length == 0) {
                    return "";
                }
                
                if (type == Cipher.ENCRYPT_MODE) {
                    return base64Encoder.encodeToString((byte[]) null);
                } else if (type == Cipher.DECRYPT_MODE) {
                    return new String((byte[]) null);
                }
            } catch (Throwable e) {
            }
        }
        return "";
    }
	
	/**
	 * RC4 is a stream cipher, so update returns ciphertext as long as the UTF-8 bytes of content.
	 * Every failure, including a null argument or a rejected key length, is caught and null is
	 * returned instead of thrown.
	 */
	public static byte[] encryptRc4(String key, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] src = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKey key1 = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key1);
            return cipher.update(src);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Maps each of the nine primitive types, void included, to its wrapper class; int.class
     * becomes Integer.class. Reference types, arrays such as int[].class, and null are returned
     * unchanged.
     */
    public static Class<?> toWrapperClass(@SuppressWarnings("rawtypes") Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                cls = Boolean.class;
            } else if (Integer.TYPE == cls) {
                cls = Integer.class;
            } else if (Long.TYPE == cls) {
                cls = Long.class;
            } else if (Short.TYPE == cls) {
                cls = Short.class;
            } else if (Byte.TYPE == cls) {
                cls = Byte.class;
            } else if (Double.TYPE == cls) {
                cls = Double.class;
            } else if (Float.TYPE == cls) {
                cls = Float.class;
            } else if (Character.TYPE == cls) {
                cls = Character.class;
            } else if (Void.TYPE == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }
    
    /**
     * Two nulls are equal and one null is unequal. Comparing primitive values means NaN never
     * equals NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }
    
    public static Bitmap decodeSampledBitmap(String filename, int minSideLength) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions without allocating pixels; an unreadable file
        // leaves outWidth at -1, so any non-negative minSideLength leads to the null return.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minSideLength) {
            Bitmap bitmap = BitmapFactory.decodeFile(filename);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        
        int sampleRate = 1;
        // A landscape image wider than 720 samples by width/720 and a portrait one taller than
        // 1280 by height/1280, with integer division; a 3000x2000 image gets 3000/720 = 4. Square
        // images and those within the limits keep 1.
        if (width > height && width > 720) {
            sampleRate = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleRate = options.outHeight / 1280;
        }
        // The guard keeps the sample size at least 1; the decoder may round larger values down to
        // a power of two.
        options.inSampleSize = sampleRate > 0 ? sampleRate : 1;
        return  BitmapFactory.decodeFile(filename, options);
    }

}
