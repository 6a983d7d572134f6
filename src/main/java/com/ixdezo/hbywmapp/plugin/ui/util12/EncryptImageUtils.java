/*
 * Standalone static and instance helpers: RC4 encryption of UTF-8 text, hex conversion in both
 * directions, comma-joined lists and placeholders, scaled bitmap decoding and JPEG size capping,
 * color fading, URL host matching, wrapper lookup for primitive classes and text spans. The class
 * has no fields and no method calls another, so they can be called independently. hexToBytes and
 * bytesToHex are inverses for even-length hex strings, with uppercase output. compressBitmap
 * recycles the bitmap passed in.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptImageUtils {
    /**
     * Return the position just after the last non-whitespace character, or start if no such
     * character exists within the given range.
     */
    public static int findLastNonWhitespace(
            String input, int start, int end) {
        // Only tab, newline, form feed, carriage return and space count as whitespace. For "ab  "
        // with start 0 and end 4, the scan stops at 'b' and returns 2.
        for (int i = end - 1; i >= start; i--) {
            char c = input.charAt(i);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                continue;
            }
            return i + 1;
        }
        return start;
    }

    /**
     * Both key and data are encoded as UTF-8. Any failure, such as an algorithm or key the
     * provider rejects, returns null instead of throwing.
     */
    public static byte[] rc4Encrypt(String keys, String data)
            throws GeneralSecurityException, IOException {
        byte[] encryptBytes = null;
        try {
            byte[] bytes = data.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keys.getBytes("UTF-8"),
                    "RC4"));
            // RC4 is a stream cipher, so update returns one output byte per input byte without a
            // doFinal step.
            encryptBytes = c.update(bytes);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
        return encryptBytes;
    }

    /**
     * Converts each pair of hex digits into one byte, e.g. "7F80" gives {127, -128}, and drops an
     * odd final character.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bts = new byte[hex.length() / 2];
        for (int i = 0; i < bts.length; i++) {
            int index = i * 2;
            bts[i] = Integer.valueOf(hex.substring(index, index + 2), 16)
                    .byteValue();
        }
        return bts;
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns negative bytes into 0..255, so -1 gives "FF" instead of
            // indexing out of range.
            int bt = bytes[i] & 0xff;
            chars[i * 2] = hexDigits[bt >>> 4];
            chars[i * 2 + 1] = hexDigits[bt & 15];
        }
        return new String(chars);
    }

    /**
     * Null gives null and an empty list gives "". [1, 2, 3] gives "1,2,3". A null element fails
     * when unboxed to int.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        int size = list.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public double parseRatio(String ratio, double defVal) {
        String s = toString();
        if (s == null) {
            return defVal;
        }

        try {
            // Splits at the first slash. A missing slash, a zero denominator or an unparsable part
            // returns defVal, and "3/4" gives 0.75.
            int slash = s.indexOf("/");
            if (slash == -1) {
                return defVal;
            }
            double denom = Double.parseDouble(s.substring(slash + 1));
            if (denom == 0) {
                return defVal;
            }
            double nume = Double.parseDouble(s.substring(0, slash));
            return nume / denom;
        } catch (NumberFormatException ex) {
            return defVal;
        }

    }

    public static boolean isBalancedParens(String str) {
        // An empty string, or one not starting with '(', is rejected.
        if (str.length() == 0) {
            return false;
        }

        int parens = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && parens - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            parens++;
        }

        return (parens == 0);
    }


    /**
     * Appends placeholders ('?') to a string buffer.
     *
     * @param sb    The string buffer to append to.
     * @param count The number of placeholders to append.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // A count of 3 appends "?,?,?". A count of zero or less appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static Bitmap decodeScaledBitmap(String Path, int size) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode reads only the dimensions, so no pixels are loaded before the sample
        // size is chosen.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Path, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        // Images narrower than size return null.
        if (width < size) {
            Bitmap bitmap = BitmapFactory.decodeFile(Path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images wider than 720, or portrait images taller than 1280, are subsampled by
        // integer division: 2000 wide gives inSampleSize 2. Square images always decode at full
        // size.
        if (width > height && width > 720) {
            int size1 = opts.outWidth / 720;
            opts.inSampleSize = size1 > 0 ? size1 : 1;
        } else if (width < height && height > 1280) {
            int size1 = opts.outHeight / 1280;
            opts.inSampleSize = size1 > 0 ? size1 : 1;
        } else {
            opts.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(Path, opts);
    }

    private static int fadeColor(int initialColor, int fade) {

        // Fade runs from 0 (unchanged) to 255 (black). Each channel is scaled and rounded with
        // +0.5, and alpha is forced opaque: red 200 with fade 128 gives 200 × 0.498 + 0.5 ≈ 100.
        float fadeRatio = 1.0f - (fade / 255.0f);
        return 0xff000000
                | ((int) (((initialColor & 0x00ff0000) >> 16) * fadeRatio + 0.5))
                << 16
                | ((int) (((initialColor & 0x0000ff00) >> 8) * fadeRatio + 0.5))
                << 8
                | ((int) ((initialColor & 0x000000ff) * fadeRatio + 0.5));
    }

    /**
     * With equals true the host must match exactly; otherwise any host containing the entry
     * matches, so "cdn.example.com" matches "example". Empty entries are skipped, and a URL with
     * no host gives false.
     */
    public static boolean isHostMatch(String url, List<String> hosts, boolean equals) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String needHost : hosts) {
            if (TextUtils.isEmpty(needHost)) {
                continue;
            }
            if (equals) {
                if (TextUtils.equals(host, needHost)) {
                    return true;
                }
            } else {
                if (host.contains(needHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static byte[] compressBitmap(Bitmap bitmap, long defaultMaxByte) {
        if (bitmap != null) {
            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Quality drops by 10 per pass, so at most 11 encodings run and the result may still
            // exceed defaultMaxByte at quality 0.
            while (baos.toByteArray().length > defaultMaxByte && quality > 0) {
                baos.reset(); // 重置baos即清空baos
                quality -= 10;// 每次都减少10
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The caller's bitmap is recycled here and must not be used after this call returns.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Null gives null, and non-primitive classes are returned unchanged. Each of the nine
     * primitive classes, including void, maps to its wrapper.
     */
    public static Class<?> wrapPrimitiveType(Class primitiveType) {
        if (primitiveType == null) {
            return null;
        }
        if (primitiveType.isPrimitive()) {
            if (boolean.class == primitiveType) {
                return Boolean.class;
            } else if (int.class == primitiveType) {
                return Integer.class;
            } else if (long.class == primitiveType) {
                return Long.class;
            } else if (short.class == primitiveType) {
                return Short.class;
            } else if (byte.class == primitiveType) {
                return Byte.class;
            } else if (double.class == primitiveType) {
                return Double.class;
            } else if (float.class == primitiveType) {
                return Float.class;
            } else if (char.class == primitiveType) {
                return Character.class;
            } else if (void.class == primitiveType) {
                return Void.class;
            }
        }
        return primitiveType;
    }

    public static SpannableString applySpans(String workspace_path, int source, Context context) {
        SparseArray<ClickableSpan> spans = new SparseArray<>();
        SpannableString spanned = new SpannableString(workspace_path);

        // A source of -1 means offset 0. Spans are set only when the text reaches first + 10,
        // which keeps every end inside the text.
        int first = source != -1 ? source : 0;
        int last = first + 10;

        if (spanned.length() >= last) {
            spanned.setSpan(spans.get(first), first, first + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 2, first + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 3, first + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 5, first + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 6, first + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 8, first + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(spans.get(first), first + 9, first + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }
}
