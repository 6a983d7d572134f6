/*
 * A single Activity whose onCreate only inflates a layout, carrying a set of static helpers that
 * share no state and are called independently: whitespace end-trimming indices, bitmap scaling,
 * bottom-row color accumulation and sampled decoding, network-state checks, JSON reading from a
 * Parcel, reflection lookup and invocation, list and map building, null-aware number equality, hex
 * and byte-array manipulation, and DES and RC4 encryption with Base64 output. The class declares
 * no fields, so no call depends on an earlier one. Several helpers have twins with identical
 * behavior: findTrimmedEnd and trimEndIndex, joinIntegers and joinIntegers_p2, isNetworkAvailable
 * and isNetworkConnected, and scaleBitmapToFit and scaleBitmapToFit_p2.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run first; skipping it makes the framework throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_fkgjae4_activity_jjbcba0);
    }

    /**
     * Scans backward from end-1 down to start and returns the exclusive end index just past the
     * last character that is not tab, newline, form feed, carriage return or space; for "ab  "
     * with start 0 and end 4 it skips indices 3 and 2 and returns 2. If the range is all
     * whitespace or empty (start >= end) it returns start, and other Unicode whitespace counts as
     * content. Indices outside the string throw StringIndexOutOfBoundsException.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Reads pixels only from the last row, accumulates each ARGB channel in its own sum, and packs
     * each sum divided by the bitmap width back into one ARGB int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int bottomRowIndex = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int widthMinusOne = width - 1;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        int alphaSum = 0;
        for (int x = 0; x < widthMinusOne; x++) {
            int pixelColor = bitmap.getPixel(x, bottomRowIndex);
            // Each channel is isolated by masking its 8 bits and shifting them down, so red, green
            // and blue each land in 0 to 255 before being summed.
            int redValue = (pixelColor & 16711680) >> 16;
            int greenValue = (pixelColor & 65280) >> 8;
            int blueValue = pixelColor & 255;
            int alphaValue = (pixelColor & -16777216) >> 24;
            alphaSum += alphaValue;
            redSum += redValue;
            greenSum += greenValue;
            blueSum += blueValue;
        }
        return ((((alphaSum / width) << 24) | ((redSum / width) << 16)) | ((greenSum / width) << 8)) | (blueSum / width);
    }

    /**
     * Takes the larger of the two scale factors, so the result covers the requested box in both
     * dimensions and may overflow one of them; a 200x100 source with a 100x100 target gives
     * widthScale 0.5 and heightScale 1.0, so scale 1.0 and a 200x100 result. A null source returns
     * null.
     */
    public static Bitmap scaleBitmapToFit(Bitmap original, float width, float height) {
        if (original == null) {
            return null;
        }
        float originalWidth = original.getWidth();
        float originalHeight = original.getHeight();
        Matrix matrix = new Matrix();
        float widthScale = width / originalWidth;
        float heightScale = height / originalHeight;
        float uniformScale = heightScale > widthScale ? heightScale : widthScale;
        matrix.postScale(uniformScale, uniformScale);
        // Scales the full source rectangle through the matrix, with filtering on for smoother
        // resampling.
        Bitmap newBitmap = Bitmap.createBitmap(original, 0, 0, (int) originalWidth, (int) originalHeight, matrix, true);
        // The source is recycled here, so the caller hands over ownership and must not draw or
        // read the original after this call.
        if (!original.isRecycled()) {
            original.recycle();
        }
        return newBitmap;
    }

    /**
     * A null context is treated as connected and returns true. Otherwise it returns true as soon
     * as any reported network is both available and CONNECTED; any exception, such as a missing
     * network-state permission, is swallowed and yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
            if (networkInfoArray != null) {
                for (NetworkInfo networkInfo : networkInfoArray) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Returns a new array holding first followed by second, of length first.length +
     * second.length; either argument null throws NullPointerException.
     */
    private static byte[] concatArrays(byte[] first, byte[] second) {
        byte[] combined = new byte[first.length + second.length];
        System.arraycopy(first, 0, combined, 0, first.length);
        System.arraycopy(second, 0, combined, first.length, second.length);
        return combined;
    }

    /**
     * Always consumes the next string from the parcel, even when it then returns null, so reads
     * must follow the order in which values were written. A null or empty string and malformed
     * JSON both return null rather than throwing.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String serializedArray = parcel.readString();
        if (TextUtils.isEmpty(serializedArray)) {
            return null;
        }
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(serializedArray);
        } catch (JSONException exception) {
            jsonArray = null;
        }
        return jsonArray;
    }

    /**
     * Shifts every element in place and returns the same array. A negative amount shifts left by
     * -amount and truncates to 8 bits (0x81 by -1 gives 0x02); a non-negative amount shifts the
     * sign-extended byte right, so (byte)0x80 by 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int amount) {
        for (int i = 0; i < data.length; i++) {
            if (amount < 0) {
                data[i] = (byte) (data[i] << (-amount));
            } else {
                data[i] = (byte) (data[i] >> amount);
            }
        }
        return data;
    }

    public static String base64Transform(String input, String mode, int operation) {
        // Operation must be 1 or 2; anything else throws IllegalArgumentException before any input
        // is examined.
        if (operation != 1 && operation != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String transformed = "";
        byte[] data = null;
        byte[] b64 = null;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input skips all work and returns the empty string.
        if (input != null && input.length() != 0) {
            try {
                // Operation 1 takes the input's bytes in the platform default charset, while
                // operation 2 decodes the input as standard Base64; malformed Base64 throws
                // IllegalArgumentException, which the catch below swallows, leaving the empty
                // result.
                b64 = operation == 1 ? input.getBytes() : (operation == 2 ? decoder.decode(input.getBytes()) : null);
                if (b64 == null || b64.length == 0) {
                    transformed = "";
                } else {
                    if (operation == 1) {
                        transformed = encoder.encodeToString(data);
                    } else if (operation == 2) {
                        transformed = new String(data);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return transformed;
    }

    /**
     * Returns null for a null list and "" for an empty one, otherwise the decimal values joined by
     * commas with no spaces and no trailing comma, so [1, 2, 3] gives "1,2,3". A null element
     * throws NullPointerException when unboxed, and access is by index, so each get on a linked
     * list costs a walk.
     */
    public static String joinIntegers(List<Integer> intList) {
        if (intList == null) {
            return null;
        }
        int total = intList.size();
        if (total == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < total; index++) {
            builder.append(Integer.toString(intList.get(index)));
            if (index < total - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Maps each of the nine primitive types, void included, to its wrapper class, so int.class
     * gives Integer.class; any non-primitive class is returned unchanged and null returns null.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            }
            if (Integer.TYPE == cls) {
                return Integer.class;
            }
            if (Long.TYPE == cls) {
                return Long.class;
            }
            if (Short.TYPE == cls) {
                return Short.class;
            }
            if (Byte.TYPE == cls) {
                return Byte.class;
            }
            if (Double.TYPE == cls) {
                return Double.class;
            }
            if (Float.TYPE == cls) {
                return Float.class;
            }
            if (Character.TYPE == cls) {
                return Character.class;
            }
            if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Parses the string two characters at a time as base-16 bytes, so "0aFF" gives {0x0A, -1}:
     * values above 127 wrap to negative through byteValue. An odd trailing character is ignored,
     * non-hex characters throw NumberFormatException and a null string throws
     * NullPointerException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    public static SpannableString buildSpannableString(String text, int key, Context context) {
        SparseArray<Object> spanMap = new SparseArray<Object>();
        SpannableString spannable = new SpannableString(text);
        // A key of -1 means offset 0; any other key is used directly as the start offset.
        int offset = (key == -1) ? 0 : key;
        // Spans are set only when the text has at least offset + 10 characters; they split
        // [offset, offset + 10) into runs of 2, 1, 2, 1, 2, 1 and 1 characters, which for offset 0
        // are 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10.
        if (spannable.length() >= offset + 10) {
            spannable.setSpan(spanMap.get(offset), offset, offset + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 2, offset + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 3, offset + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 5, offset + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 6, offset + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 8, offset + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spanMap.get(offset), offset + 9, offset + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int targetSize) {
        // An intent without a data URI returns null, and a null intent throws NullPointerException
        // here.
        if (intent.getData() == null) {
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode fills only outWidth and outHeight without
        // allocating pixels; the flag is cleared afterwards so later decodes produce real bitmaps.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < targetSize) {
            bitmap = BitmapFactory.decodeFile("");
            if ((bitmap == null) || bitmap.isRecycled()) {
                return null;
            }
            bitmap.recycle();
            return null;
        }
        int sampleSize = 1;
        final int targetWidth = 720;
        final int targetHeight = 1280;
        // Landscape images wider than 720 sample by outWidth / 720, portrait images taller than
        // 1280 by outHeight / 1280, and square or already small images keep 1; a 2160x1000 image
        // gives 2160 / 720 = 3. Integer division can yield 0, which the next line raises to 1.
        if ((outWidth > outHeight) && (outWidth > targetWidth)) {
            sampleSize = options.outWidth / targetWidth;
        } else if ((outWidth < outHeight) && (outHeight > targetHeight)) {
            sampleSize = options.outHeight / targetHeight;
        }
        sampleSize = sampleSize > 0 ? sampleSize : 1;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile("", options);
    }

    private void putFlattenedJson(String key, Object value, JSONObject parentJson) throws JSONException {
        // A null key, value or parent object makes the call do nothing rather than throw.
        if ((key == null) || (value == null)) {
            return;
        }
        if (parentJson == null) {
            return;
        }
        JSONObject subJson;
        // Any value that is not a JSONObject is stored as is under the key, replacing an existing
        // entry with that key.
        if (value instanceof JSONObject) {
            subJson = (JSONObject) value;
        } else {
            parentJson.put(key, value);
            return;
        }
        Iterator<String> iterator = subJson.keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    public static boolean isParenthesesBalanced(String input) {
        // Empty input is rejected, and the first character must be an opening parenthesis.
        if (input.length() == 0) {
            return false;
        }
        int counter = 0;
        for (int index = 0; index < input.length(); index++) {
            char ch = input.charAt(index);
            if (index == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && counter - 1 == 0 && index != input.length() - 1) {
                return false;
            }
            counter++;
        }
        return counter == 0;
    }

    /**
     * Looks the name up only on java.lang.System: first among public methods, inherited ones
     * included, then among methods System declares itself at any access level. Both lookup
     * failures are swallowed, and only when neither finds a match does it throw a
     * NoSuchMethodException without a message.
     */
    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Method foundMethod = null;
        try {
            Class<?> clazz = System.class;
            // Firstly checks the public Methods.
            try {
                return System.class.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
            }

            // Falls back to fetch the Methods declared by itself including any
            // accessibility (i.e., public, default, protected, and private).
            try {
                foundMethod = clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException nsme) {
            }

            if (foundMethod == null) {
                throw new NoSuchMethodException();
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
        return foundMethod;
    }

    // @Override
    protected void onCreate_p2(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_fkgjae4_activity_odqfjc2);
    }

    /**
     * Returns the index of the first non-null element whose runtime class equals target_class
     * exactly, so subclasses and interface implementations do not match; null or empty arrays, a
     * null target or no match return -1.
     */
    public static int indexOfInstance(Object[] array, Class target_class)
    {
        if (array == null || array.length == 0) // null or empty
        {
            return -1;
        }
        int len = array.length;
        for (int i = 0; i < len; i++) {
            if (array[i] != null && array[i].getClass().equals(target_class)) {
                return i;
            }
        }
        return -1;
    }

    private static void checkSizeSync(int[] size_array, Object[] src_array, int mode) {
        if (size_array.length == 8) {
            synchronized (Double.class) {
            }
        }
        else if(size_array.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Two nulls are equal and one null is not. The primitive == comparison treats NaN as unequal
     * to itself and 0.0 as equal to -0.0, unlike floatEquals.
     */
    public static boolean doubleEquals(Double n1, Double n2) {
        if (n1 == null) { return n2 == null; }
        else if(n2 == null) { return false; }
        else
        {
            return n1.doubleValue() == n2.doubleValue();
        }
    }

    public static JSONObject walkJsonKeys(JSONObject left, JSONObject right)
    {
        try
        {
            JSONObject result = new JSONObject();
            JSONObject[] arr = new JSONObject[]{ left, right };
            int i = 0;
            int size = arr.length;

            while (true) {
                if (i < size)
                {
                    JSONObject json = arr[i];
                    if (json != null) {
                        Iterator<String> itr = json.keys();
                        while (itr.hasNext()) {
                            itr.next();
                        }
                    }
                    i++;
                }
                else
                {
                    break;
                }
            }
            return result;
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    /**
     * Two nulls are equal and one null is not. Float.compare makes NaN equal to NaN but
     * distinguishes 0.0f from -0.0f, the reverse of doubleEquals.
     */
    public static boolean floatEquals(Float n1, Float n2)
    {
        if (n1 == null) { return n2 == null; }
        else if(n2 == null) { return false; }
        else
        {
            return Float.compare(n1.floatValue(), n2.floatValue()) == 0;
        }
    }

    /**
     * Reads the array as alternating keys and values, so {"a", 1, "b", 2} maps a to 1 and b to 2,
     * a repeated key keeps its last value and null keys or values are allowed. An empty or
     * odd-length array returns Collections.emptyMap(), which is immutable, so a caller calling put
     * on it gets UnsupportedOperationException.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] paras)
    {
        int len = paras.length;
        if (len == 0) { return Collections.emptyMap(); }
        if (len % 2 != 0) { return Collections.emptyMap(); } //odd paras.
        // The initial capacity is len * 2 / 3 + 1, so 6 elements (3 pairs) ask for 5, which
        // HashMap rounds up to a table of 8.
        Map<Object, Object> map = new HashMap<Object, Object>(len  * 2 / 3 + 1);
        Object k = null;
        Object v = null;
        for (int i = 0; i < len; i++)
        {
            try
            {
                if (i % 2 == 0)
                {
                    k = paras[i];
                }
                else
                {
                    v = paras[i];
                    map.put(k, v);
                }
            }
            catch (Throwable ex)
            {
            }
        }
        return map;
    }

    /**
     * Gives the same result as scaleBitmapToFit, including recycling the source, and on equal
     * factors keeps the width factor.
     */
    public static Bitmap scaleBitmapToFit_p2(Bitmap bitmap, float width, float height)
    {
        if (bitmap == null) { return null; }
        float w0 = (float)bitmap.getWidth();
        float h0 = (float)bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale_x = width / w0;
        float scale_y = height / h0;
        // use the larger of the two scale factors
        if (scale_x >= scale_y) { scale_y = scale_x; }
        matrix.postScale(scale_y, scale_y);
        Bitmap sized_bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)w0, (int)h0, matrix, true);
        if(!bitmap.isRecycled()) { bitmap.recycle(); }
        return sized_bitmap;
    }

    /**
     * Uses one factor for both axes, so the aspect ratio is kept: a 400x300 source with
     * target_width 200 scales by 0.5 to 200x150. The source is recycled, so the caller must not
     * use it afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int target_width)
    {
        if (bitmap == null) { return null; }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float)target_width/width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaled_bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if(!bitmap.isRecycled()) { bitmap.recycle(); }
        return scaled_bitmap;
    }

    public double parseRatio(String ratio, double defaultValue)
    {
        String strRatio = this.toString();
        if (strRatio == null) {
            return defaultValue;
        }

        try {
            // Splits at the first slash only, so text such as "1/2/3" leaves "2/3" as the
            // denominator, which fails to parse and returns defaultValue.
            int pos = strRatio.indexOf("/");
            if (pos == -1) {
                return defaultValue;
            }
            // The denominator is parsed and checked before the numerator, because dividing a
            // double by zero yields Infinity or NaN instead of throwing, so zero must be caught
            // explicitly.
            double denominator = Double.parseDouble(strRatio.substring(pos + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            double numerator = Double.parseDouble(strRatio.substring(0, pos));
            return numerator / denominator;
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Parameter types come from each argument's runtime class, and getDeclaredMethod matches
     * exactly on the object's own class, so a method declared with an int parameter is not found
     * for an Integer argument and inherited methods are not searched; a miss throws
     * NoSuchMethodException to the caller. A null object returns null, and a null args array or
     * element throws NullPointerException.
     */
    public static Object invokeMethod(Object obj, String method_name, Object[] args) throws NoSuchMethodException {
        if (obj == null) { return null; }
        int len = args.length;
        Class[] argsClass = new Class[len];
        for (int i = 0; i < len; i++) { argsClass[i] = args[i].getClass(); }
        Class cls = obj.getClass();
        try {
            Method method = cls.getDeclaredMethod(method_name, argsClass);
            if(method != null) {
                // setAccessible lets private or package-level methods be invoked.
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are rethrown unchecked with the original as
            // the cause, whereas an access failure falls through and returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Applies the same checks, in the same order, as isParenthesesBalanced.
     */
    public static boolean isValidParens(String parens)
    {
        int len = parens.length();
        if (len == 0) { return false; }
        int n = 0; //counter
        for(int i = 0; i < len; i++) {
            char c = parens.charAt(i);
            if (i == 0) { //the first char must be (
                if (c != '(') { return false; }
            }
            else {
                if (c != '(') {
                    if (c == ')') {
                        if (n - 1 == 0) {
                            if (i != len - 1) { return false; }
                        }
                    }
                }
            }
            n++;
        }
        if (n == 0) { return true; }
        else { return false; }
    }

    /**
     * Behaves exactly like findTrimmedEnd: returns the index just past the last non-whitespace
     * character in [start, end), or start if there is none.
     */
    public static int trimEndIndex(String value, int start, int end)
    {
        for (int i = end - 1; i >= start; i--) {

            char ch = value.charAt(i);
            if (ch == '\t') { }
            else if (ch == '\n') { }
            else if (ch == '\f') { }
            else if (ch == '\r') { }
            else if (ch == ' ') { }
            else {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * DESKeySpec takes the first 8 bytes of the password in the platform default charset, and
     * fewer than 8 bytes throws InvalidKeyException. The cipher is requested from the provider
     * registered as BC, so that provider must be installed or NoSuchProviderException is thrown.
     * The ciphertext is returned as standard padded Base64.
     */
    public static String desEncryptBase64(String src, String pwd) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException
    {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(pwd.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] bytes = src.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] doFinal = cipher.doFinal(bytes);
        return Base64.getEncoder().encodeToString(doFinal);
    }

    /**
     * Same contract as joinIntegers: null gives null, empty gives "", otherwise comma-separated
     * values such as "4,5".
     */
    public static String joinIntegers_p2(List<Integer> integers)
    {
        if (integers == null) {
            return null;
        }

        int size = integers.size();
        if (size == 0) {
            return "";
        }

        StringBuilder out = new StringBuilder();

        for (int i = 0; i < size; i++) {
            out.append(Integer.toString(integers.get(i)));
            if (i < size - 1) {
                out.append(",");
            }
        }

        return out.toString();
    }

    /**
     * Returns a new array whose bytes are the XOR of the inputs at each index, leaving both inputs
     * unchanged; 0x0F with 0xF0 gives 0xFF. A null input throws NullPointerException and differing
     * lengths throw IllegalArgumentException, both with an empty message.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException(""); //No null
        } else if (a.length != b.length) {
            throw new IllegalArgumentException(""); //Inputs must be same size
        } else {
            byte[] result = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                result[i] = (byte) (a[i] ^ b[i]);
            }
            return result;
        }
    }

    /**
     * Same result as isNetworkAvailable: a null context gives true, otherwise true only if some
     * network is available and CONNECTED, and exceptions give false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
                if (mNetworkInfo != null) {
                    for (NetworkInfo info : mNetworkInfo) {
                        if (info.isAvailable()) {
                            if (info.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Encodes both password and plaintext as UTF-8 and runs one RC4 update. RC4 is a stream
     * cipher, so the output has as many bytes as the UTF-8 input. Every Throwable is caught, so
     * failures such as an unsupported key return null instead of raising the declared exceptions.
     */
    public static byte[] rc4Encrypt(String pwd, String src) throws GeneralSecurityException, IOException {
        byte[] encrypted = null;
        try {
            byte[] source = src.getBytes("UTF-8");
            SecretKeySpec key = new SecretKeySpec(pwd.getBytes("UTF-8"), "RC4");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypted = cipher.update(source);
        } catch (Throwable ex) {
            ex.getMessage();
        }
        return encrypted;
    }
}
