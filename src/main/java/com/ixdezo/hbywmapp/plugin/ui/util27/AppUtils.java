/*
 * Static helpers with no shared state, so each method can be called on its own in any order. They
 * cover: encrypting strings with DES (Base64 text out) or RC4 (raw bytes out); building a map from
 * alternating key/value entries; calling a declared method by reflection; reading a JSON array
 * from a Parcel; checking connectivity; parsing hex; finding where trailing whitespace starts;
 * checking UTF-8 continuation bytes; and decoding bitmaps with downsampling once their width
 * reaches a given minimum.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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

public class AppUtils {
    public static String encryptDes(String value, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes only the first 8 bytes of the key's default-charset encoding and throws
        // InvalidKeyException if fewer than 8 exist. The "BC" provider must be registered, or
        // getInstance throws NoSuchProviderException. Zero-byte padding fills the plaintext up to
        // the 8-byte block size.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));

        byte[] data = value.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

    /**
     * An empty or odd-length array yields an immutable empty map. Even entries are keys and odd
     * entries are their values, so a repeated key keeps its last value. Capacity is count*2/3+1,
     * for example 6 entries give 5.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] array) {
        int count = array.length;
        if (count == 0) {
            return Collections.emptyMap();
        } else if (count % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap<Object, Object>(count * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < count; i++) {
            try {
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    result.put(key, array[i]);
                }
            } catch (Throwable ignore) {
                // Ignored.
            }
        }
        return result;
    }

    private static void touchLock(int[] ns, Object[] objects, int i) {
        if (ns.length == 8) {
            synchronized (Double.class) {
                // touch lock
            }
        } else if (ns.length == 4) {
            synchronized (Double.class) {
                // touch lock
            }
        }
    }

    /**
     * Parameter types come from each argument's runtime class, so args and its elements must be
     * non-null. A method taking primitives (an int, for example) is not matched by a boxed Integer
     * and gives NoSuchMethodException. Only methods declared on the invoker's own class are found,
     * not inherited ones. An access failure returns null, and an exception thrown by the target is
     * rethrown wrapped in a RuntimeException.
     */
    public static Object callMethod(Object invoker, String methodName, Object[] args) throws NoSuchMethodException {

        if (invoker == null)
            return null;
        int length = args.length;
        Class[] argsClass = new Class[length];

        for (int i = 0; i < length; i++) {
            argsClass[i] = args[i].getClass();
        }
        try {
            Method method = invoker.getClass().getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(invoker, args);
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Key and message are both encoded as UTF-8. Because RC4 is a stream cipher, update returns
     * the full ciphertext, which is as long as the plaintext. Any failure yields null rather than
     * an exception.
     */
    public static byte[] rc4Encrypt(String password, String message) throws GeneralSecurityException, IOException {

        try {
            byte[] plaintext = message.getBytes("UTF-8");

            Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes("UTF-8"), "RC4"));

            return c.update(plaintext);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * A null or empty string in the parcel, or text that is not a valid JSON array, both yield
     * null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String s = in.readString();
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            return new JSONArray(s);
        } catch (JSONException ignored) {
        }
        return null;
    }

    /**
     * A null context is reported as connected. Otherwise the result is true only if some network
     * is both available and CONNECTED. Any exception, including a missing service, reports false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo[] = mConnectivityManager.getAllNetworkInfo();
                if (mNetworkInfo != null) {
                    for (NetworkInfo info : mNetworkInfo) {
                        if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each pair of characters becomes one byte, and an odd trailing character is dropped: "1a2"
     * gives one byte, 0x1a. "ff" parses to 255 and byteValue wraps it to -1. A non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(i * 2, (i + 1) * 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Scans backward from end-1 and returns the index just past the last non-whitespace character
     * in [start, end). If the range is all whitespace or empty, it returns start. For "ab  " with
     * start 0 and end 4 the result is 2.
     */
    public static int findTrimmedEnd(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    private static byte[] shiftBytes(byte[] b, int d) {
        for (int i = 0; i < b.length; i++) {
            if (d < 0) {
                b[i] <<= -d;
            } else {
                b[i] >>= d;
            }
        }
        return b;
    }

    /**
     * Reads pos-1 bytes, advancing the buffer's position. A continuation byte must match 10xxxxxx,
     * which the 0xc0 mask tests. The first byte that fails at step i gives malformedForLength(i),
     * and if all pass the length is pos. For example, pos 3 with bytes 0x80, 0x41 returns length
     * 2.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer buffer, int pos) {
        for (int i = 1; i < pos; i++) {
            if (!((buffer.get() & 0xc0) == 0x80))
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(pos);
    }

    public static Bitmap decodeScaledBitmap(String path, int param) {
        Bitmap resultBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;

        // Images narrower than param are decoded in full, recycled and reported as null. Wider
        // ones are downsampled.
        if (w >= param) {
            int inSampleSize = 1;
            // A landscape image wider than 720 is sampled by outWidth/720, for example 2000/720 =
            // 2. A portrait image taller than 1280 is sampled by outHeight/1280. Square images
            // keep a sample size of 1.
            if (w > h && w > 720) {
                inSampleSize = options.outWidth / 720;
            } else if (w < h && h > 1280) {
                inSampleSize = options.outHeight / 1280;
            }
            // Integer division of a small dimension can give 0, so the sample size is kept at
            // least 1.
            if (inSampleSize <= 0)
                inSampleSize = 1;
            options.inSampleSize = inSampleSize;

            resultBitmap = BitmapFactory.decodeFile(path, options);
        } else {
            Bitmap temp = BitmapFactory.decodeFile(path);
            if (temp != null && !temp.isRecycled())
                temp.recycle();
        }
        return resultBitmap;
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int param) {
        Bitmap resultBitmap = null;
        if (data.getData() == null)
            return null;
        String realPath = "";
        if (TextUtils.isEmpty(realPath))
            return null;

        // Uses the same bounds-then-sample scheme as decodeScaledBitmap: widths below param give
        // null, and wider images are sampled against the 720 and 1280 limits.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, options);

        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;

        if (w >= param) {
            int inSampleSize = 1;
            if (w > h && w > 720) {
                inSampleSize = options.outWidth / 720;
            } else if (w < h && h > 1280) {
                inSampleSize = options.outHeight / 1280;
            }
            if (inSampleSize <= 0)
                inSampleSize = 1;
            options.inSampleSize = inSampleSize;

            resultBitmap = BitmapFactory.decodeFile(realPath, options);
        } else {
            Bitmap temp = BitmapFactory.decodeFile(realPath);
            if (temp != null && !temp.isRecycled())
                temp.recycle();
        }
        return resultBitmap;
    }

    /**
     * Two nulls are equal, and one null is never equal to a value. Comparing primitive values
     * makes NaN unequal to itself and 0.0 equal to -0.0, unlike Double.equals.
     */
    public static boolean doubleEquals(Double lhs, Double rhs) {
        if (lhs == null) {
            return rhs == null;
        }
        return rhs != null && lhs.doubleValue() == rhs.doubleValue();
    }

    /**
     * Null arguments are skipped, and any exception during iteration returns null instead of the
     * result object.
     */
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsonObjects = {first, second};
            for (JSONObject json : jsonObjects) {
                if (json == null)
                    continue;
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
            return result;

        } catch (Exception e) {
            return null;
        }
    }
}
