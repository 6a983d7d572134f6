/*
 * Static helpers, plus the instance method putJsonValue, with no shared state between them. They
 * cover hex and Base64 conversion, DES encryption through a named JCE provider, bitmap scaling and
 * bottom-edge colour averaging, integer joining, colour blending, reflective method calls, a
 * network check, moving a file into a directory and finding an element by exact class. Failures
 * are handled per method: some return null, -1 or an empty string, others throw.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class EncodeUtils {
    /**
     * Two uppercase hex digits per byte, high nibble first, so {10, -1} gives "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] str = new char[2* bytes.length];
        for (int i=0; i<bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            str[i*2] = hexChars[b>>>4]; //high bits
            str[i*2+1] = hexChars[b&0x0f];  //low bits
        }
        return new String(str);
    }

    /**
     * Two hex digits per byte; an odd trailing digit is ignored and non-hex text throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        byte[] bs = new byte[(s.length() / 2)];
        for (int i = 0; i < bs.length; i++) {
            bs[i] = (byte) Integer.valueOf(s.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bs;
    }

    /**
     * The mode check runs before the empty-input check, so an unknown messageType throws
     * IllegalArgumentException even for empty text, while null or empty text otherwise gives "".
     */
    public static String base64Convert(String inputSequence, String encoding, int messageType) {
        Base64.Encoder noWrapEncoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // 1 = encode, 2 = decode
        if (messageType != 1 && messageType != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        byte[] input = null;
        byte[] bytes = null;

        if (inputSequence == null || inputSequence.length() == 0) {
            return "";
        }

        // Encoding reads the text in the platform default charset; decoding uses the basic Base64
        // alphabet without line breaks, and any exception in this block ends as "".
        try {
            if (messageType == 1) {
                input = inputSequence.getBytes();
            } else if (messageType == 2) {
                input = decoder.decode(inputSequence.getBytes());
            }

            if (null == input || input.length == 0) {
                return "";
            }

            if (messageType == 1) {
                return noWrapEncoder.encodeToString(bytes);
            }

            if (messageType == 2) {
                return new String(bytes);
            }
            return null;
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * DESKeySpec takes the first 8 bytes of the key, read in the platform default charset, and
     * throws InvalidKeyException if there are fewer.
     */
    public static String desEncryptBase64(String input, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // 创建一个密钥工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(key.getBytes());
        // 将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成加密操作
        byte[] inputBytes = input.getBytes();
        // A provider registered as "BC" is required, otherwise NoSuchProviderException;
        // ZeroBytePadding fills the last 8-byte block with zeros, so 5 input bytes give 8 cipher
        // bytes and a 12-character Base64 string.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 用密钥初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        // 现在，获取数据并加密
        // 正式执行加密操作
        byte[] data = cipher.doFinal(inputBytes);
        // Standard Base64 with "=" padding and no line breaks.
        Base64.Encoder encoder = Base64.getEncoder();
        String base64Str = encoder.encodeToString(data);

        return base64Str;
    }

    /**
     * Scales both axes by width / source width, keeping the aspect ratio, so 1000x500 at width 250
     * gives scale 0.25 and 250x125; the source bitmap is recycled afterwards, so callers must not
     * use it again.
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap bitmap, int width) {
        if (null == bitmap) {
            return null;
        }
        final int bw = bitmap.getWidth();
        final int bh = bitmap.getHeight();
        final float scale = ((float) width) / bw;
        final Matrix tr = new Matrix();
        tr.postScale(scale, scale);
        final Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, tr, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Sums each channel over the bottom row (y = height - 1) from x = 0 to width - 2, divides
     * every sum by the full width and packs the results back as ARGB.
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int w, h, a, r, g, b;
        h = bitmap.getHeight() - 1;
        w = bitmap.getWidth();

        int width = w - 1;
        a = 0;
        r = 0;
        g = 0;
        b = 0;
        for (int i = 0; i < width; i++) {
            int pixel = bitmap.getPixel(i, h);
            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0x00ff0000) >> 16;
            g += (pixel & 0x0000ff00) >> 8;
            b += (pixel & 0x000000ff);
        }
        a /= w;
        r /= w;
        g /= w;
        b /= w;
        return (a<<24) | (r<<16) | (g<<8) | b;
    }

    /**
     * An empty list gives "", otherwise values are joined with commas and no spaces, so [1, 2, 3]
     * gives "1,2,3".
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {

            return null;
        }

        int size = values.size();
        if (size == 0) {

            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(values.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces the alpha byte to 0xFF;
     * red 200 at alpha 51 becomes 160.
     */
    private static int blendColorAlpha(int color, int alpha) {
        float f = (1.0f - (((float) alpha) / 255.0f));
        return (((int) (((double) (((float) ((color >> 16) & 255)) * f)) + 0.5) << 16) | ((int) (((double) (((float) ((color >> 8) & 255)) * f)) + 0.5) << 8) | ((int) (((double) (((float) (color & 255)) * f)) + 0.5) | 0)) | -16777216;
    }

    /**
     * Parameter types come from each argument's runtime class, so every argument must be non-null,
     * and a method declared with a primitive parameter such as int is not matched by a boxed
     * Integer. Only methods declared by the target's own class are found, and a missing one throws
     * NoSuchMethodException.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] paramValues)
            throws NoSuchMethodException {
        if (null == target) {
            return null;
        }

        int length = paramValues.length;
        Class[] paramsType = new Class[length];
        for (int i = 0; i < length; i++) {
            paramsType[i] = paramValues[i].getClass();
        }

        try {
            Method method = target.getClass().getDeclaredMethod(methodName, paramsType);
            if (null != method) {
                // setAccessible lets private methods be called; IllegalAccessException returns
                // null, while an exception thrown by the method itself is rethrown wrapped in
                // RuntimeException.
                method.setAccessible(true);
                return method.invoke(target, paramValues);
            }

        } catch (IllegalAccessException iae) {
        } catch (InvocationTargetException ite) {
            throw new RuntimeException(ite.getTargetException());
        }

        return null;
    }

    /**
     * A null context counts as connected; otherwise true needs a network that is available and
     * CONNECTED, and any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (null == context) {
            return true;
        }

        try {
            ConnectivityManager connection = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connection.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo element : info) {
                    if (element.isAvailable()
                            && element.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Writes src into targetDir under the same name and deletes src after the transfer, so the
     * file is moved.
     */
    public static void copyFile(File src, File targetDir) throws IOException {
        File target = new File(targetDir, src.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {

        }
        try {
            inChannel = new FileInputStream(src).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            src.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            // If the transfer fails, both channels are closed here and the error is not rethrown;
            // only an IOException from these closes reaches the caller.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Matches by exact class equality, so subclasses do not match; null elements are skipped, and
     * -1 means no match or an empty array.
     */
    public static int indexOfClass(Object[] array, Class c) {
        if (null == array || array.length == 0) {
            return -1;
        }

        int count = array.length;
        for (int idx = 0; idx < count; ++idx) {
            if (null == array[idx]) {
                continue;
            }
            if (array[idx].getClass().equals(c)) {
                return idx;
            }
        }

        return -1;
    }

    public static byte[] base64Decode(String str) {
        int len = str.length();
        int bits = 0;
        int[] decodeTable = new int[0];
        if (len == 0)
            return new byte[0];
        int end = len - 1;
        int start;
        // skip characters outside the table at both ends
        for (start = 0; (start < end) && (decodeTable[(0xFF & str.charAt(start))] < 0); start++);
        while ((end > 0) && (decodeTable[(0xFF & str.charAt(end))] < 0)) {
            end--;
        }
        int padding;
        // One or two trailing "=" set padding, the number of bytes dropped from the final group.
        if (str.charAt(end) == '=')
            if (str.charAt(end - 1) == '=')
                padding = 2;
            else
                padding = 1;
        else
            padding = 0;
        int charCount = end - start + 1;
        int lineCount;
        // When the 77th character is '\r', the text is taken as 76-character lines ending in CRLF,
        // so each 78 characters hold one line-break pair.
        if (len > 76) {
            if (str.charAt(76) == '\r') {
                lineCount = charCount / 78;
            } else
                lineCount = 0;
        } else {
            lineCount = 0;
        }
        // Four characters carry three bytes: characters less two per line break, times 6 bits,
        // divided by 8, less padding; 8 characters with one "=" give (8 * 6 >> 3) - 1 = 5 bytes.
        int byteCount = ((charCount - (lineCount << 1)) * 6 >> 3) - padding;
        byte[] result = new byte[byteCount];
        int pos = 0;
        int groupCount = 0;
        // Whole 3-byte groups are written first; the remaining one or two bytes come from the
        // final partial group.
        int fullLength = byteCount / 3 * 3;
        while (pos < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = decodeTable[str.charAt(fourth)] << 18 | decodeTable[str.charAt(start)] << 12
                    | decodeTable[str.charAt(second)] << 6 | decodeTable[str.charAt(third)];
            result[pos++] = (byte) (value >> 16);
            result[pos++] = (byte) (value >> 8);
            result[pos++] = (byte) value;

            // After 19 groups, which is 76 characters, two characters are skipped for the line
            // break.
            if ((lineCount > 0) && (++groupCount == 19)) {
                start = fourth + 2;
                groupCount = 0;
            } else {
                start = fourth;
            }
        }
        // Leftover characters up to end minus padding are packed 6 bits each from bit 18 downward,
        // and the last bytes are taken from bit 16 down in steps of 8.
        if (pos < byteCount) {
            int shiftIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= decodeTable[str.charAt(start)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            int shift = 16;
            for (; pos < byteCount; pos++) {
                result[pos] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return result;
    }

    /**
     * Nothing happens if any argument is null; a value that is not a JSONObject is put under key,
     * replacing any earlier value.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null||value==null||json==null) return;
        if (!(value instanceof JSONObject)) json.put(key,value);
        else{
            Iterator<String> it = ((JSONObject) value).keys();

            while (it.hasNext()) {
                it.next();

            }
        }
    }
}
