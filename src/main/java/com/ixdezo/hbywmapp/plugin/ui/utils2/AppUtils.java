/*
 * Static helpers for byte arrays, RC4 encryption through the JCA, the network state,
 * primitive-to-wrapper mapping, building maps from flat arrays, Base64 and MD5 text conversion,
 * sampled bitmap decoding, moving files over channels, reflective method calls, '?' placeholder
 * lists and a small key/value parser. The class holds no fields, and its methods do not call one
 * another, so each can be used alone and in any order. Several methods catch Throwable and return
 * null, an empty value or nothing instead of passing the error on.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class AppUtils
  {

    /**
     * Allocates a result of a.length + b.length and copies a, then b, into it; e.g. {1,2} and {3}
     * give {1,2,3}.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
    	byte[] temp = new byte[a.length + b.length];
    	System.arraycopy(a, 0, temp, 0, a.length);
    	System.arraycopy(b, 0, temp, a.length, b.length);
    	return temp;
    }
    
    /**
     * Combines two equal-length arrays byte by byte with XOR; a null input raises
     * NullPointerException and unequal lengths raise IllegalArgumentException, both with empty
     * messages.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
    	if(a == null || b == null) {
    		throw new NullPointerException("");
    	}
    	if(a.length != b.length) {
    		throw new IllegalArgumentException("");
    	}
    	byte[] result = new byte[a.length];
    	for(int i = 0; i < result.length; i++) {
    		result[i] = (byte)(a[i] ^ b[i]);
    	}
    	return result;
    }
    
    /**
     * Emits two uppercase hex digits per byte, high nibble first, so the result is always twice
     * the input length.
     */
    private static String bytesToHex(byte[] bytes) {
    	final char[] HEX = {
    		'0', '1', '2', '3', '4', '5', '6', '7',
    		'8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    	};
    	int len = bytes.length;
    	char[] chars = new char[len * 2];
    	for(int i = 0; i < len; i++) {
    		// Masking with 0xFF turns a negative byte into 0..255 before the split; e.g. byte -1
    		// becomes 255, which gives "FF".
    		int b = bytes[i] & 0xFF;
    		chars[i * 2] = HEX[b >>> 4];
    		chars[i * 2 + 1] = HEX[b & 0x0F];
    	}
    	return new String(chars);
    }
    
    /**
     * Uses the UTF-8 bytes of key as the RC4 key and encrypts the UTF-8 bytes of content with a
     * fresh cipher on each call, so the keystream starts over every time.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        byte[] bRet = null;
        try {
            byte[] input = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            // Only the output of update is returned; doFinal is not called.
            bRet = cipher.update(input);
        }
        catch (Throwable e) {
            String msg = e.getMessage();
        }
        return bRet;
    }

    /**
     * Returns true when any network reported by ConnectivityManager is both available and
     * CONNECTED. A null context counts as connected, and any exception counts as disconnected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }

        boolean result = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
            if (networkInfos != null) {
                // Returns at the first network that qualifies; leaving the loop means none did.
                for (NetworkInfo info : networkInfos) {
                    if (info.isAvailable()
                            && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            result = false;
        } catch (Exception e) {
            result = false;
        }

        return result;
    }
    
    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class;
     * non-primitive classes come back unchanged and null yields null. E.g. int.class gives
     * Integer.class and String.class gives String.class.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if(null == cls) {
            return null;
        }

        // primitive
        if(true == cls.isPrimitive()) {
             if(boolean.class == cls) {
                return Boolean.class;
            }
            if(int.class == cls) {
                return Integer.class;
            }
            if(long.class == cls) {
                return Long.class;
            }
            if(short.class == cls) {
                return Short.class;
            }
            if(byte.class == cls) {
                return Byte.class;
            }
            if(double.class == cls) {
                return Double.class;
            }
            if(float.class == cls) {
                return Float.class;
            }
            if(char.class == cls) {
                return Character.class;
            }
            if(void.class == cls) {
                return Void.class;
            }
        }

        return cls;
    }
    
    /**
     * Reads the array as alternating key and value: index 0 is a key, index 1 its value, and so
     * on. An empty array or one of odd length yields the immutable empty map. E.g. {"a",1,"b",2}
     * gives {a=1, b=2}, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] entries) {
        if (entries.length == 0) {
            return Collections.emptyMap();
        }
        if (entries.length % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is only a sizing hint; e.g. 4 entries give 4*2/3+1 = 3.
        Map<Object, Object> map = new HashMap<Object, Object>(entries.length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < entries.length; i++) {
            try {
                if (i % 2 == 0) {
                    // The key is held until the next, odd index pairs it with a value.
                    key = (Object) entries[i];
                    continue;
                } else {
                    Object data = (Object) entries[i];
                    Object value = data;
                    map.put(key, value);
                }
            } catch (Throwable e) {
                continue;
            }
        }

        return map;
    }

   /**
    * Equality that accepts nulls: two nulls are equal, a null and a non-null are not, and
    * otherwise object1.equals decides.
    */
   public static boolean isEqual(Object object1, Object object2) {
      return object1 == null ? object2 == null : object1.equals(object2);
   }
    
    // mode 1 encodes str to Base64, mode 2 decodes Base64 str
    public static String base64Convert(String str, String charset, int mode) {
    	// A mode other than 1 or 2 is rejected before the empty check, so a bad mode fails even
    	// for empty input.
    	if (mode != 1 && mode != 2) {
    		throw new IllegalArgumentException("wrong mode.");
    	}

    	Base64.Encoder encoder = Base64.getEncoder();
		Base64.Decoder decoder = Base64.getDecoder();
    	
        // Null or empty input returns an empty string in both modes.
        if(null == str || str.length() == 0) {
            return "";
        }

        try {
            byte[] byteData = null;
            if(mode == 1) {
                // Both the text bytes here and the String built from decoded bytes use the
                // platform default charset.
                byteData = str.getBytes();
            } else if(mode == 2) {
                // Uses the basic Base64 alphabet without line breaks; malformed input throws
                // IllegalArgumentException, which is caught below and turns into "".
                byteData = decoder.decode(str.getBytes());
            }

            if(null == byteData || byteData.length == 0) {
                return "";
            }

            if(mode == 1) {
                return encoder.encodeToString(byteData);
            }
            if(mode == 2) {
                return new String(byteData);
            }
            return null;
        } catch (Throwable tw) {
            
        }

        return "";
    }
    
	public static JSONObject mergeJson(JSONObject jsonBase, JSONObject jsonAppend) {
		try {
			JSONObject json = new JSONObject();
			JSONObject[] jsonParams = new JSONObject[] { jsonBase, jsonAppend };
			for (JSONObject jsonParam : jsonParams) {
				if (jsonParam == null) {
					continue;
				}
				Iterator<String> iterator = jsonParam.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
				}
			}
			return json;
		} catch (Exception e) {
		}
		return null;
	} 

    /**
     * Hashes the platform-default-charset bytes of source with MD5 and returns the 16-byte digest
     * as 32 lowercase hex characters.
     */
    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
    	String rtn = null;
    	MessageDigest md5 = MessageDigest.getInstance("MD5");
    	md5.update(source.getBytes());
    	byte[] bs = md5.digest();
    	StringBuilder sb = new StringBuilder(); 
    	for (byte b : bs) {
    	    int i = b & 0xFF;
    	    String hex = Integer.toHexString(i);
    	    // toHexString drops leading zeros, so a byte such as 0x0A gives "a" and is padded to
    	    // "0a" to keep two digits per byte.
    	    while (hex.length() < 2) {
    	        hex = "0" + hex; 
    	    }
    	    sb.append(hex);
    	}

    	rtn = sb.toString();

		return rtn;

	}
	
	public static Bitmap decodeBitmapFromPath(String path, int minImageWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the dimensions into outWidth and outHeight, without
		// allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		int originWidth = options.outWidth;
		int originHeight = options.outHeight;

		options.inJustDecodeBounds = false;
		// Images narrower than minImageWidth return null.
		if (originWidth < minImageWidth) {
			Bitmap bmp = BitmapFactory.decodeFile(path);
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
			return null;
		} else {
			// The sample size is the long side divided by 720 for landscape or by 1280 for
			// portrait, using integer division; e.g. 2000x1000 gives 2000/720 = 2, so the bitmap
			// decodes at about 1000x500. Square images and images within those bounds keep 1.
			int sampleSize = 1;
			if (originWidth > originHeight && originWidth > 720) {
				sampleSize = (options.outWidth / 720);
			} else if (originWidth < originHeight && originHeight > 1280) {
				sampleSize = (options.outHeight / 1280);
			}
			// Keeps the sample size at least 1.
			if (sampleSize <= 0)
				sampleSize = 1;
			options.inSampleSize = sampleSize;
			// Decodes again with bounds-only off and returns the downsampled bitmap, or null if
			// decoding fails.
			return BitmapFactory.decodeFile(path, options);
		}
	}
	
	public static Bitmap decodeBitmapFromIntent(Intent data, int minImageWidth) {
		// An intent without a data URI yields null.
		if (data.getData() == null) {
			return null;
		}
		
		String realPath = "";
		if (TextUtils.isEmpty(realPath)) {
			return null;
		}
		

		// Applies the same two-pass bounds read and sampling as decodeBitmapFromPath.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(realPath, options);

		int originWidth = options.outWidth;
		int originHeight = options.outHeight;

		options.inJustDecodeBounds = false;
		if (originWidth < minImageWidth) {
			Bitmap bmp = BitmapFactory.decodeFile(realPath);
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
			return null;
		} else {
			int sampleSize = 1;
			if (originWidth > originHeight && originWidth > 720) {
				sampleSize = (options.outWidth / 720);
			} else if (originWidth < originHeight && originHeight > 1280) {
				sampleSize = (options.outHeight / 1280);
			}
			if (sampleSize <= 0)
				sampleSize = 1;
			options.inSampleSize = sampleSize;
			return BitmapFactory.decodeFile(realPath, options);
		}

	} 
    
    /**
     * Copies file into descPath under the same name with FileChannel.transferTo, then deletes the
     * source. A failure to open the destination is swallowed. A failure during the copy closes
     * both channels and is not passed on.
     */
    public static void moveFile(File file, File descPath) throws IOException {
        File newFile = new File(descPath, file.getName());
        FileChannel from = null;
        FileChannel to = null;
        try {
            to = new FileOutputStream(newFile).getChannel();
        } catch (Throwable tw) {
        }
        try {
            from = new FileInputStream(file).getChannel();
            from.transferTo(0, from.size(), to);
            from.close();
            // The source is deleted only after the transfer call has returned.
            file.delete();
            from.close();
            if (to != null) {
            	to.close();
            }
        } catch (Throwable tw) {
            if (from != null) {
            	from.close();
            }
            if (to != null) {
            	to.close();
            }
        }
    }

    /**
     * 调用方法
     */
    public static Object invokeDeclaredMethod(Object instance, String methodName, Object[] param) throws NoSuchMethodException {
        Object result = null;
        
        // A null instance returns null without any lookup.
        if(null == instance) {
            return result;
        }

        // Parameter types come from each argument's runtime class. A null argument therefore
        // throws NullPointerException, and an Integer argument matches only an Integer parameter,
        // not int.
        int length = param.length;
        Class<?>[] paramType = new Class<?>[length];
        for (int i = 0; i < length; i++) {
            paramType[i] = param[i].getClass();
        }
        
        try {
            // getDeclaredMethod searches only the instance's own class, not its superclasses; no
            // match propagates NoSuchMethodException.
            Method method = instance.getClass().getDeclaredMethod(methodName, paramType);
            if (null != method) {
                // setAccessible allows private methods to be called. IllegalAccessException leaves
                // the result null, while an exception thrown by the target is rethrown wrapped in
                // RuntimeException.
                method.setAccessible(true);
                result = method.invoke(instance, param);
            }
        } catch(IllegalAccessException e) {
            
        } catch(InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }
 
    /**
     * Appends placeholderNumber question marks with a comma between each pair, none after the
     * last; e.g. 3 gives "?,?,?", and 0 or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder,
            int placeholderNumber) {
        for (int i = 0; i < placeholderNumber; i++) {
            stringBuilder.append("?");
            if (i < placeholderNumber - 1) {
                stringBuilder.append(",");
            }
        }
    }
    
    /**
     * Splits on ';' and parses each part as key={value}. The key is the text before the first
     * "={", and the value lies between that and the last "}"; e.g. "a={1};b={2}" gives {a=1, b=2}.
     * A part lacking "={" or a closing "}" throws inside the loop and is skipped, and a value that
     * contains ';' is cut apart by the split.
     */
    private static Map<String,String> parseKeyValueMap(String keyValueStr) {
		String[] data = keyValueStr.split(";");
		Map<String,String> paramMap = new HashMap<String, String>();
		for (String s : data) {
			try {
				String key = s.substring(0,s.indexOf("={"));
				String value = s.substring(s.indexOf(key+"={") + (key+"={").length(),s.lastIndexOf("}"));
				paramMap.put(key, value);
			} catch (Exception ignored) {
			}
		}
		return paramMap;
	}

}
