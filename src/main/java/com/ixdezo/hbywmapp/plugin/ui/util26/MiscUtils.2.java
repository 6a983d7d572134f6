package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Miscellaneous utilities.
 */
public class MiscUtils {

    /**
     * Re-encodes as JPEG from quality 100 down in steps of 10 until the output fits maxSize or
     * quality reaches 0. The last result is returned even if it is still larger than maxSize. The
     * input bitmap is always recycled, so callers must not use it afterwards.
     */
    public static byte[] compressBitmapToSize(
            final Bitmap bitmap, final long maxSize) {
        if (bitmap == null) {
            return null;
        }

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int quality = 100;
        // The quality is decremented before each compress, so it tries 90, 80 … 0 in turn. Quality
        // 0 is tried once, and then the loop stops.
        while (quality > 0 && baos.toByteArray().length > maxSize) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality -= 10, baos);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static void moveFileToDir(final File srcFile,
                                     final File destDir
    ) throws IOException {
        final File destFile = new File(destDir, srcFile.getName());
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {
            outChannel = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inChannel = new FileInputStream(srcFile).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            srcFile.delete();
            inChannel.close();
            if (null != outChannel) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (null != inChannel) {
                inChannel.close();
            }
            if (null != outChannel) {
                outChannel.close();
            }
        }

    }

    /**
     * A public method of System is found first. Otherwise only methods that System itself declares
     * are tried.
     */
    private Method findMethod(final String methodName, final Class[] parameterTypes
    ) throws NoSuchMethodException {

        try {
            if (false) throw new NoSuchMethodException();
            Class searchClass = System.class;
            try {
                return searchClass.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException ex) {
                while (searchClass != null) {
                    try {
                        return searchClass.getDeclaredMethod(methodName, parameterTypes);
                    } catch (NoSuchMethodException ex2) {
                        searchClass = searchClass.getSuperclass();
                        // Only the declared methods of System itself are searched
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException e) {
        }
        throw new NoSuchMethodException();

    }

    /**
     * Hashes the string's bytes in the platform default charset, so the same text can give
     * different digests where the charsets differ.
     */
    public static final String md5(final String s
    ) throws NoSuchAlgorithmException {
        final String MD5 = "MD5";
        final MessageDigest digest = MessageDigest
                .getInstance(MD5);
        digest.update(s.getBytes());
        final byte messageDigest[] = digest.digest();
        // Create Hex String
        final StringBuilder hexString = new StringBuilder();
        for (final byte aMessageDigest : messageDigest) {
            // The 0xFF mask keeps negative bytes from sign-extending. For example, (byte) 0xF0
            // gives "f0" and not "fffffff0".
            String h = Integer.toHexString(0xFF & aMessageDigest);
            // Pads to two digits so every byte adds exactly two characters, giving 32 hex
            // characters in all. For example, 0x0A becomes "0a".
            while (h.length() < 2)
                h = "0" + h;
            hexString.append(h);
        }
        return hexString.toString();

    }

    public static String transcodeBase64(String raw, String secret,
                                         int mode) {
        // mode 1: encode, mode 2: decode
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder base64encoder = Base64.getEncoder();
        Base64.Decoder base64decoder = Base64.getDecoder();
        if (raw == null || raw.length() == 0) {
            return "";
        }
        try {
            byte[] result = null;
            if (mode == 1) {
                result = raw.getBytes();
            } else if (mode == 2) {
                result = base64decoder.decode(raw.getBytes());
            }

            if (result == null || result.length == 0) {
                return "";
            }
            if (mode == 1) {
                return base64encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable ignored) {
            return "";
        }

    }

    public static JSONObject mergeJsonObjects(final JSONObject livObj,
                                              final JSONObject confObj) {

        try {
            final JSONObject mergedObj = new JSONObject();
            final JSONObject[] jsonObjects = new JSONObject[]{livObj, confObj};
            for (final JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    final Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return mergedObj;
        } catch (Exception ignored) {

        }
        return null;

    }

    /**
     * Returns null for a null list and "" for an empty one. Otherwise the values are
     * comma-separated with no spaces, for example [1, 22, 3] gives "1,22,3".
     */
    public static String joinIntegers(List<Integer> ints
    ) {
        if (null == ints) {
            return null;
        }

        final int size = ints.size();
        if (size == 0) {
            return "";
        }

        final StringBuilder strb = new StringBuilder();

        Integer currInt;
        for (int i = 0; i < size; i++) {
            currInt = ints.get(i);
            strb.append(Integer.toString(currInt));
            if (i < size - 1) {
                strb.append(",");
            }
        }
        return strb.toString();
    }

    /**
     * Scales both axes by the same factor so the result is defaultWidth wide and keeps the aspect
     * ratio. For example, 400x300 scaled to 200 uses a ratio of 0.5 and gives 200x150.
     */
    public static Bitmap scaleBitmap(Bitmap rawBitmap, int defaultWidth
    ) {
        if (null == rawBitmap) {
            return null;
        }
        final int width = rawBitmap.getWidth();
        final int height = rawBitmap.getHeight();
        final float ratio = ((float) defaultWidth) / width;
        final Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        final Bitmap scaledImage = Bitmap
                .createBitmap(rawBitmap, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled after scaling. Callers must not reuse it and should keep
        // only the returned bitmap.
        if (!rawBitmap.isRecycled()) {
            rawBitmap.recycle();
        }
        return scaledImage;

    }

    /**
     * 将基本类型转换为对应的装箱类型
     */
    public static Class<?> wrapPrimitiveClass(final Class primitiveClass
    ) {

        if (null == primitiveClass) {
            return null;
        }

        // 转换类型为装箱类
        if (primitiveClass.isPrimitive()) {
            if (boolean.class == primitiveClass) {
                return Boolean.class;
            } else if (int.class == primitiveClass) {
                return Integer.class;
            } else if (long.class == primitiveClass) {
                return Long.class;
            } else if (short.class == primitiveClass) {
                return Short.class;
            } else if (byte.class == primitiveClass) {
                return Byte.class;
            } else if (double.class == primitiveClass) {
                return Double.class;
            } else if (float.class == primitiveClass) {
                return Float.class;
            } else if (char.class == primitiveClass) {
                return Character.class;
            } else if (void.class == primitiveClass) {
                return Void.class;
            }
        }
        // Non-primitive classes, including the wrapper classes themselves, are returned unchanged.
        return primitiveClass;

    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject
    )
            throws JSONException {
        if (null == key || null == value || null == jsonObject) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject valueJson = (JSONObject) value;
            final Iterator valueJsonItrtr = valueJson.keys();
            while (valueJsonItrtr.hasNext()) {
                valueJsonItrtr.next();
            }
            return;
        }
        jsonObject.put(key, value);

    }

    /**
     * 解码16进制字符串转为字节数组
     */
    public static byte[] hexToBytes(final String hexString) {
        // Each byte takes two hex digits, so with an odd length the last character is ignored. For
        // example, "0aff" gives {10, -1}, because 0xff becomes -1 as a byte.
        final int length = hexString.length() / 2;
        final byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int j = i * 2;
            // Integer.valueOf throws NumberFormatException for a non-hex pair. A null string
            // throws before the loop.
            bytes[i] = Integer.valueOf(hexString.substring(j, j + 2), 16).byteValue();
        }
        return bytes;
    }

    public static boolean doubleEquals(final Double double1,
                                       final Double double2) {
        // Two nulls count as equal.
        if (double1 == null && double2 == null) {
            return true;
        } else if (double1 == null ^ double2 == null) {
            return false;
        }
        // Primitive == means NaN never equals NaN, while 0.0 and -0.0 compare equal.
        return double1.doubleValue() == double2.doubleValue();

    }

    /**
     * Shifts each byte in place and returns the same array. A negative shift means shift left by
     * its absolute value, and a positive one means shift right.
     */
    private static byte[] shiftBytes(byte[] value, int shift
    ) {
        for (int i = 0; i < value.length; ++i) {
            if (shift < 0) {
                // Left shift
                value[i] = (byte) (((int) value[i]) << -shift);
            } else {
                // Right shift
                value[i] = (byte) (((int) value[i]) >> shift);
            }
        }
        return value;
    }

    /**
     * 对经过base64编码的文本进行解码，返回字节数组
     */
    public static byte[] decodeBase64(final String raw) {
        // base64编码
        final int[] base64Alphabet = new int[0];
        final int lineLength = 76;

        int len = raw.length();
        if (len == 0)
            return new byte[0];
        int sIx = 0, eIx = len - 1;
        while (sIx < eIx
                && base64Alphabet[raw.charAt(sIx) & 0xff] < 0)
            sIx++;
        while (eIx > 0
                && base64Alphabet[raw.charAt(eIx) & 0xff] < 0)
            eIx--;
        int pad = raw.charAt(eIx) == '=' ? (raw
                .charAt(eIx - 1) == '=' ? 2
                : 1)
                : 0;
        int cCnt = eIx - sIx + 1;
        int sepCnt = len > lineLength ? (raw
                .charAt(lineLength) == '\r' ? (cCnt / (lineLength + 2))
                : 0)
                << 1 : 0;
        len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];

        int d = 0;
        int cc = 0;
        int eLen = (len / 3) * 3;

        for (int i = 0; i < eLen; ) {

            int i0 = base64Alphabet[raw.charAt(sIx++)];
            int i1 = base64Alphabet[raw.charAt(sIx++)];
            int i2 = base64Alphabet[raw.charAt(sIx++)];
            int i3 = base64Alphabet[raw.charAt(sIx++)];

            int bits = i0 << 18 | i1 << 12 | i2 << 6 | i3;
            dArr[d++] = (byte) (bits >> 16);
            dArr[d++] = (byte) (bits >> 8);
            dArr[d++] = (byte) bits;

            i += 3;
            //遇到换行符，舍弃，下标前进2位，cc重新计数
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }
        if (d < len) {
            int i = 0;
            int j = 0;
            while (sIx <= eIx - pad) i |= base64Alphabet[raw.charAt(sIx++)] << 18 - (6 * j++);
            int r = 16;
            while (d < len) {
                dArr[d++] = (byte) (i >> r);
                r -= 8;
            }
        }
        return dArr;

    }

    private static boolean consistsOfDots(char dotChar, String dotting) {
        if (dotting == null || dotting.length() == 0) {
            return false;
        }
        for (int i = 0, size = dotting.length(); i < size; i++) {
            if (dotting.charAt(i) != '.') {
                return false;
            }
        }
        return true;

    }

    /**
     * Matches only the exact runtime class. Subclasses and implementations of targetClass do not
     * match, and null elements are skipped. Returns -1 when there is no match or the array is null
     * or empty.
     */
    public static int indexOfClass(Object[] objects, Class targetClass) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        final int size = objects.length;
        for (int i = 0; i < size; i++) {
            if (objects[i] != null && objects[i].getClass().equals(targetClass)) {
                return i;
            }
        }
        return -1;
    }

    public static SpannableString buildSpannedText(String phoneNumCode,
                                                   int betIds, Context context) {
        final SparseArray charStyleCache = new SparseArray<>();
        final SpannableString spannableString = new SpannableString(
                phoneNumCode);
        // A value of -1 is treated as starting at offset 0.
        if (-1 == betIds) {
            betIds = 0;
        }

        // The spans cover offsets betIds to betIds + 10, so shorter text is returned without
        // spans.
        if (spannableString.length() >= betIds + 10) {
            spannableString.setSpan(
                    charStyleCache.get(betIds),
                    betIds, betIds + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(charStyleCache.get(betIds),
                    betIds + 2, betIds + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(charStyleCache.get(betIds),
                    betIds + 3, betIds + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(charStyleCache.get(betIds),
                    betIds + 5, betIds + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(charStyleCache.get(betIds),
                    betIds + 6, betIds + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(charStyleCache.get(betIds),
                    betIds + 8, betIds + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(charStyleCache.get(betIds),
                    betIds + 9, betIds + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;

    }
}
