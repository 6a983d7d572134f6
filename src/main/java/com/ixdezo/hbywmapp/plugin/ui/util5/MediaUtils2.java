/*
 * Static helpers with no fields and no calls between them. They cover MD5 hex digests, JPEG
 * compression under a byte limit, averaging a bitmap's bottom row, scaling bitmaps, reflective
 * method calls, Base64 conversion, parsing degree/minute/second rational strings, hex decoding,
 * moving files over channels and RC4 encryption. compressImageToLimit and scaleBitmapToFit recycle
 * the bitmap passed in, so callers must treat it as consumed.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 媒体工具类2
 *
 */
public class MediaUtils2 {

    /**
     * MD5摘要
     *
     * @param key 原始字符
     * @return 十六进制摘要字符
     */
    public static final String md5Hex(String key) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so a non-ASCII key hashes differently if
        // that charset differs.
        md.update(key.getBytes());
        byte[] b = md.digest();
        StringBuilder buf = new StringBuilder();
        for (byte element : b) {
            // Masking with 0xff and left-padding to two digits gives a 32-character lowercase
            // result; byte 0x05 becomes "05", not "5".
            String ss = Integer.toHexString(element & 0xff);
            while (ss.length() < 2) {
                ss = "0" + ss;
            }
            buf.append(ss);
        }
        return buf.toString();
    }


    /**
     * 按指定大小压缩图片
     *
     * @param bitmap   原始位图
     * @param byteSize 压缩后大小 1M 1048576L
     * @return 压缩后字节数组
     */
    public static byte[] compressImageToLimit(Bitmap bitmap, long byteSize) {
        // A null bitmap returns null. Otherwise the quality steps through 100, 90 and so on down
        // to 0 until the JPEG fits byteSize. With byteSize 1048576 and an image of 1.5 MB at 100
        // and 0.9 MB at 80, the loop stops at 80.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            bitmap.compress(format, 100, baos);
            int maxQuality = 100;
            while (maxQuality > 0 && baos.toByteArray().length > byteSize) {
                // Clearing the stream keeps each size check limited to the latest encoding.
                baos.reset();
                maxQuality -= 10;
                bitmap.compress(format, maxQuality, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }


    /**
     * 数组拼接
     *
     * @param data1 数组1
     * @param data2 数组2
     * @return 拼接后数组
     */
    private static byte[] concatArrays(byte[] data1, byte[] data2) {
        // The result holds data1 followed by data2, so {1, 2} and {3} give {1, 2, 3}. Neither
        // argument may be null.
        byte[] combined = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, combined, 0, data1.length);
        System.arraycopy(data2, 0, combined, data1.length, data2.length);
        return combined;
    }

    /**
     * 获取指定位图底部的平均值
     *
     * @param bitmap 位图
     * @return 平均值
     */
    public static final int averageBottomRow(Bitmap bitmap) {
        // Averages each ARGB channel over the last pixel row using integer division. For example,
        // pixels 0xFF000000 and 0xFF0000FF give blue (0+255)/2 = 127, so the result is 0xFF00007F.
        // A zero-width bitmap divides by zero and throws ArithmeticException.
        int bottomRowY = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        // R相加
        int sumR = 0;
        // G相加
        int sumG = 0;
        // B相加
        int sumB = 0;
        // Alpha相加
        int sumA = 0;
        // 累加底部每个像素的颜色分量
        for (int i = 0; i < width; ++i) {
            int color = bitmap.getPixel(i, bottomRowY);
            // The mask keeps only the alpha byte, and the unsigned shift makes an alpha of 0xFF
            // add 255 rather than -1.
            sumA += (~0x00ffffff & color) >>> 24;
            sumR += (0x00ff0000 & color) >> 16;
            sumG += (0x0000ff00 & color) >> 8;
            sumB += (0x000000ff & color);
        }
        return ((sumA / width) << 24) |
                ((sumR / width) << 16) |
                ((sumG / width) << 8) |
                ((sumB / width));
    }

    /**
     * 反射调用方法
     *
     * @param object      对象
     * @param methodName  方法名
     * @param inputParams 参数列表
     * @return 返回值
     */
    public static Object invokeMethod(Object object, String methodName,
                                      Object[] inputParams) throws NoSuchMethodException {
        // A null target returns null. Parameter types come from each argument's runtime class, so
        // a method declared with int or an interface type is not matched by an Integer or an
        // implementing argument. A null argument throws NullPointerException.
        if (object == null) {
            return null;
        }
        Class[] argsClass = new Class[inputParams.length];
        for (int i = 0, j = inputParams.length; i < j; i++) {
            argsClass[i] = inputParams[i].getClass();
        }
        Class cls = object.getClass();
        try {
            // Only the object's own class is searched, not its superclasses; a missing method
            // propagates NoSuchMethodException.
            Method method = cls.getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, inputParams);
            }
        } catch (IllegalAccessException e) {
            // pass
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown inside a RuntimeException as
            // its cause. Access failures instead fall through to return null.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * BASE64编码和解码
     *
     * @param source Base64编码字符串或者需要Base64编码的字符串
     * @param code   编码名称(未使用)
     * @param mode   1表示编码, 2表示解码
     * @return Base64字符串或原字符串
     */
    public static String base64Transform(String source, String code, int mode) {
        // The mode is checked before the empty case, so an invalid mode throws even for empty
        // input.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // A null or empty source gives "" in both modes.
        if (source == null || source.length() == 0) {
            return "";
        }
        String result = "";
        byte[] tempByteArray = null;
        try {
            // In mode 1, "hi" becomes "aGk=", and mode 2 decodes that back to "hi". Both
            // directions use the platform default charset for string/byte conversion.
            if (mode == 1) {
                tempByteArray = source.getBytes();
            } else if (mode == 2) {
                tempByteArray = decoder.decode(source.getBytes());
            }
            if (tempByteArray == null || tempByteArray.length == 0) {
                return result;
            }
            if (mode == 1) {
                result = encoder.encodeToString(tempByteArray);
            } else if (mode == 2) {
                result = new String(tempByteArray);
            }
        } catch (Throwable exp) {

        }
        // Malformed Base64 in mode 2 throws IllegalArgumentException inside the try, so the result
        // is then "", the same as for empty input.
        return result;
    }

    /**
     * 将度分秒坐标转化为数值
     *
     * @param coordinate 坐标度分秒字符
     * @param gpsRef     坐标方向
     * @return 经纬度
     */
    public static float parseDmsToDegrees(String coordinate, String gpsRef) {
        // Expects three comma-separated rationals for degrees, minutes and seconds. For example,
        // "40/1,26/1,4652/100" gives 40 + 26/60 + 46.52/3600 ≈ 40.4463. Degrees and minutes are
        // truncated to whole numbers before combining, while seconds keep their fraction. A parse
        // error, a missing part, or a null coordinate or gpsRef falls into the catch and returns
        // 0.
        try {
            String[] coords = coordinate.split(",");

            String[] str = coords[0].split("/");
            int degrees = (int) (Float.parseFloat(str[0].trim())
                    / Float.parseFloat(str[1].trim()));

            str = coords[1].split("/");
            int minutes = (int) (Float
                    .parseFloat(str[0].trim()) / Float.parseFloat(str[1].trim()));

            str = coords[2].split("/");
            float seconds = Float
                    .parseFloat(str[0].trim()) / Float.parseFloat(str[1].trim());
            float finalResult = seconds / 3600.0f + minutes / 60.0f + degrees;
            if (gpsRef.equals('H') || gpsRef.equals('j')) {
                finalResult = -finalResult;
            }
            return finalResult;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    /**
     * 判断对象是否相等
     *
     * @param lhs 对象1
     * @param rhs 对象2
     * @return 是否相等
     */
    public static boolean equalsNullable(Object lhs, Object rhs) {
        // Two nulls are equal, a null and a non-null never are, and otherwise lhs.equals decides.
        return (lhs == null) ? (rhs == null) : (lhs.equals(rhs));
    }

    /**
     * 缩放位图
     *
     * @param bitmap 原始位图
     * @param width  宽度
     * @param height 高度
     * @return 新位图
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
        // Takes the larger of the two ratios, so the result covers both the target width and
        // height and may exceed one of them. For example, a 200x100 bitmap with target 100x100
        // gives scaleX 0.5 and scaleY 1.0, so scale is 1.0 and the size stays 200x100.
        if (bitmap == null) {
            return null;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float scale;               //压缩比
        Matrix matrix = new Matrix();
        float scaleX = width / w;
        float scaleY = height / h;
        if (scaleY > scaleX) {
            scale = scaleY;
        } else {
            scale = scaleX;
        }
        matrix.postScale(scale, scale);
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaleBitmap;
    }

    /**
     * Hex十六进制字符串转二进制数组
     *
     * @param hexString 十六进制字符串
     * @return 二进制数组
     */
    public static byte[] hexToBytes(String hexString) {
        // Parses two characters per byte in base 16: "0aFF" gives {10, -1}, because byteValue
        // keeps the low 8 bits of 255. A trailing odd character is ignored, and a non-hex pair
        // throws NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(
                    hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * 移动文件
     *
     * @param sourceFile 源文件
     * @param destDir    目标文件夹
     */
    public static void moveFile(File sourceFile, File destDir)
            throws IOException {

        // The moved file keeps the source's name inside destDir.
        File destinationFile = new File(destDir, sourceFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(destinationFile).getChannel();
        } catch (Throwable e) {

        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            // The whole source, from position 0 to its current size, is sent to the output
            // channel. The source is deleted only after this call returns.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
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

    /**
     * rc4加密
     *
     * @param key  密钥
     * @param data 待加密字符
     * @return 加密后字节, 失败时返回null
     */
    public static byte[] encryptRc4(String key, String data) throws GeneralSecurityException, IOException {
        // RC4 with the UTF-8 bytes of key encrypts the UTF-8 bytes of data. Every failure is
        // caught and leaves null. An empty data string also gives null from update, so a null
        // return does not by itself mean an error occurred.
        byte[] encrypted = null;
        try {
            byte[] strings = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec sk = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, sk);
            encrypted = cipher.update(strings);
        } catch (Throwable exp) {
            exp.getMessage();
        }
        return encrypted;

    }


}
