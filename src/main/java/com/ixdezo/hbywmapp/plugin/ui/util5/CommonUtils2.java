/*
 * Static helpers for Android UI code, plus one instance method (parseFraction): array type lookup,
 * hex and byte conversion, bitmap decoding, scaling and JPEG compression to a byte budget, reading
 * JSON from a Parcel, MD5 hex, DES encryption to Base64, span setup, fraction parsing, URL host
 * matching and boxing of primitive classes. The methods share no mutable state; the only shared
 * field is the constant DIGITS table used by bytesToHex. compressBitmapToSize and
 * scaleBitmapToWidth recycle the bitmap passed in, so callers must not draw or reuse it after the
 * call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class CommonUtils2 {

    /**
     * Returns the index of the first element whose runtime class equals child exactly, so
     * subclasses do not match and null elements are skipped; a null or empty array, or no match,
     * gives -1.
     */
    public static int indexOfInstance(Object[] parent, Class child) {
        if (parent != null && parent.length != 0) {
            int index = -1;
            int count = 0;
            for (Object object : parent) {
                if (object != null && object.getClass().equals(child)) {
                    index = count;
                    break;
                }
                count ++;
            }
            return index;
        }
        return -1;
    }

    /**
     * Maps a nibble value 0 to 15 to its uppercase hex character.
     */
    private static final char[] DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static String bytesToHex(byte[] bytes) {
        char[] tmp = new char[bytes.length*2];

        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0 to 255 before shifting, so byte -1 becomes 255
            // and yields "FF" rather than an out-of-range index.
            int k = bytes[i] & 0xFF;
            tmp[i*2] = DIGITS[k >>> 4];
            tmp[i*2+1] = DIGITS[k & 0xF];
        }
        return new String(tmp);
    }

    /**
     * Reads two characters per byte and ignores an odd trailing character, since count is length /
     * 2, so "0aF" gives one byte 0x0A; "FF" parses to 255 and byteValue wraps it to -1, and
     * non-hex input throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexStr) {
        int count = hexStr.length() / 2;
        byte[] b = new byte[count];
        for (int i = 0; i < count; i++) {
            b[i] = Integer.valueOf(hexStr.substring(2*i, 2*i+2), 16).byteValue();
        }
        return b;
    }


    private static byte[] xorBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    {
        // Both arrays must be non-null and the same length; the result has that length, with each
        // byte the XOR of the pair at the same index.
        if ((paramArrayOfByte1 == null) || (paramArrayOfByte2 == null))
            throw new NullPointerException("");
        if (paramArrayOfByte1.length != paramArrayOfByte2.length)
        {
            throw new IllegalArgumentException("");
        }
        byte[] arrayOfByte = new byte[paramArrayOfByte1.length];
        for (int i = 0; i < paramArrayOfByte1.length; i++)
        {
            int j = paramArrayOfByte1[i];
            int k = paramArrayOfByte2[i];
            arrayOfByte[i] = (byte)(j ^ k);
        }
        return arrayOfByte;
    }

    public static Bitmap decodeScaledBitmap(Intent intent,int lenMin) {
        if (intent.getData() == null) {
            return null;
        }
        // No file path is resolved from the intent, so this currently always returns null here.
        String filePathBmp = "";

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels, so the
        // size can be checked before the real decode.
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(filePathBmp)) {
            return null;
        }

        bitmap = BitmapFactory.decodeFile(filePathBmp, opts);
        opts.inJustDecodeBounds = false;

        int bmpWidth = opts.outWidth;
        int bmpHeight = opts.outHeight;

        // Images narrower than lenMin are rejected: the full decode is recycled at once and null
        // is returned.
        if (bmpWidth < lenMin) {
            bitmap = BitmapFactory.decodeFile(filePathBmp);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int scale = 1;

        // Only the longer side is checked against the 720 by 1280 bounds, using integer division:
        // 2000x1000 gives 2000 / 720 = 2, 1000x3000 gives 3000 / 1280 = 2, and a square image
        // keeps scale 1.
        if (bmpWidth > bmpHeight && bmpWidth > 720) {
            scale = opts.outWidth / 720;
        } else if (bmpWidth < bmpHeight && bmpHeight > 1280) {
            scale = opts.outHeight / 1280;
        }

        // A sample size below 1 is replaced by 1, meaning full resolution.
        opts.inSampleSize = scale > 0 ? scale : 1;

        return BitmapFactory.decodeFile(filePathBmp, opts);
    }

    /**
     * Consumes one string from the parcel; a null or empty string, or text that is not a valid
     * JSON array, yields null.
     */
    public static JSONArray readJsonArray(Parcel paramParcel) {
        String str = paramParcel.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException localJSONException) {

        }
        return null;
    }

    /**
     * Returns true only for a non-empty string made up entirely of '.' characters.
     */
    private static boolean isDotsOnly(char dot, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long size) {
        byte[] result = null;
        if (null != bitmap) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Quality starts at 100 and drops by 10 while the JPEG exceeds size, so the tries run
            // 100, 90, ..., 0; if even quality 0 is too large, those bytes are returned anyway. A
            // null bitmap returns null.
            while (quality > 0 && baos.toByteArray().length > size) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG,
                        quality -= 10, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = baos.toByteArray();
        }
        return result;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        Bitmap result = null;
        if (null == bitmap) {
            return result;
        }
        int tmpWidth = bitmap.getWidth();
        int tmpHeight = bitmap.getHeight();
        // The float cast avoids integer division; the same factor is used for both axes to keep
        // the aspect ratio, so 400x300 scaled to width 200 uses 0.5 and gives 200x150.
        float percent = (float)width / tmpWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(percent,percent);
        result = Bitmap.createBitmap(bitmap,0,0,
                tmpWidth,tmpHeight,matrix,true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * The string is encoded with the platform default charset; the result is 32 lowercase hex
     * characters.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b: md.digest()) {
            String tmp = Integer.toHexString(0xFF & b);
            // Pads single-digit output, since Integer.toHexString(0x0A) is "a" and must become
            // "0a".
            for (int i = tmp.length(); i < 2; i++) {
                tmp = "0" + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    /**
     * Null gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3"; a null element throws
     * NullPointerException when it is unboxed.
     */
    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) {
            return null;
        }
        int size = ints.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i ++) {
            builder.append(Integer.toString(ints.get(i)));
            if (i < (size - 1)) {
                builder.append(",");
            }
        }
        return builder.toString();
    }


    public static String desEncryptBase64(String encryptString, String SECRET_KEY) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the key's default-charset bytes and throws
        // InvalidKeyException when fewer than 8 are present.
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(SECRET_KEY.getBytes()));
        byte[] byteString = encryptString.getBytes();
        // Requests the cipher from the provider named "BC", which must be registered or
        // NoSuchProviderException is thrown; the ciphertext is then encoded with the standard
        // Base64 alphabet.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] bytesteString = cipher.doFinal(byteString);
        return Base64.getEncoder().encodeToString(bytesteString);
    }


    public static SpannableString buildSpannedText(String source,int start,Context lastTag){
        SparseArray<Context> lastTags = new SparseArray<>();
        SpannableString format = new SpannableString(source);
        // A start of -1 is treated as 0.
        if(start==-1){
            start = 0;
        }
        // Text shorter than start + 10 is returned with no spans set.
        if(format.length()<start+10){
            return format;
        }
        // Seven spans cover consecutive ranges from start to start + 10, split at offsets 2, 3, 5,
        // 6, 8 and 9; each span object is looked up in lastTags by start.
        format.setSpan(lastTags.get(start),start,2+start,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        format.setSpan(lastTags.get(start),2+start,3+start,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        format.setSpan(lastTags.get(start),3+start,5+start,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        format.setSpan(lastTags.get(start),5+start,6+start,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        format.setSpan(lastTags.get(start),6+start,8+start,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        format.setSpan(lastTags.get(start),8+start,9+start,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        format.setSpan(lastTags.get(start),9+start,10+start,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return format;

    }

    /**
     * Returns numerator / denominator for text like "3/4", giving 0.75; null input, no slash, a
     * zero denominator or unparsable parts all give defaultValue.
     */
    public double parseFraction(String str, double defaultValue) {
        if (str == null)
            return defaultValue;

        try {
            int slash = str.indexOf("/");
            if (slash == -1)
                return defaultValue;
            // The denominator is parsed first so that "3/0" returns the default before the
            // numerator is parsed.
            double d1 = Double.parseDouble(str.substring(slash + 1));
            if (d1 == 0)
                return defaultValue;
            double d0 = Double.parseDouble(str.substring(0, slash));
            return d0 / d1;
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }

    public static boolean urlHostMatches(String urlStr, List<String> hosts, boolean ignoreSubDomains) {
        if (urlStr == null || hosts == null || hosts.isEmpty()) return false;
        // The host comes from Uri parsing, and a URL with no host returns false.
        Uri uri = Uri.parse(urlStr);
        String host = uri.getHost();
        if (host == null) return false;
        for (String m : hosts) {
            // Null or empty entries in hosts are skipped.
            if(TextUtils.isEmpty(m)){
                continue;
            }
            // When ignoreSubDomains is true, the host must equal an entry exactly; otherwise any
            // host containing the entry matches, so "example.com" matches "api.example.com". Both
            // tests are case-sensitive.
            if(ignoreSubDomains){
                if (TextUtils.equals(host, m)){
                    return true;
                }
            }else {
                if(host.contains(m))return true;
            }
        }

        return false;
    }

    /**
     * Maps each primitive class, void included, to its wrapper class; non-primitive classes are
     * returned unchanged, and null gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class clazz){
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }
}
