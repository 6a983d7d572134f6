/*
 * Static helpers with no shared state, so each method can be called alone and in any order. They
 * cover moving a file through NIO channels, checking network connectivity, finding whitespace
 * bounds in a string range, byte-array and colour arithmetic, decoding a down-sampled bitmap,
 * matching a URL host against a list, and Base64 mode handling. `parseRatio` is the only instance
 * method. It reads the text to parse from this object's own `toString()`.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils {

    /**
     * Copies `source` into a file of the same name inside `targetDir` by transferring its bytes
     * from channel to channel, then deletes the source. Exceptions from the copy are caught so
     * that both channels still get closed, but the close calls in that handler can themselves
     * throw `IOException`.
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        File target = new File(targetDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            // The whole range from 0 to the source size is handed to the output channel in one
            // call, and the source is deleted only if this call returns without throwing.
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * A null context counts as online. Otherwise the device is online if any reported network is
     * both available and in the CONNECTED state. Any exception while querying, including a null
     * service, gives false.
     */
    public static boolean isNetworkOnline(Context context) {
        if (context == null) {
            return true;
        }
        try {
            // "connectivity" is the value of `Context.CONNECTIVITY_SERVICE`.
            NetworkInfo[] networkInfos = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Scans the half-open range [start, end) forward and returns the index of the first character
     * that is not tab, newline, form feed, carriage return or space. If the range holds only those
     * characters, or is empty, it returns `end`. Example: "  ab" with 0..4 gives 2.
     */
    public static int findFirstNonWhitespace(String str, int start, int end) {
        for (int i = start; i < end; i++) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i;
            }
        }
        return end;
    }

    /**
     * Mirror of `findFirstNonWhitespace`: it returns an exclusive end index just past the last
     * non-whitespace character, or `start` if there is none. Example: "ab  " with 0..4 gives 2, so
     * substring(first, last) trims the range.
     */
    public static int findLastNonWhitespace(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * Returns a new array holding the byte-wise XOR of two equal-length arrays. It throws
     * `NullPointerException` if either array is null and `IllegalArgumentException` if the lengths
     * differ.
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        if (bytes1 == null || bytes2 == null) {
            throw new NullPointerException("");
        }
        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] bytes = new byte[bytes1.length];
        for (int i = 0; i < bytes1.length; i++) {
            bytes[i] = (byte) (bytes1[i] ^ bytes2[i]);
        }
        return bytes;
    }

    /**
     * Appends `count` question marks separated by commas, for example "?,?,?" when count is 3. A
     * zero or negative count appends nothing.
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
     * Splits at the first slash, parsing the text before it as the numerator and the text after it
     * as the denominator. Example: "3/4" gives 0.75. A null string, a missing slash, a zero
     * denominator or an unparsable number all return `defaultNum`.
     */
    public double parseRatio(String defaultValue, double defaultNum) {
        String ratio = toString();
        if (ratio == null) {
            return defaultNum;
        }
        try {
            int pos = ratio.indexOf("/");
            if (pos == -1) {
                return defaultNum;
            }
            double d1 = Double.parseDouble(ratio.substring(pos + 1));
            if (d1 == 0.0) {
                return defaultNum;
            }
            double d2 = Double.parseDouble(ratio.substring(0, pos));
            return d2 / d1;
        } catch (NumberFormatException e) {
            return defaultNum;
        }
    }

    /**
     * Two nulls are equal; otherwise the result comes from `obj1.equals(obj2)`.
     */
    public static boolean equalsNullSafe(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255, rounding with +0.5, and always sets
     * the alpha byte to fully opaque. Example: alpha 128 gives a factor of about 0.498, so a
     * channel of 200 becomes 100. Alpha 255 yields opaque black, and alpha 0 keeps the RGB
     * unchanged.
     */
    private static int applyAlphaToColor(int srcColor, int alpha) {
        float srcRatio = 1.0f - (alpha / 255.0f);
        return (((int) ((((srcColor >> 16) & 255) * srcRatio) + 0.5)) << 16) | (-16777216) | (((int) ((((srcColor >> 8) & 255) * srcRatio) + 0.5)) << 8) | ((int) (((srcColor & 255) * srcRatio) + 0.5));
    }

    /**
     * An empty string is rejected, and the first character must be '('.
     */
    public static boolean isValidParenthesized(String value) {
        if (value.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && depth - 1 == 0 && i != value.length() - 1) {
                return false;
            }
            depth++;
        }
        return depth == 0;
    }

    /**
     * Returns a new array with `byteArr1` first, followed by `byteArr2`.
     */
    private static byte[] concatBytes(byte[] byteArr1, byte[] byteArr2) {
        byte[] concat = new byte[byteArr1.length + byteArr2.length];
        System.arraycopy(byteArr1, 0, concat, 0, byteArr1.length);
        System.arraycopy(byteArr2, 0, concat, byteArr1.length, byteArr2.length);
        return concat;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative offset shifts left by
     * -offset and truncates to 8 bits, so 64 shifted by 1 becomes -128. A positive offset shifts
     * right with sign extension, so -128 shifted by 1 becomes -64.
     */
    private static byte[] shiftBytes(byte[] byteArr, int offset) {
        for (int i = 0; i < byteArr.length; i++) {
            if (offset < 0) {
                byteArr[i] = (byte) (byteArr[i] << (-offset));
            } else {
                byteArr[i] = (byte) (byteArr[i] >> offset);
            }
        }
        return byteArr;
    }

    /**
     * The first decode reads only the image dimensions into `options` without allocating pixels.
     * The flag is then cleared so that the final decode produces a real bitmap. An image narrower
     * than `reqWidth` returns null.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        if (options.outWidth < reqWidth) {
            Bitmap b = BitmapFactory.decodeFile(path);
            if (!(b == null || b.isRecycled())) {
                b.recycle();
            }
            return null;
        }
        int inSampleSize;
        // Landscape images wider than 720 are sampled by width/720, and portrait images taller
        // than 1280 by height/1280. Anything else keeps full size. Example: 3000x2000 gives 4,
        // 1000x3000 gives 2, and 700x500 gives 1.
        if (options.outWidth <= options.outHeight || options.outWidth <= 720) {
            inSampleSize = (options.outWidth >= options.outHeight || options.outHeight <= 1280) ? 1 : options.outHeight / 1280;
        } else {
            inSampleSize = options.outWidth / 720;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns false for a null URL, a null or empty list, or a URL with no host. Empty list
     * entries are skipped. Strict mode needs an exact host match, while loose mode accepts any
     * host containing the entry, so "img.example.com" matches "example.com".
     */
    public static boolean isHostInList(String url, List<String> hostList, boolean isStrictMatching) {
        if (url != null && hostList != null && !hostList.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            for (String targetHost : hostList) {
                if (!TextUtils.isEmpty(targetHost)) {
                    if (isStrictMatching) {
                        if (TextUtils.equals(host, targetHost)) {
                            return true;
                        }
                    } else if (host.contains(targetHost)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A mode other than 1 or 2 throws before any input is checked. A null or empty string, or any
     * `Throwable` during conversion, yields an empty string.
     */
    public static String convertBase64(String str, String charset, int mode) {
        byte[] bytes;
        if (!(mode == 1 || mode == 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            if (mode == 1) {
                bytes = str.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(str.getBytes());
            } else {
                bytes = null;
            }

            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(null);
            }
            if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Does nothing if any argument is null. `JSONObject` values are never stored; every other
     * value is put under `fullPath` as a single key.
     */
    private void putJsonValue(String fullPath, Object value, JSONObject object) throws JSONException {
        if (fullPath != null && value != null && object != null) {
            if (value instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
                return;
            }
            object.put(fullPath, value);
        }
    }

    private static void touchDoubleMonitor(int[] values, Object[] args, int offset) {
        // Only enters and leaves the Double class monitor.
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
}
