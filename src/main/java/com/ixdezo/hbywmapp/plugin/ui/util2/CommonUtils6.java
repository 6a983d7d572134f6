/*
 * Static helpers with no shared state, and none of them calls another: decoding Base64 text into
 * bytes, MD5 hex digests, RC4 encryption, hex-to-byte conversion, JPEG compression and scaling of
 * bitmaps, span layout on text, matching a URL host against a list, null-aware double comparison,
 * in-place byte shifting and a network connectivity check. Both bitmap methods recycle the bitmap
 * they are given, so a caller must not draw or reuse that bitmap after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils6 {
    /**
     * Trims characters whose lookup value is negative from both ends and counts '=' padding at the
     * end. It then derives the output size from the remaining characters at 6 bits each: 8
     * characters give 8*6>>3 = 6 bytes, and 4 characters ending in '==' give 3 - 2 = 1 byte. Whole
     * 3-byte groups are filled in the main loop, and any shorter tail is built in accum. An empty
     * string returns an empty array.
     */
    public static byte[] base64Decode(String _data) {
        int length = _data.length();
        int accum = 0; // bits of the trailing partial group
        int[] lookup = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip illegal characters at both ends
        for (start = 0; start < end && lookup[_data.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && lookup[_data.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // Two trailing '=' mean the last group carries one byte, and one '=' means it carries two,
        // so padding is that many bytes to drop.
        if (_data.charAt(end) == '=') {
            if (_data.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int count = end - start + 1;
        int separators;
        // line separators after every 76 characters
        if (length > 76) {
            // If character 76 is a carriage return, the text is taken as wrapped in 78-character
            // lines (76 data characters plus CR LF), and two separators are subtracted per line:
            // count 158 gives 158/78 = 2 lines and 4 separators.
            separators = (_data.charAt(76) == '\r' ? count / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int len = ((count - separators) * 6 >> 3) - padding;
        byte[] out = new byte[len];
        // Rounds len down to a multiple of 3: len 7 gives 6, leaving one byte for the tail step.
        int fullLength = len / 3 * 3;
        int index = 0;
        int groups = 0;
        while (index < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = lookup[_data.charAt(fourth)] << 18 | lookup[_data.charAt(start)] << 12
                    | lookup[_data.charAt(second)] << 6 | lookup[_data.charAt(third)];
            out[index++] = (byte) (value >> 16);
            out[index++] = (byte) (value >> 8);
            out[index++] = (byte) value;
            // After 19 groups (76 characters), the read position jumps over the 2 line-separator
            // characters.
            if (separators > 0 && ++groups == 19) {
                fourth += 2;
                start = fourth;
                groups = 0;
            } else {
                start = fourth;
            }
        }
        if (index < len) {
            int shiftIndex = 0;
            for (; start <= end - padding; start++) {
                // Each leftover character fills the next 6 bits from the top of a 24-bit value,
                // and the loop below takes bytes from bit 16 downwards.
                accum |= lookup[_data.charAt(start)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            int shift = 16;
            for (; index < len; index++) {
                out[index] = (byte) (accum >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    /**
     * Hashes the string's bytes in the platform default charset, so the same text can hash
     * differently under another charset. Each digest byte becomes two lowercase hex digits, with a
     * leading zero where needed, giving 32 characters.
     */
    public static final String md5Hex(String message) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(message.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aDigest : digest) {
            String toHex = Integer.toHexString(0xFF & aDigest);
            while (toHex.length() < 2) {
                toHex = "0" + toHex;
            }
            hexString.append(toHex);
        }
        return hexString.toString();
    }

    // 加密
    public static byte[] rc4Encrypt(String key, String data)
            throws GeneralSecurityException, IOException {
        // Key and data are UTF-8 encoded. RC4 is a stream cipher, so the single update call gives
        // output as long as the data. Any failure, such as an unavailable algorithm or a rejected
        // key, is caught and the method returns null instead of throwing.
        try {
            byte[] dataBuffer = data.getBytes("UTF-8");
            SecretKeySpec spec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            return cipher.update(dataBuffer);
        }catch (Throwable e){
            e.getMessage();
        }

        return null;
    }

    //判断是括号表达式
    public static boolean isBalancedParens(String str) {
        if (str.length() == 0) {// string is empty
            return false;
        }
        int level = 0;
        for (int i = 0; i < str.length(); i++) {
            char cur = str.charAt(i);
            // string can only begin with a left parenthesis
            if (i == 0) {
                if (cur != '(') {
                    return false;
                }
            } else {
                if (cur == '(') {
                    // nothing to do
                } else if (cur == ')') {
                    if (level - 1 == 0 && i != str.length() - 1) {
                        return false;
                    }
                }
            }
            // level rises by one for every character read, parenthesis or not.
            level++;
        }
        if (level != 0) {
            return false;
        }
        return true;
    }

    /**
     * 压缩图片
     *
     * @param bitmap Bitmap
     * @param size   long
     * @return byte[]
     */
    public static byte[] compressBitmap(Bitmap bitmap, long size) {
        // Re-encodes as JPEG at quality 100, 90, and so on down to 0, until the output is no
        // larger than size bytes. At quality 0 the last output is returned even if it is still too
        // large. A null bitmap returns null.
        byte[] bytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && baos.toByteArray().length > size) {
                // reset discards the previous attempt, so each size check measures only the latest
                // encoding.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The input bitmap is recycled once encoding is done, so the caller must not use it
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bytes = baos.toByteArray();
        }
        return bytes;
    }

    /**
     * 查看s是否只包含点, 包含返回true
     **/
    private static boolean isDotsOnly(char c, String str) {
        // Null or empty text returns false; otherwise the result is true only if every character
        // is '.'.
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; ++i) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    /**
     * Matches on the exact runtime class with equals, so an instance of a subclass of cls is not
     * found. Null elements are skipped, and -1 means no match or a null or empty array.
     */
    public static int indexOfClass(Object[] objs, Class cls) {
        if (objs == null || objs.length == 0) {
            return -1;
        }
        for (int i = 0, len = objs.length; i < len; ++i) {
            if (objs[i] == null) {
                continue;
            }
            Class<?> classC = objs[i].getClass();
            if (classC.equals(cls)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * An index of -1 is treated as 0, and text shorter than index + 10 is returned with no spans.
     * Otherwise the ten characters from index are split into seven adjacent ranges of widths
     * 2,1,2,1,2,1,1; with index 0 these are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9) and [9,10).
     * Each range gets the object that drawables holds at index.
     */
    public static SpannableString buildSpannable(String prefix, int index, Context context) {
        SparseArray<Object> drawables = new SparseArray<>();
        SpannableString spannableString = new SpannableString(prefix);
        if (index == -1) {
            index = 0;
        }
        if (spannableString.length() < index + 10) {
            return spannableString;
        }
        spannableString.setSpan(drawables.get(index), index, index + 2, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 2, index + 3, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 3, index + 5, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 5, index + 6, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 6, index + 8, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 8, index + 9, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(drawables.get(index), index + 9, index + 10, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Applies the larger of the two axis ratios to both axes, so the result reaches at least the
     * requested width and height and keeps the aspect ratio. A 200x100 bitmap asked to fit 100x100
     * gets ratios 0.5 and 1.0, so it uses scale 1.0 and stays 200x100. A null bitmap returns null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        Bitmap b = bitmap;
        float widthOrg = b.getWidth();
        float heightOrg = b.getHeight();

        Matrix matrix = new Matrix();
        float scaleX = width / widthOrg;
        float scaleY = height / heightOrg;
        float scale = (scaleX > scaleY) ? scaleX : scaleY;
        matrix.postScale(scale, scale);
        Bitmap bitmap1 = Bitmap.createBitmap(b, 0, 0, (int) widthOrg, (int) heightOrg,
                matrix, true);
        // The source bitmap is recycled here, so callers must keep only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmap1;
    }


    /**
     * 把十六进制的字符串转回原始的byte[]数据
     *
     * @param hex 十六进制的字符串
     * @return 原始数据
     */
    public static byte[] hexToBytes(String hex) {
        // The output holds length/2 bytes, so an odd trailing digit is ignored. Each pair is
        // parsed in base 16 and then narrowed, so "ff" gives 255 and then byte -1. A pair that is
        // not hex throws NumberFormatException.
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.valueOf(
                    hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * 判断一个url是否存在白名单列表中
     *
     * @param url
     * @param configList
     * @param isEqual    true:全等匹配换取  false:url中包含这个字符串即可
     * @return true: 在白名单中, false:不在
     */
    public static boolean isHostInList(String url, List<String> configList, boolean isEqual) {
        // Only the host part of the URL is compared, so scheme, port and path play no part, and a
        // URL without a host gives false. Null or empty list items are skipped.
        if (url == null || configList == null || configList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String item : configList) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (isEqual) {
                if (TextUtils.equals(host, item)) {
                    return true;
                }
            } else {
                // Substring matching: item "b.c" matches host "a.b.c" and also host "xb.c".
                if (host.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Two nulls are equal and a single null is not. Otherwise the primitive values are compared,
     * so NaN never equals NaN while 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean isEqualDouble(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            if (b == null) {
                return false;
            } else {
                return a.doubleValue() == b.doubleValue();
            }
        }
    }

    /**
     * Shifts every byte in place and returns the same array. A negative shift moves bits left and
     * a positive one moves them right. The right shift acts on the sign-extended value, so
     * (byte)0x80 shifted by 1 gives (byte)0xC0; on a left shift, bits moved past bit 7 are lost.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << -shift);
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
        }
        return bytes;
    }

    /**
     * A null context is reported as connected. Otherwise the result is true as soon as one
     * available network is in the CONNECTED state. Any exception while querying, including a
     * missing connectivity service, gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (null == context) {
            return true;
        }
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (null != infos) {
                for (NetworkInfo info : infos) {
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            isConnected = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return isConnected;
    }
}
