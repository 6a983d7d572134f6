/*
 * Static helpers with no shared state, each used on its own. They cover hex-to-byte conversion,
 * mapping primitive classes to wrappers, and parsing "key={value}" blocks separated by ';'. Others
 * read a JSON array from a Parcel, move a file through NIO channels, compare floats, darken
 * colors, and scale or sample bitmaps. The rest support UTF-8 decoders and call methods by
 * reflection.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils  {
    /**
     * Converts Hexadecimal String to byte[].
     */
    public static byte[] hexToBytes(String hex) {
        // Each output byte uses two hex digits, so an odd-length string drops its last digit. For
        // "0aff" the pairs "0a" and "ff" give 10 and -1, because byteValue keeps only the low
        // eight bits of 255.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A pair that is not valid hex makes Integer.valueOf throw NumberFormatException,
            // which reaches the caller.
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return bytes;
    }

    /**
     * 基本类型转换为对应的包装类型
     */
    public static Class<?> toWrapperClass(Class clasz) {
        // Null returns null. Non-primitive classes, arrays included, come back unchanged.
        if (clasz == null) {
            return null;
        } else if (clasz.isPrimitive()) {
            if (boolean.class == clasz) {
                clasz = Boolean.class;
            } else if (int.class == clasz) {
                clasz = Integer.class;
            } else if (long.class == clasz) {
                clasz = Long.class;
            } else if (short.class == clasz) {
                clasz = Short.class;
            } else if (byte.class == clasz) {
                clasz = Byte.class;
            } else if (double.class == clasz) {
                clasz = Double.class;
            } else if (float.class == clasz) {
                clasz = Float.class;
            } else if (char.class == clasz) {
                clasz = Character.class;
            } else if (void.class == clasz) {
                clasz = Void.class;
            }
        }
        return clasz;
    }

    /**
     * 解析keyed字段
     */
    private static Map<String, String> parseKeyedBlocks(String source) {
        // For "a={x};b={y}" the map gets a→x and b→y. The value is the text between the first
        // "key={" and the last "}" of its block. A ';' inside a value splits that value into
        // separate blocks, and a repeated key keeps its last value.
        String[] blocks = source.split(";");
        Map<String, String> keyedMap = new HashMap<>();
        String keyedString;
        String key;
        for (String block : blocks) {
            try {
                key = block.substring(0, block.indexOf("={"));
                keyedString = key + "={";
                // A block without "={" or without a closing "}" makes substring throw. The catch
                // below drops that block only.
                keyedMap.put(key, block.substring(block.indexOf(keyedString) + keyedString.length(), block.lastIndexOf("}")));
            } catch (Exception e) {
                // 跳过格式不正确的片段
            }
        }
        return keyedMap;
    }

    /**
     * Nothing is written when any argument is null. Any value other than a JSONObject is put under
     * key, replacing an earlier value for that key.
     */
    private void putJsonField(String key, Object data, JSONObject json) throws JSONException {
        if (key == null || data == null || json == null) {
            return;
        }
        if (!(data instanceof JSONObject)) {
            json.put(key, data);
            return;
        }
        Iterator<String> i = ((JSONObject) data).keys();
        while (i.hasNext()) {
            i.next();
        }
    }

    /**
     * Reads the next string at the parcel's current position, so reads must follow the order of
     * writes. Null, empty or unparseable text all give null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String source = in.readString();
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        try {
            return new JSONArray(source);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 移动文件到目标目录，出错时忽略
     */
    public static void moveFile(File src, File dstDir) throws IOException {
        // The target keeps the source's name inside dstDir, and FileOutputStream overwrites any
        // existing file with that name.
        File dst = new File(dstDir, src.getName());
        FileChannel inc = null;
        FileChannel outc = null;
        try {
            outc = new FileOutputStream(dst).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inc = new FileInputStream(src).getChannel();
            inc.transferTo(0, inc.size(), outc);
            inc.close();
            // The source is deleted only after transferTo returns. An error before that lands in
            // the catch, which closes both channels and leaves the source in place.
            src.delete();
            inc.close();
            if (outc != null) {
                outc.close();
            }
        } catch (Throwable e) {
            if (inc != null) {
                inc.close();
            }
            if (outc != null) {
                outc.close();
            }
        }
    }

    /**
     * Compare two floats by Float.compare()
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==. Two nulls are equal, one null is not.
            return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
        }
    }

    /**
     * Gives true only for a non-empty string made entirely of '.', whose char code is 46.
     */
    private static boolean isDotsOnly(char c, String chars) {
        if (chars == null) {
            return false;
        } else if (chars.length() == 0) {
            return false;
        } else {
            int h = 0;
            while (h < chars.length()) {
                if (chars.charAt(h) != 46) {
                    return false;
                } else {
                    h++;
                }
            }
        }
        return true;
    }

    /**
     * 按透明度把颜色的RGB压暗：Cr = Cb * (1 - A/255)，结果不透明
     */
    private static int applyAlpha(int bg, int alpha) {
        // With alpha 128, pct is about 0.498, so a channel of 200 becomes 99.6 and the +0.5 rounds
        // it to 100. Alpha 0 keeps the color and alpha 255 gives black. The alpha byte of bg is
        // ignored and the result is forced opaque.
        final float pct = 1 - alpha / 255.0f;

        final float r = ((bg >> 16) & 0x0ff) * pct;
        final float g = ((bg >> 8) & 0x0ff) * pct;
        final float b = (bg & 0x0ff) * pct;

        return 0xff000000 | ((int) (r + 0.5) << 16) |
                ((int) (g + 0.5) << 8) | (int) (b + 0.5);
    }

    /**
     * 按目标宽度等比缩放bitmap，并回收原图
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int limitWidth) {
        if (bitmap == null) {
            return null;
        }
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // One factor on both axes keeps the aspect ratio: a 1080x1920 bitmap with limitWidth 540
        // gets 0.5 and becomes 540x960.
        float scale = ((float) limitWidth) / srcWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newMap = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        // The input is recycled here, so callers must use only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newMap;
    }

    /**
     * 计算bitmap最后一行的平均颜色
     */
    public static final int getAverageBottomColor(final Bitmap bm) {
        // Only the bottom row, y = height - 1, is sampled.
        int height = bm.getHeight() - 1;
        int width = bm.getWidth();

        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;

        for (int x = 0; x < width - 1; ++x) {
            final int color = bm.getPixel(x, height);
            a += (color & 0xff000000) >> 24;
            r += (color & 0xff0000) >> 16;
            g += (color & 0xff00) >> 8;
            b += (color & 0xff);
        }

        // Each channel sum is divided by the full width to give an average, and the averages are
        // packed back as ARGB. A zero-width bitmap makes this division throw ArithmeticException.
        r = r / width;
        g = g / width;
        b = b / width;
        a = a / width;

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Returns the index of the first character in [pos, end) that is not a space, tab, newline,
     * form feed or carriage return. It returns end when every character is whitespace or pos >=
     * end. end must not exceed the string length.
     */
    public static int skipWhitespace(String string, int pos, int end) {
        for (int i = pos; i < end; i++) {
            char c = string.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                return i;
            }
        }
        return end;
    }

    /**
     * Reads actualLength - 1 bytes, each expected to be a continuation byte whose top two bits are
     * 10. The first failure reports a malformed run of j bytes: the lead byte plus the valid
     * continuations before it. The buffer position moves past every byte read, the failing one
     * included.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer in, int actualLength) {
        for (int j = 1; j < actualLength; ++j) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(actualLength);
    }

    /**
     * Both buffers return to the given positions. With in_position 10, in_limit 12 and
     * encodedBytes 3, only 2 bytes remain, giving UNDERFLOW. Zero encoded bytes also gives
     * UNDERFLOW, otherwise OVERFLOW.
     */
    public static CoderResult resultForPositions(ByteBuffer in, int in_position, int in_limit, ByteBuffer out, int out_position, int encodedBytes) {
        ((Buffer) in).position(in_position);
        ((Buffer) out).position(out_position);
        return (encodedBytes == 0 || in_limit - in_position < encodedBytes)
                ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    public static Object invokeMethod(final Object obj, final String method, final Object[] args) throws NoSuchMethodException {
        if (obj == null) return null;
        // Parameter types come from each argument's runtime class. A method declared with a
        // primitive, interface or supertype parameter is therefore not matched, and
        // NoSuchMethodException propagates. A null argument throws NullPointerException.
        Class[] cls = new Class[args.length];
        for (int i = 0; i < args.length; i++)
            cls[i] = args[i].getClass();
        try {
            // getDeclaredMethod searches only obj's own class, not inherited methods.
            // setAccessible lets private methods be called.
            Method m = obj.getClass().getDeclaredMethod(method, cls);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(obj, args);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown wrapped in
            // RuntimeException. An access failure falls through to null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static Bitmap decodeSampledFromIntent(Intent intent, int width) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        String sourcePath = "";
        if (TextUtils.isEmpty(sourcePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        options.inJustDecodeBounds = false;
        int fitWidth = 720;
        int fitHeight = 1280;
        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        if (sourceWidth < width) { //至少 > width
            bitmap = BitmapFactory.decodeFile(sourcePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampled = 1;
        // Landscape images wider than 720 are sampled by width and portrait images taller than
        // 1280 by height. For 3000x2000 the factor is 3000 / 720 = 4 by integer division. Square
        // images keep 1.
        if (sourceWidth > sourceHeight && sourceWidth > fitWidth) {
            sampled = (options.outWidth) / fitWidth;
        } else if (sourceWidth < sourceHeight && sourceHeight > fitHeight) {
            sampled = (options.outHeight) / fitHeight;
        }
        if (sampled <= 0) {
            sampled = 1;
        }
        // BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes at half size.
        options.inSampleSize = sampled;
        bitmap = BitmapFactory.decodeFile(sourcePath, options);
        return bitmap;
    }
}
