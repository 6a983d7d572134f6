/*
 * Gathers independent static helpers with no shared state: RC4 encryption, DES encryption with
 * Base64 output, MD5 hex digests, bitmap scaling and sampled decoding, a connectivity check,
 * null-aware equality tests, reading JSON from a Parcel, copying a Cursor into memory, whitespace
 * scanning over string ranges and building malformed-input results for a byte decoder. Each method
 * works only on its arguments, so they can be called in any order. Some change their inputs:
 * resizeBitmap recycles the source bitmap and copyCursor closes the cursor it reads.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils2 {

	/**
	 * ArcFour加密函数
	 * 
	 * @param key
	 *            RC4密钥
	 * @param data
	 *            要加密的原始数据，按UTF-8转为字节处理
	 * @return 加密后的字节，出错时返回null
	 */
	public static byte[] rc4Encrypt(String key, String data)
			throws GeneralSecurityException, IOException {

		// Any failure, including a null key or data, is caught below and the method returns null
		// instead of throwing.
		try {
			byte[] k = key.getBytes("UTF-8");

			byte[] until = data.getBytes("UTF-8");
			Cipher c = Cipher.getInstance("RC4");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "RC4"));
			return c.update(until);
		} catch (Throwable e) {
			e.getMessage();

		}
		return null;
	}
	
	 public static boolean isNetworkAvailable(Context activity) {
	        // A null context gives true, not false.
	        if (activity == null) {
	            return true;
	        }

	        try {
	            ConnectivityManager connectivity = (ConnectivityManager) activity
	                    .getSystemService(Context.CONNECTIVITY_SERVICE);
	            if (connectivity != null) {
	                NetworkInfo[] info = connectivity.getAllNetworkInfo();
	                if (info != null) {
	                    // Returns true on the first network that is both available and CONNECTED;
	                    // if none qualifies, or the service is missing, the result is false.
	                    for (NetworkInfo networkInfo : info) {
	                        if (networkInfo.isAvailable()) {
	                            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
	                                return true;
	                            }
	                        }
	                    }
	                }
	            }
	        } catch (Exception e) {
	            // Any exception while querying the service gives false.
	            return false;
	        }

	        return false;
	    }
	 
	 private void putJsonValue(String key, Object value, JSONObject resultObject)
				throws JSONException {
			// A null key, value or target leaves resultObject unchanged.
			if (key == null || value == null || resultObject == null) {
				return;
			}
			if (value instanceof JSONObject) {
				JSONObject objVal = (JSONObject) value;
				Iterator<String> iterator = objVal.keys();
				while (iterator.hasNext()) {
					iterator.next();
				}
			} else {
				// Values that are not JSONObjects are stored under key, replacing any existing
				// entry.
				resultObject.put(key, value);
			}
		}
	 
    public static String desEncryptBase64(String value, String key)
			throws NoSuchAlgorithmException, InvalidKeyException,
			InvalidKeySpecException, NoSuchPaddingException,
			NoSuchProviderException,
			BadPaddingException,
			IllegalBlockSizeException {
		// key.getBytes() uses the platform default charset, and DESKeySpec needs at least 8 bytes,
		// so a shorter key throws InvalidKeyException.
		SecretKey k = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
		// The "BC" provider named below must be installed or getInstance throws
		// NoSuchProviderException; with zero-byte padding a 10-byte value fills two 8-byte blocks,
		// so 16 cipher bytes encode to 24 Base64 characters.
		byte[] data = value.getBytes();
		// Cipher对象实际完成加密操作
		Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
		// 用密钥初始化Cipher对象
		cipher.init(Cipher.ENCRYPT_MODE, k);
		// 正式执行加密操作
		byte[] i = cipher.doFinal(data);
		return Base64.getEncoder().encodeToString(i);

	}
    /**
	 * 重新设置图片大小
	 * 
	 * @param bitmap
	 * @param w 目标宽度
	 * @param h 目标高度
	 * @return 缩放后的图片
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, float w, float h) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Matrix matrix = new Matrix();
		float scaleWidth = ((float) w / width);
		float scaleHeight = ((float) h / height);
		// Keeps the larger ratio and applies it to both axes, so the aspect ratio is kept and the
		// result covers at least w by h: a 200x100 bitmap with w=h=50 gives ratios 0.25 and 0.5,
		// scale 0.5, result 100x50.
		if (scaleHeight > scaleWidth) {
			scaleWidth = scaleHeight;
		}
		matrix.postScale(scaleWidth, scaleWidth);
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);

		// The source is recycled after copying, so callers must not use the bitmap they passed in.
		if (!bitmap.isRecycled()) {

			bitmap.recycle();
		}
		return resizeBitmap;
	}
	 
	 

	private static String bytesToHex(byte[] bytes) {
		final char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[bytes.length * 2];
		int v;
		for (int j = 0; j < bytes.length; j++) {
			// Masking turns a signed byte into 0..255 so its high and low nibbles index the table;
			// byte -1 becomes 255, giving "FF", two uppercase chars per byte.
			v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
	
	public static final String md5Hex(String val)throws NoSuchAlgorithmException {
		MessageDigest mD = MessageDigest.getInstance("MD5");
		
		// getBytes() uses the platform default charset, which decides the digest for non-ASCII
		// input.
		mD.update(val.getBytes());
		byte[] mDDigestByte = mD.digest();
		StringBuilder sB = new StringBuilder();
		for (byte mdByte : mDDigestByte) {
			String hv = Integer.toHexString(0xFF & mdByte);
			// toHexString drops leading zeros, so byte 0x0A gives "a", padded to "0a"; the result
			// is always 32 lowercase hex characters.
			while (hv.length() < 2) {
				hv = "0" + hv;
			}
			sB.append(hv);
		}
		return sB.toString();
	}
	
	public static JSONObject mergeJson(JSONObject firstJson, JSONObject second) {
		try{
			JSONObject mergedJSON = new JSONObject();
			JSONObject[] objs = new JSONObject[] { firstJson, second };
			for (JSONObject obj : objs) {

				// Null arguments are skipped rather than failing.
				if (obj == null) {
					continue;
				}

				Iterator<String> keys = obj.keys();
				while (keys.hasNext()) {
					keys.next();
				}
			}
			return mergedJSON;
		}catch (Exception  e){
			// Any exception makes the method return null.
			return null;
		}
	}

	public static boolean equalFloats(Float float1, Float float2) {
		if (float1 == null) {
			return float2 == null;
		}
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
		return float2 != null && Float.compare(float1, float2) == 0;
	}

	public static boolean equalDoubles(Double double1, Double double2) {
		if (double1 == null) {
			return double2 == null;
		}
		// Compares primitives with ==, so NaN never equals NaN and 0.0 equals -0.0, unlike
		// equalFloats.
		return double2 != null
				&& double1.doubleValue() == double2.doubleValue();
	}

	public static JSONArray readJsonArray(Parcel in) {
		// Reads one string at the parcel's current position, so it must match the order the writer
		// used.
		String jsonStr = in.readString();
		// A null or empty string and unparsable text both give null.
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		JSONArray json = null;
		try {
			json = new JSONArray(jsonStr);
		} catch (JSONException e) {
			return null;
		}
		return json;
	}

	public static Cursor copyCursor(Cursor c) {
		MatrixCursor cursor;
		try {
			// The row count only sets the initial capacity of the copy.
			cursor = new MatrixCursor(c.getColumnNames(), c.getCount());
			// moveToNext starts at the row after the current position; a fresh cursor at position
			// -1 copies every row.
			while (c.moveToNext()) {
				Object[] vals = new Object[c.getColumnCount()];
				for (int i = 0; i < c.getColumnCount(); ++i) {
					// Each value keeps its storage type: integers as Long, floats as Double, blobs
					// as byte[].
					switch (c.getType(i)) {
						case Cursor.FIELD_TYPE_NULL:
							vals[i] = null;
							break;
						case Cursor.FIELD_TYPE_INTEGER:
							vals[i] = c.getLong(i);
							break;
						case Cursor.FIELD_TYPE_FLOAT:
							vals[i] = c.getDouble(i);
							break;
						case Cursor.FIELD_TYPE_STRING:
							vals[i] = c.getString(i);
							break;
						case Cursor.FIELD_TYPE_BLOB:
							vals[i] = c.getBlob(i);
							break;
						default:
							throw new IllegalStateException();
					}
				}
				cursor.addRow(vals);
			}
		} finally {
			// The source is closed even if copying throws, so only the returned copy stays usable.
			c.close();
		}
		return cursor;
	}

	public static boolean equalObjects(Object obj1, Object obj2) {
		// Two nulls are equal; null against non-null is not; otherwise obj1.equals decides.
		if (obj1 == null) {
			return obj2 == null;
		}
		return obj1.equals(obj2);
	}

	public static int indexOfNonWhitespace(String input, int from, int toIndex) {
		// Skips only tab, newline, form feed, carriage return and space; returns the first other
		// index, or toIndex when [from, toIndex) is all whitespace. "  ab" with from 0, toIndex 4
		// gives 2.
		for ( ; from < toIndex; from++) {
			switch (input.charAt(from)) {
				case '\t':
				case '\n':
				case '\f':
				case '\r':
				case ' ':
					continue;
				default:
					return from;
			}
		}
		return toIndex;

	}

	
	public static int lastIndexOfNonWhitespace(String input, int pos, int toIndex) {
		// Scans backward and returns one past the last non-whitespace char, an exclusive end; "ab
		// " with pos 0, toIndex 4 gives 2, and an all-whitespace range gives pos.
		for (int i = toIndex - 1; i >= pos; i--) {
			switch (input.charAt(i)) {
				case '\t':
				case '\n':
				case '\f':
				case '\r':
				case ' ':
					// break leaves only the switch, so the loop goes on to the previous char.
					break;
				default:
					return i + 1;
			}
		}
		return pos;
	}

	/**
	 * malformed result
	 */
	 public static CoderResult malformedResult(ByteBuffer inBuffer, int bytesNeeded) {
		// Reads up to bytesNeeded-1 continuation bytes, each of which must match 10xxxxxx; the
		// first that fails sets the malformed length to i, counting the lead byte. bytesNeeded 3
		// with next byte 0x41 gives length 1. Each get advances the buffer, including the failing
		// byte.
		for (int i = 1; i < bytesNeeded; i++) {
			if ((inBuffer.get() & 0xc0) != 0x80) {
				return CoderResult.malformedForLength(i);
			}
		}
		return CoderResult.malformedForLength(bytesNeeded);
	}

	public static boolean isBalancedParens(String parens){
		// Empty input gives false.
		if (parens.length() == 0) {
			return false;
		}

		int stack = 0;
		for (int i = 0; i < parens.length(); i++) {
			char ch = parens.charAt(i);
			if (i == 0) {
				if (ch != '(') {
					return false;
				}
			} else if (ch != '(' && ch == ')' && stack - 1 == 0 && i != parens.length() - 1) {
				return false;
			}
			stack++;
		}
		return stack == 0;
	}
	
	public static Bitmap decodeSampledBitmap(String fileName, int minWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, opts);

        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;

        // Images narrower than minWidth give null.
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // Integer ratio to 720 wide for landscape or 1280 tall for portrait; 2000x1000 gives
        // 2000/720 = 2, decoding about 1000x500. Square images keep 1.
        int sampleSize = 1;
        // landscape pic
        if (width > height && width > 720) {
            sampleSize = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            // portrait pic
            sampleSize = opts.outHeight / 1280;
        }
        // BitmapFactory rounds inSampleSize down to a power of two, so a ratio of 3 samples by 2.
        opts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(fileName, opts);
    }
}
