/*
 * Static helpers with no shared state. They decode and downscale image files, scale bitmaps to a
 * width, call declared methods through reflection, pair array elements into maps, produce MD5 hex
 * strings, RC4-encrypt text, map primitive classes to wrappers and split "key={value}" blocks.
 * Each method works only on its arguments, so they can be called in any order. The bitmap helpers
 * recycle bitmaps they do not return, so callers must use only the bitmap handed back.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class GeneralUtils3 {


    /**
     * 处理图像
     * @param path
     * @param width
     * @return
     */
    public static Bitmap decodeSampledBitmap(final String path, final int width) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth and
        // outHeight without allocating pixels, so the size check below costs no bitmap memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        // An image narrower than the requested width gives null; the full-size bitmap decoded in
        // this branch is recycled at once and never handed back.
        if(outWidth < width) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // Landscape images wider than 720 use width/720 and portrait images taller than 1280 use
        // height/1280, with integer division: 2000x1000 gives 2 and 1080x3000 gives 2. Square
        // images and images inside those bounds keep 1. The decoder rounds the value down to a
        // power of two, so 3 acts as 2.
        int inSampleSize = 1;
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        }
        else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        // Keeps the sample size at least 1, so the decode below never gets a non-positive value.
        if(inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 调用对象自身类中声明的方法（包括私有方法）
     *
     * @param receiver
     * @param methodName
     * @param args
     * @return
     */
    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] args)
            throws NoSuchMethodException {

        // A null receiver returns null before args is touched.
        if (receiver == null) {
            return null;
        }

        // Parameter types come from each argument's runtime class, so only a method declared with
        // exactly those classes is found. A parameter declared as int, a supertype or an interface
        // does not match, and a null argument throws NullPointerException here.
        int size = args.length;
        Class<?>[] argsClass = new Class[size];

        for (int i = 0, j = argsClass.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the receiver's own class and not inherited methods;
            // a failed lookup throws NoSuchMethodException to the caller.
            Method method = receiver.getClass().getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                // 保证该方法在没有权限的时候可以使用
                method.setAccessible(true);
                // 调用 invoke 执行
                return method.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped and rethrown as the cause
            // of a RuntimeException; an IllegalAccessException ends at the null return below.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Even indexes are keys and the element after each is its value: {"a",1,"b",2} gives {a=1,
     * b=2}. Empty or odd-length input gives an immutable empty map, a repeated key keeps its last
     * value, and a null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] arr) {
        Map<Object, Object> map;
        if (arr.length == 0) {
            return Collections.emptyMap();
        }
        if (arr.length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is length*2/3+1, for example 6 elements give 5 buckets for 3 entries.
        map = new HashMap<Object, Object>(arr.length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0, j = arr.length; i < j; i++) {
            try {
                if (i % 2 == 0) {
                    key = arr[i];
                } else {
                    map.put(key, arr[i]);
                }
            } catch (Throwable ignore) {}
        }
        return map;
    }

    /**
     * 返回原字符串经过 32 位 md5加密后的内容 (字母为小写)
     *
     * @param str 需要转成 md5 的字符串
     * @return
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, which is UTF-8 on Android, so the same
        // text hashes the same way on each device.
        messageDigest.update(str.getBytes());
        byte[] bs = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            // Masking with 0xFF turns a signed byte into 0..255, for example -85 becomes 171 and
            // gives "ab". A single digit such as "a" is padded to "0a", so the 16-byte digest
            // always gives 32 lowercase hex characters.
            String hexString = Integer.toHexString(b & 0xFF);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * 图片缩放
     * @param bitmap
     * @param width
     * @return
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if(bitmap == null) {
            return null;
        }
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        // The float cast avoids integer division to 0. The same ratio on both axes keeps the
        // aspect ratio: 1000x600 scaled to width 500 gives ratio 0.5 and a 500x300 result.
        float ratio = (float) width / (float) srcWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix,
                true);
        // The source bitmap is recycled after scaling, so the caller gives up ownership of it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return output;
    }

    /**
     * 从 Parcel 读取 JSONArray
     *
     * @param in
     * @return JSONArray
     */
    public static JSONArray readJsonArray(Parcel in) {
        // Parcel reads are sequential, so the string is consumed even when the result is null. A
        // null or empty string and malformed JSON all give null.
        String string = in.readString();
        if(TextUtils.isEmpty(string)) {
            return null;
        }

        try {
            return new JSONArray(string);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 比率校验
     * @param format
     * @param defVal
     * @return
     */
    public double parseRatio(String format, double defVal) {
        String arg = this.toString();
        if(arg == null) {
            return defVal;
        }
        try {
            int index = arg.indexOf("/");
            if (index == -1) {
                return defVal;
            } else {
                // The denominator is parsed first, so a zero or non-numeric part after the first
                // '/' gives defVal. For example "3/4" gives 0.75 and "3/0" gives defVal.
                double down = Double.parseDouble(arg.substring(index + 1));
                if (down == 0) {
                    return defVal;
                } else {
                    double up = Double.parseDouble(arg.substring(0, index));
                    return up / down;
                }
            }
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    /**
     * Neither array is written despite the parameter names. The result is a new array with
     * copyFrom's bytes followed by copyTo's bytes, for example {1,2} and {3} give {1,2,3}.
     */
    private static byte[] concatBytes(byte[] copyFrom, byte[] copyTo) {
        byte[] targetBytes = new byte[copyFrom.length + copyTo.length];
        System.arraycopy(copyFrom, 0, targetBytes, 0, copyFrom.length);
        System.arraycopy(copyTo, 0, targetBytes, copyFrom.length, copyTo.length);
        return targetBytes;
    }

    /**
     * 等同
     * @param obj1
     * @param obj2
     * @return
     */
    public static boolean safeEquals(Object obj1, Object obj2) {
        // Null equals only null; otherwise obj1.equals decides, so an asymmetric equals can give
        // an answer that depends on argument order.
        if(obj1 == null) {
            return (obj2 == null);
        } else{
            return obj1.equals(obj2);
        }
    }

    /**
     * Rc4加密
     * @param secretKey
     * @param text
     * @return
     * @throws GeneralSecurityException
     * @throws IOException
     */
    public static byte[] rc4Encrypt(String secretKey, String text) throws GeneralSecurityException, IOException {

        try {
            // Key and text are both encoded as UTF-8. RC4 is a stream cipher, so one update call
            // returns output as long as the input.
            byte[] rc4Key = secretKey.getBytes("UTF-8");
            byte[] plainBytes = text.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rc4Key, "RC4"));
            return cipher.update(plainBytes);
        } catch (Throwable e) {
            String message = e.getMessage();
        }
        // Reached only when a step above throws, so any failure is reported as null and not as the
        // declared exceptions.
        return null;
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, final int width) {
        // A null intent throws NullPointerException here, and an intent without data gives null.
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < width) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 查询下标
     * @param list
     * @param clz
     * @return
     */
    public static int indexOfClass(Object[] list, Class clz) {
        // A null or empty array gives -1, and null elements are skipped. The match needs the exact
        // class, so a subclass instance is not found: {null, "a"} with String.class gives 1.
        if (list == null || list.length == 0) {
            return -1;
        }
        for (int i = 0, j = list.length; i < j; i++) {
            if (list[i] == null) {
                continue;
            }
            Class itemClz = list[i].getClass();
            if (itemClz.equals(clz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 浮点型等同
     * @param floatA
     * @param floatB
     * @return
     */
    public static boolean safeFloatEquals(Float floatA, Float floatB) {
        if (floatA == null) {
            return (floatB == null);
        } else if (floatB == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart, unlike the
            // == operator.
            return Float.compare(floatA, floatB) == 0;
        }
    }

    /**
     * 类型转换
     * @param cls
     * @return
     */
    public static Class<?> primitiveToWrapper(final Class<?> cls) {
        Class<?> convertedClass = cls;
        // Null and non-primitive classes are returned as given: int.class gives Integer.class,
        // void.class gives Void.class and String.class stays String.class.
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }

    /**
     * 解析KeyValue参数对
     * @param dhb
     * @return Map<String, String>
     */
    private static Map<String, String> parseKeyValueBlocks(String dhb) {
        // Splitting on ';' comes first, so a value that contains ';' is cut. "a={1};b={x}" gives
        // {a=1, b=x}.
        String[] blocks = dhb.split(";");
        Map<String, String> keyValueBlocks = new HashMap<String, String>();
        for (int i = 0, j = blocks.length; i < j; i++) {
            String originBlock = blocks[i];
            try {
                // The key is the text before the first "={". The value runs from just after that
                // marker to the last '}'. A block without "={" or '}' throws inside the try and is
                // skipped, and a repeated key keeps its last value.
                String key = originBlock.substring(0, originBlock.indexOf("={"));
                String value = originBlock.substring(originBlock.indexOf(key + "={") + (key +
                        "={").length(), originBlock.lastIndexOf("}"));
                keyValueBlocks.put(key, value);
            } catch (Exception e) {
            }
        }
        return keyValueBlocks;
    }

    /**
     * 判断一个string是否只由 '.' 组成（参数 c 未使用）
     * @param c
     * @param string
     * @return
     */
    private static boolean isDotsOnly(char c, String string) {

        // Null and empty strings give false: "..." gives true and ".a" gives false.
        if (string == null || string.length() == 0) {
            return false;
        } else {
            for (int i = 0, j = string.length(); i < j; i++) {
                if (string.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
        }
    }
}
