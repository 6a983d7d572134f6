/*
 * Static helpers that share no state, and none of them calls another: flat array to map,
 * charset-decoder result helpers, primitive-to-wrapper mapping, URL host matching against a list,
 * hex, MD5 and Base64 encoding, byte shifting and XOR, a reflective lookup on System, sampled
 * bitmap decoding, a network connectivity check and moving a file through channels. Apart from
 * findMethod, every method is static. Side effects are limited to moving buffer positions,
 * shifting a byte array in place, recycling a temporary bitmap and moving a file on disk.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralUtils4 {

    /**
     * Pairs elements as key then value. Zero or an odd number of elements gives an immutable empty
     * map. A later duplicate key replaces the earlier one; for example, ["k", 1, "k", 2] gives
     * {k=2}.
     */
    public static <T, S> Map<Object, Object> pairsToMap(Object[] pairs) {
        final int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        // The initial capacity for length 4 is 4*2/3+1 = 3.
        Map<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; ++i) {
            try {
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    map.put(key, pairs[i]);
                }
            } catch (Throwable e) {
            }
        }

        return map;
    }

    /**
     * OVERFLOW is returned only when needsOutputSize is non-zero and the bytes between mark and
     * inPosition reach it. For example, mark 0, inPosition 2 and needsOutputSize 2 give OVERFLOW,
     * while inPosition 1 gives UNDERFLOW.
     */
    public static CoderResult flushCoderResult(ByteBuffer in, int mark,
                                               int inPosition, ByteBuffer out, int outPosition,
                                               int needsOutputSize) {
        // restore the position
        in.position(mark);
        out.position(outPosition);

        if (needsOutputSize != 0 && inPosition - mark >= needsOutputSize) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Non-primitive and null classes come back as given; boolean.class maps to Boolean.class.
     */
    public static Class<?> primitiveToWrapper(final Class<?> cls) {
        Class<?> convertedClass = cls;
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }

    /**
     * A null url, a null or empty host list, or a URL with no host, such as a relative path, gives
     * false. Empty entries are skipped. Strict mode requires exact, case-sensitive equality. Loose
     * mode accepts any host containing the entry, so the entry "b.c" matches both "a.b.c" and
     * "b.cd".
     */
    public static boolean isHostMatched(String url, List<String> hosts, boolean strictMode) {
        if (url == null || hosts == null || hosts.isEmpty()) return false;
        Uri parse = Uri.parse(url);
        String host = parse.getHost();
        if (host == null) return false;

        for (String trustHost : hosts) {
            if (TextUtils.isEmpty(trustHost)) continue;
            if (strictMode) {
                if (TextUtils.equals(host, trustHost)) {
                    return true;
                }
            } else {
                if (host.contains(trustHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Masks each byte to 0..255 and writes its high and low nibbles as uppercase digits. For
     * example, 0x3F gives "3F" and the byte -1 gives "FF".
     */
    private static String bytesToHex(byte[] arrayBytes) {
        char[] digest = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] value = new char[2 * arrayBytes.length];
        for (int i = 0; i < arrayBytes.length; i++) {
            int v = arrayBytes[i] & 0xff;
            value[2 * i] = digest[v >>> 4];
            value[2 * i + 1] = digest[v & 0x0f];
        }
        return new String(value);
    }

    /**
     * Briefly locks Double.class when the array length is 8 or 4; otherwise it returns at once.
     */
    private static void syncPlaceholder(final int[] bytes,
                                        final Object[] buffer, final int j) {
        if (bytes.length == Double.BYTES) {
            synchronized (Double.class) {
            }
        } else if (bytes.length == Integer.SIZE / 8) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Changes the given array in place and returns that same array. A negative count shifts left;
     * a positive count shifts right with the sign extended. For example, -128 >> 1 gives -64, and
     * 0x41 << 2 gives 0x104, cut to 0x04.
     */
    private static byte[] shiftBytes(byte[] data, int bits) {
        for (int i = 0; i < data.length; i++) {
            if (bits < 0)
                data[i] <<= -bits;
            else
                data[i] >>= bits;
        }
        return data;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits. A null src throws NullPointerException.
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());

        byte[] md5Bytes = md5.digest();
        StringBuilder hexValue = new StringBuilder();
        // Iterating bytes as ints extends the sign, so the mask restores 0..255. For example, the
        // byte -16 becomes 240 and is written "f0". The padding loop turns 0x0A into "0a".
        for (int b : md5Bytes) {
            b = 255 & b;
            String hexc = Integer.toHexString(b);
            while (hexc.length() < 2) hexc = "0" + hexc;
            hexValue.append(hexc);
        }
        return hexValue.toString();
    }

    /**
     * Uses exact class equality and skips null slots. For example, [1, "x"] with Integer.class
     * returns 0, while Number.class returns -1.
     */
    public static int indexOfClass(Object[] lists, Class<?> clz) {
        if (lists != null && lists.length != 0) {
            for (int i = 0, lists_length = lists.length; i < lists_length; i++) {
                if (lists[i] != null && lists[i].getClass().equals(clz)) return i;
            }
        }
        return -1;
    }

    /**
     * Get a CoderResult malformed object.
     */
    public static CoderResult malformedResult(ByteBuffer in, int b) {
        // use at least two bytes
        for (int i = 1; i < b; i++) {
            // test for continuation byte
            boolean isCont = (in.get() & 0xc0) == 0x80;
            // For example, with b=4 and the bytes 0x80 then 0x20, the first passes the 10xxxxxx
            // test and the second fails it at i=2, so two bytes are reported as malformed.
            if (!isCont) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(b);
    }

    /**
     * Both arrays must be non-null and the same length; the result is a new array and neither
     * input is changed. For example, 0x0F ^ 0xFF = 0xF0.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null)
            throw new NullPointerException("");

        if (a.length != b.length)
            throw new IllegalArgumentException("");

        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++)
            result[i] = (byte) (a[i] ^ b[i]);
        return result;
    }

    /**
     * Looks up the named method on System, first among its public
     * methods, then among the methods System itself declares
     *
     * @param name   the name of the method
     * @param params the method parameters
     * @return The java method object corresponding to that name
     * @throws NoSuchMethodException if neither lookup finds the method
     */
    private Method findMethod(String name, Class[] params) throws NoSuchMethodException {
        Class clazz = System.class;
        Method method;
        try {
            // getMethod also finds public methods that System inherits from Object.
            method = System.class.getMethod(name, params);
            return method;
        } catch (NoSuchMethodException ex) {
        }
        try {
            // getDeclaredMethod covers non-public methods declared on System itself.
            method = clazz.getDeclaredMethod(name, params);
            return method;
        } catch (NoSuchMethodException ex) {
        }
        // The exception thrown when both lookups fail carries no message.
        throw new NoSuchMethodException();
    }

    public static String base64Convert(String text, String charset, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        byte[] result = null;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            // Null or empty text gives "" without touching the codecs.
            if (text == null || text.length() == 0) {
                return "";
            }
            if (mode == 1) {
                result = text.getBytes();
            } else if (mode == 2) {
                result = decoder.decode(text.getBytes());
            }
            // A result that decodes to zero bytes is also reported as "".
            if (result == null || result.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(result);
            } else if (mode == 2) {
                return new String(result);
            }
        } catch (Throwable ex) {
            return "";
        }
        return null;
    }

    /**
     * 按照长宽为依据计算合理的图片压缩比例
     *
     * @param path       图片路径
     * @param minWidth 宽度最小限制（px）
     */
    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //仅仅解码边缘区域
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        // For example, 2000x1500 with minWidth 500 gives a sample size of 2000/720 = 2, and
        // 800x800 gives 1 because neither side dominates.
        int width = options.outWidth;
        int height = options.outHeight;

        //inSampleSize表示缩略图大小为原始图片大小的几分之一，若该值为3，则取出的缩略图的宽和高都是原始图片的1/3，图片大小就为原始大小的1/9
        int inSampleSize = 1;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else if (width > height && width > 720) {//如果宽度大的话根据宽度固定大小缩放
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {//如果高度高的话根据高度固定大小缩放
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        //设置缩放系数
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        //重新读入图片，注意此时options.inJustDecodeBounds 设为false
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按照长宽为依据计算合理的图片压缩比例
     *
     * @param intent     携带图片数据的Intent
     * @param minWidth 宽度最小限制（px）
     */
    public static Bitmap decodeIntentBitmap(Intent intent, int minWidth) {
        // An Intent without a data Uri gives null before any decoding.
        if (intent.getData() == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        //仅仅解码边缘区域
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        //inSampleSize表示缩略图大小为原始图片大小的几分之一，若该值为3，则取出的缩略图的宽和高都是原始图片的1/3，图片大小就为原始大小的1/9
        int inSampleSize = 1;
        // An image narrower than minWidth yields null after its full-size decode is recycled.
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else if (width > height && width > 720) {//如果宽度大的话根据宽度固定大小缩放
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {//如果高度高的话根据高度固定大小缩放
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        //设置缩放系数
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;
        //重新读入图片，注意此时options.inJustDecodeBounds 设为false
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * A null context is reported as connected. Any exception during the lookup, such as a missing
     * service, gives false. Otherwise the result is true only if some network is both available
     * and in the CONNECTED state.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] anInfo = cm.getAllNetworkInfo();
            if (anInfo != null) {
                for (int i = 0; i < anInfo.length; i++) {
                    NetworkInfo info = anInfo[i];
                    if (info.isAvailable() && (info.getState() == NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {

        }
        return false;
    }

    public static boolean isBalancedParens(String str) {
        // An empty string gives false, and the first character must be an opening parenthesis.
        if (str.length() == 0) {
            return false;
        }
        char ch;
        int count;
        count = 0;
        for (int i = 0; i < str.length(); i++) {
            ch = str.charAt(i);
            if(i==0){
                if(ch != '('){
                    return false;
                }
            }else{
                if (ch == ')') {
                    if (count - 1 == 0) {
                        if(i==str.length()-1){
                        }else{
                            return false;
                        }
                    }
                }
            }
            // every character is counted
            count++;
        }
        return count == 0;
    }

    /**
     * The destination is saveDir joined with the source's file name, and FileOutputStream
     * truncates any file already there. The source is deleted only after transferTo returns.
     * Errors while copying are caught; the IOException declared by the method can come from the
     * closes in the catch block.
     */
    public static void moveFile(File oldfile,File saveDir) throws IOException {
        File file = new File(saveDir,oldfile.getName());
        FileChannel src = null;
        FileChannel dst;
        try {
            dst = new FileOutputStream(file).getChannel();
        } catch (Throwable e) {
            dst = null;
        }
        try {
            src = new FileInputStream(oldfile).getChannel();
            src.transferTo(0, src.size(), dst);
            src.close();
            oldfile.delete();
            src.close();
            if (null != dst)
                dst.close();
        } catch (Throwable e1) {
            if (null != src){
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }
    }

}
