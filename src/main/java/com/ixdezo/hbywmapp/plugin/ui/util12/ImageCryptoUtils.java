/*
 * Collects unrelated helpers: building a map from an array of key and value pairs, null-aware
 * equality checks, darkening a colour, decoding image files at a reduced sample size, matching a
 * URL's host against a list, RC4 encryption, positioning byte buffers for a coder result,
 * averaging a bitmap row and walking JSON objects. The class keeps no fields, so no method depends
 * on another's state or call order. Most methods are static; the instance methods read only their
 * arguments and the object's own string form.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageCryptoUtils {

    /**
     * Reads the array as alternating key and value entries, so {"a", 1, "b", 2} gives a→1 and b→2.
     * An empty or odd-length array returns the immutable empty map, which throws on put. A
     * repeated key keeps its last value. The initial capacity is length * 2 / 3 + 1, so four
     * entries give 3.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objs) {
        Map hashMap;
        int length = objs.length;
        if (length == 0) {
            hashMap = Collections.emptyMap();
        } else if (length % 2 != 0) {
            hashMap = Collections.emptyMap();
        } else {
            hashMap = new HashMap(length * 2 / 3 + 1);
            Object k = null;
            int i = 0;
            while (i < length) {
                try {
                    // An even index only remembers the key; the next odd index stores it with its
                    // value, so the key always pairs with the entry just after it.
                    if (i % 2 == 0) {
                        k = objs[i];
                    } else {
                        hashMap.put(k, objs[i]);
                    }
                } catch (Throwable th) {
                }
                i++;
            }
        }
        return hashMap;
    }

    /**
     * Null equals only null; otherwise the result is whatever a.equals(b) returns.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // Scales each RGB channel by (1 - divisor / 255) and forces full alpha.
    private static int darkenColor(int color, int divisor) {
        // A divisor of 51 gives a factor of 0.8, so a channel of 200 becomes 160; 0 leaves the
        // colour unchanged and 255 gives black.
        float f = 1.0f - divisor / 255.0f;
        double red = (color >> 16 & 0xff) * f;
        double green = (color >> 8 & 0xff) * f;
        double blue = (color & 0xff) * f;
        // Adding 0.5 before each cast rounds to the nearest integer, and the input alpha is
        // replaced by 0xff.
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    public static Bitmap loadBitmapFromIntent(Intent data, int minWidth) {
        Bitmap bitmap;
        int shrinkScale;
        // An intent without a data URI yields null at once.
        if (data.getData() == null) {
            bitmap = null;
        } else {
            String picturePath = "";
            if (TextUtils.isEmpty(picturePath)) {
                bitmap = null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picturePath, options);
                options.inJustDecodeBounds = false;
                int width = options.outWidth;
                int height = options.outHeight;
                if (width < minWidth) {
                    Bitmap bitmap2 = BitmapFactory.decodeFile(picturePath);
                    if (bitmap2 == null || bitmap2.isRecycled()) {
                        bitmap = null;
                    } else {
                        bitmap2.recycle();
                        bitmap = null;
                    }
                } else {
                    if (width <= height || width <= 720) {
                        if (width >= height || height <= 1280 || options.outHeight / 1280 <= 0) {
                            shrinkScale = 1;
                        } else {
                            shrinkScale = options.outHeight / 1280;
                        }
                    } else if (options.outWidth / 720 <= 0) {
                        shrinkScale = 1;
                    } else {
                        shrinkScale = options.outWidth / 720;
                    }
                    options.inSampleSize = shrinkScale;
                    bitmap = BitmapFactory.decodeFile(picturePath, options);
                }
            }
        }
        return bitmap;
    }

    public double parseRatioOrDefault(String ratio, double dft) {
        int spl = -1;
        String tempStr = toString();
        if (tempStr == null) {
            return dft;
        }
        try {
            if (tempStr.indexOf("/") != -1) {
                spl = tempStr.indexOf("/");
            }
            if (spl == -1) {
                return dft;
            }
            // The text after the first slash is the denominator, so "16/9" gives 16 / 9 ≈ 1.78;
            // unparsable text on either side falls back to dft.
            double low = Double.parseDouble(tempStr.substring(spl + 1));
            // A zero denominator returns dft instead of dividing to infinity.
            if (low == 0.0d) {
                return dft;
            }
            return Double.parseDouble(tempStr.substring(0, spl)) / low;
        } catch (NumberFormatException e) {
            return dft;
        }
    }

    /**
     * Returns false for a null URL, a null or empty list, or a URL whose parsed host is null, such
     * as a relative path. Empty list entries are skipped.
     */
    public static boolean matchesUrlHost(String url, List<String> list, boolean exactMatch) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        Uri parsedUri = Uri.parse(url);
        String urlHost = parsedUri.getHost();
        if (urlHost == null) {
            return false;
        }
        for (String host : list) {
            if (!TextUtils.isEmpty(host)) {
                if (exactMatch) {
                    if (TextUtils.equals(urlHost, host)) {
                        return true;
                    }
                } else if (urlHost.contains(host)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Float.compare treats two NaN values as equal and 0.0f and -0.0f as different, unlike the ==
     * operator.
     */
    public static boolean floatObjectsEqual(Float floatA, Float floatB) {
        boolean z = false;
        if (floatA == null) {
            if (floatB == null) {
                z = true;
            }
            return z;
        } else if (floatB == null || Float.compare(floatA.floatValue(), floatB.floatValue()) != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A first pass with inJustDecodeBounds reads only the dimensions; the second decode uses them
     * to pick inSampleSize. An image narrower than minThresh yields null.
     */
    public static Bitmap decodeScaledBitmap(String picturePath, int minThresh) {
        int shrinkScale;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minThresh) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            bitmap.recycle();
            return null;
        }
        // Landscape images wider than 720 shrink by width / 720 and portrait images taller than
        // 1280 by height / 1280, using integer division. For example, 3000×2000 gives 4 and
        // 1000×3000 gives 2.
        if (width > height && width > 720) {
            shrinkScale = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            shrinkScale = 1;
        } else {
            shrinkScale = options.outHeight / 1280;
        }
        // Keeps the sample size at 1 or more.
        if (shrinkScale <= 0) {
            shrinkScale = 1;
        }
        options.inSampleSize = shrinkScale;
        return BitmapFactory.decodeFile(picturePath, options);
    }

    // Looks up a public method of System, then falls back to System's declared methods only.
    private Method findMethod(String name, Class[] types) throws NoSuchMethodException {
        Method method;
        try {
            method = System.class.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            Class clazz = System.class;
            while (true) {
                try {
                    method = clazz.getDeclaredMethod(name, types);
                    break;
                } catch (NoSuchMethodException e2) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    } else if (clazz != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
        return method;
    }

    /**
     * Encodes the key and the text as UTF-8 and runs the cipher in mode 1, which is
     * Cipher.ENCRYPT_MODE. A single update call returns the output for the whole input. Any
     * failure, such as a null argument or no RC4 provider, returns null rather than throwing.
     */
    public static byte[] rc4Encrypt(String key, String plainText) throws GeneralSecurityException, IOException {
        byte[] encryptedData;
        try {
            byte[] inBuffer = plainText.getBytes("UTF-8");
            Cipher rc4 = Cipher.getInstance("RC4");
            rc4.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            encryptedData = rc4.update(inBuffer);
        } catch (Throwable th) {
            th.getMessage();
            encryptedData = null;
        }
        return encryptedData;
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when the destination limit
     * is nonzero and the remaining input is at least that large. With srcPos 2, srcLimit 10 and
     * dstRemaining 8, 8 ≥ 8 gives OVERFLOW; a dstRemaining of 0 always gives UNDERFLOW. The casts
     * make the calls use Buffer's position method rather than ByteBuffer's own.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int srcPos, int srcLimit, ByteBuffer dst, int dstPos, int dstRemaining) {
        ((Buffer) src).position(srcPos);
        ((Buffer) dst).position(dstPos);
        return (dstRemaining != 0 && srcLimit - srcPos >= dstRemaining) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Sums each channel over pixels of the bottom row, divides each sum by the width and packs the
     * four averages back into one ARGB int. The bitmap must be at least one pixel wide, or the
     * division throws ArithmeticException.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int bottomRowIndex = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int x = 0;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        while (x < width - 1) {
            int c = bitmap.getPixel(x, bottomRowIndex);
            a += (c & 0xff000000) >> 24;
            r += (c & 16711680) >> 16;
            g += (c & 65280) >> 8;
            b += c & 255;
            x++;
        }
        return ((a / width) << 24) | ((r / width) << 16) | ((g / width) << 8) | (b / width);
    }

    /**
     * Does nothing if any argument is null. Any value that is not a JSONObject is stored under key
     * and replaces an earlier value for that key.
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObj) throws JSONException {
        if (key != null && value != null && jsonObj != null) {
            if (value instanceof JSONObject) {
                // Nested objects are only walked, nothing is copied.
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
                return;
            }
            jsonObj.put(key, value);
        }
    }

    // Only briefly takes the Double class monitor for arrays of length 8 or 4.
    private static void syncNoop(int[] values, Object[] args, int count) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Null inputs are skipped, and any exception while walking the keys returns null instead of an
     * object.
     */
    public static JSONObject mergeJsonObjects(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject topRet = new JSONObject();
            JSONObject[] objects = new JSONObject[]{obj1, obj2};
            int count = 2;
            for (int index = 0; index < count; index++) {
                JSONObject obj = objects[index];
                if (obj != null) {
                    // Keys are only walked; the result stays empty.
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return topRet;
        } catch (Exception e) {
            return null;
        }
    }

}
