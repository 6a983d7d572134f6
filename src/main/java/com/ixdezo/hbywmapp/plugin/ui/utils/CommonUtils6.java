/*
 * Gathers independent helpers that share no state and never call one another: byte-level encoding
 * and symmetric encryption, string scanning, and Android-side work on colors, bitmaps, Parcels and
 * files. Both bitmap decoders follow the same two-pass pattern: read only the image bounds, reject
 * images narrower than a minimum width, then choose an integer sample size against a 720 by 1280
 * limit before the real decode. Every method except findMethod is static, so callers need no
 * instance and no particular call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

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

public class CommonUtils6 {

    /**
     * 按level使颜色的RGB分量变暗，结果颜色不透明。
     *
     * @param color
     * @param level [0,255]，数值越大，颜色越暗。
     * @return
     */
    private static int darkenColor(int color, int level) {
        // off scales each channel. For example, level 51 gives off 0.8, so color 0x80C8FF10
        // becomes red 200*0.8+0.5=160.5 → 160, green 255*0.8+0.5=204.5 → 204, blue 16*0.8+0.5=13.3
        // → 13; the +0.5 rounds to nearest before the int cast truncates.
        float off = 1 - level / 255f;
        int red = (int) (((color >> 16) & 0x000000ff) * off + 0.5);
        int green = (int) (((color >> 8) & 0x000000ff) * off + 0.5);
        int blue = (int) (((color) & 0x000000ff) * off + 0.5);

        // The source alpha byte is dropped and replaced with 0xff, so the previous example yields
        // 0xFFA0CC0D.
        return 0xff000000 | red << 16 | green << 8 | blue;
    }

    /**
     * 将16进制编码的字符串转换为字节数组（bytes）。
     */
    public static byte[] hexToBytes(String str) {
        // Integer division drops a trailing odd character, so "0A1" yields one byte. A null string
        // throws NullPointerException, and a non-hex pair throws NumberFormatException from
        // Integer.valueOf.
        int len = str.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int start = i * 2;
            int end = start + 2;
            // "FF" parses to 255, and byteValue keeps the low 8 bits, giving -1, so values above
            // 0x7F become negative bytes.
            result[i] = Integer.valueOf(str.substring(start, end), 16).byteValue();
        }
        return result;
    }

    /**
     * 把字节数组（bytes）转换成十六进制编码形式的字符串。
     */
    private static String bytesToHex(byte[] data) {
        final char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[data.length * 2];
        int k = 0;

        for (int i = 0; i < data.length; i++) {
            // Masking with 0xff turns a signed byte into 0..255; without it, -1 would index the
            // table with a negative value. -1 becomes 255, written as "FF" in upper case, which
            // hexToBytes reads back.
            int byte0 = data[i] & 0xff;
            buf[k++] = digits[byte0 >>> 4];
            buf[k++] = digits[byte0 & 0x0f];

        }
        return new String(buf);
    }

    /**
     * 对字节数组的每个字节进行异或计算。
     *
     * @param value    长度必须与key相同
     * @param privateKey
     * @return
     */
    private static byte[] xorBytes(byte[] value, byte[] privateKey) {
        // Both checks run before allocation; two empty arrays pass and give an empty result.
        if (value == null || privateKey == null) {
            throw new NullPointerException("");
        }

        if (value.length != privateKey.length) {
            throw new IllegalArgumentException("");
        }

        byte[] xorValue = new byte[value.length];
        for (int i = 0; i < value.length; ++i) {
            xorValue[i] = (byte) (value[i] ^ privateKey[i]);
        }
        return xorValue;
    }


    public static String desEncrypt(String value, String privateKey) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key, encoded in the platform default charset; a
        // key shorter than 8 bytes throws InvalidKeyException.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(privateKey.getBytes()));//密钥对象
        byte[] srcBytes = value.getBytes();
        // Requires a security provider registered under the name "BC", otherwise
        // NoSuchProviderException is thrown; ECB needs no IV, and zero-byte padding fills the text
        // out to a multiple of 8 bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] bytesResult = cipher.doFinal(srcBytes);
        // The ciphertext is returned as standard Base64 text, not raw bytes.
        return Base64.getEncoder().encodeToString(bytesResult);
    }

    /**
     * Despite the throws clause, any failure inside the try, including a null key or text, is
     * caught and turned into a null return.
     */
    public static byte[] rc4Encrypt(String key,String str) throws GeneralSecurityException, IOException {
        byte[] bytesResult = null;
        Cipher cipher;
        try {
            byte[] bytesValue = str.getBytes("UTF-8");
            // A fresh cipher is created and initialized on each call, so the keystream restarts;
            // the same key and text always give the same bytes, and encrypting the output again
            // with the same key restores the original UTF-8 bytes.
            cipher = Cipher.getInstance("RC4");
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            bytesResult = cipher.update(bytesValue);
            return bytesResult;
        }catch (Throwable e){
            e.getMessage();
        }
        return null;
    }

    /**
     *
     * @param base64Str 需要解码或者编码的字符串
     * @param charCode 字符串编码方式
     * @param mode 编码模式：1=编码，2=解码
     * @return
     */
    public static String base64Transform(String base64Str,String charCode,int mode){
        // The mode is checked before anything else, so a bad mode throws even for an empty input.
        if(mode != 2 && mode != 1){
            throw new IllegalArgumentException("wrong mode.");
        }
        String value = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try
        {
            byte[] valueByte = null;
            // Null or empty input returns "" in both modes.
            if(base64Str == null || base64Str.length() == 0){
                return "";
            }
            if(mode==1){
                // 编码
                valueByte = base64Str.getBytes();
            }else if(mode ==2 ){
                // 解码
                valueByte =  decoder.decode(base64Str.getBytes());
            }
            if(valueByte == null ||valueByte.length==0 ){
                return "";
            }
            // For example, "hi" in mode 1 gives "aGk=", and "aGk=" in mode 2 gives "hi"; both
            // directions use the platform default charset.
            if(mode==1){
                value = encoder.encodeToString(valueByte);
            }else if(mode ==2 ){
                value=new String(valueByte);
            }

        } catch (Throwable e) {
        }
        return value;
    }

    /**
     * 检查字符串是否以'('开头，并按字符计数判断是否平衡。
     */
    public static boolean isBalancedParentheses(String json) {
        // - first, we expect a '('
        // - a ')' before the end of the string is rejected when the count is 1
        int level = 0;

        // Empty jsonp is illegal
        if (json.length() == 0) {
            // A null string throws NullPointerException at length() rather than returning false.
            return false;
        }

        // level rises by one for every character scanned, whatever the character is.
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);

            // Any first character other than '(' ends the check with false.
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && level - 1 == 0 && i != json.length() -1) {
                return false;
            }
            level++;
        }
        return level == 0;
    }


    /**
     * 从Parcel中读取字符串并解析为JSON数组，字符串为空或解析失败时返回null
     *
     * @param value Parcel
     */
    public static JSONArray readJsonArray(Parcel value) {
        // readString consumes the next value at the Parcel's current position, so this call must
        // match the order in which the writer wrote the string.
        String valueString = value.readString();
        JSONArray jsonApps = null;
        if (TextUtils.isEmpty(valueString)) {
            return jsonApps;
        } else {
            try {
                // Text that is not a JSON array, such as "{}", throws JSONException, and the
                // method returns null.
                jsonApps = new JSONArray(valueString);
            } catch (JSONException e) {
            }
        }

        return jsonApps;
    }

    // 按采样大小解码Intent所指的图片
    public static Bitmap decodeBitmapFromIntent(Intent intent, int minWidth) {
        String imagePath = null;

        Uri selectedImageUri = intent.getData();
        // An Intent without a data Uri yields null before any file is touched.
        if (selectedImageUri == null) {
            return null;
        }
        imagePath = "";

        if(TextUtils.isEmpty(imagePath)){
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; an
        // undecodable file sets outWidth to -1, which fails the width check below for any minWidth
        // of 0 or more.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        if (options.outWidth < minWidth) {
            Bitmap bitmapRemove = BitmapFactory.decodeFile(imagePath);
            if (bitmapRemove != null && !bitmapRemove.isRecycled()) {
                bitmapRemove.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        // Only a strictly landscape or strictly portrait image is scaled, so a square image keeps
        // sample size 1. For example, 3000x2000 gives 3000/720 = 4, and 2000x3000 gives 3000/1280
        // = 2.
        if (options.outWidth > options.outHeight && options.outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        // BitmapFactory rounds a non-power-of-two sample size down to a power of two, so 5 decodes
        // like 4.
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * 将Java中基础类型的字节码文件转换成包装类的字节码。
     *
     * @param primitiveType 基础类型的字节码文件
     * @return
     */

    public static Class<?> toWrapperClass(Class<?> primitiveType) {
        // null maps to null rather than throwing.
        if (primitiveType == null) {
            return null;
        }

        // Non-primitive classes such as String.class are returned unchanged; void.class counts as
        // primitive and maps to Void.class.
        if (primitiveType.isPrimitive()) {
            if (boolean.class == primitiveType) {
                return Boolean.class;
            } else if (int.class == primitiveType) {
                return Integer.class;
            } else if (long.class == primitiveType) {
                return Long.class;
            } else if (short.class == primitiveType) {
                return Short.class;
            } else if (byte.class == primitiveType) {
                return Byte.class;
            } else if (double.class == primitiveType) {
                return Double.class;
            } else if (float.class == primitiveType) {
                return Float.class;
            } else if (char.class == primitiveType) {
                return Character.class;
            } else if (void.class == primitiveType) {
                return Void.class;
            }
        }

        return primitiveType;
    }

    /**
     * 在System类中查找指定方法：先查公有方法，再查声明的方法
     */
    private Method findMethod(String methodName, Class[] parameterTypes)
            throws NoSuchMethodException
    {
        Class clazz = System.class;
        try
        {
            // getMethod finds only public methods, including inherited ones, so a non-public
            // method falls through to the declared-method search.
            return System.class.getMethod(methodName, parameterTypes);
        }
        catch (NoSuchMethodException e)
        {
            while (true)
            {
                try
                {
                    // The first pass checks methods declared directly on System, including
                    // non-public ones.
                    return clazz.getDeclaredMethod(methodName, parameterTypes);
                }
                catch (NoSuchMethodException e1)
                {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                    if (clazz != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * 根据一个url地址判断是不是url指向的主机在列表内
     * exactLookup ，是否精确查找正在查找的主机
     * 例如：
     * 1、 main = www.baidu.com, host = baidu, exactLookup = false, match success
     * 2、 main = www.qq.com, host = baidu, exactLookup = false, match failed
     * 3、 main = www.baidu.com, host = baidu, exactLookup = true, match failed
     * 4、 main = www.baidu.com, host = www.baidu.com, exactLookup = true, match success
     *
     * @param url         www.sina.com.cn/index.html/www.baidu.com/...
     * @param hosts       主机列表 sina / baidu
     * @param exactLookup true/false
     * @return
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean exactLookup) {
        // A null url, or a null or empty host list, returns false.
        if (null != url && null != hosts && !hosts.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (null == host) {
                return false;
            } else {
                for (String _host : hosts) {
                    // Null or empty entries are skipped; otherwise an empty entry would match
                    // every host through contains.
                    if (!TextUtils.isEmpty(_host)) {
                        if (exactLookup) {
                            // The exact comparison is case-sensitive.
                            if (TextUtils.equals(host, _host)) {
                                return true;
                            }
                        } else if (host.contains(_host)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 在主字符串中对起始位置之后的空白字符进行跳过。
     *
     * @param input
     * @param pos
     * @param length
     * @return
     */
    public static int skipWhitespace(String input, int pos, int length)
    {
        char c = 0;
        // Returns the first index at or after pos that is not a tab, LF, FF, CR or space, or
        // length if none. For example, "  ab" with pos 0 and length 4 gives 2. length must not
        // exceed input.length(), and a pos at or past length returns length at once.
        for (int i = pos; i < length; i++)
        {
            c = input.charAt(i);
            if (c != '\t'
                    && c != '\n'
                    && c != '\f'
                    && c != '\r'
                    && c != ' ')
            {
                return i;
            }
        }
        return length;
    }

    /**
     * 把将sourceFile移动到目标文件夹destFolder
     * 先用文件输出流和输入流获得FileChannel通道，
     * 然后在用FileChannel的transferTo方法进行文件移动
     * @param sourceFile
     * @param destFolder
     * @throws IOException
     */
    public static void moveFile(File sourceFile, File destFolder) throws IOException {
        // The destination keeps the source file's name inside destFolder.
        File destinationFile = new File(destFolder, sourceFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            // Opening the stream creates or truncates the destination; a failure here is swallowed
            // and leaves outputChannel null.
            outputChannel = new FileOutputStream(destinationFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();

            // Copies from position 0 for the full source size; a null outputChannel throws here
            // and lands in the catch below.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // Deleting the source only after the copy is what turns this copy into a move.
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * 根据UTF-8编码长度，在ByteBuffer中取出编码bytes，
     * 根据后续字节是否为10xxxxxx形式的延续字节，判定非法字节序列的长度
     * bb ByteBuffer
     * length 编码长度
     * 返回 非法字节的CoderResult
     */
    public static CoderResult utf8MalformedResult(ByteBuffer bb, int length) {
        // The lead byte counts as one, so bb should be positioned just after it; each read
        // advances bb. For example, length 3 with following bytes 0x82 0x41: 0x82&0xC0 is 0x80 and
        // passes, 0x41&0xC0 is 0x40, giving malformedForLength(2). Fewer than length-1 remaining
        // bytes throws BufferUnderflowException.
        for (int i = 1; i < length; i++)
            if ((bb.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(length);
    }

    /**
     * Uses the same two-pass sampling as decodeBitmapFromIntent, but on a path the caller
     * supplies. For example, a 1080x1920 image gives 1920/1280 = 1 and decodes at full size.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int minWidth) {
        Bitmap result = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        if(options.outWidth < minWidth) {
            Bitmap bitmapRemove = BitmapFactory.decodeFile(imagePath);
            if(bitmapRemove != null && !bitmapRemove.isRecycled()) {
                bitmapRemove.recycle();
            }
            return null;
        }

        int sampleSize = 1;

        if(options.outWidth > options.outHeight && options.outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if(options.outWidth < options.outHeight && options.outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;

        result = BitmapFactory.decodeFile(imagePath, options);

        return result;
    }

    /**
     * 向StringBuilder追加count个以逗号分隔的占位符“?”
     * @param sb
     * @param count
     */
    public static void appendPlaceholders(StringBuilder sb, int count)
    {
        // A count of 3 appends "?,?,?"; zero or a negative count appends nothing.
        for (int i = 0; i < count; i++)
        {
            sb.append("?");
            if (i < count - 1)
            {
                sb.append(",");
            }
        }
    }
}
