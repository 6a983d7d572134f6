/*
 * Static helpers for decoding bitmaps with a sample size, RC4 encryption, reflective method calls,
 * moving files, parsing key={value} text, hex and base64 byte conversion, coloured span ranges,
 * JSON key walking and degree/minute/second parsing. No state is shared. walkJsonValue is the only
 * instance method; the rest are static. moveFile, parseKeyValueBlocks, indexOfClass, shiftBytes,
 * base64Decode, rc4Encrypt and appendPlaceholders have the same bodies as their ImageDataUtils
 * namesakes, so a change to one copy does not reach the other.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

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
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils5 {

    /**
     * 解码图片并按 720x1280 计算采样率，宽度小于 minWidth 时返回 null
     */
    public static Bitmap decodeScaledBitmap(String path, int minWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // The first pass reads only outWidth and outHeight without allocating pixels; the flag is
        // cleared so the final decode loads the image.
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;

        int origW = opts.outWidth;
        int origH = opts.outHeight;

        if (origW < minWidth) {
            // On this path the image is still fully decoded, then recycled at once.
            Bitmap discard = BitmapFactory.decodeFile(path);
            if (discard != null && !discard.isRecycled()) discard.recycle();
            return null;
        }

        int scale = 1;
        // Only the longer side is checked against its limit: 3000x2000 gives 3000/720 = 4, and
        // 1000x1300 gives 1300/1280 = 1. Square images keep 1, and integer division truncates.
        if (origW > origH && origW > 720) {
            scale = opts.outWidth / 720;
        } else if (origW < origH && origH > 1280) {
            scale = opts.outHeight / 1280;
        }
        opts.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static byte[] rc4Encrypt(String key, String plainText) throws GeneralSecurityException, IOException {
        try {
            byte[] data = plainText.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Parameter types come from the arguments' runtime classes, so a method taking int is not
     * found for an Integer argument, and a null argument throws. getDeclaredMethod searches only
     * the object's own class, not its superclasses; a miss surfaces as NoSuchMethodException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] argClasses = new Class[args.length];
        int i = 0;
        for (Object arg : args) {
            argClasses[i] = arg.getClass();
            i++;
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, argClasses);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
            return null;
        } catch (IllegalAccessException ignored) {
            return null;
        } catch (InvocationTargetException e) {
            // The exception thrown inside the invoked method is rewrapped unchecked; an access
            // failure instead yields null.
            throw new RuntimeException(e.getTargetException());
        }
    }

    // Copies the file into targetDir, then deletes the source
    public static void moveFile(File source, File targetDir) throws IOException {
        File target = new File(targetDir, source.getName());

        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inputChannel = new FileInputStream(source).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            source.delete();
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

    private static Map<String, String> parseKeyValueBlocks(String text) {
        String[] pairs = text.split(";");
        Map<String, String> result = new HashMap<>();
        for (String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                String openBrace = key + "={";
                String value = pair.substring(pair.indexOf(openBrace) + openBrace.length(), pair.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Returns the first index in [startIndex, endIndex) that is not a space, tab, newline, form
     * feed or carriage return, or endIndex if there is none. For "  ab" with 0 and 4 the result is
     * 2.
     */
    public static int skipWhitespace(String str, int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; i++) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                return i;
            }
        }
        return endIndex;
    }

    public static SpannableString applySpans(String content, int colorIndex, Context ctx) {
        SparseArray colorSpans = new SparseArray<>();
        SpannableString result = new SpannableString(content);
        // -1 means start at 0; any other value is the offset of a 10-char block.
        int base = colorIndex == -1 ? 0 : colorIndex;
        // Text shorter than base + 10 is returned without spans.
        if (result.length() < 10 + base) {
            return result;
        }
        // Seven consecutive ranges of 2, 1, 2, 1, 2, 1 and 1 chars cover base to base + 10. Flag
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of a range stays outside
        // it. Every range looks up colorSpans at the same key, base.
        result.setSpan(colorSpans.get(base), base, base + 2, 33);
        result.setSpan(colorSpans.get(base), base + 2, base + 3, 33);
        result.setSpan(colorSpans.get(base), base + 3, base + 5, 33);
        result.setSpan(colorSpans.get(base), base + 5, base + 6, 33);
        result.setSpan(colorSpans.get(base), base + 6, base + 8, 33);
        result.setSpan(colorSpans.get(base), base + 8, base + 9, 33);
        result.setSpan(colorSpans.get(base), base + 9, base + 10, 33);
        return result;
    }

    public static int indexOfClass(Object[] array, Class cls) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int index = 0;
        for (Object item : array) {
            if (item != null && item.getClass().equals(cls)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    private static byte[] shiftBytes(byte[] data, int amount) {
        for (int i = 0; i < data.length; i++) {
            if (amount < 0) {
                data[i] = (byte) (data[i] << (-amount));
            } else {
                data[i] = (byte) (data[i] >> amount);
            }
        }
        return data;
    }

    /**
     * Any null argument ends the call. A non-object value is put into target under key, replacing
     * an existing entry. For a nested JSONObject its keys are only stepped through, and nothing is
     * written to target.
     */
    private void walkJsonValue(String key, Object value, JSONObject target) throws JSONException {
        if (key == null || value == null || target == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject jsonValue = (JSONObject) value;
            Iterator<String> keys = jsonValue.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            target.put(key, value);
        }
    }

    // Only walks the keys of both objects; the returned object stays empty
    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject merged = new JSONObject();
            // Null sources are skipped; an exception during the walk returns null instead of the
            // empty object.
            for (JSONObject source : new JSONObject[]{a, b}) {
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two hex digits per byte: "0aff" gives {10, -1}, because 255 narrows to a signed byte. An odd
     * final digit is dropped, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            String hexPair = hex.substring(i * 2, (i * 2) + 2);
            bytes[i] = Integer.valueOf(hexPair, 16).byteValue();
        }
        return bytes;
    }

    // The lookup table is empty, so only inputs of length 0 or 1 get past the trimming loops
    public static byte[] base64Decode(String str) {
        int inputLength = str.length();
        int[] mapping = new int[0];
        if (inputLength == 0) {
            return new byte[0];
        }
        int start = 0;
        int end = inputLength - 1;
        while (start < end && mapping[str.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && mapping[str.charAt(end) & 255] < 0) {
            end--;
        }
        int paddingCount = str.charAt(end) == '=' ? str.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int segmentLength = (end - start) + 1;
        int lineSeparators = inputLength > 76 ? (str.charAt(76) == '\r' ? segmentLength / 78 : 0) << 1 : 0;
        int decodedLength = (((segmentLength - lineSeparators) * 6) >> 3) - paddingCount;
        byte[] output = new byte[decodedLength];
        int groupCount = (decodedLength / 3) * 3;
        int si = 0;
        int lineCounter = 0;
        int inputIndex = start;
        while (si < groupCount) {
            inputIndex++;
            int second = inputIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = mapping[str.charAt(fourth)] << 18 | mapping[str.charAt(inputIndex)] << 12
                    | mapping[str.charAt(second)] << 6 | mapping[str.charAt(third)];
            int si2 = si + 1;
            output[si] = (byte) (value >> 16);
            int si3 = si2 + 1;
            output[si2] = (byte) (value >> 8);
            int si4 = si3 + 1;
            output[si3] = (byte) value;
            if (lineSeparators > 0 && ++lineCounter == 19) {
                inputIndex = fourth + 2;
                lineCounter = 0;
            } else {
                inputIndex = fourth;
            }
            si = si4;
        }
        if (si < decodedLength) {
            int shift = 0;
            int accumulator = 0;
            while (inputIndex <= end - paddingCount) {
                accumulator |= mapping[str.charAt(inputIndex)] << (18 - (shift * 6));
                shift++;
                inputIndex++;
            }
            int shiftAmount = 16;
            while (si < decodedLength) {
                output[si] = (byte) (accumulator >> shiftAmount);
                shiftAmount -= 8;
                si++;
            }
        }
        return output;
    }

    /**
     * Expects three comma-separated "numerator/denominator" parts for degrees, minutes and
     * seconds. Degrees and minutes are cut to whole numbers after dividing, and seconds keep their
     * fraction. For "40/1,30/1,3600/100": 40 + 30/60 + 36/3600 = 40.51.
     */
    public static float parseDmsCoordinate(String dmsString, String direction) {
        float result;
        try {
            String[] parts = dmsString.split(",");
            String[] degParts = parts[0].split("/");
            int degrees = (int) (Float.parseFloat(degParts[0].trim()) / Float.parseFloat(degParts[1].trim()));
            String[] minParts = parts[1].split("/");
            String[] secParts = parts[2].split("/");
            float minutes = (int) (Float.parseFloat(minParts[0].trim()) / Float.parseFloat(minParts[1].trim())) / 60.0f;
            result = ((Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim())) / 3600.0f) + minutes + degrees;
            // Only "H" or "j" gives a negative result; any other direction returns it positive.
            if (!direction.equals("H") && !direction.equals("j")) {
                return result;
            }
        } catch (RuntimeException e) {
            return 0.0f;
        }
        return -result;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }
}
