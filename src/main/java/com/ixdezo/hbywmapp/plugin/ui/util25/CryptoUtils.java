/*
 * Static helpers with no shared state. They cover matching a URL's host against a list, reading a
 * JSON array stored as a string in a Parcel, DES and RC4 encryption of strings, resizing a bitmap,
 * JPEG compression towards a byte budget, null-aware equality, class lookup in an array, hex
 * formatting and colour darkening. Each works only on its arguments. The bitmap methods recycle
 * the bitmap they are given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CryptoUtils {
    /**
     * Parses url with Uri and compares its host against each non-empty entry in list order. With
     * exact set, the whole host must be equal. Otherwise a substring is enough, so host
     * "api.example.com" matches candidate "example". A null url, a null or empty list, or a URL
     * with no host gives false.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean exact) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            } else {
                boolean matched = false;
                Iterator<String> iterator = hosts.iterator();

                search:
                while(true) {
                    String candidate;
                    do {
                        if (!iterator.hasNext()) {
                            matched = false;
                            break search;
                        }

                        candidate = iterator.next();
                    } while(TextUtils.isEmpty(candidate));

                    if (!iterator.hasNext() && TextUtils.isEmpty(candidate)) {
                        break;
                    }

                    if (exact) {
                        if (TextUtils.equals(host, candidate)) {
                            matched = true;
                            break;
                        }
                    } else if (host.contains(candidate)) {
                        matched = true;
                        break;
                    }
                }

                return matched;
            }
        } else {
            return false;
        }
    }

    /**
     * True only when text is non-empty and every character is '.'. So "..." gives true, while ""
     * and "a." give false.
     */
    private static boolean isAllDots(char c, String text) {
        if (text != null && text.length() != 0) {
            int length = text.length();

            for(int index = 0; index < length; ++index) {
                if (text.charAt(index) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the next string from the parcel, which moves its read position. The string must have
     * been written as a JSON array. Null, empty or malformed text yields null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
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
     * DESKeySpec uses the first 8 bytes of the key, and throws InvalidKeyException if there are
     * fewer. Both strings are converted with the platform default charset. The "BC" provider must
     * be registered, or NoSuchProviderException is thrown. Mode 1 is ENCRYPT_MODE. ECB with
     * zero-byte padding gives ciphertext in whole 8-byte blocks, which is returned as standard
     * Base64.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }

    /**
     * Scales uniformly by targetWidth/width, keeping the aspect ratio, and recycles the source
     * bitmap.
     */
    public static Bitmap resizeBitmap(Bitmap source, int targetWidth) {
        if (source == null) {
            return null;
        } else {
            int width = source.getWidth();
            int height = source.getHeight();
            float scale = (float)targetWidth / (float)width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            if (!source.isRecycled()) {
                source.recycle();
            }

            return scaled;
        }
    }

    /**
     * Mode 1 is ENCRYPT_MODE. RC4 is a stream cipher, so update returns one output byte per UTF-8
     * input byte. Any failure, such as an unsupported key length, returns null instead of
     * throwing.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Starts at quality 100 and then tries 90, 80 and so on down to 0. The last attempt, at
     * quality 0, is returned even if it is still larger than maxBytes. The bitmap is recycled, and
     * a null bitmap yields null.
     */
    public static byte[] compressToSize(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // Lower the JPEG quality in steps of 10 until the output fits.
            for(int quality = 100; quality > 0 && stream.toByteArray().length > maxBytes; bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                stream.reset();
                quality -= 10;
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return stream.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * Delegates to first.equals, so the result follows that class's equals. Two nulls are equal.
     */
    public static boolean objectEquals(Object first, Object second) {
        if (first == null) {
            return second == null;
        } else {
            return first.equals(second);
        }
    }

    /**
     * Multiplies each RGB channel by 1 - alpha/255 with rounding and forces the result opaque.
     */
    private static int fadeColor(int color, int alpha) {
        float factor = 1.0F - (float)alpha / 255.0F;
        return (int)((double)((float)(color >> 16 & 255) * factor) + 0.5) << 16 | -16777216 | (int)((double)((float)(color >> 8 & 255) * factor) + 0.5) << 8 | (int)((double)((float)(color & 255) * factor) + 0.5);
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for(int index = 0; index < count; ++index) {
            builder.append("?");
            if (index < count - 1) {
                builder.append(",");
            }
        }

    }

    /**
     * Matches only the exact class, so subclass instances are not found. Null elements are
     * skipped. The result is -1 for a null or empty array or when there is no match.
     */
    public static int indexOfClass(Object[] items, Class type) {
        if (items != null && items.length != 0) {
            int length = items.length;

            for(int index = 0; index < length; ++index) {
                if (items[index] != null && items[index].getClass().equals(type)) {
                    return index;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Writes each byte as two upper-case digits, high nibble first. For example, -1 becomes "FF"
     * and 10 becomes "0A".
     */
    private static String toHexString(byte[] bytes) {
        char[] digits = "0123456789ABCDEF".toCharArray();
        char[] chars = new char[bytes.length * 2];

        for(int index = 0; index < bytes.length; ++index) {
            int value = bytes[index] & 255;
            chars[index * 2] = digits[value >>> 4];
            chars[index * 2 + 1] = digits[value & 15];
        }

        return new String(chars);
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = new JSONObject[] {first, second};
            int count = sources.length;

            JSONObject source;
            for(int index = 0; index < count; ++index) {
                source = sources[index];
                if (source != null) {
                    Iterator<String> keys = source.keys();

                    while(keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return merged;
        } catch (Exception e) {
            return null;
        }
    }
}
