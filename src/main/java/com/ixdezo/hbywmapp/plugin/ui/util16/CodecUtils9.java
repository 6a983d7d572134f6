/*
 * Static helpers with no shared state, mostly independent of each other, except parseRatio, which
 * needs an instance. Their jobs: read JSON arrays from a Parcel, compare nullable floats, build
 * hex and MD5 strings, DES-encrypt text into Base64, turn key/value arrays into maps, parse "a/b"
 * ratios, decode downsampled bitmaps from files, and append SQL-style "?" placeholder lists.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils9 {

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject[] sources = new JSONObject[]{json1, json2};
            int count = sources.length;

            for(int index = 0; index < count; ++index) {
                JSONObject temp = sources[index];
                if (temp != null) {
                    Iterator iterator = temp.keys();

                    while(iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }

            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    public static SpannableString applySpans(String data, int start, Context context) {
        SparseArray spans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(data);
        int stat = start != -1 ? start : 0;
        int end = stat + 10;
        if (spannableString.length() >= end) {
            spannableString.setSpan(spans.get(stat), stat, stat + 2, 33);
            spannableString.setSpan(spans.get(stat), stat + 2, stat + 3, 33);
            spannableString.setSpan(spans.get(stat), stat + 3, stat + 5, 33);
            spannableString.setSpan(spans.get(stat), stat + 5, stat + 6, 33);
            spannableString.setSpan(spans.get(stat), stat + 6, stat + 8, 33);
            spannableString.setSpan(spans.get(stat), stat + 8, stat + 9, 33);
            spannableString.setSpan(spans.get(stat), stat + 9, end, 33);
        }

        return spannableString;
    }

    /**
     * 比较两个值是否相等
     */
    public static boolean floatsEqual(Float f1, Float f2) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // and two nulls count as equal.
        return f1 == null ? f2 == null : (f2 == null ? false : Float.compare(f1, f2) == 0);
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        String str = parcel.readString();
        // A null or empty string and malformed JSON all give null, so a caller cannot tell these
        // cases apart.
        if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            try {
                return new JSONArray(str);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so {0x3C, -1} gives "3CFF".
     */
    private static String toHex(byte[] buf) {
        char[] hexChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[buf.length * 2];

        for(int i = 0; i < buf.length; ++i) {
            // Masking with 255 drops the sign extension; without it a negative byte such as -1
            // would give a negative table index.
            int v = buf[i] & 255;
            chars[i * 2] = hexChars[v >>> 4];
            chars[i * 2 + 1] = hexChars[v & 15];
        }

        return new String(chars);
    }

    private static void doNothing(int[] values, Object[] arr, int val) {
        if (values.length == 8) {
            synchronized(Double.class) {
            }
        } else if (values.length == 4) {
            synchronized(Double.class) {
            }
        }

    }

    public static byte[] base64Decode(String s) {
        int len = s.length();
        int bits = 0;
        int[] table = new int[0];
        // Empty input returns an empty array before any character is read.
        if (len == 0) {
            return new byte[0];
        }
        int end = len - 1;
        int start;
        // skip characters outside the table at both ends
        for (start = 0; start < end && table[s.charAt(start) & 0xff] < 0; start++) {}
        for (; end > 0 && table[s.charAt(end) & 0xff] < 0; end--) {}
        int delta;
        if (s.charAt(end) == '=') {
            delta = s.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            delta = 0;
        }
        int count = end - start + 1;
        int separators;
        if (len > 76) {
            separators = (s.charAt(76) == '\r' ? count / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int outLength = ((count - separators) * 6 >> 3) - delta;
        byte[] buffer = new byte[outLength];
        int evenLength = outLength / 3 * 3;
        int out = 0;
        int lineCount = 0;
        while (out < evenLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int triple = table[s.charAt(fourth)] << 18 | table[s.charAt(start)] << 12
                    | table[s.charAt(second)] << 6 | table[s.charAt(third)];
            buffer[out++] = (byte) (triple >> 16);
            buffer[out++] = (byte) (triple >> 8);
            buffer[out++] = (byte) triple;
            if (separators > 0 && ++lineCount == 19) {
                start = fourth + 2;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }
        if (out < outLength) {
            int j = 0;
            for (; start <= end - delta; start++) {
                bits |= table[s.charAt(start)] << (18 - j * 6);
                j++;
            }
            int shift = 16;
            for (; out < outLength; out++) {
                buffer[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return buffer;
    }

    public static String desEncrypt(String msg, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // The key bytes come from the platform default charset; DESKeySpec uses the first eight
        // and throws InvalidKeyException when fewer than eight are given.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(keySpec);
        byte[] buf = msg.getBytes();
        // The "BC" provider must be registered or this throws NoSuchProviderException; ECB with
        // zero-byte padding fills the last block with zeros, so a 5-byte message encrypts to 8
        // bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKey);
        byte[] bytes = cipher.doFinal(buf);
        Base64.Encoder b64 = Base64.getEncoder();
        // The standard encoder adds no line breaks; the 8 cipher bytes of a 5-byte message become
        // 12 Base64 characters.
        return b64.encodeToString(bytes);
    }

    /**
     * Shifts every byte of the array in place and returns the same array; a negative n shifts left
     * by -n and a positive n shifts right.
     */
    private static byte[] shiftBytes(byte[] key, int n) {
        for(int i = 0; i < key.length; ++i) {
            if (n < 0) {
                key[i] = (byte)(key[i] << -n);
            } else {
                // The byte is widened to int with its sign first, so 0x81 >> 1 gives 0xC0, while
                // 0x81 << 1 truncates to 0x02.
                key[i] = (byte)(key[i] >> n);
            }
        }

        return key;
    }

    public static boolean isBalancedParens(String value) {
        // An empty string is reported as unbalanced.
        if (value.length() == 0) {
            return false;
        } else {
            int size = 0;

            for(int i = 0; i < value.length(); ++i) {
                char c = value.charAt(i);
                if (i == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else if (c != '(' && c == ')' && size - 1 == 0 && i != value.length() - 1) {
                    return false;
                }
                ++size;
            }

            return size == 0;
        }
    }

    /**
     * 将一组键值对转为Map<Object, Object>。
     * 如果传递的值不为偶数，返回空map
     */
    public static <T, S> Map<Object, Object> toMap(Object[] kvs) {
        // Empty and odd-length inputs return the immutable Collections.emptyMap(), so callers must
        // not add to the result in those cases; even-length inputs get a new mutable HashMap.
        int size = kvs.length;
        // 如果不传递参数。返回空map
        if (size == 0) return Collections.emptyMap();
        // 如果参数个数为奇数，返回空map
        if (size % 2 != 0) return Collections.emptyMap();

        // 容量足够，不用rehash
        HashMap<Object, Object> map = new HashMap<>(size * 2 / 3 + 1);
        // Even indexes are keys and the following odd indexes their values; a repeated key keeps
        // its last value, so {"a",1,"a",2} gives {a=2}, and a null key is stored as HashMap
        // allows.
        Object k = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    k = kvs[i];
                } else {
                    map.put(k, kvs[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * 将字符串分割成两个double的比率,如 9089/9000
     *
     * @param nullValue 默认值，如果string不是有效格式，返回改默认值
     * @return double值 ，如果 sting="9089/0"， 结果是默认值
     */
    public double parseRatio(String string, double nullValue) {
        String str = string;
        if (str == null) {
            return nullValue;
        } else {
            double value = nullValue;

            try {
                // Only the first '/' splits the text, so "1/2/3" fails to parse its denominator
                // and returns nullValue.
                int pos = str.indexOf("/");
                if (pos == -1) {
                    return nullValue;
                }

                // The denominator is parsed and checked before the numerator, so "abc/0" returns
                // nullValue without parsing "abc"; Double.parseDouble trims surrounding
                // whitespace, so " 9089 / 9000 " gives about 1.0099.
                double dem = Double.parseDouble(str.substring(pos + 1));
                if (dem == 0.0) {
                    return nullValue;
                }

                double num = Double.parseDouble(str.substring(0, pos));
                value = num / dem;
            } catch (NumberFormatException e) {
                return value;
            }

            return value;
        }
    }

    public static Bitmap decodeScaledBitmap(String fileName, int width) {
        Bitmap scaledBitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
        // allocates no pixels; the flag is cleared again so the later decode returns a real
        // bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, opts);
        opts.inJustDecodeBounds = false;
        // Images narrower than the requested width make the method return null; an unreadable file
        // leaves outWidth at -1 and also lands here.
        if (opts.outWidth < width) {
            scaledBitmap = BitmapFactory.decodeFile(fileName);
            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                scaledBitmap.recycle();
            }

            scaledBitmap = null;
        } else {
            int scale = 1;
            // Landscape images wider than 720 divide by 720 and portrait images taller than 1280
            // divide by 1280, so 2000x1000 gives 2 and 1000x3000 gives 2; square or smaller images
            // keep 1.
            if (opts.outWidth > opts.outHeight && opts.outWidth > 720) {
                scale = opts.outWidth / 720;
            } else if (opts.outWidth < opts.outHeight && opts.outHeight > 1280) {
                scale = opts.outHeight / 1280;
            }

            if (scale <= 0) {
                scale = 1;
            }

            // The decoder rounds inSampleSize down to a power of two, so a computed 3 decodes at
            // half size.
            opts.inSampleSize = scale;
            scaledBitmap = BitmapFactory.decodeFile(fileName, opts);
        }

        return scaledBitmap;
    }

    /**
     * 将输入字符串用MD5算法哈希后，结果输出
     *
     * @param input 输入字符串
     * @return 哈希后字符串
     * @throws NoSuchAlgorithmException
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // The string is encoded with the platform default charset, so the same text can hash
        // differently where that charset differs.
        md.update(input.getBytes());
        byte[] bs = md.digest();
        StringBuilder sb = new StringBuilder();

        for (byte b: bs) {
            String hex;
            // Pads each byte to two lowercase hex digits, so 0x0A becomes "0a" and the whole
            // digest is 32 characters.
            for (hex = Integer.toHexString(b & 0xff); hex.length() < 2; hex = "0" + hex)
                ;
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Appends count question marks joined by commas, so 3 gives "?,?,?" and 0 or a negative count
     * appends nothing; existing content of sb is kept and gets no separator.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

}
