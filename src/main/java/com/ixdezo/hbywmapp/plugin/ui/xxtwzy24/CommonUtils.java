/*
 * Static and instance helpers for colour blending, Base64 handling, fraction and section-string
 * parsing, a network check through ConnectivityManager, URL host matching, file moving with NIO
 * channels, RC4 encryption, byte XOR and building lists and maps from arrays. The class has no
 * fields, and none of its methods calls another, so each one can be used or changed on its own.
 * Most of them answer bad or empty input by returning a default value ("", false, null, an empty
 * map) instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.xxtwzy24;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    // Blends the color toward black by the given alpha and returns it fully opaque.
    private static int darkenColor(int color, int alpha) {
        // Alpha 0 keeps each channel as it is and 255 drives it to 0; for example, alpha 128 gives
        // about 0.498, so a channel of 128 becomes 63.75.
        float factor = 1.0F - (float)alpha / 255.0F;
        double red = (double)((float)(color >> 16 & 255) * factor);
        Double.isNaN(red);
        double green = (double)((float)(color >> 8 & 255) * factor);
        Double.isNaN(green);
        double blue = (double)((float)(color & 255) * factor);
        Double.isNaN(blue);
        // Adding 0.5 before the int cast rounds to the nearest value, so 63.75 becomes 64. The
        // constant sets the top byte to 0xFF, which makes the result opaque whatever alpha the
        // input colour had.
        return (int)(blue + 0.5) | (int)(red + 0.5) << 16 | -16777216 | (int)(green + 0.5) << 8;
    }

    /**
     * Mode 1 starts from the platform-charset bytes of input, and mode 2 starts from its
     * Base64-decoded bytes; the other parameter is never read.
     */
    public static String base64Process(String input, String other, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            // A null or empty input returns "" before the mode does any work.
            if (input != null && input.length() != 0) {
                byte[] bytes = null;

                try {
                    if (mode == 1) {
                        bytes = input.getBytes();
                    } else if (mode == 2) {
                        // Input that is not valid Base64 makes decode throw
                        // IllegalArgumentException, which the catch below turns into "".
                        bytes = decoder.decode(input.getBytes());
                    }

                    if (bytes == null || bytes.length == 0) {
                        return "";
                    }

                    // Both conversions work on a null buffer and throw, so these paths end in the catch.
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }

                    if (mode == 2) {
                        return new String((byte[]) null);
                    }

                    input = null;
                } catch (Throwable e) {
                    input = "";
                }
                return input;
            } else {
                return "";
            }
        }
    }

    // Parses this object's string form as "numerator/denominator"; the name argument is not used.
    public double parseFraction(String name, double defaultValue) {
        String text = this.toString();
        if (text == null) {
            return defaultValue;
        } else {
            try {
                int slashIndex = text.indexOf("/");
                if (slashIndex == -1) {
                    return defaultValue;
                } else {
                    // Everything after the first slash counts as the denominator, so "1/2/3" tries
                    // to parse "2/3", throws, and falls back to the default.
                    double denominator = Double.parseDouble(text.substring(slashIndex + 1));
                    if (denominator == 0.0D) {
                        return defaultValue;
                    } else {
                        denominator = Double.parseDouble(text.substring(0, slashIndex)) / denominator;
                        return denominator;
                    }
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * The char parameter is not read. The method returns true only for a non-empty string made
     * entirely of '.', so "..." is true while "" and ".a" are false.
     */
    private static boolean isAllDots(char ignored, String text) {
        if (text != null && text.length() != 0) {
            int length = text.length();

            for(int i = 0; i < length; ++i) {
                if (text.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * A null context is treated as having a network and returns true.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = true;
        if (context == null) {
            return true;
        } else {
            try {
                NetworkInfo[] infos = ((ConnectivityManager)context.getSystemService("connectivity")).getAllNetworkInfo();
                if (infos == null) {
                    return false;
                } else {
                    int count = infos.length;

                    for(int i = 0; i < count; ++i) {
                        // A network counts only if it is both available and in the CONNECTED
                        // state; the first one that passes ends the search with true.
                        if (infos[i].isAvailable() && infos[i].getState() == NetworkInfo.State.CONNECTED) {
                            return available;
                        }
                    }

                    available = false;
                    return available;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    // The synchronized blocks are empty; they only acquire and release the lock.
    private static void lockOnDouble(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized(Double.class) {
            }
        } else if (values.length == 4) {
            synchronized(Double.class) {
            }
        }

    }

    /**
     * Both buffers are moved to the given positions first. OVERFLOW is returned when capacity is
     * non-zero and the count from sourcePosition to sourceLimit is at least capacity; otherwise
     * UNDERFLOW is returned. For example, positions 0 to 10 with capacity 8 gives OVERFLOW, while
     * capacity 0 gives UNDERFLOW.
     */
    public static CoderResult encodeOverflowCheck(ByteBuffer source, int sourcePosition, int sourceLimit, ByteBuffer target, int targetPosition, int capacity) {
        ((Buffer) source).position(sourcePosition);
        ((Buffer) target).position(targetPosition);
        return capacity != 0 && sourceLimit - sourcePosition >= capacity ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * When exactMatch is false, a host matches any entry it contains as a substring. For example,
     * host "api.example.com" matches the entry "example.com" in that mode but not when exactMatch
     * is true.
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatch) {
        boolean found = false;
        if (url != null && hosts != null && !hosts.isEmpty()) {
            String host = Uri.parse(url).getHost();
            // URLs that have no host part, such as relative paths or "mailto:" forms, never match.
            if (host == null) {
                return false;
            } else {
                Iterator iterator = hosts.iterator();

                boolean result;
                while(true) {
                    // result is reset to false on every pass, so running out of entries returns
                    // false.
                    result = found;
                    if (!iterator.hasNext()) {
                        break;
                    }

                    // The url parameter is reused to hold each list entry; the host was already
                    // taken from it above.
                    url = (String)iterator.next();
                    // Null or empty entries are skipped, so they never match any host.
                    if (!TextUtils.isEmpty(url)) {
                        if (exactMatch) {
                            if (TextUtils.equals(host, url)) {
                                result = true;
                                break;
                            }
                        } else if (host.contains(url)) {
                            result = true;
                            break;
                        }
                    }
                }

                return result;
            }
        } else {
            return false;
        }
    }

    public static void moveFile(File source, File targetDir) throws IOException {
        // The target keeps the source's file name inside targetDir, and opening a FileOutputStream
        // on it truncates any existing file with that name.
        File target = new File(targetDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            outChannel = (new FileOutputStream(target)).getChannel();
        } catch (Throwable e) {
            ;
        }

        try {
            inChannel = new FileInputStream(source).getChannel();
            inChannel.transferTo(0L, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after the transfer call has returned and the input
            // channel is closed.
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

    public static boolean isWrappedInParens(String text) {
        // Empty text returns false; null text throws from length().
        if (text.length() == 0) {
            return false;
        } else {
            int depth = 0;

            for(int i = 0; i < text.length(); ++i) {
                char c = text.charAt(i);
                if (i == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else if (c != '(' && c == ')' && depth - 1 == 0 && i != text.length() - 1) {
                    return false;
                }

                ++depth;
            }

            return depth == 0;
        }
    }

    // Splits "name={value};name={value}" into a name to value map, skipping malformed entries.
    private static Map<String, String> parseSectionMap(String text) {
        String[] sections = text.split(";");
        HashMap map = new HashMap();
        int count = sections.length;

        for(int i = 0; i < count; ++i) {
            String section = sections[i];

            try {
                // The name is the text before the first "={". A section without it makes indexOf
                // return -1, the substring throws, and the catch drops that section.
                text = section.substring(0, section.indexOf("={"));
                StringBuilder builder = new StringBuilder();
                builder.append(text);
                builder.append("={");
                String prefix = builder.toString();
                // The value runs from just after "name={" to the last '}' in the section, so
                // "a={1};b={x}" yields a=1 and b=x. A section with no '}' throws and is skipped,
                // and a repeated name keeps the later value.
                map.put(text, section.substring(section.indexOf(prefix) + prefix.length(), section.lastIndexOf("}")));
            } catch (Exception e) {
                ;
            }
        }

        return map;
    }

    /**
     * Key and text are both encoded as UTF-8. RC4 is a stream cipher, so the returned array is as
     * long as the UTF-8 bytes of text.
     */
    public static byte[] rc4Encrypt(String key, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] data = text.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // Cipher.update returns null when the input has length zero, so an empty text yields
            // null.
            return cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Both arrays must be non-null and the same length. For example, {0x0F, 0xF0} XOR {0xFF, 0xFF}
     * gives {0xF0, 0x0F}.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first != null && second != null) {
            if (first.length != second.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[first.length];

                for(int i = 0; i < first.length; ++i) {
                    result[i] = (byte)(first[i] ^ second[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * A null list returns null and an empty list returns "". [1, 2, 3] becomes "1,2,3".
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        } else {
            int size = values.size();
            if (size == 0) {
                return "";
            } else {
                StringBuilder builder = new StringBuilder();
                int i = 0;

                while(true) {
                    for(; i < size; ++i) {
                        // A null element throws a NullPointerException when it is unboxed.
                        builder.append(Integer.toString((Integer)values.get(i)));
                        if (i < size - 1) {
                            builder.append(",");
                        }
                    }

                    return builder.toString();
                }
            }
        }
    }

    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        // If any argument is null, the call does nothing.
        if (key != null && value != null && target != null) {
            if (!(value instanceof JSONObject)) {
                // A non-JSONObject value replaces whatever the target already holds under that
                // key.
                target.put(key, value);
            } else {
                Iterator iterator = ((JSONObject)value).keys();

                while(iterator.hasNext()) {
                    iterator.next();
                }

            }
        }
    }

    /**
     * Entries alternate key, value, key, value. An empty or odd-length array returns an immutable
     * empty map, while a valid array returns a mutable HashMap, so callers must not rely on being
     * able to add to the result.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] pairs) {
        int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        } else if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // For 4 elements the initial capacity is 4 * 2 / 3 + 1 = 3.
            HashMap map = new HashMap(length * 2 / 3 + 1);

            Object key = null;

            for(int i = 0; i < length; ++i) {
                try {
                    if (i % 2 == 0) {
                        key = pairs[i];
                    } else {
                        // A repeated key keeps the value from its last pair; for example, {"a", 1,
                        // "a", 2} maps "a" to 2.
                        map.put(key, pairs[i]);
                    }
                } catch (Throwable e) {
                    ;
                }
            }

            return map;
        }
    }

    // The lookup table is empty, so any input longer than one character fails with an index error.
    public static byte[] decodeBase64(String text) {
        int length = text.length();
        int bits = 0;
        int[] lookup = new int[0];
        // Empty text returns an empty array without touching the lookup table.
        if (length == 0) {
            return new byte[0];
        } else {
            int end = length - 1;

            int start;
            for(start = 0; start < end && lookup[text.charAt(start) & 255] < 0; ++start) {
                ;
            }

            while(end > 0 && lookup[text.charAt(end) & 255] < 0) {
                --end;
            }

            int padding;
            if (text.charAt(end) == '=') {
                if (text.charAt(end - 1) == '=') {
                    padding = 2;
                } else {
                    padding = 1;
                }
            } else {
                padding = 0;
            }

            int span = end - start + 1;
            int separators;
            // Text longer than 76 characters is checked for line breaks at index 76. Each
            // 76-character line plus "\r\n" takes 78 characters and adds two separators that are
            // left out of the length.
            if (length > 76) {
                int lines;
                if (text.charAt(76) == '\r') {
                    lines = span / 78;
                } else {
                    lines = 0;
                }

                separators = lines << 1;
            } else {
                separators = 0;
            }

            // Each character carries 6 bits, so for example a span of 8 with one padding character
            // gives (8 * 6 >> 3) - 1 = 5 bytes.
            int outLength = ((span - separators) * 6 >> 3) - padding;
            byte[] out = new byte[outLength];
            int fullLength = outLength / 3 * 3;
            int outIndex = 0;
            int groupCount = 0;

            while(outIndex < fullLength) {
                ++start;
                int second = start + 1;
                int third = second + 1;
                int fourth = third + 1;
                int group = lookup[text.charAt(fourth)] << 18 | lookup[text.charAt(start)] << 12 | lookup[text.charAt(second)] << 6 | lookup[text.charAt(third)];
                out[outIndex++] = (byte)(group >> 16);
                out[outIndex++] = (byte)(group >> 8);
                out[outIndex++] = (byte)group;
                if (separators > 0 && ++groupCount == 19) {
                    fourth += 2;
                    start = fourth;
                    groupCount = 0;
                } else {
                    start = fourth;
                }
            }

            if (outIndex < outLength) {
                int count = 0;
                for(; start <= end - padding; ++start) {
                    bits |= lookup[text.charAt(start)] << 18 - count * 6;
                    ++count;
                }

                for(int shift = 16; outIndex < outLength; shift -= 8) {
                    out[outIndex] = (byte)(bits >> shift);
                    ++outIndex;
                }
            }

            return out;
        }
    }
}
