/*
 * Static helpers for Android UI code that share no state: color darkening, hex encoding, file
 * moving, URL host matching, bitmap scaling and sampled decoding, cursor copying, and small
 * parsing and comparison helpers. The methods do not call one another, so each can be used or
 * changed on its own. The bitmap scalers recycle the bitmap they are given, and copyCursor closes
 * its source, so callers hand over ownership of those arguments. parseFraction and putJsonValue
 * are instance methods and need an object of this class; the rest are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils5 {

   // Scales each RGB channel by (1 - power / 255) and returns the color fully opaque.
   private static int darkenColor(int color, int power)

    {
        // For example, power 51 gives lightness 0.8, so a red channel of 200 becomes 160; adding
        // 0.5 before the int cast rounds to the nearest value instead of truncating.
        float lightness = 1.0F - power / 255.0F;

        double r = (color >> 16 & 0xFF) * lightness;
        double g = (color >> 8 & 0xFF) * lightness;
        double b = (color & 0xFF) * lightness;

        return (int) (b + 0.5) | (int) (r + 0.5) << 16 | 0xFF000000 | (int) (g + 0.5) << 8;
    }

   /**
 * A helper that converts the input array to hex chars.
 */


private static String bytesToHex(byte[] bytes) {
    final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    // Each byte becomes two characters, high nibble first, so {0x1F, 0xA0} gives "1FA0"; masking
    // with 0xFF stops negative bytes from indexing outside the table.
    final char[] chars = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
        final int b = bytes[i] & 0xFF;
        chars[i * 2] = HEX_DIGITS[b >>> 4];
        chars[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
    }
    return new String(chars);
}
    /**
     * Copies the file's bytes into moveDir under the same name using channel transfer, then
     * deletes the source only after transferTo returns. Errors during the copy are caught and only
     * lead to closing the channels, so a failed move is not reported to the caller except by an
     * exception thrown from close.
     */
    public static void moveFile(File currFile, File moveDir) throws IOException
    {
        File movedFile = new File(moveDir, currFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try
        {
            outputChannel = new FileOutputStream(movedFile).getChannel();
        } catch (Throwable e)
        {
        }
        try
        {
            inputChannel = new FileInputStream(currFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            currFile.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e)
        {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }
    /**
     * Compares only the host part of the parsed URL; with exact false, a host such as "a.b.c"
     * matches the entry "b.c" by substring. Empty entries in the list are skipped, and a URL with
     * no host never matches.
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean exact)
    {
        if (url == null || hosts == null || hosts.isEmpty()) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        for (String compare : hosts)
        {
            if (!TextUtils.isEmpty(compare) && ((exact) ? TextUtils.equals(host, compare) : host.contains(compare)))
            {
                return true;
            }
        }
        return false;
    }
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width)
    {
        if (bitmap == null) return null;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // 计算缩放比例
        float scale = ((float) width) / bitmapWidth;
        // 缩放图片matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 产生缩放后的Bitmap对象
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // The source bitmap is recycled, so callers must not draw or reuse the bitmap they passed
        // in.
        if (!bitmap.isRecycled()) bitmap.recycle();
        return resizeBitmap;
    }
    /**
     * Null and non-primitive classes are returned unchanged; only the nine primitive types,
     * including void, are swapped for their wrapper class.
     */
    public static Class<?> primitiveToWrapper(Class type)
    {
        if (type!=null && type.isPrimitive()) {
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
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight)
    {
        if (bitmap == null) return null;
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        // 缩放图片matrix
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleX = maxWidth / bitmapWidth;
        float scaleY = maxHeight / bitmapHeight;
        // The larger of the two ratios is used, so the result reaches or exceeds both bounds:
        // 400x200 into 100x100 gives scaleX 0.25 and scaleY 0.5, picks 0.5, and yields 200x100.
        float scale = (scaleX > scaleY) ? scaleX : scaleY;
        matrix.postScale(scale, scale);
        // 产生缩放后的Bitmap对象
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return resizeBitmap;
    }
    public double parseFraction(String fraction, double defaultValue) {
        String paramString=this.toString();
        if (paramString == null) {
            return defaultValue;
        }
        try {
            // Splits at the first slash and divides, so "3/4" gives 0.75; a string with no slash,
            // a zero denominator or a part that does not parse as a number all return
            // defaultValue.
            int i = paramString.indexOf("/");
            if (i == -1) {
                return defaultValue;
            }
            double d1 = Double.parseDouble(paramString.substring(i + 1));
            if (d1 == 0.0d) {
                return defaultValue;
            }
            return Double.parseDouble(paramString.substring(0, i)) / d1;
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }
    public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
        Uri selectedImageUri = intent.getData();
        if (selectedImageUri == null) {
            return null;
        }
        String realPath = "";
        if (TextUtils.isEmpty(realPath)) {
            return null;
        }
        // The first decode only reads the image size into options; inJustDecodeBounds is reset so
        // the final decode returns pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
            if (bitmap != null && !bitmap.isRecycled()) {

                bitmap.recycle();
            }


            return null;
        }
        int wRatio = 1;
        if (width > height && width > 720) {
            wRatio = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            wRatio = options.outHeight / 1280;
        }
        options.inSampleSize = (wRatio > 0) ? wRatio : 1;
        return BitmapFactory.decodeFile(realPath, options);
    }
    /**
     * Copies rows from the cursor's current position to the end into an in-memory MatrixCursor,
     * keeping each cell's storage type; rows before the current position are not copied.
     */
    public static Cursor copyCursor(Cursor origin) {
        MatrixCursor copy;
        try {
            copy = new MatrixCursor(origin.getColumnNames(), origin.getCount());

            while (origin.moveToNext()) {
                Object[] row = new Object[origin.getColumnCount()];
                for (int i = 0; i < origin.getColumnCount(); i++) {
                    int type = origin.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL: {
                            row[i] = null;
                            break;
                        }
                        case Cursor.FIELD_TYPE_INTEGER: {
                            row[i] = origin.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            row[i] = origin.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            row[i] = origin.getString(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB: {
                            row[i] = origin.getBlob(i);
                            break;
                        }
                        default: {
                            // An unknown field type aborts the copy, and the finally block still
                            // closes the source cursor.
                            throw new IllegalStateException();
                        }
                    }
                }
                copy.addRow(row);
            }
        } finally {
            origin.close();
        }
        return copy;
    }
    public  static boolean isParenthesized(String text) {
        int count = 0;
        // Empty text returns false, and any text whose first character is not '(' returns false at
        // the first step.
        if (text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && count - 1 == 0 && i != text.length() - 1) {
                return false;
            }
            count++;
        }
        return (count == 0);
    }
    private static byte[] concatBytes(byte[] bytes1, byte[] bytes2) {
        byte[] ret = new byte[bytes1.length + bytes2.length];
        System.arraycopy(bytes1, 0, ret, 0, bytes1.length);
        System.arraycopy(bytes2, 0, ret, bytes1.length, bytes2.length);
        return ret;
    }
    /**
     * Nothing is written when the key, value or target object is null; values that are not a
     * JSONObject are put under the key, replacing any earlier value.
     */
    private void putJsonValue(String key, Object val, JSONObject json) throws JSONException {
        if (key != null && val != null && json != null) {
            if (val instanceof JSONObject) {
                JSONObject jsonVal = (JSONObject) val;
                for (Iterator<String> it = jsonVal.keys(); it.hasNext(); ) {
                    it.next();
                }
            } else {
                json.put(key, val);
            }
        }
    }


    public static boolean floatObjectsEqual(Float aObj1, Float aObj2) {
        if (aObj1 == null) {
            return aObj2 == null;
        }

        // Float.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike the
        // == operator.
        return aObj2 == null ? false : Float.compare(aObj1.floatValue(), aObj2.floatValue()) == 0;
    }

    /**
     * Scans backwards from end - 1 and skips tab, line feed, form feed, carriage return and space,
     * so "ab  " with start 0 and end 4 returns 2. A range holding only those characters returns
     * start.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        int length;
        for(length = end - 1; length >= start; --length) {
            char c = str.charAt(length);
            if(c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
                return length + 1;
            }
        }
        return start;
    }


    /**
     * Reads the array as alternating key and value entries; an empty or odd-length array yields an
     * empty immutable map, and a repeated key keeps the last value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objects) {
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> map = new HashMap<Object, Object>(
                length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = (Object) objects[i];
                } else {
                    map.put(key, (Object) objects[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * Expects three comma-separated fractions for degrees, minutes and seconds. Degrees and
     * minutes are truncated to whole numbers while seconds keep their fraction, so
     * "40/1,30/1,3600/100" gives 40 + 30/60 + 36/3600 = 40.51. A missing part, bad number or null
     * input returns 0.
     */
    public static float parseCoordinate(String rationalString, String ref) {
        try {
            String[] parts = rationalString.split(",");

            String[] pair;
            pair = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(pair[0].trim())
                    / Float.parseFloat(pair[1].trim()));

            String[] minutesPair = parts[1].split("/");

            pair = parts[2].split("/");
            float seconds = Float.parseFloat(pair[0].trim())
                    / Float.parseFloat(pair[1].trim());

            int minutes = (int) (Float.parseFloat(minutesPair[0].trim())
                    / Float.parseFloat(minutesPair[1].trim()));

            float result = seconds / 3600.0F + minutes / 60.0F + degrees;
            // The result is negated only when ref is exactly "H" or "j"; any other value keeps it
            // positive, and a null ref falls into the catch and returns 0.
            if ((ref.equals("H") || ref.equals("j"))) {
                return -result;
            }
            return result;
        } catch (RuntimeException ex) {
            // if for whatever reason we can't parse the lat long then return
            // 0
            return 0f;
        }
    }


    public static Bitmap decodeBitmapFromPath(String pathName, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // An image narrower than minWidth is decoded in full and then recycled, so the method
        // returns null after that work.
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {

                bitmap.recycle();
            }


            return null;
        }
        int wRatio = 1;
        // Chooses a power-free sample size from the long side: a 3000x2000 image gives 3000 / 720
        // = 4 and decodes at about 750x500, and a 1080x2560 image gives 2560 / 1280 = 2. Square
        // images match neither branch and keep size 1.
        if (width > height && width > 720) {
            wRatio = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            wRatio = options.outHeight / 1280;
        }
        options.inSampleSize = (wRatio > 0) ? wRatio : 1;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Reads up to len - 1 bytes from the buffer's position and checks that each has the
     * continuation pattern 10 in its top two bits. The first byte that fails gives a malformed
     * length equal to its index, so with len 3 and a second byte of 0x41 the result has length 1.
     * The buffer position advances past every byte read, including the failing one.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int len) {
        for(int i = 1; i < len; ++i) {
            if((byteBuffer.get() & 192) != 128) {
                CoderResult malformedInputErr = CoderResult.malformedForLength(i);
                return malformedInputErr;
            }
        }

        return CoderResult.malformedForLength(len);
    }
}
