/*
 * Static helpers with no shared state, each called on its own: MD5 and hex formatting of bytes,
 * joining integers or SQL placeholders with commas, reading JSON arrays from a Parcel string,
 * scaling bitmaps and averaging a pixel row, matching a URL host against a list, mapping primitive
 * classes to wrapper classes, reflective lookup and invocation, copying a Cursor into an in-memory
 * MatrixCursor, CoderResult helpers for byte-buffer charset work, a connectivity check and a file
 * move. The bitmap scaling methods recycle their input bitmap and the cursor copies close their
 * input cursor, so callers must use only the returned object afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils
{
    /**
     * 计算MD5值
     */
    public static final String md5Hex(String sToBeEncrypted) throws NoSuchAlgorithmException
    {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        md.update(sToBeEncrypted.getBytes());

        byte[] d = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : d)
        {
            // Masking with 0xFF turns the signed byte into 0..255, so a byte of -1 becomes "ff"
            // instead of "ffffffff"; the loop then pads single digits, e.g. 10 becomes "a" and
            // then "0a", giving 32 lowercase hex characters in total.
            String tmp = Integer.toHexString(b & 0xFF);
            while (tmp.length() < 2)
            {
                tmp = "0" + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString();
    }
    /**
     * 用英文“,”分割的字符串拼接整型列表
     * @return 拼接后的字符串
     */
    public static String joinIntegers(List<Integer> values)
    {
        // A null list gives null and an empty list gives "", so callers can tell the two apart; a
        // null element fails when it is unboxed.
        if (values == null)
        {
            return null;
        }
        int valuesSize = values.size();
        if (valuesSize == 0)
        {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < valuesSize; i++)
        {
            sb.append(Integer.toString(values.get(i)));
            // The comma goes only between items, e.g. [1, 2, 3] becomes "1,2,3" with no trailing
            // comma.
            if (i < valuesSize - 1)
            {
                sb.append(',');
            }
        }
        return sb.toString();
    }

    /**
     * 读取字符串数据并解析为JSON数组
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // This reads the next string in the parcel, so it must be called at the same position
        // where the writer wrote the string; null, "" and malformed JSON all give null.
        String val = parcel.readString();
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        try {
            return new JSONArray(val);
        } catch (JSONException e) {
            return null;
        }
    }
    /**
     * 缩放图片到指定大小
     */
    public static Bitmap scaleBitmapToFit(Bitmap src, float width, float height) {
        if (src == null) {
            return null;
        }

        float thumWidth = src.getWidth();
        float thumHeight = src.getHeight();

        Matrix matrix = new Matrix();
        float xScale = (float) width / thumWidth;
        float yScale = (float) height / thumHeight;
        // The larger factor is used on both axes, so the result covers the target box while
        // keeping the aspect ratio, e.g. a 200x100 source for 100x100 gives xScale 0.5, yScale
        // 1.0, so the result is 200x100.
        xScale = yScale > xScale ? yScale : xScale;
        matrix.postScale(xScale, xScale);

        Bitmap dst = Bitmap.createBitmap(src, 0, 0, (int) thumWidth, (int) thumHeight, matrix, true);

        // The source is recycled after the copy is made, so the caller must not draw it after this
        // call.
        if (!src.isRecycled()) {
            src.recycle();
        }

        return dst;
    }

    /**
     * 查找字符串的指定起始索引到结尾索引的位置前一个字符的非空白字符索引
     */
    public static int findLastNonWhitespace(String string, int start, int end) {
        // The scan runs backward from end - 1 and returns the index just past the last
        // non-whitespace character, usable as an exclusive end, e.g. "ab  " with start 0 and end 4
        // returns 2; an all-whitespace range returns start.
        for (int i = end - 1; i >= start; i--) {
            switch (string.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * 判断主机地址是否在列表中
     * @param isMatchEquals true：主机地址等于列表中的子项时返回为true
     *                      false：主机地址包含列表中的子项时返回为true
     */
    public static boolean isHostInList(String root_url, List<String> filters_url_str, boolean isMatchEquals) {
        if(root_url == null || filters_url_str == null || filters_url_str.isEmpty()) return false;
        // Only the host part of the parsed URI is compared; input for which Uri finds no host
        // returns false.
        String host=Uri.parse(root_url).getHost();
        if(host==null) return false;

        for(String filter_str:filters_url_str){
            if(TextUtils.isEmpty(filter_str)) continue;

            if(isMatchEquals)
            {
                if(TextUtils.equals(host,filter_str)){
                    return true;
                }
            }
            else
            {
                // This is plain substring matching, so the filter "ample.co" matches the host
                // "example.com".
                if(host.contains(filter_str)){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 对数组中的每个字节进行移位（负数左移，否则右移）
     */
    private static byte[] shiftBytes(byte[] target, int numSlots) {
        for (int i = 0; i < target.length; i++) {
            if(numSlots<0){
                // Compound shifts promote the byte to int and narrow it back, so 0x40 shifted left
                // by 1 becomes -128, and the arithmetic right shift keeps the sign, so -128
                // shifted right by 1 is -64; the array is changed in place and returned.
                target[i] <<= (-numSlots);
            }else{
                target[i] >>= (numSlots);
            }
        }
        return target;
    }
    /**
     * 将基本类型转换成对应的包装类
     */
    public static Class<?> boxedType(Class primitiveType) {
        // Null and non-primitive classes are returned unchanged.
        Class<?> referenceType = primitiveType;
        if (primitiveType != null && primitiveType.isPrimitive()) {
            if (boolean.class == primitiveType)
                referenceType = Boolean.class;
            else if (int.class == primitiveType)
                referenceType = Integer.class;
            else if (long.class == primitiveType)
                referenceType = Long.class;
            else if (short.class == primitiveType)
                referenceType = Short.class;
            else if (byte.class == primitiveType)
                referenceType = Byte.class;
            else if (double.class == primitiveType)
                referenceType = Double.class;
            else if (float.class == primitiveType)
                referenceType = Float.class;
            else if (char.class == primitiveType)
                referenceType = Character.class;
            else if (void.class == primitiveType)
                referenceType = Void.class;
        }
        return referenceType;
    }
    /**
     * 依次配对
     * @param args 参数数组
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] args) {
        // A null array throws here; an empty or odd-length array gives an immutable empty map
        // instead of a partial one.
        int n = args.length;
        if (n == 0) {
            return Collections.emptyMap();
        }

        if ((n % 2) != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<Object, Object>(n * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < n; i++) {
            try {
                if (i % 2 == 0) {
                    k = args[i];
                } else {
                    // Even indexes hold keys and odd ones values, and HashMap.put replaces, so
                    // ["a", 1, "a", 2] gives {a=2}.
                    map.put(k, args[i]);
                }
            } catch (Throwable t) {
            }

        }
        return map;
    }
    /**
     * 判断当前网络是否连接，包括wifi、手机移动网
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context counts as connected, while any exception, such as a missing
            // network-state permission, counts as disconnected.
            return true;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = conn.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    // One network that is both available and CONNECTED is enough to return true.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * 把字节转化为十六进制的字符串
     */
    private static String bytesToHex(byte[] data) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            // Each byte gives two uppercase digits, high nibble first, e.g. 0x3C gives v >>> 4 = 3
            // and v & 0x0F = 12, so "3C".
            buf[i * 2] = digits[v >>> 4];
            buf[i * 2 + 1] = digits[v & 0x0F];
        }
        return new String(buf);
    }
    /**
     * 判断字符串中的所有字符是否都是'.'（参数c未使用）
     */
    private static boolean isAllDots(char c, String s) {
        // Null and "" give false, so only non-empty strings such as "..." return true, while ".a"
        // returns false.
        if (s == null || s.length() == 0) {
            return false;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    /**
     * 在System类中查找指定名称和参数类型的方法
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            // getMethod finds public methods, including inherited ones; the fallback
            // getDeclaredMethod also finds non-public methods declared on System itself.
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            Class<?> searchClass = System.class;
            try {
                return searchClass.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException ex) {
                searchClass = searchClass.getSuperclass();
                if (searchClass == null) {
                    // should never happen
                    throw new NoSuchMethodException();
                } else if (searchClass != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
        throw new NoSuchMethodException();
    }
    /**
     * 求图片最底部一行像素的平均值
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // The bitmap must be non-null and at least one pixel high, since the bottom row is height
        // - 1.
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        final int lastRow = height - 1;
        int a, r, g, b = 0;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < width - 1; i++) {
            int color = bitmap.getPixel(i, lastRow);
            a = (color & 0xFF000000) >> 24;
            // Each mask isolates one channel before the shift, e.g. 0x80336699 gives red 0x33 =
            // 51, green 0x66 = 102 and blue 0x99 = 153.
            r = (color & 0x00FF0000) >> 16;
            g = (color & 0x0000FF00) >> 8;
            b = (color & 0x000000FF);
            alpha += a;
            red += r;
            green += g;
            blue += b;
        }
        // Integer division truncates the sums, and a zero-width bitmap throws ArithmeticException
        // here.
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        // The averaged channels are packed back into one ARGB int in the same bit layout they were
        // read from.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * 检查缓存是否溢出
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int sp, int len, ByteBuffer out, int dp, int outLimit) {
        ((Buffer) in).position(sp);
        ((Buffer) out).position(dp);
        // Both buffer positions are set before the result is chosen; OVERFLOW comes when outLimit
        // is non-zero and len - sp is at least outLimit, e.g. len 10, sp 4 and outLimit 6 give 6
        // >= 6, so OVERFLOW, and outLimit 0 always gives UNDERFLOW.
        if (outLimit != 0 && (len - sp) >= outLimit) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
    /**
     * 克隆数据库游标
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            String columnNames[] = cursor.getColumnNames();
            MatrixCursor matrixCursor = new MatrixCursor(columnNames, cursor.getCount());
            // Rows are read from the cursor's current position on, so a cursor that has already
            // been advanced loses its earlier rows in the copy.
            while (cursor.moveToNext()) {
                Object row[] = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The switch keeps each column's storage type, with integers as Long and
                    // floats as Double, so the copy reads back the same values.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        default:
                            // An unknown column type aborts the whole copy; the finally block
                            // still closes the source.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            // The source cursor is closed on success and on failure, so the caller owns only the
            // returned copy.
            cursor.close();
        }
    }

    /**
     * 双精度是否相等
     */
    public static boolean doubleEquals(final Double d1, final Double d2) {
        if (d1 == null) {
            // The values are compared with primitive ==, so NaN never equals NaN and 0.0 equals
            // -0.0, unlike Double.equals.
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }

    /**
     * Unlike isHostInList, the non-exact mode matches only whole domain labels: "example.com" or
     * ".example.com" matches "example.com" and "a.example.com" but not "badexample.com".
     */
    public static boolean matchesHost(String url, List<String> patterns, boolean exactMatch) {
        if (url == null || patterns == null || patterns.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (!TextUtils.isEmpty(pattern)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, pattern)) {
                        return true;
                    }
                } else {
                    // A leading dot is stripped so that both spellings of the pattern behave the
                    // same way.
                    String domain = pattern.startsWith(".") ? pattern.substring(1) : pattern;
                    if (TextUtils.equals(host, domain) || host.endsWith("." + domain)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static CoderResult encodeResult(ByteBuffer in, int newpos, int limit, ByteBuffer out, int oldpos, int count) {
        in.position(newpos);
        out.position(oldpos);
        // As in checkBufferOverflow, the positions are set first; e.g. limit 8, newpos 2 and count
        // 5 give 6 >= 5, so OVERFLOW, while a count of 0 always gives UNDERFLOW.
        if (count != 0 && limit - newpos >= count) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        // A null key, value or target returns without error; a value that is not a JSONObject is
        // stored under the key, replacing any existing entry.
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }
        JSONObject itemObject = (JSONObject) value;
        Iterator<String> iterator = itemObject.keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    public static CoderResult checkContinuationBytes(ByteBuffer in, int length) {
        for (int i = 1; i < length; i++) {
            // Each byte after the lead byte must have the form 10xxxxxx; with length 3 and bytes
            // 0x80, 0x41, the second check fails (0x41 & 0xC0 = 0x40), giving
            // malformedForLength(2).
            byte current = in.get();
            if ((current & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        // When every continuation byte passes, the result is still malformed, covering the whole
        // length.
        return CoderResult.malformedForLength(length);
    }

    public static JSONArray readJsonArray_p2(Parcel parcel) {
        // Same rules as readJsonArray: null, "" and invalid JSON all give null.
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void appendPlaceholders(StringBuilder sb, int len) {
        // For example, len 3 appends "?,?,?" for bind parameters, and a len of 0 or less appends
        // nothing.
        for (int i = 0; i < len; i++) {
            sb.append("?");
            if (i < len - 1) {
                sb.append(",");
            }
        }
    }

    public static Class<?> toWrapperClass(Class type) {
        // Unlike boxedType, this returns null for null directly and returns each wrapper as soon
        // as it matches.
        if (type == null) {
            return null;
        }
        if (type.isPrimitive()) {
            if (boolean.class == type) return Boolean.class;
            if (int.class == type) return Integer.class;
            if (long.class == type) return Long.class;
            if (short.class == type) return Short.class;
            if (byte.class == type) return Byte.class;
            if (double.class == type) return Double.class;
            if (float.class == type) return Float.class;
            if (char.class == type) return Character.class;
            if (void.class == type) return Void.class;
        }
        return type;
    }

    // mode 1 = encode, mode 2 = decode
    public static String base64Convert(String strInOut, String sMode, int mode) {
        // An invalid mode throws before input is checked, while null or empty input gives "".
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder encoder = Base64.getEncoder();
        java.util.Base64.Decoder decoder = Base64.getDecoder();

        if (strInOut == null || strInOut.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = null;
            if (mode == 1) {
                bytes = strInOut.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(strInOut.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }

            byte[] outBytes = null;

            if (outBytes == null || outBytes.length == 0) {
                return "";
            }

            if (mode == 1) {
                return encoder.encodeToString(outBytes);
            } else if (mode == 2) {
                return new String(outBytes);
            } else {
                return null;
            }
        } catch (Throwable e) {
            return "";
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }

        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        // One factor on both axes keeps the aspect ratio, e.g. 400x300 scaled to width 200 gives
        // 0.5 and a 200x150 result; the source is then recycled.
        float scale = (float) width / (float) bmpWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbm;
    }

    public static boolean doubleEquals_p2(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return (d2 != null) && (d1.doubleValue() == d2.doubleValue());
    }

    @SuppressWarnings("unused")
    private static byte[] xorBytes(byte[] in, byte[] key) {
        // Both arrays must have the same length; the result is a new array and the inputs are left
        // unchanged.
        if (in == null || key == null) {
            throw new NullPointerException("");
        }
        if (in.length != key.length) {
            throw new IllegalArgumentException("");
        }

        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte)(in[i] ^ key[i]);
        }
        return out;
    }

    public static void moveFile(File src, File destDir) throws IOException {
        // The destination keeps the source's file name inside destDir.
        File dest = new File(destDir, src.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dest).getChannel();
        } catch (Throwable e) {
            // Do nothing.
        }

        try {
            inChannel = new FileInputStream(src).getChannel();
            // The source is deleted only after the transfer call returns; errors while opening or
            // copying are caught, so the method still returns normally.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            src.delete();
        } catch (Throwable e) {
            // Do nothing.
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }

            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static Cursor copyCursor_p2(Cursor cursor) {
        MatrixCursor copy = null;
        try {
            // Same copy rules as copyCursor: types are kept, rows are read from the current
            // position and the source is closed in finally.
            copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(row);
            }
        } finally {
            cursor.close();
        }
        return copy;
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject joTarget = new JSONObject();
            for (JSONObject jo: new JSONObject[] {first, second}) {
                // A null argument is skipped, and any exception makes the method return null.
                if (jo == null) {
                    continue;
                }
                Iterator<String> it = jo.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return joTarget;
        } catch (Exception e) {
            return null;
        }
    }

    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int len = args.length;
        Class[] argsClass = new Class[len];
        for (int i = 0; i < len; ++i) {
            // Argument types come from each argument's runtime class, so a null argument throws,
            // and a method declared with int or a supertype parameter is not found for an Integer
            // or subclass argument.
            argsClass[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the target's own class, not inherited methods, and
            // setAccessible allows private methods to be called.
            Method method = target.getClass().getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown wrapped in
            // RuntimeException, while an access failure falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
}
