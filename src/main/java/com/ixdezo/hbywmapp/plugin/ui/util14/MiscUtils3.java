/*
 * Static, stateless helpers for SQL placeholder lists, DES and RC4 encryption, reflective method
 * calls, bitmap averaging, scaling and JPEG compression, span setting on a SpannableString and
 * parsing of "name={value}" blocks, plus small comparison and scanning routines. Nothing is shared
 * between methods and no call order is needed; parseRatio is the only instance method and works on
 * the receiver's toString(). scaleBitmap and compressBitmap both recycle the bitmap they are
 * given, so callers must keep only the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils3 {

    public static void appendPlaceholders(StringBuilder builder, int count) {
        // A count of 3 appends "?,?,?"; a comma goes only between marks, and a count of zero or
        // less appends nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static int indexOfClass(Object[] haystack, Class cls) {
        if (haystack == null || haystack.length == 0) {
            return -1;
        }
        // Exact runtime-class match, skipping nulls; returns the first index or -1.
        for (int i = 0, len = haystack.length; i < len; i++) {
            if (haystack[i] != null && haystack[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 加密字符串
     *
     * @param content    待加密字符串
     * @param encryptkey 加密密钥
     */
    public static String encryptDes(String content, String encryptkey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // Only the first 8 bytes of the key in the default charset are used, and a shorter key
        // throws InvalidKeyException; the cipher comes from the provider named "BC".
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(encryptkey.getBytes()));
        byte[] data = content.getBytes();
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString((cipher.doFinal(data)));

    }

    /**
     * Calculates the average color value of the last line of pixels in a bitmap
     *
     * @return the averge color value
     */
    public static final int averageColor(Bitmap bitmap) {
        // Samples only the bottom pixel row; the local named height actually holds the bitmap
        // width.
        final int lastLineIndex = bitmap.getHeight() - 1;
        final int height = bitmap.getWidth();
        int a = 0, r = 0, g = 0, b = 0;

        for (int i = 0; i < height - 1; i++) {
            final int pixel = bitmap.getPixel(i, lastLineIndex);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0xFF0000) >> 16;
            g += (pixel & 0xFF00) >> 8;
            b += pixel & 0xFF;
        }

        // Integer division truncates each channel sum toward zero.
        a /= height;
        r /= height;
        g /= height;
        b /= height;

        // Channels are packed back as ARGB, alpha in the top byte.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            // The high nibble comes first, in uppercase, so byte 0x3C becomes "3C" and the output
            // is twice the input length.
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }

    private static void synchronizeNoop(int[] intArray, Object[] tokenPositions, int
            positionIncrement) {
        // Acquires and at once releases the monitor of Double.class, so a call can block while
        // another thread holds that lock; arrays of other lengths return immediately.
        if (intArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (intArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Shifts each byte in place and returns the same array; a negative numBits shifts left, a
     * positive one shifts right with sign extension.
     */
    private static byte[] shiftBytes(byte[] data, int numBits) {
        for (int i = 0; i < data.length; i++) {
            if (numBits < 0)
                data[i] <<= -numBits;
            else
                data[i] >>= numBits;
        }

        return data;
    }


    private static Map<String, String> parseBlocks(String zone) {
        // "a={1};b={x}" gives {a=1, b=x}; the value is the text between "={" and the block's last
        // '}', and because the split is on ';', a value containing ';' is cut apart.
        String[] blocks = zone.split(";");
        Map<String, String> result = new HashMap<>();
        for (String block : blocks) {
            try {
                // A block with no "={" or no closing '}' makes substring throw; the catch below
                // skips that block, and a repeated name keeps its last value.
                int index = block.indexOf("={");
                String _variname = block.substring(0, index);
                String id = _variname + "={";
                String _vari = block
                        .substring(block.indexOf(id) + id.length(), block.lastIndexOf("}"));
                result.put(_variname, _vari);
            } catch (Exception localException) {
            }
        }
        return result;
    }

    public static byte[] rc4Encrypt(String secret, String content) throws
            GeneralSecurityException, IOException {
        try {
            // Both the secret and the content are encoded as UTF-8, and the raw secret bytes
            // become the RC4 key.
            byte[] message = content.getBytes("UTF-8");

            byte[] secretByte = secret.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec rc4Key = new SecretKeySpec(secretByte, "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            // RC4 is a stream cipher, so update returns ciphertext as long as the message with no
            // padding.
            byte[] ciphertext = cipher.update(message);
            return ciphertext;
        } catch (Throwable ex) {
            // Every failure, including the IllegalArgumentException an empty secret causes in
            // SecretKeySpec, ends in the null return below rather than a thrown exception.
            ex.getMessage();
        }
        return null;
    }

    public static Object invokeMethod(Object object, String methodName, Object[] executeParams)
            throws NoSuchMethodException {
        if (object == null)
            return null;
        // Parameter types come from the arguments' runtime classes, so an Integer argument will
        // not find a method declared with int, and a null argument throws NullPointerException.
        int length = executeParams.length;
        Class[] classArray = new Class[length];
        for (int i = 0; i < length; i++) {
            classArray[i] = executeParams[i].getClass();
        }
        Method meth = null;
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses, and
            // throws NoSuchMethodException when nothing matches; setAccessible then allows private
            // methods to be called.
            meth = object.getClass().getDeclaredMethod(methodName, classArray);
            if (meth != null) {
                meth.setAccessible(true);
                return meth.invoke(object, executeParams);
            }
            return null;
        } catch (IllegalAccessException localIllegalAccessException) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped and rethrown inside an
            // unchecked RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
    }

    @SuppressWarnings("unchecked")
    public static <T, S> Map<Object, Object> toMap(Object[] items) {
        // Odd-length or empty arrays give the immutable empty map; otherwise pairs become
        // key/value entries, later duplicates overwriting earlier ones.
        final int length = items.length;
        if (length == 0) {
            return Collections.emptyMap();
        }

        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        final int size = (2 * length / 3) + 1;
        final Map<Object, Object> map = new HashMap(size);

        final int stepSize = 2;
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                final int index = i % stepSize;
                if (index == 0) {
                    key = items[i];
                } else {
                    map.put(key, items[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    public double parseRatio(String parseString, double defValue) {
        String listStr = toString();
        if (listStr == null) {
            return defValue;
        }
        try {
            // Splits at the first '/': "6/3" gives 2.0, while a missing '/', a zero denominator or
            // unparsable text returns defValue.
            int pos = listStr.indexOf("/");
            if (pos == -1) {
                return defValue;
            }
            double dem = Double.parseDouble(listStr.substring(pos + 1));
            if (dem == 0) {
                return defValue;
            } else {
                return (Double.parseDouble(listStr.substring(0, pos)) / dem);
            }
        } catch (NumberFormatException e) {
            return defValue;
        }

    }

    public static boolean equalsSafe(Object a, Object b) {
        if (a == null) {
            // Two nulls are equal; otherwise the first argument's equals decides.
            return b == null;
        }
        return a.equals(b);
    }

    public static byte[] compressBitmap(Bitmap bitmap, long size) {
        if (bitmap != null) {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Quality drops in steps of 10 from 100 while the output exceeds size, stopping at 0
            // even if still too large; the input bitmap is then recycled.
            int x = 100;
            while (baos.toByteArray().length > size && x > 0) {
                baos.reset();
                x -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, x, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }

        // create a matrix object
        Matrix matrix = new Matrix();
        // get the old image's width and height
        float sourceWidth = (float) bitmap.getWidth();
        float sourceHeight = (float) bitmap.getHeight();

        // get the width and height ratio for scaling
        float heightRatio = (float) (height / sourceHeight);
        // For a 200x100 source and a 100x100 target, the ratios are 0.5 wide and 1.0 high; the
        // larger one, 1.0, is used for both axes, so the output covers the target box and keeps
        // the aspect ratio.
        float widthRatio = (float) (width / sourceWidth);

        // scale by the larger ratio and keep aspect ratio
        if (heightRatio > widthRatio) {
            widthRatio = heightRatio;
        }

        // make the scale
        matrix.postScale(widthRatio, widthRatio);

        // create a scaled bitmap
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int) sourceWidth, (int) sourceHeight, matrix, true);

        // The source is recycled, so callers must use only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaled;
    }

    public static SpannableString highlightSpans(String source, int startPosition, Context ctx) {

        SparseArray spans = new SparseArray<>();

        SpannableString store = new SpannableString(source);
        // -1 is treated as position 0; any other value is used as given.
        startPosition = startPosition == -1 ? 0 : startPosition;
        int endPosition = startPosition + 10;

        // Spans are set only when at least ten characters exist from the start position; shorter
        // text comes back with no spans.
        if (store.length() >= endPosition) {
            // seven consecutive spans covering the ten characters from startPosition
            store.setSpan(spans.get(startPosition), startPosition, startPosition + 2, 33);
            store.setSpan(spans.get(startPosition), startPosition + 2, startPosition + 3, 33);
            store.setSpan(spans.get(startPosition), startPosition + 3, startPosition + 5, 33);
            store.setSpan(spans.get(startPosition), startPosition + 5, startPosition + 6, 33);
            store.setSpan(spans.get(startPosition), startPosition + 6, startPosition + 8, 33);
            store.setSpan(spans.get(startPosition), startPosition + 8, startPosition + 9, 33);
            store.setSpan(spans.get(startPosition), startPosition + 9, endPosition, 33);
        }

        return store;


    }

    public static int skipWhitespace(String s, int pos, int length) {
        // Returns the index of the first character that is not tab, newline, form feed, carriage
        // return or space, or length when there is none; length must not exceed s.length().
        for (int i = pos; i < length; i++) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return length;
    }
}
