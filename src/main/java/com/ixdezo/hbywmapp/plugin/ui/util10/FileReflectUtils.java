/*
 * Gathers unrelated helpers that keep no fields, so calls need no particular order: parsing ratios
 * and ';'-separated sections, building placeholder lists, reading JSON from a Parcel, comparing
 * boxed doubles, reflective invocation, color fading, bitmap scaling and row averaging, and moving
 * files over NIO channels.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.graphics.Bitmap;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileReflectUtils {

    /**
     * Does nothing when any argument is null; a value that is not a JSONObject is put under key,
     * replacing any existing entry.
     */
    private void putJsonValue(String key, Object object, JSONObject jSONObject) throws JSONException {
        if (key != null && object != null && jSONObject != null) {
            if (object instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) object).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
                return;
            }
            jSONObject.put(key, object);
        }
    }

    public static boolean isBalancedParentheses(String expr) {
        if (expr.length() == 0) {
            return false;
        }

        int count = 0;

        for (int i = 0; i < expr.length(); ++i) {
            char c = expr.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && count - 1 == 0 && i != expr.length() - 1) {
                return false;
            }
            ++count;
        }

        return count == 0;
    }

    /**
     * Appends count question marks joined by commas, e.g. count 3 gives "?,?,?"; a zero or
     * negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder selection, int count) {
        for (int i = 0; i < count; i++) {
            selection.append("?");
            if (i < count - 1) {
                selection.append(",");
            }
        }
    }

    /**
     * Divides the numbers on either side of the first '/' in this object's toString(), e.g. "3/4"
     * gives 0.75; null text, no slash, a zero denominator or non-numeric parts return
     * defaultValue.
     */
    public double parseRatio(String key, double defaultValue) {
        String string = toString();
        if (string == null) {
            return defaultValue;
        }
        double divisor;
        double dividend;
        try {
            int indexOf = string.indexOf("/");
            if (indexOf == -1) {
                return defaultValue;
            }
            divisor = Double.parseDouble(string.substring(indexOf + 1));
            if (divisor == 0.0D) {
                return defaultValue;
            }
            dividend = Double.parseDouble(string.substring(0, indexOf));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return dividend / divisor;
    }

    /**
     * Consumes one string from the parcel even when it then returns null for null, empty or
     * malformed JSON text.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Two nulls are equal and a single null is not; otherwise unboxed == applies, so NaN never
     * equals NaN while 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        }
        return second != null && first.doubleValue() == second.doubleValue();
    }

    /**
     * Parameter types are the exact runtime classes of the arguments, and lookup covers only
     * methods declared on the target's own class, so a method taking a supertype or primitive, or
     * an inherited one, is not found and NoSuchMethodException is thrown; a null target returns
     * null.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int length = args.length;
        Class[] parameterTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked with the original
            // cause.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Multiplies each RGB channel by 1 - alpha/255, rounds, and sets alpha to 0xFF; e.g. 0x808080
     * with alpha 128 gives 128 × 127/255 ≈ 63.75 per channel, rounded to 64, so 0xFF404040.
     */
    private static int fadeColor(int color, int alpha) {
        float f = 1.0F - alpha / 255.0F;
        double red = (color >> 16 & 0xff) * f;
        double green = (color >> 8 & 0xff) * f;
        double blue = (color & 0xff) * f;
        return (int) (blue + 0.5D) | (int) (red + 0.5D) << 16 | 0xff000000 | (int) (green + 0.5D) << 8;
    }

    private static void syncNoop(int[] alpha, Object[] state, int expectedState) {
        if (alpha.length == 8) {
            synchronized (Double.class) {
            }
        } else if (alpha.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Maps each "name={value}" section to its value, e.g. "a={1};b={2}" gives a→1 and b→2; the
     * value runs to the section's last '}', a section lacking "={" or '}' makes substring throw
     * and is skipped, and a repeated name keeps the last value.
     */
    private static Map<String, String> parseSectionMap(String sections) {
        String[] arr = sections.split(";");
        Map<String, String> sectionMap = new HashMap<>();
        for (String section : arr) {
            try {
                String str2 = section.substring(0, section.indexOf("={"));
                sectionMap.put(str2, section.substring(section.indexOf(str2 + "={") + (str2 + "={").length(), section.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return sectionMap;
    }

    /**
     * Reads count - 1 bytes from the current position and returns a malformed length equal to the
     * 1-based index of the first failing byte read, or count if none fails; e.g. count 3 with
     * bytes 0x80, 0x41 gives length 2.
     */
    public static CoderResult checkMalformedUtf8(ByteBuffer sourceBuffer, int count) {
        for (int pos = 1; pos < count; pos++) {
            // continuation bytes must look like 10xxxxxx
            if ((sourceBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(pos);
            }
        }
        return CoderResult.malformedForLength(count);
    }

    /**
     * Matches only an element whose runtime class is exactly targetClass, not a subclass; a null
     * or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] objects, Class targetClass) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int length = objects.length;
        for (int i = 0; i < length; i++) {
            if (objects[i] != null && objects[i].getClass().equals(targetClass)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The larger ratio is used on both axes, so the result reaches or exceeds both limits; e.g.
     * 200×100 with limits 100×100 gives ratios 0.5 and 1.0, scale 1.0, size 200×100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float originalWidth = (float) bitmap.getWidth();
        float originalHeight = (float) bitmap.getHeight();
        Matrix scaleMatrix = new Matrix();
        float scaleX = maxWidth / originalWidth;
        float scaleY = maxHeight / originalHeight;
        if (scaleY > scaleX) {
            scaleX = scaleY;
        }
        scaleMatrix.postScale(scaleX, scaleX);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) originalWidth, (int) originalHeight, scaleMatrix, true);
        // The input is recycled here, so callers must not use it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Copies source into a same-named file in destDir with transferTo, then deletes source; when a
     * step fails the opened channels are closed, and only an IOException from closing them
     * propagates.
     */
    public static void moveFile(File source, File destDir) throws IOException {
        File target = new File(destDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Sums each ARGB channel over bottom-row pixels at x from 0 to width - 2 and divides each sum
     * by width before repacking.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastX = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < lastX; x++) {
            int pixel = bitmap.getPixel(x, y);
            alpha += (~0xffffff & pixel) >> 24;
            red += (0xff0000 & pixel) >> 16;
            green += (0xff00 & pixel) >> 8;
            blue += pixel & 0xff;
        }
        return alpha / width << 24 | red / width << 16 | green / width << 8 | blue / width;
    }
}
