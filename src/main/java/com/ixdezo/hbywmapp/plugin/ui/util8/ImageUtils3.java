/*
 * Static helpers for null-safe equality, MD5 hex digests, joining integer lists, shifting and
 * XORing byte arrays, scaling, decoding and JPEG-compressing bitmaps, reading a JSON array from a
 * Parcel, calling a declared method by reflection, matching a URL's host against a list, and
 * turning fractional degree, minute and second text into a float. The class has no fields, and
 * each helper works on its arguments alone. Several bitmap helpers recycle the bitmap passed in,
 * so callers must stop using that object after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtils3 {
    /**
     * Two nulls are equal, and a null a never equals a non-null b. Otherwise the result rests on
     * a.equals(b).
     */
    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The input is turned into bytes with the platform default charset, so non-ASCII text hashes
     * differently across charsets. The result is always 32 lowercase hex characters. A null input
     * throws NullPointerException.
     */
    public static final String md5Hex(String in) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(in.getBytes());
        byte[] md = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : md) {
            String hex = Integer.toHexString(b & 0xFF);
            // toHexString of a masked byte gives one or two digits. Padding keeps two per byte, so
            // 0x0a becomes "0a" and not "a".
            while (hex.length() < 2)
                hex = "0" + hex;
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Gives null for a null list, "" for an empty one, and comma-joined values otherwise, so [4,
     * 5] gives "4,5".
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) return null;

        int length = ints.size();
        if (length == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Integer.toString(ints.get(i)));
            if (i < length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Shifts each byte in place and returns the same array. A negative cnt shifts left by -cnt. A
     * positive cnt shifts right with sign extension, since the byte is widened to int first. For
     * example, 0x81 shifted right by 1 becomes 0xC0, and shifted left by 1 becomes 0x02 after
     * truncation.
     */
    private static byte[] shiftBytes(byte[] a, int cnt) {
        for (int i = 0; i < a.length; i++) {
            if (cnt < 0) {
                a[i] <<= -cnt;
            } else {
                a[i] >>= cnt;
            }
        }
        return a;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();
        // One factor, targetWidth / originWidth, scales both axes, which keeps the aspect ratio.
        // For example, 1080x1920 with targetWidth 540 gives factor 0.5 and a 540x960 result. The
        // true argument turns on filtering.
        float scaleWidth = ((float) targetWidth) / originWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
        // The input bitmap is recycled after the copy is made, so callers must use only the
        // returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    /**
     * Consumes the next string from the parcel. Null, empty or malformed JSON gives null instead
     * of throwing.
     */
    public static JSONArray readJsonArrayValue(Parcel src) {
        String stringValue = src.readString();
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException e) {
            return null;
        }
    }

    // Darkens the RGB channels of a color by the given alpha and returns it fully opaque.
    private static int blendColorAlpha(int color, int alpha) {
        // At alpha 0 the RGB channels are kept and only the alpha is forced to 0xFF. At alpha 255
        // the result is 0xFF000000.
        float ratio = 1 - (alpha / 255.0f);
        return ((int) ((double) ((color & 0xFF) * ratio) + 0.5d)) | (((int) ((double) (((color >> 16) & 0xFF) * ratio) + 0.5d)) << 16) | 0xFF000000 | (((int) ((double) (((color >> 8) & 0xFF) * ratio) + 0.5d)) << 8);
    }

    /**
     * The lookup uses the exact runtime classes of args, and only methods declared on the object's
     * own class. A callee's exception is rethrown as the cause of a RuntimeException.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null)
            return null;

        int len = args.length;
        Class<?>[] paramTypes = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            paramTypes[i] = args[i].getClass();
        }
        Object result = null;
        Method method = null;
        Class<?> targetClass = object.getClass();
        try {
            method = targetClass.getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    public static boolean hostMatches(String urlString, List<String> hosts, boolean matchExactly) {
        if (urlString == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // Only the host part is compared. A string with no scheme, such as "example.com/path",
        // parses with a null host and gives false.
        Uri uri = Uri.parse(urlString);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String h : hosts) {
            // Empty entries in hosts are skipped. An exact match is case-sensitive. The other mode
            // is a substring test, so host "a.b.com" matches the entry "b.com".
            if (!TextUtils.isEmpty(h)) {
                if (matchExactly) {
                    if (TextUtils.equals(host, h)) {
                        return true;
                    }
                } else {
                    if (host.contains(h)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void emptySyncCheck(int[] debugFlags, Object[] init, int level) {
        if (debugFlags.length == 8) {
            synchronized (Double.class) {
            }
        } else if (debugFlags.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Reads three comma-separated fractions "n/d" for degrees, minutes and seconds. Degrees and
     * minutes are cut to whole numbers and seconds keep their fraction, giving deg + min / 60 +
     * sec / 3600. For example, "30/1,15/1,3600/100" gives 30 + 0.25 + 0.01 = 30.26. Missing parts,
     * bad numbers or a null input raise a RuntimeException, which yields 0.0f.
     */
    public static float parseCoordinate(String input, String ref) {
        try {
            String[] latlng = input.split(",");
            String[] lat = latlng[0].split("/");
            int latDegree = (int) (Float.parseFloat(lat[0].trim()) / Float.parseFloat(lat[1].trim()));

            String[] lng = latlng[1].split("/");
            String[] minute = latlng[2].split("/");
            float latFloat = ((Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim())) / 3600.0f) + (((int) (Float.parseFloat(lng[0].trim()) / Float.parseFloat(lng[1].trim()))) / 60.0f) + latDegree;
            if (ref.equals('H') || ref.equals('j')) {
                latFloat = -latFloat;
            }
            return latFloat;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Two passes: bounds first, then the real decode with a sample factor. Images narrower than
     * minWidth give null. Landscape images over 720 wide use width / 720, and portrait images over
     * 1280 tall use height / 1280. For example, 2000x4000 gives 4000 / 1280 = 3.
     */
    public static Bitmap decodeSampledFile(String file, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if (width < minWidth) {
            Bitmap t = BitmapFactory.decodeFile(file);
            if (t != null && !t.isRecycled()) {
                t.recycle();
            }
            return null;
        }
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(file, options);
    }

    public static Bitmap decodeIntentBitmap(Intent data, int minWidth) {
        // An intent with no data URI yields null.
        if (data.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if (width < minWidth) {
            Bitmap t = BitmapFactory.decodeFile(path);
            if (t != null && !t.isRecycled()) {
                t.recycle();
            }
            return null;
        }
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static JSONObject mergeJson(JSONObject o1, JSONObject o2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = {o1, o2};
            for (JSONObject o : sources) {
                if (o == null) {
                    continue;
                }
                Iterator<String> it = o.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isBalancedParens(String input) {

        if (input.length() == 0) {
            return false;
        }

        int depth = 0;
        for (int i = 0; i < input.length(); i++) {

            char current = input.charAt(i);
            if (i == 0) {
                if (current != '(') {
                    return false;
                }
            } else if (current != '(' && current == ')' && depth - 1 == 0 && i != input.length() - 1) {
                return false;
            }
            depth++;
        }

        return depth == 0;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and the same length, or an exception is thrown. The result
        // is a new array, so the inputs stay unchanged. For example, 0x0F ^ 0xFF gives 0xF0.
        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    public static byte[] compressToSize(Bitmap image, long maxSize) {
        // Encodes the image as JPEG at quality 100, then drops the quality by 10 and encodes again
        // until the output fits in maxSize or quality reaches 0. That is at most 11 encodings,
        // from 100 down to 0. The output at quality 0 is returned even if it is still over
        // maxSize. A null image gives null.
        if (image != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                // Resetting the buffer makes each size check measure only the latest encoding
                // rather than all attempts added together.
                baos.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            // The source bitmap is recycled before returning, so callers must not draw or reuse
            // it.
            if (!image.isRecycled()) {
                image.recycle();
            }

            return baos.toByteArray();
        }
        return null;
    }
}
