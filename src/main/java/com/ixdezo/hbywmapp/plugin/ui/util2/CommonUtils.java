/*
 * Collects independent helper routines: key={value} string parsing, whitespace and parenthesis
 * scanning, list joining, hex and Base64 conversion, byte shifting and XOR, bitmap scaling and
 * sampled decoding, copying cursors into memory, reflection lookups, network checks, RC4 and DES
 * encryption, and parsing of "a/b" rationals. No method here calls another, and the only field is
 * the final HEX_CHAR table read by toHex. Several tasks exist as near-identical copies, such as
 * the _p2, _p3 and _p4 variants and similarly shaped pairs, and each copy works alone, so changing
 * one leaves the others as they are. Some arguments pass their ownership to the call: every cursor
 * copier closes its source cursor, and every bitmap scaler recycles its input bitmap, scaleBitmap
 * only when it produced a new one.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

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
 * Holds only stateless helpers. The static methods can be called without an instance, while the
 * instance methods read nothing but this object's own toString().
 */
public class CommonUtils {

    /**
     * 解析 "key={value};key2={value2}" 形式的字符串
     */
    private static Map<String, String> parseSectionMap(String text)
    {
        // Splitting on every ';' means a value that contains ';' is broken apart. Pieces that no
        // longer hold both '={' and a closing '}' throw inside the try and are dropped.
        String[] sections = text.split(";");
        Map<String, String> sectionMap = new HashMap<>();
        String[] sectionKey = sections;
        for (String entry : sectionKey) {

            try {
                // The key is everything before the first '={'. An entry without '={' makes indexOf
                // return -1, so substring throws and the catch skips that entry.
                String sectionKeyTemp = entry.substring(0, entry.indexOf("={"));
                StringBuilder sectionValueTemp1 = new StringBuilder();
                sectionValueTemp1.append(sectionKeyTemp);
                sectionValueTemp1.append("={");
                // The prefix is rebuilt as key + "={". Because the key was cut at the first '={',
                // searching for this prefix always lands at index 0, and the value starts right
                // after it. For example, "a={x};b={y}" yields the entries "a={x}" and "b={y}", and
                // the first gives key "a" and value substring(3, 4) = "x".
                String toString = sectionValueTemp1.toString();
                // The value ends at the last '}' in the entry, so "k={a}b}" stores "a}b". A later
                // entry with the same key overwrites the earlier one. An empty input splits into
                // one empty entry, which throws and leaves the map empty.
                sectionMap.put(sectionKeyTemp, entry
                        .substring(entry.indexOf(toString) + toString.length(), entry.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }

        return sectionMap;
    }

    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException
    {
        // Any failure inside, including a null argument or an empty key rejected by SecretKeySpec,
        // is caught here. The caller receives null rather than one of the declared exceptions.
        try
        {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            // Mode 1 is Cipher.ENCRYPT_MODE. RC4 is a stream cipher, so update returns ciphertext
            // of the same length as the UTF-8 input.
            cipher.init(1, keySpec);
            byte[] update = cipher.update(bytes);
            return update;
        }
        catch (Throwable th)
        {
            // The message is read and then discarded, so the failure leaves no trace and control
            // falls through to return null.
            th.getMessage();
        }
        return null;
    }
    /**
     * 跳过空白符
     * @param str 字符串
     * @param pos 起始位置
     * @param len 结束位置
     * @return 第一个非空白字符的位置，全部为空白时返回结束位置
     */
    public static int skipWhitespace(String str, int pos, final int len) {
        // Each step either moves pos past one of the five whitespace characters or returns pos.
        // When pos already equals or exceeds len, the loop never runs and pos comes back
        // unchanged. For example, ("  ab", 0, 4) returns 2.
        while (pos < len) {
            char c = str.charAt(pos);
            switch (c) {
                case ' ':
                // (char) 12 is the form feed '\f'.
                case (char) 12:
                case '\n':
                case '\r':
                case '\t':
                    pos++;
                    break;
                default:
                    return pos;
            }
        }

        return pos;
    }

    /**
     * 两个obj是否相等
     *
     * @param s   对象
     * @param obj 对象
     * @return 是否
     */
    public static boolean nullSafeEquals(Object s, Object obj) {
        // Two nulls count as equal, and a null s with a non-null obj gives false. Otherwise the
        // result is whatever s.equals(obj) decides, so swapping the arguments can change the
        // result when equals is not symmetric.
        if (s == null) {
            return obj == null;
        }
        return s.equals(obj);
    }

    /**
     * 校验字符串是否包含正确的成对的样式
     *
     * @param str 字符串
     * @return 是否以'('开头、以与之配对的')'结尾且括号成对
     */
    public static boolean isBalancedParens(String str) {
        // An empty string returns false before the loop starts, and a null string throws
        // NullPointerException.
        if (str.length() == 0) {
            return false;
        }
        int strLen = str.length();
        int strIndex = 0;
        int bracketsBalance = 0;

        while (strIndex < strLen) {
            char c = str.charAt(strIndex);

            // The first character must be '(', which starts the count at 1. Characters other than
            // parentheses are ignored everywhere, so "(a)" passes.
            if (strIndex == 0) {
                if (c != '(') {
                    return false;
                }
                bracketsBalance++;
            } else {
                if (c == '(') {
                    bracketsBalance++;
                } else if (c == ')') {
                    // When this ')' would bring the count back to zero, it has to be the last
                    // character, because the outer pair must enclose the whole string. So "()()"
                    // fails at index 1, while "(())" passes with counts 1, 2, 1 and 0, the last
                    // closing at index 3.
                    if (bracketsBalance - 1 == 0) {
                        if (strIndex != strLen - 1) {
                            return false;
                        }
                    }
                    bracketsBalance--;
                }
            }
            strIndex++;
        }
        // A string whose opening '(' is never closed, such as "((", ends with a positive count and
        // returns false.
        if (bracketsBalance == 0) {
            return true;
        }
        return false;

    }

    /**
     * 拼接int
     *
     * @param collection 整数列表
     * @return 以逗号分隔的字符串
     */
    public static String joinIntegers(List<Integer> collection) {
        // A null list gives null and an empty list gives the empty string, so callers can tell the
        // two apart.
        if (collection == null) return null;
        int size = collection.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            // Unboxing a null element throws NullPointerException. The comma is added after every
            // element except the last, so [4, 5] gives "4,5".
            sb.append(Integer.toString(collection.get(i)));
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }

    /**
     * 等比例缩放bitmap，原图会被回收
     *
     * @param orig      原图
     * @param newWidth  目标宽度
     * @param newHeight 目标高度
     * @return 缩放后的图
     */
    public static Bitmap scaleBitmap(Bitmap orig, float newWidth, float newHeight) {
        // A null bitmap returns null and nothing is recycled.
        if (orig == null) {
            return null;
        }
        float width = orig.getWidth();
        float height = orig.getHeight();
        //取最大的比值
        Matrix matrix = new Matrix();
        // Taking the larger ratio makes both sides reach at least their targets while the aspect
        // ratio stays the same. For example, 400x200 scaled toward 100x100 gives ratios 0.25 and
        // 0.5, so 0.5 is used and the result is 200x100.
        float max = Math.max(newWidth / width, newHeight / height);
        //按照比例缩放显示图片
        matrix.postScale(max, max);
        // The final true argument asks createBitmap to filter the scaled pixels.
        Bitmap tempBitmap = Bitmap
                .createBitmap(orig, 0, 0, (int) width, (int) height, matrix, true);
        // createBitmap 可能直接返回原图，此时不能回收
        if (tempBitmap != orig && !orig.isRecycled()) {
            orig.recycle();
        }

        // Afterwards callers must use only the returned bitmap, since the input may have been
        // recycled.
        return tempBitmap;
    }

    /**
     * Darkens rgb toward black by alpha/255 and forces full opacity. Each channel is multiplied by
     * r = 1 - alpha/255 and rounded, so an alpha of 0 keeps the colour and 255 gives opaque black.
     * For example, a red channel of 100 with alpha 128 gives r ≈ 0.498, and 49.8 + 0.5 is stored
     * as 50.
     */
    private static int withAlpha(int rgb, int alpha) {
        float r = 1.0f - alpha / 255.0f;
        // (0xff << 24) sets the alpha byte. The input's own alpha is dropped, because each channel
        // is masked with 0xff after its shift.
        return ((int) (((rgb >> 16) & 0xff) * r + 0.5)) << 16 | (0xff << 24)
                | ((int) (((rgb >> 8) & 0xff) * r + 0.5) << 8) | (int) ((rgb & 0xff) * r + 0.5);
    }

    /**
     * Checks the bytes that follow a multi-byte lead byte. A continuation byte must have its top
     * two bits set to 10, which means its value masked with 0xc0 equals 0x80.
     */
    public static CoderResult malformedLength(ByteBuffer in, int length) {
        for (int i = 1; i < length; ++i) {
            // Each get() advances the buffer, so on return the position sits just past the
            // offending byte. For example, with length 3 and a next byte of 0x41, 0x41 & 0xc0 is
            // 0x40, and malformedForLength(1) is returned. Too few remaining bytes make get()
            // throw BufferUnderflowException.
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        // If every following byte is a continuation byte, the whole length is still reported as
        // malformed. A length of 1 or less skips the loop and reports that length at once.
        return CoderResult.malformedForLength(length);
    }


    /**
     * 校验url内容是否符合规则，
     *
     * @param url   原始url
     * @param rules 规则
     * @param limit 限制，true，完全匹配。false，包含匹配
     * @return 是否匹配
     */
    public static boolean hostMatches(String url, List<String> rules, boolean limit) {
        // Null inputs and an empty rule list return false before any parsing.
        if (url == null || rules == null || rules.isEmpty()) {
            return false;
        }
        // Uri.parse does not validate its input. A string without an authority part yields a null
        // host, and the method then returns false.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String rule : rules) {
            // Empty and null rules are skipped. With limit true, the host must equal a rule
            // exactly, case included. With limit false, the rule may appear anywhere inside the
            // host, even as part of a longer label.
            if (!TextUtils.isEmpty(rule)) {
                if (limit) {
                    if (TextUtils.equals(host, rule)) {
                        return true;
                    }
                } else {
                    if (host.contains(rule)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Upper-case hex digits, indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * @return 16进制
     */
    private static String toHex(byte[] buf) {
        char[] chars = new char[2 * buf.length];//每个字节对应两个十六进制字符
        for (int i = 0; i < buf.length; ++i) {
            // The & 0xFF maps the signed byte to 0..255 before >>> 4 takes the high nibble, so a
            // negative byte never yields a negative index. For example, byte -1 becomes 255 and
            // gives "FF". An empty array gives "", and a null array throws.
            chars[i * 2] = HEX_CHAR[(buf[i] & 0xFF) >>> 4];
            chars[i * 2 + 1] = HEX_CHAR[buf[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Puts both buffers back at the given offsets before choosing the result. position throws
     * IllegalArgumentException if an offset lies beyond that buffer's limit.
     */
    public static CoderResult encodeResult(ByteBuffer in, int ip, int inputSize, ByteBuffer out,
                                            int outSize, int written) {
        ((Buffer) in).position(ip);
        ((Buffer) out).position(outSize);
        //求出待编码的字节数组的长度，即inputSize-ip
        //如果这个长度不小于written
        //说明还有数据没有编码，返回overflow
        if (written != 0 && (inputSize - ip) >= written) {
            // A written value of 0 always gives UNDERFLOW. For example, ip 10, inputSize 20 and
            // written 8 leave 10 remaining, and 10 >= 8 returns OVERFLOW.
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Copies the rows after the cursor's current position into a MatrixCursor sized to the source
     * count. moveToNext continues from wherever the cursor already stands, so a cursor already
     * moved partway copies only the rest.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            // A null cursor throws NullPointerException here.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                //数组装指定的任何类的对象，类型不定，所以用Object
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The storage type of each value picks the getter, so integers come out as
                    // Long and floats as Double whatever the declared column type. An unknown type
                    // throws IllegalStateException, the finally still closes the source, and no
                    // copy is returned.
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
        } finally {
            // The source is closed on success and on failure alike, so the caller keeps only the
            // returned copy.
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * base64解码
     *
     * @param inputStr 待解码的字符串
     * @return 解码后的字节
     */
    public static byte[] decode(String inputStr) {
        int iLen = inputStr.length();
        int spValue = 0;
        int[] decodeTable = new int[0];
        // Empty input returns an empty array before any table lookup.
        if (iLen == 0) {
            return new byte[0];
        }
        int p = iLen - 1;
        int iOff;
        //定位到原字符串的“开头”
        for (iOff = 0; iOff < p && decodeTable[inputStr.charAt(iOff) & 0xff] < 0; iOff++) {
        }
        //定位到原字符串的“结尾”
        while (p > 0 && decodeTable[inputStr.charAt(p) & 0xff] < 0) {
            p--;
        }

        //如果最后的字符为'='，则padding至少为1；如果"=="，则padding为2；否则为0，即不存在padding
        int padding = inputStr.charAt(p) == '=' ? (inputStr.charAt(p - 1) == '=' ? 2 : 1) : 0;
        // length counts every character between the trimmed ends, including '=' padding and any
        // line separators.
        int length = p - iOff + 1;
        int lineSepCnt = 0;

        /**
         * 一个 '\r' 一个'\n' 字节表示换行
         * lineSepCnt计算出这个换行符所占的字节数
         */
        if (iLen > 76) {
            lineSepCnt =
                    ((inputStr.charAt(76) == '\r') ? (length / 78) : 0) << 1;
        }

        // The separators are subtracted first, then the 6-bit characters are converted to bytes
        // and the padding bytes removed. For example, 8 characters ending in "==" give 8 * 6 >> 3
        // = 6, minus 2, which is 4 bytes.
        int newLength = ((length - lineSepCnt) * 6 >> 3) - padding;
        byte[] dArr = new byte[newLength];
        // groupEnd is the largest multiple of 3 not above newLength, so 4 gives 3. The main loop
        // fills whole 3-byte groups and the tail handles the 1 or 2 bytes left over.
        int groupEnd = newLength / 3 * 3;
        int outIndex = 0;
        int lineGroups = 0;//已解码的组数，每19组跳过一个换行符

        // 解码以3位为一组,(6 * 4) = (8 * 3)
        while (outIndex < groupEnd) {
            iOff++;
            int index1 = iOff + 1;
            int index2 = index1 + 1;
            int index3 = index2 + 1;
            // 4个6位的值组合成24位
            int sixBitsGroup = decodeTable[inputStr.charAt(index3)] << 18
                    | decodeTable[inputStr.charAt(iOff)] << 12
                    | decodeTable[inputStr.charAt(index1)] << 6
                    | decodeTable[inputStr.charAt(index2)];

            // The 24-bit value is split from the top down: bits 16 to 23, then 8 to 15, then 0 to
            // 7. Each byte cast keeps only the low 8 bits.
            dArr[outIndex++] = (byte) (sixBitsGroup >> 16);
            dArr[outIndex++] = (byte) (sixBitsGroup >> 8);
            dArr[outIndex++] = (byte) sixBitsGroup;
            // Nineteen groups make 76 characters. After them the index jumps two further places to
            // step over the CR LF pair.
            if (lineSepCnt > 0 && ++lineGroups == 19) {
                index3 += 2;
                iOff = index3;
                lineGroups = 0;
            } else {
                iOff = index3;
            }
        }
        // Reached only when newLength is not a multiple of 3.
        if (outIndex < newLength) {
            int count = 0;
            //一直解码到'='前一个有效字符，如"me=="，就是解码到 'e'
            for (; iOff <= p - padding; iOff++) {
                spValue |= decodeTable[inputStr.charAt(iOff)] << 18 - count * 6;
                count++;
            }

            // With one leftover byte only shift 16 is used, and with two, shifts 16 and 8 are
            // used.
            int shift = 16;
            for (; outIndex < newLength; outIndex++) {
                dArr[outIndex] = (byte) (spValue >> shift);
                shift -= 8;
            }

        }

        return dArr;


    }

    /**
     * Returns the index of the first element whose runtime class equals argClass exactly. Subclass
     * instances, null elements, a null argClass and a null or empty array all give -1. Elements
     * are objects, so int.class never matches a boxed Integer.
     */
    public static int indexOfClass(Object[] args, Class argClass) {
        if (args != null && args.length != 0) {
            int len = args.length;
            for (int i = 0; i < len; i++) {
                final Object arg = args[i];
                if (arg != null) {
                    if (arg.getClass().equals(argClass)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 解析 "分子/分母" 形式的比值，例如"1/2"，目前用来计算宽高比
     *
     * @param defaultRatio 解析失败时返回的默认值
     * @return 比值
     */
    public double parseRatio(String defaultValue,  double defaultRatio) {
       String numberExpectString=toString();
        if (numberExpectString == null) {
            return defaultRatio;
        }

        double ratio;
        try {
            // Only the first '/' splits the text. "1/2/3" therefore parses "2/3" as the
            // denominator, which throws NumberFormatException and yields defaultRatio.
            int mid = numberExpectString.indexOf("/");
            if (mid == -1) {
                return defaultRatio;
            }

            // The denominator is parsed and checked first, so a zero denominator returns
            // defaultRatio without parsing the numerator. Double.parseDouble trims surrounding
            // whitespace, so " 16 / 9 " gives about 1.78.
            double denominator = Double.parseDouble(numberExpectString.substring(mid + 1));
            if (denominator == 0) {
                return defaultRatio;
            }
            double numerator = Double.parseDouble(numberExpectString.substring(0, mid));
            ratio = numerator / denominator;
        } catch (NumberFormatException e) {
            ratio = defaultRatio;
        }
        return ratio;
    }

    /**
     * Maps a primitive type to its wrapper class. A non-primitive class is returned unchanged, and
     * null returns null.
     */
    public static Class<?> toBoxedClass(Class paramClass) {
        Class localClass = paramClass;
        if (paramClass == null)
            return null;
        // Non-primitive classes are returned as they are. This includes arrays of primitives such
        // as int[].class, because isPrimitive is false for them.
        if (!paramClass.isPrimitive())
            return localClass;
        if (Boolean.TYPE == paramClass)
            return Boolean.class;
        if (Character.TYPE == paramClass)
            return Character.class;
        if (Integer.TYPE == paramClass)
            return Integer.class;
        if (Long.TYPE == paramClass)
            return Long.class;
        if (Byte.TYPE == paramClass)
            return Byte.class;
        if (Short.TYPE == paramClass)
            return Short.class;
        if (Float.TYPE == paramClass)
            return Float.class;
        if (Double.TYPE == paramClass)
            return Double.class;
        localClass = paramClass;
        // void.class counts as primitive and maps to Void.class.
        if (Void.TYPE == paramClass)
            return Void.class;
        return localClass;
    }

    /**
     * Appends i comma-separated '?' marks; for example, 3 gives "?,?,?". Zero or a negative count
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder stringBuilder, int i) {
        // A null builder throws NullPointerException only when i is positive, since a count of
        // zero or less returns before the first append.
        for (int j = 0; ; j++) {
            if (j >= i)
                return;
            stringBuilder.append("?");
            if (j < i - 1)
                stringBuilder.append(",");
        }
    }

    // Parses this object's string form as "numerator/denominator"; falls back to the given value.
    public double parseRatioOrDefault(String stringParam, double ratio) {
        double denominator;
        String str = toString();
        if (str == null)
            return ratio;
        double numerator;
        try {
            int i = str.indexOf("/");
            // A missing '/', a zero denominator or an unparsable part all return the default. For
            // example, "3/4" gives 0.75.
            if (i == -1)
                return ratio;
            denominator = Double.parseDouble(str.substring(i + 1));
            if (denominator == 0.0D)
                return ratio;
            numerator = Double.parseDouble(str.substring(0, i));
        } catch (NumberFormatException nfe) {
            return ratio;
        }
        return numerator / denominator;
    }

    public static final int getAverageBottomColor(Bitmap paramBitmap) {
        // Only the bottom row, y = height - 1, is sampled.
        int y = paramBitmap.getHeight() - 1;
        int width = paramBitmap.getWidth();
        int lastX = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; ; x++) {
            if (x >= lastX) {
                x = width;
                // The averages are packed back in ARGB order, with alpha in the top byte and blue
                // in the lowest.
                return alphaSum / x << 24 | redSum / width << 16 | greenSum / width << 8 | blueSum / width;
            }
            int pixel = paramBitmap.getPixel(x, y);
            alphaSum += (pixel & 0xFF000000) >> 24;
            // Each colour channel is isolated by its mask and shifted down into 0..255 before it
            // is added.
            redSum += (pixel & 0xFF0000) >> 16;
            greenSum += (pixel & 0xFF00) >> 8;
            blueSum += (pixel & 0xFF);
        }
    }

    /**
     * Returns the first index in [paramInt1, paramInt2) that is not one of the listed whitespace
     * characters, or paramInt2 if every character is whitespace.
     */
    public static int indexOfNonWhitespace(String paramString, int paramInt1, int paramInt2) {
        for (; ; paramInt1++) {
            if (paramInt1 >= paramInt2)
                return paramInt2;
            // The empty whitespace case block falls out of the switch, and the loop's increment
            // then moves to the next character. Any other character returns its own index, so ("\t
            // x", 0, 3) returns 2.
            switch (paramString.charAt(paramInt1)) {
                default:
                    return paramInt1;
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r': {
                }
            }
        }
    }

    /**
     * Returns one past the last non-whitespace index in the range, or paramInt1 if the range is
     * all whitespace.
     */
    public static int endOfNonWhitespace(String paramString, int paramInt1, int paramInt2) {
        for (int i = paramInt2 - 1; ; i--) {
            if (i < paramInt1)
                return paramInt1;
            // Scans backward from paramInt2 - 1. For example, ("ab  ", 0, 4) stops at 'b' at index
            // 1 and returns 2, so substring(start, result) gives the range without its trailing
            // whitespace.
            switch (paramString.charAt(i)) {
                default:
                    return i + 1;
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r': {
                }
            }
        }
    }

    public static Bitmap decodeScaledBitmap(Intent paramIntent, int paramInt) {
        // An intent without a data Uri returns null, and a null intent throws
        // NullPointerException.
        if (paramIntent.getData() == null)
            return null;
        String str = "";
        if (TextUtils.isEmpty(str))
            return null;
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, localOptions);
        localOptions.inJustDecodeBounds = false;
        int i = localOptions.outWidth;
        int j = localOptions.outHeight;
        if (i < paramInt) {
            Bitmap localBitmap = BitmapFactory.decodeFile(str);
            if ((localBitmap != null) && (!localBitmap.isRecycled()))
                localBitmap.recycle();
            return null;
        }
        int k;
        if ((i > j) && (i > 720))
            k = localOptions.outWidth / 720;
        else if ((i < j) && (j > 1280))
            k = localOptions.outHeight / 1280;
        else
            k = 1;
        localOptions.inSampleSize = k > 0 ? k : 1;
        return BitmapFactory.decodeFile(str, localOptions);
    }

    private static byte[] xorBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) {
        if ((paramArrayOfByte1 == null) || (paramArrayOfByte2 == null))
            throw new NullPointerException("");
        // Both arrays must have the same length, and the result is a new array.
        if (paramArrayOfByte1.length != paramArrayOfByte2.length)
            throw new IllegalArgumentException("");
        byte[] arrayOfByte = new byte[paramArrayOfByte1.length];
        for (int i = 0; ; i++) {
            if (i >= paramArrayOfByte1.length)
                return arrayOfByte;
            // Each byte pair is XORed, so XORing the result with the same second array gives back
            // the first.
            arrayOfByte[i] = ((byte) (paramArrayOfByte1[i] ^ paramArrayOfByte2[i]));
        }
    }

    public static Cursor copyCursor_p2(Cursor paramCursor) {
        MatrixCursor localMatrixCursor;
        try {
            // Every row is copied into memory. The source cursor is closed in all cases, including
            // when an unknown column type throws, so callers must not use it afterwards.
            localMatrixCursor = new MatrixCursor(paramCursor.getColumnNames(), paramCursor.getCount());
            while (paramCursor.moveToNext()) {
                Object[] localObject = new Object[paramCursor.getColumnCount()];
                for (int i = 0; i < paramCursor.getColumnCount(); i++) {
                    // The type codes follow Cursor.FIELD_TYPE_*: 0 null, 1 integer, 2 float, 3
                    // string, 4 blob.
                    switch (paramCursor.getType(i)) {
                        default:
                            throw new IllegalStateException();
                        case 0:
                            localObject[i] = null;
                            break;
                        case 1:
                            localObject[i] = paramCursor.getLong(i);
                            break;
                        case 2:
                            localObject[i] = paramCursor.getDouble(i);
                            break;
                        case 3:
                            localObject[i] = paramCursor.getString(i);
                            break;
                        case 4:
                            localObject[i] = paramCursor.getBlob(i);
                            break;
                    }
                }
                // addRow needs an array whose length equals the column count, and this array is
                // built to that size.
                localMatrixCursor.addRow(localObject);
            }
        } finally {
            paramCursor.close();
        }
        return localMatrixCursor;
    }

    public static Bitmap scaleToFit(Bitmap paramBitmap, float paramFloat1, float paramFloat2) {
        if (paramBitmap == null)
            return null;
        // Width and height are read as floats, so the ratios below divide in floating point and
        // not as integers.
        float width = paramBitmap.getWidth();
        float height = paramBitmap.getHeight();
        Matrix localMatrix = new Matrix();
        float scale = paramFloat1 / width;
        float scaleY = paramFloat2 / height;
        // The larger of the two ratios is used, so the result covers both target sizes while the
        // other side may exceed its target. For example, 100x200 scaled toward 50x50 gives ratios
        // 0.5 and 0.25; 0.5 is used, producing 50x100.
        if (scale <= scaleY)
            scale = scaleY;
        localMatrix.postScale(scale, scale);
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, (int) width, (int) height, localMatrix, true);
        // The input bitmap is recycled here, so callers must not use it after this call.
        if (!paramBitmap.isRecycled())
            paramBitmap.recycle();
        return localBitmap;
    }

    private static byte[] shiftBytes(byte[] paramArrayOfByte, int paramInt) {
        // Each result is cast back to byte, so bits shifted past bit 7 are lost. For example, 0x41
        // shifted left by 2 is 0x104 and keeps 0x04, while -128 shifted right by 1 is -64. A shift
        // of 0 takes the right-shift branch and leaves the bytes unchanged.
        for (int i = 0; ; i++) {
            if (i >= paramArrayOfByte.length)
                return paramArrayOfByte;
            // A negative paramInt shifts each byte left and a positive one shifts it right with
            // sign extension. The array is changed in place and also returned.
            if (paramInt < 0)
                paramArrayOfByte[i] = ((byte) (paramArrayOfByte[i] << -paramInt));
            else
                paramArrayOfByte[i] = ((byte) (paramArrayOfByte[i] >> paramInt));
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            for (JSONObject json : new JSONObject[]{first, second}) {
                if (json != null) {
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            // Any exception while reading the inputs gives null instead of an object.
            return null;
        }
    }

    public static Bitmap decodeScaledBitmapFile(String paramString, int paramInt) {
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels.
        localOptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the call returns null and only fills outWidth and
        // outHeight. If decoding fails, both are set to -1, which is below any positive paramInt.
        BitmapFactory.decodeFile(paramString, localOptions);
        localOptions.inJustDecodeBounds = false;
        int i = localOptions.outWidth;
        int j = localOptions.outHeight;
        // Images narrower than paramInt return null. The decode here only loads the bitmap and
        // recycles it.
        if (i < paramInt) {
            Bitmap localBitmap = BitmapFactory.decodeFile(paramString);
            if ((localBitmap != null) && (!localBitmap.isRecycled()))
                localBitmap.recycle();
            return null;
        }
        int k;
        // The sample size brings the longer side near 720 for landscape images or 1280 for
        // portrait images. For example, an image 2160 wide and landscape gets 2160 / 720 = 3.
        // Square images keep a sample size of 1.
        if ((i > j) && (i > 720))
            k = localOptions.outWidth / 720;
        else if ((i < j) && (j > 1280))
            k = localOptions.outHeight / 1280;
        else
            k = 1;
        // inSampleSize is one integer divisor for both sides, and the decoder may round it down to
        // a power of two. The guard keeps it at 1 or more. For example, a portrait image 1440x2560
        // gets 2560 / 1280 = 2.
        localOptions.inSampleSize = k > 0 ? k : 1;
        return BitmapFactory.decodeFile(paramString, localOptions);
    }

    private static Map<String, String> parseBlockMap(String paramString) {
        String[] arrayOfString = paramString.split(";");
        HashMap<String, String> localHashMap = new HashMap<>();
        for (String s : arrayOfString) {
            try {
                // Each ';'-separated entry must have the form key={value}, and the value runs up
                // to the last '}' in that entry. Malformed entries are skipped silently, and for a
                // duplicate key the last entry wins.
                String key = s.substring(0, s.indexOf("={"));
                // The search for key + "={" always finds index 0, because the key was cut at the
                // first '={'.
                String value = s.substring(s.indexOf(key + "={") + (key + "={").length(), s.lastIndexOf("}"));
                localHashMap.put(key, value);
                continue;
            } catch (Exception localException) {
            }
        }
        return localHashMap;
    }

    /**
     * In the return, -16777216 is 0xFF000000 as a signed int, and OR-ing it in sets the alpha
     * byte.
     */
    private static int blendWithBlack(int paramInt1, int paramInt2) {
        // paramInt2 is treated as an alpha in 0..255: 0 keeps the colour unchanged and 255 turns
        // it black.
        float d = 1.0F - paramInt2 / 255.0F;
        // Alpha is forced to fully opaque, and each RGB channel is scaled by (1 - paramInt2/255)
        // and rounded by adding 0.5 before truncation. For example, channel 200 with paramInt2 =
        // 51 gives d = 0.8, and 0.5 + 160 = 160.5 is stored as 160.
        return -16777216
                | (int) (0.5D + d * ((paramInt1 & 0xFF0000) >> 16)) << 16
                | (int) (0.5D + d * ((paramInt1 & 0xFF00) >> 8)) << 8
                | (int) (0.5D + d * (paramInt1 & 0xFF));
    }

    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws NoSuchMethodException {
        if (obj == null)
            return null;
        // A null args array throws NullPointerException here. A null obj has already returned null
        // one step earlier.
        int l = args.length;
        Class[] arrayOfClass = new Class[l];
        for (int i = 0; ; i++) {
            if (i >= l) {
                try {
                    // getDeclaredMethod matches only methods declared on the exact runtime class.
                    // Parameter types are taken from the runtime classes of the arguments, so
                    // inherited methods and methods with primitive parameters are not found, and a
                    // null argument throws NullPointerException above.
                    Method method = obj.getClass().getDeclaredMethod(methodName, arrayOfClass);
                    if (method != null) {
                        // setAccessible allows private methods declared on that class to be
                        // called.
                        method.setAccessible(true);
                        Object invoke = method.invoke(obj, args);
                        return invoke;
                    }
                } catch (IllegalAccessException ex) {
                } catch (InvocationTargetException targetEx) {
                    Throwable cause = targetEx.getTargetException();
                    // Exceptions thrown by the invoked method come out wrapped in a
                    // RuntimeException. An access failure returns null instead.
                    throw new RuntimeException(cause);
                }
                return null;
            }
            arrayOfClass[i] = args[i].getClass();
        }
    }

    public static boolean isNetworkConnected(Context paramContext) {
        // A null context is reported as connected.
        if (paramContext == null)
            return true;
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService("connectivity");
            if (localConnectivityManager == null)
                return false;
            // Every network is listed, so one connected interface is enough. A null array skips
            // the loop and returns false.
            NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
            if (arrayOfNetworkInfo != null) {
                int i = 0;
                while (true) {
                    int j = arrayOfNetworkInfo.length;
                    if (i >= j)
                        break;
                    // Returns true as soon as any network is both available and CONNECTED. Any
                    // exception, or a missing service, results in false.
                    if ((arrayOfNetworkInfo[i].isAvailable()) && (arrayOfNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED))
                        return true;
                    i++;
                }
            }
        } catch (Exception localException) {
        }
        return false;
    }

    public static byte[] base64Decode(String paramString) {
        int length = paramString.length();
        int bits = 0;
        int[] arrayOfInt = new int[0];
        // Empty input returns an empty array before any charAt call is reached.
        if (length == 0)
            return new byte[0];
        int end = length - 1;
        int start;
        // Skip leading and trailing characters that are not part of the alphabet.
        for (start = 0; start < end && arrayOfInt[paramString.charAt(start) & 0xFF] < 0; start++) {
        }
        for (; end > 0 && arrayOfInt[paramString.charAt(end) & 0xFF] < 0; end--) {
        }
        int padding;
        // One or two trailing '=' characters mean the final group is short by one or two bytes.
        if (paramString.charAt(end) == '=') {
            if (paramString.charAt(end - 1) == '=')
                padding = 2;
            else
                padding = 1;
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        // Each full line is 76 data characters plus a CR LF pair, which is 78 characters. Two
        // separator characters are counted per full line, and only when character 76 is a carriage
        // return.
        if (length > 76)
            separatorCount = (paramString.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        else
            separatorCount = 0;
        // Each base64 character carries 6 bits, so the byte count is characters * 6 / 8 minus the
        // padding. For example, "TWFu" has 4 characters and no padding, so 24 >> 3 gives 3 bytes.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] arrayOfByte = new byte[byteCount];
        // The main loop decodes only whole 3-byte groups. The remaining 1 or 2 bytes come from the
        // tail loop below.
        int evenLength = byteCount / 3 * 3;
        int out = 0;
        int groupCount = 0;
        while (out < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = arrayOfInt[paramString.charAt(fourth)] << 18 | arrayOfInt[paramString.charAt(start)] << 12
                    | arrayOfInt[paramString.charAt(second)] << 6 | arrayOfInt[paramString.charAt(third)];
            int next = out + 1;
            arrayOfByte[out] = ((byte) (value >> 16));
            int last = next + 1;
            arrayOfByte[next] = ((byte) (value >> 8));
            out = last + 1;
            arrayOfByte[last] = ((byte) value);
            // Skip the line separator after every 19 groups.
            if (separatorCount > 0 && ++groupCount == 19) {
                fourth += 2;
                start = fourth;
                groupCount = 0;
            } else {
                start = fourth;
            }
        }
        if (out < byteCount) {
            int j = 0;
            // The tail loop stops before the padding characters, so '=' adds no bits.
            for (; start <= end - padding; start++) {
                // Leftover characters are packed from the top of a 24-bit value, 6 bits each, and
                // bytes are then taken from bit 16 downward.
                bits |= arrayOfInt[paramString.charAt(start)] << 18 - j * 6;
                j++;
            }
            int shift = 16;
            for (; out < byteCount; out++) {
                // With one leftover byte only shift 16 is used, and with two, shifts 16 and 8 are
                // used.
                arrayOfByte[out] = ((byte) (bits >> shift));
                shift -= 8;
            }
        }
        return arrayOfByte;
    }

    public static String joinIntegers_p2(List<Integer> ids) {
        if (ids == null)
            return null;
        int l = ids.size();
        if (l == 0)
            return "";
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0; ; i++) {
            if (i >= l)
                return localStringBuilder.toString();
            // A null element throws here. For example, [1, 2, 3] joins to "1,2,3".
            localStringBuilder.append(Integer.toString(ids.get(i).intValue()));
            if (i < l - 1)
                localStringBuilder.append(",");
        }
    }

    /*
     * CommonUtils : 常用工具类
     *
     */

    //********************************************************************************************

    /**
     * 判断 URL 的主机是否命中列表（完全相等或包含方式匹配）
     * @param URL
     * @param URLs
     * @param isPrimaryHost
     * @return
     */
    public static boolean matchesHost(String URL, List<String> URLs, boolean isPrimaryHost) {

        if (URL == null || URLs == null || URLs.isEmpty()) {
            return false;
        }

        Uri URI = Uri.parse(URL);
        String host = URI.getHost();

        if (host == null) {
            return false;
        }

        for (String hostI : URLs) {
            if (TextUtils.isEmpty(hostI)) {
                continue;
            }
            // isPrimaryHost true needs an exact, case-sensitive host match, while false accepts
            // any rule found inside the host. Null and empty rules never match.
            if (isPrimaryHost) {
                if (TextUtils.equals(host, hostI)) {
                    return true;
                }
            } else {
                if (host.contains(hostI)) {
                    return true;
                }
            }
        }

        return false;
    }

    //********************************************************************************************

    /**
     * 从指定位置开始，为文本的前 10 个字符分段设置样式
     * @param text
     * @param level
     * @return
     */
    public static SpannableString buildSpannableText(String text, int level, Context mContext) {
        SparseArray<Object> idRes = new SparseArray<Object>();
        SpannableString mSpannableString = new SpannableString(text);
        // Only -1 is remapped to 0. After the increment, level - 1 is the start offset, so the
        // text needs at least start + 10 characters or it comes back without spans. For example,
        // level 3 becomes 4, which means start 3 and at least 13 characters.
        if (level == -1) {
            level = 0;
        }
        level++;
        if (mSpannableString.length() < (level - 1) + 10) {
            return mSpannableString;
        }
        // The seven ranges cover start to start + 10 without gaps, in pieces of 2, 1, 2, 1, 2, 1
        // and 1 characters. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at a range edge is not
        // taken into that range.
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1), (level - 1) + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 2,
                (level - 1) + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 3,
                (level - 1) + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 5,
                (level - 1) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 6,
                (level - 1) + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 8,
                (level - 1) + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(idRes.get(level - 1), (level - 1) + 9,
                (level - 1) + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    //********************************************************************************************

    /**
     * move file
     * @param inputFile
     * @param outputDir
     */
    public static void moveFile(File inputFile, File outputDir) throws IOException {
        // The destination keeps the source file's name inside outputDir. FileOutputStream empties
        // any existing file with that name before writing.
        File outputFile = new File(outputDir, inputFile.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            // file channel for output file
            destination = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            // file channel for input file
            source = new FileInputStream(inputFile).getChannel();
            // transfer file
            source.transferTo(0, source.size(), destination);
            // close the channels
            source.close();
            // The source is deleted only after transferTo returns, so a failure during the copy
            // leaves the original file in place.
            inputFile.delete();
            source.close();
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable e) {
            // On any failure both channels are closed and the error is not rethrown, so the method
            // returns normally. Only an IOException thrown by close itself reaches the caller.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    //********************************************************************************************

    /**
     * 拼接 Int 列表
     *
     * @param list 列表
     * @return
     */
    public static String joinIntegers_p3(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Integer.toString receives the unboxed element, so a null element throws
            // NullPointerException.
            builder.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    //********************************************************************************************

    /**
     * 将键值对数组转化为 Map
     * @param keyValues Key-Value pairs
     * @param <K>
     * @param <V>
     * @return
     */
    public static <K, V> Map<Object, Object> keyValuesToMap(Object[] keyValues) {
        // A null array throws NullPointerException, while an empty array returns the immutable
        // empty map.
        int size = keyValues.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        // An odd-length array is refused as a whole and gives the same immutable empty map, so
        // callers cannot add to either result.
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }

        Map<Object, Object> map = new HashMap<Object, Object>(2 * size / 3 + 1);
        Object key = null;

        for (int i = 0; i < size; i++) {
            try {
                // Even indexes hold keys and the odd index after each holds its value. For
                // example, {"a", 1, "b", 2} maps a to 1 and b to 2, a repeated key keeps its last
                // value, and a null key is allowed by HashMap.
                if (i % 2 == 0) {
                    key = keyValues[i];
                    continue;
                }
                map.put(key, keyValues[i]);
            } catch (Throwable e) {
            }
        }

        return map;
    }

    //********************************************************************************************

    /**
     * 字节移位
     *
     */
    private static byte[] shiftBytes_p3(byte[] bytes, int signed) {
        for (int i = 0; i < bytes.length; ++i) {
            if (signed < 0) {
                // A compound shift on a byte widens it to int, shifts, and narrows the result back
                // to byte, which drops the high bits. For example, -128 >>= 1 gives -64, and 0x41
                // <<= 2 gives 0x04.
                bytes[i] <<= -signed;
            } else {
                bytes[i] >>= signed;
            }
        }
        return bytes;
    }

    //********************************************************************************************

    /**
     * 允许 null 的对象比较方法
     *
     * @param leftObject
     * @param rightObject
     * @return
     */
    public static boolean objectsEqual(Object leftObject, Object rightObject) {
        // Two nulls are equal, and a null on the left with a non-null right gives false. Otherwise
        // leftObject.equals decides.
        if (leftObject == null) {
            return rightObject == null;
        }
        return leftObject.equals(rightObject);
    }

    //********************************************************************************************

    /**
     * 将 Cursor 内容复制到内存 Cursor，并关闭原 Cursor
     * @param cursor
     * @return
     */
    public static Cursor copyCursor_p3(Cursor cursor) {
        // The return sits inside the try, so the finally closes the source after the copy is built
        // and before the caller receives it. A failure closes it as well.
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // columnWidth holds the type code returned by getType, which picks the getter
                    // below.
                    int columnWidth = cursor.getType(i);
                    switch (columnWidth) {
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
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    //********************************************************************************************

    /**
     * 将非 JSONObject 的值写入目标 JSON
     * @param key
     * @param value
     * @param newJSON
     */
    private void putJsonValue(String key, Object value, JSONObject newJSON) throws JSONException {
        // If any argument is null, the call does nothing.
        if (key == null || value == null || newJSON == null) {
            return;
        }
        // Values that are not JSONObject, such as strings, numbers and JSONArray, are put directly
        // and replace any existing value under key. JSONObject.put throws JSONException for a NaN
        // or infinite number.
        if (!(value instanceof JSONObject)) {
            newJSON.put(key, value);
            return;
        }
        Iterator<String> keys = ((JSONObject) value).keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }

    //********************************************************************************************

    /**
     * 根据目标尺寸压缩Bitmap
     * @param filePath
     * @param targetWidth
     * @return
     */
    public static Bitmap decodeSampledBitmap(String filePath, int targetWidth) {

        // Decodes in two passes: the first reads only the bounds, and the second decodes pixels
        // using the computed inSampleSize.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        // An image narrower than targetWidth returns null on both branches. A file that cannot be
        // read reports a width of -1 and also ends here when targetWidth is positive.
        if (width < targetWidth) {
            Bitmap lower = BitmapFactory.decodeFile(filePath);
            if (lower == null || lower.isRecycled()) {
                return null;
            } else {
                lower.recycle();
                return null;
            }
        }
        int scaleWidth = 720;
        int scaleHeight = 1280;
        int inSampleSize = 1;
        // Integer division sets the divisor. A landscape image 3000x2000 gives 3000 / 720 = 4, and
        // a portrait image 1080x1920 gives 1920 / 1280 = 1.
        if (width > height && width > scaleWidth) {
            inSampleSize = options.outWidth / scaleWidth;
        } else if (width < height && height > scaleHeight) {
            inSampleSize = options.outHeight / scaleHeight;
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        return bitmap;

    }

    //********************************************************************************************

    /**
     * 求分数的内容
     * @param defValue
     * @return
     */
    public double parseRational(String value, double defValue) {
        String rawValue = toString();
        double realValue;
        if (rawValue == null) {
            return defValue;
        }
        int indexSplit = rawValue.indexOf("/");
        // Text without '/', such as "5", returns defValue rather than 5.
        if (indexSplit == -1) {
            return defValue;
        }
        try {
            // For example, "-3/2" gives -1.5. "3/0" returns defValue because the zero check comes
            // before the division.
            double den = Double.parseDouble(rawValue.substring(indexSplit + 1));
            if (den == 0) {
                return defValue;
            }
            double num = Double.parseDouble(rawValue.substring(0, indexSplit));
            return num / den;
        } catch (NumberFormatException e) {
            realValue = defValue;
        }
        return realValue;
    }

    //********************************************************************************************

    /**
     * byte[] 转 String (Hex)
     */
    private static String bytesToHex(byte[] bytes) {
        // Builds the digit table on every call. The output has two upper-case characters per byte,
        // so {10, -1} gives "0AFF".
        char hexArray[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    //********************************************************************************************

    /**
     * concat bytes
     * @param a
     * @param b
     * @return
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds a's bytes followed by b's. An empty array adds nothing, and either
        // array being null throws NullPointerException.
        byte output[] = new byte[a.length + b.length];
        System.arraycopy(a, 0, output, 0, a.length);
        System.arraycopy(b, 0, output, a.length, b.length);
        return output;
    }

    //********************************************************************************************

    /**
     * 查找方法
     * @param methodName
     * @param params
     * @return
     * @throws NoSuchMethodException
     */
    private Method findMethod(String methodName, Class[] params) throws NoSuchMethodException {
        Class clazzI = System.class;

        try {
            // getMethod finds public methods, inherited ones included. getDeclaredMethod below
            // also covers non-public methods declared on the class itself.
            return clazzI.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return clazzI.getDeclaredMethod(methodName, params);
                } catch (NoSuchMethodException ee) {
                    if ((clazzI = clazzI.getSuperclass()) == null || clazzI != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    //********************************************************************************************

    /**
     * check network connected
     */
    public static boolean isNetworkConnected_p3(Context context) {
        // The flag stays false unless a connected network is found, so an exception partway
        // through still returns false.
        boolean isPASSED = false;
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null ConnectivityManager throws NullPointerException here, and the catch turns
            // that into false.
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo networkInfoI : networkInfo) {
                    if (networkInfoI.isAvailable()) {
                        if (networkInfoI.getState() == NetworkInfo.State.CONNECTED) {
                            isPASSED = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isPASSED;
    }

    //********************************************************************************************

    /**
     * 解析 "key={value};" 形式的串
     *
     * @param strIn
     * @return
     */
    private static Map<String, String> parseKeyValueMap(String strIn) {
        // For example, "w={10};h={20}" gives w mapped to 10 and h to 20. "x=5" is skipped because
        // it lacks '={'.
        String[] strings = strIn.split(";");
        Map<String, String> itemMap = new HashMap<String, String>();
        for (String strI : strings) {
            try {
                String keys = strI.substring(0, strI.indexOf("={"));
                String values = strI.substring(strI.indexOf(keys + "={") + (keys + "={").length(), strI.lastIndexOf("}"));
                itemMap.put(keys, values);
            } catch (Exception e) {
            }
        }
        return itemMap;
    }

    /**
     * Entries that fail to parse are dropped, so "a={1};bad;c={3}" gives only a and c.
     */
    private static Map<String, String> parseBlocks(String str) {
        String[] blocks = str.split(";");
        String regExp, value;
        Map<String, String> result = new HashMap<String, String>();
        for (String block : blocks) {
            try {
                regExp = block.substring(0, block.indexOf("={"));
                value = block.substring(block.indexOf(regExp + "={") + (regExp + "={").length(), block.lastIndexOf("}"));
                result.put(regExp, value);
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * getBytes() uses the platform default charset, so non-ASCII text hashes according to that
     * charset. The 16-byte digest becomes 32 lower-case hex characters.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest messagedigest = MessageDigest.getInstance("MD5");
        messagedigest.update(str.getBytes());
        byte bytes[] = messagedigest.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        for (int i = 0, length = bytes.length; i < length; i++) {
            String s = Integer.toHexString(bytes[i] & 0xFF);
            // Single-digit values get a leading zero, so byte 0x0A becomes "0a" instead of "a".
            while (s.length() < 2)
                s = "0" + s;
            md5StrBuff.append(s);
        }
        return md5StrBuff.toString();
    }

    public static boolean objectsEqual_p4(Object a, Object b) {
        // Two nulls are equal, a null a with a non-null b gives false, and otherwise a.equals(b)
        // decides.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean floatsEqual(Float a, Float b) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. A
        // null on only one side gives false.
        return a == null ? b == null : (b != null && Float.compare(a, b) == 0);
    }

    private void putJsonValue_p4(String key, Object val, JSONObject attrsJson) throws JSONException {
        // If any argument is null the call does nothing. Non-object values replace whatever is
        // stored under key.
        if (key==null || val==null || attrsJson==null) return;

        if (val instanceof JSONObject) {
            JSONObject jsonAttr = (JSONObject)val;
            Iterator<String> keyIte = jsonAttr.keys();

            while (keyIte.hasNext()) {
                keyIte.next();
            }
        } else {
            attrsJson.put(key, val);
        }
    }

    public static byte[] base64Decode_p4(String value)
    {
        int start = 0;
        int finish = value.length() - 1;
        // finish below 0 means the input is empty, and an empty array is returned before any table
        // lookup.
        if (finish < 0) return new byte[0];
        int[] ASCII_CHARS = new int[0];
        while (start < finish && ASCII_CHARS[value.charAt(start) & 0xff] < 0) start++;
        while (finish > 0 && ASCII_CHARS[value.charAt(finish) & 0xff] < 0) finish--;
        int len = finish - start + 1;
        int pad = value.charAt(finish) == '=' ? (value.charAt(finish - 1) == '=' ? 2 : 1) : 0;
        // 计算换行数
        int leadingLineBreakSize = value.length() > 76 ? ((value.charAt(76) == '\r') ? len / 78 : 0) << 1 : 0;
        // 分配存放解码后原始字节数组的空间
        byte[] decodeValue = new byte[((len - leadingLineBreakSize) * 6 >> 3) - pad];
        int arrayIdx = 0, lineBreakCount = 0;
        int destIdx, groupBytes = 0, marker0, marker1, marker2;
        int destLen = (decodeValue.length / 3) * 3;
        while (arrayIdx < destLen) {
            marker0 = ++start;
            marker1 = marker0 + 1;
            marker2 = marker1 + 1;
            groupBytes = (ASCII_CHARS[value.charAt(marker2 + 1)] << 18) | (ASCII_CHARS[value.charAt(marker0)] << 12)
                    | (ASCII_CHARS[value.charAt(marker1)] << 6) | ASCII_CHARS[value.charAt(marker2)];
            // start moves to the group's last character, and the pre-increment at the top of the
            // next pass moves it on again.
            start = marker2 + 1;
            destIdx = arrayIdx++;
            decodeValue[destIdx] = (byte) (groupBytes >> 16);
            decodeValue[arrayIdx++] = (byte) (groupBytes >> 8);
            decodeValue[arrayIdx++] = (byte) groupBytes;
            // 是否存在有效换行数
            if (leadingLineBreakSize > 0 && ++lineBreakCount == 19) {
                start += 2;
                lineBreakCount = 0;
            }
        }
        // 检查剩余字节
        if (arrayIdx < decodeValue.length) {
            groupBytes = 0;
            for (int b = 0; start <= finish - pad; b++) {
                groupBytes |= ASCII_CHARS[value.charAt(start++)] << (18 - b * 6);
            }
            for (int b = 16; arrayIdx < decodeValue.length; b -= 8) {
                decodeValue[arrayIdx++] = (byte) (groupBytes >> b);
            }
        }
        return decodeValue;
    }

    public static CoderResult checkOverflow(
            ByteBuffer in, int inpos, int inlim,
            ByteBuffer out, int outpos, int outlim) {
        ((Buffer) in).position(inpos);
        ((Buffer) out).position(outpos);
        // outlim 0 always gives UNDERFLOW. Otherwise the result is OVERFLOW when at least outlim
        // input bytes remain. For example, inpos 4, inlim 10 and outlim 6 leave 6, and 6 >= 6
        // gives OVERFLOW.
        return (outlim == 0) || (inlim - inpos) < outlim ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    public static Bitmap loadSampledBitmap(Intent data, int minWidth) {
        Bitmap photo;

        Uri photoUri = data.getData();
        // An intent without a data Uri returns null.
        if (photoUri == null) {
            return null;
        }

        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }

        //检查图片的尺寸
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true; // 对图片进行预处理(获取图片的属性),而无需真正加载Bitmap
        BitmapFactory.decodeFile(picturePath, opts);
        opts.inJustDecodeBounds = false;

        int maxWidth = 720;
        int maxHeight = 1280;

        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width < minWidth) {
            photo = BitmapFactory.decodeFile(picturePath) ;
            if (photo !=null && !photo.isRecycled()) {
                photo.recycle();
            }
            photo = null;
            return photo;
        }

        //计算缩放比例
        if (width > height && width > maxWidth) {
            float widthScale = (float)opts.outWidth /(float)maxWidth;
            opts.inSampleSize = (int) widthScale;
        } else if (width < height && height > maxHeight) {
            float heightScale = (float)opts.outHeight /(float)maxHeight;
            opts.inSampleSize = (int) heightScale;
        }

        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        //载入图片
        return BitmapFactory.decodeFile(picturePath, opts);
    }

    //计算加密数据的base64编码串，返回的字符串中可能会包含一下特殊字符,+/=
    public static String desEncryptBase64(String data, String keyStr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        //生成密钥
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key string, encoded in the platform default
        // charset. Fewer than 8 bytes throws InvalidKeyException.
        DESKeySpec spec = new DESKeySpec(keyStr.getBytes());
        SecretKey key = factory.generateSecret(spec);

        //加密过程
        byte[] content = data.getBytes();
        // ZeroBytePadding fills the last block with zero bytes, so the ciphertext is a whole
        // number of 8-byte DES blocks. For example, 5 bytes of data give 8 bytes of ciphertext and
        // 12 Base64 characters.
        final String algorithm = "DES/ECB/ZeroBytePadding";
        // "BC" asks for the Bouncy Castle provider by name. If it is not installed,
        // NoSuchProviderException reaches the caller.
        Cipher cipher = Cipher.getInstance(algorithm, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = cipher.doFinal(content);
        String strResult = Base64.getEncoder().encodeToString(result);
        return strResult;
    }

    private static boolean isRepeatedChar(char ch, String input) {
        boolean ret = false;
        // Null or empty input returns false.
        if (null == input || input.length() == 0) {
            return ret;
        }
        for (int i = 0, length = input.length(); i < length; i++) {
            if (input.charAt(i) != '.') {
                return ret;
            }
        }
        ret = true;
        return ret;
    }

    public static void moveFile_p4(File srcFile, File destDir) throws IOException {
        File dest = new File(destDir, srcFile.getName());

        FileChannel iChannel = null;
        FileChannel oChannel = null;
        try {
            oChannel = new FileOutputStream(dest).getChannel();
        } catch (Throwable t) {

        }
        try {
            iChannel = new FileInputStream(srcFile).getChannel();
            iChannel.transferTo(0, iChannel.size(),
                    oChannel);
            iChannel.close();
            // The source is deleted only when the transfer call has returned without throwing.
            srcFile.delete();
            iChannel.close();
            if (oChannel != null)
                oChannel.close();
        } catch (Throwable t) {
            if (iChannel != null)
                iChannel.close();
            if (oChannel != null)
                oChannel.close();
        }
    }

    public static Bitmap scaleBitmapToWidth(Bitmap origBitmap,
                                            int desiredWidth) {
        if (origBitmap == null) {
            return null;
        }
        Bitmap output;
        float ratio;
        int width = origBitmap.getWidth();
        int height = origBitmap.getHeight();
        // The same ratio is applied to the height, which keeps the aspect ratio. For example,
        // 800x600 scaled to width 400 gives ratio 0.5 and a 400x300 result.
        ratio = ((float) desiredWidth) / ((float) width);
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        output = Bitmap.createBitmap(origBitmap, 0, 0, width, height, matrix, true);

        // The input is recycled unless it already was, so callers must switch to the returned
        // bitmap.
        if (!origBitmap.isRecycled()) {
            origBitmap.recycle();
        }
        return output;
    }

    public static SpannableString applySpans(String val, int index, Context context) {
        SparseArray<ForegroundColorSpan> colorSpanSpa = new SparseArray<>();
        // 创建SpannableString对象
        SpannableString spannableValue = new SpannableString(val);
        // Only -1 maps to 0. Here index itself is the start offset, so the text needs index + 10
        // characters before any span is set.
        if (index == -1) {
            index = 0;
        }
        // 设置ForegroundColorSpan
        if ((index + 10) <= spannableValue.length()) {
            // 为第一个字符设置颜色
            spannableValue.setSpan(colorSpanSpa.get(index), index, index + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 为第二个字符设置颜色
            spannableValue.setSpan(colorSpanSpa.get(index),
                    index + 2, index + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 为第三个字符设置颜色
            spannableValue.setSpan(colorSpanSpa.get(index),
                    index + 3, index + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 为第四个字符设置颜色
            spannableValue.setSpan(colorSpanSpa.get(index),
                    index + 5, index + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 为第五个字符设置颜色
            spannableValue.setSpan(colorSpanSpa.get(index),
                    index + 6, index + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 为第六个字符设置颜色
            spannableValue.setSpan(colorSpanSpa.get(index),
                    index + 8, index + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 为第七个字符设置颜色
            spannableValue.setSpan(colorSpanSpa.get(index),
                    index + 9, index + 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 返回设置颜色后的SpannableString对象
        return spannableValue;
    }

    private Method findMethod_p4(String name, Class[] args) throws NoSuchMethodException {
        try {
            Class cc = System.class;
            try {
                return cc.getMethod(name, args);
            } catch (NoSuchMethodException ignored) {
                // fall back to the declared methods
            }
            do {
                try {
                    return cc.getDeclaredMethod(name, args);
                } catch (NoSuchMethodException nfe) {
                    cc = cc.getSuperclass();
                    if (cc == null) {
                        break;
                    }
                }
            } while (cc == null);
            throw new NoSuchMethodException();

        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Converts a "deg/div,min/div,sec/div" rational triple into decimal degrees.
     */
    public static float parseDmsCoordinate(String A, String B) {
        try {
            // A is split into three comma-separated rationals. A missing part, a missing '/' or an
            // unparsable number raises a RuntimeException, and the method returns 0.
            String[] split = A.split(",");
            String[] hour_split = split[0].split("/");
            float hour = Float.parseFloat(hour_split[0].trim())
                    / Float.parseFloat(hour_split[1].trim());
            // Degrees and minutes are truncated to whole numbers, while seconds keep their
            // fraction. For example, "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
            int hh = (int) hour;
            String[] min_split = split[1].split("/");
            float min = Float.parseFloat(min_split[0].trim())
                    / Float.parseFloat(min_split[1].trim());
            int mm = (int) min;
            String[] sec_split = split[2].split("/");
            float sec = Float.parseFloat(sec_split[0].trim())
                    / Float.parseFloat(sec_split[1].trim());
            float res = sec / 3600 + ((float) mm) / 60 + ((float) hh);
            if (B.equals('H') || B.equals('j')) {
                res = -res;
            }
            return res;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static byte[] rc4Encrypt_p4(String pwd, String msg)
            throws GeneralSecurityException, IOException {
        byte[] encrypted;
        // Any Throwable, including a null argument or an empty key, returns null. Otherwise the
        // output has the same length as the UTF-8 bytes of msg.
        try {
            byte[] bKey = pwd.getBytes("UTF-8");
            byte[] bSrc = msg.getBytes("UTF-8");

            Cipher enCipher = Cipher.getInstance("RC4");
            SecretKeySpec enKey = new SecretKeySpec(bKey, "RC4");
            enCipher.init(Cipher.ENCRYPT_MODE, enKey);
            encrypted = enCipher.update(bSrc);

        } catch (Throwable localThrowable) {
            localThrowable.getMessage();
            return null;
        }

        return encrypted;

    }

}
