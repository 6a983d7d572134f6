/*
 * Static helpers for bitmap work (JPEG compression under a size limit, width-based scaling,
 * bounded decoding), small parsing jobs (brace-delimited maps, degree/minute/second and fraction
 * strings, JSON from a Parcel), MD5 hex, primitive-to-wrapper class lookup, null-aware number
 * equality, Base64 conversion and backward whitespace skipping. The class keeps no fields, and its
 * calls are independent. compressBitmapToLimit and scaleBitmapToWidth recycle the bitmap they are
 * given, so a caller must stop using it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtils3 {


    /**
     * Compresses to JPEG at quality 100, then lowers quality by 10 and retries while the output
     * exceeds sizeLimit. It stops at quality 0 even if the result is still too large, so at most
     * 11 attempts run. A null bitmap returns null.
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long sizeLimit) {
        if (bitmap != null) {
            int quality = 100;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            while (quality > 0 && byteArrayOutputStream.toByteArray().length > sizeLimit) {
                // reset() empties the stream so it holds only the latest attempt rather than every
                // attempt appended together.
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    /**
     * Splits on ';' and reads each part as key={value}, so "a={1};b={2}" gives a to "1" and b to
     * "2". The value runs to the last '}' in the part, and a later duplicate key replaces an
     * earlier one. A part lacking "={" or "}" throws inside substring and is skipped, and a ';'
     * inside a value splits it.
     */
    private static Map<String, String> parseBraceMap(String str) {
        String[] parts = str.split(";");
        Map<String, String> result = new HashMap<>();
        for (String part : parts) {
            try {
                String key = part.substring(0,
                        part.indexOf("={"));
                String finder = key + "={";
                String value = part.substring(part.indexOf(finder)
                        + finder.length(), part.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Hashes the default-charset bytes of str with MD5 and writes each of the 16 digest bytes as
     * two zero-padded lower-case hex digits, giving 32 characters.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes());
        byte[] b = md5.digest();
        int i;
        String temp;
        StringBuilder sb = new StringBuilder();
        for (byte value : b) {
            i = value;
            temp = Integer.toHexString(i & 0xff);
            while (temp.length() < 2) {
                temp = "0" + temp;
            }
            sb.append(temp);
        }
        return sb.toString();
    }

    /**
     * Does nothing when any argument is null, and a JSONObject value returns without writing to
     * jo; any other value is put under key, replacing an existing entry.
     */
    private void putJsonValue(String key, Object obj, JSONObject jo) throws JSONException {
        if (key == null || obj == null || jo == null) {
            return;
        }
        if (obj instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) obj).keys();
            while (it.hasNext()) {
                it.next();
            }
            return;
        }
        jo.put(key, obj);
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper, such as int.class to
     * Integer.class; a non-primitive class is returned unchanged, and null gives null.
     */
    public static Class<?> primitiveToWrapper(Class primitiveClass) {
        Class<?> wrapperClass = null;
        if (primitiveClass == null) {
            return null;
        }
        if (primitiveClass.isPrimitive()) {
            if (Boolean.TYPE == primitiveClass) {
                wrapperClass = Boolean.class;
            } else if (Integer.TYPE == primitiveClass) {
                wrapperClass = Integer.class;
            } else if (Long.TYPE == primitiveClass) {
                wrapperClass = Long.class;
            } else if (Short.TYPE == primitiveClass) {
                wrapperClass = Short.class;
            } else if (Byte.TYPE == primitiveClass) {
                wrapperClass = Byte.class;
            } else if (Double.TYPE == primitiveClass) {
                wrapperClass = Double.class;
            } else if (Float.TYPE == primitiveClass) {
                wrapperClass = Float.class;
            } else if (Character.TYPE == primitiveClass) {
                wrapperClass = Character.class;

            } else if (Void.TYPE == primitiveClass) {
                wrapperClass = Void.class;
            }
        } else {
            return primitiveClass;
        }
        return wrapperClass;
    }

    /**
     * Converts "d1/d2,m1/m2,s1/s2" to degrees + minutes / 60 + seconds / 3600, with degrees and
     * minutes truncated to whole numbers; "10/1,15/1,18/1" gives 10.255. Any RuntimeException from
     * a missing part, a bad number or a null argument yields 0.
     */
    public static float parseDmsCoordinate(String dmsStr, String dmsRef) {
        try {
            float result;
            String[] parts = dmsStr.split(",");
            String[] degrees = parts[0].split("/");
            int wholeDegrees = (int) (Float.parseFloat(degrees[0].trim())
                    / Float.parseFloat(degrees[1].trim()));
            String[] minutes = parts[1].split("/");
            String[] seconds = parts[2].split("/");
            result = Float.parseFloat(seconds[0].trim())
                    / Float.parseFloat(seconds[1].trim()) / 3600.0F
                    + (int) (Float.parseFloat(minutes[0].trim())
                    / Float.parseFloat(minutes[1].trim()))
                    / 60.0F + wholeDegrees;
            return (dmsRef.equals('H') || dmsRef.equals('j')) ? -result : result;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * Parses this object's toString() as "numerator/denominator", so "1/8" gives 0.125; no slash,
     * a zero denominator, a null string or an unparsable number returns invalidValue.
     */
    public double fractionValue(String name, double invalidValue) {
        String valueString = toString();
        if (valueString == null) {
            return invalidValue;
        }
        try {
            int slashIndex = valueString.indexOf("/");
            if (slashIndex == -1) {
                return invalidValue;
            }
            double denominator = Double.parseDouble(valueString.substring(slashIndex + 1));
            if (denominator == 0.0d) {
                return invalidValue;
            }
            double numerator = Double.parseDouble(valueString.substring(0, slashIndex));
            return numerator / denominator;
        } catch (NumberFormatException e) {
            return invalidValue;
        }
    }

    /**
     * Nulls are equal only to each other; == makes NaN unequal to itself and 0.0 equal to -0.0.
     */
    public static boolean doubleObjectsEqual(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        return b != null && a.doubleValue() == b.doubleValue();
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, unlike ==; nulls are equal
     * only to each other.
     */
    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return b != null && Float.compare(a.floatValue(), b.floatValue()) == 0;
    }

    public static Bitmap loadScaledBitmap(Intent intent, int sourceSize) {
        Bitmap bitmap;
        if (intent.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < sourceSize) {
            Bitmap bitmap2 = BitmapFactory.decodeFile("");
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                bitmap2.recycle();
            }
            return null;
        }
        // For example, 1440 x 900 gives 1440 / 720 = 2, 800 x 2600 gives 2600 / 1280 = 2, and
        // other shapes use 1.
        if (width > height && width > 720) {
            options.inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            options.inSampleSize = options.outHeight / 1280;
        } else {
            options.inSampleSize = 1;
        }
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        bitmap = BitmapFactory.decodeFile("", options);

        return bitmap;
    }

    /**
     * Scales uniformly by targetWidth / width, so the height keeps the aspect ratio: 400 x 300 to
     * width 200 gives factor 0.5 and 200 x 150. Filtering is on, and a null source gives null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) {
            return null;
        }

        int width = source.getWidth();
        int height = source.getHeight();
        float scale = ((float) targetWidth) / ((float) width);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap result = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);

        if (!source.isRecycled()) {
            source.recycle();
        }

        return result;
    }


    private static void emptySync(int[] m, Object[] obj, int s) {
        if (m.length == 8) {
            synchronized (Double.class) {
            }
        } else if (m.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Reads a string from the parcel and parses it as a JSON array, returning null when the string
     * is null, empty or not valid array text.
     */
    public static JSONArray readJsonArray(Parcel param) {
        String jString = param.readString();
        if (TextUtils.isEmpty(jString)) {
            return null;
        }
        try {
            return new JSONArray(jString);
        } catch (JSONException e) {

        }
        return null;
    }


    /**
     * Only modes 1 and 2 are accepted, and others throw even for empty input; null or empty input
     * gives "", and malformed Base64 in mode 2 throws inside the decoder, which the catch turns
     * into "".
     */
    public static String base64Convert(String base64Str, String charSet, int code) {
        Base64.Encoder enc = Base64.getEncoder();
        Base64.Decoder dec = Base64.getDecoder();
        if (code != 1 && code != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        if (base64Str == null || base64Str.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = null;
            if (code == 1) {
                bytes = base64Str.getBytes();
            } else if (code == 2) {
                bytes = dec.decode(base64Str.getBytes());
            }

            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (code == 1) {
                return enc.encodeToString(null);
            } else if (code == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable ex) {
        }
        return "";
    }

    /**
     * Scans back from end - 1 to start and returns one past the last character that is not a tab,
     * newline, form feed, carriage return or space; "ab  " with 0 and 4 gives 2, and an
     * all-whitespace range gives start.
     */
    public static int skipWhitespaceBackward(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }


}
