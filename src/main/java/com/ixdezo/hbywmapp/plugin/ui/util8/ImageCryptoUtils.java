/*
 * Static helpers with no shared state. They cover text span ranges, SQL placeholder lists,
 * whitespace trimming, byte and hex conversion, buffer position checks, bitmap scaling, JPEG
 * compression, sampled decoding, DES encryption to Base64, "key={value}" parsing, a connectivity
 * check and JSON key iteration. Each method works only on its arguments and on Android or JDK
 * APIs, and none calls another, so they can be called in any order. The bitmap scaling and
 * compression methods recycle the bitmap passed in, so callers must stop using it once the method
 * returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

import org.json.JSONObject;

public class ImageCryptoUtils {

    /**
     * Places seven adjacent spans that together cover exactly ten characters from the start index,
     * split at offsets 2, 3, 5, 6, 8 and 9. For example, start 4 gives ranges 4-6, 6-7, 7-9, 9-10,
     * 10-12, 12-13 and 13-14, and a start of -1 is treated as 0.
     */
    public static SpannableString applyHighlightSpans(String text, int startIndex, Context context) {
        SparseArray<Object> colorSpans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);

        // startIndex为-1时从0开始
        int actualStartIndex = (startIndex == -1) ? 0 : startIndex;

        // 确保索引不越界
        if (spannableString.length() < actualStartIndex + 10) {
            return spannableString; // 文本长度不足时直接返回
        }

        // 设置高亮颜色范围
        spannableString.setSpan(colorSpans.get(actualStartIndex), actualStartIndex, actualStartIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpans.get(actualStartIndex), actualStartIndex + 2, actualStartIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpans.get(actualStartIndex), actualStartIndex + 3, actualStartIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpans.get(actualStartIndex), actualStartIndex + 5, actualStartIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpans.get(actualStartIndex), actualStartIndex + 6, actualStartIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpans.get(actualStartIndex), actualStartIndex + 8, actualStartIndex + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpans.get(actualStartIndex), actualStartIndex + 9, actualStartIndex + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 为SQL占位符添加问号
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // Writes count question marks separated by commas, e.g. count 3 appends "?,?,?"; a zero or
        // negative count appends nothing.
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Returns the exclusive end of [start, end) after dropping trailing tab, newline, form feed,
     * carriage return and space; if every character is whitespace, or end <= start, it returns
     * start. For "ab  " with start 0 and end 4 it skips indexes 3 and 2, stops at 1 and returns 2.
     */
    public static int findTrimmedEnd(String text, int start, int end) {
        int endIndex = start;

        // 从end处向前遍历，找到最后一个非空白字符
        int i = end - 1;

        while (i >= start) {
            char c = text.charAt(i);
            boolean isWhitespace = (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ');

            if (!isWhitespace) {
                // 找到最后一个非空白字符的后一个位置
                endIndex = i + 1;
                break;
            }

            i--;
        }
        return endIndex;
    }

    /**
     * XORs two equal-length arrays byte by byte into a new array; a null input throws
     * NullPointerException and differing lengths throw IllegalArgumentException, both with empty
     * messages.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        byte[] data = null;
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            data = new byte[a.length];
            for (int index = 0; index < a.length; index++) {
                data[index] = (byte) (a[index] ^ b[index]);
            }
            return data;
        }

    }

    /**
     * 设置缓冲区位置并判断是否溢出
     */
    public static CoderResult checkOverflow(ByteBuffer in, int inLimit, int first, ByteBuffer out,
                                            int outLimit, int first2) {
        // 设置输入输出位置
        in.position(inLimit);
        out.position(outLimit);

        // 如果没有设置上限，返回下溢
        if (first2 == 0) {
            return CoderResult.UNDERFLOW;
        }

        // 检查是否溢出
        int inputRemaining = first - inLimit;
        if (inputRemaining < first2) {
            return CoderResult.UNDERFLOW;
        }

        return CoderResult.OVERFLOW;
    }

    public static Bitmap scaleBitmapToWidth(final Bitmap sourceBitmap, final int targetWidth){

        if(sourceBitmap == null) return null;

        final int originalWidth = sourceBitmap.getWidth();
        final int originalHeight = sourceBitmap.getHeight();

        // Height is scaled by the same ratio so the aspect is kept; a 1080x1920 bitmap with target
        // 540 uses 0.5 and yields 540x960.
        final float scaleRatio = targetWidth / (float) originalWidth;

        final Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);

        final Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, originalWidth, originalHeight, matrix, true);

        // The source is recycled after copying, so the caller's reference becomes unusable and
        // only the returned bitmap is valid.
        if(!sourceBitmap.isRecycled()){
            sourceBitmap.recycle();
        }

        return scaledBitmap;
    }

    public static byte[] compressBitmapToMaxBytes(final Bitmap sourceBitmap, final long maxBytes) {
        if(sourceBitmap == null) return null;

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality starts at 100 and drops by 10 while the JPEG exceeds maxBytes, trying 100, 90,
        // ... down to 0; the loop also stops at 0, so the returned bytes can still be larger than
        // maxBytes.
        int quality = 100;
        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

        while (quality > 0 && outputStream.toByteArray().length > maxBytes) {
            quality -= 10;
            outputStream.reset();
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }

        // Recycling happens only after the last compress call, and the input bitmap cannot be used
        // by the caller afterwards.
        if(!sourceBitmap.isRecycled()){
            sourceBitmap.recycle();
        }

        return outputStream.toByteArray();
    }

    public static String desEncryptBase64(String plainText, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {

        // DESKeySpec takes the first 8 bytes of the key's default-charset encoding and throws
        // InvalidKeyException if there are fewer than 8.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);

        byte[] plainBytes = plainText.getBytes();
        // Requires a security provider registered as "BC", otherwise getInstance throws
        // NoSuchProviderException; zero-byte padding fills the last 8-byte block with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] encryptedBytes = cipher.doFinal(plainBytes);
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }

    /**
     * 从Intent加载采样位图
     */
    public static Bitmap decodeSampledBitmapFromIntent(Intent intent, int minValidWidth) {
        Uri targetUri = intent.getData();

        // Without a data URI there is nothing to read, so null is returned before any decoding.
        if (targetUri == null) {
            return null;
        }
        String filePath = "";

        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            Options decodeOptions = new Options();
            // The first pass fills only outWidth and outHeight without allocating pixels; clearing
            // the flag afterwards lets the final decode produce a bitmap.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, decodeOptions);
            decodeOptions.inJustDecodeBounds = false;
            int originalWidth = decodeOptions.outWidth;
            int originalHeight = decodeOptions.outHeight;

            // Images narrower than minValidWidth give null; the full decode made here is recycled
            // straight away.
            if (originalWidth < minValidWidth) {
                Bitmap invalidBitmap = BitmapFactory.decodeFile(filePath);
                if (invalidBitmap != null && !invalidBitmap.isRecycled()) {
                    invalidBitmap.recycle();
                }

                return null;
            } else {
                int sampleRatio = 1;

                // Integer division picks the sample size: a 2000x1000 landscape gives 2000 / 720 =
                // 2, a 1080x4000 portrait gives 4000 / 1280 = 3, and a square or small image keeps
                // 1.
                if ((originalWidth > originalHeight) && (originalWidth > 720)) {
                    sampleRatio = decodeOptions.outWidth / 720;
                } else if ((originalWidth < originalHeight) && (originalHeight > 1280)) {
                    sampleRatio = decodeOptions.outHeight / 1280;
                }

                sampleRatio = sampleRatio > 0 ? sampleRatio : 1;
                decodeOptions.inSampleSize = sampleRatio;
                return BitmapFactory.decodeFile(filePath, decodeOptions);
            }
        }
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Each pair of characters becomes one byte, so an odd trailing character is ignored;
        // "0aFF" gives {10, -1}. A non-hex pair throws NumberFormatException.
        int length = hexString.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int start = i * 2;
            result[i] = Integer.valueOf(hexString.substring(start, start + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * 解析键值对格式的字符串块
     */
    private static Map<String, String> parseKeyValueBlocks(String source) {
        // Input such as "a={1};b={x=y}" yields a→1 and b→x=y; splitting happens on every ';', so a
        // value containing ';' is cut in two.
        String[] keyValuePairs = source.split(";");
        Map<String, String> resultMap = new HashMap<>();

        for (String pair : keyValuePairs) {
            try {
                // 查找键的末尾位置
                int keyEndIndex = pair.indexOf("={");
                // A pair without "={" makes indexOf return -1 and substring throw, and the catch
                // below skips that pair; a pair with no '}' is skipped the same way.
                String key = pair.substring(0, keyEndIndex);

                // 查找值的开始和结束位置
                String valueStartMarker = key + "={";
                int valueStartIndex = pair.indexOf(valueStartMarker) + valueStartMarker.length();
                // lastIndexOf keeps inner braces, so "k={a{b}}" stores "a{b}"; with duplicate keys
                // the last one wins.
                int valueEndIndex = pair.lastIndexOf("}");
                String value = pair.substring(valueStartIndex, valueEndIndex);

                // 将结果存入Map
                resultMap.put(key, value);
            } catch (Exception ex) {
                // 忽略解析错误
            }
        }

        return resultMap;
    }

    /**
     * 检查网络连接状态
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context reports the network as available, while any exception from the system
        // service reports it as unavailable.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        // Returns true as soon as one network is both available and in the
                        // CONNECTED state.
                        if (networkInfo.isAvailable()
                                && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 遍历两个JSONObject的键，返回一个新的JSONObject
     */
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = new JSONObject[]{first, second};

            for (JSONObject source : sources) {
                // Null arguments are skipped, so either or both may be null.
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return merged;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 字节数组转16进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints "FF";
            // output is upper case, two characters per byte.
            final int value = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[value >>> 4];
            hexChars[i * 2 + 1] = hexArray[value & 0x0F];
        }
        return new String(hexChars);
    }
}
