/*
 * Stateless static helpers that never call one another: hex digests, byte XOR, copying cursor rows
 * into memory, list joining, JPEG compression and sampled decoding, text spans, charset coder
 * results, wrapper-class lookup and DES encryption. Some consume their arguments: the cursor copy
 * closes its source and the compressor recycles its bitmap, so callers must keep only the returned
 * values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

public class HelperUtils {
    /**
     * Digests the default-charset bytes and writes each of the 16 result bytes as two lowercase
     * hex digits, 32 characters in all; masking with 0xFF stops negative bytes from
     * sign-extending, and the padding loop turns 10 into "0a".
     */
    public static final String md5Hex(final String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes());
        byte[] result = md5.digest();
        StringBuilder md5Str = new StringBuilder();
        String temp = "";
        for (byte x : result) {
            temp = Integer.toHexString(x & 0x000000FF);
            while (temp.length() < 2) {
                temp = "0" + temp;
            }
            md5Str.append(temp);
        }
        return md5Str.toString();
    }

    //逐字节异或
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and equally long; the result is a new array, e.g. {0x0F,
        // 0x33} and {0xFF, 0x33} give {0xF0, 0x00}, and two empty arrays give an empty one.
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    //克隆游标行
    public static Cursor cloneCursorRows(Cursor cursor) {
        // Copies rows from the cursor's current position onward, so an already advanced cursor
        // loses its earlier rows; getCount only sizes the capacity. The finally block closes the
        // source even when copying throws.
        try {
            MatrixCursor cursorNew = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] value = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell keeps its stored type as Long, Double, String or byte[]; an
                    // unknown type code aborts the whole copy.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            value[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            value[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            value[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            value[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            value[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                cursorNew.addRow(value);
            }
            return cursorNew;
        } finally {
            cursor.close();
        }
    }


    /**
     * Null gives null and an empty list gives ""; otherwise [3, 7, 12] gives "3,7,12" with no
     * trailing comma, and a null element throws when unboxed.
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }
        int integerSize = integers.size();
        if (integerSize == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integerSize; i++) {
            sb.append(Integer.toString(integers.get(i)));
            if (i < integerSize - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 压缩位图
     *
     * @param bmp            要压缩的位图
     * @param maxSizeAllowed 允许的最大字节数
     * @return 压缩后的JPEG数据
     */
    public static byte[] compressBitmap(Bitmap bmp, long maxSizeAllowed) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //设置位图压缩格式和质量
        int options = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (options > 0 && baos.toByteArray().length > maxSizeAllowed) {
            // Without the reset each retry would append to the earlier output and the measured
            // size would never drop.
            baos.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        byte[] result = baos.toByteArray();
        return result;
    }

    /**
     * A spanFlag of -1 acts as offset 0. Spans are set only when the text reaches ten characters
     * past the offset, over seven adjacent ranges: offset 0 gives 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and
     * 9-10. Shorter text comes back without spans.
     */
    public static SpannableString applySpans(String text, int spanFlag, Context context) {
        SparseArray<Object> spans = new SparseArray<Object>();
        final SpannableString spannableString = new SpannableString(text);
        if (spanFlag == -1) {
            spanFlag = 0;
        }
        if (spannableString.length() >= spanFlag + 10) {
            spannableString.setSpan(spans.get(spanFlag), spanFlag, spanFlag + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(spanFlag), spanFlag + 2, spanFlag + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(spanFlag), spanFlag + 3, spanFlag + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(spanFlag), spanFlag + 5, spanFlag + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(spanFlag), spanFlag + 6, spanFlag + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(spanFlag), spanFlag + 8, spanFlag + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(spanFlag), spanFlag + 9, spanFlag + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Reads up to inputLength - 1 bytes, advancing the buffer, and stops at the first byte not of
     * the form 10xxxxxx; i starts at 1, so with inputLength 3 a first read of 0x41 gives length 1
     * and two continuation bytes give 3. Both sides of the test sign-extend alike, so 0x85 masks
     * to (byte) 0x80.
     */
    public static CoderResult malformedResult(ByteBuffer in, int inputLength) {
        for (int i = 1; i < inputLength; i++)
            if ((in.get() & (byte) 0xc0) != (byte) 0x80)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(inputLength);
    }

    /**
     * int.class gives Integer.class and void gives Void.class; reference types and null come back
     * unchanged.
     */
    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            } else if (Integer.TYPE == cls) {
                return Integer.class;
            } else if (Long.TYPE == cls) {
                return Long.class;
            } else if (Short.TYPE == cls) {
                return Short.class;
            } else if (Byte.TYPE == cls) {
                return Byte.class;
            } else if (Double.TYPE == cls) {
                return Double.class;
            } else if (Float.TYPE == cls) {
                return Float.class;
            } else if (Character.TYPE == cls) {
                return Character.class;
            } else if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Writes i and oi back as the buffer positions, then gives OVERFLOW when eo is non-zero and ei
     * - i is at least eo (i 4, ei 10, eo 6 overflows); eo 0 always gives UNDERFLOW. The Buffer
     * casts call Buffer.position(int), which also links on runtimes lacking ByteBuffer's covariant
     * override.
     */
    public static CoderResult encodeResult(ByteBuffer in, int i, int ei, ByteBuffer out, int oi, int eo) {
        ((Buffer) in).position(i);
        ((Buffer) out).position(oi);
        if (!(0 == eo) && ((ei - i) >= eo)) {
            return CoderResult.OVERFLOW;
        } else return CoderResult.UNDERFLOW;
    }

    /**
     * Null or empty gives false; ".", ".." and "..." give true, "./" gives false.
     */
    private static boolean isAllDots(char ctrl, String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        for (int i = 0, len = path.length(); i < len; i++) {
            if (path.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    //// 使用java api提供的DES算法
    public static String desEncryptWithBc(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first eight bytes of the key's default-charset encoding and throws
        // InvalidKeyException on fewer. A provider registered as BC is required; zero-byte padding
        // fills whole 8-byte blocks, so 5 input bytes yield 8 cipher bytes, 12 Base64 characters.
        SecretKeyFactory f = SecretKeyFactory.getInstance("DES");
        SecretKey deskey = f.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] dataBytes = data.getBytes();
        Cipher c1 = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c1.init(Cipher.ENCRYPT_MODE, deskey);
        return Base64.getEncoder().encodeToString(c1.doFinal(dataBytes));
    }

    /**
     * The bounds-only pass reads the size without pixels, and an unreadable file reports width -1.
     * Images narrower than minimum give null. The sample size is the long side divided by 720 for
     * landscape or 1280 for portrait, so 2000x1000 gives 2, and the decoder may round it down to a
     * power of two.
     */
    public static Bitmap decodeScaledBitmap(String picPath, int minimum) {
        BitmapFactory.Options opts;
        opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, opts);
        opts.inJustDecodeBounds = false;
        int picWidth = opts.outWidth;
        int picHeight = opts.outHeight;
        if (picWidth < minimum) {
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        if (picWidth > picHeight && picWidth > 720) {
            opts.inSampleSize = opts.outWidth / 720;
        } else if (picWidth < picHeight && picHeight > 1280) {
            opts.inSampleSize = opts.outHeight / 1280;
        } else {
            opts.inSampleSize = 1;
        }
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        // inJustDecodeBounds was cleared above, so this pass allocates pixels; it returns null if
        // decoding fails.
        Bitmap bmp = BitmapFactory.decodeFile(picPath, opts);
        return bmp;
    }
}
