/*
 * Static helpers for reflection, bitmap decoding and scaling, URL host matching, building strings
 * and JSON, equality checks, parsing degree-minute-second coordinates and copying cursors. Each
 * method works alone on its arguments and no state is shared between them. The bitmap scalers
 * recycle their input when they return a new bitmap, so callers must use only the returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils3 {
    /**
     * Parameter types come from the runtime classes of args, so the method must be declared on the
     * target's own class (superclasses are not searched) with exactly those types; a primitive
     * parameter never matches its boxed argument. A null target gives null and a null element in
     * args throws NullPointerException. An access failure returns null, while an exception thrown
     * inside the invoked method is rethrown wrapped in RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int length = args.length;
        Class[] parameterTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (declaredMethod == null) {
                return null;
            }
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(target, args);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * A bounds-only pass reads the size without allocating pixels, and images narrower than
     * minWidth give null. The sample size is an integer quotient: a 2000x1000 landscape gives
     * 2000/720 = 2, and a 1000x3000 portrait gives 3000/1280 = 2. A 1400-wide landscape gives 1,
     * and square images always keep 1.
     */
    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap fullBitmap = BitmapFactory.decodeFile(path);
            if (fullBitmap == null || fullBitmap.isRecycled()) {
                return null;
            }
            fullBitmap.recycle();
            return null;
        }
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean matchesUrlHost(String url, List<String> hosts, boolean exactMatch) {
        String host;
        if (url == null || hosts == null || hosts.isEmpty() || (host = Uri.parse(url).getHost()) == null) {
            return false;
        }
        for (String candidate : hosts) {
            if (!TextUtils.isEmpty(candidate)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, candidate)) {
                        return true;
                    }
                } else if (host.contains(candidate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the bottom row is sampled. Each ARGB channel is masked and shifted out of every pixel
     * the loop visits, summed, divided by the full width, then shifted back into place and ORed
     * into one colour.
     */
    public static final int averageColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastColumn = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; x < lastColumn; x++) {
            int pixel = bitmap.getPixel(x, y);
            alphaSum += (pixel & -16777216) >> 24;
            redSum += (16711680 & pixel) >> 16;
            greenSum += (pixel & 65280) >> 8;
            blueSum += pixel & 255;
        }
        return ((alphaSum / width) << 24) | ((redSum / width) << 16) | ((greenSum / width) << 8) | (blueSum / width);
    }

    /**
     * A comma goes only between marks, so a count of 3 appends "?,?,?". A count of zero or less
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        int i = 0;
        while (i < count) {
            sb.append("?");
            i++;
            if (i < count) {
                sb.append(",");
            }
        }
    }

    /**
     * Tries System's public methods first, then the methods System declares itself. If neither has
     * a match, NoSuchMethodException is thrown.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            Class cls = System.class;
            try {
                return System.class.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                while (true) {
                    try {
                        return cls.getDeclaredMethod(name, parameterTypes);
                    } catch (NoSuchMethodException e2) {
                        cls = cls.getSuperclass();
                        if (cls == null) {
                            throw new NoSuchMethodException();
                        }
                        if (cls != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }
        } catch (NoSuchMethodException e3) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * One factor is used on both axes, which keeps the aspect ratio: a 400x300 bitmap with target
     * 200 scales by 0.5 to 200x150. Filtering is on for smoother scaling.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = ((float) targetWidth) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // createBitmap may hand back the source itself when no scaling is needed
        if (createBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Reads length - 1 bytes from the buffer's position and checks that each has the continuation
     * form 10xxxxxx. With a lead byte already consumed, one good continuation followed by a bad
     * byte returns malformed length 2. Every path returns a malformed result, and the buffer
     * advances past each byte read, including a failing one.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * The larger of the two factors wins, so the result covers the target box in both directions.
     * For 400x200 into 100x100, the factors are 0.25 and 0.5, and 0.5 gives 200x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = targetWidth / width;
        float scaleY = targetHeight / height;
        if (scaleY > scaleX) {
            scaleX = scaleY;
        }
        matrix.postScale(scaleX, scaleX);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // createBitmap may hand back the source itself when no scaling is needed
        if (createBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Reads the next string from the parcel, so it must match where the writer placed it. An empty
     * or null string, or invalid JSON, gives null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A null list gives null and an empty list gives "". [1, 2, 3] gives "1,2,3", and a null
     * element throws NullPointerException.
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
     * Compares the primitive values. Unlike Double.equals, this treats 0.0 and -0.0 as equal, and
     * NaN never equals NaN.
     */
    public static boolean equalsDouble(Double a, Double b) {
        return a == null ? b == null : b != null && a.doubleValue() == b.doubleValue();
    }

    /**
     * Null-safe: two nulls are equal, and otherwise a's own equals decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Acts only when key, value and target are all non-null. A JSONObject value is not stored: its
     * keys are walked and the method returns.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key != null && value != null && json != null) {
            if (value instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
                return;
            }
            json.put(key, value);
        }
    }

    /**
     * Expects three comma-separated rationals. For example, "30/1,15/1,3000/100" gives 30 + 15/60
     * + 30/3600 ≈ 30.2583. Degrees and minutes are cut to whole numbers before use, while seconds
     * keep their fraction. A missing part, a bad number or a null value gives 0.
     */
    public static float parseDmsCoordinate(String value, String ref) {
        float result;
        try {
            String[] parts = value.split(",");
            String[] degreeParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim()));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            float secondsNumerator = Float.parseFloat(secondParts[0].trim());
            float secondsDenominator = Float.parseFloat(secondParts[1].trim());
            result = secondsNumerator / secondsDenominator / 3600.0f + ((int) (Float.parseFloat(minuteParts[0].trim()) / Float.parseFloat(minuteParts[1].trim()))) / 60.0f + degrees;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            result = 0.0f;
        }
        return result;
    }

    /**
     * Needs an exact class match, so subclasses don't count. Null elements are skipped, and -1
     * means no match or an empty array.
     */
    public static int indexOfInstance(Object[] objArr, Class cls) {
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
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor,
     * which the caller then owns. The type codes 0 to 4 are Cursor's null, integer, float, string
     * and blob field types, and any other code throws IllegalStateException. The source is closed
     * in every case, including on failure.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    if (type != 0) {
                        if (type == 1) {
                            row[i] = Long.valueOf(cursor.getLong(i));
                        } else if (type == 2) {
                            row[i] = Double.valueOf(cursor.getDouble(i));
                        } else if (type == 3) {
                            row[i] = cursor.getString(i);
                        } else if (type == 4) {
                            row[i] = cursor.getBlob(i);
                        } else {
                            throw new IllegalStateException();
                        }
                    } else {
                        row[i] = null;
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }
}
