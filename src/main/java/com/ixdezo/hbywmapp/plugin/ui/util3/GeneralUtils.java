/*
 * Static helpers covering bitmap scaling and sampled decoding, color darkening, reflective method
 * lookup and invocation, a channel-based file move, question-mark placeholder lists and
 * comma-joined integers, RC4 encryption, hex conversion, and two helpers that build CoderResult
 * values from ByteBuffer positions. There are no fields, so no state is shared and calls can come
 * in any order. Each method works only on its arguments. The two bitmap scalers recycle the bitmap
 * passed in once the scaled copy exists.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GeneralUtils {
    // Darkens the color's RGB channels by the given alpha and returns it fully opaque.
    private static int tintColorAlpha(int frontColor, int alpha) {
        int frontAlpha = alpha;
        // The factor is what remains after removing alpha: alpha 0 keeps the color and 255 turns
        // it black. For alpha 51 the factor is 0.8, so a red channel of 200 becomes 160.
        float factor = 1.0f - frontAlpha / 255.0f;
        double red = ((frontColor >> 16) & 255) * factor;
        double green = ((frontColor >> 8) & 255) * factor;
        double blue = (frontColor & 255) * factor;
        // Each channel is rounded by adding 0.5 before truncation. The alpha byte is set to 0xff
        // whatever frontColor's own alpha was.
        return (int) (blue + 0.5d) | (int) (red + 0.5d) << 16 | 0xff000000 | (int) (green + 0.5d) << 8;
    }

    /**
     * Returns the index of the first element whose runtime class equals target exactly; subclass
     * instances and null slots never match. The result is -1 when nothing matches or the array is
     * null or empty.
     */
    public static int indexOfInstance(Object[] list, Class target) {
        if (list == null || list.length == 0) {
            return -1;
        }
        for (int i = 0; i < list.length; i++) {
            if (list[i] != null && list[i].getClass().equals(target)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks the method up on System only. It tries first as a public method, inherited ones
     * included, then among System's own declared methods of any access. If both fail, a new
     * NoSuchMethodException with no message is thrown.
     */
    private Method findMethodInHierarchy(String methodName, Class[] paramTypes) throws NoSuchMethodException {
        Class root = System.class;
        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            try {
                return root.getDeclaredMethod(methodName, paramTypes);
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Copies srcFile into a file of the same name inside destDir with FileChannel.transferTo, then
     * deletes the source. An existing file of that name is truncated by FileOutputStream and
     * overwritten.
     */
    public static void moveFile(File srcFile, File destDir) throws IOException {
        File dstFile = new File(destDir, srcFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dstFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            inChannel = new FileInputStream(srcFile).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo returns, so an exception during the copy
            // jumps to the catch block with the source still in place.
            srcFile.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable th2) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Appends count question marks separated by commas; count 3 gives ?,?,? and a count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Calls a method declared directly on obj's class, not an inherited one, choosing it by the
     * runtime classes of vars; a null obj yields null.
     */
    public static Object invokeMethodReflectively(Object obj, String methodName, Object[] vars) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] cls = new Class[vars.length];
        for (int i = 0; i < vars.length; i++) {
            // Parameter types come from getClass, so a method declared with a primitive or
            // supertype parameter does not match, and a null element in vars throws
            // NullPointerException here.
            cls[i] = vars[i].getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, cls);
            if (method != null) {
                // setAccessible allows private methods to be invoked as well.
                method.setAccessible(true);
                return method.invoke(obj, vars);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e2) {
            // An exception thrown inside the invoked method is rethrown unchecked with it as the
            // cause, while an access failure falls through to return null.
            throw new RuntimeException(e2.getTargetException());
        }
        return null;
    }

    /**
     * Scales both axes by width over the current width. For example, 400x300 scaled to width 200
     * uses scale 0.5 and produces 200x150. The source bitmap is then recycled.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        float scale = ((float) width) / ((float) bmpWidth);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

    /**
     * Finds how many bytes of a UTF-8 sequence are malformed by reading up to inputLength - 1
     * following bytes from src. It stops at the first byte whose top two bits are not 10 (mask 192
     * compared with 128). If the third byte fails, i is 2 and the length is 2; if all pass, the
     * whole inputLength is reported. Each read advances src's position.
     */
    public static CoderResult malformedInput(ByteBuffer src, int inputLength) {
        for (int i = 1; i < inputLength; i++) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(inputLength);
    }

    /**
     * Encrypts the UTF-8 bytes of plain with RC4 keyed by the UTF-8 bytes of psw; mode 1 is
     * Cipher.ENCRYPT_MODE. The output of update is returned with no doFinal call, and any failure
     * returns null instead of throwing.
     */
    public static byte[] rc4EncryptToBytes(String psw, String plain) throws GeneralSecurityException, IOException {
        byte[] bp;
        try {
            bp = plain.getBytes("UTF-8");
            Cipher cp = Cipher.getInstance("RC4");
            cp.init(1, new SecretKeySpec(psw.getBytes("UTF-8"), "RC4"));
            return cp.update(bp);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    /**
     * Joins the values with commas, so [3, 10, 7] gives 3,10,7. A null list gives null and an
     * empty list gives the empty string. A null element throws when unboxed.
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }
        int N = integers.size();
        if (N == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < N; i++) {
            builder.append(Integer.toString(((Integer) integers.get(i)).intValue()));
            if (i < N - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static Bitmap decodeSampledFromIntent(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }
        String from = "";
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(from, options);
        options.inJustDecodeBounds = false;
        int sampleSize = 1;
        if (options.outWidth < minWidth) {
            Bitmap uncompressBmp = BitmapFactory.decodeFile(from);
            if (!(uncompressBmp == null || uncompressBmp.isRecycled())) {
                uncompressBmp.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 are sampled by outWidth / 720 and portrait ones taller
        // than 1280 by outHeight / 1280, using integer division. 2000x1000 gives 2 and 1500x1000
        // also gives 2, while a square image keeps 1.
        if (options.outWidth > options.outHeight && options.outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(from, options);
    }

    /**
     * Scales uniformly by the larger of the two axis ratios, so the result covers w by h and may
     * exceed it on one side. A 100x200 bitmap with w 50 and h 50 uses max(0.5, 0.25) = 0.5 and
     * becomes 50x100. The source is recycled.
     */
    public static Bitmap scaleBitmapFit(Bitmap bitmap, float w, float h) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleH = h / height;
        float scale = w / width;
        if (scaleH > scale) {
            scale = scaleH;
        }
        matrix.postScale(scale, scale);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

    /**
     * Parses each pair of hex digits, in either case, into one byte. An odd trailing digit is
     * ignored, and values above 7F wrap, so FF becomes -1. A pair that is not hex throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] result = new byte[(hex.length() / 2)];
        int i = 0;
        for (int idx = 0; idx < result.length; idx++) {
            i = idx * 2;
            result[idx] = Integer.valueOf(hex.substring(i, i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Writes two uppercase digits per byte, high nibble first. Masking with 255 makes byte -1 map
     * to FF rather than indexing the table with a negative value.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[(bytes.length * 2)];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 255;
            int i = j * 2;
            hexChars[i] = hex[v >>> 4];
            hexChars[i + 1] = hex[v & 15];
        }
        return new String(hexChars);
    }

    /**
     * Two nulls are equal and a single null is not. Because the values are compared with ==, NaN
     * never equals NaN while 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean doubleObjectsEqual(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            if (b == null) {
                return false;
            }
            if (a.doubleValue() == b.doubleValue()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets both buffers to their start positions without copying any bytes. It returns UNDERFLOW
     * when outEnd is zero or the input span is shorter than outEnd, and OVERFLOW otherwise. With
     * inStart 0 and inEnd 5, outEnd 8 gives UNDERFLOW and outEnd 4 gives OVERFLOW.
     */
    public static CoderResult bufferCopyResult(ByteBuffer src, int inStart, int inEnd, ByteBuffer dst, int outStart, int outEnd) {
        ((Buffer) src).position(inStart);
        ((Buffer) dst).position(outStart);
        if (outEnd == 0 || inEnd - inStart < outEnd) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }
}
