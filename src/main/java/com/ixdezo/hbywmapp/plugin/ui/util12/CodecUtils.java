/*
 * Static helpers for decoding and scaling bitmaps, scanning text for whitespace, reporting
 * malformed UTF-8, reading JSON from a Parcel, RC4 and DES encryption, hex and list formatting,
 * host matching, and turning rational degree/minute/second strings into decimal values. The class
 * has no fields, and each method works only on its arguments, so the methods can be called in any
 * order and do not depend on one another.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils {
    /**
     * Decodes bounds only first, which reads the dimensions without allocating pixels, then picks
     * a sample size and decodes for real. For example, a 3000x2000 landscape file gives ratio
     * 3000/720 = 4 by integer division, so the result is about 750x500. A square image takes
     * neither branch and keeps ratio 1.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int size) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        // BitmapFactory reports outWidth as -1 when the bounds decode fails, so an unreadable file
        // with a positive size returns null here.
        if (width < size) {
            Bitmap bmp = BitmapFactory.decodeFile(pathName);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        int ratio = 1;
        if (width > height && width > 720) {
            ratio = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            ratio = opts.outHeight / 1280;
        }
        if (ratio <= 0) {
            ratio = 1;
        }
        opts.inSampleSize = ratio;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * Reads up to length-1 bytes after a lead byte and stops at the first one whose top two bits
     * are not 10 (mask 0xC0 against 0x80), which marks a non-continuation byte. Example: with
     * length 3, if the next byte is 0x41, the result is malformedForLength(1). Each byte read
     * advances the buffer, including the failing one, and the buffer needs length-1 bytes
     * remaining.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Returns the index of the first character in [pos, end) that is not tab, LF, FF, CR or space,
     * or end if there is none. Example: "  ab" with pos 0 and end 4 gives 2.
     */
    public static int findFirstNonWhitespace(String s, int pos, int end) {
        int i = pos;
        while (i < end) {
            switch (s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    i++;
                    continue;
                default:
                    return i;
            }
        }
        return end;
    }

    private static void synchronizeOnDouble(int[] primitiveTypes, Object[] targetObjects, int methodId) {
        if (primitiveTypes.length == 8) {
            synchronized (Double.class) {
            }
        } else if (primitiveTypes.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key != null && value != null && json != null) {
            if (value instanceof JSONObject) {
                JSONObject valueJsonObject = (JSONObject) value;
                Iterator<String> valueKeys = valueJsonObject.keys();
                while (valueKeys.hasNext()) {
                    valueKeys.next();
                }
                return;
            }
            // Reached only when key, value and target are all non-null and the value is not a
            // JSONObject.
            json.put(key, value);
        }
    }

    /**
     * Uses the larger of the two ratios so the result covers both target dimensions, and one side
     * may overshoot. Example: 200x100 to 100x100 gives w_scale 0.5 and h_scale 1.0, so the scale
     * is 1.0. The source is recycled, so callers must not use oldBitmap afterwards.
     */
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap oldBitmap, float dstWidth, float dstHeight) {
        if (oldBitmap == null) {
            return null;
        }
        float width = (float) oldBitmap.getWidth();
        float height = (float) oldBitmap.getHeight();
        Matrix matrix = new Matrix();
        float w_scale = dstWidth / width;
        float h_scale = dstHeight / height;
        float scale = h_scale > w_scale ? h_scale : w_scale;
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Encrypts the UTF-8 bytes of data with an RC4 key built from the UTF-8 bytes of key; mode 1
     * is Cipher.ENCRYPT_MODE. Any Throwable, including a null argument, yields null instead of an
     * exception.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] src_data = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(src_data);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Always consumes one string from the parcel, so the reading order must match the writing
     * order. A null string, an empty string or unparseable text all give null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonString = in.readString();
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
     * Scales each RGB channel toward black by 1 - alpha/255, rounds half up, and forces full
     * opacity with 0xFF000000; the source alpha is ignored. Example: 0x80C040 with alpha 128 gives
     * a factor of about 0.498, so R 63.75 becomes 64, G 95.6 becomes 96 and B 31.9 becomes 32,
     * giving 0xFF406020.
     */
    private static int blendColorAlpha(int srcColor, int alpha) {
        double d;
        double d2;
        double d3;
        float factor = 1.0f - (((float) alpha) / 255.0f);
        d = ((srcColor >> 16) & 255) * factor;
        d2 = ((srcColor >> 8) & 255) * factor;
        d3 = (srcColor & 255) * factor;
        return ((((int) (d3 + 0.5d)) | (-16777216 | (((int) (d + 0.5d)) << 16))) | (((int) (d2 + 0.5d)) << 8));
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?". A count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike the == operator. Two
     * nulls count as equal.
     */
    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            return b == null ? false : Float.compare(a.floatValue(), b.floatValue()) == 0;
        }
    }

    /**
     * Gives null for a null list and "" for an empty one; otherwise the values are joined with
     * commas and no spaces, so [1,2,3] gives "1,2,3". A null element throws on intValue.
     */
    public static String joinIntegers(List<Integer> items) {
        if (items == null) {
            return null;
        }
        int size = items.size();
        if (size == 0) {
            return "";
        }
        StringBuilder valuesString = new StringBuilder();
        for (int i = 0; i < size; i++) {
            valuesString.append(Integer.toString(items.get(i).intValue()));
            if (i < size - 1) {
                valuesString.append(",");
            }
        }
        return valuesString.toString();
    }

    /**
     * Matches the exact runtime class through equals, so subclass instances do not match. Null
     * elements are skipped, and -1 means there is no match or the array is null or empty.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array != null && array.length != 0) {
            int length = array.length;
            int i = 0;
            while (i < length) {
                if (array[i] != null && array[i].getClass().equals(clazz)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if there are
     * fewer. Both the key and the input use the platform default charset. The cipher comes from
     * the "BC" provider, so a NoSuchProviderException follows if that provider is not registered.
     * Returns the Base64 ciphertext.
     */
    public static String desEncryptBase64(String str, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey deskey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] srcData = str.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, deskey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(srcData));
    }

    /**
     * Parses each pair of characters as one base-16 byte, so "0aff" gives {10, -1}. With an odd
     * length the last character is dropped, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexStr) {
        byte[] bytes = new byte[(hexStr.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.valueOf(hexStr.substring(i * 2, (i * 2) + 2), 16).intValue();
        }
        return bytes;
    }

    /**
     * Exact mode needs the host to equal a filter; otherwise a substring is enough, so
     * "api.example.com" matches "example". Empty filters are skipped so that they cannot match
     * every host in substring mode.
     */
    public static boolean hostMatches(String responseUri, List<String> filterHosts, boolean isExact) {
        if (responseUri == null || filterHosts == null || filterHosts.isEmpty()) {
            return false;
        }
        String requestHost = Uri.parse(responseUri).getHost();
        if (requestHost == null) {
            return false;
        }
        for (String filterHost : filterHosts) {
            if (TextUtils.isEmpty(filterHost)) {
                continue;
            } else if (isExact) {
                if (TextUtils.equals(requestHost, filterHost)) {
                    return true;
                }
            } else if (requestHost.contains(filterHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds. Example:
     * "40/1,26/1,4650/100" gives 40 + 26/60 + 46.5/3600 = 40.44625. A missing part, a null, or a
     * bad number returns 0.
     */
    public static float parseDmsToDecimal(String dmsStr, String refStr) {
        float values;
        float degrees;
        float minutes;
        float seconds;
        try {
            String[] dms = dmsStr.split(",");
            String[] d = dms[0].split("/");
            // The int cast truncates degrees and minutes to whole numbers, so "81/2" gives 40,
            // while seconds keep their fraction.
            degrees = (float) ((int) (Float.parseFloat(d[0].trim()) / Float.parseFloat(d[1].trim())));
            String[] m = dms[1].split("/");
            String[] s = dms[2].split("/");
            minutes = (float) ((int) (Float.parseFloat(m[0].trim()) / Float.parseFloat(m[1].trim())));
            seconds = Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim());
            values = degrees + ((minutes / 60.0f) + (seconds / 3600.0f));
            if (!refStr.equals('H') && !refStr.equals('j')) {
                return values;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return -values;
    }
}
