/*
 * Static helpers with no shared state and no calls between them. They cover byte XOR and hex
 * parsing, JPEG compression to a size limit, degree/minute/second coordinate parsing, Base64
 * conversion, DES encryption and copying a database cursor into memory. They also provide
 * null-aware number comparison, primitive-to-wrapper class mapping and a network connectivity
 * check. Some methods consume their input: compressBitmapToSize recycles the bitmap and copyCursor
 * closes the cursor, so callers must not use those objects afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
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

public class CommonUtils3 {

    /**
     * Returns a new array in which each byte of input is XORed with the byte of key at the same
     * index. Null arguments throw NullPointerException, and unequal lengths throw
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] input, byte[] key) {
        if (input == null || key == null)
            throw new NullPointerException("");
        if (input.length != key.length)
            throw new IllegalArgumentException("");

        byte[] out = new byte[input.length];
        for (int i = 0; i < input.length; i++)
            out[i] = (byte) (input[i] ^ key[i]);

        return out;
    }

    /**
     * Joins the numbers with commas, so [4, 5] gives "4,5". A null list gives null, an empty list
     * gives "", and a null element fails when it is unboxed.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) return null;
        int len = ids.size();
        if (len == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Append the integer as a string
            sb.append(Integer.toString(ids.get(i)));
            // Only include the delimiter if it isn't the last element
            if (i < len - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Returns a freshly created JSONObject. Null arguments are skipped, and any exception during
     * key iteration makes the result null.
     */
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject value = new JSONObject();
            for (JSONObject jsonObject : new JSONObject[]{first, second}) {
                if (jsonObject == null) continue;
                for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                }
            }
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses two characters per byte, and an odd trailing character is ignored, so "0aF" gives
     * {0x0A}. "FF" parses to 255, which byteValue wraps to -1. Characters that are not hex throw
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * Compresses the bitmap as JPEG at quality 100, then lowers the quality by 10 while the output
     * is still larger than size. The loop stops at quality 0 even if the limit is not reached, so
     * the result can exceed size. A null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap data, long size) {
        byte[] returnData = null;
        if (data != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int options = 100;
            data.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
            // Qualities tried are 100, 90, ..., 0. reset() clears the stream so each pass measures
            // only its own output.
            while (options > 0 && outputStream.toByteArray().length > size) {
                outputStream.reset();
                data.compress(Bitmap.CompressFormat.JPEG, options -= 10, outputStream);
            }
            // The caller's bitmap is recycled before the bytes are returned, so it cannot be drawn
            // afterwards.
            if (!data.isRecycled()) {
                data.recycle();
            }
            returnData = outputStream.toByteArray();
        }
        return returnData;
    }

    /**
     * Expects three comma-separated "num/den" rationals for degrees, minutes and seconds. For
     * example, "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583. Degrees and minutes are
     * truncated to integers first.
     */
    public static float parseDmsCoordinate(String value, String ref) {
        try {
            // Parse degrees; degrees and minutes are truncated to whole numbers.
            String[] degreeComponents = value.split(",");
            int degrees = (int) (Float.parseFloat(degreeComponents[0].split("/")[0].trim()) /
                    Float.parseFloat(degreeComponents[0].split("/")[1].trim()));

            int minutes = (int) (Float.parseFloat(degreeComponents[1].split("/")[0].trim()) /
                    Float.parseFloat(degreeComponents[1].split("/")[1].trim()));

            float seconds = Float.parseFloat(degreeComponents[2].split("/")[0].trim()) /
                    Float.parseFloat(degreeComponents[2].split("/")[1].trim());

            float result = (seconds / 3600.0F) + (minutes / 60.0F) + degrees;
            // A ref of "H" or "j" negates the result. Other refs leave it positive. A null ref
            // throws NullPointerException in the switch, which the catch turns into 0.
            switch (ref) {
                case "H":
                case "j":
                    result = -result;
                    break;
            }
            return result;
        } catch (RuntimeException e) {
            // Invalid location value
            return 0;
        }
    }

    /**
     * Flag 1 Base64-encodes the string's bytes, and flag 2 decodes Base64 back into a string. Both
     * use the platform default charset, and the charset parameter is not read. Null or empty
     * input, an empty result and any failure during conversion all give "".
     */
    public static String base64Convert(String convertStr, String charset, int flag) {

        // The flag is checked before the input, so an invalid flag throws even for an empty
        // string.
        if (1 != flag && 2 != flag) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (convertStr == null || convertStr.length() == 0) {
            return "";
        }

        String base64Str = "";
        try {
            byte[] data = null;
            if (1 == flag) {
                data = convertStr.getBytes();
            } else if (2 == flag) {

                data = decoder.decode(convertStr.getBytes());
            }
            if (data == null || data.length == 0) {
                return "";
            }
            if (1 == flag) {
                base64Str = encoder.encodeToString(data);
            } else if (2 == flag) {
                base64Str = new String(data);
            }
        } catch (Throwable er) {
            base64Str = "";
        }
        return base64Str;
    }

    /**
     * Copies rows from the cursor's current position to its end into an in-memory MatrixCursor,
     * reading each column by its reported type. Float columns become Double and integer columns
     * become Long. An unknown type throws IllegalStateException. The finally block closes the
     * source cursor on success and on failure.
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            MatrixCursor mc = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] obj = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_FLOAT:
                            obj[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            obj[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            obj[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            obj[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            obj[i] = c.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(obj);
            }
            return mc;
        } finally {
            c.close();
        }
    }

    /**
     * Two nulls are equal and one null is not. Values are compared with primitive ==, so NaN never
     * equals NaN, while 0.0 equals -0.0.
     */
    public static boolean equalsDouble(Double a, Double b) {
        if (a == null) return b == null;
        if (b == null) return false;
        return a.doubleValue() == b.doubleValue();
    }

    /**
     * Reads one string from the parcel. An empty or null string, and text that is not a valid JSON
     * array, both yield null.
     */
    public static JSONArray readJsonArray(Parcel source) {
        final String rawJson = source.readString();
        if (TextUtils.isEmpty(rawJson)) return null;
        try {
            return new JSONArray(rawJson);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Treats the array as alternating key and value items, so {"a", 1, "b", 2} gives {a=1, b=2}.
     * Empty or odd-length arrays give an immutable empty map. A repeated key keeps its last value.
     * A null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] items) {
        final int length = items.length;
        if (length == 0) return Collections.emptyMap();
        if (length % 2 != 0) return Collections.emptyMap();
        final Map<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = items[i];
                } else {
                    map.put(key, items[i]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }

    /**
     * Consumes increment-1 bytes from src. It returns malformedForLength(i) at the first byte not
     * of the form 10xxxxxx, and malformedForLength(increment) when every byte fits.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int increment) {
        for (int i = 1; i < increment; i++) {
            byte b = src.get();
            if ((b & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(increment);
    }

    /**
     * 字符串DES算法的加密
     *
     * @param str 需要加密的字符串
     * @param key 加密密码
     * @return 加密后字符串
     * @throws NoSuchAlgorithmException 抛出加密算法不存在异常
     * @throws InvalidKeyException      无效key异常
     * @throws InvalidKeySpecException  无效key描述异常
     * @throws NoSuchPaddingException   无此填充异常
     */
    public static String desEncrypt(String str, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the key's default-charset encoding and throws
        // InvalidKeyException if there are fewer.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] keyData = str.getBytes();
        // The cipher comes from the "BC" provider, and NoSuchProviderException is thrown when that
        // provider is not registered. The ciphertext is returned as standard Base64.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(keyData));
    }

    public static boolean isBalancedParens(String parens) {
        if (parens.length() == 0)
            return false;
        int i = 0, counter = 0;
        while (i < parens.length()) {
            char c = parens.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else {
                if (c == '(') {
                } else if (c == ')' && counter - 1 == 0 && i != parens.length() - 1) {
                    return false;
                }
            }
            counter++;
            i = i + 1;
        }
        if (counter != 0) {
            return false;
        }
        return true;
    }

    /**
     * Uses Float.compare, so NaN equals NaN but 0.0f and -0.0f differ. Two nulls are equal.
     */
    public static boolean equalsFloat(Float a, Float b) {
        if (a == null) return b == null;
        if (b == null) return false;
        return Float.compare(a, b) == 0;
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper class. Non-primitive
     * classes are returned unchanged, and null gives null.
     */
    public static Class<?> wrapPrimitiveType(Class<?> cls) {
        Class<?> resCls = cls;
        if (cls == null) return null;
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                resCls = Boolean.class;
            } else if (int.class == cls) {
                resCls = Integer.class;
            } else if (long.class == cls) {
                resCls = Long.class;
            } else if (short.class == cls) {
                resCls = Short.class;
            } else if (byte.class == cls) {
                resCls = Byte.class;
            } else if (double.class == cls) {
                resCls = Double.class;
            } else if (float.class == cls) {
                resCls = Float.class;
            } else if (char.class == cls) {
                resCls = Character.class;
            } else if (void.class == cls) {
                resCls = Void.class;
            }
        }
        return resCls;
    }

    private void putJsonValue(String name, Object value, JSONObject json) throws JSONException {
        // The call does nothing if any argument is null. Values that are not JSONObjects are put
        // under name.
        if (name == null || value == null || json == null) return;
        if (!(value instanceof JSONObject)) {
            json.put(name, value);
            return;
        }
        JSONObject object = (JSONObject) value;
        for (Iterator<String> keysItr = object.keys(); keysItr.hasNext(); ) {
            String key = keysItr.next();
        }
    }

    /**
     * A null context is treated as connected. Otherwise the result is true only if some network
     * reports both available and CONNECTED. Any exception during the lookup leaves the result
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        if (null == context) return true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfoArr = null;
            networkInfoArr = connectivityManager.getAllNetworkInfo();
            if (null != networkInfoArr) {
                for (NetworkInfo nf : networkInfoArr) {
                    if (nf.isAvailable() && (nf.getState() == NetworkInfo.State.CONNECTED)) {
                        connected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return connected;
    }

}
