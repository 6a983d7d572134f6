/*
 * Static Android helpers with no fields or shared state, so any method can be called alone and in
 * any order. Most of them work on plain strings, arrays, maps and colour values. The bitmap
 * helpers either replace and recycle their input or read a file twice through BitmapFactory, first
 * for its bounds and then for its pixels. Other helpers call into the platform:
 * ConnectivityManager for network state, reflection for calling declared methods, and the "BC"
 * security provider for DES encryption returned as Base64 text.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class AppUtils {

    /**
     * Walks every NetworkInfo the ConnectivityManager reports and answers true on the first one
     * that is both available and CONNECTED. A null context answers true without any lookup. A
     * missing service, an empty list or any exception thrown during the lookup all answer false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (null == context) {
            return true;
        }
        boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo aInfo : info) {
                        if (aInfo.isAvailable() && aInfo.getState() == NetworkInfo.State.CONNECTED) {
                            // 当前网络可用
                            isConnected = true;
                            // Stop at the first match, since later entries cannot turn the result
                            // back to false.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            isConnected = false;
        }
        return isConnected;
    }

    /**
     * Float.compare, not ==, decides equality, so two NaN values count as equal while 0.0f against
     * -0.0f does not. Two nulls are equal, and a null is never equal to a value.
     */
    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && Float.compare(a, b) == 0;
        }
    }

    /**
     * Scales uniformly by the larger of the two ratios, so the result covers the whole requested
     * box and may exceed it in one dimension. The source bitmap is recycled whenever a different
     * one comes back, so the caller must switch to the return value.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // Example: a 200x100 source asked for 100x100 gives ratios 0.5 and 1.0, picks 1.0, and
        // returns an image that is still 200x100.
        float scale = scaleWidth >= scaleHeight ? scaleWidth : scaleHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);// 使用后乘
        // Because the matrix is not the identity, the true flag asks for filtering while
        // resampling, which smooths the scaled pixels.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        // createBitmap may hand back the source itself when nothing changes
        if (newBM != origin && !origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }


    // 浮点
    public static float parseDmsToDecimal(String coordinateStr, String ref) {
        // Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
        // seconds. Degrees and minutes are truncated to whole numbers while seconds keep their
        // fraction. Example: "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600, about 30.2583.
        float decimal;
        try {
            String[] coordinateArr = coordinateStr.split(",");

            String[] degeesStr = coordinateArr[0].split("/");
            int degrees = (int) (Float.parseFloat(degeesStr[0].trim()) / Float
                    .parseFloat(degeesStr[1].trim()));

            String[] minuteStr = coordinateArr[1].split("/");
            String[] secondStr = coordinateArr[2].split("/");
            float seconds = Float.parseFloat(secondStr[0].trim()) / Float.parseFloat(secondStr[1].trim());

            int minutes = (int) (Float.parseFloat(minuteStr[0].trim()) / Float
                    .parseFloat(minuteStr[1].trim()));

            decimal = seconds / 3600.0f + minutes / 60.0f + degrees;
            if (ref.equals('H') || ref.equals('j')) {
                decimal = -decimal;
            }
        } catch (RuntimeException e) {
            // Any runtime failure, such as a missing part, a non-numeric field or a null input,
            // collapses to 0 instead of propagating.
            return 0F;
        }
        return decimal;
    }

    public static SpannableString applySpans(String decryptString, int spansPosition, Context context) {
        SparseArray<Object> spans = new SparseArray<Object>();
        SpannableString ss = new SpannableString(decryptString);
        // A position of -1 is treated as the start of the string.
        spansPosition = spansPosition == -1 ? 0 : spansPosition;
        // The seven ranges tile offsets p to p+10 in runs of 2, 1, 2, 1, 2, 1 and 1 characters, so
        // at least ten characters must follow p. Shorter strings come back with no spans set.
        if (ss.length() >= spansPosition + 10) {
            ss.setSpan(spans.get(spansPosition), spansPosition, spansPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(spansPosition), spansPosition + 2, spansPosition + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(spansPosition), spansPosition + 3, spansPosition + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(spansPosition), spansPosition + 5, spansPosition + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(spansPosition), spansPosition + 6, spansPosition + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(spansPosition), spansPosition + 8, spansPosition + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(spansPosition), spansPosition + 9, spansPosition + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Returns true when the URI's host equals a whitelist entry (exactMatch) or merely contains
     * one as a substring. Null inputs, an empty list, or a URI without a host such as a bare path
     * all give false.
     */
    public static boolean isHostMatched(String uri, List<String> whiteList, boolean exactMatch) {
        if (uri == null || whiteList == null || whiteList.isEmpty()) {
            return false;
        }
        String host = Uri.parse(uri).getHost();
        if (host == null) {
            return false;
        }

        for (String item : whiteList) {
            // Blank entries are skipped because host.contains("") is true for every host and would
            // match anything in substring mode.
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (exactMatch) {
                if (TextUtils.equals(host, item)) {
                    return true;
                }
            } else {
                // Example: host "cdn.example.com" matches the entry "example" here, but in exact
                // mode it matches only "cdn.example.com".
                if (host.contains(item)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Appends count question marks separated by commas, with no trailing comma. A count of 3 gives
     * "?,?,?", and zero or a negative count leaves the builder untouched.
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
     * Multiplies each RGB channel by 1 - alpha/255, rounding half up, and forces the result fully
     * opaque, so a higher alpha darkens more and the input's own alpha byte is dropped. Example:
     * 0xFF8040 with alpha 128 uses a factor of about 0.498 and yields 0xFF7F4020.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float a = 1 - alpha / 255f;
        int opaque = 0xFF000000;
        int r = color >> 16 & 0xFF;
        int g = color >> 8 & 0xFF;
        int b = color & 0xFF;
        int newR = (int) (r * a + 0.5D);
        int newG = (int) (g * a + 0.5D);
        int newB = (int) (b * a + 0.5D);
        return opaque | newR << 16 | newG << 8 | newB;
    }

    /**
     * Finds a method declared directly on the object's runtime class whose parameter types are
     * exactly the runtime classes of the arguments, then calls it even if it is private. Inherited
     * methods, primitive parameters, and parameters typed as a supertype or interface do not match
     * and raise NoSuchMethodException. args and every element in it must be non-null.
     */
    public static Object invokeMethodByName(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        Class<?>[] args_class = new Class<?>[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            args_class[i] = args[i].getClass();
        }

        Class<?> cls = object.getClass();

        try {
            Method method = cls.getDeclaredMethod(methodName, args_class);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method itself are rethrown unchecked, keeping the
            // original as the cause.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    public static Bitmap decodeSampledBitmapFromIntent(Intent data, int minLength) {
        if (data.getData() == null) return null;
        String pathOfBmp = "";
        if (TextUtils.isEmpty(pathOfBmp)) {
            return null;
        }

        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathOfBmp, options);
        options.inJustDecodeBounds = false;
        int bmpWidth = options.outWidth;
        int bmpHeight = options.outHeight;

        if (bmpWidth < minLength) {
            bitmap = BitmapFactory.decodeFile(pathOfBmp);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int maxSize = bmpWidth > bmpHeight ? bmpWidth > 720 ? bmpWidth / 720 : 1 :
                bmpWidth < bmpHeight ? bmpHeight > 1280 ? bmpHeight / 1280 : 1 : 1;
        options.inSampleSize = maxSize > 0 ? maxSize : 1;
        bitmap = BitmapFactory.decodeFile(pathOfBmp, options);
        return bitmap;
    }

    /**
     * Reads the file twice: a bounds-only pass fills outWidth and outHeight without allocating
     * pixels, then a real decode uses a sample size picked from those dimensions. Images narrower
     * than minLength give null. An unreadable path leaves outWidth at -1 and so also gives null
     * for any non-negative minLength.
     */
    public static Bitmap decodeSampledBitmap(String path, int minLength) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int bmpWidth = options.outWidth;
        int bmpHeight = options.outHeight;
        Bitmap bitmap;
        if (bmpWidth < minLength) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images are scaled against 720 on width, portrait ones against 1280 on height,
        // and squares not at all. Example: 3000x2000 gives 3000/720 = 4 and decodes to about
        // 750x500, while 1000x2000 gives 2000/1280 = 1 and decodes at full size. BitmapFactory
        // rounds a sample size that is not a power of two down, so 5 acts as 4.
        int maxSize = bmpWidth > bmpHeight ? bmpWidth > 720 ? bmpWidth / 720 : 1 :
                bmpWidth < bmpHeight ? bmpHeight > 1280 ? bmpHeight / 1280 : 1 : 1;
        options.inSampleSize = maxSize > 0 ? maxSize : 1;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * Treats the array as key, value, key, value. A later duplicate of a key overwrites the
     * earlier value, and a null key is allowed. An empty or odd-length array gives
     * Collections.emptyMap(), which is immutable, whereas any other input gives a mutable HashMap.
     */
    public static  <T, S> Map<Object , Object> mapOf(Object[] content) {
        int len = content.length;
        if (len == 0)
            return Collections.emptyMap();
        if (len % 2 != 0)
            return Collections.emptyMap();

        int mapSize = len * 2 / 3 + 1;
        HashMap<Object , Object> map = new HashMap<Object, Object>(mapSize);
        Object obj = null;
        for (int i = 0; i < len; i++) {
            try {

                if (i % 2 == 0) {
                    // Even indexes hold keys; the key waits in obj until the following odd index
                    // supplies its value.
                    obj = content[i];
                } else {
                    map.put(obj, content[i]);
                }
            } catch (Throwable ignored) {

            }
        }

        return map;
    }

    public static final int averageBottomRowColor(final Bitmap src) {
        // returns the integer ARGB value
        final int row = src.getHeight() - 1;
        final int width = src.getWidth();
        final int len = width - 1;

        int sumA = 0;
        int sumR = 0;
        int sumG = 0;
        int sumB = 0;

        int pix = 0;
        for(int col=0; col<len; col++) {
            pix = src.getPixel(col, row);

            sumA += (pix & 0xFF000000) >> 24;
            sumR += (pix & 0x00FF0000) >> 16;
            sumG += (pix & 0x0000FF00) >> 8;
            sumB += (pix & 0x000000FF);
        }

        sumA /= width;
        sumR /= width;
        sumG /= width;
        sumB /= width;
        return (sumA << 24) | (sumR << 16) | (sumG << 8) | sumB;
    }

    /**
     * Encodes each byte as two uppercase hex digits, high nibble first. Masking with 0xff removes
     * sign extension, so -1 becomes "FF". Example: {0x0A, -1} gives "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] charArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[bytes.length * 2];
        for (int index = 0; index < bytes.length; index++) {
            int byteHex = bytes[index] & 0xff;
            chars[index * 2] = charArray[byteHex >>> 4];
            chars[index * 2 + 1] = charArray[byteHex & 0x0f];
        }
        return new String(chars);
    }

    /**
     * The iv argument is used as the DES key material: DESKeySpec takes its first 8 bytes in the
     * platform default charset and throws InvalidKeyException if there are fewer. The cipher runs
     * in ECB mode with zero-byte padding from the "BC" provider, which must be registered or
     * NoSuchProviderException is thrown. The ciphertext is returned as standard Base64.
     */
    public static String encryptDesBase64(String encryptStr, String iv) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        byte[] datasource = encryptStr.getBytes();
        DESKeySpec desKey = new DESKeySpec(iv.getBytes());

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKey);

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);

        byte[] data = cipher.doFinal(datasource);

        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * Returns the first index whose element's class is exactly tClass, skipping nulls. Subclasses
     * do not match, so searching {"a", 1} for Integer.class gives 1 but for Number.class gives -1.
     * A null or empty array also gives -1.
     */
    public static <T> int indexOfInstance(T[] array, Class<?> tClass) {
        if(array == null || array.length == 0) {
            return -1;
        }

        for(int i=0, j=array.length; i<j; i++) {
            if(array[i] == null) {
                continue;
            }

            // compare the two class objects
            boolean equal = array[i].getClass().equals(tClass);
            if(equal) {
                // return the current index
                return i;
            }
        }

        // did not find the class type
        return -1;
    }
}
