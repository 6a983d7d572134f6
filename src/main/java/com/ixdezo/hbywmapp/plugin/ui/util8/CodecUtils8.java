/*
 * Static helpers with no shared state: a Base64-style decoding routine with line-break handling,
 * hex/byte conversion, RC4 encryption through the JCE Cipher API, JPEG compression toward a size
 * limit, moving a file over FileChannels, index-based whitespace trimming, primitive-to-wrapper
 * class mapping, and small collection and string helpers. hexToBytes and bytesToHex undo each
 * other up to letter case. indexOfNonWhitespace and trimEnd together give the bounds of a trimmed
 * range. compressBitmapToJpeg recycles the bitmap it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CodecUtils8 {


    /**
     * Each channel is rounded to nearest by adding 0.5 before truncation. Example: green 100 with
     * alpha 128 gives 100 × (1 − 0.502) ≈ 49.8, stored as 50. The input's own alpha byte is
     * ignored.
     */
    private static int premultiplyColor(int color, int alpha) {
        //按 (1 - alpha/255) 缩放 RGB 分量，返回不透明的 ARGB 色值
        float premultiplier = alpha * 1.0f / 255.0f;
        int value = 255 << 24;
        double r = ((color >> 16) & 0xFF) * (1 - premultiplier);
        value = value | ((int) (r + 0.5) << 16);
        double g = ((color >> 8) & 0xFF) * (1 - premultiplier);
        value = value | ((int) (g + 0.5) << 8);
        double b = (color & 0xFF) * (1 - premultiplier);
        value = value | (int) (b + 0.5);
        return value;
    }



    /**
     * Decodes groups of four text characters into three bytes. Empty input returns an empty array.
     */
    public static byte[] decodeBase64(String base64Text) {
        int length = base64Text.length();
        int[] base64Alphabet = {};
        if (length == 0) {
            return new byte[0];
        }
        int lastData = length - 1;
        int firstData;
        // skip leading and trailing characters that are not in the alphabet
        for (firstData = 0; firstData < lastData && base64Alphabet[base64Text.charAt(firstData) & 0xff] < 0; firstData++) {
            /* empty */}
        for (; lastData > 0 && base64Alphabet[base64Text.charAt(lastData) & 0xff] < 0; lastData--) {
            /* empty */}
        // Counts up to two trailing '=' padding characters at the last data position.
        int paddedChars;
        if (base64Text.charAt(lastData) == '=') {
            if (base64Text.charAt(lastData - 1) == '=') {
                paddedChars = 2;
            } else {
                paddedChars = 1;
            }
        } else {
            paddedChars = 0;
        }
        int dataLength = lastData - firstData + 1;
        int divisiblePadding;
        // If character 76 is '\r', the text is taken as 76-character lines, each followed by two
        // separator characters, so 2 characters per 78 are left out of the size. Example: 156 data
        // characters give divisiblePadding 4.
        if (length > 76) {
            divisiblePadding = ((base64Text.charAt(76) == '\r') ? dataLength / 78 : 0) << 1;
        } else {
            divisiblePadding = 0;
        }
        // Output size is six bits per counted character, minus the padding count. Example: 8
        // characters ending in one '=' give 8 × 6 / 8 − 1 = 5 bytes.
        int newPaddedChars = ((dataLength - divisiblePadding) * 6 >> 3) - paddedChars;
        byte[] decodedData = new byte[newPaddedChars];
        // Full three-byte groups fill the array up to this index. A remainder of one or two bytes
        // is written by the tail loop below.
        int outBuffPosn = newPaddedChars / 3 * 3;
        int outBuffPosn2 = 0;
        int cc = 0;
        int inCharPosn = firstData;
        while (outBuffPosn2 < outBuffPosn) {
            inCharPosn++;
            int second = inCharPosn + 1;
            int third = second + 1;
            int fourth = third + 1;
            int inCount = (base64Alphabet[(int) base64Text.charAt(fourth)] << 18)
                    | (base64Alphabet[(int) base64Text.charAt(inCharPosn)] << 12)
                    | (base64Alphabet[(int) base64Text.charAt(second)] << 6)
                    | base64Alphabet[(int) base64Text.charAt(third)];
            decodedData[outBuffPosn2++] = (byte) (inCount >> 16);
            decodedData[outBuffPosn2++] = (byte) (inCount >> 8);
            decodedData[outBuffPosn2++] = (byte) inCount;
            // After 19 groups, or 76 characters, one line is complete.
            if (divisiblePadding > 0 && ++cc == 19) {
                // skip the line separator
                inCharPosn = fourth + 2;
                cc = 0;
            } else {
                inCharPosn = fourth;
            }
        }
        if (outBuffPosn2 < newPaddedChars) {
            int inCount = 0;
            int remainingChars = 0;
            // Packs the remaining non-padding characters into 6-bit slots from bit 18 down. The
            // next loop then emits bytes from bit 16 downward until the array is full.
            for (int j = 18; inCharPosn <= lastData - paddedChars; inCharPosn++) {
                inCount |= base64Alphabet[(int) base64Text.charAt(inCharPosn)] << (j - remainingChars * 6);
                remainingChars++;
            }
            for (int r = 16; outBuffPosn2 < newPaddedChars; outBuffPosn2++) {
                decodedData[outBuffPosn2] = (byte) (inCount >> r);
                r -= 8;
            }
        }
        return decodedData;
    }

    /**
     * Emits two uppercase hex digits per byte, high nibble first, e.g. 0x3F gives "3F". An empty
     * array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int j;
        for (j = 0; j < bytes.length; j++) {
            int v2 = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v2 >>> 4];
            hexChars[j * 2 + 1] = hexArray[v2 & 15];
        }
        return new String(hexChars);
    }

    /**
     * Key and text are both UTF-8 encoded, and mode 1 is Cipher.ENCRYPT_MODE. Cipher.update
     * returns null for empty clear text. Any failure, including a missing provider or a null
     * argument, returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String rc4Key, String clearText) throws GeneralSecurityException, IOException {
        try {
            byte[] rc4ClearText = clearText.getBytes("UTF-8");
            Cipher rc4Cipher = Cipher.getInstance("RC4");
            SecretKeySpec rc4Key2 = new SecretKeySpec(rc4Key.getBytes("UTF-8"), "RC4");
            rc4Cipher.init(1, rc4Key2);
            byte[] encryptedText = rc4Cipher.update(rc4ClearText);
            return encryptedText;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Matches only an exact runtime class. Null elements are skipped, and −1 means nothing was
     * found.
     */
    public static int indexOfClass(Object[] objects, Class clazz) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        int length = objects.length;
        for (int i = 0; i < length; ++i) {
            if (objects[i] != null && objects[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper. Reference
     * types come back unchanged and null gives null, so int.class and Integer.class both yield
     * Integer.class.
     */
    public static Class<?> wrapPrimitiveClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    /**
     * Scans back from end − 1 over tab, newline, form feed, carriage return and space. It returns
     * the exclusive end of the remaining text within [start, end). Example: "ab  " with start 0
     * and end 4 returns 2. An all-whitespace range returns start.
     */
    public static int trimEnd(String s, int start, int end) {
        int i = end - 1;
        while (i >= start) {
            char currentChar = s.charAt(i);
            if (currentChar != '\t' && currentChar != '\n' && currentChar != '\f' && currentChar != '\r'
                    && currentChar != ' ') {
                return i + 1;
            }
            --i;
        }

        return start;
    }

    /**
     * Pairs each even-index key with the following odd-index value. Empty or odd-length input
     * gives the immutable empty map, and a later duplicate key overwrites an earlier one.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] vs) {
        int len = vs.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len % 2 != 0) {
            return Collections.emptyMap();
        } else {
            Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
            Object key = null;
            for (int i = 0; i < len; i++) {
                try {
                    if (i % 2 == 0) {
                        // key
                        key = vs[i];
                    } else {
                        // value
                        map.put(key, vs[i]);
                    }
                } catch (Throwable throwable) {
                    // ignored
                }
            }
            return map;
        }
    }


    /**
     * Starts at quality 100 and lowers it by 10 until the JPEG fits maxSize or quality reaches 0,
     * so at most 11 encodings run. The quality-0 result is returned even if it still exceeds
     * maxSize. The source is recycled, and null input gives null.
     */
    public static byte[] compressBitmapToJpeg(Bitmap source, long maxSize) {
        if (source != null) {
            int quality = 100;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            source.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            while (stream.toByteArray().length > maxSize && quality > 0) {
                // 计算当前获得图片的大小
                stream.reset(); // 重置outputstream即清空输出流
                quality -= 10;
                source.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            if (!source.isRecycled()) {
                source.recycle();
            }
            return stream.toByteArray();
        } else {
            return null;
        }
    }
    /**
     * Copies sourceFile into targetDir under the same name through a channel transfer, then
     * deletes the source. An existing target file is truncated and overwritten by
     * FileOutputStream. Exceptions during the copy are swallowed after the channels are closed;
     * only an IOException from those closes reaches the caller.
     */
    public static void moveFile(File sourceFile, File targetDir)
            throws IOException {
        File fDest = null;
        FileChannel source = null;
        FileChannel destination = null;
        fDest = new File(targetDir, sourceFile.getName());

        try {
            destination = new FileOutputStream(fDest).getChannel();
        } catch (Throwable e) {
            // destination stays null
        }
        try {
            source = new FileInputStream(sourceFile).getChannel();
            source.transferTo(0, source.size(), destination);
            source.close();
            sourceFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable e) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Tries the public methods of System first, then the methods declared on System itself. If
     * neither matches, a new NoSuchMethodException without message or cause is thrown.
     */
    private Method findMethod(String name, Class[] params) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            return System.class.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            try {
                while (true) {
                    try {
                        return clazz.getDeclaredMethod(name, params);
                    } catch (NoSuchMethodException e1) {
                        clazz = clazz.getSuperclass();
                        if (clazz == null) {
                            throw new NoSuchMethodException();
                        }
                        if (clazz != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }

    }

    /**
     * Null arguments are skipped, and an exception while reading keys makes the method return
     * null.
     */
    public static JSONObject mergeJson(JSONObject base, JSONObject param) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject json : new JSONObject[]{base, param}) {
                if (json != null) {
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        // keys are only iterated, nothing is copied
                        it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the index of the first character in [start, end) that is not tab, newline, form
     * feed, carriage return or space, or end if there is none. Example: "  ab" from 0 to 4 gives
     * 2, and paired with trimEnd it marks where the trimmed text begins.
     */
    public static int indexOfNonWhitespace(String s, int start, int end) {
        for (int i = start; i < end; ++i) {
            char currentChar = s.charAt(i);
            if (currentChar == '\t' || currentChar == '\n' ||
                    currentChar == '\f' || currentChar == '\r' || currentChar == ' ') {
            } else {
                return i;
            }
        }
        return end;
    }

    /**
     * Parses each pair of hex digits as one byte, high digit first. Example: "0aFF" gives {10,
     * −1}, since byteValue narrows 255 to −1. An odd trailing digit is ignored, and a non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexKey) {
        byte[] rc4Key = new byte[hexKey.length() / 2];
        for (int i = 0; i < rc4Key.length; i++) {
            rc4Key[i] = Integer.valueOf(hexKey.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return rc4Key;
    }
    /**
     * Moves both buffers to the given positions first; target is only repositioned. It then
     * reports UNDERFLOW when len is 0 or fewer than len bytes lie between sp and sl, and OVERFLOW
     * otherwise. Example: sp 10, sl 12 and len 3 give UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer source, int sp, int sl, ByteBuffer target, int tp, int len) {
        source.position(sp);
        target.position(tp);
        if (len == 0 || sl - sp < len) {
            return CoderResult.UNDERFLOW;
        }

        return CoderResult.OVERFLOW;
    }

    /**
     * Joins with bare commas, e.g. [4, 5] gives "4,5". Null gives null, an empty list gives "",
     * and a null element throws on unboxing.
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) return null;
        final int listSize = integers.size();
        if (listSize == 0) return "";
        StringBuilder returnDigits = new StringBuilder();
        for (int i = 0; i < listSize; i++) {
            returnDigits.append(Integer.toString(integers.get(i)));
            if (i < listSize - 1) {
                returnDigits.append(",");
            }
        }
        return returnDigits.toString();
    }
}
