/*
 * Collects independent static helpers: RC4 encryption, hex and XOR byte work, null-aware float and
 * double equality, string checks, JPEG compression to a size budget, sampled bitmap decoding,
 * key/value parsing and reading a JSONArray from a Parcel. No state is kept between calls.
 * compressBitmapToSize recycles the bitmap it is given, so callers must keep only the returned
 * bytes.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CodecUtils4 {

    /**
     * RC4加密
     *
     * @param key  秘钥
     * @param data 待加密内容
     * @return 加密后的字节，出错时返回null
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        // Any failure returns null rather than throwing, and the ciphertext has the same length as
        // the UTF-8 data.
        try {
            byte[] b2 = data.getBytes("utf-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "RC4"));
            return cipher.update(b2);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }



    /**
     * Writes two uppercase hex digits per byte, high nibble first. The & 0x0F drops the sign bits
     * left by >>> on a negative byte, so (byte) -1 gives "FF" and 0x0A gives "0A".
     */
    private static String toHexString(byte[] bytes) {
        final char[] table = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] buf = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) {
            buf[index++] = table[(b >>> 4) & 0x0F];
            buf[index++] = table[b & 0x0F];
        }

        return new String(buf);
    }



    /**
     * Two nulls are equal and a single null is unequal. Otherwise the primitive == applies, so NaN
     * never equals NaN and 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a != null && b != null) {
            if (a.length != b.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[a.length];

                for (int i = 0; i < a.length; ++i) {
                    result[i] = (byte) ((a[i] ^ b[i]));
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    public static boolean isBalancedParentheses(String s) {
        // count 对每个已遍历的字符都加一
        int count = 0;
        int end = s.length();
        if (end == 0) {
            return false;
        } else {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                // An empty string returns false above, and a first char other than '(' returns
                // false here.
                if (i == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else if (c == ')' && count - 1 == 0 && i != end - 1) {
                    return false;
                }
                count++;
            }
            return count == 0;
        }
    }

    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }

        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }

        return true;
    }

    /**
     * Shifts each byte in place and returns the same array: a negative offset shifts left and a
     * positive one shifts right with the sign kept. Example: 0x41 shifted by -1 becomes 0x82
     * (-126), and (byte) 0x80 shifted by 1 becomes 0xC0 (-64).
     */
    private static byte[] shiftBytes(byte[] data, int offset) {
        for (int i = 0; i < data.length; i++) {
            // 右移 ：>>
            // 左移 ：<<
            if (offset < 0) {
                data[i] = (byte) (data[i] << -offset);
            } else {
                data[i] = (byte) (data[i] >> offset);
            }
        }
        return data;
    }


    /**
     * 根据bitmap及需要压缩的大小进行压缩
     *
     * @param bitmap       待压缩的位图，压缩后会被回收
     * @param compressSize 压缩后的最大字节数
     * @return JPEG数据，bitmap为null时返回null
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long compressSize) {
        // Compresses at quality 100, then lowers quality by 10 until the output fits compressSize
        // or quality reaches 0. That is at most 11 passes, and the quality-0 result is returned
        // even if it is still too large.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            while (baos.toByteArray().length > compressSize && options > 0) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        }

        return null;
    }

    /**
     * Splits on ';' and reads each part as key={value}. The key is the text before the first "={"
     * and the value runs up to the last '}', so "a={1};b={2}" gives a=1 and b=2. Parts without
     * "={" or '}' throw inside substring and are skipped, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyValueMap(String gg) {
        String[] ggs = gg.split(";");
        Map<String, String> m = new HashMap<>();
        for (String s : ggs) {
            try {
                String key = s.substring(0, s.indexOf("={"));
                String keyWith = key + "={";
                String value = s.substring(s.indexOf(keyWith) + keyWith.length(), s.lastIndexOf("}"));
                m.put(key, value);
            } catch (Exception e) {
            }
        }
        return m;
    }

    /**
     * Returns the first index before end that is not space, tab, CR, LF or form feed, or end if
     * there is none.
     */
    public static int skipWhitespace(String s, int start, int end) {
        while (start < end) {
            char c = s.charAt(start);

            if (c != ' '
                    && c != '\t'
                    && c != '\r'
                    && c != '\n'
                    && c != '\f') {
                break;
            }

            start++;
        }
        return start;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
     * test in doubleEquals.
     */
    public static boolean floatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && Float.compare(a, b) == 0;
        }
    }


    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 获取缩略图大小(inJustDecodeBounds为true时，只是解析bitmap尺寸或类型信息，而不会生成一个bitmap对象)
        options.inJustDecodeBounds = true;
        // 第一次解析将inJustDecodeBounds设置为true
        BitmapFactory.decodeFile(path, options);
        // 第二次解析将inJustDecodeBounds设置为false
        options.inJustDecodeBounds = false;

        // 获取bitmap原始图片大小
        int orgWidth = options.outWidth;
        int orgHeight = options.outHeight;

        // An image narrower than reqWidth gives null.
        if (orgWidth < reqWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            // 宽为最大边，按宽缩放
            int value = 0;
            // Landscape images wider than 720 sample by width / 720, and portrait images taller
            // than 1280 sample by height / 1280. Example: a 3000x2000 image requests a sample size
            // of 3000 / 720 = 4. Square images and smaller ones use 1.
            if (orgWidth > orgHeight && orgWidth > 720) {
                value = options.outWidth / 720;
            } else if (orgWidth < orgHeight && orgHeight > 1280) {
                // 高为最大边，按高缩放
                value = options.outHeight / 1280;
            } else {
                // 其他情况不缩放
                value = 1;
            }

            // 设置缩放大小
            options.inSampleSize = value > 0 ? value : 1;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    /**
     * 根据Intent解析图片位图(宽为720，高为1280)，文件路径为空时返回null。
     */
    public static Bitmap decodeSampledBitmapFromIntent(Intent intent, int reqWidth) {
        Uri uri = intent.getData();

        // An intent without a data Uri gives null.
        if (uri == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();

        // 获取缩略图大小(inJustDecodeBounds为true时，只是解析bitmap尺寸或类型信息，而不会生成一个bitmap对象)
        options.inJustDecodeBounds = true;
        // 第一次解析将inJustDecodeBounds设置为true
        BitmapFactory.decodeFile(filePath, options);
        // 第二次解析将inJustDecodeBounds设置为false
        options.inJustDecodeBounds = false;

        // 获取bitmap原始图片大小
        int orgWidth = options.outWidth;
        int orgHeight = options.outHeight;

        if (orgWidth < reqWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else {
            // 宽为最大边，按宽缩放
            int value = 0;
            if (orgWidth > orgHeight && orgWidth > 720) {
                value = options.outWidth / 720;
            } else if (orgWidth < orgHeight && orgHeight > 1280) {
                // 高为最大边，按高缩放
                value = options.outHeight / 1280;
            } else {
                // 其他情况不缩放
                value = 1;
            }

            // 设置缩放大小
            options.inSampleSize = value > 0 ? value : 1;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

            return bitmap;
        }
    }



    /**
     * 根据数组长度短暂获取Double.class的锁
     */
    private static void lockAndIgnore(int[] list, Object[] targets, int index) {
        // Only arrays of length 8 or 4 take the Double.class monitor, and both branches do the
        // same thing. Every other length returns without locking, and nothing runs while the lock
        // is held.
        if (list.length == 8) {
            synchronized (Double.class) {
            }
        } else if (list.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONArray readJsonArray(Parcel source) {
        // Reading advances the Parcel even when the method returns null. A null or empty string,
        // or text that is not a valid JSON array, gives null.
        String jsonStr = source.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            JSONArray jsonObject = new JSONArray(jsonStr);
            return jsonObject;
        } catch (JSONException e) {
            return null;
        }
    }



}
