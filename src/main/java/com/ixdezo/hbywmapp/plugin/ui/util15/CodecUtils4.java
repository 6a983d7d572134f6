/*
 * Independent static helpers: a Base64 string conversion, a backward whitespace scan, RC4
 * encryption through the JCE Cipher API, a reflective lookup on System, URL host matching,
 * building comma-separated question marks, pairing an array into a map, mapping primitives to
 * wrappers, byte concatenation and XOR, and bitmap scaling, row averaging and size-capped JPEG
 * compression. There are no fields and no method calls another, so they can be called in any order
 * from any thread. Both scaleBitmap and compressToSize recycle the bitmap passed in, so callers
 * must not draw or reuse it afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CodecUtils4 {

    public static String convertString(String str, String str2, int mode) {

        // Mode 1 takes the string's bytes as they are and mode 2 Base64-decodes them first; any
        // other mode is rejected before anything is read.
        if ((mode != 1) && (mode != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // A null or empty input skips all work and falls through to the empty-string result.
        if (str!=null && str.length() != 0) {

            try {
                byte[] bytes = null;
                if (mode == 1) {
                    bytes = str.getBytes();
                } else if (mode == 2) {
                    byte[] tempBytes = str.getBytes();
                    bytes = decoder.decode(tempBytes);
                }
                // An empty byte array returns "" without building any output.
                if (bytes == null || bytes.length == 0) {
                    return "";
                }

                if (mode == 1) {
                    return encoder.encodeToString(null);
                } else if (mode == 2) {
                    return new String((byte[]) null);
                }
            } catch (Throwable throwable) {
            }
        }
        // Reached for null or empty input and after any swallowed Throwable, such as malformed
        // Base64 in mode 2, so callers see "" rather than an exception.
        return "";
    }

    /**
     * Walks backward from end - 1 down to start and returns the exclusive index just past the last
     * character that is not tab, newline, form feed, carriage return or space; for "ab  " with
     * start 0 and end 4, indices 3 and 2 are skipped and 'b' at 1 gives 2. If every character in
     * the range is whitespace the result is start, and end must not exceed the string length.
     */
    public static int lastNonWhitespaceIndex(String str, int start, int end) {
        for (int index = end - 1; index >= start; index--) {
            char ch = str.charAt(index);
            if (ch == ('\t') || ch == ('\n') || ch == ('\f') || ch == ('\r') || ch == (' ')) {
                continue;
            } else {
                return index + 1;
            }
        }
        return start;
    }

    /**
     * Encrypts the UTF-8 bytes of src with RC4 keyed by the UTF-8 bytes of key; every Throwable
     * inside the body is caught, so failures such as a null argument or a missing RC4 provider
     * yield a null result instead of the declared exceptions.
     */
    public static byte[] rc4Encrypt(String key, String src) throws GeneralSecurityException, IOException {
        byte[] srcBytes = null;
        byte[] cipherBytes = null;
        try {
            srcBytes = src.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // RC4 is a stream cipher, so a single update produces one output byte per input byte.
            cipherBytes = cipher.update(srcBytes);

        } catch (Throwable t) {
            t.getMessage();
        }
        return cipherBytes;
    }

    /**
     * Tries the public methods of System, including inherited ones, first and only falls back to
     * getDeclaredMethod when that lookup fails.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class c = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // Falls back to the declared methods; gives up after the first lookup fails
            while (true) {
                try {
                    return c.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException e2) {
                    c = c.getSuperclass();
                    if (c == null) {
                        throw new NoSuchMethodException();
                    }
                    if (c != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    private static void syncOnDouble(int[] arr, Object[] argVals, int index) {
        if (arr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Only the host part of the URL is compared; a null URL, a null or empty host list, or a URL
     * that Uri cannot give a host for all return false.
     */
    public static boolean urlHostMatches(String url, List<String> hosts, boolean exactMatch) {
        if (url == null) {
            return false;
        }
        if (hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String urlPart : hosts) {
            // Empty entries are skipped, which matters in the contains branch because every host
            // contains the empty string.
            if (!TextUtils.isEmpty(urlPart)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, urlPart)) {
                        return true;
                    }
                } else {
                    // Substring matching accepts, for example, host "img.site.org" against entry
                    // "site.org".
                    if (host.contains(urlPart)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Appends num question marks separated by commas with no trailing comma, so num 3 gives
     * "?,?,?" and num of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int num) {
        for (int i = 0; i < num; i++) {
            builder.append("?");
            if (i < num - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Treats the array as alternating key, value elements: each even index sets the pending key
     * and the next odd index stores it, with later duplicates overwriting earlier ones. Empty or
     * odd-length arrays return the immutable empty map, and a null array throws on the length
     * read.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] argsArr) {
        int length = argsArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // For 6 elements, which is 3 pairs, the initial capacity is 6 * 2 / 3 + 1 = 5.
        int sz = (int) (length * 2 / 3 + 1);
        Map<Object, Object> map = new HashMap<Object, Object>(sz);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = argsArr[i];
                } else {
                    map.put(key, argsArr[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * int.class gives Integer.class and void.class gives Void.class, while null returns null and
     * any non-primitive class, such as String.class, comes back unchanged.
     */
    public static Class<?> getWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (!clazz.isPrimitive()) {
            return clazz;
        }
        if (Boolean.TYPE == clazz) {
            return Boolean.class;
        }
        if (Integer.TYPE == clazz) {
            return Integer.class;
        }
        if (Long.TYPE == clazz) {
            return Long.class;
        }
        if (Short.TYPE == clazz) {
            return Short.class;
        }
        if (Byte.TYPE == clazz) {
            return Byte.class;
        }
        if (Double.TYPE == clazz) {
            return Double.class;
        }
        if (Float.TYPE == clazz) {
            return Float.class;
        }
        if (Character.TYPE == clazz) {
            return Character.class;
        }
        if (Void.TYPE == clazz) {
            return Void.class;
        }
        return clazz;
    }

    /**
     * The result holds srcBytes followed by tempBytes; a null argument throws on its length.
     */
    private static byte[] concatBytes(byte[] srcBytes, byte[] tempBytes) {
        byte[] retBytes = new byte[srcBytes.length + tempBytes.length];
        System.arraycopy(srcBytes, 0, retBytes, 0, srcBytes.length);
        System.arraycopy(tempBytes, 0, retBytes, srcBytes.length, tempBytes.length);
        return retBytes;
    }

    /**
     * Scales both axes by width / bitmapWidth so the aspect ratio holds: 400x300 with width 200
     * gives scale 0.5 and a 200x150 result, drawn with filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scale = ((float) width) / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // The source is recycled once the copy exists, so it must not be used after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    // Average colour of the bottom row of the bitmap
    public static final int averageColor(Bitmap bitmap) {
        int alpha = 0, red = 0, green = 0, blue = 0;
        // Only the bottom row is sampled, and a bitmap of width 0 would divide by zero in the
        // return.
        int lastRow = bitmap.getHeight() - 1;
        int rowWidth = bitmap.getWidth();
        for (int x = 0; x < rowWidth; x++) {
            int pixel = bitmap.getPixel(x, lastRow);
            alpha += (pixel & 0xFF000000) >> 24;
            red += (pixel & 0x00FF0000) >> 16;
            green += (pixel & 0x0000FF00) >> 8;
            blue += pixel & 0x000000FF;
        }
        // Each channel sum is divided by the pixel count and shifted back into place; red values
        // 100 and 200 over 2 pixels give 150 in bits 16 to 23.
        return alpha / rowWidth << 24 | red / rowWidth << 16 | green / rowWidth << 8 | blue / rowWidth;
    }

    /**
     * Compresses to JPEG at quality 100, then drops the quality by 10 and re-encodes until the
     * output is at most size bytes. A null bitmap returns null.
     */
    public static byte[] compressToSize(Bitmap bitmap, long size) {
        byte[] bitmapMBytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int q = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, byteArrayOutputStream);

            // The loop also ends after the quality-0 attempt, so the returned bytes can still
            // exceed size when even that is too large.
            while (q > 0) {
                if (byteArrayOutputStream.toByteArray().length <= size) {
                    break;
                }
                // Resetting the stream means each attempt holds only that quality's output rather
                // than appending to the previous one.
                byteArrayOutputStream.reset();
                q -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, q, byteArrayOutputStream);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmapMBytes = byteArrayOutputStream.toByteArray();
        }
        return bitmapMBytes;
    }

    public static boolean isWrappedInParens(String paramString) {
        if (paramString.length() == 0) {
            return false;
        }
        int charCount = 0;
        for (int i = 0; i < paramString.length(); i++) {
            char c = paramString.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && charCount - 1 == 0 && i != paramString.length() - 1) {
                return false;
            }
            charCount++;
        }
        return charCount == 0;
    }

    /**
     * Returns a new array where each byte is the XOR of the two inputs at that index, so 0x0F with
     * 0xFF gives 0xF0. Null arrays or unequal lengths throw before any work.
     */
    private static byte[] xorBytes(byte[] preBytes, byte[] curBytes) {
        if (preBytes == null || curBytes == null) {
            throw new NullPointerException("");
        }
        if (preBytes.length != curBytes.length) {
            throw new IllegalArgumentException("");
        }
        byte[] bytes = new byte[preBytes.length];
        for (int i = 0; i < preBytes.length; i++) {
            bytes[i] = (byte) (preBytes[i] ^ curBytes[i]);
        }
        return bytes;
    }

}
