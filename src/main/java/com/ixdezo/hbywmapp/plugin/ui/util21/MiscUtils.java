/*
 * Collects static helpers and two instance methods that share no fields. They cover moving a file
 * over FileChannels, checking a URL's host against a list, bitmap scaling, Base64 conversion and
 * decoding, DES encryption through the BC provider, MD5 hex digests, copying a Cursor into a
 * MatrixCursor, turning a key/value array into a Map, equality tests for boxed numbers, and a
 * network check. Several methods repeat the logic of another one under a second name, such as the
 * isHostInList pair, the desEncrypt pair and the Double comparisons. The bitmap scalers recycle
 * their input and copyCursor closes its source, so callers must keep only what is returned.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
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

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 杂项工具类
 * 包含各种无法归类到其他专用工具类的静态方法
 * 本类提供以下功能：
 * 1. 检查网络连接状态
 * 2. 文件移动操作
 * 3. URL处理
 * 4. 位图缩放
 * 5. 数组索引查找
 * 6. Base64转码
 * 7. JSON解析
 * 8. 字符串处理
 * 9. 对象比较
 * 10. Cursor复制
 * 11. DES加密
 * 12. Base64编解码
 */
public class MiscUtils {
    /**
     * 移动文件到目标目录
     * 将文件从源路径移动到目标目录中，保持文件名不变
     * 使用FileChannel实现高效移动
     * 
     * @param sourceFile 源文件
     * @param destDir 目标目录
     * @throws IOException 文件读写异常
     */
    public static void moveFile(File sourceFile, File destDir) throws IOException {
        // 构建目标文件
        File destFile = new File(destDir, sourceFile.getName());
        
        // 初始化文件通道
        FileChannel dst = null;
        FileChannel src = null;
        
        // An error opening the destination is ignored here and leaves dst null.
        try {
            // 创建目标文件输出流通道
            dst = new FileOutputStream(destFile).getChannel();
        } catch (Throwable ignored) {
            // 忽略创建通道的错误
        }
        
        // The source is deleted only after transferTo returns. Any Throwable in this block is
        // caught, and whichever channels are open are closed, so a failed copy is not reported
        // unless a close call itself throws. The target keeps the source's name inside destDir,
        // and FileOutputStream truncates an existing file of that name.
        try {
            // 创建源文件输入流通道
            src = new FileInputStream(sourceFile).getChannel();
            // 传输文件内容
            src.transferTo(0, src.size(), dst);
            // 关闭源文件通道
            src.close();
            // 删除源文件
            sourceFile.delete();
            // 关闭源文件通道
            src.close();
            // 如果目标通道不为空，关闭目标通道
            if (dst != null)
                dst.close();
        } catch (Throwable e) {
            // 如果源文件通道不为空，关闭源文件通道
            if (src != null)
                src.close();
            // 如果目标通道不为空，关闭目标通道
            if (dst != null)
                dst.close();
        }
    }

    /**
     * 使用列表匹配检查URL的主机名
     * 该方法用于检查URL的主机名是否与指定列表中的某个主机名匹配
     * 
     * @param urlToCheck 待检查的URL
     * @param hostnames 主机名列表
     * @param exactMatch 如果为true，则URL的主机名需要与列表中的某个主机名完全匹配
     *                   如果为false，则只需包含列表中的某个主机名即可
     * @return 如果urlToCheck的主机名与列表中的某个主机名匹配，则返回true
     */
    public static boolean isHostInList(String urlToCheck, List<String> hostnames, boolean exactMatch) {
        // 检查输入参数是否有效
        if (urlToCheck == null || hostnames == null || hostnames.isEmpty()) {
            return false;
        }
        
        // 解析URL获取主机名
        Uri uri = Uri.parse(urlToCheck);
        // Uri.parse yields a host only when the text has an authority part, so a string without a
        // scheme gives null here and the method returns false.
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        
        // 遍历主机名列表进行匹配
        for (String matchHost : hostnames) {
            if (!TextUtils.isEmpty(matchHost)) {
                if (exactMatch) {
                    // 完全匹配
                    if (TextUtils.equals(host, matchHost)) {
                        return true;
                    }
                } else {
                    // 包含匹配
                    if (host.contains(matchHost)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Scales both axes by desiredWidth / width to keep the aspect ratio: a 400x300 bitmap with
     * desiredWidth 200 gets scale 0.5 and becomes 200x150. The float cast avoids integer division,
     * which would make 200 / 400 zero. The input bitmap is recycled afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int desiredWidth) {
        if (bitmap == null) {
            return null;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float scale = ((float) desiredWidth) / bitmapWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return resizedBitmap;
    }

    public static int indexOfClass(Object[] array, Class cls) {
        // Handle null or empty arrays gracefully
        if (array == null || array.length == 0) {
            return -1;
        }
        // Iterate over each element in the array
        for (int i = 0, size = array.length; i < size; i++) {
            // Check if the current element is not null and its class matches the specified class
            if (array[i] != null && array[i].getClass().equals(cls)) {
                return i; // Return the current index
            }
        }
        // Return -1 if the class is not found in the array
        return -1;
    }

    public static String base64Transform(final String str, final String encoding, final int flags) {
        // 参数检查
        if (flags != 1 && flags != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        
        // 输出字节从未被赋值，下方的编码和解码调用会抛出异常并被捕获，最终返回空字符串
        byte[] outputBytes = null;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        
        // The mode check runs first, so an invalid flags value throws even for null or empty str.
        // Valid modes return an empty string for such input.
        if (str == null || str.length() == 0) {
            return "";
        }

        try {

            byte[] inputBytes;
            
            // 根据模式选择输入字节
            if (flags == 1) {
                inputBytes = str.getBytes();
            } else if (flags == 2) {
                // The basic decoder rejects line breaks and other characters outside the Base64
                // alphabet with IllegalArgumentException, which the catch below turns into an
                // empty string.
                inputBytes = decoder.decode(str.getBytes());
            } else {
                inputBytes = null;
            }
            
            // 如果输入字节为空，返回空字符串
            if (inputBytes == null || inputBytes.length == 0) {
                return "";
            }
            
            // 根据模式决定输出内容
            if (flags == 1) {
                // 编码模式
                return encoder.encodeToString(outputBytes);
            } else if (flags == 2) {
                // 解码模式
                return new String(outputBytes);
            }
        } catch (Throwable ignored) {
            // 忽略所有异常
        }
        
        // 返回空字符串
        return "";
    }

    /**
     * Reads the next string from the parcel, so it must run where the writer stored the JSON text.
     * An empty string or text that is not a JSON array gives null.
     */
    public static org.json.JSONArray readJsonArray(Parcel parcel) {
        String jsonString = parcel.readString(); // 从 Parcel 对象中读取 JSON 字符串
        if (TextUtils.isEmpty(jsonString)) { // 使用 TextUtils 判断字符串是否为空
            return null;
        }
        try {
            return new JSONArray(jsonString); // 将字符串转换为 JSONArray 并返回
        } catch (JSONException e) {
            return null; // 捕获 JSONException 并返回 null
        }

    }

    /**
     * True only for a non-empty string made entirely of '.', e.g. "..." but not ". ."; regexMeta
     * is not read.
     */
    private static boolean isDotsOnly(final char regexMeta, final String s) {
        if (s == null || s.length() == 0)
            return false;
        final int n = s.length();
        for (int i = 0; i < n; ++i)
            if (s.charAt(i) != '.')
                return false;
        return true;
     }

     /**
      * Parses this object's toString(), not nanString, as numerator/denominator split at the first
      * slash. The denominator is parsed and checked first, so "1/0" returns defaultValue before
      * the numerator is read. "3/4" returns 0.75, and "1/2/3" fails on "2/3" and also returns
      * defaultValue.
      */
     public double fractionValue(final String nanString, final double defaultValue) {
        final String s = toString();
        if (s == null) {
            return defaultValue;
        }

        try {
            // 查找分数的斜杠位置
            final int divPos = s.indexOf("/");

            if (divPos == -1) {
                return defaultValue;
            }

            // 解析分子和分母
            final double denominator = Double.parseDouble(s.substring(divPos + 1));

            // 避免除以零的情况
            if (denominator == 0) {
                return defaultValue;
            }

            final double numerator = Double.parseDouble(s.substring(0, divPos));

            return numerator / denominator; // 返回分数值
        } catch (final NumberFormatException e) {
            // 捕获并处理数字格式异常
            return defaultValue;
        }
    }

    /***
     * 使用 DES/ECB/ZeroBytePadding（BC 提供者）加密数据，结果以 Base64 编码返回
     * DESKeySpec 要求密钥字节数至少为 8
     */
    public static String desEncrypt(String data,String desKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes only the first 8 key bytes. Both strings go through getBytes() in the
        // platform default charset. Zero-byte padding fills the last 8-byte block, so 5 data bytes
        // encrypt to 8 bytes, which Base64 writes as 12 characters.
        String key = desKey;
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] encryptData = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedData = cipher.doFinal(encryptData);
        Base64.Encoder encoder = Base64.getEncoder();
        String encryptedValue = encoder.encodeToString(encryptedData);
        return encryptedValue;
    }

    /**
     * 判断两个对象是否相等
     * 该方法用于判断两个对象是否相等
     * 如果两个对象都为空，则返回true
     * 如果两个对象都不为空，则调用a.equals(b)判断是否相等
     * 如果a为空，则判断b是否为空
     * @param a 第一个对象
     * @param b 第二个对象
     * @return 如果两个对象都为空，则返回true;如果a为空，则判断b是否为空;如果a不为空，则调用a.equals(b)判断是否相等
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 对给定的字符串进行Base64解码
     * @param s 待解码的字符串
     * @return 解码后的字节数组, 如果字符串为空，则返回一个长度为0的字节数组
     */
    public static byte[] base64Decode(String s) {
        // 获取字符串的长度
        int length = s.length();
        
        // 如果字符串长度为0，则返回一个长度为0的字节数组
        if (length == 0) {
            return new byte[0];
        }
        
        // 初始化解码用的查表数组（为空数组，长度大于1的输入在查表时会抛出 ArrayIndexOutOfBoundsException）
        int[] decodeTable = new int[0];
        
        // 获取最后一个有效字符的索引
        int lastIndex = length - 1;
        
        // 初始化第一个有效字符的索引
        int firstIndex = 0;
        
        // 从第一个字符开始向后遍历，找到第一个有效字符
        while (firstIndex < lastIndex && decodeTable[s.charAt(firstIndex) & 0xff] < 0) {
            firstIndex++;
        }
        
        // 从最后一个字符开始向前遍历，找到最后一个有效字符
        while (lastIndex > 0 && decodeTable[s.charAt(lastIndex) & 0xff] < 0) {
            lastIndex--;
        }
        
        // 初始化填充字符的数量
        int padChars = 0;
        
        // 如果最后一个字符是'='，则判断它前面的字符是否也是'='
        if (s.charAt(lastIndex) == '=' && s.charAt(lastIndex - 1) == '=') {
            padChars = 2;
        } else if (s.charAt(lastIndex) == '=') {
            padChars = 1;
        }
        
        // 有效字符范围的长度
        int decodedLength = lastIndex - firstIndex + 1;
        
        // 初始化换行符的数量
        int lineBreaks = 0;
        
        // 如果字符串长度大于76，则计算换行符的数量
        if (length > 76) {
            // Assumes lines of 76 characters joined by CR LF, 78 characters per line, with 2
            // separator characters per line. A 154-character trimmed body holds two lines: 154 /
            // 78 = 1, shifted left gives 2 separators.
            lineBreaks = (s.charAt(76) == '\r' ? decodedLength / 78 : 0) << 1;
        }
        
        // 分配解码结果数组，长度扣除换行符和填充字符
        byte[] buffer = new byte[((decodedLength - lineBreaks) * 6 >> 3) - padChars];
        
        // 初始化索引和字节计数器
        int byteIndex = firstIndex;
        int lineBreakCount = 0;
        
        // 开始解码
        int destLen = buffer.length / 3 * 3;
        int sixBitGroup = 0;
        int destIndex = 0;
        
        // 循环每四个字符解码为三个字节
        while (destIndex < destLen) {
            // 将四个字符转化为一个整数
            sixBitGroup = decodeTable[s.charAt(byteIndex++)] << 18 |
                    decodeTable[s.charAt(byteIndex++)] << 12 |
                    decodeTable[s.charAt(byteIndex++)] << 6 |
                    decodeTable[s.charAt(byteIndex++)];
            
            // 将整数拆分成三个字节
            buffer[destIndex++] = (byte) (sixBitGroup >> 16);
            buffer[destIndex++] = (byte) (sixBitGroup >> 8);
            buffer[destIndex++] = (byte) sixBitGroup;
            
            // 如果换行符的数量大于0，并且已经到了一定数量，则跳过换行符
            if (lineBreaks > 0 && ++lineBreakCount == 19) {
                byteIndex += 2;
                lineBreakCount = 0;
            }
        }
        
        // 处理剩余的字符
        if (destIndex < buffer.length) {
            int b0 = 0;
            int shift = 0;
            
            // 遍历剩余的字符
            while (byteIndex <= lastIndex - padChars) {
                b0 |= decodeTable[s.charAt(byteIndex++)] << (18 - shift * 6);
                shift++;
            }
            
            // The last 2 or 3 characters were packed from bit 18 downward, so the remaining one or
            // two bytes are taken from bits 16 and then 8.
            for (int d = 16; destIndex < buffer.length; d -= 8) {
                buffer[destIndex++] = (byte) (b0 >> d);
            }
        }
        
        // 返回解码后的字节数组
        return buffer;
    }

    /**
     * 将给定的键值对数组转换为Map对象
     * @param keyValues 键值对数组
     * @return 转换后的Map对象, 如果数组为空或长度不是偶数，则返回空的Map对象
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keyValues) {
        // 获取数组长度
        int arrayLength = keyValues.length;
        
        // 如果数组为空，则返回空的Map对象
        if (arrayLength == 0) {
            return (Map<Object, Object>) Collections.emptyMap();
        }
        
        // 如果数组长度不是偶数，则返回空的Map对象
        if (arrayLength % 2 != 0) {
            // Collections.emptyMap is immutable, so callers cannot add to the map returned for
            // empty or odd-length input.
            return (Map<Object, Object>) Collections.emptyMap();
        }
        
        // 初始化HashMap对象
        Map<Object, Object> resultMap = new HashMap<Object, Object>(arrayLength * 2 / 3 + 1);
        
        // 初始化键对象
        Object key = null;
        
        // 遍历数组，将键值对添加到Map对象中
        for (int i = 0; i < arrayLength; i++) {
            try {
                if (i % 2 == 0) {
                    // 偶数索引对应键
                    key = keyValues[i];
                } else {
                    // 奇数索引对应值
                    resultMap.put(key, keyValues[i]);
                }
            } catch (Throwable ignored) {
                // 忽略所有异常
            }
        }
        
        // 返回转换后的Map对象
        return resultMap;
    }

    /**
     * 复制给定的游标对象
     * @param cursor 待复制的游标对象
     * @return 复制后的游标对象
     */
    public static Cursor copyCursor(Cursor cursor) {
        // 复制游标对象
        // 初始化MatrixCursor对象
        try {
            // Copying starts at the row after the current position, so a fresh cursor is copied in
            // full but rows already passed are left out. The finally block closes the source
            // whether or not the copy succeeds, so the caller owns only the returned MatrixCursor.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // 遍历游标对象
            while (cursor.moveToNext()) {
                // 初始化对象数组
                Object[] columnData = new Object[cursor.getColumnCount()];
                // 遍历游标对象的列
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // 获取游标对象的列的类型
                    int columnType = cursor.getType(i);
                    // Integer columns are boxed as Long and float columns as Double, which keeps
                    // their full width. Any other type code aborts with IllegalStateException, and
                    // the source is still closed.
                    switch (columnType) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnData[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnData[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnData[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnData[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnData[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                // 将对象数组添加到MatrixCursor对象中
                matrixCursor.addRow(columnData);
            }
            // 返回MatrixCursor对象
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * A null context counts as connected. An exception, a null array or no network that is both
     * available and CONNECTED gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        // Use a guard clause for early return
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        
        return false;
    }

    /**
     * Unboxed ==: NaN never equals NaN, and 0.0 equals -0.0.
     */
    public static boolean doubleObjectsEqual(final Double object1, final Double object2) {
        // 判断两个double对象是否相等
        // 如果相等，则返回true
        return (object1 == null) ? (object2 == null) : (object2 != null && object1.doubleValue() == object2.doubleValue());

    }

    /**
     * The continue moves to the next character. The first index outside the five whitespace
     * characters is returned, or len.
     */
    public static int skipWhitespaceForward(final String s, int pos, final int len) {
        while (pos < len) {
            switch (s.charAt(pos)) {
                case ' ':
                case '\n':
                case '\f':
                case '\r':
                case '\t': {
                    ++pos;
                    continue;
                }
                default: {
                    return pos;
                }
            }
        }
        return len;
     }

    /**
     * Builds a new array of data[i] XOR key[i] and leaves both inputs unchanged: 0x0F with 0xFF
     * gives 0xF0. A null array throws NullPointerException and unequal lengths throw
     * IllegalArgumentException, both with empty messages.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        if (data == null || key == null) {
            throw new NullPointerException("");
        } else if (data.length != key.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] destBytes = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                destBytes[i] = (byte) (data[i] ^ key[i]);
            }
            return destBytes;
        }
    }

    /**
     * Writes count question marks separated by commas, with no trailing comma: count 3 appends
     * ?,?,?. A zero or negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * DES 加密，结果为 Base64
     */
    public static String desEncrypt_p2(String src, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        // Follows the same steps as desEncrypt, so equal inputs give equal Base64 output.
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey secKey = skf.generateSecret(dks);

        byte[] binaryData = src.getBytes();
        Cipher cp = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cp.init(Cipher.ENCRYPT_MODE, secKey);
        byte[] encData = cp.doFinal(binaryData);
        return Base64.getEncoder().encodeToString(encData);
    }

    /**
     * Same rule as doubleObjectsEqual, written as an early return for a null a.
     */
    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        return b != null && a.doubleValue() == b.doubleValue();
    }

    /**
     * Same rule as isHostInList: empty entries are skipped, isExactMatch compares the whole host,
     * and otherwise any entry contained in the host matches.
     */
    public static boolean isHostInList_p2(String url, List<String> whiteList, boolean isExactMatch) {
        if (url == null || whiteList == null || whiteList.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String allowedHost : whiteList) {
            if (!TextUtils.isEmpty(allowedHost)) {
                if (isExactMatch) {
                    if (TextUtils.equals(host, allowedHost)) {
                        return true;
                    }
                } else if (host.contains(allowedHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String base64Convert(String content, String conversionFlag, int mode) {
        // As in base64Transform, an invalid mode throws before content is looked at.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();
        String dest = "";
        if (content == null || content.length() == 0) {
            return dest;
        }
        try {
            byte[] data = null;
            if (mode == 1) {
                data = content.getBytes();
            } else if (mode == 2) {
                data = decoder.decode(content.getBytes());
            }
            if (data == null || data.length == 0) {
                return dest;
            }
            // binaryData is never filled, so both branches fail and an empty string is returned.
            byte[] binaryData = null;
            if (mode == 1) {
                dest = encoder.encodeToString(binaryData);
            } else if (mode == 2) {
                dest = new String(binaryData);
            }
            return dest;
        } catch (Throwable th) {
            return dest;
        }
    }

    /**
     * Unlike doubleEquals this uses Float.compareTo, so two NaN values are equal and 0.0f differs
     * from -0.0f.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        return b != null && a.compareTo(b) == 0;
    }

    public static byte[] base64Decode_p2(String base64) {
        int length = base64.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Skip leading and trailing characters that are not in the table
        for (start = 0; start < end && table[base64.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && table[base64.charAt(end) & 255] < 0; end--) {
        }
        int padding;
        if (base64.charAt(end) == '=') {
            if (base64.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        if (length > 76) {
            separatorCount = (base64.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        int decodedLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] decodedBytes = new byte[decodedLength];
        int fullBlocksLength = decodedLength / 3 * 3;
        int destPos = 0;
        int lineBlocks = 0;
        while (destPos < fullBlocksLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = (table[base64.charAt(fourth)] << 18) | (table[base64.charAt(start)] << 12)
                    | (table[base64.charAt(second)] << 6) | table[base64.charAt(third)];
            decodedBytes[destPos++] = (byte) (value >> 16);
            decodedBytes[destPos++] = (byte) (value >> 8);
            decodedBytes[destPos++] = (byte) value;
            if (separatorCount > 0) {
                lineBlocks++;
                if (lineBlocks == 19) {
                    fourth += 2;
                    lineBlocks = 0;
                }
            }
            start = fourth;
        }
        if (destPos < decodedLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= table[base64.charAt(start)] << (18 - charIndex * 6);
                charIndex++;
            }
            int shift = 16;
            while (destPos < decodedLength) {
                decodedBytes[destPos] = (byte) (bits >> shift);
                shift -= 8;
                destPos++;
            }
        }
        return decodedBytes;
    }

    /**
     * Uses the larger ratio for both axes, like CodecUtils.scaleBitmapToFit. A 100x400 bitmap with
     * target 200x200 gets ratios 2.0 and 0.5, uses 2.0 and becomes 200x800. The original is
     * recycled.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        float origW = (float) bitmap.getWidth();
        float origH = (float) bitmap.getHeight();
        float sx = width / origW;
        float sy = height / origH;
        float scale = sx;
        if (sy > sx) {
            scale = sy;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, (int) origW, (int) origH, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bm;
    }

    /**
     * Same parsing as fractionValue on this object's toString(): "-6/4" gives -1.5. A missing
     * slash, a zero denominator or an unparsable part gives defaultVal.
     */
    public double parseFraction(String fractionStr, double defaultVal) {
        double result = defaultVal;
        String str = toString();
        if (str == null) {
            return result;
        }
        try {
            int pivotIndex = str.indexOf("/");
            if (pivotIndex == -1) {
                return result;
            }
            double denominator = Double.parseDouble(str.substring(pivotIndex + 1));
            if (denominator == 0.0d) {
                return result;
            }
            return Double.parseDouble(str.substring(0, pivotIndex)) / denominator;
        } catch (NumberFormatException e) {
            return result;
        }
    }

    /**
     * Hashes the platform-default-charset bytes of input and writes each of the 16 digest bytes as
     * two lowercase hex digits, for 32 characters in all.
     */
    public static final String md5(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(input.getBytes());
        byte[] m = digest.digest();
        StringBuilder builder = new StringBuilder();
        for (byte b : m) {

            // Masking with 255 stops a negative byte from sign-extending, so -1 becomes "ff"
            // instead of "ffffffff". The loop below pads a single digit such as "a" to "0a".
            String hex = Integer.toHexString(b & 255);
            String hex2 = hex;
            while (hex2.length() < 2) {
                hex2 = "0" + hex2;
            }
            builder.append(hex2);
        }
        return builder.toString();
    }

    /**
     * Multiplies each RGB channel by 1 - alpha/255 with half-up rounding and sets alpha to 0xFF.
     * Alpha 255 yields opaque black and alpha 0 keeps the channels. For color 0x00FF8000 and alpha
     * 128 the factor is about 0.498, giving channels 127, 64 and 0.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float ratio = 1.0f - alpha / 255.0f;
        return +((int) (((double) (((float) ((color >> 16) & 255)) * ratio)) + 0.5d) << 16) | 0xFF000000 | ((int) ((((double) (((float) ((color >> 8) & 255)) * ratio)) + 0.5d)) << 8) | ((int) (((double) (((float) (color & 255)) * ratio)) + 0.5d));
    }
}
