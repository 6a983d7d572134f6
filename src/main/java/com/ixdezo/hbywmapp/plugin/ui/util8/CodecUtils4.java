/*
 * Static helpers that share no state and never call one another, so any of them can be used alone
 * and in any order. They cover DES and RC4 encryption of strings, an MD5 hex digest, comma joining
 * of integers or "?" placeholders, reading a JSONArray from a Parcel, trimming trailing whitespace
 * by index, null-aware float comparison, lookup by exact class, Base64 handling, and building
 * CoderResult values for byte-buffer decoding.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class CodecUtils4 {
    public static String desEncrypt(String uncrpytMessage, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException,
            NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException,
            InvalidKeySpecException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key in the platform charset and throws
        // InvalidKeyException when there are fewer than 8.
        SecretKey theKey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] input = uncrpytMessage.getBytes();
        // Needs the "BC" provider registered, else NoSuchProviderException; ECB encrypts each
        // 8-byte block alone, and zero-byte padding makes trailing zero bytes of the message
        // indistinguishable from padding.
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c.init(javax.crypto.Cipher.ENCRYPT_MODE, theKey);
        byte[] cipherText = c.doFinal(input);
        // A 3-byte message pads to one 8-byte block, which encodes to 12 Base64 characters.
        return Base64.getEncoder().encodeToString(cipherText);
    }

    public static String joinIntegers(List<Integer> values) {
        String result;
        // A null list gives null and an empty list gives "", while [1, 2, 3] gives "1,2,3".
        if (values != null) {
            int j = values.size();
            if (j == 0) {
                result = "";
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < j; i++) {
                    // Unboxing throws NullPointerException if an element is null.
                    builder.append(Integer.toString(((Integer) values.get(i)).intValue()));
                    if (i < j - 1) {
                        builder.append(",");
                    }
                }
                result = builder.toString();
            }
        } else {
            result = null;
        }
        return result;
    }

    public static final String md5Hex(String plain)
            throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(plain.getBytes());
        byte b[] = md5.digest();
        StringBuilder buf = new StringBuilder();
        for (int offset = 0, bits; offset < b.length; offset++) {
            // Masking maps the signed byte to 0..255, so -1 becomes "ff" instead of a
            // sign-extended value.
            bits = b[offset] & 0xFF;
            String str = Integer.toHexString(bits);
            while (str.length() < 2) {
                // Adding the int 0 to a String prefixes "0", so 0x0A becomes "0a"; the result is
                // always 32 lowercase hex digits.
                str = 0 + str;
            }
            buf.append(str);
        }
        return buf.toString();
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        JSONArray result = null;
        // Consumes one string at the parcel's current position; a null, empty or non-JSON string
        // makes the method return null.
        String text = parcel.readString();
        if (!TextUtils.isEmpty(text)) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                return result;
            }
        }
        return result;
    }

    private static byte[] xorBytes(byte[] first, byte[] second) {
        // Both arrays must be non-null and equal in length; each output byte is the XOR of the
        // pair, e.g. 0x0F ^ 0xF0 = 0xFF.
        if ((first == null) || (second == null)) {
            throw new NullPointerException("");
        }
        if (first.length != second.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[first.length];
        int i = 0;
        while (i < first.length) {
            result[i] = ((byte) (first[i] ^ second[i]));
            i += 1;
        }
        return result;
    }

    // Returns the index after the last non-whitespace character in [start, end), or start if there is none.
    public static int lastNonWhitespaceEnd(String text, int start, int end) {
        int i;
        // Scans backward from end - 1; for "ab  " with start 0 and end 4, it skips indexes 3 and 2
        // and returns 2.
        for (int k = end - 1; ; k = i - 1) {
            i = k;
            if (k < start) {
                i = start;
                break;
            }
            int j = text.charAt(k);
            i = k;
            // Whitespace here is only tab, line feed, form feed, carriage return and space.
            if (9 != j) {
                i = k;
                if (10 != j) {
                    i = k;
                    if (12 != j) {
                        i = k;
                        if (13 != j) {
                            i = k;
                            if (32 != j) {
                                i = k + 1;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return i;
    }

    public static byte[] rc4Encrypt(String key, String plain)
            throws GeneralSecurityException, IOException {
        try {
            byte[] input = plain.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            // RC4 is a stream cipher, so no padding is added and update is used without doFinal.
            return cipher.update(input);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        int i = 0;
        // A count of 3 appends "?,?,?"; zero or a negative count appends nothing.
        while (i < count) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
            i += 1;
        }
    }

    public static byte[] base64Decode(String text) {
        int length = text.length();
        int bits = 0;
        int[] table = new int[0];
        // Empty text yields an empty array before any table lookup.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip characters outside the alphabet at both ends
        for (start = 0; start < end && table[text.charAt(start) & 0xff] < 0; start++) {}
        for (; end > 0 && table[text.charAt(end) & 0xff] < 0; end--) {}
        int padding;
        // Trailing '=' characters count as one or two bytes of padding to drop from the output
        // length.
        if (text.charAt(end) == '=') {
            if (text.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separators;
        // When character 76 is '\r', the text is treated as 76-character lines ending in CRLF, so
        // each 78-character line adds two separator characters.
        if (length > 76) {
            separators = (text.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Every Base64 character holds 6 bits, so 8 characters with one '=' give 48 / 8 - 1 = 5
        // bytes.
        int outLength = ((charCount - separators) * 6 >> 3) - padding;
        byte[] out = new byte[outLength];
        // Whole 4-character groups fill the first multiple of 3 bytes, 3 of the 5 in that example.
        int fullLength = outLength / 3 * 3;
        int outPos = 0;
        int lineCount = 0;
        while (outPos < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            // Four 6-bit values are packed into a 24-bit int, which is then split into three
            // bytes, high byte first.
            int value = table[text.charAt(fourth)] << 18 | table[text.charAt(start)] << 12
                    | table[text.charAt(second)] << 6 | table[text.charAt(third)];
            int next = outPos + 1;
            out[outPos] = (byte) (value >> 16);
            int last = next + 1;
            out[next] = (byte) (value >> 8);
            outPos = last + 1;
            out[last] = (byte) value;
            // After 19 groups, which is 76 characters, the CRLF pair is skipped.
            if (separators > 0 && ++lineCount == 19) {
                fourth += 2;
                start = fourth;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }
        // The last 1 or 2 bytes come from a partial group whose 6-bit values are stacked from bit
        // 18 down and read out from bit 16, then bit 8.
        if (outPos < outLength) {
            int index = 0;
            for (; start <= end - padding; start++) {
                bits |= table[text.charAt(start)] << 18 - index * 6;
                index++;
            }
            int shift = 16;
            for (; outPos < outLength; outPos++) {
                out[outPos] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    public static boolean boxedFloatEquals(Float left, Float right) {
        // Two nulls are equal; Float.compare treats NaN as equal to NaN and 0.0f as different from
        // -0.0f, unlike ==.
        if (left == null) {
            return right == null;
        }
        return right != null && Float.compare(left, right) == 0;
    }

    private static void lockOnDouble(int[] values, Object[] args, int index) {
        // Takes and releases the Double.class monitor only when values has length 8 or 4.
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static int indexOfClass(Object[] objects, Class type) {
        if ((objects != null) && (objects.length != 0)) {
            int i = 0;
            int j = objects.length;
            while (i < j) {
                // Only an exact class match counts, so subclass instances are passed over, and
                // null elements are skipped.
                if ((objects[i] != null) && (objects[i].getClass().equals(type))) {
                    return i;
                }
                i += 1;
            }
        }
        // Also returned for a null or empty array.
        return -1;
    }

    // Checks the continuation bytes of a UTF-8 sequence of the given length.
    public static CoderResult malformedResult(ByteBuffer buffer, int length) {
        int i = 1;
        for (; ; ) {
            if (i < length) {
                // A UTF-8 continuation byte has 10 as its top two bits; each get advances the
                // buffer by one byte.
                if (128 != (buffer.get() & 0xC0)) {
                    // For length 3 with a bad first continuation byte, this returns
                    // malformedForLength(1).
                    return CoderResult.malformedForLength(i);
                }
            } else {
                return CoderResult.malformedForLength(length);
            }
            i += 1;
        }
    }

    public static String base64Transform(String text, String key, int mode) {
        // Mode 1 encodes the text and mode 2 decodes it as Base64; any other mode is rejected.
        if ((mode != 1) && (mode != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (text != null && text.length() != 0) {
            try {
                byte[] bytes;
                if (mode == 1) {
                    bytes = text.getBytes();
                } else if (mode == 2) {
                    bytes = decoder.decode(text.getBytes());
                } else {
                    bytes = null;
                }
                if (bytes != null && bytes.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable e) {
            }
        }
        // Null or empty text and empty byte arrays also end here.
        return "";
    }

    public static CoderResult transferResult(ByteBuffer source, int sourcePosition, int sourceLimit, ByteBuffer target, int targetPosition, int remaining) {
        ((Buffer) source).position(sourcePosition);
        ((Buffer) target).position(targetPosition);
        // With position 10, limit 20 and remaining 4, the source holds 10 ≥ 4 bytes, so this
        // returns OVERFLOW; when remaining is 0 it returns UNDERFLOW.
        if ((remaining != 0) && (sourceLimit - sourcePosition >= remaining)) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
}
