/*
 * Static helpers that convert data between forms: JSON read from a Parcel, Base64 and
 * DES-encrypted text, hex MD5 digests, degree/minute/second strings, in-memory cursor copies,
 * scaled bitmaps and name={data} block maps. The class has no fields, so the methods share no
 * state and can be called in any order. Most methods swallow bad input and return null, an empty
 * string or zero instead of throwing. copyCursor and scaleBitmap take ownership of what they are
 * given: they close the cursor or recycle the bitmap before returning.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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

public class ConvertUtils2 {

    /**
     * Looks the name up first with getMethod, which finds only public methods, including inherited
     * ones. If that fails, it tries getDeclaredMethod on System, which also finds non-public
     * methods declared there. If neither finds the method, it throws NoSuchMethodException.
     */
    private Method findMethod(String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Class<?> returnType = System.class;
        try {
            Method method = System.class.getMethod(methodName, parameterTypes);
            return method;
        } catch (NoSuchMethodException e1) {
            while (returnType != null) {
                try {
                    Method method = returnType.getDeclaredMethod(methodName, parameterTypes);
                    return method;
                } catch (NoSuchMethodException e3) {
                    returnType = returnType.getSuperclass();
                    if (returnType == null) {
                        break;
                    }

                    if (returnType != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }

            throw new NoSuchMethodException();
        }
    }

    /**
     * Consumes the next string from the parcel even when it yields no array. Returns null for a
     * null or empty string and for text that is not valid JSON, because the JSONException is
     * swallowed.
     */
    public static JSONArray readJsonArray(Parcel p) {
        String json = p.readString();
        JSONArray arr = null;
        if (!TextUtils.isEmpty(json))
            try {
                arr = new JSONArray(json);
            } catch (JSONException e) {
            }
        return arr;
    }


    /**
     * Two nulls compare equal, and a null against a non-null compares unequal. Otherwise the
     * result is o1.equals(o2), so it follows o1's equals contract.
     */
    public static boolean equalsSafe(Object o1, Object o2) {
        if (o1 == null)
            return o2 == null;
        return o1.equals(o2);
    }


    /**
     * Mode 1 takes the input's bytes in the platform default charset, and mode 2 Base64-decodes
     * the input; any other mode throws before the input is checked. Null or empty input, and any
     * Throwable, including the IllegalArgumentException from malformed Base64, give an empty
     * string. The charSet parameter is not read.
     */
    public static String base64Convert(String s, String charSet, int mode) {
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (s == null || s.length() == 0)
            return "";
        try {
            byte[] src = null;
            if (mode == 1)
                src = s.getBytes();
            else if (mode == 2)
                src = decoder.decode(s.getBytes());
            if (src == null || src.length == 0)
                return "";
            if (mode == 1)
                return encoder.encodeToString(null);
            if (mode == 2)
                return new String(((byte[]) null));
        } catch (Throwable e) {
        }
        return "";
    }


    /**
     * Returns true only when str is non-empty and every character is '.'. For example, "..." gives
     * true, while "" and ".a" give false; the char argument is not read.
     */
    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0)
            return false;
        int i = 0;
        for (int len = str.length(); i < len; i++)
            if (str.charAt(i) != '.')
                return false;
        return true;
    }


    /**
     * Changes the array in place and returns the same array. Each element is widened with its
     * sign, shifted, then narrowed back to a byte. A positive offset shifts right arithmetically,
     * so (byte)0x81 >> 1 gives (byte)0xC0. A negative offset shifts left, so 0x41 shifted by -1
     * becomes (byte)0x82.
     */
    private static byte[] shiftBytes(byte[] bytes, int offset) {
        for (int i = 0; i < bytes.length; i++) {
            if (offset < 0)
                bytes[i] <<= -offset;
            else
                bytes[i] >>= offset;
        }
        return bytes;
    }


    public static String desEncrypt(String s, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first 8 bytes of the key in the default charset. A key shorter than
        // 8 bytes throws InvalidKeyException.
        SecretKey secret = factory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] content = s.getBytes();
        // Requesting the "BC" provider by name throws NoSuchProviderException unless Bouncy Castle
        // is registered. Zero-byte padding fills the last 8-byte block with zeros; mode 1 passed
        // to init is Cipher.ENCRYPT_MODE.
        Cipher c = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c.init(1, secret);
        return Base64.getEncoder().encodeToString(c.doFinal(content));
    }


    /**
     * Expects three comma-separated rationals, "deg/1,min/1,sec/100". For example,
     * "40/1,26/1,4614/100" gives 40 + 26/60 + 46.14/3600, about 40.4462. Minutes and degrees are
     * truncated to whole numbers before they are combined. A null dms or ref, fewer than three
     * parts, a missing "/" or a non-number raises a RuntimeException, which is caught, and the
     * result is 0.
     */
    public static float parseDms(String dms, String ref) {
        try {
            String[] splits = dms.split(",");
            String[] secnds = splits[2].split("/");
            float seconds = Float.parseFloat(secnds[0].trim())
                    / Float.parseFloat(secnds[1].trim());

            String[] mins = splits[1].split("/");
            int minutes = (int) (Float.parseFloat(mins[0].trim())
                    / Float.parseFloat(mins[1].trim()));

            String[] degs = splits[0].split("/");
            int degrees = (int) (Float.parseFloat(degs[0].trim())
                    / Float.parseFloat(degs[1].trim()));
            float value = seconds / 3600 + minutes / 60.0f + degrees;
            if (ref.equals('H') || ref.equals('j'))
                return -value;
            return value;
        } catch (RuntimeException ex) {
            return 0.0f;
        }
    }


    /**
     * Reads rows from the cursor's current position onward, so rows the cursor has already passed
     * are not copied. The source cursor is closed in the finally block, even when copying throws.
     * Integers are stored as Long, floats as Double, and blobs as the byte arrays the cursor
     * returns.
     */
    public static Cursor copyCursor(Cursor c) {
        try {
            MatrixCursor result = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] values = new Object[c.getColumnCount()];

                for (int i = 0; i < c.getColumnCount(); i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = c.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = c.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = c.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = c.getBlob(i);
                            break;

                        default:
                            throw new IllegalStateException();
                    }
                }

                result.addRow(values);
            }
            return result;
        } finally {
            c.close();
        }
    }


    /**
     * Moves both buffers to their begin positions, which throws IllegalArgumentException past a
     * buffer's limit. It then reports OVERFLOW when destEnd is non-zero and the source span is at
     * least destEnd. For example, srcBegin 2, srcEnd 10 and destEnd 8 give a span of 8, which is
     * OVERFLOW. A destEnd of 0 always gives UNDERFLOW.
     */
    public static CoderResult codeBuffers(ByteBuffer byteBuffer, int srcBegin, int srcEnd, ByteBuffer charBuf, int destBegin, int destEnd) {
        byteBuffer.position(srcBegin);
        charBuf.position(destBegin);
        if (destEnd != 0 && srcEnd - srcBegin >= destEnd)
            return CoderResult.OVERFLOW;
        else
            return CoderResult.UNDERFLOW;
    }


    /**
     * Returns a new array holding all of a followed by all of b; either argument being null throws
     * NullPointerException.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }


    /**
     * Lengths other than 8 or 4 skip both branches, so no lock is taken.
     */
    private static void syncOnDouble(int[] highBits, Object[] value, int lowBits) {
        // Only takes and releases the lock on Double.class.
        if (highBits.length == 8)
            synchronized (Double.class) {
            }
        else if (highBits.length == 4)
            synchronized (Double.class) {
            }
    }


    /**
     * Hashes the message's default-charset bytes and writes each digest byte as two lowercase hex
     * digits, giving 32 characters. Masking with 255 makes the byte unsigned: -1 becomes "ff", and
     * 10 becomes "a", which the loop pads to "0a".
     */
    public static final String md5Hex(String msg) throws NoSuchAlgorithmException {
        MessageDigest mdInst = MessageDigest.getInstance("MD5");
        mdInst.update(msg.getBytes());
        byte[] md = mdInst.digest();
        StringBuilder sb = new StringBuilder();
        for(byte md0 : md){
            String hex = Integer.toHexString(255 & md0);
            while (hex.length()<2){
                hex = "0"+hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Splits on ';' and maps the text before each block's first "={" to the text between that
     * marker and the block's last '}'. For example, "a={1};b={x}" gives a→1 and b→x. A block
     * without "={" or '}' makes substring throw, and that block is skipped. A repeated name keeps
     * its last data. A null metadata throws outside the try.
     */
    private static Map<String, String> parseBlockMap(String metadata) {
        String[] blocks = metadata.split(";");
        Map<String, String> blockDics = new HashMap<>();
        for (String block : blocks) {
            try {
                int startIndex = block.indexOf("={");
                String name = block.substring(0, startIndex);
                startIndex = block.indexOf(name + "={") + name.length() + "={".length();
                int endIndex = block.lastIndexOf("}");
                String data = block.substring(startIndex, endIndex);
                blockDics.put(name, data);
            } catch (Exception e) {
            }
        }
        return blockDics;
    }


    /**
     * Parameter types are taken from the arguments' runtime classes. A method declared with
     * primitive parameters therefore does not match boxed arguments, and the lookup throws
     * NoSuchMethodException. Only methods declared on the instance's own class are searched, not
     * its superclasses. A null argument throws NullPointerException.
     */
    public static Object invokePrivate(Object instance, String methodName, Object[] parameters) throws NoSuchMethodException {
        if(instance == null)
            return null;
        int count = parameters.length;
        Class[] parameterTypes = new Class[count];
        for (int i = 0; i < count; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }
        try {
            Method method = instance.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(instance, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Rethrows the exception raised inside the invoked method, wrapped in an unchecked
            // exception; an IllegalAccessException instead falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }


    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        // One factor scales both axes, which keeps the aspect ratio. For example, 400x300 with
        // newWidth 200 gives a factor of 0.5 and a 200x150 result.
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 产生缩放后的Bitmap对象
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height,
                matrix, true);
        // The origin is recycled, so callers must not draw or read the bitmap they passed in after
        // this returns.
        if (!origin.isRecycled()) {
            origin.recycle();// 释放Bitmap
        }
        return newBM;
    }


    private void putJsonValue(String key, Object value, JSONObject result) throws JSONException {
        // A null key, value or target leaves the target unchanged. A non-JSONObject value is put
        // under the key and replaces any existing entry.
        if (key == null || value == null || result == null)
            return;
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                it.next();
            }
        } else
            result.put(key, value);
    }
}
