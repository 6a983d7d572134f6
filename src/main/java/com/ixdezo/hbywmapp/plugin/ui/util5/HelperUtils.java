/*
 * Static helpers for text scanning, numeric parsing, color darkening, RC4 encryption through the
 * JCE, URL host matching, file moving, byte shifting, spannable text, bitmap scaling and Base64
 * decoding through a lookup table. The class has no fields, and no method calls another. Two
 * methods, findMethod and parseRatio, are instance methods; the rest are static.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class HelperUtils {

    /**
     * Searches java.lang.System only: first public methods, including inherited ones, then methods
     * declared on System itself, whatever their access.
     */
    private Method findMethod(String name, Class[] params) throws NoSuchMethodException {

        Class clazz = System.class;
        try {
            Method method = System.class.getMethod(name, params);
            return method;
        } catch (NoSuchMethodException ignored) {
            ;
        }

        // only System itself is searched for declared methods
        try {
            Method declared = clazz.getDeclaredMethod(name, params);
            return declared;
        } catch (NoSuchMethodException ignored) {
            ;
        }

        // The exception carries no message, so a caller's log will not show which name was sought.
        throw new NoSuchMethodException();
    }

    /**
     * NaN equals NaN here and 0.0f differs from -0.0f, because Float.compare is used.
     */
    public static boolean floatEquals(Float a, Float b) {
        return (a == null) ? (b == null) : (b != null && Float.compare(a, b) == 0);
    }
    private static int darkenColor(int value, int dark) {
        // dark runs from 0 to 255: 0 keeps the color, and 255 gives black.
        float darkFactor = 1.0F - (float)dark / 255.0F;
        double red = (double)((float) ((value >> 16 & 255)) * darkFactor);
        double green = (double)((float)((value >> 8 & 255)) * darkFactor);
        double blue = (double)((float)((value & 255)) * darkFactor);
        // Each channel is rounded by adding 0.5, and alpha is forced to 0xFF; for example, channel
        // 128 with dark 51 gives factor 0.8, so 102.4 becomes 102.
        return -16777216 | (int)(red + 0.5D) << 16 | (int)(green + 0.5D) << 8 | (int)(blue + 0.5D);
    }
    public static boolean isBalancedParens(String s) {
        int parens = 0;
        // Empty input is rejected before the scan, and the first character must be '(' (char code
        // 40).
        if(s.length() == 0) {
            return false;
        } else {
            for(int i = 0; i < s.length(); ++i) {
                char c = s.charAt(i);
                if(i == 0) {
                    if(c != 40) {
                        return false;
                    }
                } else if(c != 40 && c == 41 && parens - 1 == 0 && i != s.length() - 1) {
                    return false;
                }
                ++parens;
            }

            return parens == 0;
        }
    }
    /**
     * Returns one past the last non-whitespace character in [start, end); for "ab  " with 0 and 4
     * it returns 2, and for all-whitespace input it returns start.
     */
    public static int trimEnd(String str, int start, int end) {
        for(int i = end - 1; i >= start; --i) {
            char c = str.charAt(i);
            // The codes are tab, line feed, form feed, carriage return and space; other Unicode
            // whitespace counts as content.
            if(c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
                return i + 1;
            }
        }

        return start;
    }
    public static byte[] rc4Encrypt(String key, String text) throws GeneralSecurityException, IOException {
        try {
            byte[] data = text.getBytes("UTF-8");
            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            // Key and text are both encoded as UTF-8. RC4 is a stream cipher, so one update call
            // yields ciphertext as long as the input.
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            byte[] result = cipher.update(data);
            return result;
        } catch (Throwable t) {
            // Any failure, including a null key or text, ends in a null result rather than an
            // exception.
            t.getMessage();
            return null;
        }
    }
    /**
     * Returns the index of the first non-whitespace character in [start, end), using the same
     * character set as trimEnd; for "  ab" with 0 and 4 it returns 2, and for all-whitespace input
     * it returns end.
     */
    public static int trimStart(String str, int start, int end) {
        for(int i = start; i < end; ++i) {
            char c = str.charAt(i);
            if(c != 9 && c != 10 && c != 12 && c != 13 && c != 32) {
                return i;
            }
        }

        return end;
    }
    public double parseRatio(String toString, double defaultValue) {
        String str = toString();
        if(str == null) {
            return defaultValue;
        } else {
            try {
                // Splits at the first '/': "3/4" gives 0.75, while text without a slash, a zero
                // denominator or an unparseable part gives defaultValue.
                int e = str.indexOf("/");
                if(e == -1) {
                    return defaultValue;
                } else {
                    double dnm = Double.parseDouble(str.substring(e + 1));
                    if(dnm == 0.0D) {
                        return defaultValue;
                    } else {
                        double num = Double.parseDouble(str.substring(0, e));
                        return num / dnm;
                    }
                }
            } catch (NumberFormatException ex) {
                return defaultValue;
            }
        }
    }
    /**
     * Appends count comma-separated question marks, such as "?,?" for 2, and nothing when count is
     * zero or less.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
    /**
     * Reads one string from the parcel, so the read position moves on and the call must match the
     * writer's order; null, empty or invalid JSON returns null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }
    public static boolean hostMatches(String url, List<String> whitelist, boolean fullMatch) {
        if (url == null || whitelist == null || whitelist.isEmpty())
            return false;

        // Only the host part of the URL is compared, so the scheme, port and path never match an
        // entry.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null)
            return false;

        Iterator<String> iterator = whitelist.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            // Empty entries are skipped, so they never match every host.
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (fullMatch) {
                if (TextUtils.equals(host, item)) {
                    return true;
                }
            } else {
                // The partial match is a case-sensitive substring test: host "img.host.test"
                // matches entry "host".
                if (host.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Copies the source into a file of the same name in desDir, then deletes the source.
     */
    public static void moveFile(File srcFile, File desDir)
            throws IOException {
        File endFile = new File(desDir, srcFile.getName());
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            fos = new FileOutputStream(endFile);
            outputChannel = fos.getChannel();
        } catch (Throwable t) {
            // 目标文件打开失败时继续，下面的复制会失败并被处理
        }
        // Copy and delete failures are caught here and only the channels are closed, so only a
        // failing close call can throw to the caller.
        try {
            fis = new FileInputStream(srcFile);
            inputChannel = fis.getChannel();

            inputChannel.transferTo(0, inputChannel.size(), outputChannel);

            inputChannel.close();
            srcFile.delete(); // 删除旧的文件

            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable t) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }

    }
    /**
     * Shifts every byte in place and returns the same array, not a copy.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for(int i = 0; i < bytes.length; ++i) {
            if(shift < 0) {
                // A negative shift moves bits left and drops those past bit 7 when narrowed back
                // to a byte: 0x40 shifted by 1 becomes 0x80, which is -128.
                bytes[i] <<= -shift;
            } else {
                // A positive shift is arithmetic and keeps the sign: the byte 0x80 (-128) shifted
                // right by 1 gives -64 (0xC0).
                bytes[i] >>= shift;
            }
        }

        return bytes;
    }

    /**
     * Primitive == is used, so NaN is never equal to itself while 0.0 equals -0.0.
     */
    public static boolean equalsDouble(Double a, Double b) {
        return (a == null) ? (b == null) : (b != null && a.doubleValue() == b.doubleValue());
    }
    public static SpannableString buildSpannable(String orgStr, int chCount, Context context) {
        SpannableString ss;
        SparseArray<Bitmap> emotions = new SparseArray<Bitmap>();
        ss = new SpannableString(orgStr);

        // -1 is read as position 0.
        if(chCount == -1)
            chCount =0;

        // Spans are set only when at least ten characters are left from chCount; they cover
        // [chCount, chCount+10) in seven adjacent pieces.
        if(ss.length() >= chCount+10){
            ss.setSpan(emotions.get(chCount), chCount, chCount+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(emotions.get(chCount), chCount+2, chCount+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(emotions.get(chCount), chCount+3, chCount+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(emotions.get(chCount), chCount + 5, chCount + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(emotions.get(chCount), chCount + 6, chCount + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(emotions.get(chCount), chCount+8, chCount+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(emotions.get(chCount), chCount+9, chCount+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        // Both axes use the width ratio, so the aspect ratio is kept: 1000 by 500 with newWidth
        // 500 gives scale 0.5 and 500 by 250.
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 缩小时,保持宽高的scale一致(等比缩放)
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled after the copy, so callers must use only the returned
        // bitmap.
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }
    public static byte[] base64Decode(String str) {
        int len = str.length();
        int bits = 0;
        int[] table = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        int end = len - 1;
        int start = 0;
        // skip characters outside the table at both ends
        while (start < end && table[str.charAt(start) & 255] < 0) {
            start++;
        }
        while (end > 0 && table[str.charAt(end) & 255] < 0) {
            end--;
        }
        // Counts the trailing '=' padding, 0, 1 or 2, at the last character that has a table
        // entry.
        int pad = str.charAt(end) == '=' ? str.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int charCount = (end - start) + 1;
        // line separators when the input is wrapped at 76 characters
        int sepCount;
        if (len > 76) {
            // When character 76 is '\r', the input is taken as wrapped into 78-character lines,
            // with two separator characters per line.
            sepCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            sepCount = 0;
        }
        // Each remaining character carries 6 bits and padding removes whole bytes; "TWE=" gives 4
        // * 6 / 8 - 1 = 2 bytes.
        int buffLen = (((charCount - sepCount) * 6) >> 3) - pad;
        byte[] buff = new byte[buffLen];
        // eLen is the part of the output made of whole 3-byte groups, and the rest is filled from
        // the last partial group.
        int eLen = (buffLen / 3) * 3;
        int cc = 0;
        int lineCount = 0;
        while (cc < eLen) {
            start++;
            int next1 = start + 1;
            int next2 = next1 + 1;
            int next3 = next2 + 1;
            int value = table[str.charAt(next3)] << 18 | table[str.charAt(start)] << 12
                    | table[str.charAt(next1)] << 6 | table[str.charAt(next2)];
            buff[cc++] = (byte) (value >> 16);
            buff[cc++] = (byte) (value >> 8);
            buff[cc++] = (byte) value;
            if (sepCount > 0 && ++lineCount == 19) {
                next3 += 2;
                start = next3;
                lineCount = 0;
            } else {
                start = next3;
            }
        }
        if (cc < buffLen) {
            int j = 0;
            for (; start <= end - pad; start++) {
                // The remaining characters are packed from bit 18 down, 6 bits each, then written
                // out from bit 16 down in 8-bit steps.
                bits |= table[str.charAt(start)] << (18 - j * 6);
                j++;
            }
            for (int shift = 16; cc < buffLen; cc++) {
                buff[cc] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return buff;
    }
}
