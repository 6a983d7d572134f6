/*
 * A set of independent static helpers: color arithmetic on packed ARGB ints, null-aware number
 * comparison, hex and Base64 style byte parsing, buffer position bookkeeping for charset coders,
 * bottom-row bitmap sampling, reading a JSON array from a Parcel, copying a file through channels,
 * comma-joined string building, a connectivity check, an RC4 cipher call and a URL host check
 * against a domain list. No method calls another and no state is shared, so each can be changed or
 * moved on its own.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CryptoFileUtils {

    /**
     * Scales each RGB channel by 1 - alpha/255, rounds by adding 0.5 before truncation, and
     * returns the color fully opaque, dropping the input's own alpha byte. For color 0x804000 and
     * alpha 128 the factor is about 0.498: red 128 gives 63.75 + 0.5, truncated to 64, green 64
     * gives 32 and blue stays 0, so the result is 0xFF402000. Alpha 0 leaves the channels
     * unchanged and alpha 255 gives opaque black.
     */
    private static int blendColorAlpha(final int color, final int alpha) {
        float alphaPercent = 1.0f - alpha / 255.0f;
        int r0 = color >> 16 & 0xFF;
        double r = r0 * alphaPercent;
        int g0 = color >> 8 & 0xFF;
        double g = g0 * alphaPercent;
        int b0 = color & 0xFF;
        double b = b0 * alphaPercent;
        r = r + 0.5;
        g = g + 0.5;
        b = b + 0.5;
        final int IR = (int) r;
        final int IG = (int) g;
        final int IB = (int) b;
        return 0xFF << 24 | IR << 16 | IG << 8 | IB;
    }

    /**
     * Two nulls count as equal and null never equals a value. Otherwise the primitives are
     * compared with ==, so NaN differs from NaN and 0.0 equals -0.0.
     */
    public static boolean doubleEquals(final Double d1, final Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }

    /**
     * True only for a non-empty name made entirely of '.' characters, such as "." or "..". Null
     * and "" give false.
     */
    private static boolean isDotsOnly(char separator, String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        for (int i = name.length() - 1; i >= 0; --i) {
            if (name.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static SpannableString applySpans(String phone, int pos, Context ctx) {
        SparseArray<Object> spans = new SparseArray<Object>();
        SpannableString str = new SpannableString(phone);
        // A pos of -1 is read as the start of the text.
        if (pos == -1) {
            pos = 0;
        }
        // Spans are set only when at least ten characters remain from pos. They cover consecutive
        // groups of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (str.length() >= pos + 10) {
            str.setSpan(spans.get((int) pos), pos, pos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(spans.get((int) pos), pos + 2, pos + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(spans.get((int) pos), pos + 3, pos + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(spans.get((int) pos), pos + 5, pos + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(spans.get((int) pos), pos + 6, pos + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(spans.get((int) pos), pos + 8, pos + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(spans.get((int) pos), pos + 9, pos + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    /**
     * Reads the string two characters at a time as base-16 bytes. An odd trailing character is
     * ignored because the length is halved with integer division. Values above 0x7F wrap to
     * negative bytes, so "7fff" gives {0x7F, -1}. A pair that is not hex throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(final String hexKey) {
        byte[] retVal = new byte[hexKey.length() / 2];
        for (int i = 0; i < retVal.length; ++i) {
            String input = hexKey.substring(2 * i, 2 * i + 2);
            Integer parsedInt = Integer.valueOf(input, 16);
            retVal[i] = (byte) parsedInt.byteValue();
        }
        return retVal;
    }

    public static byte[] decodeBase64(String s) {
        int length = s.length();
        int i = 0;
        final int[] decodingTable = new int[0];
        // Empty input returns an empty array before any table lookup.
        if (length == 0) {
            return new byte[0];
        }
        int last = length - 1;
        int next;
        // skip leading and trailing characters that are not in the table
        for (next = 0; next < last && decodingTable[s.charAt(next) & 0xff] < 0; next++) {
        }
        for (; last > 0 && decodingTable[s.charAt(last) & 0xff] < 0; last--) {
        }
        int pad;
        // One or two trailing '=' characters set pad, and pad is subtracted from the output byte
        // count below.
        if (s.charAt(last) == '=') {
            if (s.charAt(last - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }
        int len = last - next + 1;
        int countEOL;
        final int CHARS_PER_LINE = 76;
        // lines of 76 characters followed by CRLF
        if (length > CHARS_PER_LINE) {
            // When the character at index 76 is '\r', the input is taken to have CRLF after every
            // 76 characters. countEOL is then twice the number of 78-character lines in the
            // trimmed length.
            countEOL = (s.charAt(CHARS_PER_LINE) == '\r' ? len / (CHARS_PER_LINE + 2) : 0) << 1;
        } else {
            countEOL = 0;
        }
        // Each character carries 6 bits, and >> 3 divides by 8. Eight characters with one '=' give
        // 8*6 >> 3 - 1 = 5 bytes.
        int adjustedBitsInBuffer = ((len - countEOL) * 6 >> 3) - pad;
        byte[] bytes = new byte[adjustedBitsInBuffer];
        // Rounds the byte count down to whole 3-byte groups for the main loop, so 5 becomes 3, and
        // the remaining bytes are handled after the loop.
        int numFullEntityStrings = adjustedBitsInBuffer / 3 * 3;
        int x = 0;
        int xLength = 0;
        while (x < numFullEntityStrings) {
            next++;
            int second = next + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bb = decodingTable[s.charAt(fourth)] << 18 | decodingTable[s.charAt(next)] << 12
                    | decodingTable[s.charAt(second)] << 6 | decodingTable[s.charAt(third)];
            bytes[x++] = (byte) (bb >> 16);
            bytes[x++] = (byte) (bb >> 8);
            bytes[x++] = (byte) bb;
            // After 19 groups, which is 76 characters, the index also skips the two line-end
            // characters.
            if (countEOL > 0 && ++xLength == 19) {
                fourth += 2;
                next = fourth;
                xLength = 0;
            } else {
                next = fourth;
            }
        }
        // decode the remaining, incomplete group
        if (x < adjustedBitsInBuffer) {
            // The leftover characters are packed into i from bit 18 downward, 6 bits each. The
            // bytes are then taken from i 8 bits at a time, starting at bit 16.
            int charCount = 0;
            for (; next <= last - pad; next++) {
                i |= decodingTable[s.charAt(next)] << 18 - charCount * 6;
                charCount++;
            }
            int r = 16;
            for (; x < adjustedBitsInBuffer; x++) {
                bytes[x] = (byte) (i >> r);
                r -= 8;
            }
        }
        return bytes;
    }

    /**
     * Moves both buffers to the given positions. Returns UNDERFLOW when outSize is zero or fewer
     * input bytes remain than outSize, otherwise OVERFLOW. For inPosition 10, inLimit 14 and
     * outSize 8, 4 bytes remain, which is under 8, so the result is UNDERFLOW.
     */
    public static CoderResult coderResultForPositions(ByteBuffer input, int inPosition, int inLimit, ByteBuffer output, int outPosition, int outSize) {
        input.position(inPosition);
        output.position(outPosition);
        int inRemaining = inLimit - inPosition;
        if (outSize == 0 || inRemaining < outSize) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * Samples the last row (y = height - 1), adds up each channel separately, divides each sum by
     * the width and repacks the channels as ARGB.
     */
    public static final int averageBottomRowColor(final Bitmap bitmap) {
        final int h = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        final int count = width - 1;
        int r = 0, g = 0, b = 0, a = 0;
        for (int i = 0; i < count; ++i) {
            final int pixel = bitmap.getPixel(i, h);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0xff0000) >> 16;
            g += (pixel & 0xff00) >> 8;
            b += (pixel & 0xff);
        }
        a /= width;
        r /= width;
        g /= width;
        b /= width;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Reads one string from the parcel, so the call must come at the point where a string was
     * written. A null or empty string and unparsable JSON both return null instead of throwing.
     */
    public static JSONArray readJsonArray(final Parcel source) {
        final String str = source.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            final JSONArray ja = new JSONArray(str);
            return ja;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void moveFile(File sourceFile, File targetDir) throws IOException {
        // The target keeps the source's file name inside targetDir. The source is deleted only
        // after the channel transfer returns.
        File newFile = new File(targetDir, sourceFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Matches on the exact runtime class, so an instance of a subclass of c does not match. Null
     * entries are skipped, and -1 means no match or a null or empty array.
     */
    public static int indexOfInstance(Object[] arr, Class<?> c) {
        if (arr == null || arr.length == 0) {
            return -1;
        }
        int arrLen = arr.length;
        for (int i = 0; i < arrLen; ++i) {
            Object obj = arr[i];
            if (obj == null) {
                continue;
            }
            if (obj.getClass().equals(c)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends count question marks separated by commas, so count 3 gives "?,?,?". A zero or
     * negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static boolean isNetworkConnected(Context ctx) {
        // A null context is reported as connected.
        if (ctx == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networks = cm.getAllNetworkInfo();
            if (networks == null) {
                return false;
            }
            // Returns true as soon as any network is both available and CONNECTED. A null array,
            // no match, or an exception while querying all give false.
            for (NetworkInfo cur : networks) {
                if (cur.isAvailable() && cur.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are joined with
     * commas and no spaces, so [1, 22, 3] gives "1,22,3". A null element throws when it is
     * unboxed.
     */
    public static String joinIntegers(List<Integer> input) {
        if (input == null) {
            return null;
        }
        int len = input.size();
        if (len == 0) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < len; i++) {
            out.append(Integer.toString(input.get(i)));
            if (i < len - 1) {
                out.append("" + ',');
            }
        }
        return out.toString();
    }

    private void putJsonValue(String label, Object value, JSONObject object) throws JSONException {
        // Does nothing if any argument is null. A value that is not a JSONObject is put under
        // label directly.
        if (label == null || value == null || object == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            object.put(label, value);
            return;
        }
        JSONObject vo = (JSONObject) value;
        Iterator<String> iter = vo.keys();
        while (iter.hasNext()) {
            String next = iter.next();
        }
    }

    /**
     * Encodes key and data as UTF-8 and returns the output of a single update of an RC4 cipher in
     * encrypt mode. Any failure inside the try leaves the result null instead of throwing, so
     * callers must check for null.
     */
    public static byte[] rc4Encrypt(final String key, String data) throws GeneralSecurityException, IOException {
        byte[] retVal = null;
        try {
            byte[] inputData = data.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            retVal = cipher.update(inputData);
        } catch (Throwable e) {
            final String msg = e.getMessage();
        }
        return retVal;
    }

    public static boolean hostMatches(final String s, final List<String> authDomains, final boolean equals) {
        // Returns false for a null URL, a null or empty domain list, or a URL without a host.
        // Empty domain entries are skipped.
        if (s == null || authDomains == null || authDomains.isEmpty()) {
            return false;
        }
        final Uri uri = Uri.parse(s);
        final String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (final String domain : authDomains) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            // With equals set, the host must match a domain exactly, with case counted.
            if (equals) {
                if (TextUtils.equals(host, domain)) {
                    return true;
                }
            } else if (host.equals(domain)
                    || host.endsWith(domain.startsWith(".") ? domain : "." + domain)) {
                return true;
            }
        }
        return false;
    }

}
