/*
 * Static helpers with no fields and no calls between them. They cover DES encryption to Base64
 * through the Bouncy Castle "BC" provider, MD5 hex digests, JPEG compression toward a size limit,
 * width-based bitmap scaling and comma-joining integers. It also repeats the array, map, NIO,
 * host-matching and file-move helpers found in ConvertUtils. The two bitmap methods recycle the
 * bitmap passed in, so callers must not reuse it.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class EncryptUtils {
    /**
     * First index whose element's runtime class is exactly toFind, skipping nulls. Gives -1 for a
     * null or empty array or no match.
     */
    public static int indexOfClass(Object[] srcArray, Class toFind) {
        if (srcArray == null || srcArray.length == 0) {
            return -1;
        }
        int length = srcArray.length;
        int i = 0;
        while (i < length) {
            if (srcArray[i] == null || !srcArray[i].getClass().equals(toFind)) {
                i++;
            } else {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same parsing as ConvertUtils.parseMap: "a={1};b={x}" gives a→1 and b→x, and a malformed
     * piece is dropped by the catch.
     */
    private static Map<String, String> parseMap(String value) {
        String[] pairs = value.split(";");
        Map<String,String> map = new HashMap<String,String>();
        for(String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                map.put(key,pair.substring(pair.indexOf(key+"={")+(key+"={").length(), pair.lastIndexOf("}")));
            }catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Sets both positions, then gives OVERFLOW only when dstRemaining is nonzero and srcLimit -
     * srcPosition is at least dstRemaining.
     */
    public static CoderResult checkOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int dstRemaining) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        return dstRemaining != 0 && srcLimit - srcPosition >= dstRemaining ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Builds a DES key from key's default-charset bytes; DESKeySpec uses the first 8 and throws
     * InvalidKeyException when fewer exist. It encrypts value's default-charset bytes in ECB mode
     * with zero-byte padding and returns standard Base64. ECB uses no IV, so the same value and
     * key give the same output each time. NoSuchProviderException is thrown when no "BC" provider
     * is registered.
     */
    public static String desEncrypt(String value, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        byte[] dataBytes = value.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, securekey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(dataBytes));
    }

    /**
     * Encodes as JPEG at quality 100, then lowers quality by 10 and re-encodes while the result is
     * larger than maxSize, stopping at quality 0 even if still too large. So output over the limit
     * at 100 and 90 but not at 80 returns the quality-80 bytes. Null returns null.
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while (quality > 0 && ((long) baos.toByteArray().length) > maxSize) {
                // reset drops the earlier encoding so each pass measures only the newest attempt.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Hashes the default-charset bytes of string with MD5 and returns 32 lowercase hex digits. The
     * padding loop gives each byte two digits, so 0x0A becomes "0a", not "a". A null string throws
     * NullPointerException.
     */
    public static final String md5(String string) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        StringBuilder hex = new StringBuilder();
        int length = hash.length;
        for (int i = 0; i < length; i++) {
            // & 0xff turns a negative byte such as -1 into 255, so toHexString gives "ff" rather
            // than "ffffffff".
            String hexStr = Integer.toHexString(hash[i] & 0xff);
            while (hexStr.length() < 2) {
                hexStr = "0" + hexStr;
            }
            hex.append(hexStr);
        }
        return hex.toString();
    }

    /**
     * Scales both axes by scalePixel / width, so the width becomes scalePixel and the aspect ratio
     * is kept. For example, 1000x500 with scalePixel 250 gives factor 0.25 and a filtered 250x125
     * bitmap. The source is recycled after createBitmap returns, and null input returns null.
     */
    public static Bitmap scaleBitmap(Bitmap srcBitmap, int scalePixel) {
        if (srcBitmap == null) {
            return null;
        }
        int bmWidth = srcBitmap.getWidth();
        int bmHeight = srcBitmap.getHeight();
        float scaleWidth = ((float) scalePixel) / ((float) bmWidth);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newbm = Bitmap.createBitmap(srcBitmap, 0, 0, bmWidth, bmHeight, matrix, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return newbm;
    }

    /**
     * XORs index by index into a new array. Null input throws NullPointerException and unequal
     * lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] ciphertext, byte[] secretKey) {
        if (ciphertext == null || secretKey == null) {
            throw new NullPointerException("");
        }else if (ciphertext.length != secretKey.length) {
            throw new IllegalArgumentException("");
        }else {
            byte[] retByte = new byte[ciphertext.length];

            for(int i = 0; i < ciphertext.length; ++i) {
                retByte[i] = (byte)(ciphertext[i] ^ secretKey[i]);
            }

            return retByte;
        }
    }

    public static byte[] base64Decode(String s) {
        int[] base64Alphabet = new int[0];
        int length = s.length();
        // Empty input returns an empty array before any lookup.
        if(length==0) return new byte[0];

        int sIx = 0, eIx = length -1;

        while (sIx < eIx && base64Alphabet[s.charAt(sIx)&0xff] < 0) {
            sIx++;
        }
        while (eIx > 0 && base64Alphabet[s.charAt(eIx)&0xff] < 0) {
            eIx--;
        }

        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx-1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;
        int sepCnt = length > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;

        byte[] dArr = new byte[len];

        int d = 0;
        for (int cc = 0, eLen = (len / 3) * 3; d < eLen;) {

            int i = base64Alphabet[s.charAt(sIx++)] << 18 |
                    base64Alphabet[s.charAt(sIx++)] << 12 |
                    base64Alphabet[s.charAt(sIx++)] << 6 |
                    base64Alphabet[s.charAt(sIx++)];

            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;

            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }

        if (d < len) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++) {
                i |= base64Alphabet[s.charAt(sIx++)] << (18 - j * 6);
            }

            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }

        return dArr;
    }


    /**
     * Pairs even-index keys with the values that follow, so {"a",1} gives a→1. Empty or odd-length
     * arrays return an immutable empty map.
     */
    public static <T,S> Map<Object,Object> toMap(Object[] objects){
        int len = objects.length;
        if (len == 0){
            return Collections.emptyMap();
        }
        if (len % 2 != 0){
            return Collections.emptyMap();
        }
        long loadFactor = len * 2 / 3;
        Map<Object,Object> map = new HashMap<Object,Object>((int) (loadFactor + 1));
        Object key = null;
        for (int i = 0;i < len;i++){
            try {
                if (i % 2 == 0){
                    key = objects[i];
                }else {
                    map.put(key, objects[i]);
                }
            }catch (Throwable t){
                continue;
            }
        }
        return map;
    }


    /**
     * Exact host equality when isFullMatch, otherwise substring containment of an entry in the
     * host. Empty entries are skipped, and a null url, null or empty list, or missing host gives
     * false.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean isFullMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String hostAddress : hosts) {
            if (!TextUtils.isEmpty(hostAddress)) {
                if (isFullMatch) {
                    if (TextUtils.equals(host, hostAddress)) {
                        return true;
                    }
                } else if (host.contains(hostAddress)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static void moveFile(File srcFile, File destFile) throws IOException {
        // The target is named like the source inside destFile, treating destFile as a directory.
        File target = new File(destFile, srcFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable th) {
        }
        try {
            inChannel = new FileInputStream(srcFile).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            srcFile.delete();
            inChannel .close();
            if (outChannel != null) {
                outChannel.close();
                return;
            }
        } catch (Throwable th2) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Joins the values with commas and no spaces, so [1, 2, 3] gives "1,2,3". A null list returns
     * null and an empty list returns "". A null element throws NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> nums) {
        if (nums == null) {
            return null;
        }
        int length = nums.size();
        if (length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(Integer.toString(nums.get(i).intValue()));
            // Adds a separator after every element but the last, so there is no trailing comma.
            if (i < length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

}
