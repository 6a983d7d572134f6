/*
 * Static helpers that share no fields and do not call one another, so no call order is needed.
 * They cover MD5 hex digests, DES encryption to Base64, color darkening, bitmap scaling,
 * index-based whitespace trimming, byte shifting, reading a JSON array from a Parcel and laying
 * spans over a SpannableString. The connectivity check, integer joining, JSON merging and map
 * building repeat AppUtils4 line for line. Both scaling methods recycle the bitmap they receive,
 * so callers must treat it as consumed.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils7 {

    /**
     * Hashes the bytes of data in the platform default charset and renders the 16-byte digest as
     * 32 lowercase hex digits. Masking with 0xFF turns negative bytes into 0..255, and single
     * digits are left-padded, so byte 0x0A becomes "0a" rather than "a".
     */
    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * Uses single DES in ECB mode with zero-byte padding from the "BC" provider, then
     * Base64-encodes the ciphertext; mode 1 is Cipher.ENCRYPT_MODE. DESKeySpec uses the first 8
     * bytes of key and throws InvalidKeyException if there are fewer. If "BC" is not registered,
     * getInstance throws NoSuchProviderException. Both strings are encoded in the default charset.
     */
    public static String desEncryptBase64(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
        byte[] content = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(content));
    }

    /**
     * Multiplies each RGB channel by 1 - coveredMainSize / 255, rounds by adding 0.5 before the
     * int cast, and forces alpha to 0xFF, which drops the input alpha. For example, 0x808080 with
     * 51 gives factor 0.8, and 128 * 0.8 + 0.5 = 102.9 truncates to 102 (0x66), giving 0xFF666666.
     */
    private static int darkenColor(int color, int coveredMainSize) {
        float sub = 1.0f - coveredMainSize / 255.0f;
        double red = ((color >> 16) & 0xff) * sub;
        double green = ((color >> 8) & 0xff) * sub;
        double blue = (color & 0xff) * sub;
        return (int) (blue + 0.5d) | (int) (red + 0.5d) << 16 | 0xff000000 | (int) (green + 0.5d) << 8;
    }

    /**
     * Same logic as AppUtils4.isNetworkAvailable: a null context counts as connected, while a null
     * info array or any exception counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            NetworkInfo[] info = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (info == null) {
                return false;
            }
            for (NetworkInfo isConnected : info) {
                if (isConnected.isAvailable() && isConnected.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Scales uniformly by the larger of w_dst / width and h_dst / height, so the result covers at
     * least w_dst by h_dst and may overflow one side. For example, 200x100 into 100x100 gives
     * factors 0.5 and 1.0, so the scale is 1.0 and the size stays 200x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float w_dst, float h_dst) {
        if (bitmap == null) {
            return null;
        }
        int w_src = bitmap.getWidth();
        int h_src = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = w_dst / ((float) w_src);
        float s2 = h_dst / ((float) h_src);
        if (s2 > scale) {
            scale = s2;
        }
        matrix.postScale(scale, scale);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w_src, h_src, matrix, true);
        // The source is recycled once the scaled copy exists, so callers must not draw or read it
        // afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    public static byte[] base64Decode(String s) {
        int separators;
        int nextb = 0;
        int[] base64DecodeChars = new int[0];
        // Empty input returns an empty array at once.
        if (s.length() == 0) {
            return new byte[0];
        }
        int b64start = 0;
        int b64end = s.length() - 1;
        // Characters whose table entry is negative are trimmed from both ends before the length is
        // counted.
        while (b64start < b64end && base64DecodeChars[s.charAt(b64start) & 255] < 0) {
            b64start++;
        }
        while (0 < b64end && base64DecodeChars[s.charAt(b64end) & 255] < 0) {
            b64end--;
        }
        int pad = 0;
        // A trailing "=" or "==" sets pad to 1 or 2 bytes, which are subtracted from the decoded
        // length.
        if (s.charAt(b64end) == '=') {
            if (s.charAt(b64end - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        }
        int cchar = (b64end - b64start) + 1;
        int lineCount = 0;
        // When the input is longer than 76 characters and character 76 is a carriage return, lines
        // are taken as 76 characters plus CRLF (78 in all), and two separator characters are
        // counted per full line.
        if (s.length() > 76) {
            if (s.charAt(76) == 13) {
                lineCount = cchar / 78;
            }
            separators = lineCount << 1;
        } else {
            separators = 0;
        }
        // The decoded length is the bit count of the non-separator characters divided by 8, minus
        // padding. For example, 8 characters ending in one "=" give 8 * 6 / 8 - 1 = 5 bytes.
        byte[] data = new byte[((((cchar - separators) * 6) >> 3) - pad)];
        int sndx = b64start;
        int dndx = 0;
        int linebreaks = 0;
        // Whole 3-byte groups are filled from four characters at a time; any 1- or 2-byte
        // remainder is handled after the loop.
        while (dndx < (data.length / 3) * 3) {
            sndx++;
            int sndx2 = sndx + 1;
            int sndx3 = sndx2 + 1;
            int sndx4 = sndx3 + 1;
            int value = (base64DecodeChars[s.charAt(sndx4)] << 18) | (base64DecodeChars[s.charAt(sndx)] << 12) | (base64DecodeChars[s.charAt(sndx2)] << 6) | base64DecodeChars[s.charAt(sndx3)];
            data[dndx] = (byte) (value >> 16);
            data[dndx + 1] = (byte) (value >> 8);
            data[dndx + 2] = (byte) value;
            dndx += 3;
            // After 19 groups, which is 76 characters, two extra positions are skipped to step
            // over the line separator.
            if (separators > 0 && ++linebreaks == 19) {
                sndx = sndx4 + 2;
                linebreaks = 0;
            } else {
                sndx = sndx4;
            }
        }
        // The leftover characters up to the padding are packed into 6-bit slots from bit 18
        // downward, then emitted from bit 16 in 8-bit steps until data is full.
        if (dndx < data.length) {
            int charx = 0;
            while (sndx <= b64end - pad) {
                nextb |= base64DecodeChars[s.charAt(sndx)] << (18 - (charx * 6));
                charx++;
                sndx++;
            }
            for (int r = 16; dndx < data.length; r -= 8) {
                data[dndx] = (byte) (nextb >> r);
                dndx++;
            }
        }
        return data;
    }

    /**
     * Scales uniformly so the width becomes w and the aspect ratio is kept: 400x300 with w 200
     * gives factor 0.5 and a size of 200x150. The input bitmap is recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int w) {
        if (bitmap == null) {
            return null;
        }
        int w_src = bitmap.getWidth();
        int h_src = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = ((float) w) / ((float) w_src);
        matrix.postScale(scale, scale);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w_src, h_src, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    /**
     * Same as AppUtils4.joinIntegers: null gives null, an empty list gives "", and [4, 5] gives
     * "4,5".
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int count = list.size();
        if (count == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int width) {
        if (intent.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This decode only fills outWidth and outHeight without allocating pixels; the flag is
        // cleared afterwards so the final decode returns a bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < width) {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int ratio = 1;
        // Integer division keeps the long side near 720 for landscape or 1280 for portrait, so a
        // 2000x1000 image gives 2000 / 720 = 2. Square and smaller images keep 1, and a zero
        // quotient is raised to 1.
        if (w > h && w > 720) {
            ratio = opts.outWidth / 720;
        } else if (w < h && h > 1280) {
            ratio = opts.outHeight / 1280;
        }
        if (ratio <= 0) {
            ratio = 1;
        }
        opts.inSampleSize = ratio;
        return BitmapFactory.decodeFile("", opts);
    }

    /**
     * Scans backward from length - 1 to offset and returns the exclusive end just past the last
     * character that is not tab, newline, form feed, carriage return or space; if all of them are,
     * offset is returned. For example, "ab  " with offset 0 and length 4 gives 2. Together with
     * skipWhitespace it trims a range.
     */
    public static int lastNonWhitespaceIndex(String str, int offset, int length) {
        while (true) {
            length--;
            if (length < offset) {
                return offset;
            }
            char n = str.charAt(length);
            if (n != 9 && n != 10 && n != 12 && n != 13 && n != ' ') {
                return length + 1;
            }
        }
    }

    /**
     * Sets seven adjacent spans across key..key+10, split at offsets 2, 3, 5, 6, 8 and 9, only
     * when the string is at least key + 10 long; a key of -1 is treated as 0. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
     */
    public static SpannableString buildSpannableString(String str, int key, Context context) {
        SparseArray<String> patternCache = new SparseArray<>();
        SpannableString spannableStr = new SpannableString(str);
        if (key == -1) {
            key = 0;
        }
        if (spannableStr.length() >= 10 + key) {
            spannableStr.setSpan(patternCache.get(key), key, key + 2, 33);
            spannableStr.setSpan(patternCache.get(key), key + 2, key + 3, 33);
            spannableStr.setSpan(patternCache.get(key), key + 3, key + 5, 33);
            spannableStr.setSpan(patternCache.get(key), key + 5, key + 6, 33);
            spannableStr.setSpan(patternCache.get(key), key + 6, key + 8, 33);
            spannableStr.setSpan(patternCache.get(key), key + 8, key + 9, 33);
            spannableStr.setSpan(patternCache.get(key), key + 9, key + 10, 33);
        }
        return spannableStr;
    }

    /**
     * Reads one string from the parcel, which advances its position whether or not parsing
     * succeeds. A null, empty or invalid JSON string gives null.
     */
    public static JSONArray parseJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Shifts every byte in place and returns the same array. A negative s shifts left by -s and
     * keeps the low 8 bits; a positive s shifts right with sign extension. For example, 0x81
     * (-127) becomes 0xC0 (-64) with s = 1, and 0x02 with s = -1.
     */
    private static byte[] shiftBytes(byte[] data, int s) {
        for (int i = 0; i < data.length; i++) {
            if (s < 0) {
                data[i] = (byte) (data[i] << (-s));
            } else {
                data[i] = (byte) (data[i] >> s);
            }
        }
        return data;
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = new JSONObject[]{first, second};
            for (JSONObject source : sources) {
                if (source != null) {
                    Iterator<String> it = source.keys();
                    while (it.hasNext()) {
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
     * Same pairing as AppUtils4.toMap: even indexes are keys and odd indexes their values, empty
     * or odd-length input gives an empty map, and later duplicate keys overwrite earlier ones.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args) {
        int size = args.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>((size * 2 / 3) + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }
}
