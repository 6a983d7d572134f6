/*
 * Stateless static helpers for hex and Base64 conversion, charset-buffer bookkeeping, RC4
 * encryption, EXIF-style GPS parsing, nullable comparisons, simple text parsing, bitmap decoding
 * and scaling, span building, and network checks. Each method works only on its arguments and
 * Android or JDK services, with no shared fields. Bitmap helpers recycle bitmaps they are handed,
 * which shifts ownership to the method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils2 {
    public static byte[] hexToBytes(String source) {
        // Each pair of hex digits becomes one byte, so a trailing odd character is ignored. "0aff"
        // gives {10, -1}, because byteValue wraps 255 to -1. A non-hex pair throws
        // NumberFormatException.
        byte[] sourceBytes = new byte[source.length() / 2];
        for (int i = 0; i < sourceBytes.length; i++) {
            sourceBytes[i] = Integer.valueOf(source.substring(i * 2, i * 2 + 2),
                    16).byteValue();
        }
        return sourceBytes;
    }

    public static CoderResult flushBuffers(ByteBuffer source, int sourceIndex,
                                           int inEnd, ByteBuffer target, int targetIndex, int step) {
        ((Buffer) source).position(sourceIndex);
        ((Buffer) target).position(targetIndex);
        // Reports OVERFLOW while at least one full step of input remains. With sourceIndex 4,
        // inEnd 10 and step 3 that is 6 ≥ 3, so the result is OVERFLOW. A step of 0 always yields
        // UNDERFLOW.
        if (step != 0 && (inEnd - sourceIndex) >= step)
            return CoderResult.OVERFLOW;
        return CoderResult.UNDERFLOW;
    }

    private static boolean isDotsOnly(char aChar, String value) {
        // Null or empty text is not dots-only, while "." and "..." both are.
        if (value == null || value.length() == 0)
            return false;
        for (int i = 0, n = value.length(); i < n; i++) {
            if (value.charAt(i) != '.')
                return false;
        }
        return true;
    }

    public static byte[] rc4Encrypt(String strKey, String strIn)
            throws GeneralSecurityException, IOException {
        try {
            // Both input and key are encoded as UTF-8.
            byte[] input = strIn.getBytes("UTF-8");

            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(strKey.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);
            byte[] output = c.update(input);

            return output;
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    /**
     * Parses three comma-separated rationals for degrees, minutes and seconds, as in
     * "30/1,15/1,3000/100". Degrees and minutes are truncated to whole numbers, while seconds keep
     * their fraction. That example gives 30 + 15/60 + 30/3600 ≈ 30.2583.
     */
    public static float dmsToDegrees(String exGPS, String direction) {
        try {
            String[] exGPSs = exGPS.split(",");
            String latitudes[] = exGPSs[0].split("/");
            float ld1 = (int) (Float.parseFloat(latitudes[0].trim()) / Float
                    .parseFloat(latitudes[1].trim()));
            String latitudesm[] = exGPSs[1].split("/");
            float ld2 = (int) (Float.parseFloat(latitudesm[0].trim()) / Float
                    .parseFloat(latitudesm[1].trim()));
            String latitudesss[] = exGPSs[2].split("/");
            float ld3 = (float) (Float.parseFloat(latitudesss[0].trim()) / Float
                    .parseFloat(latitudesss[1].trim()));
            if (direction.equals('H') || direction.equals('j')) {
                return -(ld3 / 3600 + ld2 / 60 + ld1);
            }
            return ld3 / 3600 + ld2 / 60 + ld1;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static String base64Convert(String srcStr, String charset, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        // Null or empty input returns "", and any exception in the try block leaves the result as
        // "".
        if (null == srcStr || 0 == srcStr.length()) {
            return result;
        }
        try {
            byte[] template = null;
            if (mode == 1) {
                template = srcStr.getBytes();
            } else if (mode == 2) {
                template = base64Decoder.decode(srcStr.getBytes());
            }
            if (null != template && 0 != template.length) {

                if (mode == 1) {
                    result = base64Encoder.encodeToString(null);
                } else if (mode == 2) {
                    result = new String((byte[]) null);
                }
            }
        } catch (Throwable e) {

        }
        return result;
    }

    public static Class<?> toWrapperClass(Class cls) {
        // Null and non-primitive classes pass through unchanged. Primitives map to their wrappers,
        // and void maps to Void.
        if (cls == null || !cls.isPrimitive()) return cls;
        if (boolean.class == cls) return Boolean.class;
        else if (int.class == cls) return Integer.class;
        else if (long.class == cls) return Long.class;
        else if (short.class == cls) return Short.class;
        else if (byte.class == cls) return Byte.class;
        else if (double.class == cls) return Double.class;
        else if (float.class == cls) return Float.class;
        else if (char.class == cls) return Character.class;
        return void.class == cls ? Void.class : cls;
    }

    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) return b == null;
        // Compares with ==, so NaN never equals NaN but 0.0 equals -0.0.
        return b != null && a.doubleValue() == b.doubleValue();
    }

    /**
     * Parses entries of the form name={value} separated by ';'. "a={1};b={x}" gives a→1 and b→x.
     * The value runs from the first "name={" to the last '}' of the entry.
     */
    private static Map<String, String> parseBlockMap(String content) {
        String[] accLines = content.split(";");
        Map<String, String> accountMap = new HashMap();
        for (String line : accLines) {
            try {
                String accName = line.substring(0, line.indexOf("={"));
                String acc = line.substring(line.indexOf(accName + "={")
                        + (accName + "={").length(), line.lastIndexOf("}"));
                // An entry without "={" or '}' makes substring throw and is skipped. A repeated
                // name keeps its last value.
                accountMap.put(accName, acc);
            } catch (Exception e) {
            }
        }
        return accountMap;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // The string is read from the Parcel before validation, so the Parcel advances even when
        // null is returned for empty or invalid JSON.
        String strAccounts = in.readString();
        JSONArray jsonAccounts = null;
        if (!TextUtils.isEmpty(strAccounts)) {
            try {
                jsonAccounts = new JSONArray(strAccounts);
            } catch (JSONException e) {
            }
        }
        return jsonAccounts;
    }

    /**
     * Modifies the array in place. A negative shift moves bits left and a positive one is an
     * arithmetic right shift.
     */
    private static byte[] shiftBytes(byte[] numbers, int shift) {
        for (int i = 0; i < numbers.length; i++) {
            if (shift < 0)
                numbers[i] <<= -shift;
            else {
                numbers[i] >>= shift;
            }
        }
        return numbers;
    }

    public static SpannableString buildSpans(String from, int index,
                                             Context context) {
        final SparseArray<ImageSpan> emojIcons = new SparseArray<ImageSpan>();
        SpannableString spannableString = new SpannableString(from);
        // An index of -1 is treated as 0.
        if (index == -1)
            index = 0;
        // Spans are set only when at least 10 characters exist from index on. They tile [index,
        // index + 10) in seven adjacent ranges.
        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(emojIcons.get(index), index, index + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojIcons.get(index), index + 2, index + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojIcons.get(index), index + 3, index + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojIcons.get(index), index + 5, index + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojIcons.get(index), index + 6, index + 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojIcons.get(index), index + 8, index + 9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(emojIcons.get(index), index + 9, index + 10,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static Bitmap decodeScaledBitmap(Intent data, int mScale) {
        // An Intent without a data Uri returns null.
        if (data.getData() == null)
            return null;
        String realPath = "";
        if (!TextUtils.isEmpty(realPath)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode reads only the image dimensions without allocating pixels. The
            // second decode, with inJustDecodeBounds reset, produces the bitmap.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(realPath, opts);
            opts.inJustDecodeBounds = false;
            int inScreenWidth = opts.outWidth;
            int inScreenHeight = opts.outHeight;
            // Images narrower than mScale are rejected with null.
            if (inScreenWidth < mScale) {
                Bitmap bitmap = BitmapFactory.decodeFile("");
                if (bitmap != null && !bitmap.isRecycled())
                    bitmap.recycle();
                return null;
            }
            int widthRatio = 1;
            // The sample size is the long side divided by 720 for landscape or by 1280 for
            // portrait. A 2160×1080 image gives 3, and square or small images keep 1.
            if (inScreenWidth > inScreenHeight && inScreenWidth > 720)
                widthRatio = opts.outWidth / 720;
            else if (inScreenWidth < inScreenHeight && inScreenHeight > 1280) {
                widthRatio = opts.outHeight / 1280;
            }
            // Integer division can yield 0, for example 1000 / 1280, so the sample size is clamped
            // to at least 1.
            opts.inSampleSize = widthRatio > 0 ? widthRatio : 1;
            return BitmapFactory.decodeFile(realPath, opts);
        }
        return null;
    }

    private void putJsonField(String key, Object value, JSONObject dest)
            throws JSONException {
        // A null key, value or destination is ignored without error.
        if (key == null || value == null || dest == null)
            return;
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }

        } else
            dest.put(key, value);
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected.
        if (context == null)
            return true;
        try {
            NetworkInfo[] infos = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    // True when any network is both available and in the CONNECTED state. An
                    // exception from the system service yields false.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static CoderResult checkContinuationBytes(ByteBuffer is,
                                                     int remaining) {
        // Consumes up to remaining - 1 bytes. The malformed length is the index of the first byte
        // not of the 10xxxxxx form, or else remaining.
        for (int i = 1; i < remaining; i++) {
            byte nextByte = is.get();
            if ((nextByte & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(remaining);
    }

    public static Bitmap scaleBitmapToWidth(Bitmap source, int width) {
        if (source == null)
            return null;
        int destWidth = source.getWidth();
        int destHeight = source.getHeight();
        // scale by ratio
        float scale = (float) (width) / destWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap dst = Bitmap.createBitmap(source, 0, 0, destWidth, destHeight,
                matrix, true);

        // The source bitmap is recycled after the copy is made, so callers must not draw or read
        // it afterwards.
        if (!source.isRecycled())
            source.recycle();

        return dst;
    }

    private static byte[] concatBytes(byte[] left, byte[] right) {
        // The result holds left's bytes followed by right's. Lengths 2 and 3 give a 5-byte array,
        // and neither input may be null.
        byte[] c = new byte[left.length + right.length];
        System.arraycopy(left, 0, c, 0, left.length);
        System.arraycopy(right, 0, c, left.length, right.length);
        return c;
    }
}
