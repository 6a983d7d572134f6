/*
 * Static helpers that share no state and never call one another: null-safe equality checks, GPS
 * rational parsing, bitmap sampling, charset-decoder results, MD5 hex, network and host checks,
 * JSON read from a Parcel, reflective invocation, DES with Base64 output, span segmentation and
 * colour blending. Data goes in and a value comes back. Failures either propagate or map to a
 * fallback such as 0, false or null, as noted at each method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

public class GeneralUtils {

    /**
     * Two nulls are equal and a null never equals a non-null; otherwise a.equals(b) decides.
     */
    public static boolean objectEquals(Object a, Object b) {
        if (a == null) return b == null;
        return a.equals(b);
    }

    /**
     * Compares unboxed values with ==, so NaN never equals NaN and 0.0 equals -0.0, unlike
     * floatEquals below, which compares bit patterns.
     */
    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) return b == null;
        return b != null && a.doubleValue() == b.doubleValue();
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds, e.g.
     * "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51; a ref of "H" or "j" flips the sign.
     */
    public static float parseGpsCoordinate(String value, String ref) {
        try {
            String[] degParts = value.split(",");
            String degStr = degParts[0];
            String minStr = degParts[1];
            String secStr = degParts[2];
            String[] degSplit = degStr.split("/");
            // Degrees and minutes are cast to int, so "81/2" degrees counts as 40, not 40.5; only
            // seconds keep their fraction.
            int degrees = (int) (Float.parseFloat(degSplit[0].trim()) / Float.parseFloat(degSplit[1].trim()));
            String[] minSplit = minStr.split("/");
            int degreesMin = (int) (Float.parseFloat(minSplit[0].trim()) / Float.parseFloat(minSplit[1].trim()));
            String[] secSplit = secStr.split("/");
            float degreesSec = Float.parseFloat(secSplit[0].trim()) / Float.parseFloat(secSplit[1].trim());
            float degreesDecimal = degreesSec / 3600f + degreesMin / 60f + degrees;
            return (ref.equals("H") || ref.equals("j")) ? -degreesDecimal : degreesDecimal;
        } catch (RuntimeException runtimeException) {
            return 0f;
        }
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int maxWidth) {
        String imagePath;
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int scaleFactor = 1;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; the flag
        // must be cleared again, since while it is set decodeFile returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < maxWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        int i8 = 720;
        // Landscape images wider than 720 sample by outWidth/720 and portrait ones taller than
        // 1280 by outHeight/1280 (the condition reassigns i8 to 1280): 2000x1000 gives 2,
        // 1000x3000 gives 3000/1280 = 2, and a square or small image gives 0, which the next step
        // raises to 1.
        scaleFactor = (outWidth <= outHeight || outWidth <= i8) ? (outWidth >= outHeight || outHeight <= (i8 = 1280)) ? 0 : options.outHeight / i8 : options.outWidth / i8;
        if (scaleFactor <= 0) {
            scaleFactor = 1;
        }
        // BitmapFactory rounds inSampleSize down to a power of two, so a computed 3 decodes at
        // half size.
        options.inSampleSize = scaleFactor;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Restores both positions, then reports UNDERFLOW when outLimit is 0 or fewer than outLimit
     * bytes lie between position and inLimit, else OVERFLOW; position 10, inLimit 14, outLimit 8
     * leaves 4 < 8, so UNDERFLOW.
     */
    public static CoderResult flushResult(ByteBuffer in, int position, int inLimit, ByteBuffer out, int outPos, int outLimit) {
        in.position(position);
        out.position(outPos);
        if (outLimit == 0 || inLimit - position < outLimit) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * Hashes the bytes of text in the platform default charset, so the digest of non-ASCII text
     * depends on that charset.
     */
    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(text.getBytes());
        byte[] digest = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b2 : digest) {
            // Masking with 255 stops sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff"; padding values below 16 to two digits yields a 32-character lowercase
            // result.
            String subHex = Integer.toHexString(b2 & 255);
            while (subHex.length() < 2) {
                subHex = "0".concat(subHex);
            }
            sb.append(subHex);
        }
        return sb.toString();
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected rather than failing.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = connMgr.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    // The first network that is both available and CONNECTED gives true; any
                    // exception, including a null ConnectivityManager, gives false.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads left - 1 bytes, each of which must match 10xxxxxx (0x80..0xBF); the first failure at
     * step i reports malformed length i, otherwise the whole length left is reported. With left 3
     * and bytes 0x80, 0x41 it fails at i = 2.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer src, int left) {
        for (int i = 1; i < left; i++) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(left);
    }

    /**
     * Returns the index of the first character in [i, length) that is not tab, newline, form feed,
     * carriage return or space, or length if none; "  {" from 0 gives 2.
     */
    public static int skipLeadingWhitespace(String json, int i, int length) {
        for (int i2 = i; i2 < length; i2++) {
            switch (json.charAt(i2)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ': {
                    continue;
                }
            }
            return i2;
        }
        return length;
    }

    public static boolean isHostInList(String url, List<String> hostList, boolean strict) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        // Only the host parsed by Uri takes part, so scheme, port and path are ignored; a url
        // without a host gives false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String allowedHost : hostList) {
            // Empty entries are skipped because contains("") is true for every host.
            if (!TextUtils.isEmpty(allowedHost)) {
                if (strict) {
                    if (TextUtils.equals(host, allowedHost)) {
                        return true;
                    }
                } else {
                    // Non-strict mode accepts an entry found anywhere inside the host, not only at
                    // a label boundary.
                    if (host.contains(allowedHost)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Requires non-null arrays of equal length and returns a new array, leaving both inputs
     * unchanged.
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

    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONObject resultJson;
        try {
            resultJson = new JSONObject();
            JSONObject[] jsonObjects = {jsonObject1, jsonObject2};
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return resultJson;
    }

    /**
     * Consumes the next string in the parcel, so reads must follow the write order; null, empty or
     * malformed JSON gives null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new JSONArray(json);
        } catch (JSONException ignore) {
            return null;
        }
    }

    public static boolean floatEquals(Float a, Float b) {
        if (a == null) return b == null;
        // Comparing floatToIntBits makes NaN equal NaN and keeps 0.0f apart from -0.0f.
        return b != null && Float.floatToIntBits(a.floatValue()) == Float.floatToIntBits(b.floatValue());
    }

    /**
     * True only for a non-empty string made wholly of '.', e.g. "..." but not "" or "a.".
     */
    private static boolean isAllDots(char pc, String str) {
        if (str == null || str.length() == 0) return false;
        for (int i = 0, len = str.length(); i < len; i++) {
            if (str.charAt(i) != '.') return false;
        }
        return true;
    }

    /**
     * Searches only methods declared on the target's own runtime class, matching each parameter
     * type exactly to an argument's runtime class, so an int parameter given an Integer is not
     * found and NoSuchMethodException propagates; a null target gives null and a null argument
     * throws NullPointerException.
     */
    public static Object invokeDeclaredMethod(Object target, String name, Object[] args) throws NoSuchMethodException {
        if (target == null) return null;
        Class[] argTypes = new Class[args.length];
        for (int i = 0, tag = argTypes.length; i < tag; i++) {
            argTypes[i] = args[i].getClass();
        }
        try {
            Method method = target.getClass().getDeclaredMethod(name, argTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException ignore) {
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are unwrapped and rethrown inside a
            // RuntimeException; IllegalAccessException instead ends in null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * DESKeySpec takes the first 8 key bytes and throws InvalidKeyException on fewer. The "BC"
     * provider must be registered. Zero-byte padding fills the last 8-byte block, so 5 input bytes
     * encrypt to 8 and Base64 to 12 characters.
     */
    public static String desEncryptBase64(String input, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes())); // 注意密钥长度
        byte[] inputBytes = input.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encrypted = cipher.doFinal(inputBytes);
        return Base64.getEncoder().encodeToString(encrypted);
    }

    public static SpannableString applySpans(String text, int start, Context context) {
        SparseArray<String> spans = new SparseArray<>();
        SpannableString span = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }
        // Texts shorter than start + 10 get no spans at all, e.g. start 0 needs at least 10
        // characters.
        int end = start + 10;
        // every segment takes the span stored under the start index
        if (span.length() >= end) {
            // The segments split [start, start + 10) into lengths 2, 1, 2, 1, 2, 1, 1.
            int pos2 = start + 2;
            span.setSpan(spans.get(start), start, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int pos3 = start + 3;
            span.setSpan(spans.get(start), pos2, pos3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int pos5 = start + 5;
            span.setSpan(spans.get(start), pos3, pos5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int pos6 = start + 6;
            span.setSpan(spans.get(start), pos5, pos6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int pos8 = start + 8;
            span.setSpan(spans.get(start), pos6, pos8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int pos9 = start + 9;
            span.setSpan(spans.get(start), pos8, pos9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(start), pos9, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    // darkens the color channels by the given alpha, result is fully opaque
    private static int blendColorAlpha(int color, int alpha) {
        // The input alpha is dropped; color 0xFF808080 with alpha 51 gives factor 0.8, each
        // channel 128 * 0.8 = 102.4, rounded by + 0.5 to 102, i.e. 0xFF666666.
        float factor = 1.0f - alpha / 255.0f;
        double red = ((color >> 16) & 255) * factor;
        double green = ((color >> 8) & 255) * factor;
        double blue = (color & 255) * factor;
        return ((int) (blue + 0.5d)) | (((int) (red + 0.5d)) << 16) | 0xff000000 | (((int) (green + 0.5d)) << 8);
    }
}
