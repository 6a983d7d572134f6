/*
 * Stateless helpers for several jobs: comma-joined text for lists and SQL placeholders, reading a
 * JSON array from a Parcel, bitmap decoding and scaling, CoderResult checks for byte-buffer
 * decoding, a connectivity query, URL host matching and array search by class. Apart from
 * parseFraction, which reads the object's own toString text, every method is static and works only
 * on its arguments.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GeneralUtils2 {

    /**
     * Splits the object's toString text at the first '/' and divides the two parts, so "3/4" gives
     * 0.75. A missing slash, a zero denominator or a non-numeric part returns defaultValue.
     */
    public double parseFraction(String prefix, double defaultValue) {
        String s = toString();
        int slashIndex = -1;
        if (s == null) return defaultValue;
        try {
            slashIndex = s.indexOf("/");
            if (slashIndex == -1) return defaultValue;
            double den = Double.parseDouble(s.substring(slashIndex + 1));
            if (den == 0) return defaultValue;
            double num = Double.parseDouble(s.substring(0, slashIndex));
            return num / den;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when the source span end -
     * position is at least targetEnd. For example, positions 2 to 10 with targetEnd 8 overflow. A
     * targetEnd of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer source, int position, int end, ByteBuffer target, int targetPosition, int targetEnd) {
        source.position(position);
        target.position(targetPosition);

        if (targetEnd != 0 && end - position >= targetEnd) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static boolean isValidParenthesized(String value) {
        // Empty input, or input whose first character is not '(', is rejected.
        if (value.length() == 0) return false;
        int openParen = 0;

        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);

            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')') {
                if (openParen - 1 == 0) {
                    if (i != value.length() - 1) {
                        return false;
                    }
                }
            }

            openParen++;
        }
        return openParen == 0;
    }

    /**
     * Null gives null, an empty list gives "", and otherwise values are comma-separated without
     * spaces, so [1, 2, 3] gives "1,2,3". A null element fails on unboxing.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (null == ids) return null;
        int size = ids.size();
        if (0 == size) return "";
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            result.append(Integer.toString(ids.get(i)));
            if (i < size - 1) result.append(",");
        }
        return result.toString();
    }

    /**
     * Appends SQL-style placeholders: count 3 appends "?,?,?", and a count of zero or less appends
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) builder.append(",");
        }
    }

    /**
     * Always reads one string from the parcel, so calls must match the order in which values were
     * written. Null, empty or malformed JSON gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        JSONArray array = null;
        String arrayStr = in.readString();
        if (!TextUtils.isEmpty(arrayStr)) {
            try {
                array = new JSONArray(arrayStr);
            } catch (JSONException e) {
            }
        }
        return array;
    }

    /**
     * Reads only the image bounds first. Images narrower than maxSize are fully decoded, recycled,
     * and null is returned. Otherwise the sample size is the integer ratio of the long side to 720
     * (landscape) or 1280 (portrait); for example, 3000x2000 gives 3000/720 = 4. Square images
     * keep a sample size of 1.
     */
    public static Bitmap decodeScaledBitmap(String file, int maxSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width < maxSize) {
            Bitmap bm = BitmapFactory.decodeFile(file);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int scale = 1;

        if (width > height && width > 720) {
            scale = (int) (opts.outWidth / 720);
        } else if (width < height && height > 1280) {
            scale = (int) (opts.outHeight / 1280);
        }

        if (scale <= 0) scale = 1;
        opts.inSampleSize = scale;

        return BitmapFactory.decodeFile(file, opts);
    }

    /**
     * Scales uniformly by the larger of the two target-to-current ratios and recycles the input
     * bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap raw, float scaleX, float scaleY) {
        if (raw == null) return null;
        float w = raw.getWidth();
        float h = raw.getHeight();
        Matrix matrix = new Matrix();
        float scale = scaleX / w;
        float scale2 = scaleY / h;
        if (scale2 > scale) {
            scale = scale2;
        }
        matrix.postScale(scale, scale);
        Bitmap resized = Bitmap.createBitmap(raw, 0, 0, (int) w, (int) h, matrix, true);
        if (!raw.isRecycled()) {
            raw.recycle();
        }
        return resized;
    }

    /**
     * Reads up to maxLen - 1 bytes, advancing input. Each byte must have 10 as its top two bits.
     * The first byte that doesn't ends the check with a malformed length equal to its 1-based
     * count; for example, 0x41 read first gives 0x40 after masking and a malformed length of 1.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer input, int maxLen) {
        for (int i = 1; i < maxLen; i++) {
            if ((input.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(maxLen);
    }

    private static int fadeColor(int colour, int scale) {
        // Darkens each channel towards black by the given 0-255 amount; the result is opaque.
        float fade = 1.0f - scale / 255f;
        // Adding 0.5 before truncating rounds to nearest. For example, channel 200 with scale 51
        // gives fade 0.8 and 160. The input alpha is dropped.
        int r = (int) ((double) (((colour >> 16) & 255) * fade) + 0.5);
        int g = (int) ((double) (((colour >> 8) & 255) * fade) + 0.5);
        int b = (int) ((double) (((colour >> 0) & 255) * fade) + 0.5);

        return 0xff000000 | (r << 16) | (g << 8) | (b << 0);
    }

    /**
     * A null context counts as connected. Otherwise the result is true only if some network is
     * both available and CONNECTED, and any exception during the query gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return true;
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = mgr.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Returns the index of the first character in [pos, limit) other than newline, carriage
     * return, space, tab or form feed, or limit if there is none.
     */
    public static int skipWhitespace(String s, int pos, int limit) {
        for (int i = pos; i < limit; i++) {
            char ch = s.charAt(i);
            if (ch != '\n' && ch != '\r' && ch != ' ' && ch != '\t' && ch != '\f') {
                return i;
            }
        }
        return limit;
    }
    
    public static boolean objectsEqual(Object a, Object b) {
    	return a == null ? b == null : a.equals(b);
    }
    
    /**
     * A null url, a null or empty domain list, or a URL without a host gives false. Empty entries
     * are skipped. preciseDomain chooses exact string equality instead of substring containment.
     */
    public static boolean isHostMatching(String url, List<String> domains, boolean preciseDomain) {
        if (url != null && domains != null && domains.size() > 0) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            } else {
                for (String item : domains) {
                    if (!TextUtils.isEmpty(item)) {
                        if (preciseDomain) {
                            if (TextUtils.equals(host, item))
                                return true;
                        } else {
                            // 是否包含 如：www.163.com包含163.com
                            if (host.contains(item)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches the exact runtime class only, so subclass instances do not count. Null elements are
     * skipped, and -1 means no match or an empty or null array.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) return -1;
        int size = array.length;
        for (int i = 0; i < size; i++) {
            Object object = array[i];
            if (object != null && object.getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

}
