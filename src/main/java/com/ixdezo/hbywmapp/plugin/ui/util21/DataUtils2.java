/*
 * Groups helpers that share no state: reflective method lookup and invocation, parsing text into
 * maps, ratios and JSON arrays, decoding and converting bytes, building placeholder lists, and
 * compressing or scaling Android bitmaps. The bitmap helpers recycle the bitmap they are given
 * after producing their result, so callers must not draw or reuse the input afterwards. Most
 * members are static and can be called in any order; parseRatio and findMethod are instance
 * methods.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils2 {

    /**
     * 反射对象类中的方法
     *
     * @param obj     类实例
     * @param method  方法名称
     * @param objects 参数内容
     */
    public static Object invokeMethod(Object obj, String method, Object[] objects) throws NoSuchMethodException {
        // A null target returns null before any lookup, so null here is indistinguishable from a
        // method that returned null.
        if (obj == null) {
            return null;
        }
        // Parameter types come from each argument's runtime class, so a method declared with a
        // primitive or supertype parameter (int versus Integer) is not matched and
        // getDeclaredMethod throws NoSuchMethodException; a null element in objects throws
        // NullPointerException here.
        Class[] arr = new Class[objects.length];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = objects[i].getClass();
        }
        try {
            Method m = null;
            // getDeclaredMethod searches only the instance's own class, not inherited methods, but
            // does include private ones, which setAccessible then opens for invoke.
            m = obj.getClass().getDeclaredMethod(method, arr);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(obj, objects);
            }
            return null;
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped and rethrown inside a
            // RuntimeException, while an access failure falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Splits on ';' first, then maps each name={value} piece to the text between '={' and the last
     * '}'; for example "a={1};b={x}" gives a=1 and b=x, and a value cannot itself contain ';'.
     */
    private static Map<String, String> parseKeyValueBlocks(String text) {
        String[] elements = text.split(";");
        Map<String, String> elementsMap = new HashMap<String, String>();
        String sub = null;
        for (String ele : elements) {
            // Pieces lacking '={' or a closing '}' throw in substring and are skipped; a repeated
            // name keeps the last value seen.
            try {
                sub = ele.substring(0, ele.indexOf("={"));
                elementsMap.put(sub, ele.substring(ele.indexOf(sub + "={") + (sub + "={").length(), ele.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return elementsMap;
    }

    public static JSONArray parseJsonArray(Parcel in) {
        // Reads the next string from the parcel, so this must be called at the same position where
        // the writer placed the JSON text; empty, null or malformed JSON yields null.
        final String json = in.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }

    }

    public static byte[] decodeBase64(String s) {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip characters outside the alphabet at both ends
        for (start = 0; start < end && table[s.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // One or two trailing '=' characters mark padding, which is later subtracted from the
        // decoded length.
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        if (length > 76) {
            // A carriage return at index 76 means the text is wrapped into 76-character lines with
            // two-character breaks, so two separator characters are discounted per 78 characters.
            separatorCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Each character carries 6 bits, so bytes are chars*6/8 minus padding; eight characters
        // ending in one '=' give (8*6>>3)-1 = 5 bytes.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] buffer = new byte[byteCount];
        // Whole groups of three bytes are decoded by the main loop and any one or two leftover
        // bytes by the tail below.
        int evenLength = byteCount / 3 * 3;
        int index = 0;
        int lineCount = 0;
        while (index < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[s.charAt(fourth)] << 18 | table[s.charAt(start)] << 12
                    | table[s.charAt(second)] << 6 | table[s.charAt(third)];
            buffer[index++] = (byte) (value >> 16);
            buffer[index++] = (byte) (value >> 8);
            buffer[index++] = (byte) value;
            // After 19 groups, which is 76 characters, the position jumps past the two-character
            // line break.
            if (separatorCount > 0 && ++lineCount == 19) {
                // skip the line separator
                fourth += 2;
                start = fourth;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }
        if (index < byteCount) {
            int j = 0;
            for (; start <= end - padding; start++) {
                // Leftover characters are packed from bit 18 downwards, and the bytes are then
                // taken out starting at shift 16.
                bits |= table[s.charAt(start)] << 18 - j * 6;
                j++;
            }
            int shift = 16;
            for (; index < byteCount; index++) {
                buffer[index] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return buffer;
    }

    public static byte[] compressBitmap(Bitmap bitmap, long needSize) {

        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);// 把压缩后的数据存放到stream中
            byte[] imageBytes = stream.toByteArray();
            long length = imageBytes.length;
            // Re-encodes the original bitmap at quality 100, 90 and so on in steps of 10 until the
            // bytes fit needSize; if even quality 0 is too big, the quality-0 bytes are returned
            // anyway.
            while (quality > 0 && length > needSize) {
                stream.reset(); // 重置stream即清空stream
                quality -= 10;// 每次都减小10
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);// 这里压缩quality%，把压缩后的数据存放到stream中
                imageBytes = stream.toByteArray();
                length = imageBytes.length;
            }

            // The caller's bitmap is recycled here, so only the returned bytes remain usable.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return imageBytes;
        }
        return null;
    }

    public static SpannableString buildSpannableString(String content, int blueIndex, final Context context) {
        SpannableString ss = new SpannableString(content);
        SparseArray<Integer> colors = new SparseArray<Integer>();
        // A -1, as indexOf returns for no match, is treated as start index 0.
        if (blueIndex == -1) {
            blueIndex = 0;
        }
        int length = content.length();
        // Seven consecutive ranges of 2, 1, 2, 1, 2, 1 and 1 characters cover blueIndex to
        // blueIndex+10, so at least ten characters must follow blueIndex; shorter text comes back
        // with no spans.
        if (length >= blueIndex + 10) {
            ss.setSpan(colors.get(blueIndex), blueIndex, blueIndex + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(colors.get(blueIndex), blueIndex + 2, blueIndex + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(colors.get(blueIndex), blueIndex + 3, blueIndex + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(colors.get(blueIndex), blueIndex + 5, blueIndex + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(colors.get(blueIndex), blueIndex + 6, blueIndex + 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(colors.get(blueIndex), blueIndex + 8, blueIndex + 9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(colors.get(blueIndex), blueIndex + 9, blueIndex + 10,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;

    }

    /**
     * Appends count question marks separated by commas, for example count 3 gives "?,?,?"; zero or
     * a negative count appends nothing.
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
     * Sets the source position to doneLen and the destination to bufLen, then reports UNDERFLOW
     * when remainLen is 0 or fewer than remainLen source bytes are left, otherwise OVERFLOW;
     * srcLen 10, doneLen 8, remainLen 3 leaves 2 < 3, giving UNDERFLOW.
     */
    public static CoderResult checkCoderResult(ByteBuffer src, int doneLen, int srcLen, ByteBuffer dst, int bufLen, int remainLen) {
        ((Buffer) src).position(doneLen);
        ((Buffer) dst).position(bufLen);
        if (remainLen == 0 || (srcLen - doneLen) < remainLen) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }


    /**
     * 转化为（1/385）这种格式
     */
    public double parseRatio(final String text, double def) {
        final String tmpStr = toString();
        Double ratio = null;
        int index = 0;
        double tmpValue;
        if (tmpStr == null) {
            return def;
        }
        try {
            index = tmpStr.indexOf("/");
            if (index == -1) {
                return def;
            }
            // The denominator is parsed and checked first so a zero denominator returns def
            // instead of producing Infinity or NaN; "1/385" gives about 0.0026.
            tmpValue = Double.parseDouble(tmpStr.substring(index + 1));
            if (tmpValue == 0d) {
                return def;
            }
            ratio = Double.parseDouble(tmpStr
                    .substring(0, index))
                    / Double.parseDouble(tmpStr.substring(index + 1));
        } catch (NumberFormatException e) {
            return def;
        }
        return ratio;
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        int sumA = 0, sumR = 0, sumG = 0, sumB = 0;
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Only the bottom row is sampled.
        final int y = height - 1;
        for (int x = 0, w = width - 1; x < w; ++x) {
            int color = bitmap.getPixel(x, y);
            sumA += (color & 0xff000000) >> 24;
            sumR += (color & 0x00ff0000) >> 16;
            sumG += (color & 0x0000ff00) >> 8;
            sumB += (color & 0x000000ff) >> 0;
        }
        sumA /= width;
        sumR /= width;
        sumG /= width;
        sumB /= width;
        // The per-channel averages are packed back into one ARGB int in the layout getPixel
        // returns.
        int avg = sumA << 24 | sumR << 16 | sumG << 8 | sumB;
        return avg;
    }

    /**
     * <b>Unchecked</b> - This method is unsafe. Your <code>args</code> must be
     * even and your key/values must match.
     */
    public static <T, S> Map<Object, Object> toMap(final Object[] args) {
        final int length = args.length;

        // Static cache for empty map
        if (length == 0)
            return Collections.emptyMap();

        // An odd count returns an empty map rather than a partial one; Collections.emptyMap is
        // immutable, so callers cannot add to the result in this case or for empty input.
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        final Map<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);

        Object key = null;
        // Even indexes are keys and odd indexes their values, so {"a", 1, "b", 2} gives a=1 and
        // b=2; a repeated key keeps its last value.
        for (int i = 0; i < length; ++i) {
            try {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable e) {
            }
        }

        return map;
    }


    private static boolean isDotsOnly(char mask, String str) {
        // Null or empty input is false; otherwise every character must be '.', so "..." is true
        // and ".a" is false.
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, len = str.length(); i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    private static String bytesToHex(byte[] in) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[in.length * 2];
        for (int i = 0; i < in.length; i++) {
            // Masking with 0xFF stops sign extension so the nibbles are 0..15; byte -1 becomes
            // "FF" and 10 becomes "0A", high nibble first.
            int current = in[i] & 0xFF;
            out[i * 2] = hexDigits[current >>> 4];
            out[i * 2 + 1] = hexDigits[current & 0x0F];
        }
        return new String(out);
    }

    private Method findMethod(final String methodName, final Class[] argTypes) throws NoSuchMethodException {
        try {
            // getMethod finds public methods, including inherited ones; the loop below then tries
            // declared methods of any access.
            return System.class.getMethod(methodName, argTypes);
        } catch (NoSuchMethodException ignore) {
        }

        Class<?> nextClass = System.class;
        try {
            while (true) {
                try {
                    return nextClass.getDeclaredMethod(methodName, argTypes);
                } catch (NoSuchMethodException ignore) {
                }
                // System's superclass is Object, so only System's own declared methods are checked
                // before NoSuchMethodException is thrown.
                nextClass = nextClass.getSuperclass();
                if (nextClass == null) {
                    throw new NoSuchMethodException();
                }
                if (nextClass == Object.class) {
                    throw new NoSuchMethodException();
                }
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }


    /**
     * 按宽度缩放图片。
     */
    public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, int scaleWidth) {
        if (null == originalBitmap)
            return null;

        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // One factor for both axes keeps the aspect ratio; a 400x300 bitmap scaled to width 200
        // gets factor 0.5 and becomes 200x150.
        float scale = ((float) scaleWidth) / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);

        // The input is recycled after the copy is made, so callers must keep only the returned
        // bitmap.
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }

        return resizedBitmap;
    }


    /**
     * XORs matching positions, for example 0x0F ^ 0xFF = 0xF0; null arrays throw
     * NullPointerException and unequal lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] bts1, byte[] bts2) {
        if (null == bts1 || null == bts2)
            throw new NullPointerException("");

        if (bts1.length != bts2.length)
            throw new IllegalArgumentException("");

        byte[] result = new byte[bts1.length];
        for (int i = 0; i < bts1.length; i++) {
            result[i] = (byte) (bts1[i] ^ bts2[i]);
        }
        return result;
    }


    /**
     * 按较大的比例缩放图片，使其覆盖目标宽高。
     */
    public static Bitmap scaleBitmapToCover(Bitmap originalBitmap, float scaleWidth, float scaleHeight) {
        if (null == originalBitmap)
            return null;


        float w = originalBitmap.getWidth();
        float h = originalBitmap.getHeight();

        Matrix matrix = new Matrix();

        float scale = 1;
        float sx = scaleWidth / w;    //计算x方向需要缩放的比例
        float sy = scaleHeight / h;   //计算y方向需要缩放的比例

        // Taking the larger factor makes both sides reach at least the target; 400x300 covering
        // 200x200 gives sx 0.5 and sy about 0.667, so the result is about 267x200.
        if (sy > sx) {
            scale = sy;             //当y方向的比例更大时
        } else {
            scale = sx;             //当x方向的比例更大时
        }
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, (int) w, (int) h, matrix, true);

        // The source is recycled after scaling, so only the returned bitmap stays usable.
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }

        return resizedBitmap;
    }


}
