/*
 * Static helpers grouped with cipher routines: RC4 and DES encryption through the JCA, byte xor
 * and hex formatting, MD5 hex digests, a connectivity check, URL host matching, JPEG compression
 * to a byte budget, whitespace skipping, a name={text} parser and moving a file by a channel copy.
 * The methods share no state, and the only call between them is md5Hex using pad for two-digit
 * formatting. compressBitmapToSize recycles the bitmap it is given, so the caller must not reuse
 * that bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class CryptoUtils {

    /**
     * Encrypts the UTF-8 bytes of src with an RC4 key made from the UTF-8 bytes of encryptKey, and
     * returns the output of a single update call. Any Throwable on the way leaves the buffer as
     * null, and null is returned.
     */
    public static byte[] rc4Encrypt(String encryptKey, String src)
            throws GeneralSecurityException, IOException {
        byte[] b_src, buffer = null;
        Cipher cipher;
        try {
            b_src = src.getBytes("UTF-8");
            cipher = Cipher.getInstance("RC4");
            SecretKeySpec key =
                    new SecretKeySpec(encryptKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            buffer = cipher.update(b_src);
        } catch (Throwable e) {
            e.getMessage();
        }
        return buffer;
    }

    /**
     * Any available entry in the CONNECTED state means online. A null context also counts as
     * online, while a missing service or any exception counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager==null) {
                    return false;
                } else {
                    NetworkInfo[] networkInfo=connectivityManager.getAllNetworkInfo();

                    if (networkInfo!=null) {
                        for (int i=0; i<networkInfo.length; i++) {
                            if (networkInfo[i].isAvailable()&&networkInfo[i].getState()==NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    /**
     * Looks the name up on java.lang.System, first among public methods including inherited ones
     * through getMethod, then among every method declared on System itself. If both lookups miss,
     * a NoSuchMethodException without a message is thrown.
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException nsme) {
            Class<?> cls = System.class;
            try {
                return cls.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                // the search stops after System itself
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Takes the host of targetUrl from Uri.parse. When subLink is true the host must equal an
     * entry exactly; otherwise it only has to contain the entry as a substring, so "example.com"
     * matches the host "api.example.com". Both comparisons are case-sensitive. A null URL, a null
     * or empty list, a URL without a host, and empty entries all give false.
     */
    public static boolean hostMatches(String targetUrl, List<String> hosts, boolean subLink) {
        if (targetUrl != null && hosts != null && !hosts.isEmpty()) {
            String host = Uri.parse(targetUrl).getHost();

            if (host == null) {
                return false;
            }

            for (String itemHost : hosts) {
                if (!TextUtils.isEmpty(itemHost)) {
                    if (subLink) {
                        if (TextUtils.equals(host, itemHost)) {
                            return true;
                        }
                    } else {
                        if (host.contains(itemHost)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a DES key from the first 8 bytes of secretKey in the default charset; DESKeySpec
     * throws InvalidKeyException if there are fewer than 8. It encrypts in ECB mode with zero-byte
     * padding from the "BC" provider and returns standard Base64 text. A 5-byte input is padded
     * with 0x00 to one 8-byte block, which gives a 12-character Base64 string.
     */
    public static String desEncrypt(String sourceText, String secretKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {

        SecretKey key=SecretKeyFactory
                .getInstance("DES")
                .generateSecret(new DESKeySpec(secretKey.getBytes()));

        byte[] src=sourceText.getBytes();
        Cipher cipher=Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");

        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] cipherBytes=cipher.doFinal(src);

        return Base64.getEncoder().encodeToString(cipherBytes);
    }

    /**
     * Encodes as JPEG at quality 100, then re-encodes at 90, 80 and so on down to 0 until the
     * output is at most maxSize bytes. If even quality 0 is too large, the quality-0 bytes are
     * returned.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap == null) return null;
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length > maxSize && options > 0) {
            // reset empties the stream before each new pass, so the size check always sees a
            // single encoding.
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Writes two uppercase digits per byte, high nibble first. The & 0xf mask drops the sign bits
     * that >> copies for negative bytes, so (byte)0xAB gives "AB".
     */
    private static String toHex(byte[] bytes) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[bytes.length * 2];
        int c = 0;
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            buf[c++] = digits[(b >> 4) & 0xf];
            buf[c++] = digits[b & 0xf];
        }
        return new String(buf);
    }

    /**
     * Returns the first index in [start, end) whose character is not a space, newline, form feed,
     * tab or carriage return, or end if there is none. For "  ab" with start 0 and end 4, it
     * returns 2.
     */
    public static int skipLeadingWhitespace (String text, int start, int end) {
        int pos = start;
        while (pos < end) {
            switch (text.charAt(pos)) {
                case ' ':
                case '\n':
                case '\f':
                case '\t':
                case '\r':
                    break;
                default:
                    return pos;
            }
            pos++;
        }
        return end;
    }

    /**
     * Hashes the default-charset bytes of s and returns 32 lowercase hex digits, with each byte
     * brought to two digits by pad.
     */
    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest)
            hexString.append(pad(Integer.toHexString(0xFF & aMessageDigest)));
        return hexString.toString();
    }

    /**
     * Left-pads with '0' to at least two characters; longer strings are returned unchanged.
     */
    private static String pad(String s) {
        while (s.length() < 2)
            s = "0" + s;
        return s;
    }

    /**
     * Splits on ';' and keeps name={text} pairs as in the CommonUtils5 version. Malformed segments
     * are skipped silently, and a later name overwrites an earlier one.
     */
    private static Map<String, String> parseBracedMap(String content) {

        String[] contentSplits = content.split(";");
        Map<String, String> contentMap = new HashMap<String, String>();
        for (String c : contentSplits) {

            try
            {
                String name = c.substring(0, c.indexOf("={"));
                String txt = c.substring(c.indexOf(name + "={")
                        + (name + "={").length(), c.lastIndexOf("}"));

                contentMap.put(name, txt);
            }
            catch (Exception e)
            {  }
        }
        return contentMap;
    }

    public static JSONObject mergeJson(JSONObject dst, JSONObject src) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = new JSONObject[] { dst, src };
            for (JSONObject source : sources) {
                if (source != null) {
                    Iterator<String> iterator = source.keys();

                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', such as "." or "..". Null and
     * empty strings give false.
     */
    private static boolean isDotsOnly(char sep, String norm) {
        if (norm == null) return false;
        if (norm.length() == 0) return false;
        int p = 0;
        final int l = norm.length();
        while (p < l) {
            if (norm.charAt(p) != '.') return false;
            p++;
        }
        return true;
    }

    /**
     * Computes the bytewise xor into a new array, so {0x0F} with {(byte)0xFF} gives {(byte)0xF0}.
     * Null inputs throw NullPointerException and unequal lengths throw IllegalArgumentException,
     * both with empty messages.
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
     * Copies file into dir under the same name through FileChannel.transferTo, then deletes the
     * source. FileOutputStream truncates any existing file of that name in dir. If opening or
     * copying throws, both channels are closed and the method returns normally without deleting
     * the source.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns, so a copy that throws leaves
            // the original in place.
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

}
