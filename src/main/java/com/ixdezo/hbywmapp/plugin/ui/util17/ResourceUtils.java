/*
 * Stateless static helpers, several of them the same as in CryptoUtils: the network check, colour
 * darkening, hex parsing, byte joining, RC4 and the CoderResult check. It adds moving a file
 * through a channel transfer, bitmap decoding with downsampling, searching an array by class,
 * whitespace trimming, a table-driven Base64 decoder and a parser for "key={value};" blocks. No
 * state is shared, so call order doesn't matter, and only moveFile writes to or deletes from the
 * file system.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ResourceUtils {
    /**
     * Copies sourceFile into targetDir under the same name and then deletes the source;
     * FileOutputStream overwrites any existing file of that name.
     */
    public static void moveFile(File sourceFile, File targetDir) throws IOException {
        File newFile = new File(targetDir, sourceFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable th) {
            // a missing output channel makes the transfer below fail
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only once the transfer has returned without throwing.
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable th2) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * True only for a non-empty string made entirely of '.', such as "...", and false for "" or
     * ".a".
     */
    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int nLen = str.length();
        for (int i = 0; i < nLen; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static Bitmap decodeSampledBitmap(String path, int defSize) {
        int inSampleSize;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and decodes no
        // pixels.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        // The full decode in this branch is recycled at once, so an image narrower than defSize
        // always returns null.
        if (w < defSize) {
            Bitmap oldBitmap = BitmapFactory.decodeFile(path);
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
                return null;
            }
            return null;
        }
        // Wide images over 720 divide the width by 720 and tall images over 1280 divide the height
        // by 1280, so 3000x2000 gives 4 and 1000x3000 gives 2; square or smaller images stay at 1.
        if (w > h && w > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (w < h && h > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        Bitmap newBitmap = BitmapFactory.decodeFile(path, options);
        return newBitmap;
    }

    /**
     * Follows the same rules as CryptoUtils.isNetworkConnected, with an added check for a null
     * NetworkInfo array.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo[] allNetWorkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetWorkInfo == null) {
                return false;
            }
            for (NetworkInfo networkInfo : allNetWorkInfo) {
                if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Does the same darkening as CryptoUtils.applyAlpha one channel at a time; blue 100 with alpha
     * 128 gives a factor near 0.498 and a blue of 50, and the Double.isNaN results are thrown
     * away.
     */
    private static int applyAlpha(int baseColor, int alpha) {
        float a = 1.0f - (alpha / 255.0f);
        double d = ((baseColor >> 16) & 255) * a;
        Double.isNaN(d);
        int r = (int) (d + 0.5d);
        double d2 = ((baseColor >> 8) & 255) * a;
        Double.isNaN(d2);
        int g = (int) (d2 + 0.5d);
        double d3 = (baseColor & 255) * a;
        Double.isNaN(d3);
        int b = (int) (d3 + 0.5d);
        return (r << 16) | (-16777216) | (g << 8) | b;
    }

    /**
     * Returns the index of the first non-null element whose runtime class equals clz exactly, so
     * subclasses don't match; a null or empty array gives -1.
     */
    public static int indexOfClass(Object[] array, Class<?> clz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] != null && array[i].getClass().equals(clz)) {
                return i;
            }
        }
        return -1;
    }

    // Only takes and releases the lock on Double.class
    private static void syncOnDouble(int[] values, Object[] args, int off) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Returns one past the last non-whitespace character in [st, end), or st if the range is all
     * whitespace; "ab  " with 0 and 4 gives 2.
     */
    public static int trimEndIndex(String s, int st, int end) {
        int index = end - 1;
        while (index >= st) {
            char c = s.charAt(index);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return index + 1;
            }
            index--;
        }
        return st;
    }

    public static byte[] base64Decode(String text) {
        int nDataLen = text.length();
        int nAcc = 0;
        int[] adecoded = new int[0];
        // Empty input returns an empty array before the table is consulted.
        if (nDataLen == 0) {
            return new byte[0];
        }
        int nEnd = nDataLen - 1;
        int nStart;
        // skip leading and trailing characters marked negative in the table
        for (nStart = 0; nStart < nEnd && adecoded[text.charAt(nStart) & 255] < 0; nStart++) {
        }
        for (; nEnd > 0 && adecoded[text.charAt(nEnd) & 255] < 0; nEnd--) {
        }
        int nPadding;
        if (text.charAt(nEnd) == '=') {
            nPadding = text.charAt(nEnd - 1) == '=' ? 2 : 1;
        } else {
            nPadding = 0;
        }
        int nCharCount = nEnd - nStart + 1;
        int nLineBreaks;
        if (nDataLen > 76) {
            nLineBreaks = (text.charAt(76) == '\r' ? nCharCount / 78 : 0) << 1;
        } else {
            nLineBreaks = 0;
        }
        int nOutLen = ((nCharCount - nLineBreaks) * 6 >> 3) - nPadding;
        byte[] buffer = new byte[nOutLen];
        int nFullLen = nOutLen / 3 * 3;
        int nOut = 0;
        int nLineCount = 0;
        while (nOut < nFullLen) {
            nStart++;
            int second = nStart + 1;
            int third = second + 1;
            int fourth = third + 1;
            int nValue = adecoded[text.charAt(fourth)] << 18 | adecoded[text.charAt(nStart)] << 12
                    | adecoded[text.charAt(second)] << 6 | adecoded[text.charAt(third)];
            buffer[nOut++] = (byte) (nValue >> 16);
            buffer[nOut++] = (byte) (nValue >> 8);
            buffer[nOut++] = (byte) nValue;
            // skip the line break after every 19 groups
            if (nLineBreaks > 0 && ++nLineCount == 19) {
                fourth += 2;
                nStart = fourth;
                nLineCount = 0;
            } else {
                nStart = fourth;
            }
        }
        if (nOut < nOutLen) {
            int accCount = 0;
            for (; nStart <= nEnd - nPadding; nStart++) {
                nAcc |= adecoded[text.charAt(nStart)] << 18 - accCount * 6;
                accCount++;
            }
            int nShift = 16;
            for (; nOut < nOutLen; nOut++) {
                buffer[nOut] = (byte) (nAcc >> nShift);
                nShift -= 8;
            }
        }
        return buffer;
    }

    /**
     * Parses two hex digits per byte, as CryptoUtils.hexToBytes does, so "0a1b" gives {10, 27}.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length() / 2;
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = Integer.valueOf(s.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return data;
    }

    /**
     * Returns a new array holding b1 followed by b2.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] data = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, data, 0, b1.length);
        System.arraycopy(b2, 0, data, b1.length, b2.length);
        return data;
    }

    /**
     * Behaves as CryptoUtils.rc4Encrypt does: failures return null instead of throwing the
     * declared exceptions.
     */
    public static byte[] rc4Encrypt(String AppKey, String src) throws GeneralSecurityException, IOException {
        try {
            byte[] srcBytes = src.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(AppKey.getBytes("UTF-8"), "RC4"));
            return cipher.update(srcBytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    /**
     * XORs two equal-length arrays into a new one, so 0x0F ^ 0xFF gives 0xF0; null input throws
     * NullPointerException and differing lengths throw IllegalArgumentException, both with empty
     * messages.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * Works like CryptoUtils.malformedInput, reporting the count up to the first byte that isn't
     * 10xxxxxx, or length if all pass.
     */
    public static CoderResult malformedInput(ByteBuffer src, int length) {
        for (int i = 1; i < length; i++) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Splits on ';' and, for each block, maps the text before the first "={" to the text between
     * that marker and the last '}', so "a={x}" maps a to x and inner braces stay in the value.
     */
    private static Map<String, String> parseBlockMap(String str) {
        String[] blocks = str.split(";");
        Map<String, String> blockMap = new HashMap<>();
        for (String block : blocks) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                String start = key + "={";
                // Because key ends at the first "={", indexOf(start) finds that same marker; a
                // block with no "={" or no closing '}' makes substring throw, and the block is
                // skipped.
                String value = block.substring(block.indexOf(start) + start.length(), block.lastIndexOf("}"));
                // A later block with the same key replaces the earlier value.
                blockMap.put(key, value);
            } catch (Exception e) {
                // malformed blocks are skipped
            }
        }
        return blockMap;
    }
}
