/*
 * Collects standalone static helpers with no shared state: RC4 encryption and MD5 hex digests, URL
 * host matching, parsing of comma-separated rational coordinates, UTF-8 continuation-byte checks
 * for decoders, bitmap scaling and sampled decoding, primitive-to-wrapper class mapping, file
 * moves over NIO channels, and conversion of parcels or flat arrays into JSON arrays and maps. No
 * method here calls another, so they can be used in any order. scaleBitmapToWidth recycles the
 * Bitmap it is given, so callers must not draw or reuse that bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class GeneralUtils {

    /**
     * Encrypts the UTF-8 bytes of message with an RC4 key built from the UTF-8 bytes of key, where
     * mode 1 is Cipher.ENCRYPT_MODE and a single update call produces the output. Any failure,
     * including a null argument or a provider without RC4, is caught and turned into a null
     * return, so the declared checked exceptions never leave the body.
     */
    public static byte[] rc4Encrypt(String key, String message) throws GeneralSecurityException, IOException {
        try {
            byte[] orig = message.getBytes("UTF-8");
            Cipher enCipher = Cipher.getInstance("RC4");
            SecretKeySpec enKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            enCipher.init(1, enKeySpec);
            byte[] enr = enCipher.update(orig);
            return enr;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Returns true when the host part of url matches any non-empty entry: with explicit set the
     * host must equal the entry exactly, otherwise it only has to contain it, so entry
     * "example.com" also matches host "img.example.com". A null url, a null or empty list, or a
     * URL without a host gives false, and null or empty entries are skipped.
     */
    public static boolean urlHostMatches(String url, List<String> hostnames, boolean explicit) {
        if (url != null && hostnames != null && !hostnames.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            } else {
                Iterator<String> iterator = hostnames.iterator();

                while(iterator.hasNext()) {
                    String name = iterator.next();
                    if (!TextUtils.isEmpty(name)) {
                        if (explicit) {
                            if (TextUtils.equals(host, name)) {
                                return true;
                            }
                        } else if (host.contains(name)) {
                            return true;
                        }
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with round-to-nearest and returns the color fully
     * opaque, dropping the input's own alpha byte. For alpha 128 the factor is about 0.498, so a
     * red channel of 200 becomes (int)(99.6 + 0.5) = 100; alpha 0 keeps the color and alpha 255
     * gives opaque black.
     */
    private static int applyAlpha(int color, int alpha) {
        float alphaMultiplier = 1.0F - (float)alpha / 255.0F;
        int r = (int) ((color >> 16 & 255) * alphaMultiplier + 0.5);
        int g = (int) ((color >> 8 & 255) * alphaMultiplier + 0.5);
        int b = (int) ((color & 255) * alphaMultiplier + 0.5);
        return 255 << 24 | r << 16 | g << 8 | b;
    }

    /**
     * Reads the next string from the parcel, which advances its position, and parses it as a JSON
     * array; a null or empty string or malformed JSON yields null instead of an exception.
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
     * Builds a malformed-input result for a multi-byte UTF-8 sequence of count bytes, with the
     * lead byte counted in the length. It reads up to count - 1 following bytes, and the first
     * whose top two bits are not 10 (mask 192 compared with 128) ends the sequence at length i;
     * with count 3 and an ASCII byte right after the lead byte, the result is malformed for length
     * 1. If all follow-up bytes are continuation bytes, the full count is reported. The reads
     * advance the buffer, which must hold count - 1 bytes.
     */
    public static CoderResult malformedResult(ByteBuffer buffer, int count) {
        for(int i = 1; i < count; ++i) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(count);
    }

    /**
     * An empty string and a string whose first character is not '(' both give false.
     */
    public static boolean isBalancedParentheses(String string) {
        if (string.length() == 0) {
            return false;
        } else {
            int openParens = 0;

            for(int i = 0; i < string.length(); ++i) {
                char currentChar = string.charAt(i);
                if (i == 0) {
                    if (currentChar != '(') {
                        return false;
                    }
                } else if (currentChar != '(' && currentChar == ')' && openParens - 1 == 0 && i != string.length() - 1) {
                    return false;
                }

                ++openParens;
            }

            return openParens == 0;
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits. The inner loop pads each byte to two digits: b & 255 turns a negative byte such as
     * -1 into 255 ("ff"), and 10 becomes "a" and then "0a".
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(message.getBytes());
        byte[] hash = md5.digest();
        StringBuilder builder = new StringBuilder();
        int length = hash.length;

        for(int i = 0; i < length; ++i) {
            byte b = hash[i];

            String result;
            for(result = Integer.toHexString(b & 255); result.length() < 2; result = "0" + result) {
                ;
            }

            builder.append(result);
        }

        return builder.toString();
    }

    /**
     * Turns three comma-separated rationals for degrees, minutes and seconds into decimal degrees.
     * Degrees and minutes are truncated to whole numbers after their division, while seconds keep
     * their fraction: "40/1,26/1,4632/100" gives 40 + 26/60 + 46.32/3600, about 40.4462. A
     * malformed number, fewer than three parts, a part without '/' or a null argument is caught
     * and returns 0.
     */
    public static float parseDmsCoordinate(String rationalString, String ref) {
        try {
            String[] parts = rationalString.split(",");
            String[] pair = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim()));
            pair = parts[1].split("/");
            int minutes = (int) (Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim()));
            pair = parts[2].split("/");
            float seconds = Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim());
            float result = seconds / 3600.0F + minutes / 60.0F + degrees;
            return !ref.equals('H') && !ref.equals('j') ? result : -result;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * Scales uniformly so the width becomes newWidth and the height keeps the aspect ratio;
     * 1000x500 scaled to 250 uses factor 0.25 and yields 250x125 with filtering on. A null bitmap
     * gives null, and otherwise the original is recycled once the copy exists.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap original, int newWidth) {
        if (original == null) {
            return null;
        } else {
            int width = original.getWidth();
            int height = original.getHeight();
            float scale = (float)newWidth / (float)width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap result = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
            if (!original.isRecycled()) {
                original.recycle();
            }

            return result;
        }
    }

    /**
     * Maps a primitive type token to its wrapper class, for example int.class to Integer.class and
     * void.class to Void.class; null gives null and reference types come back unchanged.
     */
    public static Class<?> wrapPrimitiveClass(Class cls) {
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

    /**
     * Copies source into dir under the same file name with a channel transfer and then deletes
     * source, overwriting any file of that name already in dir. Errors while opening, copying or
     * deleting are swallowed, so the caller sees failure only as the source still being in place;
     * only close failures in the finally block escape as IOException.
     */
    public static void moveFile(File source, File dir) throws IOException {
        File newFile = new File(dir, source.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try {
            outputChannel = (new FileOutputStream(newFile)).getChannel();
            inputChannel = (new FileInputStream(source)).getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            // The input is closed before the delete so the file is no longer held open; closing it
            // again in the finally block has no effect on an already closed channel.
            inputChannel.close();
            source.delete();
        } catch (Throwable e) {
            // Failures are ignored; the source is only deleted after a complete transfer.
        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }

            if (outputChannel != null) {
                outputChannel.close();
            }

        }

    }

    /**
     * A dayIndex of -1 is treated as 0, and spans are set only when the text has at least dayIndex
     * + 10 characters, covering that range in seven pieces of widths 2, 1, 2, 1, 2, 1 and 1;
     * shorter text comes back without spans. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString addSpanMarkers(String formattedDate, int dayIndex, Context context) {
        SparseArray markerSpans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(formattedDate);
        if (dayIndex == -1) {
            dayIndex = 0;
        }

        if (spannableString.length() >= dayIndex + 10) {
            spannableString.setSpan(markerSpans.get(dayIndex), dayIndex, dayIndex + 2, 33);
            spannableString.setSpan(markerSpans.get(dayIndex), dayIndex + 2, dayIndex + 3, 33);
            spannableString.setSpan(markerSpans.get(dayIndex), dayIndex + 3, dayIndex + 5, 33);
            spannableString.setSpan(markerSpans.get(dayIndex), dayIndex + 5, dayIndex + 6, 33);
            spannableString.setSpan(markerSpans.get(dayIndex), dayIndex + 6, dayIndex + 8, 33);
            spannableString.setSpan(markerSpans.get(dayIndex), dayIndex + 8, dayIndex + 9, 33);
            spannableString.setSpan(markerSpans.get(dayIndex), dayIndex + 9, dayIndex + 10, 33);
        }

        return spannableString;
    }

    /**
     * Reads entries as alternating key and value, so {"a", 1, "b", 2} gives {a=1, b=2}. An empty
     * or odd-length array gives an immutable empty map, while any other result is a mutable
     * HashMap that allows null keys and values and keeps the later value for a repeated key. The
     * initial capacity len * 2 / 3 + 1 is 3 for four entries.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] entries) {
        int len = entries.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len % 2 != 0) {
            return Collections.emptyMap();
        } else {
            HashMap<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
            Object key = null;

            for(int i = 0; i < len; ++i) {
                try {
                    if (i % 2 == 0) {
                        key = entries[i];
                    } else {
                        map.put(key, entries[i]);
                    }
                } catch (Throwable e) {
                }
            }

            return map;
        }
    }

    /**
     * Two nulls are equal; otherwise the primitive values are compared with ==, so NaN never
     * equals NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }

    /**
     * Produces two uppercase hex digits per byte, high nibble first, so {0x0A, -1} gives "0AFF"
     * and an empty array gives an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for(int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 15];
        }

        return new String(hexChars);
    }

    // Looks the method up on System only: first public methods, then its own declared ones.
    private Method findMethod(String name, Class<?>[] params) throws NoSuchMethodException {
        Class searchClass = System.class;

        try {
            return System.class.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            try {
                return searchClass.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e2) {
                ;
            }
        }

        // Reached only when both lookups fail; the thrown exception carries no method name and no
        // cause.
        throw new NoSuchMethodException();
    }

    /**
     * A first pass decodes bounds only, which fills outWidth and outHeight without allocating
     * pixels. Images narrower than minimalWidth give null. Otherwise a landscape image wider than
     * 720 is sampled by width / 720 and a portrait one taller than 1280 by height / 1280, so
     * 3000x2000 gives 4; square images and those within the limits decode at full size. The
     * decoder rounds a sample size down to a power of two.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minimalWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minimalWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return null;
        } else {
            int sampleSize;
            if (width > height && width > 720) {
                sampleSize = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                sampleSize = options.outHeight / 1280;
            } else {
                sampleSize = 1;
            }

            if (sampleSize <= 0) {
                sampleSize = 1;
            }

            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeFile(filePath, options);
        }
    }
}
