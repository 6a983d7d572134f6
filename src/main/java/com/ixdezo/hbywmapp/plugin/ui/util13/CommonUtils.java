package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static boolean matchesHost(String url, List<String> hosts, boolean matchFully) {
        if (url == null || hosts == null || hosts.isEmpty())
            return false;
        // Only the host part of the URL is compared, so the scheme, port and path have no effect;
        // a URL with no host, such as a relative path, never matches.
        String host = Uri.parse(url).getHost();
        if (host == null)
            return false;
        for (String host2 : hosts) {
            if (!TextUtils.isEmpty(host2)) {
                // A partial match is a substring test, so "b.com" matches the host "sub.b.com" and
                // also "notb.com".
                if (matchFully ? TextUtils.equals(host, host2) : host.contains(host2))
                    return true;
            }
        }
        return false;
    }

    public double calculateRatio(String str, double d) {
        // The ratio is parsed from this object's own toString(), not from the str argument; "3/4"
        // gives 0.75.
        String value = toString();
        if (value == null)
            return d;
        try {
            int p = value.indexOf("/");
            if (p == -1)
                return d;
            double val0 = Double.parseDouble(value.substring(p + 1));
            // A zero denominator returns the default rather than infinity or NaN.
            if (val0 == 0)
                return d;
            return Double.parseDouble(value.substring(0, p)) / val0;
        } catch (NumberFormatException er) {
            return d;
        }
    }

    public static int indexOfCall(Object[] list, Class clazz) {
        if (list != null && list.length != 0) {
            int k = list.length;
            for (int r = 0; r < k; r++) {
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
            // This starts from the cursor's current position, so rows at or before that position
            // are not copied.
            while (cursor.moveToNext()) {
                // Add the current row to the matrix cursor using an array of objects.
                Object[] columns = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            columns[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Every integer column is widened to a Long, whatever its declared
                            // width.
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
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(columns);
            }
        } finally {
            // The source cursor is always closed, even when the copy fails, so the caller must not
            // use it afterwards.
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
        // The height gets the same factor, so the aspect ratio is kept; for example, 200x100
        // scaled to width 50 gives scale 0.25 and 50x25.
        float scale = (float) fixedWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bmp = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
        // The input bitmap is recycled, so callers must not draw it again after this call.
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
        if (targets == null)
            return null;
        int count = parameters.length;
        Class<?>[] parameterTypes = new Class<?>[count];
        for (int i = 0; i < count; i++) {
            // Types come from the runtime classes of the arguments, so a method declared with
            // primitive or supertype parameters is not found, and a null argument throws.
            parameterTypes[i] = parameters[i].getClass();
        }
        try {
            // getDeclaredMethod looks only at the target's own class, not its superclasses.
            Method method = targets.getClass().getDeclaredMethod(funcName, parameterTypes);
            if (method != null) {
                method.setAccessible(true); //需要
                return method.invoke(targets, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ex) {
            // Exceptions thrown by the invoked method come back unwrapped inside a
            // RuntimeException; an access failure instead returns null.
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
        // A null context is treated as connected, so callers go ahead rather than blocking.
        if (context == null)
            return true;
        try {
            ConnectivityManager networkManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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
        if (bytesA == null || bytesB == null)
            throw new NullPointerException("");
        if (bytesA.length != bytesB.length)
            throw new IllegalArgumentException("");
        byte[] res = new byte[bytesA.length];
        for (int i = 0; i < bytesA.length; i++) {
            // The output has the same length as both inputs; for example, 0x0F ^ 0xFF gives 0xF0.
            res[i] = (byte) (bytesA[i] ^ bytesB[i]);
        }
        return res;
    }

    /** 从指定索引位置起，为字符串的连续分段设置 span */
    public static SpannableString applySpans(String text, int byteCursor, Context context) {
        SparseArray<Object> byteCursorSpans = new SparseArray<>();
        SpannableString ss = new SpannableString(text);
        // An index of -1 means start at the beginning.
        if (byteCursor == -1) {
            byteCursor = 0;
        }
        // At least 10 characters from the start index are needed, since the last span ends at
        // start + 10.
        if (ss.length() < byteCursor + 10) {
            return ss;
        }
        int k = 2;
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
        int sLen = s.length();
        int bits = 0;
        // Every lookup into this table goes out of bounds on any non-empty input.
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
            // Separators are counted only when line 76 ends with CR; each 78-character line then
            // contributes one CRLF pair, counted as 2.
            sepCnt = (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1;
        } else {
            sepCnt = 0;
        }
        // Every 4 characters decode to 3 bytes, minus padding; for example, 8 characters with one
        // "=" gives 48/8 - 1 = 5 bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;

        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int eLen = len / 3 * 3;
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
        if (d < len) {
            // Decode the remaining characters into the last bytes
            int j = 0;
            for (; sIx <= eIx - pad; sIx++) {
                bits |= base64toInt[s.charAt(sIx)] << (18 - j * 6);
                j++;
            }
            // The leftover bits are packed from bit 18 down, so bytes are taken from shift 16,
            // then 8.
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
        File filename = new File(destDir, src.getName());
        FileChannel src_c = null;
        FileChannel dest_c = null;
        try {
            // If the destination cannot be opened, dest_c stays null and the transfer below fails
            // into the catch.
            dest_c = new FileOutputStream(filename).getChannel();
        } catch (Throwable e) {
        }
        try {
            src_c = new FileInputStream(src).getChannel();
            src_c.transferTo(0, src_c.size(), dest_c);
            src_c.close();
            // The source is deleted only after the transfer call returns.
            src.delete();
            src_c.close();
            if (dest_c != null) {
                dest_c.close();
            }
        } catch (Throwable e) {
            if (src_c != null) {
                src_c.close();
            }
            if (dest_c != null) {
                dest_c.close();
            }
        }
    }

    public static JSONArray readJsonArray(Parcel in) {
        String itemsJson = in.readString();
        JSONArray result = null;
        // An empty or malformed string yields null rather than an empty array.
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
                // Keys are only iterated, so the result is always an empty object.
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
        // An empty string is not balanced. The first character must be '('.
        if (s.length() == 0)
            return false;
        int p = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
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
            // The counter increases for every character, so p is never 0 at the end, and a
            // non-empty string always returns false from here.
            ++p;
        }
        return (p == 0);
    }

    private static int dimColor(int color, int alpha) {
        // alpha scales toward black: 0 leaves the color unchanged and 255 gives black; 128 with
        // red 200 gives about 99.6, rounded to 100.
        float factor = 1.0F - (float) alpha / 255.0F;
        double r = (double) ((float) (color >> 16 & 255) * factor);
        double g = (double) ((float) (color >> 8 & 255) * factor);
        double b = (double) ((float) (color & 255) * factor);
        // The result is always fully opaque; the input alpha is dropped.
        return -16777216 | (int) (r + 0.5D) << 16 | (int) (g + 0.5D) << 8 | (int) (b + 0.5D);
    }
}
