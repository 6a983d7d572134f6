/*
 * Collects independent static helpers for reflection (wrapper types, finding and invoking declared
 * methods), pairing array elements into maps, decoding and compressing bitmaps, converting
 * degree-minute-second text, comparing boxed numbers, copying cursors, checking connectivity,
 * reading JSON from a Parcel, and parsing hex. The class has no fields, so the helpers share no
 * state and have no required call order. compressBitmapToJpeg recycles its input bitmap, and
 * copyCursor closes its input cursor, so callers keep only the returned values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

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

public class MiscUtils7 {
    /**
     * Maps each of the nine primitive classes, void included, to its boxed class. Non-primitive
     * classes come back unchanged, and null gives null. This lets a primitive parameter type be
     * compared with the runtime class of a boxed argument.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            }
            if (int.class == cls) {
                return Integer.class;
            }
            if (long.class == cls) {
                return Long.class;
            }
            if (short.class == cls) {
                return Short.class;
            }
            if (byte.class == cls) {
                return Byte.class;
            }
            if (double.class == cls) {
                return Double.class;
            }
            if (float.class == cls) {
                return Float.class;
            }
            if (char.class == cls) {
                return Character.class;
            }
            if (void.class == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Matches the exact runtime class via equals, so instances of subclasses are not found. Null
     * elements are skipped. The result is -1 for a null or empty array or when nothing matches.
     */
    public static int indexOfClass(Object[] objArr, Class cls) {
        if (objArr == null || objArr.length == 0) {
            return -1;
        }
        int length = objArr.length;
        for (int i = 0; i < length; i++) {
            if (objArr[i] != null && objArr[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the array as alternating key, value pairs. Example: {"a", 1, "b", 2} gives {a=1, b=2}.
     * An empty or odd-length array gives an immutable empty map, and a null array throws at
     * length. A repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Object obj = null;
        HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    obj = objArr[i];
                } else {
                    map.put(obj, objArr[i]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }

    public static Bitmap loadScaledBitmap(Intent intent, int maxlength) {
        String pathString = null;
        // Returns null when the intent carries no data URI.
        if (intent.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty(pathString = "")) {
            return null;
        }
        int scaleDimension = 1;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathString, opt);
        opt.inJustDecodeBounds = false;
        int width = opt.outWidth;
        int height = opt.outHeight;
        if (width < maxlength) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathString);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        long sampleSize = 0;
        if (width <= height || width <= 720) {
            sampleSize = (width >= height || height <= 1280) ? 1 : opt.outHeight / 1280;
        } else {
            sampleSize = opt.outWidth / 720;
        }
        if (sampleSize <= 0) {
            sampleSize = scaleDimension;
        }
        opt.inSampleSize = (int) sampleSize;
        Bitmap options1 = BitmapFactory.decodeFile(pathString, opt);
        return options1;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds. Example:
     * "40/1,26/1,4600/100" gives 40 + 26/60 + 46/3600, about 40.446. A missing part or a
     * non-numeric field throws inside the try and yields 0.
     */
    public static float dmsToDegrees(String valueDms, String ref) {
        try {
            String[] dms = valueDms.split(",");
            String[] degree = dms[0].split("/");
            float degreeF = Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim());
            String[] minute = dms[1].split("/");
            float minuteF = Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim());
            String[] second = dms[2].split("/");
            float secondF = Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim());
            // Degrees and minutes are truncated to whole numbers before combining, while seconds
            // keep their fraction.
            int degreeInt = (int) degreeF;
            int minuteInt = (int) minuteF;
            float finalDegree = (secondF / 3600.0f) + minuteInt / 60.0f + degreeInt;
            if (ref.equals('H') || ref.equals('j')) {
                finalDegree = -finalDegree;
            }
            return finalDegree;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and sets the result's alpha to 0xFF.
     * Example: pure red 0xFF0000 with alpha 51 gives ratio 0.8, so 255 * 0.8 + 0.5 = 204.5, which
     * becomes 204, producing 0xFFCC0000.
     */
    private static int fadeColor(int color, int alpha) {
        float ratio = 1.0f - (alpha / 255.0f);
        int red = (int) ((((color >> 16) & 255) * ratio) + 0.5d);
        int green = (int) ((((color >> 8) & 255) * ratio) + 0.5d);
        int blue = (int) (((color & 255) * ratio) + 0.5d);
        return (red << 16) | (-16777216) | (green << 8) | blue;
    }

    public double parseRatio(String str, double def) {
        String toString = toString();
        if (toString == null) {
            return def;
        }
        try {
            int pos = toString.indexOf("/");
            if (pos == -1) {
                return def;
            }
            // The denominator is parsed and checked for zero before the numerator, so "x/0"
            // returns def without a parse error.
            double bottom = Double.parseDouble(toString.substring(pos + 1));
            if (bottom == 0.0d) {
                return def;
            }
            double top = Double.parseDouble(toString.substring(0, pos));
            return top / bottom;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Null-tolerant equality: both null is true, and otherwise o1.equals(o2) decides.
     */
    public static boolean equalsSafe(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    public static boolean equalsFloat(Float f1, Float f2) {
        // Float.compare treats NaN as equal to NaN and treats 0.0f and -0.0f as different. Two
        // nulls are equal, and one null is not.
        return f1 == null ? f2 == null : f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
    }

    /**
     * Returns one past the last non-whitespace index in [min, max), or min when there is none.
     * Only tab, newline, form feed, carriage return and space are skipped.
     */
    public static int lastNonWhitespaceIndex(String text, int min, int max) {
        for (int i = max - 1; i >= min; i--) {
            char ch = text.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return min;
    }

    /**
     * Copies the remaining rows into a MatrixCursor using typed getters per column, and closes the
     * source in finally even if a column has an unknown type.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] rdat = new Object[cursor.getColumnCount()];
                for (int j = 0; j < cursor.getColumnCount(); j++) {
                    switch (cursor.getType(j)) {
                        case Cursor.FIELD_TYPE_NULL:
                            rdat[j] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rdat[j] = Long.valueOf(cursor.getLong(j));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rdat[j] = Double.valueOf(cursor.getDouble(j));
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rdat[j] = cursor.getString(j);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rdat[j] = cursor.getBlob(j);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                 matrixCursor.addRow(rdat);
            }
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * Argument types come from each argument's runtime class, so only an exact declared signature
     * matches. Example: a method taking int or Object is not found for an Integer argument, and
     * NoSuchMethodException is thrown. getDeclaredMethod searches only the object's own class, not
     * its superclasses. A null element in param throws NullPointerException.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] param) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class<?> clazz = object.getClass();
        int len = param.length;
        Class<?>[] argsTypes = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            argsTypes[i] = param[i].getClass();
        }
        try {
            Method method = clazz.getDeclaredMethod(methodName, argsTypes);
            if (method != null) {
                // Turning access checks off lets private methods be invoked.
                method.setAccessible(true);
                return method.invoke(object, param);
            }
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked, with the original
            // as its cause.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Encodes at quality 100 first, then lowers quality by 10 and re-encodes until the output fits
     * mMaxSize or quality reaches 0. That means at most 11 encodes, and the result can still
     * exceed the limit at quality 0. The bitmap is recycled before returning.
     */
    public static byte[] compressBitmapToJpeg(Bitmap bitmap, long mMaxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bais = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bais);
        while (quality > 0 && bais.toByteArray().length > mMaxSize) {
            // The stream is cleared so each attempt measures only its own encoding.
            bais.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bais);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bais.toByteArray();
    }

    public static boolean isNetworkAvailable(Context ctx) {
        boolean isUseful;
        boolean bIsConnected = false;
        if (ctx == null) {
            // A null context is reported as connected, not as offline.
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService("connectivity");
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    NetworkInfo networkInfo = info[i];
                    // One network that is both available and in the CONNECTED state is enough to
                    // return true.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        bIsConnected = true;
                        break;
                    }
                }
                isUseful = bIsConnected;
            } else {
                isUseful = false;
            }
            return isUseful;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean equalsDouble(Double f1, Double f2) {
        // Uses ==, so NaN never equals NaN and 0.0 equals -0.0, unlike equalsFloat. Two nulls are
        // equal.
        return f1 == null ? f2 == null : f2 != null && f1.doubleValue() == f2.doubleValue();
    }

    /**
     * Moves both buffers to the given positions and then reports OVERFLOW when maxLength is
     * nonzero and the remaining input, inEnd - inPos, is at least maxLength. Otherwise it reports
     * UNDERFLOW. Example: inPos 2, inEnd 10 and maxLength 8 give 8 >= 8, which is OVERFLOW. A
     * maxLength of 0 means no limit. The Buffer casts bind the call to the method declared on
     * Buffer, not the ByteBuffer override found in newer JDKs.
     */
    public static CoderResult checkOverflow(ByteBuffer in, int inPos, int inEnd, ByteBuffer out, int outPos, int maxLength) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        return maxLength != 0 && inEnd - inPos >= maxLength ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static boolean isBalancedParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }
        int netOpenParenthesesCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && netOpenParenthesesCount - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            netOpenParenthesesCount++;
        }
        return netOpenParenthesesCount == 0;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // Reads the next string from the parcel and advances its position, so reads must follow
        // the writer's order.
        String json = in.readString();
        // A null or empty string gives null, and malformed JSON also gives null rather than
        // throwing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static byte[] hexStringToBytes(String data) {
        // Each output byte takes two hex characters, and an odd trailing character is ignored.
        int len = data.length() / 2;
        byte[] buffer = new byte[len];
        for (int index = 0; index < len; index++) {
            String byteTxt = data.substring(index * 2, (index * 2) + 2);
            // The pair is parsed as 0..255 and narrowed into a signed byte. Example: "7f80" gives
            // {127, -128}.
            buffer[index] = Integer.valueOf(byteTxt, 16).byteValue();
        }
        return buffer;
    }
}
