/*
 * Static helpers, plus two instance methods, for finding an element by class, reading and building
 * JSON, converting between hex and bytes, decoding Base64 text that may contain 76-character
 * CRLF-separated lines, compressing and scaling bitmaps, moving files over channels, DES
 * encryption returned as Base64, checking connectivity and scanning strings for whitespace.
 * Several helpers appear twice, once under a name ending in _p2, with the same logic written
 * differently. No fields are shared. The bitmap methods recycle their input, and the move methods
 * delete the source only after the copy call returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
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
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils {
    /**
     * Returns the first index whose element has exactly the class clazz, so instances of a
     * subclass do not match and null elements are skipped. A null or empty array, or no match,
     * returns -1.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) return -1;
        int len = array.length;
        for (int i = 0; i < len; i++) {
            if (array[i] != null && array[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    // Walks the keys of both objects without copying them, so the returned object stays empty.
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objects = {first, second};
            for (JSONObject obj : objects) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first, so 0x3C becomes "3C". Masking
     * with 0xFF stops sign extension, so -1 becomes "FF". The output is twice as long as the
     * input.
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexDigits[v >>> 4];
            hexChars[j * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns a new array with all of a followed by all of b. Neither input is changed, and a null
     * input throws.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Returns the index just after the last non-whitespace character in [start, end). For example,
     * "x \t" with start 0 and end 3 gives 1. A range that is all whitespace returns start.
     */
    public static int trimEndIndex(String path, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char ch = path.charAt(i);
            if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Reads the next Parcel string. An empty or null string and malformed JSON both return null.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String json = source.readString();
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
     * Two nulls are equal, and exactly one null is unequal. The values are compared with == after
     * unboxing, so NaN never equals NaN while 0.0 equals -0.0, which differs from Double.equals.
     */
    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) return b == null;
        return b != null && a == b.doubleValue();
    }

    /**
     * Averages each ARGB channel over the last pixel row by dividing each channel sum by the
     * width, then packs the averages into one int.
     */
    public static final int bottomRowAverageColor(Bitmap bmRef) {
        int y = bmRef.getHeight() - 1;
        int width = bmRef.getWidth();
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;

        for (int x = 0; x < width - 1; x++) {
            int rgba = bmRef.getPixel(x, y);
            a += (0xff000000 & rgba) >> 24;
            r += (0x00ff0000 & rgba) >> 16;
            g += (0x0000ff00 & rgba) >> 8;
            b += (0x000000ff & rgba);
        }

        return (a / width << 24 | r / width << 16 | g / width << 8 | b / width);
    }

    /**
     * Encodes as JPEG at quality 100, then lowers the quality by 10 while the output is larger
     * than maxSize. This makes at most 11 encodings (100, 90, ..., 0), and the last one may still
     * be larger than maxSize. Each retry resets the stream first so the bytes of earlier attempts
     * do not build up. A null source returns null, and otherwise the source is recycled.
     */
    public static byte[] compressBitmapToSize(Bitmap source, long maxSize) {
        int quality = 100;
        byte[] result = null;
        if (source != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            source.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            while (quality > 0 && byteArrayOutputStream.toByteArray().length > maxSize) {
                byteArrayOutputStream.reset();
                quality -= 10;
                source.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            if (!source.isRecycled()) {
                source.recycle();
            }
            result = byteArrayOutputStream.toByteArray();
        }
        return result;
    }

    /**
     * Degrees and minutes are cut to whole numbers and seconds keep their fraction. For example,
     * "10/1,30/1,36/1" gives 10 + 30/60 + 36/3600 = 10.51. Malformed input returns 0, and the
     * directions "H" and "j" make the result negative.
     */
    public static float parseDmsCoordinate(String dmsString, String direction) {
        try {
            String[] dmsParts = dmsString.split(",");

            float degreeNum = Float.parseFloat(dmsParts[0].split("/")[0].trim());
            float degreeDen = Float.parseFloat(dmsParts[0].split("/")[1].trim());
            float degrees = (int) (degreeNum / degreeDen);

            float minuteNum = Float.parseFloat(dmsParts[1].split("/")[0].trim());
            float minuteDen = Float.parseFloat(dmsParts[1].split("/")[1].trim());
            float minutes = (int) (minuteNum / minuteDen);

            float secondNum = Float.parseFloat(dmsParts[2].split("/")[0].trim());
            float secondDen = Float.parseFloat(dmsParts[2].split("/")[1].trim());
            float seconds = (secondNum / secondDen) / 3600;

            float decimalDegrees = seconds + minutes / 60 + degrees;

            return (direction.equals("H") || direction.equals("j")) ? -decimalDegrees : decimalDegrees;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Returns the first index in [i, last) that is not whitespace, or last if there is none. For
     * example, "  ab" with i 0 and last 4 gives 2.
     */
    public static int skipWhitespace(String s, int i, int last) {
        for (; i < last; i++) {
            char ch = s.charAt(i);
            if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r') {
                return i;
            }
        }
        return last;
    }

    /**
     * Each pair of hex digits becomes one byte, a trailing odd character is dropped, and "80"
     * wraps to -128.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).intValue();
        }
        return bytes;
    }

    /**
     * The target keeps the source's file name in targetDir, and FileOutputStream truncates any
     * existing file with that name. A failure while copying is caught, only the channels are
     * closed, and the source is left in place. An IOException thrown by those close calls does
     * reach the caller.
     */
    public static void moveFile(File sourceFile, File targetDir) throws IOException {
        File targetFile = new File(targetDir, sourceFile.getName());
        FileOutputStream fos = null;
        FileChannel dstChannel;
        FileChannel srcChannel = null;
        try {
            fos = new FileOutputStream(targetFile);
            dstChannel = fos.getChannel();
        } catch (Throwable th) {
            dstChannel = null;
        }

        try {
            FileInputStream fis = new FileInputStream(sourceFile);
            srcChannel = fis.getChannel();
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            srcChannel.close();
            sourceFile.delete();
            srcChannel.close();
            if (dstChannel != null) dstChannel.close();
        } catch (Throwable th) {
            if (srcChannel != null) srcChannel.close();
            if (dstChannel != null) dstChannel.close();
        }
    }

    public static SpannableString applySpanSegments(String seg, int position, Context context) {
        SparseArray<String> positionArray = new SparseArray<>();
        SpannableString mSpanableString = new SpannableString(seg);
        // A position of -1 means the spans start at index 0. Text shorter than start + 10 is
        // returned without spans.
        int start = (position == -1) ? 0 : position;
        if (mSpanableString.length() >= start + 10) {
            mSpanableString.setSpan(positionArray.get(start), start, start + 2, 33);
            mSpanableString.setSpan(positionArray.get(start), start + 2, start + 3, 33);
            mSpanableString.setSpan(positionArray.get(start), start + 3, start + 5, 33);
            mSpanableString.setSpan(positionArray.get(start), start + 5, start + 6, 33);
            mSpanableString.setSpan(positionArray.get(start), start + 6, start + 8, 33);
            mSpanableString.setSpan(positionArray.get(start), start + 8, start + 9, 33);
            mSpanableString.setSpan(positionArray.get(start), start + 9, start + 10, 33);
        }
        return mSpanableString;
    }

    /**
     * The output length is worked out before decoding. For example, eight content characters
     * ending in two '=' give 8*6/8 - 2 = 4 bytes.
     */
    public static byte[] base64Decode(String str) {
        int[] base64Alphabet = new int[0];
        int sLen = str.length();
        int start = 0;
        int end = sLen - 1;

        if (sLen == 0) return new byte[0];

        while (start < end && base64Alphabet[str.charAt(start) & 0xFF] < 0) start++;
        while (end > 0 && base64Alphabet[str.charAt(end) & 0xFF] < 0) end--;

        int pad = 0;
        if (str.charAt(end) == '=') {
            pad++;
            if (str.charAt(end - 1) == '=') pad++;
        }

        int cut = (end - start) + 1;
        int overflow = 0;
        if (sLen > 76) {
            // When the character at index 76 is '\r', the input is treated as 76-character lines,
            // each followed by CRLF (78 characters in all). Each full line adds two separator
            // characters, so content of 156 characters gives 156/78 = 2 lines and an overflow of
            // 4.
            overflow = ((str.charAt(76) != '\r') ? 0 : cut / 78) << 1;
        }

        int len = ((cut - overflow) * 6 >> 3) - pad;
        byte[] out = new byte[len];

        int o = 0;
        // Rounds len down to a multiple of three. Full groups of four characters fill these bytes
        // three at a time, and the last one or two bytes are decoded after the loop.
        int cutoff = len / 3 * 3;
        int i = 0;
        int b = 0;

        // Each group of four characters carries 24 bits that are split into three bytes. 19 groups
        // make up 76 characters, which is why the counter resets after 19.
        while (o < cutoff) {
            b = (base64Alphabet[str.charAt(start++)] << 18) |
                    (base64Alphabet[str.charAt(start++)] << 12) |
                    (base64Alphabet[str.charAt(start++)] << 6) |
                    (base64Alphabet[str.charAt(start++)]);

            out[o++] = (byte) ((b >> 16) & 0xff);
            out[o++] = (byte) ((b >> 8) & 0xff);
            out[o++] = (byte) (b & 0xff);

            // skip the CRLF after each 76-character line
            if (overflow > 0 && (++i) == 19) {
                start += 2;
                i = 0;
            }
        }

        if (o < len) {
            b = 0;
            int shift = 0;
            // The remaining characters, with '=' excluded, are placed at bit offsets 18, 12 and 6.
            // Bytes are then taken from bit 16 downward until len is reached.
            while (start <= end - pad) {
                int t = base64Alphabet[str.charAt(start++)];
                b |= (t << (18 - (shift++) * 6));
            }
            for (int r = 16; o < len; r -= 8) {
                out[o++] = (byte) ((b >> r) & 0xff);
            }
        }
        return out;
    }

    public static boolean isBalancedParentheses(String str) {
        if (str.length() == 0) return false;
        int open = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') return false;
            } else {
                if (ch != '(' && ch == ')' && open - 1 == 0 && i != str.length() - 1) {
                    return false;
                }
            }
            open++;
        }
        return open == 0;
    }

    // 将整数列表用逗号拼接成字符串
    public static String joinIntegers(List<Integer> m) {
        // A null list returns null and an empty list returns "". [1, 2, 3] gives "1,2,3", and a
        // null element throws when it is unboxed.
        if (m == null) return null;
        final int n = m.size();
        if (n == 0) return "";
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Integer.toString(m.get(i)));
            if (i < n - 1) sb.append(",");
        }
        return sb.toString();
    }

    public static boolean isNetworkConnected(final Context ctx) {
        // A null context counts as connected. An exception during the lookup is swallowed and the
        // method returns false.
        if (ctx == null) return true;

        try {
            final ConnectivityManager mgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo[] netInfos = mgr.getAllNetworkInfo();
            if (netInfos != null) {
                for (NetworkInfo info : netInfos) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Decodes a Base64 string via the lookup table IA, skipping CRLF line
     * separators after every 76 characters.
     *
     * @param sArr The source string. Length 0 returns an empty array.
     * @return The decoded array of bytes.
     */
    public static byte[] base64Decode_p2(String sArr) {

        final int[] IA = new int[0];

        int sLen = sArr.length();

        if (sLen == 0)
            return new byte[0];


        int sIx = 0, eIx = sLen - 1;    // Start and end index after trimming.

        // Trim illegal chars from start
        while (sIx < eIx && IA[sArr.charAt(sIx) & 0xff] < 0)
            sIx++;

        // Trim illegal chars from end
        while (eIx > 0 && IA[sArr.charAt(eIx) & 0xff] < 0)
            eIx--;

        // get the padding count (=) (0, 1 or 2)
        int pad = sArr.charAt(eIx) == '=' ? (sArr.charAt(eIx - 1) == '=' ? 2 : 1) : 0;    // Count '=' at end.
        int cCnt = eIx - sIx + 1;   // Content count including possible separators
        // Content of 234 characters with '\r' at index 76 holds 234/78 = 3 lines, so 6 separator
        // characters are left out of the length.
        int sepCnt = sLen > 76 ? (sArr.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // For example, 12 content characters with one '=' give 12*6/8 - 1 = 8 bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;    // The number of decoded bytes
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        // eLen is the largest multiple of three not above len, so 8 bytes give 6 bytes from full
        // groups and leave 2 for the tail.
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            // Assemble three bytes into an int from four "valid" characters.
            int i = IA[sArr.charAt(sIx++)] << 18 | IA[sArr.charAt(sIx++)] << 12 | IA[sArr.charAt(sIx++)] << 6 | IA[sArr.charAt(sIx++)];

            // Add the bytes
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // If line separator, jump over it.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        // The tail is packed from bit 18 downward, and its bytes are taken from bit 16 downward
        // until the array is full.
        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++)
                i |= IA[sArr.charAt(sIx++)] << (18 - j * 6);

            for (int r = 16; d < len; r -= 8)
                dArr[d++] = (byte) (i >> r);
        }

        return dArr;
    }

    // 解析本对象 toString() 返回的“分子/分母”形式，失败时返回 defVal
    public double parseFraction(String s, double defVal) {
        // The denominator is parsed and checked for zero before the numerator, so text with a zero
        // denominator returns defVal without the numerator being parsed. For example, "1/4" gives
        // 0.25.
        final String fraction = toString();
        if (fraction == null)
            return defVal;
        double value;
        try {
            int position = fraction.indexOf("/");
            if (position == -1)
                return defVal;
            double dem = Double.parseDouble(fraction.substring(position + 1));
            if (dem == 0)
                return defVal;
            double num = Double.parseDouble(fraction.substring(0, position));
            value = (num / dem);
        } catch (NumberFormatException e) {
            return defVal;
        }
        return value;
    }

    /**
     * For example, char.class gives Character.class. Null and non-primitive classes are returned
     * unchanged.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null || !cls.isPrimitive()) return cls;

        if (boolean.class == cls) return Boolean.class;
        if (int.class == cls) return Integer.class;
        if (long.class == cls) return Long.class;
        if (short.class == cls) return Short.class;
        if (byte.class == cls) return Byte.class;
        if (double.class == cls) return Double.class;
        if (float.class == cls) return Float.class;
        if (char.class == cls) return Character.class;
        if (void.class == cls) return Void.class;
        return cls;
    }

    /**
     * Each byte becomes two uppercase hex digits, so 0x0A becomes "0A".
     */
    private static String bytesToHex_p2(byte[] bytes) {

        final char[] hexArray = "0123456789ABCDEF".toCharArray();


        char[] hexChars = new char[bytes.length * 2];
        int v;

        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * byteValue keeps the low eight bits, so "ff" becomes -1. A trailing odd character is ignored,
     * and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes_p2(String str) {
        byte[] byteArray = new byte[str.length() / 2];
        for (int k = 0; k < byteArray.length; k++) {

            String subStr = str.substring(2 * k, 2 * k + 2);
            byteArray[k] = ((Integer) Integer.valueOf(subStr, 16).intValue()).byteValue();
        }
        return byteArray;
    }

    // 移动文件
    public static void moveFile_p2(File sourceFile, File moveDir) throws IOException {
        // The target file has the source's name inside moveDir. A failure to open the target is
        // swallowed and leaves the destination channel null.
        File targetFile = new File(moveDir, sourceFile.getName());
        FileChannel srcFileChannel = null;
        FileChannel dstFileChannel = null;
        try {
            dstFileChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            srcFileChannel = new FileInputStream(sourceFile).getChannel();
            srcFileChannel.transferTo(0, srcFileChannel.size(), dstFileChannel);
            srcFileChannel.close();
            // The source is deleted only after transferTo has returned.
            sourceFile.delete();
            srcFileChannel.close();
            if (dstFileChannel != null) {
                dstFileChannel.close();
            }
        } catch (Throwable e) {
            if (srcFileChannel != null) {
                srcFileChannel.close();
            }
            if (dstFileChannel != null) {
                dstFileChannel.close();
            }
        }
    }

    /**
     * An empty or null string and unparsable JSON both return null. The read advances the Parcel
     * either way.
     */
    public static JSONArray readJsonArray_p2(Parcel src) {
        String tmp = src.readString();
        if (TextUtils.isEmpty(tmp)) {
            return null;
        }

        try {
            return new JSONArray(tmp);
        } catch (JSONException e) {
            return null;
        }
    }

    private static void lockOnDouble(final int[] values, final Object[] args, int offset) {

        if (values.length == 8) {
            synchronized (Double.class) {

            }
        } else if (values.length == 4) {
            synchronized (Double.class) {

            }
        }


    }

    /**
     * Nothing is stored when the key, value or target is null. A value that is not a JSONObject is
     * put directly and replaces any existing value for that key.
     */
    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        if ((key == null) || (value == null) || (target == null)) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            target.put(key, value);
            return;
        }
        Iterator<String> keys = ((JSONObject) value).keys();
        while (keys.hasNext()) {
            keys.next();
        }

    }

    /**
     * Returns true only for a non-empty string made entirely of '.', so "..." gives true while
     * ".a" and "" give false.
     */
    private static boolean isAllDots(final char ch, final String s) {
        if (s == null || s.length() == 0) return false;

        final int n = s.length();
        for (int i = 0; i < n; i++) {
            if (s.charAt(i) != '.') return false;
        }
        return true;
    }

    // DES加密方法，返回Base64编码的密文
    public static String desEncryptBase64(String codes, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {


        // DESKeySpec uses the first eight bytes of the key, encoded with the default charset, and
        // throws InvalidKeyException if there are fewer than eight.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(desKeySpec);

        byte[] source = codes.getBytes();

        // The "BC" provider is requested by name, so NoSuchProviderException is thrown if it is
        // not registered. ECB with zero-byte padding pads the data up to whole 8-byte blocks, so
        // 10 bytes give 16.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");


        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        byte[] cipherText = cipher.doFinal(source);

        // Uses the standard Base64 alphabet with no line breaks.
        return Base64.getEncoder().encodeToString(cipherText);
    }

    public static CoderResult checkEncodeOverflow(ByteBuffer inBuf, int inPos, int inEnd, ByteBuffer outBuf, int outPos, int bytesPerChar) {
        // Both positions are set before any check, so the caller sees them moved even on the early
        // return.
        inBuf.position(inPos);
        outBuf.position(outPos);

        // Returns UNDERFLOW when bytesPerChar is 0 or less than bytesPerChar input remains, and
        // OVERFLOW otherwise. For example, inPos 10, inEnd 11 and bytesPerChar 2 give UNDERFLOW.
        if ((bytesPerChar == 0) || (inEnd - inPos < bytesPerChar)) {
            return CoderResult.UNDERFLOW;
        }

        return CoderResult.OVERFLOW;
    }

    /**
     * Appends count question marks separated by commas, so 2 gives "?,?". A count of zero or below
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    // 按指定宽度等比缩放图片
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (null == bitmap) {
            return null;
        }
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        // For example, a width of 300 from 600 gives a ratio of 0.5, so 600x400 becomes 300x200.
        float scaleRatio = width / (float) oldWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        // The filter flag smooths the resampled pixels. After the recycle below, the caller must
        // use only the returned bitmap.
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        // 回收图片
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaleBitmap;
    }
}
