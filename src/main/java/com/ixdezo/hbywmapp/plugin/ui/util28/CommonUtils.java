/*
 * Static helpers for Android code, with no shared state, so any method can be called on its own in
 * any order. They cover null-tolerant number comparison, primitive-to-wrapper mapping, reflective
 * calls on a class's own declared methods, bitmap scaling, compression and sampled decoding,
 * network checks, file moves, Base64 conversion, "key={value}" parsing, byte and hex helpers, and
 * Cursor copying. Several pairs repeat the same logic under different names, for example
 * isDoubleEqual/equalDoubles, indexOfClass/findClassIndex, toWrapperClass/primitiveToWrapper,
 * invokeMethod/invokeDeclaredMethod and isNetworkConnected/isNetworkAvailable. scaleBitmap and
 * compressBitmap recycle the bitmap they are given, so callers must not draw it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
	/**
	 * Two nulls count as equal and a single null as unequal. Otherwise the primitive == test is
	 * used, so NaN never equals NaN while 0.0 and -0.0 are equal, which differs from equalFloats.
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
	
	
	   
	 /**
	  * Takes and at once releases the Double.class monitor, with empty blocks, only when ia has
	  * length 8 or 4; args and len are not read.
	  */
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
	        // The same factor is applied to both axes, so the aspect ratio holds: a 400x300 bitmap
	        // with maxWidth 200 gives 0.5 and a 200x150 result, and a maxWidth above the width
	        // enlarges the image.
	        float scale = maxWidth/(float)width;
	        Matrix matrix = new Matrix();
	        matrix.postScale(scale, scale);
	        Bitmap newMap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	        // The source is recycled after the scaled copy is made; nulling the parameter only
	        // clears the local reference, not the caller's.
	        if(false == bitmap.isRecycled()){
	            bitmap.recycle();
	            bitmap = null;
	        }
	        return newMap;
	    }
	}
	// Reads the continuation bytes of a UTF-8 sequence and reports the length at which it breaks
	public  static CoderResult malformedLength(ByteBuffer data,int lengthOffset) {
        // Reads one byte per step from the buffer's current position, for up to lengthOffset - 1
        // bytes, and each byte must have the 10xxxxxx continuation pattern. For example, with
        // lengthOffset 3 and following bytes 0x80, 0x41, the first passes and the second gives
        // malformedForLength(2). The buffer position ends just past the last byte read.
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

		// args must be non-null with no null element, because each element's runtime class forms
		// the signature. A parameter declared as a primitive or a supertype therefore will not
		// match, and NoSuchMethodException reaches the caller.
		final int argLength = args.length;
		final Class[] argTypes = new Class[argLength];

		for (int index = 0; index < argLength; index++) {
			argTypes[index] = args[index].getClass();
		}

		try {
			// getDeclaredMethod searches only the owner's own class, not inherited methods, and
			// setAccessible lets private methods be called.
			final Method method = owner.getClass().getDeclaredMethod(methodName,
					argTypes);

			if (method != null) {
				method.setAccessible(true);
				return method.invoke(owner, args);
			}
		} catch (final java.lang.IllegalAccessException ex) {
		} catch (final java.lang.reflect.InvocationTargetException ex) {
			// An exception thrown inside the target method is rethrown unchecked with that
			// exception as its cause, whereas an IllegalAccessException is dropped and null is
			// returned.
			throw new RuntimeException(ex.getTargetException());
		}

		return null;
	}
	
	
  
    public static  void moveFile(File sourceFile,File targetDirFile) throws IOException{
        // The moved file keeps its source name inside the target directory.
        File targetSourceFile = new File(targetDirFile, sourceFile.getName());
        FileChannel  inputChannel = null;
        FileChannel outputChannel = null;
        try{
            // If the target cannot be opened, the error is dropped and outputChannel stays null;
            // the transfer below then throws, the catch handles it, and the source is kept.
            outputChannel = new FileOutputStream(targetSourceFile).getChannel();
        }catch(Throwable th){
        }
        try{
            inputChannel = new FileInputStream(sourceFile).getChannel();
            // Copies the whole source from offset 0, and the source is deleted only after
            // transferTo returns.
            inputChannel.transferTo( 0, inputChannel.size(), outputChannel);
            inputChannel.close();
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
	public static   Class<?> toWrapperClass(  final Class type) {

		if (type == null) {
			return null;
		}
		// A null type gives null and a non-primitive type comes back unchanged, so int.class gives
		// Integer.class and String.class gives String.class.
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
	public  static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected.
        if(null == context)
            return true;
        try {
            ConnectivityManager connectivityManager =(ConnectivityManager)context
                    .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            // Returns true at the first network that is both available and CONNECTED; any
            // exception, such as a missing service, falls through to false.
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
	
	public static int indexOfClass(Object[] array, Class objectType) {
        if (array != null && array.length != 0) {
            for (int i = 0, itemsLength = array.length; i < itemsLength; i++) {
                // Needs an exact runtime class match, so subclasses do not count and null entries
                // are skipped; for example, [null, "a"] with String.class gives 1.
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
            // Encoding starts at quality 100, and each pass still larger than maxSize drops the
            // quality by 10 and re-encodes. The loop ends at the first fit or once quality reaches
            // 0, so data encoded at quality 0 is returned even if it is still larger than maxSize.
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
            // Returns the last encoding in the stream, which is the one that fit when the loop
            // broke early.
            return baos.toByteArray();
        } else {
            return null;
        }
    }
	// Darkens the color towards black by the given alpha (0-255) and makes it opaque
	private static int blendColor(int color, int alpha) {
        // alphaFloat is the share of each channel that is kept. For example, alpha 128 keeps about
        // 0.498, so a channel of 128 becomes (int)(63.75 + 0.5) = 64, and alpha 0 leaves the
        // channels unchanged.
        float alphaFloat = (1.0f - alpha/255.0f);
        int r = (int)((double)((color >> 16 & 255) * alphaFloat) + 0.5f);
        int g = (int)((double)((color >> 8 & 255) * alphaFloat) + 0.5f);
        int b = (int)((double)((color & 255) * alphaFloat) + 0.5f);
        return (-16777216 | r << 16 | g << 8 | b);
    }
    // mode: 1 = encode to Base64, 2 = decode from Base64
    public static String base64Convert(String strContent, String strChartset,int mode){
	    // Any mode other than 1 or 2 throws before the content is checked.
	    if(mode == 1 || mode == 2){}else{
	        throw new IllegalArgumentException("wrong mode.");
	    }
		Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        // Null or empty content gives "" in both modes.
        if(null == strContent || 0 == strContent.length()){
            return "";
        }
        try{
            byte[] privateKeyBytes = null;
            if(mode == 1){
                // Uses the platform default charset; strChartset is not read. For example, "abc"
                // in mode 1 becomes "YWJj".
                privateKeyBytes = strContent.getBytes();
            }else if(mode == 2){
                // Input that is not valid Base64 makes the decoder throw, and the catch below
                // turns that into "".
                privateKeyBytes = base64Decoder.decode(strContent.getBytes());
            }
            // Decoded output with no bytes also gives "".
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
        // For example, "name={abc};age={32};" gives name→abc and age→32. A segment without "={"
        // throws in substring and is skipped, and a repeated key keeps its last value.
        String[] keyvalueArray = destStr.split(";");
        Map<String,String> map = new HashMap<String,String>();
        for(int i=0;i<keyvalueArray.length;i++) {
        		try {
                String keyvalue = keyvalueArray[i];
                String key = keyvalue.substring(0,keyvalue.indexOf("={"));
                // The value runs to the last "}" of the segment, so "a={x}y}" gives "x}y".
                String value = keyvalue.substring(keyvalue.indexOf(key+"={")+(key+"={").length(),keyvalue.lastIndexOf("}"));
                map.put(key,value);
        		}catch(Exception e) {
    
        		}
        }
        return map;
    }
 
	private static byte[] concatBytes(byte[] a, byte[] b) {
        // Copies a and then b into a new array, so [1,2] and [3] give [1,2,3]; a null array
        // throws.
        byte[] c = new byte[a.length+b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /*
     * 常用工具类
     * 包含字符串、集合、json、网络、对象类型转换、反射等工具方法
     */

    /**
     * 获取压缩的图片
     *
     * @param filePath 文件路径
     * @param minSize  最小宽度
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;

        final int imgWidth = options.outWidth;
        final int imgHeight = options.outHeight;
        // An image narrower than minSize is fully decoded, then recycled, and null is returned.
        if (imgWidth < minSize) {
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int widthSampleSize = 1;
        int heightSampleSize = 1;
        final int maxLandscapeSize = 720;
        final int maxPortraitSize = 1280;
        // A landscape image wider than 720 is sampled by width/720, so 2000x1000 gives 2. A
        // portrait image taller than 1280 is sampled by height/1280, so 1000x3000 gives 2. Square
        // images keep sample size 1.
        if (imgWidth > imgHeight && imgWidth > maxLandscapeSize) {
            widthSampleSize = options.outWidth / maxLandscapeSize;
        } else if (imgWidth < imgHeight && imgHeight > maxPortraitSize) {
            heightSampleSize = options.outHeight / maxPortraitSize;
        }

        // Integer division means, for example, 1400 / 720 gives 1, so such an image is decoded at
        // full size.
        options.inSampleSize = Math.max(Math.max(widthSampleSize, heightSampleSize), 1);
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 根据Class类寻求Object[]中最先出现的下标，若没有出现，则返回-1
     *
     * @param objects Object[]
     * @param clazz   Class
     * @return int
     */
    public static int findClassIndex(Object[] objects, Class clazz) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        for (int i = 0, length = objects.length; i < length; i++) {
            if (objects[i] != null && objects[i].getClass().equals(clazz)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 遍历两个JSONObject的键，返回新建的JSONObject；出错时返回null
     *
     * @param object1 JSONObject
     * @param object2 JSONObject
     * @return JSONObject
     */
    public static JSONObject mergeJson(JSONObject object1, JSONObject object2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsonObjects = new JSONObject[]{object1, object2};
            for (int i = 0, length = jsonObjects.length; i < length; i++) {
                JSONObject jsonObject = jsonObjects[i];
                if (jsonObject != null) {
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从位置i起对文本的10个字符分段设置样式，文本长度不足时原样返回
     *
     * @param text String
     * @param i    int
     * @param ctx  Context
     * @return SpannableString
     */
    public static SpannableString applyAlternatingSpans(String text, int i, Context ctx) {
        SparseArray<Object> alternatingBackgroundSpanSparseArray = new SparseArray<>();
        SpannableString alternatingSpan;
        alternatingSpan = new SpannableString(text);
        // A start of -1 is treated as 0.
        if (i == -1) {
            i = 0;
        }
        int max = i + 10;
        // The text needs at least i + 10 characters; a shorter text comes back without spans.
        if (alternatingSpan.length() < max) {
            return alternatingSpan;
        }
        // Covers [i, i + 10) in ranges of 2, 1, 2, 1, 2, 1 and 1 characters.
        alternatingSpan.setSpan(alternatingBackgroundSpanSparseArray.get(i), i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alternatingSpan.setSpan(alternatingBackgroundSpanSparseArray.get(i), i + 2, i + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alternatingSpan.setSpan(alternatingBackgroundSpanSparseArray.get(i), i + 3, i + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alternatingSpan.setSpan(alternatingBackgroundSpanSparseArray.get(i), i + 5, i + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alternatingSpan.setSpan(alternatingBackgroundSpanSparseArray.get(i), i + 6, i + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alternatingSpan.setSpan(alternatingBackgroundSpanSparseArray.get(i), i + 8, i + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alternatingSpan.setSpan(alternatingBackgroundSpanSparseArray.get(i), i + 9, max, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return alternatingSpan;
    }

    /**
     * 数组长度为8或4时对Double.class加锁
     *
     * @param l1  int []
     * @param l2  Object[]
     * @param idx int
     */
    private static void holdDoubleLock(int[] l1, Object[] l2, int idx) {
        // Like emptySync, this only takes and releases the Double.class monitor, for lengths 8 or
        // 4.
        if (l1.length == 8) {
            synchronized (Double.class) {
            }
        } else if (l1.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 比较两个Float对象是否相等；
     *
     * @param a Float
     * @param b Float
     * @return boolean
     */
    public static boolean equalFloats(Float a, Float b) {
        if (a == null) {
            return b == null;
        }

        if (b == null) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // test used for doubles.
        return Float.compare(a, b) == 0;
    }

    /**
     * 连接两个数组
     *
     * @param first  byte[]
     * @param second byte[]
     * @return byte[]
     */
    private static byte[] concatArrays(byte[] first, byte[] second) {
        byte[] ret = new byte[first.length + second.length];
        System.arraycopy(first, 0, ret, 0, first.length);
        System.arraycopy(second, 0, ret, first.length, second.length);
        return ret;
    }

    /**
     * 返回primitive类型的包装类，若为非primitive型，则返回传入类
     *
     * @param cls Class
     * @return Class
     */
    public static Class<?> primitiveToWrapper(Class cls) {
        Class clazz = cls;
        // Null and non-primitive classes are returned as given; each primitive, void included,
        // maps to its wrapper.
        if (clazz == null || clazz.isPrimitive() == false) {
            return clazz;
        }

        if (Boolean.TYPE.equals(clazz)) {
            return Boolean.class;
        }

        if (Integer.TYPE.equals(clazz)) {
            return Integer.class;
        }

        if (Long.TYPE.equals(clazz)) {
            return Long.class;
        }

        if (Short.TYPE.equals(clazz)) {
            return Short.class;
        }

        if (Byte.TYPE.equals(clazz)) {
            return Byte.class;
        }

        if (Double.TYPE.equals(clazz)) {
            return Double.class;
        }

        if (Float.TYPE.equals(clazz)) {
            return Float.class;
        }

        if (Character.TYPE.equals(clazz)) {
            return Character.class;
        }

        if (Void.TYPE.equals(clazz)) {
            clazz = Void.class;
        }

        return clazz;
    }

    /**
     * 将"key={value}"格式的文本转为MAP，以名称为key，value放到map中
     * 文本样例：
     * name={abc};age={32};
     * 内容被"{"和最后一个"}"包裹；
     *
     * @param originText String
     * @return Map<String, String>
     */
    private static Map<String, String> parseKeyValueBlocks(String originText) {
        String[] all = originText.split(";");
        String startFlag0, endFlag0;
        Map<String, String> map = new HashMap<>();
        for (String tmp : all) {
            try {
                // Splits the same way as parseKeyValueMap: the key is the text before the first
                // "={", and the value runs from after key + "={" up to the last "}" of the
                // segment.
                endFlag0 = "=" + "{";
                startFlag0 = tmp.substring(0, tmp.indexOf(endFlag0));
                endFlag0 = startFlag0 + endFlag0;
                map.put(startFlag0, tmp.substring(tmp.indexOf(endFlag0) + endFlag0.length(), tmp.lastIndexOf("}")));
            } catch (Exception e) {
                // ignore
            }
        }
        return map;
    }

    // 设置两个缓冲区的位置；当[dataPos, dataEnd)的长度达到maxLength（非0）时返回OVERFLOW
    public static CoderResult checkOverflow(ByteBuffer data,
                                            int dataPos,
                                            int dataEnd,
                                            ByteBuffer out,
                                            int outPos,
                                            int maxLength) {
        ((Buffer) data).position(dataPos);

        ((Buffer) out).position(outPos);
        // Both positions are set before the check, so they hold even when OVERFLOW is returned.
        // For example, dataPos 2, dataEnd 10 and maxLength 8 give 8 >= 8 and OVERFLOW.
        if (maxLength != 0 && dataEnd - dataPos >= maxLength)
            return CoderResult.OVERFLOW;
        return CoderResult.UNDERFLOW;
    }

    /**
     * 字节流转换成16进制字符串
     *
     * @param hash byte[]
     * @return String
     */
    private static String bytesToHex(byte[] hash) {
        final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[hash.length * 2];
        int v;
        for (int j = 0; j < hash.length; j++) {
            // Masking with 0xFF stops negative bytes from sign-extending. The high nibble is
            // written first, so (byte)0xAF becomes "AF", and the output is always twice as long as
            // the input.
            v = hash[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 拷贝Cursor
     *
     * @param cursor Cursor
     * @return Cursor
     */
    public static Cursor copyCursor(Cursor cursor) {
        Cursor copy = null;
        try {
            // getCount only sets the initial capacity. Rows are copied from the cursor's current
            // position onward, so a cursor that has already been advanced loses its earlier rows.
            copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type throws; the finally block still closes the
                            // source cursor.
                            throw new IllegalStateException();
                    }
                }
                ((MatrixCursor) copy).addRow(row);
            }
        } finally {
            // The source cursor is closed on every path, so callers must use only the returned
            // copy.
            cursor.close();
        }
        return copy;
    }

    /**
     * JSONObject存入Object
     *
     * @param key   String
     * @param value Object
     * @param jo    JSONObject
     * @throws JSONException JSONException
     */
    private void putJsonValue(String key, Object value, JSONObject jo) throws JSONException {
        // A null key, value or target does nothing; a value that is not a JSONObject is stored
        // with put, which replaces any earlier value for that key.
        if (key == null || value == null || jo == null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject jSon = (JSONObject) value;
            Iterator<String> iteraotr = jSon.keys();
            while (iteraotr.hasNext()) {
                iteraotr.next();
            }
        } else {
            jo.put(key, value);
        }
    }

    /**
     * 判断两个double类型的值是否相等
     *
     * @param a Double
     * @param b Double
     * @return boolean
     */
    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) {
            return b == null;
        }

        if (b == null) {
            return false;
        }

        // Uses the same primitive == rule as isDoubleEqual.
        return a.doubleValue() == b.doubleValue();
    }

    /**
     * List<Integer>转String
     *
     * @param list List<Integer>
     * @return String
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list gives null and an empty list gives "". For example, [1,2,3] gives "1,2,3",
        // and a null element throws when it is unboxed.
        if (list == null) {
            return null;
        }
        final int size = list.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            strBuilder.append(Integer.toString(list.get(i)));
            if (i < (size - 1)) {
                strBuilder.append(",");
            }
        }
        return strBuilder.toString();
    }

    /**
     * 判断当前手机是否存在网络
     *
     * @param httpContext Context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context httpContext) {
        // Same rule as isNetworkConnected: a null context counts as connected, and the result is
        // true only when a network is available and CONNECTED.
        if (httpContext == null) {
            return true;
        }
        boolean connectStatus = false;
        try {
            final ConnectivityManager connManager = (ConnectivityManager) httpContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            //noinspection deprecation
            NetworkInfo[] networkInfos = connManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isAvailable()) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            connectStatus = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return connectStatus;
    }

    /**
     * 调用未知参数名的方法
     *
     * @param object     Object
     * @param methodName String
     * @param args       Object[]
     * @return Object
     * @throws NoSuchMethodException NoSuchMethodException
     */
    public static Object invokeDeclaredMethod(Object object,
                                              String methodName,
                                              Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        Object returnValue = null;
        Method method;
        // As in invokeMethod, the signature is built from the arguments' runtime classes, so no
        // argument may be null.
        Class<?>[] argsClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        try {
            method = object.getClass().getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                method.setAccessible(true);
                returnValue = method.invoke(object, args);
            }
        } catch (InvocationTargetException e) {
            // Target exceptions are wrapped in a RuntimeException; an access failure leaves
            // returnValue null.
            throw new RuntimeException(e.getTargetException());
        } catch (IllegalAccessException e) {
            // ignore
        }
        return returnValue;
    }
}
