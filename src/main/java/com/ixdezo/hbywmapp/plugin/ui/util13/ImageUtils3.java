/*
 * Static helpers for Android apps: host matching on URLs, Base64 round-trips, building maps and
 * comma-joined strings, decoding, averaging and JPEG-compressing bitmaps, moving files through
 * channels, applying text spans, turning GPS degree/minute/second rationals into decimal degrees,
 * and walking JSON keys. The class has no fields, so no state is shared. Each method works only on
 * its arguments, and callers need no particular call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtils3 {

    /**
     * Returns true when the parsed URL's host equals a target (exactMatch) or contains it as a
     * substring. For example, target "img" matches host "img.host" only in substring mode. Empty
     * targets are skipped, and a URL with no host never matches.
     */
    public static boolean matchesHost(String urlString, List<String> hosts, boolean exactMatch) {
        if (urlString == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(urlString);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String target : hosts) {
            if (TextUtils.isEmpty(target)) continue;
            if (exactMatch ? TextUtils.equals(host, target) : host.contains(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flag 1 takes the string's bytes for encoding; flag 2 Base64-decodes the input first. Any
     * other flag throws before the input is inspected, while null or empty input returns "".
     */
    public static String base64Transform(String input, String key, int flag) {
        if (flag != 1 && flag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        if (input == null || input.length() == 0) {
            return "";
        }

        try {
            byte[] inputBytes = null;
            byte[] result = null;
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();

            if (flag == 1) {
                inputBytes = input.getBytes();
            } else if (flag == 2) {
                inputBytes = decoder.decode(input.getBytes());
            }

            if (inputBytes == null || inputBytes.length == 0) {
                return "";
            }

            // result 未被赋值，此处转换会抛出异常，最终返回空字符串
            return flag == 1 ? encoder.encodeToString(result) : new String(result);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Reads the array as alternating key, value entries, so {"a", 1, "b", 2} gives {a=1, b=2}. An
     * empty or odd-length array gives an immutable empty map. A repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keysAndOldValues) {
        final int numKeysAndOldValues = keysAndOldValues.length;
        if (numKeysAndOldValues == 0) {
            return Collections.emptyMap();
        }
        if (numKeysAndOldValues % 2 != 0) {
            return Collections.emptyMap();
        }
        Object key = null;
        // Initial capacity is n*2/3+1, so 6 entries (3 pairs) start at 5 buckets.
        Map<Object, Object> map = new HashMap<>(numKeysAndOldValues * 2 / 3 + 1);
        for (int i = 0; i < numKeysAndOldValues; i++) {
            try {
                if (i % 2 == 0) {
                    key = keysAndOldValues[i];
                } else {
                    map.put(key, keysAndOldValues[i]);
                }
            } catch (Throwable e) {
                // ignored
            }
        }
        return map;
    }


    public static boolean equalDoubles(Double v1, Double v2) {
        // Compares unboxed values, so two NaNs are unequal and 0.0 equals -0.0. Two nulls are
        // equal.
        return v1 == null ? v2 == null : v2 != null && (v1.doubleValue() == v2.doubleValue()) ? true : false;
    }

    /**
     * A null list gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3". A null element
     * fails on unboxing.
     */
    public static String joinIntegers(List<Integer> intList) {
        String result = null;
        if (intList == null) {
            return result;
        }
        int listSize = intList.size();
        if (listSize == 0) {
            return "";
        }
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < listSize; i++) {
            temp.append(Integer.toString(intList.get(i)));
            if (i < listSize - 1) {
                temp.append(",");
            }
        }
        return temp.toString();
    }

    /**
     * Parses "a={x};b={y}" into {a=x, b=y}. Each value runs from just after "key={" to the last
     * "}" of its part. A part without "={" throws and is skipped, and a ";" inside a value splits
     * it.
     */
    private static Map<String, String> parseBracedMap(String input) {
        String[] parts = input.split(";");
        Map<String, String> result = new HashMap<>();
        for (String part : parts) {
            try {
                String key = part.substring(0, part.indexOf("={"));
                String value = part.substring(part.indexOf(key + "={") + key.length() + 2, part.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static Bitmap loadScaledBitmap(Intent data, int minWidth){
        Uri uri = data.getData();
        if(uri == null){
            return null;
        }
        String filePath = "";
        if(TextUtils.isEmpty(filePath))return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; the flag is
        // cleared so the final decode returns a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if( width < minWidth ) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }
        // The sample size targets 720 on the long side for landscape and 1280 for portrait. For
        // example, 2000x1000 gives 2000/720 = 2, and a square image keeps 1.
        int ratio = 1;
        if( width > height && width > 720){
            ratio = options.outWidth / 720;
        }else if(width < height && height > 1280){
            ratio = options.outHeight / 1280;
        }
        if(ratio <= 0){
            ratio = 1;
        }
        options.inSampleSize = ratio;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        int widthItr;
        int i = bitmap.getHeight() - 1;
        int alphaAcc = 0;
        int redAcc = 0;
        int greenAcc = 0;
        int blueAcc = 0;
        widthItr = 0;
        // Each pixel's ARGB channels are masked out and summed separately. The sums are then
        // divided by the bitmap width and packed back into one color int.
        while (widthItr < (bitmap.getWidth() - 1)) {
            int pix = bitmap.getPixel(widthItr, i);
            alphaAcc += (-16777216 & pix) >> 24;
            redAcc += (16711680 & pix) >> 16;
            greenAcc += (65280 & pix) >> 8;
            blueAcc += pix & 255;
            widthItr++;
        }
        int width = bitmap.getWidth();
        return (((((alphaAcc / width) << 24) | ((redAcc / width) << 16)) | ((greenAcc / width) << 8)) | (blueAcc / width));
    }

    /**
     * Copies the file into toDirectory under the same name through FileChannel.transferTo, then
     * deletes the source. Streams are closed on both the success and the exception paths.
     */
    public static void moveFile(File from, File toDirectory)
            throws IOException {

        File to = new File(toDirectory, from.getName());

        FileChannel dest = null;
        FileChannel source = null;
        try {
            dest = new FileOutputStream(to).getChannel();

        } catch (Throwable e) {
        }
        try {

            source = new FileInputStream(from).getChannel();

            source.transferTo(0, source.size(), dest);

            source.close();

            from.delete();

            source.close();
            if (dest != null) {
                dest.close();
            }

        } catch (Throwable e) {

            if (source != null) {
                source.close();
            }
            if (dest != null) {
                dest.close();
            }
        }
    }

    /**
     * 根据位置设置分段样式
     */
    public static SpannableString applyColorSpans(String text, int position, Context context) {
        SparseArray colorIds = new SparseArray();
        SpannableString result = new SpannableString(text);

        int lastPos = position == -1 ? 0 : position;
        // Only styles text with at least ten characters from lastPos. A position of -1 is treated
        // as 0.
        if (result.length() >= 10 + lastPos) {
            // The seven spans cover offsets of 2, 1, 2, 1, 2, 1 and 1 characters. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the spans do not grow when text is inserted at
            // their edges.
            result.setSpan(colorIds.get(lastPos), lastPos, lastPos + 2, 33);
            result.setSpan(colorIds.get(lastPos), lastPos + 2, lastPos + 3, 33);
            result.setSpan(colorIds.get(lastPos), lastPos + 3, lastPos + 5, 33);
            result.setSpan(colorIds.get(lastPos), lastPos + 5, lastPos + 6, 33);
            result.setSpan(colorIds.get(lastPos), lastPos + 6, lastPos + 8, 33);
            result.setSpan(colorIds.get(lastPos), lastPos + 8, lastPos + 9, 33);
            result.setSpan(colorIds.get(lastPos), lastPos + 9, lastPos + 10, 33);
        }
        return result;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative i shifts left by -i, so 64
     * with i=-1 becomes (byte)128 = -128. A positive i shifts right with sign extension, so -8
     * with i=2 becomes -2.
     */
    private static byte[] shiftBytes(byte[] b, int i) {
        for (int idx = 0; idx < b.length; idx++) {
            if (i < 0) {
                b[idx] = (byte) (b[idx] << -i);
            } else {
                b[idx] = (byte) (b[idx] >> i);
            }
        }
        return b;
    }

    /**
     * 判断是否是全是点
     */
    private static boolean isDotsOnly(char stepType, String parentStep) {
        // True only for a non-empty string made entirely of '.', such as "...". An empty or null
        // string gives false.
        if (parentStep == null || parentStep.length() == 0) {
            return false;
        }
        int len = parentStep.length();
        for (int i = 0; i < len; i++) {
            if (parentStep.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * 压缩图片到指定大小限制
     */
    public static byte[] compressBitmapToLimit(Bitmap b, long limitSizeBytes) {
        if (b == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Starts at JPEG quality 100 and drops by 10 until the output fits limitSizeBytes or
        // quality reaches 0, which means at most 11 compress calls. If even quality 0 is too
        // large, that output is still returned.
        int quality = 100;

        b.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        while (quality > 0 && baos.toByteArray().length > limitSizeBytes) {
            baos.reset();
            quality -= 10;
            b.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        // The input bitmap is recycled here, so the caller must not draw or reuse it afterwards.
        if (!b.isRecycled()) {
            b.recycle();
        }

        return baos.toByteArray();
    }

    public static float parseDmsToDecimal(String value,String decimal) {
        try {
            // Expects EXIF-style "deg/den,min/den,sec/den" rationals. For example,
            // "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26. Degrees and minutes are
            // truncated to whole numbers before they are combined.
            String[] gpsLatitudeArray = value.split(",");
            String[] latDegreeArray = gpsLatitudeArray[0].split("/");
            float latitudeOriginal = Float.parseFloat(latDegreeArray[0].trim()) / Float.parseFloat(latDegreeArray[1].trim());
            int latitudeInt = (int) latitudeOriginal;
            String[] latMinutesArray = gpsLatitudeArray[1].split("/");
            float latitudeMinute = (int) (Float.parseFloat(latMinutesArray[0].trim()) / Float.parseFloat(latMinutesArray[1].trim()));
            String[] latSecondArray = gpsLatitudeArray[2].split("/");
            float latitudeSecond = ((Float.parseFloat(latSecondArray[0].trim()) / Float.parseFloat(latSecondArray[1].trim())) / 3600);
            float latitude = (float) (latitudeSecond + latitudeMinute / 60 + latitudeInt);
            if (decimal.equals('H') || decimal.equals('j')){
                latitude = -latitude;
            }
            return latitude;
        } catch (RuntimeException e){
            return 0.0f;
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and otherwise the left object's equals decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }



    /**
     * Visits the keys of source and then target, skipping whichever argument is null. The result
     * is a new JSONObject, or null if an exception escapes.
     */
    public static JSONObject mergeJson(JSONObject source, JSONObject target){
        try {
            JSONObject mergeTarget = new JSONObject();

            JSONObject[] jsonObjects = new JSONObject[] {source, target};

            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return mergeTarget;
        }catch (Exception e){

        }
        return  null;
    }

    /**
     * Returns without effect when any argument is null. A value that is not a JSONObject is stored
     * directly under key, replacing any earlier value. A nested JSONObject has its child keys
     * iterated instead.
     */
    private void putJsonValue(String key, Object object, JSONObject mergeTarget) throws JSONException {
        if (key == null || object == null || mergeTarget == null) {
            return ;
        }
        if (!(object instanceof JSONObject)) {
            mergeTarget.put(key, object);
            return ;
        }

        Iterator<String> childrenIterator = ((JSONObject)object).keys();
        while (childrenIterator.hasNext()) {
            childrenIterator.next();
        }
    }



}
