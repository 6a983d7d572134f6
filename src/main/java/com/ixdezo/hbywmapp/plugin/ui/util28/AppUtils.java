/*
 * Static helpers with no shared state, each standing alone, since none of the methods calls
 * another. They cover JSON key walking, moving a file through NIO channels, reflective invocation,
 * parsing rational coordinate triples, sampled bitmap decoding, UTF-8 malformed-length reporting,
 * hex and MD5 encoding, host matching, array-to-map pairing, primitive boxing lookup, null-safe
 * equality, braced entry parsing and colour darkening.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppUtils {
    /**
     * Walks the keys of newParams, then fallbackParams, skipping a null argument; any exception
     * during the walk makes the method return null instead of an object.
     */
    public static JSONObject traverseJsonKeys(JSONObject newParams, JSONObject fallbackParams) {
        try {
            JSONObject object = new JSONObject();
            JSONObject[] oarr = new JSONObject[]{newParams, fallbackParams};
            String key;
            for (JSONObject json : oarr) {
                if (json != null) {
                    Iterator<String> iterator = json.keys();
                    while (iterator.hasNext()) {
                        key = iterator.next();
                    }
                }
            }
            return object;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the whole source into a same-named file under dir with FileChannel.transferTo, then
     * deletes the source. A failure while opening the output is ignored, and a failure while
     * copying only closes the channels, so the caller gets no exception for it.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }

    /**
     * Both arrays must be non-null and equal in length; each output byte is the XOR of the two
     * bytes at that index, e.g. 0x0F ^ 0xFF gives 0xF0.
     */
    private static byte[] xorBytes(final byte[] a, final byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }

        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * Lookup uses the exact runtime class of every argument, so a null element throws
     * NullPointerException. A method declaring a primitive or supertype parameter is not found for
     * a boxed or subclass argument.
     */
    public static Object invokeMethod(Object receiver, String methodName, Object[] args) throws NoSuchMethodException {
        if (null == receiver)
            return null;
        int len = args.length;

        Class<?>[] classes = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            classes[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod sees only methods declared on the receiver's own class, not
            // inherited ones; a miss throws NoSuchMethodException to the caller.
            final Method m = receiver.getClass().getDeclaredMethod(methodName, classes);
            if (null != m) {
                m.setAccessible(true);
                return m.invoke(receiver, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked, while an access
            // failure falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    // Converts a "deg/div,min/div,sec/div" rational triple to decimal degrees.
    public static float parseCoordinate(String sourceR2, String direction) {
        float result = 0.0f;
        try {
            String[] split = sourceR2.split(",");
            String[] degree = split[0].split("/");
            String[] min = split[1].split("/");
            String[] sec = split[2].split("/");
            // Degrees and minutes are truncated to whole numbers before adding, while seconds keep
            // their fraction. For "30/1,15/1,36/1" the result is 30 + 15/60 + 36/3600 = 30.26.
            int rlt = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            result += rlt;
            rlt = (int) (Float.parseFloat(min[0].trim()) / Float.parseFloat(min[1].trim()));
            result += rlt / (float) 60;
            result += Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim()) / (float) 3600;
            // A null direction throws here, and like missing parts or unparsable numbers it is
            // caught, so the method returns 0.
            if (direction.equals("H") || direction.equals("j")) {
                result = -result;
            }
            return result;
        } catch (RuntimeException e) {
        }

        return 0;
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int required) {
        Uri currentFileUri = intent.getData();
        if (currentFileUri == null) {
            return null;
        }

        String imgPath = "";
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }

        int sampleSize = 1;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels; the flag
        // is reset so the later decode produces a real bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opts);
        opts.inJustDecodeBounds = false;
        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        if (imageWidth < required) {
            Bitmap bmp = BitmapFactory.decodeFile(imgPath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        // Only the longer side is scaled down, by integer division. A 2000x1000 image gets sample
        // size 2 and a 1000x3000 image gets 2, while a square image is never downsampled.
        if (imageWidth > imageHeight && imageWidth > 720) {
            sampleSize = opts.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            sampleSize = opts.outHeight / 1280;
        }
        opts.inSampleSize = (sampleSize > 0) ? sampleSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, opts);
        return bitmap;
    }

    /**
     * Consumes up to errorIndex - 1 bytes from the buffer, advancing its position. It reports the
     * length ending before the first byte that is not a continuation byte (10xxxxxx), e.g.
     * errorIndex 3 with 0x41 as the first byte read gives malformed length 1.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer in, final int errorIndex) {
        for (int i = 1; i < errorIndex; i++) {
            byte b = in.get();
            if ((b & (byte) 0xc0) != (byte) 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(errorIndex);
    }

    /**
     * Returns null for a null list and "" for an empty one, e.g. [1, 2, 3] becomes "1,2,3"; a null
     * element throws when it is unboxed to int.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null)
            return null;

        int size = list.size();
        if (size == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            int value = list.get(i);
            sb.append(Integer.toString(value));

            // 非最后一次循环
            if (i < size - 1)
                sb.append(",");
        }

        return sb.toString();
    }

    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input can hash differently
        // across devices.
        messageDigest.update(data.getBytes());
        byte[] encryptedByteArray = messageDigest.digest();
        StringBuilder encryptedStringBuilder = new StringBuilder();
        for (byte x : encryptedByteArray) {
            String s = Integer.toHexString(x & 0XFF);
            // Each byte is left-padded to two lowercase hex digits, giving a 32-character string
            // for the 16-byte digest.
            while (s.length() < 2) {
                s = "0" + s;
            }
            encryptedStringBuilder.append(s);
        }
        return encryptedStringBuilder.toString();
    }

    private static String toHex(byte[] buffer) {
        final char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[buffer.length * 2];
        int v;
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, e.g. -1 becomes "FF" and 0x3C
            // becomes "3C", in uppercase.
            v = buffer[i] & 0xFF;
            chars[i * 2] = hexChars[v >>> 4];
            chars[i * 2 + 1] = hexChars[v & 0x0F];
        }

        return new String(chars);
    }

    public static boolean hostMatches(String url, List<String> targetHosts, boolean fullMatch) {
        if (url == null || targetHosts == null || targetHosts.isEmpty()) {
            return false;
        }
        // A relative or malformed URL yields a null host and so never matches.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String targetHost : targetHosts) {
            if (TextUtils.isEmpty(targetHost)) {
                continue;
            }
            if (fullMatch) {
                if (TextUtils.equals(host, targetHost)) {
                    return true;
                }
            } else {
                // Partial mode is a substring test, so target "example.com" matches host
                // "api.example.com" and any other host containing that text.
                if (host.contains(targetHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Elements are read as alternating key, value pairs; an empty or odd-length array yields an
     * empty immutable map. A repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] tArr) {
        int len = tArr.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // Initial capacity is len * 2 / 3 + 1, e.g. 6 elements give 5 for 3 pairs.
            HashMap<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
            Object k = null;
            for (int i = 0; i < len; i++) {
                try {
                    if (i % 2 == 0) {
                        k = tArr[i];
                    } else {
                        map.put(k, tArr[i]);
                    }
                } catch (Throwable e) {
                }
            }
            return map;
        }
    }

    public static Class<?> wrapPrimitive(Class clazz) {
        if (clazz == null) {
            return null;
        } else if (clazz.isPrimitive()) {
            if (Boolean.TYPE == clazz) {
                return Boolean.class;
            } else if (Integer.TYPE == clazz) {
                return Integer.class;
            } else if (Long.TYPE == clazz) {
                return Long.class;
            } else if (Short.TYPE == clazz) {
                return Short.class;
            } else if (Byte.TYPE == clazz) {
                return Byte.class;
            } else if (Double.TYPE == clazz) {
                return Double.class;
            } else if (Float.TYPE == clazz) {
                return Float.class;
            } else if (Character.TYPE == clazz) {
                return Character.class;
            } else {
                // void maps to Void.class; any other primitive not listed above is returned
                // unchanged.
                return Void.TYPE == clazz ? Void.class : clazz;
            }
        } else {
            return clazz;
        }
    }

    /**
     * Two nulls are equal; otherwise the result follows tx.equals, so a non-null tx against a null
     * ty depends on that equals.
     */
    public static boolean safeEquals(Object tx, Object ty) {
        if (tx == null) {
            return ty == null;
        } else {
            return tx.equals(ty);
        }
    }

    /**
     * Splits on ';' and reads each "name={value}" entry from after the first "name={" up to the
     * last "}", e.g. "a={1};b={x}" gives a=1 and b=x. Entries without "={" or "}" throw inside the
     * loop and are skipped; a repeated name keeps its last value.
     */
    private static Map<String, String> parseBracedEntries(String entriesText){
        String[] settings = entriesText.split(";");
        Map<String, String> dataMap = new HashMap<>();
        for (String setting : settings) {
            try {
                String name = setting.substring(0, setting.indexOf("={"));
                String value = setting.substring(setting.indexOf(name + "={") + (name + "={").length(), setting.lastIndexOf("}"));
                dataMap.put(name, value);
            } catch (Exception e) {
            }
        }
        return dataMap;
    }

    public static boolean floatEquals(java.lang.Float tx, java.lang.Float ty) {
        if (tx == null) {
            return ty == null;
        } else if (ty == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
            return java.lang.Float.compare(tx, ty) == 0;
        }
    }

    private static int applyAlpha(int color, int alpha){
        // Each channel is scaled by 1 - alpha/255 and rounded, and the result is forced fully
        // opaque, dropping the input's own alpha. For alpha 51 the factor is 0.8, so red 200
        // becomes 160; alpha 255 gives black.
        float alphaPercent = 1 - (alpha / 255f);

        double red = ((color >> 16) & 0xFF) * alphaPercent;
        double green = ((color >> 8) & 0xFF) * alphaPercent;
        double blue = (color & 0xFF) * alphaPercent;

        color = 0xFF000000 | (((int) (red + 0.5)) << 16) | (((int) (green + 0.5)) << 8) | ((int) (blue + 0.5));

        return color;
    }

    /**
     * True only for a non-empty string made entirely of '.', e.g. "..." is true while "", null and
     * "a." are false.
     */
    private static boolean isDotsOnly(char delimiter, String str) {
        if (str == null) {
            return false;
        }
        final int length = str.length();
        if (length == 0) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }
}
