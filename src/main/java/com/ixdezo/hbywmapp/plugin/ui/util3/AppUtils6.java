/*
 * Static and instance helpers, each standing alone: boxed-number equality, fraction parsing, byte
 * and buffer shifting, reflection lookup on System, Base64-style decoding, colour dimming, Android
 * bitmap scaling and decoding, host matching against a list, copying a Cursor into memory, a
 * connectivity check, primitive-to-wrapper mapping and building a map from alternating keys and
 * values. The class holds no fields and no method calls another, so they can be used in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils6 {


    /**
     * Reads this object's own toString() as "numerator/denominator" and returns the quotient, so
     * "3/4" gives 0.75; no slash, a zero denominator or either side failing to parse as a double
     * returns defaultValue.
     */
    public double fractionValue(String unit, double defaultValue) {
        String stringValue=this.toString();
        if (stringValue == null) {
            return defaultValue;
        }
        double value;
        try {
            int slashIndex=stringValue.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            }
            double origionUnit=Double.parseDouble(stringValue.substring(slashIndex+1));
            // Rejecting a zero denominator keeps the result from becoming infinity or NaN.
            if (origionUnit == 0) {
                return defaultValue;
            }
            double origionValue=Double.parseDouble(stringValue.substring(0, slashIndex));
            value=origionValue / origionUnit;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Enters and immediately leaves the monitor of Double.class when the array length is 8 or 4;
     * any other length does nothing.
     */
    private static void syncNoop(int[] integers, Object[] objects, int index) {
        if (integers.length == 8) {
            synchronized (Double.class) {
            }
        } else {
            if (integers.length == 4) {
                synchronized (Double.class) {
                }
            }
        }
    }


    /**
     * Null-safe equality: two nulls are equal, exactly one null is not, otherwise primitive ==
     * decides, so NaN never equals NaN while 0.0 equals -0.0.
     */
    public static boolean equalDoubles(Double d1, Double d2) {
        boolean d1_IsNull = false;
        if (d1 == null) {
            d1_IsNull = true;
        }
        if (d1_IsNull) {
            return d2 == null;
        }
        return d2 != null && (d1.doubleValue() == d2.doubleValue());
    }

    /**
     * Shifts every byte in place and returns the same array; a negative shift moves left by
     * -shift, a positive one moves right with sign extension, so (byte)0x80 shifted by 2 becomes
     * -32, and 0x41 shifted by -1 keeps only the low 8 bits, giving 0x82.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int ix = 0; ix < bytes.length; ++ix) {
            if (shift < 0) {
                bytes[ix] <<= -shift;
            } else {
                bytes[ix] >>= shift;
            }
        }

        return bytes;
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when maxLength is non-zero
     * and the source span reaches it: position 10, limit 30, maxLength 20 gives 20 >= 20, so
     * OVERFLOW; maxLength 0 always yields UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer source, int sourcePosition, int sourceLimit, ByteBuffer target, int targetPosition, int maxLength) {
        ((Buffer) source).position(sourcePosition);
        ((Buffer) target).position(targetPosition);
        CoderResult result = maxLength != 0 && sourceLimit - sourcePosition >= maxLength ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
        return result;
    }

    /**
     * Looks up a public method of System, inherited ones included, first, then falls back to any
     * method System itself declares; if neither finds it, a fresh NoSuchMethodException is thrown.
     */
    private Method findMethod(String pMethodName, Class[] pParamClasses) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(pMethodName, pParamClasses);
        } catch (NoSuchMethodException unused) {

        }

        // Only the declared methods of the class itself are searched.
        try {
            return cls.getDeclaredMethod(pMethodName, pParamClasses);
        } catch (NoSuchMethodException unused2) {
            cls = cls.getSuperclass();
        }
        throw new NoSuchMethodException();
    }


    /**
     * Works over a lookup table indexed by character code: characters whose table entry is
     * negative are trimmed from both ends, trailing '=' sets the padding, and the output length is
     * derived from the remaining character count.
     */
    public static byte[] decodeBase64(String paramString) {
        int len = paramString.length();
        int quantum = 0;
        int[] base64Alphabet = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        int end = len - 1;
        int start;
        for (start = 0; (start < end) && (base64Alphabet[(paramString.charAt(start) & 0xFF)] < 0); ++start)
            ;
        for (; (end > 0) && (base64Alphabet[(paramString.charAt(end) & 0xFF)] < 0); --end)
            ;
        int padding;
        // One '=' at the end means one padding byte, "==" means two; only the last two kept
        // characters are checked.
        if (paramString.charAt(end) == '=') {
            if (paramString.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        // When character 76 is '\r', the input is treated as lines of 76 characters plus a
        // two-character separator, so each 78 characters carry two characters to discount; 156
        // characters give 2 lines and 4 separator characters.
        if (len > 76) {
            separatorCount = (paramString.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Every character carries 6 bits: 8 characters with one '=' give (8 * 6 >> 3) - 1 = 5
        // bytes.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] arrayOfByte = new byte[byteCount];
        // Only whole 3-byte groups are decoded in the loop; the 1 or 2 leftover bytes are handled
        // after it.
        int evenLength = byteCount / 3 * 3;
        int position = 0;
        int groupsInLine = 0;
        while (position < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            // Four table values are packed into a 24-bit value that is then written out as three
            // bytes, high byte first.
            int bits = base64Alphabet[paramString.charAt(fourth)] << 18 | base64Alphabet[paramString.charAt(start)] << 12
                    | base64Alphabet[paramString.charAt(second)] << 6 | base64Alphabet[paramString.charAt(third)];
            int next = position + 1;
            arrayOfByte[position] = (byte) (bits >> 16);
            int last = next + 1;
            arrayOfByte[next] = (byte) (bits >> 8);
            position = last + 1;
            arrayOfByte[last] = (byte) bits;
            // After 19 groups, that is 76 characters, the two separator characters are stepped
            // over before the next line.
            if (separatorCount > 0 && ++groupsInLine == 19) {
                // skip the line separator
                fourth += 2;
                start = fourth;
                groupsInLine = 0;
            } else {
                start = fourth;
            }
        }
        // The trailing characters, padding excluded, are packed from bit 18 downward, and the
        // leftover bytes are taken from bits 16 and then 8.
        if (position < byteCount) {
            int index = 0;
            for (; start <= end - padding; start++) {
                quantum |= base64Alphabet[paramString.charAt(start)] << 18 - index * 6;
                index++;
            }
            int shift = 16;
            for (; position < byteCount; position++) {
                arrayOfByte[position] = (byte) (quantum >> shift);
                shift -= 8;
            }
        }
        return arrayOfByte;
    }


    /**
     * An empty string, or one whose first character is not '(', is rejected before any counting.
     */
    public static boolean isBalancedParentheses(String parenthesesString) {
        boolean status = false;

        if (parenthesesString.length() == 0) {
            return status = false;
        }

        int count = 0;
        for (int i = 0; i < parenthesesString.length(); i++) {
            char ch = parenthesesString.charAt(i);

            if (i == 0 && ch != '(') {
                return status = false;
            } else if (ch == '(') {

            } else if (ch == ')' && count - 1 == 0 && i != parenthesesString.length() - 1) {
                return status = false;
            }
            count++;
        }

        return count == 0;
    }


    /**
     * Scales each RGB channel by 1 - alpha/255, rounding to nearest, and forces the alpha byte to
     * 0xFF: colour 0xFFC86432 with alpha 51 gives factor 0.8 and channels 160, 80, 40, that is
     * 0xFFA05028; alpha 0 leaves the channels unchanged and alpha 255 gives opaque black.
     */
    private static int dimColor(int colour, int alpha) {
        float dimFactor = 1.0f - (float) alpha / 255.0f;
        double red = ((colour >> 16) & 0xFF) * dimFactor;
        double green = ((colour >> 8) & 0xFF) * dimFactor;
        double blue = ((colour) & 0xFF) * dimFactor;

        return (int) (red + 0.5)
                << 16 | 0xFF << 24
                | (int) (green + 0.5)
                << 8
                | (int) (blue + 0.5);
    }

    /**
     * Scales uniformly by the larger of the two target ratios so the result covers both target
     * sizes: 100x200 towards 50x150 takes 0.75 over 0.5 and yields 75x150.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
        if (origin == null) {
            return null;
        }
        float width = (float) origin.getWidth();
        float height = (float) origin.getHeight();
        Matrix matrix = new Matrix();

        float ratio = ratioWidth / width;
        float heightRatio = ratioHeight / height;
        if (heightRatio > ratio) {
            ratio = heightRatio;
        }
        matrix.postScale(ratio, ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        // The source bitmap is recycled once the copy exists, so callers must not use origin after
        // this call.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * With exclusively set, the URL host must equal a list entry; otherwise a substring match is
     * enough, so host "a.b.c" passes for entry "b.c". A null URL, a null or empty list, or a URL
     * with no host returns false.
     */
    public static boolean isHostAllowed(String url, List<String> dict, boolean exclusively) {
        if (url == null || dict == null || dict.isEmpty()) {
            return false;
        } else {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return false;
            } else {
                for (String h : dict) {
                    // Empty entries are skipped, which matters most in substring mode, where ""
                    // would be contained in every host.
                    if (TextUtils.isEmpty(h)) {
                        continue;
                    }

                    if (exclusively) {
                        if (TextUtils.equals(host, h)) {
                            return true;
                        }
                    } else if (host.contains(h)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor
     * with the same column names, keeping each cell's stored type.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            // A column type outside the five Cursor field types aborts the copy;
                            // the finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(row);
            }
        } finally {
            cursor.close();
        }

        return matrixCursor;
    }


    /**
     * Reads the image size first with inJustDecodeBounds, so no pixels are allocated, and decodes
     * the pixels only on the second pass.
     */
    public static Bitmap decodeScaledBitmap(Intent data, int minWidth) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        } else {
            Bitmap bitmap = null;
            String path = "";
            if (TextUtils.isEmpty(path)) {
                return null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                int srcWidth = options.outWidth;
                int srcHeight = options.outHeight;
                // Images narrower than minWidth are rejected with null.
                if (srcWidth < minWidth) {
                    bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    return null;
                } else {
                    int scale = 1;
                    // Landscape images wider than 720 or portrait images taller than 1280 are
                    // subsampled by integer division: 2000x1000 gives inSampleSize 2; square
                    // images keep scale 1.
                    if (srcWidth > srcHeight && srcWidth > 720) {
                        scale = options.outWidth / 720;
                    } else if (srcWidth < srcHeight && srcHeight > 1280) {
                        scale = options.outHeight / 1280;
                    }

                    if (scale <= 0) {
                        scale = 1;
                    }

                    options.inSampleSize = scale;
                    return BitmapFactory.decodeFile(path, options);
                }
            }
        }
    }

    /**
     * A null context counts as connected. Otherwise any network that is both available and
     * CONNECTED gives true, and any exception while querying gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivity != null) {
                    NetworkInfo[] info = connectivity.getAllNetworkInfo();
                    if (info != null) {
                        NetworkInfo[] infos = info;
                        int count = info.length;

                        for (int index = 0; index < count; ++index) {
                            NetworkInfo info2 = infos[index];
                            if (info2.isAvailable() && info2.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }

                return false;
            } catch (Exception ignored) {
                return false;
            }
        }
    }

    /**
     * Unlike equalDoubles, Float.compare treats NaN as equal to NaN and 0.0f as different from
     * -0.0f.
     */
    public static boolean equalFloats(Float f1, Float f2) {
        boolean f1_IsNull = false;
        if (f1 == null) {
            f1_IsNull = true;
        }
        if (f1_IsNull) {
            return f2 == null;
        }
        return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper; non-primitive types
     * are returned unchanged and null stays null.
     */
    public static Class<?> toWrapperType(Class<?> type) {
        if (type == null) {
            return null;
        } else {
            if (type.isPrimitive()) {
                if (Boolean.TYPE == type) {
                    return Boolean.class;
                }

                if (Integer.TYPE == type) {
                    return Integer.class;
                }

                if (Long.TYPE == type) {
                    return Long.class;
                }

                if (Short.TYPE == type) {
                    return Short.class;
                }

                if (Byte.TYPE == type) {
                    return Byte.class;
                }

                if (Double.TYPE == type) {
                    return Double.class;
                }

                if (Float.TYPE == type) {
                    return Float.class;
                }

                if (Character.TYPE == type) {
                    return Character.class;
                }

                if (Void.TYPE == type) {
                    return Void.class;
                }
            }

            return type;
        }
    }

    /**
     * Even indexes are keys and odd indexes are values; an empty or odd-length array gives an
     * immutable empty map, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keysAndValues) {
        int length = keysAndValues.length;
        if (length == 0) {
            return Collections.emptyMap();
        } else if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            Object key = null;
            // The initial capacity is 1 + length * 2 / 3, so 6 array items give 5.
            HashMap<Object, Object> map = new HashMap<>(1 + length * 2 / 3);

            for (int i = 0; i < length; ++i) {
                try {
                    if (i % 2 == 0) {
                        key = keysAndValues[i];
                    } else {
                        map.put(key, keysAndValues[i]);
                    }
                } catch (Throwable ignored) {
                }
            }

            return map;
        }
    }
}
