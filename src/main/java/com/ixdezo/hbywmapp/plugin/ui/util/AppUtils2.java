/*
 * A static toolkit with no fields, where each method stands alone: matching URL hosts against
 * domain lists, making MD5 and hex conversions, reading JSON from a Parcel, mapping primitive
 * classes to wrappers, moving files through channels, sampling bitmaps, fading colors, scanning
 * whitespace and building UTF-8 malformed-input results. No method calls another, so callers may
 * use them in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils2 {

    /**
     * 检查 URL 的主机是否匹配指定的域名列表（精确/包含，任一匹配即返回 true）
     *
     * @param url     目标 URL，为 null 或没有主机时返回 false
     * @param domains 域名列表，为 null 或空时返回 false
     * @param exact   true=精确主机名匹配，false=包含匹配
     * @return 匹配成功返回 true，否则 false
     */
    public static boolean matchesHost(String url, List<String> domains, boolean exact) {
        // A null URL or a null or empty domain list gives false before any parsing happens.
        if (url == null || domains == null || domains.isEmpty()) return false;
        String contentHost = Uri.parse(url).getHost();
        // getHost is null for input without an authority, such as a relative path or a "mailto:"
        // string.
        if (contentHost == null) return false;
        for (String domain : domains) {
            // Empty entries are skipped because in contains mode an empty string would match every
            // host.
            if (!TextUtils.isEmpty(domain)) {
                // Example: for host "img.example.com" and domain "example.com", exact mode gives
                // false and contains mode gives true.
                if (exact ? contentHost.equals(domain) : contentHost.contains(domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * MD5
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes() encodes with the platform default charset, so the digest covers those bytes.
        digest.update(str.getBytes());

        byte[] bytes = digest.digest();

        StringBuilder md5Value = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps the signed byte into 0..255, so byte -1 becomes "ff" and not
            // "ffffffff".
            String bt = Integer.toHexString(0xFF & b);
            // Single digits get a leading zero, so 0x0a becomes "0a" and the result is always 32
            // characters for MD5's 16 bytes.
            while (bt.length() < 2) {
                bt = "0" + bt;
            }
            md5Value.append(bt);
        }

        return md5Value.toString();
    }

    public static JSONArray readJsonArray(Parcel source) {
        String s = source.readString();
        // A null or empty string gives null, and malformed JSON also gives null below; either way
        // exactly one string is consumed from the Parcel.
        if (TextUtils.isEmpty(s)) return null;
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Only primitive types are mapped, so int.class gives Integer.class, and non-primitives like
     * String.class come back unchanged.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if(clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                return Boolean.class;
            }
            if (Integer.TYPE == clazz) {
                return Integer.class;
            }
            if (Long.TYPE == clazz) {
                return Long.class;
            }
            if (Short.TYPE == clazz) {
                return Short.class;
            }
            if (Byte.TYPE == clazz) {
                return Byte.class;
            }
            if (Double.TYPE == clazz) {
                return Double.class;
            }
            if (Float.TYPE == clazz) {
                return Float.class;
            }
            if (Character.TYPE == clazz) {
                return Character.class;
            }
            // void.class counts as primitive for isPrimitive, so it needs its own case.
            if (Void.TYPE == clazz) {
                return Void.class;
            }
        }
        return clazz;
    }

    public static void moveFile(File sourceFile,File targetDir) throws IOException{
        // The target keeps the source's file name, and FileOutputStream truncates any existing
        // file of that name.
        File newFile = new File(targetDir,sourceFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try{
            // A failure to open the output is swallowed here and leaves outputChannel null.
            outputChannel = new FileOutputStream(newFile).getChannel();
        }catch(Throwable t){}
        try{
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns without throwing.
            sourceFile.delete();
            inputChannel.close();
            if(outputChannel != null){
                outputChannel.close();
            }
        }catch(Throwable t){
            if(inputChannel != null){
                inputChannel.close();
            }
            if(outputChannel != null){
                outputChannel.close();
            }
        }
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int reWidth) {
        if (intent.getData() == null) {
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, op); // 获取尺寸信息
        op.inJustDecodeBounds = false;
        int w = op.outWidth;  // 获得图片的实际高和宽
        int h = op.outHeight;
        if (w < reWidth) {// 图片宽度小于预定的宽度
            bmp = BitmapFactory.decodeFile(imagePath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        int maxLength = 720;
        int maxHeight = 1280;

        int scale = 1;
        // Example: 1440x900 gives scale 1440/720 = 2, and 800x2000 gives 2000/1280 = 1; a square
        // image keeps scale 1 because neither branch applies.
        if (w > h && w > maxLength) {
            scale = op.outWidth / maxLength;
        } else if (w < h && h > maxHeight) {
            scale = op.outHeight / maxHeight;
        }
        // An inSampleSize of 1 decodes at full size, and 2 halves each dimension.
        op.inSampleSize = scale > 0 ? scale : 1; // 设置缩放比例
        bmp = BitmapFactory.decodeFile(imagePath, op); // 根据inSampleSize缩放图片
        return bmp;
    }

    /**
     * fade the given color with the given alpha/fade value  根据给定的alpha(透明度)-fadevalue(alpha衰减比率) 处理颜色值
     */
    private static int fadeColor(int color, int fadevalue) {
        // 根据fadevalue计算保留比率，fadevalue越大，比率越小
        float realFadeRatio = 1 - ((float) fadevalue / (float) 0xFF);
        // 色值按 0xAARRGGBB 排列，右移 16 位并取低 8 位得到红色分量
        double red = ((color >> 16) & 0xFF) * realFadeRatio;  // 乘以alpha衰减率
        double green = ((color >> 8) & 0xFF) * realFadeRatio;
        double blue = (color & 0xFF) * realFadeRatio;
        // The alpha is forced to 0xFF whatever the input alpha. Example: color 0xFF804020 with
        // fadevalue 0x80 gives a ratio of about 0.498, so red 128 gives 64.25 and 64, green 64
        // gives 32, and blue 32 gives 16, for 0xFF402010; fadevalue 0 keeps the color and 0xFF
        // gives black.
        return 0xFF << 24 | ((int) (red + 0.5) << 16) | ((int) (green + 0.5) << 8) | ((int) (blue + 0.5));  // +0.5 ： 大于1/2舍入
    }

    /**
     * 通过反射在 System 类上获取方法
     */
    private Method findMethod(String name, Class[] argClasses) throws NoSuchMethodException {
        Class thisClass = null;
        try {
            thisClass = System.class;
            // getMethod finds public methods, inherited ones included; when it fails, the lookup
            // falls back to methods declared on System itself.
            return System.class.getMethod(name, argClasses);
        } catch (NoSuchMethodException e) {
            while(true) {
                try {
                    return thisClass.getDeclaredMethod(name, argClasses);
                } catch (NoSuchMethodException e2) {
                    thisClass = thisClass.getSuperclass();
                    if (thisClass == null) {
                        throw new NoSuchMethodException();
                    } else if (thisClass != null) {
                        throw new NoSuchMethodException();
                    }
                }

            }
        }
    }

    // Convert a hex string to an array of bytes
    public static byte[] hexToBytes(String str) {
        // With odd length the last character is ignored, so "abc" gives one byte 0xab; pairs from
        // 80 to ff wrap to negative bytes through byteValue, and a non-hex pair throws
        // NumberFormatException.
        byte[] buffer = new byte[str.length() / 2];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return buffer;
    }

    /**
     * Parses the result of {@code toString()} as a fraction "numerator/denominator".
     * Returns {@code defaultValue} if there is no '/', the denominator is 0 or a part
     * is not a number. {@code toParse} is not used.
     */
    public double parseFraction(String toParse, double defaultValue) {
        // Object.toString yields the class name, "@" and a hex hash, which has no '/', so a result
        // other than defaultValue needs an overriding toString.
        String s = toString();
        if (s == null) {
            return defaultValue;
        }
        try {
            final int separator = s.indexOf("/");
            if (separator == -1) {
                return defaultValue;
            }
            // The denominator is parsed first, so "1/0" returns the default before the numerator
            // is read; 0.0 and -0.0 both compare equal to 0. Example: "3/4" gives 0.75.
            final double denominator = Double.parseDouble(s.substring(separator + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            return Double.parseDouble(s.substring(0, separator)) / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 遍历两个 JSON 的键，返回新建的 JSONObject（不写入任何键）；出错时返回 null
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] array = new JSONObject[]{json1, json2};
            for (JSONObject json : array) {
                if (json != null) {
                    Iterator<String> ite = json.keys();
                    while (ite.hasNext()) {
                        ite.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the index just after the last non-whitespace character in text between
     * start (inclusive) and end (exclusive). If there is no non-whitespace, returns start.
     */
    public static int lastNonWhitespace(String text, int start, int end) {
        // Example: for ("ab  ", 0, 4), indexes 3 and 2 are spaces, index 1 is 'b', and the result
        // is 2, an exclusive end ready for substring(start, result).
        for (int i = end - 1; i >= start; i--) {
            switch (text.charAt(i)) {
                case ' ':
                case '\t':
                case '\n':
                case '\r':
                case (char) 12: /* FormFeed */
                    break;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    public static boolean equalsSafe(Object lhs, Object rhs) {
        // Two nulls are equal, and a null lhs never calls equals, so the result follows lhs's
        // equals implementation.
        return lhs == null ? rhs == null : lhs.equals(rhs);
    }

    /**
     * Returns a malformed-input result ending at the first byte that is not a UTF-8
     * continuation byte, or covering {@code length} bytes if all of them are.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer in, int length) {
        // The loop starts at 1 because the lead byte is already counted, and each get() advances
        // the buffer by one. Example: with length 3, if the next byte is 0x41 (0x41 & 0xC0 = 0x40)
        // the result has length 1; bytes 0x80 to 0xBF continue the loop.
        for (int i = 1; i < length; i++) {
            if ((in.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

}
