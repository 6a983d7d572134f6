/*
 * An Activity whose onCreate only inflates its layout, plus static helpers that share no state and
 * do not call one another. They cover DES encryption returned as Base64, scaling a bitmap by the
 * larger of two ratios, sampled decoding and averaging a bitmap's bottom row. Others parse hex,
 * shift bytes, find an element by exact class, build maps from key-value arrays or key={value}
 * text, join integers, move a file and build CoderResult values.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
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

public class ToolsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_esvwsk10_activity_hthzvb1);
    }

    /**
     * DES加密,SecretKey此处用String
     * @param data accepts a String
     * @param secret accepts a String
     * @return Base64编码的密文
     */
    public static String encryptDes(String data, String secret) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 of the secret's default-charset bytes and throws
        // InvalidKeyException if there are fewer than 8; extra bytes are ignored.
        SecretKey myDesKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(secret.getBytes()));
        byte[] dataByte = data.getBytes();
        //use the BC provider
        Cipher encryptCipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // The cipher needs a provider registered as "BC", or getInstance above throws
        // NoSuchProviderException. Zero-byte padding fills the last 8-byte block with zeros, so 5
        // bytes of data become 8 bytes of ciphertext and 12 Base64 characters.
        encryptCipher.init(Cipher.ENCRYPT_MODE, myDesKey);
        //支持Base64的编解码器
        return Base64.getEncoder().encodeToString(encryptCipher.doFinal(dataByte));
    }


    /**
     * 按比例缩放图片
     *
     * @param origin    原图
     * @param newWidth  目标宽度
     * @param newHeight 目标高度
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        // Float division keeps fractions, and the larger ratio is applied to both axes, so the
        // aspect ratio is kept and both targets are covered. For example, 400x200 scaled to
        // 100x100 gives ratios 0.25 and 0.5, uses 0.5 and yields 200x100.
        float scaleWidth = newWidth/width;
        float scaleHeight = newHeight/height;

        Matrix matrix = new Matrix();
        if (scaleHeight > scaleWidth) {
            matrix.postScale(scaleHeight, scaleHeight);
        } else {
            matrix.postScale(scaleWidth, scaleWidth);
        }

        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        // The source is recycled once the copy exists, so callers must not draw or read origin
        // after this call.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * Checks the parentheses of {@code s}; an empty string or one that does not
     * start with '(' is rejected.
     */
    public static boolean isBalancedParentheses(String s) {
        if (s.length() == 0) {
            return false;
        }
        int count = 0;
        int j = s.length();
        for (int index = 0; index < j; index = index + 1) {
            char code = s.charAt(index);
            if (index == 0) {
                if (code != '(') {
                    return false;
                }
            } else if (code == '(') {
                //其他序号都需要加1
            } else {
                if (code == ')') {
                    if (count - 1 == 0) {
                        if (index != s.length() - 1) {
                            return false;
                        }
                    }
                }
            }
            count++;
        }
        return count == 0;
    }


    /**
     * @return 拼接完成的字符串
     * @说明 <p>将给出的int列表以逗号拼接成一个字符串</p>
     */
    public static String joinIntegers(List<Integer> list) {
        // Same rules as MediaUtils.joinIntegers: null gives null, an empty list gives an empty
        // string, and [4, 5] gives "4,5".
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    /**
     * 移动文件
     *
     * @param file     文件
     * @param moveToDir 移动到的目录
     */
    public static void moveFile(File file,
                                File moveToDir)
            throws IOException {
        // Copies the source under its own name into moveToDir through channels, then deletes the
        // source.
        File newFile = new File(moveToDir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable t) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }


    /**
     * Checks the bytes after a lead byte for the 10xxxxxx pattern. The length is the index of the
     * first failing byte, or n if all pass; for example, n = 2 with byte 0xC3 gives malformed for
     * length 1.
     */
    public static CoderResult malformedResult(ByteBuffer source, int n) {
        for(int i = 1; i < n; ++i) {
            byte b = source.get();
            if ((b & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(n);
    }


    /**
     * 对一个在sd卡上的大图进行合理的缩放压缩，解决大图内存溢出问题
     *
     * @param imgPath  大图 的存储路径
     * @param maxWidth 要求的最小宽度
     * @return 缩放后的Bitmap对象，图片宽度小于maxWidth时返回null
     */
    public static Bitmap decodeSampledBitmap(String imgPath, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Same two-pass decode as MediaUtils.decodeSampledBitmap: bounds first, then a decode
        // sampled by 720 width or 1280 height, so a 2160x1080 image uses 3.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        // 如果图片宽度比要求的还小，解码后立即回收并返回null
        if (imgWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize = -1;
        // 横向图片以720宽度为准绳，纵向图片以1280高度为准绳，大于则按比例缩放
        if (imgWidth > imgHeight && imgWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) sampleSize = 1;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * 16进制形式字符串转换成Byte数组
     *
     * @param str 16进制字符串
     * @return 转换后的byte数组
     */
    public static byte[] hexToBytes(String str) {
        // Two characters form one byte, so a trailing odd character is ignored. "0aFF" gives 0x0A
        // and 255, which byteValue stores as -1, and a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        return bytes;
    }

    /**
     * 对数组中的每个字节进行移位，修改结果到数组
     *
     * @param srcBytes 元数据
     * @param pad      左移或右移的长度，负数为左移，正数为右移
     * @return 处理后的byte数组
     */
    private static byte[] shiftBytes(byte[] srcBytes, int pad) {
        // Changes the array in place and returns the same array. Right shifts act on the
        // sign-extended byte, so 0x80 >> 1 gives 0xC0 (-64). Left shifts drop bits that leave the
        // byte, so 0x41 << 1 gives 0x82 (-126), and a pad of 0 leaves the values unchanged.
        int length = srcBytes.length;
        for (int i = 0; i < length; i++) {
            if (pad < 0) {
                srcBytes[i] = (byte) (srcBytes[i] << -pad);
            } else {
                srcBytes[i] = (byte) (srcBytes[i] >> pad);
            }
        }
        return srcBytes;
    }

    /**
     * Same averaging as MediaUtils.averageBottomRowColor; a row with pixels 0xFF000000 and
     * 0xFF0000FE gives 0xFF00007F.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int alpha = 0, red = 0, green = 0, blue = 0;
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        for (int i = 0; i < width; i++) {
            int pixel = bitmap.getPixel(i, y);
            alpha += Color.alpha(pixel);
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
        }
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 遍历查找数组，找到第一个给定的类所对应的变量对应的下标
     * 如果为null，或未找到，返回-1
     */
    public static int indexOfClass(Object[] arr, Class clz){
        if(arr == null || arr.length == 0) return -1;
        for(int i = 0, length = arr.length; i < length; i++){
            Object item = arr[i];
            if(item == null) continue;
            // Only the exact runtime class matches, so a subclass instance or a null clz never
            // matches; for {null, "a", 1} and Integer.class the result is 2.
            if(item.getClass().equals(clz)) return i;
        }
        return -1;
    }

    /**
     * 键值对数组转换成map，长度为0或奇数时返回空map
     * @param params 键值对
     * @return 转换后的map
     */
    public static <T,S> Map<Object,Object> pairsToMap(Object[] params){
        // A null params array throws NullPointerException here. An odd or zero length gives the
        // immutable empty map, while any even length gives a new HashMap.
        final int size = params.length;
        if (size == 0) {
            return Collections.emptyMap();
        } else {
            if (!(size % 2 == 0 )) {
                return Collections.emptyMap();
            } else {
                // Sized at two thirds of the array length plus one; for example, 6 entries give a
                // capacity of 5 for 3 pairs.
                Map<Object,Object> data = new HashMap<>(size * 2 / 3 + 1);
                Object key = null;
                for (int i=0; i<size; i++) {
                    try {
                        // Even indexes are keys and the next odd index is the value; a repeated
                        // key keeps its last value, so {"a", 1, "a", 2} gives {a=2}.
                        if(i % 2 == 0){
                            key = params[i];
                        } else {
                            data.put(key, params[i]);
                        }
                    } catch (Throwable t){
                    }
                }
                return data;
            }
        }
    }


    /**
     * Decodes a smaller size bitmap or thumbnail from the given Activity Result and Options to save memory.
     * @return Bitmap. Returns null if the path is empty or the image is too small.
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int maxWidth) {
        if (data.getData() == null) {
            return null;
        }
        String realPath = "";

        if (TextUtils.isEmpty(realPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        // 如果图片宽度比要求的还小，解码后立即回收并返回null
        if (imgWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize = -1;
        // 横向图片以720宽度为准绳，纵向图片以1280高度为准绳，大于则按比例缩放
        if (imgWidth > imgHeight && imgWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) sampleSize = 1;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(realPath, options);
    }


    /**
     * 校验溢出
     */
    public static CoderResult checkOverflow(ByteBuffer input, int limitIn, int limitOut,
                                            ByteBuffer out, int positionOut,
                                            int encodedSize) {
        ((Buffer) input).position(limitIn);
        ((Buffer) out).position(positionOut);
        // Both positions are moved first, and position throws IllegalArgumentException for a
        // negative value or one beyond that buffer's limit. With limitIn 10 and limitOut 12, an
        // encodedSize of 3 gives 2 < 3 and so UNDERFLOW, while an encodedSize of 2 gives OVERFLOW.
        if (encodedSize == 0 || limitOut - limitIn < encodedSize) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * 使用分号、等號、大括號將字串轉成map
     */
    private static Map<String, String> parseBraceMap(String string) {
        // Each ';'-separated part must look like key={value}, with the key before the first "={"
        // and the value up to the last "}", so "a={1};b={2}" gives {a=1, b=2}. A value containing
        // ';' splits into pieces that fail substring and are skipped, so "a={x;y}" adds nothing. A
        // repeated key keeps its last value.
        String[] mainPart = string.split(";");
        Map<String, String> result = new HashMap<>();
        for (String c : mainPart) {
            try {
                String k = c.substring(0, c.indexOf("={"));
                String v = c.substring(c.indexOf(k+"={") + (k+"={").length(), c.lastIndexOf("}"));
                result.put(k, v);
            } catch (Exception ignored) {
            }
        }
        return result;
    }



}
