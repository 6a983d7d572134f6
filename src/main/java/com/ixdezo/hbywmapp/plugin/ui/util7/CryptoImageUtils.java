/*
 * Static helpers that parse degree/minute/second rational strings and "key={value}" lists, join
 * and scan text, hash and DES-encrypt strings, call methods by reflection, and sample, scale,
 * darken and JPEG-compress Android bitmaps. The class has no fields, so calls share no state and
 * each method works only on its arguments. The bitmap methods that return a new image or a byte
 * array recycle the bitmap they were given, so the caller gives up that input.
 * skipWhitespaceForward and skipTrailingWhitespace pair up to trim a range: the first gives the
 * start index of the content and the second gives its exclusive end.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoImageUtils {

    // Parses "deg/x,min/x,sec/x" rationals into decimal degrees.
    public static float parseDmsCoordinate(String str, String ref) {
        float result;
        try {
            // Needs three comma-separated parts, each written as numerator/denominator. For
            // "40/1,26/1,4632/100" degrees is 40, minutes is 26 and seconds is 46.32, giving 40 +
            // 26/60 + 46.32/3600 ≈ 40.4462.
            String[] split = str.split(",");
            String[] split2 = split[0].split("/");
            int degrees = (int) (Float.parseFloat(split2[0].trim()) / Float.parseFloat(split2[1].trim()));
            String[] split3 = split[1].split("/");
            String[] split4 = split[2].split("/");
            // The int casts truncate degrees and minutes to whole numbers, while seconds keep
            // their fraction.
            result = degrees + ((((int) (Float.parseFloat(split3[0].trim()) / Float.parseFloat(split3[1].trim()))) / 60.0f) + ((Float.parseFloat(split4[0].trim()) / Float.parseFloat(split4[1].trim())) / 3600.0f));
            if (ref.equals('H') || ref.equals('j')) {
                return -result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return result;
    }

    /**
     * Turns "a={1};b={x}" into a=1 and b=x. Each ";"-separated item is keyed by the text before
     * its first "={" and valued by the text between that marker and the item's last "}". An item
     * that lacks "={" or a closing brace after it throws inside the loop and is skipped. A
     * repeated key keeps the later value, and a value cannot contain ";" because the split happens
     * first.
     */
    private static Map<String, String> parseBlockMap(String targetBlocks) {
        String[] splitItems = targetBlocks.split(";");
        Map<String, String> map = new HashMap<>();
        for (String item : splitItems) {
            try {
                String key = item.substring(0, item.indexOf("={"));
                String prefix = key + "={";
                map.put(key, item.substring(item.indexOf(prefix) + prefix.length(), item.lastIndexOf("}")));
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    /**
     * [1, 2, 3] becomes "1,2,3". A null list gives null, an empty list gives an empty string, and
     * a null element throws NullPointerException on unboxing.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Returns the index of the first character in [start, end) that is not a tab, newline, form
     * feed, carriage return or space, or end if there is none. For "  ab  " with 0..6 it returns
     * 2.
     */
    public static int skipWhitespaceForward(String str, int start, int end) {
        while (start < end) {
            char charAt = str.charAt(start);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return start;
            }
            start++;
        }
        return end;
    }

    /**
     * Hashes the string's bytes in the platform default charset and writes each of the 16 digest
     * bytes as two lowercase hex digits, giving 32 characters.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(str.getBytes());
        byte[] digest = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns negative bytes into positive values. A byte 0x0a prints as
            // "a", and the loop pads it to "0a".
            String hexString = Integer.toHexString(b & 0xff);
            while (hexString.length() < 2) {
                hexString = "0".concat(hexString);
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    // Averages the ARGB channels of the bitmap's bottom row.
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Only row height-1 is sampled. Each channel sum is divided by the full width and shifted
        // back into its ARGB byte position.
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int blue = 0;
        int green = 0;
        int red = 0;
        int alpha = 0;
        for (int x = 0; x < width - 1; x++) {
            int pixel = bitmap.getPixel(x, height);
            alpha += (pixel & -16777216) >> 24;
            red += (16711680 & pixel) >> 16;
            green += (65280 & pixel) >> 8;
            blue += pixel & 255;
        }
        return ((alpha / width) << 24) | ((red / width) << 16) | ((green / width) << 8) | (blue / width);
    }

    /**
     * Looks only at methods declared directly on obj's runtime class, matching parameter types to
     * each argument's runtime class. A method that takes primitives or supertypes therefore does
     * not match, and NoSuchMethodException propagates. A null obj returns null, and a null
     * argument throws NullPointerException while the type array is built.
     */
    public static Object invokeMethod(Object obj, String name, Object[] objArr) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] clsArr = new Class[objArr.length];
        for (int i = 0; i < clsArr.length; i++) {
            clsArr[i] = objArr[i].getClass();
        }
        try {
            Method declaredMethod = obj.getClass().getDeclaredMethod(name, clsArr);
            if (declaredMethod != null) {
                // setAccessible allows private methods to be called. An IllegalAccessException is
                // swallowed, and the method then returns null.
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj, objArr);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked, with the original
            // as its cause.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    // Scales each RGB channel by (1 - alpha / 255) and returns an opaque color.
    private static int darkenColor(int color, int alpha) {
        // The factor runs from 1 at alpha 0 (color unchanged) down to 0 at alpha 255 (black). For
        // 0x804020 with alpha 51 the factor is 0.8, so red 102.4 becomes 102, green 51.2 becomes
        // 51 and blue 25.6 becomes 26.
        float factor = 1.0f - (alpha / 255.0f);
        double red = (color >> 16) & 255;
        Double.isNaN(red);
        double scaledRed = factor * ((float) red);
        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating.
        int redBits = ((int) (scaledRed + 0.5d)) << 16;
        double green = (color >> 8) & 255;
        Double.isNaN(green);
        double scaledGreen = factor * ((float) green);
        int rgBits = redBits | (((int) (scaledGreen + 0.5d)) << 8);
        double blue = color & 255;
        Double.isNaN(blue);
        double scaledBlue = factor * ((float) blue);
        // OR-ing -16777216 (0xFF000000) sets full alpha; the input color's own alpha bits are
        // never read.
        return (((int) (scaledBlue + 0.5d)) | rgBits) | -16777216;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal and a null never equals a non-null; otherwise a.equals(b) decides.
        return a == null ? b == null : a.equals(b);
    }

    public static String desEncryptBase64(String src, String pwd) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the password in the default charset and ignores
        // the rest. A password shorter than 8 bytes throws InvalidKeyException.
        SecretKey generateSecret = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(pwd.getBytes()));
        byte[] bytes = src.getBytes();
        // Needs the "BC" provider to be registered, or NoSuchProviderException is thrown.
        // ZeroBytePadding fills the last 8-byte block with zeros, so a 10-byte input gives 16
        // bytes of ciphertext. ECB encrypts each block on its own.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, generateSecret);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    public static Bitmap loadSampledBitmapFromIntent(Intent intent, int minWidth) {
        // An intent with no data URI yields null.
        if (intent.getData() == null) {
            return null;
        }
        String str = "";
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(str);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
                return null;
            }
            return null;
        }
        // Downsample landscape images to about 720 wide, portrait to about 1280 high.
        int sampleSize = (width <= height || width <= 720) ? (width >= height || height <= 1280) ? 1 : options.outHeight / 1280 : options.outWidth / 720;
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(str, options);
    }

    // Lowers JPEG quality in steps of 10 until the output fits maxBytes.
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // Quality steps down 100, 90, ... 0, so at most 11 encodings run. If even quality 0
            // exceeds maxBytes, that last oversized output is returned.
            while (quality > 0 && byteArrayOutputStream.toByteArray().length > maxBytes) {
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            // The input bitmap is recycled once it is encoded, so the caller must not draw or
            // reuse it. A null bitmap returns null.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    /**
     * Walks back from end-1 and returns one past the last non-whitespace character, or start if
     * the whole range is whitespace. For "  ab  " with 0..6 it returns 4, which together with
     * skipWhitespaceForward's 2 gives the substring "ab".
     */
    public static int skipTrailingWhitespace(String str, int start, int end) {
        int i = end - 1;
        while (i >= start) {
            char charAt = str.charAt(i);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return i + 1;
            }
            i--;
        }
        return start;
    }

    // Looks up a public method of System, then a declared one; otherwise throws.
    private Method findMethodInHierarchy(String name, Class[] clsArr) throws NoSuchMethodException {
        try {
            return System.class.getMethod(name, clsArr);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    // getMethod finds public members, including inherited ones, while
                    // getDeclaredMethod also reaches non-public members declared on System itself.
                    // If neither matches, a new NoSuchMethodException with no message is thrown
                    // and the original exception is dropped.
                    return System.class.getDeclaredMethod(name, clsArr);
                } catch (NoSuchMethodException e2) {
                    System.class.getSuperclass();
                    throw new NoSuchMethodException();
                }
            }
        }
    }

    private void putJsonField(String key, Object value, JSONObject target) throws JSONException {
        // A null key, value or target leaves target untouched.
        if (key == null || value == null || target == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            // Any value that is not a JSONObject is stored under key, replacing an existing
            // mapping.
            target.put(key, value);
            return;
        }
        JSONObject nested = (JSONObject) value;
        Iterator<String> keys = nested.keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    // Scales uniformly so the bitmap covers the target size.
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scale = targetWidth / width;
        float scaleY = targetHeight / height;
        Matrix matrix = new Matrix();
        // Taking the larger ratio makes the result at least the target size on both axes. For
        // 200x100 toward 100x100 the ratios are 0.5 and 1, so scale 1 keeps 200x100 and the width
        // overflows the target.
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled after the copy, so callers must use only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

}
