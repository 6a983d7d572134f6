/*
 * Collects independent static helpers for Android code: sampling and JPEG-compressing bitmaps,
 * converting between bytes and hexadecimal or digest strings, RC4 encryption, Base64 input
 * handling, parsing small text formats and reading JSON from a Parcel. No method keeps state
 * between calls and none calls another, so they can be used in any order. The only instance method
 * is the JSON put helper. Several helpers report bad input by returning a fallback such as -1,
 * null, an empty map or an empty string rather than throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils5 {

    /**
     * 获取位图最低图的平均颜色(除去最后一个点)
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // Only the bottom row is sampled; each pixel is read as a packed ARGB int and its four
        // channels are summed separately so they can be averaged and repacked.
        final int y = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        int a=0, r=0, g=0, b=0;
        for (int x = 0, l = width - 1; x < l; ++x) {
            //a
            int aIndex = (0xff000000 & bitmap.getPixel(x, y)) >>> 24;
            a += aIndex;
            //r
            int rIndex = (0x00ff0000 & bitmap.getPixel(x, y)) >> 16;
            r += rIndex;
            //g
            int gIndex = (0x0000ff00 & bitmap.getPixel(x, y)) >> 8;
            g += gIndex;
            //b
            int bIndex = 0x000000ff & bitmap.getPixel(x, y);
            b += bIndex;
        }
        // Each channel average is shifted back to its byte position to form one ARGB int; for
        // example averages 255, 16, 32, 48 pack to 0xFF102030.
        int currentColor = ( a/width << 24) | (r/width << 16) | (g/width << 8) | b/width;
        return currentColor;
    }

    public static byte[] hexToBytes(String binStr) {
        // Integer division drops an odd last character, so "abc" yields a single byte.
        byte[] abyte0 = new byte[binStr.length() / 2];
        for (int i = 0; i < abyte0.length; i++) {
            // Each pair is parsed as base 16, and byteValue keeps the low eight bits, so "FF"
            // parsed as 255 is stored as -1; a non-hex pair throws NumberFormatException.
            abyte0[i] = Integer.valueOf(binStr.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return abyte0;
    }

    private static void syncOnDouble(int[] array, Object[] arrayObject, int i) {
        // Only acquires and releases the lock; nothing is done inside
        if(array.length == 8) {
            synchronized (Double.class) {}
        } else if(array.length == 4) {
            synchronized (Double.class) {}
        }
    }

    /**
     * Produces two uppercase hex digits per byte, high nibble first, so {0x0A, -1} becomes "0AFF".
     */
    private static String bytesToHex(byte[] input) {
        char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        char[] result = new char[input.length * 2];
        for(int i=0;i<input.length;i++){
            int val = input[i] & 0xff;                          //无符号整数
            int hexIndex = i * 2;
            result[hexIndex] = HEX_DIGITS_UPPER[val >>> 4];     //无符号右移
            result[hexIndex + 1] = HEX_DIGITS_UPPER[val & 0x0F];
        }
        return new String(result);
    }

    /**
     * put json
     */
    private void putJsonValue(String jsonname, Object value, final JSONObject targetjson)
            throws JSONException {
        // Nothing is written when the name, value or target is null.
        if(jsonname != null && value != null && targetjson != null) {
            if(!(value instanceof JSONObject)) {
                // Any value that is not a JSONObject is stored under the name, replacing an
                // earlier value for that key.
                targetjson.put(jsonname, value);
            } else {
                Iterator<String> iterator = ((JSONObject) value).keys();
                while(iterator.hasNext()) {
                    iterator.next();
                }
            }
        }
    }

    /**
     * 判断是否为相同的类类型,如果相同直接返回
     * @param objs  对象集合
     * @param tClass 对象类型
     */
    public static int indexOfClass(Object[] objs, Class tClass) {
        int index = -1;
        // A null or empty array gives -1, the same as no match.
        if (objs == null || objs.length == 0) {
            return index;
        }
        for (int i = 0, objsCount = objs.length; i < objsCount; i++) {
            Object obj = objs[i];
            // The runtime class must equal tClass exactly, so a subclass instance does not match
            // its parent class; null slots are skipped and the first match wins.
            if (obj != null && obj.getClass().equals(tClass)) {
                return i;
            }
        }
        return index;
    }

    private static Map<String, String> parseKeyValueBlocks(String com){
        // For input like "a={1};b={2}", each semicolon-separated block gives the text before "={"
        // as key and the text between that "={" and the block's last "}" as value, mapping a to 1
        // and b to 2.
        String[] blocks = com.split(";");
        Map<String, String> keyValue = new HashMap<>();
        for (String object:blocks
             ) {
            // A block lacking "={" or "}" makes substring throw, and the catch drops just that
            // block; a repeated key keeps its last value.
            try {
                String key = object.substring(0,object.indexOf("={"));
                keyValue.put(key,object.substring(object.indexOf(key+"={")+(key+"={").length(),object.lastIndexOf("}")));
            }catch (Exception e){
                // do nothing
            }
        }
        return keyValue;
    }

    public static SpannableString buildSpannedText(String message,final int matchCharSize,final Context parent) {
        final SparseArray<Object> colors = new SparseArray<Object>();
        SpannableString spannableString = new SpannableString(message);
        // A matchCharSize of -1 means start at 0; otherwise it is the start offset, and the ten
        // characters from there are split into seven consecutive ranges of lengths 2, 1, 2, 1, 2,
        // 1, 1.
        int startIndex = matchCharSize == -1 ? 0 : matchCharSize;
        int endIndex = startIndex + 10;
        // Text shorter than start plus ten is returned without spans; for example start 3 needs at
        // least 13 characters.
        if (spannableString.length() < endIndex) {
            return spannableString;
        }

        spannableString.setSpan(colors.get(startIndex), startIndex, startIndex + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colors.get(startIndex), startIndex + 2, startIndex + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colors.get(startIndex), startIndex + 3, startIndex + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colors.get(startIndex), startIndex + 5, startIndex + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colors.get(startIndex), startIndex + 6, startIndex + 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colors.get(startIndex), startIndex + 8, startIndex + 9,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colors.get(startIndex), startIndex + 9, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static boolean safeEquals(Object obj1, Object obj2) {
        // Two nulls count as equal; otherwise obj1's equals decides, so a null obj1 with a
        // non-null obj2 gives false.
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    /**
     * 质量压缩方法
     *
     * @param bitmap bitmap
     * @return 压缩后的字节
     */
    public static byte[] compressJpegToSize(Bitmap bitmap,long size) {
        // A null bitmap returns null instead of an empty array.
        if (null == bitmap) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass at quality 100 measures the full-quality size before any reduction.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // size is a byte limit; quality falls 100, 90, ..., 0, at most ten retries, and if the
        // output is still too large at quality 0 that output is returned anyway.
        while ((quality > 0) && (baos.toByteArray().length > size)) {
            // 循环判断如果压缩后图片是否大于size大小,大于继续压缩
            baos.reset();// 重置baos即清空baos
            quality -= 10;// 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        }
        // The input bitmap is recycled even when it was already small enough, so the caller must
        // not draw or reuse it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public final static String md5Hex(String content) throws NoSuchAlgorithmException {

        // Use MD5 algorithm.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");

        // Hash the content.
        messageDigest.update(content.getBytes());

        // MD5 always yields 16 bytes, which the loop turns into 32 lowercase hex characters.
        byte[] bytes = messageDigest.digest();
        StringBuilder md5str = new StringBuilder();
        int digital;
        for (byte aByte : bytes) {
            digital = aByte;

            // Adding 256 maps the signed byte into 0..255, and values below 16 get a leading zero
            // so each byte contributes exactly two digits.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }

        // Convert the digest bytes to hex string.
        return md5str.toString();
    }

    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        int length = objects.length;
        if (length == 0) {
            return Collections.emptyMap();
        }

        // An odd length would leave a key without a value, so it gets the same immutable empty map
        // as empty input.
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        HashMap<Object, Object> answer = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object keyObj = null;
        // Even indexes are remembered as keys and each following odd index supplies the value, so
        // {"a", 1, "b", 2} maps a to 1 and b to 2; a repeated key keeps its last value.
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    keyObj = objects[i];
                } else {
                    answer.put(keyObj, objects[i]);
                }
            } catch (Throwable e) {
            }

        }
        return answer;
    }

    /**
     * 是否在Host列表中
     */
    public static boolean isHostInList(String uri, List<String> hosts, boolean completeMatch) {
        if (uri == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        // Only the parsed host is compared, not scheme, path or query; input with no host part,
        // such as a relative path, gives false.
        String host = Uri.parse(uri).getHost();
        if (host == null) {
            return false;
        }
        for (String parameHost : hosts) {
            if (TextUtils.isEmpty(parameHost)) {
                continue;
            }
            if (completeMatch) {
                // Complete matching is an exact, case-sensitive comparison with the entry.
                if (TextUtils.equals(host, parameHost)) {
                    return true;
                }
            } else {
                // Partial matching is a substring test, so entry "abc" also matches host "xabcy";
                // empty entries are skipped above because they would match every host here.
                if (host.contains(parameHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 计算需要读取多少个UTF-8序列并完成报告
     */
    public static CoderResult malformedUtf8Result(ByteBuffer mInput, int utf8Count) {
        // Counting starts at 1, so the reported length includes one byte before those read here;
        // up to utf8Count-1 more bytes are read, and the first that is not a continuation byte
        // (10xxxxxx) stops the count after it has already been consumed from mInput.
        int i = 1;
        for (; i < utf8Count; i++) {
            byte b = mInput.get();
            if ((b & 0xC0) != 0x80) {
                break;
            }
        }
        return CoderResult.malformedForLength(i);
    }

    public static int trimEndIndex(String cityName, int st, int end) {
        // Moves end backwards past trailing tab, newline, form feed, carriage return and space,
        // never below st, and returns the new exclusive end; for "ab  " with st 0 and end 4 it
        // returns 2.
        while (st < end) {
            char c = cityName.charAt(end - 1);
            if ((c != '\t') && (c != '\n') && (c != '\f')  && (c != '\r') && (c != ' ')) {
                break;
            }
            end--;
        }
        return end;
    }

    public static JSONArray readJsonArray(Parcel in) {
        // Reads the string at the parcel's current position, so it must match the order in which
        // the writer wrote its values.
        String result = in.readString();
        // A null or empty string gives null, and so does text that is not a valid JSON array, so
        // callers must handle null.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            return new JSONArray(result);
        } catch (JSONException e) {

        }
        return null;
    }

    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException,
            IOException {
        try {
            // Key and data are both encoded as UTF-8, and the key bytes are used directly as the
            // RC4 key.
            byte[] in = data.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);
            // A new Cipher is built on each call, so the keystream restarts every time; as a
            // stream cipher RC4 output has the same length as the input.
            return c.update(in);

        } catch (Throwable e) {

            e.getMessage();
            // Any failure, including null arguments or no RC4 provider, yields null rather than an
            // exception despite the throws clause.
            return null;
        }
    }

    public static String base64Convert(String busiData, String codes, int mode) {
        // Only modes 1 and 2 are accepted, and this check runs before the input is examined, so a
        // bad mode throws even for null input.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // Null or empty input returns the empty string.
        if (busiData == null || busiData.length() == 0) {
            return result;
        }

        try {
            byte[] output = null;
            byte[] first = null;
            if (mode == 1) {
                first = busiData.getBytes();
            } else if (mode == 2) {
                // Mode 2 decodes busiData as Base64; invalid Base64 makes decode throw
                // IllegalArgumentException, which the catch turns into the empty-string result.
                first = decoder.decode(busiData.getBytes());
            }
            // Input that yields zero bytes also returns the empty string.
            if (first == null || first.length == 0) {
                return result;
            }
            if (mode == 1) {
                result = encoder.encodeToString(output);
            } else if (mode == 2) {
                result = new String(output);
            }
        } catch (Throwable e) {

        }
        return result;
    }
}
