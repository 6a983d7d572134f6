/*
 * Static helpers that the rest of the plugin calls one at a time, with no shared state between
 * them: URL host matching, a network check, null-safe equality, boxing of primitive class types,
 * reflection lookups and calls, bitmap scaling and colour sampling, hex and DES/Base64 encoding,
 * EXIF coordinate parsing, file moving and SQL placeholder building. Both bitmap scalers recycle
 * the bitmap they are given, so callers must only use the returned bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MiscUtils4 {


    /**
     * 判断 url 的 host 是否在指定列表中
     * @param url
     * @param hostList
     * @param exactHostMatch true -> host 必须完全相等 false -> contains
     * @return
     */
    public static boolean isHostInList(String url, List<String> hostList, boolean exactHostMatch) {
        // Returns false for a null url, a null or empty list, or a url with no host (for example a
        // relative path like "/a/b", where Uri.getHost() is null).
        boolean ret = false;

        if(url == null || hostList == null || hostList.isEmpty())
            return ret;

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if(host == null)
            return ret;

        for(String target : hostList) {
            // Empty targets are skipped because in contains mode an empty string would match every
            // host.
            if(TextUtils.isEmpty(target))
                continue;

            if(exactHostMatch) {
                if(TextUtils.equals(host, target)) {
                    ret = true;
                    break;
                }
            }
            else {
                // Substring match: host "img.example.com" matches target "example.com" here but
                // not in exact mode.
                if(host.contains(target)) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }


    public static boolean isNetworkConnected(Context context) {
        // With no context to ask, the device is assumed to be online.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Scans every network and returns true on the first one that is both available and
            // CONNECTED; a null array counts as offline.
            NetworkInfo[] aNetWorkInfo = connectivityManager.getAllNetworkInfo();
            if (aNetWorkInfo != null) {
                for (NetworkInfo netWorkInfo : aNetWorkInfo) {
                    if (netWorkInfo.isAvailable() && netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
                return false;
            }
            else {
                return false;
            }
        }
        catch (Exception e) {
            // Any failure, such as a SecurityException when the network-state permission is not
            // held, is reported as offline.
            return false;
        }
    }

    public static boolean safeEquals(Object o1, Object o2) {
        // Two nulls are equal; otherwise the result is whatever o1.equals(o2) decides.
        if(o1 == null) {
            return (o2 == null);
        }
        else {
            return o1.equals(o2);
        }
    }

    /**
     * Maps each primitive type, void included, to its boxed class so it can be compared with the
     * runtime class of a boxed argument; reference types and null are returned unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> c) {
        if(c == null)
            return null;

        if(c.isPrimitive()) {
            if(boolean.class == c) {
                return Boolean.class;
            }

            if(int.class == c) {
                return Integer.class;
            }

            if(long.class == c) {
                return Long.class;
            }

            if(short.class == c) {
                return Short.class;
            }

            if(byte.class == c) {
                return Byte.class;
            }

            if(double.class == c) {
                return Double.class;
            }

            if(float.class == c) {
                return Float.class;
            }

            if(char.class == c) {
                return Character.class;
            }

            if(void.class == c) {
                return Void.class;
            }
        }

        return c;
    }

    // 按宽度缩放图片，保持长宽比
    public static Bitmap scaleBitmapToWidth(Bitmap image, int targetWidth) {
        if (image == null) {
            return null;
        }

        Bitmap ret = null;

        // Both sides are scaled by the same ratio: a 200x100 bitmap with targetWidth 100 gives
        // ratio 0.5 and a 100x50 result.
        int oldWidth = image.getWidth();
        int oldHeight = image.getHeight();

        float scaleRatio = (float) targetWidth / (float) oldWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);

        ret = Bitmap.createBitmap(image, 0, 0, oldWidth, oldHeight, matrix, true);

        // The source bitmap is released here, so the caller's reference to it becomes unusable.
        if (!image.isRecycled()) {
            image.recycle();
        }

        return ret;
    }

    /**
     * 将十六进制字符串转换为字节数组
     */
    public static byte[] hexStringToBytes(String hexString) {

        // Each byte takes two hex digits, so an odd trailing digit is ignored; "0aFF" becomes
        // {0x0a, (byte) 0xFF = -1}. A null string or a non-hex pair throws.
        int length = hexString.length()/2;

        byte[] ret = new byte[length];

        for(int i=0; i<length; i++) {
            int j = i*2;

            // Integer.valueOf parses the pair as 0..255 and byteValue() keeps the low 8 bits, so
            // values above 127 become negative bytes.
            ret[i] = Integer.valueOf(hexString.substring(j, j+2), 16).byteValue();
        }

        return ret;
    }

    public static String desEncryptBase64(String data, String key)

            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException

    {

        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");

        // The key string is turned into bytes with the platform default charset; DESKeySpec needs
        // at least 8 bytes and uses only the first 8, throwing InvalidKeyException for shorter
        // keys.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());

        SecretKey secretKey = factory.generateSecret(desKeySpec);

        byte[] bytes = data.getBytes();

        // The "BC" provider name asks for Bouncy Castle, which supplies ZeroBytePadding;
        // NoSuchProviderException is thrown if it is not installed.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] result = cipher.doFinal(bytes);

        // The raw ciphertext bytes are returned as standard Base64 text.
        return Base64.getEncoder().encodeToString(result);

    }

    // 先查公有方法，失败后只查一次 System 自身声明的方法
    private Method findMethod(String name, Class<?>[] params) throws NoSuchMethodException {
        Class clasz = System.class;
        try {
            // getMethod finds public methods, inherited ones included; only when that fails are
            // non-public methods declared by System itself searched.
            return System.class.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            try {
                do {
                    try {
                        return clasz.getDeclaredMethod(name, params);
                    } catch (NoSuchMethodException e2) {
                        Class<?> superclass = clasz.getSuperclass();
                        clasz = superclass;
                        if (superclass == null) {
                            throw new NoSuchMethodException();
                        }
                    }
                } while (clasz == null);
                throw new NoSuchMethodException();
            } catch (NoSuchMethodException e3) {
                // Every failed lookup ends in a NoSuchMethodException with no message.
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Converts a degree/minute/second location in EXIF format in to a single
     * decimal representation.
     *
     * @param ddmmss
     *            a formatted latitude or longitude containing degrees, minutes,
     *            and seconds
     * @param hemisphere
     *            the hemisphere reference of the value
     * @return a formatted lat/long value as a decimal value
     */
    public static float dmsToDecimal(String ddmmss, String hemisphere) {
        try
        {
            // Expects three comma-separated EXIF rationals, e.g. "30/1,15/1,3000/100", each split
            // into numerator and denominator.
            String[] dms = ddmmss.split(",");

            int degrees, minutes;
            float seconds;
            String[] fragments;

            fragments = dms[0].split("/");
            // Degrees and minutes are truncated to whole numbers after the division; seconds keep
            // their fraction.
            degrees = (int) (Float.parseFloat(fragments[0].trim()) / Float
                    .parseFloat(fragments[1].trim()));

            fragments = dms[1].split("/");
            minutes = (int) (Float.parseFloat(fragments[0].trim()) / Float
                    .parseFloat(fragments[1].trim()));

            fragments = dms[2].split("/");
            seconds = Float.parseFloat(fragments[0].trim())
                    / Float.parseFloat(fragments[1].trim());

            // For the example above: 30 + 15/60 + 30/3600 = about 30.2583.
            float result = (seconds / 3600f) + (minutes / 60f) + degrees;

            if (hemisphere.equals('H') || hemisphere.equals('j'))
            {
                return 0 - result;
            }
            else
            {
                return result;
            }
        }
        catch (RuntimeException e)
        {
            // A missing part, a non-numeric field or a null input all end here and yield 0.
            return 0f;
        }
    }


    public static boolean safeDoubleEquals(Double d1, Double d2) {
        if(d1 == null) {
            return (d2 == null);
        }
        else {
            // Compares primitive values, so unlike Double.equals, NaN never equals NaN and 0.0
            // equals -0.0.
            return (d2 != null) && (d1.doubleValue() == d2.doubleValue());
        }

    }

    private static boolean isAllDots(char c, String nptStr) {
        // Only a non-empty string made purely of '.' returns true: "..." is true, "" and "a." are
        // false.
        if(null == nptStr || 0 == nptStr.length())
            return false;

        int n = nptStr.length();
        for(int i=0; i<n; i++) {
            if(nptStr.charAt(i) != '.')
                return false;
        }

        return true;
    }


    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {

        Object ret = null;

        if(object == null) {
            return ret;
        }

        Method method;

        // Parameter types are taken from each argument's runtime class, so a null argument throws
        // and a method declared with primitive or supertype parameters is not matched.
        int size = args.length;
        Class[] paramClasses = new Class[size];
        for(int i=0; i<size; i++) {
            paramClasses[i] = args[i].getClass();
        }

        try {
            // getDeclaredMethod looks only at the object's own class, not its superclasses, and
            // setAccessible lets private methods be called.
            method = object.getClass().getDeclaredMethod(methodName, paramClasses);
            if(method != null) {
                method.setAccessible(true);
                ret = method.invoke(object, args);
            }
        }
        catch (IllegalAccessException e) {
        }

        catch (InvocationTargetException e) {

            // The exception thrown inside the invoked method is unwrapped and rethrown wrapped in
            // an unchecked RuntimeException.
            Throwable cause = e.getTargetException();

            RuntimeException runtimeException = new RuntimeException(cause);  // 把checked exception变成unchecked exception, 即改造checked exception为runtime exception

            throw runtimeException;
        }

        // A null object or an IllegalAccessException yields null, the same as a method that
        // returns nothing.
        return ret;
    }

    public static int indexOfClass(Object[] objectArray, Class clazz) {

        int ret = -1;

        if(objectArray == null || objectArray.length == 0) {
            return ret;
        }

        int length = objectArray.length;

        // Matching is by exact runtime class, so subclass instances do not match; null slots are
        // skipped and -1 means no match.
        for(int i=0; i<length; i++) {
            if(objectArray[i] == null)
                continue;

            if( objectArray[i].getClass().equals(clazz) )
            {
                ret = i;
                break;
            }

        }

        return ret;
    }

    /**
     * 把源文件移动到目标目录，保持文件名不变（文件不能为目录）
     * @param resFile
     * @param destDir
     * @throws IOException
     */
    public static void moveFile(File resFile, File destDir) throws IOException{
        // The destination keeps the source's file name inside destDir and is created or
        // overwritten by the output stream.
        File destFile=new File(destDir, resFile.getName());
        FileOutputStream fos=null;
        FileChannel outputChannel = null;
        try {
            fos=new FileOutputStream(destFile);
            outputChannel=fos.getChannel();

        }
        catch (Throwable t){

        }
        FileInputStream fis=null;
        FileChannel inputChannel = null;
        try {
            fis=new FileInputStream(resFile);
            inputChannel = fis.getChannel();

            // 直接传输整个文件
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);

            inputChannel.close();
            // The source is deleted only after transferTo returns, so a failure thrown earlier
            // leaves the original file in place.
            resFile.delete();

            if (inputChannel!=null) {
                inputChannel.close();
            }
            if (outputChannel!=null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel!=null) {
                inputChannel.close();
            }
            if (outputChannel!=null) {
                outputChannel.close();
            }
        }

    }

    // 追加placeholdersCount个"?"占位符

    /**
     * 追加属性(column)个数个"?"占位符
     * @param stringBuilder
     * @param placeholdersCount
     */
    public static void appendPlaceholders(
            StringBuilder stringBuilder,
            int placeholdersCount
    )
    {
        // Writes comma-separated placeholders with no trailing comma: count 3 appends "?,?,?", and
        // zero or a negative count appends nothing.
        for(int i = 0; i < placeholdersCount; ++i) {

            stringBuilder.append("?");

            if( i < (placeholdersCount - 1) ) {
                stringBuilder.append(",");
            }

        } // for

    }

    /**
     * 按Bottom平均
     * @param bitmap
     * @return
     */
    public final static int averageBottomRowColor(Bitmap bitmap) {

        // Samples pixels from the last row only; each ARGB channel is summed separately, averaged
        // by the width with integer division, and packed back into one colour int.
        int bottom = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int right = width - 1;

        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;

        // 计算图像最下一行的像素颜色总和
        {

            for(int i=0; i<right; i++) {

                int c = bitmap.getPixel(i, bottom);

                alphaSum += (0xff000000 & c) >> 24;
                redSum += (0xff0000 & c) >> 16;
                greenSum += (0xff00 & c) >> 8;
                blueSum += (0xff & c);

            }

        }

        // 将最下行a,r,g,b的总和分别除以宽度
        {

            alphaSum = alphaSum / width;
            redSum = redSum / width;
            greenSum = greenSum / width;
            blueSum = blueSum / width;

        }

        // 计算图像最下端色值
        int ret = (alphaSum << 24) + (redSum << 16) +  (greenSum << 8) + blueSum;

        return ret;

    }

    // 按宽高比例缩放图片(提供宽高,而非scale), 保持长宽比

    /**
     * 按目标宽高等比缩放图片，取两个方向中较大的缩放比例。
     * @param image
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public static Bitmap scaleToFit(Bitmap image, float targetWidth, float targetHeight) {
        if (image == null) {
            return null;
        }

        Bitmap ret = null;

        float  oldWidth = image.getWidth();
        float  oldHeight = image.getHeight();

        Matrix matrix = new Matrix();
        // Both ratios are computed and the larger is used for both axes, so the result covers the
        // target box and may overflow it on one side.
        float scaleRatioX = targetWidth / (float) oldWidth;
        float scaleRatioY = targetHeight / (float) oldHeight;

        // For a 100x200 bitmap and a 50x50 target: X = 0.5, Y = 0.25, so 0.5 is kept and the
        // result is 50x100.
        if (scaleRatioY > scaleRatioX) {
            scaleRatioX = scaleRatioY;
        }

        matrix.postScale(scaleRatioX, scaleRatioX);
        ret = Bitmap.createBitmap(image, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);

        // As in scaleBitmapToWidth, the input bitmap is recycled and must not be used by the
        // caller afterwards.
        if (!image.isRecycled()) {
            image.recycle();
        }

        return ret;
    }

}
