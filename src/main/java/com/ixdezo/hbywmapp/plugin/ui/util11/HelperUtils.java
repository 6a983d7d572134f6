/*
 * Static helpers with no shared state, each usable alone: whitespace scanning and hex conversion
 * for strings, Base64, XOR, RC4 and DES conversions of bytes and text, SQL placeholder building,
 * file moving over NIO channels, bitmap scaling and sampled decoding, URL host matching against a
 * list, null-tolerant equality, array lookups and conversion to a map, reflective method calls and
 * a network connectivity check. Methods that catch failures mostly return an empty string, null,
 * false or a caller-supplied fallback instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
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

/**
 * @description 工具类
 */
public class HelperUtils {

    /**
     * Returns the index of the first character in [position, endPosition) that is not tab,
     * newline, form feed, carriage return or space, or endPosition if there is none; e.g. "  ab"
     * with 0 and 4 gives 2. endPosition must not exceed data.length().
     */
    public static int skipWhitespace(String data, int position, int endPosition) {
        int i = position;

        while (i < endPosition) {
            char c = data.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }

            ++i;
        }

        return endPosition;
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so the output is twice the
     * input length; masking with 0xFF maps a negative byte like -1 to 255, which gives "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * BASE64 转换
     *
     * @param content 源字符串
     * @param key     未使用
     * @param mode    1为编码 2为解码
     * @return 转换结果，失败时返回空字符串
     */
    public static String base64Convert(String content, String key, int mode) {
        // The mode is checked before the content, so a bad mode throws even for null or empty
        // content.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        String out = "";
        byte[] encrypedKey = null;
        byte[] dataSC = null;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (content == null || content.length() == 0)
            return out;
        try {
            // In mode 2 malformed Base64 makes the decoder throw; the catch below swallows it and
            // the method returns the empty string.
            if (mode == 1)
                dataSC = content.getBytes();
            else if (mode == 2)
                dataSC = decoder.decode(content.getBytes());
            if (dataSC == null || dataSC.length == 0) {
                return out;
            }
            if (mode == 1)
                out = encoder.encodeToString(encrypedKey);
            else if (mode == 2)
                out = new String(encrypedKey);
        } catch (Throwable ignored) {
        }
        return out;
    }

    /**
     * 异或
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and of equal length; bytes are combined pairwise, e.g. 0x0F
        // ^ 0xFF = 0xF0.
        byte[] out;
        if (a == null || b == null)
            throw new NullPointerException("");
        if (a.length != b.length)
            throw new IllegalArgumentException("");
        out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * 在字符串后面添加 q 个 ？，以逗号分隔，最后一个后面不加逗号
     *
     * @param sb 目标字符串
     * @param q  添加的 ？ 个数
     */
    public static void appendPlaceholders(final StringBuilder sb, int q) {
        // Appends with no leading comma, so q = 3 adds "?,?,?" and q of zero or less adds nothing.
        for (int i = 0; i < q; ++i) {
            if (i < (q - 1)) {
                sb.append("?");
                sb.append(",");
            } else {
                sb.append("?");
            }
        }
    }

    /**
     * 判断字符串由纯点（.）组成
     */
    private static boolean isAllDots(char c, String s) {
        // Null or empty input counts as not all dots, so "" gives false, "..." gives true and "./"
        // gives false.
        if (s == null || s.length() == 0)
            return false;

        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.')
                return false;
        }
        return true;
    }

    /**
     * 移动文件
     *
     * @param src 原始文件
     * @param dir 需要移动到的目标文件夹
     */
    public static void moveFile(File src, File dir) throws IOException {
        // The target keeps the source's name inside dir; opening a FileOutputStream on it
        // truncates any existing file of that name.
        File rel = new File(dir, src.getName());
        FileChannel dstChannel = null, srcChannel = null;
        try {
            dstChannel = new FileOutputStream(rel).getChannel();
        } catch (Throwable throwable) {
        }
        try {
            srcChannel = new FileInputStream(src).getChannel();
            // 移动src文件中的所有数据，返回移动的字节数
            srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            srcChannel.close();
            // 删除src文件
            src.delete();
            srcChannel.close();
            if (dstChannel != null) {
                dstChannel.close();
            }
        } catch (Throwable throwable) {
            // Failures during the copy are not rethrown; only an IOException from closing a
            // channel can leave this method.
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        }
    }

    /**
     * RC4加密
     */
    public static byte[] rc4Encrypt(String seckey, String clear) throws GeneralSecurityException,
            IOException {
        byte[] encoded = null;
        try {
            // Both key and plaintext are UTF-8 encoded, and the key bytes are used directly as the
            // RC4 key; update is enough because RC4 output is as long as its input.
            byte[] input = clear.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(seckey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encoded = cipher.update(input);
            return encoded;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * DES加密（ECB，零字节填充），结果以BASE64编码返回
     */
    public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first 8 bytes of the key and throws InvalidKeyException if the key
        // has fewer than 8 bytes.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secreteKey = keyFactory.generateSecret(desKeySpec);

        // Uses the platform default charset, so the same text can encrypt differently on devices
        // with different defaults.
        byte[] clearText = content.getBytes();

        // Needs the "BC" provider to be registered, otherwise NoSuchProviderException is thrown;
        // zero padding fills to a multiple of 8 bytes, so 5 bytes of content give 8 bytes of
        // ciphertext and 12 Base64 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secreteKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(clearText));
    }

    /**
     * @description 按指定宽度等比缩放图片，并回收原图
     * @param bitmap
     * @param width
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // One factor scales both axes, keeping the aspect ratio; a 400x300 bitmap with width
            // 200 gives scale 0.5 and a 200x150 result.
            float scale = ((float) width) / bitmapWidth;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            // The input bitmap is recycled, so callers must not use it after this call.
            if (!bitmap.isRecycled()) bitmap.recycle();
            return resizeBitmap;
        } else {
            return null;
        }
    }

    /**
     * @description 判断url的host是否在list中
     * @param listIsFull true表示host与list中某一项相等时返回true；false表示
     *                   host包含list中某一项时返回true
     * @return
     */
    public static boolean isHostInList(String url, List<String> list, boolean listIsFull) {
        if (url == null || list == null || list.isEmpty())
            return false;

        // Only the parsed host is compared; a string without a scheme, such as "example.com/x",
        // has no host and yields false.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null)
            return false;
        for (String item : list) {
            // Empty items are skipped because an empty string would be contained in every host.
            if (TextUtils.isEmpty(item))
                continue;
            if (listIsFull) {
                if (TextUtils.equals(host, item))
                    return true;
            } else {
                // Substring match: host "img.example.com" matches item "example.com".
                if (host.contains(item))
                    return true;
            }
        }
        return false;
    }

    /**
     * @param a
     * @param b
     * @description 做避免空指针异常的判断
     */
    public static boolean safeEquals(Object a, Object b) {
        // Two nulls are equal; otherwise the result depends on a's equals, so the argument order
        // can matter.
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    /**
     * @param c
     * @param os
     * @description 返回数组中第一个类型为c的元素下标，没有则返回-1
     */
    public static int indexOfClass(Object[] os, Class c) {
        if (os == null || os.length == 0)
            return -1;
        int num = os.length;
        for (int i = 0; i < num; i++) {
            // Matches the exact runtime class only, so instances of subclasses do not count, and
            // null elements are skipped.
            if (os[i] != null && os[i].getClass().equals(c)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param objs
     * @description 将键值交替排列的数组转换为Map，长度为0或奇数时返回空Map
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] objs) {
        // A null array throws NullPointerException; the empty map returned for length zero or odd
        // length cannot be modified.
        int len = objs.length;

        if (len == 0)
            return Collections.emptyMap();

        if (len % 2 != 0) {
            return Collections.emptyMap();
        }

        HashMap<Object, Object> m = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; ++i) {
            try {
                if (i % 2 == 0) {
                    key = objs[i];
                } else {
                    // Pairs are taken as (even index, following odd index), so {"a", 1, "b", 2}
                    // gives {a=1, b=2}; a repeated key keeps its last value.
                    m.put(key, objs[i]);
                }
            } catch (Throwable e) {
            }
        }
        return m;
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context is treated as connected.
        if (context == null)
            return true;
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo[] = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null) {
                for (NetworkInfo networkInfo : mNetworkInfo) {
                    // True as soon as any network is both available and CONNECTED; a null network
                    // list or any exception gives false.
                    if (networkInfo.isAvailable()) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Parses this object's string as a fraction ('/' the character). Returns
     * <code>fail</code> on null, non-numeric value, zero denominator, etc.
     */
    public double parseFraction(String def, double fail) {
        String s = this.toString();
        if (s == null)
            return fail;
        try {
            // Splits at the first '/', so "3/4" gives 0.75, while "1/2/3" fails to parse its
            // denominator "2/3" and gives fail.
            int i = s.indexOf("/");
            if (i == -1)
                return fail;
            double d = Double.parseDouble(s.substring(i + 1));
            // The zero check on the denominator comes before the numerator is parsed, so "x/0"
            // returns fail without parsing "x".
            if (d == 0.0)
                return fail;
            double n = Double.parseDouble(s.substring(0, i));

            return (n / d);
        } catch (NumberFormatException nfe) {
            return fail;
        }
    }


    /**
     * @param target Target object to invoke the method on.
     * @param methodName Name of the method.
     * @param args  Arguments to the method.
     * @return The result returned by the method, or {@code null}.
     * @throws NoSuchMethodException
     * @description 通过反射调用方法
     */
    public static Object invokeMethod( Object target, String methodName, Object[] args) throws
            NoSuchMethodException {
        if ( target == null ) {
            return null;
        }
        // args and each of its elements must be non-null, because every parameter type is taken
        // from an argument's runtime class.
        Class[] paramTypes = new Class[args.length];
        for (int i=0; i<paramTypes.length; ++i) {
            paramTypes[i] = args[i].getClass();
        }

        try {
            // getDeclaredMethod looks only in the target's own class and needs exact types, so
            // inherited methods or methods with primitive or supertype parameters are not found
            // and NoSuchMethodException propagates.
            Method method = target.getClass().getDeclaredMethod( methodName, paramTypes );
            if ( method != null ) {
                method.setAccessible( true );
                return method.invoke( target, args );
            }
        } catch(IllegalAccessException ignore){
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method comes back wrapped in a RuntimeException,
            // while an access failure yields null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 只读取指定文件路径的图片资源，并且通过文件头部的读取操作来减小图片的解析内存占用
     *
     * @param filePath   文件路径
     * @param limitWidth 最小宽度，图片宽度小于该值时返回null
     * @return
     */
    public static Bitmap decodeSampledBitmap(String filePath, int limitWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the flag is
        // cleared afterwards so the final decode returns a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < limitWidth) {
            //小图：解码后立即回收，返回null
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 0;
        // Landscape images are sampled against 720 wide and portrait ones against 1280 high, with
        // integer division: 2000x1000 gives 2 and 1000x3000 gives 2, while a square or small image
        // uses 1.
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        // Keeps the sample size at least 1 when the division gives zero.
        options.inSampleSize = inSampleSize <= 0 ? 1 : inSampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

}
