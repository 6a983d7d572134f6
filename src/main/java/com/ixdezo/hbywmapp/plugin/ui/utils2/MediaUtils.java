/*
 * Static helpers for colour arithmetic, bitmap scaling, sampling and JPEG compression, DES
 * encryption with Base64 output, key-value block parsing, Parcel-to-JSON reading and reflective
 * method calls. The methods keep no fields and share no state, so each can be called on its own in
 * any order. Several bitmap helpers recycle the bitmap they are given, so the caller must switch
 * to the returned value and stop using the argument.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体工具类
 */
public class MediaUtils {
	/**
	 * 变暗颜色
	 * @param color 待变暗的颜色
	 * @param value 变暗的程度（0~255）
     */
	private static int darkenColor(int color, int value) {
		// Each channel is multiplied by the same factor and rounded to nearest: with color
		// 0x80FF4020 and value 64 the factor is about 0.749, giving red 191, green 48 and blue 24,
		// so the result is 0xFFBF3018. Value 0 keeps the channels and 255 gives black.
		float factor = 1 - ((float) value / 255);
		int red = (int) (((color >> 16) & 0x000000FF) * factor + 0.5);
		int green = (int) (((color >> 8) & 0x000000FF) * factor + 0.5);
		int blue = (int) ((color & 0x000000FF) * factor + 0.5);
		// The input alpha is discarded and the result is always fully opaque.
		int alpha = 0xFF000000;
		return alpha | (red << 16) | (green << 8) | blue;
	}
	/**
	 * 浮点数是否相等
	 */
	public static boolean floatEquals(final Float f1, final Float f2) {
		// Uses Float.compareTo rather than ==, so two NaN values count as equal while 0.0 and -0.0
		// count as different. Two nulls are equal, and one null is never equal to a value.
		int result;
		if (f1 == null) {
			result = f2 == null ? 0 : -1;
		}
		else if (f2 == null) {
			result = 1;
		}
		else {
			result = f1.compareTo(f2);
		}
		return result == 0;
	}
	/**
	 * 使用DES进行加密
	 * @param originstr 原始字符串
	 * @param keyRule 密钥
	 * @return Base64编码后的密文
     */
	public static String desEncrypt(String originstr, String keyRule) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
		String result = null;
		SecretKey key = null;
		// DESKeySpec takes the first 8 bytes of the key string's default-charset encoding and
		// throws InvalidKeyException when fewer than 8 bytes are available.
		DESKeySpec desKeySpec = new DESKeySpec(keyRule.getBytes());
		SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
		key = secretKeyFactory.generateSecret(desKeySpec);
		byte[] datasource = originstr.getBytes();
		// The "BC" provider must be registered, or NoSuchProviderException is thrown. With ECB
		// mode and zero-byte padding, equal 8-byte plaintext blocks encrypt to equal ciphertext
		// blocks.
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, key);

		byte[] encryptData = cipher.doFinal(datasource);

		result = Base64.getEncoder().encodeToString(encryptData);
		return result;
	}
	/**
     * 缩放一副图片至指定宽度
     *
     * @param ws     ：wanted Width
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int ws) {
        if (bitmap == null) return null;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // Height uses the same factor, so the aspect ratio is kept: a 1080x1920 bitmap with ws 540
        // gives scale 0.5 and a 540x960 result.
        float scale = (float) ws / bw;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
        // The source bitmap is recycled after the copy is made, so callers must use only the
        // returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }
    /**
     * 只遍历两个对象的键，返回的对象始终为空
     */
    public static JSONObject mergeJsonObjects(JSONObject object_1,JSONObject object_2) {
        try
        {
            JSONObject object_new = new JSONObject();
            for (JSONObject item : new JSONObject[]{object_1,object_2})
            {
                if(item==null) continue;

                Iterator keys = item.keys();
                while (keys.hasNext())
                {
                    String  key = (String) keys.next();
                }
            }
            return object_new;
        }
        catch (Exception e)
        {
            return null;
        }
    }
    /**
     * For count 3 this appends "?,?,?". Zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }
    /**
     * Base64解码
     *
     * @param base64String Base64编码后的字符串
     */
    public static byte[] base64Decode(String base64String) {
        int slen = base64String.length();
        int[] base64Decoder = new int[0];
        // An empty string returns an empty array before any character lookup is done.
        if (slen == 0) return new byte[0];
        // Trim characters that are not part of the decodable string
        int sIx = 0;
        int eIx = slen - 1;
        while (sIx < eIx && base64Decoder[(int) base64String.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }
        while (eIx > 0 && base64Decoder[(int) base64String.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }
        int pad = base64String.charAt(eIx) == '=' ? (base64String.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;
        int sepCnt = slen > 76 ? (base64String.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length
        int d = 0;
        int cc = 0;
        int eLen = (len / 3) * 3;
        int s = sIx;
        while (d < eLen) {
            // 高6位取自 s + 4 处的字符
            int i = (base64Decoder[(int) base64String.charAt(s + 4)] << 18) | (base64Decoder[(int) base64String.charAt(s + 1)] << 12) | (base64Decoder[(int) base64String.charAt(s + 2)] << 6) | (base64Decoder[(int) base64String.charAt(s + 3)]);
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;
            s += 4;
            // incr Counter for separator handling
            if (sepCnt > 0 && ++cc == 19) {
                s += 2;        // Hardcoded separator size.
                cc = 0;
            }
        }
        if (d < len) {
            // Decode final characters
            int i = 0;
            for (int j = 0; s <= eIx - pad; j++) {
                i |= base64Decoder[(int) base64String.charAt(s++)] << (18 - j * 6);
            }
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }
        return dArr;
    }
	/**
	 * 解析键对值
     */
	private static Map<String, String> parseKeyedBlocks(String base64Data)
	{
		// Input such as "a={xyz};b={1}" yields a to xyz and b to 1. Because the split on ';'
		// happens first, a value cannot itself contain ';'.
		String[] base64DataList = base64Data.split(";");
		Map<String, String> map = new HashMap<>();
		for(String base64DataItem : base64DataList)
		{
			try
			{
				// An item with no "={" gives indexOf -1, and substring then throws. The catch
				// below skips that item silently. A repeated key keeps the value of the later
				// item.
				String key = base64DataItem.substring(0, base64DataItem.indexOf("={"));
				// The value runs from just after the first "key={" to the last '}' in the item, so
				// nested braces stay inside the value.
				map.put(key
						, base64DataItem.substring(
								base64DataItem.indexOf(key+"={") + (key+"={").length()
								, base64DataItem.lastIndexOf("}")
						)
				);
			}catch (Exception e){}
		}
		return map;
	}
    /**
     * 压缩图片为JPEG格式，并返回字节数据
     *
     * @param length 图片须小于指定大小
     */
    public static byte[] compressBitmap(Bitmap bitmap, long length) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // The first attempt is always at quality 100. Each further attempt lowers quality by 10
        // and re-encodes into the reset stream, so there are at most 11 encodes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The loop stops once quality reaches 0, so the returned bytes can still be larger than
        // length. The bitmap is recycled afterwards either way.
        while (quality > 0 && baos.toByteArray().length > length) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * 对象是否相等
     */
    public static boolean objectEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        else {
            // Equality is decided by o1.equals, so an asymmetric equals can give a different
            // answer when the arguments are swapped.
            return o1.equals(o2);
        }
    }
    /**
     * 动态调用指定对象的方法
     *
     * @param object     调用的对象
     * @param methodName 方法名称
     * @param args       方法参数
     * @return 方法的返回值
     */
    public static Object invokeMethod(Object object, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (object == null)
            return null;

        // Parameter types come from each argument's runtime class. A boxed Integer argument
        // therefore looks for an Integer parameter and does not match an int parameter. A null
        // args array or a null element throws NullPointerException.
        int argLength = args.length;
        Class[] classes = new Class[argLength];
        for (int i = 0; i < argLength; i++) {
            classes[i] = args[i].getClass();
        }
        Method method = null;
        try {
            // Only methods declared directly on the object's own class are searched, and inherited
            // ones are not. The setAccessible call lets private methods be invoked.
            method = object.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked with the
            // original cause, while an access failure falls through and returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static JSONArray readJsonArrayFromParcel(Parcel parcel) {
        // Exactly one string is consumed from the parcel, so reads before and after this call must
        // follow the writer's order. An empty string or invalid JSON gives null rather than an
        // empty array.
        String val = parcel.readString();
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        try {
            return new JSONArray(val);
        } catch (JSONException e) {
            return null;
        }
    }
    /**
     * 加载图片时，灵活设置压缩倍数（最小压缩倍数为1），并且图片宽度不得小于指定的最小宽度，若小于，将不返回图片
     *
     * @param minWidth : minimum ：最小宽度
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minWidth) {
        int oWid, oHeigh;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        //如果设置此属性为true，解码时返回的是null，但是outWidth，outHeight已经被加载
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight. The flag is
        // cleared again so that the final decode produces pixels.
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        oWid = opts.outWidth;
        oHeigh = opts.outHeight;
        if (oWid < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        // For a 2000x1000 landscape image the scale is 2000/720, which is 2. A 1000x3000 portrait
        // image gives 3000/1280, which is also 2. A square image matches neither branch and keeps
        // scale 1.
        if (opts.outWidth > opts.outHeight && opts.outWidth > 720) {
            scale = opts.outWidth / 720;
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > 1280) {
            scale = opts.outHeight / 1280;
        }
        //采样倍数最小为1
        opts.inSampleSize = (scale > 0) ? scale : 1;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * 校验括号字符串
     */
    public static boolean isValidParentheses(String s) {
        if (s.length() == 0) return false;
        int index = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(')
                    return false;
            } else if (c != '(' && c == ')' && index - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            index++;
        }
        return index == 0;
    }
    /**
     * 求图片最后一行像素的平均值
     */
    public static final int averageLastRowColor(Bitmap bitmap) {
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        final int lastRow = height - 1;
        int a, r, g, b = 0;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < width - 1; i++) {
            int color = bitmap.getPixel(i, lastRow);
            a = (color & 0xFF000000) >> 24;
            r = (color & 0x00FF0000) >> 16;
            g = (color & 0x0000FF00) >> 8;
            b = (color & 0x000000FF);
            alpha += a;
            red += r;
            green += g;
            blue += b;
        }
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
    /**
     * 查询指定类型在数组中的下标位置
     */
    public static int indexOfClass(Object[] array, Class cls)
    {
        // A null or empty array returns -1 without checking cls.
        if (array == null || array.length == 0) {
            return -1;
        }
        int len = array.length;
        for (int i = 0; i < len; i++) {
            if(array[i]==null) continue;
            // The class must match exactly, so an instance of a subclass of cls is not found. Null
            // elements are skipped.
            if(array[i].getClass().equals(cls))
            {
                return i;
            }
        }
        return -1;
    }

}
