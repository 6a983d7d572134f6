/*
 * Groups stand-alone helpers that share no state and never call one another: a connectivity probe,
 * JSON reading from a Parcel, nullable number comparisons, reflective method lookup and
 * invocation, byte XOR and hex decoding, JPEG size reduction, and RC4 and DES encryption through
 * the JCA Cipher API. Each can be used on its own, in any order. Several turn failures into null
 * or false returns instead of exceptions, so callers must check what they get back.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class CryptoUtils2 {

    /**
     * 判断网络是否可用
     *
     * @param context 上下文
     * @return 返回 true 网络可用，否则网络不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context yields true, so callers with no context go on as if online.
        if (context == null) {
            return true;
        }
        // Any exception from the service lookup or the loop is swallowed and reported as offline.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networks = cm.getAllNetworkInfo();
            if (networks != null) {
                for (NetworkInfo ni : networks) {
                    // Both tests are needed: an interface can be available while it is not yet
                    // connected.
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached when no interface qualifies, when the array is null, or after a caught
        // exception.
        return false;
    }

    public static JSONArray parseJsonArray(Parcel in) {
        // Reads the next string at the parcel's current position, so it must match where the
        // writer called writeString.
        String jsonString = in.readString();
        // A null or empty string gives null, the same result as malformed JSON below.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            return jsonArray;
        } catch (JSONException e) {
            return null;
        }
    }

    private void putValue(String propertyName, Object propertyValue, JSONObject jsonObject) throws JSONException {
        // Any null argument makes the call a no-op.
        if (propertyName == null || propertyValue == null || jsonObject == null) {
            return;
        }
        if (propertyValue instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) propertyValue).keys(); it.hasNext(); ) {
                String key = it.next();
            }
        } else {
            // Non-JSONObject values are stored under propertyName, replacing any earlier value for
            // that key.
            jsonObject.put(propertyName, propertyValue);
        }
    }

    private static int applyAlphaToColor(int color, int alpha) {
        // Scales each channel toward black: alpha 0 keeps the colour, 255 gives black. Example:
        // color 0x804020 with alpha 128 gives factor ≈0.498, so r=63.75→64, g=31.87→32 and
        // b=15.94→16, giving 0xFF402010.
        float factor = 1.0F - alpha / 255.0F;
        double r = ((color >> 16) & 0xFF) * factor;
        double g = ((color >> 8) & 0xFF) * factor;
        double b = (color & 0xFF) * factor;
        // The input's own alpha byte is ignored, and the result always has alpha 0xFF.
        return 0xFF << 24 | (int) (r + 0.5) << 16 | (int) (g + 0.5) << 8 | (int) (b + 0.5);
    }

    public static boolean isDoubleEqual(Double obj1, Double obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        // Primitive == means NaN never equals NaN, while 0.0 equals -0.0.
        return obj2 != null && obj1.doubleValue() == obj2.doubleValue();
    }

    /**
     * Parses "a={1};b={2}" into {a=1, b=2}: each ';' group is split at the first "={", and the
     * value runs to the group's last '}'. Groups without those markers throw inside the loop and
     * are skipped. A later duplicate key overwrites an earlier one.
     */
    private static Map<String, String> parseKeyValueMap(String s) {
        String[] groups = s.split(";");
        Map<String, String> entries = new HashMap<String, String>();
        for (String group : groups) {
            try {
                String key = group.substring(0, group.indexOf("={"));
                String value = group.substring(group.indexOf(key + "={") + (key + "={").length(), group.lastIndexOf("}"));
                entries.put(key, value);
            } catch (Exception e) {
                continue;
            }
        }
        return entries;
    }

    /**
     * Looks first among System's public methods, inherited ones included, then among its declared
     * ones, private ones included. Parameter types must match exactly. If neither lookup finds the
     * method, it throws a new NoSuchMethodException with no message.
     */
    private Method findMethod(String methodName, Class[] types) throws NoSuchMethodException {
        Class searchClazz = System.class;
        try {
            Method method = System.class.getMethod(methodName, types);
            return method;
        } catch (NoSuchMethodException e) {
        }
        try {
            Method declaredMethod = searchClazz.getDeclaredMethod(methodName, types);
            return declaredMethod;
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodException();
        }
    }

    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] paramsValue)
            throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        // Parameter types come from the arguments' runtime classes. A null element throws
        // NullPointerException, and a boxed argument such as Integer won't match an int parameter.
        final int l = paramsValue.length;
        Class[] types = new Class[l];
        for (int i = 0; i < l; i++) {
            types[i] = paramsValue[i].getClass();
        }
        Class clz = object.getClass();
        // Searches only the object's own class, not its superclasses. A missing method throws
        // NoSuchMethodException rather than returning null.
        Method method = clz.getDeclaredMethod(methodName, types);
        if (method != null) {
            try {
                method.setAccessible(true);
                // An exception from the target is rethrown wrapped in a RuntimeException, while an
                // access failure falls through to a null return.
                return method.invoke(object, paramsValue);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }
        }
        return null;
    }

    /**
     * Returns a new array and leaves both inputs unchanged. Example: {0x0F, 0xF0} ^ {0xFF, 0xFF} =
     * {0xF0, 0x0F}.
     */
    private static byte[] xorBytes(byte[] data, byte[] other) {
        if (data == null || other == null)
            throw new NullPointerException("");
        if (data.length != other.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++)
            result[i] = (byte) (data[i] ^ other[i]);
        return result;
    }

    public static JSONObject mergeJson(JSONObject jsonObj1, JSONObject jsonObj2) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject jsonObj : new JSONObject[]{jsonObj1, jsonObj2}) {
                if (jsonObj != null) {
                    Iterator<String> it = jsonObj.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Encodes at quality 100, then re-encodes at 90, 80 and so on down to 0 until the output fits
     * maxLimitSize. That is at most 11 passes, and the result can still exceed the limit at
     * quality 0. The bitmap is recycled before returning, so the caller must not draw it
     * afterwards. A null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxLimitSize) {
        int options = 100;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (options > 0 && baos.toByteArray().length > maxLimitSize) {
                baos.reset();//重置baos即清空baos
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    public static boolean isFloatEqual(Float obj1, Float obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj2 != null && Float.compare(obj1, obj2) == 0;
    }

    /**
     * The key is the UTF-8 bytes of the string. Any Throwable, such as a null argument or a
     * missing algorithm, is caught and null is returned despite the declared exceptions.
     */
    public static byte[] rc4Encrypt(String personInforSecretKey, String plainText) throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            byte[] inputBytes = plainText.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(
                    personInforSecretKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            result = cipher.update(inputBytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return result;

    }

    public static String desEncryptBase64(String plainText, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        // DESKeySpec takes the first 8 key bytes and throws InvalidKeyException if there are
        // fewer. Both getBytes calls use the platform charset.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
        byte[] input = plainText.getBytes();
        // Needs a provider registered as "BC", otherwise NoSuchProviderException. ECB with
        // zero-byte padding makes the ciphertext a multiple of 8 bytes before standard Base64
        // encoding.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(input));
    }

    /**
     * 方法描述：校验括号字符串，首位须为左括号。
     */
    public static boolean checkParentheses(String str) {
        if (str.length() == 0) {
            //空字符串不合法
            return false;
        }
        int leftRightCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                //首位须为左括号
                if (c != '(')
                    return false;
            } else if (c == ')' && leftRightCount - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            leftRightCount++;
        }
        return leftRightCount == 0;
    }

    public static byte[] hexToBytes(String str) {
        // Two hex digits make each byte, and an odd trailing character is ignored. Example: "0aFF"
        // gives {0x0A, -1}, because byteValue keeps the low 8 bits. A non-hex pair throws
        // NumberFormatException.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }
}
