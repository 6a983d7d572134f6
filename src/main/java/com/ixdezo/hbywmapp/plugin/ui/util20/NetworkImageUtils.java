/*
 * Static helpers that keep no state between calls: a connectivity check through
 * ConnectivityManager, MD5 and hex formatting, colour darkening, Android bitmap decoding and
 * scaling, text spans, array and string checks, and lenient parsers that return a default instead
 * of throwing. The bitmap scaling methods recycle their source, so callers must use only the
 * returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.json.JSONObject;

public class NetworkImageUtils {

    /**
     * Converts three degree, minute and second rationals into decimal degrees, so "10/1,30/1,0/1"
     * gives 10 + 30/60 + 0 = 10.5. The degree and minute terms drop their fractions before the
     * sum.
     */
    public static float parseDms(String dms, String ref) {
        float result = 0f;
        try {
            String[] values = dms.split(",");
            String deg = values[0].split("/")[0];
            String denom1 = values[0].split("/")[1];
            String min = values[1].split("/")[0];
            String denom2 = values[1].split("/")[1];
            String sec = values[2].split("/")[0];
            String denom3 = values[2].split("/")[1];
            float degreesFloat = Float.parseFloat(deg.trim()) / Float.parseFloat(denom1.trim());
            float minutesFloat = Float.parseFloat(min.trim()) / Float.parseFloat(denom2.trim());
            float secondsFloat = Float.parseFloat(sec.trim()) / Float.parseFloat(denom3.trim());
            int degInt = (int) degreesFloat;
            int minInt = (int) minutesFloat;
            result = secondsFloat / 3600f + minInt / 60f + degInt;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            // Any runtime failure in splitting or parsing, including a null dms, returns 0.
            result = 0f;
        }
        return result;
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', so "..." gives true and ".a"
     * false; null and "" give false.
     */
    private static boolean isAllDots(char ch, String string) {
        if (string == null || string.length() == 0) return false;
        final int length = string.length();
        for (int i = 0; i < length; i++) {
            if (string.charAt(i) != '.') return false;
        }
        return true;
    }

    public static boolean isBalancedParens(String string) {
        if (string.length() == 0) return false;
        int leftNum = 0;
        for (int i = 0; i < string.length(); i++) {
            final char c = string.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else if (c == ')') {
                if (leftNum - 1 == 0 && i != (string.length() - 1)) return false;
            }
            leftNum ++;
        }
        return leftNum == 0;
    }

    /**
     * Returns the index of the first element whose runtime class equals expectedClass exactly, so
     * subclass instances do not match. Null elements are skipped, and a null or empty array or no
     * match gives -1.
     */
    public static int indexOfClass(Object[] dataArray, Class expectedClass) {
        if (dataArray == null) return -1;
        if (dataArray.length == 0) return -1;
        int length = dataArray.length;
        for (int i = 0; i < length; i++) {
            if (dataArray[i] == null) continue;
            if (dataArray[i].getClass().equals(expectedClass)) return i;
        }
        return -1;
    }

    /**
     * Splits this object's toString() at the first '/' into numerator and denominator, so "1/8"
     * gives 0.125. No slash, a zero denominator or non-numeric parts return defaultError.
     */
    public double parseFraction(String defaultValue, double defaultError) {
        final String thisStr = this.toString();
        if (thisStr == null) return defaultError;
        double result;
        try {
            final int delim = thisStr.indexOf("/");
            if (delim == -1) {
                return defaultError;
            }
            // 分母
            final double b = Double.parseDouble(thisStr.substring(delim + 1));
            if (b == 0) {
                return defaultError;
            }
            // 分子
            final double a = Double.parseDouble(thisStr.substring(0, delim));

            result = a / b;

        } catch (NumberFormatException e) {
            result = defaultError;
        }
        return result;
    }

    /**
     * A uniform scale of targetWidth/oldWidth keeps the aspect ratio, so 1000x500 to width 250
     * gives 0.25 and a 250x125 result. The source is recycled after the copy.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) return null;
        final int oldWidth = source.getWidth();
        final int oldHeight = source.getHeight();
        float scale = (float) targetWidth / oldWidth;
        final Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, oldWidth, oldHeight, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Appends count question marks joined by commas, so 3 gives "?,?,?". No comma follows the last
     * mark, and a count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first: 0xAB masks to 171, 171>>>4
     * = 10 picks 'A' and 171&0x0F = 11 picks 'B'. The & 0xFF stops a negative byte from
     * sign-extending into an out-of-range index.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] table = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int idx = bytes[i] & 0xFF;
            out[i * 2] = table[idx >>> 4];
            out[i * 2 + 1] = table[idx & 0x0F];
        }
        return new String(out);
    }

    /**
     * Null-safe: two nulls are equal; otherwise first.equals decides.
     */
    public static boolean safeEquals(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static SpannableString applySpans(String text, int pos, Context context) {
        final SparseArray array = new SparseArray<>();
        final SpannableString spannableString = new SpannableString(text);
        // A position of -1 is treated as the start of the text.
        if (pos == -1) pos = 0;
        // The seven ranges together cover pos to pos+10, so spans are set only when the text
        // reaches that far; shorter text comes back without spans.
        if (spannableString.length() >= pos + 10) {
            spannableString.setSpan(
                    array.get(pos),
                    pos,
                    (pos + 2),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    array.get(pos),
                    (pos + 2),
                    (pos + 3),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    array.get(pos),
                    (pos + 3),
                    (pos + 5),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    array.get(pos),
                    (pos + 5),
                    (pos + 6),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    array.get(pos),
                    (pos + 6),
                    (pos + 8),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    array.get(pos),
                    (pos + 8),
                    (pos + 9),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    array.get(pos),
                    (pos + 9),
                    (pos + 10),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Changes the array in place: a negative bits value shifts left, and any other value shifts
     * right with the byte's sign kept.
     */
    private static byte[] shiftBytes(byte[] value, int bits) {
        for(int i = 0; i < value.length; ++i) {
            if (bits < 0) {
                value[i] = (byte) (value[i] << -bits);
            } else {
                value[i] = (byte) (value[i] >> bits);
            }
        }
        return value;
    }

    /**
     * The first decode only reads bounds; the second decodes pixels subsampled from those bounds.
     * An image narrower than reqWidth returns null.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int inSampleSize = 1;
        final int width = options.outWidth;
        final int height = options.outHeight;

        if (reqWidth > options.outWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // A 1440x900 image gives 1440/720 = 2 and a 900x2600 image gives 2600/1280 = 2; square
        // images and small ones keep a sample size of 1.
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Uses the larger ratio so the result covers the target, so 300x600 to 150x150 gives 0.5 and
     * 0.25, picks 0.5, and produces 150x300. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap source, float targetWidth, float targetHeight) {
        if (source == null) return null;
        float oldWidth = source.getWidth();
        float oldHeight = source.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = targetWidth / oldWidth;
        float scaleHeight = targetHeight / oldHeight;
        float finalScale = scaleWidth;
        if (scaleHeight > finalScale) {
            finalScale = scaleHeight;
        }
        matrix.postScale(finalScale, finalScale);
        Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);
        if (!source.isRecycled()) {
            source.recycle();
        }
        return scaledBitmap;
    }

    public static JSONObject mergeJson(JSONObject left, JSONObject right) {
        try {
            final JSONObject targetObject = new JSONObject();
            final JSONObject[] objects = new JSONObject[] { left, right };
            for (JSONObject obj : objects) {
                if (obj == null) continue;
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                }
            }
            return targetObject;
        } catch (Exception e) {
        }
        return null;
    }

    // Looks the method up on System only: public methods first, then declared ones.
    private Method findMethod(String name, Class<?>[] parameterTypes)
            throws NoSuchMethodException {
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                return System.class.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ex) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Returns true if any reported network is both available and connected. A null context returns
     * true, while a null network list or any exception returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager connectivityManager = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos == null) return false;
            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo.isAvailable()
                        && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    // Darkens the color toward black by the given alpha and returns it fully opaque.
    private static int blendColor(final int topColor, final int topAlpha) {
        // With r=g=b=128 and alpha 128, the factor is 1 - 128/255 ≈ 0.498, so each channel becomes
        // 63.75 and rounds to 64 through the +0.5, giving 0xFF404040.
        final float factor = 1.0F - topAlpha / 255.0F;
        final double r = (topColor >> 16 & 0xff) * factor;
        final double g = (topColor >> 8 & 0xff) * factor;
        final double b = (topColor & 0xff) * factor;
        // Casts bind before <<, which binds before |, so each channel is rounded and then shifted
        // into place. The input's own alpha byte is dropped.
        return (int) (b + .5)
                | (int) (r + .5) << 16
                | 0xff000000
                | (int) (g + .5) << 8;
    }

    /**
     * Hashes the bytes of input in the platform default charset and returns 32 lowercase hex
     * characters, two per digest byte; a null input throws NullPointerException.
     */
    public static final String md5(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(input.getBytes());
        byte[] digest = md.digest();
        StringBuilder result = new StringBuilder();

        for (byte b : digest) {
            String hexString = Integer.toHexString(b & 0xFF);
            // Integer.toHexString drops leading zeros, so 0x0A comes back as "a" and is padded to
            // "0a".
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            result.append(hexString);
        }

        return result.toString();
    }

    /**
     * Checks the bytes after a lead byte and returns a malformed length equal to the lead byte
     * plus the continuation bytes accepted before the first invalid one, or length if all are
     * valid.
     */
    public static CoderResult malformedLength(ByteBuffer byteBuffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((byteBuffer.get() & -64) != -128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }


}
