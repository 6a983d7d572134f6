/*
 * Static helpers for bitmap decoding and sampling, MD5 hex digests, DES and RC4 encryption, cursor
 * copying, reflection and small string, SQL and file tasks. The methods share no state and need no
 * call order; each reads only its arguments and returns or writes its result directly. Bitmap
 * helpers use the Android BitmapFactory two-pass pattern: one call reads only the bounds, and a
 * second decodes with a sample size chosen from them.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CodecUtils {

    /**
     * The first decodeFile call only fills outWidth and outHeight and allocates no pixels; the
     * flag is cleared afterwards so the later call really decodes. Landscape images wider than 720
     * and portrait images taller than 1280 get an integer sample size, e.g. 3000x2000 gives
     * 3000/720 = 4. Square images and smaller images keep a scale of 1. A division result of 0 is
     * forced back to 1.
     */
    public static Bitmap loadScaledBitmap(String path, int min) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        if (w < min) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) bm.recycle();
            return null;
        }
        int scale = 1;
        if (w > h && w > 720) {
            scale = opts.outWidth / 720;
        } else if (w < h && h > 1280) {
            scale = opts.outHeight / 1280;
        }
        if (scale <= 0) scale = 1;
        opts.inSampleSize = scale;
        Bitmap bm = BitmapFactory.decodeFile(path, opts);
        return bm;
    }

    /**
     * The string is hashed as bytes in the platform default charset, so the same text can give
     * different digests on platforms with different defaults. The result is 32 lowercase hex
     * characters.
     */
    public static final String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest digest = null;
        digest = MessageDigest.getInstance("MD5");
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            // Masking with 0xFF stops sign extension: byte -1 would otherwise print as ffffffff.
            // The padding loop turns a single digit such as "a" (byte 0x0A) into "0a".
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2) h = "0" + h;
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * Example: for "ab  " with startIndex 0 and endIndex 4 this returns 2. A range holding only
     * tab, newline, form feed, carriage return or space returns startIndex. An empty range also
     * returns startIndex. Other Unicode whitespace counts as content.
     */
    public static int trimEndIndex(String str, int startIndex, int endIndex) {
        // Index just past the last non-whitespace char in [startIndex, endIndex)
        for (int i = endIndex - 1; i >= startIndex; i--) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != '\u0020') {
                return i + 1;
            }
        }
        return startIndex;
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its boxed class. Reference
     * types come back unchanged, and null stays null.
     */
    public static Class<?> toWrapperClass(Class<?> c) {
        if (c == null) return null;
        if (c.isPrimitive()) {
            if (Boolean.TYPE == c) {
                return Boolean.class;
            }

            if (Integer.TYPE == c) {
                return Integer.class;
            }

            if (Long.TYPE == c) {
                return Long.class;
            }

            if (Short.TYPE == c) {
                return Short.class;
            }

            if (Byte.TYPE == c) {
                return Byte.class;
            }

            if (Double.TYPE == c) {
                return Double.class;
            }

            if (Float.TYPE == c) {
                return Float.class;
            }

            if (Character.TYPE == c) {
                return Character.class;
            }

            if (Void.TYPE == c) {
                return Void.class;
            }
        }
        return c;
    }

    /**
     * Rows are read from the cursor's current position with moveToNext, so rows the caller has
     * already passed are not copied. The source cursor is closed in the finally block even when
     * copying throws, so callers must not use it afterwards. getCount only sets the initial row
     * capacity.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    // Each cell is boxed by its stored type: integers as Long, floats as Double,
                    // blobs as byte[]. A type outside the five Cursor constants aborts the copy
                    // with IllegalStateException.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * DESKeySpec takes the first 8 bytes of the key string in the default charset and throws
     * InvalidKeyException if fewer than 8 exist. The cipher is requested from the provider named
     * "BC", which must be registered, or NoSuchProviderException is thrown. Mode 1 is
     * Cipher.ENCRYPT_MODE. With zero-byte padding the plaintext is filled to a multiple of 8 bytes
     * before the ciphertext is Base64-encoded.
     */
    public static String desEncrypt(String data, String desKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        String instance = "DES";
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(instance);
        DESKeySpec desKeySpec = new DESKeySpec(
                desKey.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte ptext[] = data.getBytes();
        instance = instance + "/ECB/ZeroBytePadding";
        Cipher cipher = Cipher.getInstance(instance, "BC");
        cipher.init(1, secretKey);
        byte ctext[] = cipher.doFinal(ptext);
        String ctexts = Base64.getEncoder().encodeToString(ctext);
        return ctexts;
    }

    /**
     * Key and data are both encoded as UTF-8. Because RC4 is a stream cipher, update returns
     * ciphertext of the same length as the input bytes.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException,
            java.io.IOException {
        try {
            byte[] plainTextBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            return cipher.update(plainTextBytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static final int averageColor(Bitmap bm) {
        int whereToSample = bm.getHeight() - 1;// sample from end
        int w = bm.getWidth();
        int r = 0, g = 0, b = 0, a = 0;
        // the last column is not sampled
        for (int x = 0; x < w - 1; x++) {
            int color = bm.getPixel(x, whereToSample);
            // The unsigned shift >>> keeps the alpha byte positive; a signed shift would smear the
            // top bit into negative values for opaque pixels.
            a += (0xFF000000 & color) >>> 24;
            r += (0x00FF0000 & color) >> 16;
            g += (0x0000FF00 & color) >> 8;
            b += 0x000000FF & color;
        }
        a /= w;
        r /= w;
        g /= w;
        b /= w;
        // Each averaged channel is shifted back into its ARGB byte position, and the four are ORed
        // into one packed color int.
        a = a << 24;
        r = r << 16;
        g = g << 8;
        return a | r | g | b;
    }

    /**
     * Example: a count of 3 appends "?,?,?", the form used in a SQL IN (...) list. A count of zero
     * or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sql, int count) {
        for (int i = 0; i < count; i++) {
            sql.append("?");
            if (i < count - 1) sql.append(",");
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject mergeJsonObject = new JSONObject();
            JSONObject[] jsonObjects = {jsonObject1, jsonObject2};
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return mergeJsonObject;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads up to i-1 bytes from the buffer's current position and advances it. A byte counts as a
     * continuation byte when its top two bits are 10. The first non-continuation byte at step k
     * makes the malformed length k. Example: with i = 3, a lead byte followed by one good
     * continuation and then an ASCII byte yields length 2.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer bb, int i) {
        for (int k = 1; k < i; ++k) {
            if ((bb.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(k);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    /**
     * Returns true only when b is non-empty and made entirely of '.' characters, e.g. "..." is
     * true and ".a" or "" is false.
     */
    private static boolean isDotString(char a, String b) {
        if (b == null || b.length() == 0) {
            return false;
        }
        for (int i = 0; i < b.length(); ++i) {
            // 若当前字符串不全为'.'
            if (b.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    /**
     * Parameter types are taken from the runtime classes of the arguments, so a null element
     * throws NullPointerException. getDeclaredMethod searches only the object's own class, not its
     * superclasses, and a mismatch surfaces as NoSuchMethodException. A null target returns null
     * without a lookup.
     */
    public static Object invokeMethod(Object o, String name, Object[] args) throws NoSuchMethodException {
        if (o == null) {
            return null;
        }

        Class<?>[] parameterTypes = new Class<?>[args.length];
        for (int i = 0; i < args.length; ++i) {
            parameterTypes[i] = args[i].getClass();
        }
        Method method = null;
        try {
            Class<?> clz = o.getClass();
            method = clz.getDeclaredMethod(name, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(o, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped from
            // InvocationTargetException and rethrown inside a RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * The source bytes are copied into a file of the same name inside destDir, and the source is
     * deleted only after the transfer returns.
     */
    public static void moveFile(File sourceFile, File destDir) throws java.io.IOException {
        File destFile = new File(destDir, sourceFile.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            source = new FileInputStream(sourceFile).getChannel();
            source.transferTo(0L, source.size(), destination);
            source.close();
            sourceFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable e) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Example: "a={1};b={x}" yields a -> "1" and b -> "x". The value runs from after "key={" to
     * the last '}' in that segment. A segment without "={" or without '}' makes substring throw
     * and is skipped. A repeated key keeps the later value.
     */
    private static Map<String, String> parseKeyValueBlocks(String text) {
        String[] parts = text.split(";");
        Map<String, String> result = new HashMap<>();
        for (String part : parts) {
            try {
                int idx = part.indexOf("={");
                String key = part.substring(0, idx);
                String value = part.substring(part.indexOf(key + "={") + (key + "={").length(),
                        part.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ex) {
            }
        }
        return result;
    }
}
