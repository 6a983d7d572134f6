/*
 * A collection of independent static helpers for scanning strings, building maps from key-value
 * arrays, moving files, Base64 and hex conversion, comparing floats, checking network state, DES
 * encryption, byte arithmetic, colour darkening and UTF-8 continuation checks. The class holds no
 * fields, so its methods share no state and need no call order; each call works only on its
 * arguments, apart from the instance method parseFraction, which reads its own object's
 * toString().
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

public class CommonUtils7 {

    /**
     * Scans the half-open range from i up to i2 and returns the index of the first character that
     * is not a space, CR, LF, tab or form feed; if the range has none, or i is already at or past
     * i2, it returns i2, so callers can always use the result as an end bound.
     */
    public static int skipWhitespace(String str, int i, int i2) {
        int i3;
        for (i3 = i; i3 < i2; i3++) {
            char charAt = str.charAt(i3);
            if (charAt != ' ' && charAt != '\r' && charAt != '\n' && charAt != '\t' && charAt != '\f') {
                return i3;
            }
        }
        return i2;
    }

    /**
     * Reads the array as alternating key, value pairs, so ["a", 1, "b", 2] gives {a=1, b=2}; an
     * empty or odd-length array yields an immutable empty map, a repeated key keeps its last
     * value, and a null key is allowed because HashMap accepts one.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] properties) {
        int count = properties.length;
        switch (count) {
            case 0:
                return Collections.emptyMap();
            default:
                if (count % 2 != 0) {
                    return Collections.emptyMap();
                } else {
                    HashMap<Object, Object> map = new HashMap<Object, Object>((1 + ((count * 2) / 3)));
                    Object key = null;
                    for (int i2 = 0; i2 < count; i2++) {
                        try {
                            if (i2 % 2 == 0) {
                                key = properties[i2];
                            } else {
                                map.put(key, properties[i2]);
                            }
                        } catch (Throwable t) {
                        }
                    }
                    return map;
                }
        }
    }

    /**
     * 移动文件
     *
     * @param sourceFile 源文件
     * @param moveToDir  该文件要移动到的目录路径
     */
    public static void moveFile(File sourceFile, File moveToDir) throws IOException {
        // The destination keeps the source's file name inside moveToDir, and the source is deleted
        // only after the transfer call has returned without throwing.
        File file = new File(moveToDir, sourceFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(file).getChannel();
        } catch (Throwable t) {
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
        } catch (Throwable t) {
        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    public static byte[] base64Decode(String base64) {
        int lastValidChar;
        int[] base64Alphabet = new int[0];
        int origLength = base64.length();

        if (origLength == 0) {
            return new byte[0];
        }

        int firstValidChar = 0;
        lastValidChar = origLength - 1;

        // Trim illegal chars from start
        while (firstValidChar < lastValidChar) {
            if (base64Alphabet[base64.charAt(firstValidChar) & 0xFF] >= 0) {
                break;
            }

            firstValidChar++;
        }

        // Trim illegal chars from end
        while (lastValidChar > 0) {
            if (base64Alphabet[base64.charAt(lastValidChar) & 0xFF] >= 0) {
                break;
            }

            lastValidChar--;
        }

        // get the padding count (=) (0, 1 or 2)
        int paddingCount = 0;
        // Padding is counted from the last kept character, so "QQ==" gives 2 and "QUI=" gives 1.
        int tailChar = base64.charAt(lastValidChar);

        if (tailChar == '=') {
            paddingCount++;

            char prevTail = base64.charAt(lastValidChar - 1);

            if (prevTail == '=') {

                paddingCount++;
            }
        }

        // Count '\r', '\n' to determin base64 data's end
        int len = lastValidChar - firstValidChar + 1;

        // When the character at index 76 is CR, the input is treated as 76-character lines each
        // followed by CRLF; every 78 characters then hold two line-break characters, so a length
        // of 156 gives 156 / 78 = 2 lines and 2 << 1 = 4 characters to drop.
        int crlfCount = 0;

        if (origLength > 76) {
            crlfCount = ((base64.charAt(76) == '\r') ? (len / 78) : 0) << 1;
        }

        len -= crlfCount;

        // Calculate the number of quantums
        int quantumCount = ((len * 6) >> 3) - paddingCount;

        byte[] result = new byte[quantumCount];
        int resultIndex = 0;

        // Only whole 3-byte groups are decoded in the main loop; with 5 bytes this is 3, and the
        // remaining 2 are taken by the tail step below.
        int quantumLength = (quantumCount / 3) * 3;

        int lineCount = 0;
        int base64Index = firstValidChar;


        while (resultIndex < quantumLength) {
            int temp = base64Alphabet[base64.charAt(base64Index++)] << 18;
            temp += (base64Alphabet[base64.charAt(base64Index++)] << 12);
            temp += (base64Alphabet[base64.charAt(base64Index++)] << 6);
            temp += base64Alphabet[base64.charAt(base64Index++)];

            result[resultIndex++] = (byte) (temp >> 16);
            result[resultIndex++] = (byte) (temp >> 8);
            result[resultIndex++] = (byte) temp;

            // skip the line break after every 19 quantums (76 chars)
            if (crlfCount > 0) {
                if ((++lineCount) == 19) {
                    base64Index += 2;
                    lineCount = 0;
                }
            }
        }

        if (resultIndex < quantumCount) {
            int temp = 0;

            // The tail gathers the last data characters without the padding into one 24-bit value,
            // placing each 6-bit group from the top down.
            for (int i = 0; base64Index <= lastValidChar - paddingCount; i++) {
                temp |= base64Alphabet[base64.charAt(base64Index++)] << (18 - (i * 6));
            }

            // Bytes are then taken from bits 16 and 8 downward until the result array is full, so
            // one padding character yields two tail bytes.
            for (int i = 16; resultIndex < quantumCount; i -= 8) {
                result[resultIndex++] = (byte) (temp >> i);
            }

        }

        return result;
    }

    public static boolean floatEquals(Float lhs, Float rhs) {
        if (lhs == null) {
            return rhs == null;
        } else if (rhs == null) {
            return false;
        } else {
            // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // the == operator.
            return (Float.compare(lhs, rhs) == 0);
        }
    }

    /**
     * Type 1 encodes the string's bytes to Base64 and type 2 decodes Base64 back to a string, both
     * using the platform default charset; any other type throws, while null, empty or undecodable
     * input, and a result with no bytes, give "".
     */
    public static String base64Convert(String src, String key, int type) {
        if (type == 1 || type == 2) {
            java.util.Base64.Encoder encoder = Base64.getEncoder();
            java.util.Base64.Decoder decoder = Base64.getDecoder();

            if (src == null || src.length() == 0) {
                return "";
            }

            try {
                byte[] srcBuff = null;
                // 编码
                if (type == 1) {
                    srcBuff = src.getBytes();
                }
                // 解码
                else if (type == 2) {
                    srcBuff = decoder.decode(src.getBytes());
                }

                if (srcBuff == null || srcBuff.length == 0) {
                    return "";
                }

                // 编码
                if (type == 1) {
                    return encoder.encodeToString(srcBuff);
                }
                // 解码
                else if (type == 2) {
                    return new String(srcBuff);
                }
            } catch (Throwable e) {
                return "";
            }
        } else {
            throw new IllegalArgumentException("wrong mode.");
        }
        return null;
    }

    /**
     * 检测网络是否麻了
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported as available rather than as an error.
        if (context == null) {
            return true;
        } else {
            try {
                // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
                ConnectivityManager connectivity = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivity != null) {
                    // 获取网络连接管理的对象
                    NetworkInfo[] info = connectivity.getAllNetworkInfo();
                    if (info != null) {
                        for (int i = 0; i < info.length; i++) {
                            // A network counts only when it is both available and in the CONNECTED
                            // state; the first such network returns true, and an exception or a
                            // list with no match gives false.
                            if (info[i].isAvailable()
                                    && info[i].getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception localException) {
            }
            return false;
        }
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; ++j) {
            // Masking with 255 keeps a negative byte from sign-extending: -81 becomes 175, which
            // splits into 10 and 15 and prints as "AF". Output is always upper-case, two
            // characters per byte.
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 15];
        }

        return new String(hexChars);
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject ret = new JSONObject();
            JSONObject[] jsonArr = new JSONObject[]{json1, json2};

            for (int i = 0; i < 2; i++) {
                JSONObject json = jsonArr[i];
                if (json != null) {
                    Iterator it = json.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return ret;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Works in place on the given array and returns that same array; a negative step shifts each
     * byte left by -step and a positive one shifts right.
     */
    private static byte[] shiftBytes(byte[] input, int step) {
        for (int i = 0; i < input.length; i++) {
            if (step < 0) //左移
            {
                input[i] <<= -step;
            } else                        //右移
            {
                // The byte is widened to int with its sign, shifted and narrowed again, so 0x80
                // shifted right by 1 becomes 0xC0, not 0x40.
                input[i] >>= step;
            }
        }
        return input;
    }

    // DES加密
    public static String desEncrypt(String strBuff, String signature) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the signature's default-charset bytes as the key
        // and throws InvalidKeyException if there are fewer than 8.
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(signature.getBytes()));
        byte[] data = strBuff.getBytes();
        // The "BC" provider must be registered, or getInstance throws NoSuchProviderException;
        // mode 1 passed to init is Cipher.ENCRYPT_MODE, and the cipher text is returned as
        // standard Base64.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

    /**
     * Returns a new array holding every byte of arraysA followed by every byte of arraysB; neither
     * input is changed.
     */
    private static byte[] concatArrays(byte[] arraysA, byte[] arraysB) {
        byte[] retArray = new byte[arraysA.length + arraysB.length];

        System.arraycopy(arraysA, 0, retArray, 0, arraysA.length);
        System.arraycopy(arraysB, 0, retArray, arraysA.length, arraysB.length);

        return retArray;
    }

    public static byte[] hexToBytes(String hex) {
        // Each pair of characters gives one byte, so a trailing odd character is ignored; "ff"
        // parses to 255 and byteValue narrows it to -1, and a non-hex pair throws
        // NumberFormatException.
        int len = hex.length() / 2;
        byte[] ret = new byte[len];

        for (int i = 0; i < len; i++) {
            ret[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return ret;
    }

    public double parseFraction(String str, double codeError) {
        String text = this.toString();
        if (null == text) {
            return codeError;
        }

        double result;
        String s1;
        String s2;
        int pos;

        try {
            // The text is split at its first slash, with the part after it as the divisor: "3/4"
            // gives 3 / 4 = 0.75, while no slash, a zero divisor or an unparsable part returns
            // codeError.
            pos = text.indexOf("/");
            if (-1 == pos) {
                return codeError;
            }
            s1 = text.substring(pos + 1);
            s2 = text.substring(0, pos);

            double d1 = Double.parseDouble(s1);
            if (0 == d1) {
                return codeError;
            }
            double d2 = Double.parseDouble(s2);
            result = d2 / d1;
        } catch (NumberFormatException e) {
            result = codeError;
        }
        return result;
    }

    /**
     * 按字节异或运算
     * &a：The first temp byte array.
     * &b：The second temp byte array.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and the same length; the result is a new array, for example
        // 0x0F XOR 0xFF gives 0xF0.
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] c = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            c[i] = (byte) ((a[i] ^ b[i]) & 0xFF);
        }

        return c;
    }

    /**
     * 颜色的混合
     *
     * @param base  底色
     * @param alpha Alpha value
     */
    private static int blendColor(int base, int alpha) {
        // Each RGB channel is scaled by 1 - alpha / 255 and rounded, which darkens the colour
        // toward black; base 0xFF8040 with alpha 128 has ratio about 0.498 and gives 0xFF7F4020.
        // The result is always fully opaque, and alpha outside 0 to 255 pushes the ratio outside 0
        // to 1.
        float ratio = 1f - alpha / 255f;
        float r = ((base >> 16) & 0xFF);
        float g = ((base >> 8) & 0xFF);
        float b = (base & 0xFF);
        r *= ratio;
        g *= ratio;
        b *= ratio;
        return 0xFF000000 | (int) (r + .5) << 16 | (int) (g + .5) << 8 | (int) (b + .5);
    }

    public static CoderResult checkMalformedSequence(ByteBuffer source, int inputOffset) {
        int next;
        // Reads up to inputOffset - 1 bytes from the buffer's current position, advancing it, and
        // expects each to be a UTF-8 continuation byte of the form 10xxxxxx.
        for (next = 1; next < inputOffset; next++) {
            if ((source.get() & 0xC0) != 0x80) {
                // The malformed length is the number of bytes counted so far including the lead
                // byte, so if the first byte read fails, the length is 1.
                return CoderResult.malformedForLength(next);
            }
        }
        return CoderResult.malformedForLength(inputOffset);
    }

    /**
     * Joins the values with commas and no spaces, so [1, 2, 3] gives "1,2,3"; a null list returns
     * null, an empty list returns "", and a null element throws NullPointerException when it is
     * unboxed.
     */
    public static String joinIntegers(List<Integer> source) {
        if (source == null) {
            return null;
        }
        int lineSize = source.size();
        if (lineSize == 0) {
            return "";
        }
        StringBuilder reverseBuilder = new StringBuilder();
        for (int i = 0; i < lineSize; i++) {
            Integer item = source.get(i);
            reverseBuilder.append(Integer.toString(item.intValue()));
            if (i < lineSize - 1) {
                reverseBuilder.append(",");
            }
        }
        return reverseBuilder.toString();
    }
}
