/*
 * Groups independent helpers for moving files, reflective method calls, ratio and Base64 parsing,
 * color math, sampled bitmap decoding, URL host matching, reading JSON from a parcel, hex
 * formatting and joining integers. The class has no fields, so no state is shared and no call
 * order is needed between methods. Several helpers catch failures and return a fallback such as
 * null, an empty string or a supplied default instead of throwing. parseRatio is the only instance
 * method; every other public helper is static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Base64;
import java.util.List;

public class MiscUtils3 {

    /**
     * Copies the source bytes into a file of the same name inside destDir through a channel
     * transfer, then deletes the source. Errors raised while copying are caught and only lead to
     * closing both channels, so the caller is not told the move failed; only an IOException thrown
     * while closing reaches the caller.
     */
    public static void moveFile(File srcFile, File destDir)
            throws IOException {
        File dest = new File(destDir, srcFile.getName());
        FileChannel src = null;
        FileChannel dest_channel = null;
        try {
            dest_channel = new FileOutputStream(dest).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            src = new FileInputStream(srcFile).getChannel();
            src.transferTo(0, src.size(), dest_channel);
            src.close();
            // The source is deleted only after transferTo has returned and its channel is closed,
            // so a transfer that throws leaves the original file in place.
            srcFile.delete();
            if (dest_channel != null) {
                dest_channel.close();
            }
        } catch (Throwable e) {
            if (src != null) {
                src.close();
            }
            if (dest_channel != null) {
                dest_channel.close();
            }
        }
    }

    /**
     * Looks up a method declared directly on the target's runtime class whose parameter types
     * equal the runtime classes of the arguments. A primitive parameter such as int is therefore
     * not matched by an Integer argument, and inherited methods are not found. Returns null for a
     * null target or refused access, and rethrows an exception from the invoked method wrapped in
     * RuntimeException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class<?>[] parameterTypes = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            // Each argument must be non-null, since its class is read to build the signature.
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }


    /**
     * Parses text such as "16/9" into 16.0 / 9.0, about 1.778. Input without a slash, a zero
     * divisor or a non-numeric side yields defaultRatio; for example "4/0" and "abc" both return
     * the default.
     */
    public double parseRatio(String obj, double defaultRatio) {
        final String ratio = obj;
        if (ratio == null) {
            return defaultRatio;
        }
        try {
            int splitter = ratio.indexOf("/");
            if (splitter != -1) {
                // The divisor is parsed and checked before the dividend, so a zero denominator
                // returns early instead of dividing.
                double divisor = Double.parseDouble(ratio.substring(splitter + 1));
                if (divisor == 0.0) {
                    return defaultRatio;
                }
                double dividend = Double.parseDouble(ratio.substring(0, splitter));
                return dividend / divisor;
            }
        } catch (NumberFormatException e) {
            return defaultRatio;
        }
        return defaultRatio;
    }


    /**
     * Decodes Base64 by hand. It trims non-alphabet characters from both ends, counts trailing '='
     * padding and subtracts line separators. It then unpacks four 6-bit values into three bytes
     * per group and finishes the last one or two bytes separately.
     */
    public static byte[] decodeBase64(String base64) {
        int length = base64.length();
        if (length == 0)
            return new byte[0];

        int sIx = 0, eIx = length - 1;
        int[] base64Alphabet = new int[0];
        while (sIx < eIx && base64Alphabet[base64.charAt(sIx) & 0xff] < 0)
            sIx++;  // Skip non-base64 char
        while (eIx > 0 && base64Alphabet[base64.charAt(eIx) & 0xff] < 0)
            eIx--;

        int pad = 0;
        if (base64.charAt(eIx) == '=') {                    // 最后一个字节是否为 '='
            pad = base64.charAt(eIx - 1) == '=' ? 2 : 1;    // 倒数第二个字节是否为 '='
        }
        int cCnt = eIx - sIx + 1;                   // base64 编码后的字节数
        // Separators are counted only when character 76 is '\r', meaning 76-character lines ending
        // in CRLF, with two separator characters per 78-character line. For cCnt of 200 that is
        // 200 / 78 = 2 lines, shifted left to 4 characters.
        int sepCnt = length > 76 ? ((base64.charAt(76) == '\r' ? cCnt / 78 : 0) << 1) : 0;

        // Each character carries 6 bits, so the byte count is chars * 6 / 8 minus padding. For
        // example, 8 characters with one '=' give 48 / 8 - 1 = 5 bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;     // base64 解码后（原数据）的字节数
        byte[] dArr = new byte[len];                    // base64 解码后（原数据）的字节数组
        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            sIx++;
            int i = base64Alphabet[base64.charAt(sIx + 3)] << 18 |
                    base64Alphabet[base64.charAt(sIx)] << 12 |
                    base64Alphabet[base64.charAt(sIx + 1)] << 6 |
                    base64Alphabet[base64.charAt(sIx + 2)];
            sIx += 3;

            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // With separators present, after 19 groups (76 characters) the index skips past the
            // two CRLF characters.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        // The remaining one or two bytes come from the final partial group. Its characters are
        // packed from bit 18 downward, and bytes are read from bit 16 and then bit 8.
        if (d < len) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; sIx++, j++) {
                i |= base64Alphabet[base64.charAt(sIx)] << (18 - j * 6);
            }
            int r = 16;
            while (d < len) {
                dArr[d++] = (byte) (i >> r);
                r -= 8;
            }
        }
        return dArr;
    }

    /**
     * Matches only the exact runtime class, so a subclass instance does not count, and null
     * elements are skipped. Returns -1 for a null or empty array or when nothing matches.
     */
    public static int indexOfInstance(Object[] objs, Class<?> cls) {
        if (objs == null || objs.length == 0) {
            return -1;
        }
        for (int i = 0, len = objs.length; i < len; i++) {
            if (objs[i] != null && objs[i].getClass().equals(cls))
                return i;
        }
        return -1;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, rounds it and returns an opaque color, dropping
     * the input's own alpha. Alpha 0 keeps the color and 255 gives black; for example, red 200
     * with alpha 51 becomes 200 * 0.8 = 160.
     */
    private static int dimColor(int color, int alpha) {
        final float divisor = 1f - (alpha / 255f);
        double r, g, b;
        int c;
        r = Color.red(color) * divisor;
        g = Color.green(color) * divisor;
        b = Color.blue(color) * divisor;
        c = Color.argb(255, (int) (r + 0.5), (int) (g + 0.5), (int) (b + 0.5));

        return c;
    }

    /**
     * Splits the ten characters starting at index into seven consecutive ranges of 2, 1, 2, 1, 2,
     * 1 and 1 characters. Text shorter than index + 10 is returned without spans.
     */
    public static SpannableString applySpans(String text, int index, android.content.Context context) {

        final android.util.SparseArray<Object> spans = new android.util.SparseArray<Object>();

        SpannableString spannableString = new SpannableString(text);

        // Check if user did not manually specified position,
        // therefore we use default position 0.
        if (index == -1)
            index = 0;

        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(spans.get(index), index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(index), index + 2, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(index), index + 3, index + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(index), index + 5, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(index), index + 6, index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(index), index + 8, index + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(index), index + 9, index + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Compares only the host part of the URL. With exactly set, the host must equal an entry;
     * otherwise any substring match counts, so the entry "example.com" also matches the host
     * "notexample.com".
     */
    public static boolean isHostInList(String url, java.util.List<String> list, boolean exactly) {
        if (url == null || list == null || list.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String i : list) {
            // Empty entries are skipped, since contains("") would match every host.
            if (TextUtils.isEmpty(i)) {
                continue;
            }
            if (exactly) {
                if (TextUtils.equals(host, i)) {
                    return true;
                }
            } else {
                if (host.contains(i)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Averages the channels of pixels along the bottom row by summing each channel and dividing by
     * the bitmap width.
     */
    public static final int averageColor(android.graphics.Bitmap bitmap) {
        int a, r, g, b;
        int pixel;
        int h = bitmap.getHeight() - 1;
        int w = bitmap.getWidth();
        a = r = g = b = 0;

        for (int i = 0, count = w - 1; i < count; i++) {
            pixel = bitmap.getPixel(i, h);
            a += (pixel & 0xFF000000) >> 24;
            // Each mask isolates one 8-bit channel before the shift moves it down to the range
            // 0-255 for summing.
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += (pixel & 0x000000FF);
        }
        a /= w;
        r /= w;
        g /= w;
        b /= w;

        // Repacks the averaged channels into ARGB layout.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Reads only the image bounds first and returns null for images narrower than min_w. Otherwise
     * it decodes with an integer sample size that scales a landscape image toward 720 wide or a
     * portrait image toward 1280 tall. For example, a 2000x1000 image gets 2000 / 720 = 2, which
     * halves each side.
     */
    public static android.graphics.Bitmap decodeSampledBitmap(String path, int min_w) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels; the flag is cleared before the real decode.
        android.graphics.BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < min_w) {
            android.graphics.Bitmap bm = android.graphics.BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        // Square images and images within the limits keep a sample size of at least 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }

    /**
     * Mode 1 Base64-encodes the platform-default bytes of param, and mode 2 decodes param and
     * builds a string with the default charset. Null or empty input, a decode failure or an empty
     * result yields "". Any other mode throws IllegalArgumentException.
     */
    public static String transcodeBase64(String param, String encoding, int mode) {
        final int ENCODE = 1;
        final int DECODE = 2;
        if(mode != ENCODE && mode != DECODE) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();

        if (param != null && param.length() != 0) {
            try {
                byte[] data;
                if (mode == ENCODE) {
                    data = param.getBytes();
                }  else if (mode == DECODE) {
                    data = decoder.decode(param.getBytes());
                }
                else {
                    data = null;
                }
                if (data != null && data.length != 0) {
                    if (mode == ENCODE) {
                        return encoder.encodeToString(data);
                    }  else if (mode == DECODE) {
                        return new String(data);
                    }
                    return null;
                }
            } catch (Throwable ignored) {

            }
        }
        return "";
    }

    /**
     * Returns a new array holding preArr followed by subArr; neither input is changed.
     */
    private static byte[] concatArrays(byte[] preArr, byte[] subArr) {
        byte[] newArr = new byte[preArr.length + subArr.length];
        System.arraycopy(preArr, 0, newArr, 0, preArr.length);
        System.arraycopy(subArr, 0, newArr, preArr.length, subArr.length);
        return newArr;
    }

    /**
     * Returns null when the intent has no data URI or no file path. Otherwise it applies the same
     * bounds check and sample-size rules as decodeSampledBitmap.
     */
    public static android.graphics.Bitmap decodeBitmapFromIntent(android.content.Intent data, int min_w) {
        if (data.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < min_w) {
            android.graphics.Bitmap bm = android.graphics.BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return android.graphics.BitmapFactory.decodeFile(path, options);
    }

    /**
     * Maps each primitive class, including void, to its boxed counterpart, and returns
     * non-primitive classes and null unchanged. This lets a primitive parameter type be compared
     * with the class of a boxed value.
     */
    public static Class<?> wrapperOf(Class cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                cls = Boolean.class;
            } else if (int.class == cls) {
                cls = Integer.class;
            } else if (long.class == cls) {
                cls = Long.class;
            } else if (short.class == cls) {
                cls = Short.class;
            } else if (byte.class == cls) {
                cls = Byte.class;
            } else if (double.class == cls) {
                cls = Double.class;
            } else if (float.class == cls) {
                cls = Float.class;
            } else if (char.class == cls) {
                cls = Character.class;
            } else if (void.class == cls) {
                cls = Void.class;
            }
        }
        return cls;
    }

    /**
     * Reads one string from the parcel, which advances its read position, and parses it as a JSON
     * array. A null or empty string or malformed JSON yields null.
     */
    public static org.json.JSONArray readJsonArray(android.os.Parcel parcel) {
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new org.json.JSONArray(jsonString);
        } catch (org.json.JSONException ignored) {
        }
        return null;
    }

    /**
     * Emits two uppercase hex digits per byte, high nibble first. Masking with 0xFF turns the byte
     * -1 into 255, so it prints "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_CHARS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Joins values with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list gives null
     * and an empty list gives "". Elements must be non-null because each one is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if(list == null) {
            return null;
        }
        int listSize = list.size();
        if(listSize == 0) {
            return "";
        }
        StringBuilder s = new StringBuilder();
        for(int i=0;i<listSize;i++) {
            s.append(Integer.toString(list.get(i)));
            if(i < listSize - 1)
                s.append(",");
        }
        return s.toString();
    }
}
