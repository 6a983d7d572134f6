/*
 * Static helpers for unrelated tasks: RC4 and DES encryption, MD5 and hex strings, Base64
 * conversion, null-aware float and double equality, a trimmed-end index, span ranges on text,
 * bitmap sampling and scaling, a network check, turning a flat array into a map, and parsing
 * rational degree/minute/second coordinates. The methods do not call each other and share no
 * mutable state; only the SIXTY constant is shared, used by the coordinate parser. The two private
 * instance methods form a chain: findMethod falls back to tryPrivateMethod when a reflective
 * lookup on System fails.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils4 {
	
    /**
     * Key and value are both encoded as UTF-8. Any Throwable, such as a null argument or an empty
     * key rejected by SecretKeySpec, is swallowed and null is returned instead of an exception.
     */
    public static byte[] rc4Encrypt(String key, String value) throws GeneralSecurityException, IOException {

        byte[] data = null;
        try {

            data = value.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");


            // Initialize the cipher with the key
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);

            // RC4 is a stream cipher, so update returns one output byte per input byte and no
            // doFinal step is needed to get the whole result.
            byte[] result = cipher.update(data);

            return  result;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }
	
	
    /**
     * Two nulls count as equal. Float.compare treats NaN as equal to NaN and 0.0f as different
     * from -0.0f, unlike the primitive comparison in doubleEquals.
     */
    public static boolean floatEquals(Float l, Float r) {
        if (l == null) {
            return r == null;
        } else {
            return r != null && Float.compare(l, r) == 0;
        }
    }
	
	
    /**
     * Walks backward from end - 1 while the char is a tab, newline, form feed, carriage return or
     * space, and returns the new exclusive end, never below start. For example, "ab  " with start
     * 0 and end 4 returns 2, and an all-whitespace range returns start. Requires end <=
     * str.length().
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        char c;
        for(int i = end - 1; i >= start && ((c = str.charAt(i)) == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' '); --i) {
            --end;
        }

        return end;
    }
	/**
	 * The key comes from the password bytes in the platform default charset, and DESKeySpec throws
	 * InvalidKeyException when there are fewer than 8 bytes. The cipher is requested from provider
	 * "BC", so NoSuchProviderException is thrown if that provider is not installed. The ciphertext
	 * is returned as standard Base64.
	 */
	public static String desEncrypt(String content,String password)throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException{
		
		SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(password.getBytes()));
		byte[] input = content.getBytes();
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return Base64.getEncoder().encodeToString(cipher.doFinal(input));
		
	}	
	/**
	 * A startIndex of -1 is treated as 0. Seven adjacent ranges are set that together cover index
	 * to index + 10: two chars, one, two, one, two, one, one.
	 */
	public static SpannableString buildSpannableText(String text,int startIndex,Context context){
		SparseArray<Object> spans = new SparseArray<>(); 
		SpannableString spannableText = new SpannableString(text);
		
		int index = startIndex;
		if(index == -1){
			index = 0;
		}
		int space = 10; 
		// Spans are set only when ten chars are available from index. For example, length 12 with
		// startIndex 2 passes because 12 >= 12, while length 11 sets nothing.
		if(spannableText.length() >= index+space){
			spannableText.setSpan(spans.get(index), index, index+2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableText.setSpan(spans.get(index), index+2, index+3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableText.setSpan(spans.get(index), index+3, index+5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableText.setSpan(spans.get(index), index+5, index+6,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableText.setSpan(spans.get(index), index+6, index+8,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableText.setSpan(spans.get(index), index+8, index+9,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableText.setSpan(spans.get(index), index+9, index+10,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableText;
	}
	/**
	 * Looks first among System's public methods, inherited ones included. It then falls back to
	 * the methods declared on System itself, which also covers non-public ones.
	 */
	private Method findMethod(String name,Class[] parameterTypes) throws NoSuchMethodException{
		try{
			  return System.class.getMethod(name, parameterTypes);
			    } catch (NoSuchMethodException e) {
			      return tryPrivateMethod(name, parameterTypes);
			    }
	}
	/**
	 * The caught exception is replaced by a new one without a message, so callers lose the
	 * original detail.
	 */
	private Method tryPrivateMethod(String name,Class[] parameterTypes) throws NoSuchMethodException{
		
		Class clazz = System.class;
		try{
			return clazz.getDeclaredMethod(name, parameterTypes);
		}catch (NoSuchMethodException e) {
			// 仅查找System自身声明的方法，找不到即失败
			throw new NoSuchMethodException();
		}
	}
	/**
	 * Returns null when the intent carries no data Uri.
	 */
	public static Bitmap decodeSampledBitmap(Intent data,int mPreferredWidth){
		if(data.getData() == null){//获取文件Uri为空
			return null;
		}
		String sourcePath = "";
		if(TextUtils.isEmpty(sourcePath))
			return null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode reads only the image size into opts, so outWidth and outHeight are
		// available before any pixels are allocated.
		opts.inJustDecodeBounds = true;//只读取图片大小
		BitmapFactory.decodeFile(sourcePath, opts);
		opts.inJustDecodeBounds = false;
		int width = opts.outWidth;
		int height = opts.outHeight;
		
		// An image narrower than mPreferredWidth is rejected. It is decoded in full, recycled, and
		// null is returned.
		if(width < mPreferredWidth){
			Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
			if(bitmap != null && !bitmap.isRecycled())
				bitmap.recycle();
			return null;
		}
		// The limit is 720 for landscape and 1280 otherwise, and the sample factor is the longer
		// side divided by it. For example, 2000x1000 gives 2000/720 = 2. A square image keeps
		// factor 1.
		int maxSize = width > height? 720:1280;
		int size = 1;
		if(width > height && width > maxSize){
			size = opts.outWidth / maxSize;
		
		}else if(width < height&&height >maxSize){
			size = opts.outHeight/maxSize;
		
		}
		opts.inSampleSize = size > 0 ? size:1;
		
		return BitmapFactory.decodeFile(sourcePath, opts);
	}
	/**
	 * Entries alternate key, value, key, value. An empty or odd-length array yields an immutable
	 * empty map. A repeated key keeps the value of its last pair.
	 */
	public static <T,S> Map<Object,Object> toMap(Object[] entries){
		int count = entries.length;
		if(count == 0){
			return Collections.emptyMap();
		}
		if(count/1%2 != 0){
			return Collections.emptyMap();
		}
		// The initial capacity is count * 2 / 3 + 1; for example, 6 entries give 5.
		Map<Object,Object> result = new HashMap<>(count * 2 / 3 + 1);
		Object lastEntry = null;
		for(int i= 0;i<count;i++){
			Object entery = entries[i];
			try{
			if (i % 2 == 0) {
                // 添加元素的KEY
                lastEntry = entery;
            } else {
                // 添加元素的VALUE
                result.put(lastEntry, entery);
            }
			}catch(Throwable e){
			}
		}
		return result;
	}

    /**
     * The number of minutes per degree and of seconds per minute.
     */
    private static final float SIXTY = 60.0f;

    /**
     * 解析format 为"31/1,40/1,35719/842"的shutter_latitude和shutter_longitude
     * 度和分只取整数部分
     * @param coordinate
     * 			shutter_latitude或shutter_longitude
     * @param ref
     * 			与'H'和'j'比较以决定是否取负值
     * @return 解析出的经纬度，解析失败返回0
     */
    public static float parseDmsCoordinate(String coordinate, String ref) {
        // Each comma part is read as numerator/denominator, and degrees and minutes are truncated
        // to int. For example, "31/1,40/1,35719/842" gives 31 + 40/60 + 42.42/3600, about 31.6785.
        // Any RuntimeException, such as missing parts, a bad number or a null argument, makes the
        // method return 0.
        float sec, min, deg;
        float value;
        try {
            String[] parts = coordinate.split(",");
            String[] degrees = parts[0].split("/");
            deg = (int) (Float.parseFloat(degrees[0].trim())/Float.parseFloat(degrees[1].trim()));

            String[] minutes = parts[1].split("/");
            String[] seconds = parts[2].split("/");
            min = (int) (Float.parseFloat(minutes[0].trim())/Float.parseFloat(minutes[1].trim()));
            sec = Float.parseFloat(seconds[0].trim())/Float.parseFloat(seconds[1].trim());

            value = sec / (SIXTY * SIXTY) + min / SIXTY + deg;
            if (ref.equals('H') || ref.equals('j')) {
                return -value;
            }
        } catch (RuntimeException e) {
            return 0f;
        }

        return value;
    }

    /**
     * Uses primitive ==, so NaN never equals NaN and 0.0 equals -0.0, which differs from
     * floatEquals.
     */
    public static boolean doubleEquals(Double l, Double r) {
        if (l == null) {
            return r == null;
        } else {
            return r != null && l.doubleValue() == r.doubleValue();
        }
    }



    /**
     * Base64转码
     * @param value 需要转码的值
     * @param charsetName 字符编码(未使用)
     * @param mode 1 编码, 2 解码
     * @return 返回转码结果
     */
    public static String base64Transform(String value, String charsetName, int mode) {
        // Modes other than 1 and 2 throw. A null or empty value, malformed Base64 in mode 2, or an
        // empty decoded result all return "". Both directions use the platform default charset.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {

            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();

            if (value != null && value.length() != 0) {
                byte[] bytes = null;
                try {
                    if(mode == 1)
                    bytes = value.getBytes();
                    else if(mode == 2)
                        bytes = decoder.decode(value.getBytes());

                    if (bytes != null && bytes.length != 0) {
                        if(mode == 1) {
                            return encoder.encodeToString(bytes);
                        }
                        else if(mode == 2)
                            return new String(bytes);
                    }
                } catch (Throwable e) {
                }
            }
            return "";
        }
    }


    /**
     * A null context is reported as connected. Otherwise the method returns true only if some
     * network is both available and CONNECTED, and any exception makes it return false.
     */
    public static boolean isNetworkConnected(Context context) {

        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].isAvailable() &&
                                info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Scales both axes by width / w to keep the aspect ratio; for example, 1000x500 with width 500
     * uses rate 0.5 and gives 500x250. The input bitmap is recycled, so callers must not use it
     * afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {

        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float rate = ((float)width)/w;

        //对图片尺寸进行缩放
        Matrix matrix = new Matrix();
        matrix.postScale(rate, rate);

        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBitmap;
    }


    /**
     * 字节数组转16进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        // Writes each byte as two uppercase hex digits, high nibble first; for example, byte 0x3A
        // becomes "3A". Masking with 0xff stops negative bytes from sign-extending into bad
        // indexes.
        char[] array = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] value = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int j = bytes[i] & 0xff;
            value[i * 2] = array[j >>> 4];
            value[i * 2 + 1] = array[j & 0xf];

        }
        return new String(value);
    }

    /**
     * 生成MD5
     */
    public static final String md5(final String pwd) throws NoSuchAlgorithmException {
        //使用MD5加密
        MessageDigest digest = null;
        // Hashes the platform-default-charset bytes of pwd. Each digest byte becomes lowercase hex
        // padded to two digits, for example 0x05 becomes "05", so the 16-byte digest gives 32
        // chars.
        digest = MessageDigest.getInstance("MD5");
        digest.update(pwd.getBytes());
        byte[] file = digest.digest();

        String md5 = "";
        StringBuilder md5Builder = new StringBuilder();
        for (byte b : file){
            md5 = Integer.toHexString(b & 0xFF);
            if (md5.length() == 1)
                md5 = "0" + md5;
            md5Builder.append(md5);
        }
        return md5Builder.toString();
    }
}
