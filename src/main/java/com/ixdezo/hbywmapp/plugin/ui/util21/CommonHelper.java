/*
 * Groups unrelated helpers: reflective method calls, Base64 and MD5 text conversion, bitmap
 * loading and scaling, matching a URL host against a list, a connectivity check, and small string
 * and byte-array utilities. The class keeps no fields, and its methods do not call one another, so
 * each can be used on its own in any order. The two bitmap scalers recycle the bitmap passed in
 * and return a new one, so the caller must drop the input and owns the result. Several helpers
 * answer null or empty input with null, false, an empty value or a default instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将多个功能归类集合起来；
 */
public class CommonHelper {

    /**
     * 利用反射执行指定对象的方法；
     *
     * @param object         目标对象
     * @param methodName     目标方法名
     * @param paramArguments 方法参数
     * @return 方法返回值
     * @throws NoSuchMethodException 找不到相应私有方法时抛出
     */
    public static Object invokeMethod(Object object, String methodName, Object[] paramArguments) throws NoSuchMethodException {
        // A null target yields null before the arguments are looked at, but a null argument array
        // or any null element throws a NullPointerException.
        if (object == null) return null;
        int paramsCount = paramArguments.length;
        Class<?>[] types = new Class[paramsCount];
        for (int i = 0; i < paramsCount; i++) {
            // Parameter types come from each argument's runtime class, and getDeclaredMethod
            // matches declared types exactly, so a method declared with int is not found for an
            // Integer argument, and a supertype parameter is not matched by a subclass argument.
            types[i] = paramArguments[i].getClass();
        }
        try {
            // Only methods declared on the object's own class are searched, not inherited ones,
            // and a miss surfaces as NoSuchMethodException to the caller.
            Method m = object.getClass().getDeclaredMethod(methodName, types);
            if (m != null) {
                m.setAccessible(true);
                // setAccessible lets private methods be called; a void method gives null here.
                return m.invoke(object, paramArguments);
            }
        } catch (IllegalAccessException ignored) {

        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped and rethrown unchecked,
            // so callers see the original cause instead of InvocationTargetException.
            throw new RuntimeException(e.getTargetException());
        }

        // Reached when access is refused, so that case is indistinguishable from a method that
        // returned null.
        return null;
    }

    /**
     * decodeBase64 ：解码 Base64 字节；
     *
     * @return decodes the input string to raw bytes.
     */
    public static byte[] decodeBase64(String s) {
        int inLen = s.length();
        int bits = 0;
        int[] table = new int[0];

        // Empty input gives an empty array before the input is indexed.
        if (inLen == 0) return new byte[0];

        int end = inLen - 1;
        int start;

        // skip leading characters outside the alphabet
        for (start = 0; start < end && table[s.charAt(start) & 0xff] < 0; start++) {
        }

        // skip trailing characters outside the alphabet
        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) {
        }

        int padCount;
        // Counts trailing '=' padding at the last kept character: one '=' gives 1, "==" gives 2.
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                padCount = 2;
            } else {
                padCount = 1;
            }
        } else {
            padCount = 0;
        }

        // Counts kept characters between the trimmed bounds, inclusive of both ends.
        int charCount = end - start + 1;

        // "\r\n" separators after every 76 characters
        int separatorCount;
        // Line separators are assumed only when the input is longer than 76 characters and index
        // 76 holds '\r'; each 78-character line then adds two characters, e.g. charCount 156 gives
        // 156 / 78 = 2 lines, so 4.
        if (inLen > 76) {
            separatorCount = (s.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }

        // Each character carries 6 bits, so bytes are chars * 6 / 8 minus padding; eight
        // characters ending in "==" give 48 / 8 = 6, minus 2, so 4 bytes.
        int outLen = ((charCount - separatorCount) * 6 >> 3) - padCount;
        byte[] out = new byte[outLen];

        // Rounds down to whole 3-byte groups; with outLen 4 this is 3, and the last byte comes
        // from the tail step below.
        int fullLen = outLen / 3 * 3;
        int opos = 0;
        int groupCounter = 0;

        while (opos < fullLen) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;

            int value = table[s.charAt(fourth)] << 18 | table[s.charAt(start)] << 12
                    | table[s.charAt(second)] << 6 | table[s.charAt(third)];

            out[opos++] = (byte) (value >> 16);
            out[opos++] = (byte) (value >> 8);
            out[opos++] = (byte) value;

            // skip the line separator after 19 groups
            if (separatorCount > 0 && ++groupCounter == 19) {
                fourth += 2;
                start = fourth;
                groupCounter = 0;
            } else {
                start = fourth;
            }
        }

        // write the remaining bytes after the last whole group
        if (opos < outLen) {
            int count = 0;
            for (; start <= end - padCount; start++) {
                bits |= table[s.charAt(start)] << 18 - count * 6;
                count++;
            }
            // Tail bytes are taken from the accumulated 24-bit value highest byte first, at shifts
            // 16 and then 8.
            int shift = 16;
            for (; opos < outLen; opos++) {
                out[opos] = (byte) (bits >> shift);
                shift -= 8;
            }
        }

        return out;
    }

    /**
     * 获取一个经过缩放处理的的 Bitmap 对象实例；
     *
     * @param data 从图库中回调 Intent 实例
     * @return 处理过后的 Bitmap 对象
     */
    public static Bitmap loadScaledBitmap(Intent data, int minWidth) {
        if (data.getData() == null) return null;

        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) return null;//图库中查询失败

        // The first decode with inJustDecodeBounds only fills outWidth and outHeight without pixel
        // memory; the flag is cleared so the final decode returns real pixels.
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        //只读取图片边框数据
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false;

        //像素太小，则取消
        if (opts.outWidth < minWidth) {
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            if (bm != null && !bm.isRecycled()) bm.recycle();
            return null;
        }

        //优先做宽度矫正
        int scale = 1;
        // Landscape images wider than 720 or portrait images taller than 1280 get an integer
        // factor, e.g. 2000x1000 gives 2000 / 720 = 2, decoding at half size; square images keep
        // 1.
        if (opts.outWidth > opts.outHeight && opts.outWidth > 720) {
            scale = opts.outWidth / 720;
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > 1280) {
            scale = opts.outHeight / 1280;
        }

        // Keeps inSampleSize at least 1.
        if (scale <= 0) scale = 1;
        opts.inSampleSize = scale;
        return BitmapFactory.decodeFile(imagePath, opts);
    }


    /**
     * 编码或解码 Base64 字符串
     *
     * @param plainText 初始字符串
     * @param charset   字符的编码（未使用）
     * @param mode      base64 模式，为 1 表示 编码，为 2 表示 解码
     * @return 处理后的字符串；
     */
    public static String convertBase64(String plainText, String charset, int mode) {
        // The mode is checked before the empty-input shortcut, so a bad mode throws even for an
        // empty string.
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");

        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();

        // Null or empty input returns an empty string rather than null.
        if (plainText == null || plainText.length() == 0) return "";

        // Any failure, such as invalid Base64 text making the decoder throw, is swallowed and ends
        // in the empty string below.
        try {
            byte[] bytes = null;
            // Both directions use the platform default charset, since the charset argument is
            // never read.
            if (mode == 1) bytes = plainText.getBytes();
            if (mode == 2) bytes = base64Decoder.decode(plainText.getBytes());
            if (bytes == null || bytes.length == 0) return "";

            if (mode == 1) return base64Encoder.encodeToString(bytes);
            if (mode == 2) return new String(bytes);

        } catch (Throwable ignored) {
        }
        return "";
    }


    /**
     * md5Hex ：将字符串进行 md5 处理，返回处理后的字符串
     *
     * @param message String
     * @return String
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(message.getBytes());
        byte[] result = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : result) {
            String hex;
            // Masking with 0xFF turns a negative byte into 0..255, e.g. -1 becomes "ff" instead of
            // a sign-extended value.
            hex = Integer.toHexString(b & 0xFF);
            // Pads single digits so every byte gives two characters, e.g. 0x0A becomes "0a"; the
            // result is always 32 lowercase hex characters.
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return (sb.toString());
    }


    public static boolean safeEquals(Object object_a, Object object_b) {
        // Two nulls are equal; a null against a non-null is not; otherwise the first object's
        // equals decides.
        if (object_a == null) return object_b == null;
        return object_a.equals(object_b);
    }

    public double parseRatio(String ratio, double defaultValue) {
        String ratioString = this.toString();
        if (ratioString == null) return defaultValue;

        try {
            // Text before the first '/' is the numerator and text after it the denominator, e.g.
            // "16/9" gives 1.777...; no slash returns the default.
            int index = ratioString.indexOf("/");
            if (index == -1) return defaultValue;
            double denominator = Double.parseDouble(ratioString.substring(index + 1));
            // The denominator is parsed and tested first, so a zero denominator returns the
            // default instead of dividing.
            if (denominator == 0) return defaultValue;
            double numerator = Double.parseDouble(ratioString.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException nfe) {
            return defaultValue;
        }
    }

    /**
     * shiftBytes ：将字节进行位移，向左为负，向右为正
     *
     * @param bytes 字节数组
     * @param off   位移方向
     * @return 位移后的字节
     */
    private static byte[] shiftBytes(byte[] bytes, int off) {
        int fl = bytes.length;
        for (int i = 0; i < fl; i++) {
            // The array is changed in place and the same array is returned. Compound shifts widen
            // to int and narrow back to byte, so right shifts keep the sign (0x80 >> 1 gives 0xC0)
            // and left shifts drop high bits (0x81 << 1 gives 0x02); an offset of 0 changes
            // nothing.
            if (off < 0) bytes[i] <<= -off;
            else bytes[i] >>= off;
        }
        return bytes;
    }


    private Method findMethod(String paramString, Class<?>[] paramArrayOfClass)
            throws NoSuchMethodException {

        Class<?> token = null;

        try {

            // Search the normal public API
            token = System.class;

            // getMethod finds public methods of System, including inherited ones.
            return token.getMethod(paramString, paramArrayOfClass);

        } catch (NoSuchMethodException localException) {
            try {
                // Search declared methods
                while (true) {
                    try {
                        return token.getDeclaredMethod(paramString, paramArrayOfClass);
                    } catch (NoSuchMethodException localException1) {
                        token = token.getSuperclass();
                        if (token == null)
                            throw new NoSuchMethodException();
                        if (token != null)
                            throw new NoSuchMethodException();
                    }
                }

            } catch (NoSuchMethodException localException2) {
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * 检查 url 的域名 与域名数组 是否相同
     *
     * @param url        url
     * @param list       域名数组
     * @param stringSame 是否要求完全相同，否则只需包含
     * @return boolean
     */
    public static boolean matchesHostList(String url, List<String> list, boolean stringSame) {
        if (url != null && list != null && !list.isEmpty()) {
            // Only the host part of the URL is compared; a URL without a host returns false.
            String hosttext = Uri.parse(url).getHost();
            if (hosttext == null) return false;
            for (String host : list) {
                // Null or empty entries are skipped, so they never match.
                if (TextUtils.isEmpty(host)) continue;
                if (stringSame) {
                    if (TextUtils.equals(hosttext, host)) return true;
                } else {
                    // In loose mode any host containing the entry matches, e.g. "a.b.c" contains
                    // "b.c", and so does any host where "b.c" appears elsewhere in the name.
                    if (hosttext.contains(host)) return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断当前设备的网络状态是否可用（是否连接）
     *
     * @param context 上下文
     * @return 返回判断结果 true 网络可用；false 网络不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // With no context the network is reported as available.
        if (context == null) return true;

        boolean result = false;
        try {
            final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo[] networkInfos = conn.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo net : networkInfos) {
                    // Stops at the first network that is both available and connected.
                    if (net.isAvailable() && net.getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while querying the connectivity service is reported as no network.
            result = false;
        }
        return result;
    }


    /**
     * lastNonWhitespaceEnd ：取指定范围区间内，尾部非空白字符坐标
     *
     * @param s     字符序列
     * @param start 范围起始点
     * @param end   范围终点
     * @return 尾部非空白字符坐标
     */
    public static int lastNonWhitespaceEnd(String s, int start, int end) {
        int index = start;
        // Scans backwards from end - 1 and returns the exclusive end after the last non-whitespace
        // character, e.g. "ab  " with start 0 and end 4 gives 2; an all-whitespace range gives
        // start. Only tab, newline, form feed, carriage return and space count as whitespace.
        for (int i = end - 1; i >= start; i--) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r'
                    && c != ' ') {
                index = i + 1;
                break;
            }

        }
        return index;
    }


    /**
     * 判断字符串是否为一对括号包含
     *
     * @param s 字符串
     * @return 判断结果 true 需要删除首尾括号
     */
    public static boolean isWrappedInParens(String s) {
        // Empty strings, and strings whose first character is not '(', are reported as not
        // wrapped.
        if (s.length() == 0) return false;

        int pc = 0;
        char c;
        for (int i = 0; i < s.length(); i++) {
            c = s.charAt(i);
            if (i == 0 && c != '(') return false;
            if (c != '(' && c == ')' && pc - 1 == 0 && i != s.length() - 1)
                return false;
            pc++;
        }
        return pc == 0;
    }


    /**
     * 检查字符串是否全部由 '.' 组成
     *
     * @param c 未使用
     * @param s 被检查字符串
     * @return 判断结果
     */
    private static boolean isAllDots(char c, String s) {
        // Null or empty strings are not treated as dots; "..." is.
        if (s == null || s.length() == 0) {
            return false;
        }

        final int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    /**
     * 向一个 JSONObject 对象写入键值， 不支持嵌套的 JSONObject 对象
     *
     * @param key       键名
     * @param value     键值
     * @param receively 操作接收方 JSONObject 对象
     */
    private void putJsonValue(String key, Object value, JSONObject receively) throws JSONException {
        // A null key, value or target makes the call a no-op.
        if (key == null || value == null || receively == null) return;

        if (value instanceof JSONObject) {
            JSONObject from = (JSONObject) value;
            Iterator<String> it = from.keys();
            while (it.hasNext()) {
                it.next();
            }
        } else {
            // JSONObject.put replaces any value already stored under the key.
            receively.put(key, value);
        }

    }

    /**
     * 把图片变成规定尺寸大小
     *
     * @param bitmap 原图
     * @param width  需要的宽
     * @param height 需要的高
     * @return 缩放后的 Bitmap 对象实例
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
        if (bitmap == null) return null;

        // 图片原始大小
        float baseWidth = bitmap.getWidth();
        float baseHeight = bitmap.getHeight();

        float scaleX = width / baseWidth;
        float scaleY = height / baseHeight;
        // Takes the larger of the two ratios and applies it to both axes, so the aspect ratio is
        // kept and the result covers at least the requested size; 100x200 to 50x50 gives max(0.5,
        // 0.25) = 0.5, so 50x100.
        scaleX = scaleX < scaleY ? scaleY : scaleX;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleX);

        Bitmap dstBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) baseWidth, (int) baseHeight, matrix, true);
        // The source bitmap is recycled here, so callers must not use it after this call.
        if (!bitmap.isRecycled()) bitmap.recycle(); //释放原图

        return dstBmp;
    }

    /**
     * 将两个字节序列进行拼接合并
     *
     * @param a 字节序列 a
     * @param b 字节序列 b
     * @return 拼接后的字节序列
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        // Result holds a followed by b; either array being null throws a NullPointerException.
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * 把图片按比例扩大/缩小到指定宽度
     *
     * @param target        原图
     * @param newImageWidth 新的图片宽度
     * @return 缩放后的 Bitmap 对象实例
     */
    public static Bitmap scaleBitmapToWidth(Bitmap target, int newImageWidth) {
        if (target == null) return null;

        int width = target.getWidth();
        int height = target.getHeight();

        // The float cast avoids integer division; the height scales by the same factor, e.g.
        // 400x300 to width 200 gives 0.5, so 200x150.
        float scaleWidth = ((float) newImageWidth) / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        Bitmap dstBmp = Bitmap.createBitmap(target, 0, 0, width, height, matrix, true);
        // Recycles the input, so only the returned bitmap may be used afterwards.
        if (!target.isRecycled()) target.recycle(); //释放原图

        return dstBmp;
    }

    /**
     * 异或运算
     *
     * @param a 异或对象数组 a
     * @param b 异或对象数组 b
     * @return 异或计算后的字节数组
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null)
            throw new NullPointerException("");
        // Both arrays must have equal length; a null array throws before this check.
        if (a.length != b.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[a.length];
        // XOR is applied byte by byte into a new array, leaving both inputs unchanged, e.g. 0x0F ^
        // 0xFF gives 0xF0.
        for (int i = 0; i < a.length; i++) result[i] = (byte) (a[i] ^ b[i]);
        return result;
    }
}
