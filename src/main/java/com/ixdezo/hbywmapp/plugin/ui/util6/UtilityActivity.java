/*
 * An Activity whose only lifecycle work is inflating its layout in onCreate, bundled with
 * unrelated static helpers. These cover size-bounded JPEG compression, whitespace scanning,
 * building a CoderResult, pairing an array into a map, host matching, byte XOR, DES encryption to
 * Base64, hex decoding and MD5 hex digests. The class has no fields, and none of the helpers calls
 * another or depends on the Activity's lifecycle, so they can be used without an instance.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

public class UtilityActivity extends Activity {

    /**
     * 压缩图片大小，不断压缩直到图片大小不超过maxByteSize或质量降为0
     */
    public static byte[] compressBitmapToMaxSize(Bitmap bitmap, long maxByteSize) {
        if (bitmap != null) {
            //初始化一个流对象
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            //把bitmap100%高质量压缩 到 stream对象里
            int mQuality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, stream);
            // The first encoding is at quality 100, and each retry lowers the quality by 10. That
            // means at most 11 encodings (100, 90, ..., 0). The loop stops when the size fits or
            // the quality reaches 0, so the returned bytes can still exceed maxByteSize.
            while (mQuality > 0 && stream.toByteArray().length > maxByteSize) {
                //重置stream，将其重置为空
                stream.reset();
                //每次降低10的质量重新压缩到stream中
                bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality -= 10, stream);
            }
            // The input bitmap is recycled here, so a caller cannot draw it after this call. A
            // null bitmap returns null without compressing.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return stream.toByteArray();
        }
        return null;
    }

    /**
     * 从pos位置向后跳过空白字符
     */
    public static int skipWhitespaceForward(String str, int pos, int endPos) {
        // Returns the first non-whitespace index in [pos, endPos), or endPos if there is none. The
        // range must lie within the string.
        for (int i = pos; i < endPos; i++) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i;
            }
        }
        return endPos;
    }

    /**
     * 从后向前跳过空白字符，返回最后一个非空白字符之后的位置
     */
    public static int trimEndIndex(String str, int pos, int endPos) {
        // Returns the index just past the last non-whitespace character in [pos, endPos), or pos
        // if there is none. For "ab  " over 0..4 it returns 2.
        for (int i = endPos - 1; i >= pos; i--) {
            switch (str.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i + 1;
            }
        }
        return pos;
    }

    /**
     * 结合适当的信息创建CoderResult对象来说明溢出或者下溢
     */
    public static CoderResult coderResultFor(ByteBuffer dst, int dstLimit, int dstPos, ByteBuffer src, int srcLimit, int srcPos) {
        // 设置此缓冲区的位置
        ((Buffer) dst).position(dstLimit);
        // 设置此缓冲区的位置
        ((Buffer) src).position(srcLimit);
        // Both buffers are first moved to the given limit values, and Buffer.position throws
        // IllegalArgumentException if a value exceeds the buffer's own limit. OVERFLOW needs a
        // nonzero srcPos with dstPos - dstLimit >= srcPos. For example, dstPos 10, dstLimit 4 and
        // srcPos 6 give OVERFLOW. A srcPos of 0 always gives UNDERFLOW.
        if (srcPos != 0 && dstPos - dstLimit >= srcPos) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static <T, S> Map<Object,Object> toMap(Object[] elements) {
        final int size = elements.length;
        // An empty or odd-length array returns an immutable empty map rather than an error. A null
        // array throws when its length is read.
        if(size == 0){
            return Collections.emptyMap();
        }else if(size % 2 != 0){
            return Collections.emptyMap();
        }
        final Map<Object,Object> map = new HashMap<Object, Object>(size * 2 /3 + 1);
        Object k = null;
        for (int i = 0; i < size; i++) {
            try {
                // Even indexes are keys and odd indexes their values. A repeated key keeps the
                // later value, so ["a", 1, "a", 2] gives {a=2}. HashMap also accepts a null key.
                if(i % 2 == 0){
                    k = elements[i];
                }else {
                    map.put(k,elements[i]);
                }
            }catch (Throwable e){
                continue;
            }
        }
        return map;
    }

    public static boolean hostMatches(final String url,final List<String> domains,final boolean full){
        if(url == null || domains == null || domains.isEmpty()){
            return false;
        }
        final Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        if(host == null){
            return false;
        }
        // Same rules as the other hostMatches: empty entries are skipped, full demands exact
        // equality, and otherwise a substring match is enough.
        for(final String domain : domains){
            if(TextUtils.isEmpty(domain)){
                continue;
            }
            if(full){
                if(TextUtils.equals(host,domain)){
                    return true;
                }
                continue;
            }
            if(host.contains(domain)){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符串是否非空且全部由'.'组成
     */
    private static boolean isAllDots(char c, String str) {
        boolean result = false;
        // "..." returns true, while null, "" and "a." return false.
        if (str != null && str.length() != 0) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * 对两个等长的字节数组逐字节异或
     */
    private static byte[] xor(byte[] unencrypted, byte[] pass) {
        // Both arrays must be non-null and of equal length. XOR undoes itself, so 0x5A ^ 0x0F is
        // 0x55 and 0x55 ^ 0x0F is 0x5A again.
        if (unencrypted == null || pass == null) {
            throw new NullPointerException("");
        }
        if (unencrypted.length != pass.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[unencrypted.length];
        for (int i = 0; i < unencrypted.length; i++) {
            result[i] = (byte) (unencrypted[i] ^ pass[i]);
        }
        return result;
    }


    /**
     * DES加密，DES/ECB/ZeroBytePadding，结果以Base64编码
     *
     * @param plainTxt 需要加密的字符串
     * @param claveDES 加密字符串的密钥，至少8个字节
     * @return 返回加密后的字符串
     * @throws NoSuchAlgorithmException     没有对应的加密算法
     * @throws InvalidKeyException          无效的密钥
     * @throws InvalidKeySpecException      无效的密钥规范
     * @throws NoSuchPaddingException       不支持的填充方式
     * @throws NoSuchProviderException      未检测到指定的安全性提供者
     * @throws BadPaddingException          错误的填充
     * @throws IllegalBlockSizeException    错误的块大小
     */
    public static String desEncryptToBase64(String plainTxt, String claveDES) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // 根据密钥字符串生成DES密钥
        SecretKeyFactory factoriaClaves = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses only the first 8 bytes of the key and throws InvalidKeyException if
        // there are fewer. The bytes come from the platform default charset.
        DESKeySpec specDes = new DESKeySpec(claveDES.getBytes());
        SecretKey generadorClavesPrivadas = factoriaClaves.generateSecret(specDes);

        byte[] plainTextBytes = plainTxt.getBytes();
        // 使用BouncyCastle安全性提供者
        Cipher cifrador = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Obtaining the cipher above throws NoSuchProviderException unless a provider named "BC"
        // is registered. Zero-byte padding fills the last block to 8 bytes, so 10 plaintext bytes
        // encrypt to 16.
        cifrador.init(Cipher.ENCRYPT_MODE, generadorClavesPrivadas);
        byte[] cipherBytes = cifrador.doFinal(plainTextBytes);

        // java.util.Base64's basic encoder produces padded output with no line breaks.
        return Base64.getEncoder().encodeToString(cipherBytes);
    }

    // 比较两个Double的值，两者都为null时视为相等
    public static boolean equals(Double lhs, Double rhs) {
        // The value test uses ==, so NaN is never equal to itself, while 0.0 equals -0.0.
        if (lhs == null) {
            return rhs == null;
        } else {
            return rhs != null
                    && (lhs.doubleValue() == rhs.doubleValue());
        }
    }

    /**
     * 找到对象数组中对应类类型的索引
     */
    public static int indexOfClassInstance(Object[] objects, Class oc) {
        // 如果对象数组为null，返回-1，不存在
        if ((objects == null) || (objects.length == 0))
            return -1;
        // Matches the exact runtime class only, so a subclass instance is not found. Null elements
        // are skipped, so [null, "a"] with String.class gives 1.
        int length = objects.length;
        for (int i = 0; i < length; i++) {
            if ((objects[i] != null) && (objects[i].getClass().equals(oc))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 在System类上查找公共方法，找不到时查找System类自身声明的方法
     */
    private Method findMethodInHierarchy(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            // 先查找System类的公共方法
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
        }

        while (true) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    throw new NoSuchMethodException();
                }
            }
            if (clazz != null) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * 将本对象的字符串形式按"分子/分母"解析成小数
     */
    public double evaluateFraction(String expr, double defaultValue) {
        // Reads this Activity's toString(), splits it at the first '/', and falls back to
        // defaultValue on a missing slash, a zero denominator or a parse error.
        String str = this.toString();
        if (str == null) {
            return defaultValue;
        }
        try {
            final int sep = str.indexOf("/");
            if (sep == -1) {
                return defaultValue;
            }
            final double denom = Double.parseDouble(str
                    .substring(sep + 1));
            if (denom == 0) {
                return defaultValue;
            }
            final double numer = Double.parseDouble(str.substring(0, sep));
            return numer / denom;
        } catch (final NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 将基本类型转换成对应的包装类
     */
    public static Class<?> toWrapperClass(Class type) {
        if (type == null) {
            return null;
        }
        // int.class maps to Integer.class, and void.class to Void.class. Non-primitive classes are
        // returned unchanged.
        if (type.isPrimitive()) {
            if (Boolean.TYPE == type) {
                return Boolean.class;
            }
            if (Integer.TYPE == type) {
                return Integer.class;
            }
            if (Long.TYPE == type) {
                return Long.class;
            }
            if (Short.TYPE == type) {
                return Short.class;
            }
            if (Byte.TYPE == type) {
                return Byte.class;
            }
            if (Double.TYPE == type) {
                return Double.class;
            }
            if (Float.TYPE == type) {
                return Float.class;
            }
            if (Character.TYPE == type) {
                return Character.class;
            }
            if (Void.TYPE == type) {
                return Void.class;
            }
        }
        return type;
    }

    /**
     * 将一个十六进制的String转化成字节数据
     */
    public static byte[] hexToBytesV2(String signature) {
        // Each byte comes from two hex digits of either case. "ff" parses to 255, and byteValue
        // turns that into -1. An odd length drops the last character, and a non-hex digit throws
        // NumberFormatException.
        byte[] data = new byte[signature.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = Integer.valueOf(signature.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return data;
    }

    // 根据数组长度在Double类上同步
    private static void lockDoubleClass(int[] a, Object[] employees, int employeeIndex) {
        if (a.length == 8) {
            synchronized (Double.class) {
            }
        } else if (a.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static final String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest digester = MessageDigest.getInstance("MD5");
        digester.update(data.getBytes());
        // The digest is taken over the default-charset bytes of data and is always 16 bytes long,
        // so the result is 32 lowercase hex characters.
        byte[] hash = digester.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aHash : hash) {
            // Masking with 0xFF reads the byte as unsigned, so -1 becomes "ff" rather than
            // "ffffffff". The loop below pads a single digit, so 0x0a becomes "0a".
            String hex = Integer.toHexString(0xFF & aHash);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called, or SuperNotCalledException is thrown. The
        // layout is set only after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_eaojxx23_activity_sbhbvc2);
    }
}
