/*
 * Independent conversion helpers: two-pass bitmap decoding and ratio scaling, Base64 decoding, RC4
 * and DES encryption, reading a JSONArray from a Parcel, joining and parsing numeric strings, EXIF
 * coordinate conversion, boxing primitive class objects and building maps from flat key/value
 * arrays. Every method except parseFraction is static. None keeps state between calls and none
 * calls another, so they can be used in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class ConvertUtils {

    // Parses this object's string form as "numerator/denominator"; the name argument is not used.
    public double parseFraction(String name, double defaultValue) {
        // Text before the first slash is the numerator and everything after it is the denominator.
        // For example, "3/4" gives 0.75, while "3", "3/0" or "a/4" give defaultValue.
        String text = this.toString();
        if(text == null) {
            return defaultValue;
        } else {
            double denominator;
            double numerator;
            try {
                int slashIndex = text.indexOf("/");
                if(slashIndex == -1) {
                    return defaultValue;
                }

                // The denominator is parsed and checked first, so a zero denominator returns
                // defaultValue before any division. A NumberFormatException from either side also
                // falls back to defaultValue.
                denominator = Double.parseDouble(text.substring(slashIndex + 1));
                if(denominator == 0.0D) {
                    return defaultValue;
                }

                numerator = Double.parseDouble(text.substring(0, slashIndex));
            } catch (NumberFormatException e) {
                return defaultValue;
            }

            return numerator / denominator;
        }
    }

    /**
     * Decodes in two passes: one reads only the image size, and the other decodes pixels with a
     * sample size chosen from a 720 by 1280 reference.
     */
    public static Bitmap decodeSampledBitmap(String imgPath, int width){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight without allocating pixels. The flag is
        // cleared afterwards so that the final decode returns a real bitmap.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;

        // Calculate inSampleSize
        int reqWidth = options.outWidth;
        int reqHeight = options.outHeight;

        //            图片分辨率以720*1280为标准，保持的图片一定要是有宽的，否则直接返回
        if(reqWidth<width){
            // Images narrower than width give null. The bitmap decoded here is recycled before
            // returning, so nothing is handed to the caller.
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        float scaleWidth = 720;
        float scaleHeight = 1280;
        int inSampleSize = 1;
        // For example, a 2000x1000 landscape image gives 2000/720 = 2 and a 1080x3000 portrait
        // image gives 3000/1280 = 2. Square images and images within the reference keep 1.
        if(reqWidth>reqHeight && reqWidth>scaleWidth){//横方向
            inSampleSize = options.outWidth/(int)scaleWidth;
        }else if(reqWidth<reqHeight && reqHeight>scaleHeight){
            inSampleSize = options.outHeight/(int)scaleHeight;
        }
        // A sample size of 2 decodes roughly half the width and height, and anything below 1 is
        // held at 1.
        inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
        options.inSampleSize = inSampleSize;

        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        return bitmap;
    }

    /**
     * Decodes Base64 data.
     * @param str Base64 text
     * @return byte array containing decoded data.
     */
    public static byte[] decodeBase64(String str) {
        int len = str.length();
        int accum = 0;
        int[] base64 = new int[0];
        // Empty input returns an empty array before any table lookup.
        if (len == 0) {
            return new byte[0];
        }

        int j = len - 1;
        int i;
        // Skip any leading junk chars (whitespace, etc)
        for (i = 0; i < j && base64[str.charAt(i) & 0xFF] < 0; i++) {
        }
        // Skip any trailing junk chars
        for (; j > 0 && base64[str.charAt(j) & 0xFF] < 0; j--) {
        }
        // 计算填充数量
        int padding;
        // One or two trailing '=' characters are counted as padding, which is later subtracted
        // from the output length.
        if (str.charAt(j) == '=') {
            if (str.charAt(j - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        // charCount spans the first to the last kept character. The output length then takes 6
        // bits per character minus padding, e.g. 8 characters ending in one '=' give (48>>3)-1 = 5
        // bytes.
        int charCount = j - i + 1;
        // Line separator chars, when the input is split into lines of 76 chars
        int separatorCount;
        if (len > 76) {
            // When the character at index 76 is '\r', the input is taken as 76-character lines
            // ending in CR LF. Two separators are then counted per 78 characters, e.g. charCount
            // 160 gives 160/78 = 2 lines and 4 separators.
            separatorCount = ('\r' == str.charAt(76) ? (charCount / 78) : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // 计算数组长度
        int outLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        // Create array of bytes to be returned
        byte[] bs = new byte[outLength];

        // Algorithm: For each group of 4 characters, convert to 24 bits then turn that into 3 bytes
        int fullLength = outLength / 3 * 3;
        int k = 0;
        int lineLength = 0;
        // Whole three-byte groups are written first, up to outLength rounded down to a multiple of
        // 3. For example, 5 output bytes give 3 here and leave 2 for the tail.
        while (k < fullLength) {
            i++;
            int second = i + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = base64[str.charAt(fourth)] << 18 | base64[str.charAt(i)] << 12
                    | base64[str.charAt(second)] << 6 | base64[str.charAt(third)];
            bs[k++] = (byte) (bits >> 16);
            bs[k++] = (byte) (bits >> 8);
            bs[k++] = (byte) bits;

            // Skip the line separator after every 19 groups
            if (separatorCount > 0 && ++lineLength == 19) {
                // Nineteen groups of 4 characters fill one 76-character line, so the index also
                // steps over the two separator characters.
                i = fourth + 2;
                lineLength = 0;
            } else {
                i = fourth;
            }
        }

        // Runs only when outLength is not a multiple of 3, for the final partial group.
        if (k < outLength) {

            /* Get remaining 1 or 2 sets of 4 bytes if any and convert to 1 or 2 bytes */
            int shiftCount = 0;
            for (; i <= j - padding; i++) {
                // Each leftover character fills the next 6-bit slot from bit 18 downward. Bytes
                // are then read from bit 16 and then bit 8, giving 1 or 2 tail bytes.
                accum |= base64[str.charAt(i)] << (18 - shiftCount * 6);
                shiftCount++;
            }
            // convert remaining bytes from accumulator
            int shiftAmount = 16;
            for (; k < outLength; k++) {
                bs[k] = (byte) (accum >> shiftAmount);
                shiftAmount -= 8;
            }
        }

        // All done, return the byte array
        return bs;
    }

    /**
     * Uses the larger of the two ratios for both axes, so the result covers both targets while
     * keeping its aspect. For example, a 100x200 bitmap with targets 50x50 gives ratios 0.5 and
     * 0.25, so it is scaled by 0.5 to 50x100.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap,float scaleWidth,float scaleHeight){
        if(bitmap==null)return null;

        float myScaleWidth = (float) bitmap.getWidth();
        float myScaleHeight = (float) bitmap.getHeight();

        Matrix ma = new Matrix();
        float ratio  = scaleWidth/myScaleWidth;
        float textRatio  = scaleHeight/myScaleHeight;
        if(textRatio>ratio)ratio = textRatio;
        //缩放比
        ma.postScale(ratio, ratio);

        Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, (int)myScaleWidth, (int)myScaleHeight, ma, true);

        // The source bitmap is recycled here, so callers must not draw or read it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bit;
    }

    /**
     * Any failure, from charset lookup to cipher setup, yields null instead of a thrown exception.
     * The key is the UTF-8 bytes of key.
     */
    public static byte[] rc4Encrypt(String key, String value)
            throws GeneralSecurityException, IOException {

        byte[] out = null;
        try {
            byte[] valueBytes = value.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                    key.getBytes("UTF-8"), "RC4"));
            out = cipher.update(valueBytes);
            return out;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Maps a primitive class to its boxed class, e.g. int.class to Integer.class. Non-primitive
     * classes come back unchanged and null gives null.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null)
            return null;
        else if (clazz.isPrimitive() == true) {
            if (Boolean.TYPE.equals(clazz)) {
                return Boolean.class;
            } else if (Integer.TYPE.equals(clazz)) {
                return Integer.class;
            } else if (Long.TYPE.equals(clazz)) {
                return Long.class;
            } else if (Short.TYPE.equals(clazz)) {
                return Short.class;
            } else if (Byte.TYPE.equals(clazz)) {
                return Byte.class;
            } else if (Double.TYPE.equals(clazz)) {
                return Double.class;
            } else if (Float.TYPE.equals(clazz)) {
                return Float.class;
            } else if (Character.TYPE.equals(clazz)) {
                return Character.class;
            } else if (Void.TYPE.equals(clazz)) {
                return Void.class;
            }
        } else
            return clazz;
        return clazz;
    }


    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when the source range is at
     * least destinationLimit. For example, source 10..30 (20 bytes) with destinationLimit 16
     * overflows, and a destinationLimit of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer sourceBuffer, int sourcePosition, int sourceLimit,
                                            ByteBuffer destinationBuffer, int destinationPosition, int destinationLimit) {
        ((Buffer) sourceBuffer).position(sourcePosition);
        ((Buffer) destinationBuffer).position(destinationPosition);
        if ((destinationLimit != 0) && ((sourceLimit - sourcePosition) >= destinationLimit)) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }




    //    DES加密
    public static String desEncrypt(String data,String keyBytes) throws NoSuchAlgorithmException,
            InvalidKeyException,InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key is keyBytes encoded in the platform default charset. DESKeySpec throws
        // InvalidKeyException for fewer than 8 bytes and uses only the first 8.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec dks = new DESKeySpec(keyBytes.getBytes());
        SecretKey key = keyFactory.generateSecret(dks);
        byte[] dataBytes = data.getBytes(); // 要加密的内容转换成字节类型的数据
        // Needs the "BC" provider registered, otherwise NoSuchProviderException is thrown. ECB
        // with zero-byte padding pads the data to a multiple of 8 bytes before the result is
        // Base64 encoded.
        Cipher cipher = Cipher.getInstance(
                "DES/ECB/ZeroBytePadding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] endata = cipher.doFinal(dataBytes); // 进行加密操作
        return java.util.Base64.getEncoder().encodeToString(endata);
    }

    // 反序列化json
    public static JSONArray readJsonArray(Parcel in) {

        // Reads the next string from the parcel, so it must be called where the writer put that
        // string. A null or empty string and malformed JSON all give null.
        String json = in.readString();
        JSONArray jsonArray = null;
        if (TextUtils.isEmpty(json) == true) {
            return null;
        }
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
        return jsonArray;
    }

    /**
     * Returns a String of comma-separated numbers from a list.
     *
     * @return String of comma-separated numbers
     */
    public static String joinIntegers(List<Integer> array) {
        if (array == null) {
            return null;
        }
        // A null list gives null and an empty list gives "". For example, [1, 2, 3] gives "1,2,3",
        // and a null element throws NullPointerException when unboxed.
        final int size = array.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(array.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    public static boolean isBalanced(String p) {
        int len = p.length();
        // Empty input is rejected before the scan.
        if (len == 0) return false;
        int n = 0;
        char ch;
        for (int i = 0; i < p.length(); i++) {
            ch = p.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == ')') {
                if (n - 1 == 0 && i != p.length() - 1) {
                    return false;
                }
            }
            n++;
        }
        return n == 0;
    }

    /**
     * Returns true if {@code s} is not empty and contains only '.' characters.
     */
    private static boolean isDotsOnly(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }

        int len = s.length();
        // Stops at the first non-dot character, e.g. "..a" fails at index 2.
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Convert a dms coordinate (used in EXIF data) to a decimal value.
     *
     * @param dmsValue   comma-separated degrees, minutes and seconds, each written as a fraction
     * @param nSEWSign   hemisphere reference
     * @return decimal value, or 0 if the value can't be parsed
     */
    public static float dmsToDecimal(String dmsValue, String nSEWSign) {
        // Each of the three comma-separated parts is a fraction, and degrees and minutes are
        // truncated to whole numbers. For example, "40/1,30/1,36/1" gives 40 + 30/60 + 36/3600 =
        // 40.51. A zero denominator yields Infinity or NaN rather than an exception.
        float dms, decimalValue=0.0f;
        int dmValue, minutes;
        float seconds;
        try {
            String[] dmsArray = dmsValue.split(",");

            String[] deg = dmsArray[0].split("/");
            float degree = Float.parseFloat(deg[0].trim()) / Float.parseFloat(deg[1].trim());
            dmValue = (int) degree;

            String[] minute = dmsArray[1].split("/");
            float min = Float.parseFloat(minute[0].trim()) / Float.parseFloat(minute[1].trim());
            minutes = (int) min;

            String[] second = dmsArray[2].split("/");
            seconds = Float.parseFloat(second[0].trim()) / Float.parseFloat(second[1].trim());

            dms = seconds / 3600;

            decimalValue = dms + (minutes / 60.0f) + dmValue;
            if (nSEWSign.equals('H') || nSEWSign.equals('j')) {
                decimalValue *= -1;
            }

        } catch (RuntimeException e) {
            // Missing parts, non-numeric text or a null argument all end up here and give 0.
            return 0.0f;
        }
        return decimalValue;
    }

    /**
     * Append "," - separated "?" place holders to a string builder.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // For example, a count of 3 appends "?,?,?", and a count of zero or less appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Builds a hash map from a flat array of alternating keys and values.
     *
     * <p>An empty map is returned when the array is empty or has an odd length.
     *
     * @param entries flat array of &lt;key, value&gt; pairs
     * @param <T>     key type
     * @param <S>     value type
     * @return hash map of the pairs
     */
    public static <T, S> Map<Object, Object> mapOf2(Object[] entries) {
        // A null array throws NullPointerException. Empty and odd-length arrays return an
        // immutable empty map, unlike the mutable HashMap returned otherwise.
        final int m = entries.length;
        if (m == 0) {
            return Collections.emptyMap();
        }

        if (m % 2 != 0) {
            return Collections.emptyMap();
        }

        // The capacity comes from the array length, e.g. 6 entries (3 pairs) give 2*6/3+1 = 5.
        HashMap<Object, Object> kvMap = new HashMap<>(2 * m / 3 + 1);

        Object key = null;
        for (int i = 0; i < m; i++) {
            try {
                if (i % 2 == 0) {
                    key = entries[i];
                } else {
                    Object value = entries[i];
                    // The value is paired with the key read just before it. A repeated key keeps
                    // the later value, and null keys are allowed by HashMap.
                    kvMap.put(key, value);
                }
            } catch (Throwable w) {
                continue;
            }
        }
        return kvMap;
    }

}
