/*
 * An activity that only inflates one fixed layout when created, carrying a set of independent
 * static helpers that read no fields and call none of each other. They cover null-tolerant
 * equality, exact-class lookup, whitespace skipping, list joining, JSON read from a Parcel, file
 * moving, bitmap scaling, byte and color arithmetic, pair-to-map building, MD5 hex and reflective
 * calls. The bitmap helpers recycle their input, so callers keep only the returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PluginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_ivadrm12_activity_cbwfbc2);
    }


    /**
     * Uses ==, so NaN never equals NaN and 0.0 equals -0.0, unlike equalsFloat below; two nulls
     * are equal.
     */
    public static boolean equalsDouble(Double x, Double y) {
        if (x == null) return y == null;

        return y != null && x.doubleValue() == y.doubleValue();
    }

    /**
     * Consumes one string from the parcel whether or not it parses; a null, empty or malformed
     * string gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String str = in.readString();
        if (TextUtils.isEmpty(str)) return null;

        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * Matches only the exact runtime class, so subclass instances and null elements are skipped;
     * returns -1 when nothing matches.
     */
    public static int indexOfClass(Object[] args, Class<?> cls) {
        if (args == null || args.length == 0) return -1;

        for (int i = 0, len = args.length; i < len; i++) {
            if (args[i] != null && args[i].getClass().equals(cls)) return i;
        }
        return -1;
    }


    /**
     * Returns the first non-whitespace index, or limit if there is none; for "  x" with offset 0
     * and limit 3 the result is 2.
     */
    public static int skipWhitespace(String str, int offset, int limit) {
        int hPos;
        for (hPos = offset; hPos < limit; hPos++) {
            char c = str.charAt(hPos);
            if (c != ' ' && c != '\t' && c != '\f' && c != '\n' && c != '\r') break;
        }
        return hPos;
    }
    /**
     * 相等检查，可耐受null参数。
     */
    public static boolean equalsFloat(Float x, Float y) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        return x == null ? y == null : (y != null && Float.compare(x, y) == 0);
    }

    /**
     * For [1, 2, 3] this gives "1,2,3"; a null list gives null and an empty one gives "". A null
     * element fails when unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(list.get(i)));
            if (i < size - 1) builder.append(",");
        }
        return builder.toString();
    }


    /**
     * Copies the file's bytes into a file of the same name in dir, then deletes the original. Any
     * failure after the output is opened is caught, the channels are closed, and the method
     * returns normally.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * Scales both axes by the same factor, so 1000x600 to width 500 gives 500x300.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) return null;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float scale = width / ((float) bw);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap dest = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dest;
    }

    /**
     * Throws on null input or unequal lengths, so the result always has the shared length.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) throw new NullPointerException("");
        if (a.length != b.length) throw new IllegalArgumentException("");
        byte[] xored = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            xored[i] = (byte) (a[i] ^ b[i]);
        }
        return xored;
    }

    /**
     * Even indexes are keys and the following odd indexes their values, so {"a", 1, "b", 2} gives
     * a=1 and b=2; a repeated key keeps its last value and an odd count returns an empty map.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] args) {
        int size = args.length;
        if (size == 0) return Collections.emptyMap();
        if (size % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> map = new HashMap<>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }


    /**
     * Splits on ";" and reads each "key={value}" part, so "a={x};b={y}" gives a=x and b=y. A part
     * without "={" or a closing brace throws inside the loop and is skipped.
     */
    private static Map<String, String> parseSectionMap(String sectionWithBrackets) {
        String[] sections = sectionWithBrackets.split(";");
        Map<String, String> map = new HashMap<>();
        for (String section : sections) {
            try {
                String key = section.substring(0, section.indexOf("={"));

                map.put(key, section.substring(section.indexOf(key + "={") + key.length() + 2, section.lastIndexOf("}")));

            } catch (Exception ignored) {
            }
        }
        return map;
    }

    /**
     * Each channel is multiplied by 1 minus darkenAlpha/255 and rounded; gray 128 with darkenAlpha
     * 128 becomes 64. The top byte is set to full opacity.
     */
    private static int darkenColor(int color, int darkenAlpha) {
        float alpha = 1.0F - (float) darkenAlpha / 255.0F;
        int r = (int) ((double) ((float) (color >> 16 & 255) * alpha) + 0.5D);
        int g = (int) ((double) ((float) (color >> 8 & 255) * alpha) + 0.5D);
        int b = (int) ((double) ((float) (color & 255) * alpha) + 0.5D);
        return -16777216 | r << 16 | g << 8 | b;
    }


    /**
     * Takes the larger of the two ratios so the result covers both sizes; 200x100 into 100x100
     * uses 1.0 and stays 200x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
        if (bitmap == null) return null;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = width / bw;
        float scaleH = height / bh;
        float scale = scaleW > scaleH ? scaleW : scaleH;
        matrix.postScale(scale, scale);
        Bitmap dest = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dest;
    }

    // 生成MD5的方法
    public static final String md5Hex(String plain) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // Bytes use the platform default charset, and each digest byte is padded to two lowercase
        // hex digits, giving 32 characters.
        md5.update(plain.getBytes());
        byte[] md5Checksum = md5.digest();
        StringBuilder md5Result = new StringBuilder();
        for (byte b : md5Checksum) {
            String hex = Integer.toHexString(0xFF & b);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            md5Result.append(hex);
        }
        return md5Result.toString();
    }

    /**
     * Modifies the array in place and returns it; a positive shift is arithmetic, so (byte) 0x80
     * shifted by 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] src, int shift) {
        for (int i = 0; i < src.length; i++) {
            if (shift < 0) {
                src[i] = (byte) (src[i] << (-shift));
            } else {
                src[i] = (byte) (src[i] >> shift);
            }
        }
        return src;
    }

    // 通过 Object 和 MethodName 查找通用方法
    public static Object invokeMethod(Object obj, String methodName, Object[] methodArgs) throws NoSuchMethodException {
        if (obj == null) return null;
        Method method = null;
        // Parameter types are taken from each argument's runtime class, so a null argument throws
        // and methods declared with primitive or supertype parameters are not found.
        Class<?>[] paramClass = new Class[methodArgs.length];
        for (int i = 0, size = methodArgs.length; i < size; i++) {
            paramClass[i] = methodArgs[i].getClass();
        }
        try {
            Class<?> cls = obj.getClass();
            method = cls.getDeclaredMethod(methodName, paramClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, methodArgs);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Rethrows the invoked method's own exception wrapped once, instead of the reflection
            // wrapper.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }


}
