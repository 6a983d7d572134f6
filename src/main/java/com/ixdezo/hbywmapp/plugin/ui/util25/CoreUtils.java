/*
 * Static helpers for unrelated jobs: shrinking and rescaling bitmaps, reading a JSON array from a
 * Parcel, decoding base64 text, combining bytes, calling a declared method by reflection, DES and
 * RC4 encryption, and scanning past whitespace. The class has no fields, so the methods share no
 * state and can be called in any order. The three bitmap methods recycle the bitmap passed in, so
 * callers must keep only the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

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

public class CoreUtils {
    /**
     * Encodes as JPEG at quality 100, then 90, 80 and so on down to 0, stopping at the first
     * result no larger than maxSizeBytes. If even quality 0 is too large, those bytes are returned
     * anyway. A null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSizeBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxSizeBytes) {
                // Emptying the stream makes each pass measure only the new encoding.
                baos.reset();
                quality -= 10;
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves left by its
     * magnitude. A positive one is an arithmetic right shift that copies the sign bit, so 0x80
     * shifted by 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] <<= -shift;
            } else {
                data[i] = (byte) (data[i] >> shift);
            }
        }
        return data;
    }

    /**
     * Reads the next string from the parcel, so calls must follow the parcel's write order. Null,
     * empty and malformed JSON all give null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonStr = parcel.readString();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                return new JSONArray(jsonStr);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static byte[] base64DecodeToBytes(String b64) {
        int[] base64Di = new int[0];
        int len = b64.length();
        if (len == 0) {
            return new byte[0];
        }

        // Skip illegal characters at both ends and count padding
        int pad = 0;
        int l1 = 0;
        int l2 = len - 1;

        // A negative base64Di entry marks a character to skip at either end.
        while (l1 < l2 && base64Di[b64.charAt(l1) & 0xFF] < 0) {
            l1++;
        }

        while (l2 > 0 && base64Di[b64.charAt(l2) & 0xFF] < 0) {
            l2--;
        }

        if (b64.charAt(l2) == '=') {
            pad++;
            if (b64.charAt(l2 - 1) == '=') {
                pad++;
            }
        }

        int validLen = l2 - l1 + 1;
        int linebreaks = 0;
        // A '\r' at index 76 is taken as a CRLF after every 76 characters. validLen / 78 counts
        // the lines, and the shift doubles that to two characters per break.
        if (len > 76) {
            if (b64.charAt(76) == '\r') {
                linebreaks = validLen / 78;
            }
            linebreaks <<= 1;
        }

        // Six bits per character, eight per byte, minus padding. For "QQ==", validLen is 4, so 4 *
        // 6 >> 3 = 3, less pad 2, gives 1 byte.
        int byteLen = ((validLen - linebreaks) * 6 >> 3) - pad;
        byte[] result = new byte[byteLen];
        int i = l1;
        int j = 0;
        int k = 0;
        // Handles only whole three-byte groups. For byteLen 1 this loop is skipped, and the tail
        // code does the work.
        while (j < byteLen / 3 * 3) {
            int n = (base64Di[b64.charAt(i++)] << 18) |
                    (base64Di[b64.charAt(i++)] << 12) |
                    (base64Di[b64.charAt(i++)] << 6) |
                    base64Di[b64.charAt(i++)];
            result[j++] = (byte) (n >> 16);
            result[j++] = (byte) (n >> 8);
            result[j++] = (byte) n;
            // After 19 groups, which is 76 characters, the index skips the two line-break
            // characters.
            if (linebreaks > 0 && ++k == 19) {
                k = 0;
                i += 2;
            }
        }

        if (j < byteLen) {
            int n = 0;
            // Packs the leftover characters from the top of a 24-bit value, stopping before the
            // padding. Bytes are then taken from bit 16 downward until byteLen is reached.
            for (int m = 0; i <= l2 - pad; i++, m++) {
                n |= base64Di[b64.charAt(i)] << (18 - m * 6);
            }
            int shift = 16;
            while (j < byteLen) {
                result[j++] = (byte) (n >> shift);
                shift -= 8;
            }
        }
        return result;
    }

    /**
     * A startPos of -1 becomes 0. Spans are set only when at least ten characters follow startPos,
     * over seven adjacent ranges of lengths 2, 1, 2, 1, 2, 1, 1.
     */
    public static SpannableString applySpans(String text, int startPos, Context ctx) {
        SparseArray<?> spans = new SparseArray();
        SpannableString ss = new SpannableString(text);
        if (startPos == -1) startPos = 0;
        if (ss.length() >= startPos + 10) {
            ss.setSpan(spans.get(startPos), startPos, startPos + 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(startPos), startPos + 2, startPos + 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(startPos), startPos + 3, startPos + 5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(startPos), startPos + 5, startPos + 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(startPos), startPos + 6, startPos + 8, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(startPos), startPos + 8, startPos + 9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(startPos), startPos + 9, startPos + 10, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Returns a new array and leaves both inputs unchanged. A null input throws
     * NullPointerException, and unequal lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * Null arguments are skipped. Any exception while walking the keys gives null instead of
     * propagating.
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject json : new JSONObject[]{json1, json2}) {
                if (json != null) {
                    Iterator<String> keyIter = json.keys();
                    while (keyIter.hasNext()) {
                        keyIter.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Applies the larger of the two ratios to both axes, so the result is at least maxWidth wide
     * and maxHeight tall. A 200x100 bitmap with bounds of 100x100 gives ratios 0.5 and 1.0, so the
     * scale is 1.0.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float originalWidth = bitmap.getWidth();
        float originalHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float widthScale = maxWidth / originalWidth;
        float heightScale = maxHeight / originalHeight;
        float scale = widthScale;
        if (heightScale > scale) {
            scale = heightScale;
        }

        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) originalWidth, (int) originalHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, rounds to the nearest value and forces full
     * opacity. With color 0x804000 and alpha 128 the ratio is about 0.498, giving red 64, green 32
     * and blue 0, so the result is 0xFF402000.
     */
    private static int blendColorAlpha(int color, int alpha) {
        float ratio = 1.0f - (alpha / 255.0f);
        double r = ((color >> 16) & 0xFF) * ratio;
        double g = ((color >> 8) & 0xFF) * ratio;
        double b = (color & 0xFF) * ratio;

        return (int) (b + 0.5) | ((int) (r + 0.5)) << 16 | 0xFF000000 | ((int) (g + 0.5)) << 8;
    }

    /**
     * A null key, value or target is ignored. A JSONObject value only has its keys walked. Any
     * other value is put under key, replacing an existing entry.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject jsonValue = (JSONObject) value;
            Iterator<String> keyIter = jsonValue.keys();
            while (keyIter.hasNext()) {
                keyIter.next();
            }
        } else {
            json.put(key, value);
        }
    }

    /**
     * Requires an exact runtime class match, so subclass instances are not found. Null elements
     * are skipped.
     */
    public static int indexOfInstanceOfClass(Object[] array, Class<?> clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] != null && array[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Parameter types are the arguments' runtime classes. A method taking primitives or
     * supertypes, or an inherited one, therefore gives NoSuchMethodException. An exception thrown
     * by the invoked method is rethrown wrapped in a RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] params) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int len = params.length;
        Class<?>[] paramTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            paramTypes[i] = params[i].getClass();
        }
        try {
            Method method = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * The key's default-charset bytes must be at least eight long, because DESKeySpec reads the
     * first eight. Uses DES/ECB with zero-byte padding from the "BC" provider, so that provider
     * must be registered.
     */
    public static String desEncryptToBase64(String plaintext, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = factory.generateSecret(desKeySpec);
        byte[] plainBytes = plaintext.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encrypted = cipher.doFinal(plainBytes);
        return Base64.getEncoder().encodeToString(encrypted);
    }

    /**
     * Scales both axes by targetWidth / width, so 400x300 with a targetWidth of 200 gives 200x150.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = targetWidth / (float) width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * RC4 is a stream cipher, so update returns ciphertext for the whole input. Any failure,
     * including a null argument, gives null.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * For "  ab" with a range of 0 to 4, this returns 2. If the range holds only whitespace, it
     * returns end.
     */
    public static int skipWhitespace(String text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }
}
