/*
 * Independent helpers for decoding and scaling bitmaps, calling methods by reflection, hex and XOR
 * byte handling, UTF-8 continuation checks, whitespace scanning, joining integers and DES
 * encryption to Base64. The class holds no fields, so the methods share no state and can be called
 * in any order. Each is static except parseRatio and findMethod, which need an instance.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MiscUtils7 {
    public static Bitmap decodeScaledFromIntent(Intent data, int minWidth){
        // An intent that carries no data URI yields null before any decoding is tried.
        if(data.getData() == null) {
            return null;
        }
        String imagePath ="";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if (width < minWidth) {
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            if (bm == null || bm.isRecycled()) {
                return null;
            } else {
                bm.recycle();
                return null;
            }
        }

        int scale = 1;

        // 对大图进行压缩
        if (width > height && width > 720) { // 宽图
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) { // 长图
            scale = options.outHeight / 1280;
        } else {
            scale = 1;
        }
        scale = scale > 0 ? scale : 1;
        options.inSampleSize = scale;

        Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
        return bm;
    }

    /**
     * Parameter types come from each argument's runtime class, so a method declared with primitive
     * parameters (int) is not matched by boxed arguments (Integer), and a null element in params
     * throws NullPointerException at the getClass call. getDeclaredMethod searches only the
     * target's own class, not its superclasses.
     */
    public static Object invokeMethod(Object target, String methodName,Object[] params) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }

        // 获取参数类型集合
        int length = params.length;
        Class[] types = new Class[length];
        for (int i = 0; i < length; i++) {
            types[i] = params[i].getClass();
        }

        try {
            Method method = target.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                // A failure inside the invoked method is rethrown unchecked with its real cause,
                // while an access failure is swallowed and ends in a null return.
                return method.invoke(target, params);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    private static byte[]
    xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] ret = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            ret[i] = (byte) (a[i] ^ b[i]);
        }
        return ret;
    }

    /**
     * Checks whether the continuation bytes of a UTF-8 sequence are valid.
     * @param in The input buffer.
     * @param size Size of the UTF-8 sequence.
     * @return CoderResult.malformedForLength(i) at the first invalid continuation byte,
     *         otherwise CoderResult.malformedForLength(size).
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int size) {
        {
            // The loop starts at 1 because the lead byte is expected to be consumed already; each
            // get() advances the buffer position. For size 3 with bytes 0x80, 0x41: 0x80 passes,
            // 0x41 & 0xC0 = 0x40 fails, giving malformedForLength(2).
            for (int i = 1; i < size; i++) {
                final int b = in.get();
                if ((b & 0xC0) != 0x80) {
                    return CoderResult.malformedForLength(i);
                }
            }
            return CoderResult.malformedForLength(size);
        }
    }

    public static Class<?> toWrapperClass(Class type){
        if (type == null) return null;

        if(type.isPrimitive()){
            if(boolean.class == type){
                return Boolean.class;
            } else if(int.class == type){
                return Integer.class;
            } else if(long.class == type){
                return Long.class;
            }else if(short.class == type){
                return Short.class;
            } else if(byte.class == type){
                return Byte.class;
            }else if(double.class == type){
                return Double.class;
            }else if(float.class == type){
                return Float.class;
            }else if(char.class == type){
                return Character.class;
            }else if(void.class == type){
                return Void.class;
            }
        }
        // Reference types, and any primitive not listed, are returned unchanged.
        return type;
    }

    public static String encryptDesBase64(String normalStr, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec reads the first 8 bytes of the key and throws InvalidKeyException if fewer
        // are present. Both key and text use the platform default charset.
        SecretKey k = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));

        byte[] b = normalStr.getBytes();

        // The "BC" provider must be registered, or getInstance throws NoSuchProviderException.
        // Zero-byte padding fills the last 8-byte block, so a 5-byte input gives 8 cipher bytes,
        // which Base64 turns into 12 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, k);
        byte[] data = cipher.doFinal(b);
        String base64 = Base64.getEncoder().encodeToString(data);


        return base64;
    }

    /**
     * Scans [start, end) and returns the first index holding none of the five whitespace
     * characters, or end if all are whitespace. For "  ab" with 0 and 4 it returns 2.
     */
    public static int indexOfNonWhitespace(String str, int start, int end) {
        int index = start;
        for(; index < end; ++index) {
            char ch = str.charAt(index);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r'
                    && ch != ' ') {
                break;
            }
        }
        return index;
    }

    private static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        char[] mDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff stops sign extension, so byte -1 becomes 255 and prints as "FF".
            // Digits are upper case, two per byte.
            int val = bytes[i] & 0xff;
            chars[i*2] = mDigits[val >>> 4];
            chars[i*2 + 1] = mDigits[val & 0xf];
        }
        return new String(chars);
    }

    // 将 toString() 的结果按 "分子/分母" 解析为比值，失败时返回默认值
    public double parseRatio(String text, double defaultValue) {
        String value = toString();
        if (value == null) {
            return defaultValue;
        }
        double denominator;
        double numerator;
        try {
            int slashIndex = value.indexOf("/");
            if (slashIndex == -1) {
                return defaultValue;
            }
            // The denominator is parsed and checked first, so "3/0" returns the default before the
            // numerator is read. "3/4" yields 0.75, while text without a slash or with a
            // non-numeric part yields the default.
            denominator = Double.parseDouble(value.substring(slashIndex + 1));
            if (denominator == 0.0) {
                return defaultValue;
            }
            numerator = Double.parseDouble(value.substring(0, slashIndex));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return numerator / denominator;
    }

    // 按较大的缩放比例等比缩放，并回收原图
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Taking the larger ratio makes the result cover both targets. A 400x200 bitmap with
        // target 100x100 gives ratios 0.25 and 0.5, so 0.5 is used and the result is 200x100.
        float scale = targetWidth / width;
        float scaleHeight = targetHeight / height;
        if (scaleHeight > scale) {
            scale = scaleHeight;
        }
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The input bitmap is recycled, so callers must not draw or reuse it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        // The result holds all of b1 followed by all of b2; neither array may be null.
        byte[] ans = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, ans, 0, b1.length);
        System.arraycopy(b2, 0, ans, b1.length, b2.length);
        return ans;
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int count = list.size();
        if (count == 0) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < count ; i++) {
            // Each element is unboxed, so a null element throws NullPointerException. [1, 2, 3]
            // becomes "1,2,3" with no comma after the last item.
            buffer.append(Integer.toString(list.get(i)));
            if (i != count - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    private static boolean isAllDots(char c1, String expn) {
        // Only a non-empty string made wholly of '.' returns true: "." and ".." do, while "", null
        // and ".a" do not.
        if (expn != null && expn.length() != 0) {
            int expnLength = expn.length();
            for (int pos = 0; pos < expnLength; ++pos) {
                if (expn.charAt(pos) != '.') {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    private Method findMethod(String methodName, Class[] paramTypes)
            throws NoSuchMethodException {
        Class clazz = null;

        try {
            clazz = System.class;
            // getMethod finds public methods of System, including inherited ones. If none matches,
            // the loop tries System's declared methods of any access and throws
            // NoSuchMethodException when that also fails.
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return clazz.getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException ex) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                    if (clazz != null) {
                        break;
                    }
                }
            }
        }
        throw new NoSuchMethodException();
    }

    private static void syncOnDouble(int[] args, Object[] params, int num) {
        if (args.length == 8) {
            // The empty block only acquires and releases the monitor on Double.class, so the call
            // waits while another thread holds that lock. It does so only when args has 8 or 4
            // elements.
            synchronized (Double.class) { }
        } else if (args.length == 4) {
            synchronized (Double.class) { }
        }

    }

    public static Bitmap decodeScaledFromPath(String imagePath,int minWidth){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills outWidth and outHeight without allocating
        // pixels. The flag is cleared afterwards so the final decode returns a bitmap.
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // An image narrower than minWidth always gives null. It is decoded in full and recycled
        // before returning.
        if (width < minWidth) {
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            if (bm == null || bm.isRecycled()) {
                return null;
            } else {
                bm.recycle();
                return null;
            }
        }

        int scale = 1;

        // 对大图进行压缩
        if (width > height && width > 720) { // 宽图
            // Integer division picks the sample size: a 3000x2000 image gives 3000 / 720 = 4, and
            // BitmapFactory rounds inSampleSize down to a power of two. Square images, and tall
            // images up to 1280 high, keep scale 1.
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) { // 长图
            scale = options.outHeight / 1280;
        } else {
            scale = 1;
        }
        scale = scale > 0 ? scale : 1;
        options.inSampleSize = scale;

        Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
        return bm;
    }

    public static int lastIndexOfNonWhitespace(String str, int start, int end) {
        // Scanning backwards, the method returns one past the last non-whitespace character,
        // giving an exclusive end that pairs with indexOfNonWhitespace. For "ab  " with 0 and 4 it
        // returns 2, and an all-whitespace range returns start.
        for (int index = end - 1; index >= start; index--) {
            char ch = str.charAt(index);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r'
                    && ch != ' ') {
                return index + 1;
            }
        }
        return start;
    }

}
