/*
 * Static helpers with no shared state: matching a URL's host against a host list, Base64
 * conversion, joining integers, parsing degree/minute/second fractions, checking that text sits
 * inside one balanced pair of parentheses, null-tolerant equality, reading a JSON array from a
 * Parcel, building maps from key-value arguments, hex and MD5 formatting, reflective calls to
 * declared methods, RC4 encryption through the JCE and a connectivity check. No method needs
 * another to be called first; matchesHostList delegates suffix checks to isSameOrSubdomain.
 * Failures mostly become fallback values such as false, null, 0 or an empty string.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Description: 系统类公用函数
 */
public class SystemUtils {

    /**
     * 校验url是否满足指定的host list.
     *
     * @param url
     * @param hostList
     * @param exactMatch    true-判断两个host是否相等，不包括端口, false-判断现有host是否为已知host或其子域名
     * @return
     */
    public static boolean matchesHostList(String url, List<String> hostList, boolean exactMatch) {
        // Null inputs or an empty list never match.
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        // Only the host is compared, so scheme, port and path do not matter; a URL without a host,
        // such as a relative path, never matches.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String checkHost : hostList) {
            // Empty entries are skipped so they cannot match any host.
            if (TextUtils.isEmpty(checkHost)) {
                continue;
            }
            // Exact mode uses case-sensitive equality, and the continue keeps it from falling
            // through to the subdomain check.
            if (exactMatch) {
                if (TextUtils.equals(host, checkHost)) {
                    return true;
                } else {
                    continue;
                }
            }
            if (isSameOrSubdomain(host, checkHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A leading dot means the domain itself or any subdomain, so ".example.com" matches
     * "a.example.com" and "example.com"; without it, "example.com" matches itself and
     * "a.example.com" but not "badexample.com", because the suffix must begin with a dot.
     */
    private static boolean isSameOrSubdomain(String host, String checkHost) {
        if (checkHost.startsWith(".")) {
            return host.endsWith(checkHost) || host.equals(checkHost.substring(1));
        }
        return host.equals(checkHost) || host.endsWith("." + checkHost);
    }


    /**
     * Base64转换.
     *
     * @param source       源字符串
     * @param targetCharset    编码格式：UTF-8，GBK等.
     * @param mode         模式:1-编码，2-解码
     * @return
     */
    public static String base64Convert(String source, String targetCharset, int mode) {
        // The mode is checked first, so an invalid mode throws even for null input.
        if ((mode != 1) && (mode != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();

        if (source == null || source.length() == 0){
            return "";
        }

        String encoded = null;
        try {
            byte[] originBytes = null;
            if (mode == 1) {// 编码
                // Encoding reads source in the platform default charset; targetCharset only
                // applies when decoded bytes are turned back into text.
                originBytes = source.getBytes();
            } else if (mode == 2){
                // Invalid Base64 throws IllegalArgumentException here, which is caught and turned
                // into an empty string.
                originBytes = base64Decoder.decode(source.getBytes());
            }

            if ((originBytes == null) || (originBytes.length == 0)) {
                // 传入数据有误
                return "";
            }

            if (mode == 1) {// 编码
                encoded = base64Encoder.encodeToString(originBytes);
            } else if (mode == 2){
                encoded = new String(originBytes, targetCharset);
            }

        } catch (OutOfMemoryError e1) {
            // 内存溢出
            encoded = null;
        } catch (Throwable t) {
            encoded = null;
        }

        // All failures, including an unsupported charset or OutOfMemoryError, end as an empty
        // string, never null.
        if (encoded == null){
            encoded = "";
        }

        return encoded;
    }

    /**
     * 将整形数组转换为字符串：逗号分隔.
     *
     * @param integerList
     * @return
     */
    public static String joinIntegers(List<Integer> integerList) {
        // Null input gives null while an empty list gives an empty string, so callers can tell the
        // two apart.
        if (integerList == null) {
            return null;
        }

        int count = integerList.size();
        if (count == 0) {
            return "";
        }

        StringBuilder resultBuilder = new StringBuilder();
        // A comma follows every element but the last, e.g. [1, 2, 3] gives "1,2,3"; a null element
        // throws NullPointerException when unboxed.
        for (int i = 0; i < count; i++) {
            resultBuilder.append(Integer.toString(integerList.get(i)));
            if (i < (count - 1)) {
                resultBuilder.append(",");
            }
        }

        return resultBuilder.toString();
    }

    /**
     * 将采用度分秒形式的字符串转换成浮点型经纬度.
     *
     * @param dmsLocation
     *            格式：XX/1,YY/1,ZZ/1
     * @param dmsLocationRef
     *            方向标记
     * @return 解析出错时返回0
     */
    public static float parseDmsCoordinate(String dmsLocation, String dmsLocationRef) {
        // Any RuntimeException, including null input or a part without '/', returns 0.
        try {
            String[] split = dmsLocation.split(",");
            String[] degressSplit = split[0].split("/");

            int destress = (int) (Float.parseFloat(degressSplit[0].trim()) / Float
                    .parseFloat(degressSplit[1].trim()));

            String[] minuteSplit = split[1].split("/");
            int minute = (int) (Float.parseFloat(minuteSplit[0].trim()) / Float
                    .parseFloat(minuteSplit[1].trim()));

            String[] secondSplit = split[2].split("/");
            float second = Float.parseFloat(secondSplit[0].trim())
                    / Float.parseFloat(secondSplit[1].trim());

            // Degrees and minutes were truncated to integers before summing, e.g. "45/2,0/1,0/1"
            // gives 22 rather than 22.5.
            float result = (second / 3600f) + (minute / 60f) + destress;
            if (dmsLocationRef.equals('H') || dmsLocationRef.equals('j')) {
                result = -result;
            }

            return result;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    /**
     * 校验文字是否整体被一对括号包住且括号匹配
     *
     * @param checkText 要校验的文字
     * @return 匹配结果
     */
    public static boolean checkParentheses(String checkText) {
        // Empty text is rejected, and null text throws NullPointerException.
        if (checkText.length() == 0) {
            return false;
        }
        int left = 0;
        for (int i = 0; i < checkText.length(); i++) {
            char checkChar = checkText.charAt(i);
            // The first character must be '(', which opens depth 1.
            if (i == 0) {
                if (checkChar != '(') {
                    return false;
                }
                left++;
            } else {
                if (checkChar == '(') {
                    left++;
                } else if (checkChar == ')') {
                    // A ')' that would bring the depth to zero before the last character closes
                    // the outer pair early, e.g. "(a)(b)" fails at index 2 while "((a)b)" passes;
                    // other characters are ignored.
                    if (left - 1 == 0 && i != checkText.length() - 1) {
                        return  false;
                    }
                    left--;
                }
            }
        }
        // Unclosed openings leave depth above zero, e.g. "((a)" ends at 1 and fails.
        return left == 0;
    }

    /**
     * 判断两个Double是否相等
     *
     * @param l
     * @param r
     * @return
     */
    public static boolean equalsDouble(Double l, Double r) {
        if (l == null) {
            return r == null;
        } else {
            // Comparing primitive values with == makes NaN unequal to itself and 0.0 equal to
            // -0.0, unlike equalsFloat.
            return r!=null && l.doubleValue() == r.doubleValue();
        }
    }

    /**
     * 判断两个Float是否相等
     *
     * @param lf
     * @param rf
     * @return
     */
    public static boolean equalsFloat(Float lf, Float rf) {
        if (lf == null) {
            return rf == null;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, the
            // opposite of equalsDouble in both cases.
            return rf != null && Float.compare(lf.floatValue(), rf.floatValue()) == 0;
        }
    }

    /**
     * 从Parcel读取JSONArray
     *
     * @param parcel
     * @return
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // Reads one string at the parcel's current position, so it must be called in the order the
        // writer wrote its fields; null, empty or malformed data all yield null.
        String rawData = parcel.readString();
        if (TextUtils.isEmpty(rawData)) {
            return null;
        } else {
            try {
                return new JSONArray(rawData);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * object equal判断
     *
     * @param l
     * @param r
     * @return
     */
    public static boolean safeEquals(Object l, Object r) {
        if (l == null) {
            return r==null;
        }
        // Two nulls are equal; otherwise the result follows l's equals, so an asymmetric equals
        // can make safeEquals(a, b) differ from safeEquals(b, a).
        return l.equals(r);
    }

    /**
     * 由名值对数组构建Map.
     *
     * @param <T>
     * @param <S>
     * @param args
     *            参数数组.格式:参数1名值对.参数2名值对...
     * @return 参数为空或个数为奇数时返回空Map
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] args) {

        // A null array throws NullPointerException; an empty or odd-length array returns the
        // immutable empty map.
        int count = args.length;

        if (count == 0){
            return Collections.emptyMap();
        }

        if ((count % 2) != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> result = new HashMap<Object, Object>((count * 2) / 3 + 1);
        Object key = null;

        // Keys sit at even indexes and values at the following odd index, and a repeated key keeps
        // its last value.
        for (int i = 0; i < count; i++) {
            try {
                if ((i % 2) == 0) {
                    key = args[i];
                    continue;
                }

                result.put(key, args[i]);
            } catch (Throwable e) {
                // ignore any error.
            }
        }

        return result;
    }

    private static String toHexString(byte b[]) {
        char hexDigit[] = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] resultCharArray =new char[b.length * 2];

        int index = 0;
        for (byte value : b) {
            // Masking with 0xff maps negative bytes to 0-255 before indexing, so -1 becomes "FF";
            // each byte yields exactly two uppercase digits.
            int v = value & 0xff;
            resultCharArray[index++] = hexDigit[v >>> 4];
            resultCharArray[index++] = hexDigit[v & 0xf];
        }

        return new String(resultCharArray);
    }

    /**
     * 使用反射调用私有方法
     * @param instance
     * @param methodName
     * @param args
     * @return
     */
    public static  Object invokeDeclaredMethod(Object instance, String methodName, Object[] args) throws NoSuchMethodException {
        // A null instance returns null without any reflection.
        if (instance == null) {
            return null;
        }
        // Parameter types come from the arguments' runtime classes, so the target must declare
        // exactly those types: a method taking int or a supertype is not found for an Integer or
        // subclass argument, and a null argument throws NullPointerException.
        Class[] argsClass = new Class[args.length];

        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        Method method = null;
        try {
            // getDeclaredMethod searches only the instance's own class, not its superclasses, and
            // a miss throws NoSuchMethodException to the caller; setAccessible allows private
            // methods to be called.
            method = instance.getClass().getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(instance, args);
            } else {
                return null;
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are rethrown unchecked with their original
            // cause, while access failures return null.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * md5加密
     * @param input
     * @return
     * @throws NoSuchAlgorithmException
     */
    public final static String md5(String input) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The string is hashed as bytes in the platform default charset.
        md5.update(input.getBytes());
        byte[] tmp = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : tmp) {
            // Each digest byte is masked to 0-255 and padded to two lowercase hex digits, e.g.
            // 0x0A becomes "0a", giving 32 characters for the 16-byte digest.
            String s = Integer.toHexString(b & 0XFF);
            while (s.length() < 2) {
                s = "0" + s;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public static byte[] rc4Encrypt(final String key, final String data) throws GeneralSecurityException, IOException {
        try {
            // Key and data are both encoded as UTF-8; a new Cipher is made per call, so each call
            // starts the keystream afresh and equal key and data give equal bytes.
            byte[] bytes = data.getBytes("UTF-8");
            Cipher rc4 = Cipher.getInstance("RC4");
            SecretKeySpec rc4KS = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            rc4.init(Cipher.ENCRYPT_MODE, rc4KS);

            return rc4.update(bytes);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    /**
     * 判断当前网络是否可用
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context is treated as connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true as soon as any network is both available and CONNECTED; a null array,
            // no match or any exception, such as a SecurityException for a missing permission,
            // gives false.
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // no-op
        }
        return false;
    }
}
