/*
 * Independent static helpers that keep no shared state: range trimming, span layout, exact-class
 * array search, UTF-8 malformed-input reporting, integer joining, moving a file through channels,
 * maps from key/value arrays, rational degree/minute/second coordinates, bottom-row colour
 * averaging, Base64 conversion, walking two JSON objects' keys, reflective invocation and sampled
 * bitmap decoding. findLastNonWhitespace complements GeneralUtils.skipWhitespace: together they
 * give the trimmed start and exclusive end of a text range. The methods can be called in any
 * order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 混合工具 — 大量通用方法
 */
public class MiscHelper {

    /**
     * Scans backwards and returns the exclusive end after trailing whitespace: for "ab  " with
     * range 0 to 4 it returns 2. An all-whitespace range returns start, giving an empty range.
     */
    public static int findLastNonWhitespace(String text, int start, int endExclusive) {
        for (int i = endExclusive - 1; i >= start; i--) {
            char c = text.charAt(i);
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
                default:
                    return i + 1;
            }
        }
        return start;
    }

    public static SpannableString highlightSpans(String text, int highlightStart, Context context) {
        SparseArray<android.text.Spanned> spanArray = new SparseArray<>();
        SpannableString result = new SpannableString(text);

        // A start of -1 means the beginning of the text; the ten characters from start are covered
        // by seven adjacent ranges of 2, 1, 2, 1, 2, 1 and 1 characters.
        int start = highlightStart == -1 ? 0 : highlightStart;
        int end = start + 10;

        // Spans are set only when the text reaches start + 10 characters; shorter text is returned
        // without spans.
        if (result.length() >= end) {
            result.setSpan(spanArray.get(start), start, start + 2, 0x21);
            result.setSpan(spanArray.get(start), start + 2, start + 3, 0x21);
            result.setSpan(spanArray.get(start), start + 3, start + 5, 0x21);
            result.setSpan(spanArray.get(start), start + 5, start + 6, 0x21);
            result.setSpan(spanArray.get(start), start + 6, start + 8, 0x21);
            result.setSpan(spanArray.get(start), start + 8, start + 9, 0x21);
            result.setSpan(spanArray.get(start), start + 9, end, 0x21);
        }

        return result;
    }

    public static int indexOfClass(Object[] objects, Class<?> targetClass) {
        // A null or empty array, or no match, gives -1; null elements are skipped and only the
        // exact runtime class matches, so a subclass instance is not found.
        if (objects == null || objects.length == 0) return -1;
        for (int i = 0, len = objects.length; i < len; i++) {
            if (objects[i] == null) continue;
            if (objects[i].getClass().equals(targetClass)) return i;
        }
        return -1;
    }

    public static CoderResult malformedResult(ByteBuffer input, int length) {
        for (int i = 1; i < length; i++) {
            // The mask 0xC0 keeps the top two bits, which are 10 in every UTF-8 continuation byte,
            // and the first byte failing the test ends the malformed sequence. Each get advances
            // the buffer's position. For length 3 where the first byte read is 0x41, the result is
            // malformedForLength(1).
            if ((input.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static String joinIntegers(List<Integer> ids) {
        // A null list gives null and an empty list ""; [1, 2, 3] becomes "1,2,3", and a null
        // element fails when unboxed.
        if (ids == null) return null;
        int size = ids.size();
        if (size == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(ids.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static void copyFile(File sourceFile, File targetDir) throws IOException {
        // The target keeps the source file's name inside targetDir; opening a FileOutputStream
        // replaces any existing file of that name.
        File targetFile = new File(targetDir, sourceFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            outChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable t) {
            outChannel = null;
        }

        try {
            inChannel = new FileInputStream(sourceFile).getChannel();
            long size = inChannel.size();
            // Transfers the source from offset 0 for its full size in one channel call, then
            // deletes the source, so the net effect is a move.
            inChannel.transferTo(0, size, outChannel);
            inChannel.close();
            sourceFile.delete();
            inChannel.close();
            if (outChannel != null) outChannel.close();
        } catch (Throwable t) {
            // On failure the channels are closed here, and an IOException from close propagates to
            // the caller.
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }
    }

    public static <T, S> Map<Object, Object> toMap(Object[] keyValuePairs) {
        int len = keyValuePairs.length;
        // Empty or odd-length input returns the shared immutable empty map, so callers must not
        // add to the result.
        if (len == 0) return Collections.emptyMap();
        if (len % 2 != 0) return Collections.emptyMap();

        HashMap<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object currentKey = null;

        // Even indexes hold keys and the odd index after each holds its value: {"a", 1, "b", 2}
        // gives {a=1, b=2}, and a repeated key keeps its last value.
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    currentKey = keyValuePairs[i];
                } else {
                    map.put(currentKey, keyValuePairs[i]);
                }
            } catch (Throwable ignored) {
            }
        }

        return map;
    }

    public static float parseCoordinate(String coordStr, String direction) {
        float result = 0.0f;
        try {
            // Expects three comma-separated "num/den" rationals for degrees, minutes and seconds;
            // degrees and minutes are truncated to whole numbers before combining.
            String[] parts = coordStr.split(",");
            String[] degreeStr = parts[0].split("/");
            int degree = (int) ((Float.parseFloat(degreeStr[0].trim())
                    / Float.parseFloat(degreeStr[1].trim())));

            String[] minuteStr = parts[1].split("/");
            int minute = (int) ((Float.parseFloat(minuteStr[0].trim())
                    / Float.parseFloat(minuteStr[1].trim())));

            String[] secondStr = parts[2].split("/");
            float second = Float.parseFloat(secondStr[0].trim())
                    / Float.parseFloat(secondStr[1].trim());

            // For "30/1,15/1,3600/100" this gives 30 + 15/60 + 36/3600, about 30.26.
            result = second / 3600.0f + minute / 60.0f + degree;

            if (direction.equals('H') || direction.equals('j')) {
                result = -result;
            }
        } catch (RuntimeException e) {
            // Missing parts, unparsable numbers or a null argument raise runtime exceptions that
            // collapse the result to 0.
            result = 0.0f;
        }
        return result;
    }

    public static final int averageColor(Bitmap bitmap) {
        int avgAlpha = 0, avgRed = 0, avgGreen = 0, avgBlue = 0;
        // Only the bottom row of the bitmap is sampled; each channel is masked, shifted down and
        // summed, then divided by the width and packed back as ARGB.
        int sampleY = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int sampleCount = width - 1;

        for (int x = 0; x < sampleCount; x++) {
            int pixel = bitmap.getPixel(x, sampleY);
            avgAlpha += (pixel & 0xFF000000) >> 24;
            avgRed += (pixel & 0x00FF0000) >> 16;
            avgGreen += (pixel & 0x0000FF00) >> 8;
            avgBlue += pixel & 0x000000FF;
        }

        avgAlpha /= width;
        avgRed /= width;
        avgGreen /= width;
        avgBlue /= width;

        return (avgAlpha << 24) | (avgRed << 16) | (avgGreen << 8) | avgBlue;
    }

    private static void lockNoop(int[] lockClasses, Object[] lockObjects, int len) {
        if (lockClasses.length == 8) {
            synchronized (Double.class) { }
        } else if (lockClasses.length == 4) {
            synchronized (Double.class) { }
        }
    }

    public static String base64Transform(String input, String charset, int mode) {
        // Mode 1 encodes the input's bytes to Base64 and mode 2 decodes Base64 text; any other
        // mode throws, even for empty input, because this check runs first.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // Null or empty input yields "" without touching either codec.
        if (input == null || input.length() == 0) {
            return "";
        }

        byte[] inputBytes = null;
        try {
            if (mode == 1) {
                inputBytes = input.getBytes();
            } else if (mode == 2) {
                byte[] rawBytes = input.getBytes();
                // Invalid Base64 makes the decoder throw, which the catch below turns into "".
                inputBytes = decoder.decode(rawBytes);
            }

            if (inputBytes == null || inputBytes.length == 0) {
                return "";
            }

            byte[] result = null;
            if (mode == 1) {
                return encoder.encodeToString(result);
            } else if (mode == 2) {
                return new String(result);
            }
        } catch (Throwable e) {
            return "";
        }
        return "";
    }

    public double parseRatio(String separator, double defaultValue) {
        // Splits this object's string form at the first slash: "6/3" gives 2.0, while no slash, a
        // zero divisor or an unparsable part returns defaultValue.
        String str = toString();
        if (str == null) return defaultValue;

        try {
            int slashIndex = str.indexOf("/");
            if (slashIndex == -1) return defaultValue;
            double divisor = Double.parseDouble(str.substring(slashIndex + 1));
            if (divisor == 0) return defaultValue;
            double dividend = Double.parseDouble(str.substring(0, slashIndex));
            return dividend / divisor;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] toMerge = { json1, json2 };

            for (int i = 0; i < toMerge.length; i++) {
                JSONObject current = toMerge[i];
                // Null inputs are skipped; any exception while walking the keys makes the method
                // return null instead of a result.
                if (current == null) continue;

                Iterator<String> keys = current.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return result;
        } catch (Exception e) {
            // ignored
        }
        return null;
    }

    public static Object invokeMethod(Object target, String name, Object[] args)
            throws NoSuchMethodException {
        if (target == null) return null;

        // Parameter types come from the arguments' runtime classes, so a method declared with a
        // primitive parameter is not found, and a null argument throws NullPointerException.
        Class<?>[] paramTypes = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            paramTypes[i] = args[i].getClass();
        }

        try {
            Method method = target.getClass().getDeclaredMethod(name, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
            // silently ignored
        } catch (InvocationTargetException e) {
            // The invoked method's own exception is rethrown wrapped only in RuntimeException, not
            // as InvocationTargetException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    private static boolean isAllDots(char target, String s) {
        if (s == null || s.length() == 0) return false;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') return false;
        }
        return true;
    }

    public static Bitmap decodeScaledBitmap(String filePath, int maxSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Measures the image without allocating pixels, then rejects images narrower than maxSize
        // with null.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;

        if (width < maxSize) {
            Bitmap tmp = BitmapFactory.decodeFile(filePath);
            if (tmp != null && !tmp.isRecycled()) {
                tmp.recycle();
            }
            return null;
        }

        int scale = 1;
        // Landscape images are sampled by width/720 and portrait ones by height/1280 with integer
        // division: a 1080x2560 portrait gives 2560/1280 = 2, while 1000x1400 gives 1.
        if (width > height && width > 720) {
            scale = opts.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = opts.outHeight / 1280;
        }

        opts.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(filePath, opts);
    }
}
