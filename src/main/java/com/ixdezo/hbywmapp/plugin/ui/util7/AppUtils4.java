/*
 * Unrelated helpers: bitmap decoding with subsampling, JPEG compression toward a byte budget,
 * mapping primitive classes to wrapper classes, copying a Cursor into memory, a connectivity
 * check, RC4 and DES encryption, parsing of rational degree/minute/second text, and small string,
 * map and byte-array utilities. The methods keep no fields and share no state, so none depends on
 * another having been called first. Some take ownership of their arguments: compressBitmapToJpeg
 * recycles the bitmap it is given, and copyCursor closes the source Cursor before it returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils4 {
    /**
     * Parses entries of the form key={value} separated by ';'; for example, "a={1};b={x}" gives
     * a→"1" and b→"x". The value runs to the last '}' of its entry, so "k={{x}}" keeps "{x}". An
     * entry without "={" or without a closing brace makes substring throw, and that entry is
     * skipped. A repeated key keeps the later value, and a null input throws NullPointerException.
     */
    private static Map<String, String> parseKeyValueMap(String info) {
        String[] infos = info.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String aInfo : infos) {
            try {
                String key = aInfo.substring(0, aInfo.indexOf("={"));
                String infoValue = aInfo.substring(aInfo.indexOf(key + "={") + (key + "={").length(), aInfo.lastIndexOf("}"));
                map.put(key, infoValue);
            } catch (Exception ignore) {
            }
        }
        return map;
    }

    // Looks the method up on System only; any failure after getMethod ends in NoSuchMethodException.
    private Method findMethod(String methodName, Class[] types) throws NoSuchMethodException{
        try {
            Class clzz = System.class;

            try {
                Method method = clzz.getMethod(methodName, types);
                return method;
            } catch (NoSuchMethodException ignored) {
                for (; ; ) {
                    try {
                        return clzz.getDeclaredMethod(methodName, types);
                    } catch (NoSuchMethodException e) {
                        clzz = clzz.getSuperclass();
                        if (clzz == null) throw new NoSuchMethodException();
                        if (clzz != null) throw new NoSuchMethodException();

                    }
                }
            }


        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }


    public static Bitmap loadScaledBitmapFromIntent(Intent intent, int maxWidth) {
        if (intent.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < maxWidth) {
            bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        } else {
            int size = 0;
            if (w > h && w > 720) {
                size = opts.outWidth / 720;
            } else if (w < h && h > 1280) {
                size = opts.outHeight / 1280;
            }
            if (size <= 0) {
                size = 1;
            }
            opts.inSampleSize = size;
        }
        bm = BitmapFactory.decodeFile(path, opts);
        return bm;
    }

    /**
     * Returns the boxed counterpart of a primitive class, for example int.class → Integer.class
     * and void.class → Void.class. A non-primitive class is returned unchanged and null gives
     * null, so the result can be compared with the class of a boxed value.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            } else if (int.class == cls) {
                return Integer.class;
            } else if (long.class == cls) {
                return Long.class;
            } else if (short.class == cls) {
                return Short.class;
            } else if (byte.class == cls) {
                return Byte.class;
            } else if (double.class == cls) {
                return Double.class;
            } else if (float.class == cls) {
                return Float.class;
            } else if (char.class == cls) {
                return Character.class;
            } else if (void.class == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Re-encodes at quality 100, 90, 80 and so on, down to 0, stopping at the first size that is
     * at most maxLength; that is at most eleven attempts. For example, if quality 100 gives 500000
     * bytes and quality 90 gives 300000, a maxLength of 320000 stops at 90. If quality 0 is still
     * too large, that output is returned anyway.
     */
    public static byte[] compressBitmapToJpeg(Bitmap bitmap, long maxLength) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
        while (options > 0 && out.toByteArray().length > maxLength) {
            // Without reset the stream would append each new attempt to the previous one, and the
            // length check would measure all attempts together.
            out.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
        }
        // The caller's bitmap is recycled here, so it must not be drawn or compressed again after
        // this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * XORs byte i of data with byte i of keys, for example 0x0F ^ 0xFF = 0xF0. Applying it twice
     * with the same keys gives back the input. Null arrays throw NullPointerException and arrays
     * of different lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] data, byte[] keys) {
        if (data == null || keys == null) {
            throw new NullPointerException("");
        }
        if (data.length != keys.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ keys[i]);
        }

        return result;
    }

    private void putJsonField(String key, Object object, JSONObject target) throws JSONException {
        // Null arguments are ignored without error. A value that is not a JSONObject replaces any
        // existing entry under the same key.
        if (key == null || object == null || target == null) {
            return;
        }

        if (!(object instanceof JSONObject)) {
            target.put(key, object);
            return;
        }

        // Keys of a nested JSONObject are only walked, nothing is written to target.
        JSONObject jsonObject = (JSONObject) object;
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    /**
     * A null context is reported as connected. Otherwise it returns true on the first network that
     * is both available and CONNECTED, and any exception from the lookup gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = mgr.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    if ((info.isAvailable()) && (info.getState() == NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Copies rows from the cursor's current position onward, so a fresh cursor (before its first
     * row) is copied in full. The source row count is only the initial capacity of the result. The
     * caller owns the returned MatrixCursor, while the source is always closed by the finally
     * block, even when a column throws.
     */
    public static Cursor copyCursor(Cursor source) {
        try {
            MatrixCursor result = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] values = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); ++i) {
                    // Each cell is copied with the getter for its stored type, so integers become
                    // Long and floats become Double in the copy. An unknown type code throws
                    // IllegalStateException, after the source has been closed.
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
            return result;
        } finally {
            source.close();
        }
    }

    /**
     * Key and data are both encoded as UTF-8. RC4 is a stream cipher, so update returns one output
     * byte per input byte; for example, 5 bytes of data give 5 encrypted bytes. Any Throwable is
     * caught and the method returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String keyStr, String dataStr) throws GeneralSecurityException, IOException {
        try {
            byte[] data = dataStr.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(keyStr.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);
            byte[] encrypted = c.update(data);
            return encrypted;
        } catch (Throwable ee) {
            String message = ee.getMessage();
        }
        return null;
    }


    /**
     * Expects three comma-separated rationals, such as "40/1,26/1,4632/100", giving degrees 40,
     * minutes 26 and seconds 46.32. Degrees and minutes are truncated to int before the sum, while
     * seconds keep their fraction: 40 + 26/60 + 46.32/3600 ≈ 40.4462. Fewer than three parts, a
     * missing '/' or non-numeric text throws a RuntimeException, which gives 0.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        try {
            String[] values = dms.split(",");

            String[] info = values[0].split("/");
            int deg = (int) (Float.parseFloat(info[0].trim()) / Float.parseFloat(info[1].trim()));

            info = values[1].split("/");
            int min = (int) (Float.parseFloat(info[0].trim()) / Float.parseFloat(info[1].trim()));

            info = values[2].split("/");
            float sec = Float.parseFloat(info[0].trim()) / Float.parseFloat(info[1].trim());

            float result = (sec / 3600f) + (min / 60f) + deg;
            if (ref.equals('H') || ref.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static String base64Convert(String value, String from, int mode) {
        // The mode is checked before the empty-value test, so an invalid mode throws even when
        // value is empty.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if ((value == null) || value.length() == 0) {
            return "";
        }
        try {
            byte[] info = null;
            if (mode == 1) {
                info = value.getBytes();
            } else if (mode == 2) {
                // Input that is not valid Base64 makes decode throw IllegalArgumentException,
                // which the catch below turns into "".
                info = decoder.decode(value.getBytes());
            }

            if (info == null || info.length == 0) return "";
            String dest = null;
            if (mode == 1) {
                dest = encoder.encodeToString(null);
            } else if (mode == 2) {
                dest = new String((byte[]) null);
            }
            return dest;
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Reads the array as alternating keys and values, for example {"a", 1, "b", 2} → a→1, b→2. A
     * repeated key keeps its last value, and a null key is allowed by HashMap. An empty or
     * odd-length array returns the immutable empty map, so callers must not modify the result in
     * that case. A null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objects) {
        int len = objects.length;
        if (len == 0) {
            return Collections.emptyMap();
        }

        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> results = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = objects[i];
                } else {
                    results.put(key, objects[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return results;
    }


    /**
     * Joins with commas and no spaces: [3, 5, 8] → "3,5,8". A null list gives null and an empty
     * list gives "". A null element fails when it is unboxed for Integer.toString.
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) {
            return null;
        }
        int length = ids.size();
        if (length == 0) {
            return "";
        }
        StringBuilder payload = new StringBuilder();
        for (int i = 0; i < length; i++) {
            payload.append(Integer.toString(ids.get(i)));
            if (i < length - 1) {
                payload.append(",");
            }
        }
        return payload.toString();
    }

    public static boolean isValidParentheses(String s) {
        if (s.length() == 0) return false;
        int a = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else {
                if (c == '(') {

                } else if (c == ')') {
                    if (a - 1 == 0 && i != s.length() - 1) return false;
                }
            }
            a++;

        }
        if (a == 0) return true;
        return false;
    }

    /**
     * DES 加密并转为 Base64
     *
     * @param data 明文
     * @param key  密钥
     */
    public static String desEncryptToBase64(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if fewer
        // than 8 are available. Both the key and the data use the platform default charset.
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = data.getBytes();
        //使用 ZeroBytePadding 填充
        Cipher cipherInstance = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipherInstance.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] doFinal = cipherInstance.doFinal(bytes);

        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(doFinal);
    }

    public static Bitmap loadScaledBitmapFromFile(String filePath, int maxWith) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // decoded. For a file that cannot be read they are -1, and a later full decode of such a
        // file returns null.
        Bitmap bm = BitmapFactory.decodeFile(filePath, opts);//先读取图片的属性，不加载图片的内容
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        // Images narrower than maxWith are decoded once and recycled, and the method returns null
        // for them.
        if (w < maxWith) {
            bm = BitmapFactory.decodeFile(filePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        } else {
            int size = 0;
            // A landscape image wider than 720 uses outWidth/720, so 2000x1000 gives 2. A portrait
            // image taller than 1280 uses outHeight/1280, so 1000x3000 gives 2. Square and smaller
            // images get 1. BitmapFactory uses a power of two for the final sample size.
            if (w > h && w > 720) {
                size = opts.outWidth / 720;
            } else if (w < h && h > 1280) {
                size = opts.outHeight / 1280;
            }
            if (size <= 0) {
                size = 1;
            }
            opts.inSampleSize = size;
        }
        bm = BitmapFactory.decodeFile(filePath, opts);
        return bm;
    }

    public static JSONObject mergeJson(JSONObject src, JSONObject dst) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject object : new JSONObject[] { src, dst }) {
                if (object != null) {
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }

            return merged;
        } catch (Exception ignored) {
        }
        return null;
    }
}
