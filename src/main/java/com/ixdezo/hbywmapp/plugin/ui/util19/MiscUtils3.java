/*
 * Static helpers, plus one instance method, for checking network connectivity, parsing a ratio,
 * DES-encrypting text to Base64, comparing objects, finding whitespace boundaries, parsing
 * "name={...}" blocks, working with JSON, hex-encoding, darkening colours, scaling bitmaps,
 * joining integers, and byte-array and Base64 work. The class has no fields, so nothing is shared
 * between calls and no call order is needed. skipWhitespaceForward and skipWhitespaceBackward work
 * as a pair that trims a range of text from both ends.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.InvalidKeyException;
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

import org.json.JSONObject;

public class MiscUtils3 {

    /**
     * Returns true as soon as any reported network is both available and connected. A null context
     * returns true without checking, and any exception while querying returns false.
     */
    public static boolean IsNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }

        boolean bIsUp = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo net : info) {
                    if (net.isAvailable() && net.getState() == NetworkInfo.State.CONNECTED) {
                        bIsUp = true;
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            bIsUp = false;
        }
        return bIsUp;
    }

    /**
     * Parses this object's toString() text as numerator/denominator, split at the first '/'; for
     * example, "3/4" gives 0.75. It returns defaultValue when there is no '/', the denominator is
     * zero, or either side is not a number; for example, "1/2/3" fails on "2/3".
     */
    public double parseRatio(String element, double defaultValue) {
        double result;
        String attribute = toString();
        if (attribute == null) {
            result = defaultValue;
        } else {
            try {
                int index = attribute.indexOf("/");
                if (index == -1) {
                    result = defaultValue;
                } else {
                    // The denominator is parsed first, so a zero denominator returns the default
                    // without parsing the numerator.
                    double denominator = Double.parseDouble(attribute.substring(index + 1));
                    if (denominator == 0) {
                        result = defaultValue;
                    } else {
                        double numerator = Double.parseDouble(attribute.substring(0, index));
                        result = numerator / denominator;
                    }
                }
            } catch (NumberFormatException e) {
                result = defaultValue;
            }
        }
        return result;
    }

    /**
     * Builds a DES key from the key string's default-charset bytes; DESKeySpec uses the first 8
     * bytes and throws InvalidKeyException when fewer than 8 are present. It then encrypts in ECB
     * mode with zero-byte padding and returns the ciphertext as standard Base64.
     */
    public static String desEncryptBase64(String source, String key)
            throws
            NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException {
        SecretKey deskey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes()));
        byte[] src = source.getBytes();
        // The provider registered under the name "BC" must be installed, or getInstance throws
        // NoSuchProviderException. Zero-byte padding fills the last 8-byte block with zeros, so 5
        // input bytes give one 8-byte block.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, deskey);

        return Base64.getEncoder().encodeToString(cipher.doFinal(src));
    }

    /**
     * Two nulls are equal; otherwise the result is whatever object1.equals returns.
     */
    public static boolean equalsObjects(Object object1, Object object2) {
        return (object1 == null) ? object2 == null : object1.equals(object2);
    }

    /**
     * Returns the index just after the last character in [currentPos, end) that is not whitespace,
     * or currentPos if there is none. With skipWhitespaceForward it trims a range: for "  ab  "
     * from 0 to 6, forward gives 2 and backward gives 4, so substring(2, 4) is "ab".
     */
    public static int skipWhitespaceBackward(String text, int currentPos,
                                             int end) {
        for (int i = end - 1; i >= currentPos; i--) {
            switch (text.charAt(i)) {
                case '\f':
                case '\n':
                case '\r':
                case ' ':
                case '\t':
                    break;
                default:
                    return i + 1;
            }
        }
        return currentPos;
    }

    /**
     * Returns the first character index at or after currentPos, and below end, that is not one of
     * the five whitespace characters, or end if there is none.
     */
    public static int skipWhitespaceForward(String text, int currentPos,
                                            int end) {
        for (int i = currentPos; i < end; i++) {
            switch (text.charAt(i)) {
                case '\f':
                case '\n':
                case '\r':
                case ' ':
                case '\t':
                    break;
                default:
                    return i;
            }
        }
        return end;
    }

    /**
     * Splits input on ';' and maps each block of the form head={content} to the text between its
     * first "={" and its last '}'. For example, "a={1};b={2}" gives a→1 and b→2. Blocks without
     * "={" or a later '}' throw inside the loop and are skipped. A repeated head keeps the last
     * content, and a ';' inside content splits that block.
     */
    private static Map<String, String> parseBlockMap(String input) {
        String[] blocks = input.split(";");
        Map<String, String> blockMap = new HashMap<>();
        for (String block : blocks) {
            try {
                String head = block.substring(0, block.indexOf("={") );
                String content_search = head + "={";
                String content = block.substring(
                        block.indexOf(content_search) + content_search.length()
                        ,block.lastIndexOf("}"));
                blockMap.put(head, content);
            } catch (Exception e) {
                ;
            }
        }
        return blockMap;
    }

    /**
     * Null inputs are skipped, and any exception makes the method return null.
     */
    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        try
        {
            JSONObject result = new JSONObject();
            JSONObject[] jsonObjs = new JSONObject[]{jsonObject1, jsonObject2};
            for (JSONObject jsonObj : jsonObjs) {
                if (jsonObj == null) {
                    continue;
                }

                Iterator iter = jsonObj.keys();
                while (iter.hasNext()) {
                    iter.next();
                }
            }

            return result;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first. Masking with 0xff keeps the
     * table index in 0..15; for example, byte -1 gives "FF".
     */
    private static String toHex(byte[] buffer) {
        final char[] hex = new char[]
                {
                        '0', '1', '2', '3', '4', '5', '6', '7',
                        '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
                };
        char[] result = new char[buffer.length * 2];
        for (int i = 0; i < buffer.length; i++) {
            int value = buffer[i] & 0x00ff;
            int resultIndex = i * 2;
            result[resultIndex] = hex[value >>> 4];
            result[resultIndex + 1] = hex[value & 0x000f];
        }
        return new String(result);
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and sets alpha to 255. For example,
     * value 0x00C8C8C8 with alpha 51 gives 0xFFA0A0A0, since 200 * 0.8 = 160.
     */
    private static int rgbToArgb(int value, int alpha) {

        float f = 1.0F - (float) alpha / 255.0F;
        double d1 = (value >> 16 & 255) * f;
        double d2 = (value >> 8 & 255) * f;
        double d3 = (value & 255) * f;

        int i1 = (int) (d1 + 0.5D);
        int i2 = (int) (d2 + 0.5D);
        int i3 = (int) (d3 + 0.5D);
        return 255 << 24 | i1 << 16 | i2 << 8 | i3;
    }

    /**
     * Scales both axes by new_width / width, which keeps the aspect ratio; for example, a 400x300
     * bitmap with new_width 200 becomes 200x150. The input bitmap is recycled, so the caller must
     * use only the returned bitmap afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int new_width) {
        if (bitmap == null) {
            return null;
        }

        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        float scaleW = (float) new_width / w;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleW);
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBitmap;
    }

    /**
     * Returns null for a null list, "" for an empty one, and otherwise the values separated by
     * commas with no trailing comma; for example, [1, 2, 3] gives "1,2,3". A null element throws
     * when it is unboxed.
     */
    public static String join(List<Integer> pageList) {
        if (pageList == null){
            return null;
        }

        int list_size = pageList.size();
        if (list_size == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list_size; i++) {
            result.append(Integer.toString(pageList.get(i)));
            if (i < list_size - 1){
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * Returns true only for a non-empty string made entirely of the literal '.' character; null or
     * empty gives false.
     */
    private static boolean isDotsOnly(char decSeparator, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, n = str.length(); i < n; i++) {
            if (str.charAt(i) == '.') {
                continue;
            }
            return false;
        }

        return true;
    }

    /**
     * XORs equal-length arrays into a new array and leaves both inputs unchanged. A null input
     * throws NullPointerException, and arrays of different lengths throw IllegalArgumentException.
     */
    private static byte[] operateByte(byte[] bs1, byte[] bs2) {
        if (bs1 == null || bs2 == null)
            throw new NullPointerException("");

        if (bs1.length != bs2.length)
            throw new IllegalArgumentException("");

        byte[] result = new byte[bs1.length];
        for (int i = 0; i < bs1.length; i++) {
            result[i] = (byte) (bs1[i] ^ bs2[i]);
        }
        return result;
    }

    /**
     * Shifts each byte in place: negative sht shifts left by -sht, otherwise it shifts right with
     * the sign kept. The same array is returned.
     */
    private static byte[] shtFile(byte[] bytes, int sht) {
        for (int i = 0; i < bytes.length; i++) {
            if (sht < 0) bytes[i] <<= -sht;
            else bytes[i] >>= sht;
        }
        return bytes;
    }

    public static byte[] decodeBase64(String base64) {
        int [] codes = new int[0];

        int tempLen = base64.length();
        if (tempLen == 0) {
            return new byte[0];
        }
        // Leading and trailing characters whose code is negative are trimmed before sizing.
        int iOff = 0;
        int iEnd = tempLen - 1;
        while (iOff < iEnd && codes[base64.charAt(iOff) & 0xFF] < 0)
            iOff ++;
        while (iEnd > 0 && codes[base64.charAt(iEnd) & 0xFF] < 0)
            iEnd --;
        int pad = 0;
        if (base64.charAt(iEnd) == '=') {
            if (base64.charAt(iEnd - 1) == '=')
                pad = 2;
            else
                pad = 1;
        }

        int oLen = iEnd - iOff + 1;
        // When the character at index 76 is '\r', the input is taken as 76-character lines plus a
        // two-character break. So oLen/78 breaks of two characters are removed from the count; for
        // example, oLen 156 gives 4.
        int cCnt = tempLen > 76 ? ((base64.charAt(76) == '\r') ? (oLen / 78) : 0) << 1 : 0;
        // Each character gives 6 bits, minus the padding bytes. For example, "SGk=" gives (4*6 >>
        // 3) - 1 = 2 bytes.
        tempLen = ((oLen - cCnt) * 6 >> 3) - pad;
        byte[] out = new byte[tempLen];

        // Only whole three-byte groups come from the main loop; one or two leftover bytes come
        // from the tail block.
        int oDataLen = (tempLen / 3) * 3;
        int ip = iOff;
        int op = 0;
        int cc = 0;
        while (op < oDataLen)
        {
            ip++;
            int ip1 = ip + 1;
            int ip2 = ip1 + 1;
            int ip3 = ip2 + 1;

            int sp3 = (codes[base64.charAt(ip3)] << 18) | (codes[base64.charAt(ip)] << 12 )
                    | (codes[base64.charAt(ip1)] << 6) | codes[base64.charAt(ip2)];
            out[op++] = (byte) (sp3 >> 16);
            out[op++] = (byte) (sp3 >> 8);
            out[op++] = (byte) sp3;
            ip = ip3;

            // skip the line break after every 76 encoded chars
            if (cCnt > 0 && ++cc == 19)
            {
                // 19 groups of four characters is one 76-character line; += 2 steps over the two
                // break characters.
                ip += 2;
                cc = 0;
            }
        }

        if (op < tempLen)
        {
            int sp1 = 0;
            int sp2 = 0;

            while (ip <= iEnd - pad)
            {
                sp1 |= codes[base64.charAt(ip)] << (18 - sp2 * 6);
                sp2 += 1;
                ip++;
            }

            // Leftover bytes are taken from bits 16 to 23 first, then 8 to 15.
            for (int r = 16; op < tempLen; r -= 8)
                out[op++] = (byte) (sp1 >> r);
        }

        return out;
    }

}
