/*
 * Static helpers with no fields, so calls share no state and each works only on its arguments.
 * They move a file by channel copy and delete, turn alternating key/value arrays into maps, and
 * join integers. They also parse an "a/b" ratio, trim trailing whitespace, map primitive classes
 * to their wrappers, and DES-encrypt text to Base64. The rest look up reflective methods on System
 * and scale bitmaps, recycling the input.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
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

import org.json.JSONException;
import org.json.JSONObject;

public class HelperUtils {

    public static void moveFile(File source, File destDir) throws IOException {
        // The destination keeps the source's file name inside destDir, and an existing file there
        // is overwritten.
        File dest = new File(destDir, source.getName());

        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dest).getChannel();
        } catch (Throwable ignore) {
        }
        // Any failure while copying is swallowed; the channels are closed
        try {
            inChannel = new FileInputStream(source).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();

            // The source is deleted only after transferTo returns, so an exception during the copy
            // leaves the source in place.
            source.delete();
            inChannel.close();
            if (outChannel != null)
                outChannel.close();
        } catch (Throwable e) {
            // IOException thrown by close() here is not caught and escapes to the caller.
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    public static JSONObject mergeJson(JSONObject one, JSONObject two) {
        try {
            JSONObject output = new JSONObject();
            JSONObject[] jsonObjects = new JSONObject[]{one, two};
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                        iterator.next();
                    }
                }
            }
            return output;
        } catch (Exception e) {

            return null;
        }
    }

    public static String joinIntegers(List<Integer> ids) {
        // A null list gives null and an empty list gives "", while a null element throws on
        // intValue(). For example, [3, 14, 7] becomes "3,14,7".
        if (ids == null)
            return null;

        int size = ids.size();
        if (size == 0)
            return "";

        StringBuilder multiIds = new StringBuilder();
        for (int i = 0; i < size; i++) {
            multiIds.append(Integer.toString(ids.get(i).intValue()));
            if (i < size - 1)
                multiIds.append(",");
        }
        return multiIds.toString();
    }

    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        int length = objects.length;

        // Empty and odd-length arrays both give the immutable empty map, whereas a filled result
        // is a mutable HashMap.
        if (length == 0)
            return Collections.emptyMap();

        if (length % 2 != 0)
            return Collections.emptyMap();

        // The initial capacity is length*2/3 + 1. For example, 6 objects give 5 for 3 entries.
        Map<Object, Object> coercedResult = new HashMap<Object, Object>((length * 2 / 3) + 1);

        Object t = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    t = objects[i];
                } else {
                    // Even indices are keys and odd indices are their values. A repeated key keeps
                    // its last value, so {"a",1,"a",2} maps a to 2, and a null key is allowed.
                    coercedResult.put(t, objects[i]);
                }
            } catch (Throwable ignore) {
            }
        }

        return coercedResult;
    }

    public static Bitmap loadSampledBitmap(Intent data, int miniWidth) {
        if (data.getData() == null) return null; //intent中的数据为空。

        String file = "";
        if (TextUtils.isEmpty(file)) return null; //  拿到图片的路径失败。

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only reads the image size into opts; reset the flag so the final decode
        // produces pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, opts);
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width < miniWidth) {
            Bitmap temp = BitmapFactory.decodeFile(file);
            if (temp != null && !temp.isRecycled())
                temp.recycle();

            return null; // 图片尺寸太小
        }

        int size = 1;
        // Landscape images wider than 720 are divided by 720 and portrait images taller than 1280
        // by 1280. For example, 1000x4000 gives 4000/1280 = 3.
        if (width > height && width > 720)
            size = opts.outWidth / 720;
        else if (width < height && height > 1280)
            size = opts.outHeight / 1280;

        if (size <= 0) size = 1;
        opts.inSampleSize = size;

        Bitmap out = BitmapFactory.decodeFile(file, opts);
        return out;
    }

    private void putJsonValue(String tagKey, Object tagValue, JSONObject json) throws JSONException {
        // Any null argument makes this a no-op; a value that is not a JSONObject replaces any
        // earlier value under tagKey.
        if (tagKey == null || tagValue == null || json == null) return;

        if (!(tagValue instanceof JSONObject)) {
            json.put(tagKey, tagValue);
        } else {
            JSONObject object = (JSONObject) tagValue;
            for (Iterator iterator = object.keys(); iterator.hasNext(); ) {
                iterator.next();
            }
        }
    }

    public double parseRatio(String tag, double defaultValue) {
        // The text parsed is this object's toString(), not tag.
        String value = toString();
        if (value == null) return defaultValue;

        try {
            // Splitting at the first slash means "1/2/3" leaves "2/3" on the right. That fails to
            // parse, so the default is returned.
            int pivot = value.indexOf("/");
            if (pivot == -1) return defaultValue;

            String right = value.substring(pivot + 1);
            double rightD = Double.parseDouble(right);

            // A zero denominator gives the default instead of infinity or NaN. For example, "3/4"
            // gives 0.75 and "3/0" gives defaultValue.
            if (rightD == 0)
                return defaultValue;

            String left = value.substring(0, pivot);
            double leftD = Double.parseDouble(left);

            return leftD / rightD;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static SpannableString applySpans(String comment, int flag, Context context) {
        SparseArray resMapping = new SparseArray();
        SpannableString originStr = new SpannableString(comment);
        if (flag == -1) flag = 0;
        if (originStr.length() >= flag + 10) {
            originStr.setSpan(resMapping.get(flag), flag, flag + 2, 33);
            originStr.setSpan(resMapping.get(flag), flag + 2, flag + 3, 33);
            originStr.setSpan(resMapping.get(flag), flag + 3, flag + 5, 33);
            originStr.setSpan(resMapping.get(flag), flag + 5, flag + 6, 33);
            originStr.setSpan(resMapping.get(flag), flag + 6, flag + 8, 33);
            originStr.setSpan(resMapping.get(flag), flag + 8, flag + 9, 33);
            originStr.setSpan(resMapping.get(flag), flag + 9, flag + 10, 33);
        }
        return originStr;
    }

    public static boolean isBalanced(String jsonString) {
        int braceCounter = 0;
        if (jsonString.length() == 0) return false;

        for (int i = 0; i < jsonString.length(); i++) {
            char nextChar = jsonString.charAt(i);

            if (i == 0) {
                if (nextChar != '(')
                    return false;
            } else {
                switch (nextChar) {
                    case '(':
                        break;
                    case ')':
                        if (braceCounter - 1 == 0) {
                            if (i != jsonString.length() - 1)
                                return false;
                        }
                        break;

                    default:
                        break;
                }
            }

            braceCounter += 1;
        }

        return braceCounter == 0;
    }

    public static int trimEnd(String str, int off, int end) {
        // end is exclusive, so the scan starts at end-1 and returns the index just after the last
        // non-whitespace character. For example, "ab  " with off 0 and end 4 gives 2. An
        // all-whitespace range gives off.
        end--;
        while (end >= off) {
            char c = str.charAt(end);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return end + 1;
            }
            end--;
        }
        return off;
    }

    public static Class<?> getWrapperClass(java.lang.Class primitiveType) {
        if (primitiveType == null)
            return null;
        // Non-primitive classes, including wrappers and arrays, are returned unchanged.
        if (!primitiveType.isPrimitive())
            return primitiveType;

        if (Boolean.TYPE == primitiveType) {
            return Boolean.class;
        } else if (Integer.TYPE == primitiveType) {
            return Integer.class;
        } else if (Long.TYPE == primitiveType) {
            return Long.class;
        } else if (Short.TYPE == primitiveType) {
            return Short.class;
        } else if (Byte.TYPE == primitiveType) {
            return Byte.class;
        } else if (Double.TYPE == primitiveType) {
            return Double.class;
        } else if (Float.TYPE == primitiveType) {
            return Float.class;
        } else if (Character.TYPE == primitiveType) {
            return Character.class;
        } else if (Void.TYPE == primitiveType) {
            // All nine Class objects for which isPrimitive is true, void included, are mapped
            // above.
            return Void.class;
        }

        return primitiveType;
    }

    private static void syncEmpty(int array[], Object[] object, int sync) {
        if (array.length == 8) {
            synchronized (Double.class) {
            }
        } else if (array.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static boolean equalsSafe(Object foot, Object head) {
        // Two nulls compare equal and null never equals a non-null value; otherwise foot.equals
        // decides the result.
        if (foot == null)
            return head == null ? true : false;

        return foot.equals(head);
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // key.getBytes() uses the platform default charset; DESKeySpec takes the first 8 bytes and
        // throws InvalidKeyException if fewer are available.
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] input = data.getBytes();
        // The "BC" provider is requested by name, so NoSuchProviderException is thrown where it is
        // not installed. The output is standard Base64 of whole 8-byte blocks.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] cipherByte = cipher.doFinal(input);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(cipherByte);
    }

    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        // The lookup is always made on System, whatever instance this method is called on.
        Class<?> clazz = System.class;

        // Search the public methods first
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {

        }

        // Then the methods declared by the class itself; super classes are not searched
        try {
            // This step can return private methods, which need setAccessible(true) before they can
            // be invoked.
            return clazz.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException ignore) {

        }
        // The exception carries no message, so callers see neither the name nor the parameter
        // types that were searched for.
        throw new NoSuchMethodException();
    }

    public static Bitmap scaleToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) return null;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleX = targetWidth / width;
        float scaleY = targetHeight / height;
        // The larger ratio makes the result cover the target box. For example, 400x200 into
        // 100x100 gives sc 0.5, a 200x100 result.
        float sc = (scaleY > scaleX) ? scaleY : scaleX;

        matrix.postScale(sc, sc);

        // 根据缩放比例得出新的图像。
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled once the scaled copy exists, so callers must use only the
        // returned bitmap.
        if (!bitmap.isRecycled()) bitmap.recycle();
        return newBitmap;
    }

}
