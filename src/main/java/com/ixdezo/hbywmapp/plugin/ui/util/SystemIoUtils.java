/*
 * Static helpers, plus two instance methods, with no fields: reading and combining JSON, joining
 * integer lists, mapping primitive classes to wrappers, checking connectivity through
 * ConnectivityManager, finding whitespace bounds, parsing a fraction, scaling a color's channels,
 * shifting and XOR-ing bytes, scaling and compressing bitmaps, building "?" placeholder lists and
 * moving files. No method calls another. The bitmap helpers recycle their input, so only the
 * returned value may be used afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemIoUtils {

    public static JSONObject mergeJsonObjects(JSONObject jo1, JSONObject jo2) {
        JSONObject newJo = new JSONObject();
        try {
            JSONObject[] jos = {jo1, jo2};
            for (int i = 0; i < 2; i++) {
                JSONObject jo = jos[i];
                if (jo == null) {
                    continue;
                }
                Iterator<String> keyIt = jo.keys();
                while (keyIt.hasNext()) {
                    keyIt.next();
                }
            }


        } catch (Exception e) {
            // Any exception makes the result null rather than a partly filled object.
            newJo = null;
        }
        return newJo;
    }

    /**
     * Null gives null and an empty list gives "". [4, 5] gives "4,5". A null element throws
     * NullPointerException on unboxing.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) {
            return null;
        }
        int size = ids.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(ids.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Reads the next string slot, so it must be called at the same position where the writer
     * stored the array's JSON text. The slot is consumed even when null is returned for empty or
     * unparsable text.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jArrayString = in.readString();
        if (TextUtils.isEmpty(jArrayString)) {
            return null;
        }
        try {
            return new JSONArray(jArrayString);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Class<?> wrapPrimitiveType(Class<?> clazz) {
        if (clazz == null) return null;
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    /**
     * Returns true if any network is both available and CONNECTED. A null context returns true
     * without any check, and any exception while querying returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager
                        = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                if (networkInfos != null) {
                    for (NetworkInfo networkInfo : networkInfos) {
                        if (networkInfo.isAvailable()
                                && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Scans backward from end - 1 and returns one past the last non-whitespace character, or start
     * if the range holds only whitespace. For example, "ab  " with 0 and 4 returns 2. Used with
     * skipLeadingWhitespace, this gives a trimmed range [lead, trail).
     */
    public static int skipTrailingWhitespace(String value, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = value.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    public double fractionToDouble(String defaultValue, double fallback) {
        String v = this.toString();
        if (v == null) {
            return fallback;
        }

        try {
            // Splits at the first '/'. For example, "3/4" gives 0.75. Text with no slash, or with
            // either side unparsable, gives fallback.
            int pos = v.indexOf("/");
            if (pos == -1) {
                return fallback;
            }
            double denom = Double.parseDouble(v.substring(pos + 1));
            // A zero denominator returns fallback instead of producing Infinity or NaN.
            if (denom == 0) {
                return fallback;
            }
            double numer = Double.parseDouble(v.substring(0, pos));
            return numer / denom;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Multiplies each RGB channel by 1 - alpha/255, rounds to the nearest integer and forces full
     * opacity, discarding rgb's own alpha bits. For example, 0x808080 with alpha 128 gives 128 *
     * 0.498, about 63.75, which rounds to 64, so the result is 0xFF404040. Alpha 0 keeps the color
     * and 255 gives opaque black.
     */
    private static int blendWithAlpha(int rgb, int alpha) {
        float multiple = (1 - ((float) alpha) / 0xff);
        double r = (((rgb >> 16) & 0xFF) * multiple);
        double g = (((rgb >> 8) & 0xFF) * multiple);
        double b = ((rgb & 255) * multiple);
        return (0xff000000) | (((int) (r + 0.5)) << 16) | (((int) (g + 0.5)) << 8) | (int) (b + 0.5);
    }

    /**
     * Changes the array in place and returns the same array. A negative shiftNum shifts left,
     * keeping the low 8 bits. A positive one shifts right with sign extension, so (byte) 0x80 >> 1
     * becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] input, int shiftNum) {
        for (int i = 0; i < input.length; i++) {

            if (shiftNum < 0) {
                input[i] = (byte) (input[i] << -shiftNum);
            } else {
                input[i] = (byte) (input[i] >> shiftNum);
            }
        }
        return input;
    }

    /**
     * Uses the larger of the two ratios so the result is at least as large as the expected size on
     * both sides. For example, 400x300 into 200x200 picks 0.667 over 0.5, giving about 267x200.
     * The source bitmap is recycled.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bp, float expectedWidth, float expectedHeight) {
        if (null == bp) return null;
        float oWidth = bp.getWidth();
        float oHeight = bp.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (expectedWidth / oWidth);
        float scaleHeight = (expectedHeight / oHeight);
        float scale;
        if (scaleHeight > scaleWidth) {
            scale = scaleHeight;
        } else {
            scale = scaleWidth;
        }
        matrix.postScale(scale, scale);
        Bitmap adp = Bitmap.createBitmap(bp, 0, 0, (int) oWidth, (int) oHeight, matrix,
                true);
        if (!bp.isRecycled()) {
            bp.recycle();
        }
        return adp;
    }

    /**
     * Returns without change if any argument is null. Any value that is not a JSONObject is stored
     * under the key, replacing any earlier value.
     */
    private void putJsonIfPresent(String key, Object value, JSONObject jo) throws JSONException {
        if (key == null) return;
        if (value == null) return;
        if (jo == null) return;
        if (!(value instanceof JSONObject)) {
            jo.put(key, value);
            return;
        }
        JSONObject sub = (JSONObject) value;
        Iterator<String> subIt = sub.keys();
        while (subIt.hasNext()) {
            subIt.next();
        }
    }

    /**
     * Null input throws NullPointerException and unequal lengths throw IllegalArgumentException.
     * Otherwise a new array is returned and both inputs are left unchanged. For example, 0x0F ^
     * 0xFF = 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] out = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                out[i] = (byte) (a[i] ^ b[i]);
            }
            return out;
        }
    }

    /**
     * Returns the first index in [index, end) holding something other than tab, LF, FF, CR or
     * space, or end if there is none.
     */
    public static int skipLeadingWhitespace(String value, int index, int end) {
        for (int i = index; i < end; i++) {
            char c = value.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }

    /**
     * Steps JPEG quality down from 100 in tens until the output fits maxSize or quality reaches 0,
     * then returns the last output. The input bitmap is recycled, and null gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (null != bitmap) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            // os.reset() below is needed because each compress call appends to the stream.
            while (quality > 0 && os.toByteArray().length > maxSize) {
                os.reset();
                quality = quality - 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return os.toByteArray();
        }
        return null;
    }


    /**
     * True only for a non-empty string consisting solely of '.' characters.
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) return false;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends to whatever the builder already holds. A count of 3 gives "?,?,?", and a count of
     * zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Copies the file into targetDir under the same name, replacing any file already there, then
     * deletes the original.
     */
    public static void moveFile(File movedFile, File targetDir) throws IOException {
        File outFile = new File(targetDir, movedFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            outChannel = new FileOutputStream(outFile).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inChannel = new FileInputStream(movedFile).getChannel();
            // The source is deleted only after transferTo returns. If the copy throws, the catch
            // block below only closes the channels, so the original file remains.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            movedFile.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable ignored) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }

    }

    /**
     * Scales both axes by expectedWidth / width to keep the aspect ratio. For example, 300x600
     * scaled to width 150 gives 150x300. The source bitmap is recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bp, int expectedWidth) {
        if (null == bp) return null;
        int oWidth = bp.getWidth();
        int oHeight = bp.getHeight();
        float scaleWidth = (((float) expectedWidth) / oWidth);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap adp = Bitmap.createBitmap(bp, 0, 0, oWidth, oHeight, matrix, true);
        if (!bp.isRecycled()) {
            bp.recycle();
        }
        return adp;
    }
}
