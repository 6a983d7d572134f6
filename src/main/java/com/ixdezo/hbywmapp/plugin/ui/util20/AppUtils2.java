/*
 * Static helpers that do not depend on each other: mapping primitive classes to box classes,
 * building a map from an array of alternating keys and values, MD5 and hex conversion, reading
 * JSON from a Parcel, calling a declared method by reflection, scaling and sampling bitmaps,
 * checking connectivity, parsing a degree/minute/second string, building placeholder lists and RC4
 * encryption. No fields are shared, so the methods can be called in any order. Both bitmap scaling
 * methods recycle the bitmap they are given, so the caller must use only the returned bitmap
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils2 {
    /**
     * Lets reflective type checks treat a primitive and its box alike; for example int.class gives
     * Integer.class. A non-primitive class, such as String.class, and null are returned unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> primitive) {
        if (primitive == null) {
            return null;
        }
        if (!primitive.isPrimitive()) {
            return primitive;
        }
        if (boolean.class == primitive) {
            return Boolean.class;
        } else if (int.class == primitive) {
            return Integer.class;
        } else if (long.class == primitive) {
            return Long.class;
        } else if (short.class == primitive) {
            return Short.class;
        } else if (byte.class == primitive) {
            return Byte.class;
        } else if (double.class == primitive) {
            return Double.class;
        } else if (float.class == primitive) {
            return Float.class;
        } else if (char.class == primitive) {
            return Character.class;
        } else if (void.class == primitive) {
            return Void.class;
        } else {
            return primitive;
        }
    }

    /**
     * Reads the array as key, value, key, value, so {"a", 1, "b", 2} becomes {a=1, b=2}. A
     * repeated key keeps the last value because put replaces it. Empty or odd-length input returns
     * Collections.emptyMap(), which is immutable, so callers must not add to the result in those
     * cases.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] inputs) {
        int length = inputs.length;
        if (length == 0) {
            return Collections.emptyMap();
        } else if (length % 2 == 0) {
            // Sets the initial capacity from the array length: six elements (three pairs) give
            // 6*2/3+1 = 5.
            int size = (length * 2 / 3) + 1;
            HashMap<Object, Object> map = new HashMap<>(size);
            // The key read at an even index is held here until the next odd index stores its
            // value, so the pairs depend on the loop running in index order.
            Object key = null;
            for (int i = 0; i < length; i++) {
                try {
                    if (i % 2 == 0) {
                        key = inputs[i];
                    } else {
                        map.put(key, inputs[i]);
                    }
                } catch (Throwable ignored) {

                }
            }
            return map;
        }
        return Collections.emptyMap();
    }

    /**
     * Returns 32 lowercase hex characters. The text is turned into bytes with the platform default
     * charset before hashing, and a null argument throws.
     */
    public static final String md5Hex(final String data) throws NoSuchAlgorithmException {
        final MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data.getBytes());

        final byte[] messageDigest = md5.digest();

        final StringBuilder hexString = new StringBuilder();
        for (byte hex : messageDigest) {
            // Masking with 0xFF turns a negative byte into 0..255, so byte -1 gives "ff". Byte 10
            // gives "a", which the loop pads to "0a".
            String h = Integer.toHexString(0xFF & hex);
            while (h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * Reads the next string from the Parcel, so calls must match the order in which the writer
     * wrote its values. An empty or null string and malformed JSON both return null, and callers
     * cannot tell these cases apart.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String json = source.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return new JSONArray(json);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Parameter types are taken from the runtime classes of the arguments, so a method declared
     * with an int or a supertype parameter is not found for an Integer or subclass argument. In
     * that case NoSuchMethodException escapes. A null argument element throws, only methods
     * declared on the receiver's own class are searched, and an exception thrown by the target is
     * rethrown inside a RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] paramValues) throws NoSuchMethodException {
        if (receiver == null) return null;

        int len = paramValues.length;
        Class[] paramTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            paramTypes[i] = paramValues[i].getClass();
        }

        try {
            Method method = receiver.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(receiver, paramValues);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * One factor scales both axes, which keeps the aspect ratio: 400x300 with targetWidth 200
     * gives a factor of 0.5 and a 200x150 result. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) return null;
        int oldWidth = source.getWidth();
        int oldHeight = source.getHeight();
        float scale = ((float) targetWidth) / ((float) oldWidth);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(source, 0, 0, oldWidth, oldHeight, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return result;
    }

    /**
     * A null context counts as connected, and any failure during the lookup counts as not
     * connected. The method returns true as soon as one network is both available and in the
     * CONNECTED state.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infoArray = cm.getAllNetworkInfo();
            if (infoArray != null) {
                for (NetworkInfo info : infoArray) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sums each ARGB channel over the pixels of the last row, divides each sum by the bitmap width
     * and packs the four results back into one int.
     */
    public static final int bottomRowAverageColor(Bitmap bmRef) {
        int y = bmRef.getHeight() - 1;
        int width = bmRef.getWidth();
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;

        for (int x = 0; x < width - 1; x++) {
            int rgba = bmRef.getPixel(x, y);
            a += (0xff000000 & rgba) >> 24;
            r += (0x00ff0000 & rgba) >> 16;
            g += (0x0000ff00 & rgba) >> 8;
            b += (0x000000ff & rgba);
        }

        return (a / width << 24 | r / width << 16 | g / width << 8 | b / width);
    }

    /**
     * Expects three comma-separated "num/den" parts. Degrees and minutes are cut to whole numbers
     * by the int casts, and seconds keep their fraction. For example, "40/1,26/1,4632/100" gives
     * 40 + 26/60 + 46.32/3600 ≈ 40.4462. A missing part, a missing slash or non-numeric text
     * returns 0.
     */
    public static float parseDmsCoordinate(String dmsString, String direction) {
        try {
            String[] dmsParts = dmsString.split(",");

            float degreeNum = Float.parseFloat(dmsParts[0].split("/")[0].trim());
            float degreeDen = Float.parseFloat(dmsParts[0].split("/")[1].trim());
            float degrees = (int) (degreeNum / degreeDen);

            float minuteNum = Float.parseFloat(dmsParts[1].split("/")[0].trim());
            float minuteDen = Float.parseFloat(dmsParts[1].split("/")[1].trim());
            float minutes = (int) (minuteNum / minuteDen);

            float secondNum = Float.parseFloat(dmsParts[2].split("/")[0].trim());
            float secondDen = Float.parseFloat(dmsParts[2].split("/")[1].trim());
            float seconds = (secondNum / secondDen) / 3600;

            float decimalDegrees = seconds + minutes / 60 + degrees;

            // Only the direction values "H" and "j" make the result negative.
            return (direction.equals("H") || direction.equals("j")) ? -decimalDegrees : decimalDegrees;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or below appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap source, float reqWidth, float reqHeight) {
        if (source == null) return null;
        float srcWidth = source.getWidth();
        float srcHeight = source.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = reqWidth / srcWidth;
        float scaleY = reqHeight / srcHeight;
        // Takes the larger ratio so the result covers both requested sizes, and one side may end
        // up larger than requested. For example, 400x200 fitted to 100x100 gives scaleX 0.25 and
        // scaleY 0.5, so the factor is 0.5 and the result is 200x100. The source is recycled.
        float scale = (scaleY > scaleX) ? scaleY : scaleX;
        matrix.postScale(scale, scale);
        Bitmap output = Bitmap.createBitmap(source, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return output;
    }

    /**
     * Reads two hex digits per byte, so a trailing odd character is dropped. The cast wraps values
     * above 7F, so "ff" becomes -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).intValue();
        }
        return bytes;
    }

    /**
     * Parses this object's own toString() text as numerator/denominator, so "3/4" gives 0.75. A
     * null string, a missing slash, a zero denominator or an unparsable part returns fallback. The
     * denominator is parsed and checked before the numerator.
     */
    public double parseFractionOrDefault(String defaultValueStr, double fallback) {
        String str = toString();
        if (str == null) return fallback;
        try {
            int slashIndex = str.indexOf('/');
            if (slashIndex == -1) return fallback;
            double den = Double.parseDouble(str.substring(slashIndex + 1));
            if (den == 0.0) return fallback;
            double num = Double.parseDouble(str.substring(0, slashIndex));
            return num / den;
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    /**
     * Scans backwards from end-1 for the last non-whitespace character and returns the index just
     * after it. For example, "ab  " with start 0 and end 4 gives 2. A range that is all whitespace
     * returns start.
     */
    public static int trimEndIndex(String path, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char ch = path.charAt(i);
            if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Key and data are both encoded as UTF-8. Every Throwable is caught and the method returns
     * null, so the declared exceptions never reach the caller.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.update(dataBytes);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    private static void lockDoubleClass(int[] bankLocks, Object[] dataArray, int bankSize) {
        if (bankLocks.length == 8) {
            synchronized (Double.class) {

            }
        } else if (bankLocks.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    /**
     * Multiplies each RGB channel by 1 - alpha/255 and rounds, then returns a fully opaque color.
     * For example, 0xFF8040 with alpha 128 uses a factor of about 0.498 and gives 0xFF7F4020.
     */
    private static int blendColorAlpha(int color, int alpha) {
        float alphaFloat = 1.0F - alpha / 255.0F;
        double red = alphaFloat * ((color >> 16) & 0xFF);
        double green = alphaFloat * ((color >> 8) & 0xFF);
        double blue = alphaFloat * (color & 0xFF);
        return (0xFF << 24) | ((int) (red + 0.5D) << 16) | ((int) (green + 0.5D) << 8) | (int) (blue + 0.5D);
    }
}
