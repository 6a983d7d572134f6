/*
 * Static helpers for bitmaps, text, Base64, DES, host matching, segment parsing and byte work,
 * nearly all static and sharing no fields. The bitmap methods take one of two routes: read only
 * the image bounds and then decode with an integer sample factor, or build a Matrix-scaled copy
 * and recycle the bitmap that was passed in, so callers must stop using that input. The string and
 * byte helpers return an empty string, null, false or a default value on bad input, or throw.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class BitmapHelper {

    /**
     * Applies seven back-to-back spans of widths 2, 1, 2, 1, 2, 1 and 1 covering the ten
     * characters from start; with start 3 the ranges are 3-5, 5-6, 6-8, 8-9, 9-11, 11-12 and
     * 12-13.
     */
    public static SpannableString applySpans(final String str, final int start, Context context) {
        final SparseArray<Object> spans = new SparseArray<>();
        int realStart = start;
        final SpannableString _spannableString = new SpannableString(str);
        int len = 10;
        // A start of -1 is taken to mean the beginning of the text.
        if (realStart == -1) {
            realStart = 0;
        }
        // Spans are set only when ten characters fit after the start; a 12-character string with
        // start 3 needs 13 and is returned without spans.
        if (_spannableString.length() >= realStart + len) {
            _spannableString.setSpan(spans.get(realStart), realStart, realStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            _spannableString.setSpan(spans.get(realStart), realStart + 2, realStart + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            _spannableString.setSpan(spans.get(realStart), realStart + 3, realStart + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            _spannableString.setSpan(spans.get(realStart), realStart + 5, realStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            _spannableString.setSpan(spans.get(realStart), realStart + 6, realStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            _spannableString.setSpan(spans.get(realStart), realStart + 8, realStart + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            _spannableString.setSpan(spans.get(realStart), realStart + 9, realStart + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return _spannableString;
    }

    /**
     * Returns true only for a non-null, non-empty string in which every character is '.'; the
     * first other character ends the scan with false.
     */
    private static boolean isDotsOnly(final char c, final String str) {
        int dot_count;
        if (str == null || str.length() == 0) {
            return false;
        }
        dot_count = 0;
        final int l = str.length();
        for (int i = 0; i < l; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
            ++dot_count;
        }
        return dot_count > 0;
    }

    /**
     * Returns the first index at or after position whose character is not a tab, newline, form
     * feed, carriage return or space, or len if all are; for "  ab" from 0 with len 4 it returns
     * 2. len must not exceed s.length().
     */
    public static int skipWhitespace(final String s, int position, final int len) {
        for (; position < len; position++) {
            char c = s.charAt(position);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') break;
        }
        return position;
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
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the header into outWidth and outHeight, so the size is known
        // without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        // Images narrower than the requested size give null.
        if (width < size) {
            final Bitmap orgin = BitmapFactory.decodeFile(path);
            if (orgin != null && !orgin.isRecycled()) {
                orgin.recycle();
            }
            return null;
        }
        int scale;
        // Landscape images wider than 720 and portrait images taller than 1280 get an integer
        // sample factor from integer division; 2000x1500 gives 2000/720 = 2 and decodes near
        // 1000x750, and square images keep 1.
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
        // Keeps inSampleSize at least 1.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        Bitmap upload = BitmapFactory.decodeFile(path, options);
        return upload;
    }

    /**
     * Mode 1 encodes to Base64 and mode 2 decodes from it; any other mode throws before the null
     * or empty check, and null or empty source gives "".
     */
    public static String base64Transcode(String source, final String cs, final int flags) {
        if (flags != 1 && flags != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();
        if (source == null || source.length() == 0) {
            return "";
        }
        byte[] inputBytes = null;
        try {
            byte[] resultBytes = null;
            if (flags == 1) {
                resultBytes = source.getBytes();
            } else if (flags == 2) {
                resultBytes = decoder.decode(source.getBytes());
            }
            // An empty byte result gives "" instead of an empty encoding.
            if (resultBytes == null || resultBytes.length == 0) {
                return "";
            }
            if (flags == 1) {
                return encoder.encodeToString(inputBytes);
            } else if (flags == 2) {
                return new String(inputBytes);
            } else {
                return null;
            }
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * DESKeySpec takes the first 8 bytes of the key's default-charset bytes and throws
     * InvalidKeyException for a shorter key. ECB with zero-byte padding fills the input to a
     * multiple of 8 bytes, so 5 bytes of content give 8 cipher bytes and 12 Base64 characters. The
     * "BC" provider must be registered or getInstance throws NoSuchProviderException.
     */
    public static String desEncrypt(final String content, final String key) throws InvalidKeySpecException,
            NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        final SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        final SecretKey key2 = skf.generateSecret(new DESKeySpec(key.getBytes()));
        final byte[] inputBytes = content.getBytes();
        final Cipher c = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c.init(Cipher.ENCRYPT_MODE, key2);
        byte[] cipherBytes = c.doFinal(inputBytes);
        final Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(cipherBytes);
    }

    /**
     * Averages the color of the bitmap's bottom row by summing each ARGB channel of the pixels
     * read there and packing the four quotients back into one int.
     */
    final public static int averageBottomRowColor(final Bitmap original) {
        final int row_of_deep = original.getHeight() - 1;
        int width = original.getWidth() - 1;
        int total_alpha = 0, total_red = 0, total_green = 0, total_blue = 0;
        for (int i = 0; i < width; i++) {
            final int pixel = original.getPixel(i, row_of_deep);
            total_alpha += ((pixel & 0xff000000) >> 24);
            total_red += ((pixel & 0x00ff0000) >> 16);
            total_green += ((pixel & 0x0000ff00) >> 8);
            total_blue += (pixel & 0x000000ff);
        }
        // Restores the full bitmap width, which divides all four channel sums.
        ++width;
        width = (total_alpha / width) << 24 | ((total_red / width) << 16) | ((total_green / width) << 8) | (total_blue / width);
        return width;
    }

    /**
     * A null context gives true. Otherwise true comes only from a network that is both available
     * and CONNECTED.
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
     * With strict the parsed host must equal a target exactly; without it, containing the target
     * is enough, so a target that is only part of the host, such as its parent domain, matches
     * only when strict is false. Null or empty targets are skipped, and a URL with no host gives
     * false.
     */
    public static boolean isHostMatched(final String url, final List<String> urlhost, final boolean strict) {
        if (url == null || urlhost == null || urlhost.isEmpty()) {
            return false;
        }
        final String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (final String targethost : urlhost) {
            if (!TextUtils.isEmpty(targethost) && (((strict == true) && (TextUtils.equals(host, targethost))) || ((strict == false) && (host.contains(targethost))))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The larger of the two ratios is used, so the result reaches at least the target size on both
     * sides and may exceed one; 100x200 into 50x50 gives ratios 0.5 and 0.25, so scale 0.5 and a
     * 50x100 result. The input is recycled.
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

    /**
     * Splits on ';' and reads each piece as key={value}: the key is the text before the first "={"
     * and the value runs from after that marker to the last '}', so "a={1};b={2}" yields a to "1"
     * and b to "2". Pieces without "={" or '}' throw and are dropped, a later duplicate key
     * overwrites the earlier one, and a ';' inside a value splits it.
     */
    private static Map<String, String> parseSegments(final String jsonStr) {
        final String[] split = jsonStr.split(";");
        final Map<String, String> segments = new HashMap<>();
        String temp_key = null;
        for (final String temp_ptr : split) {
            try {
                temp_key = temp_ptr.substring(0, temp_ptr.indexOf("={"));
                segments.put(temp_key, temp_ptr.substring(temp_ptr.indexOf(temp_key + "={") + (temp_key + "={").length(), temp_ptr.lastIndexOf("}")));
            } catch (final Exception e) {}
        }
        return segments;
    }


    private void putJsonValue(final String key, final Object value, final JSONObject jo) throws JSONException {
        if (key == null || value == null || jo == null) {
            return;
        }
        // A value that is not a JSONObject goes straight into jo under key, replacing any earlier
        // value; null key, value or target returns without change.
        if (!(value instanceof JSONObject)) {
            jo.put(key, value);
        } else {
            final JSONObject temp_jo = (JSONObject) value;
            final Iterator<String> iter = temp_jo.keys();
            while ((iter.hasNext())) {
                iter.next();
            }
        }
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

    /**
     * Returns a new array with each position XORed, leaving both inputs unchanged; 0x0F with 0xFF
     * gives 0xF0. Null inputs throw NullPointerException and unequal lengths throw
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(final byte[] bs1, final byte[] bs2) {
        if (bs1 == null || bs2 == null) {
            throw new NullPointerException("");
        }
        if (bs1.length != bs2.length) {
            throw new IllegalArgumentException("");
        }
        final byte[] bs3 = new byte[bs1.length];
        for (int i = 0; i < bs1.length; i++) {
            bs3[i] = (byte) (bs1[i] ^ bs2[i]);
        }
        return bs3;
    }

    /**
     * Reads this object's string form as dividend/divisor, so "16/9" gives about 1.778. No slash,
     * a non-numeric side or a zero divisor gives defaultRatio.
     */
    public double parseRatio(final String variable, final double defaultRatio) {
        String ratioString = this.toString();
        if (ratioString == null) {
            return defaultRatio;
        }
        final int slashPos = ratioString.indexOf("/");
        if (slashPos == -1) {
            return defaultRatio;
        }
        try {
            // The divisor is parsed and checked first, so "x/0" returns the default without
            // parsing the dividend.
            double divisor = Double.parseDouble(ratioString.substring(slashPos + 1));
            if (divisor == 0) {
                return defaultRatio;
            }
            double dividend = Double.parseDouble(ratioString.substring(0, slashPos));
            return dividend / divisor;
        } catch (NumberFormatException ex) {
            return defaultRatio;
        }
    }
    public static JSONObject mergeJsonKeys(final JSONObject jo1, final JSONObject jo2) {
        try {
            final JSONObject merged_jo = new JSONObject();
            for (final JSONObject jo : new JSONObject[]{jo1, jo2}) {
                if (jo == null) {
                    continue;
                }
                final Iterator<String> iter = jo.keys();

                while (iter.hasNext()) {

                    iter.next();
                }
            }
            return merged_jo;
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Scales both axes by fixed_width over the source width, keeping the aspect ratio; 400x300 to
     * width 200 uses 0.5 and gives 200x150. The input is recycled.
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap bitmap, final int fixed_width) {
        if (bitmap == null) {
            return null;
        }
        final int source_width = bitmap.getWidth();
        final int source_height = bitmap.getHeight();
        final float width_scale_ratio = (float) fixed_width / (float) source_width;
        final Matrix matrix = new Matrix();
        matrix.postScale(width_scale_ratio, width_scale_ratio);
        final Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, source_width, source_height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }
}
