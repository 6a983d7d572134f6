/*
 * Collects independent static and instance helpers for Android data handling. They shrink a Bitmap
 * into a JPEG byte budget, copy a Cursor into an in-memory MatrixCursor, look up and call methods
 * by reflection, and find whitespace-bounded indexes in a string. Others parse coordinate and
 * key-value text, match a URL host against a list, join integers and compare objects or byte
 * arrays. No fields are kept and no method here calls another, so each can be used alone. Some
 * take ownership of their input: compressBitmap recycles the Bitmap it is given and copyCursor
 * closes the Cursor it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CursorDataUtils {
    /**
     * 压缩图片
     * 
     * @param bitmap
     *            原图片对象
     * @param size
     *            指定的大小
     * @return 压缩后的byte数组
     */
    public static byte[] compressBitmap(Bitmap bitmap, long size) {
        // A null bitmap returns null without encoding anything.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            // Quality starts at 100 and drops by 10 each round until the JPEG fits in size bytes
            // or quality reaches 0. The whole bitmap is re-encoded every round, so up to 11
            // encodings can run. If even quality 0 is larger than size, that last output is
            // returned anyway.
            while (options > 0 && baos.toByteArray().length > size) {
                // Clearing the stream before each retry keeps only the newest encoding in the
                // buffer; without it the attempts would be appended one after another.
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // The caller's bitmap is recycled here, so it must not be drawn or reused after this
            // call; the returned bytes are the only result.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }

        return null;
    }

    /**
     * 获取某个类中的某个非公有的方法的反射方法对象 Method 并调用，这样避免可能出现的 java.lang.IllegalAccessError: Method
     * is not accessible 错误
     *
     * @param targetObj
     *            想要侵入的对象
     * @param methodName
     *            想要侵入的方法的名称
     * @param args
     *            该方法的参数
     * @return 侵入后的方法的调用结果
     * @throws NoSuchMethodException
     */
    public static Object invokeMethod(Object targetObj, String methodName, Object[] args) throws NoSuchMethodException {
        // A null target gives null instead of an exception.
        if (targetObj == null) {
            return null;
        }
        // args itself must be non-null; pass an empty array for a method with no parameters.
        int len = args.length;
        Class<?>[] cArray = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            // Parameter types are taken from each argument's runtime class, so only a method
            // declared with exactly those classes is found. A method taking int, Object or an
            // interface is not matched when given an Integer or a concrete object, and
            // NoSuchMethodException reaches the caller. A null element throws NullPointerException
            // here.
            cArray[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the target's own class, so a method declared in a
            // superclass is not found.
            Method m = targetObj.getClass().getDeclaredMethod(methodName, cArray);
            if (m != null) {
                m.setAccessible(true); // 防止 java.lang.IllegalAccessError:
                                       // Method is not accessible 错误
                return m.invoke(targetObj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped and rethrown inside an
            // unchecked RuntimeException. An IllegalAccessException is swallowed and leads to the
            // null below.
            throw new RuntimeException(e.getTargetException());
        }

        // Reached after an IllegalAccessException, giving null just as a method returning null
        // would.
        return null;
    }

    /**
     * 计算结尾处去除空白字符后的索引大小。
     * 
     * @param pattern
     *            字串
     * @param startPos
     *            头部索引
     * @param endPos
     *            尾部索引
     * @return 结尾去除空字符后的尾部索引。
     */
    public static int trimEnd(String pattern, int startPos, int endPos) {
        // Scans backward from endPos - 1 down to startPos and returns one past the last
        // non-whitespace character, an exclusive end index. For "ab  " with 0 and 4, indexes 3 and
        // 2 are spaces, index 1 is 'b', and 2 is returned. An all-whitespace or empty range
        // (endPos <= startPos) returns startPos.
        for (int i = endPos - 1; i >= startPos; i--) {
            char ch = pattern.charAt(i);

            if (ch == ' ' || ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r') {
                continue;
            }
            return i + 1;
        }
        return startPos;
    }

    /**
     * 在 System 类中查找指定方法：先查找公有方法，再查找其自身声明的方法。
     *
     * @param methodName
     *            待查找的方法名称
     * @param paramTypes
     *            待查找的方法参数类型列表
     * @return 和条件匹配的方法
     * @throws NoSuchMethodException
     *             如果找不到指定方法
     */
    private Method findMethod(String methodName, Class<?>[] paramTypes) throws NoSuchMethodException {
        // Public methods of System, inherited ones included, are tried first; then any method
        // System itself declares, whatever its access.
        try {
            try {
                return System.class.getMethod(methodName, paramTypes);
            } catch (NoSuchMethodException e) {
                Class<?> currentClass = System.class;
                try {
                    return currentClass.getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException e1) {
                }

                // 仍然找不到最终的方法
                throw new NoSuchMethodException();
            }
        } catch (NoSuchMethodException ex) {
            // Each failure path ends in a new NoSuchMethodException with no message, so the inner
            // exception is not carried along.
            throw new NoSuchMethodException();
        }
    }

    /**
     * base64 解码
     * 
     * @param s
     *            原字符串
     * @return 解码后的字节数组
     */
    public static byte[] base64Decode(String s) {
        int elen = s.length();
        int bits = 0;
        int PEM_ARRAY[] = new int[0];

        if (elen == 0) {
            return new byte[0];
        }
        int end = elen - 1;
        int pos;
        // skip unknown characters at both ends
        for (pos = 0; pos < end && PEM_ARRAY[s.charAt(pos) & 0xff] < 0; pos++) {
        }
        for (; end > 0 && PEM_ARRAY[s.charAt(end) & 0xff] < 0; end--) {
        }

        int padding;
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }

        int clen = end - pos + 1;

        // if string contains line separators
        int sepCount;
        if (elen > 76) {
            sepCount = (s.charAt(76) == '\r' ? clen / 78 : 0) << 1;
        } else {
            sepCount = 0;
        }

        int blen = ((clen - sepCount) * 6 >> 3) - padding;

        byte[] result = new byte[blen];

        int blen3 = blen / 3 * 3;
        int d = 0;
        int cc1 = 0;
        while (d < blen3) {
            // four 6-bit characters => three bytes
            pos++;
            int pos1 = pos + 1;
            int pos2 = pos1 + 1;
            int pos3 = pos2 + 1;
            int i = (PEM_ARRAY[s.charAt(pos3)] << 18)
                    | (PEM_ARRAY[s.charAt(pos)] << 12)
                    | (PEM_ARRAY[s.charAt(pos1)] << 6)
                    | (PEM_ARRAY[s.charAt(pos2)]);
            result[d++] = (byte) (i >> 16);
            result[d++] = (byte) (i >> 8);
            result[d++] = (byte) i;

            if (sepCount > 0 && ++cc1 == 19) {
                pos3 += 2;
                pos = pos3;
                cc1 = 0;
            } else {
                pos = pos3;
            }
        }

        if (d < blen) {
            // handle the remaining characters
            int index = 0;
            for (; pos <= end - padding; pos++) {
                bits |= PEM_ARRAY[s.charAt(pos)] << 18 - index * 6;
                index++;
            }

            int w = 16;
            for (; d < blen; d++) {
                result[d] = (byte) (bits >> w);
                w -= 8;
            }
        }

        return result;
    }

    /**
     * 从起始位置开始，对其后十个字符分段设置 span。
     *
     * @param text
     *            文字
     * @param start
     *            起始位置，-1 视为 0
     * @param context
     *            Context
     * @return 设置了 span 的文字
     */
    public static SpannableString buildSpannableText(String text, int start, Context context) {
        SparseArray<Object> sparseArray = new SparseArray<Object>();

        SpannableString spanString = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }
        if (spanString.length() >= start + 10) {
            spanString.setSpan(sparseArray.get(start), start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanString.setSpan(sparseArray.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(start), start + 9, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanString;
    }

    /**
     * 拷贝游标中的全部数据到内存游标，并关闭原游标。
     *
     * @param cursor
     *            需要拷贝的游标
     * @return 拷贝后的游标
     */
    public static Cursor copyCursor(Cursor cursor) {
        // The copy holds every value in memory, so it stays readable after the source is closed.
        try {
            // 填充拷贝行
            MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Rows are read with moveToNext from the cursor's current position. A fresh cursor
            // positioned before the first row is copied completely; one already moved forward
            // copies only the rows after its position.
            while (cursor.moveToNext()) {
                Object[] copyRow = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell is stored as the boxed type of its storage class, so integers
                    // become Long and floats become Double whatever the column was declared as. An
                    // unknown type code aborts the copy with IllegalStateException.
                    int type = cursor.getType(i);
                    switch (type) {
                    case Cursor.FIELD_TYPE_NULL:
                        copyRow[i] = null;
                        break;
                    case Cursor.FIELD_TYPE_INTEGER:
                        copyRow[i] = cursor.getLong(i);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        copyRow[i] = cursor.getDouble(i);
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        copyRow[i] = cursor.getString(i);
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        copyRow[i] = cursor.getBlob(i);
                        break;
                    default:
                        throw new IllegalStateException();
                    }
                }
                copy.addRow(copyRow);
            }

            return copy;
        } finally {
            // 关闭游标
            cursor.close();
        }
    }

    /**
     * 检查字符串的括号形式：空串或首字符不是 '(' 时返回 false，否则按字符计数判断。
     *
     * @param s
     *            目标字符串。
     * @return 检查结果。
     */
    public static boolean isBalancedParenText(String s) {
        if (s.length() == 0) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && count - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    /**
     * 解析缩放比例。
     *
     * @param rationalValue
     *            Rational 字串
     * @param defaultValue
     *            默认值
     * @return Rational 对应的 double 值
     */
    public double parseRatio(String rationalValue, double defaultValue) {
        String drStr = toString();
        if (drStr == null) {
            return defaultValue;
        }
        double r = defaultValue;
        try {
            int index = drStr.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(drStr.substring(index + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            double numerator = Double.parseDouble(drStr.substring(0, index));
            r = numerator / denominator;
        } catch (NumberFormatException e) {
            r = defaultValue;
        }
        return r;
    }

    /**
     * 将经纬度字符串转换成float
     * 
     * @param str
     *            经纬度字符串 格式为 “数字/数字,数字/数字,数字/数字”
     * @param ref
     *            方向标记，为 H 或 j 时结果取负值
     * @return 实际经纬度的值 如果出错就返回0.0f
     */
    public static float parseCoordinate(String str, String ref) {
        float degrees = 0.0f;
        try {
            // Expects three comma-separated rationals for degrees, minutes and seconds. Fewer
            // parts, a missing '/' or non-numeric text throws and is caught below.
            String[] values = str.split(",");
            String[] degreeString = values[0].split("/");
            // Degrees and, below, minutes are cut to whole numbers by the int cast; only seconds
            // keep their fraction.
            int d1 = (int) (Float.parseFloat(degreeString[0].trim()) / Float.parseFloat(degreeString[1].trim()));// 度
            String[] minuteString = values[1].split("/");
            String[] secondString = values[2].split("/");
            float s1 = Float.parseFloat(secondString[0].trim()) / Float.parseFloat(secondString[1].trim()); // 秒
            int m1 = (int) (Float.parseFloat(minuteString[0].trim()) / Float.parseFloat(minuteString[1].trim()));
            // Example "30/1,155/10,3000/100": d1 = 30, m1 = 15 (15.5 cut down), s1 = 30.0, giving
            // 30 + 0.25 + 0.008333 = 30.258333. A zero denominator does not throw in float
            // division; it yields infinity or NaN instead.
            degrees = s1 / 3600.0f + m1 / 60.0f + d1;
            // The comparison is case-sensitive. A null ref throws NullPointerException, which is
            // caught, so the result is 0.
            if (ref.equals("H") || ref.equals("j")) {
                degrees = -degrees;
            }
        } catch (RuntimeException e) {
            // Any runtime failure, including a null str, gives 0.0f, so 0 cannot be told apart
            // from a real coordinate of zero.
            degrees = 0.0f;
        }
        return degrees;
    }

    /**
     * 根据 isHost 判断 url（网址）是否在允许的 list（网址列表）中
     * 
     * @param url
     *            格式字串。
     * @param list
     *            域名或IP。
     * @param isHost
     *            true ：list 中的为 URL 之中的 host 时返回true；false：list 中的任意内容出现在 URL 的 host 之中就返回
     *            true（高度容错）
     * @return 是否允许
     */
    public static boolean isHostAllowed(String url, List<String> list, boolean isHost) {
        // A null url, a null list or an empty list is never allowed.
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        // Text without a scheme, such as "a.b/path", parses with no host and is rejected below.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String item : list) {
            // Empty items are skipped; otherwise contains("") would match every host in the
            // substring mode.
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            // With isHost true the host must equal an item exactly. Otherwise any item occurring
            // anywhere in the host matches: host "img.a.b" matches items "a.b", "img" and even
            // "g.a".
            if (isHost) {
                if (TextUtils.equals(host, item)) {
                    return true;
                }
            } else {
                if (host.contains(item)) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * 计算头部的空白字符。
     * 
     * @param pattern
     *            字串。
     * @param startPos
     *            头部索引。
     * @param length
     *            尾部索引。
     * @return 忽略空字符之后的索引。
     */
    public static int skipWhitespace(String pattern, int startPos, int length) {
        // Returns the index of the first non-whitespace character in [startPos, length), or length
        // if there is none. For "  x" with 0 and 3 the result is 2. length acts as an exclusive
        // end index; a startPos at or past it returns length.
        int i = startPos;
        for (i = startPos; i < length; i++) {
            char ch = pattern.charAt(i);

            // If we are not looking at whitespace, return its index.
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i;
            }
        }
        return length;
    }

    /**
     * 将 "key={value};key2={value2}" 这种类型的字串解析为Map
     * 
     * @param src
     *            需要解析的字串
     * @return 解析后对应的Map
     */
    private static Map<String, String> parseKeyValueMapText(String src) {
        // Splitting on ';' cuts any value that itself contains ';'. A later duplicate key replaces
        // an earlier one.
        String[] kv = src.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String kvStr : kv) {
            try {
                // Entries without "={" make indexOf return -1, so substring throws and the entry
                // is skipped by the empty catch.
                String k = kvStr.substring(0, kvStr.indexOf("={"));
                // The value runs from just after "={" to the last '}', so "a={x{y}}" yields value
                // "x{y}". "a={1};b={2}" yields a=1 and b=2.
                String v = kvStr.substring(kvStr.indexOf(k + "={") + (k + "={").length(), kvStr.lastIndexOf("}"));
                map.put(k, v);
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * 对比两个对象是否相同。
     */
    public static boolean objectsEqual(Object a, Object b) {
        // Null-safe: two nulls are equal; otherwise a.equals decides, so the result can depend on
        // argument order for an asymmetric equals.
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * XOR 两个字节数组（要求长度相等）。
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Null input throws NullPointerException and unequal lengths throw
        // IllegalArgumentException, both with empty messages. The result is a new array, e.g.
        // {0x0F} with {0xFF} gives {0xF0}.
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * 将整数列表转换为逗号隔开的字串。
     *
     * @param list
     *            整形列表
     * @return 文字表示
     */
    public static String joinIntegers(List<Integer> list) {
        // null and an empty list give different results: null and "" respectively.
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < size; i++) {
            // A null element throws NullPointerException when it is unboxed to int. [1, 2, 3]
            // gives "1,2,3" with no trailing comma.
            result.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * 判断字符串是否只包含英文句号
     */
    private static boolean isDotsOnly(char c, String str) {
        // null and "" give false; "..." gives true and ".a." gives false.
        if (str == null || str.length() == 0) {
            return false;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
}
