/*
 * Static Android helpers for bitmaps, JSON, reflection, hex and byte arrays, and NIO buffers, with
 * findMethod as the only instance method. The file-decoding methods first decode only the bounds,
 * then pick an integer sample size from 720 and 1280 pixel limits, then decode the pixels. The
 * scaling helpers build a uniform Matrix, copy through Bitmap.createBitmap and recycle the bitmap
 * passed in, so callers must keep only the returned one. The methods share no state, and several
 * of them catch exceptions and return null or false.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class ImageReflectUtils {

    /**
     * Averages each ARGB channel over the bottom row by unpacking each pixel into four sums,
     * dividing each sum by the bitmap width and shifting the quotient back into its byte position.
     */
    public static final int averageBottomRowArgb(Bitmap bitmap) {
        int rowIndex = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int alphaSum = 0, redSum = 0, greenSum = 0, blueSum = 0;
        for (int column = 0; column < width - 1; ++column) {
            int argb = bitmap.getPixel(column, rowIndex);
            // The unsigned shift keeps alpha positive, since a pixel with alpha 0x80 or more is a
            // negative int; a signed shift would carry the sign bit into the sum.
            alphaSum += (argb & 0xff000000) >>> 24;
            redSum += (argb & 0x00ff0000) >> 16;
            greenSum += (argb & 0x0000ff00) >> 8;
            blueSum += (argb & 0x00000000ff);
        }
        // Each quotient is at most 255, so the four fields do not overlap and addition packs them
        // like a bitwise OR; for example, a red sum of 2550 over width 10 gives 255 in bits 16 to
        // 23.
        return (alphaSum / width << 24) + (redSum / width << 16) + (greenSum / width << 8) + blueSum / width;
    }

    /**
     * RC4 is a stream cipher, so update returns ciphertext of the same length as the UTF-8 bytes
     * and no doFinal step is needed.
     */
    public static byte[] rc4Encrypt(String keyStr, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] data = content.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyStr.getBytes("UTF-8"), "RC4"));
            return cipher.update(data);

        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Looks on System only, whatever the instance: getMethod finds public methods including
     * inherited ones, and getDeclaredMethod then finds any declared on System itself, including
     * private ones.
     */
    private Method findMethod(String methodName, Class[] paramTypes) throws NoSuchMethodException {
        Class<?> cls = System.class;
        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(methodName, paramTypes);
            } catch (NoSuchMethodException ignore) {
            }
        }
        // Both lookups failed, so the exception carries no message naming the method.
        throw new NoSuchMethodException();
    }

    /**
     * Null arguments are skipped, and any exception during the walk makes the method return null.
     */
    public static JSONObject mergeJson(JSONObject j1, JSONObject j2) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject json : new JSONObject[]{j1, j2}) {
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                    }
                }

            }
            return result;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps each primitive class, including void, to its wrapper, for example int.class to
     * Integer.class; a non-primitive class is returned unchanged and null gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class primitive) {
        Class<?> result = primitive;
        if (primitive == null) return null;
        if (primitive.isPrimitive()) {
            if (boolean.class == primitive) {
                result = Boolean.class;
            } else if (int.class == primitive) {
                result = Integer.class;
            } else if (long.class == primitive) {
                result = Long.class;
            } else if (short.class == primitive) {
                result = Short.class;
            } else if (byte.class == primitive) {
                result = Byte.class;
            } else if (double.class == primitive) {
                result = Double.class;
            } else if (float.class == primitive) {
                result = Float.class;
            } else if (char.class == primitive) {
                result = Character.class;
            } else if (void.class == primitive) {
                result = Void.class;
            }
        }
        return result;
    }

    /**
     * Returns the index of the first character in [start, end) that is not one of the five ASCII
     * whitespace characters tested, or end when there is none or start is not below end; for "
     * ab" with 0 and 4 it returns 2.
     */
    public static int skipWhitespace(String text, int start, int end) {
        for (int s = start; s < end; s++) {
            char c = text.charAt(s);
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t' && c != '\f') return s;
        }
        return end;
    }

    public static Bitmap scaleBitmapWithin(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) return null;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        // 计算缩放比例，保证不变形
        float widthScale = maxWidth / width;
        float heightScale = maxHeight / height;
        // The larger ratio makes the result cover the box: for 200x100 into 100x100, widthScale is
        // 0.5 and heightScale is 1.0, so the result stays 200x100 and overflows the width.
        float scale = heightScale > widthScale ? heightScale : widthScale; // 选择可以覆盖限定区域的比例值（避免空白区域）

        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // 应用缩放
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

        // 回收原Bitmap资源，防内存泄漏
        if (!bitmap.isRecycled()) {
            // After this the caller's reference to the source bitmap is unusable.
            bitmap.recycle();
        }

        return scaledBitmap;
    }

    public static boolean hasConnectedNetwork(Context context) {
        if (context == null) {
            // With no context the answer is true, so callers will go ahead and try the network.
            return true;
        }
        try {
            boolean result = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    // Reports true as soon as any network is both available and in the CONNECTED
                    // state; a failure in the service lookup gives false.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return false;
        }
    }


    public static Bitmap decodeSampledBitmap(String path, int minSize) {

        final BitmapFactory.Options opt = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; when the
        // file cannot be decoded they come back as -1, which fails the minSize check for any
        // positive minSize.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        opt.inJustDecodeBounds = false;
        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;
        // Images narrower than minSize are decoded in full, then recycled and rejected with null.
        if (picWidth < minSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scaleX = 0;
        int scaleY = 0;
        // Landscape images wider than 720 sample by width/720 and portrait images taller than 1280
        // by height/1280, using integer division; for example, 2000x1000 gives 2. Square and small
        // images take the else branch.
        if (picWidth > picHeight && opt.outWidth > 720) {
            scaleX = opt.outWidth / 720;
        } else if (picWidth < picHeight && picHeight > 1280) {
            scaleY = opt.outHeight / 1280;
        } else {
            scaleX = 1;
        }
        opt.inSampleSize = scaleX > 0 ? scaleX : scaleY;
        // A quotient of zero cannot occur in these branches, but the clamp keeps inSampleSize at
        // least 1; the decoder may still round the value down to a power of two.
        opt.inSampleSize = opt.inSampleSize > 0 ? opt.inSampleSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        return bitmap;
    }


    /**
     * Matches on the exact runtime class, so subclass instances do not count; null elements are
     * skipped, and -1 means a null or empty array or no match.
     */
    public static int indexOfClassInstance(Object[] objects, Class clazz) {
        if (objects == null || objects.length == 0) return -1;

        final int length = objects.length;
        for (int i = 0; i < length; i++) {
            Object obj = objects[i];
            if (obj == null) {
                continue;
            }
            if (obj.getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    public static Bitmap scaleBitmapToWidthPx(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) return null;

        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        // 计算缩放比
        float scaleRatio = (float) targetWidth / (float) bmpWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);

        // 生成缩放后Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);

        // 释放原始Bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return resizedBitmap;
    }

    /**
     * Copies the prefix and then the suffix into a new array; a null argument throws
     * NullPointerException when its length is read.
     */
    private static byte[] concatBytes(byte[] prefix, byte[] suffix) {
        byte[] combined = new byte[prefix.length + suffix.length];
        System.arraycopy(prefix, 0, combined, 0, prefix.length);
        System.arraycopy(suffix, 0, combined, prefix.length, suffix.length);
        return combined;
    }

    public static Bitmap loadSampledFromIntent(Intent intent, int minSize) {
        Uri uri = intent.getData();
        // An intent without a data Uri yields null before any decoding.
        if (uri == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        opt.inJustDecodeBounds = false;
        int outWidth = opt.outWidth;
        int outHeight = opt.outHeight;
        // This applies the same minSize rejection and 720/1280 sampling rules as
        // decodeSampledBitmap.
        if (outWidth < minSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scaleX = 0;
        int scaleY = 0;
        if (outWidth > outHeight && opt.outWidth > 720) {
            scaleX = opt.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            scaleY = opt.outHeight / 1280;
        } else {
            scaleX = 1;
        }
        opt.inSampleSize = scaleX > 0 ? scaleX : scaleY;
        opt.inSampleSize = opt.inSampleSize > 0 ? opt.inSampleSize : 1;

        return BitmapFactory.decodeFile(path, opt);
    }

    /**
     * Reads two hex digits per byte, so a trailing odd character is ignored; "0aFF" gives {10, -1}
     * because byteValue keeps the low eight bits of 255, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] decodeHexString(String hex) {
        final int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Positions both buffers, then reports OVERFLOW when destRemaining is nonzero and at least
     * that many source bytes remain after the offset; for example, length 10, offset 4 and
     * remaining 6 give OVERFLOW, and remaining 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferPositions(ByteBuffer source, int sourceOffset, int sourceLength, ByteBuffer dest, int
            destOffset, int destRemaining) {
        ((Buffer) source).position(sourceOffset);
        ((Buffer) dest).position(destOffset);

        if (destRemaining != 0 && (sourceLength - sourceOffset) >= destRemaining) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }
}
