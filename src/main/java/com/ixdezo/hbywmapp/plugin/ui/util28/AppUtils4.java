/*
 * Static helpers with no shared state, each usable alone: NIO coder results, color darkening, a
 * connectivity check, MD5 hex digests, mapping primitive types to wrapper types, hex decoding,
 * parsing "key={value}" lists, null-aware Double comparison, bitmap scaling and sampled decoding,
 * and XOR of byte arrays. The bitmap scaler recycles the bitmap it is given, so callers must keep
 * only the returned one.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils4 {
    // Moves both buffers to the given positions and reports overflow when the limit is reached.
    public static CoderResult overflowOrUnderflow(ByteBuffer src, int sp, int sl, ByteBuffer dst, int dp, int el) {
        src.position(sp);
        dst.position(dp);
        // Overflow only when el is nonzero and the span from sp to sl holds at least el units. For
        // example, sp=10, sl=14, el=4 gives 4 >= 4, so OVERFLOW. With el=0 the result is always
        // UNDERFLOW.
        return (el != 0 && sl - sp >= el) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    // Looks up a public method of System, then falls back to its declared methods.
    private Method findMethod(String name, Class<?>[] types)
            throws NoSuchMethodException {
        Class<?> clazz;
        try {
            clazz = System.class;
            return clazz.getMethod(name, types);
        } catch (NoSuchMethodException ex) {
        }
        try {
            for (clazz = System.class; ; ) {
                try {
                    return clazz.getDeclaredMethod(name, types);
                } catch (NoSuchMethodException ex) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                    if (clazz != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodException();
        }
    }

    // Darkens the RGB channels by the given alpha and returns an opaque color.
    private static int applyAlphaToColor(int c, int a) {
        // o is the fraction of each channel kept. For a=51, o=0.8 and a red of 200 becomes
        // (int)(160 + 0.5) = 160. For a=255 every channel drops to 0 (black), and for a=0 the
        // color is kept.
        float o = (float) (1 - a / 255.0f);
        int[] h = new int[3];
        h[0] = (int) (((c >> 16) & 0xff) * o + 0.5);
        h[1] = (int) (((c >> 8) & 0xff) * o + 0.5);
        h[2] = (int) ((c & 0xff) * o + 0.5);
        // The top byte is forced to 0xff, so the input's own alpha is discarded.
        return 0xff000000 | (h[0] << 16) | (h[1] << 8) | ((h[2]));
    }

    /**
     * Returns true as soon as any network reports both available and CONNECTED, and false when
     * none does or the lookup throws.
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is treated as connected rather than as an error.
        if (context == null) return true;
        boolean ret = false;
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] nis = mConnectivityManager.getAllNetworkInfo();
            if (nis != null) {
                for (NetworkInfo ni : nis) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        ret = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    private static void checkArrayLength(int[] i, Object[] o, int f) {
        if (i.length == 8) {
            synchronized (Double.class) {
            }
        } else if (i.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONObject mergeJson(
            JSONObject json1, JSONObject json2) {
        try {
            JSONObject cm = new JSONObject();
            JSONObject[] jsons = new JSONObject[]{json1, json2};
            for (JSONObject json : jsons) {
                if (json == null) {
                    continue;
                }
                for (Iterator iter = json.keys(); iter.hasNext(); ) {
                    String key = (String) iter.next();
                }
            }
            return cm;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters, two per digest byte. A null s throws NullPointerException at getBytes.
     */
    public static final String md5(final String s) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            // The mask stops sign extension. Byte -1 would otherwise print as "ffffffff", but with
            // the mask it prints as "ff".
            String h = Integer.toHexString(0xFF & aMessageDigest);
            // Single-digit values get a leading zero, so 0x0a becomes "0a" and every byte stays
            // two characters wide.
            while (h.length() < 2)
                h = "0" + h;
            hexString.append(h);
        }
        return hexString.toString();
    }

    public static byte[] base64Decode(String str) {
        int[] b64 = new int[0];
        int len = str.length();
        if (len == 0) return new byte[0];
        int plen = 0;
        int li = len - 1;

        int i = 0;
        while (i < li && b64[str.charAt(i) & 0xff] < 0) {
            ++i;
        }
        while (li > 0 && b64[str.charAt(li) & 0xff] < 0) {
            --li;
        }

        if (str.charAt(li) == '=') {
            ++plen;
            if (str.charAt(li - 1) == '=') {
                ++plen;
            }
        }

        int llen = (li - i) + 1;
        int ss = 0;
        if (len > 76) {
            ss = (str.charAt(76) == '\r') ? llen / 78 : 0;
            ss <<= 1;
        }

        int dl = ((llen - ss) * 6 >> 3) - plen;
        byte[] dArr = new byte[dl];
        int f = dl / 3;
        int e = f * 3;
        int d = 0;
        int n = 0;

        while (d < e) {
            int d1 = b64[str.charAt(i++)] << 18 |
                    b64[str.charAt(i++)] << 12 |
                    b64[str.charAt(i++)] << 6 |
                    b64[str.charAt(i++)];
            dArr[d] = (byte) (d1 >> 16);
            ++d;
            dArr[d] = (byte) (d1 >> 8);
            ++d;
            dArr[d] = (byte) d1;
            ++d;

            // Skip the line separator after every 76 characters.
            if (ss > 0 && (++n == 19)) {
                i += 2;
                n = 0;
            }
        }

        if (d < dl) {
            int dd = 0;
            for (int j = 0; i <= li - plen; ++j) {
                dd |= b64[str.charAt(i++)] << (18 - j * 6);
            }

            for (int r = 16; d < dl; r -= 8) {
                dArr[d] = (byte) (dd >> r);
                ++d;
            }
        }
        return dArr;
    }

    /**
     * Null and non-primitive classes come back unchanged. Each primitive class, and void, maps to
     * its boxed counterpart.
     */
    public static Class<?> toWrapperClass(Class<?> c) {
        if (c == null || !c.isPrimitive()) {
            return c;
        } else {
            if (boolean.class == c) {
                return Boolean.class;
            } else if (int.class == c) {
                return Integer.class;
            } else if (long.class == c) {
                return Long.class;
            } else if (short.class == c) {
                return Short.class;
            } else if (byte.class == c) {
                return Byte.class;
            } else if (double.class == c) {
                return Double.class;
            } else if (float.class == c) {
                return Float.class;
            } else if (char.class == c) {
                return Character.class;
            } else if (void.class == c) {
                return Void.class;
            }
            return c;
        }
    }

    /**
     * Reads two hex digits per byte. A trailing odd character is ignored, so "abc" yields the
     * single byte 0xab. Non-hex digits throw NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Parsing in base 16 gives 0 to 255, and byteValue folds that into a signed byte, so
            // "ff" becomes -1.
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Splits on ';' and keeps, for each "key={value}" segment, the text between the first "key={"
     * and the last '}'. For example, "a={1};b={x}" gives a→"1" and b→"x". A repeated key keeps its
     * last value.
     */
    private static Map<String, String> parseKeyValueMap(String keyAndValue) {
        String[] kvs = keyAndValue.split(";");
        Map<String, String> values = new HashMap<String, String>();
        for (String kv : kvs) {
            try {
                // A segment without "={" makes indexOf return -1, so substring throws. The catch
                // below then drops that segment silently.
                String key = kv.substring(0, kv.indexOf("={"));
                String value = kv.substring((kv.indexOf(key + "={") + (key + "={").length()), kv.lastIndexOf("}"));
                values.put(key, value);
            } catch (Exception e) {
            }
        }
        return values;
    }

    /**
     * Two nulls are equal, and exactly one null is unequal. Otherwise the primitive == comparison
     * applies, so NaN never equals NaN while 0.0 equals -0.0.
     */
    public static boolean equalsDouble(Double a, Double b) {
        if (a == null) {
            return (b == null ? true : false);
        }
        return (b == null ? false : (a.doubleValue() == b.doubleValue() ? true : false));
    }

    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        // Any null argument makes the call a no-op.
        if (key != null && value != null && json != null) {
            if (!(value instanceof JSONObject)) {
                // A value that is not a JSONObject is stored under key, replacing any earlier
                // entry.
                json.put(key, value);
            } else {
                JSONObject jsonObj = (JSONObject) value;
                Iterator keys = jsonObj.keys();
                while (keys.hasNext()) {
                    String k = (String) keys.next();
                }
            }
        }
    }

    /**
     * Scales uniformly by the larger of the two target/size ratios, so the result covers at least
     * scaleXX by scaleYY with the aspect ratio kept. The source bitmap is recycled.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleXX, float scaleYY) {
        if (null == bitmap) {
            return null;
        }
        float scaleX = (float) bitmap.getWidth();
        float scaleY = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale_factor_x = (float) scaleXX / (float) scaleX;
        float scale_factor_y = (float) scaleYY / (float) scaleY;
        // Example: a 200x100 source with target 100x100 gives fx=0.5 and fy=1.0. The factor is
        // 1.0, so the output stays 200x100.
        float biggerFactor = scale_factor_x > scale_factor_y ? scale_factor_x : scale_factor_y;
        matrix.postScale(biggerFactor, biggerFactor);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                (int) scaleX, (int) scaleY, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Element-wise XOR of two arrays of equal length, for example 0x0F ^ 0xF0 = 0xFF. A null input
     * throws NullPointerException, and a length mismatch throws IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] i1, byte[] i2) {
        if (i1 == null || i2 == null) {
            throw new NullPointerException("");
        }

        if (i1.length != i2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] o = new byte[i1.length];
        for (int i = 0; i < i1.length; i++) {
            o[i] = (byte) (i1[i] ^ i2[i]);
        }
        return o;
    }

    /**
     * Decodes in two passes: a bounds-only pass reads the size, then a second pass decodes with a
     * sample size. The result is null when the image is narrower than smallestWidth.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int smallestWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        // The flag must be cleared again, or the final decodeFile would also return no pixels.
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < smallestWidth) {
            Bitmap p = BitmapFactory.decodeFile(pathName);
            if (p != null) {
                if (!p.isRecycled()) {
                    p.recycle();
                }
            }
            return null;
        }
        int inSampleSize = 1;
        // Landscape images wider than 720 are divided down toward 720, and portrait images taller
        // than 1280 toward 1280. For example, 2000x1000 gives 2000/720 = 2, and 1000x3000 gives
        // 3000/1280 = 2. Square images stay at 1.
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(pathName, options);
    }
}
