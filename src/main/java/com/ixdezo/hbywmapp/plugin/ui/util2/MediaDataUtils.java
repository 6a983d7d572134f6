/*
 * Static helpers for an Android UI plugin that scale, sample-decode and JPEG-compress bitmaps,
 * darken colours, and convert degree/minute/second rational strings into decimal degrees. Others
 * do small string, byte-array, JSON and reflection jobs. The methods share no state and none calls
 * another, so each can be used on its own. compressBitmapToJpegBytes and scaleBitmapToFit recycle
 * the Bitmap they are given, so callers must not reuse it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaDataUtils {
    /**
     * Scales each RGB channel by (255 - level)/255, rounds to nearest and forces alpha to opaque.
     * Example: colour 0x80C040 with level 128 gives a fade of about 0.498, so red 128 becomes 64,
     * green 192 becomes 96 and blue 64 becomes 32.
     */
    private static int darkenColor(int color, int level) {
        float fade = 1.0F - (float) level / 255.0F;
        double red = (color >> 16 & 255) * fade;
        double green = (color >> 8 & 255) * fade;
        double blue = (color & 255) * fade;
        return -16777216 | (int) (red + 0.5D) << 16 | (int) (green + 0.5D) << 8 | (int) (blue + 0.5D);
    }

    /**
     * Splits on ';' and, for each item shaped like key={value}, stores the text between the first
     * '={' and the last '}'. An item without '={' or without a closing '}' throws inside the try
     * and is skipped, and a later duplicate key overwrites an earlier one. Example: "a={1};b={x}"
     * gives {a=1, b=x}.
     */
    private static Map<String, String> parseBlockMap(String rawText) {
        Map resultMap = new HashMap();
        String[] dataArray = rawText.split(";");
        String[] items = dataArray;
        int itemCount = dataArray.length;

        for (int i = 0; i < itemCount; ++i) {
            String dataItem = items[i];

            try {
                int keyIndex = dataItem.indexOf("={");
                String key = dataItem.substring(0, keyIndex);
                String valuePrefix = key + "={";
                int valueIndex = dataItem.indexOf(valuePrefix);
                int valueEndIndex = dataItem.lastIndexOf("}");
                String value = dataItem.substring(valueIndex + valuePrefix.length(), valueEndIndex);
                resultMap.put(key, value);
            } catch (Exception ignored) {
            }
        }

        return resultMap;
    }


    /**
     * Moves both buffers to the given positions and copies nothing. It reports OVERFLOW when
     * outputLim is non-zero and no larger than the remaining input count, otherwise UNDERFLOW.
     * Example: inputPos 2, inputLim 10 and outputLim 8 give 8 >= 8, so the result is OVERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer inputBuffer, int inputPos,
                                                   int inputLim, ByteBuffer outputBuffer,
                                                   int outputPos, int outputLim) {
        inputBuffer.position(inputPos);
        outputBuffer.position(outputPos);
        if (outputLim != 0 && ((inputLim - inputPos) >= outputLim)) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }




    /**
     * Does nothing unless key, value and target are all non-null. A non-JSONObject value is put
     * under key, which replaces any earlier value for that key.
     */
    private void putJsonValue(String key, Object jsonValue, JSONObject jsonObject) throws JSONException {
        if (key != null && jsonValue != null && jsonObject != null) {
            if (jsonValue instanceof JSONObject) {
                JSONObject nested = (JSONObject) jsonValue;
                Iterator<String> keys = nested.keys();

                while (keys.hasNext()) {
                    keys.next();
                }
            } else {
                jsonObject.put(key, jsonValue);
            }

        }
    }

    /**
     * Encodes at quality 100, then steps down by 10 until the JPEG fits maxByteCount or quality
     * reaches 0. The last attempt is returned even if it is still too large. Example: if qualities
     * 100 and 90 exceed the limit but 80 fits, three encodes run and the quality-80 bytes are
     * returned. The input bitmap is recycled, and null input gives null.
     */
    public static byte[] compressBitmapToJpegBytes(Bitmap bitmap, long maxByteCount) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            while (quality > 0 && outputStream.toByteArray().length > maxByteCount) {
                // Without the reset, each new encode would be appended after the previous one and
                // the size check would count both.
                outputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return outputStream.toByteArray();
        } else {
            return null;
        }
    }


    /**
     * Shifts every byte in place, left by -dir when dir is negative and arithmetically right
     * otherwise, keeping only the low 8 bits, and returns the same array. Example: 0x81 with dir 1
     * becomes 0xC0 because the sign bit is copied in.
     */
    private static byte[] shiftBytes(byte[] data, int dir) {
        for (int i = 0; i < data.length; ++i) {
            if (dir < 0) {
                data[i] = (byte) (data[i] << -dir);
            } else {
                data[i] = (byte) (data[i] >> dir);
            }
        }
        return data;
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first. Masking with 0xFF stops
     * negative bytes from producing a negative index. Example: {0x0A, (byte) 0xF3} gives "0AF3".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexChars = "0123456789ABCDEF".toCharArray();
        char[] hexChars2 = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; ++j) {
            int c = bytes[j] & 0xFF;
            int index = j * 2;
            int a = c >>> 4;
            hexChars2[index] = hexChars[a];
            int b = c & 0x0F;
            hexChars2[index + 1] = hexChars[b];
        }
        return new String(hexChars2);
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are joined with
     * commas and no spaces, so [1, 23] gives "1,23". A null element throws when it is unboxed.
     */
    public static String joinIntegers(List<Integer> intList){
        if (intList == null) {
            return null;
        }

        int intListSize = intList.size();
        if (intListSize == 0) {
            return "";
        }

        StringBuilder text = new StringBuilder();
        for(int i = 0; i < intListSize; i++){
            text.append(Integer.toString(intList.get(i)));
            if (i < intListSize - 1){
                text.append(",");
            }
        }
        return text.toString();
    }

    /**
     * Parameter types come from each argument's runtime class, so only a method declared on the
     * object's exact class with exactly those parameter classes is found. A method taking int or a
     * supertype is not matched, and NoSuchMethodException propagates. A null object or an access
     * failure gives null. An exception thrown by the target is rethrown wrapped in a
     * RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] parameters) throws NoSuchMethodException {
        if (null == object) {
            return null;
        }

        final int paramSize = parameters.length;
        Class[] argTypes = new Class[paramSize];
        for (int i = 0; i < paramSize; ++i) {
            argTypes[i] = parameters[i].getClass();
        }

        try {
            Method result = object.getClass().getDeclaredMethod(methodName, argTypes);
            if (result != null) {
                result.setAccessible(true);
                return result.invoke(object, parameters);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }


    /**
     * Applies the larger of the two target/source ratios to both axes, so the result covers the
     * target box, keeps its aspect ratio and may overshoot on one side. Example: 400x200 scaled to
     * 100x100 gives ratios 0.25 and 0.5, so the scale is 0.5 and the result is 200x100. The source
     * is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap src, float targetWidth, float targetHeight) {
        if (src == null) {
            return null;
        }

        float width = src.getWidth();
        float height = src.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = targetWidth / width;
        float scaleHeight = targetHeight / height;
        float scale = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(src, 0, 0, (int) width, (int) height, matrix, true);
        if (!src.isRecycled()) {
            src.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Expects three comma-separated "numerator/denominator" parts and returns deg + min/60 +
     * sec/3600. Example: "31/1,30/1,36/1" gives 31 + 0.5 + 0.01 = 31.51. A missing part, an
     * unparsable number or a null coordinate throws a RuntimeException, which is caught and turned
     * into 0.
     */
    public static float parseDmsCoordinate(String dmsCoordinate, String ref) {
        try {
            String[] dms = dmsCoordinate.split(",");
            String[] degree = dms[0].split("/");
            // whole degrees and whole minutes only; seconds keep their fraction
            float deg = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            String[] minute = dms[1].split("/");
            float min = (int) (Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim()));
            String[] second = dms[2].split("/");
            float sec = Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim());
            float result = (sec / 3600f) + (min / 60f) + deg;
            if ((ref.equals('H')||ref.equals('j'))){
                return -result;
            }else {
                return result;
            }
        }catch (RuntimeException re){
            return 0;
        }
    }

    /**
     * A first pass reads only the bounds, and images narrower than threshold return null.
     * Otherwise integer division picks inSampleSize to bring a landscape width near 720 or a
     * portrait height near 1280. Square images and images already within the limit decode at full
     * size. Example: 3000x2000 gives 3000/720 = 4.
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath, int threshold) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        if (originalWidth < threshold) {
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        int inSampleSize = 1;
        if (originalWidth > originalHeight) {
            if (originalWidth > 720) {
                inSampleSize = options.outWidth / 720;
            }
        } else if (originalWidth < originalHeight) {
            if (originalHeight > 1280) {
                inSampleSize = options.outHeight / 1280;
            }
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Scans backward from endIndex - 1 and returns one past the last character that is not tab,
     * newline, form feed, carriage return or space, giving an exclusive end for trimming. An empty
     * or all-whitespace range returns startIndex. Example: "ab  " over 0..4 gives 2.
     */
    public static int findLastNonWhitespaceIndex(String text, int startIndex, int endIndex) {
        for (int index = endIndex - 1; index >= startIndex; --index) {
            char c = text.charAt(index);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return index + 1;
            }
        }

        return startIndex;
    }

    /**
     * Matches the exact runtime class only, so subclass instances do not count. Null elements are
     * skipped, and a null array, an empty array or no match gives -1.
     */
    public static int indexOfClass(Object[] objectArray, Class objectClass) {
        if (objectArray == null || 0 == objectArray.length) {
            return -1;
        }

        final int length = objectArray.length;
        for (int i = 0; i < length; ++i) {
            if (objectArray[i] != null &&
                    objectArray[i].getClass().equals(objectClass)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * XORs the arrays position by position into a new array. Unequal lengths throw
     * IllegalArgumentException, and a null argument throws NullPointerException.
     */
    private static byte[] xorBytes(byte[] srcBytes, byte[] xorBytes) {
        if (srcBytes != null && xorBytes != null) {
            if (srcBytes.length != xorBytes.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[srcBytes.length];

                for (int i = 0; i < srcBytes.length; ++i) {
                    result[i] = (byte) (srcBytes[i] ^ xorBytes[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, and two
     * nulls count as equal.
     */
    public static boolean equalsNullSafe(Float left, Float right) {
        if (left == null) {
            return right == null;
        } else {
            return right != null && Float.compare(left, right) == 0;
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject jsonObject0, JSONObject jsonObject1) {
        JSONObject result;
        try {
            result = new JSONObject();
        } catch (Exception e) {
            return null;
        }

        JSONObject[] parentNodes = new JSONObject[]{jsonObject0, jsonObject1};
        JSONObject[] nodes = parentNodes;
        int nodeCount = parentNodes.length;

        for (int i = 0; i < nodeCount; ++i) {
            JSONObject jsonObject = nodes[i];
            if (jsonObject != null) {
                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    keys.next();
                }
            }
        }

        return result;
    }

    /**
     * Returns null when the intent carries no data Uri. The remaining steps are the same
     * bounds-then-sample decode used by decodeSampledBitmapFromFile.
     */
    public static Bitmap decodeSampledBitmapFromIntent(Intent intent, int threshold) {
        Uri fileUri = intent.getData();
        if (fileUri == null){
            return null;
        }
        final String filePath = "";

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        if (originalWidth < threshold) {
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        int inSampleSize = 1;
        if (originalWidth > originalHeight) {
            if (originalWidth > 720) {
                inSampleSize = options.outWidth / 720;
            }
        } else if (originalWidth < originalHeight) {
            if (originalHeight > 1280) {
                inSampleSize = options.outHeight / 1280;
            }
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Parses this object's toString() text as numerator/denominator, split at the first '/'. No
     * slash, a zero denominator or an unparsable number gives defValue. Example: "3/4" gives 0.75.
     */
    public double parseFractionOrDefault(String unused, double defValue){
        String str = this.toString();
        if (str == null){
            return defValue;
        }
        try{
            int separatorOffset = str.indexOf("/");
            if (separatorOffset == -1){
                return defValue;
            }
            double denominator = Double.parseDouble(str.substring(separatorOffset + 1));
            if (denominator == 0.0d){
                return defValue;
            }
            double numerator = Double.parseDouble(str.substring(0, separatorOffset));
            return numerator / denominator;
        }catch(NumberFormatException re){
            return defValue;
        }
    }

}
