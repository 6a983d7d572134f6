/*
 * Collects independent helpers that never call one another: bitmap down-sampling on decode, parcel
 * and JSON reading, string and byte formatting, file moves through NIO channels, a network-state
 * check, MD5, DES and RC4 encryption, reflective method lookup and invocation, and steps for UTF-8
 * and Base64 decoders. No field is declared, so no state is shared and no call order is required.
 * Many helpers return a fallback such as null, 0, false or an empty result for null, empty or
 * unparsable input, though some throw on null instead.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils2 {
    /**
     * 获取视区压缩后的Bitmap
     *
     * @param filePath  文件的路径
     * @param maxLength 最小宽度的像素，图片宽度小于它时不解码
     * @return 压缩后的Bitmap，宽度不足时返回null
     */
    public static Bitmap decodeSampledBitmap(String filePath, int maxLength) {
        // A first decode with inJustDecodeBounds fills only outWidth and outHeight, so the size is
        // known without allocating pixels; the flag is cleared before the same options are reused
        // for the real decode.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int oldWidth = options.outWidth;
        int oldHeight = options.outHeight;
        // Images narrower than maxLength yield null; an unreadable file leaves outWidth at -1,
        // which also lands here for any non-negative maxLength.
        if (oldWidth < maxLength) {
            Bitmap oldBitmap = BitmapFactory.decodeFile(filePath);
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        // Landscape images are scaled by width against 720 and portrait ones by height against
        // 1280; square images keep a sample size of 1. Example: 3000x2000 gives 3000/720 = 4, and
        // the decoder, which rounds inSampleSize down to a power of two, returns about 750x500;
        // 1080x1920 gives 1920/1280 = 1, so no reduction.
        if (oldWidth > oldHeight && oldWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (oldWidth < oldHeight && oldHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        // Keeps inSampleSize at 1 or more whatever the division produced.
        options.inSampleSize = sampleSize <= 0 ? 1 : sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // readString consumes the parcel's next string slot, so the read position advances even
        // when null is returned; a null or empty string and malformed JSON both give null.
        final String stringValue = in.readString();
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException jsonException) {
            return null;
        }

    }

    public static String joinIntegers(List<Integer> intChars) {
        if (intChars == null) {
            return null;
        }
        // A null list gives null and an empty one ""; otherwise values are joined with commas and
        // no spaces, e.g. [1, 22, 3] becomes "1,22,3". A null element throws NullPointerException
        // when unboxed.
        final int size = intChars.size();
        if (size == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            String str = Integer.toString(intChars.get(i));
            result.append(str);
            if (i < size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    public static float dmsToDegrees(String dmsStr, String ref) {
        try {
            // Expects three comma-separated rationals for degrees, minutes and seconds, as in
            // "40/1,26/1,4614/100"; degrees and minutes are truncated to whole numbers while
            // seconds keep their fraction.
            String[] strs = dmsStr.split(",");
            String data = strs[0];
            String[] degreeDivisor = data.split("/");
            float degree = (int) (Float.parseFloat(degreeDivisor[0].trim()) / Float.parseFloat(degreeDivisor[1].trim()));
            data = strs[1];
            String[] minuteDivisor = data.split("/");
            float minute = (int) (Float.parseFloat(minuteDivisor[0].trim()) / Float.parseFloat(minuteDivisor[1].trim()));
            data = strs[2];
            String[] secondDivisor = data.split("/");
            float second = Float.parseFloat(secondDivisor[0].trim()) / Float.parseFloat(secondDivisor[1].trim());
            // Worked example: 40 + 26/60 + 46.14/3600 ≈ 40 + 0.43333 + 0.01282 = 40.44615.
            float dms = second / 3600.0F + minute / 60.0F + degree;
            if (ref.equals('H') || ref.equals('j')) {
                return -dms;
            } else {
                return dms;
            }
        } catch (RuntimeException ex) {
            // A missing field, bad number or null argument surfaces as a RuntimeException and is
            // reported as 0.
            return 0;
        }
    }

    static public void moveFile(File srcFile, File targetFile) throws IOException {
        // The destination is a file with the source's name inside targetFile, which is treated as
        // a directory.
        final File targetFile_ = new File(targetFile, srcFile.getName());
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        // A failure to open the output is swallowed, leaving outChannel null.
        try {
            outChannel = new FileOutputStream(targetFile_).getChannel();
        } catch (Throwable t) {
            outChannel = null;
        }

        try {
            inChannel = new FileInputStream(srcFile).getChannel();
            // The source is deleted only after transferTo returns; any Throwable in this block is
            // caught below, so only an IOException from the close calls there reaches the caller.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            srcFile.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable t) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // 不知道 就认为 联网的
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // Reports connected as soon as any network is both available and in the CONNECTED
                // state; no such network, a missing service or an exception gives false.
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest e = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the same text can hash differently where
        // the default charset differs.
        e.update(s.getBytes());
        byte[] digest = e.digest();
        StringBuilder hexString = new StringBuilder();
        byte[] digestBytes = digest;
        int length = digest.length;

        for (int i = 0; i < length; ++i) {
            byte digestByte = digestBytes[i];
            String digestString;
            // 255 & digestByte maps signed bytes to 0..255 (-1 becomes 255, "ff"), and the loop
            // left-pads with '0' (10 becomes "0a"), giving 32 lowercase hex characters for the
            // 16-byte digest.
            for (digestString = Integer.toHexString(255 & digestByte); digestString.length() < 2; digestString = "0" + digestString) {
                ;
            }

            hexString.append(digestString);
        }

        return hexString.toString();
    }

    private Method findMethod(String name, Class[] argTypes) throws NoSuchMethodException {
        Class clz = System.class;
        try {
            // The search always starts at System: first its public methods, inherited ones
            // included.
            return clz.getMethod(name, argTypes);
        } catch (java.lang.NoSuchMethodException e) {
            // fall-through
        }
        // The loop body either returns or throws into the catch on its first pass, so this step
        // checks only methods declared on System itself, non-public ones included, before
        // NoSuchMethodException is thrown.
        try {
            do {
                return clz.getDeclaredMethod(name, argTypes);
            } while ((clz = clz.getSuperclass()) != null);
        } catch (java.lang.NoSuchMethodException e) {
        }
        throw new NoSuchMethodException();
    }

    public static CoderResult malformedLength(ByteBuffer in, int length) {
        int i = 1;
        // Reads up to length - 1 bytes after a lead byte the caller has already consumed and stops
        // at the first that is not a UTF-8 continuation byte (top bits 10). Example: length 3 with
        // next byte 0x41 gives malformedForLength(1), and two valid continuations give
        // malformedForLength(3). Every byte read, the bad one included, advances the buffer, and
        // too few remaining bytes throw BufferUnderflowException.
        while (i < length) {
            byte b = in.get();
            if ((b & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
            ++i;
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * 主动调用某个方法
     * @param proxy 对象
     * @param proxyMethodName 方法名
     * @param proxyArgs 参数
     * @return 返回值
     * @throws NoSuchMethodException
     */
    public static Object invokeDeclaredMethod(Object proxy, String proxyMethodName, Object[] proxyArgs)
            throws NoSuchMethodException {
        if (proxy == null) {
            return null;
        }
        // Parameter types come from the arguments' runtime classes and getDeclaredMethod needs an
        // exact match, so a method taking int is not found for an Integer argument; a null
        // argument or null array throws NullPointerException.
        int len = proxyArgs.length;
        Class[] paramTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            paramTypes[i] = proxyArgs[i].getClass();
        }

        Method method = null;
        try {
            // Only methods declared on the object's own class are searched, not inherited ones;
            // setAccessible lets private ones be called.
            method = proxy.getClass().getDeclaredMethod(proxyMethodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(proxy, proxyArgs);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked with the
            // original as cause, while an access failure yields null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    private static boolean isAllDots(char firstChar, String fullText) {
        if (fullText == null || fullText.length() == 0) {
            return false;
        }
        final int len = fullText.length();
        // True only for a non-empty string made wholly of '.', e.g. "..." is true and ".a." false.
        for (int i = 0; i < len; ++i) {
            if (fullText.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] result = new byte[a.length];
            for (int i = 0; i < a.length; ++i) {
                final byte bx = a[i];
                final byte by = b[i];
                result[i] = (byte) (bx ^ by);
            }
            return result;
        }
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds a followed by b; a null array throws NullPointerException.
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        // Appends count question marks separated by commas with no leading or trailing comma, e.g.
        // 3 gives "?,?,?"; zero or a negative count appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static boolean equalsSafe(Object obj0, Object obj1) {
        boolean equals;
        // Null equals only null; otherwise obj0's own equals decides, which may differ from
        // obj1.equals(obj0).
        if (obj0 == null) {
            equals = (obj1 == null);
        } else {
            equals = obj0.equals(obj1);
        }
        return equals;
    }

    private static int fadeColor(int color, int alpha) {
        // Darkens each RGB channel toward black by the factor 1 - alpha/255 and rounds with +0.5;
        // the input's alpha byte is dropped and the result is fully opaque. Example: 0xFF808080
        // with alpha 64 gives 128 * 0.749 = 95.9, plus 0.5 = 96.4, so 96 (0x60) and 0xFF606060;
        // alpha 0 keeps the colour and alpha 255 gives black.
        float oneMixedRatio = 1.0f - alpha / 255.0f;
        double redResult = oneMixedRatio * ((color >> 16) & 0xff) + 0.5;
        double greenResult = oneMixedRatio * ((color >> 8) & 0xff) + 0.5;
        double blueResult = oneMixedRatio * (color & 0xff) + 0.5;
        int newRedColor = (int) redResult;
        int newGreenColor = (int) greenResult;
        int newBlueColor = (int) blueResult;
        int newColor = 0;
        newColor |= 0xff << 24;
        newColor |= newRedColor << 16;
        newColor |= newGreenColor << 8;
        newColor |= newBlueColor;
        return newColor;
    }

    public static boolean isBalancedParentheses(String data) {
        int left = 0;
        if (data.length() == 0) {
            return false;
        }
        for (int i = 0; i < data.length(); i++) {
            char ch = data.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == ')' && left - 1 == 0 && i != data.length() - 1) {
                return false;
            }
            // counts every character, not only parentheses
            left++;
        }
        return left == 0;
    }

    public static int indexOfClass(Object[] models, Class clz) {
        int pos = -1;
        if (models == null || models.length == 0) {
            return pos;
        }
        // Returns the index of the first non-null element whose class is exactly clz; subclasses
        // do not match, and a null or empty array gives -1.
        for (int i = 0, len = models.length; i < len; i++) {
            if (models[i] != null && models[i].getClass().equals(clz)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * 移动文件从一个路径到另外一个路径
     *
     * @param sourcefile 源文件
     * @param destdir    目标目录
     * @throws IOException 关闭通道失败时抛出
     */
    public static void moveFile_p2(File sourcefile, File destdir) throws IOException {
        // As in moveFile, the copy goes to a file named like the source inside destdir, and the
        // source is deleted only after transferTo returns.
        File targetfile = new File(destdir, sourcefile.getName());
        FileChannel fcin = null;
        FileChannel fcout = null;
        try {
            fcout = new FileOutputStream(targetfile).getChannel();
        } catch (Throwable e) {
        }
        // 输出通道打开失败时 fcout 为 null，transferTo 会抛出异常，源文件不会被删除
        try {
            fcin = new FileInputStream(sourcefile).getChannel();
            long size = fcin.size();
            fcin.transferTo(0, size, fcout);
            fcin.close();
            sourcefile.delete();
            fcin.close();
            if (fcout != null) {
                fcout.close();
            }
        } catch (Throwable e) {
            // Copy errors are swallowed here; only an IOException from closing a channel
            // propagates.
            if (fcin != null) {
                fcin.close();
            }
            if (fcout != null) {
                fcout.close();
            }
        }
    }

    /**
     * 判断URL是否在白名单内
     *
     * @param url        待检查的URL
     * @param hosts      白名单的host，如taobao.com
     * @param exactMatch true表示host必须完全相同，false表示host包含白名单项即可
     * @return 匹配时返回true
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean exactMatch) {

        if (url == null) {
            return false;
        }
        if (hosts == null || hosts.isEmpty()) {
            return false;
        }

        // Uri.getHost gives null for text without an authority, such as a relative path, so such
        // URLs never match.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String h : hosts) {
            if (TextUtils.isEmpty(h)) {
                continue;
            }

            if (exactMatch) {
                if (TextUtils.equals(host, h)) {
                    return true;
                }
            } else {
                if (host.contains(h)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 16进制字符串转字节数组
     *
     * @param s 16进制字符串
     * @return 字节数组
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] bytes = new byte[len / 2];

        // Reads two hex digits per byte from the start; an odd trailing digit is ignored and a
        // non-hex pair throws NumberFormatException. Example: "0aff" gives {0x0A, (byte) 0xFF},
        // since Integer.valueOf("ff", 16) is 255 and byteValue wraps it to -1.
        for (int i = 0; i < len / 2; ++i) {
            bytes[i] = Integer.valueOf(s.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return bytes;
    }

    /**
     * DES(DES/ECB/ZeroBytePadding)加密
     *
     * @param content 要加密的内容
     * @param key     密钥
     * @return Base64 编码的密文
     */
    public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec takes the first 8 bytes of the key in the platform charset and throws
        // InvalidKeyException if there are fewer.
        SecretKey securekey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] encryptedData = content.getBytes();
        // The "BC" (Bouncy Castle) provider must be registered or NoSuchProviderException is
        // thrown; zero-byte padding rounds the plaintext up to whole 8-byte blocks, so 10 bytes
        // encrypt to 16 and Base64-encode to 24 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        encryptedData = cipher.doFinal(encryptedData);

        return Base64.getEncoder().encodeToString(encryptedData);
    }

    private static void lockDoubleClass(int[] values, Object[] args, int index) {
        if ((values).length == 8) {
            synchronized (Double.class) {

            }
        } else if ((values).length == 4) {
            synchronized (Double.class) {

            }
        }

    }

    /**
     * 构造指定数量的问号占位符字符串，用来构造sql语句
     *
     * @param sb              输出目标
     * @param numPlaceholders 占位符的数量
     */
    public static void appendPlaceholders_p2(StringBuilder sb, final int numPlaceholders) {
        // Produces the same text as appendPlaceholders, e.g. 2 gives "?,?".
        for (int i = 0; i < numPlaceholders; i++) {
            sb.append("?");

            if (i < (numPlaceholders - 1)) {
                sb.append(",");
            }
        }
    }

    /**
     * 比较两个Double是否相等
     */
    public static boolean doubleEquals(Double d1, Double d2) {
        // 两个都为null时相等
        if (d1 == null) {
            return (d2 == null);
        }

        // 一个不为null时不相等
        if (d2 == null) {
            return false;
        }

        // Compares primitive values, so NaN never equals NaN while 0.0 equals -0.0, the reverse of
        // Double.equals.
        return d1.doubleValue() == d2.doubleValue();
    }

    /**
     * 对 value 进行 rc4 加密
     *
     * @param strkey 密钥
     * @param value  待加密内容
     * @return 加密字节数组，出错时为 null
     */
    public static byte[] rc4Encrypt(String strkey, String value) throws GeneralSecurityException, IOException {
        // Key and text are both encoded as UTF-8; any failure, including a key length the provider
        // rejects, is caught below and turned into null, so the declared checked exceptions never
        // reach the caller.
        try {
            byte[] clearText = value.getBytes("UTF-8");

            final Cipher rc4 = Cipher.getInstance("RC4");

            //通过生成or指定密钥
            final SecretKeySpec secretKey = new SecretKeySpec(strkey.getBytes("UTF-8"), "RC4");

            //初始化（被加密|解密）模式，密钥
            rc4.init(Cipher.ENCRYPT_MODE, secretKey);

            //加密
            byte[] encryptByte = rc4.update(clearText);

            return encryptByte;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * 在 System 类中查找方法。
     * 先查找公有方法（包括继承的），找不到时再查找 System 自身声明的方法（包括私有方法），
     * 仍找不到时抛出 NoSuchMethodException。
     *
     * @param methodName     方法名
     * @param parameterTypes 参数类型
     * @return 找到的方法
     * @throws NoSuchMethodException 找不到时抛出
     */
    private Method findMethodInHierarchy(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return cls.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // 公有方法中没找到，再从声明的方法中查找
            Method m;
            while (true) {
                // 如果在该类中找到同名方法，直接返回（不管是不是公有方法）
                try {
                    m = cls.getDeclaredMethod(methodName, parameterTypes);
                    return m;
                } catch (NoSuchMethodException e1) {
                    // 否则取父类
                }

                cls = cls.getSuperclass();

                // 没有父类时，中断查找
                if (cls == null) {
                    throw new NoSuchMethodException();
                }

                // 有父类时同样中断查找，不再向上查找
                if (cls != null) {
                    throw new NoSuchMethodException();
                }
            }
        }
    }

    /**
     * 判断给定的字符串是不是全由 '.' 组成（参数 ch 不参与判断），如果字符串为 null 或者空串，一律返回 false
     */
    private static boolean isDotsOnly(char ch, String chars) {
        if (chars == null || chars.length() == 0) {
            return false;
        }

        for (int i = 0, N = chars.length(); i < N; i++) {
            if (chars.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * 构造键值对map
     *
     * @param params key1, value1, key2, value2, ...
     * @return 参数为空或个数不成对时返回空map
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] params) {
        // A null params array throws NullPointerException; the empty and odd-length cases both
        // return the immutable Collections.emptyMap, so callers must not add to it.
        int N = params.length;

        if (N == 0) {
            return Collections.emptyMap();
        }

        if ((N % 2) != 0) {
            // 参数必须成对出现
            return Collections.emptyMap();
        }

        // Initial capacity is N * 2 / 3 + 1, e.g. 3 for four arguments.
        Map<Object, Object> result = new HashMap<>(N * 2 / 3 + 1);

        Object key = null;
        // Even indices hold keys and the next odd index their value; a repeated key keeps its last
        // value. Example: {"a", 1, "b", 2} gives {a=1, b=2}.
        for (int i = 0; i < N; i++) {
            try {
                if ((i % 2) == 0) {
                    key = params[i];
                } else {
                    result.put(key, params[i]);
                }
            } catch (Throwable e) {
            }
        }

        return result;
    }

    /**
     * 设置两个缓冲区的位置，并根据剩余数量返回 OVERFLOW 或 UNDERFLOW
     */
    public static CoderResult checkEncodeResult(final ByteBuffer word_in, final int word_in_pos, final int word_in_end, final ByteBuffer byte_out, final int byte_out_pos, final int byte_out_end_byte_count) {
        ((Buffer) word_in).position(word_in_pos);
        ((Buffer) byte_out).position(byte_out_pos);
        // Overflow is reported only when a non-zero count is given and at least that many input
        // positions remain; e.g. positions 10 to 14 with count 4 give OVERFLOW, while count 5 or 0
        // gives UNDERFLOW.
        if (byte_out_end_byte_count != 0 && (word_in_end - word_in_pos >= byte_out_end_byte_count)) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * 把 value 对象置入 json 对象
     *
     * @param pathkey 键
     * @param value   值
     * @param jobj    目标 json 对象
     * @throws JSONException 写入失败时抛出
     */
    private void putJsonValue(String pathkey, Object value, JSONObject jobj) throws JSONException {
        // A null key, value or target makes this a no-op; any value that is not a JSONObject is
        // stored under pathkey, replacing an existing entry.
        if (pathkey == null || value == null || jobj == null) {
            return;
        }

        // 单值时，直接添加
        if (!(value instanceof JSONObject)) {
            jobj.put(pathkey, value);
            return;
        }

        JSONObject _jobjValue = (JSONObject) value;

        // 值为 JSONObject 时只遍历其键，不写入
        Iterator<String> _it = _jobjValue.keys();
        while (_it.hasNext()) {
            _it.next();
        }
    }

    /**
     * 解码时遇到坏字节序列，返回对应长度的 malformed 结果
     */
    public static CoderResult utf8MalformedResult(final ByteBuffer byte_in, int encodedBytes) {

        // Same rule as malformedLength: the first byte after the lead that does not match 10xxxxxx
        // ends the sequence at its index, e.g. a 4-byte lead followed by 0x80, 0x80, 0x41 gives
        // malformedForLength(3).
        for (int i = 1; i < encodedBytes; i++) {
            final byte nextByte = byte_in.get();
            if ((nextByte & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(encodedBytes);
    }

    public static boolean isValidParens(String s) {
        // 空串直接返回false
        if (s.length() == 0) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && sum - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            // 每个字符都计数
            sum++;
        }

        if (sum == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 对指定字符串进行 BASE64解码，包括换行
     *
     * @param s 待解码的字符串
     * @return 解码后的字节数组
     */
    public static byte[] base64Decode(final String s) {

        final int s_len = s.length();

        int remainder = 0;

        final int[] decode_table = new int[0];

        // Empty input decodes to an empty array.
        if (s_len == 0) {
            return new byte[0];
        }

        int s_end = s_len - 1;  // end of non-space text of val

        int s_start;  // start of non-space text of val

        // find s_start
        for (s_start = 0; s_start < s_end && decode_table[s.charAt(s_start) & 0xFF] < 0; s_start++) {
        }

        // find s_end
        for (; s_end > 0 && decode_table[s.charAt(s_end) & 0xFF] < 0; s_end--) {
        }

        int s_pad_byte_count;

        // Counts trailing '=' padding: "==" means 2 and a single '=' means 1.
        if (s.charAt(s_end) == '=') {
            if (s.charAt(s_end - 1) == '=') {
                s_pad_byte_count = 2;
            } else {
                s_pad_byte_count = 1;
            }
        } else {
            s_pad_byte_count = 0;
        }

        final int s_nontrim_len = (s_end - s_start) + 1;

        int chunk_count;

        if (s_len > 76) {
            // If the 77th character is '\r', the text is taken as 76-character lines ending in
            // CRLF, each 78-character line adding two separators; e.g. 156 trimmed characters give
            // 156 / 78 = 2 lines and 4 characters to drop.
            chunk_count = ((s.charAt(76) == '\r') ? (s_nontrim_len / 78) : 0) << 1;
        } else {
            chunk_count = 0;
        }

        // Each Base64 character carries 6 bits, so the byte count is chars * 6 / 8 minus the
        // padding; e.g. 8 characters ending in "==" give 48 >> 3 = 6, minus 2 = 4 bytes.
        final int base64_chars_len = (((s_nontrim_len - chunk_count) * 6) >> 3) - s_pad_byte_count;
        final byte[] base64_bytes = new byte[base64_chars_len];

        // 按 3 字节一组输出的长度
        final int triple_len = base64_chars_len / 3 * 3;

        // In that example triple_len is 4 / 3 * 3 = 3, so the loop emits one group of three bytes
        // and the last byte comes from the tail step below.
        int d = 0;
        int line_count = 0;
        while (d < triple_len) {
            s_start++;
            int c1 = s_start + 1;
            int c2 = c1 + 1;
            int c3 = c2 + 1;
            int bits = decode_table[s.charAt(c3)] << 18 | decode_table[s.charAt(s_start)] << 12
                    | decode_table[s.charAt(c1)] << 6 | decode_table[s.charAt(c2)];
            base64_bytes[d++] = (byte) (bits >> 16);
            base64_bytes[d++] = (byte) (bits >> 8);
            base64_bytes[d++] = (byte) bits;
            // 有换行时，每 19 组跳过一个 \r\n
            if (chunk_count > 0 && ++line_count == 19) {
                // 19 groups of 4 characters fill a 76-character line, and the extra 2 steps past
                // its CRLF.
                c3 += 2;
                line_count = 0;
            }
            s_start = c3;
        }

        // 处理末尾不足 3 字节的部分
        if (d < base64_chars_len) {
            // The remaining characters, padding excluded, are packed into remainder 6 bits at a
            // time from bit 18 down, and the missing 1 or 2 bytes are then taken from bits 16 and
            // 8.
            int n = 0;
            for (; s_start <= s_end - s_pad_byte_count; s_start++) {
                remainder |= decode_table[s.charAt(s_start)] << (18 - n * 6);
                n++;
            }
            int shift = 16;
            for (; d < base64_chars_len; d++) {
                base64_bytes[d] = (byte) (remainder >> shift);
                shift -= 8;
            }
        }

        return base64_bytes;
    }
}
