/*
 * Gathers unrelated helpers for copying database cursors, moving files, RC4-encrypting strings,
 * shrinking JPEG output, parsing JSON and brace-delimited text, and scanning strings and arrays.
 * The class holds no fields, so no state is shared between calls and they can run in any order.
 * Each public helper stands alone, while the private byte helpers do element-wise work on arrays.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils2 {

	/**
	 * Buffers every remaining row into an in-memory MatrixCursor and always closes the origin in
	 * the finally block, even when a column has an unknown type and the copy throws. Copying
	 * starts after the origin's current position, so a fresh cursor at -1 yields all rows.
	 */
	public static Cursor copyCursor(Cursor origin) {
		try {
			final MatrixCursor copy = new MatrixCursor(origin.getColumnNames(),
					origin.getCount());

			while (origin.moveToNext()) {
				final Object[] fields = new Object[origin.getColumnCount()];
				for (int i = 0; i < origin.getColumnCount(); i++) {
					final int type = origin.getType(i);

					switch (type) {
					case Cursor.FIELD_TYPE_NULL:
						fields[i] = null;
						break;
					// Integers are stored as Long and floats as Double, whatever width the source
					// column used.
					case Cursor.FIELD_TYPE_INTEGER:
						fields[i] = origin.getLong(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						fields[i] = origin.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_STRING:
						fields[i] = origin.getString(i);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						fields[i] = origin.getBlob(i);
						break;
					default:
						throw new IllegalStateException();
					}
				}
				copy.addRow(fields);
			}

			return copy;
		} finally {
			origin.close();
		}
	}

	/**
	 * Moves both buffers to the given positions, then reports OVERFLOW only when minRemaining is
	 * nonzero and enough input is left. For example, sp=4, slim=10 and minRemaining=3 leave 6
	 * bytes, and 6 >= 3 gives OVERFLOW.
	 */
	public static CoderResult checkOverflow(ByteBuffer src, int sp, int slim, ByteBuffer dst, int dp, int minRemaining) {
    	((Buffer) src).position(sp);
    	((Buffer) dst).position(dp);
        if (minRemaining != 0 && slim - sp >= minRemaining) {
            return CoderResult.OVERFLOW;
        }

        return CoderResult.UNDERFLOW;
    }

	public static void moveFile(File srcFile, File destDir) throws IOException {
		// The file keeps its name under destDir, and any existing file of that name is replaced.
		File destFile = new File(destDir, srcFile.getName());

		FileChannel sourceChannel = null;
		FileChannel destChannel = null;

		try {
			destChannel = new FileOutputStream(destFile).getChannel();
		} catch (Throwable e) {
			//do nothing
		}

		try {
			sourceChannel = new FileInputStream(srcFile).getChannel();
			sourceChannel.transferTo(0, sourceChannel.size(), destChannel);
			sourceChannel.close();

			srcFile.delete();

			sourceChannel.close();

			if (destChannel != null) {
				destChannel.close();
			}
		} catch (Throwable e) {
			if (sourceChannel != null) {
				sourceChannel.close();
			}

			if (destChannel != null) {
				destChannel.close();
			}
		}
	}

	/**
	 * Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike ==.
	 */
	public static boolean equalFloats(Float thisLong, Float thatLong) {
		if (thisLong == null) {
			return thatLong == null;
		}

		if (thatLong == null) {
			return false;
		}

		return Float.compare(thisLong, thatLong) == 0;
	}

	/**
	 * Returns the output of update rather than doFinal, and returns null if any step throws.
	 */
	public static byte[] rc4Encrypt(String key, String source)
            throws GeneralSecurityException, IOException {
	    try {
            byte[] bytesSource = source.getBytes("UTF-8"); // 转为 UTF-8
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            return cipher.update(bytesSource);
        } catch (Throwable e) {
            String message = e.getMessage();
	    }

        return null;
    }

	/**
	 * Writes comma-separated SQL markers: count 3 gives "?,?,?", and zero or a negative count
	 * appends nothing.
	 */
	public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

	/**
	 * Recompresses at quality 100, 90, 80 and so on down to 0, stopping once the output fits
	 * within size. The bitmap is recycled afterwards, so the caller must not draw it again.
	 */
	public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
		if (bitmap == null) return null;
		int quality = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		while (quality > 0 && baos.toByteArray().length > size) {
			baos.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}

		if (!bitmap.isRecycled()) bitmap.recycle();

		return baos.toByteArray();
	}

	/**
	 * Consumes one string from the parcel and gives null for an empty string or invalid JSON.
	 */
	public static JSONArray parseJsonArray(Parcel in) {
		final String txt = in.readString();
		if (TextUtils.isEmpty(txt)) {
			return null;
		}

		try {
			return new JSONArray(txt);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Both arrays must be non-null and the same length, and a new array is returned.
	 */
	private static byte[] xorBytes(byte[] data, byte[] key) {
		if(data == null || key == null){
			throw new NullPointerException("");
		}
		if(data.length!= key.length){
			throw new IllegalArgumentException("");
		}
		byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key[i]);
        }
		return result;
	}

	/**
	 * Changes data in place and returns the same array. A negative bits value shifts left, and any
	 * other value does a sign-preserving right shift.
	 */
	private static byte[] shiftBytes(byte[] data, int bits) {
		for (int i = 0; i < data.length; i++) {
            if (bits < 0) {
            	data[i] = (byte) (data[i] << (-bits));
            } else {
            	data[i] = (byte) (data[i] >> bits);
            }

        }

		return data;
	}

	/**
	 * For "a={1};b={2}", the part "a={1}" yields key "a", prefix "a={" and the value between index
	 * 3 and the last "}", giving "1". Parts without "={" throw and are skipped, and a value cannot
	 * hold ";" because the text is split first.
	 */
	private static Map<String, String> parseBraceMap(String regionInfo) {
        String[] parts = regionInfo.split(";");
        Map<String, String> mapInfo = new HashMap<String, String>();
        for (String part : parts) {
        	try {
        		String key = part.substring(0, part.indexOf("={"));
        		String prefix = key+"={";
        		String value = part.substring(part.indexOf(prefix)+prefix.length(), part.lastIndexOf("}"));
        		mapInfo.put(key, value);
        	} catch(Exception e) {
        		//do nothing
        	}
        }

        return mapInfo;
	}

	/**
	 * Matches exact runtime classes only, so subclass instances are not found. Null slots are
	 * skipped.
	 */
	public static int indexOfClass(Object[] data, Class target) {
		if (data == null || data.length == 0) return -1;
		for(int i = 0, size = data.length; i < size; i++) {
			if (data[i] == null) continue;
			if (data[i].getClass().equals(target)) return i;
		}

		return -1;
	}

	private void putValue(String key, Object value, JSONObject data) throws JSONException {
        if (key == null || value == null || data == null) return;

        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject)value).keys();
            while (keys.hasNext()) {
                String k = keys.next();
            }
        } else {
            data.put(key, value);
        }
    }

	/**
	 * Returns the first index that is not a space, tab, form feed or line break, or limit if there
	 * is none. Because charAt gives a value below 0x10000, charCount is 1 and each step advances
	 * one position.
	 */
	public static int skipWhitespace(String input, int pos, int limit) {
		for (int c; pos < limit; pos += Character.charCount(c)) {
			c = input.charAt(pos);
			if (c != ' ' && c != '\t' && c != '\f' && c != '\n' && c != '\r')
				break;
		}
		return pos;
	}
}
