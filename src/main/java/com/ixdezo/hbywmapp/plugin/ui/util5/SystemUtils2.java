/*
 * Mostly static helpers that share no state: null-aware double comparison, moving a file by
 * channel transfer, JSON key walks, trailing-whitespace trimming, sampled bitmap decoding, turning
 * key/value arrays into maps, rational GPS coordinate parsing, bitmap scaling and bottom-row color
 * averaging, reflective calls, byte shifting and XOR, splitting keyed text blocks and a
 * connectivity check. No method calls another method of the class, so each can be used alone.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemUtils2 {

    public static boolean safeDoubleEquals(Double ivNum1, Double ivNum2) {
        if (ivNum1 == null) {
            return ivNum2 == null;
        } else {
            if (ivNum2 == null) {
                return false;
            } else {
                // Primitive comparison: NaN is unequal to itself and 0.0 equals -0.0; two nulls
                // are equal, while a single null is unequal to anything.
                return ivNum1.doubleValue() == ivNum2.doubleValue();
            }
        }
    }

    /**
     * Copies the file into the given directory and deletes the original.
     * Copy failures are swallowed.
     */
    public static void moveFile(File fromFile, File toFileDir)
            throws IOException {
        // The target keeps the source's name inside toFileDir, and FileOutputStream overwrites any
        // file already there.
        File toFile = new File(toFileDir, fromFile.getName());
        FileOutputStream fos = null;
        FileChannel toChannel = null;
        // If the target can't be opened, toChannel stays null, the transfer below fails, and the
        // catch path runs before the source is deleted, so the source stays.
        try {
            fos = new FileOutputStream(toFile);
            toChannel = fos.getChannel();
        } catch (Throwable e) {
        }

        FileInputStream fis = null;
        FileChannel fromChannel = null;
        try {
            fis = new FileInputStream(fromFile);
            fromChannel = fis.getChannel();
            // 将 前源文件的数据映射到目标文件
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
            // 所开辟的资源回收
            fromChannel.close();
            // 删除源文件
            fromFile.delete();
            // fos is closed only when its channel was obtained, which also means fos is non-null.
            fis.close();
            if (toChannel != null) {
                fos.close();
            }
        } catch (Throwable e) {
            // A non-null fromChannel means fis was opened; an IOException thrown by close here
            // leaves the method.
            if (fromChannel != null) {
                fis.close();
            }
            if (toChannel != null) {
                fos.close();
            }
        }
    }

    private void putValue(String name, Object value, JSONObject jsonObject)
            throws JSONException {
        // A null name, value or target leaves the target unchanged; a value that is not a
        // JSONObject replaces any entry stored under name.
        if (name == null || value == null || jsonObject == null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject controlJson = (JSONObject) value;

            Iterator<String> iter = controlJson.keys();
            while (iter.hasNext()) {
                iter.next();
            }
        } else {
            jsonObject.put(name, value);
        }
    }

    public static JSONObject mergeJson(JSONObject left, JSONObject right) {
        try {
            JSONObject mergeJson = new JSONObject();
            // left is visited before right, and a null side is skipped; any exception while
            // walking gives null.
            for (JSONObject obj : new JSONObject[] { left, right }) {
                if (obj == null) {
                    continue;
                }
                Iterator<String> it = obj.keys();
                while (it.hasNext()) {// 遍历JSONObject
                    it.next();
                }
            }
            return mergeJson;
        } catch (Exception e) {
            return null;
        }
    }

    public static int skipTrailingWhitespace(String s, int pos, int end) {
        // Scans back from end - 1 and returns one past the last non-whitespace char, or pos when
        // [pos, end) is all whitespace. Example: "ab  " with pos 0 and end 4 gives 2, so
        // substring(pos, result) gives "ab".
        for (int i = end - 1; i >= pos; i--) {
            char c = s.charAt(i);
            if (!(c == '\t' ||
                    c == '\n' ||
                    c == '\f' ||
                    c == '\r' ||
                    c == ' ')) {
                return i + 1;
            }
        }
        return pos;
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int minWidth) {
        // An intent without a data Uri gives null.
        if (data.getData() == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        if (w < minWidth) {
            Bitmap h1 = BitmapFactory.decodeFile(filePath);
            if (h1 != null && !h1.isRecycled()) {
                h1.recycle();
            }
            return null;
        }

        int ratio = 1;
        if (w > h && w > 720) {
            ratio = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            ratio = options.outHeight / 1280;
        }
        if (ratio <= 0)
            ratio = 1;
        options.inSampleSize = ratio;
        bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * Builds a map from alternating key/value entries; an odd count gives an empty map.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        final int objsLen = objects.length;
        if (objsLen == 0)
            return Collections.emptyMap();
        if (objsLen % 2 != 0)
            return Collections.emptyMap();

        // Initial capacity is two-thirds of the entry count plus one, so 6 entries give 5.
        HashMap<Object, Object> map = new HashMap<Object, Object>(
                (int) (objsLen * 2 / 3 + 1));
        Object k = null;
        // Even indices set the pending key and odd indices store the value under it. A repeated
        // key keeps the later value, and HashMap accepts null keys and values.
        for (int i = 0; i < objsLen; i++) {
            try {
                if (i % 2 == 0) {
                    k = objects[i];
                } else {
                    map.put(k, objects[i]);
                }
            } catch (Throwable ignore) {
            }
        }
        return map;
    }

    /**
     * Converts a "d/d,m/m,s/s" rational coordinate into decimal degrees.
     */
    public static float parseDmsCoordinate(String gpsTag, String latlontag) {
        try {
            float ret = 0f;
            // Expects three comma-separated rationals. Degrees and minutes are cut to whole ints
            // after dividing, while seconds keep their fraction: "40/1,30/1,36/1" gives 40 + 30/60
            // + 36/3600 = 40.51.
            String[] ds = gpsTag.split(",");
            String[] d = ds[0].split("/");
            int degrees = (int) (Float.parseFloat(d[0].trim()) / Float
                    .parseFloat(d[1].trim()));

            String[] m = ds[1].split("/");
            int minute = (int) (Float.parseFloat(m[0].trim()) / Float
                    .parseFloat(m[1].trim()));

            String[] s = ds[2].split("/");
            float second = (Float.parseFloat(s[0].trim()) / Float
                    .parseFloat(s[1].trim()));
            ret = (float) ((second / 3600f) + (minute / 60f) + degrees);

            if (latlontag.equals('H') || latlontag.equals('j')) {
                ret = -ret;
            }
            return ret;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap originBitmap, int dstWidth) {
        if (originBitmap == null) {
            return null;
        }

        int oWidth = originBitmap.getWidth();
        int oHeight = originBitmap.getHeight();

        // One factor for both axes keeps the shape: a 400x300 bitmap with dstWidth 100 gives 0.25
        // and a 100x75 result.
        final float ratio = (float) dstWidth / oWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap newBmp = Bitmap.createBitmap(originBitmap, 0, 0, oWidth,
                oHeight, matrix, true);
        // The source is recycled once the scaled copy exists, so callers must drop their reference
        // to it.
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        return newBmp;
    }

    public static Object invokeMethod(Object object, String methodName,
            Object[] argus)throws NoSuchMethodException{

        Method method;
        Object result = null;
        if (object == null) {
            return null;
        }
        // Types come from each argument's runtime class, so null arguments throw
        // NullPointerException, and a parameter declared as a primitive or supertype does not
        // match.
        Class[] argusType = new Class[argus.length];
        for (int i = 0; i< argus.length; i++){
            argusType[i] = argus[i].getClass();
        }
        try {
            // Searches only methods declared on the object's own class and throws
            // NoSuchMethodException when none matches.
            method = object.getClass().getDeclaredMethod(
                    methodName, argusType);

            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            result = method.invoke(object, argus);
        }catch (IllegalAccessException e) {// ignore
            return null;
        } catch (InvocationTargetException e) {
            // A failure inside the called method is rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    private static byte[] shiftBytes(byte[] src, int n) {
        // <<n : *2^n
        // >>n : /2^n
        for (int i = 0; i < src.length; i++) {
            // Changes src in place. Bytes are widened and cast back, so left shifts lose high bits
            // and right shifts copy the sign bit: (byte)0x40 shifted left by 1 gives (byte)0x80.
            if (n < 0) {
                src[i] <<= (-n);// 左移
            } else {
                src[i] >>= n;// 右移
            }
        }
        return src;
    }

    /**
     * Reads up to length - 1 continuation bytes and reports the length of the
     * malformed UTF-8 sequence.
     */
    public static CoderResult malformedLength(ByteBuffer in, int length) {
        // The lead byte is already consumed, so the count starts at 1; the first byte without the
        // 10 continuation prefix ends the scan and its index becomes the reported length.
        for (int i = 1; i < length; i++) {
            int b = in.get();
            if ((b & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Averages the channels of the bottom pixel row, dividing by the full width.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // The index of the last row, which is the row that is sampled.
        final int height = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        int red = 0;
        int green = 0;
        int blue = 0;
        int alpha = 0;
        int color;
        for (int column = 0; column < width - 1; column++) {
            color = bitmap.getPixel(column, height);
            // Each channel is masked, shifted down to 0..255 and summed, then the averages are
            // packed back into one ARGB int; a zero-width bitmap throws ArithmeticException at the
            // division.
            alpha += (0xff000000 & color) >> 24;
            red += (0xff0000 & color) >> 16;
            green += (0xff00 & color) >> 8;
            blue += (0xff & color);
        }
        alpha /= width;
        red /= width;
        green /= width;
        blue /= width;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }



    public double parseFraction(String string,double defaultValue) {
        String val = toString();
        if (val == null) {
            return defaultValue;
        }

        try {
            // Text without a slash, with a zero denominator or with a bad number gives
            // defaultValue; otherwise "3/4" gives 0.75.
            int slashIndex = val.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            } else {
                double denominator = Double.parseDouble(val.substring(
                        slashIndex + 1, val.length()));
                if (denominator == 0)
                    return defaultValue;
                double numerator = Double.parseDouble(val.substring(0,
                        slashIndex));
                return numerator / denominator;
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Splits "name={...};name={...}" text into a map of name to block content.
     */
    private static Map<String, String> parseKeyedBlocks(String response) {
        // Splitting on ';' happens first, so a ';' inside braces cuts a block in two; a repeated
        // name keeps the later block.
        String[] blocks = response.split(";");
        Map<String, String> blockMap = new HashMap<String, String>();
        for (String block : blocks) {
            try {
                // The name is everything before the first "={" and the content runs to the last
                // "}". For example, "a={x:1}" maps "a" to "x:1". A block missing either marker
                // throws in substring and is dropped.
                String blockName = block.substring(0, block.indexOf("={"));
                int start = block.indexOf(blockName + "={");
                int end = block.lastIndexOf("}");
                String blockJSON = block.substring(start + blockName.length()
                        + 2, end);
                blockMap.put(blockName, blockJSON);
            } catch (Exception ex) {
                // skip blocks without a name={...} form
            }
        }

        return blockMap;
    }

    private static byte[] xorBytes(byte[] xorShare, byte[] keyShareBytes) {
        // Both arrays must be non-null and equal in length. Each output byte is the XOR of the
        // pair, such as 0x0F ^ 0xFF = 0xF0, and the inputs are not changed.
        if (xorShare == null || keyShareBytes == null) {
            throw new NullPointerException("");
        } else {
            if (xorShare.length != keyShareBytes.length) {
                throw new IllegalArgumentException("");
            }
            byte[] ret = new byte[xorShare.length];
            for (int i = 0; i < xorShare.length; i++) {
                ret[i] = (byte) (xorShare[i] ^ keyShareBytes[i]);
            }
            return ret;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context returns true without any check.
        if (context == null) {
            return true ;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] nis = cm.getAllNetworkInfo();
            if (nis != null) {
                for (NetworkInfo ni : nis) {
                    // True as soon as any network is both available and CONNECTED; a missing
                    // service or a failed lookup is caught and gives false.
                    if (ni.isAvailable()
                            && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

}
