/*
 * Static helpers with no shared state: whitespace trimming, parsing a triple of "a/b" fractions
 * into one float, and Base64 decoding. Others build CoderResult values for decoders, compare boxed
 * numbers null-safely, shift or XOR byte arrays, read a JSONArray from a Parcel, hash to MD5 hex,
 * join integers with commas and apply spans to fixed offsets of a text. No method calls another,
 * so each stands alone.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils {
    /**
     * True only for a non-empty string of '.' characters (code 46); c is not read.
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0)
            return false;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != 46)
                return false;
        }
        return true;
    }

    /**
     * Adds the first fraction's integer part, the second's integer part over 60 and the third over
     * 3600; "10/1,15/1,0/1" gives 10.25. Any RuntimeException gives 0.
     */
    public static float parseCoordinate(String coord, String ref) {
        float result = 0.0f;
        try {
            String[] parts = coord.split(",");
            String[] sub = parts[0].split("/");
            float d = Float.parseFloat(sub[0].trim()) / Float.parseFloat(sub[1].trim());
            sub = parts[1].split("/");
            float f = Float.parseFloat(sub[0].trim()) / Float.parseFloat(sub[1].trim());
            sub = parts[2].split("/");
            float ss = Float.parseFloat(sub[0].trim()) / Float.parseFloat(sub[1].trim());
            result = ss / 3600.0f + (int) f / 60.0f + (int) d;
            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            result = 0.0f;
        }
        return result;
    }

    /**
     * Treats color as a start offset, with -1 meaning 0. Spans go on only if the text has at least
     * offset + 10 characters, covering seven adjacent ranges of widths 2, 1, 2, 1, 2, 1, 1; offset
     * 0 gives 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10.
     */
    public static SpannableString buildSpannedText(String text, int color, Context context) {
        SparseArray spanArray = new SparseArray<>();
        SpannableString spannedText = new SpannableString(text);
        if (color == -1) color = 0;

        if (spannedText.length() >= color + 10) {
            spannedText.setSpan(spanArray.get(color), color, color + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spanArray.get(color), color + 2, color + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spanArray.get(color), color + 3, color + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spanArray.get(color), color + 5, color + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spanArray.get(color), color + 6, color + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spanArray.get(color), color + 8, color + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(spanArray.get(color), color + 9, color + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannedText;
    }

    /**
     * Returns one past the last non-whitespace character in [start, end), or start if the range is
     * all whitespace.
     */
    public static int trimEnd(String s, int start, int end) {
        boolean exit = false;

        for (int index = end - 1; index >= start; --index) {
            switch (s.charAt(index)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    exit = true;
                    index += 1;
            }
            if (exit) {
                return index;
            }
        }
        return start;
    }

    /**
     * Trims characters with negative lookup values at both ends, sizes the output from the
     * remaining characters, decodes whole four-character groups, then decodes the one- or two-byte
     * tail.
     */
    public static byte[] base64Decode(String s) {
        int length = s.length();
        int accumulator = 0;
        int[] base64Alphabet = new int[0];
        if (length == 0) {
            return new byte[0];
        }

        int sl = length - 1;
        int sp;
        // skip illegal characters at the start and at the end
        for (sp = 0; sp < sl && base64Alphabet[s.charAt(sp) & 255] < 0; sp++) {
        }
        for (; sl > 0 && base64Alphabet[s.charAt(sl) & 255] < 0; sl--) {
        }

        int padding;
        if (s.charAt(sl) == '=') {
            if (s.charAt(sl - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }

        int sL = sl - sp + 1;
        int bytesNotRead;
        if (length > 76) {
            bytesNotRead = (s.charAt(76) == '\r' ? sL / 78 : 0) << 1;
        } else {
            bytesNotRead = 0;
        }

        // Six bits per character minus padding: 12 characters with "==" give (12 * 6 >> 3) - 2 = 7
        // bytes.
        int resultLength = ((sL - bytesNotRead) * 6 >> 3) - padding;
        byte[] out = new byte[resultLength];
        int fullGroupsEnd = resultLength / 3 * 3;
        int outBuffPosition = 0;
        int index = 0;

        while (outBuffPosition < fullGroupsEnd) {
            sp++;
            int second = sp + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = base64Alphabet[s.charAt(fourth)] << 18 | base64Alphabet[s.charAt(sp)] << 12
                    | base64Alphabet[s.charAt(second)] << 6 | base64Alphabet[s.charAt(third)];
            out[outBuffPosition++] = (byte) (group >> 16);
            out[outBuffPosition++] = (byte) (group >> 8);
            out[outBuffPosition++] = (byte) group;
            // Every 19 groups (76 characters) the position skips two line-break characters.
            if (bytesNotRead > 0 && ++index == 19) {
                // skip the line separator
                fourth += 2;
                sp = fourth;
                index = 0;
            } else {
                sp = fourth;
            }
        }

        if (outBuffPosition < resultLength) {
            int bits = 0;
            for (; sp <= sl - padding; sp++) {
                accumulator |= base64Alphabet[s.charAt(sp)] << 18 - bits * 6;
                bits++;
            }

            bits = 16;
            for (; outBuffPosition < resultLength; outBuffPosition++) {
                out[outBuffPosition] = (byte) (accumulator >> bits);
                bits -= 8;
            }
        }

        return out;
    }

    /**
     * Compares primitive values with ==, so NaN never equals NaN and 0.0 equals -0.0; two nulls
     * are equal and one null is not.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        } else {
            return second == null ? false : first.doubleValue() == second.doubleValue();
        }
    }

    /**
     * Uses Float.compare, so here NaN equals NaN but 0.0f differs from -0.0f; nulls are handled as
     * in doubleEquals.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else {
            return second == null ? false : Float.compare(first.floatValue(), second.floatValue()) == 0;
        }
    }

    /**
     * Shifts each byte in place, left by -decimal when negative, otherwise right keeping the sign,
     * and returns the same array.
     */
    private static byte[] shiftBytes(byte[] bytes, int decimal) {
        for (int i = 0; i < bytes.length; i++) {
            if (decimal < 0) {
                bytes[i] <<= -decimal;
            } else {
                bytes[i] >>= decimal;
            }
        }
        return bytes;
    }

    /**
     * Returns a new array, leaving both inputs unchanged; 0x0F XOR 0xFF gives 0xF0. A null input
     * throws NullPointerException and unequal lengths throw IllegalArgumentException, both with
     * empty messages.
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        if (bytes1 != null && bytes2 != null) {
            if (bytes1.length != bytes2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] bytes3 = new byte[bytes1.length];

                for (int i = 0; i < bytes1.length; ++i) {
                    bytes3[i] = (byte) (bytes1[i] ^ bytes2[i]);
                }

                return bytes3;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * Reads length - 1 bytes and returns malformedForLength at the first byte that is not 10xxxxxx
     * (its position), or length if all pass.
     */
    public static CoderResult checkContinuation(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; ++i) {
            // UTF-8 continuation bytes have the form 10xxxxxx
            if ((buffer.get() & 0xc0) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    /**
     * Sets both buffer positions, then gives OVERFLOW only when needed is nonzero and sl - sp is
     * at least needed.
     */
    public static CoderResult checkOverflow(ByteBuffer src, int sp, int sl, ByteBuffer dst, int dp, int needed) {
        src.position(sp);
        dst.position(dp);

        return needed != 0 && sl - sp >= needed ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Consumes one string from the parcel; null, empty or malformed JSON all yield null, so
     * callers cannot tell them apart.
     */
    public static JSONArray readJsonArray(Parcel inParcel) {
        String json = inParcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return new JSONArray(json);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Hex-encodes the MD5 of the default-charset bytes as 32 lowercase digits, padding each byte
     * to two digits.
     */
    public final static String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest l_Digest = MessageDigest.getInstance("MD5");
        l_Digest.update(src.getBytes());
        final byte[] rawBytes = l_Digest.digest();

        StringBuilder sb = new StringBuilder();
        for (byte b : rawBytes) {
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }

        return sb.toString();
    }

    /**
     * A null list gives null and an empty list "", otherwise values separated by commas without
     * spaces, so [1, 2, 3] gives "1,2,3"; a null element throws NullPointerException.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) {
            return null;
        } else {
            int len = ids.size();
            if (len == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < len; ++i) {
                    sb.append(Integer.toString(ids.get(i).intValue()));
                    // The comma is skipped after the last element so there is no trailing
                    // separator.
                    if (i < len - 1) {
                        sb.append(",");
                    }
                }

                return sb.toString();
            }
        }
    }
}
