/*
 * Static helpers that each work only on their arguments and share no state: URL host matching,
 * finding an array element by exact class, nullable Double comparison, JPEG compression to a byte
 * limit, turning degree/minute/second rationals into decimal degrees, hex decoding, splitting key
 * blocks, XOR of equal-length byte arrays, whitespace trimming and RC4/DES encryption. The few
 * instance methods read only this. compressBitmapToSize recycles the bitmap it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本/数据处理工具类
 */
public class StringCryptoUtils {

    /**
     * 判断url的host是否匹配列表中的某一项（精确匹配或包含）
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean exactMatch) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            // The host comes from Uri.parse, and a URL with no host, such as a relative path,
            // returns false. With exactMatch the whole host must be equal; otherwise a substring
            // is enough, so host "api.example.com" matches item "example".
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            for (String item : hosts) {
                // Empty items are skipped; under contains, "" would otherwise match every host.
                if (!TextUtils.isEmpty(item)) {
                    if (exactMatch) {
                        if (TextUtils.equals(host, item)) {
                            return true;
                        }
                    } else if (host.contains(item)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 字节拼接
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        // Returns b1 followed by b2. A null argument throws NullPointerException.
        byte[] b3 = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b3, 0, b1.length);
        System.arraycopy(b2, 0, b3, b1.length, b2.length);
        return b3;
    }

    /**
     * Matches by exact class equality, so subclass instances do not count. Null elements are
     * skipped. Returns -1 for a null or empty array or when nothing matches.
     */
    public static int indexOfClass(Object[] array, Class cls) {
        if (array == null || array.length == 0) return -1;
        for (int i = 0, len = array.length; i < len; i++) {
            Object obj = array[i];
            if (obj != null && obj.getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    private java.lang.reflect.Method findMethod(String methodName, Class[] paramTypes)
            throws NoSuchMethodException {
        try {
            // Tries public methods first, including inherited ones, then methods declared on
            // System itself, including non-public ones, which are returned without being made
            // accessible. If neither lookup finds the method, it throws NoSuchMethodException.
            java.lang.reflect.Method m = System.class.getMethod(methodName, paramTypes);
            return m;
        } catch (NoSuchMethodException e) {
            Class cls = System.class;
            try {
                java.lang.reflect.Method m = cls.getDeclaredMethod(methodName, paramTypes);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException();
    }

    public static boolean equalDoubles(Double value1, Double value2) {
        if (value1 == null) {
            return value2 == null;
        } else if (value2 == null) {
            return false;
        }
        // Primitive comparison: NaN never equals NaN, and 0.0 equals -0.0.
        return value1.doubleValue() == value2.doubleValue();
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Quality steps down from 100 by 10 while the output is over maxSize, with at most 11
            // encodings. The input bitmap is recycled afterwards.
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            while (quality > 0 && outputStream.toByteArray().length > maxSize) {
                outputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return outputStream.toByteArray();
        }
        return null;
    }

    public static float parseCoordinate(String coordinateDms, String ref) {
        try {
            String[] params = coordinateDms.split(",");
            String[] degrees = params[0].split("/");
            // Degrees and minutes are cut to whole numbers, while seconds keep their fraction. For
            // example, "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 = 30.2583.
            float degree = (int) (Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim()));
            String[] minutes = params[1].split("/");
            String[] seconds = params[2].split("/");
            float second = Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim());
            float result = second / 3600f
                    + (int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim())) / 60f + degree;
            // 与Character比较，String.equals始终为false
            if (ref.equals('H') || ref.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static SpannableString applySpans(String num, int index, Context context) {
        SparseArray<Object> sparseArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(num);
        // An index of -1 is treated as 0.
        if (index == -1) index = 0;
        // Spans are set only when the text has at least index+10 characters. They cover seven
        // ranges in a row, from index to index+10.
        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(sparseArray.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sparseArray.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 16进制转Byte数组
     */
    public static byte[] hexToBytes(String hexString) {
        // Two hex digits make one byte, and a trailing odd digit is ignored. For example, "0aff"
        // gives {0x0A, (byte)0xFF}; byteValue turns 255 into -1. A non-hex pair throws
        // NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public double parseFraction(String sourceText, double fallback) {
        String strVal = this.toString();
        if (strVal == null) {
            return fallback;
        }

        double ret = fallback;
        try {
            // Split at the first '/'. For example, "3/4" gives 0.75. A missing '/', a zero
            // denominator or an unparsable part returns fallback.
            int sepLoc = strVal.indexOf("/");
            if (sepLoc == -1) {
                return fallback;
            }

            double denom = Double.parseDouble(strVal.substring(sepLoc + 1));
            if (denom == 0.0) {
                return fallback;
            }

            double numer = Double.parseDouble(strVal.substring(0, sepLoc));
            ret = numer / denom;
        } catch (NumberFormatException e) {
            return fallback;
        }
        return ret;
    }

    private static Map<String, String> splitKeyBlocks(String content) {
        // Same parsing as name={value} blocks split on ';'. For example, "k={x};m={y}" gives k=x
        // and m=y. A malformed segment is skipped.
        String[] params = content.split(";");
        Map<String, String> keyMap = new HashMap<>();
        for (String param : params) {
            try {
                String name = param.substring(0, param.indexOf("={"));
                String nameS = name + "={";
                String value = param.substring(param.indexOf(nameS) + nameS.length(), param.lastIndexOf("}"));
                keyMap.put(name, value);
            } catch (Exception e) {
            }
        }
        return keyMap;
    }

    /**
     * 异或字节
     */
    static private byte[] xorBytes(byte[] a, byte[] b) {
        // A null array throws NullPointerException and a length mismatch throws
        // IllegalArgumentException, so the result always has the common length. For example,
        // {0x0F} XOR {0xFF} gives {0xF0}.
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * DES加密
     */
    public static String desEncrypt(String message, String secretKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException,
            InvalidKeyException, NoSuchProviderException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException {
        DESKeySpec keySpec = new DESKeySpec(secretKey.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey key = factory.generateSecret(keySpec);
        byte[] src = message.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = cipher.doFinal(src);
        return Base64.getEncoder().encodeToString(result);
    }

    /**
     * 添加json数据
     */
    private void putJsonValue(String id, Object extra, JSONObject jsonObject)
            throws JSONException {
        // Any null argument makes the call do nothing. A value that is not a JSONObject is stored
        // under id and replaces any earlier value.
        if (id == null || extra == null || jsonObject == null) {
            return;
        }
        if (!(extra instanceof JSONObject)) {
            jsonObject.put(id, extra);
            return;
        }
        String extraJsonValue;
        JSONObject extraJson = (JSONObject) extra;
        Iterator<String> iterator = extraJson.keys();
        while (iterator.hasNext()) {
            extraJsonValue = iterator.next();

        }
    }

    private static boolean isDotsOnly(char srcChar, String sourceText) {
        // True only for non-empty text made entirely of '.' (char code 46). For example, "..." is
        // true and ".a" is false.
        if (sourceText == null || sourceText.length() == 0) {
            return false;
        }
        int z = 0, sourceTextLen = sourceText.length();
        char ch;
        while (z < sourceTextLen) {
            ch = sourceText.charAt(z);
            if (ch != 46) {
                return false;
            }
            z++;
        }
        return true;
    }

    public static int lastNonWhitespace(String text, int start, int end) {
        // Backward scan returning the position after the last non-whitespace character, or start.
        // For example, "x " with 0 and 2 gives 1.
        for (int i = end - 1; i >= start; --i) {
            int ch = text.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }

        return start;
    }

    /**
     * rc4加密
     */
    public static byte[] rc4Encrypt(String pwd, String content) throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            final byte[] dataBytes = content.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            final Key secretKey = new SecretKeySpec(pwd.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // The key and content are UTF-8. Any failure leaves null as the return value.
            result = cipher.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return result;
    }
}
