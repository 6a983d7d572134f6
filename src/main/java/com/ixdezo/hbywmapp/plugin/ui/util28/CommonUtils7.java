/*
 * Mostly static helpers with no shared state, covering several unrelated jobs: decoding and
 * scaling bitmaps, calling methods by reflection, reading JSON from a parcel, moving a file, and
 * joining integers into text. Bitmap decoding reads the image bounds first and uses them to choose
 * a subsample factor before the real decode. The reflection helpers match classes exactly, and a
 * separate helper maps primitive classes to their wrapper classes. No method depends on another
 * being called first.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils7 {
    private static void syncOnArrayLength(int[] sizes, Object[] objects,
            int totalLength) {
        if (sizes.length == 8) {
            synchronized (Double.class) {

            }
        }
        if (sizes.length == 4) {
            synchronized (Double.class) {

            }

        }
    }

    /**
     * Returns null when the image is narrower than minWidth. Otherwise it picks a subsample factor
     * that caps the long side near 720 (landscape) or 1280 (portrait). For example, 2000x1000
     * gives 2000/720 = 2 and 1000x3000 gives 3000/1280 = 2. A square image matches neither branch
     * and decodes at full size. BitmapFactory may round the factor down to a power of two.
     */
    public static Bitmap loadScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The flag
        // must be cleared before the final decode, or that decode would also return no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int bowPicWidth = options.outWidth;
        int bowPicHeight = options.outHeight;

        if (bowPicWidth < minWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        int sampleSize = 1;

        if (bowPicWidth > bowPicHeight && bowPicWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (bowPicWidth < bowPicHeight && bowPicHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }

        // Guards against integer division giving zero, so inSampleSize is never below 1.
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String bytesToHex(byte[] bytes) {

        char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };

        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);

    }

    /**
     * Parses this object's toString as "numerator/denominator", splitting at the first slash. For
     * example, "3/4" gives 0.75. A missing slash, a zero denominator or unparsable text returns
     * def, and the denominator is checked before the numerator is parsed.
     */
    public double parseRatio(String key, double def) {
        String s = this.toString();
        if (s == null)
            return def;
        try {
            int pos = s.indexOf("/");
            if (pos == -1)
                return def;
            double denominator = Double.parseDouble(s.substring(pos + 1));
            if (denominator == 0)
                return def;
            double numerator = Double.parseDouble(s.substring(0, pos));
            return (numerator / denominator);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject leftJsonObject,
            JSONObject rightJsonObject) {
        try {
            JSONObject mergedJsonObject = new JSONObject();

            JSONObject[] jsonObjects = new JSONObject[] { leftJsonObject,
                    rightJsonObject };
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return mergedJsonObject;

        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Parameter types come from the runtime class of each argument, so a method declared with int
     * will not match an Integer argument, and a null element throws NullPointerException.
     * getDeclaredMethod searches only the object's own class, so an inherited method throws
     * NoSuchMethodException. A null target returns null before the arguments are looked at.
     */
    public static Object invokeMethod(Object object, String methodName,
            Object[] paraList) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class<?>[] typeList = new Class<?>[paraList.length];

        for (int i = 0; i < paraList.length; i++) {
            typeList[i] = paraList[i].getClass();
        }
        try {
            Method m = object.getClass().getDeclaredMethod(methodName, typeList);
            if (m != null) {
                // Needed so private and other non-public methods can be called.
                m.setAccessible(true);
                return m.invoke(object, paraList);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // The called method's own exception is rethrown as an unchecked exception wrapping the
            // original cause.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Matches by exact class equality, so subclass instances are not found, and null elements are
     * skipped. For example, [null, "a", 1] with String.class gives 1. A null or empty array, or no
     * match, gives -1.
     */
    public static int indexOfClass(Object[] list, Class<?> clazz) {
        if (list == null || list.length == 0) {
            return -1;
        }
        for (int i = 0, len = list.length; i < len; i++) {
            if (list[i] != null && list[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] xored = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            xored[i] = (byte) (a[i] ^ b[i]);
        }
        return xored;
    }

    /**
     * Moves both buffers to the given offsets as a side effect. It then reports OVERFLOW when the
     * input span is at least outputLimit. For example, offsets 2 to 10 give a span of 8, which
     * overflows an outputLimit of 8 but not 9. An outputLimit of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer input, int inputOffset,
            int inputLimit, ByteBuffer output, int outputOffset,
            int outputLimit) {
        input.position(inputOffset);
        output.position(outputOffset);
        if (outputLimit != 0 && inputLimit - inputOffset >= outputLimit) {
            return CoderResult.OVERFLOW;
        } else
            return CoderResult.UNDERFLOW;
    }

    /**
     * destFile is treated as a directory: the copy is written under it with the source file's
     * name. The source is deleted only after the whole transfer call returns.
     */
    public static void moveFile(File srcFile, File destFile) throws IOException {
        File copyTo = new File(destFile, srcFile.getName());

        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(copyTo).getChannel();
            inputChannel = new FileInputStream(srcFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            // The input is closed before the delete so the source file is no longer held open.
            // Closing it again in finally is harmless, because closing an already-closed channel
            // does nothing.
            inputChannel.close();
            srcFile.delete();
        } catch (Throwable e) {
        } finally {
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }

    /**
     * A null list gives null and an empty list gives "". For example, [1, 2, 3] gives "1,2,3". A
     * null element throws during unboxing.
     */
    public static String joinIntegers(List<Integer> array) {
        if (array == null) {
            return null;
        }
        final int arraySize = array.size();
        if (arraySize == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arraySize; i++) {

            String value = Integer.toString(array.get(i));
            sb.append(value);
            // Adds the separator only between items, so there is no trailing comma.
            if (i < arraySize - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private static int darkenColor(int color, int alpha) {
        float rate = (1.0f - (alpha * 1.0f / 255));
        double red = ((color >> 16) & 0xFF) * rate;
        double green = ((color >> 8) & 0xFF) * rate;
        double blue = ((color) & 0xFF) * rate;
        return 0xff000000 | ((int) (red + 0.5) << 16)
                | ((int) (green + 0.5) << 8) | (int) (blue + 0.5);
    }

    /**
     * A primitive class maps to its wrapper, for example int.class to Integer.class. Any
     * non-primitive class, including wrapper classes themselves, is returned unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            } else if (int.class == cls) {
                return Integer.class;
            } else if (long.class == cls) {
                return Long.class;
            } else if (short.class == cls) {
                return Short.class;
            } else if (byte.class == cls) {
                return Byte.class;
            } else if (double.class == cls) {
                return Double.class;
            } else if (float.class == cls) {
                return Float.class;
            } else if (char.class == cls) {
                return Character.class;
            } else if (void.class == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Scales uniformly by the larger of the two ratios, so the result covers both target
     * dimensions. For example, 100x200 scaled to 50x50 gives ratios of 0.5 and 0.25, so 0.5 is
     * used and the result is 50x100. The input bitmap is recycled afterwards, so callers must not
     * use it after this call.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }

        Bitmap result = null;
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        Matrix matrix = new Matrix();

        float sw = width / bw;
        float sh = height / bh;

        float scale = (sh > sw) ? sh : sw;

        matrix.postScale(scale, scale);

        result = Bitmap.createBitmap(bitmap, 0, 0, (int) bw, (int) bh, matrix,
                true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Always consumes exactly one string from the parcel, keeping later reads aligned. A null
     * string, an empty string or malformed JSON gives null instead of an exception.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e1) {
            return null;
        }
    }

    private static boolean isDotsOnly(char zero, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
}
