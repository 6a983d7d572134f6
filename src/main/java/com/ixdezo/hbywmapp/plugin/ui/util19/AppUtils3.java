/*
 * Static and instance helpers for matching a URL's host against a list, null-aware equality,
 * reading JSON from a Parcel, encrypting text with RC4 or DES, decoding images with downsampling,
 * looking up methods on System by reflection, scanning arrays by class, checking connectivity and
 * decoding hex. The methods share no fields or state, so they can be called in any order. Several
 * report failure by returning null, false or -1 rather than throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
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

public class AppUtils3 {
    /**
     * With exactMatch the host must equal an entry. Otherwise a substring is enough, so entry
     * "example.com" matches host "cdn.example.com" and also "notexample.com".
     */
    public static boolean isHostInList(String url, List<String> list, boolean exactMatch) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        // Uri.parse yields a null host for strings without a scheme, such as "example.com/path",
        // so those return false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String entry : list) {
            // Empty entries are skipped because contains("") is true for every host and would
            // match anything.
            if (!TextUtils.isEmpty(entry)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, entry)) {
                        return true;
                    }
                } else if (host.contains(entry)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing if any argument is null. A JSONObject value only has its keys walked, so target
     * is left unchanged for it.
     */
    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        if (key == null || value == null || target == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
            return;
        }
        target.put(key, value);
    }

    /**
     * A start of -1 is treated as 0. Spans are set only when the text has at least start + 10
     * characters. For example, start 4 needs a length of 14 or more and covers seven adjacent
     * ranges: [4,6), [6,7), [7,9), [9,10), [10,12), [12,13) and [13,14). Flag 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString createSpannedText(String text, int start, Context context) {
        SparseArray sparseArray = new SparseArray();
        SpannableString spannableString = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }
        if (spannableString.length() >= start + 10) {
            int end1 = start + 2;
            spannableString.setSpan(sparseArray.get(start), start, end1, 33);
            int end2 = start + 3;
            spannableString.setSpan(sparseArray.get(start), end1, end2, 33);
            int end3 = start + 5;
            spannableString.setSpan(sparseArray.get(start), end2, end3, 33);
            int end4 = start + 6;
            spannableString.setSpan(sparseArray.get(start), end3, end4, 33);
            int end5 = start + 8;
            spannableString.setSpan(sparseArray.get(start), end4, end5, 33);
            int end6 = start + 9;
            spannableString.setSpan(sparseArray.get(start), end5, end6, 33);
            spannableString.setSpan(sparseArray.get(start), end6, start + 10, 33);
        }
        return spannableString;
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. RC4 is a stream cipher, so update returns as many bytes as
     * the UTF-8 input. Any Throwable, including a null key or text, yields null.
     */
    public static byte[] rc4Encrypt(String key, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = text.getBytes("UTF-8");
            Cipher instance = Cipher.getInstance("RC4");
            instance.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return instance.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // Reads the next string from the parcel's current position. Null, empty or malformed JSON
        // all give null.
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
        Uri data = intent.getData();
        if (data == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions into outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // An image narrower than minWidth is fully decoded and recycled, and the method then
        // returns null.
        if (width < minWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(path);
            if (decodeFile == null || decodeFile.isRecycled()) {
                return null;
            }
            decodeFile.recycle();
            return null;
        }
        // Landscape images wider than 720 are sampled by width / 720, and portrait images taller
        // than 1280 by height / 1280. Otherwise the sample size is 1. For example, 2000x1000 gives
        // 2000 / 720 = 2 in integer division.
        options.inSampleSize = (width <= height || width <= 720) ? width >= height || height <= 1280 ? 1 : options.outHeight / 1280 : options.outWidth / 720;
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean doubleObjectsEqual(Double first, Double second) {
        // Compares primitive values, so NaN never equals NaN and 0.0 equals -0.0, unlike
        // Double.equals.
        return first == null ? second == null : second != null && first.doubleValue() == second.doubleValue();
    }

    public static String desEncryptToBase64(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key uses the platform default charset. DESKeySpec takes the first 8 bytes and throws
        // InvalidKeyException if there are fewer.
        SecretKey generateSecret = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = text.getBytes();
        // Requires the "BC" provider to be registered, otherwise NoSuchProviderException is
        // thrown. ECB with zero-byte padding pads the last block with zeros.
        Cipher instance = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        instance.init(1, generateSecret);
        return Base64.getEncoder().encodeToString(instance.doFinal(bytes));
    }

    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            // getMethod finds public methods, including inherited ones.
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // Beyond the public methods, only methods declared by System itself are searched
            try {
                return System.class.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e2) {
                // The thrown exception carries no message naming the method.
                throw new NoSuchMethodException();
            }
        }
    }

    public static int indexOfType(Object[] values, Class type) {
        if (values == null || values.length == 0) {
            return -1;
        }
        for (int i = 0; i < values.length; i++) {
            // Requires an exact class, so subclass instances don't match. Nulls are skipped. For
            // values {null, "a"} and String.class the result is 1.
            if (values[i] != null && values[i].getClass().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo[] allNetworkInfo;
        if (context == null) {
            // A null context is reported as connected.
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (!(connectivityManager == null || (allNetworkInfo = connectivityManager.getAllNetworkInfo()) == null)) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    // A network counts only if it is both available and in state CONNECTED. Any
                    // exception from the lookup gives false.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static byte[] hexToBytes(String hex) {
        // Each byte takes two hex characters, and a trailing odd character is ignored.
        byte[] bArr = new byte[(hex.length() / 2)];
        for (int i = 0; i < bArr.length; i++) {
            int pos = i * 2;
            // Parsing "ff" gives 255, and byteValue wraps it to -1. Non-hex characters throw
            // NumberFormatException.
            bArr[i] = Integer.valueOf(hex.substring(pos, pos + 2), 16).byteValue();
        }
        return bArr;
    }
}
