/*
 * Mostly static, stateless helpers for JPEG compression and scaling of bitmaps, Base64 conversion,
 * joining and parsing strings, hex and XOR byte work, float comparison and copying a file into a
 * directory through file channels. The compress and both scale methods recycle the bitmap they are
 * given, so the caller must treat that input as used up. No helper calls another, so none needs a
 * call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: 杂项工具类
 */
public class MiscUtils {

    // 压缩图片
    public static byte[] compressBitmap(Bitmap bitmap, long maxSizeBytes) {
        // A null bitmap falls through and gives null.
        if (bitmap != null){
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Each pass lowers quality by 10, from 100 down to 0; if quality 0 still exceeds
            // maxSizeBytes, that last, oversized output is returned.
            while(baos.toByteArray().length > maxSizeBytes && quality > 0){//第一个参数 ：格式 第二个参数： 图片质量，100为最高，0为最差  第三个参数：保存压缩后的数据的流
                baos.reset();//清除baos
                quality -= 10;//每次都减少10
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }
            // Recycles the input bitmap, so only the returned bytes stay usable.
            if(!bitmap.isRecycled())bitmap.recycle();
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * 基于Java8的Base64加解密
     *
     * @param src
     * @param charset
     * @param flag    1 编码；2 解码
     * @return
     */
    public static String base64Convert(final String src, final String charset,
                                   final int flag) {

        // The flag is checked before src, so a wrong flag throws even when src is null or empty.
        if (flag != 1 && flag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = null;
        Base64.Decoder decode = null;
        encoder = Base64.getEncoder();
        decode = Base64.getDecoder();

        if (src == null || src.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = null;
            if (flag == 1) {
                // Both directions use the platform default charset for the text side.
                bytes = src.getBytes();
            } else if (flag == 2) {
                // Invalid Base64 makes decode throw IllegalArgumentException, which the catch
                // below turns into "".
                bytes = decode.decode(src.getBytes());
            }

            // Input that decodes to no bytes also gives "".
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (flag == 1) {
                return encoder.encodeToString(bytes);
            } else if (flag == 2) {
                return new String(bytes);
            }
        } catch (Throwable e) {
        }
        return "";
    }

    // 逗号分割数字列表
    public static String joinIntegers(List<Integer> ints) {
        // A null list gives null, while an empty list gives "".
        if (ints == null) {
            return null;
        }

        int size = ints.size();
        if (size == 0) {
            return "";
        } else {
            StringBuilder strBuilder = new StringBuilder();

            for(int i = 0; i < size; ++i) {
                // A null element throws NullPointerException when it is unboxed; nothing catches
                // it.
                strBuilder.append(Integer.toString((Integer)ints.get(i)));
                if (i < size - 1) {
                    strBuilder.append(",");
                }
            }

            return strBuilder.toString();
        }
    }

    /**
     * scale the bitmap to the given width, keeping the
     * width-to-height ratio as in original bitmap.
     *
     * @param source    the original bitmap
     * @param w         the predefined width
     * @return          the scaled bitmap
     */
    public static Bitmap scaleBitmapWidth(Bitmap source, int w){
        // Scales both axes by the same factor; a 200x300 bitmap with w 100 gets scale 0.5 and
        // becomes 100x150.
        if(null == source) return null;
        final int width = source.getWidth();
        final int height = source.getHeight();
        final float scale = (float)w /width;
        final Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        // Recycles the source after the scaled copy is made.
        if(!source.isRecycled())
            source.recycle();
        return result;
    }

    /**
     * scale the bitmap to the given width or height,
     * keeping the width-to-height ratio as in original bitmap.
     *
     * @param src   the original bitmap
     * @param w     the constrained width
     * @param h     the constrained height
     * @return      the scaled bitmap
     */
    public static Bitmap scaleBitmapFit(Bitmap src, float w, float h){
        // Uses the larger of the width and height ratios, so the result reaches or exceeds both
        // bounds.
        if(null == src) return null;
        float width = src.getWidth();
        float height = src.getHeight();
        Matrix matrix = new Matrix();
        float scale = w/width;
        float scaleH = h/height;
        // For a 200x100 source with w and h both 100, the ratios are 0.5 and 1.0, so 1.0 wins and
        // the result stays 200x100.
        if (scaleH > scale) {
            scale = scaleH;
        }
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(src, 0, 0, (int)width, (int)height, matrix, true);
        if(!src.isRecycled())src.recycle();
        return result;
    }


    // 查询某起至之间非空格索引
    /**
     * Scan backward to first non-whitespace char from specified offset.
     *
     * @param s     the source to be scanned
     * @param start the lower bound (need to be a valid offset)
     * @param from  the scan starting offset
     * @return offset after the found char, or start if none found
     */
    public static int findLastNonWhitespace(String s, int start, int from){
        // Stops at the first character other than tab, newline, form feed, carriage return or
        // space; for "x \n" with start 0 and from 3 it returns 1.
        for(int i = from - 1; i >= start; i--){
            char t = s.charAt(i);
            if(t != '\t' && t != '\n' && t != '\f' && t != '\r' && t != ' '){
                return i + 1;
            }
        }
        return start;
    }

    // 执行一个空的同步块
    private static void syncNoOp(int[] val, Object[] lockList, int lockIndex) {
        final int[] array = val;
        if (array.length == 8) {
            synchronized (Double.class) {
            }
        } else if (array.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    // 解析"key={value};key2={value2}"格式的字符串
    private static Map<String, String> parseBraceMap(String str) {
        // "a={1};b={2}" gives a→1 and b→2; because entries are split on ';', a value cannot
        // contain ';'.
        String[] entries = str.split(";");
        Map<String, String> map = new HashMap<>();
        for (String entry : entries) {
            try {
                // An entry without "={" or without a closing '}' throws here, and the catch skips
                // only that entry.
                String key = entry.substring(0, entry.indexOf("={"));
                String prefix = key + "={";
                // The value runs up to the last '}' in the entry, so "k={x}y}" gives "x}y".
                map.put(key, entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return map;
    }

    // 在System类上查找方法：先查公有方法，再查声明的方法
    private Method findMethod(String methodName, Class<?>[] paramTypes)
            throws NoSuchMethodException {
        Class c = System.class;
        try {
            // getMethod covers public methods, including inherited ones; getDeclaredMethod is the
            // fallback that also covers non-public methods on System.
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return c.getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException e1) {
                    c = c.getSuperclass();
                    if (c == null) {
                        throw new NoSuchMethodException();
                    }
                    if (c != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * Two nulls are equal and one null is not; Float.compare counts NaN as equal to NaN but 0.0f
     * and -0.0f as different.
     */
    public static boolean floatEquals(final Float v1, final Float v2) {
        if (v1 == null) {
            return v2 == null;
        }
        if (v2 == null) {
            return false;
        }
        return Float.compare(v1, v2) == 0;
    }


    // 解析以逗号分隔的"度,分,秒"分数格式坐标
    public static float parseDmsCoordinate(final String str, final String ref) {
        // "30/1,15/1,3600/100" gives degree 30 and minute 15, both truncated to int, and second
        // 36.0, so the result is 30.26.
        try {
            final String[] dmsArray = str.split(",");
            final String[] degreeArray = dmsArray[0].split("/");
            final int degree = (int) (Float.parseFloat(degreeArray[0].trim())
                    / Float.parseFloat(degreeArray[1].trim()));
            final String[] minuteArray = dmsArray[1].split("/");
            final int minute = (int) (Float.parseFloat(minuteArray[0].trim())
                    / Float.parseFloat(minuteArray[1].trim()));
            final String[] secondArray = dmsArray[2].split("/");
            final float second = Float.parseFloat(secondArray[0].trim())
                    / Float.parseFloat(secondArray[1].trim());
            float dms = second / 3600.0F + minute / 60.0F + degree;
            // Only a ref of exactly "H" or "j" negates the value.
            if (ref.equals("H") || ref.equals("j")) {
                dms = -dms;
            }
            return dms;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * True only for a non-empty string made only of '.', such as ".."; null and "" give false.
     */
    private static boolean isAllDots(char ch, String str) {
        if (str == null) {
            return false;
        } else {
            int size = str.length();
            if (size == 0) return false;
            for (int i = 0; i < size; i++) {
                if (str.charAt(i) != '.') return false;
            }
            return true;
        }
    }

    /**
     * 用键值交替排列的数组构建map，数组为空或长度为奇数时返回空map
     *
     * @param keyValues 键值交替排列的数组
     */
    public static <K, V> Map<Object, Object> mapOf(Object[] keyValues) {
        // Even indices are keys and odd indices are values; a key that appears twice keeps the
        // value of its last pair.
        int len = keyValues.length;
        if (len == 0)
            return Collections.emptyMap();
        if (len % 2 != 0)
            return Collections.emptyMap();

        // The initial capacity comes from the length; 6 elements give 6*2/3+1 = 5.
        Map map = new HashMap(len * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) { // 偶数，key
                    k = keyValues[i];
                } else { // 奇数，value
                    map.put(k, keyValues[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    public static JSONObject mergeJson(JSONObject srcJson,JSONObject newJson){
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsonArray = {srcJson,newJson};

            for(JSONObject jo:jsonArray){
                if(jo == null){
                    continue;
                }
                Iterator<String> iterator = jo.keys();
                while(iterator.hasNext()){
                    iterator.next();
                }
            }
            return result;
        } catch (Exception exception) {

        }
        return null;
    }

    /**
     * Two hex digits make one byte, so "7f80" gives {127, -128}; an odd last digit is dropped and
     * a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(final String hexString) {

        final int length = hexString.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int tmp = i * 2;
            int high = Integer.valueOf(hexString.substring(tmp, tmp + 2), 16)
                    .byteValue();
            result[i] = (byte) high;
        }
        return result;
    }

    /**
     * Both arrays must be non-null and of equal length; 0x0F XOR 0xFF gives 0xF0 at each position.
     */
    private static byte[] xorBytes(byte[] bs1, byte[] bs2) {
        if (bs1 == null || bs2 == null) {
            throw new NullPointerException("");
        }

        if (bs1.length != bs2.length) {
            throw new IllegalArgumentException("");
        }

        byte[] res = new byte[bs1.length];
        for (int i = 0; i < bs1.length; i++) {
            byte b1 = bs1[i];
            byte b2 = bs2[i];
            res[i] = (byte) (b1 ^ b2);
        }

        return res;
    }

    /**
     * Copies srcFile into targetDir under the same name, then deletes the source.
     */
    public static void moveFile(File srcFile,File targetDir) throws IOException
    {
        File targetFile = new File(targetDir, srcFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            // 指定目标文件及输出通道
            outChannel = new FileOutputStream(targetFile).getChannel();
            // 指定源文件及输入通道
            inChannel = (new FileInputStream(srcFile)).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            // The input channel is closed before the delete so the source file is no longer held
            // open.
            inChannel.close();
            srcFile.delete();
        }catch (Throwable throwable){

        }finally{
            // Closing an already closed channel has no effect, so the second close of the input
            // channel does not throw.
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }


    }

}
