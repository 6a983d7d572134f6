/*
 * Standalone helpers with no shared state: UTF-8 malformed-input reporting, fixed-layout text
 * spans, hex and byte conversion, DES encryption to Base64, bitmap scaling and bottom-row colour
 * averaging, degree/minute/second rational parsing, reflection lookups, URL host matching and
 * moving a file. All are static except one private instance lookup on System, and no method calls
 * another, so they can be used in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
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

public class AppUtils8 {
    /**
     * Reads up to i-1 bytes from the buffer's position and stops at the first one whose top two
     * bits are not 10, the UTF-8 continuation pattern. The reported length counts bytes up to that
     * one, so i=3 with the second byte bad gives malformedForLength(2). Bytes read stay consumed,
     * and the buffer must hold at least i-1 remaining bytes.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer byteBuffer, int i) {
        for (int i2 = 1; i2 < i; i2++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i2);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    /**
     * Splits the ten characters from index into seven back-to-back ranges of widths 2,1,2,1,2,1,1.
     * Flag 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. A message shorter than index+10 comes back with
     * no spans.
     */
    public static SpannableString buildSpannableText(String message, int index, Context context) {
        // The span lookup array is never filled, so every span object is null
        SparseArray colorList = new SparseArray<>();
        SpannableString spannedString = new SpannableString(message);
        // -1, as returned by indexOf when nothing is found, is treated as the start of the text.
        if (index == -1) {
            index = 0;
        }
        int end = index + 10;
        if (spannedString.length() >= end) {
            int pos2 = index + 2;
            spannedString.setSpan(colorList.get(index), index, pos2, 33);
            int pos3 = index + 3;
            spannedString.setSpan(colorList.get(index), pos2, pos3, 33);
            int pos5 = index + 5;
            spannedString.setSpan(colorList.get(index), pos3, pos5, 33);
            int pos6 = index + 6;
            spannedString.setSpan(colorList.get(index), pos5, pos6, 33);
            int pos8 = index + 8;
            spannedString.setSpan(colorList.get(index), pos6, pos8, 33);
            int pos9 = index + 9;
            spannedString.setSpan(colorList.get(index), pos8, pos9, 33);
            spannedString.setSpan(colorList.get(index), pos9, end, 33);
        }
        return spannedString;
    }

    /**
     * Parses each pair of characters as one base-16 byte, so "0AF" gives one byte 0x0A and the odd
     * last character is dropped. byteValue keeps the low eight bits, turning "FF" into -1, and a
     * non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int i = 0;
        byte[] bytes = new byte[(hexString.length() / 2)];
        while (i < bytes.length) {
            int offset = i * 2;
            bytes[i] = Integer.valueOf(hexString.substring(offset, offset + 2), 16).byteValue();
            i++;
        }
        return bytes;
    }

    /**
     * DESKeySpec uses the first 8 bytes of the key's default-charset encoding and throws
     * InvalidKeyException if there are fewer. Mode 1 is Cipher.ENCRYPT_MODE, and the "BC" provider
     * must be registered or NoSuchProviderException follows. A 5-byte text pads to one 8-byte
     * block, which encodes to 12 Base64 characters.
     */
    public static String desEncryptBase64(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] bytes = text.getBytes();
        Cipher instance = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        instance.init(1, secretKey);
        return Base64.getEncoder().encodeToString(instance.doFinal(bytes));
    }

    /**
     * Emits two uppercase digits per byte, high nibble first. Masking with 255 drops sign
     * extension, so -1 becomes 255 and then "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int pos = i * 2;
            hexChars[pos] = hexDigits[value >>> 4];
            hexChars[pos + 1] = hexDigits[value & 15];
        }
        return new String(hexChars);
    }

    /**
     * Uses the same factor for both axes so the aspect ratio holds: 200x100 scaled to width 100
     * gives factor 0.5 and a 100x50 result.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int srcWidth = bitmap.getWidth();
        int height = bitmap.getHeight();
        float f = ((float) width) / srcWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(f, f);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, height, matrix, true);
        // createBitmap can hand back the same object when nothing changes, and recycling it then
        // would destroy the result. In every other case the input is recycled, so callers must not
        // use it afterwards.
        if (scaled != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds. Degrees and
     * minutes are cut to whole numbers before combining, while seconds keep their fraction:
     * "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51.
     */
    public static float dmsToDecimal(String dms, String dmsRef) {
        String[] parts;
        float result;
        try {
            parts = dms.split(",");
            String[] toInt = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(toInt[0].trim()) / Float.parseFloat(toInt[1].trim()));
            String[] toMinutes = parts[1].split("/");
            String[] toSeconds = parts[2].split("/");
            result = Float.parseFloat(toSeconds[0].trim()) / Float.parseFloat(toSeconds[1].trim()) / 3600.0f
                    + (int) (Float.parseFloat(toMinutes[0].trim()) / Float.parseFloat(toMinutes[1].trim())) / 60.0f + degrees;
            if (dmsRef.equals('H')) {
                return -result;
            }
            if (dmsRef.equals('j')) {
                return -result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return result;
    }

    /**
     * Compares runtime classes exactly, so a subclass instance does not match. Null elements are
     * skipped, and a null or empty array gives -1.
     */
    public static int indexOfClass(Object[] array, Class<?> cls) {
        if (!(array == null || array.length == 0)) {
            int length = array.length;
            for (int i = 0; i < length; i++) {
                if (array[i] != null && array[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Tries public methods, including inherited ones, first, then any method declared on System
     * itself. The final exception carries no message.
     */
    private Method findDeclaredMethod(String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
        }
        try {
            return System.class.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e2) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Samples only the bottom row, from x=0 to width-2, summing each ARGB channel separately. Each
     * sum is divided by the full width and the results are repacked into one colour int. A
     * zero-width bitmap throws ArithmeticException.
     */
    public static final int averageColor(Bitmap bmp) {
        int y = bmp.getHeight() - 1;
        int width = bmp.getWidth();
        int w = width - 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int x = 0; x < w; x++) {
            int pixel = bmp.getPixel(x, y);
            a += (pixel & -16777216) >> 24;
            r += (pixel & 16711680) >> 16;
            g += (pixel & 65280) >> 8;
            b += pixel & 255;
        }
        return (((a / width) << 24) | ((r / width) << 16)) | (((g / width) << 8) | (b / width));
    }

    /**
     * Maps a primitive class object to its wrapper, e.g. int.class to Integer.class. Any other
     * class comes back unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            }
            if (Integer.TYPE == cls) {
                return Integer.class;
            }
            if (Long.TYPE == cls) {
                return Long.class;
            }
            if (Short.TYPE == cls) {
                return Short.class;
            }
            if (Byte.TYPE == cls) {
                return Byte.class;
            }
            if (Double.TYPE == cls) {
                return Double.class;
            }
            if (Float.TYPE == cls) {
                return Float.class;
            }
            if (Character.TYPE == cls) {
                return Character.class;
            }
            if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Builds the lookup signature from the arguments' runtime classes, so an Integer argument
     * finds a method declared with Integer, not int. Only methods declared on the object's own
     * class are searched, and a null argument throws NullPointerException.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] parameterTypes) throws NoSuchMethodException {
        Object result = null;
        if (object == null) {
            return null;
        }
        int size = parameterTypes.length;
        Class[] cls = new Class[size];
        for (int i = 0; i < size; i++) {
            cls[i] = parameterTypes[i].getClass();
        }
        try {
            Method declaredMethod = object.getClass().getDeclaredMethod(methodName, cls);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(object, parameterTypes);
            }
            return result;
        } catch (IllegalAccessException e) {
            return result;
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2.getTargetException());
        }
    }

    /**
     * Shifts every byte in place and returns the same array. A negative l shifts left by -l;
     * otherwise the sign-extended byte shifts right, so -127 >> 1 becomes -64.
     */
    private static byte[] shiftBytes(byte[] x, int l) {
        for (int i = 0; i < x.length; i++) {
            if (l < 0) {
                x[i] = (byte) (x[i] << (-l));
            } else {
                x[i] = (byte) (x[i] >> l);
            }
        }
        return x;
    }

    /**
     * A null url, a null or empty list, or a URL with no host gives false, and empty list entries
     * are skipped. Without exactMatch a substring is enough: host "a.b.com" matches entry "b.com".
     */
    public static boolean urlHostMatches(String url, List<String> hostList, boolean exactMatch) {
        boolean matched = false;
        if (url != null) {
            if (hostList != null && !hostList.isEmpty()) {
                String host = Uri.parse(url).getHost();
                if (host == null) {
                    return false;
                }
                for (String str : hostList) {
                    if (!TextUtils.isEmpty(str)) {
                        if (exactMatch) {
                            if (TextUtils.equals(host, str)) {
                                return true;
                            }
                        } else if (host.contains(str)) {
                            return true;
                        }
                    }
                }
            }
        }
        return matched;
    }

    /**
     * Copies the file's bytes into a same-named file inside the directory inputPath, then deletes
     * the source. Any failure in the copy only closes the channels and returns normally.
     */
    public static void moveFile(File file, File inputPath) throws IOException {
        File inputFile = new File(inputPath, file.getName());
        FileChannel fileChannel = null;
        FileChannel fileChannel2 = null;
        try {
            // An output that cannot be opened is ignored here, leaving the channel null for the
            // copy step below.
            fileChannel2 = new FileOutputStream(inputFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            fileChannel = new FileInputStream(file).getChannel();
            fileChannel.transferTo(0L, fileChannel.size(), fileChannel2);
            fileChannel.close();
            // Deletion follows the transfer, so the source is not removed when transferTo throws.
            file.delete();
            fileChannel.close();
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
        } catch (Throwable th) {
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
        }
    }
}
