/*
 * Groups independent helpers for encrypting, hashing and Base64-decoding text, decoding, scaling
 * and compressing bitmaps, parsing coordinate, key-value and fraction strings, matching URL hosts
 * and moving files. The class holds no fields, so no state is shared and the static methods may be
 * called in any order. scaleBitmap and compressToMaxSize recycle the bitmap passed in, so callers
 * must use only the returned result. parseFraction is the single instance method and reads the
 * object's own toString().
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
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

import org.json.JSONObject;

public class CodecUtils3 {

    /**
     * RC4 is a stream cipher, so update alone yields ciphertext as long as the UTF-8 content. Any
     * failure, including a null key or content, is caught and turns into a null return.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] contentBytes = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(contentBytes);
        } catch (Throwable tw) {
            tw.getMessage();
            return null;
        }
    }

    /**
     * 将 "度/分母,分/分母,秒/分母" 形式的坐标转换为十进制度数，解析失败返回 0。
     */
    public static float parseCoordinate(String coord, String ref) {
        float result;
        try {
            String[] arr = coord.split(",");
            String[] du = arr[0].split("/");
            // Degrees and minutes are each truncated to whole numbers after their division, while
            // seconds keep their fraction. For example "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600
            // = 30.26.
            int du2 = (int) (Float.parseFloat(du[0].trim()) / Float.parseFloat(du[1].trim()));
            String[] fen = arr[1].split("/");
            String[] miao = arr[2].split("/");
            result = Float.parseFloat(miao[0].trim()) / Float.parseFloat(miao[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(fen[0].trim()) / Float.parseFloat(fen[1].trim())) / 60.0f
                    + du2;
            if (!ref.equals('H') && !ref.equals('j')) {
                return result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return -result;
    }

    public static String desEncryptBase64(String sourceString, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory
                .getInstance("DES");
        // DESKeySpec reads the first 8 key bytes, taken in the platform default charset, and
        // throws InvalidKeyException if fewer than 8 are present.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] source = sourceString.getBytes();
        // The "BC" provider must be registered, or NoSuchProviderException is thrown. Zero-byte
        // padding fills the last 8-byte block with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding",
                "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] ciphertext = cipher.doFinal(source);
        return Base64.getEncoder().encodeToString(ciphertext);
    }

    /**
     * 仅遍历两个对象的键，不复制任何值，返回的对象始终为空。
     */
    public static JSONObject mergeJson(JSONObject map1, JSONObject map2) {

        try {
            JSONObject merged = new JSONObject();
            JSONObject[] jsonObjects = {map1, map2};
            for (JSONObject obj : jsonObjects) {
                if (obj != null) {
                    // 获取JSONObject的所有键
                    java.util.Iterator<String> keys = obj.keys();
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

    public static boolean hostMatches(String targetUrl, List<String> hostList, boolean exact) {
        // A null URL, a null list or an empty list gives false without parsing.
        if (targetUrl != null && hostList != null && !hostList.isEmpty()) {
            String host = Uri.parse(targetUrl).getHost();
            if (host == null) {
                return false;
            }
            for (String h : hostList) {
                // Empty entries are skipped, because an empty string would match any host in the
                // non-exact mode.
                if (TextUtils.isEmpty(h)) {
                    continue;
                }
                if (exact) {
                    if (TextUtils.equals(host, h)) {
                        return true;
                    }
                } else if (host.contains(h)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 宽度小于 minWidth 时返回 null，否则按 720x1280 计算采样率后解码。
     */
    public static Bitmap decodeScaledBitmap(String filePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        if (options.outWidth < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Only the longer side is checked against its limit, and the division truncates. A
        // 2000x1000 image gives 2000/720 = 2, while a square image always keeps a sample size of
        // 1.
        int w = ((options.outWidth > options.outHeight) && options.outWidth > 720)
                ? options.outWidth / 720
                : (options.outWidth < options.outHeight && options.outHeight > 1280)
                ? options.outHeight / 1280
                : 1;
        options.inSampleSize = w > 0 ? w : 1;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns the index of the first character in [start, end) that is not a tab, newline, form
     * feed, carriage return or space, or end if there is none. For example "  ab" with 0 and 4
     * gives 2.
     */
    public static int skipWhitespace(String str, int start, int end) {
        for (; start < end; start++) {
            char c = str.charAt(start);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ')
                return start;
        }
        return end;
    }

    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input can hash differently
        // across devices.
        messageDigest.update(str.getBytes());
        byte[] digest = messageDigest.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : digest) {
            String hex = Integer.toHexString(b & 0xFF);
            // Bytes below 0x10 give one hex digit and are left-padded, so 0x0A becomes "0a" and
            // the result is always 32 characters.
            while (hex.length() < 2)
                hex = "0" + hex;
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        // The same factor is used on both axes, so the aspect ratio is kept. A width of 720 with
        // target 360 gives 0.5 and halves the height too.
        float scale = (float) targetWidth / oldWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    public static CoderResult utf8MalformedResult(ByteBuffer buf, int len) {
        // Reads len-1 bytes from the buffer's current position, advancing it, and checks each for
        // the UTF-8 continuation pattern 10xxxxxx. The first byte that fails gives a malformed
        // length equal to the number of bytes consumed before it.
        for (int i = 1; i < len; i++) {
            if ((buf.get() & 0xc0) != 128)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(len);
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        // A count of 3 appends "?,?,?". A count of zero or less appends nothing.
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * 解析 "key={value};key={value}" 形式的字符串，格式不符的段落被忽略。
     */
    private static Map<String, String> parseBlockMap(String input) {
        String[] blocks = input.split(";");
        Map<String, String> map = new HashMap<>();
        for (String block : blocks) {
            try {
                // A segment without "={" gives -1 here, so substring throws and the catch drops
                // that segment. The same happens when there is no closing brace.
                int keyIndex = block.indexOf("={");
                String key = block.substring(0, keyIndex);
                // The key is everything before the first "={", so this search finds position 0 and
                // startIndex is keyIndex + 2. For "a={1}" the value is "1".
                int startIndex = block.indexOf(key + "={") + (key + "={").length();
                int endIndex = block.lastIndexOf("}");
                String value = block.substring(startIndex, endIndex);
                map.put(key, value);
            } catch (Exception exception) {
            }
        }
        return map;
    }

    public static byte[] base64Decode(String in) {
        int iOff = 0;
        int iLen = in.length();
        int[] DECODE = {};
        int ioff = iOff;
        if (iLen == 0)
            return new byte[0];
        int iEnd = iLen - 1;
        while (ioff < iEnd && DECODE[in.charAt(ioff) & 0xFF] < 0)
            ioff++;
        while (iEnd > 0 && DECODE[in.charAt(iEnd) & 0xFF] < 0)
            iEnd--;
        // Counts one or two trailing '=' characters at the last significant position.
        int padding = (in.charAt(iEnd) == '=') ?
                ((in.charAt(iEnd - 1) == '=') ? 2 : 1) : 0;
        int outLen = iEnd - ioff + 1;
        // When the 77th character is '\r', the input is treated as split into 76-character lines
        // with CRLF, and two separator characters are counted per 78 characters.
        int oDataLen = (iLen > 76) ?
                ((in.charAt(76) == '\r') ?
                        (outLen / 78) : 0) << 1
                : 0;
        // Every 4 characters carry 3 bytes, so the length is chars*6/8 minus the padding. For
        // example 8 characters with one '=' give 6 - 1 = 5 bytes.
        int len = ((outLen - oDataLen) * 6 >> 3) - padding;
        byte[] out = new byte[len];
        int op = 0;
        int oLen = len / 3 * 3;
        int di = 0;
        while (op < oLen) {
            int i0 = in.charAt(ioff++);
            int i1 = in.charAt(ioff++);
            int i2 = in.charAt(ioff++);
            int i3 = in.charAt(ioff++);
            int b0 = DECODE[i0], b1 = DECODE[i1], b2 = DECODE[i2], b3 = DECODE[i3];
            int o0 = b0 << 18 | b1 << 12 | b2 << 6 | b3;
            out[op++] = (byte) (o0 >> 16);
            out[op++] = (byte) (o0 >> 8);
            out[op++] = (byte) o0;
            // After 19 full groups, that is 76 characters, the two line-break characters are
            // skipped.
            if (oDataLen > 0 && ++di == 19) {
                di = 0;
                ioff += 2;
            }
        }
        // The last 1 or 2 bytes come from the remaining characters before the padding. They are
        // packed into the high bits and taken from bit 16 downward.
        if (op < len) {
            int i0;
            int b0 = 0, i = 0;
            while (ioff <= iEnd - padding) {
                i0 = in.charAt(ioff++);
                b0 |= DECODE[i0] << (18 - i * 6);
                i++;
            }
            for (int r = 16; op < len; r -= 8)
                out[op++] = (byte) (b0 >> r);
        }
        return out;
    }

    public static byte[] compressToMaxSize(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) {
            return null;
        }

        int quality = 100; // 初始压缩质量
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // 循环压缩，直到达到指定大小
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream); // 初始压缩

        // Quality drops in steps of 10, down to 0 at most. If even quality 0 exceeds maxBytes,
        // that oversized output is still returned.
        while (outputStream.toByteArray().length > maxBytes && quality > 0) {
            outputStream.reset(); // 重置流以进行下一次压缩
            quality -= 10; // 每次循环减小10%的质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream); // 重新压缩
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return outputStream.toByteArray();
    }

    public static void moveFile(File from, File to) throws IOException {
        // The destination keeps the source's file name inside the directory to.
        File dest = new File(to, from.getName());
        FileChannel in = null, out = null;
        try {
            FileOutputStream outputStream = new FileOutputStream(dest);
            out = outputStream.getChannel();
        } catch (Throwable tw) {
        }
        try {
            FileInputStream inputStream = new FileInputStream(from);
            in = inputStream.getChannel();
            long size = in.size();
            // The source is deleted only after transferTo returns. Any error during the copy is
            // caught and only closes the channels, so nothing is rethrown.
            in.transferTo(0L, size, out);
            in.close();
            from.delete();
            in.close();
            if (out != null)
                out.close();
        } catch (Throwable tw) {
            if (in != null)
                in.close();
            if (out != null)
                out.close();
        }
    }

    /**
     * 将本对象 toString() 的结果按 "分子/分母" 解析，参数 text 未被使用；无法解析时返回 defaultValue。
     */
    public double parseFraction(String text, double defaultValue) {
        String str = toString();
        if (str == null) {
            return defaultValue;
        }
        int index = str.indexOf("/");
        if (index != -1) {
            try {
                double denominator = Double.parseDouble(str.substring(index + 1));
                // The denominator is parsed and checked first, so "3/0" returns defaultValue
                // without dividing, while "3/4" gives 0.75.
                if (denominator != 0.0) {
                    double numerator = Double.parseDouble(str.substring(0, index));
                    return numerator / denominator;
                }
            } catch (NumberFormatException e) {
            }
        }
        return defaultValue;
    }
}
