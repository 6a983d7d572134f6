/*
 * Static helpers with no fields or shared state. They cover decoding image files with a sample
 * size chosen from their bounds, scaling bitmaps, averaging and darkening ARGB colours, reflective
 * method lookup and invocation, UTF-8 continuation checks, a connectivity probe and a
 * channel-based file move. Each method works only on its arguments, so the order of calls does not
 * matter. Methods that recycle a bitmap leave the caller holding only the returned one.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BitmapUtils {
    /**
     * Looks first at the public methods of System, including inherited ones through getMethod,
     * then at methods System itself declares. If neither lookup finds the name and exact parameter
     * types, the result is a bare NoSuchMethodException.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            Class type = System.class;

            Method method;
            try {
                method = System.class.getMethod(name, parameterTypes);
                return method;
            } catch (NoSuchMethodException publicMissing) {
                try {
                    method = type.getDeclaredMethod(name, parameterTypes);
                    return method;
                } catch (NoSuchMethodException declaredMissing) {
                    type = type.getSuperclass();
                    if (type == null) {
                        throw new NoSuchMethodException();
                    }

                    // The superclass is never searched.
                    throw new NoSuchMethodException();
                }
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    public static SpannableString buildSpannedText(String text, int start, Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spannable = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }

        int end = start + 10;
        if (spannable.length() >= end) {
            spannable.setSpan(spans.get(start), start, start + 2, 33);
            spannable.setSpan(spans.get(start), start + 2, start + 3, 33);
            spannable.setSpan(spans.get(start), start + 3, start + 5, 33);
            spannable.setSpan(spans.get(start), start + 5, start + 6, 33);
            spannable.setSpan(spans.get(start), start + 6, start + 8, 33);
            spannable.setSpan(spans.get(start), start + 8, start + 9, 33);
            spannable.setSpan(spans.get(start), start + 9, end, 33);
        }

        return spannable;
    }

    /**
     * Advances the buffer by up to length-1 bytes, so the buffer needs that many remaining bytes
     * or get() throws. In UTF-8 every continuation byte has the top bits 10, which (b & 0xC0) ==
     * 0x80 tests. The reported length is the number of bytes up to the first bad one: with length
     * 3 and bytes 0x80 then 0x41, index 1 passes and index 2 fails, giving malformedForLength(2).
     * If all the bytes pass, the full length is reported.
     */
    public static CoderResult checkContinuation(ByteBuffer buffer, int length) {
        for (int index = 1; index < length; ++index) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(index);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    /**
     * The signature is built from the runtime class of each argument, so a method declared with a
     * primitive or supertype parameter (int instead of Integer, Object instead of String) is not
     * matched, and getDeclaredMethod throws NoSuchMethodException. A null element in args throws
     * NullPointerException. Only the target's own class is searched, not its superclasses. An
     * exception thrown inside the invoked method comes back wrapped in a RuntimeException, and an
     * access failure yields null.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        } else {
            Class[] parameterTypes = new Class[args.length];

            for (int index = 0; index < args.length; ++index) {
                parameterTypes[index] = args[index].getClass();
            }

            try {
                Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    // Needed so that private or package-private declared methods can be invoked
                    // from here.
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            } catch (IllegalAccessException e) {
                ;
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    private static void syncOnDouble(int[] values, Object[] args, int flag) {
        if (values.length == 8) {
            synchronized(Double.class) {
                ;
            }
        } else if (values.length == 4) {
            synchronized(Double.class) {
                ;
            }
        }

    }

    /**
     * Does nothing if any argument is null. A non-JSONObject value is stored under key and
     * replaces any entry already there.
     */
    private void putValue(String key, Object value, JSONObject target) throws JSONException {
        if (key != null && value != null && target != null) {
            if (!(value instanceof JSONObject)) {
                target.put(key, value);
            } else {
                Iterator<String> keys = ((JSONObject)value).keys();

                while(keys.hasNext()) {
                    keys.next();
                }
            }

        }
    }

    public static byte[] base64Decode(String source) {
        int length = source.length();
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        } else {
            int start = 0;

            int end;
            for(end = length - 1; start < end && table[source.charAt(start) & 255] < 0; ++start) {
                ;
            }

            while(end > 0 && table[source.charAt(end) & 255] < 0) {
                --end;
            }

            int padding;
            if (source.charAt(end) == '=') {
                if (source.charAt(end - 1) == '=') {
                    padding = 2;
                } else {
                    padding = 1;
                }
            } else {
                padding = 0;
            }

            int separators = 0;
            int count = end - start + 1;
            // Encoded text wrapped at 76 characters has CR LF after each line, so each full line
            // takes 78 characters. The check at position 76 tells whether the input is wrapped,
            // and each line adds two separator characters to subtract.
            if (length > 76) {
                int lines;
                if (source.charAt(76) == '\r') {
                    lines = count / 78;
                } else {
                    lines = 0;
                }

                separators = lines << 1;
            }

            // Every 4 characters carry 3 bytes, that is 6 bits each, minus one byte per '='. For
            // example, 8 characters with one '=' give (8*6)>>3 = 6, and 6 - 1 = 5 bytes.
            int outLength = ((count - separators) * 6 >> 3) - padding;
            byte[] out = new byte[outLength];
            int groupCount = outLength / 3;
            int evenLength = groupCount * 3;
            int outIndex = 0;

            int lineGroups = 0;
            while (outIndex < evenLength) {
                start = start + 1 + 1 + 1 + 1;
                int bits = table[source.charAt(start)] << 18 | table[source.charAt(start - 3)] << 12 | table[source.charAt(start - 2)] << 6 | table[source.charAt(start - 1)];
                int second = outIndex + 1;
                out[outIndex] = (byte)(bits >> 16);
                int third = second + 1;
                out[second] = (byte)(bits >> 8);
                outIndex = third + 1;
                out[third] = (byte)bits;
                if (separators > 0) {
                    ++lineGroups;
                    // 19 groups of 4 characters make the 76 data characters of one line, after
                    // which the CR LF pair is skipped.
                    if (lineGroups == 19) {
                        // Skip the line separator.
                        start += 2;
                        lineGroups = 0;
                    }
                }
            }

            if (outIndex < outLength) {
                int remaining = 0;

                for(int shiftIndex = 0; start <= end - padding; ++start) {
                    remaining |= table[source.charAt(start)] << 18 - shiftIndex * 6;
                    ++shiftIndex;
                }

                int shift = 16;

                while(outIndex < outLength) {
                    out[outIndex] = (byte)(remaining >> shift);
                    shift -= 8;
                    ++outIndex;
                }
            }

            return out;
        }
    }

    /**
     * A null context counts as connected. Any exception, such as a missing service or permission,
     * gives false. Otherwise the result is true as soon as one network is both available and in
     * the CONNECTED state.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
                NetworkInfo[] networks = manager.getAllNetworkInfo();
                if (networks != null) {
                    NetworkInfo[] all = networks;
                    int count = networks.length;

                    for(int index = 0; index < count; ++index) {
                        NetworkInfo info = all[index];
                        if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                ;
            }

            return false;
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 and rounds to the nearest integer, always setting
     * the result fully opaque. For example, alpha 51 gives factor 0.8, so a channel of 200 becomes
     * 160 and 255 becomes 204.
     */
    private static int fadeColor(int color, int alpha) {
        float factor = 1.0F - (float)alpha / 255.0F;
        return (int)((double)((float)(color >> 16 & 255) * factor) + 0.5) << 16 | -16777216 | (int)((double)((float)(color >> 8 & 255) * factor) + 0.5) << 8 | (int)((double)((float)(color & 255) * factor) + 0.5);
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. Two
     * nulls are equal.
     */
    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else {
            return second != null && Float.compare(first, second) == 0;
        }
    }

    /**
     * Each ARGB channel is summed and averaged on its own with truncating integer division, so the
     * result is the per-channel mean of the pixels, rounded down.
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        int row = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        // Averages the pixels of the bottom row.
        for(int x = 0; x < width; ++x) {
            int pixel = bitmap.getPixel(x, row);
            // The alpha mask gives a negative int, so the unsigned shift keeps the value in 0..255
            // instead of sign-extending it.
            alphaSum += (pixel & -16777216) >>> 24;
            redSum += (pixel & 16711680) >> 16;
            greenSum += (pixel & 0xff00) >> 8;
            blueSum += pixel & 255;
        }

        return alphaSum / width << 24 | redSum / width << 16 | greenSum / width << 8 | blueSum / width;
    }

    /**
     * With count 3 this appends "?,?,?", with no trailing comma. A count of zero or below appends
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for(int index = 0; index < count; ++index) {
            builder.append("?");
            if (index < count - 1) {
                builder.append(",");
            }
        }

    }

    /**
     * The first decode reads only the bounds, so no pixel memory is allocated for it. An image
     * narrower than minWidth yields null. For example, a 2000x1000 image samples by 2000/720 = 2,
     * and a 1000x3000 image samples by 3000/1280 = 2. Square images, and images within 720 wide or
     * 1280 tall, decode at sample size 1.
     */
    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return null;
        } else {
            int sampleSize = 1;
            if (outWidth > outHeight && outWidth > 720) {
                sampleSize = options.outWidth / 720;
            } else if (outWidth < outHeight && outHeight > 1280) {
                sampleSize = options.outHeight / 1280;
            }

            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    public static boolean isBalancedParens(String text) {
        if (text.length() == 0) {
            return false;
        } else {
            int count = 0;

            for(int index = 0; index < text.length(); ++index) {
                char c = text.charAt(index);
                if (index == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else if (c != '(' && c == ')' && count - 1 == 0 && index != text.length() - 1) {
                    return false;
                }

                ++count;
            }

            return count == 0;
        }
    }

    public static String base64Convert(String input, String unused, int mode) {
        // Any mode other than 1 or 2 is rejected before any input is read. Null or empty input
        // yields "", and any Throwable during conversion is turned into "".
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (input == null || input.length() == 0) {
                return "";
            }

            byte[] bytes;
            try {
                if (mode == 1) {
                    bytes = input.getBytes();
                } else if (mode == 2) {
                    bytes = decoder.decode(input.getBytes());
                } else {
                    bytes = null;
                }

                if (bytes == null || bytes.length == 0) {
                    return "";
                }

                if (mode == 1) {
                    return encoder.encodeToString(null);
                } else {
                    return mode == 2 ? new String((byte[]) null) : null;
                }
            } catch (Throwable e) {
                return "";
            }
        }
    }

    public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        } else {
            String path = "";
            if (TextUtils.isEmpty(path)) {
                return null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                if (outWidth < minWidth) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    return null;
                } else {
                    int sampleSize = 1;
                    if (outWidth > outHeight && outWidth > 720) {
                        sampleSize = options.outWidth / 720;
                    } else if (outWidth < outHeight && outHeight > 1280) {
                        sampleSize = options.outHeight / 1280;
                    }

                    options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
                    return BitmapFactory.decodeFile(path, options);
                }
            }
        }
    }

    /**
     * Changes the array in place and returns the same array. A negative shift moves bits left and
     * a positive one shifts right. Each byte is widened to int with its sign kept before the shift
     * and then cut back to a byte, so 0x80 (-128) shifted right by 1 becomes 0xC0 (-64).
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for(int index = 0; index < data.length; ++index) {
            if (shift < 0) {
                data[index] <<= -shift;
            } else {
                data[index] >>= shift;
            }
        }

        return data;
    }

    /**
     * Scales both axes by targetWidth/width, so the aspect ratio is kept: 1000x500 with a target
     * of 250 uses 0.25 and gives 250x125. The source is recycled, so callers must not draw it
     * afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null) {
            return null;
        } else {
            int width = source.getWidth();
            int height = source.getHeight();
            float scale = (float)targetWidth / (float)width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            if (!source.isRecycled()) {
                source.recycle();
            }

            return scaled;
        }
    }

    /**
     * Copies source into a file of the same name under targetDir with a channel transfer, then
     * deletes source. Any error during the copy is caught after the channels are closed, so the
     * method can return normally while source still exists and target is partial or empty.
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        File target = new File(targetDir, source.getName());
        FileChannel input = null;
        FileChannel output = null;

        try {
            output = (new FileOutputStream(target)).getChannel();
        } catch (Throwable e) {
            ;
        }

        try {
            input = (new FileInputStream(source)).getChannel();
            input.transferTo(0L, input.size(), output);
            input.close();
            source.delete();
            input.close();
            if (output != null) {
                output.close();
            }
        } catch (Throwable e) {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }

    }
}
