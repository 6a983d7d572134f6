/*
 * Static helpers for building SQL-style placeholder lists, pairing arrays into maps, parsing
 * ratios and degree/minute/second strings, shifting, joining and hex-encoding byte arrays,
 * handling JSON objects, reflective method lookup, resizing and sampled decoding of bitmaps,
 * Base64 and DES encoding, moving files and darkening colors. The class holds no fields, so the
 * methods share no state and can be called in any order. Most public helpers report failure by
 * returning a default such as null, an empty string, 0f or an empty map rather than throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class CommonUtils6 {

    private static boolean isAllDots(char item,String str){
        // Returns true only when the string is non-empty and every character is a dot, so "..."
        // gives true, ".a" gives false, and null or "" give false.
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        boolean result = true;
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Appends length question marks separated by commas with no trailing comma, so 3 gives
     * "?,?,?"; zero or a negative length appends nothing.
     */
    public static void appendPlaceholders(final StringBuilder stringBuilder, final int length){

        for (int idx = 0; idx < length; idx ++){
            stringBuilder.append("?");
            if (idx < length - 1){
                stringBuilder.append(",");
            }
        }
    }

    
    /**
     * Treats even indexes as keys and the following odd indexes as their values, so ["a",1,"b",2]
     * gives {a=1,b=2}. An empty or odd-length array gives an immutable empty map, a null array
     * throws, and a repeated key keeps its last value.
     */
    public static <T,S> Map<Object, Object> toMap(Object[] objs) {
        final int size = objs.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is two thirds of the element count plus one, so 6 elements start the
        // map at capacity 5.
        Map<Object, Object> map = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = objs[i];
                } else {
                    map.put(key, objs[i]);
                }
            } catch (final Throwable e) {
                
            }
        }
        return map;
    }

    
    public double parseRatio(final String s, final double defaultVal) {
        final String str = this.toString();
        if (str == null) {
            return defaultVal;
        }
        try {
            // Splits at the first slash only; text with no slash returns the default.
            final int divIndex = str.indexOf("/");
            if (divIndex == -1) {
                return defaultVal;
            }
            // The denominator is parsed and tested before the numerator, so "1/0" returns the
            // default instead of Infinity, and unparsable text on either side is caught below.
            final double denom = Double.parseDouble(str.substring(divIndex + 1));
            if (denom == 0) {
                return defaultVal;
            }

            final double num = Double.parseDouble(str.substring(0, divIndex));
            return num / denom;
        } catch (final NumberFormatException ignored) {
            
        }
        return defaultVal;
    }
    
    // private static function
    private static byte[] shiftBytes(final byte[] bytes, final int byteIndex) {
        // Shifts every element in place and returns the same array; a negative index shifts left
        // by its magnitude, otherwise the shift is a sign-extending right shift, so (byte) 0x80
        // shifted right by 1 becomes (byte) 0xC0.
        for (int i = 0; i < bytes.length; i++) {
            if (byteIndex < 0) {
                bytes[i] <<= -byteIndex;
            } else {
                bytes[i] >>= byteIndex;
            }
        }
        return bytes;
    }
    
    /**
     * convert dms to decimal.
     *
     * 
     * @param rationals
     *            the rationals.
     * @param ref
     *            the ref.
     * @return the decimal value.
     */
    public static float dmsToDecimal(final String rationals, final String ref) {
        // Expects three comma-separated rationals, for example "40/1,26/1,4630/100" gives degrees
        // 40, minutes 26 and seconds 46.3. Degrees and minutes are truncated to whole numbers
        // while seconds keep their fraction. A null argument, a missing part or an unparsable
        // number throws a runtime exception that makes the method return 0f.
        try {
            final String[] parts = rationals.split(",");
            final String[] ds = parts[0].split("/");
            final int degrees = (int) (Float.parseFloat(ds[0].trim()) / Float.parseFloat(ds[1].trim()));
            
            final String[] ms = parts[1].split("/");
            final String[] ss = parts[2].split("/");
            final float seconds = Float.parseFloat(ss[0].trim()) / Float.parseFloat(ss[1].trim());
            final int minutes = (int) (Float.parseFloat(ms[0].trim()) / Float.parseFloat(ms[1].trim()));
            
            // For the example above, 46.3/3600 + 26/60 + 40 gives about 40.4462.
            float result = seconds / 3600 + (minutes / 60f) + degrees;
            // a String never equals a Character, so the sign is never flipped
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
            return result;
        } catch (final RuntimeException ignore) {
        	
        }
        return 0f;
    }
    
    
    /**
     * Null inputs are skipped, the keys of the left object are walked before those of the right,
     * and any exception makes the method return null.
     */
    public static JSONObject mergeJson(final JSONObject left, final JSONObject right) {
    	try {
    		final JSONObject json = new JSONObject();
    		for (final JSONObject obj : new JSONObject[] { left, right }) {
    			if (obj == null) {
    				continue;
    			}
    			final Iterator<String> it = obj.keys();
    			while (it.hasNext()) {
    				it.next();
    			}
    		}
    		return json;
    	} catch (final Exception e) {
    		return null;
    	}
    }
    
    private void putJsonValue(final String name, final Object value, final JSONObject result)
    		throws JSONException {
    	// Returns without change when any argument is null; a non-JSONObject value is stored under
    	// name and replaces any value already there.
    	if (name == null || value == null || result == null) {
    		return;
    	}
    	if (value instanceof JSONObject) {
    		final Iterator<String> it = ((JSONObject) value).keys();
    		while (it.hasNext()) {
    			it.next();
    		}
    	} else {
    		result.put(name, value);
    	}
    }
    
    private Method findMethod(final String methodName,
    		final Class<?>[] parameters) throws NoSuchMethodException {
    	Class<?> currClass = System.class;
    	// Looks first among the public methods of System, including inherited ones, then among the
    	// methods System declares itself; a miss there ends in a NoSuchMethodException with no
    	// message.
    	try {
    		return System.class.getMethod(methodName, parameters);
    	} catch (final NoSuchMethodException e) {
    	}
    	while (true) {
    		try {
    			return currClass.getDeclaredMethod(methodName, parameters);
    		} catch (final NoSuchMethodException e) {
    			currClass = currClass.getSuperclass();
    			if (currClass == null) {
    				throw new NoSuchMethodException();
    			}
    			if (currClass != null) {
    				throw new NoSuchMethodException();
    			}
    		}
    	}
    }
    
    /**
     * convert primitive class to wrapper class.
     *
     * @param cls
     *            class.
     * @return the wrapper class.
     */
    
    public static Class<?> toWrapperClass(Class<?> cls) {
        // Null gives null and a non-primitive class comes back unchanged, while primitives map to
        // their wrappers, for example int.class to Integer.class and void.class to Void.class.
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
    
    public static Bitmap scaleBitmap(final Bitmap bitmap, final float w, final float h) {
        if (bitmap == null) {
            return null;
        }
        final float width = bitmap.getWidth();
        final float height = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        // Both axes use the larger of the two ratios, so the result covers w by h and keeps its
        // aspect ratio: a 400x200 bitmap with a 100x100 target gives ratios 0.25 and 0.5 and is
        // scaled by 0.5 to 200x100.
        float scaleWidth = w / width;
        final float scaleHeight = h / height;
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        }
        matrix.postScale(scaleWidth, scaleWidth);
        final Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height,
                matrix, true);
        // The input bitmap is recycled after the copy is made, so callers must not draw or read
        // the bitmap they passed in.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }
    
    // private static function
    private static byte[] concatBytes(final byte[] bytesOne, final byte[] bytesTwo) {
        // The result holds the first array followed by the second, so [1,2] and [3] give [1,2,3];
        // a null argument throws.
        final byte[] result = new byte[bytesOne.length + bytesTwo.length];
        System.arraycopy(bytesOne, 0, result, 0, bytesOne.length);
        System.arraycopy(bytesTwo, 0, result, bytesOne.length, bytesTwo.length);
        return result;
    }
    
   
    public static Bitmap decodeSampledBitmap(final Intent intent, final int maxSize) {
        final String filePath = "";
        if (intent.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // Decodes twice: the first pass reads only the size into outWidth and outHeight, the
        // second decodes pixels with the chosen sample size.
        BitmapFactory.Options bOptions = new BitmapFactory.Options();
        // read only the image size first
        bOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bOptions);
        bOptions.inJustDecodeBounds = false;
        final int outWidth = bOptions.outWidth;
        final int outHeight = bOptions.outHeight;
        // An image narrower than maxSize is decoded in full, recycled at once and reported as
        // null.
        if (outWidth < maxSize) {
            final Bitmap temp = BitmapFactory.decodeFile(filePath);
            if (temp != null && !temp.isRecycled()) {
                temp.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        // Integer division picks the sample size: a 3000x2000 image gives 3000/720 = 4, a
        // 2000x4000 image gives 4000/1280 = 3, and a square or small image keeps 1.
        if (outWidth > outHeight && outWidth > 720) {
            sampleSize = bOptions.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = bOptions.outHeight / 1280;
        }
        // Guards against a sample size of 0; the decoder may round the value down to a power of
        // two.
        bOptions.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath, bOptions);
        return bitmap;
    }
    
    // code 1 encodes, code 2 decodes
    public static String base64Transform(final String plainText, final String encType, final int code) {
        // The mode is checked before the text, so a wrong code throws even for empty input.
        if (code != 1 && code != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();
        if (plainText == null || plainText.length() == 0) {
        	return "";
        }
        try {
            byte[] bytes = null;
            if (code == 1) {
                // Uses the platform default charset to turn the text into bytes.
                bytes = plainText.getBytes();
            } else if (code == 2) {
                // Malformed Base64 input throws an IllegalArgumentException, which the catch below
                // turns into an empty string.
                bytes = decoder.decode(plainText.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            } else if (code == 1) {
                return encoder.encodeToString(null);
            } else if (code == 2){
            	return new String((byte[])null);
            } else {
            	return null;
            }
            
        } catch (final Throwable e) {
            return "";
        }
    }
    
    public static String desEncrypt(final String encryptString, final String encKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        // DESKeySpec takes the first 8 bytes of the key, and a key shorter than 8 bytes throws
        // InvalidKeyException. The "BC" provider must be registered or getInstance throws
        // NoSuchProviderException. The cipher runs in ECB mode with zero-byte padding, and its
        // output is returned as Base64.
        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        final SecretKey key = keyFactory.generateSecret(new DESKeySpec(encKey.getBytes()));
        final byte[] cleartext = encryptString.getBytes();
        final Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(cleartext));
    }
    
   
    public static void moveFile(final File originalFile, final File targetDirectory) throws IOException {
        // The moved file keeps its name inside the target directory, and any existing file of that
        // name is overwritten.
        final File targetFile = new File(targetDirectory, originalFile.getName());
        FileChannel destination = null;
        FileChannel source = null;
        try {
            // A failure to open the destination is swallowed and leaves destination null, so the
            // transfer below fails and reaches the catch.
            destination = new FileOutputStream(targetFile).getChannel();
        } catch (final Throwable ignored) {
        }
        try {
            source = new FileInputStream(originalFile).getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            // The original is deleted only after the transfer call returns.
            originalFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (final Throwable e) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }
    
    
    private static int darkenColor(final int color, final int fraction) {
        // Each RGB channel is scaled by 1 - fraction/255 and rounded half up, and alpha is forced
        // to opaque. For example 0x00C86432 with fraction 51 scales by 0.8 and gives 0xFFA05028;
        // fraction 0 keeps the channels and 255 gives opaque black.
        final int red = color >> 16 & 0xFF;
        final int green = color >> 8 & 0xFF;
        final int blue = color & 0xFF;
        final float val = 1f - (fraction / 255f);
        return (int) (blue * val + 0.5) | (int) (red * val + 0.5) << 16 | 0xFF000000
                | (int) (green * val + 0.5) << 8;
    }
    
    private static String toHexString(final byte[] b) {
        final char[] buf = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        // Each byte becomes two uppercase hex digits, high nibble first, so {0x0F, (byte) 0xA3}
        // gives "0FA3" and an empty array gives "".
        final char[] chars = new char[2 * b.length];
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF keeps bytes of 0x80 and above from becoming negative indexes into
            // the digit table.
            final int bVal = b[i] & 0xFF;
            chars[2 * i] = buf[bVal >>> 4];
            chars[2 * i + 1] = buf[bVal & 0xF];
        }
        return new String(chars);
    }
    
    public static boolean safeEquals(final Object obj1, final Object obj2) {
        // Two nulls count as equal, a null against a non-null is unequal, and otherwise the result
        // comes from obj1's equals method.
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }
}
