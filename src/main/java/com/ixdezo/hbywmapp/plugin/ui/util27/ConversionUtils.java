/*
 * Static helpers for byte and string conversion, MD5 and RC4, bitmap compression and scaling,
 * reflection and placeholder lists, with no shared state and no required call order. Each public
 * static method depends only on its arguments; parseRatio reads the instance's own toString() and
 * putJsonValue is a private instance method. compressBitmap and scaleBitmap recycle the bitmap
 * passed in, so callers must not draw or reuse it afterward.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.graphics.Bitmap;
import android.graphics.Matrix;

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
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversionUtils {

    /**
     * Shifts each byte in place and returns the same array: a negative shift moves bits left by
     * -shift, otherwise right by shift. Right shifts sign-extend, so 0x80 >> 1 stores 0xC0; left
     * shifts keep only the low eight bits, so 0x41 << 2 stores 0x04.
     */
    private static byte[] shiftBytes(byte[] encryptData, int shift) {
        for (int i = 0; i < encryptData.length; i++) {
            if (shift < 0) {
                encryptData[i] <<= (-shift);
            } else {
                encryptData[i] >>= (shift);
            }
        }
        return encryptData;
    }

    /**
     * RC4-encrypts the UTF-8 bytes of aInput with the UTF-8 bytes of strKey as the key, in a
     * single update call. Any Throwable, such as a null argument or a key length the provider
     * rejects, ends in a null return; an empty aInput also yields null, since Cipher.update
     * returns null for zero-length input.
     */
    public static byte[] rc4Encrypt(String strKey, String aInput) throws GeneralSecurityException,
            IOException {
        try {
            byte[] texts = aInput.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(strKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] result = cipher.update(texts);
            return result;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Digests the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits; masking with 0xFF and left-padding turn byte 0x0A into "0a" rather than "a".
     */
    public static final String md5Hex(final String paramString) throws NoSuchAlgorithmException {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(paramString.getBytes());
        byte[] arrayOfByte = localMessageDigest.digest();
        StringBuilder localStringBuilder = new StringBuilder();
        for (byte b : arrayOfByte) {
            String str = Integer.toHexString(b & 0xFF);
            while (str.length() < 2) {
                str = "0" + str;
            }
            localStringBuilder.append(str);
        }
        return localStringBuilder.toString();
    }

    /**
     * Two nulls count as equal; Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f,
     * unlike ==.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
        }
    }

    /**
     * 解析本对象 toString() 得到的 "分子/分母" 形式的值
     *
     * @return 转换后的数字，用浮点形式表示
     */
    public double parseRatio(String strValue, double defaultValue) {
        String data = toString();
        if (data == null) {
            return defaultValue;
        }
        // Splits at the first slash: "3/4" parses denominator 4, then numerator 3, and returns
        // 0.75; a zero denominator or a non-numeric part gives defaultValue.
        int pos = data.indexOf("/");
        if (pos == -1) {
            return defaultValue;
        }
        try {
            double den = Double.parseDouble(data.substring(pos + 1));
            if (den == 0) {
                return defaultValue;
            }
            double num = Double.parseDouble(data.substring(0, pos));
            return (double) (num / den);
        } catch (NumberFormatException ex) {
        }
        return defaultValue;
    }

    /**
     * Copies sourceFile into destPath under its own name through NIO channels, then deletes the
     * source. Failures while opening or copying are caught, so a missing source or an unwritable
     * destination returns normally; only closing a channel in the catch branch can throw
     * IOException.
     */
    public static void moveFile(File sourceFile, File destPath) throws IOException {
        File files = new File(destPath, sourceFile.getName()); // 目的地的路径
        FileChannel src = null;         // 源文件获得nio通道
        FileChannel dst = null;        // 目的地文件获得nio通道
        // 获得nio通道
        try {
            // Opening the output creates or truncates the destination before the source is even
            // opened.
            dst = new FileOutputStream(files).getChannel();
        } catch (Throwable ignored) {

        }
        try {

            src = new FileInputStream(sourceFile).getChannel();

            // 将源数据实际传输字节上的最大计数数到一个目标通道。
            src.transferTo(0, src.size(), dst); // 复制字节量
            src.close();              // 释放源通道
            sourceFile.delete();            // 删除源文件

            src.close();

            if (dst != null) {
                dst.close();
            }

        } catch (Throwable ignored) {
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }
    }

    /**
     * Reads two hex digits per byte, upper or lower case: "0aFF" gives 0x0A and 0xFF. A trailing
     * odd digit is dropped by the halved length, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexStr) {
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Reads up to length-1 bytes from the buffer's position, stopping at the first that is not a
     * 10xxxxxx continuation byte, with the count starting at 1: for length 3 and a first read byte
     * of 0x41 the result is malformedForLength(1). Each byte read advances the buffer's position.
     */
    public static CoderResult utf8Malformed(ByteBuffer symbol, int length) {
        for (int nBytesChecked = 1; nBytesChecked < length; nBytesChecked++) {
            if ((symbol.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(nBytesChecked);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * A null bitmap returns null. Otherwise encodes as JPEG at quality 100, then 90 and so on down
     * to 0, until the output is at most maxByteSize; if even quality 0 is too large, that output
     * is returned anyway.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxByteSize) {
        if (null == bitmap) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100; // 取值范围：0-100，此处不压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // 循环判断压缩后图片是否大于maxByteSize,大于继续压缩
        while (quality > 0 && baos.toByteArray().length > maxByteSize) {
            // Clears the previous attempt so only the current encoding is measured.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }


    /**
     * Sums the channels of pixels in the bottom row, divides each sum by the bitmap width and
     * packs the results into one int as alpha, red, green, blue.
     */
    public static final int averageColor(Bitmap bmp) {
        int y = bmp.getHeight() - 1;
        int x = bmp.getWidth();
        int width = x - 1;
        int xSum = 0, ySum = 0, zSum = 0, wSum = 0;
        for (int i = 0; i < width; i++) {
            int argb = bmp.getPixel(i, y);
            xSum += (argb & 0xff000000) >> 24;
            ySum += (argb & 0x00ff0000) >> 16;
            zSum += (argb & 0x0000ff00) >> 8;
            wSum += (argb & 0x000000ff);
        }
        return xSum / x << 24 | ySum / x << 16 | zSum / x << 8 | wSum / x;
    }

    /**
     * Maps all nine primitive classes, void included, to their wrappers; reference types and null
     * come back as given.
     */
    public static Class<?> toWrapperClass(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    /**
     * Compares exact runtime classes, so subclass instances never match and a primitive class such
     * as int.class can match nothing; null elements are skipped.
     */
    public static int indexOfType(final Object[] objects, Class<?> parameterType) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        for (int i = 0, j = objects.length; i < j; i++) {
            if (objects[i] != null && objects[i].getClass().equals(parameterType)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scales both axes by the larger of the two target ratios, keeping aspect ratio and covering
     * the requested size: 200x100 asked for 50x50 gives ratios 0.25 and 0.5, so scale 0.5 and a
     * 100x50 result.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        final float scaledWidth = (float) newWidth / width;
        final float scaledHeight = (float) newHeight / height;
        float scale = scaledWidth > scaledHeight ? scaledWidth : scaledHeight;
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * getDeclaredMethod with the args' runtime classes finds only methods declared on the owner's
     * own class whose parameters are exactly those classes, so primitive, interface or inherited
     * signatures raise NoSuchMethodException. A null owner or an access failure returns null; an
     * exception from the invoked method is rethrown inside a RuntimeException.
     */
    public static Object invokeMethod(Object owner, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (owner == null) {
            return null;
        }
        // 生成参数类型列表
        Class[] paramTypes = new Class[args.length];
        for (int i = 0; i < paramTypes.length; i++) {
            paramTypes[i] = args[i].getClass();
        }

        Method method = null;
        Object result = null;
        try {
            // 获得指定方法
            method = owner.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                // 带参数调用方法
                result = method.invoke(owner, args);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    private void putJsonValue(String key, Object value, JSONObject object) throws JSONException {
        // A null key, value or target leaves the target untouched; any other non-JSONObject value
        // replaces the entry under key.
        if (key == null || value == null || object == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            object.put(key, value);
            return;
        }
        JSONObject o = (JSONObject) value;
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            it.next();
        }
    }


    /**
     * Appends comma-separated question marks with no trailing comma: count 3 appends "?,?,?", and
     * zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }
}
