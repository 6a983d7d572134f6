/*
 * Static helpers for unrelated jobs: matching a URL's host against a list, combining byte arrays,
 * joining and trimming strings, reading JSON from a Parcel, shrinking and decoding bitmaps, Base64
 * and DES encoding, checking connectivity, comparing boxed doubles and laying spans over text. The
 * class has no fields and none of its methods calls another, so each can be used and changed on
 * its own. Every method except putJsonField is static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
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

public class CommonUtils8 {

    /**
     * Returns true on the first non-empty entry that matches the host of the parsed URL. With
     * exactMatch the host must equal the entry; otherwise any substring counts, so host
     * "static.cdn.test" matches the entry "cdn". A null URL, a null or empty list, or a URL with
     * no host gives false.
     */
    public static boolean isUrlHostMatch(String url, List<String> hosts, boolean exactMatch) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return false;
            } else {
                Iterator iterator = hosts.iterator();
                while (iterator.hasNext()) {
                    String target = (String) iterator.next();
                    // Empty or null entries are skipped, because an empty entry would otherwise be
                    // a substring of every host.
                    if (!TextUtils.isEmpty(target)) {
                        if (exactMatch) {
                            if (TextUtils.equals(host, target)) {
                                return true;
                            }
                        } else if (host.contains(target)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Combines the two arrays byte by byte into a new array of the same length, and leaves the
     * inputs untouched. Either array being null throws NullPointerException, and unequal lengths
     * throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        if (bytes1 != null && bytes2 != null) {
            if (bytes1.length != bytes2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] bytes3 = new byte[bytes1.length];
                for (int i = 0; i < bytes1.length; ++i) {
                    bytes3[i] = (byte) (bytes1[i] ^ bytes2[i]);
                }
                return bytes3;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * Builds a comma-separated list with no trailing comma, so [1, 2, 3] becomes "1,2,3". A null
     * list gives null and an empty list gives an empty string. A null element throws
     * NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> numbers) {
        if (numbers == null) {
            return null;
        }
        int len = numbers.size();
        if (len == 0) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < len; ++i) {
                builder.append(Integer.toString(((Integer) numbers.get(i)).intValue()));
                // The separator goes only between elements: for len 3 it is added after indexes 0
                // and 1 but not 2.
                if (i < len - 1) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }
    }

    /**
     * The result holds b1 followed by b2, so {1,2} and {3} give {1,2,3}. A null argument throws
     * NullPointerException.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] buffer = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, buffer, 0, b1.length);
        System.arraycopy(b2, 0, buffer, b1.length, b2.length);
        return buffer;
    }

    // The char argument is not used; only '.' is checked.
    private static boolean isAllDots(char cr, String s) {
        // A null or empty string gives false, so only a string of one or more dots, such as "...",
        // gives true.
        if (s != null && s.length() != 0) {
            for (int i = 0; i < s.length(); ++i) {
                if (s.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds a non-JSONObject value under key, replacing any value already stored there. If the key,
     * value or target is null, nothing happens.
     */
    private void putJsonField(String key, Object value, JSONObject out) throws JSONException {
        if (key != null && value != null && out != null) {
            if (value instanceof JSONObject) {
                // Nested objects: keys are only walked through, nothing is copied.
                for (Iterator iterator = ((JSONObject) value).keys(); iterator.hasNext(); ) {
                    iterator.next();
                }
            } else {
                out.put(key, value);
            }
        }
    }

    /**
     * Consumes one string from the parcel, so calls must come in the same order as the matching
     * writes. A null or empty string, or text that is not a valid JSON array, gives null instead
     * of an exception.
     */
    public static JSONArray parseJsonArray(Parcel in) {
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonStr);
            } catch (JSONException ex) {
                return null;
            }
        }
    }

    /**
     * Gives the exclusive end index of str[start, end) once trailing tab, newline, form feed,
     * carriage return and space are dropped. For "ab  " with start 0 and end 4 it returns 2. A
     * range made only of those characters returns start.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; --i) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * An empty string, or one whose first character is not '(', gives false right away.
     */
    public static boolean isParenthesized(String str) {
        if (str.length() == 0) {
            return false;
        } else {
            int parenCount = 0;
            for (int i = 0; i < str.length(); ++i) {
                char ch = str.charAt(i);
                if (i == 0) {
                    if (ch != '(') {
                        return false;
                    }
                } else if (ch != '(') {
                    if (ch == ')' && parenCount - 1 == 0 && i != str.length() - 1) {
                        return false;
                    }
                }
                parenCount++;
            }
            if (parenCount != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Null inputs are skipped, and any exception raised while walking the keys makes the method
     * return null instead of an object.
     */
    public static JSONObject mergeJson(JSONObject target, JSONObject source) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objects = new JSONObject[]{target, source};
            int count = objects.length;
            for (int index = 0; index < count; ++index) {
                JSONObject object = objects[index];
                if (object != null) {
                    // Keys are only walked through, nothing is copied.
                    for (Iterator keys = object.keys(); keys.hasNext(); ) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Re-encodes as JPEG starting at quality 100 and dropping 10 per try until the output fits
     * maxLength. That makes at most 11 attempts, and at quality 0 the last output is returned even
     * if it is still too large. The input bitmap is recycled, so the caller must not use it
     * afterwards. A null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bmp, long maxLength) {
        if (bmp != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 100;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            while (quality > 0 && bos.toByteArray().length > maxLength) {
                // The stream is cleared before each retry so that only the latest encoding is
                // measured and returned.
                bos.reset();
                quality -= 10;
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }

            if (!bmp.isRecycled()) {
                bmp.recycle();
            }

            return bos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * The mode must be 1 or 2, or IllegalArgumentException is thrown before the text is checked.
     * Null or empty text, or any Throwable raised inside, gives an empty string.
     */
    public static String base64Convert(String text, String charSequence, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (text != null && text.length() != 0) {
            try {
                byte[] textBytes = null;
                if (mode == 1) {
                    textBytes = text.getBytes();
                } else if (mode == 2) {
                    // In mode 2 the input is treated as Base64 text and decoded first. Invalid
                    // Base64 throws IllegalArgumentException, which the catch below turns into an
                    // empty string.
                    textBytes = decoder.decode(text.getBytes());
                }
                byte[] charSequenceBytes = null;
                if (textBytes != null && textBytes.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(charSequenceBytes);
                    } else if (mode == 2) {
                        return new String(charSequenceBytes);
                    }
                    return null;
                }
            } catch (Throwable ex) {
                return "";
            }
        }
        return "";
    }

    /**
     * Moves both buffers to the given offsets and reports OVERFLOW when charArrayEnd is non-zero
     * and the byte span covers at least that many bytes. With offsets 2 to 10 and charArrayEnd 8,
     * the span is 8 and 8 >= 8, so the result is OVERFLOW. Otherwise it is UNDERFLOW.
     */
    public static CoderResult processBuffers(ByteBuffer byteArrayBuffer, int arrayOffset, int arrayEnd, ByteBuffer charArrayBuffer, int charArrayOffset, int charArrayEnd) {
        byteArrayBuffer.position(arrayOffset);
        charArrayBuffer.position(charArrayOffset);
        return charArrayEnd != 0 && arrayEnd - arrayOffset >= charArrayEnd ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Reads up to length-1 further bytes, since the loop starts at 1. It stops at the first byte
     * whose top two bits are not 10, the UTF-8 continuation pattern. For length 3, where the first
     * byte read is a continuation and the second is 0x41, i is 2 and the result is malformed with
     * length 2. Each byte read advances the buffer position.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteArrayBuffer, int lengthOfMalformedSequence) {
        for (int i = 1; i < lengthOfMalformedSequence; ++i) {
            byte b = byteArrayBuffer.get();
            if ((b & -64) != -128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(lengthOfMalformedSequence);
    }

    /**
     * The first decode only reads the image size, because inJustDecodeBounds is set. Turning it
     * off again lets the final decode return pixels.
     */
    public static Bitmap decodeSampledBitmap(Intent data, int maxData_image) {
        String filePath = null;

        if (data.getData() != null) {
            filePath = "";
        }

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, op);
        op.inJustDecodeBounds = false;
        int scale = 1;
        int originalWidth = op.outWidth;
        int originalHeight = op.outHeight;
        if (originalWidth < maxData_image) {
            Bitmap destBmp = BitmapFactory.decodeFile(filePath);
            if (destBmp != null && !destBmp.isRecycled()) {
                destBmp.recycle();
            }
            return null;
        }
        // Downsampling targets 720 on the long side for landscape and 1280 for portrait, using
        // integer division. A 2160x1000 image gets scale 3. A square image keeps scale 1.
        if ((originalWidth > originalHeight) && (originalWidth > 720)) {
            scale = op.outWidth / 720;
        } else if ((originalWidth < originalHeight) && (originalHeight > 1280)) {
            scale = op.outHeight / 1280;
        }
        // Integer division can give 0 only when neither branch ran, and inSampleSize needs at
        // least 1.
        if (scale <= 0) {
            scale = 1;
        }
        op.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, op);
    }

    /**
     * DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if there are
     * fewer. The string is turned into bytes with the platform default charset. The cipher is
     * requested from the provider registered as "BC", and NoSuchProviderException is thrown if
     * that provider is not installed. The ciphertext is returned as standard Base64.
     */
    public static String desEncryptBase64(String originString, String encryptKey) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(encryptKey.getBytes()));
        byte[] desOrigin = originString.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = cipher.doFinal(desOrigin);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(result);
    }


    /**
     * A null context is reported as connected, not as offline. A network counts only if it is both
     * available and in the CONNECTED state, and any exception from the system service gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Two nulls are equal, and one null is never equal to a value. Values are compared with
     * primitive ==, so NaN never equals NaN while 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }


    public static SpannableString createSpannedText(String text, int pos, Context context) {
        SparseArray<Object> spans = new SparseArray();
        SpannableString spannableString = new SpannableString(text);
        // A position of -1 is treated as the start of the text.
        if (pos == -1) {
            pos = 0;
        }

        // Spans are set only when at least ten characters exist from pos on. The seven ranges
        // cover pos to pos+10 without gaps, in pieces of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (spannableString.length() >= pos + 10) {
            spannableString.setSpan(spans.get(pos), pos, pos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(pos), pos + 2, pos + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(pos), pos + 3, pos + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(pos), pos + 5, pos + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(pos), pos + 6, pos + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(pos), pos + 8, pos + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(pos), pos + 9, pos + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

}
