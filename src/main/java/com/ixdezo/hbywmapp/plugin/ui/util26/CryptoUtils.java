/*
 * Static helpers with no shared state, each usable on its own: scanning a string for whitespace
 * bounds or an all-dot value, turning a comma-separated triple of "a/b" fractions into one float,
 * and matching a URL's host against a list. Others build CoderResult values for byte-decoding
 * loops, convert to hex and MD5, encrypt with DES or RC4, decode Base64, split "name={...}" blocks
 * and do reflection lookups. No method calls another, so each can be changed independently;
 * trimEnd and skipWhitespace together give the inner bounds of a whitespace-padded range.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Returns true only for a non-empty string made entirely of '.' characters (code 46); null and
     * "" give false, and c is not read.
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
     * Each of the three comma-separated parts is a fraction "num/den". The result is the first
     * value's integer part, plus the second's integer part over 60, plus the third over 3600, so
     * "40/1,30/1,36/1" gives 40 + 0.5 + 0.01 = 40.51.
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
     * A null url, null or empty hosts, or a URL with no host all give false.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean exactMatch) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            } else {
                Iterator iterator = hosts.iterator();

                while (true) {
                    while (true) {
                        String targetHost;
                        while (iterator.hasNext()) {
                            targetHost = (String) iterator.next();
                            // Empty entries in hosts are skipped so they never match.
                            if (!TextUtils.isEmpty(targetHost)) {
                                if (exactMatch) {
                                    if (TextUtils.equals(host, targetHost)) {
                                        return true;
                                    }
                                } else if (host.contains(targetHost)) {
                                    return true;
                                }
                            }
                        }

                        return false;
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Scans backwards from end - 1 and returns one past the last character in [start, end) that is
     * not tab, LF, FF, CR or space. For "ab  " with 0 and 4 it stops at 'b' (index 1) and returns
     * 2; an all-whitespace range returns start.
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
                    // Adding one turns the index of the kept character into an exclusive end.
                    index += 1;
            }
            if (exit) {
                return index;
            }
        }
        return start;
    }

    /**
     * Returns the index of the first non-whitespace character at or after startIndex, so " x" with
     * 0 and 2 gives 1. It returns endIndex when every character up to it is whitespace or when
     * startIndex is already at or past endIndex.
     */
    public static int skipWhitespace(String source, int startIndex, final int endIndex) {
        boolean exit = false;
        while (startIndex < endIndex) {
            char c = source.charAt(startIndex);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                exit = true;
                break;
            }
            ++startIndex;
        }
        if (exit) {
            return startIndex;
        }
        return endIndex;
    }

    /**
     * Leaves both buffers positioned at sp and dp so the caller can resume there. It reports
     * OVERFLOW only when needed is nonzero and at least needed items remain between sp and sl:
     * with sp 5, sl 8 and needed 3 that is OVERFLOW, with needed 4 it is UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer src, int sp, int sl, ByteBuffer dst, int dp, int needed) {
        src.position(sp);
        dst.position(dp);

        return needed != 0 && sl - sp >= needed ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative decimal shifts left by its
     * magnitude, otherwise right with the sign kept, so -128 shifted by 1 becomes -64 and 64
     * shifted by -1 becomes -128.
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
     * A null context counts as connected, while any failure reading connectivity state counts as
     * not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            if (context == null) {
                return true;
            } else {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo[] allInfos = manager.getAllNetworkInfo();
                if (allInfos != null) {
                    for (NetworkInfo info : allInfos) {
                        // Only an entry that is both available and in the CONNECTED state makes
                        // the result true.
                        if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits.
     */
    public final static String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest l_Digest = MessageDigest.getInstance("MD5");
        l_Digest.update(src.getBytes());
        final byte[] rawBytes = l_Digest.digest();

        StringBuilder sb = new StringBuilder();
        for (byte b : rawBytes) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff". The loop below pads one-digit values such as 0x0a to "0a".
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }

        return sb.toString();
    }

    /**
     * Reads length - 1 bytes from the buffer's current position and always returns a malformed
     * result. Its length is the position of the first byte failing the check, or length if all
     * pass. With length 3 and bytes 0x80, 0x41, the second byte fails and the result is
     * malformedForLength(2), with the buffer already past that byte.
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
     * Reads two hex digits per output byte, so an odd-length string loses its last digit.
     * byteValue narrows "ff" to -1, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        final byte[] bts = new byte[hex.length() / 2];
        for (int i = 0; i < bts.length; i++) {
            bts[i] = Integer.valueOf(hex.substring(i * 2, (i * 2 + 2)), 16).byteValue();
        }
        return bts;
    }

    /**
     * Two nulls are equal; otherwise the result comes from a.equals(b).
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * DESKeySpec takes the first eight bytes of the key in the default charset and throws
     * InvalidKeyException if there are fewer. Mode 1 is Cipher.ENCRYPT_MODE, the "BC" provider
     * pads with zero bytes to whole 8-byte blocks, and the ciphertext is returned as standard
     * Base64.
     */
    public static String desEncrypt(String input, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey desKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] databs = input.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, desKey);
        byte[] ebs = cipher.doFinal(databs);
        final String encodedData = Base64.getEncoder().encodeToString(ebs);
        return encodedData;
    }

    /**
     * Strips characters whose lookup value is negative at both ends and works out the output
     * length from what remains. It then decodes four characters into each three bytes and finishes
     * any last one or two bytes from the leftover characters.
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
        // Up to two trailing '=' signs are counted as padding.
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
        // When index 76 holds '\r', each 78-character line (76 data characters plus a line-break
        // pair) carries two non-data characters; 156 characters give 156 / 78 * 2 = 4.
        if (length > 76) {
            bytesNotRead = (s.charAt(76) == '\r' ? sL / 78 : 0) << 1;
        } else {
            bytesNotRead = 0;
        }

        // Each data character carries 6 bits, so 8 characters with one '=' give (8 * 6 >> 3) - 1 =
        // 5 bytes.
        int resultLength = ((sL - bytesNotRead) * 6 >> 3) - padding;
        byte[] out = new byte[resultLength];
        // Rounds down to whole three-byte groups, so a length of 5 leaves 3 bytes for the loop
        // below and 2 for the tail.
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
            // After 19 groups, which is 76 characters, the read position jumps two more characters
            // over the line break.
            if (bytesNotRead > 0 && ++index == 19) {
                // skip the line separator
                fourth += 2;
                sp = fourth;
                index = 0;
            } else {
                sp = fourth;
            }
        }

        // Leftover characters are packed 6 bits at a time from bit 18 downwards, then output bytes
        // are taken from bit 16 and then bit 8.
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
     * Splits on ';' and maps each block's name to the text between the first "name={" and the last
     * '}', so "a={1};b={2}" gives a to 1 and b to 2. A block without "={" or '}' throws inside the
     * loop and is dropped, and a repeated name keeps the later content.
     */
    private static Map<String, String> parseBlocks(String input) {
        String[] blocks = input.split(";");
        Map<String, String> blockMap = new HashMap<>();

        for (String block : blocks) {
            try {
                String blockName = block.substring(0, block.indexOf("={"));
                String blockContent = block.substring(block.indexOf(blockName + "={") + (blockName + "={").length(), block.lastIndexOf("}"));
                blockMap.put(blockName, blockContent);
            } catch (Exception ignored) {
            }
        }

        return blockMap;
    }

    /**
     * Tries getMethod first, which finds public methods including inherited ones, then
     * getDeclaredMethod for System's own non-public ones. If both fail, a new
     * NoSuchMethodException with no message is thrown.
     */
    private Method findMethod(String cname, Class[] cptypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(cname, (Class[]) cptypes);
        } catch (NoSuchMethodException e) {
            try {
                return System.class.getDeclaredMethod(cname, (Class<?>[]) cptypes);
            } catch (NoSuchMethodException declaredError) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Encrypts data with RC4 using the given key; returns null on failure.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        // Every Throwable is caught below, so the declared checked exceptions never leave this
        // method. An empty key, which SecretKeySpec rejects, also ends in null.
        byte[] encryptedData = null;

        try {
            byte[] plainTextBytes = data.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");

            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            encryptedData = cipher.update(plainTextBytes);
        } catch (Throwable e) {
            e.getMessage();
        }

        return encryptedData;
    }

    /**
     * Maps each primitive class, including void, to its wrapper class; null gives null and any
     * non-primitive class is returned unchanged.
     */
    public static Class<?> wrapPrimitive(Class cls) {
        if (cls == null) {
            return null;
        } else if (!cls.isPrimitive()) {
            return cls;
        } else if (Boolean.TYPE == cls) {
            return Boolean.class;
        } else if (Integer.TYPE == cls) {
            return Integer.class;
        } else if (Long.TYPE == cls) {
            return Long.class;
        } else if (Short.TYPE == cls) {
            return Short.class;
        } else if (Byte.TYPE == cls) {
            return Byte.class;
        } else if (Double.TYPE == cls) {
            return Double.class;
        } else if (Float.TYPE == cls) {
            return Float.class;
        } else if (Character.TYPE == cls) {
            return Character.class;
        } else {
            return Void.TYPE == cls ? Void.class : cls;
        }
    }
}
