/*
 * Static helpers for bitmaps, byte arrays, strings, reflection and parcels. They keep no shared
 * state, and each method works only on its arguments. The bitmap scaler recycles its input, so
 * callers must keep only the returned bitmap. The byte helpers (hex, XOR, concatenation, shifting)
 * and the RC4 call work on raw arrays. The string helpers parse a DMS coordinate, scan for
 * whitespace or check a bracket pattern, and the file mover copies through FileChannels before
 * deleting the source.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils3 {
    /**
     * Copies appDir into userDir under the same file name, then deletes appDir. Errors during the
     * copy are caught, the channels are closed and nothing is rethrown, so returning normally does
     * not show that the move happened. Only a failing close in the catch block escapes as
     * IOException.
     */
    public static void moveFile(File appDir, File userDir) throws IOException {
        final File destinationFileName = new File(userDir, appDir.getName());
        FileChannel destinationChannel = null;
        FileChannel sourceChannel = null;
        try {
            destinationChannel = new FileOutputStream(destinationFileName).getChannel();
        } catch (Throwable e) {
            // ignored, the copy below then fails and is swallowed as well
        }
        try {
            sourceChannel = new FileInputStream(appDir).getChannel();

            //恢复文件
            sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);
            sourceChannel.close();
            //删除图片文件
            appDir.delete();
            sourceChannel.close();
            if (destinationChannel != null) {
                destinationChannel.close();
            }
        } catch (Throwable e) {
            if (sourceChannel != null) {
                sourceChannel.close();
            }
            if (destinationChannel != null) {
                destinationChannel.close();
            }
        }
    }

    //获取底部均色
    public static final int getBottomRowAverageColor(Bitmap bitmap) {
        // Reads pixels only from the last row. It sums each ARGB channel separately, divides each
        // sum by the bitmap width and packs the four means back into one ARGB int.
        int row = bitmap.getHeight() - 1;
        int bot_w = bitmap.getWidth();
        int pixel_a_r_g_b = 0;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < bot_w - 1; i++) {
            pixel_a_r_g_b = bitmap.getPixel(i, row);
            alpha += (pixel_a_r_g_b & 0xFF000000) >> 24;
            red += (pixel_a_r_g_b & 0xFF0000) >> 16;
            green += (pixel_a_r_g_b & 0xFF00) >> 8;
            blue += (pixel_a_r_g_b & 0xFF);
        }
        pixel_a_r_g_b = (((alpha / bot_w) & 0xFF) << 24) | (((red / bot_w) & 0xFF) << 16) | (((green / bot_w) & 0xFF) << 8) | ((blue / bot_w) & 0xFF);
        return pixel_a_r_g_b;
    }

    /**
     * Scales both axes by newWidth / width, so the aspect ratio is kept. For example, a 1080x1920
     * bitmap with newWidth 540 gives a ratio of 0.5 and a 540x960 result. A null bitmap returns
     * null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bmp, int newWidth) {
        if (bmp == null) return null;

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float scaleRatio = newWidth / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        Bitmap result = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

        // The source bitmap is recycled after the copy is made, so callers must not draw or reuse
        // it after this call.
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }

        return result;
    }

    /**
     * Multiplies each RGB channel by (1 - alpha/255), rounds to the nearest integer with +0.5 and
     * forces full opacity. For example, color 0x80FF40 with alpha 64 gives a factor of about
     * 0.749, so red 255 becomes 191, green 128 becomes 96 and blue 64 becomes 48. Alpha 0 leaves
     * the channels unchanged and alpha 255 gives black.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        final float inverseAlphaFraction = 1 - (alpha / 255.0f);

        final double rNew = ((color >> 16) & 0xff) * inverseAlphaFraction;
        final double gNew = ((color >> 8) & 0xff) * inverseAlphaFraction;
        final double bNew = (color & 0xff) * inverseAlphaFraction;

        return 0xff000000 | ((int) (rNew + 0.5) << 16) | ((int) (gNew + 0.5) << 8) |
                (int) (bNew + 0.5);
    }


    /**
     * Shifts every byte in place and returns the same array. A negative count shifts left by
     * -count and any other count shifts right. The right shift is signed, so 0x80 >> 1 gives 0xC0.
     * A left shift drops the high bits when narrowed back, so 0x81 << 1 gives 0x02.
     */
    private static byte[] shiftBytes(byte[] buf, int count) {
        for (int i = 0; i < buf.length; i++) {
            if (count < 0) {
                buf[i] <<= -count;
            } else {
                buf[i] >>= count;
            }
        }
        return buf;
    }

    /**
     * Test whether two objects are equal, not being concerned with them being null
     */
    public static boolean equalsNullSafe(Object lhs, Object rhs) {
        if (lhs == null) {
            return rhs == null;
        }
        return lhs.equals(rhs);
    }

    /**
     * Returns false at once for an empty string or for one whose first character is not '('. A
     * null string throws NullPointerException.
     */
    public static boolean isParenthesesBalanced(String str) {
        int parenthesisCount = 0;

        if (str.length() == 0) return false;

        for (int i = 0; i < str.length(); i++) {
            char currentLetter = str.charAt(i);
            if (i == 0) {
                if (currentLetter != '(') {
                    // I want the first letter to be open parens ...
                    return false;
                }
            } else {
                if ((currentLetter == ')') && (parenthesisCount - 1 == 0) && (i != str.length() - 1)) {
                    // ... done and yet still more characters ...
                    return false;
                }
            }
            parenthesisCount++;
        }

        // result will be true if parenthesisCount is 0; otherwise false
        return (parenthesisCount == 0);
    }

    private void putJsonValue(String key, Object value, JSONObject jo) throws JSONException {
        // Returns silently when the key, the value or the target object is null. Values that are
        // not JSONObject are stored directly under the key.
        if (key == null || value == null || jo == null) return;
        if (!(value instanceof JSONObject)) {
            jo.put(key, value);
        } else {
            Iterator<String> it = ((JSONObject) value).keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    /**
     * 将一个DMS的字符串坐标转换为数字坐标
     */
    public static float parseDmsCoordinate(String gpsCoordinates, String ref) {
        float result = 0;
        try {
            float degrees;
            float minutes;
            float seconds;
            // Expects three comma-separated rationals "num/den" for degrees, minutes and seconds.
            // Degrees and minutes are truncated to whole numbers after the division, while seconds
            // keep their fraction. For example, "40/1,26/1,4632/100" gives 40 + 26/60 + 46.32/3600
            // ≈ 40.4462.
            String[] gpsLatitudeSplitter = gpsCoordinates.split(",");
            String[] degreesSplitter = gpsLatitudeSplitter[0].split("/");
            degrees = (int) (Float.parseFloat(degreesSplitter[0].trim()) / Float.parseFloat(degreesSplitter[1].trim()));

            String[] minutesSplitter = gpsLatitudeSplitter[1].split("/");
            minutes = (int) (Float.parseFloat(minutesSplitter[0].trim()) / Float.parseFloat(minutesSplitter[1].trim()));

            String[] secondsSplitter = gpsLatitudeSplitter[2].split("/");
            seconds = Float.parseFloat(secondsSplitter[0].trim()) / Float.parseFloat(secondsSplitter[1].trim());
            result = (seconds / 3600f) + (minutes / 60f) + degrees;
            // Only the refs "H" and "j" negate the result. A null ref throws inside the try block
            // and so also ends in 0.
            if (ref.equals("H") || ref.equals("j")) {
                result = -result;
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return result;
    }

    public static Object invokeMethod(final Object clazz, String method, final Object[] args) throws NoSuchMethodException {
        if (null == clazz) return null;
        // 初始化参数类型
        int count = args.length;
        // Parameter types are the exact runtime classes of args, and the lookup searches only
        // methods declared on the target's own class. A method declared with int, an interface or
        // a superclass parameter, or an inherited method, is therefore not matched. A null element
        // in args, or a null args array, throws NullPointerException.
        Class<?>[] types = new Class<?>[count];
        for (int i = 0; i < count; ++i) {
            types[i] = args[i].getClass();
        }
        Method m;
        try {
            m = clazz.getClass().getDeclaredMethod(method, types);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(clazz, args);
            }
        } catch (IllegalAccessException e) {
            // ignored, null is returned
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are unwrapped and rethrown inside an
            // unchecked RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static int skipWhitespaceBackward(String str, int start, int index) {
        // Scans left from index - 1 down to start and returns the position just after the last
        // non-whitespace character, which is the exclusive end of the trimmed text. If every
        // character in [start, index) is whitespace, it returns start. For example, "ab  " with
        // start 0 and index 4 stops at 'b' (i = 1) and returns 2.
        int i = index - 1;
        for (; i >= start; --i) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }
    private static String bytesToHex(byte[] buf) {
        final char[] HEX_CHARS = new char[]{
                '0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'
        };
        // Each byte becomes two uppercase hex digits, high nibble first. The masks remove sign
        // extension, so byte -1 gives "FF" and {0x0A, 0x10} gives "0A10".
        char[] chars = new char[2 * buf.length];
        for (int i = 0; i < buf.length; ++i) {
            chars[2 * i] = HEX_CHARS[(buf[i] & 0xF0) >>> 4];
            chars[2 * i + 1] = HEX_CHARS[buf[i] & 0x0F];
        }
        return new String(chars);
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] dataBytes = data.getBytes("UTF-8");
            // A new Cipher is created on each call, so the keystream starts fresh every time and
            // the same key and data always give the same bytes. Both strings are encoded as UTF-8.
            // Any exception, including the declared checked ones, is caught and null is returned.
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeyspec=new SecretKeySpec(key.getBytes("UTF-8"),"RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeyspec);
            return cipher.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static boolean floatsEqual(Float lhs, Float rhs) {
        if (lhs == null) {
            return rhs == null;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        return rhs != null && Float.compare(lhs, rhs) == 0;
    }


    private static byte[] concatBytes(byte[] A, byte[] B) {
        // The result holds all of A followed by all of B, and a null argument throws
        // NullPointerException.
        byte[] C = new byte[A.length + B.length];
        System.arraycopy(A, 0, C, 0, A.length);
        System.arraycopy(B, 0, C, A.length, B.length);
        return C;
    }

    /**
     * Xor two byte array.
     * <p>
     * Make sure that the two array are of equal length.
     */
    private static byte[] xorBytes(byte[] A, byte[] B) {
        if (A == null || B == null)
            throw new NullPointerException("");
        if (A.length != B.length)
            throw new IllegalArgumentException("");
        // For example, {0x0F, 0xF0} XOR {0xFF, 0xFF} gives {0xF0, 0x0F}.
        byte[] C = new byte[A.length];
        for (int i = 0; i < A.length; i++) {
            C[i] = (byte) (A[i] ^ B[i]);
        }
        return C;
    }
    public static JSONArray readJsonArray(Parcel in) {

        // Reads the next string from the parcel's current position, so calls must follow the same
        // order in which the values were written. A null or empty string and text that is not a
        // valid JSON array all return null.
        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) return null;
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            //Do nothing
        }
        return null;
    }

}
