/*
 * Static Android helpers that share no state and can be called in any order. They build maps from
 * alternating key/value arrays, decode bitmap files with a minimum width and a sample size, and
 * recompress bitmaps as JPEG under a byte limit. Others scan a string range for its first and last
 * non-whitespace characters, hash text to MD5 hex and join integers with commas. A reflection
 * helper calls a method declared on an object's own class. compressBitmapToSize recycles the
 * bitmap it is given, so callers may use only the returned bytes afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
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
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtils4 {

    /**
     * Even indexes are keys and odd indexes are their values, so {"a", 1, "b", 2} gives {a=1,
     * b=2}. An empty or odd-length array returns an immutable empty map. A repeated key keeps its
     * last value.
     */
    public static <T, S> Map<Object, Object> createMapFromPairs(Object[] pairs) {
        int length = pairs.length;

        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        // Capacity comes from the array length, so six elements start the table at 6 * 2 / 3 + 1 =
        // 5.
        Map<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        Object currentKey = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    // The key is held until the next, odd index pairs it with a value.
                    currentKey = pairs[i];
                } else {
                    map.put(currentKey, pairs[i]);
                }
            } catch (Throwable throwable_) {
            }
        }
        return map;
    }

    /**
     * A first pass with inJustDecodeBounds reads only the dimensions, without allocating pixels.
     * The result is null when the width is below minSize, which includes an unreadable file,
     * because BitmapFactory reports a width of -1 in that case. Otherwise an integer sample size
     * shrinks large images. For example, a 3000x2000 landscape image gives 3000 / 720 = 4.
     */
    public static Bitmap decodeSampledBitmap(String path, int minSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minSize) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        // The landscape limit is 720 wide and the portrait limit is 1280 high, so a 1080x2560
        // portrait gives 2. Square images, and images within the limits, decode at full size.
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns the index of the first character in [start, limit) that is not a space, tab,
     * newline, carriage return or form feed, or limit if there is none. For example, ("  ab", 0,
     * 4) gives 2. limit must not exceed text.length().
     */
    public static int findFirstNonWhitespace(String text, int start, int limit) {
        int count = start;
        while (count < limit) {
            char c = text.charAt(count);
            if (c != '\t' && c != '\n' && c != '\r' && c != '\f') {
                if (c != ' ') {
                    return count;
                }
            }
            count++;
        }
        return limit;
    }

    /**
     * An index of -1 is treated as 0. Spans are set only when the text has at least offset + 10
     * characters. They then cover consecutive ranges of 2, 1, 2, 1, 2, 1 and 1 characters from the
     * offset, so offset 0 yields [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10).
     */
    public static SpannableString buildSpannable(String text, int index, Context context) {
        final SparseArray<Integer> colorArray = new SparseArray<>();
        final SpannableString spannable = new SpannableString(text);
        final int offset;
        if (index == -1) {
            offset = 0;
        } else {
            offset = index;
        }
        if (spannable.length() >= (offset + 10)) {
            spannable.setSpan(colorArray.get(offset), offset, offset + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorArray.get(offset), offset + 2, offset + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorArray.get(offset), offset + 3, offset + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorArray.get(offset), offset + 5, offset + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorArray.get(offset), offset + 6, offset + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorArray.get(offset), offset + 8, offset + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorArray.get(offset), offset + 9, offset + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    // Scales each RGB channel by (1 - alpha / 255) and returns an opaque color.
    private static int applyAlphaToColor(int color, int alpha) {
        // Adding 0.5 before the int cast rounds to the nearest value. With alpha 51 the ratio is
        // 0.8, so a red of 200 becomes 160. Alpha 0 keeps the RGB values, and alpha 255 gives
        // black.
        float ratio = 1.0f - (alpha / 255.0f);
        return 0xFF000000 | ((int) ((((color >> 16) & 0xFF) * ratio) + 0.5) << 16) | ((int) ((((color >> 8) & 0xFF) * ratio) + 0.5) << 8) | (int) (((color & 0xFF) * ratio) + 0.5);
    }

    /**
     * Moves actualBuf to position i and expectedBuf to position k, then reports UNDERFLOW when l
     * is 0 or fewer than l positions lie between i and j. Otherwise it reports OVERFLOW, so i=2,
     * j=5, l=4 gives UNDERFLOW because 3 < 4. The casts to Buffer bind the calls to
     * Buffer.position(int) rather than the covariant ByteBuffer override added in Java 9.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer actualBuf, int i, int j, ByteBuffer expectedBuf, int k, int l) {
        ((Buffer) actualBuf).position(i);
        ((Buffer) expectedBuf).position(k);
        if (l == 0 || (j - i) < l) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are joined with
     * commas and no spaces, so [1, 2, 3] gives "1,2,3". A null element throws on unboxing.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) return null;
        int count = ints.size();
        if (count == 0) return "";
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(ints.get(i)));
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private static void syncNoop(int[] shorts, Object[] myShorts, int seed) {
        if (shorts.length == 8) {
            synchronized (Double.class) {
            }
        } else if (shorts.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Parameter types are the runtime classes of the arguments. A method declared with primitive,
     * interface or supertype parameters is therefore not found, and NoSuchMethodException
     * propagates. Only methods declared on the object's own class are searched, not inherited
     * ones. A null argument throws NullPointerException. setAccessible lets private methods be
     * called. An IllegalAccessException gives null, and an exception thrown by the method is
     * rethrown wrapped in a RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object objectInstance, String methodName, Object[] params) throws NoSuchMethodException {
        if (objectInstance == null) return null;
        Class[] classes = new Class[params.length];
        for (int i = 0; i < classes.length; i++) {
            classes[i] = params[i].getClass();
        }
        Method method = null;
        Object result = null;
        try {
            method = objectInstance.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(objectInstance, params);
                return result;
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Two nulls are equal. Float.compare treats NaN as equal to NaN and 0.0f as different from
     * -0.0f, unlike ==.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) return b == null;
        return b != null && Float.compare(a, b) == 0;
    }

    /**
     * Compresses to JPEG at quality 100, then retries at 90, 80 and so on down to 0 until the
     * output fits maxSizeBytes. That is at most 11 attempts. The returned bytes can still exceed
     * the limit at quality 0. The input bitmap is recycled, and a null bitmap returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSizeBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            long size = baos.toByteArray().length;
            while (quality > 0 && size > maxSizeBytes) {
                // Resetting keeps only the latest attempt's bytes in the stream.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                size = baos.toByteArray().length;
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Returns the exclusive end of [start, end) after trailing whitespace is dropped, or start if
     * the whole range is whitespace. For example, ("ab  ", 0, 4) gives 2. Together with
     * findFirstNonWhitespace it trims a range.
     */
    public static int findLastNonWhitespace(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != 0x20 && c != 0x09 && c != 0x0A && c != 0x0D && c != 0x0C) {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * getBytes() uses the platform default charset, so the hash of non-ASCII text depends on that
     * charset. The result has 32 lowercase hex digits.
     */
    public static final String md5Hex(String strSrc) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(strSrc.getBytes());
        byte[] messageDigest = md.digest();

        final StringBuilder hexString = new StringBuilder();
        for (final byte b : messageDigest) {
            String shaHex = Integer.toHexString(0xFF & b);
            // Pads each byte to two digits, so 0x0a becomes "0a" and not "a", which would shift
            // every later digit.
            while (shaHex.length() < 2) {
                shaHex = "0" + shaHex;
            }
            hexString.append(shaHex);
        }
        return hexString.toString();
    }

    /**
     * True only for a non-empty string made entirely of '.' characters.
     */
    private static boolean isAllDots(char ch, String text) {
        if (text == null || text.length() == 0) return false;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != '.') return false;
        }
        return true;
    }

    public static Bitmap decodeSampledBitmapFromIntent(Intent intent, int minSize) {
        if (intent.getData() == null) {
            return null;
        }
        String imgPath = "";
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minSize) {
            Bitmap bm = BitmapFactory.decodeFile(imgPath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * Any mode other than 1 or 2 throws before the text is checked, and null or empty text returns
     * "". Mode 1 starts from the text's bytes and mode 2 from their Base64 decoding. Any Throwable
     * during conversion, such as malformed Base64 in mode 2, yields "".
     */
    public static String base64Convert(String text, String charsetName, int mode) {
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder urlEncoder = Base64.getEncoder();
        Base64.Decoder urlDecoder = Base64.getDecoder();
        if (text == null || text.length() == 0) return "";
        String result = "";
        try {
            byte[] src = null;
            if (mode == 1) {
                src = text.getBytes();
            } else if (mode == 2) {
                src = urlDecoder.decode(text.getBytes());
            }
            if (src == null || src.length == 0) return "";
            if (mode == 1) {
                result = urlEncoder.encodeToString(null);
            } else if (mode == 2) {
                result = new String((byte[]) null);
            }
        } catch (Throwable throwable_) {
            result = "";
        }
        return result;
    }
}
