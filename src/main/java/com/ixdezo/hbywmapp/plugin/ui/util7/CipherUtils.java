/*
 * Static helpers with no shared state that never call one another: bitmap scaling that recycles
 * its source, byte-array XOR, concatenation and shifting, building a map from a flat key/value
 * array, DES encryption to Base64, reflective method lookup and invocation, boxing of primitive
 * classes, and reading a JSON array from a Parcel. Each method depends only on its arguments, so
 * they can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

public class CipherUtils {
    public static boolean isBalancedParens(String input) {
        if (input.length() == 0) {
            return false;
        }
        int openParens = 0;
        for (int i = 0; i < input.length(); i++) {
            char c2 = input.charAt(i);
            if (i == 0) {
                if (c2 != '(') {
                    return false;
                }
            } else if (c2 != '(' && c2 == ')' && openParens - 1 == 0 && i != input.length() - 1) {
                return false;
            }
            openParens++;
        }
        return openParens == 0;
    }

    private static void lockOnDouble(int[] ix, Object[] alternatives, int idx) {
        if (ix.length == 8) {
            synchronized (Double.class) {
            }
        } else if (ix.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Both arrays must be non-null and the same length; each output byte is the XOR of the bytes
     * at that index, e.g. 0x0F ^ 0xFF gives 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        Matrix m = new Matrix();
        float xScale = maxWidth / w;
        float yScale = maxHeight / h;
        // Keeps the larger of the two ratios, so the result covers both bounds rather than fitting
        // inside them: 100x200 with bounds 50x50 gives xScale 0.5 and yScale 0.25, so 0.5 is kept
        // and the result is 50x100.
        if (yScale > xScale) {
            xScale = yScale;
        }
        m.postScale(xScale, xScale);
        Bitmap ret = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, m, true);
        // The source is recycled once the scaled copy exists, so callers must not use the bitmap
        // they passed in afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return ret;
    }

    public static Bitmap scaleBitmapWidth(Bitmap bitmap, int destWidth) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The cast to float avoids integer division; 400x300 scaled to width 200 gives 0.5, so the
        // result is 200x150 with the aspect ratio kept.
        float scale = (float) destWidth / w;
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        Bitmap ret = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return ret;
    }

    public static JSONObject mergeJson(JSONObject j1, JSONObject j2) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject object : new JSONObject[]{j1, j2}) {
                if (object != null) {
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        // Neither array may be null; with lengths 3 and 2 the result has 5 bytes and b2 starts at
        // index 3.
        byte[] bz = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, bz, 0, b1.length);
        System.arraycopy(b2, 0, bz, b1.length, b2.length);
        return bz;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] entries) {
        int numEntries = entries.length;
        // Empty and odd-length input both yield the immutable empty map, while valid input yields
        // a mutable HashMap, so callers cannot count on being able to modify the result.
        if (numEntries == 0) {
            return Collections.emptyMap();
        }
        if (numEntries % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> hashMap = new HashMap<>(((numEntries * 2) / 3) + 1);
        Object lastEntryKey = null;
        for (int ix = 0; ix < numEntries; ix++) {
            try {
                // Even indexes hold keys and odd indexes their values: ["a", 1, "b", 2] gives
                // {a=1, b=2}, and a repeated key keeps its last value.
                if (ix % 2 == 0) {
                    lastEntryKey = entries[ix];
                } else {
                    hashMap.put(lastEntryKey, entries[ix]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    public static String desEncryptBase64(String inputText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key bytes come from the platform default charset; DESKeySpec uses the first 8 bytes
        // and throws InvalidKeyException if there are fewer.
        SecretKey desKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] inputBytes = inputText.getBytes();
        // Needs the "BC" provider to be registered, otherwise NoSuchProviderException is thrown;
        // ECB with zero-byte padding fills the last block with zeros.
        Cipher desCipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        desCipher.init(1, desKey);
        return Base64.getEncoder().encodeToString(desCipher.doFinal(inputBytes));
    }

    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            // getMethod finds only public members, including inherited ones.
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // fall back to the declared (non-public) methods
            try {
                while (true) {
                    try {
                        return cls.getDeclaredMethod(name, parameterTypes);
                    } catch (NoSuchMethodException e2) {
                        cls = cls.getSuperclass();
                        if (cls == null) {
                            throw new NoSuchMethodException();
                        } else if (cls != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException e3) {
                throw new NoSuchMethodException();
            }
        }
    }

    public static CoderResult malformedResult(ByteBuffer buffer, int expectedLength) {
        // Reads up to expectedLength - 1 bytes and advances the buffer by each one it reads,
        // including the first byte that fails; a byte fails unless its top two bits are 10, the
        // form of a UTF-8 continuation byte. With expectedLength 3, if the first byte read passes
        // and the second fails, the result is malformedForLength(2).
        for (int i = 1; i < expectedLength; i++) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(expectedLength);
    }

    public static boolean equalDoubles(Double x, Double y) {
        // Null-safe; comparing with == instead of Double.equals makes NaN unequal to itself and
        // 0.0 equal to -0.0.
        return x == null ? y == null : y != null && x.doubleValue() == y.doubleValue();
    }

    /**
     * Changes the array in place and returns the same array; a negative offset shifts left by
     * -offset and a positive one shifts right. The byte is widened to int with its sign first, so
     * 0x80 >> 1 becomes 0xC0, and 0x81 << 1 gives 0x102, which is cut to 0x02.
     */
    private static byte[] shiftBytes(byte[] bz, int offset) {
        for (int i = 0; i < bz.length; i++) {
            if (offset < 0) {
                bz[i] = (byte) (bz[i] << (-offset));
            } else {
                bz[i] = (byte) (bz[i] >> offset);
            }
        }
        return bz;
    }

    public static Class<?> wrapPrimitive(Class clazz) {
        if (clazz == null) {
            return null;
        }
        Class<?> current = clazz;
        // Non-primitive classes are returned unchanged; int.class becomes Integer.class.
        if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                current = Boolean.class;
            } else if (Integer.TYPE == clazz) {
                current = Integer.class;
            } else if (Long.TYPE == clazz) {
                current = Long.class;
            } else if (Short.TYPE == clazz) {
                current = Short.class;
            } else if (Byte.TYPE == clazz) {
                current = Byte.class;
            } else if (Double.TYPE == clazz) {
                current = Double.class;
            } else if (Float.TYPE == clazz) {
                current = Float.class;
            } else if (Character.TYPE == clazz) {
                current = Character.class;
            } else if (Void.TYPE == clazz) {
                current = Void.class;
            }
        }
        return current;
    }

    public static Object invokeMethod(Object target, String name, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        Class[] parameterTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            // Parameter types are the runtime classes of the arguments, so a null argument throws
            // NullPointerException and a method declared with int will not match a boxed Integer
            // argument.
            parameterTypes[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the target's own class, not its superclasses;
            // NoSuchMethodException reaches the caller.
            Method method = target.getClass().getDeclaredMethod(name, parameterTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e2) {
            // An exception thrown by the invoked method is rethrown unchecked with the original as
            // its cause, while an access failure gives null.
            throw new RuntimeException(e2.getTargetException());
        }
    }

    public static JSONArray parseJsonArray(Parcel parcel) {
        // Reads the next string from the parcel and moves its read position forward; null, empty
        // or malformed JSON all give null.
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }
}
