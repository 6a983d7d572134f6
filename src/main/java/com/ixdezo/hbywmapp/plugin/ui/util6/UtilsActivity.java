package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_eaojxx23_activity_wtqbeb1);
    }

    /**
     * 缩放Bitmap的宽度、高度
     *
     * @param bitmap      原始的Bitmap
     * @param scaleNewWidth  缩放后Bitmap的新宽度
     * @return 缩放后的Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int scaleNewWidth) {
        if (bitmap == null) return null;
        Bitmap scaledBitmap = null;
        int width = bitmap.getWidth(); //图片本来的宽度
        int height = bitmap.getHeight();//图片本来的高度
        float scaleWidth;//定义预转换成的图片的宽度
        // Height uses the same factor as width to keep the aspect ratio: a 200x300 bitmap with
        // scaleNewWidth 100 gives a factor of 0.5 and a 100x150 result.
        scaleWidth = (float) scaleNewWidth / width;
        float scaleHeight = scaleWidth; //等比例处理
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled once scaled, so callers must not draw or read the original
        // after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * 判断当前的网络是否可用
     *
     * @param context 上下问对象
     * @return 有可用则返回true，否则返回false
     */
    public static boolean isNetworkConnected(Context context) {
        // With no context the network is reported as available.
        if (context == null) return true;
        try {
            ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] aniArr = connMgr.getAllNetworkInfo();
            if (aniArr != null) {
                for (NetworkInfo info : aniArr) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        // Reached when no network is connected or when any exception was swallowed above.
        return false;
    }

    /**
     * 计算图片底部行的ARGB平均值
     *
     * @param bitmap 图片源
     * @return 颜色
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int x = 0;
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        int alphaInt = 0;
        int redInt = 0;
        int greenInt = 0;
        int blueInt = 0;
        // Colour channels are pulled out of the ARGB int by masking and shifting, alpha in the top
        // byte.
        for (x = 0; x < width - 1; x++) {
            int pixelColor = bitmap.getPixel(x, y);
            alphaInt += (pixelColor & 0xFF000000) >> 24;
            redInt += (pixelColor & 0xFF0000) >> 16;
            greenInt += (pixelColor & 0xFF00) >> 8;
            blueInt += (pixelColor & 0xFF);
        }
        int newAlpha = alphaInt / width;
        int newRed = redInt / width;
        int newGreen = greenInt / width;
        int newBlue = blueInt / width;

        // The averaged channels are packed back in the same ARGB order.
        return (newAlpha << 24) | (newRed << 16) | (newGreen << 8) | newBlue;
    }

    /**
     * 将UI控件上需要显示的文字处理成SpannableString
     *
     * @param text 文字
     * @return SpannableString
     */
    public static SpannableString buildSpannableText(final String text, int descLength, final Context context) {
        final SparseArray<CharacterStyle> mMap = new SparseArray<CharacterStyle>();
        int i = descLength;
        int mNormalEnd = 0;
        final SpannableString str = new SpannableString(text);
        // A descLength of -1 is treated as starting at 0.
        if (descLength == -1) {
            i = 0;
        }
        mNormalEnd = i + 10;
        // Spans are applied only when the text has at least 10 characters from the start index.
        // Shorter text comes back unstyled.
        if (str.length() >= mNormalEnd) {
            str.setSpan(mMap.get(i), i, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(mMap.get(i), i + 2, i + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(mMap.get(i), i + 3, i + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(mMap.get(i), i + 5, i + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(mMap.get(i), i + 6, i + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(mMap.get(i), i + 8, i + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(mMap.get(i), i + 9, mNormalEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    /**
     * 开始RC4加密数据
     *
     * @param keyText 密码
     * @param data    数据
     * @return 密文，出错时返回null
     */
    public static byte[] rc4Encrypt(String keyText, String data) throws GeneralSecurityException, IOException {
        byte[] reEncrypt = null;

        try {
            // Both the key and the data are taken as UTF-8 bytes.
            byte[] plainText = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(keyText.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The whole plaintext is processed in one update call. Any failure, including an
            // unsupported algorithm, is caught below and comes back as null rather than as a
            // thrown exception.
            reEncrypt = cipher.update(plainText);
        } catch (Throwable ex) {
            ex.getMessage();

        }
        return reEncrypt;
    }

    /**
     * 判断两个对象是否相等
     *
     * @param a 对象A
     * @param b 对象B
     * @return 若相等，返回true，否则返回false
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 检查UTF8编码的后续字节，返回相应长度的格式错误结果
     *
     * @param byteBuffer 需要验证的字节缓冲区
     * @param length     编码序列的长度
     * @return 格式错误的CoderResult
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer byteBuffer, int length) {
        for (int ctor = 1; ctor < length; ++ctor) {
            // A continuation byte must match 10xxxxxx: masking with 192 (0xC0) has to leave 128
            // (0x80). Each check consumes one byte from the buffer.
            if ((byteBuffer.get() & 192) != 128) {
                // The result is as long as the valid prefix. For length 3 with a good second byte
                // and a bad third byte, this returns malformedForLength(2).
                return CoderResult.malformedForLength(ctor);
            }
        }
        // Even when every continuation byte matches, the whole sequence is still reported as
        // malformed with the full length.
        return CoderResult.malformedForLength(length);
    }

    /**
     * 生成Map对象
     *
     * @param keys    键值交替排列的数组
     * @return Map
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keys) {
        int length = keys.length;
        // Empty or odd-length input gives the immutable empty map instead of a partial one.
        if (length == 0) return Collections.emptyMap();
        if (length % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> result = new HashMap<>(length * 2 / 3 + 1);
        Object key = null;
        Object value = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = keys[i];
                } else {
                    value = keys[i];
                    // Pairs are stored in array order, so a repeated key keeps the value from its
                    // last occurrence.
                    result.put(key, value);
                }
            } catch (Throwable ex) {
                continue;
            }
        }
        return result;
    }

    /**
     * 根据Java函数名获取方法对象
     *
     * @param name   Java方法名
     * @param clazz  Java方法参数的类名数组
     * @return Java方法对象
     */
    private Method findMethod(String name, Class[] clazz) throws NoSuchMethodException {
        Class targetClass = null;

        try {
            targetClass = System.class;
            // Public methods of System, including inherited ones, are tried first. Only after that
            // are the methods System itself declares searched.
            return System.class.getMethod(name, clazz);
        } catch(NoSuchMethodException ex) {
            while (targetClass != null) {
                try {
                    return targetClass.getDeclaredMethod(name, clazz);
                } catch (NoSuchMethodException ex1) {
                    targetClass = targetClass.getSuperclass();
                    if (targetClass == null) {
                        throw new NoSuchMethodException();
                    } else {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * Base64加解密，使用JDK自带方法，特征码暂时被此函数忽略
     *
     * @param data    原始数据
     * @param key     特征码
     * @param mode    模式1加密，2解密
     * @return 转换后的字符串
     */
    public static String base64Transform(String data, String key, int mode) {
        // Mode 1 encodes and mode 2 decodes. Any other mode throws before the data is looked at,
        // and the key is never used.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty data gives "" in either mode, as does a decode failure below.
        if (data == null || data.length() == 0) {
            return "";
        }
        try {
            byte[] result = null;
            if (mode == 1) {
                // String bytes here and in the decode path use the platform default charset.
                result = data.getBytes();
            } else if (mode == 2) {
                result = decoder.decode(data.getBytes());
            }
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
        return "";
    }

    /**
     * Base64解码
     *
     * @param s 原始数据
     * @return 解码后的字节数组
     */
    public static byte[] base64Decode(String s) {
        // Check special case
        int sLen = s.length();
        int[] BASE64_DECODABHET = new int[]{};
        if (sLen == 0) {
            return new byte[0];
        }

        // Start and end index after trimming.
        int sIx = 0, eIx = sLen - 1;

        // Trim illegal chars from start
        while (sIx < eIx && BASE64_DECODABHET[s.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }

        // Trim illegal chars from end
        while (eIx > 0 && BASE64_DECODABHET[s.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }

        // get the padding count (=) (0, 1 or 2)
        // Count '=' at end.
        int pad = s.charAt(eIx) == '='
                ? (s.charAt(eIx - 1) == '=' ? 2 : 1)
                : 0;

        int cCnt = eIx - sIx + 1;   // Content count including possible separators
        // Lines of 76 characters separated by "\r\n" are recognised only when the character at
        // index 76 is '\r'. Each 78-character line then counts two separator characters, which are
        // left out of the decoded length.
        int sepCnt =
                sLen > 76
                        ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1
                        : 0;

        // Every 4 characters give 3 bytes, minus the padding: 8 characters with no '=' give 6
        // bytes, and "QQ==" (4 characters, pad 2) gives 3 - 2 = 1 byte.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen; ) {
            // Assemble three bytes into an int from four "valid" characters.
            int i = BASE64_DECODABHET[s.charAt(sIx++)] << 18
                    | BASE64_DECODABHET[s.charAt(sIx++)] << 12
                    | BASE64_DECODABHET[s.charAt(sIx++)] << 6
                    | BASE64_DECODABHET[s.charAt(sIx++)];

            // Add the bytes
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            // If line separator, jump over it.
            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        // Only the final group, which may have had padding, is left. Its 2 or 3 characters are
        // shifted into place from the top and give 1 or 2 bytes.
        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++) {
                i |= BASE64_DECODABHET[s.charAt(sIx++)] << (18 - j * 6);
            }

            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }

        return dArr;
    }

    /**
     * 判断两个Float对象是否相等
     *
     * @param a Float对象A
     * @param b Float对象B
     * @return 相等则返回true，否则返回false
     */
    public static boolean floatsEqual(Float a, Float b) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return a == null ? b == null : b != null && Float.compare(a.floatValue(), b.floatValue()) == 0;
    }

    /**
     * synchronized同步
     */
    private static void touchLock(int[] conflicts, Object[] result, int position) {
        if (conflicts.length == 8) {
            synchronized (Double.class) {
            }
        } else if (conflicts.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * byte数组异或
     *
     * @param counter 字节数组A
     * @param b       字节数组B
     * @return 异或后的 字节数组C
     */
    private static byte[] xorBytes(byte[] counter, byte[] b) {
        if (counter == null || b == null) {
            throw new NullPointerException("");
        } else if (counter.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] out = new byte[counter.length];
            for (int i = 0; i < counter.length; i++) {
                out[i] = (byte) (counter[i] ^ b[i]);
            }
            return out;
        }
    }

    public static int indexOfClass(Object[] array, Class targetClass) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                continue;
            } else if (array[i].getClass().equals(targetClass)) {
                return i;
            }
        }
        return -1;
    }

    public static int skipWhitespace(String s, int index, int length) {
        while (index < length) {
            char c = s.charAt(index);
            switch (c) {
                case '\t':
                case '\n':
                // 0xc is the form feed character.
                case 0xc:
                case '\r':
                case ' ':
                    index++;
                    continue;
                default:
                    return index;
            }
        }

        // If only whitespace remains up to length, length itself is returned.
        return length;
    }

    /**
     * 十六进制字符串转字节数组
     *
     * @param hexString 十六进制字符串
     * @return  字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        // An odd-length string drops its final character. "0aFF" gives {10, -1}, since 0xFF
        // becomes -1 as a signed byte.
        byte[] byteStorage = new byte[hexString.length() / 2];

        for (int i = 0; i < byteStorage.length; i++) {
            String digit = hexString.substring(i * 2, i * 2 + 2);
            byteStorage[i] = Integer.valueOf(digit, 16).byteValue();
        }
        return byteStorage;
    }

    /**
     * MD5算法转换
     *
     * @param clearString 原字符串
     * @return 加密后字符串
     */
    public static final String md5Hex(String clearString) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // The input is hashed as platform default charset bytes.
        md.update(clearString.getBytes());
        byte[] bytes=md.digest();
        StringBuilder builder = new StringBuilder();

        for(byte b:bytes){
            String s= Integer.toHexString(b & 0xFF);
            while(s.length()<2) s="0"+s;
            builder.append(s);
        }
        return builder.toString();
    }

}
