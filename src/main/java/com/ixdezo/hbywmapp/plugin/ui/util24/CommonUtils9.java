/*
 * Collects independent helpers for reading JSON from a Parcel, joining integers, null-aware
 * equality, text spans, matching a URL host against domains, table-driven character decoding,
 * colour blending, degree/minute/second parsing, bitmap sampling, whitespace trimming, byte
 * shifting, connectivity checks, buffer positioning, reflective calls and fraction parsing. The
 * methods share no state and none calls another, so each can be used on its own in any order. All
 * are static except parseFraction, which reads its fraction text from this object's own toString
 * rather than from its arguments.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils9 {
    /**
     * Reads one string at the parcel's current position, so it must be called in the same order
     * the writer used. A null or empty string returns null, not an empty array.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String json = source.readString();
        JSONArray nu = null;
        if (TextUtils.isEmpty(json)) {
            return nu;
        }
        try {
            nu = new JSONArray(json);
        } catch (JSONException e) {
            // malformed JSON yields null
        }
        return nu;
    }

    /**
     * Builds a comma list with no trailing separator: [3, -1, 7] gives "3,-1,7". An empty list
     * gives "" and a null list gives null. A null element throws when it is unboxed.
     */
    public static String joinIntegers(List<Integer> array) {
        if (array == null) {
            return null;
        }
        int count = array.size();
        switch (count) {
            case 0:
                return "";
            default:
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    b.append(Integer.toString((array.get(i)).intValue()));
                    if (i < count - 1) {
                        b.append(",");
                    }
                }
                return b.toString();
        }
    }

    /**
     * Two nulls are equal and a null never equals a non-null. Otherwise a's equals decides, so the
     * result can differ if the arguments are swapped.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    private static void checkArrayLengthLocked(int[] spec, Object[] array, int length) {
        if (spec.length == 8) {
            synchronized (Double.class) {
            }
            return;
        }
        if (spec.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Sets seven adjacent spans over the ten characters starting at i, split at offsets 2, 3, 5,
     * 6, 8 and 9. Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE. A string shorter than i + 10 is returned
     * with no spans.
     */
    public static SpannableString applySpans(String str, int i, Context context) {
        SparseArray colors = new SparseArray<>();
        SpannableString span = new SpannableString(str);
        // A start of -1 is mapped to 0, so the spans then begin at the first character.
        if (i == -1) {
            i = 0;
        }
        if (span.length() >= i + 10) {
            span.setSpan(colors.get(i), i, i + 2, 33);
            span.setSpan(colors.get(i), i + 2, i + 3, 33);
            span.setSpan(colors.get(i), i + 3, i + 5, 33);
            span.setSpan(colors.get(i), i + 5, i + 6, 33);
            span.setSpan(colors.get(i), i + 6, i + 8, 33);
            span.setSpan(colors.get(i), i + 8, i + 9, 33);
            span.setSpan(colors.get(i), i + 9, i + 10, 33);
        }
        return span;
    }

    /**
     * With exactMatch the host must equal a listed domain; otherwise it need only contain one. For
     * host "api.example.com" and domain "example.com", only the substring mode matches.
     */
    public static boolean matchesHost(String url, List<String> domains, boolean exactMatch) {
        if (url == null || domains == null || domains.isEmpty()) {
            return false;
        }
        // A URL with no scheme, such as a bare domain, parses with a null host and so never
        // matches.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String domain : domains) {
            // Empty entries are skipped because in substring mode every host contains the empty
            // string.
            if (!TextUtils.isEmpty(domain)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, domain)) {
                        return true;
                    }
                } else if (host.contains(domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps each character through a lookup table. Leading and trailing characters whose table
     * entry is negative are trimmed before counting.
     */
    public static byte[] decodeBase64(String s) {
        int pad;
        int[] base64 = new int[0];
        int delta = s.length();
        if (delta == 0) {
            return new byte[0];
        }
        int sndx = 0;
        int endx = delta - 1;
        while (sndx < endx && base64[s.charAt(sndx) & 255] < 0) {
            sndx++;
        }
        int endx2 = endx;
        while (endx2 > 0 && base64[s.charAt(endx2) & 255] < 0) {
            endx2--;
        }
        // One or two trailing '=' characters are counted as padding and subtracted from the output
        // length.
        if (s.charAt(endx2) == '=') {
            if (s.charAt(endx2 - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }
        int cnt = (endx2 - sndx) + 1;
        int sepCnt;
        // When the character at index 76 is a carriage return, the input is read as lines of 76
        // characters ended by CR LF. Each 78 characters then hold two separators: 160 characters
        // give 160/78 = 2 lines, so sepCnt is 4.
        if (delta > 76) {
            sepCnt = (s.charAt(76) == 13 ? cnt / 78 : 0) << 1;
        } else {
            sepCnt = 0;
        }
        // Each remaining character carries 6 bits. Eight payload characters with one pad give
        // 8*6/8 - 1 = 5 bytes: eLen = 3 come from full groups and 2 from the tail.
        byte[] out = new byte[(((cnt - sepCnt) * 6) >> 3) - pad];
        int len = out.length;
        int eLen = len / 3 * 3;
        int u = 0;
        int cc = 0;
        // Each pass packs four table values into a 24-bit int and writes its high, middle and low
        // bytes in that order.
        while (u < eLen) {
            sndx++;
            int sndx2 = sndx + 1;
            int sndx3 = sndx2 + 1;
            int sndx4 = sndx3 + 1;
            int v = (base64[s.charAt(sndx4)] << 18) | (base64[s.charAt(sndx)] << 12) | (base64[s.charAt(sndx2)] << 6) | base64[s.charAt(sndx3)];
            int cnt2 = u + 1;
            out[u] = (byte) (v >> 16);
            u = cnt2 + 1;
            out[cnt2] = (byte) (v >> 8);
            cnt2 = u + 1;
            out[u] = (byte) v;
            u = cnt2;
            // skip the line separator after every 19 groups
            if (sepCnt > 0 && ++cc == 19) {
                // Steps over the two separator characters so the next group starts on the
                // following line.
                sndx4 += 2;
                sndx = sndx4;
                cc = 0;
            } else {
                sndx = sndx4;
            }
        }
        // The tail packs the characters left before the padding from bit 18 downward, then writes
        // bytes from bit 16 down until out is full. With 5 bytes and eLen 3, shifts 16 and 8 are
        // written.
        if (u < len) {
            int v2 = 0;
            for (int i3 = 0; sndx <= endx2 - pad; i3++) {
                v2 |= base64[s.charAt(sndx)] << (18 - (i3 * 6));
                sndx++;
            }
            for (int shift = 16; u < len; shift -= 8) {
                int u2 = u + 1;
                out[u] = (byte) (v2 >> shift);
                u = u2;
            }
        }
        return out;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding. Colour 0x808080 with alpha 128 gives
     * a factor of about 0.498; 128 * 0.498 = 63.75, which rounds to 64, giving 0xFF404040.
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        float alpha2 = 1.0f - (((float) alpha) / 255.0f);
        double red = (double) (((float) ((color >> 16) & 255)) * alpha2);
        Double.isNaN(red);
        double green = (double) (((float) ((color >> 8) & 255)) * alpha2);
        Double.isNaN(green);
        double blue = (double) (((float) (color & 255)) * alpha2);
        Double.isNaN(blue);
        // -16777216 is 0xFF000000, so the result is always opaque and the alpha bits of the input
        // colour are dropped.
        return (-16777216) | (((int) (red + 0.5d)) << 16) | (((int) (green + 0.5d)) << 8) | ((int) (blue + 0.5d));
    }

    /**
     * Parses rational degrees, minutes and seconds separated by commas: "40/1,26/1,4635/100" gives
     * 40 + 26/60 + 46.35/3600 ≈ 40.4462. Degrees and minutes are truncated to whole numbers, while
     * seconds keep their fraction.
     */
    public static float parseDmsCoordinate(String dms, String direction) {
        try {
            String[] split = dms.split(",");
            String[] stringArray = split[0].split("/");
            int degree = (int) (Float.parseFloat(stringArray[0].trim()) / Float.parseFloat(stringArray[1].trim()));
            String[] stringArray2 = split[1].split("/");
            String[] stringArray3 = split[2].split("/");
            float result = Float.parseFloat(stringArray3[0].trim()) / Float.parseFloat(stringArray3[1].trim()) / 3600.0f
                    + ((float) ((int) (Float.parseFloat(stringArray2[0].trim()) / Float.parseFloat(stringArray2[1].trim())))) / 60.0f
                    + degree;
            if (direction.equals('H') || direction.equals('j')) {
                result = -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    public static Bitmap decodeScaledBitmap(Intent intent, int width) {
        // A null data URI returns null before any decoding is attempted.
        if (intent.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options btOpt = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight. The flag is reset afterwards so the
        // final decode produces pixels.
        btOpt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", btOpt);
        btOpt.inJustDecodeBounds = false;
        int w = btOpt.outWidth;
        int h = btOpt.outHeight;
        if (w < width) {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        // The sample size is the integer ratio to 720 for landscape or 1280 for portrait: a
        // 3000x2000 image gives 3000/720 = 4. Square images keep scale 1, and the clamp keeps it
        // at least 1.
        int scale = 1;
        if (w > h && w > 720) {
            scale = btOpt.outWidth / 720;
        } else if (w < h && h > 1280) {
            scale = btOpt.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        btOpt.inSampleSize = scale;
        return BitmapFactory.decodeFile("", btOpt);
    }

    /**
     * Returns the index just past the last character in [start, end) that is not tab, LF, FF, CR
     * or space. For "ab  " with start 0 and end 4 it returns 2; an all-blank range returns start.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        int i = end - 1;
        while (i >= start && (str.charAt(i) == '\t' || str.charAt(i) == 10 || str.charAt(i) == 12 || str.charAt(i) == 13 || str.charAt(i) == ' ')) {
            i--;
        }
        return i + 1;
    }

    /**
     * Shifts every byte in place, left for a negative shift and arithmetically right otherwise,
     * and returns the same array. Right shifts keep the sign, so 0x80 shifted by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    /**
     * A null context is reported as connected. Any failure while querying reports not connected,
     * and a network counts only when it is both available and CONNECTED.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] info = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo ni : info) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when rem is nonzero and len
     * - si is at least rem, and UNDERFLOW otherwise. With si 10, len 20 and rem 8 the result is
     * OVERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer bbsrc, int si, int len, ByteBuffer bbdst, int dp, int rem) {
        ((Buffer) bbsrc).position(si);
        ((Buffer) bbdst).position(dp);
        if (rem != 0 && len - si >= rem) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Finds a method declared on the object's own class whose parameter types exactly equal the
     * runtime classes of args. Primitive or supertype parameters therefore do not match, inherited
     * methods are not found, and a null element in args throws.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class<?>[] paraTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            paraTypes[i] = args[i].getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, paraTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException iae) {
            // inaccessible method yields null
        } catch (InvocationTargetException ite) {
            // An exception thrown inside the invoked method is rethrown wrapped in a
            // RuntimeException. A missing method propagates as NoSuchMethodException.
            throw new RuntimeException(ite.getTargetException());
        }
        return null;
    }

    /**
     * Splits the text at the first slash and divides: "3/4" gives 0.75. No slash, a zero
     * denominator or an unparsable part returns default_value2, and default_value1 is not read.
     */
    public double parseFraction(String default_value1, double default_value2) {
        String path = toString();
        if (path == null) {
            return default_value2;
        }
        try {
            int nSep = path.indexOf("/");
            if (nSep == -1) {
                return default_value2;
            }
            double denom = Double.parseDouble(path.substring(nSep + 1));
            if (denom == 0.0d) {
                return default_value2;
            }
            return Double.parseDouble(path.substring(0, nSep)) / denom;
        } catch (NumberFormatException e) {
            return default_value2;
        }
    }
}
