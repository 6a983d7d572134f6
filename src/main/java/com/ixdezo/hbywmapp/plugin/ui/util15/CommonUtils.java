/*
 * Static helpers that build maps from alternating key/value arrays, call methods by reflection,
 * parse degree/minute/second rational strings, decode bitmaps with downsampling, produce MD5 hex,
 * move a file through NIO channels, join integers, encrypt with DES and encode the result as
 * Base64, and copy a Cursor into an in-memory MatrixCursor. Two instance methods read this
 * object's toString or look up methods on System. The methods share no state and each stands
 * alone.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

public class CommonUtils {
	/**
	 * 构造Map
	 * @param keyValues alternating keys and values
	 */
	public static <T,S> Map<Object,Object> buildMap(Object[] keyValues) {
		// Keys sit at even indices and each value at the odd index after its key, so {"a",1,"b",2}
		// gives a→1 and b→2. A repeated key keeps its last value. A null array throws.
		int l=keyValues.length;
		// Empty or odd-length input returns an immutable empty map.
		if(l==0){
			return Collections.emptyMap();
		}
		if(l%2!=0) {
			return Collections.emptyMap();
		}
		HashMap<Object,Object> map = new HashMap<Object,Object>(l*2/3+1);
		S key=null;
		T value=null;
		for (int i = 0; i < l; i++) 
		{
			try{
				if (i % 2 == 0) {
					key = (S) keyValues[i]; 
				} else {
					value = (T) keyValues[i];
					map.put(key, value);
				}
			}catch(Throwable t){
				// a failing pair is skipped
			}
		}
		return map;
	}
	
	/**
	 * Each byte is shifted in place and the same array is returned. A negative count shifts left;
	 * a positive one shifts right with sign extension.
	 */
	private static byte[] shiftBytes(byte[] src,int bits) {
		for(int i=0,count=src.length;i<count;i++){
			if(bits<0){
				src[i]<<=(-bits);
			}else{
				src[i]>>=bits;
			}
		}
		return src;
	}
	
	/**
	 * 跳过空格
	 */
	public static int skipWhitespace(String str ,int startIdx, int endIdx){
		// Returns the first index in [startIdx, endIdx) that holds a char other than whitespace,
		// or endIdx when all are whitespace; "  x" from 0 to 3 gives 2.
		int curIdx;
		for (curIdx = startIdx; curIdx < endIdx; curIdx++) {
			char curChar =  str.charAt(curIdx);
			if (curChar != '\t' && curChar != '\n' && curChar != '\f' && curChar != '\r' && curChar != ' ') {
				break;
			}
		}
		return curIdx;
	}
	
	// only acquires and releases the Double class monitor
	private static void lockOnDoubleClass(int[] array, Object[] obj, int idx)
    {
        if(array.length == 8)
        {
            synchronized(Double.class)
            {
            }
        } else
        if(array.length == 4)
        {
            synchronized(Double.class)
            {
            }
        }
    }
	
	public static Object invokeMethod(Object obj, String methodName, Object[] args) 
			throws NoSuchMethodException {
		if(obj==null) return null;
		// The parameter types are the arguments' runtime classes, so a null argument throws
		// NullPointerException and a method declaring int is not matched by an Integer argument.
		// Only methods declared on the object's own class are searched, and a miss throws
		// NoSuchMethodException.
		int paramSize=args.length;
		Class<?>[] params=new Class[paramSize];
		for(int i=0;i<paramSize;i++){
			params[i]=args[i].getClass();
		}
		Method m=null;
		try{
			m=obj.getClass().getDeclaredMethod(methodName, params);
			if(m!=null){
				m.setAccessible(true);
				return m.invoke(obj, args);
			}
		}catch (IllegalAccessException e) {
			// falls through to null
		} catch (InvocationTargetException e) {
			// An exception thrown by the invoked method comes back wrapped in a RuntimeException.
			throw new RuntimeException(e.getTargetException());
		}
		return null;
	}
	
	public static float parseDmsToDecimal(String dms,String ref) {
		try{
			// Expects three comma-separated rationals for degrees, minutes and seconds, and
			// truncates degrees and minutes to whole numbers. "30/1,15/1,3600/100" gives 30 +
			// 15/60 + 36/3600 = 30.26. A null input, a parse failure or missing parts give 0.
			String[] ary=dms.split(",");
			String[] sub=ary[0].split("/");
			int degree=(int)(Float.parseFloat(sub[0].trim())/Float.parseFloat(sub[1].trim()));
			sub=ary[1].split("/");
			int minute=(int)(Float.parseFloat(sub[0].trim())/Float.parseFloat(sub[1].trim()));
			sub=ary[2].split("/");
			float second=Float.parseFloat(sub[0].trim())/Float.parseFloat(sub[1].trim());
			float value=second/(60*60)+minute/60f+degree;
			if(ref.equals('H')||ref.equals('j')){
				value=-value;
			}
			return value;
		}catch(RuntimeException e){
			return 0;
		}
	}

	public static Bitmap decodeSampledBitmap(String path,int maxWidth)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 仅做解析，不加载图片到内存
        options.inJustDecodeBounds = true;

        // 读取图片长款：options的outHeight即为图片的高 ；options.outWidth即为图片的宽
        BitmapFactory.decodeFile(path, options);

        // The bounds-only decode returns no bitmap but fills outWidth and outHeight. Clearing the
        // flag makes the final decode load the pixels.
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        if (outWidth < maxWidth) {
             // too narrow: the decoded image is released and nothing is returned
             Bitmap bitmap = BitmapFactory.decodeFile(path);
             if (bitmap != null && !bitmap.isRecycled())
             {
                  bitmap.recycle();
             }
             return null;
        }

        // 计算缩放比
        int scale = 1;

        // A landscape image wider than 720 is sampled by width/720 and a portrait image taller
        // than 1280 by height/1280, both with integer division, so 1600x900 gives 2. Square and
        // smaller images keep 1.
        if (outWidth > outHeight && outWidth > 720)
        {
             // 以宽为依据
             scale = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280)
        {
             // 以长为依据
            scale = options.outHeight / 1280;
        }

        options.inSampleSize = (scale <= 0) ? 1 : scale;

        return BitmapFactory.decodeFile(path, options);
    }

	/** MD5 hex */
	public static final String md5Hex(String strs) throws NoSuchAlgorithmException
	{
		// Hashes the string's bytes in the platform default charset and pads each hex piece to at
		// least two digits.
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(strs.getBytes());
		byte[] ar = md.digest();
		StringBuilder out = new StringBuilder();
		int v;
		for (byte b :ar)
		{
		    // not masked to 0xFF, so negative bytes give eight hex digits
		    v = ((int) b) & ~0;
		    String s = Integer.toHexString(v);
		    while (s.length() < 2) {
		    	 s = "0" + s;
		    }
		    out.append(s);
		}
		return out.toString();
	}
	
	public static void moveFile(File src, File destDir) throws IOException
	{
		// The target keeps the source's file name inside destDir, and FileOutputStream overwrites
		// an existing file there.
		File destFile = new File(destDir, src.getName());
		FileChannel out = null, in = null;
		try
		{
			out = new FileOutputStream(destFile).getChannel();
		}
		catch (Throwable e)
		{
			// a missing target makes the transfer below fail
		}
		try
		{
			in = new FileInputStream(src).getChannel();
			in.transferTo(0, in.size(), out);
			
			in.close();
			// The source is deleted only after transferTo returns without throwing.
			src.delete();
			in.close();
			if(out != null) out.close();
		}
		catch (Throwable e)
		{
			// errors are swallowed after closing the channels
			if(in != null) in.close();
			if(out != null) out.close();
		}
	}
	
	public static String joinIntegers(List<Integer> integers)
    {
	    // A null list gives null, an empty one gives "", and [1, 2, 3] gives "1,2,3".
	    if(integers == null)
	    {
	        return null;
	    }

	    int count = integers.size();
	    if(count == 0)
	    {
	        return "";
	    }

	    StringBuilder sb = new StringBuilder();
	    for(int i = 0; i < count; i++)
	    {
	        sb.append(Integer.toString(integers.get(i)));
	        if(i < count -1) sb.append(",");
	    }

	    return sb.toString();
    }
	
	// parses this object's own toString() as a fraction; src is not used
	public double parseFraction(final String src,final double value){
		// "3/4" gives 0.75. The fallback value is returned when there is no slash, when the
		// denominator is zero or when either part fails to parse.
		String v=toString();
		if (v==null) return value;
		double denominator;
		double numerator;
		try{
			int divAt=v.indexOf("/");
			if (divAt==-1) return value;
			denominator=Double.parseDouble((v.substring(divAt+1)));
			if (denominator==0) return value;
			numerator=Double.parseDouble(v.substring(0, divAt));
		}catch(NumberFormatException e){
			return value;
		}
		return numerator/denominator;
	}
	
	private Method findMethod(final String name, final Class<?>[] parameterType) throws NoSuchMethodException {
		Class<?> clazz=System.class;
		try{
			// getMethod finds public methods, including inherited ones; getDeclaredMethod then
			// covers methods of any access declared on System itself.
			return System.class.getMethod(name, parameterType);
		}catch(NoSuchMethodException e){
			try{
				Method method=clazz.getDeclaredMethod(name, parameterType);
				return method;
			}catch(NoSuchMethodException e1){
				// superclasses are not searched
				throw new NoSuchMethodException();
			}
		}
	}
	
	public static String desEncryptBase64(String cipherText,String secretkey) 
			throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, 
			NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		// Encrypts rather than decrypts: the string's default-charset bytes pass through DES in
		// ECB mode with zero-byte padding, and the ciphertext is Base64-encoded. DESKeySpec uses
		// the first 8 key bytes and throws InvalidKeyException when fewer are given. The "BC"
		// provider must be registered, or NoSuchProviderException is thrown.
		Base64.Encoder encoder = java.util.Base64.getEncoder(); 
		SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(secretkey.getBytes()));
		byte[] decodedCipherText = cipherText.getBytes();
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] decrypted = cipher.doFinal(decodedCipherText);
		return encoder.encodeToString(decrypted);
	}
	
	public static Cursor copyCursor(Cursor cursor){
		try{
			// Rows are copied from the cursor's current position onward, because moveToNext
			// advances from wherever the cursor stands. FLOAT becomes Double, INTEGER becomes Long
			// and BLOB becomes byte[].
			MatrixCursor newCursor=new MatrixCursor(cursor.getColumnNames(),cursor.getCount());
			while(cursor.moveToNext()){
				Object[] values=new Object[cursor.getColumnCount()];
				for(int i=0;i<cursor.getColumnCount();i++){
					int columnType=cursor.getType(i);
					switch (columnType) {
					case Cursor.FIELD_TYPE_BLOB:
						values[i]=cursor.getBlob(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						values[i]=cursor.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						values[i]=cursor.getLong(i);
						break;
					case Cursor.FIELD_TYPE_NULL:
						values[i]=null;
						break;
					case Cursor.FIELD_TYPE_STRING:
						values[i]=cursor.getString(i);
						break;
					default:
						// An unknown column type aborts the copy. The finally block still closes
						// the source cursor, which is closed on every path.
						throw new IllegalStateException();
					}
				}
				newCursor.addRow(values);
			}
			return newCursor;
		}finally{
			cursor.close();
		}
	}
}
