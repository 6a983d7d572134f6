/*
 * Static helpers with no fields and no shared state: ARGB pixel averaging, bitmap decoding and
 * scaling, exact-class lookup and reflective calls, turning a flat array into a map, wrapper-class
 * mapping, small string scans, a network check and DES encryption with Base64 output. No method
 * here calls another, so each can be used on its own and in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 工具类
 */

/*
    主要是通用工具函数
 */
public class AppUtils2 {




    /**
     * Reads the bottom row (y = height - 1) and splits each pixel into four 8-bit channels by
     * masking and shifting. It sums each channel over x from 0 up to width - 2, divides each sum
     * by width and packs the averages back into one ARGB int. Example: if the red sum is 256 on a
     * 2-pixel-wide bitmap, red becomes 128 (0x80), which lands in bits 16 to 23.
     */
    public static final int averageBottomRowColor(Bitmap src) {
        final int height = src.getHeight();
        final int width = src.getWidth();
        final int y = height - 1;
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;
        for (int x = 0, n = width - 1; x < n; x++) {
            int pixel = src.getPixel(x, y);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += (pixel & 0x000000ff);
        }
        // Integer division truncates, so each channel average rounds toward zero.
        a /= width;
        r /= width;
        g /= width;
        b /= width;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Returns the first index whose element has exactly the class clazz. Subclasses do not match
     * and null elements are skipped. The result is -1 for a null or empty array or when nothing
     * matches.
     */
    public static int indexOfClass(Object[] array, Class<?> clazz) {
        if (array == null || array.length == 0) return -1;
        for (int i = 0, n = array.length; i < n; ++i) {
            if (array[i] != null && array[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Treats the array as alternating key and value: each even index is a key and the odd index
     * after it is its value. Empty or odd-length input returns an immutable empty map. A repeated
     * key keeps its last value because HashMap.put replaces. Example: {"a", 1, "b", 2} gives {a=1,
     * b=2}.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] propertyValues) {
        int length = propertyValues.length;
        if (0 == length) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is two thirds of the array length plus one. Example: length 6 gives
        // 6*2/3 + 1 = 5.
        Map<Object, Object> porpertyMap = new HashMap<Object, Object>((int) (length * 2 / 3) + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    // The key is held across iterations so the next, odd index can pair with it.
                    key = propertyValues[i];
                    continue;
                }
                Object value = propertyValues[i];
                porpertyMap.put(key, value);
            } catch (Throwable e) {
                continue;
            }
        }
        return porpertyMap;
    }

    /**
     * Converts a primitive class to wrapper class.
     * @param clazz  the primitive class.
     * @return The wrapper class for primitive {@code clazz}.
     */
    public static Class<?> toWrapperClass(Class<?> clazz) {
        // A null class comes back as null rather than throwing.
        if (clazz == null) {
            return clazz;
        }
        Class<?> result = clazz;
        // Non-primitive classes are returned unchanged, for example String.class. Among
        // primitives, void maps to Void.class.
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                result = Boolean.class;
            } else if (int.class == clazz) {
                result = Integer.class;
            } else if (long.class == clazz) {
                result = Long.class;
            } else if (short.class == clazz) {
                result = Short.class;
            } else if (byte.class == clazz) {
                result = Byte.class;
            } else if (double.class == clazz) {
                result = Double.class;
            } else if (float.class == clazz) {
                result = Float.class;
            } else if (char.class == clazz) {
                result = Character.class;
            } else if (void.class == clazz) {
                result = Void.class;
            }
        }
        return result;
    }

    //括弧  isValid
    public static boolean isValidParenthesized(String s) {
        // An empty string is rejected before the scan starts.
        if(s.length() == 0) {
            return false;
        }
        int leftParenthesis = 0;
        for(int i = 0; i < s.length(); i++) {
            char parenthesis = s.charAt(i);
            // The first character must be an opening parenthesis, otherwise the method returns
            // false at once.
            if(i == 0) {
                if(parenthesis != '(') {
                    return false;
                }
            } else {
                if(parenthesis == '(') {
                }else if (parenthesis == ')') {
                    // A closing parenthesis is rejected when the counter minus one equals zero and
                    // the character is not the last one.
                    if((leftParenthesis-1) == 0 && i != s.length() -1) {
                        return false;
                    }
                }
            }
            // The counter goes up by one for every character, whatever that character is.
            leftParenthesis++;
        }
        return leftParenthesis == 0;
    }


    /**
     * Null equals only null. Float.compare is used instead of ==, so NaN equals NaN while 0.0f and
     * -0.0f count as different.
     */
    public static boolean equalFloats(Float x, Float y) {
        if (x == null) {
            return y == null;
        }

        return y != null
                && Float.compare(x.floatValue(), y.floatValue()) == 0;
    }


    /**
     * Appends the given number of placeholders to the stringBuilder.
     *
     * @param stringBuilder the StringBuilder to append placeholders to
     * @param placeHolderCount the number of placeholders to append
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int placeHolderCount) {
        // Writes question marks separated by commas. Example: count 3 appends "?,?,?". A count of
        // zero or less appends nothing.
        for (int i = 0; i < placeHolderCount; i++) {
            stringBuilder.append("?");
            // The comma goes only between items, never after the last one.
            if (i < placeHolderCount - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * Looks up a method declared on the object's own class (inherited methods are not found) whose
     * parameter types exactly equal each argument's runtime class, makes it accessible and invokes
     * it. A method taking int or an interface type therefore does not match an Integer or an
     * implementing object, and the lookup throws NoSuchMethodException. A null object or an access
     * failure returns null. An exception thrown inside the invoked method is rethrown wrapped in a
     * RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (object == null)
            return null;
        int len = args.length;
        Class<?>[] cs = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            // A null argument throws NullPointerException here, because its class cannot be read.
            cs[i] = args[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, cs);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            Throwable target = e.getTargetException();
            throw new RuntimeException(target);
        }
        return null;
    }


    /**
     * Takes and at once releases the lock on Double.class when states has length 8 or 4, with an
     * empty body. The result and state parameters are not read.
     */
    private static void syncNoop(int[] states, Object[] result, int state) {
        if (states.length == 8) {
            synchronized (Double.class) {

            }
        } else if (states.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    /**
     * 获取缩放的bitmap 防止分配过大页内存
     *
     * @param intent 带有数据Uri的intent
     * @param reqWidth 宽度的最小值，图片宽度小于该值时不返回图片
     */
    public static Bitmap decodeScaledBitmap(final Intent intent, final int reqWidth) {
        final int ROTATE_LARGE = 720;
        final int ROTATE_SMALL = 1280;
        String path = "";

        if (intent.getData() == null) {
            return null;
        }

        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode pass fills only outWidth and outHeight and does not allocate pixel
        // memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;
        // 如果图片宽度小于要求的宽度，则不返回解析出来的图片
        if (w < reqWidth) {
            Bitmap bit = BitmapFactory.decodeFile(path);
            if (bit != null && !bit.isRecycled()) {
                bit.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        // 针对大图压缩率压缩到720*1280
        if (w > h && w > ROTATE_LARGE) {
            // Example: a 2160x1440 landscape image gives 2160 / 720 = 3, so sampling factor 3 is
            // requested. Portrait images are divided by 1280 in the same way.
            inSampleSize = options.outWidth / ROTATE_LARGE;
        } else if (w < h && h > ROTATE_SMALL) {
            inSampleSize = options.outHeight / ROTATE_SMALL;
        }
        // Square images and images within both limits keep factor 1. The guard keeps the factor at
        // 1 or more.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(path, options);
    }


    /**
     * Returns the first index in [index, endIndex) whose character is not a tab, newline, form
     * feed, carriage return or space, or endIndex if there is none. Example: "  ab" with 0 and 4
     * returns 2.
     */
    public static int skipWhitespaceAt(String s, int index, int endIndex) {
        for (int i = index; i < endIndex; i++) {
            switch (s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
                default:
                    return i;
            }
        }
        return endIndex;
    }

    /**
     * 合并两个byte 数组
     * @param firstArray 第一个数组
     * @param secondArray 第二个数组
     * @return 两个数组合并后的新的数组
     */
    private static byte[] concatBytes(final byte[] firstArray, final byte[] secondArray) {
        // Returns a new array with the first array's bytes followed by the second's. Example:
        // {1,2} and {3} give {1,2,3}. A null argument throws.
        byte[] result = new byte[firstArray.length + secondArray.length];
        System.arraycopy(firstArray, 0, result, 0, firstArray.length);
        System.arraycopy(secondArray, 0, result, firstArray.length, secondArray.length);
        return result;
    }

    /**
     * check network is connect or not
     *
     * @param context context param
     * @return boolean
     */
    public static boolean isNetworkConnected(final Context context) {
        // A null context is reported as connected without checking anything.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true at the first entry that is both available and CONNECTED. Any exception,
            // including one from a null manager, ends in false.
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.isAvailable() && networkInfo.getState()
                            == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 缩放Bitmap图片
     *
     * @param bitmap：待优化的bitmap;widthTid：需要转换的widthTid
     * @return bitmap：转换后的图片
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float widthTid, float heightTid) {
        // Takes the larger of the two ratios, so the result reaches both targets and may go past
        // one of them. Example: 200x100 scaled toward 100x100 gives scaleX 0.5 and scaleY 1.0, so
        // scale 1.0 and a 200x100 result.
        if (null == bitmap) {
            return null;
        }
        // 用于操作图片缩放
        Matrix matrix = new Matrix();
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float scaleX = widthTid / bitmapWidth;
        float scaleY = heightTid / bitmapHeight;
        float scale = (scaleY > scaleX) ? scaleY : scaleX;
        matrix.postScale(scale, scale);
        Bitmap newbitmap = Bitmap
                .createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        // 回收旧的Bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return newbitmap;
    }

    /**
     * Builds a DES key from the key string's bytes in the platform default charset. It encrypts
     * the content's default-charset bytes with DES/ECB and zero-byte padding through the "BC"
     * provider and returns Base64 text. DESKeySpec uses the first 8 key bytes and throws
     * InvalidKeyException when there are fewer. A missing "BC" provider gives
     * NoSuchProviderException.
     */
    public static String desEncrypt(String content, String key)
            throws  NoSuchProviderException, IllegalBlockSizeException,
            BadPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException {

        // 实例化SecretKey
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);


        // 转换待加密字符串为bytes
        byte[] data = content.getBytes();

        // 加密数据
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] ret = cipher.doFinal(data);
        return Base64.getEncoder().encodeToString(ret);

    }



}
