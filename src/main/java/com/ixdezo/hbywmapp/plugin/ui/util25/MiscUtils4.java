/*
 * A set of unrelated static helpers: they parse semicolon-separated key={value} text and rational
 * GPS strings, wrap RC4 encryption, pair an array into a map, move a file through NIO channels,
 * scale RGB colours, shrink and sample bitmaps, scan for whitespace, decode Base64, box primitive
 * class objects and XOR byte arrays. The class has no fields, so the methods share no state and
 * need no call order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MiscUtils4 {

    /**
     * Splits on ';' and reads each piece as key={value}: the key is the text before the first "={"
     * and the value runs up to the last '}'. For example "a={1};b={2}" gives {a=1, b=2}. A piece
     * lacking "={" or '}' throws an index exception and is skipped, and a repeated key keeps its
     * later value.
     */
    private static Map<String, String> parseSectionMap(String header) {
        Map<String, String> headmap = new HashMap<String, String>();
        String[] headers = header.split(";");
        for (String head : headers) {
            String key = "";
            String value = "";
            try {
                key = head.substring(0, head.indexOf("={"));
                value = head.substring(head.indexOf(key + "={") + (key + "={").length(), head.lastIndexOf("}"));
                headmap.put(key, value);
            } catch (Exception exe) {
                continue;
            }
        }
        return headmap;
    }


    /**
     * Key and data are both UTF-8 encoded, and the key bytes are used directly as the RC4 key. RC4
     * is a stream cipher, so update returns ciphertext as long as the input. Any Throwable ends in
     * null, so callers must handle a null result as well as the declared exceptions.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bytes = data.getBytes("UTF-8");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RC4");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Even indexes are keys and the following odd index is the value: ["a",1,"b",2] gives {a=1,
     * b=2}. An empty or odd-length array returns the immutable empty map, and a repeated key keeps
     * its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keyValues) {
        int size = keyValues.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable r) {
                continue;
            }
        }
        return map;
    }

    /**
     * Copies src into destDir under the same name with one transferTo, and deletes src only after
     * that copy returns.
     */
    public static void moveFile(File src, File destDir) throws IOException {
        File dstFile = new File(destDir, src.getName());
        FileChannel fileInputStream = null;
        FileChannel fileOutputStream = null;

        // A failure to open the destination is swallowed here, leaving the output channel null.
        try {
            fileOutputStream = new FileOutputStream(dstFile).getChannel();
        } catch (Throwable t) {
        }

        try {
            fileInputStream = new FileInputStream(src).getChannel();
            fileInputStream.transferTo(0L, fileInputStream.size(), fileOutputStream);

            fileInputStream.close();
            src.delete();
            fileInputStream.close();
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (Throwable r) {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }

    /**
     * Reads three comma-separated rationals, num/den, as degrees, minutes and seconds. Degrees and
     * minutes are truncated to whole numbers before scaling, while seconds keep their fraction.
     * For example "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 = 40.51.
     */
    public static float parseGpsCoordinate(String location, String ref) {
        float f = 0.0F;
        try {
            String[] parts = location.split(",");
            String part;
            String[] struts;
            struts = parts[0].split("/");
            part = struts[0].trim();
            f = f + (int) (Float.parseFloat(part) / Float.parseFloat(struts[1].trim()));
            struts = parts[1].split("/");
            part = struts[0].trim();
            f = f + (int) (Float.parseFloat(part) / Float.parseFloat(struts[1].trim())) / 60.0F;
            struts = parts[2].split("/");
            part = struts[0].trim();
            f = f + Float.parseFloat(part) / Float.parseFloat(struts[1].trim()) / 3600.0F;
            if ((ref.equals('H')) || (ref.equals('j'))) {
                f = -f;
            }
        } catch (RuntimeException localRuntimeException) {
            f = 0.0F;
        }
        return f;
    }

    /**
     * The first argument holds a packed RGB colour whose top byte is ignored, and col is a level
     * from 0 to 255. Each channel is scaled by 1 - col/255 and rounded, and the alpha is forced to
     * opaque. For example 0x00FF8000 with col 51 gives f = 0.8, so R is 204, G is 102 and B is 0,
     * and the result is 0xFFCC6600.
     */
    private static int blendWithAlpha(int alpha, int col) {
        float f = 1.0F - col / 255.0F;
        int a = alpha >> 16 & 0xFF;
        int l = alpha >> 8 & 0xFF;
        alpha &= 0xFF;
        return 0xFF000000 | (int) (a * f + 0.5D) << 16 | (int) (l * f + 0.5D) << 8 | (int) (alpha * f + 0.5D);
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        byte[] bytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream bmoStream;
            bmoStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bmoStream);
            // Lowers the JPEG quality by 10 per try, 100, 90 and so on down to 0, which is at most
            // 11 encodes. The stream is reset so that each try replaces the last instead of
            // appending to it. At quality 0 the output may still exceed maxSize.
            while (quality > 0 && bmoStream.toByteArray().length > maxSize) {
                bmoStream.reset();
                quality -= 10;

                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bmoStream);
            }
            // The input bitmap is recycled, so the caller must not draw or reuse it after this
            // call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bytes = bmoStream.toByteArray();
        }
        return bytes;
    }

    public static Bitmap decodeSampledBitmap(Intent data, int limitMinWidth) {
        String picPath = "";
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if (TextUtils.isEmpty(picPath)) {
            return null;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();

        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the full decode.
        opts.inJustDecodeBounds = true;

        Bitmap bitmap = BitmapFactory.decodeFile(picPath, opts);

        opts.inJustDecodeBounds = false;

        int srcWidth = opts.outWidth;

        int srcHeight = opts.outHeight;

        int inSampleSize = 1;

        // Images narrower than limitMinWidth give null.
        if (srcWidth < limitMinWidth) {
            bitmap = BitmapFactory.decodeFile(picPath);
            if ((bitmap != null) && (!bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        // The sample size comes from integer division on the longer side. A 2000-wide landscape
        // gives 2000/720 = 2, and a 3000-tall portrait gives 3000/1280 = 2. Square images and
        // those within the limits keep 1.
        if ((srcWidth > srcHeight) && (srcWidth > 720)) {
            inSampleSize = opts.outWidth / 720;

        } else if ((srcWidth < srcHeight) && (srcHeight > 1280)) {
            inSampleSize = opts.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        opts.inSampleSize = inSampleSize;
        bitmap = BitmapFactory.decodeFile(picPath, opts);
        return bitmap;
    }

    public static boolean isBalancedParens(String paren) {
        // An empty string is rejected, and the loop also rejects any string whose first character
        // is not '('.
        if (paren.length() == 0) {
            return false;
        }
        int count = 0;

        for (int i = 0; i < paren.length(); i++) {
            char c = paren.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c == ')' && count - 1 == 0 && i != (paren.length() - 1)) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    /**
     * Returns the first index in [pos, len) that is not a tab, newline, form feed, carriage return
     * or space, or len if there is none. For example "  ab" from 0 to 4 gives 2. len must not
     * exceed s.length().
     */
    public static int skipWhitespace(String s, int pos, int len) {
        int i = pos;
        for (int n = len; i < n; ) {
            char c = s.charAt(i);
            if ((c == '\t') || (c == '\n') || (c == '\f') || (c == '\r') || (c == ' ')) {
                i++;
            } else {
                break;
            }
        }

        return i;
    }

    public static SpannableString applySpans(String text, int pre, Context context) {
        SparseArray<Object> mDrawables = new SparseArray<>();
        SpannableString mSpannableString = new SpannableString(text);
        // A pre of -1 means start at 0. Spans are set only when the text has at least pre + 10
        // characters, and seven of them cover [pre, pre + 10).
        if (pre == -1) {
            pre = 0;
        }
        if (mSpannableString.length() >= pre + 10) {
            mSpannableString.setSpan(mDrawables.get(pre), pre, pre + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(mDrawables.get(pre), pre + 2, pre + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(mDrawables.get(pre), pre + 3, pre + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(mDrawables.get(pre), pre + 5, pre + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(mDrawables.get(pre), pre + 6, pre + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(mDrawables.get(pre), pre + 8, pre + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableString.setSpan(mDrawables.get(pre), pre + 9, pre + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mSpannableString;
    }

    /**
     * Scans backward from j - 1 down to i and returns the index just past the last non-whitespace
     * character, an exclusive end. It returns i when the range is all whitespace. For example "ab
     * " from 0 to 4 gives 2. Used with skipWhitespace, it trims a range at both ends.
     */
    public static int findLastNonWhitespace(String s, int i, int j) {
        for (int k = j - 1; k >= i; k--) {
            char c = s.charAt(k);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return k + 1;
            }
        }
        return i;
    }


    public static byte[] base64Decode(String s) {
        int length = s.length();
        int val = 0;
        // lookup table from characters to 6-bit values
        int[] decodeTable = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int sndx = 0, endx = length - 1;
        // skip leading and trailing characters that are not in the table
        while (sndx < endx && decodeTable[s.charAt(sndx) & 0xff] < 0) {
            sndx++;
        }
        while (endx > 0 && decodeTable[s.charAt(endx) & 0xff] < 0) {
            endx--;
        }
        // pad counts one or two trailing '=' characters, which carry no data bytes.
        int pad = s.charAt(endx) == '=' ? (s.charAt(endx - 1) == '=' ? 2 : 1) : 0;
        int count = endx - sndx + 1;
        // When the character at index 76 is '\r', the input is taken as split into 78-character
        // lines, and two separator characters per full line are removed from the count.
        int cut = length > 76 ? ((s.charAt(76) == '\r') ? count / 78 : 0) << 1 : 0;
        // Every 4 characters carry 3 bytes. A 4-character body with one '=' gives (4 * 6 >> 3) - 1
        // = 2 bytes.
        int outlen = ((count - cut) * 6 >> 3) - pad;
        byte[] result = new byte[outlen];
        // The loop writes whole 3-byte groups, and any 1 or 2 leftover bytes are assembled from
        // the remaining characters afterward.
        int resu = (outlen / 3) * 3;
        int i = 0;
        int cc = 0;
        while (i < resu) {
            sndx++;
            int value = decodeTable[s.charAt(sndx + 3)] << 18 | decodeTable[s.charAt(sndx)] << 12
                    | decodeTable[s.charAt(sndx + 1)] << 6 | decodeTable[s.charAt(sndx + 2)];
            result[i++] = (byte) (value >> 16);
            result[i++] = (byte) (value >> 8);
            result[i++] = (byte) value;
            sndx += 3;

            // skip the line separator after every 76 characters
            if (cut > 0 && ++cc == 19) {
                sndx += 2;
                cc = 0;
            }
        }
        if (i < outlen) {
            for (int shift = 0; sndx <= endx - pad; shift++) {
                val |= decodeTable[s.charAt(sndx++)] << 18 - (shift * 6);
            }
            for (int shift = 16; i < outlen; shift -= 8) {
                result[i++] = (byte) (val >> shift);
            }
        }
        return result;
    }


    /**
     * Maps a primitive class to its wrapper, for example int.class to Integer.class and void.class
     * to Void.class. Non-primitive classes are returned unchanged, and null gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class type) {
        if (type == null) {
            return null;
        }
        Class<?> result = type;
        if (type.isPrimitive()) {
            if (boolean.class == type) {
                result = Boolean.class;
            } else if (int.class == type) {
                result = Integer.class;
            } else if (long.class == type) {
                result = Long.class;
            } else if (short.class == type) {
                result = Short.class;
            } else if (byte.class == type) {
                result = Byte.class;
            } else if (double.class == type) {
                result = Double.class;
            } else if (float.class == type) {
                result = Float.class;
            } else if (char.class == type) {
                result = Character.class;
            } else if (void.class == type) {
                result = Void.class;
            }
        }
        return result;
    }

    /**
     * Returns a new array of a[i] ^ b[i] and leaves both inputs unchanged, so 0x0F with 0xFF gives
     * 0xF0. A null input throws NullPointerException, and arrays of different lengths throw
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        byte[] out;
        out = null;
        if ((a == null) || (b == null)) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }

        out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = ((byte) (a[i] ^ b[i]));
        }
        return out;
    }
}
