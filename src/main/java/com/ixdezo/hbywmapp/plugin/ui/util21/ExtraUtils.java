/*
 * Static helpers for UI code: reading JSON from a Parcel, decoding hex, building comma-separated
 * "?" lists, calling a method by reflection, parsing coordinate and fraction strings, loading,
 * scaling and sampling bitmaps, and null-safe equality and host checks. The methods keep no shared
 * state and do not call each other, so each can be used on its own. The two bitmap scaling methods
 * recycle the bitmap they are given, so callers must use only the returned bitmap afterwards.
 * parseFraction is the only instance method and needs an ExtraUtils object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtraUtils {


    /**
     * Reads one string from the parcel, moving its read position forward, and returns null if that
     * string is null or empty or is not a valid JSON array.
     */
    public static JSONArray readJsonArrayFromParcel(Parcel in) {

        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        JSONArray result = null;
        try {
            result = new JSONArray(jsonString);
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * Each pair of hex digits becomes one byte, so "0aff" gives {10, -1}. A trailing odd character
     * is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        byte[] ret = new byte[hexString.length() / 2];
        for (int i = 0; i < ret.length; ++i) {
            int pos = i * 2;
            ret[i] = Integer.valueOf(hexString.substring(pos, pos + 2), 16).byteValue();
        }
        return ret;
    }

    /**
     * Writes count marks separated by commas, so count 3 appends "?,?,?". A count of zero or less
     * appends nothing.
     */
    public static void appendPlaceholderMarks(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Looks up the method only among those declared on the object's own runtime class, using each
     * argument's exact runtime class as the parameter type. A method declared with primitive or
     * supertype parameters is therefore not found, and NoSuchMethodException reaches the caller. A
     * null argument throws NullPointerException while the types are built. An access failure
     * returns null, and an exception thrown by the invoked method is rethrown wrapped in a
     * RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object clazz, String methodName, Object[] args) throws NoSuchMethodException {
        Object value = null;
        if (clazz == null) {
            return value;
        }

        Class[] parameters = new Class[args.length];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = args[i].getClass();
        }
        try {
            Class mClass = clazz.getClass();
            Method method = mClass.getDeclaredMethod(methodName, parameters);
            if (method != null) {
                method.setAccessible(true);
                value = method.invoke(clazz, args);
                return value;
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return value;
    }

    /**
     * Expects three comma-separated rational parts for degrees, minutes and seconds. Degrees and
     * minutes are truncated to whole numbers before they are combined, so "40/1,30/1,1800/100"
     * gives 40 + 30/60 + 18/3600 = 40.505. Malformed input, missing parts or a null value return
     * 0.
     */
    public static float parseDmsCoordinate(String value, String ref) {
        float loc;
        try {
            String[] locArr = value.split(",");
            String[] degreesArr = locArr[0].split("/");
            int loc1 = (int) (Float.parseFloat(degreesArr[0].trim()) / Float.parseFloat(degreesArr[1].trim()));
            String[] minutesarr = locArr[1].split("/");
            int loc2 = (int) (Float.parseFloat(minutesarr[0].trim()) / Float.parseFloat(minutesarr[1].trim()));
            String[] secondsarr = locArr[2].split("/");
            float loc3 = Float.parseFloat(secondsarr[0].trim()) / Float.parseFloat(secondsarr[1].trim());
            loc = (loc3 / 3600) + (loc2 / 60f) + loc1;
            if (ref.equals('H') || ref.equals('j')) {
                loc = -loc;
            }
            return loc;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static Bitmap decodeBitmapFromIntentData(Intent data, int minCustom) {

        if (data.getData() == null) {
            return null;
        }

        String picturePath = "";
        if (TextUtils.isEmpty(picturePath))
            return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so the full image is not loaded to
        // measure it.
        options.inJustDecodeBounds = true;
        // 仅仅使用用于获取图片的大小，所以返回值为null
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // Images narrower than minCustom are rejected with null.
        if (outWidth < minCustom) {
            Bitmap map = BitmapFactory.decodeFile(picturePath);
            if (map != null && !map.isRecycled()) {
                map.recycle();
            }
            return null;
        }
        int inSampleSize = 1;

        // Landscape images are sampled down toward a 720-pixel width and portrait images toward a
        // 1280-pixel height, using integer division. For example, 2000x1000 gives 2000/720 = 2, so
        // the decode runs at half size. Square images keep a sample size of 1.
        if (outWidth > outHeight && outWidth > 720) {// 如果宽度大的话根据宽度固定大小缩放
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            // 如果高度高的话根据高度固定大小缩放
            inSampleSize = options.outHeight / 1280;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);

        return bitmap;
    }

    /**
     * 按指定宽度等比缩放图片，并回收原图
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (null == bitmap) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // One factor is used for both axes, so the aspect ratio stays the same: 1080x720 scaled to
        // width 540 uses 0.5 and gives 540x360.
        float scale = ((float) width) / w;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    public static final int averageBottomRowColor(Bitmap map){
        // Samples only the bottom row and packs the per-channel averages back into one ARGB int.
        int pos=map.getHeight()-1;
        int pix, average_r=0, average_g=0, average_b=0, average_alpha=0;
        int width=map.getWidth()-1;
        for (int i = 0; i < width; i++) {
            pix=map.getPixel(i, pos);
            average_alpha+=(pix&0xff000000)>>24;
            average_r+=(pix&0x00ff0000)>>16;
            average_g+=(pix&0x0000ff00)>>8;
            average_b+=pix&0x000000ff;
        }
        average_r=average_r/(width+1);
        average_g=average_g/(width+1);
        average_b=average_b/(width+1);
        average_alpha=average_alpha/(width+1);
        return (average_alpha<<24) | (average_r<<16) | (average_g<<8) | average_b;
    }

    /**
     * Darkens the RGB channels by the fraction alpha/255, rounding to the nearest value, and
     * always returns an opaque color. Alpha 0 keeps the color, alpha 255 gives black, and a red
     * channel of 200 with alpha 51 becomes 160.
     */
    private static int blendColorWithAlpha(int c, int alpha) {
        final float factor = 1.0f - alpha / 255.0f;
        final double r = ((c >> 16) & 0xFF) * factor;
        final double g = ((c >> 8) & 0xFF) * factor;
        final double b = (c & 0xFF) * factor;
        return (0xFF000000) | ((int)(r + 0.5) << 16) | ((int)(g + 0.5) << 8) | (int)(b + 0.5);
    }
    /**
     * Two nulls are equal; otherwise obj1's equals decides.
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        if (obj1 == null) {
            /* Return true if obj2 is also null, otherwise false. */
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * Returns false when the url, the list or the parsed host is null, or when the list is empty.
     * Empty entries are skipped. With isRegExp true, an entry matches only if it equals the host
     * exactly; otherwise any entry contained in the host matches, so "example.com" matches the
     * host "api.example.com".
     */
    public static boolean matchesHost(String url, List<String> hostOrHostRegex,
                                      boolean isRegExp) {
        if (url == null || hostOrHostRegex == null || hostOrHostRegex.isEmpty())
            return false;
        Uri uri = Uri.parse(url);
        String urlHost = uri.getHost();
        if (urlHost == null)
            return false;
        for (String hostNWildcard : hostOrHostRegex) {
            if (!TextUtils.isEmpty(hostNWildcard)) {
                if (isRegExp) {
                    if (TextUtils.equals(urlHost, hostNWildcard))
                        return true;
                } else {
                    if (urlHost.contains(hostNWildcard))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Null inputs are skipped, and any exception during the walk makes the method return null.
     */
    public static JSONObject mergeJsonObjects(JSONObject jsonObject_1,
                                              JSONObject jsonObject_2) {
        JSONObject merged = null;
        try {
            merged = new JSONObject();
            JSONObject[] objs = new JSONObject[]{jsonObject_1, jsonObject_2};
            for (JSONObject obj : objs) {
                if (obj == null)
                    continue;
                Iterator it = obj.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                }
            }
        } catch (Exception ex) {
            return null;
        }
        return merged;
    }

    /**
     * Returns true only for a non-empty word made up entirely of '.', so "..." is true and "" or
     * ".a" is false.
     */
    private static boolean isAllDots(char c, String word) {
        if (word == null || word.length() == 0)
            return false;
        for (int i = 0, len = word.length(); i < len; i++) {
            if (word.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new array holding a's bytes followed by b's. A null argument throws
     * NullPointerException.
     */
    private static byte[] concatByteArrays(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }


    /**
     * Float.compare is used, so two NaN values count as equal while 0.0f and -0.0f do not.
     */
    public static boolean floatObjectsEqual(Float obj1, Float obj2) {
        if (obj1 == null) {
            /* Return true if obj2 is also null, otherwise false. */
            return obj2 == null;
        }
        if (obj2 == null) {
            return false;
        }
        return Float.compare(obj1, obj2) == 0;
    }

    /**
     * 等比缩放图片，使其宽高都不小于指定宽高，并回收原图
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float scaleWidth, float scaleHeight) {
        if (null == bitmap) {
            return null;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        Matrix matrix = new Matrix();

        float scale = scaleWidth / w;
        float scale2 = scaleHeight / h;

        // 保证图片不变形.
        scale = scale > scale2 ? scale : scale2;
        matrix.postScale(scale, scale);
        // w，h是原图的属性.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * "3/4" gives 0.75. A null value, a value with no slash, a zero denominator or an unparsable
     * number returns defaultValue, because result is only overwritten after both parts parse.
     */
    public double parseFraction(String valueString, double defaultValue) {

        double result = defaultValue;
        String val = valueString;
        if (val == null)
            return result;

        double numerator, denominator;

        try {
            int ix = val.indexOf("/");
            if (ix == -1)
                return result;
            denominator = Double.parseDouble(val.substring(ix + 1));
            if (denominator == 0)
                return result;
            numerator = Double.parseDouble(val.substring(0, ix));
            result = numerator / denominator;
        } catch (NumberFormatException ex) {
        }
        return result;
    }
}
