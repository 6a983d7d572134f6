/*
 * Static helpers with no fields or shared state: span segmentation of a string, key-value block
 * parsing, integer joining, primitive-to-wrapper class mapping, MD5 hex digests, bitmap scaling,
 * JPEG compression and decoding, coordinate parsing, a ByteBuffer underflow or overflow check and
 * reflective method calls. Several follow the same rules as CommonUtils methods in this package,
 * such as the 720 and 1280 sample-size limits and the quality loop that steps down by 10. The
 * scalers and the compressor recycle the bitmap they receive, so callers keep only the returned
 * value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaHelper {

    /**
     * 从offset开始给十个字符分段设置span
     */
    public static SpannableString highlightSegments(String mediaFragment, int offset, Context source) {
        SparseArray<String> arr = new SparseArray<>();

        SpannableString spannable = new SpannableString(mediaFragment);

        // Treats offset -1 as 0, and sets spans only when ten characters remain from offset; they
        // split that range into runs of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (offset == -1) {
            offset = 0;
        }

        if (spannable.length() >= offset + 10) {
            spannable.setSpan(arr.get(offset), offset, offset + 2, 33);
            spannable.setSpan(arr.get(offset), offset + 2, offset + 3, 33);
            spannable.setSpan(arr.get(offset), offset + 3, offset + 5, 33);
            spannable.setSpan(arr.get(offset), offset + 5, offset + 6, 33);
            spannable.setSpan(arr.get(offset), offset + 6, offset + 8, 33);
            spannable.setSpan(arr.get(offset), offset + 8, offset + 9, 33);
            spannable.setSpan(arr.get(offset), offset + 9, offset + 10, 33);
        }

        return spannable;
    }

    /**
     * Parses the same way as CommonUtils.parseKeyValueBlocks: "k={v}" groups split on ';', the key
     * before the first "={", the value up to the last '}', and any group that throws is skipped.
     */
    private static Map<String, String> parseBlockMap(String jsonStr) {
        String[] items = jsonStr.split(";");

        Map<String, String> map = new HashMap<>();

        for (String item : items) {
            try {
                String key, value;
                key = item.substring(0, item.indexOf("={"));
                value = item.substring(item.indexOf(key + "={") + (key + "={").length(), item.lastIndexOf("}"));

                map.put(key, value);
            } catch (Exception ignored) {

            }
        }

        return map;
    }

    /**
     * 给List<Integer>变字符串
     */
    public static String joinIntegers(List<Integer> list) {
        // Gives the same results as CommonUtils.joinIntegers: null gives null, an empty list gives
        // "", and [4, 5] gives "4,5"; a null element throws on unboxing.
        if (list == null) {
            return null;
        } else {
            StringBuilder result = new StringBuilder();
            int count = list.size();
            if (count == 0) {
                return "";
            } else {
                for (int i = 0; i < count; ++i) {
                    result.append(Integer.toString(list.get(i)));
                    if (i < count - 1) {
                        result.append(",");
                    }
                }

                return result.toString();
            }
        }
    }

    private static void lockDoubleClassForArray(int[] arr, Object[] objects, int sz) {
        if (arr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 把原始类型的Class转成包装类型
     */
    public static Class<?> unwrapPrimitiveClass(Class clazz) {
        // Returns the wrapper class for a primitive class, void included, and returns
        // non-primitive classes and null as given; long.class gives Long.class.
        if (clazz == null) {
            return null;
        } else if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                clazz = Boolean.class;
            } else if (Integer.TYPE == clazz) {
                clazz = Integer.class;
            } else if (Long.TYPE == clazz) {
                clazz = Long.class;
            } else if (Short.TYPE == clazz) {
                clazz = Short.class;
            } else if (Byte.TYPE == clazz) {
                clazz = Byte.class;
            } else if (Double.TYPE == clazz) {
                clazz = Double.class;
            } else if (Float.TYPE == clazz) {
                clazz = Float.class;
            } else if (Character.TYPE == clazz) {
                clazz = Character.class;
            } else if (Void.TYPE == clazz) {
                clazz = Void.class;
            }

            return clazz;
        } else {
            return clazz;
        }
    }

    /**
     * 弄一个MD5串
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        StringBuilder builder;
        byte[] digest;
        String hex = "";
        MessageDigest md = MessageDigest.getInstance("MD5");
        // Hashes the bytes from input.getBytes(), which uses the platform default charset, so the
        // digest of non-ASCII input depends on that charset. Each of the 16 digest bytes becomes
        // two lowercase hex digits, giving 32 characters.
        md.update(input.getBytes());
        digest = md.digest();

        builder = new StringBuilder();
        int length = digest.length;

        for (int i = 0; i < length; ++i) {
            byte b = digest[i];
            // Masking with 255 keeps negative bytes positive, and the loop below pads single
            // digits: byte 0x0A gives "a", then "0a".
            hex = Integer.toHexString(b & 255);

            while (hex.length() < 2) {
                hex = "0" + hex;
            }

            builder.append(hex);
        }

        hex = builder.toString();
        return hex;
    }

    /**
     * 按较大的缩放比例缩放Bitmap
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float w, float h) {
        // Like CommonUtils.scaleBitmapToFitBounds, takes the larger of the two ratios so the
        // result covers both w and h: 400x100 with w 100 and h 50 gives ratios 0.25 and 0.5, hence
        // 200x50. The input bitmap is recycled.
        if (bitmap == null) {
            return null;
        } else {
            float width = (float) bitmap.getWidth();
            float height = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleX = w / width;
            float scaleY = h / height;
            float scale = scaleX > scaleY ? scaleX : scaleY;
            matrix.postScale(scale, scale);

            Bitmap resizedBitmap = null;
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return resizedBitmap;
        }
    }

    /**
     * 小于一定值压缩
     */
    public static byte[] compressJpegUnder(Bitmap bitmap, long maxSize) {
        // Runs the same loop as CommonUtils.compressJpegUnderLimit: quality starts at 100 and
        // falls by 10 while the output exceeds maxSize, stopping at 0 at the latest, so at most 11
        // encodings run; the input is recycled before returning.
        if (bitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            int options = 100;
            bitmap.compress(format, options, baos);

            while (options > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options -= 10, baos);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            byte[] result = baos.toByteArray();
            return result;
        }
    }

    /**
     * 字符串转坐标格式
     */
    public static float parseDmsCoordinate(String rationalStr, String refChar) {
        // Reads the same rational triple as CommonUtils.parseDmsCoordinate, with seconds parsed
        // before minutes, which does not change the result: "30/1,15/1,3000/100" yields about
        // 30.2583. Any RuntimeException, including a missing field or a null argument, leaves the
        // value at 0.
        float value = 0;
        try {
            String[] tmp = rationalStr.split(",");
            String[] deg = tmp[0].split("/");
            int degValue = (int) (Float.parseFloat(deg[0].trim()) / Float.parseFloat(deg[1].trim()));
            String[] min = tmp[1].split("/");
            String[] sec = tmp[2].split("/");
            float secValue = Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim());
            int minValue = (int) (Float.parseFloat(min[0].trim()) / Float.parseFloat(min[1].trim()));

            value = secValue / 3600.0F + minValue / 60.0F + degValue;
            if (refChar.equals('H') || refChar.equals('j')) {
                value = -value;
            }
        } catch (RuntimeException e) {
            value = 0;
        }

        return value;
    }

    /**
     * 判括号
     */
    public static boolean isWrappedInParens(String mediaFragment) {
        // An empty string returns false, and inside the loop a first character other than code 40
        // also returns false.
        if (mediaFragment.length() == 0) {
            return false;
        } else {
            int parenDepth = 0;

            for (int i = 0; i < mediaFragment.length(); ++i) {
                char c = mediaFragment.charAt(i);
                if (i == 0) {
                    if (c != 40) {
                        return false;
                    }
                } else if (c != 40 && c == 41 && parenDepth - 1 == 0 && i != mediaFragment.length() - 1) {
                    return false;
                }

                ++parenDepth;
            }

            return parenDepth == 0;
        }
    }

    /**
     * Moves both buffers to the given positions without copying any bytes, then reports UNDERFLOW
     * when maxLength is 0 or when fewer than maxLength bytes lie between srcPosition and srcLimit,
     * and OVERFLOW otherwise. With srcPosition 5 and srcLimit 8, maxLength 4 gives UNDERFLOW and
     * maxLength 3 gives OVERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst,
                                                  int dstPosition, int maxLength) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);

        CoderResult result = null;
        if (maxLength != 0) {
            if (srcLimit - srcPosition < maxLength) {
                result = CoderResult.UNDERFLOW;
            } else {
                result = CoderResult.OVERFLOW;
            }
        } else {
            result = CoderResult.UNDERFLOW;
        }

        return result;
    }

    /**
     * Returns a new array holding the bytes of array1 followed by those of array2; both inputs are
     * left unchanged, and a null input throws.
     */
    private static byte[] concatBytes(byte[] array1, byte[] array2) {
        int array1Length = array1.length;
        int array2Length = array2.length;

        byte[] result = new byte[array1Length + array2Length];
        System.arraycopy(array1, 0, result, 0, array1Length);
        System.arraycopy(array2, 0, result, array1Length, array2Length);

        return result;
    }

    /**
     * 方框缩放给width
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        // Scales both sides by width / bitmapWidth, keeping the aspect ratio: 400x300 with width
        // 200 gives 200x150. The input is recycled, so callers keep only the returned bitmap.
        if (bitmap == null) {
            return null;
        } else {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float scale = (float) width / (float) bitmapWidth;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return resized;
        }
    }

    /**
     * Looks up a method declared on the target's own runtime class, not an inherited one, using
     * each argument's runtime class as its parameter type, so the signature must match exactly: an
     * Integer argument does not find an int parameter, and a null argument throws
     * NullPointerException. A null target returns null.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        } else {
            Class<?>[] parameterTypes = new Class[args.length];
            for (int i = 0; i < args.length; ++i) {
                parameterTypes[i] = args[i].getClass();
            }

            try {
                Method declaredMethod = target.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (declaredMethod != null) {
                    // setAccessible lets private methods be called. An IllegalAccessException
                    // yields null, an exception thrown by the called method is rethrown wrapped in
                    // RuntimeException, and a missing method propagates as NoSuchMethodException.
                    declaredMethod.setAccessible(true);
                    return declaredMethod.invoke(target, args);
                }
            } catch (IllegalAccessException iae) {
                //ignore
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    /**
     * 原图
     */
    public static Bitmap decodeSampledFromIntent(Intent intent, int minSize) {
        // Returns null when the intent carries no data URI.
        if (intent.getData() == null) {
            return null;
        } else {
            String picturePath = "";
            if (TextUtils.isEmpty(picturePath)) {
                return null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
                options.inJustDecodeBounds = false;
                int width = options.outWidth;
                int height = options.outHeight;
                if (width < minSize) {
                    bitmap = BitmapFactory.decodeFile(picturePath);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    return null;
                } else {
                    int scale = 1;
                    if (width > height && width > 720) {
                        scale = options.outWidth / 720;
                    } else if (width < height && height > 1280) {
                        scale = options.outHeight / 1280;
                    }

                    if (scale <= 0) {
                        scale = 1;
                    }

                    options.inSampleSize = scale;
                    bitmap = BitmapFactory.decodeFile(picturePath, options);
                    return bitmap;
                }
            }
        }
    }
}
