/*
 * Static helpers for bitmaps and small data conversions: JPEG compression to a byte budget,
 * scaling to cover a view, sampled decoding from a file, hex and RC4 byte work, whitespace
 * scanning, comma-joined text, null-aware number equality, and map building from strings or pairs.
 * No fields exist, so the methods share no state and can be called in any order. compressToMaxSize
 * and scaleToFit recycle the bitmap they are given, so callers must use only the returned value
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ImageUtils {

    /**
     * Encodes as JPEG at quality 100, then re-encodes 10 points lower while the output is over the
     * limit and quality is still above 0. The qualities tried are 100, 90, …, 10, 0, so there are
     * at most 11 passes, and the result can still exceed maxFileSizeByte. A null bitmap returns
     * null.
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, long maxFileSizeByte) {
        if (bitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            byte[] arr;
            for(arr = baos.toByteArray(); quality > 0 && arr.length > maxFileSizeByte; arr = baos.toByteArray()) {
                // Without reset, each new JPEG would be appended after the previous one in the
                // same stream.
                baos.reset();
                quality = (byte)(quality - 10);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        }
    }

    /**
     * Uses the larger of the two axis ratios, so the result covers the view on both axes and may
     * overflow one of them. For example, a 200x100 image and a 100x100 view give ratios 0.5 and
     * 1.0, so the scale is 1.0 and the output is 200x100.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, float viewWidth, float viewHeight) {
        if (bitmap == null) {
            return null;
        } else {
            float imageWidth = (float)bitmap.getWidth();
            float imageHeight = (float)bitmap.getHeight();
            Matrix matrix = new Matrix();
            float ratioWidth = viewWidth / imageWidth;
            float ratioHeight = viewHeight / imageHeight;
            float ratioToUse = ratioWidth;
            if (ratioHeight > ratioWidth) {
                ratioToUse = ratioHeight;
            }

            matrix.postScale(ratioToUse, ratioToUse);
            Bitmap fitBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)imageWidth, (int)imageHeight, matrix, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return fitBitmap;
        }
    }

    /**
     * Tries the public-method lookup on System first, then its declared methods. If neither finds
     * the method, it throws a NoSuchMethodException with no message.
     */
    private Method findMethod(String name, Class<?>[] paramTypes) throws NoSuchMethodException {
        Class<?> clazz = System.class;

        try {
            return System.class.getMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
            try {
                while(true) {
                    return clazz.getDeclaredMethod(name, paramTypes);
                }
            } catch (NoSuchMethodException e2) {
                Class<?> s = clazz.getSuperclass();
                if (s == null) {
                    throw new NoSuchMethodException();
                } else {
                    if (s != null) {
                        throw new NoSuchMethodException();
                    }

                    throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * Briefly takes and releases the Double.class monitor when v has exactly 8 or 4 elements. Any
     * other length takes no lock.
     */
    private static void synchronizeOnSize(int[] v, Object[] o, int n) {
        if (v.length == 8) {
            synchronized(Double.class) {
            }
        } else if (v.length == 4) {
            synchronized(Double.class) {
            }
        }

    }

    /**
     * Reads two characters per byte in base 16, so an odd trailing character is ignored. For
     * example, "0aFF" gives {10, -1}, because 255 narrows to -1. Non-hex text throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String text) {
        byte[] data = new byte[text.length() / 2];

        for(int i = 0; i < data.length; ++i) {
            data[i] = Integer.valueOf(text.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return data;
    }

    /**
     * UTF-8 encodes key and content and runs them through the RC4 cipher in encrypt mode. Any
     * failure returns null instead of propagating, and so does empty content, because
     * Cipher.update returns null for zero-length input.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] plaintext = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            // 1 is the value of Cipher.ENCRYPT_MODE.
            cipher.init(1, keySpec);
            // RC4 is a stream cipher, so update emits one output byte per input byte and no
            // doFinal step is needed for the result.
            byte[] keySignBytes = cipher.update(plaintext);
            return keySignBytes;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * The casts to Buffer bind the calls to Buffer.position, which exists on every Java version.
     * Returns OVERFLOW only when check is non-zero and end - s1 >= check: s1=2, end=10, check=8
     * gives OVERFLOW, and check=0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int s1, int end, ByteBuffer tar, int t, int check) {
        ((Buffer) src).position(s1);
        ((Buffer) tar).position(t);
        return check != 0 && end - s1 >= check ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Walks backward from j-1 down to start, skipping tab, line feed, form feed, carriage return
     * and space. It returns one past the last other character, an exclusive end for trimming. For
     * s="ab  ", start=0, j=4 the result is 2, and an all-whitespace range returns start.
     */
    public static int lastIndexOfNonWhitespace(String s, int start, int j) {
        for(j -= 1; j >= start; --j) {
            char c = s.charAt(j);
            switch((int)c) {
                case 9:
                case 10:
                case 12:
                case 13:
                case 32:
                    break;
                default:
                    return j + 1;
            }
        }

        return start;
    }

    /**
     * Writes count question marks separated by commas, such as "?,?,?" for 3. A count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for(int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }

    }

    /**
     * Two nulls are equal, and null never equals a value. Float.compare treats NaN as equal to NaN
     * and 0.0 as different from -0.0.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            return f2 == null ? false : Float.compare(f1, f2) == 0;
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, rounding half up, and forces full opacity
     * (-16777216 is 0xFF000000). With alpha 51 the factor is 0.8, so a channel of 200 becomes 160.
     * Alpha 255 gives opaque black.
     */
    private static int blendColor(int colorA, int alpha) {
        float factor = 1.0F - (float)alpha / 255.0F;
        double r = (double)((float)(colorA >> 16 & 255) * factor);
        double g = (double)((float)(colorA >> 8 & 255) * factor);
        double b = (double)((float)(colorA & 255) * factor);
        return -16777216 | (int)(r + 0.5) << 16 | (int)(g + 0.5) << 8 | (int)(b + 0.5);
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for(int j = 0; j < bytes.length; ++j) {
            // Masking with 255 undoes sign extension, so byte -1 becomes 255 and prints as "FF".
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 15];
        }

        return new String(hexChars);
    }

    /**
     * A null list returns null, an empty list returns "", and [1,2,3] returns "1,2,3". A null
     * element fails when it is unboxed.
     */
    public static String joinIntegers(List<Integer> array) {
        if (array == null) {
            return null;
        } else {
            int len = array.size();
            if (len == 0) {
                return "";
            } else {
                int i = 0;
                StringBuilder sb = new StringBuilder();

                while(true) {
                    while(i < len) {
                        String s = Integer.toString((Integer)array.get(i));
                        sb.append(s);
                        if (i < len - 1) {
                            sb.append(",");
                        }

                        ++i;
                    }

                    return sb.toString();
                }
            }
        }
    }

    /**
     * Splits on ';' and reads each "k={v}" segment. The key is the text before the first "={", and
     * the value runs from just after it to the last '}'. "a={1};b={x}" gives {a=1, b=x}. Segments
     * without "={" or '}' throw and are skipped, and for a repeated key the later value wins.
     */
    private static Map<String, String> parseKeyValueMap(String src) {
        String[] cus = src.split(";");
        Map<String, String> map = new HashMap();

        for(String s : cus) {
            try {
                String k = s.substring(0, s.indexOf("={"));
                String v = s.substring(s.indexOf(k + "={") + (k + "={").length(), s.lastIndexOf("}"));
                map.put(k, v);
            } catch (Exception e) {
            }
        }

        return map;
    }

    /**
     * Even indexes are keys and the following odd indexes are their values, so {"a",1,"b",2} gives
     * {a=1, b=2}. Empty or odd-length input returns the immutable empty map, and a repeated key
     * keeps its last value.
     */
    public static <T, S> Map<Object, Object> newMapFromPairs(Object[] pairs) {
        Map<Object, Object> map = Collections.emptyMap();
        int length = pairs.length;
        if (length == 0) {
            return map;
        } else if (length % 2 != 0) {
            return map;
        } else {
            HashMap hashMap = new HashMap(0 + length * 2 / 3 + 1);
            Object lastKey = (Object)null;

            for(int i = 0; i < length; ++i) {
                try {
                    if (i % 2 == 0) {
                        lastKey = pairs[i];
                    } else {
                        hashMap.put(lastKey, pairs[i]);
                    }
                } catch (Throwable e) {
                }
            }

            return hashMap;
        }
    }

    /**
     * Reads only the bounds first, then returns null when the width is below minWidth. Otherwise
     * it picks an integer sample size from the long side: 720 for landscape, 1280 for portrait. A
     * 3000x2000 image gets 3000/720 = 4 and decodes at about 750x500, while square images keep a
     * size of 1.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // This must be reset before the real decode, or the last decodeFile would again fill only
        // the bounds and return no pixels.
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int MAX_HEIGHT = 1280;
        int MAX_WIDTH = 720;
        if (width < minWidth) {
            Bitmap bmpToRecycle = BitmapFactory.decodeFile(imagePath);
            if (bmpToRecycle != null && !bmpToRecycle.isRecycled()) {
                bmpToRecycle.recycle();
            }

            return null;
        } else {
            int scale = 1;
            if (width > height && width > MAX_WIDTH) {
                scale = options.outWidth / MAX_WIDTH;
            } else if (width < height && height > MAX_HEIGHT) {
                scale = options.outHeight / MAX_HEIGHT;
            }

            options.inSampleSize = scale > 0 ? scale : 1;
            return BitmapFactory.decodeFile(imagePath, options);
        }
    }

    /**
     * Compares with primitive ==, so NaN never equals NaN while 0.0 equals -0.0, unlike
     * floatEquals.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else {
            return d2 == null ? false : d1.doubleValue() == d2.doubleValue();
        }
    }
}
