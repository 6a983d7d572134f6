/*
 * Static helpers that keep no fields and do not call one another: an MD5 hex digest, a
 * connectivity check, two CoderResult builders for charset decoding, null-aware boxed equality, a
 * trimming end index, building a map from a flat key/value array, hex and byte-array conversion,
 * bitmap scaling, byte-wise XOR, "key={value}" parsing and comma-joining of integers. Callers can
 * use any method independently, in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Miscellaneous utility methods.
 */
public class MiscUtils2 {

    /**
     * Computes the MD5 digest of the specified string.
      * @return An MD5 hex string of the specified string.
     */
    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // the device's encoding.
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte element : messageDigest) {
            // The mask stops negative bytes from sign-extending, and the loop below pads single
            // digits, so 0x0A gives "0a". The result is 32 lowercase hex characters.
            String h = Integer.toHexString(0xFF & element);
            while (h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * Returns true if any network is available and connected,
     * or if no context is given.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager mamager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any exception during the lookup, including a null entry in the array, is swallowed
            // and ends in false.
            NetworkInfo[] info = mamager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Moves both buffers to the given positions whatever the outcome. It returns OVERFLOW only
     * when mark is nonzero and lim - posInitial is at least mark. For example, posInitial 10, lim
     * 14 and mark 4 give OVERFLOW, and mark 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferSpace(ByteBuffer input, int posInitial, int lim, ByteBuffer output, int n, int mark) {
        ((Buffer) input).position(posInitial);
        ((Buffer) output).position(n);
        if (mark != 0 && lim - posInitial >= mark)
            return CoderResult.OVERFLOW;
        return CoderResult.UNDERFLOW;
    }

    public static boolean floatsEqual(Float a, Float b) {
        if (a == null) return (b == null);
        return (b != null) && (Float.compare(a, b) == 0);
    }

    /**
     * Reads from the buffer's current position and advances it. k starts at 1, counting one byte
     * not read here, and grows with each continuation byte of the form 10xxxxxx. The first other
     * byte is consumed too and ends the scan. With length 3 and bytes 0x80 then 0x41, the result
     * is malformed-for-length 2.
     */
    public static CoderResult utf8MalformedResult(ByteBuffer buffer, int length) {
        int k = 1;
        while (k < length) {
            if ((buffer.get() & 0xC0) == 0x80)
                k += 1;
            else {
                return CoderResult.malformedForLength(k);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Returns the index just past the last non-whitespace
     * character in [start, end), or start if there is none.
     */
    public static int trimEndIndex(String str, int start, int end) {
        for (int tmp = end - 1; tmp >= start; tmp--) {
            char c = str.charAt(tmp);
            // Only these five characters count as whitespace, so other Unicode spaces are kept as
            // content.
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                continue;
            } else {
                return tmp + 1;
            }
        }
        return start;
    }

    /**
     * Even indexes are keys and each following odd index is its value. Empty or odd-length input
     * returns the immutable empty map, and a repeated key keeps its last value. For {"a", 1, "b",
     * 2} the map is a=1, b=2.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keyvalues) {
        int len = keyvalues.length;
        if (len == 0) return Collections.emptyMap();
        else if ((len % 2) != 0) return Collections.emptyMap();
        HashMap<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0)
                    key = keyvalues[i];
                else
                    map.put(key, keyvalues[i]);
            } catch (Throwable t) {
            }
        }
        return map;
    }

    public static boolean doublesEqual(Double a, Double b) {
        if (a == null) return (b == null);
        return (b != null) && (a.doubleValue() == b.doubleValue());
    }

    private static byte[] concatBytes(byte[] first, byte[] second) {
        byte[] tbArray = new byte[first.length+second.length];
        System.arraycopy(first, 0, tbArray, 0, first.length);
        System.arraycopy(second, 0, tbArray, first.length, second.length);
        return tbArray;
    }

    /**
     * Reads two characters per byte in either case, so a trailing odd character is ignored. "0aFF"
     * gives {10, -1}, because 255 narrows to -1. Non-hex characters throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int sixPosition = hex.length() / 2;
        byte[] bytes = new byte[sixPosition];

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i + i, i + i + 2), 16).byteValue();
        }

        return bytes;
    }

    public static String base64Transcode(String input, String other, int mode) {
        byte[] temp = null;
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input returns "" before any conversion. Invalid Base64 in mode 2 is caught
        // and also yields "".
        if (input == null || input.length() == 0) return "";
        try {
            if (mode == 1) {
                temp = input.getBytes();
            } else if (mode == 2) {
                temp = decoder.decode(input.getBytes());
            }
            if (temp == null || temp.length == 0) {
                return "";
            }
            // Both calls get null, throw, and end in the empty result below
            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }

        } catch (Throwable t) {
            return "";
        }
        return null;
    }

    /**
     * Uses the same factor, w / width, on both axes, so the aspect ratio is kept. A 200x100 bitmap
     * with w 100 scales by 0.5 to 100x50.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int w) {
        if (bitmap == null) return null;
        Bitmap pressBitmap = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) w / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        pressBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);
        // The input bitmap is recycled, so the caller must use only the returned bitmap
        // afterwards.
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return pressBitmap;
    }

    /**
     * Both arrays must be non-null and of equal length. Each result byte is the XOR of the bytes
     * at the same index, so 0x0F and 0xFF give 0xF0.
     */
    private static byte[] xorBytes(byte[] bytes, byte[] keybytes) {
        if (bytes == null || keybytes == null)
            throw new NullPointerException("");
        if (bytes.length != keybytes.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] ^ keybytes[i]);
        }
        return result;
    }

    /**
     * Reads each ';'-separated segment as "key={value}", with the value running to the last '}'. A
     * malformed segment is skipped by the empty catch, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyedMap(String value) {
        String[] tbArray = value.split(";");
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < tbArray.length; i++) {
            try {
                String key = tbArray[i].substring(0, tbArray[i].indexOf("={"));
                value = tbArray[i].substring(tbArray[i].indexOf(key + "={") + (key + "={").length(), tbArray[i].lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * A null list returns null and an empty list returns "". Otherwise the values are joined with
     * commas and no spaces, so [1,2,3] gives "1,2,3". A null element throws NullPointerException
     * when it is unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        }
        int size = values.size();
        if (size == 0) {
            return "";
        }

        StringBuilder r = new StringBuilder();
        for (int i = 0; i < size; i++) {
            r.append(Integer.toString(values.get(i)));
            if (i < (size - 1)) {
                r.append(",");
            }
        }

        return r.toString();
    }
}
