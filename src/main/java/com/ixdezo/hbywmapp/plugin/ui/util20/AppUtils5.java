/*
 * Static helpers for joining integer lists, mapping primitive classes to wrappers, hex encoding,
 * reading a JSON array from a Parcel, darkening ARGB colours, building maps from key/value arrays,
 * matching URL hosts, finding whitespace bounds in JSON text and checking connectivity. The
 * methods are independent: none keeps state or calls another, so they can be used in any order.
 * Only the Parcel, Uri and connectivity helpers depend on Android types; the rest work on plain
 * Java values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要是涉及到应用的一些内容 的工具
 */
public class AppUtils5 {

    /**
     * 将Integer组合成以逗号分隔的字符串
     * @param arr 需要转换成的数组
     * @return 连接的字符串
     */
    public static String joinIntegers(List<Integer> arr) {
        // A null list yields null while an empty list yields an empty string, so callers can tell
        // the two apart.
        if (arr == null) {
            return null;
        } else if (arr.size() == 0) {
            return "";
        }
        int size = arr.size();
        int endIndex = size - 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Each element is unboxed, so a null element throws NullPointerException; [1, 2, 3]
            // becomes "1,2,3" with no trailing comma because the separator is added only before
            // endIndex.
            String strNum = Integer.toString(arr.get(i).intValue());
            sb.append(strNum);
            if (i < endIndex) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 通过反射查找System类中的方法，找不到时抛出NoSuchMethodException
     */
    private Method findMethod(String methodName, Class[] paramTypes)
            throws NoSuchMethodException {
        try {
            // getMethod finds public methods including inherited ones; the fallback
            // getDeclaredMethod also finds non-public methods declared on System itself.
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            try {
                return System.class.getDeclaredMethod(methodName, paramTypes);
            } catch (NoSuchMethodException ex) {
                // 只查找System本身声明的方法，不再查找父类
            }
        }
        // Reached only when both lookups fail; the thrown exception carries no message.
        throw new NoSuchMethodException();
    }


    /**
     * Maps each of the nine primitive classes, void included, to its wrapper, e.g. int.class gives
     * Integer.class; any other class such as String.class or Integer.class is returned as is, and
     * null stays null.
     */
    public static Class<?> wrapPrimitiveClass(Class clazz) {
        if (clazz == null) {
            return null;
        }

        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            } else if (int.class == clazz) {
                return Integer.class;
            } else if (long.class == clazz) {
                return Long.class;
            } else if (short.class == clazz) {
                return Short.class;
            } else if (byte.class == clazz) {
                return Byte.class;
            } else if (double.class == clazz) {
                return Double.class;
            } else if (float.class == clazz) {
                return Float.class;
            } else if (char.class == clazz) {
                return Character.class;
            } else if (void.class == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    /**
     * 将字节数组转换成16进制字符串
     * @param b 需要转换的字节数组
     * @return 16进制字符串
     */
    private static String toHexString(byte[] b) {
        char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};
        char[] chars = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF removes sign extension, so byte -1 becomes 255 and is written as
            // "FF"; the high nibble goes first, giving two uppercase digits per byte and a string
            // twice the array length.
            int k = b[i] & 0xFF;
            chars[2 * i] = digits[k >>> 4];
            chars[2 * i + 1] = digits[k & 0xF];
        }
        return new String(chars);
    }


    /**
     * 判断字符串是否全部为点号
     * @param seg 未使用的字符值
     * @param str 需要判断的字符串
     * @return 字符串非空且全部为点号时返回true
     */
    private static boolean isAllDots(char seg,String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        final int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }



    /**
     * 序列化的地方，读取json数据
     */
    public static JSONArray readJsonArray(Parcel p) {
        // readString advances the Parcel whether or not the text parses, so reads must follow the
        // order in which values were written.
        String str = p.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                JSONArray arr = new JSONArray(str);
                return arr;
            } catch (JSONException e) {

            }
        }
        return null;
    }



    /**
     * f scales every colour channel: darkenFactor 51 gives f = 0.8, so a red channel of 200
     * becomes 160; 0 leaves the channels unchanged and 255 gives black.
     */
    private static int darkenColor(int argb, int darkenFactor) {
        // --- 颜色的频道比例，从0-1.0
        float f = 1.0f - (darkenFactor / 255.0f);
        // ---

        // --- 颜色频值：RGB
        double r = ((argb >> 16) & 0xFF) * f;
        double g = ((argb >> 8) & 0xFF) * f;
        // Adding 0.5 before the int cast rounds to the nearest value; the input alpha byte is
        // dropped and always replaced by 0xFF.
        double b = (argb & 0xFF) * f;
        // ---

        // --- 返回暗化后的颜色
        return (0xFF000000
                | ((int) (r + 0.5) << 16)
                | ((int) (g + 0.5) << 8)
                | (int) (b + 0.5));
        // ---
    }

    /**
     * 把一组object数组转换成Map
     * @param objects 需要转换的数组，但是里面需要的是一对对的键值
     * @return 转换的map集合
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        // objects must be non-null; length 0 or any odd length returns Collections.emptyMap(),
        // which is immutable, instead of a partial map.
        int sz = objects.length ;
        if (sz == 0) {
            return Collections.emptyMap() ;
        }
        if ((sz & 1) != 0) {
            return Collections.emptyMap() ;
        }

        final int MAX = 2 ;
        final int Flag = 0 ;

        // Capacity is sz * 2 / 3 + 1, e.g. 5 for six elements.
        HashMap<Object, Object> map = new HashMap<>(sz * MAX / 3 + 1) ;
        Object key = null ;
        for (int i = 0; i < sz; i++) {
            try {
                // Flag + MAX is 2, so even indices hold keys and the following odd index their
                // value: [a, 1, b, 2] gives {a=1, b=2}; a repeated key keeps its last value, and
                // HashMap accepts null keys and values.
                if ((i % (Flag + MAX)) == 0) {
                    key = objects[i] ;
                } else {
                    map.put(key, objects[i]) ;
                }
            } catch (Throwable e) {}
        }
        return map;
    }

    /**
     * 判断url地址是否含有list中的host值
     * @param urlString 提取的url地址
     * @param hosts 查看的地方
     * @param useExactMatch 是否使用精确匹配
     * @return 如果不遵从精确的匹配，就是判断是否包含这个host，
     * 如果是精确匹配，就判断这个host是否与列表中相应的值符合
     */
    public static boolean hostMatches(String urlString, List<String> hosts, boolean useExactMatch) {
        if (urlString == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // Uri.parse does not validate; getHost returns null for strings without an authority, such
        // as a bare path, and that case returns false.
        String host = Uri.parse(urlString).getHost();
        if (host == null) {
            return false;
        }
        for (String candidate : hosts) {
            // Empty candidates are skipped because contains("") would be true for every host.
            if (TextUtils.isEmpty(candidate)) {
                continue;
            }
            if (useExactMatch) {
                if (TextUtils.equals(host, candidate)) {
                    return true;
                }
            } else {
                // Substring match: host "api.example.com" matches candidate "example" as well as
                // "example.com".
                if (host.contains(candidate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳过json中的空白字符
     * @param json 需要提取的上层的json字符串
     * @param start 最开始查找的地方
     * @param end 结束的位置
     * @return 第一个非空白字符的位置，没有则返回end
     */
    public static int skipWhitespace(String json, int start, int end) {
        // Scans the half-open range [start, end): for "  {" with start 0 and end 3 it returns 2;
        // only space, tab, newline, form feed and carriage return count as whitespace.
        for (int i = start; i < end; i++) {
            char c = json.charAt(i);
            switch (c) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    break;  // Keep on searching.
                default:
                    return i;
            }
        }
        return end;
    }

    /**
     * 遍历两个json数据的键，返回新建的json对象
     * @param j1 第一个json数据
     * @param j2 第二个json数据
     * @return 新建的空json对象，如果存在异常，那么返回null
     */
    public static JSONObject mergeJsonObjects(JSONObject j1, JSONObject j2) {
        try {
            JSONObject merge = new JSONObject();
            for (JSONObject json: new JSONObject[]{j1, j2}) {
                // Null arguments are skipped; the keys of the others are only advanced, and
                // nothing is put into merge.
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return merge;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 找到最后一个非空白字符
     * @param json 需要的json字符串
     * @param pos 最起始的一个点
     * @param limit 最后一个点
     * @return 最后一个非空白字符之后的位置，没有则返回pos
     */
    public static int findLastNonWhitespace(String json, int pos, int limit) {
        // Scans backwards from limit - 1 and returns an exclusive end index: for "ab  " with pos 0
        // and limit 4 it returns 2, so together with skipWhitespace it gives trimmed bounds
        // [start, end).
        for (int i = limit - 1; i >= pos; i--) {
            char c = json.charAt(i);
            switch (c) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    break;  // Keep on searching.
                default:
                    return i + 1;
            }
        }
        return pos;
    }

    /**
     * 对于二进制数据，负数代表向左移位，正数就代表向右移位
     * @param shift 需要转换的字节数组
     * @param mask 需要移位的数量
     * @return 移位之后的字节数组
     */
    private static byte[] shiftBytes(byte[] shift, int mask) {
        // The argument array is changed in place and returned. Compound shifts narrow back to
        // byte: 0x41 shifted left by 1 gives 0x82, i.e. -126, and right shifts act on the
        // sign-extended value, so (byte) 0x80 >> 1 stays negative as 0xC0.
        for (int i = 0; i < shift.length; i++) {
            if (mask < 0) {
                shift[i] <<= -mask;
            } else {
                shift[i] >>= mask;
            }
        }
        return shift;
    }

    /**
     * 判断当前的网络是否可用
     * @param context 上下文环境
     * @return 有已连接的可用网络时返回true，context为空时也返回true
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // The loop returns true at the first network that is both available and CONNECTED;
                // any exception, for example a SecurityException when network-state permission is
                // missing, is swallowed and leads to false.
                NetworkInfo mNetworkInfo[] = connectivityManager.getAllNetworkInfo();
                if (null != mNetworkInfo) {
                    for (NetworkInfo anMNetworkInfo : mNetworkInfo) {
                        if (anMNetworkInfo.isAvailable()
                                && anMNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            return true;// context为空时视为网络可用
        }
        // Reached when no network qualifies, when the array is null, or after an exception.
        return false;
    }


}
