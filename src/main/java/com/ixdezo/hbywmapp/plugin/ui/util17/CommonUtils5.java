/*
 * Gathers unrelated helpers that share no fields: byte-level decoding, hashing and cipher
 * wrappers, bitmap loading and scaling, small string, map and number parsers, and a reflective
 * method lookup. Each method works only from its arguments, so they can be called in any order.
 * parseRatio, putJsonValue and findMethod need a CommonUtils5 instance; the rest are static.
 * Failure handling differs per method: some return null, 0 or a fallback, and others let checked
 * exceptions from the JCA classes reach the caller.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils5 {

    // Base64-style decode through a character lookup table, skipping illegal leading/trailing characters and line breaks.
    public static byte[] decodeBase64(String str) {
        int length = str.length();
        int accumulator = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Moves start past leading characters whose table entry is negative. It stops at end, so
        // at least one character always remains.
        for (start = 0; start < end && table[str.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 255] < 0; end--) {
        }
        // Counts the trailing '=' pad characters. "QQ==" gives 2 and "QUI=" gives 1.
        int padding = str.charAt(end) == '=' ? str.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int charCount = (end - start) + 1;
        int separators;
        if (length > 76) {
            // When the 77th character is '\r', the input is taken to have CRLF breaks every 76
            // characters, so two separator characters are counted per 78-character line.
            separators = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Each character carries 6 bits. For example, "QUJDREU=" has 8 characters and padding 1,
        // giving (8*6 >> 3) - 1 = 5 bytes.
        int outLength = (((charCount - separators) * 6) >> 3) - padding;
        byte[] out = new byte[outLength];
        // Rounds down to whole 3-byte groups; the remaining 1 or 2 bytes come from the tail loop
        // below.
        int fullLength = (outLength / 3) * 3;
        int outIndex = 0;
        int lineGroups = 0;
        while (outIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = (table[str.charAt(fourth)] << 18) | (table[str.charAt(start)] << 12) | (table[str.charAt(second)] << 6) | table[str.charAt(third)];
            out[outIndex++] = (byte) (value >> 16);
            out[outIndex++] = (byte) (value >> 8);
            out[outIndex++] = (byte) value;
            // Skip the line separator after every 19 groups.
            if (separators > 0 && ++lineGroups == 19) {
                fourth += 2;
                lineGroups = 0;
            }
            start = fourth;
        }
        if (outIndex < outLength) {
            int index = start;
            int shiftCount = 0;
            // Packs the leftover non-pad characters into accumulator at 6 bits each, starting at
            // bit 18 and working downward.
            while (index <= end - padding) {
                accumulator |= table[str.charAt(index)] << (18 - (shiftCount * 6));
                shiftCount++;
                index++;
            }
            // Writes the leftover bytes from the top: bits 23..16 first, then 15..8.
            int shift = 16;
            while (outIndex < outLength) {
                out[outIndex] = (byte) (accumulator >> shift);
                shift -= 8;
                outIndex++;
            }
        }
        return out;
    }

    // Load a downscaled bitmap from file path.
    public static Bitmap decodeScaledBitmap(String str, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(str);
            if (decodeFile == null || decodeFile.isRecycled()) {
                return null;
            }
            decodeFile.recycle();
            return null;
        }
        int sampleSize = 1;
        // Landscape images wider than 720 and portrait images taller than 1280 get an integer
        // subsample factor. For example, 2000x1000 gives 2000/720 = 2, while square images keep 1.
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        // Keeps the factor at least 1, the smallest sample size BitmapFactory accepts.
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(str, options);
    }

    // Wrap javax RC4 cipher.
    public static byte[] rc4Encrypt(String key, String plaintext) throws GeneralSecurityException, IOException {
        byte[] input;
        Cipher instance;
        try {
            input = plaintext.getBytes("UTF-8");
            instance = Cipher.getInstance("RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE. The UTF-8 bytes of key are used directly as the RC4
            // key.
            instance.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return instance.update(input);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    // Parse this object's string form as a fraction like "3/4" into a double; the first argument is unused.
    public double parseRatio(String fraction, double fallback) {
        String toString = this.toString();
        if (toString == null) {
            return fallback;
        }
        try {
            int indexOf = toString.indexOf("/");
            if (indexOf == -1) {
                return fallback;
            }
            // Splits at the first '/'. "3/4" gives 3.0 and 4.0, so the result is 0.75.
            double parseDouble = Double.parseDouble(toString.substring(0, indexOf));
            double parseDouble2 = Double.parseDouble(toString.substring(indexOf + 1));
            // A zero denominator returns fallback instead of Infinity or NaN.
            return parseDouble2 == 0.0d ? fallback : parseDouble / parseDouble2;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // Convert alternating key/value array into a HashMap.
    public static <T, S> Map<Object, Object> toMap(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            // Both empty-map returns are immutable, while a filled result is a mutable HashMap.
            return Collections.emptyMap();
        }
        // An odd-length array leaves its last key unpaired, so the whole array is rejected with an
        // empty map.
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> hashMap = new HashMap<>((length * 2) / 3 + 1);
        Object key = null;
        for (int index = 0; index < length; index++) {
            try {
                // Even indices hold keys and each following odd index holds that key's value. If a
                // key repeats, its last value wins.
                if (index % 2 == 0) {
                    key = objArr[index];
                } else {
                    hashMap.put(key, objArr[index]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    // Byte-wise XOR of two arrays.
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first == null || second == null) {
            throw new NullPointerException("");
        }
        // The lengths must match so that every byte has a partner.
        if (first.length != second.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[first.length];
        for (int index = 0; index < first.length; index++) {
            result[index] = (byte) (first[index] ^ second[index]);
        }
        return result;
    }

    // Join a list of integers with commas.
    public static String joinIntegers(List<Integer> list) {
        // A null list returns null and an empty list returns "", so callers can tell the two
        // apart.
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < size; index++) {
            // intValue() unboxes each element, so a null element throws NullPointerException.
            sb.append(Integer.toString(list.get(index).intValue()));
            // Commas go only between elements, so [1, 2, 3] becomes "1,2,3".
            if (index < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    // Decode a downscaled bitmap for the intent's data; the file path is always empty, so this returns null.
    public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
        // An intent with no data returns null before any file is touched.
        if (intent.getData() == null) return null;
        String str = "";
        if (TextUtils.isEmpty(str)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(str);
            if (decodeFile == null || decodeFile.isRecycled()) return null;
            decodeFile.recycle();
            return null;
        }
        int sampleSize = 1;
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(str, options);
    }

    // Briefly synchronizes on Double.class depending on the array length.
    private static void lockOnDouble(int[] values, Object[] objArr, int flags) {
        int length = values.length;
        // Only 8- and 4-element arrays take the lock; objArr and flags are never read.
        if (length == 8) {
            synchronized (Double.class) {
            }
        } else if (length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    // Null-safe Float equality.
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else if (second != null && Float.compare(first.floatValue(), second.floatValue()) == 0) {
            return true;
        } else {
            return false;
        }
    }

    // Trim whitespace from end of string, returning adjusted end.
    public static int findTrimmedEnd(String str, int start, int end) {
        int index = end - 1;
        // index always sits one below end and tests the last kept character. "ab  " with start 0
        // and end 4 returns 2, and an all-whitespace range returns start.
        while (index >= start && " \n\r\f\t".indexOf(str.charAt(index)) >= 0) {
            end--;
            index--;
        }
        return end;
    }

    // Scale bitmap to target width, preserving aspect.
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The same factor on both axes keeps the aspect ratio. For example, 400x300 scaled to
        // width 200 gives scale 0.5 and a 200x150 result.
        float scale = (float) targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (bitmap.isRecycled()) return createBitmap;
        // The source is recycled once the copy exists, so callers must not draw with the bitmap
        // they passed in.
        bitmap.recycle();
        return createBitmap;
    }

    // Put a non-JSONObject value under the key; JSONObject values are only iterated.
    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        // A null key, value or target makes the call do nothing.
        if (key == null || value == null || target == null) return;
        if (!(value instanceof JSONObject)) {
            target.put(key, value);
            return;
        }
        Iterator<String> keys = ((JSONObject) value).keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    // DES encrypt then Base64.
    public static String desEncryptBase64(String plaintext, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 key bytes, encoded in the platform default charset, and
        // throws InvalidKeyException if there are fewer than 8.
        SecretKey generateSecret = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = plaintext.getBytes();
        // "BC" names the Bouncy Castle provider, which must be installed. ECB with zero-byte
        // padding fills the last 8-byte block with zeros.
        Cipher instance = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        instance.init(1, generateSecret);
        return Base64.getEncoder().encodeToString(instance.doFinal(bytes));
    }

    // Darken the RGB channels by alpha/255 and return an opaque color.
    private static int blendColor(int color, int alpha) {
        // f is the fraction of each channel kept: alpha 0 keeps the color, and alpha 255 gives
        // black.
        float f = 1.0f - (alpha / 255.0f);
        double red = ((color >> 16) & 255) * f;
        double green = ((color >> 8) & 255) * f;
        double blue = (color & 255) * f;
        // Adding 0.5 before the int cast rounds to nearest. For example, red 200 with alpha 51
        // gives f = 0.8 and red = 160. The alpha byte is always forced to 0xff.
        return (int) (blue + 0.5d) | (int) (red + 0.5d) << 16 | 0xff000000 | (int) (green + 0.5d) << 8;
    }

    // MD5 hex string from a String.
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input can hash differently on
        // another platform.
        instance.update(str.getBytes());
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (byte digestByte : digest) {
            // Masking to 0..255 keeps negative bytes from sign-extending. The padding loop turns
            // 0x0a into "0a", so the result is always 32 hex characters.
            String hexString = Integer.toHexString(digestByte & 0xff);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    // Parse a degrees/minutes/seconds rational string. Format "deg/den,deg/den,deg/den" + ref.
    public static float parseCoordinate(String dms, String ref) {
        try {
            String[] parts = dms.split(",");
            String[] deg = parts[0].split("/");
            // Degrees and minutes are truncated to whole numbers. For example, "40/1,30/1,36/1"
            // gives 40 + 30/60 + 36/3600 = 40.51.
            int d = (int)(Float.parseFloat(deg[0].trim()) / Float.parseFloat(deg[1].trim()));
            String[] min = parts[1].split("/");
            String[] sec = parts[2].split("/");
            float v = Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim()) / 3600.0f
                    + (int)(Float.parseFloat(min[0].trim()) / Float.parseFloat(min[1].trim())) / 60.0f + d;
            if (ref.equals('H') || ref.equals('j')) v = -v;
            return v;
        } catch (RuntimeException ignore) {
            return 0.0f;
        }
    }

    // Look up a method on System by name and parameter types, first as a public method, then as a declared one.
    private Method findMethod(String name, Class<?>[] paramTypes) throws NoSuchMethodException {
        try {
            // getMethod finds only public methods, including inherited ones.
            return System.class.getMethod(name, paramTypes);
        } catch (NoSuchMethodException ignored) {
        }
        Class cls = System.class;
        while (true) {
            try {
                // getDeclaredMethod also sees non-public methods, but only those declared directly
                // on cls.
                return cls.getDeclaredMethod(name, paramTypes);
            } catch (NoSuchMethodException ignored) {
                cls = cls.getSuperclass();
                if (cls == null) {
                    throw new NoSuchMethodException();
                }
                if (cls != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
    }
}
