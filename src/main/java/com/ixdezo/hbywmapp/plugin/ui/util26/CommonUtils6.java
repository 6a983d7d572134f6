/*
 * Static helpers with no shared state: a channel-based file move, sampled bitmap decoding and
 * matrix scaling, a reflective call on a declared method, array-to-map and "key={value}" string
 * parsing, a malformed-length check on continuation bytes, null-safe float and double equality,
 * Base64 conversion, and hex encoding of bytes and MD5 digests. The bitmap scalers recycle their
 * input, so callers must use only the returned bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CommonUtils6 {
    public static void moveFile(File oldFile, File newDir) throws IOException {
        // 目标文件
        File newFile = new File(newDir, oldFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            // The copy is one transferTo over the whole source size, and the source is deleted
            // only after that call returns without throwing.
            inputChannel = new FileInputStream(oldFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            oldFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            // failures are swallowed after the channels are closed
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }
    /**
     * Returns null when the intent carries no data URI; the sampling that follows matches
     * decodeScaledBitmap.
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, final int dst_w) {
        if (data.getData() == null) {
            return null;
        }
        String photo_path = "";
        if (TextUtils.isEmpty(photo_path)) {
            return null;
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        // decode bitmap size
        op.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(photo_path, op);
        bmp = null;
        op.inJustDecodeBounds = false;
        int src_w = op.outWidth;
        int src_h = op.outHeight;
        if (src_w < dst_w) {
            bmp = BitmapFactory.decodeFile(photo_path);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        // load thumb bitmap
        int be = (src_w > src_h && src_w > 720) ? (op.outWidth / 720) :
            ((src_w < src_h && src_h > 1280) ? (op.outHeight / 1280) : 1);
        if (be <= 0) {
            be = 1;
        }
        op.inSampleSize = be;
        bmp = BitmapFactory.decodeFile(photo_path, op);
        return bmp;
    }
    /**
     * Returns the index of the first non-whitespace char at or after offset, or name_len if there
     * is none. For example, "  ab" with offset 0 and length 4 gives 2, and an offset at or past
     * name_len gives name_len.
     */
    public static int skipWhitespace(String name, int offset, int name_len) {
        for (int i = offset; i < name_len; i++) {
            char ch = name.charAt(i);
            if (ch != '\t' && ch != '\n' &&
                ch != '\f' && ch != '\r' &&
                ch != ' ') {
                return i;
            }
        }
        return name_len;
    }
    public static Object invokeDeclaredMethod(Object self, String func_name, Object[] params) throws NoSuchMethodException {
        if (self == null) return null;
        Object result = null;
        // Parameter types come from each argument's runtime class. A method declaring a primitive
        // such as int is not matched by an Integer argument, so NoSuchMethodException propagates,
        // and a null element fails in getClass.
        int param_len = params.length;
        Class[] argc = new Class[param_len];
        for (int i = 0; i < param_len; i++) {
            argc[i] = params[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses.
            Method method = self.getClass().getDeclaredMethod(func_name, argc);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(self, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked, wrapping its
            // original cause.
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }
    public static Bitmap decodeScaledBitmap(String photo_file, final int dst_w) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // decode bitmap size
        op.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(photo_file, op);
        bmp = null;
        op.inJustDecodeBounds = false;
        int src_w = op.outWidth;
        int src_h = op.outHeight;
        if (src_w < dst_w) {
            bmp = BitmapFactory.decodeFile(photo_file);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }
        // load thumb bitmap
        int be = (src_w > src_h && src_w > 720) ? (op.outWidth / 720) :
            ((src_w < src_h && src_h > 1280) ? (op.outHeight / 1280) : 1);
        if (be <= 0) {
            be = 1;
        }
        op.inSampleSize = be;
        return BitmapFactory.decodeFile(photo_file, op);
    }
    private static boolean isAllDots(char ch, String str) {
        if (str == null || str.length() == 0) return false;
        for (int i = 0, len = str.length(); i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }
    public static <T, S> Map<Object, Object> toMap(Object[] keysValues) {
        int len = keysValues.length;
        if (len == 0) return Collections.emptyMap();
        // Elements pair up as key, value, key, value, so an odd length cannot pair and yields an
        // empty map. A repeated key keeps its last value.
        if (len % 2 != 0) return Collections.emptyMap();
        int size = 1 + len * 2 / 3;
        HashMap<Object, Object> dict = new HashMap<>(size);
        Object key_obj = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key_obj = keysValues[i];
                } else {
                    dict.put(key_obj, keysValues[i]);
                }
            } catch (Throwable e) {
            }
        }
        return dict;
    }
    /**
     * Reads the x-1 bytes after a lead byte and reports the first one not of the form 10xxxxxx.
     * For x=3 and a next byte 0x41, 0x41&0xC0 is 0x40, so the result is malformed for length 1.
     * The buffer position advances past each byte read.
     */
    public static CoderResult malformedResult(ByteBuffer buffer, int x) {
        for (int i = 1; i < x; i++) {
            if ((buffer.get() &0xc0) != 0x80)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(x);
    }
    private static Map<String, String> parseBlocks(String source) {
        // Expects entries like "a={1};b={2}", which gives a->1 and b->2. The value runs from after
        // "key={" to the last '}', so a ';' inside a value splits it. Entries without "={" make
        // substring throw and are skipped.
        String[] arrays = source.split(";");
        Map<String, String> map = new HashMap<>();
        for (String str: arrays) {
            try {
                String key = str.substring(0, str.indexOf("={"));
                String value = str.substring(str.indexOf(key + "={") + (key + "={").length(), str.lastIndexOf("}"));
                map.put(key, value);
            } catch (Exception e) {}
        }
        return map;
    }
    public static boolean equalFloats(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else if (f2 == null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // used in equalDoubles.
        return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
    }
    public static String base64Transform(String before, String ignored, int mode) {
        // mode 1 encodes, mode 2 decodes
        if (mode != 1 &&
            mode != 2) {
            // The mode is checked before the empty-input shortcut, so a bad mode throws even for
            // an empty string.
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder encoder =  java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
        if (before == null || before.length() == 0) {
           return "";
        }
        try {
            byte[] bytes = null;
            if (mode == 1) {
                // Encoding and the decoded string both use the platform default charset.
                bytes = before.getBytes();
            } else if (mode == 2) {
                // Invalid Base64 throws IllegalArgumentException, which the catch below turns into
                // "".
                bytes = decoder.decode(before.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(bytes);
            } else if (mode == 2) {
                return new String(bytes);
            }
            return null;
        } catch (Throwable e) {
        }
        return "";
    }
    public static Bitmap scaleBitmapToWidth(Bitmap bm, int w) {
        if (bm == null) return null;
        int n = bm.getWidth();
        int h = bm.getHeight();
        // One ratio scales both axes, keeping the aspect ratio. For example, 400x300 with w=200
        // gives a ratio of 0.5 and a 200x150 result.
        float ratio_w = (float) w / n;
        Matrix m = new Matrix();
        m.postScale(ratio_w, ratio_w);
        Bitmap scaledBitmap = Bitmap.createBitmap(bm, 0, 0, n, h, m, true);
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
        return scaledBitmap;
    }
    public static boolean equalDoubles(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else if (d2 == null) {
            return false;
        }
        // Compares with ==, so NaN never equals NaN and 0.0 equals -0.0.
        return d1.doubleValue() == d2.doubleValue();
    }
    private static String toHexString(byte[] arrays) {
        char[] resTable = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] chars = new char[arrays.length*2];
        int value;
        for (int i = 0; i < arrays.length; i++) {
            // Masking with 0xFF removes sign extension. For example, byte 0xAB becomes 171, whose
            // high nibble 10 maps to 'A' and low nibble 11 maps to 'B', giving uppercase "AB".
            value = arrays[i] & 0xFF;
            chars[2*i] = resTable[value >>> 4];
            chars[2*i+1] = resTable[value & 15];
        }
        return new String(chars);
    }
    private static byte[] shiftBytes(byte[] arrays, int dist) {
        // Shifts each byte in place and returns the same array. A negative dist shifts left and
        // truncates to 8 bits, so 0x41 shifted left by 1 becomes 0x82. A positive dist shifts
        // right with sign extension, so 0x81 shifted right by 1 becomes 0xC0.
        for (int i = 0; i < arrays.length; i++) {
            if (dist < 0) {
                arrays[i] = (byte) (arrays[i] << -(dist));
            } else {
                arrays[i] = (byte) (arrays[i] >> dist);
            }
        }
        return arrays;
    }
    public static Bitmap scaleBitmapToFit(Bitmap bm, float rw, float rh) {
        if (bm == null) return null;
        Bitmap s_bm;
        float w = bm.getWidth();
        float h = bm.getHeight();
        Matrix m = new Matrix();
        float m_w = rw/w;
        float m_h = rh/h;
        // Takes the larger of the two ratios so the result covers at least rw by rh. For example,
        // 200x100 with rw=rh=100 gives ratios 0.5 and 1.0; using 1.0 leaves it at 200x100, and the
        // height just fills 100.
        if (m_h > m_w) {
            m_w = m_h;
        }
        m.postScale(m_w, m_w);
        s_bm = Bitmap.createBitmap(bm, 0, 0, (int)w, (int)h, m, true);
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
        return s_bm;
    }
    public static final String md5Hex(String msg) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // The message is hashed as bytes in the platform default charset.
        digest.update(msg.getBytes());
        byte[] bs = digest.digest();
        StringBuilder result = new StringBuilder();
        for (byte b: bs) {
            int bt = b & 0xFF;
            String s = Integer.toHexString(bt);
            // Integer.toHexString drops leading zeros, so a value such as 0x0F becomes "f" and is
            // padded to "0f". The output is lowercase, unlike toHexString.
            while (s.length() < 2) { s = "0" + s; }
            result.append(s);
        }
        return result.toString();
    }
    private static void synchronizeNoop(int[] localArray, Object[] params, int index) {
        if (localArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (localArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
}
