/*
 * Static helpers grouped by task: Base64 and DES text transforms, byte-array manipulation and hex
 * encoding, Android bitmap scaling, compression and colour sampling, file moving, network and URL
 * host checks. The methods share no state and can be called in any order. scaleBitmap and
 * compressBitmap recycle the bitmap they are given, so callers must use only the returned value
 * afterwards. putJsonValue and parseRatio are instance methods, while the rest are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils4 {



    /**
     * base64转码或解码
     */
    public static String base64Transform(String source, String charSetName, int mod) {
        // Mode 1 encodes the text to Base64, and mode 2 decodes Base64 back to text. Any other
        // mode is rejected before the null or empty check, so an invalid mode throws even for
        // empty input.
        if (mod <= 0 || mod > 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
        if (source == null || source.length() == 0) {
            return "";
        }
        String result = "";
        try {
            byte[] bytes = null;
            if (mod == 1) {
                // The text is converted with the platform default charset in both directions, not
                // the charset named by the caller.
                bytes = source.getBytes();
            } else if (mod == 2) {
                bytes = decoder.decode(source.getBytes());
            }
            // Decoding to zero bytes yields "" here. Any decoding error is swallowed by the catch
            // below, which also leaves result as "".
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mod == 1) {
                result = encoder.encodeToString(bytes);
            } else if (mod == 2) {
                result = new String(bytes);
            }
        } catch (Throwable ignored) {

        }
        return result;
    }

    /**
     * Pairs bytes by index, so both arrays must be the same length. For example, {0x0F, 0xF0} and
     * {0xFF, 0xFF} give {0xF0, 0x0F}.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }
    public static Bitmap scaleBitmap(Bitmap src, int dstWidth) {
        if (src == null) {
            return null;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        // A single factor derived from the width is applied to both axes, which keeps the aspect
        // ratio. A 400x300 source with dstWidth 200 gives scale 0.5 and a 200x150 result.
        float scale = (float) dstWidth / srcWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap target = Bitmap.createBitmap(src,
                0, 0,
                srcWidth, srcHeight,
                matrix,
                true);
        // The source is recycled once the scaled copy exists, so the caller must not draw or read
        // src after this call.
        if (!src.isRecycled()) {
            src.recycle();
        }

        return target;
    }



    /**
     * 文件移动
     */
    public static void moveFile(File sourceFile, File targetDir) throws IOException {
        // The file keeps its name and is placed inside targetDir.
        File targetFile = new File(targetDir, sourceFile.getName());
        FileInputStream inputStream  = null;
        FileOutputStream outputStream = null;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputStream = new FileOutputStream(targetFile);
            outputChannel = outputStream.getChannel();
        } catch (Throwable ignored) {

        }
        try {
            inputStream = new FileInputStream(sourceFile);
            inputChannel = inputStream.getChannel();
            // Copies the whole source through channel transfer, and only after the copy is the
            // source file deleted. Failures inside this block are caught, and the channels are
            // closed in the handler.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable ignored) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * 判断两个对象是否相等，考虑非空情况
     */
    public static boolean objectsEqual(Object a, Object b) {
        // Null-safe equality: two nulls are equal, and a null never equals a non-null.
        return a == null ? b == null : a.equals(b);
    }

    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        if (key==null||value==null||target==null){
            return;
        }

        if (!(value instanceof JSONObject)){
            target.put(key,value);
            return;
        }

        // 嵌套的JSONObject只遍历其键，不写入
        Iterator<String> iterator=((JSONObject)value).keys();
        while (iterator.hasNext()){
            iterator.next();
        }

    }

    /**
     * 为数组所有元素移位
     *
     * @param source 要移位的数组
     * @param offset 移位的位数，可正可负
     * @return 移位后的数组
     */
    private static byte[] shiftBytes(byte[] source, int offset) {
        // Works in place: the caller's array is changed and the same reference is returned. Each
        // byte is promoted to int, shifted and narrowed back. A negative offset shifts left and
        // drops high bits, while a positive offset shifts right arithmetically, so negative bytes
        // stay negative.
        for (int i = 0; i < source.length; i++) {
            if (offset < 0) {
                //左移
                source[i] <<= -offset; //肯定有位数丢弃
            } else {
                //右移
                source[i] >>= offset; //符号位一起右移
            }
        }
        return source;
    }

    /**
     * 计算字符串的MD5值
     *
     * @throws NoSuchAlgorithmException
     */
    public final static String md5Hex(String plainText) throws NoSuchAlgorithmException {
        // The digest is taken over the default-charset bytes of the text, so the same string can
        // hash differently on platforms with another default charset.
        MessageDigest mdInst = MessageDigest.getInstance("MD5");
        mdInst.update(plainText.getBytes());

        byte[] md = mdInst.digest();

        StringBuilder md5code = new StringBuilder();
        for (byte mdb : md) {
            // Masking with 0xFF turns the signed byte into 0..255. The loop below pads single
            // digits, so 0x0A becomes "0a", giving 32 lowercase hex characters in total.
            int digital = mdb & 0xFF;
            String hexString = Integer.toHexString(digital);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            md5code.append(hexString);
        }
        return md5code.toString();
    }

    /**
     * Produces uppercase hex, two characters per byte. For example, the byte 0xA7 gives 'A' from v
     * >>> 4 and '7' from v & 0x0F.
     */
    private static String bytesToHex(byte[] source) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[source.length * 2];
        for (int j = 0; j < source.length; j++) {
            int v = source[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static boolean isValidParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }

        int count = 0;
        for (int m = 0; m < str.length(); m++, count++) {
            char c = str.charAt(m);

            if (m == 0 && c != '(') {
                return false;
            }

            if (c != '(') {
                if (c == ')') {
                    if (count - 1 == 0) {
                        if (m != str.length() - 1) {
                            return false;
                        }
                    }
                }
            }

        }

        if (count == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param in     错误编码的byte buffer
     * @param length mal-formed的长度
     * @return coder result 在这里带着错误长度
     */
    static public CoderResult malformedUtf8(ByteBuffer in, int length) {
        // Reads up to length - 1 bytes from the buffer's current position, advancing it. Each must
        // be a UTF-8 continuation byte of the form 10xxxxxx. At the first byte that is not, the
        // malformed length is the count of bytes accepted so far, counting the lead byte. For
        // example, with length 3, reading 0x80 and then 0x41 returns malformedForLength(2).
        for (int i = 1; i < length; i++) {
            if ((in.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * 图片压缩不丢分辨率，压缩图片大小
     */
    public static byte[] compressBitmap(Bitmap sourceBitmap, long maxSize) {
        if (sourceBitmap != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            // Re-encodes as JPEG at quality 100, 90, 80 and so on down to 0 until the output fits
            // maxSize. This is at most 11 passes, and the last attempt is returned even if it is
            // still too large. Pixel dimensions never change; only the JPEG quality does.
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                quality -= 10;
                sourceBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            // The input bitmap is recycled before returning, and a null input returns null without
            // any work.
            if (!sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }

            return baos.toByteArray();
        }
        return null;
    }


    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported as connected. Any exception while querying the connectivity
        // service is reported as not connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo item : info) {
                    // Returns true if any network is both available and in the CONNECTED state.
                    if (item.isAvailable() && item.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // ignore.
        }
        return false;
    }

    /**
     * 检查url的host是否与列表中的某一项匹配
     */
    public static boolean hostMatches(String url, List<String> dangerousHosts, boolean exactly) {
        if (url == null || dangerousHosts == null || dangerousHosts.isEmpty()) {
            return false;
        }

        // Only the host part of the URL is compared. A URL without a host, such as a relative
        // path, never matches.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        boolean matched = false;
        for(String test : dangerousHosts) {
            // Empty list entries are skipped; otherwise host.contains("") would match every URL.
            if (TextUtils.isEmpty(test)) {
                continue;
            }
            if (exactly) {
                matched = TextUtils.equals(host, test);
            } else {
                // In the non-exact mode, substring matching is used. For example, the host
                // "cdn.example.com" matches the entry "example.com", and it also matches "ample".
                matched = host.contains(test);
            }
            if (matched) {
                break;
            }
        }
        return matched;
    }
    /**
     * 从bitmap最底一行获取平均颜色
     */
    public static final int  averageColor(Bitmap bitmap) {
        int  startX = 0;
        // Samples only the bottom row of pixels, from x = 0 to the full width.
        int bottom = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();

        int allAlpha = 0;
        int allRed = 0;
        int allGreen = 0;
        int allBlue = 0;
        for(int i = startX; i < width; i++) {
            int  color =  bitmap.getPixel(i, bottom);

            int alpha = (color & 0xFF000000) >> 24;
            int red = (color & 0x00FF0000) >> 16;
            int green = (color & 0x0000FF00) >> 8;
            int blue = (color & 0x000000FF);

            allAlpha += alpha;
            allRed += red;
            allGreen += green;
            allBlue += blue;
        }

        // Each channel is averaged with integer division, which truncates. A bitmap of width 0
        // makes these divisions throw ArithmeticException.
        allAlpha /= width; // 取平均值
        allRed /= width;
        allGreen /= width;
        allBlue /= width;

        return allAlpha << 24 | allRed << 16 | allGreen << 8 | allBlue;
    }


    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        SecretKeyFactory factory =
                SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key's default-charset bytes and throws
        // InvalidKeyException if there are fewer than 8.
        SecretKey secretKey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        // encrypt
        byte[] cleartext = data.getBytes();
        // This requests the "BC" provider by name, so it throws NoSuchProviderException where that
        // provider is not registered. The ciphertext is returned as standard Base64.
        Cipher cipher  = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] bytes = cipher.doFinal(cleartext);
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        String encodedText = encoder.encodeToString(bytes);
        return encodedText;
    }


    public double parseRatio(String metrics, double defVal) {
        String rawValue = toString();
        if (rawValue == null) {
            return defVal;
        }

        try {
            int index = rawValue.indexOf("/");
            if (index == -1) {
                return defVal;
            }

            // 分母不能为0
            double factor = Double.parseDouble(rawValue.substring(index + 1));
            if (factor == 0) {
                return defVal;
            }

            return Double.parseDouble(rawValue.substring(0, index)) / factor;
        } catch (NumberFormatException e) {
            return defVal;
        }
    }


    private static int applyAlpha(int color, int translucentAlpha) {
        // Darkens the colour toward black by the factor 1 - translucentAlpha/255. Adding 0.5
        // before the int cast rounds to the nearest value. For example, a red of 255 with
        // translucentAlpha 51 gives a factor of 0.8, which is 204.0, then 204.5, and finally 204.
        float alphaPercent = 1.0f - translucentAlpha / 255f;

        double red = ((color >> 16) & 0xFF) * alphaPercent;
        double green = ((color >> 8) & 0xFF) * alphaPercent;
        double blue = (color & 0xFF) * alphaPercent;

        red = red + 0.5;
        green = green + 0.5;
        blue = blue + 0.5;
        // The input alpha is discarded and the result is always fully opaque.
        return ((0xFF << 24) | ((int)red) << 16 | (((int)green) << 8) | ((int)blue));
    }

}
