/*
 * Static and instance helpers for hex and Base64 text, RC4 encryption, copying database cursors
 * into memory, scaling, decoding and JPEG-compressing bitmaps, reflective method lookup and calls,
 * building maps from flat arrays, and moving files through channels. The class keeps no fields,
 * and none of its methods calls another, so there is no shared state and no required call order.
 * Several bitmap helpers recycle the bitmap they are given, so callers must use only the returned
 * object afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils2 {
    // 只按数组长度获取锁，不做其他处理
    private static void checkLength(int[] values, Object[] args, int i) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    /**
     * Parses each pair of characters as one base-16 byte, so "0aFF" gives {10, -1} because 255 is
     * cast to byte; an odd trailing character is dropped, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexStringToBytes(String str) {
        byte[] bytes = new byte[(str.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).intValue();
        }
        return bytes;
    }
    /**
     * Copies every row after the cursor's current position into an in-memory MatrixCursor, and the
     * finally block closes the source even when copying throws. Type codes 0 to 4 match
     * Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB, and any other code throws.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            row[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            row[i] = cursor.getString(i);
                            break;
                        case 4:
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
    /*
      scaleBitmap 方法的作用是将一个 Android 中的位图 Bitmap 按照指定的宽度和高度进行等比例缩放，并返回缩放后的新图片。
      其中，Bitmap bitmap 参数表示原始的图像，float w 参数表示目标宽度，float h 参数表示目标高度。

      如果传入的 bitmap 参数为 null，则直接返回 null。否则，
      先获取传入图像的原始宽度和高度，并计算出需要进行缩放的 scaleWidth 和 scaleHeight 比例，取其中较大的值作为最终的缩放比例 scale。
      接着，创建一个缩放矩阵 matrix，并使用 postScale 方法进行缩放，最后使用 createBitmap 方法生成一个新的缩放后的位图 newbmp。

      最后，如果原始图像没有被回收（isRecycled），则调用 recycle 方法将其释放。最后返回新生成的图像 newbmp。
      注意，这里使用 Bitmap 类的 createBitmap 方法生成新的位图，接收参数包括源位图、目标区域、缩放矩阵等参数。
    */
    public static Bitmap scaleBitmap(Bitmap bitmap, float w, float h) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = w / width;
        float scaleHeight = h / height;
        // With the larger ratio the result covers the whole w by h box and one side may exceed it:
        // a 200x100 bitmap scaled to 100x100 gets ratios 0.5 and 1.0, so scale is 1.0 and the
        // output stays 200x100.
        float scale = scaleWidth;
        if (scaleHeight > scaleWidth) {
            scale = scaleHeight;
        }
        matrix.postScale(scale, scale);
        // Filtering is on for smoother scaling; the source is recycled next, so the caller's
        // original bitmap is unusable after this call.
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbmp;
    }

    /**
     * Parameter types come from the runtime classes of the arguments, so a method declared with a
     * primitive, interface or supertype parameter is not matched, and a null element throws
     * NullPointerException. Only methods declared on the object's own class are searched, not
     * inherited ones. A null object returns null, NoSuchMethodException propagates, an access
     * failure returns null, and an exception thrown by the target is rethrown wrapped in a
     * RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] argument) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class[] parameterTypes = new Class[argument.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = argument[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(object, argument);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }
    /**
     * Writes only when key, value and jsonObject are all non-null; jsonObject.put can still throw
     * JSONException, for example for a NaN or infinite number.
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key != null) {
            if (value != null) {
                if (jsonObject != null) {
                    if (value instanceof JSONObject) {
                        // 嵌套对象的键只被遍历，不写入 jsonObject
                        Iterator keys = ((JSONObject) value).keys();
                        while (keys.hasNext()) {
                            keys.next();
                        }
                        return;
                    }
                    jsonObject.put(key, value);
                }
            }
        }
    }

    /**
     * Appends size question marks separated by commas, so 3 gives "?,?,?"; zero or a negative size
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int size) {
        for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < size - 1) {
                builder.append(",");
            }
        }
    }
    /**
     * The UTF-8 bytes of key form the RC4 key, and update alone yields the ciphertext because RC4
     * is a stream cipher with no final block. Any failure, such as an unavailable algorithm or a
     * rejected key, is caught as Throwable and returns null, so the declared exceptions never
     * leave this method.
     */
    public static byte[] rc4Encrypt(String key, String cleartext) throws GeneralSecurityException, IOException {
        try {
            byte[] ciphertext = cleartext.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(ciphertext);
        } catch (Throwable cause) {
            cause.getMessage();
            return null;
        }
    }
    /*
        参数 intent 是一个 Android 中的 Intent 对象，
        参数 maxSize 是图片宽度的下限。该方法首先判断 intent 中是否带有数据，
        如果没有，则直接返回 null。然后判断图片路径是否为空（路径固定为空字符串），
        如果是，则直接返回 null。接着设置 inJustDecodeBounds 为 true，只解码图片的宽高，再将其设回 false。
        如果图片宽度小于 maxSize，则解码后回收位图并返回 null。否则横图宽度超过 720 或竖图高度超过 1280 时
        按比例计算 inSampleSize，最后使用 BitmapFactory.decodeFile 方法解码并返回位图。
     */
    public static Bitmap decodeScaledBitmap(Intent intent, int maxSize) {
        if (intent.getData() == null) {
            return null;
        }
        Bitmap bit = null;

            String picPath = "";
            if (TextUtils.isEmpty(picPath)) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // returns no pixels; on a decode error BitmapFactory reports a width of -1, which also
            // takes the early-return branch below.
            options.inJustDecodeBounds = true;
        bit = BitmapFactory.decodeFile(picPath, options);
            options.inJustDecodeBounds = false;

            int wid = options.outWidth;
            int hig = options.outHeight;
            if (wid < maxSize) {
                bit = BitmapFactory.decodeFile(picPath);
                if (bit != null && !bit.isRecycled()) {
                    bit.recycle();
                }
                return null;
            }
            int ratio = 1;
            // Only a landscape image wider than 720 or a portrait image taller than 1280 is
            // subsampled; for example, 3000x2000 gives 3000 / 720 = 4, so it decodes at about
            // 750x500. Square images keep ratio 1.
            if (wid > hig && wid > 720) {
                ratio = options.outWidth / 720;
            } else if (wid < hig && hig > 1280) {
                ratio = options.outHeight / 1280;
            }
            if (ratio <= 0) {
                ratio = 1;
            }
            options.inSampleSize = ratio;
            bit = BitmapFactory.decodeFile(picPath, options);


        return bit;
    }
    /**
     * Produces two uppercase hex digits per byte, the inverse of hexStringToBytes, so {10, -1}
     * gives "0AFF". Masking with 255 before the unsigned shift keeps a negative byte's high nibble
     * within 0 to 15; without it, -1 would shift to a huge index.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] result = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            int high = (bytes[i] & 255) >>> 4;
            int low = bytes[i] & 15;
            result[i * 2] = hexArray[high];
            result[(i * 2) + 1] = hexArray[low];
        }
        return new String(result);
    }
    /**
     * Base64 编码或解码
     *
     * @param str  待处理的字符串
     * @param mode 1 为编码，2 为解码
     * @return 处理结果，失败时为空字符串
     */
    public static String base64Convert(String str, String encodeDecode, int mode) {
        // The mode is checked before the empty-input test, so a bad mode throws even for empty
        // input; the encodeDecode parameter is not read.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            byte[] bytes = null;
            if (mode == 1) {
                // Both directions use the platform default charset, so "hi" encodes to "aGk=" and
                // decodes back. Malformed input, including line breaks or URL-safe characters,
                // makes the basic decoder throw, and the catch turns that into an empty string.
                bytes = str.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(str.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            String result = null;
            if (mode == 1) {
                result = encoder.encodeToString(bytes);
            } else if (mode == 2) {
                result = new String(bytes);
            }
            return result;
        } catch (Throwable t) {
            return "";
        }
    }
    /**
     * True only for a non-empty string made entirely of '.', so "..." is true and "a." is false;
     * ch is not read.
     */
    private static boolean isDotsOnly(char ch, String mac) {
        if (mac == null || mac.length() == 0) {
            return false;
        }
        int i = 0;
        while (i < mac.length()) {
            if (mac.charAt(i) != '.') {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * An empty or odd-length array returns the immutable shared empty map, so a caller that adds
     * to that result gets UnsupportedOperationException. Otherwise even indices are keys and odd
     * indices are their values, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] args) {
        int n = args.length;
        if (n == 0) {
            return (Map<Object, Object>) Collections.emptyMap();
        }
        if ((n % 2) != 0) {
            return (Map<Object, Object>) Collections.emptyMap();
        }
        // For 6 elements the capacity is 5, enough for 3 entries under the default 0.75 load
        // factor without a resize.
        Map<Object, Object> map = new HashMap<>((n * 2) / 3 + 1);
        Object k = null;
        Object v = null;
        for (int i=0; i<n; i++) {
            try {
                if ((i % 2) == 0) {
                    k = args[i];
                } else {
                    v = args[i];
                    map.put(k, v);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    /**
     * Shifts every byte in place and returns the same array. A negative startIndex shifts left by
     * its magnitude, so 0x81 shifted left by 1 becomes 0x02 after truncation. Otherwise the shift
     * is arithmetic and extends the sign, so 0x80 shifted right by 1 becomes 0xC0 rather than
     * 0x40.
     */
    private static byte[] shiftBytes(byte[] bytes, int startIndex){
        for (int i = 0; i < bytes.length; i++) {
            if (startIndex < 0) {
                bytes[i] = (byte) (bytes[i] << (-startIndex));
            } else {
                bytes[i] = (byte) (bytes[i] >> startIndex);
            }
        }
        return bytes;
    }

    /**
     * 在 System 类上查找 Method，先查公共方法，再查声明的方法
     *
     * @param fullName  the name of the desired method
     * @param arguments the parameter array
     * @return the member method
     * @throws NoSuchMethodException if no <code>Method</code> can be found
     */
    private Method findMethod(String fullName, Class[] arguments) throws NoSuchMethodException {
        // Only System is searched, whatever the caller passes. getMethod finds public methods,
        // including inherited ones, and getDeclaredMethod adds non-public ones declared on System
        // itself, which still need setAccessible before they can be invoked.
        Class<?> methodClass = System.class;
        try {
            return System.class.getMethod(fullName, arguments);
        } catch (NoSuchMethodException e) {
            try {
                return methodClass.getDeclaredMethod(fullName, arguments);
            } catch (NoSuchMethodException notDeclared) {
                methodClass = methodClass.getSuperclass();
                if (methodClass == null) {
                    throw new NoSuchMethodException();
                }
                throw new NoSuchMethodException();
            }
        }
    }


    /**
     * maxSize is a byte count. Quality starts at 100 and drops by 10 while the output is too
     * large, so there are at most 11 compressions (100 down to 0), and the result can still exceed
     * maxSize. The input bitmap is recycled before returning.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (quality > 0 && baos.toByteArray().length > maxSize) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();

    }

    /**
     * Copies the file into dir under the same name, overwriting any existing file there, and
     * deletes the source only after transferTo returns and the input stream is closed. Failures in
     * the copy block are swallowed after closing the channels, so only a failing close in that
     * catch can throw IOException.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileInputStream fis = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            // A failure to open the output is swallowed here, leaving outChannel null for the copy
            // step.
            outChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            fis = new FileInputStream(file);
            inChannel = fis.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            fis.close();
            file.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

}
