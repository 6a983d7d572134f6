/*
 * Static helpers for bitmap sampling, scaling and JPEG compression, hex and MD5 encoding, byte
 * checks used while decoding charsets, reflective calls, host matching and comma joining. The
 * class has no fields, so its methods share no state and need no call order. None of them calls
 * another. compressToSize and scaleToWidth recycle the bitmap passed in, so callers must keep only
 * the returned object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ImageUtils3 {
    // Moves both buffers to the given positions; overflow when the remaining source span reaches the required count.
    public static CoderResult positionBuffers(ByteBuffer src, int srcPosition, int srcEnd, ByteBuffer dst, int dstPosition, int required) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        // With srcPosition 2, srcEnd 6 and required 4, the span is 4 and OVERFLOW is returned; a
        // required count of 0 always yields UNDERFLOW.
        if (required != 0 && srcEnd - srcPosition >= required) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * A null list gives null and an empty list gives an empty string; [1, 2, 3] gives "1,2,3". A
     * null element throws when it is unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        }

        int size = values.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            sb.append(Integer.toString(values.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Reads numBytes - 1 bytes from the buffer's current position, and each must have the form
     * 10xxxxxx. At the first byte that does not, it returns a malformed result whose length counts
     * the bytes read before it. If all pass, the whole sequence of numBytes is reported as
     * malformed. The buffer is left after the last byte read.
     */
    public static CoderResult checkContinuationBytes(ByteBuffer src, int numBytes) {
        for (int i = 1; i < numBytes; i++) {
            byte b1 = src.get();

            if ((b1 & (byte) 0xC0) != (byte) 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(numBytes);
    }

    /**
     * Takes two characters per byte, so a trailing odd character is ignored. "0aFF" becomes {0x0A,
     * (byte) 0xFF}, where 0xFF narrows to -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        int byteLength = hexString.length() / 2;
        byte[] bytes = new byte[byteLength];
        for (int i = 0; i < byteLength; i++) {
            String subStr = hexString.substring(i * 2, i * 2 + 2);
            bytes[i] = Integer.valueOf(subStr, 16).byteValue();
        }
        return bytes;
    }

    public static JSONObject mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        try {
            JSONObject jSONObject3 = new JSONObject();
            for (JSONObject jSONObject4 : new JSONObject[]{jSONObject, jSONObject2}) {
                if (jSONObject4 != null) {
                    Iterator keys = jSONObject4.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return jSONObject3;
        } catch (Exception e) {
            return null;
        }
    }

    public static void moveFile(File file, File file2) throws IOException {
        FileChannel fileChannel = null;
        FileChannel channel = null;
        // The copy keeps the source's name and is placed inside the directory file2.
        File file3 = new File(file2, file.getName());
        try {
            channel = new FileOutputStream(file3).getChannel();
        } catch (Throwable th) {
        }
        try {
            fileChannel = new FileInputStream(file).getChannel();
            fileChannel.transferTo(0, fileChannel.size(), channel);
            fileChannel.close();
            // The source is deleted only after transferTo has returned.
            file.delete();
            fileChannel.close();
            if (channel != null) {
                channel.close();
            }
        } catch (Throwable th) {
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (channel != null) {
                channel.close();
            }
        }
    }

    public double parseRatio(String str, double defaultV) {
        double result;

        String value = toString();
        if (value == null) {
            return defaultV;
        }
        try {
            int index = value.indexOf("/");
            if (index == -1) {
                return defaultV;
            }
            double num = Double.parseDouble(value.substring(index + 1));
            if (num == 0) {
                return defaultV;
            }
            double num2 = Double.parseDouble(value.substring(0, index));
            result = num2 / num;
        } catch (NumberFormatException e) {
            result = defaultV;
        }
        return result;
    }

    private static void syncNoOp(int[] guard, Object[] args, int j) {
        if (guard.length == 8) {
            synchronized (Double.class) {
            }
        } else if (guard.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * The input is encoded with the platform default charset before hashing. The digest is
     * returned as lower-case hex, two characters per byte.
     */
    public static final String md5(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(input.getBytes());
        byte[] messageDigest = digest.digest();
        StringBuilder hexString = new StringBuilder();
        int length = messageDigest.length;
        int i = 0;
        while (i < length) {
            String h = Integer.toHexString(messageDigest[i] & 255);
            // toHexString drops leading zeros, so a byte 0x05 becomes "5" and is padded here to
            // "05".
            while (h.length() < 2) {
                h = "0".concat(h);
            }
            hexString.append(h);
            i++;
        }
        return hexString.toString();
    }

    public static byte[] compressToSize(Bitmap bitmap, long size) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Quality steps down 100, 90, ..., 0, so there are at most 11 compressions. If even
            // quality 0 exceeds size, that last output is still returned.
            while (quality > 0 && out.toByteArray().length > size) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return out.toByteArray();
        }
        return null;
    }

    /**
     * Reads only the bounds first, so choosing the sample size costs no pixel memory. Images
     * narrower than needW give null. A landscape image wider than 720 is sampled by width / 720,
     * so 3000x2000 gives 4. A portrait image taller than 1280 is sampled by height / 1280, so
     * 1000x3000 gives 2. A square image keeps a sample size of 1.
     */
    public static Bitmap decodeSampledBitmap(String imgFile, int needW) {
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        mOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile, mOptions);
        mOptions.inJustDecodeBounds = false;
        int sampleSize = 1;
        int width = mOptions.outWidth;
        int height = mOptions.outHeight;
        if (width < needW) {
            Bitmap bMap = BitmapFactory.decodeFile(imgFile);
            if (bMap != null && !bMap.isRecycled()) {
                bMap.recycle();
            }
            return null;
        } else if (width > height && width > 720) {
            sampleSize = mOptions.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = mOptions.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        mOptions.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imgFile, mOptions);
    }

    /**
     * Gives upper-case hex with two characters per byte, high nibble first; {0x1F} becomes "1F".
     */
    private static String bytesToHex(byte[] data) {
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[(data.length * 2)];
        for (int j = 0; j < data.length; j++) {
            int v = data[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[(j * 2) + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    /**
     * Shifts each byte in place and returns the same array. A negative size shifts left by -size
     * and keeps the low 8 bits, so 0x81 becomes 0x02. A positive size is an arithmetic right shift
     * of the sign-extended byte, so 0x81 (-127) >> 1 becomes -64 (0xC0).
     */
    private static byte[] shiftBytes(byte[] data, int size) {
        for (int i = 0; i < data.length; i++) {
            if (size < 0) {
                data[i] = (byte) (data[i] << (0 - size));
            } else {
                data[i] = (byte) (data[i] >> size);
            }
        }
        return data;
    }

    /**
     * A count of 3 appends "?,?,?". A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Parameter types are taken from each argument's runtime class and must match the declared
     * types exactly. A method declared with int, or with a supertype, is not found and
     * NoSuchMethodException propagates. Only methods declared on the target's own class are
     * searched, not inherited ones. A null target gives null, and a null argument throws
     * NullPointerException.
     */
    public static Object callDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        Object result = null;
        if (target != null) {
            int length = args.length;
            Class[] argsClazz = new Class[length];
            for (int i = 0; i < length; i++) {
                argsClazz[i] = args[i].getClass();
            }
            try {
                Method method = target.getClass().getDeclaredMethod(methodName, argsClazz);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e2) {
                // Exceptions thrown by the invoked method are rethrown unchecked, wrapping the
                // original cause.
                throw new RuntimeException(e2.getTargetException());
            }
        }
        return result;
    }

    /**
     * Compares the host parsed from url, case-sensitively, with each non-empty entry. With exactly
     * set it needs equality; otherwise any entry contained in the host matches, so "cdn" matches
     * host "img.cdn.net". Null inputs, an empty list or a URL without a host give false.
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean exactly) {
        if (url == null || hosts == null) {
            return false;
        }
        if (hosts.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String eachHost : hosts) {
            if (!TextUtils.isEmpty(eachHost)) {
                if (exactly) {
                    if (TextUtils.equals(host, eachHost)) {
                        return true;
                    }
                } else if (host.contains(eachHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Bitmap scaleToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // One factor is used for both axes so the aspect ratio holds: 400x300 with targetWidth 200
        // gives scale 0.5 and a 200x150 result.
        float scale = ((float) targetWidth) / ((float) width);
        matrix.postScale(scale, scale);
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbm;
    }
}
