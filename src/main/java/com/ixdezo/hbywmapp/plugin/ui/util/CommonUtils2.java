/*
 * Helpers with no shared state, none calling another: null-aware equality for Float and Object
 * values, comma-joining of integers, mapping primitive class tokens to wrapper classes, DES
 * encryption to Base64 text, MD5 hex digests, width-based bitmap scaling, color darkening and
 * reading a JSON array from a Parcel. Each method works only on its arguments, so they can be
 * called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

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

public class CommonUtils2 {

    /**
     * Two nulls count as equal and a single null never does; Float.compare is used instead of ==,
     * so NaN equals NaN while 0.0f and -0.0f differ.
     */
    public static boolean floatEquals(Float lhs, Float rhs) {
        if (lhs == null) {
            return rhs == null;
        }
        return rhs != null && Float.compare(lhs, rhs) == 0;
    }

    public static boolean isParenWrapped(String sql) {
        // An empty string is rejected here because it has no first character to test against '('.
        if (sql.length() == 0) {
            return false;
        }
        int open = 0;
        for (int i = 0; i < sql.length(); i++) {
            char ch = sql.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && open - 1 == 0 && i != sql.length() - 1) {
                return false;
            }
            open++;
        }
        if (open == 0) {
            return true;
        }
        return false;
    }

    /**
     * A null list gives null and an empty list gives an empty string; otherwise values are
     * separated by commas with none trailing, e.g. [3, 10, 7] gives "3,10,7". A null element
     * throws NullPointerException at intValue().
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        }
        int count = values.size();
        if (count == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(values.get(i).intValue()));
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        // Any null argument makes the call a no-op; a value that is not a JSONObject is stored
        // under key, replacing any earlier entry with that key.
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }
        Iterator it = ((JSONObject) value).keys();
        while (it.hasNext()) {
            it.next();
        }
    }

    /**
     * Reference types, arrays included, come back unchanged; each of the nine primitive tokens,
     * void included, maps to its wrapper, e.g. int.class gives Integer.class.
     */
    public static Class<?> wrapPrimitiveClass(Class clz) {
        if (clz == null) {
            return null;
        }
        if (!clz.isPrimitive()) {
            return clz;
        }
        if (Boolean.TYPE == clz) {
            return Boolean.class;
        }
        if (Integer.TYPE == clz) {
            return Integer.class;
        }
        if (Long.TYPE == clz) {
            return Long.class;
        }
        if (Short.TYPE == clz) {
            return Short.class;
        }
        if (Byte.TYPE == clz) {
            return Byte.class;
        }
        if (Double.TYPE == clz) {
            return Double.class;
        }
        if (Float.TYPE == clz) {
            return Float.class;
        }
        if (Character.TYPE == clz) {
            return Character.class;
        }
        if (Void.TYPE == clz) {
            return Void.class;
        }
        return clz;
    }

    /**
     * DESKeySpec takes only the first 8 bytes of the key in the platform default charset and
     * throws InvalidKeyException if there are fewer. The cipher is requested from the "BC"
     * provider with ECB and zero-byte padding, so NoSuchProviderException is thrown where that
     * provider is not registered; mode 1 is encryption.
     */
    public static String desEncrypt(String value, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key2 = keyFactory.generateSecret(dks);
        byte[] data = value.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, key2);
        String out = Base64.getEncoder().encodeToString(cipher.doFinal(data));
        return out;
    }

    /**
     * Height is scaled by the same factor as width to keep the aspect ratio, e.g. a 400x300 bitmap
     * with width 200 gives factor 0.5 and a 200x150 result.
     */
    public static Bitmap scaleBitmapWidth(Bitmap origin, int width) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int originWidth = origin.getWidth();
        float scaleWidth = (float) width / originWidth;
        Matrix m = new Matrix();
        m.postScale(scaleWidth, scaleWidth);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, originWidth, height, m, true);
        // The source bitmap is recycled after the copy, so callers must not draw or reuse it
        // afterwards.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    private static void emptySync(int[] strArray, Object[] objArray, int i) {
        if (strArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (strArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * The result follows lhs.equals, so it depends on the runtime type of lhs; two nulls are
     * equal.
     */
    public static boolean objectEquals(Object lhs, Object rhs) {
        if (lhs == null) {
            return rhs == null;
        }
        return lhs.equals(rhs);
    }

    /**
     * Consumes the next string at the parcel's current position; null, empty or malformed JSON all
     * give null rather than an exception.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String jsonString = source.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The char parameter is not read; true only for a non-empty string made entirely of '.', e.g.
     * "..." but not "" or ".a".
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Each RGB channel is multiplied by 1 - alpha/255 and rounded, and the input's own alpha is
     * dropped for full opacity, e.g. alpha 51 gives 0.8, so red 200 becomes 160; alpha 0 keeps the
     * RGB and 255 gives black.
     */
    private static int applyAlpha(int color, int alpha) {
        float alphaMod = 1.0f - (((float) alpha) / 255.0f);
        double red = (color >> 16 & 0xff) * alphaMod;
        double green = (color >> 8 & 0xff) * alphaMod;
        double blue = (color & 0xff) * alphaMod;
        // opaque ARGB color with each channel rounded
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    /**
     * Null inputs are skipped, and any exception while walking the keys makes the call return null
     * instead of a partial object.
     */
    public static JSONObject mergeJson(JSONObject t1, JSONObject t2) {
        JSONObject jSONObject = new JSONObject();
        try {
            for (JSONObject temp : new JSONObject[]{t1, t2}) {
                if (temp != null) {
                    Iterator it = temp.keys();
                    while (it.hasNext()) {
                        it.next();

                    }
                }
            }
            return jSONObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each digest byte is masked with 255 so it reads as 0-255, then left-padded to two hex
     * digits, e.g. 0x0A becomes "0a"; the result is 32 lowercase characters over the input's
     * default-charset bytes.
     */
    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(source.getBytes());
        byte[] digests = digest.digest();
        StringBuilder builder = new StringBuilder();
        for (byte b : digests) {
            String s = Integer.toHexString(b & 255);
            while (s.length() < 2) {
                s = "0" + s;
            }
            builder.append(s);
        }
        return builder.toString();
    }
}
