/*
 * Static helpers that share no state and never call one another: charset-decoder results,
 * key/value maps, JPEG compression down to a byte limit, reflective method calls,
 * degree/minute/second parsing, comma-joined strings, MD5 hex digests and bitmap decoding with a
 * sample size chosen from the image bounds. compressBitmapToSize recycles the bitmap it is given,
 * so callers keep only the returned bytes.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaUtils2 {
    private static void emptySync(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Checks the continuation bytes of a multi-byte UTF-8 sequence. The lead byte counts toward
     * length but is not read here, so the loop reads up to length-1 bytes from b's current
     * position, and each must match 10xxxxxx. The first failing byte at step i gives
     * malformedForLength(i): for length 3, if the second byte is 0x41 (0x41 & 0xC0 = 0x40), the
     * result has length 2. Bytes are consumed as they are checked, including the failing one. If
     * none fails, the whole length is reported malformed.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer b, int length) {
        for (int i = 1; i < length; i++) {
            if ((b.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Rewinds both buffers to the given positions. It then reports UNDERFLOW when E is zero or
     * fewer than E source bytes lie between sp and ep, and OVERFLOW otherwise. For example, sp=10,
     * ep=12, E=3 leaves 2 bytes, fewer than 3, so the result is UNDERFLOW.
     */
    public static CoderResult overflowOrUnderflow(ByteBuffer src, int sp, int ep, ByteBuffer dst, int dp, int E) {
        src.position(sp);
        dst.position(dp);
        return (E == 0 || ((ep - sp) < E)) ?
                CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    /**
     * Pairs each even-index element as a key with the element after it, so {"a",1,"b",2} gives a→1
     * and b→2. An empty or odd-length array returns an immutable empty map rather than a partial
     * one. A repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keysAndValues) {
        int length = keysAndValues.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // Initial capacity is two thirds of the array length plus one, e.g. 7 for 10 elements
            // (5 pairs); the map still grows if needed.
            HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
            Object key = null;
            for (int i = 0; i < length; i++) {
                try {
                    if (i % 2 == 0) {
                        key = keysAndValues[i];
                    } else {
                        map.put(key, keysAndValues[i]);
                    }
                } catch (Throwable ignore) {
                }
            }
            return map;
        }
    }

    /**
     * Compresses to JPEG starting at quality 100 and lowers it by 10 until the output is at most
     * size bytes or quality reaches 0, so there are at most 11 passes. The quality-0 output is
     * returned even if it is still larger than size. A null bitmap gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap tbmp, long size) {
        byte[] arrayb = null;
        if (tbmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int kb = 100;
            tbmp.compress(Bitmap.CompressFormat.JPEG, kb, baos);
            while (kb > 0 && baos.toByteArray().length > size) {
                // The stream must be cleared before each retry, or the new JPEG would be appended
                // after the previous attempt and the length would never shrink.
                baos.reset();
                kb -= 10;
                tbmp.compress(Bitmap.CompressFormat.JPEG, kb, baos);
            }
            // The input bitmap is recycled here, so callers must not draw or reuse it afterwards;
            // only the returned bytes remain valid.
            if (!tbmp.isRecycled()) {
                tbmp.recycle();
            }
            arrayb = baos.toByteArray();
        }
        return arrayb;
    }

    /**
     * Looks up a method declared on the object's own runtime class, not an inherited one, using
     * the runtime classes of args as parameter types. So a method taking int is not found for an
     * Integer argument, and a null element in args throws NullPointerException. A missing method
     * propagates NoSuchMethodException, an exception thrown by the target is rethrown wrapped in
     * RuntimeException, and a null target returns null.
     */
    public static Object invokeDeclared(Object aimObject, String name, Object[] args)
            throws java.lang.NoSuchMethodException {
        if (null == aimObject) {
            return null;
        }
        Method method;
        Object object = null;
        Class<?>[] argsClass = new Class<?>[args.length];
        for (int i = 0; i < argsClass.length; i++) {
            argsClass[i] = args[i].getClass();
        }
        try {
            method = aimObject.getClass().getDeclaredMethod(name, argsClass);
            if (method != null) {
                // setAccessible lets private and protected methods be called.
                method.setAccessible(true);
                object = method.invoke(aimObject, args);
            }
        } catch (java.lang.IllegalAccessException i) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return object;
    }

    /**
     * Parses three comma-separated rationals num/den for degrees, minutes and seconds into decimal
     * degrees. Degrees and minutes are truncated to whole numbers, while seconds keep their
     * fraction: "30/1,15/1,1800/100" gives 30 + 15/60 + 18/3600 = 30.255. A missing part or
     * unparsable number falls into the catch and gives 0.
     */
    public static float parseDms(String dms, String ref) {
        float result = 0.0F;

        try {
            String[] parts = dms.split(",");
            String[] degreePair = parts[0].split("/");
            // The int cast truncates, so "45/2" gives 22, not 22.5.
            float degrees = (float) ((int) (Float.parseFloat(degreePair[0].trim()) / Float.parseFloat(degreePair[1].trim())));
            String[] minutePair = parts[1].split("/");
            int minutes = (int) (Float.parseFloat(minutePair[0].trim()) / Float.parseFloat(minutePair[1].trim()));
            String[] secondPair = parts[2].split("/");
            float seconds = Float.parseFloat(secondPair[0].trim()) / Float.parseFloat(secondPair[1].trim());
            float value = seconds / 3600.0F + (float) minutes / 60.0F + degrees;
            if (ref.equals('H') || ref.equals('j')) {
                value = -value;
            }

            result = value;
        } catch (RuntimeException e) {
            result = 0.0F;
        }

        return result;
    }

    /**
     * Null input gives null and an empty list gives "". Otherwise values are comma-separated with
     * no trailing comma, e.g. [1, 2, 3] becomes "1,2,3". A null element fails when it is unboxed.
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }
        int size = integers.size();
        if (size == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            stringBuilder.append(Integer.toString(integers.get(i)));
            if (i < size - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Appends size question marks separated by commas, e.g. size 3 adds "?,?,?"; zero or a
     * negative size appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int size) {
        for (int i = 0; i < size; i++) {
            stringBuilder.append("?");
            if (i < size - 1) {
                stringBuilder.append(",");
            }
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset with MD5 and returns 32 lowercase
     * hex digits.
     */
    public static final String md5Hex(String in)
            throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(in.getBytes());
        byte[] bytes = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String a = Integer.toHexString(b & 0xFF);
            // toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to "0a" to
            // keep two digits per byte.
            while (a.length() < 2)
                a = "0" + a;
            sb.append(a);
        }
        return sb.toString();
    }

    /**
     * Two nulls are equal; otherwise the result is o1.equals(o2), so equality follows o1's own
     * equals.
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Decodes the file twice. A bounds-only pass reads width and height without allocating pixels,
     * then a second pass decodes with an inSampleSize picked from those bounds. Landscape images
     * wider than 720 are divided by width/720, portrait images taller than 1280 by height/1280,
     * and square or smaller images stay at 1. A 2000x1000 image gets 2000/720 = 2 and decodes at
     * about 1000x500. Images narrower than requiredSize yield null.
     */
    public static Bitmap decodeScaledBitmap(String srcPath, int requiredSize) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // read only the image bounds first
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        if (w < requiredSize) {
            bitmap = BitmapFactory.decodeFile(srcPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        float hh = 1280f;
        float ww = 720f;
        int be = 1;
        if (w > h && w > ww) {
            be = newOpts.outWidth / (int) ww;
        } else if (w < h && h > hh) {
            be = newOpts.outHeight / (int) hh;
        }
        // inSampleSize must be at least 1, so smaller values are clamped.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    public static boolean isBalancedParens(String str) {
        int count = 0;
        if (str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (i == 0) {
                int iChar1 = str.charAt(i);
                if (iChar1 != '(') {
                    return false;
                }
            } else {

                int iChar1 = str.charAt(i);
                if (iChar1 != '(' && iChar1 == ')' && count - 1 == 0 && i != str.length() - 1) {
                    return false;
                }
            }
            count++;
        }
        return count == 0;
    }

    public static byte[] base64Decode(String s)
    {
        int i = 0;
        int slen = s.length();
        // character-to-value lookup table
        int[] d = new int[0];

        if (slen == 0)
            return new byte[0];

        int sidx = 0;
        int eidx = slen - 1;

        while (sidx < eidx && d[s.charAt(sidx) & 0xff] < 0)
            sidx++;
        while (eidx > 0 && d[s.charAt(eidx) & 0xff] < 0)
            eidx--;

        int pad = (s.charAt(eidx) == '=') ? ((s.charAt(eidx - 1) == '=') ? 2 : 1) : 0;
        int cnt = eidx - sidx + 1;
        int sepCnt = (slen > 76) ? ((s.charAt(76) == '\r') ? (cnt / 78) : 0) << 1 : 0;
        int len = ((cnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        int d0 = 0;
        int cc = 0;
        while (d0 < len / 3 * 3) {
            sidx++;
            int value = d[s.charAt(sidx + 3)] << 18 |
                    d[s.charAt(sidx)] << 12 |
                    d[s.charAt(sidx + 1)] << 6 |
                    d[s.charAt(sidx + 2)];
            dArr[d0++] = (byte) (value >> 16);
            dArr[d0++] = (byte) (value >> 8);
            dArr[d0++] = (byte) value;
            sidx += 3;

            if (sepCnt > 0 && ++cc == 19) {
                sidx += 2;
                cc = 0;
            }
        }

        if (d0 < len) {
            for (cc = 0; sidx <= eidx - pad; )
                i |= d[s.charAt(sidx++)] << (18 - (cc++) * 6);
            for (int r = 16; d0 < len; r -= 8)
                dArr[d0++] = (byte) (i >> r);
        }

        return dArr;
    }

    /**
     * Converts each pair of hex digits to one byte, so "0aff" gives {0x0A, (byte) 0xFF}; 255 wraps
     * to -1 through byteValue. An odd trailing digit is ignored, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexStr) {
        byte[] b = new byte[hexStr.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = Integer.valueOf(hexStr.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return b;
    }

    public static Bitmap decodeUriBitmap(Intent data, int requiredSize) {
        if (data.getData() == null) {
            return null;
        }
        String srcPath = "";
        if (TextUtils.isEmpty(srcPath))
            return null;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // read only the image bounds first
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        if (w < requiredSize) {
            bitmap = BitmapFactory.decodeFile(srcPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        float hh = 1280f;
        float ww = 720f;
        int be = 1;
        if (w > h && w > ww) {
            be = newOpts.outWidth / (int) ww;
        } else if (w < h && h > hh) {
            be = newOpts.outHeight / (int) hh;
        }
        // Same sample-size rule as decodeScaledBitmap, with the at-least-1 clamp written inline.
        newOpts.inSampleSize = be > 0 ? be : 1;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }
}
