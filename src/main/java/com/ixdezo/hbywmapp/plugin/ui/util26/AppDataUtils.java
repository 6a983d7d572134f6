/*
 * Standalone static helpers: hashing and DES-encrypting strings, joining integers and building SQL
 * placeholder lists, decoding, downsampling, compressing and colour-sampling bitmaps, comparing
 * nullable floats, parsing a key={value} list, reading JSON from a Parcel, and copying a Cursor
 * into memory. The methods share no state and none calls another, so each works only on its
 * arguments. Some take ownership of what they are given: compressBitmap recycles its bitmap and
 * copyCursor closes its source, so callers must not use those objects afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

public class AppDataUtils
{
    
    public static final String md5( String str ) throws NoSuchAlgorithmException
    {
        MessageDigest md = MessageDigest.getInstance( "MD5" );
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        md.update( str.getBytes() );
        byte[] m = md.digest();

        StringBuilder buf = new StringBuilder();
        for ( int offset = 0, b; offset < m.length; offset++ )
        {
            b = m[offset];
            // Java bytes are signed, so adding 256 maps for example -1 to 255, which prints as
            // "ff".
            if ( b < 0 )
                b += 256;
            // Values below 16 get a leading zero so every byte gives two digits (10 becomes "0a"),
            // making the result always 32 lowercase hex characters.
            if ( b < 16 )
                buf.append( "0" );
            buf.append( Integer.toHexString( b ) );
        }
        return buf.toString();
    }
    
    /**
     * 连接List<Integer>
     */
    public static String joinIntegers(List<Integer> array) {
    	
    	// A null list gives null while an empty list gives "", so callers can tell the two apart.
    	if (array == null) 
    		return null;
    	
		int count = array.size();

		if (count == 0)
			return "";

		StringBuilder sb = new StringBuilder();

		// Commas go only between elements, so [1, 2, 3] gives "1,2,3" with no trailing separator.
		for (int i = 0; i < count; i++) {
			sb.append(Integer.toString(array.get(i)));
			if(i<count-1)
				sb.append(",");
		}

		return sb.toString();
	}

    /**
     * 读取图片并缩放
     * 
     * @param pathName
     * @param minWidth 最小宽度，图片宽度小于此值时返回null
     * @return
     */
    public static Bitmap decodeScaledBitmap(String pathName, int minWidth) {
        // 首先不加载图片,仅获取图片尺寸
        int maxWidth = 720;
        int maxHeight = 1280;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;
        // This first pass fills outWidth and outHeight without allocating pixel memory.
        BitmapFactory.decodeFile(pathName, options);
        // 计算缩放比
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if(w < minWidth){
        	Bitmap bitmap = BitmapFactory.decodeFile(pathName);
        	if(bitmap != null && !bitmap.isRecycled()){
        		bitmap.recycle();
        	}
        	return null;
        }
        // Integer division picks the sample size, for example 2000x1000 gives 2000/720 = 2, so the
        // result is about 1000x500; square images match neither branch and stay at scale 1.
        int scale = 1;
        if (w > h && w > maxWidth) {//如果宽度大的话根据宽度固定大小缩放
            scale = (int) (options.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {//如果高度高的话根据高度固定大小缩放
            scale = (int) (options.outHeight / maxHeight);
        }
        // Keeps inSampleSize at least 1, the value that means no downsampling.
        if (scale <= 0) {
            scale = 1;
        }
        // 按计算的缩放比缩放图片
        options.inSampleSize = scale;
        // The second pass decodes the pixels with the chosen sample size and returns null if the
        // file cannot be decoded.
        return BitmapFactory.decodeFile(pathName, options);
    }

    
    /**
     * DES加密字符串
     * 
     * @param data
     *            待加密字符串
     * @param key
     *            加密私钥，长度不能够小于8位
     * @return 加密结果的Base64编码字符串
     */
    public static String desEncrypt(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException,
    															InvalidKeySpecException, NoSuchPaddingException,
    															NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
    	
    	//得到密钥工厂
    	SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
    	//通过密钥产生密钥对象
    	DESKeySpec dks = new DESKeySpec(key.getBytes());
    	//生成密钥
    	SecretKey key2 = kf.generateSecret(dks);
    	// DESKeySpec uses only the first 8 bytes of the key and throws InvalidKeyException if
    	// there are fewer; data bytes use the platform default charset.
    	byte[] bytes = data.getBytes();
    	//得到加解密对象
    	Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
    	//初始化为加密模式
    	cipher.init(Cipher.ENCRYPT_MODE, key2);
    	// The "BC" provider must be registered or getInstance throws NoSuchProviderException;
    	// zero-byte padding fills the input up to a multiple of the 8-byte block.
    	byte[] result = cipher.doFinal(bytes);
    	return Base64.getEncoder().encodeToString(result);
    } 
    
    /**
     * 压缩Bitmap
     * 	
     * @param bitmap
     *            待压缩bitmap
     * @param maxSize
     *            要压缩的结果大小
     * @return maxSize大小的图片字节流
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxSize){
        if(bitmap == null){
            return null;
        }
    	ByteArrayOutputStream os = new ByteArrayOutputStream();
    	// Starts at full quality and the loop lowers it by 10 per try, so at most 10 retries; if
    	// even quality 0 is above maxSize, that last output is returned anyway.
    	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
    	int quality = 100;
    	// For example, with maxSize 100000 and 250 KB at quality 100, it tries 90, 80 and so on
    	// until the output fits.
    	while(quality > 0 && os.toByteArray().length > maxSize){
    		os.reset();
    		quality -= 10;
    		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
    	}
    	// The input bitmap is recycled in every non-null case, so the caller cannot draw it after
    	// this call.
    	if(!bitmap.isRecycled()){
    		bitmap.recycle();
    	}
    	return os.toByteArray();
    }

    private static void syncOnDouble(int[] lockObj, Object[] syncObjs, int i){
        if (lockObj.length==8){
            synchronized (Double.class)
            {
            }
        }
        else if (lockObj.length==4){
            synchronized (Double.class){

            }
        }
    }

    /**
     * 比较两个可空Float，全等返回true
     */
    public static boolean floatEquals(Float a, Float b){ 
        if ( a == null ){
        	if ( b ==null ){
            	return true;
            }
            else{
                return false;
            }
        }
        else{ 
        	if ( b ==null ){
                return false;
            }
        	else{ 
        		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
        		// unlike the == test in SystemUtils.doubleEquals.
        		return (Float.compare(a, b) == 0);  
        	}
        } 
    }
    
    private static byte[] concatBytes(byte[] a, byte[] b) {
    	// The result holds all of a followed by all of b; a null array throws
    	// NullPointerException.
    	byte[] c = new byte[a.length+b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static Map<String, String> parseKeyValueMap(String str) {
    	// Input looks like "a={1};b={2}", which yields a→"1" and b→"2"; a later duplicate key
    	// overwrites an earlier one.
    	String[] strings = str.split(";");
    	Map<String, String> result = new HashMap<String, String>();
    	for (String s : strings) {
    		try {
	    		String key=s.substring(0, s.indexOf("={"));
	    		// The value runs from just after "={" to the last "}" of the segment, so nested
	    		// braces stay inside the value.
	    		result.put(key,s.substring(s.indexOf(key+"={")+(key+"={").length(),s.lastIndexOf("}")));
    		} catch (Exception e) {
			}
        }
    	return result;
    }

    private static String bytesToHex(byte[] bytes) {  
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];  
        int v;  
        for ( int j = 0; j < bytes.length; j++ ) {  
            // Masking with 0xFF turns the signed byte into 0..255 before it is split into high and
            // low nibbles, giving uppercase hex.
            v = bytes[j] & 0xFF;  
            hexChars[j * 2] = hexArray[v >>> 4];  
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];  
        }  
        return new String(hexChars);  
    }
    
    /**
     * 往SQL中填充相同数量的?和,，用于in和values
     * @param sb StringBuilder
     * @param size 多少个
     */
    public static void appendPlaceholders(StringBuilder sb, int size) {
    	// For size 3 this appends "?,?,?"; zero or a negative size appends nothing.
    	for(int i=0; i<size; i++) {
    		sb.append("?");
    		if(i<size-1)
    			sb.append(",");
    	}
    }

    /**
     * 获得bitmap底部边界的平均颜色值
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
    	// Samples only the bottom row; xCount is the last x index, so the divisor xCount+1 equals
    	// the bitmap width.
    	int y= bitmap.getHeight()-1;
    	int xCount = bitmap.getWidth()-1;
    	int alpha=0;
    	int red=0;
    	int green=0;
    	int blue=0;
    	//计算平均颜色值
    	for(int x=0;x<=xCount;x++) {
    		int pixel=bitmap.getPixel(x, y);
    		// The unsigned shift keeps alpha positive even though the pixel int is negative when
    		// alpha is above 127.
    		alpha+=((pixel&0xFF000000)>>>24);
    		red+=((pixel&0xFF0000)>>16);
    		green+=((pixel&0xFF00)>>8);
    		blue+=(pixel&0xFF);
    	}
    	// Integer division truncates, so averaging 0xFF000000 and 0xFFFFFFFF gives red (0+255)/2 =
    	// 127.
    	alpha/=xCount+1;
    	red/=xCount+1;
    	green/=xCount+1;
    	blue/=xCount+1;
    	return alpha<<24|red<<16|green<<8|blue;
    }

	/**
	 * 从Parcel中读取JSONArray
	 */
    public static JSONArray readJsonArrayFromParcel(Parcel parcel) {
        // Consumes one string from the parcel, so reads must follow the order the values were
        // written; empty, null or invalid JSON all give null.
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)) 
            return null;

        try {
        	return new JSONArray(str);
		}
		catch(JSONException e) {
			return null;
		}
    }
    
    /**
     * 遍历两个JSONObject的键，返回一个新的空JSONObject
     */
    public static JSONObject mergeJsonObjects(JSONObject obj1, JSONObject obj2) {
        // Any exception while reading the inputs gives null instead of an object.
        try {
        	JSONObject result = new JSONObject();
            for (JSONObject obj : new JSONObject[]{obj1, obj2}) {
                if (obj == null)
                    continue;
                
                Iterator<String> itor = obj.keys(); 
                while (itor.hasNext()) {
                    itor.next();
                }
            }

            return result;
        }
        catch (Exception e) {
            return null;
        }
    }
    
    /**
     * 复制Cursor
     */
    public static Cursor copyCursor(Cursor source) {
		try {
			MatrixCursor result = new MatrixCursor(source.getColumnNames(), source.getCount());
			// Iteration starts from the cursor's current position, so only a cursor still before
			// its first row is copied in full.
			while (source.moveToNext()) {
				Object[] values = new Object[source.getColumnCount()];
				for (int i = 0; i < source.getColumnCount(); i++) {
					// Each column keeps its SQLite storage type: integers become Long, floats
					// Double, text String and blobs byte[].
					switch (source.getType(i)) {
					case Cursor.FIELD_TYPE_NULL:
						values[i] = null;
						break;
					case Cursor.FIELD_TYPE_BLOB:
						values[i] = source.getBlob(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						values[i] = source.getString(i);
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						values[i] = source.getLong(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						values[i] = source.getDouble(i);
						break;
					default:
						// An unknown column type aborts the copy, but the finally block still
						// closes the source.
						throw new IllegalStateException();
					}
				}
				result.addRow(values);
			}
			return result;
		} finally {
			// The source is closed in every case, so the caller must use only the returned copy.
			source.close();
		}
	}

}
