/*
 * Static helpers for Android UI-side chores: shrinking and scaling bitmaps, checking connectivity,
 * hex and Base64 conversion, reflective method lookup and invocation, parenthesis validation,
 * reading JSON from a Parcel and copying a Cursor into memory. Each method stands alone: none
 * calls another, and the class declares no fields, so nothing is shared between calls.
 * compressBitmapToSize and scaleBitmapToFit recycle the bitmap they are given, so callers must
 * keep only what those methods return.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ExtraUtils {
    /**
     * Compress bitmap to target size.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
        // Stays null when bitmap is null, so a null input gives a null result rather than an empty
        // array.
        byte[] bData = null;
        if (bitmap != null) {
            int qualityCompress = 100;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, qualityCompress, stream);
            // Quality steps 100, 90, …, 10, 0, and the loop stops once the JPEG fits in size bytes
            // or quality reaches 0, so the result can still be larger than size. Example: if
            // quality 100 gives 500 KB, 90 gives 260 KB and 80 gives 190 KB with size 200 KB,
            // three compressions run and the 80 output is returned.
            while (qualityCompress > 0
                    && stream.toByteArray().length > size) {
                // reset() discards the previous attempt, so the next compress writes into an empty
                // stream instead of appending after the old bytes.
                stream.reset();
                qualityCompress -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, qualityCompress, stream);
            }
            // The input bitmap is recycled here, so the caller must not draw or reuse it after
            // this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bData = stream.toByteArray();
        }
        return bData;
    }

    /**
     * Answers true for a null context, treating the network as reachable. Otherwise it answers
     * true as soon as one reported network is both available and in CONNECTED state.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return true;
        try {
            ConnectivityManager mConnectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Every network the system reports is checked, so a single connected entry is enough
            // for true.
            NetworkInfo[] infos = mConnectivity.getAllNetworkInfo();

            if (infos != null) {
                for (NetworkInfo ni : infos) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while querying the connectivity service is reported as no network.
            return false;
        }
        return false;
    }

    /**
     * Reads the string two characters at a time as one base-16 byte, so "0aFF" gives {0x0A,
     * (byte)0xFF}. The array length is the string length halved by integer division, so an odd
     * trailing character is ignored. A pair that is not hex throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] byteArray = new byte[str.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            String subStr = str.substring(2 * i, 2 * i + 2);
            // Values above 127 wrap through byteValue, so "FF" (255) is stored as -1.
            byteArray[i] = ((Integer) Integer.valueOf(subStr, 16)).byteValue();
        }
        return byteArray;
    }

    /**
     * Moves both buffers to their given offsets, and those positions stay set after the method
     * returns. It answers OVERFLOW when len is nonzero and destLen - destOffset is at least len,
     * and UNDERFLOW otherwise. Example: destLen 10, destOffset 4 and len 6 gives 6 >= 6, so
     * OVERFLOW; len 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer destBuffer, int destOffset, int destLen, ByteBuffer array, int offset, int len) {
        ((Buffer) destBuffer).position(destOffset);
        ((Buffer) array).position(offset);
        if (len != 0 && destLen - destOffset >= len) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static SpannableString applySpans(String abcd, int lastPosition, Context ctx) {
        final SparseArray<CharacterStyle> styles = new SparseArray<>();
        SpannableString ss = new SpannableString(abcd);
        // Only -1 is read as "start from the beginning"; other negative values pass through
        // unchanged.
        lastPosition = (lastPosition!=-1?lastPosition:0);
        // Spans are set only if at least ten characters exist from the start position. With a
        // 12-character text and lastPosition 2, 12 >= 12 passes, and seven spans cover characters
        // 2 through 11 in widths 2, 1, 2, 1, 2, 1, 1. With an 11-character text no span is set.
        if (ss.length()>=(lastPosition+10)) {
            ss.setSpan(styles.get(lastPosition), lastPosition, lastPosition+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(styles.get(lastPosition), lastPosition+2, lastPosition+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(styles.get(lastPosition), lastPosition+3, lastPosition+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(styles.get(lastPosition), lastPosition+5, lastPosition+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(styles.get(lastPosition), lastPosition+6, lastPosition+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(styles.get(lastPosition), lastPosition+8, lastPosition+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(styles.get(lastPosition), lastPosition+9, lastPosition+10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Always searches System, never a caller-supplied class. It first tries getMethod, which
     * covers public and inherited methods, then getDeclaredMethod on System itself, which also
     * finds non-public methods.
     */
    private Method findMethodInHierarchy(final String methodName, final Class[] paramsTypes) throws NoSuchMethodException {
        try {
            Class cls = System.class;

            try {
                return System.class.getMethod(methodName, paramsTypes);
            } catch (NoSuchMethodException ignored) {
            }

            while(true) {
                try {
                    return cls.getDeclaredMethod(methodName, paramsTypes);
                } catch (NoSuchMethodException notDeclared) {
                    // After a miss the class moves to its superclass, and NoSuchMethodException is
                    // thrown on both branches, so the loop body runs once.
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    }

                    if (cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    private static void lockOnDoubleClass(int[] expected, Object[] expectedUtf16Index, int i) {
        if (expected.length == 8) {
            final Object doubleClass = Double.class;
            synchronized (doubleClass) {
            }
        } else if (expected.length == 4) {
            final Object doubleClass = Double.class;
            synchronized (doubleClass) {
            }
        }
    }

    /**
     * Splits on ';' and reads each part as key={value}. The key is the text before the first "={",
     * and the value is everything between that marker and the last '}'. Example: "a={1};b={x}y}"
     * maps a to "1" and b to "x}y".
     */
    private static Map<String, String> parseTagMap(String cTag) {
        String[] parts = cTag.split(";");
        Map<String, String> cMap = new HashMap<String, String>();
        for (String part : parts) {
            try {
                String key = part.substring(0, part.indexOf("={"));
                String key2 = key+"={";
                String value = part.substring(part.indexOf(key2)+key2.length(), part.lastIndexOf("}"));
                // A key that repeats keeps the value from its last part.
                cMap.put(key, value);
            } catch (Exception e) {

            }
        }
        return cMap;
    }

    /**
     * Accepts only a string that is one whole group: it starts with '(' and its depth first
     * returns to zero at the final character. "(a(b))" is true, while "(a)(b)" is false because
     * depth reaches zero at the first ')' before the end. Characters other than parentheses are
     * ignored.
     */
    public static boolean isValidParenthesized(String source) {
        if (source.length() == 0) {
            return false;
        }

        int level = 0;
        for (int i=0; i<source.length(); i++) {
            char ch = source.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
                level += 1;
            } else if (ch == '(') {
                level += 1;
            } else if (ch == ')') {
                // Closing back to depth zero anywhere but the last index means the outer group
                // ended early, so the string is rejected. This check also keeps level from ever
                // going negative.
                if ((level - 1) == 0 && i != source.length() - 1) {
                    return false;
                }
                level -= 1;
            }
        }

        return level == 0;
    }

    /**
     * Matches on the exact runtime class through equals, so subclass instances and null entries
     * are skipped. It returns the index of the first match, or -1 when nothing matches or the
     * array is null or empty.
     */
    public static int indexOfClassInstance(Object[] arrays, Class cls) {
        if (arrays == null || arrays.length == 0) {
            return -1;
        }

        int length = arrays.length;
        for (int i=0; i<length; i++) {
            if (arrays[i] != null
                    && arrays[i].getClass().equals(cls)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Builds a new array holding array1's bytes followed by array2's, so {1,2} and {3} give
     * {1,2,3}. A null input throws NullPointerException when its length is read.
     */
    private static byte[] concatBytes(byte[] array1, byte[] array2) {
        byte[] byteArray = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, byteArray, 0, array1.length);
        System.arraycopy(array2, 0, byteArray, array1.length, array2.length);
        return byteArray;
    }

    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] paramsValues)
            throws NoSuchMethodException {
        // A null target returns null without any reflection, the same value a void method yields.
        if (obj == null) {
            return null;
        }

        // Parameter types come from each argument's runtime class, so a method declared with an
        // int, a supertype or an interface parameter is not found when it is passed an Integer or
        // a subclass object. A null argument throws NullPointerException at getClass. Only methods
        // declared on obj's own class are searched, not inherited ones.
        int length = paramsValues.length;
        Class[] paramsTypes = new Class[length];
        for (int i=0; i<length; i++) {
            paramsTypes[i] = paramsValues[i].getClass();
        }
        try {
            Method reflectMethod = obj.getClass().getDeclaredMethod(methodName, paramsTypes);
            if (reflectMethod == null) {
                return null;
            }
            // setAccessible lets private methods be called.
            reflectMethod.setAccessible(true);
            return reflectMethod.invoke(obj, paramsValues);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped and rethrown as
            // RuntimeException. An IllegalAccessException is swallowed and leads to null, and a
            // missing method propagates as NoSuchMethodException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Scales both axes by the larger of maxWidth/width and maxHeight/height, so the result covers
     * the max box and may exceed it in one dimension. Example: a 200x100 bitmap with max 100x100
     * gives scaleX 0.5 and scaleY 1.0, so the scale is 1.0 and the output stays 200x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap src, float maxWidth, float maxHeight) {
        if (null == src)
            return null;

        float originalWidth = src.getWidth();
        float originalHeight = src.getHeight();

        Matrix matrix = new Matrix();
        float scale;
        float scaleY = maxHeight / originalHeight;
        float scaleX = maxWidth/ originalWidth;
        scale = scaleX;
        if (scaleY > scaleX) // use the larger scale
            scale = scaleY;
        matrix.postScale(scale, scale);
        // The whole source rectangle is transformed with filtering on. The source is recycled
        // afterward.
        Bitmap result = Bitmap.createBitmap(src, 0, 0, (int)originalWidth, (int)originalHeight, matrix, true);
        if (!src.isRecycled()) {
            src.recycle();
        }

        return result;
    }

    /**
     * Mode 1 encodes the string's default-charset bytes to Base64, so "hi" gives "aGk=". Mode 2
     * decodes Base64 and builds a string with the default charset. encodingName is not read. Any
     * other mode throws IllegalArgumentException even for empty input, because the mode check runs
     * first.
     */
    public static String base64Convert(String string, String encodingName, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bytes = null;
        // Null or empty input gives an empty string for both modes.
        if (string == null || string.length() == 0) {
            return "";
        }
        try {
            if (mode == 1) {
                bytes = string.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(string.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(bytes);
            } else if (mode == 2) {
                return new String(bytes);
            }
        } catch (Throwable e) {
            // Malformed Base64 in mode 2 makes the decoder throw IllegalArgumentException, which
            // ends here as an empty string.
            return "";
        }

        return null;
    }


    /**
     * Consumes the next string from the parcel, so it must be called at the same read position
     * where the JSON text was written. Null, empty and unparsable text all give null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)){
            return null;
        }
        try {
            JSONArray json = new JSONArray(str);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    public double parseFraction(String preferred, double defaultValue) {
        // The text parsed is this instance's own toString() result; preferred is not read.
        String str = toString();
        if (str == null)
            return defaultValue;

        double result = 0;
        try
        {
            int index = str.indexOf("/");
            if (index == -1)
                return defaultValue;
            // The denominator is parsed first so the zero check can return early: "1/0" gives
            // defaultValue instead of Infinity.
            double denom = Double.parseDouble(str.substring(index + 1));
            if (denom == 0)
                return defaultValue;

            // Only text before the first '/' is the numerator, so "3/4" gives 0.75 while "6/2/1"
            // fails because "2/1" is not a number.
            double numerator = Double.parseDouble(str.substring(0, index));
            result = numerator / denom;
        }
        catch (NumberFormatException e)
        {
            return defaultValue;

        }
        return result;
    }

    /**
     * Copies each row from the cursor's current position onward into an in-memory MatrixCursor,
     * keeping each cell's stored type as Long, Double, String, byte[] or null. The finally block
     * closes the source even when copying throws. Because rows are read with moveToNext, a fresh
     * cursor at position -1 copies every row, while rows at or before the current position are
     * skipped.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // getCount only sets the initial capacity; the row count comes from the loop.
            android.database.MatrixCursor result = new android.database.MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] resultRow = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            resultRow[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            resultRow[i] = cursor.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            resultRow[i] = cursor.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            resultRow[i] = cursor.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            resultRow[i] = cursor.getBlob(i);
                            break;

                        default:
                            // A type code outside the five known ones aborts with
                            // IllegalStateException; the source is still closed.
                            throw new IllegalStateException();
                    }
                }
                result.addRow(resultRow);
            }

            return result;
        } finally {
            cursor.close();
        }
    }
}
