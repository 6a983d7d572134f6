/*
 * Independent static helpers with no fields and no calls between them. They compare nullable
 * floats, doubles and objects, turn comma-separated rational degree, minute and second values into
 * decimal degrees, and map primitive classes to their wrappers. Others shrink a bitmap's JPEG
 * output under a byte limit, join integers, check connectivity, encrypt with RC4, read a JSON
 * array from a Parcel, invoke declared methods by reflection and average a row of pixel colors,
 * alongside byte and CoderResult helpers.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MediaUtils4 {

    /**
     * Null-safe; Float.compare makes NaN equal to itself and keeps 0.0f apart from -0.0f.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null)
            return f2 == null;
        else {
            if (f2 == null)
                return false;
            else {
                return Float.compare(f1, f2) == 0;
            }
        }
    }

    public static float dmsToDegrees(final String dmsString, final String latRef){
        try {
            // Expects three comma-separated num/den rationals. Degrees and minutes are truncated
            // to whole numbers before minutes/60 and seconds/3600 are added, so
            // "40/1,26/1,4600/100" gives 40 + 26/60 + 46/3600 ≈ 40.446. Any parse failure or
            // missing part raises a RuntimeException, which returns 0.
            String[] arr = dmsString.split(",");

            String[] res = arr[0].split("/");
            float degrees = (int)(Float.parseFloat(res[0].trim())/Float.parseFloat(res[1].trim()));
            res = arr[1].split("/");
            float minutes = (int)(Float.parseFloat(res[0].trim())/Float.parseFloat(res[1].trim()));
            res = arr[2].split("/");
            float seconds = Float.parseFloat(res[0].trim())/Float.parseFloat(res[1].trim());
            minutes = minutes/60;
            seconds = seconds / 3600;

            if(latRef.equals('H')|| latRef.equals('j')){
                return -(seconds + minutes + degrees);
            }else{
                return (seconds + minutes + degrees);
            }
        } catch (RuntimeException ex){
            return 0;
        }
    }

    /**
     * Maps each primitive class, void included, to its wrapper; non-primitive classes and null are
     * returned unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> c) {
        if (c == null)
            return null;
        if (c.isPrimitive()) {
            if (boolean.class == c)
                c = Boolean.class;
            else if (int.class == c)
                c = Integer.class;
            else if (long.class == c)
                c = Long.class;
            else if (short.class == c)
                c = Short.class;
            else if (byte.class == c)
                c = Byte.class;
            else if (double.class == c)
                c = Double.class;
            else if (float.class == c)
                c = Float.class;
            else if (char.class == c)
                c = Character.class;
            else if (void.class == c)
                c = Void.class;
        }
        return c;
    }

    /**
     * Requires an exact runtime-class match; null elements are skipped and no match yields -1.
     */
    public static int indexOfClass(Object[] array, Class c) {
        if (array == null || array.length == 0)
            return -1;

        for (int i = 0, j = array.length; i < j; i++) {
            if (array[i] != null && array[i].getClass().equals(c)) {
                return i;
            }
        }

        return -1;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxLength) {
        if (bitmap == null) {
            return null;
        }

        // Compresses to JPEG starting at quality 100 and dropping by 10 until the output fits
        // within maxLength; the last attempt is at quality 0, and its output is returned even if
        // it is still larger. The bitmap is recycled, so callers must not use it afterwards; a
        // null bitmap returns null.
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (quality > 0) {
            if (baos.toByteArray().length <= maxLength) {
                break;
            } else {
                baos.reset();
                quality = quality - 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
        }
        if (bitmap.isRecycled() == false) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static String joinIntegers(List<Integer> ids) {
        // A null list gives null, an empty one gives "", and [1,2,3] gives "1,2,3"; a null element
        // throws when it is unboxed.
        if (ids == null) {
            return null;
        }
        String result;
        int count = ids.size();
        if(count == 0){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < count; i++) {
            String id = Integer.toString(ids.get(i));
            stringBuilder.append(id);
            if (i < count - 1) {
                stringBuilder.append(",");
            }
        }
        result = stringBuilder.toString();
        return result;
    }

    /**
     * Writes two uppercase hex characters per byte, high nibble first.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Checks the current network state
     * @return true - if the device has a network connection or the context is null,
     *         false - otherwise */
    public static boolean isNetworkConnected(final Context context) {
        boolean stateConnected = false;
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetInfoList = cm.getAllNetworkInfo();
            if (allNetInfoList != null) {

                // Any network that is both available and CONNECTED makes the result true; an
                // exception or a null list keeps it false.
                for (NetworkInfo ni : allNetInfoList) {

                    if (ni.isAvailable()
                            && ni.getState() == NetworkInfo.State.CONNECTED) {
                        stateConnected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
        return stateConnected;
    }

    /**
     * True only when y is non-empty and every character in it is '.'.
     */
    private static boolean isAllDots(char x, String y) {
        if(y == null || y.length() == 0) return false;
        for(int i = 0, size = y.length();i < size; i++){
            if(y.charAt(i) != '.'){
                return false;
            }
        }
        return true;
    }

    /**
     * Sets both positions, then returns UNDERFLOW if over is 0 or inLimit - inPos < over, and
     * OVERFLOW otherwise; for example 4 bytes left with over 2 gives OVERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int over) {
        in.position(inPos);
        out.position(outPos);
        if (over == 0 || (inLimit - inPos) < over) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }

    /**
     * Encrypts the UTF-8 bytes of the second argument with an RC4 key built from the UTF-8 bytes
     * of sKey, returning the output of a single update call. Any failure returns null instead of
     * throwing.
     */
    public static byte[] rc4Encrypt(String sKey, String key) throws GeneralSecurityException, IOException {
        try {
            byte[] data = key.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey.getBytes("UTF-8"), "RC4"));
            return cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Returns a new array of pairwise XOR values; null inputs throw NullPointerException and
     * differing lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if ((a == null) || (b == null)) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] c = new byte[a.length];

        for (int i = 0; i < a.length; ++i) {
            c[i] = (byte) (a[i] ^ b[i]);
        }

        return c;
    }

    /**
     * Reads one string from the parcel, advancing it; null, empty or invalid JSON array text gives
     * null.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String value = source.readString();
        if (TextUtils.isEmpty(value))
            return null;

        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Searches only the object's own class, with parameter types taken from the arguments' runtime
     * classes, so null arguments throw and parameters declared as primitives are not found. An
     * exception thrown by the target is wrapped in a RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] valus) throws NoSuchMethodException {
        if (obj == null)
            return null;
        int size = valus.length;
        Class[] parClasses = new Class[size];
        for (int i = 0; i < size; i++)
            parClasses[i] = valus[i].getClass();

        try {
            Method findMethod = obj.getClass().getDeclaredMethod(methodName, parClasses);
            if (findMethod != null) {
                findMethod.setAccessible(true);
                return findMethod.invoke(obj, valus);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**计算颜色平均值*/
    public static final int averageColor(Bitmap bitmap) {
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;

        // Samples only the bottom row of pixels, masking and shifting out each channel and summing
        // it before dividing by the bitmap width.
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth() - 1;
        for (int i = 0; i < width; i++) {
            int argb = bitmap.getPixel(i, height);
            a += (argb & 0xff000000) >> 24;
            r += (argb & 0x00ff0000) >> 16;
            g += (argb & 0x0000ff00) >> 8;
            b += (argb & 0x000000ff);
        }
        width++;
        a /= width;
        r /= width;
        g /= width;
        b /= width;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Null-safe equals: two nulls are equal; otherwise a.equals(b) decides.
     */
    public static boolean objectEquals(Object a, Object b){
        if (a == null)
            return b == null;
        else {
            return a.equals(b);
        }
    }

    /**
     * Shifts each byte in place, left for a negative itemIndex and arithmetically right otherwise;
     * for example -2 turns 0x03 into 0x0C, and 1 turns (byte)0xF0 into 0xF8.
     */
    private static byte[] shiftBytes(byte[] data, int itemIndex) {
        for (int i = 0; i < data.length; i++) {
            if (itemIndex < 0) {
                data[i] = (byte) (data[i] << -itemIndex);
            } else {
                data[i] = (byte) (data[i] >> itemIndex);
            }
        }
        return data;
    }

    /**
     * Each of the over-1 bytes read must match 10xxxxxx; the first failure reports malformed
     * length i, otherwise the length is over, and the buffer advances once per byte read.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int over) {
        for (int i = 1; i < over; i++) {
            if ((in.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(over);
    }

    /**
     * Uses == on the primitive values, so NaN never equals NaN and 0.0 equals -0.0, unlike
     * floatEquals.
     */
    public static boolean doubleEquals(Double f1, Double f2) {
        if (f1 == null)
            return f2 == null;
        else {
            if (f2 == null)
                return false;
            else {
                return f1.doubleValue() == f2.doubleValue();
            }
        }
    }

    private static void syncOnDouble(int[] fields, Object[] values, int idx) {
        if (fields.length == 8) {
            synchronized (Double.class) {
            }
        } else if (fields.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
}
