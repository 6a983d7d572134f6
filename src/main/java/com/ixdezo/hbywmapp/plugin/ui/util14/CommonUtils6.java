/*
 * Groups stateless helpers for trimming bounds in strings, reading a JSONArray from a Parcel, hex
 * and byte conversion, SQL "?" placeholder lists, moving a file through FileChannels, reflective
 * invocation, DES encryption to Base64, parsing "a/b" ratios, Bitmap scaling, mapping primitive
 * classes to wrappers, copying a Cursor into memory, joining integers and comparing Doubles. The
 * class has no fields, so the methods do not depend on each other and can be called in any order.
 * The Bitmap scaling helpers recycle their input and copyCursor closes its input, so callers must
 * not reuse those arguments.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils6 {
    /**
     * 从 endIndex 往前查找最后一个非空白字符, 返回其后一位的下标, 没有则返回 start
     */
    public static int lastIndexOfNonWhitespace(String value, int start, int endIndex) {
        // Returns the exclusive end of the trimmed range; "ab  " with start 0 and endIndex 4 finds
        // 'b' at 1 and returns 2, and text that is entirely whitespace returns start.
        for (int i = endIndex - 1; i >= start; i--) {
            char ch = value.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * 将parcel中的String 转换为json 实例
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // A null or empty string and text that is not a valid JSON array all lead to a null
        // result, so callers cannot tell those three cases apart.
        String jsonStr = parcel.readString();
        JSONArray result = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                result = new JSONArray(jsonStr);
            } catch (JSONException ignored) {
            }
        }
        return result;
    }

    // num 为负时左移, 否则右移
    private static byte[] shiftBytes(byte[] bytes, int num) {
        // Works in place on the given array and returns it; a negative num shifts left by -num
        // bits, and any other value shifts right with the sign kept.
        for (int i = 0; i < bytes.length; i++) {
            if (num < 0) {
                bytes[i] <<= (-num);
            } else {
                bytes[i] >>= (num);
            }
        }
        return bytes;
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and is written as
            // "FF", high nibble first.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);

    }

    /**
     * :将指定数目的问号 ?
     */
    public static void appendPlaceholders(StringBuilder args, int number) {
        // Adds to the builder's current content; number 2 adds "?,?", and 0 or less adds nothing.
        for (int i = 0; i < number; i++) {
            args.append("?");
            if (i < number - 1) {
                args.append(",");
            }
        }
    }

    /**
     * 将源文件 src 移动到指定的目录 dirPath 下
     */
    public static void moveFile(File src, File dirPath) throws IOException {
        // The destination keeps the source's file name inside dirPath, and FileOutputStream
        // replaces any file already there.
        File dstFile = new File(dirPath, src.getName());
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {
            // A failure to open the destination is swallowed and leaves outChannel null, so the
            // copy below then fails and is handled by the catch block.
            outChannel = new FileOutputStream(dstFile).getChannel();
        } catch (Throwable ignored) {

        }
        try {
            inChannel = new FileInputStream(src).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo returns, and the result of delete is
            // ignored.
            src.delete();
            inChannel.close();
            if (outChannel != null)
                outChannel.close();
        } catch (Throwable ignored) {
            // Failures in the copy are swallowed here, so the only IOException a caller sees comes
            // from these close calls.
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * 利用反射 调用指定方法
     */
    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) return null;
        // args and each of its elements must be non-null, since their runtime classes build the
        // lookup signature.
        int len = args.length;
        Class[] types = new Class[len];
        for (int i = 0; i < len; i++) {
            // Runtime classes are always wrapper or reference types, so a method declared with an
            // int parameter is not found for an Integer argument.
            types[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not inherited methods, and a
            // NoSuchMethodException reaches the caller.
            Method method = object.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (java.lang.IllegalAccessException ignored) {
        } catch (java.lang.reflect.InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown wrapped in a RuntimeException
            // whose cause is that exception, while an IllegalAccessException gives null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }


    public static String encryptDes(String str, String key)
            throws java.security.NoSuchAlgorithmException,
            java.security.InvalidKeyException,
            java.security.spec.InvalidKeySpecException,
            javax.crypto.NoSuchPaddingException,
            java.security.NoSuchProviderException,
            javax.crypto.BadPaddingException,
            javax.crypto.IllegalBlockSizeException {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key in the platform charset and throws
        // InvalidKeyException when there are fewer than 8.
        SecretKey desKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));

        byte[] passBytes = str.getBytes();

        // Needs a security provider registered as "BC", otherwise NoSuchProviderException is
        // thrown; zero padding fills to the 8-byte block, so a 5-byte input gives 8 bytes of
        // ciphertext and a 12-character Base64 string.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, desKey);

        byte[] encryptedWord = cipher.doFinal(passBytes);
        String base64Word = Base64.getEncoder().encodeToString(encryptedWord);
        return base64Word;
    }

    /**
     * 获取 分子 与分母相除的值  如果 依据字符串解析错误  或者 分母为零 就直接返回 defaultValue
     */
    public double parseRatio(String key, double defaultValue) {
        // The text comes from toString(), not from key; it is split at the first "/", so "3/4"
        // gives 0.75, while "3", "3/0", "a/2" and "3/4/5" each give defaultValue.
        String value = toString();
        if (value == null) return defaultValue;
        try {
            int commaPos = value.indexOf("/");
            if (commaPos == -1) return defaultValue;
            // The denominator is parsed and tested before the numerator, so a zero denominator
            // returns early without parsing the left part.
            double denom = Double.parseDouble(value.substring(commaPos + 1));
            if (denom == 0f) return defaultValue;
            double numer = Double.parseDouble(value.substring(0, commaPos));
            return numer / denom;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 伸缩图片
     */
    public static Bitmap scaleBitmapToFit(final Bitmap bitmap, final float expectWidthIn, final float expectHeightIn) {
        if (bitmap == null) return null;
        float nativeWidth = bitmap.getWidth(), nativeHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float widthRatio = expectWidthIn / nativeWidth;
        // Worked case: 100x400 fitted to 200x200 gives ratios 2.0 and 0.5, the larger 2.0 is kept,
        // and the result is 200x800.
        float heightRatio = expectHeightIn / nativeHeight;
        // 选择尺寸变化比例大的
        widthRatio = heightRatio > widthRatio ? heightRatio : widthRatio;
        heightRatio = widthRatio;
        matrix.postScale(widthRatio, heightRatio);
        Bitmap scaledImage = Bitmap.createBitmap(bitmap, 0, 0, (int) nativeWidth, (int) nativeHeight, matrix, true);
        // The input can no longer be drawn after this, so only the returned bitmap is usable.
        if (!bitmap.isRecycled()) bitmap.recycle();
        return scaledImage;
    }

    /**
     * 伸缩图片
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap bitmap, final int expectWidthIn) {
        if (bitmap == null) return null;
        int nativeWidth = bitmap.getWidth(), nativeHeight = bitmap.getHeight();
        // The float cast avoids integer division; a 300x150 bitmap at expectWidthIn 600 gets
        // factor 2.0 on both axes and becomes 600x300.
        float widthRatio = (float) expectWidthIn / nativeWidth;
        float heightRatio = widthRatio;
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio, heightRatio);
        Bitmap scaledImage = Bitmap.createBitmap(bitmap, 0, 0, nativeWidth, nativeHeight, matrix, true);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return scaledImage;
    }

    /**
     * 获取装箱类型
     */
    public static Class<?> getBoxedType(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        // Non-primitive classes, including wrappers, come back unchanged, and void maps to Void.
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                return Boolean.class;
            } else if (int.class == clazz) {
                return Integer.class;
            } else if (long.class == clazz) {
                return Long.class;
            } else if (short.class == clazz) {
                return Short.class;
            } else if (byte.class == clazz) {
                return Byte.class;
            } else if (double.class == clazz) {
                return Double.class;
            } else if (float.class == clazz) {
                return Float.class;
            } else if (char.class == clazz) {
                return Character.class;
            } else if (void.class == clazz) {
                return Void.class;
            } else {
                return clazz;
            }
        } else {
            return clazz;
        }
    }


    /**
     * copy结果集
     */
    public static Cursor copyCursor(Cursor original) {
        try {
            // Copying starts from the cursor's current position because moveToNext advances from
            // wherever it sits; a fresh cursor at -1 gives every row, and the count only sets
            // initial capacity.
            final MatrixCursor result = new MatrixCursor(original.getColumnNames(), original.getCount());
            while (original.moveToNext()) {
                final Object[] newValues = new Object[original.getColumnCount()];
                for (int i = 0; i < original.getColumnCount(); i++) {
                    // The stored type chooses the getter, so floating values become Double and
                    // integer values become Long; any unknown type code throws
                    // IllegalStateException.
                    final int type = original.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL: {
                            newValues[i] = null;
                        }
                        break;
                        case Cursor.FIELD_TYPE_BLOB: {
                            newValues[i] = original.getBlob(i);
                        }
                        break;
                        case Cursor.FIELD_TYPE_FLOAT: {
                            newValues[i] = original.getDouble(i);
                        }
                        break;
                        case Cursor.FIELD_TYPE_INTEGER: {
                            newValues[i] = original.getLong(i);
                        }
                        break;
                        case Cursor.FIELD_TYPE_STRING: {
                            newValues[i] = original.getString(i);
                        }
                        break;
                        default: {
                            throw new IllegalStateException();
                        }
                    }
                }
                result.addRow(newValues);
            }
            return result;
        } finally {
            // The source is closed even when copying throws, so callers must not use it
            // afterwards.
            original.close();
        }
    }

    /**
     * 将集合形式的Integer转为String
     */
    public static String joinIntegers(List<Integer> intList) {
        // null gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3"; a null element
        // throws NullPointerException when unboxed.
        if (intList == null) {
            return null;
        }
        final int size = intList.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            final Integer id = intList.get(i);
            builder.append(Integer.toString(id));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 判断两个double是否相等
     */
    public static boolean doubleEquals(Double obj1, Double obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else if (obj2 == null) {
            return false;
        } else {
            // Comparing primitive values means NaN never equals NaN and 0.0 equals -0.0, unlike
            // Double.equals.
            return obj1.doubleValue() == obj2.doubleValue();
        }
    }

    /**
     * 16进制格式转为字节
     */
    public static byte[] hexToBytes(String hexStr) {
        // An odd length drops the last character; "0AFF1" gives 0x0A and 0xFF (byte -1), with '1'
        // ignored, and any character that is not hex throws NumberFormatException.
        int intLen = hexStr.length() / 2;
        byte[] bytes = new byte[intLen];
        for (int i = 0; i < intLen; i++) {
            int end = i * 2 + 2;
            bytes[i] = Integer.valueOf(hexStr.substring((i * 2), end)
                    , 16).byteValue();
        }
        return bytes;
    }

    /**
     * 从指定位置开始查找，直到找一个非空的字符下标
     */
    public static int indexOfNonWhitespace(final String sonSource,
                                           int start, final int endIndex) {
        // Returns the first index in [start, endIndex) that is not tab, newline, form feed,
        // carriage return or space, or endIndex when there is none.
        int i = start;
        while (i < endIndex) {
            final char ch = sonSource.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                break;
            }
            i++;
        }
        return i;
    }
}
