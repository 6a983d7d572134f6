/*
 * Gathers static helpers, plus one instance method, for byte and text conversion, bitmap decoding
 * and colour sampling, cursor and file copying, equality checks and JSON reading. The class has no
 * fields, so no state is shared and the helpers can be called in any order; each works only on its
 * arguments. Both bitmap decoders use the same two-pass pattern: read only the bounds, reject
 * images narrower than a threshold, then decode again with a sample size taken from the long side.
 * The hex and Base64 decoders turn text into byte arrays, and the cursor helper turns a live
 * cursor into an in-memory copy.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils2
{
	/**
	 * Moves both buffers to the given indices, then reports UNDERFLOW when sourcePosition is zero
	 * or mark minus end is below sourcePosition, otherwise OVERFLOW; e.g. end 10, mark 12,
	 * sourcePosition 4 gives 2 < 4, so UNDERFLOW.
	 */
	public static CoderResult advanceBuffers(ByteBuffer sourceByteBuffer, int end, int mark, ByteBuffer destinationByteBuffer, int destinationPosition, int sourcePosition) {
		sourceByteBuffer.position(end);
		destinationByteBuffer.position(destinationPosition);
		if ((sourcePosition == 0) || (mark - end < sourcePosition))
			return CoderResult.UNDERFLOW;
		return CoderResult.OVERFLOW;
	}
    /**
     * Returns true only for a non-empty string made entirely of '.' characters; "..." gives true,
     * while null, "" or "a." give false.
     */
    private static boolean isDotsOnly(char c, String str) {
        if (str != null && str.length() != 0) {
            int strlen = str.length();
            for (int i = 0; i < strlen; i++) {
                if (str.charAt(i) != '.') {
                   return false;
                }
            }
            return true;
        }
        return false;
    }





    public static final int averageBottomRowColor(Bitmap bitmap) {
        int i = 0;
        int rowToCount = bitmap.getHeight() - 1;
        int pixelCount = bitmap.getWidth();
        // the last pixel of the row is skipped, while the sums are divided by the full width
        int totalPixelCount = pixelCount - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        while (i < totalPixelCount) {
            int modelColor = bitmap.getPixel(i, rowToCount);
            alpha += (~0xFFFFFF & modelColor) >> 24;
            // Each colour channel is masked before shifting, so red, green and blue each add a
            // value in 0..255 to their sums.
            int pixelColor = (0xFF0000 & modelColor) >> 16;
            red += pixelColor;
            green += (0xFF00 & modelColor) >> 8;
            blue += modelColor & 255;
            i++;
        }

        // Each channel sum is divided by the width and shifted back into its own byte; e.g. width
        // 4 with a red sum of 600 puts 150 into bits 16 to 23.
        return (((alpha / pixelCount) << 24 | (red / pixelCount) << 16) | (green / pixelCount) << 8) | (blue / pixelCount);
    }

    /**
     * Builds a HashMap from a flat key/value array; an empty or odd-length array returns an
     * immutable empty map instead.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] anys)
    {
        Map<Object, Object> map;
        Object obj;
        int i = 0;
        int arg = anys.length;
        if (arg == 0)
        {
            return Collections.emptyMap();
        }
        if (arg % 2 != 0)
        {
            return Collections.emptyMap();
        }
        // Initial capacity is two thirds of the element count plus one; six elements (three pairs)
        // give 5.
        map = new HashMap<Object, Object>((arg * 2) / 3 + 1);
        obj = null;
        while (i < arg)
        {
            try
            {
                // even positions hold keys, odd positions the values
                if (i % 2 == 0)
                {
                    obj = anys[i];
                }
                else
                {
                    // The key saved on the previous even step is paired here; a repeated key keeps
                    // the later value because put replaces it.
                    map.put(obj, anys[i]);
                }
            }
            catch (Throwable e)
            {

            }
            i++;
        }
        return map;
    }



	/**
	 * Each byte becomes two uppercase hex digits, high nibble first; masking with 255 turns a
	 * negative byte such as -1 into 255, giving "FF".
	 */
	private static String bytesToHex(byte[] bytes) {
		char[] hexArray = {
			'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
		};
		char[] hexChars = new char[(bytes.length * 2)];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 255;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[(j * 2) + 1] = hexArray[v & 15];
		}
		return new String(hexChars);
	}
	
	/**
	 * Reads two characters at a time as a base-16 number; "0aFf" gives 0x0A and then 255, which
	 * byteValue wraps to -1. Non-hex characters make parseInt throw NumberFormatException.
	 */
	public static byte[] hexToBytes(String s) {
		int len = s.length();
		byte[] data = new byte[(len / 2)];
		int i = 0;
		// a trailing odd character is ignored
		while (i < len - 1) {
			data[i / 2] = Integer.valueOf(Integer.parseInt(s.substring(i, i + 2), 16)).byteValue();
			i += 2;
		}
		return data;
	}

    /**
     * Copies the source's rows into a MatrixCursor sized by the source count, boxing each cell
     * according to its column type; the source is closed in the finally block even when copying
     * throws.
     */
    public static Cursor copyToMatrixCursor(Cursor source) {
        try {
            MatrixCursor result = new MatrixCursor(source.getColumnNames(), source.getCount());
            // moveToNext advances from the cursor's current position, so rows it has already
            // passed are not copied.
            while (source.moveToNext()) {
                Object[] values = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = source.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = Double.valueOf(source.getDouble(i));
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = Long.valueOf(source.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        default:
                            // An unknown column type raises IllegalStateException, and the source
                            // is still closed.
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
            return result;
        } finally {
            source.close();
        }
    }

    /**
     * Streams the file's bytes through channels into a file of the same name inside
     * targetDirectory, then deletes the original. Exceptions during the copy are caught after both
     * channels are closed, so the declared IOException can come only from those closes.
     */
    public static void moveFile(File oldLocation, File targetDirectory) throws IOException {
        File newLocation = new File(targetDirectory, oldLocation.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(newLocation).getChannel();
        } catch (Throwable th) {
            // destination stays null; the transfer below then fails and is caught
        }
        try {
            source = new FileInputStream(oldLocation).getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            oldLocation.delete();
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable th) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    
    /**
     * Shifts every byte in place and returns the same array. A negative power shifts left by its
     * magnitude, e.g. 0x41 << 1 becomes (byte)0x82. A positive power shifts right with sign
     * extension, e.g. (byte)0x80 >> 1 gives (byte)0xC0.
     */
    private static byte[] shiftBytes(byte[] arr, int power) {
		for (int i = 0; i < arr.length; i++) {
			if (power < 0) {
				arr[i] = (byte)(arr[i] << -power);
			} else {
				arr[i] = (byte)(arr[i] >> power);
			}
		}
		return arr;
	}

    /**
     *
     * @param filePath 压缩路径
     * @param comprestSize 过滤尺寸
     */
    public static Bitmap decodeSampledBitmap(String filePath,int comprestSize) {
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // 过滤图片不合适尺寸
        if (outWidth < comprestSize) {
            Bitmap temp = BitmapFactory.decodeFile(filePath);
            if (temp != null && !temp.isRecycled()) {
                temp.recycle();
            }
            return null;
        }

        // Sample ratio examples: a 2000x1000 image gives 2000/720 = 2, and a 1000x3000 image gives
        // 3000/1280 = 2. Square images and those within the limits keep 1.
        int screenWidth = 720;
        int ratio = 1;
        if (outWidth > outHeight && outWidth > screenWidth){
            ratio = options.outWidth / screenWidth;
        }else if (outWidth < outHeight && outHeight > 1280){
            ratio = options.outHeight / 1280;
        }
        options.inSampleSize = ratio > 0 ? ratio : 1;;
        return BitmapFactory.decodeFile(filePath, options);
    }
    
    /**
     * Splits the text of this object at the first '/' and divides the left part by the right, so
     * "3/4" gives 0.75. A missing slash, a zero denominator or an unparsable part returns
     * defaultValue.
     */
    public double parseRatio(String ratio,double defaultValue)
	{
		final String stringValue=this.toString();
		if(stringValue==null) return defaultValue;
		try{
			final int divIndex=stringValue.indexOf("/");
			if(divIndex==-1) return defaultValue;
			double denoim=Double.parseDouble(stringValue.substring(divIndex+1));
			if(denoim==0) return defaultValue;
			return Double.parseDouble(stringValue.substring(0,divIndex))/denoim;
		}catch(final NumberFormatException ex)
		{
			return defaultValue;
		}
	}

    /**
     * Null-safe Float equality through Float.compare, so two NaN values count as equal and 0.0f
     * differs from -0.0f.
     */
    public static boolean floatObjectsEqual(Float paramFloat1, Float paramFloat2) {
        if (paramFloat1 == null) {
            if (paramFloat2 == null) {
                return true;
            }
            return false;
        }
        if ((paramFloat2 != null) && (Float.compare(paramFloat1.floatValue(), paramFloat2.floatValue()) == 0)) {
            return true;
        }
        return false;
    }



    public static JSONObject mergeJsonKeys(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject obj : new JSONObject[]{obj1, obj2}) {
                if (obj != null) {
                    // the keys are only walked through; nothing is copied, so the result stays empty
                    Iterator<?> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }




	public static Bitmap decodeBitmapFromIntent(Intent data, int comprestSize) {
		// An intent without a data URI yields null before any decoding.
		if(data.getData() == null) {
			return null;
		}
		String filePath = "";
		if(TextUtils.isEmpty(filePath)) {
			return null;
		}
        // From here the steps repeat decodeSampledBitmap's bounds check and sample-size choice.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // 过滤图片不合适尺寸
        if (outWidth < comprestSize) {
            Bitmap temp = BitmapFactory.decodeFile(filePath);
            if (temp != null && !temp.isRecycled()) {
                temp.recycle();
            }
            return null;
        }

        int screenWidth = 720;
        int ratio = 1;
        if (outWidth > outHeight && outWidth > screenWidth){
            ratio = options.outWidth / screenWidth;
        }else if (outWidth < outHeight && outHeight > 1280){
            ratio = options.outHeight / 1280;
        }
        options.inSampleSize = ratio > 0 ? ratio : 1;
        
        return BitmapFactory.decodeFile(filePath, options);
    }


    
    /**
     * Two nulls are equal and a null never equals a non-null; otherwise the result comes from
     * obj1.equals.
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
		if(obj1 == null) {
			return obj2 == null;
		}
		return obj1.equals(obj2);
    }


    /**
     * Decodes in stages: trim characters whose table entry is negative from both ends, work out
     * the output length, turn each four characters into three bytes, then assemble the shorter
     * padded tail.
     */
    public static byte[] base64Decode(String base64) {
        int[] decodeTable = new int[0];
        if (base64.length() == 0)
            return new byte[0];

        int sIx = 0; //The index of the start of the character sequence
        int eIx = base64.length() - 1; //The index of the end of the character sequence
        while (sIx < eIx && decodeTable[base64.charAt(sIx) & 0xff] < 0)
            sIx++;
        while (eIx > 0 && decodeTable[base64.charAt(eIx) & 0xff] < 0)
            eIx--;

        // number of trailing '=' padding characters
        int pad = base64.charAt(eIx) == '=' ? (base64.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;   // length without the skipped leading and trailing characters
        // Treats a '\r' at index 76 as a sign of 76-character lines ending in "\r\n", and counts
        // two break characters for every 78 characters.
        int seLen = base64.length() > 76 ? (base64.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // Six bits per character, floored to whole bytes, minus padding; e.g. 8 characters with
        // one '=' and no line breaks give (48 >> 3) - 1 = 5 bytes.
        final int bLen = ((cCnt - seLen) * 6 >> 3) - pad;//解码后的长度
        byte[] bytes = new byte[bLen];


        //三个字节块的解码
        int d = 0; //字节索引
        for (int cc = 0, eLen = (bLen / 3) * 3; d < eLen; ) {
            // each 4 chars this will be converted to 3 bytes.
            int i = (decodeTable[base64.charAt(sIx++)] << 18) |
                    (decodeTable[base64.charAt(sIx++)] << 12) |
                    (decodeTable[base64.charAt(sIx++)] << 6) |
                    (decodeTable[base64.charAt(sIx++)]);

            bytes[d++] = (byte) (i >> 16);
            bytes[d++] = (byte) (i >> 8);
            bytes[d++] = (byte) i;

            //忽略\r\n
            if (seLen > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        // The leftover characters up to the padding are packed from bit 18 downward, and the
        // remaining one or two bytes are read from bit 16 and then bit 8.
        if (d < bLen) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++)
                i |= decodeTable[base64.charAt(sIx++)] << (18 - j * 6);

            for (int r = 16; d < bLen; r -= 8)
                bytes[d++] = (byte) (i >> r);
        }

        return bytes;
    }


    /**
     * Reads the next string from the parcel and parses it as a JSON array; a null or empty string,
     * or invalid JSON, gives null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String result = parcel.readString();
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            return new JSONArray(result);
        } catch (JSONException e) {
            return null;
        }
    }
}
