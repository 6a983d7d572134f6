/*
 * Gathers independent helpers for bitmap scaling, text and number checks, URL host matching, span
 * styling, Base64 decoding, whitespace skipping, RC4 encryption, reflective method lookup and
 * fraction parsing. The class declares no fields, so no call depends on an earlier one. Both
 * bitmap scalers recycle their input after making a scaled copy, so callers must switch to the
 * returned bitmap and stop using the one they passed in. findMethod and parseFraction are instance
 * methods; the rest are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BitmapTextUtils {

    /**
     *  缩放图片到指定大小，maxWidth，maxHeight
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     */
    public static Bitmap scaleBitmapToFill(Bitmap bm, float maxWidth, float maxHeight) {
        if(bm != null) {
            float width = bm.getWidth();
            float height = bm.getHeight();
            Matrix matrix = new Matrix();
            // Takes the larger of the two axis ratios, so the result covers the whole maxWidth by
            // maxHeight box and may overflow one side: a 100x200 bitmap with a 50x50 box gives
            // ratios 0.5 and 0.25, so scale 0.5 and a 50x100 result.
            float scale = maxWidth / width;

            if (maxHeight / height > scale) {
                scale = maxHeight / height;
            }

            matrix.postScale(scale, scale);
            // Passing true enables bilinear filtering when resampling. The source is recycled
            // right after, so callers must not touch bm once this returns.
            Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);
            if(!bm.isRecycled()){
                bm.recycle();
            }
            return resizedBitmap;
        } else {
            return null;
        }
    }

    /**
     * 文本中是否全是点（.）
     */
    private static boolean isDotsOnly(char c, String s)
    {
        // Returns true only for a non-empty string made entirely of '.' characters; null and ""
        // both give false.
        if (s != null)
        {
            int len = s.length();

            if (len != 0) {
                for(int i = 0; i < len; i++) {
                    if(s.charAt(i) != '.') {
                        return false;
                    }
                }

                return true;
            }
        }

        return false;
    }

    /**
     * 字节移位
     */
    private static byte[] shiftBytes(byte[] bytes, int shift)
    {
        // Shifts each byte in place and returns the same array; a negative shift moves left by its
        // magnitude. Right shifts are arithmetic on the signed byte, so 0x80 shifted by 1 becomes
        // 0xC0 after the cast.
        for (int i = 0; ; i++)
        {
            if (i >= bytes.length) {
                return bytes;
            }
            if (shift < 0) {
                bytes[i] = (byte)(bytes[i] << -shift);
            } else {
                bytes[i] = (byte)(bytes[i] >> shift);
            }
        }
    }

    /**
     * 按给定宽度等比缩放图片
     */
    public static Bitmap scaleBitmapToWidth(Bitmap target, int maxWidth) {
        if(target == null){
            return null;
        }
        int width = target.getWidth();
        int height = target.getHeight();

        // Float division keeps the ratio fractional, and scaling both axes by it preserves the
        // aspect ratio: 400x300 with maxWidth 200 gives 0.5 and a 200x150 result.
        float scale = maxWidth / (float) width;

        // create a matrix object
        Matrix matrix = new Matrix();
        // setup scaling
        matrix.postScale(scale, scale);

        // create the new scaled bitmap object
        Bitmap resized = Bitmap.createBitmap(target, 0, 0, width, height,
                matrix, true);
        // The original is recycled once the copy exists, so the bitmap passed in is no longer
        // usable by the caller.
        if(!target.isRecycled()){
            target.recycle();
        }
        return resized;
    }


    /**
     * 主机(域名)是否可匹配
     */
    public static boolean hostMatches(String url, List<String> hostList, boolean exactMatching) {
        if(url != null && hostList != null && !hostList.isEmpty()) {
            // Only the host part is compared; a URL without a host, such as a bare relative path,
            // yields null and returns false.
            final String host = Uri.parse(url).getHost();
            if(host == null) return false;

            for(String h : hostList) {
                if(TextUtils.isEmpty(h)) {
                    continue;
                } else if(exactMatching) {
                    if(TextUtils.equals(host, h)) return true;
                } else {
                    if(host.contains(h)) return true;
                }
            }
        }

        return false;
    }

    /**
     * 是否double数值相等
     */
    public static boolean isSameDouble(Double val1, Double val2) {
        // Two nulls count as equal. Comparing unboxed values means 0.0 equals -0.0 and NaN never
        // equals NaN, unlike Double.equals.
        if(val1 == null) {
            return val2 == null;
        } else {
            return val2 != null && val1.doubleValue() == val2.doubleValue();
        }
    }

    /**
     * 增加样式
     * @param option 起始位置，-1 视为 0
     */
    public static SpannableString applySpans(String caption, int option,Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spanned = new SpannableString(caption);
        if(option== -1){
            option = 0;
        }

        // Spans are applied only when at least ten characters remain from the offset, covering the
        // ranges [o,o+2), [o+2,o+3), [o+3,o+5), [o+5,o+6), [o+6,o+8), [o+8,o+9) and [o+9,o+10).
        if(spanned.length() >= (option + 10)) {
            spanned.setSpan(spans.get(option), option, (option + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(option), (option + 2), (option + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(option), (option + 3), (option + 5), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(option), (option + 5), (option + 6), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(option), (option + 6), (option + 8), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(option), (option + 8), (option + 9), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(option), (option + 9), (option + 10), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanned;
    }


    /**
     * Base64 解码
     */
    public static byte[] base64Decode(String caption) {
        char equalsSign = '=';
        int[] base64Alphabet = {};
        int sLen = caption.length();
        if(sLen == 0) {
            return new byte[0];
        } else {
            int eIx = sLen - 1;
            int sIx;
            for (sIx = 0; sIx < eIx && base64Alphabet[caption.charAt(sIx) & 255] < 0; ++sIx)
                ;

            while (eIx > 0 && base64Alphabet[caption.charAt(eIx) & 255] < 0) {
                --eIx;
            }

            // Counts the '=' padding at the last kept position: one or two.
            int numberOfEquals = caption.charAt(eIx) == equalsSign ? (caption.charAt(eIx - 1) == equalsSign ? 2 : 1) : 0;
            // Number of characters from the first to the last kept position, inclusive.
            int pad_count = eIx - sIx + 1;
            // A '\r' at index 76 marks input wrapped at 76 characters with CRLF breaks; extra_pad
            // is then two characters per 78-character line.
            int extra_pad = caption.length() > 76 ? (caption.charAt(76) == '\r' ? pad_count / 78 : 0) << 1 : 0;
            // Every 4 characters carry 3 bytes: 8 characters with one '=' and no breaks give
            // 8*6>>3 = 6, minus 1 = 5 bytes; outCount rounds down to a multiple of 3, here 3,
            // leaving 2 for the tail.
            int groups = ((pad_count - extra_pad) * 6 >> 3) - numberOfEquals;
            byte[] aByte = new byte[groups];
            int outCount = groups / 3 * 3;

            int iOut = 0;
            int lineCount = 0;
            while (iOut < outCount) {
                sIx++;
                int bits = base64Alphabet[caption.charAt(sIx + 3)] << 18 | base64Alphabet[caption.charAt(sIx)] << 12 |
                        base64Alphabet[caption.charAt(sIx + 1)] << 6 | base64Alphabet[caption.charAt(sIx + 2)];
                aByte[iOut++] = (byte)(bits >> 16);
                aByte[iOut++] = (byte)(bits >> 8);
                aByte[iOut++] = (byte)bits;
                sIx += 3;
                // 跳过每 19 组之后的换行符
                if(extra_pad > 0 && ++lineCount == 19) {
                    sIx += 2;
                    lineCount = 0;
                }
            }

            // The last 1 or 2 bytes come from the final partial group: characters before the '='
            // padding are packed into 6-bit slots from bit 18 downward, then bytes are taken from
            // bit 16 and bit 8.
            if(iOut < groups) {
                int bits = 0;
                int pad = 0;

                for (; sIx <= eIx - numberOfEquals; sIx++) {
                    bits |= base64Alphabet[caption.charAt(sIx)] << 18 - pad * 6;
                    ++pad;
                }

                for(int shift = 16; iOut < groups; iOut++) {
                    aByte[iOut] = (byte)(bits >> shift);
                    shift -= 8;
                }
            }

            return aByte;
        }
    }

    /**
     * 跳过空格
     */
    public static int skipWhitespace(String caption, int offset, int length) {
        // Returns the index of the first non-whitespace character at or after offset and before
        // length, or length if there is none; 32 is the space character. An offset at or past
        // length returns length without reading.
        int skipped;
        for(skipped = offset; skipped < length; ++skipped) {
            char c = caption.charAt(skipped);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != 32) {
                return skipped;
            }
        }
        return length;
    }

    /**
     * RC4加密
     * @param mKey 密钥
     * @param caption 待加密文本
     */
    public static byte[] rc4Encrypt(String mKey, String caption) throws GeneralSecurityException, IOException {
        try {
            // Key and text are both UTF-8 encoded. Any failure, including a null argument, is
            // caught and returns null, so callers must check for null rather than rely on the
            // declared exceptions.
            byte[] data = caption.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(mKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.update(data);
        } catch (Throwable ex) {
            ex.getMessage();
            return null;
        }
    }

    /**
     * Tries System's public methods, inherited ones included, then System's own declared methods,
     * which also cover non-public ones. Each failure path ends in a NoSuchMethodException with no
     * message.
     */
    private Method findMethod(String methodName, Class[] paramTypes) throws NoSuchMethodException {

        Class clazz;
        try {
            clazz = System.class;
            try {
                return System.class.getMethod(methodName, paramTypes);
            } catch (NoSuchMethodException ignored) {
                do {
                    try {
                        return clazz.getDeclaredMethod(methodName, paramTypes);
                    } catch (NoSuchMethodException e) {
                        clazz = clazz.getSuperclass();

                        if (clazz == null) throw new NoSuchMethodException();
                        if (clazz != null) throw new NoSuchMethodException();
                    }
                } while (clazz != null);
                throw new NoSuchMethodException();
            }
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * 得到对象对应类的在数组中的索引
     */
    public static int indexOfClass(Object[] arr, Class clazz) {
        // Matches by exact runtime class, so subclass instances don't count; null elements are
        // skipped. Returns the first matching index, or -1 for a null or empty array or no match.
        if(arr == null || arr.length == 0) return -1;
        for(int i = 0, len = arr.length; i < len; ++i) {
            if(arr[i] == null || !arr[i].getClass().equals(clazz)) continue;
            return i;
        }
        return -1;
    }


    /**
     * 尝试从当前字符串解析出分数，形如5/10，表示1半。若失败，则返回默认值def
     * @param def 默认值
     */
    public double parseFraction(String defaultValue, double def) {
        // The text comes from this object's toString() and is split at the first '/': "5/10" gives
        // 5.0/10.0 = 0.5. A missing slash, a zero denominator or an unparsable side returns def;
        // the denominator is checked before the numerator is parsed.
        String rawText = this.toString();
        if (rawText == null) {
            return def;
        }
        double nominator;
        double denominator;
        try {
            int divPos = rawText.indexOf("/");
            if (divPos == -1) {
                return def;
            }

            denominator = Double.parseDouble(rawText.substring(divPos + 1));
            if (denominator == 0) {
                return def;
            }

            nominator = Double.parseDouble(rawText.substring(0, divPos));
        } catch (NumberFormatException ex) {// 实际上这里的异常必须捕获，例如带有双斜线的垃圾字符串
            return def;
        }
        return (nominator / denominator);
    }

    /**
     * 括号校验：首字符必须是左括号；每个字符都使计数加一，计数为 1 时出现的右括号只能位于末尾
     */
    public static boolean isBalancedParens(String text) {
        if(text.length() == 0) {
            return false;
        }
        int c = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // The first character must be '(' or the check fails at once.
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == ')' && c - 1 == 0 && i != text.length() - 1) {
                return false;
            }
            c++;
        }
        return c == 0;
    }
}
