/*
 * Static helpers that do not depend on one another: URL host matching, RC4 encryption, MD5 and hex
 * encoding, Base64 decoding, byte XOR, JPEG compression to a byte limit, down-sampled bitmap
 * decoding and small conversions for classes, arrays, ratios and JSON. The class has no fields, so
 * no state is shared and no call order is required. Some bitmap helpers recycle bitmaps they are
 * handed or decode themselves, so callers must use only what is returned.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

// Codec and helper methods.
public class CodecHelper {

    /**
     * Returns false for a null URL, a null or empty host list, or a URL with no parsable host, and
     * skips blank entries in the list. With exactMatch the host must equal an entry. Otherwise any
     * host that contains an entry as a substring matches, so "example.com" matches
     * "cdn.example.com".
     */
    public static boolean urlHostMatches(String url, List<String> hosts, boolean exactMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String expectedHost : hosts) {
            if (TextUtils.isEmpty(expectedHost)) {
                continue;
            }
            if (exactMatch) {
                if (TextUtils.equals(host, expectedHost)) {
                    return true;
                }
            } else if (host.contains(expectedHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Encodes the key and the input as UTF-8 and runs a single RC4 update over the whole
     * plaintext. Any throwable, including one from a null key or null input, is caught, and the
     * caller gets null instead of an exception.
     */
    public static byte[] rc4Encrypt(final String key, final String input) throws GeneralSecurityException, IOException {
        try {
            byte[] plaintext = input.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            byte[] rawKey = key.getBytes("UTF-8");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rawKey, "RC4"));
            return c.update(plaintext);
        } catch (Throwable t) {
            t.getMessage();
        }
        return null;
    }

            /**
             * Reads only the image bounds first, with inJustDecodeBounds, so that the sample size
             * is chosen before any pixels are loaded. The second decode then uses the same options
             * object with the bounds flag cleared.
             */
            public static  Bitmap decodeSampledBitmapFromPath(String imgpath, int REQ_WH) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgpath, options);
                options.inJustDecodeBounds = false;
                final int origWidth = options.outWidth;
                final int origHeight = options.outHeight;
                if (origWidth < REQ_WH) { // narrower than required: nothing is returned
                    // The full image is decoded here and recycled at once, so nothing decoded on
                    // this path reaches the caller.
                    Bitmap imgBitmap = BitmapFactory.decodeFile(imgpath);
                    if (imgBitmap != null && !imgBitmap.isRecycled()) {
                        imgBitmap.recycle();
                    }
                    return null;
                }
                // Wide images larger than 720 across are sampled by outWidth/720, and tall images
                // larger than 1280 down by outHeight/1280, using integer division. Square images
                // and images within those sizes keep a sample of 1. For example, 3000x2000 gives
                // 3000/720 = 4, and 1000x1400 gives 1400/1280 = 1.
                int w = 720;
                int h = 1280;
                int sample = 1;
                if(origWidth > origHeight && origWidth > w){
                    sample = options.outWidth / w;
                }else if(origWidth < origHeight && origHeight > h){
                    sample = options.outHeight / h;
                }
                // Keeps inSampleSize at 1 or more.
                if(sample <= 0){
                    sample = 1;
                }
                options.inSampleSize = sample;
                return  BitmapFactory.decodeFile(imgpath,options);
            }

            /**
             * Hashes the string's bytes in the platform default charset and returns 32 lowercase
             * hex digits. Adding 256 to negative bytes and left-padding with "0" keeps every byte
             * at exactly two digits, so 0x05 becomes "05" rather than "5".
             */
            public  static final String md5Hex (String src) throws NoSuchAlgorithmException {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(src.getBytes());
                byte[] b = md5.digest();
                int i;
                StringBuilder builder = new StringBuilder();
                for (byte aB : b) {
                    i = aB;
                    if (i < 0) i += 256;
                    String str = Integer.toHexString(i);
                    while (str.length() < 2) str = "0" + str;
                    builder.append(str);
                }
                return builder.toString();
            }

            /**
             * Maps each primitive class, void included, to its boxed counterpart. Reference
             * classes are returned unchanged, and null yields null.
             */
            public static Class<?> toWrapperClass(Class cls) {
                if (cls == null) return null;
                if (cls.isPrimitive()) {
                    if (boolean.class == cls) return Boolean.class;
                    else if (int.class == cls) return Integer.class;
                    else if (long.class == cls) return Long.class;
                    else if (short.class == cls) return Short.class;
                    else if (byte.class == cls) return Byte.class;
                    else if (double.class == cls) return Double.class;
                    else if (float.class == cls) return Float.class;
                    else if (char.class == cls) return Character.class;
                    else if (void.class == cls) return Void.class;
                }
                return cls;
            }

            /**
             * Looks only on System, never on this object. It tries public methods first, inherited
             * ones included, and then System's own declared methods of any access. If both lookups
             * fail, a new NoSuchMethodException without a message is thrown, so neither original
             * exception reaches the caller.
             */
            private Method findMethod(String name, Class[] args) throws NoSuchMethodException {
                Class s = System.class;
                try {
                    return s.getMethod(name, args);
                } catch (NoSuchMethodException ex) {
                    try {
                        return s.getDeclaredMethod(name, args);
                    } catch (NoSuchMethodException ex2) {
                        throw new NoSuchMethodException();
                    }
                }

            }

            /**
             * Scales each channel by 1 - alpha/255, rounds to nearest and forces the alpha byte to
             * 0xFF; the input's own top byte is ignored. For 0xFF8000 with alpha 51 the factor is
             * 0.8, giving red 204, green 102 and blue 0, which is 0xFFCC6600.
             */
            private static int applyAlpha(int rgb, int alpha) {
                float a = 1.0f - alpha / 255.0f;
                float red = ((rgb >> 16) & 0xff) * a;
                float green = ((rgb >> 8) & 0xff) * a;
                float blue = (rgb & 0xff) * a;
                return 0xff000000
                        | ((int) (red + 0.5) << 16)
                        | ((int) (green + 0.5) << 8)
                        | ((int) (blue+ 0.5));
            }

            /**
             * Compresses to JPEG starting at quality 100 and lowers the quality by 10 until the
             * output fits within size bytes or the quality reaches 0. At quality 0 the result is
             * returned even if it is still too large. The input bitmap is always recycled, and
             * null input gives null.
             */
            public static   byte[] compressToSize(Bitmap avatarBitmap, long size) {
                if (avatarBitmap == null)
                    return null;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                int options = 100;
                avatarBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                while (options > 0 && baos.toByteArray().length > size) {
                    // Resets the stream before each retry so that only the latest attempt's bytes
                    // are measured.
                    baos.reset();
                    options -= 10;
                    avatarBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                }
                if (!avatarBitmap.isRecycled()) {
                    avatarBitmap.recycle();
                }
                return baos.toByteArray();
            }

            /**
             * XORs two equal-length arrays byte by byte into a new array, so {0x0F} with {0xFF}
             * gives {0xF0}. A null argument raises NullPointerException and differing lengths
             * raise IllegalArgumentException, both with empty messages.
             */
            private static byte[] xorBytes(byte[] a, byte[] b){
                if(a == null||b == null)
                    throw new NullPointerException("");

                if(a.length != b.length)
                    throw new IllegalArgumentException("");

                byte[] bytes = new byte[a.length];
                for(int i=0;i<a.length;i++){
                    bytes[i] = (byte) (a[i] ^ b[i]);
                }
                return bytes;
            }

            /**
             * Writes each byte as two uppercase hex digits, high nibble first. Masking with 0xFF
             * maps negative bytes to 80 through FF, so {0x0A, (byte) 0xFF} becomes "0AFF"; an
             * empty array gives "".
             */
            private static String bytesToHex(byte[] bytes) {
                final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
                char[] hexChars = new char[bytes.length * 2];
                for ( int j = 0; j < bytes.length; j++ ) {
                    int v = bytes[j] & 0xFF;
                    hexChars[j * 2] = HEX_ARRAY[v >>> 4];
                    hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
                }
                return new String(hexChars);
            }

            /**
             * Aimed at the same bounds-first down-sampling as decodeSampledBitmapFromPath, but for
             * an Intent result. A null Intent throws NullPointerException, and an Intent without a
             * data Uri returns null.
             */
            public static Bitmap decodeSampledBitmapFromIntent(Intent data, int REQ_WH) {
                if (data.getData() == null) {
                    return null;
                }
                String imgpath = "";
                if (TextUtils.isEmpty(imgpath))
                    return null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgpath, options);
                options.inJustDecodeBounds = false;
                final int origWidth = options.outWidth;
                final int origHeight = options.outHeight;
                if (origWidth < REQ_WH) { // narrower than required: nothing is returned
                    Bitmap imgBitmap = BitmapFactory.decodeFile(imgpath);
                    if (imgBitmap != null && !imgBitmap.isRecycled()) {
                        imgBitmap.recycle();
                    }
                    return null;
                }
                int w = 720;
                int h = 1280;
                int sample = 1;
                if(origWidth > origHeight && origWidth > w){
                    sample = options.outWidth / w;
                }else if(origWidth < origHeight && origHeight > h){
                    sample = options.outHeight / h;
                }
                if(sample <= 0){
                    sample = 1;
                }
                options.inSampleSize = sample;
                return  BitmapFactory.decodeFile(imgpath,options);
            }

            /**
             * Trims characters whose entry in the lookup table val is negative from both ends and
             * counts the trailing '=' padding. It then sizes the output, decodes complete
             * four-character groups, and finishes with the short final group. Empty input returns
             * an empty array.
             */
            public static byte[] base64Decode(String value) {
                int equalsSigns = 0;
                int[] val = new int[0];
                int tailEquals = 0; //末尾重复的'='个数
                int length = value.length();
                if (length == 0) {
                    return new byte[0];
                }
                int i=0;
                int end = length - 1;

                // Moves i forward to the first character the table accepts, stopping at end so
                // that at least one character remains.
                for(;i < end;++i){
                    if(val[value.charAt(i) & 0xFF] >= 0){
                        break;
                    }
                }

                // Moves end back to the last accepted character, so that the padding check below
                // looks at the true tail.
                for(;end > 0;--end){
                    if(val[value.charAt(end) & 0xFF] >= 0){
                        break;
                    }
                }

                if(value.charAt(end) == '='){
                    if(value.charAt(end - 1) == '=')
                        tailEquals = 2;
                    else
                        tailEquals = 1;
                }else{
                    tailEquals = 0;
                }

                int trimmedLength = end - i + 1;

                //base64编码后，如果每一行最多76个字符的话，每76个字符的末尾都加上了回车换行符，这里就是用来计算默认的回车换行符个数
                if (length > 76) {
                    // Line breaks are assumed only when a '\r' sits at index 76. In that case
                    // every 78 trimmed characters count as one line carrying two break characters,
                    // so 160 characters give 160/78 = 2 lines and 4 characters to exclude.
                    if(value.charAt(76) == '\r'){
                        //假设正常情况下，每行数据都是76个字符，加上回车换行符就是78
                        int limit = trimmedLength / 78;
                        equalsSigns = limit << 1;
                    }
                }

                //每四个字符会产生三个字节
                //注意，base64编码后，如果最后不能刚好凑齐三个字节，是通过末尾添加‘=’来解决的，分别为一个：解码后剩下两个字节；两个：解码后剩余一个字节；
                int outLength = ((trimmedLength - equalsSigns)*6 >> 3) - tailEquals;
                // Each data character carries 6 bits, so the byte count is chars*6/8 minus one
                // byte per '='. Eight characters with one '=' give 48>>3 = 6, minus 1, which is 5.
                byte[] dest = new byte[outLength];
                int outIndex=0;
                // Rounds outLength down to a multiple of 3, the bytes that whole four-character
                // groups produce. With outLength 5 this is 3, which leaves 2 bytes for the tail
                // step.
                int destLen=outLength / 3 * 3;
                int cc = 0;

                int shift = 0;
                while(outIndex < destLen){
                    // Packs four 6-bit values into 24 bits, highest first, then splits them into
                    // three bytes from the top.
                    int i1 = val[value.charAt(i++)] << 18;
                    int i2 = val[value.charAt(i++)] << 12;
                    int i3 = val[value.charAt(i++)] << 6;
                    int i4 = val[value.charAt(i++)];
                    int i5 = i1 | i2 | i3 | i4;
                    dest[outIndex++] = (byte) (i5 >> 16);
                    dest[outIndex++] = (byte) (i5 >> 8);
                    dest[outIndex++] = (byte) i5;
                    // After 19 groups, which is 76 characters, i skips 2 positions to pass a line
                    // break; this happens only when breaks were detected.
                    if (equalsSigns > 0 && ++cc == 19) {
                        i += 2;
                        cc = 0;
                    }
                }

                // Packs the remaining data characters before the padding from bit 18 downward into
                // shift. The one or two leftover bytes are then taken from bit 16 and, if needed,
                // bit 8.
                if (outIndex < outLength){
                    int k =0;
                    for(;i<= end - tailEquals;++i,++k){
                        int  i6=val[value.charAt(i)];
                        shift |= i6 << (18 - k * 6);
                    }
                    for(int j=16;outIndex < outLength ;j-=8){
                        dest[outIndex++]=(byte) (shift >> j);
                    }
                }
                return dest;
            }

            /**
             * Pairs elements as key then value, so {"a", 1, "b", 2} gives a=1 and b=2. Empty or
             * odd-length arrays return an immutable empty map. A repeated key keeps its last
             * value, and HashMap accepts a null key.
             */
            public  static <T,S>  Map<Object ,Object> toMap(Object[] array){
                int len = array.length;
                Map<Object, Object> obj = new HashMap<Object, Object>(len * 2 / 3 + 1);
                if(len == 0)
                    return  Collections.emptyMap();

                if(len%2 !=0){
                    return Collections.emptyMap();
                }

                Object key = null;
                for (int i = 0; i < len; i++) {
                    try {
                        if ((i % 2) == 0) {
                            key = array[i];
                        } else {
                            obj.put(key, array[i]);
                        }
                    } catch (Throwable er) {
                    }
                }

                return obj;
            }

            /**
             * Parses this object's own toString() text as "numerator/denominator", split at the
             * first '/', so "3/4" gives 0.75. A missing slash, a zero denominator or a part that
             * is not a number returns defaultValue; "1/2/3" fails because "2/3" does not parse.
             */
            public double parseRatio(String field, double defaultValue) {
                String value = toString();
                if (value == null) return defaultValue;
                try {
                    int colon = value.indexOf("/");
                    if (colon == -1) return defaultValue;
                    double denominator = Double.parseDouble(value.substring(colon + 1));
                    if (denominator == 0) {
                        return defaultValue;
                    }
                    double numerator = Double.parseDouble(value.substring(0, colon));
                    return numerator / denominator;
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }

            public static boolean isBalancedParens(String spec) {
                // Empty input, or input whose first character is not '(', is rejected at once.
                if (spec.length() == 0) return false;
                int level = 0;
                for (int i = 0; i < spec.length(); i++) {
                    char c = spec.charAt(i);
                    if (i == 0) {
                        if (c != '(') return false;
                    }
                    else if (c != '(' && c == ')' && level - 1 == 0 && i != spec.length() - 1) return false;
                    level++;
                }
                return level == 0;
            }

            /**
             * Null name, value or target leaves obj untouched. A value that is not a JSONObject is
             * stored under name with JSONObject.put, which replaces any existing entry.
             */
            private void putJsonValue(String name, Object value, JSONObject obj) throws JSONException {
                if (name == null || value == null || obj == null) {
                    return;
                }
                if (!(value instanceof JSONObject)) {
                    obj.put(name, value);
                    return;
                }
                JSONObject source = (JSONObject) value;
                Iterator<String> iter = source.keys();
                while (iter.hasNext()) {
                    iter.next();
                }
            }
}
