/*
 * Static helpers with no fields or shared state: hex and byte conversion, RC4 encryption through
 * the JCE, JSON arrays read from a Parcel, file moves over NIO channels, a network check, bitmap
 * decoding, scaling and JPEG compression, and small equality, joining and parsing helpers. The
 * decode helpers share one pattern: a bounds-only decode, a minimum-width check, then a second
 * decode with an inSampleSize taken from the 720 and 1280 limits. The bitmap scalers and
 * compressors recycle the Bitmap they are given, so callers may use only the returned value
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Encodes each byte as two uppercase hex digits, high nibble first, so {10, -1} gives "0AFF".
     * Masking with 0xFF stops negative bytes from sign-extending, so -1 indexes digits at 15 and
     * 15 instead of going out of range.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] digits = {
                '0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};

        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = digits[v >>> 4];
            hexChars[j * 2 + 1] = digits[v & 0x0F];
        }

        return new String(hexChars);
    }

    /**
     * Encrypts the UTF-8 bytes of data with an RC4 key built from the UTF-8 bytes of key. Every
     * Throwable, including a null argument or a provider without RC4, is caught and turned into a
     * null return, so the declared exceptions never reach the caller.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        byte[] result;
        try {
            byte[] input = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // RC4 is a stream cipher, so update alone returns one output byte per input byte with
            // no final block pending; for empty input the JCE update returns null, so an empty
            // data string gives null.
            result = cipher.update(input);

            return result;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject one, JSONObject two) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = new JSONObject[]{one, two};
            for (JSONObject obj : objs) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return merged;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Copies src into destDir under the same file name by channel transfer, then deletes src. A
     * failure to open the destination is swallowed, and any Throwable in the copy step is caught,
     * both channels are closed and the method returns without rethrowing, so only an IOException
     * from close can escape.
     */
    public static void moveFile(File src, File destDir) throws IOException {
        File dest = new File(destDir, src.getName());
        FileChannel output = null;
        FileChannel input = null;

        try {
            output = new FileOutputStream(dest).getChannel();
        } catch (Throwable ignored) {

        }

        try {
            input = new FileInputStream(src).getChannel();
            input.transferTo(0L, input.size(), output);
            input.close();
            // The source is deleted only after transferTo returns, so a throw during the copy
            // leaves it in place.
            src.delete();

            if (input != null) {
                input.close();
            }

            if (output != null) {
                output.close();
            }
        } catch (Throwable tr) {
            if (input != null) {
                input.close();
            }

            if (output != null) {
                output.close();
            }

        }
    }

    /**
     * A null context is reported as connected. Otherwise it scans every NetworkInfo and returns
     * true at the first that is both available and in the CONNECTED state; an exception during the
     * lookup returns the value found so far, which is false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] ni = manager.getAllNetworkInfo();
                if (ni != null) {
                    // 仅当网络可用且已连接时才认为有网络
                    for (NetworkInfo info : ni) {
                        if (info.isAvailable()) {
                            if (info.getState() == NetworkInfo.State.CONNECTED) {
                                isConnected = true;
                                break;
                            }
                        }
                    }
                }

                return isConnected;

            } catch (Exception ignored) {
                return isConnected;
            }
        }
    }

    public static Bitmap decodeSampledFromIntentData(Intent intent, int minSize) {
        // Returns null when the intent carries no data URI.
        if (intent.getData() == null) {
            return null;
        } else {
            String picturePath = "";
            if (TextUtils.isEmpty(picturePath)) {
                return null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
                options.inJustDecodeBounds = false;
                int width = options.outWidth;
                int height = options.outHeight;
                if (width < minSize) {
                    bitmap = BitmapFactory.decodeFile(picturePath);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    return null;
                } else {
                    int scale = 1;
                    if (width > height && width > 720) {
                        scale = options.outWidth / 720;
                    } else if (width < height && height > 1280) {
                        scale = options.outHeight / 1280;
                    }

                    if (scale <= 0) {
                        scale = 1;
                    }

                    options.inSampleSize = scale;
                    bitmap = BitmapFactory.decodeFile(picturePath, options);
                    return bitmap;
                }
            }
        }
    }

    /**
     * Shifts every byte in place and returns the same array, not a copy: a negative shiftCount
     * shifts left by its magnitude, otherwise right with sign extension. With shiftCount 1, -128
     * (0x80) becomes -64 (0xC0); with -1, 0x81 becomes 0x02 once the result is narrowed back to a
     * byte.
     */
    private static byte[] shiftBytes(byte[] arr, int shiftCount) {
        for (int k = 0; k < arr.length; k++) {
            if (shiftCount < 0) {
                arr[k] <<= -shiftCount;
            } else {
                arr[k] >>= shiftCount;
            }
        }

        return arr;
    }

    /**
     * Returns a new array holding the bytes of one followed by those of two; neither input is
     * changed, and a null input throws.
     */
    private static byte[] concatBytes(byte[] one, byte[] two) {
        int one_len = one.length;
        int two_len = two.length;

        byte[] merged = new byte[one_len + two_len];
        System.arraycopy(one, 0, merged, 0, one_len);
        System.arraycopy(two, 0, merged, one_len, two_len);

        return merged;
    }

    /**
     * Finds the first non-null element whose runtime class is exactly clazz, so a subclass
     * instance does not match; a null or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] arr, Class clazz) {
        if (arr == null || arr.length == 0) {
            return -1;
        } else {
            for (int i = 0; i < arr.length; ++i) {
                if (arr[i] != null && arr[i].getClass().equals(clazz)) {
                    return i;
                }
            }

            return -1;
        }
    }

    /**
     * Reads one string from the parcel's current position and parses it as a JSON array; a null or
     * empty string and malformed JSON both give null. The read advances the parcel, so calls must
     * follow the order in which values were written.
     */
    public static JSONArray parseJsonArray(Parcel parcel) {
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 方框压缩给bounds
     */
    public static Bitmap scaleBitmapToFitBounds(Bitmap bitmap, float w, float h) {
        if (bitmap == null) {
            return null;
        } else {
            // Takes the larger of the two ratios so the result covers both bounds: 400x100 with w
            // 100 and h 50 gives ratios 0.25 and 0.5, so scale 0.5 and a 200x50 result.
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            android.graphics.Matrix matrix = new Matrix();
            float scaleX = w / width;
            float scaleY = h / height;
            float scale = scaleX > scaleY ? scaleX : scaleY;
            matrix.postScale(scale, scale);

            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
            // The input is recycled after the scaled copy is made, so callers must keep only the
            // returned bitmap.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return result;
        }
    }

    private static void lockDoubleClassIfSized(int[] arr, Object[] objects, int objectsLen) {
        if (arr.length == 8) {
            synchronized (Double.class) {
                //lock double class
            }
        } else if (arr.length == 4) {
            synchronized (Double.class) {
                //lock double class
            }
        }
    }

    /**
     * 非JSONObject的值写入jsonObj
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObj) throws JSONException {
        // Any null key, value or target makes the call do nothing; a value that is not a
        // JSONObject is stored under key, replacing an earlier value.
        if (key != null && value != null && jsonObj != null) {
            if (!(value instanceof JSONObject)) {
                jsonObj.put(key, value);
            } else {
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
        }
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, reads only the dimensions, and
     * the second decodes pixels with the sample size chosen below. An image narrower than minSize
     * gives null; a file that cannot be decoded leaves outWidth at -1, so it also gives null for
     * any minSize of 0 or more.
     */
    public static Bitmap decodeSampledFromPath(String picPath, int minSize) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;

        Bitmap tmp = BitmapFactory.decodeFile(picPath, op);
        op.inJustDecodeBounds = false;
        int w = op.outWidth;
        int h = op.outHeight;
        if (w < minSize) {
            tmp = BitmapFactory.decodeFile(picPath);
            if (tmp != null && !tmp.isRecycled()) {
                tmp.recycle();
            }

            return null;
        } else {
            // Landscape images wider than 720 are divided by 720 and portrait images taller than
            // 1280 by 1280, using integer division: 3000x2000 gives 3000 / 720 = 4, and 1000x3000
            // gives 3000 / 1280 = 2. Square images, and images within the limits, keep 1.
            int scale = 1;
            if (w > h && w > 720) {
                scale = op.outWidth / 720;
            } else if (w < h && h > 1280) {
                scale = op.outHeight / 1280;
            }

            if (scale <= 0) {
                scale = 1;
            }

            op.inSampleSize = scale;
            tmp = BitmapFactory.decodeFile(picPath, op);
            return tmp;
        }
    }

    /**
     * 小于一定值压缩
     */
    public static byte[] compressJpegUnderLimit(Bitmap bitmap, long maxSize) {
        // Encodes as JPEG at quality 100, then lowers quality by 10 while the output exceeds
        // maxSize, so at most 11 encodings run (100, 90, down to 0). If even quality 0 is too
        // large, that output is returned anyway. The input bitmap is recycled before returning.
        if (bitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            int options = 100;
            bitmap.compress(format, options, baos);

            while (options > 0 && (long) baos.toByteArray().length > maxSize) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options -= 10, baos);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            byte[] result = baos.toByteArray();
            return result;
        }
    }

    /**
     * Reads up to i - 1 bytes from the buffer's current position and checks each against the
     * continuation pattern 10xxxxxx: the top two bits, masked by 192, must equal 128. Every path
     * returns a malformed result; its length is the count of the first failing byte, or i when all
     * pass. With i = 3 and bytes 0x80 then 0x41, the second check fails and the result is
     * malformedForLength(2). The buffer position moves past each byte read.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer byteBuffer, int i) {
        for (int j = 1; j < i; ++j) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    /**
     * 追加i个用逗号分隔的?占位符
     */
    public static void appendPlaceholders(StringBuilder builders, int i) {
        // Appends i question marks separated by commas, with no trailing comma: i = 3 appends
        // "?,?,?", and zero or negative i appends nothing.
        for (int j = 0; j < i; ++j) {
            builders.append("?");
            if (j < i - 1) {
                builders.append(",");
            }
        }
    }

    /**
     * Follows the same steps as moveFile: a channel copy into targetDir under the source's name,
     * deletion of src only after transferTo returns, and channels closed on the catch path without
     * rethrowing.
     */
    public static void moveFile_p2(File src, File targetDir) throws IOException {
        File dst = new File(targetDir, src.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(dst).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inputChannel = new FileInputStream(src).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            src.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * 按 JPEG 压缩 bitmap，逐步降低质量直到不超过 maxSize 字节
     *
     * @param bitmap 待压缩的图片，压缩后会被回收
     * @param maxSize 最大字节数
     * @return 压缩后的数据，bitmap 为 null 时返回 null
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // The loop stops once quality reaches 0, so the returned bytes can still exceed
            // maxSize.
            while (quality > 0 && out.toByteArray().length > maxSize) {
                out.reset();
                quality = quality - 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return out.toByteArray();
        } else
            return null;
    }

    /**
     * Two nulls are equal, and a single null is unequal. The primitive == comparison makes NaN
     * unequal to itself and 0.0 equal to -0.0, unlike floatEquals.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        if (d2 == null) {
            return false;
        }
        return d1.doubleValue() == d2.doubleValue();
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, the opposite of
     * doubleEquals in both cases.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        if (f2 == null) {
            return false;
        }
        return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
    }

    /**
     * Parses three comma-separated rationals "num/den" as degrees, minutes and seconds and returns
     * decimal degrees, with degrees and minutes truncated to whole numbers first. For
     * "30/1,15/1,3000/100" that is 30 + 15 / 60 + 30 / 3600, about 30.2583. Any RuntimeException,
     * such as a missing field, a bad number or a null argument, gives 0.0f.
     */
    public static float parseDmsCoordinate(String dmsString, String hemisphere) {
        try {
            String[] fields = dmsString.split(",");
            String[] tmp = fields[0].split("/");
            int degrees = (int) (Float.parseFloat(tmp[0].trim()) / Float.parseFloat(tmp[1].trim()));
            tmp = fields[1].split("/");
            int minutes = (int) (Float.parseFloat(tmp[0].trim()) / Float.parseFloat(tmp[1].trim()));
            tmp = fields[2].split("/");
            float seconds = Float.parseFloat(tmp[0].trim()) / Float.parseFloat(tmp[1].trim());

            float coordinate = (seconds / 3600) + (minutes / 60.0f) + degrees;
            return hemisphere.equals('H') || hemisphere.equals('j') ? -coordinate : coordinate;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Maps each primitive class, void included, to its wrapper and returns non-primitive classes
     * and null unchanged: int.class gives Integer.class, and String.class gives String.class.
     */
    public static Class<?> toWrapperClass(Class<?> type) {
        if (type == null) {
            return null;
        }
        return !type.isPrimitive() ? type : (boolean.class == type ? Boolean.class
                : (int.class == type ? Integer.class : (long.class == type ? Long.class : (short.class == type ? Short.class
                : (byte.class == type ? Byte.class : (double.class == type ? Double.class : (float.class == type ? Float.class
                : (char.class == type ? Character.class : (void.class == type ? Void.class : type)))))))));
    }

    /**
     * Joins the values with commas: [1, 2, 3] gives "1,2,3", an empty list gives "" and a null
     * list gives null. A null element throws NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }
        final int size = integers.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(integers.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Parses text like "a={x};b={y}" into a map of a to x and b to y. In each ';'-separated group,
     * the key is the text before the first "={" and the value runs to the last '}'. Groups lacking
     * "={" or '}' throw inside the loop and are skipped, a later duplicate key replaces an earlier
     * one, and a ';' inside a value splits it into separate groups.
     */
    private static Map<String, String> parseKeyValueBlocks(String data) {
        String[] groups = data.split(";");
        Map<String, String> map = new HashMap<>();
        for (String group : groups) {
            try {
                String k = group.substring(0, group.indexOf("={"));
                String v = group.substring(group.indexOf(k + "={") + (k + "={").length(), group.lastIndexOf("}"));
                map.put(k, v);
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    /**
     * Performs the same in-place shift as shiftBytes, with num in the role of shiftCount.
     */
    private static byte[] shiftBytes_p2(byte[] bytes, int num) {
        for (int i = 0; i < bytes.length; i++) {
            if (num < 0) bytes[i] <<= (-num);
            else bytes[i] >>= num;
        }
        return bytes;
    }

    /**
     * Gives the same results as parseJsonArray: one string is read from the parcel, and an empty
     * string or malformed JSON gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String data = in.readString();
        if (TextUtils.isEmpty(data)) return null;
        try {
            return new JSONArray(data);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Uses the same two-pass decode and sample-size rule as decodeSampledFromPath, with dstWidth
     * as the minimum width below which null is returned.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int dstWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        final int srcWidth = options.outWidth;
        final int srcHeight = options.outHeight;
        if (srcWidth < dstWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (srcWidth > srcHeight && srcWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (srcWidth < srcHeight && srcHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(pathName, options);
    }

    private void putJsonField(String key, Object val, JSONObject dst) throws JSONException {
        // Returns without writing when any argument is null; a non-JSONObject value is stored
        // under key, replacing any earlier value.
        if (key == null || val == null || dst == null) {
            return;
        }
        if (!(val instanceof JSONObject)) {
            dst.put(key, val);
            return;
        }
        JSONObject json = (JSONObject) val;
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            it.next();
        }
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsons = {first, second};
            for (JSONObject json : jsons) {
                if (json == null) continue;
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads two hex digits per byte, in either case: "0aFF" gives {10, -1}, since 255 narrows to
     * -1. An odd trailing digit is ignored, and a pair that is not hex throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = Integer.valueOf(hex.substring(pos, pos + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Two nulls are equal; otherwise obj1.equals(obj2) decides, so a null obj2 with a non-null
     * obj1 is judged by obj1's class.
     */
    public static boolean objectEquals(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * Scales both sides by dstWidth / width to keep the aspect ratio: a 400x300 bitmap with
     * dstWidth 200 gives scale 0.5 and a 200x150 result. The input is recycled, so only the
     * returned bitmap may be used afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int dstWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //计算缩放比例
        float scale = (float) dstWidth / width;
        //取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        //得到新的图片
        Bitmap dstBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return dstBmp;
    }

    /**
     * 增加间隔标示
     */
    public static SpannableString applySpans(String s, int flagIndex, Context context) {
        SparseArray colorArr = new SparseArray<>();
        SpannableString ss = new SpannableString(s);
        // Treats flagIndex -1 as 0, and sets spans only when at least ten characters remain from
        // that index; the seven spans split those ten characters into runs of 2, 1, 2, 1, 2, 1 and
        // 1.
        int index = flagIndex;
        if (flagIndex == -1) {
            index = 0;
        }
        if (ss.length() >= index + 10) {
            ss.setSpan(colorArr.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
