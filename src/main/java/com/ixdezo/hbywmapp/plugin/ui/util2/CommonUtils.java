package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {

    /**
     * 解析 "key={value};key2={value2}" 形式的字符串
     */
    private static Map<String, String> parseSectionMap(String text)
    {
        String[] sections = text.split(";");
        Map<String, String> sectionMap = new HashMap<>();
        String[] sectionKey = sections;
        for (String entry : sectionKey) {

            try {
                String sectionKeyTemp = entry.substring(0, entry.indexOf("={"));
                StringBuilder sectionValueTemp1 = new StringBuilder();
                sectionValueTemp1.append(sectionKeyTemp);
                sectionValueTemp1.append("={");
                String toString = sectionValueTemp1.toString();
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
        try
        {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(1, keySpec);
            byte[] update = cipher.update(bytes);
            return update;
        }
        catch (Throwable th)
        {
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
        while (pos < len) {
            char c = str.charAt(pos);
            switch (c) {
                case ' ':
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
        if (str.length() == 0) {
            return false;
        }
        int strLen = str.length();
        int strIndex = 0;
        int bracketsBalance = 0;

        while (strIndex < strLen) {
            char c = str.charAt(strIndex);

            if (strIndex == 0) {
                if (c != '(') {
                    return false;
                }
                bracketsBalance++;
            } else {
                if (c == '(') {
                    bracketsBalance++;
                } else if (c == ')') {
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
        if (collection == null) return null;
        int size = collection.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; ++i) {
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
        if (orig == null) {
            return null;
        }
        float width = orig.getWidth();
        float height = orig.getHeight();
        //取最大的比值
        Matrix matrix = new Matrix();
        float max = Math.max(newWidth / width, newHeight / height);
        //按照比例缩放显示图片
        matrix.postScale(max, max);
        Bitmap tempBitmap = Bitmap
                .createBitmap(orig, 0, 0, (int) width, (int) height, matrix, true);
        // createBitmap 可能直接返回原图，此时不能回收
        if (tempBitmap != orig && !orig.isRecycled()) {
            orig.recycle();
        }

        return tempBitmap;
    }

    private static int withAlpha(int rgb, int alpha) {
        float r = 1.0f - alpha / 255.0f;
        return ((int) (((rgb >> 16) & 0xff) * r + 0.5)) << 16 | (0xff << 24)
                | ((int) (((rgb >> 8) & 0xff) * r + 0.5) << 8) | (int) ((rgb & 0xff) * r + 0.5);
    }

    public static CoderResult malformedLength(ByteBuffer in, int length) {
        for (int i = 1; i < length; ++i) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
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
        if (url == null || rules == null || rules.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String rule : rules) {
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


    private static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * @return 16进制
     */
    private static String toHex(byte[] buf) {
        char[] chars = new char[2 * buf.length];//每个字节对应两个十六进制字符
        for (int i = 0; i < buf.length; ++i) {
            chars[i * 2] = HEX_CHAR[(buf[i] & 0xFF) >>> 4];
            chars[i * 2 + 1] = HEX_CHAR[buf[i] & 0x0F];
        }
        return new String(chars);
    }

    public static CoderResult encodeResult(ByteBuffer in, int ip, int inputSize, ByteBuffer out,
                                            int outSize, int written) {
        ((Buffer) in).position(ip);
        ((Buffer) out).position(outSize);
        //求出待编码的字节数组的长度，即inputSize-ip
        //如果这个长度不小于written
        //说明还有数据没有编码，返回overflow
        if (written != 0 && (inputSize - ip) >= written) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                //数组装指定的任何类的对象，类型不定，所以用Object
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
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

        int newLength = ((length - lineSepCnt) * 6 >> 3) - padding;
        byte[] dArr = new byte[newLength];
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

            dArr[outIndex++] = (byte) (sixBitsGroup >> 16);
            dArr[outIndex++] = (byte) (sixBitsGroup >> 8);
            dArr[outIndex++] = (byte) sixBitsGroup;
            if (lineSepCnt > 0 && ++lineGroups == 19) {
                index3 += 2;
                iOff = index3;
                lineGroups = 0;
            } else {
                iOff = index3;
            }
        }
        if (outIndex < newLength) {
            int count = 0;
            //一直解码到'='前一个有效字符，如"me=="，就是解码到 'e'
            for (; iOff <= p - padding; iOff++) {
                spValue |= decodeTable[inputStr.charAt(iOff)] << 18 - count * 6;
                count++;
            }

            int shift = 16;
            for (; outIndex < newLength; outIndex++) {
                dArr[outIndex] = (byte) (spValue >> shift);
                shift -= 8;
            }

        }

        return dArr;


    }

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
            int mid = numberExpectString.indexOf("/");
            if (mid == -1) {
                return defaultRatio;
            }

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

}
