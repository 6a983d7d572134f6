/*
 * Stateless static helpers that overlap the media utilities: bitmap decoding and scaling, byte and
 * hex conversion, reflection, lists of '?' placeholders, whitespace scanning and two checks for
 * charset coders on NIO buffers. The file decoders first read only the image bounds, then decode
 * with an inSampleSize chosen against a 720x1280 reference, so large images load reduced. The
 * scaling helper recycles its input bitmap. Nothing is cached between calls.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;

public class MiscUtils2 {
    /**
     * Returns false at once for an empty string or for one not starting with '('. A null string
     * throws NullPointerException.
     */
    public static boolean isParenthesesBalanced(String str) {
        int parenthesisCount = 0;

        if (str.length() == 0)
            return false;

        for (int i = 0; i < str.length(); i++) {
            char currentLetter = str.charAt(i);
            if (i == 0) {
                if (currentLetter != '(') {
                    // I want the first letter to be open parens ...
                    return false;
                }
            } else {
                if ((currentLetter == ')') && (parenthesisCount - 1 == 0) && (i != str.length() -1)) {
                    // ... done and yet still more characters ...
                    return false;
                }
            }
            parenthesisCount++;
        }

        // result will be true if parenthesisCount is 0; otherwise false
        return (parenthesisCount == 0);
    }

    public static SpannableString buildSpannedText(String text, int start, Context context) {
        SparseArray<Object> mSpanHash = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        // A start of -1 is treated as 0.
        if (start == -1) {
            start = 0;
        }
        // Spans are set only when at least ten characters remain from start. They cover seven
        // adjacent ranges: [start, start+2), then +2..+3, +3..+5, +5..+6, +6..+8, +8..+9 and
        // +9..+10. A shorter text is returned with no spans.
        if (spannableString.length() >= start + 10) {
            spannableString.setSpan(mSpanHash.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpanHash.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpanHash.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpanHash.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpanHash.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpanHash.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mSpanHash.get(start), start + 9, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 从intent中根据给定的宽度和长度获取bitmap对象
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int targetWidth) {
        // A null Intent throws NullPointerException, and an Intent without a data Uri returns
        // null.
        Uri imageUri = data.getData();
        if (imageUri == null) {
            return null;
        }
        String mImagePath = "";
        if (TextUtils.isEmpty(mImagePath)) {
            return null;
        }
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mImagePath, bmOptions);
        bmOptions.inJustDecodeBounds = false;
        int width = bmOptions.outWidth;
        int height = bmOptions.outHeight;
        if (width < targetWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int deviceWidth = 720;
        int deviceHeight = 1280;
        int scaleFactor = 1;
        if (width > height && width > deviceWidth) { // 横向
            scaleFactor = bmOptions.outWidth / deviceWidth;
        } else if (width < height && height > deviceHeight) { // 纵向
            scaleFactor = bmOptions.outHeight / deviceHeight;
        }
        bmOptions.inSampleSize = scaleFactor > 0 ? scaleFactor : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(mImagePath, bmOptions);
        return bitmap;
    }

    /**
     * Xor two byte array.
     * <p>
     * Make sure that the two array are of equal length.
     */
    private static byte[] xorBytes(byte[] A, byte[] B) {
        if (A == null || B == null)
            throw new NullPointerException("");
        if (A.length != B.length)
            throw new IllegalArgumentException("");
        byte[] C = new byte[A.length];
        for (int i = 0; i < A.length; i++) {
            C[i] = (byte) (A[i] ^ B[i]);
        }
        return C;
    }

    /**
     * Concat two byte array
     */
    private static byte[] concatBytes(byte[] A, byte[] B) {
        byte[] C = new byte[A.length + B.length];
        System.arraycopy(A, 0, C, 0, A.length);
        System.arraycopy(B, 0, C, A.length, B.length);
        return C;
    }

    /**
     * Looks up a method of {@link System}, first among its public methods and then among
     * the methods it declares itself.
     *
     * @param name       the method name
     * @param paramTypes the parameters type of the method
     * @return the method found
     * @throws NoSuchMethodException if neither lookup finds the method
     */
    private Method findMethod(String name, Class[] paramTypes) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            return clazz.getMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredMethod(name, paramTypes);
            } catch (NoSuchMethodException ex) {
                // superclasses are not searched
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * Appends count '?' marks separated by commas with no trailing comma, so count 3 gives
     * "?,?,?". A zero or negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; ++i) {
            sb.append("?");

            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Works in place on the given array, with the same sign rules and narrowing as the byte
     * shifter in the media utilities.
     */
    private static byte[] shiftBytes(byte[] buf, int count) {
        for (int i = 0; i < buf.length; i++) {
            if (count < 0) {
                buf[i] <<= -count;
            } else {
                buf[i] >>= count;
            }
        }
        return buf;
    }


    public static int skipWhitespaceForward(String str, int index, int limit) {
        // Returns the index of the first non-whitespace character in [index, limit), or limit if
        // there is none. The limit must not exceed str.length(). For example, "  x" with index 0
        // and limit 3 returns 2.
        int i = index;
        for (; i < limit; ++i) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i;
            }
        }
        return limit;
    }

    /**
     * 通过反射调用一个方法
     *
     * @param clazz  目标对象
     * @param method 方法名
     * @param args   对应的参数（与参数类型）
     * @return 这个方法的返回值
     * @throws NoSuchMethodException 没有这个方法的时候抛出
     */
    public static Object invokeMethod(final Object clazz, String method, final Object[] args) throws NoSuchMethodException {
        if (null == clazz) return null;
        // 初始化参数类型
        int count = args.length;
        // Types are the exact runtime classes of args, and only methods declared on the target's
        // own class are searched. Primitive, interface, superclass or inherited signatures
        // therefore do not match. A null element in args throws.
        Class<?>[] types = new Class<?>[count];
        for (int i = 0; i < count; ++i) {
            types[i] = args[i].getClass();
        }
        Method m;
        try {
            m = clazz.getClass().getDeclaredMethod(method, types);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(clazz, args);
            }
        } catch (IllegalAccessException e) {
            // ignored, null is returned
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }


    /**
     * Convert hex character string to byte array.
     */
    public static byte[] hexToBytes(String str) {
        // Parses each pair of digits with radix 16 and narrows the value to a byte, so "FF"
        // becomes -1. An odd trailing digit is dropped because len rounds down. Characters that
        // are not hex digits throw NumberFormatException.
        int len = str.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }
        return buffer;
    }


    /**
     * 从路径根据给定的宽度和长度获取bitmap对象
     */
    public static Bitmap decodeBitmapFromPath(String mImagePath, int targetWidth) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight, without allocating pixels. It must
        // come before the inSampleSize choice below.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mImagePath, bmOptions);
        bmOptions.inJustDecodeBounds = false;
        int width = bmOptions.outWidth;
        int height = bmOptions.outHeight;

        // Images narrower than targetWidth return null.
        if (width < targetWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int deviceWidth = 720;
        int deviceHeight = 1280;
        int scaleFactor = 1;
        // Landscape images wider than 720 use width/720 and portrait images taller than 1280 use
        // height/1280, with integer division. For example, 3000x2000 gives 3000/720 = 4, so the
        // image decodes to about 750x500. Square images and smaller ones keep a sample size of 1.
        if (width > height && width > deviceWidth) { // 横向
            scaleFactor = bmOptions.outWidth / deviceWidth;
        } else if (width < height && height > deviceHeight) { // 纵向
            scaleFactor = bmOptions.outHeight / deviceHeight;
        }

        bmOptions.inSampleSize = scaleFactor > 0 ? scaleFactor : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(mImagePath, bmOptions);
        return bitmap;
    }


    public static CoderResult checkMalformedContinuation(ByteBuffer in, int length) {
        // Consumes up to length - 1 bytes after the lead byte. Each one must have top bits 10
        // (0x80..0xBF). The first byte that fails stops the scan after it has been read, and i
        // counts the bytes so far including the lead. For example, length 3 followed by 0x80 and
        // then 0x41 fails at i = 2 and gives malformedForLength(2).
        for (int i = 1; i < length; ++i) {
            if ((in.get() & 0xc0) != 0x80) {
                // Not a continuation - the sequence is malformed for its actual
                // length, i bytes long.
                return CoderResult.malformedForLength(i);
            }
        }
        // If no bytes have failed the continuation validation thus far then the
        // sequence is malformed for its denoted length.
        return CoderResult.malformedForLength(length);
    }

    /**
     * Sets both buffer positions to the given offsets. It then returns OVERFLOW when destLen is
     * nonzero and the source bytes from offset are at least destLen, and UNDERFLOW otherwise. For
     * example, sourceLen 10, offset 4 and destLen 6 gives 6 >= 6, so OVERFLOW, while destLen 0
     * always gives UNDERFLOW.
     */
    public static CoderResult positionBuffersAndCheckOverflow(ByteBuffer src, int offset, int sourceLen,
                                                              ByteBuffer dst, int outputOffset, int destLen) {
        ((Buffer) src).position(offset);
        ((Buffer) dst).position(outputOffset);

        // Check for overflow
        return ((destLen != 0) && ((sourceLen - offset) >= destLen)) ? CoderResult.OVERFLOW
                : CoderResult.UNDERFLOW;
    }


    private static int applyAlphaToColor(int color, int alpha) {
        // Scales each RGB channel by (1 - alpha/255) with rounding and returns an opaque color.
        // Alpha 0 keeps the color and alpha 255 gives black.
        final float inverseAlphaFraction = 1 - (alpha / 255.0f);

        final double rNew = ((color >> 16) & 0xff) * inverseAlphaFraction;
        final double gNew = ((color >> 8) & 0xff) * inverseAlphaFraction;
        final double bNew = (color & 0xff) * inverseAlphaFraction;

        return 0xff000000 | ((int) (rNew + 0.5) << 16) | ((int) (gNew + 0.5) << 8) |
                (int) (bNew + 0.5);
    }


    private static String bytesToHex(byte[] buf) {
        final char[] HEX_CHARS = new char[]{
                '0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'
        };
        // Produces two uppercase hex digits per byte, high nibble first. The masking keeps
        // negative bytes in range, so -1 gives "FF".
        char[] chars = new char[2 * buf.length];
        for (int i = 0; i < buf.length; ++i) {
            chars[2 * i] = HEX_CHARS[(buf[i] & 0xF0) >>> 4];
            chars[2 * i + 1] = HEX_CHARS[buf[i] & 0x0F];
        }
        return new String(chars);
    }


    /**
     * @param originalBitmap
     * @param newWidth       新的宽度
     * @param newHeight      新的高度
     */
    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap, float newWidth, float newHeight) {
        // A null bitmap returns null.
        if (originalBitmap == null) return null;

        float width = originalBitmap.getWidth();
        float height = originalBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // Uses the larger of the two ratios on both axes, so the result covers at least newWidth x
        // newHeight and keeps its aspect ratio. For example, 400x200 into 200x200 gives ratios 0.5
        // and 1.0, picks 1.0 and returns a 400x200 bitmap.
        scaleWidth = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        scaleHeight = scaleWidth;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(originalBitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The input is recycled after scaling, so only the returned bitmap may be used afterwards.
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return newBM;

    }
    //获取底部均色
    public static final int getBottomRowAverageColor(Bitmap bitmap) {
        // Works like the media utilities' version: per-channel sums over the last row are divided
        // by the width and packed back into one ARGB int.
        int row = bitmap.getHeight() - 1;
        int bot_w = bitmap.getWidth();
        int pixel_a_r_g_b = 0;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < bot_w - 1; i++) {
            pixel_a_r_g_b = bitmap.getPixel(i, row);
            alpha += (pixel_a_r_g_b & 0xFF000000) >> 24;
            red += (pixel_a_r_g_b & 0xFF0000) >> 16;
            green += (pixel_a_r_g_b & 0xFF00) >> 8;
            blue += (pixel_a_r_g_b & 0xFF);
        }
        pixel_a_r_g_b = (((alpha / bot_w) & 0xFF) << 24) | (((red / bot_w) & 0xFF) << 16) | (((green / bot_w) & 0xFF) << 8) | ((blue / bot_w) & 0xFF);
        return pixel_a_r_g_b;
    }


}
