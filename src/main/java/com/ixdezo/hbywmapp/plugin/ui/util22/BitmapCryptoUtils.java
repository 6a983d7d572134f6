/*
 * Unrelated static helpers that share no state, so their calls can come in any order. They scan a
 * string range for whitespace, scale bitmaps and average a row of pixels, and parse
 * degree/minute/second and slash-fraction strings. They also compare boxed doubles with null
 * allowed, call methods through reflection, and encrypt with RC4 or DES. The remaining helpers
 * check a URL host against a list of domains, build maps from alternating key/value arrays and
 * find an element by its exact class.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class BitmapCryptoUtils {

    /**
     * 查找第一个非空白的下标
     */
    public static int findFirstNonWhitespace(String text, int start, int end) {
        // Scans forward through the half-open range [start, end) and returns the index of the
        // first character that is not whitespace.
        for (int i = start; i < end; i++) {
            final char c = text.charAt(i);

            // Only these five ASCII characters count as whitespace; other Unicode spaces such as a
            // no-break space are treated as content.
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }

        // Returns end when the range holds only whitespace, and also when start >= end so the loop
        // never runs.
        return end;
    }

    private static void verifyArrayLength(int[] input, Object[] result, int length) {
        if (input.length == 8) {
            synchronized (Double.class) {
            }
        } else if (input.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 缩放图像
     * @param bitmap bitmap
     * @param targetWidth target width
     * @return scaled bitmap
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }

        int scaledWidth = bitmap.getWidth();
        int scaledHeight = bitmap.getHeight();

        // The factor depends only on the width. For example, a 1000x500 bitmap with targetWidth
        // 500 gets factor 0.5 and comes out 500x250, keeping the aspect ratio.
        float scaleWidth = (float) targetWidth / scaledWidth;
        Matrix matrix = new Matrix();

        // The same factor on both axes gives a uniform scale, so the height follows the width.
        matrix.postScale(scaleWidth, scaleWidth);

        // Passing true enables bilinear filtering, which smooths the result when it is scaled
        // down.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                scaledWidth, scaledHeight, matrix, true);
        // The input bitmap is recycled, so callers must not draw or read it after this call and
        // should keep only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return resizedBitmap;
    }

    /**
     * find method
     * @param methodName method name
     * @param classTypes class types
     * @return method
     * @throws NoSuchMethodException e
     */
    private Method findMethod(String methodName, Class<?>[] classTypes) throws NoSuchMethodException {
        try {
            Class clazz = System.class;

            try {
                // getMethod finds only public methods, including inherited ones, so this first
                // attempt covers the public API of System.
                return System.class.getMethod(methodName, classTypes);
            } catch (NoSuchMethodException e1) {
                while (true) {
                    try {
                        // getDeclaredMethod finds methods of any visibility, but only those
                        // declared directly on the current class.
                        return clazz.getDeclaredMethod(methodName, classTypes);
                    } catch (NoSuchMethodException e2) {
                        clazz = clazz.getSuperclass();

                        if (clazz == null) {
                            throw new NoSuchMethodException();
                        }

                        if (clazz != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }
        } catch (NoSuchMethodException ex) {
            // Any lookup failure reaches the caller as a NoSuchMethodException with no message.
            throw new NoSuchMethodException();
        }
    }

    public static final int averageBorderColor(Bitmap bitmap) {
        // Only the bottom row (index height - 1) is sampled.
        int ah = bitmap.getHeight() - 1;
        int aw = bitmap.getWidth();

        int i, p, a = 0, r = 0, g = 0, b = 0;

        for (i = 0; i < aw - 1; i++) {
            p = bitmap.getPixel(i, ah);
            // Each mask isolates one 8-bit channel of the ARGB int before the shift moves it down
            // so it can be summed.
            a += (p & 0xff000000) >> 24;
            r += (p & 0x00ff0000) >> 16;
            g += (p & 0x0000ff00) >> 8;
            b += p & 0x000000ff;
        }

        // Each channel sum is divided by the bitmap width and shifted back into its slot, so the
        // result is one packed ARGB colour.
        return (a / aw << 24) | (r / aw << 16) | (g / aw << 8) | (b / aw);
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds all of a followed by all of b. Both must be non-null, and two empty
        // arrays give an empty array.
        byte[] c = new byte[a.length + b.length];

        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);

        return c;
    }

    /**
     * parse dms value
     * @param coordinate 坐标
     * @param ref ref
     * @return value
     */
    public static float parseDmsCoordinate(String coordinate, String ref) {
        float result;

        try {
            // The input is three comma-separated rationals. For example, "30/1,15/1,3600/100"
            // gives d1 = 30, d2 = 15 and d3 = 36, so the result is 30 + 15/60 + 36/3600 = 30.26.
            String[] dms = coordinate.split(",");

            String[] degrees = dms[0].split("/");
            // Degrees and minutes are truncated to whole numbers by the int casts; only the
            // seconds keep a fractional part.
            int d1 = (int) (Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim()));

            String[] minutes = dms[1].split("/");
            int d2 = (int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim()));

            String[] seconds = dms[2].split("/");
            float d3 = Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim());
            result = (d3 / 3600F) + (d2 / 60F) + d1;

            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            // A missing part, a non-numeric value or a null coordinate throws a RuntimeException
            // here, so bad input yields 0 instead of an exception.
            return 0.0F;
        }

        return result;
    }

    /**
     * compare two doubles (maybe one of them is null)
     * @param dA one
     * @param dB another one
     * @return results
     */
    public static boolean doublesEqual(Double dA, Double dB) {
        // Two nulls are equal and a single null is unequal. Because primitive == is used, NaN
        // never equals NaN, and 0.0 equals -0.0.
        return dA == null
                ? dB == null
                : (dB != null && dA.doubleValue() == dB.doubleValue());
    }

    public static Object invokeMethod(final Object object, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        // Parameter types come from the runtime classes of the arguments. An Integer argument
        // therefore matches only an Integer parameter, not int, and a null argument throws a
        // NullPointerException here.
        Class[] parameterTypes = new Class[args.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = args[i].getClass();
        }

        try {
            // Only methods declared on the object's own class are found, not inherited ones.
            // setAccessible lets private methods be called.
            Method method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException x) {
            // ignore
        } catch (InvocationTargetException x) {
            // An exception thrown by the invoked method is rethrown unchecked, with its original
            // exception as the cause.
            throw new RuntimeException(x.getTargetException());
        }

        // Reached when access is refused. A void method also returns null through invoke, so
        // callers cannot tell these two cases apart.
        return null;
    }

    /**
     * rc4 encrypt
     * @param key key
     * @param data_prepare_encode 要加密的数据
     * @return 加密后的字节, 失败时为 null
     * @throws GeneralSecurityException e
     * @throws IOException e
     */
    public static byte[] rc4Encrypt(String key, String data_prepare_encode)
            throws GeneralSecurityException, IOException {
        try {
            byte[] data = data_prepare_encode.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            // The key's UTF-8 bytes are used directly as the RC4 key.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));

            // RC4 is a stream cipher, so update returns ciphertext of the same length as the input
            // without needing doFinal.
            return cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
            // ignored
        }

        // Any failure, including a null key or null data, is swallowed and reported as null.
        return null;
    }

    /**
     * 查找最后一个非空白
     * @param text 文本
     * @param startIndex 开始位置
     * @param endIndex 结束位置
     * @return 非空白位置
     */
    public static int findLastNonWhitespace(String text, int startIndex, int endIndex) {
        // Scans backward through [startIndex, endIndex) using the same five whitespace characters
        // as the forward scan.
        for (int i = endIndex - 1; i >= startIndex; i--) {
            final char c = text.charAt(i);

            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                // Returns an exclusive end index. For example, "ab  " with range 0..4 returns 2,
                // so substring(start, result) trims trailing whitespace.
                return i + 1;
            }
        }

        // An all-whitespace or empty range collapses to startIndex, giving an empty substring.
        return startIndex;
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF makes a negative byte unsigned. For example, (byte) -1 becomes 255
            // and prints as "FF", and 10 prints as "0A": two uppercase digits per byte.
            int v = bytes[i] & 0xFF;

            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }

    /**
     * DES encrypt string
     * @param src 数据
     * @param key 密钥
     * @return Base64 编码的密文
     */
    public static String desEncryptBase64(String src, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key's default-charset encoding and throws
        // InvalidKeyException when there are fewer than 8.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = factory.generateSecret(desKeySpec);
        byte[] cleartext = src.getBytes();

        // Requests ECB mode with zero-byte padding from the "BC" provider; getInstance throws
        // NoSuchProviderException when no provider of that name is installed.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        // The ciphertext is returned as standard Base64 text.
        return Base64.getEncoder().encodeToString(cipher.doFinal(cleartext));
    }

    /**
     * 解码出合适比例的 bitmap
     * @param from intent
     * @param limit 最小宽度
     * @return bitmap
     */
    public static Bitmap decodeScaledBitmap(Intent from, int limit) {
        if (from.getData() == null) {
            return null;
        }

        String fileName = "";
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the image dimensions into outWidth and outHeight without
        // allocating pixels; the flag is reset before the real decode.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        if (width < limit) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int be;
        // Landscape images wider than 720 and portrait images taller than 1280 are subsampled. For
        // example, 2000x1000 gives 2000/720 = 2 and 1080x2600 gives 2600/1280 = 2, while a square
        // image always gets 1.
        if (width > height && width > 720) {
            be = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            be = options.outHeight / 1280;
        } else {
            be = 1;
        }

        // Guards the sample size against values below 1.
        options.inSampleSize = be > 0 ? be : 1;
        return BitmapFactory.decodeFile(fileName, options);
    }

    /**
     * create spanned text
     * @param originalText text
     * @param type start offset
     * @param context context
     * @return result
     */
    public static SpannableString createSpannedText(String originalText, int type, Context context) {
        SparseArray<Object> spans = new SparseArray<>();

        SpannableString spanned = new SpannableString(originalText);

        // An offset of -1 is treated as the start of the text.
        if (type == -1) {
            type = 0;
        }
        // The guard keeps every span end (up to type + 10) within the text. The ten characters
        // after the offset are cut into runs of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (spanned.length() >= type + 10) {
            spanned.setSpan(spans.get(type), type, type + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(type), type + 2, type + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(type), type + 3, type + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(type), type + 5, type + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(type), type + 6, type + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(type), type + 8, type + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(type), type + 9, type + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanned;
    }

    /**
     * 检测 url 中的 host 是否在指定列表中
     * @param url url
     * @param hostList host 列表
     * @param hardMode 是否开启全等校验
     * @return 是否包含
     */
    public static boolean isHostAllowed(String url, List<String> hostList, boolean hardMode) {
        // Null or empty inputs never match.
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        // getHost is null for URLs without an authority, such as relative paths or "mailto:"
        // links, so these are rejected.
        String host = uri.getHost();

        if (host == null) {
            return false;
        }

        for (String hostPattern : hostList) {
            // Empty entries in the list are skipped rather than treated as matching everything.
            if (TextUtils.isEmpty(hostPattern)) {
                continue;
            }

            // Hard mode needs an exact, case-sensitive host match. Otherwise the host may also be
            // any subdomain, compared without regard to case.
            if (hardMode) {
                if (TextUtils.equals(host, hostPattern)) {
                    return true;
                }
            } else if (isSameOrSubdomain(host, hostPattern)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isSameOrSubdomain(String host, String domain) {
        // Locale.ROOT keeps lowercasing independent of the device locale; with a Turkish locale,
        // "I" would not lowercase to "i".
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);

        if (d.startsWith(".")) {
            // A pattern with a leading dot, such as ".example.com", matches "a.example.com" and
            // also the bare "example.com".
            return h.endsWith(d) || h.equals(d.substring(1));
        }

        // Requiring the "." before the domain stops "badexample.com" from matching "example.com".
        return h.equals(d) || h.endsWith("." + d);
    }

    public double parseFraction(String fraction, double defaultValue) {
        String s = toString();

        if (s == null) {
            return defaultValue;
        }

        double r;

        try {
            // The string is split at its first '/'. For example, "3/4" gives 0.75, while "3" or
            // "3/0" return defaultValue.
            int i = s.indexOf("/");
            if (i == -1) {
                return defaultValue;
            }

            r = Double.parseDouble(s.substring(i + 1));
            if (r == 0.0) {
                return defaultValue;
            }

            double l = Double.parseDouble(s.substring(0, i));
            return l / r;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static <T, S> Map<Object, Object> mapOf(Object[] keyValues) {
        int length = keyValues.length;

        // Both an empty array and an odd-length array return the shared immutable empty map, so
        // callers must not put into the result.
        if (length == 0) {
            return Collections.emptyMap();
        }

        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        // Elements alternate key, value, key, value. A repeated key keeps its last value, and null
        // keys and values are allowed by HashMap.
        Map<Object, Object> map = new HashMap<>(2 * length / 3 + 1);
        Object key = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable e) {

            }
        }

        return map;
    }

    /**
     * 查找指定类型的下标
     * @param objects 数组
     * @param clazz class
     * @return 下标
     */
    public static int indexOfClass(Object[] objects, Class<?> clazz) {
        if (objects != null && objects.length != 0) {
            for (int i = 0, length = objects.length; i < length; i++) {
                // Only the exact runtime class matches, so subclass instances are not found; null
                // elements are skipped, and -1 means there was no match.
                if (objects[i] != null && objects[i].getClass().equals(clazz)) {
                    return i;
                }
            }
        }

        return -1;
    }

}
