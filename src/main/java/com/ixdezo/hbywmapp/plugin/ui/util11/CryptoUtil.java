/*
 * Collects stand-alone helpers for building SQL-style placeholder lists, reshaping byte arrays
 * (shifting, XOR, hex parsing), walking JSON objects, RC4 encryption through the JCE, parsing
 * "name={value}" blocks, building maps from alternating key/value arrays, joining integers and
 * laying spans over text. The class has no fields, so nothing is kept between calls and the
 * helpers need no particular call order. Most return a new value, but appendPlaceholders and
 * putJsonValue write into an object the caller passes, and shiftBytes rewrites its array in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.IOException;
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

public class CryptoUtil {

    /**
     * Appends count question marks separated by commas, e.g. count 3 adds "?,?,?" with no trailing
     * comma; a count of zero or less appends nothing.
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
     * Shifts every byte of data in place and returns the same array: a negative bits shifts left
     * by -bits, and zero or positive shifts right. Each byte is widened to int with its sign,
     * shifted and cut back to 8 bits, so right shifts copy the sign bit, e.g. (byte)0x80 >> 1
     * gives (byte)0xC0, and left shifts drop high bits, e.g. 0x41 << 1 gives (byte)0x82.
     */
    private static byte[] shiftBytes(byte[] data, int bits) {
        for (int i = 0; i < data.length; i++) {
            if (bits < 0) {
                data[i] <<= -bits; // Left shift
            } else {
                data[i] >>= bits; // Right shift
            }
        }
        return data;
    }

    // Walks the keys of both objects but copies nothing; the result is always empty.
    public static JSONObject deepMerge(JSONObject source, JSONObject target) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] objects = {source, target};
            for (JSONObject object : objects) {
                // Null arguments are skipped, so either object may be absent.
                if (object != null) {
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            // Any exception while walking the keys gives null rather than the empty object.
            return null;
        }
    }

    /**
     * Does nothing unless key, value and result are all non-null.
     */
    private void putJsonValue(String key, Object value, JSONObject result) throws JSONException {
        if (key != null && value != null && result != null) {
            // A nested JSONObject value is only iterated and is not stored; any other value is put
            // under key, replacing whatever result already held there.
            if (value instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            } else {
                result.put(key, value);
            }
        }
    }

    /**
     * True only for a non-empty string made entirely of '.' characters, e.g. "..." gives true
     * while ".a." gives false; null or empty text gives false.
     */
    private static boolean isAllDots(char ch, String text) {
        if (text == null || text.length() == 0) return false;

        for (int i = 0, len = text.length(); i < len; i++) {
            if (text.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls are equal, a null and a non-null are not, and otherwise the result is a.equals(b).
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    public static byte[] base64Decode(String encoded) {
        int len = encoded.length();
        int bits = 0;
        int[] lookup = new int[0]; // Empty lookup table
        if (len == 0) return new byte[0];

        int start = 0;
        int end = len - 1;

        // Skip leading invalid chars
        while (start < end && lookup[encoded.charAt(start) & 0xff] < 0) start++;
        // Skip trailing invalid chars
        while (end > 0 && lookup[encoded.charAt(end) & 0xff] < 0) end--;

        int padChars = 0;
        char endChar = encoded.charAt(end);
        if (endChar == '=') {
            if (encoded.charAt(end - 1) == '=') padChars = 2;
            else padChars = 1;
        }

        int dataLen = end - start + 1;
        int newlineLen = 0;
        if (len > 76 && encoded.charAt(76) == '\r') {
            newlineLen = dataLen / 78 << 1;
        }

        int sep = newlineLen;
        int destLen = ((dataLen - sep) * 6 >> 3) - padChars;

        byte[] out = new byte[destLen];
        int cycles = destLen / 3 * 3;

        int read = start;
        int write = 0;
        int lineOffset = 0;

        while (write < cycles) {
            read++;
            int merged = lookup[encoded.charAt(read + 3)] << 18 | lookup[encoded.charAt(read)] << 12
                    | lookup[encoded.charAt(read + 1)] << 6 | lookup[encoded.charAt(read + 2)];

            out[write++] = (byte) (merged >> 16);
            out[write++] = (byte) (merged >> 8);
            out[write++] = (byte) merged;

            read += 3;
            if (sep > 0 && ++lineOffset == 19) {
                read += 2;
                lineOffset = 0;
            }
        }

        if (write < destLen) {
            int charIndex = 0;
            for (; read <= end - padChars; read++) {
                bits |= lookup[encoded.charAt(read)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; write < destLen; write++) {
                out[write] = (byte) (bits >> shift);
                shift -= 8;
            }
        }

        return out;
    }

    public static String base64Transform(String input, String key, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (input != null && input.length() != 0) {
            try {
                byte[] buf = null;

                // Mode 1 takes the input's bytes in the platform charset; mode 2 first decodes
                // them as standard Base64, where malformed input throws and is caught below.
                if (mode == 1) {
                    buf = input.getBytes();
                } else if (mode == 2) {
                    buf = decoder.decode(input.getBytes());
                }

                if (buf != null && buf.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable t) {
            }
        }

        // Null or empty input, an empty byte buffer and any exception caught above all end here
        // with an empty string.
        return "";
    }

    /**
     * Encrypts the UTF-8 bytes of data with the RC4 stream cipher keyed by the UTF-8 bytes of key;
     * RC4 adds no padding, so 5 bytes of text give 5 bytes of ciphertext.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] plainText = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // On a freshly initialised stream cipher, update returns the ciphertext for all of
            // plainText at once, since nothing is held back for a final block.
            return cipher.update(plainText);
        } catch (Throwable t) {
            // Any failure, including a null key or data or a provider without RC4, is swallowed
            // here and gives null instead of the declared exceptions.
            t.getMessage();
            return null;
        }
    }

    public static boolean isBalancedParens(String input) {
        int count = 0;
        // An empty string is rejected at once, as is any string whose first character is not '('.
        if (input.length() == 0) return false;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);

            if (i == 0) {
                if (c != '(') return false;
            } else if (c == '(') {
                // ignore
            } else if (c == ')') {
                if (count - 1 == 0 && i != input.length() - 1) {
                    return false;
                }
            }
            count++;
        }
        return count == 0;
    }

    /**
     * Splits input on ';' and reads each entry of the form name={value} into the map, e.g.
     * "a={1};b={x}" gives a→"1" and b→"x". A later entry with the same name replaces an earlier
     * one, and a value cannot itself contain ';' because the split happens first.
     */
    private static Map<String, String> parseKeyedBlocks(String input) {
        String[] entries = input.split(";");
        Map<String, String> map = new HashMap<>();

        for (String entry : entries) {
            try {
                // The key is everything before the first "={"; an entry without it makes indexOf
                // return -1, substring throws, and the catch below drops the entry.
                String key = entry.substring(0, entry.indexOf("={"));
                String startMarker = key + "={";
                // The value runs from just after name={ to the last '}' in the entry, so nested
                // braces stay in the value; an entry with no '}' throws and is skipped.
                String value = entry.substring(entry.indexOf(startMarker) + startMarker.length(), entry.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Creates a HashMap from alternating keys and values (key, value, key, value...).
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keysAndValues) {
        int len = keysAndValues.length;
        // An empty array or an odd length, where the last key would lack a value, both give an
        // immutable empty map.
        if (len == 0) return Collections.emptyMap();
        if (len % 2 != 0) return Collections.emptyMap();

        // Sizes the map ahead of filling, e.g. 6 elements hold 3 pairs and give an initial
        // capacity of 5.
        HashMap<Object, Object> map = new HashMap<>((len * 2) / 3 + 1);
        Object currentKey = null;

        for (int i = 0; i < len; i++) {
            try {
                // Even indexes are keys and the following odd index is their value; a repeated key
                // keeps the last value, and null keys and values are stored as given.
                if (i % 2 == 0) {
                    currentKey = keysAndValues[i];
                } else {
                    map.put(currentKey, keysAndValues[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * Reads each pair of hex digits as one byte, e.g. "0aff" gives {0x0a, (byte)0xff}; an odd
     * trailing character is ignored.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len / 2; i++) {
            String s = hex.substring(i * 2, i * 2 + 2);
            // Integer.valueOf accepts either letter case and yields 0..255 for two digits;
            // byteValue keeps the low 8 bits, so "ff" becomes -1. A non-hex pair throws
            // NumberFormatException.
            out[i] = Integer.valueOf(s, 16).byteValue();
        }
        return out;
    }

    /**
     * Returns a new array where each byte is a[i] ^ b[i], e.g. 0x0F ^ 0xFF gives 0xF0, leaving
     * both inputs unchanged; a null input throws NullPointerException and unequal lengths throw
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a != null && b != null) {
            if (a.length != b.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] out = new byte[a.length];
                for (int i = 0; i < a.length; i++) {
                    out[i] = (byte) (a[i] ^ b[i]);
                }
                return out;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    public double parseFraction(String text, double defaultValue) {
        String str = this.toString();
        if (str == null) {
            return defaultValue;
        } else {
            try {
                // Splits at the first '/': for "3/4" the denominator 4 is parsed first and the
                // result is 0.75; no slash, a zero denominator or an unparseable part gives
                // defaultValue.
                int divIndex = str.indexOf("/");
                if (divIndex == -1) {
                    return defaultValue;
                } else {
                    double denominator = Double.parseDouble(str.substring(divIndex + 1));
                    if (denominator == 0.0D) {
                        return defaultValue;
                    } else {
                        double numerator = Double.parseDouble(str.substring(0, divIndex));
                        return numerator / denominator;
                    }
                }
            } catch (NumberFormatException nfe) {
                return defaultValue;
            }
        }
    }

    /**
     * Null gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3".
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Unboxing here throws NullPointerException if the list holds a null element.
            int val = list.get(i);
            sb.append(Integer.toString(val));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    // The span table is never filled, so each range gets a null span.
    public static SpannableString applyColorSpans(String text, int startPos, Context context) {
        SparseArray<Object> colors = new SparseArray<>();
        SpannableString spannable = new SpannableString(text);
        // A startPos of -1 means the ranges begin at the first character.
        int start = startPos == -1 ? 0 : startPos;
        int end = start + 10;

        // Spans are set only when the text has at least start + 10 characters; the seven ranges
        // have widths 2,1,2,1,2,1,1 laid end to end from start to start + 10, and flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (spannable.length() >= end) {
            spannable.setSpan(colors.get(start), start, start + 2, 33);
            spannable.setSpan(colors.get(start), start + 2, start + 3, 33);
            spannable.setSpan(colors.get(start), start + 3, start + 5, 33);
            spannable.setSpan(colors.get(start), start + 5, start + 6, 33);
            spannable.setSpan(colors.get(start), start + 6, start + 8, 33);
            spannable.setSpan(colors.get(start), start + 8, start + 9, 33);
            spannable.setSpan(colors.get(start), start + 9, end, 33);
        }
        return spannable;
    }
}
