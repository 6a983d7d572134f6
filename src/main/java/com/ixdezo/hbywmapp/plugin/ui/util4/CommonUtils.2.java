package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils {

    /**
     * 查找指定实例类型所在的索引
     * @param source 目标数组
     * @param instanceClass 实例类型
     * @return 实例类型在源数组中的索引
     */
    public static int indexOfInstance(Object[] source, Class<?> instanceClass) {
        if (source == null || source.length == 0) {
            return -1;
        }
        for (int i = 0, len = source.length; i < len; ++i) {
            // The class must match exactly; instances of subclasses are not counted, and null
            // elements are skipped.
            if (source[i] != null && source[i].getClass().equals(instanceClass)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 判断url 是否包含hosts列表中的地址
     * @param url 待检查的地址
     * @param hosts host 列表
     * @param needsMatchAll true 时要求 host 完全相同，否则包含即可
     * @return true 包含
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean needsMatchAll) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        String host = Uri.parse(url).getHost();
        // URLs without a host part, such as relative paths, never match.
        if (host == null) {
            return false;
        }

        for (String str : hosts) {
            // Empty entries are skipped so they cannot match every host.
            if (!TextUtils.isEmpty(str)) {
                if (!needsMatchAll) {
                    // In partial mode any host containing the entry as a substring matches, e.g.
                    // entry "example.com" matches host "api.example.com".
                    if (host.contains(str)) {
                        return true;
                    }
                } else if (TextUtils.equals(host, str)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static SpannableString applySpans(String content, int index, Context ctx) {
        SparseArray<Object> spans = new SparseArray<>();

        SpannableString ss = new SpannableString(content);
        if (index == -1) {
            index = 0;
        }
        if (ss.length() >= index + 10) {
            ss.setSpan(spans.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    private static boolean isAllDots(char character, String label) {
        if (label != null && label.length() != 0) {
            int len = label.length();

            for (int i = 0; i < len; ++i) {
                // 46 is the '.' character; a null or empty label returns false, not true.
                if (label.charAt(i) != 46) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    // 按 alpha 将颜色向黑色压暗，结果为不透明色
    private static int blendWithAlpha(int color, int alpha) {
        float norm = 1.0F - (float) alpha / 255.0F;
        double red = ((color >> 16) & 0xff) * norm;
        double green = ((color >> 8) & 0xff) * norm;
        double blue = (color & 0xff) * norm;
        // The result is always opaque and each channel is rounded to the nearest integer, e.g.
        // alpha 128 gives norm about 0.498, so red 200 becomes 99.6 + 0.5 and truncates to 100.
        return (int) (blue + 0.5) | ((int) (red + 0.5) << 16) | 0xff000000 | ((int) (green + 0.5) << 8);
    }

    public static boolean isBalancedParentheses(String expression) {
        int balance = 0;

        if (expression.length() == 0) {
            return false;
        }

        for (int cstk = 0; cstk < expression.length(); ++cstk) {
            char paren = expression.charAt(cstk);
            if (cstk == 0) {
                if (paren != 40) {
                    return false;
                }
            } else if (paren != 40 && paren == 41 && balance - 1 == 0
                    && cstk != expression.length() - 1) {
                return false;
            }

            ++balance;
        }

        return balance == 0;
    }

    private Method findDeclaredMethod(String methodName, Class<?>[] parms)
            throws NoSuchMethodException {
        try {
            // getMethod finds public methods including inherited ones; the declared lookup below
            // also reaches non-public methods of this class only.
            return System.class.getMethod(methodName, parms);
        } catch (NoSuchMethodException fallthroughTest) {
        }

        Class<?> c = System.class;
        try {
            return c.getDeclaredMethod(methodName, parms);
        } catch (NoSuchMethodException nsme) {
            throw new NoSuchMethodException();
        }
    }

    public static final int averageBottomRowColor(Bitmap b) {
        int height = b.getHeight() - 1;
        int width = b.getWidth();
        int widthMinus1 = width - 1;
        int rAvg = 0;
        int gAvg = 0;
        int bAvg = 0;
        int aAvg = 0;
        for (int x = 0; x < widthMinus1; x++) {
            // Only the bottom row of the bitmap is sampled.
            int color = b.getPixel(x, height);
            aAvg += (color & 0xff000000) >> 24;
            rAvg += (color & 0x00ff0000) >> 16;
            gAvg += (color & 0x0000ff00) >> 8;
            bAvg += color & 0x000000ff;
        }

        int color = ((aAvg / width) << 24) | ((rAvg / width) << 16) | ((gAvg / width) << 8)
                | (bAvg / width);
        return color;
    }

    public static Object invokeMethod(Object targetObject, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (targetObject == null) {
            return null;
        }

        Class<?>[] argsClass = new Class<?>[args.length];

        for (int i = 0, j = args.length; i < j; i++) {
            // Every element of args must be non-null, since its runtime class decides the
            // parameter types; a null args array also fails here.
            argsClass[i] = args[i].getClass();
        }

        Class<?> ownerClass = targetObject.getClass();

        Method method = null;
        try {
            // Lookup uses the exact runtime classes of the arguments, so a method declared with
            // primitive parameters (int, not Integer) or with supertypes is not found this way.
            method = ownerClass.getDeclaredMethod(methodName, argsClass);
            if (null != method) {
                method.setAccessible(true);
                return method.invoke(targetObject, args);
            }
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException ex) {

            // Exceptions thrown by the invoked method come out wrapped in a RuntimeException
            // holding the original cause.
            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }

    public static void moveFile(File oldfile, File newfile) throws IOException {
        // newfile is treated as a directory, and the copy keeps the source file's name.
        File file = new File(newfile, oldfile.getName());
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(file).getChannel();
        } catch (Throwable ignored) {
        }
        FileChannel inputChannel = null;


        try {
            inputChannel = new FileInputStream(oldfile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after the whole transfer has returned.
            oldfile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
                'D', 'E', 'F'};
        char[] chars = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; ++i) {
            // The & 0xF0 mask keeps negative bytes from sign-extending into a wrong index, e.g.
            // byte 0xA5 gives "A5"; the output is always two uppercase characters per input byte.
            chars[2 * i] = HEX_DIGITS[(bytes[i] & 0xF0) >>> 4];
            chars[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    public static Bitmap decodeScaledBitmap(Intent data, int preSlice) {
        Bitmap bitmap = null;
        if (data.getData() != null) {
            String selectedImage = "";
            if (TextUtils.isEmpty(selectedImage)) {
                return null;
            }
            // decode bitmap with inSampleSize set
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image size into options, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(selectedImage, options);
            options.inJustDecodeBounds = false;
            int inSampleSize = 1;
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            if (outWidth < preSlice) {
                Bitmap bm = BitmapFactory.decodeFile(selectedImage);
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                }
                return null;
            } else if ((outWidth > outHeight) && (outWidth > 720)) {
                // Landscape images wider than 720 are reduced by whole factors, e.g. width 2000
                // gives 2000 / 720 = 2, so every second pixel is kept.
                inSampleSize = options.outWidth / 720;
            } else if ((outWidth < outHeight) && (outHeight > 1280)) {
                inSampleSize = options.outHeight / 1280;
            } else {
                inSampleSize = 1;
            }
            // Integer division of small sizes can give 0, and a sample size below 1 is raised to
            // 1.
            inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
            options.inSampleSize = inSampleSize;
            bitmap = BitmapFactory.decodeFile(selectedImage, options);
        }
        return bitmap;
    }

    /**
     * 将键值交替排列的数组转换为 Map
     *
     * @param val 形如 key1, value1, key2, value2 ... 的数组
     * @return 转换后的 Map；数组为空或长度为奇数时返回空 Map
     */
    public static <T, S> Map<Object, Object> toMap(Object[] val) {
        // val must not be null; only empty and odd-length arrays yield an empty map.
        int len = val.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        // An odd length cannot be split into key/value pairs, so no partial map is built.
        if ((len % 2) !=0) return Collections.emptyMap();
        // The capacity is sized from the array length, e.g. 6 elements give 5 buckets for 3 pairs.
        Map<Object, Object> dst = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    k = val[i];
                } else {
                    // A repeated key keeps only its last value, as HashMap.put replaces the
                    // earlier one.
                    dst.put(k, val[i]);
                }
            }catch (Throwable b){

            }
        }
        return dst;
    }

    public static JSONObject mergeJson(JSONObject source, JSONObject target) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = new JSONObject[]{source, target};
            for (JSONObject obj : objs) {
                if (obj == null) {
                    continue;
                }
                // 仅遍历键，不向结果中复制任何值
                Iterator<String> it = obj.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return merged;
        } catch (Exception ex) {
        }
        return null;
    }

    public static Cursor copyCursor(Cursor from) {
        int i;

        try {
            // The initial capacity is only a size hint; rows are copied from the cursor's current
            // position onward, because moveToNext starts after it.
            MatrixCursor to = new MatrixCursor(from.getColumnNames(), from.getCount());
            while (from.moveToNext()) {
                Object[] values = new Object[from.getColumnCount()];
                for (i = 0; i < from.getColumnCount(); i++) {
                    switch (from.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = from.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            // Floats are stored as Double and integers as Long, the widest types
                            // the cursor offers, so no value is narrowed.
                            values[i] = from.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = from.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = from.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                to.addRow(values);
            }

            return to;
        } finally {
            // The source cursor is closed even when copying fails, so callers must not use it
            // after this call.
            from.close();
        }
    }
}
