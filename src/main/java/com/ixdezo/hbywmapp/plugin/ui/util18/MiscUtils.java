package com.ixdezo.hbywmapp.plugin.ui.util18;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MiscUtils {

    // mode 1: encode the text to Base64, mode 2: decode Base64 text
    public static String base64Convert(String srcData, String outputFormat,int mode) {

        if(!(mode==1 || mode==2)){
            throw new IllegalArgumentException("wrong mode.");
        }

        String retString = "";

        Base64.Encoder encoder =null;
        Base64.Decoder decoder =null;

        encoder  = Base64.getEncoder();
        decoder  = Base64.getDecoder();

        // 判断输入是否为空
        if (srcData != null && srcData.length() != 0) {

            byte[] sourceArray = null;

            try {

                // 用输入文本构造数组
                if (mode == 1) {
                    sourceArray = srcData.getBytes();
                }
                else if (mode == 2) {
                    sourceArray = decoder.decode(srcData.getBytes());
                }

                if (sourceArray != null && sourceArray.length != 0) {

                    if (mode == 1) {
                        return encoder.encodeToString(sourceArray);
                    }
                    else if (mode == 2) {
                        return new String(sourceArray);
                    }
                    return null;
                }
            }
            catch (Throwable e) {
            }
        }

        return retString;
    }




    // Converts a primitive type to its wrapper class; other classes are returned unchanged.
    public static Class <?> primitiveToWrapper(Class <?> cls) {
        if (cls == null) {
            return null;
        }
        Class <?> convertedClass = cls;
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }


    /***
     * Compare 2 float value
     * @param arg float value 1
     * @param arg1 float value 2
     * @return True if two float are identical.
     */
    public static boolean equalsFloat(Float arg, Float arg1) {
        if (arg == null) {
            return (arg1 == null);
        }
        if (arg1 == null) {
            return false;
        }
        return (Float.compare(arg.floatValue(), arg1.floatValue()) == 0);
    }

    /**
     * 将{@link android.graphics.Bitmap}对象压缩成JPEG格式<br>
     * 传入的{@link android.graphics.Bitmap}对象会被回收，返回的是压缩后的ByteArray数组
     *
     * @param originalBitmap 被压缩的{@link android.graphics.Bitmap}对象
     * @param sizeLimit      压缩后上限 单位（byte）
     * @return {@code byte[]} 返回压缩后的ByteArray数组
     */
    public static byte[] compressJpegToLimit(Bitmap originalBitmap, long sizeLimit) {
        // 原始Bitmap数据非空时才进行压缩
        if (originalBitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // 进行初步压缩
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // 设置当前压缩百分比的起始值
            int currentQuality = 100;
            // 当图片大小大于上限值后，继续压缩直到小于上限值
            while (outputStream.toByteArray().length > sizeLimit && currentQuality > 0) {
                // 清空已压缩生成的ByteArrayOutputStream
                outputStream.reset();
                // 从前次压缩百分比开始逐次减10
                currentQuality = currentQuality - 10;
                // 进行图片的压缩
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, outputStream);
            }
            // 回收Bitmap对象
            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            return outputStream.toByteArray();
        } else {
            return null;
        }
    }
    /**
     * Scales each RGB channel of the given color by (1 - alpha / 255).
     *
     * @param srcColor Value from 0x00_00_00_00 to 0xFF_FF_FF_FF
     * @param alpha    Value from 0 to 255, 0 leaving the channels unchanged
     * @return Opaque color with each channel scaled and rounded.
     */
    @SuppressWarnings({"MagicNumber", "BooleanMethodIsAlwaysInverted", "ImplicitNullArgument"})
    private static int blendColorWithAlpha(int srcColor, int alpha) {

        float colorBias = 1.0F - alpha / 255.0F;
        int resultColor = (int) (0xFF000000 | ((int) ((float) ((srcColor >> 0x10) & 0xFF) * colorBias + 0.5d) << 0x10) |
                ((int) ((float) ((srcColor >> 0x08) & 0xFF) * colorBias + 0.5d) << 0x08) |
                ((int) ((float) ((srcColor) & 0xFF) * colorBias + 0.5d)));
        return resultColor;
    }

    /**
     * Validates continuation bytes for a multi-byte UTF-8 sequence.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    public static CoderResult validateContinuationBytes(ByteBuffer in, int needed) {
        for (int i = 1; i < needed; i++) {
            if ((in.get() & (byte) 0xC0) != (byte) 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(needed);
    }

    /**
     * Looks up a method of {@link System}: first among its public methods,
     * then among its declared methods.
     *
     * @param methodName name of the method.
     * @param argTypes   the method parameter types.
     * @return the Method object.
     * @throws NoSuchMethodException if neither lookup finds the method
     */
    private Method findMethod(String methodName, Class <?>[] argTypes)
            throws NoSuchMethodException {
        try {
            // First try the public methods
            return System.class.getMethod(methodName, argTypes);
        } catch (NoSuchMethodException ex) {
        }

        // Then try the declared methods
        Class <?> currentClass = System.class;
        try {
            return currentClass.getDeclaredMethod(methodName, argTypes);
        } catch (NoSuchMethodException ex) {
            currentClass = currentClass.getSuperclass();
        }

        throw new NoSuchMethodException();
    }


    //---------------------------------------------

    /**
     * <p>Tests if the string is non-empty and consists only of '.' characters.</p>
     *
     * @param ch   Not used.
     * @param text The string to check, may be null.
     * @return True only if the string is non-empty and every character is '.'.
     */
    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "CollectionWithoutInitialCapacity"})
    private static boolean isAllDots(char ch, String text) {
        if (text == null || text.length() == 0) {
            return false;
        }

        int stringLength = text.length();
        for (int i = 0; i < stringLength; i++) {
            if (text.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }



    /**
     * Parses the string form of this object as a fraction "numerator/denominator"
     * and returns its value as a double.
     *
     * @param k           not used.
     * @param doubleValue the default returned if there is no '/', the denominator
     *                    is 0 or a part is not a number.
     * @return the fraction as a double
     */
    public double parseFraction(String k, double doubleValue) {
        String stringValue = toString();
        if (stringValue == null) {
            return doubleValue;
        }

        double denominator;
        double numerator;

        try {
            int slashIndex = stringValue.indexOf('/');
            if (slashIndex == -1) {
                return doubleValue;
            }
            denominator = Double.parseDouble(stringValue.substring(slashIndex + 1));

            //Denominator is 0
            if (denominator == 0) {
                return doubleValue;
            }

            numerator = Double.parseDouble(stringValue.substring(0, slashIndex));
        } catch (NumberFormatException nfe) {
            return doubleValue;
        }
        return numerator / denominator;
    }



    /**
     * 对于大对象进行二次采样进行压缩
     * 图片宽度小于目标宽度时返回null
     *
     * @param originalPath 原始图片地址
     * @param targetWidth  目标宽度
     * @return {@link Bitmap} 返回压缩后的{@link Bitmap}数据
     */
    public static Bitmap decodeSampledBitmap(String originalPath, int targetWidth) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        //只读取图片尺寸，不解码像素
        opt.inJustDecodeBounds = true;
        // 通过以上设定返回的bitmap为null，但是把大小设置给opt了
        Bitmap bitmap = BitmapFactory.decodeFile(originalPath, opt);
        // 恢复完全解码
        opt.inJustDecodeBounds = false;
        // 原始图片宽高
        int width = opt.outWidth;
        int height = opt.outHeight;

        //图片宽度小于目标宽度
        if (width < targetWidth) {
            bitmap = BitmapFactory.decodeFile(originalPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // 设定缩放比例
        if (width > height && width > 720) {// 宽比高长
            opt.inSampleSize = opt.outWidth / 720;
        } else if (width < height && height > 1280) {// 宽比高短
            opt.inSampleSize = opt.outHeight / 1280;
        } else {
            opt.inSampleSize = 1;
        }

        //为解码设置缩放比例
        opt.inSampleSize = opt.inSampleSize > 0 ? opt.inSampleSize : 1;
        return BitmapFactory.decodeFile(originalPath, opt);
    }



    /**
     * Compare 2 double value
     *
     * @param arg double value
     * @param arg1 double value
     * @return True if two double are identical.
     */
    public static boolean equalsDouble(Double arg, Double arg1) {
        if (arg == null) {
            return (arg1 == null);
        }
        if (arg1 == null) {
            return false;
        }
        return (arg.doubleValue() == arg1.doubleValue());
    }


    /**
     * Shift each byte in this array by shift bits, in place.
     * Bits shifted out of a byte are lost; no bits carry between bytes.
     * Negative shifts shift left, others shift right.
     *
     * @param buf   Bytes to shift.
     * @param shift Number of bits to shift each byte.
     * @return Bytes after shifting.
     */
    private static byte[] shiftBytes(byte[] buf, int shift) {
        for (int ind = 0; ind < buf.length; ind++) {
            byte aByte;

            if (shift < 0) {
                aByte = (byte) (buf[ind] << -shift);
            } else {
                aByte = (byte) (buf[ind] >> shift);
            }

            buf[ind] = aByte;
        }

        return buf;
    }


    // Whitespace characters go as follows:
    // U+0009 TAB          <control-0009>
    // U+000a LF           <control-000A>
    // U+000c FF           <control-000C>
    // U+000d CR           <control-000D>
    // U+0020 SPACE
    public static int skipWhitespace(String input, int p, int end) {
        for (; p < end; p++) {
            char c = input.charAt(p);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
        }
        return p;
    }


    /**
     * convert a byte array to hex code.
     *
     * @param bytes byte array
     * @return hex code.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] text = new char[bytes.length * 2];
        for (int ind = 0; ind < bytes.length; ind++) {
            int v = bytes[ind] & 0xFF;
            text[ind * 2] = hexChars[v >>> 4];
            text[ind * 2 + 1] = hexChars[v & 0xF];
        }
        return new String(text);
    }

    /**
     * 按照裁剪策略对图片进行等比缩放从而适应视图size
     *
     * @param original 原始图片
     * @param width    目标宽度
     * @param height   目标高度
     * @return {@link Bitmap} 等比缩放后的bitmap
     */
    public static Bitmap scaleBitmapToFit(Bitmap original, float width, float height) {
        //校验输入参数合法性
        if (original == null) {
            return null;
        }

        //获取原始图片宽度高度
        float originalWidth = original.getWidth();
        float originalHeight = original.getHeight();
        //创建操作图片用的矩阵
        Matrix matrix = new Matrix();
        float scaleWidth = 0;
        float scaleHeight = 0;

        //按照与原图宽、高最大比例进行缩放
        scaleWidth = scaleHeight = (width / originalWidth) > (height / originalHeight) ? (width / originalWidth) : (height
                / originalHeight);
        //调整目标矩阵后进行缩放
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap scaleResultBitmap = Bitmap.createBitmap(original, 0, 0, (int) originalWidth, (int) originalHeight,
                matrix, true);
        //回收原始图片
        if (!original.isRecycled()) {
            original.recycle();
        }
        return scaleResultBitmap;
    }

    public static Object invokeDeclaredMethod(Object targetObject, String methodName, Object[] parameters)
            throws NoSuchMethodException {
        if (targetObject == null) {
            return null;
        }
        Method method = null;

        int len = parameters.length;
        Class[] parameterTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }

        try {
            method = targetObject.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                Object run = method.invoke(targetObject, parameters);
                return run;
            }
        } catch (IllegalAccessException ex) {
            return null;
        } catch (InvocationTargetException iex) {
            throw new RuntimeException(iex.getTargetException());
        }
        return null;
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] src = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptData = cipher.doFinal(src);
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(encryptData);
    }

}
