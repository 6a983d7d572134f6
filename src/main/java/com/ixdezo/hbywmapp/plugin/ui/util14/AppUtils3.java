/*
 * Groups independent static helpers: a search of an array by exact element class, CoderResult
 * builders that move ByteBuffer positions, Bitmap scaling and JPEG size reduction, fixed-width
 * span styling, Base64 string conversion, a connectivity check, SQL "?" placeholder building, byte
 * shifting and XOR, whitespace scanning, and a reflective lookup on System. The class has no
 * fields, so no call depends on another and they can run in any order. The three Bitmap helpers
 * recycle the Bitmap they are given, so callers must use only the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;

public class AppUtils3 {

    //根据类型 获得类在数组中的位置下标
    public static int indexOfClass(Object[] arr, Class clazz) {
        if (arr == null || arr.length == 0) return -1;
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            // Matching uses equals on getClass, so an element whose class is a subclass of clazz
            // does not match, and null elements are skipped rather than compared.
            if (arr[i] != null && arr[i].getClass().equals(clazz)) return i;
        }
        return -1;
    }

    /**
     * 依次读取后续字节, 遇到不是 10xxxxxx 形式的字节时返回对应长度的 malformed 结果
     */
    public static CoderResult malformedResult(ByteBuffer byteBuffer, int length) {
        // Consumes up to length-1 continuation bytes from the buffer; for length 3 with a next
        // byte of 0x41 (0x41 & 0xC0 = 0x40) it returns malformed length 1 with the position moved
        // past that one byte, and a length below 1 skips the loop, which malformedForLength
        // rejects.
        for (int i = 1; i < length; i++) {
            if ((byteBuffer.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(length);
    }


    /**
     * width of need display bitmap
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap src, final int width) {
        if (src == null) return null;
        int w = src.getWidth(), h = src.getHeight();
        float scaleWidth = (float) width / w;
        // Both factors come from width / w, so the height is scaled by the same factor as the
        // width; a 200x100 source with width 100 gives 0.5 and a 100x50 result.
        float scaleHeight = (float) width / w;
        Matrix m = new Matrix();
        m.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, w, h, m, true);
        // After this the source can no longer be drawn, so callers must keep only the returned
        // bitmap.
        if (!src.isRecycled()) src.recycle(); // 回收
        return bitmap;
    }

    /**
     * 以 JPEG 压缩图片, 每次降低 10 的质量, 直到不超过 size 字节
     */
    public static byte[] compressBitmapToSize(final Bitmap bitmap, final long size) {
        byte[] bytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int percent = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, percent, baos);
            // Quality steps 100, 90, … 0, so there are at most 11 attempts; if even quality 0
            // exceeds size, that last output is returned anyway, and a size of 0 or less always
            // runs down to quality 0.
            while (percent > 0 && baos.toByteArray().length > size) {
                // Clearing the stream keeps each length check to the latest attempt's bytes only,
                // rather than the sum of every attempt.
                baos.reset();
                percent -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, percent, baos);
            }
            if (!bitmap.isRecycled()) bitmap.recycle();
            bytes = baos.toByteArray();
        }
        return bytes;
    }

    /**
     * 设置两个 buffer 的位置, 剩余输入不少于 outLength 时返回 OVERFLOW
     */
    public static CoderResult encodeResult(ByteBuffer in, int inPosition, int inLimit, ByteBuffer out, int outPosition, int outLength) {
        in.position(inPosition);
        out.position(outPosition);
        // Positions are set before the test, whatever the result; with inPosition 10, inLimit 20
        // and outLength 8, remaining input 10 >= 8 gives OVERFLOW, and an outLength of 0 always
        // gives UNDERFLOW.
        if ((outLength != 0 && (inLimit - inPosition) >= outLength)) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * 对于字符串 从 start 开始的 10 位字符 分段增加样式
     */
    public static SpannableString addSpans(final String source, int start, final Context context) {
        SparseArray<Object> spanSparseArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(source);
        // Only -1 is mapped to 0; any other value is used as given.
        start = start == -1 ? 0 : start;
        // Spans are laid over ten characters from start in pieces of 2, 1, 2, 1, 2, 1 and 1
        // characters; a string with fewer than ten characters from start is returned with no
        // spans.
        if (spannableString.length() >= start + 10) {
            spannableString.setSpan(spanSparseArray.get(start),
                    start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spanSparseArray.get(start), start + 2, start + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spanSparseArray.get(start), start + 3, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spanSparseArray.get(start), start + 5, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spanSparseArray.get(start), start + 6, start + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spanSparseArray.get(start), start + 8, start + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spanSparseArray.get(start), start + 9, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * convert source string: base64 encode ( mode = 1 ) or decode ( mode = 2 )
     */
    public static String base64Convert(String source, String format, int mode) {
        // The mode is checked before the source, so a bad mode throws even for a null or empty
        // source.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        if (source == null || source.length() == 0) return "";
        // Any Throwable inside, such as the IllegalArgumentException the decoder throws for text
        // that is not Base64, is swallowed and turned into an empty result.
        try {
            byte[] bytes = null;
            if (mode == 1) {
                // Both getBytes here and new String below use the platform default charset, so
                // encoding and decoding round-trip only when both sides share that charset.
                bytes = source.getBytes();
            } else if (mode == 2) {
                bytes = base64Decoder.decode(source.getBytes());
            }
            if (bytes == null) return "";
            if (bytes.length == 0) return "";
            if (mode == 1) {
                return base64Encoder.encodeToString(bytes);
            } else if (mode == 2) {
                return new String(bytes);
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // A null context is reported as connected rather than unknown.
            return true;
        } else {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Returns true at the first entry that is both available and CONNECTED; a null
                // array, no such entry, or any exception on the way, such as a null manager,
                // yields false.
                NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
                if (networkInfos != null) {
                    for (NetworkInfo item : networkInfos) {
                        if (item.isAvailable() && item.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    //add parameter placeholder
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // Appends after whatever the builder already holds; count 3 adds "?,?,?", and a count of 0
        // or less adds nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    private static void setDouble(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {

            }
        }
        else if (values.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    //右移 负数 左移
    private static byte[] shiftBytes(byte[] bytes, int num) {
        // Shifts the given array in place and returns that same array; right shifts keep the sign,
        // so (byte) 0x80 >> 1 becomes 0xC0, and left shifts drop high bits, so 0x41 << 1 becomes
        // 0x82.
        for (int i = 0; i < bytes.length; i++) {
            if (num < 0) {
                bytes[i] <<= (-num);
            } else {
                bytes[i] >>= (num);
            }
        }
        return bytes;
    }

    /**
     * while zoom bitmap, get fix ratio, avoid distortion
     */
    public static Bitmap scaleBitmapToFit(final Bitmap bitmap, final float expectWidth, final float expectHeight) {
        if (bitmap == null) return null;
        float width = bitmap.getWidth();// src width
        float height = bitmap.getHeight();// src height
        Matrix m = new Matrix();
        float scaleWidth = expectWidth / width;
        float scaleHeight = expectHeight / height;
        // The larger factor is used on both axes, so the result covers both expected sizes and may
        // exceed one; 200x100 fitted to 100x100 gives factors 0.5 and 1.0, so 1.0 and a 200x100
        // result.
        scaleWidth = scaleHeight > scaleWidth ? scaleHeight : scaleWidth;
        scaleHeight = scaleWidth;
        m.postScale(scaleWidth, scaleHeight);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, m, true);
        if (!bitmap.isRecycled()) bitmap.recycle();// 回收没用的缓存
        return result;
    }

    // 返回从 start 起第一个非空白字符的下标, 没有则返回 end
    public static int indexOfNonWhitespace(final String str, int start, final int end) {
        // Skips only tab, newline, form feed, carriage return and space; it returns end when every
        // scanned character is one of these, and returns start unchanged when start >= end.
        int i = start;
        while (i < end) {
            int ch = str.charAt(i);
            if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
                i++;
            } else {
                break;
            }
        }
        return i;
    }

    /**
     * 两个字节数组 相异或
     */
    private static byte[] xorBytes(byte[] bytes, byte[] byte2) {
        // Both arrays must be non-null and the same length; the result is a new array, so neither
        // input is changed.
        if (bytes == null || byte2 == null) throw new NullPointerException("");
        if (bytes.length != byte2.length) throw new IllegalArgumentException("");
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) result[i] = (byte) (bytes[i] ^ byte2[i]);
        return result;
    }

    private Method findMethod(String name, Class[] types)
            throws NoSuchMethodException {
        Class cls = System.class;
        // Search class methods
        try {
            // getMethod finds public methods of System, including inherited ones.
            return cls.getMethod(name, types);
        } catch (NoSuchMethodException ex1) {
        }

        // Search declared methods; stops after the first miss
        try {
            // Each miss moves to the superclass and then throws whether or not it is null, so only
            // System's own declared methods are searched here, and every miss ends in
            // NoSuchMethodException.
            while (true) {
                try {
                    return cls.getDeclaredMethod(name, types);
                } catch (NoSuchMethodException ex2) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    }
                    if (cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException ex3) {
        }
        if (cls != null) {
            throw new NoSuchMethodException();
        }
        throw new NoSuchMethodException();
    }
}
