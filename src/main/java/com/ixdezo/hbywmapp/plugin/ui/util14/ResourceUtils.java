/*
 * Static helpers for files, maps, text spans, bitmaps, hashing, DES encryption and charset coder
 * results. The class has no fields, so the methods share no state and can be called in any order.
 * Several methods swallow failures and return an empty map, null, -1 or zero instead of throwing.
 * moveFile deletes the source only after its contents have been transferred to the new location.
 */
package com.ixdezo.hbywmapp.plugin.ui.util14;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class ResourceUtils {

    /**
     * Moves a file (not a directory) into a directory, with nio.
     *
     * @param oldFile The source file.
     * @param newDir  The destination directory.
     * @throws IOException Thrown when closing a channel fails.
     */
    public static void moveFile(File oldFile, File newDir) throws
            IOException {
        //创建新文件
        File newfile = new File(newDir, oldFile.getName());
        // The output channel stays null when the destination cannot be opened. That failure is
        // swallowed here, and the transfer in the next block then fails inside its catch.
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newfile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(oldFile).getChannel();
            // The source is deleted only after transferTo returns. Any failure before that point
            // is caught, the channels are closed, and the source is kept; only an IOException from
            // close in the catch reaches the caller.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            oldFile.delete();
            inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }

    /**
     * Returns an immutable empty map for an empty or odd-length array. Otherwise, for example
     * {"a", 1, "b", 2} gives a→1 and b→2. A repeated key keeps its last value, and null keys are
     * allowed by HashMap. With length 4, the initial capacity is 4 * 2 / 3 + 1 = 3.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] keyValuePairs) {
        int length = keyValuePairs.length;
        if (length == 0)
            return Collections.emptyMap();
        if (length % 2 != 0)
            return Collections.emptyMap();

        Object lastKey = null;
        HashMap<Object, Object> map = new HashMap<>(length * 2 / 3 + 1);
        for (int i = 0; i < length; i++) {
            try {
                // Even indices hold keys, odd indices their values.
                if (i % 2 == 0)
                    lastKey = keyValuePairs[i];
                else
                    map.put(lastKey, keyValuePairs[i]);
            } catch (Throwable e) {
            }
        }
        return map;
    }

    /**
     * Puts spans on the ten characters starting at the given index.
     * Nothing is applied unless the string has at least index + 10 characters.
     *
     * @param origin A normal string.
     * @param index First character to span; -1 means 0.
     * @param context Not used.
     * @return The spannable string.
     */
    public static SpannableString applySpans(String origin, int index, Context context) {
        SparseArray<Object> colorSpans = new SparseArray<>();
        SpannableString richStr = new SpannableString(origin);
        if (index == -1)
            index = 0;
        // The seven spans cover segments of widths 2, 1, 2, 1, 2, 1 and 1, so together they cover
        // exactly ten characters. For example, a 12-character string with index 2 passes this
        // check, and the last span ends at 12. A negative index other than -1 makes setSpan throw.
        if (richStr.length() >= index + 10) {
            /*Span until the second character, hence 'index+2'.*/
            richStr.setSpan(colorSpans.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            richStr.setSpan(colorSpans.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            richStr.setSpan(colorSpans.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            richStr.setSpan(colorSpans.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            richStr.setSpan(colorSpans.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            richStr.setSpan(colorSpans.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            richStr.setSpan(colorSpans.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return richStr;
    }

    /**
     * Same check as a range check on the source span: positions both buffers at their begin
     * offsets, then gives OVERFLOW only when destEnd is non-zero and srcEnd - srcBegin is at least
     * destEnd.
     */
    public static CoderResult flushBuffers(ByteBuffer byteBuffer, int srcBegin, int srcEnd, ByteBuffer charBuf, int destBegin, int destEnd) {
        byteBuffer.position(srcBegin);
        charBuf.position(destBegin);
        if (destEnd != 0 && srcEnd - srcBegin >= destEnd)
            return CoderResult.OVERFLOW;
        else
            return CoderResult.UNDERFLOW;
    }

    /**
     * True only for a non-empty string made entirely of '.' characters; the char argument is not
     * read.
     */
    private static boolean isAllDotsChar(char c, String str) {
        if (str == null || str.length() == 0)
            return false;
        int i = 0;
        for (int len = str.length(); i < len; i++)
            if (str.charAt(i) != '.') {
                return false;
            }
        return true;
    }


    /**
     * Allocates a new array of combined length and copies a, then b, after it; the inputs are not
     * modified.
     */
    private static byte[] joinBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Matches the exact runtime class, so subclass instances do not match, and null elements are
     * skipped. For example, [null, "a", 1] with Integer.class gives 2, and no match gives -1.
     */
    public static int indexOfClass(Object[] arr, Class type) {
        if (arr == null || arr.length == 0)
            return -1;
        int i = 0;
        for (int len = arr.length; i < len; i++)
            //Use 'equals' to determine object type equality.
            if (arr[i] != null
                    && arr[i].getClass().equals(type))
                return i;
        return -1;
    }


    public static boolean equalsFloat(Float v1, Float v2) {
        if (v1 == null)
            return v2 == null;
        else if (v2 == null)
            return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        return Float.compare(v1, v2) == 0;
    }


    /**
     * Returns the MD5 of the default-charset bytes as 32 lowercase hex digits. Each byte is masked
     * to 0-255 and zero-padded, so 10 becomes "0a".
     */
    public static final String md5Digest(String msg) throws NoSuchAlgorithmException {
        MessageDigest mdInst = MessageDigest.getInstance("MD5");
        mdInst.update(msg.getBytes());
        byte[] md = mdInst.digest();
        StringBuilder sb = new StringBuilder();
        for(byte md0 : md){
            String hex = Integer.toHexString(255 & md0);
            while (hex.length()<2){
                hex = "0"+hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }


    /**
     * Parses "deg/1,min/1,sec/100" into decimal degrees, truncating minutes and degrees to whole
     * numbers. For example, "40/1,26/1,4614/100" gives about 40.4462. Any RuntimeException from
     * missing parts or bad numbers gives 0.
     */
    public static float parseDmsAlt(String dms, String ref) {
        try {
            String[] splits = dms.split(",");
            String[] secnds = splits[2].split("/");
            float seconds = Float.parseFloat(secnds[0].trim())
                    / Float.parseFloat(secnds[1].trim());

            String[] mins = splits[1].split("/");
            int minutes = (int) (Float.parseFloat(mins[0].trim())
                    / Float.parseFloat(mins[1].trim()));

            String[] degs = splits[0].split("/");
            int degrees = (int) (Float.parseFloat(degs[0].trim())
                    / Float.parseFloat(degs[1].trim()));
            float value = seconds / 3600 + minutes / 60.0f + degrees;
            if (ref.equals('H') || ref.equals('j'))
                return -value;
            return value;
        } catch (RuntimeException ex) {
            return 0.0f;
        }
    }


    public static Bitmap decodeScaledBitmap(String filePath, int reqWidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels. Those are
        // -1 when the file cannot be decoded.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        // A source narrower than reqWidth yields null.
        if (width < reqWidth) {
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            if (bm != null && !bm.isRecycled())
                bm.recycle();
            return null;
        }
        //image is too large, compresses it.
        int scale = (width > height && width > 720) ? opts.outWidth
                / 720
                : (width < height && height > 1280) ? opts.outHeight / 1280 : 1;
        opts.inSampleSize = (scale > 0) ? scale : 1;
        return BitmapFactory.decodeFile(filePath, opts);
    }


    public static final int averageArgb(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int fa = 0;
        int fr = 0;
        int fg = 0;
        int fb = 0;
        int tempR = 0;
        int tempG = 0;
        int tempB = 0;
        int tempA = 0;
        int pixel = 0;
        // Samples only the bottom row (y = height - 1), from x = 0 up to x = width - 2. Each
        // channel is summed separately, then every sum is divided by width and repacked into one
        // ARGB int.
        int col = height - 1;
        int i = 0;
        int j = width - 1;
        for (; i < j; i++) {
            // 取出当前的像素点
            pixel = bitmap.getPixel(i, col);
            tempA = (pixel & 0xff000000) >> 24;
            tempR = (pixel & 0x00ff0000) >> 16;
            tempG = (pixel & 0x0000ff00) >> 8;
            tempB = (pixel & 0x000000ff);
            fr += tempR;
            fg += tempG;
            fb += tempB;
            fa += tempA;
        }
        fa = fa / width;
        fr = fr / width;
        fg = fg / width;
        fb = fb / width;
        return (fa << 24) | (fr << 16) | (fg << 8) | fb;
    }


    public static String desEncryptEcb(String s, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        // Uses the first 8 default-charset bytes of the key; a shorter key throws
        // InvalidKeyException.
        SecretKey secret = factory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] content = s.getBytes();
        // Needs the Bouncy Castle provider registered under "BC", and pads the plaintext with zero
        // bytes to a multiple of 8. Mode 1 is Cipher.ENCRYPT_MODE, and the ciphertext is returned
        // as standard Base64.
        Cipher c = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        c.init(1, secret);
        return Base64.getEncoder().encodeToString(c.doFinal(content));
    }

    /**
     * Writes two uppercase digits per byte, high nibble first. For example, {0x0F, (byte)0xA0}
     * gives "0FA0"; masking with 0xFF keeps negative bytes in the 0-255 range.
     */
    private static String bytesToHex(byte bytes[]) {
        char[] HEX_DIGITS = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char hexChars[] = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Reads up to len - 1 bytes from the current position, which advances the buffer, including
     * the byte that stops the scan. For example, with len 3 and next bytes 0x80 then 0x41, the
     * result is malformedForLength(2). A len of 0 or less makes malformedForLength throw
     * IllegalArgumentException.
     */
    public static CoderResult malformedResult(ByteBuffer inputBuffer, int len) {
        for (int i = 1; i < len; i++) {
            // Stops at the first byte that is not a UTF-8 continuation byte.
            if ((inputBuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    /**
     * Returns a new JSONObject, skipping null inputs. If anything throws while the inputs are
     * walked, the result is null.
     */
    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject();
            JSONObject[] jsonArray = {jsonObject1, jsonObject2};
            for (JSONObject json : jsonArray) {
                if (json != null) {
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
        } catch (Exception e) {
            resultJson = null;
        }
        return resultJson;
    }


}
