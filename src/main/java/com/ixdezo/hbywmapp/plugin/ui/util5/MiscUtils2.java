/*
 * Static helpers that do not depend on one another: building a map from an array of alternating
 * keys and values, `CoderResult` helpers for UTF-8 continuation bytes and buffer positions,
 * joining integers, copying a `Cursor` into an in-memory `MatrixCursor`, RC4 encryption,
 * null-tolerant equality checks, sampled bitmap decoding, Base64 and hex conversion, and darkening
 * a colour. The class has no fields, so the methods share no state and can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils2 {
    /**
     * Reads `pairs` as key, value, key, value. A null array throws at `pairs.length`. An empty or
     * odd-length array yields the immutable `Collections.emptyMap()`, while valid input yields a
     * mutable `HashMap`. A repeated key keeps the value from its last pair, and null keys and
     * values are stored as given. The type parameters affect only the unchecked cast, so no
     * element is type-checked.
     */
    public static
    <T, S> Map<Object, Object> pairsToMap(Object[] pairs) {
        // return an empty map if there are not an even amount of objects passed in.
        int length = pairs.length;
        if (length == 0) {

            return Collections.emptyMap();
        }

        if ((length % 2) != 0) {

            return Collections.emptyMap();
        }

        // create a map sized for the key/value pairs.
        final HashMap<Object, Object>
                map = new HashMap<>(length * 2 / 3 + 1);

        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if ((i % 2) == 0) {
                    // even, must be a key
                    key = pairs[i];
                } else {
                    // odd, add the key and value to the map
                    @SuppressWarnings("unchecked")
                    S value = (S) pairs[i];
                    map.put(key, value);
                }
            } catch (Throwable t) {
                // ignored
            }
        }

        return map;
    }

    /**
     * Reads up to expectedContinuationBytes-1 bytes from `in`, advancing its position, and
     * requires each to match 10xxxxxx. For example, with 3 expected and a first byte of 0x41,
     * 0x41&0xc0 is 0x40, so the result is malformed with length 1. If every byte matches, the
     * result is still malformed, with length expectedContinuationBytes. `in` must have enough
     * bytes remaining, or `get()` throws `BufferUnderflowException`.
     */
    public static CoderResult validateUtf8Continuation(final ByteBuffer in,
                                                       final int expectedContinuationBytes) {
        long proposedLength;
        for (int i = 1; i < expectedContinuationBytes; ++i) {
            if ((in.get() & 0xc0) != 0x80) {
                proposedLength = i;
                return CoderResult.malformedForLength((int) proposedLength);
            }
        }
        proposedLength = expectedContinuationBytes;
        return CoderResult.malformedForLength((int) proposedLength);
    }
    private static void lockDoubleClass(int[] lengthHolder, Object[] hashHolder, int j)
    {
        if (lengthHolder.length == 8)
        {
            synchronized (Double.class)
            {
            }
        }
        else if (lengthHolder.length == 4)
        {
            synchronized (Double.class)
            {
            }
        }
    }
    /**
     * 将整数列表转换成带逗号(,)的字符串。
     * 整数列表为null时返回null;列表为空时返回空字符串""。<br>
     *
     * @param integers 包含整数的列表。
     * @return 返回带逗号(,)的字符串。
     */
    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) return null;
        int size = integers.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(integers.get(i)));
            // The comma is added only between elements, so [1, 2, 3] gives "1,2,3" with no
            // trailing comma. A null element fails when it is unboxed for `Integer.toString`.
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }

    /**
     * 复制游标
     * @param cursor 被复制的游标
     * @return 返回复制出来的新游标
     */
    public static Cursor copyCursor(Cursor cursor) {
        // Copying starts from the source's current position: `moveToNext` from the initial
        // position copies every row, but an already advanced cursor contributes only the rows
        // after it. Integers are stored as `Long` and floats as `Double`.
        MatrixCursor matrixCursor = null;
        try {
            // 创建游标
            matrixCursor = new MatrixCursor(cursor.getColumnNames(),
                    cursor.getCount());
            // 循环给新游标添加数据
            while (cursor.moveToNext()) {
                Object[] rowData = new Object[cursor.getColumnCount()];
                // 循环给每一行添加各列数据
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    switch(type) {
                        case Cursor.FIELD_TYPE_NULL: {
                            rowData[i] = null;
                            break;
                        }
                        case Cursor.FIELD_TYPE_INTEGER: {
                            rowData[i] = cursor.getLong(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_FLOAT: {
                            rowData[i] = cursor.getDouble(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_STRING: {
                            rowData[i] = cursor.getString(i);
                            break;
                        }
                        case Cursor.FIELD_TYPE_BLOB: {
                            rowData[i] = cursor.getBlob(i);
                            break;
                        }
                        default: {
                            throw new IllegalStateException();
                        }
                    } // switch
                }
                matrixCursor.addRow(rowData);
            } // while
        } finally {
            // The source is closed whether or not copying succeeds, so callers own only the
            // returned cursor afterwards. An unknown column type throws `IllegalStateException`,
            // and the partly filled `MatrixCursor` is dropped.
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * RC4加密
     * @param password (RC4密钥)
     * @param enStr (准备加密的字符)
     * @return 加密后的字符串
     * @throws GeneralSecurityException
     * @throws IOException
     */
    public static byte[] rc4Encrypt(String password, String enStr)
            throws GeneralSecurityException, IOException {
        // Any failure, such as a null argument or a provider without RC4, is caught and turned
        // into a null return, so the declared exceptions do not reach callers.
        try {
            byte[] source = enStr.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            // The key bytes are the UTF-8 encoding of `password`, and the array from `update` on
            // the UTF-8 plaintext is returned as the ciphertext.
            SecretKeySpec key = new SecretKeySpec(password.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.update(source);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * 判断两个Double是否相等，所有为null的Double视为相等。<br>
     *
     * @param first  第一个Double。
     * @param second 第二个Double。
     * @return 两个Double相等返回true，否则返回false。
     */
    public static boolean equalDoubles(Double first, Double second) {
        // The comparison uses primitive ==, unlike `Double.equals`, so NaN never equals NaN and
        // 0.0 equals -0.0.
        if (first == null)
            return (second == null);
        else
            return (second != null && first.doubleValue() == second.doubleValue());
    }

    public static Bitmap decodeSampledBitmap(Intent data, int minRequiredSize) {
        String realPath = "";
        if (data.getData() == null)
            return null;
        if (TextUtils.isEmpty(realPath))
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills `outWidth` and `outHeight` without allocating pixels; the
        // flag is cleared so that the final decode returns a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, options);
        options.inJustDecodeBounds = false;

        // 从指定路径下读取图片并将其转化为Bitmap,而且按适当的比例进行缩小
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth < minRequiredSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }
        int be = 1;
        // The sample size comes from integer division of the longer side; for example, 2000x1000
        // gives 2000/720 = 2, so the decode is about 1000x500. A square image matches neither
        // branch and keeps size 1.
        if (outWidth > outHeight && outWidth > 720)
            be = options.outWidth / 720;
        else if (outWidth < outHeight && outHeight > 1280)
            be = options.outHeight / 1280;
        be = be > 0 ? be : 1;
        options.inSampleSize = be;
        return BitmapFactory.decodeFile(realPath, options);
    }

    /**
     * BASE64加密解密。<br>
     *
     * @param s    原字符串
     * @param code 加密解密编码
     * @param flag 加密1/解密2
     * @return 如果成功BASE64编码或解码，则返回BASE64编码或解码后的字符串；抛出异常或失败则返回空字符串。
     */
    public static String base64Process(String s, String code, int flag) {
        // The mode is checked before `s`, so an invalid flag throws even when `s` is null or
        // empty.
        if (flag != 1 && flag != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (s == null)
            return "";
        if (s.length() == 0)
            return "";
        try {
            byte[] b = null;
            // Encoding takes the platform default charset bytes, and decoding builds the string
            // with the same default. Invalid Base64 input throws inside the try and so ends as "",
            // as does input that decodes to zero bytes.
            if (flag == 1)
                b = s.getBytes();
            else if (flag == 2)
                b = decoder.decode(s.getBytes());
            if (b == null)
                return "";
            else if (b.length == 0)
                return "";
            if (flag == 1) {
                return encoder.encodeToString(b);
            } else if (flag == 2) {
                return new String(b);
            } else {
                return null;
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 十六进制转换为byte数组。<br>
     *
     * @param hexString 十六进制字符串。
     * @return 返回byte数组。
     */
    public static byte[] hexToBytes(String hexString) {
        // Each pair of characters becomes one byte, and an odd trailing character is ignored, so
        // "1a2" gives the single byte 0x1a. "ff" parses to 255, and `byteValue` makes it -1. A
        // non-hex pair throws `NumberFormatException`.
        int nSize = hexString.length() / 2;
        byte byteArray[] = new byte[nSize];
        for (int i = 0; i < nSize; ++i) {
            int nEnd = 2 * i;
            byteArray[i] = Integer.valueOf(hexString.substring(nEnd, nEnd + 2), 16).byteValue();
        }
        return byteArray;
    }
    /**
     * 按百分比使颜色变暗。<br>
     *
     * @param color 原色。
     * @param ratio 变暗比率。
     * @return 返回变暗后的颜色。
     */
    private static int darkenColor(int color, int ratio) {
        // Each RGB channel is scaled by 1 - ratio/255; ratio 51 gives a factor of 0.8, so a
        // channel of 200 becomes 160. Ratio 0 keeps the colour and 255 gives black.
        float f = 1f - (ratio / 255f);
        double r = ((color >> 16) & 0xFF) * f;
        double g = ((color >> 8) & 0xFF) * f;
        double b = (color & 0xFF) * f;
        // 不透明
        int result = 0xFF000000;
        // Adding 0.5 before truncating rounds each channel to nearest. The source alpha is
        // discarded because the result starts fully opaque.
        result |= ((int) (r + 0.5) << 16);
        result |= ((int) (g + 0.5) << 8);
        result |= (int) (b + 0.5);
        return result;
    }



    /**
     * <p>
     * 设置输入、输出缓冲区的位置，并判断输入数据是否达到期望长度。<br>
     *
     * @param in             输入缓冲区
     * @param inPos          输入缓冲区的新位置
     * @param inRemaining    输入数据的结束位置
     * @param out            输出缓冲区
     * @param outPos         输出缓冲区的新位置
     * @param getExpected    期望长度，为0时直接返回UNDERFLOW
     * @return 期望长度不为0且inRemaining - inPos不小于期望长度时返回OVERFLOW，否则返回UNDERFLOW
     */
    public static CoderResult checkOverflow(ByteBuffer in, int inPos, int inRemaining, ByteBuffer out, int outPos, int getExpected)
    {
        ((Buffer) in).position(inPos);
        ((Buffer) out).position(outPos);
        // For example, inPos 10, inRemaining 14 and getExpected 3 leave 4 bytes, which is at least
        // 3, so the result is OVERFLOW. The positions of both buffers are set before the check in
        // every case.
        if (getExpected == 0 || inRemaining - inPos < getExpected)
            return CoderResult.UNDERFLOW;
        return CoderResult.OVERFLOW;
    }

    /**
     * 判断两个对象是否相等，所有为null的对象视为相等。<br>
     *
     * @param first  第一个对象。
     * @param second 第二个对象。
     * @return 两个对象相等返回true，否则返回false。
     */
    public static boolean equalObjects(Object first, Object second) {
        // When `first` is non-null, the result is whatever `first.equals` decides, so a non-null
        // first and a null second depend on that class's `equals` rules.
        if (first == null)
            return (second == null);
        else
            return first.equals(second);
    }
    /**
     * Base64转码。<br>
     *
     * @param s Base64文本。
     * @return byte[]转码后的数据。
     */
    public static byte[] base64Decode(String s) {
        int save = 0;
        int[] chars = new int[0];
        // A null `s` throws at `length()`, and an empty string returns an empty array.
        if (s.length() == 0) {
            return new byte[0];
        }
        int mask = 0xFF;
        int p1=0, p2=s.length()-1;
        // `p1` and `p2` move inward past characters whose `chars` entry is negative, so leading
        // and trailing non-Base64 characters are skipped.
        while (p1<p2 && chars[s.charAt(p1)&mask]<0)
            p1++;
        while (p2>0 && chars[s.charAt(p2)&mask]<0)
            p2--;
        int delta;
        // One or two trailing '=' characters give a delta of 1 or 2 bytes to remove from the
        // decoded length.
        if (s.charAt(p2)=='=') {
            if(s.charAt(p2-1)=='=')
                delta = 2;
            else
                delta = 1;
        } else {
            delta = 0;
        }

        // If the character at index 76 is '\r', the text is treated as 76-character lines ending
        // in CRLF: (p2-p1+1)/78 breaks at 2 characters each are excluded from the size.
        int modulus = s.length() > 76 ? (s.charAt( 76 ) == '\r' ? (p2-p1+1)/78 : 0) << 1 : 0;
        // Each character carries 6 bits; for example, 8 significant characters ending in "==" give
        // (8*6>>3)-2 = 4 bytes.
        byte[] buf = new byte[( (p2-p1+1-modulus)*6 >> 3 ) - delta];
        int pos = 0;
        int max3 = buf.length / 3 * 3;

        int cnt = 0;
        while (pos < max3) {
            int a = chars[s.charAt(p1++)];
            int b = chars[s.charAt(p1++)];
            int c = chars[s.charAt(p1++)];
            int o = chars[s.charAt(p1++)];
            // 19 groups of 4 characters make up one 76-character line, so the 2 line-break
            // characters are skipped after each such line.
            if (modulus > 0  &&  ++cnt==19) {
                p1 += 2;
                cnt = 0;
            }

            // The four sextets form one 24-bit group, which is split into three bytes from the
            // high end.
            int i = a << 18 |
                    b << 12 |
                    c << 6 |
                    o;
            buf[pos++] = (byte) (i >> 16);
            buf[pos++] = (byte) (i >> 8);
            buf[pos++] = (byte) (i >> 0);
        }

        if (pos < buf.length) {
            int i=0;
            // The remaining sextets are packed from bit 18 downward, and bytes are emitted from
            // bit 16 until the buffer is full.
            while (p1 <= p2-delta)
                save |= chars[s.charAt(p1++)]<<(18-6*i++);
            for (int j=16; pos<buf.length; j-=8)
                buf[pos++] = (byte)(save >> j);
        }

        return buf;
    }

    /**
     * Tries `System`'s public methods, including inherited ones, through `getMethod`. It falls
     * back to the methods `System` itself declares, and if neither finds a match it throws a
     * `NoSuchMethodException` with no message.
     */
    private Method findMethod(String name, Class[] paramTypes)throws NoSuchMethodException{
        Class c = System.class;
        try {
            return System.class.getMethod(name,paramTypes);
        } catch (NoSuchMethodException e) {
            // 公共方法找不到时只查找本类声明的方法
            try {
                return c.getDeclaredMethod(name,paramTypes);
            } catch (NoSuchMethodException e2) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchMethodException();
    }
}
