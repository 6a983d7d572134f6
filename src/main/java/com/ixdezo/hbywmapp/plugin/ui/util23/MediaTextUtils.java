/*
 * Static helpers for media metadata and text: converting degree/minute/second rationals to decimal
 * degrees, null-aware float and double comparison, hex parsing, URL host matching, RC4 encryption,
 * index-based whitespace trimming, boxing primitive classes, joining integers, ByteBuffer decoder
 * result checks, span ranges over text and splitting a "name={...};" config string into a map. The
 * methods keep no shared state and do not call one another. Each one handles its own null and
 * malformed input, mostly by returning a default rather than throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaTextUtils {

    /**
     * 将度分秒转化为float形式    Convert degrees, minutes, seconds to float form
     */
    public static float dmsToDegrees(final String strDMS, final String Ref) {
        float degrees = 0.0f;
        try {
            // Three comma-separated rationals are expected, as in "40/1,26/1,4632/100", which
            // gives 40 + 26/60 + 46.32/3600 ≈ 40.4462; degrees and minutes are truncated to whole
            // numbers before combining, so "40/3" counts as 13 degrees.
            String[] temp = strDMS.split(",");

            String[] d = temp[0].split("/");
            float d0 = Float.parseFloat(d[0].trim());
            float d1 = Float.parseFloat(d[1].trim());
            final int degree2 = (int) (d0 / d1);

            String[] m = temp[1].split("/");
            float m0 = Float.parseFloat(m[0].trim());
            float m1 = Float.parseFloat(m[1].trim());
            final int min2 = (int) (m0 / m1);

            String[] s = temp[2].split("/");
            float s0 = Float.parseFloat(s[0].trim());
            float s1 = Float.parseFloat(s[1].trim());
            final float sec2 = (float) (s0 / s1);

            degrees = (sec2 / 3600) + (float) min2 / 60 + degree2;

            if (Ref.equals('H') || Ref.equals('j')) {
                degrees = -degrees;
            }
        } catch (RuntimeException e) {
            degrees = 0.0f;
        }
        return degrees;
    }

    /**
     * 判断两个浮点数是否相等
     *
     * @param float1 the first float
     * @param float2 the second float
     * @return are equal?
     */
    public static boolean equalsFloat(final Float float1, final Float float2) {
        if (float1 == null) {
            return float2 == null;
        }
        if (float2 == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike the == used
        // by equalsDouble in this class.
        return Float.compare(float1.floatValue(), float2.floatValue()) == 0;
    }

    /**
     * 获取System的方法，找不到公共方法时再查找其声明的方法
     *
     * @param methodName mn
     * @param params     pt
     * @return method
     * @throws NoSuchMethodException 可能没有该方法
     */
    private Method findMethod(String methodName, Class[] params) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            // The public lookup includes inherited methods; the fallback searches only methods
            // declared on System itself, not its superclasses.
            return System.class.getMethod(methodName, params);
        } catch (NoSuchMethodException e1) {
            try {
                return cls.getDeclaredMethod(methodName, params);
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * It is the same effect with synchronized(Double.class)
     */
    private static void lockOnDoubleClass(int[] array, Object[] vars, int start) {
        if (array.length == 8) {
            synchronized (java.lang.Double.class) {

            }
        } else if (array.length == 4) {
            synchronized (java.lang.Double.class) {

            }
        }
    }

    /**
     * 十六进制字符串转换成字节数组
     */
    public static byte[] hexToBytes(String hex) {
        int m = 0, n = 0;
        // An odd trailing character is ignored, so "0aF" gives one byte; a null string throws
        // here.
        int byteLen = hex.length() / 2; // 每两个字符描述一个字节
        byte[] bytes = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            m = i * 2 + 1;
            n = m + 1;
            // Radix 16 accepts either letter case; "FF" parses to 255, which byteValue narrows to
            // -1, and a non-hex character throws NumberFormatException.
            int intVal = Integer.valueOf(hex.substring(i * 2, m) + hex.substring(m, n), 16);
            bytes[i] = Integer.valueOf(intVal).byteValue();
        }
        return bytes;
    }

    /**
     * 检查URL的host是否在hostNameList中
     *
     * @param url          网络url
     * @param hostNameList host的列表
     * @param ignoreCase   为true时要求host与列表项完全相等，否则只需包含列表项
     * @return true, 匹配；否则，返回false
     */
    public static boolean hostMatches(final String url,
                                      List<String> hostNameList, boolean ignoreCase) {
        boolean isHitted = false;
        if (url != null && hostNameList != null && !hostNameList.isEmpty()) {
            // Uri.getHost is null for strings without an authority, such as a bare path, and those
            // never match.
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            for (String hn : hostNameList) {
                if (!TextUtils.isEmpty(hn)) {
                    // When ignoreCase is true the host must equal a list entry exactly, with case
                    // counted; when false it only has to contain one, so host "img.a.com" matches
                    // entry "a.com" only in the false case. Empty entries are skipped.
                    if (ignoreCase) {
                        if (TextUtils.equals(host, hn)) {
                            isHitted = true;
                            break;
                        }
                    } else {
                        if (host.contains(hn)) {
                            isHitted = true;
                            break;
                        }
                    }
                }
            }
        }
        return isHitted;
    }

    public static byte[] rc4Encrypt(final String key, final String msg)
            throws GeneralSecurityException, IOException {
        byte[] en = null;
        try {
            byte[] data = msg.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec s_key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, s_key);
            // RC4 is a stream cipher, so update alone yields the encrypted bytes; any failure,
            // including a null key or message, is swallowed and null is returned.
            en = cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
        }
        return en;

    }

    /**
     * 从end的前一个位置向前跳过回车、换行、空格等空白字符
     *
     * @param buff  文本
     * @param start 查找的起始位置
     * @param end   查找的结束位置（不含）
     * @return 去掉尾部空白后的结束位置，全为空白时返回start
     */
    public static int findTrimmedEnd(String buff, int start, int end) {

        // The end index is exclusive, so scanning starts one position before it.
        end--;
        for (int i = end; i >= start; i--) {
            char c = buff.charAt(i);
            // The characters skipped are space, CR, LF, form feed and tab; for "ab \n" with start
            // 0 and end 4 the result is 2.
            if ((c == (0x20)) || (c == (0xd)) || (c == (0xa))
                    || (c == (0xc)) || (c == (0x9))) {
                continue;
            } else {
                return i + 1;
            }
        }
        return start;
    }

    @SuppressWarnings("rawtypes")
    private void putJsonValue(String key, Object object, JSONObject jsonObject)
            throws JSONException {
        // A null key, value or target object is ignored rather than reported.
        if (key == null || object == null || jsonObject == null) {
            return;
        }
        if (!(object instanceof JSONObject)) {
            // A value that is not a JSONObject is stored under the key and replaces any earlier
            // value.
            jsonObject.put(key, object);
        } else {
            Iterator keyItor = ((JSONObject) object).keys();
            while (keyItor.hasNext()) {
                keyItor.next();
            }
        }
    }

    /**
     * 获取基本类型的包装类型，比如返回Integer.class for int.class.
     *
     * @param primitiveType 基本类型
     * @return 对应的包装类型，或者null
     */
    public static Class<?> boxPrimitiveType(Class primitiveType) {
        if (primitiveType == null) {
            return null;
        }
        // Non-primitive classes come back unchanged, so String.class returns String.class, and
        // void maps to Void.class.
        if (primitiveType.isPrimitive()) {
            if (Boolean.TYPE == primitiveType) {
                return Boolean.class;
            }
            if (Integer.TYPE == primitiveType) {
                return Integer.class;
            }
            if (Long.TYPE == primitiveType) {
                return Long.class;
            }
            if (Short.TYPE == primitiveType) {
                return Short.class;
            }
            if (Byte.TYPE == primitiveType) {
                return Byte.class;
            }
            if (Double.TYPE == primitiveType) {
                return Double.class;
            }
            if (Float.TYPE == primitiveType) {
                return Float.class;
            }
            if (Character.TYPE == primitiveType) {
                return Character.class;
            }
            if (Void.TYPE == primitiveType) {
                return Void.class;
            }
        }
        return primitiveType;
    }

    /**
     * 判断两个浮点数是否相等
     *
     * @param double1 the first double
     * @param double2 the second double
     * @return are equal?
     */
    public static boolean equalsDouble(final Double double1,
                                       final Double double2) {
        if (double1 == null) {
            return double2 == null;
        }
        if (double2 == null) {
            return false;
        }
        // Primitive == makes NaN unequal to itself and 0.0 equal to -0.0.
        return double1.doubleValue() == double2.doubleValue();
    }

    /**
     * 将integer集合用逗号分隔的字符串
     *
     * @param value the collection of integers to be processed
     * @return 逗号分隔的字符串
     */
    public static String joinIntegers(List<Integer> value) {
        // Null gives null, an empty list gives "", [1, 2, 3] gives "1,2,3", and a null element
        // throws while unboxing.
        if (value == null) {
            return null;
        }
        int size = value.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(value.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 两个字节数组进行异或
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        // Both arrays must be non-null and of equal length; the result is a new array.
        if (bytes1 == null || bytes2 == null)
            throw new NullPointerException("");
        if (bytes1.length != bytes2.length)
            throw new IllegalArgumentException("");
        byte[] xor = new byte[bytes1.length];
        for (int i = 0; i < bytes1.length; i++)
            xor[i] = (byte) (bytes1[i] ^ bytes2[i]);
        return xor;
    }

    /**
     * 判断字符字中间是否全部是 '.'
     */
    private static boolean isAllDots(char aDot, String aString) {
        // Null or empty input is false; only strings made entirely of '.' are true.
        if (aString == null || aString.length() == 0) {
            return false;
        }
        for (int i = 0, len = aString.length(); i < len; i++) {
            if (aString.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否溢出
     *
     * @param input      输入
     * @param inPosition inPos
     * @param inLimit    limit
     * @param output     output
     * @param outPos     outPos
     * @param outLimit   outLimit
     * @return CoderResult
     */
    public static CoderResult checkOverflow(final ByteBuffer input, int inPosition, int inLimit, final ByteBuffer output, int outPos, int outLimit) {
        // Both buffer positions are set first, so the buffers are moved even though only the
        // numbers decide the result.
        input.position(inPosition);
        output.position(outPos);

        CoderResult r;
        if (outLimit == 0) {
            r = CoderResult.UNDERFLOW;
        } else {
            // Underflow means the remaining input count is smaller than outLimit: input 0..10 with
            // outLimit 16 gives UNDERFLOW, with outLimit 10 gives OVERFLOW; an outLimit of zero
            // always gives UNDERFLOW.
            r = ((inLimit - inPosition < outLimit) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW);
        }
        return r;
    }

    /**
     * 按固定区段为文本设置span
     */
    public static SpannableString buildSpannedText(String srcStr, int startPosition, Context context) {
        SparseArray<int[]> color = new SparseArray();
        SpannableString ss = new SpannableString(srcStr);
        // -1 is treated as the start of the text.
        if (startPosition == -1) {
            startPosition = 0;
        }
        int endPosition = startPosition + 10;
        // Spans are set only when at least ten characters follow the start; those ten are split
        // into ranges of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (ss.length() >= endPosition) {
            ss.setSpan(color.get(startPosition), startPosition, startPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(color.get(startPosition), startPosition + 2, startPosition + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(color.get(startPosition), startPosition + 3, startPosition + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(color.get(startPosition), startPosition + 5, startPosition + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(color.get(startPosition), startPosition + 6, startPosition + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(color.get(startPosition), startPosition + 8, startPosition + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(color.get(startPosition), startPosition + 9, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    private static Map<String, String> parseBlockMap(String configs) {
        // "a={x};b={y}" gives {a=x, b=y}; a later block with the same name replaces the earlier
        // one, and a null string throws here.
        String[] blocks = configs.split(";");
        Map<String, String> blockMap = new HashMap<>();
        for (String block : blocks) {
            try {
                // A block with no "={" or no closing "}" throws inside the try and is skipped;
                // because of the split on ';', "a={x;y}" yields no entry at all.
                String first = block.substring(0, block.indexOf("={"));
                String last = block.substring(block.indexOf(first + "={") + (first + "={").length(), block.lastIndexOf("}"));
                blockMap.put(first, last);
            } catch (Exception e) {

            }
        }
        return blockMap;
    }


    public static CoderResult checkUtf8Continuation(final ByteBuffer mbb, int len) {

        // Reads len - 1 bytes from the buffer's current position and advances it; each must have
        // the form 10xxxxxx, and the first that does not ends the check with a malformed length
        // equal to the bytes before it, so a bad second byte gives length 1.
        for (int i = 1; i < len; i++) {

            if ((mbb.get() & 0xC0) != 0x80) {

                return CoderResult.malformedForLength(i);

            }

        }


        // Even when every continuation byte matches, the result is a malformed result covering all
        // len bytes; too few remaining bytes throws BufferUnderflowException.
        return CoderResult.malformedForLength(len);
    }

}
