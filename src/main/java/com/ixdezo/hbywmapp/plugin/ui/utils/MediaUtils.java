/*
 * Gathers static helpers that keep no state between calls, so they can be called in any order.
 * They cover bitmap colour and scaling, JPEG size limits, degree-minute-second parsing, reflective
 * calls, RC4 encryption, byte shifting and hex output, and null-tolerant comparison.
 * compressToMaxSize and scaleBitmapCover recycle the bitmap they are given, so a caller must not
 * draw or reuse it after those calls.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MediaUtils {

    /**
     * Two nulls are equal, and a null is never equal to a non-null. Otherwise value1's equals
     * decides, so an asymmetric equals follows value1's rule.
     */
    public static boolean objectEquals(Object value1, Object value2) {
        if (value1 == null) {
            return value2 == null;
        }
        return value1.equals(value2);
    }

    /**
     * Samples only the bottom row, at y = height - 1. Each ARGB channel is summed over the visited
     * pixels, each sum is divided by the full width, and the four results are packed back into one
     * color int.
     */
    public static final int averageColor(Bitmap bitmap) {
        int bottomRow = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        int a, r, g, b;
        a = r = g = b = 0;

        for (int col = 0; col < width - 1; col++) {
            int color = bitmap.getPixel(col, bottomRow);
            a += (color & 0xFF000000) >> 24;
            r += (color & 0x00FF0000) >> 16;
            g += (color & 0x0000FF00) >> 8;
            b += (color & 0x000000FF);
        }

        return ((a / width) << 24) | ((r / width) << 16) | ((g / width) << 8) | ((b / width));
    }

    /**
     * Scales each RGB channel by 1 - alpha / 255, rounds it, and returns the colour fully opaque.
     * Alpha 0 keeps the colour and alpha 255 gives black; with alpha 51, a red of 200 becomes 200
     * * 0.8 + 0.5, truncated to 160. The input's own alpha is dropped.
     */
    private static int applyAlpha(int color, int alpha) {
        int r, g, b;
        float blendFactor = 1.0f - alpha / 255f;
        r = (int) ((color >> 16 & 0xff) * blendFactor + 0.5);
        g = (int) ((color >>  8 & 0xff) * blendFactor + 0.5);
        b = (int) ((color       & 0xff) * blendFactor + 0.5);
        return 0xff << 24 | r << 16 | g << 8 | b;
    }

    /**
     * Reads three comma-separated rationals, degrees, minutes and seconds, each written as
     * numerator/denominator, and returns decimal degrees. For "30/1,15/1,36/1" the result is 30 +
     * 15/60 + 36/3600 = 30.26. Degrees and minutes are cut to whole numbers after division, while
     * seconds keep their fraction. Any RuntimeException from malformed text, missing parts or a
     * null argument is caught and 0 is returned.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        try {
            String[] dmsArr = dms.split(",");
            // 度
            String[] numDeg = dmsArr[0].split("/");
            int deg = (int) (Float.parseFloat(numDeg[0].trim()) / Float.parseFloat(numDeg[1].trim()));
            // 分
            String[] numMin = dmsArr[1].split("/");
            int min = (int) (Float.parseFloat(numMin[0].trim()) / Float.parseFloat(numMin[1].trim()));
            // 秒
            String[] numSec = dmsArr[2].split("/");
            float sec = Float.parseFloat(numSec[0].trim()) / Float.parseFloat(numSec[1].trim());

            float coordinate = sec / 3600f + min / 60f + deg;
            //据参考位置决定正负值
            if (ref.equals( 'H') || ref.equals( 'j')) {
                coordinate = -coordinate;
            }

            return coordinate;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Returns the index of the first non-null element whose exact runtime class is clazz;
     * subclasses do not match. A null or empty array, or no match, gives -1.
     */
    public static int indexOfClass(Object[] objs, Class clazz) {
        if (objs == null || objs.length == 0) return -1;
        int i = 0;
        for (Object obj : objs) {
            if (obj != null && obj.getClass().equals(clazz)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * RC4-encrypts the UTF-8 bytes of value under the UTF-8 bytes of key. Any Throwable is caught
     * and null is returned.
     */
    public static byte[] rc4EncryptBytes(String key, String value) throws GeneralSecurityException, IOException {

        try {
            byte[] plaintext = value.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");

            SecretKeySpec key1 = new SecretKeySpec(key.getBytes("UTF-8") , "RC4");

            cipher.init(Cipher.ENCRYPT_MODE, key1);

            byte[] encrypted = cipher.update(plaintext);

            return encrypted;
        } catch (Throwable t) {
            t.getMessage();
        }

        return null;
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and lowers the quality by 10 until the output fits
     * maxSize or the quality reaches 0, so at most 11 encodings run. The last output is returned
     * even if it is still too large. A null bitmap gives null; otherwise the input is recycled
     * before returning.
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream compressedOutStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, compressedOutStream);
            while (quality > 0 && compressedOutStream.toByteArray().length > maxSize) {
                // reset empties the stream, so each attempt is measured on its own instead of
                // being appended to the last one.
                compressedOutStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, compressedOutStream);
            }
            if (!bitmap.isRecycled())
                bitmap.recycle();
            return compressedOutStream.toByteArray();
        }
        return null;
    }

    /**
     * Shifts each byte in place and returns the same array. A negative turns shifts left by
     * -turns; any other value shifts right with sign extension, so 0x80 shifted right by 1 gives
     * 0xC0. Each result is cut back to a byte.
     */
    private static byte[] shiftBytes(byte[] data, int turns) {
        for (int i = 0; i < data.length; i++) {
            if (turns < 0) {
                data[i] <<= -turns;
            } else {
                data[i] >>= turns;
            }
        }
        return data;
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first; the 0xFF mask keeps negative
     * bytes within the table.
     */
    private static String bytesToHexString(byte[] bytes) {
        char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?". A count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");

            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Compares primitive values, so 0.0 equals -0.0 and NaN never equals NaN, unlike
     * Double.equals. Two nulls are equal, and a null never equals a non-null.
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }

    public static Bitmap decodeScaledBitmap(Intent data, int minWidth) {
        if (data.getData() == null) return null;
        String imgPath = "";

        if (TextUtils.isEmpty(imgPath)) return null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap rawBitmap = BitmapFactory.decodeFile(imgPath, opts);
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;

        if (width < minWidth) {
            rawBitmap = BitmapFactory.decodeFile(imgPath);
            if (rawBitmap != null && ! rawBitmap.isRecycled()) {
                rawBitmap.recycle();
            }
            return null;
        }

        // Integer division gives the sample size: 720 pixels for landscape width and 1280 for
        // portrait height. For example, 1000x3000 gives 3000 / 1280 = 2.
        int simpleSize = 1;
        if (width > height && width > 720) {
            simpleSize = (int) (opts.outWidth / 720);
        } else if (width < height && height > 1280) {
            simpleSize = (int) (opts.outHeight / 1280);
        }
        if (simpleSize <= 0) {
            simpleSize = 1;
        }
        opts.inSampleSize = simpleSize;

        return BitmapFactory.decodeFile(imgPath, opts);
    }

    /**
     * Comma-joins the values without spaces. A null list gives null, and a null element throws
     * NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 利用类反射调用指定名称的方法
     * @param obj       待执行方法所属的类的对象
     * @param methodName   方法名称
     * @param argsArr    方法参数
     * @return 方法的返回值
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] argsArr) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        // 获取argsArr的类型
        int argsArrLen = argsArr.length;
        // Parameter types come from the arguments' runtime classes. A method declared with a
        // primitive or supertype parameter is therefore not found, and NoSuchMethodException
        // propagates. A null argument throws NullPointerException here, and so does a null argsArr
        // one line earlier.
        Class[] argsArrTypes = new Class[argsArrLen];
        for (int idx = 0; idx < argsArrLen; idx++) {
            argsArrTypes[idx] = argsArr[idx].getClass();
        }

        // 根据方法名，方法参数列表（类型和顺序），定位到指定的方法
        Method m;
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses.
            // setAccessible below lets private methods be called as well.
            m = obj.getClass().getDeclaredMethod(methodName, argsArrTypes);
            if(m!=null) {
                m.setAccessible(true);
                return m.invoke(obj, argsArr);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is unwrapped and rethrown inside a
            // RuntimeException. An IllegalAccessException instead falls through to the null
            // return.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * 将一张图片按比例缩放，使其覆盖指定宽高.
     *
     * @param argBitmap 原位图
     * @param maxWidth  缩放后的目标宽度
     * @param maxHeight 缩放后的目标高度
     * @return 缩放后的图片
     */
    public static Bitmap scaleBitmapCover(Bitmap argBitmap, float maxWidth, float maxHeight) {
        if (argBitmap == null) {
            return null;
        }

        float rawWidth = (float) argBitmap.getWidth();
        float rawHeight = (float) argBitmap.getHeight();

        Matrix matrix = new Matrix();
        float sX = maxWidth / rawWidth;
        float sY = maxHeight / rawHeight;
        // The larger of the two factors makes the result cover both targets. A 100x50 bitmap
        // scaled to 200x200 uses max(2, 4) = 4 and becomes 400x200, overflowing the target width.
        float s = sX > sY ? sX : sY;
        matrix.postScale(s, s);

        Bitmap bitmap = Bitmap.createBitmap(argBitmap, 0, 0, (int) rawWidth, (int) rawHeight,
                matrix, true);

        // 回收旧图.
        if (!argBitmap.isRecycled()) {
            argBitmap.recycle();
        }

        return bitmap;
    }

}
