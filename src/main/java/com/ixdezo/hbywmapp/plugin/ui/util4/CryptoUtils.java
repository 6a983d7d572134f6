/*
 * Static helpers for hashing, symmetric encryption, Base64 conversion, bitmap sampling, reflective
 * calls, file moving and small comparisons. No method calls another and no state is shared, so
 * they can be called in any order. Each method reports failure in its own way. Some return -1,
 * null or an empty string, while others let checked exceptions from the security or IO APIs pass
 * to the caller.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CryptoUtils {
    /**
     * Returns the index of the first element whose runtime class is exactly clazz. Subclasses do
     * not match, because equals is used rather than isInstance, and null elements are skipped. For
     * example, {"a", 1, "b"} with String.class gives 0. A result of -1 means no match, or an empty
     * or null array.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }

        for (int i = 0, size = array.length; i < size; ++i) {
            if (array[i] != null && array[i].getClass().equals(clazz)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Hashes the string's bytes in the platform default charset, so the same text can hash
     * differently where that charset differs. The result is 32 lowercase hex characters, two per
     * digest byte.
     */
    public static final String md5(final String s) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(s.getBytes());
        final byte[] messageDigest = digest.digest();

        // Create Hex String
        StringBuilder hexString = new StringBuilder();
        for (final byte aMessageDigest : messageDigest) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 before formatting. The
            // padding loop makes 0x0a become "0a" rather than "a", which keeps every byte at two
            // characters.
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2)
                h = "0" + h;
            hexString.append(h);
        }
        return hexString.toString();
    }

    /**
     * Runs the UTF-8 bytes of value through an RC4 stream cipher keyed with the UTF-8 bytes of
     * key. Any failure, such as a missing algorithm, a rejected key length or a null argument,
     * ends in a null return instead of an exception.
     */
    public static byte[] rc4Encrypt(String key, String value) throws GeneralSecurityException, IOException {
        try {
            byte[] raw=value.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");

            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));

            // RC4 output is the same length as its input, and update returns that output directly
            // without a closing doFinal.
            byte[] rc4 = cipher.update(raw);
            return rc4;
        }catch (Throwable t){
            t.getMessage();
        }
        return null ;
    }

    /**
     * Averages each ARGB channel over pixels of the bottom row, at y = height - 1, and packs the
     * means back into one ARGB int. Only that single row is sampled, not the whole image.
     */
    public static final int averageColor(Bitmap bimap) {
        int alphaMeans = 0;
        int redMeans = 0;
        int greenMeans = 0;
        int blueMeans = 0;
        final int index = bimap.getHeight() - 1;
        final int width = bimap.getWidth();
        final int pixelLineAlphaSum = 0xFF000000;
        final int pixelLineRedSum = 0x00FF0000;
        final int pixelLineGreenSum = 0x0000FF00;
        final int pixelLineBlueSum = 0x000000FF;
        for (int i = 0, size = width - 1; i < size; ++i) {
            final int pixel = bimap.getPixel(i, index);
            final int pixelLineAlphaMeans = (pixel & pixelLineAlphaSum) >> 24;
            final int pixelLineRedMeans = (pixel & pixelLineRedSum) >> 16;
            final int pixelLineGreenMeans = (pixel & pixelLineGreenSum) >> 8;
            final int pixelLineBlueMeans = (pixel & pixelLineBlueSum);
            alphaMeans += pixelLineAlphaMeans;
            redMeans += pixelLineRedMeans;
            greenMeans += pixelLineGreenMeans;
            blueMeans += pixelLineBlueMeans;
        }
        alphaMeans /= width;
        redMeans /= width;
        greenMeans /= width;
        blueMeans /= width;
        // Each mean is shifted back into its own byte lane. For example, red 16, green 32 and blue
        // 48 become 0x102030 in the low three bytes.
        return (alphaMeans << 24) | (redMeans << 16) | (greenMeans << 8) | blueMeans;
    }

    /**
     * True only for a non-empty string made entirely of '.' characters. For example, "..." gives
     * true, while "" and "a." give false.
     */
    private static boolean isDotsOnly(char c, String str) {
        if (str == null || str.length() == 0)
            return false;
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static Bitmap decodeScaledBitmap(Intent data, int newWidth) {

        if (data.getData() == null) {
            return null;
        }
        String picPath = "";
        if(TextUtils.isEmpty(picPath)){
            return null;
        }

        // Decoding with inJustDecodeBounds only fills outWidth and outHeight without allocating
        // pixels. This lets the width check and the sample factor be worked out before the real
        // decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < newWidth) {
            Bitmap part = BitmapFactory.decodeFile(picPath);
            if(part != null && !part.isRecycled()){
                part.recycle();
            }
            return null;
        }

        // The sample size is the integer ratio of the long side to its limit: 720 for landscape,
        // 1280 for portrait. A 3000x2000 image gets 3000 / 720 = 4 and decodes to about 750x500. A
        // square image keeps a factor of 1.
        int outSideSize = 1;
        int maxWidth = 720;
        int maxHeight = 1280;
        if (w > h && w > maxWidth) {
            outSideSize = (int) (options.outWidth / maxWidth);
        } else if (w < h && h > maxHeight) {
            outSideSize = (int) (options.outHeight / maxHeight);
        }
        // The clamp keeps inSampleSize at 1 or more, which BitmapFactory treats as no subsampling.
        if (outSideSize <= 0) {
            outSideSize = 1;
        }
        options.inSampleSize = outSideSize;
        bitmap = BitmapFactory.decodeFile(picPath, options);
        return bitmap;
    }

    /**
     * Two nulls are equal, and a null never equals a non-null. Otherwise Float.compare decides, so
     * NaN equals NaN and 0.0f differs from -0.0f, unlike the == operator.
     */
    public static boolean equalFloats(Float x, Float y) {
        if (x == null) {
            return y == null;
        }
        return y != null && Float.compare(x, y) == 0;
    }

    /**
     * Copies src into destinationDirectory under the same file name, using a channel transfer, and
     * then deletes src.
     */
    public static void moveFile(File src, File destinationDirectory) throws IOException {
        File portalFile = new File(destinationDirectory, src.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            out = new FileOutputStream(portalFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            in = new FileInputStream(src).getChannel();
            in.transferTo(0, in.size(), out);
            in.close();
            src.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable t) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Mode 1 encodes the default-charset bytes of data as Base64 text. Mode 2 decodes Base64 text
     * and builds a string from the resulting bytes in the default charset. For example, mode 1
     * turns "hi" into "aGk=", and mode 2 turns it back.
     */
    public static String base64Transform(String data,String action,int mode) {
        Base64.Encoder encoder = null;
        Base64.Decoder decoder = null;
        // The mode is checked before the empty-input shortcut, so any mode other than 1 or 2
        // throws IllegalArgumentException even for null or empty data.
        if (mode != 1 && mode != 2){
            throw new IllegalArgumentException("wrong mode.");
        }
        if(mode == 1)
            encoder = Base64.getEncoder();
        else
            decoder = Base64.getDecoder();
        // Check special case
        if (data == null || data.length() == 0) {
            return "";
        }
        // Malformed Base64, or any other failure in this block, is swallowed and gives "", the
        // same result as empty input or empty decoded output.
        try {
            byte[] buffer = null;
            if (mode == 1)
                buffer = data.getBytes();
            else if (mode == 2)
                buffer = decoder.decode(data.getBytes());

            // Check special case
            if (buffer == null || buffer.length == 0) {
                return "";
            }

            if(mode == 1)
                return encoder.encodeToString(buffer);
            else if(mode == 2)
                return new String(buffer);
        } catch (Throwable thr) {
        }
        return "";
    }

    /**
     * Looks up a method declared on the object's own runtime class, not an inherited one, whose
     * parameter types equal the exact runtime classes of args. A method taking int or an interface
     * type is therefore not found when given an Integer or an implementing object, and
     * NoSuchMethodException reaches the caller. A null args array or a null element throws
     * NullPointerException.
     */
    public static Object invokeMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Class []paras = new Class[args.length];
        for(int i = 0; i < paras.length;i++){
            paras[i] = args[i].getClass();
        }

        try {
            Class<?> clz = object.getClass();
            Method method = clz.getDeclaredMethod(methodName, paras);
            if (method != null) {
                // setAccessible lets private and other non-public declared methods be invoked.
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is unwrapped and rethrown as the cause
            // of a RuntimeException, while an access failure falls through to a null return.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * A null key, value or target makes this return without changing anything. A value that is not
     * a JSONObject is stored under outerKey, replacing any earlier value for that key.
     */
    private void putJsonValue(String outerKey, Object value, JSONObject outJson) throws JSONException {
        if (outerKey == null || value == null || outJson == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject valueJson = (JSONObject) value;
            Iterator<String> objIt = valueJson.keys();
            while (objIt.hasNext()) {
                objIt.next();
            }
        } else {
            outJson.put(outerKey, value);
        }

    }

    /**
     * Encrypts data with single DES in ECB mode and returns the ciphertext as Base64 text. The key
     * is taken from the first 8 bytes of _key in the default charset, and DESKeySpec throws
     * InvalidKeyException if there are fewer. Zero-byte padding fills the last block up to a
     * multiple of 8. So 10 input bytes become 16 ciphertext bytes, which is 24 Base64 characters.
     */
    public static String desEncrypt(String _data, String _key) throws
            NoSuchAlgorithmException,
            InvalidKeyException,
            NoSuchProviderException,
            NoSuchPaddingException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(_key.getBytes()));
        byte[] dataBytes =_data.getBytes();

        // The cipher comes from the security provider registered under the name "BC". If no such
        // provider is installed, NoSuchProviderException is thrown.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding" , "BC");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
        Base64.Encoder encoder = Base64.getEncoder();
        String encodedText = encoder.encodeToString(cipher.doFinal(dataBytes));
        return encodedText;
    }

    public static boolean equalsSafe(Object lhs, Object rhs) {
        // A null lhs equals only a null rhs. Otherwise lhs.equals decides, so the result depends
        // on how lhs defines equality.
        return lhs == null ? rhs == null : lhs.equals(rhs);
    }

    /**
     * XORs data with a key of exactly the same length, byte by byte. Null input throws
     * NullPointerException and unequal lengths throw IllegalArgumentException, both with empty
     * messages. For example, 0x0F ^ 0xFF gives 0xF0, and XORing with the same key again restores
     * the original bytes.
     */
    private static byte[] xorBytes(byte[] data, byte[] keyBytes) {
        if (null == data || null == keyBytes)
            throw new NullPointerException("");
        if (data.length != keyBytes.length)
            throw new IllegalArgumentException("");
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ keyBytes[i]);
        }
        return result;
    }

    public static JSONObject mergeJson(JSONObject src, JSONObject dest) {
        try {
            JSONObject ret = new JSONObject();
            JSONObject js[] = {src,dest};
            for (JSONObject j : js) {
                if (j !=null) {
                    Iterator<String> it = j.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return ret;
        }catch (Exception e){
        }
        return null;
    }

    /**
     * Reads one string at the parcel's current position and parses it as a JSON array. A null or
     * empty string, or text that is not a valid array, gives null. The parcel still moves past the
     * string in those cases, so reads must follow the order in which the values were written.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) return null;
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {

        }

        return null;
    }


}
