/*
 * Independent static helpers with no fields and no calls between them, so any of them can be used
 * alone and in any order. They cover bitmap sample-size decoding, CoderResult checks on byte
 * buffers, array-to-map and reflection utilities, reading a JSON array from a Parcel, a
 * connectivity check, byte XOR, shift and hex conversion, color darkening, MD5 hex hashing and
 * trimming trailing white space from a range.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils2 {
    public static Bitmap decodeScaledBitmap(Intent data, int defaultVal) {
        Bitmap bitmap = null;
        if (data.getData() == null || TextUtils.isEmpty("")) {
            return null;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile("", options);

        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        if (w < defaultVal) {
            Bitmap tempBitmap = BitmapFactory.decodeFile("");
            if (tempBitmap != null && tempBitmap.isRecycled() == false) {
                tempBitmap.recycle();
            }
            return null;
        }

        int scale = 1;

        // The sample size is the longer side divided by 720 for landscape or by 1280 for portrait,
        // using integer division, so 3000x2000 gives 4; a square image, or one within those
        // bounds, keeps a sample size of 1.
        if (w > h && w > 720) {
            scale = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            scale = options.outHeight / 1280;
        }

        options.inSampleSize = scale > 0 ? scale : 1;
        bitmap = BitmapFactory.decodeFile("", options);
        return bitmap;
    }

    /**
     * Positions both buffers, then answers UNDERFLOW when over is 0 or fewer than over bytes lie
     * between inPos and inLimit, and OVERFLOW otherwise; for example inPos 5, inLimit 7 and over 3
     * leave 2 bytes, so the result is UNDERFLOW.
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
     *将多个健值放入map
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        // The array alternates key then value; an empty or odd-length array returns the immutable
        // Collections.emptyMap(), which callers cannot add to.
        Map<Object, Object> result = null;
        final int elements = objects.length;
        if (elements == 0 || elements % 2 != 0) {
            return Collections.emptyMap();
        }
        result = new HashMap<Object, Object>(elements * 2 / 3 + 1);
        Object key = null;
        // Even indexes hold the pending key and the following odd index stores its value, so
        // {"a",1,"a",2} ends with a mapped to 2.
        for (int i = 0; i < elements; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    result.put(key, objects[i]);
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

    /**
     * Only an exact runtime-class match counts; subclasses and null elements are skipped, and no
     * match gives -1.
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

    /**
     * Reads over-1 bytes, each of which must have the form 10xxxxxx; the first one that does not
     * returns malformed length i, and if all pass the result is malformed length over. The buffer
     * position advances with each byte read.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int over) {
        for (int i = 1; i < over; i++) {
            if (((byte) (in.get() & 0xC0)) != (byte) 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(over);
    }

    /**
     * Parameter types come from each argument's runtime class, so every argument must be non-null
     * and parameters declared as primitives are not matched; only the object's own class is
     * searched. An exception thrown by the invoked method is rethrown inside a RuntimeException,
     * while an access error returns null.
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

    /**
     * Consumes one string from the parcel, so it must be called at the same point in the read
     * order where that string was written; a null, empty or non-array JSON string gives null.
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

    private static void syncOnDouble(int[] fields, Object[] values, int idx) {
        if (fields.length == 8) {
            synchronized (Double.class) {
            }
        } else if (fields.length == 4) {
            synchronized (Double.class) {
            }
        }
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

                // Returns true at the first network that is both available and CONNECTED; a null
                // list or any exception during the query leaves the result false.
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
     * Returns a new array of a[i] XOR b[i], for example 0x0F ^ 0x3C = 0x33; null inputs or inputs
     * of unequal length throw.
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
     * Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f.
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

    /** 创建标准富文本*/
    public static SpannableString createSpannedText(String addresStreeString, final int addressNumberIndex, Context context) {
        SparseArray<Integer> integers = new SparseArray<>();
        SpannableString spannableString = new SpannableString(addresStreeString);
        int innerNumberIndex = addressNumberIndex;
        // An index of -1 is treated as 0.
        if(innerNumberIndex == -1){
            innerNumberIndex = 0;
        }

        int position = 10+innerNumberIndex;
        // The last span ends at index+10, so spans are set only when the text is at least that
        // long; for example index 2 needs a length of 12.
        if (spannableString.length() >= position) {
            spannableString.setSpan(integers.get(innerNumberIndex), innerNumberIndex, innerNumberIndex+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(integers.get(innerNumberIndex), innerNumberIndex+2, innerNumberIndex+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(integers.get(innerNumberIndex), innerNumberIndex+3, innerNumberIndex+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(integers.get(innerNumberIndex), innerNumberIndex+5, innerNumberIndex+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(integers.get(innerNumberIndex), innerNumberIndex+6, innerNumberIndex+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(integers.get(innerNumberIndex), innerNumberIndex+8, innerNumberIndex+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(integers.get(innerNumberIndex), innerNumberIndex+9, innerNumberIndex+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

    public static final String md5Hex(String param) throws NoSuchAlgorithmException {


        MessageDigest digest = MessageDigest.getInstance("MD5");

        // getBytes() uses the platform default charset.
        digest.update(param.getBytes());

        byte[] encryption = digest.digest();

        StringBuilder stringBuilder = new StringBuilder();

        // Each byte becomes two zero-padded lowercase hex digits, for example 0x0a becomes "0a",
        // giving 32 characters in total.
        for (byte data : encryption) {
            String string = Integer.toHexString(data & 0xff);
            while (string.length() < 2) {
                string = "0" + string;
            }
            stringBuilder.append(string);
        }

        return stringBuilder.toString();
    }

    /**
     * Shifts the array in place: a negative itemIndex shifts left and drops the high bits, a
     * positive one shifts right with sign extension; for example (byte)0x80 >> 1 is 0xC0 and 0x81
     * << 1 is 0x02.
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

    /** 调节颜色*/
    private static int darkenColor(int color, int value) {
        // Each channel is scaled by 1 - value/255 and rounded, and alpha is set to 255; value 51
        // gives a factor of 0.8, so red 200 becomes 160.
        float darkennedAmount = 1 - value / 255.0f;
        return Color.argb(255,
                (int) (Color.red(color) * darkennedAmount + .5),
                (int) (Color.green(color) * darkennedAmount + .5),
                (int) (Color.blue(color) * darkennedAmount + .5));
    }

    /**
     * Writes the high nibble, then the low nibble, as uppercase digits, so 0xAF gives "AF".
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

    /** Returns the index just after the last non-white-space character
     * in <code>value</code> between <code>start</code> (inclusive) and
     * <code>end</code> (exclusive)
     *
     * @param value the string to be tested
     * @param start the index of the first character
     * @param end   the index after the last character
     *
     * @return the end of the range without trailing white space, or
     *         <code>start</code> if the range holds only white space */
    public static int endOfTrimmedRange(String value, int start, int end) {
        // Only tab, newline, form feed, carriage return and space count as white space; "ab  "
        // with start 0 and end 4 returns 2.
        for (int i = end - 1; i >= start; i--) {
            char ch = value.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r'
                    && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }
}
