package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    /**
     * Shifts every byte in place and returns the same array, so the caller's array is changed. A
     * negative shift moves bits left and a positive one moves them right. The right shift is
     * arithmetic, so negative bytes keep their sign bits.
     */
    private static byte[] shiftBytes(byte[] input, int shift) {
        int len = input.length;

        for(int i = 0; i < len; ++i) {
            if (shift < 0) {
                input[i] = (byte)(input[i] << -shift);
            } else {
                input[i] = (byte)(input[i] >> shift);
            }
        }

        return input;
    }
    // 按比例缩放图片
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 使用后乘
        // The true argument turns on filtering, which smooths the scaled pixels.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * Two nulls count as equal. Float.compare treats NaN as equal to NaN, and 0.0 as different
     * from -0.0, unlike ==.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        return f2 != null && Float.compare(f1, f2) == 0;
    }
    // MD5
    public static final String md5(final String s) throws NoSuchAlgorithmException {
        final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently
        // across devices.
        messageDigest.update(s.getBytes());
        final byte[] digest = messageDigest.digest();
        final StringBuilder hexString = new StringBuilder();
        for ( final byte aDigest : digest ) {
            String h = Integer.toHexString( 0xFF & aDigest );
            // Pads to two digits so every byte is two characters and the result is 32 lowercase
            // hex characters. For example, 0x0A gives "a", which becomes "0a".
            while (h.length() < 2){
                h = "0" + h;
            }
            hexString.append( h );
        }
        return hexString.toString();
    }
    /**
     * 读取图片
     */
    public static Bitmap decodeSampledBitmapFromIntent(Intent data, int showWidth){
        // Returns null when the intent carries no data URI.
        if (data.getData() == null) {
            return null;
        } else {
            String imagePath = "";
            if (TextUtils.isEmpty(imagePath)) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            options.inJustDecodeBounds = false;

            int oriWidth = options.outWidth;
            int oriHeight = options.outHeight;
            int maxLength = 720;
            if (oriWidth < showWidth) {
                Bitmap bm = BitmapFactory.decodeFile(imagePath);
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                }
                return null;
            }
            int scale = 1;
            if (oriWidth > oriHeight && oriWidth > maxLength) {
                scale = options.outWidth / maxLength;
            } else if (oriWidth < oriHeight && oriHeight > 1280) {
                scale = options.outHeight / 1280;
            }
            if (scale <= 0) {
                scale = 1;
            }
            options.inSampleSize = scale;
            return BitmapFactory.decodeFile(imagePath, options);
        }
    }

    // darkens the color by the given amount; the result is always fully opaque
    private static int applyAlpha(int color, int alpha) {
        // Alpha 0 keeps the color unchanged and alpha 255 gives black. For example, channel 200
        // with alpha 51 gives a ratio of 0.8, so the channel becomes 160. Adding 0.5 before the
        // int cast rounds to the nearest value. The source alpha is dropped.
        float ratio = 1.0F - (float)alpha / 255.0F;
        double r = (double)((color >> 16 & 255) * ratio);
        double g = (double)((color >> 8 & 255) * ratio);
        double b = (double)((color & 255) * ratio);
        return 0xFF000000 | (int)(r + 0.5D) << 16 | (int)(g + 0.5D) << 8 | (int)(b + 0.5D);
    }

    public double parseFraction(String errStr, double deflt) {
        // Parses this object's own toString() as "dividend/divisor", and errStr is not read. "3/4"
        // gives 0.75. No slash, a zero divisor or non-numeric parts return deflt.
        String valueString = toString();
        if (valueString == null) return deflt;
        double value;
        double divisor;
        try {
            int p = valueString.indexOf("/");
            if (p == -1) return deflt;
            divisor = Double.parseDouble(valueString.substring(p + 1));
            if (divisor == 0d) return deflt;
            double dividend = Double.parseDouble(valueString.substring(0, p));
            value = dividend / divisor;
        } catch (NumberFormatException e) {
            return deflt;
        }
        return value;
    }

    public static byte[] base64Decode(final String s) {
        final int len = s.length();
        int sbiDecode = 0;
        final int[] decodabet = new int[0];
        if (len == 0)
            return new byte[0];
        int left = len - 1;
        int i;
        // skip unmapped characters at both ends
        for (i = 0; i < left && decodabet[s.charAt(i) & 0xff] < 0; i++) {}
        for (; left > 0 && decodabet[s.charAt(left) & 0xff] < 0; left--) {}
        int padding;
        if (s.charAt(left) == '=') {
            if (s.charAt(left - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int newlen = left - i + 1;
        // two line-break characters for every 78-character line
        int lineSeparator;
        if (len > 76) {
            lineSeparator = (s.charAt(76) == '\r' ? newlen / 78 : 0) << 1;
        } else {
            lineSeparator = 0;
        }
        int len34 = ((newlen - lineSeparator) * 6 >> 3) - padding;
        final byte[] outBuff = new byte[len34];
        int eLen2 = len34 / 3 * 3;
        int outBuffPosn = 0;
        int cc = 0;

        while (outBuffPosn < eLen2) {
            i++;
            int second = i + 1;
            int third = second + 1;
            int last = third + 1;
            int chunk = decodabet[s.charAt(last)] << 18 | decodabet[s.charAt(i)] << 12
                    | decodabet[s.charAt(second)] << 6 | decodabet[s.charAt(third)];
            outBuff[outBuffPosn++] = (byte) (chunk >> 16);
            outBuff[outBuffPosn++] = (byte) (chunk >> 8);
            outBuff[outBuffPosn++] = (byte) chunk;
            i = last;
            if (lineSeparator > 0 && ++cc == 19) {
                i += 2;
                cc = 0;
            }
        }

        if (outBuffPosn < len34) {
            int sum = 0;
            for (; i <= left - padding; i++) {
                sbiDecode |= decodabet[s.charAt(i)] << 18 - sum * 6;
                sum++;
            }
            for (int j = 16; outBuffPosn < len34; outBuffPosn++) {
                outBuff[outBuffPosn] = (byte) (sbiDecode >> j);
                j -= 8;
            }
        }

        return outBuff;
    }

    /**
     * 读取图片
     */
    public static Bitmap decodeSampledBitmapFromPath(String imagePath, int showWidth){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size into options and allocates no pixels. It must
        // be turned off again before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        int oriWidth = options.outWidth;
        int oriHeight = options.outHeight;
        int maxLength = 720;
        // An image narrower than showWidth is rejected with null.
        if (oriWidth < showWidth) {
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int scale = 1;
        // Landscape images are sampled down toward 720 wide and portrait images toward 1280 tall.
        // Integer division truncates, so 3000x2000 gives 3000/720 = 4. Square images keep a scale
        // of 1.
        if (oriWidth > oriHeight && oriWidth > maxLength) {
            scale = options.outWidth / maxLength;
        } else if (oriWidth < oriHeight && oriHeight > 1280) {
            scale = options.outHeight / 1280;
        }
        // Guards against a sample size of 0 when the division gives 0.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Matches the exact runtime class only, so subclasses of clz do not match. Null elements are
     * skipped, and -1 means no match.
     */
    public static int indexOfClass(Object[] objs, Class clz) {
        if (objs == null || objs.length == 0) {
            return -1;
        }
        for (int i = 0, len = objs.length; i < len; i++) {
            if (objs[i] == null) {
                continue;
            }
            if (objs[i].getClass().equals(clz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads one string from the parcel, so the parcel position advances even when null is
     * returned. An empty string or malformed JSON yields null.
     */
    public static JSONArray readJsonArray(Parcel p) {
        String str = p.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class<?> currClass = System.class;
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException nme) {
            try {
                while (true) {
                    try {
                        return currClass.getDeclaredMethod(methodName, parameterTypes);
                    } catch (NoSuchMethodException nme2) {
                        currClass = currClass.getSuperclass();
                        if (currClass == null) {
                            throw new NoSuchMethodException();
                        }
                        if (currClass != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException notFound) {
                // fall through to the final throw
            }
        }
        throw new NoSuchMethodException();
    }

    private void putValue(final String name, final Object value, final JSONObject nativeDoc) throws JSONException
    {
        if (name != null && value != null && nativeDoc != null)
        {
            if (value instanceof JSONObject) {
                Iterator<String> iter = ((JSONObject) value).keys();
                while (iter.hasNext()) {
                    iter.next();
                }
            } else {
                nativeDoc.put(name, value);
            }
        }
    }

    public static byte[] hexToBytes(String hex) {
        // Every two characters become one byte. With an odd length the last character is ignored.
        // "0AFF" gives {0x0A, (byte)0xFF}. Non-hex characters throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    public static
    <T, S> Map<Object, Object> toMap(Object[] objects) {
        // Even positions are keys and odd positions are their values. An empty or odd-length array
        // gives an immutable empty map. A repeated key keeps the last value.
        int len = objects.length;
        if (len == 0) { // 长度为0
            return Collections.emptyMap();
        }
        if ((len % 2) != 0) { // 长度不为双数
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;//缓存一下key
        for (int i=0;i < len;i++){
            try {
                if (i % 2 == 0)
                    key = objects[i];
                else
                    map.put(key,objects[i]);
            } catch (Throwable t) {

            }
        }
        return map;
    }

    private static String bytesToHex(byte[] bytes) {
        // Uppercase output, unlike md5, which produces lowercase. Each byte becomes two
        // characters, high nibble first.
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
