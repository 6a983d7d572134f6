/*
 * Static helpers with no shared state, and no method here calls another. They parse a rational
 * coordinate triple and support charset decoding by setting buffer positions and building
 * CoderResults. Others encrypt with RC4, move a file through channels, decode and scale bitmaps,
 * build maps from alternating key/value arrays and map primitive classes to wrappers. The rest
 * compare values tolerating null, decode a base64-style string, check connectivity and invoke
 * methods reflectively. The bitmap scalers recycle the bitmap they are given, so callers must use
 * only the returned one.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils {
    // Converts a "deg/div,min/div,sec/div" rational triple into decimal degrees.
    public static float parseDmsCoordinate(String s, String direction) {
        float f = 0.0f;
        try {
            // Any malformed piece, such as a missing comma or slash, a non-numeric part or a null
            // direction, raises a RuntimeException that the catch turns into 0.
            String[] split = s.split(",");
            String[] parts = split[0].split("/");
            int degrees = (int) (Float.parseFloat(parts[0].trim()) / Float.parseFloat(parts[1].trim()));
            parts = split[1].split("/");
            // Degrees and minutes are truncated to whole numbers by the int casts, and only
            // seconds keep a fraction: "30/1,31/2,36/1" gives minutes 15, not 15.5, so the result
            // is 30 + 15/60 + 36/3600 = 30.26.
            float minutes = (float) ((int) (Float.parseFloat(parts[0].trim()) / Float.parseFloat(parts[1].trim())));
            parts = split[2].split("/");
            f = ((Float.parseFloat(parts[0].trim()) / Float.parseFloat(parts[1].trim())) / 3600.0f) + (minutes / 60.0f) + degrees;
            // The result is negated only for the exact strings "H" or "j"; any other direction
            // returns it positive.
            if (direction.equals("H") || direction.equals("j")) {
                return -f;
            }
            return f;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Moves both buffers back to the given positions, then reports UNDERFLOW when dstRemaining is
     * 0 or fewer source bytes remain than dstRemaining, otherwise OVERFLOW; for example srcPos 10,
     * srcEnd 14 and dstRemaining 5 gives 4 < 5, so UNDERFLOW.
     */
    public static CoderResult resolveCoderResult(ByteBuffer src, int srcPos, int srcEnd, ByteBuffer dst, int dstPos, int dstRemaining) {
        src.position(srcPos);
        dst.position(dstPos);
        return (dstRemaining == 0 || srcEnd - srcPos < dstRemaining) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    /**
     * Reads length-1 bytes from the buffer's current position, advancing it, and checks each
     * against the UTF-8 continuation pattern 10xxxxxx. The first failure at step index reports
     * malformed input of that length, and when all pass the result is still malformed for the full
     * length.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer byteBuffer, int length) {
        for (int index = 1; index < length; index++) {
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(index);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher instance = Cipher.getInstance("RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE, and the key bytes are the UTF-8 encoding of the key
            // string; RC4 is a stream cipher, so update returns as many bytes as the input.
            instance.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return instance.update(bytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    public static void moveFile(File source, File targetDir) throws IOException {
        // The moved file keeps the source's name inside targetDir, and an existing file of that
        // name is overwritten.
        File target = new File(targetDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            // A failure to open the output is swallowed here, leaving outChannel null for the
            // steps below.
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable th) {
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo returned without throwing, so on any
            // copy error it stays in place.
            source.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable th2) {
            // Errors from the copy are not rethrown; the catch only closes whichever channels were
            // opened, and only close() can propagate an IOException.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float target = (float) targetWidth;
        // Scale comes from the width alone and is applied to both axes, keeping the aspect ratio:
        // 1000x500 at targetWidth 250 gives 0.25 and a 250x125 result.
        float scale = target / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public static <T, S> Map<Object, Object> buildMap(Object[] keysAndValues) {
        int i = 0;
        int length = keysAndValues.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        // An odd-length array, like an empty one, yields an immutable empty map rather than
        // dropping the unpaired element.
        if (keysAndValues.length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Capacity is about two thirds of the element count plus one: 6 elements (3 pairs) give 5.
        HashMap<Object, Object> hashMap = new HashMap<>((((length * 2) / 3) + 1));
        Object key = null;
        while (i < length) {
            try {
                if (i % 2 == 0) {
                    key = keysAndValues[i];
                } else {
                    // Each odd index pairs with the key just before it; repeated keys keep the
                    // later value, and null keys or values are accepted by HashMap.
                    hashMap.put(key, keysAndValues[i]);
                }
            } catch (Throwable e) {
            }
            i++;
        }
        return hashMap;
    }

    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options without allocating pixels; the
        // flag is cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // Images narrower than minWidth give null, as does an unreadable file, whose outWidth
        // BitmapFactory sets to -1, whenever minWidth is 0 or more.
        if (width < minWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(path);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
            }
            return null;
        }
        int sampleSize;
        // Landscape images wider than 720 are sampled by width/720, and portrait images taller
        // than 1280 by height/1280, using integer division: 3000x2000 gives 3000/720 = 4. Square
        // images and smaller ones use 1.
        if (width > height && width > 720) {
            sampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleSize = options.outHeight / 1280;
        } else {
            sampleSize = 1;
        }
        // Keeps the sample size positive, since BitmapFactory treats values below 1 as 1.
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The larger of the two ratios is chosen so the result covers both targets, one dimension
        // matching and the other exceeding: 400x200 into 100x100 picks 0.5 over 0.25 and gives
        // 200x100.
        float scale = targetWidth / width;
        float heightScale = targetHeight / height;
        if (heightScale > scale) {
            scale = heightScale;
        }
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    public static Class<?> toWrapperClass(Class cls) {
        if (cls == null) {
            return null;
        }
        // Reference types, including wrapper classes, are returned unchanged.
        if (!cls.isPrimitive()) {
            return cls;
        }
        if (Boolean.TYPE == cls) {
            return Boolean.class;
        }
        if (Integer.TYPE == cls) {
            return Integer.class;
        }
        if (Long.TYPE == cls) {
            return Long.class;
        }
        if (Short.TYPE == cls) {
            return Short.class;
        }
        if (Byte.TYPE == cls) {
            return Byte.class;
        }
        if (Double.TYPE == cls) {
            return Double.class;
        }
        if (Float.TYPE == cls) {
            return Float.class;
        }
        if (Character.TYPE == cls) {
            return Character.class;
        }
        // void maps to Void; any other primitive falls through unchanged.
        return Void.TYPE == cls ? Void.class : cls;
    }

    public static boolean objectsEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        } else {
            // The result depends on first's equals, so an asymmetric equals can make swapping the
            // arguments change the answer.
            return first.equals(second);
        }
    }

    // Base64-style decoder; the lookup table is empty, so any non-empty input fails on lookup.
    public static byte[] base64Decode(String str) {
        int length = str.length();
        int tailBits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Leading and trailing characters whose table entry is negative are skipped before
        // decoding.
        for (start = 0; start < end && table[str.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 255] < 0; end--) {
        }
        int padding;
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separators;
        // When the character at index 76 is '\r', the input is taken to have a two-character line
        // break after every 76 characters, and 2 characters are subtracted per 78.
        if (length > 76) {
            separators = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Every 4 characters carry 3 bytes, less the padding: 8 characters with "==" give (8*6)/8
        // - 2 = 4 bytes.
        int outLength = (((charCount - separators) * 6) >> 3) - padding;
        byte[] bArr = new byte[outLength];
        int evenLength = (outLength / 3) * 3;
        int outPos = 0;
        int lineGroups = 0;
        while (outPos < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = (table[str.charAt(fourth)] << 18) | (table[str.charAt(start)] << 12)
                    | (table[str.charAt(second)] << 6) | table[str.charAt(third)];
            int next = outPos + 1;
            bArr[outPos] = (byte) (bits >> 16);
            int last = next + 1;
            bArr[next] = (byte) (bits >> 8);
            outPos = last + 1;
            bArr[last] = (byte) bits;
            // After 19 groups of 4 characters (76 characters) the position skips 2 more characters
            // to pass a line break.
            if (separators > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        // The remaining one or two bytes come from the leftover characters, packed into tailBits
        // from the top and emitted high byte first.
        if (outPos < outLength) {
            int count = 0;
            for (; start <= end - padding; start++) {
                tailBits |= table[str.charAt(start)] << (18 - count * 6);
                count++;
            }
            int shift = 16;
            for (; outPos < outLength; outPos++) {
                bArr[outPos] = (byte) (tailBits >> shift);
                shift -= 8;
            }
        }
        return bArr;
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            // A null context is treated as connected.
            if (context == null) {
                return true;
            }
            Object systemService = context.getSystemService("connectivity");
            if (systemService != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                if (connectivityManager != null) {
                    NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                    if (allNetworkInfo != null) {
                        for (NetworkInfo networkInfo : allNetworkInfo) {
                            // Returns true on the first network that is both available and
                            // CONNECTED; any exception while querying gives false.
                            if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean floatObjectsEqual(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            return second == null ? false : Float.compare(first.floatValue(), second.floatValue()) == 0;
        }
    }

    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        // A null args array or any null element throws NullPointerException here.
        int length = args.length;
        Class[] parameterTypes = new Class[length];
        for (int i = 0; i < length; i++) {
            // Parameter types are the arguments' runtime classes, so a method taking int does not
            // match an Integer argument.
            parameterTypes[i] = args[i].getClass();
        }
        Object invoke;
        try {
            // Only methods declared on the target's own class are found, not inherited ones; no
            // match throws NoSuchMethodException to the caller.
            Method declaredMethod = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (declaredMethod == null) {
                return null;
            }
            // Allows private methods to be invoked.
            declaredMethod.setAccessible(true);
            invoke = declaredMethod.invoke(target, args);
            return invoke;
        } catch (IllegalAccessException e) {
            invoke = null;
            return invoke;
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown wrapped in a RuntimeException,
            // while an access failure returns null.
            throw new RuntimeException(e.getTargetException());
        }
    }
}
