package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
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

public class CommonUtils {
    private static int fadeColor(int color, int fadeFactor) {
        float alpha = 1.0f - (fadeFactor / 255.0f);
        int red = (int) (((color >> 16) & 255) * alpha + 0.5);
        int green = (int) (((color >> 8) & 255) * alpha + 0.5);
        int blue = (int) ((color & 255) * alpha + 0.5);
        
        return 0xff000000 | (red << 16) | (green << 8) | blue;
    }

    public static boolean isBalancedParentheses(String s) {
        if (s.length() == 0) {
            return false;
        }
        
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && count - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            count++;
        }
        
        return count == 0;
    }

    public static <T, S> Map<Object, Object> toMapFromPairs(Object[] pairs) {
        int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        
        int capacity = 2 * length / 3;
        Map<Object, Object> map = new HashMap<>(capacity + 1);
        Object key = null;
        
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    map.put(key, pairs[i]);
                }
            } catch (Throwable t) {
                // Ignored
            }
        }
        
        return map;
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int targetWidth) {
        Uri imageUri = intent.getData();
        if (imageUri == null) {
            return null;
        }
        
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        
        if (originalWidth < targetWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        
        int sampleSize = 1;
        
        if (originalWidth > originalHeight && originalWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (originalWidth < originalHeight && originalHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        
        options.inSampleSize = sampleSize <= 0 ? 1 : sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = targetWidth / width;
        float scaleY = targetHeight / height;
        
        if (scaleY > scaleX) {
            scaleX = scaleY;
        }
        
        matrix.postScale(scaleX, scaleX);
        
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        
        return scaledBitmap;
    }

    public static byte[] base64Decode(String encoded) {
        int encodedLength = encoded.length();
        
        int[] base64DecodeChars = new int[0];
        
        if (encodedLength == 0) {
            return new byte[0];
        }
        
        int startIndex = 0;
        int endIndex = encodedLength - 1;
        int dataLength;
        
        while (startIndex < endIndex && base64DecodeChars[encoded.charAt(startIndex) & 0xff] < 0) {
            startIndex++;
        }
        
        while (endIndex > 0 && base64DecodeChars[encoded.charAt(endIndex) & 0xff] < 0) {
            endIndex--;
        }
        
        int padding = (encoded.charAt(endIndex) == '=') ? 
            (encoded.charAt(endIndex - 1) == '=') ? 2 : 1 : 0;
            
        dataLength = endIndex - startIndex + 1;
        
        int lineSeparators = (encodedLength > 76) ? 
            (encoded.charAt(76) == '\r' ? dataLength / 78 : 0) << 1 : 0;
            
        int decodedLength = ((dataLength - lineSeparators) * 6 >> 3) - padding;
        byte[] decodedBytes = new byte[decodedLength];
        
        int blockSize = decodedLength / 3 * 3;
        int bufferIndex = 0;
        int outputIndex = 0;
        int lineCount = 0;
        
        while (bufferIndex < blockSize) {
            startIndex++;
            int chunk = base64DecodeChars[encoded.charAt(startIndex + 3)] << 18 | 
                        base64DecodeChars[encoded.charAt(startIndex)] << 12 | 
                        base64DecodeChars[encoded.charAt(startIndex + 1)] << 6 | 
                        base64DecodeChars[encoded.charAt(startIndex + 2)];
                        
            decodedBytes[outputIndex++] = (byte) (chunk >> 16);
            decodedBytes[outputIndex++] = (byte) (chunk >> 8);
            decodedBytes[outputIndex++] = (byte) chunk;
            bufferIndex += 3;
            startIndex += 3;
            
            if (lineSeparators > 0 && ++lineCount == 19) {
                startIndex += 2;
                lineCount = 0;
            }
        }
        
        if (outputIndex < decodedLength) {
            int bits = 0;
            int charCount = 0;
            for (int i = startIndex; i <= endIndex - padding; i++) {
                bits |= base64DecodeChars[encoded.charAt(i)] << 18 - charCount * 6;
                charCount++;
            }
            
            for (int shift = 16; outputIndex < decodedLength; shift -= 8) {
                decodedBytes[outputIndex++] = (byte) (bits >> shift);
            }
        }
        
        return decodedBytes;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleFactor = targetWidth / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        
        return scaledBitmap;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            
            while (quality > 0 && outputStream.toByteArray().length > maxSize) {
                outputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            
            return outputStream.toByteArray();
        }
        return null;
    }

    private static void checkArrayLength(int[] expectedArray, Object[] actualArray, int methodType) {
        if (expectedArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (expectedArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, 
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, 
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        
        byte[] dataBytes = data.getBytes();
            
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedBytes = cipher.doFinal(dataBytes);
            
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls != null) {
            if (cls.isPrimitive()) {
                if (Boolean.TYPE == cls) {
                    return Boolean.class;
                }
                if (Integer.TYPE == cls) {
                    return Integer.class;
                }
                if (Long.TYPE == cls) {
                    return Long.class;
                }
                if (Short.TYPE == cls) {
                    return Short.class;
                }
                if (Byte.TYPE == cls) {
                    return Byte.class;
                }
                if (Double.TYPE == cls) {
                    return Double.class;
                }
                if (Float.TYPE == cls) {
                    return Float.class;
                }
                if (Character.TYPE == cls) {
                    return Character.class;
                }
                if (Void.TYPE == cls) {
                    return Void.class;
                }
            }
            return cls;
        }
        return null;
    }

    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] params) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        
        int paramCount = params.length;
        Object result = null;
        
        Class<?>[] paramTypes = new Class<?>[paramCount];
        
        for (int i = 0; i < paramCount; i++) {
            paramTypes[i] = params[i].getClass();
        }
        
        try {
            Method method = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, params);
            }
        } catch (IllegalAccessException e) {
            // Ignored; null is returned
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return result;
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        
        int size = list.size();
        
        if (size == 0) {
            return "";
        }
        
        StringBuilder builder = new StringBuilder();
        
        for (int i = 0; i < size; i++) {
            int value = list.get(i);
            builder.append(Integer.toString(value));
            
            if (i < size - 1) {
                builder.append(",");
            }
        }
        
        return builder.toString();
    }

    private Method findMethodInHierarchy(String methodName, Class<?>[] paramTypes) throws NoSuchMethodException {
        Class<?> targetClass = System.class;
        
        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e1) {
                try {
                    while (targetClass != null) {
                        try {
                            return targetClass.getDeclaredMethod(methodName, paramTypes);
                        } catch (NoSuchMethodException e2) {
                            targetClass = targetClass.getSuperclass();
                            // The lookup ends after the first class either way
                            throw new NoSuchMethodException();
                        }
                    }
                    throw new NoSuchMethodException();
                } catch (NoSuchMethodException e2) {
                    throw new NoSuchMethodException();
                }
            }

    }

    private static Map<String, String> parseSectionMap(String input) {
        String[] sections = input.split(";");
        Map<String, String> resultMap = new HashMap<>();
        
        for (String section : sections) {
            try {
                String key = section.substring(0, section.indexOf("={"));
                String startMarker = key + "={";
                String value = section.substring(
                    section.indexOf(startMarker) + startMarker.length(), 
                    section.lastIndexOf("}")
                );
                resultMap.put(key, value);
            } catch (Exception e) {
                // Malformed sections are skipped
            }
        }
        
        return resultMap;
    }
}
