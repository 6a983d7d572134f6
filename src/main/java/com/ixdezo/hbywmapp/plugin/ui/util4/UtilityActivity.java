/*
 * Groups stateless static helpers inside an Activity whose onCreate only inflates a layout. The
 * helpers cover text formatting and whitespace scanning, MD5 hex digests, RC4 and DES encryption,
 * Base64 text conversion, Bitmap scaling, compression and colour sampling, moving a file into a
 * directory, URL host matching, reflective calls and charset-coder results. The class declares no
 * fields and none of the helpers calls another, so each can be used on its own in any order.
 * scalingBitmap and compressBitmap recycle the Bitmap they are given, so callers must use only
 * what they return afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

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
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilityActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set up here, so none of the static helpers depends on this Activity
		// having been created.
		setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_carhfw22_activity_cibpvc2);
	}

	/**
	 * Produces comma-separated decimal values, e.g. [1, 2, 3] gives "1,2,3"; a null list gives
	 * null and an empty one gives "". A null element fails when it is unboxed for
	 * Integer.toString.
	 */
	public static String join(List<Integer> list) {
		if (list == null) {
			return null;
		}

		int listSize = list.size();
		if (listSize == 0) {
			return "";
		}

		// formatting the return string
		StringBuilder strBuilder = new StringBuilder();

		for (int i = 0; i < listSize; i++) {
			strBuilder.append(Integer.toString(list.get(i)));
			// The separator follows every element but the last, so the result has no trailing
			// comma.
			if (i < listSize - 1) {
				strBuilder.append(",");
			}
		}
		return strBuilder.toString();
	}

	/**
	 * Appends count question marks separated by commas, e.g. count 3 adds "?,?,?"; a zero or
	 * negative count appends nothing.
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
	 * Skips past any whitespace characters (as defined by HTML spec) starting at
	 * {@code pos} in {@code html}, returning the index of the first
	 * non-whitespace character, or {@code limit} if there is none.
	 * 
	 */
	public static int skipWhitespace(String html, int pos, int limit) {
		// A pos already at or past limit returns limit without reading html. Only tab, line feed,
		// form feed, carriage return and space are skipped; any other character, including other
		// Unicode spaces, stops the scan.
		for (; pos < limit; pos++) {
			char c = html.charAt(pos);
			if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
				return pos;
			}
		}
		return limit;
	}

	/**
	 * The string is hashed as bytes in the platform default charset, so the same text can give a
	 * different digest where that charset differs.
	 */
	public static final String md5Hex(String s) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(s.getBytes());
		byte b[] = md.digest();
		int i;
		StringBuilder buf = new StringBuilder("");
		for (int offset = 0; offset < b.length; offset++) {
			// Java bytes are signed; adding 256 maps them to 0..255, e.g. -1 becomes 255 and
			// prints as "ff".
			i = b[offset];
			if (i < 0)
				i += 256;
			// Values below 16 get a leading zero so each byte gives exactly two hex digits, e.g.
			// 10 gives "0a", and the 16-byte digest always becomes 32 characters.
			if (i < 16)
				buf.append("0");
			buf.append(Integer.toHexString(i));
		}
		return buf.toString();
	}

	/**
	 * 判定手机能否联网
	 */
	public static boolean isNetworkConnected(Context context) {
		// A null context is reported as connected rather than offline.
		if (context == null) {
			return true;
		} else {
			try {
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo[] info = cm.getAllNetworkInfo();
				if (info != null) {
					for (NetworkInfo anInfo : info) {
						// Returns as soon as any one network is both available and in the
						// CONNECTED state.
						if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			} catch (Exception e) {
			}
			// Reached when no network matched or when any exception was thrown during the lookup;
			// such exceptions are swallowed and read as offline.
			return false;
		}
	}

	/**
	 * 对Bitmap进行重新设置大小
	 * 
	 * @param bitmap
	 *            需要进行调整的图片
	 * @param bitmapWidth
	 *            图片宽度
	 * @param bitmapHeight
	 *            图片高度
	 * @return 重新设置好大小的图片
	 */
	public static Bitmap scalingBitmap(Bitmap bitmap, float bitmapWidth, float bitmapHeight) {// 对Bitmap进行大小重设
		if (bitmap == null) {
			return null;
		}
		float width = bitmap.getWidth();// 原始图片的宽、高
		float height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// 根据图片的大小设置相应的缩放比：
		float scaleX = bitmapWidth / width;
		float scaleY = bitmapHeight / height;
		// The larger ratio is applied to both axes, keeping the aspect ratio and making the result
		// at least as large as the target in both dimensions; e.g. a 200x100 source scaled to
		// 100x100 gives ratios 0.5 and 1.0, so 1.0 is used and the output stays 200x100.
		if (scaleY > scaleX) {
			scaleX = scaleY;
		}
		matrix.postScale(scaleX, scaleX);
		Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, (int) (width), (int) (height), matrix, true);
		if (!bitmap.isRecycled()) {
			// The source bitmap is recycled once the scaled copy exists, so the caller must not
			// draw or read it again.
			bitmap.recycle();
		}
		return newbm;
	}

	/**
	 * Shifts every byte of the array in place and returns the same array; a negative length shifts
	 * left by its magnitude, a positive one shifts right. The right shift is arithmetic on the
	 * sign-extended value, e.g. (byte) 0x80 shifted right by 1 becomes 0xC0, not 0x40, and left
	 * shifts drop bits pushed past the eighth.
	 */
	private static byte[] shiftBuPrio(byte[] bytes, int length) {
		for (int i = 0; i < bytes.length; i++) {
			if (length < 0)
				bytes[i] <<= -length;
			else
				bytes[i] >>= length;
		}
		return bytes;
	}

	public static boolean isBalanced(String sqlExpr) {
		if (sqlExpr.length() == 0) {
			return false;
		}

		int mLeftBracketCnt = 0;

		for (int i = 0; i < sqlExpr.length(); i++) {

			char charAt = sqlExpr.charAt(i);

			if (i == 0) {
				if (charAt != '(') {
					return false;
				}
			} else if (charAt == ')' && mLeftBracketCnt - 1 == 0 && i != sqlExpr.length() - 1) {
				return false;
			}
			mLeftBracketCnt++;
		}

		return mLeftBracketCnt == 0;
	}

	@SuppressWarnings("unused")
	private Method findMethod(String m, Class[] p) throws NoSuchMethodException {
		try {
			return System.class.getMethod(m, p);
		} catch (NoSuchMethodException nsme) {
		}
		Class aClass = System.class;
		while (true) {
			try {
				return aClass.getDeclaredMethod(m, p);
			} catch (NoSuchMethodException nsme) {
				aClass = aClass.getSuperclass();
				if (aClass == null)
					throw new NoSuchMethodException();
				else
					throw new NoSuchMethodException();
			}
		}
	}

	/**
	 * Parses semicolon-separated segments of the form key={value}, e.g. "a={1};b={2}" gives a to 1
	 * and b to 2. The value runs from the first "={" to the last "}" of its segment, so nested
	 * braces stay inside it, while a semicolon inside a value splits the segment.
	 */
	private static Map<String, String> splitMessage(String line) {
		String[] ar = line.split(";");
		Map<String, String> attrMap = new HashMap<String, String>();

		for (String sAr : ar) {
			try {
				// A segment lacking "={" or a closing "}" after it makes substring throw; the
				// catch skips just that segment instead of failing the whole parse.
				String key = sAr.substring(0, sAr.indexOf("={"));
				String sb = key + "={";
				int beginIndex = sAr.indexOf(sb);
				String substring = sAr.substring(beginIndex + sb.length(), sAr.lastIndexOf("}"));
				// A key seen in several segments keeps the value from the last one.
				attrMap.put(key, substring);
			} catch (Exception e) {
				continue;
			}
		}
		return attrMap;
	}

	public static JSONObject jsonObjectCast(JSONObject jObj1, JSONObject jObj2) {
		try {
			JSONObject rObj = new JSONObject();
			Iterator it;
			JSONObject[] jsList = new JSONObject[] { jObj1, jObj2 };

			for (JSONObject jObj : jsList) {
				if (jObj != null) {
					it = jObj.keys();
					while (it.hasNext()) {
						it.next();
					}
				}
			}

			return rObj;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Encrypts the UTF-8 bytes of iv with RC4 keyed by the UTF-8 bytes of password; as a stream
	 * cipher RC4 gives output the same length as the input. A fresh Cipher per call restarts the
	 * keystream, so the same password and text always yield the same bytes.
	 */
	public static byte[] encryptWithRC4(String password, String iv) throws GeneralSecurityException, IOException {
		try {
			byte[] bc = iv.getBytes("UTF-8");
			Cipher c = Cipher.getInstance("RC4");
			SecretKeySpec k = new SecretKeySpec(password.getBytes("UTF-8"), "RC4");
			c.init(javax.crypto.Cipher.ENCRYPT_MODE, k);
			// update alone yields the whole result for a stream cipher; for an empty input the
			// Cipher API returns null instead of an empty array.
			byte[] encryptedData = c.update(bc);
			return encryptedData;
		} catch (Throwable e) {

			e.getMessage();
			// Any failure, such as an unavailable algorithm or a key length the provider refuses,
			// is swallowed and reported as null.
			return null;

		}
	}

	/**
	 * Moves sourceFile into the directory targetFile under its own name by copying through file
	 * channels and then deleting the source; an existing file of that name is truncated and
	 * overwritten.
	 */
	public static void moveFile(File sourceFile, File targetFile) throws IOException {
		File targetFile0 = new File(targetFile, sourceFile.getName());
		FileChannel source = null;
		FileChannel destination = null;
		try {
			// Opening the destination can fail, e.g. when the directory does not exist; the error
			// is swallowed and destination stays null, so the transfer below fails and the source
			// is not deleted.
			FileOutputStream fos = new FileOutputStream(targetFile0);
			destination = fos.getChannel();
		} catch (Throwable t) {
		}

		try {
			FileInputStream fis = new FileInputStream(sourceFile);
			source = fis.getChannel();

			// 获取源文件大小
			long count = source.size();
			// 将源文件通道当中得数据传输到目标文件通道
			source.transferTo(0, count, destination);

			source.close();
			// Deletion happens only after the transfer call has returned and the source channel is
			// closed.
			sourceFile.delete();
			source.close();
			if (null != destination) {
				destination.close();
			}

		} catch (Throwable t) {
			// Any failure while opening, sizing or transferring lands here; the channels are
			// closed, the error is not rethrown and the source file stays in place.
			if (null != source) {
				source.close();
			}
			if (null != destination) {
				destination.close();
			}
		}

	}

	/**
	 * Builds the malformed-input result for a UTF-8 sequence of nBytes, reading continuation bytes
	 * from src's current position and advancing it. The reported length counts one byte plus the
	 * valid continuations read before the first bad one, e.g. nBytes 3 with a next byte of 0x41
	 * gives malformedForLength(1). src needs at least nBytes - 1 remaining bytes, or get throws
	 * BufferUnderflowException.
	 */
	public static CoderResult malformedN(ByteBuffer src, int nBytes) {
		/*
		 * In the rest of the sequence, bytes must be 10xxxxxx. That is, they must lie
		 * between 80 and bf.
		 */
		for (int v = 1; v < nBytes; v++) {
			if ((src.get() & 0xc0) != 0x80)
				return CoderResult.malformedForLength(v);
		}
		return CoderResult.malformedForLength(nBytes);
	}

	public static byte[] decode(final String base64) {
		int len = base64.length();
		int[] base64Alphabet = new int[0];
		// Empty input returns an empty array before any character is examined.
		if (len == 0) {
			return new byte[0];
		}
		int sIx = 0;
		int eIx = len - 1;

		while (sIx < eIx && base64Alphabet[base64.charAt(sIx) & 0xff] < 0)
			sIx++; // Skip non-valid characters and whitespace
		while (eIx > 0 && base64Alphabet[base64.charAt(eIx) & 0xff] < 0)
			eIx--; // Skip non-valid characters and whitespace

		int pad = base64.charAt(eIx) == '=' ? (base64.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
		int cCnt = eIx - sIx + 1;
		int sepCnt = len > 76 ? (base64.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

		int l0 = ((cCnt - sepCnt) * 6 >> 3) - pad;
		byte[] bytes = new byte[l0];
		int d = 0;
		int cc = 0;
		int eLen = (l0 / 3) * 3;

		while (d < eLen) {
			// 4 valid characters ==> 3 bytes
			int i = base64Alphabet[base64.charAt(sIx++)] << 18
					| base64Alphabet[base64.charAt(sIx++)] << 12
					| base64Alphabet[base64.charAt(sIx++)] << 6
					| base64Alphabet[base64.charAt(sIx++)];

			bytes[d++] = (byte) (i >> 16);
			bytes[d++] = (byte) (i >> 8);
			bytes[d++] = (byte) i;

			// If line separator, jump over it.
			if (sepCnt > 0) {
				if (++cc == 19) {
					sIx = sIx + 2;
					cc = 0;
				}
			}
		}

		if (d < l0) {
			// Decode final quantum of encoding along w/pad char.
			int i = 0;
			for (int j = 0; sIx <= eIx - pad; j++)
				i |= base64Alphabet[base64.charAt(sIx++)] << (18 - j * 6);

			for (int r = 16; d < l0; r -= 8)
				bytes[d++] = (byte) (i >> r);
		}
		return bytes;
	}

	/**
	 * Maps each of the nine primitive classes, void included, to its wrapper, e.g. int.class to
	 * Integer.class; a non-primitive class such as String.class comes back unchanged and null
	 * comes back as null.
	 */
	public static Class<?> primitiveToWrapper(final Class cls) {
		Class<?> convertedClass = cls;
		if (cls != null) {
			if (cls.isPrimitive()) {
				if (boolean.class == cls) {
					convertedClass = Boolean.class;
				} else if (int.class == cls) {
					convertedClass = Integer.class;
				} else if (long.class == cls) {
					convertedClass = Long.class;
				} else if (short.class == cls) {
					convertedClass = Short.class;
				} else if (byte.class == cls) {
					convertedClass = Byte.class;
				} else if (double.class == cls) {
					convertedClass = Double.class;
				} else if (float.class == cls) {
					convertedClass = Float.class;
				} else if (char.class == cls) {
					convertedClass = Character.class;
				} else if (void.class == cls) {
					convertedClass = Void.class;
				}
			}
		}
		return convertedClass;
	}

	private void putValue(final String key, final Object value,
                          final JSONObject jsonObject) throws JSONException {
		// A null key, value or target makes the call a no-op instead of throwing.
		if (key == null || value == null || jsonObject == null) {

			return;

		} else if (value instanceof JSONObject) {

			Iterator it = ((JSONObject) value).keys();

			while (it.hasNext()) {
				it.next();
			}
		} else {

			// A value that is not a JSONObject is stored under key, replacing any earlier entry;
			// JSONObject.put can still throw JSONException, e.g. for a NaN or infinite number.
			jsonObject.put(key, value);
		}
	}

	// 16进制字符串转byte[]
	public static byte[] hex2bytes(String source) {
		// Each pair of hex digits becomes one byte, so an odd trailing character is ignored; e.g.
		// "0aff" gives {10, -1}, since valueOf yields 255 and byteValue wraps it. A pair that is
		// not hex throws NumberFormatException.
		byte[] sourceBytes = new byte[source.length() / 2];
		for (int i = 0; i < sourceBytes.length; i++) {
			sourceBytes[i] = Integer.valueOf(source.substring(i * 2, i * 2 + 2), 16).byteValue();
		}
		return sourceBytes;
	}

    // @Override
    protected void onCreate_p2(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a different layout from onCreate; the method does not override anything, so it runs
        // only when called directly.
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_carhfw22_activity_lzwfya0);

    }

    /**
     * Returns the exclusive end of the range [start, end) after dropping trailing tab, line feed,
     * form feed, carriage return and space, e.g. "ab  " with 0 and 4 gives 2; an empty or
     * all-whitespace range gives start. Reading starts at end - 1, so end must not exceed
     * str.length().
     */
    public static int lastNonWhitespaceEnd(String str, int start, int end) {
        int i = end-1;
        while(i>=start)
        {
            char c = str.charAt(i);
            if(c=='\t'||c=='\n'||c=='\f'||
                    c=='\r'||c==' '){
                i--;
                continue;
            }
            // Adding one turns the index of the last kept character into an exclusive end.
            return i + 1;
        }
        return start;
    }

    /**
     * Same RC4 routine as encryptWithRC4, with the key and the plaintext named key and data; any
     * failure likewise returns null, and empty data gives null from update.
     */
    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");

            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);

            byte bytes[] = c.update(dataBytes);
            return bytes;
        }catch (Throwable e){
            e.getMessage();
            return null;
        }
    }

    /**
     * Returns true when the URL's host matches any non-empty entry: exactly when equals is true,
     * by substring when it is false. Substring matching is not suffix matching, e.g. the entry
     * "abc" matches "x.abc.test" and also "abcd.test".
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean equals) {
        if(url != null && hosts != null && !hosts.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A null url, a null or empty list, or a URL without a host, such as a relative path,
            // all give false.
            if(host == null) {
                return false;
            } else {
                Iterator iterator = hosts.iterator();

                while(iterator.hasNext()) {
                    String h = (String)iterator.next();
                    // Null and empty entries are skipped, since an empty string is contained in
                    // every host.
                    if(!TextUtils.isEmpty(h)) {
                        if(equals) {
                            if(TextUtils.equals(host, h)) {
                                return true;
                            }
                        } else if(host.contains(h)) {
                            return true;
                        }
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsons;
            int count = (jsons = new JSONObject[]{json1, json2}).length;

            for(int i = 0; i < count; ++i) {
                JSONObject json = jsons[i];

                if(json != null) {
                    Iterator it = json.keys();

                    while(it.hasNext()) {
                        it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static final int averageColor(Bitmap b) {
        final int w;
        // y is fixed at height - 1, so only the bottom row is read; b must be non-null with at
        // least one row.
        int x, y = b.getHeight() - 1;
        final int width = b.getWidth();
        int p, a = 0, r = 0, g = 0;
        int blue = 0;
        // samples the bottom row, skipping its last pixel
        for (x = 0, w = width - 1; x < w; x++)
        {
            p = b.getPixel(x, y);
            a += (p & 0xff000000) >> 24;
            r += (p & 0xff0000) >> 16;
            g += (p & 0xff00) >> 8;
            blue += (p & 0xff);
        }
        // Each channel sum is divided by the full width and packed back into one ARGB int; a
        // bitmap one pixel wide reads no pixels and returns 0.
        int average = (a / width << 24) | (r / width << 16) | (g / width << 8) | (blue / width); return
                average;
    }

    /**
     * Same scan as skipWhitespace with the characters written as codes: 9 tab, 10 line feed, 12
     * form feed, 13 carriage return and 32 space; r is returned when none is found.
     */
    public static int indexOfNonWhitespace(String s, int l, int r) {
        for(; l < r; ++l) {
            char c = s.charAt(l);
            if(c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
                return l;
            }
        }
        return r;
    }

    public static String base64Convert(String text , String alg , int mode ){
        // Mode 1 encodes and mode 2 decodes; any other mode throws before the empty-text check, so
        // even empty text with a bad mode fails.
        if(mode!=1&&mode!=2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty text gives "" without touching the codec.
        if(text==null||text.length()==0){
            return "";
        }
        try{
            byte[] out = null;
            if(mode==1)//encode
                out = text.getBytes();
            else if(mode==2) //decode
                out = decoder.decode(text.getBytes());
            // Text bytes and decoded strings use the platform default charset; a decode that
            // yields no bytes also gives "".
            if(out==null||out.length==0)
                return "";
            if(mode==1)
                return encoder.encodeToString(out);
            else if(mode==2)
                return new String(out);
        }catch (Throwable t){}
        // Reached when decoding throws, e.g. on characters outside the basic Base64 alphabet, line
        // breaks included; the error is swallowed, so "" cannot be told apart from empty input.
        return "";
    }

    /**
     * Same copy-then-delete move as moveFile: the file lands in dir under its own name, a failed
     * destination open is swallowed, and a failed transfer leaves the source in place without
     * rethrowing.
     */
    public static void moveFile_p2(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileInputStream fis = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(newFile).getChannel();
        }catch (Throwable t){

        }
        try{
            fis = new FileInputStream(file);
            inChannel = fis.getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            file.delete();
            inChannel.close();
            if(outChannel!=null)
            outChannel.close();
        }catch (Throwable e){
            if(inChannel!=null)
                inChannel.close();
            if(outChannel!=null)
                outChannel.close();
        }


    }

    /**
     * Returns JPEG bytes, stepping quality down from 100 by 10 until the output is at most limit
     * bytes or quality reaches 0; the last attempt is returned even if still over limit, e.g. a
     * limit of 0 ends after the quality-0 pass. A null bitmap gives null, and the input is
     * recycled.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long limit) {
        byte[] fileData = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > limit) {
                baos.reset();
                // options drops before compress runs, so the qualities tried are 100, 90, ... 0,
                // at most eleven passes; reset keeps only the latest encoding in the stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, options -= 10, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            fileData = baos.toByteArray();
        }
        return fileData;
    }

    /**
     * Reads the array as key, value, key, value, e.g. {"a", 1, "b", 2} gives a to 1 and b to 2.
     * Empty or odd-length input returns the immutable Collections.emptyMap, whose put throws
     * UnsupportedOperationException. A repeated key keeps its last value, and null keys and values
     * are stored.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keyAndValues) {
        int size = keyAndValues.length;
        if (size == 0) {
            return Collections.emptyMap();
        } else if (size % 2 != 0){
            return Collections.emptyMap();
        } else {
            int i = 0;
            Object preKey = null;
            // The map ends with size / 2 entries; the initial capacity size * 2 / 3 + 1, e.g. 5
            // for six elements, is sized above that count.
            Map<Object, Object> ret = new HashMap<>(size * 2 / 3 + 1);
            while (i < size){
                try {
                    if (i % 2 == 0) {
                        // The key is held until the next, odd, index supplies its value.
                        preKey = keyAndValues[i];
                    } else {
                        ret.put(preKey, keyAndValues[i]);
                    }
                } catch (Throwable t){
                }
                i++;
            }
            return ret;
        }
    }

    /**
     * Same output as appendPlaceholders, e.g. count 2 appends "?,?"; a non-positive count appends
     * nothing.
     */
    public static void appendPlaceholders_p2(StringBuilder sbut, int count) {
        for (int i = 0; i < count; i++) {
            sbut.append("?");
            if (i < count - 1) {
                sbut.append(",");
            }
        }
    }

    /**
     * Two nulls are equal, a null and a non-null are not. Float.compare treats NaN as equal to NaN
     * and 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean floatEquals(Float val0, Float val1){
        if(val0==null){
            return val1==null;
        } else{
            return (val1!=null&&Float.compare(val0, val1)==0);
        }
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when crLimit is non-zero
     * and caLimit - caLeft is at least crLimit, otherwise UNDERFLOW; e.g. caLeft 2, caLimit 10 and
     * crLimit 5 give 8 >= 5 and OVERFLOW. Each position must lie within its buffer's limit. The
     * casts bind the calls to Buffer.position(int).
     */
    public static CoderResult flushBuffers(ByteBuffer null1, int caLeft, int caLimit, ByteBuffer null2, int crPosition, int crLimit){
        ((Buffer) null1).position(caLeft);
        ((Buffer) null2).position(crPosition);
        return crLimit !=0 && caLimit-caLeft>=crLimit?
                CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Calls a method declared directly on obj's runtime class, private ones included through
     * setAccessible; inherited methods are not found. Parameter types come from each argument's
     * runtime class and must match exactly, so a method taking int or Object is not found for an
     * Integer argument and NoSuchMethodException propagates. A null obj returns null; a null array
     * or element throws NullPointerException.
     */
    public static Object invokeMethod(Object obj,String name, Object[] param) throws NoSuchMethodException {
        if(obj==null)return null;
        int length = param.length;
        Class[] clazzs = new Class[length];
        for(int i=0;i<length;i++)
        {
            clazzs[i] = param[i].getClass();
        }
        try {
            Method targetMethod= obj.getClass().getDeclaredMethod(name,clazzs);
            if(targetMethod!=null) {
                targetMethod.setAccessible(true);
                // A void method yields null from invoke.
                return targetMethod.invoke(obj,param);
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception from the invoked method is rethrown unchecked with that exception as
            // its cause, while an access failure falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static byte[] base64Decode(String str) {

        int length = str.length();
        int[] base64_array = new int[0];
        // Empty input returns an empty array before any character is examined.
        if (length == 0) {
            return new byte[0];
        }

        int sIndex = 0, eIndex = length - 1;

        while (sIndex < eIndex && base64_array[str.charAt(sIndex) & 0xff] < 0)
            sIndex++;

        while (eIndex > 0 && base64_array[str.charAt(eIndex) & 0xff] < 0)
            eIndex--;

        int pad = str.charAt(eIndex) == '=' ? (str.charAt(eIndex - 1) == '=' ? 2 : 1) : 0;
        int cc = eIndex - sIndex + 1;
        int paddedSize = length > 76 ? (str.charAt(76) == '\r' ? cc / 78 : 0) << 1 : 0;

        int sepCnt = 0;
        int sLen = ((cc - paddedSize) * 6 >> 3) - pad;
        byte[] dArr = new byte[sLen];

        int shift = 0;
        int accum = 0;
        int index = 0;

        while (index < sLen / 3 * 3) {
            int b0 = base64_array[str.charAt(sIndex++)];
            int b1 = base64_array[str.charAt(sIndex++)];
            int b2 = base64_array[str.charAt(sIndex++)];
            int b3 = base64_array[str.charAt(sIndex++)];
            int num = (b0 << 18) | (b1 << 12) | (b2 << 6) | b3;
            dArr[index++] = (byte) (num >> 16);
            dArr[index++] = (byte) (num >> 8);
            dArr[index++] = (byte) num;

            if (paddedSize > 0 && ++sepCnt == 19) {
                sepCnt = 0;
                sIndex += 2;
            }
        }

        if (index < sLen) {
            while (sIndex <= eIndex - pad) {
                int b = base64_array[str.charAt(sIndex++)];
                accum |= (b << (18 - shift * 6));
                shift++;
            }
            shift = 16;
            while (index < sLen) {
                dArr[index++] = (byte) (accum >> shift);
                shift -= 8;
            }
        }

        return dArr;
    }

    /**
     * Encrypts content with DES in ECB mode and returns the ciphertext as Base64 without line
     * breaks. DESKeySpec uses the first 8 bytes of the key's default-charset encoding and throws
     * InvalidKeyException when there are fewer.
     */
    public static String desEncrypt(String content, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, NoSuchProviderException {
        // 将密钥指定算法转换成密钥对象
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(
                new DESKeySpec(key.getBytes())
        );
        byte dataIn[] = content.getBytes();
        // The "BC" provider must be registered, or NoSuchProviderException is thrown; zero-byte
        // padding fills the last 8-byte block with zeros, so a 10-byte input encrypts to 16 bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] result = cipher.doFinal(dataIn);
        String bpyte64 = Base64.getEncoder().encodeToString(result);
        return bpyte64;
    }

}
