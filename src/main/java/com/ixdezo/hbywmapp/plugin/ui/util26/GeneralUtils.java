/*
 * Mostly static helpers with no shared state: hex and byte conversion, comma-separated placeholder
 * lists, whitespace scanning, size-limited JPEG compression, bitmap scaling, key-value string
 * parsing, network-state checks, reflective method calls and file moving. Each method works only
 * on its own arguments, and none calls another in this class. The bitmap helpers that compress or
 * scale recycle the Bitmap they are given, so callers must not touch that input afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GeneralUtils {
    /**
     * Reads two hex digits per output byte, so "0aFF" gives {0x0A, (byte)0xFF}. An odd trailing
     * digit is dropped by the integer division, and a non-hex pair throws NumberFormatException
     * from Integer.valueOf.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int offset = i * 2;
            bytes[i] = Integer.valueOf(str.substring(offset, offset + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Appends count question marks separated by commas, e.g. count 3 gives "?,?,?". A count of
     * zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public double parseRatio(String str, double defaultVal) {
        String ratio = toString();
        if (ratio == null) {
            return defaultVal;
        }

        try {
            int index = ratio.indexOf("/");
            if (index == -1) {
                return defaultVal;
            }

            double denominator = Double.parseDouble(ratio.substring(index + 1));
            if (denominator == 0) {
                return defaultVal;
            }

            double numerator = Double.parseDouble(ratio.substring(0, index));
            return numerator / denominator;
        } catch (NumberFormatException ex) {
            return defaultVal;
        }
    }

    /**
     * Inverse of hexToBytes with uppercase output. Each byte is masked with 255 so negative bytes
     * become 0..255, then the high nibble (value >>> 4) and the low nibble (value & 15) index the
     * digit table, so (byte)0xAB becomes "AB".
     */
    private static String bytesToHex(byte[] byteArray) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[byteArray.length * 2];
        for (int i = 0; i < byteArray.length; i++) {
            int value = byteArray[i] & 255;
            int offset = i * 2;
            chars[offset] = hexDigits[value >>> 4];
            chars[offset + 1] = hexDigits[value & 15];
        }
        return new String(chars);
    }

    /**
     * Scans forward from pos (inclusive) to end (exclusive) and returns the first index whose char
     * is not tab, line feed, carriage return, space or form feed. Returns end when the range is
     * empty or all whitespace, e.g. ("  ab", 0, 4) gives 2.
     */
    public static int indexOfNonWhitespace(String str, int pos, int end) {
        for (int i = pos; i < end; i++) {
            char c = str.charAt(i);
            if (c != 0x09 &&
                    c != 0x0A && c != 0x0D &&
                    c != 0x20 &&
                    c != 0x0C) {
                return i;
            }
        }
        return end;
    }

    /**
     * Encodes as JPEG at quality 100, then re-encodes in steps of 10 until the output fits in
     * limit bytes or quality reaches 0. That is at most eleven encodings, and the last one is
     * returned even if it still exceeds limit. A null bitmap returns null; otherwise the bitmap is
     * recycled before returning.
     */
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long limit) {
        byte[] resultByteArray = null;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            while (quality > 0) {
                if (byteArrayOutputStream.toByteArray().length > limit) {
                    // Clearing the stream keeps only the newest encoding in it, so the length
                    // check and the final toByteArray see one attempt.
                    byteArrayOutputStream.reset();
                    quality -= 10;
                    int currentQuality = quality;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, byteArrayOutputStream);
                } else {
                    break;
                }
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            resultByteArray = byteArrayOutputStream.toByteArray();
        }
        return resultByteArray;
    }

    /**
     * XORs the arrays index by index into a new array. Both must be non-null and of equal length,
     * otherwise NullPointerException or IllegalArgumentException is thrown with an empty message.
     */
    private static byte[] xorBytes(byte[] src, byte[] key) {
        if (src == null || key == null) {
            throw new NullPointerException("");
        }
        if (src.length != key.length) {
            throw new IllegalArgumentException("");
        }

        byte[] resultArray = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            resultArray[i] = (byte) (src[i] ^ key[i]);
        }

        return resultArray;
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergedJson = new JSONObject();

            JSONObject[] jsonObjects = {json1, json2};
            for (JSONObject obj : jsonObjects) {
                if (obj != null) {
                    Iterator<String> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                    }
                }
            }

            return mergedJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scales uniformly by the larger of the two ratios, so the result covers at least newWidth by
     * newHeight and one side may overshoot. For example, 200x100 scaled to 100x100 gives ratios
     * 0.5 and 1.0; 1.0 wins and the output stays 200x100. A null input returns null, and the input
     * is recycled after createBitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleX = newWidth / width;
        float scaleY = newHeight / height;

        float scale = scaleY > scaleX ? scaleY : scaleX;

        matrix.postScale(scale, scale);

        // The true flag asks for filtering while the matrix scale is applied, which smooths the
        // resized pixels.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return resizedBitmap;
    }


    /**
     * Parses text such as "a={1};b={2}" into a=1 and b=2. For each ';'-separated pair, the key is
     * the text before the first "={" and the value runs from after that marker up to the last '}'
     * in the pair. Pairs lacking "={" or '}' throw inside the try and are skipped. A repeated key
     * keeps its last value, and because the split is on every ';', a value containing ';' is cut
     * across pairs.
     */
    private static Map<String, String> parseKeyValueMap(String s) {
        String[] pairs = s.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));

                String start = key + "={";
                map.put(key, pair.substring(pair.indexOf(start) + start.length(), pair.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Returns true when any network reported by getAllNetworkInfo is both available and CONNECTED.
     * A null context is treated as connected, while any exception during the lookup, such as a
     * missing permission, yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        int bottomY = bitmap.getHeight() - 1;

        int width = bitmap.getWidth();

        int sumRed = 0;
        int sumGreen = 0;
        int sumBlue = 0;
        int sumAlpha = 0;

        for (int x = 0; x < width - 1; x++) {
            int pixel = bitmap.getPixel(x, bottomY);
            int alpha = (pixel & 0xff000000) >> 24;
            int red = (pixel & 0x00ff0000) >> 16;
            int green = (pixel & 0x0000ff00) >> 8;
            int blue = (pixel & 0x000000ff);

            sumAlpha += alpha;
            sumRed += red;
            sumGreen += green;
            sumBlue += blue;
        }

        int avgAlpha = sumAlpha / width;
        int avgRed = sumRed / width;
        int avgGreen = sumGreen / width;
        int avgBlue = sumBlue / width;

        return (avgAlpha << 24) | (avgRed << 16) | (avgGreen << 8) | avgBlue;
    }

    /**
     * Returns a new array holding a1 followed by a2, so {1,2} and {3} give {1,2,3}. A null
     * argument throws NullPointerException.
     */
    private static byte[] concatArrays(byte[] a1, byte[] a2) {
        byte[] result = new byte[a1.length + a2.length];
        System.arraycopy(a1, 0, result, 0, a1.length);
        System.arraycopy(a2, 0, result, a1.length, a2.length);
        return result;
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when outputRemaining is
     * non-zero and inputRemaining minus inputPos is at least outputRemaining, and UNDERFLOW
     * otherwise. For example, inputRemaining 10, inputPos 2 and outputRemaining 8 give OVERFLOW,
     * while an outputRemaining of 0 always gives UNDERFLOW.
     */
    public static CoderResult encodeBufferState(ByteBuffer inputBuffer, int inputPos, int inputRemaining,
                                                ByteBuffer outputBuffer, int outputPos, int outputRemaining) {
        inputBuffer.position(inputPos);
        outputBuffer.position(outputPos);

        if (outputRemaining != 0 && inputRemaining - inputPos >= outputRemaining) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * Builds a map from alternating keys and values, so {"a", 1, "b", 2} gives a=1 and b=2. An
     * empty or odd-length array returns the immutable empty map, and a repeated key keeps its last
     * value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        final int size = objects.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object offset = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    offset = objects[i];
                } else {
                    map.put(offset, objects[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * Copies inputFile into outputDir under the same name through a channel transfer, then deletes
     * inputFile, so on success the file is moved rather than duplicated. Errors raised after the
     * output is opened are caught and both channels are closed, so only a failing close propagates
     * IOException.
     */
    public static void copyFile(File inputFile, File outputDir) throws IOException {
        File outputFile = new File(outputDir, inputFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;

        try {
            outputChannel = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(inputFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            inputFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    public static SpannableString createSpannedText(String text, int start, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);

        if (start == -1) {
            start = 0;
        }

        int segmentLength = 10;

        if (spannableString.length() >= (start + segmentLength)) {
            spannableString.setSpan(spans.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(start), start + 9, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Looks up a method declared directly on obj's runtime class whose parameter types exactly
     * equal the runtime classes of args. So an int parameter is not matched by an Integer
     * argument, and an inherited method raises NoSuchMethodException. A null obj or an access
     * failure returns null, and a null array or null element in args throws NullPointerException.
     * An exception thrown by the target is rethrown wrapped in RuntimeException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }

        int numArgs = args.length;
        Class[] paramTypes = new Class[numArgs];
        for (int i = 0; i < numArgs; i++) {
            paramTypes[i] = args[i].getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }
}
