package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils8 {
    private static byte[] shiftBytes(byte[] bytes, int distance) {
        for (int i = 0; i < bytes.length; i++) {
            if (distance < 0) {
                bytes[i] <<= -distance;
            } else {
                bytes[i] >>= distance;
            }
        }
        return bytes;
    }

    private static boolean isAllDots(char firstDot, String input) {
        if ((null == input) || (input.length() == 0)) {
            return false;
        }

        int length = input.length();

        for (int index = 0; index < length; index++) {
            char character = input.charAt(index);
            if (character != '.') {
                return false;
            }
        }

        return true;
    }

    private static Map<String, String> parseKeyValueBlocks(String raw) {
        String[] fields = raw.split(";");
        Map<String, String> map = new HashMap<>();
        for (String field : fields) {
            try {
                String key = field.substring(0, field.indexOf("={"));
                String leftBracket = key + "={";
                String value = field.substring(field.indexOf(leftBracket) + leftBracket.length(), field.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception ignore) {
            }
        }
        return map;
    }

    public static String desEncryptBase64(String value, String privateKey) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {

        String encryptedBase64 = null;
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(privateKey.getBytes()));

        byte[] dataBytes = value.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);


        byte[] encryptedBytes = cipher.doFinal(dataBytes);

        encryptedBase64 = Base64.getEncoder().encodeToString(encryptedBytes);

        return encryptedBase64;
    }

    public static Bitmap decodeSampledBitmap(String file, int minShortEdge) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;

        if (width < minShortEdge) {
            Bitmap tmp = BitmapFactory.decodeFile(file);
            if (null != tmp && !tmp.isRecycled()) {
                tmp.recycle();
            }
            return null;
        }

        int scaleMag = 1;

        if (width > height) {
            if (width > 720) {
                scaleMag = options.outWidth / 720;
            }
        } else if (width < height) {
            if (height > 1280) {
                scaleMag = options.outHeight / 1280;
            }
        }

        options.inSampleSize = scaleMag > 0 ? scaleMag : 1;
        return BitmapFactory.decodeFile(file, options);
    }

    private void putJsonValue(String name, Object value, JSONObject parent) throws JSONException {
        if (null == name || null == value || null == parent) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            parent.put(name, value);
        } else {
            JSONObject json = (JSONObject) value;
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    public static boolean doubleEquals(Double a, Double b) {
        return a == null ? b == null : (b != null && a.doubleValue() == b.doubleValue());
    }

    /**
     * <p>Converts the specified primitive Class object to its corresponding
     * wrapper Class object.</p>
     *
     * @param cls the class to convert, may be null
     * @return the wrapper class for {@code cls} or {@code cls} if
     * {@code cls} is not a primitive. {@code null} if null input.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        } else if (cls.isPrimitive() == false) {
            return cls;
        } else if (Boolean.TYPE.equals(cls)) {
            return Boolean.class;
        } else if (Integer.TYPE.equals(cls)) {
            return Integer.class;
        } else if (Long.TYPE.equals(cls)) {
            return Long.class;
        } else if (Short.TYPE.equals(cls)) {
            return Short.class;
        } else if (Byte.TYPE.equals(cls)) {
            return Byte.class;
        } else if (Double.TYPE.equals(cls)) {
            return Double.class;
        } else if (Float.TYPE.equals(cls)) {
            return Float.class;
        } else if (Character.TYPE.equals(cls)) {
            return Character.class;
        } else if (Void.TYPE.equals(cls)) {
            return Void.class;
        } else {
            // should never get here
            return cls;
        }
    }


    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (null == a || null == b) {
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


    public static final String md5Hex(String raw)
            throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(raw.getBytes());
        byte[] digest = md.digest();

        StringBuilder builder = new StringBuilder();
        for (byte value : digest) {
            String hexVal = Integer.toHexString(value & 0xff);
            while (hexVal.length() < 2) {
                hexVal = "0" + hexVal;
            }
            builder.append(hexVal);
        }
        return builder.toString();
    }


    public static byte[] bitmapToJpegBytes(Bitmap image, long upperSizeLimit) {
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > upperSizeLimit) {
                baos.reset();
                quality -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }


            if (!image.isRecycled()) {
                image.recycle();
            }

            byte[] result = baos.toByteArray();
            return result;
        } else {
            return null;
        }

    }

    private static int blendColorAlpha(int intColor, int alpha) {
        // extract the red, green, and blue values of the color
        float r = (intColor >> 16) & 0xFF;
        float g = (intColor >> 8) & 0xFF;
        float b = intColor & 0xFF;

        // math to get a lighter, blended color
        float blendAmount = 1.0f - ((float) alpha) / 255;
        r *= blendAmount;
        g *= blendAmount;
        b *= blendAmount;

        // round the blended channels and combine them with full opacity
        int newIntColor = (0xFF << 24) | (((int) (r + 0.5)) << 16) | (((int) (g + 0.5)) << 8) | ((int) (b + 0.5));

        return newIntColor;
    }


    public static Bitmap decodeBitmapFromIntent(Intent data, int minSize) {
        if (data.getData() == null) {
            return null;
        }

        // No file path is resolved from the intent, so this returns null here
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;

        if (width < minSize) {
            Bitmap tmp = BitmapFactory.decodeFile(path);
            if (null != tmp && !tmp.isRecycled()) {
                tmp.recycle();
            }
            return null;
        }

        int scaleMag = 1;

        if (width > height) {
            if (width > 720) {
                scaleMag = options.outWidth / 720;
            }
        } else if (width < height) {
            if (height > 1280) {
                scaleMag = options.outHeight / 1280;
            }
        }

        options.inSampleSize = scaleMag > 0 ? scaleMag : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean floatEquals(Float a, Float b) {
        return a == null ? b == null : (b != null && Float.compare(a.floatValue(), b.floatValue()) == 0);
    }


    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] parameterValues) throws NoSuchMethodException {
        if (null == receiver) {
            return null;
        }

        Class objClazz = receiver.getClass();
        Object returnValue = null;

        Class[] valueClazz = new Class[parameterValues.length];
        for (int i = 0; i < valueClazz.length; i++) {
            valueClazz[i] = parameterValues[i].getClass();
        }

        try {
            Method toInvoke = objClazz.getDeclaredMethod(methodName, valueClazz);
            if (null != toInvoke) {
                toInvoke.setAccessible(true);
                returnValue = toInvoke.invoke(receiver, parameterValues);
            }
        } catch (IllegalAccessException ignore) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return returnValue;
    }
}
