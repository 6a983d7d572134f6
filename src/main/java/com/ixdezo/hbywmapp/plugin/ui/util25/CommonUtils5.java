/*
 * A grab bag of helpers with no shared state: each method works only on its arguments, so there is
 * no call order to keep. They cover RC4 and DES encryption and Base64 conversion, JPEG compression
 * and scaling of Android bitmaps, copying a database cursor into memory, moving a file, reflective
 * method calls, null-tolerant equality, SQL placeholder lists, and parsing degree/minute/second
 * and ratio strings. Several methods swallow failures and return null, empty, zero or a default
 * instead of throwing, so callers must check results. The bitmap and cursor helpers also recycle
 * or close the object they are given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.database.Cursor;
import android.database.MatrixCursor;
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
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils5 {
    /**
     * Encrypts the UTF-8 bytes of content with the UTF-8 bytes of key as the RC4 key; any failure,
     * such as a null argument or a key length the provider rejects, returns null instead of
     * throwing.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] data = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // RC4 is a stream cipher, so update already yields one output byte per input byte and
            // no final block is needed.
            return cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }

    }

    // 有几个参数就有几个问号
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // Count 3 appends "?,?,?"; count 0 or negative appends nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Pairs alternating key, value entries, so {"a", 1, "b", 2} gives a→1, b→2; a repeated key
     * keeps its last value, and an empty or odd-length array gives an immutable empty map.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args) {
        int count = args.length;
        if (count == 0) {
            return Collections.emptyMap();
        }
        if (count % 2 != 0) {
            return Collections.emptyMap();
        }
        // 偶数位为键，奇数位为值
        Map<Object, Object> result = new HashMap<>(count * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < count; i++) {
            try {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    result.put(key, args[i]);
                }
            } catch (Throwable e) {
                continue;
            }

        }
        return result;
    }

    /**
     * Lowers JPEG quality in steps of 10 from 100 until the output fits maxLength; if even quality
     * 0 is too large, the quality-0 bytes are returned anyway. Returns null only for a null
     * bitmap, and the input bitmap is recycled, so callers must not use it afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxLength) {
        byte[] result = null;

        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > maxLength) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = baos.toByteArray();
        }

        return result;
    }

    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else {
            // Compares primitive values, so NaN never equals NaN while 0.0 equals -0.0.
            return d2 != null && d1.doubleValue() == d2.doubleValue();
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, rounding, and forces full opacity; alpha 51 gives
     * factor 0.8, so a channel of 200 becomes 160.
     */
    private static int blendWithAlpha(int src, int alpha) {
        float rev = 1 - (float) alpha / 255.0f;
        return 0xff000000 | ((int) (((src >> 16) & 0xff) * rev + 0.5) << 16) | ((int) (((src >> 8) & 0xff) * rev + 0.5) << 8) | (int) ((src & 0xff) * rev + 0.5);
    }

    //用于利用反射调用内部方法
    public static Object invokeMethod(Object object, String methodName, Object[] parameters) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        // Parameter types come from the runtime classes of the arguments, so a method declared
        // with a primitive such as int is not found for an Integer argument, and a null argument
        // throws NullPointerException.
        int size = parameters.length;
        Class[] parameterType = new Class[size];
        for (int i = 0; i < size; i++) {
            parameterType[i] = parameters[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not superclasses, and
            // reaches private methods, which setAccessible then opens for the call.
            Method method = object.getClass().getDeclaredMethod(methodName, parameterType);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, parameters);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            // the actual method threw an Exception
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Looks the method up on System: first among public methods, inherited ones included, then
     * among those System declares itself. Any failure is rethrown as a NoSuchMethodException with
     * no message.
     */
    private Method findMethod(String method, Class[] parameterType) throws NoSuchMethodException {
        try {
            Class sclass = System.class;
            try {
                return System.class.getMethod(method, parameterType);
            } catch (NoSuchMethodException e) {
                while (true) {
                    try {
                        return sclass.getDeclaredMethod(method, parameterType);
                    } catch (NoSuchMethodException ex) {
                        sclass = sclass.getSuperclass();
                        if (sclass == null) {
                            break;
                        }

                        if (sclass != null) {
                            break;
                        }
                    }
                }

                throw new NoSuchMethodException();
            }
        } catch (NoSuchMethodException ex) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Null equals only null; otherwise the result is whatever o1.equals decides.
     */
    public static boolean safeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else {
            return o1.equals(o2);
        }
    }

    /**
     * Parses "d/d,m/m,s/s" rational triples into decimal degrees. Degrees and minutes are
     * truncated to whole numbers, so "40/1,26/1,4620/100" gives 40 + 26/60 + 46.2/3600 ≈ 40.4462.
     * Any RuntimeException, such as missing parts, bad numbers or a null string, yields 0.
     */
    public static float parseCoordinate(String coorStr, String ref) {
        float result = 0;

        try {
            String[] ss = coorStr.split(",");
            String[] s = ss[0].split("/");
            int degree = (int) (Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim()));
            s = ss[1].split("/");
            int minute = (int) (Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim()));
            s = ss[2].split("/");
            float second = Float.parseFloat(s[0].trim()) / Float.parseFloat(s[1].trim());
            result = second / 3600.0f + minute / 60.0f + degree;

            if (ref.equals('H') || ref.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }

        return result;
    }

    public static String desEncrypt(String content, String pwd) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(pwd.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        // using DES in ECB mode
        byte[] cipherByte = content.getBytes();
        // Needs a provider registered under the name "BC", or NoSuchProviderException is thrown;
        // zero-byte padding fills the last 8-byte block with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // 正式执行加密操作

        return Base64.getEncoder().encodeToString(cipher.doFinal(cipherByte));
    }

    /**
     * Reads this object's own string form as "numerator/denominator", so "3/4" gives 0.75. With no
     * slash, a zero denominator or a non-numeric part, defaultVal is returned.
     */
    public double parseRatio(String prefix, double defaultVal) {
        String str = toString();
        if (str == null) {
            return defaultVal;
        }
        try {
            int index = str.indexOf("/");
            if (index == -1) {
                return defaultVal;
            }

            double denominator = Double.parseDouble(str.substring(index + 1));
            if (denominator == 0) {
                return defaultVal;
            }
            return Double.parseDouble(str.substring(0, index)) / denominator;
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    /**
     * Uses the larger of the two scale factors for both axes, keeping the aspect ratio so that
     * both required sizes are covered. Scaling 200×100 to 100×100 gives factors 0.5 and 1.0, and
     * 1.0 is chosen. The source bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float requiredWidth, float requiredHeight) {
        if (bitmap == null) {
            return null;
        }
        float originWidth = bitmap.getWidth();
        float originHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = requiredWidth / originWidth;
        float scaleHeight = requiredHeight / originHeight;
        if (scaleHeight > scaleWidth) {
            matrix.postScale(scaleHeight, scaleHeight);
        } else {
            matrix.postScale(scaleWidth, scaleWidth);
        }
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) originWidth, (int) originHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }

    // mode 1: 编码为Base64；mode 2: 从Base64解码
    public static String base64Convert(String source, String encode, int mode) {
        // The mode check is outside the try block, so a wrong mode is the only failure that
        // reaches the caller; everything else returns "".
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        String result = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            if (source == null || source.length() == 0) {
                return result;
            }

            byte[] bytes = null;
            if (mode == 1) {
                // Both directions use the platform default charset; the encode parameter is not
                // read.
                bytes = source.getBytes();
            } else if (mode == 2) {
                // Invalid Base64 input throws IllegalArgumentException, which the catch below
                // turns into an empty result.
                bytes = decoder.decode(source.getBytes());
            }

            if (bytes == null || bytes.length == 0) {
                return result;
            }

            if (mode == 1) {
                result = encoder.encodeToString(bytes);
            } else if (mode == 2) {
                result = new String(bytes);
            }

        } catch (Throwable ignored) {
        }

        return result;
    }

    /**
     * Copies the rows from the cursor's current position onward into an in-memory MatrixCursor,
     * keeping each column's stored type. The source is closed in all cases, including failure, so
     * callers must use only the returned copy.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor result = null;
        try {
            result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        values[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        values[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        values[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        values[i] = cursor.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        values[i] = cursor.getBlob(i);
                    } else {
                        // An unknown column type aborts the copy; the finally block still closes
                        // the source.
                        throw new IllegalStateException();
                    }
                }

                result.addRow(values);
            }
        } finally {
            cursor.close();
        }

        return result;
    }


    /**
     * @param srcFile 源文件
     * @param dir     目标文件夹
     */
    public static void moveFile(File srcFile, File dir) throws IOException {
        // The destination keeps the source's file name inside dir.
        File destFile = new File(dir, srcFile.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            // A failure to open the destination is swallowed here, leaving out null for the copy
            // step below.
            out = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {

        }
        try {
            in = new FileInputStream(srcFile).getChannel();
            // The source is deleted only after the transfer returns. An exception during the copy
            // is caught below and only closes the channels, so the source then stays in place.
            in.transferTo(0, in.size(), out);
            in.close();
            srcFile.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable e) {
            if (in != null) {
                // Close failures in this cleanup are not caught and reach the caller as
                // IOException.
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }

    }
}
