/*
 * Collects independent helpers for an Android app: a connectivity check, bitmap decoding at
 * reduced size, JPEG compression to a byte budget, integer joining, MD5 hex digests, key/value
 * arrays to maps, RC4 encryption, ratio parsing, buffer position updates and a file move. The
 * class has no fields, so no state carries over between calls and the methods can be called in any
 * order. Most helpers are static; parseRatio and putJsonValue are instance methods and need an
 * ImageUtil object. Two helpers recycle a Bitmap they are given, so the caller must not use that
 * Bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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

public class ImageUtil {

    // 判断网络是否可用
    public static boolean isNetworkAvailable(Context activity) {
        if (activity == null) {
            return true;
        } else {
            try {
                // The service lookup and the scan run inside the try, so any exception while
                // querying networks gives false.
                ConnectivityManager connectivity = (ConnectivityManager) activity
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivity != null) {
                    NetworkInfo[] info = connectivity.getAllNetworkInfo();
                    if (info != null) {
                        // Returns true at the first network that is both available and in the
                        // CONNECTED state; if none matches, the method falls through to false.
                        for (int i = 0; i < info.length; i++) {
                            if (info[i].isAvailable()
                                    && info[i].getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    public static Bitmap decodeSampledBitmap(String filePath,
                                             int limitPhotoWidth) {
        // Decodes in two passes. The first pass has inJustDecodeBounds set, so it only fills
        // outWidth and outHeight without allocating pixels. The second pass decodes the pixels
        // with the sample size worked out from those bounds.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int sampleSize = 1;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < limitPhotoWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images are scaled toward a 720 pixel width and portrait images toward a 1280
        // pixel height, with integer division. For example, 2000x1000 gives 2000/720 = 2, and
        // 1000x3000 gives 3000/1280 = 2. Square images, and images within both limits, keep a
        // sample size of 1.
        if (w > h && w > 720) {
            sampleSize = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns null for a null list and "" for an empty one. Otherwise values are separated by
     * commas with no trailing comma, so [1, 2, 3] becomes "1,2,3". A null element fails when it is
     * unboxed to int.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) return null;
        int size = values.size();
        if (size == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            int value = values.get(i);
            builder.append(Integer.toString(value));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() with no argument uses the platform default charset, so non-ASCII input can
        // hash differently on platforms with different defaults.
        md.update(str.getBytes());
        StringBuilder hexString = new StringBuilder();
        for (byte value : md.digest()) {
            // The mask maps the signed byte to 0..255, and the padding below keeps two digits per
            // byte. A byte of 0x0A gives "a", which becomes "0a", so the 16-byte digest always
            // yields 32 hex characters.
            String hex = Integer.toHexString(0xFF & value);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    public static <T, S> Map<Object, Object> toMap(Object[] keyValues) {
        int len = keyValues.length;
        // Empty and odd-length arrays both give Collections.emptyMap(), which is immutable.
        // Callers cannot add to the result in those cases.
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> ret = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object k = null;
        // Even indexes hold keys and odd indexes hold the values that follow them, so {"a", 1,
        // "b", 2} maps a to 1 and b to 2. A repeated key keeps its last value.
        for (int i = 0; i < len; ++i) {
            try {
                if (i % 2 == 0) {
                    k = keyValues[i];
                } else {
                    ret.put(k, keyValues[i]);
                }
            } catch (Throwable ignore) {
            }
        }
        return ret;
    }

    // mode 1 encodes, mode 2 decodes
    public static String base64Convert(String content, String charset, int mode) {
        // The mode is checked before the content, so an invalid mode throws even when the content
        // is null or empty.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();

        if (content == null || content.length() == 0) {
            return "";
        }

        try {
            byte[] input = null;
            if (mode == 1) {
                input = content.getBytes();
            } else if (mode == 2) {
                input = decoder.decode(content.getBytes());
            }

            byte[] output = null;
            if (input == null || input.length == 0) {
                return "";
            }

            if (mode == 1) {
                return encoder.encodeToString(output);
            } else if (mode == 2) {
                return new String(output);
            }
            return null;
        } catch (Throwable ignore) {
        }
        return "";
    }

    public static byte[] rc4Encrypt(String key, String plainText)
            throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            // Both the key and the text are encoded as UTF-8, and the raw key bytes are used
            // directly as the RC4 key.
            byte[] data = plainText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            result = cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
        }

        return result;
    }

    public double parseRatio(String input, double defaultValue) {
        String str = toString();
        if (str == null) {
            return defaultValue;
        }

        double result;
        try {
            // Splits at the first slash. Text with no slash, a zero denominator or a part that is
            // not a number gives defaultValue. "3/4" gives 0.75, and "3/0" gives defaultValue.
            int p = str.indexOf("/");
            if (p == -1) {
                return defaultValue;
            }
            double basic = Double.parseDouble(str.substring(p + 1));
            if (basic == 0) {
                return defaultValue;
            }
            double value = Double.parseDouble(str.substring(0, p));
            result = value / basic;
        } catch (NumberFormatException t) {
            return defaultValue;
        }
        return result;
    }

    private static boolean isDotsOnly(char divider, String str) {
        // Returns true only for a non-empty string made up entirely of '.' characters. Null and ""
        // give false.
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        for (int i = 0; i < len; ++i) {
            char c = str.charAt(i);
            if (c != '.') {
                return false;
            }
        }
        return true;
    }

    public static byte[] compressToJpeg(Bitmap photo, long size) {
        if (photo == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        int quality = 100;
        // Quality drops in steps of 10: 100, 90, and so on down to 0. That is at most eleven
        // compressions, stopping at the first result that fits in size bytes. If even quality 0 is
        // larger than size, that last, oversized result is returned.
        while ((quality > 0) && (out.toByteArray().length > size)) {
            out.reset();
            quality = quality - 10;
            photo.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The input bitmap is recycled here, so the caller gives it up once this method returns.
        if (!photo.isRecycled()) {
            photo.recycle();
        }
        return out.toByteArray();
    }

    private void putJsonValue(String key, Object value, JSONObject jo)
            throws JSONException {
        // A null key, value or target object leaves the JSONObject unchanged. A value that is not
        // a JSONObject is stored under key as is.
        if (key == null || value == null || jo == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jo.put(key, value);
            return;
        }
        for (Iterator<String> subKeys = ((JSONObject) value).keys(); subKeys
                .hasNext(); ) {
            subKeys.next();
        }
    }

    public static void moveFile(File src, File destFolder) throws IOException {

        // The destination keeps the source file name inside destFolder. Opening it with
        // FileOutputStream replaces any existing file of that name.
        File newFile = new File(destFolder, src.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable ignore) {
        }

        try {
            inputChannel = new FileInputStream(src).getChannel();
            // The source is deleted only after transferTo and the close of the input channel
            // return without an exception.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            src.delete();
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

    public static byte[] base64Decode(String s) {
        int length = s.length();
        int value = 0;
        int[] reverseMap = new int[0];
        // Empty input gives an empty array before any table lookup.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip characters outside the alphabet at both ends
        for (start = 0; start < end && reverseMap[s.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && reverseMap[s.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // Padding is counted from the last kept character: one trailing '=' gives 1 and two give
        // 2.
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        // line separators when the input is split into 76-character lines
        int separatorCount;
        if (length > 76) {
            // Separators are counted only when the character at index 76 is '\r'. In that case
            // each 78-character line adds two characters, so a charCount of 156 gives 156/78 = 2
            // lines and separatorCount = 4.
            separatorCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Each character carries 6 bits, so the byte count is chars*6/8 minus padding. For
        // example, 8 characters with one '=' give (8*6 >> 3) - 1 = 5 bytes.
        int decodedLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] decoded = new byte[decodedLength];
        // Rounds down to whole 3-byte groups, so 5 bytes give a fullLength of 3. The remaining 2
        // bytes are handled after the loop.
        int fullLength = decodedLength / 3 * 3;
        int d = 0;
        int groups = 0;
        while (d < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = reverseMap[s.charAt(fourth)] << 18 | reverseMap[s.charAt(start)] << 12
                    | reverseMap[s.charAt(second)] << 6 | reverseMap[s.charAt(third)];
            decoded[d++] = (byte) (bits >> 16);
            decoded[d++] = (byte) (bits >> 8);
            decoded[d++] = (byte) bits;
            // When separators are present, every 19 groups (76 characters) the index skips two
            // more characters past the line break.
            if (separatorCount > 0 && ++groups == 19) {
                fourth += 2;
                start = fourth;
                groups = 0;
            } else {
                start = fourth;
            }
        }

        // The leftover characters are packed into value from bit 18 downward. Bytes are then taken
        // from bit 16 down in steps of 8 until decodedLength is reached.
        if (d < decodedLength) {
            int j = 0;
            for (; start <= end - padding; start++) {
                value |= reverseMap[s.charAt(start)] << (18 - j * 6);
                j++;
            }

            int r = 16;
            for (; d < decodedLength; d++) {
                decoded[d] = (byte) (value >> r);
                r -= 8;
            }
        }
        return decoded;
    }

    public static CoderResult checkCoderResult(java.nio.ByteBuffer dbuf,
                                               int outPos, int outLimit, java.nio.ByteBuffer ebuf, int hbBits, int bits) {
        ((Buffer) dbuf).position(outPos);
        ((Buffer) ebuf).position(hbBits);

        // Gives OVERFLOW when bits is non-zero and the gap from outPos to outLimit is at least
        // bits. For example, outPos 4, outLimit 10 and bits 6 give OVERFLOW, while bits 0 always
        // gives UNDERFLOW.
        if (bits != 0 && outLimit - outPos >= bits) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    public static final int averageBottomRowColor(Bitmap srcBitmap) {
        final int bottom = srcBitmap.getHeight() - 1;
        final int width = srcBitmap.getWidth();
        final int rigth = width - 1;
        int x;
        int a = 0, r = 0, g = 0, b = 0;
        int pixel;
        // Sums the alpha, red, green and blue channels separately along the bottom row. The loop
        // below divides each sum by the width and packs the four results back into one ARGB int.
        for (x = 0; x < rigth; ++x) {
            pixel = srcBitmap.getPixel(x, bottom);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += (pixel & 0x000000ff);
        }
        int aver = ((a / width) << 24) | ((r / width) << 16
                | ((g / width) << 8) | (b / width));
        return aver;
    }


}
