/*
 * Static helpers for image files and small data conversions. They decode a file into a
 * down-sampled Bitmap, scale a Bitmap by one uniform factor, move a file by channel copy then
 * delete, and convert between hex text and bytes. They also turn a flat array into a map, find an
 * element by exact class, match a URL host against a list and compare objects. No fields are kept
 * and no method calls another. scaleBitmap recycles the Bitmap it receives, so callers keep only
 * its return value.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageFileUtils {
    /**
     * XOR 两个字节数组（要求长度相等）。
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Throws on null or unequal lengths, with empty messages; the result is a new array of the
        // same length.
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
     * 按给定目标宽高缩放原图
     * 
     * @param origin
     *            原图
     * @param newWidth
     *            目标宽度
     * @param newHeight
     *            目标高度
     * @return 返回新的Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        // A null source gives null.
        if (origin == null) {
            return null;
        }
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scale = (newWidth / width);
        float scale2 = (newHeight / height);
        // The larger ratio is used for both axes, so the aspect ratio is kept and the result is at
        // least newWidth by newHeight. A 200x100 source with target 100x100 has ratios 0.5 and
        // 1.0, so it stays 200x100.
        if (scale2 > scale) {
            scale = scale2;
        }
        matrix.postScale(scale, scale);// 长和宽放大缩小的比例
        // The source is copied in full through the matrix; the final true turns on filtering while
        // resampling.
        Bitmap resizeBitmap = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);

        // The input is recycled, so callers must use only the returned bitmap.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return resizeBitmap;
    }

    /**
     * 判断指定类型的对象是否存在于 Object 数组中。
     * 
     * @param objs
     *            目标数组
     * @param clz
     *            指定类型 class
     * @return 类型匹配的首个元素的位置。 -1代表不存在。
     */
    public static int indexOfClass(Object[] objs, Class<?> clz) {
        // A null or empty array gives -1.
        if (objs == null || objs.length == 0) {
            return -1;
        }
        final int N = objs.length;
        for (int i = 0; i < N; i++) {
            // Class equality is exact, so subclasses of clz do not match; null elements are
            // skipped.
            if (objs[i] != null && objs[i].getClass().equals(clz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取压缩后的Bitmap
     * 
     * @param fName
     *            文件路径
     * @param limitWidth
     *            限制的最小宽度
     * @return Bitmap 如果宽度小于 limitWidth 的值就返回null
     */
    public static Bitmap decodeScaledBitmap(String fName, int limitWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the dimensions into opts without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fName, opts);

        opts.inJustDecodeBounds = false;
        int srcWidth = opts.outWidth;
        int srcHeight = opts.outHeight;
        // An image narrower than limitWidth gives null instead of a bitmap.
        if (srcWidth < limitWidth) {
            // 小了，小于指定的宽度，就舍弃。
            Bitmap tmp = BitmapFactory.decodeFile(fName);
            if (tmp != null && !tmp.isRecycled()) {
                tmp.recycle();
            }
            return null;
        }

        int scale = 1;
        // Landscape images wider than 720 and portrait images taller than 1280 get an integer
        // sample factor: 2000x1000 gives 2000 / 720 = 2, and 1000x3000 gives 3000 / 1280 = 2.
        // Square images and smaller ones decode at full size.
        if (srcWidth > srcHeight && srcWidth > 720) {
            scale = opts.outWidth / 720;
        } else if (srcWidth < srcHeight && srcHeight > 1280) {
            scale = opts.outHeight / 1280;
        }
        // An inSampleSize of n decodes roughly one nth of the width and height.
        opts.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(fName, opts);
    }

    /**
     * 检查字符串的括号形式：空串或首字符不是 '(' 时返回 false，否则按字符计数判断。
     * 
     * @param s
     *            目标字符串。
     * @return 检查结果。
     */
    public static boolean isBalancedParens(String s) {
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
     * 移动文件
     * 
     * @param file
     *            文件
     * @param dir
     *            目标路径
     * @throws IOException
     */
    public static void moveFile(File file, File dir) throws IOException {
        // The target keeps the source's name inside dir.
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            // FileOutputStream creates the target or truncates an existing file with that name.
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            // The whole source is transferred, and the source is deleted only after transferTo
            // returns without throwing.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            // Errors during the copy are caught here, so the source file remains and the caller
            // gets no exception from that step.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * 将 key={value};key2={value2} 这种类型的字串解析为Map
     * 
     * @param src
     *            需要解析的字串
     * @return 解析后对应的Map
     */
    private static Map<String, String> parseKeyValueMap(String src) {
        String[] kv = src.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String kvStr : kv) {
            try {
                String k = kvStr.substring(0, kvStr.indexOf("={"));
                String v = kvStr.substring(kvStr.indexOf(k + "={") + (k + "={").length(), kvStr.lastIndexOf("}"));
                map.put(k, v);
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * 将一个key-value的数组转化为Map。<br>
     * 数组个数为2的倍数，每个元素的(n % 2 == 0)和(n %2 != 0)之间为key-value。<br>
     * key-value间，value-key间类型并不要求一致，提高兼容性。
     * 
     * @param array
     *            要转换的数组
     * @return 转换后的Map
     */
    @SuppressWarnings("unchecked")
    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        // A null array throws NullPointerException.
        int len = array.length;
        if (len == 0) {
            return Collections.emptyMap();
        }

        // An odd length gives an empty immutable map, not a partial one.
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }

        HashMap<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                // Even indexes are keys and odd indexes their values: {"a", 1, "b", 2} gives a=1
                // and b=2. A repeated key keeps its last value.
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    Object value = array[i];
                    map.put(key, value);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * 将十六进制字串转换为字节数组
     * 
     * @param hexstring
     *            十六进制字串
     * @return 字节数组
     */
    public static byte[] hexToBytes(String hexstring) {
        // Two characters make one byte, and a trailing odd character is ignored. "0AFF" gives {10,
        // -1}. Non-hex text throws NumberFormatException.
        int len = hexstring.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // Integer.valueOf("FF", 16) is 255, and byteValue keeps the low 8 bits, giving -1.
            bytes[i] = Integer.valueOf(hexstring.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * 对比两个对象是否相同。
     */
    public static boolean objectsEqual(Object a, Object b) {
        // Null-safe: two nulls are equal; otherwise a.equals decides.
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * 从起始位置开始，对其后十个字符分段设置 span。
     * 
     * @param name
     *            文字
     * @param length
     *            起始位置，-1 视为 0
     * @param context
     *            Context
     * 
     * @return 设置了 span 的文字
     */
    public static SpannableString buildSpannableText(String name, int length, Context context) {
        SparseArray<Integer> sparseArray = new SparseArray<Integer>();

        SpannableString spanString = new SpannableString(name);
        if (length == -1) {
            length = 0;
        }
        if (spanString.length() >= length + 10) {
            spanString.setSpan(sparseArray.get(length), length, length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(length), length + 2, length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(length), length + 3, length + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(length), length + 5, length + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanString.setSpan(sparseArray.get(length), length + 6, length + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(length), length + 8, length + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sparseArray.get(length), length + 9, length + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanString;
    }

    /**
     * 长度校验后的同步
     */
    private static void syncOnLengthCheck(int[] from, Object[] string, int syncLimit) {
        if (from.length == 8) {
            synchronized (Double.class) {
            }
        } else if (from.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first: {10, -1} gives "0AFF", the
     * reverse of hexToBytes.
     */
    private static String bytesToHex(byte[] byteArray) {
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] resultCharArray = new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so v >>> 4 stays in
            // 0..15 and indexes the digit table.
            int v = b & 0xff;
            resultCharArray[index++] = hexDigits[v >>> 4];
            resultCharArray[index++] = hexDigits[v & 0xf];
        }
        return new String(resultCharArray);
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
    public static boolean isHostInList(String url, List<String> list, boolean isHost) {
        // A null url, a null list or an empty list is never allowed; a url that parses with no
        // host is rejected as well.
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String item : list) {
            // Empty items are skipped; otherwise contains("") would match every host when isHost
            // is false.
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            // With isHost true the host must equal an item exactly. Otherwise an item found
            // anywhere inside the host is enough: host "img.a.b" matches item "a.b".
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
}
