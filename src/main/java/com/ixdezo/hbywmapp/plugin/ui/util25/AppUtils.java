package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {

    /**
     * 获取加密的字符串Base64
     * @param message 需加密的内容
     * @param publicKeyStr 密钥 （密钥）
     * @return 加密的字符串
     */
    public static String encryptDes(String message, String publicKeyStr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");  // 获取SecretKeyFactory对象
        SecretKey secretKey = secretKeyFactory.generateSecret(new DESKeySpec(publicKeyStr.getBytes()));  // 生产私钥对象
        byte[] msgBytes = message.getBytes(); // 获取需加密内容的字符数组
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");// ZeroBytePadding是填充方式
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedBytes = cipher.doFinal(msgBytes);// 获取该字符数组加密后的byte数组
        return Base64.getEncoder().encodeToString(encryptedBytes);// Base64编码后返回
    }



    /**
     * Create a bitmap scaled to the specified width and height
     *
     * @param bitmap Source bitmap to scale
     * @param width Width to scale to
     * @param height Height to scale to
     * @return Bitmap scaled to specified width and height
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) return null;
        float x = width, y = height;
        float source_x = bitmap.getWidth(), source_y = bitmap.getHeight();
        float scale_x = x / source_x,
                scale_y = y / source_y;
        scale_y = scale_x > scale_y ? scale_x : scale_y;
        Matrix postMatrix = new Matrix();
        postMatrix.postScale(scale_y, scale_y);
        Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, (int) source_x, (int) source_y, postMatrix, true);
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return temp;
    }

    /**
     * Find average bottom row color of bitmap
     *
     * @param bitmap Source bitmap to find the average bottom row color
     * @return Int containing color
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int r_total = 0;
        int g_total = 0;
        int b_total = 0;
        int a_total = 0;
        int[] color_components;
        int row = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int column = width - 1;
        for (int x = 0; x < column; x++) {
            int pixel = bitmap.getPixel(x, row);
            color_components = new int[] { pixel & 0xFF0000, pixel & 0xFF00, pixel & 0xFF, pixel & ~0xFFFFFF };
            r_total += color_components[0] >> 16;
            g_total += color_components[1] >> 8;
            b_total += color_components[2];
            a_total += color_components[3] >> 24;
        }
        r_total /= width;
        g_total /= width;
        b_total /= width;
        a_total /= width;
        return a_total << 24 | r_total << 16 | g_total << 8 | b_total;
    }

    /**
     * Create a copy of the given cursor with all content read. Closes the passed cursor
     *
     * @param cursor Cursor to copy
     * @return MatrixCursor containing complete copy of the given cursor
     * @throws IllegalStateException if a field in the cursor has an unknown type
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;

        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] fields = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); i++)
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            fields[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            fields[i] = cursor.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            fields[i] = cursor.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            fields[i] = cursor.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            fields[i] = cursor.getBlob(i);
                            break;

                        default:
                            throw new IllegalStateException();
                    }

                matrixCursor.addRow(fields);
            }
        } finally {
            cursor.close();
        }

        return matrixCursor;
    }

    /**
     * Applies spans from the span container over seven segments of the text
     * @param username Text to apply the spans to
     * @param windowWidth Start index of the spans; -1 means 0
     * @param context Unused
     * @return SpannableString with the spans applied
     */
    public static SpannableString applyPlaceholderSpans(String username, int windowWidth, Context context) {

        // Span container
        SparseArray layoutSpans = new SparseArray<>();

        SpannableString usernameSpannable = new SpannableString(username);

        if (windowWidth == -1) {
            windowWidth = 0;
        }

        // the spans cover 10 characters from the start index
        if (usernameSpannable.length() >= windowWidth + 10) {
            usernameSpannable.setSpan(layoutSpans.get(windowWidth), windowWidth      , windowWidth + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            usernameSpannable.setSpan(layoutSpans.get(windowWidth), windowWidth + 2  , windowWidth + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            usernameSpannable.setSpan(layoutSpans.get(windowWidth), windowWidth + 3  , windowWidth + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            usernameSpannable.setSpan(layoutSpans.get(windowWidth), windowWidth + 5  , windowWidth + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            usernameSpannable.setSpan(layoutSpans.get(windowWidth), windowWidth + 6  , windowWidth + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            usernameSpannable.setSpan(layoutSpans.get(windowWidth), windowWidth + 8  , windowWidth + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            usernameSpannable.setSpan(layoutSpans.get(windowWidth), windowWidth + 9  , windowWidth + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return usernameSpannable;
    }

    /**
     * Look up a method on System, first as a public method, then as a declared one
     */
    private Method findMethod(String methodName, Class[] methodArgs) throws NoSuchMethodException {
        Class cls = System.class;

        try {
            return System.class.getMethod(methodName, methodArgs);
        } catch (NoSuchMethodException exception) {
            try {
                while (true) {
                    try {
                        return cls.getDeclaredMethod(methodName, methodArgs);
                    } catch (NoSuchMethodException noSuchMethodException) {
                        cls = cls.getSuperclass();

                        if (cls == null) throw new NoSuchMethodException();

                        if (cls != null) throw new NoSuchMethodException();
                    }
                }
            } catch (NoSuchMethodException noSuchMethodException) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Invoke a method on an object
     *
     * @param object Object to invoke method on
     * @param methodName Name of method
     * @param params Parameters to call method with
     * @return Invoke method result
     * @throws NoSuchMethodException in case the given method name was no found in the given object
     */
    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if (object == null) return null;

        Class[] types = new Class[params.length];

        for (int i = 0; i < types.length; i++)
            types[i] = params[i].getClass();

        try {
            Method method = object.getClass().getDeclaredMethod(methodName, types);

            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
            // ignore
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Decode the image file for the given intent, sampled down to fit 720x1280
     *
     * @param data Intent that must carry a Uri
     * @param maxWidth Minimum image width; narrower images are not returned
     * @return Decoded Bitmap, or null if there is no Uri, no file or the image is narrower than maxWidth
     */
    public static Bitmap decodeScaledBitmap(Intent data, int maxWidth) {
        if (data.getData() == null) return null;

        final String fileLocation = "";

        // If fileLocation is an empty string, do not proceed to decoding as the file will not
        // exist.
        if (TextUtils.isEmpty(fileLocation)) return null;

        // Read only the image bounds first
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(fileLocation, opts);
        opts.inJustDecodeBounds = false;

        if (opts.outWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileLocation);

            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();

            return null;
        }

        // Compute the sample size

        int scale = 1;

        if (opts.outWidth > opts.outHeight && opts.outWidth > 720)
            scale = opts.outWidth / 720;
        else if (opts.outWidth < opts.outHeight && opts.outHeight > 1280)
            scale = opts.outHeight / 1280;

        opts.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(fileLocation, opts);
    }

    /**
     * Determine if the given string is comprised only of periods (".")
     *
     * @param c Unused character
     * @param seq String to test
     * @return boolean Returns true if the given string is only periods
     */
    private static boolean isDotsOnly(char c, String seq) {
        if (seq == null || seq.length() == 0) return false;
        int keyCount = seq.length();

        for (int i = 0; i < keyCount; i++)
            if (seq.charAt(i) != '.')
                return false;

        return true;
    }

    /**
     * Encrypt a message, based on a message and key
     *
     * @param encryptionKey Key to encrypt with
     * @param message Message to encrypt
     * @return byte[] an array of encrypted contents, or null on failure
     * @throws GeneralSecurityException   if a byte array cannot be generated
     * @throws IOException                if a byte array cannot be generated
     */
    public static byte[] encryptRc4(String encryptionKey, String message) throws GeneralSecurityException, IOException {
        try {
            byte[] data = message.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptionKey.getBytes("UTF-8"), "RC4"));
            return cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
        }

        return null;
    }

    /**
     * Return an index to the next character at or after [startIndex] of [input] that is not an ASCII
     * whitespace.
     *
     * @param input String to search
     * @param startIndex Starting index
     * @param limit Limit of search
     * @return index of the next character that is not whitespace (" \t\r\n\f"), or [limit]
     * if there is no such character
     */
    public static int skipWhitespace(String input, int startIndex, int limit) {
        for (int i = startIndex; i < limit; i++) {
            switch (input.charAt(i)) {

                // Space (U+0020 SPACE), character tabulation (U+0009 TAB),
                // line feed (U+000A LF), form feed (U+000C FF), and carriage return (U+000D CR).
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;

                default:
                    return i;
            }
        }

        return limit;
    }

    /**
     * Check the next byteCount - 1 bytes in a byte buffer, ensuring their 2 MSB bits are "10"
     *
     * @param buffer ByteBuffer to check
     * @param byteCount Length of the sequence, including the already read lead byte
     * @return CoderResult of those bytes
     * @see CoderResult#malformedForLength(int) for the utility method used to generate this result
     */
    public static CoderResult checkUtf8Continuation (ByteBuffer buffer, int byteCount) {
        for (int i = 1; i < byteCount; i++) {
            int check = buffer.get();

            if ((check & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(byteCount);
    }

    /**
     * Darken a color toward black by the given alpha value
     * @param color Base color; only its RGB channels are used
     * @param alpha Amount of darkening, from 0 (none) to 255 (black)
     * @return Integer containing the darkened color with an alpha of FF
     */
    private static int applyAlpha(int color, int alpha) {
        float f = 1f - (float)alpha / 255f;
        double r = (color >> 16 & 255) * f;
        double g = (color >> 8 & 255) * f;
        double b = (color & 255) * f;
        return -16777216 | (int)(r + 0.5D) << 16 | (int)(g + 0.5D) << 8 | (int)(b + 0.5D);
    }

    private static String toHex(byte[] data) {
        char[] hexArray = { 
                '0', '1', '2', '3', '4', '5', '6', '7',	'8', '9', 		//0x00 -> 0x09
                'A', 'B', 'C', 'D', 'E', 'F'					//0x0A -> 0x0F
        };
        char[] buffer = new char[2 * data.length];

        for (int i = 0; i < data.length; i++) {
            int j = data[i] & 0xFF;
            buffer[i * 2 + 0] = hexArray[j >>> 4];
            buffer[i * 2 + 1] = hexArray[j & 0x0F];
        }

        return new String(buffer);
    }
}
