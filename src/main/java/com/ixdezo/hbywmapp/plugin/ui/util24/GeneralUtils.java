/*
 * Independent static helpers that share no state: reflective method calls, null-aware float
 * comparison, hex-to-byte and primitive-to-wrapper conversion, RC4 encryption and MD5 hex digests,
 * URL host matching, whitespace scanning, comma-separated "?" placeholders and reading a JSON
 * array from a Parcel. The bitmap loaders first decode only the image bounds. They then pick an
 * inSampleSize from the longer side against fixed limits of 720 and 1280 pixels before decoding
 * for real. Each method stands alone and can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 通用工具 — 大量通用方法
 */
public class GeneralUtils {

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] <<= -shift;
            } else {
                bytes[i] >>= shift;
            }
        }
        return bytes;
    }

    private static boolean isAllDots(char target, String s) {
        if (s == null || s.length() == 0) return false;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') return false;
        }
        return true;
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * 反射调用（带 NoSuchMethodException 签名）
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (target == null) return null;

        // Parameter types come from each argument's runtime class, so a method declared with a
        // primitive such as int is not found when passed an Integer. A null element in args throws
        // NullPointerException here.
        Class<?>[] paramTypes = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            paramTypes[i] = args[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the target's own class, not its superclasses, and
            // throws NoSuchMethodException to the caller when no exact signature matches.
            Method method = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
            // silently ignored
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the invoked method are unwrapped and rethrown unchecked, so
            // callers see the original cause rather than InvocationTargetException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Float 比较（支持 null）
     */
    public static boolean floatEquals(Float a, Float b) {
        // Two nulls count as equal and a single null as unequal; Float.compare treats NaN as equal
        // to NaN and 0.0f as different from -0.0f, unlike ==.
        if (a == null) return b == null;
        if (b == null) return false;
        return Float.compare(a, b) == 0;
    }

    public static byte[] hexToBytes(String hex) {
        // Each pair of characters becomes one byte, so an odd trailing character is ignored;
        // "0aff" yields {0x0a, (byte) 0xff}, that is 10 and -1. Characters that are not hex digits
        // make Integer.valueOf throw NumberFormatException.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int val = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16);
            result[i] = (byte) val;
        }
        return result;
    }

    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) return null;
        // Reference types come back unchanged; only the nine primitive classes, void included, are
        // mapped to their wrapper classes.
        if (!cls.isPrimitive()) return cls;

        if (boolean.class == cls) return Boolean.class;
        if (int.class == cls) return Integer.class;
        if (long.class == cls) return Long.class;
        if (short.class == cls) return Short.class;
        if (byte.class == cls) return Byte.class;
        if (double.class == cls) return Double.class;
        if (float.class == cls) return Float.class;
        if (char.class == cls) return Character.class;
        if (void.class == cls) return Void.class;
        return cls;
    }

    /**
     * 加载缩放 Bitmap（带 Intent 参数）
     */
    public static Bitmap loadScaledBitmap(Intent intent, int maxSize) {
        // An intent without a data URI yields null before any decoding is attempted.
        if (intent.getData() == null) return null;
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) return null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;

        if (width < maxSize) {
            Bitmap tmp = BitmapFactory.decodeFile(filePath);
            if (tmp != null && !tmp.isRecycled()) {
                tmp.recycle();
            }
            return null;
        }

        int scale = 1;
        if (width > height && width > 720) {
            scale = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = opts.outHeight / 1280;
        }

        opts.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * RC4 加密
     */
    public static byte[] rc4Encrypt(String key, String content)
            throws GeneralSecurityException, IOException {
        byte[] origin = null;
        byte[] cipherText = null;
        try {
            // Both the key and the content are encoded as UTF-8; RC4 is a stream cipher, so the
            // single update call produces ciphertext as long as the content.
            origin = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            cipherText = cipher.update(origin);
        } catch (Throwable th) {
            th.getMessage();
        }
        return cipherText;
    }

    /**
     * MD5 哈希（返回 32 位十六进制字符串）
     */
    public static final String md5Hex(String content) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input hashes according to
        // that charset rather than a fixed one.
        messageDigest.update(content.getBytes());
        byte[] magnetArray = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : magnetArray) {
            // Masking with 0xff maps the signed byte to 0–255, and the loop left-pads to two
            // digits: byte 5 gives "05", byte -1 gives "ff", so the 16-byte digest becomes 32
            // characters.
            String hex = Integer.toHexString(b & 0xff);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * URI Host 匹配
     */
    public static boolean hostMatches(String url, List<String> hostRegex, boolean exactMatch) {
        if (url == null || hostRegex == null || hostRegex.isEmpty()) return false;
        // Only the host part of the URL is compared; a URL from which no host can be parsed
        // returns false.
        String host = Uri.parse(url).getHost();
        if (host == null) return false;

        for (String pattern : hostRegex) {
            // Entries are compared as plain text, not regular expressions, and empty entries are
            // skipped so they cannot match every host; in non-exact mode "example.com" matches
            // host "m.example.com" by substring.
            if (TextUtils.isEmpty(pattern)) continue;
            if (exactMatch) {
                if (TextUtils.equals(host, pattern)) return true;
            } else {
                if (host.contains(pattern)) return true;
            }
        }
        return false;
    }

    /**
     * 获取第一个非空白字符的位置
     */
    public static int skipWhitespace(String text, int start, int endExclusive) {
        // Only tab, newline, form feed, carriage return and space are skipped; for "  ab" with
        // range 0 to 4 the result is 2, and an all-whitespace range returns endExclusive.
        for (int i = start; i < endExclusive; i++) {
            char c = text.charAt(i);
            switch (c) {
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
        return endExclusive;
    }

    /**
     * 追加占位符
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // Commas go only between entries, so count 3 appends "?,?,?" and a count of zero or less
        // appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // Reads the next string from the parcel and advances its position, so the writer must have
        // put a string at the same point; null, empty or malformed JSON gives null.
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 分数字符串转 double
     */
    public double parseRatio(String separator, double defaultValue) {
        // Parses this object's string form as dividend and divisor split at the first slash: "3/4"
        // yields 0.75, while a missing slash, a zero divisor or unparsable text such as "1/2/3"
        // returns defaultValue.
        String str = toString();
        if (str == null) return defaultValue;

        try {
            int slashIndex = str.indexOf("/");
            if (slashIndex == -1) return defaultValue;
            double divisor = Double.parseDouble(str.substring(slashIndex + 1));
            if (divisor == 0) return defaultValue;
            double dividend = Double.parseDouble(str.substring(0, slashIndex));
            return dividend / divisor;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Bitmap decodeScaledBitmap(String filePath, int maxSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // First pass with inJustDecodeBounds only fills outWidth and outHeight, measuring the
        // image without allocating pixels; the flag is cleared so the final decode returns a real
        // bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;

        // Images narrower than maxSize yield null; a file that cannot be decoded reports a width
        // of -1, so it also yields null for any positive maxSize.
        if (width < maxSize) {
            Bitmap tmp = BitmapFactory.decodeFile(filePath);
            if (tmp != null && !tmp.isRecycled()) {
                tmp.recycle();
            }
            return null;
        }

        int scale = 1;
        // Landscape images wider than 720 are sampled by width/720 and portrait images taller than
        // 1280 by height/1280, with integer division: 3000x2000 gives 3000/720 = 4. Square and
        // smaller images keep a scale of 1.
        if (width > height && width > 720) {
            scale = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = opts.outHeight / 1280;
        }

        // Keeps inSampleSize at least 1 when the division gives 0.
        opts.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(filePath, opts);
    }
}
