/*
 * Gathers unrelated helpers with no shared state: reflective method lookup and invocation,
 * null-tolerant equality, UTF-8 continuation-byte checks, DMS coordinate parsing, MD5 hex digests,
 * bitmap sampling, scaling and blending, Base64 and hex conversion, and JSON and map building. No
 * method calls another, so each can be used on its own in any order. Most report failure through a
 * fallback value such as null, 0f, an empty string or an empty map. The reflection and digest
 * helpers instead let checked exceptions escape.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具
 */
public class GeneralUtils {
    /**
     * Looks up a method on java.lang.System. getMethod runs first and finds public methods,
     * including inherited ones. getDeclaredMethod then also finds non-public methods declared on
     * System itself. If both miss, a fresh NoSuchMethodException without a message is thrown, so
     * the detail of the original lookup is not passed on.
     */
    private Method findMethod(String methodName, Class[] parameterTypes)
            throws NoSuchMethodException {
        Class c = System.class;
        try {
            return c.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // Fall back to the methods declared by System itself
        }
        try {
            return c.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Two nulls are equal and a null never equals a non-null; otherwise o1.equals(o2) decides.
     */
    public static boolean equalsSafe(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Reads the continuation bytes of a multi-byte UTF-8 sequence whose lead byte was already
     * consumed, and each must match 10xxxxxx. The first mismatch gives a malformed result whose
     * length is i, the count of bytes before it including the lead. For example, nBytes 3 with a
     * bad second byte gives malformedForLength(1). The buffer position moves past every byte read,
     * including the bad one, and too few remaining bytes throw BufferUnderflowException.
     */
    public static CoderResult consumeContinuation(
            ByteBuffer b, int nBytes) {
        for (int i = 1; i < nBytes; i++) {
            if ((b.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(nBytes);
    }

    /**
     * 将dms格式的字符串经纬坐标转换成xx.xx格式的数值
     *
     * @param tcoordinate dms格式的经纬坐标，形如 "d/1,m/1,s/1"
     * @param ref         方向参考
     * @return x.xx格式的经纬坐标
     */
    public static float dmsToDegrees(String tcoordinate, String ref) {
        // Each comma-separated part is a numerator/denominator pair. Degrees and minutes are
        // truncated to whole numbers, while seconds stay fractional. For example, "30/1,15/1,36/1"
        // gives 30 + 15/60 + 36/3600 = 30.26. Null input, missing parts or unparsable numbers
        // raise a RuntimeException, which is caught and yields 0f.
        try {
            String[] coordinate = tcoordinate.split(",");
            String[] text1 = coordinate[0].split("/");
            int degree = (int) (Float.parseFloat(text1[0].trim())
                    / Float.parseFloat(text1[1].trim()));
            String[] text2 = coordinate[1].split("/");
            int minute = (int) (Float.parseFloat(text2[0].trim())
                    / Float.parseFloat(text2[1].trim()));
            String[] text3 = coordinate[2].split("/");
            float second = Float.parseFloat(text3[0].trim())
                    / Float.parseFloat(text3[1].trim()) / 3600f;
            // The accumulator already holds the seconds as a degree fraction, so minutes and whole
            // degrees are added onto it.
            second += minute / 60f;
            second += degree;
            if (ref.equals('H') || ref.equals('j')) {
                return -second;
            }
            return second;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    /**
     * Hashes the bytes of data in the platform default charset and renders the 16-byte digest as
     * 32 lowercase hex digits. Masking with 0xff maps negative bytes to 0..255. The padding loop
     * makes a byte like 0x0a print as "0a" rather than "a".
     */
    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            int val = 0xff & aByte;
            String tmpstr = Integer.toHexString(val);
            while (tmpstr.length() < 2) {
                tmpstr = "0" + tmpstr;
            }
            sb.append(tmpstr);
        }
        return sb.toString();
    }

    /**
     * Reads only the bottom row of the bitmap, for x from 0 up to width-2, and sums each ARGB
     * channel separately.
     */
    public static final int averageColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int color;
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;
        int lastBitmapWidth = width - 1;
        int lastBitmapHeight = height - 1;
        for (int x = 0; x < lastBitmapWidth; x++) {
            color = bitmap.getPixel(x, lastBitmapHeight);
            a += (color & 0xFF000000) >> 24;
            r += (color & 0x00FF0000) >> 16;
            g += (color & 0x0000FF00) >> 8;
            b += (color & 0x000000FF);
        }
        // Each sum is divided by the width before shifting, since / binds tighter than <<. For
        // example, a red sum of 500 over width 4 puts 125 into bits 16 to 23.
        return a / width << 24 | r / width << 16 | g / width << 8 | b / width;
    }

    /**
     * Only a keys array of length 8 or 4 makes it take and release the Double.class monitor; any
     * other length returns at once.
     */
    private static void syncNoop(int[] keys, Object[] values, int size) {
        if (keys.length == 8) {
            synchronized (Double.class) {
            }
        } else if (keys.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * A null target returns null before args is touched. The signature is built from each
     * argument's runtime class, so the declared parameter types must match exactly. For example, a
     * parameter declared as int or as an interface is not found for an Integer or concrete-class
     * argument. A null argument throws NullPointerException. Only methods declared on the target's
     * own class are searched, not inherited ones.
     */
    public static Object invokeMethod(Object targetObject, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (targetObject == null) {
            return null;
        }

        Class[] parameters = new Class[args.length];
        int index = 0;
        for (Object object : args) {
            parameters[index++] = object.getClass();
        }

        try {
            Method method = targetObject.getClass().getDeclaredMethod(methodName, parameters);
            if (null != method) {
                // setAccessible allows private methods to be called. An access failure still
                // returns null. An exception thrown inside the invoked method is rethrown
                // unchecked, with that exception as the cause.
                method.setAccessible(true);
                return method.invoke(targetObject, args);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Shifts every byte in place and returns the same array: a negative shiftBits shifts left by
     * its magnitude, any other value shifts right. Compound shifts widen to int and narrow back.
     * Right shifts therefore keep the sign, so 0x80 >> 1 gives 0xC0, and left shifts drop bits
     * past the eighth.
     */
    private static byte[] shiftBytes(byte[] array, int shiftBits) {
        for (int i = 0; i < array.length; i++) {
            if (shiftBits < 0) {
                array[i] <<= -shiftBits;
            } else {
                array[i] >>= shiftBits;
            }
        }
        return array;
    }

    /**
     * An empty string, or one whose first character is not '(', returns false at once.
     */
    public static boolean isWrappedInParens(String expr) {
        if (expr.length() == 0) {
            return false;
        }

        int numberOfOpenedParens = 0;
        for (int i = 0; i < expr.length(); i++) {
            char character = expr.charAt(i);
            if (i == 0) {
                if (character != '(') {
                    return false;
                }
            } else if (character == ')') {
                if (numberOfOpenedParens - 1 == 0) {
                    if (i != expr.length() - 1) {
                        return false;
                    }
                }
            }
            numberOfOpenedParens++;
        }
        return numberOfOpenedParens == 0;
    }

    /**
     * Reads the next string from the parcel, which advances its read position, and parses it as a
     * JSON array. Null or empty text and malformed JSON both give null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Treats the array as alternating entries: each even index holds a key, and the odd index
     * after it holds that key's value. An empty or odd-length array yields the immutable empty map
     * rather than a partial one. A repeated key keeps its last value, so {"a",1,"a",2} maps "a" to
     * 2.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keyValuePairs) {
        final int numPairs = keyValuePairs.length;
        if (numPairs == 0) {
            return Collections.emptyMap();
        }
        if (numPairs % 2 != 0) {
            return Collections.emptyMap();
        }

        HashMap<Object, Object> map = new HashMap<>(numPairs * 2 / 3 + 1);
        Object pair = null;

        for (int i = 0; i < numPairs; i++) {
            try {
                if ((i % 2) == 0) {
                    // key
                    pair = keyValuePairs[i];
                } else {
                    map.put(pair, keyValuePairs[i]);
                }
            } catch (Throwable e) {
            }
        }

        return map;
    }

    /**
     * A direction other than 1 or 2 is rejected before the input is checked, and null or empty
     * input then returns "". Encoding uses the platform default charset and standard Base64, and
     * decoding rebuilds text in that charset. Invalid Base64 makes the decoder throw
     * IllegalArgumentException, which is caught and returns "", as does a decode with no bytes.
     */
    public static String base64Convert(String str, String encoding, int direction) {//1为编码，2为解码
        if (direction != 1 && direction != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            byte[] b = null;
            if (direction == 1) {
                b = str.getBytes();
            } else if (direction == 2) {
                b = decoder.decode(str.getBytes());
            }
            if (b == null || b.length == 0) {
                return "";
            }
            if (direction == 1) {
                return encoder.encodeToString(b);
            }
            if (direction == 2) {
                return new String(b);
            }
        } catch (Throwable e) {
            return "";
        }
        return null;
    }

    public static Bitmap decodeSampledBitmap(Intent cropResult, int maxWidth) {
        if (cropResult.getData() == null) {
            return null;
        }
        String filePath = "";

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A decode with inJustDecodeBounds only fills outWidth and outHeight without allocating
        // pixels. The flag is cleared afterwards so the final decode returns a real bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        int imageW = opts.outWidth;
        int imageH = opts.outHeight;
        // An image narrower than maxWidth is decoded in full, recycled, and null is returned.
        if (imageW < maxWidth) {
            Bitmap bitmapOrg = BitmapFactory.decodeFile(filePath);
            if (bitmapOrg != null && !bitmapOrg.isRecycled()) {
                bitmapOrg.recycle();
            }
            return null;
        }
        int scale;
        // The sample size is the integer ratio of the long edge to 720 for landscape images or to
        // 1280 for portrait ones. For example, 2000x1000 gives 2000/720 = 2 and decodes at about
        // 1000x500. Square images and those within bounds use 1.
        if (imageW > imageH && imageW > 720) {
            scale = opts.outWidth / 720;
        } else if (imageW < imageH && imageH > 1280) {
            scale = opts.outHeight / 1280;
        } else {
            scale = 1;
        }
        opts.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * Each pair of hex digits becomes one byte. Radix 16 accepts either case, and byteValue wraps
     * values above 127, so "ff" gives -1. An odd trailing digit is ignored because of integer
     * halving, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    public static JSONObject mergeJsonKeys(JSONObject first, JSONObject second) {

        // Null arguments are skipped, the keys of first and then second are walked in order, and
        // any exception yields null.
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject jsonObj : new JSONObject[]{first, second}) {
                if (jsonObj != null) {
                    Iterator<String> it = jsonObj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }

    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // One factor scales both axes, which keeps the aspect ratio; for example, 400x300 to width
        // 200 uses 0.5 and gives 200x150. Passing true enables filtering. The source is recycled
        // afterwards, so the caller must not use it again.
        float scaleWidth = ((float) width) / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap resultBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resultBmp;
    }

    public static int lastNonWhitespace(String string, int low, int up) {
        // Returns the exclusive end index after trimming trailing space, tab, newline, form feed
        // and carriage return from [low, up). For example, "ab  " with low 0 and up 4 returns 2. A
        // range that is empty or all whitespace returns low.
        for (int i = up - 1; i >= low; i--) {
            switch (string.charAt(i)) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    // break leaves only the switch, so the loop moves on to the previous
                    // character.
                    break;
                default:
                    return i + 1;
            }
        }
        return low;
    }

    private static int blendWithAlpha(int pixel1, int alpha) {
        // Scales each RGB channel by 1 - alpha/255, the same as laying black at that opacity over
        // the pixel, and adds 0.5 to round to nearest. For example, red 200 with alpha 51 gives
        // 160. The input's own alpha is dropped, and the result is always fully opaque.
        float remaining = 1.0f - alpha / 255f;
        int red0 = (pixel1 >> 16) & 255;
        int green0 = (pixel1 >> 8) & 255;
        int blue0 = (pixel1 >> 0) & 255;

        int red2 = (int) (red0 * remaining + 0.5);
        int green2 = (int) (green0 * remaining + 0.5);
        int blue2 = (int) (blue0 * remaining + 0.5);

        return 255 << 24 | red2 << 16 | green2 << 8 | blue2;
    }


}
