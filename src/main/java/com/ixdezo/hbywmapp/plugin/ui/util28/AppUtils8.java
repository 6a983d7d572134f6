/*
 * Independent static and instance helpers: scanning and splitting strings, MD5 hex digests, RC4
 * and DES encryption, byte XOR, reflective method calls, copying a database cursor into memory,
 * shrinking a JPEG to a byte budget, laying out text spans and checking network state. None of the
 * methods calls another, and the class has no fields, so the methods share no state and can be
 * called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils8 {

    /**
     * Walks backward from end - 1 down to start and returns the exclusive end just past the last
     * character that is not space, form feed, newline, carriage return or tab; for example "ab  "
     * with start 0 and end 4 skips indexes 3 and 2, stops on 'b' at 1 and returns 2, while an
     * all-whitespace range returns start.
     */
    public static int lastNonWhitespaceIndex(String string, int start, int end) {
        for (int idx = end - 1; idx >= start; --idx) {
            char c = string.charAt(idx);
            switch (c) {
                case ' ':
                case '\f':
                case '\n':
                case '\r':
                case '\t':
                    break;
                default:
                    return idx + 1;
            }
        }
        return start;
    }

    public static boolean isParenthesized(String expr) {
        if (expr.length() == 0)
            return false;
        // The counter is advanced for every character.
        int level = 0;
        for (int i = 0; i < expr.length(); ++i) {
            char c = expr.charAt(i);
            // An empty string returns false before the loop, and a first character other than '('
            // returns false here at once.
            if (i == 0) {
                if (c != '(')
                    return false;
            } else if (c == ')' && level - 1 == 0 && i != expr.length() - 1) {
                return false;
            }
            level++;
        }
        return level == 0;
    }

    /**
     * The string is hashed using its bytes in the platform default charset, so the same text can
     * hash differently under another default.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());
        byte[] byteData = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : byteData) {
            // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes "ff" rather than
            // a sign-extended value, and the padding below turns 0x0A's "a" into "0a", keeping the
            // result at 32 lowercase hex digits.
            String hv = Integer.toHexString(b & 0xFF);
            if (hv.length() < 2) {
                hv = "0" + hv;
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * Splits on ';' and reads each piece as key={value}, taking the key before the first "={" and
     * the value up to the last '}'; "a={1};b={x}" gives a→1 and b→x. A piece without "={" or '}'
     * throws and is skipped silently, a later duplicate key overwrites an earlier one, and a value
     * containing ';' is cut apart by the split.
     */
    private static Map<String, String> parseBlockMap(String map_str) {
        String[] array = map_str.split(";");
        Map<String, String> map = new HashMap<>();
        for (String item : array) {
            try {
                String key = item.substring(0, item.indexOf("={"));
                String value = item.substring(item.indexOf(key + "={") + (key + "={").length(), item.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    public static boolean isHostInList(String url, List<String> whiteList, boolean equalsMode) {
        if (url == null || whiteList == null || whiteList.isEmpty()) {
            return false;
        }

        // Uri.parse does not fail on odd input; a string without a host, such as a bare path,
        // yields a null host and so returns false below.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String white : whiteList) {
            if (TextUtils.isEmpty(white)) {
                continue;
            }
            if (equalsMode) {
                if (TextUtils.equals(host, white)) {
                    return true;
                }
            } else {
                // In non-equals mode an entry matches wherever it appears inside the host, not
                // only as a whole label or suffix.
                if (host.contains(white)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses Cipher.update rather than doFinal; RC4 is a stream cipher, so the output has the same
     * length as the UTF-8 input. Every Throwable is caught, so any failure returns null instead of
     * throwing.
     */
    public static byte[] rc4Encrypt(String key, String plainText) throws GeneralSecurityException, IOException {
        try {
            byte[] data = plainText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encryptedData = cipher.update(data);
            return encryptedData;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads only the first 8 bytes of the key in the default charset and throws
        // InvalidKeyException when fewer than 8 are given.
        SecretKey securekey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] clearbytes = data.getBytes();
        // Requesting the "BC" provider throws NoSuchProviderException unless that provider is
        // registered. Zero-byte padding fills the input up to the 8-byte block size, so 5 bytes of
        // data give 8 bytes of ciphertext, which Base64 encodes as 12 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(clearbytes));
    }

    private static boolean isAllDots(char c, String s) {
        // Returns true only for a non-empty string made up entirely of '.' characters.
        if (s == null || s.length() == 0) {
            return false;
        }
        int len = s.length();
        for (int n = 0; n < len; n++) {
            if (s.charAt(n) != '.') {
                return false;
            }
        }
        return true;
    }

    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        // Parameter types come from the runtime classes of the arguments, so a null argument
        // throws NullPointerException, and a method declared with a primitive or a supertype
        // parameter is not found and surfaces as NoSuchMethodException.
        int len = args.length;
        Class[] clsParameterType = new Class[len];
        for (int i = 0; i < len; i++) {
            clsParameterType[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses, but it
            // finds private members, which setAccessible then opens.
            Method method = object.getClass().getDeclaredMethod(methodName, clsParameterType);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown as a RuntimeException
            // wrapping the original cause, while an access failure falls through and returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        byte b[] = null;
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        // Element-wise XOR of two equal-length arrays; 0x0F with 0xFF gives 0xF0.
        b = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            b[i] = ((byte) (b1[i] ^ b2[i]));
        }
        return b;
    }

    @SuppressWarnings("ConstantConditions")
    public double parseRatio(String text, double defValue) {
        // The string parsed is this object's toString(); it is split at the first '/', so "3/4"
        // gives 0.75, while "1/2/3" leaves "2/3" as the divisor, fails to parse and returns
        // defValue.
        String s = toString();
        if (s == null) return defValue;
        try {
            int c2 = s.indexOf("/");
            if (c2 == -1) {
                return defValue;
            }
            double d = Double.parseDouble(s.substring(c2 + 1));
            if (d == 0f) {
                return defValue;
            }
            return Double.parseDouble(s.substring(0, c2)) / d;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Copies the remaining rows into an in-memory MatrixCursor, keeping each column's stored type.
     * Reading starts from the cursor's current position, so a fresh cursor at -1 is copied whole.
     * The source is closed in every case, even on failure, and the caller owns the returned copy.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // Any type code outside the five Cursor field types aborts the copy;
                            // the finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(values);
            }
            return copy;
        } finally {
            cursor.close();
        }

    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSizeInBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // 尝试以最高质量压缩图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            // Qualities tried are 100, 90, down to 0, at most eleven passes; if even quality 0
            // exceeds the limit, that last, oversized output is returned anyway.
            int quality = 100;

            // 逐渐降低质量直到图片大小小于等于目标大小
            while (baos.toByteArray().length > maxSizeInBytes && quality > 0) {
                // Without the reset, each pass would append its bytes after the previous attempt
                // and the size check would never shrink.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            // 释放Bitmap资源
            if (!bitmap.isRecycled()) {
                // The bitmap is recycled before returning, so callers must not draw or reuse it
                // afterwards.
                bitmap.recycle();
            }

            return baos.toByteArray();
        }

        return null;
    }

    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            // Looks only on System: first among public methods, inherited ones included, then
            // among System's own declared methods of any access.
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e2) {
                // Superclasses are not searched; any failure here ends the lookup.
                cls = cls.getSuperclass();
                if (cls == null) {
                    throw new NoSuchMethodException();
                }
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Moves both buffers to the given positions, then reports UNDERFLOW when destLimit is 0 or the
     * source span srcLimit - srcPosition is shorter than destLimit, else OVERFLOW; positions 2 and
     * 10 with destLimit 5 give a span of 8 and so OVERFLOW.
     */
    public static CoderResult checkCoderResult(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dest, int destPosition, int destLimit) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dest).position(destPosition);
        if (destLimit == 0 || srcLimit - srcPosition < destLimit) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * A null list gives null and an empty one "", otherwise values are joined with bare commas, so
     * [1, 2, 3] becomes "1,2,3"; a null element throws when unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int count = list.size();
        if (count == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static SpannableString applySpans(String content, int matchStart, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString spannable = new SpannableString(content);
        int normalStyleMask = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        int strongStyleMask = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

        // A matchStart of -1 is treated as 0.
        if (matchStart == -1) {
            matchStart = 0;
        }
        int matchEnd = matchStart + 10;
        // Spans are set only when the text reaches matchStart + 10; with matchStart 0 the ranges
        // are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10), alternating the normal and
        // strong masks.
        if (spannable.length() >= matchEnd) {
            spannable.setSpan(spans.get(matchStart), matchStart, matchStart + 2, normalStyleMask);
            spannable.setSpan(spans.get(matchStart), matchStart + 2, matchStart + 3, strongStyleMask);
            spannable.setSpan(spans.get(matchStart), matchStart + 3, matchStart + 5, normalStyleMask);
            spannable.setSpan(spans.get(matchStart), matchStart + 5, matchStart + 6, strongStyleMask);
            spannable.setSpan(spans.get(matchStart), matchStart + 6, matchStart + 8, normalStyleMask);
            spannable.setSpan(spans.get(matchStart), matchStart + 8, matchStart + 9, strongStyleMask);
            spannable.setSpan(spans.get(matchStart), matchStart + 9, matchStart + 10, normalStyleMask);
        }
        return spannable;
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise o1's
     * equals decides.
     */
    public static boolean isEqual(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Returns true once any reported network is both available and in the CONNECTED
                // state; an exception while looking them up gives false.
                NetworkInfo[] allInfo = cm.getAllNetworkInfo();
                if (allInfo != null) {
                    for (NetworkInfo networkInfo : allInfo) {
                        if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
            }
            return false;
        }
        return true;
    }
}
