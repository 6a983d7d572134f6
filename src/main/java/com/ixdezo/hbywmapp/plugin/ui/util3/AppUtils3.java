/*
 * Static helpers that share no state: byte-array work (XOR, joining, per-byte shifts, hex text),
 * parsing "name={value}" text and pair arrays into maps, DES and RC4 encryption, Bitmap scaling
 * that recycles its source, fixed span ranges on a SpannableString, moving a file through
 * channels, and a network check. No method calls another in this class, so they can be used alone
 * and in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

public class AppUtils3 {

    /**
     * Builds a new array, leaving both inputs untouched; a null input throws NullPointerException
     * and unequal lengths throw IllegalArgumentException, so both checks run before any
     * allocation. Example: {0x0F, 0xF0} with {0xFF, 0xFF} gives {0xF0, 0x0F}.
     */
    private static byte[] xorBytes(byte[] data1, byte[] data2) {
        if (data1 == null || data2 == null) {
            throw new NullPointerException("");
        }
        if (data1.length != data2.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[data1.length];
        for (int i = 0; i < data1.length; i++) {
            result[i] = (byte) (data1[i] ^ data2[i]);
        }
        return result;
    }

    /**
     * Splits on ';' and reads each piece as name={value}, e.g. "a={1};b={x}" gives {a=1, b=x}. A
     * piece without "={" or with "}" before it throws inside substring and is skipped. A later
     * duplicate name overwrites the earlier one. A ';' inside a value splits that value into two
     * pieces.
     */
    private static Map<String, String> parseKeyValueMap(String content) {
        String[] allKVE = content.split(";"); //获取所有的KVE
        Map<String, String> kvMap = new HashMap<>();
        for (String s : allKVE) {
            try {
                int startElePos = s.indexOf("={"),
                        endElePos = s.lastIndexOf("}");
                String eleName = s.substring(0, startElePos),
                        eleValue = s.substring(s.indexOf(eleName + "={") + (eleName + "={").length(), endElePos);
                kvMap.put(eleName, eleValue);

            } catch (Exception e) {
                continue;
            }
        }
        return kvMap;
    }

    /**
     * Null arguments are skipped, and any exception during the loop yields null instead of an
     * object.
     */
    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergedJSON = new JSONObject();

            JSONObject[] jsonObjects = new JSONObject[]{json1, json2};
            for (JSONObject jsonObject : jsonObjects) {
                if (jsonObject == null) {
                    continue;
                }
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();

                }

            }

            return mergedJSON;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Moves both buffers to the given positions, then compares the input count il - ip with the
     * output room oremaining. Example: ip=2, il=10 gives 8 bytes; with oremaining=5 the result is
     * OVERFLOW, with oremaining=9 it is UNDERFLOW. An oremaining of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer in, int ip, int il, ByteBuffer out, int op, int oremaining) {
        ((Buffer) in).position(ip);
        ((Buffer) out).position(op);
        int inLength = il - ip;
        int remainProduction = oremaining;
        if (remainProduction != 0 && inLength >= remainProduction) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Scales uniformly by the larger of the two axis ratios, so the result is at least as large as
     * the target on both axes and may exceed it on one. Example: 200x100 into 100x100 gives ratios
     * 0.5 and 1.0, so the scale is 1.0 and the result stays 200x100. The source is recycled, so
     * callers must not draw it afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) return null;

        // 获取原始 Bitmap 的宽度和高度
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        // 创建一个缩放比例的 Matrix
        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float heightScale = targetHeight / height;
        // 使用较大的缩放比例
        if (heightScale > scale) {
            scale = heightScale;
        }
        // The same factor on both axes keeps the aspect ratio.
        matrix.postScale(scale, scale);

        // 创建缩放后的 Bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

        // 释放原始 Bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaledBitmap;
    }

    /**
     * Sets seven adjacent spans over characters startPosition to startPosition + 9. With -1
     * treated as 0, the ranges are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10).
     */
    public static SpannableString applySpans(String content, int startPosition, Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(content);
        // -1 时从 0 开始
        if (startPosition == -1) {
            startPosition = 0;
        }
        // Content shorter than startPosition + 10 characters gets no spans, so setSpan never
        // receives an end past the text.
        if (spannableString.length() >= startPosition + 10) {
            spannableString.setSpan(spans.get(startPosition), startPosition, startPosition + 2, SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(startPosition), startPosition + 2, startPosition + 3, SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(startPosition), startPosition + 3, startPosition + 5, SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(startPosition), startPosition + 5, startPosition + 6, SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(startPosition), startPosition + 6, startPosition + 8, SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(startPosition), startPosition + 8, startPosition + 9, SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spans.get(startPosition), startPosition + 9, startPosition + 10, SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first. The 0xFF mask stops sign
     * extension, so (byte) -1 becomes 255 and then "FF". An empty array gives an empty string.
     */
    private static String toHexString(byte[] bytes) {

        final char[] hex = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };

        char[] result = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            result[i * 2] = hex[v >>> 4];
            result[i * 2 + 1] = hex[v & 0x0F];
        }
        return new String(result);
    }

    /**
     * Builds the key from the default-charset bytes of secretKey. DESKeySpec reads the first 8
     * bytes and throws InvalidKeyException when there are fewer. A missing "BC" provider raises
     * NoSuchProviderException. Zero padding fills the last block, so 5 bytes of content become 8
     * cipher bytes, which encode to 12 Base64 characters.
     */
    public static String encryptDes(String content, String secretKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        //定义秘钥
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey desKey = factory.generateSecret(new DESKeySpec(secretKey.getBytes()));
        //待加密内容
        byte[] srcData = content.getBytes();

        //使用ECB模式ZeroBytePadding
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        cipher.init(Cipher.ENCRYPT_MODE, desKey);
        //加密
        byte[] encryptBytes = cipher.doFinal(srcData);

        return Base64.getEncoder().encodeToString(encryptBytes);
    }

    private static void emptySync(int[] arr, Object[] copy, int length) {
        // 仅获取并释放锁，不做其他操作
        if (arr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Reads the array as alternating key and value, e.g. {"a", 1, "b", 2} gives {a=1, b=2}. When a
     * key repeats, the last value wins. An empty or odd-length array returns the immutable empty
     * map, and a null array throws at length.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] keysAndValues) {
        int length = keysAndValues.length;
        if (length == 0) { //数量为0
            return Collections.emptyMap();
        }

        if (length % 2 != 0) { //数量不是成对的
            return Collections.emptyMap();
        }

        Map<Object, Object> result = new HashMap<>(length * 2 / 3 + 1);

        Object key = null;
        for (int i = 0; i < length; ++i) {
            try {
                if (i % 2 == 0) {
                    key = keysAndValues[i];
                } else {
                    result.put(key, keysAndValues[i]);
                }
            } catch (Throwable throwable) {

            }
        }

        return result;
    }

    /**
     * Copies src first and then dst into a new array, e.g. {1, 2} and {3} give {1, 2, 3}.
     */
    private static byte[] concatBytes(byte[] src, byte[] dst) {
        byte[] result = new byte[src.length + dst.length];
        System.arraycopy(src, 0, result, 0, src.length);
        System.arraycopy(dst, 0, result, src.length, dst.length);
        return result;
    }

    /**
     * Changes the given array in place and returns that same array. A negative count shifts left
     * by -count; otherwise it is a signed right shift. Each result is cut back to a byte: 0x81 >>
     * 1 gives 0xC0, keeping the sign, while 0x81 << 1 gives 0x02.
     */
    private static byte[] shiftBytes(byte[] bytes, int count) {
        for (int i = 0; i < bytes.length; i++) {
            if (count < 0) {
                bytes[i] <<= -count;
            } else {
                bytes[i] >>= count;
            }
        }
        return bytes;
    }

    /**
     * Reads up to num - 1 bytes from the current position and stops at the first byte whose top
     * two bits are not 10. Example: num=3 with bytes 0x80, 0x41 fails at i=2 and returns
     * malformedForLength(2). If every byte passes, the length is num. The position moves past each
     * byte that was read, including the failing one.
     */
    public static CoderResult decodeMalformed(ByteBuffer bb, int num) {
        for (int i = 1; i < num; i++) {
            if ((bb.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(num);
    }

    /**
     * RC4加密：secret 为秘钥
     */
    public static byte[] rc4Encrypt(String secret, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] encPasswordBytes = null;
            encPasswordBytes = content.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(secret.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            return cipher.update(encPasswordBytes);
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
        return null;
    }

    /**
     * Two nulls are equal. Primitive == makes NaN unequal to itself and 0.0 equal to -0.0, unlike
     * Double.equals.
     */
    public static boolean doubleEquals(Double p1, Double p2) {
        if (p1 == null) return p2 == null;
        if (p2 == null) return false;
        return p1.doubleValue() == p2.doubleValue();
    }

    public static byte[] base64Decode(String s) {
        if (s.length() == 0) {
            return new byte[0]; // 如果长度为0 则直接返回空长度直接
        } else {
            int[] decodeTable = {}; //base64 查找表，此处为空
            int length = s.length(); //base64的数据长度
            int start = 0;
            int end = length - 1;
            while (start < end && decodeTable[s.charAt(start) & 255] < 0) {
                start++;
            }
            while (end > 0 && decodeTable[s.charAt(end) & 255] < 0) {
                end--;
            }
            int padding = 0;
            int step = 1;
            if (s.charAt(end) == '=') {
                if (s.charAt(end - 1) == '=') {
                    padding = 2;
                } else {
                    padding = 1;
                }
            }
            int charCount = (end - start) + 1;
            // When character 76 is '\r', lines are taken as 76 characters plus "\r\n", so two
            // separator characters are counted per 78 characters; 156 characters give 4.
            int separatorCount = s.length() > 76 ? ('\r' == s.charAt(76) ? charCount / 78 : 0) << 1 : 0;

            // Each 4 characters carry 3 bytes: 8 characters give 48 bits, which is 6 bytes, less
            // one byte for each '=' of padding.
            int outLength = (((charCount - separatorCount) * 6) >> 3) - padding;
            byte[] result = new byte[outLength];
            int fullLength = (outLength / 3) * 3;
            int outPos = 0;
            int bits = 0;
            int groupCount = 0;
            while (outPos < fullLength) {
                // 先前移一位，再按此顺序取四个字符
                start++;
                int second = start + 1;
                int third = second + 1;
                int fourth = third + 1;
                int triple = (decodeTable[s.charAt(fourth)] << 18) | (decodeTable[s.charAt(start)] << 12) | (decodeTable[s.charAt(second)] << 6) | decodeTable[s.charAt(third)];
                int bytePos2 = outPos + 1;
                result[outPos] = (byte) (triple >> 16);
                int bytePos3 = bytePos2 + 1;
                result[bytePos2] = (byte) (triple >> 8);
                outPos = bytePos3 + 1;
                result[bytePos3] = (byte) triple;
                if (separatorCount > 0) {
                    int nextGroupCount = groupCount + 1;
                    // After 19 groups, which is 76 characters, the index skips the two
                    // line-separator characters.
                    if (nextGroupCount == 19) {
                        start = fourth + 2;
                        groupCount = 0;
                    } else {
                        start = fourth;
                        groupCount = nextGroupCount;
                    }
                } else {
                    start = fourth;
                }
            }
            if (outPos < outLength) {
                int charIndex = 0;
                while (start <= end - padding) {
                    bits |= decodeTable[s.charAt(start)] << (18 - (charIndex * 6));
                    charIndex += step;
                    start += step;
                }
                int shift = 16;
                while (outPos < outLength) {
                    result[outPos] = (byte) (bits >> shift);
                    shift -= 8;
                    outPos++;
                }
            }
            return result;
        }
    }

    /**
     * Applies newWidth / originalWidth to both axes, so 400x300 scaled to width 200 uses 0.5 and
     * gives 200x150. The source is recycled after the copy is made.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int newWidth) {
        if (bitmap == null) return null;

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        float scaleWidth = ((float) newWidth) / originalWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);

        // 释放原始 Bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaledBitmap;
    }

    /**
     * Copies the bytes with transferTo into a file of the same name in targetFoldar, truncating
     * any file already there. Errors raised during the copy are caught rather than rethrown, but
     * closing the channels in the catch path can still throw IOException.
     */
    public static void moveFile(File src, File targetFoldar) throws IOException {
        File targetFile = new File(targetFoldar, src.getName());
        FileOutputStream targetStream = null;
        FileChannel outFile = null;
        try {
            targetStream = new FileOutputStream(targetFile);
            outFile = targetStream.getChannel();
        } catch (Throwable throwable) {

        }

        FileChannel inFile = null;
        try {
            inFile = new FileInputStream(src).getChannel();
            inFile.transferTo(0, inFile.size(), outFile);
            inFile.close();
            // The source is deleted only after transferTo has returned, and the result of delete
            // is not checked.
            src.delete();
            inFile.close();
            if (outFile != null) {
                outFile.close();
            }

        } catch (Throwable throwable) {
            if (inFile != null) {
                inFile.close();
            }
            if (outFile != null) {
                outFile.close();
            }
        }


    }

    /**
     * A null context counts as connected. Otherwise the result is true when any network from
     * getAllNetworkInfo is both available and CONNECTED. Any exception is swallowed and gives
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] info = mConnectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; ++i) {
                        if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            return false;
        }
    }
}
