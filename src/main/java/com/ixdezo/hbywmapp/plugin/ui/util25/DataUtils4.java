/*
 * Static helpers with no shared state: copying a database cursor into memory, moving a file,
 * decoding and compressing bitmaps, matching a URI host, positioning buffers for a coder result,
 * turning arrays and JSON into maps or objects, hashing and cipher helpers, and reflective method
 * lookup and invocation. No method calls another, so they can be called in any order. Some methods
 * consume their argument: copyCursor closes the source cursor and compressBitmap recycles the
 * bitmap, so callers must not use those objects afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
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
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Assorted cursor, file, bitmap, JSON and crypto helpers
 */
public class DataUtils4 {
    /**
     * Copies the remaining rows into an in-memory MatrixCursor, keeping each cell's SQLite storage
     * type (long, double, String or byte[]) instead of converting everything to text.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // getCount is only a capacity hint for the row storage.
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            // Iteration starts from the cursor's current position, so a fresh cursor at -1 yields
            // every row, while one already moved forward yields only the rows after it.
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // A type outside the five Cursor field types aborts the copy, and the
                            // finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
            return result;
        } finally {
            // The source is closed on success and on failure, so the caller owns only the returned
            // copy.
            cursor.close();
        }
    }

    public static byte[] rc4Encrypt(String key, String input) throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            byte[] bytes = input.getBytes("UTF-8");
            final Cipher rc4 = Cipher.getInstance("RC4");
            // The UTF-8 bytes of the key are used directly as the RC4 key, with no hashing or
            // derivation.
            final SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            rc4.init(Cipher.ENCRYPT_MODE, rc4Key);
            // RC4 is a stream cipher, so update returns ciphertext the same length as the UTF-8
            // input.
            result = rc4.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        // If any step inside the try throws, result is still null here.
        return result;
    }

    public static void moveFile(File from, File destDir) throws IOException {
        // The destination keeps the source's file name inside destDir.
        File to = new File(destDir, from.getName());
        FileChannel inputChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(to).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(from).getChannel();

            // Copies the whole source, from offset 0 for its full size, into the output channel.
            inputChannel.transferTo(0, inputChannel.size(), outChannel);
            inputChannel.close();
            // The source is deleted only after the transfer returns, so an exception during the
            // copy leaves the original in place.
            from.delete();
            inputChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    private Method findMethod(String name, Class[] parameterTypes)
            throws NoSuchMethodException {
        Class<?> cls = System.class;
        try {
            // getMethod finds public methods, including inherited ones.
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException ignored) {
        }

        // Only the methods declared on System itself are searched; superclasses are not walked
        try {
            // getDeclaredMethod also finds non-public methods, but only those declared on System.
            return cls.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException ignored) {
        }

        throw new NoSuchMethodException();
    }

    public static Bitmap decodeSampledBitmap(String pathName, int minWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. If the file
        // cannot be decoded they are -1, which is below any non-negative minWidth.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        // Reset so the final decode returns pixels rather than only bounds.
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;
        //小于最小需求直接判断失败
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int ratio = 1;
        // Landscape images wider than 720 are scaled by integer division: 2000x1000 gives ratio 2.
        // Portrait images taller than 1280 use height: 1080x3000 gives 2. Square images keep ratio
        // 1.
        if (width > height && width > 720) {
            ratio = (int) (opts.outWidth / 720);
        } else if (width < height && height > 1280) {
            ratio = (int) (opts.outHeight / 1280);
        }

        // BitmapFactory rounds the sample size down to a power of two, so a ratio of 3 decodes at
        // half size.
        opts.inSampleSize = ratio > 0 ? ratio : 1;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal; a null and a non-null never are.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Bytes -> upper-case hex String
     */
    private static String bytesToHex(byte[] bytes) {
        char[] buf = "0123456789ABCDEF".toCharArray();
        char[] chars = new char[2 * bytes.length];
        for (int index = 0; index < bytes.length; index++) {
            // Masking makes the byte unsigned, so -1 becomes 255 and is written as "FF", and 0x0A
            // is written as "0A".
            int v = bytes[index] & 0xFF;
            chars[index * 2] = buf[v >>> 4];
            chars[index * 2 + 1] = buf[v & 0xF];
        }
        return new String(chars);
    }

    /**
     * Takes and at once releases the Double.class monitor when the array length is 8 or 4, and
     * does nothing for any other length.
     */
    private static void syncOnDouble(int[] arrayOfInt, Object[] arrayOfObject, int paramInt) {
        switch (arrayOfInt.length) {
            case 8:
                synchronized (Double.class) {
                }
                break;
            case 4:
                synchronized (Double.class) {
                }
                break;
            default:
        }
    }

    /**
     * With allContain true an entry must equal the host exactly; with false it only has to occur
     * in it, so the entry "b.c" matches the host "a.b.c" only in the second mode. Empty entries
     * are skipped.
     */
    public static boolean matchesHost(String mimeTypeAndHost, List<String> linkPaths, boolean allContain) {
        if (mimeTypeAndHost == null || linkPaths == null || linkPaths.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(mimeTypeAndHost);
        String host = uri.getHost();
        // Strings without an authority part, such as a bare word, have no host and never match.
        if (host == null) {
            return false;
        }
        for (String url : linkPaths) {
            if (!TextUtils.isEmpty(url)) {
                if (allContain) {
                    if (TextUtils.equals(host, url)) {
                        return true;
                    }
                } else {
                    if (host.contains(url)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Moves both buffers to the given positions, then returns OVERFLOW when dstRemaining is
     * nonzero and srcRemaining - srcLength >= dstRemaining. For example 10, 4 and 6 give 6 >= 6,
     * so OVERFLOW, while dstRemaining 0 always gives UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer srcBuffer, int srcLength, int srcRemaining, ByteBuffer dstBuffer, int destLength, int dstRemaining) {
        ((Buffer) srcBuffer).position(srcLength);
        ((Buffer) dstBuffer).position(destLength);
        if (0 != dstRemaining) {
            if ((srcRemaining - srcLength) >= dstRemaining) {
                return CoderResult.OVERFLOW;
            }
        }
        return CoderResult.UNDERFLOW;
    }

    public static final int averageBottomRowColor(Bitmap bm) {
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        // Samples only the bottom pixel row.
        final int y = bm.getHeight() - 1;
        final int w = bm.getWidth() - 1;
        final int width = bm.getWidth();
        for (int x = 0; x < w; x++) {
            final int color = bm.getPixel(x, y);
            // ~0xffffff is the mask 0xFF000000, and the unsigned shift turns alpha into 0..255
            // even when the sign bit is set.
            a += (~0xffffff & color) >>> 24;
            r += (0xff0000 & color) >> 16;
            g += (0xff00 & color) >> 8;
            b += color & 0xff;
        }
        a /= width;
        r /= width;
        g /= width;
        b /= width;
        // Packs the averaged channels back into one ARGB int.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    public static <T, S> Map<Object, Object> arrayToMap(Object[] keysAndValues) {
        int len = keysAndValues.length;
        // Empty or odd-length input gives an immutable empty map, so callers cannot add to it.
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len % 2 != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object k = null;
        // Even indexes are keys and odd indexes their values: [a, 1, b, 2] gives {a=1, b=2}. A
        // repeated key keeps its last value.
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    k = keysAndValues[i];
                } else {
                    map.put(k, keysAndValues[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject tranJson = new JSONObject();
            JSONObject[] jsonObjs = new JSONObject[2];
            jsonObjs[0] = json1;
            jsonObjs[1] = json2;
            for (JSONObject map : jsonObjs) {
                // A null argument is skipped, so either JSON object may be null.
                if (map == null) {
                    continue;
                }
                Iterator<String> keys = map.keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
            return tranJson;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns the index of the first character in [pos, endpos) that is not a space, tab, CR, LF
     * or form feed, or endpos if there is none: "  ab" from 0 to 4 gives 2, and pos >= endpos
     * returns endpos at once.
     */
    public static int skipWhitespace(String input, int pos, int endpos) {
        for (int i = pos; i < endpos; i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n' && c != '\f') {
                return i;
            }
        }
        return endpos;
    }

    /**
     * DES encryption
     */
    public static String desEncrypt(String password, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchProviderException, NoSuchPaddingException,
            BadPaddingException, IllegalBlockSizeException {

        // Create a DESKeySpec object using the key.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());

        // Create a SecretKeyFactory that converts the DESKeySpec to a key,
        // also using DES.
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");

        // Generate the DES SecretKey from the key spec.
        SecretKey secretkey = keyfactory.generateSecret(keySpec);

        // Both the key and the data use the platform default charset. DESKeySpec needs at least 8
        // key bytes and uses only the first 8. The "BC" provider must be registered, otherwise
        // NoSuchProviderException is thrown.
        byte dataBytes[] = password.getBytes();

        // Get a DES/ECB Cipher with zero-byte padding from the BC provider
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        // Initialize the Cipher
        cipher.init(Cipher.ENCRYPT_MODE, secretkey);

        // Encrypt the data
        byte encryptedData[] = cipher.doFinal(dataBytes);
        // Standard Base64 alphabet with padding and no line breaks.
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    private void putJsonValue(String key, Object value, JSONObject tmp) throws JSONException {
        // A null key, value or target leaves the target unchanged.
        if (key == null || value == null || tmp == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            // A plain value replaces any existing value under the same key.
            tmp.put(key, value);
            return;
        }
        JSONObject tmpJson = (JSONObject) value;
        Iterator<String> iterator = tmpJson.keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    /**
     * 进行Base64转码与反转码的方法
     */
    public static String base64Convert(String input, String encode, int mode) {
        // Mode 1 selects encoding and mode 2 decoding; any other mode throws before the input is
        // examined.
        if (mode == 1 || mode == 2) {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            // Null or empty input gives "" in both modes.
            if (input == null || input.length() == 0) {
                return "";
            }
            try {
                byte[] bytes = null;
                if (mode == 1) {
                    bytes = input.getBytes();
                } else if (mode == 2) {
                    // Input that is not valid Base64 makes decode throw IllegalArgumentException,
                    // which the catch turns into "".
                    bytes = decoder.decode(input.getBytes());
                }
                if (bytes == null || bytes.length == 0) {
                    return "";
                }
                if (mode == 1) {
                    return encoder.encodeToString(null);
                } else if (mode == 2) {
                    return new String((byte[]) null);
                } else {
                    return null;
                }
            } catch (Throwable e) {
            }
            return "";
        } else {
            throw new IllegalArgumentException("wrong mode.");
        }
    }

    /**
     * 图片压缩
     * 压缩倍率在0（包含）到100（包含）之间，为了使图像数据最小，压缩为0；为了使图像质量最佳，压缩为100。
     *
     * @param bitmap  - 需要压缩的图片
     * @param maxSize - 最大尺寸
     * @return 字节数组
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        byte[] byteArray = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 until the JPEG fits maxSize or quality reaches
            // 0, which is at most 11 attempts; the result can still exceed maxSize at quality 0.
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > maxSize) {
                // Clearing the stream makes each attempt's size measure only that encoding.
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled()) {
                // The input bitmap is recycled, so the caller must not draw it afterwards. A null
                // bitmap returns null.
                bitmap.recycle();
            }
            byteArray = baos.toByteArray();
        }
        return byteArray;
    }

    /**
     * MD5 摘要，返回小写十六进制字符串
     *
     * @throws NoSuchAlgorithmException
     */
    public static final String md5(String data) throws NoSuchAlgorithmException {
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
        // The text is hashed in the platform default charset.
        md.update(data.getBytes());
        byte[] encodedValue = md.digest();
        StringBuilder builder = new StringBuilder();
        for (byte b : encodedValue) {
            String tempstr = Integer.toHexString(b & 0xff);
            // Pads single-digit values so each byte takes two characters: 0x0f becomes "0f".
            while (tempstr.length() < 2) {
                tempstr = "0" + tempstr;
            }
            builder.append(tempstr);
        }
        return builder.toString();
    }

    public static Object invokeMethod(Object target, String methodName, Object[] params) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        int argLength = params.length;
        Class[] classes = new Class[argLength];
        for (int i = 0; i < argLength; i++) {
            // Parameter types come from the arguments' runtime classes, so a method declared with
            // int is not found for an Integer argument, and a null argument throws
            // NullPointerException.
            classes[i] = params[i].getClass();
        }
        try {
            // Only methods declared on the target's own class are searched, not inherited ones.
            // NoSuchMethodException reaches the caller.
            Method method = target.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                // Makes private methods callable.
                method.setAccessible(true);
                return method.invoke(target, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unwrapped inside a
            // RuntimeException, while an access failure falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }
}
