/*
 * Static helpers that share no state and are called independently: null-aware number comparison,
 * SQL placeholder lists, hex and XOR byte handling, bitmap scaling and JPEG size reduction, RC4
 * and DES encryption, MD5 hex digests, URL host matching, moving a file between directories, and
 * building a map from a flat key-value array. scaleBitmapToWidth and compressToMaxSize recycle the
 * bitmap they are given, so callers must not use it afterwards. Some helpers encode strings as
 * UTF-8 and others with the platform default charset, which decides the bytes that get hashed or
 * encrypted.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class MiscUtils2
{
    /**
     * Two nulls are equal, and a null never equals a value; otherwise primitive == applies, so NaN
     * never equals NaN while 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double lhs, Double rhs)
    {
        if ( lhs == null ) {
            return rhs == null;
        }
        return rhs != null && lhs.doubleValue() == rhs.doubleValue();
    }
    /**
     * A comma goes only between marks, so length 3 appends "?,?,?"; a zero or negative length
     * appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sql, int length)
    {
        for ( int ii = 0; ii < length; ii++ ) {
            sql.append("?");
            if ( ii < length - 1 ) {
                sql.append(",");
            }
        }
    }

    /**
     * Reads two characters per byte, so an odd trailing character is dropped; "ff" parses to 255
     * and byteValue narrows it to -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexData)
    {
        int len = hexData.length() / 2;
        byte[] result = new byte[len];
        for ( int i = 0; i < len; i++ ) {
            result[i] = Integer.valueOf(hexData.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * True only for a non-empty string made entirely of '.', so "..." gives true, while "" or "a."
     * gives false.
     */
    private static boolean isAllDots(char c, String expr) {
        if(expr == null || expr.length()==0)
            return false;

        int len = expr.length();
        for (int i=0;i<len; i++)
        {
            if(expr.charAt(i) != '.')
                return false;
        }

        return true;
    }

    /**
     * A single factor, targetWidth / width, scales both axes so the aspect ratio holds: scaling
     * 1080x1920 to 720 gives about 0.667 and roughly 720x1280. The source is recycled once the
     * copy exists.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap origionBitmap, int targetWidth){
        if ( origionBitmap == null ) {
            return null;
        }
        int width = origionBitmap.getWidth();
        int height = origionBitmap.getHeight();
        float scale = (float) targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap targetBitmap = Bitmap.createBitmap(origionBitmap, 0, 0, width, height, matrix, true);
        if ( ! origionBitmap.isRecycled() ) {
            origionBitmap.recycle();
        }
        return targetBitmap;
    }

    /**
     * Requires two non-null arrays of equal length and returns a new array holding their bytewise
     * XOR, leaving both inputs untouched.
     */
    private static byte[] xorBytes(byte[] a, byte[] b){
        if(a == null || b == null){
            throw new NullPointerException("");
        }
        if(a.length != b.length){
            throw new IllegalArgumentException("");
        }
        byte[] t = new byte[a.length];
        for(int i = 0; i < a.length; i++){
            t[i] = (byte)(a[i] ^ b[i]);
        }
        return t;
    }

    public static Bitmap decodeSampledBitmap(Intent data, int minWidth) {
        Uri uri = data.getData();
        if(uri == null){
            return null;
        }
        String filePath = "";
        if(TextUtils.isEmpty(filePath)){
            return null;
        }
        int resampleWidth = 720;
        int resampleHeight = 1280;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels; the flag is
        // then cleared so the final decode returns an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        // The sample size is the integer ratio of the longer side to its limit: a 2000x1000
        // landscape image gives 2000 / 720 = 2 and decodes at half size.
        if(w > h && w > resampleWidth){
            inSampleSize = (int) (options.outWidth / resampleWidth);
        } else if (w < h && h > resampleHeight){
            inSampleSize = (int) (options.outHeight / resampleHeight);
        }
        if (inSampleSize <= 0){
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }
    /**
     * Both key and input are taken as UTF-8 bytes; RC4 is a stream cipher, so update returns
     * ciphertext of the input's length. Any failure, including a null argument, yields null
     * instead of an exception.
     */
    public static byte[] rc4Encrypt(final String key, final String input)
            throws GeneralSecurityException, IOException
    {
        try {
            byte[] data = input.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(data);
        }
        catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Even positions are keys and each following odd position is their value: {"a", 1, "b", 2}
     * gives {a=1, b=2}, and a repeated key keeps its last value. Empty or odd-length arrays give
     * an immutable empty map, and a null array throws.
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] kv)
    {
        int m = kv.length;
        if ( m == 0 ) {
            return Collections.emptyMap();
        }
        if ( m % 2 != 0 ) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> result = new HashMap<Object, Object>(1 + m * 2/3);
        Object key = null;
        try {
            for ( int i = 0; i < m; i++ ) {
                if ( i % 2 == 0 ) {
                    key = kv[i];
                }
                else {
                    result.put(key, kv[i]);
                }
            }
        }
        catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * Parses this object's toString() as numerator/denominator, split at the first '/': "3/4"
     * gives 0.75. No slash, a zero denominator, or a part that is not a number (as in "1/2/3")
     * returns defaultValue.
     */
    public double parseFraction(String text, double defaultValue)
    {
        String string = this.toString();
        if(string == null){
            return defaultValue;
        }
        try {
            int idx = string.indexOf("/");
            if(idx == -1){
                return defaultValue;
            }
            double den = Double.parseDouble(string.substring(idx + 1));
            if(den == 0){
                return defaultValue;
            }
            double num = Double.parseDouble(string.substring(0, idx));
            return num / den;
        } catch (NumberFormatException ignore){
        }
        return defaultValue;
    }

    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2){
        try{
            JSONObject mergedJson = new JSONObject();
            for(JSONObject jsonObject : new JSONObject[] { jsonObject1, jsonObject2 }){
                if (jsonObject!=null) {
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return mergedJson;
        }
        catch(Exception e){
            return null;
        }
    }

    public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key in the default charset and throws
        // InvalidKeyException when fewer are given.
        DESKeySpec keySpec =  new DESKeySpec(key.getBytes());

        SecretKey keyFactory = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        byte[] pubKey = content.getBytes();

        // Needs a provider registered as "BC", or NoSuchProviderException is thrown. Zero-byte
        // padding fills to a multiple of 8 bytes, so 5 bytes of content give 8 encrypted bytes and
        // 12 Base64 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, keyFactory);
        byte[] encryptedBytes = cipher.doFinal(pubKey);

        String encryptedStr = Base64.getEncoder().encodeToString(encryptedBytes);
        return encryptedStr;
    }

    /**
     * Masking with 255 stops negative bytes from sign-extending, and the loop left-pads to two
     * digits. Byte 0x0A becomes "0a", and the 16-byte digest yields 32 lowercase hex characters.
     */
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(input.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hexString = new StringBuilder();
        byte[] bytes = digest;
        int count = digest.length;
        for(int i = 0; i < count; i ++) {
            byte b = bytes[i];
            String h = Integer.toHexString(255 & b);
            while(h.length() < 2) {
                h = "0" + h;
            }
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * Upper-case hex, high nibble first: byte -1 masks to 255 and becomes "FF", unlike the
     * lower-case output of md5Hex.
     */
    private static String bytesToHex(final byte[] bytes) {
        char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int c = bytes[i] & 255;
            chars[i * 2] = hexChars[c >>> 4];
            chars[i * 2 + 1] = hexChars[c & 15];
        }
        return new String(chars);
    }

    /**
     * Only the parsed host is compared, so a URL with no scheme, such as "example.com/a", has no
     * host and returns false. Blank entries are skipped. Strict mode needs an exact,
     * case-sensitive match; otherwise host "api.example.com" matches the entry "example".
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean strict) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String s: hosts) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            if (strict) {
                // 严格匹配
                if (TextUtils.equals(host, s)) {
                    return true;
                }
            }
            else {
                // 模糊匹配
                if (host.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the bytes to parent/name with FileChannel.transferTo, truncating any file already
     * there, then deletes the original. A failure while copying closes whichever channels were
     * opened and is not rethrown, so the original stays in place.
     */
    public static void moveFile(File file, File parent) throws IOException {
        File target = new File(parent, file.getName());
        FileChannel source = null, dest = null;
        try {
            dest = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {
        }
        try {
            source = new FileInputStream(file).getChannel();
            source.transferTo(0, source.size(), dest);
            source.close();
            file.delete();
            source.close();
            if (dest != null) {
                dest.close();
            }
        } catch (Throwable e) {
            if (source != null) {
                source.close();
            }
            if (dest != null) {
                dest.close();
            }
        }
    }

    /**
     * Starts at JPEG quality 100 and lowers it by 10 while the output exceeds maxSize, stopping at
     * 0 even if still too large. With maxSize 100 KB and sizes 250, 180, 120 and 95 KB at
     * qualities 100, 90, 80 and 70, the quality-70 bytes are returned.
     */
    public static byte[] compressToMaxSize(Bitmap bmp, long maxSize) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length > maxSize && options > 0) {
            baos.reset();
            // The decrement happens before compress runs, so the first retry already uses quality
            // 90.
            bmp.compress(Bitmap.CompressFormat.JPEG, options -= 10, baos);
        }
        if (! bmp.isRecycled()) {
            bmp.recycle();
        }
        return baos.toByteArray();
    }
}
