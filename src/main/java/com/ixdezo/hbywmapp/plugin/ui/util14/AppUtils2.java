/*
 * Static helpers with no shared state. They turn text, Base64 and hex strings, parcels and
 * key/value arrays into spans, bytes, JSON and maps. Others shrink a bitmap into JPEG bytes or
 * reduce its pixels to one color, compare boxed values, hash strings, check connectivity and URL
 * hosts, and call methods by reflection. No method needs another to be called first, and the only
 * non-static member is the method lookup helper.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils2 {
    /**
     * Marks seven adjacent ranges covering ten characters from index, split as 2, 1, 2, 1, 2, 1
     * and 1 characters. An index of -1 is treated as 0, and text shorter than index + 10 is
     * returned without spans. Each span object is read from a freshly created SparseArray keyed by
     * index.
     */
    public static SpannableString setSpans(String text, int index,Context context) {
        SparseArray<Object> bitmaps = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        index = index == -1 ? 0 : index;
        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(bitmaps.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(bitmaps.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(bitmaps.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(bitmaps.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(bitmaps.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(bitmaps.get(index), index + 8, index +9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(bitmaps.get(index), index + 9 , index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    /*
     * @Description 判断两个对象是否相等
     */
    public static boolean objectsEqual(Object a, Object b) {
        // a is checked first, so two nulls count as equal and equals is only ever called on a
        // non-null a.
        return a == null ? b == null : a.equals(b);
    }
    /**
     * Decodes by trimming characters whose table value is negative at both ends and counting one
     * or two trailing '=' as padding. The output is sized as six bits per remaining character,
     * minus one byte per padding sign. Empty input returns an empty array before any lookup.
     */
    public static byte[] base64Decode(final String data) {
        final int[] BASE64_DECODE = new int[0];
        byte[] decodedBytes = new byte[0];

        if (data.length() == 0)
            return decodedBytes;

        int start = 0;
        int padding = 0;

        int end = data.length() - 1;
        // Skip illegal characters at both ends
        while (start < end && BASE64_DECODE[(int) data.charAt(start) & 0xFF] < 0) {
            start++;
        }

        while (end > 0 && BASE64_DECODE[(int) data.charAt(end) & 0xFF] < 0) {
            end--;
        }

        if (data.charAt(end) == '=') {
            padding = 1;

            if (data.charAt(end - 1) == '=') {
                padding = 2;
            }
        }

        final int dataLength = end - start + 1;
        int attachNewLineCount = 0;

        // A '\r' at position 76 means the input is taken as 76-character lines ended by "\r\n", so
        // two characters per 78 are dropped from the count; for example, 156 characters give (156
        // / 78) << 1 = 4.
        if (data.length() > 76) {
            if (data.charAt(76) == '\r') {
                attachNewLineCount = (dataLength / 78) << 1;
            }
        }

        // For 8 characters ending in "==", this gives (8 * 6 >> 3) - 2 = 4 bytes.
        final int length = ((dataLength - attachNewLineCount) * 6 >> 3) - padding;
        decodedBytes = new byte[length];

        int sixBitGroup;
        int i = start;
        int r = 0;
        int j = 0;
        int x, y, z;

        // Handles whole groups of three output bytes: four table values are packed into 24 bits,
        // then split high to low into three bytes.
        for (; j < (length / 3) * 3; ) {
            sixBitGroup = (BASE64_DECODE[(int) data.charAt(i++)] << 18
                    | BASE64_DECODE[(int) data.charAt(i++)] << 12
                    | BASE64_DECODE[(int) data.charAt(i++)] << 6
                    | BASE64_DECODE[(int) data.charAt(i++)]);
            x = (sixBitGroup >> 16) & 0xFF;
            decodedBytes[j++] = (byte) x;
            y = (sixBitGroup >> 8) & 0xFF;
            decodedBytes[j++] = (byte) y;
            z = sixBitGroup & 0xFF;
            decodedBytes[j++] = (byte) z;

            // With line breaks present, after 19 groups (76 characters) the index jumps over the
            // two-character "\r\n".
            if (attachNewLineCount > 0) {
                r++;

                if (r == 19) {
                    r = 0;
                    i += 2;
                }
            }
        }


        // The tail packs the one to three characters left before the padding from bit 18 downward.
        // It then takes only the length - j missing bytes, from bit 16 and then bit 8.
        if (j < length) {
            sixBitGroup = 0;

            for (int n = 0; i <= end - padding; i++) {
                sixBitGroup |= (BASE64_DECODE[(int) data.charAt(i)])
                        << (18 - (n++) * 6);
            }

            for (int d = 16; j < length; d -= 8) {
                decodedBytes[j++] = (byte) (sixBitGroup >> d);
            }
        }
        return decodedBytes;
    }

    /**
     * Re-encodes as JPEG from quality 100 down in steps of 10 until the output fits maxByteCount
     * or quality reaches 0. The last attempt is returned even if it is still too large. The bitmap
     * is recycled afterwards, so callers must not draw it again. Null input returns null.
     */
    public static byte[] compressBitmap(Bitmap img, long maxByteCount) {
        if (img != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            img.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > maxByteCount) {
                baos.reset();
                options -= 10;
                img.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!img.isRecycled()) {
                img.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }


    /**
     * Reads the array as alternating key and value entries. An empty or odd-length array gives an
     * immutable empty map. A repeated key keeps the value of its last pair.
     */
    public static  <T, S> Map<Object, Object> buildMap(Object[] keysValues) {
        int numEntries = keysValues.length;

        Object key;

        switch (numEntries) {
            case 0:
                return Collections.emptyMap();
        }

        if (numEntries % 2 != 0)
            return Collections.emptyMap();

        // Initial capacity derived from the element count; for example, 6 elements give 6 * 2 / 3
        // + 1 = 5.
        int targetNum = (numEntries * 2 / 3) + 1;

        Map<Object, Object> result = new HashMap<>(targetNum);

        key = null;

        for (int i = 0; i < numEntries; ++i) {
            try {
                if ((i % 2) == 0)
                    key = keysValues[i];
                else
                    result.put(key, keysValues[i]);
            } catch (Throwable ex) {
            }
        }

        return result;
    }

    /**
     * 提取图像的边颜色(java版)
     *
     * @param bitmap 边颜色图片对象
     * @return 边颜色图片像素值
     */
    public static final int averageEdgeColor(Bitmap bitmap) {

        // Samples pixels along the bottom row, from x = 0 up to but not including the last column.
        // It sums each channel separately and divides each sum by the full width.
        int width = bitmap.getWidth();
        int gw = width - 1;
        int gh = bitmap.getHeight() - 1;
        int a = 0, r = 0, g = 0, b = 0;
        int pixel = 0;
        for (int i = 0; i < gw; i++) {
            pixel = bitmap.getPixel(i, gh);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += pixel & 0x000000ff;
        }
        return a / width << 24 | r / width << 16 | g / width << 8 | b / width;
    }


    /**
     * 字符串的MD5加密
     *
     * @param str 要加密的字符串
     * @return 32位十六进制的MD5字符串
     */
    public static final String md5(final String str) throws NoSuchAlgorithmException {
        // Hashes the string's bytes in the platform default charset. It then writes each of the 16
        // digest bytes as two lowercase hex digits, padding with a leading zero, so 0x0a becomes
        // "0a".
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes()); // 添加要进行计算摘要的信息
        byte[] digData = md.digest(); // 得到 md5 计算后的数据

        StringBuilder hashHex = new StringBuilder();
        String tmp;
        for (byte aDigData : digData) {
            tmp = Integer.toHexString(aDigData & 0xFF);
            while (tmp.length() < 2) {
                tmp = "0" + tmp;
            }
            hashHex.append(tmp);
        }
        return hashHex.toString();
    }
    /**
     * 比较两个Float是否相等
     *
     * @param f1 第一个Float值
     * @param f2 第二个Float值
     * @return 两个Float是否相等
     */
    public static boolean floatsEqual(Float f1, Float f2) {
        // compareTo is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
        if (f1 == null)
            return f2 == null;
        return f2 != null && f1.compareTo(f2) == 0;
    }
    /**
     * 字节偏移
     */
    private static byte[] shiftBytes(byte[] value, int offset) {
        // Shifts every byte in place and returns the same array. A negative offset shifts left by
        // its magnitude. A positive one shifts right with sign extension, so (byte) 0x80 >> 1
        // gives 0xC0.
        for (int i = 0; i < value.length; i++) {
            if (offset < 0) {
                value[i] = (byte)(value[i] <<  - offset);
            } else {
                value[i] = (byte)(value[i] >> offset);
            }
        }
        return value;
    }

    /**
     * 判断网络是否可用,包含wifi和移动网络
     *
     * @return {@code true: 可用}<br>{@code false: 不可用}
     */
    public static boolean isNetworkConnected(Context context){
        // A null context reports connected rather than disconnected.
        if (context == null) {
            return true;
        }
        try {
            // Returns true as soon as any network is both available and CONNECTED; any exception
            // while querying yields false.
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivity.getAllNetworkInfo();
            if (null != networkInfos) {
                for (NetworkInfo tmpNetworkInfo : networkInfos) {
                    if (tmpNetworkInfo.isAvailable()) {
                        if (tmpNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    /*
     * @Description 通过给定类找到在一个对象数组中的索引
     */
    public static int indexOfClass(Object[] a, Class c) {
        if (a == null || a.length == 0)
            return -1;
        for (int i = 0, n = a.length; i < n; ++i) {
            // Matches the exact runtime class only, so a subclass instance does not match; null
            // elements are skipped.
            if (a[i] != null && a[i].getClass().equals(c))
                return i;
        }
        return -1;
    }
    public static byte[] hexToBytes(String hex) {
        // Each pair of hex characters becomes one byte, so an odd trailing character is ignored;
        // "ff0" gives the single byte 0xFF. Non-hex characters throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];

        for(int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)(Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16) & 255);
        }

        return bytes;
    }
    public static JSONArray readJsonArray(Parcel src) {
        // Reads exactly one string from the parcel, so the call must line up with where the
        // matching write put it. A null or empty string and invalid JSON all return null.
        final String value = src.readString();

        if (TextUtils.isEmpty(value))
            return null;

        try {
            return new JSONArray(value);
        } catch (JSONException ex) {
            return null;
        }
    }
    /**
     * 根据比例使颜色变暗
     *
     * @param color 要变暗的颜色
     * @param ratio 变暗比例, 以255为满值
     * @return 变暗后的颜色
     */
    private static int darkenColor(final int color, final int ratio) {

        // 保留的亮度比例
        final float percentage = 1f - ratio / 255f;
        // 按比例缩放RGB值
        final double r, g, b;
        r = (((color >> 16) & 0xff) * percentage);
        g = (((color >> 8) & 0xff) * percentage);
        b = ((color & 0xff) * percentage);
        // Alpha is forced to fully opaque, and adding 0.5 before the cast rounds to nearest. For
        // example, ratio 51 keeps 0.8, so a red of 200 becomes 160.
        return 0xff000000 | (int) (r + 0.5) << 16 | (int) (g + 0.5) << 8 | (int) (b + 0.5);
    }

    /**
     * 比较两个Double是否相等
     *
     * @param d1 第一个Double值
     * @param d2 第二个Double值
     * @return 两个Double是否相等
     */
    public static boolean doublesEqual(Double d1, Double d2) {
        if (d1 == null)
            return d2 == null;
        // Unlike floatsEqual, primitive == is used, so NaN never equals itself and 0.0 equals
        // -0.0.
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }


    /**
     * 根据methodName 调用obj的方法
     *
     * @return 返回调用方法返回的结果, 如果obj为null或无法访问该方法, 返回null
     * @throws NoSuchMethodException 方法不存在时
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null)
            return null;

        // Parameter types come from the arguments' runtime classes. A null element therefore
        // throws NullPointerException, and methods declared with primitive or supertype parameters
        // are not found. args must be non-null even for a no-argument method.
        final int len = args.length;
        Class<?> cs[] = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            cs[i] = args[i].getClass();
        }

        Method method = null;
        Object localObject = null;
        try {
            // Only methods declared on the object's own class are searched, not inherited ones; a
            // missing method propagates NoSuchMethodException.
            method = obj.getClass().getDeclaredMethod(methodName, cs);
            if (method == null)
                return null;

            method.setAccessible(true);
            localObject = method.invoke(obj, args);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the invoked method are rethrown unchecked, wrapping the
            // original cause, while an access failure ends with null returned.
            throw new RuntimeException(e.getTargetException());
        }

        return localObject;
    }

    /**
     * 根据方法名和参数类型信息, 查找Method
     */
    private Method findMethod(String methodName, Class<?>[] paramTypes) throws NoSuchMethodException {

        // Tries getMethod, which covers public and inherited methods, then getDeclaredMethod,
        // which includes non-public ones, both on System.class. NoSuchMethodException is thrown
        // only when every lookup fails.
        for (Class<?> cls = System.class; cls != null; cls = cls.getSuperclass()) {
            try {
                return System.class.getMethod(methodName, paramTypes);
            } catch (NoSuchMethodException e) {
            }

            try {
                return System.class.getDeclaredMethod(methodName, paramTypes);
            } catch (NoSuchMethodException e) {
            }
        }
        throw new NoSuchMethodException();
    }
    public static boolean hostMatches(String url, List<String> hostFragments, boolean exactMatch) {
        if (url == null || hostFragments == null || hostFragments.isEmpty())
            return false;

        String host = android.net.Uri.parse(url).getHost();

        if (host == null)
            return false;

        for (String hostFragment : hostFragments) {
            // Empty fragments are skipped, since an empty substring would match every host.
            if (TextUtils.isEmpty(hostFragment))
                continue;

            if (exactMatch) {
                if (TextUtils.equals(host, hostFragment))
                    return true;
            } else if (host.contains(hostFragment)) {
                return true;
            }
        }

        return false;
    }

}
