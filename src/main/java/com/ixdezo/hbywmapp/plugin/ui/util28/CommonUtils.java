package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class CommonUtils {
	/**
	 * Both null counts as equal. Non-null values are compared as primitives, so NaN never equals
	 * itself and 0.0 equals -0.0.
	 */
	public static    boolean isDoubleEqual(Double d1, Double d2){
        if(d1 == null){
            if(d2 == null){
                return true;
            }else{
                return false;
            }
        }else{
            if(d2 == null){
                return false;
            }else{
                return d1.doubleValue() == d2.doubleValue() ? true : false;
            }
        }
    }
	
	
	   
	 private static   void emptySync(int[] ia,Object[] args,final int len){
			if (ia.length == 8) {
				synchronized(Double.class) {
					
				}
			} else if (ia.length == 4) {
				synchronized(Double.class) {
					
				}
			}
		}
		
	// Scales the bitmap to the given width keeping its aspect ratio and recycles the source
	public static   Bitmap scaleBitmap(Bitmap bitmap, int maxWidth){
	    if(null == bitmap){
	        return null;
	    }else{
	        int width = bitmap.getWidth();
	        int height = bitmap.getHeight();
	        // The float cast keeps the fraction: width 1000 and maxWidth 500 give 0.5. Height gets
	        // the same factor, so 1000x800 becomes 500x400.
	        float scale = maxWidth/(float)width;
	        Matrix matrix = new Matrix();
	        matrix.postScale(scale, scale);
	        // The new bitmap is built before the source is recycled, because createBitmap reads
	        // the source pixels.
	        Bitmap newMap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	        // The caller's bitmap is recycled here, so it must not be drawn or read after this
	        // call.
	        if(false == bitmap.isRecycled()){
	            bitmap.recycle();
	            bitmap = null;
	        }
	        return newMap;
	    }
	}
	// Reads the continuation bytes of a UTF-8 sequence and reports the length at which it breaks
	public  static CoderResult malformedLength(ByteBuffer data,int lengthOffset) {
        for (int i = 1; i < lengthOffset; i++) {
            if ((data.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(lengthOffset);
    }
	public static Object invokeMethod(final Object owner, String methodName,
			final Object[] args) throws NoSuchMethodException {

		if (owner == null) {
			return null;
		}

		// args and every element must be non-null. Lookup uses each argument's runtime class, so a
		// method declared with primitive or supertype parameters does not match.
		final int argLength = args.length;
		final Class[] argTypes = new Class[argLength];

		for (int index = 0; index < argLength; index++) {
			argTypes[index] = args[index].getClass();
		}

		try {
			// Only methods declared on the owner's own class are searched, not inherited ones. A
			// missing method propagates NoSuchMethodException.
			final Method method = owner.getClass().getDeclaredMethod(methodName,
					argTypes);

			if (method != null) {
				// Lets private methods be invoked too.
				method.setAccessible(true);
				return method.invoke(owner, args);
			}
		} catch (final java.lang.IllegalAccessException ex) {
		} catch (final java.lang.reflect.InvocationTargetException ex) {
			// An exception thrown by the target method is rethrown unchecked. An access failure
			// falls through and returns null.
			throw new RuntimeException(ex.getTargetException());
		}

		return null;
	}
	
	
  
    public static  void moveFile(File sourceFile,File targetDirFile) throws IOException{
        // The target keeps the source file name, so an existing file of that name in the directory
        // is replaced.
        File targetSourceFile = new File(targetDirFile, sourceFile.getName());
        FileChannel  inputChannel = null;
        FileChannel outputChannel = null;
        try{
            outputChannel = new FileOutputStream(targetSourceFile).getChannel();
        }catch(Throwable th){
        }
        try{
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo( 0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after the copy call returns without throwing. Any failure
            // closes the channels and returns normally, leaving the source in place.
            sourceFile.delete();
            inputChannel.close();
            if(null != outputChannel){
                outputChannel.close();
            }
        }catch(Throwable th){
            if(null != inputChannel){
                inputChannel.close();
            }
            if(null != outputChannel){
                outputChannel.close();
            }
        }

    }
	/**
	 * Non-primitive types come back unchanged; null gives null.
	 */
	public static   Class<?> toWrapperClass(  final Class type) {

		if (type == null) {
			return null;
		}
		if (type.isPrimitive()) {
			if (Boolean.TYPE == type) {
				return Boolean.class;
			} else if (Integer.TYPE == type) {
				return Integer.class;
			} else if (Long.TYPE == type) {
				return Long.class;
			} else if (Short.TYPE == type) {
				return Short.class;
			} else if (Byte.TYPE == type) {
				return Byte.class;
			} else if (Double.TYPE == type) {
				return Double.class;
			} else if (Float.TYPE == type) {
				return Float.class;
			} else if (Character.TYPE == type) {
				return Character.class;
			} else if (Void.TYPE == type) {
				return Void.class;
			}
		}
		return type;
	}
	/**
	 * A null context reports connected. Any exception while querying reports not connected.
	 * Otherwise it is true as soon as one network is both available and connected.
	 */
	public  static boolean isNetworkConnected(Context context) {
        if(null == context)
            return true;
        try {
            ConnectivityManager connectivityManager =(ConnectivityManager)context
                    .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo info : netInfo) {
                    if (info.isAvailable()
                            && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
	
	/**
	 * Matches the exact class only, so subclasses do not count. Returns -1 for a null or empty
	 * array, or when nothing matches.
	 */
	public static int indexOfClass(Object[] array, Class objectType) {
        if (array != null && array.length != 0) {
            for (int i = 0, itemsLength = array.length; i < itemsLength; i++) {
                if (array[i] != null && array[i].getClass().equals(objectType)) {
                    return i;
                }
            }
        }
        return -1;
    }
	
   // Lowers the JPEG quality in steps of 10 until the data fits maxSize, then recycles the bitmap
   public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            byte[] sourceBytes = null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0) {
                sourceBytes = baos.toByteArray();
                if (sourceBytes.length > maxSize) {
                    baos.reset();
                    quality -= 10;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                } else {
                    break;
                }
            }
            if(false == bitmap.isRecycled()){
                bitmap.recycle();
                bitmap = null;
            }
            return baos.toByteArray();
        } else {
            return null;
        }
    }
	// Darkens the color towards black by the given alpha (0-255) and makes it opaque
	private static int blendColor(int color, int alpha) {
        // With alpha 128 the factor is about 0.498, so a red channel of 200 becomes 100. The +0.5
        // rounds to nearest. The alpha channel is forced to 0xFF.
        float alphaFloat = (1.0f - alpha/255.0f);
        int r = (int)((double)((color >> 16 & 255) * alphaFloat) + 0.5f);
        int g = (int)((double)((color >> 8 & 255) * alphaFloat) + 0.5f);
        int b = (int)((double)((color & 255) * alphaFloat) + 0.5f);
        return (-16777216 | r << 16 | g << 8 | b);
    }
    // mode: 1 = encode to Base64, 2 = decode from Base64
    public static String base64Convert(String strContent, String strChartset,int mode){
	    if(mode == 1 || mode == 2){}else{
	        throw new IllegalArgumentException("wrong mode.");
	    }
		Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        if(null == strContent || 0 == strContent.length()){
            return "";
        }
        try{
            byte[] privateKeyBytes = null;
            if(mode == 1){
                // Text is converted with the platform default charset in both directions.
                privateKeyBytes = strContent.getBytes();
            }else if(mode == 2){
                privateKeyBytes = base64Decoder.decode(strContent.getBytes());
            }
            if(null != privateKeyBytes && privateKeyBytes.length != 0){
                if(mode == 1){
                    return base64Encoder.encodeToString(privateKeyBytes);
                }else if(mode == 2){
                    return new String(privateKeyBytes);
                }else{
                    return null;
                }
            }else{
                return "";
            }
        }catch(Throwable th){
            return "";
        }
	}
	// Parses "key={value};key2={value2}" into a map
	private static Map<String,String> parseKeyValueMap(String destStr) {
        String[] keyvalueArray = destStr.split(";");
        Map<String,String> map = new HashMap<String,String>();
        for(int i=0;i<keyvalueArray.length;i++) {
        		try {
                String keyvalue = keyvalueArray[i];
                String key = keyvalue.substring(0,keyvalue.indexOf("={"));
                String value = keyvalue.substring(keyvalue.indexOf(key+"={")+(key+"={").length(),keyvalue.lastIndexOf("}"));
                map.put(key,value);
        		}catch(Exception e) {
    
        		}
        }
        return map;
    }
 
	/**
	 * The result holds a's bytes followed by b's; neither may be null.
	 */
	private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length+b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
