/*
 * Stateless static helpers: Android bitmap scaling and sampled decoding, byte, hex and character
 * conversions, null-tolerant equality, array and string scans, a key={value} parser, colour
 * arithmetic, RC4 encryption and a CoderResult choice. No method reads a field or another method's
 * output, so calls may come in any order. The scaler recycles the bitmap it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CodecUtils5 {
    /**
     * Both axes use newWidth/width, so the aspect ratio is kept: 1000x500 with newWidth 250 gives
     * ratio 0.25 and a 250x125 copy. A null input yields null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float ratio = newWidth / (float) width;
        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // 执行缩放
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // 释放原始位图，避免内存泄漏
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }
    /**
     * Returns the index just after the last character in [i, j) that is not tab, newline, form
     * feed, carriage return or space, or i if all of them are. Control characters leave via label1
     * and keep looping, and any other non-space exits via label0. For "ab  " with i=0 and j=4 it
     * stops at k=1 and returns 2.
     */
    public static int lastNonWhitespaceIndex(String s, int i, int j) {
        int k;
        label0:
        for (k = j - 1; k >= i; k--) {
            label1:
            {
                char c = s.charAt(k);
                label2:
                {
                    if (c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                        break label2;
                    }
                    break label1;
                }
                if (c != ' ') {
                    break label0;
                }
            }
        }

        k++;
        return k;
    }

    /**
     * Masking with 0xff stops sign extension, so byte -1 becomes "FF". Each byte gives two
     * uppercase digits, high nibble first.
     */
    private static String toHexString(byte[] b) {
        char[] digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        char[] dist = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            int e = b[i] & 0xff;
            dist[i * 2] = digit[e >>> 4];
            dist[i * 2 + 1] = digit[e & 0x0F];
        }
        return new String(dist);
    }
    /**
     * Matches the exact runtime class, so subclasses do not count. Null elements are skipped, and
     * no match returns -1.
     */
    public static int indexOfClass(Object[] list, Class clazz) {
        if (list == null || list.length == 0) {
            return -1;
        }
        for (int i = 0, size = list.length; i < size; i++) {
            if (list[i] == null) {
                continue;
            }
            if (list[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Builds a new array of a[i]^b[i]. Null inputs or unequal lengths throw.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) throw new NullPointerException("");
        if (a.length != b.length) throw new IllegalArgumentException("");
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }
    public static boolean safeEquals(Object a, Object b) {
        if (a == null) return b == null;
        return a.equals(b);
    }
    public static Bitmap decodeScaledBitmap(String pathName, int minOutWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight, so the width check and the sample size are
        // settled before any pixels load.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;
        if (realWidth < minOutWidth) {
            bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            return null;
        }

        // Landscape images over 720 wide divide by 720, and portrait ones over 1280 tall divide by
        // 1280, using integer division. A 3000x2000 image gives 4, so every fourth pixel is read.
        // Square images keep 1.
        int sampleSize = 1;
        if (realWidth > realHeight && realWidth > 720) {
            sampleSize = (options.outWidth / 720);
        } else if (realWidth < realHeight && realHeight > 1280) {
            sampleSize = (options.outHeight / 1280);
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }

        options.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }
    /**
     * Float.compare makes two NaN values equal but 0.0f and -0.0f unequal. A null matches only
     * null.
     */
    public static boolean equalFloats(Float a, Float b) {
        if (a == null) return b == null;
        return (b == null) ? false : (Float.compare(a, b) == 0);
    }
    /**
     * Pairs the array as key, value, key, value. Empty or odd-length input yields the immutable
     * empty map, and a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] array) {
        Object key = null;
        Object value = null;
        final int size = array.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap(size * 2 / 3 + 1);
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    value = array[i];
                    result.put(key, value);
                }
            } catch (Throwable t) {
            }
        }
        return result;
    }

    /**
     * Splits on ';' and reads each item as key={value}, with the value ending at the item's last
     * '}', so "a={1};b={2}" gives a=1 and b=2. Items lacking "={" or '}' throw and are skipped.
     */
    private static Map<String, String> parseKeyValueMap(String str) {
        String[] separate = str.split(";");
        Map<String, String> map = new HashMap<String, String>();
        String itemKey, itemValue;
        String startFlag, endFlag;
        for (String item : separate) {
            try {
                itemKey = item.substring(0, item.indexOf("={"));
                startFlag = itemKey + "={";
                endFlag = "}";
                itemValue = item.substring(item.indexOf(startFlag) + startFlag.length(), item.lastIndexOf(endFlag));
                map.put(itemKey, itemValue);
            } catch (Exception err) {
                continue;
            }
        }
        return map;
    }
    /**
     * Scales each RGB channel by 1 - a/255 with rounding and returns an opaque colour. With a=0
     * the colour is kept, a=255 gives black, and red 200 with a=128 becomes 100.
     */
    private static int blendColor(int foreground, int a) {
        int rF = 0xFF & foreground >> 16;
        int gF = 0xFF & foreground >> 8;
        int bF = 0xFF & foreground >> 0;
        float aPer = 1f-(a/255f);
        int rB = (int) (rF*aPer + 0.5);
        int gB = (int) (gF*aPer + 0.5);
        int bB = (int) (bF*aPer + 0.5);
        return (0xFF << 24) | (rB << 16) | (gB << 8) | bB;
    }

    public static JSONObject mergeJsonObjects(JSONObject object1, JSONObject object2) {
        try {
            JSONObject result = new JSONObject();
            for (JSONObject jsonObject : new JSONObject[]{object1, object2}) {
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decodeBase64(String string) {
        final int length = string.length();
        int[] IA = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int sIx = 0, eIx = length - 1;
        int pad = 0;
        for (; sIx < eIx && IA[string.charAt(sIx) & 0xff] < 0; sIx++) {
        }
        for (; eIx > 0 && IA[string.charAt(eIx) & 0xff] < 0; eIx--) {
        }

        if (string.charAt(eIx) == '=') {
            pad++;
            if (string.charAt(eIx - 1) == '=')
                pad++;
        }
        int cCnt = eIx - sIx + 1;
        // If index 76 holds '\r', a CRLF is assumed after every 76 characters, counted as 2 per
        // 78-character line, so 156 characters give 4 separators.
        int sepCnt = length > 76 ? (string.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // Each character carries 6 bits, so eight characters with two '=' give (8*6>>3)-2 = 4
        // bytes.
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];

        int eLen = (len / 3) * 3;
        int cc = 0;
        int d = 0;
        int s = sIx;
        for (; d < eLen; ) {

            int i = (IA[string.charAt(s++)] << 18) | (IA[string.charAt(s++)] << 12) | (IA[string.charAt(s++)] << 6)
                    | (IA[string.charAt(s++)]);
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;
            if (sepCnt > 0 && ++cc == 19) {
                s += 2;
                cc = 0;
            }
        }
        if (d < len) {
            int i = 0;
            for (int j = 0; s <= eIx - pad; j++)
                i |= IA[string.charAt(s++)] << (18 - j * 6);
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }
        return dArr;
    }
    /**
     * Each character pair is parsed in base 16 and narrowed, so "FF" becomes -1. An odd last
     * character is ignored.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; ++i) {
            int index = i * 2;
            bytes[i] = Integer.valueOf(str.substring(index, index + 2), 16).byteValue();
        }
        return bytes;
    }
    /**
     * Key and data are both taken as UTF-8. RC4 is a stream cipher, so one update call encrypts
     * everything. Any failure, null arguments included, returns null.
     */
    public static byte[] rc4Encrypt(String key, String rawData) throws GeneralSecurityException, IOException {
        try {
            byte[] encrypted = rawData.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] output = cipher.update(encrypted);
            return output;
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
        return null;
    }
    /**
     * Sets both positions, then returns OVERFLOW when byteEnd is non-zero and charEnd - charPos
     * reaches it, else UNDERFLOW. A span of 10 with byteEnd 8 overflows; with byteEnd 0 it does
     * not.
     */
    public static CoderResult computeCoderResult(ByteBuffer charBuf, int charPos, int charEnd, ByteBuffer byteBuf, int bytePos, int byteEnd) {
        charBuf.position(charPos);
        byteBuf.position(bytePos);
        int avail = charEnd - charPos;
        if (0 != byteEnd && avail >= byteEnd) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }
}
