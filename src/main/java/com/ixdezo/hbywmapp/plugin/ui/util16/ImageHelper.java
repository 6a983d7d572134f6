/*
 * Static, stateless helpers for bitmaps, colors, hex and byte conversion, MD5, parcel reading,
 * null-safe equality and primitive wrapper lookup; none of them calls another. The two loaders
 * read the image bounds first, then decode with an integer sample factor or give null for images
 * narrower than the requested size. scaleBitmapToFit returns a Matrix-scaled copy and recycles its
 * input, so the caller's bitmap must not be reused.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageHelper {

    /**
     * Multiplies each RGB channel by 1 - alpha/255, rounds to nearest and forces full opacity,
     * darkening the color toward black; 0xFF808080 with alpha 51 uses ratio 0.8, giving 128 * 0.8
     * + 0.5 = 102 = 0x66 per channel and 0xFF666666.
     */
    private static int applyAlphaToColor(final int original, final int alpha) {
        final float alpha_ratio = 1 - ((float) alpha / 255);
        return ((int) ((((original >> 16) & 0xff) * alpha_ratio) + 0.5) << 16) | ((int) ((((original >> 8) & 0xff) * alpha_ratio) + 0.5) << 8) | (0xff << 24) | (int) ((((original) & 0xff) * alpha_ratio) + 0.5);
    }
    /**
     * Shifts every byte in place and returns the same array: negative bits shift left by -bits,
     * keeping the low 8 bits, and positive bits shift right with sign extension, so 0x80 shifted
     * right by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(final byte[] data, final int bits) {
        for (int i = 0; i < data.length; i++)
            if (bits < 0) {
                data[i] <<= -bits;
            } else {
                data[i] >>= bits;
            }
        return data;
    }

    public static Bitmap loadScaledBitmap(final Intent data, final int size) {
        final Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        final String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Same bounds-then-sample decode as loadScaledBitmapFromPath: wider than 720 or taller
        // than 1280 divides by that limit, else the factor stays 1.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width < size) {
            final Bitmap orgin = BitmapFactory.decodeFile(path);
            if (orgin != null && !orgin.isRecycled()) {
                orgin.recycle();
            }
            return null;
        }
        int scale;
        if (width > height) {
            if (width > 720) {
                scale = options.outWidth / 720;
            } else {
                scale = 1;
            }
        } else {
            if (width < height && height > 1280) {
                scale = options.outHeight / 1280;
            } else {
                scale = 1;
            }
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        final Bitmap upload = BitmapFactory.decodeFile(path, options);
        return upload;
    }

    /**
     * Null context gives true; otherwise true only for an available, CONNECTED network, and any
     * exception gives false.
     */
    public static boolean isNetworkConnected(final Context context) {
        if (context == null) {
            return true;
        }
        try {
            final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo[] allNetworkInfos = manager.getAllNetworkInfo();
            if (allNetworkInfos != null) {
                for (final NetworkInfo networkInfo : allNetworkInfos) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (final Exception e) {
            return false;
        }
    }


    /**
     * Turns each pair of hex digits into one byte, so "7F0a" gives 0x7F and 0x0A and "ff" gives
     * -1. An odd trailing digit is ignored, non-hex text throws NumberFormatException and null
     * throws.
     */
    public static byte[] hexStringToBytes(final String hexString) {
        final byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    public static boolean isBalancedParens(String str) {
        int countLeftBraces = 0;
        // Empty strings, and strings whose first character is not '(', are rejected at once.
        if (str.length() == 0) {
            return false;
        }
        char ch;
        for (int i = 0; i < str.length(); i++) {
            ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == '(') {

            } else if (ch == ')' && countLeftBraces - 1 == 0) {
                if (i != str.length() - 1) {
                    return false;
                }
            }
            countLeftBraces++;
        }
        return countLeftBraces == 0;
    }

    /**
     * Decodes only the bounds first; if the file cannot be decoded BitmapFactory leaves outWidth
     * at -1, so any positive size leads to null. Otherwise the sample factor is outWidth/720 for
     * wide images over 720 and outHeight/1280 for tall ones over 1280, never below 1.
     */
    public static Bitmap loadScaledBitmapFromPath(final String path, final int size) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width < size) {
            final Bitmap orgin = BitmapFactory.decodeFile(path);
            if (orgin != null && !orgin.isRecycled()) {
                orgin.recycle();
            }
            return null;
        }
        int scale;
        if (width > height) {
            if (width > 720) {
                scale = options.outWidth / 720;
            } else {
                scale = 1;
            }
        } else {
            if (width < height && height > 1280) {
                scale = options.outHeight / 1280;
            } else {
                scale = 1;
            }
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        final Bitmap upload = BitmapFactory.decodeFile(path, options);
        return upload;
    }

    /**
     * Sums each ARGB channel over bottom-row pixels and divides by the full bitmap width before
     * repacking into one int.
     */
    final public static int averageBottomRowColor(final Bitmap original) {
        final int row_of_deep = original.getHeight() - 1;
        int width = original.getWidth() - 1;
        int red = 0;
        int alpha = 0;
        int blue = 0;
        int green = 0;
        for (int i = 0; i < width; i++) {
            final int pixel = original.getPixel(i, row_of_deep);
            alpha += ((pixel & 0xff000000) >> 24);
            red += ((pixel & 0x00ff0000) >> 16);
            green += ((pixel & 0x0000ff00) >> 8);
            blue += (pixel & 0x000000ff);
        }
        ++width;
        return (alpha / width) << 24 | ((red / width) << 16) | ((green / width) << 8) | (blue / width);
    }

    /**
     * Hashes the default-charset bytes of src with MD5 and appends each digest byte as hex text.
     */
    public static final String md5Hex(final String src) throws NoSuchAlgorithmException {
        final MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        final byte[] bytes = md5.digest();
        String result;
        final StringBuilder sb = new StringBuilder();
        for (final byte b : bytes) {
            result = Integer.toHexString(b & ~0);
            // Left-pads a one-digit hex string, so "a" becomes "0a".
            for (; result.length() < 2; result = "0".concat(result)) {

            }
            sb.append(result);
        }
        return sb.toString();
    }

    /**
     * Appends count comma-separated question marks, so 3 gives "?,?,?"; zero or a negative count
     * appends nothing.
     */
    public static void appendPlaceholders(final StringBuilder buf, final int count) {
        for (int i = 0; i < count; ++i) {
            buf.append("?");
            if (i < count - 1) {
                buf.append(",");
            }
        }
    }

    /**
     * Null-safe: two nulls are equal and one null is not. Values compare with primitive ==, so NaN
     * never equals NaN while 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean equalDoubles(final Double a, final Double b) {
        return a == null ? b == null : (b == null ? false : a.doubleValue() == b.doubleValue());
    }

    /**
     * Reads the next string from the parcel, moving its position; a null, empty or malformed value
     * gives null instead of throwing.
     */
    public static JSONArray readJsonArray(final Parcel in) {
        final String value = in.readString();
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (final JSONException e) {
            return null;
        }
    }

    /**
     * Writes two uppercase hex characters per byte, high nibble first, so 0x0A and 0xFF give
     * "0AFF"; masking with 0xFF keeps negative bytes from sign-extending into the index.
     */
    private static String bytesToHex(final byte[] data) {
        final char[] hexCode = "0123456789ABCDEF".toCharArray();
        final char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            final int v = data[i] & 0xFF;
            out[i * 2] = hexCode[v >>> 4];
            out[i * 2 + 1] = hexCode[v & 0xF];
        }
        return new String(out);
    }

    /**
     * Null-safe equality through a.equals, so two nulls are equal.
     */
    public static boolean objectsEqual(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Maps each primitive class to its wrapper, including void to Void, so int.class gives
     * Integer.class; other classes come back unchanged and null gives null.
     */
    public static Class<?> wrapPrimitiveType(Class<?> c) {
        if (c == null) {
            return null;
        }
        if (c.isPrimitive()) {
            if (Boolean.TYPE == c) {
                c = Boolean.class;
            } else if (Integer.TYPE == c) {
                c = Integer.class;
            } else if (Long.TYPE == c) {
                c = Long.class;
            } else if (Short.TYPE == c) {
                c = Short.class;
            } else if (Byte.TYPE == c) {
                c = Byte.class;
            } else if (Double.TYPE == c) {
                c = Double.class;
            } else if (Float.TYPE == c) {
                c = Float.class;
            } else if (Character.TYPE == c) {
                c = Character.class;
            } else if (Void.TYPE == c) {
                c = Void.class;
            }
        }
        return c;
    }

    /**
     * Uses the larger of the width and height ratios so the copy covers the target box on both
     * axes, then recycles the input.
     */
    public static Bitmap scaleBitmapToFit(final Bitmap bitmap, final float width, final float height) {
        if (bitmap == null) {
            return null;
        }
        final float source_width = bitmap.getWidth();
        final float source_height = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        final float width_scale_ratio = width / source_width;
        final float height_scale_ratio = height / source_height;
        float actural_scale_vale;
        if (height_scale_ratio > width_scale_ratio) {
            actural_scale_vale = height_scale_ratio;
        } else {
            actural_scale_vale = width_scale_ratio;
        }
        matrix.postScale(actural_scale_vale, actural_scale_vale);
        final Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) source_width, (int) source_height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static void syncOnDouble(final int[] symbols, final Object[] variables, final int length) {
        if (symbols.length == 8) {
            synchronized (Double.class) {

            }
        } else if (symbols.length == 4) {
            synchronized (Double.class) {

            }
        }
    }
}
