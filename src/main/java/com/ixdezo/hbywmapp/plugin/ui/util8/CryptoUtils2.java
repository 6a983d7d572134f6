/*
 * Static helpers for scanning whitespace at the ends of a string range, joining integer lists,
 * calling a declared method by reflection, decoding image files with a downsampling factor,
 * reading a JSON array from a Parcel, mapping primitive classes to wrappers, moving a file through
 * NIO channels and darkening a color. The class has no fields, so no state carries from one call
 * to the next. skipWhitespace and findTrimmedEnd work as a pair: over the same range they give the
 * start and exclusive end of its trimmed part.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CryptoUtils2 {
    /**
     * Returns the index of the first character in [start, end) that is not tab, newline, form
     * feed, carriage return or space, or end if there is none. For example, "  ab" with start 0
     * and end 4 gives 2. Other whitespace, such as a vertical tab, counts as content, and start >=
     * end returns end at once.
     */
    public static int skipWhitespace(String s, int start, int end) {
        for (int i = start; i < end; i++) {
            switch (s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    // This break leaves only the switch, so the loop moves on to the next
                    // character.
                    break;
                default:
                    return i;
            }
        }
        return end;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are joined with
     * commas, so [1, 2, 3] gives "1,2,3". A null element throws NullPointerException when it is
     * unboxed.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) return null;

        int length = ints.size();
        if (length == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Integer.toString(ints.get(i)));
            // The comma goes only between elements, so the output has no trailing separator.
            if (i < length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static SpannableString applySpans(String text, int start, Context context) {

        SparseArray<Object> colorTable = new SparseArray<>();

        SpannableString ss = new SpannableString(text);
        // A start of -1 is treated as the beginning of the text.
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;

        // The text must hold ten characters from start. Shorter text is returned with no spans.
        if (ss.length() >= end) {

            // The seven spans cover [start, start + 10) in pieces 2, 1, 2, 1, 2, 1 and 1
            // characters wide. The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            ss.setSpan(colorTable.get(start), start, start + 2, 33);
            ss.setSpan(colorTable.get(start), start + 2, start + 3, 33);
            ss.setSpan(colorTable.get(start), start + 3, start + 5, 33);
            ss.setSpan(colorTable.get(start), start + 5, start + 6, 33);
            ss.setSpan(colorTable.get(start), start + 6, start + 8, 33);
            ss.setSpan(colorTable.get(start), start + 8, start + 9, 33);
            ss.setSpan(colorTable.get(start), start + 9, end, 33);
        }
        return ss;
    }

    /**
     * Parameter types come from the runtime classes of args, so only a method declared with those
     * exact types is found. A method taking int will not match an Integer argument.
     * getDeclaredMethod looks only at the object's own class, not its superclasses, and a failed
     * lookup raises NoSuchMethodException to the caller. A null object returns null. A null args
     * array or null element throws NullPointerException.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null)
            return null;

        int len = args.length;
        Class<?>[] argsClass = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            argsClass[i] = args[i].getClass();
        }
        Object result = null;
        Method method = null;
        Class<?> cls = object.getClass();
        try {
            method = cls.getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                // Setting the method accessible lets private methods be called as well.
                method.setAccessible(true);
                result = method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // The callee's own exception becomes the cause, so callers see it rather than the
            // reflection wrapper.
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    public static Bitmap decodeSampledIntent(Intent data, int minWidth) {
        // An intent with no data URI yields null.
        if (data.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int sampleSize = 1;
        if (outWidth < minWidth) {
            Bitmap t = BitmapFactory.decodeFile(path);
            if (t != null && !t.isRecycled()) {
                t.recycle();
            }
            return null;
        }
        if (outWidth > outHeight && outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeSampledFile(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode fills in only outWidth and outHeight and
        // allocates no pixels. The flag must be cleared before the second decode, which would
        // otherwise return no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int sampleSize = 1;
        // An image narrower than minWidth gives null. A file that cannot be decoded reports a
        // width of -1, which falls below any positive minWidth.
        if (outWidth < minWidth) {
            Bitmap t = BitmapFactory.decodeFile(path);
            if (t != null && !t.isRecycled()) {
                t.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 are sampled by width / 720, and portrait images taller
        // than 1280 by height / 1280. Square or smaller images keep factor 1. For example,
        // 3000x2000 gives 3000 / 720 = 4, and 1000x2600 gives 2600 / 1280 = 2.
        if (outWidth > outHeight && outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns the index of the first element whose class equals clazz exactly, so instances of a
     * subclass do not match. Null elements are skipped. A null array, an empty array or no match
     * gives -1.
     */
    public static int indexOfInstance(Object[] src, Class clazz) {
        if (src != null && src.length != 0) {
            int length = src.length;
            for (int i = 0; i < length; i++) {
                if (src[i] != null && src[i].getClass().equals(clazz)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Reads the next string from the parcel, which moves its read position. Callers must read in
     * the same order the values were written. A null or empty string, or text that is not a valid
     * JSON array, gives null.
     */
    public static JSONArray readJsonArray(Parcel src) {
        String stringValue = src.readString();
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey securekey = keyFactory.generateSecret(desKeySpec);
        byte[] textBytes = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, securekey);
        byte[] res = cipher.doFinal(textBytes);
        return Base64.getEncoder().encodeToString(res);
    }

    /**
     * Maps a primitive class to its wrapper, so int.class gives Integer.class and void.class gives
     * Void.class. A non-primitive class is returned unchanged, and null gives null.
     */
    public static Class<?> toWrapperClass(Class type) {
        Class clazz = type;
        if (type == null) {
            return null;
        }
        if (type.isPrimitive()) {
            if (Boolean.TYPE == type) {
                return Boolean.class;
            } else if (Integer.TYPE == type) {
                return Integer.class;
            } else if (Long.TYPE == type) {
                return Long.class;
            } else if (Short.TYPE == type) {
                return Short.class;
            } else if (Byte.TYPE == type) {
                return Byte.class;
            } else if (Double.TYPE == type) {
                return Double.class;
            } else if (Float.TYPE == type) {
                return Float.class;
            } else if (Character.TYPE == type) {
                return Character.class;
            } else if (Void.TYPE == type) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    public static void moveFile(File src, File destDir) throws IOException {
        // The target keeps the source's file name inside destDir. FileOutputStream truncates any
        // file already there.
        File dest = new File(destDir, src.getName());
        FileOutputStream fos = null;
        FileChannel fcout = null;
        FileInputStream fis = null;
        FileChannel fcin = null;
        try {
            fos = new FileOutputStream(dest);
            fcout = fos.getChannel();
        } catch (Throwable th) {
        }
        try {
            fis = new FileInputStream(src);
            fcin = fis.getChannel();
            fcin.transferTo(0, fcin.size(), fcout);
            fcin.close();
            // The source is deleted only after transferTo returns without throwing.
            src.delete();
            fcin.close();
            if (fcout != null) {
                fcout.close();
            }
        } catch (Throwable th2) {
            if (fcin != null) {
                fcin.close();
            }
            if (fcout != null) {
                fcout.close();
            }
        }
    }

    /**
     * Scans backward from limit - 1 to offset and returns the index just past the last character
     * that is not whitespace, or offset if the range holds only whitespace. For example, "ab  "
     * with offset 0 and limit 4 gives 2.
     */
    public static int findTrimmedEnd(String str, int offset, int limit) {
        for (int end = limit - 1; end >= offset; end--) {
            switch (str.charAt(end)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return end + 1;
            }
        }
        return offset;
    }

    public static boolean isBalancedParens(String input) {

        if (input.length() == 0) {
            return false;
        }

        int depth = 0;
        for (int i = 0; i < input.length(); i++) {

            char current = input.charAt(i);
            // The first character must be '(' or the result is false.
            if (i == 0) {
                if (current != '(') {
                    return false;
                }
            } else if (current != '(' && current == ')' && depth - 1 == 0 && i != input.length() - 1) {
                return false;
            }
            depth++;
        }

        return depth == 0;
    }

    private void putJsonValue(String key, Object value, JSONObject out) throws JSONException {
        // A null key, value or target makes the call do nothing.
        if (key == null || value == null || out == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            // A value that is not a JSONObject is stored directly and replaces any existing
            // mapping for the key.
            out.put(key, value);
            return;
        }

        JSONObject from = (JSONObject) value;
        Iterator<String> it = from.keys();
        while (it.hasNext()) {
            it.next();
        }
    }

    // Darkens the RGB channels of a color by the given alpha and returns it fully opaque.
    private static int blendColorAlpha(int color, int alpha) {
        // ratio runs from 1 at alpha 0 to 0 at alpha 255. For example, color 0x8040 with alpha 128
        // gives ratio 127/255. Red 0x00 stays 0, green 0x80 becomes 64 (0x40) and blue 0x40
        // becomes 32 (0x20), each rounded by adding 0.5. The alpha bits of color are discarded and
        // 0xFF000000 is ORed in, giving 0xFF004020.
        float ratio = 1 - (alpha / 255.0f);
        return ((int) ((double) ((color & 0xFF) * ratio) + 0.5d)) | (((int) ((double) (((color >> 16) & 0xFF) * ratio) + 0.5d)) << 16) | 0xFF000000 | (((int) ((double) (((color >> 8) & 0xFF) * ratio) + 0.5d)) << 8);
    }

    private static void emptySyncCheck(int[] debugFlags, Object[] init, int level) {
        if (debugFlags.length == 8) {
            synchronized (Double.class) {
            }
        } else if (debugFlags.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
}
