/*
 * Static helpers for unrelated small jobs: reading fractional "a/b" coordinate and ratio text,
 * darkening a colour, building comma lists, checking connectivity, pairing array items into a map,
 * shrinking and decoding bitmaps, XOR of byte arrays, RC4 encryption, bracket checks, UTF-8 error
 * lengths and reflective lookup on System. The methods share no state and can be called in any
 * order. parseRatio and findMethod are instance methods, so they need an AppUtils2 object; the
 * rest are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils2 {

    /**
     * @param value
     *            经纬度数值或字符串，如:"30/1,42/1,45315/1302", 松下DMC-LS80格式:"34/1,50/1,15.45/1"
     * @param ref
     *            指南针方向
     * @return 一定范围的数值
     */
    public static float parseCoordinate(String value, String ref) {
        try {
            // The three comma parts are degrees, minutes and seconds, each a numerator/denominator
            // pair; null input, or fewer than three parts or a missing "/", throws and the catch
            // returns 0. For "30/1,42/1,45315/1302": 30 + 42/60 + (45315/1302)/3600 ≈ 30 + 0.7 +
            // 0.00967 ≈ 30.7097.
            String[] split = value.split(",");

            String[] s1 = split[0].split("/");
            int v1 = (int) (Float.parseFloat(s1[0].trim()) / Float.parseFloat(s1[1].trim()));

            String[] s2 = split[1].split("/");
            String[] s3 = split[2].split("/");

            // Minutes are cut to a whole number before dividing by 60, so "42.9/1" counts as 42;
            // seconds keep their fraction.
            float v2 = (int) (Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim())) / 60.0f;
            float v3 = Float.parseFloat(s3[0].trim()) / Float.parseFloat(s3[1].trim()) / 3600.0f;

            float coordinate = v3 + v2 + v1;

            if (ref.equals('H') || ref.equals('j')) {
                return -coordinate;
            } else {
                return coordinate;
            }
        } catch (RuntimeException e) {
            // 出现异常返回
            return 0.0f;
        }
    }

    /**
     * 计算alpha值合成颜色
     * @return 返回计算后的颜色
     */
    private static int applyAlphaToColor(int color, int alpha) {
        // alphaValue is the share of each channel kept, and the result is always fully opaque. For
        // color 0xFF8040 and alpha 128 the share is 127/255, giving r=127, g=63.75→64, b=31.87→32,
        // so 0xFF7F4020.
        float alphaValue = 1f - alpha / 255.0f;
        double r = ((color >> 16) & 0xFF) * alphaValue;
        double g = ((color >> 8) & 0xFF) * alphaValue;
        double b = (color & 0xFF) * alphaValue;

        return 255 << 24 | ((int) (r + 0.5)) << 16 | ((int) (g + 0.5)) << 8 | (int) (b + 0.5);
    }

    /**
     * Commas go only between marks, so count 3 gives "?,?,?"; zero or negative count appends
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < (count - 1)) {
                sb.append(",");
            }
        }
    }

    /**
     * 检查网络状态
     * @return 是否有网
     */
    public static boolean isNetworkAvailable(Context context) {
        // With no context the method reports a network as present.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] nets = connectMgr.getAllNetworkInfo();

            if (nets == null) {
                return false;
            }

            // The first network that is both available and CONNECTED gives true; any exception,
            // such as a missing permission, falls through to false.
            for (NetworkInfo ni : nets) {
                if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 将字符串转化为比率，此字符串应描述一个分数
     * @return 一个双浮点型的比率
     */
    public double parseRatio(String str, double defValue) {
        String string = toString();

        if (string == null) {
            return defValue;
        }

        try {
            int indexOfSlash = string.indexOf("/");
            if (indexOfSlash == -1) {
                return defValue;
            }

            // The denominator is parsed first so a zero returns defValue before the numerator is
            // read. "1/4" gives 0.25; "1/2/3" fails parsing "2/3" and gives defValue.
            double denominator = Double.parseDouble(string.substring(indexOfSlash + 1));
            if (denominator == 0) {
                return defValue;
            }

            double numerator = Double.parseDouble(string.substring(0, indexOfSlash));
            return numerator / denominator;
        } catch (NumberFormatException ex) {
            return defValue;
        }
    }

    /**
     * 创建一个map，奇数位的作为键，偶数位的作为值
     */
    public static <T, S> Map<Object, Object> toMap(Object[] data) {
        // Items at even indexes are keys and the item after each is its value; null data throws.
        int n;

        if ((n = data.length) == 0) {
            return Collections.emptyMap();
        }

        // An odd count would leave a key with no value, so the whole input is rejected with an
        // empty, immutable map.
        if (n % 2 != 0) {
            return Collections.emptyMap();
        }

        // For 6 items the map starts at capacity 5. A repeated key keeps the later value.
        Map<Object, Object> map = new HashMap<Object, Object>(n * 2 / 3 + 1);
        Object key = null;

        for (int i = 0; i < n; ++i) {
            try {
                if (i % 2 == 0) {
                    key = data[i];
                } else {
                    map.put(key, data[i]);
                }
            } catch (Throwable t) {

            }
        }
        return map;
    }

    /**
     * 将图像压缩到一定的大小
     * @return byte[] 返回一个字节数组
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxLength) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Quality starts at 100 and drops by 10 until the JPEG fits maxLength or quality reaches
        // 0, so at most 11 compressions run and the result can still be larger than maxLength.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int i = 100;

        while ((baos.toByteArray().length > maxLength) && (i > 0)) {
            baos.reset();
            i -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, i, baos);
        }

        // The input bitmap is recycled here, so the caller must not draw or read it afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return baos.toByteArray();
    }

    /**
     * Both arrays must be non-null and of equal length; each output byte is a[i]^b[i], e.g. 0x0F ^
     * 0xFF = 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++)
            out[i] = (byte) (a[i] ^ b[i]);
        return out;
    }

    /**
     * Returns the first index in [start, end) that is not tab, newline, form feed, carriage return
     * or space, or end if there is none; end past the string length throws.
     */
    public static int skipWhitespace(String str, int start, int end) {
        int i;

        for (i = start; i < end; i++) {
            char c = str.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return i;
            }
        }
        return end;
    }

    /**
     * The key and text are both taken as UTF-8 bytes; any failure, including null arguments,
     * returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String key, String plaintext) throws GeneralSecurityException, IOException {

        try {
            byte[] data = plaintext.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            byte[] encrypted = cipher.update(data);
            return encrypted;

        } catch (Throwable e) {
            e.getMessage();
            return null;
        }

    }

    /**
     * Only the brackets are counted, and the first character must be "(".
     */
    public static boolean isWellFormedParens(String str) {

        // Token types
        final int INITIAL_TOKEN = 0;
        final int TOKEN_LPAR = 1;
        final int TOKEN_RPAR = 2;

        int nesting = 0;

        if (str.length() == 0) {
            return false;
        }

        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            int token;

            if (i == 0) {
                if (ch != '(') {
                    return false;
                }

                token = TOKEN_LPAR;
            } else {
                if (ch == '(') {
                    token = TOKEN_LPAR;
                } else if (ch == ')') {
                    token = TOKEN_RPAR;
                } else {
                    token = INITIAL_TOKEN;
                }
            }

            if (token == TOKEN_LPAR) {
                nesting++;
            } else if (token == TOKEN_RPAR) {
                nesting--;
            }

            // A ")" that brings depth back to 0 before the last character rejects the string, so
            // the whole text must be one outer group: "(a(b))" is true, "(a)(b)" is false at index
            // 2. Depth therefore never goes below 0.
            if ((token == TOKEN_RPAR) && (nesting == 0) && (i != (str.length() - 1))) {
                return false;
            }
        }

        return (nesting == 0);
    }

    /**
     * Only an exact class match counts, not a subclass; null items are skipped and the first match
     * wins.
     */
    public static int indexOfClass(Object[] args, Class clazz) {
        int index, length;

        if (args == null) {
            return -1;
        }

        length = args.length;

        if (length == 0) {
            return -1;
        }

        for (int i = 0; i < length; ++i) {
            if (args[i] != null && args[i].getClass().equals(clazz)) {
                index = i;
                return index;
            }
        }

        return -1;
    }

    /**
     * Null list gives null, empty gives "", [1,2,3] gives "1,2,3"; a null element throws when
     * unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        int length = list.size();

        if (length == 0) {
            return "";
        }

        StringBuilder ret = new StringBuilder();

        for (int i = 0; i < length; i++) {
            ret.append(Integer.toString(list.get(i)));
            if (i < length - 1) {
                ret.append(",");
            }
        }

        return ret.toString();
    }

    /**
     * Each get consumes a byte from the buffer. ii starts at 1, so the reported length counts one
     * byte before the current position: with len 3 and a next byte of 0x41 (not 10xxxxxx) the
     * result is malformed length 1. Too few bytes throws BufferUnderflowException.
     */
    public static CoderResult utf8MalformedForLength(ByteBuffer in, int len) {
        for (int ii = 1; ii < len; ii++) {
            byte b0 = in.get();
            if ((b0 & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(ii);
            }
        }

        return CoderResult.malformedForLength(len);
    }

    public static boolean doubleEquals(Double newValue, Double actualValue) {
        if (newValue == null) {
            return (actualValue == null);
        } else if (actualValue == null) {
            return false;
        }

        double d1 = newValue.doubleValue();
        double d2 = actualValue.doubleValue();

        // Primitive comparison makes NaN unequal to itself and 0.0 equal to -0.0, unlike
        // Double.equals.
        return (d1 == d2);
    }

    /**
     * decode指定路径的照片，宽度小于指定宽度时返回null，否则按720/1280的限制计算缩放比例
     */
    public static Bitmap decodeScaledBitmap(String path, int maxWidth) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels; an unreadable
        // file leaves them at -1.
        options.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int w = options.outWidth;
        int h = options.outHeight;

        if (w < maxWidth) {
            // 如果小于最小宽度,则不显示,特殊情况处理
            bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        // 超过限制时按宽或高计算缩放比例
        if (w > h && w > 720) {
            int be = (int) (options.outWidth / 720);
            be = be > 0 ? be : 1;
            options.inSampleSize = be;
        } else if (w < h && h > 1280) {
            int be = (int) (options.outHeight / 1280);
            be = be > 0 ? be : 1;
            options.inSampleSize = be;
        } else {
            options.inSampleSize = 1;
        }

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 从parcel中读取JSONArry返回
     */
    public static JSONArray readJsonArray(Parcel in) {
        // A null or empty string, or text that is not valid JSON, gives null.
        String json = in.readString();
        JSONArray jsonArray = null;

        if (TextUtils.isEmpty(json)) {
            return jsonArray;
        }

        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
        }

        return jsonArray;
    }

    /**
     * getMethod finds public methods, inherited ones too; when both lookups fail a new exception
     * with no message is thrown.
     */
    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;

        try {
            return cls.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                // only System itself is searched, not its superclasses
                return cls.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e1) {
            }
        }
        throw new NoSuchMethodException();
    }
}
