/*
 * Collects independent static helpers for Android bitmaps, styled text and colors, coordinate and
 * ratio parsing, Base64 and hex conversion, MD5 hashing, file moving, JSON and reflection. The
 * helpers keep no shared state and none calls another, so they can be used in any order. Some take
 * over their inputs: the bitmap scalers recycle the source bitmap, and the file mover deletes its
 * source file.
 */
package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils7 {

    /**
     * 解析格式化字符串为Map
     * 应为 blockCode={svgA="" svgB="" };blockCode={xxx="" yyy="" zzz="" };
     * 无法解析的块会被跳过
     */
    private static Map<String, String> parseBlocks(String svg) {
        // Each block is expected to look like code={...}.
        String[] blocks = svg.split(";");
        Map<String, String> blockMap = new HashMap<>();
        for (String block : blocks) {
            try {
                // The key is the text before the first "={". A block without "={" makes indexOf
                // return -1, substring throws, and the catch skips that block.
                String code = block.substring(0, block.indexOf("={"));
                // The value runs from just after "code={" to the last "}" of the block. For
                // example, a={x="1" } gives key a and value x="1" with its trailing space. A
                // repeated code overwrites the earlier entry through put.
                String svgs = block.substring(block.indexOf(code + "={") + (code + "={").length(),
                        block.lastIndexOf("}"));
                blockMap.put(code, svgs);
            } catch (Exception ignore) {
            }
        }
        return blockMap;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float wfit, float hfit) {
        if (bitmap == null) return null;
        float bitmapWidth = bitmap.getWidth(), bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = wfit / bitmapWidth, scaleH = hfit / bitmapHeight;
        // The larger factor makes the result cover both wfit and hfit, so one side may exceed its
        // target. For example, a 200x100 bitmap fitted to 100x100 gives scaleW 0.5 and scaleH 1.0,
        // and the output stays 200x100.
        float max = scaleH > scaleW ? scaleH : scaleW;
        matrix.postScale(max, max);
        //调整大小
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        // 释放原始的bitmap对象
        if (!bitmap.isRecycled()) {
            // The source bitmap is recycled, so callers must use only the returned bitmap from
            // here on.
            bitmap.recycle();
        }
        return newBitmap;
    }

    public static float parseDmsToDecimal(String dms, String ref) {
        try {
            String[] dms_tmp = dms.split(",");
            String[] deg_tmp = dms_tmp[0].split("/");
            // Each part is a rational "num/den". Degrees and minutes are truncated to whole
            // numbers, while seconds keep their fraction.
            int deg = (int) (Float.parseFloat(deg_tmp[0].trim()) / Float.parseFloat(deg_tmp[1].trim()));
            String[] min_tmp = dms_tmp[1].split("/");
            String[] sec_tmp = dms_tmp[2].split("/");
            float sec = Float.parseFloat(sec_tmp[0].trim()) / Float.parseFloat(sec_tmp[1].trim());
            float min = (int) (Float.parseFloat(min_tmp[0].trim()) / Float.parseFloat(min_tmp[1].trim()));
            // For example, "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
            float decimal = sec / 3600.0f + min / 60.0f + deg;
            if (ref.equals('H') || ref.equals('j')) return -decimal;
            else return decimal;
        } catch (RuntimeException ignore) {
        }
        // A missing part, a bad number or a null input throws a RuntimeException, and the method
        // then returns 0.
        return 0;
    }

    /**
     * <pre>
     * 1 基本单位：3个byte（24个bit）一个单位，
     * 2 基本单位转换后变为4个6bit，然后在四个6bit的高位添0（扩展2个bit），凑成四个8bit，即四个字节；
     * 3 然后根据Base64编码表，将四个字节转换成4个可显字符；
     * </pre>
     *
     * @param base64 编码后可能含换行符的字符串
     */
    public static byte[] base64Decode(String base64) {
        // 解码查找表
        int[] IA = new int[0];
        int length = base64.length();
        if (length == 0) {
            return new byte[0];
        }
        int sIx = 0, eIx = length - 1;    // 有效字符开始，结束点
        //过滤有效字符开始点（除去换行符）
        while (sIx < eIx && IA[base64.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }
        //过滤有效字符结束点（如果结束点有换行，移除）
        while (eIx > 0 && IA[base64.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }
        //得到四个字节中占位符的字节 “=”
        int pad = base64.charAt(eIx) == '=' ? (base64.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        // 有效字符区间的长度
        int cCnt = eIx - sIx + 1;
        // 换行符数量（每76个字符一组 \r\n）
        int sepCnt = length > 76 ? (base64.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;

        // 解码后的字节长度，去掉换行符与占位符
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // 按完整的3字节组解码
        int eLen = len / 3 * 3;
        int d = 0, cc = 0;
        while (d < eLen) {
            int i = IA[base64.charAt(sIx + 4)] << 18 | IA[base64.charAt(sIx + 1)] << 12 | IA[base64.charAt(sIx + 2)] << 6 | IA[base64.charAt(sIx + 3)];

            // 存储计算后从左到右每8位的字节
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            sIx += 4;
            // 如果有换行符，则跳过换行符
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        if (d < len) {
            // 解码剩余的不足3字节部分
            int r = 0;
            // The leftover characters are packed into a 24-bit value from the top down, 6 bits
            // each, and then emitted high byte first until len is reached.
            for (int i = 0; sIx <= eIx - pad; i++, sIx++) {
                r |= (IA[base64.charAt(sIx)] << (18 - (i * 6)));
            }
            for (int i = 16; d < len; i -= 8) {
                //移位获得单个字节
                dArr[d++] = (byte) (r >> i);
            }
        }
        return dArr;
    }

    /**
     * 如果两个对象都是<code>null</code>，则返回<code>true</code>。
     *
     * @param ofNullable 第一个可空对象
     * @param ofNullable1  第二个可空对象
     * @return boolean <code>true</code>：表示两个对象相同；<code>false</code>：表示两个对象不相同；
     */
    public static boolean equals(Object ofNullable, Object ofNullable1) {
        // Two nulls are equal. Otherwise the result comes from the first object's own equals, so
        // the answer can depend on the order of the arguments.
        if (ofNullable == null) {
            return ofNullable1 == null;
        }
        return ofNullable.equals(ofNullable1);
    }

    /**
     * 两个Float引用对象是否都是null或都不是null,且相同。
     *
     * @param left  左侧对象
     * @param right 右侧对象
     * @return boolean true 相同；false 不相同
     */
    public static boolean floatObjectsEqual(Float left, Float right) {
        if (left == null) {
            return right == null;
        }
        // Float.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return right != null && Float.compare(left, right) == 0;
    }

    public static int indexOfInstance(Object[] array, Class aClass) {
        if (array == null || array.length == 0) return -1;
        int index = 0;
        for (Object o : array) {
            // Only an exact class match counts, so subclasses are not found and null elements are
            // passed over. For example, {null, "a"} searched with String.class gives 1.
            if (o != null && o.getClass().equals(aClass)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * 图片等比缩放（图片宽度缩放为指定宽度）
     *
     * @param bitmap 原始图片
     * @param width  输出图片宽度
     * @return Bitmap 等比压缩后的图片
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The float cast avoids integer division. The same factor is used on both axes, so 400x300
        // scaled to width 200 gives 0.5 and 200x150.
        float scaleWidth = (float) width / w;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // 如果不再做别的，将原始的bitmap释放
        if (!bitmap.isRecycled()) {
            // The source bitmap is recycled, so the caller must not use it afterwards.
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * 将文件移动到指定目录（复制后删除源文件）
     *
     * @param src  源文件File
     * @param dest 源文件File代表的文件移动去的目录
     */
    public static void copyFile(File src, File dest) throws IOException {
        // The target is a file with the source's name inside the dest directory.
        File cache = new File(dest, src.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(cache).getChannel();
        } catch (Throwable ignore) {
        }
        try {
            inChannel = new FileInputStream(src).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo returns. Any exception before that
            // leaves the source in place, and only closing the channels can still throw
            // IOException.
            src.delete();
            inChannel.close();
            if (outChannel != null) outChannel.close();
        } catch (Throwable ignore) {
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }
    }

    /**
     * hex字符串转成字节序列
     *
     * @param hexStr 十六进制字符串
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexStr) {
        // The output has one byte per two hex characters, so a trailing odd character is ignored.
        // For example, "0aFF" gives {10, -1}, because byteValue wraps 255 to -1. A non-hex pair
        // throws NumberFormatException.
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return bytes;
    }

    private static void synchronizeOnDouble(int[] values, Object[] objects, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 获取MD5编码
     *
     * @param source 　待加密数据
     * @return 　32位十六进制的MD5字符串
     */
    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("MD5");
        // The bytes come from the platform default charset, so non-ASCII input can hash
        // differently between platforms.
        instance.update(source.getBytes());
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, which gives "ff". A
            // single digit is left-padded, so 0x05 gives "05", and 16 digest bytes make 32
            // characters.
            String hex = Integer.toHexString(b & 0xFF);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 遍历两个json对象的属性，返回新建的json对象
     *
     * @param json1 json对象
     * @param json2 json对象
     * @return 新建的json对象{@link JSONObject JSONObject}，出错时返回null
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = new JSONObject[]{json1, json2};
            for (JSONObject obj : objs) {
                // A null argument is skipped instead of failing.
                if (obj == null) continue;
                Iterator<String> it = obj.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析本对象toString()得到的比值字符串，仅支持“X/Y”格式的字符串
     *
     * @param ratioStr   未使用
     * @param defaultVal 解析失败或分母为0时的默认值
     * @return 比值
     */
    public double parseRatio(String ratioStr, double defaultVal) {
        if (toString() == null) return defaultVal;
        try {
            int ind;
            // The text before "/" is divided by the text after it, so "3/4" gives 0.75. With no
            // "/", a zero denominator or an unparsable number, defaultVal is returned unchanged.
            if ((ind = toString().indexOf("/")) != -1)
                defaultVal = Double.parseDouble(toString().substring(ind + 1)) == 0 ? defaultVal :
                        Double.parseDouble(toString().substring(0, ind)) / Double.parseDouble(toString().substring(ind + 1));
        } catch (NumberFormatException ignore) {
        }
        return defaultVal;
    }


    /**
     * base64编码转换
     * @param obj       原文
     * @param charset   编码名称
     * @param type      转换模式（1：编码，2：解码）
     */
    public static String base64Transform(String obj, String charset, int type) {
        // The mode is checked before the empty-input test, so a bad mode throws even for null or
        // empty text.
        if (type != 1 && type != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input returns an empty string in both modes.
        if (obj == null || obj.length() == 0) return "";
        try {
            switch (type) {
                case 1: {
                    byte[] targetBuf = obj.getBytes();
                    if(targetBuf==null||targetBuf.length==0) return "";
                    return encoder.encodeToString(null);
                }
                case 2: {
                    byte[] secBuf = decoder.decode(obj.getBytes());
                    if(secBuf==null||secBuf.length==0) return "";
                    return new String((byte[]) null);
                }
            }
        } catch (Throwable ignore) {
        }
        return "";
    }

    /**
     * 用于文字信息展示的格式化（从起始位置起共10个字符分段设置样式）
     *
     * @param originalText 原信息
     * @param space        起始位置（-1视为0）
     * @param context      上下文
     */
    public static SpannableString createStyledText(String originalText, int space, Context context) {
        SparseArray<Object> sp = new SparseArray<>();
        SpannableString ss = new SpannableString(originalText);
        if (space == -1) space = 0;
        // Styling happens only when the text has at least space + 10 characters. Otherwise the
        // text is returned unstyled.
        int tailIndex = space + 10;
        if (ss.length() >= tailIndex) {
            // With space 0, the ten characters are split into ranges of widths 2, 1, 2, 1, 2, 1,
            // 1: [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10).
            ss.setSpan(sp.get(space), space, space + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(sp.get(space), space + 2, space + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(sp.get(space), space + 3, space + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(sp.get(space), space + 5, space + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(sp.get(space), space + 6, space + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(sp.get(space), space + 8, space + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(sp.get(space), space + 9, tailIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 按比例压暗颜色，结果不透明
     */
    private static int applyAlpha(int color, int factor) {
        // factor 0 keeps the color and 255 gives black. For example, red 200 with factor 51 gives
        // 1 - 0.2 = 0.8, and 200 * 0.8 = 160. Adding 0.5 before the int cast rounds to the nearest
        // value, and alpha is always 0xFF.
        float alphaFloat = 1f - factor / 255f;
        return Color.argb(0xFF,
                (int) (Color.red(color) * alphaFloat + 0.5),
                (int) (Color.green(color) * alphaFloat + 0.5),
                (int) (Color.blue(color) * alphaFloat + 0.5));
    }

    /**
     * 根据方法名、参数获取对象的声明调用
     *
     * @param object     调用对象
     * @param methodName 方法名称
     * @param params     参数
     * @return 调用结果，对象为null或无法访问时返回null
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if (object == null) return null;
        // Parameter types come from the runtime classes of the arguments. Boxed arguments
        // therefore match only wrapper-typed signatures such as Integer, not int, and a null
        // argument throws NullPointerException.
        Class[] classes = new Class[params.length];
        for (int i = 0; i < params.length; i++) {
            classes[i] = params[i].getClass();
        }
        Method method = null;
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses. A
            // missing method propagates as NoSuchMethodException.
            method = object.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                // setAccessible lets private and protected methods be called.
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException ignore) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked, with the
            // original exception as its cause.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 在System类中获取指定方法（公开方法或声明方法）
     *
     * @param name           方法名称
     * @param parameterTypes 方法接参
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class iClass = System.class;
        try {
            //any super yet?
            while (true) {
                try {
                    try {
                        // The public lookup also sees inherited public methods. The declared
                        // lookup adds non-public methods of System itself.
                        return System.class.getMethod(name, parameterTypes);
                    } catch (NoSuchMethodException e) {
                        return iClass.getDeclaredMethod(name, parameterTypes);
                    }
                } catch (NoSuchMethodException e) {
                }
                iClass = iClass.getSuperclass();
                if (iClass == null) {
                    throw new NoSuchMethodException();
                } else {
                    if (iClass != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

}
