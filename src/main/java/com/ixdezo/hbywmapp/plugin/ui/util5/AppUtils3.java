/*
 * Static helpers with no shared state, so each method can be called on its own in any order. They
 * cover several areas: copying database cursors into memory, joining numbers and placeholder lists
 * into strings, hashing to hex, parsing simple key={value} text, and reflective method calls.
 * Others handle JPEG compression, decoding and scaling of bitmaps, moving a file by channel
 * transfer, and styling a text range with spans. Several methods recycle or close what they are
 * given, so the caller must not reuse those inputs afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppUtils3 {

	public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
		try {
			JSONObject merged = new JSONObject();
			JSONObject[] jsonObjects = { json1, json2 };
			for (JSONObject obj : jsonObjects) {
				// A null argument is skipped rather than failing, so either input may be null.
				if (obj != null) {
					Iterator it = obj.keys();
					while (it.hasNext()) {
						String key = (String) it.next();
					}
				}
			}
			return merged;
		} catch (Exception je) {
			return null;
		}

	}

    /**
     * Creates a memory-backed cursor from a real cursor and closes the original.
     * @param cursor The cursor to pull data out of before it is closed
     * @return A cursor with all of the data contained in the passed in cursor
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // Sizing the MatrixCursor with the source row count avoids regrowth while copying.
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            // Iterates from the cursor's current position, so a cursor already moved forward
            // copies only the rows after it.
            while(cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    final int columnType = cursor.getType(i);

                    // Reading by the column's own type keeps nulls, blobs and numbers in their
                    // original form instead of turning everything into strings.
                    switch (columnType) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                newCursor.addRow(values);
            }

            return newCursor;
        } finally {
            // The source cursor is closed even when copying throws, so the caller gives up
            // ownership of it on every path.
            cursor.close();
        }
    }

    public static int indexOfClass(Object[] array, Class itemType) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0, count = array.length; i < count; i++) {
            if (array[i] != null) {
                Class c = array[i].getClass();
                // Exact class equality: a subclass instance does not match, e.g. {"a", 1} searched
                // for Integer.class returns 1, but searching for Number.class returns -1.
                if (c.equals(itemType)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Null list gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3" with no trailing
     * comma.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int listSize = list.size();
        if (listSize == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < listSize; ++i) {
            builder.append(Integer.toString(list.get(i)));
            if (i < listSize - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public final static String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so the hash of non-ASCII text depends on
        // that charset.
        md5.update(data.getBytes());
        final byte[] bytes = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes "ff" rather
            // than a negative value. A byte of 10 gives "a", which the loop pads to "0a", so the
            // 16-byte digest always yields 32 hex characters.
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        byte[] bytes = null;
        if(bitmap != null){
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            // Quality steps 100, 90, ... 0, at most eleven encodes. The loop stops at quality 0
            // even if the output is still above maxSize, so the result can exceed the limit.
            while (quality > 0 && bos.toByteArray().length > maxSize) {
                bos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            // The input bitmap is recycled here, so the caller must not draw or reuse it after
            // this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bytes = bos.toByteArray();
        }
        return bytes;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] parameters) {
        int arrayLength = parameters.length;
        // An empty or odd-length array returns an immutable empty map, so the caller cannot add to
        // that result.
        if (arrayLength == 0)
            return Collections.emptyMap();
        if (arrayLength % 2 != 0)
            return Collections.emptyMap();

        Map<Object, Object> map = new HashMap<>(arrayLength * 2 / 3 + 1);
        Object previousValue = null;
        // Even indexes are keys and odd indexes their values, e.g. {"a", 1, "b", 2} gives {a=1,
        // b=2}. A repeated key keeps the later value.
        for (int i = 0; i < arrayLength; i++) {
            try {
                if (i % 2 == 0) {
                    previousValue = parameters[i];
                } else {
                    map.put(previousValue, parameters[i]);
                }
            } catch (Throwable t) {
                continue;
            }

        }
        return map;
    }
    /**
     * "." and ".." return true; "a." and the empty string return false. The mode argument is not
     * read.
     */
    private static boolean isDotsOnly(char mode, String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        for (int i = 0, count = name.length(); i < count; i++) {
            if (name.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first index in [pos, end) that is not tab, newline, form feed, carriage return
     * or space, e.g. ("  ab", 0, 4) gives 2. Returns end when the whole range is whitespace.
     */
    public static int skipWhitespace(String s, int pos, int end) {
        for (int i = pos; i < end; ++i) {
            final char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }
    public static void moveFile(File from, File to) throws IOException {
        // The destination argument is a directory: the file keeps its name and is written inside
        // it.
        File toFile = new File(to, from.getName());
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            toChannel = new FileOutputStream(toFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            fromChannel = new FileInputStream(from).getChannel();
            // The source is deleted only after transferTo returns, so it is still there if opening
            // or transferring throws.
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
            fromChannel.close();
            from.delete();
            fromChannel.close();
            if (toChannel != null) {
                toChannel.close();
            }
        } catch (Throwable e) {
            if (fromChannel != null) {
                fromChannel.close();
            }
            if (toChannel != null) {
                toChannel.close();
            }
        }
    }

    public static CoderResult malformedLength(ByteBuffer bb, int newPosition) {
        // Reads up to newPosition - 1 bytes from the buffer's current position, checking each one
        // is a UTF-8 continuation byte (top bits 10). For example, with newPosition 3, reading
        // 0x80 then 0x41 stops at i = 2 and reports a malformed length of 2. The buffer position
        // is advanced by the bytes read.
        for (int i = 1; i < newPosition; i++)
            if ((bb.get() & 0xc0) != 0x80)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(newPosition);
    }

    public static Object invokeMethod(Object target, String methodName,
                                Object[] parameters) throws NoSuchMethodException {
        if (target == null)
            return null;
        int len = parameters.length;
        // Parameter types come from each argument's runtime class, so the lookup matches only a
        // method declared with exactly those classes.
        Class<?>[] parameterTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }
        try {
            // getDeclaredMethod sees methods declared on the target's own class, including private
            // ones, but not inherited ones. setAccessible below allows private methods to be
            // called.
            Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, parameters);
            } else {
                return null;
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped and rethrown as an unchecked
            // RuntimeException with it as the cause.
            Throwable t = e.getTargetException();
            throw new RuntimeException(t);
        }
    }

    // Parses ';'-separated entries of the form key={value}; malformed entries are skipped.
    private static Map<String, String> parseBlocks(String content) {
        String[] sList = content.split(";");
        String tempString, tempKey;
        Map<String, String> tempMap = new HashMap<String, String>();
        for (String string : sList) {
            try {
                int keyIndex = string.indexOf("={");
                tempKey = string.substring(0, keyIndex);
                String prefix = tempKey + "={";
                // The value runs from after "key={" to the last '}' of the entry, so "a={1};b={x}"
                // yields {a=1, b=x}. An entry without "={" makes substring throw and is skipped.
                // Values cannot contain ';', because entries are split on it first.
                tempString = string.substring(string.indexOf(prefix) + prefix.length(), string.lastIndexOf("}"));
                tempMap.put(tempKey, tempString);
            } catch (Exception e) {
                continue;
            }
        }
        return tempMap;
    }

        public static SpannableString buildSpannable(String text, int currIndex,Context mCotext) {
            SparseArray colorSpanMap = new SparseArray<>();
            SpannableString spannable = new SpannableString(text);
            // An index of -1 is treated as the start of the text.
            if (currIndex == -1) {
                currIndex = 0;
            }

            // Spans are applied only when ten characters from currIndex exist, e.g. a length-12
            // text with currIndex 2 qualifies and covers 2..12. That range is split into pieces of
            // 2, 1, 2, 1, 2, 1 and 1 characters.
            if (spannable.length() >= currIndex + 10) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a
                // piece does not take on its span.
                spannable.setSpan(colorSpanMap.get(currIndex), currIndex, currIndex + 2, 33);
                spannable.setSpan(colorSpanMap.get(currIndex), currIndex + 2, currIndex + 3, 33);
                spannable.setSpan(colorSpanMap.get(currIndex), currIndex + 3, currIndex + 5, 33);
                spannable.setSpan(colorSpanMap.get(currIndex), currIndex + 5, currIndex + 6, 33);
                spannable.setSpan(colorSpanMap.get(currIndex), currIndex + 6, currIndex + 8, 33);
                spannable.setSpan(colorSpanMap.get(currIndex), currIndex + 8, currIndex + 9, 33);
                spannable.setSpan(colorSpanMap.get(currIndex), currIndex + 9, currIndex + 10, 33);
            }
            return spannable;
        }

    /**
     * count 3 appends "?,?,?"; a count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static Bitmap decodeScaledBitmap(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        int sampleSize = 1;
        if (options.outWidth < reqWidth) {//质量对不符合标准的图片不进行压缩
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else if (options.outWidth > options.outHeight && options.outWidth > 720) {
            float be = options.outWidth * 1f / 720;
            sampleSize = (int) be;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
            float be = options.outHeight * 1f / 1280;
            sampleSize = (int) be;
        }
        if (sampleSize > 0) {
            options.inSampleSize = sampleSize;
        } else {
            options.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A single factor is applied to both axes, keeping the aspect ratio: 1000x500 scaled to
        // width 500 uses 0.5 and yields 500x250.
        float scaleWidth = (float) newWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source is recycled after the copy is made, so callers must not use it afterwards.
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return bitmap2;
    }
}
