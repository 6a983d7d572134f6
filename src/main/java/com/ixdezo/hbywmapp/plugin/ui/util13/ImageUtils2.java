/*
 * Static helpers with no fields, each independent of the others. They parse key={...} blocks,
 * scale bitmaps and compress them to JPEG, do arithmetic on packed ARGB colors, format hex,
 * compare floats and check buffer bounds. joinIntegers, moveFile, mergeJson, invokeMethod,
 * appendPlaceholders and averageBottomRowColor behave the same as their counterparts in
 * DataUtils2. scaleBitmap and compressToMaxBytes recycle the bitmap they are given, so callers may
 * use only the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ImageUtils2 {
    /**
     * Splits on ';' and, in each piece, takes the text before the first "={" as key and the text
     * between that marker and the last '}' as value; e.g. "a={1};b={2}" gives {a=1, b=2}. Pieces
     * lacking "={" or '}' throw inside the loop and are skipped, and a later duplicate key
     * replaces the earlier one.
     */
    private static Map<String, String> parseKeyedBlocks(String srcStr) {
        String[] blockSplit = srcStr.split(";");
        Map<String, String> map = new HashMap<>();
        for (String temp : blockSplit) {
            try {
                String key = temp.substring(0, temp.indexOf("={"));
                // Values must not contain ';', since "a={x;y}" splits into "a={x" and "y}", and
                // both of those are skipped.
                String blockStr = temp.substring(temp.indexOf(key + "={") + (key + "={").length(), temp.lastIndexOf("}"));
                map.put(key, blockStr);
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, float tarWidth, float tarHeight) {
        if (origin == null) {
            return null;
        }
        float curWidth = origin.getWidth();
        float curHeight = origin.getHeight();
        Matrix matrix = new Matrix();
        float wid = tarWidth / curWidth;
        float hig = tarHeight / curHeight;
        // One factor scales both axes, the larger of the two ratios, so the result covers the
        // target box and may exceed it on one side; e.g. 200x100 toward 100x80 gives ratios 0.5
        // and 0.8, scale 0.8 and output 160x80.
        float usable = wid;
        if (hig > wid) {
            usable = hig;
        }
        matrix.postScale(usable, usable);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) curWidth, (int) curHeight, matrix, true);
        // The source is recycled once the scaled copy exists, so callers must not draw or read
        // origin afterwards.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * Null gives null, an empty list gives "", and anything else gives comma-joined values such as
     * "1,2".
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        final int len = list.size();
        if (len == 0) {
            return "";
        } else {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < len; i++) {
                result.append(Integer.toString(list.get(i)));
                if (i < len - 1) {
                    result.append(",");
                }
            }
            return result.toString();
        }
    }

    private static void syncOnDoubleClass(int[] param, Object[] args, int offset) {
        if (param.length == 8) {
            synchronized (Double.class) {
            }
        } else if (param.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * True only when str is non-empty and every character is '.' (code 46); null or empty gives
     * false.
     */
    private static boolean isAllDots(char ch, String str)
    {
        boolean result = false;
        if ((str == null) || (str.length() == 0)) {
            return result;
        }
        int value = str.length();
        int i = 0;
        while (i < value) {
            int j = str.charAt(i);
            if (j != 46) {
                return false;
            }
            i += 1;
        }
        result = true;
        return result;
    }

    /**
     * 移动文件
     */
    public static void moveFile(File srcFile, File destPath) throws IOException {
        File destFile = new File(destPath, srcFile.getName());

        // 首先创建目标文件
        FileChannel destChannel = null;
        try {
            destChannel = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {

        }

        FileChannel srcChannel = null;
        try {
            srcChannel = new FileInputStream(srcFile).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), destChannel);
            // 关闭文件通道
            srcChannel.close();
            // 删除源文件
            srcFile.delete();
            srcChannel.close();
            if (null != destChannel) {
                destChannel.close();
            }
        } catch (Throwable e) {
            if (null != srcChannel) {
                srcChannel.close();
            }
            if (null != destChannel) {
                destChannel.close();
            }
        }
    }

    /**
     * Two nulls count as equal. Float.compare is used rather than ==, so NaN equals NaN while 0.0f
     * and -0.0f differ.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null ? true : false;
        } else {
            if (f2 == null) {
                return false;
            } else {
                return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
            }
        }
    }

    /**
     * Writes uppercase hex, two characters per byte with the high nibble first; masking before >>>
     * 4 keeps the index in 0..15, so byte -1 gives "FF".
     */
    private static String bytesToHex(byte[] data) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] chars = new char[data.length * 2];
        for (int j = 0;j<data.length;j++) {
            int value = data[j] & 0xFF;
            chars[j * 2] = hexArray[value >>> 4];
            chars[j * 2 + 1] = hexArray[value & 0x0F];
        }
        return new String(chars);
    }

    /**
     * 遍历两个json的所有key，返回一个新的空json。
     */
    public static JSONObject mergeJson(JSONObject fromJson, JSONObject toJson) {
        try {
            JSONObject resultJson = new JSONObject();
            JSONObject[] jsonObjects = new JSONObject[]{fromJson, toJson};
            for (JSONObject temp : jsonObjects) {
                if (temp != null) {
                    Iterator<String> iterator = temp.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return resultJson;
        } catch (Exception e) {
        }
        return null;
    }

    public static Object invokeMethod(final Object mainObj,
                                      String methodName, Object[] objs) throws NoSuchMethodException {
        if (mainObj == null) return null;
        int cnt = objs.length;
        Class[] argTypes = new Class[cnt];
        for (int j = 0; j < cnt; j++) {
            argTypes[j] = objs[j].getClass();
        }
        try {
            Method meth = mainObj.getClass().getDeclaredMethod(methodName, argTypes);
            if (meth != null) {
                meth.setAccessible(true);
                return meth.invoke(mainObj, objs);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0;i < count;i++) {
            sb.append("?");
            if (i < count - 1) sb.append(",");
        }
    }

    // 取最后一行像素（不含最后一列）的各通道之和，再按整行宽度求平均
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bottomRowY = height - 1;
        int paddingX = width - 1;
        int alpha = 0, red = 0, green = 0, blue = 0;
        for (int x = 0;x < paddingX;x++) {
            int color = bitmap.getPixel(x, bottomRowY);
            alpha += (((color) & 0xFF000000) >> 24);
            red += (((color) & 0x00FF0000) >> 16);
            green += (((color) & 0x0000FF00) >> 8);
            blue += ((color) & 0x000000FF);
        }
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        return (alpha << 24 | red << 16 | green << 8 | blue);
    }

    // 按 (1 - alpha/255) 缩放 RGB 分量，结果为不透明颜色
    private static int scaleColorByAlpha(int color, int alpha) {
        int premultipliedRed = (color >> 16) & 0xFF;
        int premultipliedGreen = (color >> 8) & 0xFF;
        int premultipliedBlue = color & 0xFF;
        // Worked example: a channel of 200 with alpha 51 gives a proportion of 0.2 and 200 * 0.8 =
        // 160. Alpha 0 keeps the channels and alpha 255 gives black.
        float alphaProportion = ((float) alpha) / 255.0f;
        double red = ((float) premultipliedRed) * (1.0f - alphaProportion);
        double green = ((float) premultipliedGreen) * (1.0f - alphaProportion);
        double blue = ((float) premultipliedBlue) * (1.0f - alphaProportion);
        // Adding 0.5 before the int cast rounds each channel to nearest; the input color's own
        // alpha byte is discarded.
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xFF000000 | (int) (green + 0.5) << 8;
    }

    /**
     * Moves both buffers to the given positions, then returns UNDERFLOW when needed is 0 or fewer
     * than needed bytes lie between srcPosition and srcLimit, otherwise OVERFLOW; e.g. position
     * 10, limit 12 and needed 3 gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer srcBuffer, int srcPosition, int srcLimit, ByteBuffer dstBuffer, int dstPosition, int needed) {
        ((Buffer) srcBuffer).position(srcPosition);
        ((Buffer) dstBuffer).position(dstPosition);
        // Casting to Buffer binds position(int) to the Buffer method present on every runtime,
        // rather than the ByteBuffer override added in Java 9.
        if (needed == 0 || srcLimit - srcPosition < needed) {
            return CoderResult.UNDERFLOW;
        } else {
            return CoderResult.OVERFLOW;
        }
    }

    public static byte[] compressToMaxBytes(Bitmap bitmap, long maxSize) {
        if (bitmap == null) return null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Starts at JPEG quality 100 and lowers it in steps of 10 until the output fits maxSize;
        // e.g. output that first fits at 70 takes four compressions (100, 90, 80, 70).
        int size = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, size, byteArrayOutputStream);
        while (size > 0) {
            if (byteArrayOutputStream.toByteArray().length <= maxSize) break;
            // Reset empties the stream so each attempt is measured on its own, not appended to the
            // previous one.
            byteArrayOutputStream.reset();
            size -= 10;
            // At quality 0 the loop ends without a size check, so output still larger than maxSize
            // is returned as it is.
            bitmap.compress(Bitmap.CompressFormat.JPEG, size, byteArrayOutputStream);
        }
        // The bitmap is recycled before returning, so the caller must not reuse it.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return byteArrayOutputStream.toByteArray();
    }

}
