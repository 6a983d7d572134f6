/*
 * Stand-alone static helpers, plus two instance methods: string checks and scans, MD5, DES and RC4
 * calls that return hex, Base64 or raw bytes, URL host matching, coordinate and fraction parsing,
 * building a map from an array, a network state check and JPEG compression. No method calls
 * another or keeps state, so they can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

public class CryptoNetUtils {

    public static boolean isWrappedInParens(String toCheckForParens) {
        if (toCheckForParens.length() == 0) {
            return false;
        }

        int parenCount = 0;

        for (int i = 0; i < toCheckForParens.length(); i++) {
            char c = toCheckForParens.charAt(i);

            // The first character must be '(' or the check fails at once.
            if (i == 0) {

                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && parenCount - 1 == 0
                    && i != toCheckForParens.length() - 1) {

                return false;
            }
            parenCount++;
        }

        return parenCount == 0;
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters, two for each of the 16 digest bytes.
     */
    public final static String md5Hex(String str)
            throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII text hashes according to that
        // charset.
        md.update(str.getBytes());
        byte[] digest = md.digest();
        StringBuilder builder = new StringBuilder();

        for (byte b2 : digest) {
            // Masking with 0xFF turns a negative byte into 0–255; byte -1 gives "ff" instead of
            // "ffffffff".
            String hexString = Integer.toHexString(b2 & 0xFF);//用16进制表示
            // A byte such as 0x0A gives "a", which is padded to "0a" so every byte takes two
            // characters.
            while (hexString.length() < 2) {//位数保证
                hexString = "0" + hexString;
            }

            builder.append(hexString);//连接字串
        }

        return builder.toString();
    }

    // host
    public static boolean isHostInList(String url, List<String> hostList,
                                       boolean EqualsOrContains) {
        // A null URL, a null list or an empty list is treated as no match.
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        // Uri.parse returns no host for relative or malformed input, such as "/path", and that
        // case is a non-match.
        String domain = Uri.parse(url).getHost();
        if (domain == null) {
            return false;
        }
        for (String host : hostList) {
            if (!TextUtils.isEmpty(host)) {
                // With the flag true the host must equal an entry exactly; with false a substring
                // is enough, so host "img.example.com" matches entry "example".
                if (EqualsOrContains) {//主机指定或包含
                    if (TextUtils.equals(domain, host)) {
                        return true;
                    }
                } else {
                    if (domain.contains(host)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // 查询某起至之间非空格索引
    /**
     * Scan backward to first non-whitespace char from specified offset.
     *
     * @param s the source to be scanned
     * @param start the lower bound (need to be a valid offset)
     * @param from the scan starting offset
     * @return offset after the found char, or start if none found
     */
    public static int findLastNonWhitespace(String s, int start, int from){
        // Scans down from from-1 to start and skips only tab, newline, form feed, carriage return
        // and space; for "ab  " with start 0 and from 4 it stops at 'b' (index 1) and returns 2.
        for(int i = from - 1; i >= start; i--){
            char t = s.charAt(i);
            if(t != '\t' && t != '\n' && t != '\f' && t != '\r' && t != ' '){
                return i + 1;
            }
        }
        return start;
    }

    // 解析以逗号分隔的"度,分,秒"分数格式坐标
    public static float parseDmsCoordinate(final String str, final String ref) {
        // Each of the three comma-separated parts is a "numerator/denominator" fraction; for
        // "30/1,15/1,3600/100" it gets degree 30, minute 15 and second 36.0.
        try {
            final String[] dmsArray = str.split(",");
            final String[] degreeArray = dmsArray[0].split("/");
            final int degree = (int) (Float.parseFloat(degreeArray[0].trim())
                    / Float.parseFloat(degreeArray[1].trim()));
            final String[] minuteArray = dmsArray[1].split("/");
            final int minute = (int) (Float.parseFloat(minuteArray[0].trim())
                    / Float.parseFloat(minuteArray[1].trim()));
            final String[] secondArray = dmsArray[2].split("/");
            final float second = Float.parseFloat(secondArray[0].trim())
                    / Float.parseFloat(secondArray[1].trim());
            // Degree and minute were truncated to int, so only the seconds keep a fraction; the
            // example gives 30 + 0.25 + 0.01 = 30.26.
            float dms = second / 3600.0F + minute / 60.0F + degree;
            // A ref of exactly "H" or "j" makes the result negative; any other ref keeps it
            // positive.
            if (ref.equals("H") || ref.equals("j")) {
                dms = -dms;
            }
            return dms;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * 用键值交替排列的数组构建map，数组为空或长度为奇数时返回空map
     *
     * @param keyValues 键值交替排列的数组
     */
    public static <K, V> Map<Object, Object> mapOf(Object[] keyValues) {
        // Even indices are keys and odd indices are their values, so {"a", 1, "b", 2} gives a→1
        // and b→2.
        int len = keyValues.length;
        if (len == 0)
            return Collections.emptyMap();
        if (len % 2 != 0)
            return Collections.emptyMap();

        // The initial capacity is derived from the array length; for 4 elements it is 4*2/3+1 = 3.
        Map map = new HashMap(len * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) { // 偶数，key
                    k = keyValues[i];
                } else { // 奇数，value
                    // A repeated key keeps the value of its last pair, because HashMap.put
                    // replaces the earlier one.
                    map.put(k, keyValues[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * True only for a non-empty string made entirely of '.', such as "..."; null and "" give
     * false.
     */
    private static boolean isAllDots(char ch, String str) {
        if (str == null) {
            return false;
        } else {
            int size = str.length();
            if (size == 0) return false;
            for (int i = 0; i < size; i++) {
                if (str.charAt(i) != '.') return false;
            }
            return true;
        }
    }

    /**
     * A null context is reported as connected rather than disconnected.
     */
    public static boolean isNetworkAvailable(Context c) {
        if (c == null) {
            return true;
        }
        ConnectivityManager cm = null;
        try {
            cm = (ConnectivityManager) c
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] networkinfos = cm.getAllNetworkInfo();
            if (networkinfos != null) {
                for (NetworkInfo ni : networkinfos) {
                    // Only a network that is both available and in the CONNECTED state counts; a
                    // network that is still connecting does not.
                    if (ni.isAvailable()
                            && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception ex) {
        }
        return false;
    }

    // DES加密并Base64编码
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key's default-charset bytes and throws
        // InvalidKeyException if there are fewer than 8.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] cipherText = data.getBytes();
        // Asks for the "BC" provider by name, so NoSuchProviderException is thrown unless it is
        // registered; zero-byte padding fills the last 8-byte block with zeros.
        Cipher desCipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        desCipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return Base64.getEncoder().encodeToString(desCipher.doFinal(cipherText));
    }

    /**
     * Writes count question marks separated by commas, so count 3 appends "?,?,?"; zero or a
     * negative count appends nothing.
     */
    public static void appendPlaceholders( StringBuilder builder, int count) {
        for(int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }

    }

    public double parseFraction(String text, double defaultForNumericErrors){
        String s = this.toString();
        if(s == null) return defaultForNumericErrors;
        try {
            int pos = s.indexOf("/");
            if(pos == -1){
                return  defaultForNumericErrors;
            } else {
                // The denominator is parsed first so that a zero denominator returns the default
                // before the numerator is read.
                double denom = Double.parseDouble(s.substring(pos + 1));
                if(denom == 0){
                    return defaultForNumericErrors;
                } else {
                    double numer = Double.parseDouble(s.substring(0, pos));
                    return numer / denom;
                }
            }
        } catch (NumberFormatException e){
            return defaultForNumericErrors;
        }
    }

    // 在System类上查找方法：先查公有方法，再查声明的方法
    private Method findMethod(String methodName, Class<?>[] paramTypes)
            throws NoSuchMethodException {
        Class c = System.class;
        try {
            // getMethod finds only public methods, including inherited ones; getDeclaredMethod is
            // the fallback that also covers non-public methods declared on System.
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return c.getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException ex) {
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

    /**
     * Returns the RC4 keystream applied to the UTF-8 bytes of data; since RC4 is a stream cipher,
     * output length equals input length.
     */
    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
        try {
            byte[] originalBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec cipherKey = new SecretKeySpec(key.getBytes("UTF-8"),
                    "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, cipherKey);
            return cipher.update(originalBytes);
        } catch (Throwable bse) {
            bse.getMessage();
            return null;
        }
    }

    /**
     * Each pair of hex digits becomes one byte, so "0aff" gives {10, -1}; an odd last character is
     * ignored and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(final String hexString) {

        final int length = hexString.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int tmp = i * 2;
            // Parsing "ff" gives 255, and byteValue() wraps it to -1, which is how values above
            // 127 fit in a signed byte.
            int high = Integer.valueOf(hexString.substring(tmp, tmp + 2), 16)
                    .byteValue();
            result[i] = (byte) high;
        }
        return result;
    }


    /**
     * compress the bitmap to the given size. NOTE that this call may
     * be very long for given a large bitmap, and not recommended to
     * be called in UI thread.
     *
     * @param src   the original bitmap
     * @param maxSize   the given size, in Bytes
     * @return      the compressed bitmap, in ByteArray
     */
    public static byte[] compressBitmap(Bitmap src, long maxSize){
        // A null bitmap gives null without compressing anything.
        if(null == src) return null;
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);//第一个参数 ：格式 第二个参数： 图片质量，100为最高，0为最差  第三个参数：保存压缩后的数据的流
        // Quality steps down 100, 90, …, 0, so there are at most ten re-encodes; when even quality
        // 0 exceeds maxSize, that larger output is returned.
        while (baos.toByteArray().length > maxSize && options > 0) {
            baos.reset();//清除baos
            options -= 10;//每次都减少10
            src.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        // The source bitmap is recycled here, so the caller must not draw or read it after this
        // call.
        if(!src.isRecycled())src.recycle();
        return baos.toByteArray();
    }
}
