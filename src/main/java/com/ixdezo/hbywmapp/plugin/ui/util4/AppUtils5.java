package com.ixdezo.hbywmapp.plugin.ui.util4;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils5 {
    private static int blendColorWithAlpha(int color, int alpha) {
        float ratio = 1.0f - (alpha / 255.0f);
        return ((int) (((color >> 16) & 0xFF) * ratio + 0.5)) << 16 |
                (0xFF << 24) |
                ((int) (((color >> 8) & 0xFF) * ratio + 0.5)) << 8 |
                (int) ((color & 0xFF) * ratio + 0.5);
    }
    /**
     * Appends {@code count} comma-separated placeholder markers ("?") to the builder
     * (for example, {@code count == 3} produces "?,?,?"). When {@code count <= 0},
     * nothing is appended.
     */
    public static void appendPlaceholders(StringBuilder sqlTemplate, int count) {
        for (int i = 0; i < count; i++) {
            sqlTemplate.append("?");
            if (i < count-1) {
                sqlTemplate.append(",");
            }
        }
    }
    /**
     * Decodes an image for the intent's data, down-sampling it when it exceeds 720x1280.
     *
     * <p>Dimensions are read first with {@link BitmapFactory}; if the width is below
     * {@code minWidth}, the image is discarded and null is returned. Returns null as well when
     * the intent carries no data or the picture path is empty.</p>
     *
     * @param data     intent whose data refers to the image
     * @param minWidth lowest acceptable pixel width of the image
     * @return the decoded bitmap, or null
     */
    public static Bitmap loadScaledBitmapFromIntent(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int bmpWidth = opts.outWidth;
        int bmpHeight = opts.outHeight;
        if (bmpWidth < minWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();// recycle bmp
            }
            return null;
        }
        int windowWidth  = 720;
        int windowHeight = 1280;
        int be = 0;
        if (bmpWidth > bmpHeight && bmpWidth > windowWidth) {
            be = opts.outWidth/windowWidth;
        } else if (bmpWidth < bmpHeight && bmpHeight > windowHeight) {
            be = (int) opts.outHeight/windowHeight;
        }
        if (be <= 0) {
            be = 1;
        }
        opts.inSampleSize = be;
        Bitmap bmpe = BitmapFactory.decodeFile(path, opts);
        return bmpe;
    }
    /**
     * Returns the boxed (wrapper) equivalent for the supplied class.
     *
     * <p>When {@code clazz} represents a JVM primitive (e.g., {@code int.class}),
     * this helper returns the corresponding wrapper class such as {@code Integer.class}.
     * For non-primitive inputs the original class is returned unchanged. Passing
     * {@code null} yields {@code null}.</p>
     *
     * @param clazz the class to translate; may be primitive or reference type
     * @return the wrapper class for primitives or the original class reference
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null){
            return null;
        }
        if (!clazz.isPrimitive()) {
            return clazz;
        }
        if (Boolean.TYPE == clazz) {
            return Boolean.class;
        }
        if (Integer.TYPE == clazz) {
            return Integer.class;
        }
        if (Long.TYPE == clazz) {
            return Long.class;
        }
        if (Short.TYPE == clazz) {
            return Short.class;
        }
        if (Byte.TYPE == clazz) {
            return Byte.class;
        }
        if (Double.TYPE == clazz) {
            return Double.class;
        }
        if (Float.TYPE == clazz) {
            return Float.class;
        }
        if (Character.TYPE == clazz) {
            return Character.class;
        }
        if (Void.TYPE == clazz) {
            return Void.class;
        }
        return clazz;
    }
    /**
     * Builds a {@link Map} from key-value pairs supplied as an array.
     *
     * <p>The array is interpreted as alternating keys and values; if the length is zero or odd, an
     * empty map is returned. Insertion failures are ignored.</p>
     *
     * @param keyValues flattened list of keys and values
     * @return a map containing successfully processed entries
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keyValues) {
        int len = keyValues.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(2 * len / 3 + 1);
        Object key = null;

        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable e) {
            }

        }

        return map;
    }
    /**
     * Sets spans taken from an internal span table over fixed ranges of {@code text}.
     *
     * <p>A {@code startOfDigits} of {@code -1} is treated as {@code 0}. Spans are set only when the
     * text holds at least ten characters from {@code startOfDigits} on; otherwise the spannable is
     * returned without spans. {@code context} is not used.</p>
     *
     * @param text          full input string
     * @param startOfDigits index where the ranges begin; {@code -1} means {@code 0}
     * @param context       unused
     * @return a {@link android.text.SpannableString} of {@code text}
     */
    public static SpannableString applySpans(String text, int startOfDigits, Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString spannable = new SpannableString(text);
        // 若为 -1，则从 0 开始
        if (startOfDigits == -1) {
            startOfDigits = 0;
        }

        // 动态设置样式
        if (spannable.length() >= startOfDigits + 10) {
            spannable.setSpan(spans.get(startOfDigits), startOfDigits, startOfDigits + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(startOfDigits), startOfDigits + 2, startOfDigits + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(startOfDigits), startOfDigits + 3, startOfDigits + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(startOfDigits), startOfDigits + 5, startOfDigits + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(startOfDigits), startOfDigits + 6, startOfDigits + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(startOfDigits), startOfDigits + 8, startOfDigits + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spans.get(startOfDigits), startOfDigits + 9, startOfDigits + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }
    /**
     * Locates the first array element whose runtime type exactly matches the supplied class.
     *
     * <p>The search performs a linear scan over {@code set}, comparing each element's
     * {@link Object#getClass()} with {@code clazz} via {@code equals}. Supplying {@code null} for
     * either {@code set} or {@code clazz} yields {@code -1}. Subclasses do not match.</p>
     *
     * @param set    array of objects to inspect; may be null
     * @param clazz  the precise class to match, or null
     * @return the first matching index, or {@code -1} if no entry exactly matches
     */
    public static int indexOfClassInstance(Object[] set, Class clazz) {
        if (set == null || set.length == 0) {
            return -1;
        }
        int i = 0;
        int count = set.length;
        while (i < count) {
            if (set[i] != null && set[i].getClass().equals(clazz)) {
                return i;
            }
            i++;
        }
        return -1;
    }
    /**
     * Computes an RC4-encrypted byte array using the provided key and payload.
     *
     * <p>The implementation obtains a JCE {@link javax.crypto.Cipher} instance configured
     * for the {@code RC4} algorithm, derives a {@link javax.crypto.spec.SecretKeySpec} from
     * the {@code key} (UTF-8 encoded), and encrypts {@code data} (also UTF-8 encoded).
     * Any failure is caught and results in a null return value.</p>
     *
     * @param key  symmetric RC4 key material encoded with UTF-8
     * @param data plain-text content; treated as UTF-8 bytes
     * @return encrypted bytes, or null if encryption cannot be performed
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] b=data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            byte[] encodedBytes=cipher.update(b);
            return encodedBytes;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * generate MD5 Hex
     * @param input
     * @return MD5 hex string
     * @throws NoSuchAlgorithmException
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(input.getBytes());
        byte[] bytes = md5.digest();

        StringBuilder hexString = new StringBuilder();

        for (byte aByte : bytes) {
            String hex = Integer.toHexString(0xFF & aByte);
            if(hex.length() < 2){
                hex = "0" + hex;
            }
            hexString.append(hex);
        }

        return hexString.toString();
    }

    /**
     * Move a file to the destination; failures are ignored.
     * @param file the source file
     * @param dir the destination directory
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * 加密(DES加密)
     * @param txt
     * @param key
     * @return 加密后的文字
     * @throws NoSuchPaddingException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static String desEncryptBase64(String txt, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey sk = skf.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] src = txt.getBytes();
        Cipher c1 = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c1.init(Cipher.ENCRYPT_MODE, sk);
        byte[] ret = c1.doFinal(src);
        String result = Base64.getEncoder().encodeToString(ret);//Base64编码后字符串
        return result;
    }

    /**
     * 等比例缩放图片
     *
     * @param origin 原图
     * @param width  新图的宽度
     * @param height 新图的高度
     * @return new Bitmap
     */
    public static Bitmap scaleBitmapToFit(Bitmap origin, float width, float height) {
        if (origin == null) {
            return null;
        }
        float o_width = (float) origin.getWidth();
        float o_height = (float) origin.getHeight();
        Matrix matrix = new Matrix();
        float scale = width / o_width;
        float scale_height = height / o_height;
        scale = scale > scale_height ? scale: scale_height;
        matrix.postScale(scale, scale);
        Bitmap bmp = Bitmap.createBitmap(origin, 0, 0, (int) o_width, (int) o_height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return bmp;
    }
    /**
     * Restores the positions of two byte buffers and reports whether output would overflow.
     *
     * <p>The function repositions both {@code in} and {@code out} to the supplied indices, returns
     * {@link java.nio.charset.CoderResult#OVERFLOW} when {@code outSize} is non-zero and the number
     * of remaining input units is at least {@code outSize}, and otherwise returns
     * {@link java.nio.charset.CoderResult#UNDERFLOW}.</p>
     *
     * @param in      input byte buffer
     * @param inPos   read cursor position to restore on {@code in}
     * @param inSize  limit identifying the total readable units
     * @param out     output byte buffer
     * @param outPos  cursor position to restore on {@code out}
     * @param outSize output size, used to decide overflow; {@code 0} disables overflow
     * @return {@link java.nio.charset.CoderResult#OVERFLOW} or
     *         {@link java.nio.charset.CoderResult#UNDERFLOW}
     */
    public static CoderResult checkOverflow(ByteBuffer in, final int inPos, final int inSize,
                                              ByteBuffer out, final int outPos, int outSize) {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        if (outSize != 0 && inSize - inPos >= outSize) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * 加载宽度不小于minWidth的Bitmap
     * @param path
     * @param minWidth
     * @return
     */
    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int bmpWidth = opts.outWidth;
        int bmpHeight = opts.outHeight;
        if (bmpWidth < minWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();// recycle bmp
            }
            return null;
        }
        int windowWidth  = 720;
        int windowHeight = 1280;
        int be = 0;
        if (bmpWidth > bmpHeight && bmpWidth > windowWidth) {
            be = opts.outWidth/windowWidth;
        } else if (bmpWidth < bmpHeight && bmpHeight > windowHeight) {
            be = (int) opts.outHeight/windowHeight;
        }
        if (be <= 0) {
            be = 1;
        }
        opts.inSampleSize = be;
        Bitmap bmpe = BitmapFactory.decodeFile(path, opts);
        return bmpe;
    }

    public static Cursor copyCursor(Cursor c) {
        MatrixCursor mc = null;
        try{
            mc = new MatrixCursor(c.getColumnNames(), c.getCount());
            while(c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int j = 0; j < c.getColumnCount(); j++) {
                    switch (c.getType(j)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[j] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[j] = c.getLong(j);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[j] = c.getDouble(j);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[j] = c.getString(j);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[j] = c.getBlob(j);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(row);
            }
        } finally {
            c.close();
        }
        return mc;
    }

    public static String joinIntegers(List<Integer> strings) {
        if (strings == null) {
            return null;
        }
        int length = strings.size();
        if (length == 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++) {
                sb.append(Integer.toString(strings.get(i)));
                if (i < length-1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
    }

    /**
     * Scales a bitmap to approximately {@code width}px wide, maintaining aspect ratio.
     *
     * <p>The original bitmap is scaled uniformly by the computed factor and then recycled. If
     * {@code origin} is null, this method returns null without throwing.</p>
     *
     * @param origin source bitmap
     * @param width  desired pixel width
     * @return scaled bitmap, or null if {@code origin} is null
     */
    public static Bitmap scaleBitmapToWidth(Bitmap origin, int width) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int o_width = origin.getWidth();
        float scale = (float) width / o_width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bmp = Bitmap.createBitmap(origin, 0, 0, o_width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return bmp;
    }

}
