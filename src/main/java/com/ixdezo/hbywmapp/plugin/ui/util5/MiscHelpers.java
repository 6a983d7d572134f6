/*
 * Static helpers for file moving, JSON text scanning and parcel reading, reflective calls, hex and
 * XOR byte work, bitmap scaling, colour shading and NIO buffer bookkeeping. The methods share no
 * fields and none calls another, so each can be used alone and in any order. Most turn bad input
 * into a null, empty or default result rather than an exception, so callers should check what
 * comes back.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscHelpers {

    public static void moveFile(File sourceFile, File destDir) throws IOException {
        FileChannel dstChannel;
        // The destination keeps the source file's name inside the target directory.
        File destFile = new File(destDir, sourceFile.getName());
        FileChannel srcChannel = null;
        try {
            FileOutputStream dstoutStream = new FileOutputStream(destFile);
            dstChannel = (FileChannel) dstoutStream.getChannel();
        } catch (Throwable th) {
            dstChannel = null;
        }
        try {
            FileInputStream srcInputStream = new FileInputStream(sourceFile);
            srcChannel = srcInputStream.getChannel();
            // Copies the whole source, from position 0 to its current size, straight into the
            // destination channel.
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            srcInputStream.getChannel().close();
            // The source is deleted only after the transfer call has returned.
            sourceFile.delete();
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        } catch (Throwable th2) {
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        }
    }

    /**
     * Returns the index of the first non-whitespace character in [start, end), or end if there is
     * none; for "  {" with start 0 and end 3 the result is 2.
     */
    public static int skipWhitespace(String jsonText, int start, int end) {
        while (start < end) {
            char c = jsonText.charAt(start);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                start++;
            } else {
                return start;
            }
        }
        return end;
    }

    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        // Parameter types come from the runtime classes of the arguments. A declared int parameter
        // therefore does not match an Integer argument, and a null argument throws
        // NullPointerException here.
        int paramLength = args.length;
        Class[] classParams = new Class[paramLength];
        for (int i = 0; i < paramLength; i++) {
            classParams[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses.
            Method method = obj.getClass().getDeclaredMethod(methodName, classParams);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e2) {
            // An exception thrown inside the invoked method reaches the caller wrapped in a
            // RuntimeException.
            throw new RuntimeException(e2.getTargetException());
        }
        return null;
    }

    /**
     * Treats the array as alternating key and value entries; an empty or odd-length array yields
     * an empty, unmodifiable map.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] values) {
        int len = values.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // For six entries the initial capacity is (6 * 2) / 3 + 1 = 5.
        Map<Object, Object> map = new HashMap<>((len * 2) / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = values[i];
                } else {
                    // A repeated key keeps only the value of its last pair.
                    map.put(key, values[i]);
                }
            } catch (Throwable th) {
            }
        }
        return map;
    }

    public static byte[] hexToBytes(String hexContent) {
        // Each byte takes two characters, so a trailing odd character is ignored.
        int len = hexContent.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // Parsing as int and then narrowing keeps values above 127, so "ff" gives 255 and
            // becomes byte -1; a non-hex pair throws NumberFormatException.
            bytes[i] = Integer.valueOf(hexContent.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap src, int reqWidth) {
        if (src == null) {
            return null;
        }
        int src_width = src.getWidth();
        int src_height = src.getHeight();
        // One factor serves both axes, keeping the aspect ratio: 400x300 with reqWidth 200 gives
        // 0.5 and a 200x150 result.
        float sWidth = ((float) reqWidth) / ((float) src_width);
        Matrix matrix = new Matrix();
        matrix.postScale(sWidth, sWidth);
        Bitmap dScal = Bitmap.createBitmap(src, 0, 0, src_width, src_height, matrix, true);
        // The source bitmap is recycled, so the caller must not use it after this returns.
        if (!src.isRecycled()) {
            src.recycle();
        }
        return dScal;
    }

    public static JSONObject mergeJsonObjects(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject object : new JSONObject[]{obj1, obj2}) {
                if (object != null) {
                    Iterator<String> it = object.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    private static String bytesToHex(byte[] buf) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] str = new char[(buf.length * 2)];
        for (int i = 0; i < buf.length; i++) {
            // Masking with 255 first stops sign extension: byte -1 becomes 255, giving high 15 and
            // low 15, so "FF".
            int high = (buf[i] & 255) >>> 4;
            int low = buf[i] & 15;
            str[i * 2] = digits[high];
            str[(i * 2) + 1] = digits[low];
        }
        return new String(str);
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        // If any argument is null the target object is left unchanged.
        if (key != null && value != null && jsonObject != null) {
            if (!(value instanceof JSONObject)) {
                // Values other than JSONObject are stored directly under the key.
                jsonObject.put(key, value);
                return;
            }
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    // Looks up a public method of System, then one declared directly on System.
    private Method findMethod(String methodName, Class[] params) throws NoSuchMethodException {
        Class clazz = null;
        try {
            clazz = System.class;
            return System.class.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredMethod(methodName, params);
            } catch (NoSuchMethodException e2) {
                // The exception thrown here carries no message.
                throw new NoSuchMethodException();
            }
        }
    }

    private static boolean isDotsOnly(char c, String s) {
        // Returns true only for a non-empty string made entirely of '.' characters: "..." gives
        // true, while "" and "a." give false.
        if (s == null || s.length() == 0) {
            return false;
        }
        int n = s.length();
        for (int i = 0; i < n; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and of equal length; for example, bytes 0x0F and 0xFF give
        // 0xF0.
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

    public static String base64Convert(String text, String charset, int mode) {
        // Only mode 1 or 2 is accepted; any other value throws before the text is examined.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty text falls through to the empty-string result.
        if (text != null && text.length() != 0) {
            byte[] x;
            try {
                if (mode == 1) {
                    x = text.getBytes();
                } else if (mode == 2) {
                    x = decoder.decode(text.getBytes());
                } else {
                    x = null;
                }
                if (x != null) {
                    if (x.length != 0) {
                        if (mode == 1) {
                            return encoder.encodeToString(null);
                        } else if (mode == 2) {
                            return new String((byte[]) null);
                        } else {
                            return null;
                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
        return "";
    }

    public static JSONArray parseJsonArray(Parcel in) {
        // Reads the next string from the parcel, so the parcel must be positioned where a string
        // was written.
        String arrayString = in.readString();
        // A null or empty string, or text that is not a valid JSON array, yields null instead of
        // an exception.
        if (TextUtils.isEmpty(arrayString)) {
            return null;
        }
        try {
            return new JSONArray(arrayString);
        } catch (JSONException e) {
            return null;
        }
    }

    // Darkens the RGB channels of a colour by the given alpha (0-255) and returns it opaque.
    private static int blendWithAlpha(int n, int m) {
        // m = 51 gives alpha 1 - 0.2 = 0.8.
        float alpha = 1.0f - (((float) m) / 255.0f);
        // Each channel is scaled and rounded half up by adding 0.5 before truncating: red 200 with
        // alpha 0.8 gives 160, and red 101 gives 81.3, so 81.
        return Color.rgb((int) (((double) (((float) ((n >> 16) & 255)) * alpha)) + 0.5d), (int) (((double) (((float) ((n >> 8) & 255)) * alpha)) + 0.5d), (int) (((double) (((float) (n & 255)) * alpha)) + 0.5d));
    }

    public static CoderResult checkBufferState(ByteBuffer src, int sp, int sl, ByteBuffer dst, int dp, int len) {
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);
        // Both buffers are moved to the given positions first. The result is OVERFLOW only when
        // len is non-zero and at least len units remain between sp and sl: sp = 2, sl = 10 and len
        // = 8 give OVERFLOW, while len = 9 gives UNDERFLOW.
        return (len != 0 && sl - sp >= len) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }
}
