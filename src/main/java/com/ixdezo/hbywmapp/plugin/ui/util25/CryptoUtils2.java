/*
 * Static helpers with no shared fields, each called on its own and none calling another. They
 * cover byte arrays (in-place shifting, XOR of equal-length arrays, uppercase hex), a connectivity
 * check through ConnectivityManager, whitespace scanning inside a string range, building
 * CoderResult values for charset coding, SQL "?" placeholder lists, mapping primitive classes to
 * wrappers, bitmap color averaging and width-based scaling, and DES encryption of a string to
 * Base64.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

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

public class CryptoUtils2 {

        /**
         * Changes src in place and returns the same array, so callers holding src see the change.
         * A negative offset shifts left by -offset and a positive one shifts right. The byte is
         * widened to int first, so the right shift copies the sign bit: (byte)0x81 (-127) >> 1 is
         * -64, stored as 0xC0. A left shift drops bits past the low 8: 0x41 << 1 gives 0x82. A
         * null src throws NullPointerException at src.length.
         */
        private static byte[] shiftBytes(byte[] src, int offset) {
            for (int i = 0; i < src.length; i++) {
                if (offset < 0) {
                    src[i] = (byte) (src[i] << (-offset));
                } else {
                    src[i] = (byte) (src[i] >> offset);
                }
            }
            return src;
        }

        /**
         * Both arrays must be non-null and the same length, or it throws with an empty message.
         * The result is a new array and neither input is changed; for example 0x0F ^ 0xFF gives
         * 0xF0.
         */
        private static byte[] xorBytes(byte[] a, byte[] b) {
            if ((a == null) || (b == null)) {
                throw new NullPointerException("");
            } else if (a.length != b.length) {
                throw new IllegalArgumentException("");
            }
            byte[] output = new byte[a.length];
            for (int i = 0; i < a.length; i += 1) {
                output[i] = (byte) (a[i] ^ b[i]);
            }
            return output;
        }

        /**
         * Writes two uppercase hex digits per byte, high nibble first. The & 0xF after >>> 4 drops
         * the sign bits that widening adds: byte -1 becomes 0xFFFFFFFF, >>> 4 gives 0x0FFFFFFF,
         * and & 0xF gives F, so the output is "FF". An empty array gives an empty string.
         */
        private static String bytesToHex(byte[] m) {
            char[] xDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            char str[] = new char[m.length * 2];
            for (int i = 0, k = 0; i < m.length; i += 1) {
                int byte0 = m[i];
                str[k++] = xDigits[(byte0 >>> 4) & 0xF];
                str[k++] = xDigits[byte0 & 0xF];
            }
            return new String(str);
        }

        public static boolean isNetworkConnected(Context context) {
            if (context != null) {
                boolean z = true;
                try {
                    // Asks for every network the system reports and returns true at the first one
                    // that is both available and in state CONNECTED.
                    NetworkInfo[] info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
                    if (info != null) {
                        NetworkInfo[] listNetworkInfo = info;
                        int length = listNetworkInfo.length;
                        for (int i = 0; i < length; i++) {
                            if (listNetworkInfo[i].isAvailable() && listNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                                return z;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Reached when the array is null, no entry matches, or any exception was thrown in
                // the try block (it is swallowed), so all of these cases report false.
                z = false;
                return z;
            }
            return true;
        }

    /**
     * Walks backward from end and returns the index just past the last character in [start, end)
     * that is not tab, newline, form feed, carriage return or space. It returns start when the
     * whole range is whitespace. Example: "ab  " with start 0 and end 4 skips indexes 3 and 2,
     * finds 'b' at 1 and returns 2. Together with firstNonWhitespaceIndex this gives a trimmed
     * range [first, last).
     */
    public static int lastNonWhitespaceIndex(String str, int start, int end) {
        int i = end;
        while (i > start) {
            char ch = str.charAt(i - 1);
            if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
                i--;
            } else {
                return i;
            }
        }
        return start;
    }

    /**
     * Moves both buffers to the given positions before deciding, so their positions change even
     * when UNDERFLOW is returned. It reports OVERFLOW only when lengthHint is non-zero and the
     * span srcEnd - srcPosition is at least lengthHint. Example: positions 10 to 14 with hint 3
     * gives 4 >= 3, so OVERFLOW; a hint of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int srcPosition, int srcEnd, ByteBuffer dst, int dstPosition, int lengthHint) {
        src.position(srcPosition);
        dst.position(dstPosition);
        return (lengthHint != 0 && srcEnd - srcPosition >= lengthHint) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Puts a comma only between marks, so count 3 appends "?,?,?". A count of zero or less appends
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i += 1) {
            sb.append("?");
            if (i < count - 1) sb.append(",");
        }
    }

        private Method findMethod(String name, Class[] paramTypes) throws NoSuchMethodException {
            Class targetClass = System.class;
            try {
                return System.class.getMethod(name, paramTypes);
            } catch (NoSuchMethodException e) {
                try {
                    return targetClass.getDeclaredMethod(name, paramTypes);
                } catch (NoSuchMethodException e2) {
                    targetClass = targetClass.getSuperclass();
                    if (targetClass == null) {
                        throw new NoSuchMethodException();
                    } else if (targetClass != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
            throw new NoSuchMethodException();
        }

        /**
         * Covers the nine primitive Class objects, with void mapped to Void. A null or
         * non-primitive class comes back unchanged: int.class gives Integer.class and String.class
         * gives String.class.
         */
        public static Class<?> primitiveToWrapper(Class primitive) {
            if (primitive != null && primitive.isPrimitive()) {
                if (Boolean.TYPE == primitive) {
                    return Boolean.class;
                }
                if (Integer.TYPE == primitive) {
                    return Integer.class;
                }
                if (Long.TYPE == primitive) {
                    return Long.class;
                }
                if (Short.TYPE == primitive) {
                    return Short.class;
                }
                if (Byte.TYPE == primitive) {
                    return Byte.class;
                }
                if (Double.TYPE == primitive) {
                    return Double.class;
                }
                if (Float.TYPE == primitive) {
                    return Float.class;
                }
                if (Character.TYPE == primitive) {
                    return Character.class;
                }
                if (Void.TYPE == primitive) {
                    return Void.class;
                }
            }
            return primitive;
        }


        // Averages each ARGB channel over the bottom row of the bitmap
        // (the last column is left out of the sum) and returns the packed color.
        public static final int averageBottomRowColor( Bitmap bm ) {

            int w = bm.getWidth();
            int h = bm.getHeight();
            int averageAlpha = 0;
            int averageRed = 0;
            int averageGreen = 0;
            int averageBlue = 0;
            int pixel;

            int h_1 = h-1;
            int w_1 = w-1;

            for ( int x = 0 ; x < w_1; x++ ) {

                pixel = bm.getPixel( x, h_1 );

                averageAlpha =  averageAlpha + ( (pixel & 0xFF000000) >> 24 );
                averageRed = averageRed + ( (pixel & 0xFF0000) >> 16 );
                averageGreen = averageGreen + ( (pixel & 0xFF00) >> 8 );
                averageBlue = averageBlue + ( (pixel & 0xFF) );

            }

            averageAlpha = averageAlpha / w;
            averageRed = averageRed / w;
            averageGreen = averageGreen / w;
            averageBlue = averageBlue / w;

            int avg_color_pixel = averageAlpha << 24 | averageRed << 16 |
                    averageGreen << 8 | averageBlue;

            return avg_color_pixel;
        }

        public static Bitmap decodeScaledBitmap(Intent data, int maxWidth) {

            if (data.getData() == null) {

                return null;
            }

            String ImgPath= "";
            if (TextUtils.isEmpty(ImgPath))
                return null;

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(ImgPath, o);
            o.inJustDecodeBounds = false;
            int w = o.outWidth;
            int h = o.outHeight;

            if (w < maxWidth) {

                Bitmap temp = BitmapFactory.decodeFile(ImgPath);

                if (temp != null && !temp.isRecycled()) {

                    temp.recycle();
                }

                return null;
            }

            int scale = 1;
            if ((w > h) && (w > 720)) { //宽度大于高度，是横屏

                scale = (int)(o.outWidth / 720);
            } else if ((w < h) && (h > 1280)) {  //高度大于宽度，是纵屏

                scale = (int)(o.outHeight / 1280);
            }

            if (scale <= 0) {
                scale = 1;
            }

            o.inSampleSize = scale;

            Bitmap returnbit = BitmapFactory.decodeFile(ImgPath, o);

            return returnbit;
    }


    /**
     * Returns the index of the first character in [start, end) that is not
     * a tab, newline, form feed, carriage return or space; end if there is none.
     */
    public static int firstNonWhitespaceIndex(String str, int start, int end) {
        for (int i = start; i < end; i += 1) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i;
            }
        }
        return end;
    }

    // DES加密
    public static String desEncryptBase64(String message, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of key.getBytes(), which uses the platform default
        // charset. A key shorter than 8 bytes makes it throw InvalidKeyException.
        SecretKey tmp = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] mingwen = message.getBytes();
        // The "BC" provider must be registered or this throws NoSuchProviderException. ECB with
        // zero-byte padding fills the last 8-byte block with zeros, so a 5-byte message becomes
        // one 8-byte block and a 12-character Base64 string.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, tmp);
        return Base64.getEncoder().encodeToString(cipher.doFinal(mingwen));
    }

    /**
     * 按宽度等比例缩放 Bitmap
     * @param bitmap 原始图片（传入后会被回收）
     * @param targetWidth 目标宽度（像素）
     * @return 缩放后的 Bitmap
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        // 计算缩放比例
        float scale = (float) targetWidth / originalWidth;

        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        // The same factor on both axes keeps the aspect ratio. Example: 1000x600 with targetWidth
        // 500 gives scale 0.5 and a 500x300 result. The final true passed to createBitmap turns on
        // filtering.
        matrix.postScale(scale, scale);

        // 执行缩放
        Bitmap scaledBitmap = Bitmap.createBitmap(
                bitmap, 0, 0,
                originalWidth, originalHeight,
                matrix,
                true);

        // 回收原始图片
        if (!bitmap.isRecycled()) {
            // The caller's bitmap is recycled here, so it must not be drawn or read after this
            // call.
            bitmap.recycle();
        }

        return scaledBitmap;
    }

    /**
     * Reads up to length - 1 bytes from src's current position and advances it. The first byte
     * that is not a continuation byte (10xxxxxx) at 1-based step i gives malformedForLength(i).
     * Example: length 3 with bytes 0x80, 0x41 passes 0x80, then 0x41 & 0xC0 is 0x40, so it returns
     * malformedForLength(2). If every byte is a continuation byte the result is
     * malformedForLength(length).
     */
    public static CoderResult malformedUtf8(ByteBuffer src, int length) {
        for (int i = 1; i < length; i++) {
            if ((src.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    // True when str is non-empty and made only of '.' characters; ch is not used.
    private static boolean isAllDots(char ch, String str) {
        boolean allDots = false;
        if (str != null && str.length() != 0) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }
            allDots = true;
        }
        return allDots;
    }
}
