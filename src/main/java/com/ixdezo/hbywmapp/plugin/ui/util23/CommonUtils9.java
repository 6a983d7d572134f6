/*
 * Static Android and Java helpers with no shared state: hex text to bytes, moving a file through
 * NIO channels, null-aware equality, JPEG compression and scaling of bitmaps, DES encryption to
 * Base64 text, whitespace skipping, joining integers, reading a JSON array from a Parcel, byte XOR
 * and averaging a bitmap's bottom row. No method here calls another in the class. The compress and
 * scale methods recycle the bitmap they are given, so callers must use only the returned value
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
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

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils9 {
    /**
     * 每2位为1个碎片(分割之后的数据1即为2,剩余部分也同理)：根据每个碎片从而得到byte[]中的字节(以16进制转为得到)
     *
     * @param value hex字符串，形如：30313331
     * @return byte[]
     */
    public static byte[] hexToBytes(String value) {
        // Each output byte takes two characters, so an odd length drops the last character; for
        // example "303" gives the single byte 0x30.
        byte[] returnData = new byte[value.length() / 2];
        for (int i = 0; i < returnData.length; i++) {
            // Radix 16 accepts upper or lower case, and byteValue keeps the low 8 bits, so "ff"
            // becomes -1; a pair that is not hex throws NumberFormatException.
            returnData[i] = Integer.valueOf(value.substring(2 * i, 2 * (i + 1)), 16).byteValue();
        }
        return returnData;
    }

    /**
     * 将文件移动到目标文件夹
     *
     * @param srcFile
     * @param destDir
     * @throws IOException
     */
    public static void moveFile(File srcFile, File destDir) throws IOException {
        // The moved file keeps the source file's name inside destDir.
        File file = new File(destDir, srcFile.getName());
        FileChannel channelInput = null;
        FileChannel channelOutput = null;
        try {
            // Opening the FileOutputStream creates the target or truncates an existing one before
            // anything is read.
            channelOutput = new FileOutputStream(file).getChannel();
        } catch (Throwable throwable) {
        }
        try {
            channelInput = new FileInputStream(srcFile).getChannel();
            // Copies the whole source, from offset 0 to its current size, in one transferTo call.
            channelInput.transferTo(0, channelInput.size(),
                    channelOutput);
            channelInput.close();
            // The source is deleted only after the copy call returns; a failure earlier in this
            // block jumps to the catch and leaves the source in place.
            srcFile.delete();
            channelInput.close();
            if (channelOutput != null) {
                channelOutput.close();
            }
        } catch (Throwable throwable) {
            if (channelInput != null) {
                channelInput.close();
            }
            if (channelOutput != null) {
                channelOutput.close();
            }
        }
    }

    public static boolean equalDoubles(Double first, Double second) {
        // Null equals only null; the primitive == means NaN never equals NaN, while 0.0 equals
        // -0.0.
        return first == null ? second == null : second != null && first.doubleValue() == second.doubleValue();
    }

    /**
     * 压缩Bitmap到指定的长度
     *
     * @param bitmap        Bitmap
     * @param maxSizeOfFile 单位：字节
     * @return byte[]
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSizeOfFile) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 per retry (90, 80, ... 0), so there are at
            // most ten retries after the first encoding.
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // The loop stops at quality 0 even if the data is still over the limit. Example: 150
            // KB at 100 and 90 KB at 90 with a 100 KB limit gives two encodings and returns the
            // quality 90 bytes.
            while (options > 0 && baos.toByteArray().length > maxSizeOfFile) {
                // reset discards the previous attempt so the next size check measures only the
                // newest encoding.
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, (options = options - 10), baos);
            }
            // The caller's bitmap is recycled whatever the outcome of compression.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            byte[] byteArray = baos.toByteArray();
            return byteArray;
        }
        return null;
    }

    /**
     * 记得要引入{@link org.bouncycastle}
     *
     * @param source
     * @param key    8位，
     * @return Base64编码的密文
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws NoSuchProviderException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String desEncrypt(String source, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec reads the first 8 bytes of the key in the platform default charset; a key
        // shorter than 8 bytes throws InvalidKeyException.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        byte[] sourceDatas = source.getBytes();
        // The "BC" provider must be registered or this throws NoSuchProviderException;
        // ZeroBytePadding fills the last 8-byte block with zero bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] data = cipher.doFinal(sourceDatas);
        Base64.Encoder encoder = Base64.getEncoder();
        // Uses the standard Base64 alphabet with '=' padding and no line breaks.
        String encryptedString = encoder.encodeToString(data);
        return encryptedString;
    }

    /**
     * 从前往后遍历，并忽略和跳过字符串中的空白符
     *
     * @param input
     * @param start
     * @param end
     * @return int
     */
    public static int skipWhitespaceForward(String input, int start, int end) {
        // Returns the first index in [start, end) that is not whitespace, or end if all of it is,
        // or start unchanged when start >= end; for example ("  ab", 0, 4) returns 2.
        int index = start;

        while (index < end) {
            int ch = (input.charAt(index));
            // Only tab, line feed, form feed, carriage return and space count as whitespace.
            if (ch != 0x09 && ch != 0x0A && ch != 0x0C && ch != 0x0D && ch != 0x20) {
                break;
            }
            index++;
        }

        return index;
    }

    /**
     * 平均拉伸图片，保证其不变形
     *
     * @param sourceBitmap 原图
     * @param toWidth 指定的水平像素
     * @param toHeight 指定的垂直像素
     * @return Bitmap
     */
    public static Bitmap scaleBitmapFit(Bitmap sourceBitmap, float toWidth, float toHeight) {
        if (sourceBitmap == null) {
            return null;
        }
        float width = (float) sourceBitmap.getWidth();
        float height = (float) sourceBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = toWidth / width;
        float scalHeight = toHeight / height;
        // The larger of the two ratios is used on both axes, so the image covers the target box
        // and one side may exceed it; 200x100 scaled toward 100x100 gives ratios 0.5 and 1.0, so
        // scale 1.0 keeps 200x100.
        scaleWidth = scalHeight > scaleWidth ? scalHeight : scaleWidth;
        matrix.postScale(scaleWidth, scaleWidth);
        // The last argument turns on filtering, which smooths the scaled pixels.
        Bitmap newbm = Bitmap.createBitmap(sourceBitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return newbm;
    }


    /**
     * 缩放图片(按照宽度进行图片处理)
     *
     * @param sourceBitmap
     * @param newWidth
     * @return Bitmap
     */
    public static Bitmap scaleBitmapWidth(Bitmap sourceBitmap, int newWidth) {
        if (sourceBitmap == null) {
            return null;
        }
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        // The same factor is applied to height to keep the aspect ratio; 400x300 with newWidth 200
        // gives 0.5 and a 200x150 result.
        float scaleWidth = ((float) newWidth) / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newbm = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return newbm;
    }

    private static int applyAlpha(int argb, int alpha) {
        // The factor is 1 - alpha/255, so alpha 0 keeps the colour and alpha 255 turns it black.
        float simulateDecimal = (1 - (alpha / 255f));
        // Each RGB channel is scaled and rounded by adding 0.5, and the output alpha is forced to
        // 0xFF; red 200 with alpha 51 gives factor 0.8 and red 160.
        return (int) (((argb >> 16 & 0xFF) * simulateDecimal + 0.5)) << 16
                | (int) (((argb >> 8 & 0xFF) * simulateDecimal + 0.5)) << 8
                | (int) ((argb & 0xFF) * simulateDecimal + 0.5) | 0xFF << 24;
    }

    public static boolean objectsEqual(Object obj1, Object obj2) {
        // Non-null obj1 delegates to its own equals, so the result follows that class's rules.
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    private static void syncOnDoubleClass(int[] values, Object[] objs, int index) {
        // Only for arrays of length 8 or 4, the lock on Double.class is taken and released at
        // once; nothing runs inside the blocks.
        if (values.length == 8) {
            synchronized (Double.class) {

            }
        } else if (values.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    /**
     * 将整型列表组合成以逗号分隔的字符串
     *
     * @param list 整型数组
     * @return String
     */
    public static String joinIntegers(List<Integer> list) {
        // Null gives null and an empty list gives "", so callers can tell the two apart.
        if (list == null) {
            return null;
        }
        int itemSum = list.size();
        if (itemSum == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < itemSum; index++) {
            // A null element throws NullPointerException when it is unboxed.
            builder.append(Integer.toString(list.get(index)));
            // The comma goes only between elements, so [1, 2, 3] gives "1,2,3".
            if (index < itemSum - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 从Parcel中读取一个json字符串，解析结果为JSONArray
     *
     * @param parcel        包含json字符串的Parcel
     * @return JSONArray
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        JSONArray jsonArray = null;
        // Reads the next string at the parcel's current position, so reads must follow the order
        // the values were written in.
        String jsonStr = parcel.readString();
        // A null or empty string gives null instead of an empty array.
        if (TextUtils.isEmpty(jsonStr)) {
            return jsonArray;
        }
        try {
            // Text that is not a valid JSON array is swallowed and also yields null.
            jsonArray = new JSONArray(jsonStr);
        } catch (JSONException e) {

        }
        return jsonArray;
    }

    /**
     * byte[] XOR byte[], get result byte[]
     *
     * @param bytes1
     * @param bytes2
     * @return result byte[]
     */
    private static byte[] xorBytes(byte[] bytes1, byte[] bytes2) {
        // Both arrays must be non-null and of equal length; for example {0x0F, 0xF0} XOR {0xFF,
        // 0xFF} gives {0xF0, 0x0F}.
        if (bytes1 == null || bytes2 == null) {
            throw new NullPointerException("");
        }
        if (bytes1.length != bytes2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] xorByteArray = new byte[bytes1.length];
        for (int index = 0; index < bytes1.length; index++) {
            xorByteArray[index] = (byte) (bytes1[index] ^ bytes2[index]);
        }
        return xorByteArray;
    }

    private static boolean isDotsOnly(char character, String input) {
        boolean result = false;
        // True only for a non-empty string made entirely of '.': "..." is true, while "" and ".a"
        // are false.
        if (input == null || input.length() == 0) {
            return result;
        }
        int itemSum = input.length();

        for (int index = 0; index < itemSum; index++) {
            if (input.charAt(index) != '.') {
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * Calculate average color of bitmap bottom row.
     *
     * @param bitmap the bitmap
     * @return color integer
     */
    public static final int bottomRowAverageColor(Bitmap bitmap) {
        // Only the bottom row, y = height - 1, is sampled.
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;
        for (int x = 0, c = width - 1; x < c; ++x) {
            int color = bitmap.getPixel(x, y);
            a += (0xff000000 & color) >> 24;
            r += (0x00ff0000 & color) >> 16;
            g += (0x0000ff00 & color) >> 8;
            b += (0x000000ff & color);
        }
        // Each channel sum is divided by width and shifted back to its ARGB position.
        return 0
                | ((a / width) << 24)
                | ((r / width) << 16)
                | ((g / width) << 8)
                | ((b / width));
    }
}
