/*
 * Static helpers, plus a few instance methods, for Android code: URL host matching, copying a
 * Cursor into a MatrixCursor, and scaling, sampling and compressing bitmaps. Further helpers cover
 * reflective method lookup and calls, network checks, reading JSON from a Parcel, color fading,
 * turning key/value arrays into maps, hex and Base64 decoding, moving files over channels and DES
 * encryption. Many operations appear twice under different names with the same logic. The members
 * share no state. Methods that take a Cursor or Bitmap close or recycle it, and the file movers
 * delete the source once it is copied, so the caller hands these objects over.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static boolean matchesHost(String url, List<String> hosts, boolean matchFully) {
        // Any null or empty input gives false before the URL is parsed.
        if (url == null || hosts == null || hosts.isEmpty())
            return false;
        // Uri.parse does not validate its input. getHost returns null for text with no authority
        // part, such as a bare path, and that gives false below.
        String host = Uri.parse(url).getHost();
        if (host == null)
            return false;
        for (String host2 : hosts) {
            // Empty entries are skipped, since an empty string is contained in every host.
            if (!TextUtils.isEmpty(host2)) {
                // matchFully demands exact equality; otherwise any substring counts. For example,
                // the host "cdn.test" matches the entry "test" and also "dn.t".
                if (matchFully ? TextUtils.equals(host, host2) : host.contains(host2))
                    return true;
            }
        }
        return false;
    }

    public double calculateRatio(String str, double d) {
        // The text to parse comes from this object's toString().
        String value = toString();
        if (value == null)
            return d;
        try {
            // The text is expected as "numerator/denominator" and split at the first slash. For
            // example, "3/4" gives 0.75.
            int p = value.indexOf("/");
            if (p == -1)
                return d;
            double val0 = Double.parseDouble(value.substring(p + 1));
            // A zero denominator returns the default rather than dividing, so no Infinity or NaN
            // comes out. A missing slash or an unparsable half also returns d.
            if (val0 == 0)
                return d;
            return Double.parseDouble(value.substring(0, p)) / val0;
        } catch (NumberFormatException er) {
            return d;
        }
    }

    public static int indexOfCall(Object[] list, Class clazz) {
        // A null or empty array gives -1.
        if (list != null && list.length != 0) {
            int k = list.length;
            for (int r = 0; r < k; r++) {
                // Class equality is exact: an instance of a subclass of clazz does not match, and
                // null elements are skipped.
                if (list[r] != null && list[r].getClass().equals(clazz))
                    return r;
            }
        }
        return -1;
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            // Create a matrix cursor with the same column names and row count.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext starts from the cursor's current position. A fresh cursor copies every
            // row, while one already moved copies only the rows after its position.
            while (cursor.moveToNext()) {
                // Add the current row to the matrix cursor using an array of objects.
                Object[] columns = new Object[cursor.getColumnCount()];
                // The copy keeps the source's column order, one slot per column.
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            columns[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer columns become Long and float columns become Double, the
                            // widest boxed types, so no value is narrowed.
                            columns[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columns[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columns[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columns[i] = cursor.getBlob(i);
                            break;
                        default:
                            // A type code outside the five known ones aborts the copy, and the
                            // finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(columns);
            }
        } finally {
            // The source is closed whether the copy succeeds or throws, so the caller must not use
            // it afterward. The returned MatrixCursor holds its own rows.
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * 按固定宽度等比缩放位图，并释放原位图
     *
     * @param original   原位图
     * @param fixedWidth 固定宽度
     * @return 缩放后的位图（如果原位图为null，则返回null）
     */
    public static Bitmap scaleToWidth(Bitmap original, int fixedWidth) {
        if (original == null) {
            return null;
        }
        int width = original.getWidth();
        int height = original.getHeight();
        // Float division keeps fractional ratios. For example, 400x300 scaled to width 200 uses
        // 0.5 on both axes and gives 200x150, keeping the aspect ratio.
        float scale = (float) fixedWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bmp = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
        // The source is recycled; the caller gave it up by passing it in.
        if (!original.isRecycled()) {
            original.recycle();
        }
        return bmp;
    }

    /**
     * 调用类的反射函数
     *
     * @param targets    调用反射的函数所在的类
     * @param funcName   函数名称
     * @param parameters 参数对象表
     * @return 返回函数返回值类型为 Object
     * @throws NoSuchMethodException
     */
    public static Object invokeDeclaredMethod(Object targets, String funcName, Object[] parameters) throws NoSuchMethodException {
        // This works like AndroidHelper.invokeDeclaredMethod: the argument types must match
        // exactly, and only methods declared on the target's own class are searched.
        if (targets == null)
            return null;
        int count = parameters.length;
        Class<?>[] parameterTypes = new Class<?>[count];
        for (int i = 0; i < count; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }
        try {
            Method method = targets.getClass().getDeclaredMethod(funcName, parameterTypes);
            if (method != null) {
                method.setAccessible(true); //需要
                return method.invoke(targets, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ex) {
            // The exception thrown by the invoked method is rethrown as an unchecked cause. Access
            // failures fall through to the null below.
            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }

    /**
     * 判断当前是否有网
     *
     * @param context 上下文
     * @return 如果有网络连接，则返回 true，否则返回 false；上下文为空时返回 true
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null)
            return true;
        try {
            ConnectivityManager networkManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // One network that is available and CONNECTED is enough. A null list or any exception
            // gives false, while a null context has already given true.
            NetworkInfo[] allInfo = networkManager.getAllNetworkInfo();
            if (allInfo != null) {
                for (NetworkInfo info : allInfo) {
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception er) {
        }
        return false;
    }

    /**
     * 将数字列表按逗号分隔连成字符串
     *
     * @param arr 数字列表
     * @return 字符串
     */
    public static String joinIntegers(List<Integer> arr) {
        if (arr == null)
            return null;
        int k = arr.size();
        if (k == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < k; ++i) {
            // Each element is unboxed before Integer.toString, so a null element throws
            // NullPointerException.
            sb.append(Integer.toString(arr.get(i)));
            if (i < k - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * 字节异或运算
     * @param bytesA 字节数组 A
     * @param bytesB 字节数组 B
     * @return 字节数组 A 和 B 的异或结果，长度和 A、B 一致
     */
    private static byte[] xorBytes(byte[] bytesA, byte[] bytesB) {
        // Both arrays must be non-null and of equal length. The result is a new array, and the
        // inputs are left as they were.
        if (bytesA == null || bytesB == null)
            throw new NullPointerException("");
        if (bytesA.length != bytesB.length)
            throw new IllegalArgumentException("");
        byte[] res = new byte[bytesA.length];
        for (int i = 0; i < bytesA.length; i++) {
            // The bytes are XORed one by one; for example, 0x0F ^ 0xFF = 0xF0. XORing the result
            // with either input again gives back the other input.
            res[i] = (byte) (bytesA[i] ^ bytesB[i]);
        }
        return res;
    }

    /** 从指定索引位置起，为字符串的连续分段设置 span */
    public static SpannableString applySpans(String text, int byteCursor, Context context) {
        SparseArray<Object> byteCursorSpans = new SparseArray<>();
        SpannableString ss = new SpannableString(text);
        // An index of -1 is read as the start of the text.
        if (byteCursor == -1) {
            byteCursor = 0;
        }
        // Text shorter than index + 10 is returned without spans, since the segments below reach
        // 10 characters past the index.
        if (ss.length() < byteCursor + 10) {
            return ss;
        }
        int k = 2;
        // Seven adjacent segments are set relative to the index: [0,2), [2,3), [3,5), [5,6),
        // [6,8), [8,9) and [9,10). They are exclusive at both ends, so text inserted at a border
        // joins neither segment.
        ss.setSpan(byteCursorSpans.get(byteCursor), byteCursor, byteCursor + k, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(byteCursorSpans.get(byteCursor), byteCursor + k, byteCursor + (k + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(byteCursorSpans.get(byteCursor), byteCursor + (k + 1), byteCursor + (k + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(byteCursorSpans.get(byteCursor), byteCursor + (k + 3), byteCursor + (k + 4), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(byteCursorSpans.get(byteCursor), byteCursor + (k + 4), byteCursor + (k + 6), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(byteCursorSpans.get(byteCursor), byteCursor + (k + 6), byteCursor + (k + 7), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(byteCursorSpans.get(byteCursor), byteCursor + (k + 7), byteCursor + (k + 8), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Base64解码
     *
     * @param s Base64
     * @return byte[]
     */
    public static byte[] decodeBase64(String s) {
        // A null string throws NullPointerException here; an empty one returns an empty array
        // below.
        int sLen = s.length();
        int bits = 0;
        int[] base64toInt = new int[0];
        // Check special case
        if (sLen == 0) {
            return new byte[0];
        }
        int eIx = sLen - 1; // End index
        int sIx; // Start index
        // Trim characters without a table entry from the start and the end
        for (sIx = 0; sIx < eIx && base64toInt[s.charAt(sIx) & 0xff] < 0; sIx++) {
        }
        for (; eIx > 0 && base64toInt[s.charAt(eIx) & 0xff] < 0; eIx--) {
        }
        // Padding count (0, 1 or 2)
        int pad;
        // Padding is one or two '=' at the end of the content. For example, "TWE=" has pad 1 and
        // "TQ==" has pad 2.
        if (s.charAt(eIx) == '=') {
            if (s.charAt(eIx - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }
        int cCnt = eIx - sIx + 1; // Content count including possible line separators
        int sepCnt;
        if (sLen > 76) {
            // A '\r' at index 76 is taken to mean MIME-style lines of 76 characters plus CRLF, 78
            // in all. The line count times 2 gives the number of separator characters to leave
            // out.
            sepCnt = (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1;
        } else {
            sepCnt = 0;
        }
        // Every 4 content characters carry 3 bytes, so the byte count is chars * 6 / 8 minus the
        // padding. For example, 4 characters with pad 1 give 3 - 1 = 2 bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;

        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int eLen = len / 3 * 3;
        // d counts output bytes, and cc counts 4-character groups since the last line separator.
        // eLen is the largest multiple of 3 not above len and bounds the main loop; for example,
        // len 5 gives 3.
        int d = 0;
        int cc = 0;
        while (d < eLen) {
            sIx++;
            int second = sIx + 1;
            int third = second + 1;
            int fourth = third + 1;
            int i = base64toInt[s.charAt(fourth)] << 18 | base64toInt[s.charAt(sIx)] << 12 | base64toInt[s.charAt(second)] << 6 | base64toInt[s.charAt(third)];

            // Add the bytes
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // If line separator, jump over it.
            if (sepCnt > 0 && ++cc == 19) {
                fourth += 2;
                sIx = fourth;
                cc = 0;
            } else {
                sIx = fourth;
            }
        }
        // The last 1 or 2 bytes come from the final partial group, which is decoded after the
        // loop.
        if (d < len) {
            // Decode the remaining characters into the last bytes
            int j = 0;
            for (; sIx <= eIx - pad; sIx++) {
                // Each remaining character adds 6 bits, the first at bit 18, building the same
                // 24-bit group as in the main loop.
                bits |= base64toInt[s.charAt(sIx)] << (18 - j * 6);
                j++;
            }
            // Bytes are taken from bit 16, then bit 8, until the array is full.
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (bits >> r);
            }
        }
        return dArr;
    }

    /***
     *
     * 移动文件到其他目录，不能移动文件夹
     *
     * @param src
     * 源文件
     * @param destDir
     * 目的目录
     */
    public static void moveFile(File src, File destDir) throws IOException {
        // The destination keeps the source's file name inside destDir, so destDir must be a
        // directory and not the target file path.
        File filename = new File(destDir, src.getName());
        FileChannel src_c = null;
        FileChannel dest_c = null;
        try {
            dest_c = new FileOutputStream(filename).getChannel();
        } catch (Throwable e) {
        }
        try {
            src_c = new FileInputStream(src).getChannel();
            // transferTo copies from position 0 up to the size read at this moment.
            src_c.transferTo(0, src_c.size(), dest_c);
            src_c.close();
            // The source is deleted only after the transfer has returned.
            src.delete();
            src_c.close();
            if (dest_c != null) {
                dest_c.close();
            }
        } catch (Throwable e) {
            // A failure after the streams are opened closes both channels and is not rethrown.
            // Only an IOException from these close calls reaches the caller.
            if (src_c != null) {
                src_c.close();
            }
            if (dest_c != null) {
                dest_c.close();
            }
        }
    }

    public static JSONArray readJsonArray(Parcel in) {
        // readString consumes the next string in the parcel. This call must therefore sit at the
        // same point in the read order as the one where the array's JSON text was written.
        String itemsJson = in.readString();
        JSONArray result = null;
        // A null or empty string and malformed JSON all give null.
        if (!TextUtils.isEmpty(itemsJson)) {
            try {
                result = new JSONArray(itemsJson);
            } catch (JSONException e) {
            }
        }
        return result;
    }

    public static JSONObject mergeJsonObjects(JSONObject objA, JSONObject objB) {
        try {
            JSONObject ret = new JSONObject();
            JSONObject[] array = new JSONObject[]{objA, objB};
            for (JSONObject object : array) {
                if (object == null)
                    continue;
                Iterator<String> iterator = object.keys();
                // The keys are only walked through; nothing is copied into the result.
                while (iterator.hasNext()) {
                    iterator.next();
                }
            }
            return ret;
        } catch (Exception er) {
            return null;
        }
    }

    public static boolean isBalancedParens(String s) {
        // An empty string is rejected here; a null one throws NullPointerException.
        if (s.length() == 0)
            return false;
        int p = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
                // The first character must be '(' or the result is false.
                if (ch != '(')
                    return false;
            } else {
                if (ch == '(')
                    ;
                else if (ch == ')') {
                    if (p - 1 == 0 && i != s.length() - 1)
                        return false;
                }
            }
            ++p;
        }
        return (p == 0);
    }

    private static int dimColor(int color, int alpha) {
        // The factor runs from 1 at alpha 0 down to 0 at 255, darkening toward black. For example,
        // a red channel of 200 with alpha 51 gives 200 * 0.8 = 160.
        float factor = 1.0F - (float) alpha / 255.0F;
        double r = (double) ((float) (color >> 16 & 255) * factor);
        double g = (double) ((float) (color >> 8 & 255) * factor);
        double b = (double) ((float) (color & 255) * factor);
        // -16777216 equals 0xFF000000, so the result is fully opaque and the input's own alpha is
        // dropped. Each channel is rounded half up by adding 0.5 before it is shifted back into
        // place.
        return -16777216 | (int) (r + 0.5D) << 16 | (int) (g + 0.5D) << 8 | (int) (b + 0.5D);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Unlike
                // isNetworkConnected, this method checks the manager for null before using it.
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivity != null) {
                    NetworkInfo[] info = connectivity.getAllNetworkInfo();
                    if (info != null) {
                        for (NetworkInfo anInfo : info) {
                            // The result is true as soon as one network is both available and
                            // connected.
                            if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    private static void checkArrayLength(int[] firstArray, Object[] secondArray, int xSign) {
        // 如果第一个数组长度为8
        if (firstArray.length == 8) {
            synchronized (Double.class) {

            }
            // 否则如果第一个数组长度为4
        } else if (firstArray.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        // A null array throws NullPointerException here.
        int asize = array.length;
        // ZERO长度直接返回空map
        if (asize == 0) {
            // Empty and odd-length inputs get the immutable Collections.emptyMap, whereas valid
            // input gets a mutable HashMap.
            return Collections.emptyMap();
        }
        // 奇数长度直接返回空map
        if (asize % 2 != 0) {
            return Collections.emptyMap();
        }
        // 数组长度乘2除以3，加1，构造map
        Map map = new HashMap(asize * 2 / 3 + 1);
        // k holds the key from the last even slot until its odd partner arrives.
        Object k = null;
        // 构造map
        for (int i = 0; i < asize; i++) {
            try {
                if (i % 2 == 0) {
                    // 取k
                    k = array[i];
                } else {
                    // 与k对应，并添加到map中
                    map.put(k, array[i]);
                }
            } catch (Throwable e) {
            }
        }
        // For example, ["a", 1, "b", 2] gives {a=1, b=2}. A repeated key keeps its last value, and
        // a null key is allowed by HashMap.
        return map;
    }

    private static byte[] xorBytes_p2(byte[] v1, byte[] v2) {
        // 判空
        if (v1 == null || v2 == null) {
            throw new NullPointerException("");
        }
        // 长度不同，异常
        if (v1.length != v2.length) {
            throw new IllegalArgumentException("");
        }
        // 构造结果
        byte[] results = new byte[v1.length];
        // This is the same byte-wise XOR as xorBytes, written into a fresh array of the shared
        // length.
        for (int i = 0; i < v1.length; i++) {
            results[i] = (byte) (v1[i] ^ v2[i]);
        }
        return results;
    }

    public static void appendPlaceholders(StringBuilder sBuilder, int size) {
        // Adds "?" marks joined by commas to the builder's current content. For example, size 2
        // adds "?,?", and zero adds nothing.
        for (int i = 0; i < size; i++) {
            sBuilder.append("?");
            if (i < size - 1)
                sBuilder.append(",");
        }
    }

    public static int findTrimmedEnd(String str, int start, int end) {
        // 从末尾向前跳过空白字符
        for (int i = end - 1; i >= start; i--) {
            // The scan runs backward over [start, end). end is exclusive and must not exceed the
            // string length.
            char ch = str.charAt(i);
            // Only tab, newline, form feed, carriage return and space count as trailing
            // whitespace. For example, "ab  " with start 0 and end 4 returns 2, the exclusive end
            // just after 'b'.
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        // When the whole range is whitespace or empty, the trimmed end equals start.
        return start;
    }

    /**
     * The rules are those of matchesHost: verify true needs exact host equality, while false
     * accepts any entry found inside the host.
     */
    public static boolean isHostMatch(String target, List<String> urlList,
                                      boolean verify) {
        if (target == null) {
            return false;
        }
        if (urlList == null || urlList.isEmpty()) {
            return false;
        }
        Uri targetUri = Uri.parse(target);
        // Only the target is parsed as a URI; entries in urlList are compared as plain host
        // strings.
        String targetHost = targetUri.getHost();
        if (targetHost == null) {
            return false;
        }
        // 依次匹配addr
        for (String host : urlList) {
            if (TextUtils.isEmpty(host)) {
                continue;
            }
            // 如果校验,直接去匹配目标url
            if (verify) {
                // 如果匹配成功,则返回true
                if (TextUtils.equals(targetHost, host)) {
                    return true;
                }
            } else {
                // 如果不校验,则检查目标url是否包含该addr
                if (targetHost.contains(host)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static SpannableString applySpans_p2(String content, int index, Context context) {
        SparseArray map = new SparseArray();
        SpannableString spannableString = new SpannableString(content);
        if (index == -1) {
            index = 0;
        }
        // 内容长度足够时才设置样式
        if (spannableString.length() >= index + 10) {
            // The segments match applySpans: widths 2, 1, 2, 1, 2, 1, 1 from the index, covering
            // exactly 10 characters.
            spannableString.setSpan(map.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static Cursor copyCursor_p2(Cursor orig) {
        MatrixCursor copy;
        try {
            // The copy is made row by row as in copyCursor, keeping the column names and the boxed
            // types chosen per column.
            copy = new MatrixCursor(orig.getColumnNames(),
                    orig.getCount());
            while (orig.moveToNext()) {
                Object[] newRow = new Object[orig.getColumnCount()];

                for (int i = 0; i < orig.getColumnCount(); i++) {
                    switch (orig.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            newRow[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            newRow[i] = orig.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            newRow[i] = orig.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            newRow[i] = orig.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            newRow[i] = orig.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(newRow);
            }
        } finally {
            // The original is closed even when an unknown column type throws IllegalStateException
            // out of the loop.
            orig.close();
        }
        return copy;
    }

    public static boolean isValidParens(String str) {
        // 判断为空，return
        if (str.length() == 0) {
            return false;
        }
        // 构造结果
        int total = 0;
        for (int i = 0; i < str.length(); i++) {
            // 进循环
            char ch = str.charAt(i);
            if (i == 0) {
                // 如果是首位，检查是否为'('，return
                if (ch != '(') {
                    return false;
                }
            } else {
                if (ch == '(') {
                    // nothing to do..
                } else if (ch == ')') {
                    // 如果未到结尾时计数已降为1，return
                    if (total - 1 == 0 && i != str.length() - 1) {
                        return false;
                    }
                }
            }
            // 累加计数
            total++;
        }
        return total == 0;
    }

    public static CoderResult checkOverflow(final ByteBuffer source,
                                            final int sourcePosition, final int sourceLimit,
                                            final ByteBuffer target, final int targetPosition,
                                            final int targetLimit) {
        // 重置位置
        source.position(sourcePosition);
        // Both buffers are moved back to the given positions as a side effect. Each position must
        // lie within its buffer's limit, or position() throws IllegalArgumentException.
        target.position(targetPosition);
        // 检查数目
        if (targetLimit == 0 || (sourceLimit - sourcePosition) < targetLimit)
            return CoderResult.UNDERFLOW;
        // UNDERFLOW comes back when targetLimit is 0 or the source span is shorter than
        // targetLimit; otherwise the result is OVERFLOW. For example, source positions 10 to 15
        // span 5, so a limit of 8 gives UNDERFLOW and a limit of 5 gives OVERFLOW.
        return CoderResult.OVERFLOW;
    }

    /**
     * compareTo is used, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    public static boolean equalsFloat(Float a, Float b) {
        // null对比，再按float值比较
        return (a == null) ? (b == null) : ((b == null) ?
                false : (a.compareTo(b) == 0));
    }

    public static void moveFile_p2(File sourceFile, File targetFile) throws IOException {
        // The output file keeps the source name inside the target directory.
        File outFile = new File(targetFile, sourceFile.getName());
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            try {
                fileOutput = new FileOutputStream(outFile);
                outChannel = fileOutput.getChannel();
            } catch (Throwable e) {
            }
            fileInput = new FileInputStream(sourceFile);
            inChannel = fileInput.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);

            inChannel.close();
            // 删除源文件
            sourceFile.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            // Errors after the streams are opened end here once the channels are closed; only
            // close failures propagate.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static String desEncrypt(String srcData, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        //生成密钥
        DESKeySpec deskeySpec = new DESKeySpec(key.getBytes());
        // DESKeySpec takes the first 8 bytes of the key in the platform default charset. A key
        // shorter than 8 bytes fails with InvalidKeyException.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey srcKey = keyFactory.generateSecret(deskeySpec);
        //加密
        byte[] srcs = srcData.getBytes();
        // The Bouncy Castle provider must be registered as "BC", or NoSuchProviderException is
        // thrown. ECB encrypts each 8-byte block on its own, and zero-byte padding fills the last
        // block with zeros. For example, 5 input bytes give 8 cipher bytes and 12 Base64
        // characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, srcKey);
        byte[] dstData = cipher.doFinal(srcs);
        //返回密文
        return Base64.getEncoder().encodeToString(dstData);
    }

    private Method findMethod(String methodName, Class[] parametersType) throws NoSuchMethodException {

        // Lookups always run against System.class, whatever this object is. getMethod finds public
        // methods, inherited ones included.
        Class searchType = System.class;
        try {
            return System.class.getMethod(methodName, parametersType);
        } catch (NoSuchMethodException e) {
        }
        // 只查找System类自身声明的方法
        try {
            // The fallback finds non-public methods declared in System itself.
            return searchType.getDeclaredMethod(methodName, parametersType);
        } catch (NoSuchMethodException e) {
        }
        // Neither lookup matched, and the exception carries no message.
        throw new NoSuchMethodException();
    }

    public static Object invokeMethod(Object object, String methodName, Object[] parameters)
            throws NoSuchMethodException {

        if (object == null)
            return null;

        // 按参数的运行时类型查找方法
        int len = parameters.length;
        Class[] parametersType = new Class[len];

        // A null element in parameters throws NullPointerException here.
        for (int i = 0; i < len; i++)
            parametersType[i] = parameters[i].getClass();

        try {
            // Only methods declared by the object's own class are found, and the parameter classes
            // must match exactly.
            Method m = object.getClass().getDeclaredMethod(methodName, parametersType);

            if (m != null) {
                m.setAccessible(true);

                return m.invoke(object, parameters);
            } else {
                return null;
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // The invoked method's own exception becomes the cause of the RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }

        // This is reached after an IllegalAccessException.
        return null;
    }

    public static int indexOfClass(Object[] objects, Class<?> clazz) {
        if (objects == null || objects.length == 0)
            return -1;

        // The first exact class match wins, so later instances of the same class are not reported.
        for (int i = 0, n = objects.length; i < n; i++) {
            if (objects[i] != null && objects[i].getClass().equals(clazz))
                return i;
        }

        return -1;
    }

    public static byte[] hexToBytes(String col) {
        // Two hex digits make one byte, and an odd trailing digit is dropped; for example, "abc"
        // gives one byte.
        byte[] bb = new byte[col.length() / 2];
        for (int i2 = 0; i2 < bb.length; i2++) {
            String t = col.substring(i2 * 2, i2 * 2 + 2);
            // Integer.valueOf parses 0..255, and byteValue keeps the low 8 bits, so "ff" becomes
            // -1 and "7f" becomes 127. A non-hex pair throws NumberFormatException.
            bb[i2] = Integer.valueOf(t, 16).byteValue();
        }
        return bb;
    }

    public static Bitmap decodeSampledBitmap(String path, int width) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the size fields are filled and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        // 先根据路径解析出图片的宽高
        BitmapFactory.decodeFile(path, options);
        // The flag is cleared again so the final decode returns a real bitmap.
        options.inJustDecodeBounds = false;
        // 获取原始图片的宽高
        final int imgWidth = options.outWidth;
        final int imgHeight = options.outHeight;
        // 当原始图片的宽度小于指定宽度时，返回null
        if (imgWidth < width) {
            // 解码后立即回收Bitmap所占用的内存
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int scaleSize = 1;
        int maxLenSize = 720;
        int minLenSize = 1280;
        // 宽 > 高 && 宽 > 指定宽
        if (imgWidth > imgHeight && imgWidth > maxLenSize) {
            // Landscape images wider than 720 are sampled by the integer quotient width / 720. For
            // example, 3000x2000 gives 4 and decodes to about 750x500.
            scaleSize = options.outWidth / maxLenSize;
        }
        // 宽 < 高 && 高 > 指定高
        else if (imgWidth < imgHeight && imgHeight > minLenSize) {
            // Portrait images taller than 1280 use height / 1280; for example, 1000x3000 gives 2.
            // Square images and images within the limits keep 1.
            scaleSize = options.outHeight / minLenSize;
        }
        // 容错
        if (scaleSize <= 0)
            scaleSize = 1;

        // 采样倍率，宽高各缩为原来的1/scaleSize
        options.inSampleSize = scaleSize;
        // BitmapFactory may round a sample size that is not a power of 2 down to one, so a size of
        // 3 can decode like 2.
        Bitmap destBitmap = BitmapFactory.decodeFile(path, options);
        return destBitmap;
    }

    private static int fadeColor(int color, int fadeFactor) {
        // alpha here is the share of each channel that is kept, 1 - fadeFactor / 255. For example,
        // fadeFactor 51 keeps 0.8, so red 200 becomes 160 after the + 0.5 rounding.
        float alpha = 1.0f - (fadeFactor / 255.0f);
        int red = (int) (((color >> 16) & 255) * alpha + 0.5);
        int green = (int) (((color >> 8) & 255) * alpha + 0.5);
        int blue = (int) ((color & 255) * alpha + 0.5);
        
        // Alpha is forced to 0xFF. The steps are the same as in dimColor, so both give equal
        // results for equal inputs.
        return 0xff000000 | (red << 16) | (green << 8) | blue;
    }

    public static boolean isBalancedParentheses(String s) {
        if (s.length() == 0) {
            return false;
        }
        
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && count - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            count++;
        }
        
        return count == 0;
    }

    public static <T, S> Map<Object, Object> toMapFromPairs(Object[] pairs) {
        // A null array throws NullPointerException here.
        int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        
        // The initial capacity is 2 * length / 3 + 1; for example, 6 elements give 5, enough for
        // the 3 pairs.
        int capacity = 2 * length / 3;
        Map<Object, Object> map = new HashMap<>(capacity + 1);
        Object key = null;
        
        for (int i = 0; i < length; i++) {
            try {
                // Even slots are keys, and each odd slot is the value for the key just before it.
                // A later duplicate key replaces the earlier value.
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    map.put(key, pairs[i]);
                }
            } catch (Throwable t) {
                // Ignored
            }
        }
        
        return map;
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int targetWidth) {
        // An intent without a data URI gives null.
        Uri imageUri = intent.getData();
        if (imageUri == null) {
            return null;
        }
        
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        
        if (originalWidth < targetWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        
        int sampleSize = 1;
        
        // The sampling rule matches the path-based overload: width / 720 for wide images and
        // height / 1280 for tall ones.
        if (originalWidth > originalHeight && originalWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (originalWidth < originalHeight && originalHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        
        options.inSampleSize = sampleSize <= 0 ? 1 : sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = targetWidth / width;
        float scaleY = targetHeight / height;
        
        // The larger ratio wins, which keeps the aspect ratio and covers the target on both sides.
        // For example, 100x400 into 200x200 has ratios 2 and 0.5, so a scale of 2 gives 200x800.
        if (scaleY > scaleX) {
            scaleX = scaleY;
        }
        
        matrix.postScale(scaleX, scaleX);
        
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled, and only the returned bitmap stays usable.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        
        return scaledBitmap;
    }

    public static byte[] base64Decode(String encoded) {
        int encodedLength = encoded.length();
        
        int[] base64DecodeChars = new int[0];
        
        // An empty string gives an empty array; a null one has already thrown at length().
        if (encodedLength == 0) {
            return new byte[0];
        }
        
        int startIndex = 0;
        int endIndex = encodedLength - 1;
        int dataLength;
        
        while (startIndex < endIndex && base64DecodeChars[encoded.charAt(startIndex) & 0xff] < 0) {
            startIndex++;
        }
        
        while (endIndex > 0 && base64DecodeChars[encoded.charAt(endIndex) & 0xff] < 0) {
            endIndex--;
        }
        
        // One or two trailing '=' set the padding count, and none gives 0.
        int padding = (encoded.charAt(endIndex) == '=') ? 
            (encoded.charAt(endIndex - 1) == '=') ? 2 : 1 : 0;
            
        dataLength = endIndex - startIndex + 1;
        
        // When index 76 holds '\r', CRLF is assumed after every 76 characters. Each 78-character
        // line then contributes 2 separator characters.
        int lineSeparators = (encodedLength > 76) ? 
            (encoded.charAt(76) == '\r' ? dataLength / 78 : 0) << 1 : 0;
            
        // Four characters carry three bytes. For example, "TWE=" has 4 content characters and
        // padding 1, so (4 * 6 >> 3) - 1 = 2 bytes.
        int decodedLength = ((dataLength - lineSeparators) * 6 >> 3) - padding;
        byte[] decodedBytes = new byte[decodedLength];
        
        // blockSize is the part of the output filled by whole 3-byte groups in the loop. It is 0
        // for a 2-byte result, so such input is decoded entirely in the tail.
        int blockSize = decodedLength / 3 * 3;
        int bufferIndex = 0;
        int outputIndex = 0;
        int lineCount = 0;
        
        while (bufferIndex < blockSize) {
            startIndex++;
            int chunk = base64DecodeChars[encoded.charAt(startIndex + 3)] << 18 | 
                        base64DecodeChars[encoded.charAt(startIndex)] << 12 | 
                        base64DecodeChars[encoded.charAt(startIndex + 1)] << 6 | 
                        base64DecodeChars[encoded.charAt(startIndex + 2)];
                        
            decodedBytes[outputIndex++] = (byte) (chunk >> 16);
            decodedBytes[outputIndex++] = (byte) (chunk >> 8);
            decodedBytes[outputIndex++] = (byte) chunk;
            bufferIndex += 3;
            startIndex += 3;
            
            // After 19 four-character groups, which make one 76-character line, the two separator
            // characters are passed over.
            if (lineSeparators > 0 && ++lineCount == 19) {
                startIndex += 2;
                lineCount = 0;
            }
        }
        
        if (outputIndex < decodedLength) {
            int bits = 0;
            int charCount = 0;
            for (int i = startIndex; i <= endIndex - padding; i++) {
                // Each remaining character adds 6 bits, starting at bit 18. Bytes are then read
                // out from bit 16 downward until decodedLength is reached.
                bits |= base64DecodeChars[encoded.charAt(i)] << 18 - charCount * 6;
                charCount++;
            }
            
            for (int shift = 16; outputIndex < decodedLength; shift -= 8) {
                decodedBytes[outputIndex++] = (byte) (bits >> shift);
            }
        }
        
        return decodedBytes;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The ratio comes from the target width alone and is applied to both axes. For example,
        // scaling 1080 wide to 540 gives 0.5 and halves the height as well.
        float scaleFactor = targetWidth / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled once the scaled copy exists.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        
        return scaledBitmap;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Encoding starts at JPEG quality 100 and steps down by 10 while the output exceeds
            // maxSize bytes.
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            
            // Quality runs 100, 90 and so on down to 0, so there are at most 11 encodings. At 0
            // the loop stops even if the data is still larger than maxSize.
            while (quality > 0 && outputStream.toByteArray().length > maxSize) {
                outputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            
            // The bitmap is recycled after encoding, so the caller hands it over; a null input
            // gives null.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            
            // The bytes returned are those of the last encoding tried.
            return outputStream.toByteArray();
        }
        return null;
    }

    private static void checkArrayLength_p3(int[] expectedArray, Object[] actualArray, int methodType) {
        if (expectedArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (expectedArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static String desEncrypt_p3(String data, String key) throws NoSuchAlgorithmException, 
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, 
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The encryption is the same DES/ECB zero-padding scheme as desEncrypt. Building the
        // factory before the key spec does not change the output.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        
        byte[] dataBytes = data.getBytes();
            
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedBytes = cipher.doFinal(dataBytes);
            
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }

    public static JSONArray readJsonArray_p3(Parcel parcel) {
        String jsonString = parcel.readString();
        // Null or empty text and malformed JSON give null. The parcel's read position moves past
        // the string in every case.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Class<?> toWrapperClass(Class<?> cls) {
        // The TYPE constants are the primitive class objects (Integer.TYPE is int.class, for
        // example), so each maps to its wrapper. Reference types come back unchanged and null
        // gives null.
        if (cls != null) {
            if (cls.isPrimitive()) {
                if (Boolean.TYPE == cls) {
                    return Boolean.class;
                }
                if (Integer.TYPE == cls) {
                    return Integer.class;
                }
                if (Long.TYPE == cls) {
                    return Long.class;
                }
                if (Short.TYPE == cls) {
                    return Short.class;
                }
                if (Byte.TYPE == cls) {
                    return Byte.class;
                }
                if (Double.TYPE == cls) {
                    return Double.class;
                }
                if (Float.TYPE == cls) {
                    return Float.class;
                }
                if (Character.TYPE == cls) {
                    return Character.class;
                }
                if (Void.TYPE == cls) {
                    return Void.class;
                }
            }
            return cls;
        }
        return null;
    }

    public static Object invokeDeclaredMethod_p3(Object target, String methodName, Object[] params) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        
        // A null params array or a null element throws NullPointerException before the lookup.
        int paramCount = params.length;
        Object result = null;
        
        Class<?>[] paramTypes = new Class<?>[paramCount];
        
        for (int i = 0; i < paramCount; i++) {
            paramTypes[i] = params[i].getClass();
        }
        
        try {
            // The lookup needs an exact type match among the target class's own declared methods.
            // A miss throws NoSuchMethodException to the caller.
            Method method = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, params);
            }
        } catch (IllegalAccessException e) {
            // Ignored; null is returned
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        // result is still null here and is returned after an IllegalAccessException.
        return result;
    }

    public static String joinIntegers_p3(List<Integer> list) {
        if (list == null) {
            return null;
        }
        
        int size = list.size();
        
        if (size == 0) {
            return "";
        }
        
        StringBuilder builder = new StringBuilder();
        
        for (int i = 0; i < size; i++) {
            // Unboxing a null element throws NullPointerException.
            int value = list.get(i);
            builder.append(Integer.toString(value));
            
            if (i < size - 1) {
                builder.append(",");
            }
        }
        
        return builder.toString();
    }

    private Method findMethodInHierarchy(String methodName, Class<?>[] paramTypes) throws NoSuchMethodException {
        // The search is fixed to System.class, and public methods, inherited ones included, are
        // tried first.
        Class<?> targetClass = System.class;
        
        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e1) {
                try {
                    while (targetClass != null) {
                        try {
                            // The second attempt looks at methods declared by System itself.
                            return targetClass.getDeclaredMethod(methodName, paramTypes);
                        } catch (NoSuchMethodException e2) {
                            targetClass = targetClass.getSuperclass();
                            // The lookup ends after the first class either way
                            throw new NoSuchMethodException();
                        }
                    }
                    throw new NoSuchMethodException();
                } catch (NoSuchMethodException e2) {
                    // A failed lookup ends in a NoSuchMethodException without a message.
                    throw new NoSuchMethodException();
                }
            }

    }

    private static Map<String, String> parseSectionMap(String input) {
        // Sections are split on ';', so a value that contains ';' is cut into separate sections.
        String[] sections = input.split(";");
        Map<String, String> resultMap = new HashMap<>();
        
        for (String section : sections) {
            try {
                // The key is everything before the first "={"; a section without it throws here
                // and is skipped.
                String key = section.substring(0, section.indexOf("={"));
                String startMarker = key + "={";
                // The value runs from just after "key={" to the last '}'. For example,
                // "a={1};b={x=2}" gives a=1 and b=x=2.
                String value = section.substring(
                    section.indexOf(startMarker) + startMarker.length(), 
                    section.lastIndexOf("}")
                );
                // A repeated key keeps the value from its last section.
                resultMap.put(key, value);
            } catch (Exception e) {
                // Malformed sections are skipped
            }
        }
        
        return resultMap;
    }
}
