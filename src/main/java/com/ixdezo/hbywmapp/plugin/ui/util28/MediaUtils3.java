/*
 * Static helpers that do not call one another and keep no fields, so no call order matters between
 * them. They cover bitmap scaling and colour averaging, text spans, RC4 encryption, Base64 and hex
 * conversion, byte masking, reading JSON from a Parcel, parsing degree/minute/second strings and
 * reflective method calls. Methods that meet bad input mostly return null, zero or an empty result
 * rather than throw.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class MediaUtils3 {

    /**
     * True only for a non-empty string made wholly of '.', so "..." gives true and "" or null
     * gives false; the char argument plays no part.
     */
    private static boolean isAllDots(char c, String str) {
        if (str == null) return false;
        if (str.length() == 0) return false;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds an SQL-style placeholder list: a count of 3 appends "?,?,?", and a count of zero or
     * less appends nothing.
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
     * Scales both axes by newWidth / width, so the aspect ratio is kept: 200x100 with newWidth 50
     * gives a factor of 0.25 and a 50x25 result. Unless createBitmap returned the source, the
     * source is recycled, so callers must stop using srcBitmap afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int newWidth) {
        if (srcBitmap == null) {
            return null;
        }
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        float ww = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(ww, ww);
        Bitmap scaledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
        // createBitmap may hand back the source itself, which must not be recycled then
        if (srcBitmap.isRecycled() || scaledBitmap == srcBitmap) {
            return scaledBitmap;
        }
        srcBitmap.recycle();
        return scaledBitmap;
    }

    /**
     * A colour of -1 is treated as start offset 0. Spans are set only when the text holds at least
     * start + 10 characters; from start 0 they cover [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and
     * [9,10). Each span object comes from a freshly made SparseArray.
     */
    public static SpannableString createSpannable(String text, int myColor, Context context) {
        SparseArray<Object> colors = new SparseArray<>();
        SpannableString spannable = new SpannableString(text);
        if (myColor == -1) {
            myColor = 0;
        }
        int i = myColor + 10;
        if (spannable.length() >= i) {
            spannable.setSpan(colors.get(myColor), myColor, i - 8, 33);
            spannable.setSpan(colors.get(myColor), i - 8, i - 7, 33);
            spannable.setSpan(colors.get(myColor), i - 7, i - 5, 33);
            spannable.setSpan(colors.get(myColor), i - 5, i - 4, 33);
            spannable.setSpan(colors.get(myColor), i - 4, i - 2, 33);
            spannable.setSpan(colors.get(myColor), i - 2, i - 1, 33);
            spannable.setSpan(colors.get(myColor), i - 1, i, 33);
            return spannable;
        }
        return spannable;
    }

    /**
     * Encrypts the UTF-8 bytes of toEncrypt with the UTF-8 bytes of key as the RC4 key; init mode
     * 1 is Cipher.ENCRYPT_MODE. Any failure, null arguments included, is caught and yields null.
     */
    public static byte[] rc4Encrypt(String key, String toEncrypt) throws GeneralSecurityException, IOException {
        try {
            byte[] byteKey = key.getBytes("UTF-8");
            byte[] raw = toEncrypt.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(byteKey, "RC4");
            cipher.init(1, skeySpec);
            return cipher.update(raw);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Reads the next string from the parcel, so it must be called at the position where the writer
     * put that string. Null, empty or malformed JSON all give null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String itemsString = parcel.readString();
        if (TextUtils.isEmpty(itemsString)) {
            return null;
        }
        try {
            return new JSONArray(itemsString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Output length is count * 6 / 8 minus padding, after separators are removed: "TWFu" gives 4 *
     * 6 / 8 = 3 bytes and "TWE=" gives 3 - 1 = 2.
     */
    public static byte[] decodeBase64(String s) {
        int length = s.length();
        int tailBits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int pos;
        // Skip characters outside the alphabet at both ends
        for (pos = 0; pos < end && table[s.charAt(pos) & 255] < 0; pos++) {
        }
        while (end > 0 && table[s.charAt(end) & 255] < 0) {
            end--;
        }
        // One or two trailing '=' characters set pad, which shortens the output by that many
        // bytes.
        int pad = s.charAt(end) == '=' ? s.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int count = end - pos + 1;
        // Line separators every 76 characters
        int separators = length > 76 ? (s.charAt(76) == '\r' ? count / 78 : 0) << 1 : 0;
        int outLength = (((count - separators) * 6) >> 3) - pad;
        byte[] out = new byte[outLength];
        int fullLength = (outLength / 3) * 3;
        int outPos = 0;
        int lineChunks = 0;
        // Each pass packs four table values into 24 bits and writes them out as three bytes, high
        // byte first.
        while (outPos < fullLength) {
            pos++;
            int second = pos + 1;
            int third = second + 1;
            int next = third + 1;
            int bits = (table[s.charAt(next)] << 18) | (table[s.charAt(pos)] << 12)
                    | (table[s.charAt(second)] << 6) | table[s.charAt(third)];
            out[outPos++] = (byte) (bits >> 16);
            out[outPos++] = (byte) (bits >> 8);
            out[outPos++] = (byte) bits;
            // Nineteen groups fill one 76-character line, so the read position then jumps two
            // characters past the line break.
            if (separators > 0 && ++lineChunks == 19) {
                next += 2;
                lineChunks = 0;
            }
            pos = next;
        }
        // The last one to three characters are packed into tailBits from bit 18 downwards, and the
        // remaining bytes are taken from bit 16, then 8.
        if (outPos < outLength) {
            int index = 0;
            for (; pos <= end - pad; pos++) {
                tailBits |= table[s.charAt(pos)] << (18 - (index * 6));
                index++;
            }
            int shift = 16;
            for (; outPos < outLength; outPos++) {
                out[outPos] = (byte) (tailBits >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    /**
     * Upper-case, two characters per byte; masking with 255 makes negative bytes print correctly,
     * so 0x3A gives "3A" and -1 gives "FF".
     */
    private static String toHexString(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[(j * 2) + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    /**
     * Changes the array in place and returns the same array. A negative step shifts left; a
     * positive step shifts right with sign extension, so 0x81 shifted right by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] src, int step) {
        for (int i = 0; i < src.length; i++) {
            if (step < 0) {
                src[i] = (byte) (src[i] << (-step));
            } else {
                src[i] = (byte) (src[i] >> step);
            }
        }
        return src;
    }

    /**
     * Returns a new array and leaves both inputs unchanged, so 0x0F ^ 0xFF gives 0xF0. A null
     * input throws NullPointerException and unequal lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] result = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                result[i] = (byte) (a[i] ^ b[i]);
            }
            return result;
        }
    }

    /**
     * Looks first for a public method of System, including inherited ones, through getMethod; only
     * if that fails does it try getDeclaredMethod.
     */
    private Method findMethod(String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            Class<?> c = System.class;
            while (true) {
                try {
                    return c.getDeclaredMethod(methodName, parameterTypes);
                } catch (NoSuchMethodException e2) {
                    c = c.getSuperclass();
                    if (c == null) {
                        throw new NoSuchMethodException();
                    }
                    if (c != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha / 255, rounds by adding 0.5 and forces full opacity:
     * 0x808080 with alpha 128 gives 128 * 0.498 ≈ 63.75, which rounds to 64, so the result is
     * 0xFF404040.
     */
    private static int darkenColor(int color, int alpha) {
        float factor = 1.0f - alpha / 255.0f;
        double red = ((color >> 16) & 255) * factor;
        double green = ((color >> 8) & 255) * factor;
        double blue = (color & 255) * factor;
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    /**
     * Expects three "numerator/denominator" parts separated by commas. Degrees and minutes are cut
     * to whole numbers and seconds keep their fraction: "30/1,15/1,3000/100" gives 30 + 15/60 +
     * 30/3600 ≈ 30.2583. Missing parts or unparsable numbers raise runtime exceptions, which make
     * the result 0.
     */
    public static float parseDmsCoordinate(String coord, String ref) {
        float f;
        try {
            String[] parts = coord.split(",");
            String[] degreeParts = parts[0].split("/");
            float floor = (float) ((int) (Float.parseFloat(degreeParts[0].trim()) / Float.parseFloat(degreeParts[1].trim())));
            String[] minuteParts = parts[1].split("/");
            String[] secondParts = parts[2].split("/");
            float minNum = Float.parseFloat(minuteParts[0].trim());
            float minDen = Float.parseFloat(minuteParts[1].trim());
            float secNum = Float.parseFloat(secondParts[0].trim());
            float secDen = Float.parseFloat(secondParts[1].trim());
            f = (1.0f * secNum) / secDen;
            float minutes = (((float) ((int) (minNum / minDen))) * 1.0f) / 60.0f;
            f = (f * 1.0f) / 3600.0f + minutes + floor;
            if (ref.equals('H') || ref.equals('j')) {
                f = -f;
            }
        } catch (RuntimeException e) {
            f = 0.0f;
        }
        return f;
    }

    /**
     * Parameter types come from the runtime classes of the arguments. A method declared with
     * primitive or supertype parameters is therefore not matched, and a null argument throws. Only
     * the target's own class is searched, and NoSuchMethodException reaches the caller.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName,
                                              Object[] methodArgs) throws NoSuchMethodException {
        if (target == null) return (Object) null;
        Class<?>[] parameterTypes = new Class<?>[methodArgs.length];
        for (int i = 0; i < methodArgs.length; i++) {
            parameterTypes[i] = methodArgs[i].getClass();
        }
        try {
            Method method;
            method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(target, methodArgs);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown wrapped in a RuntimeException,
            // while an access failure falls through and returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Sums the ARGB channels of bottom-row pixels from column 0 and divides each sum by the full
     * bitmap width to get one packed colour.
     */
    public static final int averageBottomRowColor(Bitmap source) {
        int height = source.getHeight() - 1;
        int width = source.getWidth();
        int subwidth = width - 1;
        int off = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        int alpha = 0;
        while (off < subwidth) {
            int color = source.getPixel(off, height);
            alpha += (~0xffffff & color) >> 24;
            red += (0xff0000 & color) >> 16;
            green += (0xff00 & color) >> 8;
            blue += color & 255;
            off++;
        }
        return ((alpha / width) << 24) | ((red / width) << 16) | ((green / width) << 8) | (blue / width);
    }

    /**
     * Only takes and releases the Double.class monitor when arr has length 8 or 4; a null arr
     * throws.
     */
    private static void synchronizedNoOp(int[] arr, Object[] dst, int dstPos) {
        if (arr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Splits on ';' and maps each "key={value}" to key -> value, where the value runs to the last
     * '}' in its item: "a={x};b={y}" gives a -> x and b -> y. Items without "={" are skipped
     * silently, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyValueBlocks(String s) {
        String[] exp = s.split(";");
        Map<String, String> dic = new HashMap<>();
        for (String item : exp) {
            try {
                String key = item.substring(0, item.indexOf("={"));
                dic.put(key, item.substring(item.indexOf(key + "={") + (key.length() + "={".length()), item.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return dic;
    }

}
