/*
 * Static helpers with no shared state: they join integers into text, XOR byte arrays, pair an
 * array into a map, DES-encrypt text to Base64, build charset coder results, scale or
 * sample-decode bitmaps, match URL hosts, parse key={value} text, find a whitespace-trimmed end
 * and decode Base64. Each method works alone, so no call order is needed. The two bitmap scalers
 * recycle the bitmap passed in once the scaled copy exists, so callers should keep only the
 * returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.nio.ByteBuffer;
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

public class ImageCodecUtils {
    /**
     * Joins with a bare comma and no spaces, so [1, 22, 3] gives "1,22,3". A null list returns
     * null and an empty list returns "". A null element throws when it is unboxed.
     */
    public static String joinIntegers(List<Integer> numbers) {
        if (numbers == null) return null;
        int count = numbers.size();
        if (count == 0) return "";

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(Integer.toString(numbers.get(i)));
            if (i < count - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    /**
     * Combines each data byte with the key byte at the same index. Both arrays must be the same
     * length, or IllegalArgumentException is thrown. Applying the same key a second time restores
     * the input.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        if (data == null || key == null) {
            throw new NullPointerException("");
        }

        if (data.length != key.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key[i]);
        }
        return result;
    }

    /**
     * Reads the array as alternating key and value entries, so {"a", 1, "b", 2} gives {a=1, b=2}.
     * An empty or odd-length array returns an immutable empty map. A repeated key keeps its last
     * value. A null array throws on length.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] input) {
        int len = input.length;
        if (len == 0) {
            return Collections.emptyMap();
        }

        if (len % 2 != 0) {
            return Collections.emptyMap();
        }

        // Sizes the map from the element count: 4 elements give 8 / 3 + 1 = 3.
        int capacity = (len * 2) / 3 + 1;
        Map<Object, Object> map = new HashMap<>(capacity);
        Object tempKey = null;
        for (int i = 0; i < len; i++) {
            try {
                // Even indexes hold keys. The key is kept until the next odd index supplies its
                // value.
                if (i % 2 == 0) {
                    tempKey = input[i];
                    continue;
                }

                map.put(tempKey, input[i]);
            } catch (Throwable ignored) {
            }
        }
        return map;
    }


    /**
     * The key text becomes bytes in the platform default charset. DESKeySpec uses the first 8
     * bytes and throws InvalidKeyException if fewer than 8 are given.
     */
    public static String desEncryptBase64(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(keySpec);

        byte[] dataBytes = data.getBytes();
        // Needs a provider registered under the name "BC", or getInstance throws
        // NoSuchProviderException. Zero-byte padding rounds the ciphertext up to a whole number of
        // 8-byte blocks.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKey);
        byte[] result = cipher.doFinal(dataBytes);
        // Uses the standard Base64 alphabet with '=' padding and no line breaks.
        return Base64.getEncoder().encodeToString(result);
    }

    /**
     * Moves both buffers to the given positions first. It then returns OVERFLOW when length is
     * nonzero and at least length items lie between pos and limit, and UNDERFLOW otherwise. For
     * example, pos 4 and limit 10 give OVERFLOW for length 6 and UNDERFLOW for length 7.
     */
    public static CoderResult resolveEncodeResult(ByteBuffer src, int pos, int limit, ByteBuffer dst, int outPos, int length) {
        src.position(pos);
        dst.position(outPos);

        if (length != 0 && (limit - pos) >= length) {
            return CoderResult.OVERFLOW;
        }

        return CoderResult.UNDERFLOW;

    }

    /**
     * Scales both sides by the same factor so that the width becomes targetWidth: 400x300 with
     * target 200 gives 0.5 and a 200x150 result.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The float cast keeps the fraction; integer division would turn 200/400 into 0.
        float scale = targetWidth / (float) width;

        Matrix m = new Matrix();
        m.postScale(scale, scale);

        // Passing true as the last argument turns on bilinear filtering while scaling.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }


    /**
     * Decodes in two passes, first the dimensions only and then the pixels with a sample size.
     * Returns null when the image is narrower than minWidth.
     */
    public static Bitmap loadSampledBitmap(String filePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are allocated and only outWidth and outHeight are
        // filled in.
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int sampleSize;
        // A landscape image wider than 720 is sampled by width, so a width of 2000 gives 2000 /
        // 720 = 2. A portrait image taller than 1280 is sampled by height. Every other image
        // decodes at full size.
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else {
            int heightSampleSize;
            if (width >= height || height <= 1280) {
                sampleSize = 1;
            } else {
                heightSampleSize = options.outHeight / 1280;
                sampleSize = heightSampleSize;
            }
        }
        // Keeps the sample size at 1 or more. The decoder rounds inSampleSize down to a power of
        // two, so 3 acts as 2.
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;


        return BitmapFactory.decodeFile(filePath, options);
    }


    /**
     * Compares only the parsed host, so the path and query do not matter. With exactMatch the host
     * must equal an entry. Without it a substring is enough, so the host "img.site" matches the
     * entry "site".
     */
    public static boolean matchesHost(String url, List<String> hostList, boolean exactMatch) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A URL with no authority part, such as a relative path, has a null host.
        if (host == null) {
            return false;
        }

        for (String targetHost : hostList) {
            // Null and empty entries are skipped; every host contains the empty string, so an
            // empty entry would otherwise always match.
            if (TextUtils.isEmpty(targetHost)) continue;

            if (exactMatch) {
                if (TextUtils.equals(host, targetHost)) {
                    return true;
                }
            } else {
                if (host.contains(targetHost)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Splits on ';' and reads each part as key={value}. The value runs from the first "={" to the
     * last '}', so "a={1};b={2}" gives {a=1, b=2}. A part without "={" or '}' throws inside the
     * try and is dropped. A value that contains ';' is split apart.
     */
    private static Map<String, String> parseKeyValueMap(String data) {
        String[] pairs = data.split(";");
        Map<String, String> result = new HashMap<>();

        for (String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                String prefix = key + "={";
                // The key ends right before the first "={", so this search finds that same
                // occurrence again.
                int startIndex = pair.indexOf(prefix) + prefix.length();
                int endIndex = pair.lastIndexOf("}");
                String value = pair.substring(startIndex, endIndex);

                result.put(key, value);
            } catch (Exception ignored) {

            }
        }
        return result;
    }

    /**
     * Takes the larger of the two ratios, so the result covers both desired sides and one side may
     * be larger. For example, 400x200 fitted to 100x100 gives ratios 0.25 and 0.5; 0.5 wins and
     * the result is 200x100. The input bitmap is recycled.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float desiredWidth, float desiredHeight) {
        if (bitmap == null) {
            return null;
        }

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleW = desiredWidth / width;
        float scaleH = desiredHeight / height;

        float scale = scaleH > scaleW ? scaleH : scaleW;
        matrix.postScale(scale, scale);

        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return resizedBitmap;
    }

    /**
     * Returns the index just past the last non-whitespace character in [st, end), or st if the
     * range is all whitespace. For "ab  " with st 0 and end 4 it returns 2. Only tab, newline,
     * form feed, carriage return and space count as whitespace.
     */
    public static int findTrimmedEnd(String s, int st, int end) {
        for (int i = end - 1; i >= st; i--) {
            char ch = s.charAt(i);
            if (ch != '\t'
                    && ch != '\n'
                    && ch != '\f'
                    && ch != '\r'
                    && ch != ' ') {

                return i + 1;
            }
        }

        return st;
    }

    public static JSONObject mergeJsonKeys(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject mergedObject = new JSONObject();
            JSONObject[] jsonObjectArray = {jsonObject1, jsonObject2};

            for (JSONObject jsonObject : jsonObjectArray) {
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                    }
                }
            }

            return mergedObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Called after a lead byte. It reads up to length - 1 following bytes and expects each to look
     * like 10xxxxxx. The first byte that does not, at offset i, gives malformedForLength(i); if
     * all pass, the whole length is used. For length 3 with 0x41 as the second byte, the result
     * has length 1. The byte that fails has already been consumed from input.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer input, int length) {
        for (int i = 1; i < length; i++) {
            if ((input.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }


        return CoderResult.malformedForLength(length);

    }

    /**
     * Changes the array in place and returns it. A negative value shifts left; a positive value
     * shifts right with sign extension, because the byte is first widened to an int. So (byte)
     * 0x80 shifted right by 1 becomes 0xC0.
     */
    private static byte[] shiftEachByte(byte[] bytes, int value) {
        for (int i = 0; i < bytes.length; i++) {
            if (value < 0) {
                bytes[i] = (byte) (bytes[i] << Math.abs(value));
            } else {
                bytes[i] = (byte) (bytes[i] >> value);
            }
        }
        return bytes;
    }


    public static byte[] base64Decode(String s) {
        int pinit = 0;

        int len = s.length();
        int[] dArr = new int[0];
        if (len == 0)
            return new byte[0];

        int sndx = 0, endx = len - 1;
        int d0;
        while (sndx < endx && dArr[s.charAt(sndx) & 0xff] < 0) {
            ++sndx;
        }

        while (endx > 0 && dArr[s.charAt(endx) & 0xff] < 0) {
            --endx;
        }

        int pad;
        // One or two trailing '=' characters mark padding and reduce the output length.
        if (s.charAt(endx) == '=') {
            pad = (s.charAt(endx - 1) == '=') ? 2 : 1;
        } else {
            pad = 0;
        }

        int cc = endx - sndx + 1;
        // number of line separator characters
        int i = (len > 76)
                ? ((s.charAt(76) == '\r') ? cc / 78 : 0) << 1
                : 0;

        // Each character carries 6 bits, so 4 characters give 24 bits, which is 3 bytes before
        // padding is taken off.
        int buflen = ((((cc - i) * 6) >> 3) - pad);
        byte[] result = new byte[buflen];

        // mark counts the bytes that come from whole 4-character groups; any 1 or 2 bytes left
        // over are filled from the tail.
        int mark = buflen / 3 * 3, mode = 0, atoms = 0;
        while (mode < mark) {
            int first = ++sndx;
            int second = first + 1;
            int third = second + 1;
            int fourth = third + 1;
            d0 = (dArr[s.charAt(fourth)] << 18) | (dArr[s.charAt(first)] << 12) | (dArr[s.charAt(second)] << 6) | dArr[s.charAt(third)];
            result[mode++] = (byte) (d0 >> 16);
            result[mode++] = (byte) (d0 >> 8);
            result[mode++] = (byte) d0;
            if (i > 0 && ++atoms == 19) {
                sndx = fourth + 2;
                atoms = 0;
            } else {
                sndx = fourth;
            }
        }

        if (mode < buflen) {
            cc = 0;
            for (; sndx <= endx - pad; sndx++) {
                pinit |= dArr[s.charAt(sndx)] << (18 - cc * 6);
                cc++;
            }
            // The leftover bytes come from the top of a 24-bit accumulator, shifting right by 16
            // and then by 8.
            int shiftto = 16;
            while (mode < buflen) {
                result[mode++] = (byte) (pinit >> shiftto);
                shiftto -= 8;
            }
        }
        return result;
    }


}
