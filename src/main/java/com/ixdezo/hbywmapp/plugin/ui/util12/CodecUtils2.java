/*
 * Stateless static helpers for image handling, byte and text encoding, and null-safe comparison.
 * There are no fields, and no method calls another, so they can be used on their own in any order.
 * The bitmap helpers decode an image file with a subsample factor or re-encode a bitmap as JPEG
 * under a byte limit. compressBitmapToBytes recycles the bitmap it is given, so the caller must
 * not use that bitmap afterwards. The byte helpers convert hex text, shift or join arrays and
 * compute CoderResult values for charset coding loops, while the crypto helpers return a Base64
 * DES ciphertext or an MD5 hex digest.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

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
import java.util.Iterator;
import java.util.List;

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

public class CodecUtils2 {
    
    /**
     * Two nulls count as equal. Otherwise Float.compare is used, so NaN equals NaN and 0.0f
     * differs from -0.0f, unlike a primitive == test.
     */
    public static boolean equalFloats(Float left, Float right) {
        if (left == null) return (right == null);
        return ((right != null) && (Float.compare(left, right) == 0));
    }
    
    /**
     * Returns false for a null url, a null or empty host list, or a URL that Uri cannot give a
     * host for, such as a relative path. Null or empty entries in hosts are skipped.
     */
    public static boolean urlHostMatches(String url, List<String> hosts, boolean exactly) {
        if (url == null ||hosts == null || hosts.isEmpty())
            return false;
        
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) return false;
        
        for (String match : hosts) {
            if (!TextUtils.isEmpty(match)) {
                if (exactly) {
                    if (TextUtils.equals(host, match))
                        return true;
                } else {
                    // In non-exact mode any substring counts, so host "cdn.site.org" matches the
                    // entry "site" as well as "site.org".
                    if (host.contains(match))
                        return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Encodes at quality 100, then lowers quality in steps of 10 until the output fits maxSize, so
     * there are at most 11 encodes (100, 90, ..., 0). If nothing fits, the quality-0 bytes are
     * returned without a final size check. Returns null for a null bitmap.
     */
    public static byte[] compressBitmapToBytes(Bitmap bitmap, long maxSize) {
        
        byte[] imageByte = null;
        if (bitmap == null)
            return null;
        
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        
        while (quality > 0) {
            
            byte[] byteArray = baos.toByteArray();
            if (byteArray.length <= maxSize)
                break;
            
            // compress appends to the stream, so without the reset each pass would add to the
            // previous bytes and the length could never drop below maxSize.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            
        }
        
        // Frees the pixel memory of the caller's bitmap, which cannot be drawn after this call.
        if (!bitmap.isRecycled())
            bitmap.recycle();
        
        
        imageByte = baos.toByteArray();
        return imageByte;
        
    }
    
    /**
     * Reads the image bounds first, then decodes with an integer subsample factor chosen from the
     * longer side. Example: a 3000x2000 file is landscape and wider than 720, so 3000 / 720 = 4
     * becomes inSampleSize. Returns null when the image is narrower than width.
     */
    public static Bitmap loadScaledBitmap(String path, int width) {
        
        BitmapFactory.Options newopts = new BitmapFactory.Options();
        Bitmap bitmap = null;
        int option = 1;
        
        // In bounds-only mode decodeFile allocates no pixels and only fills outWidth and
        // outHeight. The flag is cleared again so that the final decode produces a real bitmap.
        newopts.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(path, newopts);
        newopts.inJustDecodeBounds = false;
        
        int w = newopts.outWidth, h = newopts.outHeight;
        
        // If the file cannot be decoded, BitmapFactory sets outWidth to -1, which is below any
        // non-negative width, so an unreadable path also ends here with null.
        if (w < width) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            
            return null;
        }
        
        if (w > h && w > 720) {
            option = (int) (newopts.outWidth / 720);
        } else if (w < h && h > 1280) {
            option = (int) (newopts.outHeight / 1280);
        } else {
            option = 1;
        }
        
        // Keeps inSampleSize at 1 or more, the smallest factor that means no downscaling.
        if (option <= 0)
            option = 1;
        
        newopts.inSampleSize = option;
        bitmap = BitmapFactory.decodeFile(path, newopts);
        
        return bitmap;
        
    }
    
    /**
     * Copies the file's bytes into a file of the same name inside dir with FileChannel.transferTo,
     * then deletes the source. Exceptions from the copy are caught and only close the channels. So
     * if the destination could not be opened, the null output channel makes the transfer fail and
     * the source file stays in place.
     */
    public static void moveFile(File oldFile, File dir) throws IOException {
        File newFile = new File(dir, oldFile.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {}

        try {
            inputChannel = new FileInputStream(oldFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            oldFile.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable t) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }
    
    /**
     * Consumes exactly one string from the Parcel, so it must be called at the same position where
     * the writer wrote the JSON text. An empty or null string, or text that is not valid JSON,
     * gives null.
     */
    public static JSONArray readJsonArray(Parcel source) {
        String json = source.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
        }
        return null;
    }
    
    private static boolean isAllDots(char c, String str) {
        if(str == null || str.length() == 0) {
            return false;
        } else {
            char[] chars = str.toCharArray();
            int length = chars.length;
            
            for(int i = 0; i < length; ++i) {
                if(chars[i] != 46) {
                    return false;
                }
            }
            
            return true;
        }
    }
    
    /**
     * Each pair of characters is parsed as base-16, and byteValue keeps the low 8 bits, so "0aFF"
     * becomes {0x0A, -1}. An odd trailing character is dropped because the length is halved by
     * integer division. Non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String d) {
        final byte[] b = new byte[d.length() / 2];
        for (int i = 0; i < b.length; i++) {
            final int idx = i * 2;
            final Integer v = Integer.valueOf(d.substring(idx, idx + 2), 16);
            b[i] = v.byteValue();
        }
        return b;
    }
    
    private void putJsonValue(String key, Object value, JSONObject out)
            throws JSONException {
        // Nothing is written when the key, the value or the target is null. A non-JSONObject value
        // is put under key and replaces any earlier mapping.
        if (key == null || value == null || out == null)
            return;
        
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
            return;
        }
        
        out.put(key, value);
        
    }
    
    /**
     * 位运算(位移)
     */
    private static byte[] shiftBytes(byte[] seq, int offset) {
        // Changes the array in place and returns the same array. A negative offset shifts left by
        // -offset and a positive one shifts right with sign extension, and each result is narrowed
        // back to a byte. Example: (byte)0x81 >> 1 gives -127 >> 1 = -64, which is 0xC0, and 0x41
        // << -(-1) gives 130, which narrows to -126 (0x82).
        for (int i = 0; i < seq.length; i++) {
            if (offset < 0) {
                seq[i] <<= -offset;
            } else {
                seq[i] >>= offset;
            }
        }
        return seq;
    }
    
    /**
     * 字节数组拼接
     */
    private static byte[] concatBytes(byte[] first, byte[] second) {
        // The result holds first followed by second, and its length is the sum of the two lengths.
        byte[] ret = new byte[first.length + second.length];
        System.arraycopy(first, 0, ret, 0, first.length);
        System.arraycopy(second, 0, ret, first.length, second.length);
        return ret;
    }
    
    /**
     * Moves both buffers to the given positions, then reports OVERFLOW only when size is non-zero
     * and at least size units remain between pos and max. Example: pos 10, max 14, size 4 gives 4
     * >= 4, so OVERFLOW, while size 5 gives UNDERFLOW. The casts to Buffer bind the calls to
     * Buffer.position(int), so code built on a newer JDK still links on runtimes where ByteBuffer
     * has no covariant override.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int pos,
                                                  int max, ByteBuffer dst, int pos2, int size) {
        
        ((Buffer) src).position(pos);
        ((Buffer) dst).position(pos2);
        return ((size != 0) && (max - pos >= size)) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
        
    }
    
    /**
     * Returns an appropriate malformed-sequence result.
     */
    public static CoderResult malformedResult(ByteBuffer src, int inPos) {
        // Reads up to inPos - 1 bytes from the current position, which advances src, and stops at
        // the first byte that is not a UTF-8 continuation byte (top bits 10). Masking with 0xc0
        // drops the sign-extended bits of the byte. Example: with inPos 3, if the first byte read
        // is 0x41, the result is malformedForLength(1).
        for (int i = 1; i < inPos; i++) {
            int b = src.get();
            if ((b & 0xc0) != 0x80)
                return CoderResult.malformedForLength(i);
        }
        return CoderResult.malformedForLength(inPos);
    }
    
    /**
     * The key comes from pwd's default-charset bytes through DESKeySpec, which needs at least 8
     * bytes and uses the first 8. The cipher is requested from the "BC" provider, so
     * NoSuchProviderException is thrown when that provider is not registered. Zero-byte padding
     * rounds the input up to 8-byte blocks, so a 5-byte input gives an 8-byte ciphertext and 12
     * Base64 characters.
     */
    public static String desEncrypt(String params, String pwd) throws
            NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        String str2 = "";
        byte[] buf = null;
        byte[] des = pwd.getBytes();
        
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(des));
        byte[] bytes = params.getBytes();
        Cipher des_3 = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        des_3.init(Cipher.ENCRYPT_MODE, key);
        buf = des_3.doFinal(bytes);
        str2 = Base64.getEncoder().encodeToString(buf);
        return str2;
    }
    
    /**
     * Produces 32 lowercase hex characters from the 16-byte digest, using the default charset for
     * the input bytes.
     */
    public static final String md5Hex(String v) throws NoSuchAlgorithmException {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(v.getBytes());
        byte[] arrayOfByte = localMessageDigest.digest();
        StringBuilder localStringBuilder = new StringBuilder();
        int k = arrayOfByte.length;
        for (int j = 0; j < k; j++) {
            // Masking with 0xFF stops negative bytes from printing as "ffffff80", and the
            // zero-padding loop turns 0x0a's "a" into "0a" so every byte takes two characters.
            String str = Integer.toHexString(arrayOfByte[j] & 0xFF);
            while (str.length() < 2) {
                str = "0".concat(str);
            }
            localStringBuilder.append(str);
        }
        return localStringBuilder.toString();
    }
    
    public static SpannableString buildStyledText(String text, int score, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        // A score of -1 is treated as index 0. The text must reach index + 10; otherwise it is
        // returned unstyled. The seven ranges are 2, 1, 2, 1, 2, 1 and 1 characters wide and cover
        // index to index + 10 with no gaps.
        int index = score == -1 ? 0 : score;
        int count = spannableString.length();
        if (count < index + 10) {
            return spannableString;
        } else {
            spannableString.setSpan(spans.get(index), index, index + 2, 33);
            spannableString.setSpan(spans.get(index), index + 2, index + 3, 33);
            spannableString.setSpan(spans.get(index), index + 3, index + 5, 33);
            spannableString.setSpan(spans.get(index), index + 5, index + 6, 33);
            spannableString.setSpan(spans.get(index), index + 6, index + 8, 33);
            spannableString.setSpan(spans.get(index), index + 8, index + 9, 33);
            spannableString.setSpan(spans.get(index), index + 9, index + 10, 33);
            return spannableString;
        }
    }
    
}
