/*
 * Inflates a layout on creation and otherwise supplies helpers that share no state. They trim
 * whitespace bounds, decode hex, compare boxed floats and doubles, shift bytes, look up methods of
 * System by reflection, build MD5 hex digests, and parse ratios and degree-minute-second
 * coordinates. Others compress and scale bitmaps, move files and read JSON from a Parcel. There is
 * no field and no helper calls another, so any call order works.
 */
package com.ixdezo.hbywmapp.plugin.ui.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormatToolsActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_itsaul11_activity_lmnkdb1);
    }

    /**
     * Reads this object's toString() as numerator/denominator split at the first slash, so "3/2"
     * gives 1.5. A missing slash, a zero denominator or an unparsable number returns defaultValue,
     * and the denominator is checked before the numerator is parsed.
     */
    public double parseRatio(String exifName, double defaultValue) {
        String rating = this.toString();
        if (rating == null)
            return defaultValue;
        try {
            int index = rating.indexOf("/");
            if (index == -1)
                return defaultValue;

            double denom = Double.parseDouble(rating.substring(index + 1));
            if (denom == 0)
                return defaultValue;
            double numer = Double.parseDouble(rating.substring(0, index));
            return numer / denom;

        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Moves end back over trailing tab, newline, form feed, carriage return and space but never
     * below start, returning the exclusive end; "ab  " with 0 and 4 gives 2.
     */
    public static int lastNonWhitespace(String domain, int start, int end) {
        int newEnd = end;
        for (; newEnd > start; newEnd--) {
            char c = domain.charAt(newEnd - 1);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
        }
        return newEnd;
    }

    /**
     * Two hex digits per byte; an odd trailing digit is ignored and values above 0x7f wrap, so
     * "ff" becomes -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }

        return bytes;
    }

    private static void lockForLength(int[] input1, Object[] input2, int index) {
        if (input1.length == 8) {
            synchronized (Double.class) {}
        } else if (input1.length == 4) {
            synchronized (Double.class) {}
        }

    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike the == used by
     * equalBoxedDoubles below.
     */
    public static boolean equalBoxedFloats(Float a, Float b) {
        if ( a == null ) {
            return ( b == null );
        }
        else if ( b == null ) {
            return false;
        }
        else {
            return ( Float.compare(a, b) == 0 );
        }
    }

    /**
     * Shifts every byte in place and returns the same array: a negative count shifts left by its
     * magnitude, a positive one right with sign fill. (byte) 0x80 >> 1 gives 0xC0, and 0x41 << 1
     * keeps only the low byte, 0x82.
     */
    private static byte[] shiftBytes(byte[] bytes, int bitCount) {
        for (int i = 0; i < bytes.length; i++) {
            if (bitCount < 0) {
                bytes[i] <<= -bitCount;
            } else {
                bytes[i] >>= bitCount;
            }
        }
        return bytes;
    }

    /**
     * Looks first for a public method of System, inherited ones included, then for a declared
     * method of any access; when neither exists it throws a NoSuchMethodException without a
     * message.
     */
    private Method findMethod(String name, Class[] parameterTypes)
            throws NoSuchMethodException {
        try {
            try {
                Method method = System.class.getMethod(name, parameterTypes);
                if (method != null)
                    return method;
            } catch (NoSuchMethodException e) {
            }
            // Only System itself is searched for declared methods, not its superclasses
            try {
                Method method = System.class.getDeclaredMethod(name, parameterTypes);
                if (method != null) {
                    return method;
                }
            } catch (NoSuchMethodException e) {
            }

            throw new NoSuchMethodException();
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }    public static final String md5Hex(final String plaintext) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(plaintext.getBytes());
        final StringBuilder buffer = new StringBuilder();
        for (final byte b : digest.digest()) {
            String h = Integer.toHexString((int) ((long) b & 255L));
            while (h.length() < 2) {
                h = "0" + h;
            }
            buffer.append(h);
        }
        return buffer.toString();
    }    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }
        if (!(value instanceof JSONObject)){
            json.put(key, value);
        } else {
            JSONObject destination = (JSONObject)value;
            Iterator it = destination.keys();
            while (it.hasNext()) {
                String k = (String) it.next();
            }
        }
    }

    /**
     * Packs the truncated channel averages of the bottom row into one ARGB int; a width of 0
     * throws ArithmeticException in the divisions.
     */
    public static final int averageColor(final Bitmap bitmap) {
        final int h = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        final int w = width - 1;
        int aTotal = 0;
        int rTotal = 0;
        int gTotal = 0;
        int bTotal = 0;

        // Samples the bottom row, skipping the last pixel, but averages over the full width
        for (int i = 0; i < w; i++) {
            final int color = bitmap.getPixel(i, h);
            aTotal += (color & 0xFF000000) >> 24;
            rTotal += (color & 0x00FF0000) >> 16;
            gTotal += (color & 0x0000FF00) >> 8;
            bTotal += (color & 0x000000FF);
        }


        aTotal = aTotal / width;
        rTotal = rTotal / width;
        gTotal = gTotal / width;
        bTotal = bTotal / width;

        //noinspection PointlessBitwiseExpression
        return aTotal << 24 | rTotal << 16 | gTotal << 8 | bTotal;
    }

    /**
     * Unboxed == makes NaN unequal to itself and 0.0 equal to -0.0.
     */
    public static boolean equalBoxedDoubles(Double a, Double b) {
        if (a == null) {
            return (b == null);
        }
        else if (b == null) {
            return false;
        }
        else {
            return a.doubleValue() == b.doubleValue();
        }
    }

    /**
     * Copies srcFile under its own name into destFile, treated as a directory, and deletes the
     * source only after the transfer; copy errors are swallowed once the channels are closed.
     */
    public static void moveFile(File srcFile, File destFile) throws IOException {
        File newFile = new File(destFile, srcFile.getName());
        FileChannel input = null;
        FileChannel output = null;
        try {
            output =  new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            input = new FileInputStream(srcFile).getChannel(); // 得到源文件的文件通道
            input.transferTo(0, input.size(), output);
            input.close();
            srcFile.delete();
            input.close();
            if (output != null) {
                output.close();
            }
        } catch (Throwable e) {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }    }

    /**
     * Consumes the next parcel string; null, empty or non-array text yields null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String value = in.readString();
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Parses three comma-separated rationals as degrees, minutes and seconds and returns d + m /
     * 60 + s / 3600, so "30/1,15/1,3000/100" gives 30 + 0.25 + 30 / 3600, about 30.2583. A missing
     * part or bad number raises a RuntimeException and yields 0.
     */
    public static float parseDmsCoordinate(String location, String position) {
        try {
            String[] DMS = location.split(",");

            String[] stringD = DMS[0].split("/");
            int d = (int) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1]
                    .trim()));

            String[] stringM = DMS[1].split("/");
            String[] stringS = DMS[2].split("/");
            float s = Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1]
                    .trim());
            // Degrees and minutes are truncated to whole numbers
            int m = (int) (Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1]
                    .trim()));

            float location_ = s / 3600.0F + m / 60.0F + d;

            return position.equals('H') || position.equals('j') ? -1 * location_ : location_;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Lowers JPEG quality in steps of 10 until the output fits maxSize or quality reaches 0, then
     * recycles the input bitmap.
     */
    public static byte[] compressBitmapToSize(Bitmap bmp, long maxSize) {
        if (bmp == null) {
            return null;
        }

        // Stream to hold compressed image
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        // Try the first compression at full quality
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOS);
        // Keep compressing until quality has run out
        while (quality > 0 && byteArrayOS.toByteArray().length > maxSize) {
            // Reset the stream
            byteArrayOS.reset();
            // Decrease quality by 10
            quality -= 10;
            // Recompress! The quality is now the reduced value
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOS);
        }
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return byteArrayOS.toByteArray();
    }    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int width) {

        if(srcBitmap == null) {
            return null;
        }

        int originWidth = srcBitmap.getWidth();
        int originHeight = srcBitmap.getHeight();

        float scaleWidth = ((float) width) / originWidth;
        float scaleHeight = scaleWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap dstbmp = Bitmap.createBitmap(srcBitmap, 0, 0, originWidth, originHeight, matrix, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return dstbmp;
    }
}
