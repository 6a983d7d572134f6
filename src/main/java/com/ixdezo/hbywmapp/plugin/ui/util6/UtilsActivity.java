/*
 * An Activity that sets a single layout when created, bundled with a large set of independent
 * static helpers. The helpers cover bitmap scaling and colour averaging, connectivity checks, RC4,
 * DES, Base64 and MD5 transforms, byte and hex manipulation, reflection lookup and invocation,
 * turning key/value arrays into maps, whitespace scanning, cursor copying and EXIF coordinate
 * parsing. There are no fields, so the helpers share no state, and none calls another, so each can
 * be used alone and in any order. Only onCreate and onCreate_p2 touch the activity instance.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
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

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to run before setContentView, because Activity requires
        // super.onCreate in every override of this callback.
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
        // A null input returns null before any size is read, so callers can pass the result of a
        // failed decode straight through.
        if (bitmap == null) return null;
        Bitmap scaledBitmap = null;
        int width = bitmap.getWidth(); //图片本来的宽度
        int height = bitmap.getHeight();//图片本来的高度
        float scaleWidth;//定义预转换成的图片的宽度
        // The factor is the target width over the source width; for example, a 200-pixel-wide
        // bitmap with scaleNewWidth 100 gives 0.5.
        scaleWidth = (float) scaleNewWidth / width;
        // Using the same factor for height keeps the aspect ratio, so 200x100 becomes 100x50.
        float scaleHeight = scaleWidth; //等比例处理
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The matrix is applied over the whole source rectangle, and filtering is turned on to
        // smooth the resampled pixels.
        scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The input bitmap is recycled once the scaled copy exists, so the caller must treat the
        // argument as consumed and keep only the returned bitmap.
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
        // A null context is reported as connected rather than disconnected.
        if (context == null) return true;
        try {
            ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Every NetworkInfo is scanned, and the first one that is both available and in the
            // CONNECTED state returns true.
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
        // The empty catch above swallows any failure, such as a missing connectivity service, and
        // the method then falls through to false.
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
        // Only the last row of the bitmap is sampled.
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        int alphaInt = 0;
        int redInt = 0;
        int greenInt = 0;
        int blueInt = 0;
        for (x = 0; x < width - 1; x++) {
            int pixelColor = bitmap.getPixel(x, y);
            alphaInt += (pixelColor & 0xFF000000) >> 24;
            // Each channel is isolated by a mask and a shift; for a pixel of 0x80402010, red is
            // 0x40, green 0x20 and blue 0x10.
            redInt += (pixelColor & 0xFF0000) >> 16;
            greenInt += (pixelColor & 0xFF00) >> 8;
            blueInt += (pixelColor & 0xFF);
        }
        // The sums are integers, so each channel average is truncated toward zero.
        int newAlpha = alphaInt / width;
        int newRed = redInt / width;
        int newGreen = greenInt / width;
        int newBlue = blueInt / width;

        // The averaged channels are packed back into one ARGB int in the same bit positions they
        // were read from.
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
        // A descLength of -1 means the styled run starts at the beginning of the text.
        if (descLength == -1) {
            i = 0;
        }
        // Styles are applied only when the text covers the ten characters after the start; for
        // example, descLength 3 needs a length of at least 13, and shorter text comes back
        // unstyled.
        mNormalEnd = i + 10;
        if (str.length() >= mNormalEnd) {
            // Seven adjacent ranges of 2, 1, 2, 1, 2, 1 and 1 characters tile [i, i+10). Each
            // range uses the style stored under key i in mMap, and every span excludes text
            // inserted at its edges.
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
            // Both the data and the key are encoded as UTF-8, and the key bytes are used directly
            // as RC4 key material.
            byte[] plainText = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(keyText.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // update is used rather than doFinal; with the RC4 stream cipher the ciphertext has
            // the same length as the plaintext.
            reEncrypt = cipher.update(plainText);
        } catch (Throwable ex) {
            ex.getMessage();

        }
        // Any Throwable, including null arguments or a missing RC4 provider, leaves reEncrypt
        // null, so the declared checked exceptions never escape from here.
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
        // When a is non-null, a.equals alone decides the result, so an asymmetric equals can make
        // objectsEqual(a, b) differ from objectsEqual(b, a).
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
        // Reads the length-1 bytes after the lead byte and advances the buffer each time, so the
        // buffer must have at least that many bytes remaining or a BufferUnderflowException is
        // thrown.
        for (int ctor = 1; ctor < length; ++ctor) {
            // A continuation byte must match 10xxxxxx. On the first byte that fails, the malformed
            // length is ctor; for example, with length 3 and a second byte of 0x41, the result is
            // malformed length 1.
            if ((byteBuffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(ctor);
            }
        }
        // If every continuation byte is well formed, the whole sequence of length bytes is still
        // reported as malformed.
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
        // An empty array or an odd-length one returns an immutable empty map, while the normal
        // path returns a mutable HashMap, so callers must not assume they can modify the result.
        if (length == 0) return Collections.emptyMap();
        if (length % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> result = new HashMap<>(length * 2 / 3 + 1);
        Object key = null;
        Object value = null;
        // Even indexes hold keys and odd indexes hold values, so {"a", 1, "b", 2} gives {a=1,
        // b=2}. A repeated key keeps its last value, and null keys and values are allowed.
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = keys[i];
                } else {
                    value = keys[i];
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
            // The first lookup uses getMethod on System, which finds public methods including
            // inherited ones.
            return System.class.getMethod(name, clazz);
        } catch(NoSuchMethodException ex) {
            while (targetClass != null) {
                try {
                    // After a miss, System's own declared methods are tried, including non-public
                    // ones; a second miss throws NoSuchMethodException without querying any other
                    // class.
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
        // The mode is validated before the empty-input check, so an invalid mode throws even when
        // data is empty.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (data == null || data.length() == 0) {
            return "";
        }
        try {
            byte[] result = null;
            if (mode == 1) {
                // Encoding takes the bytes in the platform default charset, and the key argument
                // is never read.
                result = data.getBytes();
            } else if (mode == 2) {
                // Decoding uses the basic Base64 alphabet with no line breaks allowed. Malformed
                // input throws IllegalArgumentException, which is caught below and turned into an
                // empty string.
                result = decoder.decode(data.getBytes());
            }
            if (result == null || result.length == 0) {
                return "";
            }

            if (mode == 1) {
                // For example, "hi" in mode 1 gives "aGk=", and "aGk=" in mode 2 gives back "hi".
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

        // cCnt counts the characters between the first and last characters that survived trimming.
        int cCnt = eIx - sIx + 1;   // Content count including possible separators
        // If the text is longer than 76 characters and character 76 is '\r', it is treated as
        // 76-character lines ending in CRLF, which is two separators per 78 characters; for
        // example, a cCnt of 156 gives a sepCnt of 4.
        int sepCnt =
                sLen > 76
                        ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1
                        : 0;

        // Each data character carries 6 bits, and the padding is then subtracted; "aGk=" has cCnt
        // 4 and pad 1, so the length is (4*6>>3)-1 = 2.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];       // Preallocate byte[] of exact length

        // Decode all but the last 0 - 2 bytes.
        int d = 0;
        // The loop decodes only whole 3-byte groups; eLen rounds len down to a multiple of 3.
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
                // After 19 groups, which are 76 characters, the index skips the two line-separator
                // characters.
                sIx += 2;
                cc = 0;
            }
        }

        if (d < len) {
            // Decode last 1-3 bytes (incl '=') into 1-3 bytes
            int i = 0;
            // The final partial group stops before the padding characters. Each character fills
            // the next 6-bit slot from bit 18 downward.
            for (int j = 0; sIx <= eIx - pad; j++) {
                i |= BASE64_DECODABHET[s.charAt(sIx++)] << (18 - j * 6);
            }

            // The remaining one or two bytes are taken from bits 16 and then 8 of the assembled
            // group.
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
        // For arrays of length 8 or 4, the Double.class monitor is taken and released at once with
        // an empty body; any other length does nothing.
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
        // A null array throws NullPointerException and a length mismatch throws
        // IllegalArgumentException, both with empty messages.
        if (counter == null || b == null) {
            throw new NullPointerException("");
        } else if (counter.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            // The result is a new array and both inputs stay unchanged; for example, 0x0F ^ 0xFF
            // gives 0xF0 at each position.
            byte[] out = new byte[counter.length];
            for (int i = 0; i < counter.length; i++) {
                out[i] = (byte) (counter[i] ^ b[i]);
            }
            return out;
        }
    }

    /**
     * Returns the index of the first element whose runtime class is exactly targetClass. Subclass
     * instances do not match, null elements are skipped, and -1 means no match or an empty or null
     * array.
     */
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

    /**
     * Returns the first index in [index, length) that is not a tab, LF, form feed, CR or space. If
     * it runs out, it returns length, even when index started beyond length; for example, index 7
     * with length 5 gives 5.
     */
    public static int skipWhitespace(String s, int index, int length) {
        while (index < length) {
            char c = s.charAt(index);
            switch (c) {
                case '\t':
                case '\n':
                case 0xc:
                case '\r':
                case ' ':
                    index++;
                    continue;
                default:
                    return index;
            }
        }

        return length;
    }

    /**
     * 十六进制字符串转字节数组
     *
     * @param hexString 十六进制字符串
     * @return  字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        // The byte count is half the string length rounded down, so an odd trailing character is
        // ignored; "0aF" gives the single byte 0x0A.
        byte[] byteStorage = new byte[hexString.length() / 2];

        for (int i = 0; i < byteStorage.length; i++) {
            String digit = hexString.substring(i * 2, i * 2 + 2);
            // Each pair is parsed as a value from 0 to 255 and then narrowed, so "ff" becomes -1.
            // A non-hex pair throws NumberFormatException.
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
        // The input is hashed using the platform default charset.
        md.update(clearString.getBytes());
        byte[] bytes=md.digest();
        StringBuilder builder = new StringBuilder();

        for(byte b:bytes){
            // Masking with 0xFF stops sign extension, so the byte -1 becomes "ff" rather than
            // "ffffffff".
            String s= Integer.toHexString(b & 0xFF);
            while(s.length()<2) s="0"+s;
            // Single digits are left-padded, so 0x0a is written as "0a", and the result is always
            // 32 lowercase hex characters.
            builder.append(s);
        }
        return builder.toString();
    }

    // @Override
    protected void onCreate_p2(Bundle savedInstanceState) {
        // This is not an override of an Activity callback; it sets an alternate layout only when
        // invoked explicitly, and calling it after onCreate repeats the superclass setup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_eaojxx23_activity_yvazya0);
    }

    /**
     * Changes the array in place and returns the same instance. A negative steps value shifts left
     * by -steps, and any other value shifts right.
     */
    private static byte[] shiftBytes(byte[] bytes, int steps) {
        for (int i = 0; i < bytes.length; i++) {
            if (steps < 0) {
                bytes[i] = (byte) (bytes[i] << (-steps)); //左移
            } else {
                // Each byte is sign-extended before an arithmetic right shift, so 0x80 shifted by
                // 1 gives 0xC0 (-64). Left shifts are truncated back to a byte, so 0x41 shifted
                // left by 1 gives -126.
                bytes[i] = (byte) (bytes[i] >> (steps)); //右移
            }
        }
        return bytes;
    }

    public static JSONArray readJsonArray(Parcel parcelIn) {
        // The string is always consumed from the parcel, so a later read starts after it even when
        // null is returned here for an empty string or malformed JSON.
        String jsonArrayString = parcelIn.readString();
        if (TextUtils.isEmpty(jsonArrayString)) {
            return null;
        }
        try {
            return new JSONArray(jsonArrayString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 将一个对象数组变换成{@code key-value}形式的map。
     * <p>数组中对象是按照{@code key, value, key value...}的顺序，和map中的实体{@code key, value}应互相对应。
     */
    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        // Uses the same pairing rules as mapOf: an empty or odd-length array gives an immutable
        // empty map, and a repeated key keeps its last value.
        int len = array.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if ((len % 2) != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        // 初始化一下
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                Object obj = array[i];
                if ((i % 2) == 0) {
                    // 偶数为主键
                    key = obj;
                } else {
                    // 奇数为值
                    map.put(key, obj);
                }
            } catch (Throwable t) {
                //不管出现什么问题，都跳过它
            }
        }
        return map;
    }

    /**
     * 通过反射通过对象获取类中的某个方法，获取类的私有实例方法, 并调用此方法
     *
     * @param object      目标对象
     * @param methodName  方法名称
     * @param paramValues 参数值
     * @return 调用方法的结果
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] paramValues) throws NoSuchMethodException {
        // A null target returns null before paramValues is touched.
        if (object == null) {
            return null;
        }

        // 构造参数类型数组
        int l = paramValues.length;
        Class<?> clazz[] = new Class<?>[l];
        for (int i = 0; i < l; i++) {
            // Parameter types come from the runtime classes of the arguments. A method declared
            // with a primitive parameter such as int therefore does not match a boxed Integer, and
            // a null argument throws NullPointerException.
            clazz[i] = paramValues[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the object's own class and not its superclasses, and
            // a miss propagates as NoSuchMethodException.
            Method method = object.getClass().getDeclaredMethod(methodName, clazz);
            if (method != null) {
                // Turning off the access check lets private methods be invoked.
                method.setAccessible(true);
                // An IllegalAccessException returns null, while an exception thrown inside the
                // target method is rethrown as a RuntimeException with the original cause.
                return method.invoke(object, paramValues);
            }
        } catch (IllegalAccessException e) {
            // 忽略
        } catch (InvocationTargetException e) {
            // this exception is a real method exception
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * BASE64解码
     * <p>解码表为空数组，因此只有空串或单个字符能正常返回。
     */
    public static byte[] decodeBase64(String string) {
        int length = string.length();
        int tail = 0;
        int[] base64Encoding = new int[0];
        if (length == 0) {
            return new byte[0];
        }

        int endIndex = length - 1;
        int startIndex;
        for (startIndex = 0; startIndex < endIndex && base64Encoding[string.charAt(startIndex) & 0xFF] < 0; startIndex++) {
        }

        for (; endIndex > 0 && base64Encoding[string.charAt(endIndex) & 0xFF] < 0; endIndex--) {
        }

        int numberQuadruple;
        // Up to two trailing '=' characters are counted as padding and reduce the output length.
        if (string.charAt(endIndex) == '=') {
            if (string.charAt(endIndex - 1) == '=') {
                numberQuadruple = 2;
            } else {
                numberQuadruple = 1;
            }
        } else {
            numberQuadruple = 0;
        }
        int inputLength = endIndex - startIndex + 1;
        int numberNonDataChars;
        // As in base64Decode, text longer than 76 characters with '\r' at index 76 is treated as
        // 76-character lines, each followed by two separator characters.
        if (length > 76) {
            numberNonDataChars = (string.charAt(76) == '\r' ? inputLength / 78 : 0) << 1;
        } else {
            numberNonDataChars = 0;
        }

        // Output length is six bits per data character, rounded down to bytes, minus the padding
        // count.
        int outputLength = ((inputLength - numberNonDataChars) * 6 >> 3) - numberQuadruple;
        byte[] decodedBytes = new byte[outputLength];
        int last = outputLength / 3 * 3;
        int outputPosition = 0;
        int mindblowZeroOn15th = 0;

        while (outputPosition < last) {
            startIndex++;
            int second = startIndex + 1;
            int third = second + 1;
            int fourth = third + 1;

            int x = (base64Encoding[string.charAt(fourth)] << 18) |
                    (base64Encoding[string.charAt(startIndex)] << 12) |
                    (base64Encoding[string.charAt(second)] << 6) |
                    (base64Encoding[string.charAt(third)]);

            decodedBytes[outputPosition++] = (byte) (x >> 16);
            decodedBytes[outputPosition++] = (byte) (x >> 8);
            decodedBytes[outputPosition++] = (byte) x;

            // 每行19组之后跳过换行符
            if (numberNonDataChars > 0 && ++mindblowZeroOn15th == 19) {
                fourth += 2;
                mindblowZeroOn15th = 0;
            }
            startIndex = fourth;
        }

        // Characters after the last whole group fill the tail 6 bits at a time from bit 18
        // downward, and its bytes are then emitted from bit 16 down.
        if (outputPosition < outputLength) {
            int chunkIndex = 0;
            for (; startIndex <= endIndex - numberQuadruple; startIndex++) {
                tail |= base64Encoding[string.charAt(startIndex)] << (18 - chunkIndex * 6);
                chunkIndex++;
            }

            int shiftBits = 16;
            for (; outputPosition < outputLength; outputPosition++) {
                decodedBytes[outputPosition] = (byte) (tail >> shiftBits);
                shiftBits -= 8;
            }
        }
        return decodedBytes;
    }

    /**
     * 获得cursor的一个拷贝
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor newCursor =
                    new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] newRow = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Copying by storage type keeps each value's class: INTEGER becomes Long,
                    // FLOAT becomes Double, STRING becomes String and BLOB becomes byte[].
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            newRow[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            newRow[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            newRow[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            newRow[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            newRow[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the copy, but the finally block still
                            // closes the source cursor.
                            throw new IllegalStateException();
                    }
                }

                newCursor.addRow(newRow);
            }
            return newCursor;
        } finally {
            // The source cursor is closed on every path, so callers must not use it afterwards and
            // own only the returned MatrixCursor.
            cursor.close();
        }
    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkConnected_p2(Context context) {
        // This follows the same rules as isNetworkConnected: a null context counts as connected,
        // and the first available, CONNECTED network returns true.
        if (context == null) {
            // Assume it's ok if this is called with invalid arguments
            return true;
        }

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] ni = connectivityManager.getAllNetworkInfo();
            if (null != ni) {
                for (NetworkInfo networkInfo : ni) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Any failure while querying the connectivity service is reported as not connected.
            return false;
        }
    }

    /**
     * RC4加密
     *
     * @param key      密钥
     * @param toEncode 要加密的字符串
     */
    public static byte[] rc4Encrypt_p2(String key, String toEncode) throws GeneralSecurityException, IOException {
        try {
            // Encrypts exactly as rc4Encrypt does, with UTF-8 key and data and a single update
            // call.
            byte[] src = toEncode.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] encrypted = cipher.update(src);
            return encrypted;
        } catch (Throwable t) {
            // Any Throwable returns null, so the declared checked exceptions never escape.
            t.getMessage();
            return null;
        }

    }

    /**
     * 转化成以逗号“,”分割的字符串
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list returns null and an empty list returns "", so callers can tell the two cases
        // apart.
        if (list == null) {
            return null;
        }

        final int count = list.size();
        if (count == 0) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each element is unboxed, so a null element throws NullPointerException; [1, 2, 3]
            // gives "1,2,3" with no trailing comma.
            result.append(Integer.toString(list.get(i)));
            if (i < count - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * Returns the index after the last non-whitespace character in {@code in}
     * within the given range. If the whole range is whitespace, {@code start}
     * is returned.
     *
     * @param in    the string to be trimmed
     * @param start the first index of the range
     * @param end   the end index of the range (exclusive)
     */
    public static int findTrimmedEnd(String in, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char current = in.charAt(i);
            // The whitespace set matches skipWhitespace: tab, LF, form feed, CR and space. For
            // example, "ab  " with start 0 and end 4 gives 2.
            if (current != '\t' && current != '\n' && current != '\f' && current != '\r' && current != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * 跳过空白字符
     *
     * @param declaration the input string
     * @param p           the start of the string
     * @param end         the end of the string
     *
     * @return the index of the next token.
     */
    public static int skipWhitespace_p2(String declaration, int p, int end) {
        // Unlike skipWhitespace, a p that is already at or past end is returned unchanged; for
        // example, p 7 with end 5 gives 7.
        for (; p < end; p++) {
            char c = declaration.charAt(p);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                break;
            }
        }
        return p;
    }

    /**
     * 比较两个对象，都为空或equals时返回true
     */
    public static boolean objectsEqual_p2(Object a, Object b) {
        if (a == null) {
            // Two nulls compare equal; otherwise a.equals decides, as in objectsEqual.
            return b == null;
        }
        return a.equals(b);
    }

    private static void syncOnDouble(int[] values, Object[] sources, int capacity) {
        // Like touchLock, this takes and releases the Double.class monitor with an empty body only
        // for arrays of length 8 or 4, and ignores its other arguments.
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 通过base64对字符串加密或者解密
     *
     * @param msg       需要加密或者解密的字符串
     * @param mode      使用此模式执行方法 1：加密   2：解密
     * @param echartset 字符编码（未使用）
     */
    public static String base64Convert(String msg, String echartset, int mode) {

        final int ENCODE = 1, DECODE = 2;

        // An invalid mode throws before the empty-input check, so it throws even for an empty
        // message; the echartset argument is never read.
        if (mode != ENCODE && mode != DECODE) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (msg == null || msg.length() == 0) {
            return "";
        }

        String result = null;
        try {
            byte[] by_in = null;
            if (mode == ENCODE) {
                by_in = msg.getBytes();//将源串转成byte数组
            } else if (mode == DECODE) {
                // Malformed Base64 makes decode throw IllegalArgumentException, which is caught
                // below.
                by_in = decoder.decode(msg.getBytes());//将加密串以byte数组形式接收
            }
            if (by_in == null || by_in.length == 0) {
                return "";
            }

            byte[] by_out = null;

            if (mode == ENCODE) {
                result = encoder.encodeToString(by_out);
            } else if (mode == DECODE) {
                result = new String(by_out);
            }

        } catch (Throwable e) {

        }


        // Any Throwable in the conversion leaves result null, which is returned as an empty
        // string.
        return result == null ? "" : result;
    }

    /**
     * 将Exif信息中的经/纬度转化为小数
     *
     * @param locationM 经/纬度
     * @param ref       纬度经度的参照点
     *
     * @return 小数格式的经/纬度
     */
    public static float parseDegreesMinutesSeconds(String locationM, String ref) {
        try {
            // 取出度分秒组成的字符数组
            String[] latArr = locationM.split(",");
            // The input is expected as three comma-separated rationals for degrees, minutes and
            // seconds, each written as numerator/denominator.
            String[] latDArr = latArr[0].split("/");
            /*获取度的信息*/
            int latDegree = (int) (Float.parseFloat(latDArr[0].trim()) / Float.parseFloat(latDArr[1].trim()));
            /*获取分的信息*/
            String[] latMArr = latArr[1].split("/");
            // Degrees and minutes are truncated to whole numbers after division, while seconds
            // keep their fraction.
            int latMin = (int) (Float.parseFloat(latMArr[0].trim()) / Float.parseFloat(latMArr[1].trim()));
            /*获取秒的信息*/
            String[] latSArr = latArr[2].split("/");
            float latSec = Float.parseFloat(latSArr[0].trim()) / Float.parseFloat(latSArr[1].trim());

            // 组合度分秒
            float fpath = (latSec / 3600) + ((float) latMin) / 60 + ((float) latDegree);

            if (ref.equals('H') || ref.equals('j')) {
                fpath = 0 - fpath;
            }
            return fpath;
        } catch (RuntimeException exception) {
            // A missing part, a non-numeric value or a null argument raises a RuntimeException,
            // and the result is then 0.
            return 0.0f;
        }
    }

    /**
     * des加密
     *
     * @param str  需要加密的数据
     * @param desc 密码
     */
    public static String desEncrypt(String str, String desc) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key in the platform default charset, and a
        // shorter key throws InvalidKeyException.
        DESKeySpec dks = new DESKeySpec(desc.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(dks);

        byte[] strBytes = str.getBytes();
        // The cipher must come from the provider named "BC", which has to be registered or
        // NoSuchProviderException is thrown. ECB with zero-byte padding fills the input to a
        // multiple of 8 bytes, so 5 input bytes give 8 bytes of ciphertext.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] bytes = cipher.doFinal(strBytes);
        // The ciphertext is returned as basic Base64 with no line breaks; 8 bytes become 12
        // characters.
        return Base64.getEncoder().encodeToString(bytes);  //base64加密
    }

}
